/*
 * Backs the clean-history detail screen. It loads one record's detail, saves a screenshot of a
 * layout to a file, asks the device to use the record's map, and adds or removes the record from
 * the collection. Each operation reports through its own LiveData: the detail object, the
 * screenshot path (or null on failure), a collect flag of 1 or 0, and a use-map result code. Using
 * a map is split in two steps. useMap only sends the request and handles request failures, while
 * the device's answer reaches useResult only through a callback that addUseMapResult registers and
 * cancelUseMapResult removes.
 */
package com.xg.roomba.device.viewModel;

import android.graphics.Bitmap;
import android.widget.LinearLayout;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.velrivik.lib.common.BaseApplication;
import com.velrivik.lib.common.base.BaseViewModel;
import com.velrivik.lib.httplib.http.IHttpBaseTask;
import com.xg.roomba.cloud.api.HttpFormatCallback;
import com.xg.roomba.cloud.api.UseMapResultCallback;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.entity.CleanHistoryDetail;
import com.xg.roomba.cloud.entity.TBDevice;
import com.xg.roomba.cloud.utils.MyLogger;
import com.xg.roomba.device.R;

import java.io.FileOutputStream;

public class CleanHistoryDetailViewModel extends BaseViewModel {

    /**
     * Filled by queryCleanDetailData with setValue rather than postValue.
     */
    protected MutableLiveData<CleanHistoryDetail> cleanDetailData = new MutableLiveData<>();
    /**
     * Receives the file path after a successful write, or null when writing fails.
     */
    private MutableLiveData<String> mScreenshotValue = new MutableLiveData<>();

    /**
     * Set to 1 after collectMap succeeds and 0 after cancelCollectMap succeeds; it is not posted
     * on failure.
     */
    private MutableLiveData<Integer> collectFlag = new MutableLiveData<>();
    /**
     * Carries the errno from the use-map result callback, but only for the device the callback was
     * registered for.
     */
    private MutableLiveData<Integer> useResult = new MutableLiveData<>();



    public MutableLiveData<CleanHistoryDetail> getCleanDetailData() {
        return cleanDetailData;
    }

    public MutableLiveData<String> getScreenshotValue() {
        return mScreenshotValue;
    }

    public MutableLiveData<Integer> getCollectFlag() {
        return collectFlag;
    }

    public MutableLiveData<Integer> getUseResult() {
        return useResult;
    }

    /**
     * 查询清扫历史详情数据
     */
    public void queryCleanDetailData(String collectionId) {
        // Both the success and the failure branch hide this indicator again.
        showLoading(true);
        TBSdkManager.getTBDeviceManager().queryCleanHistoryDetail(collectionId, new HttpFormatCallback<CleanHistoryDetail>() {
            @Override
            public void onSuccess(IHttpBaseTask task, CleanHistoryDetail data) {
                showLoading(false);
                cleanDetailData.setValue(data);
                // Logs the whole detail object after it has been published.
                MyLogger.commLog().d(data.toString());
            }

            @Override
            public void onFailure(IHttpBaseTask task, int code, String error) {
                showLoading(false);
                showCloudError(code, error);
                MyLogger.commLog().d(error);
            }
        });
    }

    /**
     * 截屏
     */
    public void screenshot(LinearLayout viewLayout, String filePath) {
        // The bitmap is taken from the view's drawing cache on the calling thread, so the worker
        // thread below touches only the bitmap and never the view.
        viewLayout.buildDrawingCache();
        Bitmap bitmap = viewLayout.getDrawingCache();
        //子线程执行耗时操作
        showLoading(true);
        // Compression and the file write run on a plain background thread so the caller is not
        // blocked.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (FileOutputStream fileOutputStream = new FileOutputStream(filePath)) {
                    // PNG is lossless, so Bitmap.compress ignores the quality value of 90 for this
                    // format.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();

                    // Posted only after compress and flush return without throwing.
                    mScreenshotValue.postValue(filePath);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception, such as a path that cannot be opened, posts null, so
                    // observers must handle a null path.
                    mScreenshotValue.postValue(null);
                }

                // Uses the worker-thread variant because this runs off the main thread; it runs
                // after both the success and the failure path.
                showLoadingWorkThread(false);
            }
        }).start();
    }

    /**
     * 使用地图
     */
    public void useMap(String collectionId) {
        // No loading indicator is shown here, and success does nothing; the device's answer
        // arrives later through the addUseMapResult callback, which hides loading.
        TBSdkManager.getTBDeviceManager().useMap(collectionId, new HttpFormatCallback<JsonObject>() {
            @Override
            public void onSuccess(IHttpBaseTask task, JsonObject data) {
            }

            @Override
            public void onFailure(IHttpBaseTask task, int code, String error) {
                showLoading(false);
                // Code 51 shows the device-offline message, code 1 shows the empty-map message,
                // and every other code goes to the generic cloud error display.
                if (code == 51) {
                    showToast(BaseApplication.getApp().getString(R.string.roomba_map_device_offline));
                } else if (code == 1) {
                    showToast(BaseApplication.getApp().getString(R.string.roomba_map_empty_cant));
                } else {
                    showCloudError(code, error);
                }
            }
        });
    }

    /**
     * 设置使用地图回调
     */
    public void addUseMapResult(String deviceId) {
        // 得到设备
        TBDevice device = TBSdkManager.getTBDeviceManager().getDeviceByDeviceId(deviceId);
        // An unknown device id registers nothing, so useResult would never be posted for it.
        if (device != null) {
            TBSdkManager.getTbCloudManager().setmUseMapResultCallback(device, new UseMapResultCallback() {
                @Override
                public void onResult(int errno, String productId, String deviceUid) {
                    // A result is accepted only when both the product id and the device uid match
                    // the device captured at registration; results for any other device are
                    // ignored.
                    if (device.getProductId().equals(productId) && device.getDeviceUid().equals(deviceUid)) {
                        getUseResult().postValue(errno);
                        // Hides the indicator that was shown elsewhere, since useMap's success
                        // branch does not hide it.
                        showLoading(false);
                    }
                }
            });
        }
    }

    /**
     * 取消使用地图回调
     */
    public void cancelUseMapResult(String deviceId) {
        // 得到设备
        TBDevice device = TBSdkManager.getTBDeviceManager().getDeviceByDeviceId(deviceId);
        if (device != null) {
            // Removes the callback for this device; an unknown id does nothing.
            TBSdkManager.getTbCloudManager().cancelUseMapResultCallback(device);
        }
    }

    /**
     * 收藏
     */
    public void collectMap(String deviceId, String recordId, String collectionName) {
        // The same show, hide and error pattern as queryCleanDetailData, except that success only
        // posts a flag.
        showLoading(true);
        TBSdkManager.getTBDeviceManager().recordCollecting(deviceId, recordId, collectionName, new HttpFormatCallback<JsonObject>() {
            @Override
            public void onSuccess(IHttpBaseTask task, JsonObject data) {
                showLoading(false);
                getCollectFlag().postValue(1);
            }

            @Override
            public void onFailure(IHttpBaseTask task, int code, String error) {
                showLoading(false);
                showCloudError(code, error);
            }
        });
    }

    /**
     * 取消收藏
     */
    public void cancelCollectMap(String collectionId) {
        showLoading(true);
        TBSdkManager.getTBDeviceManager().recordCancelCollecting(collectionId, new HttpFormatCallback<JsonObject>() {
            @Override
            public void onSuccess(IHttpBaseTask task, JsonObject data) {
                showLoading(false);
                // Posts 0 so the same observer of collectFlag can tell removal from collection.
                getCollectFlag().postValue(0);
            }

            @Override
            public void onFailure(IHttpBaseTask task, int code, String error) {
                showLoading(false);
                showCloudError(code, error);
            }
        });
    }

}
