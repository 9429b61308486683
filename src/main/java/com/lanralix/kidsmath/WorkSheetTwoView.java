/*
 * A custom view runs a ten-question multiple-choice worksheet. Each question is a full-screen
 * image, and the child answers by tapping one of three horizontal thirds in the band between half
 * and three quarters of the screen height. onTouchEvent records taps per question, counts
 * questions whose first tap was correct, and calls invalidate. onDraw then shows the current
 * question with feedback, shows a graded result screen after the tenth question, and resets all
 * state on the next advance. initPitanja3 rebuilds the answer zones from screenW on every draw, so
 * the zones follow the width set in onSizeChanged.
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
 * Lint's allocation warning is silenced because onDraw creates a new Rect and Paint on every
 * frame.
 */
@SuppressLint("DrawAllocation")
public class WorkSheetTwoView extends View
{
	private Paint whitePaint;
	private float scale;
	private int screenW, screenH;
	private Bitmap nextCardButton;
	private boolean starButtonPressed;
	private boolean myTurn;
	private Bitmap cardBack;

	/**
	 * Set by the most recent answer tap: true when it hit the correct third. onDraw uses it to
	 * pick the smile or nosmile image.
	 */
	private Boolean odgovorSmileYN=false;
	
	/**
	 * Score images in order 0 to 20, so the number of correct answers can be used directly as the
	 * list index.
	 */
	private List<Bitmap>	pitanjaPoeni_b1=new ArrayList<Bitmap>();
	private List<Bitmap>	pitanjaSlike_b3=new ArrayList<Bitmap>();
	
	/**
	 * Zone bounds per question, filled only for indices 0 to 9. Index 10 stays at zero, so on the
	 * result screen no X satisfies X>0 && X<0 and only the next button responds.
	 */
	private int[] trueAreaStart=new int[11];
	private int[] trueAreaEnd=new int[11];
	private int[] falseArea1Start=new int[11];
	private int[] falseArea1End=new int[11];
	private int[] falseArea2Start=new int[11];
	private int[] falseArea2End=new int[11];
	/**
	 * Number of answer taps on each question. Only indices 0 to 9 are used, and the reset clears
	 * only those.
	 */
	private int[] odgNaPitanja=new int[20];

	
	private int myScore=0;
	private int oppScore=0;
	private int movingCardIdx=-1;
	private int 
	validRank=8,
	validSuit=0,
	scoreThisHand=0;
	
	int clearIndex=0;

	private int movingX, movingY;

	private int scaledCardW, scaledCardH;
	
	/**
	 * Values 0 to 9 select a question, 10 shows the result screen, and 11 makes the next draw
	 * reset the worksheet.
	 */
	int questionIndex=0;
	int spareIndex=0;
	/**
	 * Counts only questions whose very first tap hit the correct zone, so it ranges from 0 to 10.
	 */
	int bTacniOdgvori=0;
	private boolean questionPressed=true;	
	
	private Context	myContext;
	
	private Bitmap pocetna;
	
	private Bitmap smile;
	private Bitmap nosmile;
	private Bitmap upozorenje;
	
	private Bitmap rezOdlican;
	private Bitmap rezVrloDobar;
	private Bitmap rezDobar;
	private Bitmap rezDovoljan;
	private Bitmap rezNedovoljan;
	
	
	public WorkSheetTwoView(Context context) {
		super(context);

		myContext=context;
		
		pocetna=BitmapFactory.decodeResource(getResources(), R.drawable.r_1_1);
		
		smile=BitmapFactory.decodeResource(getResources(), R.drawable.smile);
		 nosmile=BitmapFactory.decodeResource(getResources(), R.drawable.nosmile);
		 upozorenje=BitmapFactory.decodeResource(getResources(), R.drawable.upozorenje);
		
		 
		 rezOdlican=BitmapFactory.decodeResource(getResources(), R.drawable.ocena_5);
		 rezVrloDobar=BitmapFactory.decodeResource(getResources(), R.drawable.ocena_4);
		 rezDobar=BitmapFactory.decodeResource(getResources(), R.drawable.ocena_3);
		 rezDovoljan=BitmapFactory.decodeResource(getResources(), R.drawable.ocena_2);
		 rezNedovoljan=BitmapFactory.decodeResource(getResources(), R.drawable.ocena_1);
		 
		 
		pitanjaSlike_b3.add(BitmapFactory.decodeResource(getResources(), R.drawable.r_2_1));
		pitanjaSlike_b3.add(BitmapFactory.decodeResource(getResources(), R.drawable.r_2_2));
		pitanjaSlike_b3.add(BitmapFactory.decodeResource(getResources(), R.drawable.r_2_3));
		pitanjaSlike_b3.add(BitmapFactory.decodeResource(getResources(), R.drawable.r_2_4));
		pitanjaSlike_b3.add(BitmapFactory.decodeResource(getResources(), R.drawable.r_2_5));
		pitanjaSlike_b3.add(BitmapFactory.decodeResource(getResources(), R.drawable.r_2_6));
		pitanjaSlike_b3.add(BitmapFactory.decodeResource(getResources(), R.drawable.r_2_7));
		pitanjaSlike_b3.add(BitmapFactory.decodeResource(getResources(), R.drawable.r_2_8));
		pitanjaSlike_b3.add(BitmapFactory.decodeResource(getResources(), R.drawable.r_2_9));
		pitanjaSlike_b3.add(BitmapFactory.decodeResource(getResources(), R.drawable.r_2_10));
		
		// score images, indexed by the number of correct answers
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

	
		this.screenW=w;
		this.screenH=h;


		//initialize button and card dimensions
		scaledCardW = screenW / 8;
		// Height is 1.28 times the width: for a 800 px wide view, cards are 100 by 128.
		scaledCardH = (int) (scaledCardW * 1.28);
	
	}

	
	@Override	
	protected void onDraw(Canvas canvas) {
		

		// Run on every frame so the zones always match the current screenW.
		initPitanja3();
		
		Rect dest = new Rect(0, 0, getWidth(), getHeight());
		Paint paint = new Paint();
		paint.setFilterBitmap(true);
		 
		if(questionPressed){		
			if(questionIndex<10){
				canvas.drawBitmap(pitanjaSlike_b3.get(questionIndex), null, dest, paint);
				// Feedback depends on the tap count: with exactly one tap, it shows a smile if
				// that tap was correct and a nosmile if not.
				if(odgovorSmileYN && odgNaPitanja[questionIndex]==1)
				{
					canvas.drawBitmap(smile, screenW/2-smile.getWidth()/2, screenH*7/8-smile.getHeight()/2, null);
				}
				if(!odgovorSmileYN && odgNaPitanja[questionIndex]==1){
					canvas.drawBitmap(nosmile, screenW/2-nosmile.getWidth()/2, screenH*7/8-nosmile.getHeight()/2, null);
				}
				// From the second tap on, the warning image replaces the smile feedback, whether
				// or not the extra tap was correct.
				if(odgNaPitanja[questionIndex]>1){
					canvas.drawBitmap(upozorenje, screenW/2-upozorenje.getWidth()/2, screenH*7/8-upozorenje.getHeight()/2, null);
				}
				
			}
			
			// result screen after the last question
			if(questionIndex==10){
				// Each count from 0 to 10 falls into exactly one branch: 10, 8 to 9, 7, 5 to 6, or
				// 0 to 4.
				if(bTacniOdgvori==10){
					canvas.drawBitmap(rezOdlican, null, dest, paint);
					
				}
				if(bTacniOdgvori>7 && bTacniOdgvori<10){
					canvas.drawBitmap(rezVrloDobar, null, dest, paint);
				}
				if(bTacniOdgvori>6 && bTacniOdgvori<8){
					canvas.drawBitmap(rezDobar, null, dest, paint);
				}
				if(bTacniOdgvori>4 && bTacniOdgvori<7){
					canvas.drawBitmap(rezDovoljan, null, dest, paint);
				}
				if(bTacniOdgvori>-1 && bTacniOdgvori<5){
					canvas.drawBitmap(rezNedovoljan, null, dest, paint);
				}
				
				// The score image is centred horizontally, and its top edge sits below mid-height
				// by a quarter of its own height.
				canvas.drawBitmap(pitanjaPoeni_b1.get(bTacniOdgvori), screenW/2-pitanjaPoeni_b1.get(bTacniOdgvori).getWidth()/2, screenH/2+pitanjaPoeni_b1.get(bTacniOdgvori).getHeight()/4, null);
			}
			// restart the worksheet
			if(questionIndex==11){
				// Reached on the first draw after the child taps next on the result screen. The
				// reset happens before the first question is drawn again.
				questionIndex=0;
				canvas.drawBitmap(pitanjaSlike_b3.get(questionIndex), null, dest, paint);
				bTacniOdgvori=0;
				for(clearIndex=0; clearIndex<10; clearIndex++){
					odgNaPitanja[clearIndex]=0;
				}
			
				questionPressed=true;	
				return;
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
			
			
			// The bounds are strict, so a tap exactly on a boundary pixel hits no zone. With
			// screenH 1000, the vertical band is Y from 501 to 749.
			if(X>trueAreaStart[questionIndex] && X<trueAreaEnd[questionIndex] && Y>screenH/2 && Y<screenH/4*3){
				questionPressed=true;	
				odgovorSmileYN=true;
				// Every tap on an answer zone counts toward the question's tap total. A correct
				// tap adds to the score only when it is the first tap on that question.
				odgNaPitanja[questionIndex]=odgNaPitanja[questionIndex]+1;
				if(odgNaPitanja[questionIndex]==1)
					bTacniOdgvori++;
				
			}else if(((X>falseArea1Start[questionIndex]&& X<falseArea1End[questionIndex])||(X>falseArea2Start[questionIndex]&& X<falseArea2End[questionIndex])) && Y>screenH/2 && Y<screenH/4*3){
				questionPressed=true;	
				odgovorSmileYN=false;
				odgNaPitanja[questionIndex]=odgNaPitanja[questionIndex]+1;
			}else if(X>screenW/3*2 && X<screenW && Y>screenH/4*3 && Y<screenH){
				questionIndex++;
				questionPressed=true;	
			}
			
			
			
			break;
		case MotionEvent.ACTION_UP:
			movingCardIdx = -1;
			break;
		case MotionEvent.ACTION_MOVE:
			// While dragging, the touch point is stored shifted up and left by 30 and 70, both
			// multiplied by scale.
			movingX = X - (int) (30.0F * scale);
			movingY = Y - (int) (70.0F * scale);
			break;
		}
 
		// The view is redrawn after every touch event, so feedback and question changes appear
		// straight away.
		invalidate();
		return true;
	}
	
	// per question: the horizonal third holding the correct answer and the two thirds holding wrong ones
	public void initPitanja3(){
		// Each question's answer row is three thirds of screenW, for example 0-300, 300-600 and
		// 600-900 when screenW is 900. The correct answer is in the left third for questions 0 and
		// 5 to 8, in the middle for 1, 4 and 9, and in the right third for 2 and 3.
		trueAreaStart[0]=0;
		 trueAreaEnd[0]=screenW/3;
		 falseArea1Start[0]=screenW/3;
		 falseArea1End[0]=screenW/3*2;
		 falseArea2Start[0]=screenW/3*2;
		falseArea2End[0]=screenW;
		
		trueAreaStart[1]=screenW/3;
		 trueAreaEnd[1]=screenW/3*2;
		 falseArea1Start[1]=0;
		 falseArea1End[1]=screenW/3;
		 falseArea2Start[1]=screenW/3*2;
		falseArea2End[1]=screenW;
		
		trueAreaStart[2]=screenW/3*2;
		 trueAreaEnd[2]=screenW;
		 falseArea1Start[2]=0;
		 falseArea1End[2]=screenW/3;
		 falseArea2Start[2]=screenW/3;
		falseArea2End[2]=screenW/3*2;
		
		trueAreaStart[3]=screenW/3*2;
		 trueAreaEnd[3]=screenW;
		 falseArea1Start[3]=0;
		 falseArea1End[3]=screenW/3;
		 falseArea2Start[3]=screenW/3;
		falseArea2End[3]=screenW/3*2;
		
		trueAreaStart[4]=screenW/3;
		 trueAreaEnd[4]=screenW/3*2;
		 falseArea1Start[4]=0;
		 falseArea1End[4]=screenW/3;
		 falseArea2Start[4]=screenW/3*2;
		falseArea2End[4]=screenW;
		
		
		
		trueAreaStart[5]=0;
		 trueAreaEnd[5]=screenW/3;
		 falseArea1Start[5]=screenW/3;
		 falseArea1End[5]=screenW/3*2;
		 falseArea2Start[5]=screenW/3*2;
		falseArea2End[5]=screenW;
		
		trueAreaStart[6]=0;
		 trueAreaEnd[6]=screenW/3;
		 falseArea1Start[6]=screenW/3;
		 falseArea1End[6]=screenW/3*2;
		 falseArea2Start[6]=screenW/3*2;
		falseArea2End[6]=screenW;
		
		
		trueAreaStart[7]=0;
		 trueAreaEnd[7]=screenW/3;
		 falseArea1Start[7]=screenW/3;
		 falseArea1End[7]=screenW/3*2;
		 falseArea2Start[7]=screenW/3*2;
		falseArea2End[7]=screenW;
		
		
		trueAreaStart[8]=0;
		 trueAreaEnd[8]=screenW/3;
		 falseArea1Start[8]=screenW/3;
		 falseArea1End[8]=screenW/3*2;
		 falseArea2Start[8]=screenW/3*2;
		falseArea2End[8]=screenW;
		
	
		 trueAreaStart[9]=screenW/3;
		 trueAreaEnd[9]=screenW/3*2;
		 falseArea1Start[9]=0;
		 falseArea1End[9]=screenW/3;
		 falseArea2Start[9]=screenW/3*2;
		falseArea2End[9]=screenW;
	}

}
