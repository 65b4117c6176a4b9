/*
 * A GestureDetector that sends single-finger gestures from GestureViewBinder to a
 * ScrollGestureListener.
 */
package com.xg.roomba.device.destureviewbinder;

import android.content.Context;
import android.view.GestureDetector;

class ScrollGestureBinder extends GestureDetector {

    ScrollGestureBinder(Context context, ScrollGestureListener scrollGestureListener) {
        super(context, scrollGestureListener);
    }

}
