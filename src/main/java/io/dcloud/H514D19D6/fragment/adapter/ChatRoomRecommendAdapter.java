/*
 * Binds a mixed recommendation list in which each entry's item type picks one of three row kinds:
 * a single player card, a nested list of studios, or a discounted offer. getItemViewType first
 * separates header and footer positions, then turns the entry's item type into a view type, and
 * layoutId turns that view type into a layout. handleData fills the row that matches the entry's
 * item type. Player and offer taps go out through listeners that the host sets, while studio taps
 * open AcceptanceCodeListAc directly. Every nested studio adapter shares one studioState, which
 * the constructor sets to position 1.
 */
package io.dcloud.H514D19D6.fragment.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.adapter.KillerRecommentListAdapter;
import io.dcloud.H514D19D6.activity.share.acceptance_code.AcceptanceCodeListAc;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.fragment.entity.AssociationReleaseBean;
import io.dcloud.H514D19D6.fragment.entity.KillerBean;
import io.dcloud.H514D19D6.fragment.entity.SpecialPriceEntity;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.LoadLocalImageUtil;
import io.dcloud.H514D19D6.utils.PriceTextUtil;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.Util;

public class ChatRoomRecommendAdapter extends MySimpleStateRvAdapter<AssociationReleaseBean> {
    private Activity mContext;
    /**
     * Header and footer view types; content types use 5 to 7 so they stay apart from these two.
     */
    private int ITEM_TYPE_HEADER = 0;
    private int ITEM_TYPE_BOTTOM = 2;
    /**
     * Receives taps on a player card, with the KillerBean and its bind position; when unset, taps
     * do nothing.
     */
    private MyClickListener<KillerBean> mOnclick;
    /**
     * Receives taps on an offer's buy button; when unset, taps do nothing.
     */
    private MyClickListener<SpecialPriceEntity.ResultDTO> mSpecialOnclick;


    private int ITEM_TYPE_CONTENT_KILL = 5;
    private int ITEM_TYPE_CONTENT_WORK = 6;
    private int ITEM_TYPE_CONTENT_SPECIAL = 7;
    /**
     * One State object passed to every nested studio adapter, so they all see the same position
     * value.
     */
    private State studioState;
    /**
     * Forwarded as the "AutoAppoint" extra whenever a studio row opens AcceptanceCodeListAc.
     */
    private final int AutoAppoint;

    public ChatRoomRecommendAdapter(Activity mContext, int AutoAppoint) {
        this.mContext = mContext;
        studioState = new State();
        studioState.setPos(1);
        // The value is read from stored preferences under Constants.AutoAppoint, and is 1 when
        // nothing is stored.
        this.AutoAppoint = SPHelper.getDefaultInt(mContext, Constants.AutoAppoint, 1);
    }

    @Override
    public int layoutId(int type) {
        // Any type besides 5, 6 and 7, including 0, 2 and -1, falls back to item_release_killer in
        // this method.
        int layout;
        if (type == ITEM_TYPE_CONTENT_KILL) {
            layout = R.layout.item_release_killer;
        } else if (type == ITEM_TYPE_CONTENT_WORK) {
            layout = R.layout.item_release_work;
        } else if (type == ITEM_TYPE_CONTENT_SPECIAL) {
            layout = R.layout.item_specialprice;
        } else {
            layout = R.layout.item_release_killer;
        }
        return layout;

    }


    @Override
    public int getItemViewType(int position) {
        int headersCount = getHeadersCount();
        int itemCount = getContentItemCount();
        int footersCount = getFootersCount();
        int type = -1;
        // Example with 1 header, 3 entries and 1 footer: position 0 is the header, position 4
        // satisfies 4 >= 1 + 3 and is the footer, and position 2 reads lists.get(1).
        if (headersCount != 0 && position < headersCount) {
            type = ITEM_TYPE_HEADER;
        } else if (footersCount != 0 && position >= headersCount + itemCount) {
            type = ITEM_TYPE_BOTTOM;
        } else {
            //内容区
            position = position - getHeadersCount();
            // Item types 2, 3 and 4 become view types 5, 6 and 7; any other item type leaves the
            // result at -1.
            int contentItemType = lists.get(position).getItemType();
            if (contentItemType == 2) {
                type = ITEM_TYPE_CONTENT_KILL;
            } else if (contentItemType == 3) {
                type = ITEM_TYPE_CONTENT_WORK;
            } else if (contentItemType == 4) {
                type = ITEM_TYPE_CONTENT_SPECIAL;
            }
        }

        return type;
    }


    @Override
    public void handleData(MyRvViewHolder holder, int position, AssociationReleaseBean item, State state) {
        int contentItemType = item.getItemType();

        if (contentItemType == 2) {
            // A player row whose KillerBean is null keeps whatever the recycled view last showed,
            // because nothing is written or reset here.
            if (item.getKillerBean() != null) {
                ImageView ivTeacher = (ImageView) holder.getView(R.id.iv_teacher);
                KillerBean killerBean = item.getKillerBean();
                LoadLocalImageUtil.getInstance().setAcUrlImg(mContext, (ImageView) holder.getView(R.id.iv_user), killerBean.getIconUrl(), R.mipmap.bg_dlt_default, R.mipmap.bg_dlt_default);
                TextView tv = (TextView) holder.getView(R.id.txt_user_level);

                TextView txtHeroName = (TextView) holder.getView(R.id.txt_heroName);
                TextView txtPosition = (TextView) holder.getView(R.id.txt_pos);

                // Commas in the comma-separated hero and position strings become spaces, and each
                // line is hidden when its string is empty.
                if (!TextUtils.isEmpty(killerBean.getHeroes())) {
                    txtHeroName.setText("擅长英雄: "+killerBean.getHeroes().replace(",", " "));
                    txtHeroName.setVisibility(View.VISIBLE);
                } else {
                    txtHeroName.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(killerBean.getPosition())) {
                    txtPosition.setText("擅长位置: "+killerBean.getPosition().replace(",", " "));
                    txtPosition.setVisibility(View.VISIBLE);
                } else {
                    txtPosition.setVisibility(View.GONE);
                }

                holder.setText(R.id.txt_user_name, killerBean.getNickName());
                holder.setText(R.id.txt_grade, killerBean.getScore() + "");
                holder.setText(R.id.txt_take_count, killerBean.getAcceptCount() + "人下单");
                holder.setText(R.id.txt_area, killerBean.getZone());
                // With a zone set, the area text shows along with iv_area_end and iv_center;
                // without one, only iv_order_end shows, so exactly one of the two end markers is
                // visible.
                final boolean isVisible = !TextUtils.isEmpty(killerBean.getZone());
                holder.setViewVisibleGone(R.id.txt_area, isVisible);
                holder.setViewVisibleGone(R.id.iv_area_end, isVisible);
                holder.setViewVisibleGone(R.id.iv_center, isVisible);
                holder.setViewVisibleGone(R.id.iv_order_end, !isVisible);
                String powerLevel = killerBean.getPowerLevel();
                // powerLevel must be non-null here. The level label is written only when the text
                // contains "代练", else cleared. "高级代练" is coloured red, and any other match orange.
                if (powerLevel.contains("代练")) {
                    String replace = powerLevel.replace("代练", "代练");
                    tv.setText(replace);
                    tv.setTextColor(Color.parseColor(replace.equals("高级代练") ? "#E65050" : "#F59D2E"));
                } else {
                    tv.setText("");
                }
                RelativeLayout rl_god_lv_click = (RelativeLayout) holder.getView(R.id.rl_god_lv_click);
                ImageView img_god_lv = (ImageView) holder.getView(R.id.img_god_lv);
                Util.getInstance().showGodLvImg(mContext, rl_god_lv_click, img_god_lv, killerBean.getGradeImageUrl(), killerBean.getUID(), killerBean.getUserID() + "");
                // The level line is cleared for empty names so a recycled view does not keep an
                // earlier player's text.
                if (!TextUtils.isEmpty(killerBean.getLevelName()))
                    holder.setText(R.id.txt_level_name, "近期结算最高段位 " + killerBean.getLevelName());
                else
                    holder.setText(R.id.txt_level_name, "");

                // The badge shows only when getGameTrainer() is 1, but its image is loaded every
                // time from a local resource with disk caching turned off.
                ivTeacher.setVisibility(killerBean.getGameTrainer() == 1 ? View.VISIBLE : View.GONE);
                Glide.with(mContext).load(R.mipmap.bg_dls).dontAnimate().
                        error(R.color.white).
                        placeholder(R.color.white).
                        diskCacheStrategy(DiskCacheStrategy.NONE).
                        into(ivTeacher);
                // The position captured here is the one passed to this bind, so it stays the same
                // until the row is bound again.
                holder.getView(R.id.rl_item2).setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        if (mOnclick != null)
                            mOnclick.onClick(killerBean, position);
                    }
                });
            }
        } else if (item.getItemType() == 3) {
            RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.card_recyclerview);
            // The row is left as it was when there is no studio list or the layout has no
            // card_recyclerview.
            if (item.getStudioList() == null || recyclerView == null) return;
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
            // Each studio row bind creates its own nested adapter, with its own list and click
            // listener.
            KillerRecommentListAdapter recommentAdapter = new KillerRecommentListAdapter(mContext);
            recyclerView.setAdapter(recommentAdapter);
            // Each studio list is shown with the shared studioState rather than a State of its
            // own.
            recommentAdapter.setLists(item.getStudioList(), studioState);
            // A studio tap starts AcceptanceCodeListAc with type 2 and isKillerOrder true, plus
            // the studio's user ID, zone, both game IDs and the stored AutoAppoint.
            recommentAdapter.setOnclick((studio, pos) -> {
                mContext.startActivity(new Intent(mContext, AcceptanceCodeListAc.class)
                        .putExtra("type", 2)
                        .putExtra("userid", studio.getUserID())
                        .putExtra("isKillerOrder", true)
                        .putExtra("AutoAppoint", AutoAppoint)
                        .putExtra("zone", studio.getZone())
                        .putExtra("JDGame", studio.getGameID1())
                        .putExtra("gameID", studio.getGameID())



                );
            });
        } else if (contentItemType == 4) {
            // Item type 4 requires a special entity; the next line calls getTitle on it without a
            // null check.
            final SpecialPriceEntity.ResultDTO specialPriceEntity = item.getSpecialEntity();
            holder.setText(R.id.txt_title, specialPriceEntity.getTitle());
            TextView txt_org_price = (TextView) holder.getView(R.id.txt_org_price);
            TextView txt_price = (TextView) holder.getView(R.id.txt_price);
            TextView txt_tag = (TextView) holder.getView(R.id.txt_tag);
            ImageView img_gameicon = (ImageView) holder.getView(R.id.img_gameicon);
            ImageView img_tuoguan_tag = (ImageView) holder.getView(R.id.img_tuoguan_tag);
            txt_tag.setText(specialPriceEntity.getTag());

            // The original price gets a "¥" prefix and a strikethrough that runs from index 0 to
            // the full length, so the whole string is crossed out, sign included.
            String priceStr = "¥" + PriceTextUtil.getInstance().formatPrice(specialPriceEntity.getOriginalPrice(), 0);
            SpannableString spannableString = new SpannableString(priceStr);
            StrikethroughSpan strikethroughSpan = new StrikethroughSpan();

            spannableString.setSpan(strikethroughSpan, 0, priceStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            txt_org_price.setText(spannableString);
            LoadLocalImageUtil.setUrlImg_Activity(mContext, img_gameicon, specialPriceEntity.getIcon());
            // The current price is written without the "¥" prefix; getPrice() must be non-null,
            // since doubleValue() is called on it.
            txt_price.setText(PriceTextUtil.getInstance().formatPrice(specialPriceEntity.getPrice().doubleValue(), 0));
            // The buy button sends the offer and its bind position to mSpecialOnclick; the rest of
            // the row gets no listener here.
            holder.getView(R.id.txt_buy).setOnClickListener(v -> {
                if (mSpecialOnclick != null)
                    mSpecialOnclick.onClick(specialPriceEntity, position);
            });
        }

    }


    public void setOnclick(MyClickListener<KillerBean> onclick) {
        mOnclick = onclick;
    }

    public void setSpecialOnclick(MyClickListener<SpecialPriceEntity.ResultDTO> onclick) {
        mSpecialOnclick = onclick;
    }




}
