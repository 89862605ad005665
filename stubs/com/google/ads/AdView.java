/*
 * Stand-in for the ad SDK's banner (the ad service is not rebuilt here): a plain view, inflatable
 * from a layout, that shows a placeholder line with the loaded request's keywords instead of an ad.
 */
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AdView extends TextView {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
		setText("Ad: " + String.join(", ", request.getKeywords()));
	}
}
