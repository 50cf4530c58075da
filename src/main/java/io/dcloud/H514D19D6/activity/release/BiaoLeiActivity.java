/*
 * Screen that offers a single entry into suggested pricing: a back control closes it, and the
 * image control logs a user action and opens SugPriceActivity with type 13. Each time it resumes,
 * the status bar is reset to use dark icons.
 */
package io.dcloud.H514D19D6.activity.release;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.NewBaseActivity;
import io.dcloud.H514D19D6.utils.UAParms;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;

@ContentView(R.layout.ac_biaolei)
public class BiaoLeiActivity extends NewBaseActivity {


    @Override
    protected void oncreatview(Bundle savedInstanceState) {

    }


    @Override
    public void onResume() {
        super.onResume();
        ImmersionBar.with(this).reset().statusBarDarkFont(true).init();
    }


    @Event({R.id.rl_back, R.id.img_click})
    private void mclick(View view) {
        if (view.getId() == R.id.rl_back) {
            onBackPressed();
        } else if (view.getId() == R.id.img_click) {
            UserAction(UAParms.Menu_Order_Enter, UAParms.Action_GuoBiao_2);
            // The action is recorded before navigation, and the target screen reads the "type"
            // extra to choose its mode.
            startActivity(new Intent(BiaoLeiActivity.this, SugPriceActivity.class).putExtra("type", 13));
        }
    }
}
