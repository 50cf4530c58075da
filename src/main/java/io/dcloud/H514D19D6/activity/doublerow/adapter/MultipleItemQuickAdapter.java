/*
 * Binds member rows in a double-row room, with one layout for the user's own row and another for
 * other members. Every row gets a power level badge and a preferred position taken from a string
 * array. Other members' rows also show rank, total accepted orders, recent settlement rate and a
 * delete control. The delete control follows the flag set through setHomeOwner, which takes effect
 * only on rows bound after the call. Child clicks registered here reach the base adapter's item
 * child click listener.
 */
package io.dcloud.H514D19D6.activity.doublerow.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.noober.background.drawable.DrawableCreator;
import com.nostra13.universalimageloader.core.ImageLoader;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.doublerow.entity.DoubleRowList;
import io.dcloud.H514D19D6.activity.doublerow.entity.MultipleItem;
import io.dcloud.H514D19D6.utils.Util;

import java.util.List;

public class MultipleItemQuickAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {

    /**
     * Read while binding other members' rows; changing it does not refresh rows already on screen.
     */
    private boolean isHomeOwner;

    public MultipleItemQuickAdapter(List data) {
        super(data);
        addItemType(MultipleItem.MINE, R.layout.item_double_row_mine);
        addItemType(MultipleItem.OTHERS, R.layout.item_double_row_ohter);
    }

    public void setHomeOwner(boolean homeOwner) {
        isHomeOwner = homeOwner;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MultipleItem item) {
        DoubleRowList doubleRowList = item.getDoubleRowList();
        // The preferred position value from the data is used directly as an index into the pos
        // array.
        String[] goodAtArray = mContext.getResources().getStringArray(R.array.pos);
        String goodAt = goodAtArray[doubleRowList.getGoodatposition()];
        String levelStr="";
        TextView tvLevel = baseViewHolder.getView(R.id.tv_level);
        //权力等级
        int powerlevel = doubleRowList.getPowerlevel();
        // Power levels 1, 2 and 3 map to junior, middle and senior labels; any other value leaves
        // the badge text empty.
        if (powerlevel ==1){
            levelStr = "初级";
        }else if (powerlevel ==2){
            levelStr = "中级";
        }else if (powerlevel ==3){
            levelStr = "高级";
        }
        int color;
        // Level 2 is orange and level 3 red; level 1 and any unknown level are grey.
        if (powerlevel == 1){
            color =Color.parseColor("#8f8f8f");
        }else if (powerlevel ==2){
            color =Color.parseColor("#F59D2E");
        }else if (powerlevel ==3){
            color =Color.parseColor("#E65050");
        }else{
            color =Color.parseColor("#8f8f8f");
        }

        // The badge background is a rounded rectangle with 2dp corners filled with the level
        // colour.
        Drawable bgDrawable = new DrawableCreator.Builder()
                .setCornersRadius(Util.floatDip2px(mContext,2))
                .setSolidColor(color)
                .build();
        int sdk = Build.VERSION.SDK_INT;
        // setBackground(Drawable) exists from API 16, so older devices get a plain colour fill
        // without rounded corners.
        if (sdk>=Build.VERSION_CODES.JELLY_BEAN){
            tvLevel.setBackground(bgDrawable);
        }else {
            tvLevel.setBackgroundColor(color);
        }
        tvLevel.setText(levelStr);

        // Branches on the row's view type; a type without a case keeps only the badge set above.
        switch (baseViewHolder.getItemViewType()) {
            case 1://自己
                ImageLoader.getInstance().displayImage(doubleRowList.getIconurl(), (ImageView) baseViewHolder.getView(R.id.iv_head), Util.imageOptions(R.mipmap.app_icon));
                baseViewHolder.setText(R.id.tv_name, doubleRowList.getNickname());
                baseViewHolder.setText(R.id.tv_pos,"擅长：" + goodAt);
                // Taps on the name and own-row controls go to the item child click listener.
                baseViewHolder.addOnClickListener(R.id.tv_send_name);
                baseViewHolder.addOnClickListener(R.id.tv_mine);
                break;
            case 2://其他人
                String levelStr2="";
                String[] levelStr2Array = mContext.getResources().getStringArray(R.array.wz_level);
                // A segment beyond the end of the wz_level array leaves the rank text empty rather
                // than failing.
                if (doubleRowList.getSegment()<levelStr2Array.length){
                    levelStr2=levelStr2Array[doubleRowList.getSegment()];
                }
                baseViewHolder.setText(R.id.tv_current_level,"当前段位 ："+levelStr2);
                ImageLoader.getInstance().displayImage(doubleRowList.getIconurl(), (ImageView) baseViewHolder.getView(R.id.iv_head), Util.imageOptions(R.mipmap.app_icon));
                baseViewHolder.setText(R.id.tv_name, doubleRowList.getNickname());
                baseViewHolder.setText(R.id.tv_pos,"擅长：" + goodAt);
                baseViewHolder.setText(R.id.tv_count, "总接：" + doubleRowList.getAcceptcount() + "单");
                baseViewHolder.setText(R.id.tv_lv, "近15天结算率：" + doubleRowList.getOrderrate() + "%");
                // The delete area is visible when isHomeOwner is true and gone otherwise.
                baseViewHolder.setGone(R.id.ll_delete, isHomeOwner);
                baseViewHolder.addOnClickListener(R.id.ll_delete);
                break;
        }
    }
}
