/*
 * Sends the network requests of the order-publishing form and writes each reply into the shared
 * TaskInfoManager. Each request method builds parallel key and value lists, usually ending with a
 * seconds timestamp, and passes them to PostHttp, GetHttp or GetHttpDG. Each of these observes on
 * the main thread, adds its Disposable to the manager's compositeDisposable and sends non-empty
 * replies to dispRuslt, keyed by the endpoint path. Prices are fetched in a chain: the
 * RecommendPrice reply stores recommendPrice and recBasePrice, then requests either the merchant
 * copy-writing prices or SelectOrderPriceContentV3, and a later hot-rate reply from getsider
 * raises the base price. A hero-list reply is grouped by pinyin initial on a background thread and
 * then shown in a selection popup.
 */
package io.dcloud.H514D19D6.activity.release.presenters;

import android.text.TextUtils;

import com.github.promeg.pinyinhelper.Pinyin;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.activity.order.entity.FollowInvoiceBean;
import io.dcloud.H514D19D6.activity.release.entity.ItemTypeEntity;
import io.dcloud.H514D19D6.activity.release.entity.MarkTimesEntity;
import io.dcloud.H514D19D6.activity.release.entity.MerchantPriceList;
import io.dcloud.H514D19D6.activity.release.entity.MultiPriceEntity;
import io.dcloud.H514D19D6.activity.release.entity.RepeatTitleEntity;
import io.dcloud.H514D19D6.activity.release.entity.YsAcEntity;
import io.dcloud.H514D19D6.activity.release.killer_recom.entity.AllHeroEntity;
import io.dcloud.H514D19D6.activity.release.killer_recom.entity.HeroEntity;
import io.dcloud.H514D19D6.activity.release.killer_recom.entity.ItemHeroEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.HeroScreenPop;
import io.dcloud.H514D19D6.activity.trusteeship.dialog.TrusteeshipScreenPopup;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.entity.RecommendPrice;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.Util;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

/**
 *1.表单发布网络请求集合类;
 */
public class TaskHttpManager {
    /**
     * Shared state holder that every reply writes into; it also supplies the activity, the form
     * items and the compositeDisposable used to cancel pending work.
     */
    public TaskInfoManager taskInfoManager;
    public TaskHttpManager(TaskInfoManager taskInfoManager) {
        this.taskInfoManager=taskInfoManager;
    }
    public RecommendPrice recommendPrice;//代练价格的参考实例对象
    /**
     * Set only in the RecommendPrice branch and parsed with Integer.parseInt in the hot-rate
     * branch, so that branch needs a RecommendPrice reply to have arrived first.
     */
    private String recBasePrice;//推荐价格回复中的底价（未加热单率）
    public MultiPriceEntity multiPriceEntity;//寄售的参考实例对象
    public MerchantPriceList merchantPriceList;//商户订单价格实例对象
    /**
     * Reads the cached zone/server list JSON from SPHelper and parses it on the io thread, then
     * hands the list to reusltServerList on the main thread; a parse failure is only logged, and
     * the subscription is added to compositeDisposable so it can be cancelled.
     */
    public void getCashList() {
        taskInfoManager.compositeDisposable.add(Observable.fromCallable(() -> GsonTools.fromJsonArray(SPHelper.getFixedString(MyApplication.getInstance(), CommonCode.T_GameZoneServerList,""),
                GameZoneServerListBean.class))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(list->{
                    taskInfoManager.reusltServerList(list);
                }, e-> {
                    LogUtil.w("异常: " + e.getMessage());
                }));
    }
    //异常.
    private void ErrRuslt(String domainName){
        // Only PostHttp's error path calls this, so only SelectRepeatTitle has recovery; clearing
        // rpTitleEntity before RepeatTitleNext lets the form go on with a null result instead of
        // keeping a stale one.
        if (domainName.contains("SelectRepeatTitle")){//查询重复标题
            taskInfoManager.rpTitleEntity=null;
            taskInfoManager.RepeatTitleNext();
        }
    }
    private int checkHeroItemPos=-1;
    private HeroScreenPop heroScreenPop;
    //结果.
    private void dispRuslt(String domainName,String result){
        // Dispatches on the request path; most branches match by substring, so the order of the
        // checks matters. Any exception from parsing or from a null field is swallowed by the
        // catch below, and only the SelectOrderPriceContentV3 path gets a fallback display there.
        try {
            // heroList is replaced, and the popup is built, only when ReturnCode is 1 and the list
            // is non-empty; otherwise the previous heroList stays and nothing is shown.
            if (domainName.contains("GameHeroes")){//获取英雄列表
                AllHeroEntity allHeroEntity = GsonTools.changeGsonToBean(result, AllHeroEntity.class);
                if (allHeroEntity.getReturnCode()==1&&allHeroEntity.getResult()!=null&&!allHeroEntity.getResult().isEmpty()){
                    taskInfoManager.heroList=allHeroEntity.getResult();
                    getNewHeroList();
                }
            }else if (domainName.equals(Constants.Action_DictList)){//字典列表，不做处理

            }else if (domainName.contains("SelectYuanShenActivity")){//原神活动
                YsAcEntity ysAcEntity = GsonTools.changeGsonToBean(result, YsAcEntity.class);
                // ysAcList is rebuilt from scratch only on a successful, non-empty reply, and it
                // keeps just each entry's name; a failed reply leaves the earlier list untouched.
                if (ysAcEntity.getReturnCode()==1&&ysAcEntity.getResult()!=null&&!ysAcEntity.getResult().isEmpty()) {
                    taskInfoManager.ysAcList =new ArrayList<>();
                    for (YsAcEntity.ResultDTO dto : ysAcEntity.getResult()) {
                        taskInfoManager.ysAcList.add(dto.getName());
                    }
                }
            }else if (domainName.contains("SelectRepeatTitle")){//查询重复标题
                // The flag is cleared before parsing, so it is already false even if the parse
                // below throws.
                taskInfoManager.dispTaskTitleDatas=false;
                RepeatTitleEntity rpTitleEntity=GsonTools.changeGsonToBean(result, RepeatTitleEntity.class);
                if (rpTitleEntity.getReturnCode()==1) {
                    taskInfoManager.rpTitleEntity =rpTitleEntity.getResult().get(0);
                }
                // Runs whatever the ReturnCode is; when the code is not 1, rpTitleEntity keeps
                // whatever it held before this reply.
                taskInfoManager.RepeatTitleNext();
            }else if (domainName.contains("SelectOrderDate")){//标签时间表
                MarkTimesEntity markTimesEntity=GsonTools.changeGsonToBean(result, MarkTimesEntity.class);
                if (markTimesEntity.getReturnCode()==1) {
                    // Only the first form item of type 37 receives the dates; the break stops the
                    // scan after it is filled.
                    for (ItemTypeEntity itemTypeEntity : taskInfoManager.activity.list) {
                        if (itemTypeEntity.getItemType()==37){
                            List<String> takeTime=new ArrayList<>();taskInfoManager.takeTimes =new ArrayList<>();
                            for (MarkTimesEntity.ResultDTO test : markTimesEntity.getResult()) {
                                // For GameID 126 the raw end dates are shown, while other games
                                // show the cmTimeFormats version; takeTimes always keeps the raw
                                // dates in the same order, so index i in takeTime matches index i
                                // in takeTimes.
                                if (taskInfoManager.GameID==126) takeTime.add(test.getEndDate());
                                else takeTime.add(TimeUtil.cmTimeFormats(test.getEndDate()));
                                taskInfoManager.takeTimes.add(test.getEndDate());
                            }
                            // Keeps the user's earlier choice if it is still offered; for example,
                            // a checkTime equal to the third entry sets the value to
                            // takeTime.get(2). Otherwise the first date becomes the default.
                            if (!TextUtils.isEmpty(taskInfoManager.checkTime)&&takeTime.contains(taskInfoManager.checkTime)){
                                int i=takeTime.indexOf(taskInfoManager.checkTime);
                                itemTypeEntity.setValue(takeTime.get(i));
                            }else itemTypeEntity.setValue(takeTime.get(0));
                            itemTypeEntity.setContentList(takeTime);
                            break;
                        }
                    }
                }
                // The picker is shown even when ReturnCode is not 1, in which case it uses the
                // item's previous content.
                taskInfoManager.activity.showPicker();
            }else if (domainName.contains("RecommendPrice")){//推荐价格的反馈
                JSONObject jsonObject=new JSONObject(result);
                // A numeric Result equal to either login code sends the user to the login screen
                // and stops, so no price is stored for that reply.
                if (!jsonObject.isNull("Result")&&(jsonObject.getInt("Result")== CommonCode.LOGIN_OUT
                        ||jsonObject.getInt("Result")== CommonCode.LOGIN_Be_verdue)){
                    Util.ToLogin(taskInfoManager.activity,jsonObject.getInt("Result"));
                    return;
                }
                recommendPrice = GsonTools.changeGsonToBean(result, RecommendPrice.class);
                // Keeps the unraised base price, so the hot-rate branch always computes from this
                // value rather than from recommendPrice, which that branch changes.
                recBasePrice = recommendPrice.getBasePrice();
                //设置游戏等级类型.
                taskInfoManager.setGameLevelType();
                taskInfoManager.activity.sugHintPrs.setRecPrice(recommendPrice);
                // A merchant-entrance form without the custom-publish option goes to the
                // copy-writing endpoint and returns. Every other form asks
                // SelectOrderPriceContentV3, also passing MinPrice and HowPrice "0". Both send the
                // base price as preferred and order price, and IsPub is "3" when typeOrder is 2,
                // else "1".
                if (taskInfoManager.isMerchantEntrance&&!Objects.equals(taskInfoManager.dailianValue, "自定义发布")){
                    GetPubOrderPriceCopyWritingInfoV3((taskInfoManager.getOrderType())+"", taskInfoManager.GameID+"",recommendPrice.getBasePrice()
                            , recommendPrice.getBasePrice(), recommendPrice.getTimeLimit(), taskInfoManager.typeOrder == 2 ? "3" : "1", taskInfoManager.LevelType2);
                    return;
                }
                SelectOrderPriceContentV3((taskInfoManager.getOrderType())+"", taskInfoManager.GameID+"",recommendPrice.getBasePrice()
                        , recommendPrice.getBasePrice(), recommendPrice.getTimeLimit(), taskInfoManager.typeOrder == 2 ? "3" : "1", taskInfoManager.LevelType2,recommendPrice.getMinPrice(), "0");
            }else if (domainName.equals("share/SelectOrderPriceContentV3")){//SelectOrderPriceContentV3
                // A non-empty Result whose getResult1 price type is 1 shows the plain
                // recommendation, and any other price type switches to the multi-price display. An
                // empty Result also shows the plain recommendation.
                multiPriceEntity = GsonTools.changeGsonToBean(result, MultiPriceEntity.class);
                //若有数据，代表有寄售,且选择寄售
                if (!multiPriceEntity.getResult().isEmpty()){
                    if (multiPriceEntity.getResult1().getPriceType()==1){
                        taskInfoManager.activity.sugHintPrs.setRecommendPrice(recommendPrice,1);
                    }else taskInfoManager.activity.sugHintPrs.setMultiPriceType();
                }else {
                    taskInfoManager.activity.sugHintPrs.setRecommendPrice(recommendPrice,1);
                }
            }else if (domainName.equals("share/SelectOrderPriceContent")){//SelectOrderPriceContent寄售
                // This reply has no emptiness check; getResult1's price type alone picks the plain
                // or the multi-price display.
                multiPriceEntity = GsonTools.changeGsonToBean(result, MultiPriceEntity.class);
                //若PriceType不为1，弹出寄售框
                if (multiPriceEntity.getResult1().getPriceType()==1){
                    taskInfoManager.activity.sugHintPrs.setRecommendPrice(recommendPrice,1);
                }else taskInfoManager.activity.sugHintPrs.setMultiPriceType();
            }else if (domainName.contains("GetPubOrderPriceCopyWritingInfo")){//GetPubOrderPriceCopyWritingInfo
                // The merchant price list is kept for sugHintPrs, which is then switched to the
                // multi-price display.
                merchantPriceList = GsonTools.changeGsonToBean(result, MerchantPriceList.class);
                taskInfoManager.activity.sugHintPrs.setMultiPriceType();
            }else if (domainName.contains("GetChatRoomOrderAddRateNew")){//GetChatRoomOrderAddRateNew返回热单率.
                // A ReturnCode of 0 or 1 is accepted; any other code, or a missing one, returns
                // without updating the hint.
                JSONObject jsonObject = new JSONObject(result);
                // 检查必要字段.
                if (jsonObject.isNull("ReturnCode") || (jsonObject.getInt("ReturnCode") != 1 && jsonObject.getInt("ReturnCode") != 0)) {
                    return;
                }
                // 解析Result数组.
                JSONArray resultArray = jsonObject.getJSONArray("Result");
                if (resultArray.length() <= 0) {
                    // With no rate entries, the recommendation is shown unchanged.
                    taskInfoManager.activity.sugHintPrs.setRecommendPrice(recommendPrice,1);
                    return;
                }
                // 获取第一个元素并应用价格增涨.
                JSONObject firstElement = resultArray.getJSONObject(0);
                int increasePercentage = firstElement.getInt("AddPriceRate");
                int originalPrice = Integer.parseInt(recBasePrice);
                // Integer arithmetic truncates: a base of 200 at rate 15 gives 200*15/100 = 30 and
                // a new price of 230, while 199 at 15 gives 2985/100 = 29 and 228.
                int priceIncrease = (originalPrice * increasePercentage) / 100;
                int newPrice = originalPrice + priceIncrease;
                // recommendPrice is changed in place, but each rate reply raises the base price
                // of the recommendation's reply, not one already raised.
                recommendPrice.setBasePrice(newPrice+"");
                taskInfoManager.activity.sugHintPrs.setRecommendPrice(recommendPrice,1);
            }
        }catch (Exception e){
            // On any failure in the SelectOrderPriceContentV3 branch, the last known
            // recommendation is still shown so the hint is not left blank.
            if (domainName.contains("SelectOrderPriceContentV3")){
                taskInfoManager.activity.sugHintPrs.setRecommendPrice(recommendPrice,1);
            }
        }
    }
    //新的英雄列表数据处理.
    private void getNewHeroList(){
        // Does nothing when no hero list is loaded. Otherwise the grouping runs on the io thread
        // and the popup is built on the main thread.
        if (taskInfoManager.heroList!=null&&!taskInfoManager.heroList.isEmpty()){
               Observable.just("").map(s->{
                   List<ItemHeroEntity> allHeroes = new ArrayList<>();
                   List<String> sortlenths=new ArrayList<>();taskInfoManager.letters =new ArrayList<>();
                   sortlenths.add("#");
                   for (String str : taskInfoManager.heroList){
                       List<String> pinyins=new ArrayList<>();//整个名称的拼音列表
                       List<String> initials = new ArrayList<>(); // 存储分隔后的拼音
                       List<String> words=new ArrayList<>();//名称文字列表（单个的）
                       // words holds the whole name as its only entry, so the loop below runs once
                       // per hero.
                       words.add(str);
                        for (String word : words) {
                            // The special case applies only when the entire name is that single
                            // character.
                            if (word.equals("暃")){
                                pinyins.add("FEI");
                                initials.addAll(Collections.singletonList("FEI"));

                            }else{
                                // pinyins gets the name's pinyin joined with no separator.
                                // initials gets each syllable, split from the comma-joined form;
                                // the first letter of the first syllable becomes the sort letter.
                                pinyins.add(Pinyin.toPinyin(word, ""));
                                String featureName = Pinyin.toPinyin(word, ",");
                                String[] newNames = featureName.split(",");
                                initials.addAll(Arrays.asList(newNames));
                            }
                        }

                       // A hero whose initial is not A-Z gets an empty sortLetter; the index never
                       // contains "", so that hero falls into no group below.
                       String sortLetter;
                       if (!initials.isEmpty()){
                           // 获取首字母，并转换为大写
                           String initial = initials.get(0).substring(0, 1).toUpperCase();
                           // 检查首字母是否为A-Z
                           if (!initial.matches("[A-Z]"))  sortLetter = ""; // 如果不是A-Z，则设为空字符串
                           else {//记录首字母并加入索引表
                               initial = initial.toUpperCase();
                               sortLetter = initial;
                               if (!sortlenths.contains(initial)) sortlenths.add(initial);
                           }
                       }else sortLetter = "";
                       // Type 4 marks a single hero row; the group rows built below use type 5.
                       ItemHeroEntity entity=new ItemHeroEntity(str,false,words,sortLetter,initials,pinyins,4,null,null);
                       allHeroes.add(entity);
                   }
                   //根据索引表，对英雄列表进行排序与分组
                   Collections.sort(sortlenths);
                   List<ItemHeroEntity> checked =new ArrayList<>();
                   // Each letter rescans all heroes, so heroes inside a group keep their order
                   // from heroList.
                   for (String letter : sortlenths){
                       List<HeroEntity> heroEntities=new ArrayList<>();
                       for (ItemHeroEntity test : allHeroes) {
                           if (letter.equals(test.getSortLetters())){
                               heroEntities.add(new HeroEntity(test.getmValue(),false));
                           }
                       }
                       ItemHeroEntity entity=new ItemHeroEntity("",false,null,letter,null,null,5,null,null,null,heroEntities);
                       checked.add(entity);
                   }
                   //GameID为107的标类订单（非万战订单）在首位加入随机英雄.
                   if (taskInfoManager.GameID==107&&taskInfoManager.dailianValue.equals("标类")){
                       if (!taskInfoManager.orderType.equals("万战订单")){
                           List<HeroEntity> heroEntities=new ArrayList<>();
                           heroEntities.add(new HeroEntity("随机英雄",false));
                           ItemHeroEntity hero=new ItemHeroEntity("随机英雄",false,null,"#",null,null,5,null,null,null,heroEntities);
                           checked.add(0,hero);
                       }
                   }
                   // Rebuilt in the same sorted order as the groups, so the side index lines up
                   // with the group list.
                   taskInfoManager.letters =new ArrayList<>();//首字母
                   for (String letter : sortlenths){
                       taskInfoManager.letters.add(new HeroEntity(letter,false));
                   }
                   return checked;
               }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<ItemHeroEntity>>() {
                   @Override
                   public void onSubscribe(Disposable d) {

                   }

                   @Override
                   public void onNext(List<ItemHeroEntity> itemHeroEntities) {
                       //实例化选择英雄对话框
                       TrusteeshipScreenPopup screenPop = TrusteeshipScreenPopup.creat(taskInfoManager.clickBean.getItemType()==16?taskInfoManager.clickBean.getValue():"");
                       // GameID 126 changes the title and search hint from hero wording to role
                       // wording.
                       if (taskInfoManager.GameID==126) screenPop.setHint("选择角色名","搜索角色名英文或者拼音");
                       // The chosen name goes straight to the activity's heroClick.
                       screenPop.setOnClick((s, integer) -> taskInfoManager.activity.heroClick(s));
                       screenPop.setItemEntitys(itemHeroEntities,taskInfoManager.letters);
                       screenPop.show(taskInfoManager.activity.getSupportFragmentManager(),"");
                       screenPop.setHeroPopOnClick((v, p) -> {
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
    }
    /**
     * SelectYuanShenActivity,原神活动；
     */
    public void SelectYuanShenActivity() {
        // The keys and values are positional: each value must be added in the same order as its
        // key.
        String domainName="share/"+"SelectYuanShenActivity";
        String[] keys={"UserID","Version","TimeStamp"};
        List<String> valueList=new ArrayList<>();
        valueList.add(Util.getUserId()+"");
        valueList.add(Util.getVersionName(MyApplication.getContext()));
        // Timestamp in seconds, computed from the current date string.
        valueList.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        GetHttp(domainName, keys, valueList);
    }
    /**
     * 获取字典列表，有缓存时直接使用缓存；
     */
    public void Action_DictList() {
        // When a cached "DictList" string exists, it goes straight to dispRuslt, whose branch for
        // this action does nothing. Only an empty cache triggers the proxied request, and this
        // method does not store that reply.
        String action=Constants.Action_DictList;
        String fixedString = SPHelper.getFixedString(MyApplication.getContext(),"DictList", "");
        if (TextUtils.isEmpty(fixedString)){
            GetHttpDG(action, null, null);
        }else dispRuslt(action,fixedString);
    }
    /**
     * GetPubOrderPriceCopyWritingInfoV3，发布订单时带寄售的价格提醒
     */
    public void GetPubOrderPriceCopyWritingInfoV3(String OrderType, String GameId, String PreferredPrice,
                                                   String OrderPrice, String TimeLimit, String IsPub,String LevelType2) {
        // Matched in dispRuslt by the substring "GetPubOrderPriceCopyWritingInfo". Unlike the V3
        // price-content request, it sends no MinPrice.
        String domainName="vendorBill/"+"GetPubOrderPriceCopyWritingInfoV3";
        String[] keys={"UserID","OrderType","GameId","PreferredPrice","OrderPrice","TimeLimit","IsPub"
                ,"LevelType2","Version","HowPrice", "TimeStamp"};
        List<String> valueList=new ArrayList<>();
        valueList.add(Util.getUserId()+"");valueList.add(OrderType);valueList.add(GameId);
        valueList.add(PreferredPrice);valueList.add(OrderPrice);valueList.add(TimeLimit);
        valueList.add(IsPub);valueList.add(LevelType2);
        valueList.add(Util.getVersionName(MyApplication.getContext()));
        // HowPrice is always "0" here and fills the tenth key slot, just before TimeStamp, so the
        // 11 keys and 11 values stay aligned.
        valueList.add(0+"");valueList.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        GetHttp(domainName, keys, valueList);
    }

    /**
     * SelectOrderPriceContentV3，发布订单时带寄售的价格提醒
     */
    public void SelectOrderPriceContentV3(String OrderType, String GameId, String PreferredPrice,
                                              String OrderPrice, String TimeLimit, String IsPub,String LevelType2,String MinPrice,String HowPrice) {
        // dispRuslt matches this reply by the exact path, so changing the prefix would send it to
        // no branch.
        String domainName="share/"+"SelectOrderPriceContentV3";
        String[] keys={"UserID","OrderType","GameId","PreferredPrice","OrderPrice","TimeLimit","IsPub"
                ,"LevelType2","Version","MinPrice","HowPrice", "TimeStamp"};
        List<String> valueList=new ArrayList<>();
        valueList.add(Util.getUserId()+"");valueList.add(OrderType);valueList.add(GameId);
        valueList.add(PreferredPrice);valueList.add(OrderPrice);valueList.add(TimeLimit);
        valueList.add(IsPub);valueList.add(LevelType2);
        valueList.add(Util.getVersionName(MyApplication.getContext()));
        // MinPrice and HowPrice come tenth and eleventh, matching their key positions among the 12
        // entries.
        valueList.add(MinPrice);valueList.add(HowPrice);valueList.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        GetHttp(domainName, keys, valueList);
    }
    /**
     * SelectRepeatTitle,查询重复标题；
     */
    public void SelectRepeatTitle(FollowInvoiceBean invoiceBean) {
        // Sent with PostHttp, so a network error reaches ErrRuslt and the form still moves on
        // through RepeatTitleNext.
        String domainName="share/"+"SelectRepeatTitle";
        String[] keys={"UserID","Title","GameId","LevelType","Version","SerialNo","TimeStamp"};
        List<String> valueList=new ArrayList<>();
        valueList.add(Util.getUserId()+"");
        String s=invoiceBean.getOrderDeatilsBean().getTitle();
        // Surrounding spaces are trimmed from a non-empty title; an empty or null title is passed
        // as it is.
        valueList.add(!TextUtils.isEmpty(s)?s.trim():s);
        valueList.add(invoiceBean.getOrderDeatilsBean().getGameID()+"");
        valueList.add(invoiceBean.getLevetype());
        valueList.add(Util.getVersionName(MyApplication.getContext()));
        valueList.add(invoiceBean.getOrderDeatilsBean().getSerialNo());
        valueList.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        PostHttp(domainName, keys, valueList);
    }

    /**
     * 获取英雄数据.
     * @param gameID 游戏id
     * @param orderType 订单类型，为空时不传
     */
    public void GetHeroDatas(int gameID,String orderType) {
        // The loading dialog shown here is dismissed by GetHttp's onComplete or onError.
        Util.showDialog(taskInfoManager.activity.getSupportFragmentManager());
        String domainName="revision/"+"GameHeroes";
        // The key array is chosen by the same test as the optional OrderType value, so keys and
        // values stay the same length.
        String[] keys= TextUtils.isEmpty(orderType)?new String[]{"GameID","TimeStamp"}:new String[]{"GameID","OrderType","TimeStamp"};
        List<String>valueList=new ArrayList<>();
        valueList.add(gameID+"");
        if (!TextUtils.isEmpty(orderType)) valueList.add(orderType);
        valueList.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        GetHttp(domainName, keys, valueList);
    }
    //标签发布时间表
    public void SelectOrderDate(int gameID, String orderType) {
        String domainName="share/"+"SelectOrderDate";
        // Note the key "UserId" here, while the other requests send "UserID".
        String[] keys={"UserId","GameID","OrderType","Version","TimeStamp"};
        List<String> valueList=new ArrayList<>();
        valueList.add(Util.getUserId()+"");
        valueList.add(gameID+"");
        valueList.add(orderType);
        valueList.add(Util.getVersionName(MyApplication.getContext()));
        valueList.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        GetHttp(domainName, keys, valueList);
    }
    /**
     * RecommendPrice，发布订单时根据标题获取推荐价格
     */
    public void RecommendPrice(String Title,String ZoneServerID) {
        // Uses the bare path with the proxied GET; dispRuslt matches it by substring.
        String domainName="RecommendPrice";
        String[] keys={"Title","ZoneServerID","PriceType"};
        List<String> valueList=new ArrayList<>();
        valueList.add(Title);valueList.add(ZoneServerID);
        // PriceType: GameID 110 with typeDailian 1 and typeOrder 1 gives "1". Otherwise typeOrder
        // 1 gives "0" and any other typeOrder gives "1"; for example, GameID 110, typeDailian 2,
        // typeOrder 1 gives "0".
        valueList.add(taskInfoManager.GameID==110&&taskInfoManager.typeDailian==1&&taskInfoManager.typeOrder==1?"1":taskInfoManager.typeOrder==1?"0":"1");
        // Resets the price hint to empty (null, -1) before the request, so a stale recommendation
        // is not shown while it is pending.
        taskInfoManager.activity.sugHintPrs.setRecommendPrice(null,-1);
        GetHttpDG(domainName, keys, valueList);
    }
    //获取热单率.
    public void getsider(String orderType,String gameID,String gameType,String gameLevel,String serverType,String orderPrice) {
        // The reply raises recBasePrice by the returned rate, so this should follow a completed
        // RecommendPrice reply.
        String domainName="chatRoom/"+"GetChatRoomOrderAddRateNew";
        String[] keys={"OrderType","GameID","GameType","GameLevel","ServerType","OrderPrice","TimeStamp"};
        List<String> valueList=new ArrayList<>();
        valueList.add(orderType);valueList.add(gameID);
        valueList.add(gameType);valueList.add(gameLevel);
        valueList.add(serverType);valueList.add(orderPrice);
        valueList.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        GetHttp(domainName, keys, valueList);
    }
    //post实例
    public void PostHttp(String domainName, String[] key, List<String> value) {
            // Public, unlike the GET helpers. Its subscription is added to compositeDisposable, so
            // clearing that container cancels the request.
            io.dcloud.H514D19D6.http.Observable.getInstance().PostJsonHttp(domainName,key, value)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            taskInfoManager.compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(String result) {
                            if (result != null && !TextUtils.isEmpty(result))
                               dispRuslt(domainName,result);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Unlike the GET helpers, this error path does not dismiss the loading
                            // dialog.
                            ErrRuslt(domainName);
                            LogUtil.e("onError:" + e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
    }
    /**
     * get请求.
     */
    private void GetHttp(String domainName, String[] key, List<String> value) {
        // Used by every GET request except RecommendPrice and DictList; loading is dismissed on
        // both completion and error, even for callers that never showed it.
        io.dcloud.H514D19D6.http.Observable.getInstance().GetHttp(domainName, key, value)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        taskInfoManager.compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(String result) {
                        // An empty reply is dropped before dispRuslt, so its branch, such as the
                        // date picker, never runs.
                        if (!TextUtils.isEmpty(result))
                            dispRuslt(domainName,result);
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
    /**
     * get请求-代理.
     */
    private void GetHttpDG(String domainName, String[] key, List<String> value) {
        // Same flow as GetHttp but through the transport's GetHttpDG call; it serves
        // RecommendPrice and the dictionary list.
        io.dcloud.H514D19D6.http.Observable.getInstance().GetHttpDG(domainName, key, value)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        taskInfoManager.compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(String result) {
                        if (!TextUtils.isEmpty(result))
                            dispRuslt(domainName,result);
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
}
