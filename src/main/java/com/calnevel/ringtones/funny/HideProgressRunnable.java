/*
 * Resets the activity's progress bar to zero and hides its banner layout with GONE, so the banner
 * also gives up its space.
 */
package com.calnevel.ringtones.funny;

import android.view.View;

final class HideProgressRunnable implements Runnable {
	final RingtonesActivity activity;

	HideProgressRunnable(RingtonesActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.progressBar.setProgress(0);
		activity.bannerLayout.setVisibility(View.GONE);
	}
}
