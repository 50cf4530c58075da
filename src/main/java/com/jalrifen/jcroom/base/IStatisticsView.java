/*
 * Contract combining an AutoDispose converter with access to a FragmentManager and a Context, so
 * callers can show fragments and scope subscriptions.
 */
package com.jalrifen.jcroom.base;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import autodispose2.AutoDisposeConverter;

public interface IStatisticsView {
    /**
     * 它是Autodispose核心，将Disposable与Scope绑定
     */
    <T> AutoDisposeConverter<T> bindAutoDispose();

    FragmentManager getMySupportFragmentManager();

    Context getContext();
}
