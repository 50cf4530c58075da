/*
 * Screen for setting a payment password for the first time or changing an existing one. The mode
 * is fixed once in setListener from Util.getHavePayPass(). Every edit in a watched field reruns
 * setBtn, which enables the confirm button only when the inputs have the required lengths. Confirm
 * checks that the two password entries match, sends them through Http.UserChangePayPassword and
 * reads the JSON reply in onFinished. The screen registers with EventBus in setListener and
 * unregisters in onDestroy, so a "finsh" post can close it meanwhile.
 */
package io.dcloud.H514D19D6.activity.user.security;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_set_payps)
public class SetPayPsActivity extends BaseActivity implements TextWatcher {
    @ViewInject(R.id.tv_title)
    TextView title;
    @ViewInject(R.id.tv_confirm)
    TextView tv_confirm;
    @ViewInject(R.id.tv_hit2)
    TextView tv_hit2;
    @ViewInject(R.id.tv_hit1)
    TextView tv_hit1;
    @ViewInject(R.id.ll_top)
    LinearLayout ll_top;
    @ViewInject(R.id.ll_old_ps)
    LinearLayout ll_old_ps;

    @ViewInject(R.id.et_newps)
    EditText et_newps;
    @ViewInject(R.id.et_vpps)
    EditText et_vpps;
    @ViewInject(R.id.et_verifystr)
    EditText et_verifystr;


    /**
     * 0 means no payment password exists yet (first-time setup) and 1 means changing an existing
     * one; set in setListener and read by setBtn, the confirm handler and the reply handler.
     */
    private int type = 0;

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText(R.string.set_payps_title);
    }

    /**
     * Closes this screen when any code posts to the "finsh" tag; posts are only received between
     * the register in setListener and the unregister in onDestroy.
     */
    @Subscriber(tag = "finsh")
    private void finsh(String str) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
        // Any value other than "0" selects change mode, so a stored "1" gives type 1.
        type = Util.getHavePayPass().equals("0") ? 0 : 1;
        EventBus.getDefault().register(this);
        // In first-time mode the old-password and top areas are hidden and the verification field
        // gets no watcher, and setBtn ignores its length in this mode.
        if (type == 0) {
            //初次 设置密码
            ll_top.setVisibility(View.GONE);
            ll_old_ps.setVisibility(View.GONE);
            tv_hit1.setVisibility(View.GONE);
            Util.getInstance().showKeyBoard(this, et_newps);
        } else {
            //修改密码
            et_verifystr.setFilters(new InputFilter[]{new SpaceFilter()});
            et_verifystr.addTextChangedListener(this);
            Util.getInstance().showKeyBoard(this, et_verifystr);
        }

        // setMaxEms sets the field width in ems; the six-character requirement itself is enforced
        // by setBtn.
        et_newps.setMaxEms(6);
        et_vpps.setMaxEms(6);
        et_newps.addTextChangedListener(this);
        et_vpps.addTextChangedListener(this);
    }

    //自定义一个InputFiler，用来拦截输入
    public class SpaceFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart,
                                   int dend) {
            if (" ".contentEquals(source)) {
                return "";
            }
            return null;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        setBtn();
    }

    private void limitSpace(CharSequence s, EditText et, int start) {
        if (s.toString().contains(" ")) {
            String[] str = s.toString().split(" ");
            String str1 = "";
            for (int i = 0; i < str.length; i++) {
                str1 += str[i];
            }
            et.setText(str1);
            et.setSelection(start);
        }
    }

    /**
     * Example: in change mode with verification "ab", new "123456" and repeat "12345", the repeat
     * length is 5, so the button stays disabled with the gray background; one more digit enables
     * it and turns it blue. Enabled state and background use the same condition, so they stay in
     * step.
     */
    private void setBtn() {
        int verifySize = et_verifystr.getText().length();
        int newpsSize = et_newps.getText().length();
        int vappsSize = et_vpps.getText().length();
        if (type == 0) {
            tv_confirm.setEnabled((vappsSize == 6 && newpsSize == 6));
            tv_confirm.setBackgroundResource((vappsSize == 6 && newpsSize == 6) ? R.drawable.btn_cricle_blue : R.drawable.btn_cricle_gray);
        } else {
            tv_confirm.setEnabled((verifySize > 0 && vappsSize == 6 && newpsSize == 6));
            tv_confirm.setBackgroundResource((verifySize > 0 && vappsSize == 6 && newpsSize == 6) ? R.drawable.btn_cricle_blue : R.drawable.btn_cricle_gray);
        }
    }

    @Event(value = {R.id.ll_left, R.id.tv_to_fogetps, R.id.tv_confirm})
    private void setPayPsOnclick(View view) {
        // These are separate ifs rather than else-if; the three ids differ, so one branch runs per
        // click.
        if (view.getId() == R.id.ll_left) {
            onBackPressed();
        }
        if (view.getId() == R.id.tv_to_fogetps) {
            startActivity(new Intent(this, ForgetPayPsActivity.class));
        }
        if (view.getId() == R.id.tv_confirm) {
            String verifystrStr = et_verifystr.getText().toString();
            String newpsStr = et_newps.getText().toString();
            // Only equality of the two entries is checked here; the six-character length was
            // already required before setBtn enabled the button.
            if (!newpsStr.equals(et_vpps.getText().toString())) {
                ToastUtils.showShort("两次填写的密码不一致");
                return;
            }
            // The flag is always "0"; first-time setup sends an empty verification code because
            // that field is not used in this mode.
            UserChangePayPassword("0", type == 0 ? "" : verifystrStr, newpsStr);
        }
    }

    /**
     * 修改交易密码接口
     */
    private void UserChangePayPassword(String flag, String verifyCode, String newPs) {
        // Shows the loading dialog; onError and onFinished both dismiss it, so it closes on either
        // path.
        Util.showDialog(getSupportFragmentManager());
        Http.UserChangePayPassword(flag, verifyCode, newPs, new Callback.CommonCallback<String>() {
            // Set by onError so that onFinished skips parsing after a failed request; result is
            // filled only by onSuccess, and a null result also skips parsing.
            public boolean hasError = false;
            public String result = null;

            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    // this.result is the callback field; the parameter with the same name shadows
                    // it.
                    this.result = result;
                    LogUtil.e(TAG + "\t" + result);
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Util.dismissLoading();
                hasError = true;

            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // onFinished runs after onSuccess or onError, so the reply is handled here once
                // the request is over.
                Util.dismissLoading();
                if (!hasError && result != null) {
                    try {
                        JSONObject obj = new JSONObject(result);
                        // A reply without a Result key, or with a null one, is ignored without any
                        // message.
                        if (!obj.isNull("Result")) {
                            int Result = obj.getInt("Result");
                            // Result 1 counts as success: the server's Err text is shown and the
                            // screen closes. Any other value shows Err and keeps the screen open
                            // for another try.
                            if (Result == 1) {
                                ToastUtils.showShort(obj.getString("Err"));
                                // After a first-time setup, posts false on "IncompleteData" and -1
                                // on "SecQuestion"; change mode posts nothing.
                                if (type == 0) {
                                    EventBus.getDefault().post(false, "IncompleteData");
                                    EventBus.getDefault().post(-1, "SecQuestion");
                                }
                                onBackPressed();
                            } else {
                                ToastUtils.showShort(obj.getString("Err"));
                            }
                        }
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            }
        });
    }
}
