/*
 * Binds order search results to rows of item_order_search, turning each order's numeric status
 * into a colored label, its price into a formatted span, and its role and region into text lines.
 * Row selection comes from the State handed in by the base adapter: the row whose position equals
 * state.getPos() shows the checked icon. Row taps go to the listener set with setPayClick, which
 * receives the bound order and its position. The IsPublish value fixed at construction decides
 * whether the role line stays visible for status 17 orders and for some status 16 orders.
 */
package io.dcloud.H514D19D6.activity.user.help.adapter;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.help.entity.SearchOrderEntity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.OrderPrefixTagUtil;
import io.dcloud.H514D19D6.utils.Util;

import java.util.Arrays;
import java.util.List;

public class OrderSearchAdapter extends MySimpleStateRvAdapter<SearchOrderEntity.LevelOrderListBean> {


    private final Activity mContext;

    /**
     * Status labels indexed by status minus 10, so status 10 reads the first entry.
     */
    private final String[] statusArr;
    private MyClickListener<SearchOrderEntity.LevelOrderListBean> mPayClick;
    /**
     * Labels for status 16 orders, indexed by cancelStatus minus 10 in the same way.
     */
    private final String[] cancelstatus_arr;

    private int mIsPub=0;

    /**
     * A status label is drawn in the content color when it exactly matches one of these strings,
     * and in the red hint color otherwise.
     */
    private final List<String> overState;
    /**
     * Set once in the constructor; a nonzero value keeps the role line visible for the orders
     * matched by the status 17/16 check in handleData.
     */
    private final int IsPublish;


    public OrderSearchAdapter(Activity context, int isPublish) {
        super();
        this.mContext = context;
        this.IsPublish=isPublish;
        statusArr = context.getResources().getStringArray(R.array.status_arr);
        cancelstatus_arr=context.getResources().getStringArray(R.array.cancelstatus_arr);
        overState = Arrays.asList("协商已处理","仲裁已处理","客服强制撤销","已结算");
    }

    public void setIsPub(int ispub) {
        mIsPub = ispub;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, final SearchOrderEntity.LevelOrderListBean data, State state) {
        RelativeLayout item = (RelativeLayout) holder.getView(R.id.rl);
        TextView tv_price = (TextView) holder.getView(R.id.tv_price);
        RecyclerView recy_icons=holder.getView(R.id.recy_icons);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView expertise_type_name = holder.getView(R.id.tv_user_type);
        data.getIsPub();
        tv_title.setText(data.getTitle());
        int status = data.getStatus();


        TextView statusTxt = (TextView) holder.getView(R.id.tv_state);
        // For status 19 no state label is shown, so the text is cleared for a recycled view.
        if (status != 19){
            String s = "";
            if (status==20){
                s="快速退款中";
            }else if (status == 16) {
                // A cancelStatus below 10 or past the array's end throws
                // ArrayIndexOutOfBoundsException here, and the same holds for status on the next
                // branch.
                s = cancelstatus_arr[data.getCancelStatus()-10];
            } else {
                s = statusArr[data.getStatus() - 10];
            }
            statusTxt.setText(s);
            // Example: status 20 yields the fast-refund label, which is not in overState, so it is
            // drawn in red hint color.
            statusTxt.setTextColor(ContextCompat.getColor(mContext,overState.contains(s)?R.color.text_color_content: R.color.text_color_red_hint));
        } else {
            statusTxt.setText("");
        }

        // A publish flag of 0 gets the first label; any other value gets the second.
        expertise_type_name.setText(data.getPublish() == 0 ? "我接手的" : "我发布的");

        //价格
        String yuan = Html.fromHtml("&yen").toString();
        // Example: a price of 50 gives the yen sign, a space and 50.00, while priceShow is 50;
        // both go to Util.getTextSpan with 18sp converted to pixels.
        String price = yuan + " " + data.getPrice() + ".00";
        String priceShow = "";
        if (!TextUtils.isEmpty(data.getPrice() + "")) {
            priceShow = data.getPrice() + "";
        } else {
            priceShow = "0";
        }
        tv_price.setText(Util.getTextSpan(mContext, Util.sp2px(mContext, 18.0f), price, priceShow));

        // The listener captures this bind's data and position but reads mPayClick only when
        // tapped, so a listener set after binding still takes effect; with none set the tap does
        // nothing.
        item.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mPayClick == null) {
                    return;
                }
                mPayClick.onClick(data, position);
            }
        });

        TextView tv_gc = holder.getView(R.id.tv_gc);
        tv_gc.setText("角色：" + data.getActor());
        Util.setTextColor(tv_gc, data.getActor(), "#72A5FF");

        holder.setText(R.id.tv_constituency, Util.getInstance().DistrictTransformation(data.getGame(), data.getZone(), data.getServer()));



        int cancelStatus = data.getCancelStatus();



        // && binds tighter than ||, so this matches status 17, or status 16 with cancelStatus 12,
        // 15 or 16; status 16 with cancelStatus 13 takes the else branch.
        if (status==17||status == 16 && (cancelStatus == 12||cancelStatus == 15||cancelStatus == 16)) {
            if(IsPublish!=0){
                tv_gc.setVisibility(View.VISIBLE);
            }else {
                // INVISIBLE hides the role line but keeps its space in the row.
                tv_gc.setVisibility(View.INVISIBLE);
            }
        }else {
            // Resetting to VISIBLE is needed because a recycled row may have been hidden by an
            // earlier bind.
            tv_gc.setVisibility(View.VISIBLE);
        }

        holder.setImageResource(R.id.iv_check, state.getPos() == position ? R.mipmap.icon_check_task : R.mipmap.uncheck_circular);
        // Runs after the title text is set and is handed the title view and the icon list together
        // with the order.
        OrderPrefixTagUtil.getInstance().addOrderPrefixTag(2,mContext,recy_icons,data,tv_title,false);
    }

    public void setPayClick(MyClickListener<SearchOrderEntity.LevelOrderListBean> clickListener) {
        mPayClick = clickListener;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_order_search;
    }
}
