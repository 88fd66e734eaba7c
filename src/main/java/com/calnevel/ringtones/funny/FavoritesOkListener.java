/*
 * Positive-button handler that starts loading a fresh interstitial ad on the owning activity and
 * then finishes that activity.
 */
package com.calnevel.ringtones.funny;

import android.content.DialogInterface;

import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;

final class FavoritesOkListener implements DialogInterface.OnClickListener {

	final FavoritesActivity owner;
	
    FavoritesOkListener(FavoritesActivity owner) {
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int which) {
    	AdRequest request = new AdRequest();
    	// The ad unit id comes from the fullad string resource. The new ad replaces whatever the
    	// owner held in interstitialAd.
    	owner.interstitialAd = new InterstitialAd(owner,owner.getResources().getString(R.string.fullad));
    	owner.interstitialAd.loadAd(request);
    	owner.finish();
    }
}
