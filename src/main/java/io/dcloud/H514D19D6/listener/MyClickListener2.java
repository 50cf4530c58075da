/*
 * Callback that receives an item plus two integer positions, pos and index.
 */
package io.dcloud.H514D19D6.listener;

/**
 * 兼容二级适配器
 */
public interface MyClickListener2<T> {

    void onClick(T bean,int pos,int index);
}
