/*
 * Binds one order row of a list whose items come through MySimpleStateRvAdapter, in one of two
 * forms chosen per item: a keyword-search grid or an order card. handleData reads per-position
 * flags from the State argument, an overdue set and a selected set, and uses them to grey the
 * price, show the overdue badge and mask the row. Tag labels, a no-deposit mode and the current
 * user's nickname further shape the card. Clicks leave through three optional callbacks: the row
 * goes to the pay listener, a tag label to the tag listener and a keyword cell to the keyword
 * listener. Only setTagList forces a rebind; the other setters take effect on the next bind.
 */
package io.dcloud.H514D19D6.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.OrderListBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.entity.TagsBean;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.Fastclick;
import io.dcloud.H514D19D6.utils.OrderPrefixTagUtil;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.wight.LineWrapLayout;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;

import org.xutils.common.util.LogUtil;

public class YLOrderListAdapter extends MySimpleStateRvAdapter<OrderListBean.LevelOrderListBean> {
    /**
     * Activity tags looked up by ID when binding; when null or empty, no tag label is shown.
     */
    private List<TagsBean.ResultBean> mTageList;
    private Context mContext;
    private MyClickListener<OrderListBean.LevelOrderListBean> mPayClick;
    private MyClickListener<String> mKeyWordClick;
    private int mIsPub = 1;
    private Util util;

    /**
     * Only the value "1" turns on the no-deposit look, with the deposit struck through and the
     * zero marker shown; any other value clears both on the next bind.
     */
    public void setShowNoEnsure(String showNoEnsure) {
        this.ShowNoEnsure = showNoEnsure;
    }

    private String ShowNoEnsure = "0";

    public void setIsPub(int IsPub) {
        mIsPub = IsPub;
    }

    private int text_color_choose_gray;
    private int text_color_lord;
    private int color_333;
    private int text_color_content;
    private int text_color_price;
    private int text_color_new_blue;
    private boolean UnitPrice = false;

    public void setUnitPrice(boolean Price) {
        UnitPrice = Price;
    }

    public YLOrderListAdapter(Context context) {
        mContext = context;
        util = Util.getInstance();
        text_color_choose_gray = ContextCompat.getColor(context, R.color.text_color_choose_gray);
        text_color_lord = ContextCompat.getColor(context, R.color.text_color_lord);
        color_333 = ContextCompat.getColor(context, R.color.color_333);
        text_color_content = ContextCompat.getColor(context, R.color.text_color_content);
        text_color_price = ContextCompat.getColor(context, R.color.text_color_price);
        text_color_new_blue = ContextCompat.getColor(context, R.color.text_color_new_blue);
    }

    /**
     * Rebinding every row is needed because rows only pick up tag labels in handleData.
     */
    public void setTagList(List<TagsBean.ResultBean> list) {
        mTageList = list;
        notifyDataSetChanged();
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, OrderListBean.LevelOrderListBean data, State state) {
        RelativeLayout rlItem = (RelativeLayout) holder.getView(R.id.rl);
        TextView tvPrice = (TextView) holder.getView(R.id.tv_price);
        TextView title = (TextView) holder.getView(R.id.tv_title);
        TextView tvSpecial = (TextView) holder.getView(R.id.tv_specail);
        TextView tvConstituency = (TextView) holder.getView(R.id.tv_constituency);
        TextView tvBail = (TextView) holder.getView(R.id.tv_bail);
        TextView timeLimit = (TextView) holder.getView(R.id.tv_time_limit);
        TextView tvZero = (TextView) holder.getView(R.id.tv_zero);
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        ImageView imgBeoverdue = (ImageView) holder.getView(R.id.iv_beoverdue);
        RecyclerView mRecy = (RecyclerView) holder.getView(R.id.recycleview);
        RelativeLayout itemOrder = (RelativeLayout) holder.getView(R.id.item);
        RelativeLayout itemKw = (RelativeLayout) holder.getView(R.id.item_kw);
        TextView tvFocused = (TextView) holder.getView(R.id.tv_focused);
        TextView tvOnself = (TextView) holder.getView(R.id.tv_onself);

        TextView tvPrice2 = (TextView) holder.getView(R.id.tv_price2);
        TextView tvPrice3 = (TextView) holder.getView(R.id.tv_price3);
        tvPrice2.setText("优选价格比" + data.getGoodProportion() + "%");
        View tvPrice4 = holder.getView(R.id.tv_price4);

        View mask = holder.getView(R.id.mask);
        RecyclerView recyIcons = (RecyclerView) holder.getView(R.id.recy_icons);
        // Overdue swaps the second price line for tvPrice4; tvPrice2 becomes INVISIBLE rather than
        // GONE, so it keeps its place in the layout.
        boolean IsOverdue = state.getBeoverdueS().contains(position);
        if (IsOverdue) {
            tvPrice4.setVisibility(View.VISIBLE);
            tvPrice2.setVisibility(View.INVISIBLE);
        } else {
            tvPrice2.setVisibility(View.VISIBLE);
            tvPrice4.setVisibility(View.GONE);
        }
        String unitPrices = data.getUnitPrice();
        // A non-empty unit price must parse as a double and is reformatted through RetainPrice, so
        // "12.5" becomes "12.50"; an empty one is printed as it stands.
        if (!TextUtils.isEmpty(unitPrices)) {
            String formatPrice = RetainPrice(Double.parseDouble(unitPrices));
            unitPrices = formatPrice;
        }
        // Html.fromHtml("&yen") yields the yen sign, so a unit price of "12.5" reads "约¥12.50/场".
        tvPrice3.setText("约" + Html.fromHtml("&yen").toString() + unitPrices + "/场");
        TextView tvAct = (TextView) holder.getView(R.id.txt_huodong);
        TextView tvPei = (TextView) holder.getView(R.id.tv_head_pei);

        tvAct.setVisibility(View.GONE);
        // Tags holds a single ID compared as text against each tag's ID; the loop does not stop on
        // a match, so if several tags share that ID the last one sets the label and its click.
        if (!TextUtils.isEmpty(data.getTags()) && mTageList != null && mTageList.size() > 0) {
            String id = data.getTags();
            for (final TagsBean.ResultBean bean : mTageList) {
                if (id.equals("" + bean.getID())) {
                    tvAct.setVisibility(View.VISIBLE);
                    tvAct.setText(bean.getContent());
                    tvAct.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mTagClick != null) {
                                mTagClick.onClick(bean, position);
                            }
                        }
                    });
                }
            }
        }
        //显示关键词搜索
        if (data.isShowKeyWord()) {
            LogUtil.e("显示关键词搜索");
            String[] arrays = null;
            // Game IDs 107, 100 and 121 have their own keyword arrays; any other ID, not just 124,
            // falls to the 124 array.
            if (data.getGameID().equals("107")) {
                arrays = mContext.getResources().getStringArray(R.array.keyworod_107);
            } else if (data.getGameID().equals("100")) {
                arrays = mContext.getResources().getStringArray(R.array.keyworod_100);
            } else if (data.getGameID().equals("121")) {
                arrays = mContext.getResources().getStringArray(R.array.keyworod_121);
            } else {
                arrays = mContext.getResources().getStringArray(R.array.keyworod_124);
            }
            itemOrder.setVisibility(View.GONE);
            itemKw.setVisibility(View.VISIBLE);
            // A new inner adapter and a three-column grid are built on every bind, and its clicks
            // go through kwListener, so a keyword listener set later still receives them.
            KeyWordListAdapter keyWordListAdapter = new KeyWordListAdapter(mContext);
            mRecy.setLayoutManager(new GridLayoutManager(mContext, 3));
            final List<String> list = Arrays.asList(arrays);
            mRecy.setAdapter(keyWordListAdapter);
            keyWordListAdapter.setLists(list, null);
            keyWordListAdapter.setKeyWordClick(kwListener);


        } else {

            itemOrder.setVisibility(View.VISIBLE);
            itemKw.setVisibility(View.GONE);
            // The display string always appends ".00" to the raw price, so "30" reads "¥ 30.00";
            // mPrice is passed beside it to Util.getTextSpan with an 18sp size.
            String priceStr = Html.fromHtml("&yen").toString() + " " + data.getPrice() + ".00";
            String mPrice = "";
            if (!TextUtils.isEmpty("" + data.getPrice())) {
                mPrice = data.getPrice();
            } else {
                mPrice = "0";
            }
            tvPrice.setText(Util.getTextSpan(mContext, Util.sp2px(mContext, 18), priceStr, mPrice));
            if (!TextUtils.isEmpty(data.getEnsure1()) && !TextUtils.isEmpty(data.getEnsure2())) {
                // Both deposit parts must be integer strings; they are summed, so "200" and "300"
                // show "500元". If either is empty the two are shown side by side instead, for
                // example "200/元".
                int i = Integer.parseInt(data.getEnsure1()) + Integer.parseInt(data.getEnsure2());
                tvBail.setText(i + "" + "元");
            } else {
                tvBail.setText(data.getEnsure1() + "/" + data.getEnsure2() + "元");
            }

            timeLimit.setText(mContext.getResources().getString(R.string.s_timelimit, data.getTimeLimit() + "小时"));
            // Orders whose LevelType2 is "21" hide the time limit.
            timeLimit.setVisibility(data.getLevelType2().equals("21") ? View.GONE : View.VISIBLE);
            // setFlags replaces the whole flag set, so the else branch must reset it to anti-alias
            // only; otherwise a recycled row would keep the strike-through from an earlier order.
            if ("1".equals(ShowNoEnsure)) {
                tvZero.setVisibility(View.VISIBLE);
                tvBail.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //加删除线
            } else {
                tvBail.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG); //去掉删除线
                tvZero.setVisibility(View.GONE);
            }
            tvName.setText(data.getCreate());
            rlItem.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // With no pay listener the tap is ignored; otherwise the order and its
                    // position go out only when Fastclick.isFastClick() returns true.
                    if (mPayClick == null) {
                        return;
                    }
                    if (Fastclick.isFastClick()) {
                        mPayClick.onClick(data, position);
                    }

                }
            });
            String constituencyStr = Util.getInstance().DistrictTransformation(data.getGame(), data.getZone(), data.getServer());
            tvConstituency.setText(constituencyStr);
            // Selected rows get a mask laid over them.
            boolean selected = state.getPostionS().contains(position);
            mask.setVisibility(selected ? View.VISIBLE : View.GONE);
            imgBeoverdue.setVisibility(IsOverdue ? View.VISIBLE : View.GONE);

            // b is true when the row is selected or overdue; it greys the price (0xFF999999
            // instead of 0xFFE65050) and is handed to the prefix-tag helper along with the title.
            boolean b = selected ? true : IsOverdue ? true : false;
            tvPrice.setTextColor(b ? 0xFF999999 : 0xFFE65050);
            // 添加标题前缀标签
            OrderPrefixTagUtil.getInstance().addOrderPrefixTag(1, mContext, recyIcons, data, null, null, null, null, title, b);
            //添加赏金
            int rewardMoney = data.getRewardMoney();
            // A reward of 15 reads "赏金¥15"; zero or less gives an empty string, which hides the
            // label.
            String mes = rewardMoney > 0 ? "赏金" + Html.fromHtml("&yen").toString() + rewardMoney : "";
            tvSpecial.setText(mes);
            tvSpecial.setVisibility(TextUtils.isEmpty(mes) ? View.GONE : View.VISIBLE);
            // The "my post" label needs both the creator and the stored nickname to be non-null
            // and equal.
            if (data.getCreate() != null && Util.getNickName() != null && Util.getNickName().equals(data.getCreate())) {
                tvOnself.setVisibility(View.VISIBLE);
                tvOnself.setText("我发布的");
            } else {
                tvOnself.setVisibility(View.GONE);
            }

            // Any non-zero focus value counts as followed.
            if (data.getFocused() != 0) {
                tvFocused.setText("我关注的");
                tvFocused.setVisibility(View.VISIBLE);
            } else {
                tvFocused.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The pattern keeps exactly two decimals and at least one integer digit, so 0.5 becomes "0.50"
     * and 12.5 becomes "12.50".
     */
    private String RetainPrice(double i) {
        DecimalFormat df = new DecimalFormat("##0.00");
        return df.format(i);
    }

    public void setPayClick(MyClickListener<OrderListBean.LevelOrderListBean> payClick) {
        mPayClick = payClick;
    }

    /**
     * Forwards keyword taps from inner adapters to whatever mKeyWordClick holds at tap time, so
     * rows bound before setKeyWordClick still reach the new listener.
     */
    private MyClickListener<String> kwListener = new MyClickListener<String>() {
        @Override
        public void onClick(String data, int position) {
            if (mKeyWordClick != null) {
                mKeyWordClick.onClick(data, position);
            }
        }
    };

    public void setKeyWordClick(MyClickListener<String> payClick) {
        mKeyWordClick = payClick;
    }

    private MyClickListener<TagsBean.ResultBean> mTagClick;

    public void setTagClick(MyClickListener<TagsBean.ResultBean> tagClick) {
        mTagClick = tagClick;
    }

    /**
     * Inflates one label and adds it to layout when a tag's ID matches; expects mTageList to be
     * non-null, since it is iterated without a check. If no tag matches, nothing is added.
     */
    private void addTagView(String tag, final int position, LineWrapLayout layout) {

        final TextView textView = (TextView) View.inflate(mContext, R.layout.item_activity, null);
        for (final TagsBean.ResultBean bean : mTageList) {
            if (tag.equals("" + bean.getID())) {
                textView.setText(bean.getContent());
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mTagClick != null) {
                            mTagClick.onClick(bean, position);
                        }
                    }
                });
                layout.addView(textView);
            }
        }
    }

    /**
     * Both row forms share one layout; handleData switches between them by visibility.
     */
    @Override
    public int layoutId(int viewType) {
        return R.layout.item_yel_order_item;
    }

}
