/*
 * Draws RGB24 pictures as one texture stretched over a full-screen quad. A caller thread hands
 * pictures in through DrawBitmap or blanks the view through DrawClean. The GL thread reads the
 * same picture buffer and offsets in onDrawFrame, and this object's lock keeps the two threads
 * apart. onSurfaceCreated must run before any frame, since it builds the shader program and the
 * texture that onDrawFrame uses. Frames are drawn only on requestRender.
 */
package com.xg.roomba.camera.devextend;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The view the live video's external output is drawn on: RGB24 pictures as one texture on a quad,
 * drawn on the GL thread whenever a new picture arrives.
 */
public class VideoPlayViewGL extends GLSurfaceView implements GLSurfaceView.Renderer {

    private static final String VERTEX_SHADER = "attribute vec4 vPosition;\n"
            + "attribute vec2 a_texCoord;\n"
            + "varying vec2 tc;\n"
            + "void main() {\n"
            + "  gl_Position = vPosition;\n"
            + "  tc = a_texCoord;\n"
            + "}\n";
    private static final String FRAGMENT_SHADER = "precision mediump float;\n"
            + "uniform sampler2D tex_rgb;\n"
            + "varying vec2 tc;\n"
            + "void main() {\n"
            + "  gl_FragColor = texture2D(tex_rgb, tc);\n"
            + "}\n";

    /**
     * Clip-space corners in triangle-strip order: bottom-left, bottom-right, top-left, top-right.
     * Each corner is 2 floats, 8 bytes, which is the stride used in onDrawFrame.
     */
    private final ByteBuffer mVertices = floats(new float[]{-1.0f, -1.0f, 1.0f, -1.0f, -1.0f, 1.0f, 1.0f, 1.0f});
    /**
     * The texture t coordinate is 1 at the bottom corners and 0 at the top ones. The first
     * uploaded row, the picture's top row, therefore lands at the top, and the picture shows
     * upright.
     */
    private final ByteBuffer mCoords = floats(new float[]{0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f});
    private int mProgram, mPositionHandle, mCoordHandle, mTexture;

    /**
     * The picture waiting to be drawn, null after DrawClean; guarded by this view.
     */
    private ByteBuffer mPicture;
    private int mX, mY, mWidth, mHeight;

    public VideoPlayViewGL(Context context) {
        super(context);
        // The GLES 2.0 context must be chosen before setRenderer, because setRenderer starts the
        // GL thread.
        setEGLContextClientVersion(2);
        setRenderer(this);
        // In this mode the GL thread draws only when requestRender is called, so each DrawBitmap
        // or DrawClean produces exactly one redraw request.
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    /**
     * Shows an RGB24 picture (3 bytes a pixel, rows from the top) of width x height, its top-left
     * corner at x, y of the view in pixels (0, 0 fills the view). flag: drawing options, 0 draws
     * the picture as it is.
     */
    public void DrawBitmap(byte[] data, int x, int y, int width, int height, int flag) {
        synchronized (this) {
            // The direct buffer is reused while the size stays the same and reallocated when it
            // changes. For example, 640 x 480 needs 921600 bytes.
            if (mPicture == null || mPicture.capacity() != width * height * 3) {
                mPicture = ByteBuffer.allocateDirect(width * height * 3);
            }
            mPicture.clear();
            // data must hold at least width * height * 3 bytes, or put throws before any field is
            // updated.
            mPicture.put(data, 0, width * height * 3);
            // Rewinding to the start lets glTexImage2D read the picture from its first byte.
            mPicture.position(0);
            mX = x;
            mY = y;
            mWidth = width;
            mHeight = height;
        }
        // Called outside the lock, so the caller does not wait on the GL thread.
        requestRender();
    }

    /**
     * Clears the view to black.
     */
    public void DrawClean() {
        synchronized (this) {
            // With the picture gone, onDrawFrame only clears to black.
            mPicture = null;
        }
        requestRender();
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        mProgram = GLES20.glCreateProgram();
        GLES20.glAttachShader(mProgram, shader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER));
        GLES20.glAttachShader(mProgram, shader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER));
        GLES20.glLinkProgram(mProgram);
        mPositionHandle = GLES20.glGetAttribLocation(mProgram, "vPosition");
        mCoordHandle = GLES20.glGetAttribLocation(mProgram, "a_texCoord");
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        mTexture = textures[0];
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        // Each frame starts black, so areas outside the picture and a cleaned view both show
        // black.
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        synchronized (this) {
            // Returns while still holding the lock only to skip drawing; the clear above has
            // already been done.
            if (mPicture == null) {
                return;
            }
            // Replaces the full-surface viewport from onSurfaceChanged with one of the view's
            // size, moved by mX and by -mY.
            GLES20.glViewport(mX, -mY, getWidth(), getHeight());
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTexture);
            // RGB rows are 3 * width bytes and need not be multiples of 4; width 5 gives 15. Byte
            // alignment keeps such rows from being misread.
            GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1);
            // The upload happens inside the lock because DrawBitmap may swap or refill mPicture on
            // the caller's thread.
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGB, mWidth, mHeight, 0,
                    GLES20.GL_RGB, GLES20.GL_UNSIGNED_BYTE, mPicture);
        }
        // Linear filtering without mipmaps and clamped edges keep textures whose sides are not
        // powers of two drawable in OpenGL ES 2.0.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glUseProgram(mProgram);
        GLES20.glVertexAttribPointer(mPositionHandle, 2, GLES20.GL_FLOAT, false, 8, mVertices);
        GLES20.glEnableVertexAttribArray(mPositionHandle);
        GLES20.glVertexAttribPointer(mCoordHandle, 2, GLES20.GL_FLOAT, false, 8, mCoords);
        GLES20.glEnableVertexAttribArray(mCoordHandle);
        // Texture unit 0, the unit activated above, feeds the sampler tex_rgb.
        GLES20.glUniform1i(GLES20.glGetUniformLocation(mProgram, "tex_rgb"), 0);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(mPositionHandle);
        GLES20.glDisableVertexAttribArray(mCoordHandle);
    }

    private static int shader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    private static ByteBuffer floats(float[] values) {
        // GL reads attribute arrays straight from native memory, which needs a direct buffer in
        // the platform's byte order.
        ByteBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder());
        buffer.asFloatBuffer().put(values);
        buffer.position(0);
        return buffer;
    }
}
