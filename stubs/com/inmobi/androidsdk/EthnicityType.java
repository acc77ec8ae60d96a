/*
 * Stand-in for the InMobi SDK's EthnicityType, which no package registry serves: only the constant that
 * XmasSlot uses.
 */
package com.inmobi.androidsdk;

public enum EthnicityType {
	Eth_None
}
