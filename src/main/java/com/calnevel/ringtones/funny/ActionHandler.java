package com.calnevel.ringtones.funny;

import android.content.Intent;
import android.widget.Toast;

import com.calnevel.ringtones.funny.model.RingtoneInfo;
import com.calnevel.ringtones.funny.quickaction.ActionListener;

final class ActionHandler implements ActionListener {
	final RingtoneAdapter owner;

	ActionHandler(RingtoneAdapter owner) {
		this.owner = owner;
	}

	@Override
	public final void onAction(int code) {
		// Codes 1 to 5 pick the action; any other code is ignored. Every case acts on the row at
		// selectedIndex, which must be set before the menu opens.
		switch (code) {
		case 2:
			Intent showSelectContact = new Intent(owner.context,
					SelectContactActivity.class);
			// The contact screen receives the ringtone's place in the full list, not the ringtone itself.
			showSelectContact.putExtra("position",
					((RingtoneInfo) owner.items.get(owner.selectedIndex)).getOrder());
			owner.context.startActivity(showSelectContact);
			return;
		case 1:
			owner.setRingtone((RingtoneInfo) owner.items.get(owner.selectedIndex));
			Toast.makeText(owner.context, "Ringtone set successfully", Toast.LENGTH_LONG)
					.show();
			return;
		case 3:
			owner.setNotification((RingtoneInfo) owner.items.get(owner.selectedIndex));
			Toast.makeText(owner.context, "Notification set successfully", Toast.LENGTH_LONG)
					.show();
			return;
		case 4:
			owner.setAlarm((RingtoneInfo) owner.items.get(owner.selectedIndex));
			Toast.makeText(owner.context, "Alarm set successfully", Toast.LENGTH_LONG).show();
			return;
		case 5:
			// The toast shows even though the code never checks whether the delete
			// succeeded.
			owner.delete((RingtoneInfo) owner.items.get(owner.selectedIndex));
			Toast.makeText(owner.context, "Ringtone deleted from SD card",
					Toast.LENGTH_LONG).show();
			return;
		}
	}
}
