/*
 * Reads room, zone and wall rectangles and the robot and dock positions from the device's data
 * points, turns them into drawable paths for the map view, and sends the clean-status command.
 * parseMapData is the entry point. It stores the scale, then calls getRectPath and getWallPath for
 * each pair of packed start/end values, and both decode their points with parseHex. It then posts
 * one map keyed 0 to 4 through mapData. A region is left out of its list when both its start and
 * end exceed Integer.MAX_VALUE. parseDeviceStatus turns a status code into a localized label.
 */
package com.xg.roomba.device.viewModel;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.lifecycle.MutableLiveData;

import com.velrivik.lib.common.utils.DensityUtil;
import com.velrivik.lib.itv.DataTypeEnum;
import com.velrivik.lib.itv.TBAttribute;
import com.xg.roomba.cloud.api.CmdSimpleCallback;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.utils.MyLogger;
import com.xg.roomba.device.R;
import com.xg.roomba.device.utils.DeviceConstants;
import com.xg.roomba.device.views.map.RectPath;
import com.xg.roomba.device.views.map.WallPath;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

import org.json.JSONObject;

public class DeviceBaseV690ViewModel extends DeviceBaseViewModel {
    /**
     * Holds the last parsed map, as filled by parseMapData: key 0 is the room list, 1 the zone
     * list, 2 the wall list, 3 the robot point and 4 the dock point.
     */
    protected MutableLiveData<Map<Integer, Object>> mapData = new MutableLiveData<>();
    protected MutableLiveData<Integer> deviceStatus = new MutableLiveData<>();
    /**
     * Scale the map is drawn at. parseMapData sets it and getRectPath divides the label text size
     * by it, so it must be set before any region is built.
     */
    private float mTempScale;

    public MutableLiveData<Integer> getDeviceStatus() {
        return deviceStatus;
    }

    public MutableLiveData<Map<Integer, Object>> getMapData() {
        return mapData;
    }

    /**
     * Sends status as data point 3 of type BYTE. The shared mDataPoints list is cleared first so
     * only this attribute goes out. A non-zero error code is only logged and nothing is posted
     * back.
     */
    public void setCleanStatus(int status) {
        if (getTBDevice() == null) return;
        mDataPoints.clear();
        mDataPoints.add(TBAttribute.newTBAttribute(3, DataTypeEnum.BYTE, status));
        TBSdkManager.getTbCloudManager().sendDataPoint(mTBDevice, mDataPoints, new CmdSimpleCallback() {
            @Override
            public void onResult(int errorCode, JSONObject data) {
                if (errorCode != 0) {
                    MyLogger.debugLog().d(errorCode);
                }
            }
        });
    }

    /**
     * 解析地图数据
     */
    public void parseMapData(float tempScale) {
        // Stored before anything else because getRectPath reads it for every room and zone; it is
        // stored even when no device is available.
        this.mTempScale = tempScale;
        if (getTBDevice() == null) return;
        // Each room is a pair of packed points, start and end, held in data points 21 to 30; the
        // names come from 81 to 85.
        long room1StartHex = mTBDevice.getDataPoint(21).getAsUnsignedInt();
        long room1EndHex = mTBDevice.getDataPoint(22).getAsUnsignedInt();
        long room2StartHex = mTBDevice.getDataPoint(23).getAsUnsignedInt();
        long room2EndHex = mTBDevice.getDataPoint(24).getAsUnsignedInt();
        long room3StartHex = mTBDevice.getDataPoint(25).getAsUnsignedInt();
        long room3EndHex = mTBDevice.getDataPoint(26).getAsUnsignedInt();
        long room4StartHex = mTBDevice.getDataPoint(27).getAsUnsignedInt();
        long room4EndHex = mTBDevice.getDataPoint(28).getAsUnsignedInt();
        long room5StartHex = mTBDevice.getDataPoint(29).getAsUnsignedInt();
        long room5EndHex = mTBDevice.getDataPoint(30).getAsUnsignedInt();
        String room1Name = mTBDevice.getDataPoint(81).getAsString();
        String room2Name = mTBDevice.getDataPoint(82).getAsString();
        String room3Name = mTBDevice.getDataPoint(83).getAsString();
        String room4Name = mTBDevice.getDataPoint(84).getAsString();
        String room5Name = mTBDevice.getDataPoint(85).getAsString();
        // Rooms get indexes 1 to 5 so the view can tell them apart; the zones below use -1.
        RectPath room1Path = getRectPath(room1StartHex, room1EndHex, room1Name, 1);
        RectPath room2Path = getRectPath(room2StartHex, room2EndHex, room2Name, 2);
        RectPath room3Path = getRectPath(room3StartHex, room3EndHex, room3Name, 3);
        RectPath room4Path = getRectPath(room4StartHex, room4EndHex, room4Name, 4);
        RectPath room5Path = getRectPath(room5StartHex, room5EndHex, room5Name, 5);
        //房间数据
        List<RectPath> rooms = new ArrayList<>();
        // A null from getRectPath means the slot is unused, so the list can hold fewer than five
        // entries and list positions then no longer match slot numbers.
        addRectPath(rooms, room1Path);
        addRectPath(rooms, room2Path);
        addRectPath(rooms, room3Path);
        addRectPath(rooms, room4Path);
        addRectPath(rooms, room5Path);
        // Zones read start/end pairs from data points 42 to 51 and names from 92 to 96.
        long zone1StartHex = mTBDevice.getDataPoint(42).getAsUnsignedInt();
        long zone1EndHex = mTBDevice.getDataPoint(43).getAsUnsignedInt();
        long zone2StartHex = mTBDevice.getDataPoint(44).getAsUnsignedInt();
        long zone2EndHex = mTBDevice.getDataPoint(45).getAsUnsignedInt();
        long zone3StartHex = mTBDevice.getDataPoint(46).getAsUnsignedInt();
        long zone3EndHex = mTBDevice.getDataPoint(47).getAsUnsignedInt();
        long zone4StartHex = mTBDevice.getDataPoint(48).getAsUnsignedInt();
        long zone4EndHex = mTBDevice.getDataPoint(49).getAsUnsignedInt();
        long zone5StartHex = mTBDevice.getDataPoint(50).getAsUnsignedInt();
        long zone5EndHex = mTBDevice.getDataPoint(51).getAsUnsignedInt();
        String zone1Name = mTBDevice.getDataPoint(92).getAsString();
        String zone2Name = mTBDevice.getDataPoint(93).getAsString();
        String zone3Name = mTBDevice.getDataPoint(94).getAsString();
        String zone4Name = mTBDevice.getDataPoint(95).getAsString();
        String zone5Name = mTBDevice.getDataPoint(96).getAsString();
        RectPath zone1Path = getRectPath(zone1StartHex, zone1EndHex, zone1Name, -1);
        RectPath zone2Path = getRectPath(zone2StartHex, zone2EndHex, zone2Name, -1);
        RectPath zone3Path = getRectPath(zone3StartHex, zone3EndHex, zone3Name, -1);
        RectPath zone4Path = getRectPath(zone4StartHex, zone4EndHex, zone4Name, -1);
        RectPath zone5Path = getRectPath(zone5StartHex, zone5EndHex, zone5Name, -1);
        //分区数据
        List<RectPath> zones = new ArrayList<>();
        addRectPath(zones, zone1Path);
        addRectPath(zones, zone2Path);
        addRectPath(zones, zone3Path);
        addRectPath(zones, zone4Path);
        addRectPath(zones, zone5Path);
        // Walls are line segments built from start/end pairs in data points 32 to 41; they have no
        // names.
        long wall1StartHex = mTBDevice.getDataPoint(32).getAsUnsignedInt();
        long wall1EndHex = mTBDevice.getDataPoint(33).getAsUnsignedInt();
        long wall2StartHex = mTBDevice.getDataPoint(34).getAsUnsignedInt();
        long wall2EndHex = mTBDevice.getDataPoint(35).getAsUnsignedInt();
        long wall3StartHex = mTBDevice.getDataPoint(36).getAsUnsignedInt();
        long wall3EndHex = mTBDevice.getDataPoint(37).getAsUnsignedInt();
        long wall4StartHex = mTBDevice.getDataPoint(38).getAsUnsignedInt();
        long wall4EndHex = mTBDevice.getDataPoint(39).getAsUnsignedInt();
        long wall5StartHex = mTBDevice.getDataPoint(40).getAsUnsignedInt();
        long wall5EndHex = mTBDevice.getDataPoint(41).getAsUnsignedInt();
        WallPath wall1Path = getWallPath(wall1StartHex, wall1EndHex);
        WallPath wall2Path = getWallPath(wall2StartHex, wall2EndHex);
        WallPath wall3Path = getWallPath(wall3StartHex, wall3EndHex);
        WallPath wall4Path = getWallPath(wall4StartHex, wall4EndHex);
        WallPath wall5Path = getWallPath(wall5StartHex, wall5EndHex);
        //墙面数据
        List<WallPath> walls = new ArrayList<>();
        addWallPath(walls, wall1Path);
        addWallPath(walls, wall2Path);
        addWallPath(walls, wall3Path);
        addWallPath(walls, wall4Path);
        addWallPath(walls, wall5Path);
        // Robot position comes from data point 97 and dock position from data point 53; a zero
        // value becomes the point (-50, -50) via parseHex.
        long robotLocation = mTBDevice.getDataPoint(97).getAsUnsignedInt();
        float[] pointRobot = parseHex(robotLocation);
        long dockLocation = mTBDevice.getDataPoint(53).getAsUnsignedInt();
        float[] pointDock = parseHex(dockLocation);
        Map<Integer, Object> map = new HashMap<>();
        map.put(0, rooms);
        map.put(1, zones);
        map.put(2, walls);
        map.put(3, pointRobot);
        map.put(4, pointDock);
        // postValue lets this run off the main thread; if several maps are posted before delivery,
        // observers get only the latest one.
        getMapData().postValue(map);
    }

    private void addRectPath(List<RectPath> list, RectPath path) {
        if (path == null) return;
        list.add(path);
    }

    private void addWallPath(List<WallPath> list, WallPath path) {
        if (path == null) return;
        list.add(path);
    }

    /**
     * 墙面数据
     */
    private WallPath getWallPath(long start, long end) {
        // A wall is skipped only when both ends have bit 31 set, that is, are above
        // Integer.MAX_VALUE as unsigned values. If just one end does, the segment is still built
        // from its decoded coordinates.
        if (start > Integer.MAX_VALUE && end > Integer.MAX_VALUE) return null;
        float[] startPoint = parseHex(start);
        float[] endPoint = parseHex(end);
        WallPath wallPath = new WallPath();
        Path path = new Path();
        // The Path holds the segment for drawing, and the raw endpoints are also stored separately
        // on the WallPath.
        path.moveTo(startPoint[0], startPoint[1]);
        path.lineTo(endPoint[0], endPoint[1]);
        wallPath.setStartX(startPoint[0]);
        wallPath.setStartY(startPoint[1]);
        wallPath.setEndX(endPoint[0]);
        wallPath.setEndY(endPoint[1]);
        wallPath.setPath(path);
        return wallPath;
    }

    /**
     * 房间 分区数据
     *
     * @param regionIndex -1 表示分区
     */
    private RectPath getRectPath(long start, long end, String name, int regionIndex) {
        // Same skip rule as getWallPath: the region is dropped only when both values exceed
        // Integer.MAX_VALUE.
        if (start > Integer.MAX_VALUE && end > Integer.MAX_VALUE) return null;
        float[] startPoint = parseHex(start);
        float[] endPoint = parseHex(end);
        float[][] namePosition = new float[2][2];
        Paint paint = new Paint();
        // Text size is 11sp converted to pixels, then divided by mTempScale, so the label shows at
        // about 11sp once the canvas is scaled. name must be non-null because its length is
        // measured.
        paint.setTextSize(sp2px(mContext, 11) / mTempScale);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float offsetToBottom = fm.bottom;
        Rect rect = new Rect();
        paint.getTextBounds(name, 0, name.length(), rect);
        int width = rect.width();
        int height = rect.height();
        // namePosition holds two corners of the label box. The first is the region's start point
        // raised by the font's bottom metric. The second is shifted right by the text width and up
        // by its height, so the label sits above the start corner.
        namePosition[0][0] = startPoint[0];
        namePosition[0][1] = startPoint[1] - offsetToBottom;
        namePosition[1][0] = startPoint[0] + width;
        namePosition[1][1] = startPoint[1] - offsetToBottom - height;
        RectPath rectPath = new RectPath();
        // Corners in order: (startX,startY), (endX,startY), (startX,endY), (endX,endY).
        float[][] points = new float[][]{
                {startPoint[0], startPoint[1]},
                {endPoint[0], startPoint[1]},
                {startPoint[0], endPoint[1]},
                {endPoint[0], endPoint[1]},
        };
        rectPath.setFourCornerPosition(points);
        rectPath.setRenamePosition(namePosition);
        rectPath.setRegionName(name);
        rectPath.setRegionIndex(regionIndex);
        // Width and height are spans in map units converted by getRealSize; for example, a span of
        // 46 gives 2.3.
        rectPath.setRectWidth(getRealSize(endPoint[0] - startPoint[0]));
        rectPath.setRectHeight(getRealSize(endPoint[1] - startPoint[1]));
        RectF rectF = new RectF();
        rectF.left = startPoint[0];
        rectF.top = startPoint[1];
        rectF.right = endPoint[0];
        rectF.bottom = endPoint[1];
        rectPath.setRectF(rectF);
        return rectPath;
    }

    private float getRealSize(float size) {
        // Multiplies by 0.05 and rounds to one decimal. For 46: 0.05*46*10 = 23, rounded to 23,
        // then 23/10 = 2.3. A negative span, with end before start, gives a negative size.
        return Math.round(0.05f * size * 10f) / 10f;
    }

    private float[] parseHex(long data) {
        // Zero means no position and is returned as (-50, -50).
        if (data == 0) return new float[]{-50, -50};
        // x is the upper 16 bits of the packed value; for example, 0x00640032 gives x = 0x0064 =
        // 100.
        long x = (data >> 16) & 0xFFFF;
        // The whole packed value is subtracted from DeviceConstants.MAP_HEIGHT_DP and only the low
        // 16 bits of the difference are kept. The upper bits cancel out, so y equals MAP_HEIGHT_DP
        // minus the low 16 bits whenever those bits do not exceed it, which flips the vertical
        // axis.
        long y = (DeviceConstants.MAP_HEIGHT_DP - data) & 0xFFFF;
        return new float[]{x, y};
    }

    private int sp2px(Context context, int sp) {
        return DensityUtil.sp2px(context, sp);
    }


    /**
     * Maps status codes 1 to 8 to string resources; any other code returns an empty string.
     */
    public String parseDeviceStatus(Context context, int status) {
        String str = "";
        switch (status) {
            case 1:
                str = context.getResources().getString(R.string.roomba_charging);
                break;
            case 2:
                str = context.getResources().getString(R.string.roomba_standing_by);
                break;
            case 3:
                str = context.getResources().getString(R.string.roomba_dormanting);
                break;
            case 4:
                str = context.getResources().getString(R.string.roomba_device_cleaning);
                break;
            case 5:
                str = context.getResources().getString(R.string.roomba_returning_for_charge);
                break;
            case 6:
                str = context.getResources().getString(R.string.roomba_pause);
                break;
            case 7:
                str = context.getResources().getString(R.string.roomba_error);
                break;
            case 8:
                str = context.getResources().getString(R.string.roomba_rfcontrol);
                break;
        }
        return str;
    }


    /**
     * Left empty here, so attribute changes do not parse the map; parseMapData must be called
     * explicitly.
     */
    @Override
    public void update(Observable o, Object arg) {

    }
}
