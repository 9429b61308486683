package com.lanralix.kidsmath;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

public class WorkSheetTwoActivity extends Activity {


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The view is only attached by setContentView, which must come after requestWindowFeature
		// for the title bar to be removed.
		WorkSheetTwoView gView = new WorkSheetTwoView(this);
		gView.setKeepScreenOn(true);
		//hides the title bar at the top
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		//hides all GUI on the Android
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
		WindowManager.LayoutParams.FLAG_FULLSCREEN);

		//runs the Game View
		setContentView(gView);	
	}
}
