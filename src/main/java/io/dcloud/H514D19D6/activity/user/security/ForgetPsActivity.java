/*
 * Starts password recovery by checking a phone number with the server and then asking it to send a
 * verification code. When the code is sent, it opens EmsForgetPsActivity. The number comes from
 * the stored user profile when the "Type" extra is 1, from the "phone" extra when it is 2, and
 * from the user's typing otherwise. DataValid posts the number, and its onFinished passes the
 * returned UserID to sendsms. A "-1" reply from sendsms opens FragmentImgDialog, whose click sets
 * SmsStyle and runs DataValid again. The next screen is started for a result, and RESULT_OK from
 * it finishes this activity as well.
 */
package io.dcloud.H514D19D6.activity.user.security;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.FragmentImgDialog;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_forgetps)
public class ForgetPsActivity extends BaseActivity implements TextWatcher, FragmentImgDialog.ChooseClickListener {
    @ViewInject(R.id.tv_confirm)
    TextView tv_confirm;
    @ViewInject(R.id.tv_title)
    TextView title;
    @ViewInject(R.id.et_moblie)
    EditText et_moblie;
    /**
     * Taken from the "Type" extra, which defaults to 0. It decides where the number comes from and
     * whether the field can be edited.
     */
    private int type;
    /**
     * Unmasked number for types 1 and 2. For any other type it stays null, and the field text is
     * used instead.
     */
    private String moblie;

    /**
     * Set only when SmsStyle is 10 at the time DataValid succeeds.
     */
    String UserId = "";

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText(R.string.forgetps_title);
        tv_confirm.setText("下一步");
        type = getIntent().getIntExtra("Type", 0);
        if (type == 1) {
            // The field shows only the masked form from Util.setMoblie and is disabled, so clicks
            // send this raw value. The confirm button stays enabled because it is never disabled
            // on this path.
            moblie = SPHelper.getUserInfoList(this).getBindMobile();
            et_moblie.setText(Util.setMoblie(moblie));
            et_moblie.setEnabled(false);
        } else if (type == 2) {
            moblie = getIntent().getStringExtra("phone");
            et_moblie.setText(moblie);
            et_moblie.requestFocus();
            // Puts the cursor after the prefilled number so typing continues at the end.
            et_moblie.setSelection(et_moblie.getText().toString().length());
        } else {
            // Starts disabled and gray. afterTextChanged enables it once the field holds at least
            // one character.
            tv_confirm.setBackgroundResource(R.drawable.btn_cricle_gray);
            tv_confirm.setEnabled(false);
        }
        Util.getInstance().showKeyBoard(this, et_moblie);
    }

    @Override
    protected void setListener() {
        et_moblie.addTextChangedListener(this);
    }

    @Event(value = {R.id.tv_confirm, R.id.ll_left})
    private void forgetOnlick(View view) {
        if (view.getId() == R.id.tv_confirm) {

            // For type 1 the stored moblie is sent, not the field text, because the field holds a
            // masked number.
            DataValid(type == 1 ? moblie : et_moblie.getText().toString().trim());
        }
        if (view.getId() == R.id.ll_left) {
            onBackPressed();
        }
    }


    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The reply is only stored in onSuccess and acted on in onFinished, which runs after either
     * success or error. hasError keeps a failed request from being parsed. A Result of 1 shows the
     * server's Err text. Any other Result goes on to sendsms, and a missing or null Result does
     * nothing. JSON problems are only printed.
     */
    private void DataValid(final String phone) {
        Util.showDialog(getSupportFragmentManager());
        Http.DataValid(phone, new Callback.CommonCallback<String>() {
            public String result;
            public boolean hasError = false;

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
                Util.dismissLoading();
                // result stays null if onSuccess received null, so nothing is sent.
                if (!hasError && result != null) {
                    try {
                        JSONObject obj = new JSONObject(result);
                        if (!obj.isNull("Result")) {
                            if (obj.getInt("Result") == 1) {
                                ToastUtils.showShort(obj.getString("Err"));
                            } else {
                                if (SmsStyle == 10) {
                                    UserId = obj.getString("UserID");
                                    sendsms(phone, obj.getString("UserID"));
                                } else
                                    sendsms(phone, obj.getString("UserID"));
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
     * Starts at 10; click replaces it with 10 or 11 before revalidating.
     */
    private int SmsStyle = 10;

    /**
     * Bound until DESTROY, so a reply that arrives after the activity is destroyed is not
     * delivered. A reply of "-1" opens the chooser dialog instead of advancing, and the user's
     * pick comes back through click.
     */
    private void sendsms(final String phone, String UserId) {
        Util.showDialog(getSupportFragmentManager());

        Observable.getInstance().SendEms(ForgetPsActivity.this, true, phone, 14, SmsStyle, UserId).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String response) {
                        if (!response.equals("-1")) {
                            ToastUtils.showShort(SmsStyle == 10 ? "验证码发送成功" : "语音验证码发送成功\n请注意接听电话");
                            // Request code 1; onActivityResult reacts only to the result code.
                            startActivityForResult(new Intent(ForgetPsActivity.this, EmsForgetPsActivity.class).putExtra("phone", phone).putExtra("title", "找回密码").putExtra("SendSuccess", response.equals("-1")), 1);
                        } else {
                            FragmentImgDialog.create(-1, getResources().getStringArray(R.array.ems_choose)).setmChooseListener(ForgetPsActivity.this).show(getSupportFragmentManager(), "pics");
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

    @Override
    public void afterTextChanged(Editable editable) {
        // Example: an empty field gives 0, which disables the button with the gray background; one
        // or more characters enable it with the blue background.
        int str = et_moblie.getText().length();
        tv_confirm.setEnabled(!(str == 0));
        tv_confirm.setBackgroundResource(str == 0 ? R.drawable.btn_cricle_gray : R.drawable.btn_cricle_blue);
    }

    @Override
    public void click(int style, int position) {
        SmsStyle = style == 0 ? 10 : 11;
        DataValid(type == 1 ? moblie : et_moblie.getText().toString().trim());
    }
}
