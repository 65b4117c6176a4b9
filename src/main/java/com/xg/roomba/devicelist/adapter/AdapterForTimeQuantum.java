/*
 * Binds each time segment as a single text view: the text is the segment, the view is enabled only
 * when getFragment() is 0, and its selected state follows isSelect().
 */
package com.xg.roomba.devicelist.adapter;

import android.content.Context;
import android.widget.TextView;

import com.velrivik.lib.common.base.BaseRvAdapter;
import com.velrivik.lib.common.base.BaseRvHolder;
import com.xg.roomba.cloud.entity.TimeQuantum;
import com.xg.roomba.devicelist.R;

import java.util.List;

public class AdapterForTimeQuantum extends BaseRvAdapter<TimeQuantum> {

    public AdapterForTimeQuantum(Context context, List<TimeQuantum> list) {
        super(context, list);
    }

    @Override
    public int getLayoutViewId(int viewType) {
        return R.layout.item_for_time_quantum;
    }

    @Override
    public void convert(BaseRvHolder holder, TimeQuantum timeQuantum, int position) {
        TextView mTvValue = holder.getView(R.id.tv_value_for_time_quantum_item);
        mTvValue.setText(timeQuantum.getSegemnt());
        // Any non-zero fragment value, 1 or -1 alike, disables the view.
        mTvValue.setEnabled(timeQuantum.getFragment() == 0);
        mTvValue.setSelected(timeQuantum.isSelect());
    }

}
