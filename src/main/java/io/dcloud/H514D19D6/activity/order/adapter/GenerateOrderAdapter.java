/*
 * Fills order rows with the title, a "game|zone-server" line, the price and a coloured tag. The
 * tag's label, background and text colour all come from IsPub. Three separate callbacks handle the
 * modify button, the share button and taps on the rl area. Each is ignored while unset.
 */
package io.dcloud.H514D19D6.activity.order.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.noober.background.drawable.DrawableCreator;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.entity.GenerateOrderBean;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.Util;

/**
 * 生成订单适配器
 */

public class GenerateOrderAdapter extends MySimpleStateRvAdapter<GenerateOrderBean.ResultBean> {
    private Context mContext;
    private MyClickListener<GenerateOrderBean.ResultBean> mItemClick, mItemClick2, mItemClick3;


    public GenerateOrderAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_generate_order;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, GenerateOrderBean.ResultBean data, State state) {
        int isPub = data.getIsPub();
        TextView tvHead = (TextView) holder.getView(R.id.tv_head);
        TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
        tvTitle.setText(data.getTitle());
        TextView tvQf = (TextView) holder.getView(R.id.tv_qf);
        TextView tvMoney = (TextView) holder.getView(R.id.tv_money);
        String game = data.getGame();
        String zone = data.getZone();
        String server = data.getServer();
        // Builds text such as "G|Z-S" from game G, zone Z and server S. A null part prints as
        // "null".
        tvQf.setText(game + "|" + zone + "-" + server);
        // The int cast drops any fractional part, so 12.8 is shown as ¥12.
        int price = (int) data.getPrice();
        String ensure1 = "" + data.getEnsure1();
        String ensure2 = "" + data.getEnsure2();
        tvMoney.setText("¥" + price);
        int headColor;
        // Background colour by IsPub: 1 gives text_color_blue2; 0 or 4 gives red_color; 2 gives
        // text_color_red; any other value gives text_color_red2.
        if (isPub == 1) {
            headColor = ContextCompat.getColor(mContext, R.color.text_color_blue2);
        } else if (isPub == 0 || isPub == 4) {
            headColor = ContextCompat.getColor(mContext, R.color.red_color);
        } else if (isPub == 2) {
            headColor = ContextCompat.getColor(mContext, R.color.text_color_red);
        } else {
            headColor = ContextCompat.getColor(mContext, R.color.text_color_red2);
        }
        // The tag background is a rectangle filled with headColor and rounded by 2dp, converted to
        // pixels for the device.
        Drawable bg = new DrawableCreator.Builder().setCornersRadius(Util.floatDip2px(mContext, 2.0f)).
                setSolidColor(headColor).
                build();
        // View.setBackground exists only from API 16. On older devices the tag keeps the
        // background from its layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            tvHead.setBackground(bg);
        }
        // Text colour uses its own mapping: 1 gives blue, 4 gives red, and everything else,
        // including 0 and 2, gives orange. So 0 and 4 share a background and label but differ in
        // text colour.
        if (isPub == 1) {
            tvHead.setTextColor(mContext.getResources().getColor(R.color.home_color_blu));
        } else if (isPub == 4) {
            tvHead.setTextColor(mContext.getResources().getColor(R.color.home_color_red));
        } else {
            tvHead.setTextColor(mContext.getResources().getColor(R.color.home_color_org));
        }

        String headStr;
        // The label follows the same grouping as the background: 1, then 0 or 4, then 2, then any
        // other value.
        if (isPub == 1) {
            headStr = "公共";
        } else if (isPub == 0 || isPub == 4) {
            headStr = "内部";
        } else if (isPub == 2) {
            headStr = "优质";
        } else {
            headStr = "陪练";
        }
        tvHead.setText(headStr);

        // Listeners are reattached on each bind, so they report the holder's current order and
        // position.
        holder.getView(R.id.bt_modify_order).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mItemClick == null) {
                    return;
                }
                mItemClick.onClick(data, position);
            }
        });
        holder.getView(R.id.bt_share_order).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mItemClick2 == null) {
                    return;
                }
                mItemClick2.onClick(data, position);
            }
        });
        holder.getView(R.id.rl).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mItemClick3 == null) {
                    return;
                }
                mItemClick3.onClick(data, position);
            }
        });
    }

    /**
     * Handles the modify button.
     */
    public void setItemClick(MyClickListener<GenerateOrderBean.ResultBean> itemClick) {
        this.mItemClick = itemClick;

    }

    /**
     * Handles the share button.
     */
    public void setItemClick2(MyClickListener<GenerateOrderBean.ResultBean> itemClick) {
        this.mItemClick2 = itemClick;

    }

    /**
     * Handles taps on the rl area of the row.
     */
    public void setItemClick3(MyClickListener<GenerateOrderBean.ResultBean> itemClick) {
        this.mItemClick3 = itemClick;

    }
}
