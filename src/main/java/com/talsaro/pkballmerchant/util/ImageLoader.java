package com.talsaro.pkballmerchant.util;

import android.widget.ImageView;

import com.d.a.f_2;
import com.talsaro.pkballmerchant.app.App;

public class ImageLoader {
	public static void display(String url, int defaultImageRsId, ImageView imageView) {
		f_2.b(App.getInstance())
				.a(url)
				.a(defaultImageRsId).a()
				.c().a(new com.d.a.d.g[]{new RoundedCornersTransformation(App.getInstance())})
				.a(imageView);
	}
}
