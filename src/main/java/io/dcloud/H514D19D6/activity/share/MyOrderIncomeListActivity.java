/*
 * Screen for order income details that currently only sets its title and lets the back control
 * close it.
 */
package io.dcloud.H514D19D6.activity.share;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 *订单收益明细
 */
@ContentView(R.layout.activity_myorder_incomelist)
public class MyOrderIncomeListActivity extends BaseActivity {
    @ViewInject(R.id.tv_title)
    TextView tv_title;
    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_title.setText(getString(R.string.myorder_incomelist_title));
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }
    /**
     * Only the back area is bound. The switch leaves room for more clickable ids in the same
     * handler.
     */
    @Event({R.id.ll_left})
    private void myorderIncomelistClick(View view){
        switch (view.getId()){
            case R.id.ll_left:
                onBackPressed();
                break;
        }
    }
}
