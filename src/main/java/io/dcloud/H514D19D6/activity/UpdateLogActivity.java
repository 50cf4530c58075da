/*
 * Shows the app's version history as a list and opens a detail screen for the chosen version.
 * initView sets the title and sends one request through Http.GetSysVersionInfo. The JSON reply is
 * parsed into UpDateLog, and only a non-empty result list sets up the RecyclerView with a vertical
 * LinearLayoutManager and an UpdateLogAdapter. Tapping an entry passes its version number and
 * content to UpdateLogDetailActivity as the "title" and "content" extras.
 */
package io.dcloud.H514D19D6.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.UpdateLogAdapter;
import io.dcloud.H514D19D6.bean.UpDateLog;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.utils.GsonTools;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_update_log)
public class UpdateLogActivity extends BaseActivity {
    @ViewInject(R.id.tv_title)
    TextView tvTitle;
    @ViewInject(R.id.recycle_update)
    RecyclerView recyclerView;
    /**
     * Holds the parsed entries once a non-empty reply arrives; it stays null until then.
     */
    private List<UpDateLog.ResultBean> resultBean;

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("更新日志");
        getGetSysVersionInfo();

        findViewById(R.id.btn_left).setOnClickListener(v -> finish());
    }

    /*
     * get版本信息
     * */
    private void getGetSysVersionInfo() {
        Http.GetSysVersionInfo(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("版本信息:" + result);
                if (result != null && !TextUtils.isEmpty(result)) {
                    UpDateLog upDateLog = GsonTools.changeGsonToBean(result, UpDateLog.class);
                    // A null or empty list leaves the RecyclerView without an adapter, so the
                    // screen shows only the title.
                    if (upDateLog.getResult() != null && upDateLog.getResult().size() > 0) {
                        resultBean = upDateLog.getResult();
                        // The layout manager and adapter are attached only here, after the data
                        // arrives, not in initView.
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(UpdateLogActivity.this);
                        recyclerView.setLayoutManager(linearLayoutManager);
                        UpdateLogAdapter updateLogAdapter = new UpdateLogAdapter(UpdateLogActivity.this, resultBean);
                        recyclerView.setAdapter(updateLogAdapter);
                        // The lambda's resultBean is the list the adapter passes back and shadows
                        // the field; position indexes into it.
                        updateLogAdapter.setOnRecycleViewListener((view, position, resultBean) -> {
                            Intent intent = new Intent(UpdateLogActivity.this, UpdateLogDetailActivity.class);
                            intent.putExtra("title", resultBean.get(position).getVersionNum());
                            intent.putExtra("content", resultBean.get(position).getContent());
                            startActivity(intent);
                        });
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Failures are only logged; nothing is retried and the list stays empty.
                LogUtil.e("错误信息:" + ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
