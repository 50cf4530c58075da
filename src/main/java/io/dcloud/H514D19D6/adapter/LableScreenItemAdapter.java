/*
 * Renders filter labels as selectable chips. The chip whose index equals state.getPos() gets the
 * checked background, a check mark, and bold blue text. An unselected "等级专区" chip also shows a
 * count badge taken from state.getType(). A "优选订单" label at position 0 is drawn as an image
 * instead of text. Taps are reported to the listener from setOnClick.
 */
package io.dcloud.H514D19D6.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;

import java.util.Objects;

public class LableScreenItemAdapter extends MySimpleStateRvAdapter<String> {
    private MyClickListener<String> mOnClick;
    boolean showYz = false;

    public void showYouZhi(boolean showYz) {
        this.showYz = showYz;
        notifyDataSetChanged();
    }

    @Override
    public int layoutId(int position) {
        return R.layout.item_screen_type5;
    }

    @Override
    public void handleData(MyRvViewHolder holder, final int position, final String data, State state) {
        RelativeLayout itemLayout = holder.getView(R.id.item);
        TextView contentText = holder.getView(R.id.tv_content);
        TextView orderNumText = holder.getView(R.id.txt_order_num);

        ImageView youzhiImage = holder.getView(R.id.iv_youzhi);
        ImageView checkImage = holder.getView(R.id.img_check);

        // A single index in the shared State decides the highlight, so at most one chip is
        // selected at a time.
        boolean selected = state.getPos() == position;
        itemLayout.setBackgroundResource(selected
                ? R.drawable.btn_screen_check
                : R.drawable.btn_screen_uncheck);

        checkImage.setVisibility(selected ? View.VISIBLE : View.GONE);


        int t = state.getType();

        // Badge rule: a count below 100 hides the badge, 100 to 999 shows the number, and 1000 or
        // more shows "999+". For example, t = 250 shows "250" and t = 1500 shows "999+". The
        // selected chip never shows the badge.
        if (Objects.equals(data, "等级专区") && !selected) {
            if (t >= 100) {
                orderNumText.setVisibility(View.VISIBLE);
                if (t >= 1000)
                    orderNumText.setText("999+");
                else orderNumText.setText("" + (t));
            } else {
                orderNumText.setVisibility(View.GONE);
            }
        } else {
            orderNumText.setVisibility(View.GONE);
        }

        // Each branch sets the visibility of both the image and the text view, so a recycled
        // holder never keeps the other branch's layout.
        if (position == 0 && data.equals("优选订单")) {
            youzhiImage.setVisibility(View.VISIBLE);
            contentText.setVisibility(View.GONE);

            youzhiImage.setImageResource(selected ? R.mipmap.icon_yz_word_check : R.mipmap.icon_yz_word_uncheck);

        } else {
            youzhiImage.setVisibility(View.GONE);
            contentText.setVisibility(View.VISIBLE);
            contentText.setTextColor(Color.parseColor(selected ? "#5190FF" : "#707172"));
            contentText.setText(data);
            contentText.setTypeface(selected ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        // A new listener is attached on every bind so that it captures this row's own data and
        // position.
        itemLayout.setOnClickListener(new OnMultiClickListener(400) {
            @Override
            public void onMultiClick(View v) {
                if (mOnClick == null) {
                    return;
                }
                mOnClick.onClick(data, position);
            }
        });
    }

    public void setOnClick(MyClickListener<String> l) {
        mOnClick = l;
    }

}
