/*
 * Robolectric tests exercise static AppUtils helpers against a home activity. They check the info
 * dialog's title and message and that either button closes it. They check that the no-dialog
 * online test follows the network and shows nothing, and that the blue toast shows its text.
 */
package com.VelriVan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
	/**
	 * JUnit creates a new instance for each test method, so every test gets a fresh activity.
	 */
	private final Activity activity = Robolectric.buildActivity(ActivityHome.class).setup().get();

	@Test
	public void infoDialogShowsTitleAndMessageAndEitherButtonClosesIt() {
		// The whole check runs once per button, so each button must close its own newly shown
		// dialog.
		for (int button : new int[] {R.id.positiveBtn, R.id.negativeBtn}) {
			AppUtils.getInfoDialog1(activity, "Response : ", "500 added");
			Dialog dialog = ShadowDialog.getLatestDialog();
			assertEquals("Response : ", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
			assertEquals("500 added", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
			assertTrue(dialog.isShowing());
			dialog.findViewById(button).performClick();
			// Idling runs posted dismissal work before isShowing is read.
			shadowOf(Looper.getMainLooper()).idle();
			assertFalse(dialog.isShowing());
		}
	}

	@Test
	public void isOnlinenodialogFollowsTheNetworkAndShowsNoDialog() {
		assertTrue(AppUtils.isOnlinenodialog(activity));
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		assertFalse(AppUtils.isOnlinenodialog(activity));
		// Being offline must leave no dialog shown.
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void showToastBlueShowsItsText() {
		// here a text toast has no view to colour, as on a phone when the target SDK is 30 or above
		AppUtils.showToastBlue(activity, "Saved");
		assertEquals("Saved", ShadowToast.getTextOfLatestToast());
	}
}
