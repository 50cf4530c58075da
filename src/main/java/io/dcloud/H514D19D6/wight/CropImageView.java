/*
 * setDrawable stores the bitmap and the frame size and marks the picture as unplaced; the first
 * draw or crop then calls place, which scales the bitmap to cover the frame. Touches translate or
 * scale mMatrix, and keepCovering corrects it afterwards so the frame never shows past the
 * picture's edge. onDraw paints the picture through mMatrix, dims the area around the frame and
 * outlines the frame. getCropImage draws the same matrix into a bitmap the size of the frame.
 */
package io.dcloud.H514D19D6.wight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Picture cropper: shows the picture under a centred crop frame of the given size; one finger
 * moves the picture, two fingers zoom it, and it always covers the frame. getCropImage saves what
 * lies inside the frame as a JPEG.
 */
public class CropImageView extends View {

    private Bitmap mBitmap;
    private int mCropWidth, mCropHeight;
    private final Matrix mMatrix = new Matrix();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint mMaskPaint = new Paint();
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * These hold the pointer position and the two-finger distance from the previous event;
     * mLastDist of 0 means there is no distance to compare yet.
     */
    private float mLastX, mLastY, mLastDist;
    /**
     * Stays false until place has run for the current bitmap in a laid-out view.
     */
    private boolean mPlaced;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mMaskPaint.setColor(Color.parseColor("#99000000"));
        mFramePaint.setColor(Color.WHITE);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public void setDrawable(BitmapDrawable drawable, int cropWidth, int cropHeight) {
        mBitmap = drawable == null ? null : drawable.getBitmap();
        mCropWidth = cropWidth;
        mCropHeight = cropHeight;
        // Placement is left to the next draw because the view may not have been measured yet.
        mPlaced = false;
        invalidate();
    }

    private RectF cropRect() {
        // The frame is clamped to the view size and centred. In a 1080x1500 view, an 800x800 frame
        // gets left 140 and top 350.
        float w = Math.min(mCropWidth, getWidth()), h = Math.min(mCropHeight, getHeight());
        float l = (getWidth() - w) / 2f, t = (getHeight() - h) / 2f;
        return new RectF(l, t, l + w, t + h);
    }

    private void place() {
        // A width of 0 means the view is not laid out yet; mPlaced stays false, so the next draw
        // tries again.
        if (mBitmap == null || getWidth() == 0) return;
        RectF crop = cropRect();
        // This is a cover scale. A 400x200 bitmap in an 800x800 frame gets max(2, 4) = 4, becoming
        // 1600x800, and is centred so 400 px overhang on each side.
        float scale = Math.max(crop.width() / mBitmap.getWidth(), crop.height() / mBitmap.getHeight());
        mMatrix.setScale(scale, scale);
        mMatrix.postTranslate(crop.centerX() - mBitmap.getWidth() * scale / 2f, crop.centerY() - mBitmap.getHeight() * scale / 2f);
        mPlaced = true;
    }

    /** Keeps the picture covering the crop frame after a move or zoom. */
    private void keepCovering() {
        RectF crop = cropRect();
        RectF img = new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        mMatrix.mapRect(img);
        // If the picture is zoomed out below the frame size, it is scaled back up around the frame
        // centre just enough to cover it, and its rectangle is mapped again.
        if (img.width() < crop.width() || img.height() < crop.height()) {
            float s = Math.max(crop.width() / img.width(), crop.height() / img.height());
            mMatrix.postScale(s, s, crop.centerX(), crop.centerY());
            img.set(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
            mMatrix.mapRect(img);
        }
        // Any edge that has moved inside the frame is then shifted back. Since the image is now at
        // least as large as the frame, at most one side per axis can be off: an image left at 160
        // against a frame left at 140 gives dx = -20.
        float dx = 0, dy = 0;
        if (img.left > crop.left) dx = crop.left - img.left;
        else if (img.right < crop.right) dx = crop.right - img.right;
        if (img.top > crop.top) dy = crop.top - img.top;
        else if (img.bottom < crop.bottom) dy = crop.bottom - img.bottom;
        mMatrix.postTranslate(dx, dy);
    }

    private static float spacing(MotionEvent e) {
        float x = e.getX(0) - e.getX(1), y = e.getY(0) - e.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a bitmap the gesture is not consumed.
        if (mBitmap == null) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mLastY = event.getY();
                // Returning true on the down event is needed to receive the move events that
                // follow.
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // The starting distance is recorded when the second finger lands.
                if (event.getPointerCount() >= 2) mLastDist = spacing(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() >= 2) {
                    float d = spacing(event);
                    // After a finger lift mLastDist is 0, so one scale step is skipped instead of
                    // jumping.
                    if (mLastDist > 0) {
                        // Fingers moving from 200 px to 250 px apart scale the picture by 1.25
                        // around their midpoint.
                        float s = d / mLastDist;
                        mMatrix.postScale(s, s, (event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    }
                    mLastDist = d;
                } else {
                    mMatrix.postTranslate(event.getX() - mLastX, event.getY() - mLastY);
                }
                // The position is saved in both branches, so when only one finger remains the next
                // pan starts from a recent point.
                mLastX = event.getX();
                mLastY = event.getY();
                keepCovering();
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                mLastDist = 0;
                // Keeps tracking a finger that stays down: if index 0 lifts, index 1 is used,
                // otherwise index 0.
                int keep = event.getActionIndex() == 0 ? 1 : 0;
                mLastX = event.getX(keep);
                mLastY = event.getY(keep);
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap == null) return;
        // Placement happens on the first draw because only then is the view's size known.
        if (!mPlaced) place();
        canvas.drawBitmap(mBitmap, mMatrix, mPaint);
        RectF crop = cropRect();
        // The top and bottom strips span the full width, while the left and right strips cover
        // only the frame's height, so no area is dimmed twice.
        canvas.drawRect(0, 0, getWidth(), crop.top, mMaskPaint);
        canvas.drawRect(0, crop.bottom, getWidth(), getHeight(), mMaskPaint);
        canvas.drawRect(0, crop.top, crop.left, crop.bottom, mMaskPaint);
        canvas.drawRect(crop.right, crop.top, getWidth(), crop.bottom, mMaskPaint);
        canvas.drawRect(crop, mFramePaint);
    }

    /** Writes the part of the picture inside the crop frame to path as a JPEG. */
    public void getCropImage(String path) throws IOException {
        if (mBitmap == null) throw new IOException("no picture");
        // Placing here allows a crop before the first draw, as long as the view is laid out.
        if (!mPlaced) place();
        RectF crop = cropRect();
        // The size is at least 1 px because Bitmap.createBitmap throws for a zero size.
        int w = Math.max(1, Math.round(crop.width())), h = Math.max(1, Math.round(crop.height()));
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(out);
        // JPEG has no alpha, so the bitmap is filled white first and any uncovered area comes out
        // white.
        c.drawColor(Color.WHITE);
        // Shifting by the frame's top-left maps view coordinates into the output, so the same
        // matrix draws exactly what lies inside the frame.
        c.translate(-crop.left, -crop.top);
        c.drawBitmap(mBitmap, mMatrix, mPaint);
        // Opening a path that can't be written throws here; once the stream is open, finally
        // closes it even if compress throws.
        OutputStream os = new FileOutputStream(path);
        try {
            out.compress(Bitmap.CompressFormat.JPEG, 90, os);
        } finally {
            os.close();
        }
    }
}
