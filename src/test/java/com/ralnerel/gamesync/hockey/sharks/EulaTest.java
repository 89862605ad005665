package com.ralnerel.gamesync.hockey.sharks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class EulaTest {

	@Test
	public void termsAreAskedUntilAccepted() {
		GameSyncDisplay display = Robolectric.buildActivity(GameSyncDisplay.class).setup().get();
		assertNotNull(display.findViewById(R.id.base_insert_layout));
		AlertDialog terms = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(terms.isShowing());
		assertEquals("Terms of Use", shadowOf(terms).getTitle().toString());
		assertTrue(shadowOf(terms).getMessage().toString().contains("terms of use"));

		terms.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(terms.isShowing());
		assertFalse(display.isFinishing());

		ShadowAlertDialog.reset();
		Robolectric.buildActivity(GameSyncDisplay.class).setup();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void refusingFinishesTheDisplay() {
		GameSyncDisplay display = Robolectric.buildActivity(GameSyncDisplay.class).setup().get();
		AlertDialog terms = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Refuse", terms.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		terms.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(display.isFinishing());
	}

	private static ShadowAlertDialog shadowOf(AlertDialog dialog) {
		return org.robolectric.Shadows.shadowOf(dialog);
	}
}
