/*
 * Binds one coupon row per CouponBean into the item_use_coupon layout and reports taps on usable
 * coupons to a listener. A row with a non-empty Subheading becomes a plain section header. Any
 * other row is drawn as a coupon: its tag icon and background come from VipType and Type, the
 * check mark comes from the State selection handed in by the base adapter, and its texts are
 * greyed out when UnUseReason is set. Callers register the tap callback through setAdapterClick.
 * The callback is read at tap time, so it can be set before or after the list is bound.
 */
package io.dcloud.H514D19D6.activity.user.account.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.noober.background.drawable.DrawableCreator;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.account.bean.CouponBean;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.StringUtils;
import io.dcloud.H514D19D6.utils.Util;

public class UseCouponAdapter extends MySimpleStateRvAdapter<CouponBean> {

    /**
     * Used only to turn the 2dp corner radius into pixels through Util.dip2px.
     */
    private Context mContext;

    /**
     * Stays null until setAdapterClick is called, and while it is null taps are ignored.
     */
    private MyClickListener<CouponBean> mClick;

    public UseCouponAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public void handleData(MyRvViewHolder holder, final int position, final CouponBean data, State state) {
        TextView tvHead = (TextView) holder.getView(R.id.tv_head);
        TextView tvCpTitle = (TextView) holder.getView(R.id.tv_cp_title);
        TextView tvCpDate = (TextView) holder.getView(R.id.tv_cp_date);
        TextView tvCpComment = (TextView) holder.getView(R.id.tv_cp_comment);
        TextView tvCpState = (TextView) holder.getView(R.id.tv_cp_state);
        ImageView ivCheck = (ImageView) holder.getView(R.id.iv_check);
        ImageView ivTag = (ImageView) holder.getView(R.id.iv_tag);

        RelativeLayout rlCoupon = (RelativeLayout) holder.getView(R.id.rl_coupon);
        RelativeLayout rlState = (RelativeLayout) holder.getView(R.id.rl_state);

        // The colours are parsed and the rounded drawables are rebuilt on every bind, each with
        // the same 2dp radius and its own fill colour.
        int colorBlue = Color.parseColor("#5190FF");
        int colorRed = Color.parseColor("#FA696B");
        int colorGrayCCC = Color.parseColor("#CCCCCC");
        int colorWhitePink = Color.parseColor("#FB8789");
        Drawable bgBlue = new DrawableCreator.Builder()
                .setCornersRadius(Util.dip2px(mContext, 2))
                .setSolidColor(colorBlue)
                .build();
        Drawable bgRed = new DrawableCreator.Builder()
                .setCornersRadius(Util.dip2px(mContext, 2))
                .setSolidColor(colorRed)
                .build();
        Drawable bgGray = new DrawableCreator.Builder()
                .setCornersRadius(Util.dip2px(mContext, 2))
                .setSolidColor(colorGrayCCC)
                .build();
        Drawable bgWhitePink = new DrawableCreator.Builder()
                .setCornersRadius(Util.dip2px(mContext, 2))
                .setSolidColor(colorGrayCCC)
                .build();
        // bgWhite is the drawable filled with colorWhitePink, and it becomes tvIspub's background
        // for usable take-order coupons.
        Drawable bgWhite = new DrawableCreator.Builder()
                .setCornersRadius(Util.dip2px(mContext, 2))
                .setSolidColor(colorWhitePink)
                .build();

        // TextUtils.isEmpty treats null and "" alike, so a null Subheading also takes the coupon
        // branch. The header branch attaches no click listener.
        if (!TextUtils.isEmpty(data.getSubheading())) {
            tvHead.setVisibility(View.VISIBLE);
            rlCoupon.setVisibility(View.GONE);
            tvHead.setText(data.getSubheading());
        } else {
            //会员卡类型
            int vipType = data.getVipType();
            //不可用的详细原因
            String error = data.getUnUseReason();
            //订单类型
            boolean accOrdType = data.isIsPublish();
            // The int getter truncates the stored float. For example, an Amount of 5.9 gives
            // coupAmount 5 and amount "5".
            int coupAmount = data.getAmount();
            String amount = coupAmount + "";

            // A null or empty UnUseReason means the coupon can be used, and this flag drives the
            // colours, the reason text, the background and whether a tap is delivered.
            boolean isAvailable = TextUtils.isEmpty(error);
            if (vipType == 0) {
                ivTag.setImageResource(R.mipmap.icon_coupon_label);
            } else {
                ivTag.setImageResource(R.mipmap.icon_vip_cp_tag);
            }
            ivCheck.setVisibility(View.VISIBLE);
            // With no selection state, every row shows the unchecked circle. When state is
            // present, data.getID() is dereferenced, so ID must not be null.
            if (state != null) {
                // On a match, a public coupon (VipType 0) gets the blue or red check depending on
                // IsPublish. A VIP coupon with ID "0" follows checkVipCp, and any other VIP coupon
                // always shows the white VIP check.
                if (data.getID().equals(state.getPostion())) {
                    if (vipType == 0) {
                        if (state.getPostion().equals(data.getID())) {
                            ivCheck.setImageResource(accOrdType?R.mipmap.icon_blue_check_coupon:R.mipmap.icon_red_check_coupon);
                        } else {
                            ivCheck.setImageResource(R.mipmap.uncheck_circular);
                        }
                    }else{
                        if (data.getID().equals("0")) {
                            ivCheck.setImageResource(data.isCheckVipCp() ? R.mipmap.icon_vip_white_check : R.mipmap.uncheck_circular);
                        } else {
                            ivCheck.setImageResource(R.mipmap.icon_vip_white_check);
                        }
                    }

                } else {
                    // Here the comparison runs from the state side. A match gives the publish or
                    // take check icon, and anything else gets the unchecked circle.
                    if (state.getPostion().equals(data.getID())) {
                        ivCheck.setImageResource(accOrdType?R.mipmap.icon_blue_check_coupon:R.mipmap.icon_red_check_coupon);
                    } else {
                        ivCheck.setImageResource(R.mipmap.uncheck_circular);
                    }
                }
            } else {
                ivCheck.setImageResource(R.mipmap.uncheck_circular);
            }
            TextView tvReason = (TextView) holder.getView(R.id.tv_reason);
            TextView tvIspub = (TextView) holder.getView(R.id.tv_ispub);
            tvReason.setText(data.getUnUseReason());
            //会员券
            String explain = "满5返5";
            //公共券
            if (vipType == 0) {
                // Public coupons build their explain text from PubPrice and the truncated amount.
                // With PubPrice 50, amount "5" and IsPublish true, the text is "满50减5元"; with
                // IsPublish false it is "满50返5元". VIP coupons keep the preset text.
                explain = "满" + data.getPubPrice() + (accOrdType ? "减" : "返") + amount + "元";
            }

            holder.setText(R.id.tv_explain, explain);
            String vipTip = "";
            // VipType 1 or 11 selects the weekly text, 3 selects the one-issue text, and any other
            // non-zero value selects "加量包". For VipType 0 the text is empty.
            String vipName = vipType == 0 ? "" : "获得方式：";
            if (vipType != 0) {
                vipName += vipType == 11 || vipType == 1 ? "每周生效1张，7日内可用。" :
                        vipType == 3 ? "发放1张，7日内有效。" : "加量包";
            }
            // The VIP acquisition text is shown only on usable coupons; unusable ones get the
            // empty vipTip.
            holder.setText(R.id.tv_cp_vip_type, isAvailable ? vipName : vipTip);
            holder.setText(R.id.tv_cp_title, data.getTitle());
            tvCpTitle.setText(data.getTitle());
            tvIspub.setText(accOrdType ? "发单" : "接单");
            tvCpDate.setText("有效期：" + data.getExpiredDate());
            tvCpComment.setText(data.getComment());
            tvHead.setVisibility(View.GONE);
            rlCoupon.setVisibility(View.VISIBLE);
            // The state badge is hidden whenever State is empty, even for VIP coupons, whose badge
            // would otherwise read "会员".
            rlState.setVisibility(TextUtils.isEmpty(data.getState()) ? View.GONE : View.VISIBLE);
            tvCpState.setText(vipType == 0 ? data.getState() : "会员");
            tvReason.setVisibility(isAvailable ? View.GONE : View.VISIBLE);
            tvCpDate.setTextColor(Color.parseColor(isAvailable ? "#999999" : "#CCCCCC"));
            tvCpComment.setTextColor(Color.parseColor(isAvailable ? "#999999" : "#CCCCCC"));
            tvCpTitle.setTextColor(Color.parseColor(isAvailable ? "#666666" : "#AAAAAA"));
            // Unusable coupons always get bgGray. Usable ones get bgBlue when IsPublish is true
            // and bgWhite otherwise.
            tvIspub.setBackground(isAvailable ? (accOrdType ? bgBlue : bgWhite) : bgGray);

            ImageView card_im = (ImageView) holder.getView(R.id.card_im);
            TextView card_tv = (TextView) holder.getView(R.id.card_tv);
            //优选券
            if (data.getType() == 2) {
                rlCoupon.setBackgroundResource(isAvailable ? R.mipmap.bg_coupon_item : R.mipmap.bg_unavailable_coupon);
                holder.setText(R.id.tv_explain, "优选券");
                card_tv.setVisibility(View.GONE);
                card_im.setVisibility(View.VISIBLE);
                card_im.setImageResource(isAvailable ? R.mipmap.new_car_ic2 : R.mipmap.new_car_ic1);
                holder.setText(R.id.tv_price, StringUtils.floattoString(data.getfloatAmount()));
            } else {
                // res is assigned in each branch before use: the unavailable background wins over
                // everything, then VIP before public, then publish versus take.
                int res;
                if (isAvailable) {
                    if (vipType != 0) {
                        res = R.mipmap.bg_vip_cp;
                    } else {
                        if (data.isIsPublish()) {
                            res = R.mipmap.bg_coupon_release_ord;
                        } else {
                            res = R.mipmap.bg_coupon_take_ord;
                        }
                    }
                } else {
                    res = R.mipmap.bg_unavailable_coupon;
                }
                rlCoupon.setBackgroundResource(res);

                holder.setText(R.id.tv_explain, vipType == 0 ? "满" + data.getPubPrice() + (data.isIsPublish() ? "减" : "返") + data.getAmount() + "元" : explain);

                card_tv.setVisibility(View.VISIBLE);
                card_im.setVisibility(View.GONE);
                holder.setText(R.id.tv_price, amount);
            }


            // The tap handler closes over the final data, position and isAvailable of this bind,
            // and 700 is passed to OnMultiClickListener. Unusable coupons never reach mClick.
            holder.getView(R.id.item).setOnClickListener(new OnMultiClickListener(700) {
                @Override
                public void onMultiClick(View view) {
                    //有效的券才能点击
                    if (mClick != null && isAvailable) mClick.onClick(data, position);
                }
            });
        }
    }

    /**
     * Every position uses the same layout, whatever its data.
     */
    @Override
    public int layoutId(int position) {
        return R.layout.item_use_coupon;
    }

    /**
     * 点击事件
     */
    public void setAdapterClick(final MyClickListener<CouponBean> click) {
        // Replaces any earlier listener. Passing null turns the row taps off.
        mClick = click;
    }
}
