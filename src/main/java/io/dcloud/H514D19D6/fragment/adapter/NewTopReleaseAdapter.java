/*
 * Binds each player entry to a row of item_top_release_killers, showing avatar, hero and position
 * lists, rating, order count, zone, level label, online and accept badges. Every third row may
 * also show an extra block drawn from advList, containing a title, a subtitle and a horizontal
 * list of child items. Blocks are handed out in the order those rows are first bound, and addPos
 * keeps that order so each row keeps the same block on rebinding. Row, block and child clicks go
 * to three optional listeners; a click whose listener is still null does nothing.
 */
package io.dcloud.H514D19D6.fragment.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.fragment.entity.TopReleaseKillerEntity;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.LogUtil;

public class NewTopReleaseAdapter extends MySimpleStateRvAdapter<TopReleaseKillerEntity.ResultBean> {
    private Activity mContext;
    private MyClickListener<TopReleaseKillerEntity.ResultBean> mClick;
    private MyClickListener<TopReleaseKillerEntity.Result1Bean1> mMoreClick;
    private MyClickListener<TopReleaseKillerEntity.Result1Bean1.ChildBean> mAcItemClick;
    /**
     * Extra blocks to place between rows; entry i belongs to the row stored at addPos index i.
     */
    private List<TopReleaseKillerEntity.Result1Bean1> advList = new ArrayList<>();
    /**
     * Positions that have been given a block, in the order they were given one.
     */
    private List<Integer> addPos = new ArrayList<>();

    public NewTopReleaseAdapter(Activity context) {
        this.mContext = context;
    }

    /**
     * Clearing addPos makes the first qualifying row bound after this take entry 0 of the new list
     * again.
     */
    public void setAdvList(List<TopReleaseKillerEntity.Result1Bean1> advList) {
        addPos = new ArrayList<>();
        this.advList = advList;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, TopReleaseKillerEntity.ResultBean data, State state) {
        Glide.with(mContext).load(data.getIconUrl()).dontAnimate().error(R.mipmap.bg_dlt_default).placeholder(R.mipmap.bg_dlt_default).into((ImageView) holder.getView(R.id.iv_user));
        TextView txt_user_level = holder.getView(R.id.txt_user_level);
        TextView txt_heroName = holder.getView(R.id.txt_heroName);
        TextView txt_pos = holder.getView(R.id.txt_pos);
        // Commas in the hero list become spaces; an empty value hides the line.
        if (!TextUtils.isEmpty(data.getHeroes())) {
            txt_heroName.setText("擅长英雄: " + data.getHeroes().replace(",", " "));
            txt_heroName.setVisibility(View.VISIBLE);
        } else {
            txt_heroName.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(data.getPosition())) {
            txt_pos.setText("擅长位置: " + data.getPosition().replace(",", " "));
            txt_pos.setVisibility(View.VISIBLE);
        } else {
            txt_pos.setVisibility(View.GONE);
        }

        holder.setText(R.id.txt_user_name, data.getNickName());
        holder.setText(R.id.txt_grade, data.getScore() + "");
        holder.setText(R.id.txt_take_count, data.getAcceptCount() + "人下单");
        holder.setText(R.id.txt_area, data.getZone());
        // With a zone, the area text and its two icons show; without one, only iv_order_end shows.
        boolean notEmpty = !TextUtils.isEmpty(data.getZone());
        holder.setViewVisibleGone(R.id.txt_area, notEmpty);
        holder.setViewVisibleGone(R.id.iv_area_end, notEmpty);
        holder.setViewVisibleGone(R.id.iv_center, notEmpty);
        holder.setViewVisibleGone(R.id.iv_order_end, !notEmpty);
        String powerLevel = data.getPowerLevel();
        txt_user_level.setText(powerLevel);
        // The level "高级代练" is drawn red and any other level orange.
        txt_user_level.setTextColor(Color.parseColor(powerLevel.equals("高级代练") ? "#E65050" : "#F59D2E"));

        holder.setViewVisibleGone(R.id.txt_user_state, data.getOnLine() == 1);

        if (!TextUtils.isEmpty(data.getLevelName())) {
            holder.setText(R.id.txt_level_name, "近期结算最高段位 " + data.getLevelName());
        } else {
            holder.setText(R.id.txt_level_name, "");
        }
        holder.setViewVisibleGone(R.id.rl_accept, data.getGameTrainer() == 1);
        // The listener receives the position captured when this row was bound.
        holder.getView(R.id.item1).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view2) {
                if (null == mClick) {
                    return;
                }
                mClick.onClick(data, position);
            }
        });

        RelativeLayout rl_item2 = holder.getView(R.id.rl_item2);
        // Only positions 2, 5, 8 and so on can carry a block.
        if ((position + 1) % 3 == 0) {
            // A row that already has a block keeps it; a new row takes one only while advList has
            // entries no row has taken. With two entries, rows 2 and 5 take entries 0 and 1 and
            // row 8 gets none.
            if (addPos.contains(position)) {
            } else {
                if ((advList.size() - addPos.size()) > 0) {
                    addPos.add(position);//存起下标
                }
            }
            LogUtil.e("pos:" + position);
            if (addPos.contains(position)) {
                LinearLayout ll_more = holder.getView(R.id.ll_more);
                rl_item2.setVisibility(View.VISIBLE);//新增显示的模块添加
                //把集合中的元素下标取出来，然后再保存到对应的下标位置去
                int index = addPos.indexOf(position);
                TopReleaseKillerEntity.Result1Bean1 data1 = advList.get(index);
                holder.setText(R.id.tv_head, data1.getTitle());
                holder.setText(R.id.tv_end, data1.getSubtitle());
                List<TopReleaseKillerEntity.Result1Bean1.ChildBean> child = data1.getChild();
                RecyclerView recyclerview = holder.getView(R.id.recyclerview);
                // The nested list gets a new layout manager and adapter on every bind, so it never
                // shows a previous row's items.
                recyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                KillerAdvAdapter killerAdvAdapter = new KillerAdvAdapter(mContext);
                recyclerview.setNestedScrollingEnabled(false);
                recyclerview.setAdapter(killerAdvAdapter);
                State state1 = new State();
                // The block's type is handed to the child adapter through the State's pos field.
                state1.setPos(data1.getType());
                killerAdvAdapter.setLists(child, state1);
                killerAdvAdapter.setImageClickClick((data2, pos) -> {
                    if (null == mAcItemClick) {
                        return;
                    }
                    mAcItemClick.onClick(data2, pos);
                });
                ll_more.setOnClickListener(v -> {
                    if (null == mMoreClick) {
                        return;
                    }
                    // The more listener gets the block entry and its index in advList.
                    mMoreClick.onClick(data1, index);

                });
            } else {
                // The block must be hidden again because a recycled holder may still show one from
                // an earlier row.
                rl_item2.setVisibility(View.GONE);
            }
        } else {
            rl_item2.setVisibility(View.GONE);
        }
    }

    public void setItemClick(MyClickListener<TopReleaseKillerEntity.ResultBean> click) {
        this.mClick = click;
    }

    public void setMoreClick(MyClickListener<TopReleaseKillerEntity.Result1Bean1> moreClick) {
        this.mMoreClick = moreClick;
    }

    public void setAcItemClick(MyClickListener<TopReleaseKillerEntity.Result1Bean1.ChildBean> acItemClick) {
        this.mAcItemClick = acItemClick;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_top_release_killers;
    }
}
