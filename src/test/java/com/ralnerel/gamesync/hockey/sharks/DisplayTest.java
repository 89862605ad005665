/*
 * Launches the manifest's launcher activity through AppHost.launch and checks the terms dialog and
 * the ad banner. The first test accepts, then launches again and expects no dialog, because the
 * acceptance is stored in preferences. The second test refuses and expects the display to finish.
 * The third reads the keywords that the display adds to the banner's ad request.
 */
package com.ralnerel.gamesync.hockey.sharks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DisplayTest {

	@Test
	public void termsAreAskedUntilAccepted() throws Exception {
		GameSyncDisplay display = AppHost.launch(null).get();
		assertNotNull(display.findViewById(R.id.base_insert_layout));
		AlertDialog terms = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(terms.isShowing());
		assertEquals("Terms of Use", shadowOf(terms).getTitle().toString());
		assertTrue(shadowOf(terms).getMessage().toString().contains("terms of use"));
		assertEquals("Accept", terms.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

		terms.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs the click's dismissal before the asserts check isShowing.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(terms.isShowing());
		assertFalse(display.isFinishing());

		// After the reset, getLatestAlertDialog reports only dialogs from the second launch, so a
		// null result shows the stored acceptance suppressed the dialog.
		ShadowAlertDialog.reset();
		AppHost.launch(null);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void refusingTheTermsFinishesTheDisplay() throws Exception {
		GameSyncDisplay display = AppHost.launch(DialogInterface.BUTTON_NEGATIVE).get();
		// launch has already pressed Refuse, and the latest dialog is still the terms dialog, so
		// its button label can be read.
		assertEquals("Refuse", ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		assertTrue(display.isFinishing());
	}

	@Test
	public void adBannerLoadsTheDisplaysKeywords() throws Exception {
		GameSyncDisplay display = AppHost.launch(DialogInterface.BUTTON_POSITIVE).get();
		String ad = AppHost.text(display, R.id.ad);
		assertTrue(ad, ad.contains("nhl") && ad.contains("stanley cup"));
	}
}
