/*
 * Stand-in for the AdWhirl SDK's ad layout, which no package registry serves. It holds only the
 * members that XmasSlot calls and shows no ads of its own: once its interface is set it calls
 * adWhirlGeneric() once on the UI thread, as AdWhirl does when its rotation picks a custom network.
 * The size settings have nothing to act on here.
 */
package com.adwhirl;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdWhirlLayout extends FrameLayout {

	public interface AdWhirlInterface {
		void adWhirlGeneric();
	}

	public AdWhirlLayout(Activity activity, String keyAdWhirl) {
		super(activity);
	}

	public void setAdWhirlInterface(final AdWhirlInterface adWhirlInterface) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				adWhirlInterface.adWhirlGeneric();
			}
		});
	}

	public void setMaxWidth(int width) {
	}

	public void setMaxHeight(int height) {
	}
}
