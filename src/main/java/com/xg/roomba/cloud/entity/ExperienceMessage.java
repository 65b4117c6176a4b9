/*
 * Experience expiry push holding only a product id, which is write-only; getTypePush returns 5.
 */
package com.xg.roomba.cloud.entity;

/**
 * 虚拟体验到期提醒 (experience/experienceMessage push).
 */
public class ExperienceMessage extends BaseInfoPush {
    private String productId;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    @Override
    public int getTypePush() {
        return 5;
    }
}
