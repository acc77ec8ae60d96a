/*
 * Stand-in for the AdWhirl SDK's ad layout, which no package registry serves. It holds only the
 * members that XmasSlot calls and shows no ads of its own: once its interface is set it calls
 * adWhirlGeneric() once on the UI thread, as AdWhirl does when its rotation picks a custom network.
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

	private int maxWidth_, maxHeight_;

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
		maxWidth_ = width;
	}

	public void setMaxHeight(int height) {
		maxHeight_ = height;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(cap(widthMeasureSpec, maxWidth_), cap(heightMeasureSpec, maxHeight_));
	}

	private static int cap(int measureSpec, int max) {
		if (max <= 0 || (MeasureSpec.getMode(measureSpec) != MeasureSpec.UNSPECIFIED
				&& MeasureSpec.getSize(measureSpec) <= max)) {
			return measureSpec;
		}
		return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
	}
}
