/*
 * A manual entry with a title and the URL of its web page, read through getters only.
 */
package com.xg.roomba.cloud.entity;

/**
 * 说明书: title and page URL.
 */
public class UserGuideData {
    private String title;
    private String html5Url;

    public String getTitle() {
        return title;
    }

    public String getHtml5Url() {
        return html5Url;
    }
}
