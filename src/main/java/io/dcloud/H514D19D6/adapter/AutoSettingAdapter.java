/*
 * Binds one auto-accept setting record (AutoZoneBean.Result) onto a row of the shared
 * item_auto_order2 layout. The base adapter calls handleData for each row; it fills every text
 * field from the record and sets most optional lines to VISIBLE or GONE on both branches, so a
 * recycled row does not keep an earlier record's state. getshowseledf_name turns the
 * side-selection string into display text for the grade line. The ranking block and the expand
 * arrow are always hidden in this list.
 */
package io.dcloud.H514D19D6.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.bean.AutoZoneBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.utils.PriceTextUtil;

import java.util.Objects;

/**
 * Read-only list of setting rows; it has no click handling and no per-row collapse state.
 */
public class AutoSettingAdapter extends MySimpleStateRvAdapter<AutoZoneBean.Result> {

    /**
     * Used only to look up the state badge's drawables and colors at the end of handleData.
     */
    private Context context;

    public AutoSettingAdapter(Context context) {
        this.context = context;
    }

    /**
     * Fetches every view by id from the holder on each bind, then fills them top to bottom. The
     * steps are ordered: the hero block decides tv_hero2's visibility before the companion-limit
     * block reads it.
     */
    @Override
    public void handleData(MyRvViewHolder holder, int position, AutoZoneBean.Result result, State n) {

        TextView tv_game = holder.getView(R.id.tv_game);//游戏名
        TextView tv_grad = holder.getView(R.id.tv_grad);//段位
        TextView tv_price = holder.getView(R.id.tv_price);//代练要求
        TextView tv_time = holder.getView(R.id.tv_time);//代练要求
        TextView tv_hero = holder.getView(R.id.tv_hero);//代练要求
        TextView tv_hero2 = holder.getView(R.id.tv_hero2);//代练要求
        TextView tv_num = holder.getView(R.id.tv_num);//排名
        TextView tv_state = holder.getView(R.id.tv_state);//状态
        TextView tv_start_time = holder.getView(R.id.tv_start_time);//开始时间
        LinearLayout ll_first = holder.getView(R.id.ll1);//排名
        TextView tv_continue_time = holder.getView(R.id.tv_continue_time);//持续时间
        View view3 = holder.getView(R.id.view3);//分割线
        TextView tv_compare_price = holder.getView(R.id.tv_compare_price);
        ImageView iv_direction = holder.getView(R.id.iv_direction);//展开收缩
        RelativeLayout rl2 = holder.getView(R.id.rl2);//展开收缩
        RelativeLayout rl_tit = holder.getView(R.id.rl_tit);//展开收缩
        // These two views are hidden unconditionally here; only the start list shows the arrow and
        // ranking.
        iv_direction.setVisibility(View.GONE);
        ll_first.setVisibility(View.GONE);

        TextView tv_IsAcceptHang = holder.getView(R.id.tv_IsAcceptHang);//挂起状态

        if (result.getIsAcceptHang() == 1) {
            tv_IsAcceptHang.setVisibility(View.VISIBLE);
        } else {
            tv_IsAcceptHang.setVisibility(View.GONE);
        }

        // Four game ids map to fixed names, and any other id adds no name, so the line then starts
        // with a space. Example: id 100, server "S1", level type 2, level name "X" gives the
        // second name, then " S1 陪练X".
        StringBuilder sb = new StringBuilder();
        if (result.getGameId() == 107) {
            sb.append("王者荣耀");
        } else if (result.getGameId() == 100) {
            sb.append("英雄联盟");
        } else if (result.getGameId() == 156) {
            sb.append("英雄联盟手游");
        } else if (result.getGameId() == 394) {
            sb.append("三角洲行动");
        }
        sb.append(" ").append(result.getServerName()).append(" ");
        if (result.getGameLevelType() == 2) {
            sb.append("陪练" + result.getLevelTypeName());
        } else {
            sb.append(result.getLevelTypeName());
        }

        tv_game.setText(sb.toString());
        // Game 394 shows a currency range plus optional insurance names. Example: start 10, end
        // 50, list "a,b" gives "10W-50W哈夫币 a b保险". An empty or null list adds no suffix.
        if (result.getGameId() == 394) {
            String insuranceList = result.getInsuranceList();
            String insurance = !TextUtils.isEmpty(insuranceList) ? " " + insuranceList.replace(",", " ") + "保险" : "";
            tv_grad.setText(result.getStartPoint() + "W-" + result.getEndPoint() + "W哈夫币" + insurance);
        } else {
            tv_grad.setText(getshowseledf_name(result.getSelectSide()) + result.getLevelTypeName1());
        }

        // Game 394 always shows its minimum price per 1000w, whatever priceType holds. Other games
        // branch on priceType 1 to 4; any other value sets no text, so tv_price keeps whatever it
        // already showed.
        if (result.getGameId() == 394) {
            StringBuilder price = new StringBuilder();
            price.append(PriceTextUtil.getInstance().toDecimal(result.getMinPrice())).append("元/1000w");
            tv_price.setText(price.toString());
        } else {
            if (result.getPriceType() == 1) {
                StringBuilder price = new StringBuilder();
                price.append("场均价格").append(PriceTextUtil.getInstance().toDecimal(result.getMinPrice())).append("元以上");
                tv_price.setText(price.toString());
            } else if (result.getPriceType() == 2) {
                StringBuilder price = new StringBuilder();
                price.append("时均价格").append(PriceTextUtil.getInstance().toDecimal(result.getMinPrice())).append("元以上");
                tv_price.setText(price.toString());
            } else if (result.getPriceType() == 3) {
                StringBuilder price = new StringBuilder();
                // A maximum of 100 or more is shown as an open-ended "or above" ratio. Below that
                // a range is shown. The minimum is cast to int, which truncates: min 80.9, max 95
                // gives "优选价格比80%-95%".
                if (result.getMaxPrice() >= 100){
                    price.append("优选价格比").append((int) result.getMinPrice()).append("%以上");
                }else {
                    price.append("优选价格比").append((int) result.getMinPrice()).append("%-").append(result.getMaxPrice()).append("%");
                }
                tv_price.setText(price.toString());
            } else if (result.getPriceType() == 4) {
                StringBuilder price = new StringBuilder();
                price.append("仅接手优选");
                tv_price.setText(price.toString());
            }
        }


        // The prefix depends only on gameLevelType: 2 selects the companion word and every other
        // value the boosting word. The same prefix is reused for both time formats below.
        String g = "";
        if (result.getGameLevelType() == 2) {
            g = "陪练";
        } else {
            g = "代练";
        }
        // timeType 1 counts matches and any other value counts hours. Example: min 3, max 5 with
        // type 1 gives the prefix followed by "场次3-5场".
        if (result.getTimeType() == 1) {
            tv_time.setText(g + "场次" + result.getMinTime() + "-" + result.getMaxTime() + "场");
        } else {
            tv_time.setText(g + "时限" + result.getMinTime() + "-" + result.getMaxTime() + "小时");
        }

        // With no appointed heroes, both hero lines are hidden. In that case the block below may
        // still show tv_hero2 on its own.
        if (TextUtils.isEmpty(result.getAppointHeros())) {
            tv_hero.setVisibility(View.GONE);
            tv_hero2.setVisibility(View.GONE);
        } else {
            tv_hero.setVisibility(View.VISIBLE);
            // isHeros is compared as the string "1"; Objects.equals makes a null value simply
            // count as not set.
            if (Objects.equals(result.getIsHeros(), "1")) {
                tv_hero2.setVisibility(View.VISIBLE);
                if (result.getGameLevelType() == 2) {
                    tv_hero2.setText("同时接手无号主指定位置");
                } else {
                    tv_hero2.setText("同时接手不指定英雄");
                }
            } else {
                tv_hero2.setVisibility(View.GONE);
            }
            String appointHeros = result.getAppointHeros();
            // More than three entries are shortened to the first three plus a count: "a,b,c,d,e"
            // gives "a、b、c等5个". Two or three entries are joined with 、. A value without a comma is
            // shown unchanged.
            if (appointHeros.contains(",")) {
                String[] split = appointHeros.split(",");
                if (split.length > 3) {
                    appointHeros = split[0] + "、" + split[1] + "、" + split[2] + "等" + split.length + "个";
                } else {
                    appointHeros = appointHeros.replace(",", "、");
                }
            }
            if (result.getGameLevelType() == 2) {
                tv_hero.setText("号主可" + appointHeros);
            } else {
                tv_hero.setText(appointHeros);
            }
        }

        // Applies only to game 107 with level type 2. When tv_hero2 is already visible, the limit
        // phrase is appended after " | ". Otherwise it becomes the only text, and stale text from
        // a recycled row is replaced.
        String s3 = "";
        if (result.getGameId() == 107&&result.getGameLevelType() == 2) {//陪练需求
            if (result.getIsLimit() == 1){
                s3 = "不接手禁止养猪";
            }else {
                s3 = "接手禁止养猪";
            }
            if (tv_hero2.getVisibility() == View.VISIBLE){
                tv_hero2.setText(tv_hero2.getText().toString()+" | "+s3);
            }else {
                tv_hero2.setVisibility(View.VISIBLE);
                tv_hero2.setText(""+s3);
            }
        }

        TextView tv_IsFierce = holder.getView(R.id.tv_IsFierce);//是否猛攻
        // Shown only for game 394 when at least one flag is 1. With both flags set, the two
        // phrases are concatenated, each ending in a space.
        if (result.getGameId() == 394 && (result.getIsFierce() == 1 || result.getIsLiveStream() == 1)) {
            String s = "";
            if (result.getIsFierce() == 1) {
                s += "接手猛攻订单 ";
            }
            if (result.getIsLiveStream() == 1) {
                s += "接手直播订单 ";
            }
            tv_IsFierce.setVisibility(View.VISIBLE);
            tv_IsFierce.setText(s);
        } else {
            tv_IsFierce.setVisibility(View.GONE);
        }

        TextView tv_IsCarCrash = holder.getView(R.id.tv_IsCarCrash);//是否翻车
        if (result.getGameId() == 394 && result.getIsCarCrash() == 1) {
            tv_IsCarCrash.setVisibility(View.VISIBLE);
        } else {
            tv_IsCarCrash.setVisibility(View.GONE);
        }

        // Any acceptTimeType other than 1 expects startTime as "HH:mm": "20:30" gives "20时30分开始".
        // A value without a colon makes split return one element, so split[1] throws
        // ArrayIndexOutOfBoundsException.
        if (result.getAcceptTimeType() == 1) {
            tv_start_time.setText("立即接手");
        } else {
            String[] split = result.getStartTime().split(":");
            tv_start_time.setText(split[0] + "时" + split[1] + "分开始");
        }

        tv_continue_time.setText(result.getDuration() + "分钟");
        // isAccept 1 shows the divider and the comparison view; this method never sets that view's
        // text.
        if (result.getIsAccept() == 1) {
            view3.setVisibility(View.VISIBLE);
            tv_compare_price.setVisibility(View.VISIBLE);
        } else {
            view3.setVisibility(View.GONE);
            tv_compare_price.setVisibility(View.GONE);
        }

        LinearLayout pt_ll = holder.getView(R.id.pt_ll);//补贴
        TextView pt_tv1 = holder.getView(R.id.pt_tv1);//补贴
        TextView pt_tv2 = holder.getView(R.id.pt_tv2);//保险
        View view_pt = holder.getView(R.id.view_pt);//分割线

        // The subsidy tag needs three conditions at once: isSubsidy 1, level type 1 and game 107.
        // The insurance tag appears for any insurance value above zero.
        if (result.getIsSubsidy() == 1 && result.getGameLevelType() == 1 && result.getGameId() == 107) {
            pt_tv1.setVisibility(View.VISIBLE);
        } else {
            pt_tv1.setVisibility(View.GONE);
        }
        if (result.getInsurance() > 0) {
            pt_tv2.setVisibility(View.VISIBLE);
        } else {
            pt_tv2.setVisibility(View.GONE);
        }

        // Reads back the visibilities just set. With both tags hidden the container is hidden.
        // With both shown the divider between them is shown. With exactly one shown the container
        // stays visible without the divider.
        if (pt_tv1.getVisibility() == View.GONE && pt_tv2.getVisibility() == View.GONE) {
            pt_ll.setVisibility(View.GONE);
        } else if (pt_tv1.getVisibility() == View.VISIBLE && pt_tv2.getVisibility() == View.VISIBLE) {
            view_pt.setVisibility(View.VISIBLE);
            pt_ll.setVisibility(View.VISIBLE);
        } else {
            view_pt.setVisibility(View.GONE);
            pt_ll.setVisibility(View.VISIBLE);
        }

        //   ENABLE  0  未开始 1 开始中 3等待开启 4自动关闭结束 5自动关闭接手成功

        if (result.getEnable() == 1) {
            // Each handled enable value sets the badge background, text color and label; value 4
            // clears the background. Values outside these five leave the badge exactly as the
            // previous bind left it.
            tv_state.setBackground(context.getResources().getDrawable(R.drawable.bg_auto_orage));
            tv_state.setTextColor(context.getResources().getColor(R.color.FD7D10));
            tv_state.setText("已开始");
        } else if (result.getEnable() == 3) {
            tv_state.setBackground(context.getResources().getDrawable(R.drawable.bg_item_auto_blue));
            tv_state.setTextColor(context.getResources().getColor(R.color.color_new_blue));
            tv_state.setText("等待中");
        } else if (result.getEnable() == 4) {
            tv_state.setBackground(null);
            tv_state.setTextColor(context.getResources().getColor(R.color.text_color_new_gay));
            tv_state.setText("已结束");
        } else if (result.getEnable() == 5) {
            tv_state.setBackground(context.getResources().getDrawable(R.drawable.bg_item_auto_blue));
            tv_state.setTextColor(context.getResources().getColor(R.color.color_new_blue));
            tv_state.setText("接手成功");
        }else if (result.getEnable() == 0) {
            tv_state.setText("未开始");
            tv_state.setBackground(context.getResources().getDrawable(R.drawable.bg_item_auto_gray));
            tv_state.setTextColor(context.getResources().getColor(R.color.text_color_new_gay));
        }

    }

    /**
     * Null or empty input returns "". "不限" maps to a fixed phrase. Five or more comma-separated
     * items collapse to the all-routes phrase. Fewer items are joined with 、, so "a,b" gives
     * "a、b". replaceAll takes a regex, but "," has no special meaning in it.
     */
    String getshowseledf_name(String str) {
        String name = "";
        if (!TextUtils.isEmpty(str)) {
            if ("不限".equals(str)) {
                name = "不限分路";
            } else {
                int length = str.split(",").length;
                if (length >= 5) {
                    name = "全部分路";
                } else {
                    name = str.replaceAll(",", "、");
                }
            }
        }
        return name;
    }

    @Override
    public int layoutId(int position) {
        // Every position uses the same layout, so the row type never varies.
        return R.layout.item_auto_order2;
    }
}
