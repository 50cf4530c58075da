/*
 * Binds order entries into rows that offer to apply a card to the order. The constructor's
 * cardType picks the action text: 4 and 5 each have their own text, and any other value falls back
 * to a third. Each bind fills region, remaining time, role and price, and hands the title and tag
 * icons to OrderPrefixTagUtil. Taps go to the listener from setAdapterListener, with code 2 for
 * the use action and 1 for the details link.
 */
package io.dcloud.H514D19D6.activity.vip.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.entity.LevelOrderList;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.Fastclick;
import io.dcloud.H514D19D6.utils.OrderPrefixTagUtil;
import io.dcloud.H514D19D6.utils.Util;

public class ArbitateOrderAdapter extends MySimpleStateRvAdapter<LevelOrderList.LevelOrderListBean> {
    /**
     * Fixed for the adapter's lifetime; in the shown code it only chooses the action button text.
     */
    private int cardType=0;
    private int home_color_blu;
    private int home_color_red;
    private int home_color_org;
    public ArbitateOrderAdapter(int cardType) {
        this.cardType=cardType;
        // The three colours are resolved once from the application context when the adapter is
        // built.
        this.home_color_blu= MyApplication.getContext().getResources().getColor(R.color.home_color_blu);
        this.home_color_red= MyApplication.getContext().getResources().getColor(R.color.home_color_red);
        this.home_color_org= MyApplication.getContext().getResources().getColor(R.color.home_color_org);
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, LevelOrderList.LevelOrderListBean data, State state) {
        TextView tv_constituency = (TextView) holder.getView(R.id.tv_constituency);
        TextView tv_time = (TextView) holder.getView(R.id.tv_time);
        TextView tv_gc = (TextView) holder.getView(R.id.tv_gc);
        TextView tv_price = (TextView) holder.getView(R.id.tv_price);
        TextView tv_use_arbitate = (TextView) holder.getView(R.id.tv_use_arbitate);
        TextView tv_order_title_head = (TextView) holder.getView(R.id.tv_order_title_head);
        TextView tv_order_title = (TextView) holder.getView(R.id.tv_order_title);
        data.getIsPub();//是否为公单
        RecyclerView recy_icons = (RecyclerView) holder.getView(R.id.recy_icons);
        tv_use_arbitate.setText(cardType==4 ? "使用验收卡" : cardType==5 ? "使用免责卡" : "使用仲裁卡");
        OrderPrefixTagUtil.getInstance().addOrderPrefixTag(1, MyApplication.getContext(),recy_icons,null
                ,data,null,null,null,tv_order_title,false);

        holder.getView(R.id.tv_use_arbitate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The use action fires only when Fastclick.isFastClick() returns true and a
                // listener has been set.
                if (Fastclick.isFastClick()&&listener!=null) listener.onClick(data,2);
            }
        });
        holder.getView(R.id.txt_see_details).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This handler calls the listener without a null check, so setAdapterListener must
                // be called before any details tap.
                listener.onClick(data,1);
            }
        });

        holder.setText(R.id.tv_prifix, Html.fromHtml("&yen"));

        // The prefix text appends ".00" to the price's string form, so a price printing as 30
        // becomes "30.00". Both strings and a 25sp size go to Util.getTextSpan.
        String prefixAppend = ".00";
        String prefixPrice = data.getPrice() + prefixAppend;
        String suffixText = TextUtils.isEmpty(data.getPrice() + "") ? "0" : data.getPrice() + "";
        tv_price.setText(Util.getTextSpan(
                MyApplication.getContext(), Util.sp2px(MyApplication.getContext(),25), prefixPrice, suffixText));
        tv_constituency.setText(Util.getInstance().DistrictTransformation(data.getGame(), data.getZone(), data.getServer()));
        tv_time.setText("剩余时间：" + data.getLeaveTime());
        // Orders with level type 21 hide the remaining-time line; every other type shows it.
        tv_time.setVisibility(data.getLevelType() == 21 ? View.GONE : View.VISIBLE);
        tv_gc.setText("角色：" + data.getActor());

    }
    @Override
    public int layoutId(int viewType) {
        return R.layout.item_arbitate_order;
    }
    /**
     * Package-private and null until setAdapterListener is called.
     */
    MyClickListener<LevelOrderList.LevelOrderListBean> listener;
    public void setAdapterListener(MyClickListener<LevelOrderList.LevelOrderListBean> listener){
        this.listener=listener;
    }
}
