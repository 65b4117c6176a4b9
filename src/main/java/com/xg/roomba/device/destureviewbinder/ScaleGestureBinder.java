package com.xg.roomba.device.destureviewbinder;

import android.content.Context;
import android.view.ScaleGestureDetector;

/**
 * Plain ScaleGestureDetector that delivers pinch events to ScaleGestureListener.
 */
class ScaleGestureBinder extends ScaleGestureDetector {

    ScaleGestureBinder(Context context, ScaleGestureListener scaleGestureListener) {
        super(context, scaleGestureListener);
    }

}
