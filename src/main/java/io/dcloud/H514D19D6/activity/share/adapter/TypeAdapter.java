/*
 * Shows each TypeData2 as a row of item_type. The type name is always set, and isCheck() picks
 * either a highlight color with a visible view1 marker or a grey color with a hidden marker.
 */
package io.dcloud.H514D19D6.activity.share.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.share.entity.TypeData2;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;

public class TypeAdapter extends MySimpleStateRvAdapter<TypeData2> {

    /**
     * Used only to resolve the two text colors, so it must be non-null.
     */
    private Context context;

    public TypeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, TypeData2 data, State state) {
        LinearLayout llItem = (LinearLayout) holder.getView(R.id.ll_item);
        TextView tvType = (TextView) holder.getView(R.id.tv_type);
        View view1 = holder.getView(R.id.view1);

        tvType.setText(data.getTypeName());
        if (data.isCheck()){
            tvType.setTextColor(context.getResources().getColor(R.color.text_color_lord));
            view1.setVisibility(View.VISIBLE);
        }else {
            tvType.setTextColor(context.getResources().getColor(R.color.text_color_new_gay));
            // INVISIBLE rather than GONE keeps the marker's space, so the row's layout does not
            // shift when the check state changes.
            view1.setVisibility(View.INVISIBLE);
        }


    }


    @Override
    public int layoutId(int viewType) {
        return R.layout.item_type;
    }

}
