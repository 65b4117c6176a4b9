/*
 * Lets the user pick one of three voice packages for the device named by the "deviceId" extra.
 * Clicking a package row sends that package's code to the view model. The code the view model then
 * publishes decides which check image is shown, so the mark follows the reported value rather than
 * the click itself. The edit row opens the custom package screen for the same device.
 */
package com.xg.roomba.device.ui.more;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;

import com.velrivik.lib.common.base.BaseActivity;
import com.xg.roomba.device.R;
import com.xg.roomba.device.databinding.RoombaActivityVoicePackageBinding;
import com.xg.roomba.device.viewModel.VoicePackageAcivityViewModel;

public class VoicePackageAcivity extends BaseActivity<VoicePackageAcivityViewModel, RoombaActivityVoicePackageBinding> {

    private String mDeviceId;

    @Override
    protected int getLayoutId() {
        return R.layout.roomba_activity_voice_package;
    }

    @Override
    protected void initData() {
        mDeviceId = getIntent().getExtras().getString("deviceId");
        vm.init(mDeviceId);
    }

    @Override
    protected void initUi() {

        setTitle(getString(R.string.roomba_voice_package));

        setTitleTextColor(getResources().getColor(R.color.color_565656));
        setTitleBg(R.drawable.bg_nav);

        setLeftImage(R.drawable.icon_back);
        setCenterBg(R.color.color_f2f2f2);

    }

    @Override
    protected void initListener() {

        mBinding.textStandard.setOnClickListener(this);
        mBinding.textZhiling.setOnClickListener(this);
        mBinding.textCustom.setOnClickListener(this);
        mBinding.textEdit.setOnClickListener(this);

        // All three marks are hidden first so that at most one stays visible. Code 2 marks
        // standard, 1 marks zhiling and 3 marks custom, and any other code leaves none shown.
        vm.getVoicePackageValue().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                mBinding.imageStandard.setVisibility(View.GONE);
                mBinding.imageZhiling.setVisibility(View.GONE);
                mBinding.imageCustom.setVisibility(View.GONE);
                if (integer == 2){
                    mBinding.imageStandard.setVisibility(View.VISIBLE);
                }else if (integer == 1){
                    mBinding.imageZhiling.setVisibility(View.VISIBLE);
                }else if(integer  == 3){
                    mBinding.imageCustom.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.text_standard){

            // These codes have to match the ones the observer in initListener maps to images, or
            // the wrong mark would appear after selection.
            vm.selectVoicePackage(2);

        }else if (v.getId() == R.id.text_zhiling){

            vm.selectVoicePackage(1);

        }else if (v.getId() == R.id.text_custom){

            vm.selectVoicePackage(3);

        }else if (v.getId() == R.id.text_edit){
            // Editing opens a separate screen for the same device id and does not change the
            // selection made here.
            Intent intent = new Intent(this, CustomVoicePackageAcivity.class);
            intent.putExtra("deviceId",mDeviceId);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the vm.init call in initData and runs after super.onDestroy.
        vm.release();
    }
}
