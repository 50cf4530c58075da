/*
 * Generic callback passing a clicked item and its position.
 */
package com.jalrifen.jcroom.base;

public interface MyClickListener<T> {
    void onClick(T t,int position);
}
