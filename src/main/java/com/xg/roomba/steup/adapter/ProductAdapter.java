/*
 * Shows a list of TBProduct entries as image-and-name cells and reports taps as positions. refresh
 * replaces the backing list and redraws it. onBindViewHolder reads that same list by position, so
 * contents should change only through refresh and not by editing getList without notifying. Each
 * cell loads the product's remote image with Glide and falls back to a bundled drawable chosen by
 * product code. The click listener is read when a tap happens, so it may be set before or after
 * binding.
 */
package com.xg.roomba.steup.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.xg.roomba.cloud.entity.TBProduct;
import com.xg.roomba.steup.R;

import java.util.ArrayList;
import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.MyViewHolder> {

    /**
     * Owned by the adapter: refresh copies entries into it, and getList returns this same instance
     * rather than a copy.
     */
    private List<TBProduct> mList;
    private Context mContext;

    public ProductAdapter() {
        mList = new ArrayList<>();
    }

    /**
     * Clears first, so a null or empty argument leaves an empty grid; the whole set is redrawn
     * because no per-item difference is computed.
     */
    public void refresh(List<TBProduct> list) {
        mList.clear();
        if (list != null && !list.isEmpty()) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public ProductAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.net_item_product, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        TBProduct data = mList.get(position);
        holder.mTextProductName.setText(data.getModel());
        // Default fallback image; three fixed product codes each swap in their own drawable, and
        // any other code keeps this one.
        int res = R.drawable.photo_robot;
        if ("d9d7e2a254d74c3c822bfd69a4fd08bd".equals(data.getProductCode())) {
            res = R.drawable.f10_11;
        } else if ("1fde6b8208be428caea3c42124f6ff65".equals(data.getProductCode())) {
            res = R.drawable.r60;
        } else if ("0c582d7fe00b4a7ea71ab93096bb6be7".equals(data.getProductCode())) {
            res = R.drawable.r60_cyclone;
        }
        // The chosen drawable is both the placeholder during loading and the error image, so a
        // missing or failing image URL still shows it.
        Glide.with(holder.itemView.getContext())
                .load(data.getImage())
                .apply(RequestOptions.errorOf(res))
                .apply(RequestOptions.placeholderOf(res))
                .into(holder.mImageProduct);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public List<TBProduct> getList() {
        return mList;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView mImageProduct;
        private TextView mTextProductName;
        private View viewLeft;
        private View viewRight;


        public MyViewHolder(View itemView) {
            super(itemView);
            mImageProduct = itemView.findViewById(R.id.image_product);
            mTextProductName = itemView.findViewById(R.id.text_product_name);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Position is resolved at tap time, not captured at bind time, so it follows
                    // the holder's current place in the list.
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
