/*
 * Reads and writes saved access point Wi-Fi records through the DAO session obtained from
 * DaoManager. Lookups filter by BSSID, getWifiInfoPwd returns the password of the first match, and
 * getAllApWifiInfo lists every record with the newest save time first.
 */
package com.xg.roomba.cloud.utils;

import com.xg.roomba.cloud.db.DaoManager;
import com.xg.roomba.cloud.entity.ApWifiInfo;
import com.xg.roomba.cloud.entity.ApWifiInfoDao;

import java.util.ArrayList;
import java.util.List;

public class ApWifiInfoUtils {
    public static List<ApWifiInfo> getApWifiInfoByBssid(String bssid) {
        List<ApWifiInfo> infoList = DaoManager.getInstance().getDaoSession().queryBuilder(ApWifiInfo.class)
                .where(ApWifiInfoDao.Properties.Bssid.eq(bssid))
                .list();
        return infoList;
    }

    public static void insertOrReplace(ApWifiInfo info) {
        DaoManager.getInstance().getDaoSession().insertOrReplace(info);
    }

    public static String getWifiInfoPwd(String bssid) {
        List<ApWifiInfo> infoList = getApWifiInfoByBssid(bssid);
        // With several records for one BSSID the first in query order wins; with none, an empty
        // string is returned rather than null.
        if (infoList.size() > 0) {
            ApWifiInfo wifiInfo = infoList.get(0);
            return wifiInfo.getPwd();
        }
        return "";
    }

    public static List<ApWifiInfo> getAllApWifiInfo() {
        List<ApWifiInfo> allWifiInfos = null;
        // Any query failure is printed and swallowed, then treated like a null result and turned
        // into an empty list, so callers never receive null.
        try {
            allWifiInfos = DaoManager.getInstance().getDaoSession().queryBuilder(ApWifiInfo.class)
                    .orderDesc(ApWifiInfoDao.Properties.SaveTime)
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (allWifiInfos == null) {
            allWifiInfos = new ArrayList<>();
        }
        return allWifiInfos;
    }
}
