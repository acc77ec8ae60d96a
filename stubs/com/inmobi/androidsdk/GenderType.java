/*
 * Stand-in for the InMobi SDK's GenderType, which no package registry serves: only the constant that
 * XmasSlot uses.
 */
package com.inmobi.androidsdk;

public enum GenderType {
	G_M
}
