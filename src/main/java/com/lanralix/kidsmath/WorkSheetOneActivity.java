/*
 * Opens the first worksheet full screen with no title bar, showing only a WorkSheetOneView and
 * keeping the screen on.
 */
package com.lanralix.kidsmath;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

public class WorkSheetOneActivity extends Activity
{

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		WorkSheetOneView gView = new WorkSheetOneView(this);
		gView.setKeepScreenOn(true);
		// Window features must be requested before setContentView, which runs last.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(gView);
	}

}
