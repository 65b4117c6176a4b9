/*
 * Draws YUV planar video frames with OpenGL ES 2.0 inside a GLSurfaceView. update(w, h) must run
 * first: it sizes the Y, U and V buffers. After that, each update of the three planes copies a
 * frame and requests a redraw. onDrawFrame, on the GL thread, uploads the planes through GLProgram
 * and draws them. Both paths synchronize on this renderer, so a frame is never drawn while half
 * copied.
 */
package com.velrivik.convert.es;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.view.Surface;

import java.nio.ByteBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GLFrameRenderer implements GLSurfaceView.Renderer {
    private GLProgram mProg;
    private GLSurfaceView mSurface;
    private ByteBuffer yBuffer;
    private ByteBuffer uBuffer;
    private ByteBuffer vBuffer;
    private int mVideoWidth;
    private int mVideoHeight;

    public GLFrameRenderer(GLSurfaceView surface) {
        mSurface = surface;
        mProg = new GLProgram(0);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Builds the program only once, even if the surface is recreated.
        if (!mProg.isProgramBuilt()) {
            mProg.buildProgram();
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    public Surface getSurface(){
        return mSurface.getHolder().getSurface();
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        synchronized (this) {
            // Nothing is drawn until update(w, h) has allocated the buffers.
            if (yBuffer != null) {
                // reset position, have to be done
                yBuffer.position(0);
                uBuffer.position(0);
                vBuffer.position(0);
                mProg.buildTextures(yBuffer, uBuffer, vBuffer, mVideoWidth,
                        mVideoHeight);
                GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT
                        | GLES20.GL_DEPTH_BUFFER_BIT);
                mProg.drawFrame();
            }
        }
    }

    /**
     * Sets the video size; buffers are only allocated while no size has been set yet.
     */
    public void update(int w, int h) {
        int yarraySize = w * h;
        // Runs only while no size is stored. A later call with another size changes nothing, even
        // if the stream's size changes.
        if (yarraySize > 0 && mVideoWidth * mVideoHeight == 0) {
            mProg.createBuffers(GLProgram.squareVertices);
            mProg.createBuffers(new float[]{-1.0f, -1.0f, 1.0f, -1.0f,
                    -1.0f, 1.0f, 1.0f, 1.0f, });
            if (w != mVideoWidth && h != mVideoHeight) {
                mVideoWidth = w;
                mVideoHeight = h;
                // Each chroma plane is a quarter of the luma plane, e.g. 640x480 gives 307200 Y
                // bytes and 76800 each for U and V.
                int uvarraySize = yarraySize / 4;
                // Swapping in the buffers under the lock keeps onDrawFrame from seeing a mix of
                // old and new buffers.
                synchronized (this) {
                    yBuffer = ByteBuffer.allocate(yarraySize);
                    uBuffer = ByteBuffer.allocate(uvarraySize);
                    vBuffer = ByteBuffer.allocate(uvarraySize);
                }
            }
        }
    }

    /**
     * Copies the yuv planes of a frame and requests a redraw.
     */
    public void update(byte[] ydata, byte[] udata, byte[] vdata) {
        // Needs update(w, h) first, since the buffers are null until then. A plane longer than its
        // buffer makes put throw BufferOverflowException.
        synchronized (this) {
            yBuffer.clear();
            uBuffer.clear();
            vBuffer.clear();
            yBuffer.put(ydata, 0, ydata.length);
            uBuffer.put(udata, 0, udata.length);
            vBuffer.put(vdata, 0, vdata.length);
        }
        // request to render
        mSurface.requestRender();
    }
}
