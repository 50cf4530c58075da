/*
 * Lets the user edit their personal signature and save it to the server. initView reads the
 * account bean passed in the intent and pre-fills the text box with its current content. On
 * confirm, the trimmed text goes through SetUserInfoRZ, which builds a keyed form and hands it to
 * PostHttp. PostHttp posts the form and, on success, broadcasts the new signature over EventBus
 * with the "UpdateList" tag and closes the screen. UserInfoUpdate is a second update path built on
 * an xUtils callback instead of RxJava, with the same success handling.
 */
package io.dcloud.H514D19D6.activity.user.account;

import android.os.Bundle;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.user.account.bean.UserImgBean;
import io.dcloud.H514D19D6.entity.AccountAttributeBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 修改个性签名
 */
@ContentView(R.layout.activity_autograph)
public class AutographActivity extends BaseActivity {

    /**
     * Supplied by the caller under the "bean" extra; initView calls getContent on it without a
     * null check, so the extra must be present.
     */
    private AccountAttributeBean bean;
    @ViewInject(R.id.et_autograph)
    EditText et_autograph;

    @ViewInject(R.id.tv_title)
    TextView title;

    @Override
    protected void processLogic(Bundle savedInstanceState) {


    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText(R.string.autograph_title);
        bean = (AccountAttributeBean) getIntent().getSerializableExtra("bean");
        String oldGraph = bean.getContent();
        if (!TextUtils.isEmpty(oldGraph)) {
            et_autograph.setText(oldGraph);
            // Puts the caret after the last character, e.g. for "abc" (length 3) the cursor lands
            // after "c" so typing appends.
            Selection.setSelection(et_autograph.getText(), oldGraph.length());
        }
    }

    @Event(value = {R.id.ll_left, R.id.tv_confirm}, type = View.OnClickListener.class)
    private void setPayPsOnclick(View view) {
        if (view.getId() == R.id.ll_left) {
            onBackPressed();
        }
        if (view.getId() == R.id.tv_confirm) {
            String psOne = et_autograph.getText().toString().trim();
            // Whitespace-only input such as "   " trims to empty and is rejected with a prompt
            // instead of being sent.
            if (TextUtils.isEmpty(psOne.trim())) {
                ToastUtils.showShort("请输入个性签名");
            } else {
                SetUserInfoRZ(psOne);
            }
        }
    }

    /**
     * 修改用户信息
     *
     * @param UserID   用户id
     * @param NickName 用户昵称
     * @param PicURL   用户头像路径
     * @param MySign   个性签名
     */
    private void UserInfoUpdate(String UserID, String NickName, String PicURL, String Sex, String Address, String Province, String MySign, String MySignid, String uid) {
        // The loading dialog opened here is closed in onError, onCancelled or onFinished,
        // whichever way the request ends.
        Util.showDialog(getSupportFragmentManager());
        Http.UserInfoUpdate(UserID, NickName, PicURL, Sex, Address, Province, MySign, MySignid, uid, new Callback.CommonCallback<String>() {
            // These fields carry state from onSuccess and onError into onFinished, which runs last
            // and does the actual handling.
            public String result;
            public boolean hasError = false;

            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    this.result = result;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Util.dismissLoading();
                hasError = true;
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Util.dismissLoading();
            }

            @Override
            public void onFinished() {
                Util.dismissLoading();
                // Parsing happens only when no error was flagged and a body arrived; otherwise the
                // dialog just closes silently.
                if (!hasError && result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        if (!object.isNull("Result")) {
                            // A "Result" other than 1 is a server-side rejection and its "Err"
                            // text is shown; a missing "Result" does nothing.
                            if (object.getInt("Result") != 1) {
                                ToastUtils.showShort(object.getString("Err"));
                            } else {
                                // The payload joins a "5" prefix and the signature with "&&", e.g.
                                // signature "hi" gives "5&&hi"; subscribers to the "UpdateList"
                                // tag receive it.
                                EventBus.getDefault().post("5" + "&&" + MySign, "UpdateList");
                                ToastUtils.showShort("设置成功");
                                onBackPressed();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });
    }

    public void SetUserInfoRZ(String mySign) {
        Util.showDialog(getSupportFragmentManager());
        String methodName = "User/" + "SetUserInfoRZ";
        // Keys and values are matched by position, so the five values below must stay in this
        // order; only the user id and uSign carry data, the others are sent as empty strings.
        String[] keys = {"UserID", "NickName", "IconUrl", "uSign", "Sex"};
        List<String> values = new ArrayList<>();
        values.add(Util.getUserId() + "");
        values.add("");
        values.add("");
        values.add(mySign);
        values.add("");
        PostHttp(mySign, methodName, keys, values);
    }

    public void PostHttp(String uSign, String methodName, String[] keys, List<String> values) {
        // bindUntilEvent(DESTROY) ends the stream when the activity is destroyed, so no callback
        // touches views after that; the request runs on the io scheduler and results arrive on the
        // main thread.
        Observable.getInstance().newPostHttp(methodName, keys, values)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        // The dialog is dismissed before parsing, so it closes even when parsing
                        // throws.
                        Util.dismissLoading();
                        try {
                            UserImgBean userImgBean = GsonTools.changeGsonToBean(s, UserImgBean.class);
                            // Tag 1 means the server accepted the change; any other tag shows the
                            // server's message and keeps the screen open.
                            if (userImgBean.getTag() == 1) {
                                EventBus.getDefault().post("5" + "&&" + uSign, "UpdateList");
                                ToastUtils.showShort("设置成功");
                                onBackPressed();
                            } else {
                                ToastUtils.showShort(userImgBean.getMessage());
                            }
                        } catch (Exception e) {
                            // Covers malformed JSON and a null parse result alike, both reported
                            // with the generic failure toast.
                            e.printStackTrace();
                            ToastUtils.showShort("设置失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network errors only close the dialog; no message is shown.
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
