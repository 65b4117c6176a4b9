/*
 * Lists a device's custom voice entries and opens a recording screen for the tapped one. initData
 * reads the device id from the launching intent and hands it to the view model. initUi sets up a
 * vertical list backed by CustomVoicePackageAdapter. Each list emitted by the view model replaces
 * the adapter contents. A tap starts RecordVoiceAcivity with request code 100, and a matching
 * result of 100 asks the view model to update its data.
 */
package com.xg.roomba.device.ui.more;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.velrivik.lib.common.base.BaseActivity;
import com.xg.roomba.device.R;
import com.xg.roomba.device.adapter.CustomVoicePackageAdapter;
import com.xg.roomba.device.databinding.RoombaActivityCustomVoicePackageBinding;
import com.xg.roomba.device.entity.CustomVoiceBean;
import com.xg.roomba.device.viewModel.CustomVoicePackageAcivityViewModel;

import java.util.List;

public class CustomVoicePackageAcivity extends BaseActivity<CustomVoicePackageAcivityViewModel, RoombaActivityCustomVoicePackageBinding> {

    private CustomVoicePackageAdapter mCustomVoicePackageAdapter;

    private String mDeviceId;

    @Override
    protected void initData() {
         // The same id is passed to the view model here and forwarded to the recording screen on
         // each tap.
         mDeviceId=getIntent().getExtras().getString("deviceId");
         vm.init(this,mDeviceId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.roomba_activity_custom_voice_package;
    }

    @Override
    protected void initUi() {
        setTitle(getString(R.string.roomba_custom));
        setTitleTextColor(getResources().getColor(R.color.color_565656));
        setTitleBg(R.drawable.bg_nav);
        setLeftImage(R.drawable.icon_back);
        setCenterBg(R.color.color_f2f2f2);

        mCustomVoicePackageAdapter=new CustomVoicePackageAdapter();
        // A vertical LinearLayoutManager, so the list shows one entry per row.
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(this);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rvCustomVoiceList.setLayoutManager(gridLayoutManager);
        mBinding.rvCustomVoiceList.setAdapter(mCustomVoicePackageAdapter);
        mBinding.rvCustomVoiceList.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    protected void initListener() {
        // The observer is bound to this activity's lifecycle, so lists only reach the adapter
        // while the screen is started. Each emission replaces the adapter contents through
        // refresh.
        vm.voicePackageList().observe(this, new Observer<List<CustomVoiceBean>>() {
            @Override
            public void onChanged(List<CustomVoiceBean> customVoiceBeans) {
                mCustomVoicePackageAdapter.refresh(customVoiceBeans);
            }
        });

        mCustomVoicePackageAdapter.setOnItemClickListener(new CustomVoicePackageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent=new Intent(CustomVoicePackageAcivity.this,RecordVoiceAcivity.class);
                intent.putExtra("deviceId",mDeviceId);
                // The entry is read from the adapter's current list by the tapped position. The
                // cast means CustomVoiceBean must implement Parcelable, or this line throws
                // ClassCastException.
                intent.putExtra("voice",(Parcelable) mCustomVoicePackageAdapter.getList().get(position));
                // Request code 100 is the value onActivityResult checks for.
                startActivityForResult(intent,100);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 100, so a cancelled or different
        // result leaves the list as it is.
        if(requestCode==100&&resultCode==100){
            vm.updateData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        vm.release();
    }
}
