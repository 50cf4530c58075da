/*
 * Lets a user bind or change the account that withdrawals are paid to: pick an account kind from a
 * dictionary list, enter a name, an account number and an SMS or voice verification code, then
 * submit. The kind list comes from a cached JSON string or a network fetch, and both go through
 * analysisGson, which then prefills the form from the saved user info via setPageDatas. The submit
 * button stays disabled until the three text fields are non-empty and bankID is no longer -1;
 * afterTextChanged and the picker callback both recompute that. Submitting calls UserBankAdd when
 * the saved user has no bank record id and UserBankUpdate otherwise, and a success posts refresh
 * events and leaves the screen.
 */
package io.dcloud.H514D19D6.activity.user.funmanagement;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.share.entity.IdCardInfo;
import io.dcloud.H514D19D6.activity.user.WithdrawalsActivity;
import io.dcloud.H514D19D6.activity.user.entity.DictListBean;
import io.dcloud.H514D19D6.entity.UserInfoListBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.FragmentImgDialog;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 绑定账户
 */
@ContentView(R.layout.activity_withdrawals_account)
public class WithdrawalsAccountActivity extends BaseActivity implements TextWatcher, FragmentImgDialog.ChooseClickListener {
    @ViewInject(R.id.tv_title)
    TextView title;
    @ViewInject(R.id.tv_right)
    TextView right;
    @ViewInject(R.id.ll_right)
    RelativeLayout rl_right;
    @ViewInject(R.id.et_name)
    EditText et_name;
    @ViewInject(R.id.et_ems)
    EditText et_ems;
    @ViewInject(R.id.et_account)
    EditText et_account;
    @ViewInject(R.id.tv_confirm)
    TextView tv_confirm;
    @ViewInject(R.id.tv_bank_name)
    TextView tv_bank_name;
    @ViewInject(R.id.tv_phone)
    TextView tv_phone;
    @ViewInject(R.id.tv_get_ems)
    TextView tv_get_ems;
    @ViewInject(R.id.tv_voice_ems)
    TextView tv_voice_ems;
    /**
     * Index into valueBeanList of the current selection. It is handed to setSelectOptions, so it
     * decides which row the picker opens on, but only when the picker is built for the first time.
     */
    private int options = 0;
    /**
     * Selectable account kinds in the order the picker shows them. The picker's row index is used
     * directly as an index into this list, so the two must stay parallel.
     */
    private List<DictListBean.KindListBean.ValueBean> valueBeanList = new ArrayList<>();
    /**
     * Currently selected entry. It stays null until a saved bank matches in setPageDatas or the
     * user picks one, and setBankName does nothing while it is null.
     */
    private DictListBean.KindListBean.ValueBean cutValueBean;
    private int type = 0;
    private UserInfoListBean userInfo;
    /**
     * The single running resend countdown. It is kept so that a new countdown or onDestroy can
     * cancel it.
     */
    private CountDownTimer countDownTimer;
    private OnMultiClickListener multiClickListener = new OnMultiClickListener(700) {
        @Override
        public void onMultiClick(View view) {
            // SmsStyle is 10 for a text-message code and 11 for a voice code. It is set here from
            // which view was tapped, but click() overwrites it with the choice made in the dialog
            // before anything is sent.
            SmsStyle = view.getId() == R.id.tv_get_ems ? 10 : 11;
            // The send-method dialog only opens once a bound phone number has been shown in
            // tv_phone. An empty phone field makes the tap do nothing.
            if (tv_phone.getText().length() > 0)
                FragmentImgDialog.create(1, getResources().getStringArray(R.array.ems_choose)).setmChooseListener(WithdrawalsAccountActivity.this)
                        .show(getSupportFragmentManager(), "pics");
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Registration happens in initView, so it is undone here.
        EventBus.getDefault().unregister(this);
        // Cancels the countdown so that its onTick and onFinish stop changing views of a destroyed
        // activity.
        if (countDownTimer != null) countDownTimer.cancel();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        title.setText(R.string.withdrawals_account_title);
        tv_confirm.setText("提交");
        // Submit starts disabled and grey. afterTextChanged and the picker callback are the only
        // places that re-enable it.
        tv_confirm.setEnabled(false);
        tv_confirm.setBackgroundResource(R.drawable.btn_cricle_gray);
        type = getIntent().getIntExtra("type", 0);
        userInfo = SPHelper.getUserInfoList(this);
        // A cached dictionary JSON avoids a request. Only an empty cache triggers GetDictList, and
        // both paths end in analysisGson.
        String dictList = SPHelper.getFixedString(this, "DictList", "");
        if (TextUtils.isEmpty(dictList)) {
            GetDictList();
        } else {
            analysisGson(dictList);
        }
        Util.setTextColor(tv_voice_ems, "语音接听验证码", ContextCompat.getColor(this, R.color.text_color_blue));
    }

    @Override
    protected void setListener() {
        et_name.addTextChangedListener(this);
        et_account.addTextChangedListener(this);
        et_ems.addTextChangedListener(this);
        tv_voice_ems.setOnClickListener(multiClickListener);
        tv_get_ems.setOnClickListener(multiClickListener);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    /**
     * Locks the button and counts down in whole seconds. For time = 60 the timer runs 60000 ms
     * with 1000 ms ticks, and each tick shows the integer seconds left, so about 59500 ms
     * remaining shows 重新获取(59s).
     */
    public void timer(final int time, final TextView view, int SmsStyle) {
        view.setEnabled(false);
        view.setBackgroundResource(R.drawable.btn_cricle_gray);
        view.setTextColor(ContextCompat.getColor(this, R.color.white));
        // Cancelling the old timer first stops two countdowns from writing to the same button.
        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = new CountDownTimer(time * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                String text = "重新获取" + "(" + millisUntilFinished / 1000 + "s" + ")";
                view.setText(text);
            }

            @Override
            public void onFinish() {
                view.setText("重新获取");
                view.setEnabled(true);
                view.setBackgroundResource(R.drawable.btn_rectangle_gray);
                view.setTextColor(ContextCompat.getColor(WithdrawalsAccountActivity.this, R.color.text_color_content));

            }
        }.start();
    }

    @Event(value = {R.id.ll_left, R.id.ll_select, R.id.tv_confirm})
    private void FundDetailsOnlick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                onBackPressed();
                break;
            case R.id.ll_select:
                // The picker is built lazily on the first tap, and only when kinds have loaded.
                // With an empty list the tap does nothing; later taps reuse the same picker.
                if (pvOptions == null) {
                    if (valueBeanList.size() != 0)
                        initOptionPicker();
                } else {
                    pvOptions.show();
                }
                break;
            case R.id.tv_confirm:
                // Submission needs saved user info. A non-empty bank record id selects update,
                // otherwise a new record is added. bankID is sent as its decimal string.
                if (userInfo != null) {
                    if (TextUtils.isEmpty(userInfo.getUserBankID())) {
                        UserBankAdd(bankID + "", et_name.getText().toString().trim(), et_account.getText().toString().trim(), et_ems.getText().toString().trim());
                    } else {
                        UserBankUpdate(userInfo.getUserBankID(), bankID + "", et_name.getText().toString().trim(), et_account.getText().toString().trim(), et_ems.getText().toString().trim());
                    }
                }
                break;
        }
    }

    private OptionsPickerView pvOptions;

    /**
     * -1 means no account kind chosen yet. Any other value blocks nothing in the enable check.
     */
    int bankID = -1;

    /**
     * Parses the entry's kind string into bankID and adapts the account hint. For example, kind
     * "10" and kind "11" get their own hints, kind "15" falls into the bankID <= 21 branch, and
     * kind "22" matches no branch, so the previous hint stays.
     */
    private void setBankName(String kind) {
        if (cutValueBean != null) {
            bankID = Integer.parseInt(kind);
            tv_bank_name.setText(cutValueBean.getValue());
            if (bankID == 10) {
                et_account.setHint("请输入支付宝账号");
            } else if (bankID == 11) {
                et_account.setHint("请输入QQ、手机号码或邮箱");
            } else if (bankID <= 21) {
                et_account.setHint("请输入银行账号");
            } else if (bankID == 23) {
                et_account.setHint("请输入银行账号");
            }
        }
    }

    private void setPageDatas() {
        // The local string shadows the int field bankID. Here it is the saved kind, compared as a
        // string with each entry's getKind().
        String bankID = userInfo.getBankID();
        if (!TextUtils.isEmpty(bankID) && valueBeanList.size() > 0) {
            for (DictListBean.KindListBean.ValueBean valueBean : valueBeanList) {
                if (bankID.equals(valueBean.getKind())) {
                    cutValueBean = valueBean;
                    // Records the matched row so the picker opens on it. setBankName then sets the
                    // int field bankID, which counts toward enabling submit.
                    options = valueBeanList.indexOf(cutValueBean);
                    setBankName(cutValueBean.getKind());
                    break;
                }
            }
        }
        // When no saved bank matched and the real-name flag is set and not "0", the verified name
        // is fetched to fill the name field. The flag is unset while no user info is saved.
        if (cutValueBean == null && !TextUtils.isEmpty(userInfo.getHaveRealName()) && !userInfo.getHaveRealName().equals("0")) IdCardInfo();
        String s1 = TextUtils.isEmpty(userInfo.getBankUser()) ? "" : userInfo.getBankUser();
        // Filled right away from the saved data. If IdCardInfo was started above, its later reply
        // overwrites this name.
        et_name.setText(s1);
        et_account.setText(userInfo.getBankAcc());
        String phone = userInfo.getBindMobile();
        tv_phone.setText(Util.setMoblie(phone));
    }

    private void initOptionPicker() {
        // Display strings in the same order as valueBeanList, so options1 in the callback indexes
        // both lists.
        List<String> tempList = new ArrayList<>();
        for (DictListBean.KindListBean.ValueBean valueBean : valueBeanList) {
            tempList.add(valueBean.getValue());
        }
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Choosing the entry valued 微信 does not select it here. It stores the BangWX flag
                // as true, opens WithdrawalsActivity and closes this screen.
                if (valueBeanList.get(options1).getValue().equals("微信")) {
                    SPHelper.putDefaultBoolean(WithdrawalsAccountActivity.this, Constants.BangWX, true);
                    WithdrawalsAccountActivity.this.startActivity(new Intent(WithdrawalsAccountActivity.this, WithdrawalsActivity.class));
                    finish();
                } else {
                    options = options1;
                    cutValueBean = valueBeanList.get(options1);
                    setBankName(cutValueBean.getKind());
                    // Picking a kind changes bankID without firing any TextWatcher, so the enable
                    // rule from afterTextChanged is repeated here.
                    tv_confirm.setBackgroundResource(emsLen > 0 && nameLen > 0 && accountLen > 0 && bankID != -1 ? R.drawable.btn_cricle_blue : R.drawable.btn_cricle_gray);
                    tv_confirm.setEnabled(emsLen > 0 && nameLen > 0 && accountLen > 0 && bankID != -1);
                }
            }
        }).setContentTextSize(20).setDividerColor(Color.LTGRAY).setSelectOptions(options, 0).setBgColor(Color.parseColor("#F6F6F6")).setTitleBgColor(Color.WHITE).setTitleColor(Color.BLACK).setCancelColor(Color.BLACK).setSubmitColor(Color.parseColor("#72A5FF")).setTextColorCenter(Color.BLACK).isCenterLabel(false).build();

        pvOptions.setPicker(tempList);
        pvOptions.show();

    }

    @Subscriber(tag = "WithdrawalsAccount")
    private void bankSelect(String tag) {

    }

    /***
     * 查询身份证
     */
    private void IdCardInfo() {
        // Fetches the user's identity record. The reply is stored in onSuccess and parsed only in
        // onFinished, and only when no error occurred.
        Http.IdCardInfo(new Callback.CommonCallback<String>() {
            public String result;
            public boolean hasError = false;

            @Override
            public void onSuccess(String response) {
                if (response != null) {
                    result = response;

                    LogUtil.e(TAG + "\t" + result);

                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                Util.dismissLoading();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                Util.dismissLoading();
                if (!hasError && result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        if (!object.isNull("ReturnCode")) {
                            if (object.getInt("ReturnCode") == 1) {
                                // Takes the first element of the Result array. If the array is
                                // empty, the exception is caught below and the name field stays as
                                // it was.
                                IdCardInfo idCardInfo = GsonTools.changeGsonToBean(object.getJSONArray("Result").get(0).toString(), IdCardInfo.class);
                                et_name.setText(idCardInfo.getRealName());
                                // Making the field non-focusable keeps the user from editing the
                                // name that came back from the identity record.
                                et_name.setFocusable(false);

                            } else {
                                ToastUtils.showShort(object.getString("Message"));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    /**
     * Updates an existing bank record. The account has every space removed first, so "6222 0000
     * 1111" is sent as "622200001111". A loading dialog is shown before the request and dismissed
     * in both onError and onFinished.
     */
    public void UserBankUpdate(String UserBankID, String bankID, String name, String account, String ems) {
        Util.showDialog(getSupportFragmentManager());

        Http.UserBankUpdate(UserBankID, bankID, name, account.contains(" ") ? account.replace(" ", "") : account, ems, new Callback.CommonCallback<String>() {
            public String result;
            public boolean hasError = false;

            @Override
            public void onSuccess(String response) {
                if (response != null) {
                    result = response;
                    LogUtil.e(TAG + result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                Util.dismissLoading();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                Util.dismissLoading();
                if (!hasError && result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        if (!object.isNull("Result")) {
                            // The two login result codes send the user to log in instead of
                            // showing the reply.
                            if (object.getInt("Result") == CommonCode.LOGIN_OUT || object.getInt("Result") == CommonCode.LOGIN_Be_verdue) {
                                Util.ToLogin(WithdrawalsAccountActivity.this, object.getInt("Result"));
                            } else {
                                if (object.getInt("Result") == 1) {
                                    // On Result 1 the flag is cleared, the "modify" and
                                    // "getUserInfo" tags are posted so subscribers refresh, and
                                    // the screen closes. The Err text is shown as a toast for
                                    // every other result, success included.
                                    SPHelper.putDefaultBoolean(WithdrawalsAccountActivity.this, Constants.BangWX, false);
                                    EventBus.getDefault().post(true, "modify");
                                    EventBus.getDefault().post(true, "getUserInfo");
                                    onBackPressed();
                                }
                                ToastUtils.showShort(object.getString("Err"));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }

            }
        });
    }

    /**
     * Adds a new bank record. It strips spaces from the account and handles the reply in the same
     * way as UserBankUpdate.
     */
    public void UserBankAdd(String bankID, String name, String account, String ems) {
        Util.showDialog(getSupportFragmentManager());

        Http.UserBankAdd(bankID, name, account.contains(" ") ? account.replace(" ", "") : account, ems, new Callback.CommonCallback<String>() {
            public String result;
            public boolean hasError = false;

            @Override
            public void onSuccess(String response) {
                if (response != null) {
                    result = response;
                    LogUtil.e(TAG + result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                Util.dismissLoading();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                Util.dismissLoading();
                if (!hasError && result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        if (!object.isNull("Result")) {
                            // A login result code sends the user to log in. Otherwise Result 1
                            // counts as success, and the Err message is shown as a toast in either
                            // case.
                            if (object.getInt("Result") == CommonCode.LOGIN_OUT || object.getInt("Result") == CommonCode.LOGIN_Be_verdue) {
                                Util.ToLogin(WithdrawalsAccountActivity.this, object.getInt("Result"));
                            } else {
                                if (object.getInt("Result") == 1) {
                                    SPHelper.putDefaultBoolean(WithdrawalsAccountActivity.this, Constants.BangWX, false);
                                    EventBus.getDefault().post(true, "modify");
                                    EventBus.getDefault().post(true, "getUserInfo");

                                    onBackPressed();
                                }
                                ToastUtils.showShort(object.getString("Err"));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }

            }
        });
    }

    //发送绑定账户验证码
    private int SmsStyle = 10;

    /**
     * Sends the verification code with the method held in SmsStyle. The request is disposed on
     * DESTROY, runs on the io scheduler and delivers to the main thread.
     */
    private void sendBanksms() {
        Util.showDialog(getSupportFragmentManager());
        Observable.getInstance()
                .SendEms(this, false, "", 13, SmsStyle, "0")
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(String code) {
                        // A reply of "-1" reopens the send-method dialog, created with -1 instead
                        // of 1. Any other reply starts the 60-second resend lock.
                        if (code.equals("-1")) {
                            FragmentImgDialog.create(-1, getResources().getStringArray(R.array.ems_choose)).setmChooseListener(WithdrawalsAccountActivity.this)
                                    .show(getSupportFragmentManager(), "pics");
                        } else {
                            ToastUtils.showShort(SmsStyle == 10 ? "验证码发送成功" : "语音验证码发送成功\n请注意接听电话");
                            // The lock is always applied to tv_get_ems, even when SmsStyle is 11.
                            timer(60, tv_get_ems, SmsStyle);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        Util.dismissLoading();
                    }
                });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Cached lengths of the three fields. initOptionPicker reads them, so they must be current
     * before a kind is picked.
     */
    int emsLen = 0, nameLen = 0, accountLen = 0;

    @Override
    public void afterTextChanged(Editable s) {
        // Whichever field changed, all three lengths are re-read, so a single callback serves
        // every field.
        emsLen = et_ems.getText().length();
        nameLen = et_name.getText().length();
        accountLen = et_account.getText().length();
        // Submit is enabled only when the code, the name and the account are all non-empty and a
        // kind is chosen. With "1234", "A", "" and bankID 15 it stays grey and disabled.
        tv_confirm.setBackgroundResource(emsLen > 0 && nameLen > 0 && accountLen > 0 && bankID != -1 ? R.drawable.btn_cricle_blue : R.drawable.btn_cricle_gray);
        tv_confirm.setEnabled(emsLen > 0 && nameLen > 0 && accountLen > 0 && bankID != -1);
    }

    @Override
    public void click(int whitch, int position) {
        // Dialog position 0 means a text message (10); any other position means a voice call (11).
        SmsStyle = whitch == 0 ? 10 : 11;
        sendBanksms();
    }

    private void GetDictList() {
        // Request type 1 is routed to analysisGson in GetHttp's onNext.
        GetHttp(1, Constants.Action_DictList, null, null);
    }

    private void analysisGson(String result) {
        DictListBean dictListBean = GsonTools.changeGsonToBean(result, DictListBean.class);
        // The kind list keyed by getKind1003 supplies the selectable accounts; if it is missing or
        // empty, the list stays as it was.
        if (dictListBean.getKindList() != null && dictListBean.getKindList().getKind1003() != null && dictListBean.getKindList().getKind1003().size() > 0) {
            valueBeanList = dictListBean.getKindList().getKind1003();
            for (DictListBean.KindListBean.ValueBean valueBean : valueBeanList) {
                if (valueBean.getValue().equals("微信")) {
                    // Removes the first entry valued 微信 and stops iterating at once. Changing the
                    // list without that break would make the for-each iterator throw on its next
                    // step.
                    valueBeanList.remove(valueBean);
                    break;
                }

            }
        }
        // Prefilling needs both the kind list and the saved user info, so the form is left empty
        // when no user info is stored.
        if (userInfo != null) {
            setPageDatas();
        }
    }

    /**
     * Runs a request and dispatches the reply by its type argument, which shadows the activity's
     * type field. Binding to DESTROY disposes the subscription when the activity is destroyed, so
     * onNext never reaches views of a finished screen.
     */
    public void GetHttp(int type, String action, String[] params, List<String> images) {
        Observable.getInstance().GetHttpDG(action, params, images)
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))//解决内存泄露
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String value) {
                        // A null or empty reply returns before the loading dialog is dismissed and
                        // before any parsing happens.
                        if (!(value != null && !TextUtils.isEmpty(value))) {
                            return;
                        }

                        Util.dismissLoading();
                        // Only type 1 has a handler; any other type is dropped after the loading
                        // dialog is dismissed.
                        switch (type) {
                            case 1:
                                analysisGson(value);
                                break;

                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
