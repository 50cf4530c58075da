package io.dcloud.H514D19D6.wight;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps of a grid of spanCount columns: columnSpace (px) between columns, shared evenly so all
 * cells keep one width; rowSpace (px) between rows; bottomSpace (px) under the last row.
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int columnSpace;
    private final int rowSpace;
    private final int bottomSpace;

    public GridDividerItemDecoration(int spanCount, int columnSpace, int rowSpace, int bottomSpace) {
        this.spanCount = Math.max(1, spanCount);
        this.columnSpace = columnSpace;
        this.rowSpace = rowSpace;
        this.bottomSpace = bottomSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) return;
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        int column = position % spanCount;
        int row = position / spanCount;
        int lastRow = count == 0 ? 0 : (count - 1) / spanCount;
        outRect.left = column * columnSpace / spanCount;
        outRect.right = columnSpace - (column + 1) * columnSpace / spanCount;
        outRect.top = row > 0 ? rowSpace : 0;
        outRect.bottom = row == lastRow ? bottomSpace : 0;
    }
}
