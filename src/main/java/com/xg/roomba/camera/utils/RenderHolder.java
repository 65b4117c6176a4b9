/*
 * Holds one process-wide render instance and a flag telling whether the render side is logged in,
 * both shared through static accessors.
 */
package com.xg.roomba.camera.utils;

import com.briletor.android.livemulti.pgLibLiveMultiRender;

public class RenderHolder {

    //标识渲染端是否持有登录状态
    private static boolean loginState = false;

    private static pgLibLiveMultiRender mLive;

    /**
     * Clears only the instance; the login flag keeps its value.
     */
    public static void resetState() {
        mLive = null;
    }

    public static boolean getLoginState() {
        return loginState;
    }

    public static void setLoginState(boolean loginState) {
        RenderHolder.loginState = loginState;
    }

    public static pgLibLiveMultiRender getLive() {
        return RenderHolder.mLive;
    }

    public static void setLive(pgLibLiveMultiRender live) {
        RenderHolder.mLive = live;
    }


}
