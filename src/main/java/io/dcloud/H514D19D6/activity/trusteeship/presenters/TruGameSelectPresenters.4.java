package io.dcloud.H514D19D6.activity.trusteeship.presenters;

import android.text.TextUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.activity.release.presenters.RlsHintPresenters;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.AreaEntity;
import io.dcloud.H514D19D6.activity.trusteeship.delta.TruDeltaSelectRequstMode;
import io.dcloud.H514D19D6.activity.trusteeship.entity.SelectCacheModel;
import io.dcloud.H514D19D6.activity.trusteeship.fragments.TruGameSelectFragment;
import io.dcloud.H514D19D6.entity.GameTierBean;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.Util;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import org.xutils.common.util.LogUtil;

public class TruGameSelectPresenters {
    private TruGameSelectFragment view;
    private List<String> lastSeasonWheeldatas;
    private List<String> needsWheeldatas;
    private List<String> screenings1,screenings2;
    public List<String> needsWheeldatas2;
    private ArrayList<String> list;
    private List<GameTierBean.TierListBean> newlastSeasonDatas;
    private AreaEntity startareaEntity;
    private AreaEntity endareaEntity;
    private List<String> gameModeDatas;
    private List<String> gameModeDatas2;
    private List<String> gameModejccDatas;
    private List<String> tongxlistdata;
    private String hyrz="";
    public String inscriptionNum="";
    public String inscriptionHeroes="";
    private List<String> lastlolsyWheeldatas;
    private List<String> lastjccWheeldatas;
    private List<String> lastwwqyDatas;
    private SelectCacheModel cacheModel;
    private List<String> lastSeasonWheeldatas2;
    private List<GameTierBean.TierListBean> newlastSeasonDatas2;
    private List<String> gameIdList;
    public TruDeltaSelectRequstMode truDeltaSelectRequstMode;
    public String zldfsfens="";
    public int orderType=1;
    public int duancang=0;
    public String cugameType="";
    public String xmfyaoq = "";
    private String sjzGameHHMode = "";
    private RlsHintPresenters presenters;

    private void initcacheDate() {
        LogUtil.e("托管缓存:" + GsonTools.createGsonString(cacheModel));
        // With no cache there is nothing to restore.
        if(cacheModel==null){
            return;
        }
        // An empty game string or the placeholder prompt means no game was chosen, so nothing is
        // restored.
        if(TextUtils.isEmpty(cacheModel.getGamestr())|| "请选择游戏/区服/代练类型".equals(cacheModel.getGamestr())){


        }else{
            if(view==null){
                return;
            }
            // For these game IDs, a cache without a delta request mode aborts the whole restore,
            // including orderType and duancang.
            if(Objects.equals(cacheModel.getGameId(), "394")||Objects.equals(cacheModel.getGameId(), "274")
            ||Objects.equals(cacheModel.getGameId(), "107")||Objects.equals(cacheModel.getGameId(), "124")
            ||Objects.equals(cacheModel.getGameId(), "442")||Objects.equals(cacheModel.getGameId(), "470")
            ||Objects.equals(cacheModel.getGameId(), "424")){
                    if(cacheModel.getTruDeltaSelectRequstMode()==null){
                        return;
                    }
                    truDeltaSelectRequstMode =cacheModel.getTruDeltaSelectRequstMode();
             }
            orderType=(cacheModel.getOrderType());
            duancang=(cacheModel.getDuancang());

            view.setgamename(cacheModel.getGameId(),cacheModel.getGameName(),cacheModel.getGameTypeName(),cacheModel.getGamestr(),cacheModel.getAreaEntity(),cacheModel.getOrderTypeName());
            // For game "110" with any type other than this name, the cache goes to chechTask and
            // the method returns. The type and task texts and the hyrz, inscription, zldfsfens,
            // cugameType and xmfyaoq fields are then left as they were.
            if("110".equals(cacheModel.getGameId())&&!"排位賽".equals(cacheModel.getGameTypeName())){
                view.chechTask(cacheModel);
                return;
            }

            if(!TextUtils.isEmpty(cacheModel.getPwtypestr())){
                view.settwotypename(cacheModel.getPwtypestr());
            }
            if(!TextUtils.isEmpty(cacheModel.getRwstr())){
                view.setjsText(cacheModel.getRwstr());
            }
            if(!TextUtils.isEmpty(cacheModel.getJsstr())){

            }
            // Unlike the setters above, this one is called even when the value is empty.
            view.setjstextcm(cacheModel.getJsstr());
            view.setCache(cacheModel);
            // These fields take the cached values as they are, overwriting the "" defaults.
            hyrz = cacheModel.getHyrz();
            inscriptionNum = cacheModel.getInscriptionNum();
            inscriptionHeroes = cacheModel.getInscriptionHeroes();
            zldfsfens = cacheModel.getZldfsfens();
            cugameType = cacheModel.getCugameType();
            xmfyaoq = cacheModel.getXmfyaoq();
        }
    }
    /**
     * Setup builds all the option lists first and only then starts the asynchronous load, whose
     * callback reads gameModejccDatas and the view.
     */
    public void init(){
        // Arrays.asList lists are fixed-size, and the getters return them directly, so callers
        // cannot add to or remove from them.
        lastSeasonWheeldatas = Arrays.asList("新号", "黑铁", "青铜", "白银", "黄金", "铂金", "钻石","大师","宗师","王者");
        lastSeasonWheeldatas2 = Arrays.asList("新号", "黑铁", "青铜", "白银", "黄金", "铂金", "翡翠","钻石","大师");
        lastwwqyDatas = Arrays.asList("新号", "黑铁", "青铜", "白银", "黄金", "铂金", "钻石","超凡","神话","无畏战魂");
        needsWheeldatas = Arrays.asList("1场", "2场", "3场", "4场", "5场", "6场", "7场", "8场", "9场", "10场");
        list = new ArrayList<>();
        List<String> list1 = Arrays.asList("2小时","3小时", "4小时", "5小时","6小时","7小时", "8小时", "9小时", "10小时");
        list.addAll(list1);

        needsWheeldatas2 = Arrays.asList("1场", "2场", "3场", "4场", "5场");
        screenings1 = Arrays.asList("0场", "1场", "2场");
        screenings2 = Arrays.asList("0场", "1场");
        gameModeDatas = Arrays.asList("不限模式", "禁止排位", "仅限匹配","仅限云顶");
        gameModeDatas2 = Arrays.asList("不限模式", "仅限匹配");
        // This list must exist before getGameZoneServerList runs, since onNext appends to it.
        gameModejccDatas =new ArrayList<>();
        tongxlistdata = Arrays.asList("已有通行证","已有点券");
        lastlolsyWheeldatas = Arrays.asList("新号", "黑铁", "青铜", "白银", "黄金", "铂金", "翡翠","钻石","大师");
        lastjccWheeldatas = Arrays.asList("新号", "黑铁", "青铜", "白银", "黄金", "铂金", "钻石","大师");
        newlastSeasonDatas=GetLastSeasonTierList();
        newlastSeasonDatas2=GetLastSeasonTierList2();
        gameIdList=Util.getInstance().GetTGameList();
        presenters=new RlsHintPresenters();
        getGameZoneServerList();
    }
    public List<String> getGameModeDatas() {
        return gameModeDatas;
    }
    public String getHyrz(){
        return  hyrz;
    }
    public List<GameTierBean.TierListBean> getNewlastSeasonDatas() {
        return newlastSeasonDatas;
    }
    public List<GameTierBean.TierListBean> getNewlastSeasonDatas2() {
        return newlastSeasonDatas2;
    }
    public AreaEntity getStartareaEntity() {
        return startareaEntity;
    }
    public AreaEntity getEndareaEntity() {
        return endareaEntity;
    }

    public List<String> getGameModeDatas2() {
        return gameModeDatas2;
    }

    public List<String> getGameModejccDatas() {
        return gameModejccDatas;
    }

    public List<String> getLastlolsyWheeldatas() {
        return lastlolsyWheeldatas;
    }
    public List<String> getLastjccWheeldatas() {
        return lastjccWheeldatas;
    }
    public List<String> getLastwwqyWheeldatas() {
        return lastwwqyDatas;
    }

    public void setNewlastSeasonDatas(List<GameTierBean.TierListBean> newlastSeasonDatas) {
        this.newlastSeasonDatas = newlastSeasonDatas;
    }


    public String getInscriptionNum() {
        return inscriptionNum;
    }

    public String getInscriptionHeroes() {
        return inscriptionHeroes;
    }


    private List<GameZoneServerListBean> initGameName(List<GameZoneServerListBean> gameZoneServerListBeanList) {//keeps only the games whose isTG flag is 1
        List<GameZoneServerListBean> newgamelist = new ArrayList<>();
        // Null or empty input returns a new empty list, never null.
        if(gameZoneServerListBeanList==null||gameZoneServerListBeanList.size()<=0){
            return newgamelist;
        }
        for (int i = 0; i < gameZoneServerListBeanList.size(); i++) {
            if(gameZoneServerListBeanList.get(i).getIsTG()==1){
                newgamelist.add(gameZoneServerListBeanList.get(i));
            }

        }

        return newgamelist;

    }
    private void getGameZoneServerList() {
        // The stored JSON is read on the io scheduler and handed back on the main thread. The
        // source emits onNext once and never calls onComplete.
        Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                        String json = SPHelper.getFixedString(MyApplication.getInstance(), CommonCode.T_GameZoneServerList, "");
                        emitter.onNext(json);
                    }
                })
                .map(new Function<String, List<GameZoneServerListBean>>() {
                    @Override
                    public List<GameZoneServerListBean> apply(String s) throws Exception {
                        // initGameName turns a null or empty parse result into an empty list, so
                        // onNext always receives a non-null list.
                        List<GameZoneServerListBean> gameZoneServerListBeanList = GsonTools.fromJsonArray(s, GameZoneServerListBean.class);

                        return initGameName(gameZoneServerListBeanList);
                    }
                })
                .compose(view.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<GameZoneServerListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<GameZoneServerListBean> gameZoneServerListBeans) {
                        // Any exception in this block also skips view.initComplete for this load.
                        // For example, a null getGameMode on game 239 would throw here.
                        try {

                            for (int i = 0; i < gameZoneServerListBeans.size(); i++) {

                                if (gameZoneServerListBeans.get(i).getGameID() == 239) {
                                    // split on an empty string yields one empty element, so the
                                    // length check always passes and an empty mode string adds ""
                                    // to the list.
                                    String[] gameModes = gameZoneServerListBeans.get(i).getGameMode().split(",");
                                    if (gameModes.length > 0) {
                                        for (int j = 0; j < gameModes.length; j++) {
                                            // Modes are appended, not replaced. This works because
                                            // init() creates a fresh gameModejccDatas before
                                            // starting the load.
                                            gameModejccDatas.add(gameModes[j]);
                                        }
                                    }
                                }
                                else if (gameZoneServerListBeans.get(i).getGameID() == 394) {
                                    // If several entries have ID 394, the last one's mode wins.
                                    sjzGameHHMode = gameZoneServerListBeans.get(i).getGameMode();
                                }
                            }


                            view.initComplete(gameZoneServerListBeans);
                        } catch (Exception e) {
                            e.printStackTrace();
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
    private String styleSwitch = "";
    /**
     * gameName is compared as an ID string and must not be null. An unknown ID returns an empty
     * mutable list. Most known IDs return fixed-size lists that callers cannot add to, while "107"
     * returns a growable ArrayList.
     */
    public List<String> getLlwraplayout(String gameName, boolean hasDsg, boolean hasXsg, boolean hasMf,boolean is10) {
        List<String> llWrapData = new ArrayList<>();
        if (gameName.equals("156")) {
            llWrapData = Arrays.asList("排位赛", "峡谷之巅");
        } else if (gameName.equals("239")) {
            llWrapData = Arrays.asList("标准排位", "双人排位", "定位赛");
        } else if (gameName.equals("100")) {
            if (styleSwitch.equals("1")) {
                llWrapData = Arrays.asList("排位赛", "定位赛");
            } else {
                llWrapData = Arrays.asList("排位赛", "晋级赛", "定位赛");
            }
        } else if (gameName.equals("107")) {
            // The order is fixed: 5V5, then optional 10V10, then the two fixed entries, then the
            // optional flags. For example, is10=false, hasDsg=false, hasXsg=false and hasMf=true
            // gives ["5V5排位赛", "巅峰赛", "荣耀战力", "魔方"].
            llWrapData.add("5V5排位赛");
            if (is10) {
                llWrapData.add("10V10排位赛");
            }
            llWrapData.add("巅峰赛");
            llWrapData.add("荣耀战力");
            if (hasDsg) {
                llWrapData.add("大国标");
            }
            if (hasXsg) {
                llWrapData.add("小国标");
            }
            if (hasMf) {
                llWrapData.add("魔方");
            }
        } else if (gameName.equals("101")) {
            llWrapData = Arrays.asList("等级");
        } else if (gameName.equals("110")) {
            llWrapData = Arrays.asList("排位赛", "任务/日常");
        } else if (gameName.equals("121")) {
            llWrapData = Arrays.asList("排位赛");
        } else if (gameName.equals("124")) {
            llWrapData = Arrays.asList("排位赛");
        } else if (gameName.equals("133")) {
            llWrapData = Arrays.asList("排位赛");
        } else if (gameName.equals("136")) {
            llWrapData = Arrays.asList("排位赛");
        } else if (gameName.equals("138")) {
            llWrapData = Arrays.asList("排位赛", "定位赛");
        } else if (gameName.equals("190")) {
            llWrapData = Arrays.asList( "魔神任务","任务/活动");
        } else if (gameName.equals("314")||gameName.equals("430")) {
            llWrapData = Arrays.asList("排位赛", "定位赛");
        } else if (gameName.equals("194")) {
            llWrapData = Arrays.asList( "排位赛");
        } else if (gameName.equals("274")) {
            llWrapData = Arrays.asList("护航", "大金", "柯恩币", "等级","赛季手册");
        }else if (gameName.equals("126")) {
            llWrapData = Arrays.asList( "排位赛","推理积分","认知分");
         }else if (gameName.equals("394")) {
            llWrapData = Arrays.asList("护航","非洲之心","哈夫币","游戏等级","烽火等级","部门等级","赛季3X3保险箱","称号");
        }
        return llWrapData;
    }

}
