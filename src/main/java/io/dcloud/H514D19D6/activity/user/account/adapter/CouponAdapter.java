/*
 * Binds a coupon card: title, expiry, explanation line, price, issue-type tag, acquisition-method
 * line and state badge. Colors and backgrounds come from three inputs: getType(), getVipType() and
 * isIsPublish(). Type 2 coupons get one fixed look whatever their vip type. Other coupons choose
 * among a member look (vipType 1), a publish look and a take look. Taps on the user area go, with
 * the bean and its position, to the listener set by setAdapterClick.
 */
package io.dcloud.H514D19D6.activity.user.account.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.noober.background.drawable.DrawableCreator;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.account.bean.CouponBean;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.StringUtils;
import io.dcloud.H514D19D6.utils.Util;

/**
 * 优惠券
 */
public class CouponAdapter extends MySimpleStateRvAdapter<CouponBean> {

    private MyClickListener<CouponBean> mClick;

    /**
     * Used to convert the dp corner radii of the generated drawables into pixels.
     */
    private Context mContext;

    public CouponAdapter(Context context) {
        mContext = context;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int integer, CouponBean data, State state) {
        RelativeLayout rlState = (RelativeLayout) holder.getView(R.id.rl_state);
        RelativeLayout rlItem = (RelativeLayout) holder.getView(R.id.rl_item);
        ImageView ivTag = (ImageView) holder.getView(R.id.iv_tag);

        holder.setText(R.id.tv_cp_title, data.getTitle());
        holder.setText(R.id.tv_cp_date, "有效期：" + data.getExpiredDate());
        boolean isPublish = data.isIsPublish();
        int vipType = data.getVipType();

        ImageView cardIm = (ImageView) holder.getView(R.id.card_im);
        TextView cardTv = (TextView) holder.getView(R.id.card_tv);
        // Stays empty when vipType is 0, so the acquisition line renders blank.
        String str = "";
        if (vipType != 0) {
            str = "获取方式：";
            // vipType 11 or 1 gets the weekly text and 3 gets the single-issue text. Any other
            // nonzero value, such as 5, falls through to the add-on text.
            if (vipType == 11 || vipType == 1) {
                str += "每周生效1张，7日内可用";
            } else if (vipType == 3) {
                str += "发放1张，7日内有效";
            } else {
                str += "加量包";
            }
        }
        // Type 2 clears str after it was built, so the acquisition line is blank for these coupons
        // whatever their vip type.
        if (data.getType() == 2) {
            // 优选券不显示获取方式
            str = "";
            holder.setText(R.id.tv_explain, "优选券");
            cardTv.setVisibility(View.GONE);
            cardIm.setVisibility(View.VISIBLE);
            rlItem.setBackgroundResource(R.mipmap.bg_coupon_release_ord);
            ivTag.setBackgroundResource(R.mipmap.icon_coupon_label);
            // Type 2 shows the float amount formatted by StringUtils; other types show getAmount()
            // concatenated to a string.
            holder.setText(R.id.tv_price, StringUtils.floattoString(data.getfloatAmount()));
        } else {
            // vipType 1 gets a fixed caption. Otherwise, pubPrice 50, amount 5 and publish true
            // read "满50减5元"; with publish false the middle word becomes "返".
            holder.setText(R.id.tv_explain, vipType == 1 ? "满5返5" : "满" + data.getPubPrice() + (isPublish ? "减" : "返") + data.getAmount() + "元");
            cardTv.setVisibility(View.VISIBLE);
            cardIm.setVisibility(View.GONE);
            // The nested ternary gives vipType 1 priority; after that, isPublish chooses between
            // the release and take backgrounds.
            rlItem.setBackgroundResource(vipType == 1 ? R.mipmap.bg_vip_cp : isPublish ? R.mipmap.bg_coupon_release_ord : R.mipmap.bg_coupon_take_ord);
            ivTag.setBackgroundResource(vipType == 1 ? R.mipmap.icon_vip_cp_tag : R.mipmap.icon_coupon_label);
            holder.setText(R.id.tv_price, data.getAmount() + "");
        }
        TextView tvIspub = (TextView) holder.getView(R.id.tv_ispub);
        tvIspub.setText(isPublish ? "发单" : "接单");
        // vipType 1 shows a fixed label in place of getState().
        holder.setText(R.id.tv_cp_state, vipType == 1 ? "会员" : data.getState());
        holder.setText(R.id.tv_cp_vip_type, str);
        holder.setText(R.id.tv_cp_comment, data.getComment());
        // The badge shows for vipType 1 even when getState() is empty. Otherwise it hides whenever
        // the state text is null or empty.
        rlState.setVisibility(vipType == 1 ? View.VISIBLE : TextUtils.isEmpty(data.getState()) ? View.GONE : View.VISIBLE);
        // All five drawables are rebuilt on every bind. The 12dp-radius ones are for the use
        // button and the 2dp ones for the issue-type tag.
        Drawable blueDra2 = new DrawableCreator.Builder()
                .setCornersRadius(Util.dip2px(mContext, 12))
                .setSolidColor(Color.parseColor("#5190FF"))
                .build();
        Drawable orDra2 = new DrawableCreator.Builder()
                .setCornersRadius(Util.dip2px(mContext, 12))
                .setSolidColor(Color.parseColor("#FF8912"))
                .build();
        Drawable redDra2 = new DrawableCreator.Builder()
                .setCornersRadius(Util.dip2px(mContext, 12))
                .setSolidColor(Color.parseColor("#FA696B"))
                .build();
        Drawable blueDra3 = new DrawableCreator.Builder()
                .setCornersRadius(Util.dip2px(mContext, 2))
                .setSolidColor(Color.parseColor("#5190FF"))
                .build();
        Drawable redDra3 = new DrawableCreator.Builder()
                .setCornersRadius(Util.dip2px(mContext, 2))
                .setSolidColor(Color.parseColor("#FA696B"))
                .build();

        // Same priority as the card background: member orange first, then blue for publish,
        // otherwise red.
        holder.getView(R.id.tv_use).setBackground(vipType == 1 ? orDra2 : isPublish ? blueDra2 : redDra2);
        holder.getView(R.id.tv_ispub).setBackground(isPublish ? blueDra3 : redDra3);
        LinearLayout ll_user = (LinearLayout) holder.getView(R.id.ll_user);
        // Made visible on every bind, so no bound row leaves this area hidden.
        ll_user.setVisibility(View.VISIBLE);
        ll_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The null check lets rows be tapped safely before a listener is registered.
                if (mClick != null) mClick.onClick(data, integer);
            }
        });
    }

    public void setAdapterClick(MyClickListener<CouponBean> comment) {
        mClick = comment;
    }

    @Override
    public int layoutId(int integer) {
        // A single layout serves every position.
        return R.layout.item_coupon;
    }
}
