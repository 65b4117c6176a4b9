package com.xg.roomba.device.utils;

/**
 * Holds protocol codes and shared map settings as statics, with no instance state. Fields without
 * final are not compile-time constants, so they cannot be used as switch case labels, and any
 * caller can reassign them.
 */
public class DeviceConstants {

    public static String TAG = "Topband";

    public static int REQUEST_UPDATE_CODE = 1;
    public static int REQUEST_ADD_REGION_CODE = 2;
    public static int REQUEST_ADD_WALL_CODE = 3;
    public static int REQUEST_ADD_FORBIDDEN_CODE = 3;

    //No cleaning task, in standby mode
    public static int MODE_STOP_CLEAN = 0;
    //Global cleaning
    public static int MODE_GLOBAL_CLEAN = 1;
    //User set points to clean
    public static int MODE_POINT_CLEAN = 2;
    //Charging
    public static int MODE_CHARGE = 3;
    //Partition cleaning
    public static int MODE_REGION_CLEAN = 4;
    //Automatic mode
    public static int MODE_AUTO_CLEAN = 5;
    //Cartographic cleaning
    public static int MODE_DESIGNATED_CLEAN = 6;

    //Quickly switch to start cleaning
    public static final int GLOBAL_CLEAN_START = 0x01;
    //Quickly switch to pause cleaning
    public static final int GLOBAL_CLEAN_PAUSE = 0x02;
    //Fast switch to continue cleaning
    public static final int GLOBAL_CLEAN_CONTINUE = 0x03;
    //Quickly switch to click cleaning
    public static final int POINT_CLEAN_START = 0x07;
    //Quickly Toggles Click Clean Pause
    public static final int POINT_CLEAN_PAUSE = 0x08;
    ///Quickly Toggles Click Clean Continuation
    public static final int POINT_CLEAN_CONTINUE = 0x09;
    //Quickly Toggle to Partition Clean
    public static final int REGION_CLEAN_START = 0x04;
    //Quickly switch to partition cleaning pause
    public static final int REGION_CLEAN_PAUSE = 0x05;
    //Fast Switch Partition Cleaning and Continuation
    public static final int REGION_CLEAN_CONTINUE = 0x06;
    //Quickly toggle to return to charging
    public static final int BACK_CHARGE_START = 0x0a;
    //Quick Toggle Return Charge Pause
    public static final int BACK_CHARGE_PAUSE = 0x0b;
    // Continue charging back after switching quickly
    public static final int BACK_CHARGE_CONTINUE = 0x0c;
    // Switch to Mapping Cleaning
    public static final int DESIGNATED_CLEAN_START = 0x0d;
    //Switch Mapping Cleaning and Pause
    public static final int DESIGNATED_CLEAN_PAUSE = 0x0e;
    //Switch Mapping cleaning and continue
    public static final int DESIGNATED_CLEAN_CONTINUE = 0x0f;
    //Quickly toggle to local cleaning
    public static final int PART_CLEAN_START = 0x0d;
    //Quickly switch local cleaning and pause
    public static final int PART_CLEAN_PAUSE = 0x0e;
    //Quickly switch local cleaning and continue
    public static final int PART_CLEAN_CONTINUE = 0x0f;

    //Quick Switch Appointment Clean Start
    public static final int BOOKING_CLEAN_START = 0x10;
    //Quick Turn Appointment Clean Pause
    public static final int BOOKING_CLEAN_PAUSE = 0x11;
    //Quick Switch Appointment Cleaning to Continue
    public static final int BOOKING_CLEAN_CONTINUE = 0x12;

    /**
     * Device status codes 0x01 to 0x06. This numbering differs from R60_DEVICE_STATUS_*, where
     * 0x01 means cleaning and 0x05 charging, so a status value must be read against the set for
     * its device type.
     */
    public static final int DEVICE_STATUS_CHARGING = 0x01;
    public static final int DEVICE_STATUS_STANDBY = 0x02;
    public static final int DEVICE_STATUS_DORMANT = 0x03;
    public static final int DEVICE_STATUS_CLEANING = 0x04;
    public static final int DEVICE_STATUS_BACK_CHARGING = 0x05;
    public static final int DEVICE_STATUS_PAUSE = 0x06;

    //Start the global cleaning mission
    public static final int DEVICE_STATE_START_ORDER_TASK = 0x01;
    //complete all mission
    public static final int DEVICE_STATE_FINISH_ORDER_TASK = 0x02;
    //Completed global cleaning
    public static final int DEVICE_STATE_FINISH_GLOBLE_CLEAN = 0x03;
    //Completed click cleaning
    public static final int DEVICE_STATE_FINISH_POINT_CLEAN = 0x04;
    //Completed zoning cleaning
    public static final int DEVICE_STATE_FINISH_REGION_CLEAN = 0x05;
    //Return to charging
    public static final int DEVICE_STATE_BACK_TO_START = 0x06;
    //Relocation failed
    public static final int DEVICE_STATE_RELOCATION_FAIL = 0x07;
    //Target error
    public static final int DEVICE_STATE_TARGET_WRONG = 0x08;
    //No state
    public static final int DEVICE_STATE_NULL = 0x00;


    /**
     * 0xff lies outside every code range defined here, whose highest value is 0x12.
     */
    public static final int RESERVED = 0xff;

    /**
     * Same value as MODE_STOP_CLEAN, but final, so it can serve as a case label where
     * MODE_STOP_CLEAN cannot.
     */
    public final static int STOP_CLEAN = 0x00;

    /**
     * Map settings shared across the process. Each setter below replaces the value for every later
     * reader. Nothing checks ranges, so zero or negative sizes are stored as given.
     */
    public static float MAP_RATIO = 1.2f;
    public static float MAP_WIDTH = 40f;
    public static float MAP_HEIGHT = 40f;
    /**
     * The dp sizes are ints kept apart from the float MAP_WIDTH and MAP_HEIGHT, so changing one
     * pair does not update the other.
     */
    public static int MAP_WIDTH_DP = 800;
    public static int MAP_HEIGHT_DP = 800;
    /**
     * MIN_SCALE and MAX_SCALE have no setters, so only direct assignment changes them.
     */
    public static float MIN_SCALE = 2.0f;
    public static float MAX_SCALE = 15f;

    public static float getMapRatio() {
        return MAP_RATIO;
    }

    /**
     * A ratio of 0 or a negative value is stored as given.
     */
    public static void setMapRatio(float mapRatio) {
        DeviceConstants.MAP_RATIO = mapRatio;
    }


    public static float getMapWidth() {
        return MAP_WIDTH;
    }

    public static void setMapWidth(float mapWidth) {
        DeviceConstants.MAP_WIDTH = mapWidth;
    }

    public static float getMapHeight() {
        return MAP_HEIGHT;
    }

    public static void setMapHeight(float mapHeight) {
        DeviceConstants.MAP_HEIGHT = mapHeight;
    }

    public static int getMapWidthDp() {
        return MAP_WIDTH_DP;
    }

    public static void setMapWidthDp(int mapWidthDp) {
        DeviceConstants.MAP_WIDTH_DP = mapWidthDp;
    }

    public static int getMapHeightDp() {
        return MAP_HEIGHT_DP;
    }

    public static void setMapHeightDp(int mapHeightDp) {
        DeviceConstants.MAP_HEIGHT_DP = mapHeightDp;
    }

    //Map data type ： Partition
    public static final int MAP_DATA_TYPE_REGION = 0;
    //Map data type ： forbidden area
    public static final int MAP_DATA_TYPE_FORBIDDEN = 1;
    //Map data type ： virtual wall
    public static final int MAP_DATA_TYPE_WALL = 2;
    //Map data type ： robot location
    public static final int MAP_DATA_TYPE_ROBOT_LOCATION = 3;
    //Map data type ： Charging point
    public static final int MAP_DATA_TYPE_CHARGE_LOCATION = 4;


    //ROOMBA60

    //robot control
    //stop control
    public static final int R60_CONTROL_STOP = 0x00;
    //physical control upward
    public static final int R60_CONTROL_UP = 0x01;
    //downward control
    public static final int R60_CONTROL_DOWN = 0x02;
    //left control
    public static final int R60_CONTROL_LEFT = 0x03;
    //right control
    public static final int R60_CONTROL_RIGHT = 0x04;

    //enter charging pile cleaning
    public static final int R60_CHARGE_CLEAN = 0x05;
    //Continue cleaning
    public static final int R60_CONTINUE_CLEAN = 0x07;
    //Pause Clean
    public static final int R60_PAUSE_CLEAN = 0x06;
    //Pause charging
    public static final int R60_CHARGE_PAUSE = 0x08;
    //continue charging
    public static final int R60_CHARGE_CONTINUE = 0x09;
    //Fully charged
    public static final int R60_DEVICE_FULL_CHARGE = 0x0a;

    //Global cleaning
    public static final int R60_GLOBAL_CLEAN = 0x01;
    // partition cleaning
    public static final int R60_REGION_CLEAN = 0x02;
    //local cleaning
    public static final int R60_PART_CLEAN = 0x03;
    //Click clean
    public static final int R60_POINT_CLEAN = 0x04;


    //standby status
    public static final int R60_DEVICE_STATUS_STANDBY = 0x00;
    //Cleaning status
    public static final int R60_DEVICE_STATUS_CLEANING = 0x01;
    //Pause
    public static final int R60_DEVICE_STATUS_PUASE = 0x02;
    //Hibernate state
    public static final int R60_DEVICE_STATUS_SLEEP = 0x03;
    // Returning to charge state
    public static final int R60_DEVICE_STATUS_CHARGE_BACK = 0x04;
    // charging status
    public static final int R60_DEVICE_STATUS_CHARGE = 0x05;
    //Failure condition
    public static final int R60_DEVICE_STATUS_FAULT = 0x06;
    //Remote control state
    public static final int R60_DEVICE_STATUS_RFCONTRL = 0x07;
    //shutdown state
    public static final int R60_DEVICE_STATUS_SHUTDOWN = 0x08;
    // Suspend return to charging state
    public static final int R60_DEVICE_STATUS_CHANRGE_BACK_PAUSE = 0x09;
    /**
     * This is 0, the same as R60_DEVICE_STATUS_STANDBY, so a 0 status cannot be told apart from
     * standby by value alone.
     */
    public static final int R60_DEVICE_NULL = 0;

    /**
     * These types use 0 to 2 and differ from MAP_DATA_TYPE_*. Here 0 is the charge location, while
     * MAP_DATA_TYPE_REGION is 0 and MAP_DATA_TYPE_CHARGE_LOCATION is 4.
     */
    public static final int R60_MAP_DATA_TYPE_CHARGE_LOCATION = 0;
    public static final int R60_MAP_DATA_TYPE_MAP = 1;
    public static final int R60_MAP_DATA_TYPE_HAS_CHARGE = 2;


}
