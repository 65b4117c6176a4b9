package natives;

import android.content.Context;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native library "convert" (the vendor's H.264 / YUV / MP4 / MP3 code, which no
 * registry serves) behind com.velrivik.convert.ConvertManager: the JVM host has no such library to
 * load, so the class starts without it and its native init succeeds. Registered as a Robolectric
 * shadow in robolectric.properties; the Java class itself stays as it is.
 */
@Implements(className = "com.velrivik.convert.ConvertManager", isInAndroidSdk = false)
public class ShadowConvertManager {
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    public int initNative(Context context, boolean saveLog) {
        return 0;
    }
}
