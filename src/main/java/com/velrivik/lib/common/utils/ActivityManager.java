package com.velrivik.lib.common.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open screens in the order they were added; the last one added is the current screen.
 */
public class ActivityManager {

    private static ActivityManager manager;

    private final List<Activity> activities = new ArrayList<>();

    public static synchronized ActivityManager getManager() {
        if (manager == null) {
            manager = new ActivityManager();
        }
        return manager;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * The most recently added screen that is still open, or null when none is.
     */
    public Activity getCurrentActivity() {
        if (activities.isEmpty()) {
            return null;
        }
        return activities.get(activities.size() - 1);
    }

    /**
     * Finishes every open screen of the given class.
     */
    public void CloseActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().equals(cls)) {
                activities.remove(activity);
                activity.finish();
            }
        }
    }

    public void closeAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    /**
     * Finishes every open screen except those of the given class.
     */
    public void closeAllActivity(Class<?> keep) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.getClass().equals(keep)) {
                activities.remove(activity);
                activity.finish();
            }
        }
    }
}
