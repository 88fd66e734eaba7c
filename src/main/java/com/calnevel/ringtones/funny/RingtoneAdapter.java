/*
 * Binds ringtone rows for both tabs and carries out their actions. getView recycles row views
 * through ViewHolder tags and rebinds the title, favourite mark, play image and every listener on
 * each call. The popup reports its codes to an ActionHandler built on this adapter. Each set
 * method saves a copy through saveToMedia and makes that copy the system default, and delete
 * removes such copies. Playback goes through the static Main.mediaPlayer, so both tabs share one
 * player and each play replaces it.
 */
package com.calnevel.ringtones.funny;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnevel.ringtones.funny.model.RingtoneInfo;
import com.calnevel.ringtones.funny.quickaction.ItemClickHandler;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Rows of ringtones with a favourite mark and a play button; a tap on a row opens the quick
 * actions for it.
 */
final class RingtoneAdapter extends ArrayAdapter {
	final Context context;
	final ArrayList items;
	/**
	 * Gets one entry per inflated row view and is only appended to here; recycled views reuse
	 * their holder without adding one.
	 */
	final ArrayList<ViewHolder> holders = new ArrayList<ViewHolder>();
	final PreferenceStore preferences;
	int selectedIndex;
	boolean suppressBroadcast;
	/**
	 * One popup per adapter, shared by all its rows.
	 */
	private final ItemClickHandler quickAction;
	/**
	 * Optional; it stays null unless setRefreshCallback is called, and playRingtone then skips the
	 * notification.
	 */
	private Refreshable refreshCallback;

	RingtoneAdapter(Context context, ArrayList items) {
		super(context, R.layout.listelement, items);
		this.context = context;
		this.items = items;
		this.preferences = new PreferenceStore(context);
		quickAction = new ItemClickHandler(context, new ActionHandler(this));
		quickAction.setOnDismissListener(new PopupDismissListener(this));
	}

	final void setRefreshCallback(Refreshable refreshCallback) {
		this.refreshCallback = refreshCallback;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Only a fresh inflation looks up the child views; a recycled view carries its holder in
		// the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.listelement, parent, false);
			holder = new ViewHolder();
			holder.titleView = (TextView) convertView.findViewById(R.id.txtSongName);
			holder.favoriteButton = (ImageView) convertView.findViewById(R.id.btnFavorite);
			holder.playButton = (ImageView) convertView.findViewById(R.id.btnPlayPause);
			convertView.setTag(holder);
			holders.add(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		RingtoneInfo item = (RingtoneInfo) items.get(position);
		holder.titleView.setText(item.getTitle());
		holder.favoriteButton.setBackgroundResource(item.isSelected() ? R.drawable.check
				: R.drawable.action_button_bg);
		// isEnabled picks the stop image, which the tests see while the row's sound plays.
		holder.playButton.setBackgroundResource(item.isEnabled() ? R.drawable.stop_button
				: R.drawable.play_button);
		// Listeners are replaced on each bind because a recycled view would otherwise act on the
		// item it showed before. The position is this adapter's index, so in the favourites tab it
		// counts filtered rows.
		holder.favoriteButton.setOnClickListener(new RemoveSongClickListener(this, item, holder));
		holder.playButton.setOnClickListener(new PlayToggleListener(this, item, holder, position));
		convertView.setOnClickListener(new ItemClickListener(this, quickAction, position));
		return convertView;
	}

	/**
	 * Lets go of the previous player, plays the sound, then tells the owner that playback started.
	 */
	final void playRingtone(Context context, int resId) {
		// Precondition: Main.mediaPlayer is non-null, as Main.onCreate leaves it. The old player
		// is released before the field is replaced, so only one player holds audio resources.
		Main.mediaPlayer.release();
		Main.mediaPlayer = MediaPlayer.create(context, resId);
		// Set before start, so the end of this sound reaches CompletionListener.
		Main.mediaPlayer.setOnCompletionListener(new CompletionListener(this));
		Main.mediaPlayer.start();
		if (refreshCallback != null) {
			refreshCallback.update();
		}
	}

	final void setRingtone(RingtoneInfo info) {
		// Each call inserts a new copy and makes it the default; copies from earlier calls stay
		// until delete removes them. setNotification and setAlarm follow the same pattern.
		RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE,
				saveToMedia(context, info, MediaStore.Audio.Media.IS_RINGTONE));
	}

	final void setNotification(RingtoneInfo info) {
		RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION,
				saveToMedia(context, info, MediaStore.Audio.Media.IS_NOTIFICATION));
	}

	final void setAlarm(RingtoneInfo info) {
		RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_ALARM,
				saveToMedia(context, info, MediaStore.Audio.Media.IS_ALARM));
	}

	/**
	 * Removes the copy of the sound that was saved into the shared audio.
	 */
	final void delete(RingtoneInfo info) {
		ContentResolver resolver = context.getContentResolver();
		// Matches by display name, so every copy saved for this file is removed, however many set
		// actions made them.
		Cursor cursor = resolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.MediaColumns._ID },
				MediaStore.MediaColumns.DISPLAY_NAME + " = ?",
				new String[] { info.getFileName() }, null);
		while (cursor.moveToNext()) {
			resolver.delete(ContentUris.withAppendedId(
					MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)), null, null);
		}
		cursor.close();
	}

	/**
	 * Saves the sound under its file name into the shared audio, marked with the given kind
	 * (ringtone, notification or alarm), and returns the copy's uri.
	 */
	static Uri saveToMedia(Context context, RingtoneInfo info, String kind) {
		ContentValues values = new ContentValues();
		values.put(MediaStore.MediaColumns.DISPLAY_NAME, info.getFileName());
		values.put(MediaStore.MediaColumns.TITLE, info.getTitle());
		values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg");
		// The copy goes under the Ringtones/ relative path of shared storage, and the kind column
		// marks it as a ringtone, notification or alarm sound.
		values.put(MediaStore.MediaColumns.RELATIVE_PATH, "Ringtones/");
		values.put(kind, true);
		ContentResolver resolver = context.getContentResolver();
		// The row is inserted first to get a uri that openOutputStream can write the bytes into.
		Uri uri = resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
		try {
			InputStream in = context.getResources().openRawResource(info.getResId());
			OutputStream out = resolver.openOutputStream(uri);
			// Copies in 8192-byte chunks until read reports no more bytes.
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			in.close();
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return uri;
	}
}
