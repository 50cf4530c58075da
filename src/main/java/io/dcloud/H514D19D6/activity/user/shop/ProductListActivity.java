/*
 * Shows one mall category as a product list grouped by SPU, with a banner header, sort and sales
 * labels, a slide-in filter panel of specs and brands, and SPU tabs that follow the scroll
 * position. Start-up takes the category from the intent, either directly or through
 * GetCategoryName, and getData then loads the ads, the SPU list and the filter options; the SPU
 * response builds the tabs and triggers RefreshList. Each page request goes through getShopList,
 * and its response either replaces or extends list, recording in LocationPos and InTotalSpuIDs
 * where each SPU's block ends so scrolling can select the matching tab. Loading more pages through
 * the current SPU, then moves on to the next SPU, and wraps to a full refresh after the last one.
 * The sort, filter and tab handlers all change the shared request fields (SortOrderType,
 * SearchInfo, BrandID, SpuID, PosSpu) before calling RefreshList.
 */
package io.dcloud.H514D19D6.activity.user.shop;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.AddActivity;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.order.fragment.BlankFragment;
import io.dcloud.H514D19D6.activity.share.acceptance_code.entity.AcceptUserBean;
import io.dcloud.H514D19D6.activity.user.LoginActivity;
import io.dcloud.H514D19D6.activity.user.shop.adapter.ProductListAdapter;
import io.dcloud.H514D19D6.activity.user.shop.adapter.ShopSortAdapter;
import io.dcloud.H514D19D6.activity.user.shop.adapter.SlideslipCatAdapter;
import io.dcloud.H514D19D6.activity.user.shop.adapter.SlideslipSquAdapter;
import io.dcloud.H514D19D6.activity.user.shop.entity.CategoryBean;
import io.dcloud.H514D19D6.activity.user.shop.entity.MaliAdBean;
import io.dcloud.H514D19D6.activity.user.shop.entity.MaliInfoBean;
import io.dcloud.H514D19D6.activity.user.shop.entity.MallBrandBean;
import io.dcloud.H514D19D6.activity.user.shop.entity.MallProSpuBean;
import io.dcloud.H514D19D6.activity.user.shop.entity.MallSearchInfoBean;
import io.dcloud.H514D19D6.activity.user.shop.entity.RecombinationCatBean;
import io.dcloud.H514D19D6.activity.user.shop.entity.ShopBean;
import io.dcloud.H514D19D6.activity.user.shop.entity.SlideslipRecordBean;
import io.dcloud.H514D19D6.adapter.ImageAdapter;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.entity.Notice;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.AnimationUtil;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 商品列表
 */
@ContentView(R.layout.actiivty_product_list)
public class ProductListActivity extends BaseActivity {
    /**
     * Pull-to-refresh container: pulling down calls RefreshList for the current SPU tab, and its
     * load-more callback pages through the current SPU before moving to the next one.
     */
    @ViewInject(R.id.bgarefreshlayout)
    BGARefreshLayout mRefreshLayout;
    private BGANormalRefreshViewHolder refreshViewHolder;
    /**
     * Product adapter, created in initParameters with one header (banner plus label row) and one
     * footer; getIntentData calls its setLevel, so it must exist before that runs.
     */
    private ProductListAdapter adapter;
    @ViewInject(R.id.recycleview)
    RecyclerView recyclerView;
    /**
     * tv1, tv2 and tv3 are the sort, sales and filter labels of the pinned ll_tab bar;
     * labelText1..3 in the list header are their copies, and setTabText and setTabTxtColor always
     * update both sets together.
     */
    @ViewInject(R.id.tv1)
    TextView tv1;
    @ViewInject(R.id.tv2)
    TextView tv2;
    @ViewInject(R.id.tv3)
    TextView tv3;
    /**
     * Arrow beside the sort label; hideTab and showTab rotate it between 0 and -180 degrees as the
     * sort dropdown closes and opens.
     */
    @ViewInject(R.id.iv_tab_1)
    ImageView tabArrow1;
    @ViewInject(R.id.iv_tab_2)
    ImageView tabArrow2;
    @ViewInject(R.id.iv_tab_3)
    ImageView tabArrow3;
    @ViewInject(R.id.tv_title)
    TextView tv_title;
    /**
     * Category name passed on to ShopDetailsActivity; it is assigned only from the GetCategoryName
     * response and stays null otherwise.
     */
    private String categoryName;

    private TextView tv_empty;
    /**
     * Pinned copy of the label row, shown by the scroll listener once getDistance reaches
     * FixDistance and hidden again below it.
     */
    @ViewInject(R.id.ll_tab)
    LinearLayout ll_tab;
    /**
     * Top bar; onWindowFocusChanged pads its top by the status bar height, once.
     */
    @ViewInject(R.id.item)
    RelativeLayout item;
    /*右侧滑动*/
    @ViewInject(R.id.rl_screen)
    RelativeLayout rl_screen;
    @ViewInject(R.id.rl_screen_content)
    RelativeLayout rl_screen_content;
    /**
     * Spec groups built by RecombinationData from GetMallSearchInfo; ticking values changes
     * SearchInfo through catClickListener.
     */
    @ViewInject(R.id.recycleview_cat)//分类
    RecyclerView recycleview_cat;
    /**
     * Brand grid filled by GetMallBrand; a tap sets BrandID and reloads the SPU tabs.
     */
    @ViewInject(R.id.recycleview_squ)//品牌
    RecyclerView recycleview_squ;
    @ViewInject(R.id.left_view)
    View left_view;
    private SlideslipCatAdapter slideslipCatAdapter;
    private SlideslipSquAdapter slideslipSquAdapter;
    /**
     * bannerHeight is 40% of the screen width and becomes FixDistance when ads arrive; labHeight
     * (50dp) is added to the row height in getDistance once the header has scrolled away.
     */
    private int bannerHeight;
    private int labHeight;
    private int titleHeight;
    private Banner mBanner;
    private LinearLayout lable;
    private TextView labelText1;
    private TextView labelText2;
    private TextView labelText3;
    private ImageView labelArrow1;

    /*排序*/
    private ShopSortAdapter sortAdapter;
    /**
     * Selected sort row as a string index, handed to ShopSortAdapter together with the row names;
     * it starts at "0".
     */
    private State sortPosState;
    private String[] mTitles;
    /**
     * Order code sent with each page request: "" for the default row, a sortID entry after a
     * dropdown choice, or "3" after a tap on the sales label.
     */
    private String SortOrderType = "";//默认是综合排序
    /**
     * Name of the chosen sort row, written to both sort labels by setTabText(1).
     */
    private String Sort = "综合排序";
    @ViewInject(R.id.ll_sort)
    LinearLayout ll_sort;
    @ViewInject(R.id.sort_recyclerview)
    RecyclerView sort_recyclerview;
    private int PageIndex = 1;//页码
    private int PageSize = 20;//每页条数
    /**
     * Total product count for the current SPU, parsed from the page response's message, and 0
     * after an error or a null response. An SPU is used up once PageIndex * PageSize >=
     * RecordCount: 45 records give pages 1 to 3, because 2 * 20 = 40 is below 45 and 3 * 20 = 60
     * is not.
     */
    private int RecordCount = 0;
    private int BeforeCount = 0;
    /**
     * Comma-joined ids of the ticked spec values, rebuilt by setSearchInfo; "" means no spec
     * filter.
     */
    private String SearchInfo = "";//多个筛选条件ID
    private String ExternalSource = "";//外部来源
    /**
     * Selected brand id as text, "" meaning no brand filter; entrance type 4 fills it from the
     * GetCategoryName response.
     */
    private String BrandID = "";//品牌ID
    /**
     * SPU whose products are requested next; RefreshList, the tab listener and the load-more
     * callback keep it in step with PosSpu.
     */
    private String SpuID = "";//SPUID
    private String moveSpuID = "";
    /**
     * Intent "value" extra, sent along with the entrance type to GetCategoryName.
     */
    private String value = "";
    /**
     * Category whose products, ads, SPUs and filters are requested; it comes from the MaliInfoBean
     * extra or from GetCategoryName.
     */
    private int CategoryID;//分类ID

    /**
     * Read from the "bean" extra only when type is 1; its power level is passed to the product
     * adapter.
     */
    private AcceptUserBean.ResultBean acceptResultBean;
    @ViewInject(R.id.nested_scrollview)
    NestedScrollView nestedScrollView;

    @ViewInject(R.id.sliding_tab)
    SlidingTabLayout sliding_tab;
    /**
     * Set by an SPU tab tap so that the next non-empty page response replaces list instead of
     * appending to it; that response sets it back to false.
     */
    boolean Refresh = false;

    /**
     * Rows currently shown. First-page responses replace this reference with the response's own
     * list, which is why adapter.setLists follows each reassignment.
     */
    private List<ShopBean.ResultBean> list = new ArrayList<>();
    /**
     * Ads in banner order; the banner click indexes this list by position, so imgs is built from
     * it in the same order.
     */
    private List<MaliAdBean.ResultBean> maliADList = new ArrayList<>();
    private List<MallProSpuBean.ResultBean> mallProSpuList = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Ticked spec parents and children. refreshScreenList replaces it with a fresh State, dropping
     * earlier ticks, and RecombinationData hands the current one to the spec adapter.
     */
    private State CatState = new State<RecombinationCatBean>();
    /**
     * Makes the status bar padding in onWindowFocusChanged happen only on the first focus gain.
     */
    private boolean show = true;
    /**
     * Indexed by sort row position, with row 0 sending "" for the default order. The rows of
     * shop_sort_list_type1 must keep this order, and a row position of 4 or more would fall
     * outside the array.
     */
    private String[] sortID = {"", "5", "1", "2"};
    /**
     * SPU ids in the order their blocks were appended to list; LocationPos holds, at the same
     * index, where that block ends. RefreshList clears both.
     */
    private List<String> InTotalSpuIDs = new ArrayList<>();
    private List<Integer> LocationPos = new ArrayList<>();
    /**
     * Banner data built from maliADList, one Notice per ad.
     */
    private List<Notice> imgs = new ArrayList<>();
    /**
     * One BlankFragment per SPU title, passed with the titles to SlidingTabLayout.setViewPager;
     * the products themselves are shown in recyclerView, not in these pages.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * Entrance type from the "type" extra, -1 when absent. With -1 and 1 the category comes from
     * the MaliInfoBean extra, and 1 also reads "bean" and sends Entrance "1". Any other value
     * looks the category up through GetCategoryName, where 4 also sets BrandID and 5 sets SpuID.
     */
    private int type; //入口
    @ViewInject(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Brand tap: the brand decides which SPUs exist, so the tabs are emptied and GetMallProductSpu
     * reloads them. Its response rebuilds the tabs through initTab and reloads products through
     * RefreshList.
     */
    private MyClickListener<MallBrandBean.ResultBean> squAdapterListener = new MyClickListener<MallBrandBean.ResultBean>() {
        @Override
        public void onClick(MallBrandBean.ResultBean resultBean, int position) {
            slideslipSquAdapter.notifyDataSetChanged();
            BrandID = resultBean.getId() + "";
            // Highlights the filter label (case 3) while a spec or brand filter is set; case 4
            // only greys it, since setTabText changes no text for 4.
            if (TextUtils.isEmpty(SearchInfo) && TextUtils.isEmpty(BrandID)) {
                setTabText(4);
            } else {
                setTabText(3);
            }
            mallProSpuList.clear();
            mFragments.clear();
            sliding_tab.notifyDataSetChanged();
            GetMallProductSpu(CategoryID, BrandID);
        }
    };

    List<String> spuids = new ArrayList<>();
    String beforeSpuID = "-1";
    /**
     * Spec tap: rebuilds SearchInfo from the ticked values held in CatState and reloads from page
     * 1; the SPU and brand stay as they are.
     */
    private MyClickListener<SlideslipRecordBean> catClickListener = new MyClickListener<SlideslipRecordBean>() {
        @Override
        public void onClick(SlideslipRecordBean slideslipRecordBean, int position) {
            List<RecombinationCatBean.ResultBean> recombinationCatBeans = CatState.getParentChecks(); //父类
            List<RecombinationCatBean.ResultBean> recombinationCatBeans1 = CatState.getChildChecks();  //子类
            // SearchInfo is rebuilt from scratch, parents first: ticked parents [12] and children
            // [31, 33] give "12,31,33".
            SearchInfo = "";
            if (recombinationCatBeans.size() > 0) {
                setSearchInfo(recombinationCatBeans);
            }
            if (recombinationCatBeans1.size() > 0) {
                setSearchInfo(recombinationCatBeans1);
            }
            slideslipCatAdapter.notifyDataSetChanged();
            if (TextUtils.isEmpty(SearchInfo) && TextUtils.isEmpty(BrandID)) {
                setTabText(4);
            } else {
                setTabText(3);
            }
            RefreshList();
        }
    };

    /**
     * Index of the current SPU in spuids and mallProSpuList. A tab tap sets it, load-more advances
     * it with wrap-around, and RefreshList resets it to 0 when it is past the end of spuids.
     */
    private int PosSpu = 0;
    /**
     * SPU tab tap: the list restarts at the chosen SPU with its filters cleared, because brand and
     * spec options belong to one SPU; refreshScreenList then loads the options for the new one.
     */
    private OnTabSelectListener tabSgSelectListener = new OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {
            PosSpu = position;
            // With no tabs loaded SpuID is left as it is, and RefreshList then sets it to "".
            if (spuids != null && spuids.size() > 0) {
                SpuID = spuids.get(position);
            }
            Refresh = true;
            clearCheckID();
            RefreshList();
            refreshScreenList();
        }

        @Override
        public void onTabReselect(int position) {
            LogUtil.e("onTabReselect");
        }
    };

    /**
     * Sort row tap: stores the row name and its request code, marks the row, closes the dropdown
     * and reloads from page 1.
     */
    private MyClickListener<String> sortAdapterListener = new MyClickListener<String>() {
        @Override
        public void onClick(String s, int position) {
            Sort = s;
            setTabText(1);
            sortPosState.setPostion(position + "");
            Sort = s;
            // position indexes sortID, so row 2 sends "1".
            SortOrderType = sortID[position];
            sortAdapter.notifyDataSetChanged();
            hideMarquee();
            RefreshList();
        }
    };

    private MyClickListener<ShopBean.ResultBean> shopAdapterListener = new MyClickListener<ShopBean.ResultBean>() {
        @Override
        public void onClick(ShopBean.ResultBean resultBean, int position) {
            LogUtil.e("改名卡:" + CategoryID + "," + resultBean.getId() + "," + type);
            // Opens the product details for this row, with the category, entrance type and
            // category name as extras.
            startActivity(new Intent(ProductListActivity.this, ShopDetailsActivity.class)
                    .putExtra("CategoryID", CategoryID)
                    .putExtra("ProductSkuID", resultBean.getId())
                    .putExtra("Entrance", type)
                    .putExtra("CategoryName", categoryName));
        }
    };

    /**
     * Favourite toggle: a product already collected (isusercollection == 1) sends Type 0, and any
     * other value sends Type 1; UptCollection reloads the list on success so the new state shows.
     */
    private MyClickListener<ShopBean.ResultBean> CollectionListener = new MyClickListener<ShopBean.ResultBean>() {
        @Override
        public void onClick(ShopBean.ResultBean resultBean, int position) {
            int t = 1;
            if (resultBean.getIsusercollection() == 1) {
                t = 0;
            } else {
                t = 1;
            }
            UptCollection(t, resultBean.getId() + "");
        }
    };


    /**
     * Reapplies the immersion bar setup, with dark status bar text, on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        ImmersionBar.with(this).reset().statusBarDarkFont(true).init();
    }

    /**
     * Tears down the ImmersionBar state and unregisters from EventBus, matching the register call
     * in initView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this);
        ImmersionBar.destroy(this, null);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the first focus gain only, after which show turns false. Each status bar height
     * helper is tried in turn while the result is 0, ending with the navigation bar height, and
     * the top bar is padded by the result.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && show) {
            int height = Util.getStatusBarHeight3(ProductListActivity.this);
            if (height == 0) {
                height = Util.getStatusBarHeight(ProductListActivity.this);
                if (height == 0) {
                    height = Util.getStatusBarHeight2(ProductListActivity.this);
                    if (height == 0) {
                        height = Util.getStatusBarHeight4(ProductListActivity.this);
                        if (height == 0) {
                            height = ImmersionBar.getNavigationBarHeight(ProductListActivity.this);
                        }
                    }

                }
            }
            item.setPadding(0, height, 0, 0);
            show = false;
        }
    }

    /**
     * Order matters here. type is read before initParameters because adapter.setType uses it,
     * initParameters creates the adapter that getIntentData calls setLevel on, and initScreent
     * creates the filter adapters and squState that later responses and clearCheckID use.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        type = getIntent().getIntExtra("type", -1);
        addSideslipClose = false;
        initParameters();
        initScreent();
        getIntentData();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void setListener() {
        // The scroll listener keeps the pinned label bar and the selected SPU tab in step with the
        // list.
        recyclerView.addOnScrollListener(recyclerViewListener);
    }

    /*初始化筛选*/
    private void initScreent() {
        // Filter panel setup: spec groups go in a vertical list and brands in a three-column grid.
        // squState starts at the current BrandID, and nested scrolling is turned off on both
        // lists.
        slideslipCatAdapter = new SlideslipCatAdapter(this, 1);
        recycleview_cat.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycleview_cat.setAdapter(slideslipCatAdapter);
        slideslipCatAdapter.setMyOnClick(catClickListener);

        squState = new State<MallBrandBean.ResultBean>();
        slideslipSquAdapter = new SlideslipSquAdapter(this);
        squState.setPostion(BrandID);
        recycleview_squ.setLayoutManager(new GridLayoutManager(this, 3));
        recycleview_squ.setAdapter(slideslipSquAdapter);
        slideslipSquAdapter.setAdapterClick(squAdapterListener);
        recycleview_cat.setNestedScrollingEnabled(false);
        recycleview_squ.setNestedScrollingEnabled(false);
    }

    /**
     * Selected brand id as text for SlideslipSquAdapter; clearCheckID sets it to "".
     */
    private State squState;

    /*初始化SPU标签*/
    private void initTab(List<MallProSpuBean.ResultBean> mallProSpuBeans) {
        // Makes the tab strip visible and adopts the response list as mallProSpuList.
        sliding_tab.setVisibility(View.VISIBLE);
        mallProSpuList = mallProSpuBeans;
        if (mallProSpuList != null && mallProSpuList.size() > 0) {
            // spuids is rebuilt only for a non-empty list, in tab order, so spuids.get(i) is the
            // SPU of tab i.
            spuids.clear();
            for (MallProSpuBean.ResultBean bean : mallProSpuList) {
                spuids.add(bean.getId() + "");
            }
        }
        mTitles = new String[mallProSpuList.size()];
        for (int i = 0; i < mallProSpuBeans.size(); i++) {
            MallProSpuBean.ResultBean bean = mallProSpuBeans.get(i);
            mTitles[i] = bean.getSpuname();
        }
        // One page fragment per title. mFragments is not emptied here, so callers that reload SPUs
        // clear it first, as the brand listener does.
        for (String title : mTitles) {
            mFragments.add(new BlankFragment());
        }
        sliding_tab.setViewPager(viewpager, mTitles, this, mFragments);
        sliding_tab.setOnTabSelectListener(tabSgSelectListener);
        sliding_tab.notifyDataSetChanged();
        // A preset SpuID, from entrance type 5 or an earlier tab, selects its tab and loads its
        // filters, returning at the first match; with no match no tab is selected here. Without a
        // preset, the SPU at PosSpu becomes current.
        if (!TextUtils.isEmpty(SpuID)) {
            for (int i = 0; i < mallProSpuList.size(); i++) {
                MallProSpuBean.ResultBean bean = mallProSpuList.get(i);
                if (SpuID.equals(bean.getId() + "")) {
                    PosSpu = i;
                    sliding_tab.setCurrentTab(i);
                    refreshScreenList();
                    return;
                }
            }
        } else {
            SpuID = mallProSpuList.get(PosSpu).getId() + "";
            refreshScreenList();
        }
    }


    /***
     *  获取列表数据
     */
    private void getData() {
        // Three independent requests, of which the SPU response starts the first page load.
        // refreshScreenList does nothing here unless SpuID is already set; otherwise initTab calls
        // it once an SPU is chosen.
        GetMallAD(CategoryID);
        GetMallProductSpu(CategoryID, BrandID);
        refreshScreenList();
    }


    /*刷新筛选品牌和参数*/
    private void refreshScreenList() {
        // Brand and spec options are per SPU, so nothing is requested without one. The new
        // CatState discards ticks from the previous SPU before the spec options arrive.
        if (SpuID.isEmpty()){return;}
        CatState = new State<RecombinationCatBean>();
        GetMallBrand(CategoryID, SpuID);
        GetMallSearchInfo(CategoryID, BrandID, ExternalSource, SpuID);
    }

    /*获取数据*/
    private void getIntentData() {
        Intent intent = getIntent();
        // Types other than -1 and 1 carry a lookup value. The category, the title and any brand or
        // SPU preset arrive in the GetCategoryName response, which then calls getData.
        if (type != -1 && type != 1) {
            value = getIntent().getStringExtra("value");
            GetCategoryName(type, value);
        } else {
            if (type == 1) {
                acceptResultBean = (AcceptUserBean.ResultBean) getIntent().getSerializableExtra("bean");
                adapter.setLevel(acceptResultBean.getPowerLevel());
            }
            // Both -1 and 1 read the category id and title from the MaliInfoBean extra.
            maliInfoBean = (MaliInfoBean.ResultBean) intent.getSerializableExtra("MaliInfoBean");
            CategoryID = maliInfoBean.getId();
            tv_title.setText(maliInfoBean.getName());
            getData();
        }
    }

    private void getShopList() {
        // Builds the page request from the shared fields; Entrance is "1" only for type 1 and ""
        // otherwise, and the user id is attached.
        GetProductPageList(PageIndex, PageSize, CategoryID, BrandID, ExternalSource, SpuID + "", SearchInfo, SortOrderType, type == 1 ? "1" : "", Util.getUserId());
    }

    private void initParameters() {
        // For a screen 1080 px wide the banner is 432 px tall.
        bannerHeight = (int) (this.getResources().getDisplayMetrics().widthPixels * 0.4);
        labHeight = Util.dip2px(this, 50);
        titleHeight = Util.dip2px(this, 44);
        adapter = new ProductListAdapter(this);
        shopLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(shopLinearLayoutManager);
        refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setDelegate(refreshLayoutDelegate);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setRefreshTopTex("找代练,就上示例平台");
        mRefreshLayout.setIsShowLoadingMoreView(false);
        recyclerView.setAdapter(adapter);
        adapter.setType(type);
        adapter.setItemOnlick(shopAdapterListener);
        adapter.setBuyClick(CollectionListener);
        // The header, footer and sort dropdown all need the adapter and the views created above.
        initHeadView();
        initFootView();
        initSortParamenters();
    }

    private View shopHead;

    //banner
    private void initHeadView() {
        // The banner takes the full screen width and bannerHeight.
        bannerHeight = (int) (this.getResources().getDisplayMetrics().widthPixels * 0.4);
        shopHead = View.inflate(this, R.layout.item_shop_head, null);
        mBanner = shopHead.findViewById(R.id.banner);
        lable = shopHead.findViewById(R.id.lable);
        labelText1 = shopHead.findViewById(R.id.tv1);
        labelText2 = shopHead.findViewById(R.id.tv2);
        labelText3 = shopHead.findViewById(R.id.tv3);
        labelArrow1 = shopHead.findViewById(R.id.iv_tab_1);
        // ll1 to ll3 inside the header act like the pinned bar's labels, handled by
        // HeaerLabClickListener.
        shopHead.findViewById(R.id.ll1).setOnClickListener(HeaerLabClickListener);
        shopHead.findViewById(R.id.ll2).setOnClickListener(HeaerLabClickListener);
        shopHead.findViewById(R.id.ll3).setOnClickListener(HeaerLabClickListener);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels, bannerHeight);
        mBanner.setLayoutParams(layoutParams);
        imageAapter = new ImageAdapter(imgs, this);
        mBanner.setAdapter(imageAapter).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(this))
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        // Banner tap: an ad with productid 0 opens its content as a detail page,
                        // or else its adurl in a web page, or else does nothing; any other
                        // productid opens that product's details.
                        if (maliADList.size() > 0) {
                            MaliAdBean.ResultBean bean = maliADList.get(position);
                            if (bean.getProductid() == 0) {
                                if (!TextUtils.isEmpty(bean.getContent())) {
                                    startActivity(new Intent(ProductListActivity.this, AddActivity.class).putExtra("title", "详情").putExtra("body", bean.getContent()));
                                    return;
                                }
                                if (!TextUtils.isEmpty(bean.getAdurl())) {
                                    startActivity(new Intent(ProductListActivity.this, BaseWebActivity.class).putExtra("bean", new WebBean("详情", bean.getAdurl())));
                                    return;
                                }
                                return;
                            }
                            startActivity(new Intent(ProductListActivity.this, ShopDetailsActivity.class)
                                    .putExtra("ProductSkuID", bean.getProductid())
                                    .putExtra("CategoryID", CategoryID)
                                    .putExtra("Entrance", type)
                                    .putExtra("CategoryName", categoryName));
                        }
                    }
                });
        // The header is added only when the adapter has none, so repeated calls do not stack
        // headers.
        if (adapter != null) {
            if (adapter.headViews != null && adapter.headViews.size() == 0) {
                adapter.addHeader(shopHead);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Scroll distance at which the pinned label bar appears: 0 until ads arrive, then
     * bannerHeight. While it is 0, any nonzero distance shows the bar.
     */
    private int FixDistance = 0;

    //头部点击
    private OnMultiClickListener HeaerLabClickListener = new OnMultiClickListener() {
        @Override
        public void onMultiClick(View v) {
            // Same rules as MyOnlick uses for the pinned bar: while the sort dropdown is open, a
            // tap on the sort or sales label only closes it.
            switch (v.getId()) {
                case R.id.ll1:
                    if (hideMarquee()) {
                        return;
                    }
                    showMarquee(R.id.ll1);
                    break;
                case R.id.ll2:
                    if (hideMarquee()) {
                        return;
                    }
                    // The sales label sends order "3" and marks the sales label active in place of
                    // the sort label.
                    SortOrderType = "3";
                    setTabText(2);
                    RefreshList();
                    break;
                case R.id.ll3:
                    showSceent(true);
                    break;
            }
        }
    };

    private void initFootView() {
        // Footer holding tv_empty, which setEmpty uses for the end-of-list text.
        View foot = View.inflate(this, R.layout.layout_foot, null);
        tv_empty = foot.findViewById(R.id.tv_empty);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, Util.dip2px(this, 48));
        foot.setLayoutParams(layoutParams);
        adapter.addfooter(foot);
    }

    private void initSortParamenters() {
        sortAdapter = new ShopSortAdapter(this);
        sort_recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        sort_recyclerview.setAdapter(sortAdapter);
        // Sort selection starts at row "0", which matches the default SortOrderType "" held in
        // sortID[0].
        sortPosState = new State<String>();
        sortPosState.setPostion("0");
        sortAdapter.setMyClick(sortAdapterListener);
        // Row names come from the shop_sort_list_type1 array, and their order must match sortID.
        List<String> lists = Arrays.asList(getResources().getStringArray(R.array.shop_sort_list_type1));
        sortAdapter.setLists(lists, sortPosState);
    }

    /**
     * Drops the spec and brand filters and greys the filter label. It does not reload, so callers
     * follow it with RefreshList.
     */
    private void clearCheckID() {
        SearchInfo = "";
        CatState.getChildChecks().clear();
        CatState.getParentChecks().clear();
        setTabTxtColor(4);
        slideslipCatAdapter.notifyDataSetChanged();
        BrandID = "";
        squState.setPostion("");
        slideslipSquAdapter.notifyDataSetChanged();
    }

    /*重新设置筛选id*/
    private void setSearchInfo(List<RecombinationCatBean.ResultBean> recombinationCatBeans) {
        // Appends each id to SearchInfo, with a comma before every id but the first: starting from
        // "", ids 5 and 8 give "5,8".
        for (RecombinationCatBean.ResultBean bean : recombinationCatBeans) {
            if (TextUtils.isEmpty(SearchInfo)) {
                SearchInfo = bean.getId() + "";
            } else {
                SearchInfo = SearchInfo + "," + bean.getId();
            }
        }
    }

    /*设置筛选文本*/
    private void setTabText(int type) {
        // Colours are set first for every type; text changes only for 1 to 3, and 4 only greys the
        // filter label.
        setTabTxtColor(type);
        switch (type) {
            case 1:
                tv1.setText(Sort);
                labelText1.setText(Sort);
                break;
            case 2:
                // The sales label takes the place of the sort choice, so Sort returns to the
                // default name.
                Sort = "综合排序";
                tv2.setText("销量");
                labelText2.setText("销量");
                break;
            case 3:
                tv3.setText("筛选");
                labelText3.setText("筛选");
                break;
        }
    }

    /*设置文本颜色*/
    private void setTabTxtColor(int type) {
        // Cases 1 and 2 switch the sort and sales labels against each other, while 3 and 4 turn
        // the filter label on or off without touching the others.
        switch (type) {
            case 1:
                tv1.setTextColor(ContextCompat.getColor(this, R.color.text_color_blue));
                labelText1.setTextColor(ContextCompat.getColor(this, R.color.text_color_blue));
                tv2.setTextColor(ContextCompat.getColor(this, R.color.dialog_text));
                labelText2.setTextColor(ContextCompat.getColor(this, R.color.dialog_text));
                break;
            case 2:
                tv2.setTextColor(ContextCompat.getColor(this, R.color.text_color_blue));
                labelText2.setTextColor(ContextCompat.getColor(this, R.color.text_color_blue));
                tv1.setTextColor(ContextCompat.getColor(this, R.color.dialog_text));
                labelText1.setTextColor(ContextCompat.getColor(this, R.color.dialog_text));
                break;
            case 3:
                tv3.setTextColor(ContextCompat.getColor(this, R.color.text_color_blue));
                labelText3.setTextColor(ContextCompat.getColor(this, R.color.text_color_blue));
                break;
            case 4:
                tv3.setTextColor(ContextCompat.getColor(this, R.color.dialog_text));
                labelText3.setTextColor(ContextCompat.getColor(this, R.color.dialog_text));
                break;
        }
    }

    /**
     * 隐藏所有排序标签
     * <p>true：有排序标签被隐藏，否则false</p>
     */
    public boolean hideMarquee() {
        // Before closing the dropdown, the pinned bar is hidden if the list has not scrolled past
        // FixDistance. The check runs when the bar is showing or the list is near its end; with
        // one header first, a lastItem of list.size() + 1 is one past the last product.
        int lastItem = shopLinearLayoutManager.findLastVisibleItemPosition();
        int firstItem = shopLinearLayoutManager.findFirstVisibleItemPosition();
        if (ll_tab.isShown() || (list != null && (lastItem == list.size() + 1 || (firstItem != 0 && lastItem < list.size() + 1)))) {
            int distance = getDistance();
            boolean isShow = (distance >= FixDistance && distance != 0) ? true : false;
            if (!isShow) {
                ll_tab.setVisibility(View.GONE);
                ll_tab.setAnimation(AnimationUtil.disappearAniation());
            }
        }
        // True means the dropdown was open and is now closed, and callers then treat the tap as
        // handled.
        if (ll_sort.isShown()) {
            hideTab(ll_sort, tabArrow1);
            return true;
        }
        return false;
    }

    private void hideTab(LinearLayout ll, ImageView imv) {
        // The arrow turns back from -180 to 0 degrees; showTab turns it from 0 to -180.
        imv.startAnimation(AnimationUtil.RotateAnimationSet(-180, 0));//箭头动画
        ll.startAnimation(AnimationUtil.disappearAniation());
        ll.setVisibility(View.GONE);
    }

    private void showTab(LinearLayout ll, ImageView imv) {
        imv.startAnimation(AnimationUtil.RotateAnimationSet(0, -180));
        ll.setVisibility(View.VISIBLE);
        ll.setAnimation(AnimationUtil.appearAniation());
    }

    private void showLable() {
        // Shows the pinned bar if it is hidden, then scrolls position 1, the first row after the
        // header, to the top unless the list already starts at position 0.
        if (!ll_tab.isShown()) {
            ll_tab.setAnimation(AnimationUtil.appearAniation());
            ll_tab.setVisibility(View.VISIBLE);
        }
        if (shopLinearLayoutManager.findFirstVisibleItemPosition() != 0) {
            shopLinearLayoutManager.scrollToPositionWithOffset(1, 0);
        }
    }

    /**
     * 显示标签
     *
     * @param id 被点击的标签ID
     */
    private void showMarquee(int id) {
        // Only the sort label has a dropdown; other ids do nothing.
        switch (id) {
            case R.id.ll1:
                showTab(ll_sort, tabArrow1);
                break;
        }
    }


    public void RefreshList() {
        LogUtil.e("刷新");
        // Resets paging and the SPU block tracking and empties the list before the request, so the
        // response takes a replace branch in GetProductPageList.
        PageIndex = 1;
        InTotalSpuIDs.clear(); //已加载的SPUID
        LocationPos.clear();
        list.clear();
        adapter.notifyDataSetChanged(); //清空列表
        BeforeCount = 0;
        // PosSpu can point past the end after the SPU list shrinks, for example PosSpu 4 with only
        // 2 SPUs after a brand change; it then falls back to tab 0.
        if (spuids != null && PosSpu >= spuids.size()) {
            PosSpu = 0;
        }
        // SpuID is read again from the tab list, and is "" when there are no tabs.
        SpuID = spuids != null && spuids.size() > 0 ? spuids.get(PosSpu) : "";
        getShopList();
    }

    /**
     * Layout manager of the product list, read for visible positions by the scroll listener,
     * hideMarquee and showLable.
     */
    private LinearLayoutManager shopLinearLayoutManager;
    private RecyclerView.OnScrollListener recyclerViewListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView view, int newState) {
            super.onScrollStateChanged(view, newState);
            View firstVisiableView = view.findChildViewUnder(0, 0);
        }

        @Override
        public void onScrolled(RecyclerView view, int dx, int dy) {
            super.onScrolled(view, dx, dy);
            // Selects the tab of the SPU block under the first visible row, then shows the pinned
            // bar while getDistance is nonzero and at least FixDistance.
            int firstItem = shopLinearLayoutManager.findFirstVisibleItemPosition();
            getTabPos(0, firstItem);
            int distance = getDistance();
            boolean isShow = (distance >= FixDistance && distance != 0) ? true : false;
            if (isShow) {
                ll_tab.setVisibility(View.VISIBLE);
            } else {
                ll_tab.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Estimates how far the list has scrolled. At position 0, the header, it is the header height
     * minus the header's bottom: a 600 px header with its bottom at 350 gives 1 * 600 - 350 = 250.
     * Further down, (position + 1) times the first row's height plus labHeight, minus that row's
     * bottom, is used.
     */
    private int getDistance() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        View firstVisiableView = recyclerView.getChildAt(0);
        int itemPosition = layoutManager.findFirstVisibleItemPosition();
        int firstVisiableHeight = firstVisiableView.getHeight();
        int firstVisiableViewBottom = layoutManager.getDecoratedBottom(firstVisiableView);
        if (itemPosition > 0) {
            firstVisiableHeight = firstVisiableHeight + labHeight;
        }
        int distance = (itemPosition + 1) * firstVisiableHeight - firstVisiableViewBottom;
        return distance;
    }

    private BGARefreshLayout.BGARefreshLayoutDelegate refreshLayoutDelegate = new BGARefreshLayout.BGARefreshLayoutDelegate() {
        @Override
        public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
            // Pull-down reloads from page 1, starting at the SPU of the current tab.
            getCurrentSpuID();
            RefreshList();
        }

        @Override
        public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
            // The current SPU is used up (no count, or PageIndex * PageSize >= RecordCount), so
            // loading moves to the next SPU. With 3 SPUs, PosSpu 2 wraps to 0 and the whole list
            // restarts through RefreshList; otherwise page 1 of the next SPU is requested and
            // appended as a new block with its header. Filter options are reloaded for the new
            // SPU.
            if (RecordCount == 0 || PageIndex * PageSize >= RecordCount) {
                if (mallProSpuList != null && mallProSpuList.size() > 0) {
                    if (PosSpu + 1 < mallProSpuList.size()) {
                        PosSpu = PosSpu + 1;
                    } else {
                        PosSpu = 0;
                    }
                    LogUtil.e("PosSpu::" + PosSpu);
                    if (PosSpu == 0) {
                        RefreshList();
                    } else {
                        PageIndex = 1;
                        SpuID = mallProSpuList.get(PosSpu).getId() + "";
                        LogUtil.e("当前SpuID：" + SpuID);
                        getShopList();
                    }
                    refreshScreenList();
                }
                refreshLayout.endLoadingMore();
                return false;
            } else {
                // More pages remain: after 200 ms the next page is requested, and 1000 ms after
                // that the loading dialog is dismissed and load-more ends, whether or not the
                // response has arrived.
                Util.showDialog(getSupportFragmentManager());
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PageIndex = PageIndex + 1;
                        BeforeCount = 0;
                        getShopList();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Util.dismissLoading();
                                refreshLayout.endLoadingMore();
                            }
                        }, 1000);
                    }
                }, 200);
            }
            return true;
        }
    };

    /*显示 隐藏 筛选*/
    private void showSceent(boolean isShow) {
        // false slides the panel out to the left, fades the side strip and hides the overlay; true
        // shows all three and slides the panel in from the right, each over 300 ms.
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
     * xUtils binds taps on these ids in the activity layout to this method; the header copies of
     * ll1 to ll3 are wired separately in initHeadView.
     */
    @Event({R.id.ll_left, R.id.ll1, R.id.ll2, R.id.ll3, R.id.ll_sort, R.id.ll_area, R.id.ll_game, R.id.tv_reset, R.id.rl_shop, R.id.tv_complete, R.id.left_view, R.id.rl_my_shoporder})
    private void MyOnlick(View view) {
        switch (view.getId()) {
            case R.id.left_view:
                showSceent(false);
                break;
            case R.id.tv_reset:
                clearCheckID();
                RefreshList();
                break;
            // Filters take effect as they are tapped, so finishing only closes the panel.
            case R.id.tv_complete:
                showSceent(false);
                break;
            case R.id.ll1:
                if (hideMarquee()) {
                    return;
                }
                showMarquee(R.id.ll1);
                break;
            case R.id.ll2:
                if (hideMarquee()) {
                    return;
                }
                SortOrderType = "3";
                setTabText(2);
                RefreshList();
                break;
            case R.id.ll3:
                showSceent(true);
                break;
            case R.id.ll_left:
                onBackPressed();
                break;
            case R.id.ll_area:
            case R.id.ll_game:
            case R.id.ll_sort:
            case R.id.rl_shop:
                // Taps elsewhere only close the sort dropdown and, where the scroll position calls
                // for it, the pinned bar.
                hideMarquee();
                break;
            case R.id.rl_my_shoporder:
                // A user id of 0 means not logged in, so the login screen opens instead of the
                // order list.
                if (Util.getUserId() == 0) {
                    startActivity(new Intent(this, LoginActivity.class).putExtra(CommonCode.LOGIN_FLAG, CommonCode.LOGIN_Nodeal));
                    return;
                }
                startActivity(new Intent(ProductListActivity.this, ShopOrderListActivity.class).putExtra("CategoryID", CategoryID));
                break;
        }
    }

    /**
     * When RecordCount is 0 the list is emptied, unless it only holds blocks of other SPUs. The
     * footer then shows "没有更多商品了" whenever no further page exists for the current SPU.
     */
    private void setEmpty() {
        if (RecordCount == 0 || PageIndex * PageSize >= RecordCount) {
            if (RecordCount == 0 && (InTotalSpuIDs.isEmpty() || InTotalSpuIDs.contains(SpuID))) {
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

    private MaliInfoBean.ResultBean maliInfoBean;
    private ImageAdapter imageAapter;

    /*HTTP==================================================================================================================================================================================================*/

    /*获取分类名称*/
    private void GetCategoryName(int type, String typevalue) {
        // Keys and values are parallel: the nth value belongs to the nth key, so both must change
        // together. TimeStamp is the current time in seconds.
        String[] keyss = new String[]{"Type", "Value", "Version", "TimeStamp"};
        List<String> valuess = new ArrayList<>();
        valuess.add(type + "");
        valuess.add(typevalue);
        valuess.add("1.0");
        valuess.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        PostHttp(type, "mallTwo/GetCategoryName", keyss, valuess);
    }

    /*网络请求*/
    public void PostHttp(int type, String url, String[] keys, List<String> values) {
        // Handles the GetCategoryName response. An empty body, a return code other than 1 or an
        // empty result leaves the screen without a category, and nothing further is loaded.
        Observable.getInstance().PostJsonHttp(url, keys, values)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        if (s == null || TextUtils.isEmpty(s)) {
                            return;
                        }
                        CategoryBean categoryBean = GsonTools.changeGsonToBean(s, CategoryBean.class);
                        if (categoryBean.getReturnCode() != 1 || categoryBean.getResult() == null || categoryBean.getResult().size() <= 0) {
                            return;
                        }
                        // Only the first result is used; it supplies the category and, by entrance
                        // type, a brand (4) or SPU (5) preset before getData runs.
                        CategoryBean.ResultBean resultBean = categoryBean.getResult().get(0);
                        CategoryID = resultBean.getCategoryid();
                        categoryName = resultBean.getCategoryname();
                        tv_title.setText(resultBean.getCategoryname());
                        if (type == 4) {
                            BrandID = resultBean.getBrandid() + "";
                        } else if (type == 5) {
                            SpuID = resultBean.getId() + "";
                        }
                        getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /*获取广告*/
    public void GetMallAD(final int CategoryID) {
        // Fetches the banner ads; when there are none, the banner data and FixDistance stay
        // unchanged.
        Observable.getInstance().GetMallAD(CategoryID)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MaliAdBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MaliAdBean maliAdBean) {
                        if (maliAdBean != null) {
                            maliADList = maliAdBean.getResult();
                            if (maliADList.size() > 0) {
                                imgs.clear();
                                for (int i = 0; i < maliADList.size(); i++) {
                                    Notice notice = new Notice();
                                    // The ad's title field is what the banner uses as its image
                                    // URL.
                                    notice.setImageUrl(maliADList.get(i).getTitle());
                                    imgs.add(notice);
                                }
                                // With ads present, the pinned bar waits until the banner has
                                // scrolled out of view.
                                FixDistance = bannerHeight;
                                mBanner.setDatas(imgs);
                                mBanner.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /*获取SPU列表*/
    public void GetMallProductSpu(final int CategoryID, String BrandID) {
        // Fetches the SPUs for the category and brand; each response rebuilds the tabs and reloads
        // the products.
        Observable.getInstance().GetMallProductSpu(CategoryID, BrandID)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<MallProSpuBean.ResultBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<MallProSpuBean.ResultBean> mallProSpuBeans) {
                        if (mallProSpuBeans != null) {
                            initTab(mallProSpuBeans);
                        }
                        // RefreshList runs even for a null list, loading products for the SPU at
                        // PosSpu in the existing spuids, or with SpuID "" when there are none.
                        RefreshList();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


   /**
    * Requests one page and merges the result into list, depending on whether it continues the last
    * SPU, starts a new SPU block or follows a tab refresh.
    */
   public void GetProductPageList(int PageIndex, int PageSize, int CategoryID, String BrandID, String ExternalSource, final String SpuID, String SearchInfo, String SortOrderType, String Entrance,int userId) {

        Observable.getInstance().GetProductPageList(PageIndex, PageSize, CategoryID, BrandID, ExternalSource, SpuID, SearchInfo, SortOrderType, Entrance,userId)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShopBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ShopBean shopBean) {
                        if (shopBean != null) {
                            // message carries the total count for this SPU rather than text, and
                            // an empty result still updates RecordCount for setEmpty.
                            RecordCount = Integer.parseInt(shopBean.getMessage());
                            if (shopBean.getResult() != null && !shopBean.getResult().isEmpty()) {
                                // A response for a different SPU than the last one applied,
                                // outside a tab refresh, starts a new block.
                                if (!beforeSpuID.equals(SpuID) && !Refresh) {
                                    beforeSpuID = SpuID;
                                    // An empty list means a fresh start: the block tracking is
                                    // cleared and the response list becomes list, and with list
                                    // empty setHeadTitle records the block's end as the full
                                    // count.
                                    if (list.isEmpty()) {
                                        LocationPos.clear();
                                        InTotalSpuIDs.clear();
                                        list.clear();
                                        adapter.notifyDataSetChanged();
                                        list = setHeadTitle(shopBean, SpuID);
                                        adapter.setLists(list, null);
                                        mRefreshLayout.endRefreshing();
                                    } else {
                                        // Otherwise the next SPU's first page is appended after
                                        // the earlier blocks, with its first row titled with the
                                        // SPU name.
                                        list.addAll(setHeadTitle(shopBean, SpuID));
                                        adapter.notifyDataSetChanged();
                                    }
                                } else {
                                    // Same SPU and a later page: the rows are appended.
                                    if (!Refresh && ProductListActivity.this.PageIndex != 1) {
                                        list.addAll(setHeadTitle(shopBean, SpuID));
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        // Tab refresh or first page of the same SPU: list is
                                        // replaced and the Refresh flag cleared.
                                        Refresh = false;
                                        beforeSpuID = SpuID;
                                        list.clear();
                                        adapter.notifyDataSetChanged();
                                        list = setHeadTitle(shopBean, SpuID);
                                        adapter.setLists(list, null);
                                        mRefreshLayout.endRefreshing();
                                    }
                                }
                            }
                        } else {
                            // A null response counts as no records.
                            RecordCount = 0;

                        }
                        LogUtil.e("BeforeCount:" + BeforeCount + "\tRecordCount:" + RecordCount + "\tpageindex:" + ProductListActivity.this.PageIndex + "\tlist.size:" + list.size());
                        // setEmpty, which shows or hides the end footer and stops the
                        // pull-to-refresh spinner, runs here after every result.
                        setEmpty();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error counts as no records, so setEmpty shows the end text and stops
                        // the refresh spinner.
                        Util.dismissLoading();
                        RecordCount = 0;
                        setEmpty();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

        /**
         * Advances PosSpu with wrap-around and sets SpuID to that SPU, the same step that
         * load-more takes.
         */
        private void getSpuID(){
            if (mallProSpuList!=null && mallProSpuList.size()>0){
                if(PosSpu+1<mallProSpuList.size()){
                    PosSpu = PosSpu+1;
                }else {
                    PosSpu = 0;
                }
                SpuID = mallProSpuList.get(PosSpu).getId()+"";
            }
        }

    /**
     * Reads SpuID again from the tab at PosSpu, and leaves it unchanged when there are no SPUs.
     */
    private void getCurrentSpuID(){
        if (mallProSpuList!=null && mallProSpuList.size()>0){
            SpuID = mallProSpuList.get(PosSpu).getId()+"";
        }
    }

    /**
     * Marks where each SPU's block ends and gives the first item of a newly seen SPU a header
     * title with that SPU's name. The end position is the list size before these items are
     * appended plus the SPU's total count from the message. For example, 40 items already shown
     * and a message of "45" record 85. LocationPos and InTotalSpuIDs grow together, one entry per
     * SPU, so index i in both refers to the same block. The result must be non-empty, because item
     * 0 is written to; both callers check this first. spuID is the SPU the result was requested
     * for, which the SpuID field may have moved on from.
     */
    private List<ShopBean.ResultBean> setHeadTitle(ShopBean shopBean, String spuID) {
        List<ShopBean.ResultBean> resultBeanList = shopBean.getResult();
        if (InTotalSpuIDs.indexOf(spuID) == -1) {
            int itemPos = 0;
            if (!"".equals(shopBean.getMessage())) {
                itemPos = list.size() + Integer.parseInt(shopBean.getMessage());
            } else {
                itemPos = list.size() + resultBeanList.size();
            }
            if (LocationPos.indexOf(itemPos) == -1) {
                LocationPos.add(itemPos);
            }
            resultBeanList.get(0).setHeadTitle(getSpuName(spuID));
        }
        if (InTotalSpuIDs.indexOf(spuID) == -1) {
            InTotalSpuIDs.add(spuID);
        }
        LogUtil.e("LocationPos:" + LocationPos.toString());
        LogUtil.e("InTotalSpuIDs:" + InTotalSpuIDs.toString());
        return resultBeanList;
    }

    /**
     * Walks LocationPos from pos until it reaches a block ending at or after firstItem, then
     * selects the tab of that block's SPU. With LocationPos [45, 85] and firstItem 50, index 0 is
     * skipped (45 < 50) and the tab for InTotalSpuIDs[1] is chosen. If every block ends before
     * firstItem, the tab does not change.
     */
    private void getTabPos(int pos, int firstItem) {
        if (LocationPos.size() > 0 && LocationPos.size() > pos) {
            if (LocationPos.get(pos) < firstItem) {
                getTabPos(pos + 1, firstItem);
            } else {
                if (InTotalSpuIDs.size() > 0 && InTotalSpuIDs.size() > pos) {
                    int i = spuids.indexOf(InTotalSpuIDs.get(pos));
                    LogUtil.e("tabPos:" + i);
                    sliding_tab.setCurrentTab(i);
                }
            }
        }
    }

    /**
     * Returns "" when no SPU matches spuID.
     */
    private String getSpuName(String spuID) {
        if (mallProSpuList.size() > 0) {
            for (MallProSpuBean.ResultBean resultBean : mallProSpuList) {
                if (spuID.equals(resultBean.getId()+"")){
                    return resultBean.getSpuname();
                }
            }
        }
        return "";
    }

    /**
     * Loads the brands for the category and SPU into the brand grid.
     */
    public void GetMallBrand(int CategoryID, String SpuID) {
        String[] keys = new String[]{"CategoryID", "SpuID", "Version", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(CategoryID + "");
        values.add(SpuID + "");
        values.add("1.0");
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        Observable.getInstance().PostJsonHttp("mallTwo/GetMallBrand", keys, values)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        if (s == null) {
                            return;
                        }
                        MallBrandBean mallBrandBean = GsonTools.changeGsonToBean(s, MallBrandBean.class);
                        // Brands are replaced only by a successful non-empty result; otherwise the
                        // grid keeps its previous brands.
                        if (mallBrandBean.getReturnCode() == 1) {
                            if (mallBrandBean.getResult() != null && mallBrandBean.getResult().size() > 0) {
                                mallBrandList.clear();
                                mallBrandList = mallBrandBean.getResult();
                                slideslipSquAdapter.setLists(mallBrandList, squState);
                            }
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Groups spec rows by specid into one RecombinationCatBean per run, each holding that run's
     * values. Only adjacent rows merge: specids 7, 7, 9 give two groups, while 7, 9, 7 give three.
     * A leading row with specid -1 matches the starting value and, with no group yet, is skipped.
     */
    private void RecombinationData(List<MallSearchInfoBean.ResultBean> list) {
        List<RecombinationCatBean> recombinationCatBeans = new ArrayList<>();
        int specid = -1;
        for (int i = 0; i < list.size(); i++) {
            MallSearchInfoBean.ResultBean bean = list.get(i);
            if (specid != bean.getSpecid()) {
                specid = bean.getSpecid();
                RecombinationCatBean recombinationCatBean = new RecombinationCatBean();
                recombinationCatBean.setSpecid(bean.getSpecid());
                recombinationCatBean.setSpecname(bean.getSpecname());
                recombinationCatBean.setParentid(bean.getParentid());
                recombinationCatBean.setId(bean.getId());
                List<RecombinationCatBean.ResultBean> resultBeanBeans = new ArrayList<>();
                setResultBean(bean, resultBeanBeans);
                recombinationCatBean.setList(resultBeanBeans);
                recombinationCatBeans.add(recombinationCatBean);
            } else {
                if (specid == bean.getSpecid()) {
                    if (recombinationCatBeans.size() > 0) {
                        RecombinationCatBean catBean = recombinationCatBeans.get(recombinationCatBeans.size() - 1);
                        List<RecombinationCatBean.ResultBean> resultBeans = catBean.getList();
                        setResultBean(bean, resultBeans);
                    }
                }
            }
        }
        mallSearchinfoList = recombinationCatBeans;
        slideslipCatAdapter.setLists(recombinationCatBeans, CatState);
    }

    /**
     * Copies one spec row into a value entry and appends it to the given group's list.
     */
    private void setResultBean(MallSearchInfoBean.ResultBean bean, List<RecombinationCatBean.ResultBean> resultBeanBeans) {
        RecombinationCatBean.ResultBean catBean = new RecombinationCatBean.ResultBean();
        catBean.setSpecvalue(bean.getSpecvalue());
        catBean.setId(bean.getId());
        catBean.setSpecid(bean.getSpecid());
        catBean.setParentid(bean.getParentid());
        resultBeanBeans.add(catBean);
    }

    /**
     * Latest brands from GetMallBrand, shared with the brand adapter.
     */
    private List<MallBrandBean.ResultBean> mallBrandList = new ArrayList<>();
    /**
     * Latest spec groups built by RecombinationData.
     */
    private List<RecombinationCatBean> mallSearchinfoList = new ArrayList<>();

    /**
     * Loads the spec options for the category, brand and SPU; a successful empty result clears
     * mallSearchinfoList and only notifies the spec adapter.
     */
    public void GetMallSearchInfo(int CategoryID, String BrandID, String ExternalSource, String SpuID) {
        String[] keys = new String[]{"CategoryID", "BrandID", "ExternalSource", "SpuID", "Version", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(CategoryID + "");
        values.add(BrandID);
        values.add(ExternalSource);
        values.add(SpuID);
        values.add("1.0");
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        Observable.getInstance().PostJsonHttp("mallTwo/GetMallSearchInfo", keys, values)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        if (s == null) {
                            return;
                        }
                        MallSearchInfoBean mallSearchInfoBean = GsonTools.changeGsonToBean(s, MallSearchInfoBean.class);
                        if (mallSearchInfoBean.getReturnCode() == 1) {
                            mallSearchinfoList.clear();
                            if (mallSearchInfoBean.getResult() != null && mallSearchInfoBean.getResult().size() > 0) {
                                RecombinationData(mallSearchInfoBean.getResult());
                            }else {
                                slideslipCatAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /*商品收藏*/
    private void UptCollection(final int Type, final String ProductSkuID) {
        // Posts the favourite change under a loading dialog; on success SpuID is read again from
        // the current tab and the list reloads from page 1.
        Util.showDialog(getSupportFragmentManager());
        String[] keys = new String[]{"Type", "UserID", "ProductSkuID", "Version", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(Type + "");
        values.add(Util.getUserId() + "");
        values.add(ProductSkuID);
        values.add("1.0");
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        Observable.getInstance().PostJsonHttp("mallTwo/UptCollection", keys, values)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        Util.dismissLoading();
                        if (TextUtils.isEmpty(s)) {
                            return;
                        }
                        BasicsBean basicsBean = GsonTools.changeGsonToBean(s, BasicsBean.class);
                        if (basicsBean.getReturnCode() == 1) {
                            getCurrentSpuID();
                            RefreshList();
                            ToastUtils.showShort("操作成功!");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /*广告统计*/
    public void AddStatistics(String addId) {
        // Reports an ad click to the Constants.HTTP_usdt service as a GET request; IsLogin is "1"
        // for a nonzero user id, and the response is only logged.
        String[] keys = new String[]{"AdvertisingId", "Type", "IsLogin", "AppId"};
        List<String> values = new ArrayList<>();
        values.add(addId);
        values.add("4");
        values.add(Util.getUserId() != 0 ? "1" : "0");
        values.add("21");
        Observable.getInstance().GetHttp(Constants.HTTP_usdt, "Advertising/AdvertisingClick", keys, values)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        LogUtil.e("广告统计:" + s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
