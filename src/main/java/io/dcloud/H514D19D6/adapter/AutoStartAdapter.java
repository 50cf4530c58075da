/*
 * Binds one started auto-accept record (AutoData2.Result1) onto a row of the item_auto_order2
 * layout and adds a collapsible detail area, a ranking on the last row and a title click callback.
 * handleData fills the same text fields as the settings list, mostly with the same rules. Rows can
 * be expanded or collapsed through each record's isUp flag. setType and setClick configure the
 * adapter from outside: type 1 suppresses the arrow, the ranking and the collapse logic, while a
 * listener passed to setClick receives the record and position when the title is tapped. The num
 * passed at construction is shown as the ranking text.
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
import io.dcloud.H514D19D6.bean.AutoData2;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.PriceTextUtil;

import java.util.Objects;

import org.xutils.common.util.LogUtil;

public class AutoStartAdapter extends MySimpleStateRvAdapter<AutoData2.Result1> {

    private Context context;

    /**
     * Ranking value, shown as num followed by "位" on the last row only; it is fixed at
     * construction.
     */
    private int num;

    private boolean up;
    private int type;//1时不显示展开按钮和排名

    /**
     * Null until setClick is called; taps on the title do nothing while it is null.
     */
    private MyClickListener<AutoData2.Result1> mClick;


    public AutoStartAdapter(Context context,int num) {
        this.context = context;
        this.num = num;
    }

    /**
     * Affects only rows bound after the call. Rows already on screen keep their look until the
     * adapter rebinds them.
     */
    public void setType(int type){
        this.type = type;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, AutoData2.Result1 result, State n) {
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

        TextView tv_IsAcceptHang = holder.getView(R.id.tv_IsAcceptHang);//挂起状态

        if (result.getIsAcceptHang() == 1){
            tv_IsAcceptHang.setVisibility(View.VISIBLE);
        }else {
            tv_IsAcceptHang.setVisibility(View.GONE);
        }

        // The default type 0 counts as not 1, so the arrow is shown unless setType(1) was called.
        if (type == 1){
            iv_direction.setVisibility(View.GONE);
        }else {
            iv_direction.setVisibility(View.VISIBLE);
        }
        if (type != 1){
            // Compares with getItemCount() - 1, so only the final row carries the ranking block.
            // When items are appended, the former last row shows it until it is rebound.
            if (position == getItemCount() - 1){
                ll_first.setVisibility(View.VISIBLE);
                tv_num.setText(num+"位");
            }else {
                ll_first.setVisibility(View.GONE);
            }
        }

        StringBuilder sb = new StringBuilder();
        if (result.getGameId() == 107){
            sb.append("王者荣耀");
        }else if (result.getGameId() == 100){
            sb.append("英雄联盟");
        }else if (result.getGameId() == 156){
            sb.append("英雄联盟手游");
        }else if (result.getGameId() == 394){
            sb.append("三角洲行动");
        }

        sb.append(" ").append(result.getServerName()).append(" ");
        if (result.getGameLevelType() == 2){
            sb.append("陪练"+result.getLevelTypeName());
        }else {
            sb.append(result.getLevelTypeName());
        }

        tv_game.setText(sb.toString());
        if (result.getGameId() == 394){
            String insuranceList = result.getInsuranceList();
            String insurance = !TextUtils.isEmpty(insuranceList) ? " " + insuranceList.replace(",", " ") + "保险" : "";
            tv_grad.setText(result.getStartPoint()+"W-"+result.getEndPoint()+"W哈夫币"+insurance);
        }else {
            // The grade line pairs the side text with getDanName, where the settings list uses
            // getLevelTypeName1.
            tv_grad.setText(getshowseledf_name(result.getSelectSide()) + result.getDanName());
        }

        // Same price rules as the settings list, except that priceType 3 always prints a closed
        // range here. Example: min 80.6, max 100 gives "优选价格比80%-100%" after the int cast
        // truncates. Any other priceType sets no text.
        if (result.getGameId() == 394){
            StringBuilder price = new StringBuilder();
            price.append(PriceTextUtil.getInstance().toDecimal(result.getMinPrice())).append("元/1000w");
            tv_price.setText(price.toString());
        }else {
            if (result.getPriceType() == 1){
                StringBuilder price = new StringBuilder();
                price.append("场均价格").append(PriceTextUtil.getInstance().toDecimal(result.getMinPrice())).append("元以上");
                tv_price.setText(price.toString());
            }else  if (result.getPriceType() == 2){
                StringBuilder price = new StringBuilder();
                price.append("时均价格").append(PriceTextUtil.getInstance().toDecimal(result.getMinPrice())).append("元以上");
                tv_price.setText(price.toString());
            }else  if (result.getPriceType() == 3){
                StringBuilder price = new StringBuilder();
                price.append("优选价格比").append((int) result.getMinPrice()).append("%-").append(result.getMaxPrice()).append("%");
                tv_price.setText(price.toString());
            }else  if (result.getPriceType() == 4){
                StringBuilder price = new StringBuilder();
                price.append("仅接手优选");
                tv_price.setText(price.toString());
            }
        }




        String g = "";
        if (result.getGameLevelType() == 2){
            g = "陪练";
        }else {
            g = "代练";
        }
        // timeType 1 counts matches and any other value counts hours. Example: min 2, max 4 with
        // type 2 gives the prefix followed by "时限2-4小时".
        if (result.getTimeType() == 1){
            tv_time.setText(g+"场次"+result.getMinTime()+"-"+result.getMaxTime()+"场");
        }else {
            tv_time.setText(g+"时限"+result.getMinTime()+"-"+result.getMaxTime()+"小时");
        }

        if (TextUtils.isEmpty(result.getAppointHeros())){
            tv_hero.setVisibility(View.GONE);
            tv_hero2.setVisibility(View.GONE);
        }else {
            tv_hero.setVisibility(View.VISIBLE);
            if (Objects.equals(result.getIsHeros(), "1")){
                tv_hero2.setVisibility(View.VISIBLE);
                if (result.getGameLevelType() == 2){
                    tv_hero2.setText("同时接手无号主指定位置");
                }else {
                    tv_hero2.setText("同时接手不指定英雄");
                }
            }else {
                tv_hero2.setVisibility(View.GONE);
            }
            String appointHeros = result.getAppointHeros();
            // Example: "a,b,c,d" gives "a、b、c等4个"; "a,b" gives "a、b"; a single name is left as is.
            if (appointHeros.contains(",")) {
                String[] split = appointHeros.split(",");
                if (split.length > 3) {
                    appointHeros = split[0] + "、" + split[1] + "、" + split[2] + "等" + split.length + "个";
                } else {
                    appointHeros = appointHeros.replace(",", "、");
                }
            }
            if (result.getGameLevelType() == 2){
                tv_hero.setText("号主可"+appointHeros);
            }else {
                tv_hero.setText(appointHeros);
            }
        }

        String s3 = "";
        // Must run after the hero block because it reads tv_hero2's visibility from there. If that
        // line is already shown the phrase is appended after " | ", otherwise it replaces the
        // text.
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
        if (result.getGameId() == 394&&(result.getIsFierce() == 1||result.getIsLiveStream() == 1)){
            String s = "";
            if (result.getIsFierce() == 1){
                s+="接手猛攻订单 ";
            }
            if (result.getIsLiveStream() == 1){
                s+="接手直播订单 ";
            }
            tv_IsFierce.setVisibility(View.VISIBLE);
            tv_IsFierce.setText(s);
        }else {
            tv_IsFierce.setVisibility(View.GONE);
        }

        TextView tv_IsCarCrash = holder.getView(R.id.tv_IsCarCrash);//是否翻车
        if (result.getGameId() == 394&&result.getIsCarCrash() == 1){
            tv_IsCarCrash.setVisibility(View.VISIBLE);
        }else {
            tv_IsCarCrash.setVisibility(View.GONE);
        }


        // Needs startTime with a colon whenever acceptTimeType is not 1, for example "09:15"
        // becomes "09时15分开始". Without a colon, split[1] throws.
        if (result.getAcceptTimeType() == 1){
            tv_start_time.setText("立即接手");
        }else {
            String[] split = result.getStartTime().split(":");
            tv_start_time.setText(split[0]+"时"+split[1]+"分开始");
        }

        tv_continue_time.setText(result.getDuration()+"分钟");
        if (result.getIsAccept() == 1){
            view3.setVisibility(View.VISIBLE);
            tv_compare_price.setVisibility(View.VISIBLE);
        }else {
            view3.setVisibility(View.GONE);
            tv_compare_price.setVisibility(View.GONE);
        }

        LinearLayout pt_ll = holder.getView(R.id.pt_ll);//补贴
        TextView pt_tv1 = holder.getView(R.id.pt_tv1);//补贴
        TextView pt_tv2 = holder.getView(R.id.pt_tv2);//保险
        View view_pt  = holder.getView(R.id.view_pt);//分割线

        if (result.getIsSubsidy() == 1&&result.getGameLevelType() == 1&&result.getGameId() == 107){
            pt_tv1.setVisibility(View.VISIBLE);
        }else {
            pt_tv1.setVisibility(View.GONE);
        }
        if (result.getInsurance()>0){
            pt_tv2.setVisibility(View.VISIBLE);
        }else {
            pt_tv2.setVisibility(View.GONE);
        }

        // Uses the two tag visibilities just set. The divider appears only when both tags show,
        // and the container is hidden when neither does.
        if (pt_tv1.getVisibility() == View.GONE&&pt_tv2.getVisibility()==View.GONE) {
            pt_ll.setVisibility(View.GONE);
        }else if (pt_tv1.getVisibility() == View.VISIBLE&&pt_tv2.getVisibility()==View.VISIBLE){
            view_pt.setVisibility(View.VISIBLE);
            pt_ll.setVisibility(View.VISIBLE);
        }else {
            view_pt.setVisibility(View.GONE);
            pt_ll.setVisibility(View.VISIBLE);
        }

        // Only enable values 1, 3, 4 and 5 change the badge. Any other value, including 0, leaves
        // the background, color and text from the previous bind.
        if (result.getEnable() == 1){
            tv_state.setBackground(context.getResources().getDrawable(R.drawable.bg_auto_orage));
            tv_state.setTextColor(context.getResources().getColor(R.color.FD7D10));
            tv_state.setText("已开始");
        }else  if (result.getEnable() == 3){
            tv_state.setBackground(context.getResources().getDrawable(R.drawable.bg_item_auto_blue));
            tv_state.setTextColor(context.getResources().getColor(R.color.color_new_blue));
            tv_state.setText("等待中");
        }else  if (result.getEnable() == 4){
            tv_state.setBackground(null);
            tv_state.setTextColor(context.getResources().getColor(R.color.text_color_new_gay));
            tv_state.setText("已结束");
        }else if (result.getEnable() == 5){
            tv_state.setBackground(context.getResources().getDrawable(R.drawable.bg_item_auto_blue));
            tv_state.setTextColor(context.getResources().getColor(R.color.color_new_blue));
            tv_state.setText("接手成功");
        }

        // Logs the id and expand flag on every bind. This runs for each row as it scrolls into
        // view.
        LogUtil.e("自动点击:"+result.getId()+","+result.isUp());
        // With type not 1, isUp true hides the detail area rl2 and shows the down icon, while
        // false shows rl2 with the up icon. With type 1, rl2 and the icon are left untouched.
        if (type!=1){
            if (result.isUp()){
                rl2.setVisibility(View.GONE);
                iv_direction.setImageResource(R.mipmap.icon_auto_down);
            }else {
                iv_direction.setImageResource(R.mipmap.icon_auto_up);
                rl2.setVisibility(View.VISIBLE);
            }
        }

        // A new listener is set on every bind and captures this bind's record and position. mClick
        // is read at tap time, so a listener set after binding still receives taps. Toggling isUp
        // and rebinding the row is left to the listener.
        rl_tit.setOnClickListener(v -> {
            if (mClick != null) {
                mClick.onClick(result, position);
            }
        });
    }


    /**
     * Same mapping as in the settings adapter: empty input gives "", "不限" gives a fixed phrase,
     * five or more items give the all-routes phrase, and otherwise commas become 、.
     */
    String getshowseledf_name(String str){
        String name = "";
        if (!TextUtils.isEmpty(str)){
            if ("不限".equals(str)){
                name = "不限分路";
            }else {
                int length = str.split(",").length;
                if (length >= 5){
                    name = "全部分路";
                }else {
                    name = str.replaceAll(",","、");
                }
            }
        }
        return name;
    }

    /**
     * Replaces any earlier listener. Rows already bound pick up the new one on their next tap,
     * because their lambdas read the field at tap time.
     */
    public void setClick(MyClickListener<AutoData2.Result1> clickListener) {
        this.mClick = clickListener;
    }


    @Override
    public int layoutId(int position) {
        // A single layout serves every position, which the shared view ids above depend on.
        return R.layout.item_auto_order2;
    }
}
