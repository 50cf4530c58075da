/*
 * Binds the filter options of the order screen popup, marks the option that matches the current
 * State as selected, and forwards taps on its text to an optional listener.
 */
package io.dcloud.H514D19D6.activity.order.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.dialog.UserOrderScreenPop;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.Util;

public class OrderScreenAdapter extends MySimpleStateRvAdapter<UserOrderScreenPop.Bean> {
    private MyClickListener<UserOrderScreenPop.Bean> mOnClick;

    @Override
    public void handleData(MyRvViewHolder holder, final int position, final UserOrderScreenPop.Bean data, State state) {
        RelativeLayout rlItem=(RelativeLayout)holder.getView(R.id.rl_item);
        TextView txtContent=(TextView) holder.getView(R.id.txt_content);
        // A count of -1 means no count is shown; otherwise the count is appended in brackets, so
        // content "All" with count 5 reads "All(5)".
        if (data.getNum()!=-1){
            txtContent.setText(data.getContent()+"("+data.getNum() +")");
        }else {
            txtContent.setText(data.getContent());
        }
        // An option is selected only when the State's pos equals its state value and the State's
        // postion string equals its type. The same state value under another type stays
        // unselected.
        if(state.getPos()==data.getState()&&state.getPostion().equals(data.getType())){
            txtContent.setTextColor(Color.parseColor("#ffffff"));
            rlItem.setBackgroundColor(Color.parseColor("#5190FF"));
        }else {
            // On unselected rows, the count text is passed to Util.setTextColor before the base
            // text colour and the background are set.
            Util.setTextColor(txtContent, data.getNum() + "", "#5190FF");
            txtContent.setTextColor(Color.parseColor("#333333"));
            rlItem.setBackgroundColor(Color.parseColor("#F6F6F6"));
        }
        txtContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnClick==null)return;
                mOnClick.onClick(data,position);
            }
        });

    }

    public void setOnClick(MyClickListener<UserOrderScreenPop.Bean> onClick) {
        mOnClick = onClick;
    }

    @Override
    public int layoutId(int pos) {
        return R.layout.item_order_screen;
    }
}
