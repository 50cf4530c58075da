/*
 * Fills each row of a game-certification list with the game name, a rounded icon and a line
 * showing the frozen amount, where only the number is bold and enlarged. It overrides handleData
 * and layoutId of MySimpleStateRvAdapter and binds one AuthGameListEntity.ResultDTO into each
 * R.layout.item_auth row. Taps on a row's rl_click_edit area go to the listener given through
 * setMyClick, together with the bound entry and its position.
 */
package io.dcloud.H514D19D6.activity.user.Authentication.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.Authentication.entity.AuthGameListEntity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.LoadLocalImageUtil;
import io.dcloud.H514D19D6.utils.PriceTextUtil;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class AuthAdapter extends MySimpleStateRvAdapter<AuthGameListEntity.ResultDTO> {

    /**
     * Activity used both to load the icon and to convert AutoSize mm units to pixels.
     */
    private Activity mContext;
    private MyClickListener<AuthGameListEntity.ResultDTO> mClick;

    public AuthAdapter(Activity mContext) {
        this.mContext = mContext;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, AuthGameListEntity.ResultDTO bean, State state) {
        TextView txt_game_name = holder.getView(R.id.txt_game_name);
        ImageView img_user = holder.getView(R.id.img_user);
        TextView txt_frozen_price = holder.getView(R.id.txt_frozen_price);
        txt_game_name.setText(bean.getGame()); //游戏名
        //游戏头像
        String icon = bean.getIcon();
        // The icon is loaded with a corner radius of 20 mm converted to pixels.
        LoadLocalImageUtil.setUrlImg_Round_Activity(mContext,img_user,icon, AutoSizeUtils.mm2px(mContext,20));

        //当前冻结的钱
        String coboard = PriceTextUtil.getInstance().formatPrice(bean.getFreezeBal(), 0);
        String ff = "当前冻结：" + coboard + " 元";
        SpannableStringBuilder builder = new SpannableStringBuilder(ff);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        // The enlarged number uses an absolute size of 40 mm converted to pixels.
        int payalipayM = AutoSizeUtils.mm2px(mContext, 40);
        AbsoluteSizeSpan ssSpans = new AbsoluteSizeSpan(payalipayM);
        // The span range comes from searching for the formatted amount: the prefix before it is
        // five characters, so for an amount "30" the text is "当前冻结：30 元", nst is 5 and net is 7.
        int nst = ff.indexOf(coboard);
        int net = nst + coboard.length();
        // Both spans cover the same range, and EXCLUSIVE_EXCLUSIVE keeps them from growing over
        // text inserted at either edge.
        builder.setSpan(styleSpan, nst, net, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(ssSpans, nst, net, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txt_frozen_price.setText(builder);

        View rl_click_edit = holder.getView(R.id.rl_click_edit);
        // The lambda captures bean and position at bind time, and a null listener turns the tap
        // into a no-op.
        rl_click_edit.setOnClickListener(v -> {
            if (mClick == null) return;
            mClick.onClick(bean, position);
        });
    }

    public void setMyClick(MyClickListener<AuthGameListEntity.ResultDTO> click) {
        this.mClick = click;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_auth;
    }
}
