package com.xg.roomba.devicelist;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrivik.lib.common.BaseApplication;
import com.xg.roomba.host.Session;

/** What the tests of this module do on screens: find and tap texts, switch users. */
final class Ui {
    private Ui() {
    }

    /** The shown text view with exactly this text, under root. */
    static TextView text(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = text(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Taps the text, or the row holding it when the text itself takes no taps. */
    static void tap(View root, String text) {
        View v = text(root, text);
        if (v == null) throw new AssertionError("no \"" + text + "\" on screen");
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    static void tap(Activity a, String text) {
        tap(a.getWindow().getDecorView(), text);
    }

    /** The user signs out and another one signs in on this phone. */
    static String switchTo(String account) {
        BaseApplication.getApp().releaseCloud();
        return Session.login(account);
    }
}
