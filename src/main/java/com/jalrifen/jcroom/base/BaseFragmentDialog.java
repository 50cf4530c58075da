/*
 * Dialog fragment base that inflates its content once through a subclass-supplied ViewBinding and
 * hands back that same view on every onCreateView call. Setup runs once after the root exists:
 * initview first, then daggerBind. The binding and view are kept until onDestroy clears them, and
 * bindAutoDispose ties Rx subscriptions to this dialog's lifecycle.
 */
package com.jalrifen.jcroom.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import autodispose2.AutoDispose;
import autodispose2.AutoDisposeConverter;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

public abstract class BaseFragmentDialog<V extends ViewBinding> extends DialogFragment implements IBaseView {
    public FragmentActivity activity;
    public boolean isCompleteData = false;
    protected V viewBinding;
    public View view;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // After the first build, later calls on the same instance skip binding and setup and reuse
        // the cached root.
        if (view == null) {
            viewBinding = getViewBinding();
            view = viewBinding.getRoot();
            initview();
            daggerBind();
        }

        // Detach the cached root from any previous parent before returning it, since a view can
        // have only one parent.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }

    /**
     * 创建 ViewBinding
     */
    protected abstract V getViewBinding();

    protected abstract void initview();
    protected abstract void daggerBind();

    public void recycleView(){

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        viewBinding = null;
        view = null;
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this));
    }
}
