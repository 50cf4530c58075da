/*
 * Declares onDestroy, the teardown hook a presenter implements.
 */
package com.jalrifen.jcroom.presenters;

public interface IBasePresenter {

    /**
     * 对象销毁方法
     */
    void onDestroy();
}
