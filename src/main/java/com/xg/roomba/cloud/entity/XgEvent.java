/*
 * Carries a generic event between components: an action string plus optional int, float, string
 * and object arguments, and lets it cross Android Parcel boundaries. writeToParcel and the Parcel
 * constructor must keep the same field order (action, int, float, string, object), and CREATOR
 * rebuilds instances through that constructor. toString prints every field for logging.
 */
package com.xg.roomba.cloud.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class XgEvent implements Parcelable {
    private String action;
    private int intArg;
    private float floatArg;
    private String strArg;
    private Object objArg;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public int getIntArg() {
        return intArg;
    }

    public void setIntArg(int intArg) {
        this.intArg = intArg;
    }

    public float getFloatArg() {
        return floatArg;
    }

    public void setFloatArg(float floatArg) {
        this.floatArg = floatArg;
    }

    public String getStrArg() {
        return strArg;
    }

    public void setStrArg(String strArg) {
        this.strArg = strArg;
    }

    public Object getObjArg() {
        return objArg;
    }

    public void setObjArg(Object objArg) {
        this.objArg = objArg;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(action);
        dest.writeInt(this.intArg);
        dest.writeFloat(this.floatArg);
        dest.writeString(strArg);
        // objArg is cast to Parcelable before writing, so it must be null or a Parcelable,
        // otherwise this cast throws ClassCastException.
        dest.writeParcelable((Parcelable) objArg, flags);
    }

    public XgEvent() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected XgEvent(Parcel in) {
        this.action = in.readString();
        this.intArg = in.readInt();
        this.floatArg = in.readFloat();
        this.strArg = in.readString();
        // Uses this class's class loader, so the concrete Parcelable class stored in objArg must
        // be loadable from it to be restored.
        this.objArg = in.readParcelable(XgEvent.class.getClassLoader());
    }

    public static final Creator<XgEvent> CREATOR = new Creator<XgEvent>() {
        @Override
        public XgEvent createFromParcel(Parcel source) {
            return new XgEvent(source);
        }

        @Override
        public XgEvent[] newArray(int size) {
            return new XgEvent[size];
        }
    };

    @Override
    public String toString() {
        return "XgEvent{" +
                "action='" + action + '\'' +
                ", intArg=" + intArg +
                ", floatArg=" + floatArg +
                ", StrArg='" + strArg + '\'' +
                ", objArg=" + objArg +
                '}';
    }
}
