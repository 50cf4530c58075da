/*
 * Binds progress screenshot rows. The poster's time, comment and name are written through
 * formatted string resources, the image is loaded into iv_head, and a secondary action view is
 * shown only under a condition. Both the row and that view report to one listener, which tells
 * them apart by a type code and is also given the ImageView.
 */
package io.dcloud.H514D19D6.activity.order.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.entity.LevelOrderProgressList;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;

public class OrderPhotoAdapter extends MySimpleStateRvAdapter<LevelOrderProgressList.LevelOrderProgressListBean> {

    private Context mContext;
    /**
     * Uses the MyClickListener declared at the end of this class, so callers receive the type code
     * and the image view.
     */
    private MyClickListener<LevelOrderProgressList.LevelOrderProgressListBean> mPayClick;
    /**
     * Set only through the constructor; when it is false, tv_remo is hidden on every row.
     */
    boolean isshowcanBu;
    /**
     * Compared with each row's nickname, so it must be non-null when isshowcanBu is true.
     */
    private String sd;
    public OrderPhotoAdapter(Context context, boolean isshowcanBu, String sd) {
        mContext = context;
        this.isshowcanBu = isshowcanBu;
        this.sd = sd;
    }

    @Override
    public void handleData(MyRvViewHolder holder, final int position, final LevelOrderProgressList.LevelOrderProgressListBean data, State state) {
        holder.setText(R.id.tv_time,mContext.getResources().getString(R.string.s_post_time,data.getCreateDate()));
        holder.setText(R.id.tv_sm,mContext.getResources().getString(R.string.s_screenshot,data.getComment()));
        holder.setText(R.id.tv_name,mContext.getResources().getString(R.string.s_post_people,data.getNickName()));

        ImageView iv_head = (ImageView) holder.getView(R.id.iv_head);
        TextView tv_re=(TextView) holder.getView(R.id.tv_remo);

        // tv_remo shows only when the flag is on and sd equals the row's nickname. It is hidden in
        // every other case because the holder may be reused.
        if (isshowcanBu) {
            if (sd.equals(data.getNickName()))
                tv_re.setVisibility(View.VISIBLE);
            else
                tv_re.setVisibility(View.GONE);
        } else
            tv_re.setVisibility(View.GONE);
        ImageLoader.getInstance().displayImage(data.getImg(),iv_head);
        holder.getView(R.id.rl_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPayClick != null) {
                    // Type 1 marks a tap on the whole row; type 2 below marks a tap on tv_remo.
                    mPayClick.onClick(data, position,1, iv_head);
                }
            }
        });

        tv_re.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPayClick != null) {
                    mPayClick.onClick(data, position,2, iv_head);
                }
            }
        });
    }

    public void setPayClick(MyClickListener<LevelOrderProgressList.LevelOrderProgressListBean> payClick) {
        mPayClick = payClick;
    }

    public interface MyClickListener<T> {
        void onClick(T data, int pos, int type, ImageView iv);
    }

    @Override
    public int layoutId(int pos) {
        return R.layout.item_order_photo;
    }
}
