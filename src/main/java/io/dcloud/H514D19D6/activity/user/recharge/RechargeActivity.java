/*
 * Recharge screen where the user picks a preset amount or types one. The amount then goes through
 * a chain of three requests before the payment-method screen opens. SelectUserLock first asks
 * whether the account is locked for recharging. If it is not, GetRechargerice fetches the payment
 * options, and ReChargeQuota fetches a surcharge and hint and starts RecPayTypeActivity. The
 * fields price and RecordID are shared by the preset buttons and the text watcher, which keeps the
 * highlighted button matched to the typed amount. Startup also shows the available balance, and
 * every resume reports a task action.
 */
package io.dcloud.H514D19D6.activity.user.recharge;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.integral.entity.ExternalXmlEntity;
import io.dcloud.H514D19D6.activity.integral.presenters.IntegralTaskPresenters;
import io.dcloud.H514D19D6.activity.share.AuthenticationActivity;
import io.dcloud.H514D19D6.activity.user.entity.RechareTypeModel;
import io.dcloud.H514D19D6.activity.user.funmanagement.FunDetailsActivity2;
import io.dcloud.H514D19D6.entity.UserInfoListBean;
import io.dcloud.H514D19D6.entity.UserLockModel;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.UAParms;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.H514D19D6.view.dialog.UserLockDialog;
import io.dcloud.H514D19D6.wight.MyClickText;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 充值页面
 */
@ContentView(R.layout.activity_recharge)
public class RechargeActivity extends BaseActivity implements TextWatcher {
    @ViewInject(R.id.tv_title)
    TextView title;
    @ViewInject(R.id.tv_num30)
    TextView tv_num30;
    @ViewInject(R.id.tv_num50)
    TextView tv_num50;
    @ViewInject(R.id.tv_num100)
    TextView tv_num100;
    @ViewInject(R.id.tv_num200)
    TextView tv_num200;
    @ViewInject(R.id.tv_num500)
    TextView tv_num500;
    @ViewInject(R.id.tv_num1000)
    TextView tv_num1000;
    @ViewInject(R.id.tv_confirm)
    TextView tv_confirm;
    @ViewInject(R.id.et_num)
    EditText et_num;
    @ViewInject(R.id.tv_right)
    TextView tv_right;
    @ViewInject(R.id.ky_money_text)
    TextView ky_money_text;

    /**
     * Read from the "tag" intent extra in initView, defaulting to 0 when the extra is absent.
     */
    private int tag;

    /**
     * One listener shared by all six preset buttons. setBtnBg must run before setText so that
     * price already equals the new text when afterTextChanged fires. That keeps the highlight the
     * click just applied.
     */
    private OnMultiClickListener listener = new OnMultiClickListener(1000) {
        @Override
        public void onMultiClick(View v) {
            setBtnBg(v.getId());
            // Filling the field fires afterTextChanged, which enables the confirm button. It also
            // moves the cursor to the end so further typing appends to the preset value.
            et_num.setText(price + "");
            et_num.setSelection(et_num.getText().length());
            //查询用户是否被锁定
            SelectUserLock(price);

        }
    };
    /**
     * View id of the currently highlighted preset button, or 0 when none is highlighted. 0 matches
     * no case in reductionBtn, so restoring with it does nothing.
     */
    private int RecordID = 0;
    /**
     * Amount in whole units last chosen by a preset button or parsed from the field on confirm.
     * afterTextChanged compares the typed text against it.
     */
    private int price = 0;

    @Override
    public void onResume() {
        super.onResume();

        // The payload is built from the current user id and task code 6, then sent as a
        // "ShareInvitation" task action through the inherited presenter. This happens on every
        // resume, not only on first creation.
        ExternalXmlEntity entity = new ExternalXmlEntity(Util.getUserId()+"");

        IntegralTaskPresenters integraltaskpresenter = new IntegralTaskPresenters();
        httpPresenters.TaskIntegralAction("ShareInvitation", integraltaskpresenter.getExternalXml(6, entity));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText(R.string.recharge_title);
        tv_confirm.setText("下一步");
        // Confirm stays disabled and grey until the amount field has text. afterTextChanged flips
        // both the state and the background.
        tv_confirm.setEnabled(false);
        tv_confirm.setBackgroundResource(R.drawable.btn_cricle_gray);
        et_num.addTextChangedListener(this);
        tv_right.setText("资金明细");
        tv_right.setTextColor(ContextCompat.getColor(this, R.color.text_color_lord));
        tv_right.setVisibility(View.VISIBLE);
        tv_num30.setOnClickListener(listener);
        tv_num50.setOnClickListener(listener);
        tv_num100.setOnClickListener(listener);
        tv_num200.setOnClickListener(listener);
        tv_num500.setOnClickListener(listener);
        tv_num1000.setOnClickListener(listener);
        Util.getInstance().showKeyBoard(this, et_num);

        // Starts the asynchronous balance request. Its result fills ky_money_text later, in that
        // request's onFinished.
        getUserInfoList();
        tag = getIntent().getIntExtra("tag", 0);

        // Two separate user-action events are recorded under the same menu key each time the view
        // is initialised.
        UserAction(UAParms.Menu_TX_CZ, UAParms.Action_TX_CZ1);
        UserAction(UAParms.Menu_TX_CZ, UAParms.Action_TX_CZ5);
    }

    /**
     * 改变充值金额快捷按钮背景色
     */
    private void setBtnBg(int id) {
        // Restores the previous button before highlighting the new one, so at most one preset
        // shows the filled blue style. For example, tapping 50 after 30 resets 30, sets RecordID
        // to the id of the 50 button and sets price to 50.
        reductionBtn(RecordID);
        RecordID = id;
        // An id outside the six presets leaves price unchanged but still stores it in RecordID.
        switch (id) {
            case R.id.tv_num30:
                price = 30;
                tv_num30.setTextColor(ContextCompat.getColor(this, R.color.white));
                tv_num30.setBackgroundResource(R.drawable.btn_cricle_blue);
                break;
            case R.id.tv_num50:
                price = 50;
                tv_num50.setTextColor(ContextCompat.getColor(this, R.color.white));
                tv_num50.setBackgroundResource(R.drawable.btn_cricle_blue);
                break;
            case R.id.tv_num100:
                price = 100;
                tv_num100.setTextColor(ContextCompat.getColor(this, R.color.white));
                tv_num100.setBackgroundResource(R.drawable.btn_cricle_blue);
                break;
            case R.id.tv_num200:
                price = 200;
                tv_num200.setTextColor(ContextCompat.getColor(this, R.color.white));
                tv_num200.setBackgroundResource(R.drawable.btn_cricle_blue);
                break;
            case R.id.tv_num500:
                price = 500;
                tv_num500.setTextColor(ContextCompat.getColor(this, R.color.white));
                tv_num500.setBackgroundResource(R.drawable.btn_cricle_blue);
                break;
            case R.id.tv_num1000:
                price = 1000;
                tv_num1000.setTextColor(ContextCompat.getColor(this, R.color.white));
                tv_num1000.setBackgroundResource(R.drawable.btn_cricle_blue);
                break;
        }
    }

    /**
     * Returns a preset button to the outlined style with blue text. It is the inverse of the
     * highlight applied in setBtnBg.
     */
    private void reductionBtn(int id) {
        switch (id) {
            case R.id.tv_num30:
                tv_num30.setTextColor(ContextCompat.getColor(this, R.color.text_color_blue));
                tv_num30.setBackgroundResource(R.drawable.btn_rectangle_blue);
                break;
            case R.id.tv_num50:
                tv_num50.setTextColor(ContextCompat.getColor(this, R.color.text_color_blue));
                tv_num50.setBackgroundResource(R.drawable.btn_rectangle_blue);
                break;
            case R.id.tv_num100:
                tv_num100.setTextColor(ContextCompat.getColor(this, R.color.text_color_blue));
                tv_num100.setBackgroundResource(R.drawable.btn_rectangle_blue);
                break;
            case R.id.tv_num200:
                tv_num200.setTextColor(ContextCompat.getColor(this, R.color.text_color_blue));
                tv_num200.setBackgroundResource(R.drawable.btn_rectangle_blue);
                break;
            case R.id.tv_num500:
                tv_num500.setTextColor(ContextCompat.getColor(this, R.color.text_color_blue));
                tv_num500.setBackgroundResource(R.drawable.btn_rectangle_blue);
                break;
            case R.id.tv_num1000:
                tv_num1000.setTextColor(ContextCompat.getColor(this, R.color.text_color_blue));
                tv_num1000.setBackgroundResource(R.drawable.btn_rectangle_blue);
                break;
        }
    }

    /**
     * Makes the part of the view's text after the first full-width colon clickable, calling
     * Util.toQQ with tel when tapped. Without a colon, indexOf gives -1, so start becomes 0 and
     * the whole text is clickable.
     */
    private void initialText(Context context, TextView tv, String tel) {
        String str = tv.getText().toString();
        SpannableString spannableString = new SpannableString(str);
        int start = str.indexOf("：") + 1;
        int end = str.length();
        MyClickText clickableSpan = new MyClickText(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                io.dcloud.H514D19D6.utils.Util.toQQ(context, tel);
            }
        }, this, ContextCompat.getColor(this, R.color.text_color_blue));
        spannableString.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spannableString);
        // LinkMovementMethod is required for the clickable span to receive touch events. Without
        // it the span is drawn but taps do nothing.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The method is bound to the listed view ids through xUtils event injection, and the switch
     * dispatches on the clicked view's id.
     */
    @Event({2131366435, 2131363805, 2131363953, 2131366198, 2131366705, 2131366706, 2131366701, 2131366704, 2131366707,
            2131366702})
    private void RechargeOnclick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                onBackPressed();
                break;
            case R.id.ll_right:
                startActivity(new Intent(this, FunDetailsActivity2.class));
                break;
            case R.id.tv_toqq:
                try {
                    String url = "mqqwpa://im/chat?chat_type=wpa&uin=10001&version=1";
                    // Opens a chat through a custom URI scheme. If no installed app handles it,
                    // startActivity throws and the catch shows the install prompt.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    ToastUtils.showShort("请安装QQ客户端");
                }
                break;
            case R.id.tv_confirm:
                // An empty field or exactly "0" is rejected with a toast. Any other text is parsed
                // into price, overwriting the preset value, and sent to the lock check.
                if (!et_num.getText().toString().equals("0") && et_num.getText().toString().length() != 0) {
                    price = Integer.parseInt(et_num.getText().toString());
                    SelectUserLock(price);
                } else {
                    ToastUtils.showShort("请填写正确的充值金额");
                }
                break;
            case R.id.tv_gonggao:
                startActivity(new Intent(this, BaseWebActivity.class).putExtra("bean", new WebBean("《关于强调平台合法交易公告》", "http://www.recharge-platform.example/contents/5/383.html")));
                break;

        }
    }

    /**
     * Shown when RechargeDesc answers with ReturnCode "-2". Confirming opens
     * AuthenticationActivity with Status "12", channel 9 and the stored GAME_ID, which defaults to
     * 107. Cancelling only closes the dialog.
     */
    private void showRealNameDiglog() {
        new MyDialogHint<>().create(1, -1, 1017, "您还没有实名认证哦，请实名认证后再充值！", "取消", "实名认证")
                .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                    @Override
                    public void dialogconfirm(int dialogstyle, Object data) {
                        startActivity(new Intent(RechargeActivity.this, AuthenticationActivity.class)
                                .putExtra("Status", "12")
                                .putExtra("channel", 9)
                                .putExtra("GameID", SPHelper.getDefaultInt(RechargeActivity.this, "GAME_ID", 107)));
                    }

                    @Override
                    public void dialogCancel(int style, Object data) {

                    }
                }).show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs on every edit, including the programmatic setText from a preset click.
        int length = et_num.getText().length();
        tv_confirm.setEnabled(length > 0);
        tv_confirm.setBackgroundResource(length > 0 ? R.drawable.btn_cricle_blue : R.drawable.btn_cricle_gray);
        // Clears the preset highlight once the typed amount stops matching price. For example,
        // after tapping 100, editing the field to "1005" resets that button and sets RecordID to
        // 0. price itself is left at 100 until confirm parses the field.
        if (length > 0 && Integer.parseInt(et_num.getText().toString()) != price)
            if (RecordID != 0) {
                reductionBtn(RecordID);
                RecordID = 0;
            }
    }

    /**
     * Sends a log entry with code 13. Every callback is empty, so the outcome does not affect the
     * screen.
     */
    private void InsertAppInformationLog() {
        Http.InsertAppInformationLog(13, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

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

    /**
     * 拼接信息
     */
    private void SplicingWarning(String content) {
        // Turns a delimited string into one line per piece. Top-level pieces are separated by
        // "|*|" and a piece may be subdivided by "|-|". For example, "a|*|b|-|c" becomes
        // "a\nb\nc\n".
        String str = "";
        String[] strs = content.split("\\|\\*\\|");
        for (String s : strs) {
            if (s.contains("|-|")) {
                String[] ss = s.split("\\|-\\|");
                for (String s1 : ss) {
                    str += s1 + "\n";
                }
            } else str += s + "\n";

        }
        // The dialog appears only when content is non-empty and not a single space. The joined
        // text is built before this check either way.
        if (!TextUtils.isEmpty(content) && !" ".equals(content)) {
            new MyDialogHint<>().create(1, 10000, str, "-1", "我知道了")
                    .show(getSupportFragmentManager(), MyDialogHint.class.getName());
        }
    }

    /**
     * Receives EventBus posts tagged "close" and finishes only when the payload equals this
     * class's simple name, so other screens listening on the same tag are unaffected.
     */
    @Subscriber(tag = "close")
    private void tag(String tag) {
        if (Objects.equals(tag, RechargeActivity.class.getSimpleName())) onBackPressed();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    /**
     * Fetches the user's account data and shows the available funds.
     */
    public void getUserInfoList() {
        Http.GetUserInfoList(new org.xutils.common.Callback.CommonCallback<String>() {
            // The callback keeps the response in a field because onSuccess only records it. All
            // parsing and UI work happens in onFinished, after success or error is known.
            String result;
            boolean hasError = false;

            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    this.result = result;
                    LogUtil.e(TAG + this.result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Skips all UI work after a failed request or an empty body.
                if (hasError || result == null) {
                    return;
                }
                UserInfoListBean json;
                try {
                    JSONObject j = new JSONObject(result);
                    // isNull is true when "Result" is missing or JSON null. Only then is the body
                    // treated as a user-info object, saved to preferences and shown. Any other
                    // body is ignored silently.
                    if (j.isNull("Result")) {
                        json = GsonTools.changeGsonToBean(result, UserInfoListBean.class);
                        //信息持久化
                        SPHelper.saveUserInfoList(RechargeActivity.this, result);
                        // Available funds are SumBal minus FreezeBal, formatted to two decimals.
                        // For example, 100.5 and 20.25 show "可用资金: 80.25元".
                        ky_money_text.setText("可用资金: "+getHaverice(json.getSumBal(),json.getFreezeBal())+"元");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void SelectUserLock(int price) {
        // Shows the loading dialog that stays up across the lock check and RechargeDesc. It is
        // dismissed on every failure branch, when the lock dialog appears, or when RechargeDesc
        // completes.
        io.dcloud.H514D19D6.utils.Util.showDialog(getSupportFragmentManager());
        // The loading dialog is dismissed again when this returns for user ID 0.
        if (Util.getUserId() == 0) {
            Util.dismissLoading();
            return;
        }
        // Each name in parameterName pairs positionally with the value at the same index in list,
        // so the two must stay in the same order.
        String[] parameterName = new String[]{"UserID", "ActionType", "TimeStamp"};
        List<String> list = new ArrayList<>();
        list.add(Util.getUserId() + "");
        list.add("Recharge");
        list.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp1(0, "order/SelectUserLock", parameterName, list, price);
    }

    public void GetHttp1(final int requestcode, String apiname, String[] parameterName, List<String> list, int price) {
        // bindUntilEvent disposes the subscription on DESTROY, so no response handler touches
        // views after the activity is gone. The request runs on the IO scheduler and the handlers
        // run on the main thread.
        Observable.getInstance().GetHttp(apiname, parameterName, list).compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String response) {
                        try {
                            JSONObject j = new JSONObject(response);
                            int status = j.getInt("ReturnCode");
                            // Only ReturnCode 1 continues, and the first element of the Result
                            // array is parsed as the lock state. Any other code just closes the
                            // loading dialog without a message.
                            if (1 == status) {
                                String result = j.getJSONArray("Result").getString(0);
                                UserLockModel model = GsonTools.changeGsonToBean(result, UserLockModel.class);
                                String lockeComment = model.getLockComment();
                                // IsLock 1 stops the flow and shows the lock dialog with the
                                // server's comment, button text, order serial number and price.
                                // Any other value continues to the payment-options request with
                                // the same price.
                                int islock = model.getIsLock();
                                String orderzerialno = model.getOrderSerialNo();
                                String repprice = model.getRepPrice();
                                String butTxt = model.getButTxt();
                                //是 1被锁 否则不锁
                                if (islock == 1) {
                                    io.dcloud.H514D19D6.utils.Util.dismissLoading();
                                    //弹出相应的锁定对话框
                                    UserLockDialog.create(lockeComment, butTxt,orderzerialno,repprice)
                                            .show(getSupportFragmentManager(), "");

                                } else {
                                    // The loading dialog is deliberately left open here.
                                    // GetRechargerice dismisses it in its own onError or
                                    // onComplete.
                                    GetRechargerice(price);
                                }
                            } else {
                                io.dcloud.H514D19D6.utils.Util.dismissLoading();
                            }
                        } catch (Exception e) {
                            io.dcloud.H514D19D6.utils.Util.dismissLoading();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        io.dcloud.H514D19D6.utils.Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 充值描述信息
     */
    public void GetRechargerice(int price) {
        // Requests the recharge description and payment options. The user id, OS, app version
        // name, the UMENG_CHANNEL manifest value and a seconds timestamp are sent in this order.
        String[] strings = new String[]{"UserID", "OS", "Version", "Channel", "TimeStamp"};
        final List<String> messa = new ArrayList<>();
        messa.add(io.dcloud.H514D19D6.utils.Util.getUserId() + "");
        messa.add("Android");
        messa.add(io.dcloud.H514D19D6.utils.Util.getVersionName(MyApplication.getContext()));
        messa.add(io.dcloud.H514D19D6.utils.Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"));
        messa.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        Observable.getInstance().GetHttp("/share/RechargeDesc", strings, messa)
                .compose(RechargeActivity.this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String response) {
                        try {
                            JSONObject j = new JSONObject(response);

                                   //返回码为1的时候执行
                            if ("1".equals(j.getString("ReturnCode"))) {
                                //解析多选项支付方式的data模型
                                ArrayList<RechareTypeModel> rechareTypeModels = new Gson().fromJson(j.getJSONArray("Result").toString(), new TypeToken<ArrayList<RechareTypeModel>>() { }.getType());
                                // The parsed list of payment types is carried forward unchanged
                                // into ReChargeQuota and then into the payment screen.
                                ReChargeQuota(price,rechareTypeModels);
                            }else if ("-2".equals(j.getString("ReturnCode"))) {
                                //未实名认证弹窗
                                showRealNameDiglog();
                            } else {
                                // Any code other than "1" or "-2" surfaces the server's Message as
                                // a short toast.
                                ToastUtils.showShort(j.getString("Message"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showLong("充值异常");

                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showLong("充值异常");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The loading dialog is dismissed in both onError and onComplete, which
                        // covers both ways the stream ends.
                        Util.dismissLoading();
                        ToastUtils.showLong("充值异常");
                    }

                    @Override
                    public void onComplete() {
                        Util.dismissLoading();
                    }
                });

    }

    /**
     * 充值确认
     */
    public void ReChargeQuota(int price, final ArrayList<RechareTypeModel> datalist) {
        // Shows the loading dialog again for the quota request. ReChargeQuota's own onError or
        // onComplete closes it.
        io.dcloud.H514D19D6.utils.Util.showDialog(getSupportFragmentManager());
        // Bal carries the chosen whole-unit amount. Note that Version comes before OS here, which
        // is the reverse of the order in RechargeDesc.
        String[] strings = new String[]{"UserID", "Bal", "Version", "OS", "TimeStamp"};
        final List<String> messa = new ArrayList<>();
        messa.add(io.dcloud.H514D19D6.utils.Util.getUserId() + "");
        messa.add(price + "");
        messa.add(io.dcloud.H514D19D6.utils.Util.getVersionName(RechargeActivity.this));
        messa.add("Android");
        messa.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        Observable.getInstance().GetHttp("revision/ReChargeQuota", strings, messa)
                .compose(RechargeActivity.this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String response) {
                        try {
                            JSONObject j = new JSONObject(response);
                                   //返回码为1的时候执行
                            if ("1".equals(j.getString("ReturnCode"))) {

                                //弹框信息
                                String hint = j.getString("Message");
                                String result = j.getString("Result");
                                //支付方式
                                String result1 = j.getString("Result1");
                                // The total is the chosen amount plus the server's Result value.
                                // For example, a price of 100 and a Result of "2.5" give a total
                                // of 102.5. Both realprice and the total are passed on, so the
                                // payment screen has the original amount and the adjusted one.
                                double  mPrice = (price + Double.parseDouble(result));
                                //跳转到支付方式页面
                                startActivity(new Intent(RechargeActivity.this, RecPayTypeActivity.class)
                                        .putExtra("realprice",price)
                                        .putExtra("mPrice",mPrice)
                                        .putExtra("datalist",datalist)
                                        .putExtra("paytype",result1)
                                        .putExtra("hint",hint));

                            } else {
                                // On a non-"1" code, the server message is shown and no navigation
                                // happens.
                                ToastUtils.showShort(j.getString("Message"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showLong("充值异常");

                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showLong("充值异常");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Util.dismissLoading();
                        ToastUtils.showLong("充值异常");
                    }

                    @Override
                    public void onComplete() {
                        Util.dismissLoading();
                    }
                });

    }

    /**
     * Each float is converted through its decimal string before subtracting, so BigDecimal works
     * on the printed value instead of the float's binary expansion. For example, 100.5 minus 20.25
     * gives exactly 80.25.
     */
    private String getHaverice(float summoney, float freezemoney) {
        BigDecimal decimal = new BigDecimal(summoney + "");
        decimal = decimal.subtract(new BigDecimal(freezemoney + ""));
        return  RetainPrice(decimal.floatValue());
    }


    private String RetainPrice(float product) {
        // The pattern gives at least one integer digit and exactly two decimals. For example, 5
        // gives "5.00" and 0.5 gives "0.50".
        DecimalFormat df = new DecimalFormat("##0.00");
        return df.format(product);
    }

    @Override
    public void finish() {
        // Every exit sets result code 259, including back presses and the "close" event. The
        // caller therefore receives 259 whether or not a recharge happened.
        setResult(259);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the soft keyboard that initView opened for the amount field.
        Util.closeKeyBoard(this,et_num);
    }
}
