package com.ralnerel.gamesync.hockey.sharks;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The host's part, for the tests and RunApp: what the launcher, the user and the device do around
 * the app under Robolectric, and no more.
 */
final class AppHost {

	private AppHost() {
	}

	/**
	 * Starts the launcher activity that the manifest names, then presses the terms dialog's button
	 * (DialogInterface.BUTTON_POSITIVE or _NEGATIVE); with null the dialog stays open.
	 */
	@SuppressWarnings("unchecked")
	static ActivityController<GameSyncDisplay> launch(Integer button) throws ClassNotFoundException {
		Application app = RuntimeEnvironment.getApplication();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		// The first launcher activity in the manifest, so the tests follow the manifest; the
		// lookup fails if none is declared.
		ResolveInfo info = app.getPackageManager().queryIntentActivities(main, 0).get(0);
		Class<GameSyncDisplay> launcher = (Class<GameSyncDisplay>) Class.forName(info.activityInfo.name);
		// setup() runs create, start and resume, and the display opens the terms dialog during
		// this.
		ActivityController<GameSyncDisplay> display = Robolectric.buildActivity(launcher, main).setup();
		AlertDialog terms = ShadowAlertDialog.getLatestAlertDialog();
		// No dialog means the terms were accepted before; with null the dialog is left for the
		// caller.
		if (terms != null && button != null) {
			terms.getButton(button).performClick();
			// Runs what the click posted, such as dismissing the dialog or finishing the activity.
			shadowOf(Looper.getMainLooper()).idle();
		}
		return display;
	}

	/** The device knows the app's two raw sounds; Robolectric's MediaPlayer must be told. */
	static void registerSounds() {
		for (int raw : new int[] {R.raw.sharks_goal_horn, R.raw.scorehorn}) {
			// Duration 1000 ms and no preparation delay; without an entry, ShadowMediaPlayer
			// rejects the data source.
			ShadowMediaPlayer.addMediaInfo(sound(raw), new ShadowMediaPlayer.MediaInfo(1000, 0));
		}
	}

	/** The media source of a raw sound, as the service names it. */
	static DataSource sound(int raw) {
		// Must equal the URI the service plays, since ShadowMediaPlayer looks the media info up by
		// DataSource.
		Uri uri = Uri.parse("android.resource://com.ralnerel.gamesync.hockey.sharks/" + raw);
		return DataSource.toDataSource(RuntimeEnvironment.getApplication(), uri);
	}

	/** Runs the service that the display's startService intent resolves to, as Android would. */
	static Service runStartedService() throws ClassNotFoundException {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = shadowOf(app).getNextStartedService();
		// Resolved through the package manager rather than a fixed class, as Android does for the
		// intent.
		ResolveInfo info = app.getPackageManager().resolveService(intent, 0);
		Class<? extends Service> service = Class.forName(info.serviceInfo.name).asSubclass(Service.class);
		// Flags 0 and start id 1.
		return Robolectric.buildService(service, intent).create().startCommand(0, 1).get();
	}

	/**
	 * Idles the main looper, moving Robolectric's clock on by step each time, until done holds or
	 * about ten seconds have passed; broadcasts from the fetch thread arrive this way.
	 */
	static boolean idleUntil(Duration step, BooleanSupplier done) throws InterruptedException {
		// Runs at most 200 rounds of 50 ms real sleep, about ten seconds. The fetch thread works
		// in real time while the looper clock moves by step each round, so a 10 ms step gives 2 s
		// of looper time.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(step);
			Thread.sleep(50);
		}
		return done.getAsBoolean();
	}

	static String text(GameSyncDisplay display, int id) {
		TextView view = (TextView) display.findViewById(id);
		// Null when the view is not in the current layout, as with a table the display left out.
		return view == null ? null : view.getText().toString();
	}
}
