/*
 * Generic click callback carrying the clicked view, its item and two indices.
 */
package io.dcloud.charroom.interfaces;

import android.view.View;

public interface IRcClickListener<T> {

    void onItemClick(View view, T item, int group, int pos);

}
