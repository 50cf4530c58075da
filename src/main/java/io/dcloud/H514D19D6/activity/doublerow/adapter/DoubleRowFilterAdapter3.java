/*
 * Binds DoubleRowFilterBean options into item_double_row_new. It shows each name and mirrors the
 * bean's selected and choosable flags onto the text and its enclosing row.
 */
package io.dcloud.H514D19D6.activity.doublerow.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.doublerow.entity.DoubleRowFilterBean;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;

public class DoubleRowFilterAdapter3 extends MySimpleStateRvAdapter<DoubleRowFilterBean> {
    @Override
    public void handleData(MyRvViewHolder holder, int position, DoubleRowFilterBean data, State state) {
        TextView tvContent = holder.getView(R.id.tv_content);
        tvContent.setText(data.getName());
        tvContent.setSelected(data.isSelecte());

        LinearLayout linearLayout = holder.getView(R.id.item);
        linearLayout.setSelected(data.isSelecte());
        linearLayout.setEnabled(data.isCanChoose());
        tvContent.setEnabled(data.isCanChoose());
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_double_row_new;
    }

}
