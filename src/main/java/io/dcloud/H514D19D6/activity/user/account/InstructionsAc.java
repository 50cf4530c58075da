/*
 * Shows coupon usage rules as fixed text chosen by the "type" extra, built by joining constant
 * sections with a blank line between them.
 */
package io.dcloud.H514D19D6.activity.user.account;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 优惠券使用说明. The "type" extra picks the part: 0 coupons for taking orders, 1 coupons for
 * publishing orders, 2 (default) all coupons.
 */
@ContentView(R.layout.ac_instructions)
public class InstructionsAc extends BaseActivity {
    @ViewInject(R.id.tv_title)
    TextView title;
    @ViewInject(R.id.tv_content)
    TextView tv_content;

    /**
     * Each section ends in a newline, so the extra newline added between sections leaves exactly
     * one blank line.
     */
    private static final String ACCEPT = "接单券\n"
            + "1. 接单券在接手订单支付保证金时使用，满足使用门槛即可抵扣或返现。\n"
            + "2. 每笔订单限用一张接单券，不可与其他接单券叠加。\n"
            + "3. 订单撤销或仲裁时，已使用的券按订单结果处理，过期券不予退还。\n";
    private static final String PUBLISH = "发单券\n"
            + "1. 发单券在发布订单支付代练费时使用，满足使用门槛即可减免相应金额。\n"
            + "2. 每笔订单限用一张发单券；优选券仅在优选频道发单时可用。\n"
            + "3. 订单撤销后，未过期的券退回账户；若券已被订单部分抵扣，需支付抵扣金额赎回后才可再次使用。\n";
    private static final String COMMON = "通用说明\n"
            + "1. 优惠券均有有效期，过期后自动失效，可在历史优惠券中查看。\n"
            + "2. 优惠券不可兑换现金、不可转让。\n"
            + "3. 以不正当方式获取或使用优惠券的，平台有权收回并取消相应订单优惠。\n";

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("使用说明");
        // A missing extra gives 2, and any value other than 0 or 1 also shows every section.
        int type = getIntent().getIntExtra("type", 2);
        String content;
        // 0 pairs the taking rules with the common part and 1 pairs the publishing rules with it.
        if (type == 0) {
            content = ACCEPT + "\n" + COMMON;
        } else if (type == 1) {
            content = PUBLISH + "\n" + COMMON;
        } else {
            // Full text order: publishing rules, then taking rules, then the common rules.
            content = PUBLISH + "\n" + ACCEPT + "\n" + COMMON;
        }
        tv_content.setText(content);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Event({R.id.ll_left})
    private void myOnclick(View view) {
        onBackPressed();
    }
}
