/*
 * Renders bounty (reward) orders as fixed-size cards, each with a title, icon and whole-number
 * price, and sizes each card by how many bounties the list holds. getItemViewType turns the list
 * size, and for longer lists the order type, into one of four width classes. handleData fills the
 * views, wires the click and then calls setItemParams, which reads that class from the shared
 * ItemType field. The width set comes from the source value given to the constructor. setItemClick
 * must be called before any card is tapped, because the click lambda calls mItemClick without a
 * null check.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.entity.LevelOrderList;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class BountyListAdapter extends MySimpleStateRvAdapter<LevelOrderList.LevelOrderListBean.RewardOrderListBean> {

    /**
     * Used only as the context for the mm-to-pixel conversions in setItemParams.
     */
    private Activity mContext;
    private MyClickListener<LevelOrderList.LevelOrderListBean.RewardOrderListBean> mItemClick;//item点击事件

    private final int ITEM_TYPE_CONTENT_TWO = 1;//2项
    private final int ITEM_TYPE_CONTENT_THR = 3;//3项
    private final int ITEM_TYPE_CONTENT_CUS_ONE = 6;//1项
    private final int ITEM_TYPE_CONTENT_CUS = 5;//自定义

    /**
     * Shared between handleData and setItemParams: it holds the view type of the item being bound,
     * so it must be set right before setItemParams runs.
     */
    private int ItemType = 1;

    /**
     * Selects the width set: 1 uses the wider widths (638/311/202 mm), and any other value uses
     * the narrower ones (600/291/192 mm).
     */
    private int source = 1;

    public BountyListAdapter(Activity context,int source) {
        this.mContext = context;
        this.source = source;
    }

    @Override
    public int layoutId(int position) {
        // setItemParams switches on the bound item's view type, which handleData sets before
        // calling it. Only values equal to an ITEM_TYPE_* constant get a specific width; anything
        // else falls to the default width with_f.
        ItemType = position;
        return R.layout.item_bounty_list;
    }

    @Override
    public int getItemViewType(int position) {
        // A null or empty list falls through to the two-item class.
        if (lists != null && lists.size() > 0) {
            if (lists.size() == 1) {
                return ITEM_TYPE_CONTENT_CUS_ONE;
            } else if (lists.size() <= 2) {
                return ITEM_TYPE_CONTENT_TWO;
            } else {
                // With three or more items, custom bounties (type 14) get their own class so their
                // width can follow the title length. For example, in three items with types 10, 14
                // and 11, position 1 gets 5 and the others get 3.
                if (lists.get(position).getOrderTypeX() == 14) {
                    return ITEM_TYPE_CONTENT_CUS;
                }
                return ITEM_TYPE_CONTENT_THR;
            }
        } else {
            return ITEM_TYPE_CONTENT_TWO;
        }
    }

    @Override
    public void handleData(MyRvViewHolder viewHolder, int position, LevelOrderList.LevelOrderListBean.RewardOrderListBean rewardOrderListBean, State state) {
        RelativeLayout layoutItem = viewHolder.getView(R.id.rl_item);

        TextView txtPrice = viewHolder.getView(R.id.txt_price);
        TextView txtHead = viewHolder.getView(R.id.txt_head);
        ImageView imgType = viewHolder.getView(R.id.img_bounty_type);
        setPurchasedView(rewardOrderListBean, txtPrice, txtHead, imgType);

        // Reports the bound item and its adapter position to the listener registered through
        // setItemClick.
        layoutItem.setOnClickListener(v -> mItemClick.onClick(rewardOrderListBean, position));

        // Recomputed here because setItemParams switches on ItemType, and the value left by
        // layoutId may be a different number.
        ItemType = getItemViewType(position);
        setItemParams(layoutItem, rewardOrderListBean);
    }

    /**
     * item点击事件
     */
    public void setItemClick(MyClickListener<LevelOrderList.LevelOrderListBean.RewardOrderListBean> itemClick) {
        this.mItemClick = itemClick;
    }


    /**
     * 设置悬赏标题、图标和价格
     */
    private void setPurchasedView(LevelOrderList.LevelOrderListBean.RewardOrderListBean data, TextView txtPrice, TextView txtHead, ImageView imgType) {
        // Types 10–14 each pick a heading built from getRateNum (or the title for 14) and an icon;
        // for any other type the heading and icon are left as they are.
        if (data.getOrderTypeX() == 10) {//五杀
            txtHead.setText("完成" + data.getRateNum() + "场五杀");
            imgType.setImageResource(R.mipmap.icon_bounty_ws);
        } else if (data.getOrderTypeX() == 13) {//10杀
            txtHead.setText("完成" + data.getRateNum() + "场10杀");
            imgType.setImageResource(R.mipmap.icon_bounty_ws);
        } else if (data.getOrderTypeX() == 12) {//胜率
            txtHead.setText("完成" + data.getRateNum() + "%胜率");
            imgType.setImageResource(R.mipmap.icon_bounty_sl);
        }  else if (data.getOrderTypeX() == 11) {//连胜
            txtHead.setText("完成连胜" + data.getRateNum() + "场");
            imgType.setImageResource(R.mipmap.icon_bounty_ls);
        }else if (data.getOrderTypeX() == 14) {//自定义
            txtHead.setText(data.getTitle());
            imgType.setImageResource(R.mipmap.icon_bounty_cus);
        }

        // The cast drops the fraction, so a price of 12.9 shows as "12".
        txtPrice.setText(((int) data.getPriceX()) + "");
    }

    /**
     * 设置item宽度
     *
     * @param rl_head
     */
    private void setItemParams(RelativeLayout rl_head, LevelOrderList.LevelOrderListBean.RewardOrderListBean data) {
        // Worked case: source 2 with three items, one of them type 14 whose title has 12 Chinese
        // characters; that card gets with_f (291 mm), and a type 14 card with a 10-character title
        // gets with_c (192 mm).
        int with_t = AutoSizeUtils.mm2px(mContext, source == 1 ? 638 : 600);
        int with_f = AutoSizeUtils.mm2px(mContext, source == 1 ? 311 : 291);
        int with_c = AutoSizeUtils.mm2px(mContext, source == 1 ? 202 : 192);
        int height = AutoSizeUtils.mm2px(mContext, 150);
        //15
        int margin = AutoSizeUtils.mm2px(mContext, 15);
        RelativeLayout.LayoutParams layoutParams = null;
        int ww = with_f;
        switch (ItemType) {
            case ITEM_TYPE_CONTENT_TWO: {
                layoutParams = new RelativeLayout.LayoutParams(ww, height);
            }
            break;
            case ITEM_TYPE_CONTENT_THR: {
                ww = with_c;
                layoutParams = new RelativeLayout.LayoutParams(ww, height);

                // Only the three-or-more class gets the 15 mm right margin that spaces the narrow
                // cards in a row.
                layoutParams.setMargins(0, 0, margin, 0);
            }
            break;
            case ITEM_TYPE_CONTENT_CUS: {
                // A title longer than 10 Chinese characters needs the half width; shorter titles
                // fit the third width.
                if (exceedsChineseCharacterLimit(data.getTitle(), 10)) {
                    ww = with_f;
                } else {
                    ww = with_c;
                }
                layoutParams = new RelativeLayout.LayoutParams(ww, height);
            }
            break;
            case ITEM_TYPE_CONTENT_CUS_ONE: {
                ww = with_t;
                layoutParams = new RelativeLayout.LayoutParams(ww, height);
            }
            break;
            // Any view type without a case here gets the two-item width with_f.
            default:
                layoutParams = new RelativeLayout.LayoutParams(ww, height);
                break;
        }
        rl_head.setLayoutParams(layoutParams);
    }

    /**
     * 判断字符串中是否包含超过特定数量的汉字
     * @param text 需要检查的字符串
     * @param limit 限制的汉字数量
     * @return 如果汉字数量超过限制，返回true；否则返回false
     */
    public boolean exceedsChineseCharacterLimit(String text, int limit) {
        // text must be non-null, because isEmpty is called on it directly; an empty string counts
        // as zero characters.
        if (text.isEmpty()) {
            return false;
        }

        int chineseCharCount = 0;
        // 遍历字符串中的每个字符
        for (char c : text.toCharArray()) {
            // Only characters in U+4E00–U+9FFF are counted, so Latin letters, digits and
            // full-width punctuation never add to the total.
            if (isChineseCharacter(c)) {
                chineseCharCount++;
                // 如果汉字数量超过限制，立即返回true
                if (chineseCharCount > limit) {
                    return true;
                }
            }
        }

        // 如果没有超过限制，返回false
        return false;
    }

    /**
     * 判断一个字符是否为汉字
     * @param ch 需要判断的字符
     * @return 如果是汉字，返回true；否则返回false
     */
    private boolean isChineseCharacter(char ch) {
        // 汉字的Unicode编码范围是 [\u4E00-\u9FFF]
        return ch >= '\u4E00' && ch <= '\u9FFF';
    }
}
