package com.velrivik.lib.itv;

/**
 * One data point: index (i), type (t, the DataTypeEnum value) and its single value (v). Values
 * are Integer for BYTE, SHORT, SIGNED_SHORT and INT (any Number is accepted when building) and
 * String for VARCHAR.
 */
public class TBAttribute {
    private int i;
    private int t;
    private Object v;

    public static TBAttribute newTBAttribute(int index, DataTypeEnum type, Object value) {
        TBAttribute attribute = new TBAttribute();
        attribute.i = index;
        attribute.t = type.getValue();
        attribute.v = value;
        return attribute;
    }

    public int getI() {
        return i;
    }

    public int getT() {
        return t;
    }

    public Object getV() {
        return v;
    }

    /**
     * The point name. The binary layout carries no names, so this is always null.
     */
    public String getN() {
        return null;
    }

    @Override
    public String toString() {
        return "TBAttribute{i=" + i + ", t=" + t + ", v=" + v + "}";
    }
}
