/*
 * Screen that shows the user's UID and an account text, with buttons that copy either one to the
 * clipboard, plus a link that opens an announcement page in BaseWebActivity. The back, copy and
 * announcement clicks all go to one handler bound through the xUtils @Event annotation.
 */
package io.dcloud.H514D19D6.activity.user.security;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_transfer_graphic)
public class TransferGraphicAc extends BaseActivity {
    @ViewInject(R.id.tv_title)
    TextView tv_title;
    @ViewInject(R.id.tv_id)
    TextView tv_id;
    @ViewInject(R.id.tv_account)
    TextView tv_account;

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_title.setText(getString(R.string.s_transfer_graphic));
        // Any exception while reading the stored user info is swallowed, and tv_id keeps the text
        // it has from the layout.
        try {
            tv_id.setText(SPHelper.getUserInfoList(this).getUID());
        }catch (Exception e){

        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    @Event(value = {R.id.ll_left, R.id.tv_copy_id, R.id.tv_copy_acc,R.id.tv_gonggao})
    private void TransferGraphicOnlick(View v) {
        switch (v.getId()) {
            case R.id.ll_left:
                onBackPressed();
                break;
            case R.id.tv_copy_id:
                // Copies the text currently shown, so if the UID could not be read, the layout's
                // own text is copied.
                Util.setClipboard(this, tv_id.getText().toString());
                ToastUtils.showShort("复制成功");
                break;
            case R.id.tv_copy_acc:
                Util.setClipboard(this, tv_account.getText().toString());
                ToastUtils.showShort("复制成功");
                break;
            case R.id.tv_gonggao:
                // Passes a WebBean holding the announcement title and page address under the
                // "bean" extra.
                startActivity(new Intent(this,BaseWebActivity.class).putExtra("bean",new WebBean("《关于强调平台合法交易公告》",
                        "http://www.site.example/contents/5/383.html")));
                break;
        }
    }
}
