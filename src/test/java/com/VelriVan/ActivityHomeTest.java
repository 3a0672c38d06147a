/*
 * A Robolectric test clicks each home button in turn and checks, by class name, that the first
 * starts ActivityAddFundOnline and the second starts ActivityAboutus.
 */
package com.VelriVan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityHomeTest {

	@Test
	public void buttonsOpenAddFundOnlineAndAboutUs() {
		Activity home = Robolectric.buildActivity(ActivityHome.class).setup().get();

		// Each click is checked before the next one, so each read finds that click's start.
		home.findViewById(R.id.btn_addfundonline).performClick();
		assertEquals(ActivityAddFundOnline.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());

		home.findViewById(R.id.btn_aboutus).performClick();
		assertEquals(ActivityAboutus.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}
}
