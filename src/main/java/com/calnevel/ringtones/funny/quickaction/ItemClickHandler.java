/*
 * Builds a vertical column of buttons, one per ACTIONS label, as the content of a popup. Each
 * button closes the popup and then passes its code to the listener; for example, "Notification" at
 * index 2 reports 3. show drops the popup below the given anchor view.
 */
package com.calnevel.ringtones.funny.quickaction;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

/**
 * Popup shown at the tapped row with the five quick actions; a tap closes it and reports the
 * action's code, 1 to 5 in the order listed.
 */
public final class ItemClickHandler extends PopupWindow {
	private static final String[] ACTIONS = { "Ringtone", "Contact", "Notification", "Alarm",
			"Delete" };

	public ItemClickHandler(Context context, final ActionListener listener) {
		super(context);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		for (int i = 0; i < ACTIONS.length; i++) {
			// Copied into a final local because the anonymous listener captures it, while i
			// changes on every pass.
			final int code = i + 1;
			Button button = new Button(context);
			button.setText(ACTIONS[i]);
			button.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					// The popup is dismissed before the listener runs, so it is already closed
					// when the action starts.
					dismiss();
					listener.onAction(code);
				}
			});
			layout.addView(button);
		}
		setContentView(layout);
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setBackgroundDrawable(new ColorDrawable(0xFF37474F));
		// Outside touches and focus let a tap elsewhere, or Back, close the popup without running
		// any action.
		setOutsideTouchable(true);
		setFocusable(true);
	}

	public final void show(View anchor) {
		showAsDropDown(anchor);
	}
}
