/*
 * Shows recharge options as selectable tiles, each with its total diamonds and its price, and
 * highlights the row whose index equals the shared State position. Tapping a tile notifies the
 * listener, then stores the tile's index in State and redraws the list so the highlight moves.
 */
package io.dcloud.charroom.adapters;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.od.R;
import com.jalrifen.jcroom.models.RechargeAmountListModel;

import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.Util;

public class RechargeCheckAdapter extends MySimpleStateRvAdapter<RechargeAmountListModel> {
    private Context mContext;
    private MyClickListener<RechargeAmountListModel> mClick;
    private DisplayImageOptions options;

    public RechargeCheckAdapter(Context context) {
        this.mContext = context;
        options= Util.getInstance().getDisplayImageOptions();
    }
    @Override
    public void handleData(final MyRvViewHolder holder, final int position, final RechargeAmountListModel data, State state) {

        /*筛选出来的总票数为赠送票数和票数相加*/
        TextView text = holder.getView(R.id.text);
        // The total is base plus bonus diamonds; for example, 100 and 20 show "120". The leading
        // empty string turns the sum into text.
        text.setText(""+(data.getDiamonds()+data.getGiveDiamonds()));
        TextView text2 = holder.getView(R.id.text2);
        text2.setText("售价:"+data.getPrice());
        RelativeLayout layout1 = holder.getView(io.dcloud.H514D19D6.R.id.layout1);
        // Selection is stored as a row index, not as an item key.
        if (state.getPos()==position){
            layout1.setBackgroundResource(io.dcloud.H514D19D6.R.mipmap.root_new_recharge_ic4);
        }else {
            layout1.setBackgroundResource(io.dcloud.H514D19D6.R.drawable.bg_tongyong_new1);
        }

        holder.getmConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClick!=null){
                    mClick.onClick(data,position);
                }
                // The listener runs before State changes, so during the callback State still holds
                // the previous selection. A full notifyDataSetChanged redraws both the old and the
                // new tile backgrounds.
                state.setPos(position);
                notifyDataSetChanged();
            }
        });
    }


    public void setMyClick(MyClickListener<RechargeAmountListModel> mClick) {
        this.mClick = mClick;
    }

    @Override
    public int layoutId(int viewType) {
        return io.dcloud.H514D19D6.R.layout.item_roomrecharge_check;
    }
}
