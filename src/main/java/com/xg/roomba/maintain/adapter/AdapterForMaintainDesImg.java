/*
 * Shows description images in a grid of square cells, each about a third of the screen width. An
 * empty path shows an add-photo placeholder and hides the delete button, while any other path
 * loads through Glide, center-cropped, with the delete button shown.
 */
package com.xg.roomba.maintain.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velrivik.lib.common.base.BaseRvAdapter;
import com.velrivik.lib.common.base.BaseRvHolder;
import com.velrivik.lib.common.utils.DensityUtil;
import com.xg.roomba.maintain.R;

import java.util.List;

public class AdapterForMaintainDesImg extends BaseRvAdapter<String> {
    /**
     * Both fields stay 0 unless the context is an Activity, and in that case every cell and image
     * is given zero width and height.
     */
    private int imgWidth = 0;
    private int padding = 0;

    public AdapterForMaintainDesImg(Context context, List<String> list) {
        super(context, list);
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // For example, on a 1080 px screen where 60 dp is 180 px, each image is (1080 - 180) /
            // 3 = 300 px wide. The cell adds the padding on top of that.
            imgWidth = (DensityUtil.getScreenWidth(activity) - DensityUtil.dip2px(activity, 60)) / 3;
            padding = DensityUtil.dip2px(activity, 10);
        }
    }

    @Override
    public int getLayoutViewId(int viewType) {
        return R.layout.item_for_maintain_des_img;
    }

    @Override
    public void convert(BaseRvHolder holder, String imgPath, int position) {
        holder.itemView.getLayoutParams().width = imgWidth + padding;
        holder.itemView.getLayoutParams().height = imgWidth + padding;
        ImageView imageView = holder.getView(R.id.iv_img_for_maintain_des_img);
        ImageView deleteBtn = holder.getView(R.id.iv_delete_btn_for_maintain_des_item);
        imageView.getLayoutParams().width = imgWidth;
        imageView.getLayoutParams().height = imgWidth;
        if (TextUtils.isEmpty(imgPath)) {
            // Clearing first cancels any Glide load still aimed at this recycled view, so an older
            // image cannot replace the placeholder.
            Glide.with(context).clear(imageView);
            imageView.setImageResource(R.drawable.btn_addpho);
            deleteBtn.setVisibility(View.GONE);
        } else {
            Glide.with(context).load(imgPath)
                    .apply(new RequestOptions().centerCrop())
                    .into(imageView);
            deleteBtn.setVisibility(View.VISIBLE);
        }
    }
}
