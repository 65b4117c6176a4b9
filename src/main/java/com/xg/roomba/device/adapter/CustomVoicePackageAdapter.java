/*
 * Each row shows a CustomVoiceBean's prompt text and, chosen by isRecorded, one of two string
 * resources: recorded or not recorded.
 */
package com.xg.roomba.device.adapter;

import android.widget.TextView;

import com.velrivik.lib.common.base.BaseRvHolder;
import com.xg.roomba.device.R;
import com.xg.roomba.device.entity.CustomVoiceBean;

/**
 * 自定义语音列表：每条提示语和它是否已录制
 */
public class CustomVoicePackageAdapter extends RowAdapter<CustomVoiceBean> {

    @Override
    int getLayoutId() {
        return R.layout.roomba_item_custom_voice;
    }

    /**
     * Here setText gets a string resource id, which the TextView resolves itself.
     */
    @Override
    void convert(BaseRvHolder holder, CustomVoiceBean item, int position) {
        ((TextView) holder.getView(R.id.text_voice)).setText(item.getVoice());
        ((TextView) holder.getView(R.id.text_voice_recorded)).setText(item.isRecorded() ? R.string.roomba_voice_recorded : R.string.roomba_voice_not_recorded);
    }
}
