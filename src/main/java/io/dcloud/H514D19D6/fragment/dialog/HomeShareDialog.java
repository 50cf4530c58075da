/*
 * Bottom share sheet for an order taker's profile card. It fills the card with name, QQ, game,
 * level, join days, order count, QR code and avatar, then offers QQ, WeChat or link sharing. One
 * shared instance comes from getInstance. Callers must chain TransferPresenters and
 * TransferParamens before showing it, because onCreateView reads the bean and the share taps use
 * the stored activity, NetworkTools and CompositeDisposable. Showing plays appear animations, and
 * closing plays disappear animations before dismissing.
 */
package io.dcloud.H514D19D6.fragment.dialog;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.permissions.util.PermissionImgUtil;
import io.dcloud.H514D19D6.activity.share.acceptance_code.entity.AcceptUserBean;
import io.dcloud.H514D19D6.fragment.homeorder.presenters.NetworkTools;
import io.dcloud.H514D19D6.utils.AnimationUtil;
import io.dcloud.H514D19D6.utils.PermissionsChecker;
import io.dcloud.H514D19D6.utils.ShareUtil;
import io.dcloud.H514D19D6.view.BaseDialogFragment;
import io.reactivex.disposables.CompositeDisposable;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(value = R.layout.share_view)
public class HomeShareDialog extends BaseDialogFragment {
    @ViewInject(R.id.iv_dls)
    public ImageView iv_dls;//代练邮票
    @ViewInject(R.id.iv_top)
    public ImageView iv_top;//代练背景
    @ViewInject(R.id.iv_qq)
    public ImageView iv_qq;
    @ViewInject(R.id.iv_wx)
    public ImageView iv_wx;
    @ViewInject(R.id.iv_url)
    public ImageView iv_url;
    @ViewInject(R.id.iv_qr_code)
    public ImageView iv_qr_code;
    @ViewInject(R.id.iv_share_user)
    public ImageView iv_share_user;
    @ViewInject(R.id.txt_name)
    public TextView txt_name;
    @ViewInject(R.id.txt_qq)
    public TextView txt_qq;
    @ViewInject(R.id.txt_level)
    public TextView txt_level;
    @ViewInject(R.id.txt_count)
    public TextView txt_count;

    @ViewInject(R.id.rl_share_img)
    public RelativeLayout rl_share_img;
    @ViewInject(R.id.tv_cancel)
    public TextView tv_cancel;
    @ViewInject(R.id.rl_share_other)
    public RelativeLayout rl_share_other;
    @ViewInject(R.id.rl_share)
    public RelativeLayout rl_share;
    private Activity activity;

    /**
     * Profile shown on the card; a null value makes onCreateView dismiss at once.
     */
    public AcceptUserBean.ResultBean acceptUserBean;
    private ShareUtil shareUtil;
    private FragmentManager manager;
    private NetworkTools networkTools;


    private CompositeDisposable compositeDisposable;
    private SHARE_MEDIA platform;

    public HomeShareDialog() {
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    /**
     * Returns the single instance created when the nested holder class loads. Because it is
     * reused, values set by earlier calls stay until they are overwritten.
     */
    public static HomeShareDialog getInstance() {
        return HomeShareDialogHolder.INSTANCE;
    }

    public static class HomeShareDialogHolder {
        public final static HomeShareDialog INSTANCE = new HomeShareDialog();
    }

    /**
     * Stores the host objects used for sharing and returns this for chaining. It must run before
     * the view is created, since onCreateView builds ShareUtil from activity and manager.
     */
    public HomeShareDialog TransferPresenters(FragmentManager manager, Activity activity, NetworkTools networkTools, CompositeDisposable compositeDisposable) {
        this.activity = activity;
        this.manager = manager;
        this.networkTools = networkTools;
        this.compositeDisposable = compositeDisposable;
        return this;
    }

    public HomeShareDialog TransferParamens(AcceptUserBean.ResultBean acceptUserBean) {
        this.acceptUserBean = acceptUserBean;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = x.view().inject(this, inflater, container);
        // When the system recreates the dialog through the empty constructor, no data was passed
        // in.
        if (acceptUserBean == null) {
            dismissAllowingStateLoss();
            return rootView;
        }
        // ShareUtil is rebuilt on each view creation, so it uses the activity and manager passed
        // most recently.
        shareUtil = new ShareUtil(activity, manager);
        setData(acceptUserBean);
        showShareView();
        return rootView;
    }

    public void setData(AcceptUserBean.ResultBean acceptUserBean) {
        // Level text and card background both depend on getPowerLevel. Values 1, 2 and 3 each pick
        // their own entry; any other value, such as 0 or 4, keeps the level-1 text and background.
        String level = "初级代练";
        switch (acceptUserBean.getPowerLevel()) {
            case 1:
                level = "初级代练";
                break;
            case 2:
                level = "中级代练";
                break;
            case 3:
                level = "高级代练";
                break;
        }
        txt_name.setText(acceptUserBean.getNickName());
        txt_qq.setText("联系QQ：" + acceptUserBean.getQQ());
        txt_level.setText(acceptUserBean.getGame() + " " + level);
        txt_count.setText("加入星游盒 " + acceptUserBean.getDiffDate() + "天，共接手 " + acceptUserBean.getAcceptCount() + "个订单");
        // Both images load asynchronously through Universal Image Loader's shared instance, which
        // requires its init call to have run first.
        ImageLoader.getInstance().displayImage(acceptUserBean.getEwmUrl(), iv_qr_code);
        ImageLoader.getInstance().displayImage(acceptUserBean.getIconUrl(), iv_share_user);
        iv_top.setImageResource(
                acceptUserBean.getPowerLevel() == 1 ? R.mipmap.bg_accept_code1 :
                        acceptUserBean.getPowerLevel() == 2 ? R.mipmap.bg_accept_code2 :
                                acceptUserBean.getPowerLevel() == 3 ? R.mipmap.bg_accept_code3 : R.mipmap.bg_accept_code1);
        // The stamp image is visible only when getGameTrainer is 1.
        iv_dls.setVisibility(acceptUserBean.getGameTrainer() == 1 ? View.VISIBLE : View.GONE);

    }

    /**
     * Plays the appear animations and wires the buttons: cancel and rl_share_other close the
     * sheet, while the QQ, WeChat and link icons go to shareClick.
     */
    public void showShareView() {
        ShareAnimation(true);
        tv_cancel.setOnClickListener(listener);
        rl_share_other.setOnClickListener(listener);
        iv_qq.setOnClickListener(shareClick);
        iv_wx.setOnClickListener(shareClick);
        iv_url.setOnClickListener(shareClick);
    }


    public View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ShareAnimation(false);
        }
    };
    public View.OnClickListener shareClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Every share icon first reports the click through NetworkTools, before the chosen
            // route runs.
            networkTools.ShareClick();
            // The link icon skips image sharing: it calls MD5EnStr, dismisses at once and leaves
            // platform unchanged.
            if (view.getId() == R.id.iv_url) {
                networkTools.MD5EnStr();
                dismissAllowingStateLoss();
                return;
            }
            if (view.getId() == R.id.iv_qq) {
                platform = SHARE_MEDIA.QQ;
            } else if (view.getId() == R.id.iv_wx) {
                platform = SHARE_MEDIA.WEIXIN;
            }

            // Without storage read permission, the user is sent to the permission screen, tagged
            // with this class's simple name, and this tap shares nothing.
            if (PermissionsChecker.build().setContext(activity).lacksPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                // 没有存储读取权限
                PermissionImgUtil.build().toPermissionsTransferAc(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, HomeShareDialog.class.getSimpleName());

            } else {
                // Hands the card view rl_share_img, the chosen platform and the caller's
                // CompositeDisposable to ShareUtil.viewSaveToImage.
                shareUtil.viewSaveToImage(compositeDisposable,platform, rl_share_img, null, 1);
            }
        }
    };


    /**
     * Sets appear or disappear animations on the sheet and card, then switches the visibility of
     * both together. Hiding also dismisses, so cancel and rl_share_other close the dialog through
     * this method.
     */
    public void ShareAnimation(boolean isshow) {
        rl_share.setAnimation(isshow ? AnimationUtil.appearAnimationSet() : AnimationUtil.disappearAnimationSet());
        rl_share_img.setAnimation(isshow ? AnimationUtil.appearAniation() : AnimationUtil.disappearAniation());
        rl_share.setVisibility(isshow ? View.VISIBLE : View.GONE);
        rl_share_img.setVisibility(isshow ? View.VISIBLE : View.GONE);
        rl_share_other.setVisibility(isshow ? View.VISIBLE : View.GONE);
        if (!isshow) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // x 0 and a y offset equal to the full screen height push the window down to the bottom
        // edge, at full width and content height.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.x = 0;
        int height = this.getResources().getDisplayMetrics().heightPixels;
        params.y = height;
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        // Dims what is behind the dialog to 60% and lets a tap outside cancel it;
        // onWindowAttributesChanged applies the edited params.
        params.dimAmount = 0.6f;
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(params);
        getDialog().setCanceledOnTouchOutside(true);
    }
}
