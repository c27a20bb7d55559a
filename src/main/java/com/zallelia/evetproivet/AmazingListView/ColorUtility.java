/*
 * Recolors drawables with a ColorMatrixColorFilter that replaces each pixel's RGB with one fixed
 * color and keeps its alpha. The color comes from a string resource parsed by Color.parseColor or,
 * in changeColorWithCode, from a packed int, and the drawable passed in is changed in place.
 */
package com.zallelia.evetproivet.AmazingListView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;

public class ColorUtility {

	/**
	 * Only the resource-based methods use this, so it must be non-null before they are called.
	 */
	Context context;
	
	public ColorUtility(Context context) {
		super();
		this.context = context;
	}
	public Drawable getColoredIcon(int resourceId, int color){
		Drawable icon = context.getResources().getDrawable(resourceId);
		icon = getColoredIcon(icon,color);		
		return icon;
	}

	public Drawable getColoredIcon(Drawable icon, int color){
		changeColor(icon, color);
		return icon;
	}

	public void changeColor(Drawable resource,int color){

		// color is a string resource id, not a color int; Color.parseColor throws
		// IllegalArgumentException if that string is not a recognized color.
		int rgb = Color.parseColor(context.getResources().getString(color));

		// channel values become the matrix offsets, so the drawable is filled with the color
		float red = (rgb & 0xff0000) / 0xffff;
		float green = (rgb & 0xff00) / 0xff;
		float blue = rgb & 0xff;

		// Zero multipliers drop the source RGB and the 1 in the alpha row keeps transparency, so
		// the icon's shape survives.
		float[] matrix = {    0, 0, 0, 0, red
				, 0, 0, 0, 0, green
				, 0, 0, 0, 0, blue
				, 0, 0, 0, 1, 0 };

		ColorFilter colorFilter = new ColorMatrixColorFilter(matrix);

		resource.setColorFilter(colorFilter);
	}

	public void changeColorWithCode(Drawable resource,int rgb){

		// channel values become the matrix offsets, so the drawable is filled with the color
		float red = (rgb & 0xff0000) / 0xffff;
		float green = (rgb & 0xff00) / 0xff;
		float blue = rgb & 0xff;

		float[] matrix = {    0, 0, 0, 0, red
				, 0, 0, 0, 0, green
				, 0, 0, 0, 0, blue
				, 0, 0, 0, 1, 0 };

		ColorFilter colorFilter = new ColorMatrixColorFilter(matrix);

		resource.setColorFilter(colorFilter);
	}
}
