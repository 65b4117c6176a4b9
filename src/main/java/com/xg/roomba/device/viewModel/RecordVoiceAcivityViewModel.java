/*
 * Records a custom voice clip to an MP3 file and sends it to the device as a voice packet. init
 * resolves the device, names one timestamped file and creates a recorder whose volume callback
 * feeds a percentage LiveData. record toggles recording. audition and save both go through
 * voiceDownload, which reads and Base64-encodes the file on a new thread. Outcomes reach the
 * screen through recordState and saveState.
 */
package com.xg.roomba.device.viewModel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.velrivik.lib.common.base.BaseViewModel;
import com.velrivik.lib.mqtt.MqttCommand;
import com.velrivik.lib.mqtt.MqttSendCallback;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.constant.FileConstant;
import com.xg.roomba.cloud.entity.TBDevice;
import com.xg.roomba.cloud.entity.VoicePacket;
import com.xg.roomba.cloud.utils.Base64Util;
import com.xg.roomba.device.audio.Mp3Recorder;
import com.xg.roomba.device.entity.CustomVoiceBean;

import java.io.File;

public class RecordVoiceAcivityViewModel extends BaseViewModel {

    private TBDevice mTBDevice;
    private Mp3Recorder mMp3Recorder;
    private File mRecordFile;

    public RecordVoiceAcivityViewModel() {
    }

    private MutableLiveData<Boolean> auditionState = new MutableLiveData<>();
    private MutableLiveData<Integer> recordState = new MutableLiveData<>();//0-结束录音，1-开始录音，-1-开始失败
    private MutableLiveData<Integer> volumeValue = new MutableLiveData<>();
    private MutableLiveData<Integer> saveState = new MutableLiveData<>();//0-保存成功，1-未录制，-1-保存失败

    public MutableLiveData<Boolean> getAuditionState() { return auditionState; }
    public MutableLiveData<Integer> recordState() { return recordState; }
    public MutableLiveData<Integer> getVolumeValue() { return volumeValue; }
    public MutableLiveData<Integer> getSaveState() { return saveState; }

    public void init(Context ctx, String sn) {
        mTBDevice = TBSdkManager.getTBDeviceManager().getDeviceByDeviceId(sn);
        // Each init gives a new file name, while an existing recorder is kept and reused.
        mRecordFile = new File(FileConstant.getTempVoiceDir(ctx) + "xiaogou_" + System.currentTimeMillis() + ".mp3");
        if (null == mMp3Recorder) {
            mMp3Recorder = new Mp3Recorder();
            mMp3Recorder.setOnVolumeCallback(new Mp3Recorder.OnVolumeCallback() {
                @Override
                public void onVolume(int volume, int pcmMAXVol) {
                    // Multiplying before dividing keeps integer precision: a volume of 16384
                    // against a max of 32768 posts 50.
                    volumeValue.postValue(volume * 100 / pcmMAXVol);
                }
            });
        }
    }

    /**
     * 开始/结束录音
     */
    public void record() {
        // Toggles on the recorder's own state, so the screen needs no flag of its own.
        if (!mMp3Recorder.isRecording()) {
            startRecord();
        }else{
            stopRecord();
        }

    }

    public void startRecord() {
        if (!mMp3Recorder.isRecording()) {
            boolean result = mMp3Recorder.start(mRecordFile.getAbsolutePath());
            if (result) {
                recordState.postValue(1);
            } else {
                recordState.postValue(-1);
            }
        }
    }

    public void stopRecord() {
        if(mMp3Recorder.isRecording()){
            recordState.postValue(0);
            mMp3Recorder.stop();
        }
    }

    public void audition(CustomVoiceBean voiceBean) {
        // Loading is shown on the calling thread; the callback hides it through the worker-thread
        // variant because it is called from the send.
        showLoading(true);
        voiceDownload(voiceBean, true, new MqttSendCallback() {
            @Override
            public void onSendComplete(MqttCommand command) {
                showLoadingWorkThread(false);
                command.getResult();
            }
        });
    }

    public void save(CustomVoiceBean voiceBean){
        // The file reference is captured now, so the callback checks the file that was sent even
        // if the field changes later.
        final File recordFile = mRecordFile;
        showLoading(true);
        voiceDownload(voiceBean, false, new MqttSendCallback() {
            @Override
            public void onSendComplete(MqttCommand command) {
                showLoadingWorkThread(false);
                int result = command.getResult();
                // On a successful send, 0 means a non-empty recording went out. 1 means the
                // recording was missing or empty, so an empty packet was sent instead.
                if(result == 0){
                    if(recordFile.exists() && recordFile.length() > 0){
                        saveState.postValue(0);//保存成功
                    }else{
                        saveState.postValue(1);//未录制
                    }
                }else{
                    saveState.postValue(-1);
                }
            }
        });
    }

    public void voiceDownload(CustomVoiceBean voiceBean, boolean isAudition, MqttSendCallback callback) {
        // Device and file are captured before the thread starts, so later changes to the fields do
        // not affect this send.
        final File recordFile = mRecordFile;
        final TBDevice device = mTBDevice;
        new Thread(new Runnable() {
            @Override
            public void run() {
                VoicePacket voicePacket = null;
                // Only an existing, non-empty file is encoded, into a packet marked 1. Otherwise a
                // packet marked 2 with an empty body is sent under the same voice id.
                if (recordFile.exists() && recordFile.length() > 0) {
                    String base64 = Base64Util.file2Base64(recordFile.getAbsolutePath());
                    voicePacket = VoicePacket.newCustomVoice(isAudition, 1, voiceBean.getId(), base64);
                } else {
                    voicePacket = VoicePacket.newCustomVoice(isAudition, 2, voiceBean.getId(), "");
                }
                TBSdkManager.getTBDeviceManager().setVoicePacket(device, voicePacket, callback);
            }
        }).start();
    }

    /**
     * Deletes the recording and stops the recorder. mRecordFile is cleared only when the file
     * existed, and init must run again before recording.
     */
    public void release() {
        if (mRecordFile.exists()) {
            mRecordFile.delete();
            mRecordFile = null;
        }
        if (null != mMp3Recorder) {
            mMp3Recorder.stop();
            mMp3Recorder = null;
        }
        mTBDevice = null;
    }
}
