/*
 * Binds each room entry to a card showing the avatar, lock icon, title, nickname, a stack of
 * member icons and a type label. The label's background drawable is chosen by matching the type
 * text. The base adapter calls handleData once per row, and handleData fills every view from the
 * entity. getStackList orders the member icons so that filled seats come before "空" placeholders.
 * setItemClick stores a listener in clickListener.
 */
package io.dcloud.H514D19D6.activity.doublerow.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.doublerow.entity.NewDobleRowListEntity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.LoadLocalImageUtil;
import io.dcloud.H514D19D6.view.AppIconStackView;

import java.util.ArrayList;
import java.util.List;

public class NewDoubleRowAdapter2 extends MySimpleStateRvAdapter<NewDobleRowListEntity.ResultDTO> {
    MyClickListener clickListener;
    Activity activity;

    public NewDoubleRowAdapter2(Activity _activity) {
        this.activity = _activity;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_new_db_row2;
    }

    @Override
    public void handleData(MyRvViewHolder viewHolder, int position, NewDobleRowListEntity.ResultDTO entity, State state) {
        ImageView img = (ImageView) viewHolder.getView(R.id.iv_user_img);
        ImageView lock = (ImageView) viewHolder.getView(R.id.iv_lock);
        TextView title = (TextView) viewHolder.getView(R.id.txt_title);
        TextView type = (TextView) viewHolder.getView(R.id.tv_type);
        TextView name = (TextView) viewHolder.getView(R.id.tv_name);
        AppIconStackView stackView = (AppIconStackView) viewHolder.getView(R.id.update_topThree_appIcon);
        List<String> urls = getStackList(entity);
        stackView.setUrls(urls);
        LoadLocalImageUtil.getInstance().setAcUrlImg(activity, img, entity.getIconurl(), R.mipmap.bg_dlt_default
                , R.mipmap.bg_dlt_default);
        // The lock shows only when islock equals 1.
        lock.setVisibility(entity.getIslock() == 1 ? View.VISIBLE : View.GONE);
        title.setText(entity.getTitle());
        name.setText(entity.getNickname());
        String typeStr = entity.getType();
        // getType() must be non-null or this call throws. Each pair of type names shares one
        // background, and an unlisted type gets no background.
        if (entity.getType().equals("聊天交友") ||
                entity.getType().equals("开黑交友")) {
            type.setBackground(activity.getDrawable(R.mipmap.bg_chat4));
        } else if (typeStr.equals("游戏教学") ||
                typeStr.equals("游戏CP")) {
            type.setBackground(activity.getDrawable(R.mipmap.bg_chat1));
        } else if (typeStr.equals("打字聊天") ||
                typeStr.equals("歌单分享")) {
            type.setBackground(activity.getDrawable(R.mipmap.bg_chat2));
        } else if (typeStr.equals("情感导师") ||
                typeStr.equals("声控交友")) {
            type.setBackground(activity.getDrawable(R.mipmap.bg_chat5));
        } else if (typeStr.equals("不限")) {
            type.setBackground(activity.getDrawable(R.mipmap.bg_chat3));
        } else {
            // Clearing the background keeps a recycled view from showing the drawable of the row
            // it last displayed.
            type.setBackground(null);
        }
        type.setText(entity.getType());
    }

    /**
     * Keeps only members whose isLock is 0 and puts real icon URLs first. Members with an empty
     * icon and user ID 0 become "空" placeholders that follow the URLs. A null or empty member list
     * gives an empty list.
     */
    private List<String> getStackList(NewDobleRowListEntity.ResultDTO entity) {
        List<String> list = new ArrayList<>();
        List<String> names = new ArrayList<>();
        if (entity.getRoomMembers() != null && entity.getRoomMembers().size() > 0) {
            for (NewDobleRowListEntity.ResultDTO.RoomMembersDTO member : entity.getRoomMembers()) {
                if (member.getIsLock() == 0) {
                    if ("".equals(member.getIconUrl()) && member.getUserID() == 0) {
                        list.add("空");
                    } else {
                        names.add(member.getIconUrl());
                    }
                }
            }
            names.addAll(list);
        }
        return names;
    }

    /**
     * Replaces any earlier listener with the given one.
     */
    public void setItemClick(MyClickListener<NewDobleRowListEntity.ResultDTO> clickListener) {
        this.clickListener = clickListener;
    }
}
