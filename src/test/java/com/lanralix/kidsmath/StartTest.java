/*
 * Checks the app's entry screen as a launcher would start it. The launcher activity is found
 * through the package manager and built with the same launch intent. The test then checks that
 * Back leaves it open and that its button starts WorkSheetMainActivity and finishes the entry
 * screen.
 */
package com.lanralix.kidsmath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tiki.kidsmath.R;

/** Starts the app from the launcher that its manifest names, as a user does. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherShowsHowToUseAndItsButtonOpensTheWorksheetMenu() throws Exception {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage("tiki.kidsmath");
		// resolveActivity gives null when the package declares no launcher activity, and the field
		// access below then throws, failing the test.
		ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(launch, 0);
		// asSubclass throws ClassCastException if the resolved class is not an Activity.
		Class<? extends Activity> start = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
		Activity howToUse = Robolectric.buildActivity(start, launch).setup().get();

		// Both halves of the Back press are sent, because Activity handles Back on key up.
		howToUse.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		howToUse.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(howToUse.isFinishing());

		// performClick returns true only when the button has a click listener.
		assertTrue(howToUse.findViewById(R.id.btnNextScreen_po).performClick());
		// This takes the queued intent off Robolectric's record, and a null here would throw on
		// the next line.
		Intent next = shadowOf(howToUse).getNextStartedActivity();
		assertEquals(WorkSheetMainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(howToUse.isFinishing());
	}
}
