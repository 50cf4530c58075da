/*
 * Binds ShopBean.ResultBean product rows using one of two blocks inside item_product, chosen per
 * item by its type field. Type 1 uses rl_type1, and any other type uses rl_type2. The hosting
 * screen sets the level and the list mode (setLevel, setType) and the two click listeners.
 * handleData reads all of these at bind time, so changes only show once the rows are bound again.
 * Each row loads its image with Glide, fills in the title and price, picks the action button's
 * label, and wires taps on the content area and on that button to the listeners.
 */
package io.dcloud.H514D19D6.activity.user.shop.adapter;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.shop.entity.ShopBean;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;

public class ProductListAdapter extends MySimpleStateRvAdapter<ShopBean.ResultBean> {
    private Activity mContext;
    private DisplayImageOptions options;
    /**
     * Called for taps on the row body, and also for button taps that do not go to mBuyClick.
     */
    private MyClickListener<ShopBean.ResultBean> mItemClick;
    /**
     * Called for button taps only when the item is a collection (iscollection 1), the list mode is
     * 1 and the item's status is 1.
     */
    private MyClickListener<ShopBean.ResultBean> mBuyClick;
    /**
     * Level 1 hides the estimate and senior price views in both layouts. Any other level leaves
     * their visibility untouched.
     */
    private int mLevel = 1;

    public ProductListAdapter(Activity context) {
        mContext = context;
        options = Util.getInstance().getDisplayImageOptions();

    }

    public void setLevel(int mLevel) {
        this.mLevel = mLevel;
    }

    /**
     * List mode. A value of 1 labels the button from isusercollection and opens the mBuyClick
     * path. Any other value, including the default -1, labels it from the shop id.
     */
    private int mType = -1;

    public void setType(int mType) {
        this.mType = mType;
    }

    @Override
    public void handleData(MyRvViewHolder holder, final int position, final ShopBean.ResultBean data, final State state) {
        boolean type1 = data.getType() == 1;
        // Captured as final so that the button's click handler, which runs later, sees this bind's
        // value.
        final boolean isCollection = data.getIscollection() == 1;
        // The header is shown only for items with a non-empty head title. Hiding it otherwise
        // stops a recycled row from showing the previous item's header.
        if (!TextUtils.isEmpty(data.getHeadTitle())) {
            holder.setViewVisibleGone(R.id.tv_head, true);
            holder.setText(R.id.tv_head, data.getHeadTitle());
        } else {
            holder.setViewVisibleGone(R.id.tv_head, false);
        }
        // Exactly one of the two layout blocks is visible per row.
        holder.setViewVisibleGone(R.id.rl_type1, type1);
        holder.setViewVisibleGone(R.id.rl_type2, !type1);
        // Assigned in both branches to the visible block's own button, so the click listener set
        // after the branches always lands on the button the user can see.
        final TextView view;
        if (type1) {
            view = holder.getView(R.id.sale_buy);
            if (mType == 1) {
                view.setText(data.getIsusercollection() == 1 ? "从店铺下架" : "上架到店铺");
            } else {
                // Shop ids 1 and 5 get one label, and every other shop id gets the other. The same
                // rule is used in the type-2 block.
                view.setText((data.getShopid() == 1 || data.getShopid() == 5) ? "立即上号" : "立即购买");
            }
            Glide.with(mContext)
                    .load(data.getImg())
                    .dontAnimate()
                    .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(8)))
                    .error(R.color.white)
                    .placeholder(R.color.white)
                    .into((ImageView) holder.getView(R.id.sale_photo));

            holder.setText(R.id.sale_title, data.getTitle());
            holder.setText(R.id.sales_volume, "销量" + data.getSalesvolume());
            // The price text is whatever Html.fromHtml returns for "&yen", then a space, then the
            // amount. For example, price 12.5 ends in " 12.5".
            holder.setText(R.id.sale_price, Html.fromHtml("&yen").toString() + " " + data.getPrice());
            final TextView tvEstimatePrice = holder.getView(R.id.tv_estimate_price);
            final TextView tvSeniorPrice = holder.getView(R.id.tv_senior_price);
            if (mLevel == 1) {
                tvEstimatePrice.setVisibility(View.GONE);
                tvSeniorPrice.setVisibility(View.GONE);
            }
        } else {
            view = holder.getView(R.id.sale_buy2);
            if (mType == 1) {
                boolean isuserCollection = data.getIsusercollection() == 1;
                view.setText(isuserCollection ? "从店铺下架" : "上架到店铺");
                // In the type-2 block, the collection flag also swaps the button's background and
                // text color. The type-1 button only changes its text.
                view.setBackgroundResource(isuserCollection ? R.drawable.btn_gray_item_product : R.drawable.btn_blue_item_product);
                view.setTextColor(ContextCompat.getColor(this.mContext,
                        isuserCollection ? R.color.text_color_choose_gray : R.color.text_color_blue));
            } else {
                view.setText((data.getShopid() == 1 || data.getShopid() == 5) ? "立即上号" : "立即购买");
            }

            Glide.with(mContext)
                    .load(data.getImg())
                    .dontAnimate()
                    .skipMemoryCache(false)
                    .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(8)))
                    .error(R.color.white)
                    .placeholder(R.color.white)
                    .into((ImageView) holder.getView(R.id.sale_photo2));

            TextView sale_title2 = holder.getView(R.id.sale_title2);
            TextView sale_introduction2 = holder.getView(R.id.sale_introduction2);

            TextView tvEstimatePrice2 = holder.getView(R.id.tv_estimate_price2);
            TextView tvSeniorPrice2 = holder.getView(R.id.tv_senior_price2);
            if (mLevel == 1) {
                tvEstimatePrice2.setVisibility(View.GONE);
                tvSeniorPrice2.setVisibility(View.GONE);
            }
            // With no introduction, the title may take up to four lines and the introduction view
            // is hidden. With one, the title is capped at two lines to leave room for it.
            if (TextUtils.isEmpty(data.getIntroduction())) {
                sale_title2.setMaxLines(4);
                sale_introduction2.setVisibility(View.GONE);
            } else {
                sale_title2.setMaxLines(2);
                sale_introduction2.setVisibility(View.VISIBLE);
            }
            holder.setText(R.id.sale_title2, data.getTitle());
            holder.setText(R.id.sale_introduction2, data.getIntroduction());
            holder.setText(R.id.sale_price2, Html.fromHtml("&yen").toString() + " " + data.getPrice());
        }


        // Listeners are set again on every bind, so each one captures this row's data and position
        // rather than those of the item the view held before.
        holder.getView(R.id.rl_content).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (mItemClick != null) mItemClick.onClick(data, position);
            }
        });
        // The branches below decide which listener a button tap reaches. If there is no buy
        // listener, or the item is not a collection, or the mode is not 1, the tap falls back to
        // mItemClick. If that is also null, the tap does nothing.
        view.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (mBuyClick != null) {
                    if (isCollection && mType == 1) {
                        // Any status other than 1 stops the action with a toast, and no listener
                        // is called. For example, status 0 shows the toast, while status 1 calls
                        // mBuyClick.
                        if (data.getStatus() != 1) {
                            ToastUtils.showShort("该商品已售罄，不能收藏");
                            return;
                        }
                        mBuyClick.onClick(data, position);
                    } else if (mItemClick != null) mItemClick.onClick(data, position);
                } else if (mItemClick != null) mItemClick.onClick(data, position);
            }
        });
    }

    public void setItemOnlick(MyClickListener<ShopBean.ResultBean> mItemClick) {
        this.mItemClick = mItemClick;
    }

    public void setBuyClick(MyClickListener<ShopBean.ResultBean> mBuyClick) {
        this.mBuyClick = mBuyClick;
    }

    /**
     * Both variants live in one layout, so viewType is ignored, and the choice is made through
     * view visibility in handleData.
     */
    @Override
    public int layoutId(int viewType) {
        return R.layout.item_product;
    }


}
