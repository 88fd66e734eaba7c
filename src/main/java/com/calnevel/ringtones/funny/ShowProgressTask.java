/*
 * Resets the progress bar to 0 and shows the playback controls; it touches views, so it runs on
 * the UI thread.
 */
package com.calnevel.ringtones.funny;

import android.view.View;

final class ShowProgressTask implements Runnable {

	final FavoritesActivity owner;

    ShowProgressTask(FavoritesActivity owner) {
		this.owner = owner;
	}

	public final void run() {
    	owner.progressBar.setProgress (0);
    	owner.controlsLayout.setVisibility(View.VISIBLE);
    }
}
