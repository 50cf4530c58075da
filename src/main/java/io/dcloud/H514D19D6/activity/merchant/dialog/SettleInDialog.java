/*
 * Dialog that shows a settle-in image loaded with Glide from a fixed remote address and lets the
 * user save that image to the device. A tap on view1 dismisses. A tap on view2 saves through
 * ImageUtils. On API levels 23 to 32 it first checks WRITE_EXTERNAL_STORAGE and, if the permission
 * is missing, opens the permission transfer screen instead of saving. A result for request code 1
 * saves when the result code is 0 and shows a permission failure toast when it is 1.
 */
package io.dcloud.H514D19D6.activity.merchant.dialog;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.permissions.util.PermissionImgUtil;
import io.dcloud.H514D19D6.fragment.ReleaseOrderFragment2;
import io.dcloud.H514D19D6.utils.ImageUtils;
import io.dcloud.H514D19D6.utils.PermissionsChecker;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.view.BaseDialogFragment;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.dialog_settle_in)
public class SettleInDialog extends BaseDialogFragment {
    /**
     * Matched in onActivityResult; any other result code for it is ignored.
     */
    private static final int REQUEST_CODE1 = 1;
    static final String[] PERMISSIONS = new String[]{
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private PermissionsChecker mPermissionsChecker;
    @ViewInject(R.id.image2)
    ImageView image2;
    private ChooseClickListener mChooseListener;
    /**
     * Address of the image that is both displayed and saved, so changing it changes both.
     */
    String imagurl = "https://img001.cdn.example/WXProgram/MerchantSettle.png";

    public interface ChooseClickListener {
        void click(int type);
    }

    public SettleInDialog() {
        this.setStyle(STYLE_NO_TITLE, R.style.DiaScaleAnimationTheme);
    }

    public static SettleInDialog create() {
        SettleInDialog dialog = new SettleInDialog();
        Bundle bundle = new Bundle();
        // An empty argument Bundle is attached, so getArguments() is not null.
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view1 = x.view().inject(this, inflater, container);
        Glide.with(this).load(imagurl).into(image2);
        // Must exist before any tap, because the view2 handler calls lacksPermissions on it.
        mPermissionsChecker = new PermissionsChecker(getContext());
        return view1;
    }

    @Event({R.id.view1, R.id.view2})
    private void mclick(View v) {
        switch (v.getId()) {
            case R.id.view1:
                this.dismiss();
                break;
            case R.id.view2:
                // API 33 (TIRAMISU) and newer skip the check, and so do levels below 23 (M), where
                // runtime permissions do not exist.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {// 缺少权限时, 进入权限配置页面
                    if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                        // The simple class name of ReleaseOrderFragment2 is passed to the transfer
                        // screen; nothing is saved on this path.
                        PermissionImgUtil.build().toPermissionsTransferAc(getActivity(), PERMISSIONS, ReleaseOrderFragment2.class.getSimpleName());
                    } else {
                        saveImgs(imagurl);
                    }
                } else {
                    saveImgs(imagurl);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE1) {
            if (resultCode == 0) {
                saveImgs(imagurl);
            } else if (resultCode == 1) {
                ToastUtils.showShort("权限无法获取，保存失败!");
            }
        }
    }

    private void saveImgs(String url) {
        // An empty url shows 保存失败 without calling ImageUtils.
        if (!TextUtils.isEmpty(url)) {
            ImageUtils.getInstance().saveImgs(getContext(), url);
        } else {
            ToastUtils.showShort("保存失败");
        }
    }

    public SettleInDialog setmChooseListener(ChooseClickListener mChooseListener) {
        this.mChooseListener = mChooseListener;
        return this;
    }
}
