/*
 * Binds reward-detail rows into item_reward_detailed. handleData writes the amounts, pay date,
 * title and a status label, then loads the head image through Universal Image Loader with display
 * options fetched once in the constructor. Taps on the row container go to the listener set by
 * setOnclick, which is read at tap time.
 */
package io.dcloud.H514D19D6.activity.user.shop.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.shop.entity.RewardDeatiledBean;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.Util;

/**
 * Reward detail rows show the paid amount, the order amount and the reward amount, each after the
 * "&yen" prefix, plus the status.
 */
public class RewardDetailedListAdapter extends MySimpleStateRvAdapter<RewardDeatiledBean.ResultBean> {
    private Context mContext;
    private DisplayImageOptions options;
    private MyClickListener<RewardDeatiledBean.ResultBean> mOnclick;

    public RewardDetailedListAdapter(Context context) {
        mContext = context;
        // Fetched from the Util singleton once per adapter and reused for every image load.
        options = Util.getInstance().getDisplayImageOptions();
    }

    @Override
    public void handleData(MyRvViewHolder holder, final int position, final RewardDeatiledBean.ResultBean data, final State state) {
        int status = data.getStatus();
        holder.setText(R.id.tv_sf_price, Html.fromHtml("&yen").toString() + " " + data.getActualprice());
        holder.setText(R.id.tv_creat_date, data.getPaydate());
        // Status 10 selects the first label and 20 the second. Any other value, 0 included,
        // selects the third.
        holder.setText(R.id.tv_status, status == 10 ? "已付款" : (status == 20 ? "已发货" : "已退款"));
        holder.setText(R.id.tv_order_title, data.getTitle());
        holder.setText(R.id.tv_price, Html.fromHtml("&yen").toString() + " " + data.getOrderprice());
        holder.setText(R.id.tv_reward_price, Html.fromHtml("&yen").toString() + " "+ data.getRewardamount());
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(data.getImg(), (ImageView) holder.getView(R.id.iv_head), options);
        // The tap passes this row's data and position. With no listener set, it is ignored.
        holder.getView(R.id.ll_item).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (mOnclick != null) mOnclick.onClick(data, position);
            }
        });
    }

    public void setOnclick(MyClickListener<RewardDeatiledBean.ResultBean> mOnclick) {
        this.mOnclick = mOnclick;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_reward_detailed;
    }


}
