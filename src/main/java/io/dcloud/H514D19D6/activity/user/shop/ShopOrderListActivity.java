/*
 * Shows the signed-in user's shop orders as a paged RecyclerView list with pull-to-refresh,
 * load-more and an optional title search. Each page request goes through GetOrderPageList, whose
 * response passes through setAdapterList and then setEmpty, sharing the PageIndex, RecordCount and
 * ShopTitle fields. Refresh, the search subscriber and the delete subscriber all restart at page
 * 1. Row buttons branch on order status 10 to the customer-service routing in TOKF; other statuses
 * open the product page or fetch a share link that feeds ShareDialog and the clipboard dialogs.
 * EventBus is registered in setListener and unregistered in onDestroy.
 */
package io.dcloud.H514D19D6.activity.user.shop;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.SearchActivity;
import io.dcloud.H514D19D6.activity.user.shop.adapter.ShopOrderListAdapter;
import io.dcloud.H514D19D6.activity.user.shop.entity.ShopOrderListBean;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.H514D19D6.view.dialog.ShareDialog;
import io.dcloud.H514D19D6.wight.SpaceItemDecoration;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.actiivty_shoporderlist)
public class ShopOrderListActivity extends BaseActivity {
    @ViewInject(R.id.recycleview)
    private RecyclerView recyclerView;
    @ViewInject(R.id.iv_right)
    private ImageView iv_right;
    // 底部提示条数
    private TextView tv_empty;
    // 顶部标题
    @ViewInject(R.id.tv_title)
    private TextView tv_title;
    @ViewInject(R.id.bgarefreshlayout)
    BGARefreshLayout mRefreshLayout;
    @ViewInject(R.id.et_search)
    EditText et_search;
    @ViewInject(R.id.rl_search)
    RelativeLayout rl_search;

    private BGANormalRefreshViewHolder refreshViewHolder;
    private ShopOrderListAdapter adapter;
    /**
     * On page 1 this reference is replaced by the response list; later pages append to it.
     */
    private List<ShopOrderListBean.ResultBean> list;
    /**
     * One-based index of the last page requested; load-more raises it before the request and
     * onError lowers it again.
     */
    private int PageIndex = 1;
    // 一页条数
    private int PageSize = 20;
    /// 总列表条数
    private int RecordCount = 0;

    /**
     * Title filter sent with every page request; an empty string means no filter.
     */
    private String ShopTitle = "";
    private Util util;

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must run first, because Refresh ends in setAdapterList and setEmpty, which use list,
        // adapter and tv_empty.
        initParameters();
        Refresh();
    }

    @Override
    protected void setListener() {
        // The @Subscriber methods myshopSearch and DeletOrderShop only receive events after this
        // call.
        EventBus.getDefault().register(this);
    }


    private void initParameters() {
        util = Util.getInstance();
        list = new ArrayList<>();
        iv_right.setImageResource(R.mipmap.icon_search_gray);
        iv_right.setVisibility(View.VISIBLE);

        tv_title.setText(R.string.s_shop_order_title);
        adapter = new ShopOrderListAdapter(this);
        LinearLayoutManager layoutManger = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);

        recyclerView.setLayoutManager(layoutManger);
        //设置边距
        recyclerView.addItemDecoration(new SpaceItemDecoration(Util.dip2px(this, 8)));
        recyclerView.setAdapter(adapter);

        refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setDelegate(refreshLayoutDelegate);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setRefreshTopTex("找代练,就上好帮手");
        mRefreshLayout.setIsShowLoadingMoreView(false);

        adapter.setOnclick(adapterItemListener);
        adapter.setShareOnlick(adapterShareListener);
        adapter.setBuyOnlick(adapterBuyListener);

        // The footer holds tv_empty and gets a 48dp bottom margin before being attached as the
        // adapter's footer.
        final View view = View.inflate(this, R.layout.layout_foot, null);
        tv_empty = view.findViewById(R.id.tv_empty);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        //添加footer的底边距
        layoutParams.setMargins(0, 0, 0, Util.dip2px(this, 48));
        view.setLayoutParams(layoutParams);
        adapter.addfooter(view);


        et_search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
    }

    private MyClickListener<ShopOrderListBean.ResultBean> adapterItemListener = new MyClickListener<ShopOrderListBean.ResultBean>() {
        @Override
        public void onClick(ShopOrderListBean.ResultBean shopResultBean, int position) {
            //进入订单详情
            startActivity(new Intent(ShopOrderListActivity.this, MyShopDeatilsActivity.class)
                    .putExtra("OrderCode", shopResultBean.getOrdercode()));

        }
    };

    private MyClickListener<ShopOrderListBean.ResultBean> adapterShareListener = new MyClickListener<ShopOrderListBean.ResultBean>() {
        @Override
        public void onClick(ShopOrderListBean.ResultBean shopResultBean, int position) {
            // Status 10 stores the row in shopResultBean so TOKF can read its contact field; any
            // other status requests a share link for the row's category and SKU with multiple 1.
            switch (shopResultBean.getStatus()) {
                case 10:
                    ShopOrderListActivity.this.shopResultBean = shopResultBean;
                    TOKF();
                    break;
                default:
                    //再来一单分享
                    GenerateProductShareUrl(shopResultBean.getCategoryid(), shopResultBean.getProductskuid(), shopResultBean.getTitle(), 1);
                    break;
            }
        }
    };

    private MyClickListener<ShopOrderListBean.ResultBean> adapterBuyListener = new MyClickListener<ShopOrderListBean.ResultBean>() {
        @Override
        public void onClick(ShopOrderListBean.ResultBean shopResultBean, int position) {
            switch (shopResultBean.getStatus()) {
                case 10:
                    ShopOrderListActivity.this.shopResultBean = shopResultBean;
                    // For status 10 a hint dialog appears first; only its confirm callback reaches
                    // TOKF, and cancel does nothing.
                    new MyDialogHint().create(1, 11, "请联系在线客服提取账号", "取消", "联系客服").setMyDialogHintOnclickListener(dialogHintOnclickListener).show(getSupportFragmentManager(), "");
                    break;
                default:
                    startActivity(new Intent(ShopOrderListActivity.this, ShopDetailsActivity.class)
                            .putExtra("ProductSkuID", shopResultBean.getProductskuid())
                            .putExtra("CategoryID", shopResultBean.getCategoryid()));
                    break;
            }
        }
    };
    private MyDialogHint.MyDialogHintOnclickListener dialogHintOnclickListener = new MyDialogHint.MyDialogHintOnclickListener() {
        @Override
        public void dialogconfirm(int type, Object content) {
            TOKF();
        }

        @Override
        public void dialogCancel(int type, Object content) {

        }
    };

    /**
     * Worked example with PageSize 20: RecordCount 45 on page 2 gives 40 < 45, so the footer
     * hides; page 3 gives 60 ≥ 45, so it shows. It also runs after errors, so the refresh spinner
     * is stopped either way.
     */
    private void setEmpty() {
        // 没有更多数据时显示底部提示
        if (RecordCount == 0 || (RecordCount != 0 && (PageIndex) * PageSize >= RecordCount)) {
            tv_empty.setVisibility(View.VISIBLE);
            tv_empty.setText("没有更多订单了");
        } else {
            tv_empty.setVisibility(View.GONE);
        }
        mRefreshLayout.endRefreshing();
    }

    //设置适配器中数据
    private void setAdapterList(ShopOrderListBean data) {
        // An empty or missing result clears the list and resets RecordCount.
        if (data == null || data.getResult() == null || data.getResult().size() <= 0) {
            RecordCount = 0;
            list.clear();
            adapter.notifyDataSetChanged();
        } else {
            // The Message field carries the total count as text; a count of 0 clears the list even
            // though rows were returned.
            RecordCount = Integer.parseInt(data.getMessage());
            if (RecordCount == 0) {
                list.clear();
                adapter.notifyDataSetChanged();
                return;
            }
            // Page 1 hands the response list to the adapter through setLists; later pages append
            // to list and only notify.
            if (PageIndex == 1) {
                list = data.getResult();
                adapter.setLists(list, null);
            } else {
                list.addAll(data.getResult());
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 获取订单列表
     */
    private void getShopOrderList() {
        GetOrderPageList(PageIndex, PageSize, ShopTitle);
    }


    // 是否展示 Search
    public void showSearch(boolean isShow) {
        rl_search.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
    }

    //刷新
    private void Refresh() {
        // Resetting to page 1 makes setAdapterList replace rows instead of appending; the current
        // ShopTitle filter is kept.
        PageIndex = 1;
        getShopOrderList();
    }

    private BGARefreshLayout.BGARefreshLayoutDelegate refreshLayoutDelegate = new BGARefreshLayout.BGARefreshLayoutDelegate() {
        @Override
        public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
            Refresh();

        }

        @Override
        public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
            // Same end-of-data test as setEmpty; returning false tells BGARefreshLayout no load
            // started, while returning true obliges a later endLoadingMore call.
            if (RecordCount == 0 || (RecordCount != 0 && (PageIndex) * PageSize >= RecordCount)) {
                refreshLayout.endLoadingMore();
                return false;
            } else {
                Util.showDialog(getSupportFragmentManager());
                // After 200ms the page is advanced and requested; the loading dialog and load-more
                // state are closed on a fixed 1000ms timer, not when the response arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PageIndex++;
                        getShopOrderList();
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
    };


    /**
     * Row chosen by a status-10 button, read later by TOKF; it stays set after the dialog closes.
     */
    ShopOrderListBean.ResultBean shopResultBean;

    /**
     * Routes to customer service from the row's contact field: without "|" the whole value goes to
     * Util.toQQ; with "|" the value is split into at least five fields. If field 0 is non-empty it
     * is used as the number; otherwise fields 1–4 give cusPartId, empPartId, linkType and groupId
     * for Util.toKeFu. With no row selected, a fixed fallback number is used.
     */
    private void TOKF() {
        if (shopResultBean != null) {
            //判断接口中是否有节点
            String qq = shopResultBean.getQq();
            // getQq must return non-null here, since indexOf is called on it directly.
            int index = qq.indexOf("|");
            int SplitIndex = 0;
            if (index != -1) {
                // The -1 limit keeps trailing empty fields: "|12|34|1|" splits into ["", "12",
                // "34", "1", ""], giving cusPartId 12, empPartId 34, linkType true and groupId -1.
                String[] qqs = qq.split("\\|", -1);
                if (!TextUtils.isEmpty(qqs[SplitIndex++])) {
                    //如果客服qq不为空，跳转QQ
                    Util.toQQ(this, qqs[0]);
                    return;
                } else {
                    //否则跳转客服对话窗口
                    int cusPartId = TextUtils.isEmpty(qqs[SplitIndex++]) ? -1 : Integer.parseInt(qqs[1]);
                    int empPartId = TextUtils.isEmpty(qqs[SplitIndex++]) ? -1 : Integer.parseInt(qqs[2]);
                    // Only the exact string "0" makes linkType false; any other text, including
                    // empty, gives true.
                    boolean linkType = qqs[SplitIndex++].equals("0") ? false : true;
                    int groupId = TextUtils.isEmpty(qqs[SplitIndex++]) ? -1 : Integer.parseInt(qqs[4]);
                    // Context text passed to the chat window: app version, the source page label,
                    // the product title and the order code.
                    String info = "当前版本：" + Util.getVersionName(this) + "安卓原生好帮手 来源页：商城 " + shopResultBean.getTitle() + " 订单号：" + shopResultBean.getOrdercode();
                    Util.toKeFu(this, info, cusPartId, empPartId, groupId, linkType);
                }
            } else {
                //如果没有|直接跳转QQ
                Util.toQQ(this, qq);
            }
        } else {
            Util.toQQ(this, "100000001");
        }


    }


    //从历史下单搜索跳转到这里
    @Subscriber(tag = "MyShop_SearchHistory")
    private void myshopSearch(String searchstring) {
        PageIndex = 1;
        showSearch(true);
        et_search.setText(searchstring);
        ShopTitle = searchstring;
        getShopOrderList();
    }

    //刷新
    @Subscriber(tag = "DeletOrderShop")
    private void DeletOrderShop(String req) {
        Refresh();
    }

    /**
     * ll_right and et_search both open SearchActivity with searchType set to the same tag
     * myshopSearch listens on; tv_close_search hides the bar, clears the filter and reloads.
     */
    @Event({R.id.tv_close_search, R.id.ll_right, R.id.et_search, R.id.ll_left})
    private void MyOnlick(View v) {
        switch (v.getId()) {
            case R.id.ll_left:
                onBackPressed();
                break;
            case R.id.ll_right:
            case R.id.et_search:
                //跳转到搜索界面
                startActivity(new Intent(this, SearchActivity.class).putExtra("searchType", "MyShop_SearchHistory"));
                break;
            case R.id.tv_close_search:
                Util.closeKeyBoard(this, et_search);
                showSearch(false);
                ShopTitle = "";
                Refresh();
                break;
        }
    }

    //获取列表
    public void GetOrderPageList(final int pageIndex, int pageSize, String orderTitle) {
        Observable.getInstance().GetOrderPageList(pageIndex, pageSize, orderTitle)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<ShopOrderListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ShopOrderListBean response) {
                        //成功
                        setAdapterList(response);
                        setEmpty();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Rolls back a failed load-more only when no other request has changed
                        // PageIndex since: a failed page 3 returns the field to 2, so the next
                        // load-more asks for page 3 again.
                        if (pageIndex > 1 && PageIndex == pageIndex) {
                            PageIndex--;
                        }
                        setEmpty();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Filled by GenerateProductShareUrl's response and read by chooseClickListener once the share
     * dialog is open.
     */
    private String shareUrl = "";
    private String shareContent = "";

    private ShareDialog.ChooseClickListener chooseClickListener = new ShareDialog.ChooseClickListener() {
        @Override
        public void click(int which) {
            // Choices 1 and 2 open a dialog showing shareContent with a paste label for the
            // matching app; choice 4 copies shareUrl; other values are ignored.
            switch (which) {
                case 1:
                case 2:
                    new MyDialogHint().create(5, -1, which, shareContent, "-1", which == 1 ? "去微信粘贴" : "去QQ粘贴").setmData(shareContent).setMyDialogHintOnclickListener(listener).show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
                    break;
                case 4:
                    Util.setClipboard(ShopOrderListActivity.this, shareUrl);
                    ToastUtils.showShort("复制到粘贴板成功");
                    break;

            }
        }
    };

    //分享内容弹窗回调
    private MyDialogHint.MyDialogHintOnclickListener listener = new MyDialogHint.MyDialogHintOnclickListener<String>() {
        @Override
        public void dialogconfirm(int which, String data) {
            // The text is copied before any app is opened, so the user can paste it there; which 1
            // checks that the app is installed, and any other value launches the second app
            // without a check.
            Util.setClipboard(ShopOrderListActivity.this, data);
            if (which == 1) {
                if (Util.isWeixinAvilible(ShopOrderListActivity.this)) {
                    Util.openExternalApp(ShopOrderListActivity.this, "com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                } else {
                    ToastUtils.showShort("请安装WX客户端");
                }
            } else {
                Util.startQQ("com.tencent.mobileqq", ShopOrderListActivity.this);
            }
        }

        @Override
        public void dialogCancel(int which, String data) {
        }
    };

    /**
     * Expects a JSON body whose Message is the link and whose Result is the share text; the share
     * dialog opens only when Message is not null, and a parse failure or request error shows
     * nothing to the user.
     */
    public void GenerateProductShareUrl(int categoryId, int productSkuId, String productsTitle, int multiple) {
        Observable.getInstance().GenerateProductShareUrl(categoryId, productSkuId, productsTitle, multiple)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String response) {
                        try {
                            JSONObject data = new JSONObject(response);
                            if (!data.isNull("Message")) {
                                shareUrl = data.getString("Message");
                                shareContent = data.getString("Result");
                                ShareDialog.create(5).setmChooseListener(chooseClickListener).show(getSupportFragmentManager(), ShareDialog.class.getName());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        LogUtil.e("result:" + response);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in setListener so the destroyed activity no longer receives
        // the search or delete events.
        EventBus.getDefault().unregister(this);
    }
}
