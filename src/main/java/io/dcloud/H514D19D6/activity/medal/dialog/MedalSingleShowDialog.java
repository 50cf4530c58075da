/*
 * Shows one medal in a full-screen dim dialog with its name, icon, progress or earned date and an
 * optional QR-code user panel, and lets the viewer save a snapshot image of it. The builder
 * setters must run before the view is created, because onCreateView reads medalEntity,
 * acceptUserBean and pageType once, through assignmentData. Saving goes from a tap on ll_cache_img
 * to a storage permission request tagged with the class's simple name. The EventBus subscriber
 * then gets the result and, on code 1, cross-fades to the snapshot layout and hands it to the
 * presenter. setImgCacheResult records the outcome, and after a success a tap on item closes the
 * dialog.
 */
package io.dcloud.H514D19D6.activity.medal.dialog;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.medal.entity.UserAchieveMedalModel;
import io.dcloud.H514D19D6.activity.medal.presenter.MedalShowPresenter;
import io.dcloud.H514D19D6.activity.medal.view.QrcodeUserDetailsView;
import io.dcloud.H514D19D6.activity.permissions.entity.PermissionResult;
import io.dcloud.H514D19D6.activity.permissions.util.PermissionImgUtil;
import io.dcloud.H514D19D6.activity.share.acceptance_code.entity.AcceptUserBean;
import io.dcloud.H514D19D6.utils.LoadLocalImageUtil;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.BaseDialogFragment;
import io.reactivex.disposables.CompositeDisposable;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 勋章-点击勋章弹框显示
 */
@ContentView(R.layout.dialog_medal_single_show)
public class MedalSingleShowDialog extends BaseDialogFragment implements MedalShowPresenter.IMedalDetailsView {

    /**
     * Detail layout that fades to alpha 0 while the snapshot layout fades in.
     */
    @ViewInject(R.id.rl_medal_deails_view)
    RelativeLayout rlMedalDeailsView;//进入需要截图弹框的详情

    @ViewInject(R.id.rl_single_medal)
    RelativeLayout rlSingleMedal;//点击单个勋章弹框布局
    /**
     * Snapshot layout that is faded in, made visible and passed to the presenter to be saved as an
     * image.
     */
    @ViewInject(R.id.rl_single_medal_cache)
    RelativeLayout rlSingleMedalCache;//截图

    /**
     * Together with txtSchedule, shows progress for an unearned medal: CurrentNum 3 and ActiveNum
     * 6 give "3" and "/6". Both are empty once the medal is earned.
     */
    @ViewInject(R.id.txt_total)
    TextView txtTotal;//总数
    @ViewInject(R.id.txt_descrip)
    TextView txtDescrip;//描述
    @ViewInject(R.id.txt_schedule)
    TextView txtSchedule;//当前进度
    @ViewInject(R.id.txt_name)
    TextView txtName;//勋章名称
    @ViewInject(R.id.txt_create_time)
    TextView txtCreateTime;//创建时间

    @ViewInject(R.id.img_medal)
    ImageView imgMedal;//勋章
    /**
     * Visible only when IsActive is 1.
     */
    @ViewInject(R.id.img_medal_isactive)
    ImageView bgImgMedalIsActive;//勋章背景

    @ViewInject(R.id.txt_cache_descrip_single)
    TextView txtCacheDescripSingle;//截图勋章描述
    @ViewInject(R.id.txt_cache_name_single)
    TextView txtCacheNameSingle;//截图勋章名称
    @ViewInject(R.id.img_cache_medal_single)
    ImageView imgCacheMedalSingle;//截图 勋章

    /**
     * Shown only to the medal's owner, and only while the medal is not yet earned.
     */
    @ViewInject(R.id.ll_no_active)
    LinearLayout llNoActive;//未获勋章的时候显示
    /**
     * Save button. It is visible only when the QR user is the current user and the medal is
     * earned, and startSingleAnim hides it again.
     */
    @ViewInject(R.id.ll_cache_img)
    LinearLayout llCacheImg;//保存截图
    @ViewInject(R.id.qrcode_user_deatils)
    QrcodeUserDetailsView qrcode_user_deatils;

    /**
     * When this is null, the single-medal block and the snapshot texts are left at their layout
     * defaults.
     */
    private UserAchieveMedalModel.ResultDTO medalEntity;
    /**
     * Any value other than Page_Single skips the medal block and makes cacheMedal do nothing, but
     * the QR panel is still filled.
     */
    private int pageType = Page_Single;//类型
    public static final int Page_Single = 101;//单个勋章

    /**
     * When this is null, the QR panel is not filled and the save button keeps its layout
     * visibility.
     */
    private AcceptUserBean.ResultBean acceptUserBean;//获取二维码所需要的 数据。
    private MedalShowPresenter presenter;
    private CompositeDisposable compositeDisposable;
    /**
     * Set by setImgCacheResult. Only a true value lets a tap on item dismiss the dialog.
     */
    private boolean cacheImgSuc = false;//截图是否保存成功
    private boolean oneself = false;//是否为自己

    public MedalSingleShowDialog() {
        // Called in the constructor so the no-title style and theme are in place before the dialog
        // is created.
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    public static MedalSingleShowDialog build() {
        return new MedalSingleShowDialog();
    }

    /**
     * The setters return this for chaining. They have an effect only if called before the dialog's
     * view is created.
     */
    public MedalSingleShowDialog setMedalEntity(UserAchieveMedalModel.ResultDTO medalEntity) {
        this.medalEntity = medalEntity;
        return this;
    }

    public MedalSingleShowDialog setAcceptUserBean(AcceptUserBean.ResultBean acceptUserBean) {
        this.acceptUserBean = acceptUserBean;
        return this;
    }

    public MedalSingleShowDialog setMedalPageType(int pageType) {
        this.pageType = pageType;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // xUtils injects the @ViewInject fields and binds the @Event handler here, so this must
        // come before assignmentData touches any view.
        View view = x.view().inject(this, layoutInflater, viewGroup);
        // Registration lets permission_result receive permission results. onDestroyView undoes it.
        EventBus.getDefault().register(this);
        compositeDisposable = new CompositeDisposable();
        // The presenter and the QR view share this one disposable container, which onDestroy
        // clears.
        presenter = new MedalShowPresenter(requireActivity(), compositeDisposable, this);
        assignmentData();
        return view;
    }

    private void assignmentData() {
        if (pageType == Page_Single) {
            if (medalEntity != null) {
                rlSingleMedal.setVisibility(View.VISIBLE);
                txtName.setText(medalEntity.getName());
                LoadLocalImageUtil.setUrlImg_Activity(requireActivity(), imgMedal, medalEntity.getActiveIconUrl());

                boolean isActiveFlag = false;//判断是否获得勋章
                // Only the value 1 counts as earned. Any other value, such as 0, is treated as not
                // earned.
                if (medalEntity.getIsActive() == 1) {
                    isActiveFlag = true;
                } else {
                    isActiveFlag = false;
                }
                bgImgMedalIsActive.setVisibility(isActiveFlag ? View.VISIBLE : View.GONE);
                txtSchedule.setText(isActiveFlag ? "" : medalEntity.getCurrentNum() + "");
                txtTotal.setText(isActiveFlag ? "" : "/" + medalEntity.getActiveNum() + "");
                // The description gets one prefix for an earned medal and a different one for an
                // unearned medal.
                txtDescrip.setText((isActiveFlag ? "已" : "获得条件：") + medalEntity.getDescribe() + "");

                // The not-earned block and the earned date are only set for the owner. For other
                // viewers these views keep their layout defaults.
                if (Util.getUserId() == medalEntity.getUserID()) {
                    llNoActive.setVisibility(isActiveFlag ? View.GONE : View.VISIBLE);
                    txtCreateTime.setVisibility(isActiveFlag ? View.VISIBLE : View.GONE);
                    // A yyyy-MM-dd'T'HH:mm:ss timestamp is cut down to its yyyy-MM-dd day part.
                    txtCreateTime.setText(isActiveFlag ? "获得时间：" + TimeUtil.cmTimeFormat(medalEntity.getActiveDate(),
                            "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd") : "");
                }

                // This relies on medalEntity being non-null, which holds only because it is called
                // inside the null check.
                setSingleMedalCacheDetails();
            }
        }
        // Runs for every page type and whether or not a medal is set.
        setQrcodeViewDetails();
    }

    /**
     * 保存截图的数据
     */
    private void setSingleMedalCacheDetails() {
        // The snapshot copy shows the active icon, name and description, but no progress or date.
        LoadLocalImageUtil.setUrlImg_Activity(requireActivity(), imgCacheMedalSingle, medalEntity.getActiveIconUrl());
        txtCacheDescripSingle.setText(medalEntity.getDescribe());
        txtCacheNameSingle.setText(medalEntity.getName());
    }

    /**
     * 渲染二维码view
     */
    private void setQrcodeViewDetails() {
        if (acceptUserBean != null && medalEntity != null) {
            // The save button appears only on the current user's own QR panel.
            if (acceptUserBean.getUserID() == Util.getUserId()) {
                boolean isActiveFlag = medalEntity.getIsActive() == 1;
                llCacheImg.setVisibility(isActiveFlag ? View.VISIBLE : View.GONE);
            }
            // The view gets the activity and the shared disposable container before its data is
            // passed.
            qrcode_user_deatils.TransferControl(requireActivity(), compositeDisposable);
            qrcode_user_deatils.setQrcodeViewDetails(acceptUserBean);
        }
    }

    private void cacheMedal() {
        if (pageType == Page_Single) {
            // The result comes back later and asynchronously through the EventBus subscriber,
            // matched by this tag.
            PermissionImgUtil.build().toPermissionsTransferAc(requireActivity(),
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    MedalSingleShowDialog.class.getSimpleName());
        }
    }

    private void startSingleAnim() {
        llCacheImg.setVisibility(View.GONE);
        // Both 500 ms linear fades start together. Only the second one has a listener.
        rlMedalDeailsView.animate().alpha(0).setDuration(500).setInterpolator(new LinearInterpolator());
        rlSingleMedalCache.animate().alpha(1).setDuration(500).setInterpolator(new LinearInterpolator()).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The snapshot layout is made visible only when the fade ends, and only then is it
                // handed to the presenter to be saved.
                rlSingleMedalCache.setVisibility(View.VISIBLE);
                presenter.saveViewAsImage(requireActivity(), rlSingleMedalCache);
            }
        });
    }

    @Subscriber(tag = "permission_result_tag_dlt")
    private void permission_result(PermissionResult permissionResult) {
        // Drops results meant for other screens. A result code of 1 means the permission was
        // granted.
        if (permissionResult.getTag().equals(MedalSingleShowDialog.class.getSimpleName())) {
            if (permissionResult.getPermissions_recode() == 1) {
                startSingleAnim();
            } else {
                ToastUtils.showShort("权限无法获取，保存失败!");
            }
        }
    }

    @Override
    public void setImgCacheResult(boolean isSuccess) {
        // Implements the presenter's view callback. It stores the result so that a tap on item can
        // close the dialog after a success.
        cacheImgSuc = isSuccess;
        ToastUtils.showShort(isSuccess ? "保存成功" : "保存失败");
    }

    /**
     * One handler serves all four ids. A tap on item closes the dialog only after a successful
     * save.
     */
    @Event({R.id.ll_close, R.id.ll_left, R.id.ll_cache_img, R.id.item})
    private void myonlick(View view) {
        if (view.getId() == R.id.ll_close || view.getId() == R.id.ll_left) {
            dismissAllowingStateLoss();
        } else if (view.getId() == R.id.ll_cache_img) {
            cacheMedal();
        } else if (view.getId() == R.id.item) {
            if (cacheImgSuc) {
                dismissAllowingStateLoss();
            }
        }
    }

    public interface OnclickListener {
        void btnClick(boolean look);
    }

    @Override
    public void onDestroyView() {
        // Unregisters before super, pairing with the registration in onCreateView.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            // clear disposes every tracked subscription but leaves the container usable.
            compositeDisposable.clear();
        }
    }

    /**
     * 弹框的布局，以及背景
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        //设置window背景，默认的背景会有Padding值，不能全屏。
        window.setBackgroundDrawable(new ColorDrawable());

        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        // 0.8 makes the area behind the dialog mostly dark.
        params.dimAmount = 0.8f;//黑暗度 0~1
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(params);
        //一定要重新设置, 才能生效
        getDialog().setCanceledOnTouchOutside(true);//点击外部可以取消 只对有背景色的位置有效。

        //设置全屏宽度
        DisplayMetrics dm = new DisplayMetrics();
        //取得窗口属性
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width becomes the screen's pixel width, and height stays at the MATCH_PARENT set above.
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
        //设置返回键无效
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the back key, so back does not close the dialog. Close
                // buttons and outside taps still do.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
    }

}
