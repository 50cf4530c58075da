/*
 * Lists sort options as text, giving the row at State's integer position the first ARGB colour and
 * every other row the second. It adds no click handling of its own.
 */
package io.dcloud.H514D19D6.adapter;

import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;

/**
 * 排序菜单Adapter
 */

public class SortMenuAdapter extends MySimpleStateRvAdapter<String> {
    @Override
    public int layoutId(int viewType) {
        return R.layout.item_sortmenu;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, String text, State state) {
        final TextView content = holder.getView(R.id.content);
        content.setText(text);
        // Reads the int getPos, not the string getPostion used by the filter adapters.
        content.setTextColor(state.getPos() == position ? 0xFF5190FF : 0xFF666666);
    }


}
