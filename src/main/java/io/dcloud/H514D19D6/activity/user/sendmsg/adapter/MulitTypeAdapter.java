/*
 * Binds settings rows (MulityEntity) into item_mulit_type. Type 2 rows show a switch icon with
 * optional end2 text, while every other type shows an arrow with end1 text; type 3 also shows the
 * custom content line. A typeHead of 1 uses the plain tv_head, and any other value uses the
 * ll_head2 block. Total, set through setTotal, chooses between two "open" switch icons, and row
 * taps go to the setOnClick listener with the entity and position.
 */
package io.dcloud.H514D19D6.activity.user.sendmsg.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.sendmsg.entity.MulityEntity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;

import org.xutils.common.util.LogUtil;

public class MulitTypeAdapter extends MySimpleStateRvAdapter<MulityEntity> {

    private MyClickListener<MulityEntity> mOnClick;

    /**
     * Read only while binding, so after setTotal the rows must be rebound before the switch icons
     * change between icon_switch_open and icon_switch_open_else.
     */
    boolean Total = false;

    public void setTotal(boolean total) {
        Total = total;
    }
    @Override
    public void handleData(MyRvViewHolder holder, final int position, final MulityEntity data, State state) {

        TextView end1 = holder.getView(R.id.tv_end1);
        TextView end2 = holder.getView(R.id.tv_end2);
        TextView head = holder.getView(R.id.tv_head);
        TextView head2 = holder.getView(R.id.tv_head2);
        TextView tvAllTasks = holder.getView(R.id.txt_custom_cont);

        LinearLayout llHead2 = holder.getView(R.id.ll_head2);
        ImageView ivArrow = holder.getView(R.id.iv_arrow);
        ImageView ivSwitch = holder.getView(R.id.iv_switch);

        int type = data.getType();
        int typeHead = data.getTypeHead();
        if (type == 2) {
            //2:开关
            ivArrow.setVisibility(View.GONE);
            end1.setVisibility(View.GONE);

            end2.setText(data.getEnd());
            ivSwitch.setVisibility(View.VISIBLE);

            // end2 is hidden when the end text is empty or exactly "开启"; any other text, including
            // "开启立即生效", is shown.
            if ((TextUtils.isEmpty(data.getEnd()) || "开启".equals(data.getEnd())) &&
                    !"开启立即生效".equals(data.getEnd())) {
                end2.setVisibility(View.GONE);
            } else {
                end2.setVisibility(View.VISIBLE);
            }

            // For the row headed "短信提醒", an empty end means on. For example, with Total false it
            // draws icon_switch_open_else. For all other rows, an empty end or "开启立即生效" means off
            // and any other text means on. getHead must not be null here.
            if (data.getHead().equals("短信提醒")) {
                ivSwitch.setImageResource(TextUtils.isEmpty(data.getEnd()) ?
                        Total ? R.mipmap.icon_switch_open : R.mipmap.icon_switch_open_else
                        : R.mipmap.icon_switch_close
                );
            } else {
                LogUtil.e("短信开关:"+data.getHead()+"," + data.getEnd());
                ivSwitch.setImageResource((TextUtils.isEmpty(data.getEnd()) ||
                        "开启立即生效".equals(data.getEnd())) ?
                        R.mipmap.icon_switch_close : Total ? R.mipmap.icon_switch_open :
                        R.mipmap.icon_switch_open_else
                );
            }

            tvAllTasks.setVisibility(View.GONE);
        } else {
            // The switch parts are hidden explicitly because a recycled holder may have last shown
            // a type 2 row.
            ivSwitch.setVisibility(View.GONE);

            end2.setVisibility(View.GONE);

            LogUtil.e("data.getEnd():" + data.getEnd());
            end1.setText(data.getEnd());
            ivArrow.setVisibility(View.VISIBLE);
            // Uses the same rule as end2: end1 is hidden for empty text or exactly "开启".
            end1.setVisibility(TextUtils.isEmpty(data.getEnd())
                    || "开启".equals(data.getEnd()) ? View.GONE : View.VISIBLE
            );

            // Custom content is visible only for type 3, but its text is set on every non-switch
            // row.
            tvAllTasks.setVisibility(type==3 ? View.VISIBLE : View.GONE);
            tvAllTasks.setText(data.getCustomCont());

        }
        //1是head1 2是head2

        if (typeHead == 1) {
            head.setVisibility(View.VISIBLE);
            llHead2.setVisibility(View.GONE);
            head.setText(data.getHead());
        } else {
            head.setVisibility(View.GONE);
            llHead2.setVisibility(View.VISIBLE);
            head2.setText(data.getHead());
        }

        LinearLayout linearLayout = holder.getView(R.id.item);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClick == null) {
                    return;
                }
                mOnClick.onClick(data, position);

            }
        });
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_mulit_type;
    }

    public void setOnClick(MyClickListener<MulityEntity> mOnClick) {
        this.mOnClick = mOnClick;
    }

}
