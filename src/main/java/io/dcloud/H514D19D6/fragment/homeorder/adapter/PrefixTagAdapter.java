/*
 * Binds a list of SHOW_FIXTAG_POS values to rows of item_order_prefix_tag, one prefix tag per row.
 * Each row has a colored container (ll_color) and a gray one (ll_gray), and each container holds
 * nine tag TextViews. The row's State decides through isPress() which container is visible, and
 * the enum value decides which single TextView inside it is shown. The class also has a px-to-dp
 * helper that reads screen density from the Context given to the constructor.
 */
package io.dcloud.H514D19D6.fragment.homeorder.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.utils.OrderPrefixTagUtil;

public class PrefixTagAdapter extends MySimpleStateRvAdapter<OrderPrefixTagUtil.SHOW_FIXTAG_POS> {
    /**
     * Read only by the pixel conversion in setTxtSize; handleData binds rows without it.
     */
    private Context context;

    //dp------px
    public  int pxToDp(Context context, int px){
        // Divides pixels by the screen density and truncates toward zero with the int cast, so at
        // density 3.0 a value of 4 becomes 1 (from 1.33) and 30 becomes 10.
        float denstiy = context.getResources().getDisplayMetrics( ).density;
        return (int) (px / denstiy);
    }
    /**
     * The context is only stored here; a null context fails only later, when pxToDp calls
     * getResources on it.
     */
    public PrefixTagAdapter(Context context) {
        this.context=context;
    }

    @Override
    public int layoutId(int viewType) {
        // Ignores viewType, so every row inflates the same layout, which contains both the colored
        // and the gray tag sets.
        return R.layout.item_order_prefix_tag;
    }

    /**
     * Shows at most one of eighteen tag views per row: isPress() picks the gray or colored
     * container, and pos picks one TextView inside it. Example: a pressed state with SHOW_POS_2
     * hides ll_color, shows ll_gray, and leaves only txt_ispub0_gray visible.
     */
    @Override
    public void handleData(MyRvViewHolder holder, int position, OrderPrefixTagUtil.SHOW_FIXTAG_POS pos, State state) {
        LinearLayout llColor = (LinearLayout) holder.getView(R.id.ll_color);
        LinearLayout llGray = (LinearLayout) holder.getView(R.id.ll_gray);
        // The two branches mirror each other, so a change to the tag mapping must be made in both,
        // or pressed and unpressed rows will disagree.
        if (state.isPress()){
            llColor.setVisibility(View.GONE);
            llGray.setVisibility(View.VISIBLE);

            TextView biaoleiGray = (TextView) holder.getView(R.id.txt_biaolei_gray);

            TextView tvIspub1Gray = (TextView) holder.getView(R.id.txt_ispub1_gray);
            TextView tvIspub0Gray = (TextView) holder.getView(R.id.txt_ispub0_gray);
            TextView tvIspub3Gray = (TextView) holder.getView(R.id.txt_ispub3_gray);
            TextView tvGoodForDetailsGray = (TextView) holder.getView(R.id.txt_good_for_details_gray);
            TextView tvGoodForListGray = (TextView) holder.getView(R.id.txt_good_for_list_gray);
            TextView tvLimitGray = (TextView) holder.getView(R.id.txt_limit_gray);
            TextView tvVictoryGray = (TextView) holder.getView(R.id.txt_victory_gray);
            TextView tvRewardGray = (TextView) holder.getView(R.id.txt_reward_gray);

            // Every gray tag is hidden first because a holder keeps the visibility set by its
            // previous bind; without this reset, a row could show a tag left over from an earlier
            // position next to the new one.
            tvIspub1Gray.setVisibility(View.GONE);
            tvIspub0Gray.setVisibility(View.GONE);
            tvIspub3Gray.setVisibility(View.GONE);

            tvGoodForDetailsGray.setVisibility(View.GONE);
            tvGoodForListGray.setVisibility(View.GONE);

            tvLimitGray.setVisibility(View.GONE);
            tvVictoryGray.setVisibility(View.GONE);
            tvRewardGray.setVisibility(View.GONE);

            biaoleiGray.setVisibility(View.GONE);

            // Maps enum values to views: 1 to ispub1, 2 to ispub0, 3 to ispub3, 4 to
            // good-for-details, 5 to good-for-list, 6 to limit, 7 to victory, 8 to reward, and 9
            // to biaolei. A pos that matches none of these, null included, leaves all nine hidden.
            if (pos== OrderPrefixTagUtil.SHOW_FIXTAG_POS.SHOW_POS_1){
                tvIspub1Gray.setVisibility(View.VISIBLE);

            }else if (pos== OrderPrefixTagUtil.SHOW_FIXTAG_POS.SHOW_POS_2){
                tvIspub0Gray.setVisibility(View.VISIBLE);

            }else if (pos== OrderPrefixTagUtil.SHOW_FIXTAG_POS.SHOW_POS_3){
                tvIspub3Gray.setVisibility(View.VISIBLE);

            }else if (pos== OrderPrefixTagUtil.SHOW_FIXTAG_POS.SHOW_POS_4){
                tvGoodForDetailsGray.setVisibility(View.VISIBLE);

            }else if (pos== OrderPrefixTagUtil.SHOW_FIXTAG_POS.SHOW_POS_5){
                tvGoodForListGray.setVisibility(View.VISIBLE);

            }else if (pos== OrderPrefixTagUtil.SHOW_FIXTAG_POS.SHOW_POS_6){
                tvLimitGray.setVisibility(View.VISIBLE);

            }else if (pos== OrderPrefixTagUtil.SHOW_FIXTAG_POS.SHOW_POS_7){
                tvVictoryGray.setVisibility(View.VISIBLE);

            }else if (pos== OrderPrefixTagUtil.SHOW_FIXTAG_POS.SHOW_POS_8){
                tvRewardGray.setVisibility(View.VISIBLE);

            }else if (pos== OrderPrefixTagUtil.SHOW_FIXTAG_POS.SHOW_POS_9){
                biaoleiGray.setVisibility(View.VISIBLE);
            }

        }else {
            // Unpressed rows hide the gray container and show the colored one, the reverse of the
            // branch above.
            llGray.setVisibility(View.GONE);
            llColor.setVisibility(View.VISIBLE);

            TextView biaolei = (TextView) holder.getView(R.id.txt_biaolei);

            TextView tvIspub1 = (TextView) holder.getView(R.id.txt_ispub1);
            TextView tvIspub0 = (TextView) holder.getView(R.id.txt_ispub0);
            TextView tvIspub3 = (TextView) holder.getView(R.id.txt_ispub3);
            TextView tvGoodForDetails = (TextView) holder.getView(R.id.txt_good_for_details);
            TextView tvGoodForList = (TextView) holder.getView(R.id.txt_good_for_list);
            TextView tvLimit = (TextView) holder.getView(R.id.txt_limit);
            TextView tvVictory = (TextView) holder.getView(R.id.txt_victory);
            TextView tvReward = (TextView) holder.getView(R.id.txt_reward);

            // Same reset as in the gray branch, applied to the colored views; the gray views keep
            // their old visibility but sit inside the hidden ll_gray.
            tvIspub1.setVisibility(View.GONE);
            tvIspub0.setVisibility(View.GONE);
            tvIspub3.setVisibility(View.GONE);

            tvGoodForDetails.setVisibility(View.GONE);
            tvGoodForList.setVisibility(View.GONE);

            tvLimit.setVisibility(View.GONE);
            tvVictory.setVisibility(View.GONE);
            tvReward.setVisibility(View.GONE);

            biaolei.setVisibility(View.GONE);

            // Uses the same enum-to-view mapping as the gray branch.
            if (pos== OrderPrefixTagUtil.SHOW_FIXTAG_POS.SHOW_POS_1){
                tvIspub1.setVisibility(View.VISIBLE);

            }else if (pos== OrderPrefixTagUtil.SHOW_FIXTAG_POS.SHOW_POS_2){
                tvIspub0.setVisibility(View.VISIBLE);

            }else if (pos== OrderPrefixTagUtil.SHOW_FIXTAG_POS.SHOW_POS_3){
                tvIspub3.setVisibility(View.VISIBLE);

            }else if (pos== OrderPrefixTagUtil.SHOW_FIXTAG_POS.SHOW_POS_4){
                tvGoodForDetails.setVisibility(View.VISIBLE);

            }else if (pos== OrderPrefixTagUtil.SHOW_FIXTAG_POS.SHOW_POS_5){
                tvGoodForList.setVisibility(View.VISIBLE);

            }else if (pos== OrderPrefixTagUtil.SHOW_FIXTAG_POS.SHOW_POS_6){
                tvLimit.setVisibility(View.VISIBLE);

            }else if (pos== OrderPrefixTagUtil.SHOW_FIXTAG_POS.SHOW_POS_7){
                tvVictory.setVisibility(View.VISIBLE);

            }else if (pos== OrderPrefixTagUtil.SHOW_FIXTAG_POS.SHOW_POS_8){
                tvReward.setVisibility(View.VISIBLE);

            }else if (pos== OrderPrefixTagUtil.SHOW_FIXTAG_POS.SHOW_POS_9){
                biaolei.setVisibility(View.VISIBLE);
            }
        }
    }


    private void setTxtSize(TextView v) {
        int width=56;
        int height=30;
        int hight2=4;
        int margin_lr=15;
        int padding_lr=11;
        width=pxToDp(context,width);
        height=pxToDp(context,height);
        hight2=pxToDp(context,hight2);
        margin_lr=pxToDp(context,margin_lr);
        padding_lr=pxToDp(context,padding_lr);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width,height);;
        v.setLayoutParams(layoutParams);
    }


}
