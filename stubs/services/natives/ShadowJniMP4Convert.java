package natives;

import java.io.IOException;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import standins.Mp4File;

/**
 * Stand-in for the MP4 writer of the native library "convert" (JniMP4Convert's natives; no
 * registry serves it), as a Robolectric shadow registered in robolectric.properties; the Java
 * class stays as it is. It writes the encoded frames it is given into an MP4 file
 * (standins.Mp4File), which the host's media player plays (natives.ShadowMp4Player).
 */
@Implements(className = "com.velrivik.convert.JniMP4Convert", isInAndroidSdk = false)
public class ShadowJniMP4Convert {
    private Mp4File file;
    private String path;

    @Implementation
    public void createMP4File(String pathName, int width, int height) {
        try {
            file = new Mp4File(pathName);
            path = pathName;
        } catch (IOException e) {
            file = null;
        }
    }

    /** 0 when the frame was written, -1 when no file is open or writing failed. */
    @Implementation
    public int onFrame(byte[] data) {
        if (file == null) return -1;
        try {
            file.write(data);
            return 0;
        } catch (IOException e) {
            return -1;
        }
    }

    @Implementation
    public String closeMP4File() {
        if (file == null) return null;
        try {
            file.close();
        } catch (IOException e) {
            // the file stays as far as it was written
        }
        file = null;
        return path;
    }
}
