/*
 * Binds top-level task rows into the item_ac_task layout and uses each item's check flag to colour
 * the title, the arrow and the check icon. Types 1 and 2 show a head, a value line and an editable
 * area. Type 1 builds its value from one or two inputs plus a suffix, type 2 uses its
 * selected-child text, and both fall back to the hint. Every other type shows only the title as
 * plain content. Row taps and edit-area taps go to two listeners, and both are gated by Fastclick.
 */
package io.dcloud.H514D19D6.activity.release.releasepopup.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.YsTaskEntity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.Fastclick;

public class YsTaskAdapter extends MySimpleStateRvAdapter<YsTaskEntity> {

    private MyClickListener<YsTaskEntity> itemListener;
    private MyClickListener<YsTaskEntity> listener;

    @Override
    public void handleData(MyRvViewHolder holder, int position, final YsTaskEntity item, State itemState) {
        int type = item.getType();
        boolean isChecked = item.isCheck();
        RelativeLayout item_content = holder.getView(R.id.item);
        RelativeLayout rl_content = holder.getView(R.id.rl_content);
        RelativeLayout rl_task = holder.getView(R.id.rl_task);
        TextView txt_ac_content = holder.getView(R.id.txt_ac_content);
        TextView txt_head = holder.getView(R.id.txt_head);
        TextView txt_value = holder.getView(R.id.txt_value);
        RelativeLayout rl_edit_num = holder.getView(R.id.rl_edit_num);
        ImageView img_check = holder.getView(R.id.img_check);
        ImageView img_arrow = holder.getView(R.id.img_arrow);
        txt_head.setText(item.getHeadTitle());
        // All the colour and icon choices below follow one rule: blue #5190FF and blue icons when
        // the item is checked, grey otherwise.
        rl_content.setSelected(isChecked);
        img_arrow.setImageResource(isChecked ? R.mipmap.icon_arrow_blue : R.mipmap.icon_arrow_999);
        txt_head.setTextColor(isChecked ? Color.parseColor("#5190FF") : Color.parseColor("#565656"));
        txt_ac_content.setTextColor(isChecked ? Color.parseColor("#5190FF") : Color.parseColor("#565656"));
        img_check.setImageResource(isChecked ? R.mipmap.icon_check_blue_new : R.mipmap.icon_uncheck_gray_new);

        // Any type other than 1 or 2, including 0 or a negative value, takes the plain layout and
        // repeats the head title in txt_ac_content.
        if (type != 2 && type != 1) {
            txt_ac_content.setVisibility(View.VISIBLE);
            txt_ac_content.setText(item.getHeadTitle());
            rl_task.setVisibility(View.GONE);
        } else {
            rl_task.setVisibility(View.VISIBLE);
            txt_ac_content.setVisibility(View.GONE);
            txt_value.setTextColor(isChecked ? Color.parseColor("#5190FF") : Color.parseColor("#AAAAAA"));
            if (type == 1) {
                // The typed values are used if at least one of the two inputs is non-empty. The
                // hint appears only when both are empty.
                if (!TextUtils.isEmpty(item.getIntputValue1()) || !TextUtils.isEmpty(item.getIntputValue2())) {
                    String showValue;
                    // Show-line modes 2 and 3 display a range, so inputs 10 and 20 with suffix
                    // "km" give "10-20km". Any other mode shows only the first input, giving
                    // "10km".
                    if (item.getIntputShowLine() == 2 || item.getIntputShowLine() == 3) {
                        showValue = item.getIntputValue1() + "-" + item.getIntputValue2();
                    } else {
                        showValue = item.getIntputValue1();
                    }
                    showValue += item.getSuffix();
                    txt_value.setText(showValue);
                } else {
                    txt_value.setText(item.getHint());
                }
            } else {
                // For type 2 the value line shows the selected-child text, or the hint when that
                // text is null or empty.
                txt_value.setText(TextUtils.isEmpty(item.getCheckChildPopList()) ? item.getHint() : item.getCheckChildPopList());
            }
            //点击编辑数量
            rl_edit_num.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The edit listener runs only when Fastclick.isFastClick() returns true and a
                    // listener is set. This area is wired only for types 1 and 2.
                    if (Fastclick.isFastClick() && listener != null) {
                        listener.onClick(item, position);
                    }
                }
            });
        }
        //点击选中
        item_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row taps use the same Fastclick and null gate as the edit area, so a tap is
                // dropped when either check fails.
                if (Fastclick.isFastClick() && itemListener != null) {
                    itemListener.onClick(item, position);
                }
            }
        });
    }

    @Override
    public int layoutId(int i) {
        return R.layout.item_ac_task;
    }

    /**
     * This listener receives edit-area taps from type 1 and type 2 rows, together with the
     * position captured when the row was bound.
     */
    public void setEditNumsClickListener(MyClickListener<YsTaskEntity> clickListener) {
        this.listener = clickListener;
    }


    public void setItemClickListener(MyClickListener<YsTaskEntity> clickListener) {
        this.itemListener = clickListener;
    }
}
