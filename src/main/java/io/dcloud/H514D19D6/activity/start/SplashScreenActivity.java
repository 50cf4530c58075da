/*
 * Runs the startup splash screen: it gates everything on stored privacy consent, sending users to
 * a consent dialog, basic mode or the full start-up path. The full path reads the channel,
 * preferences and launch intent, starts a background service, requests the open-screen ad and
 * entry-page data, and fires several fire-and-forget requests. Each request carries an action
 * string, and responses come back through complete or error, which dispatch on that string. The ad
 * response chooses a 5-second ad countdown or a 3-second default countdown. The timer, CountDown
 * and NEXT_AC are shared state that NextActivity checks before routing to a link target, a
 * notification target, the guide or the main screen.
 */
package io.dcloud.H514D19D6.activity.start;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.gyf.immersionbar.ImmersionBar;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.ExternalVisitTransitionAc;
import io.dcloud.H514D19D6.activity.MainActivity;
import io.dcloud.H514D19D6.activity.NewBaseActivity;
import io.dcloud.H514D19D6.activity.integral.entity.ExternalXmlEntity;
import io.dcloud.H514D19D6.activity.integral.presenters.IntegralTaskPresenters;
import io.dcloud.H514D19D6.activity.order.neworderdetail.MyOrderDetailAc;
import io.dcloud.H514D19D6.activity.presenters.AddPresenters;
import io.dcloud.H514D19D6.activity.presenters.TpSdkCreatPresenters;
import io.dcloud.H514D19D6.activity.user.BasicFunctionalModeAc;
import io.dcloud.H514D19D6.activity.user.message.SytemsMesActivity;
import io.dcloud.H514D19D6.entity.LoadAdBean;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.entity.SysparamEntity;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.HttpMapUtils;
import io.dcloud.H514D19D6.http.NewObservable;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.service.InitDataService;
import io.dcloud.H514D19D6.service.worker.BackupWorker;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.LoadLocalImageUtil;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.UAParms;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.InformationProtectionDialog;
import io.dcloud.charroom.interfaces.IimLoginView;
import io.dcloud.charroom.presenter.ChatInitPresenter;
import io.dcloud.charroom.presenter.ImLoginPresenter;
import io.dcloud.charroom.utils.ImRoomUtils;
import io.reactivex.ObservableTransformer;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * Implements NewResultListener so network responses tagged by action come back here, and
 * IimLoginView so chat-room login results arrive through error(String, int) and success.
 */
@ContentView(R.layout.ac_splash)
public class SplashScreenActivity extends NewBaseActivity implements NewResultListener<ObsResultBean>, IimLoginView {

    @ViewInject(R.id.fl_content)
    FrameLayout fl_content;
    @ViewInject(R.id.iv_top)
    ImageView iv_top;
    @ViewInject(R.id.iv_click)
    ImageView iv_click;
    @ViewInject(R.id.rl_click)
    RelativeLayout rl_click;
    @ViewInject(R.id.rl_down)
    RelativeLayout rl_down;
    @ViewInject(R.id.txt_cdown)
    TextView txt_cdown;

    /**
     * -1 means no notification target; 0 or 1 opens the system message list with that type, and 2
     * opens an order detail for SerialNo.
     */
    private int intentFlag = -1;
    private String SerialNo = "";
    private Uri uri;
    /**
     * Stays -1 while the "key_frist" preference has never been written, which marks a first
     * launch.
     */
    private int firstOpApp = -1;

    private CountDownTimer countDownTimer;
    /**
     * Set to false when the user taps the ad, so NextActivity does not navigate a second time over
     * the ad's own target.
     */
    private boolean NEXT_AC = true;
    /**
     * Starts at 1, so NextActivity does nothing until the countdown finishes or a skip or tap sets
     * it to 0.
     */
    private int CountDown = 1;

    /**
     * The first ad entry from the ad response; the skip and ad-tap listeners read it.
     */
    private LoadAdBean.ResultBean resultBean;
    /**
     * Set from manifest meta-data in initpage, and compared with equals in sphelperParams,
     * StartPage and NextActivity, so those must run after initpage assigns it.
     */
    private String UMENG_CHANNEL;

    private TpSdkCreatPresenters tpSdkCreatPresenters;
    private ChatInitPresenter chatInitPresenter;
    private ImLoginPresenter imLoginPresenter;
    private IntegralTaskPresenters taskPresenters;
    private AddPresenters addPresenters;

    @Override
    protected void oncreatview(Bundle savedInstanceState) {

        // Presenters are created before the consent check so that delaySdk and the ad-click
        // routing can use them on any path.
        tpSdkCreatPresenters = new TpSdkCreatPresenters(this);
        imLoginPresenter = new ImLoginPresenter(this);
        taskPresenters = new IntegralTaskPresenters();
        // The routing presenter gets the chat login presenter so ad targets can open chat rooms,
        // whose result returns through success or error.
        addPresenters = new AddPresenters(this, imLoginPresenter, getSupportFragmentManager());

        isUserArgreePrivacy();

    }

    /**
     * 判断用户是否同意隐私条款
     */
    private void isUserArgreePrivacy() {
        // Consent is persisted, so users who agreed before go straight to full initialisation with
        // no dialog.
        if (SPHelper.getFixedBoolean(MyApplication.getInstance(), "AgreenAgreement", false)) {
            initpage();
        } else {
            //已使用基本模式，先展示隐私清单
            if (SPHelper.getFixedBoolean(MyApplication.getInstance(), "basic_functional_mode", false)) {
                // Users who earlier chose basic mode see the privacy list screen, and the splash
                // closes.
                toUnauthorizedPrivacyListAc();
            } else {
                showAgreenInfoProtectionDialog();
            }
        }
    }

    //展示完整功能
    private void initpage() {
        // Must come first, because sphelperParams calls UMENG_CHANNEL.equals.
        UMENG_CHANNEL = Util.getAppMetaData(this, "UMENG_CHANNEL");

        // 用户行为收集
        UserAction(UAParms.Menu_Login, UAParms.Action_Login1);

        // firstOpApp must be read before the ad response reaches StartPage, and the intent fields
        // before NextActivity routes.
        sphelperParams();
        getIntentParams();
        startMyService();
        // The response to this request drives StartPage, which starts the countdown that
        // eventually leaves the splash.
        GetOpenScreenAdInfoNew();
        EnterPage();

        // These requests run after the critical ones; their responses are stored in preferences or
        // ignored, and none of them affects navigation.
        executeNonCriticalTasks();
    }

    /**
     * 执行非关键任务
     */
    private void executeNonCriticalTasks() {
        // 用户在线上报
        UserOnline();
        // 领取用户任务
        UserTaskReceive();
        // 触发任务
        TaskIntegralAction();
        // 添加应用信息日志
        InsertAppInformationLog();

        // 获取系统参数
        GetSysParam("1097");
        // Each parameter code travels as the request tag, and GetSysParamResult uses that tag to
        // pick the preference key for the value.
        GetSysParam("1142");
        GetSysParam("1141");

        GetSysParam("1200");
        GetSysParam("1219");
        GetSysParam("1240");
        GetSysParam("1241");

        //是否开启实名认证
        Util.getInstance().RealNameOnOff();
        // The "107" here is the same game id used as the default in initialGameParams.
        httpPresenters.SelectGameGodGradeActivation("107");
    }

    /**
     * 启动服务
     */
    private void startMyService() {
        Intent intent = new Intent(this, InitDataService.class);
        // On Android 12 and above, a one-time BackupWorker job tagged BACKUP_WORKER_TAG is also
        // queued with WorkManager.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            OneTimeWorkRequest backupRequest =
                    new OneTimeWorkRequest.Builder(BackupWorker.class)
                            .addTag("BACKUP_WORKER_TAG")
                            .build();
            // 提交请求给 WorkManager
            WorkManager.getInstance(this).enqueue(backupRequest);
        }
        // From Android 8, background start-up must use startForegroundService, and the platform
        // then requires the service to call startForeground promptly.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
    }

    private void getIntentParams() {
        // Defaults to -1 when the launch intent carries no target.
        intentFlag = getIntent().getIntExtra("intentFlag", -1);
        // getStringExtra returns null when the extra is absent, which replaces the "" default.
        SerialNo = getIntent().getStringExtra("SerialNo");
        // A data URI is present when the app is opened from a link; NextActivity gives it priority
        // over every other target.
        uri = getIntent().getData();
    }

    /**
     * SharedPreferences 参数初始化
     */
    private void sphelperParams() {
        firstOpApp = SPHelper.getFixedInt(MyApplication.getInstance(), "key_frist", -1);
        // Resets "CloseSwith" to 0 and drops the storage-release keys on every full start.
        SPHelper.putFixedInt(MyApplication.getInstance(), "CloseSwith", 0);
        SPHelper.removetDefault(MyApplication.getInstance(), "StroageRelease");
        SPHelper.removetDefault(MyApplication.getInstance(), "StroageReleasePei");
        SPHelper.removetDefault(MyApplication.getInstance(), "StroageRelease");
        // Only the xiaomi channel fetches parameter 1119; every other channel forces the xiaomi
        // switch off, both in preferences and in the static field.
        if (UMENG_CHANNEL.equals("xiaomi")) {
            GetSysParam("1119");
        } else {
            SPHelper.putFixedBoolean(this, "switch_xiaomi", false);
            MyApplication.switch_xiaomi = false;
        }
    }

    private void showAgreenInfoProtectionDialog() {
        // The dialog's callback reports agree or decline; the dialog is shown with the app
        // fragment manager under the tag "protection".
        InformationProtectionDialog.getInstance().setAc(this).setmChooseListener(new InformationProtectionDialog.ChooseClickListener() {
            @Override
            public void click(boolean isAgree) {
                if (isAgree) {
                    // Saving consent first means the next launch takes the initpage branch of
                    // isUserArgreePrivacy.
                    SPHelper.putFixedBoolean(MyApplication.getInstance(), "AgreenAgreement", true);
                    SPHelper.getFixedBoolean(MyApplication.getInstance(), "copy", true);
                    //初始化sdk
                    delaySdk();
                    initpage();
                } else {
                    //跳转基本模式，隐私清单
                    toBasicFunctionalModeAc();
                }
            }
        }).show(getAppFragmentManager(), "protection");
    }

    /**
     * type 1 means an ad image is shown and 0 means the default image. On a first launch, the
     * method writes key_frist=1 and navigates at once with no countdown: vivo and xiaomi channels
     * go to the main screen, all others to the guide.
     */
    private void StartPage(int type) {
        if (firstOpApp == -1) {
            SPHelper.putFixedInt(MyApplication.getInstance(), "key_frist", 1);
            if (UMENG_CHANNEL.equals("vivo") || UMENG_CHANNEL.equals("xiaomi")) {
                toMainAc();
            } else {
                toGuideAc();
            }
        } else {
            // Cancels any running timer before a new countdown begins.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }

            if (type == 1) {//广告图
                // The ad gets a 5-second countdown; the listeners below are attached only when an
                // ad entry exists.
                CountDownTimer(5);
                if (resultBean != null) {

                    // The click hint icon appears only when the ad has button text.
                    if (resultBean.getButtonTxt() != null && !TextUtils.isEmpty(resultBean.getButtonTxt()))//有文字就显示，无文字就不显示
                        iv_click.setVisibility(View.VISIBLE);

                    rl_click.setVisibility(View.VISIBLE);

                    rl_down.setVisibility(View.VISIBLE);
                    // Skip sets CountDown to 0 and NEXT_AC to true, so NextActivity passes its
                    // gate and routes immediately.
                    rl_down.setOnClickListener(new OnMultiClickListener() {

                        @Override
                        public void onMultiClick(View view) {
                            forceJump(true);
                            NextActivity();
                        }
                    });

                    // An ad tap stops the countdown with NEXT_AC false, so the timer cannot
                    // navigate; it then opens the ad's target and closes the splash.
                    rl_click.setOnClickListener(new OnMultiClickListener() {
                        @Override
                        public void onMultiClick(View view) {
                            forceJump(false);
                            addPresenters.DistinguishIntent(resultBean.getType(),resultBean.getValue(),resultBean.getTitle());
                            finish();
                        }
                    });
                }
            } else {
                // Without an ad, the bundled top image is shown with a 3-second countdown.
                CountDownTimer(3);
                iv_top.setImageResource(R.mipmap.bg_iv_top);

            }
        }
    }

    /**
     * Maps intentFlag to a screen: 2 opens order detail for SerialNo, 0 or 1 opens system
     * messages, and anything else opens the main screen.
     */
    private void tointentFlagAc() {
        if (intentFlag == 2) {
            startActivity(new Intent(this, MyOrderDetailAc.class).putExtra("intentFlag", 1).putExtra("SerialNo", SerialNo));
        } else if (intentFlag == 0 || intentFlag == 1) {
            // The type extra is passed as a string, for example "1" for intentFlag 1.
            startActivity(new Intent(this, SytemsMesActivity.class).putExtra("type", "" + intentFlag));
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }

    private void toBasicFunctionalModeAc() {
        startActivity(new Intent(this, BasicFunctionalModeAc.class));
        finish();
    }

    private void toUnauthorizedPrivacyListAc() {
        startActivity(new Intent(this, UnauthorizedPrivacyListAc.class));
        finish();
    }

    private void toGuideAc() {
        startActivity(new Intent(this, GuideActivity.class));
        finish();
    }

    private void toMainAc() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    private void toExternalVisitTransitionAc() {
        // The launch URI is forwarded unchanged so the transition screen can handle the link.
        startActivity(new Intent(this, ExternalVisitTransitionAc.class).putExtra("uri", uri));
        finish();
    }

    private void NextActivity() {


        // Both conditions are needed. For example, after an ad tap CountDown is 0 but NEXT_AC is
        // false, so no second screen opens.
        if (NEXT_AC && CountDown <= 0) {

            if (uri != null) {
                toExternalVisitTransitionAc();
            } else if (intentFlag != -1) {
                tointentFlagAc();
            } else {
                // Routing order is link URI, then notification flag, then the guide for a first
                // launch outside vivo and xiaomi channels, and the main screen otherwise.
                if (firstOpApp == -1 && !UMENG_CHANNEL.equals("vivo") && !UMENG_CHANNEL.equals("xiaomi")) {
                    SPHelper.putFixedInt(MyApplication.getInstance(), "key_frist", 1);
                    toGuideAc();
                } else {
                    toMainAc();
                }
            }

        }
    }

    /**
     * Calls cancel on countDownTimer without a null check, so it is only called after
     * CountDownTimer has created a timer: from the ad listeners and from onFinish.
     */
    private void forceJump(boolean next) {
        CountDown = 0;
        countDownTimer.cancel();
        NEXT_AC = next;
    }

    /**
     * 倒计时 time 秒数
     */
    private void CountDownTimer(int time) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        CountDown = time;
        // The total length is time seconds in milliseconds, ticking once per second; for example,
        // time 5 gives 5000 ms.
        countDownTimer = new CountDownTimer(CountDown * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, rounded down: 4980 ms gives 4 and shows "跳过4". Navigation
                // happens only in onFinish, never here.
                CountDown = (int) millisUntilFinished / 1000;
                txt_cdown.setText("跳过" + CountDown);
                LogUtil.e("倒计时" + CountDown);
            }

            @Override
            public void onFinish() {
                // On expiry the label loses its number and the normal routing runs with NEXT_AC
                // true.
                txt_cdown.setText("跳过");
                forceJump(true);
                NextActivity();
            }
        }.start();

    }

    /**
     * Every handler is empty, so the result of the app-information log request is ignored.
     */
    private Callback.CommonCallback<String> callback = new Callback.CommonCallback<String>() {

        @Override
        public void onSuccess(String result) {

        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {

        }

        @Override
        public void onCancelled(Callback.CancelledException cex) {

        }

        @Override
        public void onFinished() {

        }
    };

    //====================================================================
    // ==========================初始化SDK=================================
    //====================================================================

    private void delaySdk() {
        // Third-party SDK init runs before the privacy-compliance call, and the chat SDK is
        // initialised after both, once per activity.
        if (tpSdkCreatPresenters != null) {
            tpSdkCreatPresenters.initSdk();
            //隐私合规初始化
            tpSdkCreatPresenters.privacyCompliance();

        }
        if (chatInitPresenter == null)   //聊天室
        {
            chatInitPresenter = new ChatInitPresenter();
            chatInitPresenter.initSdk();  //在隐私合规之后
        }
    }

    /**
     * 错误处理
     *
     * @param data
     */
    private void processErro(ObsResultBean data) {
        // Any exception here, including a null action, is swallowed.
        try {
            String action = data.getAction();
            String result = data.getResult();
            switch (action) {
                case "revision/EnterPage":
                    // If the entry-page request fails, the default game settings are saved so
                    // later screens still have a game.
                    initialGameParams(107, 1, "王者荣耀");
                    break;
                case "share/GetOpenScreenAdInfoNew":
                    // If the ad request fails, the default 3-second splash runs, so the app still
                    // moves on.
                    StartPage(0);
                    break;
            }
        } catch (Exception e) {

        }
    }

    /**
     * 加载失败回调
     *
     * @param data
     */
    @Override
    public void error(ObsResultBean data) {
        // Failures are routed by the action string set when the request was made.
        processErro(data);
    }


    /**
     * 处理网络请求成功后的响应数据。
     *
     * @param data 网络请求返回的数据
     */
    private void processResponse(ObsResultBean data) {
        // Actions with no case, such as share/UserTaskReceive and share/TaskIntegralAction, are
        // ignored.
        try {
            String action = data.getAction(); // 获取请求的动作类型
            String result = data.getResult(); // 获取请求返回的结果字符串

            // 使用 switch 语句处理不同类型的请求动作
            switch (action) {
                case "UserOnline":
                    // 处理用户在线状态
                    handleUserOnlineResult(result);
                    break;
                case "share/GetOpenScreenAdInfoNew":
                    // 处理开屏广告信息请求
                    handleOpenScreenAdInfoNewResult(result);
                    break;
                case "revision/EnterPage":
                    // 处理进入页面请求
                    handleEnerPageResult(result);
                    break;
                case "DictList":
                    // 处理字典列表请求
                    DictListResult(data, result);
                    break;
                case "GetSysParam":
                    // 处理系统参数请求
                    GetSysParamResult(data, result);
                    break;
            }
        } catch (Exception e) {
            // 异常处理：若请求的是开屏广告信息，则处理广告跳转逻辑
            if (data.getAction().equals("share/GetOpenScreenAdInfoNew")) {
                StartPage(0);
            }
        }
    }

    /**
     * 初始化游戏
     */
    private void initialGameParams(int gameId, int isPublish, String game) {
        SPHelper.saveGame(gameId, game, 0);
        SPHelper.savePublish(isPublish);
    }

    /**
     * 处理字典列表请求结果
     *
     * @param data   网络请求返回的数据
     * @param result 请求返回的结果字符串
     */
    private void DictListResult(ObsResultBean data, String result) {
        // Stores the raw response string under "DictList"; the result argument holds the same
        // text.
        SPHelper.putFixedString(MyApplication.getContext(), "DictList", data.getResult());
    }

    /**
     * 处理系统参数请求结果
     *
     * @param data   网络请求返回的数据
     * @param result 请求返回的结果字符串
     */
    private void GetSysParamResult(ObsResultBean data, String result) {
        // The tag is the parameter code given to GetSysParam. Each of the seven codes listed maps
        // to one preference key, and any other tag is parsed but its value is not stored.
        SysparamEntity sysparamEntity = GsonTools.changeGsonToBean(result, SysparamEntity.class);
        String tag = data.getTag();
        String value = sysparamEntity.getValue();

        // 根据不同的标签将系统参数保存到 SharedPreferences 中
        if (tag.equals("1097")) {
            SPHelper.putFixedString(MyApplication.getContext(), CommonCode.QS_SWITCH, value);
        } else if (tag.equals("1141")) {
            SPHelper.putFixedString(MyApplication.getContext(), CommonCode.NSPL_SWITCH, value);
        } else if (tag.equals("1142")) {
            SPHelper.putFixedString(MyApplication.getContext(), "styleSwitch", value);
        } else if (tag.equals("1200")) {
            SPHelper.putFixedString(MyApplication.getContext(), CommonCode.Ten_SWITCH, value);
        } else if (tag.equals("1219")) {
            SPHelper.putFixedString(MyApplication.getContext(), CommonCode.IsOpenZzgz, value);
        } else if (tag.equals("1240")) {
            SPHelper.putFixedString(MyApplication.getContext(), CommonCode.MapTimeInput, value);
        } else if (tag.equals("1241")) {
            SPHelper.putFixedString(MyApplication.getContext(), CommonCode.MxNumInput_470, value);
        }
    }

    /**
     * 处理用户在线状态请求结果
     *
     * @param result 请求返回的结果字符串
     * @throws JSONException JSON解析异常
     */
    private void handleUserOnlineResult(String result) throws JSONException {
        JSONObject object = new JSONObject(result);
        // The placeholder 565689 is written first and stays if the real count cannot be parsed,
        // because the exception is caught in processResponse.
        SPHelper.putFixedInt(this, "YesterDayAcceptCount", 565689); // 默认值

        // 检查返回结果中是否包含错误码
        if (!object.isNull("Result") && object.getString("Result").equals("-102")) {
            SPHelper.clearSp(MyApplication.getInstance());
            return;
        }

        // 解析 JSON 并更新 YesterDayAcceptCount
        JSONObject object1 = new JSONObject(result);
        // The server count is scaled by 1.8 and truncated: 100 becomes 180, and 7 becomes 12.
        SPHelper.putFixedInt(this, "YesterDayAcceptCount", (int) (object1.getInt("YesterDayAcceptCount") * 1.8));
    }

    /**
     * 处理进入页面请求结果
     *
     * @param result 请求返回的结果字符串
     * @throws JSONException JSON解析异常
     */
    private void handleEnerPageResult(String result) throws JSONException {
        JSONObject jsonObject = new JSONObject(result);

        // 检查返回码是否为成功
        if (jsonObject.getInt("ReturnCode") == 1) {
            JSONObject object = jsonObject.getJSONObject("Result");
            // 保存游戏 ID、是否发布以及游戏名称
            initialGameParams(object.getInt("gameId"), object.getInt("isPublish"), object.getString("Game"));
        } else {
            // 处理异常情况，设置默认游戏 ID、是否发布以及游戏名称
            initialGameParams(107, 1, "王者荣耀");
        }
    }

    /**
     * 处理开屏广告信息请求结果
     *
     * @param result 请求返回的结果字符串
     */
    private void handleOpenScreenAdInfoNewResult(String result) {
        LoadAdBean loadAdBean = GsonTools.changeGsonToBean(result, LoadAdBean.class);

        // 检查开屏广告返回码是否成功
        if (loadAdBean.getReturnCode() != 1) {
            StartPage(0); // 处理开屏广告返回失败的情况
            return;
        }

        int type = 0;

        // 检查是否有广告结果列表，并处理其中的广告信息
        if (loadAdBean.getReturnCode() == 1 && loadAdBean.getResult() != null && !loadAdBean.getResult().isEmpty()) {
            // Only the first ad in the list is used; an empty or null list leaves type 0.
            resultBean = loadAdBean.getResult().get(0);

            // 根据广告的类型，执行相应的操作
            if (resultBean.getType() == 12) {
                addPresenters.DistinguishIntent(resultBean.getType(), resultBean.getValue(), resultBean.getTitle());
                finish();
                return;
            }

            // 如果广告图片 URL 不为空，则显示广告图片
            if (!TextUtils.isEmpty(resultBean.getImgUrl())) {
                // Ad mode with 5 seconds is chosen only when the image URL is non-empty; otherwise
                // the default 3-second splash runs.
                type = 1;
                LoadLocalImageUtil.getInstance().setAcUrlImg(this, iv_top, resultBean.getImgUrl());
            }
        }

        StartPage(type); // 执行开屏广告展示
    }

    //添加应用信息
    private void InsertAppInformationLog() {
        // The response goes to the empty callback, so it has no effect here.
        Http.InsertAppInformationLog(15, callback);
    }

    //领取用户任务
    private void UserTaskReceive() {
        NewObservable.getInstance().GetHttp_Other(this, compositeDisposable,
                HttpMapUtils.getInstance()
                        .UserTaskReceive(),
                ObsResultBean.build().setAction("share/UserTaskReceive"));
    }

    //用户在线信息上报
    private void UserOnline() {
        NewObservable.getInstance().GetHttp_Dong(this, compositeDisposable,
                HttpMapUtils.getInstance()
                        .UserOnline(),
                ObsResultBean.build().setAction(Constants.Action_UserOnline));
    }

    //获取开屏广告信息
    private void GetOpenScreenAdInfoNew() {
        // Tagged "share/GetOpenScreenAdInfoNew"; processResponse and processErro both match this
        // exact string to drive StartPage.
        NewObservable.getInstance().GetHttp_Other(this, compositeDisposable,
                HttpMapUtils.getInstance()
                        .GetOpenScreenAdInfoNew(),
                ObsResultBean.build().setAction("share/GetOpenScreenAdInfoNew"));
    }

    //获取进入页面信息
    public void EnterPage() {
        NewObservable.getInstance().GetHttp_Other(this, compositeDisposable,
                HttpMapUtils.getInstance()
                        .EnterPage(),
                ObsResultBean.build().setAction("revision/EnterPage"));
    }

    //获取系统参数
    public void GetSysParam(String tag) {
        NewObservable.getInstance().GetHttp_Dong(this, compositeDisposable,
                HttpMapUtils.getInstance()
                        .GetSysParam(tag),
                ObsResultBean.build().setAction("GetSysParam").setTag(tag));
    }

    // 获取字典
    public void DictList() {
        // The response is stored by DictListResult under the "DictList" preference.
        NewObservable.getInstance().GetHttp_Dong(this, compositeDisposable,
                HttpMapUtils.getInstance()
                        .DictList(),
                ObsResultBean.build().setAction("DictList"));
    }


    //触发任务
    public void TaskIntegralAction() {
        // Reports a "Login" integral task whose external XML is built from the current user id;
        // its response matches no case in processResponse.
        NewObservable.getInstance().PostHttp_Other(this, compositeDisposable,
                HttpMapUtils.getInstance()
                        .TaskIntegralAction("Login", taskPresenters.getExternalXml(1,
                                new ExternalXmlEntity(Util.getUserId() + ""))),
                ObsResultBean.build().setAction("share/TaskIntegralAction"));
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each resume resets the immersion bar and sets dark status-bar text.
        ImmersionBar.with(this)
                .reset()
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops onFinish from navigating after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void error(String s, int code) {
        // Concatenating "" turns a null message into the text "null" instead of passing null.
        ToastUtils.showLong(s + "");
    }

    @Override
    public void success(String roomId, int mainFlag) {
        // The chat login succeeded, so the loading indicator closes and the room opens with mode
        // 4.
        Util.dismissLoading();
        ImRoomUtils.openRoomActivity(this, roomId, 4);

    }

    /**
     * 添加通用生命周期绑定方法,预防内存泄漏
     */
    @Override
    public ObservableTransformer getObservableTransformer() {
        // Requests made with this transformer stop emitting at DESTROY, so no response reaches a
        // destroyed splash.
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    public void complete(ObsResultBean data) {
        // Every successful response passes through processResponse, which dispatches on the action
        // string.
        processResponse(data);
    }

}
