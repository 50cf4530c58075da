/*
 * Shows a privacy settings screen as a list of rows whose clicks are routed by each row's title
 * text. The permission rows mirror the current grants, are rechecked on every resume, and open the
 * system app-details page when tapped. The dynamic-visibility row mirrors a server value: it is
 * fetched once at start and flipped through a second request, and one listener keyed on the action
 * string handles both replies. The clipboard row keeps a local flag in SPHelper. The withdraw row
 * asks for confirmation, then clears the cache and closes every activity in the task.
 */
package io.dcloud.H514D19D6.activity.user;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzf.easyfloat.permission.PermissionUtils;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.NewBaseActivity;
import io.dcloud.H514D19D6.activity.share.acceptance_code.entity.UserSetBean;
import io.dcloud.H514D19D6.activity.user.adapter.PrivacySetAdapter;
import io.dcloud.H514D19D6.activity.user.entity.PrivacySetEntity;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.http.HttpMapUtils;
import io.dcloud.H514D19D6.http.NewObservable;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_privacy_set)
public class PrivacySetActivity extends NewBaseActivity {

    @ViewInject(R.id.tv_title)
    TextView title;
    @ViewInject(R.id.recyclerView)
    RecyclerView recycleview;

    private PrivacySetAdapter adapter;
    private ArrayList<PrivacySetEntity> list = new ArrayList<>();
    /**
     * Server value for dynamic visibility, where 1 shows the row as on. It stays 1 until the
     * Setting reply arrives.
     */
    private int trendsOnOff = 1;

    private CacheManager cacheManager;

    /**
     * Clipboard flag, read from SPHelper with a default of true, so the row starts on when nothing
     * has been stored yet.
     */
    private boolean copy;
    @Override
    public void onResume() {
        // Rechecks the permissions when returning from the system settings page, so a grant
        // changed there shows at once. If the list is still empty, the loop does nothing.
        super.onResume();
        PermissionSwitch();
    }

    @Override
    protected void oncreatview(Bundle savedInstanceState) {
        title.setText("隐私设置");
        recycleview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new PrivacySetAdapter(this);
        recycleview.setAdapter(adapter);
        adapter.setMyClick(adapterListener);
        // Must be read before initDatas, because the clipboard row takes its initial state from
        // it.
        copy = SPHelper.getFixedBoolean(this,"copy", true);
        cacheManager = CacheManager.getInstance()
                .setContext(this)
                .setClearType(2)
                .addCompositeDisposable(compositeDisposable);
        initDatas();
    }

    @SuppressLint("CheckResult")
    private void initDatas() {
        // The titles double as keys: adapterListener, PermissionSwitch and upTrendsOnOff match
        // these exact strings. Editing a title here without editing those switches silently
        // disables the row.
        list.add(new PrivacySetEntity(2, "撤回个人信息保护政策", "", "",true ));
        list.add(new PrivacySetEntity(3, "动态信息可见", "关闭后，分享的动态信息仅自己可见。", "", true));
        // Permission rows start off; PermissionSwitch replaces the false with the real grant state
        // right after the list is handed to the adapter.
        list.add(new PrivacySetEntity(1, "存储权限", "实现您图片取用与上传。《关于存储》", "《关于存储》", false));
        list.add(new PrivacySetEntity(1, "相机权限", "实现您拍摄，上传。《关于相机》", "《关于相机》", false));
        list.add(new PrivacySetEntity(1, "麦克风权限", "为您提供组排聊天室语音功能。《关于麦克风》", "《关于麦克风》", false));
        list.add(new PrivacySetEntity(1, "悬浮窗权限", "当您在关闭聊天室时，我们将向您获取悬浮窗权限，以便在您使用其它功能的" +
                "同时可以使用聊天室功能，如您选择不开启此权限，您将无法使用于此权限相关的特定功能。", "", false));

        list.add(new PrivacySetEntity(1, "剪切板设置", "管理读取剪切板功能", "", copy));
        list.add(new PrivacySetEntity(1, "推荐管理", "管理个性化推荐内容展示", "", false));
        adapter.setLists(list, null);

        // Local permission state is filled in first, then the server request for the visibility
        // value is sent.
        PermissionSwitch();
        getSetting();
    }

    @Event(R.id.imgReturn)
    private void onclick(View view) {
       onBackPressed();
    }

    /**
     * Both the success and the error path call finishAffinity, so the app closes whether or not
     * clearing the cache succeeds. The disposable joins compositeDisposable so it can be disposed
     * with the screen.
     */
    private void outApp() {
        Disposable disposable = cacheManager.clearCache()
                .subscribe(() -> onOperationSuccess(), throwable -> onOperationError(throwable));

        compositeDisposable.add(disposable);
    }

    private void onOperationSuccess() {
        finishAffinity();
    }

    private void onOperationError(Throwable throwable) {
        finishAffinity();
    }

    /**
     * position indexes into list, which matches the adapter's order because the adapter was given
     * this same list.
     */
    private MyClickListener<PrivacySetEntity> adapterListener = ((entity, position) -> {
        switch (entity.getTitle()) {
            case "存储权限":
            case "相机权限":
            case "麦克风权限":
            case "悬浮窗权限":
                // All four permission rows only open the system page; no runtime request is made
                // here, and onResume picks up any change.
                goIntentSetting();
                break;
            case "撤回个人信息保护政策":
                MyDialogHint.create()
                        .setTitle("提示")
                        .setContent("撤回个人信息保护政策,您将安全退出App,我们将停止在当前设备搜集您的个人信息")
                        .setCancel("取消")
                        .setConfirm("撤回并退出").setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                    @Override
                    public void dialogconfirm(int mtag, Object object) {
                        // Only confirming leads to outApp; cancelling leaves everything as it was.
                        outApp();
                    }

                    @Override
                    public void dialogCancel(int mtag, Object object) {
                    }
                })
                        .show(getAppFragmentManager(), "");
                break;
            case "动态信息可见":
                // The row is not flipped here: upTrendsOnOff runs only after the server replies
                // with returnCode 1.
                UpdateSettingTrends();
                break;
            case "推荐管理":
                Intent intent = new Intent(this, BaseWebActivity.class)
                        .putExtra("bean", new WebBean("个性化推荐", "https://m.service.example/page/personalizeSet.html?AppID=android&userid=" + Util.getUserId()));
                startActivity(intent);
                break;
            case "剪切板设置":
                // Flips the stored row state, saves it, then redraws only this row. For example,
                // an open row gives copy = false, which is saved and shown as off.
                copy =!list.get(position).isOpen();
                SPHelper.putFixedBoolean(this,"copy",copy);
                list.get(position).setOpen(copy);
                adapter.notifyItemChanged(position);
                break;
        }
    });


    /**
     * Overlay permission comes from PermissionUtils, microphone and camera from
     * checkSelfPermission, and storage from the version-dependent check. Rows with other titles
     * are left untouched.
     */
    private void PermissionSwitch(){
        for (PrivacySetEntity item : list) {
            switch (item.getTitle()) {
                case "悬浮窗权限":
                   item.setOpen(PermissionUtils.checkPermission(this));
                    break;
                case "麦克风权限":
                    item.setOpen(ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED);
                    break;
                case "存储权限":
                    item.setOpen(checkStoragePermission());
                    break;
                case "相机权限":
                    item.setOpen(ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED);
                    break;
            }
        }
        adapter.notifyDataSetChanged();
    }
    private void ClearClientId(){
    }

    /**
     * 图片读取权限检查（按系统版本区分）
     */
    private boolean checkStoragePermission() {
        // API 33 and up checks READ_MEDIA_IMAGES, and API 23–32 checks READ_EXTERNAL_STORAGE.
        // Below 23, permissions are granted at install time, so the method returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        } else return true;
    }

    private void goIntentSetting() {
        // Targets this app's own details page; if no activity can handle the intent, the exception
        // is printed and the tap does nothing.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", Util.getPackageName(this), null);
        intent.setData(uri);
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @SuppressLint("CheckResult")
    private void getSetting(){
        // The reply reaches resultListener tagged "revision/Setting".
        NewObservable.getInstance()
                .GetHttp_Other(resultListener, compositeDisposable,
                        HttpMapUtils.getInstance().Setting(),
                        ObsResultBean.build().setAction("revision/Setting"));
    }

    @SuppressLint("CheckResult")
    private void UpdateSettingTrends() {
        // Shows a loading dialog, which resultListener dismisses in both complete and error.
        Util.showDialog(getAppFragmentManager());
        NewObservable.getInstance()
                .GetHttp_Other(resultListener, compositeDisposable,
                        HttpMapUtils.getInstance().UpdateSettingTrends(trendsOnOff == 1 ? 0 : 1),
                        ObsResultBean.build().setAction("revision/UpdateSettingTrends"));


    }
    /**
     * Serves both requests, choosing the branch by the action string set on the ObsResultBean when
     * the request was built.
     */
    private NewResultListener<ObsResultBean> resultListener = new NewResultListener<ObsResultBean>() {
        @Override
        public void complete(ObsResultBean result) {
            try {
                Util.dismissLoading();
                UserSetBean setting;
                switch (result.getAction()) {
                    case "revision/Setting":
                        setting = GsonTools.changeGsonToBean(result.getResult(), UserSetBean.class);
                        // The value is changed only on returnCode 1 with a non-empty result, and
                        // then only the first element is used; otherwise the previous value stays.
                        if (setting.getReturnCode() == 1) {
                            if (setting.getResult() != null && setting.getResult().size() > 0) {
                                trendsOnOff = setting.getResult().get(0).getTrendsOnOff();
                                upTrendsOnOff();
                            }
                        }
                        break;
                    case "revision/UpdateSettingTrends":
                        BasicsBean basic = GsonTools.changeGsonToBean(result.getResult(), BasicsBean.class);
                        if (basic.getReturnCode() == 1) {
                            // On success, the local value is flipped the same way as the value
                            // that was sent, so the row ends up matching the server.
                            trendsOnOff = trendsOnOff == 1 ? 0 : 1;
                            upTrendsOnOff();
                        }
                        break;
                }
            } catch (Exception ignored) {
            }

        }
        @Override
        public void error(ObsResultBean result) {
            Util.dismissLoading();
        }
    };

    /**
     * Finds the first row with the visibility title and sets it on when trendsOnOff is 1.
     */
    private void upTrendsOnOff() {

        for (PrivacySetEntity entity : list) {
            if (entity.getTitle().equals("动态信息可见")) {
                entity.setOpen(trendsOnOff == 1);
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }


}
