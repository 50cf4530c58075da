/*
 * ViewHolder that keeps the item's root view itself in imageView, with no child lookup.
 */
package com.jalrifen.jcroom.models;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

//房间背景列表的 ViewHolder
public class RoomMyHolder extends RecyclerView.ViewHolder {
    public View imageView;

    public RoomMyHolder(View itemView) {
        super(itemView);
        imageView = itemView;
    }
}
