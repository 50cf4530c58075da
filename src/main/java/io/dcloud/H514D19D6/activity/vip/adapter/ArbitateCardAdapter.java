/*
 * Binds selectable card offers into rows where the user checks a card, changes its quantity and
 * expands its instructions. Per-row UI state lives on the data objects: the checked flag, whether
 * the quantity editor shows, whether the explanation is expanded, and the buy count. Each bind
 * rebuilds the views from that state, and clicks mutate it. Check and quantity changes are
 * reported through the listener from setCheckListener, with the row position for a check tap, -1
 * for decrease and -2 for increase. The caller is left to refresh after those calls.
 */
package io.dcloud.H514D19D6.activity.vip.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.noober.background.drawable.DrawableCreator;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.vip.entity.CardSetingEntity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.AnimationUtil;
import io.dcloud.H514D19D6.utils.Util;

public class ArbitateCardAdapter extends MySimpleStateRvAdapter<CardSetingEntity.ResultDTO> {
    /**
     * Solid fill colours for the selected and unselected row backgrounds.
     */
    private int bgCheckColor=Color.parseColor("#FADDB6");
    private int bgUnCheckColor=Color.parseColor("#F2F2F2");

    @Override
    public void handleData(MyRvViewHolder holder, int position, CardSetingEntity.ResultDTO data, State state) {
        RelativeLayout rl_arbitrate_card=(RelativeLayout) holder.getView(R.id.rl_arbitrate_card);//整个可点击的条目
        RelativeLayout rl_click_check =(RelativeLayout) holder.getView(R.id.rl_click_check);//点击选择的
        RelativeLayout rl_edit_num=(RelativeLayout) holder.getView(R.id.rl_edit_num);
        LinearLayout ll_reduce=(LinearLayout) holder.getView(R.id.ll_reduce);
        LinearLayout ll_add=(LinearLayout) holder.getView(R.id.ll_add);
        ImageView iv_check=(ImageView) holder.getView(R.id.iv_check);
        TextView txt_head=(TextView) holder.getView(R.id.txt_head);
        TextView txt_buy_num=(TextView) holder.getView(R.id.txt_buy_num);
        TextView txt_num=(TextView) holder.getView(R.id.txt_num);
        TextView txt_title=(TextView) holder.getView(R.id.txt_title);
        TextView txt_org_price=(TextView) holder.getView(R.id.txt_org_price);
        TextView txt_price=(TextView) holder.getView(R.id.txt_price);
        TextView txt_disc=(TextView) holder.getView(R.id.txt_disc);
        TextView txt_date=(TextView) holder.getView(R.id.txt_date);
        TextView txt_explain=(TextView) holder.getView(R.id.txt_explain);
        TextView txt_suffix=(TextView) holder.getView(R.id.txt_suffix);
        ImageView iv_arrow=(ImageView) holder.getView(R.id.iv_arrow);
        // Both rounded backgrounds (12dp corners) are built on every bind; the checked flag then
        // picks one for the row.
        Drawable bg_check= new DrawableCreator.Builder()
                .setCornersRadius(Util.floatDip2px(MyApplication.getContext(),12))
                .setSolidColor(bgCheckColor)
                .build();
        Drawable bg_unCheck= new DrawableCreator.Builder()
                .setCornersRadius(Util.floatDip2px(MyApplication.getContext(),12))
                .setSolidColor(bgUnCheckColor)
                .build();

        int cardType=data.getCardType();

        String yen = Html.fromHtml("&yen").toString();
        txt_org_price.setText(yen+data.getOriginalPrice());
        // Strikes through the original price so it reads as the crossed-out price next to the
        // current one.
        txt_org_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        txt_price.setText(""+data.getPrice());
        // getDiscount turns the price ratio into a rounded-up tenths value: original 100 and price
        // 75 give 7.5, which is shown as 8 before the fixed suffix.
        txt_disc.setText(getDiscount(data.getOriginalPrice(),data.getPrice())+"折");
        txt_suffix.setText(Html.fromHtml("&yen").toString());
        txt_date.setText("有效期至"+data.getEndDate());
        txt_title.setText(cardType==0 ? data.getName() : "加速仲裁卡（"+data.getCardType()+"小时）");
        txt_explain.setText(data.getInstructions());
        // Expanded explanations may use up to 100 lines; collapsed ones show a single line.
        txt_explain.setMaxLines(data.isTxt_explain() ? 100 : 1);
        // Clears any animation left on a recycled view first. An expanded row then gets -180 at
        // both ends, placing the arrow where the expand tap leaves it.
        iv_arrow.clearAnimation();
        if(data.isTxt_explain()) iv_arrow.startAnimation(AnimationUtil.RotateAnimationSet(-180, -180));
        iv_check.setImageResource(data.isCheckItem()? R.mipmap.icon_check_yellow : R.mipmap.new_gray_cir_uncheck);

        rl_arbitrate_card.setBackground(data.isCheckItem() ? bg_check : bg_unCheck);
        // The quantity editor and the plain count label are shown one at a time, switched by the
        // showEditPrice flag.
        rl_edit_num.setVisibility(data.isShowEditPrice() ? View.VISIBLE : View.GONE);
        txt_num.setVisibility(data.isShowEditPrice() ? View.GONE : View.VISIBLE);
        txt_num.setText(""+data.getBuyNum());
        txt_buy_num.setText(""+data.getBuyNum());
        // showHeadType -1 hides the section header, while 1 and 2 select one of two header texts.
        // Any other value shows the header with empty text.
        txt_head.setVisibility(data.getShowHeadType()==-1 ? View.GONE : View.VISIBLE);
        txt_head.setText(data.getShowHeadType()==1 ? "购买陪练肥单特权卡" : data.getShowHeadType()==2 ? "购买加速仲裁卡" : "");

        // Tapping the count switches this row to the editor and rebinds every row, since the views
        // only follow the data flag.
        txt_num.setOnClickListener(v -> {
            data.setShowEditPrice(true);
            notifyDataSetChanged();
        });

        // Type-0 cards never show the count label, overriding the visibility set above.
        if(data.getCardType()==0) txt_num.setVisibility(View.GONE);
        ll_reduce.setOnClickListener(v -> {
            // Decrease stops at 1: a count of 1 stays 1 and nothing is reported. Without a
            // listener the count is left unchanged.
            if(listener!=null&&data.getBuyNum()>1){
                data.setBuyNum(data.getBuyNum()-1);
                listener.onClick(data,-1);
            }
        });
        // Increase has no upper bound here; the new count goes to the listener with code -2.
        ll_add.setOnClickListener(v -> {
            if(listener!=null){
                data.setBuyNum(data.getBuyNum()+1);
                listener.onClick(data,-2);}
        });
        // Row positions are never negative, so the listener can tell a check tap apart from the -1
        // and -2 quantity codes.
        rl_click_check.setOnClickListener(v -> {
            if(listener!=null)listener.onClick(data,position);
        });
        // Toggles the expanded state directly on the views and the data flag without rebinding.
        // The arrow animates from its current end value to the opposite one.
        holder.getView(R.id.rl_click_explain).setOnClickListener(v -> {
            if(data.isTxt_explain()){
                txt_explain.setMaxLines(1);
                data.setTxt_explain(false);
                iv_arrow.startAnimation(AnimationUtil.RotateAnimationSet(-180, 0));
            }else{
                txt_explain.setMaxLines(100);
                data.setTxt_explain(true);
                iv_arrow.startAnimation(AnimationUtil.RotateAnimationSet(0, -180));
            }
            txt_explain.invalidate();
        });
    }


    /**
     * With totalPrice 0 the ratio is infinite or NaN, and the int cast turns those into
     * Integer.MAX_VALUE or 0.
     */
    private int getDiscount(double totalPrice , double discountPrice){
        double disc = (discountPrice / totalPrice ) * 10.0;
        return (int) Math.ceil(disc);
    }
    @Override
    public int layoutId(int viewType) {
        return R.layout.item_arbitate_card;
    }
    /**
     * Stays null until setCheckListener is called; every handler in handleData checks it before
     * use.
     */
    private MyClickListener<CardSetingEntity.ResultDTO> listener;
    public void setCheckListener(MyClickListener<CardSetingEntity.ResultDTO> listener){
        this.listener=listener;
    }

}
