/*
 * Full-screen dialog that shares a text and an optional list of images to Qzone or WeChat Moments
 * through the UMeng ShareAction API. Callers set the images and text through the chained builders
 * before showing it. Tapping the Qzone or Moments entry first checks that QQ or WeChat is
 * installed, by package name. It then builds and starts one share action, whose callbacks only
 * log. Tapping cancel or the item view dismisses. onCreateView registers with EventBus and creates
 * a CompositeDisposable, and onDestroy releases both, so those two methods must stay paired.
 */
package io.dcloud.H514D19D6.activity.merchant.dialog;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.view.BaseDialogFragment;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.x;

@ContentView(R.layout.multi_share_dialog)
public class MultiShareDialog extends BaseDialogFragment {
    /**
     * Created in onCreateView and cleared in onDestroy; it is null until the view has been
     * created.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Each entry becomes one UMImage; a null or empty list shares the text alone.
     */
    private List<String> shareImgs;
    private String shareContent;

    public MultiShareDialog() {
        this.setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    public static MultiShareDialog build() {
        return new MultiShareDialog();
    }

    //添加要分享的图片路径List
    public MultiShareDialog addShareImgs(List<String> shareImgs) {
        this.shareImgs = shareImgs;
        return this;
    }

    public MultiShareDialog addShareContent(String shareContent) {
        this.shareContent = shareContent;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view1 = x.view().inject(this, inflater, container);
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        compositeDisposable = new CompositeDisposable();
        return view1;
    }

    @Event({R.id.item, R.id.tv_cancel, R.id.ll_qzone, R.id.ll_wxpy})
    private void popOnlick(View v) {
        switch (v.getId()) {
            case R.id.ll_qzone:
                shareContent(SHARE_MEDIA.QZONE);
                break;
            case R.id.ll_wxpy:
                shareContent(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.tv_cancel:
            case R.id.item:
                this.dismissAllowingStateLoss();
                break;
        }
    }

    /**
     * 检查是否安装了指定应用
     *
     * @param packageName 应用包名
     */
    private boolean isAppInstalled(String packageName) {
        // Needs the fragment to be attached, since getActivity() supplies the PackageManager.
        final PackageManager packageManager = getActivity().getPackageManager();
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed, and
            // the catch turns that into false.
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }


    /**
     * 分享文字和图片到指定平台
     */
    private void shareContent(SHARE_MEDIA type) {
        // Only these two platforms are checked; any other SHARE_MEDIA value goes straight to
        // sharing.
        if (type == SHARE_MEDIA.WEIXIN_CIRCLE) {//微信朋友圈
            if (!isAppInstalled("com.tencent.mm")) {
                ToastUtils.showShort("请安装微信应用");
                return;
            }
        } else if (type == SHARE_MEDIA.QZONE) {
            if (!isAppInstalled("com.tencent.mobileqq")) {
                ToastUtils.showShort("请安装QQ应用");
                return;
            }
        }
        ShareAction shareAction = new ShareAction(getActivity());
        shareAction.setPlatform(type);
        shareAction.withText(shareContent);
        if (shareImgs != null && shareImgs.size() > 0) {
            // One UMImage per entry, in list order, so three paths become a three-element array
            // passed to withMedias.
            UMImage[] images = new UMImage[shareImgs.size()];
            for (int i = 0; i < shareImgs.size(); i++) {
                images[i] = new UMImage(getActivity(), shareImgs.get(i));
                // Every image is titled with the app_name string resource.
                images[i].setTitle(getActivity().getResources().getString(R.string.app_name));
                images[i].compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
                images[i].compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩
            }
            shareAction.withMedias(images);
        }
        // The callbacks only log, so the dialog stays open after sharing and the user sees no
        // result message.
        shareAction.setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                LogUtil.e("分享开始");
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                LogUtil.e("分享成功");
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                LogUtil.e("分享失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                LogUtil.e("分享取消");
            }
        });
        shareAction.share();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers onDestroy running before onCreateView has created the container;
        // clear disposes the held items but leaves the container reusable.
        if (compositeDisposable != null) {
            if (!compositeDisposable.isDisposed()) {
                compositeDisposable.clear();
            }
        }
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getDialog() is available here because onCreateView has run. The window is set to full
        // width and full height with a 60% dim behind.
        WindowManager.LayoutParams attrParams = getDialog().getWindow().getAttributes();
        attrParams.x = 0;////初始化x坐标
        // y坐标设为屏幕高度
        attrParams.y = getResources().getDisplayMetrics().heightPixels;
        attrParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        attrParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        attrParams.dimAmount = 0.6f;
        attrParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;//需要设置这个才能设置灰度
        getDialog().onWindowAttributesChanged(attrParams);
        getDialog().setCanceledOnTouchOutside(true);
    }
}
