/*
 * Callback receiving the clicked view, position, an event type and a size.
 */
package com.jalrifen.jcroom.base;

import android.view.View;

//RC通用的监听接口
public interface IRcCurrencyClickListener {
   void  onItemClick(View m, int position,int eventType,int size);
}
