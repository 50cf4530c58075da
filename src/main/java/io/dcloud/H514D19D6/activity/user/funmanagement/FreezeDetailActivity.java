/*
 * Shows the details of one freeze or unfreeze of funds. initView reads the "SerialNo" and "status"
 * extras, starts getData, then sets captions for the chosen mode and hides the second and third
 * rows of the shared layout. The response callback fills the amount, fund name, comment, time and
 * order number. It picks the freeze or unfreeze date by reading back the type text that initView
 * set.
 */
package io.dcloud.H514D19D6.activity.user.funmanagement;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.user.funmanagement.entity.FreezeBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.ToastUtils;

import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 冻结/解冻详情
 */
@ContentView(R.layout.activity_fundetails)
public class FreezeDetailActivity extends BaseActivity {
    @ViewInject(R.id.tv1)
    TextView tv1;
    @ViewInject(R.id.ll1)
    RelativeLayout ll1;
    @ViewInject(R.id.tv_time)
    TextView tv_time;
    @ViewInject(R.id.tv2)
    TextView tv2;
    @ViewInject(R.id.ll2)
    RelativeLayout ll2;
    @ViewInject(R.id.tv_balance)
    TextView tv_balance;
    @ViewInject(R.id.tv3)
    TextView tv3;
    @ViewInject(R.id.ll3)
    RelativeLayout ll3;
    @ViewInject(R.id.tv_Insurance_No)
    TextView tv_Insurance_No;
    @ViewInject(R.id.tv4)
    TextView tv4;
    @ViewInject(R.id.ll4)
    RelativeLayout ll4;
    @ViewInject(R.id.tv_order_number)
    TextView tv_order_number;
    @ViewInject(R.id.tv_type)
    TextView tv_type;
    @ViewInject(R.id.tv_money)
    TextView tvMoney;
    @ViewInject(R.id.tv_explain)
    TextView tv_explain;
    @ViewInject(R.id.tv_content)
    TextView tv_content;
    @ViewInject(R.id.tv_11)
    TextView tv_11;
    @ViewInject(R.id.btn_left)
    ImageView btnLeft;
    @ViewInject(R.id.ll5)
    RelativeLayout ll5;
    @ViewInject(R.id.tv_sj_number)
    TextView tv_sj_number;

    @Override
    protected void setListener() {

    }

    @Override
    protected void initView(Bundle state) {
        String serNo = getIntent().getStringExtra("SerialNo");
        // A missing status extra yields 0, which falls into the unfreeze captions.
        int status = getIntent().getIntExtra("status", 0);
        getData(serNo);
        btnLeft.setOnClickListener((v) -> this.onBackPressed());
        // 10 冻结详情，其余为解冻详情
        if (status == 10) {
            tv_11.setText("冻结详情");
            tv_type.setText("冻结");
            tv1.setText("冻结时间");
        } else {
            tv_11.setText("解冻详情");
            tv_type.setText("解冻");
            tv1.setText("解冻时间");
        }
        // Only the time row and the order number row stay visible in this mode.
        ll2.setVisibility(View.GONE);
        ll3.setVisibility(View.GONE);
        tv4.setText("订单编号");
    }

    /**
     * Requests the freeze record list for the serial. On return code 1 it shows the first entry;
     * otherwise it toasts the server message. Empty bodies, errors and cancellations change
     * nothing.
     */
    private void getData(String data) {
        Http.selectUserMoneyFreezeDetails(data, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    FreezeBean freezeBean = GsonTools.changeGsonToBean(result, FreezeBean.class);
                    if (freezeBean.getReturnCode() == 1) {
                        // Only the first element of the result list is used.
                        FreezeBean.Result resultBean = freezeBean.getResult().get(0);
                        // The amount is shown as sent, with no plus sign added.
                        tvMoney.setText("" + resultBean.getFreezeBal());
                        tv_content.setText(resultBean.getMoneyName());
                        tv_explain.setText(resultBean.getComment());
                        // The mode is recovered from tv_type, so initView must have set it before
                        // the response is handled. "冻结" selects FreezeDate; anything else selects
                        // UnFreezeDate.
                        if (tv_type.getText().toString().equals("冻结")) {
                            tv_time.setText(resultBean.getFreezeDate());
                        } else {
                            tv_time.setText(resultBean.getUnFreezeDate());
                        }
                        tv_order_number.setText(resultBean.getRelaSerialNo());
                    } else {
                        ToastUtils.showShort(freezeBean.getMessage());
                    }

                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    protected void processLogic(Bundle state) {

    }
}
