/*
 * Shows a full-width popup with a two-column list of rows and cancel and confirm buttons. Views
 * are looked up once into a holder when the popup view is created. setPopView builds the list
 * adapter on first use and rewires both buttons on each call, with confirm dismissing the popup
 * before it calls the listener. setListData replaces the rows in place and needs the adapter, so
 * setPopView must have run first.
 */
package com.xg.roomba.maintain.ui;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrivik.lib.common.base.BasePopWindow;
import com.velrivik.lib.common.utils.DensityUtil;
import com.xg.roomba.cloud.entity.MapItem;
import com.xg.roomba.maintain.R;
import com.xg.roomba.maintain.adapter.AdapterForShoppingList;

import java.util.ArrayList;
import java.util.List;

public class PopForShoppingList extends BasePopWindow {

    private ViewHolder holder;
    private AdapterForShoppingList shoppingListAdapter;
    private List<MapItem> listData = new ArrayList<>();


    public PopForShoppingList(Activity activity,  List<MapItem> list) {
        super(activity);
        // The given list is kept as the same instance, and setListData later clears and refills
        // it.
        listData=list;
    }

    @Override
    protected int getPopLayout() {
        setPopWidth(WindowManager.LayoutParams.MATCH_PARENT);
        return R.layout.pop_for_shopping_list;
    }

    @Override
    protected void initView(View popView) {
        // The holder is created only once, so later calls keep the first view's references.
        if (holder == null) {
            holder =new ViewHolder(popView);
        }

    }

    @Override
    protected <D> void setPopView(OperationPopListener popListener, D... d) {


        // The adapter is created only once over listData; later row changes reach it through
        // notifyDataSetChanged.
        if (shoppingListAdapter==null){
            shoppingListAdapter =new AdapterForShoppingList(activity, listData);
            holder.rvFormForShoppingList.setLayoutManager(new LinearLayoutManager(activity));
            holder.rvFormForShoppingList.setAdapter(shoppingListAdapter);
        }

        holder.tvCancelBtnForShoppingList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissPop();
            }
        });


        holder.tvSureBtnForShoppingList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses first, then calls onSure with no values.
                dismissPop();
                if (popListener != null) {
                    popListener.onSure();

                }
            }
        });
    }


    public void setListData(List<MapItem> list){
        listData.clear();
        listData.addAll(list);

        ConstraintLayout.LayoutParams relativeLayout = (ConstraintLayout.LayoutParams) holder.rlContainer.getLayoutParams();

        // With more than 7 rows the container is fixed at 170 dp, converted to pixels; otherwise
        // the height is left unchanged.
        if (listData.size()>7){
            relativeLayout.height=DensityUtil.dip2px(activity,170);
        }

        shoppingListAdapter.notifyDataSetChanged();
    }

    private class ViewHolder {
        RecyclerView rvFormForShoppingList;
        TextView tvCancelBtnForShoppingList;
        TextView tvSureBtnForShoppingList;
        RelativeLayout rlContainer;

        public ViewHolder(View holder) {

            rvFormForShoppingList =holder.findViewById(R.id.rv_form_for_shopping_list);

            tvCancelBtnForShoppingList=holder.findViewById(R.id.tv_cancel_btn_for_shopping_list);
            tvSureBtnForShoppingList=holder.findViewById(R.id.tv_sure_btn_for_shopping_list);
            rlContainer=holder.findViewById(R.id.rl_form_container_for_shopping_list);

        }
    }
}
