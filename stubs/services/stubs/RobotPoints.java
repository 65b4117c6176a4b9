package stubs;

import com.google.gson.JsonObject;
import com.velrivik.lib.itv.TBAttribute;
import java.util.List;

/** The robot stand-in's data points: what a new robot reports, and how it takes what the app sends. */
final class RobotPoints {
    static final int BYTE = 1, SHORT = 2, SIGNED_SHORT = 3, INT = 4, VARCHAR = 5;

    private RobotPoints() {
    }

    /** A robot fresh from the box: idle on its charger, battery full. */
    static void seed(Robot.Device d) {
        d.set(1, BYTE, 0);      // device status
        d.set(3, BYTE, 0);      // clean status
        d.set(4, BYTE, 1);      // suction
        d.set(5, BYTE, 100);    // battery
        d.set(6, BYTE, 50);     // volume
        d.set(17, SHORT, 0);    // clean area
        d.set(18, SHORT, 0);    // clean time
    }

    /** Takes the points the app wrote. */
    static void apply(Robot robot, Robot.Device d, List<TBAttribute> changed) {
        for (TBAttribute a : changed) {
            d.set(a.getI(), a.getT(), a.getV());
        }
    }

    /** The robot's answer to the other download topics. */
    static void other(Robot robot, Robot.Device d, String what, JsonObject message) {
    }
}
