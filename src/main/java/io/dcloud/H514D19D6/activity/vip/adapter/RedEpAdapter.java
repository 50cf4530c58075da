/*
 * Fills each row of the current red-packet list, which holds member coupons and member add-on
 * packs. The status number drives the styling. Statuses 0 and 3 use the warm colour set, the
 * coloured logo and the red dotted divider, and every other status uses the grey set. The two
 * colour sets are parsed once per adapter into ColorConfig objects. The use button returns to
 * MainActivity and posts an EventBus event.
 */
package io.dcloud.H514D19D6.activity.vip.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.noober.background.drawable.DrawableCreator;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.MainActivity;
import io.dcloud.H514D19D6.activity.vip.entity.TicketEntity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.utils.Fastclick;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.Util;

import org.simple.eventbus.EventBus;

public class RedEpAdapter extends MySimpleStateRvAdapter<TicketEntity.ResultDTO> {
    private Context mContext;
    /**
     * The first three colours are the backgrounds for the card, the left block and the use button.
     * The last six are text colours, in the order kept by ColorConfig.
     */
    private final ColorConfig nusedConfig = new ColorConfig(
            "#F5DCB5", "#F2C57D", "#D69A54",
            "#1F1B17", "#B69E74", "#85531C", "#846F4A", "#9F6F3D", "#FFFFFF"
    );

    private final ColorConfig usedConfig = new ColorConfig(
            "#DDDDDD", "#BEBEBE", "#969696",
            "#969696", "#979797", "#979797", "#979797", "#6E6E6E", "#FFFFFF"
    );


    public RedEpAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @SuppressLint({"NewApi", "SetTextI18n"})
    @Override
    public void handleData(MyRvViewHolder holder, int position, TicketEntity.ResultDTO entity, State state) {
        ImageView iv_vip = holder.getView(R.id.iv_vip);
        ImageView ivUsed = holder.getView(R.id.iv_used);

        TextView txt_ep_get_type = holder.getView(R.id.txt_ep_gettype);
        TextView txt_vip_type = holder.getView(R.id.txt_vip_type);

        TextView txt_redep_remax = holder.getView(R.id.txt_redep_price);
        TextView txt_time = holder.getView(R.id.txt_time);
        TextView txt_tag = holder.getView(R.id.txt_suffix);
        TextView txt_use = holder.getView(R.id.txt_use);
        TextView txt1 = holder.getView(R.id.txt1);
        TextView txt2 = holder.getView(R.id.txt2);
        TextView txtLine = holder.getView(R.id.txt_line);
        RelativeLayout item = holder.getView(R.id.item);
        RelativeLayout rl1 = holder.getView(R.id.rl1);

        int status = entity.getStatus();
        int vipType = entity.getVipType();
        txt_ep_get_type.setText(getVipTypeText(vipType));

        // vipType 5 marks an add-on pack. It gets its own title and no card-type label, and the
        // label's visibility is set again on both branches because holders are recycled.
        if (vipType == 5) {
            // 会员加量包
            txt_vip_type.setVisibility(View.GONE);
            txt1.setText("会员加量包");
        } else {
            // 会员红包
            txt1.setText("会员红包");
            txt_vip_type.setVisibility(View.VISIBLE);
            txt_vip_type.setText(getVipTypeLabel(vipType));
        }

        String tag = Html.fromHtml("&yen").toString();
        txt_tag.setText(tag);
        txt_redep_remax.setText(String.valueOf(entity.getAmount()));
        // Status 3 shows the start date followed by the takes-effect suffix. Every other status
        // shows the end date followed by the expiry suffix.
        String future = status == 3 ? "生效" : "到期";
        String timeText = status == 3 ? entity.getStartDate() : entity.getEndDate();
        txt_time.setText(TimeUtil.cmTimeFormat5(timeText) + future);
        if (status == 0 || status == 3) {//未使用
            applyColorsAndBackgrounds(status, item, rl1, txt_use, txt_vip_type, iv_vip, nusedConfig, txt1, txt_time, txt_redep_remax, txt_tag, txt2, txt_ep_get_type, txtLine);
        } else { //已使用，过期
            applyColorsAndBackgrounds(status, item, rl1, txt_use, txt_vip_type, iv_vip, usedConfig, txt1, txt_time, txt_redep_remax, txt_tag, txt2, txt_ep_get_type, txtLine);
        }
        txt2.setText("满" + entity.getPubPrice() + "减" + entity.getAmount());

        if (status == 0 || status == 3) {
            handleUnusedStatus(ivUsed, txt_use, status);
        } else {
            handleUsedStatus(ivUsed, txt_use, status);
        }

        // The listener runs its body only when Fastclick.isFastClick() returns true.
        // FLAG_ACTIVITY_CLEAR_TOP closes any activities stacked above an existing MainActivity.
        // The explicit Integer cast makes the event Integer 1, delivered to subscribers of the
        // "replaceFr" tag.
        txt_use.setOnClickListener(v -> {
            if (Fastclick.isFastClick()) {
                mContext.startActivity(new Intent(mContext, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                EventBus.getDefault().post((Integer) 1, "replaceFr");
            }
        });
    }

    /**
     * Colours are parsed once here so the binding code only passes ints around. bg1 to bg3 are the
     * card, left block and button backgrounds. txt1 is the title and txt2 the date. txt3 is the
     * amount and currency sign, txt4 the threshold text and card-type label, txt5 the way-obtained
     * text, and txt6 the button text.
     */
    private static class ColorConfig {
        int bg1, bg2, bg3;
        int txt1, txt2, txt3, txt4, txt5, txt6;

        ColorConfig(String bg1, String bg2, String bg3,
                    String txt1, String txt2, String txt3, String txt4, String txt5, String txt6) {
            this.bg1 = Color.parseColor(bg1);
            this.bg2 = Color.parseColor(bg2);
            this.bg3 = Color.parseColor(bg3);
            this.txt1 = Color.parseColor(txt1);
            this.txt2 = Color.parseColor(txt2);
            this.txt3 = Color.parseColor(txt3);
            this.txt4 = Color.parseColor(txt4);
            this.txt5 = Color.parseColor(txt5);
            this.txt6 = Color.parseColor(txt6);
        }
    }

    /**
     * The status is passed along with the palette because the divider drawable and the logo are
     * chosen from the status, not from the palette. A wrong pairing of status and config would
     * therefore give a mixed look.
     */
    private void applyColorsAndBackgrounds(int status, RelativeLayout item, RelativeLayout rl1,
                                           TextView txtUse, TextView txtVipType, ImageView ivVip,
                                           ColorConfig cc, TextView txt1, TextView txtTime,
                                           TextView txtPrice, TextView txtSuffix,
                                           TextView txt2, TextView txtEpGetType, TextView txtLine) {

        Drawable wholeBg = new DrawableCreator.Builder()
                .setCornersRadius(Util.floatDip2px(mContext, 9))
                .setSolidColor(cc.bg1)
                .build();

        Drawable leftBg = new DrawableCreator.Builder()
                .setCornersRadius(Util.floatDip2px(mContext, 5))
                .setSolidColor(cc.bg2)
                .build();

        Drawable rightBg = new DrawableCreator.Builder()
                .setCornersRadius(Util.floatDip2px(mContext, 12))
                .setSolidColor(cc.bg3)
                .build();

        Drawable arrowBg = new DrawableCreator.Builder()
                .setCornersRadius(Util.floatDip2px(mContext, 2))
                .setStrokeColor(cc.txt4)
                .setStrokeWidth(1)
                .build();

        // Context.getDrawable(int) exists only from API 21. That is why the method that calls this
        // is annotated with NewApi.
        Drawable dottedLineRedBg = mContext.getDrawable(R.drawable.dotted_line1);
        Drawable dottedLineGrayBg = mContext.getDrawable(R.drawable.dotted_line_gray);

        item.setBackground(wholeBg);
        rl1.setBackground(leftBg);
        txtUse.setBackground(rightBg);
        txtVipType.setBackground(arrowBg);
        txtLine.setBackground(status == 0 || status == 3 ? dottedLineRedBg : dottedLineGrayBg);

        int vipIconRes = (status == 0 || status == 3) ?
                R.mipmap.icon_vip_logo : R.mipmap.icon_vip_logo_gray;
        ivVip.setImageResource(vipIconRes);

        txt1.setTextColor(cc.txt1);
        txtTime.setTextColor(cc.txt2);
        txtPrice.setTextColor(cc.txt3);
        txtSuffix.setTextColor(cc.txt3);
        txt2.setTextColor(cc.txt4);
        txtEpGetType.setTextColor(cc.txt5);
        txtUse.setTextColor(cc.txt6);
        txtVipType.setTextColor(cc.txt4);
    }

    /**
     * Only status 0 and status 3 are expected here. Status 3 shows the takes-effect tag and hides
     * the use button, and status 0 hides the tag and shows the button.
     */
    private void handleUnusedStatus(ImageView ivUsed, TextView txtUse, int status) {
        if (status == 3) {
            ivUsed.setImageResource(R.mipmap.icon_effective_tag);
            ivUsed.setVisibility(View.VISIBLE);
            txtUse.setVisibility(View.GONE);
        } else {
            ivUsed.setVisibility(View.GONE);
            txtUse.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The used-tag image is set even when it is hidden. This way, a holder last used for a status
     * 3 row cannot show the takes-effect tag on a used coupon. Only status 1 makes the tag
     * visible, and the use button is hidden for every status handled here.
     */
    private void handleUsedStatus(ImageView ivUsed, TextView txtUse, int status) {
        ivUsed.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
        ivUsed.setImageResource(R.mipmap.icon_used_tag);
        txtUse.setVisibility(View.GONE);
    }

    /**
     * Cases 1 and 2 return the monthly label, and 11 and 12 return the quarterly label. Every
     * other value, 3 included, falls through to the weekly label.
     */
    private String getVipTypeLabel(int vipType) {
        switch (vipType) {
            case 1:
            case 2:
                return "月卡";
            case 11:
            case 12:
                return "季卡";
            default:
                return "周卡";
        }
    }

    /**
     * Case 3 describes a single card valid for 7 days, while cases 1 and 11 describe one card a
     * week, each usable for 7 days once it takes effect. Case 5 is the seckill add-on pack text,
     * valid for 28 days after purchase. Any other value falls back to the plain add-on-pack text.
     */
    private String getVipTypeText(int vipType) {
        switch (vipType) {
            case 3:
                return "获得方式:付费后自动发放,发放一张，7日内有效。";
            case 11:
            case 1:
                return "获得方式:付费后自动发放,每周生效1张，生效后7日内可用。";
            case 5:
                return " 秒杀专区会员加量包，购买后28日内有效。";
            default:
                return "获得方式：加量包";
        }
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_redep;
    }
}
