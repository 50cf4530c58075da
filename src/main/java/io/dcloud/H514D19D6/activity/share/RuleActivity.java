/*
 * Shows a static rules page. The top spacer view is sized to the status bar, the status-bar text
 * is set to light on each resume, and the back arrow finishes the screen.
 */
package io.dcloud.H514D19D6.activity.share;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.ac_rule)
public class RuleActivity extends BaseActivity {

    @ViewInject(R.id.view01)
    View view0;
    @ViewInject(R.id.iv_back)
    ImageView ivBack;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Lets ImmersionBar size view0 to the status bar height, so the content starts below the
        // status bar.
        ImmersionBar.setStatusBarView(this, view0);
        ivBack.setOnClickListener(v -> {
            onBackPressed();
        });
    }

    @Override
    protected void setListener() {

    }

    /**
     * Resets the status bar and sets light text each time the page returns to the front, so
     * settings from the previous screen don't carry over.
     */
    @Override
    public void onResume() {
        super.onResume();
        //初始化沉浸式
        ImmersionBar.with(this)

                .reset()

                .statusBarDarkFont(false)

                .init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this);
        // Releases this activity's ImmersionBar state when the activity is destroyed.
        ImmersionBar.destroy(this, null);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }
}
