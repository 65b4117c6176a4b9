/*
 * Shows mall messages, opens a tapped message in the common web page activity, and deletes one
 * message or all of them through the view model. initData starts loading at page 1, and deletes
 * report through one LiveData result whose success shows a toast and refreshes the list. The
 * title-bar right button is the clear-all control, greyed and disabled while the list is empty,
 * and it deletes only after the user confirms in a popup.
 */
package com.xg.roomba.message.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.velrivik.lib.common.base.BaseListActivity;
import com.velrivik.lib.common.base.BasePopWindow;
import com.velrivik.lib.common.base.BaseRvAdapter;
import com.velrivik.lib.common.base.CommonWebPageActivity;
import com.velrivik.lib.common.constant.Constant;
import com.velrivik.lib.common.pop.PopForNoTitleRemind;
import com.xb.viewlib.xrecycler.XRecyclerView;
import com.xg.roomba.cloud.entity.Message;
import com.xg.roomba.message.R;
import com.xg.roomba.message.adapter.AdapterForMallMessage;
import com.xg.roomba.message.viewmodel.MallMessageViewModel;

import java.util.ArrayList;
import java.util.List;

public class ActivityForMallMessage extends BaseListActivity<MallMessageViewModel, Message> {
    /**
     * Confirmation popup for clearing all mall messages; created in initData and reused on each
     * tap.
     */
    private PopForNoTitleRemind cleanAllPop;

    @Override
    protected void initData() {
        showLoading();
        vm.loadListData(1);
        cleanAllPop = new PopForNoTitleRemind(this);
        mBinding.xrvListContentContainer.setDataEmptyChangeListener(new XRecyclerView.DataEmptyChangeListener() {
            @Override
            public void onEmptyChange(boolean isEmpty) {
                // Grey and disabled when the list is empty, dark and enabled otherwise, so
                // clear-all can't be tapped with nothing to delete.
                mBaseBinding.tvRight2.setTextColor(getResources().getColor(isEmpty ? R.color.color_959595 : R.color.color_333333));
                mBaseBinding.tvRight2.setEnabled(!isEmpty);
            }
        });
    }

    @Override
    protected void initUi() {
        super.initUi();
        setLeftImage(R.drawable.icon_back);
        setStatusBarBg(R.color.white);
        setTitleBg(R.color.white);
        setTitle(R.string.message_text_mall_message);
        setRight2Text(getResources().getString(R.string.message_text_one_key_clean));
        showTitleDivider();
        setRight2TextColor((getResources().getColor(R.color.color_333333)));
    }

    @Override
    public void xrvListOtherSet() {
        super.xrvListOtherSet();
        addEmptyView(R.layout.empty_for_message);
        ((TextView) emptyView.findViewById(R.id.tv_empty_remind_for_message)).setText(R.string.message_text_no_mall_message);
    }

    @Override
    public BaseRvAdapter getListAdapter() {
        return new AdapterForMallMessage(this, listData);
    }

    @Override
    protected void initListener() {
        super.initListener();
        vm.getDeleteResult().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean result) {
                // A false result does nothing, leaving the current rows shown.
                if (result) {
                    playToast(R.string.message_text_delete_success);
                    // After a delete the list is reloaded from page 1.
                    refreshList();
                }
            }
        });
        mBaseBinding.tvRight2.setOnClickListener(this);
        listAdapter.setOnRvViewInItemClickListener(new BaseRvAdapter.OnRvViewInItemClickListener() {
            @Override
            public void onViewInItemClick(View view, int itemPosition) {
                // Only the content and delete views registered after the listener reach this
                // callback; both branches read the item at itemPosition from listData.
                int resId = view.getId();
                if (resId == R.id.tv_content_for_mall_message) {
                    // Both the url and the title come from the tapped message and are passed under
                    // the shared Constant keys for the web page activity.
                    String url = listData.get(itemPosition).getUrl();
                    Intent intent = new Intent(ActivityForMallMessage.this, CommonWebPageActivity.class);
                    intent.putExtra(Constant.KEY_FOR_WEB_PAGE_URL, url);
                    intent.putExtra(Constant.KEY_FOR_WEB_PAGE_TITLE, listData.get(itemPosition).getTitle());
                    startActivity(intent);
                } else if (resId == R.id.tv_delete_btn_for_mall_message) {
                    // A one-element list deletes only the tapped message, unlike clear-all, which
                    // passes null.
                    List<String> ids = new ArrayList<>();
                    ids.add(listData.get(itemPosition).getId());
                    vm.deleteMessage(Message.MALL_MESSAGE, ids);
                }
            }
        }, R.id.tv_content_for_mall_message, R.id.tv_delete_btn_for_mall_message);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view == mBaseBinding.tvRight2) {
            cleanAllPop.initPopShow(new BasePopWindow.OperationPopListener() {
                @Override
                public void onSure(Object... objects) {
                    // Null ids with the mall type is the clear-all request, sent only after
                    // confirmation.
                    vm.deleteMessage(Message.MALL_MESSAGE, null);
                }
            }, getResources().getString(R.string.message_text_delete_all_mall));
        }
    }
}
