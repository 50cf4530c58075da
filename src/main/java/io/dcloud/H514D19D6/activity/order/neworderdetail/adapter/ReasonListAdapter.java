/*
 * Lists Reason choices for a dialog, one item_reason row each. The row whose position equals the
 * State's pos is marked selected and is the only one showing its hint text. Tapping a row passes
 * the Reason and its position to the listener from setMyOnlickClick. The adapter never changes the
 * State itself, so the selection moves only when the caller updates it and rebinds.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.neworderdetail.entity.Reason;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.Util;

/**
 * @Describe 通知：填写原因 dialog
 */
public class ReasonListAdapter extends MySimpleStateRvAdapter<Reason> {
    private Activity mContext;
    private MyClickListener<Reason> MyOnlickClick;

    public ReasonListAdapter(Activity mContext) {
        this.mContext = mContext;
    }

    @Override
    public int layoutId(int position) {
        return R.layout.item_reason;
    }

    @Override
    public void handleData(MyRvViewHolder holder, final int position, final Reason data, State state) {
        // With a null State, the row's text, icon and hint keep whatever they last showed, but the
        // click listener is still attached below.
        if (state != null) {
            Util.setTextColor((TextView) holder.getView(R.id.tv_head), "（", "#999999");
            holder.setText(R.id.tv_head, data.getHead());
            ImageView iv_check = (ImageView) holder.getView(R.id.iv_check);
            // For example, with pos 2, row 2 shows the check icon and its hint, while rows 0 and 1
            // show the empty circle and hide the hint.
            iv_check.setImageResource(state.getPos() == position ? R.mipmap.icon_check_img : R.mipmap.uncheck_circular);
            int pos = state.getPos();
            TextView tv_else_hint = (TextView) holder.getView(R.id.tv_else_hint);
            tv_else_hint.setText(data.getHint());
            tv_else_hint.setVisibility(position == pos ? View.VISIBLE : View.GONE);
        }
        holder.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MyOnlickClick == null) return;
                MyOnlickClick.onClick(data, position);
            }
        });
    }

    /**
     * @Describe 设置单击监听器
     */
    public void setMyOnlickClick(MyClickListener<Reason> myClickListener) {
        MyOnlickClick = myClickListener;
    }
}
