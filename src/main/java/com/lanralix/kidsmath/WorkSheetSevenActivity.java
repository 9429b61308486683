/*
 * Opens the seventh worksheet as a full-screen activity without a title bar, showing a
 * WorkSheetSevenView that keeps the screen on.
 */
package com.lanralix.kidsmath;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

public class WorkSheetSevenActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WorkSheetSevenView gameView = new WorkSheetSevenView(this);
		gameView.setKeepScreenOn(true);
		// Window features must be requested before setContentView, and this order keeps that.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(gameView);
	}

}
