/*
 * Supported languages, each holding the tag string LanguageUtil matches; getLanguage returns an
 * empty string instead of null.
 */
package com.velrivik.lib.common.utils;

public enum LanguageType {
    CHINESE("zh_CN"),
    ENGLISH("en_US"),
    CHINESE_TW("zh-rTW"),
    KOREAN("ko"),
    RUSSIA("ru_RU");

    LanguageType(String language) {
        this.language = language;
    }

    private String language;

    public String getLanguage() {
        return language == null ? "" : language;
    }
}
