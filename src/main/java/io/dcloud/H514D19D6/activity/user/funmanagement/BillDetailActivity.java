/*
 * Shows the detail page for one money record in three shapes: a fund bill entry, a withdrawal, or
 * a freeze entry. Each shape comes from its own intent extra. initView reads the extras and hands
 * each non-null one to its setter. Every setter writes into the same shared views: the price, the
 * state, up to two labelled amount rows, and the date and ID rows. Each setter also shows or hides
 * those rows for its record type.
 */
package io.dcloud.H514D19D6.activity.user.funmanagement;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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

@ContentView(R.layout.activity_billdetail)
public class BillDetailActivity extends BaseActivity {

    /**
     * Status labels for withdrawals, read at index status minus 10. Status 10 shows the first
     * entry (processing) and 14 shows the last (delayed).
     */
    String[] StatusList = {"提现处理中", "提现已完成", "提现已撤销 ", "提现审核中", "提现延迟"};
    @ViewInject(R.id.tv_title)
    TextView title;
    //通用
    @ViewInject(R.id.tv_price)
    TextView tv_price;
    @ViewInject(R.id.tv_state)
    TextView tv_state;
    @ViewInject(R.id.tv_instructions1)
    TextView tv_instructions1;//第一行的名称
    @ViewInject(R.id.tv_instructions1_price)
    TextView tv_instructions1_price;//第一行的价格
    @ViewInject(R.id.tv_instructions2)
    TextView tv_instructions2;//第二行的名称
    @ViewInject(R.id.tv_instructions2_price)
    TextView tv_instructions2_price;//第二行的价格
    @ViewInject(R.id.tv_order_explain_head)
    TextView tv_order_explain_head;
    @ViewInject(R.id.tv_order_explain)
    TextView tv_order_explain;
    @ViewInject(R.id.tv_orderid_head)
    TextView tv_orderid_head;
    @ViewInject(R.id.tv_orderid)
    TextView tv_orderid;
    @ViewInject(R.id.tv_create)
    TextView tv_create;
    @ViewInject(R.id.tv_create_head)
    TextView tv_create_head;
    @ViewInject(R.id.tv_remitdate_head)
    TextView tv_remitdate_head;//到账时间
    @ViewInject(R.id.tv_remitdat)
    TextView tv_remitdat;
    @ViewInject(R.id.tv_arrival)
    TextView tv_arrival;//预计到账时间
    @ViewInject(R.id.tv_seriano)
    TextView tv_seriano;

    @ViewInject(R.id.tv_bank)
    TextView tv_bank;//银行
    @ViewInject(R.id.tv_bank_head)
    TextView tv_bank_head;
    @ViewInject(R.id.tv_bankuser)
    TextView tv_bankuser;//银行用户名
    @ViewInject(R.id.tv_bankuser_head)
    TextView tv_bankuser_head;
    @ViewInject(R.id.tv_order_applydate)//申请时间
            TextView tv_order_applydate;
    @ViewInject(R.id.tv_order_applydate_head)
    TextView tv_order_applydate_head;
    @ViewInject(R.id.rl_remitdate)
    RelativeLayout rl_remitdate;
    @ViewInject(R.id.rl1)
    RelativeLayout rl1;
    @ViewInject(R.id.rl_arrival)
    RelativeLayout rl_arrival;
    @ViewInject(R.id.tv_whihdrawals_explain)
    MyTextView tv_whihdrawals_explain;
    @ViewInject(R.id.rl_whihdrawals)
    RelativeLayout rl_whihdrawals;
    @ViewInject(R.id.rl_charge)
    RelativeLayout rl_charge;
    @ViewInject(R.id.tv_charge)
    TextView tv_charge;
    @ViewInject(R.id.tv_seriano_head)
    TextView tv_seriano_head;
    /**
     * Kept empty; the only click handler, the back button, is wired in initView instead.
     */
    @Override
    protected void setListener() {
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    /**
     * Bank display names loaded from R.array.bank_names. setWhihDrawals indexes into this array
     * both from its start and from its end, so the order of the array entries matters.
     */
    private String[] bankList;
    FundBillDetailBean FundBill;
    WithdrawalsDetailsBean.UserWithdrawListBean Withdrawals;
    private FrozenBean.UserMoneyFreezeListBean Frozen;
    private FrozenBean.UserMoneyFreezeListBean frozen;
    /**
     * Freeze-type labels read at index freezeType minus 10. Type 10 shows the first entry and type
     * 16 the seventh.
     */
    String[] FreezeType={"代练预付款","订单保证金","效率保证金","提现","订单补款","高级代练认证保证金","陪练认证保证金"};
    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText(R.string.s_bill_detail);
        // The bank array is loaded before any setter runs, because setWhihDrawals reads it.
        bankList = getResources().getStringArray(R.array.bank_names);
        // Each extra is optional and may be null. Only the ones that are present get drawn.
        FundBill = (FundBillDetailBean) getIntent().getSerializableExtra("FundBill");
        Withdrawals = (WithdrawalsDetailsBean.UserWithdrawListBean) getIntent().getSerializableExtra("Withdrawals");
        Frozen= (FrozenBean.UserMoneyFreezeListBean) getIntent().getSerializableExtra("Frozen");
        // The setters run in a fixed order: fund bill, then withdrawal, then freeze. If an intent
        // carried more than one record, the later setter would overwrite the text written into the
        // shared views by the earlier one.
        if (FundBill != null)
            setFundBill(FundBill);
        if (Withdrawals != null)
            setWhihDrawals(Withdrawals);
        if (Frozen != null)  setFrozen(Frozen);
        // ll_left acts as the back button. Pressing it behaves like the system back key.
        findViewById(R.id.ll_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Fills the page from a withdrawal record. The state label, the amount rows, and the date rows
     * all depend on the status code. The bank name comes from the bank ID through bankList.
     */
    private void setWhihDrawals(WithdrawalsDetailsBean.UserWithdrawListBean withdrawals) {
        tv_price.setText(withdrawals.getBal() + "");
        // Status 10 maps to StatusList[0] and status 12 to StatusList[2].
        tv_state.setText(StatusList[withdrawals.getStatus() - 10]);
        // Every status except 12 shows two rows: the amount actually received and the service fee.
        if (withdrawals.getStatus() != 12) {
            tv_instructions1.setText("实际到账");
            // The received amount is bal minus fee. For example, a bal of 100 with a fee of 2
            // shows 98.
            tv_instructions1_price.setText(getString(R.string.end_price, (withdrawals.getBal() - withdrawals.getFee()) + ""));
            tv_instructions2.setText("服务费");
            tv_instructions2_price.setText(getString(R.string.end_price, withdrawals.getFee() + ""));
            // isShown is false if the view or any of its ancestors is hidden. This guard forces
            // only the view itself to VISIBLE.
            if (!tv_instructions1.isShown()) tv_instructions1.setVisibility(View.VISIBLE);
            if (!tv_instructions1_price.isShown())
                tv_instructions1_price.setVisibility(View.VISIBLE);
            if (!tv_instructions2.isShown()) tv_instructions2.setVisibility(View.VISIBLE);
            if (!tv_instructions2_price.isShown())
                tv_instructions2_price.setVisibility(View.VISIBLE);
        }else{
            // Status 12 is the revoked state. It hides the fee row and shows the whole bal as
            // funds returned.
            tv_instructions2.setVisibility(View.GONE);
            tv_instructions2_price.setVisibility(View.GONE);
            tv_instructions1.setText("返还资金");
            tv_instructions1_price.setText(getString(R.string.end_price, withdrawals.getBal() + ""));
            if (!tv_instructions1.isShown()) tv_instructions1.setVisibility(View.VISIBLE);
            if (!tv_instructions1_price.isShown())
                tv_instructions1_price.setVisibility(View.VISIBLE);
        }
        tv_orderid.setText(withdrawals.getSerialNo());
        tv_order_applydate.setText(withdrawals.getApplyDate());
        // The expected arrival date row is shown only while the status is 10 (processing).
        if (withdrawals.getStatus() == 10) {
            rl_arrival.setVisibility(View.VISIBLE);
            tv_arrival.setText(withdrawals.getPredictDate());
        }
        // The remittance date row is shown only for status 11 (completed). For any other status
        // the text is still set just below, but its row keeps the visibility it had.
        if (withdrawals.getStatus() == 11) {
            rl_remitdate.setVisibility(View.VISIBLE);
            tv_remitdat.setText(withdrawals.getRemitDate());
        }
        tv_remitdat.setText(withdrawals.getRemitDate());
        // Bank IDs map to array positions as follows. ID 10 uses the third-last entry and ID 11
        // the second-last. ID 22 uses index 0. IDs 12 through 21 use index id minus 11, so ID 15
        // gives bankList[4]. ID 23 uses the last entry, and any other ID hides the bank row.
        if (withdrawals.getBankID() == 10) {
            tv_bank.setText(bankList[bankList.length - 3]);
        } else if (withdrawals.getBankID() == 11) {
            tv_bank.setText(bankList[bankList.length - 2]);
        } else if (withdrawals.getBankID() == 22) {
            tv_bank.setText(bankList[0]);
        } else if (withdrawals.getBankID() <= 21)
            tv_bank.setText(bankList[withdrawals.getBankID() - 11]);
        else if (withdrawals.getBankID() == 23) {
            tv_bank.setText(bankList[bankList.length - 1]);
        } else {
            tv_bank_head.setVisibility(View.GONE);
            tv_bank.setVisibility(View.GONE);
        }
        // An empty bank user name hides both the label and the value instead of showing a blank
        // row.
        if (!TextUtils.isEmpty(withdrawals.getBankUser()))
            tv_bankuser.setText(withdrawals.getBankUser());
        else {
            tv_bankuser.setVisibility(View.GONE);
            tv_bankuser_head.setVisibility(View.GONE);
        }
        // The explanation row appears only when the withdrawal carries a non-empty comment.
        if (!TextUtils.isEmpty(withdrawals.getComment())) {
            rl_whihdrawals.setVisibility(View.VISIBLE);
            setKeyWord(withdrawals.getComment());
        }
    }

    /**
     * Draws the withdrawal comment into the MyTextView. An empty or null text clears the view and
     * returns early.
     */
    private void setKeyWord(String des) {
        if (TextUtils.isEmpty(des)) {
            tv_whihdrawals_explain.setText("");
            return;
        }
        // This single KeyBean, with the finance customer-service phrase as its key, is the keyword
        // handed to insertData together with the text.
        ArrayList<KeyBean> k = new ArrayList<>();
        k.add(new KeyBean("财务客服", ""));
        // The callback ignores the position and the bean it is given. Every click takes the same
        // action.
        tv_whihdrawals_explain.insertData(des, "", k, new MyTextView.OnClick() {
            @Override
            public void OnClick(final int pos, KeyBean bean) {
                // Opens Util.toKeFu with a message holding the app version name and this page as
                // the source. It passes the FAQ group id from CommonCode.
                Util.toKeFu(BillDetailActivity.this, "当前版本：" + Util.getVersionName(BillDetailActivity.this) + "安卓原生代练通 来源页：账单详情", -1, -1, CommonCode.faqGroupId, true);
            }
        });

    }

    /**
     * Fills the page from a fund bill. The change type code picks which amount rows appear and how
     * they are labelled.
     */
    private void setFundBill(FundBillDetailBean FundBill) {
        // The change type arrives as a String. A value that is not a number makes parseInt throw
        // before any view is touched.
        int key = Integer.parseInt(FundBill.getChangeTyPe());
        // rl1 is hidden for every fund bill, whatever its type.
        rl1.setVisibility(View.GONE);
        tv_price.setText(getString(R.string.end_price, FundBill.getTotalPrice()));
        tv_state.setText(FundBill.getColorchanged());
        // Types not listed here leave both amount rows as the layout or an earlier setter left
        // them. Only the price, state, explanation, and ID rows below are still updated.
        switch (key) {
            case 10:
            case 12:
            case 21:
            case 23:
                tv_instructions2_price.setVisibility(View.GONE);
                tv_instructions2.setVisibility(View.GONE);
                if (!tv_instructions1.isShown()) tv_instructions1.setVisibility(View.VISIBLE);
                if (!tv_instructions1_price.isShown())
                    tv_instructions1_price.setVisibility(View.VISIBLE);
                // Types 10, 12, 21, and 23 use a single amount row. Only type 12 labels it as the
                // amount actually received and also shows the fee row with the poundage.
                if (key == 23) {
                    tv_instructions1.setText("金额");
                    tv_instructions1_price.setText(getString(R.string.end_price, FundBill.getSum()));
                } else if (key == 12) {
                    tv_instructions1.setText("实际到账");
                    tv_instructions1_price.setText(getString(R.string.end_price, FundBill.getSum()));
                    if (!rl_charge.isShown()) rl_charge.setVisibility(View.VISIBLE);
                    tv_charge.setText(getString(R.string.end_price, FundBill.getPoundage()));
                } else {
                    tv_instructions1_price.setText(getString(R.string.end_price, FundBill.getSum()));
                    tv_instructions1.setText("金额");
                }
                break;
            // Type 15 shows the settlement sum and the service fee as two rows.
            case 15:
                tv_instructions1.setText("接单结算");
                tv_instructions1_price.setText(getString(R.string.end_price, FundBill.getSum()));
                tv_instructions2.setText("服务费");
                tv_instructions2_price.setText(getString(R.string.end_price, FundBill.getPoundage()));
                if (!tv_instructions1.isShown()) tv_instructions1.setVisibility(View.VISIBLE);
                if (!tv_instructions1_price.isShown())
                    tv_instructions1_price.setVisibility(View.VISIBLE);
                if (!tv_instructions2.isShown()) tv_instructions2.setVisibility(View.VISIBLE);
                if (!tv_instructions2_price.isShown())
                    tv_instructions2_price.setVisibility(View.VISIBLE);
                break;
            case 14:
                tv_instructions1.setText("发单结算");
                tv_instructions1_price.setText(getString(R.string.end_price, FundBill.getSum()));
                if (!tv_instructions1.isShown()) tv_instructions1.setVisibility(View.VISIBLE);
                if (!tv_instructions1_price.isShown())
                    tv_instructions1_price.setVisibility(View.VISIBLE);
                break;
            // Types 17 and 19 show two rows from ZMoney and Pay, with the labels swapped between
            // income and payout. The fee row appears only when poundage is not the string "0".
            case 17:
                tv_instructions1.setText("获赔保证金");
                tv_instructions1_price.setText(getString(R.string.end_price, FundBill.getZMoney()));
                tv_instructions2.setText("支出代练费");
                tv_instructions2_price.setText(getString(R.string.end_price, FundBill.getPay()));
                if (!"0".equals(FundBill.getPoundage())) {
                    if (!rl_charge.isShown()) rl_charge.setVisibility(View.VISIBLE);
                    tv_charge.setText(getString(R.string.end_price, FundBill.getPoundage()));
                }
                if (!tv_instructions1.isShown()) tv_instructions1.setVisibility(View.VISIBLE);
                if (!tv_instructions1_price.isShown())
                    tv_instructions1_price.setVisibility(View.VISIBLE);
                if (!tv_instructions2.isShown()) tv_instructions2.setVisibility(View.VISIBLE);
                if (!tv_instructions2_price.isShown())
                    tv_instructions2_price.setVisibility(View.VISIBLE);
                break;
            case 19:
                tv_instructions1.setText("收入代练费");
                tv_instructions1_price.setText(getString(R.string.end_price, FundBill.getZMoney()));
                tv_instructions2.setText("赔偿保证金");
                tv_instructions2_price.setText(getString(R.string.end_price, FundBill.getPay()));
                if (!"0".equals(FundBill.getPoundage())) {
                    if (!rl_charge.isShown()) rl_charge.setVisibility(View.VISIBLE);
                    tv_charge.setText(getString(R.string.end_price, FundBill.getPoundage()));
                }
                if (!tv_instructions1.isShown()) tv_instructions1.setVisibility(View.VISIBLE);
                if (!tv_instructions1_price.isShown())
                    tv_instructions1_price.setVisibility(View.VISIBLE);
                if (!tv_instructions2.isShown()) tv_instructions2.setVisibility(View.VISIBLE);
                if (!tv_instructions2_price.isShown())
                    tv_instructions2_price.setVisibility(View.VISIBLE);
                break;
            // Type 18 hides both amount rows, so only the header price and state remain.
            case 18:
                tv_instructions1.setVisibility(View.GONE);
                tv_instructions1_price.setVisibility(View.GONE);
                tv_instructions2_price.setVisibility(View.GONE);
                tv_instructions2.setVisibility(View.GONE);
                break;
        }
        // The explanation, creation time, and ID rows are shown for every fund bill, whichever
        // case ran above.
        tv_order_explain_head.setVisibility(View.VISIBLE);
        tv_order_explain.setVisibility(View.VISIBLE);
        tv_order_explain.setText(FundBill.getOrderComment());
        // Types 10 and 12 label the ID as a serial number. All other types label it as an order
        // number.
        tv_orderid_head.setText(key == 10 || key == 12 ? "流水号" : "订单编号");
        tv_create_head.setVisibility(View.VISIBLE);
        tv_create.setVisibility(View.VISIBLE);
        tv_create.setText(FundBill.getOrderTime());
        tv_orderid.setText(FundBill.getOrderId());
    }

 /**
  * Fills the page from a freeze record. It always uses one amount row, equal to the frozen
  * balance, and hides the ID row.
  */
 public void setFrozen(FrozenBean.UserMoneyFreezeListBean Frozen) {
     tv_instructions2_price.setVisibility(View.GONE);
     tv_instructions2.setVisibility(View.GONE);
     rl1.setVisibility(View.GONE);
     tv_price.setText(String.valueOf(Frozen.getFreezeBal()));
     // Status 10 reads as frozen. Any other status reads as unfrozen.
     tv_state.setText(Frozen.getStatus() == 10 ? "冻结" : "解冻");
     // Types up to 16 take their label from FreezeType. Type 23 takes its label from the related
     // serial number. Every other type is labelled as other.
     if (Frozen.getFreezeType() <= 16) {
         tv_instructions1.setText(FreezeType[Frozen.getFreezeType()-10]);
     }else if(Frozen.getFreezeType()==23) {
         // With an empty related serial number, the serial row stays hidden and the first-row
         // label is left as it was.
         if(!Frozen.getRelaSerialNo().equals("")) {
             tv_seriano_head.setVisibility(View.VISIBLE);
             tv_seriano.setVisibility(View.VISIBLE);
             // When the serial number holds a dash, the part after the first dash picks the bounty
             // label. For example, "X-2" splits into {"X","2"} and gives the winning-streak bounty
             // prepayment label.
             if (Frozen.getRelaSerialNo().contains("-")) {

                 String[] p = Frozen.getRelaSerialNo().split("-");
                 if (p[1].equals("1")) {
                     tv_instructions1.setText("订单五杀赏金预付款");
                 } else if (p[1].equals("2")) {
                     tv_instructions1.setText("订单连胜赏金预付款");
                 }else if (p[1].equals("3")) {
                     tv_instructions1.setText("订单胜率赏金预付款");
                 }
             }
             // The full serial number is shown whether or not it held a dash.
             tv_seriano.setText(Frozen.getRelaSerialNo());
         }
     }else{
         tv_instructions1.setText("其它");
     }
     // The first row repeats the frozen balance from the header, formatted through end_price.
     tv_instructions1_price.setText(getString(R.string.end_price, Frozen.getFreezeBal() + ""));
     tv_instructions1_price.setVisibility(View.VISIBLE);
     tv_instructions1.setVisibility(View.VISIBLE);
     // A freeze entry has no order ID, so both the label and value views are hidden. The freeze
     // date fills the creation time row.
     tv_orderid_head.setVisibility(View.GONE);
     tv_orderid.setVisibility(View.GONE);
     tv_create_head.setVisibility(View.VISIBLE);
     tv_create.setVisibility(View.VISIBLE);
     tv_create.setText(Frozen.getFreezeDate());
 }


}
