/*
 * Binds the insurance-choice rows of a dialog list. Position 0 gets the no-purchase label and
 * every other position gets the purchase label. Each row's check icon follows the shared State's
 * position, and taps are reported through the nested MyClickListener.
 */
package io.dcloud.H514D19D6.view.newdialog.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.neworderdetail.entity.InsurancePriceBean;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;

public class NoPsInsuranceAdapter extends MySimpleStateRvAdapter<InsurancePriceBean.ResultDTO> {
    private MyClickListener<String> mClick;

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_insurance_nops_dialog;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, InsurancePriceBean.ResultDTO model, State state) {
        holder.setText(R.id.txt_ins_name, position == 0 ? "不买/无保障" : "买/有保障");
        // The price view is hidden on every row, whatever the model holds.
        holder.setViewVisibleGone(R.id.tv_ins_price, false);
        ((ImageView) holder.getView(R.id.iv_gt))
                .setImageResource(state.getPos() == position ? R.mipmap.icon_gray_check : R.mipmap.icon_gray_uncheck);
        ((TextView) holder.getView(R.id.txt_hint)).setText(position == 1 ? model.getHint() : "");

        // Only row 1 shows the hint and the question link. Row 1 takes its hint from its own
        // model, and the other rows get an empty string.
        holder.setViewVisibleGone(R.id.txt_hint, position == 1);
        holder.setViewVisibleGone(R.id.ll_quesion, position == 1);

        holder.getView(R.id.ll_quesion).setOnClickListener(v -> {
            if (mClick == null) {
                return;
            }

            // A pos of -1 marks a tap on the question link, kept distinct from any row index.
            mClick.onClick("", 0, -1);
        });

        holder.getView(R.id.rl_item).setOnClickListener(v -> {
            if (mClick == null) {
                return;
            }

            mClick.onClick("", 0, position);
            // This redraws every row. The icon follows state.getPos(), which this adapter never
            // writes, so the mark moves only if the listener updates the State before the redraw.
            notifyDataSetChanged();
        });
    }

    public void setClick(MyClickListener<String> mClick) {
        this.mClick = mClick;
    }

    public interface MyClickListener<T> {
        void onClick(T t, int id, int pos);
    }
}
