/*
 * Stand-in for the AdWhirl SDK's manager, which no package registry serves: it only keeps the
 * setting that XmasSlot gives it.
 */
package com.adwhirl;

public class AdWhirlManager {

	private static long configExpireTimeout_;

	public static void setConfigExpireTimeout(long configExpireTimeout) {
		configExpireTimeout_ = configExpireTimeout;
	}
}
