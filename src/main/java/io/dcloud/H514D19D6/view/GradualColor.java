/*
 * Fills the whole view with a diagonal four-color gradient. onSizeChanged rebuilds the shader for
 * the new size and installs it on the single paint. onDraw then paints the full bounds with that
 * paint.
 */
package io.dcloud.H514D19D6.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class GradualColor extends View {
    private static final int[] COLORS = new int[]{
            Color.parseColor("#FFD082"),
            Color.parseColor("#F9D193"),
            Color.parseColor("#F1EADF"),
            Color.parseColor("#F4F4F4")};
    private LinearGradient gradient;
    private Paint paint;

    public GradualColor(Context context) {
        super(context);
        init();
    }

    public GradualColor(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GradualColor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Runs from the top-left to the bottom-right corner with the colors spaced evenly, since
        // positions is null. The rectangle drawn in onDraw never leaves that span, so the mirror
        // tiling is never reached.
        gradient = new LinearGradient(0, 0, w, h
                , COLORS, null, Shader.TileMode.MIRROR);
        paint.setShader(gradient);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }
}
