/*
 * Toggles a ringtone's mark, changing three things together: the row's favorite button image, the
 * item's selected flag and the stored preference keyed by its file name.
 */
package com.calnevel.ringtones.funny;

import android.content.Intent;
import android.view.View;

import com.calnevel.ringtones.funny.model.RingtoneInfo;

final class RemoveSongClickListener implements View.OnClickListener {
	private final RingtoneInfo item;
	private final ViewHolder holder;
	final RingtoneAdapter owner;

	RemoveSongClickListener(RingtoneAdapter owner, RingtoneInfo item,
			ViewHolder holder) {
		this.owner = owner;
		this.item = item;
		this.holder = holder;
	}

	@Override
	public final void onClick(View view) {
		if (!item.isSelected()) {
			holder.favoriteButton.setBackgroundResource(R.drawable.check);
			item.setSelected(true);
			owner.preferences.setFlag(item.getFileName(), true);
		} else {
			holder.favoriteButton
					.setBackgroundResource(R.drawable.action_button_bg);
			item.setSelected(false);
			owner.preferences.setFlag(item.getFileName(), false);
			// Only unmarking can send the REMOVE_SONG broadcast, and only while the adapter's
			// suppressBroadcast is false. Marking a ringtone never broadcasts.
			if (!owner.suppressBroadcast) {
				Intent intent = new Intent();
				intent.setAction("REMOVE_SONG");
				owner.context.sendBroadcast(intent);
			}
		}
	}
}
