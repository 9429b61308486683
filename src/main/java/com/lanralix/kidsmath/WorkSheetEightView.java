/*
 * Runs a ten-question multiple-choice quiz drawn as full-screen question images, then shows a
 * grade and a points image. Touches change the state (current question, tap counts per question,
 * correct total, whether the last tap was correct) and call invalidate. onDraw reads that state,
 * rebuilds the answer ranges from the screen width through initPitanja3, and paints either the
 * question with a feedback icon or the result screen. Each question's width is split into thirds,
 * one correct and two wrong, inside a band from half to three quarters of the height, and the
 * bottom-right corner moves on. Index 10 is the result screen and index 11 restarts at question 0.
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

@SuppressLint("DrawAllocation")
public class WorkSheetEightView extends View {

	private boolean myTurn;
	private boolean starButtonPressed;
	private float scale;
	private Boolean odgovorSmileYN=false;
	
	private List<Bitmap> pitanjaPoeni_b1 =
	        new ArrayList<Bitmap>();   
	
	private List<Bitmap> pitanjaSlike_b3 =
	        new ArrayList<Bitmap>();
	
	/**
	 * x-ranges of the answer thirds, indexed by question. Size 11 lets the results screen
	 * (questionIndex == 10) be indexed; those entries stay 0, so no answer matches there.
	 */
	private int[] correctLeftStart = new int[11];
	private int[] correctRightEnd = new int[11];
	private int[] wrongOneLeftStart = new int[11];
	private int[] wrongOneRightEnd = new int[11];
	private int[] wrongTwoLeftStart = new int[11];
	private int[] wrongTwoRightEnd = new int[11];
	
	/**
	 * Counts the answer taps for each question. 1 means the question was answered once, and more
	 * than 1 brings up the warning icon. Only indices 0 to 9 are used and reset.
	 */
	private int[] odgNaPitanja = new int[20];
	
	private int myScore = 0, oppScore = 0, movingCardIdx = -1;
	private int validRank = 8, validSuit = 0, scoreThisHand = 0;
	/**
	 * Set in onSizeChanged and 0 until then, which makes every answer range 0 to 0, so no answer
	 * tap can match.
	 */
	private int screenW;
	private int screenH;
	private int scaledCardW;
	private int scaledCardH;
	private int movingX;
	private int movingY;
	private Bitmap cardBack;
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
	private Paint whitePaint;

	int resetIndex = 0;
	int questionIndex = 0;
	int spareIndex = 0;
	/**
	 * Number of questions whose first answer tap was correct, from 0 to 10. It picks the grade and
	 * the points image on the result screen.
	 */
	int bTacniOdgvori = 0;
	private boolean questionPressed = true;

	// Interne varijable - KRAJ
	// GUI varijable - START

	private Context myContext;

	// GUI varijable - Finish
	public WorkSheetEightView(Context context) {
		super(context);

		myContext = context;


		pocetna = BitmapFactory.decodeResource(getResources(), R.drawable.r_9_1);
		smile = BitmapFactory.decodeResource(getResources(), R.drawable.smile);
		nosmile = BitmapFactory.decodeResource(getResources(), R.drawable.nosmile);
		upozorenje = BitmapFactory.decodeResource(getResources(), R.drawable.upozorenje);
		rezOdlican = BitmapFactory.decodeResource(getResources(), R.drawable.ocena_5);
		rezVrloDobar = BitmapFactory.decodeResource(getResources(), R.drawable.ocena_4);
		rezDobar = BitmapFactory.decodeResource(getResources(), R.drawable.ocena_3);
		rezDovoljan = BitmapFactory.decodeResource(getResources(), R.drawable.ocena_2);
		rezNedovoljan = BitmapFactory.decodeResource(getResources(), R.drawable.ocena_1);
		
		// Order matters: list position equals questionIndex.
		pitanjaSlike_b3.add(BitmapFactory.decodeResource(getResources(),R.drawable.r_9_1));
		pitanjaSlike_b3.add(BitmapFactory.decodeResource(getResources(),R.drawable.r_9_2));
		pitanjaSlike_b3.add(BitmapFactory.decodeResource(getResources(),R.drawable.r_9_3));
		pitanjaSlike_b3.add(BitmapFactory.decodeResource(getResources(),R.drawable.r_9_4));
		pitanjaSlike_b3.add(BitmapFactory.decodeResource(getResources(),R.drawable.r_9_5));
		pitanjaSlike_b3.add(BitmapFactory.decodeResource(getResources(),R.drawable.r_9_6));
		pitanjaSlike_b3.add(BitmapFactory.decodeResource(getResources(),R.drawable.r_9_7));
		pitanjaSlike_b3.add(BitmapFactory.decodeResource(getResources(),R.drawable.r_9_8));
		pitanjaSlike_b3.add(BitmapFactory.decodeResource(getResources(),R.drawable.r_9_9));
		pitanjaSlike_b3.add(BitmapFactory.decodeResource(getResources(),R.drawable.r_9_10));
		
		
		
		// A position in this list equals a number of correct answers, so the result screen draws
		// the image at index bTacniOdgvori, from 0 to 10.
		pitanjaPoeni_b1.add(BitmapFactory.decodeResource(getResources(),R.drawable.br_poena_0));
		pitanjaPoeni_b1.add(BitmapFactory.decodeResource(getResources(),R.drawable.br_poena_1));
		pitanjaPoeni_b1.add(BitmapFactory.decodeResource(getResources(),R.drawable.br_poena_2));
		pitanjaPoeni_b1.add(BitmapFactory.decodeResource(getResources(),R.drawable.br_poena_3));
		pitanjaPoeni_b1.add(BitmapFactory.decodeResource(getResources(),R.drawable.br_poena_4));
		pitanjaPoeni_b1.add(BitmapFactory.decodeResource(getResources(),R.drawable.br_poena_5));
		pitanjaPoeni_b1.add(BitmapFactory.decodeResource(getResources(),R.drawable.br_poena_6));
		pitanjaPoeni_b1.add(BitmapFactory.decodeResource(getResources(),R.drawable.br_poena_7));
		pitanjaPoeni_b1.add(BitmapFactory.decodeResource(getResources(),R.drawable.br_poena_8));
		pitanjaPoeni_b1.add(BitmapFactory.decodeResource(getResources(),R.drawable.br_poena_9));
		pitanjaPoeni_b1.add(BitmapFactory.decodeResource(getResources(),R.drawable.br_poena_10));
		pitanjaPoeni_b1.add(BitmapFactory.decodeResource(getResources(),R.drawable.br_poena_11));
		pitanjaPoeni_b1.add(BitmapFactory.decodeResource(getResources(),R.drawable.br_poena_12));
		pitanjaPoeni_b1.add(BitmapFactory.decodeResource(getResources(),R.drawable.br_poena_13));
		pitanjaPoeni_b1.add(BitmapFactory.decodeResource(getResources(),R.drawable.br_poena_14));
		pitanjaPoeni_b1.add(BitmapFactory.decodeResource(getResources(),R.drawable.br_poena_15));
		pitanjaPoeni_b1.add(BitmapFactory.decodeResource(getResources(),R.drawable.br_poena_16));
		pitanjaPoeni_b1.add(BitmapFactory.decodeResource(getResources(),R.drawable.br_poena_17));
		pitanjaPoeni_b1.add(BitmapFactory.decodeResource(getResources(),R.drawable.br_poena_18));
		pitanjaPoeni_b1.add(BitmapFactory.decodeResource(getResources(),R.drawable.br_poena_19));
		pitanjaPoeni_b1.add(BitmapFactory.decodeResource(getResources(),R.drawable.br_poena_20));
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// The stored size drives the answer thirds and also the band and next-area limits checked
		// in onTouchEvent.
		screenW = w;
		screenH = h;
		scaledCardW = screenW / 8;
		scaledCardH = (int) (scaledCardW * 1.28);
	}

	@Override
	protected void onDraw(Canvas canvas) {

		// The ranges are recomputed on every draw so they follow the current screenW, and a tap
		// sees them only after at least one draw.
		initPitanja3();

		Rect dst = new Rect(0, 0, getWidth(), getHeight());
		Paint paint = new Paint();
		paint.setFilterBitmap(true);

		if (questionPressed) {
			if (questionIndex < 10) {
				canvas.drawBitmap(pitanjaSlike_b3.get(questionIndex), null, dst, paint);
				
				// Feedback appears only after exactly one tap on this question: smile if that tap
				// was correct, otherwise nosmile. It is centred horizontally at seven eighths of
				// the height, so screenH 800 puts its centre at y 700, below the answer band.
				if (odgovorSmileYN && odgNaPitanja[questionIndex] == 1) {
					canvas.drawBitmap(smile, screenW / 2 - smile.getWidth()
							/ 2, screenH * 7 / 8 - smile.getHeight() / 2, null);
				}
				
				if (odgovorSmileYN == false && odgNaPitanja[questionIndex] == 1) {
					canvas.drawBitmap(nosmile, screenW / 2 - nosmile.getWidth()
							/ 2, screenH * 7 / 8 - nosmile.getHeight() / 2, null);
				}
				
				// A second or later tap shows a warning instead, and such a question can no longer
				// add to bTacniOdgvori.
				if (odgNaPitanja[questionIndex]>1) {
					canvas.drawBitmap(upozorenje, screenW / 2 - upozorenje.getWidth()
							/ 2, screenH * 7 / 8 - upozorenje.getHeight() / 2, null);
				}
			}

			if (questionIndex == 10) {
				// Grade bands by correct count: 10 gives ocena_5, 8 to 9 ocena_4, 7 ocena_3, 5 to
				// 6 ocena_2 and 0 to 4 ocena_1. The bands do not overlap, so exactly one grade
				// image is drawn.
				if (bTacniOdgvori == 10) {
					canvas.drawBitmap(rezOdlican, null, dst, paint);
				}

				if (bTacniOdgvori > 7 && bTacniOdgvori < 10) {
					canvas.drawBitmap(rezVrloDobar, null, dst, paint);
				}

				if (bTacniOdgvori > 6 && bTacniOdgvori < 8) {
					canvas.drawBitmap(rezDobar, null, dst, paint);
				}

				if (bTacniOdgvori > 4 && bTacniOdgvori < 7) {
					canvas.drawBitmap(rezDovoljan, null, dst, paint);
				}

				if (bTacniOdgvori >= 0 && bTacniOdgvori < 5) {
					canvas.drawBitmap(rezNedovoljan, null, dst, paint);
				}
				
				// The points image is centred horizontally, with its top a quarter of its own
				// height below the middle of the screen.
				canvas.drawBitmap(pitanjaPoeni_b1.get(bTacniOdgvori), screenW / 2 - pitanjaPoeni_b1.get(bTacniOdgvori).getWidth() / 2, screenH / 2 + pitanjaPoeni_b1.get(bTacniOdgvori).getHeight()/4, null);

			}
			// Reached by tapping the next area on the result screen. The redraw that this tap
			// requests sets questionIndex back to 0 and then clears the score and the first ten
			// tap counts for a new round.
			if (questionIndex == 11) {
				// Restet score and quesstionIndex
				questionIndex = 0;
				canvas.drawBitmap(pitanjaSlike_b3.get(questionIndex), null, dst,
						paint);
				// Reset correct ansewrs
				bTacniOdgvori = 0;

				// Clear odgNaPitanja array
				resetIndex = 0;
				while (resetIndex < 10) {
					odgNaPitanja[resetIndex] = 0;
					resetIndex++;
				}

				questionPressed = true;
				return;
			}

		}

	}

	// handle touch events
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// get the action that was done
		int eventaction = event.getAction();
		// for these actions we get the (x,y) position
		int X = (int) event.getX();
		int Y = (int) event.getY();
		// all sub actions that are performed are followed by invalidate()
		// so onDraw() is called
		switch (eventaction) {
		// An answer tap must fall strictly inside a range and inside the band from screenH/2 to
		// three quarters of screenH. With screenW 720, for example, x 240 lies on a boundary and
		// matches no third.
		case MotionEvent.ACTION_DOWN:
			// CHECK FOR BUTTON PRESSES
			if (X > correctLeftStart[questionIndex] && X < correctRightEnd[questionIndex] && Y > screenH / 2
					&& Y < screenH / 4 * 3) {
				questionPressed = true;
				odgovorSmileYN = true;
				// Update array with answers and questions
				odgNaPitanja[questionIndex] = odgNaPitanja[questionIndex] +1;
				
				// Only the first tap on a question can score. A correct tap after a wrong one
				// finds the count at 2 and is not counted.
				if ((odgNaPitanja[questionIndex]) == 1){
					bTacniOdgvori++;
				}
			} else if ((((X > wrongOneLeftStart[questionIndex]) && (X < wrongOneRightEnd[questionIndex])) || (X > wrongTwoLeftStart[questionIndex]) && (X < wrongTwoRightEnd[questionIndex]))
					&& Y > screenH / 2 && Y < screenH / 4 * 3) {
				questionPressed = true;
				// A wrong tap raises the tap count, which rules out scoring later on this
				// question, but it never changes bTacniOdgvori.
				odgovorSmileYN = false;
				// Update array with answers and questions
				odgNaPitanja[questionIndex] = odgNaPitanja[questionIndex] +1;
				
				
			}else if ((X > screenW / 3 * 2 && X < screenW)
					&& (Y > screenH / 4 * 3 && Y < screenH)) {

				// The next area is the right third of the bottom quarter. Moving on does not
				// require an answer, and after question 9 it leads to the result screen at index
				// 10.
				questionIndex = questionIndex + 1;
				questionPressed = true;
			}

			break;
		case MotionEvent.ACTION_UP:
			movingCardIdx = -1;
			break;
		case MotionEvent.ACTION_MOVE:
			movingX = X - (int) (30 * scale);
			movingY = Y - (int) (70 * scale);
			break;
		}
		invalidate(); // redraw the screen
		return true;
	}

	/**
	 * Fills the ranges for questions 0 to 9 from screenW. The thirds are 0 to W/3, W/3 to W/3*2
	 * and W/3*2 to W, so W 721 gives 0-240, 240-480 and 480-721, and integer division leaves the
	 * remainder to the right third. Each question places its correct answer in one of these
	 * thirds, as set below.
	 */
	public void initPitanja3() {
		correctLeftStart[0] = 0;
		correctRightEnd[0] = screenW / 3;
		wrongOneLeftStart[0] = screenW / 3;
		wrongOneRightEnd[0] = screenW / 3 * 2;
		wrongTwoLeftStart[0] = screenW / 3 * 2;
		wrongTwoRightEnd[0] = screenW;

		correctLeftStart[1] = screenW / 3;
		correctRightEnd[1] = screenW / 3 * 2;
		wrongOneLeftStart[1] = 0;
		wrongOneRightEnd[1] = screenW / 3;
		wrongTwoLeftStart[1] = screenW / 3 * 2;
		wrongTwoRightEnd[1] = screenW;

		correctLeftStart[2] = screenW / 3 * 2;
		correctRightEnd[2] = screenW;
		wrongOneLeftStart[2] = 0;
		wrongOneRightEnd[2] = screenW / 3;
		wrongTwoLeftStart[2] = screenW / 3;
		wrongTwoRightEnd[2] = screenW / 3 * 2;

		correctLeftStart[3] = 0;
		correctRightEnd[3] = screenW / 3;
		wrongOneLeftStart[3] = screenW / 3;
		wrongOneRightEnd[3] = screenW / 3 * 2;
		wrongTwoLeftStart[3] = screenW / 3 * 2;
		wrongTwoRightEnd[3] = screenW;
		
		correctLeftStart[4] = screenW / 3;
		correctRightEnd[4] = screenW / 3 * 2;
		wrongOneLeftStart[4] = 0;
		wrongOneRightEnd[4] = screenW / 3;
		wrongTwoLeftStart[4] = screenW / 3 * 2;
		wrongTwoRightEnd[4] = screenW;
		
		correctLeftStart[5] = screenW / 3;
		correctRightEnd[5] = screenW / 3 * 2;
		wrongOneLeftStart[5] = 0;
		wrongOneRightEnd[5] = screenW / 3;
		wrongTwoLeftStart[5] = screenW / 3 * 2;
		wrongTwoRightEnd[5] = screenW;

		correctLeftStart[6] = screenW / 3;
		correctRightEnd[6] = screenW / 3 * 2;
		wrongOneLeftStart[6] = 0;
		wrongOneRightEnd[6] = screenW / 3;
		wrongTwoLeftStart[6] = screenW / 3 * 2;
		wrongTwoRightEnd[6] = screenW;
		
		correctLeftStart[7] = screenW / 3;
		correctRightEnd[7] = screenW / 3 * 2;
		wrongOneLeftStart[7] = 0;
		wrongOneRightEnd[7] = screenW / 3;
		wrongTwoLeftStart[7] = screenW / 3 * 2;
		wrongTwoRightEnd[7] = screenW;
		
		
		correctLeftStart[8] = screenW / 3 * 2;
		correctRightEnd[8] = screenW;
		wrongOneLeftStart[8] = 0;
		wrongOneRightEnd[8] = screenW / 3;
		wrongTwoLeftStart[8] = screenW / 3;
		wrongTwoRightEnd[8] = screenW / 3 * 2;

		correctLeftStart[9] = 0;
		correctRightEnd[9] = screenW / 3;
		wrongOneLeftStart[9] = screenW / 3;
		wrongOneRightEnd[9] = screenW / 3 * 2;
		wrongTwoLeftStart[9] = screenW / 3 * 2;
		wrongTwoRightEnd[9] = screenW;

	}

	public void prikaziDialog() {
		AlertDialog.Builder alert = new AlertDialog.Builder(myContext);

		alert.setTitle("Title");
		alert.setMessage("Message");

		// Set an EditText view to get user input
		final EditText input = new EditText(myContext);
		alert.setView(input);

		alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				input.getText();
			}
		});

		alert.setNegativeButton("Cancel",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						// Canceled.
					}
				});

		alert.show();

	}
}
