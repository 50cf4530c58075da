/*
 * Shows one merchant price tier per row of item_merchant_price: its title, its price range and its
 * description.
 */
package io.dcloud.H514D19D6.activity.release.adapter;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.entity.MerchantPriceList;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;

public class MerchantPricesAdapter extends MySimpleStateRvAdapter<MerchantPriceList.ResultDTO> {

    @Override
    public void handleData(MyRvViewHolder holder, int position, MerchantPriceList.ResultDTO data, State state) {
        holder.setText(R.id.tv1, data.getTitle());
        // Type 1 is open-ended, e.g. start price 100 shows （100元及以上）. Any other type shows a
        // closed range such as （100-200元） for 100 and 200.
        if (data.getType()==1){
            holder.setText(R.id.tv2, "（" + data.getStartPrice() + "元及以上）");
        }else {
            holder.setText(R.id.tv2, "（" + data.getStartPrice()+"-"+data.getEndPrice() + "元）");
        }
        holder.setText(R.id.tv3, data.getContent());
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_merchant_price;
    }
}
