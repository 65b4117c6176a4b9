/*
 * Opens app screens through the ARouter library by route path rather than by class. Each public
 * start method packs its arguments into a Bundle under fixed keys and passes one of the path
 * constants below to startActivity or startActivityForResult. Those two methods build the route,
 * attach the Bundle and navigate. When finishSelf is true, they close the calling Activity only
 * after ARouter reports arrival. init must run once with the Application before any navigation,
 * and callers reach the methods through the singleton from getInstance. The object holds no state
 * of its own, so each navigation depends only on its arguments.
 */
package com.velrivik.lib.common.arouter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.velrivik.lib.common.constant.Constant;
import com.xg.roomba.cloud.entity.AdEntity;
import com.xg.roomba.cloud.entity.TBProduct;

public class RouterRuler {

    /**
     * Each path must equal the route registered on the target screen; a mismatch is not caught at
     * compile time, the route is reported lost, the screen never opens and any finishSelf request
     * is ignored.
     */
    public static final String ROUTER_PATH_LAUNCH_GUIDE = "/launch/ui/GuideActivity";
    public static final String ROUTER_PATH_LAUNCH_AD = "/launch/ui/AdActivity";
    public static final String ROUTER_PATH_WELCOME_ACTIVITY = "/main/WelcomeActivity";
    public static final String ROUTER_PATH_LOGIN_ACTIVITY = "/login/ActivityForLogin";
    public static final String ROUTER_PATH_HOME_ACTIVITY = "/main/HomeActivity";
    public static final String ROUTER_PATH_MESSAGE_CENTER = "/message/ActivityForMessageHome";
    public static final String ROUTER_PATH_DEVICE_SHARE = "/shareDevice/ActivityForShareDeviceHome";
    public static final String ROUTER_PATH_SHARE_MANAGER = "/shareDevice/ActivityForShareManager";
    public static final String ROUTER_PATH_VIRTUAL_EXPERIENCE = "/virtualExperience/ActivityForVirtualExperienceHome";
    public static final String ROUTER_PATH_MESSAGE_PUSH_SERVICE = "/message/MessagePushService";
    public static final String ROUTER_PATH_ADDRESS_LIST = "/address/ActivityForEditReceiveAddress";
    public static final String ROUTER_PATH_ADD_DEVICE = "/steup/AddDevice";
    public static final String ROUTER_PATH_DEVICE_DETAIL = "/device/DeviceDetailActivity";
    public static final String ROUTER_PATH_DEVICE_DETAIL_R60 = "/device/R60DeviceDetailActivity";
    public static final String ROUTER_PATH_DEVICE_DETAIL_X5 = "/device/X5DeviceDetailActivity";
    public static final String ROUTER_PATH_DEVICE_CLEAN_HISTORY_LIST = "/device/CleanHistoryListActivity";
    public static final String ROUTER_PATH_AP_ADD_DEVICE = "/steup/ap/FirstActivity";
    public static final String ROUTER_PATH_X5_CHOICE_WAY = "/steup/ap/X5ChoiceWayActivity";
    public static final String ROUTER_PATH_FIVE_FAILACTIVITY = "/steup/ap/FiveFailActivity";
    public static final String ROUTER_PATH_SCAN_QR_ADD_DEVICE = "/steup/qr/ScanqrActivity";
    public static final String ROUTER_PATH_ROBOT_SETUP = "/roomba/RobotSetupAcivity";
    public static final String ROUTER_PATH_R60ROBOT_SETUP = "/roomba/R60RobotSetupAcivity";
    public static final String ROUTER_PATH_BOOKING_CLEAN = "/roomba/BookingCleanActivity";
    public static final String ROUTER_PATH_R60BOOKING_CLEAN = "/roomba/R60BookingCleanActivity";
    public static final String ROUTER_PATH_CONSUMABLE_TIMING = "/roomba/ConsumableTimingActivity";
    public static final String ROUTER_PATH_REMOTE_CONTROL = "/camera/RemoteControlActivity";
    public static final String ROUTER_PATH_R60_REMOTE_CONTROL = "/camera/R60RemoteControlActivity";
    public static final String ROUTER_PATH_ABOUT = "/setting/ui/AboutActivity";
    public static final String ROUTER_PATH_USER_FEEDBACK = "/setting/ui/UserFeedbackActivity";
    public static final String ROUTER_PATH_VOICE_ACCESS_GUIDE = "/setting/ui/VoiceAccessGuideActivity";
    public static final String ROUTER_PATH_USER_GUIDE_LIST = "/setting/ui/UserGuideListActivity";

    /**
     * Private so that callers go through getInstance; static init is the only member usable
     * without an instance.
     */
    private RouterRuler() {}

    /**
     * Created lazily on the first getInstance call and kept for the life of the process.
     */
    private static RouterRuler sRouterRuler = null;

    /**
     * Debug mode and logging are switched on before ARouter.init so they are in effect while the
     * route tables load; with openLog false, ARouter is initialized with its defaults only.
     */
    public static void init(Application application, boolean openLog) {
        if (openLog) {
            ARouter.openDebug();
            ARouter.openLog();
        }
        ARouter.init(application);
    }

    /**
     * Double-checked creation: the lock is taken only while the field is still null, so after the
     * first call every caller gets the same object without synchronizing.
     */
    public static RouterRuler getInstance() {
        if (sRouterRuler == null) {
            synchronized (RouterRuler.class) {
                if (sRouterRuler == null) {
                    sRouterRuler = new RouterRuler();
                }
            }
        }
        return sRouterRuler;
    }

    /**
     * navigation() without a context returns whatever the route resolves to; a null result passes
     * the cast and is returned as null, while a route whose target is not an androidx Fragment
     * throws ClassCastException here.
     */
    public Fragment getFragmentByUrl(String url) {
        return (Fragment) ARouter.getInstance().build(url).navigation();
    }

    /**
     * Passes finishSelf true so the caller is closed once the welcome screen has been reached and
     * is no longer on the back stack.
     */
    public void startWelcomeActivity(Context context) {
        startActivity(context, ROUTER_PATH_WELCOME_ACTIVITY, null, true);
    }

    public void startLoginActivity(Context context, Bundle bundle) {
        startActivity(context, ROUTER_PATH_LOGIN_ACTIVITY, bundle, false);
    }

    public void startHomeActivity(Context context) {
        startActivity(context, ROUTER_PATH_HOME_ACTIVITY, null, true);
    }

    public void startMessageCenterActivity(Context context) {
        startActivity(context, ROUTER_PATH_MESSAGE_CENTER, null, false);
    }

    public void startDeviceShareHomeActivity(Context context) {
        startActivity(context, ROUTER_PATH_DEVICE_SHARE, null, false);
    }

    /**
     * Uses the key deviceUid, unlike the device screens below, which read deviceId; the target
     * must read the same key or it receives null.
     */
    public void startShareManagerActivity(Context context, String deviceUid) {
        Bundle bundle = new Bundle();
        bundle.putString("deviceUid", deviceUid);
        startActivity(context, ROUTER_PATH_SHARE_MANAGER, bundle, false);
    }


    public void startVirtualExperienceHomeActivity(Context context) {
        startActivity(context, ROUTER_PATH_VIRTUAL_EXPERIENCE, null, false);
    }

    /**
     * The result is delivered to onActivityResult of the given activity with this requestCode; the
     * bundle entry tells the address screen which action to perform.
     */
    public void startSendReceiveAddressActivity(Activity activity, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putString("com.xg.roomba.KEY_FOR_ADDRESS_LIST_ACTION", "com.xg.roomba.ACTION_FOR_SELECT_CONTACT");
        startActivityForResult(activity, requestCode, ROUTER_PATH_ADDRESS_LIST, bundle, false);
    }

    /**
     * isUserGuide is forwarded unchanged as an int, so the receiving screen decides what each
     * value means.
     */
    public void startAddDeviceActivity(Context context, int isUserGuide) {
        Bundle bundle = new Bundle();
        bundle.putInt("isUserGuide", isUserGuide);
        startActivity(context, ROUTER_PATH_ADD_DEVICE, bundle, false);
    }
    /**
     * The product goes in as a Serializable under product and the login name under bind_user, the
     * two keys the failure screen must read back.
     */
    public void startFiveFailActivity(Context context, String loginName, TBProduct tbProduct) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("product", tbProduct);
        bundle.putString ("bind_user", loginName);
        startActivity(context, ROUTER_PATH_FIVE_FAILACTIVITY, bundle, false);
    }

    /**
     * Opens device detail without closing the caller; the overload below lets the caller choose
     * whether to finish itself.
     */
    public void startDeviceDetailsActivity(Context context, String deviceUid) {
        Bundle bundle = new Bundle();
        bundle.putString("deviceId", deviceUid);
        startActivity(context, ROUTER_PATH_DEVICE_DETAIL, bundle, false);
    }

    public void startDeviceDetailsActivity(Context context, String deviceUid, boolean finishSelf) {
        Bundle bundle = new Bundle();
        bundle.putString("deviceId", deviceUid);
        startActivity(context, ROUTER_PATH_DEVICE_DETAIL, bundle, finishSelf);
    }


    /**
     * Marks the visit as coming from the virtual experience by adding an action value and a finish
     * time beside deviceId. The caller always stays open, and this overload differs from the first
     * only by its long parameter.
     */
    public void startDeviceDetailsActivity(Context context, String deviceUid, long finishTime) {
        Bundle bundle = new Bundle();
        bundle.putString("deviceId", deviceUid);
        bundle.putString(Constant.KEY_FOR_DEVICE_DETAIL_ACTION, Constant.ACTION_FOR_DEVICE_DETAIL_FROM_EXPERIENCE);
        bundle.putLong(Constant.KEY_FOR_VIRTUAL_EXPERIENCE_FINISH_TIME, finishTime);
        startActivity(context, ROUTER_PATH_DEVICE_DETAIL, bundle, false);
    }

    public void startR60DeviceDetailActivity(Context context, String deviceUid) {
        Bundle bundle = new Bundle();
        bundle.putString("deviceId", deviceUid);
        startActivity(context, ROUTER_PATH_DEVICE_DETAIL_R60, bundle, false);
    }

    public void startR60DeviceDetailActivity(Context context, String deviceUid, boolean finishSelf) {
        Bundle bundle = new Bundle();
        bundle.putString("deviceId", deviceUid);
        startActivity(context, ROUTER_PATH_DEVICE_DETAIL_R60, bundle, finishSelf);
    }

    public void startX5DeviceDetailActivity(Context context, String deviceUid) {
        Bundle bundle = new Bundle();
        bundle.putString("deviceId", deviceUid);
        startActivity(context, ROUTER_PATH_DEVICE_DETAIL_X5, bundle, false);
    }

    public void startX5DeviceDetailActivity(Context context, String deviceUid, boolean finishSelf) {
        Bundle bundle = new Bundle();
        bundle.putString("deviceId", deviceUid);
        startActivity(context, ROUTER_PATH_DEVICE_DETAIL_X5, bundle, finishSelf);
    }

    /**
     * Same experience-mode extras as the standard device detail overload, sent to the R60 detail
     * route instead.
     */
    public void startR60DeviceDetailsActivity(Context context, String deviceUid, long finishTime) {
        Bundle bundle = new Bundle();
        bundle.putString("deviceId", deviceUid);
        bundle.putString(Constant.KEY_FOR_DEVICE_DETAIL_ACTION, Constant.ACTION_FOR_DEVICE_DETAIL_FROM_EXPERIENCE);
        bundle.putLong(Constant.KEY_FOR_VIRTUAL_EXPERIENCE_FINISH_TIME, finishTime);
        startActivity(context, ROUTER_PATH_DEVICE_DETAIL_R60, bundle, false);
    }

    public void startCleanHistoryListActivity(Context context, String deviceId) {
        Bundle bundle = new Bundle();
        bundle.putString("deviceId", deviceId);
        startActivity(context, ROUTER_PATH_DEVICE_CLEAN_HISTORY_LIST, bundle, false);
    }
    /**
     * The TBProduct passed here must be Serializable for putSerializable to accept it, and it
     * travels under the product key shared with the other setup screens.
     */
    public void startAPAddDeviceActivity(Context context, TBProduct tbProduct) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("product", tbProduct);
        startActivity(context, ROUTER_PATH_AP_ADD_DEVICE, bundle, false);
    }
    public void startX5ChoiceWayActivity(Context context, TBProduct tbProduct) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("product", tbProduct);
        startActivity(context, ROUTER_PATH_X5_CHOICE_WAY, bundle, false);
    }

    public void startScanQRAddDeviceActivity(Context context) {
        startActivity(context, ROUTER_PATH_SCAN_QR_ADD_DEVICE, null, false);
    }

    public void startRobotSetupActivity(Context context, String deviceUid) {
        Bundle bundle = new Bundle();
        bundle.putString("deviceId", deviceUid);
        startActivity(context, ROUTER_PATH_ROBOT_SETUP, bundle, false);
    }

    public void startR60RobotSetupActivity(Context context, String deviceUid) {
        Bundle bundle = new Bundle();
        bundle.putString("deviceId", deviceUid);
        startActivity(context, ROUTER_PATH_R60ROBOT_SETUP, bundle, false);
    }

    public void startBookingCleanAcivity(Context context, String deviceUid) {
        Bundle bundle = new Bundle();
        bundle.putString("deviceId", deviceUid);
        startActivity(context, ROUTER_PATH_BOOKING_CLEAN, bundle, false);
    }
    public void startR60BookingCleanAcivity(Context context, String deviceUid) {
        Bundle bundle = new Bundle();
        bundle.putString("deviceId", deviceUid);
        startActivity(context, ROUTER_PATH_R60BOOKING_CLEAN, bundle, false);
    }

    public void startConsumableTimingActivity(Context context, String deviceUid) {
        Bundle bundle = new Bundle();
        bundle.putString("deviceId", deviceUid);
        startActivity(context, ROUTER_PATH_CONSUMABLE_TIMING, bundle, false);
    }

    public void startRemoteControlActivity(Context context, String deviceUid) {
        Bundle bundle = new Bundle();
        bundle.putString("deviceId", deviceUid);
        startActivity(context, ROUTER_PATH_REMOTE_CONTROL, bundle, false);
    }
    public void startR60RemoteControlActivity(Context context, String deviceUid) {
        Bundle bundle = new Bundle();
        bundle.putString("deviceId", deviceUid);
        startActivity(context, ROUTER_PATH_R60_REMOTE_CONTROL, bundle, false);
    }

    public void startAboutActivity (Context context) {
        startActivity(context, ROUTER_PATH_ABOUT, null, false);
    }

    /**
     * The only settings screen whose caller may close itself, depending on finishSelf.
     */
    public void startUserFeedbackActivity (Context context, boolean finishSelf) {
        startActivity(context, ROUTER_PATH_USER_FEEDBACK, null, finishSelf);
    }

    public void startUserGuideActivity (Context context, TBProduct tbProduct) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("product", tbProduct);
        startActivity(context, ROUTER_PATH_USER_GUIDE_LIST, bundle, false);
    }

    /**
     * The ad entity goes in with putParcelable under ad, and the caller is closed once the ad
     * screen arrives, as in the other launch-flow routes.
     */
    public void startAdActivity (Context context, AdEntity adEntity) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("ad", adEntity);
        startActivity(context, ROUTER_PATH_LAUNCH_AD, bundle, true);
    }

    public void startGuideActivity (Context context) {
        startActivity(context, ROUTER_PATH_LAUNCH_GUIDE, null, true);
    }

    /**
     * Navigation runs through a callback so that finishing the caller waits for onArrival; if the
     * route is lost or interrupted, the caller stays open. The found, lost and interrupt callbacks
     * do nothing.
     */
    public void startActivity(final Context context, String path, Bundle bundle, final boolean finishSelf) {
        ARouter.getInstance().build(path).with(bundle).navigation(context, new NavigationCallback() {
            @Override
            public void onFound(Postcard postcard) {

            }

            @Override
            public void onLost(Postcard postcard) {

            }

            // Called after ARouter has started the target, so closing the caller here leaves the
            // new screen on top instead of an empty back stack.
            @Override
            public void onArrival(Postcard postcard) {
                // A non-Activity context, such as the Application, cannot be finished, so
                // finishSelf has no effect for it.
                if (finishSelf && context != null && context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }

            @Override
            public void onInterrupt(Postcard postcard) {

            }
        });
    }
    /**
     * Same flow as startActivity, but navigation goes through the Activity with a request code so
     * that a result can come back to it.
     */
    public void startActivityForResult(final Activity activity, int requestCode, String path, Bundle bundle, final boolean finishSelf) {
        ARouter.getInstance().build(path).with(bundle).navigation(activity, requestCode, new NavigationCallback() {
            @Override
            public void onFound(Postcard postcard) {

            }

            @Override
            public void onLost(Postcard postcard) {

            }

            @Override
            public void onArrival(Postcard postcard) {
                // Mirrors the check in startActivity: the activity is finished only after arrival
                // and only when finishSelf is set.
                if (finishSelf && activity != null && activity instanceof Activity) {
                    activity.finish();
                }
            }

            @Override
            public void onInterrupt(Postcard postcard) {

            }
        });
    }
}
