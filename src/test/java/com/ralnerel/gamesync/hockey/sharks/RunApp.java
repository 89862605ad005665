/*
 * Runs the app for a person to watch. run launches without answering the terms and answers from
 * the terms system property. It then starts the service the display asked for and loops for
 * run.seconds of real time. Each pass advances Robolectric's clock by the real time that has
 * elapsed, and the screen and notification are printed only when they change.
 */
package com.ralnerel.gamesync.hockey.sharks;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Starts the app in Robolectric, its host here: mvn -q test -Dtest=RunApp -Dterms=accept
 * [-Drun.seconds=60]. It does the host's part only: the launcher, the user's answer to the terms,
 * the device's sounds and the clock; the display and the service do the rest.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

	@Test
	public void run() throws Exception {
		GameSyncDisplay display = AppHost.launch(null).get();
		AlertDialog terms = ShadowAlertDialog.getLatestAlertDialog();
		if (terms != null) {
			System.out.println("== " + shadowOf(terms).getTitle() + " ==\n" + shadowOf(terms).getMessage());
			String answer = System.getProperty("terms", "");
			// For a missing or unknown answer, the run stops with the dialog still open and no
			// service started.
			if (!answer.equals("accept") && !answer.equals("refuse")) {
				System.out.println("The terms are open: run again with -Dterms=accept or -Dterms=refuse.");
				return;
			}
			terms.getButton(answer.equals("accept") ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			System.out.println("Pressed " + answer + ".");
			// Refusing finishes the display, so there is nothing left to run.
			if (display.isFinishing()) {
				System.out.println("The display closed.");
				return;
			}
		}

		// The sounds are registered before the service starts, so its MediaPlayer can find them.
		AppHost.registerSounds();
		AppHost.runStartedService();
		NotificationManager nm = (NotificationManager) display.getSystemService(Context.NOTIFICATION_SERVICE);
		String shown = "";
		Notification posted = null;
		// run.seconds defaults to 60 and is converted to milliseconds.
		long end = System.currentTimeMillis() + 1000L * Long.getLong("run.seconds", 60);
		// last and now step forward together, so each pass moves the looper clock by the real
		// milliseconds since the previous pass, and scheduled work fires close to real time.
		for (long last = System.currentTimeMillis(), now; (now = System.currentTimeMillis()) < end; last = now) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
			String screen = screen(display.getWindow().getDecorView(), new StringBuilder()).toString();
			// The screen is rebuilt on every pass but printed only when its text differs from the
			// last print.
			if (!screen.equals(shown)) {
				System.out.print("== screen ==\n" + screen);
				shown = screen;
			}
			Notification n = shadowOf(nm).getNotification(R.string.local_service_started);
			// Comparing by identity prints each Notification object once; posted is updated on
			// every pass, including to null.
			if (n != null && n != posted) {
				System.out.println("== notification == " + n.tickerText + " | " + n.extras.getCharSequence(Notification.EXTRA_TITLE)
						+ " | " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
			}
			posted = n;
			Thread.sleep(200);
		}
	}

	/**
	 * Walks the view tree depth first and writes one line per visible TextView that has an id, as
	 * "entry-name: text". ViewGroups are descended into, and all other views add nothing.
	 */
	private static StringBuilder screen(View view, StringBuilder out) {
		if (view instanceof TextView && view.isShown() && view.getId() != View.NO_ID) {
			out.append(view.getResources().getResourceEntryName(view.getId())).append(": ").append(((TextView) view).getText()).append('\n');
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				screen(((ViewGroup) view).getChildAt(i), out);
			}
		}
		return out;
	}
}
