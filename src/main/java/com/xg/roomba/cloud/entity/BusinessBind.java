package com.xg.roomba.cloud.entity;

/**
 * 绑定结果 (the "bind" method of the business/release push). status 0 or 3 is success; 45 means
 * the device is bound by another user, who is then named in data.
 */
public class BusinessBind extends BaseInfoPush {
    private int status;
    private String productId;
    private BindValue data;

    public int getStatus() {
        return status;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public BindValue getData() {
        return data;
    }

    @Override
    public int getTypePush() {
        return 6;
    }

    /**
     * The user the device is bound to.
     */
    public static class BindValue {
        private String phone;
        private String email;
        private String userName;

        public String getPhone() {
            return phone;
        }

        public String getEmail() {
            return email;
        }

        public String getUserName() {
            return userName;
        }
    }
}
