package com.xg.roomba.cloud.entity;

/**
 * 固件升级指令 (data of download/update): the package URL, its CRC and hash, and the new version.
 */
public class FirmwareUpdate {
    private int type;
    private String url;
    private String crc;
    private String hash;
    private String version;

    public FirmwareUpdate(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setCrc(String crc) {
        this.crc = crc;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
