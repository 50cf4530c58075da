/*
 * Binds a list of order message entries to rows of item_problem_msg. Each row shows an operation
 * label, a creation date, an HTML-formatted message body and a marker icon. The row at position 0
 * is drawn highlighted and every later row is drawn in grey, so the caller's list order decides
 * which entry stands out.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.entity.LevelOrderMessageList;
import io.dcloud.H514D19D6.activity.order.entity.LevelOrderProgressList;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;

/**
 * 问题信息
 */
public class ProblemMsgAdapter extends MySimpleStateRvAdapter<LevelOrderMessageList.LevelOrderMessageListBean> {
    private Activity mContext;
    private MyClickListener<LevelOrderProgressList.LevelOrderProgressListBean> MyOnlickClick;

    public ProblemMsgAdapter(Activity mContext) {
        this.mContext = mContext;
    }

    @Override
    public int layoutId(int position) {
        return R.layout.item_problem_msg;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, final LevelOrderMessageList.LevelOrderMessageListBean data, State state) {
        TextView txt_head = (TextView) holder.getView(R.id.txt_head);
        TextView txt_end = (TextView) holder.getView(R.id.txt_end);
        TextView txt_desb = (TextView) holder.getView(R.id.txt_desb);
        ImageView iv_circular = (ImageView) holder.getView(R.id.iv_circular);
        txt_head.setText(data.getOperate());
        txt_end.setText(data.getCreateDate());
        // The message is parsed as HTML, so markup in the text is rendered as formatting rather
        // than shown literally.
        txt_desb.setText(Html.fromHtml(data.getMsg()));
        // Colors depend on position alone. Row 0 gets the accent color for header and date and a
        // darker body; any other row gets the same grey for all three texts.
        txt_head.setTextColor(position == 0 ? Color.parseColor("#5190FF") : Color.parseColor("#999999"));
        txt_end.setTextColor(position == 0 ? Color.parseColor("#5190FF") : Color.parseColor("#999999"));
        txt_desb.setTextColor(position == 0 ? Color.parseColor("#333333") : Color.parseColor("#999999"));
        // The checked icon appears only on row 0, matching the highlighted text colors.
        iv_circular.setImageResource(position == 0 ? R.mipmap.icon_head_msg_check : R.mipmap.icon_head_msg_uncheck);
    }

    /**
     * @Describe 设置单击监听器
     */
    public void setMyOnlickClick(MyClickListener<LevelOrderProgressList.LevelOrderProgressListBean> myClickListener) {
        MyOnlickClick = myClickListener;
    }
}
