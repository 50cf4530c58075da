/*
 * Lists bargaining offers, each with a numbered nickname, the offered amount and markup
 * percentage, and, when present, the offered hours and time-limit percentage. The agree button
 * forwards the offer and its position to the listener set through setMyOnlickClick. Two number
 * formatters with fixed US symbols turn the doubles into display text.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.neworderdetail.entity.BargainingRecordModel;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.Fastclick;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class OpinionAdapter extends MySimpleStateRvAdapter<BargainingRecordModel.ResultDTO> {
    private Activity mContext;
    private MyClickListener<BargainingRecordModel.ResultDTO> mOnlickClick;

    public OpinionAdapter(Activity context) {
        this.mContext = context;
    }

    @Override
    public int layoutId(int position) {
        return R.layout.item_opinion;
    }

    @Override
    public void handleData(MyRvViewHolder viewHolder, int position, BargainingRecordModel.ResultDTO data, State state) {

        TextView txtName = viewHolder.getView(R.id.txt_name);
        TextView txt_price = viewHolder.getView(R.id.txt_price);
        TextView txt_add_price = viewHolder.getView(R.id.txt_add_price);
        TextView txtTime = viewHolder.getView(R.id.txt_time);
        TextView txt_time_end = viewHolder.getView(R.id.txt_time_end);
        TextView txt_add_time = viewHolder.getView(R.id.txt_add_time);

        // A bargaining-hours value of -1 means the offer has no time part, so the hours and the
        // time-increase text are hidden.
        if(data.getBargainingHours()!=-1){
            txt_time_end.setVisibility(View.VISIBLE);
            txt_add_time.setVisibility(View.VISIBLE);
            txtTime.setVisibility(View.VISIBLE);
        }else{
            txt_time_end.setVisibility(View.GONE);
            txt_add_time.setVisibility(View.GONE);
            txtTime.setVisibility(View.GONE);
        }

        // The addition runs before the string concatenation, so position 0 becomes "1.name".
        txtName.setText(position+1+"."+data.getNickname());
        txt_price.setText(formatPercentagePrice(data.getBargainingAmount()));
        txt_add_price.setText("加了"+formatPercentage(data.getMarkupPercentage()));
        txtTime.setText(formatPercentagePrice(data.getBargainingHours()));
        txt_add_time.setText("加了"+formatPercentage(data.getTimeLimitPercentage()));

        viewHolder.getView(R.id.txt_agreen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fastclick.isFastClick gates repeated taps, and the null check lets the button do
                // nothing when no listener has been set.
                if(Fastclick.isFastClick()&&mOnlickClick!=null){
                    mOnlickClick.onClick(data, position);
                }
            }
        });
    }

    /**
     * Markup values arrive as whole percentages, so they are divided by 100 before the % pattern
     * multiplies them back. For example, 20 becomes "20%" and 33.33 becomes "33.3%" (one decimal,
     * HALF_UP). The US symbols keep '.' as the decimal separator on every device locale.
     */
    public String formatPercentage(double number) {
        // 创建 DecimalFormatSymbols 对象，指定美国地区
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
        // 创建 DecimalFormat 对象，并指定格式
        DecimalFormat df = new DecimalFormat("##0.#%", symbols);
        df.setRoundingMode(RoundingMode.HALF_UP);
        return df.format(number/100).replace(".%", "%");
    }

    /**
     * Cuts off to at most one decimal instead of rounding: 99.99 shows as "99.9" and 50.0 as "50".
     * The same formatter is used for both the amount and the hours.
     */
    public String formatPercentagePrice(double number) {
        // 创建 DecimalFormatSymbols 对象，指定美国地区
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
        // 创建 DecimalFormat 对象，并指定格式
        DecimalFormat df = new DecimalFormat("##0.#", symbols);
        df.setRoundingMode(RoundingMode.DOWN);
        return df.format(number);
    }

    public void setMyOnlickClick(MyClickListener<BargainingRecordModel.ResultDTO> MyOnlickClick) {
        this.mOnlickClick = MyOnlickClick;
    }
}
