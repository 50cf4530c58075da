/*
 * Drives the bottom bar of an order detail screen: a message entry, two left buttons and up to
 * three right action buttons whose labels and codes follow the order status and whether the user
 * is taker (IsPublish 0) or publisher. onStart loads the order, onLazyLoadOnce builds the
 * similar-order search string and lays out both groups, and the public refreshPage and
 * StatusSorting re-lay them. A right tap passes its stored code to RightBtnClick, which mostly
 * opens a MyDialogHint answered in rechargeOnclickListener by dialog type. Those answers send
 * requests through GetDGHttp into dispReuslt, sharing state such as MembersID, count and
 * ZeroCancelNum across the asynchronous steps.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.trello.rxlifecycle2.android.FragmentEvent;
import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.doublerow.NewDoubleRowActivity;
import io.dcloud.H514D19D6.activity.integral.entity.ExternalXmlEntity;
import io.dcloud.H514D19D6.activity.integral.presenters.IntegralTaskPresenters;
import io.dcloud.H514D19D6.activity.order.OrderMessageActivity2;
import io.dcloud.H514D19D6.activity.order.OrderProblemActivity;
import io.dcloud.H514D19D6.activity.order.SimilarOrderActvity;
import io.dcloud.H514D19D6.activity.order.entity.FollowInvoiceBean;
import io.dcloud.H514D19D6.activity.order.entity.LevelOrderProgressList;
import io.dcloud.H514D19D6.activity.order.entity.LevelOrderRightInfo;
import io.dcloud.H514D19D6.activity.order.entity.PersonChat;
import io.dcloud.H514D19D6.activity.order.entity.ShareOrderBean;
import io.dcloud.H514D19D6.activity.order.neworderdetail.UpPhotoActivity;
import io.dcloud.H514D19D6.activity.order.neworderdetail.dialog.OrderShowPhPop;
import io.dcloud.H514D19D6.activity.presenters.HTTPPresenters;
import io.dcloud.H514D19D6.activity.release.SugPriceActivity;
import io.dcloud.H514D19D6.activity.release.entity.InternalPracticeBean;
import io.dcloud.H514D19D6.activity.release.entity.KillOrderBean;
import io.dcloud.H514D19D6.activity.release.entity.MessageData;
import io.dcloud.H514D19D6.activity.share.AuthenticationActivity;
import io.dcloud.H514D19D6.activity.share.PhotoGenerateActivity;
import io.dcloud.H514D19D6.activity.user.LoginActivity;
import io.dcloud.H514D19D6.activity.user.security.ForgetPayPsActivity;
import io.dcloud.H514D19D6.activity.user.sendmsg.entity.UserPushSetEntity;
import io.dcloud.H514D19D6.entity.BasicsBean2;
import io.dcloud.H514D19D6.entity.BasicsBean3;
import io.dcloud.H514D19D6.entity.EventBusTransfer;
import io.dcloud.H514D19D6.entity.GameTierBean;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.fragment.NewBaseFragment;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.http.presenters.HttpPresenters;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.UAParms;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.H514D19D6.view.dialog.ShareDialog;
import io.dcloud.H514D19D6.view.newdialog.ConfirmationDialog;
import io.dcloud.H514D19D6.view.newdialog.entity.DialogResultEntity;
import io.dcloud.H514D19D6.view.newdialog.entity.PayDgResultEntity;
import io.dcloud.H514D19D6.view.newdialog.presenters.PayDialogManage;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fr_or_btn_bottom)
public class MyOrBtnBottomFragment extends NewBaseFragment implements ResultListener {
    /**
     * Message entry under the order; setLeftBottom hides it for statuses 11 and 19 while the share
     * button is up, and tapping it clears this order's red dot before opening the message screen.
     */
    @ViewInject(R.id.rl_bottom_message)
    RelativeLayout rl_bottom_message;//留言

    /**
     * Left button containers; toNext decides the action from the label text of the matching
     * TextView, not from which container was tapped.
     */
    @ViewInject(R.id.rl1)
    RelativeLayout rl1;//左边1
    @ViewInject(R.id.rl2)
    RelativeLayout rl2;//左边2
    /**
     * Unread marker toggled by RedHotMsg against the serial numbers stored under the TakeOverMsg
     * preference key.
     */
    @ViewInject(R.id.iv_red_hot)
    ImageView iv_red_hot;//红点
    @ViewInject(R.id.iv_bottom1)
    ImageView iv_bottom1;//左边1 icon
    @ViewInject(R.id.iv_bottom2)
    ImageView iv_bottom2;//左边2 icon
    @ViewInject(R.id.tv_bottom1)
    TextView tv_bottom1;//左边1 文字
    @ViewInject(R.id.tv_bottom2)
    TextView tv_bottom2;//左边2 文字

    /**
     * Right action buttons; setSubstanceAndChar writes their labels, visibility and colors
     * together with the codes in Char1 to Char3 that a tap dispatches.
     */
    @ViewInject(R.id.tv_state1)
    TextView tv_state1;//右边1
    @ViewInject(R.id.tv_state2)
    TextView tv_state2;//右边2
    @ViewInject(R.id.tv_state3)
    TextView tv_state3;//右边3


    @ViewInject(R.id.ll_right_bottom)
    LinearLayout ll_right_bottom;

    /**
     * Selects the flow that InternalDecision and getFollowInvoiceBean take: 3 marks an edit
     * (FollowType 3 and modifyOrder 1), 1 marks an appoint (zhiding 1), 2 is set for a resend of
     * an order not in status 11, and 4 is set after a member was added.
     */
    private int AppointType = 0;
    private FollowInvoiceBean followInvoiceBean;
    /**
     * Comma-separated member user ids gathered from the order's right info and group member
     * replies; InternalDecision clears it and getFollowInvoiceBean copies it into the bean for the
     * next screen.
     */
    private String MembersID;
    /**
     * Action codes of the three right buttons, -1 when the button is hidden; RightBtnClick
     * interprets them, so a label and its code must be set together by setSubstanceAndChar.
     */
    private int Char1, Char2, Char3;
    /**
     * Order shown by this bar, taken from the "bean" argument or replaced by refreshPage and
     * StatusSorting; handlers throughout the class read it.
     */
    OrderDeatilsBean orderDeatilsBean;
    /**
     * Copied from the order in onLazyLoadOnce; it picks the keyword table, the arbitration hint
     * text and the tier or zone data to load.
     */
    private int GameID;
    /**
     * IsPublish comes from the fragment arguments, 0 for the taker's view and 1 for the
     * publisher's; IsPub is copied from the order, and values 3 and 4 skip the similar-order
     * search and change the entry type and phone prompt.
     */
    private int IsPublish, IsPub;
    /**
     * Current user id, compared as a string with the arbitration and cancel user ids in
     * StatusSorting to decide who may withdraw what.
     */
    private int userid;
    /**
     * Tier lists filled by getWheelDatas for the order's game; the target list has its 0-star and
     * 0-diamond levels removed.
     */
    private List<GameTierBean.TierListBean> TargetDuanTierList, CurrentDuanTierList;
    private List<GameTierBean> CurrentBeanList;
    private List<GameTierBean> gameTierBeanList;

    private int path = 0;
    /**
     * Zone and server positions found by getTop; both stay -1 until the order's zone name matches,
     * after which AreaLeft is 0 and Areacenter holds the server's index in that zone.
     */
    private int AreaLeft = -1, Areacenter = -1;
    private List<GameZoneServerListBean> gameZoneServerList;
    private List<GameZoneServerListBean.ZoneListBean> AreaZoneList;
    /**
     * Set true after a successful lock, abnormal, cancel, arbitration, completion or self-delete
     * request, and posted under RefreshList when the fragment is destroyed.
     */
    private boolean RefreshList = false;
    /**
     * Share channel picked in the share dialog; 1 and 2 choose which app the paste dialog opens.
     */
    private int shareCheck = 1;//1微信2QQ
    private String roomJump = "";
    /**
     * Status label tables, indexed by status minus 10 and cancel status minus 10 in toShare; for
     * example status 13 reads statusArr[3].
     */
    private String[] statusArr;
    private String[] cancelstatus_arr;
    /**
     * Tier check result from TimeLimitTier, stored when StatusSorting lays out a publisher's
     * status-13 order of type 2; okOrder words the settlement dialog from it and checks it for
     * null.
     */
    private BasicsBean3 basicsBean;
    /**
     * Set from the isStudioOrder request; when true, a successful self-delete also posts
     * messageData under AddOrder.
     */
    private boolean isStudioOrder;//是否是工作室订单

    /**
     * Shared with both presenter objects so onDestroy can clear their pending requests in one
     * call.
     */
    private CompositeDisposable compositeDisposable;
    private HTTPPresenters httpPresenters;
    private IntegralTaskPresenters taskPresenters;
    /**
     * Progress image list parsed when a LevelOrderProgressList response succeeds.
     */
    private LevelOrderProgressList photoBean;
    /**
     * When true, the next successful phone-display request also switches the right buttons to the
     * upload-first-image layout and posts false under isoneclick; the flag is then reset.
     */
    private boolean isoneclick = false;

    /**
     * One listener serves all three right buttons: the tapped view's id picks Char1, Char2 or
     * Char3, so a tap runs whatever code setSubstanceAndChar last stored for that slot. Any other
     * view falls through to Char3.
     */
    private OnMultiClickListener onMultiClickListener = new OnMultiClickListener(1000) {
        @Override
        public void onMultiClick(View v) {
            int state;
            if (v.getId() == R.id.tv_state1) {
                state = Char1;
            } else if (v.getId() == R.id.tv_state2) {
                state = Char2;
            } else {
                state = Char3;
            }
            RightBtnClick(state);
        }
    };


    /**
     * Registers this fragment on EventBus, balanced by the unregister in onDestroy.
     * compositeDisposable must be created before HTTPPresenters, which receives it, and the shared
     * click listener is attached once here.
     */
    @Override
    protected void oncreadview(Bundle bundle) {
        EventBus.getDefault().register(this);
        taskPresenters = new IntegralTaskPresenters();
        CurrentBeanList = new ArrayList<>();
        gameTierBeanList = new ArrayList<>();
        compositeDisposable = new CompositeDisposable();
        httpPresenters = new HTTPPresenters(compositeDisposable, this);

        tv_state1.setOnClickListener(onMultiClickListener);
        tv_state2.setOnClickListener(onMultiClickListener);
        tv_state3.setOnClickListener(onMultiClickListener);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Arguments are read on every start, "bean" only while no order is held. "bean" must be
        // present, since most handlers use orderDeatilsBean without a check. The status arrays
        // loaded here are needed by toShare.
        if (isAdded()) {
            Bundle bundle = getArguments();
            if (orderDeatilsBean == null) {
                orderDeatilsBean = (OrderDeatilsBean) bundle.getSerializable("bean");
            }
            IsPublish = bundle.getInt("IsPublish", 0);
            path = bundle.getInt("path", 0);
            // roomJump is null when the arguments lack roomJumpType, since Bundle.getString
            // returns null for an absent key.
            roomJump = bundle.getString("roomJumpType");
            statusArr = getResources().getStringArray(R.array.status_arr);
            cancelstatus_arr = getResources().getStringArray(R.array.cancelstatus_arr);
            userid = Util.getUserId();
            // Fires a request on every start; a true answer loads the studio user data that a
            // later self-delete posts.
            isStudioOrder(orderDeatilsBean.getSerialNo());
        }
    }

    /**
     * Needs orderDeatilsBean from onStart. Any exception in the keyword step or the two layout
     * steps ends the sequence with a toast, so the later steps are skipped.
     */
    @Override
    protected void onLazyLoadOnce() {
        super.onLazyLoadOnce();
        try {
            GameID = orderDeatilsBean.getGameID();
            IsPub = orderDeatilsBean.getIsPub();
            String[] sarr;
            // Six game ids map to keyword tables; for example GameID 107 uses Util.keyWord107, and
            // any other id passes null, which makes SimilarOrder return without touching
            // SearchStrs.
            if (GameID == 107) {
                sarr = Util.keyWord107;
            } else if (GameID == 100) {
                sarr = Util.keyWord100;
            } else if (GameID == 121) {
                sarr = Util.keyWord121;
            } else if (GameID == 124) {
                sarr = Util.keyWord124;
            } else if (GameID == 125) {
                sarr = Util.keyWord125;
            } else if (GameID == 126) {
                sarr = Util.keyWord126;
            } else {
                sarr = null;
            }
            SimilarOrder(sarr, orderDeatilsBean.getTitle());
            StatusSorting(orderDeatilsBean);
            setLeftBottom(orderDeatilsBean);
        } catch (Exception e) {
            ToastUtils.showShort("加载异常，请重新打开详情");
        }
    }

    /**
     * The id list registers this handler with the view injection library. The switch acts on
     * rl_bottom_message, ll_message, rl1 and rl2; a registered id without a case does nothing
     * here.
     */
    @Event({2131367213, 2131366293, 2131364846, 2131364843, 2131363838, 2131363762, 2131363993, 2131363692, 2131366952,
            2131367169, 2131366055, 2131366765, 2131366405, 2131363729, 2131366662, 2131366240, 2131363731, 2131364921,
            2131366387, 2131364067, 2131363989, 2131363925, 2131363905, 2131363735, 2131363792, 2131366823, 2131367365})
    private void orderdetailsfragmentOnlick(View v) {
        switch (v.getId()) {
            case R.id.rl_bottom_message:
                //底部留言，点击后消除红点
                if (orderDeatilsBean == null)
                    return;
                // Hides the red dot and updates the stored serial list before leaving, so the
                // marker is gone when the user returns.
                RedHotMsg(2);
                // 友盟统计事件：留言
                MobclickAgent.onEvent(MyApplication.getInstance(), "Orderdetails_LeaveMessage");
                // Request code 1 with the full order, its serial, title, channel and side, plus
                // whether a first image may be uploaded.
                startActivityForResult(new Intent(getActivity(), OrderMessageActivity2.class)
                                .putExtra("SerialNo", orderDeatilsBean.getSerialNo())
                                .putExtra("OrderTitle", orderDeatilsBean.getTitle())
                                .putExtra("showUpImg", Util.getInstance().getShowUpImg(orderDeatilsBean))//能否上传首图
                                .putExtra("IsPub", orderDeatilsBean.getIsPub() + "")
                                .putExtra("IsPublish", IsPublish)
                                .putExtra("data",orderDeatilsBean)
                        , 1);

                break;
            // Same launch as rl_bottom_message but without the null check on the order.
            case R.id.ll_message:
                //消息，点击后消除红点
                RedHotMsg(2);
                startActivityForResult(new Intent(getActivity(), OrderMessageActivity2.class)
                                .putExtra("SerialNo", orderDeatilsBean.getSerialNo())
                                .putExtra("OrderTitle", orderDeatilsBean.getTitle())
                                .putExtra("showUpImg", Util.getInstance().getShowUpImg(orderDeatilsBean))//能否上传首图
                                .putExtra("IsPub", orderDeatilsBean.getIsPub() + "")
                                .putExtra("data",orderDeatilsBean)
                                .putExtra("IsPublish", IsPublish)
                        , 1);
                break;
            case R.id.rl1:
                //左1
                toNext(1);
                break;
            case R.id.rl2:
                //左2
                toNext(2);
                break;

        }
    }

    /**
     * Keywords chosen by SimilarOrder and their space-joined form, which toNext sends to the
     * similar-order screen.
     */
    List<String> screenReulst = new ArrayList<>();
    String SearchStrs = "";

    /**
     * @param keyWord ：清洗的关键词集合
     * @param title   :订单标题
     * @Desc 清洗出订单标题中符合的关键词，并组合成字符串，供搜索使用
     */
    private void SimilarOrder(String[] keyWord, String title) {
        // Skips the publisher side, games without a keyword table and IsPub 3 or 4, leaving
        // SearchStrs as it was. Otherwise it keeps at most two keywords in table order; a keyword
        // that appears twice in the title fills both places and stops the scan. Example: keywords
        // {A, B, C} and title "xBy C" give B then C, joined as "B C"; title "xAyA" gives "A A".
        if (IsPublish != 0) {
            return;
        }
        if (keyWord == null) {
            return;
        }
        if (IsPub == 3 || IsPub == 4) {
            return;
        }
        // Both outputs are reset so repeated calls do not accumulate.
        screenReulst.clear();//清空集合
        SearchStrs = "";//清空字符串
        for (String s : keyWord) {
            int index = title.indexOf(s);
            if (index != -1) {
                if (screenReulst.size() < 2) {
                    screenReulst.add(s);
                }
                // The second-occurrence check runs only while a place is free, which after an add
                // means only for the first kept keyword; a second distinct keyword already fills
                // the list.
                if (screenReulst.size() < 2) {
                    if (title.indexOf(s, index + 1) != -1) {
                        screenReulst.add(s);
                        break;
                    }
                }
            }
        }


        // Joins with single spaces; an empty list leaves an empty string.
        if (screenReulst.size() == 0) {
            SearchStrs = "";
        } else {
            for (String s : screenReulst) {
                if (TextUtils.isEmpty(SearchStrs)) {
                    SearchStrs = s;
                } else {
                    SearchStrs += " " + s;
                }
            }
        }
    }

    /**
     * 左下角俩按钮的点击事件
     *
     * @param position
     */
    private void toNext(int position) {
        // Branches on the label that setLeftBottom wrote, so the literals here must match it
        // exactly. Find-similar passes SearchStrs, GameID and IsPub; leave-message opens the same
        // message screen as the bottom entry; share asks the server for share data first.
        TextView textView = position == 1 ? tv_bottom1 : tv_bottom2;
        String text = textView.getText().toString();
        if ("找相似".equals(text)) {
            //找相似订单
            // 友盟统计事件：找相似
            MobclickAgent.onEvent(MyApplication.getInstance(), "similar_order");
            startActivity(new Intent(getActivity(), SimilarOrderActvity.class)
                    .putExtra("SearchStrs", SearchStrs)
                    .putExtra("GameID", GameID + "")
                    .putExtra("IsPub", IsPub)
                    .putExtra("SourceOrder", orderDeatilsBean.getTitle())
            );
        } else if ("留言".equals(text)) {
            // 友盟统计事件：留言
            RedHotMsg(2);
            MobclickAgent.onEvent(MyApplication.getInstance(), "Orderdetails_LeaveMessage");
            startActivityForResult(new Intent(getActivity(), OrderMessageActivity2.class)
                            .putExtra("SerialNo", orderDeatilsBean.getSerialNo())
                            .putExtra("OrderTitle", orderDeatilsBean.getTitle())
                            .putExtra("IsPub", orderDeatilsBean.getIsPub() + "")
                            .putExtra("data",orderDeatilsBean)
                            .putExtra("IsPublish", IsPublish)
                    , 1);
        } else if ("重发".equals(text)) {
            // A status-11 order is reopened as an edit, any other status as a resend; both go
            // through InternalDecision to collect members before navigating.
            if (orderDeatilsBean != null) {
                if (orderDeatilsBean.getStatus() == 11) {
                    AppointType = 3;
                } else {
                    AppointType = 2;
                }
                InternalDecision();
                UserAction(UAParms.Menu_Order_Enter, UAParms.Action_Order_Enter6);
                // 友盟统计事件：重发
                MobclickAgent.onEvent(MyApplication.getInstance(), "Orderdetails_Repeat");
            }
        } else if ("分享".equals(text)) {
            //分享
            // 友盟统计事件：分享
            MobclickAgent.onEvent(MyApplication.getInstance(), "Orderdetails_Share");
            // Request position 8; GetHttp stores the reply in shareOrderBean and opens
            // ShareDialog, so toShare runs only after this answer.
            ShareOrder(orderDeatilsBean.getSerialNo());
        }
    }

    /**
     * 右边按钮的点击事件
     *
     * @param i 按钮对应的动作标识
     */
    private void RightBtnClick(int i) {
        // Dispatches a right-button code. Most codes open a MyDialogHint whose type routes the
        // user's choice to rechargeOnclickListener: 4 to 99, 7 to 7 or 17, 8 to 8, 9 to 9, 13 to
        // 13, 14 to 14, 10 to 10; code 15 first fetches the SMS setting and 16 goes straight to
        // the edit flow.
        switch (i) {
            case 1:
                //上传首图或提交完单
                String ff = tv_state3.getText().toString();
                startActivity(new Intent(getActivity(), UpPhotoActivity.class)
                        .putExtra("bean", orderDeatilsBean)
                        .putExtra("uptype", ff.equals("上传首图") ? 1 : 2)
                        .putExtra("IsPublish", IsPublish)
                );


                break;
            case 22://双排
                startActivity(new Intent(getActivity(), NewDoubleRowActivity.class).putExtra("gameid",GameID));
                break;
            case 4:
                // The click is logged under the taker or publisher menu before the checks.
                if (IsPublish == 0) {
                    UserAction(UAParms.Menu_Take, UAParms.Action_Take6);
                } else {
                    UserAction(UAParms.Menu_Release, UAParms.Action_Release13);
                }
                // Withdrawing a cancel is refused while any slot holds code 7, the
                // cancel-arbitration action; the user must drop arbitration first.
                if (Char1 == 7 || Char2 == 7 || Char3 == 7) {
                    ToastUtils.showShort("请先取消仲裁介入，方可进行取消撤销");
                    return;
                }
                new MyDialogHint().create(1, 99, getString(R.string.hint_type4), false)
                        .setMyDialogHintOnclickListener(rechargeOnclickListener)
                        .show(getFragmentManager(), MyDialogHint.class.getName());
                break;
            case 5:
                //通道代练
                if (orderDeatilsBean.getTicketAmount1() != 0) {
                    double tempBal = orderDeatilsBean.getPayLevelBal() - (orderDeatilsBean.getPrice() - orderDeatilsBean.getTicketAmount1());//通道费有剩
                    if (tempBal > 0) {
                        ToastUtils.showShort("仲裁即将处理完毕,请耐心等待哦!");
                        return;
                    }
                }

                // Status 16 with cancel status 14 is the arbitration-in-progress case; the confirm
                // of dialog type 1023 opens the same password dialog, type 5, as the other branch.
                if (orderDeatilsBean.getStatus() == 16 && orderDeatilsBean.getCancelStatus() == 14) {
                    //订单在仲裁介入中，您可以等待官方处理。若您同意对方发起的撤销，可继续点击同意
                    new MyDialogHint().create(1, 1023, "订单在仲裁介入中，您可以等待官方处理。若您同意对方发起的撤销，可继续点击同意。", "等待", "同意")
                            .setMyDialogHintOnclickListener(rechargeOnclickListener)
                            .show(getFragmentManager(), MyDialogHint.class.getName());
                } else {
                    //从撤销说明中解析支出与收入金额
                    String cancelCmt = orderDeatilsBean.getCancelCmt();
                    // Amounts for the preview only; each stays "0" unless the note has a space and
                    // its first or second token carries the 支出: or 收入: label. Example: "支出:10
                    // 收入:5" gives 10 and 5, cut three characters past each label.
                    String balStr1 = "0";
                    String balStr2 = "0";
                    if (cancelCmt.contains(" ")) {
                        String[] split = cancelCmt.split(" ");
                        if (split.length > 1) {
                            if (split[0].contains("支出:")) {
                                balStr1 = split[0].substring(split[0].indexOf("支出:") + 3);
                            }

                            if (split[1].contains("收入:")) {
                                balStr2 = split[1].substring(split[1].indexOf("收入:") + 3);
                            }
                        }

                    }

                    // The two sides read the same amounts with swapped meanings: the publisher
                    // pays the first as fee and receives the second as deposit, the taker pays the
                    // first as deposit and receives the second as fee.
                    String tipStr = IsPublish == 1 ? "一旦确定撤销资金将直接收入支出，请确认后再输入支付密码！" : "一旦点击确定资金将直接收入支出，请确认后再输入支付密码！";

                    String resultHint = IsPublish == 1 ? "同意撤销后，您将支付代练费" + balStr1 + "元，获赔保证金" + balStr2 + "元\n" + tipStr : "同意撤销后，您将赔偿保证金" + balStr1 + "元，收入代练费" + balStr2 + "元\n" + tipStr;


                    // Dialog type 5 asks for the pay password; its confirm in
                    // rechargeOnclickListener recomputes the amounts with getCmtAmount and sends
                    // flag 2.
                    new MyDialogHint().create(2, 5, resultHint, true)
                            .setMyDialogHintOnclickListener(rechargeOnclickListener)
                            .show(getFragmentManager(), MyDialogHint.class.getName());
                }
                break;
            case 6:
                //申请仲裁
                if (orderDeatilsBean.getEnsure1() == 0 && orderDeatilsBean.getEnsure2() == 0 && orderDeatilsBean.getPrice() == 0) {
                    ToastUtils.showShort("本订单代练费用及保证金均为0，不可申请仲裁介入~");
                } else {
                    //是否需要预估时间，还是直接弹窗
                    if (orderDeatilsBean.getIntervention().equals("1")) {
                        EstimatedTime();
                    } else {
                        // GameID 100 gets its own hint text.
                        String string = GameID == 100 ? getString(R.string.hint_type6_1) : getString(R.string.hint_type6_2);
                        new MyDialogHint().create(1, 6, string, "仲裁介入", "我知道了").setMyDialogHintOnclickListener(rechargeOnclickListener)
                                .show(getFragmentManager(), MyDialogHint.class.getName());
                    }
                }
                break;
            case 7:
                //取消仲裁
                UserAction(UAParms.Menu_Release, UAParms.Action_Release15);
                // Same leftover-ticket formula as code 5, but here a positive balance offers to
                // cancel arbitration and the cancel request together through showExcess.
                if (orderDeatilsBean.getTicketAmount1() != 0) {
                    double tempBal = orderDeatilsBean.getPayLevelBal() - (orderDeatilsBean.getPrice() - orderDeatilsBean.getTicketAmount1());//通道费有剩
                    if (tempBal > 0) {
                        showExcess();
                        return;
                    }
                }
                // For a taker in arbitration with a pending cancel on a no-deposit order, the
                // cancel amount is parsed into cmtPrice1 and the server supplies the confirmation
                // text; complete() handles the reply and dismisses the loading dialog.
                if (orderDeatilsBean.getStatus() == 16 && orderDeatilsBean.getCancelStatus() == 14 && IsPublish == 0 && orderDeatilsBean.getNoEnsure().equals("1")) {
                    Util.showDialog(getAppFragmentManager());
                    getCancelCmtPrice();
                    httpPresenters.RevokeZeroTxt(cmtPrice1, orderDeatilsBean.getPrice() + "");
                } else {
                    new MyDialogHint().create(1, 7, getString(R.string.hint_type7), false)
                            .setMyDialogHintOnclickListener(rechargeOnclickListener)
                            .show(getFragmentManager(), MyDialogHint.class.getName());
                }
                break;
            // Lock asks for a reason in dialog type 8; its confirm sends LevelOrderLock with
            // Locked "1".
            case 8:
                //申请锁定
                new MyDialogHint().create(2, 8, getString(R.string.hint_type8), "请输入原因", "请输入锁定的原因", 1, "#E65050", "若要终止代练，请务必登录游戏顶号并修改密码！", false)
                        .setMyDialogHintOnclickListener(rechargeOnclickListener)
                        .show(getFragmentManager(), MyDialogHint.class.getName());
                break;
            // Withdrawing completion confirms through dialog type 9, which sends LevelOrderOver
            // with flag 2; a success then deletes the end images found by setInProgressStatus.
            case 9:
                //取消完单
                new MyDialogHint().create(1, 9, getString(R.string.hint_type9), false)
                        .setMyDialogHintOnclickListener(rechargeOnclickListener)
                        .show(getFragmentManager(), MyDialogHint.class.getName());
                break;
            // Status 19 deletes at once without a reason; other statuses open dialog type 10,
            // where confirm goes to the edit flow and cancel deletes with the typed reason.
            case 10:
                //删除订单
                if (orderDeatilsBean.getStatus() == 19) {
                    delOrder(orderDeatilsBean.getSerialNo());

                } else {
                    new MyDialogHint().create(2, 10, getString(R.string.hint_type10), "填写删除原因", "请您认真填写，我们一定改进！", 120, 1, "修改价格", "确定删除", false)
                            .setMyDialogHintOnclickListener(rechargeOnclickListener)
                            .show(getFragmentManager(), MyDialogHint.class.getName());
                }


                break;
            // Cancelling the abnormal mark uses reason dialog type 13, which sends
            // LevelOrderAbnormal with flag "0".
            case 13:
                //取消异常
                new MyDialogHint().create(2, 13, getString(R.string.hint_type13), "请输入原因", "请输入取消异常的原因", 1, false)
                        .setMyDialogHintOnclickListener(rechargeOnclickListener)
                        .show(getFragmentManager(), MyDialogHint.class.getName());
                break;
            // Unlock uses reason dialog type 14, which sends LevelOrderLock with Locked "0".
            case 14:
                //解锁订单
                new MyDialogHint().create(2, 14, getString(R.string.hint_type14), "请输入原因", "请输入解锁的原因", 1, false)
                        .setMyDialogHintOnclickListener(rechargeOnclickListener)
                        .show(getFragmentManager(), MyDialogHint.class.getName());
                break;
            // Settlement waits for the user's SMS push setting so okOrder can preselect the SMS
            // option; complete() or error() continue the flow.
            case 15:
                //结算代练费，先查询短信设置
                getUserSmsSetting();
                break;
            // Edit flow: AppointType 3 makes the next screen open in modify mode.
            case 16:
                //编辑订单
                if (orderDeatilsBean != null) {
                    AppointType = 3;
                    InternalDecision();
                }
                break;
        }
    }

    /**
     * Shows the settlement pay dialog; check preselects the paid SMS option. A type-2 order with a
     * tier result is worded as full settlement when the reached tier equals EndTier, or as partial
     * settlement of basicsBean's amount otherwise. Other orders use the plain text, or a
     * confirmation first when the order carries copywriting. In every branch choice 1 posts a
     * PersonChat under SendSysMsg and then sends LevelOrderOver with flag 1, the password and the
     * SMS choice.
     */
    private void okOrder(boolean check) {
        if (orderDeatilsBean.getOrderType() == 2 && basicsBean != null) {
            if (basicsBean.getResult1().equals(orderDeatilsBean.getEndTier())) {
                new PayDialogManage().showSelectDefaultPayDialog(getAppFragmentManager(), Arrays.asList(basicsBean.getResult1(), basicsBean.getResult() + "元"),
                        "请再次确认对方完成订单任务后再同意验收，否则造成损失需由您自己承担!验收订单后请在第一时间顶号并修改密码哦!",
                        "给号主发送确认收货和好评短信(0.1元/条)",
                        check, (tPayResultEntity, i) -> {
                            // The notice is posted before the completion request is sent; flag 1
                            // is also the position at which dispReuslt records the task actions
                            // after success.
                            if (i == 1) {
                                PersonChat personChat = new PersonChat();
                                personChat.setTitle("已结算");
                                personChat.setChatMessage("您接手的订单已被验收，请查看");
                                personChat.setAccount(orderDeatilsBean.getAcceptUserID() + "");
                                personChat.setSerialNo(orderDeatilsBean.getSerialNo());
                                EventBus.getDefault().post(personChat, "SendSysMsg");
                                LevelOrderOver(orderDeatilsBean.getSerialNo(), "1", tPayResultEntity.getResult(), tPayResultEntity.isDefaultSelect);
                            }

                        });
            } else {
                new PayDialogManage().showSelectDefaultPayDialog(getAppFragmentManager(), Arrays.asList(basicsBean.getResult1(), basicsBean.getResult() + "元"),
                        "请再次确认对方是否已达到" + basicsBean.getResult1() + "，否则造成损失需由您自己承担!若已达到，您将结算" + basicsBean.getResult() + "元进度费用给对方，验收订单后请在第一时间顶号并修改密码哦!",
                        "给号主发送确认收货和好评短信(0.1元/条)",
                        check, (tPayResultEntity, i) -> {
                            if (i == 1) {
                                PersonChat personChat = new PersonChat();
                                personChat.setTitle("已结算");
                                personChat.setChatMessage("您接手的订单已被验收，请查看");
                                personChat.setAccount(orderDeatilsBean.getAcceptUserID() + "");
                                personChat.setSerialNo(orderDeatilsBean.getSerialNo());
                                EventBus.getDefault().post(personChat, "SendSysMsg");
                                LevelOrderOver(orderDeatilsBean.getSerialNo(), "1", tPayResultEntity.getResult(), tPayResultEntity.isDefaultSelect);
                            }

                        });
            }
        } else {
            // Empty copywriting skips the extra confirmation; non-empty copywriting adds a
            // ConfirmationDialog before a pay dialog with the win-rate text.
            if (TextUtils.isEmpty(orderDeatilsBean.getCopywriting())) {
                new PayDialogManage().showSelectDefaultPayDialog(getAppFragmentManager(), new ArrayList<>(),
                        getString(R.string.hint_type15),
                        "给号主发送确认收货和好评短信(0.1元/条)",
                        check, (tPayResultEntity, i) -> {
                            if (i == 1) {
                                PersonChat personChat = new PersonChat();
                                personChat.setTitle("已结算");
                                personChat.setChatMessage("您接手的订单已被验收，请查看");
                                personChat.setAccount(orderDeatilsBean.getAcceptUserID() + "");
                                personChat.setSerialNo(orderDeatilsBean.getSerialNo());
                                EventBus.getDefault().post(personChat, "SendSysMsg");
                                LevelOrderOver(orderDeatilsBean.getSerialNo(), "1", tPayResultEntity.getResult(), tPayResultEntity.isDefaultSelect);
                            }

                        });
            } else {
                ConfirmationDialog
                        .build()
                        .setContent(getString(R.string.hint_type15))
                        .setTitle("提示")
                        .setConfirm("确定")
                        .setCancel("取消")
                        .addConfirmClick((entity, position) -> {
                            new PayDialogManage().showSelectDefaultPayDialog(getAppFragmentManager(), new ArrayList<>(),
                                    "您确认本订单胜率已达到70%。若胜率低于70%。您有权要求只结算部分（排位赛结算一半，巅峰赛结算70%）",
                                    "给号主发送确认收货和好评短信(0.1元/条)",
                                    check, new PayDialogManage.IPayFor() {
                                        @Override
                                        public void PayForSuccess(PayDgResultEntity result, int position) {
                                            if (position == 1) {
                                                PersonChat personChat = new PersonChat();
                                                personChat.setTitle("已结算");
                                                personChat.setChatMessage("您接手的订单已被验收，请查看");
                                                personChat.setAccount(orderDeatilsBean.getAcceptUserID() + "");
                                                personChat.setSerialNo(orderDeatilsBean.getSerialNo());
                                                EventBus.getDefault().post(personChat, "SendSysMsg");
                                                LevelOrderOver(orderDeatilsBean.getSerialNo(), "1", result.getResult(), result.isDefaultSelect);
                                            }
                                        }
                                    });
                        }).show(getAppFragmentManager(), "");

            }

        }
    }

    /**
     * Shows the loading dialog and asks for the SMS setting; complete() dismisses it on success
     * and error() falls back to okOrder(false).
     */
    private void getUserSmsSetting() {
        Util.showDialog(getAppFragmentManager());
        httpPresenters.GetUserSmsSetting();
    }


    /**
     * Sends LevelOrderMessageAdd for the serial and mobile, then shows the contact data. The
     * xUtils callback keeps the body in onSuccess and parses it in onFinished, guarded by
     * hasError; a Result of 1 opens the phone dialog for the 微信扫码 password marker or IsPub 3 and
     * 4, and the account popup otherwise.
     */
    private void LevelOrderMessageAdd(String SerialNo, String Mobile) {
        Http.LevelOrderMessageAdd(SerialNo, Mobile, new Callback.CommonCallback<String>() {
            public String result;
            public boolean hasError = false;

            @Override
            public void onSuccess(String s) {
                if (s != null) {
                    result = s;
                    LogUtil.e(TAG + "\t" + result);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                hasError = true;
                ToastUtils.showShort("显示失败");
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                // onFinished runs after success or error, so only a body that arrived without
                // error is parsed.
                if (!hasError && result != null) {
                    try {
                        JSONObject obj = new JSONObject(result);
                        if (!obj.isNull("Result")) {
                            if (obj.getInt("Result") == 1) {
                                boolean equals = "微信扫码".equals(orderDeatilsBean.getGamePass());
                                // orderType becomes the label of slot 2, with code 100, in the
                                // upload-first-image layout applied when isoneclick is set.
                                String orderType = equals ? "联系人手机号" : (IsPub == 3 || IsPub == 4 ? "查看号主手机" : "查看账号密码");

                                if (isoneclick) {
                                    setSubstanceAndChar(-1, 100, 1, "", orderType, "上传首图");
                                    EventBus.getDefault().post(false, "isoneclick");
                                }

                                if (equals) {

                                    showphpup("验证手机：");

                                } else if (IsPub == 3 || IsPub == 4) {
                                    showphpup("号主手机：");
                                } else {
                                    OrderShowPhPop.create(orderDeatilsBean.getGameAcc(),
                                            orderDeatilsBean.getGamePass(),
                                            orderDeatilsBean.getGameMobile()
                                    ).show(getChildFragmentManager(),
                                            "");
                                }
                                isoneclick = false;

                            }
                        } else {
                            ToastUtils.showShort("显示失败");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    /**
     * Shows the order's game mobile after the given prefix with the number highlighted; the cancel
     * button dials it and the confirm button copies it to the clipboard.
     */
    public void showphpup(String str) {
        ConfirmationDialog.build()
                .setTitle("账号信息")
                .setContent(str + orderDeatilsBean.getGameMobile() + "\n")
                .addContentKeys(Arrays.asList(orderDeatilsBean.getGameMobile() + ""), 0xFF5491FC)
                .setCancel("拨打电话")
                .setConfirm("复制号码")
                .setCancelColor(Color.parseColor("#FF565656"))
                .setConfirmColor(Color.parseColor("#FF565656"))
                .addCancelClick(new MyClickListener<DialogResultEntity>() {
                    @Override
                    public void onClick(DialogResultEntity result, int position) {
                        Util.getInstance().CallPhone(getActivity(), "" + orderDeatilsBean.getGameMobile());
                    }
                })
                .addConfirmClick(new MyClickListener<DialogResultEntity>() {
                    @Override
                    public void onClick(DialogResultEntity result, int position) {
                        Util.setClipboard(getContext(), "" + orderDeatilsBean.getGameMobile());
                        ToastUtils.showShort("复制到粘贴板成功");
                    }
                })
                .show(getChildFragmentManager(), "");
    }

    /**
     * Used when a ticket balance remains. Confirming the first dialog opens dialog type 17, whose
     * confirm sets ZeroCancelNum to 1 before a cancel request, so dispReuslt sends a second cancel
     * when the first succeeds.
     */
    private void showExcess() {
        //通道费有剩余时，仲裁介入与申请撤销将同时取消
        new MyDialogHint().create(1, 2, "为保护您的资金安全,此订单仲裁介入与申请撤销将同时取消,若非协商继续代练任务,建议等待仲裁为您处理。", "取消", "确定取消")
                .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                    @Override
                    public void dialogconfirm(int type, Object msg) {

                        new MyDialogHint().create(1, 17, getString(R.string.hint_type7), false)
                                .setMyDialogHintOnclickListener(rechargeOnclickListener)
                                .show(getFragmentManager(), MyDialogHint.class.getName());
                    }

                    @Override
                    public void dialogCancel(int type, Object msg) {

                    }
                }).show(getAppFragmentManager(), MyDialogHint.class.getSimpleName());
    }

    /**
     * 从撤销说明的第一段中解析出金额，存入cmtPrice1
     */
    private void getCancelCmtPrice() {
        // Scans only the first space-separated token for each label and keeps the text after the
        // last label found. Example: "支出代练费:20.00 收入保证金:5" matches 支出代练费: and gives "20.00", which
        // becomes "20". Without a space in the note, or with no label matched, cmtPrice1 keeps its
        // previous value.
        String cancelCmt = orderDeatilsBean.getCancelCmt();
        LogUtil.e("cancelCmt:" + cancelCmt);
        if (cancelCmt.contains(" ")) {
            String[] split = cancelCmt.split(" ");
            String[] tgc = {"支出:", "收入:", "支出代练费:", "收入代练费:", "支出保证金:", "收入保证金:", "获赔保证金:", "赔偿保证金:"};
            if (split.length > 1) {
                for (int i = 0; i < tgc.length; i++) {
                    String s = tgc[i];
                    String result = getPrice(split[0], s);
                    if (!TextUtils.isEmpty(result)) {
                        cmtPrice1 = result;
                    }
                }
            }
            if (cmtPrice1.contains(".00")) {
                cmtPrice1 = cmtPrice1.replace(".00", "");
                LogUtil.e("cmtPrice1:" + cmtPrice1);
            }
        }
    }

    /**
     * Amount from the cancel note, sent to RevokeZeroTxt; it starts empty and is only overwritten
     * by a match.
     */
    private String cmtPrice1 = "";

    /**
     * Returns everything after the first occurrence of the label, or "" when absent. Example:
     * ("收入:5元", "收入:") gives "5元".
     */
    private String getPrice(String tgs, String tgc) {
        if (tgs.contains(tgc)) {
            return tgs.substring(tgs.indexOf(tgc) + tgc.length());
        }
        return "";
    }

    /**
     * Returns the part after the first colon of token i, or "0" when the token is absent or has no
     * colon. Example: ["支出:10", "收入:5"] with i 1 gives "5"; a token "a:b:c" gives "b".
     */
    private String getCmtAmount(String[] split, int i) {
        if (split.length > i) {
            String[] parts = split[i].split(":");
            if (parts.length > 1) {
                return parts[1];
            }
        }
        return "0";
    }

    /**
     * Deletes directly through Http.LevelOrderDelSelf with an empty reason. On Result 1 it posts
     * true under RefreshList and closes the host activity; unlike the LevelOrderDelSelf path
     * through dispReuslt it posts no studio message.
     */
    private void delOrder(String serialNo) {
        Http.LevelOrderDelSelf(serialNo, "", new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                if (s == null || TextUtils.isEmpty(s)) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getInt("Result") == 1) {
                        //删除成功，刷新列表
                        EventBus.getDefault().post(true, "RefreshList");
                        getActivity().finish();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                ToastUtils.showShort("删除失败");
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**
     * Forwards the share dialog choice to toShare.
     */
    private ShareDialog.ChooseClickListener chooseClickListener = new ShareDialog.ChooseClickListener() {
        @Override
        public void click(int type) {
            toShare(type);
        }
    };

    /**
     * Share data from the position-8 reply; the text branch of toShare reads its status and link,
     * so it must be set first.
     */
    private ShareOrderBean shareOrderBean;

    /**
     * Check 0 opens login or, for a logged-in user, authentication with channel 5; 3 opens the
     * poster screen. Any other value builds the text share: a status-1 share bean is reported
     * first, then the text lists game, zone and server, serial, channel and state, title, price
     * and link. Check 4 only copies it; otherwise a paste dialog copies the text and launches the
     * chosen app.
     */
    private void toShare(int check) {
        if (check == 0) {
            if (Util.getUserId() == 0) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            } else {
                startActivity(new Intent(getActivity(), AuthenticationActivity.class)
                        .putExtra("Status", "12")
                        .putExtra("channel", 5)
                        .putExtra("GameID", GameID)
                );
            }
        } else if (check == 3) {
            if (orderDeatilsBean != null) {
                startActivity(new Intent(getActivity(), PhotoGenerateActivity.class)
                        .putExtra("type", 1)
                        .putExtra("IsPublish", IsPublish)
                        .putExtra("bean", orderDeatilsBean));
            }
        } else {

            if (shareOrderBean.getStatus() == 1) {
                ShareOrderClick();
            }

            this.shareCheck = check;//1微信2QQ
            String levelType2;
            // Channel label: IsPub 1, then 0 or 4, then 2, and any other value map to four
            // different names.
            if (orderDeatilsBean.getIsPub() == 1) {
                levelType2 = "公共频道";
            } else if (orderDeatilsBean.getIsPub() == 0 || orderDeatilsBean.getIsPub() == 4) {
                levelType2 = "内部频道";
            } else if (orderDeatilsBean.getIsPub() == 2) {
                levelType2 = "优选频道";
            } else {
                levelType2 = "陪练频道";
            }

            // Status 20 has a fixed label; status 16 reads the cancel table at cancel status minus
            // 10, others the status table at status minus 10, for example cancel status 14 reads
            // cancelstatus_arr[4].
            String orderState = null;
            if (orderDeatilsBean.getStatus() == 20) {
                orderState = "快速退款中";
            } else if (orderDeatilsBean.getStatus() == 16) {
                orderState = cancelstatus_arr[orderDeatilsBean.getCancelStatus() - 10];
            } else {
                orderState = statusArr[orderDeatilsBean.getStatus() - 10];
            }

            // The last part wraps the link's final path segment, the text after the last slash,
            // between two Html.fromHtml("&yen") markers.
            String content = orderDeatilsBean.getGame() + "/" + orderDeatilsBean.getZone() + "/" + orderDeatilsBean.getServer() + "\n" +
                    orderDeatilsBean.getSerialNo() + "\n" +
                    levelType2 + ":" + orderState + "\n" +
                    "订单任务:" + orderDeatilsBean.getTitle() + "\n" +
                    "订单价格:" + orderDeatilsBean.getPrice() + "元" + "\n" +
                    "" + shareOrderBean.getLink() + "\n" +
                    "点击链接或复制这条信息" + Html.fromHtml("&yen") + shareOrderBean.getLink().substring(shareOrderBean.getLink().lastIndexOf("/") + 1, shareOrderBean.getLink().length()) + Html.fromHtml("&yen").toString() + "打开【代练通】即可查看";

            if (check == 4) {
                Util.setClipboard(getActivity(), content);
                ToastUtils.showShort("复制到粘贴板成功");
                return;
            }

            // Confirm types 1 and 2 copy msg; type 1 opens the app only when Util reports it
            // installed and shows a toast otherwise, type 2 launches its app directly.
            new MyDialogHint()
                    .create(5, -1, shareCheck, content, "-1", shareCheck == 1 ? "去微信粘贴" : "去QQ粘贴")
                    .setmData(content)
                    .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener<String>() {
                        @Override
                        public void dialogconfirm(int type, String msg) {
                            if (type == 1 || type == 2) {
                                Util.setClipboard(getActivity(), msg);
                                if (type == 1) {
                                    // 如果微信存在 打开微信
                                    if (Util.isWeixinAvilible(getActivity())) {
                                        Util.openExternalApp(getActivity(), "com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                                    } else {

                                        ToastUtils.showShort("请安装WX客户端");

                                    }
                                } else {
                                    Util.startQQ("com.tencent.mobileqq", getActivity());
                                }
                            }
                        }

                        @Override
                        public void dialogCancel(int type, String msg) {

                        }
                    })
                    .show(getFragmentManager(), MyDialogHint.class.getSimpleName());
        }
    }

    /**
     * Entry type for the next screen. For IsPub 3 or 4 it returns 3 when GameID is 274 with
     * LevelType2 "25" and a title containing 护航, or GameID 394 or 124 with LevelType2 "24", and 4
     * otherwise; every other IsPub gives 3. Example: IsPub 4, GameID 124, LevelType2 "24" gives 3.
     */
    private int getEnterType() {
        if (IsPub == 3 || IsPub == 4) {
            String levelType2 = orderDeatilsBean.getLevelType2();
            if (GameID == 274 && levelType2.equals("25") && orderDeatilsBean.getTitle().contains("护航")) {
                return 3;
            }
            if ((GameID == 394 || GameID == 124) && levelType2.equals("24")) {
                return 3;
            } else {
                return 4;
            }

        }
        return 3;
    }


    /**
     * Collects the member ids the next screen needs, then navigates through getFollowInvoiceBean.
     * For IsPub 0 or 4, a status 11 or 19 order first queries its right info, whose reply fills
     * MembersID; other statuses use the accepting user. Other channels only collect members when
     * AppointType is 1, adding the accepting user as member when IsMember is 0. The loading dialog
     * shown here is dismissed when navigation completes or errs, or when a reply arrives through
     * GetDGHttp.
     */
    private void InternalDecision() {
        MembersID = "";
        if (orderDeatilsBean != null) {
            Util.showDialog(getAppFragmentManager());
            if (IsPub == 0 || IsPub == 4) {
                if (orderDeatilsBean.getStatus() == 11 || orderDeatilsBean.getStatus() == 19) {
                    //先查询订单的权限信息
                    LevelOrderRightInfo(orderDeatilsBean.getSerialNo());
                } else {
                    MembersID = orderDeatilsBean.getAcceptUserID() + "";
                    getFollowInvoiceBean();
                }
            } else {
                if (AppointType == 1) {
                    if (orderDeatilsBean.getStatus() == 11 || orderDeatilsBean.getStatus() == 19) {
                        if (orderDeatilsBean.getIsMember() == 0) {
                            addMember(orderDeatilsBean.getAcceptUID());
                        } else {
                            MembersID = orderDeatilsBean.getAcceptUserID() + "";
                            getFollowInvoiceBean();

                        }

                    } else {
                        MembersID = orderDeatilsBean.getAcceptUserID() + "";
                        getFollowInvoiceBean();
                    }
                } else {
                    getFollowInvoiceBean();
                }
            }
        }

    }

    /**
     * Share replaces the first left button for statuses 11, 17 and 19 and for status 16 with
     * cancel status 12, 15 or 16; the message entry stays visible there except for 11 and 19. All
     * other states show the message entry and hide rl1. The second button's label and icon follow
     * IsPublish only.
     */
    public void setLeftBottom(OrderDeatilsBean orderDeatilsBean) {

        int status = orderDeatilsBean.getStatus();
        int cancelStatus = orderDeatilsBean.getCancelStatus();

        if ((status == 17 || status == 11 || status == 19) || (status == 16 && (cancelStatus == 12 || cancelStatus == 15 || cancelStatus == 16))) {
            //显示分享
            tv_bottom1.setText("分享");
            iv_bottom1.setBackgroundResource(R.mipmap.icon_bottom_share);
            rl_bottom_message.setVisibility((status != 11 && status != 19) ? View.VISIBLE : View.GONE);
            rl1.setVisibility(View.VISIBLE);
        } else {
            //显示留言，隐藏分享
            rl_bottom_message.setVisibility(View.VISIBLE);
            rl1.setVisibility(View.GONE);

        }
        tv_bottom2.setText(IsPublish == 0 ? "找相似" : "重发");
        iv_bottom2.setBackgroundResource(IsPublish == 0 ? R.mipmap.icon_find_similar_order : R.mipmap.icon_repeat_order);

    }

    /**
     * 显示隐藏消息红点
     */
    private void RedHotMsg(int Status) {
        // Serials are stored in one preference string, each followed by "|". On the taker side a
        // stored serial shows the dot for Status 1 and is removed for any other Status. Example:
        // "A1|B2|" with serial A1 and Status 2 stores "B2|".
        if (IsPublish == 0) {
            //1.先读取sp，看是否有数据，如果没有则不做处理
            String takeOverMsg = SPHelper.getDefaultString(getActivity(), "TakeOverMsg", "");
            if (!TextUtils.isEmpty(takeOverMsg)) {
                //2.如果有，判断是否有当前订单编号
                if (takeOverMsg.contains(orderDeatilsBean.getSerialNo())) {
                    //1表示显示，2表示隐藏，在隐藏时把该编号从数据中移除
                    if (Status == 1) {
                        iv_red_hot.setVisibility(View.VISIBLE);
                    } else {
                        iv_red_hot.setVisibility(View.GONE);
                        takeOverMsg = takeOverMsg.replace(orderDeatilsBean.getSerialNo() + "|", "");
                        SPHelper.putDefaultString(getActivity(), "TakeOverMsg", takeOverMsg);
                    }

                }
            }
        } else {
            String takeOverMsg = SPHelper.getDefaultString(getActivity(), "TakeOverMsg", "");
            if (orderDeatilsBean.getStatus() == 12) {
                // On the publisher side this only runs for status 12, and only while the serial is
                // not yet stored. Hiding appends this serial plus "|" to what the key holds.
                if (!takeOverMsg.contains(orderDeatilsBean.getSerialNo())) {
                    //1表示显示，2表示隐藏，在隐藏时把该编号存到数据中
                    if (Status == 1) {
                        iv_red_hot.setVisibility(View.VISIBLE);
                    } else {
                        iv_red_hot.setVisibility(View.GONE);
                        SPHelper.putDefaultString(getActivity(), "TakeOverMsg", takeOverMsg + orderDeatilsBean.getSerialNo() + "|");
                    }
                }

            }
        }
    }


    /**
     * Replaces the held order, then re-derives the progress buttons; listbean and its list must be
     * non-null, and the order set here is what later handlers use.
     */
    public void refreshPage(OrderDeatilsBean bean, LevelOrderProgressList listbean) {
        this.orderDeatilsBean = bean;
        setInProgressStatus(listbean.getLevelOrderProgressList());
    }

    /**
     * First and end progress images for the current order, rebuilt by setInProgressStatus; a
     * successful withdrawal of completion deletes each end image.
     */
    private List<LevelOrderProgressList.LevelOrderProgressListBean> fristPicList = new ArrayList<>();//首图图片
    private List<LevelOrderProgressList.LevelOrderProgressListBean> endPicList = new ArrayList<>();//尾图图片

    /**
     * 根据进度图片设置右侧按钮
     */
    public void setInProgressStatus(List<LevelOrderProgressList.LevelOrderProgressListBean> photoBean) {

        // Only statuses 12 and 13 are handled, and only the taker's buttons change. Status 12
        // offers 上传首图 when neither list has an image and 提交完单 otherwise, both with code 1; status
        // 13 offers withdrawal of completion with code 9.
        int status = orderDeatilsBean.getStatus();
        if (status == 12 || status == 13) {
            fristPicList.clear();
            endPicList.clear();
            for (LevelOrderProgressList.LevelOrderProgressListBean listBean : photoBean) {
                String comment = listBean.getComment();
                // Images are sorted by their comment text. "首" or "1" marks a first image; "尾",
                // "完成", "打完", "完单" or "2" marks an end image. A comment such as "首尾" matches both
                // and is added to both lists. Both lists are cleared first, so each call rebuilds
                // them.
                if (comment.contains("首") || comment.equals("1")) {
                    fristPicList.add(listBean);
                }
                if (comment.contains("尾") || comment.contains("完成") || comment.contains("打完") || comment.contains("完单") || comment.equals("2")) {
                    endPicList.add(listBean);
                }
            }

            if (IsPublish == 0 && status == 12) {
                if (fristPicList.size() == 0 && endPicList.size() == 0) {
                    //没有进度图片时上传首图，否则提交完单
                    setSubstanceAndChar(-1, -1, 1, "", "", "上传首图");
                } else {
                    setSubstanceAndChar(-1, -1, 1, "", "", "提交完单");
                }
            }

            if (status == 13 && IsPublish == 0) {
                //取消完单-9
                setSubstanceAndChar(-1, -1, 9, "", "", "取消完单");
            }
        }
    }

    /**
     * Stores the order and maps its status and side to the three right buttons. Statuses 11 and 19
     * give the publisher delete (10) and edit (16) and the taker the 接手订单 label with code 12;
     * status 12 gives the taker the first-image upload; status 13 gives the taker withdrawal of
     * completion and the publisher settlement (15); status 15 gives the publisher unlock (14).
     */
    public void StatusSorting(OrderDeatilsBean bean) {
        this.orderDeatilsBean = bean;
        String label1, label3;
        int code1;
        boolean isArbitration, isCancle, isLocked;
        switch (orderDeatilsBean.getStatus()) {
            case 10:
                setSubstanceAndChar(-1, -1, -1, "", "", "");
                break;
            case 11:
                label1 = IsPublish == 1 ? "删除订单" : "";
                code1 = IsPublish == 1 ? 10 : -1;
                label3 = IsPublish == 0 ? "接手订单" : "编辑订单";
                setSubstanceAndChar(code1, -1, IsPublish == 0 ? 12 : 16, label1, "", label3);
                break;
            case 12:
                if (IsPublish == 0) {
                    setSubstanceAndChar(-1, -1, 1, "", "", "上传首图");
                } else {
                    setSubstanceAndChar(-1, -1, -1, "", "", "");
                }
                break;
            case 13:
                //接手订单：取消完单
                if (IsPublish == 0) {
                    setSubstanceAndChar(-1, -1, 9, "", "", "取消完单");
                } else {
                    // Type-2 orders ask the server for the reached tier before labeling
                    // settlement; until the reply the buttons keep their previous layout, and each
                    // path that handles the tier reply, error and parse failure included, ends
                    // with code 15.
                    if (orderDeatilsBean.getOrderType() == 2) {
                        //检测级别
                        new HttpPresenters(new ResultListener() {
                            @Override
                            public void complete(String ACtion, String response) {
                                try {
                                    if (ACtion.contains("TimeLimitTier")) {

                                        basicsBean = GsonTools.changeGsonToBean(response, BasicsBean3.class);
                                        if (basicsBean.getReturnCode() == 1) {
                                            // A reached tier equal to EndTier means full
                                            // settlement; otherwise the label names the partial
                                            // amount from Result.
                                            if (basicsBean.getResult1().equals(orderDeatilsBean.getEndTier())) {
                                                setSubstanceAndChar(-1, -1, 15, "", "", "已检查，结算代练费");
                                            } else {
                                                setSubstanceAndChar(-1, -1, 15, "", "", "已检查，结算" + basicsBean.getResult() + "元代练费");

                                            }
                                        } else {
                                            setSubstanceAndChar(-1, -1, 15, "", "", "已检查，结算代练费");

                                        }

                                    }
                                } catch (Exception e) {
                                    setSubstanceAndChar(-1, -1, 15, "", "", "已检查，结算代练费");
                                }
                            }

                            @Override
                            public void error(String ACtion) {
                                setSubstanceAndChar(-1, -1, 15, "", "", "已检查，结算代练费");
                            }
                        }, compositeDisposable).TimeLimitTier("", orderDeatilsBean.getSerialNo());


                    } else {
                        setSubstanceAndChar(-1, -1, 15, "", "", "已检查，结算代练费");
                    }
                }
                break;
            case 14:
                if (IsPublish == 0) {
                    setSubstanceAndChar(-1, -1, -1, "", "", "");
                } else {
                    setSubstanceAndChar(-1, -1, -1, "", "", "");
                }
                break;
            case 15:
                //解除锁定
                if (IsPublish == 0) {
                    setSubstanceAndChar(-1, -1, -1, "", "", "");
                } else {
                    setSubstanceAndChar(-1, -1, 14, "", "", "解除锁定");
                }

                break;
            case 16:
                // Cancel statuses other than 11 to 16 match no case here and leave the buttons as
                // they were.
                switch (orderDeatilsBean.getCancelStatus()) {
                    // Cancel status 11: the user who asked for arbitration gets cancel arbitration
                    // (7) in slot 3 and, if also the canceller, withdraw cancel (4) in slot 2; a
                    // canceller alone gets 4 in slot 3. The publisher additionally gets unlock
                    // (14) in slot 1 while the order is locked.
                    case 11:
                        isArbitration = String.valueOf(userid).equals(orderDeatilsBean.getArbitrationUserID());
                        isCancle = String.valueOf(userid).equals(orderDeatilsBean.getCancelUserID());
                        if (IsPublish == 0) {
                            if (isArbitration) {//表示是仲裁申请方
                                setSubstanceAndChar(-1, isCancle ? 4 : -1, 7, "", isCancle ? "取消撤销" : "", "取消仲裁介入");
                            } else if (isCancle) {
                                setSubstanceAndChar(-1, -1, 4, "", "", "取消撤销");
                            } else {
                                setSubstanceAndChar(-1, -1, -1, "", "", "");
                            }
                        } else {
                            //锁定时显示解除锁定
                            isLocked = orderDeatilsBean.isOrderLocked();
                            if (isArbitration) {
                                setSubstanceAndChar(isLocked ? 14 : -1, isCancle ? 4 : -1, 7, isLocked ? "解除锁定" : "", isCancle ? "取消撤销" : "", "取消仲裁介入");
                            } else if (isCancle) {
                                setSubstanceAndChar(isLocked ? 14 : -1, -1, 4, isLocked ? "解除锁定" : "", "", "取消撤销");
                            } else if (isLocked) {
                                setSubstanceAndChar(-1, -1, 14, "", "", "解除锁定");
                            } else {
                                setSubstanceAndChar(-1, -1, -1, "", "", "");
                            }
                        }
                        break;
                    case 12:

                        setSubstanceAndChar(-1, -1, -1, "", "", "");
                        break;
                    case 13:
                        setSubstanceAndChar(-1, -1, -1, "", "", "");
                        break;
                    case 14:
                        // Cancel status 14 mirrors status 11, except that a publisher who is only
                        // the canceller gets unlock in slot 2 rather than slot 1.
                        isArbitration = String.valueOf(userid).equals(orderDeatilsBean.getArbitrationUserID());
                        isCancle = String.valueOf(userid).equals(orderDeatilsBean.getCancelUserID());
                        if (IsPublish == 0) {
                            if (isArbitration) {
                                setSubstanceAndChar(-1, isCancle ? 4 : -1, 7, "", isCancle ? "取消撤销" : "", "取消仲裁介入");
                            } else if (isCancle) {
                                setSubstanceAndChar(-1, -1, 4, "", "", "取消撤销");
                            } else {
                                setSubstanceAndChar(-1, -1, -1, "", "", "");
                            }
                        } else {
                            isLocked = orderDeatilsBean.isOrderLocked();
                            if (isArbitration) {//发起仲裁是自己
                                setSubstanceAndChar(isLocked ? 14 : -1, isCancle ? 4 : -1, 7, isLocked ? "解除锁定" : "", isCancle ? "取消撤销" : "", "取消仲裁介入");
                            } else if (isCancle) {//自己发起撤销
                                setSubstanceAndChar(-1, isLocked ? 14 : -1, 4, "", isLocked ? "解除锁定" : "", "取消撤销");
                            } else if (isLocked) {
                                setSubstanceAndChar(-1, -1, 14, "", "", "解除锁定");
                            } else {
                                setSubstanceAndChar(-1, -1, -1, "", "", "");
                            }
                        }

                        break;
                    case 15:
                        setSubstanceAndChar(-1, -1, -1, "", "", "");
                        break;
                    case 16:
                        setSubstanceAndChar(-1, -1, -1, "", "", "");
                        break;

                }
                break;
            case 17:
                setSubstanceAndChar(-1, -1, -1, "", "", "");
                break;

            case 19:
                label1 = IsPublish == 1 ? "删除订单" : "";
                code1 = IsPublish == 1 ? 10 : -1;
                label3 = IsPublish == 0 ? "接手订单" : "编辑订单";
                setSubstanceAndChar(code1, -1, IsPublish == 0 ? 12 : 16, label1, "", label3);
                break;
            default:
                setSubstanceAndChar(-1, -1, -1, "", "", "");
                break;

        }
    }

    /**
     * Stores the three codes and labels and shows only slots whose code is not -1, then styles by
     * how many are visible. One visible button gets the filled bt1 style; two get bt4 grey on the
     * left one and bt2 on the right one; three get bt4, bt3 with blue text, and bt2. Hidden slots
     * keep their previous style. Example: codes (14, -1, 7) reach the char1-and-char3 branch,
     * styling tv_state1 bt4 and tv_state3 bt2.
     */
    private void setSubstanceAndChar(int char1, int char2, int char3, String char4, String char5, String char6) {
        //接收标识
        Char1 = char1;
        Char2 = char2;
        Char3 = char3;
        //接收文字
        tv_state1.setText(char4);
        tv_state2.setText(char5);
        tv_state3.setText(char6);
        //按标识显示
        tv_state1.setVisibility(char1 == -1 ? View.GONE : View.VISIBLE);
        tv_state2.setVisibility(char2 == -1 ? View.GONE : View.VISIBLE);
        tv_state3.setVisibility(char3 == -1 ? View.GONE : View.VISIBLE);

        //按钮背景颜色
        if (char1 == -1 || char2 == -1 || char3 == -1) {
            if (char1 == -1 || char2 == -1) {
                if (char1 == -1 || char3 == -1) {
                    if (char2 == -1 || char3 == -1) {
                        //只有一个按钮显示
                        if (char1 != -1) {
                            tv_state1.setBackgroundResource(R.drawable.bg_order_bt1);
                            tv_state1.setTextColor(getResources().getColor(R.color.white));
                        } else if (char2 != -1) {
                            tv_state2.setBackgroundResource(R.drawable.bg_order_bt1);
                            tv_state2.setTextColor(getResources().getColor(R.color.white));
                        } else if (char3 != -1) {
                            tv_state3.setBackgroundResource(R.drawable.bg_order_bt1);
                            tv_state3.setTextColor(getResources().getColor(R.color.white));
                        }
                    } else {
                        //char2和char3显示
                        tv_state2.setBackgroundResource(R.drawable.bg_order_bt4);
                        tv_state2.setTextColor(getResources().getColor(R.color.color_8c8c8c));
                        tv_state3.setBackgroundResource(R.drawable.bg_order_bt2);
                        tv_state3.setTextColor(getResources().getColor(R.color.white));

                    }
                } else {
                    //char1和char3显示
                    tv_state1.setBackgroundResource(R.drawable.bg_order_bt4);
                    tv_state1.setTextColor(getResources().getColor(R.color.color_8c8c8c));
                    tv_state3.setBackgroundResource(R.drawable.bg_order_bt2);
                    tv_state3.setTextColor(getResources().getColor(R.color.white));

                }
            } else {
                //char1和char2显示
                tv_state1.setBackgroundResource(R.drawable.bg_order_bt4);
                tv_state1.setTextColor(getResources().getColor(R.color.color_8c8c8c));
                tv_state2.setBackgroundResource(R.drawable.bg_order_bt2);
                tv_state2.setTextColor(getResources().getColor(R.color.white));

            }
        } else {
            //char1 char2 char3 都不为-1
            tv_state1.setBackgroundResource(R.drawable.bg_order_bt4);
            tv_state1.setTextColor(getResources().getColor(R.color.color_8c8c8c));
            tv_state2.setBackgroundResource(R.drawable.bg_order_bt3);
            tv_state2.setTextColor(getResources().getColor(R.color.color_5491FC));
            tv_state3.setBackgroundResource(R.drawable.bg_order_bt2);
            tv_state3.setTextColor(getResources().getColor(R.color.white));

        }
    }

    /**
     * Highlights one slot, 1 to 3, with the blue background and white text and resets the other
     * two; any other position resets all three.
     */
    private void setStateTxtColor(int position) {
        tv_state1.setBackgroundColor(position == 1 ? ContextCompat.getColor(getActivity(), R.color.text_color_blue) : ContextCompat.getColor(getActivity(), R.color.bg_color_page));
        tv_state2.setBackgroundColor(position == 2 ? ContextCompat.getColor(getActivity(), R.color.text_color_blue) : ContextCompat.getColor(getActivity(), R.color.bg_color_page));
        tv_state3.setBackgroundColor(position == 3 ? ContextCompat.getColor(getActivity(), R.color.text_color_blue) : ContextCompat.getColor(getActivity(), R.color.bg_color_page));

        tv_state1.setTextColor(position == 1 ? ContextCompat.getColor(getActivity(), R.color.white) : ContextCompat.getColor(getActivity(), R.color.text_color_content));
        tv_state2.setTextColor(position == 2 ? ContextCompat.getColor(getActivity(), R.color.white) : ContextCompat.getColor(getActivity(), R.color.text_color_content));
        tv_state3.setTextColor(position == 3 ? ContextCompat.getColor(getActivity(), R.color.white) : ContextCompat.getColor(getActivity(), R.color.text_color_content));

    }

    /**
     * Opens the store page for this app's package; startActivity throws when no app handles the
     * market URI, which the catch turns into a toast.
     */
    private void OpenMarket() {
        LogUtil.e("PackageName" + getActivity().getPackageName());
        try {
            Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());//id为包名
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showShort("您的手机没有安装Android应用市场");
            e.printStackTrace();
        }
    }

    /**
     * ----------------------------进度图片列表----------------------------------------
     */
    private void LevelOrderProgressList(String ODSerialNo) {
        // Progress image query; the request builders below pair each parameter name with the value
        // at the same index and pass a position that dispReuslt can switch on.
        String[] param = {"ODSerialNo"};
        List<String> list = new ArrayList<>();
        list.add(ODSerialNo);
        GetDGHttp(1, Constants.Action_LevelOrderProgressList, param, list);
    }

    /**
     * Member list of a group, first page of 20.
     */
    private void GetMyMemberListList(String GroupID) {
        String[] param = {"GroupID", "PageIndex", "PageSize"};
        List<String> list = new ArrayList<>();
        list.add(GroupID);
        list.add("1");
        list.add("20");
        GetDGHttp(1, Constants.MyMemberList, param, list);
    }

    /**
     * ----------------------------仲裁介入----------------------------------------
     */
    private void LevelOrderRequestArbitration(String ODSerialNo) {
        // Sent from the cancel callback of dialog type 6; success refreshes the lists.
        String[] param = {"ODSerialNo"};
        List<String> list = new ArrayList<>();
        list.add(ODSerialNo);
        GetDGHttp(1, Constants.Action_LevelOrderRequestArbitration, param, list);
    }

    /**
     * ----------------------------主动删除订单----------------------------------------
     */
    private void LevelOrderDelSelf(String ODSerialNo, String Reason) {
        // Self-delete with the reason typed in dialog type 10; success leaves the screen in
        // dispReuslt.
        String[] param = {"ODSerialNo", "Reason"};
        List<String> list = new ArrayList<>();
        list.add(ODSerialNo);
        list.add(Reason);
        GetDGHttp(1, Constants.Action_LevelOrderDelSelf, param, list);
    }

    /**
     * ----------------------------查询订单权限信息----------------------------------------
     */
    private void LevelOrderRightInfo(String ODSerialNo) {
        // The reply lists the groups and users the order is limited to; dispReuslt turns it into
        // MembersID.
        String[] param = {"ODSerialNo"};
        List<String> list = new ArrayList<>();
        list.add(ODSerialNo);
        GetDGHttp(1, Constants.LevelOrderRightInfo, param, list);
    }

    /**
     * -----------------------------添加会员---------------------------------------
     */
    private void addMember(String MemberUID) {
        // Adds the accepting user as a member; dispReuslt treats success and Result -2 the same
        // way and continues the member flow.
        String[] param = {"MemberUID"};
        List<String> list = new ArrayList<>();
        list.add(MemberUID);
        GetDGHttp(1, Constants.AddMember, param, list);
    }

    /**
     * ----------------------------订单特殊修改----------------------------------------
     */
    private void LevelOrderModifySpecial(String ODSerialNo, String Kind, String Val, String PayPass) {
        // Kind "1" with an amount alone, or kind "0" with an amount and pay password, as chosen by
        // dialog type 1002; success reloads the detail.
        String[] param = {"ODSerialNo", "Kind", "Val", "PayPass"};
        List<String> list = new ArrayList<>();
        list.add(ODSerialNo);
        list.add(Kind);
        list.add(Val);
        list.add(PayPass);
        GetDGHttp(1, Constants.Action_LevelOrderModify_Special, param, list);
    }

    /**
     * ----------------------------订单撤销----------------------------------------
     */
    private void LevelOrderCancel(String ODSerialNo, String Flag, String PayLevelBal, String RepEnsureBal, String Comment, String PayPass) {
        // The parsed Flag doubles as the response position, so flag 2, agreeing to a cancel, is
        // what triggers task guidance in dispReuslt. Integer.parseInt requires a numeric Flag.
        String[] param = {"ODSerialNo", "Flag", "PayLevelBal", "RepEnsureBal", "Comment", "PayPass"};
        List<String> list = new ArrayList<>();
        list.add(ODSerialNo);
        list.add(Flag);
        list.add(PayLevelBal);
        list.add(RepEnsureBal);
        list.add(Comment);
        list.add(PayPass);
        GetDGHttp(Integer.parseInt(Flag), Constants.Action_LevelOrderCancel, param, list);
    }

    /**
     * ----------------------------完结订单----------------------------------------
     */
    private void LevelOrderOver(String ODSerialNo, String Flag, String PayPass) {
        // Flags 0 and 1 complete and 2 withdraws completion; the parsed flag is the position
        // dispReuslt switches on.
        String[] param = {"ODSerialNo", "Flag", "PayPass"};
        List<String> list = new ArrayList<>();
        list.add(ODSerialNo);
        list.add(Flag);
        list.add(PayPass);
        GetDGHttp(Integer.parseInt(Flag), Constants.Action_LevelOrderOver, param, list);
    }

    //加一个是否发短信的参数
    final void LevelOrderOver(String ODSerialNo, String Flag, String PayPass, boolean isCallMsg) {
        // IsSms is "1" when the user kept the SMS option, "0" otherwise.
        String[] param = {"ODSerialNo", "Flag", "PayPass","IsSms"};
        List<String> list = new ArrayList<>();
        list.add(ODSerialNo);
        list.add(Flag);
        list.add(PayPass);
        list.add(isCallMsg?"1":"0");
        GetDGHttp(Integer.parseInt(Flag), Constants.Action_LevelOrderOver, param, list);
    }

    /**
     * ----------------------------进度图片删除----------------------------------------
     */
    private void LevelOrderProgressDel(String ID) {
        // Progress image delete through the shared order request path.
        String[] param = {"ID"};
        List<String> list = new ArrayList<>();
        list.add(ID);
        GetDGHttp(1, Constants.Action_LevelOrderProgressDel, param, list);
    }

    /**
     * ----------------------------订单异常处理----------------------------------------
     */
    private void LevelOrderAbnormal(String ODSerialNo, String Reason, String Flag) {
        // Flag "1" marks the order abnormal (dialog type 11) and "0" clears it (type 13).
        String[] param = {"ODSerialNo", "Reason", "Flag"};
        List<String> list = new ArrayList<>();
        list.add(ODSerialNo);
        list.add(Reason);
        list.add(Flag);
        GetDGHttp(1, Constants.Action_LevelOrderAbnormal, param, list);
    }

    /**
     * ----------------------------订单锁定----------------------------------------
     */
    private void LevelOrderLock(String ODSerialNo, String Reason, String Locked) {
        String[] param = {"ODSerialNo", "Reason", "Locked"};
        List<String> list = new ArrayList<>();
        list.add(ODSerialNo);
        list.add(Reason);
        list.add(Locked);
        GetDGHttp(1, Constants.Action_LevelOrderLock, param, list);
    }

    /**
     * ----------------------------订单详情----------------------------------------
     */
    private void LevelOrderDetail(String serialNo, int isPublish, int i) {
        // Reloads the detail; its successful reply takes no action in dispReuslt.
        String[] param = {"ODSerialNo", "IsPublish"};
        List list = new ArrayList<>();
        list.add(serialNo);
        list.add(isPublish + "");
        GetDGHttp(i, Constants.Action_LevelOrderDetail, param, list);
    }

    //邀请任务
    private void Invitation() {
        // Position 1: a ReturnCode "1" reply with Result true offers the rating prompt, dialog
        // 1022.
        String[] param = {"UserID", "IsPublish"};
        List list = new ArrayList<>();
        list.add(Util.getUserId() + "");
        list.add(IsPublish + "");
        list.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp(1, "share/Invitation", param, list);
    }

    //分享点击
    private void ShareOrderClick() {
        // Reports a share of a status-1 share bean; its reply goes through the position-1 branch
        // of GetHttp.
        String[] param = {"UserID", "TimeStamp"};
        List list = new ArrayList<>();
        list.add(Util.getUserId() + "");
        list.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp(1, "share/ShareOrderClick", param, list);
    }

    //打开分享弹窗
    private void ShareOrder(String SerialNo) {
        // Position 8; parameter Z carries the order's IsPub.
        String[] param = {"UserID", "SerialNo", "Z", "TimeStamp"};
        List list = new ArrayList<>();
        list.add(Util.getUserId() + "");
        list.add(SerialNo);
        list.add(orderDeatilsBean.getIsPub() + "");
        list.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp(8, "share/ShareOrder", param, list);
    }

    //直接添加邀请码
    private void InsertInvite() {
        // Position 2, for which GetHttp has no branch, so the reply only dismisses the loading
        // dialog.
        String[] param = {"UserID", "IsPublish"};
        List list = new ArrayList<>();
        list.add(Util.getUserId() + "");
        list.add(IsPublish + "");
        list.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp(2, "share/InsertInvite", param, list);
    }

    //预估仲裁时间提示
    private void EstimatedTime() {
        // No parameters; the position-3 reply gives the hours for the arbitration dialog.
        String[] key = {};
        List<String> value = new ArrayList<>();
        GetHttp(3, "share/EstimatedTime", key, value);
    }

    /**
     * Posts a task action with its XML payload; a non-empty reply reaches dispReuslt as a success
     * at position 1.
     */
    public void TaskIntegralAction(String Action, String ExternalXml) {

        String[] strings = {"Action", "ExternalXml", "TimeStamp"};
        List<String> list = new ArrayList<>();
        list.add(Action);
        list.add(ExternalXml);
        list.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        PostHttp("share/TaskIntegralAction", strings, list);
    }

    /**
     * @param position ：请求类型
     * @param ACTION   ：方法名
     * @param Result   ：结果
     * @param ERROR    ：错误信息
     * @param Tag      ：返回的原始数据
     * @Desc 根据不同的请求类型，对返回的数据进行解析
     */
    private void dispReuslt(int position, String ACTION, int Result, String ERROR, String Tag) {
        // Routes a parsed reply by action. Login-expiry codes go to login; Result 1 runs the
        // action's success step; other codes show ERROR except the special cases for ModifySpecial
        // and AddMember. Any exception thrown inside is caught and dropped.
        try {
            if (Result == CommonCode.LOGIN_OUT || Result == CommonCode.LOGIN_Be_verdue) {
                Util.ToLogin(getActivity(), Result);
            } else if (Result == 1) {
                if (ACTION.equals(Constants.Action_LevelOrderDetail)) {
                } else if (ACTION.equals(Constants.Action_LevelOrderProgressList)) {
                    photoBean = GsonTools.changeGsonToBean(Tag, LevelOrderProgressList.class);
                } else if (ACTION.equals(Constants.Action_LevelOrderLock) || ACTION.equals(Constants.Action_LevelOrderAbnormal) || ACTION.equals(Constants.Action_LevelOrderCancel) || ACTION.equals(Constants.Action_LevelOrderRequestArbitration)) {
                    RefreshList = true;
                    EventBus.getDefault().post("刷新订单", "refresh");
                    if (ACTION.equals(Constants.Action_LevelOrderCancel)) {
                        if (position == 2) {
                            EventBus.getDefault().post(orderDeatilsBean.getSerialNo(), "showTaskGuidance");
                        }
                    }

                    // Two-step cancel: ZeroCancelNum 1 means a second cancel with flag 1 is still
                    // owed; it is set to 2 before sending, so the second success does not send a
                    // third.
                    if (ZeroCancelNum == 1) {
                        ZeroCancelNum = 2;
                        LevelOrderCancel(orderDeatilsBean.getSerialNo(), "1", "0", "0", "", "");
                    }
                } else if (ACTION.equals(Constants.Action_LevelOrderModify_Special)) {
                    LevelOrderDetail(orderDeatilsBean.getSerialNo(), IsPublish, 1);
                    ToastUtils.showShort(ERROR);


                } else if (ACTION.equals(Constants.Action_LevelOrderOver)) {
                    RefreshList = true;
                    //刷新列表
                    EventBus.getDefault().post("刷新订单", "refresh");
                    // position is the LevelOrderOver flag: 0 and 1 ask about an invitation, 1 also
                    // records both task actions and shows task guidance, and 2 logs the withdrawal
                    // and deletes the end images, then posts deletaimg.
                    switch (position) {
                        case 0:
                        case 1:
                            if (position == 1) {
                                ExternalXmlEntity externalXmlEntity = new ExternalXmlEntity(Util.getUserId() + "", orderDeatilsBean.getSerialNo(), Util.getVersionName(MyApplication.getContext()), "Android");
                                TaskIntegralAction("PubOrder", taskPresenters.getExternalXml(2, externalXmlEntity));//发单记录
                                TaskIntegralAction("AcceptOrder", taskPresenters.getExternalXml(3, externalXmlEntity));//接单记录
                                UserAction(UAParms.Menu_Release, UAParms.Action_Release17);//发单记录
                                UserAction(UAParms.Menu_Take, UAParms.Action_Take10);//接单记录
                                EventBus.getDefault().post(orderDeatilsBean.getSerialNo(), "showTaskGuidance");
                            }
                            Invitation();
                            break;
                        case 2:
                            //取消完单
                            if (IsPublish == 0) {
                                UserAction(UAParms.Menu_Take, UAParms.Action_Take9);

                            } else {
                                UserAction(UAParms.Menu_Release, UAParms.Action_Release16);
                            }
                            //删除尾图
                            if (endPicList.size() > 0) {
                                for (LevelOrderProgressList.LevelOrderProgressListBean bean : endPicList) {
                                    imageDel(bean.getID());
                                }
                                EventBus.getDefault().post(1, "deletaimg");
                            }
                            break;
                    }
                    ToastUtils.showShort(ERROR);
                } else if (ACTION.equals(Constants.LevelOrderRightInfo)) {
                    try {
                        JSONObject obj = new JSONObject(Tag);
                        // A Result key in this reply means no restriction list, so navigation goes
                        // ahead with empty MembersID.
                        if (!obj.isNull("Result")) {
                            MembersID = "";
                            getFollowInvoiceBean();

                        } else {

                            if (obj.getJSONArray("LevelOrderRightInfo").length() > 0) {
                                List<LevelOrderRightInfo> list = GsonTools.fromJsonArray(obj.getJSONArray("LevelOrderRightInfo").toString(), LevelOrderRightInfo.class);
                                List<String> treamList = new ArrayList<>();
                                for (LevelOrderRightInfo Infobean : list) {
                                    //RightType为0时是分组，需要再查询分组成员，否则直接拼接成员id
                                    if (Infobean.getRightType() == 0) {
                                        treamList.add(Infobean.getRelaID() + "");
                                    } else {
                                        if (TextUtils.isEmpty(MembersID)) {
                                            MembersID = Infobean.getRelaID();
                                        } else {
                                            MembersID += "," + Infobean.getRelaID();
                                        }
                                    }


                                }
                                // Each group is fetched once; count holds the number of replies
                                // still due, and the last reply triggers navigation.
                                if (!treamList.isEmpty()) {
                                    count = treamList.size();
                                    for (int i = 0; i < treamList.size(); i++) {
                                        GetMyMemberList(treamList.get(i));
                                    }
                                } else {
                                    getFollowInvoiceBean();
                                }
                            } else {
                                getFollowInvoiceBean();
                            }

                        }
                    } catch (Exception e) {
                        LogUtil.e(e.getMessage());
                    }


                } else if (ACTION.equals(Constants.AddMember)) {
                    // IsPub 0 or 4 re-queries right info with AppointType 4; other channels
                    // navigate with the accepting user.
                    int isPub = IsPub;
                    if (isPub == 0 || isPub == 4) {
                        AppointType = 4;
                        LevelOrderRightInfo(orderDeatilsBean.getSerialNo());
                    } else {
                        MembersID = orderDeatilsBean.getAcceptUserID() + "";
                        getFollowInvoiceBean();
                    }

                } else if (ACTION.equals(Constants.Action_LevelOrderDelSelf)) {
                    RefreshList = true;
                    // messageData is filled only after the studio user request returns, so the
                    // post carries whatever that request stored.
                    if (isStudioOrder) {//工作室订单
                        EventBus.getDefault().post(messageData, "AddOrder");
                    }
                    ToastUtils.showShort("操作成功");
                    //刷新列表
                    EventBus.getDefault().post("刷新订单", "refresh");
                    EventBus.getDefault().post(new EventBusTransfer().setTAG(MyOrBtnBottomFragment.class.getSimpleName()), "evenbus_transfer_list");
                    requireActivity().onBackPressed();
                }

            } else {
                if (ACTION.equals(Constants.Action_LevelOrderModify_Special)) {
                    // A -3 reply to the special modification means a wrong pay password; dialog
                    // 2001 offers to reset it or re-enter the amount.
                    if (Result == -3) {
                        new MyDialogHint().create(6, 2001, "支付密码不正确", "重新输入", "忘记密码")
                                .setMyDialogHintOnclickListener(rechargeOnclickListener)
                                .show(getFragmentManager(), MyDialogHint.class.getName());
                    }
                } else if (ACTION.equals(Constants.AddMember)) {
                    // Result -2 means the member exists already and continues the same way as
                    // success; any other failure shows a toast and returns before the generic
                    // ERROR toast.
                    if (Result == -2) {//已存在
                        int iPub = IsPub;
                        if (iPub == 0 || iPub == 4) {
                            AppointType = 4;
                            LevelOrderRightInfo(orderDeatilsBean.getSerialNo());

                        } else {
                            MembersID = orderDeatilsBean.getAcceptUserID() + "";
                            getFollowInvoiceBean();
                        }

                    } else {
                        ToastUtils.showShort("指定发单失败");
                    }

                    return;

                }


                ToastUtils.showShort(ERROR);

            }
        } catch (Exception e) {
        }
    }


    /**
     * POSTs with the reactive client; a non-empty reply is handed to dispReuslt as a success with
     * no error text, and errors are ignored.
     */
    @Override
    public void PostHttp(String domainName, String[] fieldNames, List<String> fieldValues) {
        Observable.getInstance().PostJsonHttp(domainName, fieldNames, fieldValues)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String Str) {
                        if (Str == null || TextUtils.isEmpty(Str)) {
                            return;
                        }
                        dispReuslt(1, domainName, 1, "", Str);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                });

    }

    //查看是否是工作室订单
    @SuppressWarnings("Duplicates")
    private void isStudioOrder(String serialNo) {
        // A ReturnCode 1 reply stores the boolean Result; true loads the studio user data for the
        // delete notice.
        Http.isStudioOrder(serialNo, new Callback.CommonCallback<String>() {
            @SuppressWarnings("Duplicates")
            @Override
            public void onSuccess(String string) {
                LogUtil.e("工作室订单:" + string);
                if (string == null || TextUtils.isEmpty(string)) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    int returnCode = jsonObject.getInt("ReturnCode");
                    if (returnCode == 1) {
                        isStudioOrder = jsonObject.getBoolean("Result");
                        if (isStudioOrder) {
                            getUserInfoBySerialNo(serialNo);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    //根据serialNo获取用户信息
    private MessageData messageData;

    /**
     * Builds the message posted under AddOrder after a studio order is deleted, from the first
     * Result entry of the reply and the current serial.
     */
    private void getUserInfoBySerialNo(String serialNo) {
        Http.GetUserInfoBySerialNo(serialNo, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String string) {
                if (string == null || TextUtils.isEmpty(string)) {
                    return;
                }
                LogUtil.e("工作室信息:" + string);
                KillOrderBean changeGsonToBean = GsonTools.changeGsonToBean(string, KillOrderBean.class);
                List<KillOrderBean.ResultBean> result = changeGsonToBean.getResult();
                messageData = new MessageData();
                messageData.setKillCreatUserId(result.get(0).getUserID() + "");
                messageData.setKillAcceptCount(result.get(0).getAcceptCount() + "");
                messageData.setKillCreatUserImg(result.get(0).getCreateUserImg());
                messageData.setKillGradle(result.get(0).getScore() + "");
                messageData.setKillLevel(result.get(0).getPowerLevel());
                messageData.setKillName(result.get(0).getNickName());
                messageData.setKillPic(result.get(0).getHeadPortrait());
                messageData.setKillZone(result.get(0).getZone());//区服
                messageData.setKillUserId(result.get(0).getAcceptUserID() + "");
                messageData.setKillCreatUserName(result.get(0).getCreateUserName());
                messageData.setSerialNo(orderDeatilsBean.getSerialNo());//订单编号
                messageData.setServerName(result.get(0).getServerName());
                messageData.setTitle(result.get(0).getTitle());
                messageData.setChatMode("1");
                messageData.setChatType("2");
                messageData.setGameImg("");
                messageData.setMsgType("10");
                messageData.setInGoodPrice(result.get(0).getInGoodPrice() + "");
                messageData.setIsPub("0");
                messageData.setMsg("删除订单");
                messageData.setMsgInfo("用户已删除订单" + 88888);
                messageData.setMsgInfo2("");

            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * count is the number of group member replies still due; ZeroCancelNum is 0 when idle, 1 when
     * a second zero-amount cancel must follow a successful one, and 2 once it was sent.
     */
    int count = 0;
    int ZeroCancelNum = 0;

    /**
     * Builds "ZoneServerID&zone/server&AreaLeft&Areacenter&title" for the order. It loads the
     * cached zone list when AreaZoneList is null, takes the game's zones, and moves a server named
     * 默认服 to the front of each zone's list before searching. Example: a matching zone with the
     * server at index 2 gives "...&0&2&title"; no match keeps "-1&-1".
     */
    private String getTop() {
        if (AreaZoneList == null) {
            AreaZoneList = getAreaZoneList();
        }
        // Stops at the first matching game; the reorder runs before the search, so Areacenter
        // counts positions in the reordered list.
        for (GameZoneServerListBean zoneServerListBean : gameZoneServerList) {
            if (GameID != zoneServerListBean.getGameID()) {
                continue;
            }
            AreaZoneList = zoneServerListBean.getZoneList();
            for (GameZoneServerListBean.ZoneListBean zoneListBean : AreaZoneList) {
                for (int i = 0; i < zoneListBean.getServerList().size(); i++) {
                    if (zoneListBean.getServerList().get(i).getServerName().equals("默认服")) {
                        zoneListBean.getServerList().add(0, zoneListBean.getServerList().remove(i));
                    }
                }
            }
            break;
        }
        StringBuilder builder = new StringBuilder();
        builder.append(orderDeatilsBean.getZoneServerID());
        builder.append("&");
        builder.append(orderDeatilsBean.getZone() + "/" + orderDeatilsBean.getServer());
        builder.append("&");

        for (int i = 0; i < AreaZoneList.size(); i++) {
            // The search runs only while AreaLeft is -1, so a later call keeps the first result.
            if (AreaLeft == -1) {
                if (AreaZoneList.get(i).getZoneName().equals(orderDeatilsBean.getZone())) {
                    AreaLeft = 0;
                    for (int j = 0; j < AreaZoneList.get(i).getServerList().size(); j++) {
                        if (AreaZoneList.get(i).getServerList().get(j).getServerName().equals(orderDeatilsBean.getServer())) {
                            Areacenter = j;
                            break;
                        }
                    }
                }
            }

        }
        builder.append(AreaLeft);
        builder.append("&");
        builder.append(Areacenter);
        builder.append("&");
        builder.append(orderDeatilsBean.getTitle());
        return builder.toString();

    }

    /**
     * Parses the cached zone and server JSON into gameZoneServerList and returns the zones of
     * GameID, or null when the game is absent or parsing fails.
     */
    private List<GameZoneServerListBean.ZoneListBean> getAreaZoneList() {
        try {
            String GameZoneServerString = SPHelper.getFixedString(MyApplication.getInstance(), CommonCode.T_GameZoneServerList, "");//动态获取区服数据

            gameZoneServerList = GsonTools.fromJsonArray(GameZoneServerString, GameZoneServerListBean.class);
            for (GameZoneServerListBean bean : gameZoneServerList) {
                if (GameID == bean.getGameID()) {
                    return bean.getZoneList();

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Packs the order for the next screen: FollowType 3 for an edit (AppointType 3) and 1
     * otherwise, a page title ending in 陪练 for IsPub 3 and 代练 for others, and EnterType 2 for
     * IsPub 3, else 1.
     */
    private FollowInvoiceBean gefollowInvoiceBean() {
        FollowInvoiceBean followInvoiceBean = new FollowInvoiceBean();
        followInvoiceBean.setOrderDeatilsBean(orderDeatilsBean);
        followInvoiceBean.setLevetype(orderDeatilsBean.getLevelType2());
        followInvoiceBean.setFollowType(AppointType == 3 ? 3 : 1);
        followInvoiceBean.setPageTitle(orderDeatilsBean.getGame() + (orderDeatilsBean.getIsPub() == 3 ? "陪练" : "代练"));
        followInvoiceBean.setGameID(GameID + "");
        followInvoiceBean.setEnterType(orderDeatilsBean.getIsPub() == 3 ? 2 : 1);
        return followInvoiceBean;
    }

    /**
     * Builds the bean on an IO thread and starts SugPriceActivity on the main thread. MembersID is
     * copied in onNext, so all member collection must be finished before this is called. Binding
     * to DESTROY ends the stream once the fragment is destroyed; completion or error dismisses the
     * loading dialog.
     */
    private void getFollowInvoiceBean() {
        //异步组装发单数据，然后跳转
        io.reactivex.Observable.just("")
                .map(new Function<Object, FollowInvoiceBean>() {
                    @Override
                    public FollowInvoiceBean apply(Object o) throws Exception {
                        return gefollowInvoiceBean();
                    }
                })
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FollowInvoiceBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FollowInvoiceBean bean) {
                        followInvoiceBean = bean;
                        followInvoiceBean.setMembersID(MembersID);
                        startActivity(new Intent(getActivity(), SugPriceActivity.class)
                                .putExtra("type", getEnterType())
                                .putExtra("modifyOrder", AppointType == 3 ? 1 : -1)
                                .putExtra("zhiding", AppointType == 1 ? 1 : -1)
                                .putExtra("bean", followInvoiceBean)
                                .putExtra("LevelType2", orderDeatilsBean.getLevelType2())
                                .putExtra("AutoAppoint", orderDeatilsBean.getAutoAppoint())
                        );
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        Util.dismissLoading();
                    }
                });

    }

    /**
     * 订单相关接口请求
     *
     * @param position
     * @param Action
     * @param ARR
     * @param list
     */
    public void GetDGHttp(int position, String Action, String[] ARR, List<String> list) {
        // Sends an order request and normalizes the reply. The loading dialog is dismissed first;
        // an empty progress list ends here. A reply with a Result key passes its Result and Err to
        // dispReuslt, one without is treated as success with an empty message. Example:
        // {"Result":-3,"Err":"x"} gives dispReuslt(position, Action, -3, "x", Str).
        Observable
                .getInstance()
                .GetHttpDG(Action, ARR, list)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String Str) {
                        Util.dismissLoading();
                        LogUtil.e("删除订单3:" + Str);
                        if (Str == null || TextUtils.isEmpty(Str)) {
                            return;
                        }
                        try {
                            JSONObject obj = new JSONObject(Str);
                            if (Action.equals(Constants.Action_LevelOrderProgressList)) {
                                if (TextUtils.isEmpty(obj.getString("LevelOrderProgressList"))) {
                                    return;
                                }
                            }
                            if (!obj.isNull("Result")) {
                                int result = obj.getInt("Result");
                                String err = obj.getString("Err");
                                dispReuslt(position, Action, result, err, Str);
                            } else {
                                dispReuslt(position, Action, 1, "", Str);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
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
     * Appends each returned member's user id to MembersID, comma-separated after the first.
     */
    private void GetMyMemberList(String GroupID) {
        Observable
                .getInstance()
                .GetMyMemberListList(1, GroupID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<InternalPracticeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<InternalPracticeBean> phoneBean) {
                        if (phoneBean != null) {
                            if (phoneBean.size() > 0) {
                                for (InternalPracticeBean bean : phoneBean) {

                                    if (TextUtils.isEmpty(MembersID)) {
                                        MembersID = bean.getMemberUserID();
                                    } else {
                                        MembersID += "," + bean.getMemberUserID();
                                    }
                                }
                            }

                        }
                        // One decrement per group reply, with or without members. The members
                        // are appended before the check, so MembersID is complete when
                        // count reaches 0. Example: two groups set count to 2, and the
                        // second reply triggers navigation.
                        count--;
                        if (count == 0) {
                            getFollowInvoiceBean();
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed group still counts down, so one error does not block
                        // navigation.
                        Util.dismissCancleLoading();
                        count--;
                        if (count == 0) {
                            getFollowInvoiceBean();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }


    /**
     * Shows the loading dialog and sends a share-service request; position selects how the reply
     * is read: 1 rating prompt, 3 arbitration time, 8 share data.
     */
    public void GetHttp(int position, String ACTION, String[] param, List<String> list) {
        Util.showDialog(getFragmentManager());
        Observable
                .getInstance()
                .GetHttp(ACTION, param, list)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(String tookenStr) {
                        Util.dismissLoading();
                        try {
                            JSONObject json = new JSONObject(tookenStr);
                            if (position == 1) {
                                if (json.getString("ReturnCode").equals("1")) {
                                    boolean result = json.getBoolean("Result");
                                    if (result) {
                                        new MyDialogHint().create(1, 1022, "恭喜顺利完单，抽空给个好评吧！", "取消", "去评价")
                                                .setMyDialogHintOnclickListener(rechargeOnclickListener)
                                                .show(getFragmentManager(), MyDialogHint.class.getName());
                                    }
                                }
                            } else if (position == 3) {
                                // An empty Result falls back to the game's default arbitration
                                // hint; otherwise the dialog states the expected hours. Both
                                // dialogs are type 6, so the request is sent from its cancel
                                // callback.
                                if (json.getString("ReturnCode").equals("1")) {
                                    String result = json.getString("Result");
                                    if (TextUtils.isEmpty(result)) {
                                        new MyDialogHint().create(1, 6, (GameID == 100 ? getString(R.string.hint_type6_1) : getString(R.string.hint_type6_2))
                                                        + "\n请说明订单当前进度并上传相关截图，以便仲裁处理订单！",
                                                "仲裁介入", "取消")
                                                .setMyDialogHintOnclickListener(rechargeOnclickListener)
                                                .show(getFragmentManager(), MyDialogHint.class.getName());
                                    } else {
                                        new MyDialogHint().create(1, 6, "您的订单申请仲裁介入后，预计" + result + "小时处理完成！\n请说明订单当前进度并上传相关截图，以便仲裁处理订单！", "仲裁介入", "取消")
                                                .setMyDialogHintOnclickListener(rechargeOnclickListener)
                                                .show(getFragmentManager(), MyDialogHint.class.getName());


                                    }
                                }
                            } else if (position == 8) {
                                if (!json.isNull("ReturnCode") && json.getString("ReturnCode").equals("1")) {
                                    JSONArray jsonArray = json.getJSONArray("Result");
                                    if (jsonArray.length() > 0) {
                                        // Only the first result entry is used. When the phone type
                                        // contains the marker tested here, the share dialog is
                                        // skipped and toShare(4) copies the text; otherwise
                                        // ShareDialog mode 2 is used for a status-0 bean and 1 for
                                        // others.
                                        shareOrderBean = GsonTools.changeGsonToBean(jsonArray.get(0).toString(), ShareOrderBean.class);
                                        if (Util.getPhoneType().contains("OPPO_ABANDON") || Util.getPhoneType().contains("oppo_abandon")) {
                                            toShare(4);
                                        } else {
                                            ShareDialog.create(shareOrderBean.getStatus() == 0 ? 2 : 1)
                                                    .setmChooseListener(chooseClickListener)
                                                    .show(getFragmentManager(), ShareDialog.class.getName());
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
     * 删除进度图片
     *
     * @param ID 照片ID
     */
    private void imageDel(String ID) {
        // Deletes one progress image with its own loading dialog; the reply is parsed in
        // onFinished and only logged, apart from the login-expiry redirect.
        Util.showDialog(getChildFragmentManager());
        Http.imageDel(ID, new Callback.CommonCallback<String>() {
            public String result;
            public boolean hasError = false;

            @Override
            public void onSuccess(String s) {
                if (s != null) {
                    result = s;
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                hasError = true;
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                Util.dismissLoading();
                if (!hasError && result != null) {
                    try {
                        JSONObject obj = new JSONObject(result);
                        if (!obj.isNull("Result")) {
                            if (obj.getInt("Result") == CommonCode.LOGIN_OUT || obj.getInt("Result") == CommonCode.LOGIN_Be_verdue) {
                                Util.ToLogin(getActivity(), obj.getInt("Result"));
                            } else if (obj.getInt("Result") == 1) {
                                LogUtil.e("删除成功");
                            }
                        } else {
                            LogUtil.e("删除失败");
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
     * Clears pending presenter requests, tells listeners whether lists need a refresh, and
     * unregisters from EventBus as oncreadview registered.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
        EventBus.getDefault().post(RefreshList, "RefreshList");
        EventBus.getDefault().unregister(this);
    }

    /**
     * Parses the cached tier JSON twice so the current and target lists come from separate parses,
     * then filters them for the game.
     */
    private void getData(String gameId) {
        try {
            String tierString = SPHelper.getFixedString(MyApplication.getInstance(), CommonCode.T_GameTierlist, "");
            CurrentBeanList = GsonTools.fromJsonArray(tierString, GameTierBean.class);
            gameTierBeanList = GsonTools.fromJsonArray(tierString, GameTierBean.class);
            getWheelDatas(gameId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes the first entry whose GameID equals gameId in each list; for game 107 the tier 最强王者 is
     * renamed 王者. The target list then loses every 0星 and 0钻 level, removed through the iterator
     * so the loop stays valid.
     */
    private void getWheelDatas(String gameId) {
        for (GameTierBean bean : CurrentBeanList) {
            LogUtil.e("筛选:" + gameId + "," + bean.getGameID());
            if (!gameId.equals(String.valueOf(bean.getGameID()))) {
                continue;
            }
            CurrentDuanTierList = bean.getTierList();
            if (gameId.equals("107")) {
                for (GameTierBean.TierListBean tierBean : CurrentDuanTierList) {
                    if (tierBean.getTierName().equals("最强王者")) {
                        tierBean.setTierName("王者");
                    }
                }
            }
            break;
        }
        for (GameTierBean bean : gameTierBeanList) {
            if (!gameId.equals(String.valueOf(bean.getGameID()))) {
                continue;
            }
            TargetDuanTierList = bean.getTierList();
            if (gameId.equals("107")) {
                for (GameTierBean.TierListBean tierBean : TargetDuanTierList) {
                    if (tierBean.getTierName().equals("最强王者")) {
                        tierBean.setTierName("王者");
                    }
                }
            }
            break;
        }
        if (TargetDuanTierList.size() != 0) {
            //目标段位中去掉0星、0钻
            for (int i = 0; i < TargetDuanTierList.size(); i++) {
                Iterator<GameTierBean.TierListBean.LevelListBean> iterator = TargetDuanTierList.get(i).getLevelList().iterator();
                while (iterator.hasNext()) {
                    GameTierBean.TierListBean.LevelListBean levelBean = iterator.next();
                    if (levelBean.getLevelName().equals("0星") || levelBean.getLevelName().equals("0钻")) {
                        iterator.remove();
                    }
                }
            }
        }
    }

    /**
     * Presenter callback. RevokeZeroTxt: ReturnCode 1 with Result "1" shows the server's cancel
     * text and, on confirm, sends a cancel with ZeroCancelNum 1 so a second follows; otherwise the
     * plain cancel dialog type 7 opens. GetUserSmsSetting: SmsPushOnOff 1 preselects the SMS
     * option, any other value or an empty result does not.
     */
    @Override
    public void complete(String Action, String response) {
        Util.dismissLoading();
        if (Action.contains("RevokeZeroTxt")) {
            BasicsBean2 bean = GsonTools.changeGsonToBean(response, BasicsBean2.class);
            if (bean.getReturnCode() == 1 && bean.getResult().equals("1")) {
                new MyDialogHint().create(1, 3, bean.getResult1().getCancelContent(), "提示", "确认", "关闭")
                        .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                            @Override
                            public void dialogconfirm(int type, Object msg) {
                                ZeroCancelNum = 1;
                                LevelOrderCancel(orderDeatilsBean.getSerialNo(), "1", "0", "0", "", "");
                            }

                            @Override
                            public void dialogCancel(int type, Object msg) {

                            }
                        }).show(getAppFragmentManager(), MyDialogHint.class.getSimpleName());
            } else {
                new MyDialogHint().create(1, 7, getString(R.string.hint_type7), false)
                        .setMyDialogHintOnclickListener(rechargeOnclickListener)
                        .show(getFragmentManager(), MyDialogHint.class.getName());
            }
        } else if (Action.contains("GetUserSmsSetting")) {
            UserPushSetEntity entity = GsonTools.changeGsonToBean(response, UserPushSetEntity.class);
            if (entity.getResult() != null && entity.getResult().size() > 0) {
                if (entity.getResult().get(0).getSmsPushOnOff() == 1) {
                    okOrder(true);
                } else {
                    okOrder(false);
                }
            } else {
                okOrder(false);
            }
        }
    }

    /**
     * Only the SMS setting failure is handled; settlement continues without the SMS option.
     */
    @Override
    public void error(String Action) {
        if (Action.contains("GetUserSmsSetting")) {
            okOrder(false);
        }
    }


    /**
     * Receives every MyDialogHint created with this listener, keyed by the type passed to create.
     * Confirm types send the order requests or open follow-up screens; nothing happens while no
     * order is held.
     */
    private MyDialogHint.MyDialogHintOnclickListener rechargeOnclickListener = new MyDialogHint.MyDialogHintOnclickListener<String>() {
        @Override
        public void dialogconfirm(int type, String msg) {
            if (orderDeatilsBean == null) {
                return;
            }
            switch (type) {
                case 1:
                    // Type 1 completes with flag 0 and no password.
                    LevelOrderOver(orderDeatilsBean.getSerialNo(), "0", "");
                    break;
                case 7:
                    //申请撤销
                    LevelOrderCancel(orderDeatilsBean.getSerialNo(), "1", "0", "0", "", "");
                    break;
                case 5:
                    //同意撤销
                    String cancelCmt = orderDeatilsBean.getCancelCmt();
                    // The cancel note is read as "label:amount label:amount". The taker (IsPublish
                    // 0) sends the second amount as PayLevelBal and the first as RepEnsureBal; the
                    // publisher sends them the other way round. Example: "支出:10 收入:5" on the
                    // publisher side gives PayLevelBal "10" and RepEnsureBal "5". A missing token
                    // or colon gives "0", as in the preview. msg is the pay password typed into the
                    // dialog. Flag "2" is also the response position dispReuslt checks for task
                    // guidance.
                    String[] split1 = cancelCmt.split(" ");
                    LevelOrderCancel(orderDeatilsBean.getSerialNo(), "2", IsPublish == 0 ? getCmtAmount(split1, 1) : getCmtAmount(split1, 0), IsPublish == 0 ? getCmtAmount(split1, 0) : getCmtAmount(split1, 1), "", msg);

                    break;
                case 11:
                    LevelOrderAbnormal(orderDeatilsBean.getSerialNo(), msg, "1");
                    break;
                case 13:
                    LevelOrderAbnormal(orderDeatilsBean.getSerialNo(), msg, "0");
                    break;
                case 8:
                    LevelOrderLock(orderDeatilsBean.getSerialNo(), msg, "1");//1锁定，0解除
                    break;
                case 14:
                    LevelOrderLock(orderDeatilsBean.getSerialNo(), msg, "0");//1锁定，0解除
                    break;
                case 9:
                    //取消完单
                    LevelOrderOver(orderDeatilsBean.getSerialNo(), "2", "");
                    break;
                // Type 15 settles with the password from the dialog after posting the settlement
                // notice.
                case 15:
                    PersonChat personChat = new PersonChat();
                    personChat.setTitle("已结算");
                    personChat.setChatMessage("您接手的订单已被验收，请查看");
                    personChat.setAccount(orderDeatilsBean.getAcceptUserID() + "");
                    personChat.setSerialNo(orderDeatilsBean.getSerialNo());
                    EventBus.getDefault().post(personChat, "SendSysMsg");
                    LevelOrderOver(orderDeatilsBean.getSerialNo(), "1", msg);
                    break;
                case 99:
                    LevelOrderCancel(orderDeatilsBean.getSerialNo(), "1", "0", "0", "", "");
                    break;
                // Type 17 comes from showExcess and arms the second cancel.
                case 17:
                    ZeroCancelNum = 1;
                    LevelOrderCancel(orderDeatilsBean.getSerialNo(), "1", "0", "0", "", "");
                    break;
                case 10:
                    if (orderDeatilsBean != null) {
                        AppointType = 3;
                        InternalDecision();
                    }
                    break;
                case 1016://电话
                    Util.getInstance().CallPhone(getActivity(), orderDeatilsBean.getMobile());
                    break;
                case 2001:
                    //忘记支付密码
                    Intent it = new Intent(getActivity(), ForgetPayPsActivity.class);
                    startActivity(it);
                    break;
                // msg is either an amount or "first&~&password&~&third". A non-zero third part
                // with first 0 sends kind 1 with the third; a non-zero first sends kind 0 with
                // first and password; first 0 without a non-zero third only shows success.
                // Example: "5&~&123456&~&0" sends kind "0", "5", "123456"; "0&~&&~&8" sends kind
                // "1", "8". Parts must be numeric for parseInt.
                case 1002:
                    if (msg.contains("&~&")) {
                        String[] split = msg.split("&~&");
                        boolean b;
                        if (split.length > 2 && Integer.parseInt(split[2]) != 0) {
                            if (Integer.parseInt(split[0]) == 0) {
                                LevelOrderModifySpecial(orderDeatilsBean.getSerialNo(), "1", split[2], "");
                                return;
                            }
                            b = false;
                        } else {
                            b = true;
                        }


                        if (Integer.parseInt(split[0]) == 0) {
                            if (b) {
                                ToastUtils.showShort("操作成功！");
                            }
                        } else {
                            LevelOrderModifySpecial(orderDeatilsBean.getSerialNo(), "0", split[0], split[1]);
                        }

                    } else {
                        if (Integer.parseInt(msg) == 0) {
                            ToastUtils.showShort("操作成功！");

                        } else {
                            LevelOrderModifySpecial(orderDeatilsBean.getSerialNo(), "1", msg, "");
                        }
                    }


                    break;
                // Maps the stored real-name state "0", "1" and anything else to Status 12, 11 and
                // 10 for the authentication screen.
                case 1017:
                    //跳转实名认证
                    String Status2;
                    if (Util.getHaveRealName().equals("0")) {
                        Status2 = "12";
                    } else if (Util.getHaveRealName().equals("1")) {
                        Status2 = "11";
                    } else {
                        Status2 = "10";
                    }
                    startActivity(new Intent(getActivity(), AuthenticationActivity.class)
                            .putExtra("Status", Status2)
                            .putExtra("channel", 2));
                    break;
                // Type 1022 opens the store page for a rating and records the invitation.
                case 1022:
                    //去评价
                    OpenMarket();
                    InsertInvite();
                    break;
                // Type 1023, arbitration in progress, opens the password dialog type 5, adding the
                // change-password warning for the publisher.
                case 1023:
                    //订单仲裁介入中，同意撤销，输入支付密码
                    new MyDialogHint().create(2, 5, "(请仔细确认金额是否和协商结果一致！" + (IsPublish == 1 ? "请在确认撤销之前启动游戏顶号并修改密码！避免不必要的损失。" : "") + ")请输入支付密码：", true)
                            .setMyDialogHintOnclickListener(rechargeOnclickListener)
                            .show(getFragmentManager(), MyDialogHint.class.getName());
                    break;


            }
        }

        // Cancel-button actions: type 10 deletes with the typed reason, 6 requests arbitration,
        // 2001 opens the top-up dialog 1002 that may ask for the pay password, and 16 opens the
        // help page with problem id 25 for game 107 unless IsPub is 3.
        @Override
        public void dialogCancel(int type, String msg) {
            switch (type) {
                case 10:
                    LevelOrderDelSelf(orderDeatilsBean.getSerialNo(), msg);
                    break;

                case 6:
                    LevelOrderRequestArbitration(orderDeatilsBean.getSerialNo());//申请仲裁
                    break;
                case 2001:
                    new MyDialogHint().create(2, 1002, getString(R.string.hint_type1002), "确定", "取消", "请输入补款金额", true, true, Util.getUserInfoList().getNoDigitalPass())
                            .setMyDialogHintOnclickListener(rechargeOnclickListener)
                            .show(getFragmentManager(), MyDialogHint.class.getName());
                    break;

                case 16:
                    if (orderDeatilsBean == null) {
                        return;
                    }
                    if (GameID == 107) {
                        if (orderDeatilsBean.getIsPub() != 3) {
                            startActivity(new Intent(getActivity(), OrderProblemActivity.class)
                                    .putExtra("problemID", 25)
                                    .putExtra("title", "首图完单图"));
                        }
                    }

                    break;


            }

        }
    };

}
