package com.ralnerel.gamesync.hockey.sharks;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The settings screen opened from the display's menu; its values go to the default preferences,
 * where the service reads them.
 */
public class GameSyncPreferences extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// SyncTest finds updateFrequency, enableCrowdSounds and enableNotificationSounds here by
		// key.
		addPreferencesFromResource(R.xml.preferences);
	}
}
