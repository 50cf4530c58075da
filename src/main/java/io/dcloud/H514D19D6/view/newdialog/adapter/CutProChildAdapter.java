/*
 * Renders the levels of one progress tier as buttons that are either checked or unchecked, with no
 * range rules, so every level can be tapped. The check state lives in the MachGradeModel of the
 * shared State. A tap records the level and tier names there and passes the model to the listener.
 */
package io.dcloud.H514D19D6.view.newdialog.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.GameTierBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.view.newdialog.entity.MachGradeModel;

public class CutProChildAdapter extends MySimpleStateRvAdapter<GameTierBean.TierListBean.LevelListBean> {
    private Context context;
    private int parentPos;
    /**
     * The tier name; it is compared with the recorded parent value and written on tap.
     */
    private String parentValue;
    private int txtColorCheck;
    private int txtcolorUncheck;

    private Drawable bgDraCheck;
    private Drawable bgDraUncheck;

    public CutProChildAdapter(Context context, int parentPos, String parentValue) {
        this.context = context;
        this.parentPos = parentPos;
        this.parentValue = parentValue;
        txtColorCheck = Color.parseColor("#FF5190FF");
        txtcolorUncheck = Color.parseColor("#FF333333");

        bgDraCheck = context.getResources().getDrawable(R.drawable.btn_cricle_grade_check);
        bgDraUncheck = context.getResources().getDrawable(R.drawable.btn_cricle_grade_uncheck);
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_grade_child_item;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, GameTierBean.TierListBean.LevelListBean data, State state) {
        TextView txtValue = holder.getView(R.id.txt_value);
        txtValue.setText(data.getLevelName());
        MachGradeModel machGradeModel = state.getMachGradeModel();
        MachGradeModel.GradeCheckModel checkData=machGradeModel.getGradeCheckModel();
        //判断选中、未选中
        boolean checkFlag = false;
        // The parent test uses equals, so only the tier whose name matches the recorded parent value
        // shows a same-named level as checked. A null getSecParentCheckValue simply matches no tier.
        if (data.getLevelName().equals(checkData.getSecChildCheckValue()) &&
                parentValue.equals(checkData.getSecParentCheckValue())) {
            checkFlag = true;
        }
        txtValue.setBackground(checkFlag ?bgDraCheck: bgDraUncheck);
        txtValue.setTextColor(checkFlag ? txtColorCheck:txtcolorUncheck);

        //点击记录选中项
        txtValue.setOnClickListener(v -> {
            // Only the two names are recorded, not positions. This adapter calls no notify method,
            // so the new check appears only when the list is rebound.
            checkData.setSecChildCheckValue(data.getLevelName());
            checkData.setSecParentCheckValue(parentValue);
            if (mOnClick != null) {
                mOnClick.onClick(machGradeModel);
            }
        });
    }


    private GradeClickListener mOnClick;

    public void setOnClick(GradeClickListener mOnClick) {
        this.mOnClick = mOnClick;
    }

    public interface GradeClickListener {
        void onClick(MachGradeModel machGradeModel);
    }
}
