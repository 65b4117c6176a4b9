package com.xg.roomba.host;

import android.graphics.Paint;
import android.graphics.Rect;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowPaint;

/**
 * The host's text measuring under Robolectric's legacy graphics, whose bounds of a text stay
 * empty: a text is as wide as the host measures it and as tall as its size, so that what a view
 * places by its text (a region's name on a map) can be touched. For the tests that touch such a
 * text, through their @Config(shadows = ...).
 */
@Implements(Paint.class)
public class ShadowTextBounds extends ShadowPaint {
    @RealObject
    private Paint paint;

    @Implementation
    protected void getTextBounds(String text, int start, int end, Rect bounds) {
        bounds.set(0, -Math.round(paint.getTextSize()), Math.round(paint.measureText(text, start, end)), 0);
    }
}
