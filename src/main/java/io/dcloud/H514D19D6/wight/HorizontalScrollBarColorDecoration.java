/*
 * Reserves room under every item and draws, over the list, a rounded track centred horizontally
 * with a thumb on top of it. The thumb's left edge moves along the free part of the track in
 * proportion to the scroll offset over the scrollable distance. Sizes arrive in dp and are
 * converted to pixels once, in the constructor.
 */
package io.dcloud.H514D19D6.wight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a coloured scroll indicator centred under a horizontal list: a track of trackWidth dp and
 * a thumb of thumbWidth dp that slides along it as the list scrolls; both barHeight dp high.
 */
public class HorizontalScrollBarColorDecoration extends RecyclerView.ItemDecoration {

    private final float barHeight;
    private final float trackWidth;
    private final float thumbWidth;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HorizontalScrollBarColorDecoration(Context context, float barHeight, float trackWidth, float thumbWidth, int trackColor, int thumbColor) {
        float density = context.getResources().getDisplayMetrics().density;
        this.barHeight = barHeight * density;
        this.trackWidth = trackWidth * density;
        this.thumbWidth = thumbWidth * density;
        trackPaint.setColor(trackColor);
        thumbPaint.setColor(thumbColor);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The inset is three bar heights, while the bar sits one bar height above the bottom
        // padding edge. Example: barHeight 4dp at density 2 gives an 8px bar and a 24px inset.
        outRect.bottom = (int) (barHeight * 3);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int range = parent.computeHorizontalScrollRange();
        int extent = parent.computeHorizontalScrollExtent();
        // When the content fits, nothing is drawn; this also keeps range minus extent from being
        // zero in the division below.
        if (range <= extent) return;
        float left = (parent.getWidth() - trackWidth) / 2f;
        float bottom = parent.getHeight() - parent.getPaddingBottom() - barHeight;
        float top = bottom - barHeight;
        float r = barHeight / 2f;
        c.drawRoundRect(new RectF(left, top, left + trackWidth, bottom), r, r, trackPaint);
        // Example: range 1000, extent 400, offset 300 gives a ratio of 0.5, so the thumb sits
        // halfway along trackWidth minus thumbWidth. The clamp keeps the thumb inside the track
        // during overscroll.
        float ratio = parent.computeHorizontalScrollOffset() / (float) (range - extent);
        float thumbLeft = left + (trackWidth - thumbWidth) * Math.max(0f, Math.min(1f, ratio));
        c.drawRoundRect(new RectF(thumbLeft, top, thumbLeft + thumbWidth, bottom), r, r, thumbPaint);
    }
}
