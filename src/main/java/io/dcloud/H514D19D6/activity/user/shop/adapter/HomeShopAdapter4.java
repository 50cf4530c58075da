/*
 * Binds one shop section per list of products. Each row holds a nested vertical list run by a new
 * HomeShopAdapter3, with a header naming the first product's category and a "more" control. A
 * section shows at most five products. A shared scroll listener pauses Glide requests while the
 * nested list moves and resumes them once it stops, using whichever host, Activity or Fragment,
 * was passed in.
 */
package io.dcloud.H514D19D6.activity.user.shop.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.shop.entity.ShopBean;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;

import java.util.List;

public class HomeShopAdapter4 extends MySimpleStateRvAdapter<List<ShopBean.ResultBean>> {

    private Activity mContext;
    private Fragment mfContext;

    private MyClickListener<ShopBean.ResultBean> mOnclick;

    /**
     * One listener instance is shared by all rows. Any newState other than idle, such as dragging
     * or settling, pauses loading.
     */
    private RecyclerView.OnScrollListener recyclerViewListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (mContext != null) {
                    Glide.with(mContext).resumeRequests();
                } else {
                    Glide.with(mfContext).resumeRequests();
                }
            } else {
                if (mContext != null) {
                    Glide.with(mContext).pauseRequests();
                } else {
                    Glide.with(mfContext).pauseRequests();
                }
            }
        }

    };

    public HomeShopAdapter4(Activity activity) {
        mContext = activity;
    }

    public HomeShopAdapter4(Fragment fragment) {
        mfContext = fragment;
    }

    public void setOnclick(MyClickListener<ShopBean.ResultBean> onclick) {
        mOnclick = onclick;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_shop3;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, List<ShopBean.ResultBean> data, State state) {
        // An empty list leaves the row untouched.
        if (data.size() > 0) {
            RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recycleview);
            HomeShopAdapter3 adapter = null;
            if(mContext!=null)
                adapter = new HomeShopAdapter3(mContext);
            else adapter = new HomeShopAdapter3(this.mfContext);
            Context context=mContext==null?mfContext.getContext():mContext;
            recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            // Nested scrolling is turned off so the inner list does not scroll on its own inside
            // the outer list.
            recyclerView.setNestedScrollingEnabled(false);
            // Removing before adding keeps a single copy of the listener on a recycled
            // RecyclerView. Without the removal, each rebind would add another copy.
            recyclerView.removeOnScrollListener(recyclerViewListener);
            recyclerView.addOnScrollListener(recyclerViewListener);
            // The header is taken from the first product before the cap is applied. The cap uses
            // subList, a view of the caller's list, so a list of seven products shows only the
            // first five.
            addHeadView(adapter,data.get(0));
            if(data.size()>5)
                data = data.subList(0,5);
            recyclerView.setAdapter(adapter);
            adapter.setLists(data, null);
        }
    }


    private void addHeadView(HomeShopAdapter3 adapter, ShopBean.ResultBean bean) {
        Context context=mContext==null?mfContext.getContext():mContext;
        View headView = View.inflate(context, R.layout.item_shop_game_head, null);
        TextView tvType = (TextView) headView.findViewById(R.id.tv_game);
        headView.findViewById(R.id.rl_more).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The more control reports the first product with position -1, which is never a
                // row index.
                mOnclick.onClick(bean,-1);
            }
        });
        tvType.setText(bean.getCategoryName());
        adapter.addHeader(headView);
    }
}
