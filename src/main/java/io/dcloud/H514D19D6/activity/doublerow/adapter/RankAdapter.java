/*
 * Binds RankData.Result1 rows: the rank, an avatar, the nickname and a number shown in tv_fen. The
 * avatar falls back to a bundled image when the URL is empty and is loaded with Glide otherwise.
 */
package io.dcloud.H514D19D6.activity.doublerow.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.doublerow.entity.RankData;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.wight.CircleImageView;

import org.xutils.common.util.LogUtil;

public class RankAdapter extends MySimpleStateRvAdapter<RankData.Result1> {

    private Context context;

    public RankAdapter(Context context) {

        // Glide binds its image requests to this context.
        this.context = context;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, RankData.Result1 t, State s) {
        TextView tvNum = (TextView) holder.getView(R.id.tv_num);
        CircleImageView ivPic = (CircleImageView) holder.getView(R.id.iv_pic);
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        TextView tvFen = (TextView) holder.getView(R.id.tv_fen);
        // Concatenation hands setText text rather than a value it could read as a resource id.
        tvNum.setText(t.getRanking() + "");
        // Logs the avatar URL on every bind.
        LogUtil.e("榜单图片:" + t.getIconUrl());
        // getIconUrl must not be null here, since equals is called on it.
        if (t.getIconUrl().equals("")) {
            ivPic.setImageResource(R.mipmap.bg_dlt_default);
        } else {
            Glide.with(context).load(t.getIconUrl()).into(ivPic);
        }
        tvName.setText(t.getNickname());
        tvFen.setText(t.getNumber() + "");
    }

    @Override
    public int layoutId(int i) {
        return R.layout.item_rank;
    }
}
