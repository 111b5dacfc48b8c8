/*
 * Loads an image URL into an ImageView through Glide bound to the application context, showing the
 * placeholder while loading and rounding corners at the default 6 dp radius.
 */
package com.talsaro.pkballmerchant.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.talsaro.pkballmerchant.app.App;

public class ImageLoader {
	public static void display(String url, int defaultImageRsId, ImageView imageView) {
		Glide.with(App.getInstance())
				.load(url)
				.placeholder(defaultImageRsId)
				.transform(new RoundedCornersTransformation(App.getInstance()))
				.into(imageView);
	}
}
