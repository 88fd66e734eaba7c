/*
 * On a dialog button click, loads a new ad request into the activity's interstitial ad and then
 * finishes the activity.
 */
package com.calnevel.ringtones.funny;

import android.content.DialogInterface;

import com.google.ads.AdRequest;

final class ExitDialogListener implements DialogInterface.OnClickListener {
	final RingtonesActivity activity;

	ExitDialogListener(RingtonesActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		AdRequest adRequest = new AdRequest();
		activity.interstitialAd.loadAd(adRequest);
		activity.finish();
	}
}
