/*
 * Binds child task rows: each YsChildEntity shows its head text, with text color, selected state
 * and check icon driven by isCheck(), and a tap on the row passes the entity and position to the
 * listener set through setItemClickListener.
 */
package io.dcloud.H514D19D6.activity.release.releasepopup.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.YsChildEntity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;

public class NewYsChildTaskAdapter extends MySimpleStateRvAdapter<YsChildEntity> {
    private MyClickListener<YsChildEntity> listener;
    private MyClickListener<YsChildEntity> itemListener;
    @Override
    public int layoutId(int viewType) {
        return R.layout.item_ac_task_new;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, YsChildEntity data, State state) {
        // Selection lives in the entity, so changing its check flag and rebinding is how a row
        // changes appearance.
        boolean check = data.isCheck();
        RelativeLayout itemLayout = holder.getView(R.id.item);
        RelativeLayout content = holder.getView(R.id.rl_content);
        TextView txtAcContent = holder.getView(R.id.txt_ac_content);
        ImageView imgCheck = holder.getView(R.id.img_check);
        txtAcContent.setText(data.getHead());
        // setSelected lets selector drawables in the layout react to the checked state.
        content.setSelected(check);
        txtAcContent.setTextColor(check ? Color.parseColor("#5190FF") : Color.parseColor("#AAAAAA"));
        imgCheck.setImageResource(check ? R.mipmap.icon_check_blue_new : R.mipmap.icon_uncheck_gray_new);
        itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Not gated by Fastclick, so every tap is passed on while a listener is set.
                if (itemListener != null){
                    itemListener.onClick(data,position);
                }
            }
        });
    }
  
    public void setEditNumsClickListener(MyClickListener<YsChildEntity> clickListener){
        this.listener = clickListener;
    }
    public void setItemClickListener(MyClickListener<YsChildEntity> clickListener){
        this.itemListener = clickListener;
    }
}
