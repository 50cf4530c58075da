/*
 * Keeps the order view callback and caches its Activity and FragmentManager at construction. It
 * defines no requests of its own, only the IOrderHttp interface the view implements.
 */
package io.dcloud.H514D19D6.activity.order.presenters;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import io.dcloud.H514D19D6.entity.OrderDeatilsBean;

public class TakeOrderHttpPresenters {
    IOrderHttp interfaseView;
    FragmentManager manager;
    Activity activity;

    public TakeOrderHttpPresenters(IOrderHttp view) {
        this.interfaseView = view;
        manager = interfaseView.getFm();
        activity = interfaseView.getAc();
    }


    public interface IOrderHttp {
        Activity getAc();
        FragmentManager getFm();
        OrderDeatilsBean getOrderBean();
    }

}
