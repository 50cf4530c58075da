/*
 * Binds add-on package offers into rows with an amount, a count, a total label and a buy button.
 * The button price follows the shared State position: 0 uses the new-user price, 1 the discount
 * price and any other value the original price. Entries already bought (getIsbuy 1) show a bought
 * marker in place of the button. Button taps pass the entry and position to the callback from
 * setPayClick.
 */
package io.dcloud.H514D19D6.activity.vip.adapter;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.fragment.entity.VipSetingEntity;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.Fastclick;

public class FlowAdapter extends MySimpleStateRvAdapter<VipSetingEntity.ResultDTO> {

    @Override
    public void handleData(MyRvViewHolder holder, int position, VipSetingEntity.ResultDTO data, State state) {
        holder.setText(R.id.txt_prefix, Html.fromHtml("&yen").toString());
        // intValue() drops the fraction first, so an amount of 10.5 shows as 10.
        holder.setText(R.id.txt_dosage_price, ""+Math.round(data.getAmount().intValue()));
        holder.setText(R.id.txt_dosage_num, ""+data.getNum());
        // The multiplication binds before the string concatenation: amount 10.5 and count 3 give
        // 10 × 3 = 30, followed by the fixed label text.
        holder.setText(R.id.txt_dosage, "" + Math.round(data.getAmount().intValue()) * data.getNum() + "元加量包");
        String yen = Html.fromHtml("&yen").toString();
        TextView btn_price =(TextView)  holder.getView(R.id.btn_price);
        btn_price.setText(yen + (state.getPos()==0 ? data.getNewUserPrice(): state.getPos()==1 ? data.getDiscountPrice(): data.getOriginalPrice() )+ "抢");
        TextView txt_isbuy =(TextView)  holder.getView(R.id.txt_isbuy);
        // The bought marker and the buy button are shown one at a time; only an isbuy value of
        // exactly 1 counts as bought.
        txt_isbuy.setVisibility(data.getIsbuy() ==1 ? View.VISIBLE : View.GONE);
        btn_price.setVisibility(data.getIsbuy() ==1 ? View.GONE : View.VISIBLE);

        btn_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mPayClick is not null-checked, so setPayClick must be called before a tap passes
                // Fastclick.isFastClick().
                if (Fastclick.isFastClick()) {
                    mPayClick.onClick(data , position);
                }
            }
        });
    }
    @Override
    public int layoutId(int viewType) {
        return R.layout.item_vip_dosage;
    }

    /**
     * Null until setPayClick is called; it receives the entry and its bind-time position.
     */
    private MyClickListener<VipSetingEntity.ResultDTO> mPayClick;

    public void setPayClick(MyClickListener<VipSetingEntity.ResultDTO> mPayClick) {
        this.mPayClick = mPayClick;
    }
}
