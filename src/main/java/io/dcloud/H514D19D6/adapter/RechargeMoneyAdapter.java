/*
 * Binds recharge-option entries to dialog_recharge_money_item rows: a remote icon, the title, an
 * optional recommend badge, an optional comment, and a check mark on State's selected position.
 * Unlike the payment-type rows, this adapter handles selection itself. A click stores the clicked
 * position in State, tells the listener, and then redraws every row so the check moves from the
 * old row to the new one.
 */
package io.dcloud.H514D19D6.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.entity.RechareTypeModel;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;

public class RechargeMoneyAdapter extends MySimpleStateRvAdapter<RechareTypeModel> {

    private Context mContext;
    private MyClickListener<RechareTypeModel> mItemClick;

    public RechargeMoneyAdapter(Context context) {
        mContext = context;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, final RechareTypeModel data, State state) {

        ImageView mAlipay = holder.getView(R.id.iv_alipagy_head);
        TextView mAlcontext = holder.getView(R.id.tv_alipay);
        TextView mAliTj = holder.getView(R.id.tv_alipay_tj);
        TextView mPayText = holder.getView(R.id.tv_cotent);
        ImageView mChoice = holder.getView(R.id.iv_alipagy_cke);
        ImageLoader.getInstance().displayImage(data.getIconUrl(), mAlipay);
        // A row shows the checked icon only when its position equals State.getPos; every other row
        // is reset to the unchecked icon.
        if (state.getPos() == position) {
            mChoice.setImageResource(R.mipmap.icon_check_task);
        } else {
            mChoice.setImageResource(R.mipmap.icon_gray_uncheck);
        }
        // A null or empty title shows as empty text instead of keeping the recycled row's old
        // title.
        mAlcontext.setText(TextUtils.isEmpty(data.getTitle()) ? "" : data.getTitle());
        mAliTj.setVisibility(data.getRecommend() ? View.VISIBLE : View.GONE);
        mAliTj.setText(data.getRecommendText());
        // An empty comment hides the line, and any other comment shows it again so a recycled
        // hidden row becomes visible.
        if (TextUtils.isEmpty(data.getComment())) {
            mPayText.setVisibility(View.GONE);
        } else {
            mPayText.setVisibility(View.VISIBLE);
            mPayText.setText(data.getComment());
        }
        // Clicks go through OnMultiClickListener built with 700, a larger value than the
        // payment-type list uses.
        holder.getView(R.id.rl_content).setOnClickListener(new OnMultiClickListener(700) {
            @Override
            public void onMultiClick(View view) {
                // The selection is stored before the listener runs, so the listener sees the new
                // position in State. notifyDataSetChanged then rebinds all rows so the previously
                // checked one is cleared.
                state.setPos(position);
                if (mItemClick != null) mItemClick.onClick(data, position);
                notifyDataSetChanged();
            }
        });
    }


    public void setItemClick(MyClickListener<RechareTypeModel> itemClick) {
        mItemClick = itemClick;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.dialog_recharge_money_item;
    }
}
