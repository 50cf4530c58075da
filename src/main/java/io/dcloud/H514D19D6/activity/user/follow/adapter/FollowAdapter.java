/*
 * Binds one row of the user's follow list onto item_follow. Besides nickname, avatar, the city and
 * tier line and the sign fallback, it asks Util to show a grade badge from gradeimageurl, keyed by
 * the followed user's ID. The right button reads "找Ta代练" or "取消黑名单" depending on the enter type
 * given to the constructor and reports to mOnclick; the row reports to mItemOnclick with its
 * position and the training record view with -2. Right button and row taps also pass through
 * Fastclick.isFastClick(), so they reach the listener only when it returns true.
 */
package io.dcloud.H514D19D6.activity.user.follow.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.follow.entity.FollowBean;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.Fastclick;
import io.dcloud.H514D19D6.utils.Util;

/**
 * Description:我的关注列表
 */
public class FollowAdapter extends MySimpleStateRvAdapter<FollowBean.ResultBean> {
    private final Activity mContext;
    private MyClickListener<FollowBean.ResultBean> mOnclick;
    //0-关注的点击图标 1-黑名单的点击图标
    private int mEnterType = 0;


    /**
     * type picks the right button's label and whether the close button flag may hide it; 0 gives
     * "找Ta代练" and allows hiding.
     */
    public FollowAdapter(Activity context, int type) {
        this.mContext = context;
        this.mEnterType = type;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, FollowBean.ResultBean data, State state) {
        holder.setText(R.id.tv_top, data.getNickName());
        // The Activity is passed on because the badge helper takes one; the focus user ID is
        // turned into a string and given for both of its ID arguments.
        Util.getInstance().showGodLvImg(mContext, (RelativeLayout) holder.getView(R.id.rl_god_lv_click), (ImageView) holder.getView(R.id.img_god_lv), data.getGradeimageurl(), data.getFocusUserID() + "", data.getFocusUserID() + "");
        String str;
        // Level format: part 1 is the city, or "无" to omit it, and part 2 is the tier code. For
        // "a,b,3" the center line is "b\t高级代练". Fewer than three parts leave tv_center empty
        // and the tier at 初级代练.
        holder.setText(R.id.tv_center, "");
        int indexOf = data.getLevel().indexOf(",");
        if (indexOf != -1) {
            String[] split = data.getLevel().split(",");
            if (split.length > 2) {
                String tp = split[2];
                String city = split[1];
                str = null;
                switch (tp) {
                    case "1":
                        str = "初级代练";
                        break;
                    case "2":
                        str = "中级代练";
                        break;
                    case "3":
                        str = "高级代练";
                        break;
                    default:
                        str = "初级代练";
                        break;
                }
                // A city of "无" leaves only the tier, so level "x,无,2" shows "中级代练".
                holder.setText(R.id.tv_center, (city.equals("无") ? "" : city + "\t") + str);
                str = tp.equals("1") ? "初级代练" : tp.equals("2") ? "中级代练" : tp.equals("3") ? "高级代练" : "初级代练";
            } else {
                str = "初级代练";
            }
        } else {
            str = "初级代练";
        }
        // A null or empty sign falls back to a greeting built from the tier, such as
        // "我是代练通初级代练，欢迎叨扰" when the level has no comma.
        holder.setText(R.id.tv_bottom, data.getSign() != null && !TextUtils.isEmpty(data.getSign()) ? data.getSign() : "我是代练通" + (TextUtils.isEmpty(str) ? "初级代练" : str) + "，欢迎叨扰");
        ImageLoader.getInstance().displayImage(data.getIconUrl(), ((ImageView) holder.getView(R.id.iv_head)));
        final TextView tv = holder.getView(R.id.tv_training_record);
        holder.getView(R.id.tv_training_record).setOnClickListener(new OnMultiClickListener(1000) {
            @Override
            public void onMultiClick(View v) {
                if (mItemOnclick != null) {
                    // The training record tap skips the Fastclick check that the other two taps
                    // apply.
                    mItemOnclick.onClick(data, -2);
                }
            }
        });
        //处理右边显示文字
        TextView tvRight = holder.getView(R.id.tv_right);
        // Set in both branches because holders are recycled and must not keep an earlier row's
        // GONE.
        if (mEnterType == 0 && data.getIsCloseBtn() == 1) {
            tvRight.setVisibility(View.GONE);
        } else {
            tvRight.setVisibility(View.VISIBLE);
        }
        tvRight.setText(mEnterType == 0 ? "找Ta代练" : "取消黑名单");
        tvRight.setOnClickListener(new OnMultiClickListener(1000) {
            @Override
            public void onMultiClick(View v) {
                // Both conditions must hold, a listener is set and Fastclick.isFastClick() returns
                // true; otherwise the tap is dropped without notice.
                if (mOnclick != null && Fastclick.isFastClick()) {
                    mOnclick.onClick(data, position);
                }
            }
        });
        holder.getView(R.id.rl_item).setOnClickListener(new OnMultiClickListener(1000) {
            @Override
            public void onMultiClick(View v) {
                if (mItemOnclick != null && Fastclick.isFastClick()) {
                    mItemOnclick.onClick(data, position);
                }
            }
        });
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_follow;
    }

    private MyClickListener<FollowBean.ResultBean> mItemOnclick;

    public void setOnclick(MyClickListener<FollowBean.ResultBean> onclick) {
        this.mOnclick = onclick;
    }

    public void setItemOnclick(MyClickListener<FollowBean.ResultBean> itemOnclick) {
        this.mItemOnclick = itemOnclick;
    }
}
