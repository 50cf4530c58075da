/*
 * Renders the sup grade names as tappable labels. Their look and clickability come from the
 * MachGradeModel held in the shared State. A name is enabled when the range model's click list is
 * null, empty or contains it, and the selected name is the one whose position equals the check
 * model's sup position. Only enabled names forward taps, as (name, position), to the listener
 * given at construction.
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
import io.dcloud.H514D19D6.view.newdialog.entity.MachGradeModel;

public class SupGradeAdapter extends MySimpleStateRvAdapter<String> {
    private Context mContext;
    private MyClickListener<String> mOnClick;
    private int unpressTxtColor;//不可点击状态文字颜色
    private int checkTxtColor;//选中状态文字颜色
    private int uncheckTxtColor;//未选中状态文字颜色
    private int checkBg;//选中时的背景色
    private int uncheckBg;//未选中时的背景色
    private int unpressBg;


    public SupGradeAdapter(Context mContext, MyClickListener<String> myClickListener) {
        this.mContext = mContext;
        this.mOnClick = myClickListener;

        // Colours are parsed once here rather than on every bind. The 8-digit forms are alpha then
        // RGB, so the 0x20 alpha in checkBg gives a mostly transparent tint.
        this.unpressTxtColor = Color.parseColor("#FF999999");
        this.unpressBg = Color.parseColor("#FF5190FF");
        this.checkTxtColor = Color.parseColor("#FF5190FF");
        this.uncheckTxtColor = Color.parseColor("#FF333333");
        this.checkBg = Color.parseColor("#205190FF");
        this.uncheckBg = Color.parseColor("#FFF5F5F5");
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_grade_sup;
    }


    @Override
    public void handleData(MyRvViewHolder holder, int position, String model, State state) {
        TextView name = (TextView) holder.getView(R.id.tv_name);
        name.setText(model);

        MachGradeModel machGradeModel = state.getMachGradeModel();

        // Worked case: with a click list of ["A", "B"], the name "C" is disabled. It gets the
        // unselected background, the grey text colour and a tap that does nothing, even when its
        // position equals the sup check position.
        boolean pressStatus = decidePress(model,machGradeModel);
        boolean checkStatus = machGradeModel.getGradeCheckModel().getSupCheckPos() == position;

        // A disabled name always uses the unselected background. The selected colours apply only
        // to an enabled name at the checked position.
        name.setBackgroundColor(pressStatus ? checkStatus ? checkBg : uncheckBg : uncheckBg);
        name.setTextColor(pressStatus ? checkStatus ? checkTxtColor : uncheckTxtColor : unpressTxtColor);

        name.setOnClickListener(v -> {
            if (mOnClick != null) {
                if(pressStatus){
                    mOnClick.onClick(model, position);
                }

            }
        });
    }

    // true when the position lies outside the configured range
    private boolean decidePress(int position, MachGradeModel model) {
        boolean pressStatus;
        int rangePosStar =  model.getGradeRangeModel().getSupRangePosStar();
        int rangePosEnd = model.getGradeRangeModel().getSupRangePosEnd();

        boolean b1 = rangePosEnd != -1 || model.getGradeRangeModel().getSupRangePosStar() != -1;
        if (b1) {
            if (rangePosStar != -1 && rangePosEnd != -1) {
                pressStatus = position < rangePosStar || position > rangePosEnd;
            } else if (rangePosStar != -1 && rangePosEnd == -1) {
                pressStatus = position < rangePosStar;
            } else if (rangePosEnd != -1 && rangePosStar == -1) {
                pressStatus = position > rangePosEnd;
            } else {
                pressStatus = false;
            }
        } else {
            pressStatus = false;
        }
        return pressStatus;
    }

    /**
     * Membership uses List.contains, that is equals, so a name must match an entry exactly. A null
     * or empty list enables every name.
     */
    private boolean decidePress(String value, MachGradeModel model) {
        boolean pressStatus;
        if(model.getGradeRangeModel().getSupClickRang() == null
                || model.getGradeRangeModel().getSupClickRang().size() <= 0){
            pressStatus = true;
        }else{
            pressStatus = model.getGradeRangeModel().getSupClickRang().contains(value);
        }
        return pressStatus;
    }

}
