package com.calnevel.ringtones.funny;

import android.widget.PopupWindow;

/**
 * Popup dismissal needs no cleanup here.
 */
final class DismissListener2 implements PopupWindow.OnDismissListener {
	final RingtoneAdapter owner;

	DismissListener2(RingtoneAdapter owner) {
		this.owner = owner;
	}

	@Override
	public final void onDismiss() {
	}
}
