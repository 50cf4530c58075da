/*
 * Shows the text label of each step in the progress bar, darkening labels of steps already reached
 * and graying later ones. Like the number adapter, it compares the State position with each item's
 * step number.
 */
package io.dcloud.H514D19D6.activity.user.plauthentication.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.plauthentication.entity.ProEntity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;

/**
 * 认证步骤文字进度 proWords
 */
public class PlrzProWordsAdapter extends MySimpleStateRvAdapter<ProEntity> {

    private Context mContext;
    private MyClickListener<String> mClick;

    public PlrzProWordsAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_plrz_pro;
    }


    @Override
    public void handleData(MyRvViewHolder holder, int position, ProEntity proItem, State state) {
        int color0C10 = Color.parseColor("#565656");
        int color0CC  = Color.parseColor("#AAAAAA");

        TextView pro_tv = holder.getView(R.id.tv1);
        int pos_tmp = state.getPos();

        int con = proItem.getStrPro();
        // Equality counts as reached. For example, with pos_tmp 3, steps 1 to 3 get #565656 and
        // step 4 gets #AAAAAA.
        pro_tv.setTextColor(pos_tmp < con?color0CC:color0C10);
        pro_tv.setText(proItem.getContent());
    }

    public void setMyClick(MyClickListener<String> myClick) {
        mClick = myClick;
    }

}
