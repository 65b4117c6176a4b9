/*
 * Picks which of three preset ratios lies closest to the screen's width divided by its height, and
 * returns 1, 2 or 3.
 */
package com.xg.roomba.cloud.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class CheckPictureUtil {
    //返回与屏幕宽高比最接近的预设比例序号
    public static int check(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // Width is divided by height, so a 1080x1920 portrait screen gives 0.5625, which is
        // nearest 0.561594203 (a gap of about 0.0009) and returns 2. A landscape screen gives a
        // ratio above 1 and returns 1.
        float realH = outMetrics.widthPixels;
        float realW = outMetrics.heightPixels;
        float realR = (realH / realW);
        float gap1 = 2f/3f - realR;
        float gap2 = 0.561594203f - realR;
        float gap3 = 0.46205357f - realR;
        float gap = Math.min(Math.min(Math.abs(gap1), Math.abs(gap2)), Math.abs(gap3));
        // Ties go to the lower number because the checks run in the order 1, 2, 3. The final
        // branch is reached only when the gap is NaN, as with a zero height.
        if (Math.abs(gap1) == gap) {
            return 1;
        } else if (Math.abs(gap2) == gap) {
            return 2;
        } else if (Math.abs(gap3) == gap) {
            return 3;
        } else {
            return 1;
        }
    }
}
