/*
 * Screen where the user edits the sign-off text appended to their outgoing SMS, starting from a
 * settings bean passed in the launching Intent. initView fills the editor and template previews
 * from that bean and locks editing while the tail's status is "0". onTextChanged caps input at
 * maxPutNum and drives the counter. Submitting posts the trimmed text to share/SetUserSmsHostTail,
 * and a success sets refresh so onDestroy tells other screens over EventBus to reload.
 */
package io.dcloud.H514D19D6.activity.user.sendmsg;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.noober.background.drawable.DrawableCreator;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.user.sendmsg.entity.UserPushSetEntity;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.LimitInputTextWatcher;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.simple.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_change_config_smstail)
public class MsgCgConfigSmsTailActitvity extends BaseActivity implements TextWatcher {

    @ViewInject(R.id.tv1)
    TextView tv1;
    @ViewInject(R.id.tv_title)
    TextView textView;
    @ViewInject(R.id.ll_left)
    LinearLayout ll_left;
    @ViewInject(R.id.edit1)
    EditText edit1;
    @ViewInject(R.id.layout1)
    LinearLayout layout1;
    @ViewInject(R.id.commit1)
    TextView commit1;
    /**
     * Intent extra "custom", defaulting to 0; only 0 adds the extra LimitInputTextWatcher in
     * setListener.
     */
    private int custom;
    @ViewInject(R.id.tv_mb1)
    TextView tv_mb1;
    @ViewInject(R.id.tv_mb2)
    TextView tv_mb2;
    @ViewInject(R.id.tv_mb3)
    TextView tv_mb3;
    @ViewInject(R.id.tv_mb4)
    TextView tv_mb4;

    @ViewInject(R.id.tv_mb5)
    TextView tv_mb5;
    /**
     * Set only after a successful submit; onDestroy broadcasts the refresh events only when it is
     * true.
     */
    boolean refresh = false;

    UserPushSetEntity.ResultBean resultBean;
    @ViewInject(R.id.tv_surplus)
    TextView tv_surplus;
    /**
     * Character cap for the tail, after trimming; also shown as the "/10" denominator in tv1.
     */
    private int maxPutNum;

    @ViewInject(R.id.rl_num_hint)
    RelativeLayout rl_num_hint;


    @Override
    protected void initView(Bundle savedInstanceState) {
        custom = getIntent().getIntExtra("custom", 0);
        resultBean = (UserPushSetEntity.ResultBean) getIntent().getSerializableExtra("resultBean");
        textView.setText("自定义短信落款");
        ll_left.setOnClickListener(v -> onBackPressed());

        // Registered before setText below so the prefilled tail already passes through
        // onTextChanged and sets the counter.
        edit1.addTextChangedListener(this);

        maxPutNum = 10;

        tv1.setText("/" + maxPutNum);

        edit1.setText(resultBean.getSmsHostTail());
        edit1.setSelection(edit1.getText().length());

        edit1.setHint("例如：店铺名称");

        // Any status other than "0", including null, counts as editable; "0" shows the
        // under-review label, disables the button and blocks focus on the field.
        boolean checked = !Objects.equals(resultBean.getSmsHostTailStatus(), "0");

        commit1.setText(checked ? "提交审核" : "审核中");
        commit1.setEnabled(checked);

        Drawable shapeDrawable = new DrawableCreator.Builder()
                .setCornersRadius(Util.floatDip2px(this, 6))
                .setSolidColor(Color.parseColor(checked ? "#5190FF" : "#97BCFF"))
                .build();

        commit1.setBackground(shapeDrawable);

        edit1.setFocusableInTouchMode(checked);
        edit1.setFocusable(checked);

        // Only status "1" fills the placeholder in the five template previews with the current
        // tail, so other statuses leave the placeholder text visible.
        if (Objects.equals(resultBean.getSmsHostTailStatus(), "1")) {
            tv_mb1.setText(tv_mb1.getText().toString().replace("（短信落款）", "（" + resultBean.getSmsHostTail() + "）"));
            tv_mb2.setText(tv_mb2.getText().toString().replace("（短信落款）", "（" + resultBean.getSmsHostTail() + "）"));
            tv_mb3.setText(tv_mb3.getText().toString().replace("（短信落款）", "（" + resultBean.getSmsHostTail() + "）"));
            tv_mb4.setText(tv_mb4.getText().toString().replace("（短信落款）", "（" + resultBean.getSmsHostTail() + "）"));
            tv_mb5.setText(tv_mb5.getText().toString().replace("（短信落款）", "（" + resultBean.getSmsHostTail() + "）"));
        }
    }

    @Override
    protected void setListener() {
        if(custom == 0) {
            edit1.addTextChangedListener(new LimitInputTextWatcher(edit1));
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    /**
     * Of the three bound ids only commit1 acts here; the others fall through without effect.
     */
    @Event({R.id.commit1, R.id.commit2, R.id.ll_left})
    private void msgclick(View view) {
        if (view.getId() == R.id.commit1) {
            // Whitespace-only input counts as empty and is rejected before any request is made.
            if ("".equals(edit1.getText().toString().trim())) {
                ToastUtils.showShort("内容不能为空！");
                return;
            }
            resetValue();
        }
    }

    private void resetValue() {
        setUserSmsHostTail(edit1.getText().toString().trim());
    }

    /**
     * Sends the new tail. keys and values are matched by position, so both lists must stay in the
     * same order. TimeStamp is seconds derived from the current date string.
     */
    public void setUserSmsHostTail(final String name) {
        Util.showDialog(getSupportFragmentManager());
        String[] keys = new String[]{"UserID", "Name", "APPID", "Version", "Channel", "Token", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(Util.getUserId() + "");
        values.add(name + "");
        values.add(Constants.APPID);
        values.add(Util.getVersionName(this));
        values.add(Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"));
        values.add(Util.getUserToken() + "");
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        Observable.getInstance()
                .PostJsonHttp("share/SetUserSmsHostTail", keys, values)
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String result) {
                        BasicsBean bean = GsonTools.changeGsonToBean(result, BasicsBean.class);
                        // Only return code 1 counts as success; any other code shows the server
                        // message and leaves the screen open for another try.
                        if (bean.getReturnCode() == 1) {
                            refresh = true;
                            ToastUtils.showShort("提交成功");
                            onBackPressed();
                        } else {
                            ToastUtils.showShort(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The loading dialog is closed in both onError and onComplete, so it
                        // closes whether or not the request fails.
                        Util.dismissLoading();
                        ToastUtils.showShort("提交错误");
                    }

                    @Override
                    public void onComplete() {
                        Util.dismissLoading();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (refresh) {
            // Tells listeners on "GetUserSetting" to reload; the payload is an empty string.
            EventBus.getDefault().post("", "GetUserSetting");
        }

        if (refresh) {
            // Posts the resultBean received from the Intent, which this screen never changes, so
            // it still holds the old tail text.
            EventBus.getDefault().post(resultBean, "refreshList");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Counts the trimmed text. For 12 characters, setText keeps the first 10, which fires this
     * method again with length 10 and updates the counter to "10". Text with leading or trailing
     * spaces within the cap is kept as typed, but the counter shows its trimmed length, so " abc "
     * displays 3.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String text = edit1.getText().toString().trim();
        int length = text.length();
        if (length > maxPutNum) {
            edit1.setText(text.substring(0, maxPutNum));
            edit1.setSelection(edit1.getText().toString().length());
        } else {
            tv_surplus.setText(length + "");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {


    }
}
