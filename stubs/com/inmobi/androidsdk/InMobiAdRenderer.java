/*
 * Stand-in for the InMobi SDK's ad renderer, which no package registry serves. It fetches no ad:
 * every load completes at once as a success, and its view area is one plain placeholder of banner
 * size.
 */
package com.inmobi.androidsdk;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

public class InMobiAdRenderer {

	private final TextView viewArea_;

	InMobiAdRenderer(Activity activity) {
		float density = activity.getResources().getDisplayMetrics().density;
		viewArea_ = new TextView(activity);
		viewArea_.setText("AD");
		viewArea_.setGravity(Gravity.CENTER);
		viewArea_.setTextColor(Color.BLACK);
		viewArea_.setBackgroundColor(Color.rgb(255, 235, 59));
		viewArea_.setMinWidth((int) (320 * density));
		viewArea_.setMinHeight((int) (50 * density));
	}

	public Future<Boolean> loadNewAd() {
		return CompletableFuture.completedFuture(Boolean.TRUE);
	}

	public View getViewArea() {
		return viewArea_;
	}
}
