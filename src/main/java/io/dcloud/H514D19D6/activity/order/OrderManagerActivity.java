/*
 * Shows the current user's published orders in a pager with a single tab, and adds search, a
 * post-publish hint dialog and a WeChat order-reminder prompt around it. The tab is built only
 * after a background thread reads the cached game-zone list and posts the result to mHandler on
 * the main thread. Search terms and refresh requests arrive as tagged EventBus events and are
 * passed on to the one OrderReleaseFragment. When a "bean" extra is present, a chain of calls runs
 * in order: GetAutoSettleHour, then GetUserSetting and its hint dialog, then judgeBlackUser, which
 * can lead to UserOperation. Each time the page resumes, OrderAssistantUserInfo decides whether
 * the reminder row is shown, using at most one request per day.
 */
package io.dcloud.H514D19D6.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.app.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.MainActivity;
import io.dcloud.H514D19D6.activity.SearchActivity;
import io.dcloud.H514D19D6.activity.order.entity.RSucIntentBean;
import io.dcloud.H514D19D6.activity.order.fragment.OrderReleaseFragment;
import io.dcloud.H514D19D6.activity.user.sendmsg.MsgPushSetActitvity;
import io.dcloud.H514D19D6.activity.user.sendmsg.OrderWXMsgPushActitvity;
import io.dcloud.H514D19D6.activity.user.sendmsg.entity.UserPushSetEntity;
import io.dcloud.H514D19D6.activity.user.sendmsg.entity.WxpSHhtEntity;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_order)
public class OrderManagerActivity extends BaseActivity {
    @ViewInject(R.id.viewpager)
    ViewPager viewpager;
    @ViewInject(R.id.tab)
    public SlidingTabLayout segmentTabLayout;
    @ViewInject(R.id.txt_search)
    TextView txt_search;

    @ViewInject(R.id.rl_switch_push)
    RelativeLayout rl_switch_push;
    @ViewInject(R.id.ll_add_order)
    LinearLayout ll_add_order;
    @ViewInject(R.id.ll_delete_search)
    LinearLayout ll_delete_search;

    /**
     * mTitles and mFragments are parallel lists that MyPagerAdapter reads by position, so both
     * must always be appended together and stay the same length.
     */
    private List<String> mTitles = new ArrayList<>();
    private MyPagerAdapter mAdapter;

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * These are the message codes the worker thread in getAreaList posts to mHandler.
     */
    public static final int MSG_LOAD_DATA = 0x0001;
    public static final int MSG_LOAD_SUCCESS = 0x0002;
    public static final int MSG_LOAD_FAILED = 0x0003;
    /**
     * Starts as an empty list in initView and is replaced on the worker thread by the parsed cache
     * list in getAreaList.
     */
    public List<GameZoneServerListBean> gameZoneServerList;
    /**
     * This Handler is built without a Looper argument, so it binds to the thread that constructs
     * the activity, which is the main thread. That lets getAreaList's background thread pass UI
     * work back safely. Success builds the tab; failure shows a toast and leaves the page.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_SUCCESS:
                    initSlidingTab();
                    break;
                case MSG_LOAD_FAILED:
                    ToastUtils.showShort("页面加载失败~请稍后再试！");
                    OrderManagerActivity.this.onBackPressed();
                    break;
            }
        }
    };
    /**
     * Stays null until initSlidingTab runs, which is why the search, clear and refresh handlers
     * all check it first.
     */
    private OrderReleaseFragment orderReleaseFragment;
    /**
     * Read from the intent in initView. A value of 1 makes the back button open MainActivity, and
     * the value is also handed to the fragment as its "value" argument.
     */
    private int jumpType;
    /**
     * Read from the "Publish" extra. A value of 1 shows the publish-success dialog, and the value
     * is also used as the starting tab index.
     */
    private int Publish = 0;
    private int share;
    private String shareSerialNo;
    /**
     * Set only when the "bean" extra is present. It supplies the game id and type for
     * GetAutoSettleHour, the red hint text for the dialog, and the blacklist string for
     * judgeBlackUser.
     */
    private RSucIntentBean rsucIntentBean;

    @Override
    protected void onResume() {
        // The reminder row is re-evaluated each time the page comes to the front, for example when
        // returning from OrderWXMsgPushActitvity.
        super.onResume();
        OrderAssistantUserInfo();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        addSideslipClose = false;
        // Registers the "order_search" and "RefreshList" subscribers below; onDestroy unregisters
        // them.
        EventBus.getDefault().register(this);
        gameZoneServerList = new ArrayList<>();
        Publish = getIntent().getIntExtra("Publish", 0);
        jumpType = getIntent().getIntExtra("jumpType", 0);
        share = getIntent().getIntExtra("share",0);
        shareSerialNo = getIntent().getStringExtra("shareSerialNo");
        // The settle-hour, user-setting and blacklist dialog chain starts only when a "bean" extra
        // was passed.
        if (getIntent().getSerializableExtra("bean") != null) {
            rsucIntentBean = (RSucIntentBean) getIntent().getSerializableExtra("bean");
            GetAutoSettleHour(rsucIntentBean.getGameId(), "" + rsucIntentBean.getType(), rsucIntentBean);
        }

        ll_add_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // FLAG_ACTIVITY_CLEAR_TOP reuses an existing MainActivity and clears the
                // activities above it, including this one, before the tagged event is posted.
                startActivity(new Intent(OrderManagerActivity.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                EventBus.getDefault().post(0,"replaceFr");
            }
        });
        //发布成功信息弹窗
        if (Publish == 1) {
            String msg = getIntent().getStringExtra("Msg");
            // A missing or empty "Msg" extra shows no dialog, even when Publish is 1.
            if (!TextUtils.isEmpty(msg)) {
                MyDialogHint<String> hintDialog = new MyDialogHint<>();
                hintDialog.create(1, 2000, msg, "#ff0000", msg, "-1", "我知道了")
                        .show(getSupportFragmentManager(), MyDialogHint.class.getName());
            }
        }

    }

    @Override
    protected void setListener() {
        segmentTabLayout.setOnTabSelectListener(tabSgSelectListener);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The loading dialog appears first; the tab is built only after the background read posts
        // MSG_LOAD_SUCCESS.
        Util.showDialog(getSupportFragmentManager());
        getAreaList();
    }


    /**
     * Runs once per load, from mHandler on MSG_LOAD_SUCCESS. A second call would append a
     * duplicate title and fragment to the parallel lists.
     */
    private void initSlidingTab() {
        mTitles.add("我发布的");
        orderReleaseFragment = new OrderReleaseFragment();

        Bundle bundle = new Bundle();
        // The fragment receives the share data and jumpType through its arguments Bundle, with
        // jumpType stored under the key "value".
        bundle.putString("shareSerialNo",shareSerialNo);
        bundle.putInt("share",share);
        bundle.putInt("value", jumpType);

        orderReleaseFragment.setArguments(bundle);
        mFragments.add(orderReleaseFragment);
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(mAdapter);
        segmentTabLayout.setViewPager(viewpager);
        segmentTabLayout.setCurrentTab(Publish);
    }

    /**
     * Returns the same jumpType that initSlidingTab passes to the fragment as "value".
     */
    public int toValue() {
        return jumpType;
    }


    /**
     * Backs the ViewPager with mFragments and mTitles, overriding instantiateItem and destroyItem
     * so that pages are hidden and shown again instead of being detached.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        FragmentManager fm;

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
            this.fm = fm;
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super either attaches the fragment or reuses the one already added. The show() call
            // undoes any earlier hide from destroyItem; without it, a page coming back would stay
            // invisible.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fm.beginTransaction().show(fragment).commit();
            return fragment;
        }

        // 只隐藏页面而不销毁 Fragment
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The fragment is looked up by position in mFragments instead of using the passed
            // object; the two match because getItem returns the same list entries.
            Fragment fragment = mFragments.get(position);
            fm.beginTransaction().hide(fragment).commit();
        }
    }

    /**
     * Reads the cached zone list off the main thread and reports the outcome only through
     * mHandler, because UI code must not run on this thread.
     */
    private void getAreaList() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String mUserJson = SPHelper.getFixedString(MyApplication.getInstance(), CommonCode.T_GameZoneServerList, "");
                // An empty cache posts MSG_LOAD_SUCCESS with the empty list, so the tab is still
                // created. A parse failure posts MSG_LOAD_FAILED, which shows a toast and leaves
                // the page.
                if (!TextUtils.isEmpty(mUserJson)) {
                    try {
                        // The list is assigned before the message is sent, so the handler sees the
                        // parsed list when it runs.
                        gameZoneServerList = GsonTools.fromJsonArray(mUserJson, GameZoneServerListBean.class);
                        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
                    } catch (Exception e) {
                        e.printStackTrace();
                        mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
                    }
                } else {
                    mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
                }
            }
        }).start();

    }

    /**
     * xUtils binds clicks on these four ids to this method; ll_add_order gets its own listener in
     * initView instead.
     */
    @Event({R.id.ll_left, R.id.ll_right, R.id.ll_delete_search, R.id.tv_switch})
    private void mainOnlick(View v) {
        switch (v.getId()) {
            case R.id.ll_left:
                // Coming in with jumpType 1 opens MainActivity before this page closes; any other
                // value only closes the page and logs an analytics event.
                if (jumpType == 1) {
                    startActivity(new Intent(this, MainActivity.class));
                    this.onBackPressed();
                } else {
                    this.onBackPressed();
                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_115");
                }
                break;
            case R.id.ll_delete_search:
                // Clearing a search hides the clear row, tells the fragment to switch back, and
                // then empties the search text.
                showTab(true);
                if (orderReleaseFragment != null) {
                    orderReleaseFragment.ChangeTab();
                }
                txt_search.setText("");
                break;
            case R.id.ll_right:
                // The "order_search" extra matches the subscriber tag of search() below.
                startActivity(new Intent(this, SearchActivity.class).putExtra("searchType", "order_search"));
                break;
            case R.id.tv_switch:
                startActivity(new Intent(this, OrderWXMsgPushActitvity.class));
                break;
        }
    }

    /**
     * Receives the search term: it shows the clear row, displays the term, sets the fragment's
     * SearchStr field and then calls Refresh.
     */
    @Subscriber(tag = "order_search")
    private void search(String SearchStr) {
        LogUtil.e("order_search:" + SearchStr);
        showTab(false);
        txt_search.setText(SearchStr);
        if (orderReleaseFragment != null) {
            orderReleaseFragment.SearchStr = SearchStr;
            orderReleaseFragment.Refresh();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Subscriber(tag = "RefreshList")
    private void RefreshList(boolean isRefresh) {
        // Also skips the refresh while orderReleaseFragment is still null, before the cached list
        // has loaded. The fragment refreshes its own list on this event, so tab 0 is left to it.
        if (isRefresh && segmentTabLayout.getCurrentTab() == 1 && orderReleaseFragment != null) {
            orderReleaseFragment.Refresh();
        }
    }

    /**
     * The flag is inverted against the row: showTab(true) hides the clear-search row and
     * showTab(false) shows it, which is what search() passes.
     */
    public void showTab(boolean show) {
        ll_delete_search.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /**
     * Any RESULT_OK result closes this page, whatever the requestCode.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            finish();
        }
    }

    /**
     * Records the selected tab in pos; selecting the same tab again does nothing.
     */
    private OnTabSelectListener tabSgSelectListener = new OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {
            pos = position;
        }

        @Override
        public void onTabReselect(int position) {

        }
    };
    /**
     * Holds the last selected tab index and is written only by tabSgSelectListener.
     */
    int pos = 0;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Drops any pending load message, so a late MSG_LOAD_SUCCESS or MSG_LOAD_FAILED from
            // the worker thread is not handled after destruction.
            mHandler.removeCallbacksAndMessages(null);
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs the request on the io scheduler and delivers the result on the main thread;
     * bindUntilEvent ends the subscription when the activity is destroyed. A non-empty result is
     * the hour text passed to GetUserSetting. An empty result or an error ends the chain with no
     * message.
     */
    public void GetAutoSettleHour(String GameID, String Type, RSucIntentBean rsucIntentBean) {
        Observable.getInstance().GetAutoSettleHour(GameID, Type)
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        if (!TextUtils.isEmpty(s)) {
                            GetUserSetting(s);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The first entry of the GetUserSetting result; it is passed to MsgPushSetActitvity when the
     * user confirms the type-2000 dialog.
     */
    UserPushSetEntity.ResultBean resultBean;
    /**
     * Confirming the type-2000 dialog opens the push settings, with showPayDialog set to true. Any
     * other confirm, and every cancel, continue to judgeBlackUser, so the blacklist prompt follows
     * "不需要" but not "去开启".
     */
    MyDialogHint.MyDialogHintOnclickListener myDialogHintOnclickListener = new MyDialogHint.MyDialogHintOnclickListener() {
        @Override
        public void dialogconfirm(int dialogType, Object content) {
            if (dialogType == 2000) {
                startActivity(new Intent(OrderManagerActivity.this, MsgPushSetActitvity.class).putExtra("type", 1).putExtra("resultBean", resultBean).putExtra("showPayDialog", true));
            } else {
                judgeBlackUser();
            }
        }

        @Override
        public void dialogCancel(int dialogType, Object content) {
            judgeBlackUser();
        }
    };

    /**
     * Shows the loading dialog, fetches the user's push settings, and picks one of two hint
     * dialogs. Each one embeds the AutoHour text from GetAutoSettleHour.
     */
    public void GetUserSetting(String AutoHour) {
        Util.showDialog(getSupportFragmentManager());
        String path = "share/";

        path += "GetUserSetting";
        // keys and values are positional pairs: keys[i] goes with values.get(i), so a new
        // parameter must be added to both in the same place.
        String[] keys = {"UserID", "Version", "OS", "TimeStamp"};
        List<String> values = new ArrayList<String>();
        values.add("" + Util.getUserId());
        values.add(Util.getVersionName(this));
        values.add("Android");
        // The TimeStamp value is the current time in seconds.
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        Observable.getInstance().GetHttp(path, keys, values)
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        UserPushSetEntity userPushSetEntity = GsonTools.changeGsonToBean(s, UserPushSetEntity.class);
                        // A null or empty result list shows no dialog; the loading dialog is still
                        // dismissed in onComplete.
                        if (userPushSetEntity.getResult() != null && userPushSetEntity.getResult().size() > 0) {
                            resultBean = userPushSetEntity.getResult().get(0);
                            // When SmsPubTotal is 1, a plain type-2001 notice with no listener is
                            // shown, so judgeBlackUser is not reached on that branch. Otherwise a
                            // type-2000 dialog offers to open reminders and carries
                            // myDialogHintOnclickListener.
                            boolean pub = resultBean.getSmsPubTotal() == 1;
                            boolean acc = resultBean.getSmsAcceptTotal() == 1;
                            String content = "";
                            String redContent;
                            if (pub) {
                                content = "接单者申请完单" + AutoHour + "后系统自动验收，建议不定时查看订单情况，以避免造成不必要的损失！";
                                if (!TextUtils.isEmpty(rsucIntentBean.getRedContent())) {
                                    // A newline is added before the red text here because this
                                    // content string does not end with one. The content in the
                                    // other branch already ends with "\n", so its red text is
                                    // added without a prefix.
                                    redContent = "\n" + rsucIntentBean.getRedContent();
                                } else {
                                    redContent = "";
                                }
                                MyDialogHint.create()
                                        .setTitle("提示")
                                        .setCancel("-1")
                                        .setConfirm("我知道了")
                                        .setLayoutType(1)
                                        .setDialogType(2001)
                                        .setContentColor("#E65050")
                                        .setRedKey("\n“顶一顶”可提升订单曝光哦")
                                        .setKey(redContent)
                                        .setContent(content + redContent + "\n“顶一顶”可提升订单曝光哦")
                                        .show(getAppFragmentManager(), "");
                            } else {
                                content = "订单将在接单者提交完单" + AutoHour + "后系统自动验收，请及时关注订单状态。建议开启订单提醒，获取最新订单动态！\n";
                                if (!TextUtils.isEmpty(rsucIntentBean.getRedContent())) {
                                    redContent = rsucIntentBean.getRedContent();
                                } else {
                                    redContent = "";
                                }
                                MyDialogHint.create()
                                        .setTitle("提示")
                                        .setLayoutType(1)
                                        .setDialogType(2000)
                                        .setCancel("不需要")
                                        .setConfirm("去开启")
                                        .setContentColor("#E65050")
                                        .setKey(redContent)
                                        .setRedKey("\n“顶一顶”可提升订单曝光哦")
                                        .setContent(content + redContent + "\n“顶一顶”可提升订单曝光哦")
                                        .setMyDialogHintOnclickListener(myDialogHintOnclickListener)
                                        .show(getAppFragmentManager(), "");
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The loading dialog is dismissed on both error and completion, so it
                        // always closes once the request ends.
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        Util.dismissLoading();
                    }
                });
    }

    /**
     * Parses BlackUser entries of the form "nick|id", joined by commas. For example, "A|11,B|22,C"
     * gives names "A,B" and ids "11,22"; "C" is skipped because it has no "|". If BlackUser is
     * non-empty but no entry parses, the dialog still shows an empty name list, and confirm does
     * nothing because there are no ids.
     */
    private void judgeBlackUser() {
        // Both fields are reset because the loop below appends to them.
        showCoentent = "";
        showCoentent_id = "";
        if (rsucIntentBean != null && !TextUtils.isEmpty(rsucIntentBean.getBlackUser())) {
            String[] blackUsers = rsucIntentBean.getBlackUser().split(",");
            for (int i = 0; i < blackUsers.length; i++) {
                // String.split takes a regex, so the pipe must be escaped; a bare "|" would split
                // between every character.
                String[] nicknameAndId = blackUsers[i].split("\\|");
                if (nicknameAndId.length > 1) {
                    //每项格式：昵称|ID
                    showCoentent += nicknameAndId[0] + ",";
                    showCoentent_id += nicknameAndId[1] + ",";
                }
            }
            // Removes the trailing comma left by the loop, turning "A,B," into "A,B".
            if (showCoentent.length() > 0) {
                showCoentent = showCoentent.substring(0, showCoentent.length() - 1);
            }
            if (showCoentent_id.length() > 0) {
                showCoentent_id = showCoentent_id.substring(0, showCoentent_id.length() - 1);
            }
            MyDialogHint<String> hintDialog = new MyDialogHint<>();
            hintDialog.create(1, 2001, "您已经拉黑" + showCoentent + "，请在发布成功后移除黑名单，否则对方无法接手订单",
                    "取消", "移除黑名单").setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                @Override
                public void dialogconfirm(int dialogType, Object content) {
                    // The removal request is sent only when at least one id was parsed.
                    if (!TextUtils.isEmpty(showCoentent_id)) {
                        UserOperation(showCoentent_id);
                    }
                }

                @Override
                public void dialogCancel(int dialogType, Object content) {

                }
            }).show(getSupportFragmentManager(), "");
        }

    }

    /**
     * Sends the comma-joined ids as FocusUserIDs to revision/CancelBlackMembers, using the same
     * positional key and value lists as GetUserSetting.
     */
    private void UserOperation(String FocusUserIDs) {
        Util.showDialog(getSupportFragmentManager());
        String path = "revision/";
        path += "CancelBlackMembers";

        String[] keys = {"UserID", "FocusUserIDs", "TimeStamp"};
        List<String> values = new ArrayList<String>();
        values.add("" + Util.getUserId());
        values.add("" + FocusUserIDs);
        values.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));

        GetHttp(path, keys, values);
    }

    /**
     * Differs from getHttp below only by letter case; this one reports blacklist removal. The
     * success toast appears on completion whatever the response body contains. An error shows the
     * failure toast instead. onNext only dismisses the loading dialog.
     */
    public void GetHttp(String path, String[] keys, List<String> values) {
        Observable.getInstance().GetHttp(path, keys, values)
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        if (s != null && !TextUtils.isEmpty(s)) {
                            Util.dismissLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                        ToastUtils.showLong("移除失败");
                    }

                    @Override
                    public void onComplete() {
                        Util.dismissLoading();
                        ToastUtils.showLong("移除成功");
                    }
                });
    }

    /**
     * Shared between judgeBlackUser and its confirm callback, which reads showCoentent_id at the
     * moment of the click.
     */
    String showCoentent = "";
    String showCoentent_id = "";

    /**
     * Caches the check for one day. If "ISshowWeChat" holds today's date string, the stored state
     * decides the row ("1" shows it, anything else hides it) and no request is made. Otherwise the
     * server is asked.
     */
    public void OrderAssistantUserInfo() {
        if (Objects.equals(SPHelper.getFixedString(this, "ISshowWeChat", ""), TimeUtil.getStrNowDate())) {
            if (Objects.equals(SPHelper.getFixedString(this, "ISshowWeChat_state", "0"), "1"))
                rl_switch_push.setVisibility(View.VISIBLE);
            else
                rl_switch_push.setVisibility(View.GONE);

            return;
        }

        String[] key = {"UserCode", "TimeStamp"};
        List<String> values = new ArrayList<String>();
        values.add("" + Util.getUserId());
        values.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        getHttp("WeChat/OrderAssistantUserInfo", key, values);
    }

    /**
     * Updates the reminder row from the server reply, parsed as JSON with a ReturnCode.
     */
    public void getHttp(String path, String[] keys, List<String> values) {
        Observable.getInstance().GetHttp(path, keys, values)
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        LogUtil.e("result:" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // A null ReturnCode hides the row. A ReturnCode other than 1 changes
                            // nothing and stores no date, so the next onResume asks again.
                            if (!jsonObject.isNull("ReturnCode")) {
                                int ReturnCode = jsonObject.getInt("ReturnCode");
                                if (ReturnCode == 1) {
                                    // Storing today's date makes later calls on the same day use
                                    // the cached state instead of making a request.
                                    SPHelper.putFixedString(OrderManagerActivity.this, "ISshowWeChat", "" + TimeUtil.getStrNowDate());
                                    WxpSHhtEntity wxpSHhtEntity = GsonTools.changeGsonToBean(jsonObject.getString("Result"), WxpSHhtEntity.class);
                                    // A UserID of 0 shows the row and caches state "1". A non-zero
                                    // UserID with any PubType1 to PubType7 equal to 1 hides the
                                    // row and caches "0". A non-zero UserID with all seven at 0
                                    // leaves the row and the cached state unchanged.
                                    if (wxpSHhtEntity.getUserID() != 0) {
                                        if (wxpSHhtEntity.getPubType1() == 1 || wxpSHhtEntity.getPubType2() == 1
                                                || wxpSHhtEntity.getPubType3() == 1 || wxpSHhtEntity.getPubType4() == 1
                                                || wxpSHhtEntity.getPubType5() == 1 || wxpSHhtEntity.getPubType6() == 1
                                                || wxpSHhtEntity.getPubType7() == 1) {
                                            rl_switch_push.setVisibility(View.GONE);
                                            SPHelper.putFixedString(OrderManagerActivity.this, "ISshowWeChat_state", "0");
                                        }
                                    } else {
                                        rl_switch_push.setVisibility(View.VISIBLE);
                                        SPHelper.putFixedString(OrderManagerActivity.this, "ISshowWeChat_state", "1");
                                    }
                                }
                            } else {
                                rl_switch_push.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            // A malformed reply is only logged, and the row keeps its current
                            // visibility.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

}
