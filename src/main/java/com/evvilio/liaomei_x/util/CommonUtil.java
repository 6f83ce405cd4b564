/*
 * Static helpers for views and images: drawing a string into a bitmap by laying out a TextView
 * that has no parent, encoding a bitmap as PNG bytes, showing or hiding the soft keyboard, and
 * mapping a background index to a drawable resource id. The static methods keep no state between
 * calls.
 */
package com.evvilio.liaomei_x.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvilio.liaomei_x.R;

import java.io.ByteArrayOutputStream;

public class CommonUtil {

    private static CommonUtil commonUtil;

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static CommonUtil getInstence() {
        if (commonUtil == null) {
            commonUtil = new CommonUtil();
        }
        return commonUtil;
    }

    /**
     * Renders name into a bitmap through the view drawing cache: the TextView is measured, laid
     * out at the origin at its measured size, and then its cache is built and returned. Measuring
     * and layout happen once, before the background color and typeface calls.
     */
    public static Bitmap creatCodeBitmap(String name, Context context) {
        TextView tv = new TextView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        tv.setLayoutParams(layoutParams);
        tv.setText(name);
        tv.setGravity(Gravity.LEFT);// 设置左对齐
        // The padding adds to the measured text size, so text 300 px wide and 40 px tall gives a
        // view, and a bitmap, of 400 x 80 px.
        tv.setPadding(50, 20, 50, 20); // 设置padding
        tv.setDrawingCacheEnabled(true);
        tv.setTextColor(Color.BLACK);
        // UNSPECIFIED specs let the text take its natural width and height; with no parent,
        // skipping measure and layout would leave the view at zero size with nothing to draw.
        tv.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        tv.layout(0, 0, tv.getMeasuredWidth(), tv.getMeasuredHeight());

        tv.setBackgroundColor(Color.YELLOW);
        // 设置字体
        tv.setTypeface(Typeface.create("宋体", Typeface.NORMAL));
        tv.buildDrawingCache();
        return tv.getDrawingCache();
    }

    /**
     * PNG is lossless, so the quality value of 100 has no effect. Recycling comes after compress
     * because a recycled bitmap can no longer be compressed. The bytes are copied out before
     * close, and closing a ByteArrayOutputStream has no effect.
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Toggles the keyboard rather than forcing it open, so if it is already showing, this call
     * hides it.
     */
    public static void showSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * view must be attached to a window, because its window token tells the input method service
     * which window to hide the keyboard for.
     */
    public static void hideSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Indices 2 to 6 pick bg02 to bg06, 7 through 10 all share bg10, and any other value, such as
     * 0, 1 or a negative number, keeps bg01. A null index throws a NullPointerException when the
     * switch unboxes it.
     */
    public static Integer getBackGround(Integer index) {
        Integer bg = R.drawable.bg01;
        switch (index) {
            case 2:
                bg = R.drawable.bg02;
                break;
            case 3:
                bg = R.drawable.bg03;
                break;
            case 4:
                bg = R.drawable.bg04;
                break;
            case 5:
                bg = R.drawable.bg05;
                break;
            case 6:
                bg = R.drawable.bg06;
                break;
            case 7:
            case 8:
            case 9:
            case 10:
                bg = R.drawable.bg10;
                break;
            default:
                break;
        }
        return bg;
    }
}
