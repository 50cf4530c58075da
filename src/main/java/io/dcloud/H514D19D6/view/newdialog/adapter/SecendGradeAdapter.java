/*
 * Binds each tier as a titled section that holds its own nested grid of levels. A
 * ChildGradeAdapter builds the grid and gets this row's position and the shared State. Level taps
 * bubble up through the single GradeClickListener set on this adapter.
 */
package io.dcloud.H514D19D6.view.newdialog.adapter;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.GameTierBean;
import io.dcloud.H514D19D6.entity.State;

public class SecendGradeAdapter extends MySimpleStateRvAdapter<GameTierBean.TierListBean> {

    Context mContext;
    private ChildGradeAdapter.GradeClickListener mOnClick;

    public SecendGradeAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_grade_secend;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, GameTierBean.TierListBean model, State state) {
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recycleview);
        holder.setText(R.id.tv_headTitle, model.getTierName());

        // One column when the tier has exactly one level, three otherwise. For example, 1 level
        // fills the row, while 5 levels make a row of 3 and a row of 2.
        int childSpanCount = model.getLevelList().size() == 1 ? 1 : 3;

        recyclerView.setLayoutManager(new GridLayoutManager(mContext, childSpanCount));
        // A fresh child adapter and layout manager are made on every bind, so a recycled row never
        // keeps the previous tier's levels.
        ChildGradeAdapter childGradeAdapter = new ChildGradeAdapter(mContext, position, model.getTierName());
        recyclerView.setAdapter(childGradeAdapter);
        childGradeAdapter.setLists(model.getLevelList(), state);
        childGradeAdapter.setOnClick(model1 -> {
            // mOnClick is read at tap time, so a listener set after binding still receives clicks.
            if (mOnClick != null)
                mOnClick.onClick(model1);
        });
    }

    public void setOnClick(ChildGradeAdapter.GradeClickListener mOnClick) {
        this.mOnClick = mOnClick;
    }
}
