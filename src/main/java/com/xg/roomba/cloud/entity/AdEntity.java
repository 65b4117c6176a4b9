package com.xg.roomba.cloud.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 广告图片, kept in the database until the next ad list. The image path is relative to baseUrl.
 */
@Entity
public class AdEntity implements Parcelable {
    @Id
    private String id;
    private String title;
    private String imagePath;
    private String linkPath;
    /**
     * Local file of the downloaded image.
     */
    private String filePath;
    private String baseUrl;
    /**
     * The screen aspect ratio the image is made for (1, 2 or 3, as CheckPictureUtil.check returns).
     */
    private int sequence;

    @Generated(hash = -1726769095)
    public AdEntity(String id, String title, String imagePath, String linkPath, String filePath,
            String baseUrl, int sequence) {
        this.id = id;
        this.title = title;
        this.imagePath = imagePath;
        this.linkPath = linkPath;
        this.filePath = filePath;
        this.baseUrl = baseUrl;
        this.sequence = sequence;
    }

    @Generated(hash = 1011424274)
    public AdEntity() {
    }
    public String getId() {
        return this.id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public String getTitle() {
        return this.title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public String getImagePath() {
        return this.imagePath;
    }
    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
    public String getLinkPath() {
        return this.linkPath;
    }
    public void setLinkPath(String linkPath) {
        this.linkPath = linkPath;
    }
    public String getFilePath() {
        return this.filePath;
    }
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
    public String getBaseUrl() {
        return this.baseUrl;
    }
    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }
    public int getSequence() {
        return this.sequence;
    }
    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.imagePath);
        dest.writeString(this.linkPath);
        dest.writeString(this.filePath);
        dest.writeString(this.baseUrl);
        dest.writeInt(this.sequence);
    }

    protected AdEntity(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.imagePath = in.readString();
        this.linkPath = in.readString();
        this.filePath = in.readString();
        this.baseUrl = in.readString();
        this.sequence = in.readInt();
    }

    public static final Creator<AdEntity> CREATOR = new Creator<AdEntity>() {
        @Override
        public AdEntity createFromParcel(Parcel source) {
            return new AdEntity(source);
        }

        @Override
        public AdEntity[] newArray(int size) {
            return new AdEntity[size];
        }
    };
}
