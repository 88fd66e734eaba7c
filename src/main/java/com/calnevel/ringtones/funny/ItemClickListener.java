/*
 * Click listener for one row: it opens the quick-action menu on the tapped view and records that
 * row as the adapter's selected index, so the action picked next knows which ringtone to act on.
 */
package com.calnevel.ringtones.funny;

import android.view.View;

import com.calnevel.ringtones.funny.quickaction.ItemClickHandler;

final class ItemClickListener implements View.OnClickListener {
	private final ItemClickHandler clickHandler;
	private final int position;
	final RingtoneAdapter owner;

	ItemClickListener(RingtoneAdapter owner, ItemClickHandler clickHandler,
			int position) {
		this.owner = owner;
		this.clickHandler = clickHandler;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		clickHandler.show(view);
		owner.selectedIndex = position;
	}
}
