/*
 * Shows an agreement page in a WebView and lets the user sign it with a button. The activity reads
 * a WebBean from the intent extras and loads its URL. For gameid "107" it also asks the server
 * which agreements are already signed. complete sorts server replies by their action string: a
 * status reply updates the button, and a signing reply closes the screen and notifies other
 * screens. The query handler sets isSign, date and isXsSign, and the click handler reads them, so
 * the button is hidden until a status reply shows it.
 */
package io.dcloud.H514D19D6.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.SignUserModel;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.fragment.entity.IsHangSignUserModel;
import io.dcloud.H514D19D6.fragment.homeorder.HomeFragment;
import io.dcloud.H514D19D6.http.HttpMapUtils;
import io.dcloud.H514D19D6.http.NewObservable;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.EventBusNoticeUtil;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.newdialog.ConfirmationDialog;
import io.dcloud.H514D19D6.view.newdialog.entity.DialogResultEntity;

import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_sign_web)
public class SignWebActivity extends NewBaseActivity implements NewResultListener<ObsResultBean> {

    /**
     * Comes from the "bean" extra and supplies the page URL, the gameid in its map and the isShow
     * flag.
     */
    private WebBean bean;
    @ViewInject(R.id.webview)
    WebView webView;

    @ViewInject(R.id.txt_sign)
    TextView txt_sign;

    /**
     * These strings are compile-time constants because they are final and set from literals, which
     * is what lets complete use them as case labels.
     */
    private final String Action_SelectIsHangSignUser = "order/SelectIsHangSignUser";
    private final String Action_InserHangSignUser = "order/InserHangSignUser";

    /**
     * Set only by handleSelectIsHangSignUserResult; while true, a click on the sign button does
     * nothing.
     */
    boolean isSign = false;
    String date = "";
    boolean isXsSign = false;//悬赏是否已签约
    private CountDownTimer countDownTimer;

    @Override
    protected void oncreatview(Bundle savedInstanceState) {
        // If the intent carries no extras, getExtras returns null and this line throws.
        bean = (WebBean) getIntent().getExtras().getSerializable("bean");
        if (bean != null) {
            // Only gameid "107" starts the status query, so for any other game the sign button
            // stays hidden.
            if (bean.getMaps().get("gameid").equals("107")) {
                SelectIsHangSignUser(bean.getMaps().get("gameid"));
            }
            // Hidden until the status reply decides whether to show it.
            txt_sign.setVisibility(View.GONE);
            initWeb(bean.getUrl());

        }
    }

    @Event({R.id.ll_left,R.id.txt_sign})
    private void myOnlick(View view) {
        if (view.getId() == R.id.ll_left) {
            onBackPressed();
        }else if (view.getId() == R.id.txt_sign){
            if (!isSign) {
                if (bean != null) {
                    // The URL picks the type code sent to the server: "agreement_YXQ" sends 1,
                    // "agreement_BL" sends 3 and any other URL sends 2. In this branch the ternary
                    // always gives 1.
                    if (bean.getUrl().contains("agreement_YXQ")){
                        // The user has not yet signed for the reward area, so a dialog first says
                        // that one signing covers both areas, and confirming sends type 1.
                        if (!isXsSign){
                            ConfirmationDialog.build()
                                    .setConfirm("我已确认")
                                    .setCancel("")
                                    .setTitle("优选悬赏区协议一签双通")
                                    .setContent("签约优选区自动获得悬赏区接单资格，接单无需重复签约。")
                                    .addConfirmClick(new MyClickListener<DialogResultEntity>() {
                                        @Override
                                        public void onClick(DialogResultEntity data, int from) {
                                            InserHangSignUser(bean.getMaps().get("gameid"), (bean.getUrl().contains("agreement_YXQ")?1:2));
                                        }

                                    })
                                    .show(getAppFragmentManager(),"");
                        }else {
                            InserHangSignUser(bean.getMaps().get("gameid"), (bean.getUrl().contains("agreement_YXQ")?1:2));
                        }
                    }else {
                        // For example, a URL with "agreement_XSQ" matches neither test and sends
                        // type 2.
                        if (bean.getUrl().contains("agreement_BL")) {
                            InserHangSignUser(bean.getMaps().get("gameid"), 3);
                        } else {
                            InserHangSignUser(bean.getMaps().get("gameid"), (bean.getUrl().contains("agreement_YXQ")?1:2));
                        }
                    }
                }
            }
        }
    }

    //查询是否签约过
    public void SelectIsHangSignUser(String gameid) {
        // Passes this activity as the listener, so the reply comes back through complete, tagged
        // with this action.
        NewObservable.getInstance().GetHttp_Other(this, compositeDisposable, HttpMapUtils.getInstance().SelectOrderRule(gameid), ObsResultBean.build().setAction(Action_SelectIsHangSignUser));
    }

    //签约
    public void InserHangSignUser(String gameid, int type) {
        NewObservable.getInstance().GetHttp_Other(this, compositeDisposable, HttpMapUtils.getInstance().InserHangSignUser(gameid, "" + type), ObsResultBean.build().setAction(Action_InserHangSignUser));
    }


    /**
     * Each page counts as signed by its own rule. "agreement_YXQ" needs InGoodPrice == 1.
     * "agreement_XSQ" accepts either InGoodPrice or InHangSign, taking its date from the hang
     * create date. "agreement_BL" needs InMark == 1. Any other URL leaves isSign false.
     */
    public void handleSelectIsHangSignUserResult(ObsResultBean obsResultBean) {
        IsHangSignUserModel obj = GsonTools.changeGsonToBean(obsResultBean.getResult(), IsHangSignUserModel.class);
        // Any other return code leaves the button hidden and the flags unchanged.
        if (obj.getReturnCode() == 1) {
            IsHangSignUserModel.ResultBean resultBean = obj.getResult();
            if (bean.getUrl().contains("agreement_YXQ")) {
                if (resultBean.getInGoodPrice() == 1) {
                    isSign = true;
                    date = resultBean.getInGoodCreateDate();
                }
                if (resultBean.getInHangSign() == 1){
                    isXsSign = true;
                }
            } else if (bean.getUrl().contains("agreement_XSQ")) {
                if (resultBean.getInGoodPrice() == 1 || resultBean.getInHangSign() == 1) {
                    isSign = true;
                    date = resultBean.getInHangCreateDate();
                }
            } else if (bean.getUrl().contains("agreement_BL")) {
                if (resultBean.getInMark() == 1) {
                    isSign = true;
                    date = resultBean.getMarkCreateDate();
                }
            }
            // When the bean asks for the button and nothing is signed yet, the button stays
            // disabled for 10 seconds with one tick per second. Seconds are truncated, so 9,400 ms
            // left shows "立即签约(9)". The button is enabled in onFinish.
            if (bean.isShow() && !isSign) {
                txt_sign.setVisibility(View.VISIBLE);
                // Kept in a field so that onDestroy can cancel it.
                countDownTimer = new CountDownTimer(10 * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        long second = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
                        txt_sign.setText("立即签约(" + second + ")");
                        txt_sign.setEnabled(false);
                    }

                    @Override
                    public void onFinish() {
                        txt_sign.setText("立即签约");
                        txt_sign.setEnabled(true);
                    }
                }.start();
            }
            // Signed state: the countdown above was skipped, and the button is shown disabled with
            // the date. The label and the date get separate colours by matching their substrings.
            if (isSign) {
                txt_sign.setVisibility(View.VISIBLE);
                txt_sign.setEnabled(false);
                txt_sign.setText("已完成签约 " + date);
                Util.setTextColor(txt_sign, "已完成签约", "#333333");
                Util.setTextColor(txt_sign, date, "#666666");
                txt_sign.setBackground(getDrawable(R.drawable.rounded_bg_gray));
            }
        }
    }

    public void initWeb(String url) {
        LogUtil.w("网页地址：" + url);
        webView.loadUrl(url);
        WebSettings webSettings = webView.getSettings();
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);


        // setMixedContentMode exists only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // These calls override the earlier settings, so the cache mode ends as LOAD_DEFAULT and
        // file access ends disabled.
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setSavePassword(false);
        webView.getSettings().setAllowFileAccess(false);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied on every resume so that the status bar goes back to dark text after returning
        // from another screen.
        ImmersionBar.with(this).reset().statusBarDarkFont(true).init();
    }

    /**
     * Tells HomeFragment through EventBusNoticeUtil under "evenbus_notice_home", and posts true
     * under the "reward_sign_refresh" tag for any other subscribers.
     */
    private void postEvenBus() {
        EventBusNoticeUtil.getInstance().setParamBoolean(true).currencyNotice(SignWebActivity.class.getSimpleName(), HomeFragment.class.getSimpleName(), "evenbus_notice_home");
        EventBus.getDefault().post(true, "reward_sign_refresh");
    }


    @Override
    public void complete(ObsResultBean obsResultBean) {
        try {
            // A null action throws here; the catch below handles it.
            switch (obsResultBean.getAction()) {
                case Action_SelectIsHangSignUser:
                    handleSelectIsHangSignUserResult(obsResultBean);
                    break;
                case Action_InserHangSignUser:
                    SignUserModel signUserModel = GsonTools.changeGsonToBean(obsResultBean.getResult(), SignUserModel.class);
                    if (signUserModel.getReturnCode() == 1) {
                        // On success the screen closes first, then the toast is shown and the
                        // refresh notices are posted.
                        onBackPressed();
                        ToastUtils.showShort("签约成功");
                        postEvenBus();
                    } else {
                        // On failure the server's result text is shown as the message.
                        ToastUtils.showShort(signUserModel.getResult());
                    }
                    break;

            }
        } catch (Exception e) {
            // Any parse or handling exception ends here: it is logged with the action and a
            // generic retry toast is shown.
            LogUtil.e("complete: " + obsResultBean.getAction(), e);
            ToastUtils.showShort("请求失败，请稍后重试");
        }

    }

    @Override
    public void error(ObsResultBean obsResultBean) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so that it cannot update the button after the activity is destroyed.
        if (countDownTimer != null)
            countDownTimer.cancel();
    }
}
