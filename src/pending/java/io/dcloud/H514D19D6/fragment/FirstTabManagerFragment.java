/*
 * Deprecated container fragment that shows either a HomeFragment or a SparringFragment in the
 * fl_order frame through its child fragment manager. It routes search actions to the child
 * matching the segment tab's current index, where 0 means home and any other index means sparring.
 * initView creates both children before onLazyLoadOnce shows the home one, and the click handler
 * calls into whichever child the tab selects, so both references must be set before any click. The
 * title bar switches between the tab row and a search row through showTab.
 */
package io.dcloud.H514D19D6.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.flyco.tablayout.SegmentTabLayout;
import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.SearchActivity;
import io.dcloud.H514D19D6.activity.history.HomeSearchActivity;
import io.dcloud.H514D19D6.entity.SearchBean;
import io.dcloud.H514D19D6.utils.Util;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 废弃
 */
@ContentView(R.layout.fragment_first_tab_manager)
@Deprecated
public class FirstTabManagerFragment extends BaseFragment {


    @ViewInject(R.id.tab)//分类tab
    public SegmentTabLayout segmentTabLayout;
    @ViewInject(R.id.ll_title)
    RelativeLayout ll_title;

    @ViewInject(R.id.statusbar)
    View statusbar;

    @ViewInject(R.id.rl_tab)
    RelativeLayout rl_tab;
    @ViewInject(R.id.rl_search)
    RelativeLayout rl_search;

    @ViewInject(R.id.ll_delete)
    LinearLayout ll_delete;

    public String GameName = "王者";
    public String GameID = "107";


    public boolean getAdvertisement = false;
    @ViewInject(R.id.ll_first_tm)
    LinearLayout ll_first_tm;


    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // xUtils injects et_search from R.id.et_search before initView runs; the keyboard shows a
        // search action key.
        et_search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);//搜索

        homeFragment = new HomeFragment();
        sparringFragment = new SparringFragment();
    }

    public HomeFragment homeFragment;
    public SparringFragment sparringFragment;

    @Override
    protected void onLazyLoadOnce() {
        super.onLazyLoadOnce();
        // Shows the home child the first time the fragment is lazily loaded.
        selectFr(0);//设置默认为一

    }

    private FragmentTransaction transaction;


    /**
     * xUtils binds this handler to the three views. Tapping the search field or the right button
     * opens a search screen instead of filtering in place.
     */
    @Event({R.id.ll_right, R.id.tv_close_search, R.id.et_search})
    private void firstTMOnclick(View view) {
        int id = view.getId();
        if (id == R.id.ll_right || id == R.id.et_search) {
            if (segmentTabLayout.getCurrentTab() == 0) {//首页按钮
                MobclickAgent.onEvent(MyApplication.getInstance(), "Home_Search");
                // The home child packs its current filters into a SearchBean, which is tagged with
                // the history key "Home_SearchHistory" and passed as the "SEARCHBEAN" extra.
                SearchBean searchBean = homeFragment.assembleSearchBean();
                searchBean.searchType = "Home_SearchHistory";
                Intent intent = new Intent(getActivity(), HomeSearchActivity.class);
                intent.putExtra("SEARCHBEAN", searchBean);
                startActivity(intent);
                homeFragment.hideMarquee();
            } else {
                MobclickAgent.onEvent(MyApplication.getInstance(), "Spar_Search");
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                intent.putExtra("searchType", "Spar_SearchHistory");//陪练筛选记录Key
                startActivity(intent);
                sparringFragment.hideMarquee();
            }
        } else if (id == R.id.tv_close_search) {//关闭搜索
            // Closing search hides the keyboard, brings back the tab row, clears the active
            // child's search text and reloads its list without that filter.
            Util.closeKeyBoard(getActivity(), et_search);
            showTab(true);
            if (segmentTabLayout.getCurrentTab() == 0) {
                homeFragment.hideMarquee();
                HomeFragment.SearchStr = "";
                homeFragment.RefreshList();
            } else {
                sparringFragment.hideMarquee();
                sparringFragment.SearchStr = "";
                sparringFragment.RefreshList();
            }
        }


    }

    /**
     * INVISIBLE rather than GONE keeps both rows taking their layout space, and exactly one of the
     * two is visible after each call.
     */
    public void showTab(boolean show) {
        rl_tab.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        rl_search.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
    }


    /**
     * The child last passed to replaceFr; it is hidden when another, already added child is shown.
     */
    private BaseFragment baseFragment;

    /**
     * Reuses an existing child or creates it on demand; an index other than 0 or 1 leaves fragment
     * null, and replaceFr then does nothing.
     */
    private void selectFr(int position) {
        BaseFragment fragment = null;
        switch (position) {
            case 0:
                fragment = homeFragment == null ? (homeFragment = new HomeFragment()) : homeFragment;
                break;
            case 1:
                fragment = sparringFragment == null ? (sparringFragment = new SparringFragment()) : sparringFragment;
                break;
        }
        replaceFr(fragment);
    }

    public void replaceFr(BaseFragment fragment) {
        if (fragment == null) {
            return;
        }
        transaction = this.getChildFragmentManager().beginTransaction();
        // A child not yet added is added to fl_order and shown. An already added child is shown
        // after the previous one is hidden, and the hide is skipped when there is no previous one.
        if (!fragment.isAdded()) {
            if (fragment instanceof HomeFragment) {
                transaction.add(R.id.fl_order, fragment).show(fragment);

            } else {
                transaction.add(R.id.fl_order, fragment).show(fragment);
            }
        } else {
            if (baseFragment != null) {
                transaction.hide(baseFragment).show(fragment);
            }

        }
        // Allowing state loss lets the commit run even after the host has saved its state, though
        // the change is lost if that saved state is later restored.
        transaction.commitAllowingStateLoss();
        // Recorded after the commit so the next switch knows which child to hide.
        baseFragment = fragment;

    }

    @ViewInject(R.id.et_search)
    public EditText et_search;

}
