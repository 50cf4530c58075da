/*
 * Binds accepted-order and shop-product rows into one RecyclerView layout, choosing the section to
 * show from each item's type (1 for an order, 2 for a product). handleData fills the visible
 * section and wires its clicks to the single MyClickListener, passing a code that says what was
 * tapped. setLevel and Oneself change how product rows look, so callers set them before the list
 * is bound or refreshed. Each row reads mLevel and Oneself when it is bound, and the buy-button
 * click reads Oneself again when it fires.
 */
package io.dcloud.H514D19D6.activity.share.acceptance_code.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.share.acceptance_code.entity.AcceptCombinationBean;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.Util;

/**
 * Every position uses the same layout, so handleData decides per item which of the two sections is
 * visible.
 */
public class AcceptCombinationAdapter extends MySimpleStateRvAdapter<AcceptCombinationBean> {

    private final Context mContext;
    private final DisplayImageOptions options;

    /**
     * Receives row clicks with a code: 1 for an order row, 2 for a product row or for the buy
     * button on others' items, and 3 for the buy button when Oneself is set. While null, clicks do
     * nothing.
     */
    private MyClickListener<AcceptCombinationBean> mOnclick;

    /**
     * Level that drives the earnings hints on product rows; the default of 1 keeps them hidden
     * until setLevel changes it.
     */
    private int mLevel = 1;
    /**
     * When true, product rows act as the viewer's own shop items: a gray "从店铺下架" button and click
     * code 3. False gives the blue "立即购买" button and code 2.
     */
    private boolean Oneself = false;

    public AcceptCombinationAdapter(Context context) {
        mContext = context;
        options = Util.getInstance().getDisplayImageOptions();
    }

    public void setLevel(int level) {
        mLevel = level;
    }

    public void Oneself(boolean Oneself) {
        this.Oneself = Oneself;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, AcceptCombinationBean data, State state) {
        // Both sections are in item_accept_order. Each case shows one and hides the other. Item
        // types other than 1 or 2 leave both sections as the recycled holder last had them.
        RelativeLayout rl_coll = (RelativeLayout) holder.getView(R.id.rl_coll);
        RelativeLayout rl_order = (RelativeLayout) holder.getView(R.id.rl_order);
        if (data != null) {
            switch (data.getItemType()) {
                case 1:
                    rl_order.setVisibility(View.VISIBLE);
                    rl_coll.setVisibility(View.GONE);
                    double money = data.getPrice();
                    String resultMoney = "";
                    if (!TextUtils.isEmpty("" + money)) {
                        resultMoney = "" + data.getPrice();
                    } else {
                        resultMoney = "0";
                    }
                    String Yan = "";
                    // Splits the price on the decimal point. For 12.5 the fraction is "5", so Yan
                    // becomes "¥ 12.50" and resultMoney keeps only "12".
                    if (resultMoney.contains(".")) {
                        String[] arr = resultMoney.split("\\.");
                        if (arr.length > 0) {
                            resultMoney = arr[0];
                        }
                        if (arr.length > 1) {
                            String xs = arr[1];
                            // Appends one "0" to a single fractional digit, so ".5" shows as
                            // ".50".
                            Yan = Html.fromHtml("&yen").toString() + " " + resultMoney + "." + xs + (xs.length() == 1 ? "0" : "");
                        } else {
                            Yan = Html.fromHtml("&yen").toString() + " " + resultMoney + ".00";
                        }
                    }
                    // Passes the full label and the integer part to Util.getTextSpan, together
                    // with an 18sp size converted to pixels.
                    holder.setText(R.id.tv_price, Util.getTextSpan(mContext, Util.sp2px(mContext, 18), Yan, resultMoney));
                    holder.setText(R.id.tv_order_title, data.getTitle());
                    holder.setText(R.id.tv_area, data.getGame() + "/" + data.getServer() + "-" + data.getZone());
                    holder.setText(R.id.tv_date, "完成时间：" + data.getUpdateDate());

                    // The listener is replaced on each bind, so a recycled row reports the item it
                    // now shows.
                    rl_order.setOnClickListener(new OnMultiClickListener() {
                        @Override
                        public void onMultiClick(View v) {
                            if (mOnclick != null) {
                                mOnclick.onClick(data, 1);
                            }
                        }
                    });
                    break;
                case 2:
                    rl_order.setVisibility(View.GONE);
                    rl_coll.setVisibility(View.VISIBLE);
                    ImageView imageView = (ImageView) holder.getView(R.id.sale_photo);
                    ImageLoader.getInstance().displayImage(data.getImg(), imageView, options);
                    TextView saleTitle = (TextView) holder.getView(R.id.sale_title);
                    TextView saleBuy = (TextView) holder.getView(R.id.sale_buy);
                    TextView saleIntro = (TextView) holder.getView(R.id.sale_introduction);

                    TextView tv_estimate_price = (TextView) holder.getView(R.id.tv_estimate_price);
                    TextView tv_senior_price = (TextView) holder.getView(R.id.tv_senior_price);

                    // The label, background and text colour of the button all switch on Oneself,
                    // so an own item never shows the purchase styling.
                    saleBuy.setText(Oneself ? "从店铺下架" : "立即购买");
                    saleBuy.setBackgroundResource(Oneself ? R.drawable.btn_gray_item_product : R.drawable.btn_blue_item_product);
                    saleBuy.setTextColor(Oneself ? ContextCompat.getColor(mContext, R.color.text_color_choose_gray) : ContextCompat.getColor(mContext, R.color.text_color_blue));
                    // Earnings hints appear only for the viewer's own items at a level other than
                    // 1. Level 2 shows the estimate, plus the senior amount when it differs. Any
                    // other level shows only the estimate.
                    if (mLevel == 1 || !Oneself) {
                        tv_estimate_price.setVisibility(View.GONE);
                        tv_senior_price.setVisibility(View.GONE);
                    } else {
                        tv_estimate_price.setVisibility(View.VISIBLE);
                        if (mLevel == 2) {
                            holder.setText(R.id.tv_estimate_price, "预计赚 " + Html.fromHtml("&yen").toString() + data.getEstimate());
                            if (data.getEstimate() == data.getSenior()) {
                                tv_senior_price.setVisibility(View.GONE);
                            } else {
                                tv_senior_price.setVisibility(View.VISIBLE);
                                holder.setText(R.id.tv_senior_price, "高级赚 " + Html.fromHtml("&yen").toString() + data.getSenior());
                            }
                        } else {
                            holder.setText(R.id.tv_estimate_price, "预计赚 " + Html.fromHtml("&yen").toString() + data.getEstimate());
                            tv_senior_price.setVisibility(View.GONE);
                        }
                    }
                    // Without an introduction the title may take up to four lines; with one it is
                    // held to two.
                    if (TextUtils.isEmpty(data.getIntroduction())) {
                        saleTitle.setMaxLines(4);
                        saleIntro.setVisibility(View.GONE);
                    } else {
                        saleTitle.setMaxLines(2);
                        saleIntro.setVisibility(View.VISIBLE);
                    }
                    holder.setText(R.id.sale_title, data.getTitle());
                    holder.setText(R.id.sale_introduction, data.getIntroduction());
                    // The product price is printed as the raw value after ¥, without the
                    // two-decimal formatting used for order rows.
                    holder.setText(R.id.sale_price, Html.fromHtml("&yen").toString() + " " + data.getPrice());

                    rl_coll.setOnClickListener(new OnMultiClickListener() {
                        @Override
                        public void onMultiClick(View v) {
                            if (mOnclick != null) {
                                mOnclick.onClick(data, 2);
                            }
                        }
                    });
                    // The buy button sends 3 for own items and 2 otherwise, which is the same code
                    // as tapping the product row.
                    saleBuy.setOnClickListener(new OnMultiClickListener() {
                        @Override
                        public void onMultiClick(View v) {
                            if (mOnclick != null) {
                                if (Oneself) {
                                    mOnclick.onClick(data, 3);
                                } else {
                                    mOnclick.onClick(data, 2);
                                }
                            }
                        }
                    });
                    break;

            }
        }
    }

    /**
     * The listener is read when a click happens, so setting it after binding still takes effect.
     */
    public void setOnclick(MyClickListener<AcceptCombinationBean> mOnclick) {
        this.mOnclick = mOnclick;
    }

    @Override
    public int layoutId(int position) {
        // Every position uses one layout; the sections inside it are toggled in handleData.
        return R.layout.item_accept_order;
    }
}
