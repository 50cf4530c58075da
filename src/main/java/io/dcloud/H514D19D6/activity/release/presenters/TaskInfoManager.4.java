package io.dcloud.H514D19D6.activity.release.presenters;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.Util;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Holds the current release-form selections, such as game, order type and dailian value.
 * setCenterList builds the picker options from them.
 */
public class TaskInfoManager {
    private int modifyOrder;
    public int typeOrder = 1;
    public int GameID=0;
    public int taskType = 0;
    public String dailianValue = "";
    public String orderType = "";
    public boolean isNewLol = false;
    public List<String> jccGameModes;
    public int typeDailian = 0;

    /****
     * 设置选择器中的待选数据
     */
    public List<String> setCenterList(int type) {
        // Most branches replace this with Arrays.asList, which is fixed-size: add or remove on the
        // returned list throws UnsupportedOperationException. Only cases 4, 15, 30, 35 and unknown
        // types return a growable list.
        List<String> mCenterCuDatas = new ArrayList<String>();
        switch (type) {
            case 2:
                if (GameID == 100 || GameID == 156||GameID==107||GameID==124) {
                    // With modifyOrder 1, only the entry matching the current typeOrder is offered
                    // (1 gives 代练, otherwise 陪练), so the type cannot be switched.
                    if(modifyOrder == 1){
                        if(typeOrder == 1){
                            mCenterCuDatas = Arrays.asList("代练");
                        }else{
                            mCenterCuDatas = Arrays.asList("陪练");
                        }
                    }else{
                        mCenterCuDatas = Arrays.asList("代练", "陪练");
                    }
                } else {
                    mCenterCuDatas = Arrays.asList("代练");
                }
                break;
            case 3:
                mCenterCuDatas = getOrderDaiList(GameID);
                break;
            case 4:
                if (dailianValue.equals("标类")) {
                    // Each flag defaults to "0" when unset; only the exact string "1" enables an
                    // entry. The order of the checks below is the display order. If no flag is
                    // "1", the list is empty.
                    String openBig = SPHelper.getFixedString(MyApplication.getContext(), CommonCode.IsOpenBig, "0");
                    String openSmall = SPHelper.getFixedString(MyApplication.getContext(), CommonCode.IsOpenSmall, "0");
                    String openMF = SPHelper.getFixedString(MyApplication.getContext(), CommonCode.IsOpenMF, "0");
                    String openProvince = SPHelper.getFixedString(MyApplication.getContext(), CommonCode.IsOpenProvince, "0");
                    String openCity = SPHelper.getFixedString(MyApplication.getContext(), CommonCode.IsOpenCity, "0");
                    String openWz = SPHelper.getFixedString(MyApplication.getContext(), CommonCode.IsOpenWz, "0");
                    if (openBig.equals("1")) {
                        mCenterCuDatas.add("大国标");
                    }
                    if (openSmall.equals("1")) {
                        mCenterCuDatas.add("小国标");
                    }
                    if (openProvince.equals("1")) {
                        mCenterCuDatas.add("省标");
                    }
                    if (openCity.equals("1")) {
                        mCenterCuDatas.add("市标");
                    }
                    if (openMF.equals("1")) {
                        mCenterCuDatas.add("魔方");
                    }
                    if (openWz.equals("1")) {
                        mCenterCuDatas.add("万战订单");
                    }
                } else {
                    mCenterCuDatas.add("普通订单");
                    // Substring match, so any dailianValue containing 排位赛 also offers 限时订单, while
                    // 巅峰包时 needs an exact match.
                    if (dailianValue.contains("排位赛")) {
                        mCenterCuDatas.add("限时订单");
                    }
                    if (SPHelper.getFixedString(MyApplication.getContext(), CommonCode.QS_SWITCH, "0").equals("1")) {
                        mCenterCuDatas.add("全胜订单");
                    }
                    if (dailianValue.equals("巅峰赛")) {
                        mCenterCuDatas.add("巅峰包时");
                    }
                }
                break;
            case 15:
                mCenterCuDatas = new ArrayList<>();
                // Multiples of 100 from 100 to 10000 inclusive: 100 entries, "+100" through
                // "+10000".
                for (int i = 100; i <= 10000; i++) {
                    if (i % 100 == 0)
                        mCenterCuDatas.add("+" + i);
                }
                break;
            case 17:
                // Order matters: game 100 with isNewLol matches here first and gets 5 entries even
                // when typeOrder is 2.
                if (GameID == 138||GameID == 239||GameID == 314||(GameID==100&&isNewLol)) {
                    mCenterCuDatas = Arrays.asList("1场", "2场", "3场", "4场", "5场");
                } else if (GameID == 100&&typeOrder==2) {
                    mCenterCuDatas = Arrays.asList("1场", "2场", "3场", "4场", "5场", "6场", "7场", "8场", "9场", "10场");
                } else if (GameID == 430) {
                    mCenterCuDatas = Arrays.asList("1场", "2场", "3场");
                } else if (GameID == 107&&orderType.equals("全胜订单")) {
                    mCenterCuDatas = Arrays.asList("5场", "6场", "7场", "8场", "9场", "10场");
                } else {
                    mCenterCuDatas = Arrays.asList("1场", "2场", "3场", "4场", "5场", "6场", "7场", "8场", "9场", "10场");
                }
                break;
            case 20:
                if (GameID == 100 || GameID == 156) {
                    mCenterCuDatas = Arrays.asList("新号", "黑铁", "青铜", "白银", "黄金", "铂金", "翡翠", "钻石", "大师");
                } else if(GameID == 314){
                    mCenterCuDatas = Arrays.asList("新号", "黑铁", "青铜", "白银", "黄金", "铂金", "钻石", "超凡", "神话", "无畏战魂");
                }  else {
                    mCenterCuDatas = Arrays.asList("新号", "黑铁", "青铜", "白银", "黄金", "铂金", "钻石", "大师");
                }
                break;
            case 22:
                mCenterCuDatas = Arrays.asList("急救", "烹饪", "锻造", "珠宝", "采矿", "钓鱼", "采药/剥皮", "裁缝/附魔/工程/制皮/炼金", "铭文", "盗贼开锁");
                break;
            case 23:
                if (typeDailian == 1) {
                    if (taskType == 0) {
                        mCenterCuDatas = Arrays.asList("1-300点", "300-375点", "1-375点");
                    } else {
                        // Any taskType other than 0 offers only the full range.
                        mCenterCuDatas = Collections.singletonList("1-375点");
                    }
                } else if (typeDailian == 2) {
                    mCenterCuDatas = Arrays.asList("联盟荣耀堡/部落萨尔玛声望崇敬", "塞纳里奥远征军声望崇敬", "平民窟声望崇敬", "沙塔尔声望崇敬", "时光之穴声望崇敬");
                } else if (typeDailian == 3) {
                    mCenterCuDatas = Arrays.asList("卡拉赞开门", "破碎大厅开门钥匙", "暗影迷宫开门钥匙", "禁魔监狱开门钥匙");
                } else {
                    // Unknown typeDailian yields an empty list rather than null.
                    mCenterCuDatas = new ArrayList<>();
                }
                break;
            case 24:
                if (GameID == 124){
                    if(typeOrder==2){
                        mCenterCuDatas = Arrays.asList("第一人称双排", "第一人称四排", "第三人称双排", "第三人称四排");
                    }else {
                        mCenterCuDatas = Arrays.asList("第一人称单排", "第一人称双排", "第一人称四排", "第三人称单排", "第三人称双排", "第三人称四排");
                    }
                } else if(GameID==133){
                    mCenterCuDatas = Arrays.asList("自由排位", "职业排位");
                }
                else  {
                    mCenterCuDatas = Arrays.asList("单双排", "灵活组排");
                }
                break;
            case 25:
            // Types 25 and 26 share the same options.
            case 26:
                mCenterCuDatas = Arrays.asList("0场", "1场");
                break;
            case 27:
                if (GameID == 239) {
                    // jccGameModes has no initializer, so for game 239 this returns null until the
                    // field is assigned, unlike every other branch.
                    mCenterCuDatas = jccGameModes;
                } else {
                    if (typeDailian == 3) {
                        mCenterCuDatas = Arrays.asList("不限模式", "禁止排位", "仅限匹配", "仅限云顶");
                    } else {
                        mCenterCuDatas = Arrays.asList("不限模式", "仅限匹配");
                    }
                }
                break;
            case 28:
                if (GameID == 314) {
                    mCenterCuDatas = Arrays.asList("已有通行证", "没有通行证");
                } else {
                    mCenterCuDatas = Arrays.asList("已有通行证", "已有点券");
                }
                break;
            case 30:
                mCenterCuDatas = new ArrayList<>();
                // Multiples of 100 from 300 to 5000 inclusive: 48 entries, "+300" through "+5000".
                for (int i = 300; i <= 5000; i++) {
                    if (i % 100 == 0)
                        mCenterCuDatas.add("+" + i);
                }
                break;
            case 32:
                mCenterCuDatas = Arrays.asList("周胜20", "日常+活跃100");
                break;
            case 33:
                mCenterCuDatas = Arrays.asList("1次叛忍", "2次叛忍", "3次叛忍");
                break;
            case 34:
                mCenterCuDatas = Arrays.asList("要塞50分", "天地拿称号");
                break;
            case 35:
                List<String> datalsit = new ArrayList<>();
                String nsplSwitch = SPHelper.getFixedString(MyApplication.getContext(), CommonCode.NSPL_SWITCH,"0");
                if(GameID == 107){
                    if(nsplSwitch.equals("1")){
                        // Copied into an ArrayList because "自定义发布" may be appended below; adding
                        // to a bare Arrays.asList would throw.
                        datalsit = new ArrayList<>(Arrays.asList("段位", "场次", "女神陪练"));
                    }else{
                        datalsit = new ArrayList<>(Arrays.asList("段位", "场次"));
                    }
                }else if(GameID == 124){
                    datalsit = new ArrayList<>(Arrays.asList("段位", "时长"));
                }else if(GameID == 156){
                    datalsit = new ArrayList<>(Arrays.asList("段位", "场次","时长"));
                }else if(GameID == 100 && nsplSwitch.equals("1")){
                    datalsit = new ArrayList<>(Arrays.asList("场次", "定位赛", "女神陪练"));
                }else if(GameID == 314){
                    datalsit = new ArrayList<>(Arrays.asList("排位赛","定位赛"));
                }else if(typeOrder == 2){
                    if(Util.getInstance().isPeiTypeGame(""+GameID)){
                        datalsit = new ArrayList<>(Arrays.asList("场次","定位赛"));
                    }
                }else{
                    if(Util.getInstance().isOptGame(""+GameID)){
                        datalsit = new ArrayList<>(Arrays.asList("场次","定位赛"));
                    }
                }

                if(isNeedPeiCusGame()){
                   datalsit.add("自定义发布");
                }
                // Ensures the list is never empty. If isNeedPeiCusGame already added the entry,
                // size is 1 and it is not added twice.
                if(datalsit.size()==0){
                    datalsit.add("自定义发布");
                }
                mCenterCuDatas = datalsit;
                break;
            case 36:
                mCenterCuDatas = Arrays.asList("2小时", "3小时", "4小时", "5小时", "6小时", "7小时", "8小时", "9小时", "10小时");
                break;
            case 37:
                mCenterCuDatas = Arrays.asList("1月1日", "2月2日");
                break;
            case 39:
            case 63:
                // Both conditions are needed: 标类 with orderType 魔方 falls through to the last
                // branch and gets no 随机分路.
                if (dailianValue.equals("标类") && !orderType.equals("魔方")) {
                    mCenterCuDatas = Arrays.asList("随机分路", "对抗路", "游走", "中路", "发育路", "打野");
                } else if (dailianValue.equals("巅峰赛")) {
                    mCenterCuDatas = Arrays.asList("不限", "对抗路", "游走", "中路", "发育路", "打野");
                } else {
                    mCenterCuDatas = Arrays.asList("对抗路", "游走", "中路", "发育路", "打野");
                }
                break;
            case 51:
                if (GameID == 274) {
                    mCenterCuDatas = Arrays.asList("2格", "4格", "6格");
                } else {
                    mCenterCuDatas = Arrays.asList("2格", "4格", "6格", "9格");
                }
                break;
            case 52:
                mCenterCuDatas = Arrays.asList("求生","监管", "五排");
                break;
            default:
                // Unhandled types return the empty ArrayList created above, never null.
                break;
        }

        return mCenterCuDatas;
    }



}
