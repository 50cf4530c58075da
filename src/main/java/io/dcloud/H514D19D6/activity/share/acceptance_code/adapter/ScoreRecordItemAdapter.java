/*
 * Renders one "name|value" entry from a score comment: the text before the bar is the label, and
 * the text after it is the number, colored by its sign.
 */
package io.dcloud.H514D19D6.activity.share.acceptance_code.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;

public class ScoreRecordItemAdapter extends MySimpleStateRvAdapter<String> {
    private Context mContext;
    public ScoreRecordItemAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.itemson_score_adapter;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, String item, State state) {
        String[] split = item.split("\\|");
       holder.setText(R.id.text,split[0]);

       TextView textView = holder.getView(R.id.many);
       holder.setText(R.id.many,split[1]);
        // The sign test is on the text, so "-2.00" takes color_00C192, while "2.00" or "+2.00"
        // takes color_FF6668.
        if (split[1].startsWith("-")){
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_00C192));
        }else {
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF6668));
        }
    }
}
