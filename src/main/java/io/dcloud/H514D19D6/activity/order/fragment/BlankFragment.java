/*
 * An empty fragment whose layout comes from an annotation and whose setup hooks do nothing.
 */
package io.dcloud.H514D19D6.activity.order.fragment;

import android.os.Bundle;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.fragment.BaseFragment;

import org.xutils.view.annotation.ContentView;

/**
 * xUtils reads this annotation to supply the fragment's view from the activity_test layout.
 */
@ContentView(R.layout.activity_test)
public class BlankFragment extends BaseFragment {

    public BlankFragment() {
        // Required empty public constructor
    }


    /**
     * Returns a new instance with no arguments bundle attached.
     */
    public static final BlankFragment newInstance(int index) {
        BlankFragment f = new BlankFragment();
        return f;
    }
    /**
     * The hooks below are left empty, so showing the fragment only displays its layout.
     */
    @Override
    protected void setListener() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }
}
