/*
 * Binds one ranking row per entry: avatar, nickname, score with a 分 suffix, a medal, tag and
 * tinted gradient background for the first three positions, a numeric rank for the rest, and three
 * icons shown or hidden by per-entry values. Taps on the avatar or name report action 0 and taps
 * on the VS icon or score report action 1, all through the listener given to setItemClick. Each
 * visibility is set in both branches on every bind, so recycled rows never keep the previous
 * entry's state.
 */
package io.dcloud.H514D19D6.activity.honor.adapter;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.honor.entity.AcceptScoreRankListEntity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.LoadLocalImageUtil;
import io.dcloud.H514D19D6.utils.Util;

public class HonorRankListAdapter extends MySimpleStateRvAdapter<AcceptScoreRankListEntity.ResultDTO> {
    /**
     * Used to load the avatar image for the row.
     */
    Activity mContext;

    public HonorRankListAdapter(Activity mContext) {
        this.mContext = mContext;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_honor_rank_list;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, AcceptScoreRankListEntity.ResultDTO data, State state) {
        TextView txt_user_name = (TextView) holder.getView(R.id.txt_user_name);
        TextView txt_user_honor_grade = (TextView) holder.getView(R.id.txt_user_honor_grade);
        txt_user_honor_grade.setText(data.getSumScore() + "分");
        txt_user_name.setText(data.getNickName());
        ImageView img_user = (ImageView) holder.getView(R.id.img_user);
        ImageView img_tag = (ImageView) holder.getView(R.id.img_tag);
        ImageView img_medal = (ImageView) holder.getView(R.id.img_medal);
        TextView txt_num = (TextView) holder.getView(R.id.txt_num);
        View bg_view = holder.getView(R.id.bg_view);

        LoadLocalImageUtil.setUrlImg_CircleCrop_Activity(mContext, img_user, data.getIconUrl());
        setUserImgMedalAndTag(img_medal, img_tag, txt_num, position);
        ColoringViewBg(bg_view, position);
        //vs图标是否显示(自己不显示VS)
        ImageView item_honor_vs_ic_image = (ImageView) holder.getView(R.id.item_honor_vs_ic_image);
        // Hides the VS icon on the signed-in user's own row, matched by user id.
        if (Util.getUserId() == data.getUserId()) {
            item_honor_vs_ic_image.setVisibility(View.GONE);
        } else {
            item_honor_vs_ic_image.setVisibility(View.VISIBLE);
        }
        //优价单标签是否显示
        ImageView ic_youjiadan = (ImageView) holder.getView(R.id.ry_image1);
        // The icon shows only when the value is exactly 1; any other value hides it.
        if (data.getIsGoodPrice() == 1) {
            ic_youjiadan.setVisibility(View.VISIBLE);
        } else {
            ic_youjiadan.setVisibility(View.GONE);
        }
        //红人标签是否显示
        ImageView ic_hongren = (ImageView) holder.getView(R.id.ry_image2);
        if (data.getIsPentagon() == 1) {
            ic_hongren.setVisibility(View.VISIBLE);
        } else {
            ic_hongren.setVisibility(View.GONE);
        }
        // Listeners are re-attached on each bind so each closure captures this row's data;
        // mItemClick is read at tap time, so setItemClick may be called after binding, and a null
        // listener makes taps do nothing.
        img_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClick != null) {
                    mItemClick.onClick(data, 0);
                }
            }
        });
        txt_user_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClick != null) {
                    mItemClick.onClick(data, 0);
                }
            }
        });
        item_honor_vs_ic_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClick != null) {
                    mItemClick.onClick(data, 1);
                }
            }
        });
        txt_user_honor_grade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClick != null) {
                    mItemClick.onClick(data, 1);
                }
            }
        });
    }

//    将排序为01，2，3显示徽章，前三用户头像有标签，后面不显示。

    /**
     * 用户排名、头像的右侧 徽章标签
     */
    private void setUserImgMedalAndTag(ImageView iv_user_medal, ImageView iv_user_tag, TextView item_txt_user_num, int position) {
        //用户头像右下角
        iv_user_medal.setVisibility(position <= 2 ? View.VISIBLE : View.GONE);
        //用户头像右侧
        iv_user_tag.setVisibility(position <= 2 ? View.VISIBLE : View.GONE);

        // Positions 0 to 2 show medal and tag instead of a number; from position 3 on the number
        // shows and the images are hidden.
        item_txt_user_num.setVisibility(position <= 2 ? View.GONE : View.VISIBLE);

        // The nested choice picks the first, second or third image; every position past 1 gets the
        // third, which stays hidden from position 3 onward.
        iv_user_medal.setImageResource(position == 0 ? R.mipmap.icon_honor_medal_one :
                (position == 1 ? R.mipmap.icon_honor_medal_two : R.mipmap.icon_honor_medal_three));
        iv_user_tag.setImageResource(position == 0 ? R.mipmap.icon_honor_tag_one :
                (position == 1 ? R.mipmap.icon_honor_tag_two : R.mipmap.icon_honor_tag_three));
        // Rank text is 1-based: position 4 shows "5".
        item_txt_user_num.setText((position +1) + "");
    }

    /**
     * 用户排名列表-背景色
     */
    private void ColoringViewBg(View view_mian_bg, int position) {
        //前三名和其他名的背景颜色不一样
        int[] colorsOne = new int[]{0xFFFFF9DB, 0x69FFFBEA};//渐变色
        // The top-three gradients fade from an opaque colour at the top to one with alpha 0x69 at
        // the bottom, so the lower part is partly see-through; other rows are opaque white at both
        // ends.
        int[] colorsTwo = new int[]{0xFFD1E9FF, 0x69EDF6FE};//渐变色
        int[] colorsThree = new int[]{0xFFFFE5D9, 0x69FAF2EE};//渐变色
        int[] colorsOther = new int[]{0xFFFFFFFF, 0xFFFFFFFF};//渐变色

        GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TOP_BOTTOM;    //方向从上到下
        int[] colors = colorsOne;    //渐变色
        // The initial colorsOne is always replaced here: positions 0, 1 and 2 pick the first,
        // second and third gradient, and all others get white.
        if (position <= 2) { //前三名
            colors = position == 0 ? colorsOne : (position == 1 ? colorsTwo : colorsThree);
        } else { //其他名
            colors = colorsOther;
        }

        // A new drawable per bind, so rows never share one mutable background.
        GradientDrawable bg = new GradientDrawable(orientation, colors);

        view_mian_bg.setBackground(bg);
    }

    /**
     * Callback for row taps; may stay null, in which case taps are ignored.
     */
    private MyClickListener<AcceptScoreRankListEntity.ResultDTO> mItemClick;

    public void setItemClick(MyClickListener<AcceptScoreRankListEntity.ResultDTO> itemClick) {
        mItemClick = itemClick;
    }
}
