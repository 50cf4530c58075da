package io.dcloud.H514D19D6.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

/**
 * Same base as LoadDataBaseFragment but with no automatic loading. Subclasses only build their
 * views in oncreadview.
 */
public abstract class NewBaseFragment extends BaseFragment {
    @Override
    protected void initView(Bundle savedInstanceState) {
        oncreadview(savedInstanceState);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    protected abstract void oncreadview(Bundle savedInstanceState);

    @Override
    public FragmentManager getAppFragmentManager() {
        // Dialogs and nested fragments are placed through this fragment's child manager, not the
        // activity's.
        return getChildFragmentManager();
    }

}
