/*
 * Renders selectable option chips. Each ZeroData.Result's value appears in tv1. Chosen entries get
 * the bg_evalute background and blue text, and the rest get a grey background. The adapter never
 * changes the chosen flag itself: the registered listener receives the tapped position and item
 * and is left to update the data and trigger a rebind.
 */
package io.dcloud.H514D19D6.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.bean.ZeroData;
import io.dcloud.H514D19D6.entity.State;

public class EvalutateAdapter extends MySimpleStateRvAdapter<ZeroData.Result> {
    /**
     * Tap callback; rows only become clickable once this is set before they are bound.
     */
    private OnRecycleViewListener onRecycleViewListener;
    private Context context;

    public EvalutateAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, ZeroData.Result data, State state) {

        LinearLayout ll_item = (LinearLayout) holder.getView(R.id.ll_item);
        TextView tv1 = (TextView) holder.getView(R.id.tv1);
        tv1.setText(data.getValue());

        // Background and text color are set in both branches so a recycled chip never keeps its
        // previous state.
        if (data.isChoose()) {
            ll_item.setBackground(context.getResources().getDrawable(R.drawable.bg_evalute));
            tv1.setTextColor(context.getResources().getColor(R.color.color_new_blue));
        } else {
            ll_item.setBackground(context.getResources().getDrawable(R.drawable.bg_evalute_gray));
            tv1.setTextColor(context.getResources().getColor(R.color.text_color_lord));
        }

        // The tap handler is attached only when a listener already exists, so a listener
        // registered later reaches only the rows bound after that point.
        if (onRecycleViewListener != null) {
            ll_item.setOnClickListener(v -> {
                onRecycleViewListener.onItemClick(position, data);
            });
        }
    }

    @Override
    public int layoutId(int type) {
        return R.layout.item_evalutate;
    }

    /**
     * Receives the tapped position and its data item.
     */
    public interface OnRecycleViewListener {
        void onItemClick(int position, ZeroData.Result data);
    }

    public void setOnRecycleViewListener(OnRecycleViewListener onRecycleViewListener) {
        this.onRecycleViewListener = onRecycleViewListener;
    }

}
