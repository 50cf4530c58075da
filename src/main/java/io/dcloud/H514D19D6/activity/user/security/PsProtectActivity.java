/*
 * Lets the user set or change the account's security question and answer. initView fixes the mode
 * once: with no stored question (type 0) the old-question row is hidden and only a new pair is
 * required; otherwise the old question is preselected by matching the cached value against the
 * resource array. The submit button stays disabled until afterTextChanged sees every required
 * answer field filled. Submit checks that the new and confirm answers match, then sends both pairs
 * through Http.UserChangeSecQuestion and, on Result 1, posts EventBus events and leaves the
 * screen. Picker taps and the "oldProtect"/"newProtect" events both update OldIndex/NewIndex and
 * the labels; EventBus registration lasts from initView to onDestroy.
 */
package io.dcloud.H514D19D6.activity.user.security;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.wight.MyClickText;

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
 * 密码保护
 */
@ContentView(R.layout.activity_ps_protect)
public class PsProtectActivity extends BaseActivity implements android.text.TextWatcher {

    @ViewInject(R.id.tv_title)
    TextView title;

    @ViewInject(R.id.tv_wheel_old)
    TextView oldProtect;
    @ViewInject(R.id.tv_wheel_new)
    TextView newProtect;

    @ViewInject(R.id.et_old_answer)
    EditText et_oldAnswer; //原安全答案
    @ViewInject(R.id.et_new_answer)
    EditText et_newAnswer; //新安全答案
    @ViewInject(R.id.et_confirm_answer)
    EditText et_confirmAnswer; //确认新安全答案
    @ViewInject(R.id.tv_confirm)
    TextView tv_confirm; //提交

    @ViewInject(R.id.ll_old_ques)
    LinearLayout ll_old_ques;

    private String[] protectS; //安全问题数组
    OptionsPickerView oldProtectPickerView, newProtectPickerView;
    /**
     * Positions into protectS shown by the two labels. Both start at 0, so a label shows the first
     * question until a match or a selection changes it.
     */
    private int OldIndex = 0, NewIndex = 0;

    private boolean toOtherac; //提交成功后是否跳转到登录验证页面
    @ViewInject(R.id.tv_official)
    TextView tv_official;

    private int type=0;//0未设置安全问题,1已有安全问题
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must stay paired with the unregister in onDestroy; it lets the REFRSH_QUESTION,
        // oldProtect and newProtect subscribers below receive events.
        EventBus.getDefault().register(this);

        // Decided once per screen. It controls the old row's visibility, whether the old answer is
        // watched and required, and whether the old pair is sent on submit.
        type= TextUtils.isEmpty(Util.getQuestion())?0:1;

        toOtherac = getIntent().getBooleanExtra("toOtherac", false);

        if(type==0){
            ll_old_ques.setVisibility(View.GONE);
        }

        title.setText(R.string.ps_protect_title);

        protectS = getResources().getStringArray(R.array.protect_problems); //安全问题

        // Matches against the SPHelper cache rather than Util.getQuestion. If several entries
        // match, the loop keeps the last; with no match OldIndex stays 0. For example, a stored
        // question equal to protectS[2] gives OldIndex = 2.
        String question = SPHelper.getUserInfoList(this).getQuestion();
        if (!TextUtils.isEmpty(question)) {
            for (int i = 0; i < protectS.length; i++) {
                if (protectS[i].equals(question)) {
                    OldIndex = i;
                }
            }
        }

        oldProtect.setText(protectS[OldIndex]);
        newProtect.setText(protectS[NewIndex]);

        // Starts disabled and gray; afterTextChanged is the only place that enables it again.
        tv_confirm.setEnabled(false);
        tv_confirm.setBackgroundResource(R.drawable.btn_cricle_gray);

        // Turns part of tv_official's text into a clickable span that passes this fixed number to
        // Util.toQQ.
        initialText(this, tv_official, "123456789");
    }

    @Subscriber(tag = "REFRSH_QUESTION")
    private void refrsh(boolean isRefrsh){
        getUserInfoList();
    }
    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
        // In type 0 the old-answer row is hidden, so its edits must not affect the button state.
        if(type!=0){
            et_oldAnswer.addTextChangedListener(this);
        }
        et_newAnswer.addTextChangedListener(this);
        et_confirmAnswer.addTextChangedListener(this);
    }

    @Event({R.id.ll_left, R.id.tv_wheel_old, R.id.tv_wheel_new, R.id.tv_confirm, R.id.tv_to_fogetps})
    private void psProtectOnclick(View view) {
        if (view.getId() == R.id.ll_left) {
            onBackPressed();
        }

        if (view.getId() == R.id.tv_confirm) {
            String oldPro = oldProtect.getText().toString();
            String newPro = newProtect.getText().toString();
            String oldAns = et_oldAnswer.getText().toString();
            String newAns = et_newAnswer.getText().toString();
            String correctAns = et_confirmAnswer.getText().toString();
            // Only a mismatch is checked here. Empty answers are already blocked because the
            // button stays disabled until the fields are non-empty.
            if(!newAns.equals(correctAns)){
                ToastUtils.showShort("两次输入的答案不一致");
                return;
            }
            // In type 0 the old question and answer go to the server as empty strings.
            UserChangeSecQuestion(type==0?"":oldPro,type==0?"":oldAns,newPro,newAns);
        }

        if (view.getId() == R.id.tv_wheel_old) {
            // Passes the current index so the picker opens on the question already shown.
            initOptionPicker(oldProtectPickerView, protectS, OldIndex, "oldProtect");
        }
        if (view.getId() == R.id.tv_wheel_new) {
            initOptionPicker(newProtectPickerView, protectS, NewIndex, "newProtect");
        }

        if (view.getId() == R.id.tv_to_fogetps) {
            startActivity(new Intent(this, ForgetPsSpActivity.class));
        }
    }

    /**
     * 底部弹出选择器
     *
     * @param pvOptions
     */
    private void initOptionPicker(OptionsPickerView pvOptions, final String[] originStr, int index,
                                  final String type) {

        // setPicker takes a list, so the array is copied; a null array yields an empty picker.
        final ArrayList<String> optionsItem = new ArrayList<>();//动态加入数据
        if (originStr != null) {
            for (String str : originStr) {
                optionsItem.add(str);
            }
        }

        if (pvOptions == null) {
            pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // options1 indexes optionsItem, which keeps protectS order, so it can be
                    // stored directly. The type string picks which label and index to update.
                    if (type.equals("newProtect")) {
                        NewIndex = options1;
                        newProtect.setText(protectS[NewIndex]);
                    } else if (type.equals("oldProtect")) {
                        OldIndex = options1;
                        oldProtect.setText(protectS[OldIndex]);
                    }
                }
            })
                    .setContentTextSize(20)
                    .setDividerColor(Color.LTGRAY)//设置分割线的颜色
                    .setSelectOptions(index)//设置默认选中项
                    .setBgColor(Color.parseColor("#F6F6F6"))//设置背景颜色
                    .setTitleBgColor(Color.WHITE)//设置标题栏背景色
                    .setTitleColor(Color.BLACK)//标题文字颜色
                    .setCancelColor(Color.BLACK)//取消按钮文字颜色
                    .setSubmitColor(Color.parseColor("#72A5FF"))//确定按钮文字颜色
                    .setTextColorCenter(Color.BLACK)//设置选中项文字颜色
                    .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                    .build();
        }
        // Data is set on every call, whether the picker was just built or passed in.
        pvOptions.setPicker(optionsItem);//添加数据
        pvOptions.show();
    }

    /**
     * 选择原安全问题的广播
     *
     * @param position
     */
    @Subscriber(tag = "oldProtect")
    public void oldProtectSelect(String position) {
        // Empty strings are ignored. A non-numeric string makes Integer.parseInt throw
        // NumberFormatException, and an out-of-range number fails on the array access.
        if (!TextUtils.isEmpty(position)) {
            OldIndex = Integer.parseInt(position);
            oldProtect.setText(protectS[OldIndex]);
        }
    }

    /**
     * 选择新安全问题的广播
     *
     * @param position
     */
    @Subscriber(tag = "newProtect")
    public void newProtectSelect(String position) {
        if (!TextUtils.isEmpty(position)) {
            NewIndex = Integer.parseInt(position);
            newProtect.setText(protectS[NewIndex]);
        }
    }

    /**
     * 得到会员信息
     */
    public void getUserInfoList() {
        // onSuccess only stores the body; parsing waits for onFinished, which runs after success
        // or error. After an error, result is still null and nothing happens.
        Http.GetUserInfoList(new Callback.CommonCallback<String>() {
            public String result;

            @Override
            public void onSuccess(String s) {
                if (null != s) {
                    result = s;
                    LogUtil.e(TAG +  result);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {
                if (null != result) {
                    try {
                        JSONObject object = new JSONObject(result);
                        // A missing or null "Result" key marks a user-info payload. The whole body
                        // is cached, then the old question is matched again against the saved
                        // copy.
                        if (object.isNull("Result")){
                            //存到本地的对象
                            SPHelper.saveUserInfoList(MyApplication.getInstance(), result);

                            String question = SPHelper.getUserInfoList(PsProtectActivity.this).getQuestion();
                            if (!TextUtils.isEmpty(question)) {
                                for (int i = 0; i < protectS.length; i++) {
                                    if (protectS[i].equals(question)) {
                                        OldIndex = i;
                                    }
                                    oldProtect.setText(protectS[OldIndex]);
                                }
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

    private void UserChangeSecQuestion(String Question1, String Answer1, String Question2, String Answer2) {
        // The loading dialog is dismissed in onError and again in onFinished, so it closes on
        // either path.
        Util.showDialog(getSupportFragmentManager());
        Http.UserChangeSecQuestion(Question1, Answer1, Question2, Answer2, new Callback.CommonCallback<String>() {
            public String result;
            // Set by onError so that onFinished skips parsing after a failed request.
            public boolean hasError = false;

            @Override
            public void onSuccess(String s) {
                if (null != s) {
                    result = s;
                    LogUtil.e(TAG + "\t" + result);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                hasError = true;
                Util.dismissLoading();
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
            }

            @Override
            public void onFinished() {
                Util.dismissLoading();
                if (!hasError && null != result) {
                    try {
                        JSONObject object = new JSONObject(result);
                        // A reply without "Result" is dropped silently, with no toast and no
                        // navigation.
                        if (object.isNull("Result")){
                            return;
                        }
                        // Any value other than 1 is a rejection and shows the server's Err text; 1
                        // means the change was accepted.
                        if (object.getInt("Result") != 1) {
                            ToastUtils.showShort(object.getString("Err"));
                        } else {
                            // After a first-time setup, other subscribers are told that the data
                            // is no longer incomplete (false) and receive -2 on SecQuestion.
                            if(type==0){
                                //更新首页缺省信息设置为否
                                EventBus.getDefault().post(false,"IncompleteData");
                                EventBus.getDefault().post(-2,"SecQuestion");
                            }

                            // Posted in both modes so that user-info screens reload.
                            EventBus.getDefault().post(true,"refreshInfoList");
                            // toOtherac comes from the starting intent and is forwarded, so the
                            // login verification screen knows the flow continues.
                            if (toOtherac) {
                                startActivity(new Intent(PsProtectActivity.this, LoginVerificationActivity.class)
                                        .putExtra("toOtherac", toOtherac));
                                finish();
                            } else {
                                onBackPressed();
                            }
                            // Err is shown on success too, after navigation has already been
                            // started.
                            ToastUtils.showShort(object.getString("Err"));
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
     * 设置文本框中部分文字颜色
     */
    private void initialText(final Context context, TextView tv_name, final String telNum) {


        //设置不同状态下，文字颜色
        String text = tv_name.getText().toString();
        SpannableString style = new SpannableString(text);
        // The span runs from just after the first full-width colon up to, but not including, the
        // first "或". For example, a colon at index 4 and "或" at 12 give a span over 5–11. The
        // layout text must contain both characters, with the colon first.
        int fIndex = text.indexOf("：") + 1;
        //设置不同动作
        int eIndex = text.indexOf("或");
        MyClickText clickText = new MyClickText(new View.OnClickListener() {
            @Override
            public void onClick(View widget) {
                Util.toQQ(context,telNum);
            }
        },this,ContextCompat.getColor(this, R.color.text_color_blue));
        style.setSpan(clickText, fIndex, eIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_name.setText(style);
        // Without LinkMovementMethod the clickable span would not receive taps.
        tv_name.setMovementMethod(LinkMovementMethod.getInstance());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // One watcher serves every field, so all lengths are read again whatever field changed.
        int oldAns = et_oldAnswer.getText().length();
        int newAns = et_newAnswer.getText().length();
        int correctAns = et_confirmAnswer.getText().length();

        // type != 0 needs all three answers filled; type 0 ignores the hidden old-answer field.
        // The background follows the same condition as the enabled state.
        if(type!=0){
            tv_confirm.setEnabled(oldAns > 0 && newAns > 0 && correctAns > 0);
            tv_confirm.setBackgroundResource(oldAns > 0&&newAns>0&&correctAns>0 ? R.drawable.btn_cricle_blue : R.drawable.btn_cricle_gray);
        }else{
            tv_confirm.setEnabled(newAns > 0 && correctAns > 0);
            tv_confirm.setBackgroundResource(newAns > 0&&correctAns>0 ? R.drawable.btn_cricle_blue : R.drawable.btn_cricle_gray);
        }
    }
}
