/*
 * Binds room cards in a grid or list. Each card shows the owner, an occupancy counter coloured by
 * whether the room is full, the room number, avatar, title, preferred lane, order count, a zone
 * and segment line, a power-level badge, a level-requirement note and the highest recently settled
 * segment. The segment names come from one of two string arrays, picked by each item's game id.
 * myPos, GameID, Segment, CanChooseArea and ZoonType are stored through the constructor and
 * setters, but convert reads none of them.
 */
package io.dcloud.H514D19D6.activity.doublerow.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.doublerow.entity.DoubleRowList2;
import io.dcloud.H514D19D6.wight.CircleImageView;

import java.util.List;

public class DoubleRowAdapter2 extends BaseQuickAdapter<DoubleRowList2, BaseViewHolder> {

    private int myPos;
    private String GameID;
    private int ZoonType;

    public String getSegment() {
        return Segment;
    }

    public void setSegment(String segment) {
        Segment = segment;
    }

    private String Segment;

    public void setCanChooseArea(String canChooseArea) {
        CanChooseArea = canChooseArea;
    }

    private String CanChooseArea;

    public void setZooneType(int zooneType) {
        ZoonType = zooneType;
    }

    /**
     * Reloaded on every bind from the current item's game id, so rows from different games each
     * get their own names.
     */
    private String[] levelArray;

    public DoubleRowAdapter2(@LayoutRes int layoutResId, @Nullable List<DoubleRowList2> data, int pos, String gameID) {
        super(layoutResId, data);
        this.myPos = pos;
        this.GameID = gameID;
    }

    /**
     * Every branch sets the views it touches for both outcomes, except tv_accept_join for level
     * limits other than 0 to 3.
     */
    @Override
    protected void convert(BaseViewHolder helper, DoubleRowList2 item) {
        helper.setText(R.id.tv_nickname, item.getNickname());
        helper.setText(R.id.bt_room_num, item.getRoomvalue() + "/" + item.getRoommaxvalue());
        // A full room such as 5/5 shows iv_man with pink styling; 3/5 hides it with INVISIBLE,
        // which keeps its space, and uses blue.
        if (item.getRoommaxvalue() == item.getRoomvalue()) {
            helper.getView(R.id.iv_man).setVisibility(View.VISIBLE);
            helper.getView(R.id.bt_room_num).setBackground(mContext.getResources().getDrawable(R.drawable.bg_zupai_pink));
            helper.setTextColor(R.id.bt_room_num, mContext.getResources().getColor(R.color.pink1));
        } else {
            helper.getView(R.id.iv_man).setVisibility(View.INVISIBLE);
            helper.getView(R.id.bt_room_num).setBackground(mContext.getResources().getDrawable(R.drawable.bg_zupai_blue));
            helper.setTextColor(R.id.bt_room_num, mContext.getResources().getColor(R.color.blue1));
        }
        helper.setText(R.id.tv_room_id, item.getRoomno() + "房");
        Glide.with(mContext).load(item.getIconurl()).into((CircleImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_room_title, item.getTitle());
        int goodatposition = item.getGoodatposition();
        // Positions 0 to 3 get their own labels; every other value, including negatives, shows
        // "下路".
        if (goodatposition == 0) {
            helper.setText(R.id.bt_goog_position, "擅长:上单");
        } else if (goodatposition == 1) {
            helper.setText(R.id.bt_goog_position, "擅长:打野");
        } else if (goodatposition == 2) {
            helper.setText(R.id.bt_goog_position, "擅长:中单");
        } else if (goodatposition == 3) {
            helper.setText(R.id.bt_goog_position, "擅长:辅助");
        } else {
            helper.setText(R.id.bt_goog_position, "擅长:下路");
        }
        helper.setText(R.id.bt_order_num, item.getAcceptcount() + "人下单");

        // Game 100 reads lol_level and every other game reads wz_level; both must have at least
        // seven entries for segments up to 6.
        if (item.getGameid() == 100) {
            levelArray = mContext.getResources().getStringArray(R.array.lol_level);
        } else {
            levelArray = mContext.getResources().getStringArray(R.array.wz_level);
        }

        String sectionValue = "";
        // Segments 0 to 6 use the matching array entry. Any other value leaves sectionValue empty,
        // so zone Z is shown as "Z-".
        switch (item.getSegment()) {
            case 0:
                sectionValue = levelArray[0];
                break;
            case 1:
                sectionValue = levelArray[1];
                break;
            case 2:
                sectionValue = levelArray[2];
                break;
            case 3:
                sectionValue = levelArray[3];
                break;
            case 4:
                sectionValue = levelArray[4];
                break;
            case 5:
                sectionValue = levelArray[5];
                break;
            case 6:
                sectionValue = levelArray[6];
                break;
        }
        helper.setText(R.id.tv_area1, item.getZoneservername() + "-" + sectionValue);

        int powerlevel = item.getPowerlevel();
        // Values outside 1 to 3 clear tv_level's text and background.
        if (powerlevel == 1) {
            helper.getView(R.id.tv_level).setBackground(mContext.getResources().getDrawable(R.drawable.item_grey_yuan));
            helper.setText(R.id.tv_level, "初级代练");
        } else if (powerlevel == 2) {
            helper.getView(R.id.tv_level).setBackground(mContext.getResources().getDrawable(R.drawable.bg_levle_yellow));
            helper.setText(R.id.tv_level, "中级代练");
        } else if (powerlevel == 3) {
            helper.getView(R.id.tv_level).setBackground(mContext.getResources().getDrawable(R.drawable.bg_level_red));
            helper.setText(R.id.tv_level, "高级代练");
        } else {
            helper.getView(R.id.tv_level).setBackground(null);
            helper.setText(R.id.tv_level, "");
        }

        int levellimit = item.getLevellimit();
        // Limits 0 and 1 hide the note, while 2 and 3 set its text and show it. Other values leave
        // the text and visibility the recycled row already had.
        if (levellimit == 0) {
            helper.getView(R.id.tv_accept_join).setVisibility(View.INVISIBLE);
        } else if (levellimit == 1) {
            helper.getView(R.id.tv_accept_join).setVisibility(View.INVISIBLE);
        } else if (levellimit == 2) {
            helper.setText(R.id.tv_accept_join, "\"中高级代练可加入\"");
            helper.getView(R.id.tv_accept_join).setVisibility(View.VISIBLE);
        } else if (levellimit == 3) {
            helper.setText(R.id.tv_accept_join, "\"仅高级代练可加入\"");
            helper.getView(R.id.tv_accept_join).setVisibility(View.VISIBLE);
        }


        // A null value and a value whose text is empty both hide the line with INVISIBLE, so the
        // card's layout keeps that space.
        if (item.getHighestSegment() != null) {
            if (TextUtils.isEmpty(item.getHighestSegment() + "")) {
                helper.getView(R.id.tv_settlement).setVisibility(View.INVISIBLE);
            } else {
                helper.getView(R.id.tv_settlement).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_settlement, "近期结算最高段位 " + item.getHighestSegment());
            }
        } else {
            helper.getView(R.id.tv_settlement).setVisibility(View.INVISIBLE);
        }

    }

}
