/*
 * Shows the terms dialog until the user accepts it. show returns at once when the acceptance flag
 * is already set in the DEFAULT_PREFS preferences. Otherwise it builds an AlertDialog whose text
 * readEula loads from the EULA asset. Only Accept writes the flag. Refuse and cancel finish the
 * calling activity and leave the flag unset, so the dialog comes back on the next launch.
 */
package com.ralnerel.gamesync.hockey.sharks;

import static com.ralnerel.gamesync.hockey.sharks.GameSyncApplication.DEFAULT_PREFS;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Shows the terms of use (assets/EULA) until the user accepts them; the acceptance is kept in the
 * default preferences. Refusing, or cancelling the dialog, finishes the activity.
 */
public class Eula {

	private static final String ASSET_EULA         = "EULA";
	/**
	 * A missing key reads as false, so a fresh install always reaches the dialog.
	 */
	private static final String PREF_EULA_ACCEPTED = "eula.accepted";

	/**
	 * Shows the terms unless they were accepted before.
	 */
	static void show(final Activity activity) {
		// Kept final because the Accept listener captures it and writes the flag back to the same
		// preferences.
		final SharedPreferences p = activity.getSharedPreferences(DEFAULT_PREFS, Context.MODE_PRIVATE);
		if (p.getBoolean(PREF_EULA_ACCEPTED, false)) {
			return;
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(R.string.eula_title);
		// The asset is read on the caller's thread before the dialog exists; if the read fails,
		// the message is empty but the dialog still shows.
		builder.setMessage(readEula(activity));
		// Cancelable, so the back key reaches the cancel listener below, which treats it the same
		// as Refuse.
		builder.setCancelable(true);
		builder.setPositiveButton(R.string.eula_accept, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				p.edit().putBoolean(PREF_EULA_ACCEPTED, true).commit();
			}
		});
		builder.setNegativeButton(R.string.eula_refuse, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				activity.finish();
			}
		});
		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface dialog) {
				activity.finish();
			}
		});
		builder.create().show();
	}

	private static String readEula(Activity activity) {
		StringBuilder text = new StringBuilder();
		try {
			// readLine drops line terminators, so each line gets a '\n' added back; a last line
			// without a newline therefore gains one.
			BufferedReader in = new BufferedReader(new InputStreamReader(activity.getAssets().open(ASSET_EULA), "UTF-8"));
			try {
				String line;
				while ((line = in.readLine()) != null) {
					text.append(line).append('\n');
				}
			} finally {
				// Closing in finally releases the asset stream even when a read throws; that
				// IOException is then caught below.
				in.close();
			}
		} catch (IOException e) {
			// The error is logged and not rethrown, so any text read before the failure is still
			// returned.
			Log.e("GAMESYNC-CLIENT", "EULA", e);
		}
		return text.toString();
	}
}
