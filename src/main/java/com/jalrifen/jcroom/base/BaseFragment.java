/*
 * Base fragment that builds its content view once from a subclass-supplied ViewBinding and returns
 * that same view every time the framework asks for one. On first creation the binding is made,
 * then initview and daggerBind run in that order. The cached binding and view live until
 * onDestroy, and bindAutoDispose scopes Rx subscriptions to this fragment's lifecycle.
 */
package com.jalrifen.jcroom.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import autodispose2.AutoDispose;
import autodispose2.AutoDisposeConverter;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

public abstract class BaseFragment<V extends ViewBinding> extends Fragment implements IBaseView {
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
        // Only the first call builds the view; later view recreations on the same instance reuse
        // it without re-running setup.
        if (view == null) {
            viewBinding = getViewBinding();
            view = viewBinding.getRoot();
            initview();
            daggerBind();
        }

        // A reused view may still be attached to its old container, and the framework cannot add a
        // view that already has a parent.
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
