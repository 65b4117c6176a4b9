/*
 * A notice push that carries a title and a link URL.
 */
package com.xg.roomba.cloud.entity;

/**
 * 公告 (notice/release push).
 */
public class NoticeMessage extends BaseInfoPush {
    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Type code 2 tells notices apart from warnings (1) and shares (3).
     */
    @Override
    public int getTypePush() {
        return 2;
    }
}
