package com.xg.roomba.cloud.entity;

/**
 * Inner layer of the book and area messages: infoType tells the request (21001 set booking,
 * 21002 get booking, 21003/21004/21023 area requests), dInfo who sent it, data the content.
 */
public class MoveResponseDataBean<T> {
    private int infoType;
    private DInfoBean dInfo;
    private T data;

    public void setInfoType(int infoType) {
        this.infoType = infoType;
    }

    public void setDInfo(DInfoBean dInfo) {
        this.dInfo = dInfo;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * ts is the send time in milliseconds as text, userId the sending user.
     */
    public static class DInfoBean {
        private String ts;
        private String userId;

        public void setTs(String ts) {
            this.ts = ts;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
