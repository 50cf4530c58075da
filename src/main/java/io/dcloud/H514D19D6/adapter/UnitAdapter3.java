/*
 * Renders a price table like UnitAdapter2 but without a tv4 column: position 0 is a header, and
 * later rows show one UnitData.Result's tier range, base price and getSuperSort(). Game types
 * containing "排位" get one header title, and every other game type gets the "定位赛" header.
 */
package io.dcloud.H514D19D6.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.bean.UnitData;
import io.dcloud.H514D19D6.entity.State;

public class UnitAdapter3 extends MySimpleStateRvAdapter<UnitData.Result> {

    private Context context;

    public UnitAdapter3(Context context) {
        super();
        this.context = context;
    }

    @Override
    public void handleData(MyRvViewHolder holder,int position, UnitData.Result result, State state) {

        TextView tv1 = holder.getView(R.id.tv1);
        TextView tv1_1 = holder.getView(R.id.tv1_1);
        TextView tv3=holder.getView(R.id.tv3);
        TextView tv5 = holder.getView(R.id.tv5);
        View view_bottom = holder.getView(R.id.view_bottom);
        View view2 = holder.getView(R.id.view2);
        // Hides the divider under the final row only; other rows restore it because holders are
        // reused.
        if(getItemCount()-1==position){
            view_bottom.setVisibility(View.GONE);
        }else{
            view_bottom.setVisibility(View.VISIBLE);
        }
        // Logs each row's game type at error level on every bind.
        Log.e("handleData","~!!~~~~~~~"+result.getGameType());
        if (result.getGameType().contains("排位")) {
            // The header ignores the position-0 Result apart from its game type.
            if (position == 0) {
                tv1_1.setVisibility(View.VISIBLE);
                tv1.setText("排位赛");
                tv1_1.setText("(每段)");
                tv3.setText("优选价");
                tv5.setText("超级排序");
                tv1.setTextColor(context.getResources().getColor(R.color.text_color_new_gay));
                tv1_1.setTextColor(context.getResources().getColor(R.color.text_color_new_gay));
                tv3.setTextColor(context.getResources().getColor(R.color.text_color_new_gay));
                tv5.setTextColor(context.getResources().getColor(R.color.text_color_new_gay));
            } else {
                // Unlike UnitAdapter2, the empty check is on the start tier: start "" with end "B"
                // gives "B", and "A" with "B" gives "A-B".
                String eTier = result.getETier();
                String sTier = TextUtils.isEmpty(result.getSTier()) ? eTier : result.getSTier()+"-"+result.getETier();
                tv1.setText(sTier + "");
                tv1_1.setVisibility(View.GONE);
                tv3.setText(result.getBasePrice() + "");
                // tv5 shows getSuperSort() here, whereas UnitAdapter2 puts getSuperSort1() in tv5.
                tv5.setText(result.getSuperSort() + "");
                tv1.setTextColor(context.getResources().getColor(R.color.FF56));
                tv3.setTextColor(context.getResources().getColor(R.color.FF56));
                tv5.setTextColor(context.getResources().getColor(R.color.FF56));
            }


        } else {

            // This branch takes every game type lacking the first keyword, so unlike UnitAdapter2
            // each row is always filled.
            if (position == 0) {
                tv1_1.setVisibility(View.VISIBLE);
                tv1.setText("定位赛");
                tv1_1.setText("(每场)");
                tv3.setText("优选价");

                tv5.setText("超级排序");
                tv1.setTextColor(context.getResources().getColor(R.color.text_color_new_gay));
                tv1_1.setTextColor(context.getResources().getColor(R.color.text_color_new_gay));
                tv3.setTextColor(context.getResources().getColor(R.color.text_color_new_gay));
                tv5.setTextColor(context.getResources().getColor(R.color.text_color_new_gay));
            } else {
                String eTier = result.getETier();
                String sTier = TextUtils.isEmpty(result.getSTier()) ? eTier : result.getSTier()+"-"+result.getETier();
                tv1.setText(sTier + "");
                tv1_1.setVisibility(View.GONE);
                tv3.setText((result.getBasePrice() ) + "");
                tv5.setText(result.getSuperSort()+"");
                tv1.setTextColor(context.getResources().getColor(R.color.FF56));
                tv3.setTextColor(context.getResources().getColor(R.color.FF56));
                tv5.setTextColor(context.getResources().getColor(R.color.FF56));
            }

        }



    }

    /**
     * item_unit3 supplies the tv1, tv1_1, tv3 and tv5 columns and the view_bottom divider.
     */
    @Override
    public int layoutId(int viewType) {
        return R.layout.item_unit3;
    }
}
