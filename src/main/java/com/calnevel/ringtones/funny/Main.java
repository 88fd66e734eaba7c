package com.calnevel.ringtones.funny;

import android.app.TabActivity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.TabHost;

/**
 * Opened by the splash: one tab of all ringtones and one of the favourites, sharing one player.
 */
public class Main extends TabActivity {

	// The one player of both tabs; each play replaces it with a player of the tapped sound.
	static MediaPlayer mediaPlayer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// playRingtone releases the current player before making a new one, so one must exist from
		// the start.
		mediaPlayer = new MediaPlayer();

		TabHost tabHost = getTabHost();
		// Tab order is relied on elsewhere: index 0 is all ringtones, and index 1 is the
		// favourites.
		tabHost.addTab(tabHost.newTabSpec("ringtones").setIndicator("Ringtones")
				.setContent(new Intent(this, RingtonesActivity.class)));
		tabHost.addTab(tabHost.newTabSpec("favorites").setIndicator("Favorites")
				.setContent(new Intent(this, FavoritesActivity.class)));
	}
}
