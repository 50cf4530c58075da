package io.dcloud.H514D19D6.activity.release.presenters;

import android.text.TextUtils;
import io.dcloud.H514D19D6.activity.release.SugPriceActivity;
import io.dcloud.H514D19D6.activity.release.entity.ItemTypeEntity;
import io.dcloud.H514D19D6.activity.trusteeship.dialog.CityCheckDialog;
import io.dcloud.H514D19D6.utils.Util;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.LogUtil;

/**
 * Holds the current selections of a SugPriceActivity and derives from them the LevelType2,
 * OrderMode and CurrInfo values.
 */
public class TaskInfoManager {
    public int typeOrder = 1;
    //当前选择的代练的类型
    public String dailianValue = "";
    public String dlModel = "";
    public String orderType = "";
    public int GameID = 0;
    public String modelValue_394;
    public String taskValue_394;
    public String checkProvinceName;
    public String checkCityName;

    public String LevelType2;
    private int OrderMode;
    private String OrderName;
    private String CurrInfo;
    public SugPriceActivity activity;

    public void setGameLevelType() {
        // This is the default from leveTypes keyed by dailianValue, or "10" when there is no
        // entry. The game-specific blocks below overwrite it, and later assignments win.
        LevelType2 = leveTypes.get(dailianValue) == null ? "10" : "" + leveTypes.get(dailianValue);

        if (GameID == 274) {
            if (dailianValue.equals("护航(陪)")) {
                LevelType2 = "24";
            } else if (dailianValue.equals("大金")) {
                LevelType2 = "25";
            } else if (dailianValue.equals("柯恩币")) {
                LevelType2 = "26";
            } else if (dailianValue.equals("等级")) {
                LevelType2 = "27";
            } else if (dailianValue.equals("赛季手册")) {
                LevelType2 = "28";
            } else if (dailianValue.equals("段位")) {
                LevelType2 = "36";
            }
        }
        if (GameID == 470) {
            if (dailianValue.equals("等级")) {
                LevelType2 = "27";
            } else if (dailianValue.equals("精灵球")) {
                LevelType2 = "50";
            } else if (dailianValue.equals("宠物")) {
                LevelType2 = "51";
            } else if (dailianValue.equals("日常")) {
                LevelType2 = "52";
            } else if (dailianValue.equals("材料")) {
                LevelType2 = "53";
            }
        }

        if (GameID == 424) {
            if (dailianValue.equals("元流等级")) {
                LevelType2 = "27";
            } else if (dailianValue.equals("日常委托")) {
                LevelType2 = "52";
            } else if (dailianValue.equals("稷下探索")) {
                LevelType2 = "54";
            }
        }
        if (GameID == 442) {
            if (dailianValue.equals("猎场模式")) {
                LevelType2 = "44";
            } else if (dailianValue.equals("塔防模式")) {
                LevelType2 = "45";
            } else if (dailianValue.equals("武器/插件/秘藏")) {
                LevelType2 = "46";
            } else if (dailianValue.equals("等级代练")) {
                LevelType2 = "27";
            } else if (dailianValue.equals("账号托管")) {
                LevelType2 = "47";
            } else if (dailianValue.equals("段位模式")) {
                LevelType2 = "10";
            }
        }
        if (GameID == 124) {
            if (dailianValue.equals("护航(陪)")) {
                LevelType2 = "24";
            } else if (dailianValue.equals("地铁币")) {
                LevelType2 = "26";
            }
        }

        // modelValue_394 and taskValue_394 must be non-null whenever the branches that compare
        // them are reached.
        if (GameID == 394) {
            if (dailianValue.equals("哈夫币")) {
                LevelType2 = "26";
            } else if (dailianValue.equals("护航(陪)")) {
                if (modelValue_394.equals("趣味单")) {
                    LevelType2 = "24";
                } else {
                    LevelType2 = "24";
                }
            } else if (dailianValue.equals("赛季3X3")) {
                LevelType2 = "28";
            } else if (dailianValue.equals("撞车")) {
                if (modelValue_394.equals("哈夫币")) {
                    LevelType2 = "40";
                } else if (modelValue_394.equals("道具")) {
                    LevelType2 = "34";
                }
            } else if (dailianValue.equals("烽火/战场")) {
                if (modelValue_394.equals("烽火段位")) {
                    LevelType2 = "35";
                } else if (modelValue_394.equals("烽火等级")) {
                    LevelType2 = "31";
                } else if (modelValue_394.equals("战场段位")) {
                    LevelType2 = "36";
                } else if (modelValue_394.equals("战场等级")) {
                    LevelType2 = "27";
                }
            } else if (dailianValue.equals("部门任务")) {
                LevelType2 = "32";
            } else if (dailianValue.equals("道具/称号")) {
                if (taskValue_394.equals("海洋之泪")) {
                    LevelType2 = "41";
                } else if (taskValue_394.equals("非洲之心")) {
                    LevelType2 = "25";
                } else if (taskValue_394.equals("天才少年")) {
                    LevelType2 = "33";
                } else if (taskValue_394.equals("活动道具")) {
                    LevelType2 = "39";
                }
            }
        }

        // Game 101 always ends with "10", whatever the mappings gave.
        if (GameID == 101) {
            LevelType2 = "10";
        }
        if (GameID == 107) {
            // For game 107 with typeOrder 1, the key is orderType, which replaces the dailianValue
            // lookup above.
            if (typeOrder == 1) {
                Integer integer = leveTypes.get(orderType);
                if (integer != null) {
                    LevelType2 = "" + integer;
                } else {
                    LevelType2 = "10";
                }
                if (dailianValue.equals("巅峰赛") && orderType.equals("巅峰包时")) {
                    LevelType2 = "49";
                }
                // This check runs after the 巅峰 one, so "48" wins if both conditions hold.
                if (dailianType.equals("标类") && orderType.equals("万战订单")) {
                    LevelType2 = "48";
                }
                LogUtil.w("setGameLevelType:" + (integer != null) + "\t" + integer + "\t" + LevelType2);
            }
        }
    }

    private String zbLevel;
    private String pei;
    private String rzsl;
    private String needCang;

    /**
     * This reads LevelType2 for game 190, so it must run after setGameLevelType; setItemParmValues
     * keeps that order.
     */
    private void setGameOrderMode() {
        if (GameID == 101) {
            OrderMode = 8;
        } else if (GameID == 190 && LevelType2.equals("10")) {
            OrderMode = 10;
        } else if (GameID == 424) {
            if (dailianValue.equals("日常委托")) {
                OrderMode = 10;
            } else if (dailianValue.equals("稷下探索")) {
                OrderMode = 19;
            } else if (dailianValue.equals("元流等级")) {
                OrderMode = 20;
            }

        } else if (GameID == 274) {
            if (dailianValue.equals("护航(陪)")) {
                OrderMode = 30;
            } else if (dailianValue.equals("柯恩币")) {
                OrderMode = 31;
            } else {
                OrderMode = 1;
            }
        } else if (GameID == 394) {
            if (dailianValue.equals("哈夫币")) {
                OrderMode = 32;
            }else  if (dailianValue.equals("护航(陪)")) {
                if (modelValue_394.equals("趣味单")) {
                    OrderMode = 34;
                } else {
                    OrderMode = 30;
                }
            }else  if (dailianValue.equals("赛季3X3")) {
                    OrderMode = 33;
            }else {
                OrderMode = 1;
            }
        } else if (GameID == 126) {

            if (dailianValue.equals("排位赛")) {
                OrderMode = orderMorders.get(dailianValue) != null ? orderMorders.get(dlModel) : 1;
            } else {
                OrderMode = orderMorders.get(dailianValue) != null ? orderMorders.get(dailianValue) : 1;

            }
        } else if (GameID == 107 && typeOrder == 1) {
            if (dailianValue.equals("标类") || orderType.equals("限时订单")) {
                Integer integer = orderMorders.get(orderType);
                if (integer != null) {
                    OrderMode = integer;
                } else {
                    OrderMode = 1;
                }
            } else if (dailianValue.equals("巅峰赛") && orderType.equals("巅峰包时")) {
                OrderMode = 18;
            } else {
                Integer integer = orderMorders.get(dailianValue);
                if (integer != null) {
                    OrderMode = integer;
                } else {
                    OrderMode = 1;
                }
            }
        } else if (typeOrder == 2) {
            if (pei.equals("女神陪练")) {
                OrderMode = orderMorders.get("时长");
                OrderName = pei;
            } else {
                // An empty pei gives 11, and a pei with no entry in orderMorders gives 1.
                OrderMode = "".equals(pei) ? 11 : orderMorders.get(pei) != null ? orderMorders.get(pei) : 1;
            }
        } else {
            // An empty dailianValue, or one with no entry in orderMorders, gives 1.
            OrderMode = "".equals(dailianValue) ? 1 : orderMorders.get(dailianValue) != null ? orderMorders.get(dailianValue) : 1;
        }
    }

    //区服
    private String area;
    //当前段位
    private String currentDuan;
    //所在段位场次
    private int duanSessions;
    private String heroCount;
    private String mwGrade;
    private String spai;
    private String heroName;

    private String dailianType;

    // 读取已选条目的值，再计算 LevelType2、OrderMode 和 CurrInfo
    private void setItemParmValues() {
        // Entries are read in list order, so a later entry of the same type overwrites an earlier
        // one. Fields not matched keep their values from previous calls.
        for (ItemTypeEntity typeEntity : activity.list) {
            int itemType = typeEntity.getItemType();
            if (itemType == 3) {
                dailianType = typeEntity.getValue();
            } else if (itemType == 16 && GameID == 107) {
                heroName = typeEntity.getValue();
            } else if (itemType == 24) {
                spai = typeEntity.getValue();
            } else if (itemType == 8 || itemType == 4040) {
                mwGrade = typeEntity.getValue();
            } else if (itemType == 5) {
                area = typeEntity.getValue();
            } else if (itemType == 555) {
                // Type 555 stores the chosen value followed by "/默认服".
                area = typeEntity.getValue() + "/默认服";
            } else if (itemType == 35) {
                if (Util.getInstance().isTypeDcGame(GameID + "")) {
                    List<String> list = setCenterList(itemType);
                    // duanSessions is the position of the value in that list, or 0 when absent. A
                    // value at the third position gives 2.
                    duanSessions = list.contains(typeEntity.getValue()) ? list.indexOf(typeEntity.getValue()) : 0;
                }
                pei = typeEntity.getValue();
            } else if (itemType == 17) {
                needCang = typeEntity.getValue();
            } else if (itemType == 6) {
                currentDuan = typeEntity.getValue();
            } else if (itemType == 21 && (GameID == 121 || GameID == 136 || GameID == 101)) {
                zbLevel = typeEntity.getValue();
            } else if (itemType == 38 || itemType == 3838) {
                // Types 38 and 3838 carry two values: the first becomes mwGrade and the second
                // heroCount.
                mwGrade = typeEntity.getValue1();
                heroCount = typeEntity.getValue2();
            } else if (itemType == 3939) {
                heroCount = typeEntity.getValue();
            } else if (itemType == 9) {
                heroCount = typeEntity.getValue();
            } else if (itemType == 31) {
                rzsl = typeEntity.getValue();
            }
        }
        setGameLevelType();
        setGameOrderMode();
        // CurrInfo is filled only for game 107 with typeOrder 1, skipping "荣耀战力" and any value
        // containing "国标", and only when heroCount is non-empty. For example, heroCount "5" gives
        // "英雄数量5个"; every other case yields "".
        CurrInfo = (GameID == 107 && typeOrder == 1) && !dailianValue.equals("荣耀战力") && !dailianValue.contains("国标") && !TextUtils.isEmpty(heroCount) ? "英雄数量" + heroCount + "个" : "";
    }

    public void showCityDialog(int pageType) {
        CityCheckDialog creat = CityCheckDialog.creat();
        creat.setPageType(pageType);
        creat.setHint("请选择拿标省市", "搜索省份/城市");
        creat.setOnClick((checkProvinceName1, s) -> {
            // Page type 66 stores province and city joined into checkCityName, while other pages
            // store only the province. The activity receives whichever one was just set.
            if (pageType == 66)
                checkCityName = checkProvinceName1 + s;
            else
                checkProvinceName = checkProvinceName1;
            activity.cityClick(pageType == 66 ? checkCityName : checkProvinceName);
        });
        creat.show(activity.getSupportFragmentManager(), "");
    }

    /**
     * Both maps must be assigned before setItemParmValues runs, since their lookups are made
     * without null checks.
     */
    public Map<String, Integer> leveTypes;
    private Map<String, Integer> orderMorders;

}
