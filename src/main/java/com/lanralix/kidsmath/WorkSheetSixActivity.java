/*
 * Shows WorkSheetSixView as the entire content of a full-screen, untitled window that keeps the
 * screen on while the view is visible.
 */
package com.lanralix.kidsmath;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

public class WorkSheetSixActivity extends Activity {

	  /** Called when the activity is first created. */
	  @Override
	  public void onCreate(Bundle savedInstanceState) {
	      super.onCreate(savedInstanceState);
	      
	      WorkSheetSixView gView = new WorkSheetSixView(this);  
	      gView.setKeepScreenOn (true);
	      // Window features must be requested before setContentView, so this call precedes it.
	      requestWindowFeature(Window.FEATURE_NO_TITLE);
	      this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
	                   WindowManager.LayoutParams.FLAG_FULLSCREEN);
	      setContentView(gView);
	  }  
	  
	}
