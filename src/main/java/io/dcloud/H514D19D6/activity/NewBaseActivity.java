/*
 * Base for activities that build their screen in oncreatview, which initView calls with the saved
 * state; setListener and processLogic are left empty. It finishes on back and uses the support
 * fragment manager as the app's fragment manager.
 */
package io.dcloud.H514D19D6.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

public abstract class NewBaseActivity extends BaseActivity {


    @Override
    protected void initView(Bundle savedInstanceState) {
        oncreatview(savedInstanceState);
    }

    @Override
    protected void setListener() {


    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {


    }


    protected abstract void oncreatview(Bundle savedInstanceState);

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public FragmentManager getAppFragmentManager() {
        return getSupportFragmentManager();
    }
}
