package com.xg.roomba.cloud.db;

import android.content.Context;

import com.xg.roomba.cloud.entity.DaoMaster;
import com.xg.roomba.cloud.entity.DaoSession;

/**
 * Holds the one session on the SDK's database. init must run before getDaoSession, which returns
 * null until then.
 */
public class DaoManager {
    private static final String DB_NAME = "roomba_cloud.db";

    private static volatile DaoManager mInstance;
    private DaoSession mDaoSession;

    private DaoManager() {
    }

    public static DaoManager getInstance() {
        if (mInstance == null) {
            synchronized (DaoManager.class) {
                if (mInstance == null) {
                    mInstance = new DaoManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Opens (and on first use creates) the database. A schema version change drops and recreates
     * every table.
     */
    public void init(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, DB_NAME);
        DaoMaster daoMaster = new DaoMaster(helper.getWritableDb());
        mDaoSession = daoMaster.newSession();
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }
}
