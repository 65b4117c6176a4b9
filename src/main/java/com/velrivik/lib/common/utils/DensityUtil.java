/*
 * Converts dp and sp values to pixels with the display metrics of the given context and reads the
 * screen size from the same metrics; each int form rounds the matching float form to the nearest
 * pixel.
 */
package com.velrivik.lib.common.utils;

import android.content.Context;

/**
 * dp / sp to px conversions and screen size.
 */
public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the cast rounds positive values to the nearest pixel, e.g. 10 dp at
        // density 2.75 gives 27.5, then 28.
        return (int) (dip2fpx(context, dpValue) + 0.5f);
    }

    public static float dip2fpx(Context context, float dpValue) {
        return dpValue * context.getResources().getDisplayMetrics().density;
    }

    public static int sp2px(Context context, float spValue) {
        return (int) (sp2pxf(context, spValue) + 0.5f);
    }

    public static float sp2pxf(Context context, float spValue) {
        // scaledDensity includes the user's font size setting, so sp results follow it while dp
        // results do not.
        return spValue * context.getResources().getDisplayMetrics().scaledDensity;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
