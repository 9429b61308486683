// Stand-in for the AdMob SDK's banner view: no ad service is reached and nothing is loaded; it only
// takes the banner's place on screen.
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {

	/**
	 * adUnitId is ignored here, while the SDK's AdView uses it to request ads; the gray background
	 * only marks the space.
	 */
	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
		float density = getResources().getDisplayMetrics().density;
		setMinimumWidth((int) (adSize.width * density));
		setMinimumHeight((int) (adSize.height * density));
		setBackgroundColor(Color.LTGRAY);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
	}

	public void loadAd(AdRequest adRequest) {
		// No ad service behind this stand-in.
	}

	public void destroy() {
		// Nothing was loaded, so nothing is released.
	}
}
