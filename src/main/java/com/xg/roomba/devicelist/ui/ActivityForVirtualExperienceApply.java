/*
 * Runs a step-by-step booking form: product category, then model, then device, then a date and
 * time slot, then submit. Observers registered in initListener copy the view model's LiveData
 * results into local lists, and the option pickers built in initData read those lists when a row
 * is tapped. Each picker selection resets the steps below it, clears their text and disables
 * submit. Submit is re-enabled only in the time pop's confirm callback. Submit sends the device
 * id, the confirmed date and the slot position; a true book result opens a remind pop whose
 * confirm closes the screen, and all touches are swallowed while it shows.
 */
package com.xg.roomba.devicelist.ui;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.Observer;

import com.velrivik.lib.common.base.BaseActivity;
import com.velrivik.lib.common.base.BasePopWindow;
import com.velrivik.lib.common.pop.PopForCommonRemind;
import com.velrivik.lib.common.utils.DensityUtil;
import com.xb.viewlib.pickerview.OptionsPickerView;
import com.xg.roomba.cloud.entity.EDevice;
import com.xg.roomba.cloud.entity.TBProduct;
import com.xg.roomba.cloud.entity.TBProductCategory;
import com.xg.roomba.cloud.entity.TimeQuantum;
import com.xg.roomba.devicelist.R;
import com.xg.roomba.devicelist.databinding.ActivityForVirtualExperienceApplyBinding;
import com.xg.roomba.devicelist.viewmodel.VEApplyViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ActivityForVirtualExperienceApply extends BaseActivity<VEApplyViewModel, ActivityForVirtualExperienceApplyBinding> {

    private OptionsPickerView productCategoryPicker;
    private OptionsPickerView productTypePicker;
    private OptionsPickerView bookDevicePicker;
    private PopForCommonRemind bookSuccessPop;

    /**
     * Entities as delivered by the view model; the selected positions below index straight into
     * these lists, so they must line up row for row with the display strings the pickers show.
     */
    private List<TBProductCategory> productOriginalData = new ArrayList<>();
    private List<EDevice> eDeviceOriginalData = new ArrayList<>();

    /**
     * Display strings handed to the pickers; productTypeList is indexed first by category
     * position, then by model position.
     */
    private List<String> productCategoryList = new ArrayList<>();
    private List<List<String>> productTypeList = new ArrayList<>();
    private List<String> bookDeviceList = new ArrayList<>();

    /**
     * Zero-based picker rows; a change at a higher level resets the lower ones to 0 so no index
     * from an earlier list is reused.
     */
    private int selectCategoryPosition = 0;
    private int selectTypePosition = 0;
    private int selectDevicePosition = 0;

    /**
     * Formats as four-digit year, month and day joined by dashes, the form sent to the view model
     * and shown in the time row.
     */
    private SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
    private final String currentDate = df.format(new Date());
    /**
     * The day the time pop currently shows; paging in the pop moves it without confirming, and
     * every picker change resets it to today.
     */
    private String selectDate = currentDate;
    /**
     * The date confirmed together with the slot in the time pop.
     */
    private String bookDate = currentDate;
    /**
     * Text of the confirmed slot, used in the success message; the position starts at -1 until a
     * slot is confirmed and is what submit actually sends.
     */
    private String selectTimeQuantum = "";
    private int selectTimeQuantumPosition = -1;

    private PopForSelectTimeQuantum selectTimeQuantumPop;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_for_virtual_experience_apply;
    }

    @Override
    protected void initData() {
        // Starts the category and model request; its results arrive through the observers set in
        // initListener.
        vm.getProductTypeAndModel();

        productCategoryPicker = getPickerView(new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Ignores the pick if category data has not arrived yet.
                if (productOriginalData == null || productOriginalData.size() <= 0) {
                    return;
                }
                // A new category invalidates model, device and time, so indices reset and their
                // texts are cleared; the empty model text then blocks the device row in onClick.
                selectCategoryPosition = options1;
                selectTypePosition = 0;
                selectDevicePosition = 0;

                mBinding.tvProductCategoryValueForApply.setText(productOriginalData.get(options1).getTypeName());
                mBinding.tvProductTypeValueForApply.setText("");
                mBinding.tvBookDeviceValueForApply.setText("");
                mBinding.tvBookTimeValueForApply.setText("");
                mBinding.tvSubmitBtnForApply.setEnabled(false);

                selectDate = currentDate;
            }
        }), getResources().getString(R.string.device_text_for_product_category1));

        productTypePicker = getPickerView(new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (productOriginalData == null || productOriginalData.size() <= 0) {
                    return;
                }
                selectTypePosition = options1;
                selectDevicePosition = 0;

                // Uses the selected category's product list, the same order as
                // productTypeList.get(selectCategoryPosition) that filled this picker.
                List<TBProduct> tbProducts = productOriginalData.get(selectCategoryPosition).getProductList();
                if (tbProducts == null || tbProducts.size() <= 0) {
                    return;
                }

                TBProduct tbProduct = tbProducts.get(selectTypePosition);
                mBinding.tvProductTypeValueForApply.setText(tbProduct.getModel());
                // Asks for devices of this model; the device result replaces eDeviceOriginalData
                // and bookDeviceList through their observers.
                vm.getExperienceDeviceList(tbProduct.getProductTypeId(), tbProduct.getModel());

                mBinding.tvBookDeviceValueForApply.setText("");
                mBinding.tvBookTimeValueForApply.setText("");
                mBinding.tvSubmitBtnForApply.setEnabled(false);
                // Cleared now so the device row shows the "none" toast instead of an earlier
                // model's devices until the new list arrives.
                bookDeviceList.clear();

                selectDate = currentDate;
            }
        }), getResources().getString(R.string.device_text_for_product_type));

        bookDevicePicker = getPickerView(new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (eDeviceOriginalData == null || eDeviceOriginalData.size() <= 0) {
                    return;
                }

                selectDevicePosition = options1;
                // The picker row index is used directly in eDeviceOriginalData, so this relies on
                // that list matching bookDeviceList row for row.
                EDevice eDevice = eDeviceOriginalData.get(selectDevicePosition);
                mBinding.tvBookDeviceValueForApply.setText(eDevice.getDevice().getDeviceName());
                // Loads slots for today; they reach the time pop through the getBookTimeQuantum
                // observer.
                vm.getBookTimeData(eDevice.getId(), currentDate);

                mBinding.tvBookTimeValueForApply.setText("");
                mBinding.tvSubmitBtnForApply.setEnabled(false);

                selectDate = currentDate;
            }
        }), getResources().getString(R.string.device_text_for_book_device1));

        // One pop instance is reused; each opening passes the listener and the day to show.
        selectTimeQuantumPop = new PopForSelectTimeQuantum(this);

        bookSuccessPop = new PopForCommonRemind(this).setOneOperationBtn().setSureText(getResources().getString(R.string.device_text_for_i_know));
        // With outside touches off and dispatchTouchEvent swallowing input, only the pop's own
        // button can close it.
        bookSuccessPop.setOutsideTouchable(false);
    }

    @Override
    protected void initUi() {
        setLeftImage(R.drawable.icon_back);
        setStatusBarBg(R.color.white);
        setTitleBg(R.color.white);
        setTitle(R.string.device_text_for_apply_to_experience);
    }

    @Override
    protected void initListener() {
        // Observers only store data; pickers are filled lazily when a row is tapped.
        vm.getProductCategoryResult().observe(this, new Observer<List<TBProductCategory>>() {
            @Override
            public void onChanged(List<TBProductCategory> tbProductCategories) {
                productOriginalData = tbProductCategories;
            }
        });

        vm.getBookDeviceResult().observe(this, new Observer<List<EDevice>>() {
            @Override
            public void onChanged(List<EDevice> eDevices) {
                eDeviceOriginalData = eDevices;
            }
        });

        // Clear and addAll keep the same list instance, so lists already passed to a picker stay
        // current.
        vm.getCategoryList().observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> categoryList) {
                productCategoryList.clear();
                productCategoryList.addAll(categoryList);
            }
        });

        vm.getTypeList().observe(this, new Observer<List<List<String>>>() {
            @Override
            public void onChanged(List<List<String>> typeList) {
                productTypeList.clear();
                productTypeList.addAll(typeList);
            }
        });

        vm.getDeviceList().observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> deviceList) {
                bookDeviceList.clear();
                bookDeviceList.addAll(deviceList);
            }
        });

        // Slot lists for each requested day are pushed into the time pop, also while it is open
        // and paging.
        vm.getBookTimeQuantum().observe(this, new Observer<List<TimeQuantum>>() {
            @Override
            public void onChanged(List<TimeQuantum> timeQuantumInfos) {
                selectTimeQuantumPop.updateTimeQuantumList(timeQuantumInfos);
            }
        });

        vm.getBookResult().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only a true result shows the success pop; any other result leaves the form as it
                // is.
                if (aBoolean) {
                    String title = getResources().getString(R.string.device_text_for_virtual_experience);
                    // Uses bookDate, not selectDate, because the user may reopen the pop and page
                    // to another day after confirming, which moves only selectDate.
                    String time = bookDate + " " + selectTimeQuantum;
                    String content = getResources().getString(R.string.device_text_for_book_success_remind, time);

                    bookSuccessPop.initPopShow(new BasePopWindow.OperationPopListener() {
                        @Override
                        public void onSure(Object... os) {
                            super.onSure(os);
                            finish();
                        }
                    }, new String[]{title, content});
                }
            }
        });

        mBinding.tvSubmitBtnForApply.setOnClickListener(this);
        mBinding.vProductCategoryBgForApply.setOnClickListener(this);
        mBinding.vProductTypeBgForApply.setOnClickListener(this);
        mBinding.vBookDeviceBgForApply.setOnClickListener(this);
        mBinding.vBookTimeBgForApply.setOnClickListener(this);
    }

    /**
     * Applies the shared look to each picker; the title string becomes its heading and tapping
     * outside does not cancel it.
     */
    private OptionsPickerView getPickerView(OptionsPickerView.Builder builder, String title) {
        builder.setTitleText(title)
                .setTitleSize(19)
                .setTitleColor(getResources().getColor(R.color.color_333333))
                .setSubCalSize(15)
                .setItemsVisible(7)
                .setLineSpacingMultiplier(2)
                .setDividerHeight(DensityUtil.sp2px(this, 1))
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.color_999999))
                .setOutSideCancelable(false)
                .setSubmitColor(getResources().getColor(R.color.color_108ee9))
                .setTextColorOut(getResources().getColor(R.color.color_959595))
                .setTextColorCenter(getResources().getColor(R.color.color_343434))
                .setContentTextSize(18)
                .build();
        return builder.build();
    }

    /**
     * os carries the date, the slot text and the slot position, in that order; a cast failure is
     * caught and logged, leaving submit in its current state.
     */
    private PopForSelectTimeQuantum.SelectTimeQuantumListener operationListener = new PopForSelectTimeQuantum.SelectTimeQuantumListener() {
        @Override
        public void onSure(Object... os) {
            super.onSure(os);
            try {
                selectDate = (String) os[0];
                // The only place bookDate changes, so it always holds the day of the last
                // confirmed slot.
                bookDate = selectDate;
                selectTimeQuantum = (String) os[1];
                mBinding.tvBookTimeValueForApply.setText(selectDate + " " + selectTimeQuantum);
                selectTimeQuantumPosition = (int) os[2];
                mBinding.tvSubmitBtnForApply.setEnabled(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPrevious(String date) {
            // Paging a day back updates only selectDate and reloads slots for the selected device;
            // the confirmed booking is untouched.
            super.onPrevious(date);
            selectDate = date;
            vm.getBookTimeData(eDeviceOriginalData.get(selectDevicePosition).getId(), date);
        }

        @Override
        public void onNext(String date) {
            // Same as paging back, for the following day.
            super.onNext(date);
            selectDate = date;
            vm.getBookTimeData(eDeviceOriginalData.get(selectDevicePosition).getId(), date);
        }
    };

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Blocks all touches on the screen while the success pop is showing, forcing the user
        // through its button.
        if (bookSuccessPop.isShow()) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Submit only becomes enabled after a confirmed slot, so a device and slot position exist
        // here.
        if (v == mBinding.tvSubmitBtnForApply) {
            // Sends the slot position, not its text. bookDate is the date confirmed in the time
            // pop.
            vm.toBookVirtualExperience(eDeviceOriginalData.get(selectDevicePosition).getId(), bookDate, selectTimeQuantumPosition);
        } else if (v == mBinding.vProductCategoryBgForApply) {
            // Categories not loaded or empty: toast instead of showing an empty picker.
            if (productCategoryList.isEmpty()) {
                playToast(R.string.device_text_for_select_none_device);
                return;
            }
            productCategoryPicker.setPicker(productCategoryList);
            // Reopens on the previously chosen row.
            productCategoryPicker.setSelectOptions(selectCategoryPosition);
            productCategoryPicker.show();
        } else if (v == mBinding.vProductTypeBgForApply) {
            // Each row is gated on the text of the row above it, since the texts are cleared
            // whenever an upper choice changes.
            if (TextUtils.isEmpty(mBinding.tvProductCategoryValueForApply.getText())) {
                playToast(R.string.device_text_for_select_product_category);
                return;
            }
            List<String> typeList = productTypeList.get(selectCategoryPosition);
            // A null inner list is treated as empty so the toast below handles it.
            if (typeList == null) {
                typeList = new ArrayList<>();
            }
            if (typeList.isEmpty()) {
                playToast(R.string.device_text_for_select_none_device);
                return;
            }
            productTypePicker.setPicker(typeList);
            productTypePicker.setSelectOptions(selectTypePosition);
            productTypePicker.show();
        } else if (v == mBinding.vBookDeviceBgForApply) {
            if (TextUtils.isEmpty(mBinding.tvProductTypeValueForApply.getText())) {
                playToast(R.string.device_text_for_select_product_type);
                return;
            }
            // The device list is cleared on each model pick, so this also covers devices not yet
            // loaded.
            if (bookDeviceList.isEmpty()) {
                playToast(R.string.device_text_for_select_none_device);
                return;
            }
            bookDevicePicker.setPicker(bookDeviceList);
            bookDevicePicker.setSelectOptions(selectDevicePosition);
            bookDevicePicker.show();
        } else if (v == mBinding.vBookTimeBgForApply) {
            // The time row needs a chosen device, whose id the slot requests use.
            if (TextUtils.isEmpty(mBinding.tvBookDeviceValueForApply.getText())) {
                playToast(R.string.device_text_for_select_book_device);
                return;
            }
            // Opens on selectDate, so reopening continues from the last day viewed rather than
            // today.
            selectTimeQuantumPop.initPopShow(operationListener, new String[]{selectDate});
        }
    }
}
