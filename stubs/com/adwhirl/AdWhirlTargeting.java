/*
 * Stand-in for the AdWhirl SDK's targeting settings, which no package registry serves: it only
 * keeps the setting that XmasSlot gives it.
 */
package com.adwhirl;

public class AdWhirlTargeting {

	private static boolean testMode_;

	public static void setTestMode(boolean testMode) {
		testMode_ = testMode;
	}
}
