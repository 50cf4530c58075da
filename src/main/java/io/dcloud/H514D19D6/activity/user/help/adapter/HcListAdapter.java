/*
 * Binds help-center child entries as rows showing only their titles. Taps pass through an
 * OnMultiClickListener created with 1000 and then reach the optional item listener with the entry
 * and its position.
 */
package io.dcloud.H514D19D6.activity.user.help.adapter;

import android.content.Context;
import android.view.View;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.help.entity.HelpCenterBean;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;

public class HcListAdapter extends MySimpleStateRvAdapter<HelpCenterBean.Children> {
    private Context mContext;
    private MyClickListener<HelpCenterBean.Children> ItemClick;

    public HcListAdapter(Context activity) {
        mContext = activity;
    }

    public void setItemClick(MyClickListener<HelpCenterBean.Children> myClickListener) {
        ItemClick = myClickListener;
    }

    @Override
    public int layoutId(int i) {
        return R.layout.item_hclist;
    }

    @Override
    public void handleData(MyRvViewHolder myRvViewHolder, final int position, final HelpCenterBean.Children data, State state) {
        myRvViewHolder.setText(R.id.tv_head,data.getTitle());
        // A new listener is attached on every bind, so a recycled row always reports its current
        // data and position. A null ItemClick makes taps do nothing.
        myRvViewHolder.getView(R.id.item).setOnClickListener(new OnMultiClickListener(1000) {
            @Override
            public void onMultiClick(View v) {
                if (ItemClick==null)return;
                ItemClick.onClick(data,position);
            }
        });
    }
}
