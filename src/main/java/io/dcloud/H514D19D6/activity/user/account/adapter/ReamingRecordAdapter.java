/*
 * Binds rename-card records. Each row shows the memo, the time and a "改名卡" count, with the count
 * text colored by its sign and row backgrounds alternating by position.
 */
package io.dcloud.H514D19D6.activity.user.account.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.bean.RenameData;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.utils.Util;

/**
 * 改名
 */
public class ReamingRecordAdapter extends MySimpleStateRvAdapter<RenameData.ResultBean1> {

    private Context mContext;

    public ReamingRecordAdapter(Context context) {
        mContext = context;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, RenameData.ResultBean1 bean, State state) {
        holder.setText(R.id.txtContent, bean.getMemo());
        holder.setText(R.id.txtTime, bean.getCreateDate());
        holder.setText(R.id.txtEnd, "改名卡" + bean.getNumber());
        // A number above zero uses #FF6668; zero or below uses #00C192.
        Util.setTextColor(((TextView) holder.getView(R.id.txtEnd)), "改名卡" + bean.getNumber(), bean.getNumber() > 0 ? "#FF6668" : "#00C192");
        RelativeLayout ll_root = (RelativeLayout) holder.getView(R.id.item);
        // Even positions get #F5F5F5 and odd ones white, so position 0 is gray and 1 is white,
        // giving striped rows.
        ll_root.setBackgroundColor(Color.parseColor(position % 2 == 0 ? "#F5F5F5" : "#ffffff"));
    }

    @Override
    public int layoutId(int integer) {
        return R.layout.item_reaming_adapter;
    }
}
