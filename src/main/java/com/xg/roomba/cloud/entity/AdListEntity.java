/*
 * Read-only shape of an ad list: the base URL for the images and one advertising block holding its
 * title and image entries, all null until filled.
 */
package com.xg.roomba.cloud.entity;

import java.util.List;

/**
 * 广告: the image base URL and the advertising with its images.
 */
public class AdListEntity {
    /**
     * Prefix for each AdEntity's relative image path.
     */
    private String baseUrl;
    private Advertising advertising;

    public String getBaseUrl() {
        return baseUrl;
    }

    public Advertising getAdvertising() {
        return advertising;
    }

    public static class Advertising {
        private String title;
        private List<AdEntity> advetisingImageList;

        public String getTitle() {
            return title;
        }

        public List<AdEntity> getAdvetisingImageList() {
            return advetisingImageList;
        }
    }
}
