/*
 * Shows each earnest-money option as a rounded chip in R.layout.item_auth_price, drawn blue when
 * its position equals state.getPos() and grey otherwise. The chip's background, border and text
 * colour are rebuilt on every bind, so a recycled view never keeps an earlier row's look. Taps
 * pass the bound option and its position to the listener from setMyClick, and this adapter never
 * changes the selected position itself.
 */
package io.dcloud.H514D19D6.activity.user.Authentication.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.noober.background.drawable.DrawableCreator;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.Authentication.entity.AuthPriceEntity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.Util;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class AuthPriceAdapter extends MySimpleStateRvAdapter<AuthPriceEntity.ResultDTO> {

    private Activity mContext;
    private MyClickListener<AuthPriceEntity.ResultDTO> mClick;

    public AuthPriceAdapter(Activity mContext) {
        this.mContext = mContext;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, AuthPriceEntity.ResultDTO bean, State state) {
        TextView txt_auth_price = holder.getView(R.id.txt_auth_price);
        // True only for the row at the selected position held in State, and it drives the fill,
        // the stroke and the text colour below.
        boolean off = state.getPos() == position;
        //自定义按钮背景
        Drawable difficult = new DrawableCreator.Builder()
                .setCornersRadius(Util.floatDip2px(mContext, 8))
                .setSolidColor(off ? Color.parseColor("#FFF5F9FF") : Color.parseColor("#FFF5F5F5"))
                .setStrokeWidth(AutoSizeUtils.mm2px(mContext, 1))
                .setStrokeColor(off ? Color.parseColor("#FF5190FF") : Color.parseColor("#FF999999"))
                .build();
        txt_auth_price.setTextColor(off ? Color.parseColor("#FF5190FF") : Color.parseColor("#FF999999"));
        txt_auth_price.setBackground(difficult);
        // Shows the amount as a whole number because intValue drops the fraction, so 99.9 is shown
        // as "99".
        txt_auth_price.setText(bean.getEarnestMoney().intValue() + "");
        // A null listener makes the tap do nothing.
        txt_auth_price.setOnClickListener(v -> {
            if (mClick == null) return;
            mClick.onClick(bean, position);
        });
    }

    public void setMyClick(MyClickListener<AuthPriceEntity.ResultDTO> click) {
        this.mClick = click;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_auth_price;
    }

}
