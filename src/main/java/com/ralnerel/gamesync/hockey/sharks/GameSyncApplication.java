/*
 * Holds app-wide constants: the preferences name, the team key, the status URL, time units in
 * milliseconds, and the intent actions the display and the service share.
 */
package com.ralnerel.gamesync.hockey.sharks;

import android.app.Application;

public class GameSyncApplication extends Application {
	
	public static final String VERSION 				   = "1.2.4";
	public static final String DEFAULT_PREFS 		   = "com.ralnerel.gamesync.hockey.sharks_preferences";

	public static final String MY_TEAM 				   = "sharks";
	public static final String TEAM_STATUS_URL 		   = "http://scores.example:5000/nhl/status?team=sharks";
	
	/**
	 * MINUTES is 60,000 ms, so HOURS is 3,600,000 and DAYS is 86,400,000; countdown maths divides
	 * by these.
	 */
	public static final long MINUTES = 60000L;
	public static final long HOURS = MINUTES * 60;
	public static final long DAYS = HOURS * 24;

	/**
	 * Actions the activity listens for: CLIENT_INTENT_DATA carries report extras, and
	 * CLIENT_INTENT_TIMER is sent on each countdown tick.
	 */
	public static final String CLIENT_INTENT_DATA  	   = "com.ralnerel.gamesync.hockey.sharks.SYNC";
	public static final String CLIENT_INTENT_TIMER 	   = "com.ralnerel.gamesync.hockey.sharks.TIMER";	
	
	public static final String SERVICE_INTENT 		   = "com.ralnerel.gamesync.hockey.sharks.GameSyncService";
	public static final String SERVICE_INTENT_ALARM    = "com.ralnerel.gamesync.hockey.sharks.SERVICE_ALARM";
	public static final String SERVICE_INTENT_TIMER    = "com.ralnerel.gamesync.hockey.sharks.SERVICE_TIMER";

}
