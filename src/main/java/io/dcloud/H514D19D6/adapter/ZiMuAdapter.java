/*
 * Shows the name of each HeroEntity in an item_letter row and reports a tapped row to the optional
 * listener, together with its position and the whole list. The listener is read at bind time for
 * the row click, and is also passed into each holder when the holder is created.
 */
package io.dcloud.H514D19D6.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.killer_recom.entity.HeroEntity;

import java.util.List;

public class ZiMuAdapter extends RecyclerView.Adapter<ZiMuAdapter.MyViewHolder> {
    /**
     * Per instance; the inner MyViewHolder reads the list of the adapter that created it.
     */
    private List<HeroEntity> list;
    private OnRecycleViewListener onRecycleViewListener;

    public ZiMuAdapter(List<HeroEntity> list) {
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_letter, parent, false);
        return new MyViewHolder(view, onRecycleViewListener);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Positions stay within the list because getItemCount reports list.size().
        holder.tvLetter.setText(list.get(position).getName());
        // A row is clickable only if a listener was set before it was bound; the lambda keeps the
        // bound position rather than looking it up at click time.
        if (null != onRecycleViewListener) {
            holder.itemView.setOnClickListener(v ->
                    onRecycleViewListener.onItemClick(holder.itemView, position, list)
            );
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows, so onBindViewHolder is never reached with a null
        // list.
        return null == list || 0 >= list.size() ? 0 : list.size();
    }

    public void setOnRecycleViewListener(OnRecycleViewListener onRecycleViewListener) {
        this.onRecycleViewListener = onRecycleViewListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvLetter;
        private OnRecycleViewListener mOnRecycleViewListener;

        public MyViewHolder(View itemView, OnRecycleViewListener onRecycleViewListener) {
            super(itemView);
            tvLetter = itemView.findViewById(R.id.tv_letter);
            mOnRecycleViewListener = onRecycleViewListener;
        }

        @Override
        public void onClick(View v) {
            // Uses the holder's current adapter position and needs the listener captured at
            // creation to be non-null.
            mOnRecycleViewListener.onItemClick(v, getAdapterPosition(), list);
        }
    }

    public interface OnRecycleViewListener {
        void onItemClick(View view, int position, List<HeroEntity> list);
    }
}
