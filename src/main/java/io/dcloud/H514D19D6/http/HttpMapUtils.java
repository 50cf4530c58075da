/*
 * Builds the parameter maps for the app's HTTP requests. Each public method creates a fresh
 * LinkedHashMap<String, String> and fills it with the keys a request needs. The values come from
 * the method's arguments and from process-wide state: the current user id, UID, token, app version
 * name, the channel meta-data value and stored identifiers. Because LinkedHashMap keeps insertion
 * order, keys iterate in the order they are put, so the order of put calls matters. Many builders
 * finish with addDefaultParameters, which appends APPID, Version, Channel and Token to the same
 * map. Password arguments go through encryptionPs before entering a map; BargainingRecordAdd
 * stores an empty string when no password is given.
 */
package io.dcloud.H514D19D6.http;

import android.os.Build;
import android.text.TextUtils;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.EscapeUtils;
import io.dcloud.H514D19D6.utils.Md5EncryptionHelper;
import io.dcloud.H514D19D6.utils.NetUtil;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.SysUtil;
import io.dcloud.H514D19D6.utils.Util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;

/**
 * Holds no fields: every builder reads the user id, token, version and channel when it is called.
 * A map therefore reflects the state at the moment it is built, and must be rebuilt rather than
 * reused after login state changes.
 */
public class HttpMapUtils {

    //静态内部类单例模式
    private HttpMapUtils() {
    }

    /**
     * Returns the single instance held by the nested holder. The holder class is initialized only
     * on the first call, and the JVM runs class initialization once, so concurrent first callers
     * all receive the same object.
     */
    public static HttpMapUtils getInstance() {
        return HttpMapUtilsHolder.INSTANCE;
    }

    private static class HttpMapUtilsHolder {
        /**
         * Created while the holder class initializes, which makes the singleton lazy without
         * explicit locking.
         */
        private static final HttpMapUtils INSTANCE = new HttpMapUtils();
    }

    /**
     * Builds the order-hall list query. Integer arguments become decimal strings by concatenation,
     * so pageIndex 2 becomes "2". String arguments are stored unchanged, and a null string is
     * stored as a null value, since LinkedHashMap accepts nulls.
     */
    public LinkedHashMap<String, String> LevelOrderList(int pageIndex, int pageSize, int isPub, String gameID, int zoneID, int serverID, String searchStr, String sortStr,
                                                        String priceStr, int pubCancel, int settleHour, int filterType, int pgType, String focused, String sTier, String eTier,
                                                        String levelType2, String Score1, String Score2, String sbyFocused, String mt, String updateTimeStatus, String ApplyInTxtShow, int receiveOrderType) {
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("Action", Constants.Action_LevelOrderList);
        paraMap.put("IsPub", isPub + "");
        paraMap.put("GameID", gameID);
        paraMap.put("ZoneID", zoneID + "");
        paraMap.put("ServerID", serverID + "");
        paraMap.put("SearchStr", searchStr);
        paraMap.put("Sort_Str", sortStr);
        paraMap.put("PageIndex", pageIndex + "");
        paraMap.put("PageSize", pageSize + "");
        paraMap.put("Price_Str", priceStr);
        paraMap.put("PubCancel", pubCancel + "");
        paraMap.put("SettleHour", settleHour + "");
        paraMap.put("FilterType", filterType + "");
        paraMap.put("PGType", pgType + "");
        paraMap.put("Focused", focused);
        paraMap.put("STier", sTier);
        paraMap.put("ETier", eTier);
        // AcceptLevel is sent only for filterType 1, taking its value from sbyFocused. For any
        // other filterType the key is absent rather than empty.
        if (filterType == 1) {
            paraMap.put("AcceptLevel", sbyFocused);
        }
        // Blank scores default to "0". TextUtils.isEmpty treats null and "" alike, so a Score1 of
        // null or "" gives "0", while "1200" passes through unchanged.
        paraMap.put("Score1", TextUtils.isEmpty(Score1) ? "0" : Score1);
        paraMap.put("Score2", (!TextUtils.isEmpty(Score2) ? Score2 : "0"));

        // LevelType2 is added only when non-empty, so an empty filter leaves the key out entirely.
        if (!TextUtils.isEmpty(levelType2)) {
            paraMap.put("LevelType2", levelType2);
        }
        // The last four keys do not follow the parameter names: mt becomes OrderType,
        // updateTimeStatus becomes PubRecommend, ApplyInTxtShow becomes ShowNoEnsure, and
        // receiveOrderType becomes StandardOrder as a decimal string.
        paraMap.put("OrderType", mt);
        paraMap.put("PubRecommend", updateTimeStatus);
        paraMap.put("ShowNoEnsure", ApplyInTxtShow);
        paraMap.put("StandardOrder", receiveOrderType + "");
        return paraMap;
    }


    /**
     * Sends only the current user id, concatenated with "" so that a numeric id such as 0 becomes
     * the string "0".
     */
    public LinkedHashMap<String, String> UserLevel() {
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("UserID", Util.getUserId() + "");
        return paraMap;
    }

    public LinkedHashMap<String, String> HotSearchWord1(String GameID) {
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("GameID", GameID);
        return paraMap;
    }

    /**
     * isPub is stored under the key IsPublish here, not IsPub as in the list query.
     */
    public LinkedHashMap<String, String> LevelOrderDetail(String ODSerialNo, int isPub) {
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("Action", Constants.Action_LevelOrderDetail);
        paraMap.put("ODSerialNo", ODSerialNo);
        //0.已发布订单，1.待发布订单
        paraMap.put("IsPublish", isPub + "");
        return paraMap;
    }

    /**
     * z is stored under the key Z as a decimal string; the serial number passes through unchanged.
     */
    public LinkedHashMap<String, String> ShareOrder(String SerialNo, int z) {
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("UserID", Util.getUserId() + "");
        paraMap.put("SerialNo", SerialNo);
        paraMap.put("Z",z+"");
        return paraMap;
    }

    /**
     * Unlike LevelOrderList, IsPub arrives as a string and is stored as given, so the caller must
     * supply the "1"/"0" form itself.
     */
    public LinkedHashMap<String, String> LevelOrderCountGame(String IsPub) {
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("Action", Constants.Action_LevelOrderCountGame);
        //1:已发布,0:未发布
        paraMap.put("IsPub", IsPub);
        return paraMap;
    }

    public LinkedHashMap<String, String> LevelOrderRightInfo(String ODSerialNo) {
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("Action", Constants.LevelOrderRightInfo);
        paraMap.put("ODSerialNo", ODSerialNo);
        return paraMap;
    }

    /**
     * Requests only the first page, with a fixed size of 40 and empty member and nickname filters.
     * Members beyond the first 40 are never requested by this builder.
     */
    public LinkedHashMap<String, String> GetMyMemberList(String groupID) {
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("Action", Constants.MyMemberList);
        paraMap.put("GroupID", groupID);
        paraMap.put("PageIndex", "1");
        paraMap.put("PageSize", "40");
        paraMap.put("MemberUserID", "");
        paraMap.put("NickName", "");
        return paraMap;
    }

    /**
     * IsNew is fixed to "1" on every call.
     */
    public LinkedHashMap<String, String> GameZoneServerList() {
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("Action", Constants.Action_GameZoneServerList);
        paraMap.put("IsNew", "1");
        return paraMap;
    }

    public LinkedHashMap<String, String> GetHeroDatas(String GameID) {
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("GameID", GameID);
        return paraMap;
    }

    public LinkedHashMap<String, String> UserOnline() {
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("Action", Constants.Action_UserOnline);
        return paraMap;
    }

    public LinkedHashMap<String, String> UserInfoList() {
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("Action", Constants.Action_UserInfoList);
        return paraMap;
    }

    /**
     * 查询活动是否开启
     *
     * @return
     */
    public LinkedHashMap<String, String> getLuckytaskSelectV2() {
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        // Sends both UserID and UID. Util.getUid() is the same value encryptionPs appends to
        // password digests. OS is the literal "Android" rather than Constants.OS.
        paraMap.put("UserID", Util.getUserId() + "");
        paraMap.put("UID", Util.getUid() + "");
        paraMap.put("OS", "Android");
        paraMap.put("Version", Util.getVersionName(MyApplication.getContext()));
        return paraMap;
    }

    /**
     * The caller supplies the channel and token here, whereas SetOrderListText and
     * addDefaultParameters read them from meta-data and Util.getUserToken().
     */
    public LinkedHashMap<String, String> newUserSetting(String channels, String token) {
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("UserID", Util.getUserId() + "");
        paraMap.put("APPID", Constants.APPID + "");
        paraMap.put("Version", Util.getVersionName(MyApplication.getContext()));
        paraMap.put("Channel", channels);
        paraMap.put("Token", token);
        return paraMap;
    }

    /**
     * Writes out inline the same APPID, Version, Channel and Token tail that addDefaultParameters
     * appends, after the GameID and IsPub keys.
     */
    public LinkedHashMap<String, String> SetOrderListText(String gameid, String ispub) {
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("UserID", Util.getUserId() + "");
        paraMap.put("GameID", gameid);
        paraMap.put("IsPub", ispub);
        paraMap.put("APPID", Constants.APPID);
        paraMap.put("Version", Util.getVersionName(MyApplication.getContext()));
        paraMap.put("Channel", Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"));
        paraMap.put("Token", Util.getUserToken());
        return paraMap;
    }

    public LinkedHashMap<String, String> rewardDetail(String serialNo) {
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("UserID", Util.getUserId() + "");
        paraMap.put("SerialNo", serialNo);
        paraMap.put("APPID", Constants.APPID);
        paraMap.put("Version", Util.getVersionName(MyApplication.getContext()));
        paraMap.put("Channel", Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"));
        paraMap.put("Token", Util.getUserToken());
        return paraMap;
    }


    /**
     * The channel lookup is concatenated with "", so a null result from the meta-data lookup would
     * be sent as the text "null" rather than as a null value.
     */
    public LinkedHashMap<String, String> GetOrderAdvertising(int gameid, int userType, int orderStatus) {
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("GameID", gameid + "");
        paraMap.put("UserType", userType + "");
        paraMap.put("OrderStatus", orderStatus + "");
        paraMap.put("Platform", Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL") + "");
        paraMap.put("Version", Util.getVersionName(MyApplication.getContext()));
        return paraMap;
    }

    /**
     * Collects device and network details for an event log entry. The oaid comes from SPHelper's
     * fixed store and defaults to "" when it was never saved.
     */
    public LinkedHashMap<String, String> InsertAppInformationLog(int type) {
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        String oaid = SPHelper.getFixedString(MyApplication.getContext(), "oaid", "");
        String signalSource = "";
        String signalType = "wifi";
        // Status 1 sets SignalSource to "wifi" and leaves NetworkSignal at its initial "wifi".
        // Statuses 2 to 5 set NetworkSignal to "2G" through "5G" and leave SignalSource as "". Any
        // other status leaves both empty. Each test queries NetUtil again, so a call can make up
        // to five lookups.
        if (NetUtil.getNetWorkStatus(MyApplication.getInstance()) == 1)
            signalSource = "wifi";
        else if (NetUtil.getNetWorkStatus(MyApplication.getInstance()) == 2)
            signalType = "2G";
        else if (NetUtil.getNetWorkStatus(MyApplication.getInstance()) == 3)
            signalType = "3G";
        else if (NetUtil.getNetWorkStatus(MyApplication.getInstance()) == 4)
            signalType = "4G";
        else if (NetUtil.getNetWorkStatus(MyApplication.getInstance()) == 5)
            signalType = "5G";
        else
            signalType = "";
        // Builders use both the UserID and UserId spellings. Map keys are case-sensitive, so keep
        // each builder's exact spelling when editing it.
        paraMap.put("UserId", Util.getUserId() + "");
        paraMap.put("EventType", type + "");
        paraMap.put("Model", Util.getSystemModel());
        paraMap.put("SystemVer", Build.VERSION.RELEASE);
        // IdentificationCode, NetworkHardwareIp and MacIp are always sent as empty strings, so the
        // keys are present but carry no value.
        paraMap.put("IdentificationCode", "");
        paraMap.put("Identifier", oaid);
        paraMap.put("NetworkHardwareIp", "");
        paraMap.put("MacIp", "");
        paraMap.put("Version", Util.getVersionName(MyApplication.getContext()));
        paraMap.put("NetworkSignal", signalType);
        paraMap.put("SignalSource", signalSource);
        return paraMap;
    }

    public LinkedHashMap<String, String> SelectIsAutomaticAccept() {
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("UserID", Util.getUserId() + "");
        return paraMap;
    }

    /**
     * Returns an empty map because this request takes no parameters. The map is still new on each
     * call, so the caller can add entries to it.
     */
    public LinkedHashMap<String, String> ActivityTag() {
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        return paraMap;
    }

    /**
     * Passes MyApplication.getInstance() as the Context for the channel lookup, where other
     * builders pass getContext(); both read the same meta-data key into the plural key Channels.
     */
    public LinkedHashMap<String, String> GetGameListByUserID() {
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("UserID", Util.getUserId() + "");
        paraMap.put("Channels", Util.getAppMetaData(MyApplication.getInstance(), "UMENG_CHANNEL"));
        return paraMap;
    }

    /**
     * UserID and LoginUserID carry the same current user id.
     */
    public LinkedHashMap<String, String> UserInfo1() {
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("UserID", Util.getUserId() + "");
        paraMap.put("LoginUserID", Util.getUserId() + "");
        return paraMap;
    }

    public LinkedHashMap<String, String> EnterPage() {
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("UserID", Util.getUserId() + "");
        return paraMap;
    }

    /**
     * IsLogin is derived from the user id: an id of 0 gives "0" and any other id gives "1". Type
     * and AppId are fixed literals.
     */
    public LinkedHashMap<String, String> AdvertisingClick(String advertisingId) {
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("AdvertisingId", advertisingId);
        paraMap.put("Type", "2");
        paraMap.put("IsLogin", (Util.getUserId() != 0 ? "1" : "0"));
        paraMap.put("AppId", "21");
        return paraMap;
    }

    public LinkedHashMap<String, String> ShareClick() {
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("UserID", Util.getUserId() + "");
        return paraMap;
    }

    /**
     * Pairs the current user id with the fixed separator "~!~". The two-argument overload lets the
     * caller choose both values.
     */
    public LinkedHashMap<String, String> MD5EnStr() {
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("UserID", Util.getUserId() + "");
        paraMap.put("Separator", "~!~");
        return paraMap;
    }

    /**
     * Appends the same inline APPID, Version, Channel and Token tail as SetOrderListText, after
     * the GameID key.
     */
    public LinkedHashMap<String, String> ChatRoomSetting(String gameID) {
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("UserID", Util.getUserId() + "");
        paraMap.put("GameID", gameID);
        paraMap.put("APPID", Constants.APPID);
        paraMap.put("Version", Util.getVersionName(MyApplication.getContext()));
        paraMap.put("Channel", Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"));
        paraMap.put("Token", Util.getUserToken());
        return paraMap;
    }

    /**
     * UnionId is the device's Android ID from SysUtil. The tail is written inline with APPID fixed
     * at "21", whereas newUserRead takes the same first two keys and uses addDefaultParameters for
     * the tail.
     */
    public LinkedHashMap<String, String> newUser_Read() {
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("UserID", Util.getUserId() + "");
        paraMap.put("UnionId", SysUtil.getAndroidId(MyApplication.getInstance().getApplicationContext()));
        paraMap.put("APPID", "21");
        paraMap.put("Version", Util.getVersionName(MyApplication.getContext()));
        paraMap.put("Channel", Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"));
        paraMap.put("Token", Util.getUserToken());
        return paraMap;
    }

    /**
     * Uses the plural key Channels and the literal OS "Android", matching the shape of
     * GetGameListByUserID rather than the default tail.
     */
    public LinkedHashMap<String, String> GetUserZeroAcceptRight(String GameID) {
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("UserID", Util.getUserId() + "");
        paraMap.put("GameID", GameID);
        paraMap.put("Version", Util.getVersionName(MyApplication.getContext()));
        paraMap.put("Channels", Util.getAppMetaData(MyApplication.getInstance(), "UMENG_CHANNEL"));
        paraMap.put("OS", "Android");
        return paraMap;
    }

    public LinkedHashMap<String, String> InsertZeroUserStatistics() {
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("UserID", Util.getUserId() + "");
        return paraMap;
    }

    /**
     * 加载广告
     *
     * @param gameid
     * @param position 0：首页 1：接单大厅 2：陪玩大厅
     * @return
     */
    public LinkedHashMap<String, String> GetAdvertising(String gameid, int position) {
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("Position", position + "");
        paraMap.put("UserID", Util.getUserId() + "");
        paraMap.put("GameID", gameid);
        paraMap.put("Platform", Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"));
        // Version is the fixed string "2.0" here, not the app's version name that the other
        // builders send.
        paraMap.put("Version", "2.0");
        return paraMap;
    }

    /**
     * 商家添加到我的陪玩
     *
     * @return
     */
    public LinkedHashMap<String, String> MerchantUserAdd() {
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("UserID", Util.getUserId() + "");
        paraMap.put("Version", Util.getVersionName(MyApplication.getContext()));
        return paraMap;
    }

    /**
     * 新手任务是否领取金币
     *
     * @return
     */
    public LinkedHashMap<String, String> UserTaskReceive() {
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("UserID", Util.getUserId() + "");
        paraMap.put("OS", "Android");
        return paraMap;
    }

    /**
     * 新开屏
     *
     * @return
     */
    public LinkedHashMap<String, String> GetOpenScreenAdInfoNew() {
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        // LoginType is "0" when the user id is 0 and "1" otherwise; MachineCode is always sent
        // empty.
        paraMap.put("LoginType", (Util.getUserId() == 0 ? "0" : "1"));
        paraMap.put("UserID", Util.getUserId() + "");
        paraMap.put("MachineCode", "");
        paraMap.put("Platform", Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"));
        return paraMap;
    }

    /**
     * 获取关注或者粉丝
     */
    public LinkedHashMap<String, String> MyFocusUserList(String Action, int PageIndex, int PageSize, String MemberUserID, String NickName) {
        // The caller supplies the Action, so one builder serves both the follow list and the fan
        // list. GroupID is fixed to "0", unlike GetMyMemberList, which takes the group as an
        // argument.
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("Action", Action);
        paraMap.put("GroupID", "0");
        paraMap.put("PageIndex", PageIndex + "");
        paraMap.put("PageSize", PageSize + "");
        paraMap.put("MemberUserID", MemberUserID);
        paraMap.put("NickName", NickName);
        return paraMap;
    }

    /**
     * 关注接口
     */
    public LinkedHashMap<String, String> Focus(String FocusUserID) {
        // UserID is the current user and FocusUserID is the user to follow.
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("UserID", Util.getUserId() + "");
        paraMap.put("FocusUserID", FocusUserID);
        return paraMap;
    }

    /**
     * 等级任务
     *
     * @param action
     * @param externalXml
     * @return
     */
    public LinkedHashMap<String, String> TaskIntegralAction(String action, String externalXml) {
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("Action", action);
        paraMap.put("ExternalXml", externalXml);
        return paraMap;
    }

    /**
     * Same as the two-argument overload, plus a TimeStamp key appended last; the caller produces
     * the timestamp string.
     */
    public LinkedHashMap<String, String> TaskIntegralAction(String action, String externalXml, String timeStamp) {
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("Action", action);
        paraMap.put("ExternalXml", externalXml);
        paraMap.put("TimeStamp", timeStamp);
        return paraMap;
    }

    /**
     * The Action name is a string literal here rather than a Constants field.
     */
    public LinkedHashMap<String, String> GetSysParam(String spID) {
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("Action", "GetSysParam");
        paraMap.put("SPID", spID);
        return paraMap;
    }

    public LinkedHashMap<String, String> LevelOrderCount(String GameID) {
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("Action", Constants.Action_LevelOrderCount);
        paraMap.put("GameID", GameID);
        return paraMap;
    }

    /**
     * APPID is fixed at "12" here, while addDefaultParameters uses Constants.APPID. The other tail
     * keys match the default set.
     */
    public LinkedHashMap<String, String> InvoiceList(int pageIndex, int pageSize, int invoiceType, int status) {
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("UserID", Util.getUserId() + "");
        paraMap.put("PageIndex", pageIndex + "");
        paraMap.put("PageSize", pageSize + "");
        paraMap.put("InvoiceType", invoiceType + "");
        paraMap.put("Status", status + "");
        paraMap.put("APPID", "12");
        paraMap.put("Version", Util.getVersionName(MyApplication.getContext()));
        paraMap.put("Channel", Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"));
        paraMap.put("Token", Util.getUserToken());
        return paraMap;
    }

    /**
     * The item name goes under Title and the zone under ZoneServerID; PriceType is always "0".
     */
    public LinkedHashMap<String, String> RecommendPrice(String name, String zoneID) {
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("Action", "RecommendPrice");
        paraMap.put("Title", name);
        paraMap.put("ZoneServerID", zoneID);
        paraMap.put("PriceType", "0");
        return paraMap;
    }

    //获取接单设置
    public LinkedHashMap<String, String> Setting(){
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("UserID", Util.getUserId() + "");
        return paraMap;
    }

    //开启关注游戏动态
    public LinkedHashMap<String, String> UpdateSettingTrends(int OnOff){
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("UserID", Util.getUserId() + "");
        paraMap.put("OnOff", OnOff + "");
        return paraMap;
    }

    //初次接单口令校验
    public LinkedHashMap<String, String> SelectNewUserLevelAcceptCheck(String gameId, String serialNo){
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        // Uses the UserId and GameId spellings, which differ from the UserID and GameID keys used
        // by most other builders.
        paraMap.put("UserId", Util.getUserId() + "");
        paraMap.put("GameId", gameId);
        paraMap.put("SerialNo", serialNo);
        return paraMap;
    }

    /**
     * Page number and size become decimal strings. addDefaultParameters then appends its four keys
     * after them, so APPID, Version, Channel and Token iterate last.
     */
    public LinkedHashMap<String, String> msgList(int page, int size){
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("UserID", Util.getUserId() + "");
        paraMap.put("PageIndex", page + "");
        paraMap.put("PageSize", size + "");
        addDefaultParameters(paraMap);
        return paraMap;
    }

    public LinkedHashMap<String, String> DelUnReadMsg(String SerialNo){
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("SerialNo", SerialNo);
        paraMap.put("UserID", Util.getUserId() + "");
        addDefaultParameters(paraMap);
        return paraMap;
    }

    public LinkedHashMap<String, String> SetUpUserAchieveMedal(int Type, String MedalIDStr){
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("UserID", Util.getUserId() + "");
        paraMap.put("Type", Type + "");
        paraMap.put("MedalIDStr", MedalIDStr);
        return paraMap;
    }

    /**
     * Contains only the four default keys, with no UserID entry.
     */
    public LinkedHashMap<String, String> UnReadCount1(){
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        addDefaultParameters(paraMap);
        return paraMap;
    }

    public LinkedHashMap<String, String> clearMsg(){
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("UserID", Util.getUserId() + "");
        addDefaultParameters(paraMap);
        return paraMap;
    }

    public LinkedHashMap<String, String> UserAction(String menu, String ac){
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("UserID", Util.getUserId() + "");
        paraMap.put("Menu", menu);
        paraMap.put("Action", ac);
        addDefaultParameters(paraMap);
        return paraMap;
    }

    /**
     * UnionId carries the bound mobile number from Util.getBindMobile(), and SheBei is fixed to
     * "0".
     */
    public LinkedHashMap<String, String> TicketTip1(String ServiceType){
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("UserID", Util.getUserId() + "");
        paraMap.put("ServiceType", ServiceType);
        paraMap.put("SheBei","0");
        paraMap.put("UnionId",Util.getBindMobile());
        return paraMap;
    }

    /**
     * Only gameId and price vary; IsPub, IsGoodPrice and ZoneID are fixed literals on every call.
     */
    public LinkedHashMap<String, String> LifeInsurancePriceNew(String gameId, String price){
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("UserID", Util.getUserId() + "");
        paraMap.put("IsPub","0");
        paraMap.put("GameID",gameId);
        paraMap.put("IsGoodPrice","0");
        paraMap.put("Price",price);
        paraMap.put("ZoneID","1030");
        paraMap.put("Version", Util.getVersionName(MyApplication.getContext()));
        paraMap.put("OS", Constants.OS);
        return paraMap;
    }

    public LinkedHashMap<String, String> SelectOrderRule(String gameId){
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("UserID", Util.getUserId() + "");
        paraMap.put("GameId",gameId);
        return paraMap;
    }

    /**
     * The inline tail uses APPID "12", the same literal InvoiceList uses.
     */
    public LinkedHashMap<String, String> GetRightsSetting(){
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("UserID", Util.getUserId() + "");
        paraMap.put("APPID","12");
        paraMap.put("Version", Util.getVersionName(MyApplication.getContext()));
        paraMap.put("Channel", Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"));
        paraMap.put("Token", Util.getUserToken());
        return paraMap;
    }

    /**
     * type is stored under the key SignType.
     */
    public LinkedHashMap<String, String> InserHangSignUser(String gameId, String type){
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("UserID", Util.getUserId() + "");
        paraMap.put("GameId",gameId);
        paraMap.put("SignType",type);
        return paraMap;
    }

    /**
     * bal is stored under Bal exactly as given, followed by Version and OS.
     */
    public LinkedHashMap<String, String> Action_ReChargeQuota(String bal){
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("UserID", Util.getUserId() + "");
        paraMap.put("Bal",bal);
        paraMap.put("Version", Util.getVersionName(MyApplication.getContext()));
        paraMap.put("OS", Constants.OS);
        return paraMap;
    }

    //充值
    public LinkedHashMap<String, String> Action_GetPayInfo(String PayID, String Amount, String nonceStr, String preConsultId, String payOperationInfo) {
        // The nonce and payment fields from the caller go in unchanged. UID is put without string
        // concatenation, so it is stored exactly as Util.getUid() returns it.
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("Action", Constants.Action_GetPayInfo);
        paraMap.put("NonceStr", nonceStr);
        paraMap.put("PayID", PayID);
        paraMap.put("UID", Util.getUid());
        paraMap.put("Amount", Amount);
        paraMap.put("preConsultId",preConsultId);
        paraMap.put("payOperationInfo",payOperationInfo);
        return paraMap;
    }

    /**
     * Produces the same Action and keys as Action_GetPayInfo, in the same order.
     */
    public LinkedHashMap<String, String> Action_GetH5PayInfo(String PayID, String Amount, String nonceStr, String preConsultId, String payOperationInfo){
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("Action", Constants.Action_GetPayInfo);
        paraMap.put("NonceStr", nonceStr);
        paraMap.put("PayID", PayID);
        paraMap.put("UID", Util.getUid());
        paraMap.put("Amount", Amount);
        paraMap.put("preConsultId",preConsultId);
        paraMap.put("payOperationInfo",payOperationInfo);
        return paraMap;
    }

    public LinkedHashMap<String, String> Action_OneScoreCheckPay(String nonceStr){
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("UserID", Util.getUserId() + "");
        paraMap.put("NonceStr", nonceStr);
        paraMap.put("Version", Util.getVersionName(MyApplication.getContext()));
        paraMap.put("OS", Constants.OS);
        return paraMap;
    }

    /**
     * DeviceId and DeviceType are sent empty; Mobile is the bound number from
     * Util.getBindMobile().
     */
    public LinkedHashMap<String, String> Action_PayMarketingConsult(String price){
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("UserId",Util.getUserId() + "");
        paraMap.put("Mobile", Util.getBindMobile());
        paraMap.put("DeviceId","");
        paraMap.put("DeviceType","");
        paraMap.put("Price",price);
        paraMap.put("OS",Constants.OS);
        paraMap.put("Version",Util.getVersionName(MyApplication.getContext()));
        return paraMap;
    }

    /**
     * The raw password never enters the map: encryptionPs hashes it together with the user's UID
     * before it is stored under PayPass.
     */
    public LinkedHashMap<String, String> VerifyPayPass(String payPass) {
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("Action", Constants.Action_VerifyPayPass);
        paraMap.put("PayPass", encryptionPs(payPass));
        return paraMap;
    }

    public LinkedHashMap<String, String> DictList() {
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("Action", Constants.Action_DictList);
        return paraMap;
    }

    /**
     * Overload of MD5EnStr with caller-chosen values; sourceStr is stored under the UserID key.
     */
    public LinkedHashMap<String, String> MD5EnStr(String sourceStr, String separator) {
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("UserID", sourceStr);
        paraMap.put("Separator", separator);
        return paraMap;
    }

    /**
     * earnestMoney and the set id become decimal strings, and the password is hashed through
     * encryptionPs before it is stored.
     */
    public LinkedHashMap<String, String> AddGameCertification(int gameCertificationSetId, int earnestMoney, String mt, String payPass) {
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("UserID", Util.getUserId() + "");
        paraMap.put("GameCertificationSetId", gameCertificationSetId + "");
        paraMap.put("OrderType", mt + "");
        paraMap.put("EarnestMoney", earnestMoney + "");
        paraMap.put("PayPass", encryptionPs(payPass));
        paraMap.put("Version", Util.getVersionName(MyApplication.getContext()));
        paraMap.put("OS", Constants.OS);
        return paraMap;
    }

    public LinkedHashMap<String, String> GameCertificationUnBind(int GameCertificationUserInfoId, String payPass) {
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("UserId", Util.getUserId() + "");
        paraMap.put("GameCertificationUserInfoId", GameCertificationUserInfoId + "");
        paraMap.put("PayPass", encryptionPs(payPass));
        paraMap.put("Version", Util.getVersionName(MyApplication.getContext()));
        paraMap.put("OS", Constants.OS);
        return paraMap;
    }

    /**
     * Has the same UserID and UnionId as newUser_Read, but the tail comes from
     * addDefaultParameters, so APPID is Constants.APPID rather than the literal "21".
     */
    public LinkedHashMap<String, String> newUserRead() {
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("UserID", Util.getUserId() + "");
        paraMap.put("UnionId", SysUtil.getAndroidId(MyApplication.getInstance().getApplicationContext()));
        addDefaultParameters(paraMap);
        return paraMap;
    }


    /**
     * Same four-key shape as CheckWarcraftClassicCertification, but keyed by the order serial
     * number instead of the game id.
     */
    public LinkedHashMap<String, String> CheckGameCertification(String serialNo) {
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("UserId", Util.getUserId() + "");
        paraMap.put("SerialNo", serialNo);
        paraMap.put("Version", Util.getVersionName(MyApplication.getContext()));
        paraMap.put("OS", Constants.OS);
        return paraMap;
    }

    /**
     * 魔兽怀旧服认证
     */
    public LinkedHashMap<String, String> CheckWarcraftClassicCertification(String gameId) {
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("UserId", Util.getUserId() + "");
        paraMap.put("GameId", gameId);
        paraMap.put("Version", Util.getVersionName(MyApplication.getContext()));
        paraMap.put("OS", Constants.OS);
        return paraMap;
    }

    /**
     * 设置页面--人脸识别实名认证
     */
    public LinkedHashMap<String, String> FaceVerify_Check(int gameId) {
        // The Action is a string literal, and the int gameId is stored as a decimal string.
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("Action", "FaceVerify_Check");
        paraMap.put("UserID", Util.getUserId() + "");
        paraMap.put("GameID", gameId + "");
        return paraMap;
    }

    /**
     * Reads Channel from meta-data but adds no APPID or Token, so it is not the full default tail.
     */
    public LinkedHashMap<String, String> GetIDCardStatus(String SerialNo) {
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("UserId", Util.getUserId() + "");
        paraMap.put("SerialNo", SerialNo);
        paraMap.put("Version", Util.getVersionName(MyApplication.getContext()));
        paraMap.put("Channel", Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"));
        return paraMap;
    }

    public LinkedHashMap<String, String> GetGameCertificationUserInfo(String id) {
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("Id", id);
        return paraMap;
    }

    //热门英雄
    public LinkedHashMap<String, String> GameHeroes(int GameID) {
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("GameID", GameID + "");
        return paraMap;
    }

    //活动详情
    public LinkedHashMap<String, String> SuperDiscountById(int ActivityId) {
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("UserID", Util.getUserId() + "");
        paraMap.put("GameID", ActivityId + "");
        addDefaultParameters(paraMap);
        return paraMap;
    }

    //退改订金支付点的收费接口
    public LinkedHashMap<String, String> TGCalFee(String zoneId, String title, String price, String SpecialPriceId) {
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        String[] arr = {"ShopID", "ZoneServerID", "Title", "Price", "OverPriceSpecial", "OrderType", "TimeStamp"};
        // ShopID is a fixed literal sent with every fee query, alongside the caller's zone, title
        // and price. OverPriceSpecial and OrderType are fixed at "0".
        paraMap.put("ShopID", "228547114051833856");
        paraMap.put("ZoneServerID", zoneId);
        paraMap.put("Title", title);
        paraMap.put("Price", price);
        paraMap.put("OverPriceSpecial", "0");
        paraMap.put("OrderType", "0");
        // SpecialPriceId is added only when non-empty. Ordinary orders omit the key, while
        // special-price orders carry it as the last entry.
        if (!TextUtils.isEmpty(SpecialPriceId)) {
            paraMap.put("SpecialPriceId", SpecialPriceId);
        }
        return paraMap;
    }

    //特惠专区列表
    public LinkedHashMap<String, String> SpecialPriceList(int GameID, int LevelType2) {
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("UserID", Util.getUserId() + "");
        paraMap.put("GameID", GameID + "");
        // The int LevelType2 argument is stored under the key LevelType.
        paraMap.put("LevelType", LevelType2 + "");
        addDefaultParameters(paraMap);
        return paraMap;
    }

    //（首页）特惠专区列表
    public LinkedHashMap<String, String> newUserSpecialPriceList(int GameID) {
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("UserID", Util.getUserId() + "");
        paraMap.put("GameID", GameID + "");
        addDefaultParameters(paraMap);
        return paraMap;
    }

    //活动的坑位信息
    public LinkedHashMap<String, String> SpecialPriceById(int SpecialPriceId) {
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("UserID", Util.getUserId() + "");
        paraMap.put("SpecialPriceId", SpecialPriceId + "");
        addDefaultParameters(paraMap);
        return paraMap;
    }

    //获取日期下拉列表（始于今天）
    public LinkedHashMap<String, String> SelectOrderDate(int gameId, int OrderType) {
        // Adds Version alone, without the APPID, Channel and Token tail.
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("UserId", Util.getUserId() + "");
        paraMap.put("GameID", gameId + "");
        paraMap.put("OrderType", OrderType + "");
        paraMap.put("Version", Util.getVersionName(MyApplication.getContext()));
        return paraMap;
    }

    //特价专区坑位目标段位
    public LinkedHashMap<String, String> SpecialPriceTargetTier(int SpecialPriceId, String STier) {
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("UserID", Util.getUserId() + "");
        paraMap.put("SpecialPriceId", SpecialPriceId + "");
        paraMap.put("STier", STier);
        addDefaultParameters(paraMap);
        return paraMap;
    }


    //特惠专区点击统计
    public LinkedHashMap<String, String> SpecialPriceClick(int SpecialPriceId, int type) {
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("UserID", Util.getUserId() + "");
        paraMap.put("SpecialPriceId", SpecialPriceId + "");
        paraMap.put("Type", type + "");
        addDefaultParameters(paraMap);
        return paraMap;
    }

    //点击不接单查看更多订单教程
    public LinkedHashMap<String, String> SaveCustomerAcquisitionTipsStatist(int type) {
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("UserID", Util.getUserId() + "");
        paraMap.put("Type", type + "");
        return paraMap;
    }

    public LinkedHashMap<String, String> SelectUserGameOrder(int gameId) {
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("UserId", Util.getUserId() + "");
        paraMap.put("Type", gameId + "");
        return paraMap;
    }

    /**
     * The channels argument goes under Channels, while addDefaultParameters separately adds
     * Channel from meta-data, so both keys end up in the map.
     */
    public LinkedHashMap<String, String> vipClick(String channels) {
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("UserID", Util.getUserId() + "");
        paraMap.put("Channels", channels);
        addDefaultParameters(paraMap);
        return paraMap;
    }

    public LinkedHashMap<String, String> BargainingRecordAdd(String serialNo, String bargainingAmount, String dateTime, String isBargaining, String isSms, String payPass) {
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("UserId", Util.getUserId() + "");
        paraMap.put("SerialNo", serialNo);
        paraMap.put("BargainingAmount", bargainingAmount);
        // dateTime goes under BargainingHours and isBargaining under Stamp, so the map keys do not
        // follow the parameter names.
        paraMap.put("BargainingHours", dateTime);
        paraMap.put("Stamp", isBargaining);
        paraMap.put("Version", Util.getVersionName(MyApplication.getContext()));
        paraMap.put("OS", Constants.OS);
        paraMap.put("IsSms", isSms);
        // An empty or null payPass yields "" without calling encryptionPs; any other value is
        // hashed. The PayPass key is present in both cases.
        String pay = !TextUtils.isEmpty(payPass) ? encryptionPs(payPass) : "";
        paraMap.put("PayPass", pay);

        return paraMap;
    }

    public LinkedHashMap<String, String> CheckOrderBargainingSwitchControl(String SerialNo) {
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("UserId", Util.getUserId() + "");
        paraMap.put("SerialNo", SerialNo);
        paraMap.put("Version", Util.getVersionName(MyApplication.getContext()));
        paraMap.put("OS", Constants.OS);

        return paraMap;
    }

    public LinkedHashMap<String, String> GettbBargainingRecordList(String type, String state) {
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("UserID", Util.getUserId() + "");
        paraMap.put("SerialNo", type);
        paraMap.put("Sort", state);
        return paraMap;
    }

    /**
     * Status is fixed to "1", and the password is always passed through encryptionPs.
     * BargainingRecordAdd, by contrast, accepts a blank password.
     */
    public LinkedHashMap<String, String> AgreeBargainingRecord(String bargainingRecordId, String payPass) {
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("UserId", Util.getUserId() + "");
        paraMap.put("BargainingRecordId", bargainingRecordId);
        paraMap.put("Status", "1");
        paraMap.put("PayPass", encryptionPs(payPass));
        paraMap.put("Version", Util.getVersionName(MyApplication.getContext()));
        paraMap.put("OS", Constants.OS);

        return paraMap;
    }

    public LinkedHashMap<String, String> GetUserSmsGameSetting() {
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("UserID", Util.getUserId() + "");
        paraMap.put("Version", Util.getVersionName(MyApplication.getContext()));
        paraMap.put("OS", Constants.OS);

        return paraMap;
    }

    public LinkedHashMap<String, String> GetsetSetUserSmsPushSetting(String onOff, String templateId) {
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("UserID", Util.getUserId() + "");
        paraMap.put("OnOff", onOff);
        paraMap.put("TemplateId", templateId);

        // addDefaultParameters changes the map in place and returns it, so returning its result is
        // the same as returning paraMap after the call.
        return addDefaultParameters(paraMap);
    }

    /**
     * orderID goes under SerialNos and mobiles under Mobiles. The password is hashed with
     * encryptionPs before the default tail is appended.
     */
    public LinkedHashMap<String, String> GetBatchSendSmsSetting(String orderID, String mobiles, String templateId, String payPass) {
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("UserID", Util.getUserId() + "");
        paraMap.put("SerialNos", orderID);
        paraMap.put("Mobiles", mobiles);
        paraMap.put("TemplateId", templateId);
        paraMap.put("PayPass", encryptionPs(payPass));

        return addDefaultParameters(paraMap);
    }

    public LinkedHashMap<String, String> GetshareSmsTemplate1Setting(String type) {
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("UserID", Util.getUserId() + "");
        paraMap.put("Type", type);

        return addDefaultParameters(paraMap);
    }

    public LinkedHashMap<String, String> SelectOrderIsOpen() {
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("UserId", Util.getUserId() + "");
        paraMap.put("Version", Util.getVersionName(MyApplication.getContext()));

        return paraMap;
    }

    /**
     * gameIds is a single string stored as given, followed by Version and OS.
     */
    public LinkedHashMap<String, String> SetUserSmsGameSetting(String gameIds) {
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("UserID", Util.getUserId() + "");
        paraMap.put("GameIds", gameIds);
        paraMap.put("Version", Util.getVersionName(MyApplication.getContext()));
        paraMap.put("OS", Constants.OS);
        return paraMap;
    }

    /**
     * The password is hashed with encryptionPs before storage; in this builder PayPass comes
     * before SerialNo in the key order.
     */
    public LinkedHashMap<String, String> SendAliMsg(String orderID, String mobile, String payPass) {
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("UserID", Util.getUserId() + "");
        paraMap.put("Mobile", mobile);
        paraMap.put("PayPass",encryptionPs(payPass));
        paraMap.put("SerialNo", orderID);
        paraMap.put("Version", Util.getVersionName(MyApplication.getContext()));
        paraMap.put("OS", Constants.OS);

        return paraMap;
    }

    /**
     * Each string argument maps to a differently named key: priceStr to PreferredPrice, price to
     * OrderPrice, startTime to TimeLimit and levelTypes to LevelType2. MinPrice and HowPrice are
     * appended after Version.
     */
    public LinkedHashMap<String, String> SelectOrderPriceContentV3(String OrderType, String gameID, String priceStr
            , String price, String startTime, String isPub, String levelTypes, String minPrice, String howPrice){
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("UserID", Util.getUserId() + "");
        paraMap.put("OrderType", OrderType);
        paraMap.put("GameId", gameID);
        paraMap.put("PreferredPrice", priceStr);
        paraMap.put("OrderPrice", price);
        paraMap.put("TimeLimit", startTime);
        paraMap.put("IsPub", isPub);
        paraMap.put("LevelType2", levelTypes);
        paraMap.put("Version", Util.getVersionName(MyApplication.getContext()));
        paraMap.put("MinPrice",minPrice);
        paraMap.put("HowPrice",howPrice);
        return paraMap;
    }

    public LinkedHashMap<String, String> GetPubOrderPriceCopyWritingInfoV3(String OrderType, String gameID, String priceStr
            , String price, String startTime, String isPub, String isNoEnsured, String levelTypes, String levelType2){
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("UserID", Util.getUserId() + "");
        paraMap.put("OrderType", OrderType);
        paraMap.put("GameId", gameID);
        paraMap.put("PreferredPrice", priceStr);
        paraMap.put("OrderPrice", price);
        paraMap.put("TimeLimit", startTime);
        paraMap.put("IsPub", isPub);
        paraMap.put("LevelType2", isNoEnsured);
        paraMap.put("Version", Util.getVersionName(MyApplication.getContext()));
        paraMap.put("HowPrice",levelType2);
        return paraMap;
    }

    /**
     * Uses the lowercase key ispub; keys are case-sensitive, so keep this spelling.
     */
    public LinkedHashMap<String, String> GetWXGroupSetting(int isPub, String GameID) {
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("ispub", isPub + "");
        paraMap.put("GameID", GameID);
        return paraMap;
    }

    /**
     * All three values are caller strings stored unchanged.
     */
    public LinkedHashMap<String, String> GetTGOrderLoginMode(String ispub, String GameID, String levelType) {
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("IsPub", ispub);
        paraMap.put("GameID", GameID);
        paraMap.put("LevelType", levelType);
        return paraMap;
    }

    /**
     * The smallest builder that still carries the default tail: UserID first, then APPID, Version,
     * Channel and Token.
     */
    public LinkedHashMap<String, String> UserDefaultParameters() {
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put("UserID", Util.getUserId() + "");
        addDefaultParameters(paraMap);
        return paraMap;
    }

    /**
     * 默认参数
     *
     * @param map
     * @return
     */
    private LinkedHashMap<String, String> addDefaultParameters(LinkedHashMap<String, String> map) {
        // Appends to the caller's map in place and returns the same map for chaining.
        // LinkedHashMap keeps the original position of a key that is already present. A builder
        // that had put Version or APPID earlier would therefore keep that earlier slot but take
        // the value written here.
        map.put("APPID", Constants.APPID);
        map.put("Version", Util.getVersionName(MyApplication.getContext()));
        map.put("Channel", Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"));
        map.put("Token", Util.getUserToken());
        return map;
    }


    /**
     * 只含ID参数
     *
     * @param idKey
     * @return
     */
    public LinkedHashMap<String, String> currencyUserIDMaps(String idKey) {
        // Builds a single-entry map whose key the caller names. For example, idKey "UserId" with
        // user id 42 gives {UserId="42"}. This covers endpoints that spell the id key differently.
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put(idKey, Util.getUserId() + "");
        return paraMap;
    }

    /**
     * Same single-entry shape, but with a caller-supplied value, so any one-key request can be
     * expressed.
     */
    public LinkedHashMap<String, String> currencyUserIDMaps(String idKey, String value) {
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        paraMap.put(idKey, value);
        return paraMap;
    }


    /**
     * Returns a new empty map, for requests with no parameters or for callers that fill the map
     * themselves.
     */
    public LinkedHashMap<String, String> currencyMaps() {
        LinkedHashMap<String, String> paraMap = new LinkedHashMap<>();
        return paraMap;
    }


    /**
     * 加密密码
     * <p>
     * 先对文本做MD5，拼接用户UID后按GB2312编码并反转义，再做一次MD5；
     * 编码不支持时直接对拼接后的内容做MD5。
     */
    public String encryptionPs(String Action) {
        // The plain text is hashed first, so the UID is appended to a digest rather than to the
        // password itself.
        String psStr = Md5EncryptionHelper.getMD5(Action);
        // Appending the UID ties the result to the current account: the same password gives
        // different input strings, and so different hashes, for different UIDs.
        String keyStr = Util.getUid();
        try {
            // URLEncoder.encode throws UnsupportedEncodingException only when the runtime lacks
            // the GB2312 charset. Exceptions of any other type from these helpers are not caught
            // and reach the caller.
            return Md5EncryptionHelper.md5ISO(EscapeUtils.unescape(URLEncoder.encode(psStr + keyStr, "GB2312")));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only after the encoding exception. It hashes digest plus UID with getMD5,
        // skipping the encode and unescape steps and md5ISO, so it runs a different hashing call
        // on a different string than the main path.
        return Md5EncryptionHelper.getMD5(psStr + keyStr);
    }

}
