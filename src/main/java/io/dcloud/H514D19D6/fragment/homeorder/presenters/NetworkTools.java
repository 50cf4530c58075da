/*
 * Sends the home screen's network requests and routes their replies back to the presenter. It
 * works as one process-wide instance. TransferPresenters has to be called first to supply the
 * fragment, listener, shared HomeParams, presenter and disposable container; every request method
 * reads those fields. Each request builds a parameter map, mostly through HttpMapUtils, and passes
 * it to NewObservable with an ObsResultBean tagged by an action string. The listener then hands
 * the bean to processResponse or processErr, which switch on that same action to call the matching
 * HomePresenters handler or fall back on failure. The list requests take their query values from
 * HomeParams at call time.
 */
package io.dcloud.H514D19D6.fragment.homeorder.presenters;

import android.view.View;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.fragment.homeorder.HomeFragment;
import io.dcloud.H514D19D6.http.HttpMapUtils;
import io.dcloud.H514D19D6.http.NewObservable;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.utils.Util;
import io.reactivex.disposables.CompositeDisposable;

import java.util.LinkedHashMap;

import org.xutils.common.util.LogUtil;

public class NetworkTools {
    /**
     * The holder class is initialized by the JVM only on the first getInstance call, so the single
     * instance is created lazily and exactly once.
     */
    public static class NetworkToolsHolder {
        public static final NetworkTools INSTANCE = new NetworkTools();
    }

    // 单例模式获取实例
    public static NetworkTools getInstance() {
        return NetworkToolsHolder.INSTANCE;
    }

    /**
     * These five references are null until TransferPresenters runs, and any request or callback
     * before then fails on them. Because the instance is shared, a later TransferPresenters call
     * replaces them for every caller.
     */
    private HomeParams homeParams;
    private HomePresenters homePresenters;
    private HomeFragment homeFragment;

    private NewResultListener resultListener;
    private CompositeDisposable compositeDisposable;


    /**
     * The action names double as case labels in processResponse and processErr, so they must stay
     * final fields set from literals to remain compile-time constants. Each one must also equal
     * the action set on the outgoing request, or its reply is silently skipped.
     */
    private final String Action_LevelOrderList = "LevelOrderList";//接单大厅标准订单接口
    private final String Action_UserInfo1 = "revision/UserInfo1";//老版本的接口...
    private final String Action_ShareClick = "revision/ShareClick";
    private final String Action_MD5EnStr = "revision/MD5EnStr";
    private final String Action_AdvertisingClick = "Advertising/AdvertisingClick";//老版本的接口...
    private final String Action_SelectIsAutomaticAccept = "revision/SelectIsAutomaticAccept";
    private final String Action_SetOrderListText = "share/SetOrderListText";
    private final String Action_UserInfoList = "UserInfoList";
    private final String Action_LevelOrderCountGame = "LevelOrderCountGame";//标准订单列表数统计接口
    private final String Action_UserOnline = "UserOnline";//在线用户数获取接口
    private final String Action_LevelOrderDetail = "LevelOrderDetail";//订单详细接口
    private final String Action_ChatRoomSetting = "doubleRoomTwo/ChatRoomSetting";//私聊接口
    private final String Action_GetUserZeroAcceptRight = "share/GetUserZeroAcceptRightV2";//查看贫瘠谷
    private final String Action_InsertZeroUserStatistics = "share/InsertZeroUserStatistics";//获取贫瘠谷次数信息
    private final String Action_GameZoneServerList = "GameZoneServerList";
    private final String Action_GameHeroes = "revision/GameHeroes";//英雄接口
    private final String Action_GetAdvertising = "share/GetAdvertising";  //拆分新接口...
    private final String Action_GetListKeywordStatus = "share/GetListKeywordStatus";
    private final String Action_TicketTip1 = "share/TicketTips1";
    private final String Action_SelectOrderRule = "order/SelectOrderRule";//查询抢单规则
    private final String Action_SelectIsHangSignUser = "order/SelectIsHangSignUser";//判断用户的选中标签
    private final String Action_getGameActivity = "activity/GetSmallGameActivity";

    private final String Action_GetOrderHallBannerConfig = "share/GetOrderHallBannerConfig";

    /**
     * Stores the collaborators for later requests and callbacks and returns this so a request can
     * be chained right after, as in getInstance().TransferPresenters(...).LevelOrderList().
     */
    public NetworkTools TransferPresenters(HomeFragment homeFragment, NewResultListener resultListener, HomeParams homeParams,
                                           HomePresenters homePresenters, CompositeDisposable compositeDisposable) {
        this.homeFragment = homeFragment;
        this.homeParams = homeParams;
        this.homePresenters = homePresenters;
        this.resultListener = resultListener;
        this.compositeDisposable = compositeDisposable;
        return this;
    }

    //未抢单列表--首页下拉获取
    public void LevelOrderList() {
        // The accept level comes from the presenter for the current game; AlreadyOrderList sends
        // an empty value in its place. The tag set below is how processResponse tells this reply
        // apart from the taken list, which uses the same action.
        String acceptLevel = homePresenters.getAcceptLevel(homeParams.GameID);
        LinkedHashMap<String, String> postData = HttpMapUtils.getInstance().LevelOrderList(
                homeParams.PageIndex, homeParams.PageSize, homeParams.IsPub, homeParams.GameID,
                homeParams.ZoneID, homeParams.ServerID, homeParams.SearchStr, homeParams.Sort_Str, homeParams.Price_Str,
                homeParams.PubCancel, homeParams.SettleHour, homeParams.FilterType, homeParams.PGType, homeParams.Follow, homeParams.STier
                , homeParams.ETier, homeParams.levelType, homeParams.score1, homeParams.score2
                , acceptLevel, homeParams.OrderType + "", homeParams.PubRecommend + "", homeParams.ShowNoEnsure, homeParams.StandardOrder);
        NewObservable.getInstance().GetHttp_Dong(resultListener, compositeDisposable, postData,
                ObsResultBean.build().setAction(Action_LevelOrderList).setTag("未被抢"));
    }

    //已抢单列表--已抢单列表查看更多获取
    public void AlreadyOrderList() {
        // No taken-list request is made while IsPub is 2 or Follow is "1".
        if (homeParams.IsPub == 2 || homeParams.Follow.equals("1")) return;
        // The branches are checked in order, so OrderType 1 outranks the sort mode, which outranks
        // IsPub 6 and 7. For example, OrderType 1 with IsPub 6 gives 12, while OrderType 0, Sort
        // "排序" and IsPub 7 gives 8.
        int paramIsPub = 9;
        if (homeParams.OrderType == 1) {
            paramIsPub = 12;//美服代练订单
        } else if (homeParams.Sort.equals("超级排序")) {
            paramIsPub = 10;
        } else if (homeParams.IsPub == 6) {
            paramIsPub = 11;//古风对战（和美服代练订单不共存）
        } else if (homeParams.IsPub == 7) {
            paramIsPub = 8;
        }
        // This runs after the chain and overrides it: with IsPub 6 and GameID "394", the code is
        // 14 even when OrderType is 1.
        if (homeParams.IsPub == 6 && homeParams.GameID.equals("394"))
            paramIsPub = 14;//进行中陪玩订单
        // Compared with LevelOrderList, this uses the taken-list paging fields, sends empty
        // search, sort and accept-level values, and passes the derived code instead of IsPub.
        LinkedHashMap<String, String> postData = HttpMapUtils.getInstance().LevelOrderList(
                homeParams.AlreadyPagIndex, homeParams.AlreadyPagSize, paramIsPub, homeParams.GameID, homeParams.ZoneID, homeParams.ServerID, "",
                "", homeParams.Price_Str, homeParams.PubCancel,
                homeParams.SettleHour, homeParams.FilterType, homeParams.PGType, homeParams.Follow, homeParams.STier, homeParams.ETier,
                homeParams.levelType, homeParams.score1, homeParams.score2, "",
                homeParams.OrderType + "", homeParams.PubRecommend + "", homeParams.ShowNoEnsure, homeParams.StandardOrder);
        NewObservable.getInstance().GetHttp_Dong(resultListener, compositeDisposable, postData,
                ObsResultBean.build().setAction(Action_LevelOrderList).setTag("已被抢"));
    }


    /**
     * 代练员下拉获取取用户余额和个人信息
     */
    public void UserInfo1() {

        // Goes through GetHttp_Other rather than GetHttp_Dong; either way the reply returns
        // through resultListener and is routed by the action set here.
        LinkedHashMap<String, String> postData = HttpMapUtils.getInstance().UserInfo1();
        NewObservable.getInstance().GetHttp_Other(resultListener, compositeDisposable, postData,
                ObsResultBean.build().setAction(Action_UserInfo1));
    }

    public void TicketTip1(String gameid) {
        LinkedHashMap<String, String> postData = HttpMapUtils.getInstance().TicketTip1(gameid);
        NewObservable.getInstance().GetHttp_Other(resultListener, compositeDisposable, postData,
                ObsResultBean.build().setAction(Action_TicketTip1));
    }

    public void SelectOrderRule(String gameid) {
        LinkedHashMap<String, String> postData = HttpMapUtils.getInstance().SelectOrderRule(gameid);
        NewObservable.getInstance().GetHttp_Other(resultListener, compositeDisposable, postData,
                ObsResultBean.build().setAction(Action_SelectOrderRule));
    }

    public void SelectIsHangSignUser(String gameid) {
        // The map is built by HttpMapUtils.SelectOrderRule, but the action differs, so
        // processResponse sends the reply to handleSelectIsHangSignUserResult.
        LinkedHashMap<String, String> postData = HttpMapUtils.getInstance().SelectOrderRule(gameid);
        NewObservable.getInstance().GetHttp_Other(resultListener, compositeDisposable, postData,
                ObsResultBean.build().setAction(Action_SelectIsHangSignUser));
    }


    public void ShareClick() {
        LinkedHashMap<String, String> postData = HttpMapUtils.getInstance().ShareClick();
        NewObservable.getInstance().GetHttp_Other(resultListener, compositeDisposable, postData,
                ObsResultBean.build().setAction(Action_ShareClick));
    }

    public void MD5EnStr() {
        LinkedHashMap<String, String> postData = HttpMapUtils.getInstance().MD5EnStr();
        NewObservable.getInstance().GetHttp_Other(resultListener, compositeDisposable, postData,
                ObsResultBean.build().setAction(Action_MD5EnStr));
    }

    public void AddStatistics(String lbid) {
        // Built from AdvertisingClick under its own action; processResponse has no case for it, so
        // the reply is not handled.
        LinkedHashMap<String, String> postData = HttpMapUtils.getInstance().AdvertisingClick(lbid);
        NewObservable.getInstance().GetHttp_Other(resultListener, compositeDisposable, postData,
                ObsResultBean.build().setAction(Action_AdvertisingClick));
    }

    public void selectIsAutomaticAccept() {
        LinkedHashMap<String, String> postData = HttpMapUtils.getInstance().SelectIsAutomaticAccept();
        NewObservable.getInstance().GetHttp_Other(resultListener, compositeDisposable, postData,
                ObsResultBean.build().setAction(Action_SelectIsAutomaticAccept));
    }


    /**
     * 代练员设置文本模板接口
     */
    public void SetOrderListText(String mtype, String Text) {
        LinkedHashMap<String, String> postData = HttpMapUtils.getInstance().SetOrderListText(mtype, Text);
        // Sent as a POST through PostHttp_Other, unlike the GET requests around it.
        NewObservable.getInstance().PostHttp_Other(resultListener, compositeDisposable, postData,
                ObsResultBean.build().setAction(Action_SetOrderListText));
    }

    /**
     * 是否能接单
     */
    public void UserInfoList(int flag) {
        LinkedHashMap<String, String> postData = HttpMapUtils.getInstance().UserInfoList();
        // flag travels as the bean's type, and the whole bean is passed to
        // handleDongUserInfoListResult, so the handler can read it back. If the request fails,
        // processErr resets the label filter buttons on both filter bars instead.
        NewObservable.getInstance().GetHttp_Dong(resultListener, compositeDisposable, postData,
                ObsResultBean.build().setAction(Action_UserInfoList).setType(flag));
    }

    /**
     * 功能描述:标准订单列表数统计接口
     */
    public void LevelOrderCountGame() {
        final LinkedHashMap<String, String> postData = HttpMapUtils.getInstance().LevelOrderCountGame("1");
        NewObservable.getInstance().GetHttp_Dong(resultListener, compositeDisposable, postData,
                ObsResultBean.build().setAction(Action_LevelOrderCountGame));
    }


    /**
     * 功能描述:在线用户数获取接口
     */

    public void UserOnline() {
        final LinkedHashMap<String, String> postData = HttpMapUtils.getInstance().UserOnline();
        NewObservable.getInstance().GetHttp_Dong(resultListener, compositeDisposable, postData,
                ObsResultBean.build().setAction(Action_UserOnline));
    }


    /**
     * 功能描述:获取订单详细
     *
     * @param OrderNumber Pid
     */

    public void getLevelOrderDetail(String OrderNumber, int flag) {
        // The second argument is always 2 here, whatever the caller passes; the caller's flag goes
        // only into the bean type, which handleLevelOrderDetailResult receives with the whole
        // bean.
        final LinkedHashMap<String, String> postData = HttpMapUtils.getInstance().LevelOrderDetail(OrderNumber, 2);
        NewObservable.getInstance().GetHttp_Dong(resultListener, compositeDisposable, postData,
                ObsResultBean.build().setAction(Action_LevelOrderDetail).setType(flag));
    }

    public void ChatRoomSetting(String otherPersonUserId) {
        final LinkedHashMap<String, String> postData = HttpMapUtils.getInstance().ChatRoomSetting(otherPersonUserId);
        NewObservable.getInstance().PostHttp_Other(resultListener, compositeDisposable, postData,
                ObsResultBean.build().setAction(Action_ChatRoomSetting));
    }

    /**
     * 陪玩获取贫瘠谷权限
     */
    public void GetUserZeroAcceptRight(String GameID) {
        LinkedHashMap<String, String> postData = HttpMapUtils.getInstance().GetUserZeroAcceptRight(GameID);
        // If this fails, processErr hides rl_zero.
        NewObservable.getInstance().GetHttp_Other(resultListener, compositeDisposable, postData,
                ObsResultBean.build().setAction(Action_GetUserZeroAcceptRight));
    }

    /**
     * 陪玩获取免费获得资格
     */
    public void InsertZeroUserStatistics() {
        LinkedHashMap<String, String> postData = HttpMapUtils.getInstance().InsertZeroUserStatistics();
        NewObservable.getInstance().GetHttp_Other(resultListener, compositeDisposable, postData,
                ObsResultBean.build().setAction(Action_InsertZeroUserStatistics));
    }

    /**
     * 查询区服列表
     */
    public void GameZoneServerList() {
        final LinkedHashMap<String, String> postData = HttpMapUtils.getInstance().GameZoneServerList();
        NewObservable.getInstance().GetHttp_Dong(resultListener, compositeDisposable, postData,
                ObsResultBean.build().setAction(Action_GameZoneServerList));
    }


    public void GetHeroDatas(String GameID, int flag) {
        LinkedHashMap<String, String> postData = HttpMapUtils.getInstance().GetHeroDatas(GameID);
        NewObservable.getInstance().GetHttp_Other(resultListener, compositeDisposable, postData,
                ObsResultBean.build().setType(flag).setAction(Action_GameHeroes));

    }

    public void GetAdvertising(String positionType, int type) {
        final LinkedHashMap<String, String> postData = HttpMapUtils.getInstance().GetAdvertising(positionType, type);
        NewObservable.getInstance().PostHttp_Other(resultListener, compositeDisposable, postData,
                ObsResultBean.build().setAction(Action_GetAdvertising));
    }

    public void GetListKeywordStatus() {
        // Sends an empty parameter map. On failure, processErr sets KeywordStatus back to false.
        NewObservable.getInstance().PostHttp_Other(resultListener, compositeDisposable, new LinkedHashMap<>(),
                ObsResultBean.build().setAction(Action_GetListKeywordStatus));
    }

    public void getGameActivity(String GameID) {
        LinkedHashMap<String, String> postData = new LinkedHashMap<>();
        // Built inline rather than through HttpMapUtils. On failure, processErr calls the same
        // presenter method with an empty result and false.
        postData.put("GameID", GameID);
        NewObservable.getInstance().GetHttp_Other(resultListener, compositeDisposable, postData,
                ObsResultBean.build().setAction(Action_getGameActivity));
    }

    //招财猫功能
    public void GetOrderHallBannerConfig(String GameID){
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        // The user id is concatenated with "" to make it text; the platform value is read from the
        // app's UMENG_CHANNEL metadata.
        map.put("UserID", Util.getUserId() + "");
        map.put("GameID", GameID);
        map.put("Platform", Util.getAppMetaData(MyApplication.getContext(),"UMENG_CHANNEL")+"");

        NewObservable.getInstance().GetHttp_Other(resultListener, compositeDisposable, map,
                ObsResultBean.build().setAction(Action_GetOrderHallBannerConfig));

    }

    public void ActivityTag() {

    }

    //代练通知
    public void getSelectUserNoticeMsg(){
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("UserId", Util.getUserId() + "");
        map.put("ShowType", "1" );
        NewObservable.getInstance().GetHttp_Other(resultListener, compositeDisposable, map,
                ObsResultBean.build().setAction("revision/SelectUserNoticeMsg"));
    }

    /**
     * Only four actions have failure handling; failures of any other action are ignored. Any
     * exception from the fallback code, including a null reference left by a missing
     * TransferPresenters, is logged and swallowed.
     */
    public void processErr(ObsResultBean resultBean) {
        try {
            switch (resultBean.getAction()) {
                case Action_UserInfoList:
                    homeFragment.filterBarView.initLabeScreentBtn();
                    homeFragment.filterBarViewMask.initLabeScreentBtn();
                    break;
                case Action_GetListKeywordStatus:
                    homeParams.KeywordStatus = false;
                    break;
                case Action_GetUserZeroAcceptRight:
                    homeFragment.rl_zero.setVisibility(View.GONE);
                    break;
                case Action_getGameActivity:
                    // Reuses the success-path handler with an empty result and false, so the
                    // presenter handles a failed fetch itself.
                    homePresenters.getGameActivity("", false);
                    break;
            }
        } catch (Exception e) {
            LogUtil.e("Error occurred while processing result: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Switches on the action name set when the request was built. Handlers that need the type or
     * tag get the whole bean; the rest get only the result. Actions with no case, such as
     * AdvertisingClick, ShareClick or TicketTip1, do nothing here. Exceptions from any handler are
     * logged with the action name and not rethrown, so one bad reply does not stop later ones.
     */
    public void processResponse(ObsResultBean resultBean) {
        try {
            switch (resultBean.getAction()) {
                case Action_UserInfoList:
                    homePresenters.handleDongUserInfoListResult(resultBean);
                    break;
                case Action_GetListKeywordStatus:
                    homePresenters.handleKeywordStatusResult(resultBean.getResult());
                    break;
                case Action_LevelOrderList:
                    // LevelOrderList tags its request "未被抢" and AlreadyOrderList tags "已被抢"; any
                    // tag other than the first goes to the taken-list handler.
                    String getTag = resultBean.getTag();
                    if (getTag.equals("未被抢")) {
                        homePresenters.handleOrderNoRobbedResult(resultBean.getResult());
                    } else {
                        homePresenters.handleOrderRobbedResult(resultBean.getResult());
                    }
                    break;
                case Action_LevelOrderCountGame:
                    homePresenters.handleOrderCountResult(resultBean.getResult());
                    break;
                case Action_UserOnline:
                    homePresenters.handleUserOnlineResult(resultBean.getResult());
                    break;
                case Action_LevelOrderDetail:
                    homePresenters.handleLevelOrderDetailResult(resultBean);
                    break;
                case Action_SetOrderListText:
                    homePresenters.handleSetOrderListTextResult(resultBean.getResult());
                    break;
                case Action_SelectIsAutomaticAccept:
                    homePresenters.handleAutomaticAccept(resultBean.getResult());
                    break;
                case Action_UserInfo1:
                    homePresenters.handleUserInfo1(resultBean.getResult());
                    break;
                case Action_MD5EnStr:
                    homePresenters.handleMD5EnStrResult(resultBean.getResult());
                    break;
                case Action_ChatRoomSetting:
                    homePresenters.handleChatRoomSettingResult(resultBean.getResult());
                    break;
                case Action_GetUserZeroAcceptRight:
                    homePresenters.handleUserZeroAcceptRightResult(resultBean.getResult());
                    break;
                case Action_GameZoneServerList:
                    homePresenters.handleGameZoneServerListResult(resultBean.getResult());
                    break;
                case Action_GameHeroes:
                    homePresenters.handleGameHeroesResult(resultBean);
                    break;
                case Action_GetAdvertising:
                    homePresenters.handleAdvertisingResult(resultBean.getResult());
                    break;
                case Action_TicketTip1:
                    homePresenters.handleTicketTipResult(resultBean.getResult());
                    break;
                case Action_SelectOrderRule:
                    homePresenters.handleSelectOrderRuleResult(resultBean);
                    break;
                case Action_SelectIsHangSignUser:
                    homePresenters.handleSelectIsHangSignUserResult(resultBean);
                    break;
                case Action_getGameActivity:
                    // Passes true to mark a successful reply, matching the false that processErr
                    // passes on failure.
                    homePresenters.getGameActivity(resultBean.getResult(), true);
                    break;
                case Action_GetOrderHallBannerConfig: //招财猫功能
                    homePresenters.handelEtrBannerResult(resultBean);
             break;
                case "revision/SelectUserNoticeMsg":
                    homePresenters.SelectUserNoticeMsg(resultBean.getResult(),true);
                    break;
            }
        } catch (Exception e) {
            LogUtil.e("Error occurred while processing result: " + resultBean.getAction() + "\n" + e.getMessage());
            e.printStackTrace();
        }

    }

}
