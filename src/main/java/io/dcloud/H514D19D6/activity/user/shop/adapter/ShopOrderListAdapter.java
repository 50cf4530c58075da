/*
 * Binds shop order rows into item_shop_orderlist. handleData fills in the price, date, status
 * label and title, loads the head image with Universal Image Loader, and sets the labels of the
 * two bottom buttons from the status. The bottom bar is hidden for rows whose oldOrder is "1".
 * Three listeners, for the row, the left button and the right button, are set by the screen and
 * read at tap time. Each receives the row's data and position.
 */
package io.dcloud.H514D19D6.activity.user.shop.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.shop.entity.ShopOrderListBean;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.Util;

public class ShopOrderListAdapter extends MySimpleStateRvAdapter<ShopOrderListBean.ResultBean> {
    private int mIsPub = 1;
    private DisplayImageOptions options;
    private Context mContext;
    private MyClickListener<ShopOrderListBean.ResultBean> mOnclick;
    private MyClickListener<ShopOrderListBean.ResultBean> shareOnclick;
    private MyClickListener<ShopOrderListBean.ResultBean> buyOnlick;

    public ShopOrderListAdapter(Context context) {
        mContext = context;
        mContext = context;
        options = Util.getInstance().getDisplayImageOptions();
    }

    public void setIsPub(int mIsPub) {
        this.mIsPub = mIsPub;
    }

    @Override
    public void handleData(MyRvViewHolder holder, final int position, final ShopOrderListBean.ResultBean data, final State state) {
        int status = data.getStatus();
        // Unlike the order price below, this amount has no currency prefix. Appending "" turns the
        // number into text, so 12.5 becomes "12.5".
        holder.setText(R.id.tv_sf_price, data.getActualprice() + "");
        holder.setText(R.id.tv_creat_date, data.getPaydate());
        // Status 10 selects the first label and 20 the second. Every other value selects the
        // third.
        holder.setText(R.id.tv_status, status == 10 ? "已付款" : (status == 20 ? "已发货" : "已退款"));
        holder.setText(R.id.tv_order_title, data.getTitle());
        holder.setText(R.id.tv_price, Html.fromHtml("&yen").toString() + " " + data.getOrderprice());
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(data.getImg(), (ImageView) holder.getView(R.id.iv_head), options);
        TextView tvBottomLeft = holder.getView(R.id.tv_share_bf);
        TextView tvBottomRight = holder.getView(R.id.tv_buy);
        // Only status 10 gets the first pair of labels, and every other status gets the second
        // pair. The same shareOnclick and buyOnlick listeners fire whichever pair is shown, so
        // each listener has to check the status itself.
        if (status == 10) {
            tvBottomLeft.setText("联系在线客服");
            tvBottomRight.setText("提取账号");
        } else {
            tvBottomLeft.setText("分享给朋友");
            tvBottomRight.setText("再次购买");
        }
        // equals is called on the returned value, so getOldOrder must not be null here. Any value
        // other than "1" shows the bottom bar.
        if (data.getOldOrder().equals("1")) { // 店铺老订单类型
            holder.setViewVisibleGone(R.id.rl_bottom, false);
        } else {
            holder.setViewVisibleGone(R.id.rl_bottom, true);
        }
        holder.getView(R.id.ll_item).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (mOnclick != null) mOnclick.onClick(data, position);
            }
        });
        // This is the same id as tvBottomLeft above, and tv_buy below is the same id as
        // tvBottomRight. The listeners therefore belong to the relabeled buttons.
        holder.getView(R.id.tv_share_bf).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (shareOnclick != null) shareOnclick.onClick(data, position);
            }
        });
        holder.getView(R.id.tv_buy).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (buyOnlick != null) buyOnlick.onClick(data, position);
            }
        });
    }

    public void setOnclick(MyClickListener<ShopOrderListBean.ResultBean> mOnclick) {
        this.mOnclick = mOnclick;
    }

    public void setShareOnlick(MyClickListener<ShopOrderListBean.ResultBean> shareOnclick) {
        this.shareOnclick = shareOnclick;
    }

    public void setBuyOnlick(MyClickListener<ShopOrderListBean.ResultBean> buyOnlick) {
        this.buyOnlick = buyOnlick;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_shop_orderlist;
    }


}
