/*
 * Shows a set of medals in a full-screen dimmed dialog: a three-column grid plus the user's
 * QR-code card, which can be saved as an image. The builder-style setters must be called before
 * the dialog is shown, because onCreateView reads them once. It fills both the visible grid and a
 * second off-screen copy used for the long screenshot. Saving first requests storage permission;
 * the answer comes back through EventBus under this class's simple name. On a grant the presenter
 * renders the views and reports the outcome through setImgCacheResult. After a successful save,
 * tapping the content closes the dialog.
 */
package io.dcloud.H514D19D6.activity.medal.dialog;

import android.Manifest;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.medal.adapter.MedalMultipleAdapter;
import io.dcloud.H514D19D6.activity.medal.entity.UserAchieveMedalModel;
import io.dcloud.H514D19D6.activity.medal.presenter.MedalShowPresenter;
import io.dcloud.H514D19D6.activity.medal.view.QrcodeUserDetailsView;
import io.dcloud.H514D19D6.activity.permissions.entity.PermissionResult;
import io.dcloud.H514D19D6.activity.permissions.util.PermissionImgUtil;
import io.dcloud.H514D19D6.activity.share.acceptance_code.entity.AcceptUserBean;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.BaseDialogFragment;
import io.dcloud.H514D19D6.wight.GridDividerItemDecoration;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * #Des: 勋章多选保存DIALOG
 */

@ContentView(R.layout.dialog_medal_mutiple_show)
public class MedalMutipleShowDialog extends BaseDialogFragment implements MedalShowPresenter.IMedalDetailsView {
    @ViewInject(R.id.rl_multiple_medals)
    RelativeLayout rlMultipleMedals;

    @ViewInject(R.id.recy_medal_multiple)
    RecyclerView recyMedalMultiple;

    @ViewInject(R.id.qrcode_user_details_view)
    QrcodeUserDetailsView qrcodeUserDesView;

    /**
     * The save button. It is hidden before capture so it does not appear in the saved image.
     */
    @ViewInject(R.id.ll_cache_img)
    LinearLayout llCacheImg;

    /**
     * Passed to the presenter together with the visible and off-screen views when saving.
     */
    @ViewInject(R.id.cache_mask)
    View cacheMask;

    @ViewInject(R.id.ll_close)
    LinearLayout llClose;

    /**
     * The QR card inside the off-screen long-image layout, filled separately from the visible one.
     */
    @ViewInject(R.id.qrcode_user_more_download)
    QrcodeUserDetailsView downloadQrcodeUserDesView;

    /*配置页面*/
    public static final int Page_Multiple = 202;  //多勋章


    /**
     * Page_Multiple is the only page type the code acts on. With any other value, both grids stay
     * empty and the save button does nothing.
     */
    private int pageType = Page_Multiple;

    /**
     * Set only by setImgCacheResult. It gates the tap-to-close behaviour on the content.
     */
    private boolean cacheImgSuc = false , oneself = false;

    @ViewInject(R.id.rl_medal_more_download)
    RelativeLayout downloadContentMp;

    @ViewInject(R.id.recy_medal_more_download)
    RecyclerView downloadRecyMedalMp;

    @ViewInject(R.id.scroll_medal_mutiple_cache)
    NestedScrollView downloadScrollView;

    /**
     * Created in onCreateView and shared by the presenter and both QR views, so clearing it in
     * onDestroy stops all of their pending work.
     */
    private CompositeDisposable compositeDisposable;
    //presenter
    private MedalShowPresenter presenter;

    /**
     * If this stays null, both grids stay empty and the height adjustment is skipped.
     */
    private List<UserAchieveMedalModel.ResultDTO> allActiveMedals;
    private AcceptUserBean.ResultBean acceptUserBean;


    public MedalMutipleShowDialog(){
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    public static MedalMutipleShowDialog build() {
        return new MedalMutipleShowDialog();
    }

    /**
     * Must be called before the dialog is shown; the list is read only once, in onCreateView.
     */
    public MedalMutipleShowDialog setMedalList(List<UserAchieveMedalModel.ResultDTO> list) {
        this.allActiveMedals = list;
        return this;
    }
    public MedalMutipleShowDialog setAcceptUserBean(AcceptUserBean.ResultBean acceptUserBean) {
        this.acceptUserBean = acceptUserBean;
        return this;
    }

    public MedalMutipleShowDialog setMedalPageType(int pageType) {
        this.pageType = pageType;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registers with EventBus right after injection so the permission result can reach
        // permission_result. This is paired with unregister in onDestroy.
        View view = x.view().inject(this, inflater, container);
        EventBus.getDefault().register(this);

        //初始化presenter
        compositeDisposable = new CompositeDisposable();
        // The presenter needs the disposable container, so it is created first. The views are
        // filled only after both exist.
        presenter = new MedalShowPresenter(requireActivity(), compositeDisposable, this);
        assignmentData();

        //设置长截图信息
        setLongCacheDetails();

        return view;
    }

    private void assignmentData() {
        if (pageType == Page_Multiple && allActiveMedals != null) {
            // mm2px turns design-unit sizes into pixels for this screen. The two values are the
            // side margins for small and large medal sets.
            int marginOne = AutoSizeUtils.mm2px(getContext(), 65f);
            int marginTwo = AutoSizeUtils.mm2px(getContext(), 95f);
            //设置勋章
            recyMedalMultiple.setLayoutManager(new GridLayoutManager(getContext(), 3));
            RelativeLayout.LayoutParams rlLayouParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            rlLayouParams.addRule(RelativeLayout.CENTER_IN_PARENT);

            // For 6 medals or fewer, the grid uses the first spacing set and 65-unit side margins.
            // For 7 or more, it uses 64-unit spacing and the wider 95-unit margins. For example, 7
            // medals get the compact item layout, the wider margins and the height adjustment
            // below.
            if (allActiveMedals.size() <= 6) {
                recyMedalMultiple.addItemDecoration(new GridDividerItemDecoration(3, AutoSizeUtils.mm2px(getContext(),12f), AutoSizeUtils.mm2px(getContext(),114f),AutoSizeUtils.mm2px(getContext(),30f)));
                rlLayouParams.setMargins(marginOne, 0, marginOne, 0);
                rlMultipleMedals.setLayoutParams(rlLayouParams);

            } else {
                recyMedalMultiple.addItemDecoration(new GridDividerItemDecoration(3, AutoSizeUtils.mm2px(getContext(),64f), 0, 0));
                rlLayouParams.setMargins(marginTwo, 0, marginTwo, 0);
                rlMultipleMedals.setLayoutParams(rlLayouParams);
            }
            MedalMultipleAdapter medalAdapter = new MedalMultipleAdapter(requireActivity());
            recyMedalMultiple.setAdapter(medalAdapter);
            medalAdapter.setLists(allActiveMedals, null);

        }

        //设置二维码数据
        setQrcodeViewDetails();

        //子勋章实际数量大于6个的时候
        if (allActiveMedals != null && allActiveMedals.size() > 6) {
            // Runs after the adapter is set and only for more than 6 medals, so the presenter
            // sizes the container around a grid that already has content.
            presenter.adjustRecyclerViewHeight(rlMultipleMedals, recyMedalMultiple);
        }

    }

    /**
     * Fills the off-screen copy with the same medals, always using the compact 64-unit spacing
     * whatever the count. Its QR card is wired to the same disposable container.
     */
    private void setLongCacheDetails() {
        if (pageType == Page_Multiple && allActiveMedals != null) {
            downloadRecyMedalMp.setLayoutManager(new GridLayoutManager(getContext(), 3));
            downloadRecyMedalMp.addItemDecoration(new GridDividerItemDecoration(3, AutoSizeUtils.mm2px(getContext(),64f), 0, 0));
            MedalMultipleAdapter medalAdapter = new MedalMultipleAdapter(requireActivity());
            downloadRecyMedalMp.setAdapter(medalAdapter);
            medalAdapter.setLists(allActiveMedals, null);

            //设置二维码信息
            if (acceptUserBean != null) {
                downloadQrcodeUserDesView.TransferControl(requireActivity(), compositeDisposable);
                downloadQrcodeUserDesView.setQrcodeViewDetails(acceptUserBean);
            }
        }
    }

    /**
     * 设置二维码展示信息
     */
    private void setQrcodeViewDetails() {
        // Without a user bean, the visible QR card is left unfilled.
        if (acceptUserBean != null) {
            qrcodeUserDesView.TransferControl(requireActivity(), compositeDisposable);
            qrcodeUserDesView.setQrcodeViewDetails(acceptUserBean);
        }
    }

    /**
     * 保存勋章图片
     */
    private void cacheMedal() {
        // The outcome does not come back from this call. It arrives later in permission_result,
        // matched by this class's simple name.
        if (pageType == Page_Multiple) {
            PermissionImgUtil.build().toPermissionsTransferAc(requireActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, MedalMutipleShowDialog.class.getSimpleName());
        }
    }

    /**
     * Shows the QR card and hides the close and save controls before capture, so the image shows
     * the card without buttons. It then shows a loading dialog and asks the presenter to save both
     * the visible and off-screen views.
     */
    private void startSingleAnim() {
        qrcodeUserDesView.setVisibility(View.VISIBLE);
        llClose.setVisibility(View.GONE);
        llCacheImg.setVisibility(View.GONE);

        Util.showDialog(getChildFragmentManager());
        presenter.saveViewAsImage(requireActivity(), cacheMask, rlMultipleMedals, downloadScrollView, downloadRecyMedalMp);
   }

    @Subscriber(tag = "permission_result_tag_dlt")
    private void permission_result(PermissionResult result) {
        // The tag filter skips results meant for other screens on the same EventBus tag. A code of
        // 1 starts saving; any other code shows the failure toast.
        if (result.getTag().equals(MedalMutipleShowDialog.class.getSimpleName())) {
            if (result.getPermissions_recode() == 1) {
                //开始保存
                startSingleAnim();
            } else {
                ToastUtils.showShort("权限无法获取，保存失败!");
            }
        }
    }

    /**
     * 调用保存到相册接口返回的状态
     */
    @Override
    public void setImgCacheResult(boolean isSuc) {
        // A failed save leaves the flag false, so tapping the content still does not close the
        // dialog.
        cacheImgSuc = isSuc;
        ToastUtils.showShort(isSuc ? "保存成功" : "保存失败");
    }

    @Event({R.id.ll_left, R.id.ll_cache_img, R.id.ll_close, R.id.item, R.id.scroll_view})
    private void myonlick(View view) {
        // The close and left buttons always dismiss. The save button starts the permission flow.
        // The item and scroll area dismiss only after a successful save.
        if (view.getId() == R.id.ll_close || view.getId() == R.id.ll_left) {
            dismissAllowingStateLoss();
        } else if (view.getId() == R.id.ll_cache_img) {
            cacheMedal();
        } else if (view.getId() == R.id.item || view.getId() == R.id.scroll_view) {
            if (cacheImgSuc)
                dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        // clear() disposes every pending subscription from the presenter and QR views.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //暗窗体属性：FLAG_DIM_BEHIND窗口背景陷入属性
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        window.setBackgroundDrawable(new ColorDrawable());
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.dimAmount = 0.8f;
        wl.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(wl);
        getDialog().setCanceledOnTouchOutside(true);

        //获取屏幕宽高
        DisplayMetrics outMetrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        // Forces the width to the screen's pixel width and keeps the MATCH_PARENT height set
        // above.
        getDialog().getWindow().setLayout(outMetrics.widthPixels, getDialog().getWindow().getAttributes().height);

        // Returning true for the back key consumes it, so back never closes the dialog. Only the
        // close controls, or touching outside it, dismiss it.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            //返回监听
            boolean result = false;
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                result = true;
            }
            return result;
        });
    }
}
