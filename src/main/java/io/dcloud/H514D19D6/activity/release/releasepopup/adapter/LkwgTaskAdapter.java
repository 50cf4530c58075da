/*
 * Task list adapter with two row forms chosen by SjzTaskEntity.getType(). Types 1 and 4 show an
 * editable task row with a header, a value text and an arrow; every other type shows a simple chip
 * whose border and text color mark selection. Selection is read from each entity's isCheck(), so
 * callers change that flag and rebind to update a row. Two listeners, set through
 * setEditNumsClickListener and setItemClickListener, receive the entity and position: one for the
 * value-edit area of the editable form and one for the whole row. Both are gated by Fastclick.
 */
package io.dcloud.H514D19D6.activity.release.releasepopup.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.noober.background.drawable.DrawableCreator;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.SjzTaskEntity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.Fastclick;
import io.dcloud.H514D19D6.utils.Util;

public class LkwgTaskAdapter extends MySimpleStateRvAdapter<SjzTaskEntity> {
    private Context mContext;
    private MyClickListener<SjzTaskEntity> listener;
    private MyClickListener<SjzTaskEntity> itemListener;
    public LkwgTaskAdapter(Context context) {
        mContext = context;
    }
    @Override
    public int layoutId(int viewType) {
        return R.layout.item_ac_task;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, SjzTaskEntity data, State state) {
        // type picks the row form, and check drives all selection styling in both forms.
        int type = data.getType();
        boolean check = data.isCheck();
        RelativeLayout itemLayout = holder.getView(R.id.item);
        RelativeLayout other = holder.getView(R.id.rl_other);
        RelativeLayout content = holder.getView(R.id.rl_content);
        RelativeLayout taskLayout = holder.getView(R.id.rl_task);
        ImageView imgCheck = holder.getView(R.id.img_check);
        // Each form hides the other form's container, so a recycled holder that switches type
        // never shows both.
        if (type == 1 || type == 4){
            other.setVisibility(View.GONE);
            content.setVisibility(View.VISIBLE);
            TextView txtAcContent = holder.getView(R.id.txt_ac_content);
            TextView txtHead = holder.getView(R.id.txt_head);
            TextView txtValue = holder.getView(R.id.txt_value);
            RelativeLayout rlEditNum = holder.getView(R.id.rl_edit_num);
            ImageView imgArrow = holder.getView(R.id.img_arrow);
            txtHead.setText(data.getHeadTitle());
            content.setSelected(check);
            imgArrow.setImageResource(check ? R.mipmap.icon_arrow_blue : R.mipmap.icon_arrow_999);
            txtHead.setTextColor(check ? Color.parseColor("#5190FF") : Color.parseColor("#565656"));
            txtAcContent.setTextColor(check ? Color.parseColor("#5190FF") : Color.parseColor("#565656"));
            imgCheck.setImageResource(check ? R.mipmap.icon_check_blue_new : R.mipmap.icon_uncheck_gray_new);
            // The check icon is visible only when checked; the chip form hides it entirely.
            imgCheck.setVisibility(check ? View.VISIBLE : View.GONE);
            taskLayout.setVisibility(View.VISIBLE);
            // The extra content text is always hidden in this form, even though its color is still
            // set above.
            txtAcContent.setVisibility(View.GONE);
            txtValue.setTextColor(check ? Color.parseColor("#5190FF") : Color.parseColor("#AAAAAA"));
            // Shows the user's entered value if there is one and the hint otherwise; the suffix is
            // added only when checked. For example, input "5" with suffix "x" shows "5x" when
            // checked and "5" when not, and empty input shows the hint.
            String temp = TextUtils.isEmpty(data.getIntputValue1()) ? data.getHint() : data.getIntputValue1();
            txtValue.setText(check ? temp + data.getSuffix() : temp);
            // Taps on the value area go to the edit listener; the row itself is wired to
            // itemListener further down.
            rlEditNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Fastclick.isFastClick() && listener != null){
                        listener.onClick(data,position);
                    }
                }
            });
        }else{
            other.setVisibility(View.VISIBLE);
            content.setVisibility(View.GONE);
            imgCheck.setVisibility(View.GONE);
            TextView txtContent = holder.getView(R.id.txt_content);
            ImageView imgOtherCheck = holder.getView(R.id.iv_other_check);
            txtContent.setText(data.getHeadTitle());
            imgOtherCheck.setVisibility(check ? View.VISIBLE : View.GONE);
            // Colors are resolved from mContext, so the adapter relies on the context passed to
            // its constructor.
            int uncheckbg = ContextCompat.getColor(mContext, R.color.color_f2);
            int uncheckColor = ContextCompat.getColor(mContext, R.color.color_8a8a);
            int checkColor = ContextCompat.getColor(mContext, R.color.text_color_new_blue);
            float corners = Util.floatDip2px(mContext, 4);
            // The fill is the unselected grey in both states; only the 1-pixel stroke switches to
            // the selected color, drawing a border around the chip when it is checked.
            Drawable drawable = new DrawableCreator.Builder()
                    .setCornersRadius(corners)
                    .setStrokeColor(check ? checkColor : uncheckbg)
                    .setStrokeWidth(1)
                    .setSolidColor(uncheckbg)
                    .build();
            txtContent.setTextColor(check ? checkColor : uncheckColor);
            txtContent.setBackground(drawable);
        }
        // Set for both forms, so a tap anywhere on the row reaches itemListener whatever the type.
        itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Fastclick.isFastClick() && itemListener != null){
                    itemListener.onClick(data,position);
                }
            }
        });
    }
    public void setEditNumsClickListener(MyClickListener<SjzTaskEntity> clickListener){
        this.listener = clickListener;
    }
    public void setItemClickListener(MyClickListener<SjzTaskEntity> clickListener){
        this.itemListener = clickListener;
    }
}
