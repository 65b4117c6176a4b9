/*
 * GLSurfaceView for the frame renderer. It asks for an OpenGL ES 2.0 context and switches to
 * render-on-request when attached. It also forwards surface lifecycle events to an optional extra
 * SurfaceHolder.Callback after GLSurfaceView has handled them.
 */
package com.velrivik.convert.es;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

public class GLFrameSurface extends GLSurfaceView {
    private SurfaceHolder.Callback mCallback;

    public GLFrameSurface(Context context) {
        this(context,null);
    }

    public GLFrameSurface(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must be called before setRenderer, so it goes in the constructor.
        setEGLContextClientVersion(2);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // render only when requested
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // GLSurfaceView handles each event first; only then is the extra callback told.
        super.surfaceCreated(holder);
        if(mCallback != null) mCallback.surfaceCreated(holder);

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        super.surfaceChanged(holder, format, w, h);
        if(mCallback != null) mCallback.surfaceChanged(holder,format,w,h);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        super.surfaceDestroyed(holder);
        if(mCallback != null)mCallback.surfaceDestroyed(holder);
    }

    public void setCallBack(SurfaceHolder.Callback callback){
        this.mCallback = callback;
    }

}
