/*
 * Builds a ReleaseIntentEntity for republishing an order, then runs a chain of asynchronous
 * requests that fill in its price data. setIntentReuslt fills the entity from an existing order
 * and a guidance result. It then reads the cached zone/server list, requests a recommended price
 * with ordertype 1, calls SelectOrderPriceContentV3, and finally starts ReleaseOrderActivity.
 * setLolRelInGoodOrder works on an entity the caller already filled and requests a recommended
 * price with ordertype 2, which leads to GetPubOrderPriceCopyWritingInfoV3 and an update of the
 * open ReleaseOrderActivity. Every callback shares intentEntity and compositeDisposable, so
 * setCompositeDisposable must be called before either entry point.
 */
package io.dcloud.H514D19D6.activity.release.presenters;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.activity.order.neworderdetail.entity.TaskGuieanceEntity;
import io.dcloud.H514D19D6.activity.release.ReleaseOrderActivity;
import io.dcloud.H514D19D6.activity.release.entity.MerchantPriceList;
import io.dcloud.H514D19D6.activity.release.entity.MultiPriceEntity;
import io.dcloud.H514D19D6.activity.release.entity.ReleaseIntentEntity;
import io.dcloud.H514D19D6.activity.release.entity.RepeatTitleEntity;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.entity.RecommendPrice;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.Util;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TaskGuidancePresenters {

    /**
     * Every onSubscribe adds its Disposable here, so this must be set before any request starts or
     * the first subscription throws a NullPointerException.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Shared by all callbacks in the chain; each entry point replaces it, so running both paths at
     * once on one instance would mix their data.
     */
    private ReleaseIntentEntity intentEntity;
    /**
     * Only setIntentReuslt sets this; GetHttp uses it to start ReleaseOrderActivity after
     * SelectOrderPriceContentV3 answers.
     */
    private Activity activity;
    /**
     * Only setLolRelInGoodOrder sets this; when it is non-null, the
     * GetPubOrderPriceCopyWritingInfoV3 response is pushed into this screen.
     */
    ReleaseOrderActivity releaseOrderActivity;

    /**
     * Returns a bare instance whose compositeDisposable is still null; chain it as
     * onCreat().setCompositeDisposable(d).setIntentReuslt(...).
     */
    public static TaskGuidancePresenters onCreat() {
        return new TaskGuidancePresenters();
    }

    /**
     * Returns this so the call can be chained straight into an entry point.
     */
    public TaskGuidancePresenters setCompositeDisposable(CompositeDisposable compositeDisposable) {
        this.compositeDisposable = compositeDisposable;
        return this;
    }

    /**
     * Copies game, zone, order type and title fields from the order details into a new entity,
     * then derives the grade rune, edit title, fixed title and order mode from the guidance
     * result. It ends by starting the async chain, so it returns before any price data exists.
     */
    public void setIntentReuslt(Activity activity, OrderDeatilsBean orderDeatilsBean, TaskGuieanceEntity.ResultDTO result, String lefeHead) {
        this.activity = activity;
        intentEntity = new ReleaseIntentEntity();
        intentEntity.setGuideOrder(true);
        intentEntity.setTaskGuidBean(result);
        intentEntity.setLefeHead(lefeHead);
        int gameID = orderDeatilsBean.getGameID();
        intentEntity.setGameID(gameID);
        intentEntity.setOrderDeatilsBean(orderDeatilsBean);


        intentEntity.setPageType(100);
        // IsPub 3 or 4 gives enter type 2 (陪练) and any other value gives 1 (代练); this value later
        // picks the title word, the PriceType and the IsPub sent to the server.
        intentEntity.setEnterType(orderDeatilsBean.getIsPub() == 3 || orderDeatilsBean.getIsPub() == 4 ? 2 : 1);   //代练或陪练
        // For game "G", enter type 1, zone "Z" and server "S", the title is "G代练/Z/S";
        // getOrderType later searches this title for 国标 and 魔方.
        intentEntity.setTitle(orderDeatilsBean.getGame() + (intentEntity.getEnterType() == 1 ? "代练" : "陪练") + "/" + orderDeatilsBean.getZone() + "/" + orderDeatilsBean.getServer());
        // These three calls must keep this order: getFixTitle reads getGradeRune() and
        // getEditTitle() from the entity to build recommendPriceTitle, so both must already be
        // set.
        intentEntity.setGradeRune(getGradeRune(gameID, result, orderDeatilsBean));
        intentEntity.setEditTitle(getEditTitle(gameID, result, orderDeatilsBean));
        intentEntity.setFixedTitle(getFixTitle(gameID, result, orderDeatilsBean));
        intentEntity.setZhiding(-1);
        intentEntity.setGameName(orderDeatilsBean.getGame());
        intentEntity.setLevelType2(orderDeatilsBean.getLevelType2());
        // OrderType 2 maps to 限时订单, 1 to 全胜订单, and any other value to 普通订单.
        intentEntity.setCategory(orderDeatilsBean.getOrderType() == 2 ? "限时订单" : orderDeatilsBean.getOrderType() == 1 ? "全胜订单" : "普通订单");
        intentEntity.setZoneServerID(orderDeatilsBean.getZoneServerID());
        intentEntity.setRecode(orderDeatilsBean.getReCode());

        HashMap<String, Integer> hashMapName = getOrderModers();
        // A level type name missing from getOrderModers, or a null name, gets 11; a known name
        // such as 巅峰赛 gets 2.
        int orderMode = hashMapName.get(result.getLevelTypeName()) != null ? hashMapName.get(result.getLevelTypeName()) : 11;   //默认为自定义发布
        intentEntity.setOrderMode(orderMode);

        // CurrInfo is copied only when it is non-empty, so an empty value leaves the entity's own
        // default in place.
        if (!TextUtils.isEmpty(orderDeatilsBean.getCurrInfo())) {
            intentEntity.setCurrInfo(orderDeatilsBean.getCurrInfo());
        }
        // Reads the zone/server cache off the main thread; the recommended price request is made
        // from its onNext.
        getCashList();
    }

    /**
     * One-touch republish path: the caller's entity must already hold gameID, zoneServerID and
     * order details, because the price requests and getOrderType read them. dto.getLevelTypeName()
     * must be non-null, since equals is called on it.
     */
    public void setLolRelInGoodOrder(ReleaseOrderActivity releaseOrderActivity, ReleaseIntentEntity intentEntity, RepeatTitleEntity.ResultDTO dto) {
        this.releaseOrderActivity = releaseOrderActivity;
        intentEntity.setOneTouch(true);
        intentEntity.setEnterType(1);

        String levelTypeName = dto.getLevelTypeName();
        // Only 排位赛 maps to 10; every other level type name, including unexpected ones, maps to 12.
        String levelType2 = levelTypeName.equals("排位赛") ? "10" : "12";        // 10 : 排位赛  12 : 定位赛
        intentEntity.setLevelType2(levelType2);
        intentEntity.setEditTitle("");
        intentEntity.setGradeRune(dto.getOrderTypeName());
        if (levelTypeName.equals("排位赛")) {
            // For start "钻石 IV", end "钻石 III" and gradeName1 "50", this gives
            // "钻石IV-钻石III(已有50胜点)"; spaces are stripped only from the start and end names.
            intentEntity.setFixedTitle(dto.getStartName().replace(" ", "") + "-" + dto.getEndName().replace(" ", "") + "(已有" + dto.getGradeName1() + "胜点)");
        } else {
            // For gradeName1 "A", level type name "定位赛" and end name "B", this gives "A 定位赛B".
            intentEntity.setFixedTitle(dto.getGradeName1() + " " + dto.getLevelTypeName() + dto.getEndName());
        }

        intentEntity.setZhiding(-1);
        HashMap<String, Integer> hashMapName = getOrderModers();
        int orderMode = hashMapName.get(dto.getLevelTypeName()) != null ? hashMapName.get(dto.getLevelTypeName()) : 11;   //默认为自定义发布
        intentEntity.setOrderMode(orderMode);
        // Stored so the callbacks of GetHttpDG and GetHttp work on this same entity.
        this.intentEntity = intentEntity;
        // Here the fixed title itself is the price title, and ordertype 2 routes the result to
        // GetPubOrderPriceCopyWritingInfo instead of SelectOrderPriceContentV3.
        RecommendPrice(intentEntity.getFixedTitle(), intentEntity.getZoneServerID(), intentEntity.getGameID(), intentEntity.getEnterType(), 2);
    }

    /**
     * Written only as a side effect of getFixTitle and read in getCashList's onNext, so on the
     * setIntentReuslt path it holds the title sent to RecommendPrice.
     */
    private String recommendPriceTitle = "";

    /**
     * Game 107 yields a value only for levelType2 13 or 15, and game 156 only for 18; games 100,
     * 133, 124 and 239 take the order type name; everything else returns "". levelType2 must be
     * non-null for games 107 and 156.
     */
    private String  getGradeRune(int gameId, TaskGuieanceEntity.ResultDTO result, OrderDeatilsBean orderDeatilsBean) {
        String levelType2 = orderDeatilsBean.getLevelType2();
        if (gameId == 107) {
            if (levelType2.equals("13")) {
                return result.getLevelTypeName();
            } else if (levelType2.equals("15")) {
                return result.getMemo2() + result.getLevelTypeName();
            }
        } else if (gameId == 100 || gameId == 133 || gameId == 124 || gameId == 239) {
            return result.getOrderTypeName();
        } else if (gameId == 156 && levelType2.equals("18")) {
            return result.getLevelTypeName();
        }
        return "";
    }


    /**
     * Only games 107, 124 and 133 get an edit title; for example memo1 "10" on game 107 gives
     * "铭文10级", and gradeName1 "80" on game 124 gives "(已有80分)".
     */
    private String getEditTitle(int gameId, TaskGuieanceEntity.ResultDTO result, OrderDeatilsBean orderDeatilsBean) {
        String editTitle = "";
        if (gameId == 107) {
            editTitle = "铭文" + result.getMemo1() + "级";
        } else if (gameId == 124) {
            editTitle = "(已有" + result.getGradeName1() + "分)";
        } else if (gameId == 133) {
            editTitle = "(已有" + result.getGradeName1() + "分)";
        }
        return editTitle;
    }

    /**
     * Builds the displayed fixed title and, as a side effect, sets recommendPriceTitle; game 110
     * also stores memo2 as rzsl. Games not listed get an empty title. It relies on intentEntity
     * already holding the edit title and grade rune.
     */
    private String getFixTitle(int gameId, TaskGuieanceEntity.ResultDTO result, OrderDeatilsBean orderDeatilsBean) {
        String title = "";
        String levelType2 = orderDeatilsBean.getLevelType2();
        if (gameId == 107) {
            if (levelType2.equals("10")) {
                title = result.getStartName() + "-" + result.getEndName();
            } else if (levelType2.equals("13")) {
                title = result.getStartName() + "分-" + result.getEndName() + "分";
            } else if (levelType2.equals("15")) {
                title = "战力" + result.getStartName() + "分-" + result.getEndName() + "分 " + result.getGradeName1();
            }
        } else if (gameId == 100) {
            // For start "大师", gradeName1 "100" and end "200", this gives "大师100胜点-200胜点".
            if (result.getStartName().contains("大师")) {
                title = result.getStartName() + result.getGradeName1() + "胜点-" + result.getEndName() + "胜点";
            } else {
                // "胜点" is appended only when the end name already contains it; start "白金I", end
                // "钻石IV" and gradeName1 "10胜点" give "白金I-钻石IV (10胜点)".
                if (result.getEndName().contains("胜点"))
                    title = result.getStartName() + "-" + result.getEndName() + "胜点 (" + result.getGradeName1() + ")";
                else
                    title = result.getStartName() + "-" + result.getEndName() + " (" + result.getGradeName1() + ")";
            }
        } else if (gameId == 156) {
            if (levelType2.equals("10")) {
                title = result.getStartName() + "-" + result.getEndName();
            } else {
                title = result.getStartName() + "-" + result.getEndName() + " (已有" + result.getGradeName1() + "分)";
            }
        } else if (gameId == 110) {
            title = result.getStartName() + "-" + result.getEndName() + "(已有" + result.getGradeName1() + "分)";
            // rzsl is set only on this branch, from memo2.
            intentEntity.setRzsl(result.getMemo2());
        } else if (gameId == 138 || gameId == 239) {
            if (result.getStartName().contains("大师")) {
                title = result.getStartName() + result.getGradeName1() + "胜点-" + result.getEndName() + "胜点";
            } else {
                if (result.getEndName().contains("胜点"))
                    title = result.getStartName() + "-" + result.getEndName() + "胜点 (" + result.getGradeName1() + ")";
                else
                    title = result.getStartName() + "-" + result.getEndName() + " (" + result.getGradeName1() + ")";
            }
        } else if (gameId == 133 || gameId == 124 || gameId == 136) {
            title = result.getStartName() + "-" + result.getEndName();
        } else if (gameId == 121) {
            if (result.getStartName().contains("车神")) {
                title = result.getStartName() + result.getGradeName1() + "分-" + result.getEndName() + "分";
            } else {
                title = result.getStartName() + "-" + result.getEndName();
            }
        }
        // A non-empty edit title is appended after a space. For game 107 with levelType2 13, grade
        // rune "巅峰赛", title "1200分-1500分" and edit title "铭文10级" give "巅峰赛1200分-1500分 铭文10级". Game
        // 107 with any other levelType2 leaves recommendPriceTitle at its previous value.
        if (!TextUtils.isEmpty(intentEntity.getEditTitle())) {
            if (gameId == 107) {
                if (levelType2.equals("10")) {
                    recommendPriceTitle = title + " " + intentEntity.getEditTitle();   //铭文单独传处理
                } else if (levelType2.equals("13")) {
                    recommendPriceTitle = intentEntity.getGradeRune() + title + " " + intentEntity.getEditTitle();   //铭文单独传处理
                } else if (levelType2.equals("15")) {
                    recommendPriceTitle = intentEntity.getGradeRune() + title + " " + intentEntity.getEditTitle();   //铭文单独传处理
                }
            } else {
                recommendPriceTitle = title + " " + intentEntity.getEditTitle();
            }
        } else {
            // With an empty edit title, game 156 with levelType2 18 still joins grade rune, title
            // and the empty edit title, so the result ends with a space.
            if (gameId == 156 && levelType2.equals("18")) {
                recommendPriceTitle = intentEntity.getGradeRune()+ " " +title + " " + intentEntity.getEditTitle();
            } else {
                recommendPriceTitle = title;
            }
        }
        return title;
    }


    /**
     * Builds a fresh map on every call, mapping level type names to order-mode codes 1 to 14 and
     * 21 to 23; the callers fall back to 11 when a name is not found.
     */
    private HashMap<String, Integer> getOrderModers() {
        HashMap<String, Integer> hashMapName = new HashMap<>();
        hashMapName.put("排位赛", 1);
        hashMapName.put("巅峰赛", 2);
        hashMapName.put("荣耀战力", 3);
        hashMapName.put("晋级赛", 4);
        hashMapName.put("定位赛", 5);
        hashMapName.put("代币", 6);
        hashMapName.put("宝典", 7);
        hashMapName.put("峡谷之巅", 8);
        hashMapName.put("等级", 9);
        hashMapName.put("任务/日常", 10);
        hashMapName.put("自定义发布", 11);
        hashMapName.put("大国标", 12);
        hashMapName.put("小国标", 13);
        hashMapName.put("魔方", 14);
        hashMapName.put("段位",21);
        hashMapName.put("时长",22);
        hashMapName.put("场次",23);
        return hashMapName;
    }

    /**
     * Maps the same kind of names to levelType2 codes; 10, 13, 15 and 18 match the values tested
     * in getGradeRune and getFixTitle.
     */
    public HashMap<String, Integer> getLeveTypes() {
        HashMap<String, Integer> hashMapName = new HashMap<>();
        hashMapName.put("排位赛", 10);
        hashMapName.put("晋级赛", 11);
        hashMapName.put("定位赛", 12);
        hashMapName.put("巅峰赛", 13);
        hashMapName.put("荣耀战力", 15);
        hashMapName.put("代币", 16);
        hashMapName.put("宝典", 17);
        hashMapName.put("峡谷之巅", 18);
        hashMapName.put("大国标", 19);
        hashMapName.put("小国标", 20);
        hashMapName.put("魔方", 21);

        return hashMapName;
    }

    /**
     * Parses the cached zone/server JSON (an empty string when nothing is cached) on the io
     * scheduler and delivers it on the main thread. A parse failure ends in onError, which only
     * hides the loading indicator, so no price request is made.
     */
    public void getCashList() {
        Observable.just(SPHelper.getFixedString(MyApplication.getInstance(), CommonCode.T_GameZoneServerList, ""))
                .map(new Function<String, List<GameZoneServerListBean>>() {
                    @Override
                    public List<GameZoneServerListBean> apply(String s) throws Exception {
                        return GsonTools.fromJsonArray(s, GameZoneServerListBean.class);
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<GameZoneServerListBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }


            @Override
            public void onNext(List<GameZoneServerListBean> gameZoneServerListBeans) {

                intentEntity.setGameZoneServerList(gameZoneServerListBeans);
                // The price title must already have been set by getFixTitle during
                // setIntentReuslt; ordertype 1 sends the result on to SelectOrderPriceContentV3.
                RecommendPrice(recommendPriceTitle, intentEntity.getZoneServerID(), intentEntity.getGameID(), intentEntity.getEnterType(), 1);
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
     * PriceType is "1" for game 110 when the title contains "日常+活跃", otherwise "0" for enter type
     * 1 and "1" for any other enter type; for example game 100 with enter type 2 sends "1".
     */
    public void RecommendPrice(String title, String zoneServerID, int gameID, int enterType, int ordertype) {
        String APIUrl = "RecommendPrice";
        String[] key = new String[]{"Title", "ZoneServerID", "PriceType"};
        List<String> value = new ArrayList<>();
        value.add(title);
        value.add(zoneServerID);
        value.add(gameID == 110 && title.contains("日常+活跃") ? "1" : enterType == 1 ? "0" : "1");
        GetHttpDG(APIUrl, key, value, ordertype);
    }

    /**
     * Keys and values are matched by position, so any added parameter must go into both at the
     * same index. HowPrice is fixed at "0" and TimeStamp is the current time in seconds.
     */
    public void GetPubOrderPriceCopyWritingInfo(String OrderType, String GameId, String PreferredPrice, String OrderPrice, String TimeLimit, String IsPub, String LevelType2) {
        String method = "vendorBill/";
        String uri = method + "GetPubOrderPriceCopyWritingInfoV3";
        String[] key = new String[]{"UserID", "OrderType", "GameId", "PreferredPrice", "OrderPrice", "TimeLimit", "IsPub", "LevelType2", "Version", "HowPrice","TimeStamp"};
        List<String> value = new ArrayList<>();
        value.add(Util.getUserId() + "");
        value.add(OrderType);
        value.add(GameId);
        value.add(PreferredPrice);
        value.add(OrderPrice);
        value.add(TimeLimit);
        value.add(IsPub);
        value.add(LevelType2);
        value.add(Util.getVersionName(MyApplication.getContext()));
        value.add("0");
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp(uri, key, value);
    }

    /**
     * Same positional pairing as GetPubOrderPriceCopyWritingInfo, with MinPrice and a
     * caller-supplied HowPrice placed before TimeStamp.
     */
    public void SelectOrderPriceContentV3(String OrderType, String GameId, String PreferredPrice, String OrderPrice, String TimeLimit, String IsPub, String LevelType2, String MinPrice,String HowPrice) {
        String method = "share/";
        String uri = method + "SelectOrderPriceContentV3";
        String[] key = new String[]{"UserID", "OrderType", "GameId", "PreferredPrice", "OrderPrice", "TimeLimit", "IsPub", "LevelType2", "Version", "MinPrice", "HowPrice","TimeStamp"};
        List<String> value = new ArrayList<>();
        value.add(Util.getUserId() + "");
        value.add(OrderType);
        value.add(GameId);
        value.add(PreferredPrice);
        value.add(OrderPrice);
        value.add(TimeLimit);
        value.add(IsPub);
        value.add(LevelType2);
        value.add(Util.getVersionName(MyApplication.getContext()));
        value.add(MinPrice);
        value.add(HowPrice);
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp(uri, key, value);
    }

    //orderType 1 : 获取 SelectOrderPriceContentV3  2 : 获取 GetPubOrderPriceCopyWritingInfoV3
    private void GetHttpDG(String ApiUrl, String[] key, List<String> value, int orderType) {
        // Parses the response into RecommendPrice and stores it, then starts the second request
        // with BasePrice as both the preferred price and the order price. A parse error, or any
        // exception while starting the follow-up, only hides the loading indicator.
        io.dcloud.H514D19D6.http.Observable.getInstance().GetHttpDG(ApiUrl, key, value)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(String s) {
                        try {
                            RecommendPrice recommendPrice = GsonTools.changeGsonToBean(s, RecommendPrice.class);
                            intentEntity.setRecommendPrice(recommendPrice);
                            if (orderType == 1) {
                                OrderDeatilsBean orderDeatilsBean = intentEntity.getOrderDeatilsBean();
                                // IsPub is "3" when the original order's IsPub is 3 or 4 and "1"
                                // otherwise, the same split as the enter type in setIntentReuslt.
                                // This branch needs the entity to hold order details.
                                SelectOrderPriceContentV3((getOrderType()) + "", intentEntity.getGameID() + "", recommendPrice.getBasePrice(),
                                        recommendPrice.getBasePrice(), recommendPrice.getTimeLimit(), ((orderDeatilsBean.getIsPub() == 3 || intentEntity.getOrderDeatilsBean().getIsPub() == 4) ? "3" : "1"), orderDeatilsBean.getLevelType2(),recommendPrice.getMinPrice(),"0");
                            } else {
                                // IsPub comes from the enter type here (2 gives "3", anything else
                                // "1"), and levelType2 comes from the entity rather than from the
                                // order details.
                                GetPubOrderPriceCopyWritingInfo((getOrderType()) + "", intentEntity.getGameID() + "", recommendPrice.getBasePrice(),
                                        recommendPrice.getBasePrice(), recommendPrice.getTimeLimit(), (intentEntity.getEnterType() == 2 ? "3" : "1"),
                                        intentEntity.getLevelType2());
                            }
                        } catch (Exception e) {
                            Util.dismissLoading();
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


    /**
     * The first matching branch wins. Whole-win details (OrderType 1) give 4 even for game 101,
     * and time-limited details (OrderType 2) give 6. When nothing matches, the result is 1. Order
     * details, zoneServerID for game 107, title, and levelType2 for game 394 must all be non-null.
     */
    public int getOrderType() {
        int orderType;
        int gameID = intentEntity.getGameID();
        String tmpServeName = intentEntity.getZoneServerID();
        OrderDeatilsBean orderDeatilsBeana = intentEntity.getOrderDeatilsBean();
        String levelTypea = orderDeatilsBeana.getLevelType2();
        int orderTypea = orderDeatilsBeana.getOrderType();
        if (intentEntity.getCategory() == 2 || orderTypea == 1) {
            orderType = 4;
        } else if (intentEntity.getCategory() == 1 || orderTypea == 2) {
            orderType = 6;
        } else if (orderDeatilsBeana.getIsPub() == 2) {
            orderType = 2;
        } else if (gameID == 107 && (tmpServeName.equals("107103017699200") || tmpServeName.equals("107103117699300") || tmpServeName.equals("107103217699400") || tmpServeName.equals("107103317699500")) || (gameID == 101)) {
            orderType = 3;
        } else if (intentEntity.getTitle().contains("国标") || intentEntity.getTitle().contains("魔方")) {
            orderType = 5;
        } else if (gameID == 394 && (levelTypea.equals("40") || levelTypea.equals("34"))) {
            orderType = 8;
        }else if(gameID == 394 && levelTypea.equals("28")){
            orderType = 7;
        }else {
            orderType = 1;
        }
        return orderType;
    }


    /**
     * Picks the response handler by checking which endpoint name the uri contains. An empty
     * response is ignored apart from onComplete hiding the loading indicator.
     */
    private void GetHttp(String uri, String[] key, List<String> value) {
        io.dcloud.H514D19D6.http.Observable.getInstance().GetHttp(uri, key, value)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(String s) {
                        if (!TextUtils.isEmpty(s)) {
                            if (uri.contains("SelectOrderPriceContentV3")) {
                                MultiPriceEntity multiPriceEntity = GsonTools.changeGsonToBean(s, MultiPriceEntity.class);
                                // The multi-price data is stored only when its result list is
                                // non-empty, but the activity is started either way, with the
                                // entity passed as the "releaseIntent" extra.
                                if (multiPriceEntity != null && multiPriceEntity.getResult() != null && !multiPriceEntity.getResult().isEmpty())
                                    intentEntity.setMultiPriceEntity(multiPriceEntity);
                                Intent intent = new Intent(activity, ReleaseOrderActivity.class);
                                intent.putExtra("releaseIntent", intentEntity);
                                activity.startActivity(intent);
                            } else if (uri.contains("GetPubOrderPriceCopyWritingInfoV3")) {
                                MerchantPriceList merchantPriceList = GsonTools.changeGsonToBean(s, MerchantPriceList.class);
                                if (merchantPriceList != null && merchantPriceList.getResult() != null) {
                                    intentEntity.setMerchantPriceList(merchantPriceList.getResult());
                                }
                                // Only the setLolRelInGoodOrder path sets releaseOrderActivity;
                                // there the updated entity is handed back to the open screen,
                                // addMultiPriceFr is called, and txt_cus_right is made visible.
                                if (releaseOrderActivity != null){
                                    releaseOrderActivity.intentEntity = intentEntity;
                                    releaseOrderActivity.addMultiPriceFr();
                                    releaseOrderActivity.txt_cus_right.setVisibility(View.VISIBLE);
                                }
                            }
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

}
