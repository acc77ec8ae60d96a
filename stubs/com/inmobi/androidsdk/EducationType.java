/*
 * Stand-in for the InMobi SDK's EducationType, which no package registry serves: only the constant that
 * XmasSlot uses.
 */
package com.inmobi.androidsdk;

public enum EducationType {
	Edu_None
}
