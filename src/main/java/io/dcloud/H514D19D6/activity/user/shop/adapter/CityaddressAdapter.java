/*
 * Shows a step list of address parts, and each row takes one of two looks. The checked look has an
 * icon, a connecting line and text. The unchecked look has its own icon and text. The entity's
 * step value alone picks the look.
 */
package io.dcloud.H514D19D6.activity.user.shop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.shop.entity.CitysStepEntity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;

public class CityaddressAdapter extends MySimpleStateRvAdapter<CitysStepEntity>{
    private Context mContext;
    public CityaddressAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_city_address;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, CitysStepEntity data, State state) {
        ImageView iv_check= (ImageView) holder.getView(R.id.iv_check);
        ImageView iv_uncheck= (ImageView) holder.getView(R.id.iv_uncheck);
        View line = holder.getView(R.id.line);
        TextView txt_chcek =(TextView)holder.getView(R.id.txt_chcek);
        TextView txt_unchcek=(TextView)holder.getView(R.id.txt_unchcek);

        // A step of -1 selects the unchecked look, and any other value, 0 included, gets the
        // checked one. Both branches set all five views, because a recycled row may still show the
        // other look.
        if(data.getStep()==-1){
            iv_check.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            txt_chcek.setVisibility(View.GONE);
            iv_uncheck.setVisibility(View.VISIBLE);
            txt_unchcek.setVisibility(View.VISIBLE);
            txt_unchcek.setText(data.getAddress());
        }
        else{
            iv_check.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            txt_chcek.setVisibility(View.VISIBLE);
            iv_uncheck.setVisibility(View.GONE);
            txt_unchcek.setVisibility(View.GONE);
            txt_chcek.setText(data.getAddress());
        }

    }


}
