/*
 * On every draw, onDraw turns the current drawable into a bitmap, scales it to cover the circle's
 * diameter, centres it, and paints the circle through a BitmapShader. If no bitmap can be made, or
 * the padded area is empty, normal ImageView drawing is used instead.
 */
package io.dcloud.H514D19D6.wight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that shows its picture cropped to the largest centred circle (centre-crop inside it).
 */
public class CircleImageView extends AppCompatImageView {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix mMatrix = new Matrix();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A BitmapDrawable's bitmap is used directly. Any other drawable is rendered into a new bitmap
     * at its intrinsic size; a ColorDrawable, which has no intrinsic size, is rendered at 2x2.
     */
    private static Bitmap toBitmap(Drawable d) {
        if (d == null) return null;
        if (d instanceof BitmapDrawable) return ((BitmapDrawable) d).getBitmap();
        int w = d instanceof ColorDrawable ? 2 : d.getIntrinsicWidth();
        int h = d instanceof ColorDrawable ? 2 : d.getIntrinsicHeight();
        // A drawable with no intrinsic size reports -1, which yields null and the plain ImageView
        // fallback.
        if (w <= 0 || h <= 0) return null;
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        d.setBounds(0, 0, w, h);
        d.draw(c);
        return b;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap bitmap = toBitmap(getDrawable());
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (bitmap == null || w <= 0 || h <= 0) {
            super.onDraw(canvas);
            return;
        }
        float radius = Math.min(w, h) / 2f;
        // Taking the larger ratio makes the bitmap cover the diameter in both directions. A
        // 200x100 bitmap in a 100 px circle scales by max(0.5, 1) = 1, so it stays 200x100 and its
        // sides are cropped.
        float scale = Math.max(radius * 2 / bitmap.getWidth(), radius * 2 / bitmap.getHeight());
        float cx = getPaddingLeft() + w / 2f, cy = getPaddingTop() + h / 2f;
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        mMatrix.setScale(scale, scale);
        // Scaling comes first and translating second, so the centre of the scaled bitmap lands on
        // (cx, cy). In the example with cx = 50, the x offset is 50 - 100 = -50.
        mMatrix.postTranslate(cx - bitmap.getWidth() * scale / 2f, cy - bitmap.getHeight() * scale / 2f);
        shader.setLocalMatrix(mMatrix);
        mPaint.setShader(shader);
        canvas.drawCircle(cx, cy, radius, mPaint);
    }
}
