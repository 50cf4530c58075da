/*
 * Static screen showing the platform's qualifications, with a back-area tap that returns.
 */
package io.dcloud.H514D19D6.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.NewBaseActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 平台资质
 */
@ContentView(R.layout.ac_platform_qualification)
public class PlatformQualificationAc extends NewBaseActivity {
    @ViewInject(R.id.tv_title)
    TextView tv_title;

    @Override
    protected void oncreatview(Bundle savedInstanceState) {
        tv_title.setText("星云平台资质");
    }

    /**
     * The back area is the only bound view, so the click simply goes back.
     */
    @Event(value = R.id.ll_left, type = View.OnClickListener.class)
    private void monclick(View view) {
        onBackPressed();
    }
}
