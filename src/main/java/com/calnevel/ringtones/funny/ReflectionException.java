/*
 * Checked exception whose message is the name of the reflected method that could not be called.
 */
package com.calnevel.ringtones.funny;

final class ReflectionException extends Exception {
	/**
	 * Serial version UID.
	 */
	private static final long serialVersionUID = -996812356902545308L;

	public ReflectionException(String methodName) {
		super(methodName);
	}
}
