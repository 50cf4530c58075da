// Stand-in for MultiType 2.x's ItemViewProvider (me.drakeet.multitype.ItemViewProvider): the
// per-type part of a multi-type RecyclerView adapter, which makes the holder for its item class
// and binds an item into it. The app subclasses it; no adapter of this library is used.
package me.drakeet.multitype;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemViewProvider<T, VH extends RecyclerView.ViewHolder> {

    @NonNull
    protected abstract VH onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent);

    protected abstract void onBindViewHolder(@NonNull VH holder, @NonNull T t);
}
