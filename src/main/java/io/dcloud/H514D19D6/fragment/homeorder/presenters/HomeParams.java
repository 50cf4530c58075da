/*
 * Holds the mutable query and display state of the home order list: filter, sort, paging and
 * game-selection values that NetworkTools reads field by field when it builds request maps, plus
 * lists and counters that response handlers fill in. Objects come only from getInstance, and
 * initParams must run right after to create the State holders and load the saved game, filter
 * switch and pixel sizes. changeGame and ResetAllParam return filters to their defaults. nodata
 * clears a similar set after an empty result.
 */
package io.dcloud.H514D19D6.fragment.homeorder.presenters;

import android.content.Context;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.account.bean.ShopAdBean;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.entity.LevelOrderCountGameBean;
import io.dcloud.H514D19D6.entity.OrderListBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.fragment.entity.HomeAdvHintEntity;
import io.dcloud.H514D19D6.fragment.entity.IsHangSignUserModel;
import io.dcloud.H514D19D6.fragment.entity.TabEntity;
import io.dcloud.H514D19D6.fragment.homeorder.entity.EtrBannerModel;
import io.dcloud.H514D19D6.fragment.homeorder.entity.HmEntrBtListEntity;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class HomeParams {

    public boolean isMoblieGame = false;

    /**
     * NetworkTools.AlreadyOrderList sends nothing when this is 2 and maps 6 and 7 to other list
     * codes. nodata shows the plain filter label only while this is 1.
     */
    public int IsPub = 1;//-1表示全部 0-已抢单（走进行中列表接口） 1-未抢单（走待接单列表接口） 6 为古风对战状态
    public int PubCancel = 0;  //0是在售发布中 1是已结束或者撤销 2已售后
    public List<LevelOrderCountGameBean> OrderCountGame;
    public int SettleHour = 0;// 订单时效  24：24h  48：48h  0：全部
    public int FilterType;// 0是普通列表 1过滤海王列表
    public int OrderType = 0; //1 美服代练订单
    public int PubRecommend = 0;
    public boolean QS_SWITCH = false;
    public int ZoneID;
    public int ServerID;
    public String score1 = "";
    public String score2 = "";
    public String levelType = "";
    public String levelTypeValue = "";
    /* 列表详情数据*/
    //筛选Bean
    public String Sort_Str = "";
    public String Price_Str = "";
    public String Follow = "-1";
    public String Area = "全部区服";
    public String Screen = "筛选";
    public String Sort = "排序";
    //接口参数
    public int PageIndex = 1;
    public int PageSize = 40;
    /**
     * Kept as text because requests and the suprGames lists compare it as a string; initParams
     * overwrites this default from the saved integer preference.
     */
    public String GameID = "107";
    public String GameName = "王者荣耀";
    public String SearchStr = ""; //搜索的关键词,搜索时用的是服务器ID和搜索关键字
    public int OnlineCount = 0; //在线人数
    public long RecordCount = 0; //代练员未被抢
    public int BFRecordCount = 0; //代练员已被抢
    public double OnlineRate = 1.8; //现价比例
    public int urlType; //轮播图跳转类型枚举值
    public List<Integer> postions = new ArrayList<>();
    public List<Integer> BeoverdueS = new ArrayList<>();
    public List<OrderListBean.LevelOrderListBean> list = new ArrayList<>();
    public List<EtrBannerModel> etrBannerList = new ArrayList<>();
    public List<HmEntrBtListEntity> hmEntrBtListEntities = new ArrayList<>();
    public boolean isOpen = true;
    public String screen = "-1";
    public String STier = ""; //开始段位等级编号
    public String ETier = ""; //结束段位等级编号
    public String ShowNoEnsure = "0";//保证金 0:已缴纳（默认） 1:未缴纳 2:全部
    public int AlreadyPagIndex = 1;
    /**
     * With a page size of 1000, the taken list normally arrives in a single request.
     */
    public int AlreadyPagSize = 1000;
    public int AlreadyRecordCount = 0;
    public String heros2;
    public ArrayList<String> checkHeros;
    public int StandardOrder = 0; //1标准订单
    public int KwPage = 2;
    public boolean KeywordStatus = false;
    public int emptyPdpx = 0;
    public int padingTop = 0;
    public int autoJump = 0;
    public String index = ""; //代练员未被抢单某个订单需要自动置顶的id
    public List<String> tabScreenList = new ArrayList<>();
    public List<String> heroList;
    public boolean HIGHQUALITY = false; //列表模式 是否精品
    public int SortCheck = R.id.tv_moren;
    public State lableState;
    public State state;
    public State tabRecyState;

    public List<ShopAdBean.ResultBean> BannerList = new ArrayList<>();
    public List<GameZoneServerListBean> gameZoneServerList;
    public boolean showDailian = true;
    public String slideDirection = "";
    public String startDate;
    public int isPublish;

    public List<String> suprGames;
    public List<String> suprPeiGames;
    public TabEntity checkTabEntity;
    public HomeAdvHintEntity.ResultDTO advHintBean;
    public IsHangSignUserModel.ResultBean signUserModel; //签署状态，接口返回前为null

    /**
     * Returns a new object on every call rather than a shared one, so callers must keep the
     * reference they hand to NetworkTools.TransferPresenters; a second call gives unrelated state.
     */
    public static HomeParams getInstance() {
        return new HomeParams();
    }

    /**
     * Must run before state or tabRecyState are used, since only this method creates them. For
     * example, a saved GAME_ID of 107 becomes GameID "107", and a saved FilterSwitch of true makes
     * FilterType 1.
     */
    public HomeParams initParams(Context mContext) {
        state = new State();
        tabRecyState = new State<>();
        QS_SWITCH = SPHelper.getFixedString(MyApplication.getContext(), CommonCode.QS_SWITCH, "0")
                .equals("1");
        suprGames = Arrays.asList("100", "107", "121", "124", "138", "133", "156");//超多游戏
        suprPeiGames = Arrays.asList("100", "107", "124", "156");//陪玩超多游戏
        GameName = SPHelper.getDefaultString(mContext, "GAME_NAME", "王者荣耀");
        GameID = SPHelper.getDefaultInt(mContext, "GAME_ID", 107) + "";
        // Depends on GameID, so it must follow the GameID assignment; changeGame repeats the same
        // pairing.
        HIGHQUALITY = Util.getInstance().isOptGame(GameID);
        FilterType = SPHelper.getDefaultBoolean(mContext, "FilterSwitch", false) ? 1 : 0;
        // Both sizes are converted from AutoSize mm units to pixels once, for the current device
        // and context.
        emptyPdpx = AutoSizeUtils.mm2px(mContext, 100);
        padingTop = AutoSizeUtils.mm2px(mContext, 330);
        return this;
    }

    /**
     * Clears the filter, sort and zone selections but leaves paging, IsPub, Follow and the game
     * untouched. It returns this so a call can be chained.
     */
    public HomeParams ResetAllParam() {
        screen = "-1";
        ETier = "";
        STier = "";
        score1 = "";
        score2 = "";
        levelType = "";
        PGType = 0;
        ZoneID = 0;
        ServerID = 0;
        SearchStr = "";
        Sort_Str = "";
        Sort = "排序";
        Price_Str = "";
        PubCancel = 0;
        SettleHour = 0;
        PubRecommend = 0;
        return this;
    }

    /**
     * Sets the game-level fields first and then calls ResetAllParam, so every filter tied to the
     * previous game is cleared. lableState may still be null here, which is why it is checked.
     */
    public void changeGame(String info) {
        IsPub = 1;
        GameID = info;//游戏ID
        Follow = "-1";
        OrderType = 0;
        HIGHQUALITY = Util.getInstance().isOptGame(GameID);
        if (lableState != null) {
            lableState.setPos(-1);
        }
        ResetAllParam();
    }

    public int PGType = 0;
    /**
     * Fixed list position used when a banner is placed among the orders.
     */
    public final int INTSERT_BANNER_POS = 2;

    public boolean showSjzGrade = true; //第一次进入首页，或点击切换游戏后，为true。当标签筛选中安者同行后置为false
    public boolean showMarkBanner = false; //第一次进入首页，或点击切换游戏后，为false。当标签筛选中安者同行后置为true

    private HomeParams() {

    }

    /**
     * 无数据置空
     */
    public void nodata() {
        Price_Str = "";
        SearchStr = "";
        ETier = "";
        STier = "";
        Follow = "-1";
        PubCancel = 0;
        SettleHour = 0;
        screen = "-1";
        levelType = "";
        score1 = "";
        score2 = "";
        // For example, IsPub 1 restores "筛选"; any other value, such as 6, shows "已筛选".
        if(IsPub== 1){
            Screen = "筛选";
        }else{
            Screen = "已筛选";
        }
        // Unlike changeGame, this does not check for null, so nodata must only be called after
        // lableState has been assigned.
        lableState.setPos(-1);
    }
}
