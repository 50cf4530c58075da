/*
 * Renders an order chat as a RecyclerView list, turning each PersonChat into one of seven row
 * kinds. getItemViewType maps a message's sender tag, title and user id to a view-type constant.
 * onCreateViewHolder inflates the matching layout into a holder, and onBindViewHolder works out
 * the same type again and casts the holder back to fill it, so these three methods must stay in
 * step. The time field is shared scratch state, rewritten at the start of every bind. Taps on
 * pictures, order-detail areas and the reminder row go out through three optional listener
 * interfaces, and links in the fallback row open an in-app web page through MyURLSpan.
 */
package io.dcloud.H514D19D6.activity.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.order.entity.PersonChat;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.utils.CustomMovementMethod;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.wight.CircleImageView;

import java.util.List;
import java.util.Objects;

import org.xutils.common.util.LogUtil;

public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<PersonChat> personChatList;
    private Context mContext;
    /**
     * Time label for the row being bound; the empty string means the label is hidden. It is
     * rewritten at the start of each onBindViewHolder call, so its value only holds for that call.
     */
    private String time;

    public ChatAdapter(List<PersonChat> list, Context mContext) {
        // The caller's list is kept by reference, so later changes to it show up here once the
        // caller notifies the adapter.
        personChatList = list;
        this.mContext = mContext;
    }

    /**
     * Each view type gets its own layout. IMVT_SYS_LEFT and IMVT_SYS_RIGHT share the SysMsgHolder2
     * class but inflate different layouts, so both layouts must provide every id SysMsgHolder2
     * looks up. Any type not matched here, IMVT_OTHER included, falls through to the order-cancel
     * layout and MyViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == IMsgViewType.IMVT_TO_MSG) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_right1, parent, false);
            return new ToMsgHolder(itemView);
        } else if (viewType == IMsgViewType.IMVT_COM_MSG) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_left1, parent, false);
            return new ComMsgHolder(itemView);
        } else if (viewType == IMsgViewType.IMVT_SYS) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_messsage_sys1, parent, false);
            return new SysMsgHolder(itemView);
        } else if (viewType == IMsgViewType.IMVT_SYS_LEFT) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_left2, parent, false);
            return new SysMsgHolder2(itemView);
        } else if (viewType == IMsgViewType.IMVT_SYS_RIGHT) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_right2, parent, false);
            return new SysMsgHolder2(itemView);
        } else if (viewType == IMsgViewType.IMVT_DX) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message2, parent, false);
            return new DxViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_order_cancel1, parent, false);
            return new MyViewHolder(itemView);
        }
    }

    /**
     * Works out the view type again from position and casts holder to the class onCreateViewHolder
     * built for that type. If getItemViewType gained a type without a matching case in
     * onCreateViewHolder, the cast here would throw ClassCastException. Each branch sets
     * visibility for both outcomes because holders are recycled and would otherwise keep the
     * previous row's state.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final int type = getItemViewType(position);
        LogUtil.e("typezzz:" + type);
        final PersonChat personChat = personChatList.get(position);
        // The empty string set for a hidden time is the marker every time check below compares
        // against.
        if (personChat.isHideTime()) {//隐藏时间
            time = "";
        } else {//不隐藏时间
            time = personChat.getTime();
        }
        if (type == IMsgViewType.IMVT_COM_MSG) {
            if (time.equals("")) {
                ((ComMsgHolder) holder).tvTime1.setVisibility(View.GONE);
            } else {
                ((ComMsgHolder) holder).tvTime1.setVisibility(View.VISIBLE);
                ((ComMsgHolder) holder).tvTime1.setText(time);
            }
            // An empty avatar address falls back to the bundled app icon. Because the same target
            // gets a new Glide load either way, any pending load from the row's previous use is
            // replaced.
            if (personChat.getHeadPortrait().equals("")) {
                Glide.with(mContext).load(mContext.getResources().getDrawable(R.mipmap.app_icon)).into(((ComMsgHolder) holder).ivHeadPic);
            } else {
                Glide.with(mContext).load(personChat.getHeadPortrait()).into(((ComMsgHolder) holder).ivHeadPic);
            }
            // isText separates text and gift rows from picture rows. Within text rows, an empty
            // gift image is what marks plain text; any non-empty gift image shows the gift block
            // instead.
            if (personChat.isText()) {
                if (personChat.getGiftImg().equals("")) {//文字
                    ((ComMsgHolder) holder).ll_gift.setVisibility(View.GONE);
                    ((ComMsgHolder) holder).tvContent.setVisibility(View.VISIBLE);
                    ((ComMsgHolder) holder).ivPic.setVisibility(View.GONE);
                    LogUtil.e("网易文字:" + personChat.getChatMessage());
                    ((ComMsgHolder) holder).tvContent.setText(personChat.getChatMessage());
                } else {//礼物消息
                    ((ComMsgHolder) holder).ll_gift.setVisibility(View.VISIBLE);
                    ((ComMsgHolder) holder).ivPic.setVisibility(View.GONE);
                    ((ComMsgHolder) holder).tvContent.setVisibility(View.GONE);
                    // The sender name and gift name are spliced into a fixed caption. The count
                    // gets an "x " prefix, so a gift number of 3 is shown as "x 3".
                    String hge = personChat.getName();
                    String giftName = personChat.getGiftName();
                    ((ComMsgHolder) holder).tv_gift.setText("" + hge + "赠送给您[" + giftName + "]");

                    Glide.with(mContext).load(personChat.getGiftImg()).into(((ComMsgHolder) holder).iv_gift);
                    String giftNum = personChat.getGiftNum();
                    ((ComMsgHolder) holder).tv_gift_num.setText("x " + giftNum);
                }

            } else {
                ((ComMsgHolder) holder).ll_gift.setVisibility(View.GONE);
                ((ComMsgHolder) holder).tvContent.setVisibility(View.GONE);
                ((ComMsgHolder) holder).ivPic.setVisibility(View.VISIBLE);
                // Any address containing the substring gif, in any part of it, is loaded as an
                // animation. The test is case-sensitive, so GIF in capitals takes the still-image
                // path. DiskCacheStrategy.DATA caches the fetched bytes so the animation can be
                // decoded again from disk.
                if (personChat.getImage().contains("gif")) {
                    RequestOptions requestOptions = new RequestOptions().fitCenter().diskCacheStrategy(DiskCacheStrategy.DATA);
                    Glide.with(mContext).asGif().load(personChat.getImage()).apply(requestOptions).into(((ComMsgHolder) holder).ivPic);
                } else {
                    Glide.with(mContext).load(personChat.getImage()).into(((ComMsgHolder) holder).ivPic);
                }

                ((ComMsgHolder) holder).ivPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is read at tap time, so one set after binding still works.
                        // isShown also needs every ancestor visible, so a tap on a hidden picture
                        // does nothing. The position reported is the one captured when this row
                        // was bound.
                        if (onItemClickListener2 != null) {
                            if (((ComMsgHolder) holder).ivPic.isShown()) {// 当图片可见时执行相应的操作
                                onItemClickListener2.onItemClick2(position, personChat.getImage());
                            }
                        }
                    }
                });
            }
        } else if (type == IMsgViewType.IMVT_TO_MSG) {
            // Outgoing rows repeat the incoming logic: time, avatar fallback, text, gift or
            // picture. Only the holder views and the wording of the gift caption differ.
            if (time.equals("")) {
                ((ToMsgHolder) holder).tvTimeRight.setVisibility(View.GONE);
            } else {
                ((ToMsgHolder) holder).tvTimeRight.setVisibility(View.VISIBLE);
                ((ToMsgHolder) holder).tvTimeRight.setText(time);
            }
            if (personChat.getHeadPortrait().equals("")) {
                Glide.with(mContext).load(mContext.getResources().getDrawable(R.mipmap.app_icon)).into(((ToMsgHolder) holder).ivImageRight);
            } else {
                Glide.with(mContext).load(personChat.getHeadPortrait()).into(((ToMsgHolder) holder).ivImageRight);
            }
            if (personChat.isText()) {
                if (personChat.getGiftImg().equals("")) {//文字
                    ((ToMsgHolder) holder).tvChatMeMsg.setVisibility(View.VISIBLE);
                    ((ToMsgHolder) holder).ivRightPic.setVisibility(View.GONE);
                    ((ToMsgHolder) holder).tvChatMeMsg.setText(personChat.getChatMessage());
                    ((ToMsgHolder) holder).ll_gift2.setVisibility(View.GONE);
                } else {//礼物消息
                    ((ToMsgHolder) holder).ll_gift2.setVisibility(View.VISIBLE);
                    ((ToMsgHolder) holder).ivRightPic.setVisibility(View.GONE);
                    ((ToMsgHolder) holder).tvChatMeMsg.setVisibility(View.GONE);
                    // Here the caption names the recipient instead of the sender; the count label
                    // works the same way, with the "x " prefix.
                    String hge = personChat.getName();
                    String giftName = personChat.getGiftName();
                    ((ToMsgHolder) holder).tv_gift2.setText("您赠送给" + hge + "[" + giftName + "]");

                    Glide.with(mContext).load(personChat.getGiftImg()).into(((ToMsgHolder) holder).iv_gift2);
                    String giftNum = personChat.getGiftNum();
                    ((ToMsgHolder) holder).tv_gift_num3.setText("x " + giftNum);
                }

            } else {
                ((ToMsgHolder) holder).ll_gift2.setVisibility(View.GONE);
                ((ToMsgHolder) holder).tvChatMeMsg.setVisibility(View.GONE);
                ((ToMsgHolder) holder).ivRightPic.setVisibility(View.VISIBLE);
                // Same case-sensitive gif substring test and caching as for incoming pictures.
                if (personChat.getImage().contains("gif")) {
                    RequestOptions requestOptions = new RequestOptions().fitCenter().diskCacheStrategy(DiskCacheStrategy.DATA);
                    Glide.with(mContext).asGif().load(personChat.getImage()).apply(requestOptions).into(((ToMsgHolder) holder).ivRightPic);
                } else {
                    Glide.with(mContext).load(personChat.getImage()).into(((ToMsgHolder) holder).ivRightPic);
                }

                ((ToMsgHolder) holder).ivRightPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tap only reaches the listener while the picture is shown and a
                        // listener is set.
                        if (onItemClickListener2 != null) {
                            if (((ToMsgHolder) holder).ivRightPic.isShown()) {// 当图片可见时执行相应的操作
                                onItemClickListener2.onItemClick2(position, personChat.getImage());
                            }
                        }
                    }
                });
            }
        } else if (type == IMsgViewType.IMVT_SYS) {//订单管理系统消息,不显示头像
            // Rows reach IMVT_SYS only as kf messages or as sys messages with the fixed tip title.
            // A kf row always shows its title and detail area on its own background. The else
            // path, which is therefore a tip-titled sys row, applies the detail rules below.
            if (personChat.getIsMeSend().equals("kf")) {
                ((SysMsgHolder) holder).view3.setVisibility(View.VISIBLE);
                ((SysMsgHolder) holder).rlBg.setBackground(mContext.getResources().getDrawable(R.drawable.message_bg3));
                ((SysMsgHolder) holder).view1.setVisibility(View.GONE);
                ((SysMsgHolder) holder).tvSysTitle.setVisibility(View.VISIBLE);
                ((SysMsgHolder) holder).rlOrderDetailsSys.setVisibility(View.VISIBLE);
                if (time.equals("")) {
                    ((SysMsgHolder) holder).tvSysTime.setVisibility(View.GONE);
                } else {
                    ((SysMsgHolder) holder).tvSysTime.setVisibility(View.VISIBLE);
                    ((SysMsgHolder) holder).tvSysTime.setText(time);
                }
                ((SysMsgHolder) holder).tvSysTitle.setTextColor(mContext.getResources().getColor(R.color.white));
                ((SysMsgHolder) holder).tvSysTitle.setText(personChat.getTitle());
                ((SysMsgHolder) holder).tvSysContent.setTextColor(mContext.getResources().getColor(R.color.white));
                ((SysMsgHolder) holder).tvSysContent.setText(personChat.getChatMessage());
                ((SysMsgHolder) holder).rlOrderDetailsSys.setOnClickListener(v -> {
                    // Reports position and title, so the listener can decide from the title what
                    // the tap means.
                    if (OnItemClickListener != null) {
                        OnItemClickListener.onItemClick(position, personChat.getTitle());
                    }
                });
            } else {
                LogUtil.e("订单详情显示:" + personChat.getIsShowDetail());
                // An isShowDetail of 0 hides the detail area and its divider outright; any other
                // value hands the choice to the title rules.
                if (personChat.getIsShowDetail() == 0) {
                    ((SysMsgHolder) holder).view3.setVisibility(View.GONE);
                    ((SysMsgHolder) holder).rlOrderDetailsSys.setVisibility(View.GONE);
                } else {
                    String titleNew = personChat.getTitle();
                    // The current user's id is turned into a string so equals can compare it with
                    // the creator id. For example, creator 42 and current user 42 give equal
                    // strings. Then a lock-order title hides the details, an anomaly title shows
                    // them, and the five listed status titles show them for everyone.
                    String hobbyId = "" + Util.getUserId();
                    String userId = personChat.getCreatUserId();
                    // Three rules: the lock title shows details only to someone other than the
                    // creator, the anomaly title only to the creator, and the listed dispute
                    // titles to all. Any other title hides the area.
                    if (titleNew.equals("锁定订单") && !hobbyId.equals(userId)) {//接收方
                        ((SysMsgHolder) holder).view3.setVisibility(View.VISIBLE);
                        ((SysMsgHolder) holder).rlOrderDetailsSys.setVisibility(View.VISIBLE);
                    } else if (titleNew.equals("订单异常中") && hobbyId.equals(userId)) {//发起方
                        ((SysMsgHolder) holder).view3.setVisibility(View.VISIBLE);
                        ((SysMsgHolder) holder).rlOrderDetailsSys.setVisibility(View.VISIBLE);
                    } else if (titleNew.equals("协商撤销中") || titleNew.equals("仲裁介入中") ||
                            titleNew.equals("客服强制处理") || titleNew.equals("协商已处理") || titleNew.equals("仲裁已处理")) {
                        ((SysMsgHolder) holder).view3.setVisibility(View.VISIBLE);
                        ((SysMsgHolder) holder).rlOrderDetailsSys.setVisibility(View.VISIBLE);
                    } else {
                        ((SysMsgHolder) holder).view3.setVisibility(View.GONE);
                        ((SysMsgHolder) holder).rlOrderDetailsSys.setVisibility(View.GONE);
                    }
                }
                ((SysMsgHolder) holder).view1.setVisibility(View.VISIBLE);
                ((SysMsgHolder) holder).rlBg.setBackground(mContext.getResources().getDrawable(R.drawable.meaasge_bg4));
                if (time.equals("")) {
                    ((SysMsgHolder) holder).tvSysTime.setVisibility(View.GONE);
                } else {
                    ((SysMsgHolder) holder).tvSysTime.setVisibility(View.VISIBLE);
                    ((SysMsgHolder) holder).tvSysTime.setText(time);
                }
                // An empty title hides both the title and the view1 divider, overriding the
                // VISIBLE just set above.
                if (personChat.getTitle().equals("")) {
                    ((SysMsgHolder) holder).tvSysTitle.setVisibility(View.GONE);
                    ((SysMsgHolder) holder).view1.setVisibility(View.GONE);
                } else {
                    ((SysMsgHolder) holder).tvSysTitle.setVisibility(View.VISIBLE);
                    ((SysMsgHolder) holder).view1.setVisibility(View.VISIBLE);
                }
                ((SysMsgHolder) holder).tvSysTitle.setTextColor(mContext.getResources().getColor(R.color.white));
                ((SysMsgHolder) holder).tvSysTitle.setText(personChat.getTitle());
                ((SysMsgHolder) holder).tvSysContent.setTextColor(mContext.getResources().getColor(R.color.white));
                ((SysMsgHolder) holder).tvSysContent.setText(personChat.getChatMessage());
                ((SysMsgHolder) holder).rlOrderDetailsSys.setOnClickListener(v -> {
                    // Same reporting as the kf case: position and title of the tapped row.
                    if (OnItemClickListener != null) {
                        OnItemClickListener.onItemClick(position, personChat.getTitle());
                    }

                });
            }
        } else if (type == IMsgViewType.IMVT_SYS_LEFT) {//系统消息 - 左边
            // msg1 holds an extra assessment result shown after a fixed label. TextUtils.isEmpty
            // treats null and empty alike, so either hides the line.
            if (TextUtils.isEmpty(personChat.getMsg1())) {
                ((SysMsgHolder2) holder).tv_content_sys2.setVisibility(View.GONE);
            } else {
                ((SysMsgHolder2) holder).tv_content_sys2.setVisibility(View.VISIBLE);
                ((SysMsgHolder2) holder).tv_content_sys2.setText("系统评估结果为:" + personChat.getMsg1());
            }
            if (personChat.getHeadPortrait().equals("")) {
                Glide.with(mContext).load(mContext.getResources().getDrawable(R.mipmap.app_icon)).into(((SysMsgHolder2) holder).iv_head_pic);
            } else {
                Glide.with(mContext).load(personChat.getHeadPortrait()).into(((SysMsgHolder2) holder).iv_head_pic);
            }
            LogUtil.e("订单详情显示:" + personChat.getIsShowDetail());
            // Same detail rules as the IMVT_SYS branch, applied to the left-hand layout.
            if (personChat.getIsShowDetail() == 0) {
                ((SysMsgHolder2) holder).view3.setVisibility(View.GONE);
                ((SysMsgHolder2) holder).rlOrderDetailsSys.setVisibility(View.GONE);
            } else {
                // A null title becomes empty so the comparisons below cannot throw. Empty matches
                // no rule, so the detail area is hidden.
                String titleNew = personChat.getTitle() == null ? "" : personChat.getTitle();
                String hobbyId = "" + Util.getUserId();
                String userId = personChat.getCreatUserId();
                if (titleNew.equals("锁定订单") && !hobbyId.equals(userId)) {//接收方
                    ((SysMsgHolder2) holder).view3.setVisibility(View.VISIBLE);
                    ((SysMsgHolder2) holder).rlOrderDetailsSys.setVisibility(View.VISIBLE);
                } else if (titleNew.equals("订单异常中") && hobbyId.equals(userId)) {//发起方
                    ((SysMsgHolder2) holder).view3.setVisibility(View.VISIBLE);
                    ((SysMsgHolder2) holder).rlOrderDetailsSys.setVisibility(View.VISIBLE);
                } else if (titleNew.equals("协商撤销中") || titleNew.equals("仲裁介入中") ||
                        titleNew.equals("客服强制处理") || titleNew.equals("协商已处理") || titleNew.equals("仲裁已处理")) {
                    ((SysMsgHolder2) holder).view3.setVisibility(View.VISIBLE);
                    ((SysMsgHolder2) holder).rlOrderDetailsSys.setVisibility(View.VISIBLE);
                } else {
                    ((SysMsgHolder2) holder).view3.setVisibility(View.GONE);
                    ((SysMsgHolder2) holder).rlOrderDetailsSys.setVisibility(View.GONE);
                }
            }
            ((SysMsgHolder2) holder).view1.setVisibility(View.VISIBLE);
            ((SysMsgHolder2) holder).rlBg.setBackground(mContext.getResources().getDrawable(R.drawable.meaasge_bg2));
            if (time.equals("")) {
                ((SysMsgHolder2) holder).tvSysTime.setVisibility(View.GONE);
            } else {
                ((SysMsgHolder2) holder).tvSysTime.setVisibility(View.VISIBLE);
                ((SysMsgHolder2) holder).tvSysTime.setText(time);
            }
            // When the title is null or empty, the sender name is shown in its place.
            if (TextUtils.isEmpty(personChat.getTitle())) {
                ((SysMsgHolder2) holder).tvSysTitle.setText("" + personChat.getName());
            } else {
                ((SysMsgHolder2) holder).tvSysTitle.setText("" + personChat.getTitle());
            }
            ((SysMsgHolder2) holder).tvSysTitle.setTextColor(mContext.getResources().getColor(R.color.bg_drawer));
            ((SysMsgHolder2) holder).tvSysContent.setTextColor(mContext.getResources().getColor(R.color.color_8a8a));
            ((SysMsgHolder2) holder).tvSysContent.setText(personChat.getChatMessage());
            ((SysMsgHolder2) holder).rlOrderDetailsSys.setOnClickListener(v -> {
                // Detail taps report position and the raw title, which may be null here.
                if (OnItemClickListener != null) {
                    OnItemClickListener.onItemClick(position, personChat.getTitle());
                }
            });
        } else if (type == IMsgViewType.IMVT_SYS_RIGHT) {//系统消息 - 右边
            // Right-hand system rows repeat the left-hand logic step for step. Only the inflated
            // layout differs, and getItemViewType picks it by whether the message's userId is the
            // current user.
            LogUtil.e("订单详情显示:" + personChat.getIsShowDetail());
            if (TextUtils.isEmpty(personChat.getMsg1())) {
                ((SysMsgHolder2) holder).tv_content_sys2.setVisibility(View.GONE);
            } else {
                ((SysMsgHolder2) holder).tv_content_sys2.setVisibility(View.VISIBLE);
                ((SysMsgHolder2) holder).tv_content_sys2.setText("系统评估结果为:" + personChat.getMsg1());
            }
            if (personChat.getHeadPortrait().equals("")) {
                Glide.with(mContext).load(mContext.getResources().getDrawable(R.mipmap.app_icon)).into(((SysMsgHolder2) holder).iv_head_pic);
            } else {
                Glide.with(mContext).load(personChat.getHeadPortrait()).into(((SysMsgHolder2) holder).iv_head_pic);
            }
            if (personChat.getIsShowDetail() == 0) {
                ((SysMsgHolder2) holder).view3.setVisibility(View.GONE);
                ((SysMsgHolder2) holder).rlOrderDetailsSys.setVisibility(View.GONE);
            } else {
                // Null title guard, as in the left-hand branch.
                String titleNew = personChat.getTitle() == null ? "" : personChat.getTitle();
                String hobbyId = "" + Util.getUserId();
                String userId = personChat.getCreatUserId();
                if (titleNew.equals("锁定订单") && !hobbyId.equals(userId)) {//接收方
                    ((SysMsgHolder2) holder).view3.setVisibility(View.VISIBLE);
                    ((SysMsgHolder2) holder).rlOrderDetailsSys.setVisibility(View.VISIBLE);
                } else if (titleNew.equals("订单异常中") && hobbyId.equals(userId)) {//发起方
                    ((SysMsgHolder2) holder).view3.setVisibility(View.VISIBLE);
                    ((SysMsgHolder2) holder).rlOrderDetailsSys.setVisibility(View.VISIBLE);
                } else if (titleNew.equals("协商撤销中") || titleNew.equals("仲裁介入中") ||
                        titleNew.equals("客服强制处理") || titleNew.equals("协商已处理") || titleNew.equals("仲裁已处理")) {
                    ((SysMsgHolder2) holder).view3.setVisibility(View.VISIBLE);
                    ((SysMsgHolder2) holder).rlOrderDetailsSys.setVisibility(View.VISIBLE);
                } else {
                    ((SysMsgHolder2) holder).view3.setVisibility(View.GONE);
                    ((SysMsgHolder2) holder).rlOrderDetailsSys.setVisibility(View.GONE);
                }
            }
            ((SysMsgHolder2) holder).view1.setVisibility(View.VISIBLE);
            ((SysMsgHolder2) holder).rlBg.setBackground(mContext.getResources().getDrawable(R.drawable.meaasge_bg2));
            // Hidden-time marker check, as in every other branch with a time label.
            if (time.equals("")) {
                ((SysMsgHolder2) holder).tvSysTime.setVisibility(View.GONE);
            } else {
                ((SysMsgHolder2) holder).tvSysTime.setVisibility(View.VISIBLE);
                ((SysMsgHolder2) holder).tvSysTime.setText(time);
            }
            if (TextUtils.isEmpty(personChat.getTitle())) {
                ((SysMsgHolder2) holder).tvSysTitle.setText("" + personChat.getName());
            } else {
                ((SysMsgHolder2) holder).tvSysTitle.setText("" + personChat.getTitle());
            }
            ((SysMsgHolder2) holder).tvSysTitle.setTextColor(mContext.getResources().getColor(R.color.bg_drawer));
            ((SysMsgHolder2) holder).tvSysContent.setTextColor(mContext.getResources().getColor(R.color.color_8a8a));
            ((SysMsgHolder2) holder).tvSysContent.setText(personChat.getChatMessage());
            ((SysMsgHolder2) holder).rlOrderDetailsSys.setOnClickListener(v -> {
                if (OnItemClickListener != null) {
                    OnItemClickListener.onItemClick(position, personChat.getTitle());
                }
            });
        } else if (type == IMsgViewType.IMVT_DX) {//发送短信
            ((DxViewHolder) holder).tvDx.setText("试试短信提醒");
            ((DxViewHolder) holder).tvDx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The reminder row carries no message data of its own beyond a fixed label, so
                    // only the position is reported.
                    if (onItemClickListener3 != null) {
                        onItemClickListener3.onItemClick3(position);
                    }
                }
            });
        } else {
            // Fallback row for IMVT_OTHER. The detail area depends only on isShowDetail, with none
            // of the title rules used by the system rows.
            LogUtil.e("订单详情显示2:" + personChat.getIsShowDetail());
            if (personChat.getIsShowDetail() == 0) {
                ((MyViewHolder) holder).view2.setVisibility(View.GONE);
                ((MyViewHolder) holder).rlOrderDetails.setVisibility(View.GONE);
            } else {
                ((MyViewHolder) holder).view2.setVisibility(View.VISIBLE);
                ((MyViewHolder) holder).rlOrderDetails.setVisibility(View.VISIBLE);
            }
            if (time.equals("")) {
                ((MyViewHolder) holder).tvTime.setVisibility(View.GONE);
            } else {
                ((MyViewHolder) holder).tvTime.setVisibility(View.VISIBLE);
                ((MyViewHolder) holder).tvTime.setText(time);
            }
            ((MyViewHolder) holder).tvTitleCancel.setText(personChat.getTitle());
            ((MyViewHolder) holder).tvContentCancel.setText(personChat.getChatMessage());
            // Reads the text back from the view rather than using the message string, since only
            // the view's stored text can carry URLSpans. Plain non-Spannable text skips the
            // rewrite, so its links keep their default handling.
            CharSequence text = ((MyViewHolder) holder).tvContentCancel.getText();
            if (text instanceof Spannable) {
                int end = text.length();
                Spannable sp = (Spannable) text;
                // Spans are read from sp, the original, because clearSpans wipes them from the
                // copy. clearSpans also drops every other span type, such as colour or style
                // spans, so only the links are put back.
                URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
                SpannableStringBuilder style = new SpannableStringBuilder(text);
                style.clearSpans();//should clear old spans
                for (URLSpan url : urls) {
                    MyURLSpan myURLSpan = new MyURLSpan(url.getURL());
                    // Each link is replaced over the same range: a link on characters 5 to 20
                    // becomes a MyURLSpan on 5 to 20. After this, the custom movement method must
                    // be set, or the TextView would not pass taps to the ClickableSpans.
                    style.setSpan(myURLSpan, sp.getSpanStart(url), sp.getSpanEnd(url), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
                ((MyViewHolder) holder).tvContentCancel.setText(style);
                ((MyViewHolder) holder).tvContentCancel.setMovementMethod(CustomMovementMethod.getInstance());
            }

        }
    }

    /**
     * Link span that opens its address inside BaseWebActivity instead of the view intent a plain
     * URLSpan would fire.
     */
    class MyURLSpan extends ClickableSpan {

        private String url;

        public MyURLSpan(String url) {
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            // The WebBean goes under the extra key bean, with a fixed page title and this span's
            // address. mContext must be able to start activities.
            mContext.startActivity(new Intent(mContext, BaseWebActivity.class).putExtra("bean", new WebBean("帮助中心", url)));
        }
    }


    /**
     * Read live from the shared list, so changes to it take effect on the next layout pass once
     * the adapter is notified.
     */
    @Override
    public int getItemCount() {
        return personChatList.size();
    }

    /**
     * Ids equal positions, so an id stays with the slot, not the message, when items are added or
     * removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Maps the sender tag: mine gives outgoing, her gives incoming, dx gives the reminder row, and
     * sys or kf go to the system rules. Each call reads the list again at this position, so the
     * result follows the current list contents.
     */
    @Override
    public int getItemViewType(int position) {
        if (personChatList.get(position).getIsMeSend().equals("mine")) {
            return IMsgViewType.IMVT_TO_MSG;
        } else if (personChatList.get(position).getIsMeSend().equals("her")) {
            return IMsgViewType.IMVT_COM_MSG;
        } else if (personChatList.get(position).getIsMeSend().equals("sys") || personChatList.get(position).getIsMeSend().equals("kf")) {//订单管理系统消息
            // A sys message whose title is not the fixed tip becomes a left or right system row.
            // Kf messages and tip-titled sys messages stay in IMVT_SYS. For example, sys with
            // another title and userId equal to the current user gives IMVT_SYS_RIGHT.
            // Objects.equals lets a null title or userId compare without throwing; a null title
            // counts as not the tip.
            if (personChatList.get(position).getIsMeSend().equals("sys") && !Objects.equals(personChatList.get(position).getTitle(), "温馨提示")) {
                if (Objects.equals(personChatList.get(position).getUserId(), "" + Util.getUserId())) {
                    return IMsgViewType.IMVT_SYS_RIGHT;
                } else {
                    return IMsgViewType.IMVT_SYS_LEFT;
                }
            } else {
                return IMsgViewType.IMVT_SYS;
            }
        } else if (personChatList.get(position).getIsMeSend().equals("dx")) {
            return IMsgViewType.IMVT_DX;
        }
        // Any other tag, including an empty one, becomes IMVT_OTHER.
        return IMsgViewType.IMVT_OTHER;
    }


    /**
     * Values must stay distinct because RecyclerView pools recycled holders by view type. 3 has no
     * case of its own in onCreateViewHolder and gets the fallback layout.
     */
    interface IMsgViewType {
        // 对方发来的消息
        int IMVT_COM_MSG = 0;
        // 自己发出的消息
        int IMVT_TO_MSG = 1;
        // 系统消息

        int IMVT_SYS = 2;// 订单管理

        int IMVT_OTHER = 3;
        int IMVT_DX = 4;//短信

        int IMVT_SYS_LEFT = 5;//系统消息 - 左边
        int IMVT_SYS_RIGHT = 6;//系统消息 - 右边
    }

    /**
     * Views of an incoming row. They are looked up once per holder and reused for every later bind
     * of the recycled row.
     */
    public static class ComMsgHolder extends RecyclerView.ViewHolder {
        private TextView tvTime1;
        private CircleImageView ivHeadPic;
        private TextView tvContent;
        private ImageView ivPic;
        /**
         * Gift block views; the gift block is swapped in place of the text and picture when a gift
         * image is present.
         */
        private final LinearLayout ll_gift;
        private final TextView tv_gift;
        private final TextView tv_gift_num;
        private final ImageView iv_gift;

        public ComMsgHolder(View view) {
            super(view);
            tvTime1 = (TextView) view.findViewById(R.id.tv_time1);
            ivHeadPic = (CircleImageView) view.findViewById(R.id.iv_head_pic);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
            ivPic = (ImageView) view.findViewById(R.id.iv_pic);
            ll_gift = view.findViewById(R.id.ll_gift);
            tv_gift = view.findViewById(R.id.tv_gift);
            iv_gift = view.findViewById(R.id.iv_gift);
            tv_gift_num = view.findViewById(R.id.tv_gift_num);
        }
    }

    /**
     * Views of an outgoing row. The time label is found under the tv_time id, which the system and
     * fallback layouts also use.
     */
    public static class ToMsgHolder extends RecyclerView.ViewHolder {
        private TextView tvTimeRight;
        private TextView tvChatMeMsg;
        private CircleImageView ivImageRight;
        private ImageView ivRightPic;
        private final LinearLayout ll_gift2;
        private final TextView tv_gift2;
        private final ImageView iv_gift2;
        private final TextView tv_gift_num3;

        public ToMsgHolder(View view) {
            super(view);
            tvTimeRight = (TextView) view.findViewById(R.id.tv_time);
            tvChatMeMsg = (TextView) view.findViewById(R.id.tv_chat_me_message);
            ivImageRight = (CircleImageView) view.findViewById(R.id.iv_imag_right);
            ivRightPic = (ImageView) view.findViewById(R.id.iv_right_pic);
            ll_gift2 = view.findViewById(R.id.ll_gift2);
            tv_gift2 = view.findViewById(R.id.tv_gift2);
            iv_gift2 = view.findViewById(R.id.iv_gift2);
            tv_gift_num3 = view.findViewById(R.id.tv_gift_num3);
        }


    }

    /**
     * Views of an IMVT_SYS row. view1 and view3 are separators toggled together with the title and
     * the detail area.
     */
    public static class SysMsgHolder extends RecyclerView.ViewHolder {
        private TextView tvSysTime;
        private RelativeLayout rlBg;
        private View view1;
        private TextView tvSysTitle;
        private TextView tvSysContent;
        private View view3;
        private RelativeLayout rlOrderDetailsSys;

        public SysMsgHolder(View view) {
            super(view);
            tvSysTime = (TextView) view.findViewById(R.id.tv_time);
            rlBg = (RelativeLayout) view.findViewById(R.id.rl_bg);
            view1 = view.findViewById(R.id.view1);
            tvSysTitle = (TextView) view.findViewById(R.id.tv_title_sys);
            tvSysContent = (TextView) view.findViewById(R.id.tv_content_sys);
            view3 = view.findViewById(R.id.view3);
            rlOrderDetailsSys = (RelativeLayout) view.findViewById(R.id.rl_order_details_sys);
        }
    }

    /**
     * Shared by the left and right system layouts, so both layouts need every id looked up here. A
     * missing id leaves its field null, and the bind step would then throw.
     */
    public static class SysMsgHolder2 extends RecyclerView.ViewHolder {
        private TextView tvSysTime;
        private RelativeLayout rlBg;
        private View view1;
        private TextView tvSysTitle;
        private TextView tvSysContent;
        private View view3;
        private RelativeLayout rlOrderDetailsSys;
        ImageView iv_head_pic;
        private TextView tv_content_sys2;

        public SysMsgHolder2(View view) {
            super(view);
            tvSysTime = (TextView) view.findViewById(R.id.tv_time);
            rlBg = (RelativeLayout) view.findViewById(R.id.rl_bg);
            view1 = view.findViewById(R.id.view1);
            tvSysTitle = (TextView) view.findViewById(R.id.tv_title_sys);
            tvSysContent = (TextView) view.findViewById(R.id.tv_content_sys);
            view3 = view.findViewById(R.id.view3);
            rlOrderDetailsSys = (RelativeLayout) view.findViewById(R.id.rl_order_details_sys);

            iv_head_pic = (ImageView) view.findViewById(R.id.iv_head_pic);
            // Holds the assessment line, which is shown only when msg1 is non-empty.
            tv_content_sys2 = (TextView) view.findViewById(R.id.tv_content_sys2);
        }
    }

    /**
     * Views of the fallback row; view2 is toggled together with the detail area rlOrderDetails.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTime;
        private TextView tvTitleCancel, tvContentCancel;
        private RelativeLayout rlOrderDetails, rlItem;
        private View view2;

        public MyViewHolder(final View view) {
            super(view);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvTitleCancel = (TextView) view.findViewById(R.id.tv_title_cancel);
            tvContentCancel = (TextView) view.findViewById(R.id.tv_content_cancel);
            rlOrderDetails = (RelativeLayout) view.findViewById(R.id.rl_order_details);
            view2 = view.findViewById(R.id.view2);
            rlItem = (RelativeLayout) view.findViewById(R.id.rl_item);
        }
    }

    /**
     * Views of the reminder row: only the label that takes the tap.
     */
    public static class DxViewHolder extends RecyclerView.ViewHolder {
        private TextView tvDx;

        public DxViewHolder(final View view) {
            super(view);
            tvDx = (TextView) view.findViewById(R.id.tv_dx);
        }
    }


    //item的点击事件接口
    public interface OnItemClickListener {
        /**
         * Receives the tapped row's position and title; callers tell row meanings apart by the
         * title.
         */
        void onItemClick(int pos, String title);
    }

    //item的点击事件接口(点击放大图片)
    public interface OnItemClickListener2 {
        /**
         * url is the same image address given to Glide for that row.
         */
        void onItemClick2(int pos, String url);
    }

    public interface OnItemClickListener3 {
        /**
         * Called when the reminder row's label is tapped.
         */
        void onItemClick3(int pos);
    }

    /**
     * The field shares its interface's name. Java keeps type and variable names apart, so
     * OnItemClickListener.onItemClick in the bind code calls through this field. All three fields
     * start null, and every tap path checks for null, so an unset listener just makes taps do
     * nothing.
     */
    OnItemClickListener OnItemClickListener;
    OnItemClickListener2 onItemClickListener2;
    OnItemClickListener3 onItemClickListener3;

    //点击事件
    public void setOnItemClickListener(OnItemClickListener listener) {
        // Replaces any earlier listener; passing null turns detail taps off.
        this.OnItemClickListener = listener;
    }

    //点击放大图片
    public void setOnItemClickListener2(OnItemClickListener2 listener) {
        // Replaces any earlier picture-tap listener; passing null turns picture taps off.
        this.onItemClickListener2 = listener;
    }

    public void setOnItemClickListener3(OnItemClickListener3 listener) {
        // Replaces any earlier reminder-tap listener; passing null turns reminder taps off.
        this.onItemClickListener3 = listener;
    }
}
