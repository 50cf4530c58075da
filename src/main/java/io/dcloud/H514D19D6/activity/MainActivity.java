package io.dcloud.H514D19D6.activity;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.push.HmsMessaging;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.yunxin.nertc.nertcvoiceroom.model.custom.CustomAttachParser;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.doublerow.entity.WheatFrameData;
import io.dcloud.H514D19D6.activity.doublerow.lol.DoubleRowChatActivity;
import io.dcloud.H514D19D6.activity.integral.PointExchangeAc;
import io.dcloud.H514D19D6.activity.merchant.fragment.OuterFragment;
import io.dcloud.H514D19D6.activity.order.OrderDetails;
import io.dcloud.H514D19D6.activity.order.OrderManagerActivity;
import io.dcloud.H514D19D6.activity.order.SimilarOrderActvity;
import io.dcloud.H514D19D6.activity.order.TakeOrderActivity;
import io.dcloud.H514D19D6.activity.order.entity.PersonChat;
import io.dcloud.H514D19D6.activity.order.entity.RSucIntentBean;
import io.dcloud.H514D19D6.activity.presenters.AddPresenters;
import io.dcloud.H514D19D6.activity.release.entity.MessageData;
import io.dcloud.H514D19D6.activity.release.entity.NewTypeIsOpenBean;
import io.dcloud.H514D19D6.activity.share.AuthStateActivity;
import io.dcloud.H514D19D6.activity.share.AuthenticationActivity;
import io.dcloud.H514D19D6.activity.user.LoginActivity;
import io.dcloud.H514D19D6.activity.user.account.CouponActivity;
import io.dcloud.H514D19D6.activity.user.message.MailKeyJumpUtil;
import io.dcloud.H514D19D6.activity.user.message.entity.MailKeysEntity;
import io.dcloud.H514D19D6.activity.user.shop.entity.UserPurchaeses;
import io.dcloud.H514D19D6.activity.vip.ArbitateCardAc;
import io.dcloud.H514D19D6.activity.vip.DidVipActivity;
import io.dcloud.H514D19D6.activity.vip.VipActivity;
import io.dcloud.H514D19D6.entity.BasicsBean1;
import io.dcloud.H514D19D6.entity.ExternalUriBean;
import io.dcloud.H514D19D6.entity.LoadAdBean;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.entity.StartAdInfo;
import io.dcloud.H514D19D6.entity.TabEntity;
import io.dcloud.H514D19D6.entity.UserLockModel;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.entity.eventbus.EvbusIntent;
import io.dcloud.H514D19D6.fragment.BaseFragment;
import io.dcloud.H514D19D6.fragment.UserFragment;
import io.dcloud.H514D19D6.fragment.entity.MsgResultBean;
import io.dcloud.H514D19D6.fragment.entity.UnReadCount;
import io.dcloud.H514D19D6.fragment.entity.VipSetingEntity;
import io.dcloud.H514D19D6.fragment.homeorder.HomeFragment;
import io.dcloud.H514D19D6.fragment.MyMessageFragment;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.HttpMapUtils;
import io.dcloud.H514D19D6.http.NewObservable;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.http.base.BaseObserverHelper;
import io.dcloud.H514D19D6.http.base.ProgressSubscriber;
import io.dcloud.H514D19D6.http.base.SubscriberOnNextListener;
import io.dcloud.H514D19D6.http.presenters.HttpPresenters;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.service.CloseRoomService;
import io.dcloud.H514D19D6.service.worker.BackupWorker;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.DBUtils;
import io.dcloud.H514D19D6.utils.EventBusNoticeUtil;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.NotificationUtils2;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.SendMessageUtil;
import io.dcloud.H514D19D6.utils.SysUtil;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.UAParms;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.AdvDialog;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.H514D19D6.view.dialog.UserLockDialog;
import io.dcloud.charroom.interfaces.IimLoginView;
import io.dcloud.charroom.presenter.ImLoginPresenter;
import io.dcloud.charroom.utils.ImRoomUtils;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.jessyan.autosize.AutoSizeCompat;

import org.json.JSONArray;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_main)
public class MainActivity extends BaseActivity implements IimLoginView, ResultListener, NewResultListener<ObsResultBean> {
    private long exitTime;
    private boolean isDestroyed;
    private static String TAG = MainActivity.class.getSimpleName();

    @Override
    public Resources getResources() {
        // Density is adapted on every getResources call, not once. This keeps layouts scaled to a
        // 750 px design width converted to dp and based on screen width. Resources obtained before
        // this call stay unscaled.
        AutoSizeCompat.autoConvertDensity(super.getResources(), Util.getInstance().convertPxToDp(MyApplication.getContext(), 750), true);
        return super.getResources();
    }

    private FragmentManager fragmentManager;
    @ViewInject(R.id.common_tab)
    CommonTabLayout commonTabLayout;
    /**
     * 切换tab
     */
    public MyMessageFragment myMessageFragment;
    public OuterFragment outerFragment;
    public HomeFragment homeFragment;
    public UserFragment userFragment;
    private FragmentTransaction transaction;

    private int doubleType;

    /**
     * 默认选项
     */
    private int GameType;

    private boolean jumpOrder;

    private int jumpType;

    /**
     * 加载广告
     */
    private AddPresenters addPresemter;

    /**
     * 是否发单
     */
    private int isPublish;


    /**
     * 短时间内连点只执行一个
     */
    private static long lastClickTime;
    private static final int min_click_delay_time = 600;

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private int msgPos = 2;
    private int isshowadInfo = 0;

    public HttpPresenters httpPresenters;

    @Override
    protected void initView(Bundle savedInstanceState) {
        getUserPropsInfo(Util.getUserId());
        EventBus.getDefault().register(this);
        httpPresenters = new HttpPresenters(this, compositeDisposable);
        // This must match the layout chosen in initCommonTable. The two-tab layout puts 消息 at
        // index 0, and the four-tab layout puts it at index 2.
        msgPos = MyApplication.switch_xiaomi ? 0 : 2;
        setResult(RESULT_OK);
        doubleType = this.getIntent().getIntExtra("doubleType", -1);
        init();
        initCommonTable(2);
        // This also reads GameType, default 1, which processLogic uses to pick the start tab and
        // to decide whether to request the start ad.
        SettleIntentData();
        isDestroyed = false;
        lockReason(1);
        isPublish = this.getIntent().getIntExtra("isPublish", -1);
        // The intent extra takes priority. Otherwise the stored value is used, with -1 when
        // neither exists. The result is written back so a later launch without the extra reuses
        // it.
        if (isPublish == -1) isPublish = SPHelper.getDefaultInt(this, "isPublish", -1);
        SPHelper.putFixedInt(this, "isPublish", isPublish);
        isshowadInfo = getIntent().getIntExtra("tag", 0);
        if (savedInstanceState != null) {
            // Only a restored instance reaches this. onSaveInstanceState always stores true, so
            // checkIsInRoom below does nothing after recreation.
            isDestroyed = savedInstanceState.getBoolean("isDestroyed");
        }

        httpPresenters.getUserLevels();
        checkIsInRoom(isDestroyed);

        // The dictionary list is fetched only for a logged-in user. loginSucc fetches it again
        // after login.
        if (Util.getUserId() != 0) httpPresenters.GetDictList();

        // HMS push token retrieval and auto-init run only on EMUI devices.
        if (SysUtil.isEmui()) {
            getToken();
        }
        imLoginPresenter = new ImLoginPresenter(this);
        addPresemter = new AddPresenters(this, getSupportFragmentManager());
        imLoginPresenter.dltLogin("login");

        // The custom attachment parser is registered so that NIM messages with custom attachments
        // can be decoded into CustomAttachParser's types.
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());

        jumpType = getIntent().getIntExtra("jumpType", -1);

        if (this.getIntent().getSerializableExtra("addbean") != null) {
            LoadAdBean.ResultBean obj = (LoadAdBean.ResultBean) this.getIntent().getSerializableExtra("addbean");
            addPresemter.DistinguishIntent(obj.getType(), obj.getValue(), obj.getTitle());
        }
        // This runs only on the first launch. "copy" is set to true once, and "firstin" is then
        // cleared so the branch is not taken again.
        if (SPHelper.getFixedBoolean(MyApplication.getInstance(), "firstin", true)) {
            SPHelper.putFixedBoolean(MyApplication.getInstance(), "copy", true);
            SPHelper.putFixedBoolean(MyApplication.getInstance(), "firstin", false);
        }
        jumpOrder = getIntent().getBooleanExtra("jumpOrder", false);
        // The channel is created only when SysUtil.getName() returns "OPPO". Calling
        // createNotificationChannel again with the same id does not add a second channel.
        if (SysUtil.getName().equals("OPPO")) {
            createNotificationChannel();
        }

        InsertUserlevelVer();
        SelectOrderIsOpen();
    }


    private void createNotificationChannel() {
        // NotificationChannel exists only from API 26 onwards, so older systems skip this block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "16000";
            String channelName = "dlt";
            NotificationManager notificationManager = this.getSystemService(NotificationManager.class);
            NotificationChannel channel = new NotificationChannel(channelId,
                    channelName, NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String type = intent.getStringExtra("type");
        if ("ImOutLogin".equals(type)) {
            SPHelper.clearSp(MyApplication.getInstance());
        }
        if (!Objects.equals("replaceFr", type))
            loginSucc(intent.getIntExtra("isPublish", isPublish == 0 ? 1 : 0) == 1 ? 0 : 1);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // This is always true. A recreated instance therefore reads isDestroyed = true in initView
        // and skips the unfinished-room prompt.
        savedInstanceState.putBoolean("isDestroyed", true);
    }

    /**
     * 窗口获取焦点时响应
     *
     * @param hasFocus
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }


    /**
     * 选择
     */
    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Start tab precedence: jumpOrder wins, then doubleType or jumpType equal to 1, then
        // GameType. The start ad is skipped whenever the launching intent carried tag 1.
        if (jumpOrder) {
            selectFr(0);
        } else {
            if (doubleType == 1 || jumpType == 1) {
                selectFr(1);
                if (isshowadInfo != 1) {
                    httpPresenters.GetStartAdInfo();
                }
            } else {
                selectFr(GameType == 0 ? 1 : 0);
                if (isshowadInfo != 1 && GameType == 0) {
                    httpPresenters.GetStartAdInfo();
                }
            }
        }

        // The highlight is moved only when tab data exists.
        if (mTabEntities.size() > 0) {
            commonTabLayout.setCurrentTab(FrPos);
        }
        httpPresenters.UnReadCount();
    }


    /**
     * 启屏广告
     */
    @Subscriber(tag = "subscriberGetStartAdInfo")
    private void subscriberGetStartAdInfo(String intents) {
        if (isshowadInfo != 1) {
            httpPresenters.GetStartAdInfo();
        }
    }

    private void init() {
        if (SysUtil.isEmui()) {
            setAutoInitEnabled(true);
        }
        Util.getInstance().activities.add(this);
        this.fragmentManager = getSupportFragmentManager();
    }


    /**
     * 外部跳转
     */
    private void SettleIntentData() {
        if (getIntent() != null && getIntent().getSerializableExtra("externalUriBean") != null) {
            ExternalUriBean externalBean = (ExternalUriBean) getIntent().getSerializableExtra("externalUriBean");
            if (externalBean.getExternalType() == 1) {
                startActivity(new Intent(this, OrderDetails.class).putExtra("bean", externalBean.getBean()));
            } else if (externalBean.getExternalType() == 2) {
                startActivity(new Intent(this, SimilarOrderActvity.class)
                        .putExtra("SearchStrs", externalBean.getoSearchTxt())
                        .putExtra("GameID", externalBean.getoGameID())
                        .putExtra("IsPub", externalBean.getoIsPub())
                        .putExtra("SourceOrder", externalBean.getoTitle())
                );
            } else if (externalBean.getExternalType() == 3) {
                if (externalBean.getRoute().equals("1")) {
                    startActivity(new Intent(this, OrderDetails.class).putExtra("bean", externalBean.getBean()));
                } else if (externalBean.getRoute().equals("2")) {/*展示认证结果*/
                    startActivity(new Intent(this, AuthenticationActivity.class).putExtra("Status", "12")
                            .putExtra("Verification", true)
                            .putExtra("SerialNo", externalBean.getoSerialNo())
                            .putExtra("externalAuth", true)
                            .putExtra("channel", 5));
                }
            } else if (externalBean.getExternalType() == 4) {
                startActivity(new Intent(this, OrderDetails.class)
                        .putExtra("bean", externalBean.getBean())
                        .putExtra("route", externalBean.getRoute()));
            } else if (externalBean.getExternalType() == 5) {//兑换页
                startActivity(new Intent(this, PointExchangeAc.class).putExtra("externalUriBean", externalBean.getBean()));
            } else if (externalBean.getExternalType() == 6) {//信用接单认证
                httpPresenters.ZhimaCustomerStatusQuery();
            } else if (externalBean.getExternalType() == 7) {//内部网页
                startActivity(new Intent(this, BaseWebActivity.class).putExtra("bean", new WebBean("", externalBean.getWebUrl())));
            } else if (externalBean.getExternalType() == 8) {
                if (Util.getUserId() == 0) {
                    startActivity(new Intent(this, LoginActivity.class).putExtra(CommonCode.LOGIN_FLAG, CommonCode.LOGIN_Nodeal));
                    return;
                }
                // The loading dialog opened here is closed when the vip/GetVipSetting result or an
                // exception reaches dispRuslt.
                Util.showDialog(this.getSupportFragmentManager());
                httpPresenters.GetVipSetting();//跳转vip
            } else if (externalBean.getExternalType() == 9) {//优惠券
                startActivity(new Intent(this, CouponActivity.class));
            } else if (externalBean.getExternalType() == 10) {//会员
                if (Util.getUserInfoList().getIsVip() == 1) {
                    startActivity(new Intent(this, VipActivity.class));
                } else {
                    startActivity(new Intent(this, DidVipActivity.class).putExtra("entertype", 2));
                }
            }
        }

        GameType = SPHelper.getDefaultInt(this, "GAME_TYPE", 1);

    }


    private void initCommonTable(int tabSize) {
        String[] mIconTitles = {"消息", "我的"};
        int[] mIconUnselectIds = {
                R.mipmap.icon_new_msg_unselect,
                R.mipmap.tab_user_unselect};
        int[] mIconSelectIds = {
                R.mipmap.icon_new_msg_select,
                R.mipmap.tab_user_select};

        String[] mIconTitles2 = {"发单", "接单", "消息", "我的"};
        int[] mIconUnselectIds2 = {
                R.mipmap.tab_release_unselect_home,
                R.mipmap.tab_leveling_unselect,
                R.mipmap.icon_new_msg_unselect,
                R.mipmap.tab_user_unselect};
        int[] mIconSelectIds2 = {
                R.mipmap.tab_release_select_home,
                R.mipmap.tab_leveling_select,
                R.mipmap.icon_new_msg_select,
                R.mipmap.tab_user_select};
        // Old entries are cleared first, so a refreshTabView call rebuilds the tabs instead of
        // appending to them.
        mTabEntities.clear();
        commonTabLayout.notifyDataSetChanged();

        // 消息 我的 两个tab，否则四个tab
        if (MyApplication.switch_xiaomi) {
            for (int i = 0; i < 2; i++) {
                mTabEntities.add(new TabEntity(mIconTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
            }
        } else {
            for (int i = 0; i < 4; i++) {
                mTabEntities.add(new TabEntity(mIconTitles2[i], mIconSelectIds2[i], mIconUnselectIds2[i]));
            }
        }
        commonTabLayout.setTabData(mTabEntities);
        commonTabLayout.setOnTabSelectListener(tabCommonSelectListener);
        // This reapplies the current red-dot state, which setTabData does not keep.
        setTabMsg(showMsg);
    }


    /*有未读消息TAG*/
    private void setTabMsg(boolean isMsg) {
        if (isMsg) {
            showMsg = true;
            commonTabLayout.showMsg(msgPos, -1);
            commonTabLayout.setMsgMargin(msgPos, 0f, 0f);
        } else {
            showMsg = false;
            commonTabLayout.hideMsg(msgPos);
        }
    }

    boolean showLockReason = true;

    /**
     * 查询账号锁定状态
     */
    private void lockReason(int tag) {
        // The lock query is skipped for a logged-out user (user id 0) and while showLockReason is
        // false.
        if (Util.getUserId() != 0 && showLockReason) SelectUserLock();
    }

    /*拼装警告*/
    private void SplicingWarning(String comment) {
        // The comment is split on "|*|" and then on "|-|", and every piece goes on its own line.
        // For example, "a|*|b|-|c" becomes "a\nb\nc\n". String.split drops trailing empty pieces.
        String[] str = comment.split("\\|\\*\\|");
        String content = "";
        for (String aStr : str) {
            if (aStr.contains("|-|")) {
                String[] s = aStr.split("\\|-\\|");
                for (String s1 : s)
                    content = content + s1 + "\n";
            } else {
                content = content + aStr + "\n";
            }
        }
        MyDialogHint myDialogHint = new MyDialogHint().create(1, 10000,
                content, "-1", "我知道了");
        myDialogHint.show(getSupportFragmentManager(), MyDialogHint.class.getName());
    }

    private void showTabMsgs(UnReadCount bean) {
        // A null bean, a null result or an empty result all clear the red dot. ClearMailUnRead
        // relies on this.
        if (bean == null) {
            showTabMsgs(false);
            return;
        }
        if (bean.getResult() == null || bean.getResult().size() == 0) {
            showTabMsgs(false);
            return;
        }
        UnReadCount.ResultBean data = bean.getResult().get(0);
        // The red dot shows when the four counts from the first result entry add up to more than
        // zero. For example, 0 + 0 + 1 + 0 = 1 shows it.
        showTabMsgs(data.getUnReadMsg() + data.getUnReadMail() + data.getUnReadActivity() + data.getOrderMsg() > 0);
    }

    private void showTabMsgs(boolean isShow) {
        setTabMsg(isShow);
    }

    /*是否显示提醒*/
    boolean showMsg = false;

    /*底部导航点击事件*/
    private OnTabSelectListener tabCommonSelectListener = new OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {
            MobclickAgent.onEvent(MyApplication.getInstance(), position == 0 ? "btn_main_dai" :
                    position == 1 ? "btn_main_order" : position == 2 ? "btn_main_message" : "btn_main_user");

            // CommonTabLayout has already moved its highlight at this point. It is put back on
            // FrPos before the login screen opens, so the bar keeps matching the visible fragment.
            if (Util.getUserId() == 0 && (position == 2 || position == 3)) {
                if (mTabEntities.size() > 0)
                    commonTabLayout.setCurrentTab(FrPos);
                startActivity(new Intent(MainActivity.this, LoginActivity.class).putExtra(CommonCode.LOGIN_FLAG, CommonCode.LOGIN_Nodeal));
                return;
            }
            selectFr(position);
        }

        @Override
        public void onTabReselect(int position) {
        }
    };

    /**
     * 选择页面
     */
    public int FrPos = 0;

    public void selectFr(int position) {
        // homeTab is posted for every call, including calls that return early to the login screen.
        EventBus.getDefault().post(position, "homeTab");
        // In the two-tab layout, both tabs require a logged-in user. In the four-tab layout, login
        // for positions 2 and 3 is checked in the tab listener instead.
        if (MyApplication.switch_xiaomi) {
            //0 消息 1 我的
            if (position == 0) {
                //消息
                if (Util.getUserId() == 0) {
                    startActivity(new Intent(MainActivity.this, LoginActivity.class).putExtra(CommonCode.LOGIN_FLAG, CommonCode.LOGIN_Nodeal));
                    return;
                }
                FrPos = 0;
                if (myMessageFragment == null)
                    myMessageFragment = new MyMessageFragment();
                replaceFr(myMessageFragment);
                UserAction(UAParms.Menu_Bar, UAParms.Action_Bar4);
            } else if (position == 1) {
                //我的
                if (Util.getUserId() == 0) {
                    startActivity(new Intent(MainActivity.this, LoginActivity.class).putExtra(CommonCode.LOGIN_FLAG, CommonCode.LOGIN_Nodeal));
                    return;
                }

                FrPos = 1;
                if (userFragment == null)
                    userFragment = new UserFragment();
                replaceFr(userFragment);
                UserAction(UAParms.Menu_Bar, UAParms.Action_Bar5);
            }
        } else {
            switch (position) {
                case 0:
                    FrPos = 0;
                    if (outerFragment == null)
                        outerFragment = new OuterFragment();
                    replaceFr(outerFragment);
                    UserAction(UAParms.Menu_Bar, UAParms.Action_Bar1);
                    break;
                case 1:
                    UserAction(UAParms.Menu_Bar, UAParms.Action_Bar2);
                    FrPos = 1;
                    if (homeFragment == null)
                        homeFragment = new HomeFragment();
                    replaceFr(homeFragment);
                    break;
                case 2:
                    //消息
                    UserAction(UAParms.Menu_Bar, UAParms.Action_Bar4);
                    FrPos = 2;
                    if (myMessageFragment == null)
                        myMessageFragment = new MyMessageFragment();
                    replaceFr(myMessageFragment);
                    break;
                case 3:
                    UserAction(UAParms.Menu_Bar, UAParms.Action_Bar5);
                    FrPos = 3;
                    if (userFragment == null)
                        userFragment = new UserFragment();
                    replaceFr(userFragment);
                    break;
            }
        }
    }

    /*底部切换*/
    private BaseFragment baseFragment;

    public void replaceFr(BaseFragment fragment) {
        if (fragment == null) return;
        transaction = fragmentManager.beginTransaction();
        // Fragments are hidden and shown rather than replaced, so each tab keeps its view and
        // state. Reselecting the shown fragment hides and shows it in one transaction, which
        // leaves it visible.
        if (baseFragment != null) {
            transaction.hide(baseFragment);
        }
        // 如果之前添加过，则只show。否则添加
        if (fragment.isAdded() == false) {
            transaction.add(R.id.fl_content, fragment);
        }
        // baseFragment always holds the fragment shown last. The next switch hides it.
        baseFragment = fragment;
        transaction.show(baseFragment);
        // Fragment switches also arrive through EventBus handlers. These can run after state has
        // been saved, where a plain commit() would throw IllegalStateException.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 258 from a child screen triggers an unread-count refresh.
        if (resultCode == 258) {
            httpPresenters.UnReadCount();
        }
    }

    @Subscriber(tag = "OutLoginss")
    private void outlogin(String str) {
        SPHelper.clearSp(MyApplication.getContext());
    }

    /*消息未读取数*/
    @Subscriber(tag = "MailUnRead")
    private void MailUnRead(UnReadCount bean) {
        showTabMsgs(bean);
    }

    /*消息未读取数*/
    @Subscriber(tag = "showTabMsgs")
    private void ShowTabMsgs(boolean isShow) {
        showTabMsgs(isShow);
    }

    /*清除消息未读取数*/
    @Subscriber(tag = "ClearMailUnRead")
    private void ClearMailUnRead(int a) {
        showTabMsgs(null);
    }

    /*获取消息未读取数*/
    @Subscriber(tag = "getMailUnRead")
    private void getMailUnRead(boolean isInit) {
        httpPresenters.UnReadCount();
    }

    /**
     * replaceFr: 跳转页面管理
     */
    @Subscriber(tag = "replaceFr")//desc  切换tab，避免重复加载
    private void subscriberReplace(int pos) {//0 发单 1接单
        selectFr(pos);
        if (mTabEntities.size() > 0)
            commonTabLayout.setCurrentTab(pos);
    }

    /**
     * 做任务
     */
    @Subscriber(tag = "replaceFrforintegral")//desc  切换tab，避免重复加载
    private void replaceFrforintegral(int pos) {
        LogUtil.e("浏览时间:" + pos);
        selectFr(1);
        if (mTabEntities.size() > 0)
            commonTabLayout.setCurrentTab(1);
        EventBusNoticeUtil.getInstance().setParamInterger(pos).currencyNotice(MainActivity.class.getSimpleName(), "integralsucce", "evenbus_notice_home");
    }

    @Subscriber(tag = "addReplaceFr")
    private void addReplaceFr(int pos) {
        selectFr(pos);
        if (mTabEntities.size() > 0)
            commonTabLayout.setCurrentTab(pos);
    }

    /*发单成功*/
    @Subscriber(tag = "ReleaseSuccess")
    private void ReleaseSuccess(RSucIntentBean bean) {
        int pos = bean.getPos();
        Intent intent = new Intent();
        // Position 1 opens OrderManagerActivity with the bean and Publish 0. Any other position
        // opens TakeOrderActivity, and position 2 also asks it to show a dialog.
        Class<?> cls = pos == 1 ? OrderManagerActivity.class : TakeOrderActivity.class;
        intent.setClass(MainActivity.this, cls);
        if (pos == 1) {
            intent.putExtra("bean", bean);
            intent.putExtra("Publish", 0);
        }

        if (pos == 2) {
            intent.putExtra("showDialog", true);
        }
        startActivity(intent);
    }

    private ImLoginPresenter imLoginPresenter;


    /**
     * 发消息
     */
    @Subscriber(tag = "AddOrder")
    private void addOrder(MessageData Data) {
        imLoginPresenter.dltLogin("login");
        sendMessage(Data);
    }

    @Subscriber(tag = "SendSysMsg")
    private void sendSysMsg(PersonChat chat) {
        imLoginPresenter.dltLogin("login");
        sendMessage3(chat);
    }

    /**
     * 消息通知
     */
    @Subscriber(tag = "showOrderMsg")
    private void showOrderMsg(String str) {
        LogUtil.e("APP状态567");

        MsgResultBean msgResultBean = new MsgResultBean();
        EventBus.getDefault().post(msgResultBean, "RefreshSingleMsg");

        new NotificationUtils2(this).showNotification(str);
    }


    private String account;

    private void sendMessage(MessageData killData) {
        // The receiver depends on the message text: three texts target KillUserId, "接手订单" targets
        // KillCreatUserId, and any other text reuses the account from the previous call.
        if (killData.getMsg().equals("等待接单") || killData.getMsg().equals("删除订单") || killData.getMsg().equals("编辑订单")) {
            account = killData.getKillUserId();
        } else if (killData.getMsg().equals("接手订单")) {
            account = killData.getKillCreatUserId();
        }

        SendMessageUtil.sendMessage(account, killData.getMsg(), killData.getKillName(),
                killData.getKillPic(), killData.getKillZone(), killData.getKillLevel(),
                killData.getKillAcceptCount(), killData.getKillGradle(), killData.getKillUserId(),
                killData.getKillCreatUserId(), killData.getKillCreatUserName(), killData.getKillCreatUserImg(),
                killData.getMsgInfo(), killData.getMsgType(), killData.getGameImg(), killData.getServerName(),
                killData.getInGoodPrice(), killData.getIsPub(), killData.getTitle(), killData.getSerialNo(),
                killData.getChatMode(), killData.getChatType(), killData.getMsgInfo2());
    }

    // 系统通知
    private void sendMessage3(PersonChat chat) {
        SendMessageUtil.sendSysMessage2(chat.getAccount(), chat.getSerialNo(), chat.getChatMessage(),
                chat.getTitle());

    }

    @Subscriber(tag = "refreshTabView")
    private void refreshTabView(int isPublish) {
        initCommonTable(isPublish);
    }

    @Subscriber(tag = "LoginSucceed")
    private void LoginSucceed(int pos) {
        loginSucc(pos);
    }

    /**
     * 装入home
     */
    private void loginSucc(int pos) {//0发单 1接单
        long currentTime = System.currentTimeMillis();
        // lastClickTime is static, so every instance shares it. A call within 600 ms of the
        // previous accepted call is dropped without doing any of the refresh steps below.
        if (currentTime - lastClickTime < min_click_delay_time) {
            return;
        }
        lastClickTime = currentTime;

        httpPresenters.getUserInfoList();

        // The lock flag is reset so a fresh login always queries the lock state again.
        showLockReason = true;
        lockReason(2);
        httpPresenters.GetDictList();
        // This passes false so the unfinished-room check runs after every login, even in a
        // restored instance.
        checkIsInRoom(false);
        //刷新userFragment
        if (userFragment != null)
            EventBus.getDefault().post(true, "getUserInfo");

        EventBus.getDefault().post("REFRESH_TAG_SUCCESS", "REFRESH_TAG");

        selectFr(pos);
        if (mTabEntities.size() != 0) {
            commonTabLayout.setCurrentTab(pos);
        }
        httpPresenters.UnReadCount();
        httpPresenters.GetUserPurchases();
        SelectOrderIsOpen();
        Util.getInstance().RealNameOnOff();
        EventBus.getDefault().post(new EvbusIntent().setAction("action_refresh").setTag(LoginActivity.class.getSimpleName()), "refresh_page");
        //刷新各个页面
        EventBusNoticeUtil.getInstance().currencyNotice(MainActivity.class.getSimpleName(), "LoginSucceed", "evenbus_notice_home");
    }

    //重新请求个人信息接口
    @Subscriber(tag = "IncompleteData")
    private void IncompleteData(boolean a) {
        httpPresenters.getUserInfoList();
    }


    @Subscriber(tag = "getUserInfo")
    private void getUserInfo(boolean user) {
        if (user && userFragment == null) {
            x.task().post(new Runnable() {
                @Override
                public void run() {
                    httpPresenters.getUserInfoList();
                    httpPresenters.UnReadCount();
                    httpPresenters.getUserLevels();
                }
            });
        }
    }

    private void SelectOrderIsOpen() {
        NewObservable.getInstance().GetHttp_Other(this, compositeDisposable, HttpMapUtils.getInstance().SelectOrderIsOpen(), ObsResultBean.build().setAction("share/SelectOrderIsOpenV2"));

    }

    private void checkIsInRoom(boolean isDestroyed) {
        if (Util.getUserId() > 0 && !isDestroyed)
            BaseObserverHelper.getInstance().toSubscribe(Observable.getInstance().isRoomMember(),
                    new ProgressSubscriber<String>(new SubscriberOnNextListener<String>() {
                        @Override
                        public void onNext(String o) {
                            if (!TextUtils.isEmpty(o)) {
                                roomNo = o;
                                new MyDialogHint().create(1, 4, "您还有聊天房间未退出，是否进入", false).setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                                    @Override
                                    public void dialogconfirm(int position, Object Data) {
                                        // roomNo must have at least five characters. The three
                                        // characters at index 2 to 4 choose the chat screen: "100"
                                        // opens the lol DoubleRowChatActivity, anything else the
                                        // doublerow one. For example, "AB100X" goes to the lol
                                        // screen.
                                        startActivity(new Intent(MainActivity.this, roomNo.substring(2, 5).equals("100") ? DoubleRowChatActivity.class : io.dcloud.H514D19D6.activity.doublerow.DoubleRowChatActivity.class)
                                                .putExtra("RoomNo", roomNo));
                                    }

                                    @Override
                                    public void dialogCancel(int position, Object Data) {
                                        MobclickAgent.onEvent(MyApplication.getInstance(), "DoubleRanking_RoomOut");
                                        // Leaving the room is requested twice here: by OutRoom
                                        // directly and by CloseRoomService. The OutRoom result is
                                        // only logged.
                                        loadData(roomNo, Util.getUserId());
                                        Intent CloseRoomService = new Intent(MainActivity.this, CloseRoomService.class);
                                        CloseRoomService.putExtra("RoomNo", roomNo).putExtra("userId", Util.getUserId());
                                        // From API 31 onwards, a BackupWorker job tagged
                                        // BACKUP_WORKER_TAG is also enqueued. The service is
                                        // started in both cases.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                            OneTimeWorkRequest mOneTimeWorkRequest = new OneTimeWorkRequest.Builder(BackupWorker.class)
                                                    .addTag("BACKUP_WORKER_TAG")
                                                    .build();
                                            WorkManager.getInstance(MainActivity.this).enqueue(mOneTimeWorkRequest);
                                        }
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                            //发送带有通知的startForegroundService()，必须在调用方法后的 5 秒内最终调用该服务的startForeground()方法
                                            startForegroundService(CloseRoomService);
                                        } else {
                                            startService(CloseRoomService);
                                        }
                                    }
                                }).show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
                            }
                        }
                    }, this, true), this);
    }

    private String roomNo;

    private void loadData(String roomId, int achorId) {
        // An empty room id makes this a no-op. Success and failure are only logged and are not
        // reported to the user.
        if (TextUtils.isEmpty(roomId)) return;
        Observable.getInstance().OutRoom(roomId, achorId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Integer integer) {
                LogUtil.d("退出房间成功");
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.e("OutRoom:" + e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }


    boolean isExit = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The first back press arms exit for 2 seconds, shows a toast and consumes the event.
            // A second press inside that window finishes the app.
            if (!isExit) {
                isExit = true;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isExit = false;
                    }
                }, 2 * 1000);
                ToastUtils.showShort("再按一次退出应用!");
                return true;
            } else {
                finish();
                // These two fixed preferences are removed only on an explicit double-back exit,
                // not in onDestroy.
                SPHelper.removeFiexd(MyApplication.getInstance(), "Instructions");
                SPHelper.removeFiexd(MyApplication.getInstance(), "IsRecode");
                ActivityManager.getInstance().removeALLActivity_();
            }
        }
        // After the exit branch, this still falls through to the default key handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The activity leaves EventBus here, so the tagged handlers stop receiving posts after
        // destruction.
        EventBus.getDefault().unregister(this);
        if (imLoginPresenter != null)
            imLoginPresenter.onDestroy();
        ImRoomUtils.stopRoomService();
        // Room service stop and offline status run on every destroy, including the restart
        // triggered by onConfigurationChanged.
        MyApplication.getInstance().outlineStatus();

        UserAction(UAParms.Menu_Login, UAParms.Action_Login2);
    }

    // 绑定生命周期
    @Override
    public ObservableTransformer getObservableTransformer() {
        // Requests composed with this transformer are disposed when the activity reaches DESTROY.
        return bindUntilEvent(ActivityEvent.DESTROY);
    }


    private void getToken() {
        // HmsInstanceId.getToken blocks, so it runs on its own thread rather than the main thread.
        // Only whether a token came back is logged, not the token itself.
        new Thread() {
            @Override
            public void run() {
                try {
                    String appId = "YOUR_HMS_APP_ID";
                    String hwToken = HmsInstanceId.getInstance(MainActivity.this).getToken(appId, "HCM");
                    // The token is forwarded only when it is non-empty. An ApiException is logged
                    // and otherwise ignored.
                    LogUtil.e("hwToken received:" + !TextUtils.isEmpty(hwToken));
                    if (!TextUtils.isEmpty(hwToken)) {
                        sendRegTokenToServer(hwToken);
                    }
                } catch (ApiException e) {
                    LogUtil.e("hw:" + e.getMessage());
                }
            }
        }.start();
    }

    private void sendRegTokenToServer(String token) {
        Log.i(TAG, "sending token to server.");
    }

    private void setAutoInitEnabled(boolean enable) {
        if (enable) {
            HmsMessaging.getInstance(this).setAutoInitEnabled(true);
        } else {
            HmsMessaging.getInstance(this).setAutoInitEnabled(false);
        }
    }

    AdvDialog advDialog = null;

    /**
     * 简便的结果返回
     */
    @Override
    public void complete(String action, String result) {
        dispRuslt(action, result);
    }

    @Override
    public void complete(ObsResultBean bean) {
        try {
            switch (bean.getAction()) {
                case "share/SelectOrderIsOpenV2": {
                    NewTypeIsOpenBean typeIsOpen = GsonTools.changeGsonToBean(bean.getResult(), NewTypeIsOpenBean.class);
                    String isOpenBig = "0",
                            isOpenSmall = "0",
                            isOpenMF = "0",
                            isOpenProvince = "0",
                            isOpenCity = "0",
                            isOpenWZ = "0";
                    if (typeIsOpen.getReturnCode() == 1) {
                        isOpenBig = typeIsOpen.getResult().getIsOpenBig() + "";
                        isOpenSmall = typeIsOpen.getResult().getIsOpenSmall() + "";
                        isOpenMF = typeIsOpen.getResult().getIsOpenMF() + "";
                        isOpenProvince = typeIsOpen.getResult().getIsOpenProvince() + "";
                        isOpenCity = typeIsOpen.getResult().getIsOpenCity() + "";
                        isOpenWZ = typeIsOpen.getResult().getIsOpenWZ() + "";
                    }
                    // All six flags are written even when ReturnCode is not 1. A failing response
                    // therefore resets each one to "0". If parsing throws first, the catch below
                    // leaves the earlier stored values untouched.
                    SPHelper.putFixedString(MyApplication.getContext(), CommonCode.IsOpenBig, isOpenBig);
                    SPHelper.putFixedString(MyApplication.getContext(), CommonCode.IsOpenSmall, isOpenSmall);
                    SPHelper.putFixedString(MyApplication.getContext(), CommonCode.IsOpenMF, isOpenMF);
                    SPHelper.putFixedString(MyApplication.getContext(), CommonCode.IsOpenProvince, isOpenProvince);
                    SPHelper.putFixedString(MyApplication.getContext(), CommonCode.IsOpenCity, isOpenCity);
                    SPHelper.putFixedString(MyApplication.getContext(), CommonCode.IsOpenWz, isOpenWZ);
                    break;
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void error(ObsResultBean obsResultBean) {

    }

    @Override
    public void error(String result) {

    }

    @Override

    protected void setListener() {

    }

    @Override
    public void error(String result, int mark) {
    }

    @Override
    public void success(String result, int mark) {
    }



    private void dispRuslt(String action, String json) {
        try {
            // Most actions are matched with contains, so any action text holding that word is
            // taken here. Only the VIP, user-info and dict branches need an exact match.
            if (action.contains("GetStartAdInfo")) {
                StartAdInfo startAdInfo = GsonTools.changeGsonToBean(json, StartAdInfo.class);
                if (startAdInfo.getResult() != null && startAdInfo.getResult().size() > 0) {
                    // Only one start ad is shown at a time. A new result is dropped while the
                    // previous dialog is still showing, and only the first ad in the list is used.
                    if (advDialog != null && advDialog.getDialog() != null && advDialog.getDialog().isShowing())
                        return;
                    advDialog = new AdvDialog().bliud(this, startAdInfo.getResult().get(0)).setclick(new AdvDialog.OnclickListener() {
                        @Override
                        public void click(StartAdInfo.ResultDTO data) {
                            if (data.getType() == 15) {
                                MailKeyJumpUtil util = MailKeyJumpUtil.bulid()
                                        .setAc(MainActivity.this)
                                        .setCompositeDisposable(compositeDisposable)
                                        .setFr(MainActivity.this.getSupportFragmentManager());
                                MailKeysEntity.ResultDTO mailKey = new MailKeysEntity.ResultDTO();
                                // Concatenating with "" turns a null title or path into the text
                                // "null", not null.
                                mailKey.setName(data.getTitle() + "");
                                mailKey.setUrlPath(data.getUrlPath() + "");
                                util.setMailKeyEntity(mailKey);
                                util.jumpAc(data.getJumpType());
                            } else
                                addPresemter.DistinguishIntent(data.getType(), data.getValue(), data.getTitle());
                        }

                    });
                    advDialog.show(getSupportFragmentManager(), "");
                }
            } else if (action.equals("vip/GetVipSetting")) {///获取会员类型
                Util.dismissLoading();
                VipSetingEntity setingEn = GsonTools.changeGsonToBean(json, VipSetingEntity.class);
                if (setingEn.getReturnCode() == 1 && setingEn.getResult() != null && setingEn.getResult().size() > 0) {
                    for (VipSetingEntity.ResultDTO dto : setingEn.getResult()) {
                        // Only the first entry with Type 1 opens ArbitateCardAc. Without such an
                        // entry nothing is launched.
                        if (dto.getType() == 1) {
                            startActivity(new Intent(this, ArbitateCardAc.class).putExtra("monthvip", dto).putExtra("isVip", Util.getUserInfoList().getIsVip()).putExtra("viptype", 0));
                            break;
                        }
                    }
                }
            } else if (action.contains("GetUserPurchases")) {
                UserPurchaeses userPurchaeses = GsonTools.changeGsonToBean(json, UserPurchaeses.class);
                if (userPurchaeses.getResult() != null && userPurchaeses.getResult().size() > 0) {
                    DBUtils.addDBUserPurch(userPurchaeses.getResult().get(0));
                }
            } else if (action.contains("UnReadCount1")) {
                UnReadCount bean = GsonTools.changeGsonToBean(json, UnReadCount.class);
                if (bean.getReturnCode() == 1) {
                    showTabMsgs(bean);
                } else showTabMsgs(null);
            } else if (action.equals(Constants.Action_UserInfoList)) {
                JSONObject jto = new JSONObject(json);
                // JSONObject.isNull is true when Result is absent as well as when it is JSON null.
                // The user info is saved only in those two cases.
                if (jto.isNull("Result")) {
                    SPHelper.saveUserInfoList(this, json);
                    EventBus.getDefault().post("刷新订单消息列表", "RefreshOrderMsg");
                }
            } else if (action.contains("UserLevel")) {//用户等级
                SPHelper.saveUserLevel(this, json);
            } else if (action.contains("TicketMax")) {
            } else if (action.equals(Constants.Action_DictList)) {
                SPHelper.putFixedString(this, "DictList", json);
            } else if (action.contains("ZhimaCustomerStatusQuery")) {
                BasicsBean1 bean = GsonTools.changeGsonToBean(json, BasicsBean1.class);
                if (bean.getReturnCode() == 1) {
                    EventBus.getDefault().post(true, "getUserInfo");
                    EventBus.getDefault().post("", "getShareIndex");
                    EventBus.getDefault().post(-3, "SecQuestion");
                    Intent intent = new Intent(this, AuthStateActivity.class);
                    // The type is "2" when the message contains "审核中", otherwise "1".
                    intent.putExtra("type", bean.getMessage().contains("审核中") ? "2" : "1");
                    startActivity(intent);
                } else ToastUtils.showShort(bean.getMessage());
            }
        } catch (Exception ex) {
            // This closes any loading dialog opened before the request, such as the one shown for
            // GetVipSetting. A parse failure would otherwise leave it up.
            Util.dismissLoading();
            LogUtil.e(ex.getMessage());
        }
    }



    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Returning to portrait finishes this instance and starts a new one. CLEAR_TASK
            // removes every activity in the task, and the new instance gets none of the original
            // extras.
            finish();
            Intent intent1 = new Intent(this, MainActivity.class);
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent1);
        }
    }



    /**
     * 用户装饰品
     */
    private void getUserPropsInfo(int User_ID) {
        Http.getUserPropsInfo(User_ID, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                if (!TextUtils.isEmpty(json)) {
                    WheatFrameData informations = GsonTools.changeGsonToBean(json, WheatFrameData.class);
                    if (informations.getReturnCode() == 1) {
                        String wheatFrame = "";
                        if (informations.getResult() != null) {
                            // Only the first Result entry's frame is stored. A null Result leaves
                            // the stored frame unchanged.
                            wheatFrame = informations.getResult().get(0).getWheatFrame();
                            SPHelper.putFixedString(MainActivity.this, "wheatFrame", wheatFrame);
                        }
                    }
                }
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
        });
    }


    private void InsertUserlevelVer() {
        if (Util.getUserId() == 0) return;
        String apiUrl = "share/InsertUserlevelVer";
        String[] keys = {"UserID", "Ver", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(Util.getUserId() + "");
        values.add(1 + "");
        // TimeStamp is sent in seconds, not milliseconds.
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");

        // The response is ignored. A failure only closes the loading dialog.
        GetHttp(0, apiUrl, keys, values);

    }

    public void GetHttp(final int mark, String apiUrl, String[] keys, List<String> values) {
        Observable.getInstance().GetHttp(apiUrl, keys, values).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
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
    private void SelectUserLock() {
        if (Util.getUserId() == 0) return;
        String apiUrl = "order/SelectUserLock";
        String[] keys = {"UserID", "ActionType", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(Util.getUserId() + "");
        // ActionType is sent as an empty string.
        values.add("" + "");
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");

        GetHttp1(0, apiUrl, keys, values);

}
    public void GetHttp1(final int mark, String apiUrl, String[] keys, List<String> values) {
        Observable.getInstance().GetHttp(apiUrl, keys, values).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        try {
                            JSONObject jsonobject = new JSONObject(s);
                            int ReturnCode=jsonobject.getInt("ReturnCode");
                            if (ReturnCode==1) {
                                JSONArray jsonarray = jsonobject.getJSONArray("Result");
                                // Only the first Result entry is read. The lock dialog appears
                                // only when its IsLock is 1.
                                String obj = jsonarray.getString(0);
                                UserLockModel userLockModel;
                                userLockModel=GsonTools.changeGsonToBean(obj, UserLockModel.class);
                                String LockComment1=userLockModel.getLockComment();
                                int IsLock=userLockModel.getIsLock();
                                String OrderSerialNo=userLockModel.getOrderSerialNo();
                                String RepPrice=userLockModel.getRepPrice();
                                String ButTxt=userLockModel.getButTxt();
                                if (IsLock==1){
                                    UserLockDialog dialog = UserLockDialog.create(LockComment1, ButTxt,OrderSerialNo,RepPrice);
                                    dialog.show(MainActivity.this.getSupportFragmentManager(), "");
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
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
}
