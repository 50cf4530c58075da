/*
 * Contract for views that hand out an AutoDispose converter for Rx streams.
 */
package com.jalrifen.jcroom.base;

import autodispose2.AutoDisposeConverter;

public interface IBaseView {

    /**
     * 它是Autodispose核心，将Disposable与Scope绑定
     */
    <T> AutoDisposeConverter<T> bindAutoDispose();
}
