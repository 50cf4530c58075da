/*
 * The same bottom sheet as ShareDialog, but it shares an image by URL rather than a base64
 * payload, so it writes and compresses no files. build(), setImgUrl and setLinkUrl configure it. A
 * click hands imgUrl straight to ShareUtil.shareImg for SHARE_MEDIA.QQ or WEIXIN, copies link to
 * the clipboard, or dismisses the dialog.
 */
package io.dcloud.H514D19D6.utils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.umeng.socialize.bean.SHARE_MEDIA;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.view.BaseDialogFragment;

import org.simple.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.x;

@ContentView(R.layout.share_dialog)
public class ShareImgDialog extends BaseDialogFragment {


    public ShareImgDialog() {
        this.setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);

    }


    public static ShareImgDialog build() {

        return new ShareImgDialog();
    }

    private String imgUrl = "";
    private String link   = "";
    private SHARE_MEDIA platform;

    public ShareImgDialog setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
        return this;
    }

    public ShareImgDialog setLinkUrl(String link) {
        this.link = link;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = x.view().inject(this, inflater, container);
        // This register must stay paired with the unregister in onDestroy, or EventBus keeps a
        // reference to the destroyed dialog.
        EventBus.getDefault().register(this);
        return view;
    }

    //xUtils绑定事件
    @Event(value = {R.id.iv_qq, R.id.iv_url, R.id.iv_wx, R.id.rl_share, R.id.tv_cancel})
    private void popOnlick(View view) {
        switch (view.getId()) {
            case R.id.iv_qq:
                //点击qq
                platform = SHARE_MEDIA.QQ;
                // A new ShareUtil is created on each click, bound to the current activity and this
                // dialog's child fragment manager.
                ShareUtil shareUtil = new ShareUtil(getActivity(), getChildFragmentManager());
                shareUtil.shareImg(platform, imgUrl, "");
                break;
            case R.id.iv_url:
                //点击复制url
                Util.setClipboard(MyApplication.getContext(), link);
                ToastUtils.showShort("复制链接成功");
                break;
            case R.id.iv_wx:
                //点击微信好友
                platform = SHARE_MEDIA.WEIXIN;
                // Only the WEIXIN path checks that the client is installed; QQ shares
                // unconditionally.
                if (Util.getInstance().isWeixinAvilible(getActivity())) {
                    ShareUtil shareUtil2 = new ShareUtil(getActivity(),getChildFragmentManager());
                    shareUtil2.shareImg(platform,imgUrl,"");
                } else {
                    ToastUtils.showShort("请安装WX客户端");
                }
                break;
            case R.id.rl_share:
            case R.id.tv_cancel:
                this.dismissAllowingStateLoss();
                break;

        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The window setup matches ShareDialog: full width, wrap height, y set to the screen
        // height, a 0.6 dim behind the dialog, and dismissal on an outside touch.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();

        params.x = 0;

        // 设置Dialog距离底部的距离

        params.y = getResources().getDisplayMetrics().heightPixels;

        // 将属性设置给窗体

        params.width = WindowManager.LayoutParams.MATCH_PARENT;

        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        params.dimAmount = 0.6f;

        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;

        getDialog().onWindowAttributesChanged(params);

        // 设置点击外围解散

        getDialog().setCanceledOnTouchOutside(true);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}
