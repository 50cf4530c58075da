/*
 * Binds the reply entries under a comment in an acceptance detail thread. Each entry shows an
 * avatar, nickname, time, optional medal and label, and content. Content that answers another user
 * gets a coloured "回复 name:" prefix. Taps and a long press are passed to the base class's
 * itemClickListener, each with its own code. A VIP level badge is drawn from the entry's VIP
 * fields. Tapping that badge opens a VIP screen chosen from the current user's own stored VIP
 * status.
 */
package io.dcloud.H514D19D6.activity.share.acceptance_code.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.share.acceptance_code.entity.PlAcceptanceModel;
import io.dcloud.H514D19D6.activity.vip.DidVipActivity;
import io.dcloud.H514D19D6.activity.vip.VipActivity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.entity.UserInfoListBean;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.ImageLoaderUtil;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.charroom.adapters.BaseNewRVAdapter;

/**
 * Description: 详情2Adapter
 */
public class AcceptanceDetailsList2Adapter extends BaseNewRVAdapter<PlAcceptanceModel.ResultDTO.ChildsDTO.ListDTO> {
    private final Activity mContext;
    String arUserid = "";

    public AcceptanceDetailsList2Adapter(Activity mContext, String arUserid) {
        this.mContext = mContext;
        this.arUserid = arUserid;
    }

    @Override
    public int layoutId(int position) {
        return R.layout.item_accept_details2;
    }

    @Override
    public void bindHolder(MyRvViewHolder holder, PlAcceptanceModel.ResultDTO.ChildsDTO.ListDTO object, int position) {
        ImageView headimage = (ImageView) holder.getView(R.id.headimage);
        ImageLoader.getInstance().displayImage(object.getIconUrl(), headimage, Util.imageOptions(R.mipmap.app_icon));
        TextView name = (TextView) holder.getView(R.id.name);
        name.setText("" + object.getNickName());
        TextView name3 = (TextView) holder.getView(R.id.name3);
        TextView time_text = (TextView) holder.getView(R.id.time_text);
        time_text.setText(TimeUtil.newchartimer(object.getCreateDate()));
        ImageView xziamge = (ImageView) holder.getView(R.id.xziamge);
        String way1 = object.getMedalIconUrl();
        // The medal image is set to GONE when the entry has no medal URL; otherwise it is loaded
        // and made tappable.
        if (TextUtils.isEmpty(way1)) {
            xziamge.setVisibility(View.GONE);
        } else {
            xziamge.setVisibility(View.VISIBLE);
            ImageLoaderUtil.loadImage(mContext, way1, xziamge);
        }
        TextView name2 = (TextView) holder.getView(R.id.name2);
        // The label text view is hidden when the label is empty, so no blank tag shows.
        if (TextUtils.isEmpty(object.getLabel())) {
            name2.setVisibility(View.GONE);
        } else {
            name2.setVisibility(View.VISIBLE);
            name2.setText("" + object.getLabel());
        }

        //是否为回复
        if (TextUtils.isEmpty(object.getReplyNickName())) {
            name3.setText("" + object.getContent());
        } else {
            String text = "回复 " + object.getReplyNickName() + ": " + object.getContent();
            Spannable spannable = new SpannableString(text);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#999999"));
            int end = 3 + object.getReplyNickName().length();
            spannable.setSpan(colorSpan, 2, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            name3.setText(spannable);
        }

        //设置 长按
        name3.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position, 0, 5);
                }
                return true;
            }
        });

        // The last argument tells the listener which target was hit: 0 for time_text2, 1 for
        // gd_iamge, 8 for the avatar and 10 for the medal. The third argument is always 0.
        holder.getView(R.id.time_text2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position, 0, 0);
                }
            }
        });

        View gd_iamge = holder.getView(R.id.gd_iamge);
        gd_iamge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position, 0, 1);
                }
            }
        });

        headimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position, 0, 8);
                }
            }
        });

        xziamge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position, 0, 10);
                }
            }
        });

        // 用户等级
        RelativeLayout rlGodLvClick = (RelativeLayout) holder.getView(R.id.rl_god_lv_click);
        ImageView imgGodLvOne = (ImageView) holder.getView(R.id.img_god_lv1);
        ImageView imgGodLvTwo = (ImageView) holder.getView(R.id.img_god_lv2);
        // isVip 1 shows the clickable badge area with the VIP image for vipScore. isVip 2 hides
        // that area and shows the non-VIP level image only on the current user's own entries. Any
        // other value hides the area.
        if (object.getIsVip() == 1) {
            rlGodLvClick.setVisibility(View.VISIBLE);
            imgGodLvOne.setVisibility(View.VISIBLE);
            imgGodLvTwo.setVisibility(View.GONE);
            imgGodLvOne.setImageResource(Util.getuserLvImager(true, object.getVipScore()));   // VIP会员
        } else if (object.getIsVip() == 2) {
            // 普通用户显示自己
            if (Util.getUserId() == object.getUserId()) {
                rlGodLvClick.setVisibility(View.GONE);
                imgGodLvOne.setVisibility(View.GONE);
                imgGodLvTwo.setVisibility(View.VISIBLE);
                imgGodLvTwo.setImageResource(Util.getuserLvImager(false, object.getVipScore()));
            } else {
                rlGodLvClick.setVisibility(View.GONE);
            }

        } else {
            rlGodLvClick.setVisibility(View.GONE);
        }
        // The target screen depends on the viewing user's stored info, not on the entry that was
        // tapped. A VIP user goes to VipActivity; anyone else goes to DidVipActivity with
        // entertype 12.
        rlGodLvClick.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                try {
                    UserInfoListBean infoListBean = Util.getUserInfoList();
                    int vipStats = infoListBean.getIsVip();
                    if (vipStats == 1) {
                        mContext.startActivity(new Intent(mContext, VipActivity.class));
                    } else {
                        // vipType 1 or 2 opens page 1 and 3 or 4 opens page 0. Any other number
                        // opens page 2. A non-numeric or null vipType makes parseInt throw.
                        int typeId = Integer.parseInt(infoListBean.getVipType());
                        int startPage = 2;
                        if (typeId == 1 || typeId == 2) {
                            startPage = 1;
                        } else if (typeId == 3 || typeId == 4) {
                            startPage = 0;
                        } else {
                            startPage = 2;
                        }
                        mContext.startActivity(new Intent(mContext, DidVipActivity.class)
                                .putExtra("entertype", 12)
                                .putExtra("Default_Start_Page", startPage));
                    }

                } catch (Exception e) {
                    // Any exception, including a null user info or a bad vipType, is printed and
                    // swallowed, so the tap opens no screen.
                    e.printStackTrace();
                }
            }
        });
    }
}
