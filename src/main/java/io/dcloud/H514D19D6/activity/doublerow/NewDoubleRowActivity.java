/*
 * Hosts the room lobby as four game pages in a ViewPager, with a horizontal tab RecyclerView kept
 * in step with the pager. Tab clicks set gameid and move the pager. Page changes set gameid again,
 * store the index in gameTabState and scroll the tab strip so the chosen tab is centred. The
 * activity starts a chat login through ImLoginPresenter and registers with EventBus in initView,
 * unregistering in onDestroy; in between it shows a notice dialog when the user is removed from a
 * room or a room is dissolved. A room number arriving from the intent or from swichRoom is handed
 * to the first page.
 */
package io.dcloud.H514D19D6.activity.doublerow;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.doublerow.adapter.GameListTabAdapter;
import io.dcloud.H514D19D6.activity.doublerow.adapter.MyPagerAdapter;
import io.dcloud.H514D19D6.activity.doublerow.entity.GameEntity;
import io.dcloud.H514D19D6.activity.doublerow.entity.RoomData;
import io.dcloud.H514D19D6.activity.doublerow.fragment.DoubleRowFragment;
import io.dcloud.H514D19D6.activity.doublerow.fragment.DoubleRowWZFragment;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.wight.CenterLayoutManager;
import io.dcloud.charroom.interfaces.IimLoginView;
import io.dcloud.charroom.presenter.ImLoginPresenter;
import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_new_double_row)
public class NewDoubleRowActivity extends BaseActivity implements IimLoginView {

    @ViewInject(R.id.mpager)
    ViewPager mpager;
    @ViewInject(R.id.recyclerView)
    RecyclerView recyclerView;

    public String roomnum = "";
    /**
     * Game id of the selected page; it starts at 107, which is page 0, and is the value the search
     * button passes on.
     */
    int gameid = 107;
    private String fzId = "";

    private List<Fragment> fragments;
    private List<GameEntity> gameEntities;
    private RecyclerView.State recyState;
    private CenterLayoutManager centerLayoutManager;
    private GameListTabAdapter gameListTabAdapter;
    private State gameTabState;
    private int type;
    private ImLoginPresenter imLoginPresenter;
    @ViewInject(R.id.status_bar_height)
    View status_bar_height;
    private String roomId2 = "";
    /**
     * Event code from the last closeRoom2 payload; it selects the dialog text and decides whether
     * the stored room id is cleared. It stays 0 until such an event arrives.
     */
    private int tag2 = 0;
    private String time = "";
    private String peopleNum = "";
    private String games="";
    /**
     * Game id string from the last closeRoom2 payload; once set, it is reposted with every later
     * notice dialog.
     */
    private String gameId2= "";

    /*点击tab*/
    private MyClickListener<GameEntity> tabItemClick = new MyClickListener<GameEntity>() {
        @Override
        public void onClick(GameEntity none, int index) {
            LogUtil.e("index"+index);
            // Only gameid and the pager item change here; the tab highlight moves when the pager's
            // onPageSelected fires.
            gameid = gameEntities.get(index).getGAMEID();
            mpager.setCurrentItem(index);
        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Starts the chat login; its results come back through success and error.
        imLoginPresenter = new ImLoginPresenter(this);
        imLoginPresenter.dltLogin("login");
        // Registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        initRcyAndPager();
        if(tag2==3||tag2==6){
            showDialog2(0);
        }

    }

    private void initRcyAndPager() {
        // The game list must exist before creatFragment, which reads its four entries by index.
        creatGameList();
        creatFragment();

        //RecyclerView滑动状态
        recyState = new RecyclerView.State();
        // Shared with the tab adapter, which reads the selected index from it; page changes update
        // it and then notify the adapter.
        gameTabState = new State();
        gameTabState.setPos(0);
        androidx.fragment.app.FragmentManager fm = getAppFragmentManager();
        MyPagerAdapter mPagerFragmentAdapter = new MyPagerAdapter(fm, fragments, gameEntities);
        mpager.setAdapter(mPagerFragmentAdapter);
        // Keeps one page on each side of the current one alive.
        mpager.setOffscreenPageLimit(1);
        centerLayoutManager = new CenterLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(centerLayoutManager);
        gameListTabAdapter = new GameListTabAdapter();
        recyclerView.setAdapter(gameListTabAdapter);
        gameListTabAdapter.setLists(gameEntities, gameTabState);
        gameListTabAdapter.setItemClick(tabItemClick);
        mpager.addOnPageChangeListener(changeListener);
         // Extras are read after the pager is wired; of these, only roomnm is used in this method.
         roomnum = getIntent().getStringExtra("roomnm");
         type = getIntent().getIntExtra("signTypec",-1);
         time = getIntent().getStringExtra("time");
         peopleNum = getIntent().getStringExtra("peopleNum");
         games = getIntent().getStringExtra("games");
        if(gameid ==107){
            // A room number from the intent selects the first game page, is handed to that
            // fragment, and is also broadcast under the "roomnum" tag for other subscribers.
            if(!TextUtils.isEmpty(roomnum)){
                mpager.setCurrentItem(0);
                ((DoubleRowWZFragment) fragments.get(0)).setRoomnum(roomnum);
                EventBus.getDefault().post("" + roomnum, "roomnum");
            }
        }else{
            mpager.setCurrentItem(gameid==124?2:(gameid==156?3:4));
        }
    }

    @Override
    protected void swichRoom(String roomno) {
        super.swichRoom(roomno);
        // Same hand-off as for the intent room number, but skipped for an empty number or before
        // the pager has been injected.
        if(!TextUtils.isEmpty(roomno)){
            if(mpager!=null){
                mpager.setCurrentItem(0);
                ((DoubleRowWZFragment) fragments.get(0)).setRoomnum(roomno);
                EventBus.getDefault().post("" + roomno, "roomnum");
            }
        }
    }

    private void creatGameList() {
        gameEntities = new ArrayList<>();
        gameEntities.add(new GameEntity(107, "王者荣耀"));
        gameEntities.add(new GameEntity(124, "和平精英"));
        gameEntities.add(new GameEntity(156, "英雄联盟手游"));
        gameEntities.add(new GameEntity(100, "英雄联盟"));
    }

    private void creatFragment() {
        // Fragment order follows gameEntities, so pager index i belongs to game entry i; the casts
        // to DoubleRowWZFragment at index 0 depend on game 107 being first.
        fragments = Arrays.asList(
                creatfragment(gameEntities.get(0)),
                creatfragment(gameEntities.get(1)),
                creatfragment(gameEntities.get(2)),
                creatfragment(gameEntities.get(3)));
    }

    private Fragment creatfragment(GameEntity gameEntity) {
        Fragment fragment;
        // Game 107 gets its own fragment class, and every other game shares DoubleRowFragment.
        // Each fragment receives its GameEntity under the "GAME" argument.
        if (gameEntity.getGAMEID() == 107) {
            fragment = new DoubleRowWZFragment();
        } else {
            fragment = new DoubleRowFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("GAME", gameEntity);
        fragment.setArguments(bundle);
        return fragment;
    }

    /*pager切换监听*/
    private ViewPager.OnPageChangeListener changeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {
        }

        @Override
        public void onPageSelected(int i) {
            // Page index maps back to the game list; for example, page 2 gives gameid 156.
            gameid = gameEntities.get(i).getGAMEID();
            updateTextViewSize(i);
        }

        @Override
        public void onPageScrollStateChanged(int i) {
        }
    };

    /*改变RecyclerView滑动状态*/
    private void updateTextViewSize(int position) {
        // Stores the index and scrolls the tab strip so that tab sits centred. It then rebinds all
        // tabs so the adapter redraws the selection from gameTabState.
        gameTabState.setPos(position);
        centerLayoutManager.smoothScrollToPosition(recyclerView, recyState, position);
        gameListTabAdapter.notifyDataSetChanged();
    }


    @Event(value = {R.id.ll_back, R.id.rl_search, R.id.ll_rank})
    private void mclick(View v) {
        if (v.getId() == R.id.ll_back) {
            onBackPressed();
        } else if (v.getId() == R.id.rl_search) {
            // The search screen gets the game of the current page.
            startActivity(new Intent(NewDoubleRowActivity.this, NewDoubleRowSearchActivity.class).putExtra("GameID", gameid));
        } else if (v.getId() == R.id.ll_rank) {
            startActivity(new Intent(this, DoubleRowRankActivity.class));
        }

    }


    // Payload is "tag,gameId"; tag 3 = kicked out, 6 = room dissolved
    @Subscriber(tag = "closeRoom2")
    private void finishReult2(String from) {
        // A payload without a comma, or with a non-numeric first part, throws here; for example,
        // "6,124" sets tag2 to 6 and gameId2 to "124".
        String a[] = from.split(",");
        tag2 = Integer.parseInt(a[0]);
        gameId2 = a[1];
        showDialog2(0);
    }

    @Subscriber(tag = "Double")
    private void finishReult(int from) {
        // Only code 8 shows the voice-timeout notice; other values are ignored.
        if (from == 8) {
            showDialog2(1);
        }
    }

    private void showDialog2(int status) {
        View view = getLayoutInflater().inflate(R.layout.dialog_base_zp2, null);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        // Status 1 picks the voice-timeout text. Otherwise tag2 picks the text, and any tag2 other
        // than 3 or 6 keeps the layout's default text.
        if (status == 1) {
            tv_content.setText("由于您长时间在房间内未开语音，系统已自动解散该房间!");
        } else {
            if (tag2 == 3) {
                tv_content.setText("您已经被房主请出房间");
            } else if (tag2 == 6) {
                tv_content.setText("房间已经被房主解散!");
            }
        }


        // This is a shared field, so the newest notice replaces the reference to any earlier one.
        alertDialog = new AlertDialog.Builder(this).create();

        alertDialog.setCancelable(true);
        alertDialog.setView(view);
        alertDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        alertDialog.show();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
        // The dialog takes 80% of the screen width, for example 864 px on a screen 1080 px wide;
        // the width is set after show, once the window exists.
        params.width = (int) (width * 0.8);
        alertDialog.getWindow().setAttributes(params);

        // A dissolved room clears the stored room id.
        if(tag2==6){
            RoomData.setRoomId("");
        }
        if (!TextUtils.isEmpty(gameId2)) {
            // Asks subscribers of "refrshDbrowAbout" to refresh for that game; gameId2 must be
            // numeric, or parseInt throws.
            EventBus.getDefault().post(Integer.parseInt(gameId2), "refrshDbrowAbout");
        }
    }

    private AlertDialog alertDialog;

    private void outChatRoom(int roomId,String userId,int exitType) {
        String roomToken = Util.getUserToken();
        Http.OutRoom3(roomId,userId,exitType, Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"),roomToken,new Callback.CommonCallback<String>() {
           @Override
           public void onSuccess(String result) {
               LogUtil.e("组排解散退出房间:"+result);
               if(!TextUtils.isEmpty(result)){
                   try {
                       JSONObject jsonObject=new JSONObject(result);
                       int returnCode=jsonObject.getInt("ReturnCode");
                       if(returnCode==1){
                           LogUtil.e("退出房间成功");
                       }

                   } catch (JSONException e) {
                       e.printStackTrace();
                   }
               }

           }

           @Override
           public void onError(Throwable ex, boolean isOnCallback) {

           }

           @Override
           public void onCancelled(CancelledException cex) {

           }

           @Override
           public void onFinished() {

           }
       });


    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    public ObservableTransformer getObservableTransformer() {
        return null;
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void success(String result, int type) {

    }

    @Override
    public void error(String errorCode, int type) {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() in step with the newest launch intent; the extras are read only when
        // initRcyAndPager runs.
        setIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume: dark status-bar icons and a top margin taken from the
        // status_bar_height view.
        ImmersionBar.with(this)
                .reset()
                .statusBarDarkFont(true)
                .titleBarMarginTop(status_bar_height)
                .init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery to this activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
