package com.xg.roomba.cloud.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 固件: a firmware version for a device and its package.
 */
@Entity
public class FirmwareUpdateData implements Parcelable {
    @Id
    private Long id;
    private String deviceId;
    /**
     * The version name.
     */
    private String name;
    private String remarks;
    /**
     * URL of the firmware package.
     */
    private String filePath;
    private String crc;
    private String md5;

    @Generated(hash = -2115609977)
    public FirmwareUpdateData(Long id, String deviceId, String name, String remarks,
            String filePath, String crc, String md5) {
        this.id = id;
        this.deviceId = deviceId;
        this.name = name;
        this.remarks = remarks;
        this.filePath = filePath;
        this.crc = crc;
        this.md5 = md5;
    }

    @Generated(hash = -114015462)
    public FirmwareUpdateData() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getDeviceId() {
        return this.deviceId;
    }
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
    public String getName() {
        return this.name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getRemarks() {
        return this.remarks;
    }
    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
    public String getFilePath() {
        return this.filePath;
    }
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
    public String getCrc() {
        return this.crc;
    }
    public void setCrc(String crc) {
        this.crc = crc;
    }
    public String getMd5() {
        return this.md5;
    }
    public void setMd5(String md5) {
        this.md5 = md5;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.deviceId);
        dest.writeString(this.name);
        dest.writeString(this.remarks);
        dest.writeString(this.filePath);
        dest.writeString(this.crc);
        dest.writeString(this.md5);
    }

    protected FirmwareUpdateData(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.deviceId = in.readString();
        this.name = in.readString();
        this.remarks = in.readString();
        this.filePath = in.readString();
        this.crc = in.readString();
        this.md5 = in.readString();
    }

    public static final Creator<FirmwareUpdateData> CREATOR = new Creator<FirmwareUpdateData>() {
        @Override
        public FirmwareUpdateData createFromParcel(Parcel source) {
            return new FirmwareUpdateData(source);
        }

        @Override
        public FirmwareUpdateData[] newArray(int size) {
            return new FirmwareUpdateData[size];
        }
    };
}
