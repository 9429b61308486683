/*
 * Runs a ten-question picture quiz, one full-screen image per question, where the child taps one
 * of three horizontal thirds in the middle band of the screen to answer. onTouchEvent hit-tests
 * each tap against per-question bounds that initPitanja3 rebuilds from the current width on every
 * onDraw. It updates the shared tap counts and correct-answer total, then calls invalidate so
 * onDraw shows a smile, a no-smile or a warning face. After the tenth question, the next tap in
 * the "next" corner shows a grade and score image, and one more tap resets everything to the first
 * question.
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
public class WorkSheetNineView extends View
{

	private Bitmap cardBack;
	private Bitmap nextCardButton;
	private Bitmap smile;
	private Bitmap upozorenje;
	private Bitmap rezOdlican;
	private Bitmap rezVrloDobar;
	private Bitmap rezDobar;
	private Bitmap rezDovoljan;
	private Bitmap rezNedovoljan;
	private Bitmap pocetna;
	private Bitmap nosmile;
	/**
	 * True when the latest answer tap hit the correct third; onDraw uses it to choose between
	 * smile and nosmile.
	 */
	private Boolean odgovorSmileYN = false;

	/**
	 * Question images in quiz order; questionIndex 0..9 picks one, so the add order below must
	 * match the bounds set for each index in initPitanja3.
	 */
	private List<Bitmap> pitanjaSlike;
	/**
	 * Score images indexed directly by the number of correct answers, so it holds 21 entries for
	 * counts 0 to 20.
	 */
	private List<Bitmap> pitanjaPoeni;

	/**
	 * Horizontal bounds of the correct third per question, filled for indexes 0..9; slot 10 keeps
	 * its default 0 bounds.
	 */
	private int[] trueAreaLeft;
	private int[] trueAreaRight;
	private int[] falseArea1Left;
	private int[] falseArea1Right;
	private int[] falseArea2Left;
	private int[] falseArea2Right;
	/**
	 * Answer taps made on each question; 1 means exactly one answer so far, and above 1 means the
	 * question was answered again.
	 */
	private int[] odgNaPitanja;
	
	private Paint whitePaint;
	

 	private boolean myTurn;
	private float scale;
	private int movingX;
	private int movingY;
	private int myScore, oppScore;
	private int movingCardIdx;
	private boolean starButtonPressed;
	private int screenW; // screen width
	private int screenH; // screen height
	private int scaledCardW; // card width, calculated from screen size
	private int scaledCardH; 
	private int validRank = 8;
	private int validSuit;
	private int scoreThisHand;
	int resetIndex = 0;
	int questionIndex = 0;
	int spareIndex = 0;
	int bTacniOdgvori = 0;
	private boolean questionPressed = true;

	private Context myContext;

	public WorkSheetNineView(Context context)
	{
		super(context);

		
		pitanjaSlike = new ArrayList<Bitmap>();
		pitanjaPoeni = new ArrayList<Bitmap>();
		trueAreaLeft = new int[11];
		trueAreaRight = new int[11];
		falseArea1Left = new int[11];
		falseArea1Right = new int[11];
		falseArea2Left = new int[11];
		falseArea2Right = new int[11];
		odgNaPitanja = new int[20];
		
		myScore = 0;
		oppScore = 0;
		
		movingCardIdx = -1;
		// Setup Bitmaps
		myContext = context;
 		 
		// All images are decoded once here, so onDraw only scales and draws them.
		pocetna = BitmapFactory.decodeResource(getResources(), R.drawable.r_1_1);
		smile = BitmapFactory.decodeResource(getResources(), R.drawable.smile);
		nosmile = BitmapFactory.decodeResource(getResources(), R.drawable.nosmile);
		upozorenje = BitmapFactory.decodeResource(getResources(), R.drawable.upozorenje);
		rezOdlican = BitmapFactory.decodeResource(getResources(), R.drawable.ocena_5);
		rezVrloDobar = BitmapFactory.decodeResource(getResources(), R.drawable.ocena_4);
		rezDobar = BitmapFactory.decodeResource(getResources(), R.drawable.ocena_3);
		rezDovoljan = BitmapFactory.decodeResource(getResources(), R.drawable.ocena_2);
		rezNedovoljan = BitmapFactory.decodeResource(getResources(), R.drawable.ocena_1);
		 
		pitanjaSlike.add(BitmapFactory.decodeResource(getResources(), R.drawable.r_5_1));
		pitanjaSlike.add(BitmapFactory.decodeResource(getResources(), R.drawable.r_5_2));
		pitanjaSlike.add(BitmapFactory.decodeResource(getResources(), R.drawable.r_5_3));
		pitanjaSlike.add(BitmapFactory.decodeResource(getResources(), R.drawable.r_5_4));
		pitanjaSlike.add(BitmapFactory.decodeResource(getResources(), R.drawable.r_5_5));
		pitanjaSlike.add(BitmapFactory.decodeResource(getResources(), R.drawable.r_5_6));
		pitanjaSlike.add(BitmapFactory.decodeResource(getResources(), R.drawable.r_5_7));
		pitanjaSlike.add(BitmapFactory.decodeResource(getResources(), R.drawable.r_5_8));
		pitanjaSlike.add(BitmapFactory.decodeResource(getResources(), R.drawable.r_5_9));
		pitanjaSlike.add(BitmapFactory.decodeResource(getResources(), R.drawable.r_5_10));
		
		pitanjaPoeni.add(BitmapFactory.decodeResource(getResources(), R.drawable.br_poena_0));
		pitanjaPoeni.add(BitmapFactory.decodeResource(getResources(), R.drawable.br_poena_1));
		pitanjaPoeni.add(BitmapFactory.decodeResource(getResources(), R.drawable.br_poena_2));
		pitanjaPoeni.add(BitmapFactory.decodeResource(getResources(), R.drawable.br_poena_3));
		pitanjaPoeni.add(BitmapFactory.decodeResource(getResources(), R.drawable.br_poena_4));
		pitanjaPoeni.add(BitmapFactory.decodeResource(getResources(), R.drawable.br_poena_5));
		pitanjaPoeni.add(BitmapFactory.decodeResource(getResources(), R.drawable.br_poena_6));
		pitanjaPoeni.add(BitmapFactory.decodeResource(getResources(), R.drawable.br_poena_7));
		pitanjaPoeni.add(BitmapFactory.decodeResource(getResources(), R.drawable.br_poena_8));
		pitanjaPoeni.add(BitmapFactory.decodeResource(getResources(), R.drawable.br_poena_9));
		pitanjaPoeni.add(BitmapFactory.decodeResource(getResources(), R.drawable.br_poena_10));
		pitanjaPoeni.add(BitmapFactory.decodeResource(getResources(), R.drawable.br_poena_11));
		pitanjaPoeni.add(BitmapFactory.decodeResource(getResources(), R.drawable.br_poena_12));
		pitanjaPoeni.add(BitmapFactory.decodeResource(getResources(), R.drawable.br_poena_13));
		pitanjaPoeni.add(BitmapFactory.decodeResource(getResources(), R.drawable.br_poena_14));
		pitanjaPoeni.add(BitmapFactory.decodeResource(getResources(), R.drawable.br_poena_15));
		pitanjaPoeni.add(BitmapFactory.decodeResource(getResources(), R.drawable.br_poena_16));
		pitanjaPoeni.add(BitmapFactory.decodeResource(getResources(), R.drawable.br_poena_17));
		pitanjaPoeni.add(BitmapFactory.decodeResource(getResources(), R.drawable.br_poena_18));
		pitanjaPoeni.add(BitmapFactory.decodeResource(getResources(), R.drawable.br_poena_19));
		pitanjaPoeni.add(BitmapFactory.decodeResource(getResources(), R.drawable.br_poena_20));
		
				
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		super.onSizeChanged(w, h, oldw, oldh);
		screenW = w;
		screenH = h;
		// Size derived from the width, for example w = 800 gives 100 by 128.
		scaledCardW = screenW / 8;
		scaledCardH = (int) (scaledCardW * 1.28);
	}
	
	@Override
	protected void onDraw(Canvas canvas)
	{
		// Bounds are recomputed from screenW on every draw; before onSizeChanged runs, screenW is
		// 0 and every bound is 0, so no answer tap can match.
		initPitanja3();
		if (questionPressed == true) {
 			Rect dest = new Rect(0, 0, this.getWidth(), this.getHeight());
			Paint paint = new Paint();
			paint.setFilterBitmap(true);
			if ( questionIndex < 10){
 				canvas.drawBitmap(pitanjaSlike.get(questionIndex), null, dest, paint);
				// The face shows only after the first answer; with a count of 1, the last tap's
				// correctness picks smile or nosmile.
				if (odgovorSmileYN == true) {
					if (odgNaPitanja[questionIndex] == 1)
						canvas.drawBitmap(smile, screenW / 2 - smile.getWidth() / 2, screenH * 7 / 8 - smile.getHeight() / 2, null);
				}
				if (odgovorSmileYN == false) {
					if (odgNaPitanja[questionIndex] == 1)
						canvas.drawBitmap(nosmile, screenW / 2 - nosmile.getWidth() / 2, screenH * 7 / 8 - nosmile.getHeight() / 2, null);
				}
				// Any further tap on an already answered question switches the face to the warning
				// image.
				if (odgNaPitanja[questionIndex] > 1) {
					canvas.drawBitmap(upozorenje, screenW / 2 - upozorenje.getWidth() / 2, screenH * 7 / 8 - upozorenje.getHeight() / 2, null);
				}
			} 
			// Grade bands over the correct count: 10 gives ocena_5, 8–9 ocena_4, 7 ocena_3, 5–6
			// ocena_2, and 0–4 ocena_1. For example, 7 matches only the "> 6 && < 8" test.
			if ( questionIndex == 10 ) { 
 				// koliko je bilo tacnih odgovora
				// ispisi rezultat
				// ispisi broj tacnih odgovora
				if (bTacniOdgvori == 10) { 
					canvas.drawBitmap(rezOdlican, null, dest, paint);
				}
				if (bTacniOdgvori > 7 && bTacniOdgvori < 10) {
					canvas.drawBitmap(rezVrloDobar, null, dest, paint); 
				}
				if (bTacniOdgvori > 6 && bTacniOdgvori < 8) {
					canvas.drawBitmap(rezDobar, null, dest, paint); 
				}
				if (bTacniOdgvori > 4 && bTacniOdgvori < 7) {
					canvas.drawBitmap(rezDovoljan, null, dest, paint);  
				}
				if (bTacniOdgvori >= 0 && bTacniOdgvori < 5) {
					canvas.drawBitmap(rezNedovoljan, null, dest, paint); 
				}
				
				// The score number is centred horizontally and drawn a quarter of its height below
				// the vertical middle.
				canvas.drawBitmap(pitanjaPoeni.get(bTacniOdgvori), screenW / 2 - pitanjaPoeni.get(bTacniOdgvori).getWidth()/2, screenH / 2 + pitanjaPoeni.get(bTacniOdgvori).getHeight()/4, null);
				
			}
			// Reached after the next-corner tap on the results screen; it rewinds to question 0
			// and clears the counts for indexes 0..9 before drawing.
			if ( questionIndex == 11 ) { 
 				questionIndex = 0;
				canvas.drawBitmap(pitanjaSlike.get(questionIndex), null, dest, paint);
				bTacniOdgvori = 0;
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
	
	
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		int eventaction = event.getAction();
		int X = (int) event.getX();
		int Y = (int) event.getY();

		switch (eventaction) {

		case MotionEvent.ACTION_DOWN: // finger touches the screen

			// Answer band is the vertical range (screenH/2, 3·screenH/4) with strict bounds. For
			// example, with screenW = 900 the thirds are 0–300, 300–600 and 600–900, and a tap at
			// exactly X = 300 hits none of them. On the results screen, index 10 has all bounds 0,
			// so only the next corner reacts.
			if (X > trueAreaLeft[questionIndex] && X < trueAreaRight[questionIndex]  && Y > screenH / 2 && Y < screenH / 4 * 3) { 
				questionPressed = true;
				odgovorSmileYN = true;
				odgNaPitanja[questionIndex]++;
				// Credit is given only when the correct tap is the first answer on that question.
				// A wrong tap first raises the count to 1, so a later correct tap makes it 2 and
				// adds nothing.
				if (odgNaPitanja[questionIndex] == 1) bTacniOdgvori = bTacniOdgvori + 1;
 				break;
			} else if (((X > falseArea1Left[questionIndex] && X < falseArea1Right[questionIndex])     
				|| (X > falseArea2Left[questionIndex] && X < falseArea2Right[questionIndex]) )   && Y > screenH / 2 && Y < screenH / 4 * 3) { 
				questionPressed = true;
				odgovorSmileYN = false;
				odgNaPitanja[questionIndex]++;
				
				break;
			}
 
			else if (X > screenW / 3 * 2 && X < screenW && Y > screenH / 4 * 3 && Y < screenH) { 
				questionIndex++;
  				questionPressed = true; 
			}
		 
			break;
		case MotionEvent.ACTION_UP: // finger is no longer on screen
			// Ends any card drag by clearing the index.
			movingCardIdx = -1;
			break;

		case MotionEvent.ACTION_MOVE: // finger moves on screen
			// Offsets the tracked finger position by 30 and 70 times scale.
			movingX = X - (int) (30 * scale);
			movingY = Y - (int) (70 * scale);
			break;

		}
		// Every handled event, including moves, triggers a redraw so onDraw reflects the updated
		// state.
		invalidate();
		return true;
	}
	
	
	
	/**
	 * Sets the correct third and the two wrong thirds for each question. The right third is
	 * correct for questions 0, 1, 3, 7 and 9, and the left third is correct for 2, 4, 5, 6 and 8.
	 * Changing a question image requires updating its entry here.
	 */
	public void initPitanja3(){
		trueAreaLeft[0] = screenW / 3 * 2;
		trueAreaRight[0] = screenW;
		falseArea1Left[0] = 0;
		falseArea1Right[0] = screenW / 3;
		falseArea2Left[0] = screenW / 3;
		falseArea2Right[0] = screenW / 3 * 2;
		
		trueAreaLeft[1] = screenW / 3 * 2;
		trueAreaRight[1] = screenW;
		falseArea1Left[1] = 0;
		falseArea1Right[1] = screenW / 3;
		falseArea2Left[1] = screenW / 3;
		falseArea2Right[1] = screenW / 3 * 2;
		
		trueAreaLeft[2] = 0;
		trueAreaRight[2] = screenW / 3;
		falseArea1Left[2] = screenW / 3;
		falseArea1Right[2] = screenW / 3 * 2;
		falseArea2Left[2] = screenW / 3 * 2;
		falseArea2Right[2] = screenW;
		
 		trueAreaLeft[3] = screenW / 3 * 2;
		trueAreaRight[3] = screenW;
		falseArea1Left[3] = 0;
		falseArea1Right[3] = screenW / 3;
		falseArea2Left[3] = screenW / 3;
		falseArea2Right[3] = screenW / 3 * 2;
 
		trueAreaLeft[4] = 0;
		trueAreaRight[4] = screenW / 3;
		falseArea1Left[4] = screenW / 3;
		falseArea1Right[4] = screenW / 3 * 2;
		falseArea2Left[4] = screenW / 3 * 2;
		falseArea2Right[4] = screenW;
		
		trueAreaLeft[5] = 0;
		trueAreaRight[5] = screenW / 3;
		falseArea1Left[5] = screenW / 3;
		falseArea1Right[5] = screenW / 3 * 2;
		falseArea2Left[5] = screenW / 3 * 2;
		falseArea2Right[5] = screenW;
		
		trueAreaLeft[6] = 0;
		trueAreaRight[6] = screenW / 3;
		falseArea1Left[6] = screenW / 3;
		falseArea1Right[6] = screenW / 3 * 2;
		falseArea2Left[6] = screenW / 3 * 2;
		falseArea2Right[6] = screenW;
		
		trueAreaLeft[7] = screenW / 3 * 2;
		trueAreaRight[7] = screenW;
		falseArea1Left[7] = 0;
		falseArea1Right[7] = screenW / 3;
		falseArea2Left[7] = screenW / 3;
		falseArea2Right[7] = screenW / 3 * 2;
		
		trueAreaLeft[8] = 0;
		trueAreaRight[8] = screenW / 3;
		falseArea1Left[8] = screenW / 3;
		falseArea1Right[8] = screenW / 3 * 2;
		falseArea2Left[8] = screenW / 3 * 2;
		falseArea2Right[8] = screenW;
		
		trueAreaLeft[9] = screenW / 3 * 2;
		trueAreaRight[9] = screenW;
		falseArea1Left[9] = 0;
		falseArea1Right[9] = screenW / 3;
		falseArea2Left[9] = screenW / 3;
		falseArea2Right[9] = screenW / 3 * 2;		
	}
	
	/**
	 * Shows a modal dialog with a text field, an OK button and a Cancel button; neither button
	 * changes any field of this view.
	 */
	public void prikaziDialog(){
		AlertDialog.Builder alert = new AlertDialog.Builder(this.myContext);

		alert.setTitle("Title");
		alert.setMessage("Message");

		//Set an EditText view to get user input
		final EditText input = new EditText(this.myContext);
		alert.setView(input);

		alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() { 
			public void onClick(DialogInterface dialog, int whichButton) {
				input.getText();
			}
		});

		alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
			}
		});

		alert.show();
	}
	
	
 
}
