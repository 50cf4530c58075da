/*
 * Binds the second-level entries of the list. It shows each child's title as a label and forwards
 * taps on it, with the child and its position, to the listener set by setItemOnlick.
 */
package io.dcloud.H514D19D6.activity.order.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.entity.SilkBagBean;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;

public class OrderSilkBag2Adapter extends MySimpleStateRvAdapter<SilkBagBean.Result1Bean.ChildrenBean> {

    private Context mContext;
    private MyClickListener<SilkBagBean.Result1Bean.ChildrenBean> mItemOnlick;

    public OrderSilkBag2Adapter(Context context) {
        mContext = context;
    }

    @Override
    public void handleData(MyRvViewHolder holder, final int position, final SilkBagBean.Result1Bean.ChildrenBean data, State state) {
        TextView txtContent=(TextView) holder.getView(R.id.txt_content);
        txtContent.setText(data.getTitle());
        // The listener is attached on each bind so that it captures this row's child and position;
        // when no listener is set, a tap does nothing.
        txtContent.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if(mItemOnlick!=null){
                    mItemOnlick.onClick(data,position);
                }
            }
        });
    }

    public void setItemOnlick(MyClickListener<SilkBagBean.Result1Bean.ChildrenBean> itemOnlick) {
        mItemOnlick = itemOnlick;
    }


    @Override
    public int layoutId(int pos) {
        return R.layout.item_silkbag2;
    }
}
