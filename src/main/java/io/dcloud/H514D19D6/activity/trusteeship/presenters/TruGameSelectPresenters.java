package io.dcloud.H514D19D6.activity.trusteeship.presenters;

import io.dcloud.H514D19D6.activity.release.killer_recom.entity.HeroEntity;
import io.dcloud.H514D19D6.activity.release.presenters.RlsHintPresenters;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.AreaEntity;
import io.dcloud.H514D19D6.activity.trusteeship.delta.TruDeltaSelectRequstMode;
import io.dcloud.H514D19D6.activity.trusteeship.entity.SelectCacheModel;
import io.dcloud.H514D19D6.bean.TgBean;
import io.dcloud.H514D19D6.entity.GameTierBean;
import io.dcloud.H514D19D6.view.newdialog.entity.MachGradeModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain state holder with no logic of its own; the public fields are read and written directly by
 * other classes.
 */
public class TruGameSelectPresenters {
    private ArrayList<String> list;
    private RlsHintPresenters presenters;
    private String olddw="";//原始段
    private SelectCacheModel cacheModel;

    public TruDeltaSelectRequstMode truDeltaSelectRequstMode;
    private AreaEntity startareaEntity,endareaEntity;
    public   MachGradeModel starModel, endModel;//本段模型 目标段模型

    private List<String> heroList;
    private List<HeroEntity> letters;
    private List<String> gameIdList;
    private List<TgBean> tgBeanList,tgBeanList2;
    private List<String> gameModeDatas;//游戏类型集合
    private List<String> gameModeDatas2;//游戏类型集合


    private List<String> tongxlistdata ; //需匹配成就
    private  List<GameTierBean.TierListBean> newlastSeasonDatas,newlastSeasonDatas2;//段对比
    private String wwqyDw;//无畏契约需载荷段位
    private List<String> lastwwqyDatas, lastlolsyWheeldatas ;//上赛季无畏契约 lol手游 数据
    private List<String> lastjccWheeldatas;//上赛季技巧对决数据
    private List<String> lastSeasonWheeldatas,lastSeasonWheeldatas2;//上赛季
    private List<String> needsWheeldatas;//需要匹配
    public List<String> needsWheeldatas2;//需要匹配 语音修改时使用
    private List<String> gameModejccDatas;//技巧对决new
    public String inscriptPeakedness="";//铭文巅峰模式
    private List<GameTierBean.TierListBean> TargetDuanTierList;
    private GameTierBean.TierListBean tierListBean2;

    /**
     * These strings start empty instead of null, so equals, length and concatenation on them do
     * not throw before a value is set.
     */
    private String hyrz = "";
    public String inscriptionNum = "";
    private String inscriptionNum_c = "";
    public String inscriptionHeroes = "";

    // 当前段位 / 目标段位 选择位置
    private int selectCurrentDuanLeftPos = 0;
    private int selectCurrentDuanRihtPos = 0;
    /**
     * Starts at -1, which is never a valid list index, so no item in the right list counts as
     * chosen yet; the left and right positions start at 0, the first entry.
     */
    private int selectCurrentDuanRihtItemPos = -1;
    private int selectTargetDuanLeftPos = 0;
    private int selectTargetDuanRihtPos = 0;
    /**
     * Same -1 start as the current-rank item position: no target item is chosen until one is set.
     */
    private int selectTargetDuanRihtItemPos = -1;

    private String winnerNum = "";
    public String zldfsfens = "";
    public String zldfsfens_c = "";
    public int orderType = 1;
    public int duancang = 0;
    public String cugameType = "";
    public String cugameType_c = "";
    public String jccgameType = "";
    public String xmfyaoq = "";
    private String styleSwitch = "";
    private int showTag = 0;
    private String start2 = "";
    private String enstr2 = "";
    private String sjzGameHHMode = "";
    int sjzOrderType = 0;





    /**
     * Game ids are kept as strings, so they compare with equals against String ids such as those
     * in gameIdList.
     */
    public static final String GAME_ID_239="239";
    public static final String GAME_ID_121="121";
    public static final String GAME_ID_136="136";
    public static final String GAME_ID_110="110";
    public static final String GAME_ID_133="133";
    public static final String GAME_ID_124="124";
    public static final String GAME_ID_190="190";
    public static final String GAME_ID_107="107";
    public static final String GAME_ID_194="194";
    public static final String GAME_ID_156="156";
    public static final String GAME_ID_138="138";
    public static final String GAME_ID_100="100";
    public static final String GAME_ID_101="101";






}
