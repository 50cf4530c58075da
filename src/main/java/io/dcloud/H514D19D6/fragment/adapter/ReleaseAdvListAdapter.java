/*
 * Loads each string in the list as an image URL into the row's ImageView, after stretching that
 * view to the full display width with wrap-content height.
 */
package io.dcloud.H514D19D6.fragment.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;

public class ReleaseAdvListAdapter extends MySimpleStateRvAdapter<String> {

    private Context mContext;
    private MyClickListener<Integer> mItemClick;

    public ReleaseAdvListAdapter(Context context) {
        this.mContext = context;
    }

    public void setItemClick(MyClickListener<Integer> itemClick) {
        this.mItemClick = itemClick;
    }

    @Override
    public void handleData(MyRvViewHolder myRvViewHolder, final int posotion, String data, State state) {
        ImageView img = myRvViewHolder.getView(R.id.img);
        // Width comes from the display metrics, so every image spans the whole screen whatever the
        // list's own width is, and its height follows the loaded image.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mContext.getResources().getDisplayMetrics().widthPixels, LinearLayout.LayoutParams.WRAP_CONTENT);
        img.setLayoutParams(params);
        ImageLoader.getInstance().displayImage(data, img);
    }


    @Override
    public int layoutId(int position) {
        return R.layout.item_release_adv_list;
    }

}
