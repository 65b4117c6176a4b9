/*
 * Manages the regions a user draws on an R60 device's map: it fetches them, saves them, starts
 * cleaning them and names them. getRegion sends a request with mode 2 and null area data. The
 * regions themselves come back later through uploadAreaCallback, which parses the JSON, stores it
 * in MapDataHolder and publishes RectPath objects to rectPathList. setRegionUploadListener must be
 * called first for that reply to reach the view, and release or cancelRegionUploadListener removes
 * the listener. Saving converts each RectPath's corners from map to world coordinates and sends
 * them with mode 3; on success, activateForbidden may follow with a mode 1 send before
 * saveRegionResult is posted.
 */
package com.xg.roomba.device.viewModel.r60;

import android.app.AlertDialog;
import android.app.Dialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velrivik.lib.common.base.BaseRvAdapter;
import com.velrivik.lib.itv.DataTypeEnum;
import com.velrivik.lib.itv.TBAttribute;
import com.velrivik.lib.mqtt.MqttCommand;
import com.velrivik.lib.mqtt.MqttSendCallback;
import com.xg.roomba.cloud.api.UploadAreaCallback;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.entity.AreaDataBean;
import com.xg.roomba.cloud.entity.AreaValueBean;
import com.xg.roomba.cloud.entity.MoveResponseDataBean;
import com.xg.roomba.cloud.utils.MyLogger;
import com.xg.roomba.device.R;
import com.xg.roomba.device.adapter.R60RegionNameSelectAdapter;
import com.xg.roomba.device.utils.MapDataHolder;
import com.xg.roomba.device.utils.Utils;
import com.xg.roomba.device.viewModel.DeviceBaseViewModel;
import com.xg.roomba.device.views.map.R60CustomRegionView;
import com.xg.roomba.device.views.map.RectPath;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class R60RegionViewModel extends DeviceBaseViewModel {
    /**
     * Gets false when the mode 3 save fails or the mode 1 follow-up fails, and true otherwise,
     * including when no follow-up is sent.
     */
    private MutableLiveData<Boolean> saveRegionResult = new MutableLiveData<>();//保存划区结果
    private MutableLiveData<Boolean> StrartRegionResult = new MutableLiveData<>();//开始划区清扫结果
    private MutableLiveData<String> regionName = new MutableLiveData<>();
    /**
     * Filled only by uploadAreaCallback, with one RectPath per AreaValueBean the device reports.
     */
    private MutableLiveData<List<RectPath>> rectPathList = new MutableLiveData<>();//划区

    private Gson mGson = new Gson();
    /**
     * The full generic type is kept so Gson can build MoveResponseDataBean with an AreaDataBean
     * payload, which erasure would otherwise lose.
     */
    private Type dataType = new TypeToken<MoveResponseDataBean<AreaDataBean>>() {
    }.getType();

    public MutableLiveData<Boolean> getSaveRegionResult() {
        return saveRegionResult;
    }

    public MutableLiveData<Boolean> getStrartRegionResult() {
        return StrartRegionResult;
    }

    public MutableLiveData<String> getRegionName() {
        return regionName;
    }

    public MutableLiveData<List<RectPath>> getRectPathList() {
        return rectPathList;
    }

    /**
     * 添加一个上传划区监听
     */
    public void setRegionUploadListener() {
        // The same callback instance is passed here and in the removal calls, so the listener can
        // be found and removed later.
        TBSdkManager.getTbCloudManager().addUploadAreaListener(uploadAreaCallback);
    }

    /**
     * 取消上传上传划区监听
     */
    public void cancelRegionUploadListener() {
        TBSdkManager.getTbCloudManager().reMoveUploadAreaListener(uploadAreaCallback);
    }

    /**
     * 获取划区
     */
    public void getRegion() {
        // Without a bound device it returns silently, before any loading indicator is shown.
        if (mTBDevice == null)
            return;
        showLoading(true);
        // The reply to this request arrives through uploadAreaCallback, not through this callback,
        // which only hides loading and logs a failed send.
        TBSdkManager.getTBDeviceManager().downloadArea(mTBDevice, null, 2, new MqttSendCallback() {
            @Override
            public void onSendComplete(MqttCommand mqttCommand) {
                showLoading(false);
                if (mqttCommand.getResult() != 0) {//未成功获取划区指令
                    MyLogger.debugLog().d("发送划区数据失败");
                }
            }
        });
    }

    /**
     * 保存划区
     */
    public void saveRegion(List<RectPath> list) {
        if (mTBDevice == null)
            return;
        String currentDeviceUid = mTBDevice.getDeviceId();
        showLoading(true);
        AreaDataBean areadata = new AreaDataBean();
        // The map id is looked up in MapDataHolder by device id, so it reflects whatever map was
        // stored there last.
        areadata.setMapId(MapDataHolder.getInstance().getR60MapId(mTBDevice.getDeviceId()));
        List<AreaValueBean> areaValue = new ArrayList<>();
        // The list index becomes the area id, so ids are 0..n-1 in the order the RectPaths are
        // passed.
        for (int i = 0; i < list.size(); i++) {
            RectPath r = list.get(i);
            AreaValueBean areaValueBean = new AreaValueBean();
            areaValueBean.setId(i);
            areaValueBean.setName(r.getRegionName());
            areaValueBean.setActive(r.getRegionMode());
            areaValueBean.setMode("default");
            List<List<Integer>> regionCount = new ArrayList<>();
            float[][] fourCornerPosition = list.get(i).getFourCornerPosition();
            // Each row is one vertex with x at even indices and y at odd ones. For example, the
            // row {10.5, 20.0} becomes [mapToWorldPonitX(10.5), mapToWorldPonitY(20.0)]. Because k
            // always equals the current list size, add(k, …) simply appends.
            for (int j = 0; j < fourCornerPosition.length; j++) {
                List<Integer> regionItemCount = new ArrayList<>();
                for (int k = 0; k < fourCornerPosition[j].length; k++) {
                    if (k % 2 == 0) {//得到x
                        regionItemCount.add(k, MapDataHolder.getInstance().mapToWorldPonitX(currentDeviceUid, fourCornerPosition[j][k]));
                    } else {//得到y
                        regionItemCount.add(k, MapDataHolder.getInstance().mapToWorldPonitY(currentDeviceUid, fourCornerPosition[j][k]));
                    }
                }
                regionCount.add(regionItemCount);
            }
            areaValueBean.setVertexs(regionCount);
            Log.i("TAG", "onUploadArea: " + areaValueBean.toString());
            areaValue.add(areaValueBean);
        }
        areadata.setValue(areaValue);
        // On failure, loading is hidden and false is posted here. On success, loading stays on and
        // activateForbidden decides the final result.
        TBSdkManager.getTBDeviceManager().downloadArea(mTBDevice, areadata, 3, new MqttSendCallback() {
            @Override
            public void onSendComplete(MqttCommand mqttCommand) {
                if (mqttCommand.getResult() != 0) {//划区数据发送失败
                    MyLogger.debugLog().d("发送划区数据失败");
                    showLoading(false);
                    getSaveRegionResult().postValue(mqttCommand.getResult() == 0);
                } else {
                    activateForbidden();
                }
            }
        });
    }

    /**
     * Resends the current area ids plus -3 as the clean id list with mode 1, but only while data
     * point 3 holds 1 to 4. For any other value it reports success at once without sending.
     */
    public void activateForbidden() {
        List<Integer> list = new ArrayList<>();
        List<Integer> currentAreaIds = MapDataHolder.getInstance().getCureentAreaIds();
        // The ids are copied into a new list so that appending -3 changes this list and not the
        // one MapDataHolder returned.
        list.addAll(currentAreaIds);
        list.add(-3);
        AreaDataBean areadata = new AreaDataBean();
        areadata.setMapId(MapDataHolder.getInstance().getR60MapId(mTBDevice.getDeviceId()));
        areadata.setCleanId(list);
        int value = mTBDevice.getDataPoint(3).getAsSignedInt();
        if (value == 1 || value == 2 || value == 3 || value == 4) {
            // Passing false means no clean command is set, so only the map id and clean ids are
            // sent.
            activateAndClear(false, areadata, new MqttSendCallback() {
                @Override
                public void onSendComplete(MqttCommand mqttCommand) {
                    showLoading(false);
                    if (mqttCommand.getResult() != 0) {//划区数据发送失败
                        MyLogger.debugLog().d("发送划区数据失败");
                    }
                    getSaveRegionResult().postValue(mqttCommand.getResult() == 0);
                }
            });

        } else {
            showLoading(false);
            getSaveRegionResult().postValue(true);
        }


    }

    /**
     * An empty list only shows a toast. Otherwise -3 is appended to the caller's own list before
     * it is sent.
     */
    public void startClear(List<Integer> list) {
        showLoading(true);
        if (list.size() == 0) {
            showToast(R.string.region_clean_no_rect);
            showLoading(false);
        } else {
            list.add(-3);
            AreaDataBean areadata = new AreaDataBean();
            areadata.setMapId(MapDataHolder.getInstance().getR60MapId(mTBDevice.getDeviceId()));
            areadata.setCleanId(list);
            int value = mTBDevice.getDataPoint(3).getAsSignedInt();
            // With data point 3 equal to 1, 3 or 4, for example 3, the command is
            // "reAppointClean". Any other value, for example 2, gives "appointClean".
            // activateAndClear(true, …) repeats this same choice.
            if (value == 1 || value == 3 || value == 4) {
                areadata.setCleanCmd("reAppointClean");
            } else {
                areadata.setCleanCmd("appointClean");
            }
            activateAndClear(true, areadata, new MqttSendCallback() {
                @Override
                public void onSendComplete(MqttCommand mqttCommand) {
                    showLoading(false);
                    if (mqttCommand.getResult() != 0) {//划区数据发送失败
                        MyLogger.debugLog().d("发送划区数据失败");
                    }
                    getStrartRegionResult().postValue(mqttCommand.getResult() == 0);
                }
            });
        }
    }

    /**
     * 清扫划区，每次必须要携带id和禁区id；
     */
    public void activateAndClear(boolean islean, AreaDataBean areadata, MqttSendCallback callback) {
        // When islean is true, the clean command is chosen from data point 3 and overwrites any
        // command already set. When it is false, areadata is sent unchanged. Either way the send
        // uses mode 1.
        if (islean) {
            int value = mTBDevice.getDataPoint(3).getAsSignedInt();
            if (value == 1 || value == 3 || value == 4) {
                areadata.setCleanCmd("reAppointClean");
            } else {
                areadata.setCleanCmd("appointClean");
            }
        }
        TBSdkManager.getTBDeviceManager().downloadArea(mTBDevice, areadata, 1, callback);
    }

    /**
     * 添加划区
     */
    public void addRegion(R60CustomRegionView mCustomView, String state) {
        mCustomView.addRegion(state);
    }

    /**
     * 删除划区
     */
    public void deleteRegion(R60CustomRegionView mCustomView) {
        mCustomView.removeRegion();
    }

    /**
     * 设置模式
     */
    public void setRegionMode(R60CustomRegionView mCustomView, String value) {
        mCustomView.setRectMode(value);
    }

    /**
     * 划区数据上报
     */
    private UploadAreaCallback uploadAreaCallback = new UploadAreaCallback() {
        @Override
        public void onUploadArea(String data, String result) {
            MyLogger.debugLog().d(data);
            if (getTBDevice() != null && mTBDevice.getDeviceUid().equals(result)) {
                MoveResponseDataBean<AreaDataBean> areaData = mGson.fromJson(data, dataType);
                AreaDataBean area = areaData.getData();
                if (area != null && area.getValue() != null) {
                    List<AreaValueBean> areaListValue = area.getValue();
                    MapDataHolder.getInstance().setAreaValueBeanList(areaListValue);
                    // Uses setValue rather than postValue, which LiveData only accepts on the main
                    // thread.
                    getRectPathList().setValue(Utils.areaValueToRectPathList(mTBDevice.getDeviceId(), areaListValue));
                }

            }
        }

    };

    private TBAttribute getHexStr(float left, float top, DataTypeEnum dataType, int index) {
        // Packs left into the high 16 bits and top into the low 16 bits. For example, left 3 and
        // top 5 give 3<<16 | 5 = 196613.
        int leftHexStr = ((int) left) << 16 | ((int) top);
        return TBAttribute.newTBAttribute(index, dataType, leftHexStr);
    }

    private TBAttribute getAttNull(DataTypeEnum dataType, int index) {
        // Builds the attribute with the fixed value -1 at the given index.
        return TBAttribute.newTBAttribute(index, dataType, -1);
    }

    private TBAttribute getAtt(int val, DataTypeEnum dataType, int index) {
        return TBAttribute.newTBAttribute(index, dataType, val);
    }

    /**
     * 展示弹框
     *
     * @param type 0：修改当前划区名称；其他：新划区名称
     */
    public void showAlertDialog(R60CustomRegionView mCustomView, int type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View view111 = View.inflate(mContext, R.layout.roomba_pop_for_r60rename, null);
        TextView sureBtn = view111.findViewById(R.id.tv_rename_sure_btn);
        TextView cancleBtn = view111.findViewById(R.id.tv_rename_cancel_btn);
        RecyclerView recyclerView = view111.findViewById(R.id.recycler_name);
        // The nine preset names are laid out in a three-column grid. Tapping one copies it into
        // the text field.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        List<String> nameList = new ArrayList<>();
        nameList.add(mContext.getString(R.string.roomba_living_room1));
        nameList.add(mContext.getString(R.string.roomba_living_room2));
        nameList.add(mContext.getString(R.string.roomba_bedroom1));
        nameList.add(mContext.getString(R.string.roomba_bedroom2));
        nameList.add(mContext.getString(R.string.roomba_kitchen1));
        nameList.add(mContext.getString(R.string.roomba_kitchen2));
        nameList.add(mContext.getString(R.string.roomba_balcony1));
        nameList.add(mContext.getString(R.string.roomba_balcony2));
        nameList.add(mContext.getString(R.string.roomba_shcool_room1));
        R60RegionNameSelectAdapter adapter = new R60RegionNameSelectAdapter(mContext, nameList);
        recyclerView.setAdapter(adapter);

        EditText etName = view111.findViewById(R.id.et_rename_for_region);
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The filtered text is written back only when it differs. That setText triggers
                // this watcher again, but the second pass finds the text unchanged and stops.
                String str1 = etName.getText().toString();
                String str2 = stringFilter(str1);
                if (!str1.equals(str2)) {
                    etName.setText(str2);
                    //设置新的光标所在位置
                    etName.setSelection(str2.length());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Type 0 prefills the field with the selected rectangle's current name. Other types start
        // empty.
        if (type == 0) {
            String currentRectName = mCustomView.getCurrentRectName();
            etName.setText(currentRectName);
        }
        Dialog dialog = builder.create();

        adapter.setOnRvItemClickListener(new BaseRvAdapter.OnRvItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                etName.setText(nameList.get(position));
            }
        });

        // The custom layout is set on the window after show(), and the background is replaced with
        // the transparent color resource.
        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(R.color.color_00000000);
        dialog.getWindow().setContentView(view111);
        // Clearing this flag lets the soft keyboard open for the EditText inside the dialog.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty name shows a toast and keeps the dialog open. Otherwise type 0 renames
                // the rectangle in the view, other types post the name to regionName, and the
                // dialog closes.
                String newName = etName.getText().toString();
                if (!TextUtils.isEmpty(newName)) {
                    if (type == 0) {
                        mCustomView.modifRectName(newName);
                    } else {
                        getRegionName().postValue(newName);
                    }
                    dialog.dismiss();
                } else {
                    Toast.makeText(mContext, R.string.roomba_region_input_name_remind, Toast.LENGTH_SHORT).show();
                }
            }
        });

        cancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    //规则，数字和字母、汉字
    public static String stringFilter(String str) throws PatternSyntaxException {
        // 只允许字母、数字和汉字
        String regEx = "[^a-zA-Z0-9\u4E00-\u9FA5]";
        // Removes every character that is not an ASCII letter, a digit or in U+4E00–U+9FA5, then
        // trims. For example, "Room 1!" becomes "Room1".
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        String strTemp = m.replaceAll("").trim();
        return strTemp;
    }


    @Override
    public void release() {
        // Unregisters the upload listener before the base class releases its own state.
        TBSdkManager.getTbCloudManager().reMoveUploadAreaListener(uploadAreaCallback);
        super.release();
    }
}
