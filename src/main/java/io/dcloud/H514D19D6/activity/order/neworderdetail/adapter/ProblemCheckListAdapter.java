/*
 * Renders single-choice problem options as cards. The option whose position equals State.getPos is
 * drawn with blue text, a checked icon and an outlined light-blue background, and the rest use
 * grey tones on a plain rounded card. Taps report the option and its position to the listener set
 * through setMyOnlickClick.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.noober.background.drawable.DrawableCreator;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.neworderdetail.entity.ProblemCheckBean;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.Util;

public class ProblemCheckListAdapter extends MySimpleStateRvAdapter<ProblemCheckBean> {

    private Activity mContext;
    private MyClickListener<ProblemCheckBean> MyOnlickClick;

    public ProblemCheckListAdapter(Activity context) {
        this.mContext = context;
    }

    @Override
    public int layoutId(int position) {
        return R.layout.item_problem_check;
    }

    @Override
    public void handleData(MyRvViewHolder viewHolder, int position, ProblemCheckBean data, State state) {
        // Selection is by position only, so a single State value decides which card looks checked.
        boolean isCheck = (state.getPos() == position);

        TextView tvHead = viewHolder.getView(R.id.tv_head);
        ImageView ivCheck = viewHolder.getView(R.id.iv_check);
        TextView tvElseHint = viewHolder.getView(R.id.tv_else_hint);
        RelativeLayout item = viewHolder.getView(R.id.item);

        tvHead.setText(data.getHead());


        int check_text = Color.parseColor("#5190FF");
        int def_text = Color.parseColor("#333333");
        int euse_text = Color.parseColor("#999999");

        if (isCheck) {
            tvHead.setTextColor(check_text);
            tvElseHint.setTextColor(check_text);
        } else {
            tvHead.setTextColor(def_text);
            // Runs after the whole heading is set to the default colour, so the grey that
            // Util.setTextColor applies from the "（" marker is not overwritten.
            Util.setTextColor(tvHead, "（", "#999999");

            tvElseHint.setTextColor(euse_text);
        }

        ivCheck.setImageResource(isCheck ? R.mipmap.icon_check_img : R.mipmap.uncheck_circular);
        tvElseHint.setText(data.getEnd());
        // Both backgrounds share a 12 dp corner radius; the selected one adds a 1 px blue stroke
        // and a pale blue fill. Both are rebuilt on every bind.
        item.setBackground(isCheck ? new DrawableCreator.Builder()
                .setCornersRadius(Util.dip2px(mContext, 12))
                .setSolidColor(Color.parseColor("#F2F7FF"))
                .setStrokeWidth(1).setStrokeColor(Color.parseColor("#5190FF"))
                .build() : new DrawableCreator.Builder()
                .setCornersRadius(Util.dip2px(mContext, 12))
                .setSolidColor(Color.parseColor("#F7F7F7"))
                .build());

        item.setOnClickListener(v -> {
            // Taps are ignored until a listener has been set.
            if (MyOnlickClick == null) return;
            MyOnlickClick.onClick(data,position);
        });

    }

    public void setMyOnlickClick(MyClickListener<ProblemCheckBean> MyOnlickClick) {
        this.MyOnlickClick = MyOnlickClick;
    }

}
