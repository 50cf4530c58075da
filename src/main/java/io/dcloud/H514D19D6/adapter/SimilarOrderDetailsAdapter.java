/*
 * Binds order cards in a similar-orders list. Each card shows a coloured tag for the order's isPub
 * class, the title, deposit with time limit, creator, a currency-formatted price and
 * game/zone/server text. The tag text and colour come from each order's own isPub value. A tap on
 * the card body sends the order and its position to the listener set by setPayClick.
 */
package io.dcloud.H514D19D6.adapter;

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
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.OrderListBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.Util;

public class SimilarOrderDetailsAdapter extends MySimpleStateRvAdapter<OrderListBean.LevelOrderListBean> {
    private MyClickListener<OrderListBean.LevelOrderListBean> mPayClick;
    private int mIsPub = 1;//公共 （0：内部，1：公共，2：优质，3：陪练，4：内部）
    private Context mContext;

    public SimilarOrderDetailsAdapter(Context context) {
        this.mContext = context;
    }

    public void setIsPub(int isPub) {
        this.mIsPub = isPub;
    }


    @Override
    public int layoutId(int viewType) {
        return R.layout.item_details_similar_order;
    }

    @Override
    public void handleData(MyRvViewHolder holder, final int position, final OrderListBean.LevelOrderListBean item, State state) {
        RelativeLayout rlLayout = holder.getView(R.id.rl);
        TextView tvPrice = holder.getView(R.id.tv_price);
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvConstituency = holder.getView(R.id.tv_constituency);
        TextView tvDeposit = holder.getView(R.id.tv_deposit);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvHead = holder.getView(R.id.tv_head);

        int isPub = item.getIsPub();
        // The mapping is 1 to 公共, 0 and 4 to 内部, and 2 to 优质; any other value falls through to 陪练.
        tvHead.setText(isPub == 1 ? "公共" : (isPub == 0 || isPub == 4) ? "内部" : isPub == 2 ? "优质" : "陪练");
        //公共 （0：内部，1：公共，2：优质，3：陪练，4：内部）
        int color = isPub == 1 ? ContextCompat.getColor(mContext, R.color.text_color_blue) : ((isPub == 0 || isPub == 4) ? ContextCompat.getColor(mContext, R.color.yellow_color) : (isPub == 2) ? ContextCompat.getColor(mContext, R.color.text_color_red) : ContextCompat.getColor(mContext, R.color.pei_color));
        // The colour follows the same branches as the tag text. The rounded background uses a 2dp
        // corner radius converted to pixels.
        Drawable drawable2 = new DrawableCreator.Builder().setCornersRadius(Util.floatDip2px(mContext, 2)).setSolidColor(color).build();
        // View.setBackground exists only from API 16; older devices keep the layout's background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            tvHead.setBackground(drawable2);
        }

        tvTitle.setText(item.getTitle());
        // Both ensure values are joined as "a/b", and four tabs plus the formatted time limit are
        // appended. The whole string fills the deposit template's single argument, so ensures 50
        // and 30 with limit 24 give "50/30", tabs, then the time-limit text.
        tvDeposit.setText(mContext.getResources().getString(R.string.s_deposit, item.getEnsure1()
                + "/" + item.getEnsure2() + "\t\t\t\t" + mContext.getResources().getString(R.string.s_timelimit, item.getTimeLimit() + "")
        ));
        tvName.setText(mContext.getResources().getString(R.string.s_create, item.getCreate()));

        // Built from the yen sign of the HTML entity, a space, the integer price and a fixed
        // ".00"; a price of 25 gives "¥ 25.00".
        String priceT = Html.fromHtml("&yen").toString() + " " + item.getPrice() + ".00";


        String price = !TextUtils.isEmpty(item.getPrice() + "") ? item.getPrice() + "" : "0";
        // getTextSpan receives the full price text, an 18sp size converted to pixels, and the bare
        // price string such as "25".
        tvPrice.setText(Util.getTextSpan(mContext, Util.sp2px(mContext, 18), priceT, price));

        rlLayout.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mPayClick == null) return;
                mPayClick.onClick(item, position);
            }
        });


        // Util combines the game, zone and server into the constituency text.
        tvConstituency.setText(Util.getInstance().DistrictTransformation(item.getGame(), item.getZone(), item.getServer()));

    }

    public void setPayClick(MyClickListener<OrderListBean.LevelOrderListBean> onClick) {
        this.mPayClick = onClick;
    }

}
