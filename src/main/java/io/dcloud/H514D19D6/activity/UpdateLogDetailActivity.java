/*
 * Shows the release notes passed in by the caller and offers an in-app update when the server
 * reports one. onCreate fills the views from the extras and runs a silent update check, which can
 * only reveal the update button; pressing the button repeats the check with the download dialog
 * enabled. Downloading needs the storage write permission: an "acUp" event with code 1001 starts
 * the permission check, and a grant comes back under "permission_result_tag_dlt".
 */
package io.dcloud.H514D19D6.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.permissions.entity.PermissionResult;
import io.dcloud.H514D19D6.activity.permissions.util.PermissionImgUtil;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.utils.PermissionsChecker;
import io.dcloud.H514D19D6.utils.UpdateManager;
import io.dcloud.H514D19D6.utils.Util;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 升级提示
 */
@ContentView(R.layout.activity_update_log_detail)
public class UpdateLogDetailActivity extends BaseActivity {

    @ViewInject(R.id.bt_update)
    Button btUpdate;
    /*更新管理器*/
    private UpdateManager upManager;

    @ViewInject(R.id.tv_title)
    TextView tvTitle;
    private String title1 = "";
    @ViewInject(R.id.tv_content)
    TextView tvContent;
    private String content = "";
    @ViewInject(R.id.tv_version)
    TextView tvVersion;

    private boolean isUpdate = false;
    private String channel = "";
    //***动态权限***
    private static final int REQUEST_CODE = 0; // 请求码
    private PermissionsChecker mPermissionsChecker; //权限检测器
    // 所需的全部权限信息
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Equals the simple class name; it is sent to the permission screen and compared on return, so
     * results meant for other screens are ignored.
     */
    private final String EventBus_Tag = UpdateLogDetailActivity.class.getSimpleName();

    @Override
    protected void setListener() {
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering lets the @Subscriber methods below receive events; onDestroy undoes it.
        org.simple.eventbus.EventBus.getDefault().register(this);

        channel = Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL");
        Intent intent = getIntent();
        // A missing extra gives null, which string concatenation shows as the text "null" in the
        // title.
        title1 = intent.getStringExtra("title");
        content = intent.getStringExtra("content");
        tvTitle.setText(title1 + "新功能介绍");
        tvContent.setText(content);
        tvVersion.setText("当前使用版本:" + Util.getVersionName(UpdateLogDetailActivity.this));
        // Passing false only decides whether the button appears; no dialog is shown and no
        // UpdateManager is built yet.
        AppUpdate(false);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        findViewById(R.id.btn_left).setOnClickListener(v -> finish());
        btUpdate.setOnClickListener(v -> AppUpdate(true));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        org.simple.eventbus.EventBus.getDefault().unregister(this);

        if (isUpdate) {
            org.simple.eventbus.EventBus.getDefault().post(isUpdate, "getUserInfo");
        }
    }

    @Subscriber(tag = "acUp")
    private void update(int permission) {
        switch (permission) {
            case 1001:
                startPermissionsActivity();
                break;
        }
    }

    /**
     * The permission screen posts its result under "permission_result_tag_dlt" with this screen's
     * tag; a grant opens the download dialog.
     */
    @Subscriber(tag = "permission_result_tag_dlt")
    private void permission_result(PermissionResult permission) {
        // A recode of 1 counts as a grant; the null check covers a result that arrives before any
        // UpdateManager was built.
        if (EventBus_Tag.equals(permission.getTag()) && permission.getPermissions_recode() == 1 && upManager != null) {
            upManager.upDialog();
        }
    }

    //***动态权限***
    //启动有下载动作的activity，进行动态权限的判断
    private void startPermissionsActivity() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//判断6.0动态权限
            mPermissionsChecker = new PermissionsChecker(this);
            // If the permission is missing, the permission screen opens with this screen's tag,
            // and the answer comes back through permission_result.
            if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                //没有权限，跳转申请页面
                PermissionImgUtil.build().toPermissionsTransferAc(this, PERMISSIONS, EventBus_Tag);
            } else {
                //已有权限
                upManager.upDialog();
            }
        } else {
            // Below Android 6.0 permissions are granted at install time, so the dialog opens at
            // once.
            upManager.upDialog();
        }
    }


    private void AppUpdate(boolean dialog) {
        Http.AppUpdate(channel, "2", new Callback.CommonCallback<String>() {
            public String result;
            public boolean hasError;

            {
                hasError = false;
            }

            @Override
            public void onSuccess(String arg0) {
                if (null != arg0) {
                    result = arg0;
                    LogUtil.e(TAG + "\t" + result);
                }
            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {
                hasError = true;
            }

            @Override
            public void onFinished() {
                // An error, or a reply that never carried a body, ends the check with no change to
                // the screen.
                if (hasError || null == result) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A missing or zero status means no update. For example, {"status":1} shows
                    // the button, and when dialog is true it also builds the manager and opens the
                    // dialog.
                    if (!jsonObject.isNull("status") && jsonObject.getInt("status") != 0) {
                        btUpdate.setVisibility(View.VISIBLE);
                        if (dialog) {
                            // The manager is created only after a button press. The fourth
                            // argument is true when isforce is the string "0", and "acUp" is
                            // passed as the tag.
                            upManager = new UpdateManager(UpdateLogDetailActivity.this);
                            // 显示下载对话框
                            upManager.showDownloadDialog(jsonObject.getString("title"), jsonObject.getString("url"), jsonObject.getString("note"), jsonObject.getString("isforce").equals("0"),"acUp");
                        }
                    }
                } catch (Exception e) {
                    // A missing title, url, note or isforce key makes getString throw and lands
                    // here, and by then the button may already be visible.
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancelled(CancelledException arg0) {
            }
        });
    }
}
