/*
 * Binds rise-level tasks into child rows with a title with completion text, the content and a
 * rounded link badge. Unlike the enter and defend lists, it replaces the server label with one of
 * two fixed literals chosen by the finished flag. It also clears the click handler whenever a row
 * is not actionable. Only unfinished tasks under an active "god_activation" preference forward
 * taps, with the entry and its position, to the listener from setItemClick.
 */
package io.dcloud.H514D19D6.activity.godauthentication.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.noober.background.drawable.DrawableCreator;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.godauthentication.entity.UserGodGradeTask;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleRvAdapter;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.Util;

public class TaskRiseAdapter extends MySimpleRvAdapter<UserGodGradeTask.ResultDTO.RiseListDTO> {
    @Override
    public int layoutId(int viewType) {
        return R.layout.item_god_user_task_child;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, UserGodGradeTask.ResultDTO.RiseListDTO data) {
        TextView mTxtTitle = (TextView) holder.getView(R.id.txt_title);
        TextView mTxtContent = (TextView) holder.getView(R.id.txt_content);
        TextView mTxtLink = (TextView) holder.getView(R.id.txt_link);

        // For example, title "Lv" with completeTxt "0/1" gives "Lv(0/1)".
        String title = data.getTitle() + "(" + data.getCompleteTxt() + ")";

        mTxtTitle.setText(title);
        mTxtContent.setText(data.getContent());
        mTxtLink.setText(data.getLinkTitle());

        // 是否激活神匠
        boolean isAc = SPHelper.getFixedBoolean(MyApplication.getContext(), "god_activation", false);

        // getLinkTitle must be non-null; its exact value decides the finished state.
        boolean isFinish = data.getLinkTitle().equals("已完成");
        ///背景圆角
        int backColor;
        // 颜色
        int mTxtColor;
        // Activated rows use separate color pairs for finished and unfinished tasks. Without
        // activation, both states look the same grey.
        if (isAc) {
            backColor = isFinish ? Color.parseColor("#FFF4E1") : Color.parseColor("#FCD087");
            mTxtColor = isFinish ? Color.parseColor("#FFA71F") : Color.parseColor("#825612");
        } else {
            backColor = Color.parseColor("#EEEEEE");
            mTxtColor = Color.parseColor("#666666");
        }


        Drawable shape2 = new DrawableCreator.Builder()
                .setCornersRadius(Util.floatDip2px(MyApplication.getContext(), 30f))
                .setSolidColor(backColor)
                .build();
        // The server label only feeds isFinish; the text shown is overwritten here with the
        // finished literal or the unfinished one.
        String strTxt = isFinish ? "已完成" : "去接单";
        mTxtLink.setText(strTxt);
        mTxtLink.setBackground(shape2);
        mTxtLink.setTextColor(mTxtColor);

        // Taps are forwarded only for unfinished tasks while activation is on.
        if (!isFinish && isAc) {  /// 未完成
            mTxtLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnClick != null) {
                        mOnClick.onClick(data, position);
                    }
                }
            });
        } else {
            // Views are recycled, so a row once bound to an actionable task would otherwise keep
            // its old handler. Clearing it and setting clickable to false makes this row inert.
            mTxtLink.setOnClickListener(null);
            mTxtLink.setClickable(false);
        }
    }

    /**
     * Read at tap time; a null value makes taps do nothing.
     */
    private MyClickListener<UserGodGradeTask.ResultDTO.RiseListDTO> mOnClick;

    public void setItemClick(MyClickListener<UserGodGradeTask.ResultDTO.RiseListDTO> onClick) {
        this.mOnClick = onClick;
    }
}
