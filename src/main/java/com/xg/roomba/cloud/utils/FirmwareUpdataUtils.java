/*
 * Returns the stored firmware update records whose DeviceId equals the given id, read straight
 * from the DAO session.
 */
package com.xg.roomba.cloud.utils;

import com.xg.roomba.cloud.db.DaoManager;
import com.xg.roomba.cloud.entity.FirmwareUpdateData;
import com.xg.roomba.cloud.entity.FirmwareUpdateDataDao;

import java.util.List;

public class FirmwareUpdataUtils {
	
	public static List<FirmwareUpdateData> loadFirmwareData(String deviceId){
		List<FirmwareUpdateData> list = DaoManager.getInstance().getDaoSession()
		    		.queryBuilder(FirmwareUpdateData.class).where(FirmwareUpdateDataDao.Properties.DeviceId.eq(deviceId)).list();
		return list;
	}
}
