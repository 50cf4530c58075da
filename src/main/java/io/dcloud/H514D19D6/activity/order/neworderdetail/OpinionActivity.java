/*
 * Shows the bids placed on one order and lets the publisher accept a bid or go on to edit the
 * order. The order bean comes from the intent; the header is filled from it and the bid list is
 * fetched with the current sort. Every HTTP reply returns through complete, which picks a handler
 * by its action string. Tapping a bid fetches account info, checks the balance against the extra
 * amount, and then either opens a pay dialog that sends the accept request or offers a recharge.
 * Editing may first query permissions and member lists, building MembersID and counting pending
 * replies in relaIDsCount before SugPriceActivity opens.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.NewBaseActivity;
import io.dcloud.H514D19D6.activity.order.entity.FollowInvoiceBean;
import io.dcloud.H514D19D6.activity.order.entity.LevelOrderRightInfo;
import io.dcloud.H514D19D6.activity.order.neworderdetail.adapter.OpinionAdapter;
import io.dcloud.H514D19D6.activity.order.neworderdetail.entity.BargainingRecordModel;
import io.dcloud.H514D19D6.activity.release.SugPriceActivity;
import io.dcloud.H514D19D6.activity.release.entity.InternalPracticeBean;
import io.dcloud.H514D19D6.activity.release.entity.MyMemberList;
import io.dcloud.H514D19D6.activity.user.recharge.RechargeActivity;
import io.dcloud.H514D19D6.entity.BasicsBean1;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.entity.UserInfoListBean;
import io.dcloud.H514D19D6.http.HttpMapUtils;
import io.dcloud.H514D19D6.http.NewObservable;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.SortPopwindow;
import io.dcloud.H514D19D6.view.newdialog.ConfirmationDialog;
import io.dcloud.H514D19D6.view.newdialog.presenters.PayDialogManage;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 查看竞价
 */

@ContentView(R.layout.activity_opinion)
public class OpinionActivity extends NewBaseActivity implements NewResultListener<ObsResultBean> {

    @ViewInject(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Built in initRecy and refilled by each bid-list reply; a tap on a row is reported through
     * the listener set there.
     */
    OpinionAdapter adapter;
    @ViewInject(R.id.txt_order_title)
    TextView txt_order_title;
    @ViewInject(R.id.txt_sno)
    TextView txt_sno;
    @ViewInject(R.id.txt_org_price)
    TextView txt_org_price;
    @ViewInject(R.id.txt_org_time)
    TextView txt_org_time;
    @ViewInject(R.id.ll_srot)
    LinearLayout ll_srot;
    @ViewInject(R.id.txt_sort)
    TextView txt_sort;
    @ViewInject(R.id.txt_opinion_nums)
    TextView txt_opinion_nums;

    OrderDeatilsBean bean;
    /**
     * Each action string tags one request so complete can route its reply, so a request and its
     * switch case must use the same constant.
     */
    private final String Action_GettbBargainingRecordList = "orderBargainingSwitch/GettbBargainingRecordList1";
    private final String Action_AgreeBargainingRecord = "orderBargainingSwitch/AgreeBargainingRecord";
    private final String Action_LevelOrderRightInfo = "LevelOrderRightInfo";
    private final String Action_MyMemberList = "MyMemberList";
    private final String Action_UserInfoList = "UserInfoList";

    /**
     * Holds 1 to 4, one more than the popup position, and is sent as a string with the bid-list
     * request.
     */
    int sort = 1;//排序方式
    /**
     * Set from the order's discussion flag or from the first bid, and passed to SortPopwindow when
     * it is built.
     */
    boolean isyij = false;//是否是议价


    PayDialogManage payDialogManage;

    @Override
    protected void onResume() {
        super.onResume();
        // Resets the immersive bar on every resume so the status bar shows dark text on this
        // screen.
        ImmersionBar.with(this)
                .reset()
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * Read from the intent with a default of 0; it decides what happens after a bid is accepted.
     */
    int entrance = 0;//进入方式

    @Override
    protected void oncreatview(Bundle savedInstanceState) {
        // The bean is used right away by setOrgOrderDeatils and by every request, so the launching
        // screen must supply it.
        bean = (OrderDeatilsBean) getIntent().getSerializableExtra("bean");
        entrance = getIntent().getIntExtra("entrance", 0);
        payDialogManage = new PayDialogManage();
        setOrgOrderDeatils();
        initRecy();
        // The first load uses sort 1; later loads come from the sort popup.
        http_GettbBargainingRecordList(sort);
    }

    private void setOrgOrderDeatils() {
        txt_order_title.setText("订单标题：" + bean.getTitle());
        txt_sno.setText("订单编号：" + bean.getSerialNo());
        txt_org_price.setText(bean.getPrice() + "");
        txt_org_time.setText(bean.getTimeLimit());
        // Only the exact string "1" sets isyij; nothing in this method clears it.
        if ("1".equals(bean.getIsDiscussionTime()))
            isyij = true;
    }

    private void initRecy() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new OpinionAdapter(this);
        recyclerview.setAdapter(adapter);
        // A tap only stores the bid and asks for account info; whether to pay or recharge is
        // decided in handelUserInfoResult once that reply arrives.
        adapter.setMyOnlickClick(new MyClickListener<BargainingRecordModel.ResultDTO>() {
            @Override
            public void onClick(BargainingRecordModel.ResultDTO clickModel, int viewid) {
                OpinionActivity.this.clickModel = clickModel;
                http_GetUserInfoList();
            }
        });
    }

    @Event(value = {R.id.ll_back, R.id.ll_srot, R.id.txt_edit})
    private void mclick(View view) {
        switch (view.getId()) {
            case R.id.ll_srot:
                showSortPopwindow();
                break;
            case R.id.ll_back:
                onBackPressed();
                break;
            case R.id.txt_edit:
                editOrder();
                break;
        }
    }

    /**
     * Number of member-list replies still awaited before the edit page may open.
     */
    int relaIDsCount = 0;
    String MembersID = "";//内部邀约的人员id
    private void editOrder() {
        // Cleared on each edit attempt so IDs gathered by an earlier attempt are not sent again.
        MembersID = "";
        if (bean != null) {
            Util.showDialog(getAppFragmentManager());
            // If IsPub is neither 0 nor 4, the edit page opens at once with no member IDs.
            if (bean.getIsPub() != 0 && bean.getIsPub() != 4) {
                toSugPriceAc();
            } else {
                if (bean.getStatus() == 11 || bean.getStatus() == 19) {//先查询权限
                    http_LevelOrderRightInfo();
                } else {
                    // In any other status the order's accepted user is the only member ID passed
                    // on.
                    MembersID = bean.getAcceptUserID() + "";
                    toSugPriceAc();
                }
            }
        }

    }

    private void showSortPopwindow() {
        // Popup width and height are given in mm and turned into pixels by AutoSize, along with
        // the current sort and isyij.
        SortPopwindow sortPopwindow = new SortPopwindow(this,
                AutoSizeUtils.mm2px(this, 237),
                AutoSizeUtils.mm2px(this, 300), sort, isyij);
        int paddingEnd = AutoSizeUtils.mm2px(this, 10);
        sortPopwindow.getContentView().setOnFocusChangeListener((view, hasFouse) -> {
            if (!hasFouse) {
                sortPopwindow.dismiss();
            }
        });
        sortPopwindow.setClick((viewid, position) -> {
            // Position 0 gives sort 1 with the label 价格从低到高; position 3 gives sort 4 with 时间从长到短.
            sort = position + 1;
            http_GettbBargainingRecordList(sort);
            // Labels are listed in the same order as the popup positions, so the index picks the
            // matching text.
            List<String> stringList = Arrays.asList("价格从低到高", "价格从高到低", "时间从短到长", "时间从长到短");
            String sotrType = stringList.get(position);
            txt_sort.setText(sotrType);
            sortPopwindow.dismiss();
        });
        sortPopwindow.setFocusable(true);
        // The negative x offset moves the popup left by the converted 10 mm, right-aligned under
        // ll_srot.
        sortPopwindow.showAsDropDown(ll_srot, -paddingEnd, 0, Gravity.RIGHT);
        sortPopwindow.update();

    }

    private void toSugPriceAc() {
        FollowInvoiceBean followData = new FollowInvoiceBean();
        followData.setArea(bean.getZone() + "/" + bean.getServer());
        followData.setOrderDeatilsBean(bean);
        followData.setTitle(bean.getTitle());
        followData.setLevetype(bean.getLevelType2());
        followData.setFollowType(3);
        // IsPub 3 gives the 陪练 title suffix and enter type 2; any other value gives 代练 and enter
        // type 1.
        followData.setPageTitle(bean.getGame() + (bean.getIsPub() != 3 ? "代练" : "陪练"));
        followData.setGameID(bean.getGameID() + "");
        followData.setZoneServerID(bean.getZoneServerID());
        followData.setEnterType(bean.getIsPub() != 3 ? 1 : 2);
        followData.setMembersID(MembersID);
        // type is 4 when IsPub is 3 or 4 and 3 otherwise; modifyOrder 1 opens the page for
        // changing this order.
        startActivity(new Intent(this, SugPriceActivity.class)
                .putExtra("type", bean.getIsPub() == 3 || bean.getIsPub() == 4 ? 4 : 3)
                .putExtra("modifyOrder", 1)
                .putExtra("zhiding", -1)
                .putExtra("bean", followData)
                .putExtra("LevelType2", bean.getLevelType2())
                .putExtra("AutoAppoint", bean.getAutoAppoint()));

    }

    /**
     * 同意接单者报价
     */
    private void http_AgreeBargainingRecord(String BargainingID, String PaymentPwd) {

        // The reply reaches complete and is handled by handelAgreeBargainingRecordResult.
        NewObservable.getInstance().PostHttp_Other(this, compositeDisposable,
                HttpMapUtils.getInstance().AgreeBargainingRecord(BargainingID, PaymentPwd),
                ObsResultBean.build().setAction(Action_AgreeBargainingRecord));
    }

    /**
     * 获取报价列表
     */
    private void http_GettbBargainingRecordList(int sort) {

        // The order serial number and sort value select and order the bids on the server.
        NewObservable.getInstance().PostHttp_Other(this, compositeDisposable,
                HttpMapUtils.getInstance().GettbBargainingRecordList(bean.getSerialNo(), String.valueOf(sort)),
                ObsResultBean.build().setAction(Action_GettbBargainingRecordList));
    }

    /**
     * 查询权限
     */
    private void http_LevelOrderRightInfo() {
        NewObservable.getInstance().GetHttp_Dong(this, compositeDisposable,
                HttpMapUtils.getInstance().LevelOrderRightInfo(bean.getSerialNo()),
                ObsResultBean.build().setAction(Action_LevelOrderRightInfo));
    }

    private void http_GetUserInfoList() {
        NewObservable.getInstance().GetHttp_Dong(this, compositeDisposable,
                HttpMapUtils.getInstance().UserInfoList(),
                ObsResultBean.build().setAction(Action_UserInfoList));
    }

    /**
     * 获取旗下成员
     */
    private void http_GetMyMemberList(String RightType) {

        NewObservable.getInstance().GetHttp_Dong(this, compositeDisposable,
                HttpMapUtils.getInstance().GetMyMemberList(RightType),
                ObsResultBean.build().setAction(Action_MyMemberList));
    }

    @Override
    public void complete(ObsResultBean data) {
        // Exceptions from any handler are caught, the loading dialog is dismissed and a message is shown.
        try {
            // Replies with an action not listed here fall through and are ignored.
            switch (data.getAction()) {
                case Action_GettbBargainingRecordList:
                    handleGettbBargainingRecordListResult(data);
                    break;
                case Action_LevelOrderRightInfo:
                    handelLevelOrderRightInfoResult(data);
                    break;
                case Action_MyMemberList:
                    handelMyMemberListResult(data);
                    break;
                case Action_AgreeBargainingRecord:
                    handelAgreeBargainingRecordResult(data);
                    break;
                case Action_UserInfoList:
                    handelUserInfoResult(data);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Util.dismissLoading();
            ToastUtils.showShort("数据异常，请稍后重试");
        }
    }

    private void handelAgreeBargainingRecordResult(ObsResultBean data) {
        BasicsBean1 basicsBean1 = GsonTools.changeGsonToBean(data.getResult(), BasicsBean1.class);
        ToastUtils.showShort(basicsBean1.getMessage());
        // The message is shown either way; only ReturnCode 1 together with Result "1" counts as
        // success.
        if (basicsBean1.getReturnCode() == 1 && basicsBean1.getResult().equals("1")) {
            // Entrance 0 posts a list refresh and opens the order detail page; any other entrance
            // goes back and posts the serial number.
            if (entrance == 0) {
                EventBus.getDefault().post(true, "RefreshList");
                startActivity(new Intent(this, MyOrderDetailAc.class)
                        .putExtra("bean", bean)
                        .putExtra("IsPublish", 1)
                        .putExtra("path", 2));
            } else {
                onBackPressed();
                EventBus.getDefault().post(bean.getSerialNo(), " ModifyOrder");
            }
        }
    }

    /**
     * 报价列表数据解析
     */
    private void handleGettbBargainingRecordListResult(ObsResultBean data) {
        // Only the first bid's BargainingHours is checked; -1 there turns isyij on for the next
        // sort popup.
        BargainingRecordModel bargainingRecordModel = GsonTools.changeGsonToBean(data.getResult(), BargainingRecordModel.class);
        //只需要判断第一个即可
        if (bargainingRecordModel.getResult() != null && bargainingRecordModel.getResult().size() > 0 && bargainingRecordModel.getResult().get(0).getBargainingHours() == -1) {
            isyij = true;
        }
        adapter.setLists(bargainingRecordModel.getResult(), null);
        // The count shown is the size of the returned list, for example 3 bids give 3人已报价.
        txt_opinion_nums.setText(bargainingRecordModel.getResult().size() + "人已报价");
    }

    /**
     * 旗下成员数据解析
     *
     * @param data 结果集
     */
    private void handelMyMemberListResult(ObsResultBean data) {
        MyMemberList myMemberList = GsonTools.changeGsonToBean(data.getResult(), MyMemberList.class);
        // Each member's user ID is appended, so replies for two groups could give a list like
        // "B,m1,m2".
        if (myMemberList.getMyMemberList() != null && myMemberList.getMyMemberList().size() > 0) {
            for (InternalPracticeBean memberList : myMemberList.getMyMemberList()) {
                if (TextUtils.isEmpty(MembersID))
                    MembersID = memberList.getMemberUserID();
                else
                    MembersID += "," + memberList.getMemberUserID();
            }
        }
        // The counter drops for every member-list reply, empty or not, so the edit page opens once
        // all replies have arrived.
        relaIDsCount--;
        // toSugPriceAc runs once the last awaited reply is handled and the counter reaches 0.
        if (relaIDsCount == 0) {
            toSugPriceAc();
        }
    }

    /**
     * 当前点击的报价
     */
    BargainingRecordModel.ResultDTO clickModel;

    /**
     * 判断余额
     *
     * @return BalanceSatus -1有余额 余额-以提交金额>=0不用充值
     */
    public int judBalance(UserInfoListBean balance, double submitAmount) {
        double freezeBal = 0.00;
        double sumBal = 0.00;
        freezeBal = balance.getFreezeBal();
        sumBal = balance.getSumBal();

        // Usable balance is total minus frozen; for example 100 total, 30 frozen and 75.5
        // submitted give 70 and -4.5.
        double hav_balance = sumBal - freezeBal;
        double BalanceSatus = hav_balance - submitAmount;
        //Double.compare(-0.00, 0.00) 这样的比较 返回值 是-1
        if (BalanceSatus >= 0) {
            return -1;
        } else {//跳转充值
            // The shortfall is rounded up to whole yuan; for the example above ceil(5.5) gives 6,
            // which is returned as the amount to recharge.
            int YuanMoney = (int) Math.ceil(submitAmount - hav_balance);
            if (YuanMoney == 0) {
                return 1;//金额为-0.01-0的时候 传1元
            } else {
                return YuanMoney;
            }
        }
    }

    private void handelUserInfoResult(ObsResultBean data) throws JSONException {
        JSONObject userObject = new JSONObject(data.getResult());
        // The loading dialog shown earlier is closed before any branch, including the login
        // redirect.
        Util.dismissLoading();
        if (!userObject.isNull("Result")) {//账号异常判断
            int result = userObject.getInt("Result");
            // A Result of logged-out or expired sends the user to log in, and no balance check is
            // made.
            if (result == CommonCode.LOGIN_OUT || result == CommonCode.LOGIN_Be_verdue) {
                Util.ToLoginAndRetrun(this, result);
                return;
            }
        }
        UserInfoListBean balance = GsonTools.changeGsonToBean(data.getResult(), UserInfoListBean.class);
        // The raw account JSON is stored so other screens can read the latest info.
        SPHelper.saveUserInfoList(this, data.getResult());
        // Only the extra amount is charged: a bid of 120 on an order priced 100 gives 20.
        double clincAmount = clickModel.getBargainingAmount() - bean.getPrice();
        int status = judBalance(balance, clincAmount);
        // Rounding down keeps one decimal, so 20.57 shows as "20.5" and 20.0 shows as "20".
        String pay_gold_str = formatPercentagePrice(clincAmount, RoundingMode.DOWN);
        if (status == -1) {
            payDialogManage.showDefaultPayDialog(getAppFragmentManager(), Arrays.asList(pay_gold_str + "元"),
                    "补款补时成功后，您的账号将被冻结" + pay_gold_str + "元", (PayDgResultEntity, Position) -> {
                        // Only position 1 of the pay dialog sends the accept request, with the
                        // dialog result as the payment password argument.
                        if (Position == 1) {
                            http_AgreeBargainingRecord(clickModel.getId() + "", PayDgResultEntity.getResult());
                        }
                    });
        } else {
            ConfirmationDialog.build().setConfirm("去充值")
                    .setCancel("知道了")
                    .setContent("余额不足，需要充值" + formatPercentagePrice(status, RoundingMode.HALF_UP))
                    .addConfirmClick((entity, pos) -> {
                        startActivity(new Intent(OpinionActivity.this, RechargeActivity.class));
                    }).show(getAppFragmentManager(), "");
        }
    }
    public String formatPercentagePrice(double price, RoundingMode roundingMode) {
        // Locale.US makes the decimal separator a dot whatever the device language is.
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols(Locale.US);
        // The pattern "##0.#" keeps at least one integer digit and at most one decimal, dropping a
        // trailing zero.
        DecimalFormat decimalFormat = new DecimalFormat("##0.#", decimalFormatSymbols);
        decimalFormat.setRoundingMode(roundingMode);
        return decimalFormat.format(price);
    }

    private void handelLevelOrderRightInfoResult(ObsResultBean data) throws Exception {
        JSONObject userObject = new JSONObject(data.getResult());
        // A Result key in this reply skips the permission lists and opens the edit page with no
        // member IDs.
        if (!userObject.isNull("Result")) {
            MembersID = "";
            toSugPriceAc();
            return;
        }
        // Only a non-empty LevelOrderRightInfo array reaches the code below.
        if (userObject.getJSONArray("LevelOrderRightInfo").length() > 0) {
            List<LevelOrderRightInfo> orderRightInfoList = GsonTools.fromJsonArray(userObject.getJSONArray("LevelOrderRightInfo").toString(), LevelOrderRightInfo.class);
            List<String> relaIds = new ArrayList<>();
            for (LevelOrderRightInfo levelOrderRightInfo : orderRightInfoList) {
                // Rights of type 0 need a member-list lookup per RelaID; any other type adds the
                // RelaID to MembersID directly.
                if (levelOrderRightInfo.getRightType() == 0) {//0内部成员
                    relaIds.add(levelOrderRightInfo.getRelaID() + "");
                } else {//1经纪人旗下成员
                    if (TextUtils.isEmpty(MembersID))
                        MembersID = levelOrderRightInfo.getRelaID();
                    else
                        MembersID += "," + levelOrderRightInfo.getRelaID();
                }
            }
            // For rights [0:A, 1:B, 0:C], MembersID starts as "B", the counter is set to 2 and two
            // member-list requests go out.
            if (relaIds.size() > 0) {
                relaIDsCount = relaIds.size();
                for (int i = 0; i < relaIds.size(); i++) {
                    http_GetMyMemberList(relaIds.get(i));
                }
            } else {
                toSugPriceAc();
            }
        }
    }

    @Override
    public void error(ObsResultBean data) {

    }



}
