/*
 * Describes one consumable and passes it between Android components as a Parcelable; writeToParcel
 * writes itemIndex, name, useTime, residualLifttime and artNo, and the Parcel constructor reads
 * them in that order. Only useTime and residualLifttime have setters, so they are the values a
 * caller can update after a reset.
 */
package com.xg.roomba.cloud.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 耗材: itemIndex is the data point that resets it, useTime the time used so far, residualLifttime
 * the life left in percent (100 after a reset), artNo the mall goods number.
 */
public class MaterialEntity implements Parcelable {
    private int itemIndex;
    private String name;
    private int useTime;
    private int residualLifttime;
    private String artNo;

    public int getItemIndex() {
        return itemIndex;
    }

    public String getName() {
        return name;
    }

    public int getUseTime() {
        return useTime;
    }

    public void setUseTime(int useTime) {
        this.useTime = useTime;
    }

    public int getResidualLifttime() {
        return residualLifttime;
    }

    /**
     * Nothing here bounds the value, so keeping it within 0 to 100 percent is up to the caller.
     */
    public void setResidualLifttime(int residualLifttime) {
        this.residualLifttime = residualLifttime;
    }

    public String getArtNo() {
        return artNo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.itemIndex);
        dest.writeString(this.name);
        dest.writeInt(this.useTime);
        dest.writeInt(this.residualLifttime);
        dest.writeString(this.artNo);
    }

    public MaterialEntity() {
    }

    /**
     * Ints and strings alternate, so reading in any order other than the writes mismatches types
     * and shifts every later field.
     */
    protected MaterialEntity(Parcel in) {
        this.itemIndex = in.readInt();
        this.name = in.readString();
        this.useTime = in.readInt();
        this.residualLifttime = in.readInt();
        this.artNo = in.readString();
    }

    public static final Creator<MaterialEntity> CREATOR = new Creator<MaterialEntity>() {
        @Override
        public MaterialEntity createFromParcel(Parcel source) {
            return new MaterialEntity(source);
        }

        @Override
        public MaterialEntity[] newArray(int size) {
            return new MaterialEntity[size];
        }
    };
}
