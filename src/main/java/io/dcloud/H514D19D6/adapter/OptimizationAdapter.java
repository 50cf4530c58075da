/*
 * Binds each order entry to an item_home_fm row: a coloured head label for the publish type, the
 * price, title, area, deposit and time-limit line, the creator, and an overdue icon. The item's
 * publish-type value picks both the label text and its base colour. When a State is given, its
 * overdue and selected position sets override that base colour, grey out the texts and change the
 * row background. Row clicks go to the listener set through setPayClick, together with the bound
 * item and its position. All colour, string and dimension lookups use the Context given to the
 * constructor.
 */
package io.dcloud.H514D19D6.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.noober.background.drawable.DrawableCreator;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.OrderListBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.Util;

public class OptimizationAdapter extends MySimpleStateRvAdapter<OrderListBean.LevelOrderListBean> {

    /**
     * Used for every colour, string and pixel conversion in handleData, so it must be a live
     * Context while rows are bound.
     */
    private Context mContext;
    /**
     * Set through setIsPub and defaults to 1; handleData takes the publish type from each item's
     * getIsPub instead of from this field.
     */
    private int mIsPub = 1;
    /**
     * Read when the click happens, not when the row is bound, so it can be set or replaced after
     * binding; a null value makes row clicks do nothing.
     */
    private MyClickListener<OrderListBean.LevelOrderListBean> mPayClick;

    public void setIsPub(int isPub) {
        mIsPub = isPub;
    }

    public OptimizationAdapter(Context context) {
        mContext = context;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, final OrderListBean.LevelOrderListBean data, State state) {
        RelativeLayout rl = holder.getView(R.id.rl);
        TextView tvPrice = holder.getView(R.id.tv_price);
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvConstituency = holder.getView(R.id.tv_constituency);
        TextView tvDeposit = holder.getView(R.id.tv_deposit);
        TextView tvName = holder.getView(R.id.tv_name);
        ImageView ivBeoverdue = holder.getView(R.id.iv_beoverdue);
        TextView tvHead = holder.getView(R.id.tv_head);
        // Holds a colour resource id, not a resolved colour, because it goes to
        // setBackgroundResource; it stays white unless State marks this position as selected.
        int pubClolr = R.color.text_color_white;
        // Fallback base colour for any publish type other than 0, 1, 2 or 4, since the chain below
        // leaves it unchanged for those values.
        int color = ContextCompat.getColor(mContext, R.color.pei_color);
        int isPub = data.getIsPub();
        int priceClolr;
        int typeClolr;
        int titleClolr;
        String pubType = "";
        // The label mapping is 1 to "公共", 0 or 4 to "内部", 2 to "优质", and any other value to "陪练";
        // for example, 3 or -1 both give "陪练".
        pubType = data.getIsPub() == 1 ? "公共" :
                data.getIsPub() == 0 || data.getIsPub() == 4 ? "内部" :
                        data.getIsPub() == 2 ? "优质" :
                                "陪练";
        tvHead.setText(pubType);
        // Same branches as the label mapping, so each label text gets a matching colour; types 3
        // and above keep the pei_color fallback.
        if (isPub == 1) {
            color = ContextCompat.getColor(mContext, R.color.text_color_blue);
        } else if (isPub == 0 || isPub == 4) {
            color = ContextCompat.getColor(mContext, R.color.yellow_color);
        } else if (isPub == 2) {
            color = ContextCompat.getColor(mContext, R.color.text_color_red);
        }

        // With a State, the overdue and selected sets decide the colours; without one, the row
        // gets a white background and the head uses the plain type colour.
        if (state != null) {
            int colorBg = 0;
            DrawableCreator.Builder builder = new DrawableCreator.Builder()
                    .setCornersRadius(Util.floatDip2px(mContext, 2));
            // Overdue is checked before selected. Both give the same grey, so a position in both
            // sets looks the same either way, and only unmarked rows show the type colour.
            if (state.getBeoverdueS().contains(position)) {
                colorBg = ContextCompat.getColor(mContext, R.color.text_color_choose_gray);
            } else if (state.getPostionS().contains(position)) {
                colorBg = ContextCompat.getColor(mContext, R.color.text_color_choose_gray);
            } else {
                colorBg = color;
            }
            Drawable drawable = builder.setSolidColor(colorBg)
                    .build();
            // View.setBackground exists only from API 16; on older devices the head label keeps
            // whatever background the recycled view already had.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                tvHead.setBackground(drawable);
            }

            // Visibility is set in both directions because the holder is reused, and a row that
            // was overdue earlier must hide the icon again.
            ivBeoverdue.setVisibility(state.getBeoverdueS().contains(position) ? View.VISIBLE : View.GONE);
            // The three text colours use the same order (overdue grey, then selected grey, else
            // their normal colour). The content colour is shared by the area, deposit and creator
            // views.
            titleClolr = state.getBeoverdueS().contains(position) ? ContextCompat.getColor(mContext, R.color.text_color_choose_gray) :
                    state.getPostionS().contains(position) ? ContextCompat.getColor(mContext, R.color.text_color_choose_gray) :
                            ContextCompat.getColor(mContext, R.color.text_color_lord);
            typeClolr = state.getBeoverdueS().contains(position) ? ContextCompat.getColor(mContext, R.color.text_color_choose_gray) :
                    state.getPostionS().contains(position) ? ContextCompat.getColor(mContext, R.color.text_color_choose_gray) :
                            ContextCompat.getColor(mContext, R.color.text_color_content);
            priceClolr = state.getBeoverdueS().contains(position) ? ContextCompat.getColor(mContext, R.color.text_color_choose_gray) :
                    state.getPostionS().contains(position) ? ContextCompat.getColor(mContext, R.color.text_color_choose_gray) :
                            ContextCompat.getColor(mContext, R.color.text_color_price);
            // Only selection changes the row background; an overdue row that is not selected keeps
            // the white background.
            pubClolr = state.getPostionS().contains(position) ? R.color.bg_color_item_select : R.color.text_color_white;
            tvPrice.setTextColor(priceClolr);
            tvTitle.setTextColor(titleClolr);
            tvConstituency.setTextColor(typeClolr);
            tvDeposit.setTextColor(typeClolr);
            tvName.setTextColor(typeClolr);
            rl.setBackgroundResource(pubClolr);

        } else {
            rl.setBackgroundResource(pubClolr);
            Drawable drawable = new DrawableCreator.Builder()
                    .setCornersRadius(Util.floatDip2px(mContext, 2))
                    .setSolidColor(color)
                    .build();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                tvHead.setBackground(drawable);
            }
        }
        // fromHtml turns the entity into the yen sign and ".00" is appended to the raw price
        // string, so a price of "30" shows as "¥ 30.00".
        String priceTotal = Html.fromHtml("&yen").toString() + " " + data.getPrice() + ".00";
        String priceDeposit = "";
        priceDeposit = !TextUtils.isEmpty("" + data.getPrice()) ? data.getPrice() : "0";
        // Util.getTextSpan gets the full price text, the price part inside it, and an 18sp size
        // converted to pixels.
        tvPrice.setText(Util.getTextSpan(mContext, Util.sp2px(mContext, 18), priceTotal, priceDeposit));

        tvTitle.setText(data.getTitle());
        // The format argument of s_deposit is "ensure1/ensure2", then four tab characters, then
        // the formatted s_timelimit string, so the deposit and time limit share one TextView.
        tvDeposit.setText(mContext.getResources().getString(R.string.s_deposit, data.getEnsure1() + "/" + data.getEnsure2() + "\t\t\t\t" + mContext.getResources().getString(R.string.s_timelimit, "" + data.getTimeLimit())));
        tvName.setText(mContext.getResources().getString(R.string.s_create, data.getCreate()));
        // A new listener is attached on every bind, so a recycled row reports the item and
        // position it currently shows.
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPayClick == null) return;
                mPayClick.onClick(data, position);
            }
        });

        // The area line is built from the game, zone and server values by
        // Util.DistrictTransformation.
        tvConstituency.setText(Util.getInstance().DistrictTransformation(
                data.getGame(),
                data.getZone(),
                data.getServer()
        ));
    }

    /**
     * Takes effect on the next click, even for rows already on screen, because the click handler
     * reads the field at click time.
     */
    public void setPayClick(MyClickListener<OrderListBean.LevelOrderListBean> payClick) {
        mPayClick = payClick;
    }

    @Override
    public int layoutId(int viewType) {
        // Every row uses the same layout whatever viewType is.
        return R.layout.item_home_fm;
    }

}
