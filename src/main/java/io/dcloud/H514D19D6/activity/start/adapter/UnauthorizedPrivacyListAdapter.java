/*
 * Binds each level order to an item_home_fm row in one of two modes: a grid of keywords when the
 * item asks for one, otherwise a full order card with price, deposit, time limit, reward and
 * markers. Display options are set through setters. setTagList redraws every row at once; the
 * other setters take effect at the next bind. Taps go to optional listeners, and each listener is
 * checked for null, so a tap with no listener set does nothing. The State handed in by the base
 * adapter gives the positions drawn masked or marked overdue.
 */
package io.dcloud.H514D19D6.activity.start.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.KeyWordListAdapter;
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

/**
 * 发布
 */

public class UnauthorizedPrivacyListAdapter extends MySimpleStateRvAdapter<OrderListBean.LevelOrderListBean> {
    /**
     * Used for resources, layout inflation and the child keyword adapters.
     */
    private Context mContext;
    /**
     * Null until setPayClick is called; card taps are ignored until then.
     */
    private MyClickListener<OrderListBean.LevelOrderListBean> mPayClick;
    private MyClickListener<String> mKeyWordClick;
    private MyClickListener<TagsBean.ResultBean> mTagClick;
    /**
     * Entries are matched to an order by comparing each entry's ID, as a string, with the order's
     * tags value.
     */
    private List<TagsBean.ResultBean> mTageList; //活动标签集合

    private int mIsPub = 1;

    /**
     * Decides whether the per-match unit price label shows in card mode.
     */
    private boolean UnitPrice = false;

    /**
     * Must not be null, because handleData calls equals on it; "1" shows the zero label and
     * strikes through the deposit.
     */
    private String ShowNoEnsure = "0";

    public UnauthorizedPrivacyListAdapter(Context context) {
        mContext = context;
    }

    public void setShowNoEnsure(String showNoEnsure) {
        ShowNoEnsure = showNoEnsure;
    }

    public void setIsPub(int isPub) {
        mIsPub = isPub;
    }

    public void setUnitPrice(boolean unitPrice) {
        UnitPrice = unitPrice;
    }

    public void setTagList(List<TagsBean.ResultBean> mTageList) {
        this.mTageList = mTageList;
        // Redraws all rows so the activity labels pick up the new list.
        notifyDataSetChanged();
    }

    @Override
    public int layoutId(int viewType) {
        // Both modes live in this one layout and are switched by visibility, so every bind sets
        // both item and item_kw.
        return R.layout.item_home_fm;
    }

    @Override
    public void handleData(final MyRvViewHolder holder, final int position, final OrderListBean.LevelOrderListBean data, final State state) {
        RelativeLayout rl = (RelativeLayout) holder.getView(R.id.rl);
        final TextView tv_price = (TextView) holder.getView(R.id.tv_price);
        TextView tv_title = (TextView) holder.getView(R.id.tv_title);
        final TextView tv_specail = (TextView) holder.getView(R.id.tv_specail);
        final TextView tv_constituency = (TextView) holder.getView(R.id.tv_constituency);
        final TextView tv_bail = (TextView) holder.getView(R.id.tv_bail);
        final TextView tv_time_limit = (TextView) holder.getView(R.id.tv_time_limit);
        TextView tv_zero = (TextView) holder.getView(R.id.tv_zero);
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        ImageView iv_beoverdue = (ImageView) holder.getView(R.id.iv_beoverdue);
        RecyclerView recycleView = (RecyclerView) holder.getView(R.id.recycleview);

        final RelativeLayout item = (RelativeLayout) holder.getView(R.id.item);
        final RelativeLayout item_kw = (RelativeLayout) holder.getView(R.id.item_kw); //关键词搜索界面

        final TextView txt_focused = (TextView) holder.getView(R.id.tv_focused);
        final TextView txt_onself = (TextView) holder.getView(R.id.tv_onself);
        final TextView tv_UnitPrice = (TextView) holder.getView(R.id.tv_UnitPrice);
        final TextView tv_huodong = (TextView) holder.getView(R.id.txt_huodong);
        final View mask = holder.getView(R.id.mask);

        final RecyclerView recy_icons = (RecyclerView) holder.getView(R.id.recy_icons);
        // The order's tags value is compared with each tag ID; for example, tags "3" matches the
        // entry whose ID is 3.
        String userId = data.getTags();

        //活动转换成汉子
        if (!TextUtils.isEmpty(data.getTags())) {
            // The label shows only when the order has tags and a tag list has been loaded.
            if (mTageList == null || mTageList.size() <= 0) {
                tv_huodong.setVisibility(View.GONE);
            } else {
                tv_huodong.setVisibility(View.VISIBLE);
                for (final TagsBean.ResultBean resultBean : mTageList) {
                    if (userId.equals(resultBean.getID() + "")) {
                        tv_huodong.setText(resultBean.getContent());
                        // Passes the matched tag and this row's position to mTagClick.
                        tv_huodong.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mTagClick != null) {
                                    mTagClick.onClick(resultBean, position);
                                }
                            }
                        });
                    }
                }
            }
        } else {
            tv_huodong.setVisibility(View.GONE);
        }

        String unitPrice = data.getUnitPrice();
        // Must be numeric when not empty, or parseDouble throws; "12.5" becomes "12.50". An empty
        // value stays empty, so the label reads "约¥/场".
        if (!TextUtils.isEmpty(unitPrice)) {
            unitPrice = RetainPrice(Double.parseDouble(unitPrice));
        }
        // Html.fromHtml("&yen") turns the entity into the ¥ sign; the same trick is used for every
        // price below.
        tv_UnitPrice.setText("约" + Html.fromHtml("&yen").toString() + unitPrice + "/场");
        if (data.isShowKeyWord()) {//显示关键词搜素
            LogUtil.e("显示关键词搜索");
            // The default keyword array applies unless the game ID is "107", "100" or "121", which
            // have their own arrays; getGameID must not be null.
            int keyId = R.array.keyworod_124;
            if (data.getGameID().equals("107")) {
                keyId = R.array.keyworod_107;
            } else if (data.getGameID().equals("100")) {
                keyId = R.array.keyworod_100;
            } else if (data.getGameID().equals("121")) {
                keyId = R.array.keyworod_121;
            }
            String[] keywords = mContext.getResources().getStringArray(keyId);
            //显示关键词搜
            item.setVisibility(View.GONE);
            item_kw.setVisibility(View.VISIBLE);
            // A new adapter and a three-column grid are built on each bind. Clicks go through
            // kwListener, so they reach whatever mKeyWordClick is set at tap time.
            final KeyWordListAdapter keyWordListAdapter = new KeyWordListAdapter(mContext);

            recycleView.setLayoutManager(new GridLayoutManager(mContext, 3));

            List list = Arrays.asList(keywords);
            recycleView.setAdapter(keyWordListAdapter);
            keyWordListAdapter.setLists(list, null);
            keyWordListAdapter.setKeyWordClick(kwListener);


        } else { //正常的列表模式
            item.setVisibility(View.VISIBLE);
            item_kw.setVisibility(View.GONE);

            tv_UnitPrice.setVisibility(UnitPrice ? View.VISIBLE : View.GONE);

            // For a price of "30", the text is "¥ 30.00". maxPrice starts as "" plus the price,
            // which is never empty, so the else branch always runs and passes the raw price.
            String price = Html.fromHtml("&yen").toString() + " " + data.getPrice() + ".00";
            String maxPrice = "" + data.getPrice();
            if (TextUtils.isEmpty(maxPrice)) {
                maxPrice = "0";
            } else {
                maxPrice = data.getPrice();
            }
            // Util.getTextSpan gets an 18sp size, converted to pixels, along with the full text
            // and the raw price.
            tv_price.setText(Util.getTextSpan(mContext, Util.sp2px(mContext, 18), price, maxPrice));

            // Integer strings are added; "10" and "5" show "15元". If either is empty or not a
            // whole number, both raw values are shown, for example "10/元".
            String pEnsure = data.getEnsure1() + "/" + data.getEnsure2();
            if (!TextUtils.isEmpty(data.getEnsure1()) && !TextUtils.isEmpty(data.getEnsure2())) {
                try {
                    pEnsure = "" + (Integer.parseInt(data.getEnsure1()) + Integer.parseInt(data.getEnsure2()));
                } catch (NumberFormatException ignored) {
                    // keeps the raw parts
                }
            }
            tv_bail.setText(pEnsure + "元");
            // The hours go into the s_timelimit string; 24 gives "24小时". The label is hidden when
            // getLevelType2 equals "21".
            tv_time_limit.setText(mContext.getResources().getString(R.string.s_timelimit, data.getTimeLimit() + "小时")); //限时
            tv_time_limit.setVisibility(data.getLevelType2().equals("21") ? View.GONE : View.VISIBLE);

            if (ShowNoEnsure.equals("1")) {
                tv_zero.setVisibility(View.VISIBLE);
                // setFlags replaces every paint flag, so the else branch also clears a
                // strike-through left on a recycled row.
                tv_bail.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                tv_bail.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                tv_zero.setVisibility(View.GONE);
            }

            tv_name.setText(data.getCreate());
            // Forwards the order only when a listener is set and Fastclick.isFastClick returns
            // true.
            rl.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (mPayClick == null) return;
                    if (Fastclick.isFastClick()) {
                        mPayClick.onClick(data, position);
                    }
                }
            });
            tv_constituency.setText(Util.getInstance().DistrictTransformation(data.getGame(), data.getZone(), data.getServer()));
            boolean isPostion;
            boolean isBeoverdue;
            // Each position set in state is checked for this row; with no state, both flags are
            // false and the mask is hidden.
            if (state != null) {
                isBeoverdue = state.getBeoverdueS().contains(position); // 已逾期
                isPostion = state.getPostionS().contains(position);
                mask.setVisibility(isPostion ? View.VISIBLE : View.GONE);
                iv_beoverdue.setVisibility(isBeoverdue ? View.VISIBLE : View.GONE);
            } else {
                isBeoverdue = false;
                isPostion = false;
                mask.setVisibility(View.GONE);

            }
            // The default price colour changes to a second colour when the row is masked or
            // overdue.
            int PriceProd = (0xffE65050); //商品价格
            if (isPostion) {
                PriceProd = (0xff999999);
            } else if (isBeoverdue) {
                PriceProd = (0xff999999);
            }

            tv_price.setTextColor(PriceProd);

            // The combined masked or overdue flag lets the prefix tags and the title follow the
            // same dimmed look.
            OrderPrefixTagUtil.getInstance().addOrderPrefixTag(1, mContext, recy_icons, data,
                    null, null, null, null, tv_title, isPostion || isBeoverdue);

            //赏金
            int Amo = data.getRewardMoney();
            String TopUp = "";
            if (Amo > 0) {
                TopUp = "赏金" + Html.fromHtml("&yen").toString() + Amo + "";
            }
            tv_specail.setText(TopUp);
            tv_specail.setVisibility(TextUtils.isEmpty(TopUp) ? View.GONE : View.VISIBLE);

            // Shows "我发布的" only when both names are present and the creator equals the current
            // user's nickname.
            if (data.getCreate() != null && Util.getNickName() != null && Util.getNickName().equals(data.getCreate())) {
                txt_onself.setVisibility(View.VISIBLE);
                txt_onself.setText("我发布的");
            } else {
                txt_onself.setVisibility(View.GONE);
            }

            // Any non-zero focus value counts as followed.
            if (data.getFocused() != 0) {
                txt_focused.setText("我关注的");
                txt_focused.setVisibility(View.VISIBLE);
            } else {
                txt_focused.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 金额保留两位小数
     */
    private String RetainPrice(double money) {
        // The pattern always keeps two decimals and at least one integer digit: 3 gives "3.00" and
        // 0.5 gives "0.50". Extra digits are rounded with DecimalFormat's default half-even mode.
        DecimalFormat df = new DecimalFormat("##0.00");
        return df.format(money);
    }

    public void setPayClick(MyClickListener<OrderListBean.LevelOrderListBean> payClick) {
        this.mPayClick = payClick;
    }

    public void setKeyWordClick(MyClickListener<String> keyword) {
        this.mKeyWordClick = keyword;
    }

    public void setTagClick(MyClickListener<TagsBean.ResultBean> tag) {
        this.mTagClick = tag;
    }

    //关键词搜索
    private MyClickListener<String> kwListener = new MyClickListener<String>() {
        @Override
        public void onClick(String data, int position) {
            if (mKeyWordClick != null) {
                mKeyWordClick.onClick(data, position);
            }
        }
    };

    private void addTagView(String userId, final int posiont, LineWrapLayout llayout) {
        // One item_activity view is inflated, cast to TextView and given the matching tag's text
        // and click. mTageList must be set before this runs.
        View view2 = View.inflate(mContext, R.layout.item_activity, null);
        for (final TagsBean.ResultBean resultBean : mTageList) {
            if (userId.equals(resultBean.getID() + "")) {
                TextView textView = (TextView) view2;
                textView.setText(resultBean.getContent());
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mTagClick != null) {
                            mTagClick.onClick(resultBean, posiont);
                        }
                    }
                });
                llayout.addView(view2);
            }
        }
    }
}
