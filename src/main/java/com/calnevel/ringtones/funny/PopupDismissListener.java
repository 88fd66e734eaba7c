/*
 * Popup dismiss listener with an empty body, so closing the popup runs no extra code.
 */
package com.calnevel.ringtones.funny;

import android.widget.PopupWindow;

final class PopupDismissListener implements PopupWindow.OnDismissListener {
	final RingtoneAdapter owner;

	PopupDismissListener(RingtoneAdapter owner) {
		this.owner = owner;
	}

	@Override
	public final void onDismiss() {
	}
}
