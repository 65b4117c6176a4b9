package com.xg.roomba.cloud.entity;

/**
 * App side of the user account: head image and the bound third-party names.
 */
public class AppUserInfo {
    private String headImgUrl;
    private String wechat;
    private String qq;
    private String weibo;

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getWechat() {
        return wechat;
    }

    public String getQq() {
        return qq;
    }

    public String getWeibo() {
        return weibo;
    }
}
