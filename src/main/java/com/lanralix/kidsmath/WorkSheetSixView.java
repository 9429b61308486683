/*
 * A ten-question multiple-choice worksheet drawn directly on a full-screen canvas. Each question
 * image is stretched over the whole view. A tap between half and three-quarters of the height is
 * matched against three horizontal thirds to mark the answer right or wrong. Because onDraw calls
 * initPitanja3 before painting, the answer regions follow the width last set by onSizeChanged.
 * onTouchEvent updates the shared counters (questionIndex, answersPerQuestion, correctAnswerCount)
 * and invalidates the view. onDraw then reads those counters to pick the feedback icon, the grade
 * screen after the tenth question, or the restart at the first question.
 */
package com.lanralix.kidsmath;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import tiki.kidsmath.R;

/**
 * Suppresses the lint warning for the Rect and Paint that onDraw allocates on every frame.
 */
@SuppressLint("DrawAllocation")
public class WorkSheetSixView extends View {

	private Context myContext;

	private float scale;

	private int screenW;
	private int screenH;
	// scaled card width/height
	private int scaledCardW;
	private int scaledCardH;

	private Paint whitePaint;

	private boolean myTurn;
	private boolean starButtonPressed;
	private Boolean answerCorrect = false;
	private List<Bitmap> scoreImages = new ArrayList<Bitmap>();
	private List<Bitmap> questionImages = new ArrayList<Bitmap>();
	/**
	 * These hold the left and right x bounds of the correct region and the two wrong regions for
	 * each question. initPitanja3 fills only indices 0–9, so index 10 (the grade screen) keeps all
	 * bounds at 0.
	 */
	private int trueAnswerStartX[] = new int[11];
	private int trueAnswerEndX[] = new int[11];
	private int wrongAnswer1StartX[] = new int[11];
	private int wrongAnswer1EndX[] = new int[11];
	private int wrongAnswer2StartX[] = new int[11];
	private int wrongAnswer2EndX[] = new int[11];
	/**
	 * Counts the taps on each question's answer regions. A value of 1 means the first answer has
	 * been given and scored, and any value above 1 shows the warning icon. Only indices 0–9 are
	 * reset on restart.
	 */
	private int answersPerQuestion[] = new int[20];

	private int myScore = 0;
	private int oppScore = 0;
	private int movingCardIdx = -1;
	private int movingX;
	private int movingY;
	private int validRank = 8;
	private int validSuit = 0;
	private int scoreThisHand = 0;
	int loopIndex = 0;
	int questionIndex = 0;
	int spareIndex = 0;
	/**
	 * Counts the questions whose first tap hit the correct region, from 0 to 10. The grade screen
	 * uses it as an index into scoreImages.
	 */
	int correctAnswerCount = 0;

	private boolean questionPressed = true;

	private Bitmap pocetna;
	private Bitmap smile;
	private Bitmap nosmile;
	private Bitmap upozorenje;
	private Bitmap rezOdlican;
	private Bitmap rezVrloDobar;
	private Bitmap rezDobar;
	private Bitmap rezDovoljan;
	private Bitmap rezNedovoljan;

	private Bitmap nextCardButton;
	private Bitmap cardBack;

	/**
	 * Decodes every bitmap once, up front. The position in questionImages matches questionIndex
	 * 0–9, and the position in scoreImages equals the number of points shown.
	 */
	public WorkSheetSixView(Context context) {
		super(context);

		myContext = context;

		pocetna = BitmapFactory.decodeResource(getResources(),
				R.drawable.r_6_1);
		smile = BitmapFactory.decodeResource(getResources(), R.drawable.smile);
		nosmile = BitmapFactory.decodeResource(getResources(), R.drawable.nosmile);
		upozorenje = BitmapFactory.decodeResource(getResources(), R.drawable.upozorenje);
		rezOdlican = BitmapFactory.decodeResource(getResources(), R.drawable.ocena_5);
		rezVrloDobar = BitmapFactory.decodeResource(getResources(), R.drawable.ocena_4);
		rezDobar = BitmapFactory.decodeResource(getResources(), R.drawable.ocena_3);
		rezDovoljan = BitmapFactory.decodeResource(getResources(), R.drawable.ocena_2);
		rezNedovoljan = BitmapFactory.decodeResource(getResources(), R.drawable.ocena_1);

		questionImages.add(BitmapFactory.decodeResource(getResources(),
				R.drawable.r_6_1));
		questionImages.add(BitmapFactory.decodeResource(getResources(),
				R.drawable.r_6_2));
		questionImages.add(BitmapFactory.decodeResource(getResources(),
				R.drawable.r_6_3));
		questionImages.add(BitmapFactory.decodeResource(getResources(),
				R.drawable.r_6_4));
		questionImages.add(BitmapFactory.decodeResource(getResources(),
				R.drawable.r_6_5));
		questionImages.add(BitmapFactory.decodeResource(getResources(),
				R.drawable.r_6_6));
		questionImages.add(BitmapFactory.decodeResource(getResources(),
				R.drawable.r_6_7));
		questionImages.add(BitmapFactory.decodeResource(getResources(),
				R.drawable.r_6_8));
		questionImages.add(BitmapFactory.decodeResource(getResources(),
				R.drawable.r_6_9));
		questionImages.add(BitmapFactory.decodeResource(getResources(),
				R.drawable.r_6_10));

		scoreImages.add(BitmapFactory.decodeResource(getResources(),
				R.drawable.br_poena_0));
		scoreImages.add(BitmapFactory.decodeResource(getResources(),
				R.drawable.br_poena_1));
		scoreImages.add(BitmapFactory.decodeResource(getResources(),
				R.drawable.br_poena_2));
		scoreImages.add(BitmapFactory.decodeResource(getResources(),
				R.drawable.br_poena_3));
		scoreImages.add(BitmapFactory.decodeResource(getResources(),
				R.drawable.br_poena_4));
		scoreImages.add(BitmapFactory.decodeResource(getResources(),
				R.drawable.br_poena_5));
		scoreImages.add(BitmapFactory.decodeResource(getResources(),
				R.drawable.br_poena_6));
		scoreImages.add(BitmapFactory.decodeResource(getResources(),
				R.drawable.br_poena_7));
		scoreImages.add(BitmapFactory.decodeResource(getResources(),
				R.drawable.br_poena_8));
		scoreImages.add(BitmapFactory.decodeResource(getResources(),
				R.drawable.br_poena_9));
		scoreImages.add(BitmapFactory.decodeResource(getResources(),
				R.drawable.br_poena_10));
		scoreImages.add(BitmapFactory.decodeResource(getResources(),
				R.drawable.br_poena_11));
		scoreImages.add(BitmapFactory.decodeResource(getResources(),
				R.drawable.br_poena_12));
		scoreImages.add(BitmapFactory.decodeResource(getResources(),
				R.drawable.br_poena_13));
		scoreImages.add(BitmapFactory.decodeResource(getResources(),
				R.drawable.br_poena_14));
		scoreImages.add(BitmapFactory.decodeResource(getResources(),
				R.drawable.br_poena_15));
		scoreImages.add(BitmapFactory.decodeResource(getResources(),
				R.drawable.br_poena_16));
		scoreImages.add(BitmapFactory.decodeResource(getResources(),
				R.drawable.br_poena_17));
		scoreImages.add(BitmapFactory.decodeResource(getResources(),
				R.drawable.br_poena_18));
		scoreImages.add(BitmapFactory.decodeResource(getResources(),
				R.drawable.br_poena_19));
		scoreImages.add(BitmapFactory.decodeResource(getResources(),
				R.drawable.br_poena_20));
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		screenW = w;
		screenH = h;

		// The card size is one eighth of the width, with a height 1.28 times that width. For
		// example, a width of 800 gives 100×128.
		scaledCardW = screenW / 8;
		scaledCardH = (int) (scaledCardW * 1.28);
	}

	@Override
	protected void onDraw(Canvas canvas) {

		// The regions are rebuilt on every draw because they depend on screenW. Before the first
		// onSizeChanged, screenW is 0, so every bound is 0 and no answer tap can match.
		initPitanja3();
		Rect dest = new Rect(0, 0, getWidth(), getHeight());
		Paint paint = new Paint();
		paint.setFilterBitmap(true);

		if (questionPressed) {
			if (questionIndex < 10) {
				canvas.drawBitmap(questionImages.get(questionIndex), null,
						dest, paint);
				// The smile or nosmile icon appears only after exactly one tap, so it reflects the
				// first answer. answerCorrect holds the outcome of the latest tap on an answer
				// region.
				if(answerCorrect && answersPerQuestion[questionIndex] == 1)
					canvas.drawBitmap(smile, screenW / 2 - smile.getWidth() / 2, (screenH * 7 / 8 - smile.getHeight() / 2), null);
				if(!answerCorrect && answersPerQuestion[questionIndex] == 1)
					canvas.drawBitmap(nosmile, screenW / 2 - nosmile.getWidth() / 2, (screenH * 7 / 8 - nosmile.getHeight() / 2), null);
				// A second or later tap on the same question replaces the feedback with the
				// warning icon and leaves the score unchanged.
				if(answersPerQuestion[questionIndex] > 1)
					canvas.drawBitmap(upozorenje, screenW / 2 - upozorenje.getWidth() / 2, (screenH * 7 / 8 - upozorenje.getHeight() / 2), null);
				
				}
			// This is the grade screen, reached by pressing next on the tenth question. The score
			// maps to grades as follows: 10 gives ocena_5, 8–9 gives ocena_4, 7 gives ocena_3, 5–6
			// gives ocena_2, and 0–4 gives ocena_1.
			if (questionIndex == 10) {
				if(correctAnswerCount == 10)
					canvas.drawBitmap(rezOdlican, null,	dest, paint);
				if(correctAnswerCount > 7 && correctAnswerCount < 10)
					canvas.drawBitmap(rezVrloDobar, null, dest, paint);
				if(correctAnswerCount > 6 && correctAnswerCount < 8)
					canvas.drawBitmap(rezDobar, null, dest, paint);
				if(correctAnswerCount > 4 && correctAnswerCount < 7)
					canvas.drawBitmap(rezDovoljan, null, dest, paint);
				if(correctAnswerCount >= 0 && correctAnswerCount < 5)
					canvas.drawBitmap(rezNedovoljan, null, dest, paint);
				// The points image is centred horizontally, with its top a quarter of its own
				// height below the vertical middle.
				canvas.drawBitmap(scoreImages.get(correctAnswerCount), screenW / 2 - scoreImages.get(correctAnswerCount).getWidth() / 2, screenH / 2 + scoreImages.get(correctAnswerCount).getHeight() / 4, null);
			}
			// Pressing next on the grade screen makes the index 11. The worksheet then wraps to
			// question 0, clearing the score and all ten tap tallies so a new round starts.
			if (questionIndex == 11) {
				questionIndex = 0;
				canvas.drawBitmap(questionImages.get(questionIndex), null,
						dest, paint);
				correctAnswerCount = 0;
				loopIndex = 0;
				while (loopIndex < 10) {
					answersPerQuestion[loopIndex] = 0;
					loopIndex++;
				}
				questionPressed = true;
			}
		}
		return;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int eventaction = event.getAction();
		int X = (int) event.getX();
		int Y = (int) event.getY();

		switch (eventaction) {

		case MotionEvent.ACTION_DOWN: // touch down so check which answer area
										// was tapped

			if ((X > trueAnswerStartX[questionIndex]
					&& X < trueAnswerEndX[questionIndex] && Y > screenH / 2 && Y < (screenH / 4)*3)) {
				questionPressed = true;
				answerCorrect = true;
				answersPerQuestion[questionIndex]++;
				// Only the first tap on a question can earn a point. For example, a wrong tap
				// followed by a right one leaves the tally at 2, and correctAnswerCount does not
				// change.
				if(answersPerQuestion[questionIndex] == 1) correctAnswerCount++;
			}
			else if((X > wrongAnswer1StartX[questionIndex]
					&& X < wrongAnswer1EndX[questionIndex] || X > wrongAnswer2StartX[questionIndex]
							&& X < wrongAnswer2EndX[questionIndex] ) && Y > screenH / 2 && Y < (screenH / 4)*3) {
				questionPressed = true;
				answerCorrect = false;
				answersPerQuestion[questionIndex]++;
			}
			else if((X > (screenW / 3) * 2 && X < screenW && Y > (screenH / 4)*3 && Y < screenH)) {
					questionIndex++;
					questionPressed = true;
				}

			break;

		case MotionEvent.ACTION_MOVE:
			// While dragging, the stored point is offset from the finger by 30 and 70 units
			// multiplied by scale.
			movingX = X - (int) (30 * scale);
			movingY = Y - (int) (70 * scale);

			break;

		case MotionEvent.ACTION_UP: // touch up
			movingCardIdx = -1;
			break;
		}

		// redraw canvas
		invalidate();
		// Returning true consumes ACTION_DOWN, which lets the view keep receiving the MOVE and UP
		// events of the same gesture.
		return true;
	}
	
	/**
	 * Sets the regions for questions 0–9 by splitting the width into thirds with integer division.
	 * Each question puts the correct answer in one third and the other two thirds as wrong
	 * answers. For example, a width of 800 puts the cuts at 266 and 532, so the right third spans
	 * 532–800.
	 */
	public void initPitanja3(){
		trueAnswerStartX[0] = screenW / 3;
		trueAnswerEndX[0] = (screenW / 3) * 2;
		wrongAnswer1StartX[0] = 0;
		wrongAnswer1EndX[0] = screenW / 3;
		wrongAnswer2StartX[0] = (screenW / 3) * 2;
		wrongAnswer2EndX[0] = screenW;
		
		trueAnswerStartX[1] = (screenW / 3) * 2;
		trueAnswerEndX[1] = screenW;
		wrongAnswer1StartX[1] = 0;
		wrongAnswer1EndX[1] = screenW / 3;
		wrongAnswer2StartX[1] = screenW / 3;
		wrongAnswer2EndX[1] = (screenW / 3) * 2;
		
		trueAnswerStartX[2] = (screenW / 3) * 2;
		trueAnswerEndX[2] = screenW;
		wrongAnswer1StartX[2] = 0;
		wrongAnswer1EndX[2] = screenW / 3;
		wrongAnswer2StartX[2] = screenW / 3;
		wrongAnswer2EndX[2] = (screenW / 3) * 2;
		
		trueAnswerStartX[3] = 0;
		trueAnswerEndX[3] = screenW / 3;
		wrongAnswer1StartX[3] = screenW / 3;
		wrongAnswer1EndX[3] = (screenW / 3) * 2;
		wrongAnswer2StartX[3] = (screenW / 3) * 2;
		wrongAnswer2EndX[3] = screenW;
		
		trueAnswerStartX[4] = (screenW / 3) * 2;
		trueAnswerEndX[4] = screenW;
		wrongAnswer1StartX[4] = 0;
		wrongAnswer1EndX[4] = screenW / 3;
		wrongAnswer2StartX[4] = screenW / 3;
		wrongAnswer2EndX[4] = (screenW / 3) * 2;
		
		trueAnswerStartX[5] = 0;
		trueAnswerEndX[5] = screenW / 3;
		wrongAnswer1StartX[5] = screenW / 3;
		wrongAnswer1EndX[5] = (screenW / 3) * 2;
		wrongAnswer2StartX[5] = (screenW / 3) * 2;
		wrongAnswer2EndX[5] = screenW;
		
		trueAnswerStartX[6] = (screenW / 3) * 2;
		trueAnswerEndX[6] = screenW;
		wrongAnswer1StartX[6] = 0;
		wrongAnswer1EndX[6] = screenW / 3;
		wrongAnswer2StartX[6] = screenW / 3;
		wrongAnswer2EndX[6] = (screenW / 3) * 2;
		
		trueAnswerStartX[7] = screenW / 3;
		trueAnswerEndX[7] = (screenW / 3) * 2;
		wrongAnswer1StartX[7] = 0;
		wrongAnswer1EndX[7] = screenW / 3;
		wrongAnswer2StartX[7] = (screenW / 3) * 2;
		wrongAnswer2EndX[7] = screenW;
		
		trueAnswerStartX[8] = 0;
		trueAnswerEndX[8] = screenW / 3;
		wrongAnswer1StartX[8] = screenW / 3;
		wrongAnswer1EndX[8] = (screenW / 3) * 2;
		wrongAnswer2StartX[8] = (screenW / 3) * 2;
		wrongAnswer2EndX[8] = screenW;
		
		trueAnswerStartX[9] = (screenW / 3) * 2;
		trueAnswerEndX[9] = screenW;
		wrongAnswer1StartX[9] = 0;
		wrongAnswer1EndX[9] = screenW / 3;
		wrongAnswer2StartX[9] = screenW / 3;
		wrongAnswer2EndX[9] = (screenW / 3) * 2;
		
	}

	/**
	 * Shows a prompt with a title, a message, one EditText and OK/Cancel buttons. The input is
	 * declared final so the anonymous OK listener can read it.
	 */
	public void prikaziDialog() {
		AlertDialog.Builder alert = new AlertDialog.Builder(myContext);

		alert.setTitle("Title");
		alert.setMessage("Message");

		// Set an EditText view to get user input
		final EditText input = new EditText(myContext);
		alert.setView(input);

		alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int whichButton) {
				input.getText();
			}
		});

		alert.setNegativeButton("Cancel",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
						// Canceled.
					}
				});

		alert.show();
	}
}
