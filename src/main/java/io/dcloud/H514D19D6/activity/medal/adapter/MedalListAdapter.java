/*
 * Renders one row per medal category. Each row maps the category type to a heading and fills a
 * nested three-column grid with that category's medals through a new MedalChildAdapter. Rows whose
 * type has no name are collapsed. Taps on any child medal go to the single listener set here. The
 * host therefore receives the medal and its position within its own category, not the outer row
 * index.
 */
package io.dcloud.H514D19D6.activity.medal.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.medal.entity.OrganizeMedalModel;
import io.dcloud.H514D19D6.activity.medal.entity.UserAchieveMedalModel;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.wight.GridDividerItemDecoration;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * #Des: 所有勋章 Adapter
 */
public class MedalListAdapter extends MySimpleStateRvAdapter<OrganizeMedalModel> {
    private Activity mContext;
    /**
     * Typed on the child medal, not on OrganizeMedalModel, because taps come from the nested
     * grids.
     */
    private MyClickListener<UserAchieveMedalModel.ResultDTO> listener;

    public MedalListAdapter(Activity mContext){
        this.mContext = mContext;
    }

    @Override
    public int layoutId(int position) {
        return R.layout.item_medallist;
    }

    public void setListener(MyClickListener<UserAchieveMedalModel.ResultDTO> listener) {
        this.listener = listener;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, OrganizeMedalModel data, State state) {
        LinearLayout ll_item = holder.getView(R.id.ll_item);
        RecyclerView recyclerView = holder.getView(R.id.recyclerview);
        String medalTypeS = getNameByType(data.getType());
        // A type with no known name, such as 0 or 7, gives an empty heading. The whole row is then
        // hidden instead of showing a blank title.
        if (!TextUtils.isEmpty(medalTypeS)) {
            ll_item.setVisibility(View.VISIBLE);

            holder.setText(R.id.txt_medaltype_name,medalTypeS);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            // Recycled holders keep the same inner RecyclerView. Adding the decoration only when
            // none exists stops the spacing from stacking on each rebind, while the layout manager
            // is simply replaced.
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new GridDividerItemDecoration(3, AutoSizeUtils.mm2px(mContext,50), 0, AutoSizeUtils.mm2px(mContext,40)));
            }

            // A fresh child adapter on every bind replaces the previous one. The null State means
            // these cells show no selection.
            MedalChildAdapter medalChildAdapter = new MedalChildAdapter(mContext);
            recyclerView.setAdapter(medalChildAdapter);
            medalChildAdapter.setLists(data.getList(), null);
            // Relays the child's item and its in-category position unchanged to the outer
            // listener, if one is set.
            medalChildAdapter.setListener((data1, position1) -> {
                if(null!=listener){
                    listener.onClick(data1, position1);
                }
            });

        } else {
            ll_item.setVisibility(View.GONE);
        }

    }

    /// <param name="type">类型 1成长型 2实力型 3活跃型 4财富型 5魅力型 6限定型 </param>
    private String getNameByType(int type) {
        // Any type outside the six cases falls through the switch and keeps this empty name, which
        // handleData treats as "hide this row".
        String name = "";
        switch (type) {
            case 1:
                name = "成长型";
                break;
            case 2:
                name = "实力型";
                break;
            case 3:
                name = "活跃型";
                break;
            case 4:
                name = "财富型";
                break;
            case 5:
                name = "魅力型";
                break;
            case 6:
                name = "限定型";
                break;
        }
        return name;
    }

}
