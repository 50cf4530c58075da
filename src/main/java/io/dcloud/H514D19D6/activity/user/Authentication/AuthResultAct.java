/*
 * Confirmation page that sets its title and offers a way on to the certification list or back.
 */
package io.dcloud.H514D19D6.activity.user.Authentication;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.NewBaseActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.act_auth_result)
public class AuthResultAct extends NewBaseActivity {
    @ViewInject(R.id.tv_title)
    TextView txtTitle;

    @Override
    protected void oncreatview(Bundle savedInstanceState) {
        txtTitle.setText("安全认证");
    }

    /**
     * The details button opens the certification list and finishes this page, so Back does not
     * return here. Every other bound view just goes back.
     */
    @Event({R.id.imgBack, 2131367299, R.id.txt_see_details})
    private void mOnlick(View view) {
        int vId = view.getId();
        if (vId == R.id.txt_see_details) {
            startActivity(new Intent(this, AuthenticationAct.class));
            finish();
        } else {
            onBackPressed();
        }
    }
}
