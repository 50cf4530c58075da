/*
 * Binds each add-on entry with its name and a yen-prefixed price. Its sub-items go in an inner
 * vertical list run by IncrementItemAdapter, which is made new on each bind from the stored
 * Context.
 */
package io.dcloud.H514D19D6.activity.user.shop.adapter;

import android.content.Context;
import android.text.Html;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.shop.entity.IncrementEntity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;

public class IncrementAdapter extends MySimpleStateRvAdapter<IncrementEntity.ResultBean> {

    private Context mContext;
    private DisplayImageOptions options;
    /**
     * Defaults to 1; setIsPub replaces it.
     */
    private int mIsPub = 1;

    /**
     * This Context builds the inner lists' layout managers and adapters.
     */
    public IncrementAdapter(Context context) {
        mContext = context;
    }

    public void setIsPub(int isPub) {
        mIsPub = isPub;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_increment;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, IncrementEntity.ResultBean data, State state) {
        holder.setText(R.id.txt_title, data.getName());
        // Html.fromHtml("&yen") gives the "¥" sign, so a price of 12 shows as "¥ 12".
        holder.setText(R.id.txt_price, Html.fromHtml("&yen").toString() + " " + data.getPrice());

        // The nested list is built only when sub-items exist. A null or empty list clears it.
        if (data.getList() != null && data.getList().size() > 0) {
            RecyclerView mRecyItem = (RecyclerView) holder.getView(R.id.recy_item);
            mRecyItem.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            // A new adapter per bind means a recycled row never shows another entry's sub-items.
            IncrementItemAdapter itemAdapter = new IncrementItemAdapter(mContext);
            mRecyItem.setAdapter(itemAdapter);
            itemAdapter.setLists(data.getList(), null);
        } else {
            ((RecyclerView) holder.getView(R.id.recy_item)).setAdapter(null);
        }
    }
}
