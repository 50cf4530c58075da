/*
 * Collects one text entry and hands it back to the calling screen. When commit1 is pressed with
 * non-empty text, the trimmed text goes back under "data" with result code 2 and the screen
 * closes.
 */
package io.dcloud.H514D19D6.activity.user.sendmsg;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.utils.ToastUtils;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_sms_input_ph)
public class MsgSmsInputPhActitvity extends BaseActivity {
    @ViewInject(R.id.tv_title)
    TextView tv_title;
    @ViewInject(R.id.ll_left)
    LinearLayout ll_left;
    @ViewInject(R.id.commit1)
    TextView commit1;
    @ViewInject(R.id.edit1)
    EditText edit1;

    @Override
    protected void processLogic(Bundle savedInstanceState) {


    }


    @Override
    protected void setListener() {

    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_title.setText("导入手机号");
        ll_left.setOnClickListener(v -> onBackPressed());
    }

    @Event(
            {R.id.commit1, R.id.commit2, R.id.tv_get_ems}
    )
    private void msgclick(View view) {
        if (view.getId() == R.id.commit1) {
            // The empty check uses the untrimmed text, so whitespace-only input passes and returns
            // an empty string after trimming.
            if ("".equals(edit1.getText().toString())) {
                ToastUtils.showShort("内容不能为空！");
                return;
            }
            resetValue();

        }
    }

    private void resetValue() {
        String message = edit1.getText().toString().trim();
        Intent intent = new Intent();
        intent.putExtra("data", message + "");
        // The caller must check for result code 2 to read "data".
        setResult(2, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
