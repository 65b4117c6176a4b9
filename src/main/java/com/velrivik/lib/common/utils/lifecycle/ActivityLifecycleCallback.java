/*
 * Matches the seven events of the platform's activity lifecycle callbacks one for one, from
 * creation through state saving to destruction, so an implementer handles each activity's
 * lifecycle in one place.
 */
package com.velrivik.lib.common.utils.lifecycle;

import android.app.Activity;
import android.os.Bundle;

/**
 * Receives the activity lifecycle events that ActivityLifecycleListener forwards.
 */
public interface ActivityLifecycleCallback {

    void onActivityCreated(Activity activity, Bundle savedInstanceState);

    void onActivityStarted(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void onActivityStopped(Activity activity);

    void onActivitySaveInstanceState(Activity activity, Bundle outState);

    void onActivityDestroyed(Activity activity);
}
