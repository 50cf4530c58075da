/*
 * Binds a list of strings as rows with a check icon and marks only the row at the State's
 * position.
 */
package io.dcloud.H514D19D6.activity.release.adapter;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;

public class ZhuanfaAdapter extends MySimpleStateRvAdapter<String> {

    @Override
    public int layoutId(int i) {
        return R.layout.item_zhuanfa;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int pos, String s, State state) {

        // Every other row gets the grey icon, so rebinding after the position changes updates both
        // rows.
        int check = state.getPos() == pos ? R.mipmap.icon_check_task : R.mipmap.icon_gray_uncheck;
        holder.setImageResource(R.id.img_check, check);
        holder.setText(R.id.txt_content, s);
    }
}
