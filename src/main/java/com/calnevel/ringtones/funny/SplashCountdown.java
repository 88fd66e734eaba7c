/*
 * One tick of the splash countdown. With remainingSeconds at 3, ticks at 1, 2 and 3 seconds leave
 * 2, 1 and 0, and the third tick opens Main and finishes the splash.
 */
package com.calnevel.ringtones.funny;

import android.content.Intent;

final class SplashCountdown implements Runnable {

	final SplashActivity owner;

	SplashCountdown(SplashActivity owner) {
		this.owner = owner;
	}

	public final void run() {
		long start = System.currentTimeMillis();
		owner.remainingSeconds--;
		if (owner.remainingSeconds > 0) {
			owner.handler.postAtTime(this, start);
			owner.handler.postDelayed(owner.countdownTask, 1000);
		} else {
			Intent intent = new Intent(owner, Main.class);
			owner.startActivity(intent);
			// Removing callbacks drops any still-queued tick, so Main is not started a second
			// time.
			owner.handler.removeCallbacks(owner.countdownTask);
			owner.finish();
		}
	}
}
