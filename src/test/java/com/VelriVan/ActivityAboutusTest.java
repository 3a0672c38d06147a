/*
 * Robolectric tests drive ActivityAboutus through its views and check what it shows and starts.
 * They cover the version text and the update button, which opens a market link, or the web link
 * when only a browser resolves it. When offline, the same button shows a dialog instead. The back
 * arrow and the back key must each finish the activity and start ActivityHome. Each test builds a
 * fresh activity through open() and reads started intents from that activity's shadow.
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
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ActivityAboutusTest {

	/**
	 * setup() runs create, start and resume and makes the activity visible, so views exist and
	 * listeners are attached before any click.
	 */
	private Activity open() {
		return Robolectric.buildActivity(ActivityAboutus.class).setup().get();
	}

	@Test
	public void showsTheVersion() {
		assertEquals("Version : 1.0", ((TextView) open().findViewById(R.id.textversion)).getText().toString());
	}

	@Test
	public void updateOpensTheMarketOrElseThePlayPage() {
		Activity aboutus = open();
		aboutus.findViewById(R.id.btn_updateapp).performClick();
		Intent started = shadowOf(aboutus).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("market://details?id=com.VelriVan", started.getDataString());

		// no market app, only a browser
		String play = "https://play.google.com/store/apps/details?id=com.VelriVan";
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "com.example.browser";
		browser.activityInfo.name = "com.example.browser.Browser";
		shadowOf(aboutus.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(play)), browser);
		// With this check on, starting an intent that no activity resolves throws
		// ActivityNotFoundException. Only the web link has a resolver, so the second click is
		// expected to start that link.
		shadowOf(aboutus.getApplication()).checkActivities(true);
		aboutus.findViewById(R.id.btn_updateapp).performClick();
		assertEquals(play, shadowOf(aboutus).getNextStartedActivity().getDataString());
	}

	@Test
	public void updateOfflineShowsTheInternetDialogAndOpensNothing() {
		Activity aboutus = open();
		ConnectivityManager cm = (ConnectivityManager) aboutus.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes the device read as offline.
		shadowOf(cm).setActiveNetworkInfo(null);
		aboutus.findViewById(R.id.btn_updateapp).performClick();
		assertNull(shadowOf(aboutus).getNextStartedActivity());

		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.btninternetok).performClick();
		// Idling runs any work the click posted before isShowing is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void backArrowAndBackKeyReturnHome() {
		Activity aboutus = open();
		aboutus.findViewById(R.id.linlay_back).performClick();
		assertTrue(aboutus.isFinishing());
		assertEquals(ActivityHome.class.getName(),
				shadowOf(aboutus).getNextStartedActivity().getComponent().getClassName());

		aboutus = open();
		// An activity handles back on the key up that follows a tracked key down, so both events
		// are sent.
		aboutus.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		aboutus.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(aboutus.isFinishing());
		assertEquals(ActivityHome.class.getName(),
				shadowOf(aboutus).getNextStartedActivity().getComponent().getClassName());
	}
}
