/*
 * Hosts the Qiyu (Unicorn) customer-service chat. initView builds a consult source whose session
 * the user may leave the queue of but not close. It wraps a message icon in a horizontal layout
 * and puts Unicorn's message fragment into fl_qiyu. EventBus registration in initView is paired
 * with unregistration in onDestroy.
 */
package io.dcloud.H514D19D6.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.lifecycle.SessionLifeCycleOptions;
import com.qiyukf.unicorn.ui.fragment.ServiceMessageFragment;

import io.dcloud.H514D19D6.R;

import org.simple.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_qiyuservice)
public class QiyuServiceActivity extends BaseActivity {

    @ViewInject(R.id.tv_title)
    TextView tv_title;

    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        tv_title.setText("代练通客服");

        ConsultSource consultSource = new ConsultSource(null, null, null);
        SessionLifeCycleOptions options = new SessionLifeCycleOptions();
        // From this screen, users can quit the waiting queue but cannot end the session.
        options.setCanCloseSession(false).setCanQuitQueue(true);
        consultSource.sessionLifeCycleOptions = options;

        LinearLayout linearLayout = new LinearLayout(this);
        ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.mipmap.icon_message);
        // The icon is 15 units square; density is multiplied before the cast to int. Density 2.75
        // gives 41 px.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) (getResources().getDisplayMetrics().density * 15),
                (int) (getResources().getDisplayMetrics().density * 15));
        imageView.setLayoutParams(layoutParams);
        linearLayout.addView(imageView);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The icon layout is passed to Unicorn together with the chat title and the consult
        // source.
        ServiceMessageFragment messageFragment = Unicorn.newServiceFragment("代练通客服", consultSource, linearLayout);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_qiyu, messageFragment);
        try {
            // commitAllowingStateLoss lets the replace go through even after state was saved. Any
            // exception is swallowed, so the activity stays open without the chat fragment.
            transaction.commitAllowingStateLoss();
        }catch (Exception tressfe){

        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
