/*
 * Applies a chosen app language to Android resources by turning a LanguageType tag into a Locale
 * and putting it into a Configuration. getLocaleByLanguage is the single tag-to-Locale mapping
 * that every other method uses. The change methods update an existing Resources configuration in
 * place through updateConfiguration. On Android N and later, the attach methods instead return a
 * new Context built with createConfigurationContext from the application context, and its
 * resources carry the chosen locale.
 */
package com.velrivik.lib.common.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.Log;

import java.util.Locale;

public class LanguageUtil {
    private static final String TAG = "LanguageUtil";

    /**
     * 修改整个app的国际化语言
     */
    public static void changeAppLanguage(Context context, String language) {
        // A null or empty tag leaves the configuration untouched instead of falling back to
        // English.
        if (TextUtils.isEmpty(language)) {
            return;
        }
        Log.i(TAG, "changeAppLanguage: " + language);
        // Uses the application context's Resources rather than the caller's, which is the only
        // difference from changeActivityLanguage.
        Context appContext = context.getApplicationContext();
        //得到系统的Resource
        Resources resources = appContext.getResources();
        //得到系统的配置
        Configuration configuration = resources.getConfiguration();
        //设置系统配置的语种
        configuration.setLocale(getLocaleByLanguage(language));
        //更新系统配置
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * 修改Activity的国际化配置
     */
    public static void changeActivityLanguage(Context context, String language) {
        if (TextUtils.isEmpty(language)) {
            return;
        }
        //得到系统的Resource
        Resources resources = context.getResources();
        //得到系统的配置
        Configuration configuration = resources.getConfiguration();
        //设置系统配置的语种
        configuration.setLocale(getLocaleByLanguage(language));
        //更新系统配置
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * 返回语言对应的 Locale
     */
    public static Locale getLocaleByLanguage(String language) {
        // English is the fallback for any tag not listed, including the KOREAN tag "ko" and an
        // empty string. For example "zh-rTW" maps to TRADITIONAL_CHINESE and "ko" maps to
        // Locale.ENGLISH. A null tag throws NullPointerException at equals.
        Locale locale = Locale.ENGLISH;
        if (language.equals(LanguageType.CHINESE.getLanguage())) {
            locale = Locale.SIMPLIFIED_CHINESE;
        } else if (language.equals(LanguageType.CHINESE_TW.getLanguage())) {
            locale = Locale.TRADITIONAL_CHINESE;
        } else if (language.equals(LanguageType.ENGLISH.getLanguage())) {
            locale = Locale.ENGLISH;
        }else if (language.equals(LanguageType.RUSSIA.getLanguage())) {
            // Locale has no Russian constant, so the locale is built from the language and country
            // codes.
            locale = new Locale("ru","RU");
        }
        Log.d(TAG, "getLocaleByLanguage: " + locale.getDisplayName());
        return locale;
    }

    /**
     * 在Activity中实现attach
     */
    public static Context attachBaseContext(Context context, String language) {
        Log.d(TAG, "attachBaseContext: " + Build.VERSION.SDK_INT);
        // Below Android N the context passed in is returned unchanged, so this method applies no
        // locale on those versions.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? updateResources(context, language) :
                context;
    }

    /**
     * 为应用上下文设置语言并返回对应配置的Context
     */
    public static Context attachBaseAppContext(Context context, String language){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            Locale locale = getLocaleByLanguage(language);
            Context appContext = context.getApplicationContext();
            Resources resources = appContext.getResources();
            resources.getDisplayMetrics();
            Configuration configuration = resources.getConfiguration();
            configuration.setLocale(locale);
            LocaleList localeList = new LocaleList(locale);
            // Setting the default LocaleList also changes the process default Locale, so code
            // outside the returned Context sees the chosen language too.
            LocaleList.setDefault(localeList);
            configuration.setLocales(localeList);
            // The argument is replaced only on N and later; on older versions the caller gets back
            // the same context it passed in.
            context = context.getApplicationContext().createConfigurationContext(configuration);
        }
        return context;
    }

    /**
     * 更新Activity的Resource
     */
    private static Context updateResources(Context context, String language) {

        // The returned Context comes from the application context, not from the Activity passed
        // in, so it carries the app's configuration plus the new locale.
        Context appContext = context.getApplicationContext();
        Resources resources = appContext.getResources();
        Locale locale = getLocaleByLanguage(language);

        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        // A one-item list replaces any locale list already on the configuration, so resource
        // lookup uses only this locale.
        configuration.setLocales(new LocaleList(locale));

        return context.getApplicationContext().createConfigurationContext(configuration);
    }
}
