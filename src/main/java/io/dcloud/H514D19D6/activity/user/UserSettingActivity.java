/*
 * Builds the user settings screen, where a list of text rows leads to other screens and web pages,
 * beside buttons for logout, update check and back. On start it fills the list with a default set
 * of labels, then fetches system parameter 1226. When that parameter's Value is "1", it requests
 * the user's receipt-tax status, and if that reply passes both codes it swaps in a second label
 * set that adds the tax-withholding agreement row and drops the invoice row. Logout clears cached
 * data through CacheManager and then opens the login screen with the logout flag. Update checks go
 * through Http.AppUpdate, and an EventBus "acUp" post can lead to a storage-permission check
 * before the update dialog.
 */
package io.dcloud.H514D19D6.activity.user;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.invoice.InvoiceActivity;
import io.dcloud.H514D19D6.activity.permissions.util.PermissionImgUtil;
import io.dcloud.H514D19D6.activity.share.AuthenticationActivity;
import io.dcloud.H514D19D6.activity.user.account.AccountSettingActivity;
import io.dcloud.H514D19D6.activity.user.account.adapter.UserSetAdapter;
import io.dcloud.H514D19D6.activity.user.help.FeedBackActivity;
import io.dcloud.H514D19D6.activity.user.security.SecurityActivity;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.NewObservable;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.PermissionsChecker;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.UpdateManager;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.H514D19D6.view.dialog.UpdateApkDialog;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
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
 * 设置
 */
@ContentView(R.layout.activity_user_set)
public class UserSettingActivity extends BaseActivity implements NewResultListener<ObsResultBean> {
    @ViewInject(R.id.tv_version)
    TextView tv_version;
    @ViewInject(R.id.tv_title)
    TextView title;
    @ViewInject(R.id.recycleview)
    RecyclerView recycleview;
    private UserSetAdapter adapter;
    /**
     * Holds the logout confirmation between showDialog and the logout callbacks, which dismiss it
     * and reset it to null.
     */
    private AlertDialog dialog;
    /**
     * The update path in update() and the dialog dismissal in onActivityResult both act only when
     * this is non-null.
     */
    private UpdateManager upManager;
    private String channel;
    /**
     * Read only in onDestroy, where true causes a "getUserInfo" EventBus post carrying this value.
     */
    private boolean isUpdate = false;
    /**
     * Storage write permission, checked on API 23 and above before the update dialog is shown.
     */
    static final String[] PERMISSIONS = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private PermissionsChecker mPermissionsChecker; // 权限检测器
    String TaxTime = "";
    String RealName = "";
    String IdCard = "";


    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // The channel name comes from manifest meta-data and is sent with each update check in
        // AppUpdate.
        channel = Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL");
        title.setText("设置");
        tv_version.setText("当前版本：" + Util.getVersionName(this));
        adapter = new UserSetAdapter();
        recycleview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycleview.setAdapter(adapter);
        // Labels double as click keys: itemclick matches each label's exact text, so changing one
        // here needs the matching case changed too. The empty strings are list entries as well,
        // and no case matches them, so tapping them does nothing.
        List<String> list = Arrays.asList("账号设置", "账户与安全", "", "建议投诉", "发单者协议",
                "接单者协议", "代练通会员服务协议", "保险须知", "", "隐私政策", "隐私设置", "个人信息收集清单", "第三方信息共享清单",
                "", "开具发票", "代练通平台资质");
        adapter.setLists(list, null);
        // The adapter reports both index and label; only the label is used.
        adapter.setmOnRvItemClickListener((i, s) -> {
            itemclick(s);
        });
        // Started after the default list is shown; its reply may replace the list later through
        // complete().
        GetSysParam();
    }

    /**
     * Dispatches on the row's label text, and a label with no matching case is ignored. Most rows
     * simply open a screen, or open BaseWebActivity with a WebBean of title and page address.
     */
    private void itemclick(String s) {
        switch (s) {
            case "账户与安全":
                // Records an analytics click event before navigating; the feedback case below does
                // the same with its own event id.
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_45");
                startActivity(new Intent(this, SecurityActivity.class));
                break;
            case "代练通会员服务协议":
                startActivity(new Intent(this, BaseWebActivity.class).putExtra("bean", new WebBean("代练通会员服务协议", "https://m.app.example/page/vipAgreement.html?AppID=android")));
                break;
            case "接单者协议":
                startActivity(new Intent(this, BaseWebActivity.class).putExtra("bean", new WebBean("接单者协议", "https://m.app.example/page/agreement.html?AppID=android")));

                break;
            case "发单者协议":
                startActivity(new Intent(this, BaseWebActivity.class).putExtra("bean", new WebBean("发单者协议", "https://m.app.example/page/agreement_pub.html?AppID=android")));

                break;

            case "建议投诉":
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_44");
                Intent it = new Intent(this, FeedBackActivity.class);
                // Channels value 3 tells FeedBackActivity where the request came from.
                it.putExtra("Channels", 3);
                startActivity(it);
                break;
            case "账号设置":
                startActivity(new Intent(this, AccountSettingActivity.class));
                break;
            case "开具发票":
                // Status depends on the real-name flag: "0" gives "12", "1" gives "11", and
                // anything else keeps "10". Only values other than "1" reach the dialog, so the
                // authentication screen receives "12" for "0" or "10" for any other value, for
                // example an empty string.
                String Status = "10";
                if (Util.getHaveRealName().equals("0")) {
                    Status = "12";
                } else if (Util.getHaveRealName().equals("1")) {
                    Status = "11";
                }
                if (!Util.getHaveRealName().equals("1")) {
                    // The lambda-free anonymous listener can only capture an effectively final
                    // local, hence this copy of the reassigned Status.
                    String finalStatus = Status;
                    new MyDialogHint().create(1, -1, 1017, "您还没有实名认证哦，请实名认证后再开具发票！", "取消", "实名认证").setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                        @Override
                        public void dialogconfirm(int requestCode, Object data) {
                            // 1017 is the request code given to create() above, so only this
                            // dialog's confirm opens the authentication screen.
                            if (requestCode == 1017) {
                                startActivity(new Intent(UserSettingActivity.this, AuthenticationActivity.class).putExtra("Status", finalStatus).putExtra("channel", 1));
                            }

                        }

                        @Override
                        public void dialogCancel(int requestCode, Object data) {

                        }
                    }).show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
                } else {
                    startActivity(new Intent(this, InvoiceActivity.class));


                }
                break;
            case "第三方信息共享清单":
                startActivity(new Intent(this, BaseWebActivity.class).putExtra("bean", new WebBean("第三方信息共享清单", "https://m.app.example/page/userInfoPolicy/infoShareList.html?AppID=android")));

                break;
            case "个人信息收集清单":
                startActivity(new Intent(this, PersonalInfoCollectionActivity.class));
                break;
            case "隐私政策":
                // The privacy page address depends on the app_name string resource:
                // Constants.Privacy when it equals the literal compared here, otherwise
                // Constants.DKTPrivacy.
                startActivity(new Intent(this, BaseWebActivity.class).putExtra("bean", new WebBean("隐私政策", getResources().getString(R.string.app_name).equals("代练通") ? Constants.Privacy : Constants.DKTPrivacy)));
                break;
            case "隐私设置":
                startActivity(new Intent(this, PrivacySetActivity.class));
                break;
            // This label appears only in the list set by complete(), so this case is reachable
            // only after the tax-status reply passes both checks.
            case "代扣代缴各项税费委托协议":
                startActivity(new Intent(this, BaseWebActivity.class).putExtra("bean", new WebBean("代扣代缴各项税费委托协议", "https://m.app.example/page/agreement_tax.html?AppID=android")));
                break;
            case "代练通平台资质":
                startActivity(new Intent(this, PlatformQualificationAc.class));
                break;
            case "保险须知":
                startActivity(new Intent(this, BaseWebActivity.class).putExtra("bean", new WebBean("保险须知", "https://m.app.example/lifeNotice.html")));
                break;

        }
    }

    /**
     * xUtils routes clicks on these three view ids to this method.
     */
    @Event(value = {R.id.tv_out, R.id.ll_left, R.id.txt_update})
    private void mclick(View v) {
        switch (v.getId()) {
            case R.id.tv_out:
                showDialog();
                break;
            case R.id.txt_update:
                AppUpdate();
                break;
            case R.id.ll_left:
                onBackPressed();
                break;

        }
    }


    /**
     * Builds a custom-layout confirmation dialog. Note the button labels: tv_ok shows the cancel
     * text and only dismisses, while tv_cancel shows the confirm text and starts logout.
     */
    private void showDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_base_zp, null);
        TextView tv_content = view.findViewById(R.id.tv_content);
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_ok.setText("取消");
        tv_cancel.setText("确定");
        tv_content.setText("退出登录后将清除一切缓存，确定要退出吗？");
        dialog = (new AlertDialog.Builder(this)).create();
        dialog.setCancelable(true);
        dialog.setView(view);
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.show();
        DisplayMetrics dm = getResources().getDisplayMetrics();  //获取屏幕的宽度
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();  //获取dialog的布局
        // Width is set after show(), so it takes effect over the size applied while showing. For
        // example, a 1080-pixel-wide screen gives a dialog 864 pixels wide.
        params.width = (int) (screenWidth * 0.8);
        dialog.getWindow().setAttributes(params);
        view.findViewById(R.id.tv_ok).setOnClickListener((v) -> {
            dialog.dismiss();
            dialog = null;
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener((v) -> {
            // Disabling the button stops repeated taps from starting a second cache clear while
            // the first is running.
            v.setEnabled(false);
            outLogin();
        });
    }

    private void outLogin() {
        // Clears cached data with clear type 1, passing this activity and its composite disposable
        // to CacheManager. Success and failure both go to handlers that end the session.
        Disposable disposable = CacheManager.getInstance()
                .setClearType(1)
                .setContext(this)
                .addCompositeDisposable(compositeDisposable)
                .clearCache()
                .subscribe(() -> {
                    onOperationSuccess();
                }, (e) -> {
                    onOperationError(e);
                });
        // Adding the subscription to the shared composite lets it be disposed together with the
        // activity's other work.
        compositeDisposable.add(disposable);

    }

    /**
     * Runs the same steps as the success path, so logout still reaches the login screen when
     * clearing fails. The context is cleared from the CacheManager singleton so it stops pointing
     * at this finishing activity.
     */
    private void onOperationError(Throwable e) {
        startActivity(new Intent(this, LoginActivity.class).putExtra(CommonCode.LOGIN_FLAG, CommonCode.LOGIN_OUT));
        dialog.dismiss();
        dialog = null;
        CacheManager.getInstance().setContext(null);
        finish();
    }

    /**
     * Opens login with the LOGIN_OUT flag, closes the dialog, detaches this activity from
     * CacheManager, and finishes the screen.
     */
    private void onOperationSuccess() {
        startActivity(new Intent(this, LoginActivity.class).putExtra(CommonCode.LOGIN_FLAG, CommonCode.LOGIN_OUT));
        dialog.dismiss();
        dialog = null;
        CacheManager.getInstance().setContext(null);
        finish();
    }


    /**
     * Reached through EventBus posts tagged "acUp". Only 1001 does anything here, and only once
     * this screen has an update manager of its own: it checks storage permission before showing
     * the update dialog.
     */
    @Subscriber(tag = "acUp")
    private void update(int data) {
        switch (data) {
            case 1001:
                if (upManager != null) startPermissionsActivity();
                break;
        }
    }

    /**
     * On API 23 and above, any missing permission sends the user to the permission transfer
     * screen, tagged with this class's simple name. If all permissions are held, or on older
     * versions, the update dialog opens at once.
     */
    private void startPermissionsActivity() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mPermissionsChecker = new PermissionsChecker(this);
            if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                PermissionImgUtil build = PermissionImgUtil.build();
                build.toPermissionsTransferAc(this, PERMISSIONS, UserSettingActivity.class.getSimpleName());
            } else upManager.upDialog();
        } else upManager.upDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code RESULT_OK or 19 closes the download dialog. Any exception from that is
        // printed and dropped, so a returning result never crashes the screen.
        if (resultCode == RESULT_OK || resultCode == 19)
            try {
                if (upManager != null) upManager.downloadDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    /**
     * Sends a POST whose keys pair with values by position. The work runs on the io scheduler,
     * callbacks run on the main thread, and the stream ends when the activity is destroyed. Either
     * outcome only hides the loading indicator; the response body is not used.
     */
    public void PostHttp(String action, final String[] key, final List<String> value) {
        Observable.getInstance().newPostHttp(action,key, value)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String response) {
                        Util.dismissLoading();
                    }
                });
    }


    /**
     * Pairs UserID and TimeStamp with values in the same order. The timestamp is the current date
     * string converted to seconds.
     */
    private void ClearClientId() {
        String[] key = {"UserID", "TimeStamp"};
        List<String> val = new ArrayList<>();
        val.add(Util.getUserId() + "");
        val.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp("revision/ClearClientId", key, val);
    }

    /**
     * A GET counterpart of PostHttp with the same threading and lifecycle binding. Response and
     * error both only hide the loading indicator.
     */
    public void GetHttp(String action, final String[] key, final List<String> value) {
        Observable.getInstance().GetHttp(action, key, value)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String response) {
                        Util.dismissLoading();
                        if (response.isEmpty()) {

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

    /**
     * Checks for a new version on this channel with platform code "2". onFinished runs after
     * success or error and parses only when no error occurred and a body arrived. A status of 0
     * shows an up-to-date toast, any other status opens the update dialog with the returned title,
     * url and note, and a missing status does nothing. Parse failures are printed and ignored.
     */
    private void AppUpdate() {
        Http.AppUpdate(channel, "2", new Callback.CommonCallback<String>() {
            // These callback fields carry state from onSuccess and onError over to onFinished,
            // which makes the decision.
            private String result;
            private boolean hasError = false;

            @Override
            public void onSuccess(String re) {
                if (re != null) {
                    this.result = re;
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
                        if (!jsonObject.isNull("status")) {
                            if (jsonObject.getInt("status") == 0) {
                                ToastUtils.showShort("已经是最新版本，无需更新");
                            } else {
                                UpdateApkDialog.UpApkModel upApkModel =
                                        new UpdateApkDialog.UpApkModel(UserSettingActivity.this,
                                                jsonObject.getString("title"),
                                                jsonObject.getString("url"),
                                                jsonObject.getString("note"),
                                                true);
                                UpdateApkDialog.bulid().addModel(upApkModel).show(getAppFragmentManager(), "");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Posts the update flag under "getUserInfo" before unregistering, but only when isUpdate is
     * true.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isUpdate) EventBus.getDefault().post(isUpdate, "getUserInfo");
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reads system parameter 1226. Only a Value of exactly "1" triggers the tax-status request.
     * Errors, empty replies and bad JSON all leave the default list in place.
     */
    private void GetSysParam() {
        Observable.getInstance().GetSysParam("1226")
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String response) {
                        if (!TextUtils.isEmpty(response)) {
                            try {
                                JSONObject object = new JSONObject(response);
                                if (!object.isNull("Value") && "1".equals(object.getString("Value"))) {
                                    getReceiptTaxStatus();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * UserID and Years "0" are sent in insertion order, which the LinkedHashMap keeps. The reply
     * comes back to complete() or error() because this activity is the NewResultListener.
     */
    private void getReceiptTaxStatus() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("UserID", "" + Util.getUserId());
        params.put("Years", "0");
        ObsResultBean obsResultBean = ObsResultBean.build().setAction("remittance/GetReceiptTaxStatus");
        NewObservable.getInstance().GetHttp_Other(this, compositeDisposable, params, obsResultBean);
    }

    /**
     * Matches replies by action string. The list is replaced only when ReturnCode and Result2 are
     * both 1. If "Result" is missing or not an object, getJSONObject throws before setLists runs,
     * and the exception is swallowed, so the current list stays.
     */
    @Override
    public void complete(ObsResultBean obsResultBean) {
        try {
            switch (obsResultBean.getAction()) {
                case "remittance/GetReceiptTaxStatus":
                    JSONObject jsonObject = new JSONObject(obsResultBean.getResult());
                    if (jsonObject.getInt("ReturnCode") == 1 && jsonObject.getInt("Result2") == 1) {
                        JSONObject result = jsonObject.getJSONObject("Result");
                        List<String> list = Arrays.asList("账号设置", "账户与安全", "", "建议投诉", "发单者协议",
                                "接单者协议", "代练通会员服务协议", "保险须知",
                                "代扣代缴各项税费委托协议", "", "隐私政策", "隐私设置", "个人信息收集清单", "第三方信息共享清单", "", "代练通平台资质");
                        adapter.setLists(list, null);
                    }
                    break;
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Failed requests leave the current list unchanged.
     */
    @Override
    public void error(ObsResultBean obsResultBean) {

    }
}
