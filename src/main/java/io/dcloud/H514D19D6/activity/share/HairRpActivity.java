/*
 * Screen that only sets its title text from a string resource; its layout comes from the
 * ContentView annotation, and the logic and listener hooks of the base class are left empty.
 */
package io.dcloud.H514D19D6.activity.share;

import android.os.Bundle;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_hair_rp)
public class HairRpActivity extends BaseActivity {

    @ViewInject(R.id.tv_title)
    TextView tv_title;

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_title.setText(R.string.s_hairrp_title);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }
}
