/*
 * Binds the user's VIP card list, where items with item type -1, -2 or -3 also show a group
 * heading above the card. Each row's explanation can be expanded, and the expanded flag is stored
 * on the item so a recycled row is restored on rebind. Item types -2 and 2 show the card's state
 * text and a lighter button background in place of the instructions. Button taps go to the
 * listener given to setBtnOnclickListener, with -1 for apply and -2 for use, so that listener must
 * be set before any tap.
 */
package io.dcloud.H514D19D6.activity.vip.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.noober.background.drawable.DrawableCreator;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.vip.entity.MyCardListEntity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.AnimationUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;

public class VipMyCardsAdapter extends MySimpleStateRvAdapter<MyCardListEntity.ResultDTO> {

    private MyClickListener<MyCardListEntity.ResultDTO> listener;

    @Override
    public int layoutId(int itemType) {
        return R.layout.item_vip_cards;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, MyCardListEntity.ResultDTO item, State state) {
        TextView txt_item1 = holder.getView(R.id.txt_item1);
        TextView tv_title = holder.getView(R.id.txt_title);
        tv_title.setText(item.getTitle());

        TextView txt_date = holder.getView(R.id.txt_date);
        txt_date.setText("有效期至" + item.getEndDate1());

        TextView txt_explain = holder.getView(R.id.txt_explain);
        RelativeLayout rl_click_explain = holder.getView(R.id.rl_click_explain);

        TextView txt_use = holder.getView(R.id.txt_use);

        TextView txt_card_type = holder.getView(R.id.txt_card_type);
        // Type 1 is labelled paid; any other value is labelled gifted.
        txt_card_type.setText(item.getType() == 1 ? "付费" : "赠送");

        // Card type 2 hides the clickable explain row.
        rl_click_explain.setVisibility(item.getCardType() == 2 ? View.GONE : View.VISIBLE);

        TextView txt_apply = holder.getView(R.id.txt_apply);

        // The apply button appears only for type 1 cards whose channels value is not 8 and whose
        // card type is not 4; e.g. type 1 with channels 8 gets no button.
        if (item.getChannels() != 8 && item.getCardType() != 4) {
            txt_apply.setVisibility(item.getType() == 1 ? View.VISIBLE : View.GONE);
        } else txt_apply.setVisibility(View.GONE);

        // Both backgrounds are rebuilt on every bind with a 12dp corner radius converted to
        // pixels; the second uses the same color with alpha 0x40.
        Drawable shape_orange = new DrawableCreator.Builder()
                .setCornersRadius(Util.floatDip2px(MyApplication.getContext(), 12))
                .setSolidColor(Color.parseColor("#FC9153"))
                .build();

        Drawable shape_orange20 = new DrawableCreator.Builder()
                .setCornersRadius(Util.floatDip2px(MyApplication.getContext(), 12))
                .setSolidColor(Color.parseColor("#40FC9153"))
                .build();
        ImageView iv_arrow = holder.getView(R.id.iv_arrow);
        txt_explain.setMaxLines(item.isExplain() ? 99 : 1);
        if (item.isExplain()) {
            // Expanded rows restart the arrow with -180 as both start and end, the same end value
            // the expand animation uses. Collapsed rows clear any animation left on a recycled
            // view.
            iv_arrow.startAnimation(AnimationUtil.RotateAnimationSet(-180, -180));
        } else {
            iv_arrow.clearAnimation();
        }
        holder.getView(R.id.rl_click_explain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag on the item is toggled first so the next bind matches, then max lines
                // and the arrow animation are switched in the matching direction.
                if (item.isExplain()) {
                    item.setExplain(false);
                    txt_explain.setMaxLines(1);
                    iv_arrow.startAnimation(AnimationUtil.RotateAnimationSet(-180, 0));
                } else {
                    item.setExplain(true);
                    txt_explain.setMaxLines(99);
                    iv_arrow.startAnimation(AnimationUtil.RotateAnimationSet(0, -180));
                }
                txt_explain.invalidate();
            }
        });

        // Section header items carry negative item types
        int itemType = item.getItemType();
        // The labels are mapped as -3, -1, then -2; every other type hides the heading so a
        // recycled row does not keep one.
        if (itemType == -1 ||
                itemType == -2 ||
                itemType == -3) {
            txt_item1.setVisibility(View.VISIBLE);
            txt_item1.setText(
                    item.getItemType() == -3 ? "可用特权卡" :
                            item.getItemType() == -1 ? "可用会员特权卡" : "不可用会员特权卡");
        } else {
            txt_item1.setVisibility(View.GONE);
        }

        // Types -2 and 2 show the state text in orange with no arrow; all other types show the
        // grey instructions and the arrow.
        if (itemType == -2 ||
                itemType == 2) {
            txt_use.setBackground(shape_orange20);
            txt_explain.setTextColor(Color.parseColor("#FC9153"));
            txt_explain.setText(item.getState());
            iv_arrow.setVisibility(View.GONE);
        } else {
            txt_use.setBackground(shape_orange);
            txt_explain.setTextColor(Color.parseColor("#8A8A8A"));
            txt_explain.setText(item.getInstructions());
            iv_arrow.setVisibility(View.VISIBLE);
        }

        txt_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(item, -1);
            }
        });
        holder.getView(R.id.txt_use).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Use is forwarded only when the state text is null or empty; otherwise that text
                // is shown as a toast.
                if (TextUtils.isEmpty(item.getState())) {
                    listener.onClick(item, -2);
                }else {
                    ToastUtils.showShort(item.getState());
                }
            }
        });
    }

    public void setBtnOnclickListener(MyClickListener<MyCardListEntity.ResultDTO> listener) {
        this.listener = listener;
    }
}
