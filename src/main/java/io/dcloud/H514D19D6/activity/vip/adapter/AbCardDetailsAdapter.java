/*
 * Binds each purchased card entry into a summary row showing a yen-sign prefix, a title and the
 * original price. Type-0 cards show their own name. Other types show a fixed label built around
 * the card type number, plus a "  *n" suffix when more than one was bought.
 */
package io.dcloud.H514D19D6.activity.vip.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.vip.entity.CardSetingEntity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;

import java.text.DecimalFormat;

public class AbCardDetailsAdapter extends MySimpleStateRvAdapter<CardSetingEntity.ResultDTO> {
    private Context mContext;
    public AbCardDetailsAdapter(Context mContext) {
        this.mContext=mContext;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, CardSetingEntity.ResultDTO data, State state) {
        // Html.fromHtml on the "&yen" entity yields the yen sign character used as the price
        // prefix.
        holder.setText(R.id.tv_prifix, Html.fromHtml("&yen").toString());
        TextView txt_price = (TextView) holder.getView(R.id.txt_price);
        String number = "";
        // The quantity suffix only appears for counts above 1; a count of 1 or less leaves it
        // empty.
        if (data.getBuyNum() > 1) {
            number = "  *" + data.getBuyNum();
        }
        holder.setText(R.id.tv2, data.getCardType() == 0 ? data.getName() : "加速仲裁卡（" + data.getCardType() + "小时）" + number);
        // resetText formats with the pattern "0.0", which keeps one decimal and at least one
        // integer digit: 12.34 becomes "12.3", 5 becomes "5.0" and 0.5 becomes "0.5".
        resetText(txt_price, data.getOriginalPrice());
    }

    private void resetText(TextView textView, double number) {
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        String s = decimalFormat.format(number);
        textView.setText(s);
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_ab_card_details;
    }

}
