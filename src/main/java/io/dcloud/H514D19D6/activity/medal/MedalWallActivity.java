/*
 * Shows one user's medal wall. The user is read from the AcceptUserBean.ResultBean intent extra;
 * the header is filled from it, and MedalWallPresenter is asked to load that user's medals. The
 * presenter calls back setAdapterList with the most recent medal, the active list, the grouped
 * models and the counts, which fill the adapter and the counters. A layout-change listener on the
 * recent-medal block tells the presenter to rearrange the header views whenever that block is laid
 * out again. Tapping a medal opens a single-medal dialog. The share button opens a multi-medal
 * dialog only once at least one active medal has been reported. Without the intent extra nothing
 * is loaded and the adapter is never created.
 */
package io.dcloud.H514D19D6.activity.medal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.NewBaseActivity;
import io.dcloud.H514D19D6.activity.medal.adapter.MedalListAdapter;
import io.dcloud.H514D19D6.activity.medal.dialog.MedalMutipleShowDialog;
import io.dcloud.H514D19D6.activity.medal.dialog.MedalSingleShowDialog;
import io.dcloud.H514D19D6.activity.medal.entity.OrganizeMedalModel;
import io.dcloud.H514D19D6.activity.medal.entity.UserAchieveMedalModel;
import io.dcloud.H514D19D6.activity.medal.presenter.MedalWallPresenter;
import io.dcloud.H514D19D6.activity.share.acceptance_code.entity.AcceptUserBean;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.LoadLocalImageUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_medalwall)
public class MedalWallActivity extends NewBaseActivity implements MedalWallPresenter.IMedalWallView {

    @ViewInject(R.id.ll_user_details)
    LinearLayout llUserDetails;

    @ViewInject(R.id.rl_recently_medal)
    RelativeLayout rlRecentlyMedal;
    @ViewInject(R.id.img_empty)
    ImageView imgEmpty;
    @ViewInject(R.id.txt_recently)
    TextView txtRecently;
    @ViewInject(R.id.recyclerview)
    RecyclerView recyclerview;
    @ViewInject(R.id.img_user)
    ImageView imgUser;
    @ViewInject(R.id.txt_user_name)
    TextView txtUserName;
    @ViewInject(R.id.ll_cache_img)
    LinearLayout llCacheImg;
    @ViewInject(R.id.ll_medal_admin_click)
    LinearLayout llMedalAdminClick;
    @ViewInject(R.id.txt_medal_num)
    TextView txtMedalNum;
    @ViewInject(R.id.txt_medal_count)
    TextView txtMedalCount;


    /**
     * Created first in oncreatview because the layout listener and the loading step both call it;
     * set to null in onDestroy.
     */
    private MedalWallPresenter presenter ;

    /**
     * The user whose wall is shown. It stays null when the extra is missing, and then initRecy and
     * the medal request are both skipped.
     */
    private AcceptUserBean.ResultBean resultBean ;
    private MedalListAdapter adapter ;

    /**
     * The active count from the last setAdapterList call; it stays 0 until then, which blocks
     * sharing.
     */
    private int activeNum = 0 ;
    /**
     * Null until the presenter's first callback, so medal taps are ignored before then.
     */
    private List<UserAchieveMedalModel.ResultDTO> allActiveMedals;
    @Override
    protected void oncreatview(Bundle savedInstanceState) {
        presenter = new MedalWallPresenter(compositeDisposable,this);
        // Registered before getIntentParams runs setUserDetails, which sets the block's
        // visibility, so later layout passes reach the presenter.
        rlRecentlyMedal.addOnLayoutChangeListener(layoutChangeListener);
        getIntentParams();
    }



    View.OnLayoutChangeListener layoutChangeListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

            // The block is visible only when the wall belongs to someone other than the signed-in
            // user; see setUserDetails.
            boolean show =  (rlRecentlyMedal.getVisibility() == View.VISIBLE);

            // The presenter gets the current visibility and the three header views to rearrange on
            // every layout change of the block.
            presenter.adjustUserDetailsLayout(show,llUserDetails,llMedalAdminClick,llCacheImg);


        }
    };

    private void getIntentParams(){
        Intent intent = getIntent();
        if(intent != null){
            if(intent.hasExtra("acceptResultBean")){
                resultBean = (AcceptUserBean.ResultBean) intent.getSerializableExtra("acceptResultBean") ;
            }


        }

        // initRecy runs before the request is sent because setAdapterList writes into the adapter
        // it creates.
        if(resultBean != null){
            initRecy();
            setUserDetails(resultBean);

            // The numeric user ID is turned into a string by concatenation, for example 1024
            // becomes "1024".
            presenter.http_GetUserAchieveMedalList(""+resultBean.getUserID());
        }


    }
    private void initRecy(){

        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is turned off so the list scrolls along with its parent container
        // instead of on its own.
        recyclerview.setNestedScrollingEnabled(false);
        adapter = new MedalListAdapter(this);
        recyclerview.setAdapter(adapter);
        adapter.setListener(adapterListener);
    }

    MyClickListener<UserAchieveMedalModel.ResultDTO> adapterListener = new MyClickListener<UserAchieveMedalModel.ResultDTO>() {
        @Override
        public void onClick(UserAchieveMedalModel.ResultDTO data, int type) {
            // Taps that arrive before the first load, or that carry no medal, are ignored.
            if (allActiveMedals == null || data == null) {
                return;
            }
            MedalSingleShowDialog.build()
                    .setMedalEntity(data)
                    .setAcceptUserBean(resultBean)
                    .setMedalPageType(101)
                    .show(getAppFragmentManager(), "");

        }
    };

    private void setUserDetails(AcceptUserBean.ResultBean data){
        LoadLocalImageUtil.getInstance().setUrlImg_CircleCrop_Activity(this,imgUser,data.getIconUrl());
        txtUserName.setText(data.getNickName());

        // On the signed-in user's own wall the recent-medal block is removed with GONE; on anyone
        // else's wall it is shown.
        rlRecentlyMedal.setVisibility(data.getUserID() == Util.getUserId() ? View.GONE : View.VISIBLE );

    }
    private void setRecentlyMedal(UserAchieveMedalModel.ResultDTO data){

        // With no recent medal, the placeholder icon and the txtRecently label are shown instead.
        // In both cases the image is made visible.
        if(data != null){
            LoadLocalImageUtil.setUrlImg_Activity(this,imgEmpty,data.getActiveIconUrl());
        }else{
            imgEmpty.setImageResource(R.mipmap.icon_no_medal);
            txtRecently.setVisibility(View.VISIBLE);
        }
        imgEmpty.setVisibility(View.VISIBLE);

    }


    @Event({R.id.ll_left,R.id.ll_medal_admin_click,R.id.ll_cache_img})
    private void mOnlick(View view) {
        switch (view.getId()) {
            case R.id.ll_left: {
                onBackPressed();
            }
            break;
            case R.id.ll_medal_admin_click:{
                // No Source_Page extra is added, so MedalAdminActivity uses its default and does
                // not open its dialog by itself.
                startActivity(new Intent(this,MedalAdminActivity.class));
            }
            break;

            case R.id.ll_cache_img:{

                // Sharing needs a positive active count from the presenter; before the first load
                // the count is 0 and only the toast is shown.
                if (activeNum > 0) {
                    // 有勋章才能分享
                    MedalMutipleShowDialog.build()
                            .setMedalList(allActiveMedals)
                            .setAcceptUserBean(resultBean)
                            .setMedalPageType(202)
                            .show(getAppFragmentManager(), "");
                } else {
                    ToastUtils.showShort("暂无勋章可分享哦");
                }


            }
            break;
            default:
                break;
        }
    }



    @Override
    public void onResume() {
        super.onResume();
        // The status-bar style is applied again on every resume, not only on creation, so dark
        // status-bar text is restored each time this screen returns to the front.
        ImmersionBar.with(this).reset().statusBarDarkFont(true).init();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this the presenter reference is gone, so any later callback that uses it would
        // fail.
        presenter = null;
    }

    /**
     * The presenter delivers everything at once. For example, activeNum 4 with totalMedalCount 12
     * shows "4" and "/12". The active list is kept for the click and share dialogs, while the
     * adapter shows the grouped models.
     */
    @Override
    public void setAdapterList(UserAchieveMedalModel.ResultDTO data , List<UserAchieveMedalModel.ResultDTO> medalList ,
                               List<OrganizeMedalModel> organizeMedalModels, int totalMedalCount, int activeNum) {
        this.activeNum = activeNum ;
        this.allActiveMedals = medalList ;
        // The adapter content is replaced by the grouped models, with null as the second argument.
        adapter.setLists(organizeMedalModels,null);
        txtMedalNum.setText(""+activeNum);
        txtMedalCount.setText("/"+totalMedalCount);
        setRecentlyMedal(data);
    }

}
