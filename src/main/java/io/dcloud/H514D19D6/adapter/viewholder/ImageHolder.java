/*
 * Holder whose item view must itself be an ImageView, or the cast in the constructor throws
 * ClassCastException.
 */
package io.dcloud.H514D19D6.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class ImageHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public ImageHolder(View itemView) {
        super(itemView);
        imageView = (ImageView) itemView;
    }
}
