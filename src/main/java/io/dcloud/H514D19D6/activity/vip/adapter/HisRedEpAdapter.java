/*
 * Fills each row of the historical red-packet (coupon) list in the item_redep layout. The
 * constructor turns two colour sets into ints: the unused set and the used set. handleData styles
 * every row with the grey used set and the grey VIP logo, whatever the coupon's status. The status
 * only decides whether the used stamp is visible, and the use button is always hidden. All styling
 * is reapplied on each bind, so a recycled row keeps nothing from its earlier entity.
 */
package io.dcloud.H514D19D6.activity.vip.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.noober.background.drawable.DrawableCreator;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.vip.entity.TicketEntity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.Util;

public class HisRedEpAdapter extends MySimpleStateRvAdapter<TicketEntity.ResultDTO> {
    private Context mContext;

    public HisRedEpAdapter(Context mContext) {
        this.mContext = mContext;
        bgnusedColor1 = Color.parseColor("#F5DCB5");
        bgnusedColor2 = Color.parseColor("#F2C57D");
        bgnusedColor3 = Color.parseColor("#D69A54");

        txtnusedColor1 = Color.parseColor("#1F1B17");
        txtnusedColor2 = Color.parseColor("#B69E74");
        txtnusedColor3 = Color.parseColor("#85531C");
        txtnusedColor4 = Color.parseColor("#846F4A");
        txtnusedColor5 = Color.parseColor("#9F6F3D");
        txtnusedColor6 = Color.parseColor("#FFFFFF");

        bgusedColor1 = Color.parseColor("#DDDDDD");
        bgusedColor2 = Color.parseColor("#BEBEBE");
        bgusedColor3 = Color.parseColor("#969696");


        txtusedColor1 = Color.parseColor("#969696");
        txtusedColor2 = Color.parseColor("#979797");
        txtusedColor3 = Color.parseColor("#979797");
        txtusedColor4 = Color.parseColor("#979797");
        txtusedColor5 = Color.parseColor("#6E6E6E");
        txtusedColor6 = Color.parseColor("#FFFFFF");


    }

    private int bgnusedColor1;
    private int bgnusedColor2;
    private int bgnusedColor3;
    private int txtnusedColor1;
    private int txtnusedColor2;
    private int txtnusedColor3;
    private int txtnusedColor4;
    private int txtnusedColor5;
    private int txtnusedColor6;


    /**
     * These are the grey backgrounds for the whole card, the left block and the use button, in
     * that order.
     */
    private int bgusedColor1;
    private int bgusedColor2;
    private int bgusedColor3;

    /**
     * Text colour roles are as follows: 1 is the title, 2 is the date and currency sign, and 3 is
     * the amount. Colour 4 is used for the threshold text, the card-type label and its outline.
     * Colour 5 is the way-obtained text, and 6 is the use button text.
     */
    private int txtusedColor1;
    private int txtusedColor2;
    private int txtusedColor3;
    private int txtusedColor4;
    private int txtusedColor5;
    private int txtusedColor6;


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
        RelativeLayout item = holder.getView(R.id.item);
        RelativeLayout rl1 = holder.getView(R.id.rl1);

        int status = entity.getStatus();
        // The threshold reads as spend-X-save-Y. For example, pubPrice 100 and amount 20 give
        // "满100减20".
        txt2.setText("满" + entity.getPubPrice() + "减" + entity.getAmount());
        int vipType = entity.getVipType();
        String getType;
        // vipType 11 gets the weekly-issue text, and 1 or 3 get the auto-issued-after-payment
        // text. Any other value falls back to the add-on-pack text.
        if (vipType == 11) {
            getType= "获得方式：付费后自动发放，每周生效1张，7日内可用";
        }else if (vipType==1||vipType==3){
            getType= "获得方式：付费后自动发放";
        }else {
            getType= "获得方式：加量包";
        }

        txt_ep_get_type.setText(getType);
        String type;
        // Only 1 and 2 are labelled as monthly cards; every other value, 11 included, is labelled
        // as a weekly card.
        if (vipType == 1 || vipType == 2) {
            type = "月卡";
        } else {
            type = "周卡";
        }
        txt_vip_type.setText(type);
        // Currency prefix is taken from the &yen HTML entity.
        String tag = Html.fromHtml("&yen").toString();
        txt_tag.setText(tag);
        txt_redep_remax.setText(entity.getAmount() + "");
        // The end date is formatted by TimeUtil.cmTimeFormat5 and followed by the expiry suffix.
        txt_time.setText(TimeUtil.cmTimeFormat5(entity.getEndDate()) + "到期");

        ivUsed.setVisibility(status == 1 ? View.VISIBLE : View.GONE);

        // 历史红包一律使用灰色样式
        Drawable wholeBg;
        Drawable leftBg;
        Drawable rightBg;
        Drawable arrowBg;
        // The corner radii are 9, 5, 12 and 2 dp, turned into pixels for this context by
        // Util.floatDip2px.
        wholeBg = new DrawableCreator.Builder()
                .setCornersRadius(Util.floatDip2px(mContext, 9))
                .setSolidColor(bgusedColor1)
                .build();
        leftBg = new DrawableCreator.Builder()
                .setCornersRadius(Util.floatDip2px(mContext, 5))
                .setSolidColor(bgusedColor2)
                .build();
        rightBg = new DrawableCreator.Builder()
                .setCornersRadius(Util.floatDip2px(mContext, 12))
                .setSolidColor(bgusedColor3)
                .build();


        // This drawable has only a 1-width outline in text colour 4 and no fill, so it draws a
        // frame around the card-type label.
        arrowBg = new DrawableCreator.Builder()
                .setCornersRadius(Util.floatDip2px(mContext, 2))
                .setStrokeColor(txtusedColor4).setStrokeWidth(1).build();
        item.setBackground(wholeBg);
        rl1.setBackground(leftBg);
        txt_use.setBackground(rightBg);

        iv_vip.setImageResource(R.mipmap.icon_vip_logo_gray);
        txt1.setTextColor(txtusedColor1);
        txt_time.setTextColor(txtusedColor2);
        txt_redep_remax.setTextColor(txtusedColor3);
        txt2.setTextColor(txtusedColor4);
        txt_tag.setTextColor(txtusedColor2);
        txt_ep_get_type.setTextColor(txtusedColor5);
        txt_use.setTextColor(txtusedColor6);
        txt_vip_type.setTextColor(txtusedColor4);
        txt_vip_type.setBackground(arrowBg);
        // History rows never offer the use button. Its background and text colour are still set
        // above, although it stays hidden.
        txt_use.setVisibility(View.GONE);
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_redep;
    }
}
