/*
 * Drives the nine worksheet activities, each with ten three-choice questions. A question is
 * answered by tapping a third of the answer band and advanced with the next button. The drawable
 * names that are drawn show the question picture, the smile, nosmile or upozorenje feedback, and
 * the final ocena and br_poena screens. playByKey checks every step, and answer only produces a
 * chosen score. Each test opens a fresh activity, so no score carries over between tests.
 */
package com.lanralix.kidsmath;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WorkSheetsTest {

	// Robolectric's screen is 320 by 470: the thirds' middles, the answer band and the next button.
	private static final int[] THIRD = {53, 160, 266};
	/**
	 * This y falls inside the answer band, while 100 and 235 fall outside it (see
	 * tapsOutsideTheZonesDoNothing).
	 */
	private static final int BAND_Y = 300;
	private static final int NEXT_X = 280;
	private static final int NEXT_Y = 420;

	// Answer keys, the correct third of each question as each sheet's initPitanja3 sets it.
	private static final int[] KEY_THREE = {0, 0, 0, 0, 0, 1, 2, 2, 2, 1};
	private static final int[] KEY_FOUR = {2, 2, 0, 2, 2, 0, 2, 1, 1, 1};
	private static final int[] KEY_SEVEN = {0, 1, 2, 0, 0, 0, 2, 2, 1, 0};

	/** Answers every question by the sheet's key, then reads the grade and starts over. */
	private static void playByKey(Class<? extends Activity> sheet, String pictures, int... key) {
		Activity activity = Screen.open(sheet);
		for (int question = 0; question < 10; question++) {
			String picture = pictures + "_" + (question + 1);
			// Before any tap, only the picture is drawn, for example "r_3_1" for the first
			// question of "r_3".
			assertEquals(asList(picture), Screen.redraw(activity));
			// A key entry selects the x: key 2 taps THIRD[2]=266.
			assertEquals(asList(picture, "smile"), Screen.tap(activity, THIRD[key[question]], BAND_Y));
			// The drawing after next is not checked here, because the next pass's redraw checks
			// it.
			Screen.tap(activity, NEXT_X, NEXT_Y);
		}
		assertEquals(asList("ocena_5", "br_poena_10"), Screen.redraw(activity));
		// Next on the result screen starts over at the first question.
		assertEquals(asList(pictures + "_1"), Screen.tap(activity, NEXT_X, NEXT_Y));
	}

	/** Answers the first {@code correct} questions right and the rest wrong, then shows the result. */
	private static List<String> answer(Activity activity, int[] key, int correct) {
		List<String> drawn = null;
		for (int question = 0; question < 10; question++) {
			// A wrong answer moves one third on, modulo 3, so it never matches the key: key 2
			// becomes 0.
			int third = question < correct ? key[question] : (key[question] + 1) % 3;
			Screen.tap(activity, THIRD[third], BAND_Y);
			// Only the last next's drawing is kept, which is the result screen.
			drawn = Screen.tap(activity, NEXT_X, NEXT_Y);
		}
		return drawn;
	}

	@Test
	public void sheetOne() {
		playByKey(WorkSheetOneActivity.class, "r_1", 1, 2, 0, 1, 1, 1, 1, 0, 2, 2);
	}

	@Test
	public void sheetTwo() {
		playByKey(WorkSheetTwoActivity.class, "r_2", 0, 1, 2, 2, 1, 0, 0, 0, 0, 1);
	}

	@Test
	public void sheetThree() {
		playByKey(WorkSheetThreeActivity.class, "r_3", KEY_THREE);
	}

	@Test
	public void sheetFour() {
		playByKey(WorkSheetFourActivity.class, "r_4", KEY_FOUR);
	}

	@Test
	public void sheetFive() {
		playByKey(WorkSheetFiveActivity.class, "r_8", 0, 0, 2, 2, 1, 0, 0, 0, 1, 2);
	}

	@Test
	public void sheetSix() {
		playByKey(WorkSheetSixActivity.class, "r_6", 1, 2, 2, 0, 2, 0, 2, 1, 0, 2);
	}

	@Test
	public void sheetSeven() {
		playByKey(WorkSheetSevenActivity.class, "r_7", KEY_SEVEN);
	}

	@Test
	public void sheetEight() {
		playByKey(WorkSheetEightActivity.class, "r_9", 0, 1, 2, 0, 1, 1, 1, 1, 2, 0);
	}

	@Test
	public void sheetNine() {
		playByKey(WorkSheetNineActivity.class, "r_5", 2, 2, 0, 2, 0, 0, 0, 2, 0, 2);
	}

	@Test
	public void eachScoreGetsTheGradeOfItsBand() {
		// These are {score, grade} pairs: 9 and 8 both give 4, 6 and 5 give 2, and 4 and 0 give 1.
		// Scores 1 to 3 are not sampled.
		int[][] scoreAndGrade = {{10, 5}, {9, 4}, {8, 4}, {7, 3}, {6, 2}, {5, 2}, {4, 1}, {0, 1}};
		for (int[] expected : scoreAndGrade) {
			assertEquals(asList("ocena_" + expected[1], "br_poena_" + expected[0]),
					answer(Screen.open(WorkSheetThreeActivity.class), KEY_THREE, expected[0]));
		}
	}

	@Test
	public void onlyACorrectFirstTapScoresAndAnyRepeatShowsTheWarning() {
		Activity activity = Screen.open(WorkSheetFourActivity.class);
		// The first question's key is 2, so tapping third 0 is a wrong first tap: it shows nosmile
		// and scores nothing.
		assertEquals(asList("r_4_1", "nosmile"), Screen.tap(activity, THIRD[0], BAND_Y));
		// A second tap shows the warning even on the correct third, so only the first tap counts.
		assertEquals(asList("r_4_1", "upozorenje"), Screen.tap(activity, THIRD[2], BAND_Y));
		Screen.tap(activity, NEXT_X, NEXT_Y);
		assertEquals(asList("r_4_2", "smile"), Screen.tap(activity, THIRD[2], BAND_Y));
		assertEquals(asList("r_4_2", "upozorenje"), Screen.tap(activity, THIRD[2], BAND_Y));
		// The remaining eight correct answers bring the total to 9, which gives grade 4.
		for (int question = 2; question < 10; question++) {
			Screen.tap(activity, NEXT_X, NEXT_Y);
			Screen.tap(activity, THIRD[KEY_FOUR[question]], BAND_Y);
		}
		assertEquals(asList("ocena_4", "br_poena_9"), Screen.tap(activity, NEXT_X, NEXT_Y));
	}

	@Test
	public void tapsOutsideTheZonesDoNothing() {
		Activity activity = Screen.open(WorkSheetSixActivity.class);
		Screen.tap(activity, THIRD[1], 100);
		Screen.tap(activity, THIRD[1], 235);
		// x=106 lies on the boundary between the first two thirds and selects neither.
		Screen.tap(activity, 106, BAND_Y);
		assertEquals(asList("r_6_1"), Screen.tap(activity, THIRD[0], NEXT_Y));
		// The smile here shows that none of the earlier taps used up the question's first tap.
		assertEquals(asList("r_6_1", "smile"), Screen.tap(activity, THIRD[1], BAND_Y));
	}

	@Test
	public void startingOverClearsTheScoreAndTheTaps() {
		Activity activity = Screen.open(WorkSheetSevenActivity.class);
		answer(activity, KEY_SEVEN, 10);
		// On the result screen, a tap in the answer band changes nothing.
		assertEquals(asList("ocena_5", "br_poena_10"), Screen.tap(activity, THIRD[0], BAND_Y));
		assertEquals(asList("r_7_1"), Screen.tap(activity, NEXT_X, NEXT_Y));
		assertEquals(asList("r_7_1", "smile"), Screen.tap(activity, THIRD[KEY_SEVEN[0]], BAND_Y));
		List<String> drawn = null;
		for (int question = 0; question < 10; question++) {
			drawn = Screen.tap(activity, NEXT_X, NEXT_Y);
		}
		// Ten presses of next with only the first question answered give 1 point, so the earlier
		// score of 10 was cleared and skipped questions score nothing.
		assertEquals(asList("ocena_1", "br_poena_1"), drawn);
	}
}
