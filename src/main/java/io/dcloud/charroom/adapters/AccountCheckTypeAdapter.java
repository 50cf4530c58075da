/*
 * Renders each account check type as a selectable row labelled with the model's dict value, and
 * highlights the row whose dict key equals the shared State position. Taps go to a listener, which
 * must update State for the highlight to move.
 */
package io.dcloud.charroom.adapters;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.charroom.interfaces.IRcClickListener;
import io.dcloud.charroom.models.AccountCheckTypeModel;

public class AccountCheckTypeAdapter extends MySimpleStateRvAdapter<AccountCheckTypeModel> {
    private final Context mContext;
    private IRcClickListener<AccountCheckTypeModel> mItemOnclick;

    public AccountCheckTypeAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void handleData(final MyRvViewHolder holder, final int position, AccountCheckTypeModel data, State state) {

        RelativeLayout rl_bg = holder.getView(R.id.rl_bg);
        TextView tv_type = holder.getView(R.id.tv_type);

        tv_type.setText(data.getDictValue()+"");

        // A null State means no row is highlighted. Comparing against getDictKey rather than the
        // row index keeps the highlight on the same entry even if rows are reordered.
        if (state!=null&&state.getPos()==data.getDictKey()){

            rl_bg.setBackgroundResource(R.drawable.bg_room_r_check1);
            tv_type.setTextColor(mContext.getResources().getColor(R.color.color_5491FC));
        }else {
            rl_bg.setBackgroundResource(R.drawable.bg_room_r_check0);
            tv_type.setTextColor(mContext.getResources().getColor(com.jalrifen.jcroom.R.color.color_333));
        }

        rl_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap only reports the item, passing no view and type 0. It neither changes
                // State nor refreshes the list.
                if (mItemOnclick!=null){
                    mItemOnclick.onItemClick(null,data,position,0);
                }
            }
        });

    }

    public void setItemOnclick(IRcClickListener<AccountCheckTypeModel> itemOnclick) {
        mItemOnclick = itemOnclick;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_account_check_type;
    }
}
