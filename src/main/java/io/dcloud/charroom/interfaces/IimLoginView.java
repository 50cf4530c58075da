/*
 * Callbacks a login view supplies: an error with message and status, and a success with avatar and
 * type. It also exposes an RxJava transformer and a FragmentManager.
 */
package io.dcloud.charroom.interfaces;

import androidx.fragment.app.FragmentManager;

import io.reactivex.ObservableTransformer;

public interface IimLoginView {
    /**
     * im请求失败
     */
    void error(String error,int status);

    /**
     * im请求成功
     */
    void success(String avatar, int type);

    /**
     * 获取Observable转换器
     */
    ObservableTransformer getObservableTransformer();


    /**
     * rxfragm需要的管理器
     */
    FragmentManager getAppFragmentManager();
}
