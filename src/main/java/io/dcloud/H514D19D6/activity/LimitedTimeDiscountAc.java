/*
 * Shows a horizontal strip of games that have special-price offers, with the selected game's
 * offers listed below it. Pull-to-refresh reloads everything. Requests go through NewObservable
 * with this activity as the listener, and complete routes each reply by its action string. The
 * game reply builds the strip and requests offers for the first game. The offer reply fills
 * pageList. All requests share compositeDisposable, which onDestroy disposes.
 */
package io.dcloud.H514D19D6.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.merchant.adapter.SpecialGamesAdapter;
import io.dcloud.H514D19D6.activity.release.SpecialReleaseActivity;
import io.dcloud.H514D19D6.activity.user.LoginActivity;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.fragment.adapter.NewUserTimeListAdapter;
import io.dcloud.H514D19D6.fragment.entity.AssociationReleaseBean;
import io.dcloud.H514D19D6.fragment.entity.SpecialGameEntity;
import io.dcloud.H514D19D6.fragment.entity.SpecialPriceEntity;
import io.dcloud.H514D19D6.http.HttpMapUtils;
import io.dcloud.H514D19D6.http.NewObservable;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.UAParms;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.wight.CenterLayoutManager;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.actiivty_limited_teme_discount)
public class LimitedTimeDiscountAc extends BaseActivity implements NewResultListener<ObsResultBean> {

    @ViewInject(R.id.tv_title)
    TextView title;
    /**
     * Collects every request started here so onDestroy can cancel them together; it is created in
     * initView before the first request.
     */
    private CompositeDisposable compositeDisposable;
    @ViewInject(R.id.rcy_special_game)
    RecyclerView specialGameRecy;
    public SpecialGamesAdapter specialGamesAdapter;
    /**
     * The selected strip position; the adapter receives this same object, so the tap handler's
     * setPos plus notifyDataSetChanged moves the highlight.
     */
    public State specialGameState;
    /**
     * Id of the selected game, set from the first game when the strip loads and from the tapped
     * game on each tap.
     */
    private int gameID = 0;

    /**
     * These strings are both the request action and the case labels in complete; being final
     * fields set from literals, they are constants that a switch accepts.
     */
    private final String Action_SpecialPriceList = "newUser/SpecialPriceList";
    private final String Action_SpecialPriceGame = "newUser/SpecialPriceGame";
    @ViewInject(R.id.bgarefreshlayout)
    BGARefreshLayout mRefreshLayout;
    private BGANormalRefreshViewHolder refreshViewHolder;

    /**
     * Backing rows for pageAdapter; emptied on every reload or tap and refilled from the offer
     * reply.
     */
    private List<AssociationReleaseBean> pageList = new ArrayList<>();
    @ViewInject(R.id.recycleview_page)
    RecyclerView recycleview_page;
    NewUserTimeListAdapter pageAdapter;

    private TextView tv_empty;

    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        title.setText("限时折扣");
        compositeDisposable = new CompositeDisposable();
        // Must run before http_SpecialPriceGame, which clears pageList and notifies pageAdapter,
        // and pageAdapter is created here.
        initiPageRecyView();
        http_SpecialPriceGame();
        UserAction(UAParms.Menu_Order_Enter,UAParms.Action_NEWUSER_1);
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    /**
     * Reloads from the top: empties the offer list at once, then asks for the game list, whose
     * reply rebuilds the strip and requests offers again. Runs when the screen opens and on each
     * pull-down.
     */
    public void http_SpecialPriceGame() {
        pageList.clear();
        pageAdapter.notifyDataSetChanged();
        Map<String, String> mapParams = HttpMapUtils.getInstance().UserDefaultParameters();
        NewObservable.getInstance().PostHttp_Other(LimitedTimeDiscountAc.this, compositeDisposable, mapParams,
                ObsResultBean.build().setAction(Action_SpecialPriceGame));
    }


    /**
     * Receives a non-empty list, as checked by handleSpecialGames. On every refresh it creates a
     * new adapter and a new selection state, so the selection returns to the first game.
     */
    private void initSpecialGameRcy(List<SpecialGameEntity.ResultDTO> list) {

        specialGameRecy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        CenterLayoutManager manager=new CenterLayoutManager(LimitedTimeDiscountAc.this,LinearLayoutManager.HORIZONTAL,false);
        specialGameRecy.setLayoutManager(manager);
        specialGamesAdapter = new SpecialGamesAdapter(this);
        specialGameRecy.setAdapter(specialGamesAdapter);
        // Keeps up to 10 off-screen game views cached, so scrolling the strip back does not rebind
        // them.
        specialGameRecy.setItemViewCacheSize(10);
        specialGameState = new State<>();
        specialGameState.setPos(0);
        // A tap moves the highlight and loads that game's offers. pageList is cleared here, so
        // the previous game's rows do not stay under the new selection.
        specialGamesAdapter.setItemClickClick((dto, pos) -> {
            specialGameState.setPos(pos);
            specialGamesAdapter.notifyDataSetChanged();
            pageList.clear();
            pageAdapter.notifyDataSetChanged();
            gameID = dto.getGameId();
            http_SpecialPriceList(gameID);
        });

        // The adapter gets the same State instance the tap handler updates, which is how it knows
        // which item to highlight.
        specialGamesAdapter.setLists(list, specialGameState);
        list.get(specialGameState.getPos()).getLevelTypeArray();

        // The first game matches the selection of position 0 set above, so its offers load first.
        gameID = list.get(0).getGameId();
        http_SpecialPriceList(gameID);

    }


    /**
     * Posts one game's offer request; the reply reaches complete under Action_SpecialPriceList.
     */
    public void http_SpecialPriceList(int gameID) {
        Map<String, String> mapParams = HttpMapUtils.getInstance().newUserSpecialPriceList(gameID);
        NewObservable.getInstance().PostHttp_Other(LimitedTimeDiscountAc.this, compositeDisposable, mapParams,
                ObsResultBean.build().setAction(Action_SpecialPriceList));
    }


    private void initiPageRecyView() {
        // Loading more is turned off here, in setIsShowLoadingMoreView and in the delegate, so
        // pull-down refresh is the only gesture used.
        refreshViewHolder = new BGANormalRefreshViewHolder(this, false);
        mRefreshLayout.setDelegate(refreshLayoutDelegate);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setRefreshTopTex("找代练,就上代练通");
        mRefreshLayout.setIsShowLoadingMoreView(false);

        pageAdapter = new NewUserTimeListAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycleview_page.setNestedScrollingEnabled(false);
        recycleview_page.setLayoutManager(layoutManager);
        recycleview_page.setAdapter(pageAdapter);
        // A guest (user id 0) is sent to login instead. Otherwise, game ids 107 and 394 each log
        // their own user action, and the offer's id opens the release screen with sourceType 1.
        pageAdapter.setSpecialOnclick((dto,pos)->{
            if(Util.getUserId() == 0){
                startActivity(new Intent(LimitedTimeDiscountAc.this, LoginActivity.class)
                        .putExtra(CommonCode.LOGIN_FLAG, CommonCode.LOGIN_Nodeal));
                return;
            }
            if(dto.getGameId() == 107){
                UserAction(UAParms.Menu_Order_Enter,UAParms.Action_NEWUSER_2);
            }else if(dto.getGameId() == 394){
                UserAction(UAParms.Menu_Order_Enter,UAParms.Action_NEWUSER_3);
            }

            startActivity(new Intent(LimitedTimeDiscountAc.this, SpecialReleaseActivity.class)
                    .putExtra("id",dto.getId())
                    .putExtra("sourceType",1));
        });

    }



    /**
     * A pull-down restarts the whole load from the game list. Returning false from the load-more
     * callback means no load-more begins.
     */
    private BGARefreshLayout.BGARefreshLayoutDelegate refreshLayoutDelegate = new BGARefreshLayout.BGARefreshLayoutDelegate() {
        @Override
        public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
            http_SpecialPriceGame();
        }

        @Override
        public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
            return false;
        }

    };


    /**
     * Posts under an action string that complete has no case for, so its reply is dropped there.
     */
    public void http_SpecialPriceClick(int gameId,int id) {
        Map<String, String> mapParams = HttpMapUtils.getInstance().SpecialPriceClick(gameId,id);
        NewObservable.getInstance().PostHttp_Other(LimitedTimeDiscountAc.this, compositeDisposable, mapParams,
                ObsResultBean.build().setAction("revision/SpecialPriceClick"));
    }

    /**
     * Builds a footer row with a 48 dp bottom margin, converted to pixels for this screen, and
     * attaches it to pageAdapter.
     */
    private void initFootView() {
        View view = View.inflate(this, R.layout.layout_foot, null);
        tv_empty = (TextView) view.findViewById(R.id.tv_empty);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, Util.dip2px(LimitedTimeDiscountAc.this, 48));
        view.setLayoutParams(params);
        tv_empty.setText("没有更多推荐了");
        pageAdapter.addfooter(view);
    }

    @Event({R.id.ll_left})
    private void myOnlick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
        }
    }

    /**
     * Exceptions thrown while parsing or handling a reply, such as a null entity, are caught so
     * the refresh indicator still stops.
     */
    @Override
    public void complete(ObsResultBean event) {
        try {
            switch (event.getAction()) {
                case Action_SpecialPriceGame:
                    handleSpecialGames(event);
                    break;
                case Action_SpecialPriceList:
                    handelSpecialPriceList(event);
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
            mRefreshLayout.endRefreshing();
            mRefreshLayout.endLoadingMore();
        }
    }

    private void handleSpecialGames(ObsResultBean event) {
        SpecialGameEntity entity = GsonTools.changeGsonToBean(event.getResult(), SpecialGameEntity.class);

        // If the game list is missing or empty, the old strip stays in place and only the
        // indicator is stopped; pageList stays as http_SpecialPriceGame cleared it.
        if (entity.getResult() != null && entity.getResult().size() > 0) {
            initSpecialGameRcy(entity.getResult());
        } else {
            mRefreshLayout.endRefreshing();
            mRefreshLayout.endLoadingMore();
        }
    }

    private void handelSpecialPriceList(ObsResultBean event){

        SpecialPriceEntity entity=GsonTools.changeGsonToBean(event.getResult(),SpecialPriceEntity.class);
        // Rows are replaced only when the return code is 1 and at least one offer arrives.
        // Otherwise pageList stays as the tap or refresh cleared it, so no rows show.
        if(entity.getReturnCode()==1&&entity.getResult()!=null&&entity.getResult().size()>0){
            List<AssociationReleaseBean>list=new ArrayList<>();

            for(SpecialPriceEntity.ResultDTO dto:entity.getResult()){
                AssociationReleaseBean bean=new AssociationReleaseBean();
                // Each offer is wrapped as an item of type 4 for NewUserTimeListAdapter.
                bean.setItemType(4);
                bean.setSpecialEntity(dto);
                list.add(bean);
            }
            pageList.clear();
            pageList.addAll(list);
            pageAdapter.setLists(pageList,null);
        }

        // Stops the indicator whether or not offers arrived.
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }


    @Override
    public void error(ObsResultBean event) {

    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before initView has created the container.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        super.onDestroy();
    }
}
