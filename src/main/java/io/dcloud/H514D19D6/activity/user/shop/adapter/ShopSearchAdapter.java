/*
 * Binds shop product search results into a recycler list, picking one of two row layouts for each
 * item from its type field. handleData shows either the type-1 block or the alternate block, loads
 * the item image with shared image-loader options, and fills in the title and price text. It then
 * wires the whole row to the listener registered through setItemOnlick. The base adapter supplies
 * the holder, the position and the State for each bind.
 */
package io.dcloud.H514D19D6.activity.user.shop.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.shop.entity.ShopBean;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.Util;

public class ShopSearchAdapter extends MySimpleStateRvAdapter<ShopBean.ResultBean> {

    /**
     * Fetched once from the Util singleton and reused for every image load in this list.
     */
    private DisplayImageOptions options;
    private MyClickListener<ShopBean.ResultBean> mItemClick;
    private MyClickListener<ShopBean.ResultBean> mBuyClick;
    private Context mContext;

    public ShopSearchAdapter(Context context) {
        this.mContext = context;
        options = Util.getInstance().getDisplayImageOptions();
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_product;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, ShopBean.ResultBean resultBean, State state) {
        // Type 1 rows show the photo, title, sales count and price. Any other type value falls to
        // the second block, which shows an introduction line instead of sales.
        boolean isType1 = (resultBean.getType() == 1);
        holder.setViewVisibleGone(R.id.rl_type1, isType1);
        holder.setViewVisibleGone(R.id.rl_type2, !isType1);
        if (isType1) {
            ImageLoader.getInstance().displayImage(resultBean.getImg(), (ImageView) holder.getView(R.id.sale_photo), options);
            holder.setText(R.id.sale_title, resultBean.getTitle());
            holder.setText(R.id.sales_volume, "销量" + resultBean.getSalesvolume());
            // Html.fromHtml("&yen") turns the HTML entity into the yen sign, so a price of 12.5
            // shows as "¥ 12.5".
            holder.setText(R.id.sale_price, Html.fromHtml("&yen").toString() + " " + resultBean.getPrice());
        } else {
            ImageLoader.getInstance().displayImage(resultBean.getImg(), (ImageView) holder.getView(R.id.sale_photo2), options);
            TextView sale_title2 = holder.getView(R.id.sale_title2);
            TextView sale_introduction2 = holder.getView(R.id.sale_introduction2);
            // A null or empty introduction hides that view and lets the title use up to four
            // lines. Otherwise the title is capped at two lines so both fit.
            if (!TextUtils.isEmpty(resultBean.getIntroduction())) {
                sale_title2.setMaxLines(2);
                sale_introduction2.setVisibility(View.VISIBLE);
            } else {
                sale_title2.setMaxLines(4);
                sale_introduction2.setVisibility(View.GONE);
            }
            holder.setText(R.id.sale_title2, resultBean.getTitle());
            holder.setText(R.id.sale_introduction2, resultBean.getIntroduction());
            holder.setText(R.id.sale_price2, Html.fromHtml("&yen").toString() + " " + resultBean.getPrice());
        }
        // Set again on every bind because holders are recycled. The listener captures this bind's
        // bean and position, so a click reports the item the row currently shows.
        holder.getView(R.id.rl_content).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mItemClick != null) {
                    mItemClick.onClick(resultBean, position);
                }
            }
        });
    }


    /**
     * Registers the row-tap callback. Passing null turns taps off, since the click handler checks
     * for null first.
     */
    public void setItemOnlick(MyClickListener<ShopBean.ResultBean> listener) {
        mItemClick = listener;
    }
    public void setBuyClick(MyClickListener<ShopBean.ResultBean> listener) {
        mBuyClick = listener;
    }
}
