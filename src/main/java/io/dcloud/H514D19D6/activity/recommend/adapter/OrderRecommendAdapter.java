/*
 * Binds RecommendBean.ResultBean entries into item_recommend_list rows: a Glide-loaded avatar, the
 * nickname, a settle-time label, the published-order count and the score. handleData passes the
 * settle minutes through getTime and picks the label wording from the result.
 */
package io.dcloud.H514D19D6.activity.recommend.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.recommend.entity.RecommendBean;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;

public class OrderRecommendAdapter extends MySimpleStateRvAdapter<RecommendBean.ResultBean> {
    private Context mContext;
    private MyClickListener<RecommendBean.ResultBean> mImageClick;

    public OrderRecommendAdapter(Context mContext) {
        this.mContext = mContext;
    }


    @Override
    public int layoutId(int pos) {
        return R.layout.item_recommend_list;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, RecommendBean.ResultBean entity, State state) {
        // Glide shows bg_dlt_default until the icon arrives, and dontAnimate drops the transition
        // when the loaded image replaces it.
        Glide.with(mContext).load(entity.getIconUrl()).dontAnimate().placeholder(R.mipmap.bg_dlt_default).into((ImageView) holder.getView(R.id.iv_user));
        holder.setText(R.id.txt_user_name, entity.getNickName());
        int minute = getTime(entity.getSettleMinute());
        // A result of 1 gets the one-hour wording and larger values get the number plus the hour
        // suffix; for example, 125 minutes gives ceil(2.08) = 3.
        holder.setText(R.id.txt_pubcount, "结算时间:" + (minute <= 1 ? "1小时内" : (minute + "小时")));
        holder.setText(R.id.txt_take_count, "已发布" + entity.getPubCount() + "单");
        holder.setText(R.id.txt_grade, entity.getScore() + "");
    }

    // Converts minutes to whole hours, rounded up, at least 1
    private int getTime(int iCompletingUnit) {
        // Holds hours despite its name; any input below 60, including zero or a negative value,
        // becomes 1.
        int minute;
        if (iCompletingUnit < 60) {
            minute = 1;
        } else {
            // Dividing by 60.0 keeps the fraction so that ceil can round it up: 60 gives 1, 61
            // gives 1.0167 and then 2, and 150 gives 3.
            minute = (int) Math.ceil(iCompletingUnit / 60.0);
        }
        return minute;
    }

    public void setImageClickClick(MyClickListener<RecommendBean.ResultBean> imageClick) {
        this.mImageClick = imageClick;
    }
}
