// Stand-in for the old support library's android.support.v7.widget.GridLayoutManager: the androidx one under
// the old name (see android.support.v7.widget.RecyclerView).
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends androidx.recyclerview.widget.GridLayoutManager {
    public GridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
