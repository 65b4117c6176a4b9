/*
 * Shows a full-width popup asking the user to open a third-party platform, with its prompt text
 * chosen by the action string passed as the first data item. The base popup inflates the layout
 * from getPopLayout and hands the view to initView; setPopView then fills in the text and wires
 * the two buttons. The chosen action string is kept in platformType so the open button's click
 * handler can read it later, after setPopView has returned.
 */
package com.xg.roomba.user.pop;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrivik.lib.common.base.BasePopWindow;
import com.xg.roomba.user.R;

public class PopForOpenThirdPlatform extends BasePopWindow {
    /**
     * Built once in initView from the inflated content view and reused afterwards; setPopView
     * relies on it already being set.
     */
    private ViewHolder holder;
    private String platformType = "com.xg.roomba.user.ACTION_FOR_THIRD_PLATFORM_WECHAT";

    public PopForOpenThirdPlatform(Activity activity) {
        super(activity);
    }

    @Override
    protected int getPopLayout() {
        return R.layout.pop_for_open_third_platform;
    }

    @Override
    protected void initView(View contentView) {
        if (holder == null) {
            holder = new ViewHolder(contentView);
        }

        setPopWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected <D> void setPopView(final OperationPopListener listener, D... data) {
        // Expects at least one data item, and it must be a String; the value stays in platformType
        // for the open button's handler.
        platformType = (String) data[0];

        switch (platformType) {
            case "com.xg.roomba.user.ACTION_FOR_THIRD_PLATFORM_WECHAT":
                holder.tvRemindForOpenPlatform.setText(R.string.mine_text_open_wechat);
                break;
            case "com.xg.roomba.user.ACTION_FOR_THIRD_PLATFORM_WEIBO":
                holder.tvRemindForOpenPlatform.setText(R.string.mine_text_open_weibo);
                break;
            case "com.xg.roomba.user.ACTION_FOR_THIRD_PLATFORM_QQ":
                holder.tvRemindForOpenPlatform.setText(R.string.mine_text_open_qq);
                break;
            // An unrecognised action string leaves the prompt text as the layout supplies it.
            default:
                break;
        }

        // Both buttons close the popup.
        holder.tvCancelBtnForOpenPlatform.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPop();
            }
        });


        holder.tvOpenBtnForOpenPlatform.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPop();

                switch (platformType) {
                    case "com.xg.roomba.user.ACTION_FOR_THIRD_PLATFORM_WECHAT":
                        break;
                    case "com.xg.roomba.user.ACTION_FOR_THIRD_PLATFORM_WEIBO":
                        break;
                    case "com.xg.roomba.user.ACTION_FOR_THIRD_PLATFORM_QQ":
                        break;
                    default:
                        break;
                }

            }
        });

    }

    /**
     * Looks up the prompt view and the two button views once, so later calls do not search the
     * view tree again.
     */
    private class ViewHolder {
        TextView tvRemindForOpenPlatform;
        TextView tvCancelBtnForOpenPlatform;
        TextView tvOpenBtnForOpenPlatform;

        ViewHolder(View view) {
            tvRemindForOpenPlatform = (TextView) view.findViewById(R.id.tv_remind_for_open_platform);
            tvCancelBtnForOpenPlatform = (TextView) view.findViewById(R.id.tv_cancel_btn_for_open_platform);
            tvOpenBtnForOpenPlatform = (TextView) view.findViewById(R.id.tv_open_btn_for_open_platform);
        }
    }
}
