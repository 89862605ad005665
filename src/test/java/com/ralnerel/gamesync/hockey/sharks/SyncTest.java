/*
 * Exercises the full sync path against a ScoresServer that serves a temporary folder. Each test
 * writes sharks.json with serve. It then starts the service as the display requested, through
 * sync, and later makes new fetches happen with resync, which fires the alarm the service
 * scheduled. Setup resets the service's static state, records every MediaPlayer created and the
 * thread that created it, and accepts the terms. The server is stopped after each test.
 */
package com.ralnerel.gamesync.hockey.sharks;

import static com.ralnerel.gamesync.hockey.sharks.AppHost.idleUntil;
import static com.ralnerel.gamesync.hockey.sharks.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;
import android.view.ViewGroup;
import android.widget.SeekBar;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import scoreserver.ScoresServer;

@RunWith(RobolectricTestRunner.class)
public class SyncTest {

	/**
	 * One minute in milliseconds; the tests compare alarm times and game times against it.
	 */
	static final long MINUTE = 60000L;

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private ScoresServer server;
	private ActivityController<GameSyncDisplay> controller;
	private GameSyncDisplay display;
	/**
	 * Holds the shadows of the MediaPlayers created during this test; soundThread is the thread
	 * that created the most recent one.
	 */
	private final List<ShadowMediaPlayer> sounds = new ArrayList<ShadowMediaPlayer>();
	private Thread soundThread;

	@Before
	public void startBehindTheTerms() throws Exception {
		// The service keeps its last report in a static field; each test starts from none.
		Field state = GameSyncService.class.getDeclaredField("gameState");
		// The field is private, so reflection needs access before it can be set.
		state.setAccessible(true);
		// A fresh GameState means there is no previous report, so the first report in a test
		// counts as nothing scored.
		state.set(null, new GameState());

		// Port 5000 with the temporary folder: files written by serve are what the server returns,
		// and it reads them again on each request.
		server = new ScoresServer(5000, folder.getRoot());
		server.start();
		// The listener is installed before launch so that no player creation is missed.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> {
			sounds.add(shadow);
			soundThread = Thread.currentThread();
		});
		AppHost.registerSounds();
		controller = AppHost.launch(DialogInterface.BUTTON_POSITIVE);
		display = controller.get();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/**
	 * Builds a score_board section with the Sharks at home and the Ducks visiting; utc is the
	 * game's time.
	 */
	static String scoreBoard(String state, String period, String time, int sharks, int ducks, long utc) {
		return String.format("\"score_board\": {\"home\": \"sharks\", \"visitor\": \"ducks\", \"home_score\": \"%d\", "
				+ "\"visitor_score\": \"%d\", \"period\": \"%s\", \"period_time\": \"%s\", \"game_state\": \"%s\", \"utc\": %d}",
				sharks, ducks, period, time, state, utc);
	}

	/**
	 * Builds a next_game section with the Sharks at home; message is the display's text for that
	 * game.
	 */
	static String nextGame(long utc, String visitor, String message) {
		return String.format("\"next_game\": {\"utc\": %d, \"home\": \"sharks\", \"visitor\": \"%s\", \"message\": \"%s\"}",
				utc, visitor, message);
	}

	/**
	 * Overwrites the report, so the next fetch sees the new game.
	 */
	void serve(String report) throws Exception {
		Files.write(new File(folder.getRoot(), "sharks.json").toPath(), report.getBytes(StandardCharsets.UTF_8));
	}

	static String report(String... sections) {
		return "{" + String.join(", ", sections) + "}";
	}

	/** Serves the report and starts the service as the display asked, then waits for the screen. */
	void sync(String report, int view, String expected) throws Exception {
		serve(report);
		AppHost.runStartedService();
		// Idles in 10 ms steps until the view shows the expected text; the test fails if
		// AppHost.idleUntil runs out of rounds first.
		assertTrue(idleUntil(Duration.ofMillis(10), () -> expected.equals(text(display, view))));
	}

	/** Serves the report and fires the alarm that the service set, as the device would. */
	void resync(String report) throws Exception {
		serve(report);
		fireAlarm();
	}

	static void fireAlarm() throws Exception {
		// getNextScheduledAlarm takes the alarm out of the shadow's list, unlike
		// peekNextScheduledAlarm; idling afterwards delivers what sending the intent posted.
		alarms().getNextScheduledAlarm().operation.send();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static ShadowAlarmManager alarms() {
		return shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
	}

	static Notification scoreNotification() {
		NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
		return shadowOf(nm).getNotification(R.string.local_service_started);
	}

	@Test
	public void inProgressReportReachesTheScoreboard() throws Exception {
		// A next game two days ahead together with a live 3 to 1 game; the scoreboard wins over
		// the countdown.
		sync(report(nextGame(System.currentTimeMillis() + 2 * 24 * 60 * MINUTE, "kings", "Next"),
				scoreBoard("In-Progress", "2nd", "12:34", 3, 1, System.currentTimeMillis())), R.id.sb_home_score, "3");

		assertEquals("San Jose Sharks", text(display, R.id.base_home_title));
		assertEquals("Anaheim Ducks", text(display, R.id.base_visitor_title));
		assertEquals("SJ", text(display, R.id.sb_home_title));
		assertEquals("ANA", text(display, R.id.sb_visitor_title));
		assertEquals("1", text(display, R.id.sb_visitor_score));
		assertEquals("2nd Period", text(display, R.id.sb_period));
		assertEquals("12:34", text(display, R.id.sb_time));
		assertNull(display.findViewById(R.id.ng_table));
	}

	@Test
	public void intermissionAndOvertimeFinalShowTheirPeriods() throws Exception {
		long now = System.currentTimeMillis();
		// The period "Int" with the period_time "1st" is expected to show as "1st Intermission"
		// with an empty clock.
		sync(report(scoreBoard("In-Progress", "Int", "1st", 0, 0, now)), R.id.sb_period, "1st Intermission");
		assertEquals("", text(display, R.id.sb_time));

		// A Final that went to overtime shows "Final" as its period and "OT" in the time field.
		resync(report(scoreBoard("Final", "OT", "", 3, 2, now - 60 * MINUTE)));
		assertEquals("Final", text(display, R.id.sb_period));
		assertEquals("OT", text(display, R.id.sb_time));
		assertEquals("3", text(display, R.id.sb_home_score));
	}

	@Test
	public void countdownShowsTheNextGameOrOnlyItsMessage() throws Exception {
		// The next game is 1 day, 2 h, 3 min and 30 s away, so the display should show 01, 02 and
		// 03. The extra 30 s keeps the minutes at 03 while the test runs.
		long next = System.currentTimeMillis() + 24 * 60 * MINUTE + 2 * 60 * MINUTE + 3 * MINUTE + 30000;
		// The finished game is three days older than the next one, and the display shows the
		// countdown instead of it.
		sync(report(nextGame(next, "kings", "Kings at Sharks"), scoreBoard("Final", "3rd", "", 1, 4, next - 3 * 24 * 60 * MINUTE)),
				R.id.ng_days, "01");
		assertEquals("02", text(display, R.id.ng_hours));
		assertEquals("03", text(display, R.id.ng_minutes));
		assertEquals("San Jose Sharks", text(display, R.id.base_home_title));
		assertEquals("Los Angeles Kings", text(display, R.id.base_visitor_title));
		assertNull(display.findViewById(R.id.sb_table));

		// A utc of 0 leaves only the message: the team titles and "at" are empty, and the
		// countdown table is gone.
		resync(report(nextGame(0, "none", "Season over")));
		assertEquals("Season over", text(display, R.id.base_message));
		assertEquals("", text(display, R.id.base_home_title));
		assertEquals("", text(display, R.id.base_at));
		assertNull(display.findViewById(R.id.ng_table));
	}

	@Test
	public void scoreNotificationsTellWhoScored() throws Exception {
		long now = System.currentTimeMillis();
		// The first report after the reset sets the scores, so no notification is expected.
		sync(report(scoreBoard("In-Progress", "1st", "10:00", 1, 1, now)), R.id.sb_home_score, "1");
		assertNull(scoreNotification());

		// The home score rises from 1 to 2, so the Sharks' goal horn plays at full left volume.
		resync(report(scoreBoard("In-Progress", "1st", "09:00", 2, 1, now)));
		Notification goal = scoreNotification();
		assertEquals("SJ SCORE!", goal.tickerText.toString());
		assertEquals("SCORE!", goal.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals(1, sounds.size());
		assertEquals(AppHost.sound(R.raw.sharks_goal_horn), sounds.get(0).getDataSource());
		assertEquals(ShadowMediaPlayer.State.STARTED, sounds.get(0).getState());
		assertEquals(1.0f, sounds.get(0).getLeftVolume(), 0.001f);
		// The alarm's fetch, which posts the notification, runs off the main thread.
		assertNotSame(Looper.getMainLooper().getThread(), soundThread);

		// The visitor score rises from 1 to 2, which gives a different ticker and the other sound.
		resync(report(scoreBoard("In-Progress", "1st", "08:00", 2, 2, now)));
		assertEquals("ANA score.", scoreNotification().tickerText.toString());
		assertEquals(AppHost.sound(R.raw.scorehorn), sounds.get(1).getDataSource());

		// Pausing and resuming the display is expected to clear the score notification.
		controller.pause().resume();
		assertNull(scoreNotification());
	}

	@Test
	public void scheduleFollowsTheGameState() throws Exception {
		long now = System.currentTimeMillis();
		sync(report(scoreBoard("In-Progress", "3rd", "05:00", 1, 0, now)), R.id.sb_home_score, "1");
		// While a game is in progress, the next alarm falls between 55 s and one minute from now.
		long inProgress = alarms().peekNextScheduledAlarm().triggerAtTime - System.currentTimeMillis();
		assertTrue(inProgress > 55000 && inProgress <= MINUTE);

		long next = now + 2 * 24 * 60 * MINUTE;
		resync(report(nextGame(next, "kings", ""), scoreBoard("Final", "3rd", "", 2, 0, now)));
		// After a Final with a next game two days away, the alarm is set three minutes before that
		// game's utc, within one second.
		assertTrue(Math.abs(next - 3 * MINUTE - alarms().peekNextScheduledAlarm().triggerAtTime) < 1000);
	}

	@Test
	public void errorsLeaveTheScreenAndTheServiceTriesAgain() throws Exception {
		long now = System.currentTimeMillis();
		String next = nextGame(now + 2 * 24 * 60 * MINUTE, "kings", "");
		sync(report(next, scoreBoard("In-Progress", "1st", "10:00", 1, 0, now)), R.id.sb_home_score, "1");

		// Valid JSON that is not an object is one error; the screen keeps the last score.
		resync("[\"not\", \"an\", \"object\"]");
		assertEquals("1", text(display, R.id.sb_home_score));
		// Deleting the file makes the server answer 404, which is a second error.
		new File(folder.getRoot(), "sharks.json").delete();
		fireAlarm();
		assertEquals("1", text(display, R.id.sb_home_score));

		// After two errors the service polls every 10 s, sooner than its 30 s in-progress rate; its
		// own fetches wait 5 s of real time after the last one.
		serve(report(next, scoreBoard("In-Progress", "1st", "09:00", 2, 0, now)));
		Thread.sleep(5000);
		// Each of up to 200 rounds moves the clock 100 ms, so up to 20 s of looper time covers the
		// 10 s retry poll.
		assertTrue(idleUntil(Duration.ofMillis(100), () -> "2".equals(text(display, R.id.sb_home_score))));
	}

	@Test
	public void settingsFromTheMenuReachTheService() throws Exception {
		// The settings menu item should start GameSyncPreferences, which is then built from the
		// same intent.
		shadowOf(display).clickMenuItem(R.id.menu_settings);
		Intent opened = shadowOf(display).getNextStartedActivity();
		assertEquals(GameSyncPreferences.class.getName(), opened.getComponent().getClassName());
		PreferenceActivity settings = Robolectric.buildActivity(GameSyncPreferences.class, opened).setup().get();
		PreferenceScreen screen = settings.getPreferenceScreen();

		screen.findPreference("updateFrequency").performClick(screen);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((SeekBar) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0)).setProgress(4);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The click toggles the crowd sounds preference, which is expected to turn them off.
		screen.findPreference("enableCrowdSounds").performClick(screen);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(5, settings.getSharedPreferences(GameSyncApplication.DEFAULT_PREFS, Context.MODE_PRIVATE).getInt("updateFrequency", 0));

		long now = System.currentTimeMillis();
		sync(report(scoreBoard("In-Progress", "1st", "10:00", 0, 0, now)), R.id.sb_home_score, "0");
		long alarm = alarms().peekNextScheduledAlarm().triggerAtTime - System.currentTimeMillis();
		// An updateFrequency of 5 places the in-progress alarm within five minutes, no more than 5
		// s short.
		assertTrue(alarm > 5 * MINUTE - 5000 && alarm <= 5 * MINUTE);

		// Crowd sounds off: the notification takes the default sound instead of the horn.
		resync(report(scoreBoard("In-Progress", "1st", "09:00", 1, 0, now)));
		assertEquals("SJ SCORE!", scoreNotification().tickerText.toString());
		// With crowd sounds off, no MediaPlayer is created for the goal.
		assertTrue(sounds.isEmpty());
		assertEquals(Notification.DEFAULT_SOUND, scoreNotification().defaults & Notification.DEFAULT_SOUND);

		// Toggling notification sounds as well removes the default sound from the next
		// notification.
		screen.findPreference("enableNotificationSounds").performClick(screen);
		resync(report(scoreBoard("In-Progress", "1st", "08:00", 2, 0, now)));
		assertEquals(0, scoreNotification().defaults & Notification.DEFAULT_SOUND);
		assertTrue(sounds.isEmpty());
	}
}
