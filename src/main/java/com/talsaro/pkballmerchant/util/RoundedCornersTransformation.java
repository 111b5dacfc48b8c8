package com.talsaro.pkballmerchant.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

public class RoundedCornersTransformation extends com.d.a.d.d.a.d {
	private static float radius = 0f;

	public RoundedCornersTransformation(Context context) {
		this(context, 6);
	}

	public RoundedCornersTransformation(Context context, int dp) {
		super(context);
		radius = dp * Resources.getSystem().getDisplayMetrics().density;
	}

	private static Bitmap roundCorners(com.d.a.d.b.a.e pool, Bitmap source) {
		if (source == null)
			return null;

		Bitmap result = pool.a(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
		if (result == null) {
			result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
		}

		Canvas canvas = new Canvas(result);
		Paint paint = new Paint();
		paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
		paint.setAntiAlias(true);
		RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
		canvas.drawRoundRect(rectF, radius, radius, paint);
		return result;
	}

	// Transformation entry point: returns the bitmap with rounded corners
	@Override
	protected Bitmap a(com.d.a.d.b.a.e pool, Bitmap toTransform, int outWidth, int outHeight) {
		return roundCorners(pool, toTransform);
	}

	// Identifier of this transformation, includes the corner radius
	@Override
	public String a() {
		return getClass().getName() + Math.round(radius);
	}
}
