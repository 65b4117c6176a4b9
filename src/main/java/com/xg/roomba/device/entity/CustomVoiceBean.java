/*
 * Holds one custom voice entry: an id, a voice string and whether it has been recorded. It can be
 * passed through a Parcel. The flag is written as byte 1 or 0 and read back as true for any
 * nonzero byte. writeToParcel and the Parcel constructor handle the id, then the string, then the
 * flag, and the two orders must stay the same for the object to come back intact.
 */
package com.xg.roomba.device.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Keep the field order in writeToParcel and the Parcel constructor identical when adding fields.
 */
public class CustomVoiceBean implements Parcelable {
    private int mId;

    private String mVoice;

    /**
     * Written to a Parcel as a single byte.
     */
    private boolean isRecorded;//是否已经录制


    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    public String getVoice() {
        return mVoice;
    }

    public void setVoice(String voice) {
        mVoice = voice;
    }

    public boolean isRecorded() {
        return isRecorded;
    }

    public void setRecorded(boolean recorded) {
        isRecorded = recorded;
    }


    public CustomVoiceBean() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mId);
        dest.writeString(this.mVoice);
        dest.writeByte(this.isRecorded ? (byte) 1 : (byte) 0);
    }

    protected CustomVoiceBean(Parcel in) {
        this.mId = in.readInt();
        this.mVoice = in.readString();
        this.isRecorded = in.readByte() != 0;
    }

    public static final Creator<CustomVoiceBean> CREATOR = new Creator<CustomVoiceBean>() {
        @Override
        public CustomVoiceBean createFromParcel(Parcel source) {
            return new CustomVoiceBean(source);
        }

        @Override
        public CustomVoiceBean[] newArray(int size) {
            return new CustomVoiceBean[size];
        }
    };
}
