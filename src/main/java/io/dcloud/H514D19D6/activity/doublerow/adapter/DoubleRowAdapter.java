/*
 * Binds room entries to list rows. Each row shows the owner's nickname, level labels, title,
 * preferred position, accept count, settlement rate and avatar. Colours compare each room against
 * the viewer: the level requirement is checked against the signed-in user's power level, the
 * position against myPos, and, for games other than "100", the title's zone against ZoonType and
 * its segment against the range in CanChooseArea. setCanChooseArea must run before any row is
 * bound, because convert splits that string unconditionally.
 */
package io.dcloud.H514D19D6.activity.doublerow.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.doublerow.entity.DoubleRowList;
import io.dcloud.H514D19D6.entity.UserInfoListBean;
import io.dcloud.H514D19D6.utils.Util;

import java.util.List;

public class DoubleRowAdapter extends BaseQuickAdapter<DoubleRowList, BaseViewHolder> {

    /**
     * Position index of the viewer; a room whose good-at position equals it gets the highlight
     * colour.
     */
    private int myPos;
    private String GameID;
    /**
     * 1 means the title must contain "QQ大区"; any other value means "微信大区".
     */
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

    /**
     * Expected as "min,max" integers, for example "3,5"; indexes 0 and 1 are parsed as the bounds
     * of the acceptable segment.
     */
    private String CanChooseArea;

    public void setZooneType(int zooneType) {
        ZoonType = zooneType;
    }

    public DoubleRowAdapter(@LayoutRes int layoutResId, @Nullable List<DoubleRowList> data, int pos, String gameID) {
        super(layoutResId, data);
        this.myPos = pos;
        this.GameID = gameID;
    }

    @Override
    protected void convert(BaseViewHolder helper, DoubleRowList item) {
        helper.setText(R.id.tv_name, item.getNickname());
        // Any non-zero room status gets the selected background; only 0 gets the plain white one.
        if (item.getRoomstatus() != 0) {
            helper.setBackgroundColor(R.id.bg, ContextCompat.getColor(mContext, R.color.bg_color_item_select));
        } else {
            helper.setBackgroundColor(R.id.bg, ContextCompat.getColor(mContext, R.color.text_color_white));
        }
        String levelNmae = "";
        // Levels 1 to 3 map to their labels; 0 or any other value shows the junior label and grey.
        if (item.getPowerlevel() == 1) {
            levelNmae = "初级代练";
        } else if (item.getPowerlevel() == 2) {
            levelNmae = "中级代练";
        } else if (item.getPowerlevel() == 3) {
            levelNmae = "高级代练";
        } else {
            levelNmae = "初级代练";
        }

        int colorbg = 0;
        if (item.getPowerlevel() == 1) {
            colorbg = Color.parseColor("#8f8f8f");
        } else if (item.getPowerlevel() == 2) {
            colorbg = Color.parseColor("#F75E16");
        } else if (item.getPowerlevel() == 3) {
            colorbg = Color.parseColor("#E65050");
        } else {
            colorbg = Color.parseColor("#8f8f8f");
        }
        TextView level = helper.getView(R.id.tv_person_level);
        level.setTextColor(colorbg);

        String levelNmae2 = "";
        if (item.getLevellimit() == 1) {
            levelNmae2 = "初级代练";
        } else if (item.getLevellimit() == 2) {
            levelNmae2 = "中级代练";
        } else if (item.getLevellimit() == 3) {
            levelNmae2 = "高级代练";
        } else {
            levelNmae2 = "初级代练";
        }
        helper.setText(R.id.tv_levellimit, levelNmae2 + "可加入");
        // setGone shows the view when its flag is true, so the requirement text appears only for
        // limits other than 0 and 1, such as "中级代练可加入" for 2.
        boolean b2 = item.getLevellimit() == 0 || item.getLevellimit() == 1;
        helper.setGone(R.id.tv_levellimit, !b2);


        UserInfoListBean userinfo = Util.getUserInfoList();

        //如果等级限制不为0，则取出我的信息进行比较
        if (item.getLevellimit() != 0) {
            if (userinfo != null) {
                if (!TextUtils.isEmpty(userinfo.getPowerLevel())) {
                    // getPowerLevel must hold an integer string. With a user at level 2 and a room
                    // limit of 3, the check fails and the text takes the price colour; at level 3
                    // or above it stays in the normal colour.
                    if (Integer.parseInt(userinfo.getPowerLevel()) >= item.getLevellimit()) {
                        helper.setTextColor(R.id.tv_levellimit, mContext.getResources().getColor(R.color.text_color_lord));
                    } else {
                        helper.setTextColor(R.id.tv_levellimit, mContext.getResources().getColor(R.color.text_color_price));
                    }
                } else {
                    helper.setTextColor(R.id.tv_levellimit, mContext.getResources().getColor(R.color.text_color_lord));
                }
            } else {
                helper.setTextColor(R.id.tv_levellimit, mContext.getResources().getColor(R.color.text_color_lord));
            }
        } else {
            //不做任何比较直接更改颜色
            helper.setTextColor(R.id.tv_levellimit, mContext.getResources().getColor(R.color.text_color_lord));
        }
        // Splitting happens for every game, but the parts are only parsed in the non-"100" branch
        // below.
        String[] tempArray = CanChooseArea.split(",");
        String tempTitle = item.getTitle();
        helper.setText(R.id.tv_person_level, levelNmae);
        if (GameID.equals("100")) {

            helper.setText(R.id.tv_level, tempTitle);
        } else {
            helper.setText(R.id.tv_level, tempTitle);
            String finalTitle2 = "";
            String zoneServername2 = item.getZoneservername();
            // Titles without "大区" get the zone name prefixed with a dash, so zone Z and title T
            // become "Z-T". This dash is what setTiltleColor later splits on.
            if (item.getTitle().indexOf("大区") == -1) {
                finalTitle2 = zoneServername2 + "-" + item.getTitle();
            } else {
                finalTitle2 = tempTitle;
            }

            // Only finalTitle2 loses the "房主段位" text; the text already set on tv_level keeps it.
            if (finalTitle2.indexOf("房主段位") != -1) {
                finalTitle2 = finalTitle2.replace("房主段位", "");
            }

            // The range is widened by one on each side: with "3,5", segments 2 through 6 count as
            // matching and 1 or 7 do not.
            int maxValue = Integer.parseInt(tempArray[1]);
            int minValue = Integer.parseInt(tempArray[0]);
            boolean isSegment = (maxValue + 1 >= item.getSegment()) && (minValue - 1 <= item.getSegment());

            boolean isNumberServer = finalTitle2.indexOf(ZoonType == 1 ? "QQ大区" : "微信大区") != -1;

            TextView tv_level = helper.getView(R.id.tv_level);
            // Both checks passing gives the normal colour; otherwise code 3, 1 or 2 tells
            // setTiltleColor which checks failed.
            if (isSegment && isNumberServer) {
                tv_level.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_lord));
            } else {
                if (!isNumberServer && !isSegment) {
                    //都不满足
                    setTiltleColor(tv_level, finalTitle2, 3);
                } else if (!isNumberServer) {
                    //大区号不满足
                    setTiltleColor(tv_level, finalTitle2, 1);
                } else if (!isSegment) {
                    //段位不满足
                    setTiltleColor(tv_level, finalTitle2, 2);
                }
            }
        }

        // goodatposition indexes R.array.pos directly, so it must lie within that array's bounds.
        String[] pos = mContext.getResources().getStringArray(R.array.pos);
        String goodat = pos[item.getGoodatposition()];
        //擅长位置与我的位置相同时高亮显示
        if (myPos == item.getGoodatposition()) {
            helper.setTextColor(R.id.tv_position, mContext.getResources().getColor(R.color.text_color_price));
        } else {
            helper.setTextColor(R.id.tv_position, mContext.getResources().getColor(R.color.text_color_lord));
        }
        helper.setText(R.id.tv_position, "擅长：" + goodat);
        helper.setText(R.id.tv_count, "总接：" + item.getAcceptcount() + "单");
        int a = item.getAcceptcount();
        // The settlement rate is shown only when the accept count is nonzero.
        if (a != 0) {
            helper.setText(R.id.tv_percent, "近15天结算率：" + item.getOrderrate() + "%");
        } else {
            helper.setText(R.id.tv_percent, "");
        }
        ImageLoader.getInstance().displayImage(item.getIconurl(), (ImageView) helper.getView(R.id.iv_head), Util.imageOptions(R.mipmap.app_icon));
    }

    /**
     * 按不满足的条件设置标题颜色：1 大区号不满足，2 段位不满足，3 都不满足
     */
    private void setTiltleColor(TextView tv_level, String finalTitle2, int order) {
        if (order == 3) {
            //都不满足
            tv_level.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_price));
        } else {
            // For codes 1 and 2 the title is split on dashes: code 1 passes the zone part (index
            // 0) to Util.setTextColor, and code 2 passes the segment part (index 1), both with
            // "#E65050".
            if (finalTitle2.indexOf("-") != -1) {
                String[] split = finalTitle2.split("-");
                if (order == 1) {
                    //大区号不满足
                    Util.setTextColor(tv_level, split[0], "#E65050");
                } else if (order == 2) {
                    //段位不满足
                    Util.setTextColor(tv_level, split[1], "#E65050");
                }
            } else {
                //标题中没有分隔符时整体变色
                tv_level.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_price));
            }
        }
    }
}
