/*
 * Draws one indicator dot per Notice and highlights the dot whose index matches the position held
 * by the State passed to handleData. The base adapter takes the row view from layoutId and calls
 * handleData for each row, so the highlight follows the position string in the State at bind time.
 */
package io.dcloud.H514D19D6.activity.user.shop.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.Notice;
import io.dcloud.H514D19D6.entity.OrderListBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;

public class IndicatorAdapter extends MySimpleStateRvAdapter<Notice> {
    private int mIsPub = 1;
    private DisplayImageOptions options;
    private Context mContext;
    private MyClickListener<OrderListBean.LevelOrderListBean> mPayClick;

    public IndicatorAdapter(Context context) {
        mContext = context;
    }

    public void setIsPub(int mIsPub) {
        this.mIsPub = mIsPub;
    }

    @Override
    public void handleData(MyRvViewHolder holder, final int position, final Notice data, final State state) {
        ImageView indicator = (ImageView) holder.getView(R.id.indicator);
        // The State keeps the position as text, so the int position is turned into a string for
        // the comparison. For example, a State position of "2" paints row 2 red and every other
        // row white. The background is set on every bind, so a recycled dot never keeps an earlier
        // highlight.
        indicator.setBackgroundResource(state.getPostion().equals(position+"")? R.color.text_color_red:R.color.white);

    }

    public void setPayClick(MyClickListener<OrderListBean.LevelOrderListBean> mPayClick) {
        this.mPayClick = mPayClick;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_indicator;
    }


}
