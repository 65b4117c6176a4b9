/*
 * Records from the microphone into an MP3 file. start opens the recorder and the file; then a
 * thread named mp3-recorder reads PCM frames, reports each frame's peak volume and writes the
 * encoded bytes until stop clears mIsRecording. That thread flushes the encoder, closes the file
 * and frees the AudioRecord, and stop waits for it so the file is complete.
 */
package com.xg.roomba.device.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.velrivik.convert.ConvertManager;
import com.velrivik.convert.JniMP3Convert;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 录音为MP3：从麦克风读16 kHz单声道PCM，交给 JniMP3Convert 编码后写入文件，同时回报每帧的音量。
 */
public class Mp3Recorder {
    private static final int SAMPLE_RATE = 16000;
    private static final int MP3_BIT_RATE = 32;
    private static final int MP3_QUALITY = 7;

    private AudioRecord mAudioRecord;
    private Thread mThread;
    /**
     * Volatile, so the loop on the recording thread sees the write made by stop.
     */
    private volatile boolean mIsRecording;
    private OnVolumeCallback mOnVolumeCallback;

    public boolean isRecording() {
        return mIsRecording;
    }

    public void setOnVolumeCallback(OnVolumeCallback onVolumeCallback) {
        mOnVolumeCallback = onVolumeCallback;
    }

    /**
     * Starts recording into the file; false when the microphone or the file cannot be opened.
     */
    public boolean start(String filePath) {
        final int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        mAudioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        // A recorder that did not initialize is released before the file is opened, so no file is
        // created.
        if (mAudioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            release();
            return false;
        }
        final FileOutputStream out;
        try {
            out = new FileOutputStream(filePath);
        } catch (IOException e) {
            release();
            return false;
        }
        final JniMP3Convert encoder = ConvertManager.getInstance().getJniMP3Encoder();
        encoder.init(SAMPLE_RATE, 1, SAMPLE_RATE, MP3_BIT_RATE, MP3_QUALITY);
        mAudioRecord.startRecording();
        mIsRecording = true;
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // bufferSize counts bytes and each 16-bit sample takes two. For example, 1280
                // bytes give 640 samples and an MP3 buffer of 7200 + 800 = 8000 bytes.
                short[] pcm = new short[bufferSize / 2];
                // The size the encoder asks for: 1.25 times the samples plus 7200 bytes.
                byte[] mp3 = new byte[(int) (7200 + pcm.length * 1.25)];
                try {
                    while (mIsRecording) {
                        int read = mAudioRecord.read(pcm, 0, pcm.length);
                        if (read > 0) {
                            onVolume(pcm, read);
                            // Only the number of bytes that encode reports is written from the
                            // shared mp3 buffer.
                            out.write(mp3, 0, encoder.encode(pcm, pcm, read, mp3));
                        }
                    }
                    // The encoder's remaining output is written once the loop ends, before the
                    // file is closed.
                    out.write(mp3, 0, encoder.flush(mp3));
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    try {
                        out.close();
                    } catch (IOException ignored) {
                    }
                }
                // This runs after both the normal path and the IOException path, so the encoder,
                // the recorder and its native resources are let go in either case.
                encoder.close();
                mAudioRecord.stop();
                release();
            }
        }, "mp3-recorder");
        mThread.start();
        return true;
    }

    /**
     * Stops and returns once the file is complete. Does nothing when not recording.
     */
    public void stop() {
        if (!mIsRecording) {
            return;
        }
        mIsRecording = false;
        try {
            // Waiting for the thread means the flush and close have run by the time stop returns.
            mThread.join();
        } catch (InterruptedException e) {
            // On interrupt the flag is restored, and stop can return before the file is finished.
            Thread.currentThread().interrupt();
        }
    }

    private void release() {
        mAudioRecord.release();
        mAudioRecord = null;
    }

    /**
     * The loudest sample of the frame, against the loudest a 16-bit sample can be.
     */
    private void onVolume(short[] pcm, int size) {
        // This runs on the recording thread, and so does the callback. Example: samples 100, -3000
        // and 250 give 3000, reported as 3000 against 32767.
        int max = 0;
        for (int i = 0; i < size; i++) {
            max = Math.max(max, Math.abs(pcm[i]));
        }
        if (mOnVolumeCallback != null) {
            mOnVolumeCallback.onVolume(max, Short.MAX_VALUE);
        }
    }

    public interface OnVolumeCallback {
        void onVolume(int volume, int pcmMAXVol);
    }
}
