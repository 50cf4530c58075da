/*
 * Shows a two-level list: each outer row shows a group name and holds its own vertical
 * RecyclerView, where a PtExchangeChildAdapter lists that group's gifts. Gift clicks from every
 * inner list go out through this adapter's mOnRvItemClickListener, so the caller registers one
 * listener here. The Context given to the constructor is passed to each child adapter.
 */
package io.dcloud.H514D19D6.activity.integral.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.integral.entity.PtExchangeEntity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;

public class PtExchangeAdapter extends MySimpleStateRvAdapter<PtExchangeEntity.ResultDTO> {

    private Context context;

    public PtExchangeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_pt_exchange;
    }

    @Override
    public void handleData(MyRvViewHolder holder, final int position, PtExchangeEntity.ResultDTO item, State state) {

        TextView tvHead  = holder.getView(R.id.tv_title) ;
        tvHead.setText(item.getGroupGiftName());

        final RecyclerView mRecyclerView =holder.getView(R.id.recyclerView);
        // A new layout manager and child adapter are created on every bind, so a recycled row
        // drops the previous group's inner adapter instead of reusing it.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MyApplication.getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        PtExchangeChildAdapter ptExchangeChildAdapter = new PtExchangeChildAdapter(context);
        // The lambda reads mOnRvItemClickListener only when a gift is clicked. The listener can
        // therefore be set after binding, but it has to be set before the first click.
        ptExchangeChildAdapter.setmOnRvItemClickListener((PtExchangeChildAdapter.OnRvItemClickListener<PtExchangeEntity.ResultDTO.ListGiftDTO>) (position1, bean) -> mOnRvItemClickListener.onItemClick(position1,bean));
        mRecyclerView.setAdapter(ptExchangeChildAdapter);
        // The inner list receives this group's gift list.
        ptExchangeChildAdapter.setLists(item.getListGift(),null);


    }
    public interface OnRvItemClickListener<T> {
        void onItemClick(int position, T bean);
    }
    public PtExchangeAdapter.OnRvItemClickListener<PtExchangeEntity.ResultDTO.ListGiftDTO> mOnRvItemClickListener;

    public void setmOnRvItemClickListener(PtExchangeAdapter.OnRvItemClickListener<PtExchangeEntity.ResultDTO.ListGiftDTO> mOnRvItemClickListener) {
        this.mOnRvItemClickListener = mOnRvItemClickListener;
    }





}
