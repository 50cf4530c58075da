/*
 * Binds each DoubleRowList2 to one row, filling three text views with its room number, its title
 * and its occupancy.
 */
package io.dcloud.H514D19D6.activity.double2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.doublerow.entity.DoubleRowList2;

import java.util.List;

public class roomAdapter extends BaseQuickAdapter<DoubleRowList2, BaseViewHolder> {


    public roomAdapter(int layoutResId, List<DoubleRowList2> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DoubleRowList2 item) {

        // For roomno 12, title A, roomvalue 1 and roommaxvalue 2, the row reads "12房", "房间名:A" and
        // "人数:1/2".
        helper.setText(R.id.tv_room_id, item.getRoomno() + "房");
        helper.setText(R.id.tv_room_text, "房间名:" + item.getTitle());
        helper.setText(R.id.tv_num, "人数:" + item.getRoomvalue() + "/" + item.getRoommaxvalue());

    }
}
