// Stand-in for the old support library's android.support.v7.widget.LinearLayoutManager: the androidx one under
// the old name (see android.support.v7.widget.RecyclerView).
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends androidx.recyclerview.widget.LinearLayoutManager {
    public LinearLayoutManager(Context context) {
        super(context);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
