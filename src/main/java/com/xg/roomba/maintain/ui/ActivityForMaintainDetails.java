/*
 * Shows one maintenance order's details: the customer's name, phone and address, a list of process
 * steps, and a payment flow. The two order ids arrive as intent extras, the detail is requested on
 * every resume, and observers fill the header and the step list. Tapping the sub-text of a step
 * whose operator type is 180 requests the order's charge data. When that data has charge status
 * "-1", its charge description is parsed into rows for the shopping-list popup, whose confirm
 * button requests a purchase, and a non-empty purchase result opens a web page. Back press returns
 * RESULT_OK so the caller can refresh.
 */
package com.xg.roomba.maintain.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.velrivik.lib.common.base.BaseActivity;
import com.velrivik.lib.common.base.BasePopWindow;
import com.velrivik.lib.common.base.BaseRvAdapter;
import com.velrivik.lib.common.base.CommonWebPageActivity;
import com.velrivik.lib.common.constant.Constant;
import com.xg.roomba.cloud.entity.MaintainOrder;
import com.xg.roomba.cloud.entity.MaintainProcess;
import com.xg.roomba.cloud.entity.MaintainSalesRepairInfoBean;
import com.xg.roomba.cloud.entity.MapItem;
import com.xg.roomba.maintain.R;
import com.xg.roomba.maintain.adapter.AdapterForProcessList;
import com.xg.roomba.maintain.databinding.ActivityForMaintainDetailsBinding;
import com.xg.roomba.maintain.utils.SimulateDataFactory;
import com.xg.roomba.maintain.viewmodel.MaintainDetailViewModel;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ActivityForMaintainDetails extends BaseActivity<MaintainDetailViewModel, ActivityForMaintainDetailsBinding> {
    private AdapterForProcessList processListAdapter;
    /**
     * The adapter is built over this same instance, so updates are made in place on this list and
     * followed by a notify.
     */
    private List<MaintainProcess> processList = new ArrayList<>();
    private String repairNo;
    private String outerNo;
    private PopForShoppingList shoppingListPop;

    /**
     * Payment link taken from the last segment of the charge description; the confirm callback
     * reads this field when it fires, so it holds the most recently parsed order's link.
     */
    private String finalUrl;


    /**
     * Intent extra keys; the list fragment puts the order's repair number and outer number under
     * them.
     */
    public static final String REPAIRNO ="param1";
    public static final String OUTERNO ="param2";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_for_maintain_details;
    }

    @Override
    protected void initData() {
        repairNo =getIntent().getStringExtra(REPAIRNO);
        outerNo = getIntent().getStringExtra(OUTERNO);

        // The popup is created once with the sample list and refilled through setListData each
        // time an order with a pending charge arrives.
        shoppingListPop = new PopForShoppingList(this, SimulateDataFactory.getShoppingListdata());
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Requested on every resume, not only on first start, so the page refreshes after
        // returning from the payment web page or any other screen.
        vm.getMaintainDetail(repairNo,outerNo);


    }

    @Override
    protected void initUi() {

        setLeftImage(R.drawable.icon_back);
        setStatusBarBg(R.color.white);
        setTitleBg(R.color.white);
        setTitle(R.string.maintain_text_maintain_details);

        processListAdapter = new AdapterForProcessList(this, processList);
        mBinding.rvProcessItemForMaintainDetails.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvProcessItemForMaintainDetails.setAdapter(processListAdapter);

    }

    @Override
    protected void initListener() {
        processListAdapter.setOnRvViewInItemClickListener(new BaseRvAdapter.OnRvViewInItemClickListener() {
            @Override
            public void onViewInItemClick(View view, int position) {

                // Position indexes processList, which is the list the adapter shows.
                MaintainProcess processData= processList.get(position);

                // Only the sub-text view inside a step reacts, and only for operator type 180;
                // other step types ignore the tap. The order data this requests comes back through
                // the order observer below.
                if (view.getId()==R.id.tv_maintain_des_for_process_item_sub){
                    if (processData.getOperator_type()==180){
                        //支付
                        vm.getMaintainData(outerNo);
                    }
                }
            }
        }, R.id.tv_maintain_des_for_process_item_sub);


        vm.getSalesRepairInfoBean().observe(this, new Observer<MaintainSalesRepairInfoBean>() {
            @Override
            public void onChanged(MaintainSalesRepairInfoBean maintainSalesRepairInfoBean) {
                mBinding.tvMaintainDetailName.setText(maintainSalesRepairInfoBean.getFrom_name());
                mBinding.tvMaintainDetailPhone.setText(maintainSalesRepairInfoBean.getFrom_mobile());
                mBinding.tvMaintainDetailAddress.setText(maintainSalesRepairInfoBean.getFrom_adr());
            }
        });


        vm.getListMaintainProcess().observe(this, new Observer<List<MaintainProcess>>() {
            @Override
            public void onChanged(List<MaintainProcess> maintainProcesses) {
                // Cleared and refilled rather than reassigned because the adapter holds this exact
                // list.
                processList.clear();
                processList.addAll(maintainProcesses);
                processListAdapter.notifyDataSetChanged();
            }
        });


        vm.getMaintainOrder().observe(this, new Observer<MaintainOrder>() {
            @Override
            public void onChanged(MaintainOrder maintainOrder) {
                // Formats prices with exactly two decimals, e.g. 83 becomes 83.00 and 5.5 becomes
                // 5.50.
                DecimalFormat df = new DecimalFormat("0.00");
                List<MapItem> listForPop=new ArrayList<>();
                // Status "-1" builds and fills the payment popup; "1" and "0" only show a toast;
                // any other status does nothing.
                if (maintainOrder.getCharge_status().equals("-1")){

                    String str = maintainOrder.getCharge_description();

                    MapItem itemTop =new MapItem();
                    // Header row of the popup table: part × quantity on the left, unit price on
                    // the right.
                    itemTop.setKey("配件"+"×"+"数量");
                    itemTop.setValue("单价");
                    listForPop.add(itemTop);


                    // Segments are separated by semicolons: each one but the last describes a
                    // part, and the last carries the payment link. With three segments, lastString
                    // is the third and two part rows are built. With a single segment, lastString
                    // stays empty and no part rows are made, though the total row is still added.
                    String []items = str.split(";");
                    String lastString="";
                    //the last part is the url
                    if (items.length>1){
                        lastString=items[items.length-1];
                    }


                    if (items.length>0){
                        for (int i =0;i<items.length-1;i++){
                            String []secItem=items[i].split(",");

                            MapItem item = new MapItem();

                            // Fields are read by position modulo four, and a row is added only on
                            // the fourth field, so a segment with fewer than four fields adds
                            // nothing.
                            for (int j=0;j<secItem.length;j++){
                                /**
                                 * the sequence likes :
                                 *
                                 * 1-单元盖,1套,83元,2;  part name,unit,price,num
                                 */


                                int ele = j%4;
                                if (ele==0){
                                    item.setKey(secItem[j]);
                                }

                                // The price field is used only when it ends in 元: "83元" parses to
                                // 83.0 and shows as "¥ 83.00"; otherwise the row keeps no value.
                                if (ele==2&&secItem[j].endsWith("元")){
                                    Double itemPrice = Double.parseDouble(secItem[j].replace("元",""));
                                    item.setValue("¥ "+df.format(itemPrice));
                                }

                                // The integer part of the quantity is appended to the name, so
                                // name "A" with "2.0" becomes "Ax2", and the finished row is added
                                // here.
                                if (ele==3){
                                    //remove the num float
                                    item.setKey(item.getKey()+"x"+secItem[j].split("\\.")[0]);
                                    listForPop.add(item);
                                }
                            }


                        }

                        // The total row uses the order's charge amount, not a sum of the parsed
                        // prices.
                        MapItem sumItem = new MapItem();
                        sumItem.setKey("合计");
                        sumItem.setValue("¥ "+df.format(maintainOrder.getCharge_amount()));
                        listForPop.add(sumItem);
                    }


                    finalUrl =lastString;

                    // initPopShow is called before setListData here; setListData dereferences the
                    // adapter created in the popup's setPopView.
                    shoppingListPop.initPopShow(new BasePopWindow.OperationPopListener() {
                        @Override
                        public void onSure(Object... values) {
                            // On confirm, a purchase is requested with the payment link, the
                            // charge amount as a string, and the repair and outer numbers joined
                            // by a comma, e.g. "R1,O1".
                            super.onSure(values);

                            /**
                             * ! pay
                             */

                            vm.repairPurchase(finalUrl,maintainOrder.getCharge_amount()+"",repairNo+","+outerNo);


                        }
                    });

                    shoppingListPop.setListData(listForPop);
                }else if (maintainOrder.getCharge_status().equals("1")){
                    playToast("已收费");
                }else if (maintainOrder.getCharge_status().equals("0")){
                    playToast("不收费");
                }
            }
        });


        vm.getPurchaseResult().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String url) {
                // An empty or null result opens nothing; otherwise the returned URL loads in the
                // common web page with an empty title.
                if (!TextUtils.isEmpty(url)){
                    Intent intent = new Intent(ActivityForMaintainDetails.this, CommonWebPageActivity.class);
                    intent.putExtra(Constant.KEY_FOR_WEB_PAGE_URL, url);
                    intent.putExtra(Constant.KEY_FOR_WEB_PAGE_TITLE, "");

                    startActivity(intent);
                }
            }
        });


    }

    @Override
    public void onBackPressed() {
        // Returns the starting intent with RESULT_OK, so the list fragment, which needs a non-null
        // result intent, reloads from the first page.
        setResult(Activity.RESULT_OK, getIntent());
        finish();
    }

}
