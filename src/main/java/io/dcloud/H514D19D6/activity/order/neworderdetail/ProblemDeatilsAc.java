/*
 * Shows a dispute page for one order (forced or mutual cancellation, arbitration, exception or
 * lock), built from the OrderDeatilsBean and other Intent extras, and lets the user act on it.
 * initView picks PAGE_TYPE from the Title extra. setPageView then parses the two amounts in the
 * order's CancelCmt into cmtPrice1 and cmtPrice2, fills the money summary, and builds a list of
 * ProblemCheckBean choices; the selected choice sets the bottom hint and the txt_touch_user label.
 * Tapping that button dispatches on its current label, either opening messaging or cancellation
 * screens or chaining MyDialogHint dialogs whose ids route a confirmation into an order-cancel or
 * arbitration request. Responses come back on the main thread into dispReuslt, dispReusltElse or
 * complete; a successful cancel or arbitration posts EventBus messages and closes the page, which
 * the refresh and finsh tags can also close.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.order.OrderMessageActivity2;
import io.dcloud.H514D19D6.activity.order.entity.LevelOrderMessageList;
import io.dcloud.H514D19D6.activity.order.entity.LevelOrderProgressList;
import io.dcloud.H514D19D6.activity.order.entity.PersonChat;
import io.dcloud.H514D19D6.activity.order.neworderdetail.adapter.ProblemCheckListAdapter;
import io.dcloud.H514D19D6.activity.order.neworderdetail.adapter.ProblemMsgAdapter;
import io.dcloud.H514D19D6.activity.order.neworderdetail.entity.ProblemCheckBean;
import io.dcloud.H514D19D6.activity.presenters.HTTPPresenters;
import io.dcloud.H514D19D6.activity.user.help.FeedBackActivity;
import io.dcloud.H514D19D6.entity.BasicsBean2;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.entity.TipsEntity;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.UAParms;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.H514D19D6.view.dialog.TipsDialog;
import io.dcloud.H514D19D6.view.newdialog.ConfirmationDialog;
import io.dcloud.H514D19D6.view.newdialog.entity.DialogResultEntity;
import io.dcloud.H514D19D6.wight.FullyLinearLayoutManager;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_problem_details)
public class ProblemDeatilsAc extends BaseActivity implements ResultListener{
    @ViewInject(R.id.recyclerview_check)
    RecyclerView recyclerview_check;
    @ViewInject(R.id.line2)
    View line2;
    @ViewInject(R.id.txt_right)
    TextView txt_right;
    @ViewInject(R.id.txt_hint)
    TextView txt_hint;
    @ViewInject(R.id.rl1)
    RelativeLayout rl1;
    @ViewInject(R.id.tv_head1)
    TextView tv_head1;
    @ViewInject(R.id.tv_title)
    TextView tv_title;
    @ViewInject(R.id.tv_bottom_hint)
    TextView tv_bottom_hint;
    @ViewInject(R.id.tv_deatils_head1)
    TextView tv_deatils_head1;
    @ViewInject(R.id.tv_deatils_end1)
    TextView tv_deatils_end1;
    @ViewInject(R.id.tv_deatils_head2)
    TextView tv_deatils_head2;
    @ViewInject(R.id.tv_deatils_end2)
    TextView tv_deatils_end2;
    @ViewInject(R.id.tv_deatils_head3)
    TextView tv_deatils_head3;
    @ViewInject(R.id.tv_deatils_end3)
    TextView tv_deatils_end3;
    @ViewInject(R.id.recyclerview_msg)
    RecyclerView recyclerview_msg;
    //底部按钮
    @ViewInject(R.id.txt_touch_user)
    TextView txt_touch_user;
    /**
     * Shown only when more than two operation messages exist; tapping it swaps the two-item
     * preview for the full list and hides itself again.
     */
    @ViewInject(R.id.ll_more)
    LinearLayout ll_more;
    /**
     * Visible only when the current user did not start the cancellation and GameID is 100 plus 7,
     * that is 107; it opens RevokeDetectionActivity with msgid.
     */
    @ViewInject(R.id.ll_see_details)
    LinearLayout ll_see_details;
    /**
     * Receives either partMsgList (first two entries) or mgsList (all entries) through setLists,
     * depending on how many messages passed the operate filter.
     */
    private ProblemMsgAdapter adapter;
    /**
     * Every message whose operate text is non-empty, in the order setMsgList received them.
     */
    private List<LevelOrderMessageList.LevelOrderMessageListBean> mgsList;
    /**
     * At most the first two entries of mgsList, used as the collapsed preview.
     */
    private List<LevelOrderMessageList.LevelOrderMessageListBean> partMsgList;
    /**
     * Choices shown in recyclerview_check; filled once in setPageView according to PAGE_TYPE,
     * IsPublish and who started the cancellation or arbitration.
     */
    private List<ProblemCheckBean> problemCheckBeans;
    private OrderDeatilsBean orderDeatilsBean;
    /**
     * Taken from the msgid extra (0 when absent) and only forwarded to RevokeDetectionActivity.
     */
    private int msgid;
    private String title,title2 = "";
    /**
     * Seeded from the type extra, then replaced in distinguishPageType when the Title extra
     * matches; that method also assigns 4 (exception), 5 (arbitration), 6 (negotiation) and 7
     * (lock).
     */
    private int PAGE_TYPE = 1;//1 客服发起,2 用户申请,3仲裁已处理
    private int IsPublish; //0是接单者，1是发单者
    /**
     * Progress data from the photoBean extra, forwarded unchanged to AppllyRevokeActivity.
     */
    private LevelOrderProgressList photoBean;
    /**
     * Built with the shared compositeDisposable and this activity as listener, so RevokeZeroTxt
     * replies arrive in complete.
     */
    private HTTPPresenters httpPresenters;
    /**
     * Both start at "0" so that Double.parseDouble in setTopDetails and showTipDialog still works
     * when CancelCmt holds no space and getCancelCmtPrice assigns nothing.
     */
    private String cmtPrice1 = "0", cmtPrice2 = "0";
    /**
     * Set by setTopDetails only on pages 2 and 5 to a verb such as "将收入" or "将赔偿"; read by the
     * check-list hints and by AgreenApply.
     */
    private String priceHead = "";
    /**
     * Absolute difference of cmtPrice1 and cmtPrice2 as a double string, e.g. "30.0"; setPageView
     * parses it, so setTopDetails must run first.
     */
    private String priceEnd = "";
    private int GameID;
    //点击弹窗回调
    private MyDialogHint.MyDialogHintOnclickListener rechargeOnclickListener = new MyDialogHint.MyDialogHintOnclickListener() {
        @Override
        public void dialogconfirm(int type, Object data) {
            // Ids 9, 7 and 8 come from the cancel-cancellation and cancel-arbitration prompts; all
            // three send LevelOrderCancel with Flag "1" and zero amounts.
            if (type == 9||type==7||type==8){
                // For the taker, ids 7 and 8 also log a UserAction with Menu_Take and Action_Take8
                // before the request goes out.
                if (IsPublish==0&&(type==7||type==8)){
                    UserAction(UAParms.Menu_Take, UAParms.Action_Take8);
                }
                // Id 8 arms ZeroCancelNum, so dispReuslt sends one more identical Flag "1" cancel
                // after the first reply that carries an Err text.
                if (type==8)ZeroCancelNum=1;
                LevelOrderCancel(orderDeatilsBean.getSerialNo(),"1","0","0","","");
            }else if (type == 1023) {
                // Id 1023 is the "wait or agree" prompt AgreenApply shows while status 16 and
                // cancel status 14 hold; agreeing opens password dialog 5, and the publisher's
                // text adds an account-safety warning.
                String str="(请仔细确认金额是否和协商结果一致！"+(IsPublish==1?"请在确认撤销之前启动游戏顶号并修改密码！避免不必要的损失。":"")+")请输入支付密码：";
                showDialog(2, 5,str,true);
            } else if (type == 5) {
                // Amounts sent with the password are re-read from CancelCmt rather than taken from
                // cmtPrice1/cmtPrice2, so any ".00" suffix is kept here.
                String pric1 = "0", pric2 = "0";
                String cancelCmt = orderDeatilsBean.getCancelCmt();
                // Without a space, or without a colon, both amounts stay "0".
                if (cancelCmt.contains(" ")) {
                    String[] split = orderDeatilsBean.getCancelCmt().split(" ");
                    if (cancelCmt.contains(":")) {
                        // For the taker the pair is swapped: with CancelCmt "支出代练费:50 获赔保证金:20",
                        // the publisher sends pric1 "50" and pric2 "20", while the taker sends
                        // pric1 "20" and pric2 "50".
                        pric1 = IsPublish == 0 ? split[1].split(":")[1] : split[0].split(":")[1];
                        pric2 = IsPublish == 0 ? split[0].split(":")[1] : split[1].split(":")[1];
                    }
                }
                // Flag "2" with PayLevelBal, RepEnsureBal and the password the dialog returned as
                // data; flag is stored, so a success reply can post showTaskGuidance.
                LevelOrderCancel(orderDeatilsBean.getSerialNo(), "2", pric1, pric2, "", (String) data);
            }
        }

        @Override
        public void dialogCancel(int type, Object data) {
            // Only dialog id 6 reacts on cancel: it shows the loading dialog, which GetDGHttp's
            // onNext or onError dismisses, and requests arbitration.
            if(type==6){
                Util.showDialog(getSupportFragmentManager());
                LevelOrderRequestArbitration(orderDeatilsBean.getSerialNo());
            }

        }
    };
    /**
     * Action path for the GET request whose reply dispReusltElse parses for the estimated
     * arbitration hours.
     */
    private String Action_EstimatedTime = "share/EstimatedTime";
    /**
     * Last Flag passed to LevelOrderCancel; dispReuslt posts showTaskGuidance only when it is "2".
     */
    private String flag="0";

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registered before the bean check so that onDestroy's unregister is balanced even when
        // the page closes straight away.
        EventBus.getDefault().register(this);
        httpPresenters = new HTTPPresenters(compositeDisposable, this);
        mgsList = new ArrayList<>();
        partMsgList = new ArrayList<>();
        problemCheckBeans = new ArrayList<>();
        // Read before distinguishPageType, which may overwrite PAGE_TYPE from the Title text;
        // IsPublish must be set first because distinguishPageType and setPageView both read it.
        PAGE_TYPE = getIntent().getIntExtra("type", 1);
        IsPublish = getIntent().getIntExtra("IsPublish", 0);
        // Without the bean, none of the later steps can run; the method shows a toast, goes back
        // and returns early.
        if (getIntent().getSerializableExtra("bean")==null){
            ToastUtils.showShort("订单数据异常，请重新再试。");
            onBackPressed();
            return;
        }
        orderDeatilsBean = (OrderDeatilsBean) getIntent().getSerializableExtra("bean");
        msgid = getIntent().getIntExtra("msgid",0);
        GameID=orderDeatilsBean.getGameID();
        title2 = getIntent().getStringExtra("Titile2");
        String titleExtra = getIntent().getStringExtra("Title");
        // Must precede setPageView, which reads PAGE_TYPE and needs tv_title and txt_hint already
        // set for the chosen page.
        distinguishPageType(titleExtra);
        // Runs before the message adapter exists; it only touches the check list and the summary
        // views.
        setPageView();

        // Created before any call to setMsgList, which hands lists to this adapter.
        adapter = new ProblemMsgAdapter(this);
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerview_msg.setLayoutManager(linearLayoutManager);
        recyclerview_msg.setAdapter(adapter);
        // Nested scrolling is off, so the list scrolls with its parent layout instead of on its
        // own.
        recyclerview_msg.setNestedScrollingEnabled(false);


        photoBean = (LevelOrderProgressList) getIntent().getSerializableExtra("photoBean");
        List<LevelOrderMessageList.LevelOrderMessageListBean> massageList = (List<LevelOrderMessageList.LevelOrderMessageListBean>) getIntent().getSerializableExtra("messagelist");
        // Messages passed by the caller are used directly; otherwise ll_more is hidden and the
        // list is fetched, with Max 0 and SID 0, and filled later in dispReuslt.
        if (massageList != null&&massageList.size()>0) {
            setMsgList(massageList);
        } else {
            ll_more.setVisibility(View.GONE);
            LevelOrderMessageList(orderDeatilsBean.getSerialNo(), 0, 0);
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register in initView so EventBus holds no reference to this activity after
        // destruction.
        EventBus.getDefault().unregister(this);
    }

    /**
     * xUtils routes clicks on these four view ids here; ll_left returns at once, the other ids are
     * tested one by one.
     */
    @Event(value = {R.id.ll_left, R.id.ll_more, R.id.txt_touch_user, R.id.ll_see_details})
    private void MyOnlick(View view) {
        if (view.getId() == R.id.ll_left) {
            ProblemDeatilsAc.this.onBackPressed();
            return;
        }
        if (view.getId() == R.id.ll_more) {
            // Shows every filtered message instead of the two-item preview; the button is then
            // hidden, so the expansion happens once.
            adapter.setLists(mgsList,null);
            ll_more.setVisibility(View.GONE);
        }
        if (view.getId() == R.id.txt_touch_user) {
            // The action is chosen from the button's current text, which setBottomView sets from
            // the selected check-list item, so labels in setPageView must match the strings tested
            // in distinguishBtnClick.
            String str = txt_touch_user.getText().toString();
            distinguishBtnClick(str);
        }
        if (view.getId() == R.id.ll_see_details) {
            // enterType 2 and the current bean, role and GameID are handed to
            // RevokeDetectionActivity.
            startActivity(new Intent(this, RevokeDetectionActivity.class)
                    .putExtra("msgid", msgid)
                    .putExtra("enterType", 2)
                    .putExtra("bean", orderDeatilsBean)
                    .putExtra("IsPublish", IsPublish)
                    .putExtra("GameID",GameID));
        }
    }

    /**
     * Maps each possible bottom-button label to its action; a label not listed here does nothing.
     */
    private void distinguishBtnClick(String str) {
        // All three labels open the order message screen for result with request code 1, passing
        // the bean and both role values.
        if (str.equals("联系接单者") || str.equals("联系发单者") || str.equals("查看订单留言")) {
            Intent intent = new Intent(ProblemDeatilsAc.this, OrderMessageActivity2.class);
            intent.putExtra("SerialNo", orderDeatilsBean.getSerialNo())
                    .putExtra("OrderTitle", orderDeatilsBean.getTitle())
                    .putExtra("IsPub", orderDeatilsBean.getIsPub() + "")
                    .putExtra("showUpImg", Util.getInstance().getShowUpImg(orderDeatilsBean))
                    .putExtra("data", orderDeatilsBean)
                    .putExtra("IsPublish", IsPublish);
            startActivityForResult(intent, 1);
        } else if (str.equals("同意撤销")) {
            // With NoEnsure "1", the taker may agree unless arbitration is in progress (status 16,
            // cancel status 14).
            if (orderDeatilsBean.getNoEnsure().equals("1")) {
                if (IsPublish == 0) {
                    if (orderDeatilsBean.getStatus() == 16&&orderDeatilsBean.getCancelStatus()==14) {//为16的时候 ,仲裁处理中
                        ToastUtils.showShort("仲裁即将处理完毕,请耐心等待哦！");
                    } else {
                        AgreenApply();
                    }
                } else {
                    // For the publisher under NoEnsure "1", the tap only shows the toast in that
                    // arbitration state and has no other effect.
                    if (orderDeatilsBean.getStatus() == 16&&orderDeatilsBean.getCancelStatus()==14) {//为16的时候 ,仲裁处理中
                        ToastUtils.showShort("仲裁即将处理完毕,请耐心等待哦！");
                    }
                }
            } else {
                // When a coupon was used and PayLevelBal exceeds the price after the coupon, a
                // toast is shown instead: price 100, coupon 20 and PayLevelBal 90 give 90 - 80 =
                // 10 > 0.
                if (orderDeatilsBean.getTicketAmount1()!=0&&(orderDeatilsBean.getPayLevelBal() - (orderDeatilsBean.getPrice()-orderDeatilsBean.getTicketAmount1()) > 0)){
                    ToastUtils.showShort("仲裁即将处理完毕,请耐心等待哦!");
                }
                else {
                    // The publisher may first see the coupon breakdown from showTipDialog, whose
                    // "继续" leads on to AgreenApply; the taker goes straight to AgreenApply.
                    if (IsPublish==1) {
                            int ticketAmount1 = orderDeatilsBean.getTicketAmount1();
                            int price1 = orderDeatilsBean.getPrice();
                            showTipDialog(orderDeatilsBean,cmtPrice1, ticketAmount1, price1, price1 - ticketAmount1);
                    } else {
                        AgreenApply();
                    }
                }
            }
        } else if (str.equals("取消撤销")) {
            // A user who requested arbitration is told to withdraw it first; otherwise dialog 9
            // confirms and sends a zero-amount Flag "1" cancel.
            String creataUserID = String.valueOf(Util.getUserId());
            if (creataUserID.equals(orderDeatilsBean.getArbitrationUserID())){
                ToastUtils.showShort("请先取消仲裁介入，方可进行取消撤销");
                return;
            }
            showDialog(1, 9, getString(R.string.hint_type4), false);
        }else if (str.equals("申请撤销")){
            // Starts AppllyRevokeActivity without the source extra, unlike the arbitration path
            // below, which passes source 1.
            startActivity(new Intent(this, AppllyRevokeActivity.class)
                    .putExtra("bean", orderDeatilsBean)
                    .putExtra("IsPublish", IsPublish)
                    .putExtra("photoBean",photoBean));
        }else if (str.equals("取消仲裁介入")) {
            // Same coupon check as for agreeing; when it holds, showExcess warns that arbitration
            // and the cancel request are withdrawn together.
            if (orderDeatilsBean.getTicketAmount1()!=0&&(orderDeatilsBean.getPayLevelBal()-(orderDeatilsBean.getPrice()-orderDeatilsBean.getTicketAmount1())>0)){
                showExcess();
            }else {
                String creataUserID = String.valueOf(Util.getUserId());
                // A taker under NoEnsure "1" who started the cancel while arbitration runs first
                // asks the presenter for RevokeZeroTxt text; the reply is handled in complete.
                if (creataUserID.equals(orderDeatilsBean.getCancelUserID())&&orderDeatilsBean.getStatus() == 16 && orderDeatilsBean.getCancelStatus() == 14&&IsPublish == 0&&orderDeatilsBean.getNoEnsure().equals("1")){
                    httpPresenters.RevokeZeroTxt(cmtPrice1,""+orderDeatilsBean.getPrice());
                }else {
                    // Dialog 7 confirms withdrawing arbitration, and its confirm sends the
                    // zero-amount Flag "1" cancel.
                    showDialog(1, 7, getString(R.string.hint_type7), false);
                }

            }
        }else if (str.equals("仲裁介入")){
            // A taker under NoEnsure "1" requests arbitration directly, with no explanatory dialog
            // and no zero-amount check.
            if (IsPublish == 0 && orderDeatilsBean.getNoEnsure().equals("1")) {
                LevelOrderRequestArbitration(orderDeatilsBean.getSerialNo());
            } else {
                // Arbitration is refused when the fee and both deposits are all zero.
                if (orderDeatilsBean.getEnsure1() == 0 && orderDeatilsBean.getEnsure2() == 0 && orderDeatilsBean.getPrice() == 0) {
                    ToastUtils.showShort("本订单代练费用及保证金均为0，不可申请仲裁介入~");
                    return;
                }
                // When Intervention is "1", the estimated handling time is fetched first and the
                // dialog is built in dispReusltElse; otherwise a fixed resource text is chosen by
                // GameID.
                if (orderDeatilsBean.getIntervention().equals("1")) {
                    EstimatedTime();
                } else {
                    String hint = getString(GameID == 100 ? R.string.hint_type6_1 : R.string.hint_type6_2);
                    // The progress sentence depends on IsArbitrationComment: "1" means the other
                    // side filed the cancel without progress, so the user is sent to fill it in.
                    String progressHint = orderDeatilsBean.getIsArbitrationComment().equals("1") ? "\n\n由于" + (IsPublish == 0 ? "发单者" : "接单者") + "撤销未填写进度，请您选择订单进度井上传相关截图，以便仲裁处理订单！" : "\n\n请说明订单当前进度并上传相关截图，以便仲裁处理订单！";
                    // The "仲裁介入" action sits on the dialog's cancel button, so addCancelClick, not
                    // the confirm handler, carries on; the progress sentence is passed as a
                    // content key with colour 0xFFE86161.
                    ConfirmationDialog.build()
                            .setContent(hint + progressHint)
                            .addContentKeys(Arrays.asList(new String[]{progressHint}), 0xFFE86161)
                            .setConfirm("我知道了")
                            .setCancel("仲裁介入")
                            .addCancelClick(new MyClickListener<DialogResultEntity>() {
                                @Override
                                public void onClick(DialogResultEntity dialogResultEntity, int position) {
                                    // If progress is still needed, AppllyRevokeActivity opens with
                                    // source 1; otherwise arbitration is requested directly.
                                    if (orderDeatilsBean.getIsArbitrationComment().equals("1")) {
                                        startActivity(new Intent(ProblemDeatilsAc.this, AppllyRevokeActivity.class)
                                                .putExtra("bean", orderDeatilsBean)
                                                .putExtra("IsPublish", IsPublish)
                                                .putExtra("photoBean", photoBean)
                                                .putExtra("source", 1));
                                    } else {
                                        LevelOrderRequestArbitration(orderDeatilsBean.getSerialNo());
                                    }
                                }
                            }).show(getSupportFragmentManager(), "");
                }
            }
        }
    }
    /**
     * Warning shown before withdrawing arbitration when a coupon is involved; its confirm opens
     * dialog 8, whose confirm sends a cancel that dialog 8's id makes repeat once.
     */
    private void showExcess(){
        new MyDialogHint().create(1,2,"为保护您的资金安全,此订单仲裁介入与申请撤销将同时取消,若非协商继续代练任务,建议等待仲裁为您处理。","取消","确定取消").setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
            @Override
            public void dialogconfirm(int type, Object data) {
                // Dialog 8 goes through rechargeOnclickListener, which sets ZeroCancelNum to 1
                // before sending.
                showDialog(1, 8,  getString(R.string.hint_type7),false);
            }

            @Override
            public void dialogCancel(int type, Object data) {

            }
        }).show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
    }
    /**
     * data1 is the cmtPrice1 text, data2 the coupon amount, price the order price and prc the
     * price after the coupon; the coupon breakdown is shown only when data1 lies strictly between
     * prc and data2.
     */
    private void showTipDialog(OrderDeatilsBean item,String data1, int data2, int price, int prc ) {
        // t1 is the part of the agreed payment covered by the coupon: price 30 and coupon 20 give
        // prc 10, and data1 "15" gives t1 = 5.0.
        double t1=Double.parseDouble(data1)-(double)prc;
        // With those numbers 15 > 10 and 15 < 20, so the dialog appears; data1 "25" would skip it
        // and go straight to AgreenApply.
        if(Double.parseDouble(data1)>(double)prc&&Double.parseDouble(data1)<(double)data2) {
            // With the example, the text reads frozen fee 10.0, coupon 5.0, total 15.0; the same
            // strings are added to cKey so the dialog can mark them.
            String hint = "若您同意撤销，您将支付冻结代练费" + (double) prc + "元，并使用现金券抵扣" + t1 + "元，共计" + Double.parseDouble(data1) + "元。";
            // The coupon label takes the threshold from getTicketPubPrice1, cast to int, and the
            // amount from getTicketAmount1, e.g. "满30减20".
            String bc="满"+(int) item.getTicketPubPrice1()+"减"+item.getTicketAmount1();
            String pic1 = t1 + "元";
            String retip="该"+bc+"现金券，您可以在“我的-现金券-历史现金券”中支付"+pic1+"重新获取。";
            List<String> cKey = new ArrayList<>();
            cKey.add((double) prc+"元");
            cKey.add(t1 + "元");
            cKey.add(Double.parseDouble(data1) + "元");
            List<String> hKey = new ArrayList<>();
            hKey.add(bc);
            hKey.add(pic1);
            TipsDialog twoBtnDialog = new TipsDialog();
            TipsEntity tipsEntity = new TipsEntity("提示", "继续","",hint,retip,  "#E65050", "#E65050");
            tipsEntity.setcKey(cKey);
            tipsEntity.sethKey(hKey);
            twoBtnDialog.create(tipsEntity);
            // The dialog's button only continues to AgreenApply; any other dismissal leaves the
            // order unchanged.
            twoBtnDialog.setTipOnclickListener(value -> AgreenApply());
            twoBtnDialog.show(getSupportFragmentManager(),"");
        }else {
            AgreenApply();
        }

    }

    /**
     * 0 means no repeat; 1, set by dialogs 8 and the publisher's dialog 3, makes dispReuslt send
     * one more zero-amount Flag "1" cancel; 2 marks that the repeat was sent, and it is not reset.
     */
    private int ZeroCancelNum=0;//需要再次调撤销接口的标志
    /**
     * Opens the payment-password dialog 5 that carries out agreeing to the cancellation, or dialog
     * 1023 first while arbitration is in progress.
     */
    private void AgreenApply(){
        // Dialog 1023 offers "等待" or "同意"; agreeing opens the same password dialog 5 as the other
        // branch.
        if (orderDeatilsBean.getStatus() == 16&&orderDeatilsBean.getCancelStatus()==14) {//为16的时候 ,仲裁处理中
            showDialog(1, 1023, "订单在仲裁介入中，您可以等待官方处理。若您同意对方发起的撤销，可继续点击同意。", "", "等待","同意");
        }else {
            String ss = "";
            // "(平台垫付)" is appended only for a NoEnsure "1" taker who owes compensation (priceHead
            // "将赔偿") and did not start the cancellation.
            if (orderDeatilsBean.getNoEnsure().equals("1")&&IsPublish==0&&priceHead.equals("将赔偿")&&!String.valueOf(Util.getUserId()).equals(orderDeatilsBean.getCancelUserID()))ss = "(平台垫付)";
            String ss1;
            if (IsPublish == 1)
                ss1 = "一旦确定撤销资金将直接收入支出，请确认后再输入支付密码！";
            else ss1 = "一旦点击确定资金将直接收入支出，请确认后再输入支付密码！";
            // The publisher sees cmtPrice1 as the fee paid and cmtPrice2 as the deposit received;
            // the taker sees cmtPrice1 as the deposit owed and cmtPrice2 as the fee earned.
            showDialog(2, 5, IsPublish == 1 ? "同意撤销后，您将支付代练费" + cmtPrice1 + "元，获赔保证金" + cmtPrice2 + "元\n" + ss1 : "同意撤销后，您将赔偿保证金" + cmtPrice1 + "元" + ss + "，收入代练费" + cmtPrice2 + "元\n" + ss1, true);
        }
    }
    /**
     * Each dialog from this overload reports back through rechargeOnclickListener with the id
     * passed here.
     */
    private void showDialog(int type, int id, String value,boolean show) {
        new MyDialogHint().create(type, id, value,show).setMyDialogHintOnclickListener(rechargeOnclickListener).show(getSupportFragmentManager(), MyDialogHint.class.getName());
    }

    /**
     * Variant with custom button texts and the colour "#E65050"; it uses the same listener, so ids
     * must not clash with those above.
     */
    private void showDialog(int type, int id, String value,String cancel, String ok,String confirm) {
        new MyDialogHint().create(type, id, value,"#E65050", cancel, ok,confirm).setMyDialogHintOnclickListener(rechargeOnclickListener).show(getSupportFragmentManager(), MyDialogHint.class.getName());
    }

    /**
     * Matching is by substring in order, so a title containing "撤销" never reaches the later tests;
     * with no match PAGE_TYPE keeps the value from the type extra.
     */
    private void distinguishPageType(String titleExtra) {
        // "强制撤销" gives page 1; any other cancel title gives page 2, where the taker also sees
        // txt_hint.
        if (titleExtra.contains("撤销")){
            if (titleExtra.contains("强制")){
                PAGE_TYPE = 1;
                tv_title.setText("强制撤销详情");
            }else {
                PAGE_TYPE=2;
                tv_title.setText("撤销详情");
                if(IsPublish==0)  txt_hint.setVisibility(View.VISIBLE);
            }
        }else if (titleExtra.contains("仲裁详情")||titleExtra.contains("仲裁已处理")){
            PAGE_TYPE = 3;
            tv_title.setText("仲裁详情");
            txt_right.setVisibility(View.VISIBLE);
            txt_right.setText("我要申诉");
            txt_right.setOnClickListener(view -> startActivity(new Intent(this, FeedBackActivity.class)//意见反馈
                    .putExtra("Channels", 2)
                    .putExtra("type", 101)
                    .putExtra("IsPublish",IsPublish)
                    .putExtra("ODSerialNo", orderDeatilsBean.getSerialNo() + "")
                    .putExtra("title", !TextUtils.isEmpty(title2) ? title2.trim() : "")));


        }else if (titleExtra.contains("异常")){
            PAGE_TYPE = 4;
            tv_title.setText("异常详情");
        }else if (titleExtra.contains("仲裁介入")){
            PAGE_TYPE = 5;
            tv_title.setText("仲裁介入详情");
        }else if (titleExtra.contains("协商")){
            PAGE_TYPE = 6;
            tv_title.setText("协商详情");
        }else if (titleExtra.contains("锁定")){
            PAGE_TYPE = 7;
            tv_title.setText("锁定详情");
        }

    }

    /**
     * Returns the text after the first occurrence of key, or "" when key is absent:
     * getPrice("收入:30.00", "收入:") gives "30.00".
     */
    private String getPrice(String price, String key){
        if (price.contains(key)) {
            int index = price.indexOf(key);
            int length = key.length();
            return price.substring(index + length);
        }
        return "";
    }
    /**
     * Splits CancelCmt at spaces and takes the first part's amount as cmtPrice1 and the second
     * part's as cmtPrice2; without a space both keep their earlier values.
     */
    private void getCancelCmtPrice() {
        String cancelCmt = orderDeatilsBean.getCancelCmt();
        LogUtil.e("cancelCmt:" + cancelCmt);
        if (cancelCmt.contains(" ")) {
            String[] split = cancelCmt.split(" ");
            // Keys are tested in this order and each match overwrites the previous one, so the
            // last key present in a part wins.
            String[] keys = {"支出:", "收入:", "支出代练费:", "收入代练费:", "支出保证金:", "收入保证金:", "获赔保证金:", "赔偿保证金:"};
            if (split.length > 1) {
                // For "支出代练费:50.00 获赔保证金:20.00", "支出:" does not match "支出代练费:", but "支出代练费:" gives
                // "50.00" and "获赔保证金:" gives "20.00".
                for (int j = 0; j < keys.length; j++) {
                    String key = keys[j];
                    String price1 = getPrice(split[0], key);
                    String price2 = getPrice(split[1], key);
                    if (!TextUtils.isEmpty(price1))cmtPrice1 = price1;
                    if (!TextUtils.isEmpty(price2))cmtPrice2 = price2;
                }
            }
            // replace removes every ".00", so "50.00" becomes "50"; values such as "50.50" are
            // left unchanged.
            if (cmtPrice1.contains(".00")) {
                cmtPrice1=cmtPrice1.replace(".00", "");
                LogUtil.e("cmtPrice1:" + cmtPrice1);
            }
            if (cmtPrice2.contains(".00")) {
                cmtPrice2=cmtPrice2.replace(".00", "");
                LogUtil.e("cmtPrice2:" + cmtPrice2);
            }
        }
    }

    /**
     * Builds the summary and check list once; its order matters because getCancelCmtPrice fills
     * cmtPrice1/2, setTopDetails derives priceHead/priceEnd from them, and the branches below read
     * both.
     */
    private void setPageView() {
        FullyLinearLayoutManager linearLayoutManager2 = new FullyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerview_check.setLayoutManager(linearLayoutManager2);
        String creataUserID = String.valueOf(Util.getUserId());
        String cancelUserID = orderDeatilsBean.getCancelUserID();
        String arbitrationUserID = orderDeatilsBean.getArbitrationUserID();
        boolean isCancel = creataUserID.equals(cancelUserID);
        boolean isApply = creataUserID.equals(arbitrationUserID);
        // isCancel and isApply compare the user id, as text, with the cancel and arbitration user
        // ids on the bean.
        ll_see_details.setVisibility(!isCancel&&GameID==107?View.VISIBLE:View.GONE);
        getCancelCmtPrice();
        setTopDetails(isCancel, isApply);
        if (PAGE_TYPE == 2) {//撤销
            if (IsPublish == 0) {//接单者
                // On page 2 the taker gets contact, agree or cancel-cancellation, and arbitration
                // choices; the reply window shown is 2 hours when GameID is 100 and 1 hour
                // otherwise.
                problemCheckBeans.add(new ProblemCheckBean("联系发单者", "与发单者“" + orderDeatilsBean.getCreateUserName() + "”协商", "联系发单者协商继续代练", isCancel ? (GameID == 100 ? 2 : 1) + "小时后未回复，您可以要求平台介入处理" : "您可以订单内与对方协商，向对方争取能够继续打完的机会"));
                String hint = "同意撤销后，您的代练费会返回至您的账户";
                // A zero difference keeps the refund sentence; otherwise it becomes e.g.
                // "同意撤销后，您将赔偿30.0元".
                if (Double.parseDouble(priceEnd) != 0) {
                    hint = "同意撤销后，您" + priceHead + priceEnd + "元";
                }
                // The user who started the cancel is offered "取消撤销" with an empty hint; the other
                // side is offered "同意撤销" with the amount hint.
                problemCheckBeans.add(new ProblemCheckBean(isCancel?"取消撤销":"同意撤销", isCancel?"":hint, isCancel?"取消撤销":"同意撤销", isCancel ? "与对方协商好后，您需订单内取消撤销，继续代练" : "此撤销申请仅代表对方个人意愿，如您觉得对方撤销合理，您可以同意此撤销"));
                setBottomView(("与发单者“" + orderDeatilsBean.getCreateUserName() + "”协商"), "联系发单者");
            } else {
                problemCheckBeans.add(new ProblemCheckBean("联系接单者", "与接单者“" + orderDeatilsBean.getAcceptUserName() + "”协商", "联系接单者协商继续代练", ("如对方" + (GameID == 100 ? 2 : 1) + "小时后未回复，您可以要求平台介入处理")));
                String hint = "同意撤销后，您的代练费会返回至您的账户";
                if (Double.parseDouble(priceEnd) != 0) {
                    hint = "同意撤销后，您" + priceHead + priceEnd + "元";
                }
                problemCheckBeans.add(new ProblemCheckBean(isCancel?"取消撤销":"同意撤销", isCancel?"":hint, isCancel?"取消撤销":"同意撤销", isCancel ? "与对方协商好后，您需订单内取消撤销，对方方可继续代练" : "此撤销申请仅代表对方个人意愿，如您觉得对方撤销合理，您可以同意此撤销"));
                setBottomView(("与接单者“" + orderDeatilsBean.getAcceptUserName() + "”协商"), "联系接单者");

            }
            // Both sides of isCancel yield the same arbitration text here.
            problemCheckBeans.add(new ProblemCheckBean("仲裁介入", "仲裁介入后，平台仲裁将介入处理", "申请仲裁介入", isCancel ? "与对方无法协商达成一致，您可以在订单进入“撤销中”状态的" + (GameID == 100 ? 2 : 1) + "小时后申请仲裁介入" : "与对方无法协商达成一致，您可以在订单进入“撤销中”状态的" + (GameID == 100 ? 2 : 1) + "小时后申请仲裁介入"));
        }else if (PAGE_TYPE == 5){
            if (IsPublish==0){//接单者
                // On page 5 the options depend on role, on who started the cancel (isCancel) and
                // on who requested arbitration (isApply).
                if (isCancel) {//如果是自己申请的
                    if (isApply) {//如果是仲裁申请的
                        problemCheckBeans.add(new ProblemCheckBean("联系发单者", "与发单者“" + orderDeatilsBean.getCreateUserName() + "”协商", "等待仲裁处理", "您已申请仲裁介入，您可以等待仲裁处理或者联系发单者协商继续代练"));
                        // A taker who both cancelled and requested arbitration can withdraw the
                        // arbitration; a taker who only cancelled is offered "取消撤销" instead.
                        problemCheckBeans.add(new ProblemCheckBean("取消仲裁介入", "取消仲裁介入后，需取消撤销方可继续代练", "取消仲裁介入", "取消仲裁介入后，需取消撤销方可继续代练"));
                        setBottomView(("与发单者“" +  orderDeatilsBean.getCreateUserName() + "”协商"), "联系发单者");
                    } else {
                        problemCheckBeans.add(new ProblemCheckBean("联系发单者", "与发单者“" + orderDeatilsBean.getCreateUserName() + "”协商", "等待仲裁处理", "对方已申请仲裁介入，您可以等待仲裁处理或者联系发单者协商继续代练"));
                        problemCheckBeans.add(new ProblemCheckBean("取消撤销", "取消撤销后，您可与对方协商继续代练",  "取消撤销","与对方协商好后，您需订单内取消撤销，继续代练"));
                        setBottomView(("与发单者“" +  orderDeatilsBean.getCreateUserName() + "”协商"), "联系发单者");

                    }
                } else {
                    // A taker who did not start the cancel may agree; "取消仲裁介入" is added only when
                    // this user requested the arbitration.
                    problemCheckBeans.add(new ProblemCheckBean("联系发单者", "与发单者“" + orderDeatilsBean.getCreateUserName() + "”协商", "不同意撤销", "如果您不同意撤销，您可以联系发单者协商继续代练"));
                    String hint = "同意撤销后，您的代练费会返回至您的账户";
                    if (Double.parseDouble(priceEnd) != 0) {
                        hint = "同意撤销后，您" + priceHead + priceEnd + "元";
                    }
                    problemCheckBeans.add(new ProblemCheckBean("同意撤销", hint, "同意撤销", "此撤销申请仅代表对方个人意愿，若您觉得对方撤销合理，您可以同意此撤销"));
                    if (isApply) {//如果是仲裁申请的
                        problemCheckBeans.add(new ProblemCheckBean("取消仲裁介入", "若非协商继续代练，建议您等待仲裁处理",  "取消仲裁介入",  "若非协商继续代练，建议您等待仲裁处理，不要取消介入"));
                    }
                    setBottomView(("与发单者“" +  orderDeatilsBean.getCreateUserName() + "”协商"), "联系发单者");
                }
            }else {
                if (isCancel) {
                    if (isApply) {//如果是仲裁申请的
                        problemCheckBeans.add(new ProblemCheckBean("联系接单者", "与接单者“" + orderDeatilsBean.getAcceptUserName() + "”协商", "等待仲裁处理", "您已申请仲裁介入，您可以等待仲裁处理或者联系接单者协商继续代练"));
                        problemCheckBeans.add(new ProblemCheckBean("取消仲裁介入", "取消仲裁介入后，需取消撤销方可继续代练", "取消仲裁介入", "取消仲裁介入后，需取消撤销方可继续代练"));
                        setBottomView(("与接单者“" +  orderDeatilsBean.getAcceptUserName() + "”协商"), "联系接单者");
                    } else {
                        problemCheckBeans.add(new ProblemCheckBean("联系接单者", "与接单者“" + orderDeatilsBean.getAcceptUserName() + "”协商", "等待仲裁处理", "对方已申请仲裁介入，您可以等待仲裁处理或者联系接单者协商继续代练"));
                        problemCheckBeans.add(new ProblemCheckBean("取消撤销", "",  "取消撤销","与对方协商好后，您需订单内取消撤销，继续代练"));
                        setBottomView(("与接单者“" +  orderDeatilsBean.getAcceptUserName() + "”协商"), "联系接单者");
                    }
                } else {
                    // For a publisher who did not cancel, the two branches differ only by the
                    // extra "取消仲裁介入" choice when the publisher requested arbitration.
                    if (isApply) {//如果是仲裁申请的

                        problemCheckBeans.add(new ProblemCheckBean("联系接单者", "与接单者“" + orderDeatilsBean.getAcceptUserName() + "”协商", "不同意撤销", "如果您不同意撤销，您可以联系接单者协商沟通解决"));
                        String hint = "同意撤销后，您的代练费会返回至您的账户";
                        if (Double.parseDouble(priceEnd) != 0) {
                            hint = "同意撤销后，您" + priceHead + priceEnd + "元";
                        }
                        problemCheckBeans.add(new ProblemCheckBean("同意撤销", hint, "同意撤销", "此撤销申请仅代表对方个人意愿，若您觉得对方撤销合理，您可以同意此撤销"));
                        problemCheckBeans.add(new ProblemCheckBean("取消仲裁介入", "",  "取消仲裁介入","若非协商继续代练，建议您等待仲裁处理，不要取消介入"));
                        setBottomView(("与接单者“" +  orderDeatilsBean.getAcceptUserName() + "”协商"), "联系接单者");
                    } else {
                        problemCheckBeans.add(new ProblemCheckBean("联系接单者", "与接单者“" + orderDeatilsBean.getAcceptUserName() + "”协商", "不同意撤销", "如果您不同意撤销，您可以联系接单者协商沟通解决"));
                        String hint = "同意撤销后，您的代练费会返回至您的账户";
                        if (Double.parseDouble(priceEnd) != 0) {
                            hint = "同意撤销后，您" + priceHead + priceEnd + "元";
                        }
                        problemCheckBeans.add(new ProblemCheckBean("同意撤销", hint,"同意撤销", "此撤销申请仅代表对方个人意愿，若您觉得对方撤销合理，您可以同意此撤销"));
                        setBottomView(("与接单者“" +  orderDeatilsBean.getAcceptUserName() + "”协商"), "联系接单者");
                    }
                }
            }
        } else if (PAGE_TYPE == 4) {//异常
            // Exception (page 4) and lock (page 7) pages offer contact and apply-to-cancel choices
            // and hide the money summary.
            problemCheckBeans.add(new ProblemCheckBean("联系接单者", "与接单者“" + orderDeatilsBean.getAcceptUserName() + "”协商", "已处理异常", "处理异常后，订单内留言信息联系对方尽快上号代练"));
            problemCheckBeans.add(new ProblemCheckBean("申请撤销", "处理异常后，接单者超6小时未上号", "申请撤销", "已处理异常对方超过6小时未上号，您可以订单内申请撤销终止该订单任务"));
            rl1.setVisibility(View.GONE);
            setBottomView(("与接单者“" +  orderDeatilsBean.getAcceptUserName() + "”协商"), "联系接单者");
        }else if (PAGE_TYPE == 7){
            problemCheckBeans.add(new ProblemCheckBean("联系发单者", "与发单者“" + orderDeatilsBean.getCreateUserName() + "”协商", "想与对方协商继续代练", "您可以订单内留言，与对方协商继续代练"));
            problemCheckBeans.add(new ProblemCheckBean("申请撤销", "若发单者不解除锁定，您可以申请撤销", "申请撤销", "已订单内留言联系对方，对方长时间未解除锁定，方可申请撤销此订单"));
            rl1.setVisibility(View.GONE);
            setBottomView(("与发单者“" +  orderDeatilsBean.getCreateUserName() + "”协商"), "联系发单者");
        }
        // Recomputes rl1 for every page, so the money summary is hidden only on pages 4 and 7.
        rl1.setVisibility((PAGE_TYPE == 4||PAGE_TYPE == 7)?View.GONE:View.VISIBLE);
        // Pages 1, 3 and 6 add no choices, so the list is hidden and the bottom button keeps the
        // "查看订单留言" label from setTopDetails.
        if (problemCheckBeans.size() > 0) {
            ProblemCheckListAdapter problemCheckListAdapter = new ProblemCheckListAdapter(this);
            recyclerview_check.setAdapter(problemCheckListAdapter);
            // The shared State marks the selected row; position 0 matches the bottom view each
            // branch set above.
            State state=new State();
            state.setPos(0);
            problemCheckListAdapter.setLists(problemCheckBeans, state);
            // Selecting a row moves the mark and copies that bean's hint and button text to the
            // bottom bar, which changes what distinguishBtnClick does.
            problemCheckListAdapter.setMyOnlickClick(new MyClickListener<ProblemCheckBean>() {
                @Override
                public void onClick(ProblemCheckBean problemCheckBean, int position) {
                    state.setPos(position);
                    setBottomView(problemCheckBean.getHint(),problemCheckBean.getBtn());
                    problemCheckListAdapter.notifyDataSetChanged();
                }
            });
        } else {
            recyclerview_check.setVisibility(View.GONE);
        }

    }

    /**
     * The button text set here is the key distinguishBtnClick dispatches on.
     */
    private void setBottomView(String hint,String btn){
        tv_bottom_hint.setText(hint);
        txt_touch_user.setText(btn);
    }

    /**
     * Fills the money summary for every page except 4 and 7, and sets priceHead and priceEnd as
     * side effects.
     */
    private void setTopDetails(boolean isCancel, boolean isApply) {
        if (!(PAGE_TYPE == 4||PAGE_TYPE==7)){
            String ss = "";
            // Pages 2 and 6 name who started the cancel, 1 and 3 use fixed texts, and every other
            // page, 5 included, names who requested arbitration.
            if (PAGE_TYPE == 2||PAGE_TYPE==6){
                ss = isCancel ? "您申请撤销" : "对方申请撤销";
            }else if (PAGE_TYPE == 1){
                ss="客服强制撤销";
            }else if (PAGE_TYPE == 3){
                ss="仲裁已处理";
            }else {
                ss = isApply ? "您申请仲裁介入" : "对方申请仲裁介入";
            }
            tv_head1.setText(ss);



            tv_deatils_head1.setText(IsPublish == 0 ? "收入代练费" : "支出代练费");
            tv_deatils_head2.setText(IsPublish == 0 ? "赔偿保证金" : "获赔保证金");

            // The taker's fee row shows cmtPrice2 and deposit row cmtPrice1; the publisher's rows
            // show them the other way round.
            tv_deatils_end1.setText(Html.fromHtml("&yen") + (IsPublish == 0 ? cmtPrice2 : cmtPrice1));
            tv_deatils_end2.setText(Html.fromHtml("&yen") + (IsPublish == 0 ? cmtPrice1 : cmtPrice2));
            String hitn1 = "";
            // Only pages 2 and 5 set priceHead, which setPageView and AgreenApply read; other
            // pages get a "合计" label only.
            if (PAGE_TYPE == 2 || PAGE_TYPE == 5) {
                if (IsPublish == 0) {
                    // For the taker, equal amounts count as income: cmtPrice1 "50" and cmtPrice2
                    // "20" give "将赔偿", while 20 and 20 give "将收入".
                    String hitn = (Double.parseDouble(cmtPrice2) >= Double.parseDouble(cmtPrice1)) ? "将收入" : "将赔偿";
                    priceHead = hitn;
                    hitn1 = (Double.parseDouble(cmtPrice2) >= Double.parseDouble(cmtPrice1)) ? "预计收入" : "预计赔偿";
                } else {
                    // For the publisher the test is strict, so equal amounts count as an outlay
                    // ("将支出").
                    String hitn = (Double.parseDouble(cmtPrice2) > Double.parseDouble(cmtPrice1)) ? "将获赔" : "将支出";
                    priceHead = hitn;
                    hitn1 = (Double.parseDouble(cmtPrice2) > Double.parseDouble(cmtPrice1)) ? "预计获赔" : "预计支出";
                }
            }else {
                if (IsPublish == 0) {
                    hitn1 = (Double.parseDouble(cmtPrice2) >= Double.parseDouble(cmtPrice1)) ? "合计收入" : "合计赔偿";
                } else {
                    hitn1 = (Double.parseDouble(cmtPrice2) > Double.parseDouble(cmtPrice1)) ? "合计获赔" : "合计支出";
                }
            }
            // priceEnd is the absolute difference as a double string: 50 and 20 give "30.0", shown
            // after the currency sign.
            if (Double.parseDouble(cmtPrice1) >= Double.parseDouble(cmtPrice2)) {
                priceEnd = "" + (Double.parseDouble(cmtPrice1) - Double.parseDouble(cmtPrice2));
                tv_deatils_end3.setText(Html.fromHtml("&yen") + priceEnd);
            } else {
                priceEnd = "" + (Double.parseDouble(cmtPrice2) - Double.parseDouble(cmtPrice1));
                tv_deatils_end3.setText(Html.fromHtml("&yen") + priceEnd);
            }
            tv_deatils_head3.setText(hitn1);
            // Pages without a check-list action, such as 1, 3 and 6, default the bottom button to
            // opening the order messages.
            if (PAGE_TYPE != 2 && PAGE_TYPE != 5) {
                setBottomView((""), "查看订单留言");
            }

        }
    }

    /**
     * Appends to the existing lists, so each call adds to what earlier calls collected; only
     * entries with a non-empty operate text are kept.
     */
    private void setMsgList(List<LevelOrderMessageList.LevelOrderMessageListBean> message) {
        for (LevelOrderMessageList.LevelOrderMessageListBean item : message) {
            if (!TextUtils.isEmpty(item.getOperate())){
                mgsList.add(item);
                if (partMsgList.size() < 2) {
                    partMsgList.add(item);
                }
            }

        }
        // Three or more kept messages show the first two with the "more" button; two or fewer are
        // shown in full.
        if (mgsList.size() > 2) {
            adapter.setLists(partMsgList,null);
            ll_more.setVisibility(View.VISIBLE);
        } else {
            adapter.setLists(mgsList,null);
        }
    }

    // 接口回调方法
    private void dispReuslt(String Action, int Result, String Err, String response) {
        // Either expired-login code sends the user to log in and skips all handling.
        if (Result==CommonCode.LOGIN_OUT||Result==CommonCode.LOGIN_Be_verdue){
            Util.ToLogin(this ,Result);
            return; }
        try {
            // Each branch is chosen by the action path that GetDGHttp passes along with the parsed
            // Result and Err.
            if (Action.equals(Constants.Action_LevelOrderMessageList)) {//获取订单留言列表
                LevelOrderMessageList OD = GsonTools.changeGsonToBean(response, LevelOrderMessageList.class);
                List<LevelOrderMessageList.LevelOrderMessageListBean> messageList = OD.getLevelOrderMessageList();

                // The server list is reversed before filtering, so the two-item preview is taken
                // from the reversed order.
                Collections.reverse(messageList);
                if (messageList.size() > 0) {
                    setMsgList(messageList);
                }
            }else if (Action.equals(Constants.Action_LevelOrderRequestArbitration)){//申请仲裁介入
                // On Result 1 the other party gets a system message through the SendSysMsg tag:
                // the taker when the current user created the order, else the creator.
                if (Result==1){
                    PersonChat personChat=new PersonChat();
                    personChat.setTitle("申请仲裁介入");
                    if(Util.getUserId()==orderDeatilsBean.getCreateUserID()){
                        personChat.setChatMessage("您接手的订单正在仲裁介入中，请尽快查看处理");
                        personChat.setAccount(orderDeatilsBean.getAcceptUserID()+"");
                    }else{
                        personChat.setChatMessage("您发布的订单正在仲裁介入中，请尽快查看处理");
                        personChat.setAccount(orderDeatilsBean.getCreateUserID()+"");
                    }
                    personChat.setSerialNo(orderDeatilsBean.getSerialNo());
                    EventBus.getDefault().post(personChat,"SendSysMsg");
                }
                if (!TextUtils.isEmpty(Err)){
                    ToastUtils.showShort(Err);
                }
                if (Result==1){
                    // Posting "refresh" also reaches close(String) in this class, and finish is
                    // called here as well.
                    EventBus.getDefault().post("刷新订单", "refresh");
                    finish();
                }
            }else if (Action.equals(Constants.Action_LevelOrderCancel)) {//订单撤销
                // The cancel reply is only examined when Err has text; a reply with empty Err and
                // Result 1 still refreshes and finishes below.
                if (!TextUtils.isEmpty(Err)){
                    // When the bottom button reads "取消仲裁介入", a fixed success text is shown instead
                    // of Err and no system message is sent.
                    if (txt_touch_user.getText().toString().equals("取消仲裁介入")){
                            ToastUtils.showShort("取消仲裁介入成功");
                        }else {
                            // Success notifies the other party that the cancellation was agreed,
                            // and a Flag "2" request also posts the serial number on
                            // showTaskGuidance.
                            if (Result==1){
                                PersonChat personChat=new PersonChat();
                                personChat.setTitle("申请撤销");
                                if(Util.getUserId()==orderDeatilsBean.getCreateUserID()){
                                    personChat.setChatMessage("发单者已同意您的撤销请求，请查看");
                                    personChat.setAccount(orderDeatilsBean.getAcceptUserID()+"");
                                }else{
                                    personChat.setChatMessage("接单者已同意您的撤销请求，请查看");
                                    personChat.setAccount(orderDeatilsBean.getCreateUserID()+"");
                                }
                                personChat.setSerialNo(orderDeatilsBean.getSerialNo());
                                EventBus.getDefault().post(personChat,"SendSysMsg");
                                if(flag.equals("2"))EventBus.getDefault().post(orderDeatilsBean.getSerialNo(), "showTaskGuidance");
                            }
                            ToastUtils.showShort(Err);
                        }
                    // ZeroCancelNum moves to 2 before sending, so the reply to this repeat cannot
                    // trigger another one.
                    if (ZeroCancelNum==1){
                        //重新发起一条撤销
                        ZeroCancelNum=2;
                        LevelOrderCancel(orderDeatilsBean.getSerialNo(),"1","0","0","","");
                    }
                }
                // Result 1 asks listeners to refresh the order and closes the page.
                if (Result==1){
                    EventBus.getDefault().post("刷新订单", "refresh");
                    finish();
                }

            }
        } catch (Exception e) {
        }

    }
    //接口回调方法
    private void dispReusltElse(String action, int result, String err, String response) {
        try {
            // Only the estimated-time reply is handled; ReturnCode "1" means success.
            if (action.equals(Action_EstimatedTime)) {
                JSONObject jsonObject = new JSONObject(response);
                String ReturnCode = jsonObject.getString("ReturnCode");//1成功
                if (ReturnCode.equals("1")){
                    String Result = jsonObject.getString("Result");
                    // An empty Result falls back to the same GameID-based resource text as
                    // distinguishBtnClick; otherwise the hours are inserted, e.g. "预计24小时处理完毕".
                    String hint=TextUtils.isEmpty(Result)?(GameID==100?getString(R.string.hint_type6_1):getString(R.string.hint_type6_2)):"您的订单申请仲裁介入后，预计"+Result+"小时处理完毕，您可以通过“留言-截图”或者仲裁详情查看处理结果。";
                    String str=orderDeatilsBean.getIsArbitrationComment().equals("1")?"\n\n由于"+(IsPublish == 0 ? "发单者" : "接单者")+"撤销未填写进度，请您选择订单进度井上传相关截图，以便仲裁处理订单！":"\n\n请说明订单当前进度并上传相关截图，以便仲裁处理订单！";
                    ConfirmationDialog.build()
                            .setContent(hint + str)
                            .addContentKeys(Arrays.asList(new String[]{str}), 0xFFE86161)
                            .setConfirm("我知道了")
                            .setCancel("仲裁介入")
                            .addCancelClick(new MyClickListener<DialogResultEntity>() {
                                @Override
                                public void onClick(DialogResultEntity dialogResultEntity, int position) {
                                    if (orderDeatilsBean.getIsArbitrationComment().equals("1")) {
                                        startActivity(new Intent(ProblemDeatilsAc.this, AppllyRevokeActivity.class)
                                                .putExtra("bean", orderDeatilsBean)
                                                .putExtra("IsPublish", IsPublish)
                                                .putExtra("photoBean", photoBean)
                                                .putExtra("source", 1));
                                    }else {
                                        LevelOrderRequestArbitration(orderDeatilsBean.getSerialNo());
                                    }
                                }
                            }).show(getSupportFragmentManager(),"");

                }else {
                    // On failure the server's Message is shown only when present and non-empty.
                    if (!jsonObject.isNull("Message") && !TextUtils.isEmpty(jsonObject.getString("Message"))) {
                        ToastUtils.showShort(jsonObject.getString("Message"));
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }



    }

    /**
     * Any post on the refresh tag closes this page, including the one dispReuslt sends itself.
     */
    @Subscriber(tag = "refresh")
    private void close(String str) {
        LogUtil.e("EevnBusRefresh关闭页面");
        finish();
    }
    /**
     * Only code 999 on the finsh tag closes the page; other codes are ignored.
     */
    @Subscriber(tag = "finsh")
    private void close(int code) {
        if (code == 999) {
            LogUtil.e("EevnBusRefresh关闭页面");
            finish();
        }
    }

    //请求订单留言列表
    private void LevelOrderMessageList(String SerialNo, int Max, int PrepageSize) {
        // Values are matched to keys by position, so the PrepageSize argument goes out under
        // "SID".
        String[] keys = new String[]{"ODSerialNo", "Max", "SID"};
        List<String> mList = new ArrayList<>();
        mList.add(SerialNo);
        mList.add(Max + "");
        mList.add(PrepageSize + "");
        GetDGHttp(Constants.Action_LevelOrderMessageList, keys, mList);

    }

    //申请仲裁介入
    private void LevelOrderRequestArbitration(String SerialNo) {
        String[] keys = new String[]{"ODSerialNo"};
        List<String> mList = new ArrayList<>();
        mList.add(SerialNo);
        GetDGHttp(Constants.Action_LevelOrderRequestArbitration, keys, mList);

    }
    //预计仲裁处理时间
    private void EstimatedTime() {
        // Sends the current time, converted to seconds by TimeUtil, as TimeStamp.
        String[] keys = new String[]{"TimeStamp"};
        List<String> mList = new ArrayList<>();
        mList.add(""+TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        GetHttp(Action_EstimatedTime, keys, mList);

    }
    // 订单撤销
    private void LevelOrderCancel(String SerialNo, String Flag,String PayLevelBal,String RepEnsureBal,String Comment,String pwd) {
        // Stores Flag first so the reply handler can tell an agree (Flag "2") from a plain cancel.
        flag=Flag;
        // Keys and values pair by position; PayLevelBal and RepEnsureBal carry the amounts,
        // PayPass the payment password, which is "" for Flag "1".
        String[] keys = new String[]{"ODSerialNo","Flag","PayLevelBal","RepEnsureBal","Comment","PayPass"};
        List<String> mList = new ArrayList<>();
        mList.add(SerialNo);// 订单编号
        mList.add(Flag);
        mList.add(PayLevelBal);
        mList.add(RepEnsureBal);
        mList.add(Comment);//备注
        mList.add(pwd);//支付密码
        GetDGHttp(Constants.Action_LevelOrderCancel, keys, mList);

    }

    /**
     * 发送数据请求 - Get
     */
    public void GetHttp(String Action, String[] Keys, List<String> Values) {
        // Unlike GetDGHttp, this GET shows the loading dialog itself; onNext and onError both
        // dismiss it.
        Util.showDialog(getSupportFragmentManager());
        // bindUntilEvent(DESTROY) disposes the request when the activity is destroyed, so no reply
        // is handled afterwards.
        Observable.getInstance().GetHttp(Action, Keys, Values)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))//在activity中调用，避免内存泄漏
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<String>() {//observer订阅
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String response) {
                        Util.dismissLoading();
                        if(!TextUtils.isEmpty(response)){
                            // Result is always passed as 1 and Err as ""; dispReusltElse reads
                            // ReturnCode and Message from the body instead.
                            dispReusltElse(Action, 1, "", response);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only dismisses the loading dialog; the user gets no
                        // message.
                        Util.dismissLoading();

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 发送数据请求
     */
    public void GetDGHttp(String Action, String[] Keys, List<String> Values) {
        // No loading dialog is shown here; callers such as dialog 6 show it first, and both
        // callbacks dismiss it.
        Observable.getInstance().GetHttpDG(Action, Keys, Values)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))//在activity中调用，避免内存泄漏
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<String>() {//observer订阅
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String response) {
                        Util.dismissLoading();
                        if (null != response && !TextUtils.isEmpty(response)) {
                            try {
                                // A body without a Result field counts as success with an empty
                                // Err.
                                int Result = 1;
                                String Err = "";
                                JSONObject jsonObject = new JSONObject(response);
                                // When Result is present, getString throws if Err is absent, and
                                // the catch then drops the reply without calling dispReuslt.
                                if (!jsonObject.isNull("Result")) {
                                    Result = jsonObject.getInt("Result");
                                    Err = jsonObject.getString("Err");
                                }
                                dispReuslt(Action, Result, Err, response);
                            } catch (Exception e) {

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
     * Receives HTTPPresenters replies; only RevokeZeroTxt is handled, the reply of the presenter
     * call made before withdrawing arbitration.
     */
    @Override
    public void complete(String type, String result) {
        try {
            if (type.contains("RevokeZeroTxt")) {
                BasicsBean2 basicsBean = GsonTools.changeGsonToBean(result, BasicsBean2.class);
                // Success needs ReturnCode 1 and Result "1"; any other reply, or a parse
                // exception, falls back to the plain withdraw prompt, dialog 7.
                if (basicsBean.getReturnCode().intValue() == 1 && basicsBean.getResult().equals("1")) {
                    // Taker buttons read "仲裁介入" and "取消", publisher buttons "确认" and "关闭"; they
                    // apply to dialog 3.
                    String cancel = IsPublish == 0 ?"仲裁介入" : "确认";
                    String ok = IsPublish == 0 ?"取消" : "关闭";
                    String content =basicsBean.getResult1().getContent();
                    String cretaUserID = String.valueOf(Util.getUserId());
                    String cancelUserID = orderDeatilsBean.getCancelUserID();
                    String arbitrationUserID = orderDeatilsBean.getArbitrationUserID();
                    boolean isCancel = cretaUserID.equals(cancelUserID);
                    boolean isApply = cretaUserID.equals(arbitrationUserID);
                    // A NoEnsure "1" taker who started both the cancel and the arbitration while
                    // status 16 and cancel status 14 hold gets dialog 4 with getCancelContent;
                    // every other case gets dialog 3 with getContent.
                    if (isCancel&&isApply){
                        if (orderDeatilsBean.getStatus() == 16&&orderDeatilsBean.getCancelStatus()==14&&IsPublish == 0&&orderDeatilsBean.getNoEnsure().equals("1"))
                            new MyDialogHint<>().create(1, 4, basicsBean.getResult1().getCancelContent(), "提示", "确认", "关闭").setMyDialogHintOnclickListener(listener).show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
                        else
                            new MyDialogHint<>().create(1, 3, content,"提示" , cancel, ok).setMyDialogHintOnclickListener(listener).show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());

                    }else {
                        new MyDialogHint<>().create(1, 3, content,"提示" , cancel, ok).setMyDialogHintOnclickListener(listener).show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
                    }

                } else {
                    showDialog(1, 7, getString(R.string.hint_type7),false);
                }
            }
        }catch (Exception ignored){
            showDialog(1, 7, getString(R.string.hint_type7),false);
        }

    }
    /**
     * Listener for the dialogs opened from complete; their ids are 3 and 4, and only confirm is
     * handled.
     */
    MyDialogHint.MyDialogHintOnclickListener listener = new MyDialogHint.MyDialogHintOnclickListener() {
        @Override
        public void dialogconfirm(int type, Object data) {
            // On dialog 3 the taker requests arbitration; the publisher sets ZeroCancelNum to 1
            // and sends the zero-amount cancel, which dispReuslt then repeats once.
            if (type == 3) {
                if (IsPublish == 0) {
                    LevelOrderRequestArbitration(orderDeatilsBean.getSerialNo());
                }else {
                    ZeroCancelNum=1;
                    LevelOrderCancel(orderDeatilsBean.getSerialNo(),"1","0","0","","");
                }
            }else {
                // Any other id, which here means dialog 4, opens dialog 8, whose confirm sends a
                // cancel that is repeated once in the same way.
                showDialog(1, 8,  getString(R.string.hint_type7),false);
            }
        }

        @Override
        public void dialogCancel(int type, Object data) {

        }
    };
    /**
     * Presenter failures cause no change on this page.
     */
    @Override
    public void error(String type) {

    }
}
