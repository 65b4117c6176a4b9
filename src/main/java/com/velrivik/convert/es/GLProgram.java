package com.velrivik.convert.es;

import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The OpenGL ES 2.0 program GLFrameRenderer draws with: the Y, U and V planes of a yuv420p frame
 * as three luminance textures, turned into RGB by the fragment shader on one quad. Runs on the GL
 * thread, except createBuffers, which only fills Java buffers.
 */
public class GLProgram {
    /**
     * The whole view as a triangle strip: x, y of its four corners.
     */
    static final float[] squareVertices = {-1.0f, -1.0f, 1.0f, -1.0f, -1.0f, 1.0f, 1.0f, 1.0f};
    /**
     * The frame's corners in texture space for the same strip; the first plane row is the top of
     * the picture.
     */
    private static final float[] coordVertices = {0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f};

    private static final String VERTEX_SHADER = "attribute vec4 vPosition;\n"
            + "attribute vec2 a_texCoord;\n"
            + "varying vec2 tc;\n"
            + "void main() {\n"
            + "  gl_Position = vPosition;\n"
            + "  tc = a_texCoord;\n"
            + "}\n";
    // BT.601 video range to RGB
    private static final String FRAGMENT_SHADER = "precision mediump float;\n"
            + "uniform sampler2D tex_y;\n"
            + "uniform sampler2D tex_u;\n"
            + "uniform sampler2D tex_v;\n"
            + "varying vec2 tc;\n"
            + "void main() {\n"
            + "  float y = 1.164 * (texture2D(tex_y, tc).r - 0.0625);\n"
            + "  float u = texture2D(tex_u, tc).r - 0.5;\n"
            + "  float v = texture2D(tex_v, tc).r - 0.5;\n"
            + "  gl_FragColor = vec4(y + 1.596 * v, y - 0.392 * u - 0.813 * v, y + 2.017 * u, 1.0);\n"
            + "}\n";

    /**
     * The program's place among programs sharing one GL context: its three textures use the units
     * from position * 3 on.
     */
    private final int mTextureUnit;
    private boolean isProgBuilt = false;
    private int mProgram;
    private int mPositionHandle, mCoordHandle, mYHandle, mUHandle, mVHandle;
    private int[] mTextures;
    private int mVideoWidth, mVideoHeight;
    private ByteBuffer mVertexBuffer;
    private ByteBuffer mCoordBuffer;

    public GLProgram(int position) {
        mTextureUnit = position * 3;
    }

    public boolean isProgramBuilt() {
        return isProgBuilt;
    }

    public void buildProgram() {
        if (mVertexBuffer == null) {
            createBuffers(squareVertices);
        }
        mProgram = GLES20.glCreateProgram();
        GLES20.glAttachShader(mProgram, loadShader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER));
        GLES20.glAttachShader(mProgram, loadShader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER));
        GLES20.glLinkProgram(mProgram);
        mPositionHandle = GLES20.glGetAttribLocation(mProgram, "vPosition");
        mCoordHandle = GLES20.glGetAttribLocation(mProgram, "a_texCoord");
        mYHandle = GLES20.glGetUniformLocation(mProgram, "tex_y");
        mUHandle = GLES20.glGetUniformLocation(mProgram, "tex_u");
        mVHandle = GLES20.glGetUniformLocation(mProgram, "tex_v");
        isProgBuilt = true;
    }

    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    /**
     * Loads the three planes of one width x height frame; the U and V planes are half as wide and
     * half as high.
     */
    public void buildTextures(Buffer y, Buffer u, Buffer v, int width, int height) {
        if (mTextures == null || width != mVideoWidth || height != mVideoHeight) {
            if (mTextures != null) {
                GLES20.glDeleteTextures(3, mTextures, 0);
            }
            mTextures = new int[3];
            GLES20.glGenTextures(3, mTextures, 0);
            mVideoWidth = width;
            mVideoHeight = height;
        }
        loadPlane(mTextures[0], y, width, height);
        loadPlane(mTextures[1], u, width / 2, height / 2);
        loadPlane(mTextures[2], v, width / 2, height / 2);
    }

    private static void loadPlane(int texture, Buffer plane, int width, int height) {
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE, width, height, 0,
                GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, plane);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
    }

    public void drawFrame() {
        GLES20.glUseProgram(mProgram);
        GLES20.glVertexAttribPointer(mPositionHandle, 2, GLES20.GL_FLOAT, false, 8, mVertexBuffer);
        GLES20.glEnableVertexAttribArray(mPositionHandle);
        GLES20.glVertexAttribPointer(mCoordHandle, 2, GLES20.GL_FLOAT, false, 8, mCoordBuffer);
        GLES20.glEnableVertexAttribArray(mCoordHandle);
        int[] handles = {mYHandle, mUHandle, mVHandle};
        for (int i = 0; i < 3; i++) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + mTextureUnit + i);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTextures[i]);
            GLES20.glUniform1i(handles[i], mTextureUnit + i);
        }
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glFinish();
        GLES20.glDisableVertexAttribArray(mPositionHandle);
        GLES20.glDisableVertexAttribArray(mCoordHandle);
    }

    /**
     * Takes the quad's corners (x, y pairs of a four-corner triangle strip) to draw on.
     */
    public void createBuffers(float[] vert) {
        mVertexBuffer = floats(vert);
        if (mCoordBuffer == null) {
            mCoordBuffer = floats(coordVertices);
        }
    }

    private static ByteBuffer floats(float[] values) {
        ByteBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder());
        buffer.asFloatBuffer().put(values);
        buffer.position(0);
        return buffer;
    }
}
