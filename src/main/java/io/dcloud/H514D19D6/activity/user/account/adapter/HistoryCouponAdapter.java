/*
 * Binds past coupons in a BaseQuickAdapter list. Three bean flags drive the styling: status 1
 * marks a coupon as active, isIsPublish chooses publish or take colors, and a ransom above zero
 * marks a coupon that can be bought back. Ransom coupons get an expandable explanation with a
 * tappable order number that opens the order detail screen. They also get a use button whose taps
 * reach the setPayClick listener only when the coupon is active. The rounded drawables are built
 * once in the constructor and shared by all rows.
 */
package io.dcloud.H514D19D6.activity.user.account.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.noober.background.drawable.DrawableCreator;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.neworderdetail.MyOrderDetailAc;
import io.dcloud.H514D19D6.activity.user.account.bean.CouponBean;
import io.dcloud.H514D19D6.entity.KeyBean;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.StringUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.wight.MyTextView;

import java.util.ArrayList;
import java.util.List;

public class HistoryCouponAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {

    private MyClickListener<CouponBean> mPayClick;

    private Context mContext;

    /**
     * The raw data list goes straight to the base adapter, and layoutResId is the layout for every
     * row. The context is kept for dp conversion and for starting the detail activity.
     */
    public HistoryCouponAdapter(Context context, int layoutResId, List data) {
        super(layoutResId, data);
        mContext = context;
        // Four 2dp-radius drawables are for the issue-type tag, and the one 12dp drawable is for
        // the ransom use button.
        Drawable blackDra2 = new DrawableCreator.Builder()
                .setCornersRadius(Util.dip2px(mContext, 2))
                .setSolidColor(Color.parseColor("#C8D7F0"))
                .build();
        Drawable blackDra3 = new DrawableCreator.Builder()
                .setCornersRadius(Util.dip2px(mContext, 2))
                .setSolidColor(Color.parseColor("#F0C7C8"))
                .build();
        Drawable blackDra4 = new DrawableCreator.Builder()
                .setCornersRadius(Util.dip2px(mContext, 2))
                .setSolidColor(Color.parseColor("#CCCCCC"))
                .build();

        Drawable blackDra5 = new DrawableCreator.Builder()
                .setCornersRadius(Util.dip2px(mContext, 12))
                .setSolidColor(Color.parseColor("#FAAF69"))
                .build();

        Drawable blackDra6 = new DrawableCreator.Builder()
                .setCornersRadius(Util.dip2px(mContext, 2))
                .setSolidColor(Color.parseColor("#F2D0B0"))
                .build();
        // Storing these in fields lets convert reuse the same drawable instances on every row.
        blueDra2 = blackDra2;
        redDra2 = blackDra3;
        grayDra2 = blackDra4;
        yellowDra2 = blackDra5;
        lightYellowDra2 = blackDra6;
    }

    Drawable blueDra2;
    Drawable redDra2;
    Drawable grayDra2;
    Drawable yellowDra2;
    Drawable lightYellowDra2;

    @Override
    protected void convert(BaseViewHolder holder, CouponBean data) {
        // Only status 1 counts as active; any other value gets the gray and expired styling below.
        boolean isStatus = data.getStatus() == 1;
        boolean isPublish = data.isIsPublish();
        boolean isRansom = data.getRansom() > 0;

        RelativeLayout rl_item = (RelativeLayout) holder.getView(R.id.rl_item);
        RelativeLayout rl_comment = (RelativeLayout) holder.getView(R.id.rl_comment);
        RelativeLayout rl_arrow = (RelativeLayout) holder.getView(R.id.rl_arrow);
        TextView tvIspub = (TextView) holder.getView(R.id.tv_ispub);
        MyTextView txt_comment = (MyTextView) holder.getView(R.id.txt_comment);

        TextView tv_use = (TextView) holder.getView(R.id.tv_use);

        tvIspub.setText(isPublish ? "发单" : "接单");
        // The use button gets a background only for ransom coupons: yellow when active, gray
        // otherwise. Non-ransom rows hide the button further down.
        if (yellowDra2 != null && isRansom) {
            tv_use.setBackground(isStatus ? yellowDra2 : grayDra2);
        }

        if (blueDra2 != null && redDra2 != null && grayDra2 != null && lightYellowDra2 != null) {
            // Inactive coupons get gray whatever the other flags are. Active ransom coupons get
            // light yellow, and all other active ones get blue for publish or red for take. For
            // example, status 1, ransom 0 and publish false give redDra2.
            Drawable blackDraTip = isStatus ? isRansom ? lightYellowDra2 : isPublish ? blueDra2 : redDra2 : grayDra2;
            tvIspub.setBackground(blackDraTip);
        }

        ImageView cardIm = (ImageView) holder.getView(R.id.card_im);
        TextView cardTv = (TextView) holder.getView(R.id.card_tv);

        //item 样式
        if (data.getType() == 2) {
            // Type 2 ignores status and ransom for its background and shows the float amount
            // formatted by StringUtils.
            rl_item.setBackgroundResource(R.mipmap.bg_coupon_item);
            holder.setText(R.id.tv_explain, "优选券");
            cardTv.setVisibility(View.GONE);
            cardIm.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_price, StringUtils.floattoString(data.getfloatAmount()));
        } else {
            int resource;
            // Same priority as the tag: inactive gives the expired background, active ransom gives
            // yellow, and the rest get the used background in blue or red by publish.
            if (isStatus) {
                if (isRansom) {
                    resource = R.mipmap.bg_his_cp_yellow;
                } else {
                    resource = isPublish ? R.mipmap.bg_his_cp_used : R.mipmap.bg_his_cp_used_red;
                }
            } else {
                resource = R.mipmap.bg_his_cp_expired;
            }
            rl_item.setBackgroundResource(resource);
            // pubPrice 30, amount 3 and publish true read "满30减3元"; take coupons use "返" instead.
            holder.setText(R.id.tv_explain, "满" + data.getPubPrice() + (data.isIsPublish() ? "减" : "返") + data.getAmount() + "元");
            cardTv.setVisibility(View.VISIBLE);
            cardIm.setVisibility(View.GONE);
            holder.setText(R.id.tv_price, data.getAmount() + "");
        }
        holder.setText(R.id.tv_cp_title, data.getTitle());
        holder.setText(R.id.tv_cp_state, data.getState());
        holder.setText(R.id.tv_cp_date, data.getExpiredDate());
        holder.setText(R.id.tv_cp_comment, data.getComment());

        // The explanation and its two tagged spans are built only for ransom coupons. The ransom
        // amount appears twice in the text, once as the deducted fee and once as the cash needed
        // to redeem.
        if (data.getRansom() > 0) {
            ArrayList<KeyBean> tagList = new ArrayList<>();
            tagList.add(new KeyBean(data.getODSerialNo(), "订单"));
            tagList.add(new KeyBean("支付" + data.getRansom() + "元现金", "现金"));
            String txt = "订单" + data.getODSerialNo() + "使用了该现金券的" + data.getRansom() + "元作为代练费抵扣，若要赎回该券，您需支付" + data.getRansom() + "元现金，否则该券将不可使用。";
            txt_comment.setTxtColor("#FAAF69");
            // The tap handler matches getHide_content() against the order label, so only the order
            // tag navigates and the payment tag does nothing here.
            txt_comment.insertData(txt, "", tagList, new MyTextView.OnClick() {
                @Override
                public void OnClick(int position, KeyBean bean) {
                    //订单跳转
                    if (bean.getHide_content().equals("订单")) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, MyOrderDetailAc.class);
                        // The detail screen gets the coupon's order serial number plus fixed
                        // intentFlag and path values.
                        intent.putExtra("intentFlag", 3);
                        intent.putExtra("path", 2);
                        intent.putExtra("SerialNo", data.getODSerialNo());
                        mContext.startActivity(intent);
                    }
                }
            });
        }
        // The expanded state lives in the bean, so it survives rebinding; non-ransom rows always
        // hide the panel.
        rl_comment.setVisibility(data.isShowComment() && isRansom ? View.VISIBLE : View.GONE);

        tv_use.setVisibility(isRansom ? View.VISIBLE : View.GONE);
        rl_arrow.setVisibility(isRansom ? View.VISIBLE : View.GONE);
        // Toggles the bean's flag and updates the panel at once. notifyDataSetChanged then rebinds
        // every row, so convert reapplies the state from the bean.
        rl_arrow.setOnClickListener(v -> {
            if (data.getRansom() > 0) {
                data.setShowComment(!data.isShowComment());
                rl_comment.setVisibility(data.isShowComment() ? View.VISIBLE : View.GONE);
                notifyDataSetChanged();
            }
        });

        tv_use.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Both flags were captured at bind time. The callback gets -1 as position because
                // convert receives no position here.
                if (isRansom && isStatus) {
                    if (mPayClick != null) mPayClick.onClick(data, -1);
                }
            }
        });
    }

    public void setPayClick(MyClickListener<CouponBean> payClick) {
        mPayClick = payClick;
    }
}
