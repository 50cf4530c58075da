/*
 * Keeps the state of an order-filter screen in one process-wide instance, rebuilt from a
 * serialized ScreenTransferEntity that arrives in an Activity's intent. A caller first passes the
 * Activity to TransferParams and then calls initParmas, which reads the entity, drops the Activity
 * reference, and fills the option lists and the selected positions. Most options are stored as two
 * lists with matching indexes: one holds the labels shown to the user and the other holds the
 * string values used in the saved filter, and a single position field points into both. A position
 * of -1 means either that no stored value matched or that a custom min/max input was restored
 * instead. The game ID and the publish type IsPub decide which order types, grade lists and score
 * ranges get filled.
 */
package io.dcloud.H514D19D6.fragment.homeorder.screen.presenters;

import android.app.Activity;
import android.text.TextUtils;

import io.dcloud.H514D19D6.fragment.homeorder.screen.Entity.ScreenEntity;
import io.dcloud.H514D19D6.fragment.homeorder.screen.Entity.ScreenTransferEntity;
import io.dcloud.H514D19D6.utils.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

public class ScreenParams {
    /**
     * Filled by initParmas and read again later by haveGradeList, so it must be set before that
     * method is called.
     */
    private ScreenTransferEntity screenResult;
    /**
     * Set only by TransferParams and cleared by initParmas right after the extra is read. Because
     * of this, each initParmas call needs a fresh TransferParams call before it.
     */
    private Activity activity;

    public boolean FilterSwitch;//帅选开关
    public int GameID;//游戏ID
    public int IsPub;//发单类型

    public String pageNotice = "";
    public List<ScreenEntity> pageList;

    public int levelType2;
    public String levelTypeValue="";

    //grade
    public List<String> starGrades;//起始段位
    public List<String> endGrades;//目标段位
    public List<String> xgzd_Grades;//峡谷之巅段位
    public List<String> db_grades;//代币

    /**
     * The value -1 means nothing is selected. initOrderTypeParams overwrites these when the
     * order-type branch applies, and index 0 there stands for the "不限" entry.
     */
    public int starGradePos=-1;//起始段位
    public int endGradePos=-1;//目标段位
    public int db_gradePos=-1;//代币段位

    //score
    public List<String> d_scoreRanges;//巅峰赛分数
    /**
     * Matches d_scoreRanges by index. Each entry is "min_max" as built from score1 and score2, for
     * example "1401_1600" at index 2.
     */
    public List<String> d_scoreRanges_sever;//巅峰赛分数
    public List<String> ry_scoreRanges;//荣耀战力
    public List<String> ry_scoreRanges_sever;//荣耀战力

    public int d_scoreRangPos=-1;//巅峰赛分数
    public int ry_scoreRangPos=-1;//荣耀战力

    //单价范围
    public List<String> priceList;
    public List<String> priceList_sever;
    /**
     * The value -1 means a custom range was restored into mixInputPrice and maxInputPrice instead
     * of a preset.
     */
    public int pricePos=0;
    //保证金比例
    public List<String> arbitRates;
    public List<String> arbitRates_sever;
    public int arbitRatePos=0;
    //结算时间
    public List<String> settlementTimes;
    public List<String> settlementTimes_server;
    public int settlementPos=0;
    //自定义输入
    public String mixInputPrice = "";
    public String maxInputPrice = "";
    public String mixInputGrade = "";
    public String maxInputGrade = "";
    //英雄列表
    public List<String> allHeroList;//所有英雄集合
    public List<String> partHeroList_9;//部分英雄
    public List<String> partHeroList_16;//部分英雄
    public ArrayList<String> checkHeros;//选中的英雄
    //订单类型
    public LinkedHashMap<String, Integer> orderTypeMaps;

    //紧缩
    public boolean expand=false;
    public boolean haveOrderType=false;

    public boolean haveGamePei=false;
    public boolean haveHeros=false;
    public boolean isclosetype=false;

    /**
     * Call order matters here. The fixed lists must exist before initPriceParams and
     * initOrderTypeParams look values up in them, and the arbitration and settlement indexOf
     * lookups run last. If a stored value is absent, indexOf leaves those positions at -1.
     */
    public void initParmas(){
        screenResult = (ScreenTransferEntity) activity.getIntent().getSerializableExtra("screenTransferEntity");
        // Drops the Activity reference so the long-lived instance does not keep the Activity.
        activity = null;
        FilterSwitch=screenResult.getFilterType()!=0;
        GameID=screenResult.getGameID();
        IsPub=screenResult.getIsPub();
        pageNotice=screenResult.getPageNotice();
        isclosetype=screenResult.isIsclosetype();
        // Only these four game IDs get an order-type map and the order-type filters. Of those,
        // only 107 and 100 also get hero lists.
        haveOrderType=GameID==394||GameID==107||GameID==100||GameID==156;
        haveHeros=GameID==107||GameID==100;
        if (haveOrderType) initializeLevetypeMap();//初始化订单类型 map
        if (haveHeros) initHeroDatas();//初始化英雄信号数据
        initOrderTypeFixedParams();//初始化订单类型下的固定数据
        initPriceParams();//初始化金额筛选参数
        if (haveOrderType) initOrderTypeParams();//初始化订单类型地下数据的筛选参数

        arbitRatePos=arbitRates_sever.indexOf(screenResult.getPubCancel());
        settlementPos=settlementTimes_server.indexOf(screenResult.getSettleHour());

    }

    /**
     * 初始化金额筛选参数
     */
    private void initPriceParams() {
        //金额筛选
        if (priceList_sever.contains(screenResult.getPrice_Str())) {
            pricePos = priceList_sever.indexOf(screenResult.getPrice_Str());
        } else {
            if (screenResult.getPrice_Str().contains("_")) {
                pricePos = -1;
                mixInputPrice = screenResult.getPrice_Str().split("_")[0];
                maxInputPrice = screenResult.getPrice_Str().split("_")[1];
            } else {
                pricePos = 0;
            }
        }
    }

    /**
     * 初始化all英雄集合
     */
    private void initHeroDatas() {
        allHeroList = screenResult.getHeroList();
        partHeroList_9 = new ArrayList<>();
        partHeroList_16 = new ArrayList<>();
        // The 16-hero list is built only when there are more than 16 heroes. It gets a leading
        // "不限" and a trailing "全部英雄.." entry, which makes 18 items in total. With 16 or fewer
        // heroes it stays empty.
        if (allHeroList.size() > 16) {
            partHeroList_16.add("不限");
            partHeroList_16.addAll(allHeroList.subList(0, 16));
            partHeroList_16.add("全部英雄..");
        }
        // Likewise, the 9-hero list stays empty unless there are more than 9 heroes, and it holds
        // just the first 9 with no extra entries.
        if (allHeroList.size() > 9) {
            partHeroList_9.addAll(allHeroList.subList(0, 9));
        }
        checkHeros = screenResult.getCheckHeroValues();
    }

    /**
     * 初始化订单类型map
     */
    private void initializeLevetypeMap() {
        switch (GameID) {
            case 107:
                orderTypeMaps = new LinkedHashMap<>();
                orderTypeMaps.put("不限", 0);
                // IsPub 6 switches to a different set of order types (段位/场次/时长-style codes 100,
                // 101 and 103). Other IsPub values get the regular ranked-mode codes.
                if (IsPub == 6) {
                    orderTypeMaps.put("段位", 100);
                    orderTypeMaps.put("场次", 101);
                    orderTypeMaps.put("时长", 103);
                } else {
                    orderTypeMaps.put("5V5排位赛", 10);
                    orderTypeMaps.put("10V10排位赛", 106);
                    orderTypeMaps.put("巅峰赛", 13);
                    orderTypeMaps.put("荣耀战力", 15);
                    orderTypeMaps.put("国标", 1920);
                }
                break;
            case 100:
                orderTypeMaps = new LinkedHashMap<>();
                orderTypeMaps.put("不限", 0);
                if (IsPub == 6) {
                    orderTypeMaps.put("场次", 101);
                    orderTypeMaps.put("定位赛", 12);
                    orderTypeMaps.put("时长", 103);
                } else {
                    orderTypeMaps.put("排位赛", 10);
                    orderTypeMaps.put("定位赛", 12);
                    orderTypeMaps.put("代币", 16);
                }
                break;
            case 156:
                orderTypeMaps = new LinkedHashMap<>();
                orderTypeMaps.put("不限", 0);
                if (IsPub == 6) {
                    orderTypeMaps.put("段位", 100);
                    orderTypeMaps.put("场次", 101);
                    orderTypeMaps.put("时长", 103);
                } else {
                    orderTypeMaps.put("排位赛", 10);
                    orderTypeMaps.put("峡谷之巅", 18);
                }
                break;
            case 124:
                orderTypeMaps = new LinkedHashMap<>();
                orderTypeMaps.put("不限", 0);
                if (IsPub == 6) {
                    orderTypeMaps.put("段位", 100);
                    orderTypeMaps.put("时长", 103);
                }
                break;
            case 394:
                orderTypeMaps = new LinkedHashMap<>();
                orderTypeMaps.put("不限", 0);
                orderTypeMaps.put("哈夫币", 26);
                orderTypeMaps.put("护航物资", 24);
                orderTypeMaps.put("烽火等级", 31);
                orderTypeMaps.put("部门等级", 32);
                orderTypeMaps.put("3x3 保险箱", 28);
                orderTypeMaps.put("其他类型", 14);
                break;
        }
    }
    /**
     * 初始化订单类型下的固定数据
     */
    private void initOrderTypeFixedParams() {
            // Grade and score lists are filled only for games 107, 100 and 156. For other games
            // they stay null, which is why later lookups are guarded by GameID and levelType2.
            switch (GameID) {
                case 107://王者荣耀
                    starGrades = Arrays.asList("不限", "青铜", "白银", "黄金", "铂金", "钻石", "星耀", "王者");
                    endGrades = Arrays.asList("不限", "青铜", "白银", "黄金", "铂金", "钻石", "星耀", "王者");
                    d_scoreRanges = Arrays.asList("不限", "1200-1400分", "1401-1600分", "1601-1800分", "1801-2000分", "2001分以上");
                    d_scoreRanges_sever = Arrays.asList("0_0","1200_1400","1401_1600","1601_1800","1801_2000","2001_3000");
                    ry_scoreRanges = Arrays.asList("不限", "2000分以内", "2001-5000分","5001-7500分", "7501-9999分", "10000分以上");
                    ry_scoreRanges_sever = Arrays.asList("0_0","0_2000","2001_5000","5001_7500","7501_9999","10000_30000");
                    break;
                case 100:
                    starGrades = Arrays.asList("不限", "黑铁", "青铜", "白银", "黄金", "铂金", "翡翠", "钻石", "大师");
                    endGrades = Arrays.asList("不限", "黑铁", "青铜", "白银", "黄金", "铂金", "翡翠", "钻石", "大师");
                    db_grades = Arrays.asList("不限", "禁止排位", "仅限匹配", "仅限云顶");
                    break;
                case 156:
                    starGrades = Arrays.asList("不限", "黑铁", "青铜", "白银", "黄金", "铂金", "翡翠", "钻石","大师");
                    endGrades = Arrays.asList("不限", "黑铁", "青铜", "白银", "黄金", "铂金", "翡翠", "钻石","大师");
                    xgzd_Grades = Arrays.asList("不限", "开拓者", "挑战者", "超越者", "征服者", "不灭者", "传说");
                    break;
            }
            // The price, arbitration and settlement lists are set for every game. initParmas
            // relies on them whatever the game ID is.
            priceList = Arrays.asList("不限", "1-20元", "21-50元", "51-100元", "101-300元", "300元以上");
            priceList_sever = Arrays.asList("0", "1_20", "21_50", "51_100", "101_300", "301_10000");
            arbitRates = Arrays.asList("不限", "10%", "20%", "30%","50%");
            arbitRates_sever = Arrays.asList("0", "10", "20", "30","50");
            settlementTimes = Arrays.asList("不限", "6小时", "12小时", "24小时","48小时");
            settlementTimes_server = Arrays.asList("0", "6", "12", "24","48");
    }

    /**
     * 初始化订单类型地下数据的筛选参数
     */
    private void initOrderTypeParams() {
            levelType2 = screenResult.getLevelType2();
            // An empty stored value is shown as "不限".
            levelTypeValue = TextUtils.isEmpty(screenResult.getLevelTypeValue()) ? "不限" : screenResult.getLevelTypeValue();
            if (IsPub == 6) {
                // For IsPub 6, a game that isPeiTypeGame rejects gets forced to type 10 with both
                // grade positions reset to 0. Otherwise, grades are restored only when
                // haveGradeList allows them.
                if (Util.getInstance().isPeiTypeGame(GameID + "")) {
                    if (haveGradeList()) {
                        // A tier that is not in the list falls back to 0 ("不限") rather than -1.
                        starGradePos = starGrades.contains(screenResult.getSTier()) ? starGrades.indexOf(screenResult.getSTier()) : 0;
                        if (haveTargetGradeList()) {
                            endGradePos = endGrades.contains(screenResult.getETier()) ? endGrades.indexOf(screenResult.getETier()) : 0;
                        } else {
                            endGradePos = 0;
                        }
                    }
                } else {
                    levelType2 = 10;
                    starGradePos = 0;
                    endGradePos = 0;
                }
            } else {
                // Type 18 is kept out of this branch even though haveGradeList accepts it. Its
                // tiers are looked up in xgzd_Grades further down, not in starGrades.
                if (haveGradeList() && levelType2 != 18) {
                    starGradePos = starGrades.contains(screenResult.getSTier()) ? starGrades.indexOf(screenResult.getSTier()) : 0;
                    if (haveTargetGradeList()) {
                        endGradePos = endGrades.contains(screenResult.getETier()) ? endGrades.indexOf(screenResult.getETier()) : 0;
                    } else {
                        endGradePos = 0;
                    }
                } else {
                    if (levelType2 == 13) {
                        // Rebuilds the "min_max" key from the two stored scores. For example,
                        // "1401" and "1600" give "1401_1600", which maps to d_scoreRangPos 2. A
                        // key with no match is restored as custom input with position -1.
                        String scoreRange = screenResult.getScore1() + "_" + screenResult.getScore2();
                        if (d_scoreRanges_sever.contains(scoreRange)) {
                            d_scoreRangPos = d_scoreRanges_sever.indexOf(scoreRange);
                        } else {
                            d_scoreRangPos = -1;
                            mixInputGrade = screenResult.getScore1();
                            maxInputGrade = screenResult.getScore2();
                        }
                    } else if (levelType2 == 15) {
                        String scoreRange = screenResult.getScore1() + "_" + screenResult.getScore2();
                        if (ry_scoreRanges_sever.contains(scoreRange)) {
                            ry_scoreRangPos = ry_scoreRanges_sever.indexOf(scoreRange);
                        } else {
                            ry_scoreRangPos = -1;
                            mixInputGrade = screenResult.getScore1();
                            maxInputGrade = screenResult.getScore2();
                        }
                    } else if (levelType2 == 12) {
                        // This uses indexOf directly with no fallback, so a tier that is not found
                        // leaves the position at -1, unlike the 0 fallback used above.
                        starGradePos = starGrades.indexOf(screenResult.getSTier());
                    } else if (levelType2 == 16) {
                        db_gradePos = db_grades.indexOf(screenResult.getSTier());
                    } else if (levelType2 == 18) {
                        starGradePos = xgzd_Grades.indexOf(screenResult.getSTier());
                        endGradePos = xgzd_Grades.indexOf(screenResult.getETier());
                    }
                }
            }
    }

    /**
     * Returns true only when the screen is not the close type, the game is not 394, and levelType2
     * is one of 0, 10, 18, 106, 100, 101 or 103. For example, type 13 returns false.
     */
    public boolean haveGradeList(){
        return !screenResult.isIsclosetype()&&GameID!=394&&(levelType2 ==0||levelType2 == 10||levelType2 == 18||levelType2 == 106||levelType2== 100||levelType2== 101||levelType2== 103);
    }

    /**
     * Returns false only for types 101 and 103, and in that case initOrderTypeParams sets
     * endGradePos to 0.
     */
    public boolean haveTargetGradeList(){
        return levelType2 != 101&&levelType2 != 103;
    }

    private ScreenParams(){

    }

    /**
     * 静态内部类
     *
     * 进行单例化，保证全局只有一个实例存在
     */
    public static class ScreenParamsHolder{
        /**
         * The holder class is loaded on first access, so the single instance is created lazily by
         * the class loader.
         */
        public static final ScreenParams INSTANCE=new ScreenParams();
    }

    public static ScreenParams getInstance(){
        return ScreenParamsHolder.INSTANCE;
    }

    /**
     * Returns this same instance so that callers can chain initParmas straight after it.
     */
    public ScreenParams TransferParams(Activity activity){
        this.activity=activity;
        return this;
    }
}
