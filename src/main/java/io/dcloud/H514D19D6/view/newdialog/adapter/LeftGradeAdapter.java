/*
 * Shows the left column of parent tier names. A row is highlighted when its name equals the string
 * returned by state.getPostion(). A tap only passes the name and position to the listener given to
 * the constructor, and the adapter never changes the selection itself.
 */
package io.dcloud.H514D19D6.view.newdialog.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;

public class LeftGradeAdapter extends MySimpleStateRvAdapter<String> {
    private Context mContext;
    private int checkTxtColor;
    private int uncheckTxtColor;
    private int checkBg;
    private int uncheckBg;
    private MyClickListener<String> mOnClick;

    public LeftGradeAdapter(Context context, MyClickListener<String> mOnClick) {
        mContext = context;
        this.mOnClick = mOnClick;
        checkTxtColor = Color.parseColor("#FF5190FF");
        uncheckTxtColor = Color.parseColor("#FF333333");
        // The same blue as the checked text at low alpha, used as a tinted background.
        checkBg = Color.parseColor("#205190FF");
        uncheckBg = Color.parseColor("#FFF5F5F5");
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_grade_sup;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, String data, State state) {
        TextView tv = holder.getView(R.id.tv_name);
        tv.setText(data);
        // Matching is by name, so duplicate names are highlighted together, and getPostion must
        // not return null.
        boolean check = state.getPostion().equals(data);
        tv.setBackgroundColor(check ? checkBg : uncheckBg);
        tv.setTextColor(check ? checkTxtColor : uncheckTxtColor);

        tv.setOnClickListener(v -> {
            if (mOnClick == null) {
                return;
            }
            mOnClick.onClick(data, position);
        });
    }
}
