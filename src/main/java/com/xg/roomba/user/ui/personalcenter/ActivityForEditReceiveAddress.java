/*
 * Runs one screen for adding or editing a shipping address. The launching intent's action picks
 * add or edit mode, and an optional parcelable extra supplies the address to prefill. initData
 * loads three parallel region lists for the picker, and initUi sets the title, fills the form and
 * builds the picker. Save checks the inputs, writes the form into the shared address object and
 * hands it to the view model. Observers on the view model's results set RESULT_OK and usually
 * close the screen. A contacts button asks for permission, then copies a picked contact's name and
 * phone number into the form.
 */
package com.xg.roomba.user.ui.personalcenter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;

import androidx.lifecycle.Observer;

import com.velrivik.lib.common.base.BaseActivity;
import com.velrivik.lib.common.base.BasePopWindow;
import com.velrivik.lib.common.imllistener.CommonTextWatcher;
import com.velrivik.lib.common.pop.PopForCommonRemind;
import com.velrivik.lib.common.utils.BaseUtil;
import com.velrivik.lib.common.utils.SingleToast;
import com.velrivik.lib.common.utils.UserVerifyUtil;
import com.xb.viewlib.pickerview.OptionsPickerView;
import com.xg.roomba.cloud.entity.CityCode;
import com.xg.roomba.cloud.entity.ShippingAddress;
import com.xg.roomba.cloud.utils.CityCodeUtil;
import com.xg.roomba.cloud.utils.MyLogger;
import com.xg.roomba.user.R;
import com.xg.roomba.user.databinding.ActivityForEditReceiveAddressBinding;
import com.xg.roomba.user.viewmodel.personalcenter.EditAddressViewModel;

import java.util.ArrayList;
import java.util.List;

public class ActivityForEditReceiveAddress extends BaseActivity<EditAddressViewModel, ActivityForEditReceiveAddressBinding> {

    /**
     * Request code shared by the READ_CONTACTS permission request and the contact picker launch,
     * so the permission callbacks and onActivityResult recognise the same flow by this one value.
     */
    private final int REQUEST_CONTACTS = 0x201;

    /**
     * Intent action read in initData; initUi and fillAddressInfo compare it against the add and
     * edit action strings to choose the mode.
     */
    private String action;
    private PopForCommonRemind openAddressListPop;
    /**
     * Address being edited, taken from the intent extra. It is null in add mode until save creates
     * one. Save, delete and set-default all act on this object.
     */
    private ShippingAddress mShippingAddress;
    private OptionsPickerView regionPick;

    private PopForCommonRemind deleteRemindPop;
    /**
     * Parallel region lists: allCities.get(n) holds the cities of province n, and
     * allDistricts.get(n).get(m) holds the districts of city m in province n. The picker callback
     * indexes all three by the same positions, so they must stay aligned.
     */
    private List<CityCode> allProvince = new ArrayList<>();
    private List<List<CityCode>> allCities = new ArrayList<>();
    private List<List<List<CityCode>>> allDistricts = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_for_edit_receive_address;
    }

    @Override
    protected void initData() {
        action = getIntent().getAction();

        // Each listener callback appends with addAll rather than replacing, so the lists grow with
        // every delivery. onClick calls this again only when at least one list is still empty.
        initCityData();

        if (getIntent().getExtras() != null) {
            // When the extra is absent, as in add mode, mShippingAddress stays null.
            mShippingAddress = getIntent().getExtras().getParcelable("com.xg.roomba.KEY_FOR_SELECT_ADDRESS_INFO");
        }

        deleteRemindPop = new PopForCommonRemind(this);

        // Same popup class as deleteRemindPop. This instance's confirm button is relabelled
        // because it leads to the system settings page in onPermissionsFailure.
        openAddressListPop = new PopForCommonRemind(this);
        openAddressListPop.setSureText(getResources().getString(R.string.mine_text_open));
    }

    protected void initCityData() {
        CityCodeUtil.updateCityData();
        CityCodeUtil.getAllCitiesByGrade(new CityCodeUtil.GetAllCitiesByGradeListener() {
            @Override
            public void allProvince(List<CityCode> allProvinces) {
                allProvince.addAll(allProvinces);
            }

            @Override
            public void allCities(List<List<CityCode>> allProvinceCities) {
                allCities.addAll(allProvinceCities);
            }

            @Override
            public void allDistricts(List<List<List<CityCode>>> allProvinceCityDistricts) {
                allDistricts.addAll(allProvinceCityDistricts);
            }
        });
    }

    @Override
    protected void initUi() {
        setLeftImage(R.drawable.icon_back);
        setStatusBarBg(R.color.white);
        setTitleBg(R.color.white);

        setRight2Text(getResources().getString(R.string.mine_text_save));
        setRight2TextColor(getResources().getColor(R.color.color_333333));

        // An action matching neither case leaves the title unset and the delete button at its
        // layout visibility.
        switch (action) {
            case "com.xg.roomba.user.ACTION_FOR_ADD_ADDRESS":
                setTitle(R.string.mine_text_add_address);
                mBinding.tvDeleteAddressBtnForAddAddress.setVisibility(View.GONE);
                break;
            case "com.xg.roomba.user.ACTION_FOR_EDIT_ADDRESS":
                setTitle(R.string.mine_text_edit_address);
                mBinding.tvDeleteAddressBtnForAddAddress.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        // Called after the mode is known; it only fills fields in edit mode with a non-null
        // address.
        fillAddressInfo();

        // The callback receives the selected province index n, city index m and district index i,
        // used against the parallel lists above.
        regionPick = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int n, int m, int i, View view) {
                String name1 = allProvince.get(n).getName();
                String name2 = allCities.get(n).get(m).getName();
                List<List<CityCode>> allProvinceCityDistricts = allDistricts.get(n);
                List<CityCode> allCityDistricts = allProvinceCityDistricts.get(m);
                // name3 stays empty when the selected city has no district list or an empty one.
                String name3 = "";
                if (allCityDistricts != null && allCityDistricts.size() > 0) {
                    name3 = allCityDistricts.get(i).getName();
                }
                // With no district, the province name with every "市" removed is placed in front,
                // so the tag still has three slash-separated parts. For example, province "P市" and
                // city "C" give the tag "P/P市/C" and the text "PP市C".
                if (TextUtils.isEmpty(name3)) {
                    mBinding.tvAddressValueForAddAddress.setText(name1.replace("市", "") + name1 + name2);
                    mBinding.tvAddressValueForAddAddress.setTag(name1.replace("市", "") + "/" + name1 + "/" + name2);
                } else {
                    mBinding.tvAddressValueForAddAddress.setText(name1 + name2 + name3);
                    // The tag keeps the slash-separated form that save stores as the area, while
                    // the text shows the same parts joined without separators.
                    mBinding.tvAddressValueForAddAddress.setTag(name1 + "/" + name2 + "/" + name3);
                }
            }
        }).setTitleText(getResources().getString(R.string.mine_text_select_address))
                .setTitleSize(18).setTitleColor(getResources().getColor(R.color.color_333333))
                .setSubCalSize(15)
                .setItemsVisible(7).setLineSpacingMultiplier(2.2f)
                .setDividerHeight(1).setTitleBgColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.color_999999))
                .setOutSideCancelable(false)
                .setSubmitColor(getResources().getColor(R.color.color_108ee9))
                .setTextColorOut(getResources().getColor(R.color.color_959595))
                .setTextColorCenter(getResources().getColor(R.color.color_333333))
                .setContentTextSize(21).build();
    }

    private void fillAddressInfo() {
        if ("com.xg.roomba.user.ACTION_FOR_EDIT_ADDRESS".equals(action) && mShippingAddress != null) {
            mBinding.etInputNameForAddAddress.setText(mShippingAddress.getName());
            mBinding.etInputPhoneNumberForAddAddress.setText(mShippingAddress.getMobile());
            // The tag keeps the stored area unchanged for saving, while the displayed text drops
            // every "/". For example, "A/B/C" shows as "ABC".
            mBinding.tvAddressValueForAddAddress.setTag(mShippingAddress.getArea());
            mBinding.tvAddressValueForAddAddress.setText(mShippingAddress.getArea().replaceAll("/", ""));
            mBinding.etInputDetailAddressForAddAddress.setText(mShippingAddress.getAddr());
            // A flag of 1 marks the default address; any other value leaves the switch off.
            mBinding.sSetDefaultIconForAddAddress.setChecked(mShippingAddress.getFlag() == 1);
        }
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure with one toast: name
     * present, phone present, phone format via isMobileNumber2, region chosen, then detail
     * present. The region check reads the shown text, which is not trimmed. onClick saves only
     * when this returns true.
     */
    public boolean checkSaveBtnClick() {
        String inputName = mBinding.etInputNameForAddAddress.getText().toString().trim();
        String inputPhoneNo = mBinding.etInputPhoneNumberForAddAddress.getText().toString().trim();
        String inputAddress = mBinding.tvAddressValueForAddAddress.getText().toString();
        String inputAddressDetail = mBinding.etInputDetailAddressForAddAddress.getText().toString().trim();

        boolean isInputName = !TextUtils.isEmpty(inputName);
        boolean isInputPhoneNo = !TextUtils.isEmpty(inputPhoneNo);
        boolean isVerify = UserVerifyUtil.isMobileNumber2(inputPhoneNo);
        boolean isInputAddress = !TextUtils.isEmpty(inputAddress);
        boolean isInputAddressDetail = !TextUtils.isEmpty(inputAddressDetail);
        if (!isInputName) {
            SingleToast.show(this, getString(R.string.mine_text_input_name));
            return false;
        }
        if (!isInputPhoneNo) {
            SingleToast.show(this, getString(R.string.mine_text_input_phone));
            return false;
        }
        if (!isVerify) {
            SingleToast.show(this, getString(R.string.mine_text_input_right_phone));
            return false;
        }

        if (!isInputAddress) {
            SingleToast.show(this, getString(R.string.mine_text_input_region));
            return false;
        }
        if (!isInputAddressDetail) {
            SingleToast.show(this, getString(R.string.mine_text_input_region_detail));
            return false;
        }

        return true;
    }

    @Override
    protected void initListener() {
        // The activity itself is the click listener; onClick tells the views apart by comparing
        // object identity.
        mBaseBinding.tvRight2.setOnClickListener(this);
        mBinding.tvAddressListBtnForAddAddress.setOnClickListener(this);
        mBinding.tvAddressValueForAddAddress.setOnClickListener(this);
        mBinding.tvDeleteAddressBtnForAddAddress.setOnClickListener(this);

        mBinding.etInputNameForAddAddress.addTextChangedListener(textWatcher);
        mBinding.etInputPhoneNumberForAddAddress.addTextChangedListener(textWatcher);
        mBinding.etInputDetailAddressForAddAddress.addTextChangedListener(textWatcher);

        mBinding.sSetDefaultIconForAddAddress.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isPressed is true only for a user tap. The setChecked calls in fillAddressInfo
                // and in the default-result observer do not send a request, so a revert cannot
                // loop.
                if (buttonView.isPressed()) {
                    // In add mode there is no address id yet, so the switch only changes the flag
                    // that save sends.
                    if (mShippingAddress != null) {
                        vm.setDefaultAddr(mShippingAddress.getId());
                    }
                }
            }
        });

        // Save result: true returns RESULT_OK with the launching intent and closes the screen;
        // false only logs, so the form stays open for another try.
        vm.getEditAddrValue().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    setResult(RESULT_OK, getIntent());
                    finish();
                } else {
                    MyLogger.commLog().i("保存地址失败");
                }
            }
        });

        vm.getDeleteAddrValue().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    setResult(RESULT_OK, getIntent());
                    finish();
                } else {
                    MyLogger.commLog().i("删除地址失败");
                }
            }
        });

        // Set-default result: success records RESULT_OK but keeps the screen open. Failure flips
        // the switch back to undo the user's tap; that flip is not pressed, so it sends no new
        // request.
        vm.getDefaultAddrValue().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    setResult(RESULT_OK, getIntent());
                } else {
                    mBinding.sSetDefaultIconForAddAddress.setChecked(!mBinding.sSetDefaultIconForAddAddress.isChecked());
                    MyLogger.commLog().i("设置默认地址失败");
                }
            }
        });
    }

    /**
     * Permission granted: opens the system contact picker under the same request code so
     * onActivityResult picks up the result.
     */
    @Override
    public void onPermissionsSuccess(int key) {
        super.onPermissionsSuccess(key);
        if (key == REQUEST_CONTACTS) {
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(intent, REQUEST_CONTACTS);
        }
    }

    /**
     * Permission denied: shows a popup whose confirm button opens this app's details page in
     * system settings.
     */
    @Override
    public void onPermissionsFailure(int key) {
        super.onPermissionsFailure(key);
        if (key == REQUEST_CONTACTS) {
            openAddressListPop.initPopShow(new BasePopWindow.OperationPopListener() {
                @Override
                public void onSure(Object... args) {
                    super.onSure(args);
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                }
            }, new String[]{getResources().getString(R.string.mine_text_open_address_list_title), getResources().getString(R.string.mine_text_open_address_list_remind)});
        }
    }

    /**
     * Handles only a successful contact-picker result that carries data; other results are
     * ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CONTACTS && resultCode == Activity.RESULT_OK
                && data != null) {
            Uri contactData = data.getData();
            Cursor cursor = getContentResolver().query(
                    contactData, new String[]{}, null, null, null);
            // Reads the first row of the picked contact for its id, display name and has-phone
            // flag; the name is copied into the form even when no number follows.
            if (cursor != null && cursor.moveToFirst()) {
                String contactId = cursor.getString(cursor
                        .getColumnIndex(ContactsContract.Contacts._ID));
                String name = cursor
                        .getString(cursor
                                .getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                mBinding.etInputNameForAddAddress.setText(name);
                String has_phone_number = cursor.getString(cursor
                        .getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                // A value of "1" means the contact has numbers, which are then queried from the
                // phone table by contact id.
                if ("1".equals(has_phone_number)) {
                    Cursor numberCursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null, null);
                    if (numberCursor != null && numberCursor.moveToFirst()) {
                        // Only the first phone row's "data1" column is used. The number is filled
                        // in only if it passes isMobileNumber, which is a different check from
                        // isMobileNumber2 used on save.
                        String contactNumber = numberCursor.getString(numberCursor.getColumnIndex("data1"));
                        if (UserVerifyUtil.isMobileNumber(contactNumber)) {
                            //设置联系人号码
                            mBinding.etInputPhoneNumberForAddAddress.setText(contactNumber);
                            //设置焦点
                            mBinding.etInputPhoneNumberForAddAddress.requestFocus();
                            //设置光标
                            mBinding.etInputPhoneNumberForAddAddress.setSelection(contactNumber.length());
                        }
                    }
                    // Both cursors are closed on every path, including when moveToFirst finds no
                    // row.
                    if (numberCursor != null) {
                        numberCursor.close();
                    }
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == mBaseBinding.tvRight2) {
            if (checkSaveBtnClick()) {
                // Add mode creates a new object, while edit mode updates the received one in
                // place, so its id is kept for the view model.
                if (mShippingAddress == null) {
                    mShippingAddress = new ShippingAddress();
                }
                mShippingAddress.setName(mBinding.etInputNameForAddAddress.getText().toString().trim());
                mShippingAddress.setMobilee(mBinding.etInputPhoneNumberForAddAddress.getText().toString().trim());
                // The area comes from the tag, not the displayed text; the tag is set by the
                // picker or by fillAddressInfo.
                mShippingAddress.setArea(mBinding.tvAddressValueForAddAddress.getTag().toString());
                mShippingAddress.setAddr(mBinding.etInputDetailAddressForAddAddress.getText().toString().trim());
                mShippingAddress.setFlag(mBinding.sSetDefaultIconForAddAddress.isChecked() ? 1 : 0);
                // The outcome arrives through the getEditAddrValue observer in initListener.
                vm.editAddr(mShippingAddress);
            }
        } else if (v == mBinding.tvAddressListBtnForAddAddress) {
            permissionsManager.requestPermissions(REQUEST_CONTACTS, this, Manifest.permission.READ_CONTACTS);
        } else if (v == mBinding.tvAddressValueForAddAddress) {
            BaseUtil.hideKeyboard(this);
            // If any region list is still empty, a toast is shown, loading starts again and the
            // picker is not opened; the user has to tap again.
            if (allProvince.isEmpty() || allCities.isEmpty() || allDistricts.isEmpty()) {
                playToast(R.string.mine_text_init_address_remind);
                initCityData();
                return;
            }
            // The current lists are passed on every open, so data loaded after initUi is included.
            regionPick.setPicker(allProvince, allCities, allDistricts);
            regionPick.show();
        } else if (v == mBinding.tvDeleteAddressBtnForAddAddress) {
            // Deletion only runs after the user confirms, through deleteOperationListener.
            deleteRemindPop.initPopShow(deleteOperationListener, new String[]{getResources().getString(R.string.mine_text_delete_address_1), getResources().getString(R.string.mine_text_delete_address_remind)});
        }
    }

    private TextWatcher textWatcher = new CommonTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            super.afterTextChanged(editable);
        }
    };

    /**
     * Confirmed delete: sends the address id only when an address exists; the result arrives
     * through the getDeleteAddrValue observer.
     */
    private BasePopWindow.OperationPopListener deleteOperationListener = new BasePopWindow.OperationPopListener() {
        @Override
        public void onSure(Object... args) {
            super.onSure(args);
            if (mShippingAddress != null) {
                vm.deleteAddr(mShippingAddress.getId());
            }
        }
    };
}
