/*
 * Binds product cards in one of two layouts, chosen per item by its type. Type 1 shows a photo,
 * title, sales count and price. Any other type shows a photo, title, optional introduction and
 * price. Images load through Glide with a center crop, rounded corners and a placeholder, using
 * the Fragment or Activity given to the constructor. A tap on a card opens ShopDetailsActivity
 * with the product's id and category id.
 */
package io.dcloud.H514D19D6.activity.user.shop.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.shop.ShopDetailsActivity;
import io.dcloud.H514D19D6.activity.user.shop.entity.ShopBean;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;

public class HomeShopAdapter3 extends MySimpleStateRvAdapter<ShopBean.ResultBean> {

    /**
     * Only one of the two host fields is set, and the fragment is used whenever it is non-null.
     */
    private Fragment mContext;
    private Activity maContext;

    private MyClickListener<ShopBean.ResultBean> mItemClick;

    public HomeShopAdapter3(Fragment fragment) {
        mContext = fragment;
    }

    public HomeShopAdapter3(Activity activity) {
        maContext = activity;
    }

    public void setItemOnlick(MyClickListener<ShopBean.ResultBean> itemOnlick) {
        mItemClick = itemOnlick;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_product;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, ShopBean.ResultBean data, State state) {
        boolean isType1 = data.getType() == 1;

        // Both containers are set on every bind, one visible and one gone, so a recycled card
        // never shows both layouts.
        holder.setViewVisibleGone(R.id.rl_type1, isType1);
        holder.setViewVisibleGone(R.id.rl_type2, !isType1);
        if (isType1) {
            if (mContext != null) {
                // CenterCrop runs before RoundedCorners(8), so the corners are cut from the
                // cropped image. The placeholder shows until loading finishes.
                Glide.with(mContext).load(data.getImg()).dontAnimate().apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(8))).placeholder(R.mipmap.bg_dlt_default).into((ImageView) holder.getView(R.id.sale_photo));
            } else {
                Glide.with(maContext).load(data.getImg()).dontAnimate().apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(8))).placeholder(R.mipmap.bg_dlt_default).into((ImageView) holder.getView(R.id.sale_photo));
            }
            holder.setText(R.id.sale_title, data.getTitle());
            holder.setText(R.id.sales_volume, "销量" + data.getSalesvolume());
            // Html.fromHtml("&yen") yields the "¥" sign, so a price of 9.9 shows as "¥ 9.9".
            holder.setText(R.id.sale_price, Html.fromHtml("&yen").toString() + " " + data.getPrice());
        } else {
            if (mContext != null) {
                Glide.with(mContext).load(data.getImg()).dontAnimate().apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(8))).placeholder(R.mipmap.bg_dlt_default).into((ImageView) holder.getView(R.id.sale_photo2));
            } else {
                Glide.with(maContext).load(data.getImg()).dontAnimate().apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(8))).placeholder(R.mipmap.bg_dlt_default).into((ImageView) holder.getView(R.id.sale_photo2));
            }
            TextView title = (TextView) holder.getView(R.id.sale_title2);
            TextView introduction = (TextView) holder.getView(R.id.sale_introduction2);
            // A null or empty introduction hides the introduction line and lets the title use up
            // to 4 lines. Otherwise the title is cut to 2 lines to make room.
            if (TextUtils.isEmpty(data.getIntroduction())) {
                title.setMaxLines(4);
                introduction.setVisibility(View.GONE);
            } else {
                title.setMaxLines(2);
                introduction.setVisibility(View.VISIBLE);
            }
            holder.setText(R.id.sale_title2, data.getTitle());
            holder.setText(R.id.sale_introduction2, data.getIntroduction());
            holder.setText(R.id.sale_price2, Html.fromHtml("&yen").toString() + " " + data.getPrice());
        }


        holder.getView(R.id.rl_content).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // From a Fragment the Intent takes the hosting Activity as its Context, while an
                // Activity host serves as its own. Both paths put the same two extras under the
                // keys ProductSkuID and CategoryID.
                if(mContext!=null)
                mContext.startActivity(new Intent(mContext.getActivity(), ShopDetailsActivity.class).putExtra("ProductSkuID", data.getId()).putExtra("CategoryID", data.getCategoryid()));
                else maContext.startActivity(new Intent(maContext, ShopDetailsActivity.class).putExtra("ProductSkuID", data.getId()).putExtra("CategoryID", data.getCategoryid()));

            }
        });

    }

}
