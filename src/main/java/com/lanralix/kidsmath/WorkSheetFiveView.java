/*
 * Runs a ten-question tap quiz shown as full-screen question images, then a result screen with a
 * grade and a point count. onTouchEvent works out which third of the screen width a press hits
 * inside the answer band. It updates the per-question tap counts, the last-tap correctness flag
 * and the score, advances on a bottom-right press, and then invalidates so onDraw repaints. onDraw
 * rebuilds the answer columns from screenW through initPitanja3 and draws the current question
 * with smile, no-smile or warning feedback. It shows the grade at index 10 and restarts the quiz
 * when the index reaches 11.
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
 * onDraw allocates a Rect and a Paint on every draw, and this annotation suppresses the lint
 * warning about that.
 */
@SuppressLint("DrawAllocation")
public class WorkSheetFiveView extends View {
  /**
   * Whether the latest answer tap hit the correct column; it is shared by all questions and only
   * read while the current question's tap count is exactly 1.
   */
  private Boolean odgovorSmileYN = false;
  /**
   * Point-count images for 0 through 20, indexed directly by the number of correct answers, which
   * can only reach 10 here.
   */
  private List<Bitmap> pitanjaPoeni_b1 = new ArrayList<>();
  /**
   * The ten question images, indexed by questionIndex 0..9.
   */
  private List<Bitmap> pitanjaSlike_b3 = new ArrayList<>();
  /**
   * Per-question horizontal pixel bounds of the correct column and the two wrong columns, filled
   * for indices 0..9 by initPitanja3; index 10 keeps its default zeros, so no answer tap can match
   * on the result screen.
   */
  private int trueAnswerStartX[] = new int[11];
  private int trueAnswerEndX[] = new int[11];
  private int wrongAnswer1StartX[] = new int[11];
  private int wrongAnswer1EndX[] = new int[11];
  private int wrongAnswer2StartX[] = new int[11];
  private int wrongAnswer2EndX[] = new int[11];
  /**
   * Taps per question, indexed by questionIndex; only the first tap can earn the point, and more
   * than one tap shows the warning.
   */
  private int odgNaPitanja[] = new int[20];

  /**
   * Set in onSizeChanged; before the first layout they are 0, so every answer zone and the Next
   * region collapse to nothing.
   */
  private int screenW, screenH, myScore = 0, oppScore = 0;
  private float scale;
  private int movingX, movingY, scaledCardW, scaledCardH;
  private int movingCardIdx = -1, validRank=8, validSuit = 0, scoreThisHand=0;
  private boolean myTurn;

  private Bitmap cardBack, nextCardButton;  // bitmap for the back of cards
  private Paint whitePaint;
  private Context myContext;
  private Bitmap pocetna,smile, nosmile, upozorenje, rezOdlican,
    rezVrloDobar, rezDobar, rezDovoljan, rezNedovoljan;

  /**
   * questionIndex: 0..9 show a question, 10 shows the result, and 11 resets to question
   * 0 on the next draw.
   */
  int resetIndex =0, questionIndex = 0, spareIndex = 0, bTacniOdgvori=0;

  private boolean questionPressed = true, starButtonPressed;

  /**
   * All question, feedback, grade and point images are decoded once here, so onDraw only has to
   * draw them.
   */
  public WorkSheetFiveView(Context context) {

    super(context);

    myContext = context;

    pocetna = BitmapFactory.decodeResource(getResources(), R.drawable.r_8_1);

    smile=  BitmapFactory.decodeResource(getResources(), R.drawable.smile);
    nosmile=  BitmapFactory.decodeResource(getResources(), R.drawable.nosmile);
    upozorenje=  BitmapFactory.decodeResource(getResources(), R.drawable.upozorenje);

    rezOdlican=  BitmapFactory.decodeResource(getResources(), R.drawable.ocena_5);
    rezVrloDobar=  BitmapFactory.decodeResource(getResources(), R.drawable.ocena_4);
    rezDobar=  BitmapFactory.decodeResource(getResources(), R.drawable.ocena_3);
    rezDovoljan=  BitmapFactory.decodeResource(getResources(), R.drawable.ocena_2);
    rezNedovoljan=  BitmapFactory.decodeResource(getResources(), R.drawable.ocena_1);

    pitanjaSlike_b3.add(BitmapFactory.decodeResource(getResources(), R.drawable.r_8_1));
    pitanjaSlike_b3.add(BitmapFactory.decodeResource(getResources(), R.drawable.r_8_2));
    pitanjaSlike_b3.add(BitmapFactory.decodeResource(getResources(), R.drawable.r_8_3));
    pitanjaSlike_b3.add(BitmapFactory.decodeResource(getResources(), R.drawable.r_8_4));
    pitanjaSlike_b3.add(BitmapFactory.decodeResource(getResources(), R.drawable.r_8_5));
    pitanjaSlike_b3.add(BitmapFactory.decodeResource(getResources(), R.drawable.r_8_6));
    pitanjaSlike_b3.add(BitmapFactory.decodeResource(getResources(), R.drawable.r_8_7));
    pitanjaSlike_b3.add(BitmapFactory.decodeResource(getResources(), R.drawable.r_8_8));
    pitanjaSlike_b3.add(BitmapFactory.decodeResource(getResources(), R.drawable.r_8_9));
    pitanjaSlike_b3.add(BitmapFactory.decodeResource(getResources(), R.drawable.r_8_10));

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
	// Cached for touch hit tests and icon placement, which use screenW and screenH rather than
	// getWidth and getHeight.
	screenW = w; screenH = h;
	scaledCardW = screenW / 8;
	scaledCardH = (int) (scaledCardW * 1.28);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    Paint paint;
    initPitanja3();
    // Question and result images are stretched to fill the whole view, and setFilterBitmap smooths
    // that scaling.
    Rect dest = new Rect(0, 0, getWidth(), getHeight());
    paint = new Paint();
    paint.setFilterBitmap(true);
  if(questionPressed){

  if(questionIndex<10){
  canvas.drawBitmap(pitanjaSlike_b3.get(questionIndex), null, dest, paint);
    // The feedback icon is centred horizontally with its centre at seven eighths of the height;
    // after exactly one tap it is the smile or no-smile, depending on that tap.
    if(odgovorSmileYN==true&&odgNaPitanja[questionIndex]==1)canvas.drawBitmap(smile,screenW/2-smile.getWidth()/2,screenH*7/8-smile.getHeight()/2,null);
    if(odgovorSmileYN==false&&odgNaPitanja[questionIndex]==1)canvas.drawBitmap(nosmile,screenW/2-nosmile.getWidth()/2,screenH*7/8-nosmile.getHeight()/2,null);
    // A second or later tap on the same question replaces the feedback with the warning, whatever
    // the taps were.
    if(odgNaPitanja[questionIndex]>1)canvas.drawBitmap(upozorenje,screenW/2-upozorenje.getWidth()/2,screenH*7/8-upozorenje.getHeight()/2,null);
  }
    if(questionIndex==10){
   // Grade bands: 10 correct gives ocena_5, 8-9 ocena_4, 7 ocena_3, 5-6 ocena_2, 0-4 ocena_1. For
   // example, 7 correct passes only the >6&&<8 test and draws rezDobar.
   if((bTacniOdgvori)==10)canvas.drawBitmap(rezOdlican, null, dest, paint);
   if((bTacniOdgvori)>7&&(bTacniOdgvori)<10) canvas.drawBitmap(rezVrloDobar, null, dest, paint);
   if((bTacniOdgvori)>6&&(bTacniOdgvori)<8) canvas.drawBitmap(rezDobar, null, dest, paint);
   if((bTacniOdgvori)>4&&(bTacniOdgvori)<7) canvas.drawBitmap(rezDovoljan, null, dest, paint);
   if((bTacniOdgvori)>=0&&(bTacniOdgvori)<5) canvas.drawBitmap(rezNedovoljan, null, dest, paint);
   // The point image is centred horizontally with its top a quarter of its own height below
   // mid-screen; with 7 correct, pitanjaPoeni_b1.get(7) is drawn.
   canvas.drawBitmap(pitanjaPoeni_b1.get(bTacniOdgvori), screenW/2-pitanjaPoeni_b1.get(bTacniOdgvori).getWidth()/2, screenH/2+pitanjaPoeni_b1.get(bTacniOdgvori).getHeight()/4, null);
    }

  if(questionIndex==11){
   // Reset runs in onDraw because tapping Next on the result screen pushes questionIndex to 11.
   questionIndex=0;
   // Question 0 is drawn in this same pass, so the restart shows without waiting for another
   // touch.
   canvas.drawBitmap(pitanjaSlike_b3.get(questionIndex), null, dest, paint);
   bTacniOdgvori=0;
  // Clearing the tap counts also hides all feedback, since the icons depend only on a count of 1
  // or more, so odgovorSmileYN needs no reset.
  for(resetIndex=0;resetIndex<10;resetIndex++){
   odgNaPitanja[resetIndex] = 0;
  }
  questionPressed = true; return;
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
          // The answer band lies between half and three quarters of the height, with exclusive
          // bounds; screenH/4*3 truncates before multiplying, so screenH 1001 gives 750.
          if(X > trueAnswerStartX[questionIndex]&&X <trueAnswerEndX[questionIndex]&&Y> screenH/2&&Y< (screenH/4*3))
            {
            questionPressed=true;
              odgovorSmileYN=true;
              // Only a correct first tap adds a point; a wrong tap followed by the right one
              // leaves the count at 2, shows the warning and scores nothing.
              odgNaPitanja[questionIndex]++;
              if(odgNaPitanja[questionIndex]==1)bTacniOdgvori++;
            // Leaving the switch here skips the wrong-zone and Next checks for this press.
            break;
            }

          // Columns share edges and the tests are strict, so a tap exactly on screenW/3 or
          // screenW/3*2 hits no column and changes nothing.
          if(((X > wrongAnswer1StartX[questionIndex]&&X <wrongAnswer1EndX[questionIndex])||(X > wrongAnswer2StartX[questionIndex]&&X <wrongAnswer2EndX[questionIndex]))&&Y > screenH/2&&Y< (screenH/4*3))
            {
            questionPressed=true;
              odgovorSmileYN=false;
              odgNaPitanja[questionIndex]++;
            break;
            }
          // The Next region is the right third of the width below three quarters of the height.
          // Each press advances by one without requiring an answer, and from 10 it moves to 11,
          // which onDraw turns into a reset.
          if(X > screenW/3*2&&X<screenW&&Y > (screenH/4*3)&&Y<screenH){questionIndex++;questionPressed=true;}
        break;

      case MotionEvent.ACTION_MOVE:
         movingX = X - (int) (30 * scale);
         movingY = Y - (int) (70 * scale);
        break;

      case MotionEvent.ACTION_UP:
           movingCardIdx = -1;

        break;
    }
       // Every handled event, including moves and releases, triggers a repaint.
       invalidate(); // redraw the view
    return true;
  }

  /**
   * Rebuilt on every draw so the zones follow the current screenW; each question puts its correct
   * column in one third and the wrong ones in the other two. With screenW 900 the thirds are
   * 0-300, 300-600 and 600-900; questions 0, 1, 5, 6 and 7 are correct on the left, 4 and 8 in the
   * middle, and 2, 3 and 9 on the right.
   */
  public void initPitanja3() {

      trueAnswerStartX[0] = 0;//Zona Start pitanje0
      trueAnswerEndX[0] = screenW / 3; // Zona kraj uslov0
      wrongAnswer1StartX[0] = screenW / 3;
      wrongAnswer1EndX[0] = screenW / 3 * 2;
      wrongAnswer2StartX[0] = screenW / 3 * 2;
      wrongAnswer2EndX[0] = screenW;

      trueAnswerStartX[1] = 0;
      trueAnswerEndX[1] = screenW / 3;
      wrongAnswer1StartX[1] = screenW / 3;
      wrongAnswer1EndX[1] = screenW / 3 * 2;
      wrongAnswer2StartX[1] = screenW / 3 * 2;
      wrongAnswer2EndX[1] = screenW;

      trueAnswerStartX[2] = screenW / 3 * 2;
      trueAnswerEndX[2] = screenW;
      wrongAnswer1StartX[2] = 0;
      wrongAnswer1EndX[2] = screenW / 3;
      wrongAnswer2StartX[2] = screenW / 3;
      wrongAnswer2EndX[2] = screenW / 3 * 2;

      trueAnswerStartX[3] = screenW / 3 * 2;
      trueAnswerEndX[3] = screenW;
      wrongAnswer1StartX[3] = 0;
      wrongAnswer1EndX[3] = screenW / 3;
      wrongAnswer2StartX[3] = screenW / 3;
      wrongAnswer2EndX[3] = screenW / 3 * 2;

      trueAnswerStartX[4] = screenW / 3;
      trueAnswerEndX[4] = screenW / 3 * 2;
      wrongAnswer1StartX[4] = 0;
      wrongAnswer1EndX[4] = screenW / 3;
      wrongAnswer2StartX[4] = screenW / 3 * 2;
      wrongAnswer2EndX[4] = screenW;

      trueAnswerStartX[5] = 0;
      trueAnswerEndX[5] = screenW / 3;
      wrongAnswer1StartX[5] = screenW / 3;
      wrongAnswer1EndX[5] = screenW / 3 * 2;
      wrongAnswer2StartX[5] = screenW / 3 * 2;
      wrongAnswer2EndX[5] = screenW;

      trueAnswerStartX[6] = 0;
      trueAnswerEndX[6] = screenW / 3;
      wrongAnswer1StartX[6] = screenW / 3;
      wrongAnswer1EndX[6] = screenW / 3 * 2;
      wrongAnswer2StartX[6] = screenW / 3 * 2;
      wrongAnswer2EndX[6] = screenW;

      trueAnswerStartX[7] = 0;
      trueAnswerEndX[7] = screenW / 3;
      wrongAnswer1StartX[7] = screenW / 3;
      wrongAnswer1EndX[7] = screenW / 3 * 2;
      wrongAnswer2StartX[7] = screenW / 3 * 2;
      wrongAnswer2EndX[7] = screenW;

      trueAnswerStartX[8] = screenW / 3;
      trueAnswerEndX[8] = screenW / 3 * 2;
      wrongAnswer1StartX[8] = 0;
      wrongAnswer1EndX[8] = screenW / 3;
      wrongAnswer2StartX[8] = screenW / 3 * 2;
      wrongAnswer2EndX[8] = screenW;

      trueAnswerStartX[9] = screenW / 3 * 2;
      trueAnswerEndX[9] = screenW;
      wrongAnswer1StartX[9] = 0;
      wrongAnswer1EndX[9] = screenW / 3;
      wrongAnswer2StartX[9] = screenW / 3;
      wrongAnswer2EndX[9] = screenW / 3 * 2;
  }



}
