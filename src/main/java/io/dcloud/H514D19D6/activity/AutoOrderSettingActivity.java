/*
 * Lists the user's auto-accept settings fetched from the server, with a button that opens
 * AutoOrderActivity to add another. initView fires two requests for the current user.
 * selectAutomaticAccept parses its reply and fills the RecyclerView, while SelectIsAutomaticAccept
 * sends its request but leaves every callback empty. Failures, cancellations and non-success codes
 * are not shown to the user; the list simply stays empty.
 */
package io.dcloud.H514D19D6.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.AutoSettingAdapter;
import io.dcloud.H514D19D6.bean.AutoZoneBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.Util;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.ac_auto_setting)
public class AutoOrderSettingActivity extends BaseActivity {
    @ViewInject(R.id.iv_back)
    ImageView iv_back;
    @ViewInject(R.id.tv_add)
    TextView tv_add;

    @ViewInject(R.id.recycleView)
    RecyclerView recycleView;
    /**
     * Holds the list from the last successful selectAutomaticAccept reply. It stays null until
     * such a reply arrives.
     */
    private List<AutoZoneBean.Result> autoList;

    @Override
    protected void setListener() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        iv_back.setOnClickListener(v -> onBackPressed());

        tv_add.setOnClickListener(v -> {
            // Opens AutoOrderActivity with extra jumpType set to 1, then closes this screen, so
            // going back from there does not return to this list.
            startActivity(new Intent(this,AutoOrderActivity.class).putExtra("jumpType",1));
            onBackPressed();
        });

        // Both requests start together, and their callbacks may arrive in either order.
        selectAutomaticAccept();
        SelectIsAutomaticAccept();
    }

    private void SelectIsAutomaticAccept() {
        Http.selectIsAutomaticAccept(Util.getUserId(), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }

        });
    }

    private void selectAutomaticAccept() {
        Http.selectAutomaticAccept(Util.getUserId(), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // An empty body is skipped. Otherwise only ReturnCode 1 builds the list, and any
                // other code leaves the screen empty.
                if (!TextUtils.isEmpty(result)){
                    AutoZoneBean autoZoneBean = GsonTools.changeGsonToBean(result, AutoZoneBean.class);
                    if (autoZoneBean.getReturnCode() == 1){
                        autoList = autoZoneBean.getResult();
                       // A new layout manager and adapter are created on each successful reply,
                       // replacing any earlier adapter.
                       recycleView.setLayoutManager(new LinearLayoutManager(AutoOrderSettingActivity.this,LinearLayoutManager.VERTICAL,false));
                        AutoSettingAdapter settingAdapter = new AutoSettingAdapter(AutoOrderSettingActivity.this);
                        // The second argument is null, so the adapter receives only the list.
                        settingAdapter.setLists(autoList,null);
                        recycleView.setAdapter(settingAdapter);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }

        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }
}
