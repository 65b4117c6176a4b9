/*
 * Result of an image upload: an id, a base URL and a path, exposed through getters only.
 */
package com.xg.roomba.cloud.entity;

/**
 * 上传图片结果.
 */
public class UploadResult {
    private String id;
    private String baseUrl;
    private String path;

    public String getId() {
        return id;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getPath() {
        return path;
    }
}
