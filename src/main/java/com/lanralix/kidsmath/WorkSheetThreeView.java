/*
 * Runs a ten-question tap quiz drawn full-screen: each question image has three answer zones side
 * by side, and the child taps one of them. Touch handling in onTouchEvent updates the shared
 * counters questionIndex, odgNaPitanja and bTacniOdgvori and then calls invalidate, and onDraw
 * reads those counters to draw the question with its feedback icon, or the result screen. onDraw
 * calls initPitanja3 first, so each zone's edges come from the current screenW before any of them
 * is used. questionIndex runs from 0 to 9 for the questions, 10 for the result screen, and 11 for
 * a reset back to the first question.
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
public class WorkSheetThreeView extends View {

    /**
     * True after the most recent tap landed in the correct zone and false after it landed in a
     * wrong zone; onDraw uses it to choose between smile and nosmile.
     */
    private Boolean odgovorSmileYN = false;
    private Bitmap cardBack;
    /**
     * Score images indexed directly by the number of correct answers, so entry n shows n points;
     * onDraw reads only entries 0 to 10 because bTacniOdgvori cannot exceed ten.
     */
    private List<Bitmap> pitanjaPoeni_b1 = new ArrayList<>();
    //slike
    private List<Bitmap> pitanjaSlike_b3 = new ArrayList<>();
    /**
     * Horizontal zone edges per question, filled by initPitanja3 for indexes 0 to 9; index 10
     * stays 0 to 0, so no answer zone can match while the result screen shows.
     */
    private int trueAnswerStartX[] = new int[11];
    private int trueAnswerEndX[] = new int[11];
    private int wrongAnswer1StartX[] = new int[11];
    private int wrongAnswer1EndX[] = new int[11];
    private int wrongAnswer2StartX[] = new int[11];
    private int wrongAnswer2EndX[] = new int[11];

    /**
     * Number of answer taps on each question, correct or wrong; 1 means the first tap, and more
     * than 1 means the question was answered again.
     */
    private int odgNaPitanja[] = new int[20];
    private int myScore = 0;
    private int oppScore = 0;
    private int movingCardIdx = -1;
    private int movingX;
    private int movingY;
    private int validRank = 8;
    private int validSuit = 0;
    private int scoreThisHand = 0;
    private Bitmap nextCardButton;
    private float scale;
    private int screenH;
    private int screenW;
    int resetIndex = 0;
    /**
     * Current screen: 0 to 9 is a question, 10 is the result screen, and 11 makes onDraw start
     * over.
     */
    int questionIndex = 0;
    int spareIndex = 0;
    /**
     * Number of questions whose first tap was the correct zone, from 0 to 10.
     */
    int bTacniOdgvori = 0;

    private Bitmap smile;
    private Bitmap nosmile;
    private Bitmap upozorenje;

    private Bitmap rezOdlican;
    private Bitmap rezVrloDobar;
    private Bitmap rezDobar;
    private Bitmap rezDovoljan;
    private Bitmap rezNedovoljan;
    private int scaledCardH;
    private int scaledCardW;
    private boolean myTurn;
    private Paint whitePaint;
    private boolean starButtonPressed;
    /**
     * Starts true and is only ever set to true, so onDraw always draws.
     */
    private boolean questionPressed = true;

    private Context myContext;
    private Bitmap pocetna;

    /**
     * Decodes every image once, up front, so that onDraw only picks bitmaps from fields and lists;
     * question images go in order so list index matches questionIndex.
     */
    public WorkSheetThreeView(Context context) {
        super(context);
        myContext = context;


        pocetna = BitmapFactory.decodeResource(getResources(), R.drawable.r_1_1);
        smile = BitmapFactory.decodeResource(getResources(), R.drawable.smile);
        nosmile = BitmapFactory.decodeResource(getResources(), R.drawable.nosmile);
        upozorenje = BitmapFactory.decodeResource(getResources(), R.drawable.upozorenje);

        //rezultati
        rezOdlican = BitmapFactory.decodeResource(getResources(), R.drawable.ocena_5);
        rezVrloDobar = BitmapFactory.decodeResource(getResources(), R.drawable.ocena_4);
        rezDobar = BitmapFactory.decodeResource(getResources(), R.drawable.ocena_3);
        rezDovoljan = BitmapFactory.decodeResource(getResources(), R.drawable.ocena_2);
        rezNedovoljan = BitmapFactory.decodeResource(getResources(), R.drawable.ocena_1);
        //Postavljanje pitanja 3. br=10 za worksheet 3
        pitanjaSlike_b3.add(BitmapFactory.decodeResource(getResources(), R.drawable.r_3_1));
        pitanjaSlike_b3.add(BitmapFactory.decodeResource(getResources(), R.drawable.r_3_2));
        pitanjaSlike_b3.add(BitmapFactory.decodeResource(getResources(), R.drawable.r_3_3));
        pitanjaSlike_b3.add(BitmapFactory.decodeResource(getResources(), R.drawable.r_3_4));
        pitanjaSlike_b3.add(BitmapFactory.decodeResource(getResources(), R.drawable.r_3_5));
        pitanjaSlike_b3.add(BitmapFactory.decodeResource(getResources(), R.drawable.r_3_6));
        pitanjaSlike_b3.add(BitmapFactory.decodeResource(getResources(), R.drawable.r_3_7));
        pitanjaSlike_b3.add(BitmapFactory.decodeResource(getResources(), R.drawable.r_3_8));
        pitanjaSlike_b3.add(BitmapFactory.decodeResource(getResources(), R.drawable.r_3_9));
        pitanjaSlike_b3.add(BitmapFactory.decodeResource(getResources(), R.drawable.r_3_10));


//Rezultati za broj tacnih odgovora
        pitanjaPoeni_b1.add(BitmapFactory.decodeResource(getResources(), R.drawable.br_poena_0));
        // Added in ascending order so that the index in pitanjaPoeni_b1 equals the point count.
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
        screenW = w;
        screenH = h;
// set the scale so that cards are an eighth of the screen width
        scaledCardW = screenW / 8;
        // Height is 1.28 times the width, so on a 900-pixel-wide screen the width is 112 and the
        // height is (int) 143.36 = 143.
        scaledCardH = (int) (scaledCardW * 1.28);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Recomputed on every draw so the zones follow the latest screenW from onSizeChanged.
        initPitanja3();

        // Question and result images are stretched to fill the whole view; the paint's bitmap
        // filtering smooths that scaling.
        Rect dest = new Rect(0, 0, getWidth(), getHeight());
        Paint paint = new Paint();
        paint.setFilterBitmap(true);

        if (questionPressed == true) {
            //smile.getHeight()/2 to be center..
            if (questionIndex < 10) {
                // The feedback icon is centred horizontally at seven eighths of the height, below
                // the answer band that runs from half to three quarters of the height.
                canvas.drawBitmap(pitanjaSlike_b3.get(questionIndex), null, dest, paint);
                // A smile or nosmile appears only on the first tap, and it reflects whether that
                // tap was correct.
                if (odgovorSmileYN == true && odgNaPitanja[questionIndex] == 1)
                    canvas.drawBitmap(smile, screenW / 2 - smile.getWidth() / 2, screenH * 7 / 8 - smile.getHeight() / 2, null);
                if (odgovorSmileYN == false && odgNaPitanja[questionIndex] == 1)
                    canvas.drawBitmap(nosmile, screenW / 2 - nosmile.getWidth() / 2, screenH * 7 / 8 - nosmile.getHeight() / 2, null);
                // From the second tap on, a question shows only upozorenje, whatever zone was
                // tapped.
                if (odgNaPitanja[questionIndex] > 1)
                    canvas.drawBitmap(upozorenje, screenW / 2 - upozorenje.getWidth() / 2, screenH * 7 / 8 - upozorenje.getHeight() / 2, null);
            }
            // The grade bands split 0 to 10 with no gaps: 10 gives ocena_5, 8 or 9 gives ocena_4,
            // 7 gives ocena_3, 5 or 6 gives ocena_2, and 0 to 4 gives ocena_1. For example, 6
            // correct draws rezDovoljan.
            if (questionIndex == 10) {
                if (bTacniOdgvori == 10)
                    canvas.drawBitmap(rezOdlican, null, dest, paint);
                if (bTacniOdgvori > 7 && bTacniOdgvori < 10)
                    canvas.drawBitmap(rezVrloDobar, null, dest, paint);
                if (bTacniOdgvori > 6 && bTacniOdgvori < 8)
                    canvas.drawBitmap(rezDobar, null, dest, paint);
                if (bTacniOdgvori > 4 && bTacniOdgvori < 7)
                    canvas.drawBitmap(rezDovoljan, null, dest, paint);
                if (bTacniOdgvori >= 0 && bTacniOdgvori < 5)
                    canvas.drawBitmap(rezNedovoljan, null, dest, paint);

                // The point-count image sits over the grade image, centred horizontally, with its
                // top a quarter of its own height below the middle of the screen.
                canvas.drawBitmap(pitanjaPoeni_b1.get(bTacniOdgvori), screenW / 2 - pitanjaPoeni_b1.get(bTacniOdgvori).getWidth() / 2, screenH / 2 + pitanjaPoeni_b1.get(bTacniOdgvori).getHeight() / 4, null);
            }
            // Reached by tapping the next-button area on the result screen; this draws question 0
            // straight away in the same pass.
            if (questionIndex == 11) {
                //Resetuj pitanja u nizu!
                questionIndex = 0;
                canvas.drawBitmap(pitanjaSlike_b3.get(questionIndex), null, dest, paint);

                // Clears the score and the first ten tap counters so the next round counts from
                // zero; the eleventh entry is never written.
                bTacniOdgvori = 0;
                resetIndex = 0;
                while (resetIndex < 10) {
                    odgNaPitanja[resetIndex] = 0;
                    resetIndex++;
                }
                questionPressed = true;
                // Returns at once, so the counters that were just reset are left as they are for
                // the next touch.
                return;
            }


        }


    }

    /**
     * Only ACTION_DOWN changes quiz state, and the checks run in order: correct zone, then wrong
     * zones, then the next button. Because the edges use strict comparisons, a tap exactly on a
     * zone border matches nothing. Every event ends with invalidate, so a redraw follows each
     * touch.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int eventaction = event.getAction();
        int X = (int) event.getX();
        int Y = (int) event.getY();

        switch (eventaction) {
            case MotionEvent.ACTION_DOWN:

//TRUE ANSWER
                if ((X > trueAnswerStartX[questionIndex] && X < trueAnswerEndX[questionIndex]) && (Y > screenH / 2 && Y < (screenH / 4) * 3)) {
                    // Answer zones apply only between half and three quarters of the screen
                    // height; with screenH 1600 that is y from 801 to 1199.
                    questionPressed = true;
                    odgovorSmileYN = true;
                    // The counter goes up on every tap, so a second tap on the correct zone does
                    // not add a point; only the tap that takes the count to 1 scores.
                    odgNaPitanja[questionIndex] += 1;
                    if (odgNaPitanja[questionIndex] == 1)
                        bTacniOdgvori++;


                }
//WRONG ANSWER
                else if (((X > wrongAnswer1StartX[questionIndex] && X < wrongAnswer1EndX[questionIndex]) || (X > wrongAnswer2StartX[questionIndex] && X < wrongAnswer2EndX[questionIndex])) && (Y > screenH / 2 && Y < (screenH / 4) * 3)) {
                    questionPressed = true;
                    odgovorSmileYN = false;
                    // A wrong tap still counts as an answer, so a later correct tap on the same
                    // question finds a count above 1 and does not score.
                    odgNaPitanja[questionIndex] += 1;



                }
                // Glavno dugme za brisanje ekrana ili sledecu sliku

                else if ((X > (screenW / 3) * 2 && X < screenW) && (Y > (screenH / 4) * 3 && Y < screenH)) {
                    // The next button is the right third of the bottom quarter; with a 900 by 1600
                    // screen that is x from 601 to 899 and y from 1201 to 1599. Each tap moves one
                    // screen forward.
                    questionIndex++;
                    questionPressed = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
//move card we are dragging
                movingX = X - (int) (30 * scale);
                movingY = Y - (int) (70 * scale);
                break;
            case MotionEvent.ACTION_UP:
//move is complete deselect the card we were dragging
                movingCardIdx = -1;
                break;

        }
        // Requests a redraw after every touch event, so onDraw picks up any changed counters.
        invalidate();
        return true;
    }


    // horizontal bounds of the correct and the two wrong answer zones for each question
    public void initPitanja3() {
        // The screen is split into thirds using integer division; with screenW 900 the edges are
        // 0, 300, 600 and 900. For questions 0 to 4 the correct answer is the left third, and both
        // other thirds are wrong.
        trueAnswerStartX[0] = 0;
        trueAnswerEndX[0] = screenW / 3;
        wrongAnswer1StartX[0] = screenW / 3;
        wrongAnswer1EndX[0] = (screenW / 3) * 2;
        wrongAnswer2StartX[0] = (screenW / 3) * 2;
        wrongAnswer2EndX[0] = screenW;

        trueAnswerStartX[1] = 0;
        trueAnswerEndX[1] = screenW / 3;
        wrongAnswer1StartX[1] = screenW / 3;
        wrongAnswer1EndX[1] = (screenW / 3) * 2;
        wrongAnswer2StartX[1] = (screenW / 3) * 2;
        wrongAnswer2EndX[1] = screenW;


        trueAnswerStartX[2] = 0;
        trueAnswerEndX[2] = screenW / 3;
        wrongAnswer1StartX[2] = screenW / 3;
        wrongAnswer1EndX[2] = (screenW / 3) * 2;
        wrongAnswer2StartX[2] = (screenW / 3) * 2;
        wrongAnswer2EndX[2] = screenW;

        trueAnswerStartX[3] = 0;
        trueAnswerEndX[3] = screenW / 3;
        wrongAnswer1StartX[3] = screenW / 3;
        wrongAnswer1EndX[3] = (screenW / 3) * 2;
        wrongAnswer2StartX[3] = (screenW / 3) * 2;
        wrongAnswer2EndX[3] = screenW;

        trueAnswerStartX[4] = 0;
        trueAnswerEndX[4] = screenW / 3;
        wrongAnswer1StartX[4] = screenW / 3;
        wrongAnswer1EndX[4] = (screenW / 3) * 2;
        wrongAnswer2StartX[4] = (screenW / 3) * 2;
        wrongAnswer2EndX[4] = screenW;

        // Here the correct answer is the middle third.
        trueAnswerStartX[5] = screenW / 3;
        trueAnswerEndX[5] = (screenW / 3) * 2;
        wrongAnswer1StartX[5] = 0;
        wrongAnswer1EndX[5] = screenW / 3;
        wrongAnswer2StartX[5] = (screenW / 3) * 2;
        wrongAnswer2EndX[5] = screenW;

        // For questions 6 to 8 the correct answer is the right third.
        trueAnswerStartX[6] = (screenW / 3) * 2;
        trueAnswerEndX[6] = screenW;
        wrongAnswer1StartX[6] = 0;
        wrongAnswer1EndX[6] = screenW / 3;
        wrongAnswer2StartX[6] = screenW / 3;
        wrongAnswer2EndX[6] = (screenW / 3) * 2;

        trueAnswerStartX[7] = (screenW / 3) * 2;
        trueAnswerEndX[7] = screenW;
        wrongAnswer1StartX[7] = 0;
        wrongAnswer1EndX[7] = screenW / 3;
        wrongAnswer2StartX[7] = screenW / 3;
        wrongAnswer2EndX[7] = (screenW / 3) * 2;

        trueAnswerStartX[8] = (screenW / 3) * 2;
        trueAnswerEndX[8] = screenW;
        wrongAnswer1StartX[8] = 0;
        wrongAnswer1EndX[8] = screenW / 3;
        wrongAnswer2StartX[8] = screenW / 3;
        wrongAnswer2EndX[8] = (screenW / 3) * 2;

        // The last question uses the middle third again, like question 5.
        trueAnswerStartX[9] = screenW / 3;
        trueAnswerEndX[9] = (screenW / 3) * 2;
        wrongAnswer1StartX[9] = 0;
        wrongAnswer1EndX[9] = screenW / 3;
        wrongAnswer2StartX[9] = (screenW / 3) * 2;
        wrongAnswer2EndX[9] = screenW;
    }
}
