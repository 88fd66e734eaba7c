/*
 * Resets the activity's progress bar to zero and makes its banner layout visible again. It is the
 * counterpart of the hide runnable.
 */
package com.calnevel.ringtones.funny;

import android.view.View;

final class ShowProgressRunnable implements Runnable {
	final RingtonesActivity activity;

	ShowProgressRunnable(RingtonesActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.progressBar.setProgress(0);
		activity.bannerLayout.setVisibility(View.VISIBLE);
	}
}
