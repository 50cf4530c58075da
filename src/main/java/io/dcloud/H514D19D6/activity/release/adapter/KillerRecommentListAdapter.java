/*
 * Binds each KillerBean to a row of item_killerlist (avatar, nickname, score, order count, zone,
 * level badge, heroes and positions) and forwards row taps to the listener from setOnclick. The
 * State passed in by the base adapter switches rows into an edit layout. When it is present, a pos
 * of 2 reveals the position text and extra spacers, and isPress shows a check column whose icon
 * follows whether the UID is in getIdList1. The start flag from startAnimation decides whether
 * that column moves through AnimationUtil or by plain visibility changes.
 */
package io.dcloud.H514D19D6.activity.release.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.fragment.entity.KillerBean;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.AnimationUtil;
import io.dcloud.H514D19D6.utils.LoadLocalImageUtil;
import io.dcloud.H514D19D6.utils.Util;

public class KillerRecommentListAdapter extends MySimpleStateRvAdapter<KillerBean> {

    private Activity mContext;
    /**
     * Stays as set until startAnimation is called again, so once true every later bind animates
     * the check column instead of toggling it instantly.
     */
    private boolean start = false;

    public KillerRecommentListAdapter(Activity mContext) {
        this.mContext = mContext;
    }

    /**
     * Only changes the flag; nothing is refreshed here, so it applies from the next bind on.
     */
    public void startAnimation(boolean play) {
        start = play;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, KillerBean data, State state) {

        //加载头像
        LoadLocalImageUtil.getInstance().setAcUrlImg(mContext, (ImageView) holder.getView(R.id.iv_user), data.getIconUrl(), R.mipmap.bg_dlt_default, R.mipmap.bg_dlt_default);

        View mLeftInterval1 = holder.getView(R.id.left_interval_1);
        View mLeftInterval2 = holder.getView(R.id.left_interval_2);
        View mRightInterval = holder.getView(R.id.right_interval);
        TextView txt_user_level = (TextView) holder.getView(R.id.txt_user_level);
        TextView txt_heroName = (TextView) holder.getView(R.id.txt_heroName);
        TextView txt_pos = (TextView) holder.getView(R.id.txt_pos);
        if (!TextUtils.isEmpty(data.getHeroes())) {
            // Comma-separated names are shown space-separated, e.g. "A,B,C" becomes "A B C". A
            // null or empty value hides the line, which also clears a recycled row.
            txt_heroName.setText("擅长英雄: " + data.getHeroes().replace(",", " "));
            txt_heroName.setVisibility(View.VISIBLE);
        } else {
            txt_heroName.setVisibility(View.GONE);
        }

        // Needs both a non-empty position and a state whose pos is 2, so with a null state the
        // line is always hidden.
        if (!TextUtils.isEmpty(data.getPosition()) && (state != null && state.getPos() == 2)) {
            txt_pos.setText("擅长位置: " + data.getPosition().replace(",", " "));
            txt_pos.setVisibility(View.VISIBLE);
        } else {
            txt_pos.setVisibility(View.GONE);
        }

        holder.setText(R.id.txt_user_name, data.getNickName());
        holder.setText(R.id.txt_grade, data.getScore() + "");
        holder.setText(R.id.txt_take_count, data.getAcceptCount() + "人下单");
        holder.setText(R.id.txt_area, data.getZone());


        // A null or empty zone hides the zone text and its two icons and shows the order-end icon
        // instead. A row with a zone shows the opposite set.
        boolean noAraa = TextUtils.isEmpty(data.getZone());
        holder.setViewVisibleGone(R.id.txt_area, !noAraa);
        holder.setViewVisibleGone(R.id.iv_area_end, !noAraa);
        holder.setViewVisibleGone(R.id.iv_center, !noAraa);
        holder.setViewVisibleGone(R.id.iv_order_end, noAraa);

        String powerLevel = data.getPowerLevel();
        // Only levels containing 代练 set the text and colour here. Other values clear the text.
        if (powerLevel.contains("代练")) {
            String s = powerLevel.replace("代练", "代练");
            txt_user_level.setText(s);
            // Only the exact text 高级代练 gets the first colour. Any other level containing 代练 gets
            // the second.
            String mHexColor = s.equals("高级代练") ? "#E65050" : "#F59D2E";
            txt_user_level.setTextColor(Color.parseColor(mHexColor));
        } else {
            txt_user_level.setText("");
        }

        // The else branches clear the text because a recycled holder would otherwise keep another
        // bean's level name.
        if (!TextUtils.isEmpty(data.getLevelName())) {
            holder.setText(R.id.txt_level_name, "近期结算最高段位 " + data.getLevelName());
        } else {
            holder.setText(R.id.txt_level_name, "");
        }

        holder.setViewVisibleGone(R.id.rl_accept, data.getGameTrainer() == 1);
        View item_of_ruckler = holder.getView(R.id.rl_item);
        item_of_ruckler.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mOnclick != null) {
                    // The position sent is the one captured when this row was bound.
                    mOnclick.onClick(data, position);
                }
            }
        });

        RelativeLayout mRlGodLvClick = (RelativeLayout) holder.getView(R.id.rl_god_lv_click);
        ImageView mImgGodLv = (ImageView) holder.getView(R.id.img_god_lv);
        Util.getInstance().showGodLvImg(mContext, mRlGodLvClick, mImgGodLv, data.getGradeImageUrl(), data.getUID(), data.getUserID() + "");


        LinearLayout ll_check = (LinearLayout) holder.getView(R.id.ll_check);

        // In edit state the first spacer always shows, and the other two follow the same pos == 2
        // test that shows the position text.
        if (state != null) {//有编辑状态
            mLeftInterval1.setVisibility(View.VISIBLE);
            mLeftInterval2.setVisibility(state.getPos() == 2 ? View.VISIBLE : View.GONE);
            mRightInterval.setVisibility(state.getPos() == 2 ? View.VISIBLE : View.GONE);
            if (state.isPress()) {
                if (start) {
                    AnimationUtil.TransverseExpand(ll_check, Util.dip2px(mContext, 30f));
                } else {
                    ll_check.setVisibility(View.VISIBLE);
                }
                // The icon is checked when this bean's UID is in getIdList1 and grey otherwise,
                // set on every bind so recycled rows are corrected.
                if (state.getIdList1().contains(data.getUID())) {
                    holder.setImageResource(R.id.iv_check, R.mipmap.icon_check_img);
                } else {
                    holder.setImageResource(R.id.iv_check, R.mipmap.icon_gray_uncheck);
                }
            } else {
                if (start) {
                    AnimationUtil.TransverseCollapse(ll_check);
                } else {
                    ll_check.setVisibility(View.GONE);
                }
            }
        } else {//无编辑状态
            mLeftInterval1.setVisibility(View.GONE);
            mLeftInterval2.setVisibility(View.GONE);
            mRightInterval.setVisibility(View.GONE);
            if (start) {
                AnimationUtil.TransverseCollapse(ll_check);
            } else {
                ll_check.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_killerlist;
    }

    /**
     * Receives the tapped bean and its position. While it is null, taps do nothing.
     */
    private MyClickListener<KillerBean> mOnclick;

    public void setOnclick(MyClickListener<KillerBean> _click) {
        mOnclick = _click;
    }
}
