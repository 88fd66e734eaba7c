/*
 * Checks that DeviceInfo reads the device id and SIM state of slots 0 and 1 from the shadowed
 * TelephonyManager. Slot 1 has an id but an absent SIM, so hasDeviceId2 is true while isSim2Ready
 * is false.
 */
package com.calnevel.ringtones.funny;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

	@Test
	public void readsBothSlotsThroughThePlainPerSlotMethods() {
		Context context = RuntimeEnvironment.getApplication();
		TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(telephony).setDeviceId(0, "111");
		shadowOf(telephony).setDeviceId(1, "222");
		// Slot 0 is ready and slot 1 is absent, so the two SIM checks must give one true and one
		// false.
		shadowOf(telephony).setSimState(0, TelephonyManager.SIM_STATE_READY);
		shadowOf(telephony).setSimState(1, TelephonyManager.SIM_STATE_ABSENT);

		DeviceInfo info = DeviceInfo.getInstance(context);
		assertEquals("111", info.getDeviceId1());
		assertEquals("222", info.getDeviceId2());
		assertTrue(info.hasDeviceId2());
		assertTrue(info.isSim1Ready());
		assertFalse(info.isSim2Ready());
	}
}
