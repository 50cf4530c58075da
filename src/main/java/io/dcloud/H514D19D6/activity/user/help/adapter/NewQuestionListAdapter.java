/*
 * Binds help-center entries as a numbered question list. Each row shows a one-based rank and the
 * entry title, and the first three ranks get a different color. Taps are forwarded through the
 * adapter's own two-argument listener interface.
 */
package io.dcloud.H514D19D6.activity.user.help.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.help.entity.HelpCenterBean;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;

public class NewQuestionListAdapter extends MySimpleStateRvAdapter<HelpCenterBean.Children> {
    private Context mContext;
    private MyClickListener<HelpCenterBean.Children> ItemClick;

    public NewQuestionListAdapter(Context context) {
        mContext = context;
    }

    public void setItemClick(MyClickListener<HelpCenterBean.Children> myClickListener) {
        ItemClick = myClickListener;
    }

    @Override
    public int layoutId(int i) {
        return R.layout.item_question_list;
    }

    @Override
    public void handleData(MyRvViewHolder myRvViewHolder, final int position, final HelpCenterBean.Children data, State state) {
        RelativeLayout item =  (RelativeLayout) myRvViewHolder.getView(R.id.item);
        TextView txtPos =  (TextView) myRvViewHolder.getView(R.id.txt_pos);
        TextView mTextContent =  (TextView) myRvViewHolder.getView(R.id.txt_content);
        // The rank is the adapter position plus one, so position 0 shows "1".
        txtPos.setText(""+(position+1));
        // Positions 0 to 2 use the first color. For example, position 2 shows "3" in it, while
        // position 3 shows "4" in the second color.
        txtPos.setTextColor(Color.parseColor(position<3?"#F37D14":"#929399"));
        mTextContent.setText(data.getTitle());
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ItemClick.onClick(data,position);
            }
        });
    }
    /**
     * This nested interface, not the one in the listener package, is the type setItemClick
     * expects.
     */
    public interface  MyClickListener<T>{
        void  onClick( T t,int pos);
    }
}
