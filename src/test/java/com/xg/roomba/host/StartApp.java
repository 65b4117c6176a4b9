package com.xg.roomba.host;

import static org.junit.Assert.assertTrue;

import java.io.File;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start (README: "Start the app"): Robolectric creates the manifest's Application, the
 * host launches the manifest's launcher activity and follows the app, printing each screen that
 * comes up and saving a picture of it under target/screens.
 */
public class StartApp {
    static final String[] START = {"com.xg.roomba.app.MyApp", "com.xg.roomba.ui.WelcomeActivity"};

    @Test
    public void start() {
        for (String cls : START) {
            try {
                Class.forName(cls);
            } catch (ClassNotFoundException e) {
                System.out.println("[host] not built yet: " + cls);
                return;
            }
        }
        Result result = new JUnitCore().run(Screens.class);
        for (Failure f : result.getFailures()) System.out.println(f.getTrace());
        assertTrue(result.wasSuccessful());
    }

    @RunWith(HostRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Screens {
        @Test
        public void start() {
            AppHost host = new AppHost().printing(new File("target/screens"));
            host.start();
            System.out.println("[host] settled on " + host.top());
        }
    }
}
