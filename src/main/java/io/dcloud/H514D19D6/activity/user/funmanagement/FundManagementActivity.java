/*
 * Shows the user's fund summary as a vertical list of rows built from the locally stored user
 * info: total balance, frozen amount, available funds, three detail entries and a
 * withdrawal-account entry. processLogic fills the rows once through setData, then asks the server
 * for a system parameter. When that parameter is "1", an extra tax row is inserted just before the
 * last row and the same list is handed to the adapter again. Taps reach itemOnlick with the row's
 * position and open the matching screen, and any RESULT_OK coming back to this screen closes it.
 */
package io.dcloud.H514D19D6.activity.user.funmanagement;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.user.funmanagement.adapter.FundManagementAdapter;
import io.dcloud.H514D19D6.entity.UserInfoListBean;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 资金管理
 */
@ContentView(R.layout.activity_fund_management)
public class FundManagementActivity extends BaseActivity {

    @ViewInject(R.id.recycleview)
    RecyclerView recyclerView;
    @ViewInject(R.id.tv_title)
    TextView title;
    @ViewInject(R.id.tv_cancellation)
    TextView tv_cancellation;
    @ViewInject(R.id.tv_login_out)
    TextView tv_login_out;

    private FundManagementAdapter adapter;
    /**
     * Row titles in display order. setData walks this array by index: 0 to 2 are amount rows, 3 up
     * to length-2 are detail rows, and the last index is the account row.
     */
    private  String[] heads = { "账户余额","冻结金额","可用资金","资金明细","提现明细","冻结明细","提现账号管理"};
    /**
     * Icons are picked with the same index as heads; the tax row added later reuses imgs[0].
     */
    private int[] imgs = {
            R.mipmap.icon_acctoun_balance_gray, R.mipmap.icon_frozen_balance_gary,
            R.mipmap.icon_available_balance_gray, R.mipmap.icon_fund_gray,
            R.mipmap.icon_fund_gray, R.mipmap.icon_fund_gray,R.mipmap.icon_txmanger_gray,R.mipmap.icon_txmanger_gray};
    /**
     * Backing list shared with the adapter. setData appends to it and GetSysParam inserts into it,
     * so both write the same rows.
     */
    private ArrayList<FundItemBean> list = new ArrayList<>();

    /**
     * Dispatches row taps by adapter position. Positions 0 to 2 (the amount rows) have no case and
     * do nothing. Position 6 is the account row unless the tax row was inserted, which pushes the
     * account row to 7.
     */
    private MyClickListener<FundItemBean> itemOnlick = new MyClickListener<FundItemBean>() {
        @Override
        public void onClick(FundItemBean data, int position) {
            switch (position){
                case 3:
                    // Request code 1009; anything that comes back with RESULT_OK makes
                    // onActivityResult finish this screen.
                    startActivityForResult(new Intent(FundManagementActivity.this,FunDetailsActivity2.class ),1009);
                    break;
                case 4:
                    // Withdrawal details need a bound bank ID. Without one, a confirm dialog
                    // offers account setup instead; with no stored user info the tap does nothing.
                    UserInfoListBean user02 = SPHelper.getUserInfoList(FundManagementActivity.this);
                    if(user02 !=null){
                        if(TextUtils.isEmpty(user02.getBankID())){
                            MyDialogHint dialog = new MyDialogHint().create(1, -1, 1013,
                                    getString(R.string.hint_withdrawals), "取消", "确认");
                            dialog.setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                                @Override
                                public void dialogconfirm(int id, Object param) {
                                    // Only the dialog created with id 1013 leads to account setup.
                                    if(id==1013){
                                        startActivity(new Intent(FundManagementActivity.this,WithdrawalsAccountActivity.class));
                                    }
                                }
                                @Override
                                public void dialogCancel(int id, Object param) { }
                            }).show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());

                        }else{
                            startActivity(new Intent(FundManagementActivity.this,WithdrawalsDetailsActivity2.class));
                        }
                    }

                    break;
                case 5:
                    startActivity(new Intent(FundManagementActivity.this,FrozenDetailActivity2.class));
                    break;
                case 6:
                    // The title check tells the inserted tax row from the account row, since
                    // either can sit at position 6.
                    if("代客代缴税额".equals(data.getHead())){
                        startActivity(new Intent(FundManagementActivity.this, InstructionsDetailActivity.class));
                    }else{
                        startActivity(new Intent(FundManagementActivity.this, WithdrawalsAccountActivity.class));
                    }
                    break;
                // Reached only after the tax row was inserted ahead of the account row.
                case 7:
                    startActivity(new Intent(FundManagementActivity.this,WithdrawalsAccountActivity.class));
                    break;
            }
        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText(R.string.fundmanagement_title);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        adapter = new FundManagementAdapter();
        adapter.setOnClick(itemOnlick);
        recyclerView.setAdapter(adapter);
        tv_login_out.setVisibility(View.GONE);
        tv_cancellation.setVisibility(View.GONE);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // A null user still produces every row, with amounts shown as "0.00" and the account row
        // as "未设置".
        UserInfoListBean user = SPHelper.getUserInfoList(this);
        setData(user);

        // Runs after setData so the tax row goes into an already filled list; inserting at size-1
        // needs at least one row.
        GetSysParam();

    }

    /**
     * 设置数据
     */
    private void setData(UserInfoListBean user) {
        // Fallback amount used when there is no user or the stored value is zero.
        String p = "0.00";
        for (int i = 0; i < heads.length ; i++) {
            if(i<2 ){
                if (i == 0) {
                    // A zero balance takes the literal fallback instead of being formatted; both
                    // paths give "0.00".
                    list.add(new FundItemBean(heads[i], user != null && user.getSumBal() != 0 ? RetainPrice(user.getSumBal()) : p,imgs[i],1,false));
                } else if (i == 1) {
                    list.add(new FundItemBean(heads[i],user != null && user.getFreezeBal() != 0 ? RetainPrice(user.getFreezeBal()) : p,imgs[i],1,false));
                }

            }else if (i == 2) {
                // Available funds are computed whenever a user exists. For example, sum 100.3 and
                // frozen 20.1 give "80.20".
                list.add(new FundItemBean(heads[i], user != null ? getHaverice(user.getSumBal(),user.getFreezeBal()):p,imgs[i],1,true));
            }else if(i>2 && i<heads.length-1){
                // Detail rows (indices 3 to 5 with the current seven titles) carry a fixed "0.00"
                // and type 2.
                list.add(new FundItemBean(heads[i],"0.00",imgs[i],2,true));
            }else{
                // Last row shows "未设置" when no bank account is stored and "修改" otherwise, with
                // type 3.
                String pay = user == null || TextUtils.isEmpty(user.getBankAcc()) ? "未设置" : "修改";
                list.add(new FundItemBean(heads[i],pay,imgs[i],3,true));
            }
        }
        adapter.setLists(list,null);
    }


    /**
     * 可用资金 = 总余额 - 冻结余额
     */
    private String getHaverice(float sumBal, float freezeBal) {
        // Each BigDecimal is built from the float's string form, so 100.3 stays 100.3 rather than
        // the float's exact binary value. The subtraction is therefore exact before the result is
        // turned back into a float.
        BigDecimal b1 = new BigDecimal(sumBal+"");
        BigDecimal b2 = new BigDecimal(freezeBal+"");
        float v = b1.subtract(b2).floatValue();
        return RetainPrice(v);
    }

    /**
     * 保留两位小数
     */
    private String RetainPrice(float p) {
        // The pattern keeps at least one integer digit and exactly two decimals. For example, 12.5
        // becomes "12.50" and 0.456 becomes "0.46".
        DecimalFormat df = new DecimalFormat("##0.00");
        return df.format(p);
    }

    @Event(value = {R.id.ll_back})
    private void fundmangerOnlick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                onBackPressed();
                break;
        }

    }

    @Override
    protected void setListener() {

    }

    /**
     * 是否开放代客代缴税额
     */
    private void GetSysParam() {
        // The key "1226" is sent as is. The subscription is dropped on DESTROY, the call runs on
        // the io scheduler and the result is handled on the main thread. Errors are ignored, so in
        // that case the tax row is simply not added.
        Observable.getInstance().GetSysParam("1226")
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
                            try {
                                JSONObject jsonobj = new JSONObject(s);
                                // Only a non-null "Value" equal to the string "1" adds the row;
                                // any other value, or unparsable JSON, leaves the list unchanged.
                                if (!jsonobj.isNull("Value") && ("1".equals(jsonobj.getString("Value")))) {
                                    // Inserted before the last (account) row. With the seven base
                                    // rows it lands at index 6 and the account row moves to 7,
                                    // matching the click cases.
                                    list.add(list.size() - 1, new FundItemBean("代客代缴税额", "0.00",imgs[0],2,true));
                                    adapter.setLists( list,null);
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
     * One list row. head is the title, end is the right-hand text and img is the icon resource.
     * type is the row kind (1 amount, 2 detail, 3 account), and show is false only for the first
     * two rows.
     */
    public class FundItemBean {

        String  head;
        String  end;
        int  img;
        int type;
        boolean show;

        public FundItemBean(String head, String end, int img, int type, boolean show) {
            this.head = head;
            this.end = end;
            this.img = img;
            this.type = type;
            this.show = show;
        }

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public String getEnd() {
            return end;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public int getImg() {
            return img;
        }

        public void setImg(int img) {
            this.img = img;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Finishes on any RESULT_OK regardless of request code; the only request started here is
        // 1009.
        if (resultCode == Activity.RESULT_OK) {
            finish();
        }
    }
}
