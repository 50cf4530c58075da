/*
 * Binds a list of Integer amounts as insurance tier rows. Each amount gets a yen prefix, and
 * twenty times the amount is shown as a maximum. A row with value 0 gets its own containers, with
 * no amount, tag or corner icon. The passed State decides two things: isPress picks between two
 * container sets, and getPos marks the checked row, which recolors the backgrounds and the feature
 * text. Labels come from fixed three-entry arrays indexed by row position, so priced rows can only
 * sit at positions 0 to 2.
 */
package io.dcloud.H514D19D6.activity.release.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.noober.background.drawable.DrawableCreator;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.Util;

public class InsuranceNew3ChoiceAdapter extends MySimpleStateRvAdapter<Integer> {

    private int hintPos = 0;
    private Context mContext;
    /**
     * Fixed three-entry label arrays indexed by row position: hints and hint3 fill the corner tag
     * in pressed and unpressed mode, titles fills both title views, and hint1s and hint2s fill the
     * two feature lines in pressed mode only.
     */
    private String[] hints,titles,hint3,hint1s,hint2s;

    public InsuranceNew3ChoiceAdapter(Context context) {
        mContext = context;
        hints = new String[]{"热销爆款", "超高性价比", "高保额·保胜率"};
        hint3 = new String[]{"热销爆款", "超高性价比", "高保额数"};
        titles = new String[]{"基础保障", "标准保障", "尊享保障"};
        hint1s = new String[]{"禁榜禁言", "多重保障", "超高保额"};
        hint2s = new String[]{"掉信誉分", "第三方掉星", "胜率保障"};
    }

    public void setHintPos(int pos) {
        hintPos = pos;
        notifyDataSetChanged();
    }

    @Override
    public void handleData(MyRvViewHolder holder, final int position, final Integer data, State state) {
        TextView txt_price1 = holder.getView(R.id.txt_price1);
        TextView tv_max = holder.getView(R.id.tv_max);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_hint = holder.getView(R.id.tv_hint);
        ImageView iv_trg = holder.getView(R.id.iv_trg);
        TextView hint1 = holder.getView(R.id.hint1);
        TextView hint2 = holder.getView(R.id.hint2);
        RelativeLayout ll_btn = holder.getView(R.id.ll_btn);
        RelativeLayout rl_type1 = holder.getView(R.id.rl_type1);
        RelativeLayout rl_type2 = holder.getView(R.id.rl_type2);
        RelativeLayout rl_type3 = holder.getView(R.id.rl_type3);
        RelativeLayout rl_type4 = holder.getView(R.id.rl_type4);
        TextView txt_price3 = holder.getView(R.id.txt_price3);
        TextView tv_max3 = holder.getView(R.id.tv_max3);
        TextView tv_title3 = holder.getView(R.id.tv_title3);

        // The button area is hidden for every row, whatever its data.
        ll_btn.setVisibility(View.GONE);

        // Value 0 shows rl_type2 when pressed and rl_type4 otherwise; any other value uses
        // rl_type1 or rl_type3.
        boolean select = data == 0;
        if (select) {
            rl_type1.setVisibility(View.GONE);
            rl_type3.setVisibility(View.GONE);
            tv_hint.setVisibility(View.GONE);
            // The icon is cleared because holders are recycled and may still carry a tier icon
            // from a priced row.
            iv_trg.setImageDrawable(null);
            if (state.isPress()) {
                rl_type2.setVisibility(View.VISIBLE);
                rl_type4.setVisibility(View.GONE);
            } else {
                rl_type4.setVisibility(View.VISIBLE);
                rl_type2.setVisibility(View.GONE);
            }
        } else {
            if (state.isPress()) {
                rl_type1.setVisibility(View.VISIBLE);
                rl_type2.setVisibility(View.GONE);
                rl_type4.setVisibility(View.GONE);
                rl_type3.setVisibility(View.GONE);
                // Yen prefix from the &yen entity; e.g. data 5 gives a maximum of "¥ 100" and a
                // price of "¥5".
                tv_max.setText(Html.fromHtml("&yen").toString() + " " + data * 20);
                txt_price1.setText(Html.fromHtml("&yen").toString() + data);
                tv_title.setText(titles[position]);
                hint1.setText(hint1s[position]);
                hint2.setText(hint2s[position]);
            } else {
                rl_type1.setVisibility(View.GONE);
                rl_type2.setVisibility(View.GONE);
                rl_type4.setVisibility(View.GONE);
                rl_type3.setVisibility(View.VISIBLE);
                // In this mode the amount, maximum and title go into the rl_type3 views, and the
                // feature lines are not set.
                tv_max3.setText(Html.fromHtml("&yen").toString() + " " + data * 20);
                txt_price3.setText(Html.fromHtml("&yen").toString() + data);
                tv_title3.setText(titles[position]);
            }
            int blueValue = Color.parseColor("#4C87FF");
            int yellowValue = Color.parseColor("#FF8C1B");
            int greenValue = Color.parseColor("#67D36F");
            tv_hint.setVisibility(View.VISIBLE);
            // Position picks both the tag text and its color: 0 gives blue, 1 gives yellow and
            // anything else gives green, matching the corner icon chosen next.
            tv_hint.setText(state.isPress() ? hints[position] : hint3[position]);
            int res = position == 0 ? R.mipmap.icon_trg_blue : (position == 1 ? R.mipmap.icon_trg_yellow : R.mipmap.icon_trg_green);
            iv_trg.setImageResource(res);
            tv_hint.setBackground(new DrawableCreator.Builder().setCornersRadius(Util.floatDip2px(mContext, 10)).setSolidColor(position == 0 ? blueValue : (position == 1 ? yellowValue : greenValue)).build());
        }
        // The listener is attached again on every bind so the captured data and position match the
        // row now shown; nothing happens if no listener is registered.
        holder.getView(R.id.rl_item).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (mItemClick != null) {
                    mItemClick.onClick(data, position);
                }
            }
        });

        if (state != null) {
            boolean isCheck = state.getPos() == position;

            int selectBlue = Color.parseColor("#5190FF");
            int selectTxtBlue = Color.parseColor("#5286F5");
            int gray = Color.parseColor("#666666");
            int normalBg = Color.parseColor("#DBE6FF");
            int bgBlue = Color.parseColor("#F1F5FC");
            // One drawable serves all four containers. A checked row gets a light blue fill with a
            // darker blue border of width 2, while unchecked rows use the same pale color for fill
            // and border, so no border stands out.
            Drawable drawable = new DrawableCreator.Builder().setCornersRadius(Util.floatDip2px(mContext, 6)).setSolidColor(isCheck ? normalBg : bgBlue).setStrokeColor(isCheck ? selectBlue : bgBlue).setStrokeWidth(2).build();
            rl_type1.setBackground(drawable);
            rl_type2.setBackground(drawable);
            rl_type3.setBackground(drawable);
            rl_type4.setBackground(drawable);

            // Feature lines turn blue on the checked row and gray elsewhere, which also undoes
            // colors left by an earlier bind.
            hint1.setTextColor(isCheck ? selectTxtBlue : gray);
            hint2.setTextColor(isCheck ? selectTxtBlue : gray);
        }
    }

    private MyClickListener<Integer> mItemClick;

    /**
     * The callback is read at click time, so it may be set before or after rows are bound.
     */
    public void setItemClick(MyClickListener<Integer> itemClick) {
        mItemClick = itemClick;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_insurance_choice;
    }
}
