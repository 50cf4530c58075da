/*
 * Shows one fund movement record, looked up by serial number, and lets the user switch between it
 * and a linked record. initView reads the "serNo" extra and calls MoneyChangeDetails. Its callback
 * fills the shared rows and stores the record in resultBean. For some change types that have a
 * linked serial, it also shows the toggle label and sets type to 1. Each tap on that label flips
 * the label text and type, then loads either the linked record through MoneyChangeDetails2 or the
 * primary record again. Both loaders write the same views, so whichever response arrives last
 * decides what is shown.
 */
package io.dcloud.H514D19D6.activity.user.funmanagement;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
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
 * 流转明细
 */
@ContentView(R.layout.activity_fundetails)
public class DetailsOfFundsActivity extends BaseActivity {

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
    @ViewInject(R.id.btn_left)
    ImageView btnLeft;
    @ViewInject(R.id.tv_content_details)
    TextView tv_content_details;
    @ViewInject(R.id.ll5)
    RelativeLayout ll5;
    @ViewInject(R.id.tv_sj_number)
    TextView tv_sj_number;
    /**
     * Which record is on screen: 0 until a toggle-capable record loads, 1 for the primary record
     * and 2 for the linked one. The click handler flips it between 1 and 2.
     */
    private int type;
    private PopupWindow window;

    @Override
    protected void setListener() {

    }

    /**
     * Last record loaded by MoneyChangeDetails. MoneyChangeDetails2 uses a local variable instead,
     * so the linked serial read on later taps always comes from the primary record.
     */
    private DeatilOfFundBean.ResultBean resultBean;

    @Override
    protected void initView(Bundle state) {
        //移动端交易流水号 -切换明细流水号 绑定
        final String serialNo = getIntent().getStringExtra("serNo");
        MoneyChangeDetails(serialNo);
        btnLeft.setOnClickListener((v) -> this.onBackPressed());

        // Both branches flip type the same way and differ only in which label text they switch to,
        // so each tap swaps both the label and the shown record. Example: a primary record with
        // ChangeBal -5 starts with "查看详情 ＞" and type 1. A tap sets the label to "查看关联明细 ＞", sets
        // type to 2 and loads the linked record. The next tap reverses both.
        tv_content_details.setOnClickListener(v -> {
            if (tv_content_details.getText().toString().equals("查看关联明细 ＞")) {
                tv_content_details.setVisibility(View.VISIBLE);
                tv_content_details.setText("查看详情 ＞");
                if (type == 1) {
                    type = 2;
                    // Reads the linked serial from the stored primary record, which is only set
                    // once MoneyChangeDetails has succeeded.
                    MoneyChangeDetails2(resultBean.getExSerialNo());
                } else {
                    type = 1;
                    // The reload's callback sets the label again from the sign of ChangeBal, which
                    // matches the text chosen here in both starting cases.
                    MoneyChangeDetails(serialNo);
                }
            } else if (tv_content_details.getText().toString().equals("查看详情 ＞")) {
                tv_content_details.setText("查看关联明细 ＞");
                if (type == 1) {
                    type = 2;
                    MoneyChangeDetails2(resultBean.getExSerialNo());
                } else {
                    type = 1;
                    MoneyChangeDetails(serialNo);
                }
            }
        });
    }

    /**
     * Loads a record by serial and fills the amount, type, memo, name and detail rows. It does not
     * touch resultBean, type, the row captions or the toggle label. It only hides rows and never
     * shows them again; MoneyChangeDetails makes ll3 and ll4 visible again when the primary record
     * reloads.
     */
    private void MoneyChangeDetails2(String exSerialNo) {
        Http.MoneyChangeDetails(exSerialNo, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // An empty body, or a return code other than 1, leaves the screen unchanged.
                if (!TextUtils.isEmpty(result)) {
                    DeatilOfFundBean deatilOfFundBean = GsonTools.changeGsonToBean(result, DeatilOfFundBean.class);
                    if (deatilOfFundBean.getReturnCode() == 1) {
                        DeatilOfFundBean.ResultBean resultBean = deatilOfFundBean.getResult();
                        // ChangeBal is a numeric string, and positive values get a leading plus:
                        // "12.5" shows "+12.5", while "-3" and "0" show as given.
                        if (Double.parseDouble(resultBean.getChangeBal()) > 0) {
                            tvMoney.setText("+" + resultBean.getChangeBal());
                        } else {
                            tvMoney.setText("" + resultBean.getChangeBal());
                        }
                        tv_type.setText(resultBean.getTypeName());
                        tv_explain.setText(resultBean.getMemo());
                        tv_content.setText(resultBean.getMoneyName());
                        // Types 35 and 36 fill all four rows. Every other type (28, 29, 54 and
                        // 55 among them) hides the third row, and also the fourth when
                        // RelaSerialNo is null or empty.
                        if (resultBean.getChangeType() == 36 || resultBean.getChangeType() == 35) {
                            tv_time.setText(resultBean.getChangeDate());
                            tv_balance.setText(resultBean.getSumBal());
                            tv_Insurance_No.setText(resultBean.getRelaSerialNo());
                            tv_order_number.setText(resultBean.getExRelaSerialNo());
                        } else {
                            tv_time.setText(resultBean.getChangeDate());
                            tv_balance.setText(resultBean.getSumBal());
                            ll3.setVisibility(View.GONE);
                            if (resultBean.getRelaSerialNo() == null || resultBean.getRelaSerialNo().equals("")) {
                                ll4.setVisibility(View.GONE);
                            } else {
                                tv_order_number.setText(resultBean.getRelaSerialNo());
                            }
                        }

                    }
                }
            }

            // Failures and cancellations are ignored, so the previously shown record stays on
            // screen.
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

    /**
     * Loads the primary record by serial, stores it in resultBean and lays out the rows. A
     * non-empty ApplyDate turns the four rows into application time, arrival time, balance and
     * serial. Otherwise ChangeType decides which rows are filled or hidden and whether the toggle
     * label appears.
     */
    private void MoneyChangeDetails(String data) {
        Http.MoneyChangeDetails(data, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    DeatilOfFundBean deatilOfFundBean = GsonTools.changeGsonToBean(result, DeatilOfFundBean.class);
                    if (deatilOfFundBean.getReturnCode() == 1) {

                        resultBean = deatilOfFundBean.getResult();
                        // Shows rows again that an earlier load by either method may have hidden,
                        // since the branches below only ever hide them.
                        ll3.setVisibility(View.VISIBLE);
                        ll4.setVisibility(View.VISIBLE);

                        if (Double.parseDouble(resultBean.getChangeBal()) > 0) {
                            tvMoney.setText("+" + resultBean.getChangeBal());
                        } else {
                            tvMoney.setText("" + resultBean.getChangeBal());
                        }
                        tv_type.setText(resultBean.getTypeName());
                        tv_explain.setText(resultBean.getMemo());
                        tv_content.setText(resultBean.getMoneyName());
                        // A non-empty ApplyDate takes precedence over every ChangeType case, and
                        // on this path the toggle label is not set up.
                        if (!resultBean.getApplyDate().equals("")) {
                            tv1.setText("申请时间");
                            tv_time.setText(resultBean.getApplyDate());
                            tv2.setText("到账时间");
                            tv_balance.setText(resultBean.getChangeDate());
                            tv3.setText("余额");
                            tv_Insurance_No.setText(resultBean.getSumBal());
                            tv4.setText("流水号");
                            tv_order_number.setText(resultBean.getRelaSerialNo());
                        } else {
                            // For types 35 and 36, all four rows are filled, the last two with
                            // RelaSerialNo and ExRelaSerialNo.
                            if (resultBean.getChangeType() == 36 || resultBean.getChangeType() == 35) {
                                // The toggle is offered only when a linked serial exists. Its
                                // starting text depends on the sign: ChangeBal "-20" gives "查看详情
                                // ＞", while "20" or "0" give "查看关联明细 ＞".
                                if (resultBean.getExSerialNo() != null && !resultBean.getExSerialNo().equals("")) {
                                    tv_content_details.setVisibility(View.VISIBLE);
                                    type = 1;
                                    if (Double.parseDouble(resultBean.getChangeBal()) < 0) {
                                        tv_content_details.setText("查看详情 ＞");
                                    } else {
                                        tv_content_details.setText("查看关联明细 ＞");
                                    }
                                }
                                tv_time.setText(resultBean.getChangeDate());
                                tv_balance.setText(resultBean.getSumBal());
                                tv_Insurance_No.setText(resultBean.getRelaSerialNo());
                                tv_order_number.setText(resultBean.getExRelaSerialNo());
                            } else if (resultBean.getChangeType() == 29 || resultBean.getChangeType() == 28) {
                                if (resultBean.getExSerialNo() != null && !resultBean.getExSerialNo().equals("")) {
                                    tv_content_details.setVisibility(View.VISIBLE);
                                    type = 1;
                                    if (Double.parseDouble(resultBean.getChangeBal()) < 0) {
                                        tv_content_details.setText("查看详情 ＞");
                                    } else {
                                        tv_content_details.setText("查看关联明细 ＞");
                                    }
                                }
                                tv_time.setText(resultBean.getChangeDate());
                                tv_balance.setText(resultBean.getSumBal());
                                ll3.setVisibility(View.GONE);
                                if (resultBean.getRelaSerialNo() == null || resultBean.getRelaSerialNo().equals("")) {
                                    ll4.setVisibility(View.GONE);
                                } else {
                                    tv_order_number.setText(resultBean.getRelaSerialNo());
                                }
                            } else if (resultBean.getChangeType() == 54 || resultBean.getChangeType() == 55) {
                                if (resultBean.getExSerialNo() != null && !resultBean.getExSerialNo().equals("")) {
                                    tv_content_details.setVisibility(View.VISIBLE);
                                    type = 1;
                                    if (Double.parseDouble(resultBean.getChangeBal()) < 0) {
                                        tv_content_details.setText("查看详情 ＞");
                                    } else {
                                        tv_content_details.setText("查看关联明细 ＞");
                                    }
                                }
                                ll3.setVisibility(View.GONE);
                                tv_time.setText(resultBean.getChangeDate());
                                tv_balance.setText(resultBean.getSumBal());
                                if (resultBean.getRelaSerialNo() == null || resultBean.getRelaSerialNo().equals("")) {
                                    ll4.setVisibility(View.GONE);
                                } else {
                                    tv_order_number.setText(resultBean.getRelaSerialNo());
                                }
                            } else if (resultBean.getChangeType() == 56 || resultBean.getChangeType() == 57) {
                                ll3.setVisibility(View.GONE);
                                tv_time.setText(resultBean.getChangeDate());
                                tv_balance.setText(resultBean.getSumBal());
                                ll5.setVisibility(View.VISIBLE);
                                tv_sj_number.setText(resultBean.getRelaSerialNo());
                                if (resultBean.getRelaSerialNo() == null || resultBean.getRelaSerialNo().equals("")) {
                                    ll4.setVisibility(View.GONE);
                                } else {
                                    tv_order_number.setText(resultBean.getExRelaSerialNo());
                                }
                            } else {
                                ll3.setVisibility(View.GONE);
                                tv_time.setText(resultBean.getChangeDate());
                                tv_balance.setText(resultBean.getSumBal());
                                if (resultBean.getRelaSerialNo() == null || resultBean.getRelaSerialNo().equals("")) {
                                    ll4.setVisibility(View.GONE);
                                } else {
                                    tv_order_number.setText(resultBean.getRelaSerialNo());
                                }
                            }

                        }
                    }
                }
            }

            // As in MoneyChangeDetails2, errors leave the views as they were and show no message.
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
