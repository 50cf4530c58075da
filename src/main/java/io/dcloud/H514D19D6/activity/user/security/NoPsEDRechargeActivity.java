/*
 * Lets the user pick a password-free amount from five options and returns it to the caller. Clicks
 * go through the shared listener to setBtnBg, which un-highlights the previous option via
 * reductionBtn, highlights the tapped one, sets price and rewrites the hint. Unlike the count
 * screen, initView preselects tv_num30, so price is 100 from the start and the confirm guard
 * against 0 does not trip afterwards. Confirm returns price in the "price" extra with result code
 * 100. showRealNameDiglog builds a prompt that leads to the real-name authentication screen.
 */
package io.dcloud.H514D19D6.activity.user.security;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.share.AuthenticationActivity;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_nopsed_recharge)
public class NoPsEDRechargeActivity extends BaseActivity {

    @ViewInject(R.id.tv_confirm)
    TextView tv_confirm;
    @ViewInject(R.id.tv_title)
    TextView title;
    @ViewInject(R.id.tv_num30)
    TextView tv_num30;
    @ViewInject(R.id.tv_num50)
    TextView tv_num50;
    @ViewInject(R.id.tv_num100)
    TextView tv_num100;
    @ViewInject(R.id.tv_num200)
    TextView tv_num200;
    @ViewInject(R.id.tv_num500)
    TextView tv_num500;
    @ViewInject(R.id.tv_right)
    TextView tv_right;
    @ViewInject(R.id.texts1)
    TextView texts1;


    
    /**
     * Shared by the five option views; the clicked view's id selects the amount.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            setBtnBg(v.getId());
        }
    };

    /**
     * Highlighted option id; it is 0 only until the preselection in initView.
     */
    private int RecordID = 0;
    //免密额度
    private int price = 0;

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("免密额度");
        tv_num30.setOnClickListener(listener);
        tv_num50.setOnClickListener(listener);
        tv_num100.setOnClickListener(listener);
        tv_num200.setOnClickListener(listener);
        tv_num500.setOnClickListener(listener);

        // This runs setBtnBg while RecordID is 0, so nothing is restored and price becomes 100.
        setBtnBg(tv_num30.getId());


    }

    private void setBtnBg(int id) {
        // Example: tapping tv_num200 while tv_num30 is selected restores tv_num30, highlights
        // tv_num200, sets price to 400, and the hint then says orders with a deposit under 400
        // yuan need no payment password.
        reductionBtn(RecordID);
        RecordID = id;
        switch (id) {
            case R.id.tv_num30:
                price = 100;
                tv_num30.setTextColor(ContextCompat.getColor(this, R.color.white));
                tv_num30.setBackgroundResource(R.drawable.btn_cricle_blue);
                break;
            case R.id.tv_num50:
                price = 200;
                tv_num50.setTextColor(ContextCompat.getColor(this, R.color.white));
                tv_num50.setBackgroundResource(R.drawable.btn_cricle_blue);
                break;
            case R.id.tv_num100:
                price = 300;
                tv_num100.setTextColor(ContextCompat.getColor(this, R.color.white));
                tv_num100.setBackgroundResource(R.drawable.btn_cricle_blue);
                break;
            case R.id.tv_num200:
                price = 400;
                tv_num200.setTextColor(ContextCompat.getColor(this, R.color.white));
                tv_num200.setBackgroundResource(R.drawable.btn_cricle_blue);
                break;
            case R.id.tv_num500:
                price = 500;
                tv_num500.setTextColor(ContextCompat.getColor(this, R.color.white));
                tv_num500.setBackgroundResource(R.drawable.btn_cricle_blue);
                break;
        }
        // The hint shows the amount in yuan, and price carries the same number back to the caller.
        texts1.setText("接手的订单保证金金额小于" + price + "元时，无需输入支付密码");
    }

   

    /**
     * Restores the unselected colours for one id; ids outside the five options, including 0, are
     * ignored.
     */
    private void reductionBtn(int id) {
        switch (id) {
            case R.id.tv_num30:
                tv_num30.setTextColor(ContextCompat.getColor(this, R.color.text_color_blue));
                tv_num30.setBackgroundResource(R.drawable.btn_rectangle_blue);
                break;
            case R.id.tv_num50:
                tv_num50.setTextColor(ContextCompat.getColor(this, R.color.text_color_blue));
                tv_num50.setBackgroundResource(R.drawable.btn_rectangle_blue);
                break;
            case R.id.tv_num100:
                tv_num100.setTextColor(ContextCompat.getColor(this, R.color.text_color_blue));
                tv_num100.setBackgroundResource(R.drawable.btn_rectangle_blue);
                break;
            case R.id.tv_num200:
                tv_num200.setTextColor(ContextCompat.getColor(this, R.color.text_color_blue));
                tv_num200.setBackgroundResource(R.drawable.btn_rectangle_blue);
                break;
            case R.id.tv_num500:
                tv_num500.setTextColor(ContextCompat.getColor(this, R.color.text_color_blue));
                tv_num500.setBackgroundResource(R.drawable.btn_rectangle_blue);
                break;
        }
    }

    /**
     * Only ll_left and tv_confirm have cases; tv_title and right_btn clicks fall through with no
     * effect.
     */
    @Event({R.id.ll_left, R.id.tv_title, R.id.tv_confirm, R.id.right_btn})
    private void RechargeOnclick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.ll_left:
                onBackPressed();
                break;
            case R.id.tv_confirm:
                if (price <= 0) {
                    ToastUtils.showLong("请选择免密额度");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("price", price);
                // The caller reads the chosen amount from the "price" extra under result code 100.
                setResult(100, intent);
                finish();
                break;
        }


    }

   

    /**
     * Shows a MyDialogHint with cancel and authenticate buttons. Confirm opens
     * AuthenticationActivity with Status "12", channel 7, and GameID read from SPHelper under
     * GAME_ID with 107 as the default argument. Cancel does nothing.
     */
    private void showRealNameDiglog() {
        new MyDialogHint<>()
                .create(1, -1, 1017, "您还没有实名认证哦，请实名认证后再充值！", "取消", "实名认证")
                .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                    @Override
                    public void dialogconfirm(int type, Object data) {
                        startActivity(new Intent(NoPsEDRechargeActivity.this,
                                AuthenticationActivity.class)
                                .putExtra("Status", "12")
                                .putExtra("channel", 7)//渠道
                                .putExtra("GameID", SPHelper.getDefaultInt(
                                        NoPsEDRechargeActivity.this, "GAME_ID", 107))
                        );
                    }

                    @Override
                    public void dialogCancel(int type, Object data) {

                    }
                }).show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
