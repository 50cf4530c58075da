/*
 * Lays out reward option cards and sizes each card by how many options there are and by the
 * option's mode. Each row carries two panels driven by the same ischeck flag: a purchased panel
 * with title, formatted content and price, and an unpurchased panel whose tap goes to the listener
 * from setItemClick. getItemViewType picks the card type, handleData stores it in ItemType, and
 * setItemParams turns it into fixed pixel sizes. For reward mode 14, the card width also depends
 * on how many CJK ideographs the custom text holds.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.BountyEntity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class BountyDetailsAdapter extends MySimpleStateRvAdapter<BountyEntity.ResultDTO.RewardOrderModelListDTO> {

    private final int ITEM_TYPE_CONTENT_TWO = 0x001;
    private final int ITEM_TYPE_CONTENT_THR = 0x003;
    private final int ITEM_TYPE_CONTENT_CUS_ONE = 0x006;
    private final int ITEM_TYPE_CONTENT_CUS = 0x005;
    private Context mContext;
    private MyClickListener<BountyEntity.ResultDTO.RewardOrderModelListDTO> mItemClick;
    /**
     * Holds the view type of the row being bound. setItemParams sizes every card from this value.
     */
    private int ItemType = 0x001;

    public BountyDetailsAdapter(Context context) {
        this.mContext = context;
    }


    @Override
    public int layoutId(int viewType) {
        // Records the type for the holder being created. handleData overwrites it from
        // getItemViewType before sizing each bound row.
        ItemType = viewType;
        return R.layout.item_bounty_details;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: one option gets the wide single card, and two options get two medium cards.
        // Three or more get narrow cards, except options with reward mode 14, which get the custom
        // type. An empty or null list reports the two-card type.
        if (lists != null && lists.size() > 0) {
            if (lists.size() == 1) {
                return ITEM_TYPE_CONTENT_CUS_ONE;
            } else if (lists.size() <= 2) {
                return ITEM_TYPE_CONTENT_TWO;
            } else if (lists.get(position).getRewardMode() == 14) {
                return ITEM_TYPE_CONTENT_CUS;
            } else {
                return ITEM_TYPE_CONTENT_THR;
            }
        }
        return ITEM_TYPE_CONTENT_TWO;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, BountyEntity.ResultDTO.RewardOrderModelListDTO data, State state) {
        RelativeLayout rl_purchased = (RelativeLayout) holder.getView(R.id.rl_purchased);
        RelativeLayout layout = (RelativeLayout) holder.getView(R.id.item);

        TextView txt_price_suffix = (TextView) holder.getView(R.id.txt_price_suffix);
        TextView txt_title = (TextView) holder.getView(R.id.txt_title);
        TextView txt_price = (TextView) holder.getView(R.id.txt_price);
        TextView txt_content = (TextView) holder.getView(R.id.txt_content);

        Spanned rmb = Html.fromHtml("&yen");
        txt_price_suffix.setText(rmb.toString());

        setPurchasedView(data, rl_purchased, txt_title, txt_price, txt_content);
        RelativeLayout rl_unpurchased = (RelativeLayout) holder.getView(R.id.rl_unpurchased);
        TextView txt_untitle = (TextView) holder.getView(R.id.txt_untitle);
        TextView txt_uncontent = (TextView) holder.getView(R.id.txt_uncontent);


        // Both panels read the same ischeck flag, so exactly one of them is visible per row.
        setUnpurchasedView(data, rl_unpurchased, txt_untitle, txt_uncontent);

        // Must run before setItemParams, because ItemType may still hold the type of whichever
        // holder was created last.
        ItemType = getItemViewType(position);
        setItemParams(layout, data);

    }


    //设置item的宽
    private void setItemParams(RelativeLayout item, BountyEntity.ResultDTO.RewardOrderModelListDTO data) {
        // Sizes are AutoSize mm units converted to pixels for the current screen. Every card is
        // 150 tall, and only the width varies by type.
        int itemWith_top = AutoSizeUtils.mm2px(mContext, 658);
        int itemWith_normal_light = AutoSizeUtils.mm2px(mContext, 320);
        int mitemWith = AutoSizeUtils.mm2px(mContext, 210);
        int itemHeight = AutoSizeUtils.mm2px(mContext, 150);
        RelativeLayout.LayoutParams itemLayoutParams = null;
        switch (ItemType) {
            case ITEM_TYPE_CONTENT_TWO:
            default:
                itemLayoutParams = new RelativeLayout.LayoutParams(itemWith_normal_light, itemHeight);
                break;
            case ITEM_TYPE_CONTENT_THR:
                itemLayoutParams = new RelativeLayout.LayoutParams(mitemWith, itemHeight);
                break;
            case ITEM_TYPE_CONTENT_CUS_ONE:
                itemLayoutParams = new RelativeLayout.LayoutParams(itemWith_top, itemHeight);
                break;
            case ITEM_TYPE_CONTENT_CUS:
                // Custom cards widen from the narrow to the medium width when the custom text has
                // more than 12 ideographs. For example, 13 ideographs give width 320 and 12 keep
                // it at 210.
                boolean cont = false; //超过12个字
                String title1 = data.getCusContent();
                if (exceedsChineseCharacterLimit(title1, 12)) {
                    cont = true;
                } else {
                    cont = false;

                }
                if (cont) {
                    itemLayoutParams = new RelativeLayout.LayoutParams(itemWith_normal_light, itemHeight);
                } else {
                    itemLayoutParams = new RelativeLayout.LayoutParams(mitemWith, itemHeight);
                }
                break;
        }

        item.setLayoutParams(itemLayoutParams);
    }

    /**
     * Counts characters from U+4E00 to U+9FFF, ignores all others, and returns true as soon as the
     * count passes the limit, so with limit 12 it stops at the 13th ideograph. An empty string
     * returns false, and str must not be null because isEmpty is called on it.
     */
    public boolean exceedsChineseCharacterLimit(String str, int maxChineseChars) {
        if (str.isEmpty()) {
            return false;
        }

        int count = 0;
        for (char ch : str.toCharArray()) {
            if (isChineseCharacter(ch) && ++count > maxChineseChars) {
                return true;
            }
        }
        return false;
    }

    public void setItemClick(MyClickListener<BountyEntity.ResultDTO.RewardOrderModelListDTO> listener) {
        this.mItemClick = listener;
    }


    private void setPurchasedView(BountyEntity.ResultDTO.RewardOrderModelListDTO data, RelativeLayout rl_purchased, TextView txt_title, TextView txt_price, TextView txt_content) {

        // The purchased texts are filled only when ischeck is true. Otherwise the hidden panel
        // keeps whatever the recycled holder last showed.
        boolean isPurchased = data.isIscheck();
        rl_purchased.setVisibility(isPurchased ? View.VISIBLE : View.GONE);
        if (isPurchased) {
            txt_title.setText(data.getTitle());
            // Mode 14 shows its own text and the first price entry. With no entries, the price
            // view is cleared.
            if (data.getRewardMode() == 14) {//自定义模式区分出来
                txt_content.setText(data.getCusContent());
                if (data.getRewardOrderModelNumberList() != null && data.getRewardOrderModelNumberList().size() > 0) {
                    // The cast truncates the price, so 19.9 shows as 19.
                    txt_price.setText("" + (int) data.getRewardOrderModelNumberList().get(0).getRewardPrice().doubleValue());
                } else {
                    txt_price.setText("");
                }

            } else {
                // Uses getCheckPos as an index into the price list, so the list must be non-null
                // and contain that index.
                BountyEntity.ResultDTO.RewardOrderModelListDTO.RewardOrderModelNumberListDTO rewardOrderModelNumberListDTO = data.getRewardOrderModelNumberList().get(data.getCheckPos());
                // rate is the session number plus one of two unit suffixes, chosen by taskType ==
                // 1. The content reads as the fixed prefix, the rate, then the title with its
                // fixed word stripped.
                String rate = rewardOrderModelNumberListDTO.getSessionNumber() + (data.getTaskType() == 1 ? "场" : "%");
                String value = data.getTitle().replace("赏金", "");
                txt_content.setText("完成" + rate + value);
                // Replaces the plain text set just above with a spannable that emphasizes rate.
                setTxtBold(txt_content, "完成" + rate + value, rate);

                txt_price.setText(rewardOrderModelNumberListDTO.getRewardPrice().intValue() + "");


            }

        }
    }

    private void setTxtBold(TextView txt, String fullText, String contentToBold) {
        SpannableStringBuilder builder = new SpannableStringBuilder(fullText);
        int pixelValue = AutoSizeUtils.mm2px(mContext, 26);
        // 创建AbsoluteSizeSpan对象，传入具体的像素值
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(pixelValue);

        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        // Only the first occurrence of contentToBold is styled, and if it is absent the text is
        // set unstyled. Both spans cover the same range, making it bold and sized to 26 AutoSize
        // mm in pixels.
        int start = fullText.indexOf(contentToBold);
        if (start >= 0) {
            builder.setSpan(boldSpan, start, start + contentToBold.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(absoluteSizeSpan, start, start + contentToBold.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        txt.setText(builder);
    }

    private void setUnpurchasedView(BountyEntity.ResultDTO.RewardOrderModelListDTO data, RelativeLayout rl_unpurchased, TextView txt_untitle, TextView txt_uncontent) {
        boolean isUnpurchased = data.isIscheck();
        rl_unpurchased.setVisibility(isUnpurchased ? View.GONE : View.VISIBLE);
        if (!isUnpurchased) {
            txt_untitle.setText(data.getTitle());
            txt_uncontent.setText("添加" + data.getTitle());
            rl_unpurchased.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClick != null) {
                        // Passes -1 instead of the adapter position, so the listener must identify
                        // the option from data.
                        mItemClick.onClick(data, -1);
                    }
                }
            });
        }

    }

    private boolean isChineseCharacter(char ch) {
        return (ch >= '\u4E00' && ch <= '\u9FFF');
    }
}
