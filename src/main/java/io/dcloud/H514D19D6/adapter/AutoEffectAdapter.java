/*
 * Binds one AutoZoneBean.Result, a saved order condition, into each item_auto_order row of a
 * recycler list. handleData reads the result's flags and numbers and builds the display text for
 * the game and server, the tier or point range, the price rule, the time range, the heroes, the
 * start time and the duration. The mode field `type` decides whether the edit button shows and how
 * the check icon reacts to disabled entries. Taps on the edit icon and the reason label go to the
 * listener set through setClick, with action code 0 or 1. Most views get an explicit value in both
 * branches because row views are reused between positions.
 */
package io.dcloud.H514D19D6.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.bean.AutoZoneBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener2;
import io.dcloud.H514D19D6.utils.PriceTextUtil;

import java.util.Objects;

public class AutoEffectAdapter extends MySimpleStateRvAdapter<AutoZoneBean.Result> {
    /**
     * Used only to resolve colors while binding.
     */
    private Context context;

    public AutoEffectAdapter(Context context) {
        this.context = context;
    }

    /**
     * May be null; both click handlers check it when the tap happens, so setClick can be called
     * before or after binding.
     */
    private MyClickListener2<AutoZoneBean.Result> mClick;
    private int type; //0编辑 1查看

    /**
     * Only the value 1 hides the edit icon; any other value, including the default 0, behaves as
     * edit mode.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int layoutId(int position) {
        return R.layout.item_auto_order;
    }

    @Override
    public void handleData(MyRvViewHolder holder, final int position, AutoZoneBean.Result result, State state) {
        ImageView iv_edit = (ImageView) holder.getView(R.id.iv_edit);
        ImageView iv_check2 = (ImageView) holder.getView(R.id.iv_check2);
        View jyoView = holder.getView(R.id.jyo_view);

        TextView tv_markup = (TextView) holder.getView(R.id.tv_markup);
        TextView tv_game = (TextView) holder.getView(R.id.tv_game);
        TextView tv_grad = (TextView) holder.getView(R.id.tv_grad);
        TextView tv_price = (TextView) holder.getView(R.id.tv_price);
        TextView tv_time = (TextView) holder.getView(R.id.tv_time);
        TextView tv_hero = (TextView) holder.getView(R.id.tv_hero);
        TextView tv_hero2 = (TextView) holder.getView(R.id.tv_hero2);
        TextView tv_reason = (TextView) holder.getView(R.id.tv_reason);
        TextView tv_start_time = (TextView) holder.getView(R.id.tv_start_time);
        TextView tv_continue_time = (TextView) holder.getView(R.id.tv_continue_time);
        View line = holder.getView(R.id.view3);
        TextView tv_compare_price = (TextView) holder.getView(R.id.tv_compare_price);
        TextView tv_accord = (TextView) holder.getView(R.id.tv_accord);
        ImageView tv_reason_image2 = (ImageView) holder.getView(R.id.tv_reason_image2);
        TextView tv_reason2 = (TextView) holder.getView(R.id.tv_reason2);
        // Both reason views are hidden first so a reused row never keeps them from an earlier
        // position; only the game-107 view-mode branch below shows them again.
        tv_reason_image2.setVisibility(View.GONE);
        tv_reason2.setVisibility(View.GONE);

        ImageView tv_game_ic = (ImageView) holder.getView(R.id.tv_game_ic);

        // The icon shows only when both isGoodPrice is 1 and priceType is 4; every other
        // combination hides it.
        if (result.getIsGoodPrice() == 1) {
            if (result.getPriceType() == 4) {
                //显示
                tv_game_ic.setVisibility(View.VISIBLE);
            } else {
                tv_game_ic.setVisibility(View.GONE);
            }
        } else {
            tv_game_ic.setVisibility(View.GONE);
        }

        // A disabled entry (enable -1) shows its memo in red; otherwise the label reports
        // yesterday's matching-order count in gray.
        if (result.getEnable() == -1) {
            iv_check2.setImageResource(R.mipmap.no_select_cgray);
            tv_reason.setVisibility(View.VISIBLE);
            tv_accord.setText(result.getMemo());
            tv_accord.setTextColor(context.getResources().getColor(R.color.color_E95C58));
        } else {
            iv_check2.setImageResource(R.mipmap.uncheck_circular);
            tv_reason.setVisibility(View.GONE);
            tv_accord.setText("昨日共有" + result.getYesterdayAcceptCount() + "单符合此条件");
            tv_accord.setTextColor(context.getResources().getColor(R.color.color_999));
        }
        // In edit mode this overrides the disabled styling just set: the gray icon becomes the
        // plain unchecked one and the reason is hidden again.
        if (type == 1) {
            iv_edit.setVisibility(View.GONE);
        } else {
            iv_edit.setVisibility(View.VISIBLE);
            iv_check2.setImageResource(R.mipmap.uncheck_circular);
            tv_reason.setVisibility(View.GONE);
        }
        // The checked icon wins over everything above. When unchecked and disabled, the icon set
        // earlier stays, which is gray only in view mode.
        if (result.isCheck()) {
            iv_check2.setImageResource(R.mipmap.zero_check);
        } else {
            if (result.getEnable() == -1) {

            } else {
                iv_check2.setImageResource(R.mipmap.uncheck_circular);
            }
        }

        StringBuilder name = new StringBuilder();
        // Each known game ID appends a fixed game name; any other ID leaves the name empty before
        // the server name.
        if (result.getGameId() == 107) {
            name.append("王者荣耀");
            // The reason label shows only in view mode for an enabled entry whose level type is
            // not 2, and the extra badge shows only when isNew is the string "1".
            if (type == 1) {
                if (result.getEnable() != -1) {
                    if (result.getGameLevelType() != 2) {
                        tv_reason2.setVisibility(View.VISIBLE);
                        if ("1".equals(result.getIsNew())) {
                            tv_reason_image2.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
            //无法使用 的原因
        } else if (result.getGameId() == 100) {
            name.append("英雄联盟");
        } else if (result.getGameId() == 156) {
            name.append("英雄联盟手游");
        } else if (result.getGameId() == 394) {
            name.append("三角洲行动");
        }
        // Result is "<game> <server> <level type name>", with a fixed companion label inserted
        // before the level type name when gameLevelType is 2.
        name.append(" ").append(result.getServerName()).append(" ");
        if (result.getGameLevelType() == 2) {
            name.append("陪练").append(result.getLevelTypeName());
        } else {
            name.append(result.getLevelTypeName());
        }
        tv_game.setText(name.toString());

        if (result.getGameId() == 394) {
            // For example, an insurance list "A,B" becomes " A B保险", giving "10W-50W哈夫币 A B保险" for
            // start 10 and end 50; an empty list adds nothing.
            String liveSD = result.getInsuranceList();
            if (!TextUtils.isEmpty(liveSD)) {
                liveSD = " " + liveSD.replace(",", " ") + "保险";
            } else {
                liveSD = "";
            }

            tv_grad.setText(result.getStartPoint() + "W" + "-" + result.getEndPoint() + "W哈夫币" + liveSD);
        } else {
            // Joins the formatted side selection from getshowseledf_name with the second level
            // type name.
            tv_grad.setText(getshowseledf_name(result.getSelectSide()) + result.getLevelTypeName1()); //梯阶名称
        }
        // Hidden by default; only price type 4 on a game other than 394 shows it again.
        jyoView.setVisibility(View.GONE);
        if (result.getGameId() == 394) {
            tv_price.setText(PriceTextUtil.getInstance().toDecimal(result.getMinPrice()) + "元/1000w");
        } else {
            if (result.getPriceType() == 1) {  //场均
                tv_price.setText("场均价格" + PriceTextUtil.getInstance().toDecimal(result.getMinPrice()) + "元以上");
            } else if (result.getPriceType() == 2) { //时均
                tv_price.setText("时均价格" + PriceTextUtil.getInstance().toDecimal(result.getMinPrice()) + "元以上");
            } else if (result.getPriceType() == 3) { //优选
                // A max ratio of 100 or more is shown as open-ended: min 80 and max 100 give
                // "优选价格比80%以上", while max 95 gives "80%-95%". The cast drops any fraction of the
                // minimum.
                if (result.getMaxPrice() >= 100) {
                    tv_price.setText("优选价格比" + (int) result.getMinPrice() + "%以上");
                } else {
                    tv_price.setText("优选价格比" + (int) result.getMinPrice() + "%-" + result.getMaxPrice() + "%");
                }
            } else if (result.getPriceType() == 4) { //仅接手优选
                tv_price.setText("仅接手优选");
                jyoView.setVisibility(View.VISIBLE);
            }
        }
        // This local shadows the mode field from here on, so later uses of `type` in this method
        // mean the labour-type label, not edit or view mode.
        String type = "代练";
        if (result.getGameLevelType() == 2) {
            type = "陪练";
        }
        // Time type 1 shows the range as a count of matches; any other value shows it in hours.
        if (result.getTimeType() == 1) {
            tv_time.setText(type + "场次" + result.getMinTime() + "-" + result.getMaxTime() + "场");
        } else {
            tv_time.setText(type + "时限" + result.getMinTime() + "-" + result.getMaxTime() + "小时");
        }
        //英雄  type 陪练展示同时接手无号主指定
        if (TextUtils.isEmpty(result.getAppointHeros())) {
            tv_hero.setVisibility(View.GONE);
            tv_hero2.setVisibility(View.GONE);
        } else {
            tv_hero.setVisibility(View.VISIBLE);

            if (Objects.equals(result.getIsHeros(), "1")) {
                tv_hero2.setVisibility(View.VISIBLE);
                if (result.getGameLevelType() == 2) { //陪练
                    tv_hero2.setText("同时接手无号主指定位置");
                } else {
                    tv_hero2.setText("同时接手不指定英雄");
                }
            } else {
                tv_hero2.setVisibility(View.GONE);
            }

            String isHeroName = result.getAppointHeros();
            // More than three names collapse to the first three plus a total: "a,b,c,d" gives
            // "a、b、c等4个"; two or three names are joined with "、"; one name stays as it is.
            if (isHeroName.contains(",")) {
                String[] arr = isHeroName.split(",");
                if (arr.length > 3) {
                    isHeroName = arr[0] + "、" + arr[1] + "、" + arr[2] + "等" + arr.length + "个";
                } else {
                    isHeroName = isHeroName.replace(",", "、");
                }
            }
            if (result.getGameLevelType() == 2) {
                tv_hero.setText("号主可" + isHeroName);
            } else {
                tv_hero.setText(isHeroName);
            }
        }
        // Must run after the hero block, because it appends to tv_hero2 with " | " only when that
        // block already made it visible, and otherwise shows the limit text alone.
        if (result.getGameId() == 107) {
            if (result.getGameLevelType() == 2) {
                String isHeroType;
                if (result.getIsLimit() == 1) {
                    isHeroType = "不接手禁止养猪";
                } else {
                    isHeroType = "接手禁止养猪";
                }
                if (tv_hero2.getVisibility() == View.VISIBLE) {
                    tv_hero2.setText(tv_hero2.getText().toString() + " | " + isHeroType);
                } else {
                    tv_hero2.setVisibility(View.VISIBLE);
                    tv_hero2.setText(isHeroType + "");
                }
            }
        }

        // 是否 【1：开启】
        TextView tv_IsFierce = (TextView) holder.getView(R.id.tv_IsFierce);
        String satime = "";
        // Each active flag appends its own phrase with a trailing space; the label shows only for
        // game 394 with at least one flag set.
        if (result.getGameId() == 394 && (result.getIsFierce() == 1 || result.getIsLiveStream() == 1)) {
            if (result.getIsFierce() == 1) {
                satime += "接手猛攻订单 ";
            }

            if (result.getIsLiveStream() == 1) {
                satime += "接手直播订单 ";
            }
            tv_IsFierce.setVisibility(View.VISIBLE);
            tv_IsFierce.setText(satime);
        } else {
            tv_IsFierce.setVisibility(View.GONE);
        }
        TextView tv_IsCarCrash = (TextView) holder.getView(R.id.tv_IsCarCrash);
        if (result.getGameId() == 394 && result.getIsCarCrash() == 1) {
            tv_IsCarCrash.setVisibility(View.VISIBLE);
        } else {
            tv_IsCarCrash.setVisibility(View.GONE);
        }

        if (result.getAcceptTimeType() == 1) {
            tv_start_time.setText("立即接手");
        } else {
            // Expects a start time of the form "HH:mm" whenever accept time type is not 1, for
            // example "08:30" gives "08时30分开始". A null value or one without ':' throws here.
            String[] startTime = result.getStartTime().split(":");
            tv_start_time.setText(startTime[0] + "时" + startTime[1] + "分开始");
        }
        tv_continue_time.setText(result.getDuration() + "分钟");
        // The divider and the compare-price label always show or hide together.
        if (result.getIsAccept() == 1) {
            line.setVisibility(View.VISIBLE);
            tv_compare_price.setVisibility(View.VISIBLE);
        } else {
            line.setVisibility(View.GONE);
            tv_compare_price.setVisibility(View.GONE);
        }

        if ("1".equals(result.getIsMarkup())) {
            tv_markup.setVisibility(View.VISIBLE);
        } else {
            tv_markup.setVisibility(View.GONE);
        }

        TextView tv_IsAcceptHang = (TextView) holder.getView(R.id.tv_IsAcceptHang);
        if (result.getIsAcceptHang() == 1) {
            tv_IsAcceptHang.setVisibility(View.VISIBLE);
        } else {
            tv_IsAcceptHang.setVisibility(View.GONE);
        }
        LinearLayout pt_ll = (LinearLayout) holder.getView(R.id.pt_ll);
        TextView pt_tv1 = (TextView) holder.getView(R.id.pt_tv1);
        TextView pt_tv2 = (TextView) holder.getView(R.id.pt_tv2);
        View view_pt = holder.getView(R.id.view_pt);
        // The subsidy label applies only to game 107 at level type 1; the insurance label applies
        // to any game with insurance above 0.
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

        // The container hides when both labels are hidden, and its divider shows only when both
        // are visible.
        if (pt_tv1.getVisibility() == View.GONE && pt_tv2.getVisibility() == View.GONE) {
            pt_ll.setVisibility(View.GONE);
        } else {
            //都有 显示一条线
            if (pt_tv1.getVisibility() == View.VISIBLE && pt_tv2.getVisibility() == View.VISIBLE) {
                view_pt.setVisibility(View.VISIBLE);
                pt_ll.setVisibility(View.VISIBLE);
            } else {
                view_pt.setVisibility(View.GONE);
                pt_ll.setVisibility(View.VISIBLE);
            }
        }

        // Listeners are replaced on every bind so each tap reports this row's current result and
        // position; action 0 means edit.
        iv_edit.setOnClickListener(v -> {
            if (mClick != null) {
                mClick.onClick(result, position, 0);
            }
        });

        // Action 1 reports a tap on the reason label.
        tv_reason2.setOnClickListener(v -> {
            if (mClick != null) {
                mClick.onClick(result, position, 1);
            }
        });
    }

    public void setClick(MyClickListener2<AutoZoneBean.Result> mClick) {
        this.mClick = mClick;
    }

    /**
     * Formats a comma-separated side list: empty or null gives "", the literal "不限" gives "不限分路",
     * five or more entries give "全部分路", and otherwise commas become "、", so "a,b" gives "a、b".
     */
    String getshowseledf_name(String liveSD) {
        String isserver = "";
        if (!TextUtils.isEmpty(liveSD)) {
            if ("不限".equals(liveSD)) {
                isserver = "不限分路";
            } else {
                if (liveSD.split(",").length >= 5) {
                    isserver = "全部分路";
                } else {
                    isserver = liveSD.replaceAll(",", "、");
                }
            }
        }
        return isserver;
    }
}
