/*
 * A plain RecyclerView adapter that lists device name strings in item_device_game rows. A tap on a
 * row reports the row view, its position and the whole list to OnRecycleViewListener. The list is
 * stored by reference, so changes to it appear only after the caller notifies the adapter.
 */
package io.dcloud.H514D19D6.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;

import java.util.List;

public class GameDeviceAdapter extends RecyclerView.Adapter<GameDeviceAdapter.MyViewHolder> {
    private final Context mContext;
    private View view;
    private OnRecycleViewListener onRecycleViewListener;
    /**
     * Each adapter keeps its own list; the inner MyViewHolder reads it directly.
     */
    private final List<String> data;


    public GameDeviceAdapter(Context mContext, List<String> data) {
        this.mContext = mContext;
        this.data = data;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_device_game, viewGroup, false);
        // The holder keeps whichever listener is set when it is created.
        MyViewHolder mViewHolder = new MyViewHolder(view, onRecycleViewListener);
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
        // A tap handler is attached at each bind only when a listener exists; i is the position at
        // bind time.
        if (onRecycleViewListener != null) {

            myViewHolder.itemView.setOnClickListener(v -> {
                onRecycleViewListener.onItemClick(myViewHolder.itemView, i, data);
            });

        }


        // i is always below data.size() because getItemCount reports that size.
        myViewHolder.tv5.setText(data.get(i));


    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * onClick reads getAdapterPosition, which gives the holder's current position rather than the
     * position it was bound at.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView tv5;
        private OnRecycleViewListener mOnRecycleViewListener;

        public MyViewHolder(View view, OnRecycleViewListener mOnRecycleViewListener) {
            super(view);
            tv5 = view.findViewById(R.id.tv_devicie);
            this.mOnRecycleViewListener = mOnRecycleViewListener;
        }

        @Override
        public void onClick(View view) {
            mOnRecycleViewListener.onItemClick(view, this.getAdapterPosition(), data);
        }

    }

    /**
     * Receives the tapped view, its position and the adapter's full list.
     */
    public interface OnRecycleViewListener {
        void onItemClick(View view, int position, List<String> data);
    }

    public void setOnRecycleViewListener(OnRecycleViewListener onRecycleViewListener) {
        this.onRecycleViewListener = onRecycleViewListener;
    }
}
