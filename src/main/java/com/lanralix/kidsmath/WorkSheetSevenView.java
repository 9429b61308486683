/*
 * Runs a ten-question picture quiz as a full-screen custom view. Each question image fills the
 * screen, and a tap in one of three horizontal thirds of the band between half and three quarters
 * of the height answers it. onTouchEvent updates the shared counters (questionIndex, per-question
 * tap counts, correct tally, last-answer flag) and calls invalidate. onDraw reads those counters
 * to draw the question with its feedback icon, the grade screen at index 10, or to restart at
 * index 11. It refreshes the answer-zone bounds from screenW through initPitanja3 on every pass,
 * so they follow the size given to onSizeChanged.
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
public class WorkSheetSevenView extends View{
     /**
      * Last size given to onSizeChanged; both stay 0 until the first layout, so zone bounds and
      * icon positions depend on that call having happened.
      */
     private int screenW;
     private int screenH;
     
	 private Paint whitePaint;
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
     private float scale;
     private int scaledCardW;
     private int scaledCardH;
     private int movingX;
     private int movingY;
     private boolean starButtonPressed;
     private Bitmap nextCardButton;
     /**
      * Result of the most recent answer tap, true for the correct third; it is not kept per
      * question and only matters while the current question has exactly one recorded tap.
      */
     private Boolean odgovorSmileYN = false;
     
     /**
      * Score-number images where index n shows the count n; onDraw picks one by bTacniOdgvori,
      * which can reach at most 10 of the 21 entries.
      */
     private List <Bitmap> pitanjaPoeni_b1 = new ArrayList<Bitmap>();
   
     /**
      * Question images in order, indexed by questionIndex 0 to 9.
      */
     private List <Bitmap> pitanjaSlike_b3 = new ArrayList<Bitmap>(); 
   
     /**
      * Answer-zone X bounds per question, filled by initPitanja3 for indices 0 to 9; index 10
      * stays 0, so on the grade screen tests like X > 0 && X < 0 never pass and only the next-page
      * area reacts.
      */
     private int [] correctStartX = new int[11];
     private int [] correctEndX = new int[11];
     private int [] wrongOneStartX = new int[11];
     private int [] wrongOneEndX = new int[11];
     private int [] wrongTwoStartX = new int[11];
     private int [] wrongTwoEndX = new int[11];
     
     /**
      * Tap count per question: 0 is unanswered, 1 shows smile or nosmile, 2 or more shows the
      * warning icon; the restart clears only the first ten entries.
      */
     private int [] odgNaPitanja = new int[20];
       
     private int myScore = 0;
     private int oppScore = 0;
     private int movingCardIdx = -1;
     private int validRank = 8;
     private int validSuit = 0;
     private int scoreThisHand = 0;
     private boolean myTurn;
     int resetIndex = 0;
     /**
      * 0 to 9 selects a question, 10 is the grade screen, 11 makes the next onDraw restart the
      * worksheet.
      */
     int questionIndex = 0;
     int spareIndex = 0;
     /**
      * Number of questions whose very first tap hit the correct zone; it selects both the grade
      * image and the score image.
      */
     int bTacniOdgvori = 0;
    
     private boolean questionPressed = true;
     private Context myContext;

     
 	/**
 	 * Decodes every image up front so onDraw only chooses among ready bitmaps; the context is kept
 	 * for building the dialog in prikaziDialog.
 	 */
 	public WorkSheetSevenView(Context context) {
 		
 		super(context);
 		myContext = context;
        pocetna = BitmapFactory.decodeResource(getResources(), R.drawable.r_7_1);
        smile = BitmapFactory.decodeResource(getResources(), R.drawable.smile);
        nosmile = BitmapFactory.decodeResource(getResources(), R.drawable.nosmile);
        upozorenje = BitmapFactory.decodeResource(getResources(), R.drawable.upozorenje);            
        rezOdlican = BitmapFactory.decodeResource(getResources(), R.drawable.ocena_5);
        rezVrloDobar = BitmapFactory.decodeResource(getResources(), R.drawable.ocena_4);
        rezDobar = BitmapFactory.decodeResource(getResources(), R.drawable.ocena_3);
        rezDovoljan = BitmapFactory.decodeResource(getResources(), R.drawable.ocena_2);
        rezNedovoljan = BitmapFactory.decodeResource(getResources(), R.drawable.ocena_1);
        
        pitanjaSlike_b3.add(BitmapFactory.decodeResource(getResources(), R.drawable.r_7_1));    
        pitanjaSlike_b3.add(BitmapFactory.decodeResource(getResources(), R.drawable.r_7_2));  
        pitanjaSlike_b3.add(BitmapFactory.decodeResource(getResources(), R.drawable.r_7_3));
        pitanjaSlike_b3.add(BitmapFactory.decodeResource(getResources(), R.drawable.r_7_4));
        pitanjaSlike_b3.add(BitmapFactory.decodeResource(getResources(), R.drawable.r_7_5));
        pitanjaSlike_b3.add(BitmapFactory.decodeResource(getResources(), R.drawable.r_7_6));
        pitanjaSlike_b3.add(BitmapFactory.decodeResource(getResources(), R.drawable.r_7_7));
        pitanjaSlike_b3.add(BitmapFactory.decodeResource(getResources(), R.drawable.r_7_8));
        pitanjaSlike_b3.add(BitmapFactory.decodeResource(getResources(), R.drawable.r_7_9));
        pitanjaSlike_b3.add(BitmapFactory.decodeResource(getResources(), R.drawable.r_7_10));
     
		pitanjaPoeni_b1.add( BitmapFactory.decodeResource(getResources(), R.drawable.br_poena_0));
		pitanjaPoeni_b1.add( BitmapFactory.decodeResource(getResources(), R.drawable.br_poena_1));         
		pitanjaPoeni_b1.add( BitmapFactory.decodeResource(getResources(), R.drawable.br_poena_2));
        pitanjaPoeni_b1.add( BitmapFactory.decodeResource(getResources(), R.drawable.br_poena_3));
        pitanjaPoeni_b1.add( BitmapFactory.decodeResource(getResources(), R.drawable.br_poena_4));
        pitanjaPoeni_b1.add( BitmapFactory.decodeResource(getResources(), R.drawable.br_poena_5));
        pitanjaPoeni_b1.add( BitmapFactory.decodeResource(getResources(), R.drawable.br_poena_6));
        pitanjaPoeni_b1.add( BitmapFactory.decodeResource(getResources(), R.drawable.br_poena_7));
        pitanjaPoeni_b1.add( BitmapFactory.decodeResource(getResources(), R.drawable.br_poena_8));
        pitanjaPoeni_b1.add( BitmapFactory.decodeResource(getResources(), R.drawable.br_poena_9));
        pitanjaPoeni_b1.add( BitmapFactory.decodeResource(getResources(), R.drawable.br_poena_10));
        pitanjaPoeni_b1.add( BitmapFactory.decodeResource(getResources(), R.drawable.br_poena_11));
        pitanjaPoeni_b1.add( BitmapFactory.decodeResource(getResources(), R.drawable.br_poena_12));
        pitanjaPoeni_b1.add( BitmapFactory.decodeResource(getResources(), R.drawable.br_poena_13));
        pitanjaPoeni_b1.add( BitmapFactory.decodeResource(getResources(), R.drawable.br_poena_14));
        pitanjaPoeni_b1.add( BitmapFactory.decodeResource(getResources(), R.drawable.br_poena_15));
        pitanjaPoeni_b1.add( BitmapFactory.decodeResource(getResources(), R.drawable.br_poena_16));
        pitanjaPoeni_b1.add( BitmapFactory.decodeResource(getResources(), R.drawable.br_poena_17));
        pitanjaPoeni_b1.add( BitmapFactory.decodeResource(getResources(), R.drawable.br_poena_18));
        pitanjaPoeni_b1.add( BitmapFactory.decodeResource(getResources(), R.drawable.br_poena_19));
		pitanjaPoeni_b1.add( BitmapFactory.decodeResource(getResources(), R.drawable.br_poena_20));
 	}
    
    
	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
	    super.onSizeChanged(w, h, oldw, oldh);
	    
	    screenW = w;
	    screenH = h;
	    // One eighth of the width with a 1.28 height ratio, e.g. w = 800 gives 100 by 128.
	    scaledCardW = screenW / 8;
	    scaledCardH = (int) (scaledCardW * (1.28));
	                	    
	}                		
		  	
  	@Override
  	protected void onDraw(Canvas canvas) {
		// Recomputed on every frame, so after a size change touches use the new width once a frame
		// has been drawn.
		initPitanja3();
		
		Rect dest = new Rect(0,0, getWidth(), getHeight());
    	Paint paint = new Paint();
    	paint.setFilterBitmap(true);		

    	if (questionPressed) {
	        if (questionIndex < 10) {
 		       canvas.drawBitmap(pitanjaSlike_b3.get(questionIndex), null, dest, paint);            
 		       // Icons are centred horizontally with their centre at seven eighths of the height,
 		       // e.g. screenH = 1280 puts it at y = 1120; smile or nosmile needs exactly one tap,
 		       // and the last tap's result decides which.
 		       if (odgovorSmileYN && odgNaPitanja[questionIndex] == 1 ) 
 		       		canvas.drawBitmap(smile ,(screenW/2) - (smile.getWidth() / 2), ((screenH*7) / 8) - (smile.getHeight() / 2 ) , null);
                 
               if ( (!(odgovorSmileYN)) && odgNaPitanja[questionIndex] == 1) 
                    canvas.drawBitmap(nosmile ,(screenW/2) - (nosmile.getWidth() / 2), ((screenH*7) / 8) - (nosmile.getHeight() / 2 ) , null);
                           
               // A second or later tap on the same question shows the warning icon instead,
               // whichever zone was hit.
               if (odgNaPitanja[questionIndex] > 1 ) 
                   canvas.drawBitmap(upozorenje ,(screenW/2) - (upozorenje.getWidth() / 2), ((screenH*7) / 8) - (upozorenje.getHeight() / 2 ) , null);
	        }

	        // Grade bands: 10 correct picks ocena_5, 8 or 9 ocena_4, 7 ocena_3, 5 or 6 ocena_2, 0
	        // to 4 ocena_1; the ranges do not overlap, so exactly one grade is drawn for any tally
	        // from 0 to 10.
	        if (questionIndex == 10 ) {
			  if (bTacniOdgvori == 10 ) 
				canvas.drawBitmap(rezOdlican, null, dest, paint);
	                  
			  if ((bTacniOdgvori > 7) && (bTacniOdgvori < 10) ) 
					canvas.drawBitmap(rezVrloDobar, null, dest, paint);
        	                    
			  if ((bTacniOdgvori > 6) && (bTacniOdgvori < 8) ) 
						canvas.drawBitmap(rezDobar, null, dest, paint);
        	                    
			  if ((bTacniOdgvori > 4) && (bTacniOdgvori < 7) ) 
							canvas.drawBitmap(rezDovoljan, null, dest, paint);
        	                    
			  if ((bTacniOdgvori >= 0) && (bTacniOdgvori < 5) ) 
				   canvas.drawBitmap(rezNedovoljan, null, dest, paint);
        	                    
              // Centred horizontally, with its top at half the height plus a quarter of its own
              // height.
              canvas.drawBitmap(pitanjaPoeni_b1.get(bTacniOdgvori), (screenW/2) - (pitanjaPoeni_b1.get(bTacniOdgvori).getWidth() / 2), (screenH/2) + (pitanjaPoeni_b1.get(bTacniOdgvori).getHeight() / 4), null);
	        }

	        // past the score page: start the worksheet over
	        if (questionIndex == 11 ) {
	           // Question 0 is drawn in this same frame, then the tally and the first ten tap
	           // counts are cleared so the new run shows no feedback icons.
	           questionIndex = 0;
	           canvas.drawBitmap(pitanjaSlike_b3.get(questionIndex), null, dest, paint);
	           bTacniOdgvori = 0;
	           resetIndex = 0;
	           while (resetIndex < 10) {
	        	   	odgNaPitanja[resetIndex] = 0;
	        	   	resetIndex++;
	           } 
	           questionPressed = true;
	        }    	        
	    } 
  	}
  	
  	
  	@Override
	public boolean onTouchEvent(MotionEvent event) {
	   int eventaction = event.getAction();

	   int X = (int)event.getX();
	   int Y = (int)event.getY();

	   switch (eventaction) {
	    
		     case MotionEvent.ACTION_DOWN: 
		    	 
		    // Only the tap that makes the count exactly 1 raises the tally, so a correct tap after
		    // a wrong one, or a repeated correct tap, earns nothing. Bounds are strict: with
		    // screenW 800 and screenH 1280, Y must lie strictly between 640 and 960, and X = 266
		    // falls in no zone.
		    if ((X > correctStartX[questionIndex]) && (X < correctEndX[questionIndex])&& (Y > screenH/2) && (Y < (screenH/4 * 3))) {
		    	  questionPressed = true; 
                  odgovorSmileYN = true; 
                  odgNaPitanja[questionIndex]++;
                  if (odgNaPitanja[questionIndex] == 1 )  bTacniOdgvori++;
		     }
	     
		    else if ((((X > wrongOneStartX[questionIndex]) && (X < wrongOneEndX[questionIndex])) 
		    		|| ((X > wrongTwoStartX[questionIndex]) && (X < wrongTwoEndX[questionIndex]))) 
		    		&& (Y > screenH/2) && (Y < (screenH/4 * 3))){
				  // Either wrong third counts as a tap without changing the tally, so a wrong
				  // first tap leaves the question unscored for good.
				  questionPressed = true;         
				  odgovorSmileYN = false;
				  odgNaPitanja[questionIndex]++;
			     }
		    else if ((X > (screenW/3 * 2)) && (X < screenW)&& (Y > (screenH/4 * 3)) && (Y < screenH) ) {
		    	 // The next-page area is bottom right, X past two thirds of the width and Y below
		    	 // three quarters of the height, so it never overlaps the answer band.
		    	 questionIndex++;
		    	 questionPressed = true;
		       }	    	
	           break;
	       case MotionEvent.ACTION_MOVE:
	            movingX = X - (int)(30.0f * scale);
	            movingY = Y - (int)(70.0f * scale);
	            break;
	       case MotionEvent.ACTION_UP:
	    	   movingCardIdx = -1;
	           break;
	   }
	   // Every handled event requests a redraw, and that redraw is also where the index-11 restart
	   // is applied.
	   invalidate();
	   return true;
	}	
	
	/**
	 * Splits the width into thirds by integer division, e.g. screenW = 800 gives 0–266, 266–532
	 * and 532–800, and marks one third per question as correct: left for questions 0, 3, 4, 5 and
	 * 9, middle for 1 and 8, right for 2, 6 and 7.
	 */
	public void initPitanja3 (){
	 	 // definisati X opseg i prvo pitanjI
	 	 correctStartX[0] = 0;
	 	 correctEndX[0] = screenW/3;	  	
	   
	 	 wrongOneStartX[0] = screenW/3;
	 	 wrongOneEndX[0] = ((screenW/3)*2);
	   
	 	 wrongTwoStartX[0] = screenW/3*2;
	 	 wrongTwoEndX[0] = screenW;	   
	
	 	 // Definisati opseg vrata A, B i C i drugo pitanje
  	 	 correctStartX[1] = screenW/3;
  	 	 correctEndX[1] = ((screenW/3)*2);	  
  	   
	     wrongOneStartX[1] = 0;
	     wrongOneEndX[1] = screenW/3;
 	     wrongTwoStartX[1] = screenW/3*2;
	     wrongTwoEndX[1] = screenW;
	   
	 	 // Definisati opseg vrata A, B i C i trece pitanje
	 	 correctStartX[2] = ((screenW/3)*2);
	 	 correctEndX[2] = screenW ;	  
	   
	 	 wrongOneStartX[2] = 0;
	 	 wrongOneEndX[2] = screenW/3;
	 	 wrongTwoStartX[2] = screenW/3;
	 	 wrongTwoEndX[2] = screenW/3*2;
	   
         // Definisati opseg vrata A, B i C i cetvrto pitanje	   
	 	 correctStartX[3] = 0;
	 	 correctEndX[3] = screenW/3;	  
	   
	 	 wrongOneStartX[3] = screenW/3;
	 	 wrongOneEndX[3] = ((screenW/3)*2);
	   
	 	 wrongTwoStartX[3] = screenW/3*2;
	 	 wrongTwoEndX[3] = screenW;
	   
	   // Definisati opseg vrata A, B i C i peto pitanje	   
	 	 correctStartX[4] = 0;
	 	 correctEndX[4] = screenW/3;	  
	   
	 	 wrongOneStartX[4] = screenW/3;
	 	 wrongOneEndX[4] = ((screenW/3)*2);
	   
	 	 wrongTwoStartX[4] = screenW/3*2;
	 	 wrongTwoEndX[4] = screenW;	   
	   
	   // Definisati opseg vrata A, B i C i sesto pitanje	   
	 	 correctStartX[5] = 0;
	 	 correctEndX[5] = screenW/3;	  
	   
	 	 wrongOneStartX[5] = screenW/3;
	 	 wrongOneEndX[5] = ((screenW/3)*2);
	   
	 	 wrongTwoStartX[5] = screenW/3*2;
	 	 wrongTwoEndX[5] = screenW;
	
	  
	   // Definisati opseg vrata A, B i C i sedmo pitanje	   
	 	 correctStartX[6] = (screenW/3)*2;
	 	 correctEndX[6] = screenW;	  
	   
	 	 wrongOneStartX[6] = 0;
	 	 wrongOneEndX[6] = screenW/3;
	   
	 	 wrongTwoStartX[6] = screenW/3;
	 	 wrongTwoEndX[6] =((screenW/3)*2);
	
	   // Definisati opseg vrata A, B i C i osmo pitanje	   
	 	 correctStartX[7] = (screenW/3)*2;
	 	 correctEndX[7] = screenW;	  
	   
	 	 wrongOneStartX[7] = 0;
	 	 wrongOneEndX[7] = screenW/3;
	   
	 	 wrongTwoStartX[7] = screenW/3;
	 	 wrongTwoEndX[7] =((screenW/3)*2);	 
	
	  // Definisati opseg vrata A, B i C i deveto pitanje	   
	 	 correctStartX[8] = screenW/3;
	 	 correctEndX[8] = ((screenW/3)*2);	  
	   
	 	 wrongOneStartX[8] = 0;
	 	 wrongOneEndX[8] = screenW/3;
	   
	 	 wrongTwoStartX[8] = screenW/3*2;
	 	 wrongTwoEndX[8] = screenW;
	    
	 // Definisati opseg vrata A, B i C i deseto pitanje	   
	 	 correctStartX[9] = 0;
	 	 correctEndX[9] = screenW/3;	  
	   
	 	 wrongOneStartX[9] = screenW/3;
	 	 wrongOneEndX[9] = ((screenW/3)*2);
	   
	 	 wrongTwoStartX[9] = screenW/3*2;
	 	 wrongTwoEndX[9] = screenW;
	 }	
	 
	/**
	 * Shows a modal prompt with one text field and OK and Cancel buttons; no method in this class
	 * calls it.
	 */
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

		alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
		  public void onClick(DialogInterface dialog, int whichButton) {
		    // Canceled.
		  }
		});

		alert.show();
	}

    
  } // KRAJ DRAW 7_VIEWA
