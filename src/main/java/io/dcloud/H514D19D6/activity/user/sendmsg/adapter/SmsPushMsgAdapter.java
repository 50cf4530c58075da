/*
 * Lists SMS template results, showing each template's content and a blue tick on the selected row
 * and a gray tick on the rest. The selected row is stored in State as a position string and
 * compared with position + "", so the caller marks a row by storing its index as text. Taps on the
 * item layout pass the position and bean to the base class's mOnRvItemClickListener. The adapter
 * does not change the selection itself.
 */
package io.dcloud.H514D19D6.activity.user.sendmsg.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.bean.SmsContentBean;
import io.dcloud.H514D19D6.entity.State;

import java.util.Objects;

public class SmsPushMsgAdapter extends MySimpleStateRvAdapter<SmsContentBean.Result> {

    @Override
    public void handleData(MyRvViewHolder holder, final int position, final SmsContentBean.Result data, State state) {

        TextView tvTItle = holder.getView(R.id.tv_head);
        ImageView ivHead = holder.getView(R.id.iv_head);
        // Concatenating with an empty string turns whatever getTemplateContent returns into text
        // before it is set.
        tvTItle.setText(data.getTemplateContent()+"");

        // Objects.equals allows a null getPostion, which then matches no row, so every tick is
        // gray. If getPostion is "2", the third row gets the blue tick.
        if (Objects.equals(state.getPostion(), position + "")) {
            ivHead.setImageResource(R.mipmap.icon_gou_blue);
        } else {
            ivHead.setImageResource(R.mipmap.icon_gou_gray);
        }
        LinearLayout linearLayout = holder.getView(R.id.item);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnRvItemClickListener == null) {
                    return;
                }
                mOnRvItemClickListener.onItemClick(position, data);

            }
        });
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_sms_push_msg;
    }

}
