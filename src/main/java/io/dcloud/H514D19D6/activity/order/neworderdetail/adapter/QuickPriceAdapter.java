/*
 * Renders each QuickStateBean as one item_quick_price row with a text, one of three icons chosen
 * by the bean's icon type, and optional left and right connector lines. The bean's flags decide
 * whether the lines are visible, and the icon type also decides the line and text colors.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.neworderdetail.entity.QuickStateBean;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;

/**
 * 自动请求调价
 */
public class QuickPriceAdapter extends MySimpleStateRvAdapter<QuickStateBean> {

    public QuickPriceAdapter() {
    }

    @Override
    public int layoutId(int position) {
        return R.layout.item_quick_price;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, QuickStateBean data, State state) {
        LinearLayout ll_line_right = (LinearLayout) holder.getView(R.id.ll_line_right);
        LinearLayout ll_line_left = (LinearLayout) holder.getView(R.id.ll_line_left);

        View line_right = holder.getView(R.id.line_right);
        View line_left = holder.getView(R.id.line_left);
        int greycollor = Color.parseColor("#F9F9F9");
        int bluecollor = Color.parseColor("#D8E6FD");

        ImageView iv1 = (ImageView) holder.getView(R.id.iv1);
        ImageView iv2 = (ImageView) holder.getView(R.id.iv2);
        ImageView iv3 = (ImageView) holder.getView(R.id.iv3);
        TextView t1 = (TextView) holder.getView(R.id.t1);

        int type = data.getIconType();
        t1.setText(data.getContent());

        // The left line is grey only for type 1 and light blue otherwise, while the right line is
        // light blue only for type 3. For example, type 2 gives a blue left line and a grey right
        // line.
        line_left.setBackgroundColor(type == 1 ? greycollor : bluecollor);
        line_right.setBackgroundColor(type == 3 ? bluecollor : greycollor);

        // Exactly one icon shows for types 1 to 3, and any other type value hides all three.
        iv1.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        iv2.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        iv3.setVisibility(type == 3 ? View.VISIBLE : View.GONE);

        ll_line_left.setVisibility(data.isShowLeftLine() ? View.VISIBLE : View.GONE);
        ll_line_right.setVisibility(data.isShowRightLine() ? View.VISIBLE : View.GONE);

        // Only type 2 gets the darker text color; every other type stays grey.
        t1.setTextColor(Color.parseColor(type == 2 ? "#333333" : "#999999"));
    }

}
