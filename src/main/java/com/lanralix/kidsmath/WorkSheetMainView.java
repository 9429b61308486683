/*
 * Shows the worksheet menu image and turns a tap in one of nine grid cells into the start of the
 * matching worksheet activity. onTouchEvent only sets one of nine flags and invalidates. onDraw
 * then draws the background, starts the activity for any set flag and clears that flag, so the
 * launch happens on the draw after the tap.
 */
package com.lanralix.kidsmath;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import tiki.kidsmath.R;

@SuppressLint("DrawAllocation")
public class WorkSheetMainView extends View {
	
	int loopIndex = 0,questionIndex = 0,spareIndex = 0;
	int bTacniOdgvori = 0;
	private boolean questionPressed = false;
	/**
	 * One flag per worksheet, set by a tap and cleared by onDraw once its activity is started.
	 */
	private boolean workSheet1 = false;
	private boolean workSheet2 = false;
	private boolean workSheet3 = false;
	private boolean workSheet4 = false;
	private boolean workSheet5 = false;
	private boolean workSheet6 = false;
	private boolean workSheet7 = false;
	private boolean workSheet8 = false;
	private boolean workSheet9 = false;
	
	private int screenW, screenH;
	private Context myContext;
	private Bitmap pocetna;
	
	
	public WorkSheetMainView(Context context) {
		// Constructor, in which I load bitmaps, initialize arrays, etc.
		super(context);
		myContext = context;
		
		pocetna = BitmapFactory.decodeResource(getResources(), R.drawable.pocetna_01);		
		
	}
	
	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Called back when the view is first created or its size changes.
		super.onSizeChanged(w, h, oldw, oldh);
		screenW = w;
		screenH = h;
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		// The main rendering method that is called to draw the content of the view.
		Rect dest = new Rect(0,20,getWidth(), getHeight());
		Paint paint = new Paint();
		paint.setFilterBitmap(true);
		
		canvas.drawBitmap(pocetna, null, dest, paint);
		
		// Clearing the flag after startActivity stops a later redraw of this view from starting
		// the same worksheet again.
		if(workSheet1 == true)
		{
			Intent oneWorkSheetIntent = new Intent(myContext, WorkSheetOneActivity.class);
			myContext.startActivity(oneWorkSheetIntent);
			
			workSheet1 = false;
		}
		
		if(workSheet2 == true)
		{
			Intent twoWorkSheetIntent = new Intent(myContext, WorkSheetTwoActivity.class);
			myContext.startActivity(twoWorkSheetIntent);
			
			workSheet2 = false;
		}		

		if(workSheet3 == true)
		{
			Intent threeWorkSheetIntent = new Intent(myContext, WorkSheetThreeActivity.class);
			myContext.startActivity(threeWorkSheetIntent);
			
			workSheet3 = false;
		}

		if(workSheet4 == true)
		{
			Intent fourWorkSheetIntent = new Intent(myContext, WorkSheetFourActivity.class);
			myContext.startActivity(fourWorkSheetIntent);
			
			workSheet4 = false;
		}
		
		if(workSheet5 == true)
		{
			Intent fiveWorkSheetIntent = new Intent(myContext, WorkSheetFiveActivity.class);
			myContext.startActivity(fiveWorkSheetIntent);
			
			workSheet5 = false;
		}
		
		if(workSheet6 == true)
		{
			Intent sixWorkSheetIntent = new Intent(myContext, WorkSheetSixActivity.class);
			myContext.startActivity(sixWorkSheetIntent);
			
			workSheet6 = false;
		}

		if(workSheet7 == true)
		{
			Intent sevenWorkSheetIntent = new Intent(myContext, WorkSheetSevenActivity.class);
			myContext.startActivity(sevenWorkSheetIntent);
			
			workSheet7 = false;
		}
		
		if(workSheet8 == true)
		{
			Intent eightWorkSheetIntent = new Intent(myContext, WorkSheetEightActivity.class);
			myContext.startActivity(eightWorkSheetIntent);
			
			workSheet8 = false;
		}

		if(workSheet9 == true)
		{
			Intent nineWorkSheetIntent = new Intent(myContext, WorkSheetNineActivity.class);
			myContext.startActivity(nineWorkSheetIntent);
			
			workSheet9 = false;
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Called when there is a touch event.
		int eventaction = event.getAction();
		int X =	(int) event.getX();
		int Y = (int) event.getY();
		
		
		switch(eventaction)
		{
		case MotionEvent.ACTION_DOWN:			
			// The grid splits the width into thirds and the height minus 20 into quarters, using
			// rows two to four; the top quarter has no cell. Example: height 820 gives rows
			// 200-400, 400-600 and 600-800, and width 900 gives columns 0-300, 300-600 and
			// 600-900, so a tap at (450, 500) sets workSheet5. Bounds are strict, so a tap on a
			// line selects nothing, and each break keeps it to one flag.
			if(X > 0 && X < screenW/3 && Y > (screenH-20)/4 && Y < (screenH-20)/2){
				workSheet1 = true;
				break;
			}
			if(X > screenW/3 && X < (screenW/3)*2 && Y > (screenH-20)/4 && Y < (screenH-20)/2){
				workSheet2 = true;
				break;
			}
			if(X > (screenW/3)*2 && X < screenW && Y > (screenH-20)/4 && Y < (screenH-20)/2){
				workSheet3 = true;
				break;
			}
			if(X > 0 && X < screenW/3 && Y > (screenH-20)/2 && Y < ((screenH-20)/4)*3){
				workSheet4 = true;
				break;
			}
			if(X > screenW/3 && X < (screenW/3)*2 && Y > (screenH-20)/2 && Y < ((screenH-20)/4)*3){
				workSheet5 = true;
				break;
			}
			if(X > (screenW/3)*2 && X < screenW && Y > (screenH-20)/2 && Y < ((screenH-20)/4)*3){
				workSheet6 = true;
				break;
			}
			if(X > 0 && X < screenW/3 && Y > ((screenH-20)*3)/4 && Y < screenH-20){
				workSheet7 = true;
				break;
			}
			if(X > screenW/3 && X < (screenW/3)*2 && Y > ((screenH-20)*3)/4 && Y < screenH-20){
				workSheet8 = true;
				break;
			}
			if(X > (screenW/3)*2 && X < screenW && Y > ((screenH-20)*3)/4 && Y < screenH-20){
				workSheet9 = true;
				break;
			}					
			break;
			
		// Other actions set nothing, but the view is still invalidated below.
		default:
			
		}		
		
		invalidate();
		return true;

	}
}
