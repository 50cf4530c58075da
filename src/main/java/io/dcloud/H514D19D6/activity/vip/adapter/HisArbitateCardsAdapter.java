/*
 * Fills each row of the historical arbitration-card list with its title, expiry date, a paid or
 * gifted label, the usage instructions and a status icon. Whether a row is expanded is stored on
 * the entity through isExpand, not on the view holder, so it survives view recycling. Each bind
 * reapplies the line limit and arrow pose from that flag. The click listener then flips the flag,
 * resizes the instructions text and turns the arrow between 0 and -180 degrees.
 */
package io.dcloud.H514D19D6.activity.vip.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.vip.entity.VipRecordEntity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.utils.AnimationUtil;

//历史仲裁卡
public class HisArbitateCardsAdapter extends MySimpleStateRvAdapter<VipRecordEntity.ResultDTO> {
    @Override
    public void handleData(MyRvViewHolder holder, int position, VipRecordEntity.ResultDTO entity, State mState) {
        TextView txt_date = holder.getView(R.id.txt_date);
        TextView txt_explain = holder.getView(R.id.txt_explain);
        TextView txt_state = holder.getView(R.id.txt_state);
        TextView txt_title = holder.getView(R.id.txt_title);
        ImageView ivState = holder.getView(R.id.iv_state);//状态显示
        txt_title.setText(entity.getTitle());//卡券名称
        txt_date.setText("有效期至" + entity.getEndDate1());
        // Only type 1 counts as paid; every other value, including unknown ones, is shown as
        // gifted.
        txt_state.setText(entity.getType()==1?"付费":"赠送");
        txt_explain.setText(entity.getInstructions());
        // Expanded rows allow up to 99 lines, which works as no limit for the instructions;
        // collapsed rows show one line.
        txt_explain.setMaxLines(entity.isExpand() ? 99 : 1);
        // This is an exact match on the expired state text; any other state string shows the
        // used-card icon.
        ivState.setImageResource(entity.getState().equals("已过期")? R.mipmap.tag_expire:R.mipmap.icon_his_card_use);
        ImageView iv_arrow = holder.getView(R.id.iv_arrow);//展开箭头
        // A recycled holder can still carry a rotation from another row, so it is cleared first.
        // Expanded rows then get equal start and end angles, so the arrow sits flipped without a
        // visible turn.
        iv_arrow.clearAnimation();
        if (entity.isExpand()) {
            iv_arrow.startAnimation(AnimationUtil.RotateAnimationSet(-180, -180));
        }
        // The listener is replaced on every bind so that it captures this row's entity and views,
        // never those of an earlier row that used the same holder.
        holder.getView(R.id.rl_click_explain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (entity.isExpand()) {
                    entity.setExpand(false);
                    txt_explain.setMaxLines(1);
                    iv_arrow.startAnimation(AnimationUtil.RotateAnimationSet(-180, 0));
                } else {
                    entity.setExpand(true);
                    txt_explain.setMaxLines(99);
                    iv_arrow.startAnimation(AnimationUtil.RotateAnimationSet(0, -180));
                }
                txt_explain.invalidate();
            }
        });
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_his_arbitate_cards;
    }
}
