/*
 * Runs the insurance help-center screen, which lists help categories fetched from the server or,
 * when offline or on failure, read back from a local JSON cache, and links to online service, a
 * phone call and a WeChat service QR code. initView builds the adapter, the empty-result footer
 * and the phone dialog, while both network loads start on the first window focus. LifeHelpCenter
 * and ExtractCace both fill the shared list with categories that have children and hand it to the
 * adapter. Wxcustomer fills wxcode and WXCustomer, which the click handler then reads to open the
 * QR image.
 */
package io.dcloud.H514D19D6.activity.user.help;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.PermissionsActivity;
import io.dcloud.H514D19D6.activity.SearchActivity;
import io.dcloud.H514D19D6.activity.order.SeePhotoActivity;
import io.dcloud.H514D19D6.activity.order.entity.WXCustomerBean;
import io.dcloud.H514D19D6.activity.user.help.adapter.MyCusServiceAdapter;
import io.dcloud.H514D19D6.activity.user.help.entity.HelpCenterBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.DBUtils;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.ex.HttpException;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * Description : 帮助中心（我的在线客服）
 * PackageName : io.dcloud.H514D19D6.activity.user.help
 */

@ContentView(R.layout.activity_mycusservice)
public class InsuranceCusService extends BaseActivity {

    @ViewInject(R.id.tv_title)
    TextView tv_title;

    @ViewInject(R.id.recycleview)
    RecyclerView recycleview;

    @ViewInject(R.id.rl_weixin)
    LinearLayout rl_weixin;

    @ViewInject(R.id.rl_bottom_weixin)
    RelativeLayout rl_bottom_weixin; //底部微信客服

    @ViewInject(R.id.rl_tel)
    RelativeLayout rl_tel; //客服电话

    /**
     * Shared by the network and cache paths; each successful parse replaces its contents via
     * setLists.
     */
    private MyCusServiceAdapter adapter;

    /**
     * Reassigned on every parse, so it always holds the last data handed to the adapter, not an
     * accumulation.
     */
    private List<HelpCenterBean> list;
    private TextView tv_empty;
    /**
     * Side and bottom padding of the empty-result text, set in initView as 15dp converted to
     * pixels.
     */
    private int emptyPdpx = 0;
    /**
     * Top padding of the empty-result text, one quarter of the screen height, so on a 1920px-tall
     * display the text starts 480px down.
     */
    private int padingTop = 0;
    private Util util;
    private String source = "";
    private String WXCustomer = ""; //微信客服名称
    /**
     * Stays null until Wxcustomer finds a default entry; the WeChat click cases return early while
     * it is null or empty.
     */
    private ArrayList<String> wxcode;
    private String SerialNo = ""; //订单号

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Reading the extra only when present keeps SerialNo as "" rather than null, so the
        // TextUtils.isEmpty checks that build the order suffix work.
        if (getIntent().getStringExtra("SerialNo") != null) {
            SerialNo = getIntent().getStringExtra("SerialNo");
        }
        list = new ArrayList<>();
        util = new Util();
        adapter = new MyCusServiceAdapter(this);
        tv_title.setText("帮助中心");
        recycleview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycleview.setAdapter(adapter);

        adapter.setItemClick(ItemClick);

        this.emptyPdpx = Util.dip2px(MyApplication.getInstance(), 15);
        padingTop = getResources().getDisplayMetrics().heightPixels / 4;
        View view = View.inflate(this, R.layout.layout_foot, null);
        tv_empty = view.findViewById(R.id.tv_empty);

        //设置文本带颜色
        tv_empty.setText("没有搜索结果，请简化搜索，如：保证金\n如有疑问请咨询在线客服");
        // The highlighted range starts where the phrase begins and spans four characters, the
        // length of that phrase.
        int textIndex = tv_empty.getText().toString().indexOf("在线客服");
        Util.setTextColor(tv_empty, textIndex, textIndex + 4, "#72A5FF");

        tv_empty.setPadding(emptyPdpx, padingTop, emptyPdpx, emptyPdpx);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // The footer is attached up front but its text is only made visible by the load paths when
        // there is nothing to show.
        adapter.addfooter(view);
        tv_empty.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Adds the order suffix only when the screen was opened with an order number;
                // otherwise the message carries no order part.
                String orderNo = TextUtils.isEmpty(SerialNo) ? "" : " 订单号：" + SerialNo;
                Util.toKeFu(InsuranceCusService.this, "当前版本：" + Util.getVersionName(InsuranceCusService.this) + "安卓原生代练通 来源页：保险帮助中心" + source + orderNo, -1, -1, Constants.faqGroupId, true);

            }
        });

        //点击客服电话
        rl_tel.setOnClickListener(new OnMultiClickListener(1000) {
            @Override
            public void onMultiClick(View v) {
                // A new dialog is built on each tap, so the listener below is bound to that dialog
                // only.
                MyDialogHint myDialogHint1 = new MyDialogHint();
                myDialogHint1.create(1, 1016, "是否呼叫客服电话：" + getString(R.string.service_phone) + "(工作时间：9:00-24:00)", "呼叫");
                myDialogHint1.setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                    @Override
                    public void dialogconfirm(int dialogCode, Object obj) {
                        // Confirming dials through Util.CallPhone with the number from string
                        // resources; cancelling does nothing.
                        new Util().CallPhone(InsuranceCusService.this, getString(R.string.service_phone));
                    }

                    @Override
                    public void dialogCancel(int dialogCode, Object obj) {

                    }
                });
                myDialogHint1.show(getSupportFragmentManager(), MyDialogHint.class.getName());
            }
        });

    }

    /**
     * Guards the one-time load in onWindowFocusChanged.
     */
    boolean showview = true;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus is regained after every dialog or returning activity, so the flag is cleared here
        // to make the two loads run only on the first gain of focus.
        if (hasFocus && showview) {
            showview = false;
            LifeHelpCenter();
            Wxcustomer();
        }
    }

    /**
     * 点击
     */
    @Event({R.id.ll_left, R.id.rl_top, R.id.rl_kefu, R.id.rl_weixin, R.id.rl_bottom_weixin})
    private void mycusServiceOnlick(View view) {
        switch (view.getId()) {
            case R.id.ll_left: //返回
                onBackPressed();
                break;
            case R.id.rl_top: //搜索
                // Opens the shared search screen with extras selecting the insurance search
                // history.
                startActivity(new Intent(this, SearchActivity.class).putExtra("searchType", "Insurance_SearchHistory").putExtra("Insurance", "1"));
                break;
            case R.id.rl_kefu: //客服
                String orderNo = TextUtils.isEmpty(SerialNo) ? "" : " 订单号：" + SerialNo;
                Util.toKeFu(this, "当前版本：" + Util.getVersionName(this) + "安卓原生代练通 来源页：人寿保险帮助中心" + source + orderNo, -1, -1, Constants.faqGroupId, true);
                break;
            case R.id.rl_weixin: //微信客服
            case R.id.rl_bottom_weixin: //微信客服
                // Nothing happens on tap until Wxcustomer has found a default entry.
                if (wxcode == null || wxcode.size() == 0) {
                    return;
                }
                // Passes a one-element list with index 0 so the photo viewer opens straight on the
                // QR image, with the service name alongside.
                startActivity(new Intent(this, SeePhotoActivity.class).putExtra("list", wxcode).putExtra("index", 0).putExtra("WXCustomer", WXCustomer));
                break;

        }
    }

    /**
     * 回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10001 marks the call-permission result; if the result says granted but the
        // permission is still not held, it asks again instead of dialing.
        if (requestCode == 10001) { //拨打电话回调
            if (resultCode == PermissionsActivity.PERMISSIONS_GRANTED) {
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    PermissionsActivity.startActivityForResult(this, 10001, Manifest.permission.CALL_PHONE);
                    return;
                }
                // Dials directly with ACTION_CALL, which needs the CALL_PHONE permission checked
                // just above.
                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + getString(R.string.service_phone))));
            } else if (resultCode == PermissionsActivity.PERMISSIONS_DENIED) {
                ToastUtils.showShort("权限拒绝，拨打电话失败！");
            }
        }
    }

    /**
     * 列表点击回调
     */
    private MyCusServiceAdapter.MyClickListener<HelpCenterBean> ItemClick = new MyCusServiceAdapter.MyClickListener<HelpCenterBean>() {
        @Override
        public void onClick(HelpCenterBean obj, int position, int type) {
            // Type 1 is a category row and opens its list; any other type is a child row, where
            // position indexes into that category's children and the detail screen gets the whole
            // category plus that index.
            if (type == 1) {
                util.HelpCenterClick(obj.getID());
                startActivity(new Intent(InsuranceCusService.this, HcListActivity.class).putExtra("bean", obj));
            } else {
                HelpCenterBean.Children children = obj.getChildrens().get(position);
                util.LifeHelpCenterClick(children.getID());
                startActivity(new Intent(InsuranceCusService.this, HcDetailActivity.class).putExtra("bean", obj).putExtra("selectposition", position));
            }
        }
    };

    /**
     * 人寿帮助中心
     */
    private void LifeHelpCenter() {
        // Offline, the screen is filled from the cache only and no request is sent.
        if (!Util.isNetworkAvalible(this)) {
            ExtractCace();
            return;
        }
        String[] str1 = new String[]{"TimeStamp"};
        List<String> list = new ArrayList<>();
        // The only parameter is the current time in seconds.
        list.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp("share/LifeHelpCenter", str1, list);
    }

    /**
     * @param Method 方法名称
     * @param str    Key
     * @param list   Value
     */
    public void GetHttp(String Method, String[] str, List<String> list) {
        // The request runs on the io scheduler and results arrive on the main thread;
        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed so
        // callbacks do not touch its views afterwards.
        Observable.getInstance().GetHttp(Method, str, list).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
                if (s == null || TextUtils.isEmpty(s))
                    return;

                try {
                    JSONObject json = new JSONObject(s);
                    int ReturnCode = json.getInt("ReturnCode");
                    // Only ReturnCode 1 is handled; any other code leaves the current list and
                    // footer as they are.
                    if (ReturnCode == 1) {
                        String Result = json.getString("Result");
                        // Deleting before adding keeps one cached copy under the key "Insurance1",
                        // the key ExtractCace reads.
                        DBUtils.DeleteJson("Insurance1");
                        DBUtils.AddJson(Result, "Insurance1");
                        // The cache is written before the emptiness check, so an empty array is
                        // cached too and a later offline load also shows the empty message.
                        JSONArray array = new JSONArray(Result);
                        if (array.length() > 0) {
                            InsuranceCusService.this.list = GsonTools.fromJsonArray(array.toString(), HelpCenterBean.class);
                            //遍历过滤掉没有子集的Item
                            List<HelpCenterBean> data = new ArrayList<>();
                            for (int i = 0; i < InsuranceCusService.this.list.size(); i++) {
                                HelpCenterBean bean = InsuranceCusService.this.list.get(i);
                                if (bean.getChildrens().size() == 0) {
                                    data.add(bean);
                                }
                            }
                            if (data.size() > 0) {
                                InsuranceCusService.this.list.removeAll(data);
                            }

                            adapter.setLists(InsuranceCusService.this.list, null);
                        } else {
                            // An empty array from the server shows the footer text instead of
                            // updating the adapter.
                            tv_empty.setVisibility(View.VISIBLE);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Any request error falls back to the cached copy, the same path used when
                // offline.
                ExtractCace();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 没网走缓存的数据
     */
    private void ExtractCace() {
        // Reads the copy stored by a previous successful GetHttp response.
        String json = DBUtils.GetJson("Insurance1");
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONArray jsonArray = new JSONArray(json);
                if (jsonArray.length() > 0) {
                    list = GsonTools.fromJsonArray(jsonArray.toString(), HelpCenterBean.class);

                    //遍历过滤掉没有子集的Item
                    List<HelpCenterBean> data = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        HelpCenterBean bean = list.get(i);
                        if (bean.getChildrens().size() == 0) {
                            data.add(bean);
                        }
                    }
                    if (data.size() > 0) {
                        list.removeAll(data);
                    }

                    // Uses the same filtering as the network path, so cached and live data display
                    // alike.
                    adapter.setLists(list, null);
                } else {
                    tv_empty.setVisibility(View.VISIBLE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // No cached copy at all also shows the empty-result text.
            tv_empty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取微信客服
     */
    private void Wxcustomer() {
        // xUtils calls onFinished after success or error, so parsing is done there, gated by the
        // two fields set in the other callbacks.
        Http.Wxcustomer(new Callback.CommonCallback<String>() {
            // Set by onError so that onFinished skips parsing after a failed request.
            public boolean hasError = false;
            public String result;

            @Override
            public void onSuccess(String JsonStr) {
                if (JsonStr != null) {
                    result = JsonStr;
                    LogUtil.e(JsonStr);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                if (ex instanceof HttpException) { // 网络错误
                    HttpException httpEx = (HttpException) ex;
                    int responseCode = httpEx.getCode();
                    String responseMsg = httpEx.getMessage();
                    String errorResult = httpEx.getResult();
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Parses only when the request succeeded and returned a non-null body.
                if (!hasError && result != null) {
                    try {
                        JSONObject json = new JSONObject(result);
                        // The WeChat list is read only when Result is missing or JSON null;
                        // otherwise the response is ignored.
                        if (json.isNull("Result")) {
                            JSONArray array = json.getJSONArray("WXCustomer");
                            List<WXCustomerBean> list = GsonTools.fromJsonArray(array.toString(), WXCustomerBean.class);
                            //查询是否是Default
                            if (list.size() > 0) {
                                for (WXCustomerBean bean : list) {
                                    // Each entry marked IsDefault "1" replaces wxcode with a new
                                    // list holding only its QR code and sets the service name, so
                                    // with several defaults the last one in the array wins; both
                                    // WeChat entries are made visible.
                                    if (bean.getIsDefault().equals("1")) {
                                        wxcode = new ArrayList<>();
                                        wxcode.add(bean.getTwoDimensionCode());
                                        rl_weixin.setVisibility(View.VISIBLE);
                                        rl_bottom_weixin.setVisibility(View.VISIBLE);
                                        WXCustomer = bean.getWXCustomer();
                                    }
                                }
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
}
