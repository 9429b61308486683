/*
 * Shows a WorkSheetFourView as the full-screen content of an activity with no title bar, keeping
 * the screen awake while it is visible.
 */
package com.lanralix.kidsmath;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

public class WorkSheetFourActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		WorkSheetFourView gView = new WorkSheetFourView(this);
		gView.setKeepScreenOn(true);
		
		// The title feature must be requested before setContentView, which is why the view is
		// attached last.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
													 WindowManager.LayoutParams.FLAG_FULLSCREEN);
    
     setContentView(gView);
		
	}
}
