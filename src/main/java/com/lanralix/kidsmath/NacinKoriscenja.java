/*
 * Shows a static layout whose one button opens WorkSheetMainActivity and closes this screen, while
 * the back key is ignored.
 */
package com.lanralix.kidsmath;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import tiki.kidsmath.R;

public class NacinKoriscenja extends Activity {

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.nacin_koriscenja);

		final Button btnNextScreen_po = findViewById(R.id.btnNextScreen_po);

		btnNextScreen_po.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Perform action on click
				Intent startNewActivityOpen = new Intent(
						getApplicationContext(), WorkSheetMainActivity.class);
				startActivity(startNewActivityOpen);
				// Finishing removes this screen from the back stack, so going back from the next
				// activity does not return here.
				finish();
			}
		});
	}

	/**
	 * Overridden with an empty body so that the back key does not close this screen.
	 */
	@Override
	public void onBackPressed() {
		// Do nothing
		return;
	}
}
