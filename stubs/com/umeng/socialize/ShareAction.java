// Stand-in for Umeng Share (com.umeng.socialize.ShareAction): builds and runs a share. No share platform can be
// reached here, so share() always reports the share as not done: onStart, then onError with the reason after
// "错误信息：" (the marker the app's listeners read), on the main looper.
package com.umeng.socialize;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private String text;
    private final List<UMImage> media = new ArrayList<>();
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        media.add(image);
        return this;
    }

    public ShareAction withMedias(UMImage... images) {
        if (images != null) {
            media.addAll(Arrays.asList(images));
        }
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        final SHARE_MEDIA target = platform;
        final UMShareListener callback = listener;
        final String reason;
        if (target == null) {
            reason = "未指定分享平台";
        } else if (!installed(target.getPackageName())) {
            reason = "没有安装应用";
        } else {
            reason = "分享服务不可用";
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                callback.onStart(target);
                callback.onError(target, new Throwable("错误信息：" + reason));
            }
        });
    }

    private boolean installed(String packageName) {
        try {
            activity.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
