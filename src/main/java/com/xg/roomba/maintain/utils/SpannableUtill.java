/*
 * Static helpers that wrap a string in a new SpannableString with one kind of styling: bold dark
 * text over a leading range, an image after the text, or a colour over a chosen range. The Context
 * is used only to read resources.
 */
package com.xg.roomba.maintain.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;

import com.xg.roomba.maintain.R;

public class SpannableUtill {
    /**
     * 加粗文字
     */
    public static SpannableString getBoldSpannableText(Context context,String text, int index) {
        SpannableString spanString = new SpannableString(text);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        // The range is [0, index), so index must lie between 0 and text.length() or setSpan
        // throws; for "Total: 5" with index 6 only "Total:" is bolded.
        spanString.setSpan(styleSpan, 0, index, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.color_343434));
        spanString.setSpan(colorSpan, 0, index, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    /**
     * 文字尾部添加图片
     */
    public static SpannableString getSpannableTextWithIcon(Context context,String text, int icon) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), icon);
        ImageSpan imageSpan = new ImageSpan(context, bitmap);
        // Four placeholder characters are appended so the ImageSpan has text to draw over; for
        // "ab" the span covers indices 2 to 6.
        SpannableString spannableString = new SpannableString(text + "icon");
        spannableString.setSpan(imageSpan, text.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 为文字内容设置颜色
     */
    public static SpannableString getColorSpannableText(Context context,String text,int start,int last){
        SpannableString spanString = new SpannableString(text);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.transparency));
        // Requires 0 ≤ start ≤ last ≤ text.length(), with last excluded.
        spanString.setSpan(colorSpan, start, last, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spanString;
    }
}
