/*
 * Stand-in for the InMobi SDK's runtime, which no package registry serves: it hands out the
 * placeholder renderer.
 */
package com.inmobi.androidsdk;

import android.app.Activity;

public class InMobiRuntime {

	public static InMobiAdRenderer initializeAdRenderer(Activity activity, InMobiAdDelegate delegate) {
		return new InMobiAdRenderer(activity);
	}
}
