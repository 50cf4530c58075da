/*
 * Lays out insurance plan cards from a list of Integer premiums, where a premium of 0 stands for
 * the no-insurance option. Each card holds several alternative panels (rltype1 to rltype4, plus
 * the ll_btn block). handleData shows one set and hides the rest according to the value and to
 * State.isPress(), then fills in prices, titles and hint texts from fixed arrays indexed by
 * position. The row at State.getPos() gets light-blue panels with a dark-blue stroke and blue
 * feature text. Taps pass the premium and its position to the listener set through setItemClick.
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

public class InsuranceChoiceAdapter extends MySimpleStateRvAdapter<Integer> {

    private Context mContext;
    private int hintPos = 0;

    public InsuranceChoiceAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_insurance_choice;
    }

    public void setHintPos(int hintPos) {
        this.hintPos = hintPos;
        notifyDataSetChanged();
    }


    /**
     * Parallel arrays indexed by row position, with three entries each, so a nonzero premium must
     * sit at position 0, 1 or 2. The label comes from hints when State.isPress() is true and from
     * hint3 when it is false.
     */
    private String[] hints ={"热销爆款","超高性价比","高保额·保胜率"};
    private String[] hint3 ={"热销爆款","超高性价比","高保额数"};
    /**
     * Supplies the heading of each card, while hint1s and hint2s supply the two feature lines of
     * the expanded card.
     */
    private String[] titles ={"基础保障","标准保障","尊享保障"};
    private String[] hint1s ={"禁榜禁言","多重保障","超高保额"};
    private String[] hint2s ={"掉信誉分","第三方掉星","胜率保障"};

    @Override
    public void handleData(MyRvViewHolder holder, int position, final Integer data, final State state) {
        TextView txtPrice1 = (TextView) holder.getView(R.id.txt_price1);
        TextView txtMax = (TextView) holder.getView(R.id.tv_max);
        TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
        ImageView igTrg= (ImageView) holder.getView(R.id.iv_trg);
        TextView tvHint = (TextView) holder.getView(R.id.tv_hint);
        TextView hint1view = (TextView) holder.getView(R.id.hint1);
        TextView hint2view = (TextView) holder.getView(R.id.hint2);
        RelativeLayout rllayout2= (RelativeLayout) holder.getView(R.id.ll_btn);
        RelativeLayout rltype1= (RelativeLayout) holder.getView(R.id.rl_type1);
        RelativeLayout rltype2= (RelativeLayout) holder.getView(R.id.rl_type2);
        RelativeLayout rltype3= (RelativeLayout) holder.getView(R.id.rl_type3);
        RelativeLayout rltype4= (RelativeLayout) holder.getView(R.id.rl_type4);
        TextView txtPrice3 = (TextView) holder.getView(R.id.txt_price3);
        TextView txtMax3 = (TextView) holder.getView(R.id.tv_max3);
        TextView tvTitle3 = (TextView) holder.getView(R.id.tv_title3);

        // A value of 0 marks the no-insurance row: the price panels and the hint label are
        // hidden, and rltype2 or rltype4 shows.
        if (data.intValue() == 0) {                          //第4个item的时候显示不投保标签
            rllayout2.setVisibility(View.GONE);
            rltype1.setVisibility(View.GONE);
            rltype3.setVisibility(View.GONE);
            tvHint.setVisibility(View.GONE);
            // Clears the corner badge so that a recycled holder from a paid plan does not keep its
            // triangle icon.
            igTrg.setImageDrawable(null);

            if(state.isPress()){                            //第四个item  -- 不投保按钮（按下）隐藏不投保的item模块
                rltype2.setVisibility(View.VISIBLE);
                rltype4.setVisibility(View.GONE);
            }else {
                rltype4.setVisibility(View.VISIBLE);        //第四个item  -- 不投保按钮（松开）没点击不投保显示不投保的item
                rltype2.setVisibility(View.GONE);
            }
        }else {
            // Visibilities are set in both branches because holders are recycled, and a panel left
            // untouched keeps whatever the previous row showed.
            if(state.isPress()){
                rllayout2.setVisibility(View.VISIBLE);
                rltype1.setVisibility(View.VISIBLE);        //item显示所拥有的保障
                rltype2.setVisibility(View.GONE);           //压缩第4个无保险item （按压前的）
                rltype4.setVisibility(View.GONE);           //压缩第4个无保险item （按压后的）
                rltype3.setVisibility(View.GONE);           //压缩第4个无保险item （按压前的）全款标签文字的部分
                // Html.fromHtml("&yen") yields the yen sign. The maximum shown is 20 times the
                // premium, so data 5 gives "¥ 100" next to "¥5".
                txtMax.setText(Html.fromHtml("&yen").toString() + " " + data * 20);
                txtPrice1.setText(Html.fromHtml("&yen").toString() + data);
                tvTitle.setText(titles[position]);
                hint1view.setText(hint1s[position]);
                hint2view.setText(hint2s[position]);
            }else {
                // In the collapsed form only rltype3 shows, with the price, the maximum of twenty
                // times the premium and the title, but not the two feature lines.
                rltype1.setVisibility(View.GONE);
                rltype2.setVisibility(View.GONE);
                rltype4.setVisibility(View.GONE);
                rltype3.setVisibility(View.VISIBLE);        //显示全款的标签传文字的部分
                txtMax3.setText(Html.fromHtml("&yen").toString() + " " + data * 20);
                txtPrice3.setText(Html.fromHtml("&yen").toString() + data);
                tvTitle3.setText(titles[position]);
            }
            int blue = Color.parseColor("#4C87FF");
            int orange = Color.parseColor("#FF8C1B");
            int green = Color.parseColor("#67D36F");
            tvHint.setVisibility(View.VISIBLE);
            // The label, icon and pill colour all follow position: 0 is blue, 1 is orange with the
            // yellow triangle, and any other position is green.
            tvHint.setText(state.isPress() ?hints[position] :hint3[position]);
            igTrg.setImageResource(position ==0 ?R.mipmap.icon_trg_blue :position ==1 ?R.mipmap.icon_trg_yellow :R.mipmap.icon_trg_green);
            Drawable drawable =new DrawableCreator.Builder()
                    .setCornersRadius(Util.floatDip2px(mContext,10))
                    .setSolidColor(position ==0 ?blue :position ==1 ?orange : green)
                    .build();
            tvHint.setBackground(drawable);
        }

        // The click handler captures the data and position of this bind, and reads mItemClick only
        // when tapped.
        holder.getView(R.id.rl_item).setOnClickListener(new OnMultiClickListener() {

            @Override
            public void onMultiClick(View v) {
                if (mItemClick != null) {
                    mItemClick.onClick(data, position);
                }
            }
        });


        // The selected card is the one whose position equals state.getPos(). All four panels
        // receive the same background, so whichever panel is visible reflects the selection.
        if(state != null){
            boolean result = state.getPos() == position;
            int darkBlue = Color.parseColor("#5190FF");
            int blue = Color.parseColor("#5286F5");
            int darkGrey = Color.parseColor("#666666");
            int lightBlue = Color.parseColor("#DBE6FF");
            int lightGray = Color.parseColor("#F1F5FC");

            if(result){
                Drawable checkDraw = new DrawableCreator.Builder()
                        .setCornersRadius(Util.floatDip2px(mContext,6))
                        .setSolidColor(lightBlue)
                        .setStrokeColor(darkBlue)
                        .setStrokeWidth(2)
                        .build();
                rltype1.setBackground(checkDraw);
                rltype2.setBackground(checkDraw);
                rltype3.setBackground(checkDraw);
                rltype4.setBackground(checkDraw);
            }else {
                // Unselected panels use lightGray for both fill and stroke, which hides the 2px
                // stroke while keeping the same size as a selected panel.
                Drawable checkDraw = new DrawableCreator.Builder()
                        .setCornersRadius(Util.floatDip2px(mContext,6))
                        .setSolidColor(lightGray)
                        .setStrokeColor(lightGray)
                        .setStrokeWidth(2)
                        .build();
                rltype1.setBackground(checkDraw);
                rltype2.setBackground(checkDraw);
                rltype3.setBackground(checkDraw);
                rltype4.setBackground(checkDraw);
            }

            // Feature lines turn blue on the selected card and dark grey on the others.
            hint1view.setTextColor(result ? blue : darkGrey);
            hint2view.setTextColor(result ? blue : darkGrey);
        }

    }


    private MyClickListener<Integer> mItemClick;

    /**
     * The listener is read only at tap time, so it can be set after the list is shown, and setting
     * it does not rebind rows.
     */
    public void setItemClick(MyClickListener<Integer> itemClick) {
        mItemClick = itemClick;
    }
}
