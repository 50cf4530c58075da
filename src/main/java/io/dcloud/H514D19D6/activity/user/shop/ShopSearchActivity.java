/*
 * Runs a shop product search screen: typed text, a tapped history chip or the keyboard action sets
 * SearchStr and then calls getShopList. getShopList resets paging and posts the product request
 * (type 2) and the brand request (type 1) through PostJsonHttp. ArrangeMallResult fills the list,
 * the brand grid and the spec filters from the replies, and a single brand also triggers
 * GetMallSearchInfo (type 3). Sort, sales and filter choices only change the shared request fields
 * (SortOrderType, BrandID, SearchInfo) before asking for page one again. Search history is kept in
 * DBUtils under "Shop_SearchHistory", and the last keyword that returned brands is kept in
 * SPHelper.
 */
package io.dcloud.H514D19D6.activity.user.shop;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.history.entity.SearchHistory;
import io.dcloud.H514D19D6.activity.user.shop.adapter.ShopSearchAdapter;
import io.dcloud.H514D19D6.activity.user.shop.adapter.ShopSortAdapter;
import io.dcloud.H514D19D6.activity.user.shop.adapter.SlideslipCatAdapter;
import io.dcloud.H514D19D6.activity.user.shop.adapter.SlideslipSquAdapter;
import io.dcloud.H514D19D6.activity.user.shop.entity.MallBrandBean;
import io.dcloud.H514D19D6.activity.user.shop.entity.MallSearchInfoBean;
import io.dcloud.H514D19D6.activity.user.shop.entity.RecombinationCatBean;
import io.dcloud.H514D19D6.activity.user.shop.entity.ShopBean;
import io.dcloud.H514D19D6.activity.user.shop.entity.SlideslipRecordBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.AnimationUtil;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.DBUtils;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.wight.LineWrapLayout;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * Views are injected by xUtils from the layout. The activity is its own TextWatcher for the search
 * box and its own delegate for pull-to-refresh and load-more.
 */
@ContentView(R.layout.activity_shop_search)
public class ShopSearchActivity extends BaseActivity implements TextWatcher, BGARefreshLayout.BGARefreshLayoutDelegate {


    @ViewInject(R.id.bgarefreshlayout)
    BGARefreshLayout mRefreshLayout;
    @ViewInject(R.id.recycleview)
    RecyclerView recyclerView;
    @ViewInject(R.id.rl_result)
    RelativeLayout rl_result;
    @ViewInject(R.id.ll_delete)
    LinearLayout ll_delete;

    @ViewInject(R.id.iv_tab_1)
    ImageView iv_tab_1;
    @ViewInject(R.id.tv1)
    TextView tv1;
    @ViewInject(R.id.tv2)
    TextView tv2;
    @ViewInject(R.id.tv3)
    TextView tv3;

    @ViewInject(R.id.left_view)
    View left_view;
    @ViewInject(R.id.rl_screen)
    RelativeLayout rl_screen;
    @ViewInject(R.id.rl_screen_content)
    RelativeLayout rl_screen_content;
    @ViewInject(R.id.linewraplayout)
    LineWrapLayout linewraplayout;
    @ViewInject(R.id.ll_sort)
    LinearLayout ll_sort;
    @ViewInject(R.id.recycleview_squ)
    RecyclerView recycleview_squ;
    @ViewInject(R.id.recycleview_cat)
    RecyclerView recycleview_cat;
    @ViewInject(R.id.et_search)
    EditText et_search;
    private SlideslipSquAdapter slideslipSquAdapter;
    private SlideslipCatAdapter slideslipCatAdapter;
    @ViewInject(R.id.sort_recyclerview)
    RecyclerView sort_recyclerview;
    @ViewInject(R.id.ll_history)
    LinearLayout ll_history;

    private ShopSearchAdapter adapter;
    private BGANormalRefreshViewHolder refreshViewHolder;
    private TextView tv_empty;
    /**
     * An empty string means "no value" for each of these request fields. SearchInfo holds the
     * comma-joined ids of the checked spec values.
     */
    private String SearchStr = "", BrandID = "", ExternalSource = "", SpuID = "", SearchInfo = "", SortOrderType = "";
    /**
     * PageIndex is 1-based and is reset to 1 by getShopList. RecordCount is the server's total,
     * which setEmpty and load-more compare against PageSize * PageIndex.
     */
    private int CategoryID, RecordCount = 0, PageIndex = 1, PageSize = 20;
    private List<ShopBean.ResultBean> list = new ArrayList<>();
    private ShopSortAdapter sortAdapter;
    /**
     * Each State holds the selected position as a string. The adapters that receive these objects
     * read them to mark the chosen row.
     */
    private State<String> sortState, squState, CatState;
    /**
     * The label shown on tv1. setTabText(2) resets it to this default when the sales tab is
     * chosen.
     */
    private String Sort = "综合排序";
    private List<MallBrandBean.ResultBean> mallBrandList = new ArrayList<>();

    /**
     * Holds the grouped spec filters last built by RecombinationData.
     */
    private List<RecombinationCatBean> mallSearchinfoList = new ArrayList<>();


    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }


    /**
     * Runs after every edit. It shows the clear button only while the box has text and mirrors the
     * trimmed text into SearchStr, so later requests use what is currently typed.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        int EditLenth = et_search.getText().length();
        ll_delete.setVisibility(EditLenth > 0 ? View.VISIBLE : View.GONE);
        SearchStr = et_search.getText().toString().trim();
        LogUtil.e("SearchStr:" + SearchStr);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * EventBus is registered first because setSearchHint posts an event and the subscribers below
     * must receive it. A saved keyword becomes the hint and the current SearchStr, and the history
     * panel is shown instead of the results. The history chips are then rebuilt from the database,
     * so stale views are removed before the loop adds one chip per stored entry.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        initParameters();
        initScreent();
        String SearChKeyWord = SPHelper.getDefaultString(this, CommonCode.Shop_Search_KeyWord, "");
        if (!TextUtils.isEmpty(SearChKeyWord)) {
            setSearchHint(SearChKeyWord);
            rl_result.setVisibility(View.GONE);
            ll_history.setVisibility(View.VISIBLE);
        }

        List<SearchHistory> shopHistoryList = DBUtils.getAllSearchHistory("Shop_SearchHistory");
        if (linewraplayout != null) {
            linewraplayout.removeAllViews();
        }
        for (SearchHistory historyBean : shopHistoryList) {
            addSearchHistory(historyBean.getContent());
        }
    }

    @Override
    protected void setListener() {
        et_search.addTextChangedListener(this);
        et_search.setOnFocusChangeListener(focusChangeListener);
        et_search.setOnEditorActionListener(mEditorActionListener);
    }

    /**
     * The keyboard opens only when nothing was restored into SearchStr.
     */
    @Override
    protected void processLogic(Bundle savedInstanceState) {
        if (TextUtils.isEmpty(SearchStr)) {
            Util.getInstance().showKeyBoard(this, et_search);
        }

    }

    /**
     * 监听软键盘发送键及回车键
     */

    private TextView.OnEditorActionListener mEditorActionListener = new TextView.OnEditorActionListener() {
        // Fires for the IME send action or a hardware Enter key. Enter arrives as a down event and
        // an up event, so only the down event runs the search and the up event is consumed by
        // returning true. This gives one search per key press. Unlike afterTextChanged, SearchStr
        // is taken here without trimming, although addHisotry trims before saving.
        @Override
        public boolean onEditorAction(TextView v, int actionId,
                                      KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_SEND
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() != KeyEvent.ACTION_DOWN) {
                    return true;
                }
                SearchStr = et_search.getText().toString();
                clearFocus();
                getShopList();
                return true;
            }
            return false;
        }
    };
    /**
     * Focus decides which panel is visible: while the box is focused the history panel shows;
     * losing focus swaps back to results and hides the keyboard. clearFocus relies on this to
     * bring the results into view.
     */
    private View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (!hasFocus) {
                /** 此处为失去焦点时的处理内容 */
                rl_result.setVisibility(View.VISIBLE);
                ll_history.setVisibility(View.GONE);
                Util.closeKeyBoard(ShopSearchActivity.this, et_search);
            } else {
                /** 此处为得到焦点时的处理内容 */
                rl_result.setVisibility(View.GONE);
                ll_history.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Sets up the result list, the refresh header and the footer. The loading-more view is turned
     * off, and load-more feedback instead comes from the dialog in
     * onBGARefreshLayoutBeginLoadingMore. The sort dropdown is initialised last.
     */
    private void initParameters() {
        adapter = new ShopSearchAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setDelegate(this);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setRefreshTopTex("找高手,就上云帆");
        mRefreshLayout.setIsShowLoadingMoreView(false);
        recyclerView.setAdapter(adapter);
        adapter.setItemOnlick(shopAdapterListener);
        initFootView();
        initSortParamenters();
    }

    /**
     * The footer holds tv_empty, which setEmpty toggles. Its 48dp bottom margin keeps the last row
     * and the end text clear of the bottom edge.
     */
    private void initFootView() {
        View footView = View.inflate(this, R.layout.layout_foot, null);
        tv_empty = footView.findViewById(R.id.tv_empty);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, Util.dip2px(this, 48));
        footView.setLayoutParams(layoutParams);
        adapter.addfooter(footView);
    }

    /**
     * Opens the product detail page, passing the tapped item's id as ProductSkuID together with
     * the CategoryID field.
     */
    private MyClickListener<ShopBean.ResultBean> shopAdapterListener = new MyClickListener<ShopBean.ResultBean>() {
        @Override
        public void onClick(ShopBean.ResultBean o, int pos) {
            startActivity(new Intent(ShopSearchActivity.this, ShopDetailsActivity.class)
                    .putExtra("CategoryID", CategoryID)
                    .putExtra("ProductSkuID", o.getId()));
        }
    };

    /**
     * Position "0" marks the first sort entry as selected at start. The entries come from the
     * string array resource and are passed to the adapter along with sortState.
     */
    private void initSortParamenters() {
        sortAdapter = new ShopSortAdapter(this);
        sort_recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        sort_recyclerview.setAdapter(sortAdapter);
        sortState = new State<>();
        sortState.setPostion("0");
        sortAdapter.setMyClick(sortAdapterListener);
        List<String> stringList = Arrays.asList(this.getResources().getStringArray(R.array.shop_sort_list_type1));
        sortAdapter.setLists(stringList, sortState);
    }

    /**
     * Parallel to the sort list entries by index: the tapped position picks the OrderType sent to
     * the server, and position 0 sends an empty value.
     */
    private String[] sortID = {"", "5", "1", "2"};
    /**
     * Choosing a sort entry highlights tv1 with the chosen label, records the position for the
     * adapter, maps it to SortOrderType, closes the dropdown and reloads page one.
     */
    private MyClickListener<String> sortAdapterListener = new MyClickListener<String>() {
        @Override
        public void onClick(String o, int pos) {
            Sort = o;
            setTabText(1);
            sortState.setPostion(pos + "");
            Sort = o;
            SortOrderType = sortID[pos];
            sortAdapter.notifyDataSetChanged();
            hideMarquee();
            getShopList();
        }
    };

    /**
     * Builds the slide-in filter drawer: brands in a three-column grid and spec groups in a
     * vertical list. squState starts at the current BrandID, which is empty at launch.
     */
    private void initScreent() {
        squState = new State<>();
        CatState = new State<>();
        slideslipSquAdapter = new SlideslipSquAdapter(this);
        slideslipCatAdapter = new SlideslipCatAdapter(this, 1);
        squState.setPostion(BrandID);
        recycleview_squ.setLayoutManager(new GridLayoutManager(this, 3));
        recycleview_cat.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycleview_squ.setAdapter(slideslipSquAdapter);
        recycleview_cat.setAdapter(slideslipCatAdapter);
        slideslipSquAdapter.setAdapterClick(squAdapterListener);
        slideslipCatAdapter.setMyOnClick(catClickListener);
    }

    /**
     * A brand tap goes out as an EventBus "BrandID" event, which the BrandID subscriber in this
     * class receives. If squState's position is empty, an empty id is posted, and the subscriber
     * then treats the brand filter as cleared.
     */
    private MyClickListener<MallBrandBean.ResultBean> squAdapterListener = new MyClickListener<MallBrandBean.ResultBean>() {
        @Override
        public void onClick(MallBrandBean.ResultBean o, int pos) {
            slideslipSquAdapter.notifyDataSetChanged();
            String searchID = "";
            if (!TextUtils.isEmpty(squState.getPostion())) {
                searchID = o.getId() + "";
            }
            EventBus.getDefault().post(searchID, "BrandID");
        }
    };

    /**
     * SearchInfo is rebuilt from scratch on every tap: the checked parent ids come first, then the
     * checked child ids. For example, parent 3 and child 5 give "3,5". The filter tab is
     * highlighted while a spec or brand filter is set and dimmed once both are empty, and then
     * page one is requested.
     */
    private MyClickListener<SlideslipRecordBean> catClickListener = new MyClickListener<SlideslipRecordBean>() {
        @Override
        public void onClick(SlideslipRecordBean o, int pos) {
            List<RecombinationCatBean.ResultBean> ParentList = CatState.getParentChecks();
            List<RecombinationCatBean.ResultBean> ChildList = CatState.getChildChecks();
            SearchInfo = "";
            if (ParentList.size() > 0) {
                setSearchInfo(ParentList);
            }
            if (ChildList.size() > 0) {
                setSearchInfo(ChildList);
            }
            slideslipCatAdapter.notifyDataSetChanged();
            if (TextUtils.isEmpty(SearchInfo) && TextUtils.isEmpty(BrandID)) {
                setTabText(4);
            } else {
                setTabText(3);
            }
            getShopList();
        }
    };

    /**
     * 设置顶部提示搜索内容
     *
     * @param str
     */
    private void setSearchHint(String str) {
        // Also announces the keyword under the "ChangeShopStr" tag. Only the hint is set, not the
        // text, but SearchStr is assigned, so a later search without typing still uses this
        // keyword.
        EventBus.getDefault().post(str, "ChangeShopStr");
        SpannableString ss = new SpannableString(str);
        et_search.setHint(ss);
        SearchStr = str;
    }

    /**
     * Only the sort tab (ll1) has a dropdown; other ids do nothing.
     */
    private void showMarquee(int id) {
        switch (id) {
            case R.id.ll1:
                showTab(ll_sort, iv_tab_1);
                break;
        }


    }

    private void setEmpty() {
        // Says whether the last page has been reached. For example, with PageSize 20, PageIndex 3
        // and RecordCount 45, 60 >= 45 means no more pages and the footer text is shown. A zero
        // count on the first page also empties the list that is already on screen.
        if (RecordCount == 0 || PageSize * PageIndex >= RecordCount) {
            if (RecordCount == 0 && PageIndex == 1) {
                list.clear();
                adapter.notifyDataSetChanged();
            }
            tv_empty.setVisibility(View.VISIBLE);
            tv_empty.setText("没有更多商品了");
        } else {
            tv_empty.setVisibility(View.GONE);
        }
        mRefreshLayout.endRefreshing();
    }


    /**
     * Returns true only when the sort dropdown was visible and is now closed. The tab handlers use
     * this so that a tap while the dropdown is open only closes it.
     */
    public boolean hideMarquee() {
        if (ll_sort.isShown()) {
            hideTab(ll_sort, iv_tab_1);
            return true;
        } else {
            return false;
        }


    }

    /**
     * 消失
     *
     * @param ll_tab
     */
    private void hideTab(LinearLayout ll_tab, ImageView imageView) {
        // The arrow turns back from -180 to 0 degrees as the panel fades out. showTab runs the
        // reverse rotation.
        imageView.startAnimation(AnimationUtil.RotateAnimationSet(-180, 0));
        ll_tab.startAnimation(AnimationUtil.disappearAniation());
        ll_tab.setVisibility(View.GONE);
    }

    /**
     * 出现
     *
     * @param ll_tab
     */
    private void showTab(LinearLayout ll_tab, ImageView imageView) {
        imageView.startAnimation(AnimationUtil.RotateAnimationSet(0, -180));
        ll_tab.setVisibility(View.VISIBLE);
        ll_tab.setAnimation(AnimationUtil.appearAniation());
    }

    /**
     * Colours are set first through setTabTxtColor. Type 4 has no text case and only dims the
     * filter tab. Type 2 also resets Sort, so reopening the sort tab later shows the default label
     * again.
     */
    private void setTabText(int type) {
        setTabTxtColor(type);
        switch (type) {
            case 1:
                tv1.setText(Sort);
                break;
            case 2:
                Sort = "综合排序";
                tv2.setText("销量");
                break;
            case 3:
                tv3.setText("筛选");
                break;
        }


    }

    /**
     * 设置筛选颜色
     *
     * @param type
     */
    private void setTabTxtColor(int type) {
        // Types 1 and 2 are exclusive: each highlights its own tab and dims the other. Types 3 and
        // 4 switch tv3 alone, so the filter highlight is independent of the sort and sales
        // highlight.
        switch (type) {
            case 1:
                tv1.setTextColor(ContextCompat.getColor(ShopSearchActivity.this, R.color.text_color_blue));
                tv2.setTextColor(ContextCompat.getColor(ShopSearchActivity.this, R.color.dialog_text));

                break;
            case 2:
                tv2.setTextColor(ContextCompat.getColor(ShopSearchActivity.this, R.color.text_color_blue));
                tv1.setTextColor(ContextCompat.getColor(ShopSearchActivity.this, R.color.dialog_text));
                break;
            case 3:
                tv3.setTextColor(ContextCompat.getColor(ShopSearchActivity.this, R.color.text_color_blue));
                break;
            case 4:
                tv3.setTextColor(ContextCompat.getColor(ShopSearchActivity.this, R.color.dialog_text));

                break;
        }
    }

    /**
     * xUtils binds clicks on all listed ids to this single handler, which dispatches on the view
     * id.
     */
    @Event({R.id.ll_back,
            R.id.ll1,
            R.id.ll2,
            R.id.ll3,
            R.id.left_view,
            R.id.tv_right,
            R.id.ll_delete,
            R.id.ll_search_clear,
            R.id.ll_sort
    })
    private void MyOnlick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                onBackPressed();
                break;
            case R.id.ll1://排序
                if (hideMarquee()) {
                    return;
                }
                showMarquee(R.id.ll1);
                break;
            case R.id.ll2://销量
                if (hideMarquee()) {
                    return;
                }
                // The sales tab uses its own OrderType value rather than an entry from sortID.
                SortOrderType = "3";
                setTabText(2);
                getShopList();
                break;
            case R.id.ll3://筛选
                if (hideMarquee()) {
                    return;
                }
                showSceent(true);
                break;


            case R.id.left_view:
                showSceent(false);
                break;
            // The results panel is forced into view when there is typed text or no keyword at all.
            // In every case, history is saved, focus is dropped and page one is reloaded with
            // whatever SearchStr holds.
            case R.id.tv_right://确定
                String etStr = et_search.getText().toString().trim();
                LogUtil.e("etStr;" + etStr);
                if (!TextUtils.isEmpty(etStr) || TextUtils.isEmpty(SearchStr)) {
                    rl_result.setVisibility(View.VISIBLE);
                    ll_history.setVisibility(View.GONE);
                    Util.closeKeyBoard(ShopSearchActivity.this, et_search);
                }
                clearFocus();
                getShopList();
                break;
            case R.id.ll_delete:
                // Clearing the text runs afterTextChanged, which hides this button and empties
                // SearchStr before the keyboard is reopened.
                et_search.setText("");
                et_search.requestFocus();
                et_search.clearFocus();
                Util.getInstance().showKeyBoard(ShopSearchActivity.this, et_search);
                break;
            case R.id.ll_search_clear://清空
                // Clears the stored history, the saved keyword and the chip views, so the next
                // launch starts without a restored hint.
                DBUtils.deleteAllSearchHistory("Shop_SearchHistory");
                SPHelper.getDefaultSP(this).edit().remove(CommonCode.Shop_Search_KeyWord).apply();
                linewraplayout.removeAllViews();
                break;
            case R.id.ll_sort://空余部分
                hideMarquee();
                break;
        }
    }

    /**
     * The filter drawer slides in from the right over left_view, a dimmed area whose tap closes
     * the drawer again through this method with false.
     */
    private void showSceent(boolean isShow) {
        if (!isShow) {
            rl_screen_content.setAnimation(AnimationUtil.LeftOut(300));
            rl_screen_content.setVisibility(View.GONE);
            left_view.setVisibility(View.GONE);
            left_view.setAnimation(AnimationUtil.disappearAniation());
            rl_screen.setVisibility(View.GONE);
        } else {
            rl_screen.setVisibility(View.VISIBLE);
            left_view.setVisibility(View.VISIBLE);
            rl_screen_content.setVisibility(View.VISIBLE);
            left_view.setAnimation(AnimationUtil.appearAniation(300));
            rl_screen_content.startAnimation(AnimationUtil.RightIn(300));
        }
    }

    /**
     * Saves the current SearchStr to history before giving up focus. The focus listener then swaps
     * to the results panel.
     */
    private void clearFocus() {
        addHisotry();
        et_search.clearFocus();
        Util.closeKeyBoard(ShopSearchActivity.this, et_search);
    }

    /**
     * Each chip searches for its own text when tapped. clearFocus runs before setText, so the
     * history entry is written from the chip's value; setText then passes the trimmed value back
     * into SearchStr through afterTextChanged.
     */
    private void addSearchHistory(String str) {
        TextView textView = (TextView) View.inflate(this, R.layout.item_search, null);
        textView.setText(str);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchStr = str;
                clearFocus();
                et_search.setText(SearchStr.trim());
                getShopList();
            }
        });
        linewraplayout.addView(textView);
    }

    /**
     * Only a non-empty trimmed keyword is stored. The whole chip row is then rebuilt from the
     * database, so the row always matches the stored list rather than being appended to.
     */
    private void addHisotry() {
        LogUtil.e("SearchStr:" + SearchStr.trim());
        if (!TextUtils.isEmpty(SearchStr.trim())) {
            DBUtils.addSearchHistory(SearchStr.trim(), "Shop_SearchHistory");
        }
        List<SearchHistory> shopHistoryList = DBUtils.getAllSearchHistory("Shop_SearchHistory");
        if (linewraplayout != null) {
            linewraplayout.removeAllViews();
        }
        for (SearchHistory historyBean : shopHistoryList) {
            addSearchHistory(historyBean.getContent());
        }
    }

    /**
     * 商品列表, from page 1.
     */
    private void getShopList() {
        PageIndex = 1;
        getShopPage();
    }

    /**
     * Requests page PageIndex of the product list.
     */
    private void getShopPage() {
        LogUtil.e("当前搜索：" + SearchStr);
        // Keys and values are parallel lists: the value at index i belongs to key i. Any added key
        // needs its value inserted at the same position.
        String[] registerKeys = new String[]{
                "PageIndex",
                "PageSize",
                "CategoryID",
                "BrandID",
                "ExternalSource",
                "SpuID",
                "SearchInfo",
                "OrderType",
                "IsCollection",
                "UserID",
                "SearchKey",
                "Version",
                "TimeStamp"
        };
        List<String> mList = new ArrayList<>();
        mList.add("" + PageIndex);
        mList.add("" + PageSize);
        mList.add("");
        mList.add("" + BrandID);
        mList.add("");
        mList.add("");
        mList.add("" + SearchInfo);
        mList.add("" + SortOrderType);
        mList.add("");
        mList.add("" + Util.getUserId());
        mList.add(SearchStr);
        mList.add("1.0");
        // The timestamp is in seconds and is taken fresh for each request.
        long TimeStemp = TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond());
        mList.add("" + TimeStemp);
        PostJsonHttp(2, "mallTwo/GetSearchProductPageList", registerKeys, mList);
        //获取商品品牌
        GetSearchMallBrand();
    }

    /**
     * 获取品牌信息
     */
    private void GetSearchMallBrand() {
        // Brands depend only on the keyword. CategoryID and SpuID go out empty.
        String[] registerKeys = new String[]{
                "CategoryID",
                "SpuID",
                "SearchKey",
                "Version",
                "TimeStamp"
        };
        List<String> mList = new ArrayList<>();
        mList.add("");
        mList.add("");
        mList.add(SearchStr);
        mList.add("1.0");
        long TimeStemp = TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond());
        mList.add("" + TimeStemp);
        PostJsonHttp(1, "mallTwo/GetSearchMallBrand", registerKeys, mList);
    }

    /**
     * 获取属性筛选分类
     */
    public void GetMallSearchInfo(String BrandID) {
        String[] registerKeys = new String[]{
                "CategoryID",
                "BrandID",
                "ExternalSource",
                "SpuID",
                "Version",
                "TimeStamp"
        };
        List<String> mList = new ArrayList<>();
        mList.add("");
        mList.add(BrandID);
        mList.add("");
        mList.add("");
        mList.add("1.0");
        long TimeStemp = TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond());
        mList.add("" + TimeStemp);
        PostJsonHttp(3, "mallTwo/GetMallSearchInfo", registerKeys, mList);
    }

    /**
     * Dispatches a reply by the type given to PostJsonHttp: 1 is brands, 2 is products and 3 is
     * spec filters. A null or empty reply is dropped before any parsing.
     */
    private void ArrangeMallResult(String Result, int type) {
        if ((Result == null) || (TextUtils.isEmpty(Result))) {
            return;
        }
        ShopBean shopBean;
        switch (type) {
            case 1:
                if (TextUtils.isEmpty(Result)) {
                    return;
                }
                MallBrandBean mallBrandBean = GsonTools.changeGsonToBean(Result, MallBrandBean.class);
                // Only a successful, non-empty brand reply saves SearchStr as the remembered
                // keyword and shows it as the hint. A keyword with no brands leaves the saved one
                // unchanged.
                if (mallBrandBean.getReturnCode() == 1 && mallBrandBean.getResult() != null && mallBrandBean.getResult().size() > 0) {
                    SPHelper.putDefaultString(ShopSearchActivity.this, CommonCode.Shop_Search_KeyWord, SearchStr);
                    setSearchHint(SearchStr);
                    mallBrandList = mallBrandBean.getResult();
                    // With exactly one brand, it is preselected and its spec filters are fetched
                    // at once, without waiting for a tap.
                    if (mallBrandList.size() == 1) {
                        squState.setPostion(mallBrandList.get(0).getId() + "");
                        GetMallSearchInfo(squState.getPostion());
                    }
                    slideslipSquAdapter.setLists(mallBrandList, squState);
                }
                break;
            case 2:
                shopBean = GsonTools.changeGsonToBean(Result, ShopBean.class);
                if (shopBean.getReturnCode() == 1) {
                    // The total record count comes from the message field, read as an integer, and
                    // drives the paging checks.
                    RecordCount = Integer.parseInt(shopBean.getMessage());
                    if (shopBean.getResult() != null && shopBean.getResult().size() > 0) {
                        // Page one replaces the list reference and hands it to the adapter. Later
                        // pages append to that same list, so the adapter and this field keep
                        // sharing one list.
                        if (PageIndex == 1) {
                            list = shopBean.getResult();
                            adapter.setLists(list, null);
                        } else {
                            list.addAll(shopBean.getResult());
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // An empty page counts as zero records. setEmpty then clears the screen
                        // only when this is page one; on later pages the rows already shown stay.
                        RecordCount = 0;
                    }
                } else {
                    RecordCount = 0;
                }
                setEmpty();
                break;

            case 3:
                MallSearchInfoBean mallSearchInfoBean = GsonTools.changeGsonToBean(Result, MallSearchInfoBean.class);
                if (mallSearchInfoBean.getReturnCode() == 1 && mallSearchInfoBean.getResult() != null && mallSearchInfoBean.getResult().size() > 0) {
                    RecombinationData(mallSearchInfoBean.getResult());
                }
                break;
        }
    }

    /**
     * Groups flat spec rows into one entry per specid, but only consecutive rows are merged. For
     * example, specids 7, 7, 9 give two groups, 7 with two values and 9 with one, while 7, 9, 7
     * give three groups. Starting SpecID at -1 makes the first row always open a group.
     */
    private void RecombinationData(List<MallSearchInfoBean.ResultBean> list) {
        List<RecombinationCatBean> catBeanList = new ArrayList<>();
        int SpecID = -1;
        for (int i = 0; i < list.size(); i++) {
            MallSearchInfoBean.ResultBean mBean = list.get(i);
            if (SpecID != mBean.getSpecid()) {
                SpecID = mBean.getSpecid();
                RecombinationCatBean mData = new RecombinationCatBean();
                mData.setSpecid(mBean.getSpecid());
                mData.setSpecname(mBean.getSpecname());
                mData.setParentid(mBean.getParentid());
                List<RecombinationCatBean.ResultBean> mList = new ArrayList<>();
                setResultBean(mBean, mList);
                mData.setList(mList);
                catBeanList.add(mData);
            } else {
                if (SpecID == mBean.getSpecid()) {
                    if (catBeanList.size() > 0) {
                        setResultBean(mBean, catBeanList.get(catBeanList.size() - 1).getList());
                    }
                }
            }
        }
        mallSearchinfoList = catBeanList;
        slideslipCatAdapter.setLists(catBeanList, CatState);
    }

    private void setResultBean(MallSearchInfoBean.ResultBean mBean, List<RecombinationCatBean.ResultBean> list) {
        RecombinationCatBean.ResultBean resultBean = new RecombinationCatBean.ResultBean();
        resultBean.setSpecvalue(mBean.getSpecvalue());
        resultBean.setId(mBean.getId());
        resultBean.setSpecid(mBean.getSpecid());
        resultBean.setParentid(mBean.getParentid());
        list.add(resultBean);
    }

    /**
     * Appends each id to SearchInfo with a comma separator. Calling it for a second list continues
     * the same string, which is why the caller empties SearchInfo first.
     */
    private void setSearchInfo(List<RecombinationCatBean.ResultBean> list) {
        for (
                RecombinationCatBean.ResultBean mSecreenList : list)

        {
            if (TextUtils.isEmpty(SearchInfo)) {
                SearchInfo = mSecreenList.getId()+"";
            } else {
                SearchInfo += "," + mSecreenList.getId();
            }
        }
    }

    /**
     * 下拉刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh is a full reload from page one with the current filters.
        getShopList();
    }

    /**
     * 加载更多
     *
     * @param refreshLayout
     * @return
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(final BGARefreshLayout refreshLayout) {
        // Uses the same end test as setEmpty. For example, with PageSize 20, PageIndex 2 and
        // RecordCount 45, 40 < 45, so page 3 is fetched. Returning false tells the layout there is
        // nothing more to load.
        if (RecordCount == 0 || PageSize * PageIndex >= RecordCount) {
            refreshLayout.endLoadingMore();
            return false;
        } else {
            Util.showDialog(getSupportFragmentManager());
            // The page index is bumped only inside the delayed task, 200 ms later. The loading
            // dialog and the load-more state are closed on a fixed 1000 ms timer, whether or not
            // the reply has arrived.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    PageIndex++;
                    getShopPage();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Util.dismissLoading();
                            refreshLayout.endLoadingMore();
                        }
                    }, 1000);
                }
            }, 200);
            return true;
        }
    }

    /**
     * Receives the "BrandID" events posted by squAdapterListener. It stores the brand, updates the
     * filter tab highlight, reloads page one and refetches the spec filters for that brand; an
     * empty id fetches them without a brand.
     */
    @Subscriber(tag = "BrandID")
    private void BrandID(String BrandID) {
        this.BrandID = BrandID;
        LogUtil.e("BrandID:" + BrandID);
        if (TextUtils.isEmpty(SearchInfo) && TextUtils.isEmpty(BrandID)) {
            setTabText(4);
        } else {
            setTabText(3);
        }
        getShopList();
        GetMallSearchInfo(BrandID);
    }

    /**
     * Receives the "clear" event. It drops the spec filters and SpuID but keeps BrandID, then dims
     * the filter tab and reloads page one.
     */
    @Subscriber(tag = "clear")
    private void clear(String s) {
        SearchInfo = "";
        SpuID = "";
        setTabText(4);
        getShopList();
    }


    /**
     * Runs the request on the io scheduler and delivers the reply on the main thread, because
     * ArrangeMallResult touches views. The subscription is bound to the DESTROY lifecycle event,
     * so nothing arrives after the activity is gone.
     */
    public void PostJsonHttp(final int type, String Url, String[] Keys, List<String> Values) {
        Observable.getInstance()
                .PostJsonHttp(Url, Keys, Values)
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {


                    }

                    @Override
                    public void onNext(String Result) {

                        ArrangeMallResult(Result, type);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                        // Only product failures change the screen. A brand or spec-filter failure
                        // is ignored apart from closing the loading dialog.
                        switch (type) {
                            case 1:
                                break;
                            case 2:
                                // A failed product request is treated as zero records, which
                                // clears a first-page list and shows the end-of-list footer.
                                RecordCount = 0;
                                setEmpty();
                                break;
                        }
                    }

                    @Override
                    public void onComplete() {


                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Unregistering here matches the register call at the start of initView, so the Subscriber
        // methods stop receiving events once the activity is destroyed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}
