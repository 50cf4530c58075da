/*
 * Binds each coupon entry into the item_tickettips layout for the grid in RedEnvelDialog. Each
 * cell gets a minimum-spend line and an amount line, and the amount line is built through
 * Util.getTextSpan.
 */
package io.dcloud.H514D19D6.activity.user.red_envelopes.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.red_envelopes.entity.TicketTipsBean;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.utils.Util;

public class TicketAdapter extends MySimpleStateRvAdapter<TicketTipsBean.ResultBean> {
    private Context mContext;
    private String mTicketType;


    public TicketAdapter(Context context,String sericeType) {
        this.mTicketType = sericeType;
        mContext = context;
    }

    @Override
    public int layoutId(int i) {
        // The same item layout is used for every position.
        return R.layout.item_tickettips;
    }


    @Override
    public void handleData(MyRvViewHolder holder, int position, TicketTipsBean.ResultBean resultBean, State state) {
        // A PubPrice of 100 produces "满100元使用".
        holder.setText(R.id.tv1, "满" + resultBean.getPubPrice() + "元使用");

        TextView tv3 = holder.getView(R.id.tv3);
        // The text is built from an HTML entity, a space and the amount; for an Amount of 20 it
        // ends in " 20".
        String temp = Html.fromHtml("&yen").toString()+" " + resultBean.getAmount();
        String number = "" + resultBean.getAmount();
        if (TextUtils.isEmpty(number)) {
            number="0";
        }
        // Passes the context, a 33sp size converted to pixels, the full text and the amount digits
        // to the span helper.
        tv3.setText(Util.getTextSpan(mContext, Util.sp2px(mContext,33), temp, number));
    }
}
