/*
 * Maps device data fields to integer indexes, from device status at 1 to the fault-repair request
 * at 25. Index 9 is not assigned.
 */
package com.xg.roomba.cloud.constant;

public class F10RoombaDeviceIndexs {
   public static final int DEVICE_STATUS=1;//设备状态
   public static final int UPDATE_STATUS=2;//升级状态
   public static final  int CLEAN_STATUS=3;//清扫状态
   public static final  int WIND=4;//风量大小
   public static final int MESSAGE_SWITCH=5;//消息推送开关
   public static final  int CLEAN_AREA=6;//清扫面积
   public static final int CLEAN_TIME=7;//清扫时长
   public static final  int BATTERY_LEFT=8;//剩余电量
   public static final  int MESSAGE=10;//通知消息
   public static final  int TIME_ZOME=11;//时区
   public static final  int CHARGING_DOCK=12;//充电座取消
   public static final  int CURRENT_POINT=13;//行进点数据
   public static final int BATTERY_USE_TIME=14;//电池使用时间
   public static final int STRAINER_LEFT_TIME=15;//滤网剩余寿命
   public static final int MAIN_BRUSH_LEFT_TIME=16;//主刷剩余寿命
   public static final int SIDE_BRUSH_LEFT_TIME=17;//边刷剩余寿命
   public static final  int REMOTE_CONTROL=18;//遥控指令
   /**
    * Each of the three bookings takes two consecutive indexes, start time and then repetition, so
    * booking n starts at 17 + 2n; booking 2, for example, gets 21 and 22.
    */
   public static final  int BOOK1_START_TIME=19;//设备预约1--开始时间
   public static final int BOOK1_REPETITION=20;//设备预约1--重复计划
   public static final int BOOK2_START_TIME=21;//设备预约2--开始时间
   public static final int BOOK2_REPETITION=22;//设备预约2--重复计划
   public static final int BOOK3_START_TIME=23;//设备预约3--开始时间
   public static final int BOOK3_REPETITION=24;//设备预约3--重复计划
   public static final int FIX_FAULT=25;//故障修复请求
}
