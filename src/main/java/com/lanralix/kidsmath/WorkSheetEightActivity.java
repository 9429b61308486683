/*
 * Hosts a full-screen WorkSheetEightView that keeps the display awake. The title-bar and
 * fullscreen requests come before setContentView, because a window feature can no longer be
 * requested once content has been set.
 */
package com.lanralix.kidsmath;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

/****************************************************************************
 * Activity priprema ekran za jednu radnu stranicu
 ****************************************************************************/
public class WorkSheetEightActivity extends Activity {

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WorkSheetEightView gView = new WorkSheetEightView(this);
		gView.setKeepScreenOn(true);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(gView);
	}
}
