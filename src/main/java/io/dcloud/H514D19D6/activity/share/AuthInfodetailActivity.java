/*
 * Shows the user's real-name verification record and lets a verified user remove it. When the view
 * is set up, the record is requested and the last element of its Result array fills in the name,
 * the masked ID number, the verification time and the status image and message. Status "11" counts
 * as verified and reveals the unbind button. That button opens a dialog for an SMS code, which
 * CancelIdCard sends through GetHttp together with the user ID and a timestamp. On ReturnCode 1
 * the activity opens AuthenticationActivity in edit mode and finishes itself. Each request shows a
 * loading dialog and dismisses it when the response arrives.
 */
package io.dcloud.H514D19D6.activity.share;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.share.entity.IdCardInfo;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.OrderDetailDialog;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_auth_info_detail)
public class AuthInfodetailActivity extends BaseActivity {
    @ViewInject(R.id.tv_title)
    TextView title;
    @ViewInject(R.id.view01)
    View view0;
    @ViewInject(R.id.iv_img)
    ImageView iv_img;
    @ViewInject(R.id.text_time)
    TextView text_time;
    @ViewInject(R.id.sum_ok)
    TextView sum_ok;
    @ViewInject(R.id.text_name)
    TextView text_name;
    @ViewInject(R.id.text_idnum)
    TextView text_idnum;
    @ViewInject(R.id.message_text)
    TextView message_text;

    @Override
    protected void initView(Bundle bundle) {
        title.setText("实名认证");
        ImmersionBar.setStatusBarView(this, view0);
        // Fields are filled in asynchronously once the request finishes, so the views first show
        // their layout defaults.
        IdCardInfo();


    }

    @Override
    protected void processLogic(Bundle bundle) {

    }

    @Override
    protected void setListener() {

    }

    /**
     * xUtils binds this handler by reflection to both listed view ids, which is why it can stay
     * private.
     */
    @Event(value = {R.id.ll_left,R.id.sum_ok})
    private void buclick(View view) {
        if (R.id.sum_ok == view.getId()) {  //解除实名认证
            // Both dialog lines show the bound mobile number, and the code the user types comes
            // back through the listener below.
            OrderDetailDialog dialog=new OrderDetailDialog().build("解除实名认证","更换实名认证需要先解除实名认证.您的手机号是："+ SPHelper.getUserInfoList(this).getBindMobile()+"\n请输入收到的验证码:",10,false,"0",SPHelper.getUserInfoList(this).getBindMobile());
            dialog.setOnclickListener(new OrderDetailDialog.OnclickListener() {
                @Override
                public void Onclick(String editstring) {
                    CancelIdCard(editstring);
                }
            });
            dialog.show(getSupportFragmentManager(), OrderDetailDialog.class.getSimpleName());

        } else if (R.id.ll_left == view.getId()) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the bar on every resume with light status-bar text, so it recovers after
        // returning from other screens.
        ImmersionBar.with(this).reset().statusBarDarkFont(false).init();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this);
        ImmersionBar.destroy(this, null);
    }


    /*
 * 查询实名认证
 * */
    private void IdCardInfo() {
        Util.showDialog(getSupportFragmentManager());
        Http.IdCardInfo1(new Callback.CommonCallback<String>() {
            // These fields belong to the anonymous callback and carry state from onSuccess and
            // onError to onFinished, which runs after either one and does all the parsing.
            boolean hasError = false;
            String result;

            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    this.result = result;
                    LogUtil.e(TAG + "\t" + this.result);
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
                // Nothing is parsed after an error or a cancel, because result stays null and the
                // screen keeps its defaults.
                if (!hasError && result != null) {
                    try {

                        JSONObject object = new JSONObject(result);
                        // When ReturnCode is absent, no toast is shown and no view changes.
                        if (!object.isNull("ReturnCode")) {
                            if (object.getInt("ReturnCode") == 1) {
                                JSONArray json = object.getJSONArray("Result");
                                // Only the last element of Result is used. An empty array makes
                                // json.get(-1) throw a JSONException, which the catch below
                                // handles.
                                IdCardInfo entity = GsonTools.changeGsonToBean(json.get(json.length() - 1).toString(), IdCardInfo.class);
                                //更新UI
                                text_name.setText(entity.getRealName());
                                text_idnum.setText(setIdCard(entity.getIDCard()));

                                text_time.setText("");
                                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                text_time.setVisibility(TextUtils.isEmpty(entity.getSettleDate()) ? View.GONE : View.VISIBLE);
                                // 无认证时间时跳过解析，以免状态无法显示
                                if (!TextUtils.isEmpty(entity.getSettleDate())) {
                                    // Parses the server's form with milliseconds and a literal T,
                                    // then shows it as space-separated seconds. A ParseException
                                    // here goes to the generic catch, which leaves the status
                                    // image, button and message unset.
                                    Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS").parse(entity.getSettleDate());
                                    text_time.setText(formatter.format(date));
                                }
                                String s = entity.getStatus();
                                // Any status other than "11" shows the under-review state and
                                // hides the unbind button. A null status throws and is swallowed
                                // by the catch below.
                                iv_img.setImageResource(s.equals("11") ? R.mipmap.auth_state_ic_1 : R.mipmap.auth_state_sh);
                                sum_ok.setVisibility(s.equals("11") ? View.VISIBLE : View.GONE);
                                message_text.setText(s.equals("11") ? "您已通过实名认证" : "实名认证审核中");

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
     * Keeps the first and last characters and masks the rest, so "ABCDE" becomes "A***E". Strings
     * of one or two characters come back unchanged, and null or empty input is returned as it is.
     */
    public static String setIdCard(String string) {
        StringBuilder idSb = new StringBuilder();
        if (!TextUtils.isEmpty(string)) {
            for (int i = 0; i < string.length(); i++) {
                char s = string.charAt(i);
                if (i >= 1 && i < string.length() - 1) {
                    idSb.append('*');
                } else {
                    idSb.append(s);
                }
            }

            string = idSb.toString();

        }
        return string;
    }

    /*
     * 解除实名认证
     * */
    private void CancelIdCard(String editstring) {
        Util.showDialog(getSupportFragmentManager());
        // The keys and values are paired by position, so both lists must keep the same order.
        String[] keys = new String[]{"UserID", "VerifyCode", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(Util.getUserId() + "");
        // Appending "" turns a null code into the text "null" instead of throwing.
        values.add(editstring + "");
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp("share/IdCardCancel", keys, values);

    }

    /**
     * @param URI    请求地址
     * @param keys   K
     * @param values V
     **/
    public void GetHttp(String URI, String[] keys, List<String> values) {

        // bindUntilEvent(DESTROY) disposes the request when the activity is destroyed, so no
        // callback touches a finished screen. The work runs on the io scheduler, and results are
        // delivered on the main thread for toasts and navigation.
        Observable
                .getInstance()
                .GetHttp(URI, keys, values)
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String result) {
                        LogUtil.e("result:" + result);
                        // The loading dialog is dismissed before parsing, so it closes even when
                        // the body is not valid JSON.
                        Util.dismissLoading();
                        try {
                            JSONObject object = new JSONObject(result);
                            if (!object.isNull("ReturnCode")) {
                                if (object.getInt("ReturnCode") == 1) {
                                    ToastUtils.showShort("解绑成功!");
                                    // The "edit" action is passed to the verification screen, and
                                    // this activity finishes so the back button does not return to
                                    // the removed record.
                                    startActivity(new Intent(AuthInfodetailActivity.this, AuthenticationActivity.class).putExtra("action", "edit"));
                                    finish();

                                } else {
                                    ToastUtils.showShort(object.getString("Message"));
                                }
                            } else {
                                // A response without ReturnCode counts as a failure.
                                ToastUtils.showShort("解绑失败！");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or stream errors show the same failure toast as a missing
                        // ReturnCode.
                        Util.dismissLoading();
                        ToastUtils.showShort("解绑失败！");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
