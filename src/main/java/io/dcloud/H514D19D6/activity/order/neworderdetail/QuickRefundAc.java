/*
 * Shows the quick-refund progress of one order and lets the user apply for, cancel or follow up on
 * it. initView reads the order and the fee entity from the intent and asks the presenter for the
 * refund record. Every server reply comes back through resultListener, which routes it by URL. A
 * loaded record goes to setQuickStateDatas, which fills the views, builds the three-step progress
 * row and, while status is 1, starts a countdown. Successful apply or cancel calls, and the
 * countdown's end, all query the record again, so the screen is always redrawn by that same path.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.order.OrderMessageActivity2;
import io.dcloud.H514D19D6.activity.order.neworderdetail.adapter.QuickPriceAdapter;
import io.dcloud.H514D19D6.activity.order.neworderdetail.entity.QkPriceBtnEntity;
import io.dcloud.H514D19D6.activity.order.neworderdetail.entity.QuickRefundRecordBean;
import io.dcloud.H514D19D6.activity.order.neworderdetail.entity.QuickStateBean;
import io.dcloud.H514D19D6.activity.presenters.HTTPPresenters;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.Fastclick;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 快速退款流程详情
 */
@ContentView(R.layout.ac_quick_refund)
public class QuickRefundAc extends BaseActivity {
    @ViewInject(R.id.recyclerView)
    RecyclerView recyclerView;
    @ViewInject(R.id.txt_countdown)
    TextView txt_countdown;
    @ViewInject(R.id.txt_suc_price)
    TextView txt_suc_price;
    @ViewInject(R.id.rl4)
    RelativeLayout rl4;
    @ViewInject(R.id.txt_state)
    TextView txt_state;
    @ViewInject(R.id.txt_apply_time)
    TextView txt_apply_time;
    @ViewInject(R.id.txt_quick)
    TextView txt_quick;
    @ViewInject(R.id.txt_quick_pay_hint)
    TextView txt_quick_pay_hint;
    @ViewInject(R.id.rl1)
    RelativeLayout rl1;
    @ViewInject(R.id.txt_hint1)
    TextView txt_hint1;
    @ViewInject(R.id.txt_price)
    TextView txt_price;
    @ViewInject(R.id.txt_hint)
    TextView txt_hint;
    @ViewInject(R.id.txt_reason)
    TextView txt_reason;
    @ViewInject(R.id.tv_title)
    TextView tv_title;

    /**
     * Created only when a record has status 1 and verify seconds left; cancelled when a later
     * record has another status, and in onDestroy.
     */
    private CountDownTimer countDownTimer;
    private List<QuickStateBean> topStates;
    private QuickPriceAdapter adapter;
    private HTTPPresenters httpPresemters;
    private OrderDeatilsBean orderDeatilsBean;
    private String SerialNo = "";
    /**
     * Last record shown on screen; it stays null until the first successful query, and button
     * presses are ignored until then.
     */
    private QuickRefundRecordBean.ResultDTO bean;
    /**
     * Fee information passed in by the caller; a positive amount switches on the fee wording in
     * both dialogs.
     */
    private QkPriceBtnEntity.ResultDTO qkbean;
    /**
     * Set on every tick; it stays 0 if no countdown ever ran, which makes the cancel check treat
     * the whole verify window as elapsed.
     */
    private long nowCountTime = 0;//剩余秒

    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // The "bean" extra must be present, because its serial number is read straight away and
        // used in every request.
        orderDeatilsBean = (OrderDeatilsBean) getIntent().getSerializableExtra("bean");
        SerialNo = orderDeatilsBean.getSerialNo();
        qkbean = (QkPriceBtnEntity.ResultDTO) getIntent().getSerializableExtra("qkbean");
        // All replies from the presenter's requests arrive in resultListener.
        httpPresemters = new HTTPPresenters(compositeDisposable, resultListener);
        tv_title.setText("快速退款");
        adapter = new QuickPriceAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        //查询快退流程
        httpPresemters.SelectOrderQuickRefundRecord(SerialNo);
    }


    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    private void setQuickStateDatas(QuickRefundRecordBean.ResultDTO bean) {
        this.bean = bean;
        //   0已申请退款 1系统核实中 2退款成功 退款失败
        int status = bean.getStatus();
        txt_reason.setText(bean.getReason());
        txt_hint.setText(bean.getRemark());
        txt_hint1.setText(bean.getDescribe());
        // Status 0 shows only the pay hint; every later status shows the rl1 row and the describe
        // text instead.
        rl1.setVisibility(status == 0 ? View.GONE : View.VISIBLE);
        rl4.setVisibility(status == 2 ? View.VISIBLE : View.GONE);
        txt_hint1.setVisibility(status == 0 ? View.GONE : View.VISIBLE);
        txt_quick_pay_hint.setVisibility(status == 0 ? View.VISIBLE : View.GONE);
        txt_apply_time.setText(bean.getCreateDate());
        // Does nothing unless status is 1 and verifySecond is positive.
        starCountTime(bean.getVerifySecond(), status);
        txt_state.setText(status == 0 ? "申请退款" : (status == 1 ? "系统核实中" : (status == 2 ? "退款成功" : "退款失败")));
        // Example: a refund amount of 12.5 becomes "12.50", and "50" is passed to getTextSpan as
        // the decimal part; a string without a dot would pass "0".
        String price = RetainPrice(bean.getRefundAmount());
        txt_quick_pay_hint.setText("(不可修改，最多" + (price) + "元)");
        String s = "0";
        if (price.contains(".")) s = price.split("\\.")[1];
        txt_price.setText(Util.getTextSpan(this, Util.sp2px(this, 18), price, s));
        //非系统核实中停止倒计时
        if (status != 1) {
            txt_countdown.setVisibility(View.GONE);
            if (countDownTimer != null) countDownTimer.cancel();
        }
        //退款成功
        if (status == 2) {
            String refund_suc_price = RetainPrice(bean.getRefundTotalAmount());
            rl4.setVisibility((bean.getRefundTotalAmount() > 0 && status == 2) ? View.VISIBLE : View.GONE);
            txt_suc_price.setText(refund_suc_price + "");
        } else {
            rl4.setVisibility(View.GONE);
        }
        //按钮设置
        txt_quick.setText(status == 0 ? "立即退款" : (status == 1 ? "取消退款" : "联系发单者"));
        // Hidden on success; status 3 and any other unknown status keep the button with the
        // "联系发单者" text.
        txt_quick.setVisibility(status == 2 ? View.GONE : View.VISIBLE);

        //退款进度设置
        topStates = new ArrayList<>();
        // Icon types by status: 0 gives 2,1,1; 1 gives 3,2,1; 2 gives 3,3,3; 3 gives 3,3,2.
        topStates.add(QuickStateBean.creat()
                .setContent("申请退款")
                .setIconType(status == 0 ? 2 : 3)//1未开始 2进行中 3已完成
                .setShowLeftLine(false)
                .setShowRightLine(true));
        topStates.add(QuickStateBean.creat()
                .setContent("系统核实")
                .setIconType(status == 0 ? 1 : (status == 1 ? 2 : 3))
                .setShowLeftLine(true)
                .setShowRightLine(true));
        topStates.add(QuickStateBean.creat()
                .setContent("退款处理")
                .setIconType(status == 2 ? 3 : (status == 3 ? 2 : 1))
                .setShowLeftLine(true)
                .setShowRightLine(false));
        adapter.setLists(topStates, null);
    }


    /**
     * 启动倒计时
     *
     * @param verifySecond
     * @param status
     */
    private void starCountTime(int verifySecond, int status) {
        if (verifySecond > 0 && status == 1) {
            txt_countdown.setVisibility(View.VISIBLE);
            // Ticks every 1000 ms over verifySecond seconds.
            countDownTimer = new CountDownTimer(verifySecond * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Splits the remaining time into parts. Example: 3725000 ms gives 1 hour, then
                    // 125000 ms gives 2 minutes, then 5000 ms gives 5 seconds, so "1:2:5" is
                    // passed to TimeUtil.getQuickTimeDate.
                    nowCountTime = millisUntilFinished / 1000;
                    long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                    long millis = millisUntilFinished - TimeUnit.HOURS.toMillis(hours);
                    long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
                    millis -= TimeUnit.MINUTES.toMillis(minutes);
                    long seconds = TimeUnit.MILLISECONDS.toSeconds(millis);
                    String trueTime = TimeUtil.getQuickTimeDate(hours + ":" + minutes + ":" + seconds);
                    txt_countdown.setText(trueTime);
                }

                @Override
                public void onFinish() {
                    // When the window runs out, the countdown is hidden and the record is queried
                    // again, so the screen shows the status the server now holds.
                    txt_countdown.setText("");
                    txt_countdown.setVisibility(View.GONE);
                    countDownTimer.cancel();
                    //核实超时-刷新本页面
                    httpPresemters.SelectOrderQuickRefundRecord(SerialNo);
                }
            };
            countDownTimer.start();
        }
    }


    /**
     * 保留2位小数
     *
     * @param refundAmount
     * @return
     */
    private String RetainPrice(double refundAmount) {
        // The pattern always gives two decimals and at least one integer digit, e.g. 0.5 becomes
        // "0.50" and 3 becomes "3.00"; DecimalFormat rounds half-even by default.
        DecimalFormat df = new DecimalFormat("##0.00");
        return df.format(refundAmount);
    }

    @Event({R.id.ll_left, R.id.txt_quick})
    private void MyOnlick(View view) {
        if (view.getId() == R.id.ll_left) onBackPressed();
        if (view.getId() == R.id.txt_quick) {
            // Acts only when Fastclick.isFastClick() returns true and a record has been loaded.
            if (Fastclick.isFastClick() && bean != null) {
                if (bean.getStatus() == 0) {//1立即退款
                    showQuickPayDialog(bean);
                } else if (bean.getStatus() == 1) {// 2取消退款
                    String content = "";
                    //如果超过核对 给提示不返
                    if (bean.getVerifyMinute() * 60 - nowCountTime > 60 && qkbean.getAmount() > 0) {
                        content = "\n您已申请快速退款超过1分钟，取消快速退款费用将不予退回。";
                    }
                    // The appended warning is also passed as the red key, together with the
                    // colour.
                    MyDialogHint.create()
                            .setTitle("提示")
                            .setContent("取消快速退款后将无法再次申请，确定取消吗?" + content)
                            .setRedKey(content)
                            .setKeyColor("#E86161")
                            .setConfirm("确认")
                            .setCancel("取消")
                            .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                                @Override
                                public void dialogconfirm(int position, Object content) {
                                    // Only sends the cancel request; the screen is redrawn when
                                    // the reply arrives in resultListener.
                                    httpPresemters.CancelOrderQuickRefundRecord(SerialNo);
                                }

                                @Override
                                public void dialogCancel(int position, Object content) {

                                }
                            }).show(getAppFragmentManager(), "");
                } else if (bean.getStatus() == 3) {
                    // Status 3 opens the order message screen with the order's details under
                    // request code 1.
                    startActivityForResult(new Intent(this, OrderMessageActivity2.class)
                            .putExtra("SerialNo", orderDeatilsBean.getSerialNo())
                            .putExtra("OrderTitle", orderDeatilsBean.getTitle())
                            .putExtra("showUpImg", Util.getInstance().getShowUpImg(orderDeatilsBean))
                            .putExtra("IsPub", orderDeatilsBean.getIsPub() + "")
                            .putExtra("data", orderDeatilsBean)
                            .putExtra("IsPublish", 0), 1);
                }
            }
        }
    }

    /**
     * 快速退款弹窗
     */
    private void showQuickPayDialog(QuickRefundRecordBean.ResultDTO bean1) {
        // With a positive fee, the content is the server's pay-password message plus a warning
        // passed as the key; otherwise a fixed warning is shown.
        String content = "";
        String tempkey = "";

        if (qkbean.getAmount() > 0) {
            content = qkbean.getPayPassMsg() + "\n";
            tempkey = ("申请快速退款后将无法继续代练，请谨慎操作。");
        } else {
            content = "您将申请快速退款，系统核实后将无法继续代练任务，请谨慎操作。";
        }
        MyDialogHint.create().setLayoutType(2)
                .setDialogType(123456).setTitle("请输入支付密码").setShowPayboard(true)//密码框
                .setContent(content + tempkey).setRedKey(qkbean.getAmount() + "").setKey(tempkey).setKeyColor("#E86161")
                .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener<String>() {
                    @Override
                    public void dialogconfirm(int position, String SpassWord) {
                        // Sends the password typed in the dialog, together with the record's
                        // reason.
                        httpPresemters.InsertOrderQuickRefundRecord(SerialNo, SpassWord, bean1.getReason());
                    }

                    @Override
                    public void dialogCancel(int position, String content) {

                    }
                }).show(getAppFragmentManager(), "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the timer so its onFinish cannot fire a request after the screen is gone.
        if (countDownTimer != null) countDownTimer.cancel();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    private ResultListener resultListener = new ResultListener() {
        @Override
        public void complete(String url1, String result) {
            // 0已申请退款 1系统核实中 2退款成功 退款失败
            try {
                // Replies are told apart by a substring of their request URL.
                if (url1.contains("SelectOrderQuickRefundRecord")) {
                    QuickRefundRecordBean success = GsonTools.changeGsonToBean(result, QuickRefundRecordBean.class);
                    if (success.getReturnCode() == 1) {
                        // Only the first record is shown; an empty list throws inside the try and
                        // is swallowed, leaving the screen as it was.
                        setQuickStateDatas(success.getResult().get(0));
                        // Posted after each successful load under the tag "refresh", so any
                        // subscriber to that tag is told to reload.
                        EventBus.getDefault().post("刷新订单详情", "refresh");

                    }
                } else if (url1.contains("InsertOrderQuickRefundRecord")) {
                    BasicsBean success = GsonTools.changeGsonToBean(result, BasicsBean.class);
                    if (success.getReturnCode() == 1) {
                        // A successful apply re-queries the record instead of changing the views
                        // here.
                        httpPresemters.SelectOrderQuickRefundRecord(SerialNo);
                    } else {
                        ToastUtils.showShort(success.getMessage());
                    }
                } else if (url1.contains("CancelOrderQuickRefundRecord")) {
                    BasicsBean success = GsonTools.changeGsonToBean(result, BasicsBean.class);
                    if (success.getReturnCode() == 1) {
                        httpPresemters.SelectOrderQuickRefundRecord(SerialNo);
                        ToastUtils.showShort("取消退款成功");
                    } else {
                        ToastUtils.showShort(success.getMessage());
                    }
                }
            } catch (Exception e) {
            }
        }

        // Network errors are ignored, so the screen keeps its last state.
        @Override
        public void error(String error) {
        }
    };

}
