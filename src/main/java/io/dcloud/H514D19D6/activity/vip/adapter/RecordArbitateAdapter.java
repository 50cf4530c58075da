/*
 * Fills each arbitration-card purchase record with its title and validity range. The validity
 * range is the start and end dates, each formatted by TimeUtil.cmTimeFormat3 and joined by a dash.
 * The row also shows the purchase time, taken from the create date, and a status text.
 */
package io.dcloud.H514D19D6.activity.vip.adapter;

import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.vip.entity.VipRecordEntity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.utils.TimeUtil;

public class RecordArbitateAdapter extends MySimpleStateRvAdapter<VipRecordEntity.ResultDTO> {

    @Override
    public void handleData(MyRvViewHolder holder, int position, VipRecordEntity.ResultDTO entity, State state) {
        TextView txt_title = holder.getView(R.id.tv1);
        TextView txt_state = holder.getView(R.id.txt_state);
        TextView txt_valid_date = holder.getView(R.id.txt_valid_date);
        TextView txt_buy_date = holder.getView(R.id.txt_buy_date);
        txt_title.setText(entity.getTitle());
        txt_valid_date.setText("有效期：" + TimeUtil.cmTimeFormat3(entity.getStartDate()) + "-" + TimeUtil.cmTimeFormat3(entity.getEndDate()));
        txt_buy_date.setText("购买时间：" + TimeUtil.cmTimeFormat3(entity.getCreateDate()));
        // The status column shows the getExpiredDate value exactly as received; nothing is worked
        // out here.
        txt_state.setText(entity.getExpiredDate());
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_record_arbitate;
    }
}
