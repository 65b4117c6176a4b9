/*
 * Lets the user fill in and submit a repair application: choose a product category and model,
 * enter a contact name, phone and address, describe the fault and attach photos. Product data
 * arrives through the view model's LiveData and feeds the category and model pickers. Region data
 * arrives through CityCodeUtil listener callbacks into three nested lists that back a three-column
 * region wheel. A saved address can also be chosen from another screen and returned to
 * onActivityResult. Every picker selection, returned address and edit of the name, phone or detail
 * field re-runs checkApplyBtnClick, which enables or disables submit. Submitting builds a
 * MaintainApplyRequest and passes it with the photo list to the view model, and a true apply
 * result closes the page with RESULT_OK.
 */
package com.xg.roomba.maintain.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.velrivik.lib.common.arouter.RouterRuler;
import com.velrivik.lib.common.base.BaseActivity;
import com.velrivik.lib.common.base.BasePopWindow;
import com.velrivik.lib.common.base.BaseRvAdapter;
import com.velrivik.lib.common.imllistener.CommonTextWatcher;
import com.velrivik.lib.common.pop.PopForCommonRemind;
import com.velrivik.lib.common.utils.BaseUtil;
import com.velrivik.lib.common.utils.DensityUtil;
import com.velrivik.lib.common.utils.UserVerifyUtil;
import com.xb.viewlib.crop.util.UploadPhotoHelper;
import com.xb.viewlib.pickerview.OptionsPickerView;
import com.xg.roomba.cloud.entity.MaintainApplyRequest;
import com.xg.roomba.cloud.entity.MaintainCityCode;
import com.xg.roomba.cloud.entity.ShippingAddress;
import com.xg.roomba.cloud.entity.TBProduct;
import com.xg.roomba.cloud.entity.TBProductCategory;
import com.xg.roomba.cloud.utils.CityCodeUtil;
import com.xg.roomba.maintain.R;
import com.xg.roomba.maintain.adapter.AdapterForMaintainDesImg;
import com.xg.roomba.maintain.databinding.ActivityForApplyToMaintainBinding;
import com.xg.roomba.maintain.viewmodel.ApplyMaintainViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 申请维修界面
 */
public class ActivityForApplyToMaintain extends BaseActivity<ApplyMaintainViewModel, ActivityForApplyToMaintainBinding> implements UploadPhotoHelper.GetFileSuccessListener, UploadPhotoHelper.GetMultiImgSuccessListener {

    /**
     * Confirmation popup shown on back press; the page finishes only when the user confirms in it.
     */
    private PopForCommonRemind cancelMaintainPop;

    private OptionsPickerView productCategoryPicker;
    private OptionsPickerView productTypePicker;
    private OptionsPickerView regionPick;

    /**
     * Category entities from the view model, each holding its own product list;
     * selectCategoryPosition indexes this list, and the reference is replaced on every emission.
     */
    private List<TBProductCategory> productOriginalData = new ArrayList<>();
    private List<String> productCategoryList = new ArrayList<>();
    /**
     * Model names per category: the outer index matches the category index, so
     * get(selectCategoryPosition) gives the rows for the model picker.
     */
    private List<List<String>> productTypeList = new ArrayList<>();

    /**
     * Category position indexes productOriginalData, and type position indexes that category's
     * product list. Both start at 0, and type is reset to 0 whenever a category is chosen.
     */
    private int selectCategoryPosition = 0;
    private int selectTypePosition = 0;

    /**
     * Filled by initCityData: allCities.get(p) holds province p's cities and
     * allDistricts.get(p).get(c) holds city c's districts, matching the region picker's three
     * option indices.
     */
    private List<MaintainCityCode> allProvince = new ArrayList<>();
    private List<List<MaintainCityCode>> allCities = new ArrayList<>();
    private List<List<List<MaintainCityCode>>> allDistricts = new ArrayList<>();

    /**
     * Region names placed in the request, set either by the region picker or by a returned saved
     * address; null until one of those runs.
     */
    private String province;
    private String city;
    private String district;

    /**
     * Request code passed when opening the address list, so onActivityResult can tell that result
     * apart from photo-helper results.
     */
    private final int addressListRequestCode = 0x301;

    private UploadPhotoHelper selectPhotoHelper;
    /**
     * Paths shown in the photo grid; an empty string is the add-photo tile, kept as the last entry
     * while the list has fewer than maxImgCanSelect entries.
     */
    private List<String> desImgList = new ArrayList<>();

    private AdapterForMaintainDesImg maintainDesImgAdapter;
    private final int maxImgCanSelect = 5;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_for_apply_to_maintain;
    }

    @Override
    protected void initData() {
        vm.getProductTypeAndModel();
        initCityData();
        // Seeds the grid with a single add tile so the user can start picking photos.
        desImgList.add("");
        selectPhotoHelper = new UploadPhotoHelper(this, false).setMultiSelect(true);
        cancelMaintainPop = new PopForCommonRemind(this);
        productCategoryPicker = getPickerView(new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Guard for when product data hasn't arrived: the picker then shows only the blank
                // row added in onClick, and choosing it changes nothing.
                if (productOriginalData != null && productOriginalData.size() > 0) {
                    selectCategoryPosition = options1;
                    //须将选择的型号位置置为0
                    selectTypePosition = 0;
                    mBinding.tvProductCategoryValueForApplyMaintain.setText(productOriginalData.get(options1).getTypeName());
                    // Clearing the model text makes checkApplyBtnClick disable submit until a
                    // model of the new category is picked.
                    mBinding.tvProductTypeValueForApplyMaintain.setText("");
                    checkApplyBtnClick();
                }
            }
        }), getResources().getString(R.string.device_text_for_product_category1), 1);
        productTypePicker = getPickerView(new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (productOriginalData != null && productOriginalData.size() > 0) {
                    selectTypePosition = options1;
                    // The model text comes from the entity list of the chosen category, not from
                    // productTypeList, so the two must stay in the same order.
                    List<TBProduct> vmProductList = productOriginalData.get(selectCategoryPosition).getProductList();
                    if (vmProductList != null && vmProductList.size() > 0) {
                        TBProduct tbProduct = vmProductList.get(selectTypePosition);
                        mBinding.tvProductTypeValueForApplyMaintain.setText(tbProduct.getModel());
                        checkApplyBtnClick();
                    }
                }
            }
        }), getResources().getString(R.string.device_text_for_product_type), 1);
        regionPick = getPickerView(new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The wheel's three indices map straight into the nested lists, e.g. options
                // (2,0,1) gives allProvince[2], allCities[2][0] and allDistricts[2][0][1].
                province = allProvince.get(options1).getName();
                city = allCities.get(options1).get(option2).getName();
                // Reset first so a city with no districts doesn't keep the earlier district; the
                // region text is then just province plus city.
                district = "";
                List<MaintainCityCode> districtArr = allDistricts.get(options1).get(option2);
                if (districtArr != null && districtArr.size() > 0) {
                    district = districtArr.get(options3).getName();
                }
                mBinding.tvRegionValueForApplyMaintain.setText(province + city + district);
                checkApplyBtnClick();
            }
        }), getResources().getString(R.string.mine_text_select_address), 3);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void initUi() {
        setLeftImage(R.drawable.icon_back);
        setStatusBarBg(R.color.white);
        setTitleBg(R.color.white);
        setTitle(R.string.maintain_text_apply_to_maintain);
        showTitleDivider();
        // The adapter is given desImgList itself, so changes made to it elsewhere appear after
        // notifyDataSetChanged; the grid shows three tiles per row.
        maintainDesImgAdapter = new AdapterForMaintainDesImg(this, desImgList);
        mBinding.rvDesImgForApplyMaintain.setLayoutManager(new GridLayoutManager(this, 3));
        mBinding.rvDesImgForApplyMaintain.setAdapter(maintainDesImgAdapter);
    }

    @Override
    protected void initListener() {
        // Uses maintainDesImgAdapter and selectPhotoHelper, so initUi and initData must already
        // have created them.
        vm.getProductCategoryResult().observe(this, new Observer<List<TBProductCategory>>() {
            @Override
            public void onChanged(List<TBProductCategory> productList) {
                productOriginalData = productList;
            }
        });
        vm.getCategoryList().observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> strings) {
                // Clears and refills in place, keeping the same list object that onClick passes to
                // the picker.
                productCategoryList.clear();
                productCategoryList.addAll(strings);
            }
        });
        vm.getTypeList().observe(this, new Observer<List<List<String>>>() {
            @Override
            public void onChanged(List<List<String>> lists) {
                productTypeList.clear();
                productTypeList.addAll(lists);
            }
        });
        vm.getApplyResult().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSuccess) {
                // A false result does nothing here and the form stays open for another try.
                if (isSuccess) {
                    playToast(R.string.maintain_text_submit_success);
                    setResult(RESULT_OK, getIntent());
                    finish();
                }
            }
        });
        mBinding.tvProductCategoryValueForApplyMaintain.setOnClickListener(this);
        mBinding.tvProductTypeValueForApplyMaintain.setOnClickListener(this);
        mBinding.ivFromAddressListForApplyMaintain.setOnClickListener(this);
        mBinding.tvRegionValueForApplyMaintain.setOnClickListener(this);
        mBinding.tvSubmitBtnForApplyMaintain.setOnClickListener(this);
        // Taps on a tile's image and on its delete button both go to viewClickListener with the
        // tile position.
        maintainDesImgAdapter.setOnRvViewInItemClickListener(viewClickListener, R.id.iv_img_for_maintain_des_img, R.id.iv_delete_btn_for_maintain_des_item);
        selectPhotoHelper.setGetFileSuccessListener(this);
        selectPhotoHelper.setMultiImgSuccessListener(this);

        // Only these three edit fields re-run validation; the fault description doesn't affect the
        // submit button.
        mBinding.etNameValueForApplyMaintain.addTextChangedListener(textWatcher);
        mBinding.etPhoneNumberValueForApplyMaintain.addTextChangedListener(textWatcher);
        mBinding.etRegionDetailValueForApplyMaintain.addTextChangedListener(textWatcher);

        // Rejects any inserted text that contains '$' by replacing the whole insert with nothing,
        // so pasting "ab$c" adds no characters; returning null keeps other input as typed.
        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                String speChat = "[$]";
                Pattern pattern = Pattern.compile(speChat);
                Matcher matcher = pattern.matcher(source.toString());
                if (matcher.find()) return "";
                else return null;
            }
        };
        mBinding.etQuestionDesContentForApplyMaintain.setFilters(new InputFilter[]{inputFilter});
    }

    /**
     * 获取自定义样式的选择器
     */
    private OptionsPickerView getPickerView(OptionsPickerView.Builder builder, String title, int optionsType) {
        // Applies the shared look to every picker in this screen; the caller's Builder already
        // holds its selection callback.
        builder.setTitleText(title)
                .setTitleSize(19)
                .setTitleColor(getResources().getColor(R.color.color_333333))
                .setSubCalSize(15)
                .setItemsVisible(7)
                .setLineSpacingMultiplier(2.2f)
                .setDividerHeight(DensityUtil.sp2px(this, 1))
                .setDividerColor(getResources().getColor(R.color.color_eeeeee))
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.color_999999))
                .setOutSideCancelable(false)
                .setSubmitColor(getResources().getColor(R.color.color_108ee9))
                .setTextColorOut(getResources().getColor(R.color.color_959595))
                .setTextColorCenter(getResources().getColor(R.color.color_333333))
                .setContentTextSize(18)
                .build();
        return builder.build();
    }


    /**
     * 判断提交按钮的点击
     */
    private void checkApplyBtnClick() {
        // Picker state is read back from the displayed text, so clearing a text view is what marks
        // a choice as missing.
        String productCategory = mBinding.tvProductCategoryValueForApplyMaintain.getText().toString();
        String productType = mBinding.tvProductTypeValueForApplyMaintain.getText().toString();
        String name = mBinding.etNameValueForApplyMaintain.getText().toString().trim();
        String phone = mBinding.etPhoneNumberValueForApplyMaintain.getText().toString().trim();
        String region = mBinding.tvRegionValueForApplyMaintain.getText().toString();
        String regionDetail = mBinding.etRegionDetailValueForApplyMaintain.getText().toString().trim();

        boolean emptyCategory = TextUtils.isEmpty(productCategory);
        boolean emptyType = TextUtils.isEmpty(productType);
        boolean emptyName = !TextUtils.isEmpty(name);
        boolean rightPhoneNum = UserVerifyUtil.isMobileNumber(phone);
        boolean emptyRegion = !TextUtils.isEmpty(region);
        boolean emptyRegionDetail = !TextUtils.isEmpty(regionDetail);
        // emptyName, emptyRegion and emptyRegionDetail are true when the field has text. Submit is
        // enabled only when a category and a type are chosen, name, region and detail are non-empty,
        // and the phone passes isMobileNumber. Description and images do not gate it.
        boolean isEnable = !emptyCategory && !emptyType && emptyName && rightPhoneNum && emptyRegion && emptyRegionDetail;
        mBinding.tvSubmitBtnForApplyMaintain.setEnabled(isEnable);
    }

    /**
     * 关闭当前页面
     */
    private void closePage() {
        // Back press goes through this popup; onSure is the only path here that finishes the page
        // without a submit.
        cancelMaintainPop.initPopShow(new BasePopWindow.OperationPopListener() {
            @Override
            public void onSure(Object... objects) {
                super.onSure(objects);
                finish();
            }

        }, getResources().getString(R.string.maintain_text_cancel_maintain_title), getResources().getString(R.string.maintain_text_cancel_maintain_remind));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Forwards state saving and restoring to the photo helper so it can keep its own state
        // when the activity is recreated.
        selectPhotoHelper.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        selectPhotoHelper.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The photo helper sees every result first; the address branch below runs only for its own
        // request code with data present.
        selectPhotoHelper.onActivityResult(requestCode, resultCode, data);
        if (requestCode == addressListRequestCode && resultCode == RESULT_OK && data != null) {
            ShippingAddress shippingAddress = data.getParcelableExtra("com.xg.roomba.KEY_FOR_SELECT_ADDRESS_INFO");
            // An area such as "P/C/D" gives three parts and sets all three names; any other count
            // leaves the previous region names unchanged.
            String[] areas = shippingAddress.getArea().split("/");
            if (areas.length == 3) {
                province = areas[0];
                city = areas[1];
                district = areas[2];
            }
            mBinding.etNameValueForApplyMaintain.setText(shippingAddress.getName());
            mBinding.etPhoneNumberValueForApplyMaintain.setText(shippingAddress.getMobile());
            // If no region was ever set, the region text stays blank, which keeps submit disabled
            // until the user picks a region.
            mBinding.tvRegionValueForApplyMaintain.setText(province == null ? "" : province + city + district);
            mBinding.etRegionDetailValueForApplyMaintain.setText(shippingAddress.getAddr());
            // The name and phone may have been filled by setText above, and the watchers fire too,
            // but this call also covers the region text, which has no watcher.
            checkApplyBtnClick();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        selectPhotoHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void getFileSuccess(File file, int requestCode) {
        // Each empty entry, normally only the trailing add tile, is removed and the new path
        // appended, so ["a",""] becomes ["a","new"].
        for (int i = 0; i < desImgList.size(); i++) {
            if (TextUtils.isEmpty(desImgList.get(i))) {
                desImgList.remove(i);
                desImgList.add(file.getAbsolutePath());
            }
        }
        // A new add tile is appended only while there is room, so a fifth photo leaves the grid
        // with no tile.
        if (desImgList.size() < maxImgCanSelect) {
            desImgList.add("");
        }
        maintainDesImgAdapter.notifyDataSetChanged();
    }

    @Override
    public void getMultiImgSuccess(List<String> fileList) {
        // Drops the add tile before appending all chosen paths, e.g. ["a",""] plus three files
        // becomes ["a",f1,f2,f3], then a new tile is added because four is under five.
        for (int i = 0; i < desImgList.size(); i++) {
            if (TextUtils.isEmpty(desImgList.get(i))) {
                desImgList.remove(i);
            }
        }
        desImgList.addAll(fileList);
        if (desImgList.size() < maxImgCanSelect) {
            desImgList.add("");
        }
        maintainDesImgAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour with the confirmation popup.
        closePage();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == mBinding.tvProductCategoryValueForApplyMaintain) {
            BaseUtil.hideKeyboard(this);
            // The picker gets one blank row when no categories have loaded; the selection guard
            // ignores that row.
            if (productCategoryList.isEmpty()) productCategoryList.add("");
            productCategoryPicker.setPicker(productCategoryList);
            productCategoryPicker.setSelectOptions(selectCategoryPosition);
            productCategoryPicker.show();
        } else if (v == mBinding.tvProductTypeValueForApplyMaintain) {
            BaseUtil.hideKeyboard(this);
            String productCategory = mBinding.tvProductCategoryValueForApplyMaintain.getText().toString();
            if (TextUtils.isEmpty(productCategory)) {
                playToast(R.string.device_text_for_select_product_category);
                return;
            }
            // Model rows for the chosen category; a null or empty entry becomes one blank row so
            // the picker always has something to show.
            List<String> productTypeList = this.productTypeList.get(selectCategoryPosition);
            if (productTypeList == null) productTypeList = new ArrayList<>();
            if (productTypeList.isEmpty()) productTypeList.add("");
            productTypePicker.setPicker(productTypeList);
            productTypePicker.setSelectOptions(selectTypePosition);
            productTypePicker.show();
        } else if (v == mBinding.ivFromAddressListForApplyMaintain) {
            RouterRuler.getInstance().startSendReceiveAddressActivity(this, addressListRequestCode);
        } else if (v == mBinding.tvRegionValueForApplyMaintain) {
            BaseUtil.hideKeyboard(this);
            // If any region list is still empty, this starts loading again and tells the user; the
            // picker opens on a later tap once data is present.
            if (allProvince.isEmpty() || allCities.isEmpty() || allDistricts.isEmpty()) {
                initCityData();
                playToast(R.string.mine_text_init_address_remind);
            } else {
                regionPick.setPicker(allProvince, allCities, allDistricts);
                regionPick.show();
            }
        } else if (v == mBinding.tvSubmitBtnForApplyMaintain) {
            //以下字段使用固定的默认值
            MaintainApplyRequest maintainApplyRequest = new MaintainApplyRequest();
            // These request fields are fixed constants, sent unchanged whatever the user enters.
            maintainApplyRequest.setShop_no("shopdemo2test");
            maintainApplyRequest.setRcv_warehouse_no("shopdemo2test");
            maintainApplyRequest.setBuy_time("0000-00-00 00:00:00");
            maintainApplyRequest.setRepair_type("维修");
            maintainApplyRequest.setFrom_type("2");
            maintainApplyRequest.setIs_usesales("2");
            maintainApplyRequest.setB_in_warranty("0");
            maintainApplyRequest.setError_type("不确定");
            maintainApplyRequest.setSpec_no("XG123456789");
            maintainApplyRequest.setGoods_count(1);

            // The same name, phone, region and detail address fill both the from and to fields.
            maintainApplyRequest.setFrom_name(mBinding.etNameValueForApplyMaintain.getText().toString().trim());
            maintainApplyRequest.setFrom_province(province);
            maintainApplyRequest.setFrom_city(city);
            maintainApplyRequest.setFrom_district(district);
            maintainApplyRequest.setFrom_adr(mBinding.etRegionDetailValueForApplyMaintain.getText().toString().trim());

            maintainApplyRequest.setTo_name(mBinding.etNameValueForApplyMaintain.getText().toString().trim());
            maintainApplyRequest.setTo_tel(mBinding.etPhoneNumberValueForApplyMaintain.getText().toString().trim());
            maintainApplyRequest.setTo_mobile(mBinding.etPhoneNumberValueForApplyMaintain.getText().toString().trim());
            maintainApplyRequest.setTo_province(province);
            maintainApplyRequest.setTo_city(city);
            maintainApplyRequest.setTo_district(district);
            maintainApplyRequest.setTo_adr(mBinding.etRegionDetailValueForApplyMaintain.getText().toString().trim());
            maintainApplyRequest.setFrom_mobile(mBinding.etPhoneNumberValueForApplyMaintain.getText().toString().trim());

            maintainApplyRequest.setError_description(mBinding.etQuestionDesContentForApplyMaintain.getText().toString().trim());
            // Left empty when the chosen category has no products; otherwise it is the id of the
            // product at selectTypePosition.
            String typeId = "";
            if (productOriginalData.get(selectCategoryPosition).getProductList().size() > 0) {
                typeId = productOriginalData.get(selectCategoryPosition).getProductList().get(selectTypePosition).getId();
            }
            // Sends the category id, model id, request and photo list, add tile included; the
            // outcome comes back through getApplyResult.
            vm.toApplyMaintain(productOriginalData.get(selectCategoryPosition).getId(), typeId, maintainApplyRequest, desImgList);
        }
    }

    /**
     * Appends whatever the callbacks deliver to the three region lists; onClick calls it again
     * only while some list is still empty.
     */
    public void initCityData() {
        // Updates the stored city data before reading it back by level through the listener below.
        CityCodeUtil.updataMaintainCityData(this);
        CityCodeUtil.getAllMaintainCitiesByGrade(new CityCodeUtil.GetAllMaintainCitiesByGradeListener() {
            @Override
            public void allProvince(List<MaintainCityCode> provinceList) {
                allProvince.addAll(provinceList);
            }

            @Override
            public void allCities(List<List<MaintainCityCode>> cityList) {
                allCities.addAll(cityList);
            }

            @Override
            public void allDistricts(List<List<List<MaintainCityCode>>> districtList) {
                allDistricts.addAll(districtList);
            }
        });
    }

    /**
     * Shared by the name, phone and detail fields so any edit re-checks whether submit can be
     * enabled.
     */
    private TextWatcher textWatcher = new CommonTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            checkApplyBtnClick();
        }
    };


    private BaseRvAdapter.OnRvViewInItemClickListener viewClickListener = new BaseRvAdapter.OnRvViewInItemClickListener() {
        @Override
        public void onViewInItemClick(View view, int position) {
            int viewId = view.getId();
            if (viewId == R.id.iv_img_for_maintain_des_img) {
                // Only the add tile opens the picker; tapping a photo that is already added does
                // nothing.
                if (TextUtils.isEmpty(desImgList.get(position))) {
                    // The tile's position equals the photo count, so the limit is the remaining
                    // room, e.g. an add tile at position 1 allows 5 - 1 = 4 more photos.
                    selectPhotoHelper.showPickDialog(maxImgCanSelect - position);
                }
            } else if (viewId == R.id.iv_delete_btn_for_maintain_des_item) {
                // Removing a photo from a full list of five leaves four real entries, so a new add
                // tile is appended below.
                desImgList.remove(position);
                if (desImgList.size() < maxImgCanSelect) {
                    // Adds a tile only when the last entry is a real path, which avoids a second
                    // tile when one is already present.
                    if (!TextUtils.isEmpty(desImgList.get(desImgList.size() - 1))) {
                        desImgList.add("");
                    }
                }
                maintainDesImgAdapter.notifyDataSetChanged();
            }
        }
    };
}
