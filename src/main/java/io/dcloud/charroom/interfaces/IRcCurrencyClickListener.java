/*
 * Click callback that passes an int type in place of an item.
 */
package io.dcloud.charroom.interfaces;

import android.view.View;

public interface IRcCurrencyClickListener {

    void onItemClick(View view, int type, int group, int pos);

}
