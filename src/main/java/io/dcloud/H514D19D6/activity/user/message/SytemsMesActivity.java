/*
 * Shows one paged mailbox list, system messages when the "type" extra is "0" or absent and
 * order-status messages otherwise, and lets the user open, select, mark read and delete messages.
 * Startup first paints the first page cached in shared preferences under a per-type key, then
 * fetches page 1 and the keyword list from the server. Pull-to-refresh, load-more, the swipe menu
 * and the edit bar all change the shared ID lists and the `list` of beans, then call
 * `notifyDataSetChanged`. The adapter reads the selection through a `State` object. Page
 * bookkeeping (`PageIndex`, `RecordCount`) decides whether load-more runs and whether `MyHandler`
 * shows the "no more messages" footer.
 */
package io.dcloud.H514D19D6.activity.user.message;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.MainActivity;
import io.dcloud.H514D19D6.activity.user.message.entity.MailKeysEntity;
import io.dcloud.H514D19D6.activity.user.shop.MyShopDeatilsActivity;
import io.dcloud.H514D19D6.adapter.SytemsMsAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.entity.SytemsMsBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.http.presenters.HttpPresenters;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.H514D19D6.wight.SpaceItemDecoration;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.utils.AutoSizeUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * Implements the refresh-layout delegate for pull-to-refresh and load-more, and `ResultListener`
 * for replies routed through `HttpPresenters`.
 */
@ContentView(R.layout.activity_sytems_mes)
public class SytemsMesActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, ResultListener {
    @ViewInject(R.id.bgarefreshlayout)
    BGARefreshLayout mRefreshLayout;
    @ViewInject(R.id.recycleview)
    SwipeMenuRecyclerView recyclerView;
    @ViewInject(R.id.rl_top)
    RelativeLayout rl_top;
    @ViewInject(R.id.tv_title)
    TextView title;
    @ViewInject(R.id.txt_checkall)
    TextView txt_checkall;
    @ViewInject(R.id.tv_delete)
    TextView tv_delete;
    @ViewInject(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @ViewInject(R.id.txt_right)
    TextView txt_right;
    @ViewInject(R.id.btn_left)
    ImageView btn_left;
    /**
     * Drives the pull-down header; the `true` argument enables the load-more footer of the refresh
     * layout.
     */
    private BGANormalRefreshViewHolder refreshViewHolder;
    protected RecyclerView.ItemDecoration mItemDecoration;
    private int jumpType;//1=返回时跳转首页
    /**
     * Pages are 1-based. Load-more raises this before it sends the request, and a failed request
     * lowers it again, so it always names the last page asked for.
     */
    private int PageIndex = 1;
    private int PageSize = 20;
    /**
     * Total message count taken from the server's `Message` field. Load-more and the footer logic
     * both compare it with `PageIndex * PageSize`.
     */
    private int RecordCount = 0;
    View footView;
    private TextView tv_empty;
    private List<SytemsMsBean.MailListBean> list = new ArrayList<>();
    /**
     * Handed to the adapter inside `State`; it is cleared on every page-1 load and pruned of
     * deleted IDs.
     */
    private ArrayList<String> openList = new ArrayList<>();
    /**
     * IDs the user has ticked. Every add is guarded by a `contains` check, so an ID never appears
     * twice.
     */
    private ArrayList<String> ChoiceList = new ArrayList<>();
    private ArrayList<String> UnreadList = new ArrayList<>();//未读消息
    private ArrayList<String> ChoiceUnreadList = new ArrayList<>();//选中未读
    private String type;//0=系统 其他=订单状态
    private SytemsMsAdapter adapter;
    private boolean mIsRefreshing = false;
    /**
     * Chooses what the shared confirm dialog does on confirm. The only assignment in this class
     * sets it to 3, before the multi-delete dialog is shown.
     */
    private int behavior = 1;//1=全部已读    2=单个已读  3=删除
    /**
     * Comma-joined IDs built by `getMesIDs`; it must be reset to "" before each build, or the new
     * IDs are appended to the old ones.
     */
    private String MesID = "";
    /**
     * Shared-preferences key for the cached first page, so system and order-status messages keep
     * separate caches.
     */
    private String JSonType;

    /**
     * Converts the 750 px design width to dp and rescales the density of every resource lookup so
     * layouts keep the design proportions at any screen width.
     */
    @Override
    public Resources getResources() {
        //设计图宽度换算为dp
        int screenWidth = Util.getInstance().convertPxToDp(MyApplication.getContext(), 750);
        //按宽度适配
        AutoSizeCompat.autoConvertDensity(super.getResources(), screenWidth, true);
        return super.getResources();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        httpPresenters = new HttpPresenters(this, compositeDisposable);

        // A `JumpType` of 1 makes the back arrow open `MainActivity` instead of simply going back.
        type = getIntent().getStringExtra("type");
        jumpType = getIntent().getIntExtra("JumpType", 0);
        if (type == null) {
            type = "0";
        }
        JSonType = type.equals("0") ? "Json_Systems" : "Json_OrderState";
        title.setText(type.equals("0") ? "系统消息" : "订单状态");
        txt_right.setText("编辑");
        txt_right.setVisibility(View.VISIBLE);
        txt_right.setTextColor(Color.parseColor("#333333"));
        initRefreshLayout();

        initRecyclerView();
        // The cache is read before the network call, so the stored first page shows until the
        // fresh reply replaces it.
        GetCacheJson();
        MailList(type);
        httpPresenters.MailKeyWordList();
    }

    private void initRefreshLayout() {
        refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mRefreshLayout.setDelegate(this);
    }

    /**
     * The adapter gets the same `list` and `State` instances the activity mutates. Any replacement
     * of `list` must be followed by another `setLists` call, as `setList` does on page 1.
     */
    private void initRecyclerView() {
        adapter = new SytemsMsAdapter(this, compositeDisposable, getAppFragmentManager());
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        //设置菜单创建器。
        recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        recyclerView.addOnScrollListener(recyclerViewListener);
        recyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        recyclerView.addItemDecoration(new SpaceItemDecoration(Util.dip2px(this, 8)));
        recyclerView.setAdapter(adapter);
        // The adapter reads `ChoiceList` and `openList` live through this object; its position
        // string is switched between "0" and "-1" by `setEditState`.
        state = new State(openList, ChoiceList, "0");
        adapter.setLists(list, state);
        adapter.setItemClick(itemListener);
        adapter.setItemCheck(checkItemListener);
    }

    /**
     * The footer is inflated lazily and only once; after that `MyHandler` only toggles its
     * visibility.
     */
    private void getFootView() {
        footView = View.inflate(this, R.layout.layout_foot, null);
        tv_empty = footView.findViewById(R.id.tv_empty);
        tv_empty.setText("没有更多消息了");
        tv_empty.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        footView.setLayoutParams(params);
        adapter.addfooter(footView);
    }

    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new DefaultItemDecoration(ContextCompat.getColor(this, R.color.text_color_red));
    }

    /**
     * Shows the back-to-top bar `rl_top` once the list has scrolled past its first two rows. For
     * example, first visible position 2 shows it and position 1 hides it.
     */
    private RecyclerView.OnScrollListener recyclerViewListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            recyclerView.findChildViewUnder(0, 0);
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            if (manager instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) manager;
                int position = linearLayoutManager.findFirstVisibleItemPosition();
                rl_top.setVisibility(position > 1 ? View.VISIBLE : View.GONE);
            }
        }
    };

    private State state;
    /**
     * Accepts every drag and does not reorder `list`; dismissal reads the position and does
     * nothing else.
     */
    OnItemMoveListener mItemMoveListener = new OnItemMoveListener() {
        @Override
        public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
            int fromPosition = srcHolder.getAdapterPosition();
            int toPosition = targetHolder.getAdapterPosition();
            return true;
        }

        @Override
        public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
            srcHolder.getAdapterPosition();
        }
    };
    //依次为左侧菜单、右侧菜单、对应的位置。
    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // The delete button is 200 design units wide, converted to pixels through AutoSize so
            // it scales like the rest of the layout.
            int width = AutoSizeUtils.mm2px(SytemsMesActivity.this, 200);
            SwipeMenuItem deleteItem = new SwipeMenuItem(SytemsMesActivity.this)
                    .setBackground(R.color.text_color_red)
                    .setText("删除").setTextColor(Color.WHITE)
                    .setWidth(width).setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem);
        }
    };

    /**
     * A swipe-menu tap deletes one message right away, without a confirm dialog. The adapter
     * position indexes straight into `list`, so the two must stay in step.
     */
    SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {

            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();
            int position = menuBridge.getAdapterPosition();
            int menuPosition = menuBridge.getPosition();
            SytemsMsBean.MailListBean shopBean = list.get(position);
            MailMarkDelete(shopBean.getID());
        }
    };

    /**
     * Clears the visible items and the open set but keeps the selection and unread lists.
     */
    private void cleanCache() {
        list.clear();
        openList.clear();
    }

    /**
     * Runs when the confirm dialog is accepted. For a delete it drops the selected items from
     * `list` at once, without waiting for the server; the later reply then finds them already
     * gone.
     */
    private MyDialogHint.MyDialogHintOnclickListener successListener = new MyDialogHint.MyDialogHintOnclickListener() {
        @Override
        public void dialogconfirm(int type, Object object) {
            if (behavior == 1) {
                AllMailMarkRead();
            } else if (behavior == 2) {
                MailMarkRead(MesID);
            } else if (behavior == 3) {
                MailMarkDelete(MesID);
                Iterator<SytemsMsBean.MailListBean> iterator = list.iterator();
                while (iterator.hasNext()) {
                    SytemsMsBean.MailListBean bean = iterator.next();
                    if (ChoiceList.contains(bean.getID())) {
                        iterator.remove();
                    }
                }
            }
            // Confirming resets the label to "全选". The selection is cleared here, except for a
            // delete, where it is cleared once the server reply has been handled.
            txt_checkall.setText("全选");
            if (ChoiceList != null && behavior != 3) {
                ChoiceList.clear();
            }
            adapter.notifyDataSetChanged();
        }

        @Override
        public void dialogCancel(int type, Object object) {
        }

    };

    @Event({R.id.btn_left, R.id.rl_top, R.id.txt_checkall, R.id.tv_delete, R.id.txt_right})
    private void sytemsMesOnclick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                // Opening `MainActivity` and finishing lets this screen, when it was opened from
                // outside, lead back to the home screen.
                if (jumpType == 1) {
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                } else {
                    onBackPressed();
                }
                MobclickAgent.onEvent(MyApplication.getInstance(),"dlt_click_289");//系统消息界面顶部返回箭头
                break;
            case R.id.rl_top:
                recyclerView.smoothScrollToPosition(0);
                break;
            case R.id.txt_checkall:
                // The button label doubles as the toggle state. Select-all runs only when the
                // label reads "全选" (select all) and the list has items; in every other case the
                // label resets and the selection is emptied.
                if (txt_checkall.getText().toString().equals("全选") && list.size() > 0) {
                    txt_checkall.setText("取消全选");
                    for (int i = 0; i < list.size(); i++) {
                        String position = list.get(i).getID();
                        if (!ChoiceList.contains(position)) {
                            ChoiceList.add(position);
                        }
                    }
                } else {
                    txt_checkall.setText("全选");
                    ChoiceList.clear();
                }
                changeDelteTxt();
                adapter.notifyDataSetChanged();
                break;
            case R.id.txt_right:
                // A label of "编辑" (edit) means edit mode is off, so 2 switches it on; any other
                // label ("取消", cancel) passes 1 and leaves edit mode.
                setEditState(txt_right.getText().toString().equals("编辑")?2:1);
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_delete:
                // With nothing selected, the tap does nothing.
                if (ChoiceList.size() == 0)
                    return;
                MesID = "";
                getMesIDs(ChoiceList);
                // Two or more IDs need a confirm first, with `behavior` set so `successListener`
                // deletes; a single ID is deleted at once. Either way the request carries `MesID`,
                // for example "12" or "12,15".
                if (ChoiceList.size() > 1){
                    behavior = 3;
                    //确认弹窗
                    new MyDialogHint()
                            .create(1, 9, "确定删除已选吗?", false)
                            .setMyDialogHintOnclickListener(successListener)
                            .show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
                }else
                    MailMarkDelete(MesID);
                break;
        }
    }

    /**
     * 切换编辑状态
     *
     * @param type
     */
    private void setEditState(int type) {
        // Any value other than 1 enters edit mode: the bottom action bar appears and the state
        // position becomes "-1". A value of 1 leaves edit mode and also clears the selection, so
        // no ticks survive into normal mode.
        if (type!=1){
            txt_right.setText("取消");
            state.setPostion("-1");
            rl_bottom.setVisibility(View.VISIBLE);
            txt_right.setTextColor(ContextCompat.getColor(this, R.color.color_new_blue));
        }else {
            ChoiceList.clear();
            state.setPostion("0");
            btn_left.setVisibility(View.VISIBLE);
            rl_bottom.setVisibility(View.GONE);
            txt_right.setText("编辑");
            txt_right.setTextColor(ContextCompat.getColor(this, R.color.color_333));
        }
    }

    /**
     * Dark text marks the delete button usable when at least one item is selected; grey marks it
     * idle.
     */
    private void changeDelteTxt() {
        if (ChoiceList != null && ChoiceList.size() > 0)
            tv_delete.setTextColor(ContextCompat.getColor(this, R.color.color_333));
        else
            tv_delete.setTextColor(ContextCompat.getColor(this, R.color.color_999));
    }

    /**
     * 获取选中消息ID
     *
     * @param ChoiceList
     */
    private void getMesIDs(List<String> ChoiceList) {
        // Joins the IDs in list order. For example, ["7", "9", "12"] with `MesID` starting as ""
        // gives "7,9,12".
        for (String choiceId : ChoiceList) {
            if (MesID.equals(""))
                MesID = choiceId;
            else
                MesID = MesID + "," + choiceId;
        }

    }

    /**
     * A tap opens order details only when the title holds the separator. For example, the title
     * "X^1^Y" splits into ["X", "Y"] and passes "Y" as `OrderCode`; other titles do nothing.
     */
    private MyClickListener<SytemsMsBean.MailListBean> itemListener = new MyClickListener<SytemsMsBean.MailListBean>() {
        @Override
        public void onClick(SytemsMsBean.MailListBean data, int pos) {
            String title = data.getTitle();
            if (title.contains("^1^")) {
                String[] titles = title.split("\\^1\\^");
                String orderCode = titles[1];
                MobclickAgent.onEvent(MyApplication.getInstance(),"dlt_click_290");//系统消息界面点击内容
                startActivity(new Intent(SytemsMesActivity.this, MyShopDeatilsActivity.class).putExtra("OrderCode", orderCode));
                return;
            }
        }
    };
    private MyClickListener<SytemsMsBean.MailListBean> checkItemListener = new MyClickListener<SytemsMsBean.MailListBean>() {
        @Override
        public void onClick(SytemsMsBean.MailListBean data, int pos) {
            // Toggles one ID. Unread items are also tracked in `ChoiceUnreadList`, which is what
            // `MailMarkRead` uses to flip items to read locally after success.
            if (ChoiceList.contains(data.getID())) {
                ChoiceList.remove(data.getID());
                if (ChoiceUnreadList.contains(data.getID()))
                    ChoiceUnreadList.remove(data.getID());
            } else {
                if (!data.isIsRead())
                    ChoiceUnreadList.add(data.getID());
                ChoiceList.add(data.getID());
            }
            changeDelteTxt();
            adapter.notifyDataSetChanged();
        }
    };
    /**
     * Records the IDs of unread items on the given page in `UnreadList`; an empty page returns at
     * once.
     */
    private void addUnreadList(List<SytemsMsBean.MailListBean> list) {
        if (list.size() == 0)
            return;
        // Every item of the given page is scanned.
        for (int i = 0; i < list.size(); i++) {
            SytemsMsBean.MailListBean bean = list.get(i);
            if (!bean.isIsRead() && !UnreadList.contains(i))
                UnreadList.add(bean.getID());
        }
    }
    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    /**
     * Presenter errors are ignored here; the keyword list simply stays unset.
     */
    @Override
    public void error(String msg) {

    }

    /**
     * 获取消息关键词
     *
     * @param s
     * @param msg
     */
    @Override
    public void complete(String s, String msg) {
        // Only replies whose tag contains "MailKeyWordList" are handled. A return code of 1 with a
        // non-empty result hands the keywords to the adapter, and any parsing exception is
        // swallowed, leaving the adapter as it was.
        try {
            if (s.contains("MailKeyWordList")) {
                MailKeysEntity keysEntity = GsonTools.changeGsonToBean(msg, MailKeysEntity.class);
                if (keysEntity.getReturnCode() == 1) {
                    if (keysEntity.getResult() != null && keysEntity.getResult().size() > 0) {
                        adapter.setKeyList(keysEntity.getResult());
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Pull-to-refresh always restarts from page 1 and hides the footer before reloading. One
     * second later message 1001 is sent, which decides the footer again and ends the refresh
     * animation, even if the request is still pending.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                PageIndex = 1;
                if (footView != null)
                    footView.setVisibility(View.GONE);
                MailList(type);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mHandler.sendEmptyMessage(1001);
                    }
                }, 1 * 1000);
            }
        });
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Stops when every record is already covered. For example, with RecordCount 45 and
        // PageIndex 2, 40 < 45 so page 3 loads; with PageIndex 3, 60 ≥ 45 so loading stops and
        // false is returned.
        if (RecordCount <= PageIndex * PageSize) {
            mRefreshLayout.endLoadingMore();
            return false;
        }

        Util.showDialog(getSupportFragmentManager());
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                // The page number is raised before the request; `MailList` lowers it again in
                // `onError`, so a failed page is retried on the next load-more.
                PageIndex++;
                MailList(type);
                // The loading dialog and the load-more spinner are closed after a fixed second,
                // not when the reply arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Util.dismissLoading();
                        mRefreshLayout.endLoadingMore();
                    }
                }, 1 * 1000);
            }
        });
        return true;
    }

    /**
     * Runs on the main thread's looper; `onDestroy` removes its pending messages.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new MyHandler();

    public class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1001) {
                // Message 1001 hides the footer while more pages remain and shows "no more
                // messages" otherwise. For example, RecordCount 45 and PageIndex 2 gives 40 < 45,
                // so it stays hidden; a RecordCount of 0 always shows it.
                if (RecordCount != 0 && PageIndex * PageSize < RecordCount) {
                    if (footView != null)
                        footView.setVisibility(View.GONE);
                } else {
                    if (footView == null)
                        getFootView();
                    footView.setVisibility(View.VISIBLE);
                }
                mRefreshLayout.endRefreshing();
            }
        }
    }

    /**
     * 读缓存
     */
    private void GetCacheJson() {
        // The cache holds only a first-page reply, since `setList` writes it only when `PageIndex`
        // is 1.
        String json = SPHelper.getDefaultString(this, JSonType, "");
        if (TextUtils.isEmpty(json))
            return;
        SytemsMsBean bean = GsonTools.changeGsonToBean(json, SytemsMsBean.class);
        // The server puts the total count in the `Message` field; a cached count of 0 shows the
        // empty state instead of the list.
        RecordCount = TextUtils.isEmpty(bean.getMessage()) ? 0 : Integer.parseInt(bean.getMessage());
        if (RecordCount == 0) {
            setEmpty();
            return;
        }
        setList(bean, json);
    }

    /**
     * Empties the list and the unread tracking, then sends 1001, which with RecordCount 0 shows
     * the "no more messages" footer.
     */
    private void setEmpty() {
        list.clear();
        openList.clear();
        UnreadList.clear();
        adapter.notifyDataSetChanged();
        mHandler.sendEmptyMessage(1001);
    }

    /**
     * Page 1 replaces `list` with the new result and re-binds it to the adapter, so earlier pages
     * are dropped; later pages are appended to the existing `list` instance. `result` is the raw
     * JSON that gets cached.
     */
    private void setList(SytemsMsBean bean, String result) {
        if (PageIndex == 1) {
            if (!TextUtils.isEmpty(result)) {
                // Only non-empty page-1 JSON is cached, so `GetCacheJson` on a later visit
                // restores the first page.
                SPHelper.putDefaultString(this, JSonType, result);
            }
            openList.clear();
            UnreadList.clear();
            addUnreadList(bean.getResult());
            list = bean.getResult();
            adapter.setLists(list, state);
            if (list.size() == 0)
                tv_empty.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        } else {
            addUnreadList(bean.getResult());
            list.addAll(bean.getResult());
            adapter.notifyDataSetChanged();
        }
        // Sending 1001 after each page updates the footer to match the new `PageIndex` and
        // `RecordCount`.
        mHandler.sendEmptyMessage(1001);
    }

    /**
     * Fetches page `PageIndex` of `PageSize` items for the given type. The subscription runs on
     * the IO scheduler, is delivered on the main thread and is dropped when the activity is
     * destroyed.
     */
    private void MailList(String type) {
        Util.showDialog(getSupportFragmentManager());
        Observable.getInstance().MailList(type, PageSize, PageIndex)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        SytemsMsBean bean = GsonTools.changeGsonToBean(s, SytemsMsBean.class);
                        if (bean.getReturnCode() == 1) {
                            // A good reply notifies `getMailUnRead` subscribers so other screens
                            // can refresh their unread count.
                            EventBus.getDefault().post(true, "getMailUnRead");

                            // A non-numeric or empty `Message` counts as 0 records, which leads to
                            // the empty state.
                            RecordCount = !Util.isNumeric(bean.getMessage()) || TextUtils.isEmpty(bean.getMessage()) ? 0 :
                                    Integer.parseInt(bean.getMessage());
                            if (RecordCount == 0) {
                                setEmpty();
                                return;
                            }
                            setList(bean, s);
                        } else if (bean.getReturnCode() == CommonCode.LOGIN_OUT) {
                            Util.ToLogin(SytemsMesActivity.this, CommonCode.LOGIN_OUT);
                        } else {

                            ToastUtils.showShort(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Rolls back a failed load-more. For example, if loading page 3 fails,
                        // `PageIndex` returns to 2.
                        if (PageIndex > 1)
                            PageIndex--;
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        Util.dismissLoading();
                    }
                });
    }

    /**
     * Set to true by each mark or delete call; `AllMailMarkRead` posts its value to
     * `getMailUnRead` subscribers.
     */
    boolean RefreshUserMs = false;

    /**
     * Marks the IDs in `MesIDs` as read on the server. The UI changes only for IDs in
     * `ChoiceUnreadList` after success.
     */
    private void MailMarkRead(String MesIDs) {
        RefreshUserMs = true;
        // `onSuccess` only stores the body; `onFinished`, which runs after success or error, does
        // the parsing once `hasError` is false and a body exists.
        Http.MailMarkRead(MesIDs, new Callback.CommonCallback<String>() {
            public boolean hasError;
            public String result;

            @Override
            public void onSuccess(String result) {
                if (result == null)
                    return;
                this.result = result;
                LogUtil.e(TAG + "\t" + this.result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                Util.dismissLoading();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                Util.dismissLoading();
                if (hasError||result==null)
                    return;
                try {
                    JSONObject object = new JSONObject(result);
                    // A reply without `ReturnCode` is ignored; a code other than 1 shows the
                    // server's `Message` as a toast, if there is one.
                    if (object.isNull("ReturnCode"))
                        return;
                    int ReturnCode = object.getInt("ReturnCode");
                    if (ReturnCode == 1) {
                        // Flips only IDs that are both selected-unread and still in `UnreadList`,
                        // setting each matching bean's read flag before the adapter refresh.
                        for (String UnreadId : ChoiceUnreadList) {
                            if (UnreadList.contains(UnreadId)) {
                                UnreadList.remove(UnreadId);
                                for (SytemsMsBean.MailListBean bean : list) {
                                    if (bean.getID().equals(UnreadId)) {
                                        bean.setIsRead(true);
                                    }
                                }
                            }

                        }
                        ChoiceUnreadList.clear();
                        adapter.notifyDataSetChanged();
                    } else {
                        if (object.isNull("Message"))
                            return;
                        ToastUtils.showShort(object.getString("Message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Deletes the IDs in `MesIDs` on the server. After success it removes them from the local
     * lists; the callback fields follow the same success-then-finish pattern as `MailMarkRead`.
     */
    private void MailMarkDelete(String MesIDs) {
        RefreshUserMs = true;
        Http.MailMarkDelete(MesIDs, new Callback.CommonCallback<String>() {
            public boolean hasError;
            public String result;

            @Override
            public void onSuccess(String result) {
                if (result == null)
                    return;
                this.result = result;
                LogUtil.e(TAG + "\t" + this.result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                Util.dismissLoading();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                Util.dismissLoading();
                if (hasError||result==null)
                    return;
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.isNull("ReturnCode"))
                        return;
                    int ReturnCode = object.getInt("ReturnCode");
                    if (ReturnCode == 1) {
                        // A comma means a multi-delete built from `ChoiceList`, so the whole
                        // selection is removed from every list and then cleared. Without one, only
                        // that single ID is removed, which also covers swipe deletes.
                        if (MesIDs.contains(",")) {
                            for (String id : ChoiceList
                                    ) {
                                if (UnreadList.contains(id))
                                    UnreadList.remove(id);
                                if (openList.contains(id))
                                    openList.remove(id);
                                for (SytemsMsBean.MailListBean bean : list) {
                                    if (bean.getID().equals(id)) {
                                        list.remove(bean);
                                        break;
                                    }
                                }
                            }
                            ChoiceList.clear();
                            ChoiceUnreadList.clear();
                        } else {
                            // Removes the single ID from each tracking list so no stale selection
                            // or unread entry survives the delete.
                            if (UnreadList.contains(MesIDs))
                                UnreadList.remove(MesIDs);
                            if (ChoiceList.contains(MesIDs))
                                ChoiceList.remove(MesIDs);
                            if (ChoiceUnreadList.contains(MesIDs))
                                ChoiceUnreadList.remove(MesIDs);
                            if (openList.contains(MesIDs))
                                openList.remove(MesIDs);
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).getID().equals(MesIDs))
                                    list.remove(list.get(i));
                            }
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        if (object.isNull("Message"))
                            return;
                        ToastUtils.showShort(object.getString("Message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Asks the server to mark every message read. The local items are not changed here; only
     * `getMailUnRead` subscribers are notified.
     */
    private void AllMailMarkRead() {
        RefreshUserMs = true;
        Http.AllMailMarkRead(new Callback.CommonCallback<String>() {
            public boolean hasError;
            public String result;

            @Override
            public void onSuccess(String result) {
                if (result == null)
                    return;
                this.result = result;
                LogUtil.e(TAG + "\t" + this.result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                Util.dismissLoading();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                Util.dismissLoading();
                if (hasError||result==null)
                    return;
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.isNull("ReturnCode"))
                        return;
                    int ReturnCode = object.getInt("ReturnCode");
                    if (ReturnCode == 1) {
                        // Posts `RefreshUserMs`, which is true by now because this method set it
                        // before the request.
                        EventBus.getDefault().post(RefreshUserMs, "getMailUnRead");
                    } else {
                        if (object.isNull("Message"))
                            return;
                        ToastUtils.showShort(object.getString("Message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Opens `MainActivity` when the app's tracked activity list is empty after this one is
     * destroyed, so the user does not end up outside the app.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (Util.getInstance().activities.size() == 0)
            startActivity(new Intent(this, MainActivity.class));
        // Drops any 1001 messages still queued on `mHandler` so they are not handled after the
        // views are gone.
        if (mHandler != null)
            mHandler.removeCallbacksAndMessages(null);
    }
}
