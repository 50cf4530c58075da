/*
 * Presents a screen of three clickable views, each of which opens HerosActivity with an integer
 * "type" extra of 0, 1 or 2 through toNext. xUtils injects the layout and the statusbar view and
 * binds the click handler. Pressing the back key does nothing on this screen.
 */
package io.dcloud.H514D19D6.cover.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.actiivty_setmoney)
public class SetMonkeyActivity extends BaseActivity {
    @ViewInject(R.id.statusbar)
    View statusbar;

    @Override
    protected void initView(Bundle bundle) {
        // Lets ImmersionBar fit the injected statusbar placeholder view to the system status bar.
        ImmersionBar.setStatusBarView(this, this.statusbar);
    }

    @Override
    protected void processLogic(Bundle bundle) {
    }

    @Override
    protected void setListener() {
    }

    /**
     * The switch below handles exactly these three view ids, in the same order, mapping them to
     * types 0, 1 and 2.
     */
    @Event(value={2131362093, 2131362094, 2131362095})
    private void SetMonkeyOnlick(View view) {
        switch(view.getId()) {
            case 2131362093: {
                this.toNext(HerosActivity.class, 0);
                break;
            }
            case 2131362094: {
                this.toNext(HerosActivity.class, 1);
                break;
            }
            case 2131362095: {
                this.toNext(HerosActivity.class, 2);
            }
        }
    }

    /**
     * No finish is called, so this screen stays underneath the one it opens.
     */
    private void toNext(Class<?> targetClass, int type) {
        Intent intent = new Intent();
        intent.putExtra("type", type);
        intent.setClass(this, targetClass);
        this.startActivity(intent);
    }

    // The back key press is ignored on this screen.
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning here skips super, so the default back handling never starts.
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return false;
        }

        // Other keys, and back key events whose action is not ACTION_DOWN, still get the base
        // handling.
        return super.onKeyDown(keyCode, event);
    }
}
