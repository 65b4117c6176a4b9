package com.xg.roomba.cloud.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * The server domain of an account.
 */
@Entity
public class DomainEntity {
    @Id
    private Long id;
    private String userName;
    /**
     * MQTT host and port ("host:port") for this account.
     */
    private String deviceDomain;

    @Generated(hash = 704546196)
    public DomainEntity(Long id, String userName, String deviceDomain) {
        this.id = id;
        this.userName = userName;
        this.deviceDomain = deviceDomain;
    }

    @Generated(hash = -1976196365)
    public DomainEntity() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getUserName() {
        return this.userName;
    }
    public void setUserName(String userName) {
        this.userName = userName;
    }
    public String getDeviceDomain() {
        return this.deviceDomain;
    }
    public void setDeviceDomain(String deviceDomain) {
        this.deviceDomain = deviceDomain;
    }
}
