/*
 * Stand-in for the AdWhirl SDK's targeting settings, which no package registry serves: it only
 * keeps the setting that XmasSlot gives it.
 */
package com.adwhirl;

public class AdWhirlTargeting {

	public static void setTestMode(boolean testMode) {
	}
}
