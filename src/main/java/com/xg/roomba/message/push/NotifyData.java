/*
 * Carries one push message between the code that posts it and the screens that open it, travelling
 * as a Parcelable in Intent extras. The no-arg constructor seeds a time-based notifyId and setters
 * fill the rest. writeToParcel and the Parcel constructor must handle the fields in the same order
 * for a round trip to work. type picks the destination on tap: 1 device details, 2 web page, 3
 * device share invitation list.
 */
package com.xg.roomba.message.push;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 消息实体,需要实现parcelable
 */
public class NotifyData implements Parcelable {

    //消息ID
    private int notifyId;
    //标题
    private String title;
    //所属设备deviceId
    private String deviceId;
    //内容
    private String content;
    //跳转类型  1跳转到设备详情 2跳转webView 3跳转到消息设备邀请列表
    private int type;

    //是否允许点击进入具体界面
    private boolean canClick;
    //状态栏图标
    private int smallIcon;
    //如果弹出类型是webView，传入需要展示的localUrl或者remoteUrl
    private String tempData;
    //当前消息的时间戳
    private long timeStamp;


    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Clamps IDs below 1 to 1 and stores the clamped value, so a 0 or negative ID becomes 1 both
     * here and in any parcel written afterwards.
     */
    public int getNotifyId() {
        if(notifyId < 1){
            notifyId = 1;
        }
        return notifyId;
    }

    public void setNotifyId(int notifyId) {
        this.notifyId = notifyId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isCanClick() {
        return canClick;
    }

    public void setCanClick(boolean canClick) {
        this.canClick = canClick;
    }

    public int getSmallIcon() {
        return smallIcon;
    }

    public void setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
    }


    public String getTempData() {
        return tempData;
    }

    public void setTempData(String tempData) {
        this.tempData = tempData;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public NotifyData() {
        // Dividing millis by 10 and taking it mod 10,000,000 gives 0 to 9,999,999. For example,
        // 123456789 ms gives 12345678, then 2345678. The same IDs come round again about every
        // 27.8 hours.
        this.notifyId = (int) ((System.currentTimeMillis() / 10L) % 10000000);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the raw field rather than the clamped getter, in this order: notifyId, title,
        // deviceId, content, type, tempData, canClick as a byte, smallIcon, timeStamp. tempData
        // comes before canClick even though it is declared after it.
        dest.writeInt(this.notifyId);
        dest.writeString(this.title);
        dest.writeString(this.deviceId);
        dest.writeString(this.content);
        dest.writeInt(this.type);
        dest.writeString(this.tempData);
        dest.writeByte(this.canClick ? (byte) 1 : (byte) 0);
        dest.writeInt(this.smallIcon);
        dest.writeLong(this.timeStamp);
    }

    public static final Creator<NotifyData> CREATOR = new Creator<NotifyData>() {
        @Override
        public NotifyData createFromParcel(Parcel source) {
            return new NotifyData(source);
        }

        @Override
        public NotifyData[] newArray(int size) {
            return new NotifyData[size];
        }
    };

    /**
     * Reads in exactly the writeToParcel order; reordering only one side would shift every later
     * field.
     */
    protected NotifyData(Parcel in) {
        this.notifyId = in.readInt();
        this.title = in.readString();
        this.deviceId = in.readString();
        this.content = in.readString();
        this.type = in.readInt();
        this.tempData = in.readString();
        // Any non-zero byte reads as true, matching the 1 or 0 written for canClick.
        this.canClick = in.readByte() != 0;
        this.smallIcon = in.readInt();
        this.timeStamp = in.readLong();
    }
}
