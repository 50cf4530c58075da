/*
 * Binds ClassificationData rows as a list of options, each showing its content text. The row whose
 * type equals type1, fixed at construction, gets the check mark and blue9 text. A tap marks the
 * tapped row the same way and passes its data and bound position to the listener set through
 * setOnClick. Other rows keep their look until they are bound again. Every view type uses
 * item_detils_funds.
 */
package io.dcloud.H514D19D6.activity.user.funmanagement.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.funmanagement.entity.ClassificationData;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;

public class DetailsOfFundsAdapter1 extends MySimpleStateRvAdapter<ClassificationData> {
    private MyClickListener<ClassificationData> mOnClick;
    private final Context mContext;
    /**
     * Type code that counts as selected. It is final, so taps never change it, and a rebind puts
     * the check back only on rows matching it.
     */
    private final int type1;

    public DetailsOfFundsAdapter1(Context context, int type1){
        mContext = context;
        this.type1 = type1;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, ClassificationData data, State state) {
        TextView tvContent = (TextView) holder.getView(R.id.tv_content);
        tvContent.setText(data.getContent());
        RelativeLayout item = (RelativeLayout) holder.getView(R.id.item);
        View ivCheck = holder.getView(R.id.iv_check);
        // A row that matches is marked here. Rows whose type differs from type1 get the layout's
        // look back: no check mark, text in #333333.
        if(type1 == data.getType()){
            ivCheck.setVisibility(View.VISIBLE);
            tvContent.setTextColor(mContext.getResources().getColor(R.color.blue9));
        } else {
            ivCheck.setVisibility(View.GONE);
            tvContent.setTextColor(mContext.getResources().getColor(R.color.color_333));
        }
        // The mark is applied only after the null check, so with no listener set a tap changes
        // nothing at all; with one, the row is marked before the listener runs.
        item.setOnClickListener(v -> {
            if(mOnClick == null){
                return;
            }
            holder.getView(R.id.iv_check).setVisibility(View.VISIBLE);
            tvContent.setTextColor(mContext.getResources().getColor(R.color.blue9));
            mOnClick.onClick(data, position);
        });
    }

    public void setOnClick(MyClickListener<ClassificationData> listener){
        mOnClick = listener;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_detils_funds;
    }
}
