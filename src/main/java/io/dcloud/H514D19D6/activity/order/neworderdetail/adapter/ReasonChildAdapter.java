/*
 * Uses the same chip-list pattern as ReasonAdapter one level down: each row is a rule bean, and
 * its ListExtend entries become chips in a LineWrapLayout. The selection is a list of ListExtend
 * entries. The adapter reads it on bind and also exposes it through getcheckreasons, so callers
 * can read or change that same list and then rebind.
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
public class ReasonChildAdapter extends MySimpleStateRvAdapter<OrderRevokeEntity.ResultBean.OrderRevokeRuleBean> {
    Context mcontext;
    List<OrderRevokeEntity.ResultBean.OrderRevokeRuleBean.ListExtend> checkReasons;
    public OnRvItemClickListener<OrderRevokeEntity.ResultBean.OrderRevokeRuleBean.ListExtend> itemClickListener;

    public ReasonChildAdapter(Context mcontext) {
        this.mcontext = mcontext;
        checkReasons = new ArrayList<>();
    }

    public List<OrderRevokeEntity.ResultBean.OrderRevokeRuleBean.ListExtend> getcheckreasons(){
        // Returns the live selection list, not a copy, so changes made through it show on the next
        // bind.
        return checkReasons;
    }
    public void setcheckreasons(List<OrderRevokeEntity.ResultBean.OrderRevokeRuleBean.ListExtend> list) {
        // Null becomes an empty list, which draws every chip unchecked.
        this.checkReasons = list == null ? new ArrayList<>() : list;
    }

    @Override
    public int layoutId(int position) {
        return R.layout.item_reason_linewrap;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, OrderRevokeEntity.ResultBean.OrderRevokeRuleBean data, State state) {
        LineWrapLayout linewraplayout = (LineWrapLayout) holder.getView(R.id.linewraplayout);
        initwarap(linewraplayout, data);
    }

    private void initwarap(LineWrapLayout linewraplayout, OrderRevokeEntity.ResultBean.OrderRevokeRuleBean data) {
        // Removes chips from the row's previous binding before rebuilding it.
        linewraplayout.removeAllViews();
        // Expects getListExtend to return a non-null list. An empty list leaves the row without
        // chips.
        if (data.getListExtend().size() > 0) {
            for (OrderRevokeEntity.ResultBean.OrderRevokeRuleBean.ListExtend list : data.getListExtend()) {
                // The checked state comes from contains, which uses the ListExtend entry's equals.
                linewraplayout.addView(setItemView(list, checkReasons.contains(list)));
            }
        }
    }

    private View setItemView(OrderRevokeEntity.ResultBean.OrderRevokeRuleBean.ListExtend list, boolean isDeduct) {
        View view = View.inflate(mcontext, R.layout.item_reason_child, null);
        LinearLayout ll_edit = (LinearLayout) view.findViewById(R.id.ll_edit);//填数字条
        TextView txt_check = (TextView) view.findViewById(R.id.txt_check);
        TextView txt_uncheck = (TextView) view.findViewById(R.id.txt_uncheck);
        txt_check.setText(list.getTitle());
        txt_uncheck.setText(list.getTitle());
        txt_check.setVisibility(isDeduct ? View.VISIBLE : View.GONE);
        txt_uncheck.setVisibility(isDeduct ? View.GONE : View.VISIBLE);

        // A checked entry with non-empty nums shows the number bar, and its checked text becomes
        // the title plus nums. Otherwise the bar is hidden and the plain title stays.
        if (!TextUtils.isEmpty(list.getNums()) && isDeduct) {
            ll_edit.setVisibility(View.VISIBLE);
            txt_check.setText(list.getTitle() + list.getNums());
        } else {
            ll_edit.setVisibility(View.GONE);
        }
        // The number bar reports code 1 and the rest of the chip reports code 0, whereas
        // ReasonAdapter uses -1 for the chip. Because the bar has its own click listener, a tap on
        // it does not also fire the chip's listener.
        ll_edit.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(1, list);
            }
        });
        view.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(0, list);
            }
        });
        return view;
    }

    public void addItemClickListener(OnRvItemClickListener<OrderRevokeEntity.ResultBean.OrderRevokeRuleBean.ListExtend> listener) {
        itemClickListener = listener;
    }
}
