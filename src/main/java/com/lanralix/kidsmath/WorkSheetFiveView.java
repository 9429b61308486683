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
public class WorkSheetFiveView extends View {
  private Boolean odgovorSmileYN = false;
  private List<Bitmap> pitanjaPoeni_b1 = new ArrayList<>();
  private List<Bitmap> pitanjaSlike_b3 = new ArrayList<>();
  /**
   * One entry per question plus slot 10, which stays at zero so no answer zone can match on the
   * results screen (X > 0 && X < 0 never holds).
   */
  private int zoneTopAStart[] = new int[11];
  private int zoneTopBEnd[] = new int[11];
  private int zoneNo1AStart[] = new int[11];
  private int zoneNo1BEnd[] = new int[11];
  private int zoneNo2AStart[] = new int[11];
  private int zoneNo2BEnd[] = new int[11];
  /**
   * Taps per question, indexed by b3; only the first tap can earn the point, and more than one tap
   * shows the warning.
   */
  private int odgNaPitanja[] = new int[20];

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
   * b3 is the question index: 0..9 show a question, 10 shows the result, and 11 resets to question
   * 0 on the next draw.
   */
  int i =0, b3 = 0, ps3 = 0, bTacniOdgvori=0;

  private boolean b3Pressed = true, starButtonPressed;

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

    // Score images are indexed by the number of correct answers, so index 0 must stay first.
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
	screenW = w; screenH = h;
	// For a 800 px wide view this gives cards of 100 x 128.
	scaledCardW = screenW / 8;
	scaledCardH = (int) (scaledCardW * 1.28);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    Paint paint;
    // Zone bounds derive from screenW, so they are rebuilt on every draw after any size change.
    initPitanja3();
    Rect dest = new Rect(0, 0, getWidth(), getHeight());
    paint = new Paint();
    paint.setFilterBitmap(true);
  if(b3Pressed){

  if(b3<10){
  canvas.drawBitmap(pitanjaSlike_b3.get(b3), null, dest, paint);
    // The smile or no-smile reflects the latest tap and shows only while exactly one tap was made.
    if(odgovorSmileYN==true&&odgNaPitanja[b3]==1)canvas.drawBitmap(smile,screenW/2-smile.getWidth()/2,screenH*7/8-smile.getHeight()/2,null);
    if(odgovorSmileYN==false&&odgNaPitanja[b3]==1)canvas.drawBitmap(nosmile,screenW/2-nosmile.getWidth()/2,screenH*7/8-nosmile.getHeight()/2,null);
    if(odgNaPitanja[b3]>1)canvas.drawBitmap(upozorenje,screenW/2-upozorenje.getWidth()/2,screenH*7/8-upozorenje.getHeight()/2,null);
  }
    if(b3==10){
   // Grade bands: 10 gives ocena_5, 8-9 ocena_4, 7 ocena_3, 5-6 ocena_2, and 0-4 ocena_1.
   if((bTacniOdgvori)==10)canvas.drawBitmap(rezOdlican, null, dest, paint);
   if((bTacniOdgvori)>7&&(bTacniOdgvori)<10) canvas.drawBitmap(rezVrloDobar, null, dest, paint);
   if((bTacniOdgvori)>6&&(bTacniOdgvori)<8) canvas.drawBitmap(rezDobar, null, dest, paint);
   if((bTacniOdgvori)>4&&(bTacniOdgvori)<7) canvas.drawBitmap(rezDovoljan, null, dest, paint);
   if((bTacniOdgvori)>=0&&(bTacniOdgvori)<5) canvas.drawBitmap(rezNedovoljan, null, dest, paint);
   // The score image is centred horizontally, with its top a quarter of its height below
   // mid-screen.
   canvas.drawBitmap(pitanjaPoeni_b1.get(bTacniOdgvori), screenW/2-pitanjaPoeni_b1.get(bTacniOdgvori).getWidth()/2, screenH/2+pitanjaPoeni_b1.get(bTacniOdgvori).getHeight()/4, null);
    }

  if(b3==11){
   // Reset runs in onDraw because tapping Next on the result screen pushes b3 to 11.
   b3=0;
   canvas.drawBitmap(pitanjaSlike_b3.get(b3), null, dest, paint);
   bTacniOdgvori=0;
  for(i=0;i<10;i++){
   odgNaPitanja[i] = 0;
  }
  b3Pressed = true; return;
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
          // Answer band is the strip from half to three quarters of the height, with edges
          // excluded; with screenH 1000 that is Y from 501 to 749.
          if(X > zoneTopAStart[b3]&&X <zoneTopBEnd[b3]&&Y> screenH/2&&Y< (screenH/4*3))
            {
            b3Pressed=true;
              odgovorSmileYN=true;
              odgNaPitanja[b3]++;
              // Counts only when this is the first tap on the question, so a correct tap after a
              // wrong one earns nothing.
              if(odgNaPitanja[b3]==1)bTacniOdgvori++;
            // Break keeps one tap from both answering and advancing.
            break;
            }

          if(((X > zoneNo1AStart[b3]&&X <zoneNo1BEnd[b3])||(X > zoneNo2AStart[b3]&&X <zoneNo2BEnd[b3]))&&Y > screenH/2&&Y< (screenH/4*3))
            {
            b3Pressed=true;
              odgovorSmileYN=false;
              odgNaPitanja[b3]++;
            break;
            }
          // Next button is the right third of the bottom quarter.
          if(X > screenW/3*2&&X<screenW&&Y > (screenH/4*3)&&Y<screenH){b3++;b3Pressed=true;}
        break;

      case MotionEvent.ACTION_MOVE:
         movingX = X - (int) (30 * scale);
         movingY = Y - (int) (70 * scale);
        break;

      case MotionEvent.ACTION_UP:
           movingCardIdx = -1;

        break;
    }
       invalidate(); // redraw the view
    return true;
  }

  public void initPitanja3() {

      // Each question puts the correct answer in one third of the width and the two wrong answers
      // in the others; with screenW 900 the thirds are 0-300, 300-600 and 600-900.
      zoneTopAStart[0] = 0;//Zona Start pitanje0
      zoneTopBEnd[0] = screenW / 3; // Zona kraj uslov0
      zoneNo1AStart[0] = screenW / 3;
      zoneNo1BEnd[0] = screenW / 3 * 2;
      zoneNo2AStart[0] = screenW / 3 * 2;
      zoneNo2BEnd[0] = screenW;

      zoneTopAStart[1] = 0;
      zoneTopBEnd[1] = screenW / 3;
      zoneNo1AStart[1] = screenW / 3;
      zoneNo1BEnd[1] = screenW / 3 * 2;
      zoneNo2AStart[1] = screenW / 3 * 2;
      zoneNo2BEnd[1] = screenW;

      zoneTopAStart[2] = screenW / 3 * 2;
      zoneTopBEnd[2] = screenW;
      zoneNo1AStart[2] = 0;
      zoneNo1BEnd[2] = screenW / 3;
      zoneNo2AStart[2] = screenW / 3;
      zoneNo2BEnd[2] = screenW / 3 * 2;

      zoneTopAStart[3] = screenW / 3 * 2;
      zoneTopBEnd[3] = screenW;
      zoneNo1AStart[3] = 0;
      zoneNo1BEnd[3] = screenW / 3;
      zoneNo2AStart[3] = screenW / 3;
      zoneNo2BEnd[3] = screenW / 3 * 2;

      zoneTopAStart[4] = screenW / 3;
      zoneTopBEnd[4] = screenW / 3 * 2;
      zoneNo1AStart[4] = 0;
      zoneNo1BEnd[4] = screenW / 3;
      zoneNo2AStart[4] = screenW / 3 * 2;
      zoneNo2BEnd[4] = screenW;

      zoneTopAStart[5] = 0;
      zoneTopBEnd[5] = screenW / 3;
      zoneNo1AStart[5] = screenW / 3;
      zoneNo1BEnd[5] = screenW / 3 * 2;
      zoneNo2AStart[5] = screenW / 3 * 2;
      zoneNo2BEnd[5] = screenW;

      zoneTopAStart[6] = 0;
      zoneTopBEnd[6] = screenW / 3;
      zoneNo1AStart[6] = screenW / 3;
      zoneNo1BEnd[6] = screenW / 3 * 2;
      zoneNo2AStart[6] = screenW / 3 * 2;
      zoneNo2BEnd[6] = screenW;

      zoneTopAStart[7] = 0;
      zoneTopBEnd[7] = screenW / 3;
      zoneNo1AStart[7] = screenW / 3;
      zoneNo1BEnd[7] = screenW / 3 * 2;
      zoneNo2AStart[7] = screenW / 3 * 2;
      zoneNo2BEnd[7] = screenW;

      zoneTopAStart[8] = screenW / 3;
      zoneTopBEnd[8] = screenW / 3 * 2;
      zoneNo1AStart[8] = 0;
      zoneNo1BEnd[8] = screenW / 3;
      zoneNo2AStart[8] = screenW / 3 * 2;
      zoneNo2BEnd[8] = screenW;

      zoneTopAStart[9] = screenW / 3 * 2;
      zoneTopBEnd[9] = screenW;
      zoneNo1AStart[9] = 0;
      zoneNo1BEnd[9] = screenW / 3;
      zoneNo2AStart[9] = screenW / 3;
      zoneNo2BEnd[9] = screenW / 3 * 2;
  }



}
