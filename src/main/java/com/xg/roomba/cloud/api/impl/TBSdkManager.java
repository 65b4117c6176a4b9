/*
 * Static entry point of the SDK. init starts a worker thread that holds the class lock while it
 * loads the database, environment URLs and host, logging, TLS socket factory, HTTP client and MQTT
 * client. It then initialises each manager and reports through the callback. release takes the
 * same lock and resets the shared flags so init can run again. CURRENT_HOST_TYPE must be set
 * before init, because the worker reads it to choose the environment. The getters return the
 * manager singletons.
 */
package com.xg.roomba.cloud.api.impl;

import android.content.Context;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.FormatStrategy;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.velrivik.lib.httplib.http.impl.HttpClient;
import com.velrivik.lib.mqtt.MqttClientImpl;
import com.velrivik.tbencrypt.JniEncrypt;
import com.xg.roomba.cloud.api.ITBCloudManager;
import com.xg.roomba.cloud.api.ITBDeviceManager;
import com.xg.roomba.cloud.api.ITBUserManager;
import com.xg.roomba.cloud.api.R;
import com.xg.roomba.cloud.command.other.SSLContextGenerator;
import com.xg.roomba.cloud.constant.Constant;
import com.xg.roomba.cloud.constant.HttpUrl;
import com.xg.roomba.cloud.db.DaoManager;
import com.xg.roomba.cloud.utils.AppTool;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public class TBSdkManager {

    /**
     * Built by the init worker and shared with setMqttHost and release. Being non-null tells
     * release that the managers were initialised.
     */
    private static MqttClientImpl mqttClient;
    public final static int HOST_DEVELOP = 1;
    public final static int HOST_TEST = HOST_DEVELOP + 1;
    public final static int HOST_RELEASE = HOST_DEVELOP + 2;
    /**
     * Left at 0, the worker passes 0 to setEnvironment. The switch falls to default, giving the
     * release hosts, while openTLS is false because 0 is not HOST_RELEASE.
     */
    public static int CURRENT_HOST_TYPE;
    /**
     * 是否初始化SDK
     * 如果已经初始化则不在继续初始话
     */
    private static boolean init = false;
    /**
     * 是否已经设置环境
     */
    private static boolean setEnvironment = false;
    /**
     * The worker started by the latest init; release clears it so an older worker does nothing.
     */
    private static volatile Thread initThread;
    /**
     * The log adapter is added once; it reads the isDebug of the latest init.
     */
    private static boolean logAdapterAdded = false;
    private static volatile boolean logDebug;

    /**
     * 初始化SDK，在后台线程中完成，完成后回调initCallback.
     * @param context Context.
     * @param source 客户来源 .
     * @param companyId companyId .
     * @param isDebug 是否输出日志 .
     * @param initCallback 初始化回调 . */

    public static void init(Context context, String source, String companyId, boolean isDebug, TBSdkInitCallback initCallback) {
        // A repeated call reports success at once, even while the first worker may still be
        // running.
        if (init) {
            if (null != initCallback) {
                initCallback.onInit(0, "");
            }
            return;
        }
        // Set before the thread starts, so a second call during setup returns at the early exit
        // above.
        init = true;
        initThread = new Thread() {
            @Override
            public void run() {
                // release is a static synchronized method, so it locks the same monitor and cannot
                // run in the middle of setup.
                synchronized (TBSdkManager.class) {
                    // A release or a newer init since this worker was started supersedes it.
                    if (initThread != this) {
                        return;
                    }
                    try {
                        DaoManager.getInstance().init(context.getApplicationContext());
                        final boolean openTLS = HOST_RELEASE == CURRENT_HOST_TYPE;
                        // Has no effect if setEnvironment was already called, so an environment
                        // chosen by the caller beforehand is kept.
                        setEnvironment(CURRENT_HOST_TYPE, openTLS);
                        // Runs after setEnvironment so the domain is resolved for the chosen
                        // environment.
                        Constant.SERVER_IP = AppTool.getIpByHost(Constant.getServerDomain());
                        // Updated on every init run; the adapter added once below reads this
                        // volatile field at log time.
                        logDebug = isDebug;
                        if (!logAdapterAdded) {
                            logAdapterAdded = true;
                            FormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder().methodCount(3).methodOffset(1).tag("CloudSdk").build();
                            Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy) {
                                @Override
                                public boolean isLoggable(int priority, String tag) {
                                    // Logging is on or off for every priority, following the latest isDebug alone.
                                    return logDebug;
                                }
                            });
                        }
                        // The trust material comes from a raw resource, and the resulting socket
                        // factory is handed only to the MQTT client.
                        SSLContext sslContext = SSLContextGenerator.getSslContext(context.getResources().openRawResource(R.raw.trust), null);
                        SSLSocketFactory socketFactory = sslContext.getSocketFactory();
                        HttpClient.instance().init(context, isDebug, null).setWriteTimeout(15L).setReadTimeout(15L);
                        HttpClient.instance().addVerifyHosts("roomba-cloud.example");
                        // The host is the concatenation set by setEnvironment, for example
                        // "access.roomba-cloud.example" plus ":8883".
                        mqttClient = new MqttClientImpl.Builder().setConnectionTimeout(15).setCleanSession(true).setAliveInterval(15).setServerHost(Constant.SERVER_HOST + Constant.SERVER_PORT).setSocketFactory(socketFactory).openLog(true).build();
                        TBSetupNetManager.instance().init(context.getApplicationContext());
                        JniEncrypt.getInstance().init(context.getApplicationContext());
                        TBUserManager.getInstance().init(context.getApplicationContext());
                        TBDeviceManager.getInstance().init(context.getApplicationContext(), mqttClient);
                        TBCloudManager.getInstance().init(context.getApplicationContext(), source, companyId, mqttClient);
                    } catch (RuntimeException e) {
                        init = false;
                        throw e;
                    }
                    // Runs on the worker thread while it still holds the class lock.
                    if (null != initCallback) {
                        initCallback.onInit(0, "");
                    }
                }
            }
        };
        initThread.start();
    }

    /**
     * 设置默认环境
     * 正式环境
     * 测试环境
     * 开发环境
     *
     * @param environmentType
     * @param openTLS         是否开启TLS
     */
    public static void setEnvironment(int environmentType, boolean openTLS) {
        // The environment is applied only once until release resets this flag.
        if (setEnvironment) {
            return;
        }
        setEnvironment = true;
        Constant.userTLS = openTLS;
        String userBaseUrl = "https://web.roomba-cloud.example:443/puppy-user";
        String deviceBaseUrl = "https://web.roomba-cloud.example:443/puppy-device";
        String webBaseUrl = "https://web.roomba-cloud.example:443/puppy-web-back";
        // Only HOST_TEST and HOST_DEVELOP replace the base URLs; release and unknown types keep
        // the web.roomba-cloud.example defaults above.
        switch (environmentType) {
            case HOST_TEST:
                Constant.SERVER_HOST = "inner.test-cloud.example";
                Constant.SERVER_PORT = ":8883";
                userBaseUrl = "https://inner.test-cloud.example:743/puppy-user";
                deviceBaseUrl = "https://inner.test-cloud.example:743/puppy-device";
                webBaseUrl = "https://inner.test-cloud.example:743/puppy-web-back";
                break;
            case HOST_DEVELOP:
                Constant.SERVER_HOST = "192.168.3.59";
                Constant.SERVER_PORT = ":8883";
                userBaseUrl = "https://192.168.3.63:543/puppy-user";
                deviceBaseUrl = "https://192.168.3.63:543/puppy-device";
                webBaseUrl = "https://192.168.3.63:543/puppy-web-back";

                break;
            case HOST_RELEASE:
            default:
                Constant.SERVER_HOST = "access.roomba-cloud.example";
                Constant.SERVER_PORT = ":8883";
                break;
        }
        HttpUrl.setBaseUrl(userBaseUrl, deviceBaseUrl, webBaseUrl);
    }

    public static void setMqttHost(String url) {
        // For "host:8883", the two parts update the constants. A string without exactly one colon
        // leaves them unchanged, but the client still receives the full string.
        String[] array = url.split(":");
        if (array.length == 2) {
            Constant.SERVER_HOST = (array[0]);
            Constant.SERVER_PORT = (":" + array[1]);
        }
        if (null != mqttClient) {
            mqttClient.setServerHost(url);
        }
    }

    public static synchronized void release() {
        // The managers are released only when the worker got far enough to build the MQTT client.
        if (null != mqttClient) {
            mqttClient.release();
            mqttClient = null;
            TBSetupNetManager.instance().release();
            TBUserManager.getInstance().release();
            TBDeviceManager.getInstance().release();
            TBCloudManager.getInstance().release();
            JniEncrypt.getInstance().release();
            HttpClient.instance().release();
        }
        setEnvironment = false;
        init = false;
        // Clearing this makes a worker that has not yet taken the lock exit at its identity check.
        initThread = null;
    }

    /**
     * 获取用户相关的api
     *
     * @return
     */
    public static ITBUserManager getTBUserManager() {
        return TBUserManager.getInstance();
    }

    /**
     * 获取设备相关的api
     *
     * @return
     */
    public static ITBDeviceManager getTBDeviceManager() {
        return TBDeviceManager.getInstance();
    }

    /**
     * 获取云端相关的api
     *
     * @return
     */
    public static ITBCloudManager getTbCloudManager() {
        return TBCloudManager.getInstance();
    }

    /**
     * 获取设备配网相关的api
     *
     * @return
     */
    public static TBSetupNetManager getTBSetupNetManager() {
        return TBSetupNetManager.instance();
    }

    /**
     * 获取第三方登录相关的api
     *
     * @return
     */
    public static TBThirdManager getTBThirdManager() {
        return TBThirdManager.getInstance();
    }
}
