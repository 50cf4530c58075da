/*
 * Lists update log entries, each row showing the entry's version number followed by "新功能介绍" and
 * its update date. Clicks reach one OnRecycleViewListener along two routes: the rl_update1 view,
 * wired at bind time, and the row itself, wired when the holder is created.
 */
package io.dcloud.H514D19D6.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.bean.UpDateLog;

import java.util.List;

public class UpdateLogAdapter extends RecyclerView.Adapter<UpdateLogAdapter.myViewHolder1> {
    private Context mContext;
    List<UpDateLog.ResultBean> list;
    private myViewHolder1 holder1;
    private OnRecycleViewListener onRecycleViewListener1;

    /**
     * Keeps the caller's list itself rather than a copy, so the caller's changes show after a
     * notify call; the list must not be null, since getItemCount reads its size.
     */
    public UpdateLogAdapter(Context context, List<UpDateLog.ResultBean> list) {
        this.mContext = context;
        this.list = list;
    }


    @Override
    public myViewHolder1 onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_update_log,parent,false);
        // The listener is passed in at creation, so one set through setOnRecycleViewListener after
        // rows exist never reaches the holders' own onClick.
        holder1 = new myViewHolder1(view, onRecycleViewListener1);
        return holder1;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(myViewHolder1 holder, int position) {
        if (onRecycleViewListener1 != null) {
            // Clicks on rl_update1 report the whole row view and the position from this bind,
            // while the row's own listener from the holder uses getAdapterPosition().
            holder.rlUpdate1.setOnClickListener(v -> onRecycleViewListener1.onItemClick(holder.itemView, position, list));
        }
        // The version number is joined straight to the suffix, with no space between them.
        holder.tv3.setText(list.get(position).getVersionNum()+"新功能介绍");
        holder.tv4.setText(list.get(position).getUpdateDate());

    }

    class myViewHolder1 extends RecyclerView.ViewHolder implements View.OnClickListener {
        private OnRecycleViewListener mOnRecycleViewListener;
        private TextView tv3;
        private TextView tv4;
        private RelativeLayout rlUpdate1;
        public myViewHolder1(View itemView, OnRecycleViewListener onRecycleViewListener1) {
            super(itemView);
            mOnRecycleViewListener=onRecycleViewListener1;
            tv3 = (TextView) itemView.findViewById(R.id.tv_3);
            tv4 = (TextView) itemView.findViewById(R.id.tv_4);
            rlUpdate1 = (RelativeLayout) itemView.findViewById(R.id.rl_update1);
            itemView.setOnClickListener(this);
        }
        @Override
        public void onClick(View view) {
            if (mOnRecycleViewListener != null) {
                mOnRecycleViewListener.onItemClick(view, getAdapterPosition(), list);
            }
        }
    }

    public void setOnRecycleViewListener(OnRecycleViewListener onRecycleViewListener1) {
        this.onRecycleViewListener1 = onRecycleViewListener1;
    }

    public interface OnRecycleViewListener {
        void onItemClick(View view, int position, List<UpDateLog.ResultBean> order1);
    }
}
