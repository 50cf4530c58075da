/*
 * Binds balance-change records to item_detail2 rows: a status badge from the record type, the
 * date, a label, and an amount. The sign of the amount decides the label text, the amount format
 * and its colour.
 */
package io.dcloud.H514D19D6.adapter;

import android.content.Context;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.share.entity.TrainingData;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;

public class RecordDetailAdapter extends MySimpleStateRvAdapter<TrainingData.ResultDTO.TableDTO> {
    /**
     * Used only to resolve the amount colours.
     */
    private Context context;

    public RecordDetailAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void handleData(MyRvViewHolder viewHolder, int position, TrainingData.ResultDTO.TableDTO itemData, State state) {
        TextView model1,model2,model3,model_name_type4;
        model1 = viewHolder.getView(R.id.tv_name);
        model2 =viewHolder.getView(R.id.tv_time);
        model3 =  viewHolder.getView(R.id.tv_money);
        model_name_type4 =   viewHolder.getView(R.id.tv_name_stuts);
        // Types 1 to 4 each set both text and background; other types clear the badge.
        if (itemData.getType() == 1) {
            model_name_type4.setText("支出");
            model_name_type4.setBackgroundResource(R.drawable.bg_fission_item1);

        } else if (itemData.getType() == 2) {
            model_name_type4.setText("收入");
            model_name_type4.setBackgroundResource(R.drawable.bg_fission_item2);
        } else if (itemData.getType() == 3) {
            model_name_type4.setText("审核中");
            model_name_type4.setBackgroundResource(R.drawable.bg_fission_item4);
        } else if (itemData.getType() == 4) {
            model_name_type4.setText("不通过");
            model_name_type4.setBackgroundResource(R.drawable.bg_fission_item3);
        } else {
            model_name_type4.setText("");
            // Removing the background and text stops a recycled row from keeping the badge of a
            // previously bound record with a known type.
            model_name_type4.setBackgroundResource(0);
        }
        model2.setText(itemData.getCreateDate());
        // A negative change shows only the type string and the number with its own minus sign in
        // the FF978D colour, so -5 shows as "-5".
        if (itemData.getChangeBal() < 0) {
            model1.setText(itemData.getTypeStr());
            model3.setText(itemData.getChangeBal() + "");
            model3.setTextColor(context.getResources().getColor(R.color.color_FF978D));
        } else {
            // Zero or a positive change puts the nickname before the type string. Only type 2 gets
            // a "+" prefix, so 20 shows as "+20" for type 2 and as "20" for any other type.
            model1.setText(itemData.getNickName() + " " + itemData.getTypeStr());
            if(itemData.getType()==2){
                model3.setText("+"+itemData.getChangeBal());
            }else{
                model3.setText(itemData.getChangeBal() + "");
            }
            model3.setTextColor(context.getResources().getColor(R.color.color_333));
        }
    }

    public int layoutId(int viewType) {
        return R.layout.item_detail2;
    }

}
