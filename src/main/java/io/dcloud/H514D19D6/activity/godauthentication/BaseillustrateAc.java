/*
 * Shows a titled, vertically scrolling explanation page built from a BaseillustrateEntity passed
 * in the launching intent. oncreatview reads the entity first, then sets up the pull-to-refresh
 * container, then binds the title and the list. The entity must therefore be present before
 * setPageData runs. The back control simply closes the page.
 */
package io.dcloud.H514D19D6.activity.godauthentication;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.NewBaseActivity;
import io.dcloud.H514D19D6.activity.godauthentication.adapter.BaseillustrateAdapter;
import io.dcloud.H514D19D6.activity.godauthentication.entity.BaseillustrateEntity;
import io.dcloud.H514D19D6.view.PullToRefreshLayout;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.base_illustrate)
public class BaseillustrateAc extends NewBaseActivity {

    @ViewInject(R.id.tv_title)
    TextView tv_title;
    @ViewInject(R.id.recyclerView)
    RecyclerView recyclerView;
    private BaseillustrateAdapter adapter;
    private BaseillustrateEntity entity;
    @ViewInject(R.id.pulltorefreshlayout)
    PullToRefreshLayout refreshlayout;
    @ViewInject(R.id.state_tv)
    TextView state_tv;
    @Override
    protected void oncreatview(Bundle savedInstanceState) {
        // The extra key must match the one the caller used; a missing extra leaves entity null,
        // and setPageData then fails on getPageTitle.
        entity = (BaseillustrateEntity) getIntent().getSerializableExtra("BaseillustrateEntity");
        initFreshLayout();
        setPageData();
    }
    private void initFreshLayout(){
        refreshlayout.setHover(false);
        refreshlayout.setOnRefreshListener(refreshListener);
        // The status text stays hidden because this page has no loading or empty state.
        state_tv.setVisibility(View.GONE);
    }

    /**
     * The content is static, so a pull reports success at once and ends the refresh animation,
     * while load-more does nothing.
     */
    private PullToRefreshLayout.OnRefreshListener refreshListener = new PullToRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            refreshlayout.refreshFinish(PullToRefreshLayout.SUCCEED);
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

        }
    };

    private void setPageData(){
        tv_title.setText(entity.getPageTitle());
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter gets the contents list for its rows plus the whole entity.
        adapter = new BaseillustrateAdapter(R.layout.item_baseillustrate, entity.getContents(), entity);
        recyclerView.setAdapter(adapter);
    }

    @Event({R.id.ll_left})
    private void mClick(View v){
        switch (v.getId()){
            case R.id.ll_left:
                onBackPressed();
                break;
        }
    }
}
