/*
 * Displays the image whose URL arrives in the "imageUrl" extra and lets the user save it. On API
 * 23 and above, a missing storage write permission is requested through PermissionImgUtil's
 * transfer screen, tagged with this class's simple name. The outcome comes back as an EventBus
 * event on "permission_result_tag_dlt", which either saves the image or shows a toast. The
 * activity registers with EventBus in initView and unregisters in onDestroy so that it receives
 * that event.
 */
package io.dcloud.H514D19D6.activity.user;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.permissions.entity.PermissionResult;
import io.dcloud.H514D19D6.activity.permissions.util.PermissionImgUtil;
import io.dcloud.H514D19D6.utils.ImageUtils;
import io.dcloud.H514D19D6.utils.PermissionsChecker;
import io.dcloud.H514D19D6.utils.ToastUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.ac_auto_introduceg2)
public class CrossPlatformActivity extends BaseActivity {

    @ViewInject(R.id.image2)
    ImageView image2;
    @ViewInject(R.id.conm)
    TextView conm;
    @ViewInject(R.id.iv_back)
    ImageView iv_back;

    /**
     * Matches the name permission_result compares against, so results are routed back to this
     * screen.
     */
    private final String EventBus_Tag = CrossPlatformActivity.class.getSimpleName();
    private PermissionsChecker mPermissionsChecker;
    String imageUrl = "";

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the immersive status bar with dark icons each time the screen resumes.
        ImmersionBar.with(this)
                .reset()
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // May be null when the extra is absent; saveImgs treats null as empty.
        imageUrl = getIntent().getStringExtra("imageUrl");
        Glide.with(this).load(imageUrl).into(image2);
        mPermissionsChecker = new PermissionsChecker(this);
        iv_back.setOnClickListener(view -> onBackPressed());
        conm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runtime permission checks exist only from Marshmallow on; older versions save
                // directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (mPermissionsChecker.lacksPermissions("android.permission.WRITE_EXTERNAL_STORAGE")) {
                        PermissionImgUtil.build().toPermissionsTransferAc(CrossPlatformActivity.this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, EventBus_Tag);
                    } else {
                        saveImgs();
                    }
                } else {
                    saveImgs();
                }
            }
        });
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    /**
     * 订阅监听是否获取权限
     */
    @Subscriber(tag = "permission_result_tag_dlt")
    private void permission_result(PermissionResult permission) {
        // Other screens' permission results arrive on the same tag and are ignored here.
        if (!permission.getTag().equals(CrossPlatformActivity.class.getSimpleName())) {
            return;
        }
        // A code of 1 is treated as granted; any other value counts as refused.
        if (permission.getPermissions_recode() == 1) {
            saveImgs();
        } else {
            ToastUtils.showShort("权限无法获取，保存失败!");
        }
    }

    private void saveImgs() {
        // An empty or missing URL shows a failure toast instead of saving.
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageUtils.getInstance().saveImgs(CrossPlatformActivity.this, imageUrl);
        } else {
            ToastUtils.showShort("保存失败");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
