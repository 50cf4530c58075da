/*
 * An Android screen for customer service and the help centre that changes with the DisplayType
 * intent extra. initView reads the extras, builds the source label and sets up the title strip and
 * the icon grid. processLogic fetches the service icons and the kefu string, which the kefu rows
 * and HelpJumpUtil use. On the first window focus, the help-centre categories load from the
 * network or from the DBUtils cache into a ViewPager that stays index-aligned with the title
 * strip. Depending on the type, a partner ad or a WeChat customer list then fills the bottom QR
 * image or the insurance banner. The wxcode, WXCustomer and resultBean fields hold what these
 * loads fetch until the user taps the matching view.
 */
package io.dcloud.H514D19D6.activity.user.help;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.SearchActivity;
import io.dcloud.H514D19D6.activity.order.SeePhotoActivity;
import io.dcloud.H514D19D6.activity.order.entity.WXCustomerBean;
import io.dcloud.H514D19D6.activity.release.entity.InsAddEntity;
import io.dcloud.H514D19D6.activity.user.help.adapter.HelpIconAdapter;
import io.dcloud.H514D19D6.activity.user.help.adapter.HelpPagerAdapter;
import io.dcloud.H514D19D6.activity.user.help.adapter.HelpQuestionTitledapter;
import io.dcloud.H514D19D6.activity.user.help.entity.GetseCustomerServiceInfo;
import io.dcloud.H514D19D6.activity.user.help.entity.HelpCenterBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.DBUtils;
import io.dcloud.H514D19D6.utils.Fastclick;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.LoadLocalImageUtil;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.H514D19D6.wight.CenterLayoutManager;
import io.dcloud.charroom.interfaces.IimLoginView;
import io.dcloud.charroom.presenter.ImLoginPresenter;
import io.dcloud.charroom.utils.ImRoomUtils;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 我的客服
 */
@ContentView(R.layout.activity_new_mycusservice)
public class MyCusService extends BaseActivity implements IimLoginView {
    @ViewInject(R.id.recyclerView)
    RecyclerView recyclerView;
    @ViewInject(R.id.viewpager)
    ViewPager viewpager;
    @ViewInject(R.id.recyclerView_icons)
    RecyclerView recyclerView_icons;

    /**
     * Only one of rl_kefu and rl_vip_kefu is shown, chosen by field [4] of kefu in
     * GetseCustomerServiceInfo, and both clicks go to TOKF.
     */
    @ViewInject(R.id.rl_kefu)
    RelativeLayout rl_kefu;
    @ViewInject(R.id.rl_vip_kefu)
    RelativeLayout rl_vip_kefu;

    /**
     * Made visible only for DisplayType "8" once a partner ad arrives; tapping it opens the ad's
     * web page.
     */
    @ViewInject(R.id.rc_img)
    RelativeLayout rc_img;

    /**
     * Stays hidden until Wxcustomer or GetPantnerAd supplies a QR image, and tapping it opens
     * wxcode in SeePhotoActivity.
     */
    @ViewInject(R.id.rl_bottom_weixin)
    RelativeLayout rl_bottom_weixin;
    @ViewInject(R.id.img_insurance)
    ImageView img_insurance;

    private CenterLayoutManager centerLayoutManager;
    private HelpIconAdapter iconAdapter;
    /**
     * Replaced in initView by the intent extra, so the intent must carry DisplayType, since equals
     * is called on it right away.
     */
    public String DisplayType = "1";
    private HelpJumpUtil helpJumpUtil;
    //微客服信息
    private ArrayList<String> wxcode;
    private String WXCustomer = "";
    //问题帮助中心bean
    public List<HelpCenterBean> list;
    //问题标题选中位置
    private State state;
    //服务图标列表
    private List<GetseCustomerServiceInfo.Result1DTO> subHeads;

    private String SerialNo = "";//订单号
    private String source = "";//来源页面
    /**
     * Replaced by the service-info response, then read by TOKF and passed to
     * helpJumpUtil.setParams.
     */
    private String kefu = "";//客服
    private HelpPagerAdapter pagerAdapter;
    private HelpQuestionTitledapter titleAdapter;
    /**
     * A fresh RecyclerView.State that is passed to every smoothScrollToPosition call on the title
     * strip.
     */
    private RecyclerView.State recyState;
    /**
     * Read only for DisplayType "8"; it is sent as IsPub in the insurance help-centre request and
     * picks ad ID 264 when 0, otherwise 263.
     */
    private int Ispublish = -1;
    /**
     * Page index to open once the data loads; -1 keeps the first page.
     */
    private int ordepos = -1;//第几个
    /**
     * Defaults to 1 and is sent only in the GetPantnerAd request.
     */
    private int IsPub = 1;
    /**
     * First partner ad entry, or null until GetPantnerAd succeeds, so the rc_img click does
     * nothing before then.
     */
    private InsAddEntity.ResultBean resultBean;
    /**
     * This activity is the presenter's view: error and success below receive its results.
     */
    private ImLoginPresenter imLoginPresenter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        state = new State();
        subHeads = new ArrayList<>();
        imLoginPresenter = new ImLoginPresenter(this);
        DisplayType = getIntent().getStringExtra("DisplayType");
        ordepos = getIntent().getIntExtra("ordepos", -1);
        if (getIntent().getStringExtra("SerialNo") != null) {
            SerialNo = getIntent().getStringExtra("SerialNo");
        }
        // Maps the type to the label sent to customer service; for example "3" gives "登录页面", and
        // any type not listed, such as "5", gives "其他".
        source = DisplayType.equals("1") ? "联系我们" : DisplayType.equals("2") ? "留言信息" : DisplayType.equals("3") ? "登录页面" :
                DisplayType.equals("4") ? "消息页面" : DisplayType.equals("7") ? "会员" : DisplayType.equals("6") ? "托管页面" :
                        DisplayType.equals("8") ? "保险" : "其他";
        // For other types Ispublish stays -1, which is harmless because GetPantnerAd uses ID 46
        // for type "6" and never reads Ispublish there.
        if (DisplayType.equals("8")) {
            Ispublish = getIntent().getIntExtra("Ispublish", -1);
        }
        IsPub = getIntent().getIntExtra("IsPub", 1);
        // Hands the helper the activity, fragment manager, presenter and disposables now; its
        // order parameters are set later, once kefu arrives.
        helpJumpUtil = HelpJumpUtil.bulid()
                .setAc(this)
                .setFr(getSupportFragmentManager())
                .setImLoginPresenter(imLoginPresenter)
                .setCompositeDisposable(compositeDisposable);
        initAdapter();
    }

    private void initAdapter() {
        // Selection starts at 0 before any titles exist, so the first page is highlighted once
        // data arrives.
        state.setPos(0);
        centerLayoutManager = new CenterLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(centerLayoutManager);
        titleAdapter = new HelpQuestionTitledapter();
        recyclerView.setAdapter(titleAdapter);
        titleAdapter.setItemClick(titleAdapterItemClick);

        // Service icons are laid out four per row.
        recyclerView_icons.setLayoutManager(new GridLayoutManager(this, 4));
        iconAdapter = new HelpIconAdapter();
        recyclerView_icons.setAdapter(iconAdapter);
        recyState = new RecyclerView.State();
        iconAdapter.setItemClick(iconAdapterItemClick);
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Only the service icons load here; the help centre and the ad or QR image wait for the
        // first window focus in onWindowFocusChanged.
        GetseCustomerServiceInfo();
    }


    /**
     * One-shot guard, cleared on the first focus gain.
     */
    boolean showview = true;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus is gained again after each return from another screen, for example SearchActivity;
        // showview limits the loads to the first time.
        if (hasFocus) {
            if (showview) {
                showview = false;
                HelpCenter(DisplayType);
                // Types "6" and "8" take their image from the partner ad, and every other type
                // takes it from the WeChat customer list.
                if (DisplayType.equals("6") || DisplayType.equals("8")) {
                    GetPantnerAd();
                } else {
                    Wxcustomer();
                }
            }
        }
    }

    @Event({R.id.ll_left, R.id.rl_top, R.id.rl_tel, R.id.rl_kefu, R.id.rc_img, R.id.rl_bottom_weixin, R.id.rl_vip_kefu})
    private void mycusServiceOnlick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                onBackPressed();
                break;
            case R.id.rl_top:
                startActivity(new Intent(this, SearchActivity.class)
                        .putExtra("searchType", "MYCUS_SearchHistory")
                        .putExtra("DisplayType", DisplayType)
                );
                break;
            case R.id.rl_tel:
                // The call dialog opens only when Fastclick.isFastClick() returns true.
                if (Fastclick.isFastClick()) {
                    MyDialogHint.create()
                            .setLayoutType(1)
                            .setDialogType(1016)
                            .setCancel("取消")
                            .setConfirm("呼叫")
                            .setContent("是否呼叫客服电话：" + getString(R.string.service_phone) + "(工作时间：9:00-24:00)")
                            .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                                @Override
                                public void dialogconfirm(int tag, Object obj) {
                                    Util.getInstance().CallPhone(MyCusService.this, getString(R.string.service_phone));
                                }

                                @Override
                                public void dialogCancel(int tag, Object obj) {

                                }
                            }).show(getAppFragmentManager(), "");
                }
                break;
            case R.id.rl_vip_kefu:
            case R.id.rl_kefu:
                // The message carries the app version and the source, plus the serial only when
                // one was passed; for example, source "会员" with no SerialNo ends in "我的客服会员".
                TOKF("当前版本：" + Util.getVersionName(MyCusService.this) + "安卓原生代练通 来源页：我的客服" + (source) + (TextUtils.isEmpty(SerialNo) ? "" : " 订单号：" + SerialNo));
                break;
            case R.id.rl_bottom_weixin:
                // A tap before any QR image has loaded is ignored.
                if (wxcode == null || wxcode.size() == 0) {
                    return;
                }
                startActivity(new Intent(this, SeePhotoActivity.class)
                        .putExtra("list", wxcode)
                        .putExtra("index", 0)
                        .putExtra("WXCustomer", WXCustomer));
                break;
            case R.id.rc_img:
                if (resultBean != null)
                    startActivity(new Intent(MyCusService.this, BaseWebActivity.class).putExtra("bean", new WebBean(resultBean.getTitle(), resultBean.getValue())));
                break;
        }
    }

    /**
     * 问题头部标题点击事件
     */
    private MyClickListener titleAdapterItemClick = (item, position) -> {
        // Selects the title, then flips the page; onPageSelected then repeats checkQuestionTitle
        // for the same index, which changes nothing further.
        checkQuestionTitle(position);
        viewpager.setCurrentItem(position);
    };

    /**
     * item图标点击事件
     */
    private MyClickListener iconAdapterItemClick = new MyClickListener<GetseCustomerServiceInfo.Result1DTO>() {
        @Override
        public void onClick(GetseCustomerServiceInfo.Result1DTO item, int position) {
            // What each icon opens is decided by HelpJumpUtil from the item's service type.
            helpJumpUtil.jumpAc(item.getServiceType());
        }
    };

    /**
     * 选中问题标题并滚动到该位置
     *
     * @param pos 标题下标
     */
    private void checkQuestionTitle(int pos) {
        state.setPos(pos);
        // Scrolls the title strip so the selected title comes into view.
        centerLayoutManager.smoothScrollToPosition(recyclerView, recyState, state.getPos());
        titleAdapter.notifyDataSetChanged();
    }

    private void setViewPagerData() {
        List<String> lists = new ArrayList<>();
        //删除没有数据的下标
        Iterator<HelpCenterBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            HelpCenterBean bean = iterator.next();
            if (bean.getChildrens().size() == 0) {
                iterator.remove();
            } else {
                lists.add(bean.getTitle());
            }
        }
        // The adapter receives the filtered list, so indices from ordepos and from title taps
        // refer to non-empty categories.
        pagerAdapter = new HelpPagerAdapter(getAppFragmentManager(), lists, DisplayType, list);
        viewpager.addOnPageChangeListener(onpagechangelistener);
        viewpager.setAdapter(pagerAdapter);
        //标题数据
        titleAdapter.setLists(lists, state);
        // ordepos is applied to the filtered list, after empty categories are removed, not to the
        // server's original order.
        if (ordepos != -1 && lists.size() > 0) {
            checkQuestionTitle(ordepos);
            viewpager.setCurrentItem(ordepos);
        }
    }

    private void ExtractCace() {
        // Reads the copy HelpCenter saved under "DisplayType" plus the type, for example
        // "DisplayType1"; if it is missing, empty or unparsable, no pages appear.
        String json = DBUtils.GetJson("DisplayType" + DisplayType);
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONArray array = new JSONArray(json);
                if (array.length() > 0) {
                    list = GsonTools.fromJsonArray(array.toString(), HelpCenterBean.class);
                    setViewPagerData();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void TOKF(String content) {
        // kefu holds pipe-separated fields: [0] lines, [1] num, [2] account, [3] flag, [4] row
        // type. It stays "" until GetseCustomerServiceInfo succeeds, so the kefu rows do nothing
        // before then. split keeps trailing empty fields, so "1|2|3||" still yields [3] and [4].
        if (kefu.contains("|")) {
            String[] split = kefu.split("\\|", -1);
            int lines = TextUtils.isEmpty(split[0]) ? -1 : Integer.parseInt(split[0]);
            int num = TextUtils.isEmpty(split[1]) ? -1 : Integer.parseInt(split[1]);
            boolean flag = Boolean.parseBoolean(split[3]);
            int account = TextUtils.isEmpty(split[2]) ? -1 : Integer.parseInt(split[2]);
            Util.toKeFu(this, content, lines, num, account, flag);
        }
    }

    @Override
    public void error(String msg, int code) {
        // IM login failed: hide the loading dialog and show the presenter's message.
        Util.dismissLoading();
        ToastUtils.showLong(msg);
    }

    @Override
    public void success(String msg, int code) {
        // IM login succeeded: open the chat room with the returned message.
        ImRoomUtils.openRoomActivity(this, msg, 4);
    }

    @Override
    public ObservableTransformer getObservableTransformer() {
        // Streams from the presenter end when this activity is destroyed.
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    private ViewPager.OnPageChangeListener onpagechangelistener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i2) {

        }

        @Override
        public void onPageSelected(int i) {
            // A swipe keeps the title strip in step with the page.
            checkQuestionTitle(i);
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    /*****
     * 获取帮助中心信息
     ***/
    public void HelpCenter(String DisplayType) {
        // Offline, only the cached categories are shown and no request or loading dialog is made.
        if (!Util.isNetworkAvalible(MyApplication.getContext())) {
            ExtractCace();
            return;
        }
        Util.showDialog(getAppFragmentManager());
        List<String> Key = new ArrayList<>();
        String name = Constants.HelpCenter;
        String[] keys = {
                "DisplayType",
                "TimeStamp"
        };
        // Insurance uses a different endpoint and key set; Key must list values in the same order
        // as keys, for example ["DisplayType","TimeStamp"] takes [type, seconds].
        if (DisplayType.equals("8")) {
            //保险
            name = Constants.LifeHelpCenter;
            keys = new String[]{
                    "UserID",
                    "Version",
                    "OS",
                    "IsPub",
                    "TimeStamp"
            };
            Key.add(Util.getUserId() + "");
            Key.add(Util.getVersionName(this));
            Key.add("Android");
            Key.add(Ispublish + "");
        } else {
            Key.add(DisplayType);
        }
        // The timestamp is appended last in both cases, matching the final "TimeStamp" key.
        Key.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        // The result is dropped if the activity is destroyed; the request runs on the io scheduler
        // and the result is handled on the main thread.
        Observable.getInstance().GetHttp(Constants.HTTP_URLs, name, keys, Key)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String result) {
                        try {
                            Util.dismissLoading();
                            JSONObject object = new JSONObject(result);
                            // Only ReturnCode 1 counts as success; the cached copy is deleted and
                            // rewritten so a later offline visit shows this latest result.
                            if (object.getInt("ReturnCode") == 1) {
                                String Result = object.getString("Result");
                                DBUtils.DeleteJson("DisplayType" + DisplayType);
                                DBUtils.AddJson(Result, "DisplayType" + DisplayType);
                                JSONArray array = new JSONArray(Result);
                                // An empty array is still cached, but no pages are built from it.
                                if (array.length() > 0) {
                                    list = GsonTools.fromJsonArray(array.toString(), HelpCenterBean.class);
                                    setViewPagerData();
                                }
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                        // A network failure falls back to the cached copy, just as the offline
                        // path does.
                        ExtractCace();
                    }

                    @Override
                    public void onComplete() {
                        Util.dismissLoading();
                    }
                });
    }

    /*****
     *获取服务图标信息
     ***/
    public void GetseCustomerServiceInfo() {
        String[] keys = {
                "UserID",
                "ShowType",
                "Platform",
                "APPID",
                "Version",
                "TimeStamp"
        };
        List<String> Key = new ArrayList<>();
        Key.add(Util.getUserId() + "");
        // Both branches send DisplayType itself as ShowType.
        Key.add(DisplayType.equals("8") ? "8" : DisplayType);
        // The channel comes from the UMENG_CHANNEL meta-data entry of the app.
        String CHANNEL = Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL");//渠道
        Key.add(CHANNEL);
        Key.add(Constants.APPID);
        Key.add(Util.getVersionName(this));
        Key.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        Observable.getInstance().GetHttp(Constants.HTTP_URLs, "share/GetseCustomerServiceInfo", keys, Key)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String result) {
                        try {
                            GetseCustomerServiceInfo info = GsonTools.changeGsonToBean(result, GetseCustomerServiceInfo.class);
                            if (info.getReturnCode() == 1) {
                                // From here on, taps on the kefu rows go through TOKF with this
                                // value.
                                kefu = info.getResult();
                                if (kefu.contains("|")) {
                                    String[] split = kefu.split("\\|", -1);
                                    // Type 1 shows the VIP row, and an empty field gives 0 and
                                    // shows the regular one; a value with fewer than five fields
                                    // throws, which is caught below, and the icons are then not
                                    // set either.
                                    int type = TextUtils.isEmpty(split[4]) ? 0 : Integer.parseInt(split[4]);
                                    rl_vip_kefu.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
                                    rl_kefu.setVisibility(type == 1 ? View.GONE : View.VISIBLE);
                                    helpJumpUtil.setParams(SerialNo, source, kefu);
                                }
                                // Icons are appended to subHeads and the whole list is given to
                                // the adapter.
                                subHeads.addAll(info.getResult1());
                                iconAdapter.setLists(subHeads, null);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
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

    private void Wxcustomer() {
        // onSuccess only stores the body; onFinished parses it after the request ends, and on
        // failure result stays null so nothing is shown.
        Http.Wxcustomer(new Callback.CommonCallback<String>() {
            public String result;

            @Override
            public void onSuccess(String result) {
                if (result != null)
                    this.result = result;
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                if (result != null)
                    try {
                        JSONObject object = new JSONObject(result);
                        // The WeChat list is read only when "Result" is absent or null in the
                        // response.
                        if (object.isNull("Result")) {
                            List<WXCustomerBean> list = GsonTools.fromJsonArray(object.getJSONArray("WXCustomer").toString(), WXCustomerBean.class);
                            if (list.size() > 0) {
                                for (WXCustomerBean bean : list) {
                                    // Each default entry replaces wxcode and WXCustomer, so with
                                    // two defaults the later one in the list is kept.
                                    if (bean.getIsDefault().equals("1")) {
                                        wxcode = new ArrayList<>();
                                        wxcode.add(bean.getTwoDimensionCode());
                                        rl_bottom_weixin.setVisibility(View.VISIBLE);
                                        WXCustomer = bean.getWXCustomer();
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
            }
        });
    }

    /**
     * 获取合作方广告
     */
    private void GetPantnerAd() {
        // Values are added in the same order as these keys.
        String[] keys = {"UserID", "ID", "IsPub", "Version", "OS", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(Util.getUserId() + "");
        // Type "6" sends ID 46; type "8" sends 264 when Ispublish is 0 and 263 otherwise,
        // including the -1 default.
        values.add(DisplayType.equals("6") ? "46" : (Ispublish == 0 ? "264" : "263"));
        values.add(IsPub + "");
        values.add(Util.getVersionName(this));
        values.add(Constants.OS);
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        // This GetHttp overload takes no base URL, unlike the two requests above.
        Observable.getInstance().GetHttp("share/GetPantnerAd", keys, values)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        if (s != null && !TextUtils.isEmpty(s)) {
                            try {
                                InsAddEntity entity = GsonTools.changeGsonToBean(s, InsAddEntity.class);
                                if (entity.getReturnCode() == 1) {
                                    if (entity.getResult() != null && entity.getResult().size() > 0) {
                                        // Only the first ad entry is used.
                                        resultBean = entity.getResult().get(0);
                                        // Insurance shows the ad as a banner; type "6" uses the ad
                                        // image as the bottom QR image and the ad value as
                                        // WXCustomer.
                                        if (DisplayType.equals("8")) {
                                            rc_img.setVisibility(View.VISIBLE);
                                            LoadLocalImageUtil.setUrlImg_Activity(MyCusService.this, img_insurance, resultBean.getImgUrl());
                                        } else {
                                            wxcode = new ArrayList<>();
                                            wxcode.add(resultBean.getImgUrl());
                                            rl_bottom_weixin.setVisibility(View.VISIBLE);
                                            WXCustomer = resultBean.getValue();
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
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

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume and resets the status bar to light icons after returning from other
        // screens.
        ImmersionBar.with(this).reset().statusBarDarkFont(false).init();
    }

}
