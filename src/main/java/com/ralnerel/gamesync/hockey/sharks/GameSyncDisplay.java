/*
 * Shows either a countdown to the next game or a scoreboard, driven by broadcasts. onStart
 * registers two receivers on the application context, and onResume starts the service. Each data
 * broadcast is cloned into mBundle, which every display method reads; finalizeDisplay then picks a
 * layout and createTimer schedules minute ticks. Each tick is sent as a timer broadcast, which the
 * timer receiver turns into updateCountdownClock. onStop unregisters both receivers and cancels
 * the timer.
 */
package com.ralnerel.gamesync.hockey.sharks;

import static com.ralnerel.gamesync.hockey.sharks.GameSyncApplication.CLIENT_INTENT_DATA;
import static com.ralnerel.gamesync.hockey.sharks.GameSyncApplication.CLIENT_INTENT_TIMER;
import static com.ralnerel.gamesync.hockey.sharks.GameSyncApplication.DAYS;
import static com.ralnerel.gamesync.hockey.sharks.GameSyncApplication.HOURS;
import static com.ralnerel.gamesync.hockey.sharks.GameSyncApplication.MINUTES;
import static com.ralnerel.gamesync.hockey.sharks.GameSyncApplication.SERVICE_INTENT;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class GameSyncDisplay extends Activity {
	
	/**
	 * The single running countdown; createTimer and the scoreboard branch cancel it before they
	 * replace or drop it.
	 */
	private CountDownTimer mTimer   = null;
	/**
	 * Extras from the latest report; this is null until the first data broadcast arrives.
	 */
	private Bundle 		   mBundle  = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.base);
		
		Eula.show(this); // terms of use

        AdView adView = (AdView)this.findViewById(R.id.ad);
        AdRequest adRequest = new AdRequest();
        String[] keywords = {"sport", "nhl", "hockey", "game", "national hockey league", "stanley cup", "center ice"};
        
        if (adRequest != null) {
            for (String keyword : keywords) {
		        adRequest.addKeyword(keyword);
		    }
        }
        adView.loadAd(adRequest);
	}

	@Override
	protected void onStart() {
		super.onStart();
		
		// Registered on the application context and unregistered in onStop, so updates arrive only
		// between start and stop.
		getApplicationContext().registerReceiver(mDataReceiver,  new IntentFilter(CLIENT_INTENT_DATA));
		getApplicationContext().registerReceiver(mTimerReceiver, new IntentFilter(CLIENT_INTENT_TIMER));
	}

	@Override
	protected void onResume() {
		super.onResume();

		// The package makes the intent explicit, as Android requires of service intents; the action
		// still resolves to the service through the manifest.
		startService(new Intent(SERVICE_INTENT).setPackage(getPackageName()));

		((NotificationManager)getSystemService(NOTIFICATION_SERVICE)).cancel(R.string.local_service_started);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		
		// unregisterReceiver throws if the receiver is not registered, so each call is wrapped
		// separately; one failure then skips neither the other call nor the timer cancel.
		try {
			getApplicationContext().unregisterReceiver(mDataReceiver); 
		} catch (Exception ex) {
		}
		try {
			getApplicationContext().unregisterReceiver(mTimerReceiver); 
		} catch (Exception ex) {}
		
		if (mTimer != null) {
			mTimer.cancel();
			mTimer = null;
		}
	}

	@Override 
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu); 
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu, menu);
		
		return true; 
	}

	@Override 
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		super.onMenuItemSelected(featureId, item);
		
		// Only the settings item acts, but true is returned for every item.
		if (item.getItemId() == R.id.menu_settings) {	
			Intent settingsActivity = new Intent(getBaseContext(), GameSyncPreferences.class);
			startActivity(settingsActivity);
		}
		
		return true;
	}

	BroadcastReceiver mDataReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			try {
				Bundle b = intent.getExtras();
				if (b != null) {
					// After the display is redrawn, createTimer cancels any timer that
					// finalizeDisplay just started and starts a fresh one, so only one timer runs.
					mBundle = (Bundle) b.clone();
					finalizeDisplay();
					createTimer();
				}
			} catch (Exception ex) {
			}
		}
	};
	BroadcastReceiver mTimerReceiver = new BroadcastReceiver() { 
		@Override
		public void onReceive(Context context, Intent intent) { 
			try {
				updateCountdownClock();
			} catch (Exception ex) {
			}
		}
	};
	
	
	private void createTimer() {
		if (mBundle != null) {
			if (mTimer != null) {
				mTimer.cancel();
				mTimer = null;
			}
			
			// Milliseconds until the next game. The timer ticks once a minute until then and fires
			// once more on finish, and each time it broadcasts so that the receiver redraws the
			// clock.
			long timetorun  = mBundle.getLong("com.ralnerel.gamesync.nextGameTime", 0L) - getCurrentTime();
			long update = MINUTES;
			// No countdown runs while a game is In-Progress.
			if (!"In-Progress".equals(mBundle.getString("com.ralnerel.gamesync.currentGameState"))) {			
				mTimer = new CountDownTimer(timetorun, update){ 
					
					public void sendTimer() {
						getApplicationContext().sendBroadcast(new Intent(CLIENT_INTENT_TIMER));
					}
					
					@Override
					public void onTick(long millisUntilFinished) {
						sendTimer();
					}
					
					@Override
					public void onFinish() {
						sendTimer();
					}
					
				};
				mTimer.start();
			}
		}
	} 
	
	protected void finalizeDisplay() {
		doLog("finalizeDisplay");
		
		if (mBundle != null) {
			String currentState = mBundle.getString("com.ralnerel.gamesync.currentGameState");
			// Shows the scoreboard when the game is Pre-Game, In-Progress, or Final within six
			// hours of its currentGameTime. For a Final game at time T, the scoreboard shows at
			// T+5h, while T+7h falls through to the next-game view.
			if (!"Pre-Game".equals(currentState) && 
				!"In-Progress".equals(currentState) && 
				!("Final".equals(currentState) && 
					 getCurrentTime() < (mBundle.getLong("com.ralnerel.gamesync.currentGameTime") + (6 * HOURS)))) {
				// FINAL or AWAITING DATA for next game
	
				String nextVisitorTeam = mBundle.getString("com.ralnerel.gamesync.nextVisitorTeam");
				// A "none" visitor value removes both tables, clears the titles and shows only the
				// next-game message.
				if ("none".equals(nextVisitorTeam)) {
					if (findViewById(R.id.sb_table) != null) {
						((RelativeLayout)findViewById(R.id.base_insert_layout)).removeView(findViewById(R.id.sb_table));
					}
					if (findViewById(R.id.ng_table) != null) {
						((RelativeLayout)findViewById(R.id.base_insert_layout)).removeView(findViewById(R.id.ng_table));
					}
	
					switchText(R.id.base_home_title, "");
					switchText(R.id.base_at, "");
					switchText(R.id.base_visitor_title, "");
					switchText(R.id.base_message, mBundle.getString("com.ralnerel.gamesync.nextMessage"));
				} else {
					switchText(R.id.base_message, "");
					switchText(R.id.base_home_title, getTeamLong("com.ralnerel.gamesync.nextHomeTeam"));
					switchText(R.id.base_visitor_title, getTeamLong("com.ralnerel.gamesync.nextVisitorTeam"));
					if (findViewById(R.id.sb_table) != null) {
						((RelativeLayout)findViewById(R.id.base_insert_layout)).removeView(findViewById(R.id.sb_table));
					}
					// The countdown table is inflated only when missing, so repeated reports do
					// not add duplicate tables.
					if (findViewById(R.id.ng_table) == null) {
						LayoutInflater.from(getApplicationContext()).inflate(R.layout.countdown, ((RelativeLayout)findViewById(R.id.base_insert_layout)),true);
					}
					createTimer();
				}
			} else {
				// Scoreboard mode cancels the countdown so that no ticks keep running against the
				// removed countdown views.
				if (mTimer != null) {
					mTimer.cancel();
					mTimer = null;
				}
					
				// pre-game / in-progress / recently final
				if (findViewById(R.id.ng_table) != null) {
					((RelativeLayout)findViewById(R.id.base_insert_layout)).removeView(findViewById(R.id.ng_table));
				}
				if (findViewById(R.id.sb_table) == null) {
					LayoutInflater.from(getApplicationContext()).inflate(R.layout.scoreboard, ((RelativeLayout)findViewById(R.id.base_insert_layout)), true);
				}
	
				switchText(R.id.base_home_title,      getTeamLong("com.ralnerel.gamesync.currentHomeTeam"));	
				switchText(R.id.sb_home_title,        getTeamShort("com.ralnerel.gamesync.currentHomeTeam"));	
				switchText(R.id.sb_home_score,        mBundle.getString("com.ralnerel.gamesync.currentHomeScore"));
				
				switchText(R.id.base_visitor_title,   getTeamLong("com.ralnerel.gamesync.currentVisitorTeam"));	
				switchText(R.id.sb_visitor_title,     getTeamShort("com.ralnerel.gamesync.currentVisitorTeam"));
				switchText(R.id.sb_visitor_score,     mBundle.getString("com.ralnerel.gamesync.currentVisitorScore"));
					
				switchText(R.id.sb_period, formatPeriod());
				switchText(R.id.sb_time  , formatPeriodTime());
			}
		}
	}

	/**
	 * Both overloads set the text and invalidate the view; this one takes a string resource id,
	 * such as the values getTeamLong and getTeamShort return.
	 */
	private void switchText(int view, int id) {
		((TextView)findViewById(view)).setText(id);
		((TextView)findViewById(view)).invalidate();
	}
	
	private void switchText(int view, String s) {
		((TextView)findViewById(view)).setText(s);
		((TextView)findViewById(view)).invalidate();
	}

    /**
     * Maps state and period codes to a label. For example, period "Int" with time left "2nd" gives
     * "2nd Intermission", and period "3rd" gives "3rd Period"; trim drops the leading space when
     * the time left is empty.
     */
    private String formatPeriod() {
    	String s;
    	if (mBundle == null) {
    		s = "Loading";
    	} else {
    		String gameStatus = mBundle.getString("com.ralnerel.gamesync.currentGameState");
    		if ("Pre-Game".equals(gameStatus)) {
    			s = "Pre-Game";
    		} else if ("Final".equals(gameStatus)) {
    			s = "Final";
    		} else if ("Int".equals(mBundle.getString("com.ralnerel.gamesync.currentPeriod"))) {
    			s = (mBundle.getString("com.ralnerel.gamesync.currentTimeLeft") + " Intermission").trim();
    		} else if ("OT".equals(mBundle.getString("com.ralnerel.gamesync.currentPeriod"))) {
    			s = "1st Overtime";
    		} else if ("SO".equals(mBundle.getString("com.ralnerel.gamesync.currentPeriod"))) {
    			s = "2nd Overtime";
    		} else {
    			s = mBundle.getString("com.ralnerel.gamesync.currentPeriod") + " Period";
    		}
    	}
		return s;
	}

    /**
     * Shows the clock text only when the time left contains a colon, such as "12:34". A Final game
     * shows "OT" or "2nd OT" for the OT and SO periods, and is blank otherwise.
     */
    private String formatPeriodTime() {
    	String s;
    	if (mBundle == null) {
    		s = "";
    	} else {
    		String gameStatus = mBundle.getString("com.ralnerel.gamesync.currentGameState");
    		if ("Pre-Game".equals(gameStatus)) {
    			s = "";
    		} else if ("Final".equals(gameStatus)) {
    			String period = mBundle.getString("com.ralnerel.gamesync.currentPeriod");
    			s = "OT".equals(period) ? "OT" : "SO".equals(period) ? "2nd OT" : "";
    		} else {
    			s = (mBundle.getString("com.ralnerel.gamesync.currentTimeLeft").indexOf(":") < 0) ? "" : mBundle.getString("com.ralnerel.gamesync.currentTimeLeft");
    		}
    	}
		return s;
	}
	
	/**
	 * Splits the time left into whole days, hours and minutes, dropping seconds, and clamps
	 * negatives to zero. For example, 98,730,000 ms is 1 day, leaving 12,330,000; then 3 hours,
	 * leaving 1,530,000; then 25 minutes, shown as 01, 03, 25.
	 */
	protected void updateCountdownClock() {
		if (mBundle != null) {
			long timetorun  = mBundle.getLong("com.ralnerel.gamesync.nextGameTime", 0L) - getCurrentTime();
			if (timetorun < 0) {
				timetorun = 0L;
			}
			
			long days = (timetorun / (DAYS));
			timetorun = timetorun - (DAYS * days);
			
			long hours = (timetorun / (HOURS));
			timetorun = timetorun - (HOURS * hours);
			
			long minutes = (timetorun / (MINUTES));
			
			try {
				switchText(R.id.ng_days, String.format("%02d", days));
				switchText(R.id.ng_hours, String.format("%02d", hours));
				switchText(R.id.ng_minutes, String.format("%02d", minutes));
			} catch (Exception ex) {
				// if the activity was stopped and timer is still ticking the views can disappear
			}
		}
	}
	
	/**
	 * Looks up a string resource named after the team value plus "_long", e.g. "sharks" gives
	 * sharks_long; getIdentifier returns 0 when no such resource exists.
	 */
	private int getTeamLong(String key) {
		 return getResources().getIdentifier(mBundle.getString(key) + "_long", "string", this.getPackageName());
	}
	
	private int getTeamShort(String key) {
		 return getResources().getIdentifier(mBundle.getString(key) + "_short", "string", this.getPackageName());
	}
	
	/**
	 * Epoch milliseconds, since the zone and locale do not change getTimeInMillis; report times
	 * are subtracted from it as milliseconds.
	 */
	private long getCurrentTime() {
		Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.CANADA);
		
		return calendar.getTimeInMillis();
	}

	private void doLog(String msg) {
		Log.d("GAMESYNC-CLIENT", msg);
	}
	

}
