/*
 * Binds recently used share recipients, each row showing the account and a circle-cropped head
 * image that shows ico_default_header while loading or on failure. The row binding matches the
 * current-share adapter but has no swipe menu or click handling.
 */
package com.xg.roomba.devicelist.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velrivik.lib.common.base.BaseRvAdapter;
import com.velrivik.lib.common.base.BaseRvHolder;
import com.xg.roomba.cloud.entity.ShareUserEntity;
import com.xg.roomba.devicelist.R;

import java.util.List;

public class RecentlyShareUserAdapter extends BaseRvAdapter<ShareUserEntity> {

    public RecentlyShareUserAdapter(Context context, List<ShareUserEntity> list) {
        super(context, list);
    }

    @Override
    public int getLayoutViewId(int viewType) {
        return R.layout.list_item_recently_share_user;
    }

    @Override
    public void convert(BaseRvHolder holder, final ShareUserEntity shareUserEntity, int position) {
        TextView textView = holder.getView(R.id.text_user_name);
        textView.setText(shareUserEntity.getAccount());
        ImageView imageView = holder.getView(R.id.image_head);
        // getHeadImg() is loaded with the default header as both placeholder and error image, and
        // the result is cropped to a circle.
        Glide.with(holder.itemView.getContext()).load(shareUserEntity.getHeadImg())
                .apply(RequestOptions.errorOf(R.drawable.ico_default_header))
                .apply(RequestOptions.placeholderOf(R.drawable.ico_default_header))
                .apply(RequestOptions.circleCropTransform())
                .into(imageView);
    }

}
