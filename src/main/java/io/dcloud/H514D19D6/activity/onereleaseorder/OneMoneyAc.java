/*
 * Hosts the game selection screen. It lays out actiivty_onecheckgame through xUtils annotations,
 * places a OneMoneyGameSelectFragment in frameLayout, shows a time taken from the launching
 * Intent, and handles the back and customer-service buttons. The presenter is built in initView
 * and starts fetching the contact value at once. A later tap on the customer-service button uses
 * whatever that request has stored by then.
 */
package io.dcloud.H514D19D6.activity.onereleaseorder;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.onereleaseorder.fragments.OneMoneyGameSelectFragment;
import io.dcloud.H514D19D6.activity.onereleaseorder.presenters.OneCheckGameAcNewPresenters;
import io.dcloud.H514D19D6.utils.TimeUtil;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.actiivty_onecheckgame)
public class OneMoneyAc extends BaseActivity {


    private OneMoneyGameSelectFragment oneCheckGameFragment;
    private OneCheckGameAcNewPresenters oneCheckGameAcNewPresenters;
    private long time;

    @ViewInject(R.id.txt_time)
    TextView txt_time;

    @Override
    public void onResume() {
        super.onResume();
        // Resetting on each resume reapplies the dark status bar font if another screen changed
        // the bar.
        ImmersionBar.with(this).reset().statusBarDarkFont(true).init();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initfragment();
        oneCheckGameAcNewPresenters = new OneCheckGameAcNewPresenters(this);
        // A missing extra gives 0, and that value is still passed to TimeUtil.getTimess for
        // display.
        time = getIntent().getLongExtra("time", 0);
        txt_time.setText(TimeUtil.getTimess(time));
    }

    private void initfragment() {
        // After recreation the fragment manager already holds the restored fragment, so it is
        // reused instead of adding a second copy on top of it.
        if (getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof OneMoneyGameSelectFragment) {
            oneCheckGameFragment = (OneMoneyGameSelectFragment) getSupportFragmentManager().findFragmentById(R.id.frameLayout);
            return;
        }
        oneCheckGameFragment = new OneMoneyGameSelectFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.frameLayout, oneCheckGameFragment).commit();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    @Event({R.id.ll_back, R.id.ll_kefu})
    private void myclick(View view) {
        switch (view.getId()) {
            case R.id.ll_kefu:
                oneCheckGameAcNewPresenters.TOKF();
                break;
            case R.id.ll_back:
                onBackPressed();
                break;
        }
    }


}
