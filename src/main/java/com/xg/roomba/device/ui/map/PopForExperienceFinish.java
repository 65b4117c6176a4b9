/*
 * Reuses the common remind popup for the experience-finished prompt. It relabels cancel as
 * "ignore" and confirm as "immediate feedback", and ignores outside touches.
 */
package com.xg.roomba.device.ui.map;

import android.app.Activity;
import android.view.View;

import com.velrivik.lib.common.pop.PopForCommonRemind;
import com.xg.roomba.device.R;

/**
 * description: 体验结束提示
 */
public class PopForExperienceFinish extends PopForCommonRemind {

    public PopForExperienceFinish(Activity activity) {
        super(activity);
    }



    @Override
    protected void initView(View popView) {
        super.initView(popView);
        setCancelText(activity.getResources().getString(R.string.roomba_ignore));
        setSureText(activity.getResources().getString(R.string.roomba_immediately_feedback));
        setOutsideTouchable(false);
    }


}
