/*
 * Shows the detail list of order-issuing tools for the id passed in the intent, with a back
 * button. The list is loaded once when the screen is created. Clicking any row posts a
 * customer-acquisition-tips statistic of type 1. Both requests report to this activity's
 * complete/error pair, and complete uses the action string on the returned bean to decide what to
 * do.
 */
package io.dcloud.H514D19D6.activity.merchant.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.NewBaseActivity;
import io.dcloud.H514D19D6.activity.merchant.adapter.DomainAdapter;
import io.dcloud.H514D19D6.activity.merchant.entity.DomainEntity;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.http.HttpMapUtils;
import io.dcloud.H514D19D6.http.NewObservable;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.ToastUtils;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 域名管理
 */
@ContentView(R.layout.layout_domain_manager)
public class DomainManageAc extends NewBaseActivity implements NewResultListener<ObsResultBean> {
    @ViewInject(R.id.recyclerview)
    RecyclerView recyclerview;

    private DomainAdapter adapter;

    /**
     * The string is set on the request bean, and complete compares the returned bean's action
     * against it to pick the list handler.
     */
    private final String Action_GetOrderIssuingToolDetailsList = "vendorBill/GetOrderIssuingToolDetailsList";
    private final String Action_SaveCustomerAcquisitionTipsStatist = "vendorBill/SaveCustomerAcquisitionTipsStatist";
    /**
     * getStringExtra gives null when the extra is missing, which replaces this empty default.
     */
    private String id = "";

    @Override
    protected void onResume() {
        super.onResume();
        ImmersionBar.with(this).reset().statusBarDarkFont(true).init();
    }

    @Override
    protected void oncreatview(Bundle savedInstanceState) {
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new DomainAdapter();
        recyclerview.setAdapter(adapter);

        // Read before the request below, which sends it as the "id" parameter.
        id = getIntent().getStringExtra("id");

        http_MerchantUserAdd();

        // The clicked row and its position are ignored; every click posts type 1.
        adapter.setMClick((dto, position) -> {
            http_SaveCustomerAcquisitionTipsStatist(1);
        });
    }


    //获取发单工具详情列表
    public void http_MerchantUserAdd() {
        // A GET request; its reply reaches complete with this action.
        NewObservable.getInstance().GetHttp_Other(this, compositeDisposable, HttpMapUtils.getInstance().currencyUserIDMaps("id", id), ObsResultBean.build().setAction(Action_GetOrderIssuingToolDetailsList));
    }

    //保存获客提示统计
    public void http_SaveCustomerAcquisitionTipsStatist(int type) {
        NewObservable.getInstance().PostHttp_Other(this, compositeDisposable,
                HttpMapUtils.getInstance().SaveCustomerAcquisitionTipsStatist(type), ObsResultBean.build().setAction(Action_SaveCustomerAcquisitionTipsStatist));
    }

    @Event({
            R.id.rl_left
    })
    private void mclick(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                onBackPressed();
                break;
        }
    }

    @Override
    public void complete(ObsResultBean obj) {
        try {
            // Only the detail-list reply updates the adapter. The statistic reply falls through
            // and is ignored.
            if (obj.getAction() == Action_GetOrderIssuingToolDetailsList) {
                DomainEntity response = GsonTools.changeGsonToBean(obj.getResult(), DomainEntity.class);
                adapter.setLists(response.getResult(), null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("数据加载失败，请稍后重试");
        }
    }

    @Override
    public void error(ObsResultBean obj) {

    }
}
