/*
 * Lists price breakdown rows as a head and a price. Only the frozen-deposit row shows a question
 * area, and tapping it passes that row and its position to the listener set with setClick.
 */
package io.dcloud.H514D19D6.view.newdialog.adapter;

import android.text.Html;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.view.newdialog.entity.MixPayDetailsModel;

public class MixPayDetailsAdapter extends MySimpleStateRvAdapter<MixPayDetailsModel> {

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_mix_pay_details;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, MixPayDetailsModel data, State state) {
        holder.setText(R.id.txt_head, data.getHead());
        // A zero price on the deposit row shows the platform-advance text instead; any other row,
        // even at 0, shows a currency sign built from the HTML yen entity followed by the price.
        holder.setText(R.id.txt_price, data.getPrice() == 0 && data.getHead().equals("冻结保证金") ? "平台垫付保证金" : Html.fromHtml("&yen").toString() + data.getPrice());

        holder.setViewVisibleGone(R.id.ll_quesion, data.getHead().equals("冻结保证金"));
        holder.getView(R.id.ll_quesion).setOnClickListener(v ->
        {
            if (mClick != null) {
                mClick.onClick(data, position);
            }
        });
    }

    private MyClickListener<MixPayDetailsModel> mClick;

    public void setClick(MyClickListener<MixPayDetailsModel> mClick) {
        this.mClick = mClick;
    }
}
