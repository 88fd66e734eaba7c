/*
 * Splash screen that opens Main after a countdown driven by SplashCountdown, posted once per
 * second. A touch skips the wait, cancels the pending countdown and opens Main at once.
 */
package com.calnevel.ringtones.funny;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;

public class SplashActivity extends Activity {

	protected int remainingSeconds = 3;
	
	Handler handler = new Handler();
	Runnable countdownTask = new SplashCountdown(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);

		// Clearing first leaves exactly one pending countdown run.
		handler.removeCallbacks(countdownTask);
		handler.postDelayed(countdownTask, 1000);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent evt) {
		if (evt.getAction() == MotionEvent.ACTION_DOWN) {
			handler.removeCallbacks(countdownTask);
			Intent intent = new Intent(this, Main.class);
			startActivity(intent);
			finish();
		}
		// Returning true consumes every touch event, including the ones that do not start
		// navigation.
		return true;
	}
}
