package com.velrivik.lib.common.utils;

/**
 * Holds the app status. It starts as AppStatus.STATUS_RECYCLE (-1), which is what a process
 * rebuilt by the system after being killed still holds; the welcome screen sets
 * AppStatus.STATUS_NORMAL (1).
 */
public class AppStatusManager {

    private static AppStatusManager instance;

    private int appStatus = AppStatus.STATUS_RECYCLE;

    public static synchronized AppStatusManager getInstance() {
        if (instance == null) {
            instance = new AppStatusManager();
        }
        return instance;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }
}
