/*
 * Binds footprint records to list rows and runs an optional multi-select mode. convert greys out
 * rows whose status is 已被抢 and fills in the price, deposit, publisher and region text. It also
 * wires each row's taps to a checkbox. Two flags, set through setFalg and setAllCheck, decide on
 * every rebind whether the checkbox shows and whether it starts checked, and both setters redraw
 * every row. Callers follow selection through OnClickLinstener, because a row's checkbox state
 * lives only in the view and is reset on each rebind.
 */
package io.dcloud.H514D19D6.activity.history.adapter;

import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.history.entity.FootMark;
import io.dcloud.H514D19D6.utils.OrderPrefixTagUtil;
import io.dcloud.H514D19D6.utils.Util;

import java.util.List;

public class FootMarkAdapter extends BaseQuickAdapter<FootMark, BaseViewHolder> {

    /**
     * Holds the list reference passed to the constructor, the same one handed to the base adapter.
     */
    private List<FootMark> footMarkBeans;
    private boolean check2;//是否显示
    private boolean allCheck;//是否全选
    private OnLongClickLinstener onLongClickLinstener;
    private OnClickLinstener onClickLinstener;


    public FootMarkAdapter(int layoutResId, List data) {
        super(layoutResId, data);
        this.footMarkBeans = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final FootMark item) {
        RelativeLayout rlItem = helper.getView(R.id.rl_item0);
        RecyclerView recyIcons= helper.getView(R.id.recy_icons);
        final CheckBox checkBox = helper.getView(R.id.check);
        // This status match sets the grey styling here and also the last argument to the tag
        // helper below, so taken orders get both treatments together.
        if ("已被抢".equalsIgnoreCase(item.getStatus())) {
            helper.setTextColor(R.id.tv_price, ContextCompat.getColor(mContext, R.color.text_color_choose_gray));

            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.text_color_choose_gray));
            helper.setTextColor(R.id.tv_constituency, ContextCompat.getColor(mContext, R.color.text_color_choose_gray));
            helper.setTextColor(R.id.tv_deposit, ContextCompat.getColor(mContext, R.color.text_color_choose_gray));
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.text_color_choose_gray));
            helper.setBackgroundColor(R.id.rl_item0, ContextCompat.getColor(mContext, R.color.bg_color_item_select));
            helper.setGone(R.id.iv_beoverdue ,true);

        } else {
            helper.setTextColor(R.id.tv_price, ContextCompat.getColor(mContext, R.color.text_color_price));
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.text_color_lord));
            helper.setTextColor(R.id.tv_constituency, ContextCompat.getColor(mContext, R.color.text_color_content));
            helper.setTextColor(R.id.tv_deposit, ContextCompat.getColor(mContext, R.color.text_color_content));
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.text_color_content));
            helper.setBackgroundColor(R.id.rl_item0, ContextCompat.getColor(mContext, R.color.text_color_white));
            helper.setGone(R.id.iv_beoverdue ,false);
        }

        // 设置标签
        TextView tvTitle= helper.getView(R.id.tv_title);
        OrderPrefixTagUtil.getInstance().addOrderPrefixTag(1,mContext,recyIcons, null, null, null, null, item,  tvTitle,"已被抢".equalsIgnoreCase(item.getStatus()));

        // Deposit and time limit share one line, separated by four tabs, and the limit is
        // formatted through the s_timelimit string resource.
        helper.setText(R.id.tv_deposit, "保证金：" + item.getEnsure() + "\t\t\t\t" + mContext.getResources().getString(R.string.s_timelimit, item.getTimeLimit() + ""));
        helper.setText(R.id.tv_name, "发单者：" + item.getNActor());
        //商品价格
        String s = Html.fromHtml("&yen").toString() + " " + item.getPrice() + ".00";
        String price = item.getPrice();
        helper.setText(R.id.tv_price, Util.getTextSpan(mContext, Util.sp2px(mContext, 16),s,price));

        //区服
        helper.setText(R.id.tv_constituency, Util.getInstance().DistrictTransformation(
                item.getGame(), item.getZone(), item.getServer()));
        // Registers ll_search as a child-view click. It is reported through the base adapter's
        // item child click listener, not through the row listeners below.
        helper.addOnClickListener(R.id.ll_search);

        // The checked state is finally taken from allCheck below, so after each rebind a row's box
        // matches allCheck whatever it showed before.
        if (check2) {
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setChecked(false);
        } else {
            checkBox.setChecked(false);
            checkBox.setVisibility(View.GONE);
        }
        checkBox.setChecked(allCheck);

        // A row tap flips the checkbox and reports the new state. The flip also happens while the
        // box is hidden, so callers receive toggles outside selection mode too.
        rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkBox.isChecked()) {
                    checkBox.setChecked(false);
                    if (onClickLinstener != null) {
                        onClickLinstener.onClick(item, false);
                    }
                } else {
                    checkBox.setChecked(true);
                    if (onClickLinstener != null) {
                        onClickLinstener.onClick(item, true);
                    }

                }
            }
        });

        // Returning false leaves the long press unconsumed, so Android still delivers the ordinary
        // click when the finger lifts, and the checkbox is toggled as well.
        rlItem.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onLongClickLinstener != null) {
                    onLongClickLinstener.onLongClick(item);
                }
                return false;
            }
        });
    }

    public List<FootMark> getDataList() {
        return footMarkBeans;
    }


    /**
     * Turns selection mode on or off and redraws all rows. Boxes shown this way start in the
     * allCheck state.
     */
    public void setFalg(boolean f) {
        check2 = f;
        notifyDataSetChanged();
    }

    /**
     * Selects or clears every row at once through a full redraw, replacing any individual taps
     * made before.
     */
    public void setAllCheck(boolean f) {
        allCheck = f;
        notifyDataSetChanged();
    }

    public void setOnLongClickLinstener(OnLongClickLinstener onLongClickLinstener) {
        this.onLongClickLinstener = onLongClickLinstener;
    }


    public void setOnClickLinstener(OnClickLinstener onClickLinstener) {
        this.onClickLinstener = onClickLinstener;
    }

    public interface OnLongClickLinstener {
        void onLongClick(FootMark purchaseSalesBean);
    }

    public interface OnClickLinstener {
        void onClick(FootMark footMarkBean, boolean check);
    }

}
