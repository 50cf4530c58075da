/*
 * Binds each order row of item_hp_order: a colored tag chosen by isPub, title, deposit with time
 * limit, creator nickname, a price span and zone text. It forwards row taps to the listener set
 * through setPayClick. Strings, colors and dimensions come from the Context given at construction.
 */
package io.dcloud.H514D19D6.activity.share.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.noober.background.drawable.DrawableCreator;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.share.entity.HPOrderBean;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.Util;

/**
 * 订单列表适配器
 */
public class HPriceOrderAdapter extends MySimpleStateRvAdapter<HPOrderBean.ResultBean> {
    private Context mContext;

    private MyClickListener<HPOrderBean.ResultBean> mPayClick;

    public HPriceOrderAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int layoutId(int itemType) {
        return R.layout.item_hp_order;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, HPOrderBean.ResultBean data, State state) {
        RelativeLayout rl = holder.getView(R.id.rl);
        TextView tv_price = holder.getView(R.id.tv_price);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_constituency = holder.getView(R.id.tv_constituency);//区/服
        TextView tv_deposit = holder.getView(R.id.tv_deposit);//押金/限时
        TextView tv_name = holder.getView(R.id.tv_name);//昵称
        TextView tv_head = holder.getView(R.id.tv_head);//公共/内部/优质/陪练
        int isPub = data.getIsPub();

        // isPub 1 gives 公共 in blue, 0 or 4 gives 内部 in yellow, 2 gives 优质 in red, and any other
        // value, e.g. 3, gives 陪练 in pei_color; this label chain and the color chain must stay in
        // step.
        tv_head.setText(isPub == 1 ? "公共" : isPub == 0 || isPub == 4 ? "内部" : isPub == 2 ? "优质" : "陪练");
        int color = isPub == 1 ? ContextCompat.getColor(mContext,R.color.text_color_blue) : isPub == 0 || isPub == 4 ? ContextCompat.getColor(mContext,R.color.yellow_color)
                : isPub == 2 ? ContextCompat.getColor(mContext,R.color.text_color_red) : ContextCompat.getColor(mContext,R.color.pei_color);
        // The tag background is filled with that color and has 2dp corners; setBackground needs
        // API 16, so older devices keep the layout's own background.
        Drawable drawable = new DrawableCreator.Builder()
                .setCornersRadius(Util.floatDip2px(mContext, 2))
                .setSolidColor(color)
                .build();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            tv_head.setBackground(drawable);
        }

        tv_title.setText(data.getTitle());

        String ensure = data.getEnsure();
        String timeLimit = data.getTimeLimit();
        // Deposit and time limit share one view: the time limit is formatted into s_timelimit,
        // appended after three tabs to ensure, and the whole is formatted into s_deposit.
        tv_deposit.setText(mContext.getResources().
                getString(R.string.s_deposit, ensure + "\t\t\t" + mContext.getResources().
                        getString(R.string.s_timelimit, timeLimit)));

        tv_name.setText(mContext.getResources().getString(R.string.s_create, data.getPostNickName()));
        // The span uses the raw price, e.g. "25" gives "¥ 25.00"; only the second getTextSpan
        // argument falls back to "0" for an empty price, passed with an 18sp size converted to
        // pixels.
        String span = Html.fromHtml("&yen").toString() + " " + data.getPrice() + ".00";
        String price = data.getPrice();
        if (TextUtils.isEmpty(price)) {
            price = "0";
        }
        tv_price.setText(Util.getTextSpan(mContext, Util.sp2px(mContext, 18), span, price));

        rl.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Taps are ignored until setPayClick supplies a listener; the listener gets this
                // bind's data and position.
                if (mPayClick == null) return;
                mPayClick.onClick(data, position);
            }
        });

        tv_constituency.setText(Util.getInstance().DistrictTransformation(data.getGame(), data.getZone(), data.getServer()));
    }

    public void setPayClick(MyClickListener<HPOrderBean.ResultBean> click) {
        mPayClick = click;
    }

}
