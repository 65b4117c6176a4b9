/*
 * Lists scanned Wi-Fi access points as rows with SSID text, a lock icon, a three-level signal icon
 * and a tick on the selected network. refresh and addData both replace the list contents, and
 * setSelect records the chosen entry. Each of them redraws every row, so onBindViewHolder
 * recomputes the tick for all rows. Selection is matched by SSID string, not by object identity,
 * so a new scan entry with the same SSID keeps the tick. Taps are reported as positions to the
 * listener set with setOnItemClickListener.
 */
package com.xg.roomba.steup.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xg.roomba.cloud.entity.ApWifiInfo;
import com.xg.roomba.steup.R;
import com.xg.roomba.steup.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * WIFI列表适配器
 */
public class WifiListAdapter extends RecyclerView.Adapter<WifiListAdapter.MyViewHolder> {

    private List<ApWifiInfo> mList;
    /**
     * Chosen network, compared by SSID in onBindViewHolder; while null, no row shows the tick.
     */
    private ApWifiInfo mSelect;

    public WifiListAdapter() {
        mList = new ArrayList<>();
    }

    /**
     * Null or empty input empties the list and the screen.
     */
    public void refresh(List<ApWifiInfo> list) {
        mList.clear();
        if (list != null && !list.isEmpty()) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Unlike refresh, null or empty input is ignored, so the current list and screen stay as they
     * are.
     */
    public void addData(List<ApWifiInfo> list) {
        if (list != null && !list.isEmpty()) {
            mList.clear();
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void setSelect(ApWifiInfo apWifiInfo) {
        mSelect = apWifiInfo;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.net_item_wifi_list, null);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ApWifiInfo item = mList.get(position);
        // Both SSIDs must be non-empty, so two entries with empty SSIDs never count as a match.
        if (mSelect != null && !TextUtils.isEmpty(mSelect.getSsid()) && !TextUtils.isEmpty(item.getSsid()) && item.getSsid().equals(mSelect.getSsid())) {
            holder.mImageSelect.setVisibility(View.VISIBLE);
        } else {
            holder.mImageSelect.setVisibility(View.GONE);
        }
        // Only the exact auth string "[ESS]" hides the lock; any other value, null included, shows
        // it.
        if("[ESS]".equals(item.getAuth())) {
            holder.mImageWifiLock.setVisibility(View.GONE);
        } else {
            holder.mImageWifiLock.setVisibility(View.VISIBLE);
        }
        // The displayed text is the SSID after CommonUtil.ssidToString, while matching above uses
        // the raw SSID.
        holder.mTextSsid.setText(CommonUtil.ssidToString(item.getSsid()));
        // Three buckets: -52 and above use icon_wifi, -53 down to -75 use icon_wifiii, below -75
        // use icon_wifii; for example -60 takes the second icon and -80 the third.
        if(item.getRssi() >= -52){
            holder.mImageWifiSignal.setImageResource(R.drawable.icon_wifi);
        }else if(-52 > item.getRssi() && item.getRssi() >= -75){
            holder.mImageWifiSignal.setImageResource(R.drawable.icon_wifiii);
        }else {
            holder.mImageWifiSignal.setImageResource(R.drawable.icon_wifii);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public List<ApWifiInfo> getList() {
        return mList;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView mImageSelect;
        private TextView mTextSsid;
        private ImageView mImageWifiLock;
        private ImageView mImageWifiSignal;



        public MyViewHolder(View itemView) {
            super(itemView);
            mImageSelect = itemView.findViewById(R.id.image_select);
            mTextSsid = itemView.findViewById(R.id.text_ssid);
            mImageWifiLock = itemView.findViewById(R.id.image_wifi_lock);
            mImageWifiSignal = itemView.findViewById(R.id.image_wifi_signal);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Resolved when the row is tapped, so the position reflects any redraw since
                    // binding.
                    int pos = getPosition();
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view, pos);
                    }
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
