/*
 * Holds the title, favorite button and play button views of one list row.
 */
package com.calnevel.ringtones.funny;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
	TextView titleView;
	ImageView favoriteButton;
	ImageView playButton;
}
