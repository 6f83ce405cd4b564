/*
 * Draws a circle filling the smaller view dimension, ringed in black one dp wide, with at most one
 * white character centred on it. setText redraws at once; setColor only stores the value, so a new
 * colour shows at the next draw.
 */
package com.evvilio.liaomei_x.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

public class CircleView extends View {

    private Paint mPain;
    private int radius;
    private int color;
    private String mText = "";




    public CircleView(Context context) {
        this(context, null);
    }

    public CircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configPaint();
    }


    private void configPaint() {
        mPain = new Paint();
        mPain.setColor(Color.WHITE);
        mPain.setAntiAlias(true);
        mPain.setTextAlign(Paint.Align.CENTER);
    }


    /**
     * dp转px
     */
    public int dp2px(int dpval) {
        // Scales by densityDpi/160 and rounds half up; e.g. 1 dp at 240 dpi gives 1.5 + 0.5 = 2
        // px.
        return (int) (dpval * (getContext().getResources().getDisplayMetrics().densityDpi / 160f) + 0.5f);
    }

    public int getColor() {
        return color;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth() / 2;
        int h = getHeight() / 2;

        // 半径
        radius = Math.min(w, h);
        // 绘制黑色外圈
        mPain.setARGB(255, 0, 0, 0);
        canvas.drawCircle(w, h, radius, mPain);
        // 绘制内圆
        mPain.setColor(color);
        // One dp smaller, so the black circle beneath stays visible as a ring.
        canvas.drawCircle(w, h, radius - dp2px(1), mPain);
        // The kept character, white and centred on the circle.
        mPain.setColor(Color.WHITE);
        // Subtracting half of descent plus ascent shifts the baseline so the glyph centres
        // vertically on h.
        canvas.drawText(mText, w, h - (mPain.descent() + mPain.ascent()) / 2, mPain);
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setColor(String color) {
        this.color = Color.parseColor(color);
    }

    public void setText(String str) {
        if (!TextUtils.isEmpty(str)) {
            // Longer strings keep only their first char.
            if (str.length() > 1) {
                this.mText = str.substring(0, 1);
            } else {
                this.mText = str;
            }
        } else {
            this.mText = "";
        }

        invalidate();
    }

}
