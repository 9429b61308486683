/*
 * Shows the worksheet menu in a full-screen window with no title and stacks an ad banner on top of
 * it in one RelativeLayout; onDestroy releases the banner.
 */
package com.lanralix.kidsmath;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class WorkSheetMainActivity extends Activity {
	
	private static final String MY_AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	private AdView adView;
	
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    	RelativeLayout layout = new RelativeLayout(this);
        WorkSheetMainView gView = new WorkSheetMainView(this);
        gView.setKeepScreenOn(true);
        // Window features must be requested before content is added, so these calls come before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
        adView = new AdView(this, AdSize.BANNER, MY_AD_UNIT_ID);
        
        AdRequest adRequest = new AdRequest();
        adView.loadAd(adRequest);

        layout.addView(gView);
        // Added after the menu view, the banner draws above it at the top edge.
        layout.addView(adView);
        setContentView(layout);
    }

    @Override
    public void onDestroy() {
        adView.destroy();
        super.onDestroy();
    }

}
