/*
 * Checks three build outputs the app relies on at run time. The module R classes must agree on the
 * app_name id and string, the manifest's launcher intent must name the welcome screen, and
 * ARouter's init must look for route classes.
 */
package com.xg.roomba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.alibaba.android.arouter.launcher.ARouter;
import com.xg.roomba.host.AppHost;
import com.xg.roomba.host.HostRunner;
import com.xg.roomba.testing.ShadowARouterClassUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The build's pieces as the app meets them: one resource table, the manifest, ARouter's route scan. */
@RunWith(HostRunner.class)
public class BuildTest {
    @Test
    public void resourceTableKeepsTheIdsTheCodeNames() {
        Application app = RuntimeEnvironment.getApplication();
        // Pins the id to a fixed value and requires the other module's R to carry the same id, so
        // both name one resource.
        assertEquals(0x7f11001e, com.velrivik.convert.R.string.app_name);
        assertEquals(com.velrivik.convert.R.string.app_name, com.xg.roomba.R.string.app_name);
        assertEquals(app.getString(R.string.app_name), app.getString(com.velrivik.lib.common.R.string.app_name));
    }

    @Test
    public void manifestLaunchesTheWelcomeScreen() {
        assertEquals("com.xg.roomba.ui.WelcomeActivity", new AppHost().launcherIntent().getComponent().getClassName());
    }

    @Test
    public void arouterFindsItsRouteTablesOnTheHost() {
        ARouter.init(RuntimeEnvironment.getApplication());
        // ShadowARouterClassUtils counts the calls ARouter.init makes into it; more than zero
        // means the route scan ran.
        assertTrue(ShadowARouterClassUtils.calls > 0);
    }
}
