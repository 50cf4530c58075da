/*
 * Shows a player's grade page for one fixed game: a carousel of five grade cards above a list of
 * grade tasks. Loading is a chain of three requests handled in complete. The activation reply sets
 * is_activation and asks for the user's grade. The grade reply stores godUserEntity, requests that
 * grade's tasks and builds the carousel, and the task reply fills the list. setPagerHeight reads
 * godUserEntity, so card heights only resolve after the grade reply. Tapping a task returns to
 * MainActivity and signals it over EventBus.
 */
package io.dcloud.H514D19D6.activity.godauthentication;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.MainActivity;
import io.dcloud.H514D19D6.activity.NewBaseActivity;
import io.dcloud.H514D19D6.activity.godauthentication.adapter.GodPagerAdapter;
import io.dcloud.H514D19D6.activity.godauthentication.adapter.GodUserTaskAdapter;
import io.dcloud.H514D19D6.activity.godauthentication.adapter.ZoomOutPageTransformer;
import io.dcloud.H514D19D6.activity.godauthentication.entity.GameGodGradeActivation;
import io.dcloud.H514D19D6.activity.godauthentication.entity.UserGodGrade;
import io.dcloud.H514D19D6.activity.godauthentication.entity.UserGodGradeTask;
import io.dcloud.H514D19D6.activity.godauthentication.fragment.GodPagerFragment;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.http.presenters.HttpPresenters;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.ToastUtils;

import java.util.Arrays;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.simple.eventbus.EventBus;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.ac_god_authentication)
public class GodAuthenticationAc extends NewBaseActivity implements ResultListener {

    @ViewInject(R.id.tv_title)
    TextView tv_title;
    @ViewInject(R.id.rl_vpager)
    RelativeLayout rl_vpager;
    @ViewInject(R.id.viewpager)
    ViewPager viewpager;
    @ViewInject(R.id.recyclerView)
    RecyclerView recyclerView;

    private HttpPresenters httpPresenters;
    private GodPagerAdapter pagerAdapter;
    private List<Fragment> fragments;
    private GodUserTaskAdapter godTaskAdapter;
    private List<UserGodGradeTask.ResultDTO> taskList;
    /**
     * Card-area heights are in AutoSize mm units and are converted to pixels in setPagerHeight.
     */
    private final int MAX_PAGER_HEIGHT=800;
    private final int MIX_PAGER_HEIGHT=625;
    public UserGodGrade godUserEntity;
    private String gameId ="";
    public String gameName ="";
    public boolean is_activation=false;

    @Override
    protected void oncreatview(Bundle savedInstanceState) {
        gameId ="107";
        gameName ="王者荣耀";
        tv_title.setText(gameName);
        httpPresenters=new HttpPresenters(this,compositeDisposable);
        // Nothing else on the page is built until the replies arrive; a reply whose return code is
        // not 1 leaves the carousel and task list empty.
        httpPresenters.SelectGameGodGradeActivation(gameId);


    }
    /**
     * Builds the five-card carousel and opens it on the card for the given grade. The index is
     * grade minus one, capped at 4, so grade 3 opens card 2 and grade 7 opens card 4. The negative
     * page margin makes neighbouring cards overlap the current one, and ZoomOutPageTransformer
     * scales them. An offscreen limit of 5 keeps every card alive.
     */
    private void initViewPager(int grade){
        creatFragment();
        viewpager.setOffscreenPageLimit(5);
        viewpager.setPageMargin(-85);
        viewpager.setPageTransformer(false, new ZoomOutPageTransformer());
        viewpager.addOnPageChangeListener(pageChangeListener);

        // Touches on the surrounding layout are forwarded to the pager, so swipes on the visible
        // edges of neighbouring cards also turn pages.
        rl_vpager.setOnTouchListener(onTouchListener);
        // The title list must be as long as the fragment list, because getPageTitle indexes it by
        // the same position.
        viewpager.setAdapter(new MyPagerAdapter(getAppFragmentManager(),fragments, Arrays.asList("0","1", "2", "3","4")));

        int pos= (grade-1)>=5?4:(grade-1);
        viewpager.setCurrentItem(pos);
        // Sets the height for the opening card; pageChangeListener sets it for cards selected
        // later.
        setPagerHeight(pos);
    }

    /**
     * Each card fragment carries its page index under the argument key pos, matching its position
     * in fragments.
     */
    private void creatFragment() {

        Bundle bundle_url_0 = new Bundle();
        bundle_url_0.putInt("pos",0);
        Bundle bundle_url_1 = new Bundle();
        bundle_url_1.putInt("pos",1);
        Bundle bundle_url_2 = new Bundle();
        bundle_url_2.putInt("pos",2);
        Bundle bundle_url_3 = new Bundle();
        bundle_url_3.putInt("pos",3);

        Bundle bundle_url_4 = new Bundle();
        bundle_url_4.putInt("pos",4);

        GodPagerFragment fragment0 = new GodPagerFragment();
        fragment0.setArguments(bundle_url_0);
        GodPagerFragment fragment1 = new GodPagerFragment();
        fragment1.setArguments(bundle_url_1);
        GodPagerFragment fragment2 = new GodPagerFragment();
        fragment2.setArguments(bundle_url_2);
        GodPagerFragment fragment3 = new GodPagerFragment();
        fragment3.setArguments(bundle_url_3);

        GodPagerFragment fragment4 = new GodPagerFragment();
        fragment4.setArguments(bundle_url_4);

        fragments = Arrays.asList(fragment0,fragment1, fragment2, fragment3,fragment4);
    }

    private void initGodTaskRey() {
        godTaskAdapter=new GodUserTaskAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(godTaskAdapter);
        godTaskAdapter.setLists(taskList);
        godTaskAdapter.setItemClick(taskListener);
    }

    /**
     * Whatever the type, the click ends the same way. MainActivity is started with
     * FLAG_ACTIVITY_CLEAR_TOP, which finishes the activities above it if it is already in the
     * task. The value 1 is then posted under the tag replaceFr.
     */
    GodUserTaskAdapter.TaskClickListener taskListener =(entity, entity2, entity3, type)->{
        if(type==1){
            entity.getLinkValue();
        }else if(type==2){
            entity2.getLinkValue();
        }else if(type==3){
            entity3.getLinkValue();
        }
        startActivity(new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        EventBus.getDefault().post(1, "replaceFr");
    };

    @Event({R.id.ll_left,R.id.tv_right})
    private void onclick(View v){
        switch (v.getId()){
            case R.id.ll_left:
                onBackPressed();
                break;
            case R.id.tv_right:
                // The right-hand title action opens the rules page in BaseWebActivity.
                startActivity(new Intent(this, BaseWebActivity.class).putExtra("bean",new WebBean("等级说明", "http://m.service.example/#/pages/person/gameGuru/rule?AppID=android")));
                break;
        }
    }
    ViewPager.OnPageChangeListener pageChangeListener=new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            setPagerHeight(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Sizes the carousel area for the card at pos. More than four entries in that card's privilege
     * list give the 800 mm height, otherwise 625 mm; for example, five privileges give 800. Any
     * failure, such as godUserEntity not loaded yet or pos outside result1, is logged and leaves
     * the height unchanged.
     */
    private void setPagerHeight(int pos){
        try{
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl_vpager.getLayoutParams();
            int size=godUserEntity.getResult1().get(pos).getPrivilegeList().size();
            if (size>4)
                layoutParams.height = AutoSizeUtils.mm2px(this,MAX_PAGER_HEIGHT);
            else
                layoutParams.height = AutoSizeUtils.mm2px(this,MIX_PAGER_HEIGHT);
            rl_vpager.setLayoutParams(layoutParams);
        }catch (Exception e){
            LogUtil.e(e.getMessage());
        }
    }
    View.OnTouchListener onTouchListener=new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return viewpager.dispatchTouchEvent(event);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume so the dark status-bar font comes back after another screen
        // has changed the bar.
        ImmersionBar.with(this).reset().statusBarDarkFont(true).init();
    }
    @Override
    public void complete(String api, String result) {
        try {
            // The first two replies are matched by exact path, the activation reply by substring.
            if (api.equals("revision/SelectUserGodGrade")) {
                UserGodGrade entity= GsonTools.changeGsonToBean(result, UserGodGrade.class);
                if (entity.getReturnCode() == 1) {
                    godUserEntity=entity;
                    // Only the first result entry supplies the grade.
                    int grade=godUserEntity.getResult().get(0).getGrade();
                    httpPresenters.SelectUserGodGradeTask(gameId,grade+"");

                    // The carousel is built straight after the task request is sent, without
                    // waiting for the task reply.
                    initViewPager(godUserEntity.getResult().get(0).getGrade());
                }
            }else if (api.equals("revision/SelectUserGodGradeTask")) {
                UserGodGradeTask entity2= GsonTools.changeGsonToBean(result, UserGodGradeTask.class);
                if (entity2.getReturnCode() == 1) {
                    taskList = Arrays.asList(entity2.getResult());
                    initGodTaskRey();
                }
            }else if (api.contains("SelectGameGodGradeActivation")) {
                GameGodGradeActivation entity3 = GsonTools.changeGsonToBean(result, GameGodGradeActivation.class);
                // The first result entry decides activation, where 1 means activated; the grade
                // request is sent whatever that value is.
                GameGodGradeActivation.ResultDTO resultDTO3 =entity3.getResult().get(0);
                is_activation = resultDTO3.getResult()==1;
                httpPresenters.SelectUserGodGrade("107");
            }
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
            ToastUtils.showShort("网络数据异常");
        }
    }

    @Override
    public void error(String api) {

    }

    /**
     * Keeps every card fragment in the fragment manager: destroyItem only hides the fragment
     * instead of detaching it, and instantiateItem shows it again, so fragment state survives
     * paging.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {
        List<Fragment> mFragments;
        List<String> mTitles;
        FragmentManager fm;


        public MyPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            super(fm);
            this.fm=fm;
            mFragments = fragments;
            mTitles = titles;
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            Fragment f = (Fragment) super.instantiateItem(container, position);
            fm.beginTransaction().show(f).commit();
            return f;
        }
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            Fragment f = mFragments.get(position);
            fm.beginTransaction().hide(f).commit();
        }
    }
}
