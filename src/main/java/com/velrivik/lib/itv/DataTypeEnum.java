package com.velrivik.lib.itv;

/**
 * Value types of a data point. The value is the type byte written before each point's value (see
 * ITVTools for the layout).
 */
public enum DataTypeEnum {
    /** 1 byte, read back unsigned (0..255). */
    BYTE(1),
    /** 2 bytes, read back unsigned (0..65535). */
    SHORT(2),
    /** 2 bytes, read back signed (-32768..32767). */
    SIGNED_SHORT(3),
    /** 4 bytes, read back signed (the full int range). */
    INT(4),
    /** UTF-8 text with a 2-byte length before it. */
    VARCHAR(5);

    private final int value;

    DataTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    static DataTypeEnum getByValue(int value) {
        for (DataTypeEnum type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        throw new IllegalArgumentException("unknown data type " + value);
    }
}
