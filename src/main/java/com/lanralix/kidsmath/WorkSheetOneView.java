/*
 * Runs a ten-question tap quiz in which each question image fills the view, and a tap in one third
 * of the band between half and three quarters of the height counts as a right or wrong answer.
 * onTouchEvent updates the tap counts, the score and the question index, then calls invalidate.
 * onDraw recomputes the zones through initPitanja3 and draws the current question with its
 * feedback image, or the grade and score at index 10, and it restarts the quiz at index 11. The
 * zone maths needs onSizeChanged to have stored the screen size first.
 */
package com.lanralix.kidsmath;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tiki.kidsmath.R;

/**
 * onDraw allocates a Rect and a Paint on every frame; this annotation silences the lint warning
 * about it.
 */
@SuppressLint("DrawAllocation")
public class WorkSheetOneView extends View {

	private Context myContext;
	/**
	 * Holds the result of the latest answer tap, true after the correct zone and false after a
	 * wrong one, and onDraw uses it to pick the smiling or non-smiling image.
	 */
	private Boolean odgovorSmileYN = false;

	private int screenW, screenH;

	/**
	 * Holds the horizontal pixel bounds of each question's correct third; initPitanja3 fills only
	 * indices 0 to 9, so index 10 stays 0 to 0 and no tap matches on the result screen.
	 */
	private int[] correctZoneLeft = new int[11];
	private int[] correctZoneRight = new int[11];

	// two wrong-answer zones per question
	private int[] wrongZone1Left = new int[11];
	private int[] wrongZone1Right = new int[11];

	private int[] wrongZone2Left = new int[11];
	private int[] wrongZone2Right = new int[11];

	private float scale;
	private int movingX, movingY, movingCardIdx = -1;

	/**
	 * Counts answer taps per question, and only indices 0 to 9 are written and cleared; 1 means a
	 * single answer so far, and above 1 means the question was answered again.
	 */
	private int[] odgNaPitanja = new int[20];

	private int myScore = 0;
	private int oppScore = 0;

	private int validSuit = 0;
	private int validRank = 8;

	private int scoreThisHand = 0;
	private boolean myTurn;
	private boolean starButtonPressed;
	private int scaledCardW, scaledCardH;
	private Paint whitePaint;
	private Bitmap pocetna;
	private Bitmap smile, nosmile, upozorenje;
	private Bitmap rezOdlican, rezVrloDobar, rezDobar, rezDovoljan, rezNedovoljan;
	private Bitmap cardBack;
	private Bitmap nextCardButton;

	int loopIndex = 0;
	/**
	 * Values 0 to 9 are questions and 10 is the result screen; 11 only lasts until onDraw turns it
	 * back into 0.
	 */
	int questionIndex = 0;
	int spareIndex = 0;
	/**
	 * Rises only when the first tap on a question is correct, so it stays between 0 and 10.
	 */
	int correctAnswerCount = 0;
	private boolean questionPressed = true;

	/**
	 * Holds the ten question images, read by questionIndex 0 to 9.
	 */
	private List<Bitmap> pitanjaSlike_b3 = new ArrayList<>();
	private List<Bitmap> pitanjaPoeni_b1 = new ArrayList<>();
	/**
	 * Decodes every bitmap once, up front, so that onDraw only draws; list positions line up with
	 * questionIndex and with the score.
	 */
	public WorkSheetOneView(Context context) {
		super(context);

		myContext = context;

		pocetna = BitmapFactory.decodeResource(getResources(), R.drawable.r_1_1);

		smile = BitmapFactory.decodeResource(getResources(), R.drawable.smile);
		nosmile = BitmapFactory.decodeResource(getResources(), R.drawable.nosmile);
		upozorenje = BitmapFactory.decodeResource(getResources(), R.drawable.upozorenje);

		rezOdlican = BitmapFactory.decodeResource(getResources(), R.drawable.ocena_5);
		rezVrloDobar = BitmapFactory.decodeResource(getResources(), R.drawable.ocena_4);
		rezDobar = BitmapFactory.decodeResource(getResources(), R.drawable.ocena_3);
		rezDovoljan = BitmapFactory.decodeResource(getResources(), R.drawable.ocena_2);
		rezNedovoljan = BitmapFactory.decodeResource(getResources(), R.drawable.ocena_1);


		pitanjaSlike_b3.add(BitmapFactory.decodeResource(getResources(), R.drawable.r_1_1));
		pitanjaSlike_b3.add(BitmapFactory.decodeResource(getResources(), R.drawable.r_1_2));
		pitanjaSlike_b3.add(BitmapFactory.decodeResource(getResources(), R.drawable.r_1_3));
		pitanjaSlike_b3.add(BitmapFactory.decodeResource(getResources(), R.drawable.r_1_4));
		pitanjaSlike_b3.add(BitmapFactory.decodeResource(getResources(), R.drawable.r_1_5));
		pitanjaSlike_b3.add(BitmapFactory.decodeResource(getResources(), R.drawable.r_1_6));
		pitanjaSlike_b3.add(BitmapFactory.decodeResource(getResources(), R.drawable.r_1_7));
		pitanjaSlike_b3.add(BitmapFactory.decodeResource(getResources(), R.drawable.r_1_8));
		pitanjaSlike_b3.add(BitmapFactory.decodeResource(getResources(), R.drawable.r_1_9));
		pitanjaSlike_b3.add(BitmapFactory.decodeResource(getResources(), R.drawable.r_1_10));

		// 21 slika za poene 0-20
		pitanjaPoeni_b1.add(BitmapFactory.decodeResource(getResources(), R.drawable.br_poena_0));
		pitanjaPoeni_b1.add(BitmapFactory.decodeResource(getResources(), R.drawable.br_poena_1));
		pitanjaPoeni_b1.add(BitmapFactory.decodeResource(getResources(), R.drawable.br_poena_2));
		pitanjaPoeni_b1.add(BitmapFactory.decodeResource(getResources(), R.drawable.br_poena_3));
		pitanjaPoeni_b1.add(BitmapFactory.decodeResource(getResources(), R.drawable.br_poena_4));
		pitanjaPoeni_b1.add(BitmapFactory.decodeResource(getResources(), R.drawable.br_poena_5));
		pitanjaPoeni_b1.add(BitmapFactory.decodeResource(getResources(), R.drawable.br_poena_6));
		pitanjaPoeni_b1.add(BitmapFactory.decodeResource(getResources(), R.drawable.br_poena_7));
		pitanjaPoeni_b1.add(BitmapFactory.decodeResource(getResources(), R.drawable.br_poena_8));
		pitanjaPoeni_b1.add(BitmapFactory.decodeResource(getResources(), R.drawable.br_poena_9));

		pitanjaPoeni_b1.add(BitmapFactory.decodeResource(getResources(), R.drawable.br_poena_10));
		pitanjaPoeni_b1.add(BitmapFactory.decodeResource(getResources(), R.drawable.br_poena_11));
		pitanjaPoeni_b1.add(BitmapFactory.decodeResource(getResources(), R.drawable.br_poena_12));
		pitanjaPoeni_b1.add(BitmapFactory.decodeResource(getResources(), R.drawable.br_poena_13));
		pitanjaPoeni_b1.add(BitmapFactory.decodeResource(getResources(), R.drawable.br_poena_14));
		pitanjaPoeni_b1.add(BitmapFactory.decodeResource(getResources(), R.drawable.br_poena_15));
		pitanjaPoeni_b1.add(BitmapFactory.decodeResource(getResources(), R.drawable.br_poena_16));
		pitanjaPoeni_b1.add(BitmapFactory.decodeResource(getResources(), R.drawable.br_poena_17));
		pitanjaPoeni_b1.add(BitmapFactory.decodeResource(getResources(), R.drawable.br_poena_18));
		pitanjaPoeni_b1.add(BitmapFactory.decodeResource(getResources(), R.drawable.br_poena_19));
		pitanjaPoeni_b1.add(BitmapFactory.decodeResource(getResources(), R.drawable.br_poena_20));
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		// get screen width and height
		screenW = w;
		screenH = h;
		// The card size is a fixed fraction of the width, so a width of 800 gives 100 by 128
		// pixels.
		scaledCardW = screenW / 8;
		scaledCardH = (int) (scaledCardW * 1.28);

	}

	@Override
	protected void onDraw(Canvas canvas) {

		// The zones are rebuilt on every frame from screenW, so they follow size changes; before
		// the first onSizeChanged, screenW is 0 and every zone is empty.
		initPitanja3();
		Rect drawRect = new Rect(0, 0, getWidth(), getHeight());
		Paint bitmapPaint = new Paint();
		bitmapPaint.setFilterBitmap(true);
		if (questionPressed == true) {
			if (questionIndex < 10) {
				canvas.drawBitmap(pitanjaSlike_b3.get(questionIndex), null, drawRect, bitmapPaint);

				// After one tap, the last answer chooses smile or nosmile, centred horizontally at
				// seven eighths of the height; a second or later tap shows the warning image
				// instead.
				if ((odgovorSmileYN == true) && odgNaPitanja[questionIndex] == 1) {
					canvas.drawBitmap(smile, (screenW / 2 - smile.getWidth() / 2), (screenH * 7 / 8 - smile.getHeight() / 2), null);
				}
				if ((odgovorSmileYN == false) && odgNaPitanja[questionIndex] == 1) {
					canvas.drawBitmap(nosmile, (screenW / 2 - nosmile.getWidth() / 2), (screenH * 7 / 8 - nosmile.getHeight() / 2), null);
				}
				if (odgNaPitanja[questionIndex] > 1) {
					canvas.drawBitmap(upozorenje, (screenW / 2 - upozorenje.getWidth() / 2), (screenH * 7 / 8 - upozorenje.getHeight() / 2), null);
				}
			}
			if (questionIndex == 10) {
				// The grade bands do not overlap: 10 gives ocena_5, 8 to 9 ocena_4, 7 ocena_3, 5
				// to 6 ocena_2 and 0 to 4 ocena_1, so a score of 7 passes only the test above 6
				// and below 8.
				if (correctAnswerCount == 10) {
					canvas.drawBitmap(rezOdlican, null, drawRect, bitmapPaint);
				}
				if (correctAnswerCount > 7 && correctAnswerCount < 10) {
					canvas.drawBitmap(rezVrloDobar, null, drawRect, bitmapPaint);
				}
				if (correctAnswerCount > 6 && correctAnswerCount < 8) {
					canvas.drawBitmap(rezDobar, null, drawRect, bitmapPaint);
				}
				if (correctAnswerCount > 4 && correctAnswerCount < 7) {
					canvas.drawBitmap(rezDovoljan, null, drawRect, bitmapPaint);
				}
				if (correctAnswerCount >= 0 && correctAnswerCount < 5) {
					canvas.drawBitmap(rezNedovoljan, null, drawRect, bitmapPaint);
				}
				// correctAnswerCount never exceeds 10, which stays inside the 21 point images.
				// The top edge sits a quarter of the image height below the vertical centre of the
				// screen.
				canvas.drawBitmap(pitanjaPoeni_b1.get(correctAnswerCount), screenW / 2 - pitanjaPoeni_b1.get(correctAnswerCount).getWidth() / 2, screenH / 2 + pitanjaPoeni_b1.get(correctAnswerCount).getHeight() / 4, null);
			}

			// Pressing the next button on the result screen reaches index 11; the quiz then
			// restarts in the same frame by drawing question 0 and clearing the score and all ten
			// tap counts.
			if (questionIndex == 11) {
				questionIndex = 0;
				canvas.drawBitmap(pitanjaSlike_b3.get(questionIndex), null, drawRect, bitmapPaint);
				correctAnswerCount = 0;
				// clear odgNaPitanja array
				loopIndex = 0;
				while (loopIndex < 10) {
					odgNaPitanja[loopIndex] = 0;
					loopIndex++;
				}
				questionPressed = true;
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		int eventaction = event.getAction();
		int X = (int) event.getX();
		int Y = (int) event.getY();

		switch (eventaction) {
			case MotionEvent.ACTION_DOWN:
				// touch on correct zone check
				if (((X > correctZoneLeft[questionIndex]) && (X < correctZoneRight[questionIndex])) && ((Y > (screenH / 2)) && (Y < (screenH / 4 * 3)))) {
					questionPressed = true;
					odgovorSmileYN = true;
					odgNaPitanja[questionIndex] = odgNaPitanja[questionIndex] + 1;
					// Only a correct first tap scores, so a correct tap after a wrong one raises
					// the count to 2 and adds nothing.
					if (odgNaPitanja[questionIndex] == 1) {
						correctAnswerCount++;
					}
				} else {
					// touch on wrong zone check
					if (((((X > wrongZone1Left[questionIndex]) && (X < wrongZone1Right[questionIndex])) || ((X > wrongZone2Left[questionIndex]) && (X < wrongZone2Right[questionIndex]))) && ((Y > (screenH / 2)) && (Y < (screenH / 4 * 3))))) {
						questionPressed = true;
						odgovorSmileYN = false;
						// A wrong tap also raises the count, which stops any later correct tap on
						// this question from scoring.
						odgNaPitanja[questionIndex] = odgNaPitanja[questionIndex] + 1;
					} else {
						// touch in new question button
						if (((X > (screenW / 3 * 2)) && (X < (screenW))) && ((Y > (screenH / 4 * 3)) && (Y < (screenH)))) {
							questionIndex++;
							questionPressed = true;
						}
					}
				}
				break;

			case MotionEvent.ACTION_MOVE:
				movingX = X - (int) (30 * scale);
				movingY = Y - (int) (70 * scale);
				break;
			case MotionEvent.ACTION_UP:
				movingCardIdx = -1;
				break;
		}
		// Every event triggers a redraw, even one that changes nothing, and returning true keeps
		// the following move and up events coming to this view.
		invalidate();
		return true;
	}

	/**
	 * Chooses which third of the width holds each question's answer, while the other two thirds
	 * count as wrong: questions 0 and 3 to 6 use the middle, 1, 8 and 9 the right, and 2 and 7 the
	 * left. A width of 900 gives the thirds 0 to 300, 300 to 600 and 600 to 900.
	 */
	public void initPitanja3() {

		correctZoneLeft[0] = screenW / 3;
		correctZoneRight[0] = screenW / 3 * 2;
		wrongZone1Left[0] = 0;
		wrongZone1Right[0] = screenW / 3;
		wrongZone2Left[0] = screenW / 3 * 2;
		wrongZone2Right[0] = screenW;

		correctZoneLeft[1] = screenW / 3 * 2;
		correctZoneRight[1] = screenW;
		wrongZone1Left[1] = 0;
		wrongZone1Right[1] = screenW / 3;
		wrongZone2Left[1] = screenW / 3;
		wrongZone2Right[1] = screenW / 3 * 2;

		correctZoneLeft[2] = 0;
		correctZoneRight[2] = screenW / 3;
		wrongZone1Left[2] = screenW / 3;
		wrongZone1Right[2] = screenW / 3 * 2;
		wrongZone2Left[2] = screenW / 3 * 2;
		wrongZone2Right[2] = screenW;

		correctZoneLeft[3] = screenW / 3;
		correctZoneRight[3] = screenW / 3 * 2;
		wrongZone1Left[3] = 0;
		wrongZone1Right[3] = screenW / 3;
		wrongZone2Left[3] = screenW / 3 * 2;
		wrongZone2Right[3] = screenW;

		correctZoneLeft[4] = screenW / 3;
		correctZoneRight[4] = screenW / 3 * 2;
		wrongZone1Left[4] = 0;
		wrongZone1Right[4] = screenW / 3;
		wrongZone2Left[4] = screenW / 3 * 2;
		wrongZone2Right[4] = screenW;

		correctZoneLeft[5] = screenW / 3;
		correctZoneRight[5] = screenW / 3 * 2;
		wrongZone1Left[5] = 0;
		wrongZone1Right[5] = screenW / 3;
		wrongZone2Left[5] = screenW / 3 * 2;
		wrongZone2Right[5] = screenW;

		correctZoneLeft[6] = screenW / 3;
		correctZoneRight[6] = screenW / 3 * 2;
		wrongZone1Left[6] = 0;
		wrongZone1Right[6] = screenW / 3;
		wrongZone2Left[6] = screenW / 3 * 2;
		wrongZone2Right[6] = screenW;

		correctZoneLeft[7] = 0;
		correctZoneRight[7] = screenW / 3;
		wrongZone1Left[7] = screenW / 3;
		wrongZone1Right[7] = screenW / 3 * 2;
		wrongZone2Left[7] = screenW / 3 * 2;
		wrongZone2Right[7] = screenW;

		correctZoneLeft[8] = screenW / 3 * 2;
		correctZoneRight[8] = screenW;
		wrongZone1Left[8] = 0;
		wrongZone1Right[8] = screenW / 3;
		wrongZone2Left[8] = screenW / 3;
		wrongZone2Right[8] = screenW / 3 * 2;

		correctZoneLeft[9] = screenW / 3 * 2;
		correctZoneRight[9] = screenW;
		wrongZone1Left[9] = 0;
		wrongZone1Right[9] = screenW / 3;
		wrongZone2Left[9] = screenW / 3;
		wrongZone2Right[9] = screenW / 3 * 2;


	}

}
