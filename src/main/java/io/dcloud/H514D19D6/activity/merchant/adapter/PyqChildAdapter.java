/*
 * Shows one post's image URLs, switching between the two image views in the item layout according
 * to the item type carried in the State. Type 1 shows only img_type1, and any other value shows
 * only img_type3. Both are loaded as rounded images with radius 20 through LoadLocalImageUtil.
 * Taps go to the listener set with setImageClickClick, passing the URL and its index.
 */
package io.dcloud.H514D19D6.activity.merchant.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.LoadLocalImageUtil;

public class PyqChildAdapter extends MySimpleStateRvAdapter<String> {

    private MyClickListener<String> mclick;
    Activity activity;

    public PyqChildAdapter(Activity context) {
        activity = context;
    }


    @Override
    public void handleData(MyRvViewHolder holder, int i, String items, State state) {
        ImageView img_type1 = holder.getView(R.id.img_type1);
        ImageView img_type3 = holder.getView(R.id.img_type3);
        // The State must be non-null here; PyqAdapter supplies type 1 for a single image and type
        // 3 for several. Hiding the other view on every bind stops a recycled row from showing
        // both.
        if (state.getItemType() == 1) {
            img_type1.setVisibility(View.VISIBLE);
            img_type3.setVisibility(View.GONE);
            LoadLocalImageUtil.setUrlImg_Round_Activity(activity, img_type1, items, 20);
        } else {
            img_type3.setVisibility(View.VISIBLE);
            img_type1.setVisibility(View.GONE);
            LoadLocalImageUtil.setUrlImg_Round_Activity(activity, img_type3, items, 20);
        }


        holder.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mclick != null) mclick.onClick(items, i);
            }
        });
    }

    public void setImageClickClick(MyClickListener<String> myClickListener) {
        mclick = myClickListener;
    }

    @Override
    public int layoutId(int i) {
        return R.layout.item_pyq_child;
    }
}
