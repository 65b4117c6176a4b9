package com.velrivik.lib.qrcode.generate;

import android.graphics.Bitmap;

/**
 * Result of GenerateQrcode.generateQrcode, delivered on the main thread.
 */
public interface GenerateListener {

    void onSucceed(Bitmap bitmap);

    void onFailed();
}
