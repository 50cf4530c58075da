/*
 * Binds a list of local image paths into image tiles, where the sentinel value "-1" marks an
 * add-image slot instead of a picture. Each real path is loaded into the tile's ImageView. The
 * sentinel slot shows only the add layout, and only while the show flag allows it. Clicks on the
 * add layout are reported to the registered listener.
 */
package io.dcloud.H514D19D6.activity.trusteeship.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.LoadLocalImageUtil;

public class AddImgAdapter extends MySimpleStateRvAdapter<String> {
    private Activity mContext;

    /**
     * Read only in handleData, so a change made through showAddView takes effect when items are
     * next bound.
     */
    private boolean show=true;

    public AddImgAdapter(Activity context) {
        mContext = context;
    }

    public void showAddView(boolean show){
        this.show = show;
    }

    @Override
    public void handleData(MyRvViewHolder helper, int pos, String bean, State state) {

        RelativeLayout layout1 = helper.getView(R.id.layout1);
        // The add layout appears only for the sentinel entry and only while show is true; bean
        // must be non-null because equals is called on it.
        layout1.setVisibility(bean.equals("-1")&&show ? View.VISIBLE : View.GONE);
        ImageView iv_img = helper.getView(R.id.iv_img);
        iv_img.setVisibility(bean.equals("-1") ? View.GONE : View.VISIBLE);
        // Called for every entry, including the sentinel, whose ImageView has just been hidden.
        LoadLocalImageUtil.getInstance().displayFromSDCard(bean,iv_img);
        // Reports the bean and adapter position; for the sentinel entry the bean is "-1".
        layout1.setOnClickListener(v -> {
            if (mKeyClick != null) {
                mKeyClick.onClick(bean, pos);
            }
        });
    }

    private MyClickListener<String> mKeyClick;
    public void setKeyClick(MyClickListener<String> mKeyClick) {
        this.mKeyClick = mKeyClick;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_img;
    }
}
