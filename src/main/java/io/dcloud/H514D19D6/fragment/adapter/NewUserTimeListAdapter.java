/*
 * Binds each special-price offer to a row of item_specialprice, showing title, tag, game icon, the
 * original price struck through and a price reduced by the offer's discount. The buy button sends
 * the offer and its position to an optional listener.
 */
package io.dcloud.H514D19D6.fragment.adapter;

import android.app.Activity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.widget.ImageView;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.fragment.entity.AssociationReleaseBean;
import io.dcloud.H514D19D6.fragment.entity.SpecialPriceEntity;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.LoadLocalImageUtil;
import io.dcloud.H514D19D6.utils.PriceTextUtil;

public class NewUserTimeListAdapter extends MySimpleStateRvAdapter<AssociationReleaseBean> {
    private Activity mContext;
    private MyClickListener<SpecialPriceEntity.ResultDTO> mSpecialOnclick;

    public NewUserTimeListAdapter(Activity context) {
        this.mContext = context;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, AssociationReleaseBean data, State state) {
        // The row reads every field from this entity, so each item needs one set.
        SpecialPriceEntity.ResultDTO special = data.getSpecialEntity();
        holder.setText(R.id.txt_title, special.getTitle());
        TextView txt_org_price = holder.getView(R.id.txt_org_price);
        TextView txt_price = holder.getView(R.id.txt_price);
        TextView txt_tag = holder.getView(R.id.txt_tag);
        ImageView img_gameicon = holder.getView(R.id.img_gameicon);
        ImageView img_tuoguan_tag = holder.getView(R.id.img_tuoguan_tag);
        txt_tag.setText(special.getTag());
        String msg = "¥" + PriceTextUtil.getInstance().formatPrice(special.getOriginalPrice(), 0);
        SpannableString spannableString = new SpannableString(msg);
        StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
        // The strike covers the whole text, ¥ sign included.
        spannableString.setSpan(strikethroughSpan, 0, msg.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        txt_org_price.setText(spannableString);
        LoadLocalImageUtil.setUrlImg_Activity(mContext, img_gameicon, special.getIcon());

        // The discount is read out of ten and the result rounded up to a whole number: price 99
        // with discount 8 gives 79.2, shown as 80.
        int spePrice = (int) Math.ceil(special.getPrice() * special.getDiscount() / 10d);
        txt_price.setText(PriceTextUtil.getInstance().formatPrice(spePrice, 0));
        // The listener is looked up when the button is pressed, so one set after binding is still
        // used.
        holder.getView(R.id.txt_buy).setOnClickListener(view ->{
            if(null!=mSpecialOnclick){
                mSpecialOnclick.onClick(special,position);
            }
        });
    }

    public void setSpecialOnclick(MyClickListener<SpecialPriceEntity.ResultDTO> specialOnclick) {
        this.mSpecialOnclick = specialOnclick;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_specialprice;
    }
}
