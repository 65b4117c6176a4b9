/*
 * Turns pinch gestures into a clamped scale on the target view. During a pinch the live scale is
 * scaleTemp times the detector's factor. At gesture end the result is committed to scaleTemp,
 * which is the base for the next pinch. Registered listeners hear every scale change as well as
 * the begin and end events.
 */
package com.xg.roomba.device.destureviewbinder;

import android.view.ScaleGestureDetector;
import android.view.ViewGroup;

import com.xg.roomba.device.utils.DeviceConstants;
import com.xg.roomba.device.views.map.BaseCustomView;

public class ScaleGestureListener implements ScaleGestureDetector.OnScaleGestureListener {

    private float minScale;

    private float maxScale;

    private float scale;
    /**
     * The zoom committed at the end of the last pinch, and the base for the next one.
     * GestureViewBinder also sets it directly.
     */
    private float scaleTemp;

    private boolean isFullGroup;

    private BaseCustomView targetView;
    public ScaleGestureListener(BaseCustomView targetView, ViewGroup viewGroup) {
        minScale= DeviceConstants.MIN_SCALE;
        maxScale=DeviceConstants.MAX_SCALE;
        scale=minScale;
        scaleTemp = 1.0f;
        isFullGroup = false;
        this.targetView = targetView;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // onScale returns false, so the detector keeps its factor relative to the start of the
        // gesture. With scaleTemp 5 and a factor of 1.5 the scale becomes 7.5; with a factor of 5
        // it would be 25, clamped to a maximum of 20.
        scale = scaleTemp * detector.getScaleFactor();
        if (scale >= maxScale){
            scale =maxScale;
        }
        if (scale<minScale) {
            scale = minScale;
        }
        float focusX = detector.getFocusX();
        float focusY = detector.getFocusY();
        int[] position2 = {0, 0};
        targetView.getLocationOnScreen(position2);
        targetView.setScaleX( scale);
        targetView.setScaleY(scale);

        OnScaleListener onScaleListener=this.onScaleListener;
        if(onScaleListener!=null){
            onScaleListener.onScale(scale);
        }
        return false;
    }


    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        OnScaleListener onScaleListener=this.onScaleListener;
        if(onScaleListener!=null){
            onScaleListener.onScale(scale);
            onScaleListener.onScaleBegin();
        }
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        scaleTemp = scale;
        OnScaleListener onScaleListener=this.onScaleListener;
        if(onScaleListener!=null){
            onScaleListener.onScale(scale);
            onScaleListener.onScaleEnd();
        }
    }

    public float getScaleTemp() {
        return scaleTemp;
    }

    public void setScaleTemp(float scaleTemp) {
        this.scaleTemp = scaleTemp;
    }

    public float getScale() {
        return scale;
    }

    public boolean isFullGroup() {
        return isFullGroup;
    }

    public void setFullGroup(boolean fullGroup) {
        isFullGroup = fullGroup;
    }


    /**
     * Called by GestureViewBinder when the last finger lifts after a pinch; it has an effect only
     * in full-group mode.
     */
    public void onActionUp(){
        if(isFullGroup){
            if (scaleTemp < minScale){
                scale=minScale;
                targetView.setScaleX( minScale);
                targetView.setScaleY(scale);
                scaleTemp = scale;
            }
        }
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    public interface OnScaleListener{
        void onScale(float scale);
        void onScaleBegin();
        void onScaleEnd();
    }


    private OnScaleListener onScaleListener;

    public void setOnScaleListener(OnScaleListener onScaleListener) {
        this.onScaleListener = onScaleListener;
    }
}
