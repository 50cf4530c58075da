/*
 * Shows a guide screen where a long press saves the image to the gallery and tapping view_m1
 * copies a fixed text to the clipboard. On Android 6.0 and above, a missing storage-write
 * permission sends the user through PermissionImgUtil, tagged with this class's simple name. The
 * answer comes back as an EventBus event; permission_result checks the tag and then calls
 * saveImgs. EventBus registration starts in initView and is undone in onDestroy.
 */
package io.dcloud.H514D19D6.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.permissions.entity.PermissionResult;
import io.dcloud.H514D19D6.activity.permissions.util.PermissionImgUtil;
import io.dcloud.H514D19D6.utils.BitmapUtil;
import io.dcloud.H514D19D6.utils.PermissionsChecker;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.ac_auto_introduceg2)
public class AutoOrderIntroducegActivity2 extends BaseActivity {
    /**
     * Tag passed to the permission flow. permission_result compares incoming results against the
     * same simple class name, so the two must stay equal.
     */
    private final String EventBus_Tag = AutoOrderIntroducegActivity2.class.getSimpleName();
    private PermissionsChecker mPermissionsChecker;
    @ViewInject(R.id.view_m1)
    View view_m1;
    @ViewInject(R.id.iv_back)
    ImageView iv_back;
    @ViewInject(R.id.image2)
    ImageView image2;

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the status bar is reset with dark text again after returning
        // from the permission screen.
        ImmersionBar.with(this)
                .reset()
                .statusBarDarkFont(true)
                .init();
    }




    @Override
    protected void setListener() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Lets permission_result receive the permission outcome. It is balanced by the unregister
        // call in onDestroy.
        EventBus.getDefault().register(this);
        mPermissionsChecker = new PermissionsChecker(this);
        iv_back.setOnClickListener(v -> onBackPressed());
        image2.setOnLongClickListener(new View.OnLongClickListener() {//长按图片保存
            @Override
            public boolean onLongClick(View v) {
                // Below API 23 the storage permission is granted at install time, so the image is
                // saved directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (mPermissionsChecker.lacksPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        PermissionImgUtil.build().toPermissionsTransferAc(AutoOrderIntroducegActivity2.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, EventBus_Tag);
                    } else {
                        //保存图片
                        saveImgs();
                    }
                } else {
                    //保存图片
                    saveImgs();
                }
                // Returning true consumes the long press so no ordinary click follows it.
                return true;
            }
        });
        view_m1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //粘贴板的使用
                Util.setClipboard(AutoOrderIntroducegActivity2.this,"通通订单助手");
                ToastUtils.showShort("复制成功");
            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Subscriber(tag = "permission_result_tag_dlt")
    private void permission_result(PermissionResult permissionResult) {
        // Results for other screens arrive under the same event tag, so anything not tagged with
        // this class's name is ignored.
        if (!permissionResult.getTag().equals(AutoOrderIntroducegActivity2.class.getSimpleName())) {
            return;
        }
        // A code of 1 means granted. Any other value shows a failure toast and nothing is saved.
        if (permissionResult.getPermissions_recode() == 1) {
            //保存图片
            saveImgs();
        } else {
            ToastUtils.showShort("权限无法获取，保存失败!");
        }
    }

    private void saveImgs() {
        // Writing the bitmap runs off the main thread. Only the result toast is posted back
        // through x.task().
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Throws if the image holds a drawable that is not a BitmapDrawable. The catch
                    // below then only logs it and no toast appears.
                    Bitmap bitmap = ((BitmapDrawable) image2.getDrawable()).getBitmap();
                    boolean save = BitmapUtil.saveImageToGallery(AutoOrderIntroducegActivity2.this, bitmap);
                    x.task().post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showShort(save ? "保存成功" : "保存失败");
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
