/*
 * Lists the merchant's order-taking settings, loaded per GameID through ReleaseHttpPresenters,
 * with responses returned to complete(action, result). Rows can be swiped to delete, and the row
 * index is held until the server confirms. With "source" 1 the screen is a plain list with an add
 * button and a game filter strip. With source 2 it is a picker: tapping a row toggles a single
 * selection, and the confirm button posts the choice on "refresh_page" and closes. The game strip
 * is built from the first non-empty response and rebuilt only after AddTakeoverSetAc signals a
 * change.
 */
package io.dcloud.H514D19D6.activity.merchant.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.NewBaseActivity;
import io.dcloud.H514D19D6.activity.merchant.adapter.TakeOrderSetGameAdapter;
import io.dcloud.H514D19D6.activity.merchant.adapter.TakeOverSetAdapter;
import io.dcloud.H514D19D6.activity.merchant.entity.MerchantOrderStatus;
import io.dcloud.H514D19D6.activity.merchant.entity.ReceivOrderSetEntity;
import io.dcloud.H514D19D6.activity.order.neworderdetail.presenters.ReleaseHttpPresenters;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.entity.eventbus.EvbusIntent;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.GsonTools;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 接单设置 选择接单列表
 */

@ContentView(R.layout.takeover_set)
public class TakeoverSetActivity extends NewBaseActivity implements ResultListener {


    @ViewInject(R.id.recyclerview)
    SwipeMenuRecyclerView recyclerView;
    private TakeOverSetAdapter adapter;
    @ViewInject(R.id.rl_empty)
    RelativeLayout rl_empty;
    @ViewInject(R.id.txt_determine)
    TextView txt_determine;
    @ViewInject(R.id.rl_screen)
    RelativeLayout rl_screen;
    @ViewInject(R.id.tv_right)
    TextView tv_right;
    @ViewInject(R.id.tv_right_blue)
    TextView tv_right_blue;
    @ViewInject(R.id.rl_game)
    RelativeLayout rl_game;
    @ViewInject(R.id.game_recyclerview)
    RecyclerView game_recyclerview;
    // 1:列表 2:选择返回
    private int source = 1;
    private ReleaseHttpPresenters httpPresenters;
    private TakeOrderSetGameAdapter gameAdapter;


    @Override
    protected void oncreatview(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // Falls back to list mode when no "source" extra is given.
        source = getIntent().getIntExtra("source", 1);
        httpPresenters = new ReleaseHttpPresenters(this, compositeDisposable);
        initRecycleview();
        // In picker mode, GameID limits the fetch to one game and ReceiveOrderSetInfoId marks the
        // setting to preselect. The game strip is not initialised, so gameAdapter stays null and
        // complete() hides the strip.
        if (source == 2) {
            GameID = getIntent().getIntExtra("GameID", 0);
            ReceiveOrderSetInfoId = getIntent().getIntExtra("ReceiveOrderSetInfoId", 0);
            tv_right.setVisibility(View.VISIBLE);
            tv_right_blue.setVisibility(View.GONE);
        } else {
            initGameRecycleview();
            tv_right.setVisibility(View.GONE);
            tv_right_blue.setVisibility(View.VISIBLE);
            rl_screen.setVisibility(View.VISIBLE);
        }
        // In list mode GameID is still 0 here, the same id the "全部游戏" entry uses, so the first
        // fetch covers all games.
        httpPresenters.GetReceivOrderSetList(GameID);
    }

    /**
     * 初始化接单设置列表
     */
    private void initRecycleview() {
        recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        recyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Check marks are shown only in picker mode.
        adapter = new TakeOverSetAdapter(this).showCheck(source == 2);
        recyclerView.setAdapter(adapter);
        adapter.setImageClickClick(new MyClickListener<ReceivOrderSetEntity.ResultDTO>() {
            @Override
            public void onClick(ReceivOrderSetEntity.ResultDTO o, int pos) {
                // A position of -1 from the adapter means edit: the row's bean is passed to
                // AddTakeoverSetAc.
                if (pos == -1) {
                    startActivity(new Intent(TakeoverSetActivity.this, AddTakeoverSetAc.class).putExtra("bean", o));
                } else {
                    if (source == 2) {
                        // Ignores positions that no longer exist after the list was replaced or
                        // shrunk.
                        if (pos >= list.size())
                            return;
                        // Toggles a single selection. With row 1 selected, tapping 1 clears both
                        // the position and checkBean; tapping 3 moves the selection to 3. With
                        // nothing selected, the tapped row becomes the selection.
                        if (listState.getPos() != -1) {
                            if (listState.getPos() == pos) {
                                checkBean = null;
                                listState.setPos(-1);
                            } else {
                                checkBean = o;
                                listState.setPos(pos);
                            }
                        } else {
                            checkBean = o;
                            listState.setPos(pos);
                        }
                        // A full refresh is used so both the old and the new check mark are
                        // redrawn.
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * 初始化顶部游戏列表
     */
    private void initGameRecycleview() {
        game_recyclerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        gameAdapter = new TakeOrderSetGameAdapter(this);
        game_recyclerview.setAdapter(gameAdapter);
        gameAdapter.setImageClickClick(new MyClickListener<MerchantOrderStatus>() {
            @Override
            public void onClick(MerchantOrderStatus o, int pos) {
                // gameState is the object handed to gameAdapter in setLists, so changing its
                // position moves the highlight. recombination is already false, so the fetch
                // refreshes only the settings list, not the strip.
                gameState.setPos(pos);
                gameAdapter.notifyDataSetChanged();
                GameID = o.getGameId();
                httpPresenters.GetReceivOrderSetList(GameID);
            }
        });
    }

    private void setEmpty() {
        rl_empty.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
        // The confirm button appears only in picker mode and only while rows exist.
        txt_determine.setVisibility(list.size() > 0 && source == 2 ? View.VISIBLE : View.GONE);
    }

    @Event({R.id.ll_left, R.id.ll_right, R.id.txt_determine})
    private void mOnlick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                onBackPressed();
                break;
            case R.id.ll_right:
                startActivity(new Intent(this, AddTakeoverSetAc.class));
                break;
            case R.id.txt_determine:
                // A null bean is posted when the selection was cleared, so the receiver can also
                // handle "none chosen". This class's own refresh_page subscriber ignores the post
                // because it checks for the AddTakeoverSetAc tag.
                if (checkBean != null) {
                    EventBus.getDefault().post(new EvbusIntent().setTag(TakeoverSetActivity.class.getSimpleName()).setBean(checkBean), "refresh_page");
                } else {
                    EventBus.getDefault().post(new EvbusIntent().setTag(TakeoverSetActivity.class.getSimpleName()).setBean(null), "refresh_page");
                }
                finish();
                break;
        }
    }

    private List<ReceivOrderSetEntity.ResultDTO> list = new ArrayList<>();
    private List<MerchantOrderStatus> gameList;
    private State listState;
    private ReceivOrderSetEntity.ResultDTO checkBean;
    private State gameState;
    private List<Integer> gameIds = new ArrayList<>();
    /**
     * True until a non-empty response has built the game strip; refresh_page sets it back to true.
     */
    private boolean recombination = true;
    private int ReceiveOrderSetInfoId = 0;
    private int GameID = 0;

    @Override
    public void complete(String action, String result) {
        try {
            // Actions are matched by substring of the returned action path.
            if (action.contains("GetReceivOrderSetList")) {
                ReceivOrderSetEntity entity = GsonTools.changeGsonToBean(result, ReceivOrderSetEntity.class);
                if (entity.getReturnCode() == 1) {
                    gameList = new ArrayList<>();
                    gameIds = new ArrayList<>();
                    // Each successful response installs a new State for the list, so a selection
                    // made before the reload is not carried over to it.
                    listState = new State();
                    if (entity.getResult() != null && entity.getResult().size() > 0) {
                        list = entity.getResult();
                        if (recombination) {
                            recombination = false;
                            // Runs only on a rebuild pass. It collects distinct game ids in
                            // first-seen order and preselects the row whose id equals
                            // ReceiveOrderSetInfoId. For example, rows for games 5, 5, 7 give a
                            // strip of 5 and 7.
                            for (ReceivOrderSetEntity.ResultDTO bean : entity.getResult()) {
                                if (!gameIds.contains(bean.getGameId())) {
                                    gameIds.add(bean.getGameId());
                                    gameList.add(new MerchantOrderStatus().setName(bean.getGame()).setGameId(bean.getGameId()));
                                }
                                if (bean.getId() == ReceiveOrderSetInfoId) {
                                    listState.setPos(list.indexOf(bean));
                                    checkBean = bean;
                                }
                            }
                            // The strip is shown only with more than one distinct game and only in
                            // list mode. "全部游戏" with id 0 is put first, so games 5 and 7 yield
                            // three entries, with the first highlighted.
                            if (gameList.size() > 1 && gameAdapter != null) {
                                gameState = new State();
                                gameState.setPos(0);
                                gameList.add(0, new MerchantOrderStatus().setName("全部游戏").setGameId(0));
                                gameAdapter.setLists(gameList, gameState);
                                rl_game.setVisibility(View.VISIBLE);
                            } else {
                                rl_game.setVisibility(View.GONE);
                            }
                        }
                        adapter.setLists(list, listState);
                    } else {
                        // An empty or missing result still goes to the adapter, so stale rows are
                        // cleared.
                        list = new ArrayList<>();
                        adapter.setLists(list, listState);
                    }
                }
                // Runs for every list response, including ones whose return code is not 1.
                setEmpty();
            } else if (action.contains("UserReceivOrderSetDel")) {
                BasicsBean bean = GsonTools.changeGsonToBean(result, BasicsBean.class);
                if (bean.getReturnCode() == 1) {
                    // deletePos was set by the swipe menu before the request; the row is removed
                    // locally only after the server reports success.
                    if (deletePos != -1) {
                        list.remove(deletePos);
                        adapter.notifyDataSetChanged();
                        setEmpty();
                    }
                }
            }
        } catch (Exception e) {
        }
    }


    @Override
    public void error(String action) {

    }

    SwipeMenuCreator mSwipeMenuCreator = (leftMenu, rightMenu, viewType) -> {
        // The delete button is 100 mm in AutoSize units, converted to pixels for this screen.
        int width = AutoSizeUtils.mm2px(TakeoverSetActivity.this, 100);
        SwipeMenuItem deleteItem = new SwipeMenuItem(TakeoverSetActivity.this).
                setBackground(R.color.text_color_red).setText("删除").setTextColor(Color.WHITE).setWidth(width).setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        rightMenu.addMenuItem(deleteItem);// 添加菜单到右侧。
    };


    int deletePos = -1;

    SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            try {
                menuBridge.closeMenu();
                // Records which row is being deleted so complete() can remove that same index once
                // the deletion is confirmed.
                deletePos = menuBridge.getAdapterPosition();
                httpPresenters.UserReceivOrderSetDel(list.get(deletePos).getId());
            } catch (Exception e) {

            }
        }
    };

    @Subscriber(tag = "refresh_page")
    private void refresh_page(EvbusIntent intent) {
        // Only a change from AddTakeoverSetAc triggers a reload. Resetting recombination and
        // GameID refetches all games and rebuilds the strip, since the set of games may have
        // changed.
        if (intent.getTag().equals(AddTakeoverSetAc.class.getSimpleName())) {
            recombination = true;
            GameID = 0;
            httpPresenters.GetReceivOrderSetList(GameID);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in oncreatview so events stop reaching this finished
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
