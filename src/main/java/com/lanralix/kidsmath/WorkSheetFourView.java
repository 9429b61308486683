/*
 * Runs a ten-question picture quiz: each question image offers three answers side by side, the
 * child taps one, then taps a next zone to move on. onSizeChanged stores the view size, and onDraw
 * rebuilds the answer ranges from it through initPitanja3 before drawing. onTouchEvent reads those
 * ranges to record taps and calls invalidate so that onDraw shows the result. The shared state is
 * questionIndex, the tap counts in odgNaPitanja and the score bTacniOdgvori. Index 0 to 9 shows a
 * question, 10 shows the grade and points, and 11 makes onDraw reset everything and show question
 * one again.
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

@SuppressLint("DrawAllocation")
public class WorkSheetFourView extends View {
	
	private Paint whitePaint;
	/**
	 * Whether the most recent answer tap hit the correct answer; onDraw uses it to choose between
	 * smile and nosmile.
	 */
	private Boolean odgovorSmileYN = false;
	/**
	 * Points images indexed by score, so entry n shows n points; there are 21 entries for 0 to 20,
	 * while the score here reaches at most 10.
	 */
	private List<Bitmap> pitanjaPoeni_b1 = new ArrayList<Bitmap>();
	/**
	 * Question images, entry i for questionIndex i.
	 */
	private List<Bitmap> pitanjaSlike_b3 = new ArrayList<Bitmap>();
	/**
	 * Horizontal tap ranges per question, filled by initPitanja3 for indexes 0 to 9; index 10
	 * stays 0 to 0, so no answer can match while the result screen shows.
	 */
	private int[] trueAnswerStartX = new int[11];
	private int[] trueAnswerEndX = new int[11];
	private int[] wrongAnswer1StartX = new int[11];
	private int[] wrongAnswer1EndX = new int[11];
	private int[] wrongAnswer2StartX = new int[11];
	private int[] wrongAnswer2EndX = new int[11];
	/**
	 * Answer taps per question: 1 means one answer so far, and above 1 means the child tapped
	 * again.
	 */
	private int[] odgNaPitanja = new int[20];
	private int myScore = 0;
	private int oppScore = 0;
	@SuppressWarnings("unused")
	private Bitmap cardBack;
	private int movingCardIdx = -1, movingX, movingY, validRank = 8, validSuit = 0, scoreThisHand = 0;
	private float scale;
	private boolean starButtonPressed;
	private boolean myTurn;
	private int screenW, screenH, scaledCardW, scaledCardH;
	@SuppressWarnings("unused")
	private Bitmap nextCardButton;
	int resetIndex = 0,questionIndex = 0,spareIndex = 0;
	/**
	 * Count of questions whose first answer tap was correct, 0 to 10; it selects the grade and
	 * points images.
	 */
	int bTacniOdgvori = 0;
	private boolean questionPressed = true;
	private Context myContext;
	private Bitmap pocetna;
	private Bitmap smile;
	private Bitmap nosmile;
	private Bitmap upozorenje;
	private Bitmap rezOdlican;
	private Bitmap rezVrloDobar;
	private Bitmap rezDobar;
	private Bitmap rezDovoljan;
	private Bitmap rezNedovoljan;
	
	public WorkSheetFourView(Context context) {
		// Constructor, in which I load bitmaps, initialize arrays, etc.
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
		
		pitanjaSlike_b3.add(BitmapFactory.decodeResource(getResources(),R.drawable.r_4_1));
		pitanjaSlike_b3.add(BitmapFactory.decodeResource(getResources(),R.drawable.r_4_2));
		pitanjaSlike_b3.add(BitmapFactory.decodeResource(getResources(),R.drawable.r_4_3));
		pitanjaSlike_b3.add(BitmapFactory.decodeResource(getResources(),R.drawable.r_4_4));
		pitanjaSlike_b3.add(BitmapFactory.decodeResource(getResources(),R.drawable.r_4_5));
		pitanjaSlike_b3.add(BitmapFactory.decodeResource(getResources(),R.drawable.r_4_6));
		pitanjaSlike_b3.add(BitmapFactory.decodeResource(getResources(),R.drawable.r_4_7));
		pitanjaSlike_b3.add(BitmapFactory.decodeResource(getResources(),R.drawable.r_4_8));
		pitanjaSlike_b3.add(BitmapFactory.decodeResource(getResources(),R.drawable.r_4_9));
		pitanjaSlike_b3.add(BitmapFactory.decodeResource(getResources(),R.drawable.r_4_10));
		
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
		// Called back when the view is first created or its size changes.
		super.onSizeChanged(w, h, oldw, oldh);
		screenW = w;
		screenH = h;
		scaledCardW = screenW / 8;
		scaledCardH = (int) (scaledCardW * 1.28);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		// The main rendering method that is called to draw the content of the view.
		initPitanja3();
		// The answer ranges were just rebuilt from screenW, so they follow any size change. The
		// destination covers the whole view, so each image is stretched to the view size, and
		// filtering smooths that scaling.
		Rect dest = new Rect(0, 0, getWidth(), getHeight());
		Paint paint = new Paint();
		paint.setFilterBitmap(true);
		if(questionPressed == true)
		{
			// Only indexes 0 to 9 have a question image; 10 and 11 are handled below.
			if(questionIndex < 10){
		canvas.drawBitmap(pitanjaSlike_b3.get(questionIndex), null, dest, paint);
		
		// The icon reflects the first tap only. Count 1 shows smile or nosmile according to that
		// tap, and any later tap raises the count above 1, so the warning replaces it. The icon is
		// centred horizontally and at seven eighths of the height, e.g. 700 on an 800 pixel high
		// view.
		if(odgovorSmileYN ==true && odgNaPitanja[questionIndex] == 1)
		canvas.drawBitmap(smile, screenW/2 - smile.getWidth()/2, screenH*7/8 - smile.getHeight()/2,null);
		if(odgovorSmileYN ==false && odgNaPitanja[questionIndex] == 1)
		canvas.drawBitmap(nosmile, screenW/2 - nosmile.getWidth()/2, screenH*7/8 - nosmile.getHeight()/2,null);
		if(odgNaPitanja[questionIndex] > 1)
		canvas.drawBitmap(upozorenje, screenW/2 - upozorenje.getWidth()/2, screenH*7/8 - upozorenje.getHeight()/2,null);
			}
			
		if(questionIndex == 10)
		{
			// Grade bands on ten questions: 10 gives ocena_5, 8 or 9 gives ocena_4, 7 gives
			// ocena_3, 5 or 6 gives ocena_2, and 0 to 4 gives ocena_1. The bands don't overlap, so
			// exactly one grade image is drawn.
			if(bTacniOdgvori == 10)
		canvas.drawBitmap(rezOdlican, null, dest, paint);
			if(bTacniOdgvori > 7 && bTacniOdgvori < 10)
		canvas.drawBitmap(rezVrloDobar, null, dest, paint);
			if(bTacniOdgvori > 6 && bTacniOdgvori < 8)
		canvas.drawBitmap(rezDobar, null, dest, paint);
			if(bTacniOdgvori > 4 && bTacniOdgvori < 7)
		canvas.drawBitmap(rezDovoljan, null, dest, paint);
			if(bTacniOdgvori >= 0 && bTacniOdgvori < 5)
		canvas.drawBitmap(rezNedovoljan, null, dest, paint);
		// The points image for the score is drawn over the grade, centred horizontally, with its
		// top a quarter of its own height below the middle of the view.
		canvas.drawBitmap(pitanjaPoeni_b1.get(bTacniOdgvori), screenW/2 - pitanjaPoeni_b1.get(bTacniOdgvori).getWidth()/2, screenH/2 + pitanjaPoeni_b1.get(bTacniOdgvori).getHeight()/4, null);
		}
		
		// Reached by tapping next on the result screen; the reset is done here in onDraw, so the
		// state returns to question one on the draw that follows that tap.
		if(questionIndex == 11)
		{
			questionIndex = 0;
			canvas.drawBitmap(pitanjaSlike_b3.get(questionIndex), null, dest, paint);
			// Only the first ten tap counts are cleared, which covers every question.
			bTacniOdgvori = 0;
			
			resetIndex = 0;
			while(resetIndex < 10)
			{
				odgNaPitanja[resetIndex] = 0;
				resetIndex++;
			}
			questionPressed = true;
			return;
		}
		
		}
	
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Called when there is a touch event.
		int eventaction = event.getAction();
		int X = (int)event.getX();
		int Y = (int)event.getY();
				
		switch (eventaction){
		case MotionEvent.ACTION_DOWN:
			
			// Answer taps count only in the band from half to three quarters of the height and
			// strictly inside a range, so a tap exactly on a third boundary hits nothing. Example:
			// width 900 gives thirds 0-300, 300-600 and 600-900, and for question 1 the correct
			// answer is the right third.
			if(X>trueAnswerStartX[questionIndex] && X< trueAnswerEndX[questionIndex]
					&& Y >screenH/2 && Y <screenH/4*3)
			{
				questionPressed = true;
				odgovorSmileYN = true;
				odgNaPitanja[questionIndex]++;
					// Only a correct first tap scores. A wrong first tap already counted 1, so a
					// later correct tap makes 2 and no longer adds.
					if(odgNaPitanja[questionIndex] ==1)
				{
					bTacniOdgvori++;
				}
				break;
			}
			
				
			// Either wrong range counts. The tap is recorded but never scores, and it makes any
			// later correct tap on the same question reach count 2, so that tap cannot score
			// either.
			if((X>wrongAnswer1StartX[questionIndex] && X < wrongAnswer1EndX[questionIndex]
					||X>wrongAnswer2StartX[questionIndex] && X < wrongAnswer2EndX[questionIndex])
					&& Y >screenH/2 && Y <screenH/4*3)
			{
				questionPressed = true;
				odgovorSmileYN = false;
				odgNaPitanja[questionIndex]++;
				break;
			}
			
			// The next zone is the right third of the bottom quarter, below the answer band, so it
			// never overlaps an answer; moving on does not require an answer first.
			if(X > screenW/3*2 && X < screenW && Y > screenH/4*3 && Y < screenH)
			{
				
					questionIndex++;
					questionPressed = true;
				break;
			}
			
			break;
			
		case MotionEvent.ACTION_UP:
			movingCardIdx = -1;
			break;
			
		case MotionEvent.ACTION_MOVE:
			movingX = X - (int)(30*scale);
			movingY = Y - (int)(70*scale);
			break;		
		}	
		// Every event, even one that hits no zone, triggers a redraw.
		invalidate();
		return true;
	}
	
	
	/**
	 * Sets one correct and two wrong ranges for questions 0 to 9, each one third of the current
	 * width. The correct answer is the right third for questions 1, 2, 4, 5 and 7, the left third
	 * for 3 and 6, and the middle third for 8 to 10. With integer division, width 1000 splits at
	 * 333 and 666, and the last third runs to 1000.
	 */
	public void initPitanja3()
	{
		//Pitanje 1
		trueAnswerStartX[0] = screenW/3*2;
		trueAnswerEndX[0] = screenW;
		wrongAnswer1StartX[0] = 0;
		wrongAnswer1EndX[0] = screenW/3;
		wrongAnswer2StartX[0] = screenW/3;
		wrongAnswer2EndX[0] = screenW/3*2;
		
		//Pitanje 2
		trueAnswerStartX[1] = screenW/3*2;
		trueAnswerEndX[1] = screenW;
		wrongAnswer1StartX[1] = 0;
		wrongAnswer1EndX[1] = screenW/3;
		wrongAnswer2StartX[1] = screenW/3;
		wrongAnswer2EndX[1] = screenW/3*2;
		
		//Pitanje 3
		trueAnswerStartX[2] = 0;
		trueAnswerEndX[2] = screenW/3;
		wrongAnswer1StartX[2] = screenW/3;
		wrongAnswer1EndX[2] = screenW/3*2;
		wrongAnswer2StartX[2] = screenW/3*2;
		wrongAnswer2EndX[2] = screenW;
		
		//Pitanje 4
		trueAnswerStartX[3] = screenW/3*2;
		trueAnswerEndX[3] = screenW;
		wrongAnswer1StartX[3] = 0;
		wrongAnswer1EndX[3] = screenW/3;
		wrongAnswer2StartX[3] = screenW/3;
		wrongAnswer2EndX[3] = screenW/3*2;
		
		//Pitanje 5
		trueAnswerStartX[4] = screenW/3*2;
		trueAnswerEndX[4] = screenW;
		wrongAnswer1StartX[4] = 0;
		wrongAnswer1EndX[4] = screenW/3;
		wrongAnswer2StartX[4] = screenW/3;
		wrongAnswer2EndX[4] = screenW/3*2;
		
		//Pitanje 6
		trueAnswerStartX[5] = 0;
		trueAnswerEndX[5] = screenW/3;
		wrongAnswer1StartX[5] = screenW/3;
		wrongAnswer1EndX[5] = screenW/3*2;
		wrongAnswer2StartX[5] = screenW/3*2;
		wrongAnswer2EndX[5] = screenW;
		
		//Pitanje 7
		trueAnswerStartX[6] = screenW/3*2;
		trueAnswerEndX[6] = screenW;
		wrongAnswer1StartX[6] = 0;
		wrongAnswer1EndX[6] = screenW/3;
		wrongAnswer2StartX[6] = screenW/3;
		wrongAnswer2EndX[6] = screenW/3*2;
		
		//Pitanje 8
		trueAnswerStartX[7] = screenW/3;
		trueAnswerEndX[7] = screenW/3 *2;
		wrongAnswer1StartX[7] = 0;
		wrongAnswer1EndX[7] = screenW/3;
		wrongAnswer2StartX[7] = screenW/3*2;
		wrongAnswer2EndX[7] = screenW;
		
		//Pitanje 9
		trueAnswerStartX[8] = screenW/3;
		trueAnswerEndX[8] = screenW/3 *2;
		wrongAnswer1StartX[8] = 0;
		wrongAnswer1EndX[8] = screenW/3;
		wrongAnswer2StartX[8] = screenW/3*2;
		wrongAnswer2EndX[8] = screenW;
		
		//Pitanje 10
		trueAnswerStartX[9] = screenW/3;
		trueAnswerEndX[9] = screenW/3 *2;
		wrongAnswer1StartX[9] = 0;
		wrongAnswer1EndX[9] = screenW/3;
		wrongAnswer2StartX[9] = screenW/3*2;
		wrongAnswer2EndX[9] = screenW;
		
	}
}
