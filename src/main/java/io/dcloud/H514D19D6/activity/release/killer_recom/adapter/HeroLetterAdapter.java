/*
 * Binds HeroEntity names into item_letter cells in one of two looks, chosen by the mode given at
 * construction. Mode 1 shows the name as a letter label. Every other mode hides that label, shows
 * the name in tv_pos, and shows a check icon when the name is selected. Mode 6, and any mode after
 * setType(7), test selection against a list of names; the other modes test against one name. Each
 * tap goes to the listener from setItemClick with the entity and its position.
 */
package io.dcloud.H514D19D6.activity.release.killer_recom.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.killer_recom.entity.HeroEntity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;

import java.util.ArrayList;
import java.util.List;

public class HeroLetterAdapter extends MySimpleStateRvAdapter<HeroEntity> {

    private Context mContext;
    /**
     * Display mode: 1 is the letter look, and any other value is the name-with-check look.
     */
    private int mType = 1;
    private String checkName = "";
    private List<String> checkNames;


    public HeroLetterAdapter(Context context, int type) {
        this.mContext = context;
        this.mType = type;
        checkNames = new ArrayList<>();
    }

    public HeroLetterAdapter(Context context, int type, String checkName) {
        this.mContext = context;
        this.mType = type;
        this.checkName = checkName;
    }

    public HeroLetterAdapter(Context context, int type, List<String> checkNames) {
        this.mContext = context;
        this.mType = type;
        this.checkNames = checkNames;
    }

    /**
     * Kept apart from mType. Only the value 7 is read, and it switches the check test to
     * checkNames.
     */
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    private MyClickListener mItemClick;

    @Override
    public void handleData(MyRvViewHolder holder, int position, HeroEntity entity, State state) {
        TextView tv_letter = holder.getView(R.id.tv_letter);
        if (mType == 1) {
            tv_letter.setText(entity.getName());

            holder.getView(R.id.item).setOnClickListener(view -> {
                mItemClick.onClick(entity, position);
            });
        } else {
            // multi-select items are checked against the list, others against the single name
            if (mType == 6 || type == 7) {
                tv_letter.setVisibility(View.GONE);
                TextView tv_pos = holder.getView(R.id.tv_pos);
                // For example, with checkNames holding "A" and "B", a cell named "B" shows the
                // icon and a cell named "C" hides it.
                holder.getView(R.id.iv_check).setVisibility(checkNames.contains(entity.getName()) ? View.VISIBLE : View.GONE);
                tv_pos.setText(entity.getName());
                tv_pos.setVisibility(View.VISIBLE);
                holder.getView(R.id.item).setOnClickListener(view -> {
                    mItemClick.onClick(entity, position);
                });
            } else {
                tv_letter.setVisibility(View.GONE);
                TextView tv_pos = holder.getView(R.id.tv_pos);
                // checkName holds a name only after the three-argument name constructor. The other
                // constructors leave it empty, so no non-empty name matches.
                holder.getView(R.id.iv_check).setVisibility(checkName.equals(entity.getName()) ? View.VISIBLE : View.GONE);
                tv_pos.setText(entity.getName());
                tv_pos.setVisibility(View.VISIBLE);
                holder.getView(R.id.item).setOnClickListener(view -> {
                    mItemClick.onClick(entity, position);
                });
            }

        }
    }

    public void setItemClick(MyClickListener itemClick) {
        this.mItemClick = itemClick;
    }

    @Override
    public int layoutId(int position) {
        return R.layout.item_letter;
    }
}
