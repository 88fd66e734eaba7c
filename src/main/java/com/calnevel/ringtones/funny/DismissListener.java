/*
 * Button handler that takes no action of its own when its dialog button is clicked.
 */
package com.calnevel.ringtones.funny;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnClickListener {

	final FavoritesActivity owner;
    
	DismissListener(FavoritesActivity owner) {
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int which) {
    	// Only closes the dialog
    }
}
