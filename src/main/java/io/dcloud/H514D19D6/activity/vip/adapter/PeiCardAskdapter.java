/*
 * Fills a selectable option tile from an AskEntity: the caption, the unit and the value. The
 * entity's check flag chooses which of two rounded layouts is shown. This adapter only reads the
 * flag, so the caller must change the flag and refresh the list to move the selection.
 */
package io.dcloud.H514D19D6.activity.vip.adapter;

import android.view.View;
import android.widget.TextView;

import com.gcssloop.widget.RCRelativeLayout;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.vip.entity.AskEntity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;

public class PeiCardAskdapter extends MySimpleStateRvAdapter<AskEntity> {

    @Override
    public void handleData(MyRvViewHolder holder, int position, AskEntity entity, State state) {
        TextView txt_unit = holder.getView(R.id.txt_unit);
        TextView txt_num = holder.getView(R.id.txt_num);
        TextView txt_card_type = holder.getView(R.id.txt_card_type);
        RCRelativeLayout rc_uncheck = holder.getView(R.id.rc_uncheck);
        RCRelativeLayout rc_check = holder.getView(R.id.rc_check);
        txt_card_type.setText(entity.getBottomvalue());
        txt_unit.setText(entity.getUnit());
        txt_num.setText(entity.getValue());
        // The two layouts always take opposite visibility, so exactly one of them shows for each
        // tile.
        rc_uncheck.setVisibility(entity.isCheck() ? View.GONE : View.VISIBLE);
        rc_check.setVisibility(entity.isCheck() ? View.VISIBLE : View.GONE);
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_pei_card;
    }
}
