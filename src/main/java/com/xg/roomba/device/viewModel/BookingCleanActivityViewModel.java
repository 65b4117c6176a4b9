/*
 * Keeps a map of scheduled-start entries for one device in sync with its data points, and writes a
 * single entry back on request. init must run first. It looks up the device, registers this class
 * as its observer, builds the entries, posts them, and fills them once from the current attribute
 * map. update rewrites the same BookingUtil objects from each change map and reposts the map.
 * openBooking sends one entry's values, and release detaches the observer and drops the device and
 * send list.
 */
package com.xg.roomba.device.viewModel;

import androidx.lifecycle.MutableLiveData;

import com.velrivik.lib.common.base.BaseViewModel;
import com.velrivik.lib.itv.DataTypeEnum;
import com.velrivik.lib.itv.TBAttribute;
import com.xg.roomba.cloud.api.CmdSimpleCallback;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.entity.BookRequest;
import com.xg.roomba.cloud.entity.TBAttributeRec;
import com.xg.roomba.cloud.entity.TBDevice;
import com.xg.roomba.device.entity.BookingUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONObject;

public class BookingCleanActivityViewModel extends BaseViewModel implements Observer {

    /**
     * Always posts the same mMap instance, so observers see in-place changes rather than a new
     * map.
     */
    private MutableLiveData<Map<Integer, BookingUtil>> bookingClean;
    /**
     * Null until init; release sets it back to null.
     */
    private TBDevice mTBDevice;
    private ArrayList<TBAttribute> dataPoint;
    /**
     * LinkedHashMap keeps entries in ascending data point order, keyed by each entry's first data
     * point id.
     */
    private Map<Integer, BookingUtil> mMap;
    private String productId;


    public BookingCleanActivityViewModel() {
        super();
        bookingClean = new MutableLiveData<>();
    }

    public MutableLiveData<Map<Integer, BookingUtil>> bookingCleanData() {
        return bookingClean;
    }

    /**
     * 监听设备
     *
     * @param deviceId
     */
    public void init(String deviceId) {
        // productId, mMap and dataPoint must be set before update runs below, since update and
        // openBooking use them without null checks.
        mTBDevice = TBSdkManager.getTBDeviceManager().getDeviceByDeviceId(deviceId);
        productId = mTBDevice.getProductId();
        mTBDevice.addObserver(this);
        dataPoint = new ArrayList<>();
        mMap = new LinkedHashMap<>();

        // For the matching product, the loop yields keys 19, 21 and 23: three entries using two
        // ids each (start time, then periods). The timezone comes from the device's getTimeZone.
        if (mTBDevice.getProductId().equals("d9d7e2a254d74c3c822bfd69a4fd08bd")) {
            for (int i = 19; i <= 24; i += 2) {
                BookingUtil bookingUtil = new BookingUtil();
                bookingUtil.setIndex(i);
                bookingUtil.setTimezone(mTBDevice.getTimeZone());
                bookingUtil.setBookRequest(new BookRequest());
                mMap.put(i, bookingUtil);
            }
        } else {
            // For other products, the loop yields keys 59, 62, 65, 68, 71, 74 and 77: seven
            // entries using three ids each (start time, mode, periods). The timezone comes from
            // data point 58, read as a signed short.
            for (int i = 59; i <= 79; i += 3) {
                BookingUtil bookingUtil = new BookingUtil();
                bookingUtil.setIndex(i);
                bookingUtil.setTimezone(mTBDevice.getDataPoint(58).getAsSignedShort());
                bookingUtil.setBookRequest(new BookRequest());
                mMap.put(i, bookingUtil);
            }
        }

        bookingClean.postValue(mMap);
        // Runs update once on the full attribute map so entries start from the device's current
        // values, not empty BookRequests.
        update(mTBDevice, mTBDevice.getAttributeMap());

    }

    /**
     * Requires init first and must not run after release, since dataPoint is dereferenced
     * directly.
     */
    public void openBooking(BookingUtil bookingUtil) {
        dataPoint.clear();
        if (productId.equals("d9d7e2a254d74c3c822bfd69a4fd08bd")) {
            // Ids follow the same layout as in init. For example, key 21 sends data point 21
            // (start time) and 22 (periods); key 62 sends 62, 63 and 64.
            dataPoint.add(TBAttribute.newTBAttribute(bookingUtil.getIndex(), DataTypeEnum.INT, Long.valueOf(bookingUtil.getBookRequest().getStartTime())));
            dataPoint.add(TBAttribute.newTBAttribute(bookingUtil.getIndex() + 1, DataTypeEnum.BYTE, Integer.valueOf(bookingUtil.getBookRequest().getPeriods())));

        } else {
            dataPoint.add(TBAttribute.newTBAttribute(bookingUtil.getIndex(), DataTypeEnum.INT, Long.valueOf(bookingUtil.getBookRequest().getStartTime())));
            dataPoint.add(TBAttribute.newTBAttribute(bookingUtil.getIndex() + 1, DataTypeEnum.BYTE, Integer.valueOf(bookingUtil.getBookRequest().getMode())));
            dataPoint.add(TBAttribute.newTBAttribute(bookingUtil.getIndex() + 2, DataTypeEnum.BYTE, Integer.valueOf(bookingUtil.getBookRequest().getPeriods())));

        }
        // The result code is ignored; local state only changes when the device reports back
        // through update.
        TBSdkManager.getTbCloudManager().sendDataPoint(mTBDevice, dataPoint, new CmdSimpleCallback() {
            @Override
            public void onResult(int i, JSONObject jsonObject) {
            }
        });

    }


    @Override
    public void update(Observable o, Object arg) {
        // Unlike the other device observers here, values are taken from the change map itself. A
        // key absent from it leaves that field unchanged.
        Map<Integer, TBAttributeRec> recMap = (Map<Integer, TBAttributeRec>) arg;
        if (productId.equals("d9d7e2a254d74c3c822bfd69a4fd08bd")) {
            for (int i = 19; i <= 24; i += 2) {    //预约开机
                if (recMap.containsKey(i)) {
                    // mMap.get(i) is non-null because these loops walk the same keys that init
                    // inserted.
                    mMap.get(i).getBookRequest().setStartTime(recMap.get(i).getAsUnsignedInt());
                }
                if (recMap.containsKey(i + 1)) {
                    mMap.get(i).getBookRequest().setPeriods(recMap.get(i + 1).getAsUnsignedByte());
                }
            }
        } else {
            for (int i = 59; i <= 79; i += 3) {    //预约开机
                if (recMap.containsKey(i)) {
                    mMap.get(i).getBookRequest().setStartTime(recMap.get(i).getAsUnsignedInt());
                }
                if (recMap.containsKey(i + 1)) {
                    mMap.get(i).getBookRequest().setMode(recMap.get(i + 1).getAsUnsignedByte());
                }
                if (recMap.containsKey(i + 2)) {
                    mMap.get(i).getBookRequest().setPeriods(recMap.get(i + 2).getAsUnsignedByte());
                }
            }
        }
        // Posted after every change map, even one that touches no booking ids.
        bookingClean.postValue(mMap);
    }

    public void release() {
        if (mTBDevice != null) {
            // Stops further update calls. Nulling dataPoint afterwards means openBooking needs a
            // fresh init.
            mTBDevice.deleteObserver(this);
        }
        mTBDevice = null;
        if (dataPoint != null) {
            dataPoint.clear();
            dataPoint = null;
        }
    }
}
