/*
 * Backs a capture-and-share screen. It sets up a temporary file path and a final save path, writes
 * view screenshots into the temporary file, and copies that file to the save path for local saving
 * or WeChat sharing. It also drives clock and elapsed-time displays through LiveData. init must
 * reach its permission success callback before screenshot, saveToLocal, share or release run,
 * because all of them read mTempFile or mSaveFile. Worker threads and timers report only through
 * postValue and showLoadingWorkThread. isSave, set after a successful local save, tells release
 * whether to keep the saved copy.
 */
package com.xg.roomba.camera.viewmodel;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.velrivik.lib.authorize.AuthorizePlatformFactory;
import com.velrivik.lib.authorize.entity.WeChatShareParams;
import com.velrivik.lib.authorize.interfaces.IAuthorizeLoginCallback;
import com.velrivik.lib.authorize.interfaces.IUserInfo;
import com.velrivik.lib.common.BaseApplication;
import com.velrivik.lib.common.base.BaseViewModel;
import com.velrivik.lib.common.utils.AppUtils;
import com.velrivik.lib.common.utils.DensityUtil;
import com.velrivik.lib.common.utils.FileUtil;
import com.velrivik.lib.common.utils.PermissionsManager;
import com.xg.roomba.camera.R;
import com.xg.roomba.cloud.constant.FileConstant;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class ShareViewModel extends BaseViewModel {
    /**
     * Receives true after a successful save whose tempType is TYPE_LOCAL_SAVE. Receives false when
     * the copy fails or the saved file is not found afterwards.
     */
    private MutableLiveData<Boolean> mSaveToLocalState = new MutableLiveData<>();
    /**
     * Share results are 1 for complete, 0 for cancelled and -1 for error or an unhandled type.
     * After a successful copy, saveToLocal also posts its non-local tempType here.
     */
    private MutableLiveData<Integer> mShareState = new MutableLiveData<>();
    /**
     * Elapsed milliseconds since timing() started, posted every 500 ms.
     */
    private MutableLiveData<Long> mPlayerTiming = new MutableLiveData<>();
    private MutableLiveData<String> time = new MutableLiveData<>();
    private MutableLiveData<String> date = new MutableLiveData<>();
    /**
     * Receives the screenShot argument after the PNG is written, or -1 when writing fails.
     */
    private MutableLiveData<Integer> mScreenshotValue = new MutableLiveData<>();

    private MediaScannerConnection mMediaScannerConnection;
    private long mStartTiming;
    private Timer mTimingTimer;
    /**
     * While this is non-null, onTimeDate does nothing, so only one live clock ticker runs until
     * release clears it. Replay mode never sets it.
     */
    private Timer mTimeDateTimer;
    /**
     * Scratch file that screenshot writes and release deletes.
     */
    private String mTempFile;
    /**
     * Copy target of mTempFile. release deletes it unless isSave is true.
     */
    private String mSaveFile;
    /**
     * Set by saveToLocal and read back by its worker thread to choose which LiveData gets the
     * result.
     */
    private int tempType;
    public static final int TYPE_WEIBO_IMAGE = 0;//分享图片到微博
    public static final int TYPE_WEIBO_VIDEO = 1;//分享视频到微博
    public static final int TYPE_WECHAT_IMAGE = 2;//分享图片到微信
    public static final int TYPE_WECHAT_VIDEO = 3;//分享视频到微信
    public static final int TYPE_WECHATMOMENT_IMAGE = 4;//分享图片到朋友圈
    public static final int TYPE_WECHATMOMENT_VIDEO = 5;//分享视频到朋友圈
    public static final int TYPE_LOCAL_SAVE = 6;//保存到本地

    private boolean isSave=false;

    public MutableLiveData<Boolean> saveToLocalState() {
        return mSaveToLocalState;
    }

    public MutableLiveData<Integer> getShareState() {
        return mShareState;
    }

    public MutableLiveData<Long> getPlayerTiming() {
        return mPlayerTiming;
    }

    public MutableLiveData<String> getTime() {
        return time;
    }

    public MutableLiveData<String> getDate() {
        return date;
    }

    public MutableLiveData<Integer> screenshotValue() {
        return mScreenshotValue;
    }

    /**
     * Both paths are assigned only inside the success callback for request code 100, so they stay
     * null if that callback never runs. A blank temp or save argument is replaced by a timestamped
     * name: type 0 gives .mp4 in the video directories, 1 gives .png in the picture directories,
     * and 2 gives .png in the clean-history directories. Any other type leaves that path
     * unassigned. Example: type 1, temp "", save "/x/a.png" gives the temp picture directory plus
     * "xiaogou_<millis>.png" and keeps "/x/a.png".
     */
    public void init(Context context, PermissionsManager mPermissionsManager, String temp, String save, int type) {
        mPermissionsManager.requestPermissions(100, new PermissionsManager.RequestPermissionCallBack() {
            @Override
            public void onPermissionsSuccess(int requestCode) {
                if (requestCode == 100) {
                    if (TextUtils.isEmpty(temp)) {
                        if (type == 0) {
                            mTempFile = FileConstant.getTempVideoDir(context) + "xiaogou_" + System.currentTimeMillis() + ".mp4";
                        } else if (type == 1) {
                            mTempFile = FileConstant.getTempPictureDir(context) + "xiaogou_" + System.currentTimeMillis() + ".png";
                        } else if (type == 2) {
                            mTempFile = FileConstant.getTempCleanHistoryDir(context) + "xiaogou_" + System.currentTimeMillis() + ".png";
                        }
                    } else {
                        mTempFile = temp;
                    }

                    if (TextUtils.isEmpty(save)) {
                        if (type == 0) {
                            mSaveFile = FileConstant.getVideoDir(context) + "xiaogou_" + System.currentTimeMillis() + ".mp4";
                        } else if (type == 1) {
                            mSaveFile = FileConstant.getPictureDir(context) + "xiaogou_" + System.currentTimeMillis() + ".png";
                        } else if (type == 2) {
                            mSaveFile = FileConstant.getCleanHistoryDir(context) + "xiaogou_" + System.currentTimeMillis() + ".png";
                        }
                    } else {
                        mSaveFile = save;
                    }
                }
            }

            @Override
            public void onPermissionsFailure(int requestCode) {

            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }


    /**
     * Both formatters are built from string resources. Live mode posts from a Timer every 500 ms,
     * showing start plus 500 ms per tick instead of reading the system clock; after four ticks the
     * display reads start + 2000 ms. Replay mode posts start once and creates no timer.
     */
    public void onTimeDate(Context context, long start, boolean isReplay) {
        if (mTimeDateTimer == null) {
            final long startTime = start;
            SimpleDateFormat formatterTime = new SimpleDateFormat(context.getString(R.string.camera_time_format));
            SimpleDateFormat formatterDate = new SimpleDateFormat(context.getString(R.string.camera_date_format));

            if (!isReplay) {
                mTimeDateTimer = new Timer();
                mTimeDateTimer.schedule(new TimerTask() {
                    int timing = 0;
                    Date d = new Date();

                    @Override
                    public void run() {
                        d.setTime(startTime + timing);
                        time.postValue(formatterTime.format(d));
                        date.postValue(formatterDate.format(d));
                        timing += 500;
                    }
                }, 0, 500);
            } else {
                Date d = new Date(startTime);
                time.postValue(formatterTime.format(d));
                date.postValue(formatterDate.format(d));
            }
        }
    }

    /**
     * Records the start instant and posts the elapsed time every 500 ms, starting at once with a
     * value near 0.
     */
    public void timing() {
        mStartTiming = System.currentTimeMillis();
        mTimingTimer = new Timer();
        mTimingTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                mPlayerTiming.postValue(System.currentTimeMillis() - mStartTiming);
            }
        }, 0, 500);
    }

    /**
     * Resets the start instant and stops the elapsed-time timer; when no timer exists, only the
     * reset happens.
     */
    public void cancelTiming() {
        mStartTiming = 0;
        if (mTimingTimer != null) {
            mTimingTimer.cancel();
            mTimingTimer = null;
        }
    }

    /**
     * Returns with a toast when the WeChat availability check fails. Otherwise, on a worker
     * thread, it shares mSaveFile through the WeChat platform. TYPE_WECHAT_IMAGE and
     * TYPE_WECHAT_VIDEO are the only types handled; every other type posts -1. The callback maps
     * complete, error and cancel to 1, -1 and 0 and hides the loading indicator.
     */
    public void share(Activity activity, int type) {
        if (!AppUtils.isWeixinAvilible(BaseApplication.getApp())) {
            showToast("您尚未安装微信");
            return;
        }
        showLoading(true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                IAuthorizeLoginCallback iAuthorizeLoginCallback = new IAuthorizeLoginCallback() {
                    @Override
                    public void onComplete(IUserInfo iUserInfo) {
                        mShareState.postValue(1);
                        showLoadingWorkThread(false);
                    }

                    @Override
                    public void onError(int error, String msg) {
                        mShareState.postValue(-1);
                        showLoadingWorkThread(false);
                    }

                    @Override
                    public void onCancel() {
                        mShareState.postValue(0);
                        showLoadingWorkThread(false);
                    }
                };

                // An existing save file is used as it is, so a file already written by saveToLocal
                // is not copied again; a failed copy posts -1.
                File file = new File(mSaveFile);
                if (!file.exists()) {
                    if (!FileUtil.copyFile(mTempFile, mSaveFile)) {
                        mShareState.postValue(-1);
                        showLoadingWorkThread(false);
                        return;
                    }
                }

                if (type == TYPE_WECHAT_IMAGE) {
                    WeChatShareParams params = new WeChatShareParams();
                    params.type = 2;
                    params.url = mSaveFile;
                    AuthorizePlatformFactory.getWeChatPlatform().shareTo(activity, params, iAuthorizeLoginCallback);
                } else if (type == TYPE_WECHAT_VIDEO) {
                    WeChatShareParams params = new WeChatShareParams();
                    params.type = 4;
                    params.url = mSaveFile;
                    AuthorizePlatformFactory.getWeChatPlatform().shareTo(activity, params, iAuthorizeLoginCallback);
                } else {
                    mShareState.postValue(-1);
                    showLoadingWorkThread(false);
                }
            }
        }).start();
    }

    /**
     * The worker copies mTempFile to mSaveFile, then registers the copy with MediaStore and a scan
     * broadcast. It sets isSave and posts the result: to mSaveToLocalState for TYPE_LOCAL_SAVE, or
     * the type value itself to mShareState for the other types.
     */
    public void saveToLocal(Context context,int tempType) {
        showLoading(true);
        this.tempType=tempType;
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (FileUtil.copyFile(mTempFile, mSaveFile)) {
                    File file = new File(mSaveFile);
                    if (file.exists()) {
                        //添加到媒体库（将文件添加到图库,否则不显示）
                        try {
                            // A FileNotFoundException from insertImage is only logged, and the
                            // scan broadcast below is still sent.
                            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), file.getName(), null);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }

                        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));            //通知图库更新
                        // Marks the save file as kept so release does not delete it.
                        isSave=true;
                        showLoadingWorkThread(false);
                        if (ShareViewModel.this.tempType == TYPE_LOCAL_SAVE) {
                            mSaveToLocalState.postValue(true);
                        } else {
                            mShareState.postValue(ShareViewModel.this.tempType);
                        }

                    } else {
                        showLoadingWorkThread(false);
                        mSaveToLocalState.postValue(false);
                    }
                } else {
                    mSaveToLocalState.postValue(false);
                    showLoadingWorkThread(false);
                }
            }
        }).start();
    }

    /**
     * Captures the view's drawing cache on the calling thread, scaled to screen width by the
     * view's own height. The cache is turned off again before the worker starts, so only the
     * scaled copy is used. The worker writes it as PNG to mTempFile. Any exception, including
     * compress on a null bitmap after a failed scale, posts -1 instead of screenShot.
     */
    public void screenshot(Activity activity, View view, int screenShot) {
        showLoading(true);
        int width = DensityUtil.getScreenWidth(activity);
        int height = view.getHeight();
        view.setDrawingCacheEnabled(true);
        Bitmap cache = view.getDrawingCache();
        Bitmap scaled = null;
        try {
            scaled = Bitmap.createScaledBitmap(cache, width, height, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        view.setDrawingCacheEnabled(false);
        final Bitmap captured = scaled;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Bitmap bitmap = captured;
                    File file = new File(mTempFile);
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    FileOutputStream out = new FileOutputStream(mTempFile);
                    try {
                        // PNG is lossless, so compress ignores the quality value 90.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
                        out.flush();
                    } finally {
                        out.close();
                    }
                    ShareViewModel.this.mScreenshotValue.postValue(screenShot);
                    // The bitmap is recycled only after a successful write and post.
                    bitmap.recycle();
                } catch (Exception e) {
                    e.printStackTrace();
                    ShareViewModel.this.mScreenshotValue.postValue(-1);
                }
                showLoadingWorkThread(false);
            }
        }).start();
    }

    /**
     * Stops both timers, disconnects the media scanner connection if one is held, deletes the
     * temporary file, and deletes the save file unless a local save succeeded. Both paths must
     * already be set by init, because new File with a null path throws.
     */
    public void release() {
        cancelTiming();
        if (mMediaScannerConnection != null) {
            mMediaScannerConnection.disconnect();
            mMediaScannerConnection = null;
        }

        if (mTimeDateTimer != null) {
            mTimeDateTimer.cancel();
            mTimeDateTimer = null;
        }

        File file = new File(mTempFile);
        if (file.exists()) {
            file.delete();
        }
        if(!isSave) {
            File file1 = new File(mSaveFile);
            if (file1.exists()) {
                file1.delete();
            }
        }
    }
}
