/*
 * Robolectric test helper that simulates taps and reports what the screen paints. It sends a
 * down/up pair to the activity, draws the decor view into an offscreen bitmap, and pulls the app's
 * drawable names out of the shadow bitmap's record of draw calls. The tests compare those name
 * lists to check what each screen shows.
 */
package com.lanralix.kidsmath;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.Robolectric;

/**
 * Opens an activity, taps its window as a finger would, and redraws it after each tap as the host
 * does after invalidate(), reading back what the redraw paints.
 */
final class Screen {

	/**
	 * Group 1 is the bare drawable name, so "tiki.kidsmath:drawable/smile" yields "smile".
	 */
	private static final Pattern DRAWN = Pattern.compile("tiki\\.kidsmath:drawable/(\\w+)");

	private Screen() {
	}

	static Activity open(Class<? extends Activity> activityClass) {
		// setup() takes the activity through create, start, resume and visible, so its window
		// exists before the first redraw.
		Activity activity = Robolectric.buildActivity(activityClass).setup().get();
		redraw(activity);
		return activity;
	}

	static List<String> tap(Activity activity, int x, int y) {
		// Down at time 0 and up at 10 ms at the same point, with no meta state, form one complete
		// tap.
		MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0);
		MotionEvent up = MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0);
		activity.dispatchTouchEvent(down);
		activity.dispatchTouchEvent(up);
		return redraw(activity);
	}

	/** Redraws the whole window and names, in order, each of the app's drawables that it painted. */
	static List<String> redraw(Activity activity) {
		View decor = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		List<String> names = new ArrayList<>();
		// The description lists draw calls in order, so the names come out in paint order, and the
		// list is empty when none of the app's drawables was drawn.
		Matcher matcher = DRAWN.matcher(shadowOf(bitmap).getDescription());
		while (matcher.find()) {
			names.add(matcher.group(1));
		}
		return names;
	}
}
