package com.evvilio.liaomei_x.util;

import android.content.Context;

public class ScreenUtil {

    /**
     * Height of the display in pixels.
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
