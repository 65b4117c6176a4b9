package com.xg.roomba.cloud.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * A Wi-Fi network from a scan (the device's or the phone's). Networks used for a successful setup are
 * saved with their password.
 */
@Entity
public class ApWifiInfo implements Parcelable {
    @Id
    private Long id;
    private String ssid;
    private String bssid;
    private String pwd;
    /**
     * Security of the network as the scan reports it, "[ESS]" for an open one.
     */
    private String auth;
    private int rssi;
    /**
     * When this entry was made; saved entries are listed newest first.
     */
    private long saveTime = System.currentTimeMillis();

    @Generated(hash = -873344984)
    public ApWifiInfo(Long id, String ssid, String bssid, String pwd, String auth, int rssi,
            long saveTime) {
        this.id = id;
        this.ssid = ssid;
        this.bssid = bssid;
        this.pwd = pwd;
        this.auth = auth;
        this.rssi = rssi;
        this.saveTime = saveTime;
    }

    @Generated(hash = 2002880670)
    public ApWifiInfo() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getSsid() {
        return this.ssid;
    }
    public void setSsid(String ssid) {
        this.ssid = ssid;
    }
    public String getBssid() {
        return this.bssid;
    }
    public void setBssid(String bssid) {
        this.bssid = bssid;
    }
    public String getPwd() {
        return this.pwd;
    }
    public void setPwd(String pwd) {
        this.pwd = pwd;
    }
    public String getAuth() {
        return this.auth;
    }
    public void setAuth(String auth) {
        this.auth = auth;
    }
    public int getRssi() {
        return this.rssi;
    }
    public void setRssi(int rssi) {
        this.rssi = rssi;
    }
    public long getSaveTime() {
        return this.saveTime;
    }
    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.ssid);
        dest.writeString(this.bssid);
        dest.writeString(this.pwd);
        dest.writeString(this.auth);
        dest.writeInt(this.rssi);
        dest.writeLong(this.saveTime);
    }

    protected ApWifiInfo(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.ssid = in.readString();
        this.bssid = in.readString();
        this.pwd = in.readString();
        this.auth = in.readString();
        this.rssi = in.readInt();
        this.saveTime = in.readLong();
    }

    public static final Creator<ApWifiInfo> CREATOR = new Creator<ApWifiInfo>() {
        @Override
        public ApWifiInfo createFromParcel(Parcel source) {
            return new ApWifiInfo(source);
        }

        @Override
        public ApWifiInfo[] newArray(int size) {
            return new ApWifiInfo[size];
        }
    };
}
