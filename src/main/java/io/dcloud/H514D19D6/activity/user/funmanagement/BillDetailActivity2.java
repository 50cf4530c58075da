/*
 * Shows the detail page for a single money record in one shared layout. The record is a fund bill
 * entry, a withdrawal or a freeze/unfreeze entry, each passed in as a serializable Intent extra.
 * initView reads the extras and calls one filler per record it finds. Each filler writes amount
 * and state into the header, relabels the two generic "instructions" rows, and shows or hides the
 * bank, fee, arrival, remit and order rows for that record kind. setKeyWord makes the words "财务客服"
 * in a withdrawal comment open customer service.
 */
package io.dcloud.H514D19D6.activity.user.funmanagement;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.user.funmanagement.entity.FrozenBean;
import io.dcloud.H514D19D6.activity.user.funmanagement.entity.FundBillDetailBean;
import io.dcloud.H514D19D6.activity.user.funmanagement.entity.WithdrawalsDetailsBean;
import io.dcloud.H514D19D6.entity.KeyBean;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.wight.MyTextView;

import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/*
    账单 提现详情 界面
    */
@ContentView(R.layout.activity_billdetail2)
public class BillDetailActivity2 extends BaseActivity {
    /**
     * Indexed by withdrawal status minus 10, so the status must be 10 to 14. For example, status
     * 12 gives index 2, which reads "提现已撤销 ".
     */
    String[] StatusList = {"提现处理中", "提现已完成", "提现已撤销 ", "提现审核中", "提现延迟"};
    @ViewInject(R.id.tv_instructions2)
    TextView tv_instructions2;
    @ViewInject(R.id.tv_bank)
    TextView tv_bank;
    @ViewInject(R.id.tv_bank_head)
    TextView tv_bank_head;
    @ViewInject(R.id.tv_instructions2_price)
    TextView tv_instructions2_price;
    @ViewInject(R.id.tv_instructions1)
    TextView tv_instructions1;
    @ViewInject(R.id.tv_instructions1_price)
    TextView tv_instructions1_price;
    @ViewInject(R.id.tv_remitdat)
    TextView tv_remitdat;
    @ViewInject(R.id.rl_whihdrawals)
    RelativeLayout rl_whihdrawals;
    @ViewInject(R.id.tv_whihdrawals_explain)
    MyTextView tv_whihdrawals_explain;
    @ViewInject(R.id.tv_state)
    TextView tv_state;
    @ViewInject(R.id.tv_price)
    TextView tv_price;
    @ViewInject(R.id.tv_title)
    TextView title;
    @ViewInject(R.id.ll_left2)
    LinearLayout ll_left2;//左上角 返回键
    @ViewInject(R.id.tv_order_applydate)
    TextView tv_order_applydate;
    @ViewInject(R.id.tv_bankuser)
    TextView tv_bankuser;
    @ViewInject(R.id.tv_bankuser_head)
    TextView tv_bankuser_head;
    @ViewInject(R.id.tv_remitdate_head)
    TextView tv_remitdate_head;
    @ViewInject(R.id.tv_order_applydate_head)
    TextView tv_order_applydate_head;
    @ViewInject(R.id.tv_order_explain_head)
    TextView tv_order_explain_head;
    @ViewInject(R.id.tv_order_explain)
    TextView tv_order_explain;
    @ViewInject(R.id.tv_orderid_head)
    TextView tv_orderid_head;
    @ViewInject(R.id.tv_orderid)
    TextView tv_orderid;
    @ViewInject(R.id.tv_create_head)
    TextView tv_create_head;
    @ViewInject(R.id.tv_create)
    TextView tv_create;
    @ViewInject(R.id.rl_charge)
    RelativeLayout rl_charge;
    @ViewInject(R.id.tv_charge)
    TextView tv_charge;
    @ViewInject(R.id.tv_arrival)
    TextView tv_arrival; //预计到账
    @ViewInject(R.id.rl_arrival)
    RelativeLayout rl_arrival;
    @ViewInject(R.id.rl_remitdate)
    RelativeLayout rl_remitdate;
    @ViewInject(R.id.rl1)
    RelativeLayout rl1;
    /**
     * Bank display names loaded in initView before any filler runs. setWhihDrawals indexes it by
     * BankID, so its order must match the IDs mapped there.
     */
    private String[] bankList;
    /**
     * At most one of these is expected per launch, but initView fills from each non-null extra in
     * turn. If several are passed, later fillers overwrite the shared views.
     */
    FundBillDetailBean FundBill;
    WithdrawalsDetailsBean.UserWithdrawListBean Withdrawals;
    private FrozenBean.UserMoneyFreezeListBean frozen;
    private FrozenBean.UserMoneyFreezeListBean Frozen;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Loaded first because setWhihDrawals indexes it directly.
        bankList = getResources().getStringArray(R.array.bank_names);
        FundBill = (FundBillDetailBean) getIntent().getSerializableExtra("FundBill");
        // Only used to retitle the page. It does not choose which record is shown; that depends
        // only on which extras are non-null.
        int type = getIntent().getIntExtra("type", 0); //1提现
        Withdrawals = (WithdrawalsDetailsBean.UserWithdrawListBean) getIntent().getSerializableExtra("Withdrawals");
        Frozen = (FrozenBean.UserMoneyFreezeListBean) getIntent().getSerializableExtra("Frozen");
        // The order FundBill, then Withdrawals, then Frozen decides which record wins on shared
        // views when more than one extra is present.
        if (FundBill != null) {
            setFundBill(FundBill);
        }
        if (Withdrawals != null) {
            setWhihDrawals(Withdrawals);
        }
        if (Frozen != null) {
            setFrozen(Frozen);
        }
        ll_left2.setOnClickListener(view -> onBackPressed());
        if (type == 1) title.setText("提现详情");
    }

    /**
     * The "instructions1" row holds the amount that reaches the user. The "instructions2" row
     * holds the fee, except for revoked withdrawals, where only the returned amount is shown.
     */
    private void setWhihDrawals(WithdrawalsDetailsBean.UserWithdrawListBean withdrawals) {
        tv_price.setText(withdrawals.getBal() + "");
        // Throws ArrayIndexOutOfBoundsException for any status outside 10 to 14.
        tv_state.setText(StatusList[withdrawals.getStatus() - 10]);
        // Status 12 is the revoked state (StatusList[2]). Every other status shows net amount and
        // fee.
        if (withdrawals.getStatus() != 12) {
            tv_instructions1.setText("实际到账");
            // Net amount is balance minus fee. For example, bal 100 and fee 2 show 98.
            tv_instructions1_price.setText(getString(R.string.end_price, (withdrawals.getBal() - withdrawals.getFee()) + ""));//实际到账
            tv_instructions2.setText("服务费");
            tv_instructions2_price.setText(getString(R.string.end_price, withdrawals.getFee() + ""));
            // isShown is false when the view or any ancestor is not visible, so the row is forced
            // visible whenever it is not currently displayed.
            if (!tv_instructions1.isShown()) tv_instructions1.setVisibility(View.VISIBLE);
            if (!tv_instructions1_price.isShown()) tv_instructions1_price.setVisibility(View.VISIBLE);
            if (!tv_instructions2.isShown()) tv_instructions2.setVisibility(View.VISIBLE);
            if (!tv_instructions2_price.isShown()) tv_instructions2_price.setVisibility(View.VISIBLE);
        } else {
            // A revoked withdrawal charges no fee, so the second row is hidden and the full
            // balance is shown as returned.
            tv_instructions2.setVisibility(View.GONE);
            tv_instructions2_price.setVisibility(View.GONE);
            tv_instructions1.setText("返还资金");
            tv_instructions1_price.setText(getString(R.string.end_price, withdrawals.getBal() + ""));
            if (!tv_instructions1.isShown()) tv_instructions1.setVisibility(View.VISIBLE);
            if (!tv_instructions1_price.isShown()) tv_instructions1_price.setVisibility(View.VISIBLE);
        }
        tv_orderid.setText(withdrawals.getSerialNo());//流水号
        tv_order_applydate.setText(withdrawals.getApplyDate());//申请日期
        // The arrival row appears only while the withdrawal is in progress (10). The remit row
        // appears only once it is completed (11). Both otherwise keep their layout visibility.
        if (withdrawals.getStatus() == 10) {//处理中
            rl_arrival.setVisibility(View.VISIBLE);//	预计到账时间
            tv_arrival.setText(withdrawals.getPredictDate());
        }
        if (withdrawals.getStatus() == 11) {//已完成
            rl_remitdate.setVisibility(View.VISIBLE);//	汇款时间
            tv_remitdat.setText(withdrawals.getRemitDate());
        }
        tv_remitdat.setText(withdrawals.getRemitDate());//汇款时间
        //按 BankID 取 bankList 中的名称
        if (withdrawals.getBankID() == 10) {
            tv_bank.setText(bankList[bankList.length - 3]);
        } else if (withdrawals.getBankID() == 11) {
            tv_bank.setText(bankList[bankList.length - 2]);
        } else if (withdrawals.getBankID() == 22) {
            tv_bank.setText(bankList[0]);
        } else if (withdrawals.getBankID() <= 21) {
            tv_bank.setText(bankList[withdrawals.getBankID() - 11]);
        } else if (withdrawals.getBankID() == 23) {
            tv_bank.setText(bankList[bankList.length - 1]);
        } else {
            tv_bank_head.setVisibility(View.GONE);
            tv_bank.setVisibility(View.GONE);
        }
        // An empty bank account holder hides both label and value, not just the value.
        if (!TextUtils.isEmpty(withdrawals.getBankUser())) {
            tv_bankuser.setText(withdrawals.getBankUser());
        } else {
            tv_bankuser.setVisibility(View.GONE);
            tv_bankuser_head.setVisibility(View.GONE);
        }
        // The explanation block stays at its layout visibility unless the withdrawal carries a
        // comment.
        if (!TextUtils.isEmpty(withdrawals.getComment())) {
            rl_whihdrawals.setVisibility(View.VISIBLE);
            setKeyWord(withdrawals.getComment());
        }
    }

    /**
     * Highlights each "财务客服" keyword inside the comment through MyTextView.insertData. Tapping it
     * runs the callback. An empty comment just clears the text.
     */
    private void setKeyWord(String societ) {
        if (TextUtils.isEmpty(societ)) {
            tv_whihdrawals_explain.setText("");
            return;
        }
        ArrayList<KeyBean> keyWordBeen = new ArrayList<>();
        keyWordBeen.add(new KeyBean("财务客服", ""));
        tv_whihdrawals_explain.insertData(societ, "", keyWordBeen, new MyTextView.OnClick() {
            @Override
            public void OnClick(int p, KeyBean keyWordBean) {
                // Opens customer service via Util.toKeFu with a source string built from the
                // current version name and this page, plus CommonCode.faqGroupId.
                Util.toKeFu(BillDetailActivity2.this, "当前版本：" + Util.getVersionName(BillDetailActivity2.this) + "安卓原生代练通 来源页：账单详情", -1L, -1L, CommonCode.faqGroupId, true);
            }
        });
    }

    /**
     * Fills the page from a generic bill record whose change type code decides the row labels and
     * which amounts appear. Type codes not handled below leave the instruction rows as the layout
     * or an earlier filler set them.
     */
    private void setFundBill(FundBillDetailBean fundBill) {
        // The change type arrives as a string. A non-numeric value makes Integer.parseInt throw
        // NumberFormatException before anything is shown.
        int changeType = Integer.parseInt(fundBill.getChangeTyPe());
        rl1.setVisibility(View.GONE);
        tv_price.setText(getString(R.string.end_price, fundBill.getTotalPrice()));
        tv_state.setText(fundBill.getColorchanged());
        // Types 10, 12, 21 and 23 show a single amount row. Type 12 also adds the charge row with
        // the poundage; the others label the sum "金额".
        if (changeType == 10 || changeType == 12 || changeType == 21 || changeType == 23) {
            tv_instructions2_price.setVisibility(View.GONE);
            tv_instructions2.setVisibility(View.GONE);
            if (!tv_instructions1.isShown()) tv_instructions1.setVisibility(View.VISIBLE);
            if (!tv_instructions1_price.isShown()) tv_instructions1_price.setVisibility(View.VISIBLE);
            if (changeType == 23) {
                tv_instructions1.setText("金额");
                tv_instructions1_price.setText(getString(R.string.end_price, fundBill.getSum()));
            } else if (changeType == 12) {
                tv_instructions1.setText("实际到账");
                tv_instructions1_price.setText(getString(R.string.end_price, fundBill.getSum()));//实际到账
                if (!rl_charge.isShown()) rl_charge.setVisibility(View.VISIBLE);
                tv_charge.setText(getString(R.string.end_price, fundBill.getPoundage()));
            } else {
                tv_instructions1_price.setText(getString(R.string.end_price, fundBill.getSum()));
                tv_instructions1.setText("金额");
            }
        } else if (changeType == 15) {//接单结算
            tv_instructions1.setText("接单结算");
            tv_instructions1_price.setText(getString(R.string.end_price, fundBill.getSum()));
            tv_instructions2.setText("服务费");
            tv_instructions2_price.setText(getString(R.string.end_price, fundBill.getPoundage()));
            if (!tv_instructions1.isShown()) tv_instructions1.setVisibility(View.VISIBLE);
            if (!tv_instructions1_price.isShown()) tv_instructions1_price.setVisibility(View.VISIBLE);
            if (!tv_instructions2.isShown()) tv_instructions2.setVisibility(View.VISIBLE);
            if (!tv_instructions2_price.isShown()) tv_instructions2_price.setVisibility(View.VISIBLE);
        } else if (changeType == 14) {//发单结算
            tv_instructions1.setText("发单结算");
            tv_instructions1_price.setText(getString(R.string.end_price, fundBill.getSum()));
            if (!tv_instructions1.isShown()) tv_instructions1.setVisibility(View.VISIBLE);
            if (!tv_instructions1_price.isShown()) tv_instructions1_price.setVisibility(View.VISIBLE);
        } else if (changeType == 17) {//获赔保证金
            tv_instructions1.setText("获赔保证金");
            tv_instructions1_price.setText(getString(R.string.end_price, fundBill.getZMoney()));
            tv_instructions2.setText("支出代练费");
            tv_instructions2_price.setText(getString(R.string.end_price, fundBill.getPay()));
            if (!"0".equals(fundBill.getPoundage())) {//手续费
                if (!rl_charge.isShown()) rl_charge.setVisibility(View.VISIBLE);
                tv_charge.setText(getString(R.string.end_price, fundBill.getPoundage()));
            }
            if (!tv_instructions1.isShown()) tv_instructions1.setVisibility(View.VISIBLE);
            if (!tv_instructions1_price.isShown()) tv_instructions1_price.setVisibility(View.VISIBLE);
            if (!tv_instructions2.isShown()) tv_instructions2.setVisibility(View.VISIBLE);
            if (!tv_instructions2_price.isShown()) tv_instructions2_price.setVisibility(View.VISIBLE);
        } else if (changeType == 18) {
            tv_instructions1.setVisibility(View.GONE);
            tv_instructions1_price.setVisibility(View.GONE);
            tv_instructions2_price.setVisibility(View.GONE);
            tv_instructions2.setVisibility(View.GONE);
        } else if (changeType == 19) {//收入代练费
            tv_instructions1.setText("收入代练费");
            tv_instructions1_price.setText(getString(R.string.end_price, fundBill.getZMoney()));
            tv_instructions2.setText("赔偿保证金");
            tv_instructions2_price.setText(getString(R.string.end_price, fundBill.getPay()));
            if (!"0".equals(fundBill.getPoundage())) {//手续费
                if (!rl_charge.isShown()) rl_charge.setVisibility(View.VISIBLE);
                tv_charge.setText(getString(R.string.end_price, fundBill.getPoundage()));
            }
            if (!tv_instructions1.isShown()) tv_instructions1.setVisibility(View.VISIBLE);
            if (!tv_instructions1_price.isShown()) tv_instructions1_price.setVisibility(View.VISIBLE);
            if (!tv_instructions2.isShown()) tv_instructions2.setVisibility(View.VISIBLE);
            if (!tv_instructions2_price.isShown()) tv_instructions2_price.setVisibility(View.VISIBLE);
        }
        tv_order_explain_head.setVisibility(View.VISIBLE);
        tv_order_explain.setVisibility(View.VISIBLE);
        tv_order_explain.setText(fundBill.getOrderComment());
        // Types 10 and 12 carry a serial number rather than an order number, so the id label
        // changes to match. The id value itself is always getOrderId().
        if (changeType == 10 || changeType == 12) {//流水号
            tv_orderid_head.setText("流水号");
        } else {//订单编号
            tv_orderid_head.setText("订单编号");
        }
        tv_create_head.setVisibility(View.VISIBLE);
        tv_create.setVisibility(View.VISIBLE);
        tv_create.setText(fundBill.getOrderTime());
        tv_orderid.setText(fundBill.getOrderId());
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {


    }

    //冻结/解冻
    public void setFrozen(FrozenBean.UserMoneyFreezeListBean frozen) {
        tv_instructions2_price.setVisibility(View.GONE);
        tv_instructions2.setVisibility(View.GONE);
        rl1.setVisibility(View.GONE);
        tv_price.setText(String.valueOf(frozen.getFreezeBal()));
        //状态 10 为冻结，其余都为解冻
        tv_state.setText(frozen.getStatus() == 10 ? "冻结" : "解冻");
        // Freeze types 10 to 16 index FreezeType by type minus 10; larger types show "其它". For
        // example, type 13 gives entry 3, "提现".
        if (frozen.getFreezeType() <= 16) {
            tv_instructions1.setText(FreezeType[frozen.getFreezeType() - 10]);
        } else {
            tv_instructions1.setText("其它");
        }
        tv_instructions1_price.setText(getString(R.string.end_price, frozen.getFreezeBal() + ""));
        tv_instructions1_price.setVisibility(View.VISIBLE);
        tv_instructions1.setVisibility(View.VISIBLE);
        tv_orderid_head.setVisibility(View.GONE);
        tv_orderid.setVisibility(View.GONE);
        tv_create_head.setVisibility(View.VISIBLE);
        tv_create.setVisibility(View.VISIBLE);
        tv_create.setText(frozen.getFreezeDate());
    }

    //下标为 FreezeType - 10
    String[] FreezeType = new String[]{"代练预付款", "订单保证金", "效率保证金", "提现", "订单补款", "高级代练认证保证金", "陪练认证保证金"};


}
