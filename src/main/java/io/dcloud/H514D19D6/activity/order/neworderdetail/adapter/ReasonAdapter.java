/*
 * Shows revoke reason groups. Each row is a LineWrapLayout filled with one chip per rule of a
 * ResultBean, and a chip is drawn checked when its rule is in the list passed to setcheckreasons.
 * Taps go to the listener from addItemClickListener, with a code that tells the number bar apart
 * from the chip itself. The adapter only reads the selection; the caller changes that list and
 * rebinds rows to show the change.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.neworderdetail.entity.OrderRevokeEntity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.wight.LineWrapLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 撤销原因列表适配器
 */
public class ReasonAdapter extends MySimpleStateRvAdapter<OrderRevokeEntity.ResultBean> {
    Context mcontext;
    /**
     * Holds the selected rules. Membership is tested with contains, so it relies on the rule
     * bean's equals.
     */
    List<OrderRevokeEntity.ResultBean.OrderRevokeRuleBean> checkReasons;
    public OnRvItemClickListener<OrderRevokeEntity.ResultBean.OrderRevokeRuleBean> itemClickListener;

    public ReasonAdapter(Context mcontext) {
        this.mcontext = mcontext;
        checkReasons = new ArrayList<>();
    }

    public void setcheckreasons(List<OrderRevokeEntity.ResultBean.OrderRevokeRuleBean> list) {
        // Keeps the given list itself and turns null into an empty list, which shows every chip
        // unchecked.
        this.checkReasons = list == null ? new ArrayList<>() : list;
    }

    @Override
    public int layoutId(int position) {
        return R.layout.item_reason_linewrap;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, OrderRevokeEntity.ResultBean data, State state) {
        LineWrapLayout linewraplayout = (LineWrapLayout) holder.getView(R.id.linewraplayout);
        initwarap(linewraplayout, data);
    }

    private void initwarap(LineWrapLayout linewraplayout, OrderRevokeEntity.ResultBean data) {
        // Clears chips left from the previous binding of a recycled row; without this, chips would
        // pile up on each bind.
        linewraplayout.removeAllViews();
        if (data.getOrderRevokeRule() != null && data.getOrderRevokeRule().size() > 0) {
            for (OrderRevokeEntity.ResultBean.OrderRevokeRuleBean orderRevoke : data.getOrderRevokeRule()) {
                linewraplayout.addView(setItemView(orderRevoke, checkReasons.contains(orderRevoke)));
            }
        }
    }

    private View setItemView(OrderRevokeEntity.ResultBean.OrderRevokeRuleBean orderRevoke, boolean isDeduct) {
        View view = View.inflate(mcontext, R.layout.item_reason_layout, null);
        LinearLayout ll_edit = (LinearLayout) view.findViewById(R.id.ll_edit);//填数字条
        TextView txt_check = (TextView) view.findViewById(R.id.txt_check);
        TextView txt_uncheck = (TextView) view.findViewById(R.id.txt_uncheck);
        // For a rule flagged by isIsdljc, the checked text gets a second line with a fixed note.
        if (orderRevoke.isIsdljc()) {
            txt_check.setText(orderRevoke.getTitle() + "\n未掉星");
        } else {
            txt_check.setText(orderRevoke.getTitle());
        }
        txt_uncheck.setText(orderRevoke.getTitle());
        txt_check.setVisibility(isDeduct ? View.VISIBLE : View.GONE);
        txt_uncheck.setVisibility(isDeduct ? View.GONE : View.VISIBLE);

        // A checked rule with a non-empty num shows the number bar, and its checked text becomes
        // the title followed by num, dropping the note line. For example, title "A" with num "2"
        // reads "A2".
        if (!TextUtils.isEmpty(orderRevoke.getNum()) && isDeduct) {
            ll_edit.setVisibility(View.VISIBLE);
            txt_check.setText(orderRevoke.getTitle() + orderRevoke.getNum());
        } else {
            ll_edit.setVisibility(View.GONE);
        }
        // Tapping the number bar reports code 1, and tapping elsewhere on the chip reports -1.
        ll_edit.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(1, orderRevoke);
            }
        });
        view.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(-1, orderRevoke);
            }
        });
        return view;
    }

    public void addItemClickListener(OnRvItemClickListener<OrderRevokeEntity.ResultBean.OrderRevokeRuleBean> listener) {
        itemClickListener = listener;
    }
}
