/*
 * Fills the rows of a price table. Each row shows the dan value and the good and minimum prices
 * with a "元" suffix, plus a price-change indicator. Rows whose isb is 1 or 2 use the primary text
 * color, and all others are greyed. The change amount is parsed as a number to choose a rising
 * icon with red text, a falling icon with green text, or no indicator at all when it is zero.
 */
package io.dcloud.H514D19D6.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.bean.ExcelData;
import io.dcloud.H514D19D6.entity.State;

public class ExcelAdapter extends MySimpleStateRvAdapter<ExcelData.Result.AutomaticAcceptPrizeList> {

    private Context context;

    public ExcelAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, ExcelData.Result.AutomaticAcceptPrizeList data, State state) {

        TextView tv_duan = (TextView) holder.getView(R.id.tv_duan);
        TextView tv_good = (TextView) holder.getView(R.id.tv_good);
        TextView tv_min = (TextView) holder.getView(R.id.tv_min);
        TextView tv_good2 = (TextView) holder.getView(R.id.tv_good2);
        ImageView imag_ic = (ImageView) holder.getView(R.id.imag_ic);


        // Any isb value other than 1 or 2, including 0, falls through to the grey color.
        if (data.getIsb() == 1 || data.getIsb() == 2) {
            tv_good.setTextColor(context.getResources().getColor(R.color.text_color_lord));
            tv_duan.setTextColor(context.getResources().getColor(R.color.text_color_lord));
            tv_min.setTextColor(context.getResources().getColor(R.color.text_color_lord));
        } else {
            tv_good.setTextColor(context.getResources().getColor(R.color.color_999));
            tv_duan.setTextColor(context.getResources().getColor(R.color.color_999));
            tv_min.setTextColor(context.getResources().getColor(R.color.color_999));
        }
        tv_duan.setText(data.getDan());
        tv_good.setText(data.getGoodPrice() + "元");
        tv_min.setText(data.getMinPrice() + "元");
        // Both views are reset to visible first because a recycled row may have been hidden by a
        // zero-change item.
        imag_ic.setVisibility(View.VISIBLE);
        tv_good2.setVisibility(View.VISIBLE);
        // getChangePrice must be a numeric string, because parseDouble throws
        // NumberFormatException on anything else. For example, "3.5" gives ic1 with red text,
        // "0.00" hides the indicator, and "-2" gives ic0 with green text.
        if (Double.parseDouble(data.getChangePrice()) > (double) 0) {
            imag_ic.setImageResource(R.mipmap.zid_jg_ic1);
            tv_good2.setTextColor(context.getResources().getColor(R.color.color_E6001E));
        } else if (Double.parseDouble(data.getChangePrice()) == (double) 0) {
            imag_ic.setVisibility(View.GONE);
            tv_good2.setVisibility(View.GONE);
        } else {

            imag_ic.setImageResource(R.mipmap.zid_jg_ic0);
            tv_good2.setTextColor(context.getResources().getColor(R.color.color_21AD37));
        }

        // The text is set even when the view is hidden, so "-2" shows as "-2元".
        tv_good2.setText(data.getChangePrice() + "元");

    }

    @Override
    public int layoutId(int type) {
        return R.layout.item_excel;
    }
}
