/*
 * Renders one price table in which position 0 is a header row and each later row shows one
 * UnitData.Result: a tier range, the base price and two super-sort values. Each row's game type
 * picks the header's title and unit label by substring match, and three kinds are handled. Headers
 * use the text_color_new_gay color and data rows use FF56. The divider under the last row is
 * hidden.
 */
package io.dcloud.H514D19D6.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.bean.UnitData;
import io.dcloud.H514D19D6.entity.State;

public class UnitAdapter2 extends MySimpleStateRvAdapter<UnitData.Result> {

    private Context context;

    public UnitAdapter2(Context context) {
        super();
        this.context = context;
    }

    @Override
    public void handleData(MyRvViewHolder holder,int position, UnitData.Result result, State state) {

        TextView tv1 = holder.getView(R.id.tv1);
        TextView tv1_1 = holder.getView(R.id.tv1_1);
        TextView tv3=holder.getView(R.id.tv3);
        TextView tv4=holder.getView(R.id.tv4);
        TextView tv4_1 = holder.getView(R.id.tv_4_1);
        TextView tv5 = holder.getView(R.id.tv5);
        View view_bottom = holder.getView(R.id.view_bottom);
        // getItemCount() comes from the base adapter; with 5 rows only position 4 hides
        // view_bottom, and the else branch restores it on recycled holders.
        if(getItemCount()-1==position){
            view_bottom.setVisibility(View.GONE);
        } else {
            view_bottom.setVisibility(View.VISIBLE);
        }
        // contains() is tested in this order, so a game type holding more than one keyword takes
        // the first matching branch; a null game type throws here.
        if (result.getGameType().contains("排位")) {
            // Position 0 is always drawn as the header: the Result at that position supplies only
            // its game type, and its tier and prices are not shown.
            if (position == 0) {
                // tv1_1 and tv4_1 are made visible here because data rows hide them and holders
                // are reused across positions.
                tv1_1.setVisibility(View.VISIBLE);
                tv4_1.setVisibility(View.VISIBLE);
                tv1.setText("排位赛");
                tv1_1.setText("(每星)");
                tv3.setText("优选价");
                tv4.setText("悬赏价格");
                tv4_1.setText("(限中高级可接)");
                tv5.setText("超级排序");
                tv1.setTextColor(context.getResources().getColor(R.color.text_color_new_gay));
                tv1_1.setTextColor(context.getResources().getColor(R.color.text_color_new_gay));
                tv3.setTextColor(context.getResources().getColor(R.color.text_color_new_gay));
                tv4.setTextColor(context.getResources().getColor(R.color.text_color_new_gay));
                tv4_1.setTextColor(context.getResources().getColor(R.color.text_color_new_gay));
                tv5.setTextColor(context.getResources().getColor(R.color.text_color_new_gay));
            } else {
                // eTier holds the start tier. The text is just that tier when the end tier is
                // empty, otherwise start-end; for example, start "A" and end "B" give "A-B", and
                // end "" gives "A".
                String eTier = result.getSTier();
                String sTier = TextUtils.isEmpty(result.getETier()) ? eTier : result.getSTier()+"-"+result.getETier();
                tv1.setText(sTier + "");
                tv1_1.setVisibility(View.GONE);
                tv4_1.setVisibility(View.GONE);
                // tv4 takes getSuperSort() and tv5 takes getSuperSort1(), lining up under the
                // header's tv4 and tv5 labels.
                tv3.setText(result.getBasePrice() + "");
                tv4.setText(result.getSuperSort() + "");
                tv5.setText(result.getSuperSort1() + "");
                // tv1_1 and tv4_1 get no color here because they are hidden on data rows.
                tv1.setTextColor(context.getResources().getColor(R.color.FF56));
                tv3.setTextColor(context.getResources().getColor(R.color.FF56));
                tv4.setTextColor(context.getResources().getColor(R.color.FF56));
                tv5.setTextColor(context.getResources().getColor(R.color.FF56));
            }
        } else if (result.getGameType().contains("巅峰")) {
            if (position == 0) {
                tv1_1.setVisibility(View.VISIBLE);
                tv4_1.setVisibility(View.VISIBLE);
                tv1.setText("巅峰赛");
                tv1_1.setText("(每分)");
                tv3.setText("优选价");
//悬赏价格
                tv4.setText("悬赏价格");
//限中高级可接
                tv4_1.setText("(限中高级可接)");
                tv5.setText("超级排序");
                tv1.setTextColor(context.getResources().getColor(R.color.text_color_new_gay));
                tv1_1.setTextColor(context.getResources().getColor(R.color.text_color_new_gay));
                tv3.setTextColor(context.getResources().getColor(R.color.text_color_new_gay));
                tv4.setTextColor(context.getResources().getColor(R.color.text_color_new_gay));
                tv4_1.setTextColor(context.getResources().getColor(R.color.text_color_new_gay));
                tv5.setTextColor(context.getResources().getColor(R.color.text_color_new_gay));
            } else {
                String eTier = result.getSTier();
                String sTier = TextUtils.isEmpty(result.getETier()) ? eTier : result.getSTier()+"-"+result.getETier();

                tv1.setText(sTier + "");
                tv1_1.setVisibility(View.GONE);
                tv4_1.setVisibility(View.GONE);
                tv3.setText(result.getBasePrice() + "");
                tv4.setText(result.getSuperSort() + "");
                tv5.setText(result.getSuperSort1() + "");
                tv1.setTextColor(context.getResources().getColor(R.color.FF56));
                tv3.setTextColor(context.getResources().getColor(R.color.FF56));
                tv4.setTextColor(context.getResources().getColor(R.color.FF56));
                tv5.setTextColor(context.getResources().getColor(R.color.FF56));
            }


        } else if (result.getGameType().contains("荣耀")) {
            if (position == 0) {
                tv1_1.setVisibility(View.VISIBLE);
                tv4_1.setVisibility(View.VISIBLE);
                tv1.setText("荣耀战力");
                tv1_1.setText("(每分)");
                tv3.setText("优选价");
//悬赏价格
                tv4.setText("悬赏价格");
//限中高级可接
                tv4_1.setText("(限中高级可接)");
                tv5.setText("超级排序");
                tv1.setTextColor(context.getResources().getColor(R.color.text_color_new_gay));
                tv1_1.setTextColor(context.getResources().getColor(R.color.text_color_new_gay));
                tv3.setTextColor(context.getResources().getColor(R.color.text_color_new_gay));
                tv4.setTextColor(context.getResources().getColor(R.color.text_color_new_gay));
                tv4_1.setTextColor(context.getResources().getColor(R.color.text_color_new_gay));
                tv5.setTextColor(context.getResources().getColor(R.color.text_color_new_gay));
            } else {
                String eTier = result.getSTier();
                String sTier = TextUtils.isEmpty(result.getETier()) ? eTier : result.getSTier()+"-"+result.getETier();
                tv1.setText(sTier + "");
                tv1_1.setVisibility(View.GONE);
                tv4_1.setVisibility(View.GONE);
                tv3.setText((result.getBasePrice() ) + "");
                tv4.setText(result.getSuperSort() + "");
                tv5.setText(result.getSuperSort1() + "");
                tv1.setTextColor(context.getResources().getColor(R.color.FF56));
                tv3.setTextColor(context.getResources().getColor(R.color.FF56));
                tv4.setTextColor(context.getResources().getColor(R.color.FF56));
                tv5.setTextColor(context.getResources().getColor(R.color.FF56));
            }

        } else {
            result.getGameType().contains("定位");
        }



    }

    /**
     * item_unit2 supplies tv1, tv1_1, tv3, tv4, tv_4_1, tv5 and view_bottom, all looked up in
     * handleData.
     */
    @Override
    public int layoutId(int viewType) {
        return R.layout.item_unit2;
    }
}
