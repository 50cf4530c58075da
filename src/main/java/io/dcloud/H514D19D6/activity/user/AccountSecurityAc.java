/*
 * Shows the account-and-security menu: the security row opens SecurityActivity, the account row
 * opens AccountSettingActivity for a result, and the back area leaves. If a screen started from
 * here returns RESULT_OK, this menu closes as well.
 */
package io.dcloud.H514D19D6.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.user.account.AccountSettingActivity;
import io.dcloud.H514D19D6.activity.user.security.SecurityActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_account_secusrity)
public class AccountSecurityAc extends BaseActivity {
    @ViewInject(R.id.tv_title)
    TextView title;

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText(R.string.account_secusrity_title);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    /**
     * xUtils binds all three ids to this one handler, so the final else branch is reached only by
     * ll_left.
     */
    @Event(value = {R.id.rl_secusrity, R.id.rl_account, R.id.ll_left}, type = View.OnClickListener.class)
    private void asOnlick(View view) {
        if (view.getId() == R.id.rl_secusrity) {
            startActivity(new Intent(AccountSecurityAc.this, SecurityActivity.class));
        } else if (view.getId() == R.id.rl_account) {
            // Request code 1 is passed, but onActivityResult never checks it.
            startActivityForResult(new Intent(this, AccountSettingActivity.class), 1);
        } else {
            onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK closes this menu, including the result from the account settings screen.
        if (resultCode == RESULT_OK) {
            finish();
        }
    }
}
