/*
 * Caches the device IDs and SIM-ready flags for up to two SIM slots in a lazily built singleton.
 * getInstance first fills them from the standard TelephonyManager calls, then tries reflected
 * per-slot methods with a Gemini suffix. If either Gemini call fails, it retries with the plain
 * names taking a slot index. callStringMethod and callSimStateMethod turn any reflection or
 * conversion failure into a ReflectionException carrying the method name, which getInstance
 * catches and logs.
 */
package com.calnevel.ringtones.funny;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;

public final class DeviceInfo {

	private static DeviceInfo instance = null;

	private String deviceId1;
	private String deviceId2;

	private boolean simReady1;
	private boolean simReady2;

	/**
	 * Looks up a public method with this name and one int parameter on the runtime
	 * TelephonyManager class, then invokes it with the slot. A null result yields null; anything
	 * else yields its toString.
	 */
	static private String callStringMethod(Context context, String methodName,
			int simID) throws ReflectionException {
		Object obj;
		String ret = null;
		TelephonyManager telephony = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		try {
			Method m = telephony.getClass().getMethod(methodName, int.class);
			obj = m.invoke(telephony, simID);
			if (obj != null) {
				ret = obj.toString();
			}
			return ret;
		} catch (Exception e) {
			e.printStackTrace();
			throw new ReflectionException(methodName);
		}
	}

	static private boolean callSimStateMethod(Context context,
			String methodName, int simID) throws ReflectionException {
		Object obj;
		int ret;
		TelephonyManager telephony = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		try {
			Method m = telephony.getClass().getMethod(methodName, int.class);
			obj = m.invoke(telephony, simID);

			if (obj == null) {
				return false;
			} else {
				// The result's text must parse as an int. A non-numeric value throws
				// NumberFormatException, which the catch rethrows as ReflectionException.
				ret = Integer.parseInt(obj.toString());
				return ret == TelephonyManager.SIM_STATE_READY;
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new ReflectionException(methodName);
		}
	}

	private DeviceInfo() {

	}

	/**
	 * Only the first call reads the telephony service. Later calls return the cached instance
	 * whatever context they pass.
	 */
	public static DeviceInfo getInstance(Context context) {
		if (DeviceInfo.instance == null) {
			instance = new DeviceInfo();

			TelephonyManager telephony = ((TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE));

			instance.deviceId1 = telephony.getDeviceId();
			instance.deviceId2 = null;

			try {
				instance.deviceId1 = DeviceInfo.callStringMethod(context,
						"getDeviceIdGemini", 0);
				// If slot 0 succeeds but slot 1 throws, both slots are retried below. Should the
				// retry for slot 0 then fail, deviceId1 keeps the first attempt's value, because a
				// throwing call never reaches its assignment.
				instance.deviceId2 = DeviceInfo.callStringMethod(context,
						"getDeviceIdGemini", 1);
			} catch (ReflectionException e) {
				e.printStackTrace();
				try {
					instance.deviceId1 = DeviceInfo.callStringMethod(context,
							"getDeviceId", 0);
					instance.deviceId2 = DeviceInfo.callStringMethod(context,
							"getDeviceId", 1);
				} catch (ReflectionException e2) {
					e2.printStackTrace();

				}
			}

			int simReady = telephony.getSimState();

			instance.simReady1 = (simReady == TelephonyManager.SIM_STATE_READY);
			instance.simReady2 = false;

			try {
				instance.simReady1 = DeviceInfo.callSimStateMethod(context,
						"getSimStateGemini", 0);
				instance.simReady2 = DeviceInfo.callSimStateMethod(context,
						"getSimStateGemini", 1);
			} catch (ReflectionException e) {
				e.printStackTrace();
				try {
					instance.simReady1 = DeviceInfo.callSimStateMethod(context,
							"getSimState", 0);
					instance.simReady2 = DeviceInfo.callSimStateMethod(context,
							"getSimState", 1);
				} catch (ReflectionException e2) {
					e2.printStackTrace();
				}
			}
		}
		return DeviceInfo.instance;
	}

	public final String getDeviceId1() {
		return this.deviceId1;
	}

	public final String getDeviceId2() {
		return this.deviceId2;
	}

	public final boolean isSim1Ready() {
		return this.simReady1;
	}

	public final boolean isSim2Ready() {
		return this.simReady2;
	}

	/**
	 * True only when a reflected slot-1 lookup returned a non-null value, since deviceId2 starts
	 * as null.
	 */
	public final boolean hasDeviceId2() {
		return (this.deviceId2 != null);
	}

}
