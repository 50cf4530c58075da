/*
 * Shows a short summary of one fund change record in its own layout. initView reads the "serNo"
 * extra, and getData fetches the record with the same request the main fund details screen uses,
 * then fills four views from it.
 */
package io.dcloud.H514D19D6.activity.user.funmanagement;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.user.funmanagement.entity.DeatilOfFundBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.utils.GsonTools;

import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * desc:冻结的明细
 */

@ContentView(R.layout.activity_fundetails3)
public class FreezeDetailActivity3 extends BaseActivity {

    @ViewInject(R.id.tv_time)
    TextView tv_time;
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
    @Override
    protected void setListener() {

    }
    @ViewInject(R.id.tv_content_details)
    TextView tv_content_details;


    @Override
    protected void initView(Bundle state) {
        String serNo = getIntent().getStringExtra("serNo");
        getData(serNo);
        btnLeft.setOnClickListener((v) -> this.onBackPressed());

    }

    /**
     * On return code 1, writes ChangeBal, TypeName, ChangeDate and ExRelaSerialNo into the amount,
     * type, explanation and time views, in that order. Empty bodies, other codes, errors and
     * cancellations leave the screen untouched.
     */
    private void getData(String data) {

        Http.MoneyChangeDetails(data, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    DeatilOfFundBean deatilOfFundBean = GsonTools.changeGsonToBean(result, DeatilOfFundBean.class);
                    if (deatilOfFundBean.getReturnCode() == 1) {
                        DeatilOfFundBean.ResultBean resultBean = deatilOfFundBean.getResult();
                        // Unlike the main details screen, this adds no plus sign for positive
                        // amounts, so "15" shows as "15" and "-15" as "-15".
                        tvMoney.setText(""+resultBean.getChangeBal());
                        tv_type.setText(resultBean.getTypeName());
                        tv_explain.setText(resultBean.getChangeDate());
                        tv_time.setText(resultBean.getExRelaSerialNo());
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
