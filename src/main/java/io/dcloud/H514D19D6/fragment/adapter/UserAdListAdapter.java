/*
 * Binds ad list rows: each row shows the item's title and loads its image URL into the head view
 * through Glide, with no click handling.
 */
package io.dcloud.H514D19D6.fragment.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.account.bean.ShopAdBean;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;

public class UserAdListAdapter extends MySimpleStateRvAdapter<ShopAdBean.ResultBean>  {

    private Context mContext;

    public UserAdListAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_user_ad_list;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, ShopAdBean.ResultBean bean, State state) {
        holder.setText(R.id.txt_title,bean.getTitle());

        ImageView imageHead = holder.getView(R.id.iv_head);
        // A new cross-fade factory is built on every bind. 300 is the fade duration in
        // milliseconds, and setCrossFadeEnabled(true) fades the white placeholder out while the
        // image fades in, instead of drawing the image over it.
        DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
        Glide.with(mContext).load( bean.getImgurl()).transition(DrawableTransitionOptions.with(factory)).placeholder(R.color.white).into(imageHead);
    }
}
