/*
 * Stand-in for the AdWhirl SDK's targeting settings, which no package registry serves:
 * XmasSlot's setting has nothing to act on here.
 */
package com.adwhirl;

public class AdWhirlTargeting {

	public static void setTestMode(boolean testMode) {
	}
}
