/*
 * Binds order rows showing a yen total price, an approximate per-match price, the creator,
 * district text, joined guarantee text, time limit and settle hours, with title icons filled by
 * OrderPrefixTagUtil. Row taps go to the listener set through setPayClick, gated by Fastclick.
 * Setters hold display flags and listeners, and setTagList stores the tag list that addTagView
 * uses to build tappable tag labels, then rebinds every row.
 */
package io.dcloud.H514D19D6.activity.order.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.OrderRecommentdListBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.entity.TagsBean;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.Fastclick;
import io.dcloud.H514D19D6.utils.OrderPrefixTagUtil;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.wight.LineWrapLayout;

import java.text.DecimalFormat;
import java.util.List;

public class RecommendOrderListAdapter extends MySimpleStateRvAdapter<OrderRecommentdListBean.LevelOrderListBean> {
    /**
     * 是否显示不确保
     */
    private String ShowNoEnsure = "0";

    public void setShowNoEnsure(String showNoEnsure) {
        ShowNoEnsure = showNoEnsure;
    }

    private Context mContext;

    public RecommendOrderListAdapter(Context context) {
        mContext = context;
    }

    private MyClickListener<String> mKeyWordClick;
    private MyClickListener<TagsBean.ResultBean> mTagClick;
    private List<TagsBean.ResultBean> mTageList;
    private int mIsPub = 1;
    private boolean UnitPrice = false;

    public void setIsPub(int isPub) {
        mIsPub = isPub;
    }

    public void setUnitPrice(boolean unitPrice) {
        UnitPrice = unitPrice;
    }

    /**
     * Stores the tag list read by addTagView and rebinds every row.
     */
    public void setTagList(List<TagsBean.ResultBean> tageList) {
        mTageList = tageList;
        notifyDataSetChanged();
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, OrderRecommentdListBean.LevelOrderListBean data, State state) {
        TextView tv_price = (TextView) holder.getView(R.id.tv_price);
        TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
        RecyclerView recyIcons = (RecyclerView) holder.getView(R.id.recy_icons);
        TextView tv_constituency = (TextView) holder.getView(R.id.tv_constituency);
        TextView tv_details_time_limit = (TextView) holder.getView(R.id.tv_details_time_limit);

        TextView tv_details_time_limit2 = (TextView) holder.getView(R.id.tv_details_time_limit2);
        TextView tv_details_time_limit3 = (TextView) holder.getView(R.id.tv_details_time_limit3);

        TextView tv_avatat = (TextView) holder.getView(R.id.tv_name);
        TextView tv_price3 = (TextView) holder.getView(R.id.tv_price3);
        //金额
        String price = Html.fromHtml("&yen").toString() + " ";
        price += data.getPrice();
        price += ".00";
        String priceRebate = "" + data.getPrice();
        String rebate = "0";
        if (!TextUtils.isEmpty(priceRebate)) {
            rebate = data.getPrice();
        }
        tv_price.setText(Util.getTextSpan(mContext, Util.sp2px(mContext, 18), price, rebate));
        /**
         * 单场
         */
        String unitPrice = data.getUnitPrice();
        // Non-empty unit prices are reformatted to two decimals, e.g. "12.5" shows as "约¥12.50/场";
        // an empty value is shown as is, and a non-numeric one makes parseDouble throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(unitPrice)) {
            unitPrice = RetainPrice(Double.parseDouble(unitPrice));
        }
        tv_price3.setText("约" + Html.fromHtml("&yen").toString() + unitPrice + "/场");
        /**
         * 昵称
         */
        tv_avatat.setText("" + data.getCreate());
        /**
         * 某区某服
         */

        tv_constituency.setText(Util.getInstance().DistrictTransformation(data.getGame(), data.getZone(), data.getServer()));
        // Both guarantee parts are joined with no separator.
        String strDetailsTimeLimit = data.getEnsure1() + data.getEnsure2();
        tv_details_time_limit.setText("" + strDetailsTimeLimit);

        tv_details_time_limit2.setText(String.valueOf(data.getTimeLimit()));
        tv_details_time_limit3.setText(String.valueOf(data.getSettleHour()));
        holder.getmConvertView().setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mPayClick == null) {
                    return;
                }
                // The tap reaches the pay listener only when one is set and
                // Fastclick.isFastClick() returns true.
                if (Fastclick.isFastClick()) {
                    mPayClick.onClick(data, position);
                }
            }
        });
        // The icon list and title of this row are filled by the shared helper, called with 2 as
        // its first argument and this row's data.
        OrderPrefixTagUtil.getInstance().addOrderPrefixTag(2, mContext, recyIcons, null, null, data, null, null, tvTitle, false);

    }

    /**
     * Formats with at least one integer digit and exactly two decimals, e.g. 5 gives "5.00" and
     * 1234.567 gives "1234.57".
     */
    private String RetainPrice(double mTotalPrice) {
        DecimalFormat d = new DecimalFormat("##0.00");
        return d.format(mTotalPrice);
    }

    private MyClickListener<OrderRecommentdListBean.LevelOrderListBean> mPayClick;

    public void setPayClick(MyClickListener<OrderRecommentdListBean.LevelOrderListBean> clickListener) {
        mPayClick = clickListener;
    }

    public void setKeyWordClick(MyClickListener<String> keyWordClick) {
        mKeyWordClick = keyWordClick;
    }

    public void setTagClick(MyClickListener<TagsBean.ResultBean> tagClick) {
        mTagClick = tagClick;
    }

    /**
     * Relays keyword taps to whatever listener setKeyWordClick stored, doing nothing while none is
     * set.
     */
    private MyClickListener<String> kwListener = new MyClickListener<String>() {
        @Override
        public void onClick(String data, int position) {
            if (mKeyWordClick != null)
                mKeyWordClick.onClick(data, position);
        }
    };

    /**
     * Builds one label from item_activity and, for each tag whose ID printed as a string equals
     * tag, sets its text and a click that reports that tag and the position, then adds it to
     * layout; when no ID matches, nothing is added. mTageList must have been set through
     * setTagList before this runs.
     */
    private void addTagView(String tag, int position, LineWrapLayout layout) {
        TextView tv = (TextView) View.inflate(mContext, R.layout.item_activity, null);
        for (TagsBean.ResultBean resultBean : mTageList) {
            if (tag.equals("" + resultBean.getID())) {
                tv.setText(resultBean.getContent());
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mTagClick != null)
                            mTagClick.onClick(resultBean, position);
                    }
                });
                layout.addView(tv);
            }
        }

    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_recommend_order_item;
    }
}
