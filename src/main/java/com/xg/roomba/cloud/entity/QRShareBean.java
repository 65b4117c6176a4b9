/*
 * Holds the two nested parts of a share QR code's JSON. The common block says what kind of code it
 * is, and the payload carries the invite id. The type in the common block decides how the payload
 * is meant to be read.
 */
package com.xg.roomba.cloud.entity;

/**
 * Content of the share QR code (Base64 of this JSON). common.type 0 is a device share invitation
 * whose id is payload.inviteId.
 */
public class QRShareBean {
    private CommonBean common;
    private PayloadBean payload;

    public CommonBean getCommon() {
        return common;
    }

    public void setCommon(CommonBean common) {
        this.common = common;
    }

    public PayloadBean getPayload() {
        return payload;
    }

    public void setPayload(PayloadBean payload) {
        this.payload = payload;
    }

    public static class CommonBean {
        private String source;
        private int type;

        public void setSource(String source) {
            this.source = source;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    public static class PayloadBean {
        /**
         * Only meaningful when common.type is 0, the device share invitation.
         */
        private String inviteId;

        public String getInviteId() {
            return inviteId;
        }

        public void setInviteId(String inviteId) {
            this.inviteId = inviteId;
        }
    }
}
