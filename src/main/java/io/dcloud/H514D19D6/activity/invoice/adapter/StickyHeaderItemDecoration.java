/*
 * Draws a floating copy of the current group's header over the top of an InvoiceAdapter list. On
 * each draw pass it takes the adapter position of the first attached child and walks the adapter's
 * groups to find that row's header position. It uses the attached header view if there is one, or
 * else builds and measures a detached one through the adapter. When the next group's header
 * scrolls within one header height of the top, the floating header shifts up so the new one pushes
 * it out.
 */
package io.dcloud.H514D19D6.activity.invoice.adapter;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.activity.invoice.model.InvoiceGroup;

public class StickyHeaderItemDecoration extends RecyclerView.ItemDecoration {

    private InvoiceAdapter adapter;

    public StickyHeaderItemDecoration(InvoiceAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        if (adapter == null || adapter.getItemCount() == 0) return;

        // 获取第一个可见项的位置
        int firstVisibleItemPosition = findFirstVisibleItemPosition(parent);
        // Also covers a first child whose adapter position is RecyclerView.NO_POSITION (-1).
        if (firstVisibleItemPosition == -1) return;

        // 获取对应的标题位置
        int headerPosition = findHeaderPositionForItem(firstVisibleItemPosition);
        if (headerPosition == -1) return;

        // 获取或创建标题视图
        View headerView = findHeaderViewInRecyclerView(parent, headerPosition);
        if (headerView == null) {
            headerView = createHeaderView(parent, headerPosition);
        }

        if (headerView == null) return;

        // 检测是否需要推开标题
        int headerHeight = headerView.getHeight();
        float translationY = 0;
        int nextHeaderPosition = findNextHeaderPosition(headerPosition);

        if (nextHeaderPosition != -1) {
            View nextHeaderView = findHeaderViewInRecyclerView(parent, nextHeaderPosition);
            if (nextHeaderView != null) {
                float nextHeaderTop = nextHeaderView.getTop();
                if (nextHeaderTop < headerHeight) {
                    translationY = nextHeaderTop - headerHeight;
                }
            }
        }

        // 绘制固定悬浮标题
        c.save();
        c.translate(0, translationY);
        headerView.draw(c);
        c.restore();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Adds no space around rows, so the floating header covers the top of whatever row lies
        // beneath it.
        super.getItemOffsets(outRect, view, parent, state);
    }

    private int findFirstVisibleItemPosition(RecyclerView parent) {
        if (parent.getChildCount() == 0) return -1;
        View firstVisibleChild = parent.getChildAt(0);
        if (firstVisibleChild == null) return -1;
        return parent.getChildAdapterPosition(firstVisibleChild);
    }

    private int findHeaderPositionForItem(int itemPosition) {
        if (adapter == null) return -1;

        // Uses the same walk as the adapter: a group's start position is itself the header, and a
        // position inside the group's rows maps back to that start, e.g. with groups of 2 and 3,
        // position 5 gives 3.
        int currentPos = 0;
        for (InvoiceGroup group : adapter.getGroupList()) {
            if (currentPos == itemPosition) {
                return currentPos; // 当前项本身就是标题
            }
            currentPos++; // 跳过标题

            if (itemPosition >= currentPos && itemPosition < currentPos + group.getItemCount()) {
                return currentPos - 1; // 返回当前项所属的标题位置
            }

            currentPos += group.getItemCount();
        }

        return -1;
    }

    private int findNextHeaderPosition(int currentHeaderPosition) {
        if (adapter == null) return -1;

        // Returns the start of the group after the one at currentHeaderPosition, e.g. 0 gives 3
        // with groups of 2 and 3. A position that is not a group start, or the last group's
        // header, gives -1.
        int currentPos = 0;
        boolean firstHeaderFound = false;

        for (InvoiceGroup group : adapter.getGroupList()) {
            if (currentPos == currentHeaderPosition) {
                firstHeaderFound = true;
            }

            if (firstHeaderFound && currentPos > currentHeaderPosition) {
                return currentPos; // 找到下一个标题位置
            }

            currentPos++; // 跳过标题
            currentPos += group.getItemCount(); // 跳过数据项
        }

        return -1;
    }

    private View findHeaderViewInRecyclerView(RecyclerView parent, int position) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Matching is by adapter position among attached children, so a header scrolled off
            // screen is not found and null is returned.
            if (parent.getChildAdapterPosition(child) == position) {
                // 检查这是否是标题项（通过视图类型判断）
                if (adapter.getItemViewType(position) == InvoiceAdapter.TYPE_HEADER) {
                    return child;
                }
            }
        }
        return null;
    }

    private View createHeaderView(RecyclerView parent, int position) {
        if (adapter == null) return null;

        // 检查这个位置是否是标题项
        int itemViewType = adapter.getItemViewType(position);
        if (itemViewType != InvoiceAdapter.TYPE_HEADER) {
            return null;
        }

        // 为标题创建ViewHolder
        RecyclerView.ViewHolder viewHolder = adapter.createViewHolder(parent, InvoiceAdapter.TYPE_HEADER);
        adapter.onBindViewHolder(viewHolder, position);

        View headerView = viewHolder.itemView;

        // 测量和布局标题视图 - 处理匹配父容器的情况
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        // For a match_parent header, width is exactly the list width minus horizontal padding. The
        // unspecified parent height lets a wrap_content header take its own height.
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);

        // 处理宽度为match_parent的情况
        int childWidthSpec = ViewGroup.getChildMeasureSpec(
                widthSpec,
                parent.getPaddingLeft() + parent.getPaddingRight(),
                headerView.getLayoutParams().width
        );

        // 处理高度为match_parent的情况
        int childHeightSpec = ViewGroup.getChildMeasureSpec(
                heightSpec,
                parent.getPaddingTop() + parent.getPaddingBottom(),
                headerView.getLayoutParams().height
        );

        headerView.measure(childWidthSpec, childHeightSpec);
        // Laid out at the origin, so draw() paints it at the top edge of the list before any
        // translation.
        headerView.layout(0, 0, headerView.getMeasuredWidth(), headerView.getMeasuredHeight());

        return headerView;
    }
}
