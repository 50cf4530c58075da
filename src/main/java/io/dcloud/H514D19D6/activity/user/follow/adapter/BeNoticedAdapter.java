/*
 * Binds one row of the list of users who follow the current user, reusing the item_follow layout.
 * The row shows nickname, avatar, a city and tier line parsed from the level string, and the sign
 * or a generated greeting. Its right button reflects whether the user is already followed back:
 * when attention is 1 it reads "已关注", turns grey and is disabled; otherwise it reads "关注" in blue
 * and reports taps to mOnclick. Row taps and training record taps go to mItemOnclick, the latter
 * with -2 instead of a position.
 */
package io.dcloud.H514D19D6.activity.user.follow.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.nostra13.universalimageloader.core.ImageLoader;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.follow.entity.BeNoticeBean;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;

public class BeNoticedAdapter extends MySimpleStateRvAdapter<BeNoticeBean.ResultBean> {
    private final Context mContext;
    private MyClickListener<BeNoticeBean.ResultBean> mOnclick;
    //0-关注的点击图标 1-黑名单的点击图标
    private int mEnterType = 0;

    /**
     * The enter type is fixed at construction; with 0, rows whose close button flag is 1 hide the
     * right button.
     */
    public BeNoticedAdapter(Context mContext, int mEnterType) {
        this.mContext = mContext;
        this.mEnterType = mEnterType;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, BeNoticeBean.ResultBean data, State state) {
        holder.setText(R.id.tv_top, data.getNickName());
        String str;
        // Same level format: part 1 is the city, or "无" for none, and part 2 is the tier code "1"
        // to "3". Any other code gives 初级代练. tv_center is cleared first and filled only when there
        // are three or more parts.
        holder.setText(R.id.tv_center, "");
        if (data.getLevel().indexOf(",") != -1) {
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
                holder.setText(R.id.tv_center, (city.equals("无") ? "" : city + "\t") + str);
                str = tp.equals("1") ? "初级代练" : tp.equals("2") ? "中级代练" : tp.equals("3") ? "高级代练" : "初级代练";
            } else {
                str = "初级代练";
            }
        } else {
            str = "初级代练";
        }

        // A non-empty sign wins; an empty one with tier code "2" shows "我是代练通中级代练，欢迎叨扰".
        holder.setText(R.id.tv_bottom, data.getSign() != null && !TextUtils.isEmpty(data.getSign()) ? data.getSign() : "我是代练通" + (TextUtils.isEmpty(str) ? "初级代练" : str) + "，欢迎叨扰");
        ImageLoader.getInstance().displayImage(data.getIconUrl(), ((ImageView) holder.getView(R.id.iv_head)));
        // -2 marks a training record tap for the shared item listener, since real row positions
        // are never negative.
        holder.getView(R.id.tv_training_record).setOnClickListener(new OnMultiClickListener(1000) {
            @Override
            public void onMultiClick(View v) {
                if (mItemOnclick != null) {
                    mItemOnclick.onClick(data, -2);
                }
            }
        });
        //处理右边显示文字
        TextView tvRight = holder.getView(R.id.tv_right);
        // Both branches set visibility so a reused holder does not carry GONE over from an earlier
        // row.
        if (mEnterType == 0 && data.getIsCloseBtn() == 1) {
            tvRight.setVisibility(View.GONE);
        } else {
            tvRight.setVisibility(View.VISIBLE);
        }
        // Only the value 1 counts as already followed; any other value shows the follow action.
        boolean attention = data.getAttention() == 1;
        tvRight.setText(attention ? "已关注" : "关注");
        // A disabled view does not run its click listener, so for followed users the listener set
        // below never fires and mOnclick only sees follow requests.
        tvRight.setEnabled(!attention);
        // The text colour is reset on every bind in both states, keeping reused rows consistent
        // with their own attention value.
        tvRight.setTextColor(ContextCompat.getColor(mContext, attention ? R.color.color_999 : R.color.text_color_new_blue));
        tvRight.setOnClickListener(new OnMultiClickListener(1000) {
            @Override
            public void onMultiClick(View v) {
                if (mOnclick != null) {
                    mOnclick.onClick(data, position);
                }
            }
        });
        holder.getView(R.id.rl_item).setOnClickListener(new OnMultiClickListener(1000) {
            @Override
            public void onMultiClick(View v) {
                if (mItemOnclick != null) {
                    mItemOnclick.onClick(data, position);
                }
            }
        });
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_follow;
    }

    private MyClickListener<BeNoticeBean.ResultBean> mItemOnclick;

    public void setOnclick(MyClickListener<BeNoticeBean.ResultBean> onclick) {
        this.mOnclick = onclick;
    }

    public void setItemOnclick(MyClickListener<BeNoticeBean.ResultBean> itemOnclick) {
        this.mItemOnclick = itemOnclick;
    }
}
