package natives;

import android.app.ActivityManager;
import android.content.pm.ConfigurationInfo;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

/**
 * The phone's graphics for the app under the host: it has OpenGL ES 2.0, which the live-video
 * screens check through ActivityManager.getDeviceConfigurationInfo (Robolectric's shadow reports
 * no OpenGL ES at all unless a test sets it). A Robolectric shadow registered in
 * robolectric.properties; a configuration a test sets stays as it is.
 */
@Implements(ActivityManager.class)
public class ShadowGles2ActivityManager extends ShadowActivityManager {

    @Implementation
    @Override
    protected ConfigurationInfo getDeviceConfigurationInfo() {
        ConfigurationInfo info = super.getDeviceConfigurationInfo();
        if (info.reqGlEsVersion == 0) info.reqGlEsVersion = 0x20000;
        return info;
    }
}
