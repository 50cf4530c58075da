/*
 * Draws each option string of a filter row, with a check mark and blue text when it is selected,
 * and forwards taps to the listener set through setItemClick. Selection is not stored here:
 * assessmentCheck reads it from the State passed into handleData. The owning adapter therefore
 * changes that State and calls notifyDataSetChanged to redraw.
 */
package io.dcloud.H514D19D6.fragment.homeorder.screen.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;

/**
 * 筛选item专用
 **/
public class ScreenItemAdapter  extends MySimpleStateRvAdapter<String> {

    /**
     * Null until setItemClick is called, and taps are ignored while it is null.
     */
    private MyClickListener<String> mItemClick;
    @Override
    public int layoutId(int viewType) {
        return R.layout.screen_type_five_item;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, String s, State state) {
        RelativeLayout item = holder.getView(R.id.item);
        ImageView iv_check = holder.getView(R.id.iv_check);
        TextView tv_content = holder.getView(R.id.tv_content);

        boolean bol = assessmentCheck(state, s, position);

        tv_content.setTextColor(bol ?
                ContextCompat.getColor(MyApplication.getContext(), R.color.text_color_blue) :
                ContextCompat.getColor(MyApplication.getContext(), R.color.dialog_text));
        holder.setText(R.id.tv_content,s);
        iv_check.setVisibility(bol ? View.VISIBLE : View.GONE);

        item.setOnClickListener(view -> {
            if(mItemClick == null){
                return;
            }
            // A checked option ignores taps, except in hero mode (item type 1), where a second tap
            // removes the hero. isShown is also false when the view or any ancestor is hidden.
            if(iv_check.isShown() && state.getItemType() != 1) {
                return;
            }
            mItemClick.onClick(s,position);
        });
    }

    /**
     * 评估 选中集合数据
     */
    private boolean assessmentCheck(State state, String s, int position) {
        int itemType = state.getItemType();
        // Hero rows are checked by membership in checkHeros. Only when no hero is chosen does the
        // postion marker, such as no-limit, show as checked.
        if(itemType == 1){
            // 英雄列表
            if (state.getCheckHeros().size() == 0) {
                // With no heroes chosen, the option matching postion is shown as checked.
                return !TextUtils.isEmpty(state.getPostion()) && state.getPostion().equals(s);
            }

            return state.getCheckHeros().contains(s);
        }else if(state.getItemType() == 2){
            // 键值对
            return state.getPostion().equals(s);
        }else {
            // Selection is by index, so the pos of -1 set by the price inputs leaves every option
            // unchecked.
            return state.getPos() == position;
        }
    }

    public void setItemClick(MyClickListener<String> itemClick){
        this.mItemClick = itemClick;
    }
}
