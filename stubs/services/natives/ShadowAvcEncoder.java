package natives;

import android.media.MediaCodec;
import android.media.MediaFormat;
import java.util.zip.Deflater;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaCodec;

/**
 * Stand-in for the phone's hardware H.264 encoder ("video/avc"; the host, Robolectric, has no
 * codecs of its own), as a Robolectric shadow of MediaCodec registered in robolectric.properties:
 * before an H.264 encoder is made it gives Robolectric's MediaCodec shadow one. It takes frames up
 * to 1280 x 720 (NV12) and puts out each frame deflated.
 */
@Implements(MediaCodec.class)
public class ShadowAvcEncoder extends ShadowMediaCodec {
    private static final int FRAME = 1280 * 720 * 3 / 2;

    @Implementation
    @Override
    protected void __constructor__(String name, boolean nameIsType, boolean encoder) {
        if (nameIsType && encoder && MediaFormat.MIMETYPE_VIDEO_AVC.equals(name)) {
            addEncoder(name, new CodecConfig(FRAME, FRAME + 1024, (in, out) -> {
                Deflater deflater = new Deflater(Deflater.BEST_SPEED);
                deflater.setInput(in);
                deflater.finish();
                deflater.deflate(out);
                deflater.end();
            }));
        }
        super.__constructor__(name, nameIsType, encoder);
    }
}
