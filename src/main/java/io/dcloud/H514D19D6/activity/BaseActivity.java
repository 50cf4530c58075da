/*
 * Gives every screen a shared lifecycle and a shared path for handling share codes. onCreate
 * applies an orientation workaround on API 26 for translucent windows, then builds one
 * CompositeDisposable and an HttpPresenters bound to resultListener. It then calls the subclass
 * hooks initView, setListener and processLogic in that order, and registers the screen with
 * ActivityManager. A "Clipboard" event makes the foreground screen read the clipboard, choose a
 * parsing route from marker strings, and send the code to the server; replies come back into
 * resultListener, which branches on the action string to show ShareTokenDialog variants, store
 * preferences or start screens. The team-up share path parses a query-like message into fields,
 * shows a card dialog, and then chains getStamp, joinRoom and, when needed, outChatRoom.
 */
package io.dcloud.H514D19D6.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.billy.android.swipe.SmartSwipe;
import com.billy.android.swipe.consumer.SpaceConsumer;
import com.billy.android.swipe.consumer.StretchConsumer;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.doublerow.DoubleRowChatActivity;
import io.dcloud.H514D19D6.activity.doublerow.DoubleRowChatActivity2;
import io.dcloud.H514D19D6.activity.doublerow.DoubleRowPwdActivity;
import io.dcloud.H514D19D6.activity.doublerow.NewDoubleRowActivity;
import io.dcloud.H514D19D6.activity.doublerow.entity.RoomData;
import io.dcloud.H514D19D6.activity.doublerow.entity.RoomDetail;
import io.dcloud.H514D19D6.activity.godauthentication.entity.GameGodGradeActivation;
import io.dcloud.H514D19D6.activity.order.SeePhotoActivity;
import io.dcloud.H514D19D6.activity.permissions.PermissionsTransferAc;
import io.dcloud.H514D19D6.activity.share.CreatShareActivity;
import io.dcloud.H514D19D6.activity.share.PhotoGenerateActivity;
import io.dcloud.H514D19D6.activity.share.acceptance_code.AcceptanceCodeListAc;
import io.dcloud.H514D19D6.activity.share.acceptance_code.entity.AcceptUserBean;
import io.dcloud.H514D19D6.activity.start.GuideActivity;
import io.dcloud.H514D19D6.activity.start.SplashScreenActivity;
import io.dcloud.H514D19D6.activity.user.LoginActivity;
import io.dcloud.H514D19D6.activity.user.QrCodeActivity;
import io.dcloud.H514D19D6.activity.user.ServiceTypeActivity;
import io.dcloud.H514D19D6.activity.user.shop.SldeslipActivity;
import io.dcloud.H514D19D6.activity.user.shop.entity.ShopDetailBean;
import io.dcloud.H514D19D6.entity.EventBusTransfer;
import io.dcloud.H514D19D6.entity.LoadConfigureEntity;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.fragment.homeorder.screen.NewHomeScreenAc;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.HttpMapUtils;
import io.dcloud.H514D19D6.http.NewObservable;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.http.presenters.HttpPresenters;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.SysUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.newdialog.ConfirmationDialog;
import io.dcloud.H514D19D6.view.newdialog.ShareTokenDialog;
import io.dcloud.H514D19D6.view.newdialog.entity.DialogResultEntity;
import io.reactivex.disposables.CompositeDisposable;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.x;

/**
 * Subclasses must implement the three abstract hooks; everything else here works without
 * overriding.
 */
public abstract class BaseActivity extends RxAppCompatActivity {

    /**
     * Set in onCreate to the runtime subclass's simple name, so each screen logs under its own
     * class name.
     */
    protected String             TAG;
    /**
     * Created in onCreate and handed to httpPresenters and to every NewObservable call below, so
     * all requests from this screen share one container. onDestroy clears it rather than disposing
     * it, which cancels pending work while leaving it usable.
     */
    public CompositeDisposable   compositeDisposable;
    /**
     * Reset to 0 whenever a TaskIntegralAction reply reaches resultListener.
     */
    public int                   taskTime;
    public  HttpPresenters httpPresenters;

    private ImmersionBar         mImmersionBar;
    /**
     * Filled by showSharedialog from the key=value pieces of a team-up share message. These are
     * instance fields and are never reset, so a key missing from a later message keeps its value
     * from an earlier one; stamp is overwritten again by getStamp before joinRoom reads it.
     */
    private String               gameid, roomid, stamp, goodpos, title, server, userid, segment, level,
                                 orders, pic, type, isfloat, mode;
    /**
     * Rank label tables, rebuilt on each showSharedialog call and indexed by the parsed segment
     * value, where index 0 is the "any" entry.
     */
    private List <String>        wzDan, hpDan, lolDan, lolSyDan, lolSyDan2;
    private AlertDialog          alertDialog;
    /**
     * Mirrors the stored "AgreenAgreement" preference, defaulting to false. It is read in onCreate
     * and read again on every onPause, and it gates the SwitchPush post in onStart and the
     * analytics pause call.
     */
    private boolean              AgreenAgreement;
    public static  boolean        isGiftNotice      = true;
    /**
     * Returned by supportSlideBack; a subclass sets it to false to opt out of swipe-to-close.
     */
    protected      boolean        addSideslipClose  = true;
    /**
     * Refreshed from ImmersionBar on every onStart; it stays 0 until the first onStart.
     */
    public int                    ActionBarHeight   = 0;
    /**
     * Holds the last "~!~" or "*!*" code, still with its marker, so the later MD5DeStr1 reply can
     * pick its dialog type from it.
     */
    private String               instructions      = "";
    /**
     * Receives every reply sent through httpPresenters, and, via newResultListener, the
     * NewObservable replies too. Branches are tested in order with contains, so an action string
     * that matches several branches is handled only by the first one. Each branch catches its own
     * exceptions, so one bad reply cannot stop later ones.
     */
    private ResultListener resultListener    =
            new ResultListener() {
                @Override
                public void complete(String action, String result) {
                    try {
                        // The whole reply must be a JSON object; anything else lands in the
                        // JSONException handler at the bottom, and no branch runs.
                        JSONObject jsonObject = new JSONObject(result);

                        String Message = jsonObject.optString("Message");
                        if (action.contains(Constants.MD5DeStr)) {
                            try {
                                String ShareResult = jsonObject.optString("Result");

                                ShareTokenDialog.build()
                                                .setType(2)
                                                .setContent(ShareResult)
                                                .setMessage(Message)
                                                .show(getAppFragmentManager(), "");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            if (action.contains("ParsingPwd")) {
                                try {
                                    // The clipboard is cleared first, so analyzeClipboardContent
                                    // sees empty text on the next Clipboard event and does not
                                    // parse the same code again.
                                    Util.setClipboard(MyApplication.getContext(), "");

                                    String Result = jsonObject.optString("Result");
                                    //商品详情
                                    if (Result.contains("&")) {
                                        String[] urls = Result.split("&");
                                        httpPresenters.GetOrderCodeProductSkuInfo(Integer.parseInt(urls[0]), Integer.parseInt(urls[1]));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            } else if (action.contains("revision/MD5DeStr1")) {
                                try {
                                    // getInt throws if ReturnCode is missing or not numeric; that
                                    // is caught below, and no dialog is shown.
                                    int returnCode = jsonObject.getInt("ReturnCode");
                                    if (returnCode == 1) {
                                        AcceptUserBean acceptUserBean = GsonTools.changeGsonToBean(jsonObject.toString(), AcceptUserBean.class);
                                        // Only the first result entry is used. Its user id is
                                        // stored as a string under "Instructions", and IsRecode is
                                        // set to 1 before the dialog appears.
                                        if (acceptUserBean.getReturnCode() == 1 && acceptUserBean.getResult() != null && !acceptUserBean.getResult().isEmpty()) {
                                            SPHelper.putFixedString(MyApplication.getInstance(), "Instructions", acceptUserBean.getResult().get(0).getUserID() + "");
                                            SPHelper.putFixedInt(MyApplication.getInstance(), "IsRecode", 1);

                                            //第二种参数进来的时候的激活标识
                                            int type = instructions.contains("*!*") ? 12 : 4;
                                            ShareTokenDialog.build()
                                                            .setType(type)
                                                            .setInstructions(instructions)
                                                            .setAcceptUserBean(acceptUserBean).
                                                            show(getAppFragmentManager(), "");
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (action.contains("activity/MD5DeStr")) {
                                try {
                                    String ShareResult = jsonObject.optString("Result");
                                    ShareTokenDialog.build()
                                                    .setType(5)
                                                    .setShareResult(ShareResult)
                                                    .show(getAppFragmentManager(), "");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (action.contains("revision/MD5DeStr2")) {//组排分享过来的口令
                                try {
                                    Util.dismissLoading();
                                    LogUtil.e("组排口令:" + result);
                                    // A reply whose raw text contains "isfloat" is a team-up card:
                                    // its Message goes to showSharedialog, and the clipboard is
                                    // cleared. Any other reply shows a type-6 dialog and leaves
                                    // the clipboard as it is.
                                    if (result.contains("isfloat")) {
                                        String shareResult = new JSONObject(result).getString("Message");
                                        showSharedialog(shareResult);
                                        Util.setClipboard(MyApplication.getContext(), "");
                                    } else {
                                        String shareResult = new JSONObject(result).getString("Message");
                                        ShareTokenDialog.build()
                                                        .setType(6)
                                                        .setShareResult(shareResult)
                                                        .show(getAppFragmentManager(), "");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (action.contains("LevelOrderDetail")) {//订单分享口令返回
                                try {
                                    // A non-null Result here means an error code and not order
                                    // data. The two login codes show their own toast and clear the
                                    // stored preferences, and any other code shows Err if present.
                                    // The return keeps the share dialog from opening.
                                    if (!jsonObject.isNull("Result")) {
                                        int result1 = jsonObject.getInt("Result");
                                        if (result1 == CommonCode.LOGIN_OUT || result1 == CommonCode.LOGIN_Be_verdue) {
                                            if (result1 == CommonCode.LOGIN_OUT) {
                                                ToastUtils.showShort(getString(R.string.hint_login102));
                                            } else if (result1 == CommonCode.LOGIN_Be_verdue) {
                                                ToastUtils.showShort(getString(R.string.hint_login103));
                                            }
                                            SPHelper.clearSp(MyApplication.getInstance());
                                        } else {
                                            if (!jsonObject.isNull("Err")) {
                                                ToastUtils.showShort(jsonObject.getString("Err"));
                                            }
                                        }
                                        return;
                                    }

                                    // Reached only when Result is null, so the whole object is
                                    // mapped to the order detail bean.
                                    OrderDeatilsBean bean = GsonTools.changeGsonToBean(jsonObject.toString(), OrderDeatilsBean.class);

                                    // Builds the shareable text line by line: game/zone/server,
                                    // serial number, channel label with a fixed status, task
                                    // title, price, and two fixed trailer lines. For example,
                                    // IsPub 1 gives the public-channel label before the colon.
                                    String Content = bean.getGame()
                                                    + "/"
                                                    + bean.getZone()
                                                    + "/"
                                                    + bean.getServer()
                                                    + "\n"
                                                    + bean.getSerialNo()
                                                    + "\n"
                                                    + getOrderChannel(bean.getIsPub())
                                                    + ":"
                                                    + "未接手"
                                                    + "\n"
                                                    + "订单任务:"
                                                    + bean.getTitle()
                                                    + "\n"
                                                    + "订单价格:"
                                                    + bean.getPrice()
                                                    + "元"
                                                    + "\n"
                                                    + "找代练,做代练 就上星速达"
                                                    + "\n"
                                                    + "http://www.boostapp.example";

                                    ShareTokenDialog.build()
                                                    .setType(1)
                                                    .setOrderDeatilsBean(bean)
                                                    .setContent(Content)
                                                    .show(getAppFragmentManager(), "");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (action.contains("GetOrderCodeProductSkuInfo")) {//商品详情返回
                                try {
                                    ShopDetailBean bean = GsonTools.changeGsonToBean(result, ShopDetailBean.class);
                                    // Only the first product in Result is shown. An empty or
                                    // failed reply shows the server Message as a toast instead.
                                    if (bean.getReturnCode() == 1 && bean.getResult() != null && bean.getResult().size() > 0) {
                                        ShareTokenDialog.build()
                                                        .setType(3)
                                                        .setShopDetailBean(bean.getResult().get(0))
                                                        .show(getAppFragmentManager(), "");
                                        return;
                                    }

                                    ToastUtils.showShort(bean.getMessage());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (action.contains("TaskIntegralAction")) {
                                try {
                                    LogUtil.e("result:" + result);
                                    // This unqualified call resolves to the private
                                    // TaskIntegralAction(String) of this anonymous listener, not
                                    // to the three-argument public method of the activity.
                                    TaskIntegralAction(action);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (action.contains("SelectButtonLinkChannel")) {
                                try {
                                    LoadConfigureEntity entity = GsonTools.changeGsonToBean(result, LoadConfigureEntity.class);
                                    // A linkType of 10 opens LoginActivity and any other value
                                    // opens MainActivity; both get LOGIN_FLAG set to LOGIN_OUT.
                                    if (entity.getReturnCode().intValue() == 1) {
                                        Integer linkType = entity.getResult().getLinkType();
                                        LogUtil.e("linkType" + linkType);
                                        startActivity(new Intent(BaseActivity.this, linkType == 10 ? LoginActivity.class : MainActivity.class).putExtra(CommonCode.LOGIN_FLAG, CommonCode.LOGIN_OUT));
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (action.contains("SelectGameGodGradeActivation")) {
                                try {
                                    GameGodGradeActivation gradeActivation = GsonTools.changeGsonToBean(result, GameGodGradeActivation.class);
                                    if (gradeActivation.getReturnCode() == 1) {
                                        // Reads only the first result entry: IsShow == 1 is stored
                                        // as "god_enter" and Result == 1 as "god_activation", each
                                        // overwriting the previous value.
                                        boolean enter = gradeActivation.getResult().get(0).getIsShow() == 1;
                                        boolean active = gradeActivation.getResult().get(0).getResult() == 1;

                                        SPHelper.putFixedBoolean(MyApplication.getContext(), "god_enter", enter);
                                        SPHelper.putFixedBoolean(MyApplication.getContext(), "god_activation", active);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } catch (JSONException e) {
                        LogUtil.e("JSON Exception: " + e.getMessage());
                        e.printStackTrace();
                    }
                }

                @Override
                public void error(String action) {
                    // Only a failed SelectButtonLinkChannel request is handled: it still opens
                    // MainActivity, so that flow does not stop on a network error. Other failed
                    // actions are ignored.
                    if (action.contains("SelectButtonLinkChannel")) {
                        startActivity(new Intent(BaseActivity.this, MainActivity.class));
                    }
                }

                private void TaskIntegralAction(String action) {
                    // Any TaskIntegralAction reply resets the counter. Only an action string that
                    // also contains "OrderBrowse" posts the "refrshIntegral" notice under the
                    // "evenbus_notice_home" tag.
                    taskTime = 0;
                    if (action.contains("OrderBrowse")) {//订单浏览计时
                        EventBus.getDefault()
                                .post(new EventBusTransfer().setTAG(BaseActivity.class.getSimpleName())
                                .setEntity(EventBusTransfer.EventBusTransmitEntity.bulid()
                                .setNoticeTag("refrshIntegral")
                                .setParamBoolean(true)), "evenbus_notice_home");
                    }
                }

                // Maps the order's IsPub to a channel label. Values 0 and 4 share a label, and any
                // unknown value gives an empty string, so the line then starts with a bare colon.
                private String getOrderChannel(int isPub) {
                    switch (isPub) {
                        case 0:
                        case 4:
                            return "内部频道";
                        case 1:
                            return "公共频道";
                        case 2:
                            return "优选频道";
                        case 3:
                            return "陪练频道";
                        default:
                            return "";
                    }
                }
            };
    /**
     * Adapts NewObservable replies to resultListener by appending the bean's tag to its action.
     * For example, action "share/TaskIntegralAction" with tag "OrderBrowse" becomes
     * "share/TaskIntegralActionOrderBrowse", which reaches the TaskIntegralAction branch and its
     * OrderBrowse check. Errors are dropped.
     */
    private NewResultListener<ObsResultBean> newResultListener = new NewResultListener<ObsResultBean>() {
        @Override
        public void complete(ObsResultBean resultBean) {
            if(!TextUtils.isEmpty(resultBean.getTag())){
                resultListener.complete(resultBean.getAction()+resultBean.getTag(),resultBean.getResult());
            }else{
                resultListener.complete(resultBean.getAction(),resultBean.getResult());
            }
        }

        @Override
        public void error(ObsResultBean resultBean) {

        }
    };
    /**
     * Called from onCreate after initView and before processLogic.
     */
    protected   abstract void setListener();

    protected abstract void processLogic(Bundle savedInstanceState);

    protected abstract void initView(Bundle savedInstanceState);

    /**
     * Returns true unless the activity is one of the listed screens. The instanceof checks also
     * exclude subclasses of those screens, and the two chat screen classes with the same simple
     * name come from different packages.
     */
    private boolean isSwipeAc(Activity activity) {
        return !(activity instanceof MainActivity)
                && !(activity instanceof SplashScreenActivity)
                && !(activity instanceof GuideActivity)
                && !(activity instanceof RegisterGuideAc)              // 注册引导页面
                && !(activity instanceof  DoubleRowChatActivity)
                && !(activity instanceof io.dcloud.H514D19D6.activity.doublerow.lol.DoubleRowChatActivity)
                && !(activity instanceof  SeePhotoActivity)
                && !(activity instanceof  ServiceTypeActivity)
                && !(activity instanceof  SldeslipActivity)
                && !(activity instanceof  ShareOrderActivity)
                && !(activity instanceof NewHomeScreenAc)
                && !(activity instanceof PermissionsTransferAc)
                && !(activity instanceof ExternalVisitTransitionAc);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);

    }

    /**
     * Changes the resources only when fontScale is not already 1.0; it then rewrites the
     * configuration in place with the current display metrics.
     */
    private void resetFontScale() {
        // 恢复系统字体设置为默认值
        Configuration configuration = getResources().getConfiguration();
        if (configuration.fontScale != 1.0f) { // 检查是否需要恢复默认值
            configuration.fontScale = 1.0f;
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            getResources().updateConfiguration(configuration, displayMetrics);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This must run before super.onCreate: on Android 8.0 a translucent or floating activity
        // that requests a fixed orientation fails during creation. The workaround is therefore
        // limited to exactly that API level and that window style.
        if (Build.VERSION.SDK_INT==Build.VERSION_CODES.O&&isTranslucentOrFloating()){
            fixOrientation(this);
        }

        super.onCreate(savedInstanceState);

        TAG = getClass().getSimpleName();
        // xUtils injection binds annotated view fields here, so they are ready before initView
        // runs.
        x.view().inject(this);
        compositeDisposable = new CompositeDisposable();
        // httpPresenters is built before the subclass hooks, so initView, setListener and
        // processLogic can already send requests, and the replies will reach resultListener.
        httpPresenters=new HttpPresenters(resultListener,compositeDisposable);

        initView(savedInstanceState);
        setListener();
        processLogic(savedInstanceState);
        // Registration happens after the hooks. onDestroy undoes it for every screen except
        // MainActivity.
        ActivityManager.getInstance().addActivity(this);

        AgreenAgreement = SPHelper.getFixedBoolean(MyApplication.getInstance(),
                                                   "AgreenAgreement", false);
    }

    /** Whether saved fragment state is dropped on restore; subclasses that rebuild their fragments return true. */
    protected boolean clearFragmentsTag() {
        return false;
    }

    public boolean supportSlideBack() {
        return addSideslipClose;
    }

    public boolean canBeSlideBack() {
        return supportSlideBack();
    }

    /**
     * Gives the view a vertical stretch effect when it is overscrolled; addSpaceConsumer below
     * does the same with a space-revealing effect instead.
     */
    public void addConsumer(View view) {
        SmartSwipe.wrap(view)
                  .addConsumer(new StretchConsumer())
                  .enableVertical();
    }

    public void addSpaceConsumer(View view) {
        SmartSwipe.wrap(view)
                  .addConsumer(new SpaceConsumer())
                  .enableVertical();
    }

    /**
     * Uses reflection to reach the framework's private mActivityInfo and sets screenOrientation to
     * -1, which is SCREEN_ORIENTATION_UNSPECIFIED. Any reflection failure is swallowed, and the
     * orientation is then left as declared.
     */
    private  static void fixOrientation(Activity activity){
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo)field.get(activity);
            o.screenOrientation = -1;
        } catch(Exception e) {}
    }

    /**
     * Reads the internal Window styleable array and calls the hidden static
     * ActivityInfo.isTranslucentOrFloating through reflection. If any step throws, the result
     * stays false and onCreate skips the orientation workaround.
     */
    private boolean isTranslucentOrFloating()     {
        boolean result=false;

        try {
            int[] styleableRes= (int[]) Class.forName("com.android.internal.R$styleable")
                    .getField("Window").get(null);
            final TypedArray ta=obtainStyledAttributes(styleableRes);
            Method m=ActivityInfo.class.getMethod("isTranslucentOrFloating",TypedArray.class);
            m.setAccessible(true);
            result=(boolean)m.invoke(null,ta);
            m.setAccessible(false);
            ta.recycle();
        } catch(Exception e) {}
        return result;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Runs on every onStart, so the status bar is set again to a white background with dark icons
     * each time the screen returns, and ActionBarHeight is refreshed.
     */
    private void inintmImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true, 0.2f)
                     .fitsSystemWindows(true)
                     .statusBarColor(R.color.white)
                     .init();

        ActionBarHeight=ImmersionBar.getActionBarHeight(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The SwitchPush event is posted only after the user has accepted the agreement, using the
        // flag value from onCreate or from the last onPause.
        if (AgreenAgreement) {
            EventBus.getDefault().post("", "SwitchPush");
        }

        //沉浸式状态栏
        inintmImmersionBar();

        // The share screens hide any loading indicator and post ShareCallBack on every start,
        // including when the user comes back from another app.
        if (this instanceof CreatShareActivity
                    || this instanceof PhotoGenerateActivity
                    || this instanceof QrCodeActivity
                    || this instanceof AcceptanceCodeListAc) {
            Util.dismissLoading();
            EventBus.getDefault().post("", "ShareCallBack");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish is called whatever super did, so Back always closes the activity, even when super
        // only popped a fragment.
        finish();
    }

    /**
     * The empty body drops every orientation request made through this method, whether it comes
     * from this class, a subclass or a framework call.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {

    }


    @Subscriber(tag = "Clipboard")
    private void Clipboard(boolean events) {
        // A false event is ignored. Only the screen at the top of the task reads the clipboard, so
        // a single dialog appears even when several screens are alive.
        if (!events) return;
        //判断当前Activity是否在前台，防止在背景也弹对话框
        if (isActivityOnTop()) {
            analyzeClipboardContent();
        }
    }

    /*
     * 判断当前Activity是否在前台
     */
    public boolean isActivityOnTop()     {
        // getRunningTasks(1) asks for just the most recent task; the check passes when that task's
        // top activity has exactly this runtime class name.
        android.app.ActivityManager am=(android.app.ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (am==null)
            return false;

        List <android.app.ActivityManager.RunningTaskInfo> list=am.getRunningTasks(1);
        android.app.ActivityManager.RunningTaskInfo task=list.get(0);
        if (task!=null)
            return task.topActivity.getClassName().equals(getClass().getName());
        return false;
    }

    @Subscriber(tag = "SHOW_TIPS")
    private void showTip(String tip) {
        // Shows any string posted under the SHOW_TIPS tag as a short toast.
        ToastUtils.showShort(tip);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // mImmersionBar is non-null only after onStart has run, so a screen destroyed before its
        // first start skips this call.
        if(mImmersionBar!=null){
            ImmersionBar.destroy(this, null);
        }
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            // clear() cancels in-flight requests of this screen, so their replies no longer reach
            // resultListener after destruction.
            compositeDisposable.clear();
        }
        // MainActivity returns before removal, so it stays registered with ActivityManager after
        // it is destroyed.
        if (this instanceof MainActivity) {
            return;
        }
        ActivityManager.getInstance().removeActivity(this);
    }

    /**
     * 从剪贴板获取内容，显示出来
     */
    private void analyzeClipboardContent() {
        String content = Util.getClipboard(MyApplication.getInstance());
        LogUtil.e("获取剪切板" + content);
        // Empty clipboard text does nothing. The room-number shortcut needs the fixed prefix, a
        // full-width opening parenthesis and a logged-in user (user id not 0).
        if (!content.isEmpty()) {
            if (content.startsWith("王者跨平台房间号，快来玩吧：") && content.contains("（") && Util.getUserId()!=0) {
                // Takes the text between the first full-width colon and the first full-width
                // parenthesis. The prefix ends in that colon, so "<prefix>88001（…" gives "88001".
                content = content.substring(content.indexOf("：") + 1, content.indexOf("（"));
                roomPupShow(content);
                return;
            }

            // The text between the first and last occurrence of the key becomes the code. The +1
            // skips exactly one character, so the key is treated as a single character: key "#" in
            // "ab#X$*$#cd" gives "X$*$".
            String key = Util.getInstance().getClipboardKey(content);
            if (!TextUtils.isEmpty(key)) {
                String instructions = content.substring(
                        content.indexOf(key) + 1, content.lastIndexOf(key));
                handleInstructions(instructions, content);
            } else {
                // Text with no key is sent whole as type 2 on channel 5. Type 2 differs from type
                // 1 in that an empty orderno stays silent and shows no invalid-code dialog.
                vFactionInstructions(content, 2, content, 5);
            }
        }
    }

    /**
     * On confirm, a screen that is already NewDoubleRowActivity hands the number to swichRoom and
     * stops there. Any other screen opens NewDoubleRowActivity with game id 107 and then clears
     * the clipboard. Cancelling leaves the clipboard unchanged, so the prompt can appear again on
     * the next Clipboard event.
     */
    void roomPupShow(String roomnm) {
        ConfirmationDialog.build()
                          .setTitle("打开分享口令")
                          .setContent("是否需要发布组队信息？")
                          .setCancel("取消")
                          .setConfirm("确定")
                          .addConfirmClick(new MyClickListener <DialogResultEntity>() {
                              @Override
                              public void onClick(DialogResultEntity entity, int position) {
                                  if (BaseActivity.this instanceof NewDoubleRowActivity) {
                                      swichRoom(roomnm);
                                      return;
                                  }
                                  startActivity(new Intent(BaseActivity.this, NewDoubleRowActivity.class)
                                          .putExtra("gameid", 107)
                                          .putExtra("roomnm", roomnm));
                                  Util.setClipboard(MyApplication.getContext(), "");
                              }
                          })
                          .show(getAppFragmentManager(), ConfirmationDialog.class.getSimpleName());

    }

    /**
     * The base version only clears the clipboard; an override that skips this step leaves the same
     * room text to prompt again.
     */
    protected void swichRoom(String roomnm) {
        Util.setClipboard(MyApplication.getContext(), "");
    }

    // 按口令中的标记选择解析方式
    private void handleInstructions(String instructions, String content) {
        // The first marker that matches wins, and it is stripped before the request is sent:
        // "$*$abc" becomes ShareMD5DeStr("abc", 13). The second argument is passed through
        // unchanged for each route.
        if (instructions.contains("$*$")) {
            httpPresenters.ShareMD5DeStr(instructions.replace("$*$", ""), 13);
        } else if (instructions.contains("^*^")) {
            httpPresenters.ParsingPwd(instructions.replace("^*^", ""), 11);
        } else if (instructions.contains("~!~") || instructions.contains("*!*")) {
            // The code is stored with its marker still in place, because the MD5DeStr1 branch of
            // resultListener checks it for "*!*" to choose dialog type 12 or 4.
            this.instructions = instructions;
            if (instructions.contains("*!*")) {
                httpPresenters.AcceptUrl(this.instructions.replace("*!*", ""), 3);
            } else {
                httpPresenters.AcceptUrl(instructions.replace("~!~", ""), 9);
            }
        } else if (instructions.contains("✿✿")) {
            httpPresenters.ActUrl(instructions.replace("✿✿", ""), 10);
        } else if (instructions.contains("✿!✿")) {
            // The stripped code goes out as type 1 on channel 1, while the original clipboard text
            // is kept as the dialog content.
            vFactionInstructions(instructions.replace("✿!✿", ""), 1, content, 1);
        } else if (instructions.contains("-!-")) {
            ShareTokenDialog.build().setType(11).setInstructions(instructions).setContent(
                    "立即进入排行榜为好友点赞~【星速达】代练行业领军者,海量肥单随时接手,交易更安全，更放心。").show(getAppFragmentManager(), "");
        } else if ((instructions.contains("^!^")) || (instructions.contains("❀!❀"))) {
            // "^!^" selects type 12 and "❀!❀" selects type 4. If both are present, "^!^" decides
            // the type and is the only marker removed.
            int type = instructions.contains("^!^") ?12 : 4;
            instructions = instructions.contains("^!^") ? instructions.replace("^!^", "")
                    : instructions.replace("❀!❀", "");
            httpPresenters.MD5DeStr2(instructions, type);

        } else if (instructions.contains("ぁ")) {
            // A "ぁ" code uses type 13 on channel 7, so a URL reply opens the type-13 dialog
            // without extracting a serial number.
            vFactionInstructions(instructions.replace("ぁ", ""), 13, content, 7);
        } else {
            // A key-wrapped code with no known marker is sent as it is, as type 1 on channel 5.
            vFactionInstructions(instructions, 1, content, 5);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The flag is read again here, so an agreement accepted while this screen was open takes
        // effect from the next pause and start.
        AgreenAgreement = SPHelper.getFixedBoolean(MyApplication.getInstance(),
                "AgreenAgreement",false);

        if(AgreenAgreement) {
            MobclickAgent.onPause(this);
        }
    }
    
    /**
     * Converts the smaller physical side to dp as pixels / densityDpi * 160. For example, 1080 px
     * at 440 dpi gives about 392, so false; 1600 px at 320 dpi gives 800, so true. The density
     * comes from this activity's configuration even when another activity is passed.
     */
    public boolean isLargeScreen(Activity activity) {
        if (activity == null) {
            return false;
        }
        // 获取屏幕尺寸
        Display display = activity.getWindowManager().getDefaultDisplay();
        int width = display.getMode().getPhysicalWidth();
        int height = display.getMode().getPhysicalHeight();

        // 屏幕密度
        float densityDpi = getResources().getConfiguration().densityDpi;
        // 计算最小像素宽度
        int smallestWidth = (int) (Math.min(width, height) / densityDpi * 160);
        // 如果最小像素宽度 >= 600，则认为是大屏幕
        return smallestWidth >= 600;
    }

    /**
     * 是否窗口处于分屏大窗口
     * @param activity
     * @return
     */
    public boolean isLargeWindow(Activity activity) {
        // On API 30 and later the current window bounds are used, so split-screen size counts.
        // Earlier versions use display metrics. The result is true only when width / height < 1: a
        // 1080x2400 window gives 0.45, so true, while a landscape or square window gives false.
        float width, height;
        if (activity == null) {
            return false;
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Rect bounds = activity.getWindowManager().getCurrentWindowMetrics().getBounds();
                width = bounds.width();
                height = bounds.height();

            } else {
                int nWidth = activity.getResources().getDisplayMetrics().widthPixels;
                int ngHeight = activity.getResources().getDisplayMetrics().heightPixels;
                width = nWidth;
                height = ngHeight;
            }

            float ratio = width / height;
            return ratio < 1;
        }
    }

    /**
     * onSuccess and onError only record state. onFinished, which runs after either, makes every
     * decision: it returns early on an error or a null body.
     */
    private void vFactionInstructions(String Instructions, int type, String content, int channel) {
        Http.vFactionInstructions(Instructions, channel, new Callback.CommonCallback <String>() {
             public String  result;
             public boolean hasError = false;

             @Override
             public void onSuccess(String ret) {
                 if (ret!=null) {
                     result=ret;
                     LogUtil.e("Instructions:"+result);
                 }
             }

             @Override
             public void onError(Throwable ex, boolean isOnCallback) {
                 hasError=true;
             }

             @Override
             public void onCancelled(CancelledException cex) { }

             @Override
             public void onFinished() {
                 if (hasError || result==null) return;

                 LogUtil.e("组排口令:"+result);
                 if (SysUtil.isHttpUrl(result)) {
                     // From a URL reply the last path segment is taken, then the part after its
                     // last '?', then only its digits. A last segment "abc?id=123" gives serialNo
                     // "123".
                     String[] urls = result.split("/");
                     if (urls.length > 0) {
                         String roomId = urls[urls.length - 1];

                         String[] res = roomId.split("\\?");
                         roomId = res[res.length - 1];
                         String serialNo = Pattern.compile("[^0-9]").matcher(roomId).replaceAll("");
                         // Type 13 shows its dialog with the code and the original clipboard text,
                         // and the serial number is not used.
                         if (type==13) {
                             ShareTokenDialog.build()
                                             .setType(type)
                                             .setInstructions(Instructions)
                                             .setContent(content)
                                             .show(getAppFragmentManager(), "");
                             return;
                         }

                         // This local type hides the method parameter. It is 10 when the code
                         // still contains "✿!✿" and 9 otherwise.
                         int type = Instructions.contains("✿!✿")?10:9;
                         ShareTokenDialog.build()
                                         .setType(type)
                                         .setSerialNo(serialNo)
                                         .setInstructions(Instructions)
                                         .setContent(content)
                                         .show(getAppFragmentManager(), "");
                     }
                 } else {
                     try {
                         JSONObject jsonObjectLog = new JSONObject(result);
                         // A non-URL reply must be a JSON object with orderno. getString throws if
                         // a key is missing, and the catch below only logs it. An empty orderno
                         // shows the invalid-code dialog (type -1) only for type 1 calls.
                         if (TextUtils.isEmpty(jsonObjectLog.getString("orderno"))) {
                             if (type==1) {
                                 ShareTokenDialog.build().
                                         setType(-1)
                                         .setContent("口令无效")
                                         .show(getAppFragmentManager(), "");
                             }
                             return;
                         }
                         // iswx "1" saves the order number in the default preferences under
                         // wx_accept_order_sn.
                         if (!TextUtils.isEmpty(jsonObjectLog.getString("iswx")) &&
                                 !TextUtils.isEmpty(jsonObjectLog.getString("orderno")) &&
                                 jsonObjectLog.getString("iswx").equals("1")) {
                             SPHelper.putDefaultString(BaseActivity.this, "wx_accept_order_sn", jsonObjectLog.getString("orderno"));
                         }
                         // Records the click, sets IsRecode to 1, stores extendiserid as
                         // "Instructions", and then requests the order detail using orderno and
                         // ispublish.
                         httpPresenters.ShareOrderClickEnter(Instructions, 5);
                         SPHelper.putFixedInt(MyApplication.getInstance(), "IsRecode", 1);
                         SPHelper.putFixedString(MyApplication.getInstance(), "Instructions",
                                         jsonObjectLog.getString("extendiserid"));
                         httpPresenters.LevelOrderDetail(jsonObjectLog.getString("orderno"), jsonObjectLog.getString("ispublish"));
                     } catch (Exception e) {
                         e.printStackTrace();
                     }
                 }
             }
         });
    }

    /**
     * Every dialog in this class is shown through this manager, so a subclass can redirect all of
     * them by overriding this one method.
     */
    public FragmentManager getAppFragmentManager() {
        return getSupportFragmentManager();
    }

    private void showSharedialog(String Message) {
        LogUtil.e("组排分享:" + Message);
        if (Message.contains("&")) {
            // A new container is made only when none is usable, so httpPresenters and onDestroy
            // share the same one.
            if (compositeDisposable == null || compositeDisposable.isDisposed()) {
                compositeDisposable = new CompositeDisposable();
            }

            String[] splits = Message.split("&");
            // Pieces are matched with contains in this order, and a piece is assigned to the first
            // key it contains. The gameid piece carries text before a '?': "x?gameid=107" becomes
            // "x?107" and then "107".
            for (String split : splits) {
                if (split.contains("gameid=")) {
                    gameid = split.replace("gameid=", "");
                    String[] ids = gameid.split("\\?");
                    gameid = ids[1];
                } else if (split.contains("roomid=")) {
                    roomid = split.replace("roomid=", "");
                } else if (split.contains("isfloat=")) {
                    this.isfloat = split.replace("isfloat=", "");
                } else if (split.contains("type=")) {
                    this.type = split.replace("type=", "");
                } else if (split.contains("stamp=")) {
                    stamp = split.replace("stamp=", "");
                }  else if (split.contains("title=")) {
                    title = split.replace("title=", "");
                } else if (split.contains("goodpos=")) {
                    goodpos = split.replace("goodpos=", "");
                } else if (split.contains("server=")) {
                    server = split.replace("server=", "");
                } else if (split.contains("userid=")) {
                    userid = split.replace("userid=", "");
                } else if (split.contains("segment=")) {
                    segment = split.replace("segment=", "");
                } else if (split.contains("level=")) {
                    level = split.replace("level=", "");
                } else if (split.contains("orders=")) {
                    orders = split.replace("orders=", "");
                } else if (split.contains("pic=")) {
                    pic = split.replace("pic=", "");
                } else if (split.contains("teamMode=")) {
                    mode = split.replace("teamMode=", "");
                }
            }
        }

        // No dialog is shown for the user's own share; userid must have been set by this message
        // or an earlier one.
        if (userid.equals("" + Util.getUserId())) {
            return;
        }

        wzDan = Arrays.asList("不限", "青铜", "白银", "黄金", "铂金", "钻石", "星耀", "王者");
        lolDan = Arrays.asList("不限", "黑铁", "青铜", "白银", "黄金", "铂金", "翡翠", "钻石", "大师");
        hpDan = Arrays.asList("不限", "青铜", "白银", "黄金", "白金", "星钻", "皇冠", "王牌");
        lolSyDan = Arrays.asList("不限", "青铜", "白银", "黄金", "铂金", "翡翠", "钻石", "大师");
        lolSyDan2 = Arrays.asList("不限", "开拓者", "挑战者", "超越者", "征服者", "不灭者", "传说");

        LogUtil.e("组排分享2:" + gameid + "," + mode + "," + segment);

        //组排分享
        final View inflate = getLayoutInflater().inflate(R.layout.dialog_share_double, null);
        alertDialog = new AlertDialog.Builder(this).create();
        // 头像
        ImageView iv_user_img = (ImageView) inflate.findViewById(R.id.iv_user_img);
        Glide.with(this).load(pic).into(iv_user_img);
        ImageView iv_level = (ImageView) inflate.findViewById(R.id.iv_level);
        // id
        TextView txt_id = (TextView) inflate.findViewById(R.id.txt_id);
        // 标题
        TextView tv_title = (TextView) inflate.findViewById(R.id.tv_title);
        // 组排人数
        TextView txt_peoples = (TextView) inflate.findViewById(R.id.txt_peoples);
        // 位置
        TextView txt_location = (TextView) inflate.findViewById(R.id.txt_location);
        // 区服
        TextView tv_qf = (TextView) inflate.findViewById(R.id.tv_qf);
        // 马上组排
        Button bt_share = (Button) inflate.findViewById(R.id.bt_share);
        // 游戏段位
        TextView tv_segment = (TextView) inflate.findViewById(R.id.tv_segment);
        // An empty server hides the region row.
        if (server.equals("")) {
            tv_qf.setVisibility(View.GONE);
            tv_qf.setText("不限");
        } else {
            tv_qf.setText(server);
        }
        // The game id picks the rank table. For game "156", teamMode "0" hides the row, "1" uses
        // lolSyDan and "2" uses lolSyDan2. For example, gameid "107" with segment "2" shows
        // wzDan.get(2). Other game ids leave the row as inflated.
        if (gameid.equals("156")) {
            if (mode.equals("0")) {//不限
                tv_segment.setVisibility(View.GONE);
                tv_segment.setText("不限");
            } else if (mode.equals("1")) {
                tv_segment.setText(lolSyDan.get(Integer.parseInt(segment)));
            } else if (mode.equals("2")) {
                tv_segment.setText(lolSyDan2.get(Integer.parseInt(segment)));
            }
        } else if (gameid.equals("124")) {
            tv_segment.setText(hpDan.get(Integer.parseInt(segment)));
        } else if (gameid.equals("100")) {
            tv_segment.setText(lolDan.get(Integer.parseInt(segment)));
        } else if (gameid.equals("107")) {
            tv_segment.setText(wzDan.get(Integer.parseInt(segment)));
        }
        txt_peoples.setText(orders + "人下单");
        // goodpos "0" to "4" each show one position label; any other value leaves the row as
        // inflated.
        if (goodpos.equals("0")) {
            txt_location.setVisibility(View.VISIBLE);
            txt_location.setText("擅长: " + "上单");
        } else if (goodpos.equals("1")) {
            txt_location.setVisibility(View.VISIBLE);
            txt_location.setText("擅长: " + "打野");
        } else if (goodpos.equals("2")) {
            txt_location.setVisibility(View.VISIBLE);
            txt_location.setText("擅长: " + "中单");
        } else if (goodpos.equals("3")) {
            txt_location.setVisibility(View.VISIBLE);
            txt_location.setText("擅长: " + "辅助");
        } else if (goodpos.equals("4")) {
            txt_location.setVisibility(View.VISIBLE);
            txt_location.setText("擅长: " + "下路");
        }
        tv_title.setText(title);
        txt_id.setText("ID:" + userid);
        // Only levels "2" and "3" show a badge icon; other values leave the icon view as inflated.
        if (level.equals("2")) {
            iv_level.setVisibility(View.VISIBLE);
            iv_level.setImageResource(R.mipmap.icon_double_zj);
        } else if (level.equals("3")) {
            iv_level.setVisibility(View.VISIBLE);
            iv_level.setImageResource(R.mipmap.icon_double_gj);
        }
        alertDialog.setCancelable(true);
        alertDialog.setView(inflate);
        alertDialog.getWindow()
                   .setBackgroundDrawableResource(R.color.transparent);
        alertDialog.show();

        // The width is read and set after show(). It is 80 percent of 750 mm converted to pixels
        // by AutoSize: if that conversion gives 1080 px, the dialog is 864 px wide.
        int mmToPx = AutoSizeUtils.mm2px(getApplicationContext(), 750);
        WindowManager.LayoutParams layoutParams = alertDialog.getWindow()
                                                             .getAttributes();
        layoutParams.width = (int) (mmToPx * 0.8);    //对话框宽度为750mm换算后的80%

        alertDialog.getWindow()
                   .setAttributes(
                           layoutParams);
        bt_share.setOnClickListener(v -> {
            // The share button starts the join chain: getStamp fetches the room's stamp, and
            // joinRoom then uses it.
            getStamp(roomid);
        });
    }


    /**
     * Only the first room in the detail reply supplies the stamp, and joinRoom runs only after it
     * is stored. An empty body, an error or a cancel stops the chain silently.
     */
    private void getStamp(String roomId) {
        String token = Util.getUserToken();
        Http.ChatRoomDetail(roomId, Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"), token, new Callback.CommonCallback <String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("双排房间详情:" + result);
                if (!TextUtils.isEmpty(result)) {
                    RoomDetail roomDetailBean = GsonTools.changeGsonToBean(result, RoomDetail.class);
                    stamp = "" + roomDetailBean.getResult().get(0).getStamp();
                    joinRoom();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    private void joinRoom() {
        String token = Util.getUserToken();
        String umeng_channel = Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL");
        // gameid, roomid and stamp are all parsed as integers here, so each must be a numeric
        // string.
        Http.GoChatRoom(Integer.parseInt(gameid), Integer.parseInt(roomid), 0, Integer.parseInt(stamp), 0, umeng_channel, token, new Callback.CommonCallback <String>() {
            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result); // 通过获取到的data数据创建一个JSONObject对象，
                        int code = jsonObject.getInt("ReturnCode");
                        // ReturnCode 1 opens the chat room with Result as the messaging room id.
                        // Code 0 means Result is a room the user is already in, so outChatRoom
                        // leaves it and retries. Code -1 opens the password screen with the stamp.
                        // Any other code shows a failure toast.
                        if (code == 1) {
                            alertDialog.dismiss();
                            String Result = jsonObject.getString("Result");//这个是云信房间号
                            startActivity(new Intent(BaseActivity.this, DoubleRowChatActivity2.class)
                                    .putExtra("type", "0")
                                    .putExtra("gameId", gameid)
                                    .putExtra("wyRoomId", Result)
                                    .putExtra("roomId", roomid));
                        } else if (code == 0) {
                            String Result = jsonObject.getInt("Result") + "";
                            outChatRoom(Result);//退出房间
                        } else if (code == -1) {
                            alertDialog.dismiss();
                            startActivity(new Intent(BaseActivity.this, DoubleRowPwdActivity.class)
                                    .putExtra("gameId", gameid)
                                    .putExtra("roomId", roomid)
                                    .putExtra("stamp", stamp)
                            );
                        } else {
                            ToastUtils.showShort("加入房间失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * A ReturnCode of 1 clears the cached room id in RoomData and calls joinRoom again. Any other
     * code, an error or a cancel ends the chain without feedback.
     */
    private void outChatRoom(String roomId) {
        String token = Util.getUserToken();
        String umeng_channel = Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL");
        Http.OutRoom3(Util.getUserId(), roomId, Integer.parseInt(gameid), umeng_channel, token, new Callback.CommonCallback <String>() {
            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int returnCode = jsonObject.getInt("ReturnCode");
                        if (returnCode == 1) {
                            RoomData.setRoomId("");
                            joinRoom();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }



    /**
     * Sends the statistics request on the shared container. The reply comes back through
     * newResultListener under action "statistics/UserAction".
     */
    public void UserAction(String url,String params){
        NewObservable.getInstance()
                     .PostHttp_Other(newResultListener,compositeDisposable ,
                             HttpMapUtils.getInstance().UserAction(url,params),
                             ObsResultBean.build().setAction("statistics/UserAction"));
    }

    /**
     * The reply comes back through newResultListener under action "vip/Click".
     */
    public void http_VipClick(String channelid){
        NewObservable.getInstance()
                     .PostHttp_Other(newResultListener,compositeDisposable ,
                             HttpMapUtils.getInstance().vipClick(channelid),
                             ObsResultBean.build().setAction("vip/Click"));
    }

    /**
     * server doubles as the tag, so the reply action is "share/TaskIntegralAction" followed by
     * server. Passing "OrderBrowse" as server makes resultListener reset taskTime and post the
     * integral refresh notice.
     */
    public void TaskIntegralAction(String server, String type, String sdToken) {
        NewObservable.getInstance()
                    .PostHttp_Other(newResultListener, compositeDisposable,
                            HttpMapUtils.getInstance().TaskIntegralAction(server, type, sdToken),
                            ObsResultBean.build().setAction("share/TaskIntegralAction").setTag(server).setNeedTimeStamp(false));
    }
}
