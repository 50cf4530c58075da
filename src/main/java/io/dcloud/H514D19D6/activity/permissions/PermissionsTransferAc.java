/*
 * Acts as a go-between screen that reads a PermissionIntent from the "permission_intent" extra and
 * then either runs a photo pick-and-upload flow through PhotoPresenters or checks the requested
 * permissions, launching PermissionsActivity for any that are missing. Outcomes go back to the
 * caller as a PermissionResult posted on EventBus under "permission_result_tag_dlt", carrying the
 * caller's own tag. Results come in through onActivityResult, the IPhotoView success callback and
 * the "task_multi_result_tag" subscriber. Most paths end in exit, which hides the explanation
 * panel and finishes after 200 ms. initView registers with EventBus, and onDestroy unregisters.
 */
package io.dcloud.H514D19D6.activity.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.PermissionsActivity;
import io.dcloud.H514D19D6.activity.aliauth.AliAuthAc;
import io.dcloud.H514D19D6.activity.permissions.entity.GetSTSParams;
import io.dcloud.H514D19D6.activity.permissions.entity.PermissionIntent;
import io.dcloud.H514D19D6.activity.permissions.entity.PermissionMultiResult;
import io.dcloud.H514D19D6.activity.permissions.entity.PermissionPurpose;
import io.dcloud.H514D19D6.activity.permissions.entity.PermissionResult;
import io.dcloud.H514D19D6.activity.permissions.util.PermissionImgUtil;
import io.dcloud.H514D19D6.activity.permissions.util.PhotoPresenters;
import io.dcloud.H514D19D6.utils.AnimationUtil;
import io.dcloud.H514D19D6.utils.PermissionsChecker;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.activity.user.plauthentication.presenters.IPhotoView;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.permisson_ac)
public class PermissionsTransferAc extends BaseActivity implements Serializable, IPhotoView {
    /**
     * Tag under which every PermissionResult from this screen is posted; callers must subscribe
     * with this same tag.
     */
    private final String EVENTBUS_TAG_DLT = "permission_result_tag_dlt";
    private final String EVENTBUS_TAG_LTS = "permission_result_tag_lts";
    /**
     * Codes placed in PermissionResult.setPermissions_recode to tell the caller whether the
     * request succeeded, failed or was cancelled.
     */
    private final int RESULT_SUCCESE = 1;
    private final int RESULT_FAIL = 2;
    private final int RESULT_CANCEL = 3;
    /**
     * Compared with permissionIntent.getSource() in checkPermission to choose the flow.
     */
    private final int SOURCE_DLT = 1;
    private final int SOURCE_LTS = 2;
    private final String EventBus_Tag = PermissionsTransferAc.class.getSimpleName();

    private PermissionsChecker permissionsChecker;

    @ViewInject(R.id.permis_content)
    TextView permis_content;
    @ViewInject(R.id.permis_name)
    TextView permis_name;
    @ViewInject(R.id.rl_permission_explain)
    RelativeLayout rl_permission_explain;

    /**
     * Set by setPermissionPurpose; while it is null, show_purpose_view leaves the explanation
     * panel hidden.
     */
    private PermissionPurpose ppurpose;
    /**
     * Read from the launching intent; every flow dereferences it, so the "permission_intent" extra
     * must be present.
     */
    public PermissionIntent permissionIntent;
    /**
     * Created only in permissionsImgs; success relies on it for the single-step upload path.
     */
    private PermissionImgUtil imgUtil;


    @Override
    protected void setListener() {

    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registration lets requests and OSSonSuccess receive events; onDestroy undoes it.
        EventBus.getDefault().register(this);
        permissionsChecker = new PermissionsChecker(this).setPermissionsTransferAc(this);
        permissionIntent = (PermissionIntent) getIntent().getSerializableExtra("permission_intent");
    }

    @Override
    public void onResume() {
        super.onResume();

        ImmersionBar.with(this).reset().statusBarDarkFont(true).init();
    }


    @Override
    protected void processLogic(Bundle savedInstanceState) {

        checkPermission();
    }

    /*************************主线干流*****************************************************************/

    private void checkPermission() {
        // The photo flow takes priority, and its return keeps the plain permission check from also
        // running.
        if (permissionIntent.getSource() == SOURCE_DLT) {
            if (permissionIntent.isIs_need_photopersenter()) {
                permissionsImgs();
                return;
            }
            // When any permission is missing, the explanation panel is shown behind
            // PermissionsActivity, which is started with request code 0; onActivityResult matches
            // on that code.
            if (permissionsChecker.lacksPermissions(permissionIntent.getPermissions())) {
                show_purpose_view();
                PermissionsActivity.startActivityForResult(this, 0, permissionIntent.getPermissions());
            } else {
                // Everything is already granted, so success is reported at once and, for
                // customer-service requests, that call runs before the screen closes.
                EventBus.getDefault().post(new PermissionResult()
                                .setPermissions_recode(RESULT_SUCCESE)
                                .setTag(permissionIntent.getTag())
                        , EVENTBUS_TAG_DLT);
                if (permissionIntent.IsKefu()) {
                    Util.getInstance().CustomerName(this, permissionIntent.getKefuEntity());
                }
                exit();
            }
        } else if (permissionIntent.getSource() == SOURCE_LTS) {

        }
    }

//页面显示语

    public void show_purpose_view() {
        if (ppurpose != null) {
            permis_name.setText(ppurpose.getTitle());
            permis_content.setText(ppurpose.getContent());
            rl_permission_explain.setVisibility(View.VISIBLE);
            rl_permission_explain.setAnimation(AnimationUtil.appearAniation());
        }
    }

    /**
     * 结束当前页
     */
    public void exit() {
        // The panel is hidden first, and finish is delayed 200 ms so the disappear animation has
        // time to play.
        rl_permission_explain.setVisibility(View.GONE);
        rl_permission_explain.setAnimation(AnimationUtil.disappearAniation());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 200);
    }

    public void cancel() {
        // Only a caller whose tag equals AliAuthAc's simple name gets a RESULT_CANCEL event; other
        // callers receive nothing on cancel. getTag must not be null here.
        if (permissionIntent.getTag().equals(AliAuthAc.class.getSimpleName())) {
            EventBus.getDefault().post(new PermissionResult()
                            .setPermissions_recode(RESULT_CANCEL)
                            .setTag(permissionIntent.getTag())
                    , EVENTBUS_TAG_DLT);
        }
        rl_permission_explain.setVisibility(View.GONE);
        rl_permission_explain.setAnimation(AnimationUtil.disappearAniation());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 200);
    }


    /*********************************打开图片流**********************************************************/


    private PhotoPresenters photoPresenters;

    private void permissionsImgs() {

        // Both helpers share the app fragment manager; imgUtil is kept for the upload started
        // later in success.
        imgUtil = PermissionImgUtil.build().setFragmentManager(getAppFragmentManager());

        photoPresenters = PhotoPresenters.bulid().setFragmentManager(getAppFragmentManager())
                .setPermissionsTransferAc(this)
                .setIPhotoView(this)
                .creatPchecker()
                .setIsMultiple(permissionIntent.isMultiple())
                .setType(permissionIntent.getPhotop_persenter_type());
        // Either the chooser dialog is shown, or the presenter opens the source given by
        // getOpen_directly_type straight away.
        if (permissionIntent.isShowImgDialog()) {
            photoPresenters.showImgDialog();
        } else {
            photoPresenters.click(permissionIntent.getOpen_directly_type(), 1);
        }
    }

    /**
     * 图片选择回调--多图与单图共用此方法
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Once a photo presenter exists, it receives every activity result, including code 0, so
        // the permission handling below runs only in the plain permission flow.
        if (photoPresenters != null) {
            photoPresenters.onActivityResult(requestCode, resultCode, data);
        } else {
            // finish does not return, so for these result codes the request-code check below still
            // runs after the finish call.
            if (resultCode == RESULT_OK || resultCode == 19) {
                //用户允许后 返回这里了,申请权限处理
                finish();
            }
            if (requestCode == 0) {
                // Granted posts success and exits; denied posts failure and then shows the dialog,
                // which lets the user close the screen or open settings.
                if (resultCode == PermissionsActivity.PERMISSIONS_GRANTED) {//权限已授予
                    EventBus.getDefault().post(new PermissionResult()
                                    .setPermissions_recode(RESULT_SUCCESE)
                                    .setTag(permissionIntent.getTag())
                            , EVENTBUS_TAG_DLT);
                    exit();
                } else if (resultCode == PermissionsActivity.PERMISSIONS_DENIED) {
                    EventBus.getDefault().post(new PermissionResult()
                                    .setPermissions_recode(RESULT_FAIL)
                                    .setTag(permissionIntent.getTag())
                            , EVENTBUS_TAG_DLT);
                    showMissingPermissionDialog();
                }
            }
        }
    }

    /**********************************eventbus*****************************************************/
    @Subscriber(tag = "permission_request_fail_show")
    private void requests(String requests) {
        // Any exception raised while building or showing the dialog is ignored.
        try {
            showMissingPermissionDialog();
        } catch (Exception e) {

        }
    }

    /**
     * @param multi_result
     * 上传图片后的回调
     */
    @Subscriber(tag = "task_multi_result_tag")
    private void OSSonSuccess(PermissionMultiResult multi_result) {
        // In multi-step mode, success has already posted the local file path without uploading, so
        // upload results are not handled here.
        if (permissionIntent.isMultiple_steps()) return;//多步骤时不在此处理
        // Only uploads started by success match, because it tags its GetSTSParams with this
        // class's simple name. A failed upload shows a toast and keeps the screen open so the user
        // can try again.
        if (multi_result.getTag().equals(PermissionsTransferAc.class.getSimpleName())) {
            if (!multi_result.isResult()) {
                ToastUtils.showShort("图片上传失败，请重新上传");
            } else {
                EventBus.getDefault().post(new PermissionResult()
                                .setPermissions_recode(RESULT_SUCCESE)
                                .setTag(permissionIntent.getTag())
                                .setFilepath(multi_result.getUrl())
                        , EVENTBUS_TAG_DLT);
                exit();
            }
        }
    }


    /**
     * Must be called before show_purpose_view, or the panel stays hidden.
     */
    public void setPermissionPurpose(String permission) {
        ppurpose = purposeOf(permission);
    }

    /** The title and text shown for a permission, here and in PermissonExplainDialog. */
    public static PermissionPurpose purposeOf(String permission) {
        // For example, "android.permission.READ_MEDIA_IMAGES" fails the notification and camera
        // contains checks and then matches the storage branch exactly.
        String content = "";
        String title = "";


        // Checks run in order and only the first match applies. The storage permissions need an
        // exact match, while the others use contains. If nothing matches, the purpose still has a
        // blank title and content.
        if (permission.contains(Manifest.permission.POST_NOTIFICATIONS)) {//通知权限
            title = "通知权限使用说明";
            content = "用于用户提示用户接收最新消息";

        } else if (permission.contains(Manifest.permission.CAMERA)) {
            //相机功能
            title = "相机使用说明";
            content = "用于更换头像、订单留言上传照片、保险理赔上传照片、建议投诉、实人人脸上传照片等场景的拍照，实现您拍照与上传。";

        } else if (permission.equals(Manifest.permission.READ_MEDIA_IMAGES) ||
                permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            //存储功能
            title = "存储使用说明";
            content = "用于更换头像、订单留言上传照片、保险理赔上传照片、建议投诉上传照片等场景，实现您图片取用与上传。";

        } else if (permission.contains(Manifest.permission.RECORD_AUDIO)) {
            //话筒功能
            title = "麦克风使用说明";
            content = "用于创建房间、组排上麦交流、组排私聊交流、缓存礼物特效等场景是否允许代练通APP获取麦克风权限用于“房间、聊天室上麦交流,缓存礼物特效,以及组排私聊交流”";
        } else if (permission.contains(Manifest.permission.BLUETOOTH_CONNECT)) {
            //蓝牙功能
            title = "蓝牙使用说明";
            content = "用于创建房间、组排上麦交流、组排私聊交流、缓存礼物特效等场景是否允许代练通APP获取蓝牙权限用于“房间、聊天室上麦交流,缓存礼物特效,以及组排私聊交流”";
        }

        return new PermissionPurpose()
                .setContent(content)
                .setTitle(title);
    }


    @Override
    public void success(String filepath) {
        // Multi-step callers get the local path with upload false and must upload it themselves.
        // Otherwise imgUtil fetches STS credentials and uploads, and the outcome comes back
        // through OSSonSuccess.
        if (permissionIntent.isMultiple_steps()) {
            EventBus.getDefault().post(new PermissionResult()
                            .setUpload(false)
                            .setFilepath(filepath)
                            .setTag(permissionIntent.getTag())
                            .setPermissions_recode(RESULT_SUCCESE)
                    , EVENTBUS_TAG_DLT);
            exit();
        } else {
            imgUtil.setFragmentManager(getAppFragmentManager())
                    .GetSTS(new GetSTSParams()
                            .setFilepath(filepath)
                            .setOosBucketType(permissionIntent.getOos_bucket_type())
                            .setObjectkey_type(permissionIntent.getObjectkey_type())
                            .setTag(PermissionsTransferAc.class.getSimpleName()));
        }
    }

    @Override
    public FragmentManager getFramentManager() {
        return getAppFragmentManager();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public Fragment getFragment() {
        // This screen hosts no fragment, so the presenter gets null here and uses the activity and
        // context getters instead.
        return null;
    }

    @Override
    public Context getContext() {
        return this;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released before unregistering, so it can still clean up while this
        // object is alive.
        if (photoPresenters != null) photoPresenters.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /*
     * 显示缺失权限提示
     */
    public void showMissingPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        // If the requested permissions include REQUEST_INSTALL_PACKAGES, the hint names the
        // install-unknown-apps setting instead of the general permission page.
        List<String> list = Arrays.asList(permissionIntent.getPermissions());
        String content = "";
        if (list.contains(Manifest.permission.REQUEST_INSTALL_PACKAGES)) {
            content = "请在设置->应用管理-代练通-权限-所有权限-安装未知应用->打开权限";
        } else {
            content = "请在设置->应用管理->代练通->权限管理->打开权限";
        }
        builder.setMessage(content);

        // 取消, 关闭当前页
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Cancel only closes this screen; no further result is posted, since the
                        // caller already got RESULT_FAIL.
                        exit();

                    }
                });

        builder.setPositiveButton("去设置",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        exit();
                        // exit only schedules finish 200 ms later, so the settings screen is
                        // started while this activity still exists.
                        startAppSettings();
                    }
                });

        builder.show();
    }

    /**
     * 启动应用的设置
     */
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package:" URI makes the settings intent open this app's own details page.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }


}
