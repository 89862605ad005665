/*
 * An Android service that polls the team status URL on a worker thread, parses each response into
 * one shared GameState, and rebroadcasts the parsed fields to clients as an intent. When a fetch
 * ends, whether it succeeds or fails, it broadcasts the timer intent. The timer receiver then runs
 * testTimer, which picks a polling interval from the game state or the error count, restarts the
 * CountDownTimer and sets a wakeup alarm. The alarm receiver runs a fetch and waits for it to
 * finish. When the state reports a home or visitor score, a notification is shown and a horn may
 * play.
 */
package com.ralnerel.gamesync.hockey.sharks;

import static com.ralnerel.gamesync.hockey.sharks.GameSyncApplication.CLIENT_INTENT_DATA;
import static com.ralnerel.gamesync.hockey.sharks.GameSyncApplication.DEFAULT_PREFS;
import static com.ralnerel.gamesync.hockey.sharks.GameSyncApplication.MINUTES;
import static com.ralnerel.gamesync.hockey.sharks.GameSyncApplication.MY_TEAM;
import static com.ralnerel.gamesync.hockey.sharks.GameSyncApplication.SERVICE_INTENT_ALARM;
import static com.ralnerel.gamesync.hockey.sharks.GameSyncApplication.SERVICE_INTENT_TIMER;
import static com.ralnerel.gamesync.hockey.sharks.GameSyncApplication.TEAM_STATUS_URL;
import static com.ralnerel.gamesync.hockey.sharks.GameSyncApplication.VERSION;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.util.Log;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class GameSyncService extends Service {

	private CountDownTimer mTimer;
	/**
	 * Tick interval in milliseconds last chosen by testTimer. It starts at 0, so the first
	 * matching state always starts a timer.
	 */
	private long currentSyncSpeed = 0;
	/**
	 * Consecutive failed fetches, reset to 0 on success. It scales the retry interval, so 3
	 * failures give 15000 ms.
	 */
	private long errorCount = 0;
	private boolean fetchError = false;
	/**
	 * Start time of the last fetch. 0 means none has run yet, so fetchData skips its throttle.
	 */
	private long lastFetch = 0;

	/**
	 * Intervals in milliseconds: 5 s, 30 s, 1 min and 6 h.
	 */
	private static final long SYNC_ERROR = 5000;
	private static final long SYNC_SHORT = 30000;
	private static final long SYNC_MEDIUM = 60000;
	private static final long SYNC_LONG = 21600000;
	
	/**
	 * True from the start of a fetch until its thread finishes, which lets fetchData wait up to 15
	 * s before starting an overlapping fetch.
	 */
	private boolean fetchingData = false;
	
	/**
	 * Static, so every instance of the service in the process shares one state.
	 */
	private static GameState gameState = new GameState();
	
	/**
	 * Set once a response reports a current or next game, and never cleared afterwards.
	 */
	private boolean haveData = false;
	
	private void doLog(String message) {
    	Log.d("GAMESYNC-SERVICE", message);
    }

	@Override
	public void onCreate() {
		// Registered on the application context because onDestroy unregisters them from that same
		// context.
		getApplicationContext().registerReceiver(mTimerReceiver, new IntentFilter(SERVICE_INTENT_TIMER));
		getApplicationContext().registerReceiver(mAlarmReceiver, new IntentFilter(SERVICE_INTENT_ALARM));

		// The completion broadcast from this first fetch triggers the first testTimer.
		fetchData();
	}
	
	@Override
	public void onDestroy() {
		getApplicationContext().unregisterReceiver(mTimerReceiver);
		getApplicationContext().unregisterReceiver(mAlarmReceiver);
		
		if( mTimer != null ) {
			mTimer.cancel();
			mTimer = null;
		}
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		fetchData();
		
		// The fetch is asynchronous, so this resends the last known state to the client right
		// away.
		if( haveData ) {
			sendBroadcast(); // Emit what we got.
		}
		
		return START_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
    /**
     * FLAG_CANCEL_CURRENT with request code 0 replaces any earlier pending intent for the display
     * activity.
     */
    private PendingIntent getPendingIntent() {
        Intent returnIntent = new Intent(this, GameSyncDisplay.class);
        returnIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        returnIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        return PendingIntent.getActivity(this, 0, returnIntent, PendingIntent.FLAG_CANCEL_CURRENT);
    }
    
    /**
     * Both preferences default to true. With crowd sounds on, the given resource plays at once
     * through MediaPlayer. Otherwise the system default sound is added to the notification, and
     * nothing plays if notification sounds are off.
     */
    private void setNotificationSound(Notification n, Uri sound) {
    	SharedPreferences p = this.getSharedPreferences(DEFAULT_PREFS, Context.MODE_PRIVATE);
    	
    	if( p.getBoolean("enableNotificationSounds", true) ) {
    		if( p.getBoolean("enableCrowdSounds", true) ) {
    			MediaPlayer mp = MediaPlayer.create(getApplicationContext(), sound);
    			// The cast comes before the division, so a volume of 5 gives 0.5 instead of
    			// integer 0, and the default 10 gives full volume.
    			mp.setVolume((float) p.getInt("notificationVolume", 10)/10, (float) p.getInt("notificationVolume", 10)/10);
    			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
    				public void onCompletion(MediaPlayer player) {
    					player.release();
    				}
    			});
    			mp.start();
    		}
    		else {
    			n.defaults |= Notification.DEFAULT_SOUND;
    		}
    	}
    }
	
	/**
	 * isGood picks the title and the horn. Each score notification uses the same id, so it
	 * replaces the previous one.
	 */
	private void showScoreNotification(String scorestring, boolean isGood) {
        Notification n = new Notification(R.drawable.icon, scorestring, System.currentTimeMillis());

        PendingIntent p = getPendingIntent();

        if( isGood ) {
        	n.setLatestEventInfo(this, "SCORE!", scorestring, p);
        	
        	setNotificationSound(n, Uri.parse("android.resource://com.ralnerel.gamesync.hockey.sharks/" + R.raw.sharks_goal_horn));
        } else {
        	n.setLatestEventInfo(this, "Score", scorestring, p);
        	
    		setNotificationSound(n, Uri.parse("android.resource://com.ralnerel.gamesync.hockey.sharks/" + R.raw.scorehorn));
        }
        ((NotificationManager)getSystemService(NOTIFICATION_SERVICE)).cancel(R.string.local_service_started);
        ((NotificationManager)getSystemService(NOTIFICATION_SERVICE)).notify(R.string.local_service_started, n);
	}	
	
	/**
	 * Skips the fetch if it started less than 5 s after the last one, or less than 15 s after it
	 * while that one is still running. If the last fetch began 8 s ago and is still running, this
	 * call is skipped; at 20 s a new thread starts anyway.
	 */
	private void fetchData() {
		boolean nofetch = false;
		
		if( lastFetch != 0 ) {
			long sinceLastFetch = getCurrentTime() - lastFetch;
			if( sinceLastFetch < 5000 || ( fetchingData && sinceLastFetch < 15000 ) ) {
				nofetch = true;
			}
		}
		
		if( !nofetch ) {
			fetchingData = true;
			// Stamped before the thread starts, so calls arriving in the meantime are throttled.
			lastFetch = getCurrentTime();
			getFetchThread().start();
		}
	}
	
	/**
	 * Returns a thread that has not been started. The alarm receiver starts one directly,
	 * bypassing the fetchData throttle.
	 */
	private Thread getFetchThread() {
		return new Thread() {
		    public void run(){
		    	try{
		    	    DefaultHttpClient client = new DefaultHttpClient();  
		    	    HttpParams params = client.getParams();
		    	    // The user agent carries the app version, device model and OS release.
		    	    params.setParameter(CoreProtocolPNames.USER_AGENT, "GameSync " + VERSION + " - " + Build.MODEL + " " + Build.VERSION.RELEASE );
		    	    client.setParams(params);
		    	    
		    	    HttpGet get = new HttpGet(TEAM_STATUS_URL); 
		    	    HttpResponse response = client.execute(get);

		    	    String responseBody = EntityUtils.toString(response.getEntity());
		    	    
		    	    gameState.updateGameState(responseBody);
		    	    
		    	    if( gameState.isCurrent() || gameState.isNext() ) {
		    	    	haveData = true;
		    	    }
		    	    
		    	    // Sent after every parsed response, whether or not haveData is set.
		    	    sendBroadcast();
		    	    
		    	    boolean isgood = false;
		    	    
		    	    // A score counts as good when the scoring side's team equals MY_TEAM. A home
		    	    // score by MY_TEAM gives "<short> SCORE!" with the goal horn; any other score
		    	    // gives "<short> score." with the generic horn. If both flags are set, the
		    	    // label uses the home team.
		    	    if( gameState.isHomeScore() || gameState.isVisitorScore() ) {	    	    
		    	    	if( gameState.isHomeScore() && MY_TEAM.equals(gameState.getCurrentHomeTeam()) ) {
		    	    		isgood = true;
		    	    	}
		    	    	if( gameState.isVisitorScore() && MY_TEAM.equals(gameState.getCurrentVisitorTeam()) ) {
		    	    		isgood = true;
		    	    	}

		    	    	String team;
		    	    	
		    	    	if( gameState.isHomeScore() ) {
		    	    		team = getTeamShort(gameState.getCurrentHomeTeam());
		    	    	}
		    	    	else {
		    	    		team = getTeamShort(gameState.getCurrentVisitorTeam());
		    	    	}
		    	    	StringBuilder score = new StringBuilder();
		    	    	score.append(team).append(" ");
		    	    	
		    	    	if( isgood ) {
		    	    		score.append("SCORE!");
		    	    	}
		    	    	else {
		    	    		score.append("score.");
		    	    	}

		    	    	showScoreNotification(score.toString(), isgood);
		    	    }
		    	}
		    	catch(Exception e) {
		    		fetchError = true;
		    		errorCount++;
		    		fetchingData = false;
		    		getApplicationContext().sendBroadcast(new Intent(SERVICE_INTENT_TIMER));
		    		return;
		    	}		

	    		// On success the error fields are cleared, so the next testTimer picks an interval
	    		// from the game state.
	    		getApplicationContext().sendBroadcast(new Intent(SERVICE_INTENT_TIMER));
	    		fetchError = false;
	    		errorCount = 0;
	    		fetchingData = false;
		    }
		};
	}
	
	
	/**
	 * Copies every exposed GameState field into extras under package-prefixed keys. Clients filter
	 * on CLIENT_INTENT_DATA.
	 */
	private void sendBroadcast() {
		doLog("sendBroadcast");
		Intent i = new Intent(CLIENT_INTENT_DATA);
		i.putExtra("com.ralnerel.gamesync.nextGameTime", gameState.getNextGameTime());
		i.putExtra("com.ralnerel.gamesync.nextHomeTeam", gameState.getNextHomeTeam());
		i.putExtra("com.ralnerel.gamesync.nextVisitorTeam", gameState.getNextVisitorTeam());
		i.putExtra("com.ralnerel.gamesync.nextMessage", gameState.getNextMessage());
		i.putExtra("com.ralnerel.gamesync.currentHomeTeam", gameState.getCurrentHomeTeam());
		i.putExtra("com.ralnerel.gamesync.currentVisitorTeam", gameState.getCurrentVisitorTeam());
		i.putExtra("com.ralnerel.gamesync.currentHomeScore", gameState.getCurrentHomeScore());
		i.putExtra("com.ralnerel.gamesync.currentVisitorScore", gameState.getCurrentVisitorScore());
		i.putExtra("com.ralnerel.gamesync.currentGameState", gameState.getCurrentGameState());
		i.putExtra("com.ralnerel.gamesync.currentPeriod", gameState.getCurrentPeriod());
		i.putExtra("com.ralnerel.gamesync.currentTimeLeft", gameState.getCurrentTimeLeft());
		i.putExtra("com.ralnerel.gamesync.currentGameTime", gameState.getCurrentGameTime());
		
		this.getApplicationContext().sendBroadcast(i);
	}

	/**
	 * On error the timer always restarts with a backoff of SYNC_ERROR times errorCount. For a
	 * known state it restarts only when the interval changes, so repeated fetches in the same
	 * state keep the running countdown. An unknown state leaves the timer alone.
	 */
	private void testTimer() {
		if( fetchError) {
			currentSyncSpeed = SYNC_ERROR * errorCount;
			startTimer();
		}
		else if( "Pre-Game".equals(gameState.getCurrentGameState() ) ) {
			if( currentSyncSpeed != SYNC_MEDIUM ) {
				currentSyncSpeed = SYNC_MEDIUM;
				startTimer();
			}
		}
		else if( "In-Progress".equals(gameState.getCurrentGameState() ) ) {
			if( currentSyncSpeed != SYNC_SHORT ) {
				currentSyncSpeed = SYNC_SHORT;
				startTimer();
			}
		}
		else if( "Final".equals(gameState.getCurrentGameState() ) ) {
			if( currentSyncSpeed != SYNC_LONG ) {
				currentSyncSpeed = SYNC_LONG;
				startTimer();
			}
		}
		
		// During a live or pre-game state, the alarm fires every updateFrequency minutes (default
		// 1), with a minimum of 30 s. Otherwise it fires 3 minutes before the next game: a game
		// one hour away gives 3600000 − 180000 = 3420000 ms. If that moment has passed, it fires
		// in 5 minutes.
		if( haveData ) {
			if( "In-Progress".equals(gameState.getCurrentGameState()) || "Pre-Game".equals(gameState.getCurrentGameState()) ) {
		    	SharedPreferences p = this.getSharedPreferences(DEFAULT_PREFS, Context.MODE_PRIVATE);
				long updateFreq = p.getInt("updateFrequency", 1)*MINUTES;
				if( updateFreq < 30000) {
					updateFreq = 30000;
				}
				setAlarm(updateFreq);
			}		
			else if( gameState.getNextGameTime() > 0 ) {
				long updateFreq = gameState.getNextGameTime() - 180000 - System.currentTimeMillis();
				if( updateFreq <= 0 ) {
					updateFreq = 300000;
				}

				setAlarm(updateFreq);
			}
		}
	}
		

	/**
	 * The timer runs until the next game time and ticks every currentSyncSpeed. With errors, it
	 * runs for three times the interval, so 2 errors give 10000 ms ticks for 30000 ms. The length
	 * is capped at SYNC_LONG, with 2 h ticks.
	 */
	protected synchronized void startTimer() {
		if( mTimer != null ) {
			mTimer.cancel();
			mTimer = null;
		}
		long timetorun = gameState.getNextGameTime() - getCurrentTime();
		long update = currentSyncSpeed;
		
		if( errorCount > 0 ) {
			timetorun = update * 3;
			if( timetorun > SYNC_LONG ) {
				timetorun = SYNC_LONG;
				update = 7200000;
			}
		}
		
		// A negative length means the next game time is past or unknown, so the timer runs for 6
		// h.
		if( timetorun < 0 ) {
			timetorun = SYNC_LONG;
			update = currentSyncSpeed;
		}
		
		// A tick longer than the run becomes the run minus 5 minutes. With a 6 h tick and a game 1
		// h away, the tick becomes 3300000 ms. Any tick is then raised to at least 5 s.
		if( update > timetorun ) {
			update = timetorun - 300000;
		}
		
		if( update < 5000 ) {
			update = 5000;
		}
		
		// Both the ticks and the finish go through the fetchData throttle.
		mTimer = new CountDownTimer(timetorun, update ) {
			
			@Override
			public void onTick(long millisUntilFinished) {
				fetchData();
			}
			
			@Override
			public void onFinish() {
				fetchData();
			}
		};
		
		mTimer.start();
	}
	
	/**
	 * Exceptions from testTimer are swallowed, so they never propagate out of onReceive.
	 */
	BroadcastReceiver mTimerReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			try {
				testTimer();
			} catch( Exception e ) {
				
			}
		}
	};
	
	/**
	 * join makes fetchError reflect this fetch. The receiving thread waits for the whole HTTP
	 * request. On failure the alarm is re-armed for one minute.
	 */
	BroadcastReceiver mAlarmReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			Thread t = getFetchThread();		
			t.start();
			
			try {
				t.join();
			}catch(Exception e) {
				setAlarm(MINUTES);
			}
			
			if( fetchError ) {
				setAlarm(MINUTES);
			}
		}
	};
	
	/**
	 * A one-shot RTC_WAKEUP alarm at now plus time. It uses the same intent and request code each
	 * time, so a new call replaces a pending alarm instead of adding one.
	 */
	private void setAlarm(long time) {
		Intent i = new Intent(SERVICE_INTENT_ALARM);
    	PendingIntent p = PendingIntent.getBroadcast(getApplicationContext(), 0, i, PendingIntent.FLAG_CANCEL_CURRENT);
    	((AlarmManager)getSystemService(ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + time, p);
	}
	
	/**
	 * Epoch milliseconds, which do not depend on the zone or locale. It is compared with lastFetch
	 * and the next game time.
	 */
	private long getCurrentTime() {
	    Calendar currentCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.CANADA);
	    return currentCalendar.getTimeInMillis();
	}
	
	private String getTeamShort(String team) {
		// Looks up the string resource named team + "_short". An unknown name resolves to id 0,
		// getString throws, and the fetch thread records this as a fetch error.
		return getResources().getString(getResources().getIdentifier(team + "_short", "string", getPackageName() ) );
	}
}
