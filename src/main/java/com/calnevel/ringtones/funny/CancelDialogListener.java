/*
 * Dialog button listener whose click handler has an empty body, so choosing that button runs none
 * of its own code.
 */
package com.calnevel.ringtones.funny;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
	final RingtonesActivity activity;

	CancelDialogListener(RingtonesActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
	}
}
