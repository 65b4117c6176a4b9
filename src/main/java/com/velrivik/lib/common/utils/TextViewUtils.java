/*
 * Helpers for text views: placing drawables around text, blocking the selection and paste menus of
 * an edit field, checking a string against an allowed character set, and coloring keyword matches.
 * The methods are independent and keep no state.
 */
package com.velrivik.lib.common.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * TextView and text helpers.
 */
public class TextViewUtils {

    /**
     * Puts drawables around the text at their own size; 0 leaves that side empty.
     */
    public static void setTextViewDrawable(Context context, TextView textView, int left, int top, int right, int bottom) {
        // Intrinsic bounds let each drawable keep its own size without setting bounds first;
        // arguments go left, top, right, bottom.
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable(context, left), drawable(context, top),
                drawable(context, right), drawable(context, bottom));
    }

    private static Drawable drawable(Context context, int resId) {
        // 0 is never a valid resource id, so it marks an empty side and skips a lookup that would
        // throw Resources.NotFoundException.
        return resId == 0 ? null : ContextCompat.getDrawable(context, resId);
    }

    /**
     * Stops selecting, copying and pasting in the field.
     */
    public static void disableCopyAndPaste(EditText editText) {
        editText.setLongClickable(false);
        editText.setTextIsSelectable(false);
        // One callback serves both menus; returning false from onCreateActionMode stops the action
        // mode from starting, so no cut, copy, paste or select-all menu appears.
        ActionMode.Callback refuse = new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        };
        editText.setCustomSelectionActionModeCallback(refuse);
        // The insertion callback, which governs the paste popup on a cursor tap, exists only from
        // API 23, so older systems rely on the long-click and selection blocks alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            editText.setCustomInsertionActionModeCallback(refuse);
        }
    }

    /**
     * True when every character of str is an ASCII letter or digit, one of allowedChars, or, with
     * allowChinese, a Chinese character.
     */
    public static boolean checkLegalCharacters(String str, String allowedChars, boolean allowChinese) {
        // An empty string passes because the loop never runs; a null str throws. Example: "ab_1"
        // with allowedChars "_" passes, "a b" fails unless allowedChars contains a space.
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            boolean legal = (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || (allowedChars != null && allowedChars.indexOf(c) >= 0)
                    || (allowChinese && c >= '\u4e00' && c <= '\u9fa5');
            if (!legal) {
                return false;
            }
        }
        return true;
    }

    /**
     * The text with every occurrence of keyword drawn in color.
     */
    public static SpannableString matcherSearchTitle(int color, String text, String keyword) {
        SpannableString span = new SpannableString(text);
        // indexOf with an empty keyword would match at every position and the zero-length step
        // would never advance, looping forever.
        if (TextUtils.isEmpty(keyword)) {
            return span;
        }
        int start = text.indexOf(keyword);
        while (start >= 0) {
            // Each match gets its own span object, since setting the same span again moves it
            // instead of adding a second one.
            span.setSpan(new ForegroundColorSpan(color), start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The search resumes after the end of the match, so overlaps are skipped: in "aaa"
            // with keyword "aa" only positions 0 to 2 are colored.
            start = text.indexOf(keyword, start + keyword.length());
        }
        return span;
    }
}
