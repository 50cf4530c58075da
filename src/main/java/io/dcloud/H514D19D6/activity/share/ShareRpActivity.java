/*
 * Shows the share red-packet screen. The layout is injected through @ContentView, and initView
 * only sets the title from a string resource. The BaseActivity hooks processLogic and setListener
 * do nothing here.
 */
package io.dcloud.H514D19D6.activity.share;

import android.os.Bundle;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 *  分享红包
 */
@ContentView(R.layout.activity_share_rp)
public class ShareRpActivity extends BaseActivity {
    @ViewInject(R.id.tv_title)
    TextView tv_title;

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_title.setText(R.string.s_sharerp_title);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }
}
