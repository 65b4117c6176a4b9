package com.xg.roomba.cloud.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * A user a device is shared with. Accounts shared to are also kept in the database, one row per
 * account.
 */
@Entity
public class ShareUserEntity {
    @Id
    private String account;
    private String userId;
    private String headImg;

    @Generated(hash = 1309268286)
    public ShareUserEntity(String account, String userId, String headImg) {
        this.account = account;
        this.userId = userId;
        this.headImg = headImg;
    }

    @Generated(hash = -2135161529)
    public ShareUserEntity() {
    }
    public String getAccount() {
        return this.account;
    }
    public void setAccount(String account) {
        this.account = account;
    }
    public String getUserId() {
        return this.userId;
    }
    public void setUserId(String userId) {
        this.userId = userId;
    }
    public String getHeadImg() {
        return this.headImg;
    }
    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }
}
