/*
 * Stand-in for the AdWhirl SDK's manager, which no package registry serves: XmasSlot's setting
 * has nothing to act on here.
 */
package com.adwhirl;

public class AdWhirlManager {

	public static void setConfigExpireTimeout(long configExpireTimeout) {
	}
}
