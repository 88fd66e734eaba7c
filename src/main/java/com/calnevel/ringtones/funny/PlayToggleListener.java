/*
 * Toggles preview playback for one row, with the row's item, holder and position fixed when the
 * listener is built. It stops the shared player, clears the playing flag on the other ringtones
 * and resets every play button. Then it either stops this row or starts its sound and shows the
 * stop image.
 */
package com.calnevel.ringtones.funny;

import android.view.View;

import com.calnevel.ringtones.funny.model.RingtoneInfo;

import java.util.Iterator;

final class PlayToggleListener implements View.OnClickListener {
	private final RingtoneInfo item;
	private final ViewHolder holder;
	private final int position;
	final RingtoneAdapter owner;

	PlayToggleListener(RingtoneAdapter owner, RingtoneInfo item,
			ViewHolder holder, int position) {
		this.owner = owner;
		this.item = item;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		if (Main.mediaPlayer.isPlaying()) {
			Main.mediaPlayer.stop();
		}

		for (int i = 0; i < owner.items.size(); i++) {
			if (owner.items.get(i) == item)
				continue;
			RingtoneInfo info = (RingtoneInfo) owner.items.get(i);
			info.setEnabled(false);
		}
		for (int i = 0; i < owner.holders.size(); i++) {
			ViewHolder other = owner.holders.get(i);
			other.playButton.setBackgroundResource(R.drawable.play_button);
		}

		// The enabled flag marks the row that is now playing, so a second tap on the same row
		// stops it instead of playing it again.
		if (item.isEnabled()) {
			holder.playButton.setBackgroundResource(R.drawable.play_button);
			item.setEnabled(false);
			((RingtoneInfo) owner.items.get(position)).setEnabled(false);
			if (Main.mediaPlayer.isPlaying())
				Main.mediaPlayer.stop();
		} else {
			owner.selectedIndex = position;
			owner.playRingtone(owner.context, item.getResId());
			holder.playButton.setBackgroundResource(R.drawable.stop_button);
			item.setEnabled(true);
			((RingtoneInfo) owner.items.get(position)).setEnabled(true);
		}

		// This pass skips this row's holder, so the image just set for it stays.
		Iterator<ViewHolder> iterator = owner.holders.iterator();
		while (iterator.hasNext()) {
			ViewHolder other = iterator.next();
			if (other != holder)
				other.playButton.setBackgroundResource(R.drawable.play_button);
		}
	}
}
