package com.briletor.plugin.lib;

import android.content.Context;

/**
 * Stand-in for the peergine plugin's native node library (a vendor SDK, native, no registry
 * serves it): it is always there with the stand-in, so Initialize reports the plugin installed;
 * nothing is held between Initialize and Clean.
 */
public class pgLibJNINode {

    public static boolean Initialize(Context context) {
        return true;
    }

    public static void Clean() {
    }
}
