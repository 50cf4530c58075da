/*
 * Shows the reward rules text that RankListActivity passes in the "ListRewards" extra, with a back
 * button that closes the screen.
 */
package io.dcloud.H514D19D6.activity.ranklist;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 奖励
 */


@ContentView(R.layout.ac_reward_description)
public class RewardDescriptionAc extends BaseActivity {

    @ViewInject(R.id.txt_rewards)
    TextView txt_rewards;

    @Override
    protected void setListener() {


    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Without the extra this is null, and setText then shows an empty text.
        String ListRewards=getIntent().getStringExtra("ListRewards");

        txt_rewards.setText(ListRewards);
    }


    @Event({R.id.ll_back})
    private void mOnlick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                onBackPressed();
                break;
        }
    }



    @Override
    protected void processLogic(Bundle savedInstanceState) {


    }

    @Override
    public void onResume() {
        super.onResume();
        // The status bar is reset to dark font on each resume, in the same way as the ranking
        // screen.
        ImmersionBar.with(this)
                .reset()
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this);
        ImmersionBar.destroy(this, null);
    }

}
