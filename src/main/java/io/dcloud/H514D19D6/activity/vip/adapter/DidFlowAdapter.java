/*
 * Binds add-on package offers into rows showing a yen prefix, the amount, the count and a purchase
 * text. The price in that text depends on the shared State position: 0 picks the new-user price, 1
 * the discount price and any other value the original price.
 */
package io.dcloud.H514D19D6.activity.vip.adapter;

import android.text.Html;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.fragment.entity.VipSetingEntity;

public class DidFlowAdapter extends MySimpleStateRvAdapter<VipSetingEntity.ResultDTO> {
    /**
     * The constructor replaces this default of 2 with the caller's value.
     */
    private int listsize=2;

    public DidFlowAdapter(int listsize) {
        this.listsize=listsize;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, VipSetingEntity.ResultDTO data, State state) {
        holder.setText(R.id.txt_prefix,  Html.fromHtml("&yen").toString());
        // intValue() drops the fraction before Math.round, so an amount of 19.9 is shown as 19.
        holder.setText(R.id.txt_dosage_price, ""+Math.round(data.getAmount().intValue()));
        holder.setText(R.id.txt_dosage_num, ""+data.getNum());
        // Example: with state position 1 and a discount price of 6, the text starts with 6
        // followed by the fixed purchase wording.
        holder.setText(R.id.txt3,  (state.getPos()==0 ? data.getNewUserPrice(): state.getPos()==1 ? data.getDiscountPrice(): data.getOriginalPrice())+"元购买 >");

        RelativeLayout item=(RelativeLayout) holder.getView(R.id.item);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_did_vip_dosage;
    }
}
