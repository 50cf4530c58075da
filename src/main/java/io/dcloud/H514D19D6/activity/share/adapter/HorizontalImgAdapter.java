/*
 * Shows image thumbnails of a horizontal list, each a quarter of the screen wide, with a check
 * mark drawn from the shared State's selected positions. Taps on the check area and on the image
 * go to two separate listeners. Selection changes are left to the check listener.
 */
package io.dcloud.H514D19D6.activity.share.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.ImageLoader;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.share.entity.ShareImgBean;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;

/*
 * 共享 图片适配器
 */
public class HorizontalImgAdapter extends MySimpleStateRvAdapter<ShareImgBean> {
    private Context mContext;
    private MyClickListener<ShareImgBean> mPayClick;
    private CheckClickListener<ShareImgBean> mCheckClick;

    public HorizontalImgAdapter(Context context) {
        mContext = context;
    }


    @Override
    public int layoutId(int itemType) {
        return R.layout.item_horizontal_img;
    }

    @Override
    public void handleData(MyRvViewHolder holder, final int position, final ShareImgBean data, final State state) {
        ImageView imageView = holder.getView(R.id.img);

        // The icon only reflects whether State's position list holds this position. The adapter
        // never edits that list; it hands State and position to the setCheckClick listener, which
        // must update it and rebind.
        holder.setImageResource(R.id.iv_check, state.getPostionS().contains(position) ? R.mipmap.icon_check_img : R.mipmap.icon_uncheck_img);
        holder.getView(R.id.ll_check).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCheckClick != null) {
                    mCheckClick.onClick(state, position);
                }
            }
        });
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        // Each image is a quarter of the screen width, e.g. 1080 px gives 270 px, and fills the
        // row height.
        int width = dm.widthPixels / 4; // 设备宽度的四分之一
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
        // 图片加载
        ImageLoader.getInstance().displayImage(data.getImgUrl(), imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Image taps go to the setPayClick listener and are ignored when none is set.
                if (mPayClick != null) mPayClick.onClick(data, position);
            }
        });
    }

    public void setPayClick(MyClickListener<ShareImgBean> click) {
        mPayClick = click;
    }

    public void setCheckClick(CheckClickListener<ShareImgBean> click) {
        mCheckClick = click;
    }

    public interface CheckClickListener<T> {
        void onClick(State t, int position);
    }
}
