/*
 * Forwards every broadcast it receives to the owning FavoritesActivity's refresh, ignoring the
 * intent's action and extras.
 */
package com.calnevel.ringtones.funny;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class FavoritesReceiver extends BroadcastReceiver {

	final FavoritesActivity owner;
	
    FavoritesReceiver(FavoritesActivity owner) {
		this.owner = owner;
	}

	/**
     * Reloads the favorites when a broadcast is received.
     */
    public final void onReceive(Context context, Intent intent) {
        owner.refresh();
    }
}
