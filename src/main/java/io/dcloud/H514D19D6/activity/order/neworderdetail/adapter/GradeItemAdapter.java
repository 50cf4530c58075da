/*
 * Shows a list of grade records with their comment, creation date and score. Rows alternate white
 * and light-grey backgrounds, and the score is coloured by the record's type.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.neworderdetail.entity.GradeEntity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;

public class GradeItemAdapter extends MySimpleStateRvAdapter<GradeEntity.ResultBean> {
    private Activity mContext;
    private MyClickListener<String> MyOnlickClick;

    public GradeItemAdapter(Activity context) {
        this.mContext = context;
    }

    @Override
    public int layoutId(int position) {
        return R.layout.item_grade_list;
    }

    @Override
    public void handleData(MyRvViewHolder viewHolder, int position, GradeEntity.ResultBean data, State state) {
        viewHolder.setText(R.id.txt_head,data.getComment());
        viewHolder.setText(R.id.txt_time,data.getCreateDate());

        TextView txt_price = viewHolder.getView(R.id.txt_grade);
        RelativeLayout item = viewHolder.getView(R.id.item);

        // Even positions are white and odd ones are light grey: position 0 is white, 1 is grey and
        // 2 is white again.
        item.setBackgroundColor(Color.parseColor(position%2==0?"#ffffff":"#F5F5F5"));
        // The empty-string prefix turns the numeric score into text.
        txt_price.setText(""+data.getScore());
        // Type "2" shows the score in red and any other type in green; getType must not return
        // null, because equals is called on it.
        txt_price.setTextColor(Color.parseColor(data.getType().equals("2")?"#FF6668":"#00C192"));
    }

    public void setMyOnlickClick(MyClickListener<String> MyOnlickClick) {
        this.MyOnlickClick = MyOnlickClick;
    }
}
