/*
 * Lets the user pick one of four daily-count options and returns the choice to the caller. Each
 * option's click goes through the shared listener to setBtnBg, which restores the previously
 * picked option via reductionBtn, highlights the new one, sets price and updates the hint text.
 * Nothing is preselected, so confirming before any tap only shows a toast. After a pick, confirm
 * puts price into the "price" extra and finishes with result code 110.
 */
package io.dcloud.H514D19D6.activity.user.security;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.utils.ToastUtils;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_nopcs_recharge)
public class NoPsCSRechargeActivity extends BaseActivity {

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
    @ViewInject(R.id.texts1)
    TextView texts1;



    /**
     * Shared by the four option views; the clicked view's id selects the option.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            setBtnBg(v.getId());
        }
    };

    /**
     * Id of the highlighted option; 0 matches no case, so the first pick has nothing to restore.
     */
    private int RecordID = 0;
    //每日免密接单次数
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
        title.setText("次数限制");
        tv_num30.setOnClickListener(listener);
        tv_num50.setOnClickListener(listener);
        tv_num100.setOnClickListener(listener);
        tv_num200.setOnClickListener(listener);
        
    }

    private void setBtnBg(int id) {
        // Example: picking tv_num50 after tv_num30 restores tv_num30's blue outline, fills
        // tv_num50, sets price to 3 and shows a limit of 3 uses per day.
        reductionBtn(RecordID);
        RecordID = id;
        switch (id) {
            case R.id.tv_num30:
                price = 2;
                tv_num30.setTextColor(ContextCompat.getColor(this, R.color.white));
                tv_num30.setBackgroundResource(R.drawable.btn_cricle_blue);
                break;
            case R.id.tv_num50:
                price = 3;
                tv_num50.setTextColor(ContextCompat.getColor(this, R.color.white));
                tv_num50.setBackgroundResource(R.drawable.btn_cricle_blue);
                break;
            case R.id.tv_num100:
                price = 4;
                tv_num100.setTextColor(ContextCompat.getColor(this, R.color.white));
                tv_num100.setBackgroundResource(R.drawable.btn_cricle_blue);
                break;
            case R.id.tv_num200:
                price = 5;
                tv_num200.setTextColor(ContextCompat.getColor(this, R.color.white));
                tv_num200.setBackgroundResource(R.drawable.btn_cricle_blue);
                break;
        }
        texts1.setText("每日最多可使用" + price + "次免密接单");
    }



    /**
     * Undoes setBtnBg's highlight for one id; unknown ids, including 0, change nothing.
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
        }
    }

    /**
     * Only ll_left and tv_confirm have cases; clicks on tv_title or right_btn do nothing.
     */
    @Event({R.id.ll_left, R.id.tv_title, R.id.tv_confirm, R.id.right_btn})
    private void RechargeOnclick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.ll_left:
                onBackPressed();
                break;
            case R.id.tv_confirm:
                // Guards the state before any pick, when price is still 0.
                if (price <= 0) {
                    ToastUtils.showLong("请选择次数限制");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("price", price);
                // The caller reads the count from the "price" extra under result code 110.
                setResult(110, intent);
                finish();
                break;
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
