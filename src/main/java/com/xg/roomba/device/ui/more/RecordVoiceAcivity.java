/*
 * Records a custom voice clip for a device and lets the user play it back and save it. The voice
 * item passed in by the caller supplies the title and is handed to both audition and save.
 * Recording starts only after the storage and audio permissions are granted. The view model's
 * record state drives the circle and wave animations, and the circle's timer end stops recording.
 * A save result shows a toast and closes the screen, and each back press returns result code 100.
 */
package com.xg.roomba.device.ui.more;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;

import com.velrivik.lib.common.base.BaseActivity;
import com.velrivik.lib.common.utils.SingleToast;
import com.xg.roomba.cloud.utils.MyLogger;
import com.xg.roomba.device.R;
import com.xg.roomba.device.databinding.RoombaActivityRecordVoiceBinding;
import com.xg.roomba.device.entity.CustomVoiceBean;
import com.xg.roomba.device.viewModel.RecordVoiceAcivityViewModel;
import com.xg.roomba.device.views.ProgressCircleView;

/**
 *
 * 录制语音
 *
 **/
public class RecordVoiceAcivity extends BaseActivity<RecordVoiceAcivityViewModel, RoombaActivityRecordVoiceBinding> {

    private String mDeviceId;
    /**
     * The caller must supply this item, because initUi reads its text without a null check.
     */
    private CustomVoiceBean mVoice;

    @Override
    protected int getLayoutId() {
        return R.layout.roomba_activity_record_voice;
    }

    @Override
    protected void initData() {
        mDeviceId = getIntent().getExtras().getString("deviceId");
        mVoice = getIntent().getExtras().getParcelable("voice");
        vm.init(this, mDeviceId);
    }

    @Override
    protected void initUi() {
        setTitle(getString(R.string.roomba_record_voice));
        setTitleTextColor(getResources().getColor(R.color.color_565656));
        setTitleBg(R.drawable.bg_nav);
        setLeftImage(R.drawable.icon_back);
        setCenterBg(R.color.color_f2f2f2);
        mBinding.textTitle.setText(mVoice.getVoice());
    }

    @Override
    protected void initListener() {
        mBinding.imageAudition.setOnClickListener(this);
        mBinding.imageRecord.setOnClickListener(this);
        mBinding.imageSave.setOnClickListener(this);

        mBinding.imageRecord.setOnTimingListener(new ProgressCircleView.OnTimingListener() {
            @Override
            public void onStart() {
                // The circle's timer has started, so the label switches to the finish-recording
                // text.
                mBinding.textRecord.setText(getString(R.string.roomba_record_finish));
            }

            @Override
            public void onFinish() {
                // When the circle's timing ends, the ring is reset, the label is restored and the
                // view model stops recording.
                mBinding.imageRecord.reset();
                mBinding.textRecord.setText(getString(R.string.roomba_record));
                vm.stopRecord();
            }
        });

        vm.getAuditionState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
            }
        });
        vm.recordState().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // A value of 1 starts both animations and shows the wave. Any other value stops
                // them and hides the wave, and -1 also logs and toasts a failure.
                if (integer == 1) {
                    mBinding.imageRecord.startAnim();
                    mBinding.waveLineView.setVisibility(View.VISIBLE);
                    mBinding.waveLineView.startAnim();
                } else {
                    if (integer == -1) {
                        MyLogger.commLog().i("录制失败");
                        SingleToast.show(RecordVoiceAcivity.this, getString(R.string.roomba_record_failure));
                    }
                    mBinding.imageRecord.stopAnim();
                    mBinding.waveLineView.stopAnim();
                    mBinding.waveLineView.setVisibility(View.GONE);
                }
            }
        });
        vm.getSaveState().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // 0 means saved and 1 means nothing was recorded yet. Both show a toast and leave
                // through onBackPressed, so result 100 is set. Other values keep the screen open.
                if (integer == 0) {
                    SingleToast.show(RecordVoiceAcivity.this, getString(R.string.roomba_save_success));
                    onBackPressed();
                } else if (integer == 1) {
                    SingleToast.show(RecordVoiceAcivity.this, getString(R.string.roomba_not_record_save_now));
                    onBackPressed();
                }
            }
        });
        vm.getVolumeValue().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // The recorded volume sets the wave's amplitude.
                mBinding.waveLineView.setVolume(integer);
            }
        });

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.image_audition) {
            vm.audition(mVoice);
        } else if (v.getId() == R.id.image_record) {
            // Recording does not start here. Request code 100 links the grant callback back to
            // vm.record in onPermissionsSuccess.
            permissionsManager.requestPermissions(100, this, "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO");
        } else if (v.getId() == R.id.image_save) {
            vm.save(mVoice);
        }
    }

    @Override
    public void onPermissionsSuccess(int requestCode) {
        super.onPermissionsSuccess(requestCode);
        if (requestCode == 100) {
            vm.record();
        }
    }

    @Override
    public void onPermissionsFailure(int requestCode) {
        super.onPermissionsFailure(requestCode);
        if (requestCode == 100) {
            // Denial of any requested permission only shows a toast; no recording is attempted.
            SingleToast.show(RecordVoiceAcivity.this, getString(R.string.roomba_not_record_permission));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The wave view follows the activity's resume and pause and is released in onDestroy.
        mBinding.waveLineView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBinding.waveLineView.onPause();
    }

    @Override
    public void onBackPressed() {
        // Result code 100 with an empty intent is set on every exit, whether saved or not, so the
        // caller cannot tell from the code alone whether a clip was saved.
        setResult(100, new Intent());
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBinding.waveLineView.release();
        vm.release();
    }
}
