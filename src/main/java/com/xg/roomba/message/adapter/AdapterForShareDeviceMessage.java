/*
 * Binds DeviceShare items to share-message rows, and its text and buttons depend on who the
 * logged-in user is in the share. The row time comes from the update time, or the create time when
 * that is empty. It is shortened by comparing it against today's date and the current year. The
 * user id from TBSdkManager is compared with the sender id. If they match, the row shows the
 * sharer's view: a title by status, with a cancel or delete button. Otherwise it shows the
 * receiver's view: an agree button that is enabled only while the status is 0.
 */
package com.xg.roomba.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrivik.lib.common.base.BaseRvAdapter;
import com.velrivik.lib.common.base.BaseRvHolder;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.entity.DeviceShare;
import com.xg.roomba.message.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AdapterForShareDeviceMessage extends BaseRvAdapter<DeviceShare> {
    /**
     * Both today, formatted as yyyy-MM-dd, and currentYear are set once when the adapter is built.
     * convert compares every row against those values and never refreshes them.
     */
    private String today = "";
    private int currentYear = Calendar.getInstance().get(Calendar.YEAR);

    public AdapterForShareDeviceMessage(Context context
            , List<DeviceShare> mList) {
        super(context, mList);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        today = simpleDateFormat.format(new Date());
    }

    @Override
    public int getLayoutViewId(int position) {
        return R.layout.item_for_share_device_message;
    }

    @Override
    public void convert(BaseRvHolder holder, DeviceShare item, int position) {
        TextView tv_time = holder.getView(R.id.tv_share_time);
        ImageView ivIcon = holder.getView(R.id.iv_icon_for_share_message);
        TextView tvTitle = holder.getView(R.id.tv_title_for_share_message);
        TextView tvAgreeBtn = holder.getView(R.id.tv_agree_btn_for_share_message);
        TextView tvContent = holder.getView(R.id.tv_content_for_share_message);
        TextView tvDeleteBtn = holder.getView(R.id.tv_delete_btn_for_share_message);
        // TextUtils.isEmpty covers both null and "", so either one falls back to the create time.
        String updateTime = item.getUpdateTime();
        if (TextUtils.isEmpty(updateTime)) {
                updateTime = item.getCreateTime();
        }
        // The time must begin with yyyy-MM-dd, and the substrings below need at least 16
        // characters. Shorter or non-numeric input throws.
        int messageYear = Integer.valueOf(updateTime.substring(0, 4));
        boolean isToday = today.equals(updateTime.substring(0, 10));
        String loginPhone = TBSdkManager.getTBUserManager().getUserId();
        int status = item.getStatus();
        // For a time laid out as yyyy-MM-dd HH:mm:ss, a time from today shows characters 11 to 16
        // (HH:mm). One from this year shows characters 5 to 10 (MM-dd). Anything older shows
        // characters 0 to 10 (yyyy-MM-dd).
        if (isToday) {
            updateTime = updateTime.substring(11, 16);
        }else if (currentYear == messageYear) {
            updateTime = updateTime.substring(5, 10);
        }else {
            updateTime = updateTime.substring(0, 10);
        }

        tvContent.setText(item.getDeviceName());
        tv_time.setText(updateTime);
        if (loginPhone.equals(item.getSenderId())) {
            //当前是分享者
            tvAgreeBtn.setVisibility(View.GONE);
            // On the sharer side the agree button is hidden. An empty receiver name falls back to
            // the receiver's phone.
            String receiverName =  item.getReveiverName();
            if (TextUtils.isEmpty(receiverName)) {
                receiverName = item.getReceiverPhone();
            }
                // Status 0, 1 and 2 choose the title strings named for sharing to someone, the
                // other user receiving, and the other user refusing. Statuses 0 and 1 label the
                // button as cancel and 2 as delete. Any other status leaves the title and button
                // text unchanged.
                if (status == 0) {
                    tvTitle.setText(context.getResources().getString(R.string.message_text_you_share_to_other, receiverName));
                    tvDeleteBtn.setText(R.string.message_text_cancel_share);
                }else if(status == 1){
                    tvTitle.setText(context.getResources().getString(R.string.message_text_other_receive_your_share, receiverName));
                    tvDeleteBtn.setText(R.string.message_text_cancel_share);
                }else if(status == 2){
                    tvTitle.setText(context.getResources().getString(R.string.message_text_other_refuse_your_share, receiverName));
                    tvDeleteBtn.setText(R.string.message_text_delete);
                }

        }else {
            //当前是接收者
            tvAgreeBtn.setVisibility(View.VISIBLE);
            // An empty sender name falls back to the sender's phone for the receiver's title.
            String senderName = item.getSenderName();
            if (TextUtils.isEmpty(senderName)) {
                senderName = item.getSenderPhone();
            }
            tvTitle.setText(context.getResources().getString(R.string.message_text_other_share_to_you, senderName));
            // Only status 0 leaves the agree button clickable. Any other status disables it and
            // shows the has-agreed text instead.
            if (status == 0) {
                tvAgreeBtn.setEnabled(true);
                tvAgreeBtn.setText(context.getResources().getString(R.string.message_text_agree));
            }else {
                tvAgreeBtn.setEnabled(false);
                tvAgreeBtn.setText(context.getResources().getString(R.string.message_text_has_agreed));
            }
            tvDeleteBtn.setText(R.string.message_text_delete);
        }

    }
}
