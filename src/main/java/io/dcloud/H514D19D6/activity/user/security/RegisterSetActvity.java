/*
 * Second registration step: it collects a payment password, a security question and answer, and a
 * contact number, then chains four network calls. UserRegister submits the form, getLoginId
 * fetches the account record for the phone number, Login signs in with the first-step password,
 * and ClientIdUpdate reports stored client values. A loading dialog opens before the first request
 * and closes on a request error, on a rejected registration, or when the login call finishes.
 * EventBus links this screen to the rest of the app: it receives question selections and, after
 * login, posts refresh, success and finish events.
 */
package io.dcloud.H514D19D6.activity.user.security;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.entity.UserAccountMes;
import io.dcloud.H514D19D6.entity.UserBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;

import java.util.ArrayList;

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
 * 注册  ——第二步  注册设置
 */
@ContentView(R.layout.activity_register_set)
public class RegisterSetActvity extends BaseActivity implements TextWatcher {
    @ViewInject(R.id.tv_title)
    TextView title;
    @ViewInject(R.id.et_alipay_ps)
    EditText et_alipay_ps;
    @ViewInject(R.id.et_confirm_alipay_ps)
    EditText et_confirm_alipay_ps;
    @ViewInject(R.id.et_question)
    EditText et_question;
    @ViewInject(R.id.et_security_answer)
    EditText et_security_answer;
    @ViewInject(R.id.et_cs_answer)
    EditText et_cs_answer;
    @ViewInject(R.id.et_qq)
    EditText et_qq;
    @ViewInject(R.id.tv_confirm)
    TextView tv_confirm;
    /**
     * Question texts from the protect_problems array resource; Check indexes into it, so every
     * selected index must fall within its bounds.
     */
    private String[] protectS;
    /**
     * Starts empty so the confirm handler can tell that no question has been chosen yet; it is set
     * only by the picker callback or the "question" subscriber.
     */
    private String question = "";
    OptionsPickerView questionPickerView;
    /**
     * Values handed over from the first step through Intent extras; pass is reused both for the
     * payment-password check and for the automatic login.
     */
    private String ems, pass, moblie,flag="";
    /**
     * Index of the chosen question, used as the picker's preselected row when the picker is built.
     */
    private int Check = 0;//初始值为0

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so the subscriber method is not kept registered
        // after the screen is gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registration is needed before the "question" subscriber can receive anything.
        EventBus.getDefault().register(this);
        title.setText(R.string.register_set);
        tv_confirm.setText("注册并登录");
        // Confirm stays disabled until afterTextChanged sees all five fields filled.
        tv_confirm.setEnabled(false);
        tv_confirm.setBackgroundResource(R.drawable.btn_cricle_gray);
        // Any of these extras is null if the starting Intent did not set it; pass is later used
        // with equals, so it must be present.
        ems = getIntent().getStringExtra("ems");//接收推荐码
        pass = getIntent().getStringExtra("pass");//接收密码
        moblie = getIntent().getStringExtra("moblie");//接收手机号码
        flag = getIntent().getStringExtra("flag");
        protectS = getResources().getStringArray(R.array.protect_problems);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
        // All five fields share one watcher, so a change in any of them re-evaluates the confirm
        // button.
        et_alipay_ps.addTextChangedListener(this);
        et_confirm_alipay_ps.addTextChangedListener(this);
        et_security_answer.addTextChangedListener(this);
        et_cs_answer.addTextChangedListener(this);
        et_qq.addTextChangedListener(this);
    }

    /**
     * Checks on confirm run in order and stop at the first failure with a toast. Payment password
     * differs from login password, both payment entries match, a question is chosen, both answers
     * match once trimmed, and the contact field has at least 5 characters. For example, "1234" is
     * rejected and "12345" passes.
     */
    @Event(value = {R.id.tv_confirm, R.id.tv_check_security, R.id.ll_left})
    private void RegisterSetOnclick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                //支付密码
                String alipayPassword = et_alipay_ps.getText().toString();
                // Compares raw text; an entry that differs from the login password only by
                // surrounding spaces passes.
                if (pass.equals(alipayPassword)) {
                    ToastUtils.showShort("【支付密码】不能与【登录密码】相同");
                    return;
                }

                if (!alipayPassword.equals(et_confirm_alipay_ps.getText().toString())) {
                    ToastUtils.showShort("两次填写的支付密码不一致");
                    return;
                }

                if (TextUtils.isEmpty(question)) {
                    ToastUtils.showShort("请选择密保问题");
                    return;
                }

                // The comparison trims both answers, but the untrimmed text from the first answer
                // field is what is submitted.
                if (!et_security_answer.getText().toString().trim().equals(et_cs_answer.getText().toString().trim())) {
                    ToastUtils.showShort("两次填写的密保答案不一致");
                    return;
                }
                //联系QQ至少5位
                if (et_qq.getText().length() < 5) {
                    ToastUtils.showShort("联系QQ格式错误：5-15个纯数字");
                    return;
                }
                // Referral-related values kept in preferences, defaulting to an empty string and 0
                // when nothing was stored.
                String Instructions = SPHelper.getFixedString(this, "Instructions", "");
                int IsRecode = SPHelper.getFixedInt(this, "IsRecode", 0);
                LogUtil.e("IsRecode:" + IsRecode);
                UserRegister(moblie, pass, ems, et_alipay_ps.getText().toString(), question, et_security_answer.getText().toString(),
                        et_qq.getText().toString(), Instructions, IsRecode);
                break;
            case R.id.tv_check_security:
                // Check is passed so the picker can open on the last chosen row.
                initOptionPicker(questionPickerView, protectS, Check);
                break;
            case R.id.ll_left:
                onBackPressed();
                break;
        }
    }

    /**
     * 密保问题  选择
     */
    private void initOptionPicker(OptionsPickerView questionPickerView, String[] protectS, final int Check) {//条件选择器初始化(密保问题初始化)
        // Copies the array into the list form the picker's setPicker takes; a null array gives an
        // empty list.
        ArrayList<String> options3Items = new ArrayList<>();
        if (protectS != null) {
            for (String s : protectS) {
                options3Items.add(s);
            }
        }
        // This branch sees only the parameter, so a picker built here lives in the local variable
        // for this call.
        if (questionPickerView == null) {
            //条件选择器
            questionPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {

                    // Only the first column is used, since the picker gets a single list; options1
                    // is the row index in protectS.
                    RegisterSetActvity.this.Check = options1;
                    // Reads the activity's protectS, not the parameter, which holds the same array
                    // here.
                    question = RegisterSetActvity.this.protectS[RegisterSetActvity.this.Check];
                    et_question.setText(question);
                }
            })
                    .setContentTextSize(20)
                    .setDividerColor(Color.LTGRAY)//设置分割线的颜色
                    .setSelectOptions(Check)//默认选中项
                    .setBgColor(Color.parseColor("#F6F6F6"))
                    .setTitleBgColor(Color.WHITE)
                    .setTitleColor(Color.BLACK)
                    .setCancelColor(Color.BLACK)
                    .setSubmitColor(Color.parseColor("#72A5FF"))
                    .setTextColorCenter(Color.BLACK)
                    .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                    .build();
        }

        questionPickerView.setPicker(options3Items);//添加数据
        questionPickerView.show();
    }

    //接收选中的密保问题位置
    @Subscriber(tag = "question")
    private void registerQuestion(String s) {
        //获取返回的位置
        Check = Integer.parseInt(s);
        // The event carries the index as a string; a non-numeric string throws
        // NumberFormatException, and an out-of-range index throws on the array access.
        question = protectS[Check];
        et_question.setText(question);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only emptiness is tested here; format and matching rules are checked on click.
        int l1 = et_alipay_ps.getText().length();
        int l2 = et_confirm_alipay_ps.getText().length();
        int l3 = et_security_answer.getText().length();
        int l4 = et_cs_answer.getText().length();
        int l5 = et_qq.getText().length();
        // The enabled state and the background colour use the same condition, so a blue button
        // always means all five fields are non-empty.
        tv_confirm.setEnabled(l1 != 0 && l2 != 0 && l3 != 0 && l4 != 0 && l5 != 0);
        tv_confirm.setBackgroundResource(l1 != 0 && l2 != 0 && l3 != 0 && l4 != 0 && l5 != 0 ? R.drawable.btn_cricle_blue : R.drawable.btn_cricle_gray);

    }


    //用户注册
    private void UserRegister(String Telephone, String Password, String Referrer, String Password2, String Question, String Answer,
                              String Qq_Wechat, String Instructions, int IsRecode) {
        // The dialog shown here is closed further down the chain, either on failure or at the end
        // of Login.
        Util.showDialog(getSupportFragmentManager());
        // In xUtils CommonCallback, onFinished runs after onSuccess or onError, so the response is
        // stored in result and parsed only in onFinished.
        Http.UserRegister(Telephone, Password, Referrer, Password2, Question, Answer, Qq_Wechat, Instructions, IsRecode, new Callback.CommonCallback<String>() {
            String result;
            // Set in onError so onFinished skips parsing after a failed request.
            boolean hasError = false;

            @Override
            public void onSuccess(String s) {
                if (s != null) {
                    result = s;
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
                if (!hasError && result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // A response without Result does nothing here, and the loading dialog
                        // stays open.
                        if (!jsonObject.isNull("Result")) {
                            int ret = jsonObject.getInt("Result");
                            if ((ret != 1)) {
                                Util.dismissLoading();
                                ToastUtils.showShort(jsonObject.getString("Err"));
                            } else {
                                // Result 1 means the account was created; the next step looks up
                                // its login ID from the phone number entered in step one.
                                getLoginId(moblie);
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
     * Second link in the chain: the raw response is saved as the account record, and its LoginID
     * is used to sign in.
     */
    private void getLoginId(String LoginKey) {
        Http.GetLoginID(LoginKey, new Callback.CommonCallback<String>() {
            String result;
            boolean hasError = false;

            @Override
            public void onSuccess(String s) {
                if (s != null) {
                    result = s;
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
                if (!hasError && result != null) {
                    // Stored before parsing, so the saved record exists even if later steps fail.
                    SPHelper.saveUserAccountMes(RegisterSetActvity.this, result);
                    //获取用户账号密码
                    UserAccountMes fromJson = GsonTools.changeGsonToBean(result, UserAccountMes.class);
                    // Signs in with the new account's LoginID and the step-one login password, not
                    // the phone number.
                    Login(fromJson.getLoginID(), pass);
                }
            }
        });
    }

    /**
     * Third link: a login with an empty third argument. On success it stores the user data, starts
     * ClientIdUpdate, notifies other screens and leaves this one.
     */
    private void Login(String str1, String str2) {
        Http.UserLogin(str1, str2, "", new Callback.CommonCallback<String>() {
            String result;
            boolean hasError = false;

            @Override
            public void onSuccess(String s) {
                if (s != null) {
                    result = s;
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
                // Closed here whether the login succeeded, failed or was refused, which ends the
                // dialog opened in UserRegister.
                Util.dismissLoading();
                if (!hasError && result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String Result = jsonObject.getString("Result");
                        // Result is read as a string, so a response where Result is missing throws
                        // and lands in the catch blocks.
                        if (Result.equals("1")) {
                            UserBean userBean = GsonTools.changeGsonToBean(result, UserBean.class);
                            SPHelper.putDefaultString(RegisterSetActvity.this, "Warning", userBean.getWarning());
                            SPHelper.saveUserInfo(RegisterSetActvity.this, result);
                            SPHelper.putFixedBoolean(MyApplication.getInstance(), "ShowRule", true);
                            String clientIdUpdate = SPHelper.getFixedString(MyApplication.getInstance(), "ClientIdUpdate", "");
                            String clientToken = SPHelper.getFixedString(MyApplication.getInstance(), "ClientToken", "");
                            // Sends the stored client values as they are, which are empty strings
                            // if nothing was saved.
                            ClientIdUpdate(clientIdUpdate, clientToken);

                            // Posted after the user info is saved so that subscribers reading it
                            // see the new account; "finsh" is the tag listeners use to close
                            // earlier registration screens.
                            EventBus.getDefault().post(true, "getUserInfo");
                            EventBus.getDefault().post(0, "LoginSucceed");
                            EventBus.getDefault().post("", "finsh");
                            //友盟手动登录统计
                            MobclickAgent.onProfileSignIn(Util.getUid());
                            ToastUtils.showShort("注册并登录成功");
                            // Leaves this screen once the new user is signed in.
                            onBackPressed();
                        } else {
                            if (!jsonObject.isNull("Err"))
                                ToastUtils.showShort(jsonObject.getString("Err"));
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
     * Last link, run without waiting on the login flow; its outcome is read but changes nothing on
     * screen.
     */
    private void ClientIdUpdate(String clientIdUpdate, String clientToken) {
        Http.ClientIdUpdate(clientIdUpdate, clientToken, new Callback.CommonCallback<String>() {
            String result;
            boolean hasError = false;

            @Override
            public void onSuccess(String s) {
                if (s != null) {
                    result = s;
                    LogUtil.e(TAG + "\t" + result);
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
                if (!hasError && result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (!jsonObject.isNull("Result")) {
                            // The value is read and discarded; only a malformed response has any
                            // effect, and that is only the logged stack trace.
                            jsonObject.getInt("Result");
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

}
