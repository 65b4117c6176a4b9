/*
 * Declares setters for a title bar: texts, colors and images for a left slot and two right slots,
 * the title color, three background resources and a subtitle. The image setters that take a url
 * also take a resource id.
 */
package com.velrivik.lib.common.libInterface;

public interface IBaseCallback {
    void setLeftText(String text);

    void setLeftImage(int resid);

    void setLeftTextColor(int color);

    void setLeftImage(String url, int resid);

    void setTitleTextColor(int color);

    void setRight1Text(String text);

    void setRight1TextColor(int color);

    void setRight2Text(String text);

    void setRight2TextColor(int color);

    void setRight1Image(int resid);

    void setRight2Image(int resid);

    void setRight1Image(String url, int resid);

    void setRight2Image(String url, int resid);

    void setBaseBg(int resId);

    void setCenterBg(int resId);

    void setTitleBg(int resId);

    void setSubTitle(String subTitle);
}
