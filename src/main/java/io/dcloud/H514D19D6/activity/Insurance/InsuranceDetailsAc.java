/*
 * Shows the details of one insurance policy. initView reads GameID, SerialNo, Status and price
 * from the launching Intent. It then sends two requests through GetHttp: one for the policy (type
 * 1) and one for the customer-service setting (type 2). onNext handles each reply on the main
 * thread and picks its handler by the type code: setDeatils fills the views and chooses the action
 * button, and type 2 stores the Kefu value that TOKF reads. The action button either cancels a
 * pending refund (type 3, which reloads the policy on success) or opens the refund or claim
 * screen, and a "refreshttb" EventBus event also reloads the policy.
 */
package io.dcloud.H514D19D6.activity.Insurance;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.Insurance.entity.InsuranceDetails;
import io.dcloud.H514D19D6.activity.Insurance.entity.KefuBean;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

//保单详情
@ContentView(R.layout.activity_insurance_details)
public class InsuranceDetailsAc extends BaseActivity {

    @ViewInject(R.id.tv_title)
    TextView tv_title;
    @ViewInject(R.id.txt_order_state)
    TextView txt_order_state;
    @ViewInject(R.id.txt_update_head)
    TextView txt_update_head;
    @ViewInject(R.id.txt_release_date)
    TextView txt_release_date;
    @ViewInject(R.id.txt_state_head)
    TextView txt_state_head;
    @ViewInject(R.id.txt_date_term)
    TextView txt_date_term;
    @ViewInject(R.id.txt_area)
    TextView txt_area;
    @ViewInject(R.id.txt_acount)
    TextView txt_acount;
    @ViewInject(R.id.txt_role)
    TextView txt_role;
    @ViewInject(R.id.txt_grade)
    TextView txt_grade;
    @ViewInject(R.id.txt_date)
    TextView txt_date;
    @ViewInject(R.id.txt_sno)
    TextView txt_sno;
    @ViewInject(R.id.txt_apply)
    TextView txt_apply;
    @ViewInject(R.id.txt_hint)
    TextView txt_hint;
    @ViewInject(R.id.ll_settle_claim)
    LinearLayout ll_settle_claim;//结算跟申请理赔

    private String GameID = "";
    private String SerialNo = "";
    /**
     * Starts as the Intent's Status (0 if absent) and is replaced by the server's status in
     * setDeatils. It is forwarded to ApplyRefundAc.
     */
    private int Status;//订单状态
    /**
     * Raw customer-service value from the type 2 reply. While it is still empty, TOKF uses its
     * default number.
     */
    private String Kefu = "";

    /**
     * Null until the first successful detail load. The settle/claim click does nothing while it is
     * null.
     */
    InsuranceDetails.ResultBean resultBean;
    /**
     * Comes from the caller (0 if absent) and is only forwarded to ApplyRefundAc.
     */
    private double price;

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registering lets refresh() receive "refreshttb" events. onDestroy undoes it, so the two
        // calls must stay paired.
        EventBus.getDefault().register(this);
        tv_title.setText("保单详情");
        GameID = getIntent().getStringExtra("GameID");
        SerialNo = getIntent().getStringExtra("SerialNo");
        Status = getIntent().getIntExtra("Status", 0);
        price = getIntent().getDoubleExtra("price", 0);
        LogUtil.e("price:" + price);
        // Both requests run at the same time, and their replies can arrive in either order. Each
        // reply writes only its own state.
        InsuranceDetail(GameID, SerialNo);
        getKeFuValue();
    }

    private void setDeatils(InsuranceDetails.ResultBean bean) {
        resultBean = bean;
        Status = bean.getStatus();
        txt_area.setText(bean.getGame() + "|" + bean.getZone() + "|" + bean.getServer());
        txt_acount.setText(bean.getGameAcc());
        txt_role.setText(bean.getNActor());
        txt_grade.setText(bean.getRank());
        txt_date.setText(bean.getServerDay() + "天");
        txt_sno.setText(bean.getSerialNo());
        String[] states = getResources().getStringArray(R.array.status_insurace_arr);
        // The status array starts at status 9, so status 9 reads element 0 and status 12 reads
        // element 3.
        txt_order_state.setText(states[Status - 9]);
        // Statuses 10, 11 and 13 use the red hint color. Every other status uses the content
        // color.
        txt_order_state.setTextColor(ContextCompat.getColor(this,
                Status == 10 || Status == 11 || Status == 13 ? R.color.text_color_red_hint : R.color.text_color_content));
        txt_release_date.setText(bean.getCreateDate());
        LogUtil.e("Status:" + Status);
        // For 10 or 11 the button offers a refund when getIsRefund is 1 and a claim otherwise. The
        // hint text is set but stays hidden.
        if (Status == 11 || Status == 10) {
            ll_settle_claim.setVisibility(View.VISIBLE);
            txt_apply.setText(bean.getIsRefund() == 1 ? "申请退款" : "申请理赔");
            txt_hint.setVisibility(View.GONE);
            txt_hint.setText("当前处于犹豫期内可申请退款");
        } else {
            // Status 18 turns the button into a cancel-refund action, which MyOnclick handles by
            // the same status.
            if (Status == 18) {
                ll_settle_claim.setVisibility(View.VISIBLE);
                txt_apply.setText("取消退款");
            } else {
                ll_settle_claim.setVisibility(View.GONE);
            }
            // The hint shows only for 12 (submit time) and 13 (expected return time), and both use
            // getUpdateDate. Any other status gets an empty, hidden hint.
            txt_hint.setVisibility(Status == 12 || Status == 13 ? View.VISIBLE : View.GONE);
            txt_hint.setText(Status == 12 ? "提交审核时间:" + bean.getUpdateDate() : Status == 13 ? "预计打回时间:" + bean.getUpdateDate() : "");
        }
        // Without an end date, the term row and its heading are hidden even if a start date
        // exists.
        if (TextUtils.isEmpty(bean.getEndDate())) {//空
            txt_date_term.setVisibility(View.GONE);
            txt_state_head.setVisibility(View.GONE);
        } else {
            txt_date_term.setText(bean.getStartDate() + "至" + bean.getEndDate());
            txt_date_term.setVisibility(View.VISIBLE);
            txt_state_head.setVisibility(View.VISIBLE);
        }
    }

    //保单的prefix
    private String getInsuracePrefix(int status) {
        // Uses the same offset as the state array: status 9 reads element 0.
        return getResources().getStringArray(R.array.status_insurace_prefix)[status - 9];
    }

    // s: either a plain QQ number, or "qq|showOnline|productType|isCreateGroup[|sourceType]"
    private void TOKF(String s) {
        // An empty value, which includes the case where the setting has not loaded yet, goes to
        // Util.toQQ with a fixed default number.
        if (!TextUtils.isEmpty(s)) {
            if (s.contains("|")) {
                // The -1 limit keeps empty fields, so "|1|2|0" still splits into four elements and
                // split[3] exists.
                String[] split = s.split("\\|", -1);
                // A non-empty first field wins: the other fields are ignored and that number goes
                // to Util.toQQ.
                if (!TextUtils.isEmpty(split[0])) {
                    Util.toQQ(this, split[0]);
                } else {
                    int showOnline = TextUtils.isEmpty(split[1]) ? -1 : Integer.parseInt(split[1]);
                    int ProductType = TextUtils.isEmpty(split[2]) ? -1 : Integer.parseInt(split[2]);
                    // Any non-zero number means true, and an empty field means false.
                    boolean IsCreateGroup = TextUtils.isEmpty(split[3]) ? false : Integer.parseInt(split[3]) == 0 ? false : true;
                    // The fifth field is optional, and a missing or empty one gives -1. For
                    // example, "|1|3|0" gives showOnline 1, ProductType 3, IsCreateGroup false and
                    // SourceType -1.
                    int SourceType = split.length > 4 ? (TextUtils.isEmpty(split[4]) ? -1 : Integer.parseInt(split[4])) : -1;
                    // Message text for Util.toKeFu, built with the app's version name.
                    String str = "当前版本：" + Util.getVersionName(this) + "安卓原生示例应用 来源页：示例保障首页";
                    Util.toKeFu(this, str, showOnline, ProductType, SourceType, IsCreateGroup);
                }
            } else {
                Util.toQQ(this, s);
            }
        } else {
            Util.toQQ(this, "10000000");
        }
    }

    /**
     * xUtils binds this handler to the listed view ids. A case runs only if its id appears in this
     * list.
     */
    @Event({R.id.rl_process, R.id.rl_faq, R.id.txt_copy,
            R.id.ll_left, R.id.rl_serviceterms, R.id.ll_settle_claim, R.id.ll_kefu})
    private void MyOnclick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.ll_kefu://客服
                TOKF(Kefu);
                break;
            case R.id.ll_left:
                onBackPressed();
                break;
            case R.id.ll_settle_claim://结算跟申请理赔
                // resultBean is null until the details have loaded, so taps before then are
                // ignored.
                if (resultBean != null) {
                    // Branches on the loaded bean's status, so the action matches the label that
                    // setDeatils chose.
                    if (resultBean.getStatus() == 18) {//取消退款
                        // The loading dialog is shown before the request, and onNext or onError
                        // dismisses it.
                        Util.showDialog(getSupportFragmentManager());
                        InsuranceCancelRecovery(SerialNo);
                    } else {
                        // The same getIsRefund flag that labeled the button picks the refund
                        // screen or the claim screen.
                        if (resultBean.getIsRefund() == 1) {
                            intent = new Intent(InsuranceDetailsAc.this, ApplyRefundAc.class);
                            intent.putExtra("GameID", GameID)
                                    .putExtra("Status", Status)
                                    .putExtra("SerialNo", SerialNo)
                                    .putExtra("price", price);
                            startActivity(intent);
                        } else {
                            intent = new Intent(InsuranceDetailsAc.this, SettleAClaimAc.class);
                            // The claim screen receives the whole loaded bean, not only the ids.
                            intent.putExtra("bean", resultBean)
                                    .putExtra("GameID", GameID)
                                    .putExtra("SerialNo", SerialNo);
                            startActivity(intent);
                        }
                    }
                }
                break;
            case R.id.rl_process: //理赔流程
                // Each help entry opens BaseWebActivity with a WebBean that holds a title and a
                // page address.
                intent = new Intent(InsuranceDetailsAc.this, BaseWebActivity.class);
                intent.putExtra("bean", new WebBean("理赔流程", "https://m.insurance-app.example/process.html"));
                startActivity(intent);
                break;
            case R.id.rl_faq: //保障说明及常见问题
                intent = new Intent(InsuranceDetailsAc.this, BaseWebActivity.class);
                intent.putExtra("bean", new WebBean("保障说明及常见问题", "https://m.insurance-app.example/FAQ.html"));
                startActivity(intent);
                break;
            case R.id.rl_serviceterms://服务条款
                intent = new Intent(InsuranceDetailsAc.this, BaseWebActivity.class);
                intent.putExtra("bean", new WebBean("服务条款", "https://m.insurance-app.example/serviceTerms.html"));
                startActivity(intent);
                break;
            case R.id.txt_copy://复制
                // Copies the serial number shown on screen, so nothing is copied before the
                // details load.
                if (!TextUtils.isEmpty(txt_sno.getText())) {
                    Util.setClipboard(InsuranceDetailsAc.this, txt_sno.getText().toString());
                    ToastUtils.showShort("复制成功");
                }
                break;

        }
    }

    /**
     * 刷新
     */
    @Subscriber(tag = "refreshttb")
    private void refresh(String tag) {
        // Reloads using the ids read from the Intent in initView.
        InsuranceDetail(GameID, SerialNo);
    }

    /**
     * 保单详情
     */
    private void InsuranceDetail(String GameID, String SerialNo) {
        // Seconds computed from the current date-time string. Every request sends one.
        String TimeStamp = TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "";
        // Names and values are paired by position, so the order of vals must match prams.
        String[] prams = {"UserID", "GameID", "SerialNo", "TimeStamp"};
        List<String> vals = new ArrayList<>();
        vals.add(Util.getUserId() + "");
        vals.add(GameID);
        vals.add(SerialNo);
        vals.add(TimeStamp);

        // Type 1 sends the reply to setDeatils in onNext.
        GetHttp(1, "revision/InsuranceDetail", prams, vals);
    }

    //取消退款
    private void InsuranceCancelRecovery(String SerialNo) {
        String TimeStamp = TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "";
        String[] prams = {"SerialNo", "TimeStamp"};
        List<String> vals = new ArrayList<>();
        vals.add(SerialNo);
        vals.add(TimeStamp);
        // Type 3: a success code reloads the details, and the server's message is shown as a toast
        // either way.
        GetHttp(3, "revision/InsuranceCancelRecovery", prams, vals);
    }

    //获取客服的Value值
    private void getKeFuValue() {
        String TimeStamp = TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "";
        String[] prams = {"TimeStamp"};
        List<String> vals = new ArrayList<>();
        vals.add(TimeStamp);
        // Type 2 stores the first result's value in Kefu.
        GetHttp(2, "share/CustomerSetting", prams, vals);
    }

    public void GetHttp(int type, String method, String[] paramsList, List<String> valsList) {

        // bindUntilEvent ends the subscription at DESTROY, so no reply reaches the views after the
        // activity is gone. The request runs on an io thread, and results arrive on the main
        // thread.
        Observable.getInstance().GetHttp(method, paramsList, valsList).compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String s) {
                // Every reply dismisses the loading dialog, including replies to requests that
                // never showed one.
                Util.dismissLoading();
                // An empty body is ignored for every type.
                if (!s.isEmpty()) {
                    if (type == 1) {

                        InsuranceDetails details = GsonTools.changeGsonToBean(s, InsuranceDetails.class);
                        // The details are shown only for a return code of 1 with a non-empty list,
                        // and only the first item is used.
                        if (details.getReturnCode() == 1 &&
                                details.getResult() != null && details.getResult().size() > 0) {
                            setDeatils(details.getResult().get(0));

                        }

                    } else if (type == 2) {//客服的value
                        KefuBean bean = GsonTools.changeGsonToBean(s, KefuBean.class);
                        if (bean.getReturnCode() == 1 &&
                                bean.getResult() != null && bean.getResult().size() > 0) {
                            Kefu = bean.getResult().get(0).getValue();
                        }

                    } else if (type == 3) {//取消退款

                        BasicsBean bean = GsonTools.changeGsonToBean(s, BasicsBean.class);
                        if (bean.getReturnCode() == 1) {
                            InsuranceDetail(GameID, SerialNo);
                        }
                        ToastUtils.showShort(bean.getMessage());
                    }

                }
            }

            @Override
            public void onError(Throwable e) {
                // An error only closes the loading dialog. The screen keeps its current content
                // and shows no message.
                Util.dismissLoading();
            }

            @Override
            public void onComplete() {

            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy, matching the registration in initView.
        EventBus.getDefault().unregister(this);
    }
}
