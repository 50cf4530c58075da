/*
 * Callback that receives a clicked item together with its index.
 */
package io.dcloud.H514D19D6.listener;

public interface MyClickListener<T> {

    void onClick(T bean,int index);
}
