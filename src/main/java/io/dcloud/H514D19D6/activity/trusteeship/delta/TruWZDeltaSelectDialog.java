/*
 * Builds a bottom dialog in which the user puts together a 王者荣耀 trusteeship order as a list of
 * rows in the inherited datalist, which TruDeltaSelectAdapter shows. Rows 0 to 2 hold zone, server
 * and order type. Row 3 holds the sub-type for 巅峰赛 and 标类, and getFollowData, getDlmodeFollowData,
 * addGBF, addBLEI and addwzorder rebuild the rows after it whenever a choice changes what must be
 * asked. Taps go through itemClick to pickers, input dialogs or network loads, whose callbacks
 * write the row's input string and refresh the adapter. On confirm, getRequstMode reads the rows
 * by position and passes the result to ChooseClickListener.
 */
package io.dcloud.H514D19D6.activity.trusteeship.delta;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.promeg.pinyinhelper.Pinyin;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.entity.MarkTimesEntity;
import io.dcloud.H514D19D6.activity.release.killer_recom.entity.AllHeroEntity;
import io.dcloud.H514D19D6.activity.release.killer_recom.entity.HeroEntity;
import io.dcloud.H514D19D6.activity.release.killer_recom.entity.ItemHeroEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.AreaEntity;
import io.dcloud.H514D19D6.activity.trusteeship.dialog.CityCheckDialog;
import io.dcloud.H514D19D6.activity.trusteeship.dialog.TrurwNewOneEditDialog;
import io.dcloud.H514D19D6.activity.trusteeship.dialog.TrurwTwoEditDialog;
import io.dcloud.H514D19D6.activity.trusteeship.dialog.TrusteeshipScreenPopup;
import io.dcloud.H514D19D6.activity.trusteeship.dialog.TuoGuanOrdinaryPop;
import io.dcloud.H514D19D6.bean.TgBean;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.newdialog.GradeCheckDialog;
import io.dcloud.H514D19D6.view.newdialog.ImgHintDialog;
import io.dcloud.H514D19D6.view.newdialog.entity.GradeIntentModel;
import io.dcloud.H514D19D6.view.newdialog.entity.MachGradeModel;
import io.dcloud.H514D19D6.view.newdialog.presenters.GradeCheckPresenters;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

//托管-王者荣耀
@ContentView(R.layout.tru_delta_sleect_dialog)
public class TruWZDeltaSelectDialog extends BaseTrwDeltaSelctDialog implements View.OnClickListener {
    /**
     * Renders datalist. Rows are edited in place, so every change to a row's input must be
     * followed by a notify call for that row or for the whole list.
     */
    private TruDeltaSelectAdapter adapter;

    @ViewInject(R.id.recyclerView)
    RecyclerView recyclerView;
    @ViewInject(R.id.tv_confirm)
    TextView tv_confirm;
    @ViewInject(R.id.title)
    TextView title;
    /**
     * Only cleared in onDestroy; the requests in this class are instead tied to the fragment
     * lifecycle through bindUntilEvent.
     */
    public CompositeDisposable compositeDisposable;//管理RxJava，主要针对RxJava使用 ；
    /**
     * Hero names from the last successful GameHeroes response; getNewHeroList groups them by
     * pinyin initial.
     */
    private List<String> heroList;
    /**
     * Section keys (# plus each A to Z initial that occurs), built together with the grouped hero
     * list and passed to the hero popup as its index.
     */
    private List<HeroEntity> letters;
    /**
     * Receives the built request on confirm; while it is unset the confirm button does nothing.
     */
    private ChooseClickListener mChooseListener;
    private View view;

    /**
     * Index into the child list of row 2. Values 0 to 2 are the fixed types, and 3 is 标类, which
     * only exists when a 标类 switch is on (see getDlType).
     */
    private int crdltypeindex = 0;//游戏类型
    /**
     * Index into the child list of row 3. getFollowData resets it to 0 whenever the type changes,
     * matching the child that getDlmode and getdfstype tick.
     */
    private int crdlModeindex = 0;//订单类型
    /**
     * Set by the inscription dialogs and sent in attachMap. getDlmodeFollowData clears both, then
     * presets level 150 for 5V5排位赛 and 巅峰赛.
     */
    private String inscriptionHeroes = "", inscriptionNum = "";//铭文英雄数量，铭文等级
    /**
     * Last value from the dfcfs input dialog. It is sent in attachMap and put after 巅峰 at the
     * front of leftvalue2 for random-hero 标类 orders.
     */
    public String zldfsfens = "";//巅峰赛分数
    /**
     * The four time lists act as caches. Each is filled from SelectOrderDate the first time its
     * sub-type's 拿标时间 row is tapped, and later taps for that sub-type reuse it without a request.
     */
    private ArrayList<String> bigTime = new ArrayList<>();//托管-王者荣耀 大国标拿标时间
    private ArrayList<String> smallTime = new ArrayList<>();//托管-王者荣耀 小国标拿标时间
    private ArrayList<String> shengTime = new ArrayList<>();//托管-王者荣耀 省标时间
    private ArrayList<String> shiTime = new ArrayList<>();//托管-王者荣耀 市标时间
    /**
     * starModel is handed back to the start-rank dialog so it can preselect. Both fields are
     * written only once an end rank is confirmed in newEndShowDan.
     */
    MachGradeModel starModel = null, endModel = null;//起始段位、结束段位Model
    /**
     * datacp and yxIndex remember the tapped row while a hero list or time list loads, because
     * those results arrive in a later callback that has no other way to find the row.
     */
    TruDeltaSelectMode datacp;//数据临时变量
    private int yxIndex = -1;//数据临时变量

    /**
     * Uses a no-title style with the app theme; onActivityCreated sizes, places and dims the
     * window.
     */
    public TruWZDeltaSelectDialog() {
        // Required empty public constructor
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    /**
     * @param argAreaZoneData 区服数据
     */
    public TruWZDeltaSelectDialog setAreaScreenData(List<GameZoneServerListBean.ZoneListBean> argAreaZoneData) {
        // Must be set before the view is created: getData returns early when this list is null,
        // and then no rows are built.
        AreaZoneList = argAreaZoneData;
        return this;
    }

    /**
     * @param mode 已选择的托管数据
     */
    public static TruWZDeltaSelectDialog create(TruDeltaSelectRequstMode mode) {
        // The earlier selection travels in the arguments, so it survives recreation. onCreateView
        // reads it back as requstMode, and initsavedata and getCilZoneData use it to preselect.
        TruWZDeltaSelectDialog frag = new TruWZDeltaSelectDialog();
        Bundle b = new Bundle();
        b.putSerializable("requstMode", mode);
        frag.setArguments(b);
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // xUtils inflates the @ContentView layout and fills the @ViewInject fields, so the views
        // only exist after this line and initview has to come later.
        view = x.view().inject(this, inflater, container);
        // gameId is fixed here. The grade dialogs, the end-rank limit flag and GetHeroDatas all
        // use it.
        gameId = "107";
        requstMode = (TruDeltaSelectRequstMode) getArguments().getSerializable("requstMode");
        //初始化界面控件
        initview();
        return view;
    }

    @Override
    public void onClick(View v) {
        // Any view that registers this listener closes the dialog without building a request.
        dismiss();
    }

    private void initview() {
        title.setText("托管(王者荣耀)");
        adapter = new TruDeltaSelectAdapter(this);
        // A vertical list. setHasFixedSize only tells RecyclerView that adapter changes do not
        // change the size of the list view itself.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        // Row taps go to itemClick and child-option taps go to itemChildeClick. The title image,
        // which only 上榜战力 rows enable, opens a hint page.
        adapter.setmOnRvItemClickListener(new TruDeltaSelectAdapter.OnNewRvItemClickListener() {
            @Override
            public void onItemClick(int position, TruDeltaSelectMode item) {
                itemClick(position, item);
            }

            @Override
            public void onItemChildeClick(int groupps, int position, TruDeltaSelectMode groupbe, TruDeltaSelectChildeMode item) {
                itemChildeClick(groupps, position, groupbe, item);
            }

            @Override
            public void onItemClickRightImage(int position, TruDeltaSelectMode item) {
                if (item.getTitle().equals("上榜战力")) {
                    // The hint page follows the selected sub-type in row 3: 大国标 gives 1, 小国标 gives
                    // 2, 省标 gives 3, and anything else, such as 市标, keeps 4.
                    String title = datalist.get(3).getChildeList().get(crdlModeindex).getTitle();
                    int mPageType = 4;
                    if(title.equals("大国标")){
                        mPageType = 1;
                    }else if(title.equals("小国标")){
                        mPageType = 2;
                    }else if(title.equals("省标")){
                        mPageType = 3;
                    }
                    ImgHintDialog.build().setPageType(mPageType).show(getChildFragmentManager(),"");
                }
            }
        });
        // getData fills datalist only after the adapter is attached, and hands the list over with
        // setLists.
        getData();
    }

    //新的点击事件
    private void itemClick(int position, TruDeltaSelectMode item) {
        // Rows are recognised by their title text rather than by position, because the same title
        // sits at different positions for different order types.
        if ("代练任务".equals(item.getTitle())) {//代练任务
            // What 代练任务 does depends on the type in row 2: 5V5排位赛 opens a start and end rank pair,
            // 巅峰赛 opens a route picker, and 荣耀战力 opens a power range.
            String title = datalist.get(2).getChildeList().get(crdltypeindex).getTitle();
            if ("5V5排位赛".equals(title)) {
                showDlDialog(position, item);
            } else if ("巅峰赛".equals(title)) {
                // For 巅峰赛, row 3 is the 订单类型 row from getdfstype, and its choice decides between a
                // score range and a timed order.
                String getListSelectitem = super.getListSelectitem(3);
                if ("普通订单".equals(getListSelectitem)) {
                    showdfsselect(position, item, "dfs");
                } else if ("巅峰包时".equals(getListSelectitem)) {
                    showdfsselect(position, item, "dfsbs");
                }
            } else if ("荣耀战力".equals(title)) {
                showryzlTwoEditDialog(position, item);
            }
        } else if ("角色信息".equals(item.getTitle())) {
            showTwoEditDialog(position, item);
        } else if ("英雄名称".equals(item.getTitle())) {
            // The hero list loads asynchronously, so the row and its position are saved for the
            // callback in getNewHeroList.
            yxIndex = position;
            datacp = item;
            GetHeroDatas(gameId);
        } else if ("铭文等级".equals(item.getTitle())) {
            shownewOnewDialog("ryzl", position, item);
        } else if ("当前段位".equals(item.getTitle())) {
            showDlDialog(position, item);
        } else if ("巅峰赛分数".equals(item.getTitle())) {
            shownewOnewDialog("dfcfs", position, item);
        } else if ("巅峰分数".equals(item.getTitle())) {
            shownewOnewDialog("dfwz", position, item);
        } else if ("拿标时间".equals(item.getTitle())) {
            // Each sub-type in row 3 has its own time cache and order-type code. An empty cache
            // triggers SelectOrderDate, and its response opens the same picker through yxIndex and
            // datacp.
            String title = datalist.get(3).getChildeList().get(crdlModeindex).getTitle();
            yxIndex = position;
            datacp = item;
            if ("大国标".equals(title)) {
                if (bigTime != null && bigTime.size() > 0) {
                    showselectzl(yxIndex, datacp, bigTime);
                } else {
                    SelectOrderDate("19",19);
                }

            } else if ("小国标".equals(title)) {
                if (smallTime != null && smallTime.size() > 0) {
                    showselectzl(yxIndex, datacp, smallTime);
                } else {
                    SelectOrderDate("20",20);
                }

            } else if ("省标".equals(title)) {
                if (shengTime != null && shengTime.size() > 0) {
                    showselectzl(yxIndex, datacp, shengTime);
                } else {
                    SelectOrderDate("37",37);
                }

            } else if ("市标".equals(title)) {
                if (shiTime != null && shiTime.size() > 0) {
                    showselectzl(yxIndex, datacp, shiTime);
                } else {
                    SelectOrderDate("38",38);
                }
            }

        } else if ("当前战力".equals(item.getTitle())) {
            // Only 标类 with 万战订单 uses the 1 to 10000 range (wzdd); every other case uses 1 to 30000
            // (dqzl).
            String title = datalist.get(2).getChildeList().get(crdltypeindex).getTitle();
            if ("标类".equals(title)) {
                String title02 = datalist.get(3).getChildeList().get(crdlModeindex).getTitle();
                if ("万战订单".equals(title02)) {
                    shownewOnewDialog("wzdd", position, item);

                } else {
                    shownewOnewDialog("dqzl", position, item);
                }
            } else {
                shownewOnewDialog("dqzl", position, item);
            }
        } else if ("分路选择".equals(item.getTitle())) {//分路选择
            showselect(position, item, "mf");
        } else if ("上榜战力".equals(item.getTitle())) {//上榜战力
            shownewOnewDialog("sbzl", position, item);
        } else if ("当前分数".equals(item.getTitle())) {//当前分数中的国标
            // 当前分数 replaces 当前战力 when a 国标 order's rank contains 王者, so this dialog asks for power
            // and peak score together.
            showGBTwoEditDialog(position, item);
        } else if ("指定分路".equals(item.getTitle())) {//指定分路
            showselectFL(position, item);
        } else if ("拿标省市".equals(item.getTitle())) {//拿标省市
            // 拿标省市 exists only for 省标 and 市标. The two page types choose province or city mode, as
            // noted on showCityDialog.
            String title = datalist.get(3).getChildeList().get(crdlModeindex).getTitle();
            if ("省标".equals(title)) {
                showCityDialog(position, item, 65);
            } else if ("市标".equals(title)) {
                showCityDialog(position, item, 66);
            }
        }
    }

    /**
     * @param position
     * @param argTruDeltaSelectMode
     * @param pageType 65:省 66:市
     */
    public void showCityDialog(int position,TruDeltaSelectMode argTruDeltaSelectMode,int pageType){
        // The selection goes straight into the row. In city mode the city name is appended to the
        // province with no separator, so province A and city B are stored as AB.
        CityCheckDialog mCityDialog = CityCheckDialog.creat();
        mCityDialog.setPageType(pageType);
        mCityDialog.setHint("请选择拿标省市","搜索省份/城市");
        mCityDialog.setOnClick((argProvince, argCity) -> {
            if(pageType== 66&&!TextUtils.isEmpty(argCity)){
                argProvince = argProvince+argCity;
            }
            argTruDeltaSelectMode.setInputStr(argProvince);
            adapter.notifyItemChanged(position);
        });
        mCityDialog.show(getChildFragmentManager(),"");
    }

    // 王者荣耀 拿标时间
    public void SelectOrderDate(String StepType,int itmeType) {
        // Shows the loading dialog, which the four-argument GetHttp dismisses when the response or
        // error arrives. Names and values are paired by position, so both must keep the same order
        // of five entries.
        Util.showDialog(getChildFragmentManager());
        String uri = "share/" + "SelectOrderDate";
        String StepName[] = {"UserId", "GameID", "OrderType", "Version", "TimeStamp"};
        List<String> StepValue = new ArrayList<>();
        StepValue.add(Util.getUserId() + "");
        StepValue.add("107");
        StepValue.add(StepType);
        StepValue.add(Util.getVersionName(MyApplication.getContext()));
        // TimeStamp is the current time in seconds, computed through TimeUtil from the current
        // date string.
        StepValue.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        // itmeType is not sent. It only routes the response to the matching cache in GetHttp.
        GetHttp(uri, StepName, StepValue,itmeType);
    }

    private void GetHttp(String uri, String[] StepName, List<String> StepValue,int itmeType) {
        // The request runs on the io scheduler and results come back on the main thread.
        // bindUntilEvent ends the stream when the fragment is destroyed, so no callback touches
        // views after that.
        Observable.getInstance().GetHttp(uri, StepName, StepValue)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String result) {
                // Loading is dismissed before the body is checked, so it also closes when the body
                // is empty.
                Util.dismissLoading();
                if(!TextUtils.isEmpty(result)){
                    LogUtil.e("托管国标:" + result);
                    // The branches differ only in which cache they refill: 19 fills bigTime, 20
                    // smallTime, 37 shengTime and 38 shiTime, matching the codes sent from
                    // itemClick.
                    if (uri.equals("share/" + "SelectOrderDate")&&itmeType==19) {
                        MarkTimesEntity mLookMarkTimesEntity = GsonTools.changeGsonToBean(result, MarkTimesEntity.class);
                        if (mLookMarkTimesEntity.getReturnCode()==1) {
                            // A ReturnCode of 1 clears the cache and refills it with each entry's
                            // EndDate formatted by cmTimeFormats, in the server's order. This
                            // branch opens the picker even when the code is not 1, showing
                            // whatever bigTime already holds; the others open it only on success.
                            bigTime.clear();
                            List<MarkTimesEntity.ResultDTO> mList = mLookMarkTimesEntity.getResult();
                            for (int i = 0; i < mList.size(); i++) {
                                bigTime.add(TimeUtil.cmTimeFormats(mList.get(i).getEndDate()));
                            }
                        }
                        showselectzl(yxIndex, datacp, bigTime);
                        LogUtil.e("托管国标时间:" + bigTime.toString());
                    } else if (uri.equals("share/" + "SelectOrderDate")&&itmeType==20) {
                        MarkTimesEntity mLookMarkTimesEntity = GsonTools.changeGsonToBean(result, MarkTimesEntity.class);
                        if (mLookMarkTimesEntity.getReturnCode()==1) {
                            smallTime.clear();
                            List<MarkTimesEntity.ResultDTO> mList = mLookMarkTimesEntity.getResult();
                            for (int i = 0; i < mList.size(); i++) {
                                smallTime.add(TimeUtil.cmTimeFormats(mList.get(i).getEndDate()));
                            }
                            showselectzl(yxIndex, datacp, smallTime);
                            LogUtil.e("托管国标时间2:" + smallTime.toString());
                        }
                    }else if(uri.equals("share/" + "SelectOrderDate")&&itmeType==37){
                        MarkTimesEntity mLookMarkTimesEntity = GsonTools.changeGsonToBean(result, MarkTimesEntity.class);
                        if (mLookMarkTimesEntity.getReturnCode()==1) {
                            shengTime.clear();
                            List<MarkTimesEntity.ResultDTO> mList = mLookMarkTimesEntity.getResult();
                            for (int i = 0; i < mList.size(); i++) {
                                shengTime.add(TimeUtil.cmTimeFormats(mList.get(i).getEndDate()));
                            }
                            showselectzl(yxIndex,datacp,shengTime);
                        }
                    }else if(uri.equals("share/" + "SelectOrderDate")&&itmeType==38){
                        MarkTimesEntity mLookMarkTimesEntity = GsonTools.changeGsonToBean(result, MarkTimesEntity.class);
                        if (mLookMarkTimesEntity.getReturnCode()==1) {
                            shiTime.clear();
                            List<MarkTimesEntity.ResultDTO> mList = mLookMarkTimesEntity.getResult();
                            for (int i = 0; i < mList.size(); i++) {
                                shiTime.add(TimeUtil.cmTimeFormats(mList.get(i).getEndDate()));
                            }
                            showselectzl(yxIndex,datacp,shiTime);
                        }
                    } else if(uri.equals("share/" + "SelectOrderDate")&&itmeType==44){
                        MarkTimesEntity mLookMarkTimesEntity = GsonTools.changeGsonToBean(result, MarkTimesEntity.class);
                        if (mLookMarkTimesEntity.getReturnCode()==1) {
                            mLookMarkTimesEntity.getResult();
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // On error only the loading dialog closes. The cache stays empty, so the next tap
                // on the row sends the request again.
                Util.dismissLoading();
            }
            @Override
            public void onComplete() {
                Util.dismissLoading();
            }
        });
    }


    public void showselect(int position, TruDeltaSelectMode item, String type) {
        // Five fixed routes. The chosen text is written only when type is mf, which is the value
        // itemClick passes for 分路选择.
        List<String> list = Arrays.asList("对抗路", "游走", "中路", "发育路", "打野");
        ArrayList<TgBean> result = new ArrayList<>();
        for (String tr : list) {
            TgBean zoneBean = new TgBean();
            zoneBean.setData(tr);
            result.add(zoneBean);
        }
        TuoGuanOrdinaryPop.bulid().addParams("请选择巅峰分路", result).setPopClickListener(new MyClickListener<TgBean>() {
            @Override
            public void onClick(TgBean result, int n) {
                if (Objects.equals(type, "mf")) {
                    item.setInputStr(result.getData() + "");
                    adapter.notifyItemChanged(position);
                }
            }
        }).show(getChildFragmentManager(), "");
    }

    public void showdfsselect(int position, TruDeltaSelectMode item, String type) {
        // The same route list with 不限 first. The route is not stored here; it is carried into the
        // next dialog, which writes the combined label once both inputs pass.
        List<String> list = Arrays.asList("不限", "对抗路", "游走", "中路", "发育路", "打野");
        ArrayList<TgBean> result = new ArrayList<>();
        for (String tr : list) {
            TgBean zoneBean = new TgBean();
            zoneBean.setData(tr);
            result.add(zoneBean);
        }
        TuoGuanOrdinaryPop.bulid().addParams("请选择巅峰分路", result).setPopClickListener(new MyClickListener<TgBean>() {
            @Override
            public void onClick(TgBean result, int n) {
                // dfsbs (巅峰包时) first fetches the hour limit, while dfs (普通订单) goes straight to the
                // score range.
                if ("dfsbs".equals(type)) {
                    getSysParamRule(position, item, "" + result.getData());
                } else {
                    showDFTwoEditDialog(position, item, "" + result.getData());
                }
            }
        }).show(getChildFragmentManager(), "");
    }

    public void showselectFL(int position, TruDeltaSelectMode item) {
        // 随机分路 is kept as the row text. getRequstMode leaves it out of the title but keeps it in
        // rightvalue.
        List<String> list = Arrays.asList("随机分路", "对抗路", "游走", "中路", "发育路", "打野");
        ArrayList<TgBean> result = new ArrayList<>();
        for (String tr : list) {
            TgBean zoneBean = new TgBean();
            zoneBean.setData(tr);
            result.add(zoneBean);
        }
        TuoGuanOrdinaryPop.bulid().addParams("请选择指定分路", result).setPopClickListener(new MyClickListener<TgBean>() {
            @Override
            public void onClick(TgBean result, int n) {
                item.setInputStr(result.getData() + "");
                adapter.notifyItemChanged(position);
            }
        }).show(getChildFragmentManager(), "");
    }

    /**
     * Shared by all four 拿标时间 caches. list02 is used as given, so an empty cache produces an empty
     * picker.
     */
    public void showselectzl(int position, TruDeltaSelectMode item, List<String> list02) {
        ArrayList<TgBean> result = new ArrayList<>();
        for (String tr : list02) {
            TgBean zoneBean = new TgBean();
            zoneBean.setData(tr);
            result.add(zoneBean);
        }
        TuoGuanOrdinaryPop.bulid().addParams("拿标时间", result).setPopClickListener(new MyClickListener<TgBean>() {
            @Override
            public void onClick(TgBean result, int n) {
                item.setInputStr(result.getData() + "");
                adapter.notifyItemChanged(position);
            }
        }).show(getChildFragmentManager(), "");
    }

    //巅峰赛普通订单：输入当前分数和目标分数
    private void showDFTwoEditDialog(final int position, final TruDeltaSelectMode item, final String wz_df_str) {
        // Validation happens in the callback, not in the dialog. The current score must be 1000 to
        // 3000 and the target strictly higher; otherwise a toast is shown and the dialog stays
        // open.
        TrurwTwoEditDialog.create("请输入当前分数,限1000-3000", "请输入目标分数", "当前分数",
                "目标分数", "wzry1", 4, 5).setmChooseListener(new TrurwTwoEditDialog.ChooseClickListener() {
            @Override
            public void click(TrurwTwoEditDialog db, int index, String tagwz_df, String mubiao, String tag) {
                if (TextUtils.isEmpty(tagwz_df)) {
                    ToastUtils.showLong("当前分数必须在1000-3000之间");
                    return;
                }
                int scorevalue = Integer.parseInt(tagwz_df);
                if (scorevalue >= 1000 && scorevalue <= 3000) {
                    if (TextUtils.isEmpty(mubiao)) {
                        ToastUtils.showLong("请输入目标分数");
                        return;
                    }
                    if (Integer.parseInt(mubiao) <= scorevalue) {
                        ToastUtils.showLong("目标分数必须大于当前分数");
                        return;
                    }
                    db.dismiss();
                    // Example: route 中路 with 1500 and 1800 gives 中路1500分-1800分. 不限 becomes 不限分路 in
                    // the label.
                    if ("不限".equals(wz_df_str))
                        item.setInputStr("不限分路" + tagwz_df + "分-" + mubiao + "分");
                    else
                        item.setInputStr(wz_df_str + tagwz_df + "分-" + mubiao + "分");
                    adapter.notifyItemChanged(position);
                } else {
                    ToastUtils.showLong("当前分数必须在1000-3000之间");
                }
            }
        }).show(getChildFragmentManager(), "wzry1");
    }

    /**
     * 巅峰包时：从系统参数获取包时时长上限后弹出输入框
     * */
    private void getSysParamRule(final int position, final TruDeltaSelectMode item, final String wz_df_str) {
        // Reads system parameter 1240 and uses its Value field as the upper limit for hours. If
        // the body is empty or has no Value, the loading dialog closes and no input dialog
        // appears.
        Util.showDialog(getChildFragmentManager());
        Observable.getInstance().GetSysParam("1240")
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onNext(String json) {
                Util.dismissLoading();
                if(!TextUtils.isEmpty(json)){
                    try {
                        JSONObject mJSONObject = new JSONObject(json);
                        // getString throws JSONException when Value is missing, and the catch
                        // below handles that.
                        String value = mJSONObject.getString("Value");
                        showDFTwoEditDialog(position, item, wz_df_str,Integer.parseInt(value));
                    } catch (JSONException e) {
                        e.printStackTrace();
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
            @Override
            public void onSubscribe(Disposable d) {
            }
        });
    }

    private void showDFTwoEditDialog(final int position, final TruDeltaSelectMode item, final String wz_df_str, final int maxValue) {
        // The second field's length is the number of digits in maxValue, so a limit of 24 allows
        // two digits. The callback checks the range 1 to maxValue again.
        TrurwTwoEditDialog.create("请输入当前分数,限1000-3000", "请输入包时时长，限1-"+maxValue, "当前分数",
                "包时时长", "wzry1", 4,(""+maxValue).length()).setmChooseListener(new TrurwTwoEditDialog.ChooseClickListener() {
            @Override
            public void click(TrurwTwoEditDialog db, int index, String tagwz_df, String zhanli, String tag) {
                if (TextUtils.isEmpty(tagwz_df)) {
                    ToastUtils.showLong("当前分数必须在1000-3000之间");
                    return;
                }
                int scorevalue = Integer.parseInt(tagwz_df);
                if (scorevalue >= 1000 && scorevalue <= 3000) {
                    if (TextUtils.isEmpty(zhanli)) {
                        ToastUtils.showLong("请输入包时时长，限1-" + maxValue);
                        return;
                    }
                    int bsvalue = Integer.parseInt(zhanli);
                    // Both ends are inclusive: with maxValue 24, the values 1 and 24 pass, while 0
                    // and 25 show the toast.
                    if (bsvalue<1||bsvalue>maxValue) {
                        ToastUtils.showLong("请输入包时时长，限1-" + maxValue);
                        return;
                    }
                    db.dismiss();
                    // Example: 1800, 中路 and 3 give 1800分 中路 包时3小时.
                    if ("不限".equals(wz_df_str))
                        item.setInputStr(tagwz_df + "分 不限分路 包时" + zhanli + "小时");
                    else
                        item.setInputStr(tagwz_df + "分 " + wz_df_str + " 包时" + zhanli + "小时");
                    adapter.notifyItemChanged(position);
                } else {
                    ToastUtils.showLong("当前分数必须在1000-3000之间");
                }
            }
        }).show(getChildFragmentManager(), "wzry1");
    }

    private void showryzlTwoEditDialog(final int position, final TruDeltaSelectMode item) {
        // 荣耀战力 task. The current power must be 1 to 20000 and the target strictly larger; only the
        // current value is range-checked. Example: 5000 and 8000 give 5000分-8000分.
        TrurwTwoEditDialog.create("请输入当前战力,限1-20000", "请输入目标战力", "当前战力",
                "目标战力", "wzry1", 5, 6).setmChooseListener(new TrurwTwoEditDialog.ChooseClickListener() {
            @Override
            public void click(TrurwTwoEditDialog db, int index, String tagwz_df, String zhanli, String tag) {
                if (TextUtils.isEmpty(tagwz_df)) {
                    ToastUtils.showLong("当前战力必须在1-20000之间");
                    return;
                }
                int scorevalue = Integer.parseInt(tagwz_df);
                if (scorevalue >= 1 && scorevalue <= 20000) {
                    if (TextUtils.isEmpty(zhanli)) {
                        ToastUtils.showLong("请输入目标战力");
                        return;
                    }
                    if (Integer.parseInt(zhanli) <= Integer.parseInt(tagwz_df)) {
                        ToastUtils.showLong("目标战力必须大于当前战力");
                        return;
                    }

                    db.dismiss();
                    item.setInputStr(tagwz_df + "分-" + zhanli + "分");
                    adapter.notifyItemChanged(position);
                } else {
                    ToastUtils.showLong("当前战力必须在1-20000之间");
                }
            }
        }).show(getChildFragmentManager(), "wzry1");
    }

    private void showTwoEditDialog(final int position, final TruDeltaSelectMode item) {
        // Writes inscriptionNum and inscriptionHeroes, which getRequstMode sends in attachMap. The
        // hero count is optional.
        TrurwTwoEditDialog.create("请输入铭文等级(1-150)", "请输入英雄数量(1-200)", "铭文等级",
                "英雄数量(选填)", "wzry1", 3,3).setmChooseListener(new TrurwTwoEditDialog.ChooseClickListener() {
            @Override
            public void click(TrurwTwoEditDialog db, int index, String tagwz_df, String zhanli, String tag) {
                if ("wzry1".equals(tag)) {
                    if (TextUtils.isEmpty(tagwz_df)) {
                        ToastUtils.showLong("请输入铭文等级(1-150)");
                        return;
                    }
                    int scorevalue = Integer.parseInt(tagwz_df);
                    int yxsl = 0;
                    // Example: level 120 with 50 heroes gives 铭文120级  英雄50个. With the count left
                    // blank, yxsl stays 0 and only 铭文120级 is shown.
                    if (scorevalue >= 1 && scorevalue <= 150) {
                        if (!TextUtils.isEmpty(zhanli)) {
                            yxsl = Integer.parseInt(zhanli);
                            if (yxsl >= 1 && yxsl <= 200) {
                                inscriptionHeroes = yxsl + "";
                            } else {
                                ToastUtils.showLong("请输入英雄数量(1-200)");
                                return;
                            }
                        } else {
                            // A blank count clears any earlier count, so an old value is not sent.
                            inscriptionHeroes = "";
                        }
                        inscriptionNum = scorevalue + "";
                        db.dismiss();

                        if (yxsl == 0)
                            item.setInputStr("铭文" + inscriptionNum + "级");
                        else
                            item.setInputStr("铭文" + inscriptionNum + "级  英雄" + inscriptionHeroes + "个");
                        adapter.notifyItemChanged(position);
                    } else {
                        ToastUtils.showLong("请输入铭文等级(1-150)");
                    }
                }

            }
        }).show(getChildFragmentManager(), "wzry1");
    }

    private void showDlDialog(final int position, final TruDeltaSelectMode item) {
        //启动段位弹出框
        GradeIntentModel mGradeIntentModel = new GradeIntentModel();
        // The start-rank dialog receives starModel, so a start rank confirmed earlier is
        // preselected.
        mGradeIntentModel.setGameId(Integer.parseInt(gameId));
        mGradeIntentModel.setGradeType(1);
        mGradeIntentModel.setPageType(GradeCheckPresenters.GradeType.Type_PageStar);
        //获取游戏类型
        String title02 = datalist.get(2).getChildeList().get(crdltypeindex).getTitle();
        if ("标类".equals(title02)) {
            String mode = datalist.get(3).getChildeList().get(crdlModeindex).getTitle();
            // For 万战订单, when getCheckGradeValue is empty, 王者 is offered as the default.
            if (mGradeIntentModel.getCheckGradeValue().equals("") && "万战订单".equals(mode)) {
                mGradeIntentModel.setSupDefaultCheck("王者");//默认段位选取
            }
        }

        GradeCheckDialog.build()
                .setGradeIntentModel(mGradeIntentModel)
                .setMachGradeModel(starModel)
                .addSuccessListener((GradeCheckDialog.GradeCheckClickListener<MachGradeModel>) (gradeModel, gradeType) -> {
                    // 荣耀战力 and 标类 need only one rank, stored as parent and child joined by a
                    // space, for example 王者 10星. All other types go on to pick an end rank.
                    if ("荣耀战力".equals(title02) || "标类".equals(title02)) {
                        String secParentCheckValue = gradeModel.getGradeCheckModel().getSecParentCheckValue() + " " +
                                gradeModel.getGradeCheckModel().getSecChildCheckValue();
                        String oinputstr = item.getInputStr();
                        item.setInputStr(secParentCheckValue);
                        adapter.notifyItemChanged(position);
                        if ("标类".equals(title02)) {
                            // Together, the two conditions mean that exactly one of the old and
                            // new ranks contains 王者. Only then do the following rows change shape,
                            // so the tail is rebuilt, which drops values already entered in those
                            // rows.
                            if ((!oinputstr.contains("王者") || !secParentCheckValue.contains("王者")))
                            {
                                if ((oinputstr.contains("王者") || secParentCheckValue.contains("王者"))) {//新旧段位只有一个是王者时，重建后续项
                                    String title03 = datalist.get(3).getChildeList().get(crdlModeindex).getTitle();
                                    if ("省标".equals(title03) || "市标".equals(title03))
                                        addBLEI();
                                    else if ("万战订单".equals(title03))
                                        addwzorder();
                                    else
                                        addGBF();
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            // 荣耀战力 adds a 巅峰赛分数 row at the end for 王者 ranks and removes it
                            // otherwise. The title check on the last row prevents adding it twice
                            // or removing a different row.
                            if (secParentCheckValue.contains("王者"))//如果新的段位包含王者
                            {
                                if (!"巅峰赛分数".equals(datalist.get(datalist.size() - 1).getTitle())) {
                                    adddfs();
                                    adapter.notifyItemInserted(datalist.size() - 1);
                                }
                            } else {
                                if ("巅峰赛分数".equals(datalist.get(datalist.size() - 1).getTitle())) {
                                    datalist.remove(datalist.size() - 1);
                                    // After the removal, size equals the removed row's old index,
                                    // which is the position the adapter must be told about.
                                    adapter.notifyItemRemoved(datalist.size());
                                }
                            }
                        }
                    } else {
                        newEndShowDan(position, gradeModel, item);//第一段位显示完成弹出结束段位
                    }
                }).show(getChildFragmentManager(), "current");
    }

    //王者荣耀结束段位选择
    public void newEndShowDan(final int position, final MachGradeModel oldmodel, final TruDeltaSelectMode item) {
        GradeIntentModel selectGradeIntentModelEnd = new GradeIntentModel();
        // The end-rank dialog is limited to ranks from the chosen start onward, passed in the same
        // parent-space-child form.
        selectGradeIntentModelEnd.setGameId(Integer.parseInt(gameId));
        selectGradeIntentModelEnd.setGradeType(1);
        selectGradeIntentModelEnd.setPageType(GradeCheckPresenters.GradeType.Type_PageEnd);
        //限制段位，从第一个段位选取二级段位内容

        //开始段位
        selectGradeIntentModelEnd.setLimitRangeStarValue(oldmodel.getGradeCheckModel().getSecParentCheckValue() + " " +
                oldmodel.getGradeCheckModel().getSecChildCheckValue());
        // gameId is set to 107 in onCreateView, so this flag is set while that value is unchanged.
        if (gameId.equals("107"))
            selectGradeIntentModelEnd.setLimitRangStarCutEnabled(true);
        //展示二级段位
        GradeCheckDialog.build()
                .setGradeIntentModel(selectGradeIntentModelEnd)
                .addSuccessListener((GradeCheckDialog.GradeCheckClickListener<MachGradeModel>) (gradeModel, gradeType) -> {
                    // Start and end are stored only here, so cancelling the end dialog keeps the
                    // earlier pair and the earlier row text.
                    starModel = oldmodel;
                    endModel = gradeModel;

                    String mValueStar = starModel.getGradeCheckModel().getSecParentCheckValue() + " " +
                            starModel.getGradeCheckModel().getSecChildCheckValue();
                    String mValueEnd = endModel.getGradeCheckModel().getSecParentCheckValue() + " " +
                            endModel.getGradeCheckModel().getSecChildCheckValue();
                    // Example: start 黄金 一 and end 铂金 三 give 黄金 一-铂金 三.
                    item.setInputStr(mValueStar + "-" + mValueEnd);
                    adapter.notifyItemChanged(position);
                }).show(getChildFragmentManager(), "");
    }

    //弹出当前分数输入框，设置分数范围
    public void shownewOnewDialog(final String type, final int position, final TruDeltaSelectMode item) {
        // Each type sets its own range, length and texts: ryzl is 1-150 in 3 characters, dqzl and
        // sbzl are 1-30000 in 5, wzdd is 1-10000 in 5, and dfwz is 1000-3000 in 4. dfcfs only sets
        // length 5 and the texts, leaving min and max at 0.
        int minvalue = 0, maxvalue = 0, maxlength = 3;
        String dialogtitel = "", hindstr = "";
        if (Objects.equals("ryzl", type)) {
            minvalue = 1;
            maxvalue = 150;
            dialogtitel = "铭文等级";
            hindstr = "请输入铭文等级1-150";
        } else if (Objects.equals("dqzl", type)) {
            minvalue = 1;
            maxvalue = 30000;
            maxlength = 5;
            dialogtitel = "当前战力";
            hindstr = "请输入当前战力,限1-30000";
        } else if (Objects.equals("wzdd", type)) {
            minvalue = 1;
            maxvalue = 10000;
            maxlength = 5;
            dialogtitel = "当前战力";
            hindstr = "请输入当前战力,限1-10000";
        } else if (Objects.equals("dfwz", type)) {
            minvalue = 1000;
            maxvalue = 3000;
            maxlength = 4;
            dialogtitel = "巅峰赛分数";
            hindstr = "请输入巅峰赛分数(1000-3000)";
        } else if (Objects.equals("sbzl", type)) {
            minvalue = 1;
            maxvalue = 30000;
            maxlength = 5;
            dialogtitel = "上榜战力";
            hindstr = "请输入上榜战力1-30000";
        } else if (Objects.equals("dfcfs", type)) {
            maxlength = 5;
            dialogtitel = "巅峰赛分数";
            hindstr = "请输入巅峰赛分数";
        }
        // The type also serves as the dialog's tag and comes back in the callback, which formats
        // the row according to that type.
        TrurwNewOneEditDialog trurwNewOneDialog =
                TrurwNewOneEditDialog.create(dialogtitel, 0, maxlength, type, hindstr).setinputMinvalue(minvalue).setInputMaxvalue(maxvalue).setdatacp("")
                        .setinputMaxhindmsg(hindstr)
                        .setmChooseListener(new TrurwNewOneEditDialog.ChooseClickListener() {
                            @Override
                            public void click(DialogFragment db, int index, String tagmoney, String type, String tagwz_df) {
                                // ryzl stores the level for attachMap and dfcfs stores the peak
                                // score in zldfsfens. The other types only change the row text:
                                // dqzl 12000 gives 当前战力12000, while sbzl 25000 gives just 25000.
                                if ("ryzl".equals(type)) {
                                    int scorevalue = Integer.parseInt(tagmoney);
                                    inscriptionNum = tagmoney;
                                    String inputstr = "铭文" + scorevalue + "级";
                                    item.setInputStr(inputstr);
                                    adapter.notifyItemChanged(position);
                                    db.dismiss();
                                } else if ("dfcfs".equals(type)) {
                                    int scorevalue = Integer.parseInt(tagmoney);
                                    zldfsfens = tagmoney;
                                    String inputstr = "巅峰赛" + scorevalue + "分";
                                    item.setInputStr(inputstr);
                                    adapter.notifyItemChanged(position);
                                    db.dismiss();
                                } else if ("dqzl".equals(type)) {
                                    int zhanli = Integer.parseInt(tagmoney);
                                    String inputstr = "当前战力" + zhanli;
                                    item.setInputStr(inputstr);
                                    adapter.notifyItemChanged(position);
                                    db.dismiss();
                                } else if ("sbzl".equals(type)) {
                                    int zhanli = Integer.parseInt(tagmoney);
                                    String inputstr = zhanli + "";
                                    item.setInputStr(inputstr);
                                    adapter.notifyItemChanged(position);
                                    db.dismiss();
                                } else if ("dfwz".equals(type)) {
                                    int zhanli = Integer.parseInt(tagmoney);
                                    String inputstr = zhanli + "";
                                    item.setInputStr(inputstr);
                                    adapter.notifyItemChanged(position);
                                    db.dismiss();
                                } else if ("wzdd".equals(type)) {//万战订单-当前战力
                                    int zhanli = Integer.parseInt(tagmoney);
                                    String inputstr = "当前战力" + zhanli;
                                    item.setInputStr(inputstr);
                                    adapter.notifyItemChanged(position);
                                    db.dismiss();
                                }
                            }
                        });
        trurwNewOneDialog.show(getChildFragmentManager(), type);
    }

    /**
     * 托管-王者荣耀
     */
    private void itemChildeClick(int grouppostion, int childedpostion, TruDeltaSelectMode groupbe, TruDeltaSelectChildeMode item) {
        // Group 2 is the order type: the old child is unticked, the new one is ticked, and
        // everything from row 3 on is rebuilt.
        if (grouppostion == 2) {
            // Unticking uses crdltypeindex before it is overwritten, so only one type stays
            // ticked.
            datalist.get(grouppostion).getChildeList().get(crdltypeindex).isselect = false;
            item.setIsselect(true);
            crdltypeindex = childedpostion;
            getFollowData();
            adapter.notifyDataSetChanged();
        } else if (grouppostion == 0) {
            // Group 0 is the zone, and row 1 is replaced with the servers of the new zone.
            // zoneIndex must be set first because getCilZoneData reads it.
            zoneIndex = childedpostion;
            datalist.remove(1);
            datalist.add(1, getCilZoneData());
            adapter.notifyItemChanged(1);
        } else if (grouppostion == 3) {
            // Group 3 is the sub-type. With type index 0 nothing is rebuilt, because 5V5排位赛 has no
            // sub-type row.
            crdlModeindex = childedpostion;
            if (crdltypeindex != 0) {
                getDlmodeFollowData();
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The window fills the width and wraps its height. y is set to the screen height, and the
        // screen behind is dimmed at 0.6.
        WindowManager.LayoutParams attributes = getDialog().getWindow().getAttributes();
        attributes.x = 0;
        attributes.y = getResources().getDisplayMetrics().heightPixels;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT; //宽度
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;  //高度
        attributes.dimAmount = 0.6f;
        // 背景变暗
        attributes.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        //将属性设置给窗体
        getDialog().onWindowAttributesChanged(attributes);
        getDialog().setCanceledOnTouchOutside(true);                       //点击窗体外部使其消失
    }

    public void myshow(FragmentManager manager) {
        // Prevents adding the fragment a second time, under the tag pics, when myshow is called
        // while it is already visible.
        if (!isVisible())
            show(manager, "pics");
    }

    public void getData() {
        // initsavedata must run first, so that getDlType and getFollowData see the restored type
        // index.
        initsavedata();
        // Without zone data no rows are added and the adapter never receives its list.
        if (AreaZoneList == null)
            return;
        datalist.add(getZoneData());
        datalist.add(getCilZoneData());
        datalist.add(getDlType());

        // Adds row 3 and the rows after it for the restored type. getFollowData resets
        // crdlModeindex to 0, so a restored sub-type is not reselected.
        getFollowData();
        adapter.setLists(datalist, null);
    }

    protected TruDeltaSelectMode getCilZoneData() {
        // Builds row 1 from the zone at zoneIndex. The earlier server is restored by matching the
        // saved AreaEntity value, which getRequstMode sets to the server name.
        TruDeltaSelectMode zonemodel = new TruDeltaSelectMode(2, "具体区服");
        List<TruDeltaSelectChildeMode> currentdata = new ArrayList<>();
        if (AreaZoneList != null && AreaZoneList.size() > 0) {
            GameZoneServerListBean.ZoneListBean currentzonemodel = AreaZoneList.get(zoneIndex);
            int localindex = 0;
            if (requstMode != null) {
                if (requstMode.areaEntity != null) {
                    for (int i = 0; i < currentzonemodel.getServerList().size(); i++) {
                        GameZoneServerListBean.ZoneListBean.ServerListBean serverlist = currentzonemodel.getServerList().get(i);
                        if (Objects.equals(requstMode.areaEntity.getValue(), serverlist.getServerName())) {
                            localindex = i;
                            break;
                        }
                        // Both loops stop after index 1, so at most the first two servers are
                        // scanned and listed.
                        if (i == 1) break;
                    }
                }
            }

            for (int i = 0; i < currentzonemodel.getServerList().size(); i++) {
                GameZoneServerListBean.ZoneListBean.ServerListBean serverlist = currentzonemodel.getServerList().get(i);
                // Each child carries the server name as its title and the server code as its
                // value; getRequstMode reads both back.
                TruDeltaSelectChildeMode zoneBean = new TruDeltaSelectChildeMode("" + serverlist.getServerName(), localindex == i, "" + serverlist.getCode());
                currentdata.add(zoneBean);
                if (i == 1) break;
            }
        }
        zonemodel.setChildeList(currentdata);
        return zonemodel;
    }

    private void initsavedata() {
        if (requstMode != null) {//没有选择时为空
            // Maps the saved gameTypeName back to an index. For 标类 orders getRequstMode stores the
            // sub-type name (大国标, 魔方 and so on) instead, so all of those names map to 3 too.
            // Unknown names fall back to 0.
            if (Objects.equals(requstMode.gameTypeName, "5V5排位赛"))
                crdltypeindex = 0;
            else if (Objects.equals(requstMode.gameTypeName, "巅峰赛"))
                crdltypeindex = 1;
            else if (Objects.equals(requstMode.gameTypeName, "荣耀战力"))
                crdltypeindex = 2;
            else if (Objects.equals(requstMode.gameTypeName, "标类") || Objects.equals(requstMode.gameTypeName, "魔方")
                    || Objects.equals(requstMode.gameTypeName, "大国标")
                    || Objects.equals(requstMode.gameTypeName, "小国标")
                    || Objects.equals(requstMode.gameTypeName, "省标")
                    || Objects.equals(requstMode.gameTypeName, "市标") || Objects.equals(requstMode.gameTypeName, "万战订单"))
                crdltypeindex = 3;
            else
                crdltypeindex = 0;
        }
    }

    private TruDeltaSelectMode getDlType() {
        // Six feature switches are read from SPHelper with a default of 0, and 标类 is offered only
        // if at least one of them is 1.
        String isOpenBig = SPHelper.getFixedString(MyApplication.getContext(), CommonCode.IsOpenBig, "0");
        String isOpenSmall = SPHelper.getFixedString(MyApplication.getContext(), CommonCode.IsOpenSmall, "0");
        String isOpenMF = SPHelper.getFixedString(MyApplication.getContext(), CommonCode.IsOpenMF, "0");
        String isOpenProvince = SPHelper.getFixedString(MyApplication.getContext(), CommonCode.IsOpenProvince, "0");
        String isOpenCity = SPHelper.getFixedString(MyApplication.getContext(), CommonCode.IsOpenCity, "0");
        String isOpenWz = SPHelper.getFixedString(MyApplication.getContext(), CommonCode.IsOpenWz, "0");
        boolean isopen = false;
        if (Objects.equals("1", isOpenBig) || Objects.equals("1", isOpenSmall) || Objects.equals("1", isOpenMF)
                || Objects.equals("1", isOpenProvince) || Objects.equals("1", isOpenCity) || Objects.equals("1", isOpenWz))
            isopen = true;
        // Without 标类, a restored index 3 would point past the three options, so it falls back to
        // 5V5排位赛.
        if (!isopen) {
            if (crdltypeindex == 3)
                crdltypeindex = 0;
        }
        TruDeltaSelectMode orderData = new TruDeltaSelectMode(2, "代练类型");
        List<TruDeltaSelectChildeMode> currentdata02 = new ArrayList<>();
        // Each child's ticked flag comes from crdltypeindex, so the tick and the index agree from
        // the start.
        TruDeltaSelectChildeMode zoneBean = new TruDeltaSelectChildeMode("5V5排位赛", crdltypeindex == 0, "");
        currentdata02.add(zoneBean);
        zoneBean = new TruDeltaSelectChildeMode("巅峰赛", crdltypeindex == 1, "");
        currentdata02.add(zoneBean);
        zoneBean = new TruDeltaSelectChildeMode("荣耀战力", crdltypeindex == 2, "");
        currentdata02.add(zoneBean);
        if (isopen) {
            zoneBean = new TruDeltaSelectChildeMode("标类", crdltypeindex == 3, "");
            currentdata02.add(zoneBean);
        }
        orderData.setChildeList(currentdata02);
        return orderData;
    }

    private void getFollowData() {
        // A new type always starts at the first sub-type, matching the child that getDlmode and
        // getdfstype tick.
        crdlModeindex = 0;
        // Everything after row 2 is dropped before the new rows are added.
        if (datalist.size() > 3)
            datalist.subList(3, datalist.size()).clear();

        TruDeltaSelectMode followdata = null;
        String title02 = datalist.get(2).getChildeList().get(crdltypeindex).getTitle();//游戏类型
        if (Objects.equals(title02, "标类")) {
            followdata = getDlmode();
            datalist.add(followdata);

        } else if (Objects.equals(title02, "巅峰赛")) {
            followdata = getdfstype();
            datalist.add(followdata);
        }
        // getDlmodeFollowData then appends the detail rows after the sub-type row, or from row 3
        // when the type has no sub-type row.
        getDlmodeFollowData();
    }

    TruDeltaSelectMode getdfstype() {
        // 普通订单 is ticked to match crdlModeindex 0.
        TruDeltaSelectMode orderData = new TruDeltaSelectMode(2, "订单类型");
        List<TruDeltaSelectChildeMode> currentdata02 = new ArrayList<>();
        TruDeltaSelectChildeMode zoneBean = new TruDeltaSelectChildeMode("普通订单", true, "");
        currentdata02.add(zoneBean);
        zoneBean = new TruDeltaSelectChildeMode("巅峰包时", false, "");
        currentdata02.add(zoneBean);
        orderData.setChildeList(currentdata02);
        return orderData;
    }

    private void getDlmodeFollowData() {
        // Values tied to the old rows are cleared, so they are not sent with the new set of rows.
        inscriptionHeroes = "";
        inscriptionNum = "";
        zldfsfens = "";
        // Keeps rows 0 to 3. For 5V5排位赛 and 荣耀战力, datalist has only three rows when this is called
        // from getFollowData, so nothing is lost.
        if (datalist.size() > 4)
            datalist.subList(4, datalist.size()).clear();

        TruDeltaSelectMode followdata = null;
        String title = datalist.get(2).getChildeList().get(crdltypeindex).getTitle();//游戏类型
        if (Objects.equals(title, "5V5排位赛")) {
            // The 角色信息 row starts filled with level 150, so it passes getRequstMode's empty check
            // unless the user edits it.
            followdata = new TruDeltaSelectMode(1, "角色信息", "请输入符文等级和英雄数量");
            inscriptionNum = "150";
            followdata.setInputStr("铭文" + inscriptionNum + "级");
            followdata.setIsaddtopmargin(true);
            datalist.add(followdata);
            followdata = new TruDeltaSelectMode(1, "代练任务", "请选择当前段位和目标段位");
            datalist.add(followdata);
        } else if (Objects.equals(title, "巅峰赛")) {
            followdata = new TruDeltaSelectMode(1, "角色信息", "请输入符文等级和英雄数量");
            inscriptionNum = "150";
            followdata.setInputStr("铭文" + inscriptionNum + "级");
            followdata.setIsaddtopmargin(true);
            datalist.add(followdata);

            followdata = new TruDeltaSelectMode(1, "代练任务", "请选择分路位置和代练任务");
            datalist.add(followdata);
        } else if (Objects.equals(title, "荣耀战力")) {
            followdata = new TruDeltaSelectMode(1, "铭文等级", "请选择铭文等级");
            followdata.setIsaddtopmargin(true);
            datalist.add(followdata);

            followdata = new TruDeltaSelectMode(1, "英雄名称", "请选择英雄名称");
            datalist.add(followdata);

            followdata = new TruDeltaSelectMode(1, "当前段位", "请选择当前段位");
            datalist.add(followdata);

            followdata = new TruDeltaSelectMode(1, "代练任务", "请选择当前战力和目标战力");
            datalist.add(followdata);
        } else if (Objects.equals(title, "标类")) {
            String title02 = datalist.get(3).getChildeList().get(crdlModeindex).getTitle();//订单类型
            if ("大国标".equals(title02)) {
                followdata = new TruDeltaSelectMode(1, "拿标时间", "请选择拿标时间");
                followdata.setIsaddtopmargin(true);
                datalist.add(followdata);
                followdata = new TruDeltaSelectMode(1, "英雄名称", "请选择英雄名称");
                datalist.add(followdata);
                followdata = new TruDeltaSelectMode(1, "当前段位", "请选择当前段位");
                datalist.add(followdata);
                addGBF();
            } else if ("小国标".equals(title02)) {
                followdata = new TruDeltaSelectMode(1, "拿标时间", "请选择拿标时间");
                followdata.setIsaddtopmargin(true);
                datalist.add(followdata);
                followdata = new TruDeltaSelectMode(1, "英雄名称", "请选择英雄名称");
                datalist.add(followdata);
                followdata = new TruDeltaSelectMode(1, "当前段位", "请选择当前段位");
                datalist.add(followdata);
                addGBF();
            } else if ("省标".equals(title02)) {
                followdata = new TruDeltaSelectMode(1, "拿标时间", "请选择拿标时间");
                followdata.setIsaddtopmargin(true);
                datalist.add(followdata);
                followdata = new TruDeltaSelectMode(1, "拿标省市", "请选择您的拿标省市");
                datalist.add(followdata);
                followdata = new TruDeltaSelectMode(1, "英雄名称", "请选择英雄名称");
                datalist.add(followdata);
                followdata = new TruDeltaSelectMode(1, "当前段位", "请选择当前段位");
                datalist.add(followdata);
                addBLEI();
            } else if ("市标".equals(title02)) {
                followdata = new TruDeltaSelectMode(1, "拿标时间", "请选择拿标时间");
                followdata.setIsaddtopmargin(true);
                datalist.add(followdata);
                followdata = new TruDeltaSelectMode(1, "拿标省市", "请选择您的拿标省市");
                datalist.add(followdata);
                followdata = new TruDeltaSelectMode(1, "英雄名称", "请选择英雄名称");
                datalist.add(followdata);
                followdata = new TruDeltaSelectMode(1, "当前段位", "请选择当前段位");
                datalist.add(followdata);
                addBLEI();
            } else if ("魔方".equals(title02)) {
                // 魔方 has only a peak-score row and a route row, which getRequstMode reads at 4 and
                // 5.
                followdata = new TruDeltaSelectMode(1, "巅峰赛分数", "请输入巅峰赛分数");
                followdata.setIsaddtopmargin(true);
                datalist.add(followdata);

                followdata = new TruDeltaSelectMode(1, "分路选择", "请选择分路选择");
                datalist.add(followdata);
            } else if ("万战订单".equals(title02)) {
                followdata = new TruDeltaSelectMode(1, "英雄名称", "请选择英雄名称");
                datalist.add(followdata);
                followdata = new TruDeltaSelectMode(1, "当前段位", "请选择当前段位");
                datalist.add(followdata);
                addwzorder();
            }
        }
    }

    private void addwzorder() {
        // Keeps rows 0 to 5, up to 当前段位, and rebuilds the rest: a 巅峰分数 row only when the rank
        // contains 王者, then 当前战力. getRequstMode relies on this order.
        if (datalist.size() > 6)
            datalist.subList(6, datalist.size()).clear();
        String getListSelectitem = getListSelectitem(5);
        TruDeltaSelectMode followdata = null;
        if (getListSelectitem.contains("王者")) {
            followdata = new TruDeltaSelectMode(1, "巅峰分数", "请输入巅峰分数");
            datalist.add(followdata);
        }
        followdata = new TruDeltaSelectMode(1, "当前战力", "请选择当前战力");
        datalist.add(followdata);
    }

    //国标
    private void addGBF() {
        // Rebuilds from row 7 for 大国标 and 小国标, using the hero at 5 and the rank at 6. A random
        // hero gets 指定分路, plus 巅峰赛分数 for 王者. A named hero gets 当前分数 for 王者 or 当前战力 otherwise, then
        // 上榜战力 with its hint image.
        if (datalist.size() > 7)
            datalist.subList(7, datalist.size()).clear();
        String showStr = datalist.get(5).getInputStr();//英雄名称
        String dqdw = datalist.get(6).getInputStr();//当前段位
        TruDeltaSelectMode followdata = null;
        if ("随机英雄".equals(showStr)) {
            addSJFL();
            if (dqdw.contains("王者"))
                adddfs();
        } else {
            if (dqdw.contains("王者"))
            {
                followdata = new TruDeltaSelectMode(1, "当前分数", "请输入当前分数和巅峰赛分数");
                datalist.add(followdata);
            } else {
                followdata = new TruDeltaSelectMode(1, "当前战力", "请选择当前战力");
                datalist.add(followdata);
            }
            followdata = new TruDeltaSelectMode(1, "上榜战力", "请选择上榜战力");
            followdata.setIsaddTitleImage(true);
            datalist.add(followdata);
        }
    }

    //省标、市标
    private void addBLEI() {
        // Same as addGBF shifted by one, because 拿标省市 sits at 5: the hero is read at 6, the rank
        // at 7, and rebuilding starts at 8.
        if (datalist.size() > 8)
            datalist.subList(8, datalist.size()).clear();
        String showStr = datalist.get(6).getInputStr();//英雄名称
        String dqdw = datalist.get(7).getInputStr();//当前段位
        TruDeltaSelectMode followdata = null;
        if ("随机英雄".equals(showStr)) {
            addSJFL();
            if (dqdw.contains("王者"))
                adddfs();
        } else {
            if (dqdw.contains("王者"))
            {
                followdata = new TruDeltaSelectMode(1, "当前分数", "请输入当前分数和巅峰赛分数");
                datalist.add(followdata);
            } else {
                followdata = new TruDeltaSelectMode(1, "当前战力", "请选择当前战力");
                datalist.add(followdata);
            }
            followdata = new TruDeltaSelectMode(1, "上榜战力", "请选择上榜战力");
            followdata.setIsaddTitleImage(true);
            datalist.add(followdata);
        }
    }

    /**
     * Appends without trimming; each caller first trims the tail or checks the last row's title.
     */
    void adddfs() {
        TruDeltaSelectMode followdata = new TruDeltaSelectMode(1, "巅峰赛分数", "请输入巅峰赛分数");
        datalist.add(followdata);
    }

    private TruDeltaSelectMode getDlmode() {
        // Lists the sub-types in a fixed order, one for each switch set to 1, and ticks the first.
        // getDlType offers 标类 only when a switch is 1, so the list is not empty when this runs as
        // long as the switches have not changed in between.
        String isOpenBig = SPHelper.getFixedString(MyApplication.getContext(), CommonCode.IsOpenBig, "0");
        String isOpenSmall = SPHelper.getFixedString(MyApplication.getContext(), CommonCode.IsOpenSmall, "0");
        String isOpenMF = SPHelper.getFixedString(MyApplication.getContext(), CommonCode.IsOpenMF, "0");
        String isOpenProvince = SPHelper.getFixedString(MyApplication.getContext(), CommonCode.IsOpenProvince, "0");
        String isOpenCity = SPHelper.getFixedString(MyApplication.getContext(), CommonCode.IsOpenCity, "0");
        String isOpenWz = SPHelper.getFixedString(MyApplication.getContext(), CommonCode.IsOpenWz, "0");

        TruDeltaSelectMode orderData = new TruDeltaSelectMode(2, "订单类型");
        List<TruDeltaSelectChildeMode> currentdata02 = new ArrayList<>();
        if (Objects.equals("1", isOpenBig)) {
            TruDeltaSelectChildeMode zoneBean = new TruDeltaSelectChildeMode("大国标", false, "");
            currentdata02.add(zoneBean);
        }
        if (Objects.equals("1", isOpenSmall)) {
            TruDeltaSelectChildeMode zoneBean = new TruDeltaSelectChildeMode("小国标", false, "");
            currentdata02.add(zoneBean);
        }
        if (Objects.equals("1", isOpenProvince)) {
            TruDeltaSelectChildeMode zoneBean = new TruDeltaSelectChildeMode("省标", false, "");
            currentdata02.add(zoneBean);
        }
        if (Objects.equals("1", isOpenCity)) {
            TruDeltaSelectChildeMode zoneBean = new TruDeltaSelectChildeMode("市标", false, "");
            currentdata02.add(zoneBean);
        }
        if (Objects.equals("1", isOpenMF)) {
            TruDeltaSelectChildeMode zoneBean = new TruDeltaSelectChildeMode("魔方", false, "");
            currentdata02.add(zoneBean);
        }
        if (Objects.equals("1", isOpenWz)) {
            TruDeltaSelectChildeMode zoneBean = new TruDeltaSelectChildeMode("万战订单", false, "");
            currentdata02.add(zoneBean);
        }
        currentdata02.get(0).setIsselect(true);
        orderData.setChildeList(currentdata02);
        return orderData;
    }

    @Event(value = {R.id.tv_confirm})
    private void myOnlick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm://确定
                if (mChooseListener != null) {
                    TruDeltaSelectRequstMode mode = getRequstMode();
                    if (mode != null) {
                        mChooseListener.click(0, mode);
                        dismiss();
                    }
                }
                break;
        }
    }

    /**
     * Reads rows by fixed index according to the layouts built above, so any change to row order
     * there must be mirrored here. Each required row that is empty shows its hint as a toast and
     * makes the method return null.
     */
    TruDeltaSelectRequstMode getRequstMode() {
        Log.e("warit", "time:" + System.currentTimeMillis());

        TruDeltaSelectRequstMode data = new TruDeltaSelectRequstMode();
        try {
            // The zone part is filled only if row 0 has options. The ticked server in row 1 gives
            // the code and name, and the server name goes into the entity's value so
            // getCilZoneData can restore it later.
            int zonesize = datalist.get(0).getChildeList().size();
            if (zonesize > 0) {
                String areaString = AreaZoneList.get(zoneIndex).getZoneName();
                TruDeltaSelectChildeMode currentEntity = null;
                for (int i = 0; i < datalist.get(1).getChildeList().size(); i++) {
                    if (datalist.get(1).getChildeList().get(i).isselect) {
                        currentEntity = datalist.get(1).getChildeList().get(i);
                        break;
                    }
                }
                if (currentEntity == null) {
                    ToastUtils.showLong("请选择具体区服");
                    return null;
                }
                String code = "" + currentEntity.getValue();
                String name = currentEntity.getTitle();

                AreaEntity entity = new AreaEntity(areaString, code, areaString);
                entity.setValue("" + name);
                data.areaEntity = entity;
            }

            String title = datalist.get(2).getChildeList().get(crdltypeindex).getTitle();//游戏类型
            data.gameName = "王者荣耀";
            data.gameId = gameId;
            // This is the type title for now; for 标类 it is replaced by the sub-type name, which
            // initsavedata relies on.
            data.gameTypeName = title;
            // leftvalue2 is the 角色信息 text from row 3, and rightvalue is the rank range from row 4.
            if (Objects.equals(title, "5V5排位赛")) {
                String jsm2 = datalist.get(3).getInputStr();//角色信息
                if (TextUtils.isEmpty(jsm2)) {
                    ToastUtils.showLong(datalist.get(3).getHindStr() + "");
                    return null;
                }
                data.leftvalue2 = jsm2;
                String dqdw = datalist.get(4).getInputStr();//代练任务
                if (TextUtils.isEmpty(dqdw)) {
                    ToastUtils.showLong(datalist.get(4).getHindStr() + "");
                    return null;
                }
                data.rightvalue = dqdw;
                Map<String, Object> map = new HashMap<>();

                map.put("inscriptionHeroes", inscriptionHeroes + "");//铭文英雄数量
                map.put("inscriptionNum", inscriptionNum + "");//铭文等级
                data.attachMap = map;
            } else if (Objects.equals(title, "巅峰赛")) {
                String fytm = datalist.get(4).getInputStr();//角色信息
                if (TextUtils.isEmpty(fytm)) {
                    ToastUtils.showLong(datalist.get(4).getHindStr() + "");
                    return null;
                }
                data.leftvalue2 = fytm;
                String dqdw = datalist.get(5).getInputStr();//代练任务
                if (TextUtils.isEmpty(dqdw)) {
                    ToastUtils.showLong(datalist.get(5).getHindStr() + "");
                    return null;
                }
                data.rightvalue = dqdw;
                Map<String, Object> map = new HashMap<>();

                map.put("inscriptionHeroes", inscriptionHeroes + "");//铭文英雄数量
                map.put("inscriptionNum", inscriptionNum + "");//铭文等级
                data.attachMap = map;
            } else if (Objects.equals(title, "荣耀战力")) {
                String jsmwdj = datalist.get(3).getInputStr();//铭文等级
                if (TextUtils.isEmpty(jsmwdj)) {
                    ToastUtils.showLong(datalist.get(3).getHindStr() + "");
                    return null;
                }
                String yxmc = datalist.get(4).getInputStr();//英雄名称
                if (TextUtils.isEmpty(yxmc)) {
                    ToastUtils.showLong(datalist.get(4).getHindStr() + "");
                    return null;
                }

                String dqdw = datalist.get(5).getInputStr();//当前段位
                if (TextUtils.isEmpty(dqdw)) {
                    ToastUtils.showLong(datalist.get(5).getHindStr() + "");
                    return null;
                }
                String dqzl = datalist.get(6).getInputStr();//代练任务
                if (TextUtils.isEmpty(dqzl)) {
                    ToastUtils.showLong(datalist.get(6).getHindStr() + "");
                    return null;
                }
                // An eighth row exists only when showDlDialog added 巅峰赛分数 for a 王者 rank. Example:
                // 巅峰赛1500分 and 王者 10星 give 巅峰赛1500分 王者 10星, and the rightvalue becomes, for
                // example, 5000分-8000分(铭文150级).
                if (datalist.size() > 7) {
                    String dfstr = datalist.get(7).getInputStr();//巅峰赛分数
                    if (TextUtils.isEmpty(dfstr)) {
                        ToastUtils.showLong(datalist.get(7).getHindStr() + "");
                        return null;
                    }
                    data.leftvalue2 = dfstr + " " + dqdw;
                } else
                    data.leftvalue2 = dqdw;
                data.leftvalue = yxmc;
                data.rightvalue = dqzl + "(" + jsmwdj + ")";
                Map<String, Object> map = new HashMap<>();

                map.put("inscriptionHeroes", inscriptionHeroes + "");//铭文英雄数量
                map.put("inscriptionNum", inscriptionNum + "");//铭文等级
                map.put("zldfsfens", zldfsfens + "");//巅峰分数
                data.attachMap = map;
            } else if (Objects.equals(title, "标类")) {
                String mode = datalist.get(3).getChildeList().get(crdlModeindex).getTitle();//订单类型
                data.gameTypeName = mode;
                if ("大国标".equals(mode) || "小国标".equals(mode)) {
                    String dgbnm = datalist.get(4).getInputStr();//拿标时间
                    if (TextUtils.isEmpty(dgbnm)) {
                        ToastUtils.showLong(datalist.get(4).getHindStr() + "");
                        return null;
                    }
                    String yxmc = datalist.get(5).getInputStr();//英雄名称
                    if (TextUtils.isEmpty(yxmc)) {
                        ToastUtils.showLong(datalist.get(5).getHindStr() + "");
                        return null;
                    }

                    String dqdw = datalist.get(6).getInputStr();//当前段位
                    if (TextUtils.isEmpty(dqdw)) {
                        ToastUtils.showLong(datalist.get(6).getHindStr() + "");
                        return null;
                    }
                    // For a random hero, row 7 is 指定分路, and for a 王者 rank row 8 is 巅峰赛分数.
                    if ("随机英雄".equals(yxmc)) {
                        String dqfl = datalist.get(7).getInputStr();//指定分路
                        if (TextUtils.isEmpty(dqfl)) {
                            ToastUtils.showLong(datalist.get(7).getHindStr() + "");
                            return null;
                        }
                        data.leftvalue2 = dqdw;
                        data.rightvalue = dgbnm + " " + dqfl + " " + mode;
                        if (dqdw.contains("王者")) {
                            String dqfs = datalist.get(8).getInputStr();//巅峰赛分数
                            if (TextUtils.isEmpty(dqfs)) {
                                ToastUtils.showLong(datalist.get(8).getHindStr() + "");
                                return null;
                            }
                            data.leftvalue2 = "巅峰" + zldfsfens + " " + data.leftvalue2;
                        }
                        // 随机分路 is left out of the title. Example: rank 王者 10星 with zldfsfens 1500
                        // gives a leftvalue2 of 巅峰1500 王者 10星.
                        data.title = dgbnm + " " + ("随机分路".equals(dqfl) ? "" : dqfl) + yxmc + " " + mode + " " + data.leftvalue2;
                    } else {
                        String dqzl = datalist.get(7).getInputStr();//当前战力
                        if (TextUtils.isEmpty(dqzl)) {
                            ToastUtils.showLong(datalist.get(7).getHindStr() + "");
                            return null;
                        }
                        String sbzl = datalist.get(8).getInputStr();//上榜战力
                        if (TextUtils.isEmpty(sbzl)) {
                            ToastUtils.showLong(datalist.get(8).getHindStr() + "");
                            return null;
                        }
                        data.rightvalue = dgbnm + " " + mode;
                        // A 王者 rank fills this row through showGBTwoEditDialog with two parts
                        // separated by a space, and the split puts 上榜战力 between them. Example:
                        // 当前战力12000分 巅峰1500分 with 25000 gives 当前战力12000分 上榜战力25000 巅峰1500分,
                        // followed by the rank.
                        if (dqzl.contains(" "))
                        {
                            String dqzlds[] = dqzl.split(" ");
                            data.leftvalue2 = dqzlds[0] + " 上榜战力" + sbzl + " " + dqzlds[1] + " " + dqdw;
                        } else
                            data.leftvalue2 = dqzl + " 上榜战力" + sbzl + " " + dqdw;
                        data.title = dgbnm + " " + yxmc + " " + mode + " " + data.leftvalue2;
                    }
                    data.leftvalue = yxmc;
                } else if ("省标".equals(mode) || "市标".equals(mode)) {
                    String dgbnm = datalist.get(4).getInputStr();//拿标时间
                    if (TextUtils.isEmpty(dgbnm)) {
                        ToastUtils.showLong(datalist.get(4).getHindStr() + "");
                        return null;
                    }
                    String jbsm = datalist.get(5).getInputStr();//拿标省市
                    if (TextUtils.isEmpty(jbsm)) {
                        ToastUtils.showLong(datalist.get(5).getHindStr() + "");
                        return null;
                    }
                    String yxmc = datalist.get(6).getInputStr();//英雄名称
                    if (TextUtils.isEmpty(yxmc)) {
                        ToastUtils.showLong(datalist.get(6).getHindStr() + "");
                        return null;
                    }
                    String dqdw = datalist.get(7).getInputStr();//当前段位
                    if (TextUtils.isEmpty(dqdw)) {
                        ToastUtils.showLong(datalist.get(7).getHindStr() + "");
                        return null;
                    }
                    // Same as the 国标 branch, with every index one higher and the province or city
                    // text added.
                    if ("随机英雄".equals(yxmc)) {
                        String dqfl = datalist.get(8).getInputStr();//指定分路
                        if (TextUtils.isEmpty(dqfl)) {
                            ToastUtils.showLong(datalist.get(8).getHindStr() + "");
                            return null;
                        }
                        data.leftvalue2 = dqdw;
                        data.rightvalue = dgbnm + " " + dqfl + " " + jbsm + " " + mode;
                        if (dqdw.contains("王者")) {
                            String dqfs = datalist.get(9).getInputStr();//巅峰赛分数
                            if (TextUtils.isEmpty(dqfs)) {
                                ToastUtils.showLong(datalist.get(9).getHindStr() + "");
                                return null;
                            }
                            data.leftvalue2 = "巅峰" + zldfsfens + " " + data.leftvalue2;
                        }
                        data.title = dgbnm + " " + ("随机分路".equals(dqfl) ? "" : dqfl) + yxmc + " " + jbsm + " " + mode + " " + data.leftvalue2;
                    } else {
                        String dqzl = datalist.get(8).getInputStr();//当前战力
                        if (TextUtils.isEmpty(dqzl)) {
                            ToastUtils.showLong(datalist.get(8).getHindStr() + "");
                            return null;
                        }
                        String sbzl = datalist.get(9).getInputStr();//上榜战力
                        if (TextUtils.isEmpty(sbzl)) {
                            ToastUtils.showLong(datalist.get(9).getHindStr() + "");
                            return null;
                        }
                        // The separator before mode here is a full-width space, unlike the ASCII
                        // spaces used elsewhere.
                        data.rightvalue = dgbnm + " " + jbsm + "　" + mode;

                        if (dqzl.contains(" "))
                        {
                            String dqzlds[] = dqzl.split(" ");
                            data.leftvalue2 = dqzlds[0] + " 上榜战力" + sbzl + " " + dqzlds[1] + " " + dqdw;
                        } else
                            data.leftvalue2 = dqzl + " 上榜战力" + sbzl + " " + dqdw;
                        data.rightvalue = dgbnm + " " + jbsm + "　" + mode;
                        data.title = dgbnm + " " + yxmc + " " + jbsm + " " + mode + " " + data.leftvalue2;
                    }
                    data.leftvalue = yxmc;
                } else if ("魔方".equals(mode)) {
                    // rightvalue is the route followed by the score, for example 中路 巅峰赛1500分.
                    String fytm = datalist.get(4).getInputStr();//巅峰赛分数
                    if (TextUtils.isEmpty(fytm)) {
                        ToastUtils.showLong(datalist.get(4).getHindStr() + "");
                        return null;
                    }
                    String dqdw = datalist.get(5).getInputStr();//分路选择
                    if (TextUtils.isEmpty(dqdw)) {
                        ToastUtils.showLong(datalist.get(5).getHindStr() + "");
                        return null;
                    }
                    data.rightvalue = dqdw + " " + fytm;
                } else if ("万战订单".equals(mode)) {

                    // In the 万战订单 layout, index 4 is the 英雄名称 row and index 5 is the 当前段位 row;
                    // both are read through getListSelectitem.
                    String dqdw = getListSelectitem(4);
                    if (TextUtils.isEmpty(dqdw)) {
                        ToastUtils.showLong(datalist.get(4).getHindStr() + "");
                        return null;
                    }
                    String yxmc = getListSelectitem(5);
                    if (TextUtils.isEmpty(yxmc)) {
                        ToastUtils.showLong(datalist.get(5).getHindStr() + "");
                        return null;
                    }
                    String dqzl = "";
                    // A 王者 rank means addwzorder inserted 巅峰分数 at 6, which pushes 当前战力 to 7.
                    if (yxmc.contains("王者")) {
                        String wzfs = datalist.get(6).getInputStr();//巅峰分数
                        if (TextUtils.isEmpty(wzfs)) {
                            ToastUtils.showLong(datalist.get(6).getHindStr() + "");
                            return null;
                        }
                        dqzl = " 巅峰赛" + wzfs + "分";
                        String mubz = datalist.get(7).getInputStr();//当前战力
                        if (TextUtils.isEmpty(mubz)) {
                            ToastUtils.showLong(datalist.get(7).getHindStr() + "");
                            return null;
                        }

                        data.rightvalue = mubz;
                    } else {
                        String mubz = datalist.get(6).getInputStr();//当前战力
                        if (TextUtils.isEmpty(mubz)) {
                            ToastUtils.showLong(datalist.get(6).getHindStr() + "");
                            return null;
                        }

                        data.rightvalue = mubz;
                    }

                    data.leftvalue2 = yxmc + dqzl;
                    data.leftvalue = dqdw;
                    // Example: hero X, rank 王者 10星, score 1500 and 当前战力9000 give X 万战订单 巅峰赛1500分
                    // 当前战力9000 王者 10星.
                    data.title = dqdw + " 万战订单" + dqzl + " " + data.rightvalue + " " + yxmc;
                }
            }
        } catch (Exception ex) {
            // Any exception, such as an index past the end of datalist, is only printed. data is
            // still returned with whatever was already set, so confirm goes ahead.
            ex.printStackTrace();
        }
        return data;
    }

    /**
     * The confirm handler in this class always passes 0 as position.
     */
    public interface ChooseClickListener {
        void click(int position, TruDeltaSelectRequstMode mode);
    }

    public TruWZDeltaSelectDialog setmChooseListener(ChooseClickListener mChooseListener) {
        this.mChooseListener = mChooseListener;
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear disposes the held subscriptions but leaves the container usable.
        if (compositeDisposable != null && !compositeDisposable.isDisposed())
            compositeDisposable.clear();
    }

    /**
     * Requests the hero names for the given game; the three-argument GetHttp turns them into the
     * grouped list and opens the popup.
     */
    public void GetHeroDatas(String game) {
        Util.showDialog(getChildFragmentManager());
        String uri = "revision/" + "GameHeroes";
        String StepName[] = {"GameID", "TimeStamp"};
        List<String> StepValue = new ArrayList<>();
        StepValue.add(game);
        StepValue.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp(uri, StepName, StepValue);
    }

    private void GetHttp(String uri, String[] StepName, List<String> StepValue) {
        Observable.getInstance().GetHttp(uri, StepName, StepValue)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String result) {
                // An empty body returns without dismissing anything here; onComplete or onError
                // closes the loading dialog.
                if (TextUtils.isEmpty(result)) {
                    return;
                }

                AllHeroEntity mEntity = GsonTools.changeGsonToBean(result, AllHeroEntity.class);
                if (mEntity.getReturnCode() == 1) {
                    // An empty list leaves heroList unchanged and opens nothing.
                    if (mEntity.getResult() == null || mEntity.getResult().size() <= 0) {
                        return;
                    } else {
                        heroList = mEntity.getResult();
                    }
                    getNewHeroList();
                }
            }

            @Override
            public void onError(Throwable e) {
                Util.dismissLoading();
            }

            @Override
            public void onComplete() {
                Util.dismissLoading();
            }
        });
    }

    private void getNewHeroList() {
        if (heroList == null || heroList.size() == 0)
            return;
        // The grouping runs on the io scheduler, through map on a single placeholder item, and the
        // popup opens on the main thread.
        io.reactivex.Observable.just("")
                .map(new Function<String, List<ItemHeroEntity>>() {
                    @Override
                    public List<ItemHeroEntity> apply(String s) {
                        List<ItemHeroEntity> all_name = new ArrayList<>();
                        List<String> sections = new ArrayList<>();
                        letters = new ArrayList<>();
                        sections.add("#");
                        for (String hero_name : heroList) {
                            List<String> allPinyin = new ArrayList<>();
                            List<String> pyList = new ArrayList<>();

                            List<String> namest=new ArrayList<>();
                            namest.add(hero_name);

                            for (String name : namest) {
                                // This one character is given the fixed pinyin FEI instead of the
                                // converter's output.
                                if(name.equals("暃")){
                                    allPinyin.add("FEI");
                                    pyList.addAll(Collections.singletonList("FEI"));
                                }else{
                                    allPinyin.add(Pinyin.toPinyin(name, ""));
                                    pyList.addAll(Arrays.asList(Pinyin.toPinyin(name,",").split(",")));
                                }

                            }
                            String letter = "";
                            if (!pyList.isEmpty()) {
                                // The section key is the upper-case first letter of the first
                                // pinyin syllable. Anything outside A to Z becomes an empty key,
                                // which matches no section, so that hero is not listed.
                                letter = pyList.get(0).substring(0, 1).toUpperCase();
                                if (letter.matches("[A-Z]")) {
                                    letter = letter.toUpperCase();
                                    if (!sections.contains(letter)) {
                                        sections.add(letter);
                                    }
                                } else {
                                    letter = "";
                                }
                            }
                            all_name.add(new ItemHeroEntity(hero_name, false, namest, letter, pyList,allPinyin,4,null,null));
                        }
                        // # sorts before A to Z in string order, so it stays first. The loop gives
                        // it no heroes, since no hero's key is #.
                        Collections.sort(sections);
                        List<ItemHeroEntity> all_name_list = new ArrayList<>();
                        for (String ss : sections) {
                            List<HeroEntity> list = new ArrayList<>();
                            for (ItemHeroEntity e : all_name) {
                                if (ss.equals(e.getSortLetters())) {
                                    list.add(new HeroEntity(e.getmValue(),false));
                                }
                            }
                            all_name_list.add(new ItemHeroEntity("",false,null,ss,null,null,5,null,null,null,list));
                        }
                        //非万战订单时在首位加入随机英雄
                        if(!Objects.equals(getListSelectitem(3), "万战订单")) {
                            List<HeroEntity> list = new ArrayList<>();
                            list.add(new HeroEntity("随机英雄",false));
                            all_name_list.add(0,new ItemHeroEntity("随机英雄",false,null,"#",null,null,5,null,null,null,list));
                        }
                        // letters lists the same keys in the same order as sections, for the
                        // popup's index.
                        letters = new ArrayList<>();
                        for (String ss : sections) {
                            letters.add(new HeroEntity(ss,false));
                        }
                        return all_name_list;
                    }
                })
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ItemHeroEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<ItemHeroEntity> entityList) {
                        // The popup opens with the row's current hero preselected through datacp.
                        TrusteeshipScreenPopup screenPopup = TrusteeshipScreenPopup.creat(datacp.getInputStr());
                        screenPopup.setOnClick((titlename, pos) -> {
                            String inputStr = datacp.getInputStr();//原英雄名称
                            datacp.setInputStr(titlename);
                            adapter.notifyItemChanged(yxIndex);
                            // The rows that follow depend on whether the hero is random, so they
                            // are rebuilt only when that status changes: addBLEI for 省标 and 市标,
                            // addGBF otherwise.
                            if ("随机英雄".equals(titlename)) {
                                if(!"随机英雄".equals(inputStr)) {
                                    String title = datalist.get(3).getChildeList().get(crdlModeindex).getTitle();
                                    if ("省标".equals(title) || "市标".equals(title)) {
                                        addBLEI();
                                    } else
                                        addGBF();
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                if("随机英雄".equals(inputStr)){
                                    String title = datalist.get(3).getChildeList().get(crdlModeindex).getTitle();
                                    if ("省标".equals(title) || "市标".equals(title)) {
                                        addBLEI();
                                    } else
                                        addGBF();
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        });
                        screenPopup.setItemEntitys(entityList,letters);
                        screenPopup.show(getChildFragmentManager(), "");
                        screenPopup.setHeroPopOnClick((Entity, pos) -> {

                        });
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
     * Adds the route row that is asked only for random heroes; showselectFL fills it.
     */
    private void addSJFL() {
        TruDeltaSelectMode followdata = new TruDeltaSelectMode(1, "指定分路", "请选择指定分路");
        datalist.add(followdata);
    }

    private void showGBTwoEditDialog(final int position, final TruDeltaSelectMode item) {
        // Used for the 当前分数 row of a 王者 rank: power 1-30000 and peak score 1000-3000. Example:
        // 12000 and 1500 give 当前战力12000分 巅峰1500分, and getRequstMode splits on its single space.
        TrurwTwoEditDialog.create("请输入当前战力,限1-30000", "请输入巅峰赛分数1000-3000", "当前战力",
                "巅峰赛分数", "wzry1", 5, 4).setmChooseListener(new TrurwTwoEditDialog.ChooseClickListener() {
            @Override
            public void click(TrurwTwoEditDialog db, int index, String tagwz_df, String zhanli, String tag) {
                if (TextUtils.isEmpty(tagwz_df)) {
                    ToastUtils.showLong("请输入当前战力,限1-30000");
                    return;
                }
                int zl = Integer.parseInt(tagwz_df);
                if (zl >= 1 && zl <= 30000) {
                    if (TextUtils.isEmpty(zhanli)) {
                        ToastUtils.showLong("请输入巅峰赛分数1000-3000");
                        return;
                    }
                    int dfsfs = Integer.parseInt(zhanli);
                    // A peak score out of range only shows a toast and keeps the dialog open; no
                    // return is needed because nothing follows in this branch.
                    if (dfsfs < 1000 || dfsfs > 3000) {
                        ToastUtils.showLong("请输入巅峰赛分数1000-3000");
                    } else {

                        db.dismiss();
                        item.setInputStr("当前战力" + tagwz_df + "分 巅峰" + zhanli + "分");
                        adapter.notifyItemChanged(position);
                    }
                } else {
                    ToastUtils.showLong("请输入当前战力,限1-30000");

                }
            }
        }).show(getChildFragmentManager(), "wzry1");
    }
}
