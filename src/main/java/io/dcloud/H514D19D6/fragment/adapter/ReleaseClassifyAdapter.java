/*
 * Renders each classification section as a title bar, a subtitle, a description and a nested grid
 * of child images capped at the section's number field. Each bind builds a fresh
 * ReleaseClassifyChildAdapter and fills it with at most number children. One of two "more"
 * controls appears when children were cut off. Child taps go out through the image listener and
 * "more" taps through the more listener, each with a fixed int that tells the caller which control
 * fired.
 */
package io.dcloud.H514D19D6.fragment.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.fragment.entity.BillingPageBean;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;

import java.util.ArrayList;
import java.util.List;

public class ReleaseClassifyAdapter extends MySimpleStateRvAdapter<BillingPageBean.ResultBean> {

    private Context mContext;
    private MyClickListener<BillingPageBean.ResultBean> mMoreClick;
    private MyClickListener<BillingPageBean.ResultBean.ChildBean> mImageClick;

    public ReleaseClassifyAdapter(Context context) {
        this.mContext = context;
    }

    public void setImageClickClick(MyClickListener<BillingPageBean.ResultBean.ChildBean> imageClick) {
        this.mImageClick = imageClick;
    }

    public void setmMoreClick(MyClickListener<BillingPageBean.ResultBean> moreClick) {
        this.mMoreClick = moreClick;
    }

    @Override
    public void handleData(final MyRvViewHolder myRvViewHolder, int posotion, final BillingPageBean.ResultBean data, State state) {
        // An empty title hides the whole top bar, while an empty subtitle hides only the subtitle
        // text.
        boolean title = !data.getTitle().equals("");
        boolean subtitle = !data.getSubtitle().equals("");

        TextView title_tv = myRvViewHolder.getView(R.id.txt_title);
        RelativeLayout rl_title_top = myRvViewHolder.getView(R.id.rl_title_top);
        TextView subtitle_tv = myRvViewHolder.getView(R.id.txt_subtitle);
        rl_title_top.setVisibility(title ? View.VISIBLE : View.GONE);
        title_tv.setText(data.getTitle());
        subtitle_tv.setVisibility(subtitle ? View.VISIBLE : View.GONE);
        subtitle_tv.setText(data.getSubtitle());
        final int itemnumber = data.getNumber();//最多显示几个
        final int itemtype = data.getType();//样式类型
        LinearLayout ll_more = myRvViewHolder.getView(R.id.ll_more);
        RelativeLayout rl_title_bottom = myRvViewHolder.getView(R.id.rl_title_bottom);
        TextView txt_lefe_more_content = myRvViewHolder.getView(R.id.txt_lefe_more_content);
        txt_lefe_more_content.setText(data.getDescription());

        RecyclerView recyclerView = myRvViewHolder.getView(R.id.recyclerView);
        // A new child adapter is made on every bind, so a recycled holder never keeps the previous
        // section's children or type.
        ReleaseClassifyChildAdapter billingPageChildAdapter = new ReleaseClassifyChildAdapter(mContext, itemtype);
        recyclerView.setAdapter(billingPageChildAdapter);
        billingPageChildAdapter.setItemClick(new MyClickListener<BillingPageBean.ResultBean.ChildBean>() {
            @Override
            public void onClick(BillingPageBean.ResultBean.ChildBean t, int postion) {
                if (mImageClick!=null){
                    // The child's own position is not passed on; the image listener always
                    // receives 3 as its int argument.
                    mImageClick.onClick(t,3);
                }

            }
        });
        // Type 1 lays the children out in two columns and any other type in three. This matches
        // the image view the child adapter picks for the same type.
        if (itemtype == 1) {
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));

        }

        // Both "more" controls are hidden first so a recycled holder starts clean. A section with
        // null or empty children keeps them hidden and never calls setLists.
        ll_more.setVisibility(View.GONE);
        rl_title_bottom.setVisibility(View.GONE);
        if (data.getChild() != null && data.getChild().size() > 0) {

            List<BillingPageBean.ResultBean.ChildBean> lists = new ArrayList<>();

            for (BillingPageBean.ResultBean.ChildBean bean : data.getChild()) {
                // The loop walks every child but adds only while fewer than number are kept. With
                // number 4 and 6 children, the first 4 are shown and 2 are skipped; a number of 0
                // or less keeps none.
                if (lists.size() < itemnumber) {

                    lists.add(bean);
                }
            }
            billingPageChildAdapter.setLists(lists, null);
            if (itemtype == 1) {
                // The "more" control shows only when children were cut off: type 1 uses the inline
                // ll_more, other types the bottom bar. With 6 children and number 4 it shows; with
                // 4 and 4 it stays hidden.
                ll_more.setVisibility(data.getChild().size() > itemnumber ? View.VISIBLE : View.GONE);
            } else {
                rl_title_bottom.setVisibility(data.getChild().size() > itemnumber ? View.VISIBLE : View.GONE);
            }

        }
        rl_title_bottom.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mMoreClick != null) {
                    // 1 marks a tap on the bottom bar, and the ll_more listener below sends 2 for
                    // the same section.
                    mMoreClick.onClick(data, 1);
                }
            }
        });
        ll_more.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mMoreClick != null) {
                    mMoreClick.onClick(data, 2);
                }
            }
        });

    }


    @Override
    public int layoutId(int position) {
        return R.layout.item_billingpage;
    }


}
