package io.dcloud.H514D19D6.activity.release.presenters;

import android.os.Build;
import android.text.TextUtils;
import io.dcloud.H514D19D6.activity.release.SugPriceActivity;
import io.dcloud.H514D19D6.activity.release.entity.ItemTypeEntity;
import io.dcloud.H514D19D6.entity.GameTierBean;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.xutils.common.util.LogUtil;

/**
 * Collects the option state of the price-suggestion screen and, for each GameID and order type,
 * turns it into a title string that is sent to get a recommended price.
 */
public class TaskInfoManager {
    public SugPriceActivity activity;
    public int cduanPos1 = 0;
    public List<GameTierBean.TierListBean> currentDuanTierList;
    public List<GameTierBean> list1;
    public List<GameTierBean> list2;
    public int typeOrder = 1;
    public int typeDailian = 0;
    public String dailianValue = "";//代练值
    public String dlModel = "";//模式
    public String orderType = "";//订单类型
    public int GameID = 0;
    public int PAGE_VERSION;
    public String clickHeroValue = "";//点中英雄
    public String branchOff = "随机分路";//分路
    public String zoneServerID = "";
    //标题
    public String fixedTitle = "";
    public String repriceTitle = "";//修改建议价标题
    public String editTitle = "";
    public String endTitle = "";
    public String jmxrl_124, hhMode_124, hhType_124, peopelValue_124, timeValue_124, dtbValue_124, wzValue_124;
    public boolean ckCheck_124;
    public String boxNum_274, dlTaskNum_274, speacilNum_274, bdwz_274, keb_bdwz_274, hhmodelValue_274, hhMapValue_274, zdMapValue_274, peopelValue_274, timeValue_274, modelValue_274;
    public boolean ckCheck_274, checkDb;//是否纯柯恩币, 是否主线解锁传送点/打手包损耗
    /**
     * String fields without an initializer start as null. Each must be set before
     * getRpriceParamens reaches a branch that calls equals on it.
     */
    public String modelValue_394, taskValue_394, hhmodelValue_394, qwValue_394, hhMapValue_394, peopelValue_394, timeValue_394, hhmodelValue_394_Pei;
    public boolean ckCheck_394, tcsnCheck_394; // ckCheck:是否打手包损耗, tcsn:未出不结算
    public String mapValue_442, taskValue_442, wqValue_442, taskNum_442,  taskGradeFen_442, taskGradeJjFen_442, chaJianNum_442, miZangNum_442, taskXianJin_442;
    public String gradeType_442, tuoguanType_442, tuoguanInput_442, tuoguanZtInput_442, gradeTypeValue_442, gradeInputValue_442, gradeInputSjValue_442;
    public List<String> sjzTaskCheckValues;
    public boolean isNewLol;
    public TaskHttpManager taskHttpManager;
    public List<Integer> noEmptySpaceGames;

    //重新计算建议价
    public void getRpriceParamens() {
        // Rebuilds fixedTitle, repriceTitle and editTitle from the entries in activity.list, then
        // requests a price for them. typeOrder 1 is 代练 and any other value is 陪练. Fields the
        // screen writes directly, such as the _124, _274, _394 and _442 values, are read as they
        // stand.
        fixedTitle = "";
        repriceTitle = "";//修改建议价标题
        // Raw list because it holds either getContentList or getListValue. The title code treats
        // its elements as Strings.
        List rankList = new ArrayList<>();//代练任务列表
        List<String> rankList2 = new ArrayList<>();
        int centerIndex = 0;//陪练类型下标
        boolean checkEnd = false;

        String value2 = "", value3 = "", value11 = "", value9 = "", value10 = "", value4 = "", value24 = "";
        String title1 = "", title2 = "", modeType = "", value6 = "", value12 = "", value14 = "", value8 = "", editHint = "";

        // Entities are read in list order and most values are plain overwrites, so when several
        // entities of one type match, the last one wins. activity.list must not be null.
        for (ItemTypeEntity entity : activity.list) {
            if (entity.getItemType() == 44) {
                // Type 44 carries both ends of a range. The sug titles take priority, and the
                // plain values are used when a sug title is null or empty.
                if (!TextUtils.isEmpty(entity.getSugtitle1())) {
                    title1 = entity.getSugtitle1();
                } else {
                    title1 = entity.getValue1();
                }
                if (!TextUtils.isEmpty(entity.getSugtitle2())) {
                    title2 = entity.getSugtitle2();
                } else {
                    title2 = entity.getValue2();
                }
                // Spaces are stripped unless GameID is in noEmptySpaceGames, which must be set
                // before this runs. For game 156 with typeDailian 1 they are stripped even if the
                // game is listed.
                if (!noEmptySpaceGames.contains(GameID))
                    title1 = title1.replace(" ", "");
                if (!noEmptySpaceGames.contains(GameID))
                title2 = title2.replace(" ", "");
                if (GameID == 156 && typeDailian == 1)
                    title1 = title1.replace(" ", "");
                if (GameID == 156 && typeDailian == 1)
                    title2 = title2.replace(" ", "");
            } else {
                if (entity.getItemType() == 6) {
                    // Only null falls back to getValue; an empty sug title is kept as the empty
                    // string.
                    if (entity.getSugtitle() == null) title1 = entity.getValue();
                    else title1 = entity.getSugtitle();
                    // Games 107, 156 and 190 keep spaces in title1 from type 6.
                    if (GameID != 107 && GameID != 156&&GameID!=190)
                        title1 = title1.replace(" ", "");
                }
                if (entity.getItemType() == 7) {
                    if (entity.getSugtitle() == null) title2 = entity.getValue();
                    else title2 = entity.getSugtitle();
                    if (GameID != 107 && GameID != 156&&GameID!=190)
                        title2 = title2.replace(" ", "");
                    // For type 7, game 156 with typeDailian 1 still has spaces stripped from
                    // title2, while title1 from type 6 keeps them.
                    if (GameID == 156 && typeDailian == 1)
                        title2 = title2.replace(" ", "");
                }

            }


            if (typeOrder == 1) {//代练
                // editHint feeds the 铭文 suffix that is added for game 107 after the titles are
                // built.
                if (entity.getItemType() == 8 || entity.getItemType() == 4040)
                    editHint = entity.getValue();
                if (entity.getItemType() == 38)
                    editHint = entity.getValue1();
                // A type-3838 entry only overrides editHint when its value1 is non-empty.
                if (entity.getItemType() == 3838) {
                    if (!TextUtils.isEmpty(entity.getValue1()))
                        editHint = entity.getValue1();
                }
                if (GameID == 274) {
                    if (entity.getItemType() == 45) {
                        value2 = entity.getValue1();
                        value3 = entity.getValue2();
                    } else if (entity.getItemType() == 77) {
                        value2 = entity.getValue();
                    } else if (entity.getItemType() == 51) {
                        value3 = entity.getValue();
                    } else if (entity.getItemType() == 54) {
                        checkDb = entity.isCheckEnd();//是否打手包
                    } else if (entity.getItemType() == 12) {
                        value2 = entity.getValue();//游戏等级
                    }
                } else if (GameID == 394) {
                    if (entity.getItemType() == 53 || entity.getItemType() == 77
                            || entity.getItemType() == 4501 || entity.getItemType() == 4502
                            || entity.getItemType() == 44) {
                        value2 = entity.getValue();//数量
                    }
                    if (entity.getItemType() == 12 || entity.getItemType() == 60
                            || entity.getItemType() == 61 ) {
                        value8 = entity.getValue();//当前积分
                    }
                    if (entity.getItemType() == 666) {
                        // The topTitle of a type-666 entry decides what it feeds. The 哈夫币 cases
                        // call equals on modelValue_394, so that field must be non-null here.
                        if (entity.getTopTitle().equals("物品类型") || entity.getTopTitle().equals("道具") || entity.getTopTitle().equals("打包类型")) {
                            rankList = entity.getContentList();
                        }else if(entity.getTopTitle().equals("哈夫币数量") && modelValue_394.equals("哈夫币")){
                            value2 = entity.getValue();
                        }else if(entity.getTopTitle().equals("纯哈夫币数量") && modelValue_394.equals("哈夫币") && dailianValue.equals("撞车")){
                            value2 = entity.getValue();
                        }else if(entity.getTopTitle().equals("保险格数") && modelValue_394.equals("哈夫币")){
                            value3 = entity.getValue();
                        }
                    }
                    if (entity.getItemType() == 51) {
                        value3 = entity.getValue();//保险格数量
                    }
                } else if (GameID == 470) {
                    // For games 470 and 424, every entity's topTitle and headStr must be non-null,
                    // because equals is called on them for all entries, not just for matching item
                    // types. Under 材料 the task list comes from getListValue instead of
                    // getContentList.
                    if (entity.getTopTitle().equals("代练任务") && !dailianValue.equals("材料")) {
                        rankList = entity.getContentList();
                    }
                    if (entity.getTopTitle().equals("附加任务") || entity.getTopTitle().equals("宠物名称") || (entity.getTopTitle().equals("代练任务") && dailianValue.equals("材料"))) {
                        rankList = entity.getListValue();
                    }
                    if (entity.getTopTitle().equals("代练模式")) {//模式类型
                        modeType = entity.getValue();
                    }
                    if (entity.getHeadStr().equals("代练任务")) {
                        value2 = entity.getValue();
                    }
                    if (entity.getItemType() == 54) {
                        checkEnd = entity.isCheckEnd();
                    }
                } else if (GameID == 424) {
                    if (entity.getTopTitle().equals("代练任务") && dailianValue.equals("日常委托") ) {
                        rankList = entity.getListValue();
                    }
                    if (entity.getTopTitle().equals("代练任务") && dailianValue.equals("稷下探索") ) {
                        rankList = entity.getContentList();
                    }

                    if (entity.getTopTitle().equals("可购买体力次数")) {
                        value2 = entity.getValue();
                    }
                    if (entity.getHeadStr().equals("等级任务") || entity.getHeadStr().equals("委托天数") ){
                        value3 = entity.getValue();
                    }
                    if (entity.getHeadStr().equals("是否解锁传送点")) {
                        checkDb = entity.isCheckEnd();
                    }
                } else if (GameID == 126) {
                    if (dailianValue.equals("排位赛")) {
                        if (entity.getItemType() == 52) {//模式类型
                            dlModel = entity.getValue();
                        }
                    } else if (dailianValue.equals("认知分")) {
                        if (entity.getItemType() == 16) {
                            value9 = entity.getValue();
                        }
                        if (entity.getItemType() == 45) {
                            value2 = entity.getValue1();
                            value3 = entity.getValue2();
                        }
                    } else if (dailianValue.equals("推理积分")) {//Type=37
                        if (entity.getItemType() == 37) {
                            value2 = entity.getValue();
                        }
                    }
                } else if (GameID == 442) {
                    if (entity.getItemType() == 45) {
                        value2 = entity.getValue1();
                        value3 = entity.getValue2();
                    }
                } else if (GameID == 156) {
                    if (entity.getItemType() == 20)//原等级
                        value2 = entity.getValue();
                    if (entity.getItemType() == 12)
                        value12 = entity.getValue();
                    if (entity.getItemType() == 21)
                        value12 = entity.getValue();
                    if (entity.getItemType() == 17)//目标
                        value3 = entity.getValue();
                    if (entity.getItemType() == 45) {
                        value2 = entity.getValue1();
                        value3 = entity.getValue2();
                    }
                } else if (GameID == 121) {
                    if (entity.getItemType() == 12)
                        value2 = entity.getValue();
                } else if (GameID == 133) {
                    if (entity.getItemType() == 12)
                        value2 = entity.getValue();
                } else if (GameID == 124) {

                    if (entity.getItemType() == 12)
                        value2 = entity.getValue();
                    if (entity.getItemType() == 24)
                        value24 = entity.getValue();
                } else if (GameID == 101) {

                    if (entity.getItemType() == 22)//原等级
                        value2 = entity.getValue();
                    if (entity.getItemType() == 23)//目标等级
                        value3 = entity.getValue();
                } else if (GameID == 239) {
                    if (entity.getItemType() == 27)
                        modeType = entity.getValue();
                    if (dailianValue.equals("标准排位") || dailianValue.equals("双人排位")) {
                        if (entity.getItemType() == 21)
                            value12 = entity.getValue();

                    } else if (dailianValue.equals("定位赛")) {
                        if (entity.getItemType() == 17)//目标值
                            value3 = entity.getValue();
                    } else if (dailianValue.equals("宝典")) {
                        if (entity.getItemType() == 45) {//原始宝典等级-目标宝典等级
                            value2 = entity.getValue1();
                            value3 = entity.getValue2();
                        }
                        if (entity.getItemType() == 28)
                            value6 = entity.getValue();
                    }
                } else if (GameID == 110) {
                    if (typeDailian==1) {
                        if (entity.getItemType() == 32)
                            rankList = entity.getListValue();
                        if (entity.getItemType() == 33)
                            value2 = entity.getValue();
                        if (entity.getItemType() == 34)
                            rankList2 = entity.getListValue();
                    }else{
                        if (entity.getItemType() == 12)
                            value2 = entity.getValue();
                    }
                } else if (GameID == 138) {
                    if (typeDailian == 0) {
                        if (entity.getItemType() == 21)
                            value12 = entity.getValue();
                    } else if (typeDailian == 1) {
                        if (entity.getItemType() == 20)
                            value2 = entity.getValue();
                        if (entity.getItemType() == 17)
                            value3 = entity.getValue();
                    } else if (typeDailian == 2) {
                        if (entity.getItemType() == 45) {//原始宝典等级-目标宝典等级
                            value2 = entity.getValue1();
                            value3 = entity.getValue2();
                        }
                        if (entity.getItemType() == 27)
                            modeType = entity.getValue();
                        if (entity.getItemType() == 28)
                            value6 = entity.getValue();
                    }
                } else if (GameID == 107) {
                    if (dailianValue.equals("巅峰赛")) {
                        if (entity.getItemType() == 39) {
                            value11 = entity.getValue0();
                            value2 = entity.getValue1();
                            value3 = entity.getValue2();
                        }
                        if (entity.getItemType() == 12)
                            value2 = entity.getValue();
                        if (orderType.equals("全胜订单")) {
                            if (entity.getItemType() == 17)//目标
                                value3 = entity.getValue();
                        } else {
                            if (entity.getItemType() == 13)//目标
                                value3 = entity.getValue();
                        }
                    } else if (dailianValue.equals("荣耀战力")) {
                        if (entity.getItemType() == 39) {
                            value2 = entity.getValue1();
                            value3 = entity.getValue2();
                        }
                        if (entity.getItemType() == 16)
                            value9 = entity.getValue();
                        if (entity.getItemType() == 14)
                            value2 = entity.getValue();
                        // value2 must already hold a plain integer when the type-15 entry is
                        // reached, so a type-14 or type-39 entry has to come earlier in the list.
                        // The type-15 value is an increment that may carry a "+". Example: value2
                        // "1200" and value "+300" give value3 "1500". An empty value2 makes
                        // parseInt throw NumberFormatException.
                        if (entity.getItemType() == 15)
                            value3 = Integer.parseInt(value2)+Integer.parseInt(entity.getValue().replace("+","")) + "";
                        if (entity.getItemType() == 18)//巅峰赛分数
                            value10 = entity.getValue();

                    } else if (dailianValue.equals("标类")) {
                        if (orderType.equals("小国标") || orderType.equals("大国标")|| orderType.equals("市标")|| orderType.equals("省标")|| orderType.equals("万战订单")) {
                            if (entity.getItemType() == 37)
                                value2 = entity.getValue();
                            if (entity.getItemType() == 16)
                                value9 = entity.getValue();
                            if (entity.getItemType() == 77)
                                value4 = entity.getValue();
                            if (entity.getItemType() == 40) {
                                if (TextUtils.isEmpty(entity.getValue2())) {
                                    value3 = entity.getValue();
                                } else {
                                    value3 = entity.getValue1();
                                    value10 = entity.getValue2();
                                }
                            }
                            if (entity.getItemType() == 65)
                                value14 = entity.getValue();
                            if (entity.getItemType() == 66)
                                value14 = entity.getValue();
                        } else if (orderType.equals("魔方")) {
                            if (entity.getItemType() == 18)//巅峰赛分数
                                value10 = entity.getValue();
                            if (entity.getItemType() == 63)
                                value2 = entity.getValue();
                        }
                    } else {
                        if (orderType.equals("限时订单")) {
                            if (entity.getItemType() == 42)
                                value2 = entity.getValue();
                            if (entity.getItemType() == 43)
                                value3 = entity.getValue();
                        }
                        if (orderType.equals("全胜订单")) {
                            if (entity.getItemType() == 17)
                                value2 = entity.getValue();//目标
                        }
                        if (dailianValue.contains("10V10排位赛")&& entity.getItemType() == 12) {
                           value8 = entity.getValue();
                        }
                    }
                } else if (GameID == 100) {
                    if (entity.getItemType() == 21)//游戏胜点
                        value12 = entity.getValue();
                    int typeIfd=typeDailian;
                    // In the new mode every non-zero typeDailian is shifted up by one, so 1 is
                    // read as 2 (定位赛) and 3 as 4 (宝典), while 0 stays 0. The same mapping is
                    // repeated before the title is built, and both places must stay in step.
                    if(isNewLol) {//判断是否使用新lol
                        if(typeIfd==0) typeIfd=0;
                        else typeIfd++;
                    }
                    if (typeIfd == 1) {
                        if (entity.getItemType() == 25) {
                            value2 = entity.getValue().replace("场", "胜");
                        }
                        if (entity.getItemType() == 26) {
                            value3 = entity.getValue().replace("场", "负");
                        }
                    } else if (typeIfd == 2) {
                        if (entity.getItemType() == 20)
                            value2 = entity.getValue();
                        if (entity.getItemType() == 17)
                            value3 = entity.getValue();
                        if (entity.getItemType() == 24)
                            value24 = entity.getValue();
                    } else if (typeIfd == 3 || typeIfd == 4) {
                        if (entity.getItemType() == 45) {
                            value2 = entity.getValue1();
                            value3 = entity.getValue2();
                        }
                    }
                    if (entity.getItemType() == 27)
                        modeType = entity.getValue();
                    if (entity.getItemType() == 28)
                        value6 = entity.getValue();
                } else if (GameID == 314 || GameID == 430) {
                    if (dailianValue.equals("排位赛")) {
                        if (entity.getItemType() == 21)
                            value2 = entity.getValue();
                    } else if (dailianValue.equals("定位赛")) {
                        if (entity.getItemType() == 20)
                            value2 = entity.getValue();
                        if (entity.getItemType() == 17)
                            value3 = entity.getValue();
                    } else if (dailianValue.equals("通行证")) {
                        if (entity.getItemType() == 45) {
                            value2 = entity.getValue1();
                            value3 = entity.getValue2();
                        }
                        if (entity.getItemType() == 28)
                            value6 = entity.getValue();
                    }
                }
            } else {
                // For accompany orders, centerIndex is the position of the entity's value in the
                // list from setCenterList, and 0 when the value is not in it. It selects the title
                // layout used for the remaining games.
                if (entity.getItemType() == 35) {
                    List<String> list = setCenterList(entity.getItemType());
                    centerIndex = list.contains(entity.getValue()) ? list.indexOf(entity.getValue()) : 0;
                }
                // value2 is taken from types 17, 36 and 12, so whichever appears last in the list
                // decides.
                if (entity.getItemType() == 17)
                    value2 = entity.getValue();
                if (entity.getItemType() == 20)
                    value3 = entity.getValue();
                if (entity.getItemType() == 36)
                    value2 = entity.getValue();
                if (entity.getItemType() == 12)
                {
                    value2 = entity.getValue();
                    value8 = entity.getValue();
                }
                if (entity.getItemType() == 24)
                    value24 = entity.getValue();
                if (entity.getItemType() == 21)
                    value12 = entity.getValue();
                if (GameID == 394) {
                    if (entity.getItemType() == 53 || entity.getItemType() == 77
                            || entity.getItemType() == 4501 || entity.getItemType() == 4502
                            || entity.getItemType() == 44) {
                        value2 = entity.getValue();//数量
                    }
                    if (entity.getItemType() == 12 || entity.getItemType() == 60
                            || entity.getItemType() == 61 ) {
                        value8 = entity.getValue();//当前积分
                    }
                }else if(GameID==314){
                    if (dailianValue.equals("排位赛")) {
                        if (entity.getItemType() == 21)
                            value2 = entity.getValue();

                    } else if (dailianValue.equals("定位赛")) {
                        // For game 314 accompany placement, the start rank goes into value4, not
                        // value2, and the 陪练 定位赛 title reads value4.
                        if (entity.getItemType() == 20)
                            value4= entity.getValue();
                        if (entity.getItemType() == 17)
                            value3 = entity.getValue();

                    } else if (dailianValue.equals("通行证")) {
                        if (entity.getItemType() == 45) {
                            value2 = entity.getValue1();
                            value3 = entity.getValue2();
                        }
                        if (entity.getItemType() == 28)
                            value6 = entity.getValue();
                    }
                }
            }
        }

        repriceTitle = "";
        editTitle = "";
        endTitle = "";
        if (typeOrder == 1 && GameID == 424) {
            String jingtiao = "", itemString = "", jmxfs = "";
            String itemString1 = "";
            if (dailianValue.equals("日常委托")) {
                // The title is only built when at least one task was chosen; otherwise fixedTitle
                // stays "" from the reset at the top. "0次" means no stamina purchase is allowed.
                if (!rankList.isEmpty() && rankList.size() > 0) {
                    jmxfs = "";
                    if (checkDb) jingtiao = " 主线解锁传送点";
                    jmxfs = value2.equals("0次") ? " 不可购买体力" : " 可购买体力" + value2;
                    itemString = String.join("+", rankList);
                    itemString1 = value3 + "天";
                    fixedTitle = itemString + " " + itemString1 + jmxfs + jingtiao;
                }
            } else if (dailianValue.equals("元流等级")) {
                jmxfs = "";
                jingtiao = "";
                jmxfs = value2.equals("0次") ? " 不可购买体力" : " 可购买体力" + value2;
                if (checkDb) {
                    jingtiao = " 主线解锁传送点";
                }
                fixedTitle = dailianValue + value3 + "级" + jmxfs + jingtiao;
            } else if (dailianValue.equals("稷下探索")) {
                StringBuilder result = new StringBuilder();
                if (!rankList.isEmpty()) {
                    for (Object image : rankList) {
                        String string = (String) image;
                        // Entries are "name✿✿amount✿✿checked", and only those whose third part is
                        // exactly "true" are used. Example: "A✿✿2✿✿true" appends 【A】2.
                        if (string.contains("✿✿")) {
                            String[] split = string.split("✿✿");
                            if (split[2].equals("true")) {
                                if (result.length() > 0) {
                                    result.append("+");
                                }
                                result.append("【" + split[0] + "】").append(split[1]);
                            }
                        }
                    }
                }
                if (checkDb) jingtiao = " 主线解锁传送点";
                fixedTitle = result + jingtiao;
            }

        } else if (typeOrder == 1 && GameID == 470) {
            if (dailianValue.equals("等级")) {
                if (!rankList.isEmpty() && rankList.size() > 0) {
                    fixedTitle = value2 + "级+" + String.join("+", rankList);
                } else {
                    fixedTitle = value2 + "级";
                }
            } else if (dailianValue.equals("宠物")) {
                String str = "";
                if (checkEnd) {
                    str = " 打手包损耗";
                }
                if (modeType.equals("图鉴")) {
                    fixedTitle = "世界图鉴 " + value2 + str;
                } else if (modeType.equals("特定宠物")) {
                    fixedTitle = "特定宠物" + value2 + "只" + str + " 接单后沟通";
                } else if (modeType.equals("特定异色")) {
                    fixedTitle = "特定异色" + value2 + "只" + str + " 接单后沟通";
                } else if (modeType.equals("热门宠物")) {
                    // Streams need API 24, so on older devices this branch leaves fixedTitle
                    // empty. Example: ["X","Y"] with str "" gives "X1只+Y1只".
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        fixedTitle = (String) rankList.stream().map(rank -> rank + "1只").collect(Collectors.joining("+")) + str;
                    }
                }
            } else if (dailianValue.equals("精灵球")) {
                String end = "";
                StringBuilder builder = new StringBuilder();
                if (!rankList.isEmpty()) {
                    for (String string : (List<String>) rankList) {
                        if (!string.contains("✿✿")) {
                            continue;
                        }
                        String[] split = string.split("✿✿");
                        if (!split[2].equals("true")) {
                            continue;
                        }
                        if (builder.length() > 0) {
                            builder.append("+");
                        }
                        builder.append(split[0] + " " + split[1] + "个");
                    }
                    end = builder.toString();
                    fixedTitle = end;
                }
            } else if (dailianValue.equals("日常")) {
                String end = "";
                StringBuilder builder = new StringBuilder();
                if (!rankList.isEmpty()) {
                    for (String string : (List<String>) rankList) {
                        if (!string.contains("✿✿")) {
                            continue;
                        }
                        String[] split = string.split("✿✿");
                        if (!split[2].equals("true")) {
                            continue;
                        }
                        if (builder.length() > 0) {
                            builder.append("+");
                        }
                        if (split[0].equals("日常委托")) {
                            builder.append(split[0] + split[1] + "天");
                        } else {
                            builder.append(split[0]);
                        }
                    }
                    end = builder.toString();
                    fixedTitle = end;
                }
            } else if (dailianValue.equals("材料")) {
                fixedTitle = String.join("+", rankList);
            }
        } else if (typeOrder == 1 && GameID == 394) {
            if (dailianValue.equals("哈夫币")) {
                String hql = "";
                // "0格" means no insured slots, so the 保险 part is dropped.
                if (value3.equals("0格")) {
                    hql = "";
                } else {
                    hql = " " + value3 + "保险";
                }
                if (modelValue_394.equals("跑刀")) {
                    fixedTitle = value2 + "纯哈夫币" + hql;
                } else if (modelValue_394.equals("直播猛攻")) {
                    fixedTitle = "直播猛攻 " + value2 + "纯哈夫币"  + hql;
                }
            } else if (dailianValue.equals("撞车")) {
                if (modelValue_394.equals("哈夫币")) {
                    fixedTitle = "撞车 " + value2 + "纯哈夫币 " + value3 + "保险";
                } else if (modelValue_394.equals("道具")) {
                    String value7 = "";
                    if (!rankList.isEmpty()) {
                        for (String string : (List<String>) rankList) {
                            // Each entry needs three ✿✿-separated parts (name, count, checked).
                            // Checked entries become name+count+"个", joined by "+".
                            String[] split0 = string.split("✿✿");
                            if (Boolean.parseBoolean(split0[2])) {
                                if (value7.equals("")) {
                                    value7 = split0[0] + split0[1] + "个";
                                } else {
                                    value7 = value7 + "+" + split0[0] + split0[1] + "个";
                                }
                            }
                        }
                    }
                    fixedTitle = dailianValue + " " + value7;
                }
            } else if (dailianValue.equals("护航(陪)")) {
                String model = "";
                if (hhmodelValue_394.equals("不限")) {
                    model = "";
                } else {
                    model = hhmodelValue_394;
                }
                if (modelValue_394.equals("时长")) {
                    // The map is only named when model is 绝密 and the map is set and not 不限.
                    fixedTitle = "护航 " + peopelValue_394 + " " + model + timeValue_394 + (!TextUtils.isEmpty(hhMapValue_394) && !hhMapValue_394.equals("不限") && model.equals("绝密") ? (" 指定" + hhMapValue_394) : "");
                } else if (modelValue_394.equals("物资")) {
                    fixedTitle = "护航 " + peopelValue_394 + " " + model + value2 + "物资" + (!TextUtils.isEmpty(hhMapValue_394) && !hhMapValue_394.equals("不限") && model.equals("绝密") ? (" 指定" + hhMapValue_394) : "");
                } else if (modelValue_394.equals("趣味单")) {
                    fixedTitle = "双护 打手选图 " + qwValue_394;
                }
            } else if (dailianValue.equals("赛季3X3")) {
                if (modelValue_394.equals("任务打包")) {
                    String treasureStr = "";
                    StringBuilder builder = new StringBuilder();
                    if (!rankList.isEmpty()) {
                        for (String string : (List<String>) rankList) {
                            String[] split = string.split("✿✿");
                            if (Boolean.parseBoolean(split[2])) {
                                String tag;
                                if (split[0].equals("行动计划")) {
                                    tag = (split[0] + "打完阶段4(" + split[1] + ")");
                                } else {
                                    tag = split[0] + "任务数量" + split[1];
                                }
                                if (builder.length() == 0) {
                                    builder = new StringBuilder(tag);
                                } else {
                                    builder.append("+");
                                    builder.append(tag);
                                }
                            }
                        }
                    }
                    // The 打手包损耗 note is appended even when no task was checked.
                    treasureStr = builder + (ckCheck_394 ? " 打手包损耗" : "");
                    fixedTitle = "赛季3X3保险箱 " + treasureStr;
                } else if (modelValue_394.equals("任务单做")) {
                    String taskStr = "";
                    if (!sjzTaskCheckValues.isEmpty()) {
                        for (String taskS : sjzTaskCheckValues) {
                            if (TextUtils.isEmpty(taskStr)) {
                                taskStr = "赛季任务:" + taskS;
                            } else {
                                taskStr = taskStr + "+" + taskS;
                            }
                        }
                    }
                    fixedTitle = taskStr + (ckCheck_394 ? " 打手包损耗" : "");
                }
            } else if (dailianValue.equals("烽火/战场")) {
                if (modelValue_394.equals("烽火段位")) {
                    // Spaces are removed from the rank text. value8 is the current score from
                    // types 12, 60 or 61.
                    fixedTitle = "烽火段位 " + value2.replace(" ","") + "(已有" + value8 + "分)";
                } else if (modelValue_394.equals("烽火等级")) {
                    fixedTitle = "烽火等级 " + value2;
                } else if (modelValue_394.equals("战场段位")) {
                    fixedTitle = "战场段位 " + value2.replace(" ","") + "(已有" + value8 + "分)";
                } else if (modelValue_394.equals("战场等级")) {
                    fixedTitle = "战场等级 " + value2;
                }
            } else if (dailianValue.equals("部门任务")) {
                String ckStr = "";
                ckStr = ckCheck_394 ? " 打手包损耗" : "";
                fixedTitle = getSjzRepriceTitle(1) + ckStr;

            } else if (dailianValue.equals("道具/称号")) {
                if (taskValue_394.equals("活动道具")) {
                    String value5 = "";
                    if (!rankList.isEmpty()) {
                        for (String string : (List<String>) rankList) {//名称, 数量, 是否勾选
                            String[] split = string.split("✿✿");
                            if (Boolean.parseBoolean(split[2])) {
                                if (value5.equals("")) {
                                    value5 = split[0] + " 数量" + split[1];
                                } else {
                                    value5 = value5 + "+" + split[0] + " 数量" + split[1];
                                }
                            }
                        }
                    }
                    fixedTitle = taskValue_394 + " " + value5;
                } else if (taskValue_394.equals("非洲之心")) {
                    fixedTitle = "代肝" + taskValue_394 + "1个 未出则保底" + value2 + "纯哈夫币";
                } else if (taskValue_394.equals("海洋之泪")) {
                    fixedTitle = "代肝" + taskValue_394 + "1个 未出则保底" + value2 + "纯哈夫币";
                } else if (taskValue_394.equals("天才少年")) {
                    fixedTitle = taskValue_394 + "称号" + (tcsnCheck_394 ? " 未出不结算" : "");
                }
            }
            editTitle = "";
        } else if (typeOrder == 1 && GameID == 442) {
            if (dailianValue.equals("猎场模式") || dailianValue.equals("塔防模式")) {
                String mod1 = "";
                mod1 = dailianValue.equals("猎场模式") ? "猎场 " : "塔防 ";
                // Under 不限 these two difficulties read 任意地图 instead of the mode and map names.
                if (taskValue_442.equals("折磨") || taskValue_442.equals("炼狱")) {
                    if (mapValue_442.equals("不限")) {
                        fixedTitle = "任意地图 " + taskValue_442 + taskNum_442 + "局";
                    } else {
                        fixedTitle = mod1 + mapValue_442 + " " + taskValue_442 + taskNum_442 + "局";
                    }
                } else if (taskValue_442.equals("包出陷阱")) {
                    fixedTitle = mod1 + mapValue_442 + " " + "包出" + taskXianJin_442;
                } else {
                    fixedTitle = mod1 + mapValue_442 + " " + taskValue_442;
                }
            }else if(dailianValue.equals("等级代练")){
                if (gradeType_442.equals("通行证等级")){
                    fixedTitle = gradeType_442 + " " + gradeInputValue_442 + "级";
                }else if(gradeType_442.equals("赛季等级")){
                    fixedTitle = gradeType_442 + " " + gradeInputSjValue_442 + "级";
                }
            }else if(dailianValue.equals("账号托管")){
                String typeStr = "";
                // Any type other than 每日任务 is counted in weeks and uses tuoguanZtInput_442.
                typeStr = tuoguanType_442.equals("每日任务")?"天":"周";
                if(typeStr.equals("天")){
                    fixedTitle = tuoguanType_442 + " " + tuoguanInput_442 + typeStr;
                }else if (typeStr.equals("周")){
                    fixedTitle = tuoguanType_442 + " " + tuoguanZtInput_442 + typeStr;
                }
            }else if(dailianValue.equals("武器/插件/秘藏")){
                if(taskValue_442.equals("包出金色武器")){
                    fixedTitle = taskValue_442 + " " + wqValue_442 ;
                }else if(taskValue_442.equals("金色插件")){
                    fixedTitle = taskValue_442 + chaJianNum_442 + "个";
                }else if (taskValue_442.equals("钛金跃迁秘藏")){
                    fixedTitle = taskValue_442 + miZangNum_442 + "个";
                }
            }else if(dailianValue.equals("段位模式")){
                if(gradeTypeValue_442.equals("猎场竞速")){
                    // A target containing 战神 gets "分" appended after it.
                    if (title2.contains("战神")){
                        fixedTitle =  gradeTypeValue_442 + " " + title1 + "-" + title2 + "分(已有" + taskGradeFen_442 + "分)";
                    }else {
                        fixedTitle =  gradeTypeValue_442 + " " + title1 + "-" + title2 + "(已有" + taskGradeFen_442 + "分)";
                    }

                }else if(gradeTypeValue_442.equals("机甲排位")){
                    if (title2.contains("战神")){
                        fixedTitle =  gradeTypeValue_442 + " " + title1 + "-" + title2 + "分(已有" + taskGradeJjFen_442 + "分)";
                    }else {
                        fixedTitle =  gradeTypeValue_442 + " " + title1 + "-" + title2 + "(已有" + taskGradeJjFen_442 + "分)";
                    }
                }
            }
        } else if (typeOrder == 1 && GameID == 274) {
            if (dailianValue.equals("柯恩币")) {
                if (ckCheck_274) {
                    fixedTitle = value2 + "纯柯恩币" + " " + boxNum_274 + "保险";
                } else {
                    fixedTitle = value2 + "仓库价值" + " " + boxNum_274 + "保险";
                }
            } else if (dailianValue.equals("护航(陪)")) {
                String MapStr = "";
                if (hhMapValue_274.equals("不限")) {
                    MapStr = "";
                } else if (hhMapValue_274.equals("强化封锁区")) {
                    // Under 强化封锁区 a specific sub-map wins over the area name. This part has no
                    // leading space, unlike the other map case.
                    MapStr = "指定" + (zdMapValue_274.equals("不限") ? hhMapValue_274 : zdMapValue_274);
                } else {
                    MapStr = " 指定" + hhMapValue_274;
                }
                String peopleStr = "";
                if (peopelValue_274.equals("不限")) {
                    peopleStr = "";
                } else {
                    peopleStr = " " + peopelValue_274;
                }
                if (hhmodelValue_274.equals("物资")) {
                    fixedTitle = "护航" + peopleStr + " " + "保底" + bdwz_274 + " " + MapStr;
                } else if (hhmodelValue_274.equals("时长")) {
                    fixedTitle = "护航" + " " + timeValue_274 + peopleStr + " " + MapStr;
                }
            } else if (dailianValue.equals("段位")) {
                String mjStr = "", ckStr = "";
                ckStr = checkDb ? " 打手包损耗" : "";
                if (title1.contains("暗区传说")) {
                    mjStr = "分";
                }
                // The existing score is shown only when value2 is non-empty. Ranks containing 暗区传说
                // are read as a score and get "分".
                fixedTitle = title1 + "-" + title2 + mjStr + (TextUtils.isEmpty(value2) ? "" : ("(已有" + value2 + "分)")) + ckStr;


            } else if (dailianValue.equals("等级")) {
                fixedTitle = "游戏等级 " + value2 + "-" + value3 + "级";
            } else if (dailianValue.equals("赛季手册")) {
                fixedTitle = "赛季手册 " + value2 + "-" + value3 + "级";
            } else if (dailianValue.equals("大金")) {
                String keckStr = "";
                // Anything other than the two fallback choices gives 未出0结算.
                if (speacilNum_274.equals("未出则保底纯柯恩币")) {
                    keckStr = "未出则保底" + keb_bdwz_274 + "纯柯恩币";
                } else if (speacilNum_274.equals("未出则保底仓库价值")) {
                    keckStr = "未出则保底" + keb_bdwz_274 + "仓库价值";
                } else {
                    keckStr = "未出0结算";
                }
                if (modelValue_274.equals("代练")) {
                    fixedTitle = "代肝大金" + dlTaskNum_274 + " " + keckStr + " " + boxNum_274 + "保险";
                } else if (modelValue_274.equals("护航(陪)")) {
                    fixedTitle = "护航大金" + dlTaskNum_274 + " " + keckStr + " " + boxNum_274 + "保险";
                }
            }
        } else if (typeOrder == 1 && GameID == 126) {
            if (dailianValue.equals("排位赛")) {
                fixedTitle = dlModel + " " + title1 + "-" + title2;
            } else if (dailianValue.equals("认知分")) {
                fixedTitle = value9 + " " + "认知分" + value2 + "-" + value3 + " " + title1;
            } else if (dailianValue.equals("推理积分")) {
                fixedTitle = "推理积分周上限" + (value2.contains("-") ? (" " + value2) : "");
            }
        } else if (typeOrder == 1 && GameID == 107) {
            if (dailianValue.equals("巅峰赛")) {
                if (orderType.equals("全胜订单")) {
                    fixedTitle = "全胜订单" + " " + "巅峰赛" + " " + value2 + "分 " + value3;
                } else if (orderType.equals("巅峰包时")) {
                    // "不限" in value11 is shown as "不限分路".
                    fixedTitle = "巅峰赛" + " " + value2 + "分 " + value11 + (value11.equals("不限") ? "分路" : "") + " 包时" + value3 + "小时";
                } else {
                    fixedTitle = "巅峰赛" + " " + value11 + (value11.equals("不限") ? "分路" : "") + " " + value2 + "分-" + value3 + "分";
                }
            } else if (dailianValue.equals("荣耀战力")) {
                if (title1.contains("王者")) {
                    fixedTitle = value9 + " 战力" + value2 + "分-" + value3 + "分" + " " + title1 + " " + "巅峰赛" + value10 + "分";
                    repriceTitle = "战力" + value2 + "分-" + value3 + "分" + " " + title1 + " " + "巅峰赛" + value10 + "分";
                } else {
                    fixedTitle = value9 + " 战力" + value2 + "分-" + value3 + "分" + " " + title1;
                    repriceTitle = "战力" + value2 + "分-" + value3 + "分" + " " + title1;
                }
            } else if (dailianValue.contains("排位赛")) {
                if (orderType.equals("全胜订单")) {
                    fixedTitle = "全胜订单" + " " + title1 + " " + value2;
                }
                else if (orderType.equals("限时订单")) {
                    fixedTitle = "限时订单 当前" + title1 + " " + value2 + "终止";
                }
                else if (dailianValue.contains("10V10")){
                    fixedTitle = "10V10排位赛 " + title1 + "-" + title2 + "(已有" + value8 + "分)" ;
                } else {
                    fixedTitle = title1 + "-" + title2;
                }
            } else if (dailianValue.equals("标类")) {
                // value5 marks a start rank containing 王者, so a peak score is shown. value7 marks
                // a random hero: the peak score then comes from value4 and the power figures are
                // left out.
                boolean value5 = title1.contains("王者");
                boolean value7 = clickHeroValue.equals("随机英雄");

                String branchOffStr = branchOff.equals("随机分路") ? "" : branchOff; //分路
                String gzpkfs = value5 ? ("巅峰" + (value7 ? value4 : value10) + " ") : "";
                String dqzl_szbz = value7 ? "" : (" 当前战力" + value3 + " 上榜战力" + value4);
                if (orderType.equals("大国标") || orderType.equals("小国标")) {
                    fixedTitle = value2 + " " + branchOffStr + value9 + " " + orderType + dqzl_szbz + " " + gzpkfs + title1;
                }
                else if (orderType.equals("省标")||orderType.equals("市标")) {
                    // 市标 gets an extra space between value14 and the order type.
                    fixedTitle = value2 + " " + branchOffStr + value9 + " " + value14 + (orderType.equals("市标") ? " " : "") + orderType + dqzl_szbz + " " + gzpkfs + title1;
                }
                else if (orderType.equals("魔方")) {
                    fixedTitle = "赛季小魔方 " + value2 + " 巅峰" + value10 + "分";
                }else if(orderType.equals("万战订单")){
                    String pkfs = title1.contains("王者") ? ("巅峰分数" + value4 + " ") : "";
                    fixedTitle = clickHeroValue + " " + orderType + " " + pkfs + "当前战力" + value3 + " " + title1;
                }
                editTitle = "";
            }
            // Any non-标类 order for game 107 with an editHint gets the 铭文 level through editTitle,
            // which is sent after the title.
            if (!TextUtils.isEmpty(editHint)) {
                if (!dailianValue.equals("标类")) {
                    editTitle = (" " + "铭文" + editHint + "级");
                }
            }
        } else if (typeOrder == 1 && GameID == 100) {
            int typeIfd=typeDailian;
            // Same shift as in the loop. Example: typeDailian 2 with isNewLol picks the 代币 branch
            // (typeIfd 3).
            if(isNewLol) {//判断是否使用新lol
                if(typeIfd==0) typeIfd=0;
                else typeIfd++;
            }

            if (typeIfd == 0) {
                if (title1.contains("大师")) {
                    fixedTitle = title1 + value12 + "胜点-" + title2 + "胜点";
                }
                else {
                    fixedTitle = title1 +  "-" + title2 + "(已有" + value12 + "胜点)";
                }
            } else if (typeIfd == 1) {
                // Takes the tier right after cduanPos1 in currentDuanTierList, so cduanPos1 must
                // be below size()-1 or get throws IndexOutOfBoundsException. The "4" suffix is
                // left out when that tier name contains 大师.
                String title2_1 = currentDuanTierList.get(cduanPos1 + 1).getTierName();
                fixedTitle = title1 + "-" +title2_1 + (title2_1.contains("大师") ? "" : "4") + "晋级赛已" + value2 + value3;
            } else if (typeIfd ==2 ) {
                fixedTitle = value2 + " 定位赛" + value3;
            } else if (typeIfd == 3) {
                // value3 must be a plain integer string. Parsing and re-printing it drops leading
                // zeros, e.g. "050" becomes "50".
                fixedTitle = "代币" + value2 + "个-" + Integer.parseInt(value3) + "个" + " " + value6 + " " + modeType;
            } else if (typeIfd == 4) {
                fixedTitle = "宝典" + value2 + "级-" + value3 + "级" + " " + value6 + " " + modeType;
            }

        } else if (typeOrder == 1 && GameID == 110) {
            if (typeDailian == 1) {
                fixedTitle = "";
                // Fragments are appended in this fixed order, each followed by a space, so the
                // title ends with a trailing space.
                if (rankList.contains("周胜20")) {
                    fixedTitle += "周胜20" + " ";
                }
                if (rankList.contains("日常+活跃100")) {
                    fixedTitle += "日常+活跃100" + " ";
                }
                if (!"".equals(value2)) {
                    fixedTitle += value2 + " ";
                }
                if (rankList2.contains("要塞50分")) {
                    fixedTitle += "要塞50分 ";
                }
                if (rankList2.contains("天地拿称号")) {
                    fixedTitle += "天地拿称号 ";
                }
            } else {
                fixedTitle = title1 +   "-" + title2 + " " + "(已有" + value2 + "分)" ;
            }
        } else if (typeOrder == 1 && GameID == 190) {
            if (typeDailian == 0) {
                fixedTitle = getYsRepriceTitle(1);
            } else {
                // When the start and end ranks are the same, they collapse into one name.
                if(title1.equals(title2))
                    fixedTitle = "魔神任务" + " " + title1;
                else
                    fixedTitle = "魔神任务" + " " + title1 + "-" + title2;
            }

        } else if (typeOrder == 1 && GameID == 124) {
            if (dailianValue.equals("排位赛")) {
                fixedTitle = title1 +   "-" + title2 ;
                editTitle =  "(已有" + value2 + "分)";
            } else if (dailianValue.equals("地铁币")) {
                String MapStr = "";
                MapStr = ckCheck_124 ? "纯地铁币" : "物资";
                fixedTitle = "地铁模式 " + dtbValue_124 + MapStr + " " + jmxrl_124 + "容量加密箱";
                editTitle = "";
            } else if (dailianValue.equals("护航(陪)")) {
                String mode = "";
                if (hhMode_124.equals("不限")) {
                    mode = "";
                } else {
                    mode = hhMode_124 + " ";
                }
                if (hhType_124.equals("时长")) {
                    fixedTitle = "地铁模式 护航 " + mode + peopelValue_124 + timeValue_124;
                } else if (hhType_124.equals("物资")) {
                    fixedTitle = "地铁模式 护航 " + mode + peopelValue_124 + " 保底" + wzValue_124;
                }
                editTitle = "";
            }
        } else if (typeOrder == 1 && GameID == 239) {
            if (dailianValue.contains("排位")) {
                // Only an exact 大师 start puts the points after both ranks. Otherwise a target
                // containing 大师 gets 胜点 appended.
                if (title1.equals("大师")) {
                    fixedTitle = modeType + " " + dailianValue + " " + title1 + value12 + "胜点-" + title2 + "胜点";
                }
                else {
                    String title2_1 = title2.contains("大师") ? title2 + "胜点" : title2;
                    fixedTitle = modeType + " " + dailianValue + " " + title1 + "-" + title2_1 + " " + "(已有" + value12 + "胜点)";
                }
            } else if (dailianValue.equals("定位赛")) {
                fixedTitle = modeType + " 定位赛" + value3;
            } else if (dailianValue.equals("宝典")) {
                fixedTitle = "宝典" + " " + value2 + "级-" + value3 + "级" + " " + value6;
            }
        } else if (typeOrder == 1 && GameID == 138) {
            if (typeDailian == 0) {
                if (title1.equals("大师")) {
                    fixedTitle = title1 + value12 + "胜点-" + title2 + "胜点";
                }
                else {
                    String title2_1 = title2.contains("大师") ? title2 + "胜点" : title2;
                    fixedTitle = title1 + "-" + title2_1 +  " " + "(已有" + value12 + "胜点)";
                }
            } else if (typeDailian == 1) {
                fixedTitle = value2 + " 定位赛" + value3;
            } else if (typeDailian == 2) {
                fixedTitle = "宝典" + " " + value2 + "级-" + value3 + "级" + " " + value6 + " " + modeType;
            }
        } else if (typeOrder == 1 && GameID == 136) {
            fixedTitle = title1 + "-" + title2;
        } else if (typeOrder == 1 && GameID == 133) {
            fixedTitle = title1 + "-" + title2 + " ";
            editTitle = "(已有" + value2 + "分)";
        } else if (typeOrder == 1 && GameID == 121) {
            // A non-empty value2 puts the scores next to each rank.
            if (!TextUtils.isEmpty(value2)) {
                fixedTitle = title1 + value2 + "分-" + title2 + "分";
            } else {
                fixedTitle = title1 + "-" + title2 + (title2.contains("车神") ? "分" : "");
            }
        } else if (typeOrder == 1 && GameID == 156) {
            if (dailianValue.equals("排位赛")) {
                fixedTitle = title1 + "-" + title2;
            } else if (dailianValue.equals("峡谷之巅")) {
                fixedTitle = "峡谷之巅 " + value2 + "分-" + value3 + "分";
            }
        } else if (typeOrder == 1 && GameID == 101) {
            if (typeDailian == 0) {
                fixedTitle = title1 + "-" + title2;
            } else if (typeDailian == 1) {
                fixedTitle = "专业" + " " + value2 + " " + value3;
            } else if (typeDailian == 2 || typeDailian == 3) {
                fixedTitle = value3;
            }
        }
        else if(typeOrder == 1 && GameID == 314){
            if (dailianValue.equals("排位赛")) {
                // A value2 of "0" means no existing score, so only the ranks are shown.
                if (!value2.equals("0")) {
                    if(title1.contains("无畏战魂")){
                        fixedTitle = title1 + value2 + "分-" + title2 + "分";
                    } else {
                        fixedTitle = title1  + "-" + title2 + " (已有" + value2 + "分)";
                    }
                } else {
                    fixedTitle = title1+ "-" + title2 ;
                }
            }
            else if (dailianValue.equals("定位赛")) {
                fixedTitle = value2 + " 定位赛" + value3;
            }
            else if (dailianValue.equals("通行证")) {
                fixedTitle = "通行证" + value2 + "级-" + value3 + "级 (" + value6 +")";
            }
        }
        else if(typeOrder == 1 && GameID == 430){
            if (dailianValue.equals("排位赛")) {
                if (!value2.equals("0")) {
                    if(title1.contains("无畏战魂")){
                        fixedTitle = title1 + value2 + "分-" + title2 + "分";
                    } else {
                        fixedTitle = title1  + "-" + title2 + " (已有" + value2 + "分)";
                    }
                } else {
                    fixedTitle = title1+ "-" + title2 ;
                }
            }
            else if (dailianValue.equals("定位赛")) {
                fixedTitle = value2 + " 定位赛" + value3;
            }
            else if (dailianValue.equals("通行证")) {
                fixedTitle = "通行证" + value2 + "级-" + value3 + "级 (" + value6 +")";
            }
        }

        //陪练
        else if (typeOrder != 1) {
            if (GameID == 100) {
                if (dailianValue.equals("场次")) {
                    fixedTitle = value24 + " " + title1 + " " + "陪练" + value2;
                } else if (dailianValue.equals("定位赛")) {
                    fixedTitle = "陪练 " + value24 + " " + value3 + " " + "定位赛" + value2;
                } else if (dailianValue.equals("女神陪练")) {
                    fixedTitle = value24 + " " + title1 + " " + "女神陪练" + value2;
                }
            } else if (GameID == 314) {
                if (dailianValue.equals("排位赛")) {
                    if (!value2.equals("0")) {
                        if(title1.contains("无畏战魂")){
                            fixedTitle = "陪练 " +title1 + value2 + "分-" + title2 + "分" ;
                        } else {
                            fixedTitle = "陪练 " +title1  + "-" + title2 + " (已有" + value2 + "分)";
                        }
                    } else {
                        fixedTitle = "陪练 " +title1+ "-" + title2  ;
                    }
                } else if (dailianValue.equals("定位赛")) {
                    fixedTitle = "陪练 " +value4 + " 定位赛" +value3 ;
                } else if (dailianValue.equals("通行证")) {
                    fixedTitle = "陪练 " +"通行证" + value2 + "级-" + value3 + "级 (" + value6 +")";
                }
            }
            else if (GameID == 394) {
                String jysStr = "";
                if (hhmodelValue_394.equals("不限")) {
                    jysStr = "";
                } else {
                    jysStr = hhmodelValue_394;
                }
                if (hhmodelValue_394_Pei.equals("时长")) {
                    fixedTitle = "护航" + " " + peopelValue_394 + " " + jysStr + timeValue_394 + (!TextUtils.isEmpty(hhMapValue_394) && !hhMapValue_394.equals("不限") && jysStr.equals("绝密") ? (" 指定" + hhMapValue_394) : "");
                } else if (hhmodelValue_394_Pei.equals("物资")) {
                    fixedTitle = "护航" + " " + peopelValue_394 + " " + jysStr + value2 + "物资" + (!TextUtils.isEmpty(hhMapValue_394) && !hhMapValue_394.equals("不限") && jysStr.equals("绝密") ? (" 指定" + hhMapValue_394) : "");
                } else if (hhmodelValue_394_Pei.equals("趣味单")) {
                    fixedTitle = "双护 打手选图 " + qwValue_394;
                }
            }
            else {
                // centerIndex 0 and 2 have per-game layouts. Any other index uses the
                // 陪练-with-count layout, which is the only one here that also covers games other
                // than 107, 124 and 156.
                if (centerIndex == 0) {
                    if (GameID == 107) {
                        fixedTitle = "陪练" + " " + title1 + "-" + title2;
                    } else if (GameID == 124) {
                        fixedTitle = "【陪练" + " " + value24 + "】" + title1 + "-" + title2 + "(已有" + value2 + "分)";
                    } else if (GameID == 156) {
                        fixedTitle = "陪练 " + title1 + "-" + title2;
                    }
                } else if (centerIndex == 2) {
                    if (GameID == 107) {
                        fixedTitle = title1 + " 女神陪练" + value2;
                    } else if (GameID == 156) {
                        fixedTitle = title1 + " 陪练" + value2;
                    }
                } else {
                    if (GameID == 124) {
                        if (title1.contains("王牌")) {
                            fixedTitle = value24 + " " + title1 + value8 + " 陪练" + value2;
                        } else {
                            fixedTitle = value24 + " " + title1 + " 陪练" + value2;
                        }
                    } else {
                        // Only game 100 prefixes value24 in this layout.
                        fixedTitle = (GameID == 100 ? (value24 + " ") : "") + title1 + " 陪练" + value2;
                    }
                }
            }
        }
        // repriceTitle is only filled in the 107 荣耀战力 branch, where it is fixedTitle without the
        // leading value9. When it is set, it wins over fixedTitle for the price request.
        String title =!TextUtils.isEmpty(repriceTitle) ? repriceTitle : fixedTitle;

        LogUtil.w("获取建议价-标题：" + title + editTitle + "\t区服ID：" + zoneServerID);

        // The title is logged before this check, but without a zone/server ID no price is
        // requested at all.
        if (TextUtils.isEmpty(zoneServerID)) return;
        // Page version 101 hands off to setMultiPriceType instead of sending the title, so title
        // and editTitle go unused there.
        if (PAGE_VERSION==101) {
            activity.sugHintPrs.setMultiPriceType();
        } else {
            taskHttpManager.RecommendPrice(title + editTitle, zoneServerID);
        }
    }
}
