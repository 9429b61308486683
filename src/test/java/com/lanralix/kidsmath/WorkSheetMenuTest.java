/*
 * Opens the worksheet menu and taps its top band and then each of the nine grid cells. Each tap
 * should start the matching worksheet activity, and the top band should start none. Each started
 * intent is consumed as it is checked, so a later null shows that no further start happened.
 */
package com.lanralix.kidsmath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WorkSheetMenuTest {

	// Robolectric's screen is 320 by 470: columns split at 106 and 213, rows at 112, 225 and 337.
	private static final int[] COLUMNS = {53, 160, 266};
	/**
	 * Each value lies inside one row band: 170 is in 112–225, 280 in 225–337 and 400 below 337.
	 */
	private static final int[] ROWS = {170, 280, 400};
	/**
	 * Listed in row-major order to match the cell index.
	 */
	private static final Class<?>[] SHEETS = {
			WorkSheetOneActivity.class, WorkSheetTwoActivity.class, WorkSheetThreeActivity.class,
			WorkSheetFourActivity.class, WorkSheetFiveActivity.class, WorkSheetSixActivity.class,
			WorkSheetSevenActivity.class, WorkSheetEightActivity.class, WorkSheetNineActivity.class};

	@Test
	public void eachCellOpensItsWorksheetAndTheTopQuarterNothing() {
		Activity menu = Screen.open(WorkSheetMainActivity.class);

		// y=80 lies above the first row split, in the band that shows pocetna_01.
		assertTrue(Screen.tap(menu, 160, 80).contains("pocetna_01"));
		assertNull(shadowOf(menu).getNextStartedActivity());

		for (int cell = 0; cell < 9; cell++) {
			// For example, cell 5 is tapped at COLUMNS[2]=266 and ROWS[1]=280.
			Screen.tap(menu, COLUMNS[cell % 3], ROWS[cell / 3]);
			assertEquals(SHEETS[cell].getName(),
					shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
			Screen.redraw(menu);
			// Checks that the redraw alone does not start a second activity.
			assertNull(shadowOf(menu).getNextStartedActivity());
		}
	}
}
