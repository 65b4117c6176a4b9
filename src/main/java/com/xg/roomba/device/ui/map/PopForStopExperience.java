/*
 * Shows a full-width popup that asks before leaving the experience device screen. initView builds
 * the ViewHolder once, and setPopView then attaches the three button listeners, so setPopView
 * needs initView to have run first. Each tap dismisses the popup first. Then it opens user
 * feedback, does nothing more, or finishes the host activity.
 */
package com.xg.roomba.device.ui.map;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrivik.lib.common.arouter.RouterRuler;
import com.velrivik.lib.common.base.BasePopWindow;
import com.xg.roomba.device.R;

/**
 * description: 进入到体验设备界面提示退出的pop
 */
public class PopForStopExperience extends BasePopWindow implements View.OnClickListener {

    /**
     * Created on the first initView and reused, so repeated initView calls keep the same view
     * lookups.
     */
    private ViewHolder holder;

    public PopForStopExperience(Activity activity) {
        super(activity);
    }


    @Override
    protected int getPopLayout() {
        return R.layout.pop_for_stop_experience;
    }

    @Override
    protected void initView(View popView) {
        if (holder == null) {
            holder = new ViewHolder(popView);
        }
        setPopWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(false);
    }

    /**
     * The data arguments and listener are not used. Only the click handlers are bound.
     */
    @Override
    protected <D> void setPopView(OperationPopListener operationPopListener, D... data) {
        holder.tvImmediatelyFeedbackForStopExperience.setOnClickListener(this);
        holder.tvContinueForStopExperience.setOnClickListener(this);
        holder.tvSureExitForStopExperience.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == holder.tvImmediatelyFeedbackForStopExperience) {
            //立即反馈
            dismissPop();
            // The feedback screen is opened with false as its second argument, after the popup is
            // dismissed.
            RouterRuler.getInstance().startUserFeedbackActivity(activity, false);
        } else if (v == holder.tvContinueForStopExperience) {
            //继续使用
            dismissPop();
        } else if (v == holder.tvSureExitForStopExperience) {
            //确认退出
            dismissPop();
            // Confirming exit closes the activity that hosts this popup.
            activity.finish();
        }
    }


    private class ViewHolder {
        TextView tvImmediatelyFeedbackForStopExperience;
        TextView tvContinueForStopExperience;
        TextView tvSureExitForStopExperience;

        ViewHolder(View popView) {
            tvImmediatelyFeedbackForStopExperience = popView.findViewById(R.id.tv_immediately_feedback_for_stop_experience);
            tvContinueForStopExperience = popView.findViewById(R.id.tv_continue_for_stop_experience);
            tvSureExitForStopExperience = popView.findViewById(R.id.tv_sure_exit_for_stop_experience);
        }
    }
}
