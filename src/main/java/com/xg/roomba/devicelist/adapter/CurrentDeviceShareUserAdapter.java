/*
 * Binds the users a device is currently shared with. Each row shows the account and a
 * circle-cropped head image that falls back to ico_default_header. Tapping the account text opens
 * the row's swipe menu through smoothExpand.
 */
package com.xg.roomba.devicelist.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velrivik.lib.common.base.BaseRvAdapter;
import com.velrivik.lib.common.base.BaseRvHolder;
import com.xb.viewlib.sidemenu.SwipeMenuLayout;
import com.xg.roomba.cloud.entity.ShareUserEntity;
import com.xg.roomba.devicelist.R;

import java.util.List;

public class CurrentDeviceShareUserAdapter extends BaseRvAdapter<ShareUserEntity> {

    public CurrentDeviceShareUserAdapter(Context context, List<ShareUserEntity> list) {
        super(context, list);
    }

    @Override
    public int getLayoutViewId(int viewType) {
        return R.layout.list_item_current_device_share_user;
    }

    @Override
    public void convert(BaseRvHolder holder, final ShareUserEntity shareUserEntity, int position) {
        TextView textView = holder.getView(R.id.text_user_name);
        textView.setText(shareUserEntity.getAccount());
        ImageView imageView = holder.getView(R.id.image_head);
        // The default header serves as both placeholder and error image before the circle crop is
        // applied.
        Glide.with(holder.itemView.getContext()).load(shareUserEntity.getHeadImg())
                .apply(RequestOptions.errorOf(R.drawable.ico_default_header))
                .apply(RequestOptions.placeholderOf(R.drawable.ico_default_header))
                .apply(RequestOptions.circleCropTransform())
                .into(imageView);
        // Declared final so the click listener can reach it. A new listener is set on each bind
        // and replaces the one left from the holder's previous item.
        final SwipeMenuLayout swipeMenuLayout = holder.getView(R.id.item_swipemenulayout);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                swipeMenuLayout.smoothExpand();
            }
        });
    }

}
