/*
 * Shows a dialog pinned to the top of the screen with a push message's title, time and text. The
 * constructor builds the dialog and shows it right away, so callers never call show() themselves.
 * A tap on the content area dismisses the dialog and then passes the click to the optional
 * listener; with no listener, the iv_right view is hidden. Any dismissal calls
 * nextInfoPushQueue(true) on the cloud manager. setTime and refreshContent can change the text
 * while the dialog is on screen.
 */
package com.xg.roomba.message.push;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.message.R;

import java.text.SimpleDateFormat;

/**
 * 公共提示菜单栏
 */
public class CommonTopDialog extends Dialog {

    TextView tvTitle;
    TextView tvTime;
    TextView tvTimeHour;
    TextView tvMsg;
    public CommonTopDialog(Context context, final String title, String time, final String msg, final View.OnClickListener listener) {
        super(context, R.style.dialog_topTitle);
        // The view is inflated with a null parent, so the layout root's own size params are not
        // applied. The window attributes set after show() decide width and placement instead.
        View view = LayoutInflater.from(context).inflate(R.layout.push_message_windowview,null);
        if (getWindow() != null) {
            getWindow().setWindowAnimations(R.style.Top_Anim_Alpha_Slide);
        }
        setContentView(view);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        FrameLayout contentView =(FrameLayout) view.findViewById(R.id.content_view);
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });

        tvTitle = view.findViewById(R.id.tv_title);
        tvTime = view.findViewById(R.id.tv_time);
        tvTimeHour = view.findViewById(R.id.tv_time_hour);
        tvMsg = view.findViewById(R.id.tv_msg);

        tvTitle.setText(title);
        tvTime.setText(time);
        tvMsg.setText(msg);
        if (listener == null) {
            view.findViewById(R.id.iv_right).setVisibility(View.INVISIBLE);
        }
        // Measuring with UNSPECIFIED specs gives the view's natural height. The result is only
        // logged and not used anywhere else.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
        int height =view.getMeasuredHeight();
        Log.i("test","height==="+height);


        show();
        // The attributes are changed after show(), so full width, wrapped height and TOP gravity
        // apply to the window that is now displayed.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width=WindowManager.LayoutParams.MATCH_PARENT;
        lp.height=WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity= Gravity.TOP;
        getWindow().setAttributes(lp);

        // This runs on every dismiss path: a content tap, a touch outside, or a cancel. The queue
        // call therefore happens once for each dialog that closes.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                TBSdkManager.getTbCloudManager().nextInfoPushQueue(true);
            }
        });
    }

    /**
     * time is an epoch millisecond value. The pattern gives a date part and an HH:mm part joined
     * by one space, so splitting on the space puts the date in tvTime and the clock time in
     * tvTimeHour. This replaces the time string given to the constructor.
     */
    public void setTime(long time) {
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm");
            String result = formatter.format(time);
            String[] split = result.split(" ");
            if (split != null && split.length > 1) {
                tvTime.setText(split[0]);
                tvTimeHour.setText(split[1]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the title and message change; both time labels keep their values.
     */
    public void refreshContent(String title, String msg) {
        tvTitle.setText(title);
        tvMsg.setText(msg);
    }
}
