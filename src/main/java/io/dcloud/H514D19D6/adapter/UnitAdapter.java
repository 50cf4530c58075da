/*
 * Binds each outer row, whose data is a list of UnitData.Result, to a nested vertical RecyclerView
 * that shows that list through UnitAdapter2.
 */
package io.dcloud.H514D19D6.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.bean.UnitData;
import io.dcloud.H514D19D6.entity.State;

import java.util.List;

public class UnitAdapter extends MySimpleStateRvAdapter<List<UnitData.Result>> {

    private Context context;

    public UnitAdapter(Context context) {
        this.context=context;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, List<UnitData.Result> lists, State state) {
        // A new layout manager and UnitAdapter2 are made on every bind, so a recycled row drops
        // the inner list of its previous position.
        RecyclerView rv = holder.getView(R.id.recycleView2);
        rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        UnitAdapter2 unitAdapter = new UnitAdapter2(context);
        rv.setAdapter(unitAdapter);
        unitAdapter.setLists(lists,null);
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_unit;
    }
}
