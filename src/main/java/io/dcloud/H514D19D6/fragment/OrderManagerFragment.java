/*
 * Reads the cached game list from shared preferences, turns it into GameZoneServerListBean objects
 * and hands it to a new OrderInHandFragment through its arguments. It then places that child in
 * fl_content. The tab row is changed only through showTab.
 */
package io.dcloud.H514D19D6.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.fragment.OrderInHandFragment;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 订单管理: hosts the taker's order list (OrderInHandFragment) under a tab row. The child gets the
 * cached game list ("gameZoneServerList") for its game filter and calls showTab to bring the tab
 * row back after a filter pick.
 */
@ContentView(R.layout.ac_order_manager)
public class OrderManagerFragment extends BaseFragment {
    /**
     * Filled from the ac_order_manager layout by the xUtils annotation, so it is null until
     * injection has run.
     */
    @ViewInject(R.id.ll_tab)
    LinearLayout ll_tab;

    private OrderInHandFragment inHandFragment;

    @Override
    protected void initView(Bundle savedInstanceState) {
        List<GameZoneServerListBean> games = null;
        try {
            // A parse failure is only printed; games stays null and is replaced below.
            games = GsonTools.fromJsonArray(SPHelper.getFixedString(MyApplication.getInstance(), CommonCode.T_GameZoneServerList, ""), GameZoneServerListBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The child always receives a list, which is empty when nothing was cached or parsing
        // failed.
        if (games == null) games = new ArrayList<>();
        inHandFragment = new OrderInHandFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("gameZoneServerList", (Serializable) games);
        inHandFragment.setArguments(bundle);
        // commitAllowingStateLoss lets the transaction run even after the host's state was saved,
        // at the cost of it being lost on restore.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_content, inHandFragment).commitAllowingStateLoss();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    /**
     * A call made before the views are injected finds ll_tab null and does nothing.
     */
    public void showTab(boolean show) {
        if (ll_tab != null) ll_tab.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
