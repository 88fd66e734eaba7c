/*
 * When the media player finishes a track, clears the playing flag on every ringtone in the
 * adapter's list and puts each tracked row's button back to the play image.
 */
package com.calnevel.ringtones.funny;

import android.media.MediaPlayer;

import com.calnevel.ringtones.funny.model.RingtoneInfo;

final class CompletionListener implements
		MediaPlayer.OnCompletionListener {
	final RingtoneAdapter owner;

	CompletionListener(RingtoneAdapter owner) {
		this.owner = owner;
	}

	@Override
	public final void onCompletion(MediaPlayer player) {
		for (int i = 0; i < owner.items.size(); i++) {
			RingtoneInfo info = (RingtoneInfo) owner.items.get(i);
			info.setEnabled(false);
		}
		// Only rows whose holders the adapter keeps in its holders list are reset here.
		for (int i = 0; i < owner.holders.size(); i++) {
			ViewHolder other = owner.holders.get(i);
			other.playButton.setBackgroundResource(R.drawable.play_button);
		}
	}
}
