/*
 * Shows the verification result screen chosen by the "type" intent extra. Type "1" shows the
 * success image with a details button and a back button. Any other value shows the under-review
 * image with only the details button. The title-bar back area is hidden, so the screen is left
 * only through its buttons. The details button opens AuthInfodetailActivity and closes this
 * screen.
 */
package io.dcloud.H514D19D6.activity.share;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/*
* 实名认证审核状态界面
* */
@ContentView(R.layout.activity_auth_state)
public class AuthStateActivity extends BaseActivity {
    @ViewInject(R.id.iv_img)
    ImageView iv_img;
    @ViewInject(R.id.btn_confirm)
    Button btn_confirm;
    @ViewInject(R.id.btn_confirm2)
    Button btn_confirm2;
    @ViewInject(R.id.tv_title)
    TextView title;
    @ViewInject(R.id.message_text)
    TextView message_text;
    @ViewInject(R.id.message_text2)
    TextView message_text2;
    @ViewInject(R.id.ll_left)
    LinearLayout ll_left;
    String type;
    String message;


    @Override
    protected void initView(Bundle bundle) {
        type = getIntent().getStringExtra("type");
        message = getIntent().getStringExtra("message");

        // INVISIBLE hides the back area but keeps its layout space, unlike GONE.
        ll_left.setVisibility(View.INVISIBLE);
        title.setText("实名认证");
        // A null or missing extra falls into the under-review branch, because "1".equals(null) is
        // false.
        if ("1".equals(type)) {
            iv_img.setImageResource(R.mipmap.auth_state_ic_1);
            message_text.setText("恭喜！认证成功");
            message_text2.setVisibility(View.GONE);
            btn_confirm.setText("查看详情");
            btn_confirm2.setText("返回");

        } else {
            iv_img.setImageResource(R.mipmap.auth_state_sh);
            message_text.setText("实名认证审核中");
            message_text2.setVisibility(View.GONE);
            btn_confirm.setText("查看详情");
            btn_confirm2.setVisibility(View.GONE);

        }

    }

    /**
     * xUtils attaches this handler by reflection to both buttons.
     */
    @Event(value = {R.id.btn_confirm, R.id.btn_confirm2})
    private void buclick(View view) {
        if (R.id.btn_confirm == view.getId()) {  //按钮1
            startActivity(new Intent(AuthStateActivity.this, AuthInfodetailActivity.class));
            finish();
        } else if (R.id.btn_confirm2 == view.getId()) {//按钮2
            // The second button is hidden in the under-review state, so it can only finish the
            // screen after a successful verification.
            if ("1".equals(type)) {
                this.finish();
            }
        }
    }

    @Override
    protected void processLogic(Bundle bundle) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
