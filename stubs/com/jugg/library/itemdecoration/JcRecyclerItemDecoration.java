// Stand-in for JcItemDecoration (com.jugg.library.itemdecoration.JcRecyclerItemDecoration): even
// spacing between RecyclerView items. new Buidle(horizontalSpace, verticalSpace).buidle(): in a
// grid, columns are horizontalSpace apart (edges flush) and rows verticalSpace apart; in a list,
// items are verticalSpace (vertical list) or horizontalSpace (horizontal list) apart.
package com.jugg.library.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class JcRecyclerItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpace;
    private final int verticalSpace;

    private JcRecyclerItemDecoration(int horizontalSpace, int verticalSpace) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
    }

    public static class Buidle {
        private final int horizontalSpace;
        private final int verticalSpace;

        public Buidle(int horizontalSpace, int verticalSpace) {
            this.horizontalSpace = horizontalSpace;
            this.verticalSpace = verticalSpace;
        }

        public JcRecyclerItemDecoration buidle() {
            return new JcRecyclerItemDecoration(horizontalSpace, verticalSpace);
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) return;
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            GridLayoutManager glm = (GridLayoutManager) lm;
            int spans = glm.getSpanCount();
            GridLayoutManager.SpanSizeLookup lookup = glm.getSpanSizeLookup();
            int column = lookup.getSpanIndex(position, spans);
            int row = lookup.getSpanGroupIndex(position, spans);
            // Each item gives up the same total width, so all columns stay equally wide.
            outRect.left = column * horizontalSpace / spans;
            outRect.right = horizontalSpace - (column + 1) * horizontalSpace / spans;
            outRect.top = row > 0 ? verticalSpace : 0;
        } else if (lm instanceof LinearLayoutManager && ((LinearLayoutManager) lm).getOrientation() == RecyclerView.HORIZONTAL) {
            outRect.left = position > 0 ? horizontalSpace : 0;
        } else {
            outRect.top = position > 0 ? verticalSpace : 0;
        }
    }
}
