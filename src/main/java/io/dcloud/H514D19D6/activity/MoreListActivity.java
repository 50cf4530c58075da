/*
 * Shows a grid of child entries for one billing page. The page id, title and column style come
 * from the launching Intent. initView fires a GET through Observable, bound to the activity's
 * lifetime, and the reply either fills the adapter or shows the footer's empty text. Tapping an
 * entry sends guests to login and otherwise opens a screen chosen by the entry's type code in
 * DifferentIntent.
 */
package io.dcloud.H514D19D6.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.Insurance.InsurancePolicyAc;
import io.dcloud.H514D19D6.activity.user.LoginActivity;
import io.dcloud.H514D19D6.activity.user.shop.ProductListActivity;
import io.dcloud.H514D19D6.activity.user.shop.ShopDetailsActivity;
import io.dcloud.H514D19D6.adapter.MoreListAdapter;
import io.dcloud.H514D19D6.entity.MoreListBean;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.actiivty_morelist)
public class MoreListActivity extends BaseActivity {

    @ViewInject(R.id.tv_title)
    TextView title;

    MoreListAdapter adapter;
    @ViewInject(R.id.recyclerView)
    RecyclerView recyclerView;

    private TextView tv_empty;

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText(getIntent().getStringExtra("title"));
        String ID = getIntent().getStringExtra("ID");
        // A type of 1 (the default) gives a two-column grid and any other value gives three
        // columns; the same type is handed to the adapter.
        int type = getIntent().getIntExtra("type", 1);
        int number = getIntent().getIntExtra("number", 2);

        // The reply is delivered through observeOn on the main thread, so it cannot run until
        // initView has returned and adapter and tv_empty exist.
        GetBillingPageManagementChildList(ID);
        if (type == 1) {
            recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        }
        adapter = new MoreListAdapter(this, type);
        recyclerView.setAdapter(adapter);
        // Needs adapter to exist, and sets tv_empty, which the request reply shows or hides.
        initFootView();
        tv_empty.setText("没有更多了");
        adapter.setItemClick(new MyClickListener<MoreListBean.ResultBean>() {
            @Override
            public void onClick(MoreListBean.ResultBean data, int position) {
                // A user id of 0 means no one is logged in, so the tap opens login with the
                // no-deal flag instead of the entry.
                if (Util.getUserId() == 0) {
                    startActivity(new Intent(MoreListActivity.this, LoginActivity.class)
                            .putExtra(CommonCode.LOGIN_FLAG, CommonCode.LOGIN_Nodeal));
                } else {
                    DifferentIntent(data);
                    // The analytics event is recorded only for logged-in taps, after the target
                    // screen is started.
                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_114");
                }
            }
        });
    }


    @Event({R.id.ll_left})
    private void Myclick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    private void initFootView() {
        View view = View.inflate(this, R.layout.layout_foot, null);
        tv_empty = (TextView) view.findViewById(R.id.tv_empty);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, Util.dip2px(this, 48));
        view.setLayoutParams(params);
        adapter.addfooter(view);
    }


    /**
     * Type 1 opens a web page, titled from the entry or with a default. Type 2 opens product
     * details by SKU id. Types 3 to 5 open the product list and pass the type through. Type 6
     * opens the insurance screen only when the value is "1". Any other type does nothing.
     */
    private void DifferentIntent(MoreListBean.ResultBean data) {

        int type = data.getType();
        String value = data.getValue();
        switch (type) {
            case 1:
                startActivity(new Intent(this, BaseWebActivity.class)
                        .putExtra("bean", new WebBean(TextUtils.isEmpty(data.getTitle()) ? "详情" : data.getTitle(), value)));
                break;
            case 2:
                //去商品详情
                int skuid = !TextUtils.isEmpty(value) ? Integer.parseInt(data.getValue()) : -1;
                startActivity(new Intent(this, ShopDetailsActivity.class)
                        .putExtra("ProductSkuID", skuid)
                        .putExtra("CategoryID", -1));
                break;
            case 3:
                startActivity(new Intent(this, ProductListActivity.class)
                        .putExtra("value", data.getValue())
                        .putExtra("type", 3));
                break;
            case 4:
                startActivity(new Intent(this, ProductListActivity.class)
                        .putExtra("value", data.getValue())
                        .putExtra("type", 4));
                break;
            case 5:
                startActivity(new Intent(this, ProductListActivity.class)
                        .putExtra("value", data.getValue())
                        .putExtra("type", 5));
                break;
            case 6:
                //去保险界面
                if ("1".equals(data.getValue())) {
                    startActivity(new Intent(this, InsurancePolicyAc.class));
                }

                break;

        }

    }

    /**
     * Parameter names and values are parallel lists matched by position, so strArray and ssss must
     * keep the same order. The value lists pair the page id with a timestamp that TimeUtil derives
     * from the current date string.
     */
    private void GetBillingPageManagementChildList(String ID) {
        String[] strArray = {"BillingPageID", "TimeStamp"};
        List<String> ssss = new ArrayList<>();
        ssss.add(ID);
        ssss.add(String.valueOf(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())));
        GetHttp(1, "share/GetBillingPageManagementChildList", strArray, ssss);
    }


    /**
     * The request runs on the io scheduler and replies on the main thread. bindUntilEvent(DESTROY)
     * ends the stream when the activity is destroyed, so the callbacks stop touching views after
     * that.
     */
    public void GetHttp(int type, String URL, String[] allFils, List<String> IDS) {
        Observable.getInstance().GetHttp(URL, allFils, IDS)
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String string) {
                        // A null or empty body is ignored, and the loading indicator is not
                        // dismissed on that path.
                        if (string != null && !TextUtils.isEmpty(string)) {
                            Util.dismissLoading();
                            MoreListBean result = GsonTools.changeGsonToBean(string, MoreListBean.class);
                            // Only a return code of 1 with at least one entry hides the empty text
                            // and fills the grid; any other reply leaves the empty text visible.
                            if (result.getReturnCode() == 1 && result.getResult() != null && result.getResult().size() > 0) {
                                tv_empty.setVisibility(View.GONE);
                                adapter.setLists(result.getResult(), null);
                            } else {
                                tv_empty.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a network or parse failure the loading indicator is dismissed and a
                        // short toast is shown.
                        Util.dismissLoading();
                        ToastUtils.showShort("网络异常，请稍后再试");
                    }

                    @Override
                    public void onComplete() {

                    }
                })
        ;
    }

}
