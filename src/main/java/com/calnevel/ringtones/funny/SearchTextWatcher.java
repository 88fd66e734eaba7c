/*
 * Bridges search-box edits to the delayed contact filter. Only onTextChanged acts, and it
 * reschedules the filter on every change.
 */
package com.calnevel.ringtones.funny;

import android.text.Editable;
import android.text.TextWatcher;

final class SearchTextWatcher implements TextWatcher {
	
	final SelectContactActivity owner;

	SearchTextWatcher(SelectContactActivity owner) {
		this.owner = owner;
	}

	public final void afterTextChanged(Editable arg0) {
	}

	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
		SelectContactActivity.scheduleFilter(owner);
	}
}
