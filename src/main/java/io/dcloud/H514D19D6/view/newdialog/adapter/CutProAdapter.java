/*
 * Shows each progress tier as a header with a nested grid of its levels, and the grid is driven by
 * CutProChildAdapter. Clicks from every inner grid are forwarded to the one listener set with
 * setOnClick.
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

public class CutProAdapter extends MySimpleStateRvAdapter<GameTierBean.TierListBean> {
    Context mContext;
    /**
     * A type of 1 appends the main-line title suffix; any other value appends the side-line
     * suffix.
     */
    int itemtype=1;

    public CutProAdapter(Context context,int type) {
        mContext = context;
        itemtype=type;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_grade_secend;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, GameTierBean.TierListBean data, State state) {
        RecyclerView recyclerView = holder.getView(R.id.recycleview);
        holder.setText(R.id.tv_headTitle,data.getTierName()+(itemtype==1?"主线进度":"支线进度"));
        int colum = 3;
        // A tier with one level gets a single column; every other tier gets three columns.
        if (data.getLevelList().size() == 1) {
            colum = 1;
        }
        recyclerView.setLayoutManager(new GridLayoutManager(mContext,colum));
        // A fresh child adapter is made on each bind with this row's position and tier name, and
        // it gets the same State so all grids read one MachGradeModel.
        CutProChildAdapter  progLevelAdapter=new CutProChildAdapter(mContext,position,data.getTierName());
        recyclerView.setAdapter(progLevelAdapter);
        progLevelAdapter.setLists(data.getLevelList(),state);
        // The lambda reads mOnClick when the click happens, so a listener set after binding still
        // receives clicks.
        progLevelAdapter.setOnClick(data1 -> {
            if (mOnClick != null) {
                mOnClick.onClick(data1);
            }
        });
    }


    private ChildGradeAdapter.GradeClickListener mOnClick;

    public void setOnClick(ChildGradeAdapter.GradeClickListener mOnClick) {
        this.mOnClick = mOnClick;
    }


}
