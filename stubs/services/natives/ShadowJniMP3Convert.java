package natives;

import java.util.Arrays;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioRecord;

/**
 * Stand-in for the native MP3 encoder of the library "convert" (the vendor's code, which no
 * registry serves) behind com.velrivik.convert.JniMP3Convert, and for the phone's microphone that
 * feeds it. The app only sends the file it records on to the robot, so the encoder writes plain
 * silent frames: MPEG-2 Layer III, 16 kHz, 32 kbit/s, mono (the recorder's settings), one frame of
 * 144 bytes for every 576 samples. The host has no microphone: once the encoder is set up, the
 * recording reads a 440 Hz tone at the pace a microphone delivers it. Registered as a Robolectric
 * shadow in robolectric.properties; the Java class itself stays as it is.
 */
@Implements(className = "com.velrivik.convert.JniMP3Convert", isInAndroidSdk = false)
public class ShadowJniMP3Convert {
    private static final byte[] HEADER = {(byte) 0xFF, (byte) 0xF3, 0x48, (byte) 0xC0};
    private static final int FRAME_SAMPLES = 576;
    private static final int FRAME_BYTES = 144;

    private int pendingSamples;

    @Implementation
    public void init(int pcmSamplesPerSec, int pcmChannels, int mp3SamplesPerSec, int mp3Quality, int effect) {
        pendingSamples = 0;
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            private long sample;

            @Override
            public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
                try {
                    Thread.sleep(sizeInShorts * 1000L / pcmSamplesPerSec);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                for (int i = 0; i < sizeInShorts; i++, sample++) {
                    audioData[offsetInShorts + i] = (short) (8000 * Math.sin(2 * Math.PI * 440 * sample / pcmSamplesPerSec));
                }
                return sizeInShorts;
            }
        });
    }

    @Implementation
    public int encode(short[] leftPcmSamples, short[] rightPcmSamples, int pcmSize, byte[] mp3Buffer) {
        pendingSamples += pcmSize;
        int frames = pendingSamples / FRAME_SAMPLES;
        pendingSamples %= FRAME_SAMPLES;
        return frames(frames, mp3Buffer);
    }

    @Implementation
    public int flush(byte[] mp3Buffer) {
        int frames = pendingSamples > 0 ? 1 : 0;
        pendingSamples = 0;
        return frames(frames, mp3Buffer);
    }

    @Implementation
    public void close() {
    }

    private static int frames(int count, byte[] out) {
        for (int i = 0; i < count; i++) {
            Arrays.fill(out, i * FRAME_BYTES, (i + 1) * FRAME_BYTES, (byte) 0);
            System.arraycopy(HEADER, 0, out, i * FRAME_BYTES, HEADER.length);
        }
        return count * FRAME_BYTES;
    }
}
