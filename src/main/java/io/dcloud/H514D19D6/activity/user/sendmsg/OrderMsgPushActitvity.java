/*
 * A menu screen for order reminders with two entries. The first records a user action and opens
 * OrderWXMsgPushActitvity. The second sends a Umeng event and opens MsgPushActitvity. EventBus is
 * registered in initView and unregistered in onDestroy.
 */
package io.dcloud.H514D19D6.activity.user.sendmsg;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.utils.UAParms;

import org.simple.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_order_msgpush)
public class OrderMsgPushActitvity extends BaseActivity {

    @ViewInject(R.id.ll_left)
    LinearLayout ll_left;
    @ViewInject(R.id.tv_title)
    TextView textView;
    @ViewInject(R.id.layou1)
    LinearLayout layout1;
    @ViewInject(R.id.layou2)
    LinearLayout layout2;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        textView.setText("订单提醒");
        ll_left.setOnClickListener(v -> onBackPressed());
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    /**
     * xUtils binds clicks on both rows, with the IDs spelled as the layout declares them.
     */
    @Event({R.id.layou1,R.id.layou2})
    private void myOnlick(View v) {
        if (v.getId() == R.id.layou1) {
            // The action is recorded before navigating, with the menu and action constants from
            // UAParms.
            UserAction(UAParms.Menu_Mes,UAParms.Action_MASSGE_1);
            startActivity(new Intent(OrderMsgPushActitvity.this,OrderWXMsgPushActitvity.class));
        } else if (v.getId() == R.id.layou2) {
            // The Umeng event is logged against the application context.
            MobclickAgent.onEvent(MyApplication.getInstance(),"dlt_click_342");
            startActivity(new Intent(OrderMsgPushActitvity.this, MsgPushActitvity.class)  );
        }
    }

}
