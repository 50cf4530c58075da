/*
 * Binds after-sale reasons as checkable rows, where the row whose position matches the shared
 * State is checked. At position 1 it also shows a fixed hint text, unless the constructor status
 * is 10. That hint is handed to MyTextView.insertData with a single keyword entry, and a tap on it
 * is forwarded through txtOnlick to the string listener. A tap on a whole row goes to the Reasons
 * listener instead. The two listeners are independent and either may be left unset.
 */
package io.dcloud.H514D19D6.activity.trusteeship.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.entity.Reasons;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.KeyBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.wight.MyTextView;

import java.util.ArrayList;

public class AfterSaleResonAdapter extends MySimpleStateRvAdapter<Reasons> {
    private Context mContext;
    /**
     * Holds the one KeyBean built in the constructor; it is passed to insertData together with the
     * hint text.
     */
    ArrayList<KeyBean>list=new ArrayList<>();
    /**
     * Status 10 suppresses the hint at position 1; -1 is only the default before the constructor
     * sets it.
     */
    private int status=-1;
    public AfterSaleResonAdapter(Context context, int status) {
        mContext = context;
        this.status=status;
        list.add(new KeyBean("更换代练","","更换代练"));
    }


    @Override
    public void handleData(MyRvViewHolder holder, int position, Reasons bean, State state) {
        MyTextView tv_reason_hint = holder.getView(R.id.tv_reason_hint);
        // Every row other than position 1 has the hint hidden; at position 1 with status 10 the
        // hint's visibility is not touched here.
        if (position == 1) {
            if (status!=10) {
                tv_reason_hint.setVisibility(View.VISIBLE);
                tv_reason_hint.setText("如果您不满意现在的代练，请点击更换代练，我们将在第一时间处理");
                tv_reason_hint.insertData("如果您不满意现在的代练，请点击更换代练，我们将在第一时间处理", "", list, txtOnlick);
            }
        } else {
            tv_reason_hint.setVisibility(View.GONE);
        }
        CheckBox checkBox = holder.getView(R.id.check);
        // With a null state the checkbox is left in whatever checked state the recycled view
        // already had.
        if (state != null) {
            if (state.getPos() == position) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
        }
        holder.setText(R.id.tv_reason, bean.getKey());
        // The whole row, not only the checkbox, reports the Reasons bean and its position.
        holder.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mKeyWordClick != null) {
                    mKeyWordClick.onClick(bean, position);
                }
            }
        });
    }


    /**
     * Drops the KeyBean and reports an empty string with the keyword position to the string
     * listener.
     */
    private MyTextView.OnClick txtOnlick=new MyTextView.OnClick() {
        @Override
        public void OnClick(int pos, KeyBean bean) {
            if (mKeyClick != null) {
                mKeyClick.onClick("",pos);
            }
        }
    };






    private MyClickListener<Reasons> mKeyWordClick;
    public void setKeyWordClick(MyClickListener<Reasons> mKeyWordClick) {
        this.mKeyWordClick = mKeyWordClick;
    }
    /**
     * Receives taps on the keyword inside the hint text, not taps on rows.
     */
    private MyClickListener<String> mKeyClick;
    public void setKeyClick(MyClickListener<String> mKeyClick) {
        this.mKeyClick = mKeyClick;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_aftersale_reason;
    }
}
