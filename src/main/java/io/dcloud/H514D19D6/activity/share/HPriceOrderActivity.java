/*
 * Shows a paged list of orders for one of two games, with a banner image above it and a share
 * action on each row. On the first window focus it fetches the banner and page 1. Pull-to-refresh
 * resets PageIndex to 1, and load-more advances it only while PageIndex * PageSize is below
 * RecordCount, the total read from the response's Message field. Tapping a row requests share data
 * for that order, then opens a ShareDialog or copies text straight away. The dialog choice then
 * copies text, opens an OrderDetailDialog that launches a messaging app, or loads order details
 * for PhotoGenerateActivity. mBean, SerialNo, shareOrderBean and shareCheck carry the tapped row
 * and the choice across these asynchronous steps, and MyHandler's 1001 message sets the footer and
 * ends refreshing.
 */
package io.dcloud.H514D19D6.activity.share;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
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

import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.order.entity.ShareOrderBean;
import io.dcloud.H514D19D6.activity.share.adapter.HPriceOrderAdapter;
import io.dcloud.H514D19D6.activity.share.entity.HPOrderBean;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.OrderDetailDialog;
import io.dcloud.H514D19D6.view.dialog.ShareDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 高级别订单
 */
@ContentView(R.layout.activity_hprice_order)
public class HPriceOrderActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @ViewInject(R.id.bgarefreshlayout)
    BGARefreshLayout mRefreshLayout;
    @ViewInject(R.id.recycleview)
    RecyclerView recycleview;
    @ViewInject(R.id.tv_lol)
    TextView tv_lol;
    @ViewInject(R.id.tv_wz)
    TextView tv_wz;
    @ViewInject(R.id.iv_head)
    ImageView iv_head;
    @ViewInject(R.id.rl_top)
    RelativeLayout toTop;
    @ViewInject(R.id.tv_title)
    TextView tv_title;

    /**
     * Holds the rows plus the footer view added in initView; it is created once and refilled by
     * getGoodLevelOrder.
     */
    HPriceOrderAdapter adapter;
    /**
     * Total number of orders on the server, parsed from the response's Message field; 0 means
     * empty or not yet loaded and blocks load-more.
     */
    private int RecordCount = 0;
    /**
     * Rows currently shown: replaced by the parsed list on page 1 and appended to on later pages.
     */
    private List<HPOrderBean.ResultBean> list = new ArrayList<>();
    /**
     * Target of the banner tap, empty until getShareAD succeeds; while it is empty the banner tap
     * does nothing.
     */
    private String Link = "";
    /**
     * These four are static, so they outlive this activity: a new instance starts with the last
     * chosen GameID, while PageIndex is set back to 1 in initView.
     */
    private static int GameID = 100;
    /**
     * Rows asked for per request; together with PageIndex it decides whether more pages remain.
     */
    private static int PageSize = 20;
    private static int PageIndex = 1;
    private static int IsPub = 1;
    /**
     * Lets the first-focus load in onWindowFocusChanged run only once per instance.
     */
    private boolean loadView = true;
    /**
     * Footer text that is shown when there are no rows or no further pages.
     */
    private TextView tv_empty;
    private BGANormalRefreshViewHolder refreshViewHolder;

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_title.setText(getString(R.string.s_hprice_order));
        // Needed because PageIndex is static and may still hold a later page from a previous
        // instance; the first response must replace the list, not append to it.
        PageIndex = 1;
        recycleview.setLayoutManager(new LinearLayoutManager(MyApplication.getInstance(), RecyclerView.VERTICAL, false));
        adapter = new HPriceOrderAdapter(HPriceOrderActivity.this);
        recycleview.setAdapter(adapter);
        adapter.setPayClick(clickListener);
        // The refresh header must be set on the layout before pull-to-refresh can be used.
        refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        //设置列表底部视图
        View view = View.inflate(this, R.layout.layout_foot, null);
        tv_empty = view.findViewById(R.id.tv_empty);
        // Gives the footer full width and its own height, because a view inflated with a null
        // parent has no layout params.
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        adapter.addfooter(view);
    }

    /**
     * Nothing to do here; loading starts from onWindowFocusChanged once the window has focus.
     */
    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    /**
     * 设置事件监听
     */
    @Override
    protected void setListener() {
        // Routes pull-to-refresh and load-more gestures to the two BGARefreshLayout callbacks
        // below.
        mRefreshLayout.setDelegate(this);
        // The scroll listener only toggles the back-to-top view.
        recycleview.addOnScrollListener(recyclerViewListener);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        //第一加载
        if (loadView && hasFocus) {
            loadView = false;
            x.task().post(new Runnable() {
                @Override
                public void run() {
                    // The banner and list requests are started together and finish in no fixed
                    // order; each updates its own views.
                    getShareAD();
                    getGoodLevelOrder();
                }
            });
        }
    }

    @Event({R.id.ll_left, R.id.tv_lol, R.id.iv_head, R.id.tv_wz, R.id.rl_top})
    private void HpOrderOnclik(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                onBackPressed();
                break;
            //游戏切换
            case R.id.tv_lol:
                // Going back to page 1 makes the response take the replace branch, so the other
                // game's rows do not mix with these.
                PageIndex = 1;
                GameID = 100;
                tv_lol.setTextColor(ContextCompat.getColor(this, R.color.text_color_blue));
                tv_wz.setTextColor(ContextCompat.getColor(this, R.color.text_color_lord));
                getGoodLevelOrder();
                break;
            case R.id.tv_wz:
                PageIndex = 1;
                // GameID is static, so the chosen game is still used by the next instance of this
                // screen.
                GameID = 107;
                tv_wz.setTextColor(ContextCompat.getColor(this, R.color.text_color_blue));
                tv_lol.setTextColor(ContextCompat.getColor(this, R.color.text_color_lord));
                getGoodLevelOrder();
                break;
            case R.id.iv_head:
                // Link is set only by a successful getShareAD, so the banner opens nothing before
                // then.
                if (!TextUtils.isEmpty(Link)) {
                    startActivity(new Intent(this, BaseWebActivity.class).putExtra("bean", new WebBean("详情", Link)));
                }
                break;
            case R.id.rl_top:
                recycleview.smoothScrollToPosition(0);
                break;
        }
    }

    /**
     * 获取分享文案
     */
    private String getShareOrderContent(HPOrderBean.ResultBean bean, ShareOrderBean shareOrder) {
        // Maps IsPub to a channel label: 1 is public, 0 and 4 are internal, 2 is the preferred
        // channel, and any other value, for example 3, gets the last label.
        String channel = bean.getIsPub() == 1 ? "公共频道" : (bean.getIsPub() == 0 || bean.getIsPub() == 4) ? "内部频道" : bean.getIsPub() == 2 ? "优选频道" : "陪练频道";
        // The token between the two fromHtml markers is the text after the link's last slash, so a
        // link ending in /abc123 gives abc123; a link with no slash gives index -1 + 1 = 0 and the
        // whole link.
        String stringBuffer = bean.getGame() + "/" + bean.getZone() + "/" + bean.getServer() + "\n" +
                bean.getSerialNo() + "\n" +
                channel + ":未接手\n" +
                "订单任务:" + bean.getTitle() + "\n" +
                "订单价格:" + bean.getPrice() + "元\n" +
                shareOrder.getLink() + "\n" +
                "点击链接或复制这条信息" + Html.fromHtml("&yen") +
                shareOrder.getLink().substring(shareOrder.getLink().lastIndexOf("/") + 1, shareOrder.getLink().length()) +
                Html.fromHtml("&yen").toString() + "打开【代练通】即可查看";
        return stringBuffer;
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // endRefreshing is scheduled one second later whatever the request does, so the header
        // always closes; the 1001 message may close it sooner.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRefreshLayout.endRefreshing();
                    }
                }, 1000);
                // Resetting to page 1 makes the response replace the list instead of appending.
                PageIndex = 1;
                getGoodLevelOrder();
            }
        });
    }

    /**
     * 上拉加载
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Example: with PageSize 20 and RecordCount 45, pages 1 and 2 give 20 and 40, both below
        // 45, so loading goes on; after page 3, 60 is not below 45 and loading stops. A
        // RecordCount of 0 never loads more.
        if (RecordCount != 0 && PageIndex * PageSize < RecordCount) {
            Util.showDialog(getSupportFragmentManager());
            // The page number is raised inside this runnable, 200 ms later, so PageIndex still
            // names the last loaded page until then.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ++PageIndex;
                    getGoodLevelOrder();
                    // The loading dialog and the load-more state are closed one second after the
                    // request starts, whether or not it has answered.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Util.dismissLoading();
                            refreshLayout.endLoadingMore();
                        }
                    }, 1000);
                }
            }, 200);
            // True tells the refresh layout that loading has started; false ends it at once and
            // the footer is shown.
            return true;
        } else {
            tv_empty.setVisibility(View.VISIBLE);
            refreshLayout.endLoadingMore();
            return false;
        }
    }

    /**
     * 获取高级别的订单列表
     */
    private void getGoodLevelOrder() {
        // GameID, PageIndex and PageSize are sent as strings. onSuccess only keeps the body, and
        // all parsing happens in onFinished, which runs after success or failure.
        Http.getGoodLevelOrder(GameID + "", PageIndex + "", PageSize + "", new Callback.CommonCallback<String>() {
            public String result;
            public boolean hasError = false;

            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    this.result = result;
                    LogUtil.e(TAG + "\t" + this.result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                Util.dismissLoading();
                // Stepping back makes a failed load-more retry the same page next time; page 1 is
                // never lowered below 1.
                if (PageIndex > 1) {
                    --PageIndex;
                }
                // Message 1001 sets the footer for the current counts and ends the refresh header.
                mHandler.sendEmptyMessage(1001);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                // A cancelled request leaves PageIndex as it is and only updates the footer and
                // header.
                mHandler.sendEmptyMessage(1001);
            }

            @Override
            public void onFinished() {
                // Closes the loading dialog shown by load-more; it runs on every outcome.
                Util.dismissLoading();
                if (!hasError && result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        // Message holds the total count as a string; a value that is not a number
                        // makes parseInt throw, and the catch below leaves RecordCount and the
                        // rows unchanged.
                        if (!TextUtils.isEmpty(object.getString("Message"))) {
                            RecordCount = Integer.parseInt(object.getString("Message"));
                            // A total of zero empties the list, shows the footer and refreshes the
                            // adapter, then stops before the body is parsed.
                            if (RecordCount == 0) {
                                list.clear();
                                if (!tv_empty.isShown()) {
                                    tv_empty.setVisibility(View.VISIBLE);
                                }
                                recycleview.removeAllViews();
                                adapter.notifyDataSetChanged();
                                mHandler.sendEmptyMessage(1001);
                                return;
                            }
                            if (tv_empty.isShown()) {
                                tv_empty.setVisibility(View.GONE);
                            }
                            HPOrderBean bean = GsonTools.changeGsonToBean(result, HPOrderBean.class);
                            // Taken before addAll, so it is the first new row after the headers:
                            // with 20 rows already shown and no header it is 20.
                            int insertPosition = list.size() + adapter.getHeaderSize();
                            // Page 1 hands the parsed list itself to the adapter, so the field and
                            // the adapter share one list that later pages append to.
                            if (PageIndex == 1) {
                                list = bean.getResult();
                                adapter.setLists(list, null);
                                mHandler.sendEmptyMessage(1001);
                            } else {
                                // Later pages notify only the inserted range, so the rows above
                                // keep their scroll position.
                                list.addAll(bean.getResult());
                                adapter.notifyItemRangeInserted(insertPosition, bean.getResult().size());
                                mRefreshLayout.endLoadingMore();
                            }
                        } else {
                            // An empty Message is handled like zero results.
                            list.clear();
                            if (!tv_empty.isShown()) {
                                tv_empty.setVisibility(View.VISIBLE);
                            }
                            recycleview.removeAllViews();
                            adapter.notifyDataSetChanged();
                            mHandler.sendEmptyMessage(1001);
                        }
                    } catch (JSONException e) {
                        // Parse failures are only printed, so the list and footer keep their
                        // previous state.
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 获取广告
     */
    public void getShareAD() {
        // Reads only the first entry of Result when ReturnCode is "1"; any other answer, or an
        // error, leaves Link empty and the banner as it was.
        Http.getShareAD2(new Callback.CommonCallback<String>() {
            public String result;
            public boolean hasError = false;

            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    this.result = result;
                    LogUtil.e(TAG + "\t" + this.result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                if (!hasError && result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        if (!object.isNull("ReturnCode") && object.getString("ReturnCode").equals("1") && object.getJSONArray("Result").length() > 0) {
                            JSONObject object1 = (JSONObject) object.getJSONArray("Result").get(0);
                            Link = object1.getString("Link");
                            // The banner is sized to the full screen width with a 4:1 ratio, for
                            // example 1080 px wide and 270 px tall.
                            int wid = getResources().getDisplayMetrics().widthPixels;
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(wid, wid / 4);
                            iv_head.setLayoutParams(params);
                            // The image is loaded from the entry's Src field by ImageLoader.
                            ImageLoader.getInstance().displayImage(object1.getString("Src"), iv_head);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 请求分享得到的参数值
     */
    public void ShareOrder(String SerialNo, int IsPublish) {
        // The loading dialog is closed by onError and again in onFinished.
        Util.showDialog(getSupportFragmentManager());
        Http.getShareOrder(SerialNo, IsPublish, new Callback.CommonCallback<String>() {
            public String result;
            public boolean hasError = false;

            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    this.result = result;
                    LogUtil.e(TAG + this.result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                Util.dismissLoading();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                Util.dismissLoading();
                if (!hasError && result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        if (!object.isNull("ReturnCode") && object.getString("ReturnCode").equals("1") && object.getJSONArray("Result").length() > 0) {
                            // shareOrderBean is set only here, from the first Result entry, and is
                            // read later by the share choice listeners.
                            shareOrderBean = GsonTools.changeGsonToBean(object.getJSONArray("Result").get(0).toString(), ShareOrderBean.class);
                            // A phone type containing the marker, in upper or lower case, skips
                            // the ShareDialog: the share text is copied at once and an analytics
                            // event is logged.
                            if (!(Util.getPhoneType().contains("OPPO_ABANDON") || Util.getPhoneType().contains("oppo_abandon"))) {
                                ShareDialog.create(1).setmChooseListener(chooseClickListener).show(HPriceOrderActivity.this.getSupportFragmentManager(), ShareDialog.class.getName());
                            } else {
                                // mBean was set by clickListener just before this request, so the
                                // text describes the tapped row.
                                String shareA = getShareOrderContent(mBean, shareOrderBean);
                                Util.setClipboard(HPriceOrderActivity.this, shareA);
                                ToastUtils.showShort("复制到粘贴板成功");
                                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_219");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Share link data for the last successful ShareOrder call; it stays from the previous order if
     * a new request fails.
     */
    private ShareOrderBean shareOrderBean;

    /**
     * 来记录用户的点击分享行为
     */
    public void ShareOrderClick() {
        // Only reports that a share was chosen; the answer is logged and nothing else uses it.
        Http.ShareOrderClick(new Callback.CommonCallback<String>() {
            public String result;
            public boolean hasError = false;

            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    this.result = result;
                    LogUtil.e(TAG + this.result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Row tapped last; set before ShareOrder so later callbacks build the share text from it.
     */
    HPOrderBean.ResultBean mBean;

    /**
     * 订单详情来显示图片
     */
    private void getLevelOrderDetail(String SerialNo, int isPub) {
        // Shows the loading dialog, which both onError and onFinished close.
        Util.showDialog(getSupportFragmentManager());
        Http.LevelOrderDetail(SerialNo, isPub, new Callback.CommonCallback<String>() {
            public String result;
            public boolean hasError = false;

            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    this.result = result;
                    LogUtil.e(TAG + "\t" + this.result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                Util.dismissLoading();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                Util.dismissLoading();
                if (!hasError && result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        // A non-null Result means an error code: only the logout and expired codes
                        // lead to the login screen, and other codes do nothing. Without Result,
                        // the whole body is read as order details and opened in
                        // PhotoGenerateActivity with IsPublish 3 and type 1.
                        if (!object.isNull("Result")) {
                            if (object.getInt("Result") == CommonCode.LOGIN_OUT || object.getInt("Result") == CommonCode.LOGIN_Be_verdue) {
                                Util.ToLogin(HPriceOrderActivity.this, object.getInt("Result"));
                            }
                        } else {
                            OrderDeatilsBean detailsBean = GsonTools.changeGsonToBean(result, OrderDeatilsBean.class);
                            startActivity(new Intent(HPriceOrderActivity.this, PhotoGenerateActivity.class).putExtra("bean", detailsBean).putExtra("IsPublish", 3).putExtra("type", 1));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    /**
     * 点击事件
     */
    private MyClickListener<HPOrderBean.ResultBean> clickListener = new MyClickListener<HPOrderBean.ResultBean>() {
        @Override
        public void onClick(HPOrderBean.ResultBean bean, int position) {
            MobclickAgent.onEvent(MyApplication.getInstance(), "share_hp_list_click");
            mBean = bean;
            // SerialNo is assigned inside the call so that chooseClickListener can reuse it later
            // for the detail request.
            ShareOrder(SerialNo = bean.getSerialNo(), bean.getIsPub());
        }
    };
    /**
     * Serial number of the tapped row, used only by the type 3 choice in chooseClickListener.
     */
    private String SerialNo = "";

    /**
     * 分享得到的结果
     */
    private int shareCheck = 1;
    /**
     * Type 3 opens the photo screen through getLevelOrderDetail with isPub 2. Every other type
     * first reports the click and stores the type, then type 4 copies the text and the rest open
     * an OrderDetailDialog in mode 2 for type 1 and mode 3 otherwise.
     */
    private ShareDialog.ChooseClickListener chooseClickListener = new ShareDialog.ChooseClickListener() {
        @Override
        public void click(int type) {
            if (type == 3) {
                getLevelOrderDetail(SerialNo, 2);
            } else {
                ShareOrderClick();
                shareCheck = type;
                String shareA = getShareOrderContent(mBean, shareOrderBean);
                if (type == 4) {
                    Util.setClipboard(HPriceOrderActivity.this, shareA);
                    ToastUtils.showShort("复制到粘贴板成功");
                } else {
                    new OrderDetailDialog().build(shareA, type == 1 ? 2 : 3).setOnclickListener(dialogListener).show(getSupportFragmentManager(), "");
                }
            }
        }
    };
    /**
     * Copies the text the dialog passes back, which need not match what it was built with, then
     * opens the com.tencent.mm app when shareCheck is 1 and the com.tencent.mobileqq app for any
     * other value.
     */
    private OrderDetailDialog.OnclickListener dialogListener = new OrderDetailDialog.OnclickListener() {
        @Override
        public void Onclick(String text) {
            Util.setClipboard(HPriceOrderActivity.this, text);
            if (shareCheck == 1) {
                if (isWeixinAvilible(HPriceOrderActivity.this)) {
                    openExternalApp("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                } else {
                    ToastUtils.showShort("请安装WX客户端");
                }
            } else {
                startQQ("com.tencent.mobileqq");
            }
        }
    };

    /**
     * 启动QQ
     *
     * @param text 包名
     */
    public void startQQ(String text) {
        // Any exception while looking up or starting the package shows the install toast instead.
        try {
            Intent it = getPackageManager().getLaunchIntentForPackage(text);
            startActivity(it);
        } catch (Exception e) {
            ToastUtils.showShort("请安装QQ客户端");
        }
    }

    /**
     * Scans every installed package for an exact match on com.tencent.mm; a null list gives false.
     */
    public static boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 按包名和Activity名打开外部应用
     */
    private void openExternalApp(String packageName, String paramActivityName) {
        // Builds an explicit launcher intent for the given component; FLAG_ACTIVITY_NEW_TASK
        // starts it in its own task.
        Intent intent = new Intent();
        ComponentName cmp = new ComponentName(packageName, paramActivityName);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(cmp);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Drops the delayed runnables queued by refresh and load-more, so they cannot touch
            // this activity's views after it is destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 监听
     */
    private RecyclerView.OnScrollListener recyclerViewListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                int lastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                int firstVisibleItem = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                //滚过第一项后显示回到顶部
                toTop.setVisibility(firstVisibleItem > 1 ? View.VISIBLE : View.GONE);
            }

        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    /**
     * Created with the activity on the main thread, so its messages and runnables run there and
     * may touch views.
     */
    private Handler mHandler = new MyHandler();

    public class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                        }
                    }).start();
                    break;
                case 1001:
                    // Uses the same test as load-more, so the footer is hidden exactly when more
                    // pages remain: RecordCount 45 after page 2 gives 40 < 45 and the footer is
                    // hidden.
                    if (RecordCount != 0 && PageIndex * PageSize < RecordCount) {
                        tv_empty.setVisibility(View.GONE);
                    } else {
                        tv_empty.setVisibility(View.VISIBLE);
                    }
                    mRefreshLayout.endRefreshing();
                    break;
            }
        }
    }
}
