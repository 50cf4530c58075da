/*
 * Activity that shows the filter rows in a vertical RecyclerView and passes every user action to a
 * ScreenPresenters. On creation it fetches and initializes the shared ScreenParams, builds the
 * presenter around this activity and those params, then attaches the adapter and asks the
 * presenter to rebuild the list. Taps on reset, confirm and the mask, row clicks and results that
 * carry hero names all go through the presenter.
 */
package io.dcloud.H514D19D6.fragment.homeorder.screen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.NewBaseActivity;
import io.dcloud.H514D19D6.fragment.homeorder.screen.Entity.ScreenEntity;
import io.dcloud.H514D19D6.fragment.homeorder.screen.adapter.ScreenAdapter;
import io.dcloud.H514D19D6.fragment.homeorder.screen.presenters.ScreenParams;
import io.dcloud.H514D19D6.fragment.homeorder.screen.presenters.ScreenPresenters;
import io.dcloud.H514D19D6.listener.MyClickListener;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 筛选页面
 */
@ContentView(R.layout.new_home_screen_ac)
public class NewHomeScreenAc extends NewBaseActivity {

    public ScreenParams params;
    public ScreenAdapter adapter;

    public ScreenPresenters screenPresenters;
    @ViewInject(R.id.recyclerview)
    public RecyclerView recyclerView;

    @ViewInject(R.id.mask)
    public View mask;

    @Override
    protected void oncreatview(Bundle savedInstanceState) {
        // The params are set up before the presenter is built from them, and initRcy comes last
        // because it calls the presenter.
        params = ScreenParams.getInstance().TransferParams(this);
        params.initParmas();
        screenPresenters = ScreenPresenters.getInstance().Builder(this,params);
        screenPresenters.showMask();
        initRcy();
    }

    private void initRcy() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new ScreenAdapter(this, adapterListener);
        recyclerView.setAdapter(adapter);
        screenPresenters.RetrieveAgainList();
    }

    @Event(value = {R.id.tv_reset, R.id.tv_complete, R.id.mask})
    private void mOnlick(View view) {
        switch (view.getId()) {
            case R.id.tv_reset:
                screenPresenters.resetParams();
                break;
            case R.id.tv_complete:
                 screenPresenters.completeScreen();//点击确认
                break;
            case R.id.mask:
                // Tapping the mask hides it and then closes the screen the same way the back
                // button does.
                mask.setVisibility(View.INVISIBLE);
                onBackPressed();
                break;
        }
    }

    /**
     * Forwards each row click, with the row entity and its position, to the presenter.
     */
    private MyClickListener adapterListener = new MyClickListener<ScreenEntity>() {
        @Override
        public void onClick(ScreenEntity screenEntity, int position) {
            screenPresenters.disposeItemClick(screenEntity, position);

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with request code 0 and result code 2 is handled. It replaces the checked
        // hero names with the returned heroNames list and rebuilds the rows.
        if (requestCode == 0 && resultCode == 2) {
            params.checkHeros = data.getStringArrayListExtra("heroNames");
            screenPresenters.RetrieveAgainList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ImmersionBar.with(this).reset().statusBarDarkFont(true).init();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes this activity to the presenter's release after the base class has finished its
        // own teardown.
        screenPresenters.release(this);
    }
}
