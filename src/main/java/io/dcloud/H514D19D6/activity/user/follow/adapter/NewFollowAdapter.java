/*
 * Binds one row of the newer follow list onto item_new_follow. It shows nickname, a grade badge
 * through Util, a game and tier line, the avatar with a default image, a follow button whose text
 * and style depend on the follow flags, and a state area shown only when the user has a room. All
 * four tap targets report to the single mOnclick listener, passing a fixed code in the position
 * argument instead of the row index: 111 for the follow button, 222 for the more area, 333 for the
 * whole row and 444 for the avatar. The listener therefore tells taps apart by code and gets the
 * row only through the data object.
 */
package io.dcloud.H514D19D6.activity.user.follow.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.noober.background.drawable.DrawableCreator;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.follow.entity.MyFocusListEntity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.LoadLocalImageUtil;
import io.dcloud.H514D19D6.utils.Util;

/**
 * Description:我的关注列表
 */
public class NewFollowAdapter extends MySimpleStateRvAdapter<MyFocusListEntity.ResultDTO> {
    private Activity mContext;
    private MyClickListener<MyFocusListEntity.ResultDTO> mOnclick;


    public NewFollowAdapter(Activity context) {
        this.mContext = context;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int i, MyFocusListEntity.ResultDTO data, State state) {
        holder.setText(R.id.tv_top, data.getNickname());
        Util.getInstance().showGodLvImg(mContext, (RelativeLayout) holder.getView(R.id.rl_god_lv_click),
                (ImageView) holder.getView(R.id.img_god_lv), data.getGradeImageUrl(),
                data.getFocususerid() + "", data.getFocususerid() + "");
        // Starts at the junior tier so a power level other than 1, 2 or 3 still gets a label.
        String str = "初级代练";
        if (data.getPowerlevel() == 1) {
            str = "初级代练";
        } else if (data.getPowerlevel() == 2) {
            str = "中级代练";
        } else if (data.getPowerlevel() == 3) {
            str = "高级代练";
        }
        // The game name fills the slot that the other adapters fill with the city from the level
        // string; "无" drops it, so game "无" at power level 3 shows only "高级代练".
        String city = data.getGame();
        holder.setText(R.id.tv_center, (city.equals("无") ? "" : city + "\t") + str);

        LoadLocalImageUtil.getInstance().setAcUrlImg(mContext, ((ImageView) holder.getView(R.id.iv_head)), data.getIconurl(), R.mipmap.bg_dlt_default, R.mipmap.bg_dlt_default);
        final TextView tv = holder.getView(R.id.txt_follow);
        // Mutual follow takes priority; otherwise isTakeOff true reads "+关注" and false reads
        // "已关注".
        tv.setText(data.getIseachfocus() == 1 ? "互相关注" : data.isTakeOff() ? "+关注" : "已关注");
        // Background and text colour follow isTakeOff alone: true gives the blue outline and text,
        // false the grey ones, even on a mutual follow.
        tv.setBackground(getDrwable(data.isTakeOff()));
        tv.setTextColor(Color.parseColor(data.isTakeOff() ? "#5190FF" : "#cccccc"));
        // The state area is shown only when roomid is positive; zero or negative hides it.
        holder.setViewVisibleGone(R.id.ll_state, data.getRoomid() > 0);
        //更多点击
        holder.getView(R.id.ll_more).setOnClickListener(new OnMultiClickListener(1000) {
            @Override
            public void onMultiClick(View v) {
                if (mOnclick != null) {
                    mOnclick.onClick(data, 222);
                }
            }
        });
        //点击头像
        holder.getView(R.id.iv_head).setOnClickListener(new OnMultiClickListener(1000) {
            @Override
            public void onMultiClick(View v) {
                if (mOnclick != null) {
                    mOnclick.onClick(data, 444);
                }
            }
        });
        //关注按钮点击
        tv.setOnClickListener(new OnMultiClickListener(1000) {
            @Override
            public void onMultiClick(View v) {
                if (mOnclick != null) {
                    mOnclick.onClick(data, 111);
                }
            }
        });
        //整个item
        holder.getView(R.id.rl_item).setOnClickListener(new OnMultiClickListener(1000) {
            @Override
            public void onMultiClick(View v) {
                if (mOnclick != null) {
                    mOnclick.onClick(data, 333);
                }
            }
        });
    }

    /**
     * Builds a new rounded drawable on every bind: white fill, 12 dp corners converted to pixels,
     * and a stroke of width 1 that is blue when isfollow is true and grey otherwise.
     */
    private Drawable getDrwable(boolean isfollow) {
        Drawable drawable = new DrawableCreator.Builder()
                .setCornersRadius(Util.floatDip2px(mContext, 12))
                .setSolidColor(Color.parseColor("#ffffff"))  //实心
                .setStrokeWidth(1)
                .setStrokeColor(Color.parseColor(isfollow ? "#5190FF" : "#cccccc"))
                .build();
        return drawable;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_new_follow;
    }

    public void setOnclick(MyClickListener<MyFocusListEntity.ResultDTO> onclick) {
        this.mOnclick = onclick;
    }


}
