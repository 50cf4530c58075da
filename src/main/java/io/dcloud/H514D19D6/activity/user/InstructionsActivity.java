/*
 * Static screen titled as the tax-deduction explanation; its only behaviour is going back when the
 * back area is tapped.
 */
package io.dcloud.H514D19D6.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_instructions_s)
public class InstructionsActivity extends BaseActivity {
    @ViewInject(R.id.tv_title)
    TextView title;

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("扣税说明");
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }


    @Event(value = {R.id.ll_left}, type = View.OnClickListener.class)
    private void WithdrawalsOnclick(View view) {
        // Only ll_left is bound, so this check always passes.
        if (view.getId() == R.id.ll_left) {
            onBackPressed();
        }
    }
}
