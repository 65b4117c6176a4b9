/*
 * Shows the camera preview on a child SurfaceView and, while spotting is on, pulls one preview
 * frame at a time through the camera's one-shot preview callback. onPreviewFrame hands the frame
 * to a DecodeTask, and onDecoded either asks for the next frame or turns spotting off and reports
 * the text. The preview starts only once the camera is open and the surface exists, so startCamera
 * and surfaceCreated may come in either order. mSpotAble, mCamera and mDecodeTask are shared by
 * these callbacks, and no new decode starts while mDecodeTask is set.
 */
package com.velrivik.lib.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.velrivik.lib.qrcode.zxing.QRCodeDecoder;

import java.io.IOException;

/**
 * Camera preview that reads QR codes: while spotting, each preview frame (NV21) is decoded with
 * ZXing off the main thread, and the first text found goes to the delegate. Spotting stops at a
 * result; startSpot resumes it.
 */
public class QRCodeView extends FrameLayout implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * Fills this layout; its holder reports surface events to this view.
     */
    private final SurfaceView mSurfaceView;
    private final Paint mScanRectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Camera mCamera;
    private Delegate mDelegate;
    /**
     * True between surfaceCreated and surfaceDestroyed; startPreview waits for it because
     * setPreviewDisplay needs a live surface.
     */
    private boolean mSurfaceCreated;
    private boolean mShowScanRect;
    /**
     * True from startSpot until a code is found or the camera stops; frames and decode results
     * that arrive while it is false are dropped.
     */
    private boolean mSpotAble;
    /**
     * The running decode, or null when none runs; it is the guard that keeps onPreviewFrame from
     * starting a second one.
     */
    private DecodeTask mDecodeTask;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSurfaceView = new SurfaceView(context);
        mSurfaceView.getHolder().addCallback(this);
        addView(mSurfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mScanRectPaint.setStyle(Paint.Style.STROKE);
        mScanRectPaint.setColor(Color.WHITE);
        // A 3 dp stroke in pixels, e.g. 9 px on a screen of density 3.
        mScanRectPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        setWillNotDraw(false);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    /**
     * Opens the back camera; a camera that cannot be opened is reported to the delegate.
     */
    public void startCamera() {
        // A second call while the camera is open does nothing.
        if (mCamera != null) {
            return;
        }
        try {
            // Camera.open() returns null when there is no back camera and throws when the camera
            // cannot be opened; both cases end in the error callback below.
            mCamera = Camera.open();
        } catch (RuntimeException e) {
            mCamera = null;
        }
        if (mCamera == null) {
            if (mDelegate != null) {
                mDelegate.onScanQRCodeOpenCameraError();
            }
            return;
        }
        mCamera.setDisplayOrientation(90);
        // Covers startSpot having been called before the camera was open.
        if (mSpotAble) {
            mCamera.setOneShotPreviewCallback(this);
        }
        // Does nothing until the surface exists; surfaceCreated starts the preview then.
        startPreview();
    }

    public void stopCamera() {
        // Cleared so that after a restart scanning waits for startSpot again.
        mSpotAble = false;
        if (mDecodeTask != null) {
            // A cancelled AsyncTask does not run onPostExecute, so onDecoded is not called for
            // this frame.
            mDecodeTask.cancel(true);
            mDecodeTask = null;
        }
        if (mCamera != null) {
            // Drops the pending frame request before the camera is released.
            mCamera.setOneShotPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    public void showScanRect() {
        mShowScanRect = true;
        invalidate();
    }

    public void startSpot() {
        // The one-shot callback delivers a single frame; onDecoded asks again after each frame
        // without a code.
        mSpotAble = true;
        if (mCamera != null) {
            mCamera.setOneShotPreviewCallback(this);
        }
    }

    public void onDestroy() {
        stopCamera();
        // Cleared so no callback reaches the screen after it is destroyed.
        mDelegate = null;
    }

    private void startPreview() {
        if (mCamera == null || !mSurfaceCreated) {
            return;
        }
        try {
            // Attaching the surface can fail with IOException, which is reported like a camera
            // that cannot be opened.
            mCamera.setPreviewDisplay(mSurfaceView.getHolder());
            mCamera.startPreview();
        } catch (IOException e) {
            if (mDelegate != null) {
                mDelegate.onScanQRCodeOpenCameraError();
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceCreated = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mSurfaceCreated = false;
        // Only the preview stops; the camera stays open and surfaceCreated restarts the preview on
        // it.
        if (mCamera != null) {
            mCamera.stopPreview();
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (!mSpotAble || mDecodeTask != null) {
            return;
        }
        // The frame's width and height come from the camera parameters and bound the luminance
        // source below.
        Camera.Size size = camera.getParameters().getPreviewSize();
        mDecodeTask = new DecodeTask(data, size.width, size.height);
        mDecodeTask.execute();
    }

    /**
     * The scan box: a centred square of 3/5 of the shorter side.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mShowScanRect) {
            // For a 1080 x 1920 view: side = 1080 * 3 / 5 = 648, left = (1080 - 648) / 2 = 216,
            // top = (1920 - 648) / 2 = 636.
            int side = Math.min(getWidth(), getHeight()) * 3 / 5;
            int left = (getWidth() - side) / 2;
            int top = (getHeight() - side) / 2;
            canvas.drawRect(left, top, left + side, top + side, mScanRectPaint);
        }
    }

    /**
     * A frame without a code asks the camera for the next one.
     */
    private void onDecoded(String result) {
        // Cleared first so the next frame may start a new decode.
        mDecodeTask = null;
        if (!mSpotAble) {
            // Spotting was switched off while this frame was decoding, so the result is dropped.
            return;
        }
        if (result == null) {
            if (mCamera != null) {
                mCamera.setOneShotPreviewCallback(this);
            }
        } else {
            // Turned off before the callback, so the delegate may call startSpot from inside it to
            // keep scanning.
            mSpotAble = false;
            if (mDelegate != null) {
                mDelegate.onScanQRCodeSuccess(result);
            }
        }
    }

    private class DecodeTask extends AsyncTask<Void, Void, String> {
        private final byte[] data;
        private final int width;
        private final int height;

        DecodeTask(byte[] data, int width, int height) {
            this.data = data;
            this.width = width;
            this.height = height;
        }

        @Override
        protected String doInBackground(Void... params) {
            // An NV21 frame starts with a width * height plane of luminance bytes, which this
            // source reads; the crop area is the whole frame.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            try {
                return QRCodeDecoder.decode(new BinaryBitmap(new HybridBinarizer(source)));
            } catch (ReaderException e) {
                // A frame without a readable code gives null, which makes onDecoded ask for the
                // next frame.
                return null;
            }
        }

        @Override
        protected void onPostExecute(String result) {
            // onPostExecute runs on the main thread.
            onDecoded(result);
        }
    }

    public interface Delegate {
        /**
         * 处理扫描结果
         */
        void onScanQRCodeSuccess(String result);

        /**
         * 处理打开相机出错
         */
        void onScanQRCodeOpenCameraError();
    }
}
