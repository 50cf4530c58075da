/*
 * Lists price plans in item_multi_price, each showing its title, description, time limit in hours,
 * price and an optional label tag. A row is marked selected when its entity's getCheckPos equals
 * its index plus one, so check positions count from 1 and 0 selects nothing. Tapping a plan passes
 * the entity and its index, counted from 0, to the listener from setItemClick. A hint set through
 * setElseHint appears on the first row only.
 */
package io.dcloud.H514D19D6.activity.release.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gcssloop.widget.RCRelativeLayout;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.entity.MultiPriceCacheEntity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;

public class MultiPriceAdapter extends MySimpleStateRvAdapter<MultiPriceCacheEntity> {

    private Context mContext;

    public MultiPriceAdapter(Context ct) {
        mContext = ct;
        childState = new State();
    }

    State childState;

    String elsehint = "";

    /**
     * Refreshes every row so the first row picks up the new hint, and returns this so calls can be
     * chained. A null or empty hint hides it.
     */
    public MultiPriceAdapter setElseHint(String hint) {
        elsehint = hint;
        notifyDataSetChanged();
        return this;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, MultiPriceCacheEntity data, State state) {

        ImageView iv_check1 = (ImageView) holder.getView(R.id.iv_check1);
        LinearLayout mLi1 = (LinearLayout) holder.getView(R.id.moneyLayout_li_1);
        TextView text_title1 = (TextView) holder.getView(R.id.text_title1);
        TextView text_mes1 = (TextView) holder.getView(R.id.text_mes1);
        RCRelativeLayout rc_label1 = (RCRelativeLayout) holder.getView(R.id.rc_label1);
        TextView txt_label1 = (TextView) holder.getView(R.id.txt_label1);
        TextView txt_hour1 = (TextView) holder.getView(R.id.txt_hour1);
        TextView txt_price1 = (TextView) holder.getView(R.id.txt_price1);
        TextView txt_else_hint = (TextView) holder.getView(R.id.txt_else_hint);


        text_title1.setText(data.getTitle());
        text_mes1.setText(data.getContent());
        // The hours suffix is appended to the raw limit, e.g. 24 shows as 24小时.
        txt_hour1.setText(data.getTimeLimit() + "小时");
        txt_price1.setText(data.getPrice() + "" );
        // Only row 0 can show the hint. Other rows hide it explicitly so a recycled first-row view
        // does not carry it elsewhere.
        if (position == 0) {
            txt_else_hint.setVisibility(TextUtils.isEmpty(elsehint)?View.GONE:View.VISIBLE);
            txt_else_hint.setText(elsehint);
        } else {
            txt_else_hint.setVisibility(View.GONE);
        }
        // A null or empty label hides the tag, and otherwise it is shown with the label text.
        if (TextUtils.isEmpty(data.getLabel())){
            rc_label1.setVisibility(View.GONE);
        }else{
            rc_label1.setVisibility(View.VISIBLE);
            txt_label1.setText(data.getLabel());
        }

        // Example: with checkPos 2, only the row at position 1 gets the blue check icon and the
        // check-angle background, and every other row gets the grey icon and a white background.
        iv_check1.setImageResource(data.getCheckPos() == position+1 ? R.mipmap.check_cir_blue : R.mipmap.uncheck_cir_gray);
        mLi1.setBackgroundResource(data.getCheckPos() == position+1 ? R.mipmap.multil_price_check_angle : R.color.white);

        mLi1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mItemClick) {
                    mItemClick.onClick(data, position);
                }
            }
        });


    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_multi_price;
    }

    private MyClickListener<MultiPriceCacheEntity> mItemClick;

    public void setItemClick(MyClickListener<MultiPriceCacheEntity> listener) {
        this.mItemClick = listener;
    }
}
