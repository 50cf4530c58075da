/*
 * Lets callers obtain a LifecycleOwner from an implementing view object.
 */
package com.jalrifen.jcroom.base;

import androidx.lifecycle.LifecycleOwner;

//声明周期传递接口

public interface INewBaseView {
    LifecycleOwner getLifecycleOwner();
}
