/*
 * Renders the second-level grade buttons under one parent tier and decides, for each one, whether
 * it is checked, tappable or greyed out. Each bind reads the MachGradeModel held by the shared
 * State. Its check model records which level is selected and under which parent. Its range model
 * gives the allowed parent and child positions and the list of parent names that fall inside the
 * range. handleData first works out the checked flag. Only when a child range is set does it call
 * decideRang to find this parent in the name list and decidePress to test the child position
 * against the bounds. A tap on a tappable level writes the selection into the check model and
 * hands the model to the listener.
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

import java.util.List;

public class ChildGradeAdapter extends MySimpleStateRvAdapter<GameTierBean.TierListBean.LevelListBean> {
    private Context context;
    /**
     * Position of the parent tier in the outer list; decidePress compares it with the parent range
     * bounds, and it is stored on tap.
     */
    private int parentPos;
    /**
     * Name of the parent tier; it is matched against the range's parent names and against the
     * recorded check values.
     */
    private String parentValue;
    private int txtColorCheck;
    private int txtcolorUncheck;

    private int txtColorUnPress;

    private Drawable bgDraCheck;
    private Drawable bgDraUncheck;
    /**
     * The greyed-out look wins over checked or unchecked whenever pressFlag is false.
     */
    private Drawable bgDraUnPress;


    public ChildGradeAdapter(Context context, int parentPos, String parentValue) {
        this.context = context;
        this.parentPos = parentPos;
        this.parentValue = parentValue;
        txtColorCheck = Color.parseColor("#FF5190FF");
        txtcolorUncheck = Color.parseColor("#FF333333");
        txtColorUnPress = Color.parseColor("#FF999999");

        bgDraCheck = context.getResources().getDrawable(R.drawable.btn_cricle_grade_check);
        bgDraUncheck = context.getResources().getDrawable(R.drawable.btn_cricle_grade_uncheck);
        bgDraUnPress = context.getResources().getDrawable(R.drawable.btn_cricle_grade_uncheck);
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

        //判断选中、未选中
        boolean checkFlag = false;
        // Checked needs all three tests: the level name equals the recorded child value, this
        // parent name contains the recorded top value as a substring, and the recorded parent
        // value equals this parent name exactly. The recorded top and parent values must be
        // non-null here, while a null child value just leaves the level unchecked.
        if (data.getLevelName().equals(machGradeModel.getGradeCheckModel().getSecChildCheckValue()) &&
                parentValue.contains(machGradeModel.getGradeCheckModel().getSupCheckValue())
                && (machGradeModel.getGradeCheckModel().getSecParentCheckValue().equals(parentValue))) {

            checkFlag = true;
        }

        //判断可否点击
        int rangFlag = -1;
        // pressFlag starts false, so a parent missing from the range list stays greyed out.
        boolean pressFlag = false;

        //有子级范围时才需要判断 没有范围则都可以点击
        if (!(machGradeModel.getGradeRangeModel().getSecChildRangePosStar() == -1 &&
                machGradeModel.getGradeRangeModel().getSecChildRangePosEnd() == -1)) {


            // A range counts as set unless both child bounds are -1, so start -1 with end 4 still
            // goes through range checks.
            rangFlag = decideRang(machGradeModel);

            //不在上级范围 则一定选不到下级 就变灰色 不可点击 decidePress 判断在范围内的处理
            if (rangFlag != -1) {
                // rangFlag of -1 means this parent is not in the allowed list, so every child
                // under it is grey and ignores taps.
                pressFlag = decidePress(data, rangFlag, position, machGradeModel);
            }
        } else {
            pressFlag = true;
        }

        // The greyed-out look is chosen first, so a level that is checked but lies outside the
        // range still shows as grey.
        txtValue.setBackground(pressFlag ? checkFlag ? bgDraCheck : bgDraUncheck : bgDraUnPress);
        txtValue.setTextColor(pressFlag ? checkFlag ? txtColorCheck : txtcolorUncheck : txtColorUnPress);

        //点击记录选中项 可点击时才回调
        boolean finalPressFlag = pressFlag;
        // The check model is written only on taps of pressable levels. finalPressFlag is a copy
        // so the lambda can capture it.
        txtValue.setOnClickListener(v -> {
            if (!finalPressFlag) {
                return;
            }
            // Position and value are recorded for both parent and child, so the next bind of any
            // grid can match checkFlag against them.
            machGradeModel.getGradeCheckModel().setSecChildCheckPos(position);
            machGradeModel.getGradeCheckModel().setSecChildCheckValue(data.getLevelName());
            machGradeModel.getGradeCheckModel().setSecParentCheckValue(parentValue);
            machGradeModel.getGradeCheckModel().setSecParentCheckPos(parentPos);
            if (mOnClick != null) {
                mOnClick.onClick(machGradeModel);
            }
        });
    }

    /**
     * @param machGradeModel 决定是否再上级下面 范围内
     * @return -1 超出返回 -1
     * <p>
     * 决定是否再上级下面 范围内 不是多对多关系 仅单独考虑 一级 不考虑二级 同作用域
     */

    private int decideRang(MachGradeModel machGradeModel) {
        // Because && binds tighter than ||, -1 is returned when both child bounds are -1, or when
        // the parent name list is null or empty.
        if (machGradeModel.getGradeRangeModel().getSecChildRangePosEnd() == -1 &&
                machGradeModel.getGradeRangeModel().getSecChildRangePosStar() == -1 //范围是0
                || machGradeModel.getGradeRangeModel().getSupClickRang() == null
                || machGradeModel.getGradeRangeModel().getSupClickRang().size() <= 0) {
            return -1;
        }
        int rangPos = -1;
        List<String> containRang = machGradeModel.getGradeRangeModel().getSupClickRang();

        // The result is the first index whose item matches this parent, or -1 if none does; by
        // default a match is a substring test.
        for (int n = 0; n < containRang.size(); n++) {
            String item = containRang.get(n);
            // For game ID 126, and for 442 or 4424 below, two specific names must equal the parent
            // name exactly. A parent whose name merely contains one of them does not match it,
            // while every other item still matches by substring.
            if (machGradeModel.getGameID() == 126) {
                if (item.equals("七阶") || item.equals("七阶巅峰")) {
                    if (parentValue.equals(item)) {
                        rangPos = n;
                        break;
                    }
                } else {
                    if (parentValue.contains(item)) {
                        rangPos = n;
                        break;
                    }
                }
            } else if (machGradeModel.getGameID() == 442 || machGradeModel.getGameID() == 4424) {
                if (item.equals("战神") || item.equals("巅峰战神")) {
                    if (parentValue.equals(item)) {
                        rangPos = n;
                        break;
                    }
                } else {
                    if (parentValue.contains(item)) {
                        rangPos = n;
                        break;
                    }
                }
            } else {
                if (parentValue.contains(item)) {
                    rangPos = n;
                    break;
                }
            }
        }
        return rangPos;
    }

    /***
     *
     * @param drawChild 子级
     * @param rangPos 父级在叶子节点里面的位置 包含关系的比如荣耀王者可以选择一阶但是不能选一阶三颗星
     * @param childGradePos 子级的位置
     * @param machGradeModel model
     * @return 是否可以点击
     */
    private boolean decidePress(GameTierBean.TierListBean.LevelListBean drawChild, int rangPos, int childGradePos, MachGradeModel machGradeModel) {
        // finalStar is the last index of the parent name list; 0 means the range covers a single
        // parent.
        int finalStar = machGradeModel.getGradeRangeModel().getSupClickRang().size() - 1;  //左侧选中范围的最后一个位置

        int childRangStar = machGradeModel.getGradeRangeModel().getSecChildRangePosStar();
        int childRangEnd = machGradeModel.getGradeRangeModel().getSecChildRangePosEnd(); //  end
        int parentRangStar = machGradeModel.getGradeRangeModel().getSecParentRangePosStar();
        int parentRangEnd = machGradeModel.getGradeRangeModel().getSecParentRangePosEnd();  //  end

        machGradeModel.getScene();

        // The Back flags move a child bound down by one and the end Cut flag moves the end up by
        // one. For example, an end of 5 with both EndBack and EndCut set stays 5.
        boolean childEndBack = machGradeModel.getGradeRangeModel().isLimitRangEndBack();

        boolean childStarBack = machGradeModel.getGradeRangeModel().isLimitRangStarBack();


        boolean isEndCutFalg = machGradeModel.getGradeRangeModel().isLimitRangEndCutEnabled();

        // The start Cut flag makes the start bound inclusive; without it the start position itself
        // is excluded.
        boolean isStarCutFalg = machGradeModel.getGradeRangeModel().isLimitRangStarCutEnabled();

        if (childEndBack) {
            childRangEnd--;
        }
        if (childStarBack) {
            childRangStar--;
        }
        if (isEndCutFalg) {
            childRangEnd++;
        }

        // With a single parent in range, this parent's position must lie within the parent start
        // and end, or every child is refused.
        if (finalStar == 0) {
            //左侧范围只有一个值的时候
            if (parentPos >= parentRangStar && parentPos <= parentRangEnd) {
                //--------------------结束范围在同级----------------------------
                if (parentRangStar == parentRangEnd) {
                    // When start and end fall in the same parent, the child must lie between the
                    // two bounds. For example, with start 2, end 5 and no start cut, positions 3
                    // to 5 are tappable.
                    if (isStarCutFalg) {
                        if (childGradePos < childRangStar || childGradePos > childRangEnd)
                            return false;
                    } else {
                        if (childGradePos <= childRangStar || childGradePos > childRangEnd)
                            return false;   //这里值范围前包含的是第一范围之前
                    }
                } else if (parentPos == parentRangStar) {
                    //--------------------结束范围不在同级----------------------------
                    //只关心起点
                    //头部 前面的都不能选 后面都可以
                    if (isStarCutFalg) {
                        // At the start parent of a wider span only the lower bound applies, and
                        // every later level is tappable.
                        if (childGradePos < childRangStar)
                            return false;
                    } else {
                        if (childGradePos <= childRangStar)
                            return false;   //这里值范围前包含的是第一范围之前
                    }
                }
                //因为只能是尾大于头分不出来谁先谁后 所以只能再if里面做判断
                else if (parentPos == parentRangEnd) {
                    //尾部 后面的都不能选 前面都可以
                    if (childGradePos > childRangEnd) {
                        // At the end parent only the upper bound applies; parents strictly between
                        // start and end skip all checks and return true.
                        return false;
                    }
                }
            } else {
                return false;
            }
        } else {
            //左侧范围有多个值 只需判断首尾 中间的都可以选
            if (rangPos == finalStar) {
                //尾部 不能超过右边
                if (parentPos > parentRangEnd || parentPos == parentRangEnd && childGradePos > childRangEnd) {
                    // The last listed parent refuses positions past the parent end, and at the end
                    // parent it refuses children past the child end.
                    return false;
                }
            } else if (rangPos == 0) {
                //头部 不能超过左边
                if (parentPos < parentRangStar || parentPos == parentRangStar
                        && (isStarCutFalg ? childGradePos < childRangStar : childGradePos <= childRangStar)) {
                    // The first listed parent mirrors that rule at the start, including or
                    // excluding the start child by the cut flag; middle entries return true.
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * This listener is set through setOnClick and is null-checked at click time, so no callback
     * happens until a listener is set.
     */
    private GradeClickListener mOnClick;

    public void setOnClick(GradeClickListener mOnClick) {
        this.mOnClick = mOnClick;
    }

    /**
     * CutProAdapter reuses this interface to forward clicks from its inner grids.
     */
    public interface GradeClickListener {
        void onClick(MachGradeModel machGradeModel);
    }
}
