// Stand-in for the Qiyu customer-service SDK's service screen (opened by Unicorn.openServiceActivity): hosts a
// ServiceMessageFragment. Needs a manifest entry.
package com.qiyukf.unicorn.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.ui.fragment.ServiceMessageFragment;

public class ServiceMessageActivity extends FragmentActivity {
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_SOURCE = "source";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        ServiceMessageFragment fragment = new ServiceMessageFragment();
        fragment.configure(getIntent().getStringExtra(EXTRA_TITLE),
                (ConsultSource) getIntent().getSerializableExtra(EXTRA_SOURCE), null);
        getSupportFragmentManager().beginTransaction().replace(container.getId(), fragment).commitAllowingStateLoss();
    }
}
