/*
 * Binds message-setting rows (SetMsEntity), and each row's type decides its form. Type 3 rows are
 * tappable as a whole and show an arrow instead of a switch; other types show an on/off switch.
 * Type 2 rows that are switched on expand into a nested list of child switches. Switch taps flip
 * the entity's state before calling the listener set with setOnClick.
 */
package io.dcloud.H514D19D6.activity.user.security.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.security.entity.SetMsEntity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;

import org.xutils.common.util.LogUtil;

public class SetMsAdapter extends MySimpleStateRvAdapter<SetMsEntity> {
    private MyClickListener<SetMsEntity> mOnClick;

    Context mContext;

    public SetMsAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int layoutId(int i) {
        return R.layout.item_set_ms;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, SetMsEntity data, State state) {
        int type = data.getType();
        holder.setText(R.id.tv1, data.getHead());
        holder.setText(R.id.tv2, data.getContent());
        holder.setViewVisibleGone(R.id.head, type == 2);
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
        // The nested list appears only for a type 2 row that has children and is open; a type 2
        // row switched off hides it even when children exist. A new layout manager and
        // SetMsChildAdapter are created on each bind.
        if (type == 2 && data.getResultBeans() != null && data.isOpent()) {
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            SetMsChildAdapter adapter = new SetMsChildAdapter();
            recyclerView.setAdapter(adapter);
            adapter.setLists(data.getResultBeans(), null);
            // The child adapter has already flipped the tapped child; this writes that state to
            // the entry at pos in the parent's list. It then reports the parent with position -1
            // rather than this row's position.
            adapter.setOnClick((bean, pos) -> {
                if (mOnClick != null) {
                    LogUtil.e("bean" + bean.isOpen());
                    data.getResultBeans().get(pos).setOpen(bean.isOpen());
                    mOnClick.onClick(data, -1);
                }

            });

        } else {
            recyclerView.setVisibility(View.GONE);
        }

        // Type 3 rows swap the switch for the arrow; the switch still gets a listener, but it
        // ignores taps for type 3.
        holder.setViewVisibleGone(R.id.iv_arrow, type == 3);
        ImageView imageView = (ImageView) holder.getView(R.id.switch_button);
        imageView.setVisibility((type == 3) ? View.GONE : View.VISIBLE);
        int icon = data.isOpent() ? R.mipmap.icon_switch_open : R.mipmap.icon_switch_close;
        imageView.setImageResource(icon);
        imageView.setOnClickListener(v -> {
            if (mOnClick != null && type != 3) {
                // The state is flipped before the callback, so the listener sees the new value;
                // with no listener set, nothing changes.
                data.setOpent(!data.isOpent());
                mOnClick.onClick(data, position);
            }
        });

        // Whole-row taps only act for type 3 rows.
        holder.getView(R.id.item).setOnClickListener(v -> {
            if (mOnClick != null && type == 3) {
                mOnClick.onClick(data, position);
            }
        });
    }

    public void setOnClick(MyClickListener<SetMsEntity> onClick) {
        mOnClick = onClick;
    }

}
