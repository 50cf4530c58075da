// Stand-in for LRecyclerView's LRecyclerViewAdapter (com.github.jdsjlzx.recyclerview): wraps an
// adapter and shows header views above its rows. The wrapped adapter sees its own positions;
// its change notifications are passed on shifted by the header count.
package com.github.jdsjlzx.recyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class LRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int HEADER_TYPE_BASE = 10002000;
    private final RecyclerView.Adapter inner;
    private final List<View> headers = new ArrayList<>();

    public LRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        this.inner = innerAdapter;
        inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                notifyItemRangeChanged(start + headers.size(), count);
            }

            @Override
            public void onItemRangeChanged(int start, int count, Object payload) {
                notifyItemRangeChanged(start + headers.size(), count, payload);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                notifyItemRangeInserted(start + headers.size(), count);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                notifyItemRangeRemoved(start + headers.size(), count);
            }

            @Override
            public void onItemRangeMoved(int from, int to, int count) {
                notifyDataSetChanged();
            }
        });
    }

    public void addHeaderView(View view) {
        if (view == null || headers.contains(view)) return;
        headers.add(view);
        notifyDataSetChanged();
    }

    private boolean isHeader(int position) {
        return position < headers.size();
    }

    // No span-size lookup is set here, so on a GridLayoutManager each header takes one span, where
    // the library makes headers fill the row.
    @Override
    public int getItemViewType(int position) {
        return isHeader(position) ? HEADER_TYPE_BASE + position : inner.getItemViewType(position - headers.size());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int h = viewType - HEADER_TYPE_BASE;
        if (h >= 0 && h < headers.size()) {
            View header = headers.get(h);
            if (header.getParent() instanceof ViewGroup) ((ViewGroup) header.getParent()).removeView(header);
            if (header.getLayoutParams() == null) {
                header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return new RecyclerView.ViewHolder(header) {
            };
        }
        return inner.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!isHeader(position)) inner.onBindViewHolder(holder, position - headers.size());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (!isHeader(position)) inner.onBindViewHolder(holder, position - headers.size(), payloads);
    }

    @Override
    public int getItemCount() {
        // Only header views and inner rows are counted; the library's adapter also holds a refresh
        // header, a load-more footer and footer views.
        return headers.size() + inner.getItemCount();
    }
}
