/*
 * Lists insurance options for a dialog and marks the one whose index equals the State position.
 * Labels come from the row position, not the data: 0 is no cover, 1 is basic, and any later row is
 * high cover. A tap reports a message suffix, an amount, the position and a free flag to the
 * listener, then redraws every row.
 */
package io.dcloud.H514D19D6.view.newdialog.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.neworderdetail.entity.InsurancePriceBean;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.utils.PriceTextUtil;

public class InsuranceAdapter extends MySimpleStateRvAdapter<InsurancePriceBean.ResultDTO> {


    @Override
    public int layoutId(int viewType) {
        return R.layout.item_insurance_dialog;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, InsurancePriceBean.ResultDTO data, State state) {
        holder.setText(R.id.txt_ins_name, position == 0 ? "无保障" : position == 1 ? "基础保障" : "高额保障");
        String price = PriceTextUtil.getInstance().formatPrice(data.getPrice(), 0);
        TextView tv_ins_price = holder.getView(R.id.tv_ins_price);
        tv_ins_price.setText(price + "元");
        TextView txt_hint = holder.getView(R.id.txt_hint);

        // The hint line is shown only on the basic row at position 1.
        if (position == 1) {
            txt_hint.setVisibility(View.VISIBLE);
        } else {
            txt_hint.setVisibility(View.GONE);
        }

        // setFlags replaces all paint flags, so both branches set anti-alias, and a recycled view
        // bound to a paid item loses the strike-through.
        if (data.getIsFree().intValue() == 1) {
            //添加中划线
            tv_ins_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            txt_hint.setText("(首单免费)");
        } else {
            tv_ins_price.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            txt_hint.setText("(最高赔20倍)");
        }
        ImageView ivGt = holder.getView(R.id.iv_gt);
        ivGt.setImageResource(state.getPos() == position ? R.mipmap.icon_gray_check : R.mipmap.icon_gray_uncheck);
        View rlItem = holder.getView(R.id.rl_item);
        rlItem.setOnClickListener(v -> {
            if (mClick == null) {
                return;
            }
            if (data.getIsFree().intValue() == 1) {
                // A free option always reports empty text and amount 0, whatever its listed price.
                mClick.onClick("", 0, position, true);
            } else {
                // Position 0 reports empty text and 0. Other paid rows report the price text and
                // its integer value, so the formatted price must be a plain whole number such as
                // "30" or parseInt throws.
                mClick.onClick(position == 0 ? "" : "，并支付保险" + price + "元", position == 0 ? 0 : Integer.parseInt(price), position, false);
            }
            // Repaints every row so the check icons follow the State position as it stands after
            // the callback.
            notifyDataSetChanged();
        });
    }

    private MyClickListener<String> mClick;

    public void setClick(MyClickListener<String> mClick) {
        this.mClick = mClick;
    }

    public interface MyClickListener<T> {
        void onClick(T data, int insuranceAmount, int pos, boolean isFreeInsurance);
    }
}
