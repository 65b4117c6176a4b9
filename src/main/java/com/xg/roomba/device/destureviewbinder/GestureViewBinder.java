/*
 * Wraps a map view inside a container so one finger pans it and two fingers zoom it. The touch
 * listener on the container sends each event either to a GestureDetector that feeds a
 * ScrollGestureListener or to a ScaleGestureDetector that feeds a ScaleGestureListener. Both
 * listeners act on the same target view, so the current zoom is copied into the scroll listener
 * before every event. setFullGroup measures the container on the next pre-draw, works out a
 * fitting zoom, and then setInitScale applies per-view-type zoom limits.
 */
package com.xg.roomba.device.destureviewbinder;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.xg.roomba.device.utils.DeviceConstants;
import com.xg.roomba.device.views.map.BaseCustomView;
import com.xg.roomba.device.views.map.CustomForbiddenView;
import com.xg.roomba.device.views.map.CustomRegionView;
import com.xg.roomba.device.views.map.CustomView;
import com.xg.roomba.device.views.map.CustomWallView;
import com.xg.roomba.device.views.map.F10CustomView;
import com.xg.roomba.device.views.map.R60CustomRegionView;
import com.xg.roomba.device.views.map.R60CustomView;

public class GestureViewBinder {

    private ViewGroup viewGroup;
    private ScaleGestureListener scaleGestureListener;
    private ScrollGestureListener scrollGestureListener;
    private ScaleGestureBinder scaleGestureBinder;
    private ScrollGestureBinder scrollGestureBinder;
    /**
     * True between pinches. It turns false once a two-finger sequence starts and stays false until
     * the last finger lifts, so a finger left on the screen after a pinch does not start a pan.
     */
    private boolean isScaleEnd;
    private View targetView;
    private float initScale;
    private boolean isFullGroup;
    /**
     * When true, setInitScale updates the zoom limits and scaleTemp but leaves the view's applied
     * scale unchanged.
     */
    private boolean hasInitScale;
    private static final String TAG = "GestureViewBinder";




    public GestureViewBinder(final Context context, ViewGroup viewGroup, BaseCustomView targetView) {

        isScaleEnd=true;
        initScale=5;
        isFullGroup=false;
        hasInitScale=false;
        this.targetView = targetView;
        this.viewGroup = viewGroup;
        scaleGestureListener = new ScaleGestureListener(targetView, viewGroup);
        scrollGestureListener = new ScrollGestureListener(targetView, viewGroup);
        scaleGestureBinder = new ScaleGestureBinder(context, scaleGestureListener);
        scrollGestureBinder = new ScrollGestureBinder(context, scrollGestureListener);





        targetView.setClickable(true);
        viewGroup.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Panning is only allowed between pinches; the scroll listener gets the committed
                // zoom (scaleTemp), not the live one.
                if (event.getPointerCount() == 1 && isScaleEnd) {
                    scrollGestureListener.setScale(scaleGestureListener.getScaleTemp());
                    return scrollGestureBinder.onTouchEvent(event);
                } else if (event.getPointerCount() == 2 || !isScaleEnd) {
                    // Only the final ACTION_UP ends scale mode. ACTION_POINTER_UP from one finger
                    // keeps it going, so the rest of the sequence still goes to the scale
                    // detector.
                    isScaleEnd = event.getAction() == MotionEvent.ACTION_UP;
                    if(isScaleEnd){
                        // In full-group mode this snaps the view back to the minimum zoom if the
                        // committed zoom fell below it.
                        scaleGestureListener.onActionUp();
                    }
                    // During a pinch the scroll listener follows the live zoom so that its panning
                    // matches what is drawn.
                    scrollGestureListener.setScale(scaleGestureListener.getScale());
                    return scaleGestureBinder.onTouchEvent(event);

                }

                // Reached only when three or more fingers touch between pinches; the event is left
                // unhandled.
                return false;
            }
        });


    }

    /**
     * These start at the default map size and act as a marker for "not yet measured". fullGroup
     * replaces them with the real bitmap size.
     */
    int viewWidth=DeviceConstants.MAP_WIDTH_DP;
    int viewHeight=DeviceConstants.MAP_HEIGHT_DP;

    public static GestureViewBinder bind(Context context, ViewGroup viewGroup, BaseCustomView targetView) {
        return new GestureViewBinder(context, viewGroup, targetView);
    }

    private void fullGroup(){
        targetView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself, so the measurement runs once per setFullGroup call.
                targetView.getViewTreeObserver().removeOnPreDrawListener(this);
                float groupWidth = viewGroup.getWidth();
                float groupHeight = viewGroup.getHeight();


                Log.i(TAG, "onPreDraw:viewWidth= " + viewWidth+"-----viewHeight="+viewHeight);
                // True when an earlier pass already stored a real size and the bitmap size has
                // changed since. Later setInitScale calls then keep the user's current zoom.
                if (viewWidth != DeviceConstants.MAP_WIDTH_DP && ((BaseCustomView)targetView).getBitmapWidth() != viewWidth ||
                        viewHeight != DeviceConstants.MAP_HEIGHT_DP && ((BaseCustomView)targetView).getBitmapHeight() != viewHeight ) {
                    hasInitScale = true;
                }
                viewWidth= ((BaseCustomView)targetView).getBitmapWidth();
                viewHeight= ((BaseCustomView)targetView).getBitmapHeight();
                Log.i(TAG, "onPreDraw 实际宽高:viewWidth= " + viewWidth+"-----viewHeight="+viewHeight);
                ViewGroup.LayoutParams params = targetView.getLayoutParams();
                // The fitting zoom is the smaller of the two ratios. For example, a 1080x1920
                // container with a 200x400 bitmap gives 5.4 and 4.8, so initScale becomes 4.8.
                float scaleWidth = ((float) groupWidth / viewWidth);
                float scaleHeight=(groupHeight/viewHeight);
                if(scaleWidth<scaleHeight){
                    initScale=scaleWidth;
                }else{
                    initScale=scaleHeight;
                }
                setInitScale();
                return true;
            }
        });

    }






    public boolean isFullGroup() {
        return isFullGroup;
    }

    public void setHasInitScale(boolean hasInitScale) {
        this.hasInitScale = hasInitScale;
    }

    public void setFullGroup(boolean fullGroup) {
        // Both listeners get the flag before the measurement is scheduled, so their snap-back
        // behaviour agrees with this binder.
        isFullGroup = fullGroup;
        this.scaleGestureListener.setFullGroup(fullGroup);
        this.scrollGestureListener.setFullGroup(fullGroup);
        fullGroup();
    }

    /**
     * Sets fixed zooms for some view types: F10 starts at 20 with a maximum of 50, and the Custom*
     * views start at 5 with a maximum of 20. Other types keep the measured initScale with a
     * maximum of 50. The limits go to the scale listener and, unless hasInitScale is set, to the
     * view as well.
     */
    public void setInitScale() {
        float maxScale;
        if(targetView instanceof F10CustomView){
            initScale=20;
            maxScale=50;

        }else if(targetView instanceof  CustomView
                || targetView instanceof CustomRegionView
                || targetView instanceof CustomForbiddenView
                || targetView instanceof CustomWallView
        ){
            initScale=5;
            maxScale=20;

        }else{
            maxScale=50;
        }
        Log.i(TAG, "initScale: "+initScale+"-----hasInitScale:"+hasInitScale);
        // The minimum zoom is a third of the start zoom; for instance 5 gives about 1.67.
        float minScale=initScale/3;
        // R60 views clamp the start zoom to the maximum and allow zooming out only to half of it.
        // For example, a measured 60 becomes 50, with a minimum of 25.
        if(targetView instanceof R60CustomView ||  targetView instanceof R60CustomRegionView){
            if(initScale>maxScale){
                initScale=maxScale;
            }
            minScale=initScale/2;
        }
        if(scaleGestureListener!=null){
            scaleGestureListener.setMinScale(minScale);
            scaleGestureListener.setMaxScale(maxScale);
            scaleGestureListener.setScaleTemp(initScale);
        }
        // Returning here leaves the view at its current scale while the new limits still take
        // effect.
        if(hasInitScale){
            return;
        }

        targetView.setScaleX(initScale);
        targetView.setScaleY(initScale);
        setCustomViewScale(initScale);

        if(scrollGestureListener!=null){
            scrollGestureListener.setScale(scaleGestureListener.getScaleTemp());
        }


    }

    /**
     * Only the first matching type in this chain is updated; other view types are not told the
     * zoom.
     */
    private void setCustomViewScale(float scale){
        if(targetView instanceof CustomView){
            ((CustomView)targetView).setTempScale(scale);
        }else if(targetView instanceof CustomRegionView){
            ((CustomRegionView)targetView).setTempScale(scale);
        }else if(targetView instanceof CustomForbiddenView){
            ((CustomForbiddenView)targetView).setTempScale(scale);
        }else if(targetView instanceof CustomWallView){
            ((CustomWallView)targetView).setTempScale(scale);
        }else if(targetView instanceof F10CustomView){
            ((F10CustomView)targetView).setTempScale(scale);
        }else if(targetView instanceof  R60CustomView){
            ((R60CustomView)targetView).setTempScale(scale);
        }else if(targetView instanceof R60CustomRegionView){
            ((R60CustomRegionView)targetView).setTempScale(scale);
        }
    }

    public void setOnScaleListener(ScaleGestureListener.OnScaleListener onScaleListener) {
        scaleGestureListener.setOnScaleListener(onScaleListener);
    }

    public void setOnScrollListener(ScrollGestureListener.OnScrollListener onScrollListener) {
        scrollGestureListener.setOnScrollListener(onScrollListener);
    }
}
