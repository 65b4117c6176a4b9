/*
 * Drives the cleaning robot's detail screen: commands go out as TBAttribute data points through
 * the cloud manager, and incoming point changes arrive through update, which copies them into
 * public fields and LiveData. Each sending method clears the shared mDataPoints list, fills it
 * with that command's attributes and sends it for mTBDevice, doing nothing when getTBDevice
 * returns null. update reads a different set of point ids depending on whether the device's
 * product id matches one fixed string. When a device is present, it ends by posting to
 * statusChange so observers re-read the fields. Screenshots are written to a file on a worker
 * thread and reported by path.
 */
package com.xg.roomba.device.viewModel;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.LinearLayout;

import androidx.lifecycle.MutableLiveData;

import com.velrivik.lib.itv.DataTypeEnum;
import com.velrivik.lib.itv.TBAttribute;
import com.xg.roomba.cloud.api.CmdSimpleCallback;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.utils.MyLogger;
import com.xg.roomba.device.R;
import com.xg.roomba.device.utils.Utils;

import java.io.FileOutputStream;
import java.util.Map;
import java.util.Observable;

import org.json.JSONObject;

public class DeviceDetailVM extends DeviceBaseV690ViewModel {
    private MutableLiveData<Boolean> pointCleanResult = new MutableLiveData<>();
    /**
     * Point values cached by update as plain fields rather than LiveData; they change without any
     * notification of their own, so readers should refresh them when statusChange fires.
     */
    public String batteryLeft;
    /**
     * Stays 0 until the device reports point 3.
     */
    public int cleanStatus = 0;
    public int suctionMode = 0;
    public String cleanAreas;
    public String cleanTime;
    /**
     * Set by update from point 10 or point 15 depending on product, read as a signed byte;
     * parseFaultCode turns it into text, and 0 gives an empty string.
     */
    public int faultCode = 0;
    /**
     * Raw unsigned 32-bit value from point 97, posted as Long so values above Integer.MAX_VALUE
     * stay positive.
     */
    private MutableLiveData<Long> currentPoint = new MutableLiveData<>();
    /**
     * Raw unsigned 32-bit value from point 53, kept as Long for the same reason as currentPoint.
     */
    private MutableLiveData<Long> chargeLocation = new MutableLiveData<>();
    /**
     * Posted true whenever update sees any of fifteen listed point ids; nothing in this class
     * posts false.
     */
    private MutableLiveData<Boolean> setRegion = new MutableLiveData<>();
    /**
     * Carries the isSetPoint flag from stopCleanAndSetPoint, posted only after the stop command
     * succeeds.
     */
    private MutableLiveData<Boolean> canSetPoint = new MutableLiveData<>();
    /**
     * Holds the written file path after a screenshot, or null when writing failed.
     */
    private MutableLiveData<String> mScreenshotValue = new MutableLiveData<>();
    /**
     * Only ever posted 0; its arrival, not its value, signals that update has run.
     */
    private MutableLiveData<Integer> statusChange = new MutableLiveData<>();

    public MutableLiveData<Integer> getStatusChange() {
        return statusChange;
    }

    public MutableLiveData<String> getScreenshotValue() {
        return mScreenshotValue;
    }

    public MutableLiveData<Boolean> getCanSetPoint() {
        return canSetPoint;
    }

    public MutableLiveData<Boolean> isSetRegion() {
        return setRegion;
    }

    public MutableLiveData<Long> getCurrentPoint() {
        return currentPoint;
    }

    public MutableLiveData<Long> getChargeLocation() {
        return chargeLocation;
    }

    public MutableLiveData<Boolean> getPointCleanResult() {
        return pointCleanResult;
    }

    /**
     * Sends clean command value 0 and, only when the send returns code 0, posts isSetPoint to
     * canSetPoint; a failed send only logs the code, so observers get no value at all.
     */
    public void stopCleanAndSetPoint(boolean isSetPoint) {
        if (null != getTBDevice()) {
            // Clearing first keeps attributes from an earlier command out of this send.
            mDataPoints.clear();
            //清扫指令 Stop
            mDataPoints.add(TBAttribute.newTBAttribute(3, DataTypeEnum.BYTE, 0));
            TBSdkManager.getTbCloudManager().sendDataPoint(mTBDevice, mDataPoints, new CmdSimpleCallback() {
                @Override
                public void onResult(int i, JSONObject jsonObject) {
                    if (i == 0) {
                        if (isSetPoint) {
                            canSetPoint.postValue(true);
                        } else {
                            canSetPoint.postValue(false);
                        }
                    }
                    if (i != 0) {
                        MyLogger.debugLog().d(i);
                    }
                }
            });
        }
    }

    /**
     * 设置吸力模式
     */
    public void setSuctionMode(int mode) {
        if (null != getTBDevice()) {
            mDataPoints.clear();
            if (mTBDevice.getProductId().equals("d9d7e2a254d74c3c822bfd69a4fd08bd")) {
                mDataPoints.add(TBAttribute.newTBAttribute(4, DataTypeEnum.BYTE, mode));
            } else {
                mDataPoints.add(TBAttribute.newTBAttribute(4, DataTypeEnum.BYTE, mode));
            }
            // Only failures are logged; suctionMode itself is not changed here and follows the
            // device only when update later sees point 4.
            TBSdkManager.getTbCloudManager().sendDataPoint(mTBDevice, mDataPoints, new CmdSimpleCallback() {
                @Override
                public void onResult(int i, JSONObject jsonObject) {
                    if (i != 0) {
                        MyLogger.debugLog().d(i);
                    }
                }
            });
        }
    }



    /**
     * Starts a point clean at a screen position: command 3 with value 7 and the packed target
     * coordinate as INT attribute 80 go in one send, so both reach the device together. Success
     * posts true to pointCleanResult; failure only logs.
     */
    public void pointClean(float pointX, float pointY) {
        if (null != getTBDevice()) {
            mDataPoints.clear();
            //点清洁
            mDataPoints.add(TBAttribute.newTBAttribute(3, DataTypeEnum.BYTE, 7));
            mDataPoints.add(getHexAttribute(pointX, pointY, DataTypeEnum.INT, 80));

            TBSdkManager.getTbCloudManager().sendDataPoint(mTBDevice, mDataPoints, new CmdSimpleCallback() {
                @Override
                public void onResult(int code, JSONObject jsonObject) {
                    if (code == 0) {
                        getPointCleanResult().postValue(true);
                    } else {
                        MyLogger.debugLog().d(code);
                    }
                }
            });
        }
    }

    /**
     * 获取坐标Hex数据
     * 例如x:110
     * y:224
     * => 0x006E00E0
     */
    private TBAttribute getHexAttribute(float x, float y, DataTypeEnum dataType, int id) {
        // Screen coordinates are converted to map pixel coordinates by Utils before packing.
        final int pointX = Utils.getPixelXInRealMap(x);
        final int pointY = Utils.getPixelYInRealMap(y);
        MyLogger.debugLog().d("pointX:" + pointX + " pointY:" + pointY);
        // X goes to the high 16 bits and Y to the low 16 bits; e.g. pointX 3 and pointY 5 give
        // 0x00030000 | 0x5 = 0x00030005.
        int realX = (pointX << 16);
        int mask = 0xFFFF0000;
        realX &= mask;
        // Y is ORed in unmasked, so the two halves stay separate only while pointY is within
        // 0..65535.
        return getAttribute(id, dataType, (realX | pointY));
    }

    private TBAttribute getAttribute(int id, DataTypeEnum dataType, int value) {
        return TBAttribute.newTBAttribute(id, dataType, value);
    }


    /**
     * Observer callback; arg must be a Map of changed point ids. Only key presence is used: each
     * value is read again from mTBDevice, so the device's current state is what gets stored.
     */
    @Override
    public void update(Observable o, Object arg) {
        Map<Integer, TBAttribute> map = (Map<Integer, TBAttribute>) arg;

        // Returning here also skips the statusChange post at the end.
        if (getTBDevice() == null) return;
        // Both branches fill the same fields from different point ids, e.g. the fault code from 10
        // here but 15 below, battery from 8 here but 5 below; only the second branch handles
        // points 97, 53, 98 and the region ids.
        if (mTBDevice.getProductId().equals("d9d7e2a254d74c3c822bfd69a4fd08bd")) {
            if (map.containsKey(4)) {
                suctionMode = (int) mTBDevice.getDataPoint(4).getAsUnsignedByte();
            }
            if (map.containsKey(3)) {
                // cleanStatus is signed and suctionMode unsigned: a raw byte 0xFF gives -1 here
                // but 255 for suctionMode.
                cleanStatus = mTBDevice.getDataPoint(3).getAsSignedByte();
            }

            if (map.containsKey(1)) {
                byte status = mTBDevice.getDataPoint(1).getAsSignedByte();
                // Unlike the plain fields, deviceStatus is LiveData, so its observers are notified
                // at once.
                deviceStatus.postValue((int) status);
            }

            if (map.containsKey(10)) {
                faultCode = mTBDevice.getDataPoint(10).getAsSignedByte();
            }

            if (map.containsKey(6)) {
                // Area and time are read as unsigned bytes. The battery string is read as a signed
                // byte.
                cleanAreas = String.valueOf(mTBDevice.getDataPoint(6).getAsUnsignedByte());
            }

            if (map.containsKey(7)) {
                cleanTime = String.valueOf(mTBDevice.getDataPoint(7).getAsUnsignedByte());
            }

            if (map.containsKey(8)) {
                batteryLeft = String.valueOf(mTBDevice.getDataPoint(8).getAsSignedByte());
            }
        } else {
            if (map.containsKey(4)) {
                suctionMode = (int) mTBDevice.getDataPoint(4).getAsUnsignedByte();
            }
            if (map.containsKey(3)) {
                cleanStatus = mTBDevice.getDataPoint(3).getAsSignedByte();
            }
            if (map.containsKey(97)) {
                // Read as unsigned int into a Long, so the full 32-bit range stays non-negative.
                Long lastClean = mTBDevice.getDataPoint(97).getAsUnsignedInt();
                currentPoint.postValue(lastClean);
            }

            if (map.containsKey(53)) {
                Long lastClean = mTBDevice.getDataPoint(53).getAsUnsignedInt();
                chargeLocation.postValue(lastClean);
            }

            if (map.containsKey(1)) {
                byte status = mTBDevice.getDataPoint(1).getAsSignedByte();
                deviceStatus.postValue((int) status);
            }

            if (map.containsKey(15)) {
                faultCode = mTBDevice.getDataPoint(15).getAsSignedByte();
            }

            if (map.containsKey(17)) {
                cleanAreas = String.valueOf(mTBDevice.getDataPoint(17).getAsUnsignedByte());
            }

            if (map.containsKey(18)) {
                cleanTime = String.valueOf(mTBDevice.getDataPoint(18).getAsUnsignedByte());
            }

            if (map.containsKey(5)) {
                batteryLeft = String.valueOf(mTBDevice.getDataPoint(5).getAsSignedByte());
            }

            if (map.containsKey(98)) {
                // Event codes below 0xA0 are ignored; e.g. 0x10 shows nothing, while 0xA1 shows a
                // toast.
                int code = mTBDevice.getDataPoint(98).getAsUnsignedByte();
                if (code >= 0xA0) {
                    showEventMsg(code);
                }
            }

            // Any one of these ids in a change set posts true; a change set holding only other ids
            // leaves setRegion untouched.
            if (map.containsKey(21) || map.containsKey(23) || map.containsKey(25) || map.containsKey(27) || map.containsKey(29) || map.containsKey(42) || map.containsKey(44) || map.containsKey(46) || map.containsKey(48) || map.containsKey(50) || map.containsKey(32) || map.containsKey(34) || map.containsKey(36) || map.containsKey(38) || map.containsKey(40)) {
                setRegion.postValue(true);
            }
        }

        // Posted after every branch, even when no listed id was present in the map.
        getStatusChange().postValue(0);
    }

    /**
     * Maps event codes to toast messages; 0xA0–0xA4 and 0xC9–0xD2 have messages, and any other
     * code at or above 0xA0, e.g. 0xA5 or 0xC8, passes update's check but shows nothing.
     */
    private void showEventMsg(int code) {
        switch (code) {
            case 0xA0:
                showToast(mContext.getString(R.string.roomba_device_message_160));
                break;
            case 0xA1:
                showToast(mContext.getString(R.string.roomba_device_message_161));
                break;
            case 0xA2:
                showToast(mContext.getString(R.string.roomba_device_message_162));
                break;
            case 0xA3:
                showToast(mContext.getString(R.string.roomba_device_message_163));
                break;
            case 0xA4:
                showToast(mContext.getString(R.string.roomba_device_message_200));
                break;
            case 0xC9:
                showToast(mContext.getString(R.string.roomba_device_message_201));
                break;
            case 0xCA:
                showToast(mContext.getString(R.string.roomba_device_message_202));
                break;
            case 0xCB:
                showToast(mContext.getString(R.string.roomba_device_message_203));
                break;
            case 0xCC:
                showToast(mContext.getString(R.string.roomba_device_message_204));
                break;
            case 0xCD:
                showToast(mContext.getString(R.string.roomba_device_message_205));
                break;
            case 0xCE:
                showToast(mContext.getString(R.string.roomba_device_message_206));
                break;
            case 0xCF:
                showToast(mContext.getString(R.string.roomba_device_message_207));
                break;
            case 0xD0:
                showToast(mContext.getString(R.string.roomba_device_message_208));
                break;
            case 0xD1:
                showToast(mContext.getString(R.string.roomba_device_message_209));
                break;
            case 0xD2:
                showToast(mContext.getString(R.string.roomba_device_message_210));
                break;
            default:
                break;
        }
    }

    /**
     * 错误码
     */
    public String parseFaultCode(Context context) {
        String s = "";
        switch (faultCode) {
            case 1:
                s = context.getResources().getString(R.string.roomba_device_message_1);
                break;
            case 2:
                s = context.getResources().getString(R.string.roomba_device_message_2);
                break;
            case 3:
                s = context.getResources().getString(R.string.roomba_device_message_3);
                break;
            case 4:
                s = context.getResources().getString(R.string.roomba_device_message_4);
                break;
            case 5:
                s = context.getResources().getString(R.string.roomba_device_message_5);
                break;
            case 6:
                s = context.getResources().getString(R.string.roomba_device_message_6);
                break;

            case 7:
                s = context.getResources().getString(R.string.roomba_device_message_7);
                break;
            case 8:
                s = context.getResources().getString(R.string.roomba_device_message_8);
                break;
            case 9:
                s = context.getResources().getString(R.string.roomba_device_message_9);
                break;
            case 10:
                s = context.getResources().getString(R.string.roomba_device_message_10);
                break;
            case 11:
                s = context.getResources().getString(R.string.roomba_device_message_11);
                break;
            case 12:
                s = context.getResources().getString(R.string.roomba_device_message_12);
                break;
            case 13:
                s = context.getResources().getString(R.string.roomba_device_message_13);
                break;
            case 14:
                s = context.getResources().getString(R.string.roomba_device_message_14);
                break;
            case 15:
                s = context.getResources().getString(R.string.roomba_device_message_15);
                break;
            case 16:
                s = context.getResources().getString(R.string.roomba_device_message_16);
                break;

            case 17:
                s = context.getResources().getString(R.string.roomba_device_message_17);
                break;
            case 18:
                s = context.getResources().getString(R.string.roomba_device_message_18);
                break;
            case 19:
                s = context.getResources().getString(R.string.roomba_device_message_19);
                break;
            case 20:
                s = context.getResources().getString(R.string.roomba_device_message_20);
                break;
            case 21:
                s = context.getResources().getString(R.string.roomba_device_message_21);
                break;
            case 22:
                s = context.getResources().getString(R.string.roomba_device_message_22);
                break;
        }


        return s;
    }

    /**
     * 确认修复故障
     */
    public void confirmFixFault() {
        if (null != getTBDevice()) {
            mDataPoints.clear();
            mDataPoints.add(TBAttribute.newTBAttribute(25, DataTypeEnum.BYTE, 1));
            TBSdkManager.getTbCloudManager().sendDataPoint(mTBDevice, mDataPoints, new CmdSimpleCallback() {
                @Override
                public void onResult(int i, JSONObject jsonObject) {
                    if (i != 0) {
                        MyLogger.debugLog().d(i);
                    }
                }
            });
        }
    }

    /**
     * Captures layout into a PNG at filePath and reports the path, or null on any exception,
     * through mScreenshotValue.
     */
    public void screenshot(LinearLayout layout, String filePath) {
        // Destroying then rebuilding makes the cache hold the current rendering instead of an
        // older one; the bitmap is taken on the calling thread because the view is touched here,
        // and only the file write moves to the worker thread.
        layout.destroyDrawingCache();   //清除
        layout.buildDrawingCache();//重建
        Bitmap bitmap = layout.getDrawingCache();
        showLoading(true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (FileOutputStream out = new FileOutputStream(filePath)) {
                    // PNG is lossless, so the quality argument 90 has no effect on the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
                    out.flush();
                    out.close();
                    mScreenshotValue.postValue(filePath);
                } catch (Exception e) {
                    e.printStackTrace();
                    mScreenshotValue.postValue(null);
                }
                // Loading is hidden after both success and failure.
                showLoadingWorkThread(false);
            }
        }).start();
    }
}
