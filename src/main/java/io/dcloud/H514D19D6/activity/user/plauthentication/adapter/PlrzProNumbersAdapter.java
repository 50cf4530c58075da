/*
 * Draws the numbered circles of a step progress bar. Each ProEntity carries its own step number
 * and a type, and the State passed in supplies the step to compare against. handleData paints the
 * circle, the number and two connector lines blue for steps below that value, blue up to the
 * circle for the matching step, and gray for later steps. Items of type 2 hide both connector
 * lines.
 */
package io.dcloud.H514D19D6.activity.user.plauthentication.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.plauthentication.entity.ProEntity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;

import org.xutils.common.util.LogUtil;

/**
 * 游戏的进度number
 */
public class PlrzProNumbersAdapter extends MySimpleStateRvAdapter<ProEntity> {

    private Context mContext;
    private MyClickListener<String> mClick;

    public PlrzProNumbersAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_plrz_pro_num;
    }


    @Override
    public void handleData(MyRvViewHolder holder, int position, ProEntity proEntity, State state) {
        int color0C1018 = Color.parseColor("#565656");
        int color0White = Color.parseColor("#ffffff");
        int color0GrayCC = Color.parseColor("#AAAAAA");
        int color0ColorAccent = Color.parseColor("#5190FF");
        int color0GrayE5 = Color.parseColor("#EEEEEE");
        View pro_line1 = holder.getView(R.id.pro_line1);
        View pro_line2 = holder.getView(R.id.pro_line2);
        View bg_cri = holder.getView(R.id.bg_cri);
        TextView proTv = holder.getView(R.id.tv_pro);

        ProEntity proEntity00 = proEntity;
        int type = proEntity00.getType();
        // The compared value comes from the State, not from the row position, so every row is
        // judged against the same step.
        int pro = state.getPos();
        // 当前是进度几
        int targetPro = proEntity00.getStrPro();

        // Type 2 hides both lines and all other types show both. Line colours are still set below
        // but stay unseen when hidden.
        if(type == 2) {
            pro_line1.setVisibility(View.GONE);
            pro_line2.setVisibility(View.GONE);
        }else {
            pro_line1.setVisibility(View.VISIBLE);
            pro_line2.setVisibility(View.VISIBLE);
        }
        LogUtil.e("pro:"+pro+"\tpos："+targetPro);
        // Worked example with pro 3. Step 2 is done: both lines blue, white number on a blue
        // circle. Step 3 is current: line1 blue, line2 gray. Step 4 is ahead: gray lines, gray
        // number and gray circle.
        if(pro>targetPro){
            pro_line1.setBackgroundColor(color0ColorAccent);
            pro_line2.setBackgroundColor(color0ColorAccent);
            proTv.setTextColor(color0White);
            bg_cri.setBackground(mContext.getResources().getDrawable(R.drawable.btn_oval_5190ff));
        }else if(pro == targetPro){
            pro_line1.setBackgroundColor(color0ColorAccent);
            pro_line2.setBackgroundColor(color0GrayE5);
            proTv.setTextColor(color0White);
            bg_cri.setBackground(mContext.getResources().getDrawable(R.drawable.btn_oval_5190ff));
        }else {
            pro_line1.setBackgroundColor(color0GrayE5);
            pro_line2.setBackgroundColor(color0GrayE5);
            proTv.setTextColor(color0GrayCC);
            bg_cri.setBackground(mContext.getResources().getDrawable(R.drawable.btn_oval_eeeeee));
        }
        // Appending an empty string turns the int into text, because setText with a bare int would
        // be read as a string resource id.
        proTv.setText((proEntity.getStrPro()+""));

    }

    public void setMyClick(MyClickListener<String> myClick) {
        mClick = myClick;
    }

}
