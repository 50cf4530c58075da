/*
 * Fills item_score_adapter rows from ScoreBean.ResultBean: the serial number goes in txt_head, the
 * update date in txt_center and the prefixed score in txt_end, and the row's nested RecyclerView
 * is hidden on every bind.
 */
package io.dcloud.H514D19D6.activity.recommend.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.recommend.entity.ScoreBean;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;

public class ScoreAdapter extends MySimpleStateRvAdapter<ScoreBean.ResultBean> {


    private Context mContext;

    public ScoreAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int layoutId(int pos) {
        return R.layout.item_score_adapter;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, ScoreBean.ResultBean entity, State state) {
        holder.setText(R.id.txt_head,entity.getSerialNo());
        holder.setText(R.id.txt_center,entity.getUpdateDate());
        // Score is a double, so concatenation always prints a decimal part; for example, 5 shows
        // as 5.0.
        holder.setText(R.id.txt_end,"评分："+entity.getScore());
        ((RecyclerView) holder.getView(R.id.recyclerView)).setVisibility(View.GONE);
    }
}
