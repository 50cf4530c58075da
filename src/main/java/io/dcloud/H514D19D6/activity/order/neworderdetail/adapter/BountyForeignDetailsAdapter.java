/*
 * Lays out read-only reward cards for BountyDetail2 results, with the same card sizing scheme as
 * the purchasable variant but no purchase panels or click handling. getItemViewType picks a type
 * from the list size and each result's order type, handleData stores it in ItemType, and
 * setItemParams converts it to a pixel width. The texts come from setPurchasedView, which
 * emphasizes the rate inside the content line.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.bean.BountyDetail2;
import io.dcloud.H514D19D6.entity.State;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class BountyForeignDetailsAdapter extends MySimpleStateRvAdapter<BountyDetail2.Result> {

    private final int ITEM_TYPE_CONTENT_TWO = 0x001;
    private final int ITEM_TYPE_CONTENT_THR = 0x003;
    private final int ITEM_TYPE_CONTENT_CUS_ONE = 0x006;
    private final int ITEM_TYPE_CONTENT_CUS = 0x005;
    private Activity mContext;
    /**
     * Holds the view type of the row being bound. setItemParams sizes every card from this value.
     */
    private int ItemType = 0x001;

    public BountyForeignDetailsAdapter(Activity context) {
        this.mContext = context;
    }


    @Override
    public int layoutId(int viewType) {
        // Records the type for the holder being created. handleData replaces it with the bound
        // row's type before sizing.
        ItemType = viewType;
        return R.layout.item_bounty_details;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: a single result gets the 658-wide card and two results get 320-wide cards.
        // Three or more get 210-wide cards, unless the order type is 14, which selects the custom
        // type sized by the title's length.
        if (lists != null && lists.size() > 0) {
            if (lists.size() == 1) {
                return ITEM_TYPE_CONTENT_CUS_ONE;
            } else if (lists.size() <= 2) {
                return ITEM_TYPE_CONTENT_TWO;
            } else if (lists.get(position).getOrderType() == 14) {
                return ITEM_TYPE_CONTENT_CUS;
            } else {
                return ITEM_TYPE_CONTENT_THR;
            }
        }
        return ITEM_TYPE_CONTENT_TWO;
    }


    @Override
    public void handleData(MyRvViewHolder holder, int position, BountyDetail2.Result data, State state) {
        RelativeLayout layout = (RelativeLayout) holder.getView(R.id.item);
        TextView txt_title = (TextView) holder.getView(R.id.txt_title);
        TextView txt_price = (TextView) holder.getView(R.id.txt_price);
        TextView txt_content = (TextView) holder.getView(R.id.txt_content);
        setPurchasedView(data, txt_title, txt_price, txt_content);
        // Recomputed for each row so that setItemParams does not reuse the type left by the last
        // created holder.
        ItemType = getItemViewType(position);
        setItemParams(layout, data);

    }

    private void setPurchasedView(BountyDetail2.Result data, TextView txt_title, TextView txt_price, TextView txt_content) {
        txt_title.setText(data.getValue());
        // Order type 14 shows the title as it is. Other types build the fixed prefix, the rate,
        // and the title with its fixed word removed.
        if (data.getOrderType() == 14) {//自定义模式区分出来
            txt_content.setText(data.getTitle());
        } else {
            // Example: rateNum 80 with order type 12 gives the rate text 80%. Any other type
            // appends the other unit suffix instead.
            String rate = data.getRateNum() + (data.getOrderType() == 12 ? "%" : "场");
            String value = data.getTitle().replace("赏金", "");
            txt_content.setText("完成" + rate + value);
            setTxtBold(txt_content, "完成" + rate + value, rate);
        }
        txt_price.setText((int) data.getPrice() + "");
    }

    private void setTxtBold(TextView txt, String fullText, String contentToBold) {
        SpannableStringBuilder builder = new SpannableStringBuilder(fullText);
        int pixelValue = AutoSizeUtils.mm2px(mContext, 26);
        // 创建AbsoluteSizeSpan对象，传入具体的像素值
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(pixelValue);

        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        // Styles only the first match of contentToBold, in bold and at 26 AutoSize mm converted to
        // pixels. No match leaves the text plain.
        int start = fullText.indexOf(contentToBold);
        if (start >= 0) {
            builder.setSpan(boldSpan, start, start + contentToBold.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(absoluteSizeSpan, start, start + contentToBold.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        txt.setText(builder);
    }


    //设置item的宽
    private void setItemParams(RelativeLayout item, BountyDetail2.Result data) {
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
                // The threshold here is 10 ideographs of the title. For example, 11 widen the card
                // to 320 and 10 keep it at 210.
                boolean cont = false; //超过10个字
                String title1 = data.getTitle();
                if (exceedsChineseCharacterLimit(title1, 10)) {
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
     * Counts only characters from U+4E00 to U+9FFF and returns true once the count passes the
     * limit. An empty string gives false, and a null one would throw on isEmpty.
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

    private boolean isChineseCharacter(char ch) {
        return (ch >= '\u4E00' && ch <= '\u9FFF');
    }
}
