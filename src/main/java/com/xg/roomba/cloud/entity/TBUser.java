package com.xg.roomba.cloud.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

import java.util.List;

/**
 * The logged-in user. The database keeps one row, which holds the tokens between app starts;
 * appUserInfo and areaList come with every user info and are not stored.
 */
@Entity
public class TBUser {
    @Id
    private Long id;
    private String userId;
    private String userName;
    private String account;
    private String email;
    private String phone;
    private String userType;
    private String country;
    private String token;
    private String refreshToken;
    @Transient
    private AppUserInfo appUserInfo;
    @Transient
    private List<ShippingAddress> areaList;

    public AppUserInfo getAppUserInfo() {
        return appUserInfo;
    }

    public void setAppUserInfo(AppUserInfo appUserInfo) {
        this.appUserInfo = appUserInfo;
    }

    public List<ShippingAddress> getAreaList() {
        return areaList;
    }

    @Generated(hash = 1173267480)
    public TBUser(Long id, String userId, String userName, String account, String email,
            String phone, String userType, String country, String token, String refreshToken) {
        this.id = id;
        this.userId = userId;
        this.userName = userName;
        this.account = account;
        this.email = email;
        this.phone = phone;
        this.userType = userType;
        this.country = country;
        this.token = token;
        this.refreshToken = refreshToken;
    }

    @Generated(hash = -382367195)
    public TBUser() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getUserId() {
        return this.userId;
    }
    public void setUserId(String userId) {
        this.userId = userId;
    }
    public String getUserName() {
        return this.userName;
    }
    public void setUserName(String userName) {
        this.userName = userName;
    }
    public String getAccount() {
        return this.account;
    }
    public void setAccount(String account) {
        this.account = account;
    }
    public String getEmail() {
        return this.email;
    }
    public void setEmail(String email) {
        this.email = email;
    }
    public String getPhone() {
        return this.phone;
    }
    public void setPhone(String phone) {
        this.phone = phone;
    }
    public String getUserType() {
        return this.userType;
    }
    public void setUserType(String userType) {
        this.userType = userType;
    }
    public String getCountry() {
        return this.country;
    }
    public void setCountry(String country) {
        this.country = country;
    }
    public String getToken() {
        return this.token;
    }
    public void setToken(String token) {
        this.token = token;
    }
    public String getRefreshToken() {
        return this.refreshToken;
    }
    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
