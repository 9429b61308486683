/*
 * Shows a WorkSheetNineView as the whole content of a full-screen window with no title bar and
 * keeps the screen on while it is shown.
 */
package com.lanralix.kidsmath;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

public class WorkSheetNineActivity extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	WorkSheetNineView gView = new WorkSheetNineView(this);
	gView.setKeepScreenOn(true);
	requestWindowFeature(Window.FEATURE_NO_TITLE);
	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
	WindowManager.LayoutParams.FLAG_FULLSCREEN);
	setContentView(gView);
	}

}
