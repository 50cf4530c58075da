/*
 * Shows a centered dialog in one of two modes: a QR image loaded from a URL that can be saved to
 * the gallery, or a button that opens a WeChat mini program through the Tencent OpenSDK. addParams
 * picks the mode (pageType 1 for the QR view, any other value for the mini-program view) and must
 * run before onCreateView. On API 23 and up, saving first checks the storage permission. If the
 * permission is missing, a separate permission flow starts and its answer comes back over EventBus
 * to permission_result, which is why the dialog registers in onCreateView and unregisters in
 * onDestroyView. The listener receives 1 after a loaded image is saved, and 2 on close or on
 * launching the mini program.
 */
package io.dcloud.H514D19D6.activity.trusteeship.dialog;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.permissions.entity.PermissionResult;
import io.dcloud.H514D19D6.activity.permissions.util.PermissionImgUtil;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.BitmapUtil;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.LoadLocalImageUtil;
import io.dcloud.H514D19D6.utils.PermissionsChecker;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.view.BaseDialogFragment;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.dialog_wx_group)
public class WxGroupDialog extends BaseDialogFragment {

    @ViewInject(R.id.ll_close)
    LinearLayout ll_close;
    @ViewInject(R.id.rl_wxgroup1)
    RelativeLayout rl_wxgroup1;
    @ViewInject(R.id.rl_wxgroup2)
    RelativeLayout rl_wxgroup2;
    @ViewInject(R.id.img_wxgroup_qrcode)
    ImageView img_wxgroup_qrcode;
    //消息回调
    private MyClickListener<Integer> listener;
    //管理授权
    private PermissionsChecker mPermissionsChecker; // 权限检测器
    static final String[] PERMISSIONS = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Empty by default. In pageType 1 it is both the image shown and the image saved, so addParams
     * must set it for either to work.
     */
    private String qrcodeUrl = "";
    private String miniAppUrl = "";
    /**
     * 1 shows the QR group; any other value shows the mini-program group and skips loading the
     * image.
     */
    private int pageType = 1;
    /**
     * Sent along with the permission request and compared with the tag of each PermissionResult,
     * so only answers to this dialog's request are handled. Because it is the class's simple name,
     * it is the same for every instance.
     */
    private String EventBus_Tag = WxGroupDialog.class.getSimpleName();

    /**
     * The theme is set here, before the dialog is built; STYLE_NO_TITLE removes the title bar.
     */
    public WxGroupDialog() {
        setStyle(STYLE_NO_TITLE, R.style.DiaScaleAnimationTheme);
    }

    public WxGroupDialog addParams(String qrcodeUrl, String miniAppUrl, int pageType) {
        this.qrcodeUrl = qrcodeUrl;
        this.miniAppUrl = miniAppUrl;
        this.pageType = pageType;
        return this;
    }

    public static WxGroupDialog bulid() {
        return new WxGroupDialog();
    }

    public WxGroupDialog setPopClickListener(MyClickListener<Integer> listener) {
        this.listener = listener;
        return this;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = x.view().inject(this, inflater, container);
        // Must stay paired with the unregister in onDestroyView; without this registration
        // permission_result never receives the permission answer.
        EventBus.getDefault().register(this);

        //管理授权转跳
        mPermissionsChecker = new PermissionsChecker(getContext());

        if (pageType == 1) {
            rl_wxgroup1.setVisibility(View.VISIBLE);
            // The image is loaded only in QR mode; in the other mode nothing here loads it.
            LoadLocalImageUtil.getInstance().setAcUrlImg(getActivity(), img_wxgroup_qrcode, qrcodeUrl);
        } else {
            rl_wxgroup2.setVisibility(View.VISIBLE);
        }
        return view;
    }


    @Event(value = {R.id.ll_close, R.id.txt_cache_qrcode, R.id.txt_to_miniapp})
    private void popOnlick(View view) {
        switch (view.getId()) {
            case R.id.txt_cache_qrcode:
                //保存图片
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)   //当前系统版本不低于23
                {
                    // When the permission is missing, the save does not happen now; it waits until
                    // permission_result receives a granted result tagged with EventBus_Tag.
                    if (mPermissionsChecker.lacksPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        PermissionImgUtil.build().toPermissionsTransferAc(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, EventBus_Tag);
                    } else {
                        saveImgs(qrcodeUrl);
                    }
                } else {
                    // Below API 23 the permission is granted at install time, so the image is
                    // saved directly.
                    saveImgs(qrcodeUrl);
                }
                break;
            case R.id.txt_to_miniapp:
                //进入小程序
                toWXApplet(miniAppUrl);
                if (listener != null) {
                    // Close and mini-program both pass 2 in both arguments, so the listener cannot
                    // tell them apart.
                    listener.onClick(2, 2);
                }
                dismissAllowingStateLoss();
                break;
            case R.id.ll_close:
                if (listener != null) {
                    listener.onClick(2, 2);
                }
                dismissAllowingStateLoss();
                break;
        }
    }

    /**
     * 跳转微信小程序
     */
    public void toWXApplet(String path) {
        // A new API object is created with the configured app id on every call and is not kept.
        IWXAPI api = WXAPIFactory.createWXAPI(getContext(), CommonCode.wx_tdd_appid);
        if (!api.isWXAppInstalled()) {
            ToastUtils.showShort("未安装微信,无法跳转");
            return;
        }

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = CommonCode.wx_tdd_org_appid; // 填小程序原始id
        req.path = path;                  ////拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;       //拉起小程序的类型

        // The return value of sendReq is ignored; no result reaches the dialog or its listener
        // from here.
        api.sendReq(req);
    }


    /**
     * 授权回调
     */
    @Subscriber(tag = "permission_result_tag_dlt")
    private void permission_result(PermissionResult result) {
        // Answers to other requests arrive on the same EventBus tag and are dropped here by
        // comparing their own tag.
        if (!result.getTag().equals(EventBus_Tag))
            return;
        //获取权限成功
        if (result.getPermissions_recode() == 1) {
            // Any permissions_recode other than 1 takes the else path, which only shows a toast
            // and leaves the dialog open.
            saveImgs(qrcodeUrl);
        } else {
            //获取权限失败
            ToastUtils.showShort("权限无法获取，保存失败!");
        }
    }

    /**
     * 保存图片
     */
    private void saveImgs(String url) {
        // loadImage is started from a new thread. Its callbacks hand UI work to x.task().post,
        // which runs the Runnable on the main thread, so the toast, the dismiss and the listener
        // call all happen there.
        new Thread(() -> ImageLoader.getInstance().loadImage(url, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                super.onLoadingComplete(imageUri, view, loadedImage);
                // Writes the loaded bitmap to the gallery using getContext(); the returned boolean
                // only chooses the toast text.
                boolean isSuccess = BitmapUtil.saveImageToGallery(getContext(), loadedImage);
                x.task().post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort(isSuccess ? "保存成功" : "保存失败");
                        // The dialog is dismissed and the listener gets (1, 1) for any loaded
                        // image, whether or not the gallery write succeeded.
                        dismissAllowingStateLoss();
                        if (listener != null) {
                            listener.onClick(1, 1);
                        }
                    }
                });
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                super.onLoadingFailed(imageUri, view, failReason);
                x.task().post(new Runnable() {
                    @Override
                    public void run() {
                        // On a load failure the dialog stays open and the listener is not called,
                        // so the save button is still available.
                        ToastUtils.showShort("保存失败");
                    }
                });
            }
        })).start();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        if (window != null) {
            //去除底色
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams params = window.getAttributes();
            // Centered, full width and wrap-content height. dimAmount applies because
            // FLAG_DIM_BEHIND is ORed into the existing flags.
            params.gravity = Gravity.CENTER;
            params.x = 0;
            params.y = 0;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.dimAmount = 0.5f;
            params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(params);
            // A touch outside does not close this dialog; the close button, the mini-program
            // button and a loaded image during a save do.
            getDialog().setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the base class tears down the view, so no permission result reaches a
        // dialog whose views are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
