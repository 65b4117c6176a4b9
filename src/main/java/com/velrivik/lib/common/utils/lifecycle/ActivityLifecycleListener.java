/*
 * Forwards every activity lifecycle event to one optional ActivityLifecycleCallback and keeps a
 * count of started activities. Once registered as the application's lifecycle callbacks, the count
 * rises on each start and falls on each stop, so 0 means no activity is currently started.
 */
package com.velrivik.lib.common.utils.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {

    /**
     * Started minus stopped activities. With A and B both started it is 2, and after A stops it is
     * 1.
     */
    private int refCount = 0;
    private ActivityLifecycleCallback mCallback;

    public ActivityLifecycleListener(ActivityLifecycleCallback cb) {
        mCallback = cb;
    }
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // The callback may be null; each event is then only counted or ignored.
        if (mCallback != null) {
            mCallback.onActivityCreated(activity, savedInstanceState);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Incremented before forwarding, so the callback already sees the new count through
        // getRefCount.
        refCount++;

        if (mCallback != null) {
            mCallback.onActivityStarted(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (mCallback != null) {
            mCallback.onActivityResumed(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (mCallback != null) {
            mCallback.onActivityPaused(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Decremented before forwarding, so a callback reading getRefCount during the last stop
        // sees 0.
        refCount--;

        if (mCallback != null) {
            mCallback.onActivityStopped(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        if (mCallback != null) {
            mCallback.onActivitySaveInstanceState(activity, outState);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (mCallback != null) {
            mCallback.onActivityDestroyed(activity);
        }
    }

    public int getRefCount() {
        return refCount;
    }
}
