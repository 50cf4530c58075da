/*
 * A static help screen that sets the title and a fixed text explaining how automatic order taking
 * is set up, its deposit and timing rules, and how to use it. setListener and processLogic
 * override BaseActivity steps and stay empty, since the screen has no input or data to load.
 */
package io.dcloud.H514D19D6.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 自动接单介绍, opened from the auto-order effect page: how the auto-order rules work.
 */
@ContentView(R.layout.ac_instructions)
public class AutoOrderIntroducegActivity extends BaseActivity {
    @ViewInject(R.id.tv_title)
    TextView title;
    @ViewInject(R.id.tv_content)
    TextView tv_content;

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("自动接单介绍");
        // Line breaks and blank lines come from \n in the text, so the TextView shows three headed
        // sections without any markup.
        tv_content.setText("什么是自动接单\n"
                + "开启自动接单后，系统会按您设置的条件（游戏、区服、段位、价格、时间段等）为您自动接手符合条件的订单，无需手动抢单。\n\n"
                + "如何使用\n"
                + "1. 在自动接单页面添加接单条件，可同时设置多条。\n"
                + "2. 开启需要生效的条件，系统在条件时间段内为您匹配订单。\n"
                + "3. 接单成功后会通过消息通知您，请及时查看订单并开始代练。\n\n"
                + "注意事项\n"
                + "1. 自动接单同样需要支付订单保证金，请保证账户余额充足。\n"
                + "2. 接手的订单需按时完成，超时或违规将影响您的接单评分和自动接单资格。\n"
                + "3. 条件设置越精准，匹配到的订单越符合您的需求。");
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Event({R.id.ll_left})
    private void myOnclick(View view) {
        // The title bar's back arrow behaves like system back.
        onBackPressed();
    }
}
