/*
 * Shows one order's details to either its publisher or its acceptor. The page is filled by three
 * fragments (state, details, bottom buttons) inside frameLayout1-3. initView registers for events
 * and reads the intent: for intentFlag 1, 2 or 3 only a serial number arrives and everything else
 * waits for the detail response in dispReuslt, while other entries carry a full bean and fill the
 * fragments at once. Detail, message and progress responses come back through GetDGHttp into
 * dispReuslt, which works out IsPublish from the user IDs and sends lists on to the fragments over
 * EventBus tags. A "refresh" event fetches the detail again and pushes the new bean into the
 * existing fragments.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.jc.jclog.JcLog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.MainActivity;
import io.dcloud.H514D19D6.activity.order.entity.LevelOrderMessageList;
import io.dcloud.H514D19D6.activity.order.entity.LevelOrderProgressList;
import io.dcloud.H514D19D6.activity.order.neworderdetail.dialog.OrderCommentDialog;
import io.dcloud.H514D19D6.activity.order.neworderdetail.dialog.SharedImagerDialog;
import io.dcloud.H514D19D6.activity.order.neworderdetail.entity.GradeEntity;
import io.dcloud.H514D19D6.activity.order.neworderdetail.entity.OrderEvaluationSetModel;
import io.dcloud.H514D19D6.activity.order.neworderdetail.fragment.MyOrBtnBottomFragment;
import io.dcloud.H514D19D6.activity.order.neworderdetail.fragment.MyOrStateFragment;
import io.dcloud.H514D19D6.activity.order.neworderdetail.fragment.MyOrdetailsFragment;
import io.dcloud.H514D19D6.activity.order.neworderdetail.presenters.GuideReleasePs;
import io.dcloud.H514D19D6.activity.permissions.util.PermissionImgUtil;
import io.dcloud.H514D19D6.activity.presenters.HTTPPresenters;
import io.dcloud.H514D19D6.activity.user.help.FeedBackActivity;
import io.dcloud.H514D19D6.activity.user.help.MyCusService;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.BitmapUtil;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.Fastclick;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.PermissionsChecker;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.FloatDragLayout;
import io.dcloud.H514D19D6.view.MenuPopwindow;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Describe: 我的订单-详情
 */
@ContentView(R.layout.my_orderdetails_ac)
public class MyOrderDetailAc extends BaseActivity{
    @ViewInject(R.id.scrollview)
    ScrollView scrollview;
    @ViewInject(R.id.rl_right)
    RelativeLayout rl_right;
    @ViewInject(R.id.tv_right)
    TextView tv_right;
    @ViewInject(R.id.ll_more)
    LinearLayout ll_more;
    /**
     * Acceptor-side skill icon; CheckAcceptSkill shows or hides it, and a click opens
     * AcceptOrdersSkillActivity.
     */
    @ViewInject(R.id.jd_jq_im)
    ImageView jd_jq_im;
    /**
     * Q&A icon; CheckAcceptOrderProblem shows or hides it, and a click opens
     * AcceptProblemActivity.
     */
    @ViewInject(R.id.jd_jq_im2)
    ImageView jd_jq_im2;
    /**
     * Floating, draggable button that opens the QR-code dialog; showEw sets its visibility from
     * the order's IsPub.
     */
    @ViewInject(R.id.fl_ew_code)
    FloatDragLayout flEwCode;

    /**
     * Set from the "SerialNo" extra on the intentFlag 1-3 path, or from the bean otherwise; the
     * "refresh" subscriber and the service menu item read it later, so it must be set before
     * either runs.
     */
    private String SerialNo;//订单流水号
    /**
     * Starts as the "IsPublish" extra. dispReuslt overwrites it by comparing the order's creator
     * and acceptor IDs with the current user, and it is passed to the fragments and to started
     * screens.
     */
    private int IsPublish;//是否发布订单

    /**
     * Replaced by each detail response; most handlers dereference it without a check, and the
     * intentFlag 1-3 path leaves it null until the first response arrives.
     */
    OrderDeatilsBean orderDeatilsBean;//订单详情
    /**
     * Holds the latest message list, already reversed, assigned by each message-list response.
     */
    private List<LevelOrderMessageList.LevelOrderMessageListBean> messageList;
    /**
     * Passed into every fragment bundle; onDestroy restarts the main screen only when this is 0
     * and no tracked activities remain.
     */
    private int path;//判断是否是第一层的界面。0为为第一层界面 1为第二层以上界面(页面跳转常量非路径)
    /**
     * Static, so a value set by one "OrderMessage" event is shared by every instance of this page
     * and outlives the instance that received it.
     */
    private static int isFormMessageAct;//判断是否是聊天跳转过来的
    /**
     * Read from the "jumpType2" extra; a value of 1 picks the plain back branch.
     */
    private int jumpType2;
    /**
     * Read from the "JumpType" extra, with a capital J, unlike "jumpType2"; a value of 5 makes
     * back start the main screen first.
     */
    private int jumpType;
    /**
     * getStringExtra returns null when the extra is absent and replaces this "" default, which is
     * why showEw checks for null before comparing with "jie".
     */
    private String type = "";
    private String game = "";
    /**
     * Stays "0" unless the intent carries "roomJumpType"; passed to the bottom fragment and posted
     * on "jumpRoomType2" when the page is destroyed.
     */
    private String roomJumpType = "0";
    /**
     * Only ever set to true (by the "refresh" event), so after the first refresh every later
     * detail response takes the refresh branch in dispReuslt.
     */
    private boolean refresh = false;
    private MenuPopwindow menuPopWindow;
    public HTTPPresenters httpPresenters2;

    /**
     * The three fragments are created on first use in SetArgs and reused afterwards, so the null
     * checks elsewhere cover only the time before SetArgs first runs.
     */
    MyOrStateFragment myOrStateFragment;
    MyOrdetailsFragment myOrdetailsFragment;
    MyOrBtnBottomFragment myOrBtnBottomFragment;

    /**
     * Created in getIntentData and used by the QR dialog's save button on Android M and above.
     */
    private PermissionsChecker mPermissionsChecker; // 权限检测器

    /**
     * 1, 2 or 3 means only a serial number was passed and the detail must be fetched; the default
     * of -1 means a full bean is in the "bean" extra. The value is also forwarded to MainActivity
     * from onDestroy.
     */
    private int intentFlag;// 从哪个页面跳转过来
    /**
     * Copied from the bean only on the bean-carrying path; the intentFlag 1-3 path never sets it.
     */
    private int isPub;//订单区分
    /**
     * The same text is matched in dispReusltElse, and GetScoreTermBySerialNoList sends an equal
     * literal, so the two strings must stay identical for the grade list to be dispatched.
     */
    String Action_GetScoreTermBySerialNoList = "share/GetScoreTermBySerialNoList";

    private void initFragment() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Paired with unregister in onDestroy; the @Subscriber methods below ("refresh",
        // "showTaskGuidance", "finsh", "OrderMessage") receive nothing until this runs.
        EventBus.getDefault().register(this);

        // onResume applies the bar again with dark font each time the page returns to the front.
        ImmersionBar.with(this).removeSupportAllView().init();

        initFragment();

        // Runs last, so the event subscription is active before any request is sent.
        getIntentData();
    }

    /**
     * 处理intent的数据
     */
    private void getIntentData() {
        // jumpType2 is read first; it only affects back handling.
        getKillData();
        // Starts the asynchronous fetch of the QR image address into value2. The QR button reads
        // value2 only when clicked, so a late response is still used.
        GetSysParam();
        mPermissionsChecker = new PermissionsChecker(this);

        path = getIntent().getIntExtra("path", 0);
        intentFlag = getIntent().getIntExtra("intentFlag", -1);
        IsPublish = getIntent().getIntExtra("IsPublish", 0);//0非发布者 1:发布者
        jumpType = getIntent().getIntExtra("JumpType", 0);
        // May set type to null when the extra is missing.
        type = getIntent().getStringExtra("type");
        // The extra is read twice so that the "0" default survives when it is absent.
        if (getIntent().getStringExtra("roomJumpType") != null) {
            roomJumpType = getIntent().getStringExtra("roomJumpType");
        }
        LogUtil.e("跳转:" + type);
        LogUtil.e("即时通讯跳转3:" + jumpType);
        // These entry points carry no bean, so title, fragments and lists are all set up later in
        // dispReuslt from the detail response.
        if (intentFlag == 1 || intentFlag == 2 || intentFlag == 3) {
            addSideslipClose = false;
            SerialNo = getIntent().getStringExtra("SerialNo");
            // IsPublish here is still the raw extra; dispReuslt corrects it once the creator and
            // acceptor IDs are known.
            LevelOrderDetail(SerialNo, IsPublish);
        } else {
            // This path needs a non-null "bean" extra, because it is dereferenced on the next line
            // and throughout the block.
            orderDeatilsBean = (OrderDeatilsBean) getIntent().getSerializableExtra("bean");
            LogUtil.e("VipCardMi:"+orderDeatilsBean.getVipCardMi());
            if (getIntent().getStringExtra("game") != null) {
                game = getIntent().getStringExtra("game");
            }
            // Must run after both type and orderDeatilsBean are set, since it reads both.
            showEw();
            //订单区分
            isPub = orderDeatilsBean.getIsPub();
            SerialNo = orderDeatilsBean.getSerialNo();
            setTopTitle(orderDeatilsBean);
            LogUtil.e("刷新进度：" + orderDeatilsBean.getStatus());
            // Fills the fragments from the passed bean straight away, without waiting for the
            // network; the requests below update them later.
            SetArgs(orderDeatilsBean);
            //获取进度列表(包括文本)
            LevelOrderProgressList(orderDeatilsBean.getSerialNo());
            //获取留言列表
            LevelOrderMessageList(orderDeatilsBean.getSerialNo(), 0, 0);
            //获取打分状态
            GetScoreTermBySerialNoList();
            // The hint appears only for an acceptor (IsPublish 0) viewing a status-12 order. The
            // preference flag keyed by serial number is written before the dialog is shown, so
            // each order shows it at most once on this device, even if the dialog is dismissed at
            // once.
            if(orderDeatilsBean != null){
                if ((orderDeatilsBean.getStatus() == 12) && (IsPublish == 0) &&
                        !SPHelper.getFixedBoolean(this,orderDeatilsBean.getSerialNo() + "",false)) {
                    SPHelper.putFixedBoolean(this, orderDeatilsBean.getSerialNo() + "", true);
                    new MyDialogHint<>().create(1,2001,"接单如遇密码错误、信息不符、验证登录联系不上号主，请提交异常，上传截图并通过订单内留言说明问题等待发单者处理。\n如果因发单者或账号原因导致无法代练，提交异常后，发单者1小时未处理，可以申请撤销。","温馨提示","知道了","-1")
                            .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                                // Both callbacks are empty, so either button just closes the hint.
                                @Override
                                public void dialogCancel(int type,Object data) {
                                }

                                @Override
                                public void dialogconfirm(int type,Object data) {
                                }
                            }).show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
                }
            }
            if (orderDeatilsBean == null) return;
            // A creator gets the evaluation check; anyone else gets the accept-skill check, which
            // decides whether jd_jq_im shows.
            if (Util.getUserId() == orderDeatilsBean.getCreateUserID()) {
                OrderEvaluationSetModel(orderDeatilsBean.getSerialNo(), orderDeatilsBean.getStatus() + "", orderDeatilsBean.getCancelStatus() + "");
                isshowdtDialog();
            } else {
                CheckAcceptSkill(orderDeatilsBean.getSerialNo(), orderDeatilsBean.getGameID() + "");
            }
            //订单是否接单提问
            CheckAcceptOrderProblem(orderDeatilsBean.getSerialNo(), orderDeatilsBean.getGameID() + "");
        }
    }

    /**
     * 是否显示分享动态弹框
     */
    private void isshowdtDialog() {
        JcLog.d("isshowdtDialog", "orderDeatilsBean.getIsShareTrends()：" + orderDeatilsBean.getIsShareTrends());
        if (orderDeatilsBean == null) return;
        if (orderDeatilsBean.getStatus() == 17) {
            orderDeatilsBean.getIsShareTrends();
        }
    }

    /**
     * When type is "jie" it returns without touching visibility, leaving the button as the layout
     * set it. Otherwise IsPub 3 or 4 shows the button and any other value hides it. It runs again
     * on each detail response, so visibility follows the latest IsPub.
     */
    private void showEw() {
        if (type != null && type.equals("jie")) {
            return;
        }
        LogUtil.e("订单区分:" + orderDeatilsBean.getIsPub());
        if (orderDeatilsBean.getIsPub() == 3 || orderDeatilsBean.getIsPub() == 4) {
            flEwCode.setVisibility(View.VISIBLE);
            flEwCode.setPaddingRect(new RectF(10, 10, 10, 10)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // value2 is read at click time, not when the listener is set up, so it holds
                    // whatever GetSysParam has stored by then.
                    showEwDialog(value2);
                }
            });
        } else {
            flEwCode.setVisibility(View.GONE);
        }
    }

    private void getKillData() {
        jumpType2 = getIntent().getIntExtra("jumpType2", 0);
    }

    /**
     * 设置标题
     */
    private void setTopTitle(OrderDeatilsBean bean) {
        // Only a publisher viewing a status-11 order swaps rl_right for tv_right. No branch swaps
        // them back, so a later status change leaves the swap in place.
        if (IsPublish == 1) {
            if (bean.getStatus() == 11) {
                rl_right.setVisibility(View.GONE);
                tv_right.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    /**
     * Each fragment gets its own Bundle with bean, path and IsPublish; the details fragment also
     * gets game, and the bottom fragment gets roomJumpType. Fragment.setArguments throws once a
     * fragment's state is saved, which is why dispReuslt checks isStateSaved before calling this.
     */
    private void SetArgs(OrderDeatilsBean bean) {
        LogUtil.e("");
        if (myOrStateFragment == null) {
            myOrStateFragment = new MyOrStateFragment();
        }
        if (myOrdetailsFragment == null) {
            myOrdetailsFragment = new MyOrdetailsFragment();
        }
        if (myOrBtnBottomFragment == null) {
            myOrBtnBottomFragment = new MyOrBtnBottomFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        bundle.putInt("path", path);
        bundle.putInt("IsPublish", IsPublish);
        myOrStateFragment.setArguments(bundle);
        Bundle bundle2 = new Bundle();
        bundle2.putSerializable("bean", bean);
        bundle2.putInt("path", path);
        bundle2.putInt("IsPublish", IsPublish);
        bundle2.putString("game", game);
        myOrdetailsFragment.setArguments(bundle2);
        Bundle bundle3 = new Bundle();
        bundle3.putSerializable("bean", bean);
        bundle3.putInt("path", path);
        bundle3.putInt("IsPublish", IsPublish);
        bundle3.putString("roomJumpType", roomJumpType);
        myOrBtnBottomFragment.setArguments(bundle3);
        // Three separate transactions, each replacing one container with the same reused instance,
        // so repeated calls keep exactly one fragment per frame.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();//得到FragmentTransaction 的 实例
        transaction.replace(R.id.frameLayout1, myOrStateFragment);
        transaction.commit();

        FragmentTransaction transaction2 = getSupportFragmentManager().beginTransaction();//得到FragmentTransaction 的 实例
        transaction2.replace(R.id.frameLayout2, myOrdetailsFragment);
        transaction2.commit();

        FragmentTransaction transaction3 = getSupportFragmentManager().beginTransaction();//得到FragmentTransaction 的 实例
        transaction3.replace(R.id.frameLayout3, myOrBtnBottomFragment);
        transaction3.commit();
    }


    @Event({R.id.ll_back, R.id.ll_more, R.id.share, R.id.tv_jn, R.id.tv_right, R.id.jd_jq_im, R.id.jd_jq_im2})
    private void TopTitleClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                // JumpType 5 starts the main screen and then goes back; every other branch below
                // only goes back.
                if (jumpType == 5) {
                    startActivity(new Intent(this, MainActivity.class));
                    onBackPressed();
                } else if (jumpType2 == 1) {
                    onBackPressed();
                } else if (jumpType == 1 && isFormMessageAct == 2) {
                    onBackPressed();
                } else {
                    if (isFormMessageAct == 1 || jumpType == 1) {
                        onBackPressed();
                    } else {
                        onBackPressed();
                    }
                }
                break;
            // Three IDs share one action, opening NewSilkBagAc with GameID, IsPub and IsPublish;
            // nothing happens while the bean is still null.
            case R.id.tv_jn:
            case R.id.ll_more:
            case R.id.tv_right:

                if (orderDeatilsBean != null) {
                    startActivity(new Intent(this, NewSilkBagAc.class)
                            .putExtra("GameID", orderDeatilsBean.getGameID())
                            .putExtra("IsPub", orderDeatilsBean.getIsPub())
                            .putExtra("IsPublish", IsPublish));
                }

                break;
            case R.id.share:
                // A phone type containing the marker shares with code 9 directly. Any other phone
                // first shows the picker and then always shares with code 8, whatever position was
                // chosen.
                if ((Util.getPhoneType().contains("OPPO_ABANDON") || Util.getPhoneType().contains("oppo_abandon"))) {
                    if (myOrdetailsFragment != null) {
                        myOrdetailsFragment.share(9);
                    }
                } else {
                    SharedImagerDialog.create().setmChooseListener(new SharedImagerDialog.ChooseClickListener() {
                        @Override
                        public void click(int position) {
                            if (myOrdetailsFragment != null) {
                                myOrdetailsFragment.share(8);
                            }
                        }
                    }).show(getAppFragmentManager(), "");
                }
                break;
            // Status and CancelStatus are sent as strings and gameid as the raw value; this case
            // dereferences orderDeatilsBean without a null check.
            case R.id.jd_jq_im://接单技巧
                Intent intent = new Intent(this, AcceptOrdersSkillActivity.class);
                intent.putExtra("status", orderDeatilsBean.getStatus() + "");
                intent.putExtra("gameid", orderDeatilsBean.getGameID());
                intent.putExtra("CancelStatus", orderDeatilsBean.getCancelStatus() + "");
                startActivity(intent);
                break;
            case R.id.jd_jq_im2://接单问答
                Intent intent2 = new Intent(this, AcceptProblemActivity.class);
                intent2.putExtra("status", orderDeatilsBean.getStatus() + "");
                intent2.putExtra("gameid", orderDeatilsBean.getGameID());
                intent2.putExtra("CancelStatus", orderDeatilsBean.getCancelStatus() + "");
                startActivity(intent2);
                break;
        }
    }

    /**
     * Sets refresh so that dispReuslt pushes the new bean into the existing fragments and fetches
     * progress instead of messages. The request uses the current SerialNo and IsPublish fields.
     */
    @Subscriber(tag = "refresh")
    private void EevnBusRefresh(String msg) {//刷新此时订单
        LogUtil.e("EevnBusRefresh刷新订单");
        refresh = true;
        LevelOrderDetail(SerialNo, IsPublish);
    }

    /**
     * Acts only for a publisher and only when Fastclick lets the call through. obj is used as the
     * serial number, and the guide presenter shares this activity's compositeDisposable and
     * fragment manager.
     */
    @Subscriber(tag = "showTaskGuidance")
    private void showTaskGuidance(String obj) {//弹出引导发单弹框 和 添加任务
        if (IsPublish == 1) {
            if (Fastclick.isFastClick()) {//防止暴力点击
                LogUtil.e("引导发单：" + obj);
                GuideReleasePs guideReleasePs = new GuideReleasePs();
                guideReleasePs.setCompositeDisposable(compositeDisposable).setManager(getSupportFragmentManager())
                        .setSerialNo(obj).setActivity(MyOrderDetailAc.this).init();
            }
        }
    }

    /**
     * Posts this instance's toString() on "RefreshList" before finishing, so list subscribers are
     * told before the page closes.
     */
    @Subscriber(tag = "finsh")
    private void finsh(String obj) {
        EventBus.getDefault().post(this.toString(),"RefreshList");
        finish();
    }

    /**
     * Stores the event's int in the static isFormMessageAct, which is read only by the back
     * handling.
     */
    @Subscriber(tag = "OrderMessage")
    private void jump(int position) {
        LogUtil.e("即时通讯跳转:" + position);
        isFormMessageAct = position;
    }

    /**
     * @desc 网络请求返回结果的处理
     */
    private void dispReuslt(int urlTyep, String action, int reuslt, String err, String json) {

        if (reuslt == CommonCode.LOGIN_OUT
                || reuslt == CommonCode.LOGIN_Be_verdue) {
            Util.ToLogin(this, reuslt);
        } else {
            try {
                // Order matters: parse, update QR visibility and title, then check access. A user
                // who is neither creator nor acceptor finishes the page before any fragment is
                // filled. Example: creator 10, acceptor 20, user 30 finishes; user 20 continues.
                if (action.equals(Constants.Action_LevelOrderDetail)) {
                    orderDeatilsBean = GsonTools.changeGsonToBean(json, OrderDeatilsBean.class);
                    showEw();
                    setTopTitle(orderDeatilsBean);
                    LogUtil.e("订单跳转:" + orderDeatilsBean.getCreateUserID() + "," + Util.getUserId());
                    // The acceptor ID is compared through its string form, unlike the creator ID.
                    if (orderDeatilsBean.getCreateUserID() != Util.getUserId() && !(orderDeatilsBean.getAcceptUserID() + "").equals(Util.getUserId() + "")) {
                        finish();
                        return;
                    }
                    // Only the serial-number entries recompute the role here; the bean path keeps
                    // the IsPublish extra until a message-list response recomputes it.
                    if (intentFlag == 1 || intentFlag == 2 || intentFlag == 3) {
                        if (orderDeatilsBean.getCreateUserID() == Util.getUserId()) {
                            IsPublish = 1;
                        } else if ((orderDeatilsBean.getAcceptUserID() + "").equals(Util.getUserId() + "")) {
                            IsPublish = 0;
                        }
                    }
                    // Non-creators have already been limited to the acceptor by the check above,
                    // so with intentFlag 1 an acceptor is sent to the main screen (CLEAR_TOP). The
                    // return skips filling the fragments.
                    if (intentFlag == 1 && (orderDeatilsBean.getCreateUserID() != Util.getUserId())) {//跳去发布者方
                        LogUtil.e("自动返回首页");
                        startActivity(new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                        return;
                    }
                    LogUtil.e("刷新进度：" + orderDeatilsBean.getStatus());
                    // SetArgs runs on every detail response while the page is shown, so the reused fragments
                    // receive fresh arguments on each refresh too; a refresh that comes while another screen
                    // covers the page (the upload screen's 提交完单) reaches the fragments below.
                    if (!getSupportFragmentManager().isStateSaved()) SetArgs(orderDeatilsBean);
                    // These entries had no progress request in getIntentData, so it is issued
                    // here; when refresh is also true, the branch below issues another one.
                    if (intentFlag == 1 || intentFlag == 2 || intentFlag == 3) {
                        LevelOrderProgressList(SerialNo);
                    }
                    // On refresh the new bean is pushed into the live fragments through their own
                    // methods, as well as through the arguments set above, and the message list is
                    // not fetched again.
                    if (refresh) {
                        //获取进度列表(包括文本)
                        LevelOrderProgressList(orderDeatilsBean.getSerialNo());
                        if (myOrBtnBottomFragment != null) {
                            myOrBtnBottomFragment.StatusSorting(orderDeatilsBean);
                            myOrBtnBottomFragment.setLeftBottom(orderDeatilsBean);
                        }
                        if (myOrdetailsFragment != null) {
                            myOrdetailsFragment.refreshDetails(orderDeatilsBean);
                        }
                        if (myOrStateFragment != null) {
                            myOrStateFragment.refreshDetails(orderDeatilsBean);
                        }
                    } else {
                        //获取留言列表
                        LevelOrderMessageList(orderDeatilsBean.getSerialNo(), 0, 0);
                    }
                    //获取打分状态
                    GetScoreTermBySerialNoList();
                    // Only the creator is checked for the evaluation dialog here; the
                    // acceptor-side icons are not rechecked on refresh.
                    if (Util.getUserId() == orderDeatilsBean.getCreateUserID()) {
                        OrderEvaluationSetModel(orderDeatilsBean.getSerialNo(), orderDeatilsBean.getStatus() + "", orderDeatilsBean.getCancelStatus() + "");
                        isshowdtDialog();//是否弹出分享动态
                    }
                } else if (action.equals(Constants.Action_LevelOrderMessageList)) {
                    LevelOrderMessageList levelOrderMessageList = GsonTools.changeGsonToBean(json, LevelOrderMessageList.class);
                    List<LevelOrderMessageList.LevelOrderMessageListBean> levelOrderMessageListBeans = levelOrderMessageList.getLevelOrderMessageList();
                    // Reverses the list in place, and that list belongs to levelOrderMessageList,
                    // so the object posted on "refreshMessage" carries the reversed order too.
                    Collections.reverse(levelOrderMessageListBeans);//集合反序输出
                    messageList = levelOrderMessageListBeans;//让消息界面初始化数据
                    // Role from the message path: creator gives 1, anyone else gives 0. It depends
                    // on orderDeatilsBean already being set, otherwise the exception is logged and
                    // nothing is posted.
                    if (orderDeatilsBean.getCreateUserID() == Util.getUserId()) {
                        IsPublish = 1;
                    } else {
                        IsPublish = 0;
                    }
                    EventBus.getDefault().post(levelOrderMessageList, "refreshMessage");
                } else if (action.equals(Constants.Action_LevelOrderProgressList)) {
                    LevelOrderProgressList levelOrderProgressList = GsonTools.changeGsonToBean(json, LevelOrderProgressList.class);
                    LogUtil.e("接口获取进度列表-刷新图片进度:" + levelOrderProgressList.toString());
                    // A null or empty progress list does nothing. Otherwise the bottom fragment is
                    // refreshed first and then the list is posted on "LevelOrderProgressList".
                    if (levelOrderProgressList.getLevelOrderProgressList() != null) {
                        if (levelOrderProgressList.getLevelOrderProgressList().size() > 0) {
                            if (myOrBtnBottomFragment != null) {
                                myOrBtnBottomFragment.refreshPage(orderDeatilsBean, levelOrderProgressList);
                            }
                            EventBus.getDefault().post(levelOrderProgressList, "LevelOrderProgressList");
                        }
                    }
                }
            } catch (Exception e) {
                LogUtil.e(action + ":\t" + e.toString());
            }
        }
    }

    /**
     * 判断是否弹出评价
     */
    public void OrderEvaluationSetModel(String SerialNo, String stat, String cancelstatus) {
        String[] keys = {"SerialNo", "UserID", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(SerialNo + "");
        values.add(Util.getUserId() + "");
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        Observable.getInstance().GetHttp("order/GetOrderEvaluationSet", keys, values)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        Util.dismissLoading();
                        try {
                            JSONObject object = new JSONObject(s);
                            int reuslt = object.getInt("ReturnCode");
                            if (reuslt == 1) {
                                OrderEvaluationSetModel orderEvaluationSetModel = GsonTools.changeGsonToBean(object.getString("Result"), OrderEvaluationSetModel.class);
                                if (orderEvaluationSetModel != null) {
                                    if (orderEvaluationSetModel.getEvalutionSwitch() == 0) {
                                        //是否关闭标签评价
                                        return;
                                    }
                                    if (orderEvaluationSetModel.getIsEvaluation() != 0) {
                                        //是否已评价
                                        return;
                                    }
                                    // OrderStatus is split on commas and each part is compared
                                    // exactly with stat. Example: "13,16,17" matches "16", but
                                    // "13, 16" yields " 16" and does not.
                                    String strs[] = orderEvaluationSetModel.getOrderStatus().split(",");
                                    boolean statusMatched = false;
                                    for (int i = 0; i < strs.length; i++) {
                                        if (Objects.equals(strs[i], stat)) {
                                            statusMatched = true;
                                            break;
                                        }
                                    }
                                    if (!statusMatched) {
                                        //订单是否显示
                                        return;
                                    }
                                    // Any status other than 16 passes. Status 16 passes only with
                                    // cancel status "12". Example: stat "16", cancelstatus "12",
                                    // PubCount 5, range 1..10 shows the dialog; the same with
                                    // cancelstatus "0" does not.
                                    if (!stat.equals("16") || "12".equals(cancelstatus)) {
                                        if (orderEvaluationSetModel.getPubCount() >= orderEvaluationSetModel.getStartNumber() &&
                                                orderEvaluationSetModel.getPubCount() <= orderEvaluationSetModel.getEndNumber()) {
                                            OrderCommentDialog.create(SerialNo).show(getSupportFragmentManager(), "");
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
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
     * 判断接单秘籍是否显示
     */
    public void CheckAcceptSkill(String SerialNo, String gameId) {
        String[] keys = {"UserID", "GameID", "SerialNo", "APPID", "Version", "Channel", "Token", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(Util.getUserId() + "");
        values.add(gameId + "");
        values.add(SerialNo + "");
        values.add(Constants.APPID);
        values.add(Util.getVersionName(MyApplication.getContext()));
        values.add(Util.getAppMetaData(MyApplication.getInstance(), "UMENG_CHANNEL"));
        values.add(Util.getUserToken() + "");
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        // bindUntilEvent(DESTROY) drops the response if the page is destroyed first, so the view
        // is never touched after destroy.
        Observable.getInstance().PostJsonHttp("revision/CheckAcceptSkill", keys, values)
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String value) {
                        try {
                            JSONObject object = new JSONObject(value);
                            int reuslt = object.getInt("ReturnCode");
                            if (reuslt == 1) {
                                int result = object.getInt("Result");
                                if (result == 1) {
                                    jd_jq_im.setVisibility(View.VISIBLE);
                                } else {
                                    jd_jq_im.setVisibility(View.GONE);
                                }
                            } else {
                                jd_jq_im.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            jd_jq_im.setVisibility(View.GONE);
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
     * 判断接单问答是否显示
     */
    public void CheckAcceptOrderProblem(String SerialNo, String gameId) {
        String[] keys = {"UserID", "GameID", "SerialNo", "APPID", "Version", "Channel", "Token", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(Util.getUserId() + "");
        values.add(gameId + "");
        values.add(SerialNo + "");
        values.add(Constants.APPID);
        values.add(Util.getVersionName(MyApplication.getContext()));
        values.add(Util.getAppMetaData(MyApplication.getInstance(), "UMENG_CHANNEL"));
        values.add(Util.getUserToken() + "");
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        Observable.getInstance().PostJsonHttp("revision/CheckAcceptOrderProblem", keys, values)
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String value) {
                        try {
                            JSONObject object = new JSONObject(value);
                            int reuslt = object.getInt("ReturnCode");
                            if (reuslt == 1) {
                                int result = object.getInt("Result");
                                if (result == 1) {
                                    jd_jq_im2.setVisibility(View.VISIBLE);
                                } else {
                                    jd_jq_im2.setVisibility(View.GONE);
                                }
                            } else {
                                jd_jq_im2.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            jd_jq_im2.setVisibility(View.GONE);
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
     * 已读动态
     */
    public void ReadTrends(String serialNo) {
        String[] keys = {"UserID", "SerialNo", "APPID", "Version", "Channel", "Token", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(Util.getUserId() + "");
        values.add(serialNo + "");
        values.add(Constants.APPID);
        values.add(Util.getVersionName(MyApplication.getContext()));
        values.add(Util.getAppMetaData(MyApplication.getInstance(), "UMENG_CHANNEL"));
        values.add(Util.getUserToken() + "");
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        Observable.getInstance().PostJsonHttp("revision/ReadTrends", keys, values)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn((AndroidSchedulers.mainThread()))
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String value) {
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
     * 判断该页面是发单界面还是接单界面
     */
    public void getIsGuide(String serialNo, String type) {
        String[] keys = {"Type", "SerialNo", "UserID", "Version", "Channel", "OS", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(type + "");
        values.add(serialNo + "");
        values.add(Util.getUserId() + "");
        values.add(Util.getVersionName(MyApplication.getContext()));
        values.add(Util.getAppMetaData(MyApplication.getInstance(), "UMENG_CHANNEL"));
        values.add("Android");
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        Observable.getInstance().PostJsonHttp("user/GetIsGuide", keys, values)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn((AndroidSchedulers.mainThread()))
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        try {
                            JSONObject object = new JSONObject(s);
                            int isGuid = object.getInt("ReturnCode");
                            if (isGuid == 1) {
                                EventBus.getDefault().post(type + "", "orderGuide");
                            }
                        } catch (Exception e) {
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

    /**
     * 新版获取订单详情接口
     *
     * @param ODSerialNo 订单流水号
     * @param IsPub      是否发布订单
     */
    private void LevelOrderDetail(String ODSerialNo, int IsPub) {
        String[] keys = {"ODSerialNo", "IsPublish"};
        List<String> values = new ArrayList<>();
        values.add(ODSerialNo);
        values.add(IsPub + "");
        GetDGHttp(1, Constants.Action_LevelOrderDetail, keys, values);
    }

    /**
     * 新版获取留言列表
     *
     * @param ODSerialNo 订单流水号
     */
    private void LevelOrderMessageList(String ODSerialNo, int Max, int SID) {
        String[] keys = {"ODSerialNo", "Max", "SID"};
        List<String> values = new ArrayList<>();
        values.add(ODSerialNo);
        values.add(Max + "");
        values.add(SID + "");
        GetDGHttp(1, Constants.Action_LevelOrderMessageList, keys, values);
    }

    /**
     * 新版获取进度列表
     *
     * @param ODSerialNo 订单流水号
     */
    private void LevelOrderProgressList(String ODSerialNo) {
        String[] keys = {"ODSerialNo"};
        List<String> values = new ArrayList<>();
        values.add(ODSerialNo);
        GetDGHttp(2, Constants.Action_LevelOrderProgressList, keys, values);
    }

    /**
     * 新版网络请求
     *
     * @param type   请求类型
     * @param action 请求方法名
     * @param keys   键
     * @param values 请求参数集合
     */
    public void GetDGHttp(int type, String action, String[] keys, List<String> values) {
        Observable.getInstance().GetHttpDG(action, keys, values)
                .compose(MyOrderDetailAc.this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn((AndroidSchedulers.mainThread()))
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        Util.dismissLoading();
                        if (s == null || TextUtils.isEmpty(s)) {
                            return;
                        }
                        try {
                            JSONObject object = new JSONObject(s);
                            String err = "";
                            int Result = -1;
                            if (!object.isNull("Result")) {
                                Result = object.getInt("Result");
                                err = object.getString("Err");
                            }
                            // type and action are the method's parameters, captured by the
                            // observer, so each response is dispatched with the action it was sent
                            // for.
                            dispReuslt(type, action, Result, err, s);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Only a failed progress response resets the state fragment's picture
                            // hint to null; failures for other actions are just printed.
                            if (action.equals(Constants.Action_LevelOrderProgressList)) {
                                if (myOrStateFragment != null) {
                                    myOrStateFragment.setPicHint(null);
                                }
                            }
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
     * 获取订单打分列表
     */
    private void GetScoreTermBySerialNoList() {
        String[] keys = {"UserID", "SerialNo", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(Util.getUserId() + "");
        values.add(orderDeatilsBean.getSerialNo());
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp("share/GetScoreTermBySerialNoList", keys, values);
    }

    /**
     * Only the score-list action is handled. The JSON is parsed to GradeEntity and posted on
     * "GradeList" whatever the ReturnCode; parse exceptions are not caught here.
     */
    private void dispReusltElse(String action,int reuslt, String err, String json) {
        if (action.equals(Action_GetScoreTermBySerialNoList)) {
            GradeEntity  bean = GsonTools.changeGsonToBean(json,GradeEntity.class);
            EventBus.getDefault().post(bean,"GradeList");
        }
    }

    /**
     * GET请求
     *
     * @param action 方法
     * @param keys   key
     * @param values value
     */
    public void GetHttp(String action, String[] keys, List<String> values) {
        Util.showDialog(getSupportFragmentManager());
        Observable.getInstance().GetHttp(action, keys, values)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn((AndroidSchedulers.mainThread()))
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        Util.dismissLoading();
                        if (s == null || TextUtils.isEmpty(s)) {
                            return;
                        }
                        try {
                            JSONObject object = new JSONObject(s);
                            int reuslt = 1;
                            String err = "";
                            if (!object.isNull("ReturnCode")) {
                                reuslt = object.getInt("ReturnCode");
                            }

                            dispReusltElse(action, reuslt, err, s);

                        } catch (JSONException e) {
                            LogUtil.e(e.toString());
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

    @Override
    public void onResume() {
        super.onResume();//重新显示到最前端中掉用
        // Applied on every return to the front, so the dark status-bar font comes back after
        // another screen changed it.
        ImmersionBar.with(this).reset().statusBarDarkFont(true).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted before unregistering, so subscribers elsewhere receive roomJumpType as this page
        // closes.
        EventBus.getDefault().post(roomJumpType, "jumpRoomType2");
        EventBus.getDefault().unregister(this);
        ImmersionBar.with(this);
        ImmersionBar.destroy(this, null);
        // When Util's activity list is empty and this was a first-level page (path 0), the main
        // screen is started with intentFlag.
        if (Util.getInstance().activities.size() == 0 && path == 0) {
            startActivity(new Intent(MyOrderDetailAc.this, MainActivity.class).
                    putExtra("intentFlag", intentFlag));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 0 saves the QR image from value2; 1 shows the permission-failure toast; any
        // other code does nothing.
        if (requestCode == REQUEST_CODE1) {
            if (resultCode == 0) saveImgs(value2);
            else if (resultCode == 1)
                ToastUtils.showShort("权限无法获取，保存失败!");
        }
    }

    private static final int REQUEST_CODE1 = 1;
    /**
     * Checked by the QR dialog's save button on Android M and above before writing to the gallery.
     */
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Stays null until a GetSysParam response has a non-null "Value".
     */
    private String value2;//二维码图片地址

    private void GetSysParam() {
        // Reads only the response's "Value" field into value2; empty bodies, missing values, parse
        // errors and network errors all leave value2 unchanged.
        Observable.getInstance().GetSysParam("1131")
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        if (!TextUtils.isEmpty(s)) {
                            LogUtil.e("二维码:" + s);
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                if (!jsonObject.isNull("Value")) {
                                    value2 = jsonObject.getString("Value");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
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
     * Set to null by either dialog button after dismissing.
     */
    private AlertDialog dialog;
    /**
     * 弹出二维码dialog
     */
    private void showEwDialog(String url) {
        View view = getLayoutInflater().inflate(R.layout.dialog_ew, null);
        TextView tv_ew = (TextView) view.findViewById(R.id.tv_ew);
        ImageView iv_pic = (ImageView) view.findViewById(R.id.iv_pic);
        Glide.with(this).load(url).into(iv_pic);
        tv_ew.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv_ew.setText("添加您的陪练发单专属微信客服");
        dialog = new AlertDialog.Builder(this).create();
        dialog.setCancelable(false);
        dialog.setView(view);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.show();
        int screenWidth = AutoSizeUtils.mm2px(this, 750);//设计图的尺寸，比如是按照750写的布局
        android.view.WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = (int) (screenWidth * 0.7);
        dialog.getWindow().setAttributes(layoutParams);
        view.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            // Below Android M, or with the permission already granted, it saves directly.
            // Otherwise the permission screen is opened, and onActivityResult saves once it
            // returns code 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                    PermissionImgUtil.build().toPermissionsTransferAc(MyOrderDetailAc.this,
                            PERMISSIONS, MyOrderDetailAc.class.getSimpleName());
                } else {
                    saveImgs(value2);
                }
            } else {
                saveImgs(value2);
            }
            // The dialog closes immediately in every branch, including while the permission screen
            // is still pending.
            dialog.dismiss();
            dialog = null;
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dialog.dismiss();
            dialog = null;
        });
    }

    /**
     * Loads the image off the main thread and writes it to the gallery inside the loader callback.
     * The toast is posted back through x.task() because the callbacks may not run on the main
     * thread. Success shows the result of saveImageToGallery, and a load failure shows the failure
     * toast.
     */
    private void saveImgs(final String avatarUrl) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ImageLoader.getInstance().loadImage(avatarUrl, new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, final Bitmap loadedImage) {
                        super.onLoadingComplete(imageUri, view, loadedImage);
                        final boolean cache = BitmapUtil.saveImageToGallery(MyOrderDetailAc.this, loadedImage);
                        x.task().post(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showShort(cache ? "保存成功" : "保存失败");
                            }
                        });
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        super.onLoadingFailed(imageUri, view, failReason);
                        x.task().post(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showShort("保存失败");
                            }
                        });
                    }
                });
            }
        }).start();
    }

    /**
     * Handles the items of the popup menu. Every item that matches a case ends by dismissing
     * menuPopWindow.
     */
    class OnClickLintener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ll_menu_1://跳转首页
                    startActivity(new Intent(MyOrderDetailAc.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    // Tells the main screen which tab to show: 0 when the user is the publisher, 1
                    // otherwise.
                    EventBus.getDefault().post(IsPublish == 1 ? 0 : 1, "replaceFr");
                    MobclickAgent.onEvent(MyApplication.getInstance(), "Orderdetails_GotoMain");
                    MyOrderDetailAc.this.finish();
                    break;
                case R.id.ll_menu_2: //客服
                    MobclickAgent.onEvent(MyApplication.getInstance(), "Orderdetails_Service");
                    startActivity(new Intent(MyOrderDetailAc.this, MyCusService.class)
                            .putExtra("DisplayType", "5").putExtra("SerialNo", SerialNo));
                    break;
                case R.id.ll_menu_3://意见反馈
                    MobclickAgent.onEvent(MyApplication.getInstance(), "Orderdetails_FeedBack");
                    Intent intent = new Intent(MyOrderDetailAc.this,
                            FeedBackActivity.class);
                    // Without a bean, FeedBackActivity is still started but without IsPublish,
                    // ODSerialNo or title.
                    if (orderDeatilsBean != null) {
                        intent.putExtra("IsPublish", IsPublish);
                        intent.putExtra("ODSerialNo", orderDeatilsBean.getSerialNo());
                        intent.putExtra("title", orderDeatilsBean.getTitle());
                    }
                    startActivity(intent);
                    break;
                case R.id.ll_menu_4://分享
                    MobclickAgent.onEvent(MyApplication.getInstance(), "Orderdetails_Shares");
                    if (myOrdetailsFragment != null) {
                        // Picks share code 9 for one distribution channel and 8 for all others;
                        // nothing is shared before the details fragment exists.
                        if (Util.getAppMetaData(MyOrderDetailAc.this, "UMENG_CHANNEL").equals("oppo") ) {
                            myOrdetailsFragment.share(9);
                        } else {
                            myOrdetailsFragment.share(8);
                        }
                    }
                    break;
                case R.id.ll_menu_5://发悬赏
                    if (orderDeatilsBean != null) {
                        startActivity(new Intent(MyOrderDetailAc.this, NewSilkBagAc.class)
                                .putExtra("GameID", orderDeatilsBean.getGameID()).putExtra("IsPub", orderDeatilsBean.getIsPub())
                                .putExtra("IsPublish", IsPublish));
                    }
                    break;
                case R.id.ll_menu_6: //绑公众号、
                    startActivity(new Intent(MyOrderDetailAc.this, BaseWebActivity.class)
                            .putExtra("bean",new WebBean("微信公众号绑定说明",
                                    "https://m.order-app.example/page/bindWechat.html?AppID=android")));
                    break;

            }

            menuPopWindow.dismiss();
        }
    }
}
