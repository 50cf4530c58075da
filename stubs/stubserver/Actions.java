/*
 * Stand-in for the app's own backend (which cannot be had): what each action does.
 * An action reads or writes a collection of the Store; which one, and how, follows from the
 * action's name (verb first as in "share/GetTitleList", "invoice/AddTitle", or verb last as in
 * the legacy "LevelOrderList", "LevelOrderAdd"), with the small tables below for the exceptions.
 * The account actions (register, login, SMS code, user info, IM token) are written out.
 * Replies use each family's envelope:
 *   DG  (legacy "?Action=")  flat object; reads leave out Result, commands give {Result:1,Err,Msg},
 *                            failures {Result:code,Err:text}; -103 = session expired, -102 = logged out.
 *   API (new "ctrl/Action") {ReturnCode,Message,Result}; 1 = success; Result a list (one record by its key: a list of
 *                            one); lists put the total in Message.
 *   ROOM (room / IM hosts)  {Tag,Message,Data}; 1 = success; lists add Total; a single read (no list word, no
 *                            paging) gives one record in Data.
 * Shapes that follow the callers: BARE_LISTS are DG reads answered with the bare array of records (the app caches
 * and parses the whole body as an array); a noun-only API/ROOM name with no records answers an empty list (its
 * callers read one), except checks and one-off commands (TEXT_COMMANDS); GetPayInfo answers the pay SDK's input
 * (Alipay order string or WeChat PayReq fields, or a pay-page address) as the body itself.
 * Filters with meaning: OverDays (-99 unfinished, 99 finished, by Status and CancelStatus); legacy "My..." lists keep the caller's own
 * records (Publish 1 published, 0 taken, by CreateUserID/AcceptUserID; else the record's UserID).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.BiFunction;

final class Actions {
    enum Fam { DG, API, ROOM }

    private static final String USERS = "User";
    private static final String SMS = "Sms";
    private static final String OK = "操作成功";

    /** The session's user, found from the request's Token (set by checkSession; never stored or used as a filter). */
    private static final String SESSION = "__session";
    /** Parameters that carry transport, identity or secrets: never stored, never used as filters. */
    private static final Set<String> SYSTEM = new HashSet<>(Arrays.asList(
            "token", "sign", "timestamp", "appid", "version", "ver", "appos", "appver", "odm", "odm2",
            "channel", "channels", "os", "device", "pageindex", "pagesize", "action", "noncestr",
            "paypass", "dltpaypass", "pass", "password", "paypassword", "verifystr", "verifycode", SESSION));
    /** Parameters that carry a free-text search word (matched against every text field of a record). */
    private static final Set<String> SEARCH = new HashSet<>(Arrays.asList(
            "searchstr", "searchtxt", "searchtext", "searchkey", "searchinfo", "keyword", "keywords"));
    /** Values that mean "any" in a filter. */
    private static final Set<String> ANY = new HashSet<>(Arrays.asList("", "0", "-1", "null", "all", "全部"));
    /** Record fields that replies never show. */
    private static final Set<String> SECRET = new HashSet<>(Arrays.asList("password", "paypassword", "paypass", "pass", "passkey", "paypasskey"));

    /** Verb words at the start of a name, by kind (longer spellings before their prefixes). */
    private static final String[][] VERBS = {
            {"read", "Select", "Search", "Query", "Find", "Get"},
            {"create", "Insert", "Create", "Submit", "Inser", "Save", "Add"},
            {"update", "Modify", "Update", "Change", "Edit", "Upd", "Upt", "Set"},
            {"delete", "Delele", "Delete", "Remove", "Del"}};
    /** Verb words at the end of a name (the legacy style). */
    private static final String[][] SUFFIXES = {
            {"read", "List", "Details", "Detail"}, {"create", "Add"},
            {"update", "Update", "Modify", "Edit"}, {"delete", "Delete", "Del"}};

    /** Exceptions by action name: "verb:collection". */
    private static final Map<String, String> BY_NAME = ci(
            "AppUpdate", "read:AppUpdate",
            "LevelOrderList_Similar", "read:LevelOrder",
            // the posts/domains under one order-issuing tool (the tool's id in "id"), not the tools themselves
            "GetOrderIssuingToolDetailsList", "read:OrderIssuingToolDetails",
            "Buy", "create:vip",
            "TGOrderAddByAppVer", "create:TGOrder",   // the trusteeship order GetTGOrderListNew / GetTGOrderInfoNew read back
            "AddPrice", "read:AddPrice",              // revision/AddPrice: the price-raise choices (OrderPriceUp)
            "SpecialPriceById", "read:SpecialPrice",
            "GettbOrderIssuingToolSetList", "read:tbOrderIssuingToolSet",   // vendorBill: the take-over setting's limits (lower-case "tb" after Get)
            "IdCardInfo", "read:IdCard", "AuthIDCard", "create:IdCard",
            "MailMarkDelete", "delete:Mail",          // the system messages the user deletes (MailIDs) from MailList
            "SetDefaultTitle", "update:Title",        // invoice/SetDefaultTitle: the title's IsDefault  // newUser/SpecialPriceById: one special price, by SpecialPriceId    // vip/BuyNew (version stripped): the membership vip/InfoList and vip/HisBuyList read back
            "UnReadCount1", "read:UnReadCount",   // the user's unread counts (MainActivity tab dot, MyMessageFragment)
            "UserSetting", "update:UserSetting",  // share/UserSetting1New saves the user's reminder switches that share/GetUserSetting reads
            "SetOrderListText", "read:OrderListText",
            "GetMemberList", "read:RoomMember",     // match/GetMemberList (RoomNo), doubleRoomTwo/GetMemberList: the people in a room  // share/SetOrderListText: the hall's hint texts over the order list (HomeAdvHintEntity, a list)
            "NewUserLevelList", "read:WeekOrder",    // share/NewUserLevelListV2: the week's orders of the trainer level (WeekOrderEntity)
            "ChoosePubTicket", "read:TicketOrDiscount");     // the user's coupons, the records share/TicketOrDiscount lists
    /** Exceptions by "ctrl/Name" (version stripped), before all others: the user's own settings, one collection per kind,
     *  whatever names the readers and writers give them (revision/Setting and UpdateSettingNew: the taker's settings and
     *  switches, UserSetBean; user/GetSetting and user/Setting: the no-password payment, OrderGetSettingModel; the seed's
     *  Setting stays the new-user page's id/value list, newUser/Setting). */
    private static final Map<String, String> BY_ACTION = ci(
            "revision/Setting", "read:UserSet", "revision/UpdateSetting", "update:UserSet",
            "user/GetSetting", "read:NoPwdSetting", "user/Setting", "update:NoPwdSetting",
            "share/OrderList", "read:ShareIncomeOrder");   // the orders of the user's invitees that paid a bonus (TeamIncomeListActivity)
    /** Exceptions by noun: collection shared under another name. */
    private static final Map<String, String> BY_NOUN = ci(
            "LevelOrderMy", "LevelOrder", "LevelOrderCS", "LevelOrder",
            "WangYiToken", USERS, "ClientId", USERS, "UserSex", USERS,
            "Member", "MyMember", "MemberBatch", "MyMember", "MyFocusUser", "MyMember",
            "RecnetPractice", "RecentAccept",
            "GameCertificationUser", "GameCertification",
            "DltUserDiamond", "UserDiamond", "DltUserGold", "UserGold",
            "HisBuy", "vip",
            "UserAutomaticAccept", "AutomaticAccept",
            "UserReceivOrderSet", "ReceivOrderSet",   // vendorBill/UserReceivOrderSetDel: the 接单设置 rows GetReceivOrderSetList reads
            "UserIdCard", "IdCard", "AuthIDCard", "IdCard",
            "UserMoneyChange", "MoneyChange",
            "OrderCodeProductSku", "ProductSku",   // mallTwo/GetOrderCodeProductSkuInfo: the same product, for an order code   // the money changes the legacy MoneyChangeList and share/SelectUserMoneyChange read   // the real-name record share/IdCardInfo reads back   // a user's auto-accept settings (revision/SelectAutomaticAccept)
            "HomeProductRecommendation", "ProductSku",   // mallTwo/GetHomeProductRecommendation: the products, by category, on the mall's home
            "Product", "ProductSku", "SearchProduct", "ProductSku");   // mallTwo/GetProductPageList1, GetSearchProductPageList: the products (ShopBean)
    /** Field names a collection's readers use for what its writers send under another name ("collection.param" ->
     *  field): the invoice title (invoice/AddTitle, EditTitle send Title; GetTitleList reads InvoiceTitle), the user's
     *  signature (the profile saves send uSign; UserInfoList reads MySign). */
    private static final Map<String, String> FIELD_NAMES = ci("Title.Title", "InvoiceTitle", "User.uSign", "MySign");
    /** Key field of a collection when its records do not show it (default: first field, else name+"ID"). */
    private static final Map<String, String> KEYS = ci(USERS, "UserID", "LevelOrder", "SerialNo", "SysParam", "SPID",
            "AutomaticAccept", "ID", "Title", "ID",
            "LevelOrderProgress", "ID",   // LevelOrderProgressDel names a progress picture by its ID
            "FeedBack", "ID");   // the feedback records FeedBackList and FbRecordBean read by ID
    /** DG reads whose callers take the whole body as a bare JSON array of records (the app caches the body and reads
     *  it with GsonTools.fromJsonArray): the game/zone/server list (InitDataService, LoadingActivity, HomePresenters)
     *  and the game tier list; the address picker's regions (AddressDialog, by iLevel and parentID). */
    private static final Set<String> BARE_LISTS = ciSet("GameZoneServerList", "GameTierlist", "GetRegion");
    /** Order Status values of a finished order (status_arr from 10: 17 已结算, 18 已撤销); OverDays -99 asks for the
     *  others (unfinished), 99 for these (TrainingRecordActivity, OrderInHandFragment, MyOrderListDialog). */
    private static final Set<String> FINISHED = new HashSet<>(Arrays.asList("17", "18"));
    /** Noun-only API/ROOM names that are checks or one-off commands: their reply carries a text Result, not a list. */
    private static final String[] TEXT_COMMANDS = {"Check", "Is", "Clear", "Agree", "Cancel", "Revoke", "Lock", "Zhima", "Buy"};
    /** Collections that list every user's entries (rankings, recommended publishers, the voice rooms with their owners):
     *  a UserID parameter there names the viewer, not a filter. */
    private static final Set<String> BOARDS = new HashSet<>(Arrays.asList("leaderboard", "userincomeranking", "goodpublisher", "chatroom", "score"));
    /** DG creates whose reply carries the new key in Err (LevelOrderAdd's caller reads the SerialNo there). */
    private static final Set<String> ERR_IS_KEY = new HashSet<>(Arrays.asList("levelorderadd"));
    /** Collections whose legacy (DG) reads list only the calling user's records (withdrawals, frozen money, money
     *  changes, mails, feedback, used VIP cards). */
    private static final Set<String> OWN = ciSet("UserWithdraw", "UserMoneyFreeze", "MoneyChange", "Mail", "FeedBack", "VipCardUse");
    /** API list reads whose screens page by the total in Result1 (FunDetailsActivity2, FrozenDetailActivity2, WinDetailedListFr). */
    private static final Set<String> TOTAL_IN_RESULT1 = ciSet("SelectUserMoneyChange", "SelectUserMoneyFreeze", "SelectUserFlop");
    /** API reads whose caller reads Result as one object (AcceptScoreOpenEntity): the caller's first record,
     *  or an empty object when there is none. */
    private static final Set<String> OBJECT_READS = ciSet("SelectAutomaticAcceptScoreOpen");
    /** API reads whose caller reads Result as a number: how many of the caller's records the collection of that name
     *  holds (ChatRoomManager: above 0 marks a room patrol manager, who takes no seat; CheckAcceptOrderProblem, by
     *  SerialNo: 1 shows the order-problem icon of OrderDetails; CheckAcceptSkill, by GameID: 1 shows the taker's skill icon). */
    private static final Set<String> COUNT_READS = ciSet("ChatRoomManager", "CheckAcceptOrderProblem", "CheckAcceptSkill");
    /** API reads whose caller reads Result, Result1 and Message as texts: those fields of the first record of the
     *  collection of that name that matches the call, "" when none (ChatRoomSetting: Result "1" shows the hall's
     *  double-row tab named by Message; UserInfoSetting: the 我的 page's coupon|diamond|gold|charm texts and gift hint;
     *  InsurancePriceSetting: the 免密 page's 代练安全险, its lowest and highest premium). */
    private static final Set<String> TEXT_READS = ciSet("ChatRoomSetting", "UserInfoSetting", "InsurancePriceSetting");
    /** The Result a TEXT_READS action gives when no record matches, in the shape its caller splits: UserInfoSetting's
     *  four groups (coupon|diamond|gold|charm) of three fields, " " standing for an empty field. */
    private static final Map<String, String> TEXT_READS_NONE = ci("UserInfoSetting", " , , | , , | , , | , , ");
    /** API writes whose caller reads the outcome nested in Result as [{Result, Msg, Err}] (TGOrderAddBean; the mall's
     *  OrderPay in lower case, [{result, err}]), with the code each caller reads for a wrong pay password. */
    private static final Map<String, String> NESTED = ci("TGOrderAdd", "-11", "TGOrderAddByAppVer", "-11",
            "TGOrderCancel", "-2", "OrderPay", "0");
    /** Parameters that carry the pay password (checked on every action that takes one; "" or -1: none asked). */
    private static final String[] PAY_PASS = {"PayPass", "DltPayPass"};
    /** Parameters that carry an SMS code (checked on every action that takes one). */
    private static final String[] SMS_CODE = {"VerifyStr", "VerifyCode"};
    /** Actions whose SMS code comes under another name (share/UserLogout: the code share/UserLogoutSendSMS sent). */
    private static final Map<String, String> SMS_CODE_BY_NAME = ci("UserLogout", "Code");

    /** The account actions, by DG name or by "ctrl/Name". */
    private final Map<String, BiFunction<Fam, Map<String, JsonElement>, JsonElement>> special =
            new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private final Store store;
    private static final SecureRandom RND = new SecureRandom();

    Actions(Store store) {
        this.store = store;
        special.put("UserLogin", this::login);
        special.put("UserRegister", this::register);
        special.put("GetLoginID", this::loginId);
        special.put("DataValid", this::dataValid);
        special.put("sendsms", this::sendSms);
        special.put("share/UserLogoutSendSMS", this::sendSms);   // the code share/UserLogout takes, to the bound mobile
        special.put("UserInfoList", this::userInfo);
        special.put("VerifyPayPass", this::verifyPayPass);
        special.put("UserTipForChangePass", this::loginId);
        special.put("UserChangePassword", this::changePassword);
        special.put("UserChangePayPassword", this::changePayPassword);
        special.put("UserInfoUpdate", this::profileUpdate);
        special.put("User/SetUserInfoRZ", this::profileUpdate);
        special.put("gameCertification/AddGameCertification", this::addGameCertification);
        special.put("GetSTS", (f, p) -> sts(f));
        special.put("WangYiChatroom/CreateUser", this::imCreateUser);
        special.put("WangYiChatroom/GetToken", (f, p) -> ok(f, new JsonPrimitive(random(32))));
        special.put("WYUser/AuthorizeUser", this::authorize);
        special.put("LevelOrderAccept", this::acceptOrder);
        special.put("LevelOrderCountGame", this::orderCountGame);
        special.put("LevelOrderCount", this::orderCount);
        special.put("share/GetIDCardStatus", this::idCardStatus);
        special.put("doubleRoomTwo/GetCharmNumber", this::charmNumber);
        special.put("orderBargainingSwitch/CheckOrderBargainingSwitchControl", this::bargainSwitch);
        special.put("orderBargainingSwitch/BargainingRecordAddV2", this::bargainAdd);
        special.put("LevelOrderMessageAdd", this::orderMessageAdd);
        special.put("share/UserSignin", this::signIn);
        special.put("invoice/GetEmail", this::invoiceEmail);
        special.put("LevelOrderAbnormal", this::orderAbnormal);
        special.put("GetPayInfo", this::payInfo);
        special.put("Search.ashx", this::searchPlayer);
        special.put("tcall.ashx", this::tcall);
        special.put("share/SetUserSmsPush", this::smsPush);
        special.put("doubleRoomTwo/ChatRoomDetail", this::roomDetail);
        special.put("revision/LifeInsuranceAdd", this::lifeInsuranceAdd);
        special.put("revision/InsuranceAdd", this::insuranceAdd);
        special.put("order/AddProgressImgBatch", this::rewardImgAdd);
        special.put("order/UpdateRewardState", this::rewardState);
        special.put("UserWithdrawApply", this::withdrawApply);
        special.put("WX_UserWithdrawApply", (f, p) -> withdrawApply(f, p, true));   // to the bound WeChat (OpenID)
        special.put("share/GiftExchange", this::giftExchange);
        special.put("share/IsContainKeyWord", this::containsKeyWord);
        special.put("doubleRoomTwo/CharmChangeWithdraw", this::charmWithdraw);
        special.put("vip/BuyCard", this::buyCard);
        special.put("vip/BuyNew", (f, p) -> buyVip(f, p, false));
        special.put("vip/BuyAndRename", (f, p) -> buyVip(f, p, true));
        special.put("vip/BuyCard3", this::buyNameCard);
        special.put("revision/SelectIsAutomaticAccept", this::isAutomaticAccept);
        for (String a : new String[]{"TGOrderAdd", "TGOrderAddByAppVer", "TGOrderAddNew4"}) special.put("escrowBilling/" + a, this::tgOrderAdd);
        special.put("escrowBilling/TGOrderSettle", (f, p) -> tgOrderChange(f, p, true));
        special.put("escrowBilling/TGOrderCancel", (f, p) -> tgOrderChange(f, p, false));
        special.put("mallTwo/OrderPay1", this::orderPay);
        special.put("ReCharge/RechargeDiamond", this::rechargeDiamond);
        special.put("revision/ReChargeQuota", this::rechargeQuota);
        special.put("UserBankAdd", this::userBank);
        special.put("UserBankUpdate", this::userBank);
        special.put("UserVerifySpecial", this::verifySpecial);
        special.put("revision/OneScoreCheckPay", this::oneScoreCheckPay);
        special.put("activity/TrainingGoldExchange1", this::trainingGoldExchange);
        special.put("activity/SelectTrainingGoldRecordList2", this::trainingGoldRecords);
        special.put("share/GetBrowseBySerialNos", this::browseBySerialNos);
        special.put("order/SelectUserLock", this::userLock);
        for (String a : new String[]{"revision/Focus", "revision/FocusNew"}) special.put(a, (f, p) -> relation(f, p, false, true));
        special.put("revision/CancelFocus", (f, p) -> relation(f, p, false, false));
        special.put("revision/BlackMember", (f, p) -> relation(f, p, true, true));
        special.put("revision/UnReadCount1", this::unReadCount);
        special.put("order/GetQuickRefundBtn", this::quickRefundBtn);
        special.put("order/SelectOrderQuickRefundRecord", this::quickRefundRecord);
        special.put("order/InsertOrderQuickRefundRecord", this::quickRefundApply);
        special.put("order/CancelOrderQuickRefundRecord", this::quickRefundCancel);
        special.put("share/ShareOrder", this::shareOrder);
        special.put("revision/UpdateSettingTrends", (f, p) -> userSwitch(f, p, "TrendsOnOff"));
        special.put("revision/UpdateSettingInviteBoss", (f, p) -> userSwitch(f, p, "InviteBossOnOff"));
        special.put("share/GetUserMoneyRelated", this::moneyRelated);
        special.put("match/CreateRoom", this::matchRoomCreate);
        special.put("match/GoRoom", (f, p) -> matchRoomMove(f, p, true));
        special.put("match/OutRoom", (f, p) -> matchRoomMove(f, p, false));
        special.put("match/SendMsg", this::roomMsgSend);
        special.put("match/GetMsgList", this::roomMsgList);
        special.put("revision/MailMarkRead", (f, p) -> mailMarkRead(f, p, false));
        special.put("revision/AllMailMarkRead", (f, p) -> mailMarkRead(f, p, true));
        special.put("revision/CancelBlackMember", (f, p) -> relation(f, p, true, false));
        special.put("AddBlack", (f, p) -> relation(f, p, true, true));        // DG, MemberUserID: the same blacklist
        special.put("RemoveMember", (f, p) -> relation(f, p, true, false));   // DG, MemberUserID: off the blacklist

        special.put("share/ShareGoodLevelOrder", this::goodLevelOrders);
        special.put("doubleRoomTwo/GetRoomMemberInfoByUserID", this::roomMemberInfo);
        special.put("doubleRoomTwo/IsUserFocus", this::isUserFocus);
        special.put("share/Index", this::shareIndex);
        special.put("share/SelectUserMoneyChangeDetails", this::moneyChangeDetail);
        special.put("revision/GameHeroes", this::gameHeroes);

        // hall
        special.put("LevelOrderList", (f, p) -> hallOrders(f, p, null));
        special.put("LevelOrderList_Similar", this::similarOrders);
        special.put("revision/ScoreList1", this::scoreList);
        special.put("share/HotSearchWord1", this::hotSearchWords);
        special.put("revision/SelectAutomaticAcceptPercentage", this::autoAcceptPercentage);
        special.put("revision/SelectAutomaticAcceptPriceType", this::autoAcceptPriceType);
        special.put("revision/SelectUserAutomaticAcceptCount", this::autoAcceptCount);
        special.put("orderBargainingSwitch/GettbBargainingRecordList1", this::bargainList);
        special.put("orderBargainingSwitch/AgreeBargainingRecord", this::bargainAgree);
        special.put("revision/SelectUserAutomaticAcceptProgress", this::autoAcceptProgress);
        special.put("revision/UpdateAutomaticAccept", this::autoAcceptSwitch);

        // life
        special.put("order/SelectOrderAutomaticCancelPopup", (f, p) -> autoCancelPopup(f, p, false));
        special.put("order/UpdateOrderAutomaticCancelPopup", (f, p) -> autoCancelPopup(f, p, true));
        special.put("revision/OrderMsgList", this::orderMsgList);
        special.put("revision/ClearUnReadCount", this::clearOrderUnread);
        special.put("order/ModifyRewardBatch", this::modifyRewardBatch);
        special.put("LevelOrderOver", this::orderOver);
        special.put("LevelOrderCancel", this::orderCancel);
        special.put("LevelOrderRequestArbitration", this::orderArbitration);
        special.put("LevelOrderLock", this::orderLock);
        special.put("LevelOrderDetail", this::orderDetail);
        special.put("LevelOrderProgressAdd", this::orderProgressAdd);
        special.put("WangYiYun/IsStudioOrder", this::isStudioOrder);
        special.put("share/SelectRepeatCustomTitle", this::orderTask);
        special.put("LevelOrderMyList", this::myOrders);
        special.put("share/Invitation", this::invitation);

        // pub
        special.put("RecommendPrice", this::recommendPrice);
        for (String a : new String[]{"SelectOrderPriceContent", "SelectOrderPriceContentV3"}) special.put("share/" + a, this::orderPriceContent);
        special.put("LevelOrderAdd", this::levelOrderAdd);
        for (String a : new String[]{"ChoosePubTicket3", "ChoosePubTicketNew4", "ChoosePubTicketNew5", "ChoosePubTicketChat"}) special.put("share/" + a, this::pubTickets);
        special.put("GetAutoSettleHour", (f, p) -> new JsonPrimitive(autoSettleHour(param(p, "GameID"), param(p, "PType"))));
        special.put("LevelOrderModify", this::levelOrderModify);
        special.put("revision/SpecialPriceTargetTier", this::specialPriceTargetTier);
        special.put("order/AddRewardBatch", this::addRewardBatch);
        special.put("revision/LifeInsurancePricePub", this::insuranceQuotes);
        special.put("revision/PubIndexSwitch", this::pubIndexSwitch);
        special.put("share/SilkBagNew", this::silkBag);
        special.put("revision/MyGoodPublisher", this::myGoodPublisher);
        special.put("revision/LifeInsurancePricePubPartner", this::insuranceQuotes);
        special.put("share/SelectRepeatTitle", this::repeatTitle);

        // share
        special.put("vendorBill/UserGameEnterSet", this::gameEnterSet);
        special.put("vendorBill/GetUserGameEnterSetList", this::gameEnterSetList);
        special.put("revision/BeFocusList", this::beFocusList);
        special.put("revision/IssuanceCardUserInfo", this::issuanceCardInfo);
        special.put("revision/IssuanceCardOpenCard", this::issuanceCardOpen);
        special.put("revision/IssuanceCardReceive", this::issuanceCardReceive);
        special.put("vendorBill/GetOrderIncomeStatisticsList", this::orderIncomeStatistics);
        special.put("vendorBill/GetTrainingManageList", (f, p) -> trainingManage(f, p, false));
        special.put("vendorBill/GetTrainingManageSearchList", (f, p) -> trainingManage(f, p, true));
        special.put("vendorBill/FocusUserGroupEdit", this::focusGroupEdit);
        special.put("vendorBill/FocusUserGroupDel", this::focusGroupDel);
        special.put("vendorBill/FocusUserGroupUpd", this::focusGroupMove);
        special.put("vendorBill/UpdUserReceivOrderSet", this::receivOrderSetSave);
        special.put("activity/SelectTrainingGoldListNew", this::inviteList);
        special.put("revision/UserInfo1", this::personalPage);
        special.put("share/NewUserLevelV2", this::trainerLevel);
        special.put("share/InserUserLevelSprint", this::sprintStart);
        special.put("share/SelectUserIncomeRanking", this::incomeRanking);
        special.put("share/InserUserIncomeRanking", this::incomeRankingLike);
        special.put("share/Withdraw", this::shareWithdraw);
        special.put("share/BinefitReport", this::benefitReport);
        special.put("share/Rank", this::shareRank);
        special.put("share/CreateShare", this::createShare);
        special.put("share/SetShareCopy", this::shareCopy);
        special.put("revision/AddTrends", this::addTrends);
        special.put("revision/TrendsList", (f, p) -> trends(f, p, false));
        special.put("revision/TrendsDetail", (f, p) -> trends(f, p, true));
        special.put("revision/ZanTrends", (f, p) -> trendsZan(f, p, true));
        special.put("revision/CancelZanTrends", (f, p) -> trendsZan(f, p, false));
        special.put("revision/TopTrends", (f, p) -> trendsOwn(f, p, "top"));
        special.put("revision/CancelTopTrends", (f, p) -> trendsOwn(f, p, "untop"));
        special.put("revision/DelTrends", (f, p) -> trendsOwn(f, p, "delete"));
        special.put("revision/AddTrendsComment", this::trendsComment);
        special.put("revision/AddTrendsCommentChild", this::trendsComment);
        special.put("revision/TrendsCommentList", (f, p) -> trendsComments(f, p, false));
        special.put("revision/TrendsCommentChildList", (f, p) -> trendsComments(f, p, true));
        special.put("revision/DelTrendsComment", this::trendsCommentDel);
        special.put("revision/DelTrendsCommentChild", this::trendsCommentDel);
        special.put("share/GetUserAchieveMedalList", this::medals);
        special.put("share/SetUpUserAchieveMedal", this::medalsWear);
        special.put("vendorBill/MerchantUserAdd", this::merchantJoin);
        special.put("share/HelpCenterSearch1", this::helpCenterSearch);
        special.put("WeChat/OrderAssistantUserInfo", this::orderAssistantUser);

        // money
        special.put("share/SelectUserMoneyChange", this::moneyChanges);
        special.put("share/SelectUserMoneyFreeze", this::moneyFreezes);
        special.put("invoice/InvoiceList", this::invoiceList);
        special.put("invoice/AddBatch", this::invoiceApply);
        special.put("invoice/AddTitle", (f, p) -> invoiceTitle(f, p, "add"));
        special.put("invoice/EditTitle", (f, p) -> invoiceTitle(f, p, "edit"));
        special.put("invoice/SetDefaultTitle", (f, p) -> invoiceTitle(f, p, "default"));
        special.put("doubleRoomTwo/CharmChangeList", this::charmChanges);
        special.put("applets/PayMarketingConsultV2", this::payConsult);
        special.put("WeChat/OrderAssistantSetRemind", this::orderAssistantRemind);
        special.put("share/ReceiveUserFlop", this::flopClaim);

        // vip
        special.put("vip/InfoList", this::vipInfo);
        special.put("vip/TicketList", (f, p) -> vipTickets(f, p, false));
        special.put("vip/HisTicketList", (f, p) -> vipTickets(f, p, true));
        special.put("share/SelectUserFlopRefresh", this::flopShuffle);
        special.put("share/UserFlopLuckdraw", this::flopDraw);
        special.put("mallTwo/GetCategoryName", this::mallCategoryName);
        special.put("vip/MyCardList", this::myCards);
        special.put("vip/RefundCard", (f, p) -> refundCard(f, p, "CardID"));
        special.put("vip/RefundCard2", (f, p) -> refundCard(f, p, "ID"));
        special.put("share/SelectUserIntegralRecord", this::integralRecords);
        special.put("mallTwo/GetOrderPageList", this::mallOrders);
        special.put("vip/BuyList", (f, p) -> vipBuys(f, p, false));
        special.put("vip/HisBuyList", (f, p) -> vipBuys(f, p, true));
        special.put("vip/Refund", this::vipRefund);
        special.put("share/SelectUserFlopFirst", this::flopFirst);
        special.put("vip/HisCardList", this::hisCards);
        special.put("share/SelectFlopPrize", this::flopWinners);
        special.put("share/UserSigninPrice", this::signInVideoReward);
        special.put("share/TicketOrDiscount", (f, p) -> tickets(f, p, false));
        special.put("share/ChooseAcceptTicket", (f, p) -> tickets(f, p, false));
        special.put("share/HistoryTicket1", (f, p) -> tickets(f, p, true));
        special.put("share/UpdateUserReceiving", this::saveAddress);

        // room
        special.put("doubleRoomTwo/CreateChatRoom1", this::chatRoomCreate);
        special.put("doubleRoomTwo/GoChatRoom", this::chatRoomGo);
        special.put("doubleRoomTwo/OutChatRoom", this::chatRoomOut);
        special.put("doubleRoomTwo/ModifyChatRoom1", this::chatRoomModify);
        special.put("doubleRoomTwo/ModifyChatRoomPwd", this::chatRoomModify);
        for (String a : new String[]{"ChatRoomList", "ChatRoomList1", "ChatRoomList2"}) special.put("doubleRoomTwo/" + a, this::chatRoomList);
        special.put("doubleRoomTwo/GetLeaderboardList", this::leaderboard);
        special.put("doubleRoomTwo/ModifyRoomMaxValue", this::chatRoomSeatLock);
        for (String a : new String[]{"GoChatRoomQuickly1", "GoChatRoomQuickly2"}) special.put("doubleRoomTwo/" + a, this::chatRoomQuickMatch);
        special.put("doubleRoomTwo/CreateRoomTeamInvite", this::teamInviteSave);
        special.put("doubleRoomTwo/GetChatRoomTeamInviteList", this::teamInviteList);
        special.put("doubleRoomTwo/GetOrganizeLevelOrderList", this::roomRecommendOrders);
        special.put("doubleRoomTwo/GetOrderActor", this::roomOrderActors);
        // DataDict/GetActivitySwitch: the room app's feature switches, a list of {DictKey, DictStatus} (RoomRechargeDataPresenter)
        special.put("DataDict/GetActivitySwitch", (f, p) -> read(f, "ActivitySwitch", "ActivitySwitchList", p));
        // the room's gifts (RoomGift), not the points mall's gift groups (Gift, share/SelectGift)
        special.put("doubleRoomTwo/GetGiftList", (f, p) -> read(f, "RoomGift", "GetGiftList", p));
        special.put("doubleRoomTwo/CheckUserFreeGift", this::freeGiftsLeft);
        special.put("doubleRoomTwo/GiveAwayGifts", this::giveAwayGifts);

        // acct
        special.put("UserBindMobile", this::bindMobile);
        special.put("UserChangeBindMobile", this::bindMobile);
        special.put("UserChangeSecQuestion", this::secQuestion);
        special.put("share/ResetAnswer", this::secQuestion);
        special.put("share/GetUserLogout", (f, p) -> logoutRequest(f, p, 0));
        special.put("share/UserLogout", (f, p) -> logoutRequest(f, p, 1));
        special.put("share/SetUserLogout", (f, p) -> logoutRequest(f, p, 2));
        special.put("mallTwo/QueryUserRename", (f, p) -> renameCards(f, p, false));
        special.put("mallTwo/SpecialMallUse", (f, p) -> renameCards(f, p, true));
        special.put("share/DelFeedBacks", this::feedbackDelete);
        special.put("revision/MailList", this::mailList);
        special.put("revision/SelectUserNoticeMsgDetails", this::noticeDetails);
        special.put("share/UserIdCardAdd", this::idCardAdd);
        special.put("match/isRoomMember", this::isRoomMember);
        special.put("order/UserLockReqPrice", this::userLockPay);
        // launch
        special.put("revision/EnterPage", this::enterPage);
        special.put("J/api.ashx", this::shareCode);
        special.put("revision/LevelOrderAdd", this::linkOrderAdd);
        // published orders, insurance claims, certification, deposits
        special.put("revision/LifeInsuranceClaim", this::insuranceClaim);
        special.put("gameCertification/GameCertificationUnBind", this::gameCertificationUnBind);
        special.put("msg/GetSysParamMessage", this::sysParamMessage);

        // 自动接单, order links, levels
        special.put("revision/SelectUserAutomaticAcceptHighPrice", this::autoAcceptHighPrice);
        special.put("revision/UserAutomaticAccept", this::autoAcceptSave);
        special.put("revision/LevelOrderUrlAdd", this::orderLinkAdd);
        special.put("revision/UserLevel", this::userLevels);
        special.put("share/UpperUserLevel", this::upperUserLevel);

        // publisher lists, trusteeship, posters, bounties
        special.put("share/GetPantnerAd", this::pantnerAds);
        special.put("share/ShareOrderImg", this::shareOrderImg);

        // team-up posts, trends, pictures, heroes, the 0元接单 activity
        special.put("doubleRoomTwo/GetRoomTeamInviteWhereList", this::teamInviteTiers);
        special.put("activity/LuckytaskSelectV2", this::luckyTask);
        for (String a : new String[]{"GetUserZeroAcceptRight", "GetUserZeroAcceptRightV2"}) special.put("share/" + a, this::zeroAcceptRight);

        // followed users, the profile's level, 自动接单's entrance, 保障时间
        special.put("revision/MyFocusList", this::myFocusList);

        // the merchant form's price cards
        special.put("vendorBill/GetPubOrderPriceCopyWritingInfoV3", this::merchantPriceCards);

        // the similar-orders poster, links' publisher, filters, 订单任务's tiers
        special.put("share/SameOrder", this::sameOrder);
        special.put("UserWithdrawList", this::withdrawList);
        special.put("revision/OneScoreQueryEndTier", this::oneScoreEndTiers);

        // 指定下单: whom an order was sent to
        special.put("LevelOrderRightInfo", this::orderRightInfo);

        // 指定下单's members: one MyMember row per UID named
        for (String a : new String[]{"AddMember", "AddMemberBatch"}) special.put(a, this::addMembers);

        // 仲裁卡's rows: the date each card bought today runs to
        special.put("vip/GetCardSetting", this::cardSettings);

        // 自动接单's 价格参考表
        special.put("revision/SelectUserAutomaticAcceptPriceList", this::autoAcceptPriceList);

        // 补款/补时 on an order of the publisher's
        special.put("LevelOrderModify_Special", this::orderModifySpecial);

        // 荣誉排行榜
        special.put("revision/SelectAutomaticAcceptScoreRankingV2", this::honorRanking);

        // 删除 a published order; 托管's 补款/修改密码/催单 and its 补款 limit
        special.put("LevelOrderDelSelf", this::orderDelSelf);
        special.put("escrowBilling/OrderOperating", this::tgOrderOperating);
        special.put("escrowBilling/GetTGOrderInfoNew", this::tgOrderInfo);
    }

    // ---------------------------------------------------------------- routing

    /** Answers one request; action is "ctrl/Name" (API, ROOM) or "Name" (DG). */
    JsonElement dispatch(Fam fam, String action, Map<String, JsonElement> p) {
        String bare = action.substring(action.lastIndexOf('/') + 1);
        String ctrl = action.contains("/") ? action.substring(0, action.lastIndexOf('/')) : "";
        synchronized (store) {
            JsonObject expired = checkSession(fam, p);
            if (expired != null) return expired;
            BiFunction<Fam, Map<String, JsonElement>, JsonElement> s = special.get(fam == Fam.DG ? bare : action);
            if (s != null) return s.apply(fam, p);
            String name = stripVersion(bare);
            JsonObject refused = checkSecrets(fam, name, p);
            if (refused != null) return refused;
            String routed = fam == Fam.DG ? null : BY_ACTION.get(ctrl + "/" + name);
            if (routed != null) {
                String[] r = routed.split(":");
                return r[0].equals("read") ? read(fam, r[1], name, p) : update(fam, r[1], name, p);
            }
            if (fam == Fam.API && OBJECT_READS.contains(name)) return objectRead(fam, name, p);
            if (fam == Fam.API && COUNT_READS.contains(name)) return ok(fam, new JsonPrimitive(callerRecords(name, p).size()));
            if (fam == Fam.API && TEXT_READS.contains(name)) return textRead(fam, name, p);
            if (store.isGiven(bare)) return read(fam, bare, bare, p);
            if (store.isGiven(name) && !BY_NAME.containsKey(name)) return read(fam, name, name, p);
            String[] op = classify(name, ctrl);
            if (fam == Fam.API && op[0].equals("command") && verbOf(param(p, "Action")) != null)
                return byActionParam(fam, name, p);
            switch (op[0]) {
                case "read": return read(fam, op[1], name, p);
                case "create": return create(fam, op[1], name, p);
                case "update": return update(fam, op[1], name, p);
                case "delete": return delete(fam, op[1], name, p);
                default: return command(fam, name, p);
            }
        }
    }

    /** LevelOrderCountGame: the number of orders of each game among those the call matches (IsPub) that wait for a taker
     *  (Status 11, as the hall lists them), as the hall's game picker reads it ({LevelOrderCountGame: [{GameID, iCount}]}). */
    private JsonElement orderCountGame(Fam fam, Map<String, JsonElement> p) {
        Map<String, Integer> counts = new TreeMap<>();
        for (JsonObject r : store.table("LevelOrder"))
            if (matches(fam, r, p) && same(field(r, "Status"), "11") && field(r, "GameID") != null) counts.merge(field(r, "GameID").getAsString(), 1, Integer::sum);
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            JsonObject one = new JsonObject();
            one.addProperty("GameID", e.getKey());
            one.addProperty("iCount", String.valueOf(e.getValue()));
            list.add(one);
        }
        JsonObject o = new JsonObject();
        o.add("LevelOrderCountGame", list);
        return o;
    }

    /** LevelOrderCount: the caller's orders of the game (GameID; 0 any) counted by Status, as published (CreateUserID)
     *  and as taken (AcceptUserID), and by CancelStatus (above 0) for each side, as the 我的 and order-tab badges read
     *  them ({pub, acc, pub_cancel, acc_cancel: [{Status or CancelStatus, iCount}]}). */
    private JsonElement orderCount(Fam fam, Map<String, JsonElement> p) {
        String uid = userParam(p);
        String game = nz(param(p, "GameID")).trim();
        JsonObject o = new JsonObject();
        for (String side : new String[]{"pub", "acc"}) {
            Map<String, Integer> byStatus = new TreeMap<>(), byCancel = new TreeMap<>();
            for (JsonObject r : store.table("LevelOrder")) {
                if (uid == null || !same(field(r, side.equals("pub") ? "CreateUserID" : "AcceptUserID"), uid)) continue;
                if (!ANY.contains(game.toLowerCase(Locale.ROOT)) && !same(field(r, "GameID"), game)) continue;
                if (str(r, "Status") != null) byStatus.merge(str(r, "Status"), 1, Integer::sum);
                if (num(str(r, "CancelStatus"), 0) > 0) byCancel.merge(str(r, "CancelStatus"), 1, Integer::sum);
            }
            o.add(side, counts(byStatus, "Status"));
            o.add(side + "_cancel", counts(byCancel, "CancelStatus"));
        }
        return o;
    }

    private static JsonArray counts(Map<String, Integer> by, String key) {
        JsonArray a = new JsonArray();
        for (Map.Entry<String, Integer> e : by.entrySet()) {
            JsonObject one = new JsonObject();
            one.addProperty(key, num(e.getKey(), 0));
            one.addProperty("iCount", e.getValue());
            a.add(one);
        }
        return a;
    }

    /** share/GetIDCardStatus: whether the caller has passed real-name authentication (an IdCard record of Status 11, as
     *  AuthInfodetailActivity reads it, or 1):
     *  1 with the name and number, else 2 (the order's taker is asked to authenticate). Result is the text of
     *  {Name, IDCard}, which OrderDetailsPresenters parses itself. */
    private JsonObject idCardStatus(Fam f, Map<String, JsonElement> p) {
        String uid = userParam(p);
        JsonObject card = null;
        for (JsonObject r : store.table("IdCard"))
            if (uid != null && same(field(r, "UserID"), uid) && ("1".equals(str(r, "Status")) || "11".equals(str(r, "Status")))) card = r;
        JsonObject inner = new JsonObject();
        inner.addProperty("Name", card == null ? "" : nz(str(card, "RealName")));
        inner.addProperty("IDCard", card == null ? "" : nz(str(card, "IDCard")));
        JsonObject o = base(f, card == null ? 2 : 1, card == null ? "接单前请先完成实名认证" : "");
        o.addProperty("Result", inner.toString());
        return o;
    }

    /** doubleRoomTwo/GetCharmNumber: the caller's charm (the sum of changebal over the CharmChange entries, as
     *  CharmChangeWithdraw takes it) in Result, and the sign-in tokens (UserIntegral's IntegralNumber) in Result1. */
    private JsonObject charmNumber(Fam f, Map<String, JsonElement> p) {
        String uid = userParam(p);
        if (uid == null || userById(uid) == null) return fail(f, -102, "请先登录");
        BigDecimal charm = BigDecimal.ZERO;
        for (JsonObject r : store.table("CharmChange"))
            if (same(field(r, "UserID"), uid)) charm = charm.add(dec(str(r, "changebal")));
        int tokens = 0;
        for (JsonObject r : store.table("UserIntegral"))
            if (same(field(r, "UserID"), uid)) tokens = num(str(r, "IntegralNumber"), 0);
        JsonObject o = base(f, 1, "");
        o.addProperty("Result", charm);
        o.addProperty("Result1", tokens);
        return o;
    }

    /** The checks a server makes before any action that takes a pay password or an SMS code: the pay password must be
     *  the caller's (refused when the user has none; none typed, sent as "", -1 or the app's encryption of "", asks none); the SMS code must be one sent to the mobile the call names
     *  (BindMobile/Mobile, or the reminders' number being saved: SmsPubMobile/SmsAcceptMobile/OrderAcceptAiPhone) or to the user's bound mobile. An empty code is refused, except on a settings save that
     *  changes no mobile. Null when the call may go on. */
    private JsonObject checkSecrets(Fam fam, String name, Map<String, JsonElement> p) {
        JsonObject u = userById(nz(userParam(p)));
        for (String k : PAY_PASS) {
            String sent = param(p, k);
            if (u == null || sent == null || sent.trim().isEmpty() || sent.trim().equals("-1")) continue;
            if (passMatches("", sent.trim(), nz(str(u, "UID")))) continue;   // an empty field, as the app sends it: none asked
            boolean has = str(u, "PayPassword") != null || str(u, "PayPassKey") != null;
            if (!has || !payPassMatches(u, sent.trim()))
                return refuse(fam, name, NESTED.containsKey(name) ? num(NESTED.get(name), -3) : -3, has ? "支付密码不正确" : "请先设置支付密码");
        }
        List<String> codes = new ArrayList<>(Arrays.asList(SMS_CODE));
        if (SMS_CODE_BY_NAME.containsKey(name)) codes.add(SMS_CODE_BY_NAME.get(name));
        for (String k : codes) {
            String code = param(p, k);
            if (code == null || (code.trim().isEmpty() && name.contains("Setting"))) continue;
            boolean ok = false;
            for (String mobile : new String[]{param(p, "BindMobile"), param(p, "Mobile"), param(p, "SmsPubMobile"), param(p, "SmsAcceptMobile"), param(p, "OrderAcceptAiPhone"), u == null ? null : str(u, "BindMobile")})
                if (!nz(mobile).trim().isEmpty() && codeMatches(mobile.trim(), code)) ok = true;
            if (!ok) return refuse(fam, name, -1, code.trim().isEmpty() ? "请输入验证码" : "验证码错误");
        }
        return null;
    }

    /** A refusal in the shape the action's caller reads: nested for the NESTED actions, else the family's failure. */
    private static JsonObject refuse(Fam fam, String name, int code, String msg) {
        return fam == Fam.API && NESTED.containsKey(name) ? nested(name, code, msg, "") : fail(fam, code, msg);
    }

    /** {ReturnCode 1, Message, Result [{Result, Msg, Err}]}: the call was handled, its outcome is the inner Result (the
     *  mall's OrderPay reads the inner fields in lower case). A wrong pay password and refusals carry their text in Err. */
    private static JsonObject nested(String name, int code, String msg, String err) {
        boolean lower = name.equalsIgnoreCase("OrderPay");
        JsonObject one = new JsonObject();
        one.addProperty(lower ? "result" : "Result", code);
        if (!lower) one.addProperty("Msg", code == 1 ? msg : "");
        one.addProperty(lower ? "err" : "Err", code == 1 ? err : msg);
        JsonArray a = new JsonArray();
        a.add(one);
        JsonObject o = base(Fam.API, 1, code == 1 ? msg : "");
        o.add("Result", a);
        return o;
    }

    /** An OBJECT_READS action: the caller's first record of the collection its noun names, as one object ({} when none).
     *  A caller who is not signed in (UserID 0) owns no record. */
    private JsonObject objectRead(Fam fam, String name, Map<String, JsonElement> p) {
        List<JsonObject> mine = callerRecords(classify(name, "")[1], p);
        return ok(fam, mine.isEmpty() ? new JsonObject() : visible(mine.get(0)));
    }

    /** A TEXT_READS action: Result, Result1 and Message of the collection's first record that matches the call. */
    private JsonObject textRead(Fam fam, String name, Map<String, JsonElement> p) {
        JsonObject r = null;
        for (JsonObject x : store.table(name)) if (r == null && matches(fam, x, p)) r = x;
        JsonObject o = base(fam, 1, r == null ? "" : nz(str(r, "Message")));
        o.addProperty("Result", r == null ? TEXT_READS_NONE.getOrDefault(name, "") : nz(str(r, "Result")));
        o.addProperty("Result1", r == null ? "" : nz(str(r, "Result1")));
        return o;
    }

    /** The records of a collection that match the call's parameters and belong to the calling user (UserID/UserId);
     *  none when no user is signed in. */
    private List<JsonObject> callerRecords(String coll, Map<String, JsonElement> p) {
        List<JsonObject> out = new ArrayList<>();
        String uid = userParam(p);
        if (uid == null) return out;
        for (JsonObject r : store.table(coll))
            if (matches(Fam.API, r, p) && same(field(r, "UserID"), uid)) out.add(r);
        return out;
    }

    static String stripVersion(String name) {
        String prev;
        String n = name.trim();
        do {
            prev = n;
            n = n.replaceFirst("(V\\d+|(?<=.)New\\d*|\\d+)$", "");
        } while (!n.equals(prev) && !n.isEmpty());
        return n.isEmpty() ? name : n;
    }

    /** {verb, collection}; verb is read/create/update/delete/command. */
    static String[] classify(String name, String ctrl) {
        String t = BY_NAME.get(name);
        if (t != null) return t.split(":");
        String verb = "command", noun = name;
        outer:
        for (String[] v : VERBS)
            for (int i = 1; i < v.length; i++)
                if (name.startsWith(v[i]) && name.length() > v[i].length() && !Character.isLowerCase(name.charAt(v[i].length()))) {
                    verb = v[0];
                    noun = name.substring(v[i].length());
                    break outer;
                }
        if (verb.equals("command"))
            outer2:
            for (String[] v : SUFFIXES)
                for (int i = 1; i < v.length; i++)
                    if (name.length() > v[i].length() && name.toLowerCase(Locale.ROOT).endsWith(v[i].toLowerCase(Locale.ROOT))) {
                        verb = v[0];
                        noun = name.substring(0, name.length() - v[i].length());
                        break outer2;
                    }
        if (verb.equals("command")) return new String[]{verb, name};
        String prev;
        do {
            prev = noun;
            noun = noun.replaceFirst("(By[A-Z][A-Za-z]*|PageList|List|Details|Detail|Info)$", "");
        } while (!noun.equals(prev));
        if (noun.isEmpty()) noun = ctrl.isEmpty() ? name : ctrl.substring(ctrl.lastIndexOf('/') + 1);
        return new String[]{verb, BY_NOUN.getOrDefault(noun, noun)};
    }

    // ---------------------------------------------------------------- generic operations

    private JsonElement read(Fam fam, String coll, String name, Map<String, JsonElement> p) {
        JsonObject doc = store.doc(coll);
        if (doc != null) return document(fam, doc);
        List<JsonObject> all = store.table(coll);
        String key = keyField(coll);
        String kv = keyParam(p, coll, key);
        boolean list = name.toLowerCase(Locale.ROOT).contains("list") || name.contains("Page") || param(p, "PageIndex") != null;
        if (kv != null && !list) {
            // the new API answers one record as a list of one, as its callers' models read Result
            for (JsonObject r : all) if (same(r.get(key), kv)) return fam == Fam.API ? many(fam, coll, java.util.Collections.singletonList(r), 1) : one(fam, r);
            return fail(fam, -1, "记录不存在");
        }
        List<JsonObject> hits = new ArrayList<>();
        boolean mine = fam == Fam.DG && (ownList(name) || OWN.contains(coll));
        Map<String, JsonElement> q = p;
        if (BOARDS.contains(coll.toLowerCase(Locale.ROOT))) {
            q = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            q.putAll(p);
            q.remove("UserID");
        }
        // a list read that names a record by its key (RoomID for ChatRoom's id; "", 0 or -1 name none) keeps that record;
        // a visitor (UserID 0, no session) owns no record: records of a user are not theirs to read
        boolean visitor = fam != Fam.DG && param(p, "UserID") != null && userParam(p) == null && !BOARDS.contains(coll.toLowerCase(Locale.ROOT));
        for (JsonObject r : all)
            if (matches(fam, r, q) && (!mine || owned(r, p)) && (kv == null || !r.has(key) || same(r.get(key), kv))
                    && !(visitor && field(r, "UserID") != null)) hits.add(r);
        // the user's trusteeship orders (TGOrder) are among the orders the user published (我发布的), marked IsTG 1,
        // the newest on top
        if (mine && coll.equalsIgnoreCase("LevelOrder") && nz(param(p, "Publish")).trim().equals("1"))
            for (JsonObject t : store.table("TGOrder")) {
                JsonObject r = tgAsLevelOrder(t);
                if (matches(fam, r, q) && owned(r, p)) hits.add(0, r);
            }
        // LevelOrderMessageList's SID: the chat, once a message is sent, asks only for those after the newest it shows
        int sid = num(param(p, "SID"), 0);
        if (sid > 0) hits.removeIf(r -> num(str(r, "ID"), 0) <= sid);
        if (fam == Fam.DG && BARE_LISTS.contains(name)) {
            JsonArray a = new JsonArray();
            for (JsonObject r : hits) a.add(visible(r));
            return a;
        }
        // The room backend answers a single read (no list word, no paging) with one object in Data; a user's account
        // (UserDiamond ...) not opened yet reads as the collection's fields at zero.
        if (fam == Fam.ROOM && !list) {
            if (hits.isEmpty() && coll.startsWith("User") && !all.isEmpty() && userParam(p) != null) return one(fam, opening(all.get(0), p));
            return hits.isEmpty() ? fail(fam, -1, "记录不存在") : one(fam, hits.get(0));
        }
        JsonObject o = many(fam, coll, page(hits, param(p, "PageIndex"), param(p, "PageSize")), hits.size());
        if (fam == Fam.API && TOTAL_IN_RESULT1.contains(name)) o.addProperty("Result1", hits.size());
        return o;
    }

    /** The page of records a read asks for (page number from 1; no size or 0: all of them). */
    private static List<JsonObject> page(List<JsonObject> hits, String index, String size) {
        int i = Math.max(1, num(index, 1)), n = num(size, 0);
        return n <= 0 ? hits : hits.subList(Math.min(hits.size(), (i - 1) * n), Math.min(hits.size(), i * n));
    }

    /** A trusteeship order (TGOrder, field names in lower case) as a row of the published orders (LevelOrderListBean):
     *  the fields the row reads under the list's names, IsTG 1, its publisher as CreateUserID. */
    private static JsonObject tgAsLevelOrder(JsonObject t) {
        JsonObject r = new JsonObject();
        for (String f : new String[]{"SerialNo", "Title", "Price", "Status", "GameID", "Game", "Zone", "Server", "ZoneServerID",
                "Actor", "TimeLimit", "LeaveTime", "CreateDate", "EndDate"})
            if (field(t, f) != null) r.add(f, field(t, f).deepCopy());
        r.add("CreateUserID", field(t, "userid"));
        r.addProperty("IsTG", 1);
        return r;
    }

    /** A user's account record before its first change: the fields of another user's record, numbers at 0, text
     *  empty, owned by the caller. */
    private static JsonObject opening(JsonObject like, Map<String, JsonElement> p) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : like.entrySet()) {
            JsonElement v = e.getValue();
            if (e.getKey().equalsIgnoreCase("UserID")) o.addProperty(e.getKey(), num(userParam(p), 0));
            else if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber()) o.addProperty(e.getKey(), 0);
            else if (v.isJsonPrimitive()) o.addProperty(e.getKey(), "");
        }
        return o;
    }

    private JsonObject create(Fam fam, String coll, String name, Map<String, JsonElement> p) {
        String key = keyField(coll);
        JsonObject rec = new JsonObject();
        String given = keyParam(p, coll, key);
        rec.add(key, given != null ? new JsonPrimitive(given) : newKey(coll, key));
        copyParams(fam, p, rec, key);
        rename(coll, rec);
        String uid = userParam(p);
        if (fam == Fam.DG && uid != null && !rec.has("CreateUserID")) rec.addProperty("CreateUserID", uid);
        // an order names its publisher (发单者) from the creator's user record
        if (coll.equalsIgnoreCase("LevelOrder") && uid != null && userById(uid) != null) rec.addProperty("CreateUserName", nz(str(userById(uid), "NickName")));
        if (!rec.has("CreateDate")) rec.addProperty("CreateDate", now());
        // a 完税证明 application (remittance/receiptadd): 申请记录's rows read its time as CreateTime
        if (coll.equalsIgnoreCase("Receipt")) rec.addProperty("CreateTime", str(rec, "CreateDate"));
        store.table(coll).add(rec);
        return done(fam, name, rec, key);
    }

    private JsonObject update(Fam fam, String coll, String name, Map<String, JsonElement> p) {
        String key = keyField(coll);
        String kv = keyParam(p, coll, key);
        List<JsonObject> hits = new ArrayList<>();
        String uid = userParam(p);
        for (JsonObject r : store.table(coll)) {
            if (kv != null ? same(r.get(key), kv) : uid != null && same(field(r, "UserID"), uid)) hits.add(r);
        }
        // the taker's settings (UserSet) are opened with every field the server fills before the user's first save
        if (hits.isEmpty() && kv == null && coll.equalsIgnoreCase("UserSet") && uid != null && userById(uid) != null) hits.add(userSettings(uid));
        if (hits.isEmpty()) {
            if (coll.equalsIgnoreCase(USERS)) return fail(fam, -102, "请先登录");
            if (kv != null) return fail(fam, -1, "记录不存在");
            return create(fam, coll, name, p);
        }
        for (JsonObject r : hits) {
            copyParams(fam, p, r, key);
            rename(coll, r);
        }
        return done(fam, name, hits.get(0), key);
    }

    private JsonObject delete(Fam fam, String coll, String name, Map<String, JsonElement> p) {
        String key = keyField(coll);
        String kv = keyParam(p, coll, key);
        // several keys at once: "MailIDs" / "IDs", comma-separated
        String many = param(p, coll + key + "s") != null ? param(p, coll + key + "s") : param(p, key + "s");
        Set<String> keys = new HashSet<>();
        if (kv == null && many != null) for (String k : many.split(",")) if (!k.trim().isEmpty()) keys.add(k.trim());
        JsonObject gone = null;
        for (Iterator<JsonObject> it = store.table(coll).iterator(); it.hasNext(); ) {
            JsonObject r = it.next();
            boolean hit = false;
            for (String k : keys) hit |= same(r.get(key), k);
            if (!keys.isEmpty() ? hit : kv != null ? same(r.get(key), kv) : namesAField(r, p) && matches(fam, r, p)) {
                gone = r;
                it.remove();
            }
        }
        return gone == null ? fail(fam, -1, "记录不存在") : done(fam, name, gone, key);
    }

    /** Actions with no verb word: kept as a record under the action's name, answered with success. */
    private JsonObject command(Fam fam, String name, Map<String, JsonElement> p) {
        JsonObject rec = new JsonObject();
        String key = keyField(name);
        rec.add(key, newKey(name, key));
        copyParams(fam, p, rec, key);
        String uid = userParam(p);
        if (uid != null && !rec.has("UserID")) rec.addProperty("UserID", uid);
        rec.addProperty("CreateDate", now());
        store.table(name).add(rec);
        JsonObject o = done(fam, name, null, null);
        // A noun-only name on the new API / room hosts is mostly a query whose caller reads a list
        // (revision/LifeInsurancePriceNew, share/WalletAd, revision/Setting ...): with no records given, an empty
        // list. Checks and one-off commands (share/ZhiMaCheck, revision/ClearUnReadCount ...) keep the text reply.
        if (fam != Fam.DG && !textCommand(name)) o.add(fam == Fam.API ? "Result" : "Data", new JsonArray());
        return o;
    }

    /** The verb kind (create/update/delete) a word names, as an Action parameter spells it ("Insert", "Edit"); else null. */
    private static String verbOf(String word) {
        for (String[] v : VERBS)
            for (int i = 1; i < v.length; i++)
                if (!v[0].equals("read") && v[i].equalsIgnoreCase(nz(word).trim())) return v[0];
        return null;
    }

    /** An API command whose body names its verb in an Action parameter (revision/UserAutomaticAccept: Insert or Edit)
     *  does that verb on the noun's collection; the record's key may come as "word of the collection + Id"
     *  (AutomaticId for AutomaticAccept's ID). The reply lists one outcome per entry: Result [{Result,Message,key}]. */
    private JsonObject byActionParam(Fam fam, String name, Map<String, JsonElement> p) {
        String coll = BY_NOUN.getOrDefault(name, name);
        String key = keyField(coll);
        Map<String, JsonElement> q = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        q.putAll(p);
        for (Map.Entry<String, JsonElement> e : p.entrySet()) {
            String k = e.getKey().toLowerCase(Locale.ROOT);
            if (k.length() > 2 && k.endsWith("id") && !k.equals(key.toLowerCase(Locale.ROOT)) && !k.equals("userid")
                    && coll.toLowerCase(Locale.ROOT).startsWith(k.substring(0, k.length() - 2))) {
                q.remove(e.getKey());
                q.put(key, e.getValue());
            }
        }
        String verb = verbOf(param(p, "Action"));
        JsonObject o = verb.equals("create") ? create(fam, coll, name, q)
                : verb.equals("update") ? update(fam, coll, name, q) : delete(fam, coll, name, q);
        JsonObject one = new JsonObject();
        one.add("Result", o.get("ReturnCode"));
        one.add("Message", o.get("Message"));
        if (o.has("Result")) one.add(key, o.get("Result"));
        JsonArray list = new JsonArray();
        list.add(one);
        o.add("Result", list);
        return o;
    }

    private static boolean textCommand(String name) {
        if (name.contains("Check")) return true;
        for (String w : TEXT_COMMANDS)
            if (name.regionMatches(true, 0, w, 0, w.length()) && name.length() > w.length()
                    && !Character.isLowerCase(name.charAt(w.length()))) return true;
        return false;
    }

    // ---------------------------------------------------------------- account actions

    /** UserLogin: LoginID + Pass (= md5(md5(password) + LoginID), as the app's encryptionPs sends it), and the user's
     *  login verification when one is set. */
    private JsonObject login(Fam f, Map<String, JsonElement> p) {
        String loginId = param(p, "LoginID");
        JsonObject u = userByLogin(loginId);
        if (u == null || !loginPassMatches(u, param(p, "Pass"), loginId))
            return fail(f, 2, "账号或密码错误");
        // 登录验证 (LoginMode, set on LoginVerificationActivity): 11 the security answer, 12 the code sent to the bound
        // mobile, in verifystr; without it the login asks for it (LoginVerifyType, Tip, BindMobile)
        String mode = nz(str(u, "LoginMode")).trim(), verify = nz(param(p, "verifystr")).trim();
        boolean byAnswer = mode.equals("11") && !nz(str(u, "Answer")).isEmpty();
        if ((byAnswer && !verify.equals(nz(str(u, "Answer")))) || (mode.equals("12") && !codeMatches(nz(str(u, "BindMobile")), verify))) {
            JsonObject o = fail(f, 3, verify.isEmpty() ? (byAnswer ? "请输入密保答案" : "请输入验证码") : (byAnswer ? "密保答案不正确" : "验证码错误"));
            o.addProperty("LoginVerifyType", byAnswer ? "11" : "12");
            o.addProperty("Tip", byAnswer ? nz(str(u, "Question")) : "");
            o.addProperty("BindMobile", nz(str(u, "BindMobile")));
            return o;
        }
        ensureTokens(u);
        JsonObject o = base(f, 1, "登录成功");
        merge(o, visible(u));
        return o;
    }

    /** The login password as sent (md5(md5(password) + salt)): against the kept PassKey (set by UserChangePassword,
     *  salted with the user's LoginID), else against the plain seed Password. */
    private static boolean loginPassMatches(JsonObject u, String sent, String salt) {
        String key = str(u, "PassKey");
        if (key != null) return sent != null && nz(salt).equalsIgnoreCase(nz(str(u, "LoginID"))) && key.equalsIgnoreCase(sent);
        return passMatches(str(u, "Password"), sent, salt);
    }

    /** UserChangePassword: UserID2 (else UserID), ChangeType 0 = VerifyStr is the old password (salted with LoginID),
     *  2 = VerifyStr is the SMS code sent to the bound mobile; NewPassword = md5(md5(new) + LoginID), kept as PassKey. */
    private JsonObject changePassword(Fam f, Map<String, JsonElement> p) {
        String uid = param(p, "UserID2");
        JsonObject u = userById(uid == null || uid.trim().isEmpty() ? nz(userParam(p)) : uid.trim());
        if (u == null) return fail(f, -1, "账号不存在");
        String type = nz(param(p, "ChangeType")).trim();
        String verify = param(p, "VerifyStr");
        boolean ok = type.equals("0") ? loginPassMatches(u, verify, str(u, "LoginID"))
                : codeMatches(nz(str(u, "BindMobile")), verify);
        if (!ok) return fail(f, -1, type.equals("0") ? "原密码不正确" : "验证码错误");
        String key = nz(param(p, "NewPassword")).trim();
        if (key.isEmpty()) return fail(f, -1, "新密码不能为空");
        u.remove("Password");
        u.addProperty("PassKey", key);
        return base(f, 1, OK);
    }

    /** UserInfoUpdate, User/SetUserInfoRZ: the calling user's profile fields; the app sends every field on each call,
     *  "" or "-1" for the ones left as they are. */
    private JsonObject profileUpdate(Fam f, Map<String, JsonElement> p) {
        String uid = userParam(p);
        JsonObject u = uid == null ? null : userById(uid);
        if (u == null) return fail(f, -102, "请先登录");
        for (Map.Entry<String, JsonElement> e : p.entrySet()) {
            String k = e.getKey();
            if (SYSTEM.contains(k.toLowerCase(Locale.ROOT)) || k.equalsIgnoreCase("UserID") || !e.getValue().isJsonPrimitive()) continue;
            String v = e.getValue().getAsString().trim();
            if (v.isEmpty() || v.equals("-1")) continue;
            String field = fieldName(u, k);
            u.addProperty(field != null ? field : k, v);
        }
        rename(USERS, u);
        return base(f, 1, OK);
    }

    /** gameCertification/AddGameCertification: UserID, GameCertificationSetId, OrderType, EarnestMoney, PayPass.
     *  Freezes the deposit from the user's free balance (a 冻结明细 entry of the certification's Id) and keeps the
     *  certification (collection GameCertification, read back by GetGameCertificationUserInfoList) with the game of its setting. */
    private JsonObject addGameCertification(Fam f, Map<String, JsonElement> p) {
        String uid = userParam(p);
        JsonObject u = uid == null ? null : userById(uid);
        if (u == null) return fail(f, -102, "请先登录");
        if (!payPassMatches(u, param(p, "PayPass"))) return fail(f, -3, "支付密码不正确");
        JsonObject set = null;
        for (JsonObject r : store.table("GameCertificationSet"))
            if (same(r.get("Id"), nz(param(p, "GameCertificationSetId")))) set = r;
        if (set == null) return fail(f, -1, "认证设置不存在");
        BigDecimal money;
        try {
            money = new BigDecimal(nz(param(p, "EarnestMoney")).trim());
        } catch (NumberFormatException e) {
            return fail(f, -1, "担保金额不正确");
        }
        BigDecimal sum = new BigDecimal(nz(str(u, "SumBal")).isEmpty() ? "0" : str(u, "SumBal"));
        BigDecimal frozen = new BigDecimal(nz(str(u, "FreezeBal")).isEmpty() ? "0" : str(u, "FreezeBal"));
        if (money.signum() <= 0 || sum.subtract(frozen).compareTo(money) < 0) return fail(f, -1, "账户余额不足");
        JsonObject rec = new JsonObject();
        rec.add("Id", newKey("GameCertification", "Id"));
        rec.addProperty("UserId", uid);
        rec.add("GameCertificationSetId", set.get("Id"));
        for (String k : new String[]{"GameID", "Game", "icon"}) if (set.has(k)) rec.add(k, set.get(k));
        rec.addProperty("OrderType", num(param(p, "OrderType"), 0));
        rec.addProperty("FreezeBal", money);
        rec.addProperty("FreezeBalStr", money.toPlainString());
        rec.addProperty("EarnestMoney", money);
        rec.addProperty("Describe", nz(str(set, "Remarks")));
        rec.addProperty("CreateDate", now());
        store.table("GameCertification").add(rec);
        freezeMoney(u, money, 2, "认证保证金", (nz(str(set, "Game")) + " 游戏安全认证").trim(), "游戏安全认证冻结保证金", str(rec, "Id"));
        JsonObject o = base(f, 1, OK);
        if (f == Fam.API) o.add("Result", rec.get("Id"));
        return o;
    }

    /** A user's UID ("USR" and the UserID, the form 指定打手's search sends as MemberUserID): a new user's, and the one a row
     *  gives a user it names when no record of that user holds one. */
    private static String uidOf(Object userId) {
        return "USR" + userId;
    }

    /** UserRegister: Mobile, Pass (plain), VerifyStr (the SMS code), PayPassword, QQ, Question, Answer. */
    private JsonObject register(Fam f, Map<String, JsonElement> p) {
        String mobile = nz(param(p, "Mobile")).trim();
        if (mobile.isEmpty() || nz(param(p, "Pass")).isEmpty()) return fail(f, -1, "手机号和密码不能为空");
        if (userByLogin(mobile) != null) return fail(f, -1, "该手机号已注册");
        if (!codeMatches(mobile, param(p, "VerifyStr"))) return fail(f, -1, "验证码错误");
        JsonObject u = new JsonObject();
        JsonPrimitive id = newKey(USERS, "UserID");
        u.add("UserID", id);
        u.addProperty("UID", uidOf(id.getAsString()));
        u.addProperty("LoginID", mobile);
        u.addProperty("BindMobile", mobile);
        u.addProperty("Mobile", mobile);
        u.addProperty("NickName", mobile.length() > 4 ? "用户" + mobile.substring(mobile.length() - 4) : mobile);
        u.addProperty("Password", param(p, "Pass"));
        boolean pay = !nz(param(p, "PayPassword")).isEmpty();
        if (pay) u.addProperty("PayPassword", param(p, "PayPassword"));
        u.addProperty("HavePayPass", pay ? "1" : "0");
        for (String k : new String[]{"QQ", "Question", "Answer", "AFFID"})
            u.addProperty(k, nz(param(p, k)));
        u.addProperty("IconUrl", "");
        u.addProperty("HaveBank", "0");
        for (String k : new String[]{"UserBankID", "BankID", "BankUser", "BankAcc"}) u.addProperty(k, "");
        u.addProperty("HaveRealName", 0);
        u.addProperty("SumBal", 0);
        u.addProperty("FreezeBal", 0);
        u.addProperty("RegDateTime", now());
        store.table(USERS).add(u);
        ensureTokens(u);
        userSettings(id.getAsString());
        JsonObject o = base(f, 1, "注册成功");
        merge(o, visible(u));
        return o;
    }

    /** GetLoginID: the account record for a phone number or login id. */
    private JsonObject loginId(Fam f, Map<String, JsonElement> p) {
        JsonObject u = userByLogin(param(p, "LoginID"));
        return u == null ? fail(f, -1, "账号不存在") : one(f, visible(u));
    }

    /** DataValid: Result 1 when no user holds DataValue in the field CheckType (e.g. BindMobile); a mobile that is no
     *  11-digit phone number: -2 with its Err. */
    private JsonObject dataValid(Fam f, Map<String, JsonElement> p) {
        String field = nz(param(p, "CheckType"));
        String value = nz(param(p, "DataValue")).trim();
        for (JsonObject u : store.table(USERS))
            if (!value.isEmpty() && same(field(u, field.isEmpty() ? "BindMobile" : field), value)) {
                JsonObject o = base(f, 0, "该号码已注册");
                o.add("UserID", u.get("UserID"));
                return o;
            }
        if (nz(field, "BindMobile").equals("BindMobile") && !value.matches("1[3-9]\\d{9}")) return base(f, -2, "手机号格式不正确");   // a mobile: 11 digits, as Util.isCellphone reads one
        return base(f, 1, "该号码未注册");
    }

    /** sendsms: makes a code of CodeLength digits for Mobile (none given: the bound mobile of UserID2 or of the
     *  signed-in user) and keeps it (collection "Sms"). */
    private JsonObject sendSms(Fam f, Map<String, JsonElement> p) {
        String mobile = nz(param(p, "Mobile")).trim();
        if (mobile.isEmpty()) {   // no number given: the bound mobile of UserID2, else of the signed-in user
            String other = nz(param(p, "UserID2")).trim();
            JsonObject u = userById(ANY.contains(other) ? nz(userParam(p)) : other);
            mobile = u == null ? "" : nz(str(u, "BindMobile")).trim();
        }
        if (mobile.isEmpty()) return fail(f, -1, "手机号不能为空");
        int len = Math.max(4, Math.min(8, num(param(p, "CodeLength"), 6)));
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < len; i++) code.append(RND.nextInt(10));
        JsonObject rec = new JsonObject();
        rec.addProperty("Mobile", mobile);
        rec.addProperty("Code", code.toString());
        rec.addProperty("UseType", nz(param(p, "UseType")));
        rec.addProperty("CreateDate", now());
        store.table(SMS).add(rec);
        System.out.println("[stubserver] SMS code for " + mobile + ": " + code);
        return base(f, 1, "验证码已发送");
    }

    /** UserInfoList: the calling user's own record; IsRecharge 1 once money came in (a balance, or a 充值 entry of
     *  资金明细); the tokens (UserIntegral) to spend and ever got (IntegralNumber, TotalIntegralNumber), as 0元发单 reads them;
     *  PowerLevel the trainer level in the profile's game (powerLevel), TotalCount the orders the user took (takenFigures). */
    private JsonObject userInfo(Fam f, Map<String, JsonElement> p) {
        String uid = userParam(p);
        JsonObject u = uid == null ? null : userById(uid);
        if (u == null) return fail(f, -102, "请先登录");
        int follows = 0, fans = 0;   // 我的关注 / 被关注 on 我的: the follows (MyFocus) the user made and received
        for (JsonObject r : store.table("MyFocus")) {
            if (same(field(r, "UserID"), uid)) follows++;
            if (same(field(r, "FocusUserID"), uid)) fans++;
        }
        JsonObject o = visible(u);
        o.addProperty("FocusCount", String.valueOf(follows));
        o.addProperty("BeFocusCount", String.valueOf(fans));
        boolean recharged = dec(str(u, "SumBal")).signum() > 0;
        for (JsonObject r : store.table("MoneyChange")) recharged |= same(field(r, "UserID"), uid) && same(field(r, "TypeName"), "10");
        o.addProperty("IsRecharge", recharged ? 1 : 0);
        o.addProperty("IntegralNumber", 0);
        o.addProperty("TotalIntegralNumber", "0");
        for (JsonObject r : store.table("UserIntegral"))
            if (same(field(r, "UserID"), uid)) {
                o.addProperty("IntegralNumber", num(str(r, "IntegralNumber"), 0));
                o.addProperty("TotalIntegralNumber", nz(str(r, "SumIntegral"), "0"));
            }
        o.addProperty("PowerLevel", String.valueOf(powerLevel(u, profileGame(uid))));   // 我的 shows 代练等级 above 初级
        o.addProperty("TotalCount", takenFigures(uid, null, null, null).get("ToalCount").getAsInt());   // or once an order was taken
        return one(f, o);
    }

    /** VerifyPayPass: PayPass = md5(md5(pay password) + UID). */
    private JsonObject verifyPayPass(Fam f, Map<String, JsonElement> p) {
        String uid = userParam(p);
        JsonObject u = uid == null ? null : userById(uid);
        if (u == null) return fail(f, -102, "请先登录");
        if (str(u, "PayPassword") == null && str(u, "PayPassKey") == null) return fail(f, -1, "未设置支付密码");
        return payPassMatches(u, param(p, "PayPass"))
                ? base(f, 1, "") : fail(f, -3, "支付密码不正确");
    }

    /** A pay password as sent (md5(md5(pay password) + UID)): against the kept PayPassKey, else the plain seed PayPassword. */
    private static boolean payPassMatches(JsonObject u, String sent) {
        String key = str(u, "PayPassKey");
        if (key != null) return key.equalsIgnoreCase(nz(sent));
        return passMatches(str(u, "PayPassword"), sent, nz(str(u, "UID")));
    }

    /** UserChangePayPassword: ChangeType 0: VerifyStr = the old pay password as sent (not needed while none is set);
     *  ChangeType 1: VerifyStr = the SMS code sent to the bound mobile;
     *  NewPayPassword = md5(md5(new) + UID), kept as PayPassKey. */
    private JsonObject changePayPassword(Fam f, Map<String, JsonElement> p) {
        String uid = userParam(p);
        JsonObject u = uid == null ? null : userById(uid);
        if (u == null) return fail(f, -102, "请先登录");
        boolean has = str(u, "PayPassword") != null || str(u, "PayPassKey") != null;
        boolean bySms = nz(param(p, "ChangeType")).trim().equals("1");   // ForgetPayPsActivity: the code sent to the bound mobile
        if (bySms ? !codeMatches(nz(str(u, "BindMobile")), param(p, "VerifyStr")) : has && !payPassMatches(u, param(p, "VerifyStr")))
            return fail(f, -1, bySms ? "验证码错误" : "原支付密码不正确");
        String key = nz(param(p, "NewPayPassword")).trim();
        if (key.isEmpty()) return fail(f, -1, "新支付密码不能为空");
        u.remove("PayPassword");
        u.addProperty("PayPassKey", key);
        u.addProperty("HavePayPass", "1");
        return base(f, 1, has ? "修改支付密码成功" : "设置支付密码成功");
    }

    /** LevelOrderAccept: the calling user takes a waiting order (Status 11, same Stamp) of another user; the
     *  deposit (Ensure, none when NoEnsure is 1) is frozen from the balance, after the pay password (none sent: the
     *  user's no-password payment); the order becomes Status 12. */
    private JsonObject acceptOrder(Fam f, Map<String, JsonElement> p) {
        JsonObject u = userById(nz(userParam(p)));
        if (u == null) return fail(f, -102, "请先登录");
        JsonObject o = order(nz(param(p, "ODSerialNo")));
        if (o == null) return fail(f, 0, "订单不存在");
        if (!same(o.get("Status"), "11") || (param(p, "Stamp") != null && !same(o.get("Stamp"), param(p, "Stamp"))))
            return fail(f, -106, "订单状态已改变");
        if (same(o.get("CreateUserID"), str(u, "UserID"))) return fail(f, 0, "不能接手自己发布的订单");
        String pass = nz(param(p, "PayPass"));
        BigDecimal ensure = "1".equals(param(p, "NoEnsure")) ? BigDecimal.ZERO : dec(str(o, "Ensure"));
        if (pass.isEmpty() ? !noPasswordAllows(u, ensure) : !payPassMatches(u, pass)) return fail(f, -4, "支付密码不正确");
        BigDecimal free = spendable(u);
        if (free.compareTo(ensure) < 0) return fail(f, -3, "余额不足");
        takeOrder(o, u, ensure);
        return base(f, 1, "");
    }

    /** The bounty section a "SerialNo-n" names (BountyMissionActivity): n 1 five kill, 2 win streak, 3 win rate,
     *  4 ten kill, 5 custom = the reward OrderType 9 + n (10..14); {order SerialNo, OrderType} or null. */
    private static String[] rewardSection(String serial) {
        int dash = nz(serial).lastIndexOf('-');
        if (dash <= 0) return null;
        int n = num(serial.substring(dash + 1), 0);
        return n < 1 || n > 5 ? null : new String[]{serial.substring(0, dash), String.valueOf(9 + n)};
    }

    /** order/AddProgressImgBatch: the taker's screenshots for one bounty section (SerialNo "order-n", List = the
     *  pictures {Img, Comment}, as JSON text or array); each is kept in RewardProgressImg (what RewardProgressImgList
     *  reads back) under the order's SerialNo and the section's OrderType, Status 0 until submitted for review. */
    private JsonObject rewardImgAdd(Fam f, Map<String, JsonElement> p) {
        JsonObject u = userById(nz(userParam(p)));
        if (u == null) return fail(f, -102, "请先登录");
        String[] sec = rewardSection(param(p, "SerialNo"));
        if (sec == null) return fail(f, -1, "赏金任务不存在");
        JsonArray pics;
        try {
            JsonElement l = p.get("List");
            pics = l != null && l.isJsonArray() ? l.getAsJsonArray() : com.google.gson.JsonParser.parseString(nz(param(p, "List"))).getAsJsonArray();
        } catch (RuntimeException e) {
            return fail(f, -1, "截图不能为空");
        }
        if (pics.size() == 0) return fail(f, -1, "截图不能为空");
        for (JsonElement e : pics) {
            JsonObject rec = new JsonObject();
            rec.add("ID", newKey("RewardProgressImg", "ID"));
            rec.addProperty("SerialNo", sec[0]);
            rec.addProperty("OrderType", Integer.parseInt(sec[1]));
            rec.add("UploaderID", u.get("UserID"));   // not "UserID": the publisher reads the same list
            for (String k : new String[]{"Img", "Comment"})
                rec.addProperty(k, e.isJsonObject() && e.getAsJsonObject().has(k) ? e.getAsJsonObject().get(k).getAsString() : "");
            rec.addProperty("Status", 0);
            rec.addProperty("Remark", "");
            rec.addProperty("CreateDate", now());
            store.table("RewardProgressImg").add(rec);
        }
        return base(f, 1, OK);
    }

    /** order/UpdateRewardState: SerialNo "order-n", Status (11 submitted for review, 12 passed, 13/14 refused,
     *  15 arbitration asked, 20 arbitration withdrawn): the section's reward (Reward) and screenshots take it. */
    private JsonObject rewardState(Fam f, Map<String, JsonElement> p) {
        if (userById(nz(userParam(p))) == null) return fail(f, -102, "请先登录");
        JsonObject refused = checkSecrets(f, "UpdateRewardState", p);
        if (refused != null) return refused;
        String[] sec = rewardSection(param(p, "SerialNo"));
        String status = nz(param(p, "Status")).trim();
        if (sec == null || status.isEmpty()) return fail(f, -1, "赏金任务不存在");
        int hits = 0;
        for (String coll : new String[]{"Reward", "RewardProgressImg"})
            for (JsonObject r : store.table(coll))
                if (same(r.get("SerialNo"), sec[0]) && same(r.get("OrderType"), sec[1])) {
                    r.addProperty("Status", num(status, 0));
                    hits++;
                }
        return hits == 0 ? fail(f, -1, "赏金任务不存在") : base(f, 1, OK);
    }

    /** revision/LifeInsuranceAdd: the publisher buys order insurance for a running order of theirs (SerialNo, Status 11
     *  or 12, none bought yet): after the pay password the premium Price is paid from the spendable balance; the policy
     *  (MaxPrice = the claim cap) is kept in LifeInsurance and its number, state, premium and cap on the order
     *  (PolicySerialNo, PolicyStatus, Insurance, MaxClaimAmount). */
    private JsonObject lifeInsuranceAdd(Fam f, Map<String, JsonElement> p) {
        JsonObject u = userById(nz(userParam(p)));
        if (u == null) return fail(f, -102, "请先登录");
        if (!payPassMatches(u, param(p, "PayPass"))) return fail(f, -3, "支付密码不正确");
        JsonObject o = order(nz(param(p, "SerialNo")));
        if (o == null || !same(o.get("CreateUserID"), str(u, "UserID"))) return fail(f, -1, "订单不存在");
        if (!nz(str(o, "PolicySerialNo")).isEmpty()) return fail(f, -1, "该订单已购买保险");
        if (!same(o.get("Status"), "11") && !same(o.get("Status"), "12")) return fail(f, -1, "订单状态不能购买保险");
        BigDecimal price;
        try {
            price = new BigDecimal(nz(param(p, "Price")).trim());
        } catch (NumberFormatException e) {
            return fail(f, -1, "保险金额不正确");
        }
        if (price.signum() <= 0) return fail(f, -1, "保险金额不正确");
        if (spendable(u).compareTo(price) < 0) return fail(f, -1, "余额不足");
        u.addProperty("SumBal", dec(str(u, "SumBal")).subtract(price));
        moneyChange(u, price.negate(), 35, 21, "人寿保险", (nz(str(o, "Game")) + " " + nz(str(o, "Title"))).trim(), "购买人寿保险", str(o, "SerialNo"));   // 支付
        JsonObject ins = new JsonObject();
        ins.add("PolicySerialNo", newKey("LifeInsurance", "PolicySerialNo"));
        ins.add("SerialNo", o.get("SerialNo"));
        ins.add("UserID", u.get("UserID"));
        ins.addProperty("Price", price);
        ins.addProperty("MaxPrice", dec(param(p, "MaxPrice")));
        ins.addProperty("Days", policyDays(o, price));
        ins.addProperty("CreateDate", now());
        store.table("LifeInsurance").add(ins);
        o.add("PolicySerialNo", ins.get("PolicySerialNo"));
        o.addProperty("PolicyStatus", "10");   // 10 账号保障中, 11 理赔申请中, 12 已理赔, 13 已结束 (the order lists)
        o.addProperty("Insurance", price);   // the premium and cap the order page's insurance row shows, as LevelOrderAdd keeps them
        o.add("MaxClaimAmount", ins.get("MaxPrice"));
        return base(f, 1, "购买成功");
    }

    /** revision/InsuranceAdd: 通通保, the account insurance for an account of the user's that revision/InsuranceOrderList
     *  offers (SerialNo, an InsuranceOrder record): after the pay password the premium Price is paid from the spendable
     *  balance (通通保订单支付); the policy is kept in Insurance, what 我的保单 (revision/InsuranceList) and
     *  InsuranceDetail read, 保障中 (Status 10) for ServerDay days with the account's game, role and rank and the three
     *  screenshots (Img, account|history|rank). */
    private JsonObject insuranceAdd(Fam f, Map<String, JsonElement> p) {
        JsonObject u = userById(nz(userParam(p)));
        if (u == null) return fail(f, -102, "请先登录");
        if (!payPassMatches(u, param(p, "PayPass"))) return fail(f, -3, "支付密码不正确");
        JsonObject acc = null;
        for (JsonObject r : store.table("InsuranceOrder"))
            if (same(r.get("SerialNo"), nz(param(p, "SerialNo")).trim()) && same(r.get("UserID"), str(u, "UserID"))) acc = r;
        if (acc == null) return fail(f, -1, "订单不存在");
        BigDecimal price = dec(param(p, "Price"));
        if (price.signum() <= 0) return fail(f, -1, "保险金额不正确");
        if (spendable(u).compareTo(price) < 0) return fail(f, -2, "余额不足");
        u.addProperty("SumBal", dec(str(u, "SumBal")).subtract(price));
        JsonObject ins = new JsonObject();
        ins.add("SerialNo", newKey("Insurance", "SerialNo"));
        ins.add("ODSerialNo", acc.get("SerialNo"));
        ins.add("UserID", u.get("UserID"));
        ins.addProperty("GameID", nz(param(p, "GameID")));
        for (String k : new String[]{"Game", "Zone", "Server", "GameAcc", "NActor"}) ins.addProperty(k, nz(str(acc, k)));
        ins.addProperty("Rank", nz(param(p, "Rank")));
        ins.addProperty("Level", nz(param(p, "Level")));
        int days = num(param(p, "ServerDay"), 0);
        ins.addProperty("ServerDay", days);
        ins.addProperty("Img", nz(param(p, "Img")));
        ins.addProperty("px", price);
        ins.addProperty("Status", 10);   // status_insurace_arr from 9: 10 保障中
        ins.addProperty("CreateDate", now());
        ins.addProperty("UpdateDate", now());
        ins.addProperty("StartDate", now().substring(0, 10));
        ins.addProperty("EndDate", cardEndDate(days));
        store.table("Insurance").add(ins);
        moneyChange(u, price.negate(), 31, 21, "通通保", (nz(str(acc, "Game")) + " " + nz(str(acc, "NActor"))).trim(), "购买通通保", str(ins, "SerialNo"));   // 支付
        return base(f, 1, "投保成功");
    }

    /** vip/BuyCard: UserID, PayPass, List = [{Id, Num}] of arbitration cards from CardSetting (what vip/GetCardSetting
     *  reads). After the pay password the total Price * Num is paid from the spendable balance (SumBal - FreezeBal); each
     *  card bought is kept in MyCard (what vip/MyCardList reads) with its CardType, Type, Title and end date (ValidityDay). */
    private JsonObject buyCard(Fam f, Map<String, JsonElement> p) {
        JsonObject u = userById(nz(userParam(p)));
        if (u == null) return fail(f, -102, "请先登录");
        if (!payPassMatches(u, param(p, "PayPass"))) return fail(f, -3, "支付密码不正确");
        JsonArray items;
        try {
            JsonElement l = p.get("List");
            items = l != null && l.isJsonArray() ? l.getAsJsonArray() : com.google.gson.JsonParser.parseString(nz(param(p, "List"))).getAsJsonArray();
        } catch (RuntimeException e) {
            return fail(f, -1, "请选择需要购买的仲裁卡");
        }
        if (items.size() == 0) return fail(f, -1, "请选择需要购买的仲裁卡");
        List<JsonObject> sets = new ArrayList<>();
        List<Integer> nums = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : items) {
            JsonObject it = e.getAsJsonObject();
            String id = it.has("Id") ? it.get("Id").getAsString() : "";
            int n = it.has("Num") ? it.get("Num").getAsInt() : 0;
            JsonObject set = null;
            for (JsonObject r : store.table("CardSetting")) if (same(r.get("ID"), id)) set = r;
            if (set == null || n <= 0) return fail(f, -1, "仲裁卡不存在");
            sets.add(set);
            nums.add(n);
            total = total.add(dec(str(set, "Price")).multiply(BigDecimal.valueOf(n)));
        }
        if (spendable(u).compareTo(total) < 0) return fail(f, -1, "账户余额不足");
        u.addProperty("SumBal", dec(str(u, "SumBal")).subtract(total));
        moneyChange(u, total.negate(), 28, 20, "购买仲裁卡", "购买仲裁卡", "", "");   // 购买
        for (int i = 0; i < sets.size(); i++)
            for (int k = 0; k < nums.get(i); k++) issueCard(u, sets.get(i), dec(str(sets.get(i), "Price")));
        return base(f, 1, "购买成功");
    }

    /** One bought card of a CardSetting record, kept in MyCard (what vip/MyCardList reads) with its CardType, Type, Title,
     *  end date (ValidityDay), Channels 1 (bought: the card list reads where a card came from) and the Price paid (what a
     *  refund gives back). */
    private void issueCard(JsonObject u, JsonObject set, BigDecimal price) {
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.CHINA);   // as the card page reads it (cmTimeFormat3)
        long days = (long) num(str(set, "ValidityDay"), 0);
        JsonObject card = new JsonObject();
        card.add("ID", newKey("MyCard", "ID"));
        card.add("BuyID", set.get("ID"));
        card.add("UserID", u.get("UserID"));
        for (String key : new String[]{"CardType", "Type", "Instructions"}) if (set.has(key)) card.add(key, set.get(key));
        card.addProperty("Title", nz(str(set, "Name")));
        card.addProperty("Channels", 1);
        card.addProperty("Price", price);
        card.addProperty("Status", 0);
        card.addProperty("CreateDate", now());
        if (days > 0) card.addProperty("EndDate", fmt.format(new Date(System.currentTimeMillis() + days * 86400000L)));
        if (days > 0) card.addProperty("EndDate1", cardEndDate(days));   // the card list's 有效期至
        store.table("MyCard").add(card);
    }

    /** vip/BuyCard3: IsVip (1 = at the member price Price, 0 = at OriginalPrice), PayPass. The rename card (the first
     *  CardSetting of CardType 2, as the VIP pages and SetAttributeActivity pick it) bought from the spendable balance
     *  after the pay password; the card is kept in MyCard. */
    private JsonObject buyNameCard(Fam f, Map<String, JsonElement> p) {
        JsonObject u = userById(nz(userParam(p)));
        if (u == null) return fail(f, -102, "请先登录");
        if (!payPassMatches(u, param(p, "PayPass"))) return fail(f, -3, "支付密码不正确");
        JsonObject set = null;
        for (JsonObject r : store.table("CardSetting")) if (set == null && same(field(r, "CardType"), "2")) set = r;
        if (set == null) return fail(f, -1, "改名卡不存在");
        boolean member = "1".equals(nz(param(p, "IsVip")).trim());
        if (member && num(str(u, "IsVip"), 0) != 1) return fail(f, -1, "开通会员后可享会员价");
        BigDecimal price = dec(str(set, member ? "Price" : "OriginalPrice"));
        if (spendable(u).compareTo(price) < 0) return fail(f, -1, "账户余额不足");
        u.addProperty("SumBal", dec(str(u, "SumBal")).subtract(price));
        moneyChange(u, price.negate(), 28, 20, "购买改名卡", nz(str(set, "Name")), "", "");   // 购买
        issueCard(u, set, price);
        return base(f, 1, "购买成功");
    }

    /** vip/BuyNew: VipType (3 week, 1 month, 11 season), PayPass. The membership of the VipSetting record of that Type,
     *  after the pay password, paid from the spendable balance at its NewUserPrice for a user who never was a member
     *  (IsVip 0), else at its DiscountPrice. It runs Amount days from now, or from the end of the membership still running;
     *  the user becomes a member (IsVip 1, VipType, VipEndDate on the user, as UserInfoList shows it). Each purchase
     *  gives one red packet (in the user's coupons: the setting's TicketAmount, TicketPubPrice, seven days), and the membership record
     *  (vip, what vip/InfoList and HisBuyList read) carries the user's unused packets in TicketCount. vip/BuyAndRename
     *  buys the rename card (the first CardSetting of CardType 2) with it, at its member Price. An add-on pack (SettingID of
     *  a pack's Type) is bought by buyVipPack. */
    private JsonObject buyVip(Fam f, Map<String, JsonElement> p, boolean nameCard) {
        JsonObject u = userById(nz(userParam(p)));
        if (u == null) return fail(f, -102, "请先登录");
        JsonObject refused = checkSecrets(f, "BuyNew", p);
        if (refused != null) return refused;
        if (nz(param(p, "PayPass")).trim().isEmpty()) return fail(f, -3, "请输入支付密码");
        JsonObject set = null;
        String sid = nz(param(p, "SettingID")).trim();
        for (JsonObject r : store.table("VipSetting"))
            if (set == null && same(field(r, "Type"), nz(param(p, "VipType")).trim()) && (ANY.contains(sid) || same(field(r, "Id"), sid))) set = r;
        if (set == null) return fail(f, -1, "会员套餐不存在");
        if (VIP_PACKS.containsKey(nz(str(set, "Type")))) return buyVipPack(f, u, set);
        boolean was = num(str(u, "IsVip"), 0) == 1 || !nz(str(u, "VipEndDate")).isEmpty();
        BigDecimal price = dec(str(set, was ? "DiscountPrice" : "NewUserPrice"));
        if (price.signum() <= 0) price = dec(str(set, "OriginalPrice"));
        JsonObject card = null;
        for (JsonObject r : store.table("CardSetting")) if (nameCard && card == null && same(field(r, "CardType"), "2")) card = r;
        if (nameCard && card == null) return fail(f, -1, "改名卡不存在");
        if (card != null) price = price.add(dec(str(card, "Price")));
        if (spendable(u).compareTo(price) < 0) return fail(f, -1, "账户余额不足");
        u.addProperty("SumBal", dec(str(u, "SumBal")).subtract(price));
        moneyChange(u, price.negate(), 28, 20, "开通会员", "开通会员", "", "");   // 购买
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        long from = System.currentTimeMillis();
        try {
            if (!nz(str(u, "VipEndDate")).isEmpty()) from = Math.max(from, fmt.parse(str(u, "VipEndDate")).getTime());
        } catch (java.text.ParseException e) {
            // no end kept: from now
        }
        String end = fmt.format(new Date(from + num(str(set, "Amount"), 0) * 86400000L));
        u.addProperty("IsVip", 1);
        u.addProperty("VipType", num(str(set, "Type"), 0));
        u.addProperty("VipEndDate", end);
        if (card != null) issueCard(u, card, dec(str(card, "Price")));
        issueTicket(u, num(str(set, "Type"), 0), num(str(set, "TicketAmount"), 0), dec(str(set, "TicketPubPrice")));
        int tickets = unusedTickets(str(u, "UserID"));
        JsonObject v = new JsonObject();
        v.add("ID", newKey("vip", "ID"));
        v.add("UserID", u.get("UserID"));
        v.addProperty("VipType", num(str(set, "Type"), 0));
        v.add("SettingID", field(set, "Id"));
        v.addProperty("Price", price);
        v.addProperty("Num", num(str(set, "Num"), 0));
        v.addProperty("TicketCount", tickets);
        v.addProperty("StatDate", 0);
        v.addProperty("StartDate", fmt.format(new Date(from)));
        v.addProperty("EndDate", end);
        v.addProperty("Channels", num(param(p, "Channels"), 0));
        v.addProperty("SerialNo", nz(param(p, "SerialNo")));
        v.addProperty("CreateDate", now());
        store.table("vip").add(v);
        return base(f, 1, "购买成功");
    }

    /** UserWithdrawApply / WX_UserWithdrawApply: Bal is taken out of the spendable balance (SumBal - FreezeBal) after
     *  the pay password (-5 when wrong, as the withdraw screens read it); the amount is frozen until paid out and the
     *  request kept in UserWithdraw (what UserWithdrawList reads: the user's bound account, ApplyDate, Status 10 处理中);
     *  WX_UserWithdrawApply pays to the user's bound WeChat (OpenID) instead. */
    private JsonObject withdrawApply(Fam f, Map<String, JsonElement> p) {
        return withdrawApply(f, p, false);
    }

    private JsonObject withdrawApply(Fam f, Map<String, JsonElement> p, boolean weChat) {
        JsonObject u = userById(nz(userParam(p)));
        if (u == null) return fail(f, -102, "请先登录");
        if (str(u, "PayPassword") == null && str(u, "PayPassKey") == null) return fail(f, -4, "未设置支付密码");
        if (!payPassMatches(u, param(p, "PayPass"))) return fail(f, -5, "支付密码不正确");
        if (weChat && (nz(str(u, "OpenID")).isEmpty() || "-1".equals(str(u, "OpenID")))) return fail(f, -1, "请先绑定微信");
        BigDecimal bal;
        try {
            bal = new BigDecimal(nz(param(p, "Bal")).trim());
        } catch (NumberFormatException e) {
            return fail(f, -1, "提现金额不正确");
        }
        if (bal.signum() <= 0) return fail(f, -1, "提现金额不正确");
        BigDecimal free = spendable(u);
        if (free.compareTo(bal) < 0) return fail(f, -3, "可用余额不足");
        u.addProperty("FreezeBal", dec(str(u, "FreezeBal")).add(bal));
        JsonObject w = new JsonObject();
        w.add("ID", newKey("UserWithdraw", "ID"));
        w.add("SerialNo", newKey("UserWithdraw", "SerialNo"));
        w.add("UserID", u.get("UserID"));
        w.addProperty("Bal", bal);
        w.addProperty("Fee", 0);
        for (String k : new String[]{"BankID", "BankUser", "BankAcc"}) w.addProperty(k, nz(str(u, k)));
        if (weChat) {   // the WeChat kind (24 of the account kinds, DictList 1003) and the user's OpenID
            w.addProperty("BankID", 24);
            w.addProperty("BankUser", nz(str(u, "RealName"), nz(str(u, "NickName"))));
            w.addProperty("BankAcc", str(u, "OpenID"));
        }
        if (!w.get("BankID").getAsString().matches("\\d+")) w.addProperty("BankID", 0);
        w.addProperty("BankAddr", "");
        w.addProperty("ApplyDate", now());
        w.addProperty("PredictDate", "");
        w.addProperty("BankSerialNo", "");
        w.addProperty("RemitDate", "");
        w.addProperty("Status", 10);
        w.addProperty("Comment", "");
        w.addProperty("CreateDate", now());
        store.table("UserWithdraw").add(0, w);   // the progress list (UserWithdrawList) shows the newest first
        withdrawFreeze(u, w);
        return base(f, 1, "");
    }

    /** share/GiftExchange: the user trades points (UserIntegral.IntegralNumber) for the gift GiftId of the Gift groups
     *  (SelectGift records, each with its ListGift); the reply's Result is one {State, Message}: 1 done, -1 no real
     *  name yet, 0 refused. The exchange is kept in GiftExchange. */
    /** share/IsContainKeyWord: the order's Title and CurrInfo against the KeyWord records (Word, Hint): ReturnCode 1
     *  with the record's Hint (else the word) in Result when one occurs, else 0 and the order goes on. */
    private JsonObject containsKeyWord(Fam f, Map<String, JsonElement> p) {
        String text = nz(param(p, "Title")) + "\n" + nz(param(p, "CurrInfo"));
        synchronized (store) {
            for (JsonObject k : store.table("KeyWord")) {
                String w = str(k, "Word");
                if (w == null || w.isEmpty() || !text.contains(w)) continue;
                JsonObject o = base(f, 1, "");
                o.addProperty("Result", str(k, "Hint") != null ? str(k, "Hint") : w);
                return o;
            }
        }
        JsonObject o = base(f, 0, "");
        o.addProperty("Result", "");
        return o;
    }

    private JsonObject giftExchange(Fam f, Map<String, JsonElement> p) {
        String uid = userParam(p);
        JsonObject u = uid == null ? null : userById(uid);
        if (u == null) return fail(f, -102, "请先登录");
        JsonObject gift = null;
        for (JsonObject g : store.table("Gift"))
            if (g.has("ListGift") && g.get("ListGift").isJsonArray())
                for (JsonElement e : g.getAsJsonArray("ListGift"))
                    if (e.isJsonObject() && same(e.getAsJsonObject().get("GiftId"), nz(param(p, "GiftId")))) gift = e.getAsJsonObject();
        JsonObject mine = null;
        for (JsonObject r : store.table("UserIntegral")) if (same(field(r, "UserID"), uid)) mine = r;
        int have = mine != null && mine.has("IntegralNumber") ? mine.get("IntegralNumber").getAsInt() : 0;
        int cost = gift != null && gift.has("IntegralNumber") ? gift.get("IntegralNumber").getAsInt() : 0;
        JsonObject state = new JsonObject();
        if (gift == null) {
            state.addProperty("State", 0);
            state.addProperty("Message", "礼品不存在");
        } else if (!same(u.get("HaveRealName"), "1")) {
            state.addProperty("State", -1);
            state.addProperty("Message", "请先实名认证");
        } else if (have < cost) {
            state.addProperty("State", 0);
            state.addProperty("Message", "代币不足");
        } else {
            mine.addProperty("IntegralNumber", have - cost);
            JsonObject x = new JsonObject();
            x.add("ID", newKey("GiftExchange", "ID"));
            x.addProperty("UserID", Integer.parseInt(uid));
            x.add("GiftId", gift.get("GiftId"));
            x.addProperty("GiftName", nz(str(gift, "GiftName")));
            x.addProperty("IntegralNumber", cost);
            x.addProperty("CreateDate", now());
            store.table("GiftExchange").add(x);
            integralRecord(uid, -cost, "兑换" + nz(str(gift, "GiftName")));
            // a coupon gift (Type 1) is one of the user's publishing coupons: Price off an order of PubPrice, ValidityDay days
            if ("1".equals(str(gift, "Type"))) giftCoupon(u, gift);
            state.addProperty("State", 1);
            state.addProperty("Message", "兑换成功");
        }
        JsonArray r = new JsonArray();
        r.add(state);
        return ok(f, r);
    }

    /** doubleRoomTwo/CharmChangeWithdraw: the user's charm (the sum of changebal over the user's CharmChange entries,
     *  what CharmChangeList reads) goes to the balance (SumBal) after the pay password; a withdrawal entry
     *  (changetype 11, changebal = minus the amount) empties the charm. */
    private JsonObject charmWithdraw(Fam f, Map<String, JsonElement> p) {
        String uid = userParam(p);
        JsonObject u = uid == null ? null : userById(uid);
        if (u == null) return fail(f, -102, "请先登录");
        if (!payPassMatches(u, param(p, "PayPass"))) return fail(f, -5, "支付密码不正确");
        BigDecimal charm = BigDecimal.ZERO;
        for (JsonObject r : store.table("CharmChange"))
            if (same(field(r, "UserID"), uid)) charm = charm.add(dec(str(r, "changebal")));
        if (charm.signum() <= 0) return fail(f, -1, "没有可提现的魅力值");
        String now = now();
        JsonObject w = new JsonObject();
        w.add("ID", newKey("CharmChange", "ID"));
        w.addProperty("UserID", Integer.parseInt(uid));
        w.addProperty("changebal", charm.negate());
        w.addProperty("changetype", 11);
        w.addProperty("comment", "提现至余额");
        w.addProperty("changedate", now);
        w.addProperty("month", now.substring(0, 7));
        store.table("CharmChange").add(w);
        u.addProperty("SumBal", dec(str(u, "SumBal")).add(charm));
        moneyChange(u, charm, 44, 17, "魅力提现", "魅力值提现至余额", "", "");   // the gifts' commission (44), cashed (变现)
        return base(f, 1, "");
    }

    /** LevelOrderAbnormal: a party of an order in progress (12) reports a problem; the order turns abnormal (14). Flag 0
     *  clears an abnormal order's problem (取消异常): back to 12. */
    private JsonObject orderAbnormal(Fam f, Map<String, JsonElement> p) {
        JsonObject u = userById(nz(userParam(p)));
        if (u == null) return fail(f, -102, "请先登录");
        JsonObject o = order(nz(param(p, "ODSerialNo")));
        if (o == null) return fail(f, 0, "订单不存在");
        if (!same(o.get("CreateUserID"), str(u, "UserID")) && !same(o.get("AcceptUserID"), str(u, "UserID")))
            return fail(f, 0, "您不是该订单的发单者或接单者");
        boolean clear = nz(param(p, "Flag")).trim().equals("0");   // 0: the abnormal state is cleared (取消异常), back to 12
        if (!same(o.get("Status"), clear ? "14" : "12")) return fail(f, -106, "订单状态已改变");
        if (nz(param(p, "Reason")).trim().isEmpty()) return fail(f, 0, "请选择异常原因");
        o.addProperty("Status", clear ? 12 : 14);
        JsonObject a = new JsonObject();
        a.add("ID", newKey("LevelOrderAbnormal", "ID"));
        a.addProperty("ODSerialNo", str(o, "SerialNo"));
        a.addProperty("Reason", param(p, "Reason"));
        a.addProperty("Flag", nz(param(p, "Flag")));
        a.add("UserID", u.get("UserID"));
        a.addProperty("CreateDate", now());
        store.table("LevelOrderAbnormal").add(a);
        return base(f, 1, OK);
    }

    /** invoice/GetEmail: the address the user keeps for invoices (invoice/SetEmail writes it to Email), as text. */
    private JsonObject invoiceEmail(Fam f, Map<String, JsonElement> p) {
        String uid = userParam(p);
        if (uid == null || userById(uid) == null) return fail(f, -102, "请先登录");
        String email = "";
        for (JsonObject r : store.table("Email")) if (same(field(r, "UserID"), uid)) email = nz(str(r, "Email"));
        return ok(f, new JsonPrimitive(email));
    }

    /** Search.ashx?Action=searchplayer (the LoL lookup of RuneQueryActivity): the player an order is played on, the first
     *  record of the collection the Action names that matches the caller's parameters (SerialNo), answered as the flat
     *  {unid, qf} the caller cuts out of the text; none: {Err}. */
    private JsonObject searchPlayer(Fam f, Map<String, JsonElement> p) {
        JsonObject o = new JsonObject();
        for (JsonObject r : store.table(nz(param(p, "Action"))))
            if (matches(Fam.DG, r, p) && r.has("unid") && r.has("qf")) {
                o.add("unid", r.get("unid"));
                o.add("qf", r.get("qf"));
                return o;
            }
        o.addProperty("Err", "未查询到玩家");
        return o;
    }

    /** tcall.ashx?p=[[cmd,{params}],...] (the TGP record reads of RuneQueryActivity): a batch of reads, each answered
     *  in order by the first record of collection "tcall"+cmd whose fields match the command's params (else {}):
     *  {retCode:0, data:[...]}. */
    private JsonObject tcall(Fam f, Map<String, JsonElement> p) {
        JsonArray data = new JsonArray();
        for (JsonElement c : com.google.gson.JsonParser.parseString(nz(param(p, "p"))).getAsJsonArray()) {
            JsonArray cmd = c.getAsJsonArray();
            Map<String, JsonElement> q = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            if (cmd.size() > 1 && cmd.get(1).isJsonObject()) q.putAll(cmd.get(1).getAsJsonObject().asMap());
            JsonObject hit = new JsonObject();
            for (JsonObject r : store.table("tcall" + cmd.get(0).getAsString()))
                if (matches(Fam.API, r, q)) {
                    hit = visible(r);
                    break;
                }
            data.add(hit);
        }
        JsonObject o = new JsonObject();
        o.addProperty("retCode", 0);
        o.add("data", data);
        return o;
    }

    /** share/UserSignin: the user signs in on the day SigninDetailsId of the sign-in calendar (UserSignin records; the
     *  day to sign today has SingnDay 0); the day's Number of points and its free flips (FlopNumber) go to the user's
     *  UserIntegral record. */
    private JsonObject signIn(Fam f, Map<String, JsonElement> p) {
        String uid = userParam(p);
        if (uid == null || userById(uid) == null) return fail(f, -102, "请先登录");
        JsonObject day = null;
        for (JsonObject r : store.table("UserSignin"))
            if (same(field(r, "UserID"), uid) && same(r.get("SigninDetailsId"), nz(param(p, "SigninDetailsId")))) day = r;
        if (day == null) return fail(f, -1, "签到数据不存在");
        int state = day.has("SingnDay") ? day.get("SingnDay").getAsInt() : 0;   // 0 today, 1 signed, other: a later day
        if (state != 0) return fail(f, -1, state == 1 ? "今日已签到" : "还未到签到日");
        int points = day.has("Number") ? day.get("Number").getAsInt() : 0;
        day.addProperty("SingnDay", 1);
        JsonObject mine = addPoints(uid, points, "每日签到");
        mine.addProperty("FlopNumber", num(str(mine, "FlopNumber"), 0) + num(str(day, "FlopNumber"), 0));   // the day's free flips
        JsonObject o = ok(f, new JsonPrimitive(nz(str(day, "SigninId"))));
        JsonObject got = new JsonObject();
        got.addProperty("Number", points);
        o.add("Result1", got);
        return o;
    }

    /** CheckOrderBargainingSwitchControl: UserId, SerialNo. Result "1" while another user may bid on the order: it is
     *  waiting (Status 11), not the caller's own, and its publisher set a BargainingPlan (the plan is the Message);
     *  Result1.MessageTxt the caller's bids left this week (bidsLeft), a bare number the bid pop writes after its words. */
    private JsonObject bargainSwitch(Fam f, Map<String, JsonElement> p) {
        JsonObject u = userById(nz(userParam(p)));
        if (u == null) return fail(f, -102, "请先登录");
        JsonObject o = order(nz(param(p, "SerialNo")));
        if (o == null) return fail(f, 0, "订单不存在");
        String plan = nz(str(o, "BargainingPlan"));
        boolean open = same(o.get("Status"), "11") && !same(o.get("CreateUserID"), str(u, "UserID")) && !plan.isEmpty();
        JsonObject r = base(f, 1, open ? plan : "");
        r.addProperty("Result", open ? "1" : "0");
        JsonObject left = new JsonObject();
        left.addProperty("MessageTxt", String.valueOf(bidsLeft(u)));
        r.add("Result1", left);
        return r;
    }

    /** BargainingRecordAddV2: UserId, SerialNo, BargainingAmount, BargainingHours, Stamp (the order's). A bid of the
     *  caller on a waiting order open to bids, kept in BargainingRecord for the publisher's list; a new bid of the bidder
     *  on the same order takes the place of their earlier one. Refused when the bidder has no bids left this week. */
    private JsonObject bargainAdd(Fam f, Map<String, JsonElement> p) {
        JsonObject u = userById(nz(userParam(p)));
        if (u == null) return fail(f, -102, "请先登录");
        JsonObject o = order(nz(param(p, "SerialNo")));
        if (o == null) return fail(f, 0, "订单不存在");
        if (!same(o.get("Status"), "11") || (param(p, "Stamp") != null && !same(o.get("Stamp"), param(p, "Stamp"))))
            return fail(f, -106, "订单状态已改变");
        JsonObject refused = checkSecrets(f, "BargainingRecordAdd", p);
        if (refused != null) return refused;
        if (same(o.get("CreateUserID"), str(u, "UserID"))) return fail(f, 0, "不能对自己发布的订单要约");
        if (nz(str(o, "BargainingPlan")).isEmpty()) return fail(f, 0, "该订单未开启要约");
        if (bidsLeft(u) <= 0) return fail(f, 0, "您本周的议价次数已用完");
        BigDecimal amount = dec(param(p, "BargainingAmount"));
        if (amount.signum() <= 0) return fail(f, 0, "请输入要约价格");
        JsonObject b = null;   // the bidder's open bid on the order, which a new bid takes the place of
        for (JsonObject r : store.table("BargainingRecord"))
            if (same(r.get("SerialNo"), str(o, "SerialNo")) && same(r.get("UserID"), str(u, "UserID")) && same(r.get("Status"), "0")) b = r;
        if (b == null) {
            b = new JsonObject();
            b.add("ID", newKey("BargainingRecord", "ID"));
            b.addProperty("SerialNo", str(o, "SerialNo"));
            b.add("UserID", u.get("UserID"));
            store.table("BargainingRecord").add(b);
        }
        b.addProperty("NickName", nz(str(u, "NickName")));
        b.addProperty("BargainingAmount", amount);
        b.addProperty("BargainingHours", num(param(p, "BargainingHours"), 0));
        b.addProperty("Status", 0);
        b.addProperty("CreateDate", now());
        JsonObject r = base(f, 1, OK);
        r.addProperty("Result", "1");
        return r;
    }

    /** The user's bids left this week: the weekly allowance (SysParam BargainingWeekCount, none when absent) less the
     *  user's bids (BargainingRecord, by CreateDate) since Monday. */
    private int bidsLeft(JsonObject u) {
        int allowed = num(sysParamValue("BargainingWeekCount"), 0);
        String monday = java.time.LocalDate.now().with(java.time.DayOfWeek.MONDAY).toString();
        int made = 0;
        for (JsonObject r : store.table("BargainingRecord"))
            if (same(r.get("UserID"), str(u, "UserID")) && nz(str(r, "CreateDate")).compareTo(monday) >= 0) made++;
        return Math.max(0, allowed - made);
    }

    /** LevelOrderMessageAdd: a message of one of the order's two parties (MsgType 11), kept with its sender. */
    private JsonObject orderMessageAdd(Fam f, Map<String, JsonElement> p) {
        JsonObject u = userById(nz(userParam(p)));
        if (u == null) return fail(f, -102, "请先登录");
        JsonObject o = order(nz(param(p, "ODSerialNo")));
        if (o == null) return fail(f, 0, "订单不存在");
        if (!same(o.get("CreateUserID"), str(u, "UserID")) && !same(o.get("AcceptUserID"), str(u, "UserID")))
            return fail(f, 0, "您不是该订单的发单者或接单者");
        if (nz(param(p, "Msg")).trim().isEmpty()) return fail(f, 0, "留言内容不能为空");
        JsonObject m = new JsonObject();
        m.add("ID", newKey("LevelOrderMessage", "ID"));
        m.addProperty("ODSerialNo", str(o, "SerialNo"));
        m.addProperty("Msg", param(p, "Msg").trim());
        m.addProperty("MsgType", 11);
        m.add("UserID", u.get("UserID"));
        m.addProperty("NickName", nz(str(u, "NickName")));
        m.addProperty("IconUrl", nz(str(u, "IconUrl")));
        m.addProperty("CreateDate", now());
        store.table("LevelOrderMessage").add(m);
        return base(f, 1, OK);
    }

    /** doubleRoomTwo/ChatRoomDetail: RoomID = the ChatRoom record's id. Result [the room]; Result1 the room's people:
     *  the owner first (the room screen takes the first as the owner), the viewer (with the viewer's IM token) and the
     *  room's other RoomMembers (UserID, Sort, IconUrl ...), each joined with the user's NickName/UID, field names in lower case. */
    private JsonObject roomDetail(Fam f, Map<String, JsonElement> p) {
        JsonObject u = userById(nz(userParam(p)));
        if (u == null) return fail(f, -102, "请先登录");
        JsonObject room = null;
        for (JsonObject r : store.table("ChatRoom")) if (same(r.get("id"), nz(param(p, "RoomID")))) room = r;
        if (room == null) return fail(f, -1, "房间不存在");
        ensureTokens(u);
        JsonArray people = new JsonArray();
        JsonObject me = null;
        JsonArray members = room.has("RoomMembers") && room.get("RoomMembers").isJsonArray()
                ? room.getAsJsonArray("RoomMembers") : new JsonArray();
        for (JsonElement e : members) {
            if (num(str(e.getAsJsonObject(), "UserID"), 0) <= 0) continue;   // a seat of nobody (locked or empty)
            JsonObject m = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet())
                m.add(x.getKey().toLowerCase(Locale.ROOT), x.getValue().deepCopy());
            JsonObject who = userById(nz(str(e.getAsJsonObject(), "UserID")));
            if (who != null) {
                m.addProperty("nickname", nz(str(who, "NickName")));
                m.addProperty("uid", nz(str(who, "UID")));
            } else if (same(m.get("userid"), nz(str(room, "userid")))) m.addProperty("nickname", nz(str(room, "nickname")));
            m.add("roomid", room.get("id"));
            if (same(m.get("userid"), str(u, "UserID"))) me = m; else people.add(m);
        }
        if (me == null) {
            me = new JsonObject();
            me.add("userid", u.get("UserID"));
            me.add("roomid", room.get("id"));
            me.addProperty("nickname", nz(str(u, "NickName")));
            me.addProperty("uid", nz(str(u, "UID")));
            me.addProperty("iconurl", nz(str(u, "IconUrl")));
            int seat = 1;   // the viewer takes the first free seat (sort 0 is the owner's place)
            for (boolean taken = true; taken; seat += taken ? 1 : 0) {
                taken = false;
                for (JsonElement e : members) taken |= num(str(e.getAsJsonObject(), "Sort"), -1) == seat;
            }
            me.addProperty("sort", seat);
        }
        me.addProperty("wangyitoken", str(u, "WangYiToken"));
        // the owner (the room's userid, else the member of the lowest Sort) first, as the room screen reads it
        String owner = room.has("userid") ? str(room, "userid") : null;
        JsonObject first = null;
        for (JsonElement e : people)
            if (owner != null ? same(e.getAsJsonObject().get("userid"), owner)
                    : first == null || num(str(e.getAsJsonObject(), "sort"), 99) < num(str(first, "sort"), 99)) first = e.getAsJsonObject();
        if (owner == null && first != null && me.has("sort") && num(str(me, "sort"), 99) < num(str(first, "sort"), 99)) first = me;
        if (first == null || same(me.get("userid"), owner == null ? "" : owner)) first = me;
        JsonArray all = new JsonArray();
        all.add(first);
        if (first != me) all.add(me);
        for (JsonElement e : people) if (e != first) all.add(e);
        JsonArray rooms = new JsonArray();
        rooms.add(visible(room));
        JsonObject o = base(f, 1, "");
        o.add("Result", rooms);
        o.add("Result1", all);
        return o;
    }

    /** GetPayInfo: PayID (alipay / wxpay / bank), Amount, UID or UserID, NonceStr (the app's trade number, when sent),
     *  TradeType (H5APP = a pay page). Keeps an unpaid pay order (collection PayOrder, Status 0) and answers what the
     *  pay step reads: alipay the order string handed to PayTask.pay; wxpay the PayReq fields (appid, partnerid,
     *  prepayid, noncestr, timestamp, package, sign); H5APP and bank the address of the pay page. The app ids come
     *  from the seed document PayConfig (WxAppId, WxMchId, AlipayAppId); absent, the code's placeholders. Nothing here
     *  marks an order paid: the pay SDK stand-ins answer unpaid. */
    private JsonElement payInfo(Fam f, Map<String, JsonElement> p) {
        JsonObject u = userById(nz(userParam(p)));
        if (u == null && param(p, "UID") != null)
            for (JsonObject r : store.table(USERS)) if (same(r.get("UID"), param(p, "UID").trim())) u = r;
        if (u == null) return fail(f, -102, "请先登录");
        BigDecimal amount = dec(param(p, "Amount"));
        if (amount.signum() <= 0) return fail(f, -1, "支付金额不正确");
        String payId = nz(param(p, "PayID")).trim().toLowerCase(Locale.ROOT);
        JsonObject o = new JsonObject();
        o.add("OrderNo", newKey("PayOrder", "OrderNo"));
        String no = o.get("OrderNo").getAsString();
        o.add("UserID", u.get("UserID"));
        o.addProperty("UID", nz(str(u, "UID")));
        o.addProperty("PayID", payId);
        o.addProperty("Amount", amount.toPlainString());
        for (String k : new String[]{"NonceStr", "TradeType", "preConsultId", "payOperationInfo", "ReturnUrl"})
            if (param(p, k) != null) o.addProperty(k, param(p, k));
        o.addProperty("Status", 0);
        o.addProperty("CreateDate", now());
        store.table("PayOrder").add(o);
        JsonObject cfg = store.doc("PayConfig");
        String tradeNo = nz(param(p, "NonceStr")).trim().isEmpty() ? no : param(p, "NonceStr").trim();
        if ("H5APP".equalsIgnoreCase(nz(param(p, "TradeType")).trim()) || payId.equals("bank"))
            return new JsonPrimitive(BackendServer.baseUrl() + "paypage/" + no);
        long ts = System.currentTimeMillis() / 1000;
        if (payId.equals("alipay")) return new JsonPrimitive(alipayOrder(tradeNo, amount, "账户充值", ts));
        TreeMap<String, String> req = new TreeMap<>();
        req.put("appid", nz(cfg == null ? null : str(cfg, "WxAppId"), "WECHAT_APP_ID"));
        req.put("partnerid", nz(cfg == null ? null : str(cfg, "WxMchId"), "WECHAT_MCH_ID"));
        req.put("prepayid", "wx" + no + random(8));
        req.put("noncestr", random(32));
        req.put("timestamp", String.valueOf(ts));
        req.put("package", "Sign=WXPay");
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : req.entrySet()) sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        JsonObject w = new JsonObject();
        for (Map.Entry<String, String> e : req.entrySet()) w.addProperty(e.getKey(), e.getValue());
        w.addProperty("sign", md5(sb.toString(), StandardCharsets.UTF_8).toUpperCase(Locale.ROOT));
        w.addProperty("out_trade_no", tradeNo);
        return w;
    }

    private static String nz(String s, String dflt) {
        return s == null || s.trim().isEmpty() ? dflt : s;
    }

    private static BigDecimal dec(String s) {
        try {
            return s == null || s.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /** What the user may spend: the balance (SumBal) less what is frozen (FreezeBal). */
    private static BigDecimal spendable(JsonObject u) {
        return dec(str(u, "SumBal")).subtract(dec(str(u, "FreezeBal")));
    }

    /** GetSTS: fresh temporary upload credentials for the OSS stand-in. */
    private static JsonObject sts(Fam f) {
        JsonObject o = new JsonObject();
        o.addProperty("AccessKeyId", "STS." + random(16));
        o.addProperty("AccessKeySecret", random(30));
        o.addProperty("SecurityToken", random(64));
        o.addProperty("Expiration", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT)
                .format(new Date(System.currentTimeMillis() + 3600_000L)));
        return one(f, o);
    }

    /** WangYiChatroom/CreateUser: a new IM token for accid (= UserID), kept on the user. */
    private JsonObject imCreateUser(Fam f, Map<String, JsonElement> p) {
        JsonObject u = userById(nz(param(p, "accid")));
        if (u == null) return fail(f, 0, "用户不存在");
        u.addProperty("WangYiAccId", str(u, "UserID"));
        u.addProperty("WangYiToken", random(32));
        JsonObject d = new JsonObject();
        d.addProperty("accid", str(u, "UserID"));
        d.addProperty("Token", str(u, "WangYiToken"));
        return ok(f, d);
    }

    /** WYUser/AuthorizeUser: the user holding Token, in the room backend's field names, plus Description. */
    private JsonObject authorize(Fam f, Map<String, JsonElement> p) {
        String token = nz(param(p, "Token"));
        JsonObject u = null;
        for (JsonObject r : store.table(USERS)) if (!token.isEmpty() && token.equals(str(r, "Token"))) u = r;
        if (u == null) return fail(f, 0, "请先登录");
        ensureTokens(u);
        JsonObject d = visible(u);
        String[][] alias = {{"UserId", "UserID"}, {"DltUserId", "UserID"}, {"Nickname", "NickName"}};
        for (String[] a : alias) if (!d.has(a[0]) && u.has(a[1])) d.add(a[0], u.get(a[1]));
        JsonObject o = ok(f, d);
        o.addProperty("Description", nz(str(u, "Description")));
        return o;
    }

    /** revision/SelectIsAutomaticAccept: the user's auto-accept state from the user's AutomaticAccept rules (what
     *  revision/UserAutomaticAccept writes), one object {IsOpen, Isb, UrlType}: IsOpen "1" (the feature is open to a
     *  signed-in user), UrlType 1 (the entrance opens the user's rules, AutoOrderEffectActivity, where they are added,
     *  chosen and started; 2 would open a new rule's form); Isb 1 while a rule of the user runs (Enable 1, as the queue
     *  reads it; IsAccept is the rule's own accept-time setting), when the entrance opens the queue (StartAutoOrderActivity).
     *  A visitor (UserID 0, no token) is answered in the same shape with IsOpen "0": the hall reads the object whoever
     *  asks, and keeps its entrances as they are. */
    private JsonObject isAutomaticAccept(Fam f, Map<String, JsonElement> p) {
        String uid = userParam(p);
        if (uid != null && userById(uid) == null) return fail(f, -102, "请先登录");
        int on = 0;
        for (JsonObject r : store.table("AutomaticAccept"))
            if (uid != null && same(field(r, "UserID"), uid) && same(field(r, "Enable"), "1")) on++;
        JsonObject o = new JsonObject();
        o.addProperty("IsOpen", uid == null ? "0" : "1");
        o.addProperty("Isb", on > 0 ? 1 : 0);
        o.addProperty("UrlType", 1);
        return ok(f, o);
    }

    /** escrowBilling/TGOrderAdd, TGOrderAddByAppVer, TGOrderAddNew4: a trusteeship order of the calling user. After the
     *  pay password the order's Price is frozen from the spendable balance (SumBal - FreezeBal); the order is kept in
     *  TGOrder (what GetTGOrderListNew and GetTGOrderInfoNew read, field names in lower case) with a new serialno,
     *  status 11 (托管中) and the game, zone and server of its ZoneServerID. Nested reply: [{Result, Msg, Err}]. */
    private JsonObject tgOrderAdd(Fam f, Map<String, JsonElement> p) {
        String name = "TGOrderAddByAppVer";
        JsonObject u = userById(nz(userParam(p)));
        if (u == null) return fail(f, -102, "请先登录");
        JsonObject refused = checkSecrets(f, name, p);
        if (refused != null) return refused;
        BigDecimal price = dec(param(p, "Price"));
        if (price.signum() <= 0) return nested(name, 0, "订单金额不正确", "");
        if (nz(param(p, "Title")).trim().isEmpty()) return nested(name, 0, "请填写订单标题", "");
        if (spendable(u).compareTo(price) < 0) return nested(name, 0, "可用余额不足", "");
        JsonObject o = new JsonObject();
        o.add("id", newKey("TGOrder", "id"));
        o.addProperty("serialno", "TG" + newKey("TGOrder", "serialno").getAsString());
        for (Map.Entry<String, JsonElement> e : p.entrySet())
            if (!SYSTEM.contains(e.getKey().toLowerCase(Locale.ROOT)) && e.getValue().isJsonPrimitive())
                o.add(e.getKey().toLowerCase(Locale.ROOT), e.getValue().deepCopy());
        o.add("userid", u.get("UserID"));
        o.addProperty("status", 11);
        o.addProperty("price", price);
        String[] names = zoneNames(param(p, "ZoneServerID"));
        if (names != null) {
            o.addProperty("gameid", names[0]);
            o.addProperty("game", names[1]);
            o.addProperty("zone", names[2]);
            o.addProperty("server", names[3]);
        }
        o.addProperty("createdate", now());
        o.addProperty("leavetime", nz(param(p, "TimeLimit")) + "小时");
        store.table("TGOrder").add(o);
        freezeMoney(u, price, 1, "托管订单", (nz(str(o, "game")) + " " + nz(param(p, "Title"))).trim(), "发布托管订单冻结", o.get("serialno").getAsString());
        return nested(name, 1, "发布成功", o.get("serialno").getAsString());
    }

    /** The game id and name, zone and server of a zone-server code of the game list (GameZoneServerList); null if none. */
    private String[] zoneNames(String code) {
        for (JsonObject g : store.table("GameZoneServerList"))
            for (JsonElement z : g.has("ZoneList") ? g.getAsJsonArray("ZoneList") : new JsonArray())
                for (JsonElement sv : z.getAsJsonObject().has("ServerList") ? z.getAsJsonObject().getAsJsonArray("ServerList") : new JsonArray())
                    if (same(sv.getAsJsonObject().get("Code"), nz(code)))
                        return new String[]{str(g, "GameID"), str(g, "GameName"), str(z.getAsJsonObject(), "ZoneName"),
                                str(sv.getAsJsonObject(), "ServerName")};
        return null;
    }

    /** escrowBilling/TGOrderSettle and TGOrderCancel, as the trusteeship order page offers them. TGOrderSettle (确认完成, offered
     *  at 17 已结算): after the pay password the frozen price is paid and the order is closed (已关闭 20: no after-sale any
     *  more); a flat reply (ReturnCode, Message), as its caller reads it. TGOrderCancel Flag 0 (申请售后, offered at 10 and
     *  11): the request with its PayLevelBal, Comment and ImgUrl is kept in TGOrderCancel and the order waits in after-sale
     *  (13, where the page offers 取消售后), after the pay password; Flag 1 (取消售后; the page sends a fixed "123456" and asks
     *  for none) takes it back to its former status. Nested reply. */
    private JsonObject tgOrderChange(Fam f, Map<String, JsonElement> p, boolean settle) {
        String name = settle ? "TGOrderSettle" : "TGOrderCancel";
        JsonObject u = userById(nz(userParam(p)));
        if (u == null) return fail(f, -102, "请先登录");
        boolean withdraw = !settle && nz(param(p, "Flag")).trim().equals("1");
        JsonObject refused = withdraw ? null : checkSecrets(f, name, p);
        if (refused != null) return refused;
        JsonObject o = tgOrder(u, nz(param(p, "SerialNo")));
        if (o == null) return settle ? fail(f, 0, "订单不存在") : nested(name, 0, "订单不存在", "");
        String statusField = nz(fieldName(o, "status"), "status");
        int status = num(str(o, statusField), 0);
        if (settle ? status != 17 : withdraw ? status != 13 : status != 10 && status != 11)
            return settle ? fail(f, -106, "订单状态已改变") : nested(name, 0, "订单状态已改变", "");
        if (settle) {
            BigDecimal price = dec(str(o, nz(fieldName(o, "price"), "price")));
            BigDecimal frozen = dec(str(u, "FreezeBal"));
            BigDecimal release = frozen.min(price).max(BigDecimal.ZERO);
            u.addProperty("FreezeBal", frozen.subtract(release));
            u.addProperty("SumBal", dec(str(u, "SumBal")).subtract(release));
            unfreezeMoney(u, str(o, nz(fieldName(o, "serialno"), "serialno")), "托管订单结算");
            moneyChange(u, release.negate(), 33, 21, "托管订单", nz(str(o, nz(fieldName(o, "title"), "title"))), "托管订单结算", str(o, nz(fieldName(o, "serialno"), "serialno")));   // 支付
            o.addProperty(statusField, 20);
            o.addProperty("enddate", now());
        } else if (withdraw) {
            o.addProperty(statusField, num(str(o, "aftersalefrom"), 11));
        } else {
            o.addProperty("aftersalefrom", status);
            o.addProperty(statusField, 13);
        }
        JsonObject rec = new JsonObject();
        rec.add("ID", newKey(name, "ID"));
        copyParams(Fam.API, p, rec, "ID");
        rec.addProperty("UserID", str(u, "UserID"));
        rec.addProperty("CreateDate", now());
        store.table(name).add(rec);
        return settle ? base(f, 1, "已确认完成") : nested(name, 1, withdraw ? "已取消售后" : "售后申请已提交", "");
    }

    /** mallTwo/OrderPay1: the calling user buys one product (ProductSkuID, a record of ProductSku, what GetProductSkuInfo
     *  reads; with the specvalueprice of its spec ProductSkuSpec, a specvalueid of ProductSkuSpecValue, when one is given)
     *  from the balance after the pay password.
     *  The order is kept in Order (what GetOrderPageList and GetOrderInfo read, in lower case) as paid (status 10); the
     *  nested reply's err carries its ordercode, the key the address is then added under. */
    private JsonObject orderPay(Fam f, Map<String, JsonElement> p) {
        String name = "OrderPay";
        JsonObject u = userById(nz(userParam(p)));
        if (u == null) return fail(f, -102, "请先登录");
        JsonObject refused = checkSecrets(f, name, p);
        if (refused != null) return refused;
        String skuId = nz(param(p, "ProductSkuID")).trim();
        JsonObject sku = null;
        for (JsonObject r : store.table("ProductSku"))
            if (same(field(r, "id"), skuId) || same(field(r, "ProductSkuID"), skuId)) sku = r;
        if (sku == null) return nested(name, 0, "商品不存在", "");
        BigDecimal price = dec(str(sku, nz(fieldName(sku, "price"), "price")));
        String spec = nz(param(p, "ProductSkuSpec")).trim();
        String specName = "";
        for (JsonObject r : store.table("ProductSkuSpecValue"))
            if (!spec.isEmpty() && same(field(r, "specvalueid"), spec)
                    && (field(r, "productskuid") == null || same(field(r, "productskuid"), skuId))) {
                if (field(r, "specvalueprice") != null) price = dec(field(r, "specvalueprice").getAsString());
                specName = field(r, "specvaluename") == null ? "" : field(r, "specvaluename").getAsString();
            }
        if (price.signum() <= 0) return nested(name, 0, "商品价格不正确", "");
        if (spendable(u).compareTo(price) < 0) return nested(name, 0, "可用余额不足", "");
        u.addProperty("SumBal", dec(str(u, "SumBal")).subtract(price));
        moneyChange(u, price.negate(), 28, 20, "商城订单", nz(str(sku, nz(fieldName(sku, "title"), "title"))), "", "");   // 购买
        JsonObject o = new JsonObject();
        o.add("id", newKey("Order", "id"));
        o.addProperty("ordercode", "M" + newKey("Order", "ordercode").getAsString());
        o.add("userid", u.get("UserID"));
        o.addProperty("productskuid", num(skuId, 0));
        o.addProperty("productskuspec", spec);
        for (String k : new String[]{"title", "img", "categoryid", "type"}) {
            JsonElement v = field(sku, k);
            if (v != null) o.add(k, v.deepCopy());
        }
        o.addProperty("specvaluename", specName);
        o.addProperty("usedescription", nz(str(sku, nz(fieldName(sku, "usedescription"), "usedescription"))));   // what the order page shows
        o.addProperty("oldOrder", "0");
        o.addProperty("productPrice", price);
        o.addProperty("quantity", "1");
        o.addProperty("itemcount", 1);
        o.addProperty("orderprice", price);
        o.addProperty("actualprice", price);
        o.addProperty("status", 10);
        o.addProperty("orderdate", now());
        o.addProperty("paydate", now());
        store.table("Order").add(o);
        return nested(name, 1, "支付成功", o.get("ordercode").getAsString());
    }

    /** revision/ReChargeQuota: the fee of a recharge of Bal by the rule the seed document's Message tells (1 %, at least
     *  1 yuan), in Result (the callers add it to Bal: 120 → 1.2, 45 → 1); Message and Result1 (the pay type preset) as
     *  the seed gives them. */
    private JsonObject rechargeQuota(Fam f, Map<String, JsonElement> p) {
        JsonObject q = store.doc("ReChargeQuota");
        JsonObject o = q == null ? new JsonObject() : q.deepCopy();
        BigDecimal fee = dec(param(p, "Bal")).multiply(new BigDecimal("0.01")).max(BigDecimal.ONE);
        o.addProperty("Result", fee.setScale(2, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString());
        return document(f, o);
    }

    /** ReCharge/RechargeDiamond: UserId, Price, RSId (a package of ReCharge/GetDiamondList: Diamond records {Id, Price,
     *  Diamonds, GiveDiamonds}; 0 = the typed Price at the first package's rate), TradeType (1 = from the balance, after
     *  the pay password), PayPass. Balance: the price
     *  is paid and the package's diamonds (with the given ones) go to the user's UserDiamond (DiamondBal, what
     *  Diamond/GetUserDiamond2 reads), the change kept in DiamondChange. Other trade types keep an unpaid pay order
     *  (PayOrder) and answer its number: nothing grows until it is paid. */
    private JsonObject rechargeDiamond(Fam f, Map<String, JsonElement> p) {
        String uid = userParam(p);
        JsonObject u = uid == null ? null : userById(uid);
        if (u == null) return fail(f, 1002, "请先登录");
        JsonObject pack = null;
        for (JsonObject r : store.table("Diamond")) if (same(field(r, "Id"), nz(param(p, "RSId")))) pack = r;
        if (pack == null && !store.table("Diamond").isEmpty() && dec(param(p, "Price")).signum() > 0) {
            // a typed amount (RSId 0): the diamonds at the first package's rate, nothing given
            JsonObject base = store.table("Diamond").get(0);
            pack = new JsonObject();
            pack.addProperty("Price", dec(param(p, "Price")));
            pack.addProperty("Diamonds", dec(param(p, "Price")).multiply(dec(str(base, nz(fieldName(base, "Diamonds"), "Diamonds"))))
                    .divide(dec(str(base, nz(fieldName(base, "Price"), "Price"))).max(BigDecimal.ONE), 0, java.math.RoundingMode.DOWN));
            pack.addProperty("GiveDiamonds", 0);
        }
        if (pack == null) return fail(f, -1, "充值套餐不存在");
        BigDecimal price = dec(str(pack, fieldName(pack, "Price")));
        String trade = nz(param(p, "TradeType")).trim();
        if (!trade.equals("1")) {
            JsonObject o = new JsonObject();
            o.add("OrderNo", newKey("PayOrder", "OrderNo"));
            o.add("UserID", u.get("UserID"));
            o.addProperty("Amount", price.toPlainString());
            o.addProperty("TradeType", trade);
            o.addProperty("RSId", nz(param(p, "RSId")));
            o.addProperty("Status", 0);
            o.addProperty("CreateDate", now());
            store.table("PayOrder").add(o);
            // what the pay step reads in Data: Alipay (16) the order string for PayTask, WeChat (13) the pay page to open
            String no = o.get("OrderNo").getAsString();
            if (trade.equals("16")) return ok(f, new JsonPrimitive(alipayOrder(no, price, "钻石充值", System.currentTimeMillis() / 1000)));
            if (trade.equals("13")) return ok(f, new JsonPrimitive(BackendServer.baseUrl() + "paypage/" + no));
            return ok(f, o.get("OrderNo"));
        }
        JsonObject refused = checkSecrets(f, "RechargeDiamond", p);
        if (refused != null) return refused;
        if (nz(param(p, "PayPass")).trim().isEmpty()) return fail(f, -3, "请输入支付密码");
        if (spendable(u).compareTo(price) < 0) return fail(f, -1, "可用余额不足");
        u.addProperty("SumBal", dec(str(u, "SumBal")).subtract(price));
        moneyChange(u, price.negate(), 43, 20, "钻石充值", "余额充值钻石", "", "");   // 购买
        long got = dec(str(pack, nz(fieldName(pack, "Diamonds"), "Diamonds"))).add(dec(str(pack, nz(fieldName(pack, "GiveDiamonds"), "GiveDiamonds")))).longValue();
        JsonObject mine = null;
        for (JsonObject r : store.table("UserDiamond")) if (same(field(r, "UserID"), uid)) mine = r;
        if (mine == null) {
            mine = new JsonObject();
            mine.addProperty("UserId", num(uid, 0));
            mine.addProperty("DiamondBal", 0);
            mine.addProperty("FreezeDiamond", 0);
            store.table("UserDiamond").add(mine);
        }
        String bal = nz(fieldName(mine, "DiamondBal"), "DiamondBal");
        BigDecimal pre = dec(str(mine, bal));
        mine.addProperty(bal, pre.add(BigDecimal.valueOf(got)));
        // the change as 交易记录 (Diamond/GetDiamondChangeList, DiamondItemModel) lists it, newest first; ChangeType 1 is
        // the 充值钻石 entry of the DiamondType dictionary its filter offers
        JsonObject c = new JsonObject();
        c.add("Id", newKey("DiamondChange", "Id"));
        c.add("SerialNo", newKey("DiamondChange", "SerialNo"));
        c.addProperty("UserID", num(uid, 0));
        c.addProperty("ChangeType", 1);
        c.addProperty("ChangeTypeStr", "充值钻石");
        c.addProperty("ChangeBal", got);
        c.addProperty("PreBal", pre);
        c.addProperty("CurBal", pre.add(BigDecimal.valueOf(got)));
        c.addProperty("Price", price);
        c.addProperty("Comment", "余额充值钻石");
        c.addProperty("RelaSerialNo", "");
        c.addProperty("ChangeDate", now());
        store.table("DiamondChange").add(0, c);
        return ok(f, new JsonPrimitive(got));
    }

    /** UserBankAdd / UserBankUpdate: BankID (the kind: 10 Alipay ...), BankUser, BankAcc, VerifyStr (the SMS code sent to
     *  the bound mobile). The withdrawal account is kept on the user, where UserInfoList shows it to 提现: BankID,
     *  BankUser, BankAcc, UserBankID and HaveBank "1". */
    private JsonObject userBank(Fam f, Map<String, JsonElement> p) {
        JsonObject u = userById(nz(userParam(p)));
        if (u == null) return fail(f, -102, "请先登录");
        JsonObject refused = checkSecrets(f, "UserBank", p);
        if (refused != null) return refused;
        if (nz(param(p, "BankID")).trim().isEmpty() || nz(param(p, "BankAcc")).trim().isEmpty() || nz(param(p, "BankUser")).trim().isEmpty())
            return fail(f, -1, "请填写完整的提现账户");
        if (param(p, "UserBankID") != null && !same(u.get("UserBankID"), nz(param(p, "UserBankID"))))
            return fail(f, -1, "提现账户不存在");
        if (nz(str(u, "UserBankID")).isEmpty()) u.addProperty("UserBankID", newKey(USERS, "UserBankID").getAsString());
        for (String k : new String[]{"BankID", "BankUser", "BankAcc"}) u.addProperty(k, param(p, k).trim());
        u.addProperty("HaveBank", "1");
        return base(f, 1, OK);
    }

    /** UserVerifySpecial: VerifyType 0 = VerifyStr is the answer to the user's security question (Answer), else the SMS
     *  code sent to the bound mobile. */
    private JsonObject verifySpecial(Fam f, Map<String, JsonElement> p) {
        JsonObject u = userById(nz(userParam(p)));
        if (u == null) return fail(f, -102, "请先登录");
        String v = nz(param(p, "VerifyStr")).trim();
        boolean ok = nz(param(p, "VerifyType")).trim().equals("0")
                ? !v.isEmpty() && v.equals(nz(str(u, "Answer")).trim())
                : codeMatches(nz(str(u, "BindMobile")), v);
        if (!ok) return fail(f, -1, nz(param(p, "VerifyType")).trim().equals("0") ? "密保答案不正确" : "验证码错误");
        u.addProperty("VerifyDate", now());
        return base(f, 1, OK);
    }

    /** revision/Focus, FocusNew, CancelFocus, BlackMember, CancelBlackMember (and the legacy AddBlack / RemoveMember, by
     *  MemberUserID): the caller follows / unfollows or blocks / unblocks FocusUserID. The follow is kept in MyFocus (what revision/MyFocusList reads: focususerid, nickname,
     *  iconurl ... of the user followed), the block in BlackUser (what BlackUserList reads: FocusUserID, NickName,
     *  IconUrl ...); a cancel removes the caller's entry. */
    private JsonObject relation(Fam f, Map<String, JsonElement> p, boolean block, boolean add) {
        JsonObject u = userById(nz(userParam(p)));
        if (u == null) return fail(f, -102, "请先登录");
        String coll = block ? "BlackUser" : "MyFocus";
        String other = nz(param(p, "FocusUserID") != null ? param(p, "FocusUserID") : param(p, "MemberUserID")).trim();
        JsonObject account = userById(other), who = account;   // who: else the game profile, below
        if (other.isEmpty() || same(u.get("UserID"), other)) return fail(f, -1, "用户不存在");
        for (Iterator<JsonObject> it = store.table(coll).iterator(); it.hasNext(); ) {
            JsonObject r = it.next();
            if (same(field(r, "UserID"), str(u, "UserID")) && same(field(r, "FocusUserID"), other)) {
                if (add) return base(f, 1, block ? "已拉黑" : "已关注");
                it.remove();
            }
        }
        if (!add) {
            if (!block)   // the other's follow is no longer mutual
                for (JsonObject m : store.table("MyFocus"))
                    if (same(field(m, "UserID"), other) && same(field(m, "FocusUserID"), str(u, "UserID")) && fieldName(m, "iseachfocus") != null)
                        m.addProperty(fieldName(m, "iseachfocus"), 0);
            return base(f, 1, OK);
        }
        // a room owner with no account record here is named by the game profile (UserInfo) the room card reads
        if (who == null) for (JsonObject r : store.table("UserInfo")) if (who == null && same(field(r, "UserID"), other)) who = r;
        String nick = who == null ? "" : nz(str(who, "NickName")), icon = who == null ? "" : nz(str(who, "IconUrl"));
        JsonObject r = new JsonObject();
        if (block) {
            r.add("ID", newKey(coll, "ID"));
            r.add("UserID", u.get("UserID"));
            r.addProperty("FocusUserID", num(other, 0));
            r.addProperty("MemberUserID", num(other, 0));   // the merchant's blacklist (vendorBill/BlackUserList) reads it so
            r.addProperty("NickName", nick);
            r.addProperty("IconUrl", icon);
            r.addProperty("Sign", who == null ? "" : nz(str(who, "MySign")));
            // "part,city,tier" as FollowAdapter splits it ("无": no city; tier 1 初级代练 ...; the level the profile shows)
            r.addProperty("Level", "0," + nz(who == null ? null : str(who, "City"), "无") + ","
                    + (account != null ? String.valueOf(powerLevel(account, profileGame(other))) : nz(who == null ? null : str(who, "PowerLevel"), "1")));
            r.addProperty("Online", 0);
            r.addProperty("IsCloseBtn", 0);
        } else {
            r.addProperty("focususerid", num(other, 0));
            r.add("UserID", u.get("UserID"));
            r.addProperty("nickname", nick);
            r.addProperty("iconurl", icon);
            JsonObject info = null;   // the tier and game 我的关注 shows, as his page reads them: his game profile, else his settings, else 王者荣耀
            for (JsonObject i : store.table("UserInfo")) if (info == null && same(field(i, "UserID"), other)) info = i;
            for (JsonObject i : store.table("UserSet")) if (info == null && same(field(i, "UserID"), other)) info = i;
            r.addProperty("gameid", num(info == null ? null : str(info, "GameID"), 107));
            r.addProperty("game", info == null ? "王者荣耀" : nz(str(info, "Game")));
            r.addProperty("powerlevel", num(nz(info == null ? null : str(info, "PowerLevel"), who == null ? null : str(who, "PowerLevel")), 1));
            r.addProperty("isclosebtn", 0);
            boolean back = false;   // a follow back makes both entries mutual
            for (JsonObject m : store.table("MyFocus"))
                if (same(field(m, "UserID"), other) && same(field(m, "FocusUserID"), str(u, "UserID"))) {
                    m.addProperty(fieldName(m, "iseachfocus") == null ? "iseachfocus" : fieldName(m, "iseachfocus"), 1);
                    back = true;
                }
            r.addProperty("iseachfocus", back ? 1 : 0);
            r.addProperty("islock", 0);
            r.addProperty("roomid", 0);
            r.addProperty("stamp", System.currentTimeMillis() / 1000);
        }
        store.table(coll).add(r);
        return base(f, 1, block ? "已拉黑" : "已关注");
    }

    /** Order Status values from which a party may ask for a quick refund (代练中, 待验收, 异常); 20 is 快速退款中. */
    private static final Set<String> QUICK_REFUNDABLE = new HashSet<>(Arrays.asList("12", "13", "14"));

    /** The caller's quick refund of an order (QuickRefund, by SerialNo), or null. */
    private JsonObject quickRefund(String serial) {
        JsonObject q = null;
        for (JsonObject r : store.table("QuickRefund")) if (same(r.get("SerialNo"), serial)) q = r;
        return q;
    }

    /** The order of SerialNo when the caller took it (the taker asks for a quick refund: OrderCheckTypeAc's taker side),
     *  else null. */
    private JsonObject takenOrder(JsonObject u, Map<String, JsonElement> p) {
        JsonObject o = order(nz(param(p, "SerialNo")).trim());
        return o == null || !same(o.get("AcceptUserID"), str(u, "UserID")) ? null : o;
    }

    /** order/GetQuickRefundBtn: SerialNo. [{Result, Msg, Amount, PayPassMsg}]: 1 while the order's taker may ask for a
     *  quick refund (the order in progress, to be checked or abnormal) or has asked for one (its details open), 2 (shown
     *  disabled) otherwise. Amount is the fee the request costs (SysParam QuickRefundFee, none when absent). */
    private JsonObject quickRefundBtn(Fam f, Map<String, JsonElement> p) {
        dueQuickRefunds();
        JsonObject o = order(nz(param(p, "SerialNo")).trim());   // the call names no user: the order's state decides
        if (o == null) return fail(f, -1, "订单不存在");
        boolean open = quickRefund(str(o, "SerialNo")) != null || QUICK_REFUNDABLE.contains(nz(str(o, "Status")).trim());
        BigDecimal fee = dec(sysParamValue("QuickRefundFee"));
        JsonObject b = new JsonObject();
        b.addProperty("Result", open ? 1 : 2);
        b.addProperty("Msg", open ? "系统核实后退款至发单者账户" : "当前订单状态不能快速退款");
        b.addProperty("Err", "");
        b.addProperty("Amount", fee);
        b.addProperty("PayPassMsg", fee.signum() > 0 ? "快速退款需支付" + fee.toPlainString() + "元核实费用" : "");
        JsonArray a = new JsonArray();
        a.add(b);
        return ok(f, a);
    }

    /** order/SelectOrderQuickRefundRecord: SerialNo. The order's quick refund as QuickRefundAc reads it: the request when
     *  one was made (Status 1 系统核实中 with the seconds of checking left, 2 refunded, 3 cancelled), else the one the
     *  caller may make (Status 0: the order's price to be refunded). */
    private JsonObject quickRefundRecord(Fam f, Map<String, JsonElement> p) {
        JsonObject u = userById(nz(userParam(p)));
        if (u == null) return fail(f, -102, "请先登录");
        dueQuickRefunds();
        JsonObject o = takenOrder(u, p);
        if (o == null) return fail(f, -1, "订单不存在");
        JsonObject q = quickRefund(str(o, "SerialNo"));
        JsonObject r;
        if (q != null) {
            r = visible(q);
            Long age = quickRefundAge(q);   // no date kept: nothing left to count
            long left = age == null ? 0 : Math.max(0, num(str(q, "VerifyMinute"), 0) * 60L - age / 1000);
            r.addProperty("VerifySecond", same(q.get("Status"), "1") ? left : 0);
        } else {
            r = new JsonObject();
            r.addProperty("SerialNo", str(o, "SerialNo"));
            r.addProperty("Status", 0);
            r.addProperty("Reason", "接单者申请快速退款");
            r.addProperty("RefundAmount", dec(str(o, "Price")));
            r.addProperty("RefundTotalAmount", 0);
            r.addProperty("VerifyAmount", 0);
            r.addProperty("Remark", "申请后系统将核实订单，核实通过后退款");
            r.addProperty("Describe", "");
            r.addProperty("VerifyMinute", 10);
            r.addProperty("VerifySecond", 0);
            r.addProperty("HideMinute", 0);
            r.addProperty("HideSend", 0);
            r.addProperty("HideTime", "");
            r.addProperty("CreateDate", "");
        }
        JsonArray a = new JsonArray();
        a.add(r);
        return ok(f, a);
    }

    /** order/InsertOrderQuickRefundRecord: SerialNo, PayPass, Reason. After the pay password, the taker of a refundable
     *  order asks for its quick refund: the request is kept in QuickRefund (Status 1 系统核实中, ten minutes of checking) and the
     *  order turns 快速退款中 (Status 20), its former Status kept for a cancel. The check's fee (SysParam QuickRefundFee, what
     *  GetQuickRefundBtn announces) is paid from the spendable balance and kept as VerifyAmount. */
    private JsonObject quickRefundApply(Fam f, Map<String, JsonElement> p) {
        JsonObject u = userById(nz(userParam(p)));
        if (u == null) return fail(f, -102, "请先登录");
        if (!payPassMatches(u, param(p, "PayPass"))) return fail(f, -3, "支付密码不正确");
        JsonObject o = takenOrder(u, p);
        if (o == null) return fail(f, -1, "订单不存在");
        if (quickRefund(str(o, "SerialNo")) != null) return fail(f, -1, "该订单已申请过快速退款");
        if (!QUICK_REFUNDABLE.contains(nz(str(o, "Status")).trim())) return fail(f, -106, "订单状态已改变");
        BigDecimal fee = dec(sysParamValue("QuickRefundFee"));
        if (spendable(u).compareTo(fee) < 0) return fail(f, -1, "余额不足");
        JsonObject q = new JsonObject();
        q.add("ID", newKey("QuickRefund", "ID"));
        q.addProperty("SerialNo", str(o, "SerialNo"));
        q.add("UserID", u.get("UserID"));
        q.addProperty("Reason", nz(param(p, "Reason")));
        q.addProperty("RefundAmount", dec(str(o, "Price")));
        q.addProperty("RefundTotalAmount", 0);
        q.addProperty("VerifyAmount", fee);
        q.addProperty("Remark", "系统核实中，核实通过后退款");
        q.addProperty("Describe", "");
        q.addProperty("Status", 1);
        q.addProperty("VerifyMinute", 10);
        q.addProperty("HideMinute", 0);
        q.addProperty("HideSend", 0);
        q.addProperty("HideTime", "");
        q.add("OrderStatus", o.get("Status"));
        q.addProperty("CreateDate", now().replace(' ', 'T'));   // as QuickRefundAc reads it (cmTimeFormatsss)
        store.table("QuickRefund").add(q);
        u.addProperty("SumBal", dec(str(u, "SumBal")).subtract(fee));
        moneyChange(u, fee.negate(), 20, 21, "快速退款核实费", nz(str(o, "Title")), "快速退款核实费用", str(o, "SerialNo"));   // 支付
        o.addProperty("Status", 20);
        return base(f, 1, "已申请快速退款");
    }

    /** order/CancelOrderQuickRefundRecord: SerialNo. The request being checked is cancelled (Status 3, not to be asked
     *  again; the page offers to contact the publisher) and the order goes back to its former Status. Within the first
     *  minute of the request its fee (VerifyAmount) is given back; after it the fee is kept (QuickRefundAc's warning). */
    private JsonObject quickRefundCancel(Fam f, Map<String, JsonElement> p) {
        JsonObject u = userById(nz(userParam(p)));
        if (u == null) return fail(f, -102, "请先登录");
        JsonObject o = takenOrder(u, p);
        JsonObject q = o == null ? null : quickRefund(str(o, "SerialNo"));
        if (q == null || !same(q.get("Status"), "1")) return fail(f, -1, "没有核实中的快速退款");
        q.addProperty("Status", 3);
        q.addProperty("Remark", "快速退款已取消");
        o.add("Status", q.get("OrderStatus"));
        Long age = quickRefundAge(q);   // no date kept: the fee is kept
        if (age != null && age <= 60_000L) {
            BigDecimal fee = dec(str(q, "VerifyAmount"));
            u.addProperty("SumBal", dec(str(u, "SumBal")).add(fee));
            moneyChange(u, fee, 22, 14, "快速退款核实费退回", nz(str(o, "Title")), "一分钟内取消快速退款，核实费用退回", str(o, "SerialNo"));   // 退款
            q.addProperty("VerifyAmount", 0);
        }
        return base(f, 1, OK);
    }

    /** The milliseconds since a quick refund was asked for (its CreateDate, as quickRefundApply keeps it); null when no
     *  date is kept. */
    private static Long quickRefundAge(JsonObject q) {
        try {
            return System.currentTimeMillis() - new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).parse(nz(str(q, "CreateDate"))).getTime();
        } catch (java.text.ParseException e) {
            return null;
        }
    }

    /** share/GetUserMoneyRelated: the caller's diamonds (UserDiamond's DiamondBal), charm (the sum of the CharmChange
     *  entries) and gold (UserGold's GoldBal), with how many changes of each the user has (DiamondChange, CharmChange,
     *  GoldChange), as one object (UserFragment reads Result as UserData2.ResultBean). */
    private JsonObject moneyRelated(Fam f, Map<String, JsonElement> p) {
        String uid = userParam(p);
        if (uid == null || userById(uid) == null) return fail(f, -102, "请先登录");
        JsonObject o = new JsonObject();
        String[][] kinds = {{"Diamond", "UserDiamond", "DiamondBal", "DiamondChange"}, {"Charm", null, null, "CharmChange"},
                {"Gold", "UserGold", "GoldBal", "GoldChange"}};
        for (String[] k : kinds) {
            BigDecimal bal = BigDecimal.ZERO;
            int changes = 0;
            for (JsonObject r : store.table(k[3]))
                if (same(field(r, "UserID"), uid)) {
                    changes++;
                    if (k[1] == null) bal = bal.add(dec(str(r, nz(fieldName(r, "changebal"), "changebal"))));
                }
            if (k[1] != null)
                for (JsonObject r : store.table(k[1])) if (same(field(r, "UserID"), uid)) bal = dec(str(r, nz(fieldName(r, k[2]), k[2])));
            o.addProperty(k[0] + "Bal", bal);
            o.addProperty(k[0] + "ChangeCount", changes);
        }
        return ok(f, o);
    }

    /** revision/UpdateSettingTrends, UpdateSettingInviteBoss: OnOff, the switch of the caller's settings (UserSet, what
     *  revision/Setting reads) the action names. */
    private JsonObject userSwitch(Fam f, Map<String, JsonElement> p, String field) {
        String uid = userParam(p);
        if (uid == null || userById(uid) == null) return fail(f, -102, "请先登录");
        JsonObject set = null;
        for (JsonObject r : store.table("UserSet")) if (same(field(r, "UserID"), uid)) set = r;
        if (set == null) set = userSettings(uid);
        set.addProperty(field, num(param(p, "OnOff"), 0));
        return base(f, 1, OK);
    }

    /** A user's settings as the server opens them with the account: the taker's settings and switches (UserSet) and the
     *  no-password payment off (NoPwdSetting, at the limits its page offers: 100 a deposit, 2 a day). */
    private JsonObject userSettings(String uid) {
        JsonObject set = new JsonObject();
        set.addProperty("UserID", num(uid, 0));
        set.addProperty("GameID", 107);
        set.addProperty("Game", "王者荣耀");
        for (String k : new String[]{"IsPub", "IsCloseQQ", "IsCloseBtn", "IsGoodPrice", "IsGaoShou", "IsStudio1", "IsHighShow", "IsStudio",
                "Sex", "TrendsOnOff", "InviteBossOnOff"}) set.addProperty(k, 0);
        for (String k : new String[]{"LoLHeroes", "LoLPosition", "Heroes", "Position", "Zone", "MinServerRate", "MaxServerRate", "EwmUrl"})
            set.addProperty(k, "");
        set.addProperty("IsRecommendedPrice", false);
        store.table("UserSet").add(set);
        JsonObject pay = new JsonObject();
        pay.addProperty("UserID", num(uid, 0));
        pay.addProperty("NoPwdOnOff", 0);
        pay.addProperty("NoPwdBal", 100);
        pay.addProperty("NoPwdCount", 2);
        pay.addProperty("NoPwdTodayCount", 0);
        pay.addProperty("NoPwdTicketOnOff", 1);
        pay.addProperty("NoPwdInsurancePrice", 0);
        store.table("NoPwdSetting").add(pay);
        return set;
    }

    /** share/ShareOrder: SerialNo (an order of the hall, LevelOrder). The caller's share of it, [{Rule, Status, Link}]: the
     *  link ends in the share code (the 口令 the share text puts between ¥ marks), one per user and order, kept in
     *  ShareOrder; Rule and Status (1: sharing is rewarded) come from the ShareOrderRule record. */
    private JsonObject shareOrder(Fam f, Map<String, JsonElement> p) {
        JsonObject u = userById(nz(userParam(p)));
        if (u == null) return fail(f, -102, "请先登录");
        JsonObject o = order(nz(param(p, "SerialNo")).trim());
        if (o == null) return fail(f, -1, "订单不存在");
        JsonObject share = null;
        for (JsonObject r : store.table("ShareOrder"))
            if (same(r.get("SerialNo"), str(o, "SerialNo")) && same(r.get("UserID"), str(u, "UserID"))) share = r;
        if (share == null) {
            JsonObject rule = store.table("ShareOrderRule").isEmpty() ? new JsonObject() : store.table("ShareOrderRule").get(0);
            String code = random(8);
            share = new JsonObject();
            share.addProperty("SerialNo", str(o, "SerialNo"));
            share.add("UserID", u.get("UserID"));
            share.addProperty("Code", code);
            share.addProperty("Link", BackendServer.baseUrl() + "s/" + code);
            share.addProperty("Rule", nz(str(rule, "Rule")));
            share.addProperty("Status", num(str(rule, "Status"), 0));
            share.addProperty("CreateDate", now());
            store.table("ShareOrder").add(share);
        }
        JsonObject one = new JsonObject();
        for (String k : new String[]{"Rule", "Status", "Link"}) one.add(k, share.get(k));
        JsonArray a = new JsonArray();
        a.add(one);
        return ok(f, a);
    }

    /** match/CreateRoom: Title, RoomStatus, SerialNo, ZoneServerID, GoodAtPosition, Segment, TeamMode, LevelLimit,
     *  HomeSegment. The caller's team-up room, kept in Room with the fields the room list and GetRoomInfo read (lower case)
     *  and a new roomno ("DR", the game id of its zone-server, a number: the app reads the game from characters 2-5);
     *  the caller joins it as its owner. Result: the roomno. */
    private JsonObject matchRoomCreate(Fam f, Map<String, JsonElement> p) {
        JsonObject u = userById(nz(userParam(p)));
        if (u == null) return fail(f, -102, "请先登录");
        if (nz(param(p, "Title")).trim().isEmpty()) return fail(f, -1, "请填写房间标题");
        String[] zone = zoneNames(param(p, "ZoneServerID"));
        JsonObject r = new JsonObject();
        for (Map.Entry<String, JsonElement> e : p.entrySet())
            if (!SYSTEM.contains(e.getKey().toLowerCase(Locale.ROOT)) && e.getValue().isJsonPrimitive())
                r.add(e.getKey().toLowerCase(Locale.ROOT), e.getValue().deepCopy());
        String game = zone == null ? "000" : String.format("%03d", num(zone[0], 0));
        r.addProperty("roomno", "DR" + game + newKey("Room", "id").getAsString());
        r.add("id", newKey("Room", "id"));
        r.add("userid", u.get("UserID"));
        r.addProperty("nickname", nz(str(u, "NickName")));
        r.addProperty("iconurl", nz(str(u, "IconUrl")));
        r.addProperty("zoneservername", zone == null ? "" : zone[2] + "-" + zone[3]);
        r.addProperty("ishomeowner", 1);
        r.addProperty("createdate", now());
        store.table("Room").add(r);
        join(u, r, true);
        JsonObject o = base(f, 1, "创建房间成功");
        o.add("Result", r.get("roomno"));
        return o;
    }

    /** match/GoRoom (RoomNo, GoodAtPosition, HomeSegment, Segment) and match/OutRoom (RoomNo): the caller joins or leaves
     *  the room's people (RoomMember, what GetMemberList reads); the room's lines tell it (RoomMsg type 0 joined,
     *  1 left). */
    private JsonObject matchRoomMove(Fam f, Map<String, JsonElement> p, boolean in) {
        JsonObject u = userById(nz(userParam(p)));
        if (u == null) return fail(f, -102, "请先登录");
        JsonObject room = null;
        for (JsonObject r : store.table("Room")) if (same(field(r, "roomno"), nz(param(p, "RoomNo")).trim())) room = r;
        if (room == null) return fail(f, -1, "房间不存在");
        boolean there = false;
        for (Iterator<JsonObject> it = store.table("RoomMember").iterator(); it.hasNext(); ) {
            JsonObject m = it.next();
            if (!same(m.get("roomno"), str(room, "roomno")) || !same(m.get("userid"), str(u, "UserID"))) continue;
            there = true;
            if (!in) it.remove();
        }
        if (in && !there) {
            JsonObject m = join(u, room, false);
            for (String k : new String[]{"GoodAtPosition", "HomeSegment", "Segment"})
                if (param(p, k) != null) m.addProperty(k.toLowerCase(Locale.ROOT), param(p, k));
        }
        if (in != there) {
            JsonObject line = new JsonObject();
            line.add("id", newKey("RoomMsg", "id"));
            line.addProperty("roomno", str(room, "roomno"));
            line.addProperty("msg", nz(str(u, "NickName")) + (in ? "进入了房间" : "离开了房间"));
            line.addProperty("type", in ? 0 : 1);
            line.add("userid", u.get("UserID"));
            line.addProperty("nickname", nz(str(u, "NickName")));
            line.addProperty("senddate", now());
            store.table("RoomMsg").add(line);
        }
        return base(f, 1, OK);
    }

    /** The user as one of the room's people (RoomMember), in the fields the room's member list reads. */
    private JsonObject join(JsonObject u, JsonObject room, boolean owner) {
        JsonObject m = new JsonObject();
        m.add("id", newKey("RoomMember", "id"));
        m.addProperty("roomno", str(room, "roomno"));
        m.add("userid", u.get("UserID"));
        m.addProperty("nickname", nz(str(u, "NickName")));
        m.addProperty("iconurl", nz(str(u, "IconUrl")));
        for (String k : new String[]{"goodatposition", "homesegment", "segment"}) if (room.has(k)) m.add(k, room.get(k));
        m.addProperty("ishomeowner", owner ? 1 : 0);
        m.addProperty("createdate", now());
        store.table("RoomMember").add(m);
        return m;
    }

    /** match/SendMsg: RoomNo, Msg, Type, Nickname: a line the caller says in a double-row room, kept in RoomMsg with the
     *  fields the room's message list reads (msg, nickname, senddate, type, userid) and its roomno. */
    private JsonObject roomMsgSend(Fam f, Map<String, JsonElement> p) {
        JsonObject u = userById(nz(userParam(p)));
        if (u == null) return fail(f, -102, "请先登录");
        String room = nz(param(p, "RoomNo")).trim(), msg = nz(param(p, "Msg")).trim();
        if (room.isEmpty()) return fail(f, -1, "房间不存在");
        if (msg.isEmpty()) return fail(f, -1, "请不要发送空消息");
        JsonObject m = new JsonObject();
        m.add("id", newKey("RoomMsg", "id"));
        m.addProperty("roomno", room);
        m.addProperty("msg", msg);
        m.addProperty("type", num(param(p, "Type"), 3));
        m.add("userid", u.get("UserID"));
        m.addProperty("nickname", nz(param(p, "Nickname"), nz(str(u, "NickName"))));
        m.addProperty("senddate", now());
        store.table("RoomMsg").add(m);
        return base(f, 1, OK);
    }

    /** match/GetMsgList: RoomNo, SendDate (seconds; 0 = the whole history): the room's lines (RoomMsg) sent after it,
     *  oldest first. */
    private JsonObject roomMsgList(Fam f, Map<String, JsonElement> p) {
        String room = nz(param(p, "RoomNo")).trim();
        long after = 0;
        try {
            after = Long.parseLong(nz(param(p, "SendDate")).trim());
        } catch (NumberFormatException e) {
            // no date: the whole history
        }
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        fmt.setTimeZone(java.util.TimeZone.getTimeZone("GMT+8"));   // the wall time the app reads senddate in (TimeUtil)
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject r : store.table("RoomMsg")) {
            if (!same(field(r, "roomno"), room)) continue;
            long sent;
            try {
                sent = fmt.parse(nz(str(r, "senddate"))).getTime() / 1000;
            } catch (java.text.ParseException e) {
                sent = 0;
            }
            if (after <= 0 || sent > after) hits.add(r);
        }
        return many(f, "RoomMsg", hits, hits.size());
    }

    /** revision/UnReadCount1: the caller's unread counts as MainActivity's tab dot and MyMessageFragment read them,
     *  [{UnReadMail, UnReadMsg, UnReadActivity, OrderMsg}]: the caller's records of Mail (order-state mails, CreateUserID 1,
     *  for 订单状态; system messages, the other mails, for 系统消息), TrendsMsg (interactions) and the order chats' messages (OrderMsgList's unRead) not read yet. */
    private JsonObject unReadCount(Fam f, Map<String, JsonElement> p) {
        String uid = userParam(p);
        if (uid == null || userById(uid) == null) return fail(f, -102, "请先登录");
        JsonObject counts = new JsonObject();
        String[][] kinds = {{"UnReadMail", "Mail"}, {"UnReadMsg", "Mail"}, {"UnReadActivity", "TrendsMsg"}};
        for (String[] k : kinds) {
            int n = 0;
            for (JsonObject r : store.table(k[1]))
                if (same(field(r, "UserID"), uid) && !isRead(r) && (!k[1].equals("Mail") || orderStateMail(r) == k[0].equals("UnReadMail"))) n++;
            counts.addProperty(k[0], n);
        }
        int chats = 0;
        for (JsonObject row : orderChats(uid)) chats += num(str(row, "unRead"), 0);
        counts.addProperty("OrderMsg", chats);
        JsonArray a = new JsonArray();
        a.add(counts);
        return ok(f, a);
    }

    /** A record's read mark (isRead / IsRead, true or 1); a record without one is unread. */
    private static boolean isRead(JsonObject r) {
        JsonElement v = field(r, "isRead");
        return v != null && v.isJsonPrimitive() && (v.getAsString().equalsIgnoreCase("true") || v.getAsString().equals("1"));
    }

    /** revision/MailMarkRead (MailIDs, comma-separated) and AllMailMarkRead: the caller's mails are marked read, where
     *  MailList and UnReadCount1 read the mark. */
    private JsonObject mailMarkRead(Fam f, Map<String, JsonElement> p, boolean all) {
        String uid = userParam(p);
        if (uid == null || userById(uid) == null) return fail(f, -102, "请先登录");
        Set<String> ids = new HashSet<>();
        for (String id : nz(param(p, "MailIDs")).split(",")) if (!id.trim().isEmpty()) ids.add(id.trim());
        for (JsonObject r : store.table("Mail")) {
            if (!same(field(r, "UserID"), uid)) continue;
            boolean hit = all;
            for (String id : ids) hit |= same(r.get("ID"), id);
            if (!hit) continue;
            String flag = nz(fieldName(r, "isRead"), "isRead");
            if (r.has(flag) && r.get(flag).isJsonPrimitive() && r.get(flag).getAsJsonPrimitive().isBoolean()) r.addProperty(flag, true);
            else r.addProperty(flag, 1);
        }
        return base(f, 1, OK);
    }

    /** revision/OneScoreCheckPay: whether the pay order the app started (GetPayInfo with this NonceStr) has been paid:
     *  ReturnCode 1 once it is (Status 1), else 0; nothing here marks it paid. */
    private JsonObject oneScoreCheckPay(Fam f, Map<String, JsonElement> p) {
        String nonce = nz(param(p, "NonceStr")).trim();
        for (JsonObject o : store.table("PayOrder"))
            if (!nonce.isEmpty() && same(o.get("NonceStr"), nonce) && same(o.get("Status"), "1")) return base(f, 1, "已支付");
        return base(f, 0, "未支付");
    }

    /** activity/TrainingGoldExchange1: UserID, Id = a reward of ActivityConfig (its price in 代练金 is Value1). The user's
     *  代练金 (TrainingGold on the user, what UserInfoList shows) pays for it; refused when it is short. The exchange is
     *  kept in TrainingGoldExchange. Reply: ReturnCode with the text in Message, Result [{Result, Err}]. */
    private JsonObject trainingGoldExchange(Fam f, Map<String, JsonElement> p) {
        JsonObject u = userById(nz(userParam(p)));
        if (u == null) return fail(f, -102, "请先登录");
        JsonObject item = null;
        for (JsonObject r : store.table("ActivityConfig")) if (same(field(r, "Id"), nz(param(p, "Id")))) item = r;
        JsonObject o;
        int code;
        String msg;
        BigDecimal cost = item == null ? BigDecimal.ZERO : dec(str(item, nz(fieldName(item, "Value1"), "Value1")));
        BigDecimal have = dec(str(u, nz(fieldName(u, "TrainingGold"), "TrainingGold")));
        if (item == null) { code = 0; msg = "奖励不存在"; }
        else if (have.compareTo(cost) < 0) { code = 0; msg = "代练金不足，还需" + cost.subtract(have).stripTrailingZeros().toPlainString() + "代练金"; }
        else {
            u.addProperty(nz(fieldName(u, "TrainingGold"), "TrainingGold"), have.subtract(cost));
            JsonObject x = new JsonObject();
            x.add("ID", newKey("TrainingGoldExchange", "ID"));
            x.add("UserID", u.get("UserID"));
            x.add("Id", item.get(fieldName(item, "Id")));
            x.addProperty("Name", nz(str(item, "Name")));
            x.addProperty("TrainingGold", cost);
            x.addProperty("CreateDate", now());
            store.table("TrainingGoldExchange").add(x);
            JsonObject rec = new JsonObject();   // the spending 收益明细 lists (Type 1)
            rec.add("ID", newKey("TrainingGoldRecord", "ID"));
            rec.add("UserID", u.get("UserID"));
            rec.addProperty("Type", 1);
            rec.addProperty("TypeStr", "兑换" + nz(str(item, "Name")));
            rec.addProperty("ChangeBal", cost.negate());
            rec.addProperty("NickName", nz(str(u, "NickName")));
            rec.addProperty("CreateDate", now());
            store.table("TrainingGoldRecord").add(rec);
            code = 1;
            msg = "兑换成功";
        }
        o = base(f, code, msg);
        JsonObject one = new JsonObject();
        one.addProperty("Result", code);
        one.addProperty("Err", code == 1 ? "" : msg);
        JsonArray a = new JsonArray();
        a.add(one);
        o.add("Result", a);
        return o;
    }

    /** activity/SelectTrainingGoldRecordList2: the caller's 代练金 changes (TrainingGoldRecord) of the Type asked (0 all,
     *  1 spent, 2 earned), newest first, the page CurrentPage of PageSize, as TrainingData reads them:
     *  Result {Table: [records], Table1: [{Total}]}. */
    private JsonObject trainingGoldRecords(Fam f, Map<String, JsonElement> p) {
        List<JsonObject> mine = callerRecords("TrainingGoldRecord", p);
        java.util.Collections.reverse(mine);
        JsonArray table = new JsonArray();
        for (JsonObject r : page(mine, param(p, "CurrentPage"), param(p, "PageSize")))
            table.add(visible(r));
        JsonObject total = new JsonObject();
        total.addProperty("Total", mine.size());
        JsonArray table1 = new JsonArray();
        table1.add(total);
        JsonObject result = new JsonObject();
        result.add("Table", table);
        result.add("Table1", table1);
        return ok(f, result);
    }

    /** share/GetBrowseBySerialNos: list = "[{ID:1,SerialNo:...},...]", the orders of the user's footprints; each order
     *  that still stands, with its Status as the footprint shows it: "已被抢" once taken, else "未接手" (10 待审核, 11). */
    private JsonObject browseBySerialNos(Fam f, Map<String, JsonElement> p) {
        JsonArray out = new JsonArray();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("SerialNo\\s*:\\s*\"?([^,}\"]+)").matcher(nz(param(p, "list")));
        while (m.find()) {
            JsonObject o = order(m.group(1).trim());
            if (o == null) continue;
            JsonObject r = new JsonObject();   // the order's public fields (FootMarkState), not its game account
            for (String k : new String[]{"SerialNo", "Title", "IsPub", "GameID", "Game", "Zone", "Server", "Ensure", "TimeLimit", "Price", "Actor"})
                if (field(o, k) != null) r.add(k, field(o, k).deepCopy());
            r.addProperty("Status", num(str(o, "Status"), 0) <= 11 ? "未接手" : "已被抢");
            out.add(r);
        }
        return ok(f, out);
    }

    /** order/SelectUserLock: the caller's lock state as a list of one (UserLockModel); a user with no lock record is not
     *  locked (IsLock 0). */
    private JsonObject userLock(Fam f, Map<String, JsonElement> p) {
        if (userParam(p) == null) return fail(f, -102, "请先登录");
        JsonArray out = new JsonArray();
        for (JsonObject r : callerRecords("UserLock", p)) out.add(visible(r));
        if (out.size() == 0) {
            JsonObject none = new JsonObject();
            none.addProperty("UserID", num(userParam(p), 0));
            none.addProperty("IsLock", 0);
            for (String k : new String[]{"LockComment", "OrderSerialNo", "RepPrice", "ButTxt"}) none.addProperty(k, "");
            out.add(none);
        }
        return ok(f, out);
    }

    /** share/SelectUserMoneyChangeDetails: one of the caller's money changes (SerialNo), read by 明细详情 as one object;
     *  the detail names the kind (TypeName) with the text the list shows as MoneyType, and ApplyDate is "" when the
     *  change had no application (the screen relabels its rows on a non-empty ApplyDate). */
    private JsonObject moneyChangeDetail(Fam f, Map<String, JsonElement> p) {
        List<JsonObject> mine = callerRecords("MoneyChange", p);
        if (mine.isEmpty()) return fail(f, -1, "记录不存在");
        JsonObject r = visible(mine.get(0));
        if (str(r, "TypeName") == null || r.get("TypeName").getAsJsonPrimitive().isNumber()) r.addProperty("TypeName", nz(str(r, "MoneyType")));
        if (str(r, "ApplyDate") == null) r.addProperty("ApplyDate", "");
        return ok(f, r);
    }

    /** revision/GameHeroes: the heroes of a game (GameID; 0 any) as the hero filters read them, a list of names in Result
     *  (AllHeroEntity), from the GameHero records {GameID, Hero}. */
    private JsonObject gameHeroes(Fam f, Map<String, JsonElement> p) {
        String game = nz(param(p, "GameID")).trim();
        JsonArray names = new JsonArray();
        for (JsonObject r : store.table("GameHero"))
            if ((ANY.contains(game.toLowerCase(Locale.ROOT)) || same(field(r, "GameID"), game)) && str(r, "Hero") != null) names.add(str(r, "Hero"));
        JsonObject o = ok(f, names);
        o.add("Result1", new JsonArray());
        return o;
    }

    // ---------------------------------------------------------------- hall

    /** revision/SelectAutomaticAcceptPercentage: GameId, GameLevelType (1 代练, 2 陪练). The price rule of 自动接单's price
     *  dialog for the game and kind, as one object {PriceProportion, Content, OrderContent, IsGoodPrice} (the game's
     *  AutomaticAcceptPercentage record; a record without GameLevelType: either kind). */
    private JsonObject autoAcceptPercentage(Fam f, Map<String, JsonElement> p) {
        String game = nz(param(p, "GameId")).trim(), kind = nz(param(p, "GameLevelType")).trim();
        for (JsonObject r : store.table("AutomaticAcceptPercentage"))
            if (same(field(r, "GameId"), game) && (field(r, "GameLevelType") == null || same(field(r, "GameLevelType"), kind))) return ok(f, visible(r));
        return fail(f, -1, "记录不存在");
    }

    /** revision/SelectUserAutomaticAcceptCount: the 自动接单 setting being made (GameId, MinPrice ...). How many of
     *  yesterday's orders of the game (LevelOrder, by CreateDate) it would have taken at its lowest price, as
     *  [{RowNumber}] (自动接单设置's 保存 reads the first). */
    private JsonObject autoAcceptCount(Fam f, Map<String, JsonElement> p) {
        String game = nz(param(p, "GameId")).trim(), day = java.time.LocalDate.now().minusDays(1).toString();
        BigDecimal min = dec(param(p, "MinPrice"));
        int n = 0;
        for (JsonObject r : store.table("LevelOrder"))
            if (same(field(r, "GameID"), game) && nz(str(r, "CreateDate")).startsWith(day) && dec(str(r, "Price")).compareTo(min) >= 0) n++;
        JsonObject row = new JsonObject();
        row.addProperty("RowNumber", n);
        return many(f, "LevelOrder", java.util.Collections.singletonList(row), 1);
    }

    /** revision/SelectAutomaticAcceptPriceType: UserID, GameId. The price modes 自动接单 offers in the game (PriceType, a
     *  comma list, from the game's AutomaticAcceptPriceType record; "1" when none) and the caller's trainer level there
     *  (PowerLevel of the NewUserLevel record, 1 when none), as one object. */
    private JsonObject autoAcceptPriceType(Fam f, Map<String, JsonElement> p) {
        String uid = userParam(p), game = nz(param(p, "GameId")).trim();
        if (uid == null) return fail(f, -102, "请先登录");
        JsonObject o = new JsonObject();
        o.addProperty("PriceType", "1");
        for (JsonObject r : store.table("AutomaticAcceptPriceType")) if (same(field(r, "GameId"), game)) o.addProperty("PriceType", nz(str(r, "PriceType")));
        o.addProperty("PowerLevel", 1);
        for (JsonObject r : store.table("NewUserLevel"))
            if (same(field(r, "UserID"), uid) && same(field(r, "GameID"), game)) o.addProperty("PowerLevel", num(str(r, "PowerLevel"), 1));
        return ok(f, o);
    }

    /** A payment sent with no pay password: allowed when the user has switched no-password payment on (NoPwdSetting
     *  NoPwdOnOff 1, what user/Setting saves) and the amount is within its limit (NoPwdBal). */
    private boolean noPasswordAllows(JsonObject u, BigDecimal amount) {
        for (JsonObject r : store.table("NoPwdSetting"))
            if (same(field(r, "UserID"), str(u, "UserID")) && same(field(r, "NoPwdOnOff"), "1")) return amount.compareTo(dec(str(r, "NoPwdBal"))) <= 0;
        return false;
    }

    /** The hall's grabbed lists (NetworkTools.AlreadyOrderList's IsPub 8 to 14, shown under the waiting orders as 已被抢). */
    private static final Set<String> GRABBED_LISTS = new HashSet<>(Arrays.asList("8", "9", "10", "11", "12", "14"));
    /** An order's game account, which only its publisher and its taker see. */
    private static final String[] ORDER_ACCOUNT = {"GameAcc", "GamePass", "GameMobile"};

    /** LevelOrderList: the order hall's list (HomePresenters; also the search, similar and publisher lists). IsPub names
     *  the channel (SIMILAR_KINDS) of the orders still waiting for a taker (Status 11), or one of the grabbed lists
     *  (GRABBED_LISTS: the orders taken and not finished); ZoneID and ServerID the zone and server in the order's
     *  ZoneServerID (game, 4-digit zone, 3-digit server), PGType (1 安卓, 2 苹果) the platform the game's zone list puts
     *  that code under; Price_Str "min_max" a price range; Focused 1 the orders of the users the caller follows;
     *  Sort_Str "Field_ASC" or "Field_DESC" the order of the rows (else the newest first); SearchStr words of the order
     *  or its publisher's UID (TA的订单 asks by it), not its taker's; the rest as any read. Rows of other users' orders
     *  leave out the game account. The exclude order (the one similar orders are sought for) is not listed. */
    private JsonObject hallOrders(Fam f, Map<String, JsonElement> p, String exclude) {
        String isPub = nz(param(p, "IsPub")).trim(), uid = userParam(p);
        boolean grabbed = GRABBED_LISTS.contains(isPub);
        Set<String> kinds = grabbed || ANY.contains(isPub) ? null : SIMILAR_KINDS.getOrDefault(isPub, Collections.singleton(isPub));
        Map<String, JsonElement> q = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        q.putAll(p);
        for (String k : new String[]{"PGType", "ZoneID", "ServerID", "Price_Str", "Focused", "Sort_Str", "Status", "IsPub"}) q.remove(k);
        String pg = nz(param(p, "PGType")).trim(), zone = nz(param(p, "ZoneID")).trim(), server = nz(param(p, "ServerID")).trim();
        String[] range = nz(param(p, "Price_Str")).split("_");
        Set<String> followed = new HashSet<>();
        for (JsonObject r : store.table("MyFocus")) if (uid != null && same(field(r, "UserID"), uid)) followed.add(nz(str(r, "focususerid")));
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject r : store.table("LevelOrder")) {
            String status = nz(str(r, "Status")).trim(), code = nz(str(r, "ZoneServerID")).trim();
            if (grabbed ? num(status, 0) <= 11 || FINISHED.contains(status) : !status.equals("11")) continue;
            if (kinds != null && !kinds.contains(nz(str(r, "IsPub")).trim())) continue;
            JsonObject row = visible(r);   // a search word finds no order by another user's game account
            if (uid == null || !same(field(r, "CreateUserID"), uid) && !same(field(r, "AcceptUserID"), uid))
                for (String k : ORDER_ACCOUNT) row.remove(k);
            JsonObject seen = row.deepCopy(), creator = userById(nz(str(r, "CreateUserID")));
            seen.remove("AcceptUID");
            if (creator != null) seen.add("CreateUID", creator.get("UID"));
            if (!matches(f, seen, q) || exclude != null && same(r.get("SerialNo"), exclude)) continue;
            if (!ANY.contains(pg) && !pg.equals(platform(code))) continue;
            if (!ANY.contains(zone) && (code.length() < 7 || num(code.substring(3, 7), -1) != num(zone, -2))) continue;
            if (!ANY.contains(server) && (code.length() < 8 || num(code.substring(7), -1) != num(server, -2))) continue;
            BigDecimal price = dec(str(r, "Price"));
            if (range.length == 2 && (price.compareTo(dec(range[0])) < 0 || price.compareTo(dec(range[1])) > 0)) continue;
            if ("1".equals(nz(param(p, "Focused")).trim()) && !followed.contains(nz(str(r, "CreateUserID")))) continue;
            hits.add(row);
        }
        String[] sort = nz(param(p, "Sort_Str")).trim().split("_");
        if (sort.length == 2)
            hits.sort((a, b) -> (sort[1].equalsIgnoreCase("DESC") ? -1 : 1) * dec(str(a, sort[0])).compareTo(dec(str(b, sort[0]))));
        else hits.sort((a, b) -> nz(str(b, "CreateDate")).compareTo(nz(str(a, "CreateDate"))));
        return many(f, "LevelOrder", page(hits, param(p, "PageIndex"), param(p, "PageSize")), hits.size());
    }

    /** share/HotSearchWord1: the hot search words of a game (GameID; 0 any) as the hall's search screen reads them, a
     *  list of words in Result (HotSearchWord), from the HotSearchWord records {GameID, Word}, by Sort. */
    private JsonObject hotSearchWords(Fam f, Map<String, JsonElement> p) {
        String game = nz(param(p, "GameID")).trim();
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject r : store.table("HotSearchWord"))
            if ((ANY.contains(game.toLowerCase(Locale.ROOT)) || same(field(r, "GameID"), game)) && str(r, "Word") != null) hits.add(r);
        hits.sort((a, b) -> num(str(a, "Sort"), 0) - num(str(b, "Sort"), 0));
        JsonArray words = new JsonArray();
        for (JsonObject r : hits) words.add(str(r, "Word"));
        JsonObject o = ok(f, words);
        o.addProperty("Result1", "");
        return o;
    }

    /** The platform (PGType of the game's GameZoneServerList record) whose zones hold a server of this code; "" when none. */
    private String platform(String code) {
        for (JsonObject g : store.table("GameZoneServerList"))
            for (JsonElement pg : g.has("PGList") ? g.getAsJsonArray("PGList") : new JsonArray())
                if (pg.toString().contains("\"Code\":\"" + code + "\"")) return nz(str(pg.getAsJsonObject(), "PGType"));
        return "";
    }

    /** The records' IsPub values that LevelOrderList(_Similar)'s IsPub names: OrderDetails and SimilarOrderActvity send 2
     *  for an order of IsPub 0 or 4, 3 for IsPub 2 and 6 for IsPub 3, and any other IsPub (6 among them) as it is; the
     *  hall's tabs send 1 代练, 2 指定 (内部) and 6 陪练. */
    private static final Map<String, Set<String>> SIMILAR_KINDS = new HashMap<>();
    static {
        SIMILAR_KINDS.put("2", new HashSet<>(Arrays.asList("0", "4")));
        SIMILAR_KINDS.put("3", new HashSet<>(Collections.singletonList("2")));
        SIMILAR_KINDS.put("6", new HashSet<>(Arrays.asList("3", "6")));
    }

    /** LevelOrderList_Similar: SerialNo (the order shown), IsPub (in SIMILAR_KINDS' numbering), GameID. The other orders
     *  of the game and kind still waiting for a taker, as the hall lists them (the order's Title and tiers name no filter). */
    private JsonObject similarOrders(Fam f, Map<String, JsonElement> p) {
        Map<String, JsonElement> q = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        q.putAll(p);
        for (String k : new String[]{"SerialNo", "Title", "LevelType", "STier", "ETier"}) q.remove(k);
        return hallOrders(f, q, nz(param(p, "SerialNo")).trim());
    }

    /** revision/ScoreList1 (大神推荐): the recommended takers of a game (Score records; UserID names the viewer). Hero keeps
     *  those whose Heroes (comma-separated) name it; the other parameters as any read; ScoreOrderBy 1 puts the best
     *  Score first, AcceptCountOrderBy 1 the most AcceptCount first. */
    private JsonObject scoreList(Fam f, Map<String, JsonElement> p) {
        Map<String, JsonElement> q = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        q.putAll(p);
        q.remove("UserID");
        q.remove("Hero");
        String hero = nz(param(p, "Hero")).trim();
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject r : store.table("Score"))
            if (matches(f, r, q) && (hero.isEmpty() || Arrays.asList(nz(str(r, "Heroes")).split("\\s*,\\s*")).contains(hero))) hits.add(r);
        String by = "1".equals(nz(param(p, "AcceptCountOrderBy")).trim()) ? "AcceptCount" : "1".equals(nz(param(p, "ScoreOrderBy")).trim()) ? "Score" : null;
        if (by != null) hits.sort((a, b) -> dec(str(b, by)).compareTo(dec(str(a, by))));
        return many(f, "Score", page(hits, param(p, "PageIndex"), param(p, "PageSize")), hits.size());
    }

    /** The order goes to taker u as 接单 gives it (代练中 12): the deposit (ensure) frozen from u's balance, the taker's
     *  names, the start, and the time left (LeaveTime, the order's TimeLimit in hours) and role (Actor) the taken order
     *  shows. */
    private void takeOrder(JsonObject o, JsonObject u, BigDecimal ensure) {
        freezeMoney(u, ensure, 2, "订单保证金", (nz(str(o, "Game")) + " " + nz(str(o, "Title"))).trim(), "接手订单冻结保证金", str(o, "SerialNo"));
        o.addProperty("Status", 12);
        o.add("AcceptUserID", u.get("UserID"));
        o.addProperty("AcceptUID", str(u, "UID"));
        o.addProperty("AcceptUserName", str(u, "NickName"));
        o.addProperty("StartDate", now());
        o.addProperty("LeaveTime", num(str(o, "TimeLimit"), 0) + "小时");
        if (str(o, "Actor") == null) o.addProperty("Actor", "");
    }

    /** orderBargainingSwitch/GettbBargainingRecordList1: UserID (the publisher), SerialNo, Sort (1 price low to high, 2 high
     *  to low, 3 hours short to long, 4 long to short). The bids on the caller's order (BargainingRecord, as bargainAdd
     *  keeps them) as 查看竞价 reads them (BargainingRecordModel: Id, UserId, Nickname, uid, BargainingAmount,
     *  BargainingHours, the order's Price, and the bid's rise over the order's price and hours in percent). */
    private JsonObject bargainList(Fam f, Map<String, JsonElement> p) {
        JsonObject u = userById(nz(userParam(p)));
        if (u == null) return fail(f, -102, "请先登录");
        JsonObject o = order(nz(param(p, "SerialNo")).trim());
        if (o == null || !same(o.get("CreateUserID"), str(u, "UserID"))) return fail(f, -1, "订单不存在");
        List<JsonObject> hits = new ArrayList<>();
        BigDecimal price = dec(str(o, "Price")), hours = dec(str(o, "TimeLimit"));
        for (JsonObject b : store.table("BargainingRecord")) {
            if (!same(b.get("SerialNo"), str(o, "SerialNo"))) continue;
            JsonObject bidder = userById(nz(str(b, "UserID")));
            JsonObject r = visible(b);
            r.add("Id", b.get("ID"));
            r.add("UserId", b.get("UserID"));
            r.addProperty("Nickname", nz(str(b, "NickName")));
            r.addProperty("uid", bidder == null ? "" : nz(str(bidder, "UID")));
            r.addProperty("Price", price);
            r.addProperty("MarkupPercentage", price.signum() == 0 ? BigDecimal.ZERO
                    : dec(str(b, "BargainingAmount")).subtract(price).multiply(BigDecimal.valueOf(100)).divide(price, 2, java.math.RoundingMode.HALF_UP));
            r.addProperty("TimeLimitPercentage", hours.signum() == 0 || num(str(b, "BargainingHours"), 0) <= 0 ? BigDecimal.ZERO
                    : dec(str(b, "BargainingHours")).subtract(hours).multiply(BigDecimal.valueOf(100)).divide(hours, 2, java.math.RoundingMode.HALF_UP));
            hits.add(r);
        }
        int sort = num(param(p, "Sort"), 1);
        String by = sort <= 2 ? "BargainingAmount" : "BargainingHours";
        hits.sort((a, b) -> (sort % 2 == 1 ? 1 : -1) * dec(str(a, by)).compareTo(dec(str(b, by))));
        for (int i = 0; i < hits.size(); i++) hits.get(i).addProperty("RowNumber", i + 1);
        return many(f, "BargainingRecord", hits, hits.size());
    }

    /** orderBargainingSwitch/AgreeBargainingRecord: UserId (the publisher), BargainingRecordId, PayPass. The publisher takes
     *  a bid on a waiting order of theirs: after the pay password the rise over the order's price is frozen from the
     *  publisher's balance with the price (a fall is released), and the order goes to the bidder (deposit frozen, as 接单)
     *  at the bid's price and hours (BargainingHours above 0); the bid is agreed (Status 1). Result "1" on success. */
    private JsonObject bargainAgree(Fam f, Map<String, JsonElement> p) {
        JsonObject u = userById(nz(userParam(p)));
        if (u == null) return fail(f, -102, "请先登录");
        JsonObject b = null;
        for (JsonObject r : store.table("BargainingRecord")) if (same(r.get("ID"), nz(param(p, "BargainingRecordId")).trim())) b = r;
        JsonObject o = b == null ? null : order(nz(str(b, "SerialNo")));
        if (o == null || !same(o.get("CreateUserID"), str(u, "UserID"))) return fail(f, 0, "报价不存在");
        if (!same(o.get("Status"), "11")) return fail(f, -106, "订单状态已改变");
        JsonObject refused = checkSecrets(f, "AgreeBargainingRecord", p);
        if (refused != null) return refused;
        JsonObject taker = userById(nz(str(b, "UserID")));
        if (taker == null) return fail(f, 0, "报价用户不存在");
        BigDecimal amount = dec(str(b, "BargainingAmount")), more = amount.subtract(dec(str(o, "Price"))), ensure = dec(str(o, "Ensure"));
        if (spendable(u).compareTo(more) < 0) return fail(f, -2, "余额不足");
        if (spendable(taker).compareTo(ensure) < 0) return fail(f, 0, "报价用户余额不足以支付保证金");
        String name = (nz(str(o, "Game")) + " " + nz(str(o, "Title"))).trim();
        if (more.signum() > 0) freezeMoney(u, more, 1, "代练预付款", name, "同意报价冻结补款", str(o, "SerialNo"));
        if (more.signum() < 0) unfreezePart(u, str(o, "SerialNo"), "代练预付款", more.negate());   // a lower bid
        o.addProperty("Price", amount.stripTrailingZeros().toPlainString());
        if (num(str(b, "BargainingHours"), 0) > 0) o.addProperty("TimeLimit", num(str(b, "BargainingHours"), 0));
        takeOrder(o, taker, ensure);
        b.addProperty("Status", 1);
        JsonObject r = base(f, 1, "已同意报价");
        r.addProperty("Result", "1");
        return r;
    }

    /** revision/SelectUserAutomaticAcceptProgress: UserId. The 自动接单 queue as StartAutoOrderActivity reads it: Result
     *  [{Status, StartTime, Estimate, TodayAccetpCount, UserAcceptCount, SerialNo}]: 1 while a rule of the user runs
     *  (Enable 1, since its RunDate), else 5 (接手成功) with the order a rule took last (AcceptSerialNo), else 4 (已结束);
     *  Result1 the user's rules. */
    private JsonObject autoAcceptProgress(Fam f, Map<String, JsonElement> p) {
        String uid = userParam(p);
        if (uid == null || userById(uid) == null) return fail(f, -102, "请先登录");
        JsonObject running = null, took = null;
        JsonArray rules = new JsonArray();
        int today = 0;
        for (JsonObject r : store.table("AutomaticAccept")) {
            if (!same(field(r, "UserId"), uid)) continue;
            JsonObject row = visible(r);
            row.add("id", r.get("ID"));
            rules.add(row);
            today += num(str(r, "TodayAccetpCount"), 0);
            if (same(field(r, "Enable"), "1")) running = r;
            if (!nz(str(r, "AcceptSerialNo")).isEmpty() && (took == null || nz(str(r, "AcceptDate")).compareTo(nz(str(took, "AcceptDate"))) > 0)) took = r;
        }
        JsonObject s = new JsonObject();
        s.addProperty("Status", running != null ? 1 : took != null ? 5 : 4);
        s.addProperty("StartTime", running != null ? nz(str(running, "RunDate"), now()) : "");
        s.addProperty("Estimate", running != null ? "5分钟" : took != null ? nz(str(took, "AcceptUsed")) : "");
        s.addProperty("TodayAccetpCount", today);
        s.addProperty("UserAcceptCount", today);
        s.addProperty("SerialNo", running == null && took != null ? nz(str(took, "AcceptSerialNo")) : "");
        JsonArray a = new JsonArray();
        a.add(s);
        JsonObject o = ok(f, a);
        o.add("Result1", rules);
        return o;
    }

    /** revision/UpdateAutomaticAccept: UserID, Ids (the rules, comma-separated; "", 0 or -1: all of the user's, to stop
     *  them), Enable, Payass (the pay password a start takes), IsIgnore. Starts (1 from the rule list, 3 the queue's 继续接单;
     *  from now: RunDate) or stops (0) the user's 自动接单 rules; a start stops the user's rules not named. IsIgnore "2" is
     *  the rule list's check before its start dialogs (AutoOrderEffectActivity): it names the rules and starts nothing. */
    private JsonObject autoAcceptSwitch(Fam f, Map<String, JsonElement> p) {
        String uid = userParam(p);
        JsonObject u = uid == null ? null : userById(uid);
        if (u == null) return fail(f, -102, "请先登录");
        Set<String> ids = new HashSet<>();
        for (String id : nz(param(p, "Ids")).split(",")) if (!ANY.contains(id.trim())) ids.add(id.trim());
        boolean on = num(param(p, "Enable"), 0) > 0, check = on && nz(param(p, "IsIgnore")).trim().equals("2");
        boolean has = str(u, "PayPassword") != null || str(u, "PayPassKey") != null;
        if (on && !check && (!has || !payPassMatches(u, nz(param(p, "Payass")).trim()))) return fail(f, -3, has ? "支付密码不正确" : "请先设置支付密码");
        int hits = 0;
        for (JsonObject r : store.table("AutomaticAccept")) {
            if (!same(field(r, "UserId"), uid)) continue;
            boolean named = ids.isEmpty() ? !on : ids.contains(nz(str(r, "ID")));
            if (!named && !on) continue;
            if (named) hits++;
            if (check) continue;
            r.addProperty("Enable", named && on ? 1 : 0);
            if (named && on) r.addProperty("RunDate", now());
        }
        return hits == 0 && on ? fail(f, 0, "请选择自动接单设置") : base(f, 1, OK);
    }

    /** A waiting order just published (Status 11) is taken, as 接单 takes it, for the first user (not its publisher) with a
     *  running 自动接单 rule (Enable 1) that it fits and whose balance holds its deposit; the rule keeps the order taken
     *  (AcceptSerialNo, AcceptDate, TodayAccetpCount) for the queue's progress. */
    private void autoAccept(JsonObject o) {
        if (!same(o.get("Status"), "11")) return;
        for (JsonObject r : store.table("AutomaticAccept")) {
            JsonObject u = userById(nz(str(r, "UserId")));
            if (u == null || !same(field(r, "Enable"), "1") || same(o.get("CreateUserID"), str(u, "UserID")) || !fitsRule(o, r)
                    || spendable(u).compareTo(dec(str(o, "Ensure"))) < 0) continue;
            takeOrder(o, u, dec(str(o, "Ensure")));
            long since = 0;
            try {
                since = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).parse(nz(str(r, "RunDate"), now())).getTime();
            } catch (java.text.ParseException e) {
                since = System.currentTimeMillis();
            }
            long mins = Math.max(0, (System.currentTimeMillis() - since) / 60_000L);
            r.addProperty("AcceptSerialNo", str(o, "SerialNo"));
            r.addProperty("AcceptDate", now());
            r.addProperty("AcceptUsed", mins / 60 + "小时" + mins % 60 + "分钟");
            r.addProperty("TodayAccetpCount", num(str(r, "TodayAccetpCount"), 0) + 1);
            r.addProperty("Enable", 0);
            return;
        }
    }

    /** Whether an order fits a 自动接单 rule: its game (GameId); its zone (ZoneServerID: PGType the platform, ZoneID the
     *  4-digit zone, and for games other than 107 and 156, whose rules name the zone in ZoneID, ServerID the server; -1 or
     *  0 any); its first rank within StartName..EndName (the tiers of the game's GameTierlist, numbers dropped); its price:
     *  PriceType 3 a share of the recommended price (RecommendPrice of its Title) of at least MinPrice% and at least
     *  MaxPrice% (the game's PriceProportion, which the rule's form names "价格不低于系统推荐价的80%"), 2 per hour of
     *  TimeLimit at least MinPrice, else at least MinPrice. */
    private boolean fitsRule(JsonObject o, JsonObject r) {
        String code = nz(str(o, "ZoneServerID")).trim(), game = nz(str(r, "GameId")).trim();
        if (!same(field(o, "GameID"), game)) return false;
        String pg = nz(str(r, "PGType")).trim(), zone = nz(str(r, "ZoneID")).trim(), server = nz(str(r, "ServerID")).trim();
        if (!ANY.contains(pg) && !pg.equals(platform(code))) return false;
        if (!ANY.contains(zone) && (code.length() < 7 || num(code.substring(3, 7), -1) != num(zone, -2))) return false;
        if (!game.equals("107") && !game.equals("156") && !ANY.contains(server) && (code.length() < 8 || num(code.substring(7), -1) != num(server, -2))) return false;
        List<String> tiers = gameTiers(game);
        int from = tiers.indexOf(nz(str(r, "StartName")).trim()), to = tiers.indexOf(nz(str(r, "EndName")).trim()), at = -1, pos = Integer.MAX_VALUE;
        String title = nz(str(o, "Title"));
        for (int i = 0; i < tiers.size(); i++)
            if (title.contains(tiers.get(i)) && title.indexOf(tiers.get(i)) < pos) {
                pos = title.indexOf(tiers.get(i));
                at = i;
            }
        if (from >= 0 && to >= 0 && (at < from || at > to)) return false;
        BigDecimal price = dec(str(o, "Price")), min = dec(str(r, "MinPrice"));
        int type = num(str(r, "PriceType"), 1);
        if (type == 3) {
            Map<String, JsonElement> q = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            q.put("Title", new JsonPrimitive(title));
            q.put("ZoneServerID", new JsonPrimitive(code));
            BigDecimal base = dec(str(recommendPrice(Fam.DG, q), "BasePrice"));
            if (base.signum() <= 0) return false;
            BigDecimal share = price.multiply(BigDecimal.valueOf(100)).divide(base, 2, java.math.RoundingMode.HALF_UP);
            return share.compareTo(min.max(dec(str(r, "MaxPrice")))) >= 0;   // MaxPrice too is a floor: 价格不低于系统推荐价的80%
        }
        if (type == 2) return num(str(o, "TimeLimit"), 0) > 0 && price.divide(dec(str(o, "TimeLimit")), 2, java.math.RoundingMode.HALF_UP).compareTo(min) >= 0;
        return price.compareTo(min) >= 0;
    }


    // ---------------------------------------------------------------- life

    /** revision/LifeInsuranceClaim: SerialNo (the policy's PolicySerialNo), Img, StartDate, EndDate, Comment, ProvinceCode,
     *  CityCode, BankID, BankAcc, Stamp, CheckReaon (the claim type), RealName, IDCard, FrontImg, BackImg. The policy's
     *  holder (the call names no user) claims on a policy in force (PolicyStatus 10) of an order the page offers 申请理赔
     *  for (settled, or 撤销中 with CancelStatus 11, 12, 15 or 16): the claim is kept (LifeInsuranceClaim, what
     *  LifeInsuranceClaimDetail reads by SerialNo) with the policy's premium and cap (Price, MaxPrice) and ClaimState 0
     *  (申请理赔中), and the order's policy is 理赔申请中 (PolicyStatus 11, ClaimState 0), so its page offers 查看理赔详情. */
    private JsonObject insuranceClaim(Fam f, Map<String, JsonElement> p) {
        String uid = userParam(p);   // the app's call names no user: the policy's holder claims
        JsonObject ins = null;
        for (JsonObject r : store.table("LifeInsurance"))
            if (same(r.get("PolicySerialNo"), nz(param(p, "SerialNo")).trim()) && (uid == null || same(r.get("UserID"), uid))) ins = r;
        JsonObject o = ins == null ? null : order(nz(str(ins, "SerialNo")));
        if (o == null) return fail(f, -1, "保单不存在");
        if (!same(o.get("PolicyStatus"), "10")) return fail(f, -1, "该保单已申请理赔或已结束");
        int status = num(str(o, "Status"), 0), cancel = num(str(o, "CancelStatus"), 0);
        if (status != 17 && !(status == 16 && Arrays.asList(11, 12, 15, 16).contains(cancel))) return fail(f, -1, "订单结算或撤销后才能申请理赔");
        if (nz(param(p, "Comment")).trim().isEmpty() || nz(param(p, "BankAcc")).trim().isEmpty()) return fail(f, -1, "请填写理赔描述和银行卡号");
        JsonObject c = new JsonObject();
        c.add("ID", newKey("LifeInsuranceClaim", "ID"));
        copyParams(f, p, c, "ID");
        c.add("UserID", ins.get("UserID"));
        c.add("RelaSerialNo", o.get("SerialNo"));
        c.add("Price", ins.get("Price"));
        c.add("MaxPrice", ins.get("MaxPrice"));
        c.addProperty("ClaimState", 0);
        c.addProperty("CreateDate", now());
        store.table("LifeInsuranceClaim").add(c);
        o.addProperty("PolicyStatus", "11");
        o.addProperty("ClaimState", "0");
        o.addProperty("ClaimIsRead", "1");
        o.addProperty("ClaimDate", now());
        return base(f, 1, "提交成功");
    }

    /** gameCertification/GameCertificationUnBind: UserId, GameCertificationUserInfoId, PayPass. After the pay password the
     *  caller's certification is removed and its deposit released to the spendable balance, its 冻结明细 entry (as
     *  AddGameCertification froze it) shown thawed. */
    private JsonObject gameCertificationUnBind(Fam f, Map<String, JsonElement> p) {
        JsonObject u = userById(nz(userParam(p)));
        if (u == null) return fail(f, -102, "请先登录");
        if (!payPassMatches(u, param(p, "PayPass"))) return fail(f, -3, "支付密码不正确");
        JsonObject c = null;
        for (JsonObject r : store.table("GameCertification"))
            if (same(r.get("Id"), nz(param(p, "GameCertificationUserInfoId")).trim()) && same(field(r, "UserId"), str(u, "UserID"))) c = r;
        if (c == null) return fail(f, -1, "认证不存在");
        store.table("GameCertification").remove(c);
        u.addProperty("FreezeBal", dec(str(u, "FreezeBal")).subtract(dec(str(c, "FreezeBal"))).max(BigDecimal.ZERO));
        unfreezeMoney(u, str(c, "Id"), "解除游戏认证，保证金解冻");
        return base(f, 1, "解除认证成功");
    }

    /** The Value of the system parameter (SysParam) with this SPID, the last one given; null when none. */
    private String sysParamValue(String spid) {
        String value = null;
        for (JsonObject r : store.table("SysParam")) if (same(r.get("SPID"), spid)) value = str(r, "Value");
        return value;
    }

    /** msg/GetSysParamMessage: Id. The text a system parameter (SysParam, by SPID) holds, as Result (1205: the warning
     *  before a game certification is unbound). */
    private JsonObject sysParamMessage(Fam f, Map<String, JsonElement> p) {
        for (JsonObject r : store.table("SysParam"))
            if (same(r.get("SPID"), nz(param(p, "Id")).trim())) return ok(f, new JsonPrimitive(nz(str(r, "Value"))));
        return fail(f, -1, "参数不存在");
    }

    /** order/ModifyRewardBatch: the publisher edits the bounty tasks of an order of theirs (SerialNo, List = the tasks
     *  as the bounty popup leaves them {Title, RateNum, Price, OrderType, IsNeedImg}, PayPass): the order's Reward records
     *  take what was sent (one a task kind, OrderType; a new kind is added, one not sent any more dropped), and the
     *  frozen money moves by the difference of the totals: more is frozen from the spendable balance (refused when
     *  short), less is released from the bounty's 冻结明细 entries. */
    private JsonObject modifyRewardBatch(Fam f, Map<String, JsonElement> p) {
        JsonObject u = userById(nz(userParam(p)));
        if (u == null) return fail(f, -102, "请先登录");
        JsonObject o = order(nz(param(p, "SerialNo")).trim());
        if (o == null || !same(o.get("CreateUserID"), str(u, "UserID"))) return fail(f, -1, "订单不存在");
        JsonObject refused = checkSecrets(f, "ModifyRewardBatch", p);
        if (refused != null) return refused;
        JsonArray tasks = rewardTasks(p);
        if (tasks == null) return fail(f, -1, "赏金任务不能为空");
        List<JsonObject> old = new ArrayList<>();
        BigDecimal was = BigDecimal.ZERO, total = BigDecimal.ZERO;
        for (JsonObject r : store.table("Reward"))
            if (same(field(r, "SerialNo"), str(o, "SerialNo"))) {
                old.add(r);
                was = was.add(dec(str(r, "Price")));
            }
        for (JsonElement e : tasks) total = total.add(dec(str(e.getAsJsonObject(), "Price")));
        BigDecimal diff = total.subtract(was);
        if (diff.signum() > 0 && spendable(u).compareTo(diff) < 0) return fail(f, -2, "余额不足");
        List<JsonObject> kept = new ArrayList<>();
        for (JsonElement e : tasks) {
            JsonObject t = e.getAsJsonObject(), rec = null;
            for (JsonObject r : old) if (rec == null && !kept.contains(r) && same(field(r, "OrderType"), nz(str(t, "OrderType")))) rec = r;
            if (rec == null) {
                rec = new JsonObject();
                rec.add("ID", newKey("Reward", "ID"));
                rec.add("SerialNo", o.get("SerialNo"));
                rec.add("CreateUserID", u.get("UserID"));
                rec.addProperty("OrderType", num(str(t, "OrderType"), 0));
                rec.addProperty("Status", 10);
                rec.addProperty("CreateDate", now());
                store.table("Reward").add(rec);
            }
            rec.addProperty("Title", nz(str(t, "Title")));
            rec.addProperty("RateNum", num(str(t, "RateNum"), 0));
            rec.addProperty("Price", dec(str(t, "Price")));
            rec.addProperty("IsNeedImg", num(str(t, "IsNeedImg"), num(str(rec, "IsNeedImg"), 0)));
            kept.add(rec);
        }
        for (JsonObject r : old) if (!kept.contains(r)) store.table("Reward").remove(r);
        if (diff.signum() > 0) {
            freezeMoney(u, diff, 1, "赏金订单", nz(str(o, "Game")) + " " + nz(str(o, "Title")), "修改赏金冻结", str(o, "SerialNo"));
        } else if (diff.signum() < 0) {
            unfreezePart(u, str(o, "SerialNo"), "赏金订单", diff.negate());
        }
        return base(f, 1, "修改成功");
    }

    /** revision/OrderMsgList: the 消息 tab's order conversations of the caller, worked out from the order chats
     *  (LevelOrderMessage) of the orders the caller published or took: one row an order, its latest message (lastMsg,
     *  lastDate, its sender's userID, nickname and icon), the order's title and IsPub, and unRead the other party's
     *  messages the caller has not read (IsRead); the latest conversation first. */
    private JsonObject orderMsgList(Fam f, Map<String, JsonElement> p) {
        String uid = userParam(p);
        if (uid == null || userById(uid) == null) return fail(f, -102, "请先登录");
        List<JsonObject> rows = orderChats(uid);
        return many(f, "OrderMsg", rows, rows.size());
    }

    private List<JsonObject> orderChats(String uid) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : store.table("LevelOrder")) {
            if (!same(field(o, "CreateUserID"), uid) && !same(field(o, "AcceptUserID"), uid)) continue;
            JsonObject first = null, last = null;
            int unread = 0;
            for (JsonObject m : store.table("LevelOrderMessage"))
                if (same(field(m, "ODSerialNo"), nz(str(o, "SerialNo")))) {
                    if (first == null) first = m;
                    last = m;
                    if (!same(field(m, "UserID"), uid) && !isRead(m)) unread++;
                }
            if (last == null) continue;
            JsonObject row = new JsonObject();
            row.add("userID", last.get("UserID"));
            row.addProperty("serialNo", str(o, "SerialNo"));
            row.addProperty("title", nz(str(o, "Title")));
            row.addProperty("msg", nz(str(last, "Msg")));
            row.addProperty("lastMsg", nz(str(last, "Msg")));
            row.addProperty("nickname", nz(str(last, "NickName")));
            row.addProperty("icon", nz(str(last, "IconUrl")));
            row.addProperty("isPub", num(str(o, "IsPub"), 0));
            row.addProperty("unRead", unread);
            row.addProperty("type", 0);
            row.addProperty("createDate", nz(str(first, "CreateDate")));
            row.addProperty("lastDate", nz(str(last, "CreateDate")));
            rows.add(row);
        }
        rows.sort((a, b) -> str(b, "lastDate").compareTo(str(a, "lastDate")));
        return rows;
    }

    /** revision/ClearUnReadCount: the other party's messages on the caller's order chats (of SerialNo, or all of them
     *  when none is sent) are marked read (IsRead 1), where OrderMsgList and UnReadCount1 count them. */
    private JsonObject clearOrderUnread(Fam f, Map<String, JsonElement> p) {
        String uid = userParam(p);
        if (uid == null || userById(uid) == null) return fail(f, -102, "请先登录");
        String sn = nz(param(p, "SerialNo")).trim();
        for (JsonObject o : store.table("LevelOrder"))
            if ((same(field(o, "CreateUserID"), uid) || same(field(o, "AcceptUserID"), uid)) && (sn.isEmpty() || same(field(o, "SerialNo"), sn)))
                for (JsonObject m : store.table("LevelOrderMessage"))
                    if (same(field(m, "ODSerialNo"), nz(str(o, "SerialNo"))) && !same(field(m, "UserID"), uid)) m.addProperty("IsRead", 1);
        return base(f, 1, OK);
    }

    /** order/SelectOrderAutomaticCancelPopup (SerialNo): whether the order's messages ask the caller to confirm the taker's
     *  progress (代练进度确认): the caller's OrderAutomaticCancelPopup record of the order as {Isb, MessageTxt}, Isb 0
     *  when there is none or it was answered. order/UpdateOrderAutomaticCancelPopup keeps the answer (PopupType 1 确认无误,
     *  0 进度不符) on the record, which then asks no more. */
    private JsonObject autoCancelPopup(Fam f, Map<String, JsonElement> p, boolean answer) {
        String uid = userParam(p);
        if (uid == null || userById(uid) == null) return fail(f, -102, "请先登录");
        JsonObject ask = null;
        for (JsonObject r : store.table("OrderAutomaticCancelPopup"))
            if (same(field(r, "SerialNo"), nz(param(p, "SerialNo")).trim()) && same(field(r, "UserID"), uid)) ask = r;
        if (answer && ask != null) {
            ask.addProperty("PopupType", num(param(p, "PopupType"), 0));
            ask.addProperty("Isb", 0);
        }
        JsonObject o = new JsonObject();
        o.addProperty("Isb", ask == null ? 0 : num(str(ask, "Isb"), 0));
        o.addProperty("MessageTxt", answer ? "提交成功" : ask == null ? "" : nz(str(ask, "MessageTxt")));
        return ok(f, o);
    }

    /** The order ODSerialNo of which the caller is a party (publisher or taker), or null. */
    private JsonObject partyOrder(JsonObject u, Map<String, JsonElement> p) {
        JsonObject o = order(nz(param(p, "ODSerialNo")).trim());
        return o == null || (!same(o.get("CreateUserID"), str(u, "UserID")) && !same(o.get("AcceptUserID"), str(u, "UserID"))) ? null : o;
    }

    /** An order's money at its end: the publisher pays fee of the price and gets deposit of the taker's deposit back; the
     *  taker gets fee and pays deposit. The price frozen from the publisher and the deposit frozen from the taker (when
     *  taken) are released. */
    private void orderMoney(JsonObject o, BigDecimal fee, BigDecimal deposit, String why) {
        JsonObject pub = userById(nz(str(o, "CreateUserID"))), taker = userById(nz(str(o, "AcceptUserID")));
        String name = (nz(str(o, "Game")) + " " + nz(str(o, "Title"))).trim();
        boolean settled = "订单验收结算".equals(why);   // 发单结算 / 接单结算, else 撤销's 支付代练费 / 获得代练费
        if (pub != null) {
            BigDecimal frozen = dec(str(pub, "FreezeBal"));
            pub.addProperty("FreezeBal", frozen.subtract(frozen.min(dec(str(o, "Price"))).max(BigDecimal.ZERO)));
            pub.addProperty("SumBal", dec(str(pub, "SumBal")).subtract(fee).add(deposit));
            unfreezeMoney(pub, str(o, "SerialNo"), why);
            moneyChange(pub, fee.negate(), settled ? 14 : 16, 21, "支付代练费", name, why, str(o, "SerialNo"));   // 支付
            moneyChange(pub, deposit, 19, 13, "获赔保证金", name, why, str(o, "SerialNo"));   // 补偿
        }
        if (taker != null) {
            BigDecimal frozen = dec(str(taker, "FreezeBal"));
            taker.addProperty("FreezeBal", frozen.subtract(frozen.min(dec(str(o, "Ensure"))).max(BigDecimal.ZERO)));
            taker.addProperty("SumBal", dec(str(taker, "SumBal")).add(fee).subtract(deposit));
            unfreezeMoney(taker, str(o, "SerialNo"), why);
            moneyChange(taker, fee, settled ? 15 : 17, 16, "获得代练费", name, why, str(o, "SerialNo"));   // 结算
            moneyChange(taker, deposit.negate(), 18, 22, "赔偿保证金", name, why, str(o, "SerialNo"));   // 赔偿
        }
    }

    /** An order at its end: settled or cancelled (FINISHED), or 撤销中 with the cancel done (CancelStatus 12 协商已处理,
     *  15 仲裁已处理, 16 客服强制撤销), as the order lists tell a finished order. */
    private static boolean finished(JsonObject r) {
        String status = field(r, "Status").getAsString().trim(), cancel = field(r, "CancelStatus") == null ? "" : field(r, "CancelStatus").getAsString().trim();
        return FINISHED.contains(status) || status.equals("16") && Arrays.asList("12", "15", "16").contains(cancel);
    }

    /** LevelOrderOver: ODSerialNo, Flag, PayPass. Flag 0: the taker submits the order for acceptance (代练中 12 -> 待验收 13);
     *  2: the taker takes the submission back (13 -> 12); 1: the publisher, after the pay password, accepts it and settles
     *  (已结算 17): the taker is paid the price, the publisher's frozen price and the taker's deposit are released. */
    private JsonObject orderOver(Fam f, Map<String, JsonElement> p) {
        JsonObject u = userById(nz(userParam(p)));
        if (u == null) return fail(f, -102, "请先登录");
        JsonObject o = partyOrder(u, p);
        if (o == null) return fail(f, 0, "订单不存在");
        String flag = nz(param(p, "Flag")).trim(), status = nz(str(o, "Status")).trim();
        boolean publisher = same(o.get("CreateUserID"), str(u, "UserID"));
        if (flag.equals("1")) {
            if (!publisher) return fail(f, 0, "只有发单者可以验收结算");
            JsonObject refused = checkSecrets(f, "LevelOrderOver", p);
            if (refused != null) return refused;
            if (nz(param(p, "PayPass")).trim().isEmpty()) return fail(f, -3, "请输入支付密码");
            if (!Arrays.asList("12", "13", "14").contains(status)) return fail(f, -106, "订单状态已改变");
            orderMoney(o, dec(str(o, "Price")), BigDecimal.ZERO, "订单验收结算");
            o.addProperty("Status", 17);
            o.addProperty("EndDate", now());
            return base(f, 1, "验收成功，订单已结算");
        }
        if (publisher) return fail(f, 0, "只有接单者可以提交或取消完单");
        if (!status.equals(flag.equals("2") ? "13" : "12")) return fail(f, -106, "订单状态已改变");
        o.addProperty("Status", flag.equals("2") ? 12 : 13);
        if (!flag.equals("2")) o.addProperty("SubmitDate", now());
        if (!flag.equals("2")) o.addProperty("LeaveVerify", nz(str(o, "SettleHour"), autoSettleHour(str(o, "GameID"), null)));
        return base(f, 1, flag.equals("2") ? "已取消完单" : "已提交完单，请等待发单者验收");
    }

    /** The fee and deposit of an order's cancel request (PayLevelBal, RepEnsureBal). */
    private static String money(JsonObject o, String k) {
        return dec(str(o, k)).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    /** LevelOrderCancel: ODSerialNo, Flag, PayLevelBal (of the price, paid to the taker), RepEnsureBal (of the taker's deposit,
     *  paid to the publisher), Comment, PayPass. Flag 0: a party asks to cancel an order in progress (撤销中: Status 16,
     *  CancelStatus 11, CancelUserID), its former Status kept; 3: the same with the progress filled in for arbitration, which
     *  is asked with it (CancelStatus 14); 1: the party who asked for arbitration withdraws it (back to 11), else the party
     *  who asked to cancel withdraws the request (the order back to its Status); 2: the other party agrees, after the pay
     *  password: the money moves as asked (协商已处理: CancelStatus 12). */
    private JsonObject orderCancel(Fam f, Map<String, JsonElement> p) {
        JsonObject u = userById(nz(userParam(p)));
        if (u == null) return fail(f, -102, "请先登录");
        JsonObject o = partyOrder(u, p);
        if (o == null) return fail(f, 0, "订单不存在");
        JsonObject refused = checkSecrets(f, "LevelOrderCancel", p);
        if (refused != null) return refused;
        String flag = nz(param(p, "Flag")).trim(), uid = str(u, "UserID");
        int status = num(str(o, "Status"), 0), cancel = num(str(o, "CancelStatus"), 0);
        boolean open = status == 16 && (cancel == 11 || cancel == 14);
        if (flag.equals("0") || flag.equals("3")) {
            if (open && flag.equals("3")) return orderArbitration(f, p);
            if (!Arrays.asList(12, 13, 14, 15).contains(status)) return fail(f, -106, "订单状态已改变");
            BigDecimal fee = dec(param(p, "PayLevelBal")), deposit = dec(param(p, "RepEnsureBal"));
            if (fee.signum() < 0 || deposit.signum() < 0 || fee.compareTo(dec(str(o, "Price"))) > 0 || deposit.compareTo(dec(str(o, "Ensure"))) > 0)
                return fail(f, 0, "撤销金额不正确");
            o.addProperty("CancelFromStatus", status);
            o.addProperty("Status", 16);
            o.addProperty("CancelStatus", flag.equals("3") ? 14 : 11);
            o.addProperty("CancelUserID", uid);
            o.addProperty("ArbitrationUserID", flag.equals("3") ? uid : "");
            o.addProperty("PayLevelBal", fee);
            o.addProperty("RepEnsureBal", deposit);
            o.addProperty("CancelComment", nz(param(p, "Comment")));
            o.addProperty("CancelDate", now());
            return base(f, 1, "撤销申请已提交");
        }
        if (!open) return fail(f, -106, "订单状态已改变");
        if (flag.equals("1")) {
            if (cancel == 14 && same(o.get("ArbitrationUserID"), uid)) {
                o.addProperty("CancelStatus", 11);
                o.addProperty("ArbitrationUserID", "");
                return base(f, 1, "已取消仲裁介入");
            }
            if (!same(o.get("CancelUserID"), uid)) return fail(f, 0, "只有申请撤销的一方可以取消撤销");
            o.addProperty("Status", num(str(o, "CancelFromStatus"), 12));
            o.addProperty("CancelStatus", 0);
            o.addProperty("ArbitrationUserID", "");
            return base(f, 1, "已取消撤销");
        }
        if (!flag.equals("2")) return fail(f, 0, "操作不正确");
        if (same(o.get("CancelUserID"), uid)) return fail(f, 0, "不能同意自己的撤销申请");
        if (nz(param(p, "PayPass")).trim().isEmpty()) return fail(f, -3, "请输入支付密码");
        orderMoney(o, dec(str(o, "PayLevelBal")), dec(str(o, "RepEnsureBal")), "协商撤销");
        o.addProperty("CancelStatus", 12);
        o.addProperty("EndDate", now());
        return base(f, 1, "已同意撤销");
    }

    /** LevelOrderRequestArbitration: ODSerialNo. A party of an order being cancelled (撤销中) asks for arbitration
     *  (仲裁介入中: CancelStatus 14, ArbitrationUserID). */
    private JsonObject orderArbitration(Fam f, Map<String, JsonElement> p) {
        JsonObject u = userById(nz(userParam(p)));
        if (u == null) return fail(f, -102, "请先登录");
        JsonObject o = partyOrder(u, p);
        if (o == null) return fail(f, 0, "订单不存在");
        if (!same(o.get("Status"), "16") || !same(o.get("CancelStatus"), "11")) return fail(f, -106, "订单未在撤销中，不能申请仲裁介入");
        o.addProperty("CancelStatus", 14);
        o.addProperty("ArbitrationUserID", str(u, "UserID"));
        o.addProperty("ArbitrationDate", now());
        return base(f, 1, "已申请仲裁介入");
    }

    /** LevelOrderLock: ODSerialNo, Reason, Locked. The publisher locks an order in progress (Locked 1: 已锁定 15, its
     *  former Status kept) or unlocks it (0: back to that Status). */
    private JsonObject orderLock(Fam f, Map<String, JsonElement> p) {
        JsonObject u = userById(nz(userParam(p)));
        if (u == null) return fail(f, -102, "请先登录");
        JsonObject o = partyOrder(u, p);
        if (o == null || !same(o.get("CreateUserID"), str(u, "UserID"))) return fail(f, 0, "只有发单者可以锁定订单");
        boolean lock = nz(param(p, "Locked")).trim().equals("1");
        int status = num(str(o, "Status"), 0);
        if (lock ? !Arrays.asList(12, 13, 14).contains(status) : status != 15) return fail(f, -106, "订单状态已改变");
        if (lock) o.addProperty("LockFromStatus", status);
        o.addProperty("Status", lock ? 15 : num(str(o, "LockFromStatus"), 12));
        o.addProperty("LockReason", lock ? nz(param(p, "Reason")) : "");
        return base(f, 1, lock ? "订单已锁定" : "已解除锁定");
    }

    /** LevelOrderDetail: the order as the generic read gives it, with the text fields a server fills (Intervention,
     *  IsArbitrationComment, NoEnsure, CancelUserID ... empty or 0 when the order has none); while or after a cancel request its CancelCmt as the
     *  viewer reads it, "支出:what the viewer pays 收入:what the viewer gets" (the publisher pays the fee and gets the
     *  deposit, the taker the other way round); its game account only to its publisher and taker; LeavePolicy the time
     *  its policy still runs (leavePolicy). */
    private JsonElement orderDetail(Fam f, Map<String, JsonElement> p) {
        dueQuickRefunds();
        JsonElement r = read(f, "LevelOrder", "LevelOrderDetail", p);
        JsonObject o = order(nz(param(p, "ODSerialNo")).trim());
        String uid = userParam(p);
        if (r.isJsonObject() && o != null && (uid == null || !same(field(o, "CreateUserID"), uid) && !same(field(o, "AcceptUserID"), uid)))
            for (String k : ORDER_ACCOUNT) r.getAsJsonObject().remove(k);
        // the fields a server fills on every order, which the order and dispute pages read as texts
        String[][] filled = {{"Intervention", "0"}, {"IsArbitrationComment", "0"}, {"NoEnsure", "0"}, {"CancelUserID", ""},
                {"ArbitrationUserID", ""}, {"CancelCmt", ""}, {"GameMobile", ""}, {"Mobile", ""}, {"QQ", ""},   // the contacts 加价 sends back
                {"GameAcc", ""}, {"GamePass", ""},   // the account the publisher's detail page reads (hidden from others)
                {"IsShowCancelInsurance", "0"}, {"ClaimState", ""}, {"ClaimIsRead", "1"},   // an insured order's row: no 申请退保 offered, no claim
                {"PolicyStamp", ""},   // the policy's stamp a claim sends back
                {"PolicyCompany", "0"}};   // its insurer, 0 中国人寿财险, the one the seed's quotes name (InsuranceQuote Company)
        if (r.isJsonObject() && r.getAsJsonObject().has("SerialNo"))
            for (String[] k : filled) if (field(r.getAsJsonObject(), k[0]) == null) r.getAsJsonObject().addProperty(k[0], k[1]);
        if (r.isJsonObject() && o != null && r.getAsJsonObject().has("SerialNo")) r.getAsJsonObject().addProperty("LeavePolicy", leavePolicy(o));
        if (r.isJsonObject() && o != null && r.getAsJsonObject().has("SerialNo")) {   // the bounty tasks' total (Reward), as LevelOrderMyList gives it
            BigDecimal sum = BigDecimal.ZERO;
            for (JsonObject w : store.table("Reward")) if (same(w.get("SerialNo"), str(o, "SerialNo"))) sum = sum.add(dec(str(w, "Price")));
            if (sum.signum() > 0) r.getAsJsonObject().addProperty("RewardMoney", sum);
        }
        if (r.isJsonObject() && o != null && r.getAsJsonObject().has("SerialNo")) {   // 发单者信息: the publisher's orders, the share arbitrated (14-16)
            int pubs = 0, arbitrated = 0;
            for (JsonObject x : store.table("LevelOrder"))
                if (same(field(x, "CreateUserID"), nz(str(o, "CreateUserID")))) {
                    pubs++;
                    if (Arrays.asList("14", "15", "16").contains(nz(str(x, "CancelStatus")).trim())) arbitrated++;
                }
            r.getAsJsonObject().addProperty("PubCount", String.valueOf(pubs));
            r.getAsJsonObject().addProperty("PubCancel", (pubs == 0 ? 0 : Math.round(100.0 * arbitrated / pubs)) + "%");
        }
        if (r.isJsonObject() && o != null && o.has("PayLevelBal") && r.getAsJsonObject().has("SerialNo")) {
            boolean publisher = same(o.get("CreateUserID"), nz(userParam(p)));
            String fee = money(o, "PayLevelBal"), deposit = money(o, "RepEnsureBal");
            r.getAsJsonObject().addProperty("CancelCmt", "支出:" + (publisher ? fee : deposit) + " 收入:" + (publisher ? deposit : fee));
        }
        return r;
    }

    /** LevelOrderProgressAdd: ODSerialNo, Msg (首图, 完单图, or a note), Img, Tier, OrderWinTxt. A progress picture of one of
     *  the order's parties, kept in LevelOrderProgress (what LevelOrderProgressList reads, and LevelOrderProgressDel removes
     *  by ID) with its kind in Comment (the detail page tells first and finish pictures by it), the uploader and the date. */
    private JsonObject orderProgressAdd(Fam f, Map<String, JsonElement> p) {
        JsonObject u = userById(nz(userParam(p)));
        if (u == null) return fail(f, -102, "请先登录");
        JsonObject o = partyOrder(u, p);
        if (o == null) return fail(f, 0, "订单不存在");
        JsonObject r = new JsonObject();
        r.add("ID", newKey("LevelOrderProgress", "ID"));
        r.addProperty("ODSerialNo", str(o, "SerialNo"));
        for (String k : new String[]{"Msg", "Img", "Tier", "OrderWinTxt"}) r.addProperty(k, nz(param(p, k)));
        r.addProperty("Comment", nz(param(p, "Msg")));
        r.add("UserID", u.get("UserID"));
        r.addProperty("NickName", nz(str(u, "NickName")));
        r.addProperty("Source", same(o.get("CreateUserID"), str(u, "UserID")) ? 1 : 0);
        r.addProperty("Operate", "");
        r.addProperty("CreateDate", now());
        store.table("LevelOrderProgress").add(r);
        return base(f, 1, OK);
    }

    /** WangYiYun/IsStudioOrder: SerialNo. Whether the order is a studio's (its IsStudio 1), as the boolean the caller reads. */
    private JsonObject isStudioOrder(Fam f, Map<String, JsonElement> p) {
        JsonObject o = order(nz(param(p, "SerialNo")).trim());
        return ok(f, new JsonPrimitive(o != null && same(o.get("IsStudio"), "1")));
    }

    /** share/SelectRepeatCustomTitle: Title, GameId, SerialNo. The order task the title names, as one object {NewTitle,
     *  LevelType, TitleEnabled, PriceEnabled, PubEnabled} (SystemTaskEntity, NewTitleData): the title as given, the level
     *  type of the order SerialNo names (0 when none); no recognised task to show or price by (the switches 0). */
    private JsonObject orderTask(Fam f, Map<String, JsonElement> p) {
        JsonObject o = order(nz(param(p, "SerialNo")).trim());
        JsonObject t = new JsonObject();
        t.addProperty("NewTitle", nz(param(p, "Title")));
        t.addProperty("LevelType", o == null ? recognisedLevelType(param(p, "GameId"), param(p, "Title")) : num(str(o, "LevelType"), 0));
        for (String k : new String[]{"TitleEnabled", "PriceEnabled", "PubEnabled"}) t.addProperty(k, 0);
        return ok(f, t);
    }

    /** LevelOrderMyList: the user's orders (published or taken, as the generic read keeps them), those 短信代发's filter
     *  asks (endedAsAsked), the newest first (by CreateDate), then the page asked for, each with its bounty tasks
     *  (RewardOrderList, RewardMoney) and its role and game mobile as NActor and NGameMobile; an order open to bids
     *  (BargainingPlan) counts its bids in BargainingCount. */
    private JsonElement myOrders(Fam f, Map<String, JsonElement> p) {
        dueQuickRefunds();
        Map<String, JsonElement> all = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        all.putAll(p);
        all.remove("PageIndex");
        all.remove("PageSize");
        JsonElement r = read(f, "LevelOrder", "LevelOrderMyList", all);
        if (!r.isJsonObject() || !r.getAsJsonObject().has("LevelOrderList")) return r;
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : r.getAsJsonObject().getAsJsonArray("LevelOrderList")) if (endedAsAsked(e.getAsJsonObject(), p)) hits.add(e.getAsJsonObject());
        r.getAsJsonObject().addProperty("RecordCount", hits.size());
        for (JsonObject o : hits)
            if (!nz(str(o, "BargainingPlan")).isEmpty())
                o.addProperty("BargainingCount", String.valueOf(store.table("BargainingRecord").stream().filter(b -> same(b.get("SerialNo"), str(o, "SerialNo"))).count()));
        hits.sort((a, b) -> nz(str(b, "CreateDate")).replace('T', ' ').compareTo(nz(str(a, "CreateDate")).replace('T', ' ')));
        JsonArray a = new JsonArray();
        for (JsonObject o : page(hits, param(p, "PageIndex"), param(p, "PageSize"))) {
            JsonArray rewards = new JsonArray();   // the order's Reward records (order/AddRewardBatch), as the rows read them
            BigDecimal sum = BigDecimal.ZERO;
            for (JsonObject w : store.table("Reward"))
                if (same(w.get("SerialNo"), str(o, "SerialNo"))) { rewards.add(visible(w)); sum = sum.add(dec(str(w, "Price"))); }
            if (rewards.size() > 0) { o.add("RewardOrderList", rewards); o.addProperty("RewardMoney", sum); }
            o.addProperty("NActor", nz(str(o, "Actor")));
            o.addProperty("NGameMobile", nz(str(o, "GameMobile")));
            a.add(o);
        }
        r.getAsJsonObject().add("LevelOrderList", a);
        return r;
    }

    /** share/Invitation: UserID, IsPublish. Whether to ask the user, after a finished order, to rate the app (the boolean
     *  the caller reads): yes until the user was asked on that side (share/InsertInvite keeps an Invite record). */
    private JsonObject invitation(Fam f, Map<String, JsonElement> p) {
        String uid = userParam(p);
        if (uid == null) return fail(f, -102, "请先登录");
        for (JsonObject r : store.table("Invite"))
            if (same(r.get("UserID"), uid) && same(r.get("IsPublish"), nz(param(p, "IsPublish")).trim())) return ok(f, new JsonPrimitive(false));
        return ok(f, new JsonPrimitive(true));
    }

    /** Quick refunds whose check time (VerifyMinute from the request) is over: the refund is done (Status 2 退款成功, the
     *  order's price back to the publisher: RefundTotalAmount), the order closed (已撤销 18) and the taker's deposit released. */
    private void dueQuickRefunds() {
        for (JsonObject q : store.table("QuickRefund")) {
            if (!same(q.get("Status"), "1")) continue;
            Long age = quickRefundAge(q);
            if (age == null || age < num(str(q, "VerifyMinute"), 0) * 60_000L) continue;
            JsonObject o = order(nz(str(q, "SerialNo")));
            q.addProperty("Status", 2);
            q.addProperty("RefundTotalAmount", dec(str(q, "RefundAmount")));
            q.addProperty("Remark", "系统核实完成，代练费已退回发单者账户");
            if (o == null) continue;
            orderMoney(o, BigDecimal.ZERO, BigDecimal.ZERO, "快速退款");
            o.addProperty("Status", 18);
            o.addProperty("EndDate", now());
        }
    }


    // ---------------------------------------------------------------- pub

    /** revision/SelectUserAutomaticAcceptHighPrice: UserId, Ids (the rules about to start). Which notice comes before the
     *  start, as [{PopUpType}]: 0 (none) while the user's 自动接单 SMS reminder is on (UserSetting SmsAcceptAutomaticAccept,
     *  what 订单提醒 saves); else 1 (the reminder must be switched on) when a named rule's lowest price reaches its game's
     *  high-price line (AutomaticAcceptPriceType HighPrice; PriceType 3 is a share, never high), else 2 (the reminder is
     *  recommended). */
    private JsonObject autoAcceptHighPrice(Fam f, Map<String, JsonElement> p) {
        String uid = userParam(p);
        if (uid == null || userById(uid) == null) return fail(f, -102, "请先登录");
        Set<String> ids = new HashSet<>(Arrays.asList(nz(param(p, "Ids")).replace(" ", "").split(",")));
        boolean reminded = false, high = false;
        for (JsonObject r : store.table("UserSetting")) reminded |= same(field(r, "UserID"), uid) && same(field(r, "SmsAcceptAutomaticAccept"), "1");
        for (JsonObject r : store.table("AutomaticAccept")) {
            if (!same(field(r, "UserId"), uid) || !ids.contains(nz(str(r, "ID"))) || num(str(r, "PriceType"), 1) == 3) continue;
            for (JsonObject t : store.table("AutomaticAcceptPriceType"))
                high |= same(field(t, "GameId"), nz(str(r, "GameId"))) && dec(str(t, "HighPrice")).signum() > 0 && dec(str(r, "MinPrice")).compareTo(dec(str(t, "HighPrice"))) >= 0;
        }
        JsonObject o = new JsonObject();
        o.addProperty("PopUpType", reminded ? 0 : high ? 1 : 2);
        JsonArray a = new JsonArray();
        a.add(o);
        return ok(f, a);
    }

    /** revision/UserAutomaticAccept: a 自动接单 rule saved (Action Insert or Edit, as byActionParam does it), kept with the
     *  names its list shows (AutoEffectAdapter): ServerName the zone as the rule's picker names it ("全部区服", or the
     *  platform and zone of the game's PGList: "安卓/安卓QQ", "安卓/安卓全部"), LevelTypeName the kind (RULE_KINDS),
     *  DanName (the bean's LevelTypeName1) the range (StartName-EndName, or StartPoint分-EndPoint分 for a score range) and, for a share of the
     *  recommended price (PriceType 3), MaxPrice the game's floor (AutomaticAcceptPercentage PriceProportion of its kind). */
    private JsonObject autoAcceptSave(Fam f, Map<String, JsonElement> p) {
        if (verbOf(param(p, "Action")) == null) return fail(f, -1, "参数错误");
        JsonObject o = byActionParam(f, "UserAutomaticAccept", p);
        JsonObject res = o.getAsJsonArray("Result").get(0).getAsJsonObject();
        if (!same(res.get("Result"), "1") || "delete".equals(verbOf(param(p, "Action")))) return o;
        JsonObject r = null;
        for (JsonObject x : store.table("AutomaticAccept")) if (same(x.get("ID"), nz(str(res, "ID"), nz(param(p, "AutomaticId"))))) r = x;
        if (r == null) return o;
        String game = nz(str(r, "GameId")), pg = nz(str(r, "PGType")).trim(), zone = nz(str(r, "ZoneID")).trim(), area = "全部区服";
        for (JsonObject g : store.table("GameZoneServerList"))
            for (JsonElement e : same(g.get("GameID"), game) && g.has("PGList") ? g.getAsJsonArray("PGList") : new JsonArray()) {
                JsonObject pl = e.getAsJsonObject();
                if (ANY.contains(pg) || !same(pl.get("PGType"), pg)) continue;
                area = str(pl, "PGTypeName") + "/" + str(pl, "PGTypeName") + "全部";
                for (JsonElement z : pl.getAsJsonArray("ZoneList"))
                    if (!ANY.contains(zone) && same(z.getAsJsonObject().get("ZoneID"), zone)) area = str(pl, "PGTypeName") + "/" + str(z.getAsJsonObject(), "ZoneName");
            }
        r.addProperty("ServerName", area);
        r.addProperty("LevelTypeName", RULE_KINDS.getOrDefault(nz(str(r, "LevelType")), ""));
        r.addProperty("DanName", nz(str(r, "StartName")).isEmpty() ? nz(str(r, "StartPoint")) + "分-" + nz(str(r, "EndPoint")) + "分"
                : str(r, "StartName") + "-" + nz(str(r, "EndName")));
        int floor = 0;
        for (JsonObject x : store.table("AutomaticAcceptPercentage"))
            if (same(field(x, "GameId"), game) && (field(x, "GameLevelType") == null || same(field(x, "GameLevelType"), nz(str(r, "GameLevelType"), "1"))))
                floor = num(str(x, "PriceProportion"), 0);
        r.addProperty("MaxPrice", num(str(r, "PriceType"), 1) == 3 ? floor : 0);
        return o;
    }

    /** The kinds of a 自动接单 rule (LevelType, as its range dialog sends them) by name: 代练 排位赛 10, 巅峰赛 13, 荣耀战力 15,
     *  定位赛 18; 陪练 排位赛 100, 娱乐 101. */
    private static final Map<String, String> RULE_KINDS = ci("10", "排位赛", "13", "巅峰赛", "15", "荣耀战力", "18", "定位赛", "100", "排位赛", "101", "娱乐");

    /** revision/LevelOrderUrlAdd: UserID, ZoneServerID, Title, TimeLimit, Price, Ensure1, Ensure2, PayPass. A new order link
     *  of the caller (LevelOrderUrl, after the pay password): a SerialNo of digits (the app opens a copied link by the
     *  digits of its last path segment), the game, zone and server of its ZoneServerID, Url the link that ends in the
     *  SerialNo (what 复制链接 copies and the 口令 lookup answers), Status 1, IsPub 0, Stamp, the caller's NickName and UID. */
    private JsonObject orderLinkAdd(Fam f, Map<String, JsonElement> p) {
        String uid = userParam(p);
        if (uid == null || userById(uid) == null) return fail(f, -102, "请先登录");
        JsonObject refused = checkSecrets(f, "LevelOrderUrlAdd", p);
        if (refused != null) return refused;
        String[] names = zoneNames(param(p, "ZoneServerID"));
        if (names == null) return fail(f, -1, "请选择游戏区服");
        JsonObject r = new JsonObject();
        r.add("SerialNo", newKey("LevelOrderUrl", "SerialNo"));
        r.addProperty("UserID", num(uid, 0));
        r.addProperty("NickName", nz(str(userById(uid), "NickName")));   // the link's maker, 发单人 on the link's page
        r.addProperty("UID", nz(str(userById(uid), "UID")));
        for (String k : new String[]{"Title", "ZoneServerID", "TimeLimit", "Price", "Ensure1", "Ensure2"}) r.addProperty(k, nz(param(p, k)));
        r.addProperty("GameID", names[0]);
        r.addProperty("Game", names[1]);
        r.addProperty("Zone", names[2]);
        r.addProperty("Server", names[3]);
        r.addProperty("Status", 1);
        r.addProperty("IsPub", 0);
        r.addProperty("Url", BackendServer.baseUrl() + "o/" + str(r, "SerialNo"));
        r.addProperty("Stamp", System.currentTimeMillis() / 1000);
        r.addProperty("CreateDate", now());
        store.table("LevelOrderUrl").add(r);
        return done(f, "LevelOrderUrlAdd", r, "SerialNo");
    }

    /** A user's trainer level in a game: the user's NewUserLevel record of the game (the level counted), else worked out
     *  from the orders the user took there against the level rules of the seed's records (HighNormal for 高级 3,
     *  MiddleNormal for 中级 2: registration days, orders taken, orders settled (Status 17), settle rate %, settled sum;
     *  -1 no bar), else 初级 1. */
    private int powerLevel(JsonObject u, String game) {
        for (JsonObject r : store.table("NewUserLevel"))
            if (same(field(r, "UserID"), str(u, "UserID")) && same(field(r, "GameID"), game)) return num(str(r, "PowerLevel"), 1);
        List<JsonObject> all = store.table("NewUserLevel");
        return all.isEmpty() ? 1 : levelReached(all.get(0), false, regDays(u), takenFigures(str(u, "UserID"), game, null, null));
    }

    /** The level (1 to 3) that figures (takenFigures') reach by a level record's rules (MiddleNormal and HighNormal, or
     *  the Special ones): registered days, taken, settled, rate % and settled sum each at least the rule's (-1: none). */
    private static int levelReached(JsonObject rules, boolean special, long regDays, JsonObject took) {
        int taken = took.get("ToalCount").getAsInt(), settled = took.get("SettleCount").getAsInt();
        for (int level = 3; level >= 2; level--) {
            String[] bar = nz(str(rules, (level == 3 ? "High" : "Middle") + (special ? "Special" : "Normal"))).split(",");
            long[] have = {regDays, taken, settled, taken == 0 ? 0 : settled * 100L / taken, took.get("SettleBal").getAsBigDecimal().longValue()};
            boolean met = bar.length >= 5;
            for (int i = 0; i < 5 && met; i++) met = num(bar[i].trim(), -1) < 0 || have[i] >= num(bar[i].trim(), 0);
            if (met) return level;
        }
        return 1;
    }

    /** revision/UserLevel: UserID. The caller's trainer level in each game of the game list (GameZoneServerList), as
     *  接单码's settings read it: [{GameID, Game, PowerLevel}] (powerLevel). */
    private JsonObject userLevels(Fam f, Map<String, JsonElement> p) {
        JsonObject u = userById(nz(userParam(p)));
        if (u == null) return fail(f, -102, "请先登录");
        JsonArray a = new JsonArray();
        for (JsonObject g : store.table("GameZoneServerList")) {
            JsonObject o = new JsonObject();
            o.addProperty("GameID", num(str(g, "GameID"), 0));
            o.addProperty("Game", nz(str(g, "GameName")));
            o.addProperty("PowerLevel", powerLevel(u, nz(str(g, "GameID"))));
            a.add(o);
        }
        return ok(f, a);
    }

    /** share/UpperUserLevel: GameID. The caller's figures of the last period (the calendar week before this one) against
     *  the level's rules, as 查看上周期数据 reads them (UpWeekData, a list of one): the level held (powerLevel) with the
     *  rules and IsSpecial of the user's NewUserLevel record (else the first record's), RegDay, and the orders the user
     *  took in the game that week (by StartDate): ToalCount, SettleCount (Status 17), SettleBal their sum. */
    private JsonObject upperUserLevel(Fam f, Map<String, JsonElement> p) {
        String uid = userParam(p), game = nz(param(p, "GameID")).trim();
        JsonObject u = uid == null ? null : userById(uid);
        if (u == null) return fail(f, -102, "请先登录");
        JsonObject like = null;
        for (JsonObject r : store.table("NewUserLevel"))
            if (like == null || same(field(r, "UserID"), uid) && same(field(r, "GameID"), game)) like = r;
        if (like == null) return fail(f, -1, "暂无上周期数据");
        JsonObject o = opening(like, p);
        for (String k : new String[]{"MiddleNormal", "HighNormal", "MiddleSpecial", "HighSpecial", "IsSpecial"}) if (like.has(k)) o.add(k, like.get(k).deepCopy());
        java.time.LocalDate monday = java.time.LocalDate.now().with(java.time.DayOfWeek.MONDAY);
        o.addProperty("GameID", game);
        o.addProperty("PowerLevel", powerLevel(u, game));
        for (Map.Entry<String, JsonElement> e : takenFigures(uid, game, monday.minusWeeks(1).toString(), monday.toString()).entrySet())
            o.add(e.getKey(), e.getValue());
        o.addProperty("RegDay", regDays(u));
        return many(f, "NewUserLevel", java.util.Collections.singletonList(o), 1);
    }

    /** The orders the user took in the game (null: every game) that started (StartDate) from `from` up to `to` (null:
     *  whenever), as the level pages read them: ToalCount and AcceptCount taken, SettleCount settled (Status 17),
     *  SettleBal the settled ones' sum. */
    private JsonObject takenFigures(String uid, String game, String from, String to) {
        int taken = 0, settled = 0;
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject r : store.table("LevelOrder")) {
            String at = nz(str(r, "StartDate"));
            if (!same(field(r, "AcceptUserID"), uid) || game != null && !same(field(r, "GameID"), game)
                    || from != null && (at.compareTo(from) < 0 || at.compareTo(to) >= 0)) continue;
            taken++;
            if (same(field(r, "Status"), "17")) {
                settled++;
                sum = sum.add(dec(str(r, "Price")));
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("ToalCount", taken);
        o.addProperty("AcceptCount", taken);
        o.addProperty("SettleCount", settled);
        o.addProperty("SettleBal", sum);
        return o;
    }

    /** The days since the user registered (RegDateTime); 0 when unknown. */
    private static long regDays(JsonObject u) {
        try {
            return (System.currentTimeMillis() - new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).parse(nz(str(u, "RegDateTime"))).getTime()) / 86_400_000L;
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    /** The bounty tasks a call sends in List, as an array or as its JSON text; null when it holds none readable. */
    private static JsonArray rewardTasks(Map<String, JsonElement> p) {
        try {
            JsonElement l = p.get("List");
            return l != null && l.isJsonArray() ? l.getAsJsonArray() : com.google.gson.JsonParser.parseString(nz(param(p, "List"))).getAsJsonArray();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** order/AddRewardBatch: the publisher adds bounty tasks to an order of theirs (SerialNo, Status, List = the tasks
     *  {Title, RateNum, Price, OrderType, IsNeedImg}, as JSON text or array): each task is kept as its own Reward record
     *  (what RewardDetail reads) under the order's SerialNo; after the pay password (when one is sent) the tasks' Prices
     *  are frozen from the spendable balance, as the publish dialog says ("冻结...赏金订单 n元"). */
    private JsonObject addRewardBatch(Fam f, Map<String, JsonElement> p) {
        JsonObject u = userById(nz(userParam(p)));
        if (u == null) return fail(f, -102, "请先登录");
        JsonObject o = order(nz(param(p, "SerialNo")).trim());
        if (o == null || !same(o.get("CreateUserID"), str(u, "UserID"))) return fail(f, -1, "订单不存在");
        JsonObject refused = checkSecrets(f, "AddRewardBatch", p);
        if (refused != null) return refused;
        JsonArray tasks = rewardTasks(p);
        if (tasks == null) return fail(f, -1, "赏金任务不能为空");
        if (tasks.size() == 0) return fail(f, -1, "赏金任务不能为空");
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : tasks) total = total.add(dec(str(e.getAsJsonObject(), "Price")));
        if (spendable(u).compareTo(total) < 0) return fail(f, -2, "余额不足");
        for (JsonElement e : tasks) {
            JsonObject t = e.getAsJsonObject(), rec = new JsonObject();
            rec.add("ID", newKey("Reward", "ID"));
            rec.add("SerialNo", o.get("SerialNo"));
            rec.add("CreateUserID", u.get("UserID"));   // not "UserID": the taker reads the same list
            rec.addProperty("OrderType", num(str(t, "OrderType"), 0));
            rec.addProperty("Title", nz(str(t, "Title")));
            rec.addProperty("RateNum", num(str(t, "RateNum"), 0));
            rec.addProperty("Price", dec(str(t, "Price")));
            rec.addProperty("IsNeedImg", num(str(t, "IsNeedImg"), 0));
            rec.addProperty("Status", num(param(p, "Status"), 10));
            rec.addProperty("CreateDate", now());
            store.table("Reward").add(rec);
        }
        freezeMoney(u, total, 1, "赏金订单", nz(str(o, "Game")) + " " + nz(str(o, "Title")), "追加赏金冻结", str(o, "SerialNo"));
        return base(f, 1, OK);
    }

    /** RecommendPrice: the suggested price of a rank order, its Title "current rank-target rank ..." (as the estimate
     *  screen writes it, e.g. "青铜3 1星-黄金4 1星 铭文150级", a 陪练 one "陪练 青铜3 1星-青铜1 2星"), in the game of ZoneServerID (the server's Code in
     *  GameZoneServerList): each star climbed along the game's GameTierlist costs what the RankPrice record of its tier
     *  (TierName without its number, Arabic or Roman) asks per star: Price, MinPrice, Ensure (each deposit) and Hours. A 限时订单
     *  ("限时订单 当前黄金4 1星 12月16日 13:00终止 铭文150级") climbs from its current rank the stars whose Hours fit before its end,
     *  and its Task is "current rank-rank reached" (the form's 达到…需结算全部费用). A title that names
     *  no two ranks of the game gets empty prices (the form then asks the user's own). */
    private JsonObject recommendPrice(Fam f, Map<String, JsonElement> p) {
        String game = null;
        for (JsonObject g : store.table("GameZoneServerList"))
            if (String.valueOf(g.get("ZoneList")).contains("\"Code\":\"" + nz(param(p, "ZoneServerID")).trim() + "\"")) game = str(g, "GameID");
        List<String> stars = gameStars(nz(game));
        String title = nz(param(p, "Title")).trim();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\S+ \\S+)-(\\S+ \\S+)").matcher(title);
        java.util.regex.Matcher limited = java.util.regex.Pattern.compile("^限时订单 当前(\\S+ \\S+) (\\S+ \\S+)终止").matcher(title);
        BigDecimal window = null;   // a 限时订单: the hours till its end
        int from = -1, to = -1, reached = -1;
        if (limited.find()) {
            from = stars.indexOf(limited.group(1));
            to = stars.size() - 1;
            try {
                int year = Integer.parseInt(new SimpleDateFormat("yyyy", Locale.ROOT).format(new Date()));
                SimpleDateFormat at = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.ROOT);
                long end = at.parse(year + "年" + limited.group(2)).getTime();
                if (end < System.currentTimeMillis()) end = at.parse((year + 1) + "年" + limited.group(2)).getTime();   // an end before now: next year's
                window = BigDecimal.valueOf(end - System.currentTimeMillis()).divide(BigDecimal.valueOf(3_600_000L), 2, java.math.RoundingMode.DOWN);
            } catch (java.text.ParseException e) {
                from = -1;
            }
        } else if (m.find()) {
            from = stars.indexOf(m.group(1));
            to = from < 0 ? -1 : stars.indexOf(m.group(2));
        }
        BigDecimal price = BigDecimal.ZERO, min = BigDecimal.ZERO, ensure = BigDecimal.ZERO, hours = BigDecimal.ZERO;
        for (int i = from; from >= 0 && i < to; i++) {
            JsonObject r = rankPrice(game, tier(stars.get(i)));
            if (r == null) continue;
            if (window != null && hours.add(dec(str(r, "Hours"))).compareTo(window) > 0) break;
            reached = i + 1;
            price = price.add(dec(str(r, "Price")));
            min = min.add(dec(str(r, "MinPrice")));
            ensure = ensure.add(dec(str(r, "Ensure")));
            hours = hours.add(dec(str(r, "Hours")));
        }
        boolean priced = price.signum() > 0;
        JsonObject o = new JsonObject();
        o.addProperty("MinPrice", priced ? min.stripTrailingZeros().toPlainString() : "");
        o.addProperty("BasePrice", priced ? price.stripTrailingZeros().toPlainString() : "");
        o.addProperty("MinPrice2", priced ? min.stripTrailingZeros().toPlainString() : "");
        o.addProperty("Task", window != null && priced ? stars.get(from) + "-" + stars.get(reached) : "");
        o.addProperty("Ensure1", priced ? ensure.stripTrailingZeros().toPlainString() : "");
        o.addProperty("Ensure2", priced ? ensure.stripTrailingZeros().toPlainString() : "");
        o.addProperty("TimeLimit", priced ? hours.setScale(0, java.math.RoundingMode.UP).toPlainString() : "");
        return o;
    }

    /** share/SelectOrderPriceContent(V3): the price choices of a game's publish form (MultiPriceEntity): Result the
     *  game's OrderPriceContent records (consignment prices; none: the single suggested price), Result1 the game's
     *  OrderPriceSetting (GameID 0: every game's) {IsGoodPrice, PriceType (1: the single suggested price), IsEditEnsure1,
     *  IsEditEnsure2}, Result2 its ExtraEnsure (added to the deposit). */
    private JsonObject orderPriceContent(Fam f, Map<String, JsonElement> p) {
        String game = nz(param(p, "GameId")).trim();
        JsonArray choices = new JsonArray();
        for (JsonObject r : store.table("OrderPriceContent")) if (same(r.get("GameID"), game)) choices.add(visible(r));
        JsonObject set = null;
        for (JsonObject r : store.table("OrderPriceSetting"))
            if (same(r.get("GameID"), game) || (set == null && same(r.get("GameID"), "0"))) set = r;
        if (set == null) return fail(f, -1, "该游戏暂未开放发单");
        JsonObject settings = new JsonObject();
        for (String k : new String[]{"IsGoodPrice", "PriceType", "IsEditEnsure1", "IsEditEnsure2"}) settings.addProperty(k, num(str(set, k), 0));
        JsonObject o = ok(f, choices);
        o.add("Result1", settings);
        o.addProperty("Result2", num(str(set, "ExtraEnsure"), 0));
        return o;
    }

    /** LevelOrderAdd: the publisher's order (the caller's reads: Result 1 with the SerialNo in Err; -2 balance too low,
     *  -3 pay password wrong). A pre-release (IsPrepare 1) is kept unpaid (Status 19 待付款); else, after the pay password
     *  (or the user's no-password payment up to its NoPwdBal), the order fee (Price, less the publishing coupon TicketID
     *  of the user's TicketOrDiscount, which is used up) is frozen from the spendable balance until settlement or cancel
     *  (a 冻结明细 entry, 代练预付款), the order insurance (Insurance) is paid (a MoneyChange, 通通保订单支付) and its
     *  policy kept (LifeInsurance, the order's PolicySerialNo), and the order waits for a taker (Status 11). */
    private JsonObject levelOrderAdd(Fam f, Map<String, JsonElement> p) {
        JsonObject u = userById(nz(userParam(p)));
        if (u == null) return fail(f, -102, "请先登录");
        JsonObject refused = checkSecrets(f, "LevelOrderAdd", p);
        if (refused != null) return refused;
        boolean prepare = nz(param(p, "IsPrepare")).trim().equals("1");
        JsonObject ticket = null;
        for (JsonObject t : store.table("TicketOrDiscount"))
            if (same(t.get("ID"), nz(param(p, "TicketID")).trim()) && same(t.get("UserID"), str(u, "UserID")) && same(t.get("Status"), "0")) ticket = t;
        BigDecimal price = dec(param(p, "Price"));
        if (ticket != null && price.compareTo(dec(str(ticket, "PubPrice"))) < 0) return fail(f, 0, "订单金额未达到优惠券使用条件");
        BigDecimal charge = price.subtract(ticket == null ? BigDecimal.ZERO : dec(str(ticket, "Amount"))).max(BigDecimal.ZERO).add(dec(param(p, "Insurance")));
        if (!prepare && nz(param(p, "PayPass")).trim().isEmpty()) {
            JsonObject noPwd = null;
            for (JsonObject r : store.table("NoPwdSetting")) if (same(r.get("UserID"), str(u, "UserID"))) noPwd = r;
            if (noPwd == null || !same(noPwd.get("NoPwdOnOff"), "1") || charge.compareTo(dec(str(noPwd, "NoPwdBal"))) > 0)
                return fail(f, -3, "请输入支付密码");
        }
        if (!prepare && spendable(u).compareTo(charge) < 0) return fail(f, -2, "余额不足");
        JsonObject o = create(f, "LevelOrder", "LevelOrderAdd", p);
        JsonObject rec = order(str(o, "SerialNo"));
        fillOrder(rec, u);
        rec.addProperty("Status", prepare ? 19 : 11);
        rec.addProperty("CancelStatus", 0);
        rec.addProperty("Stamp", System.currentTimeMillis() / 1000);
        for (String k : new String[]{"StartDate", "PolicySerialNo", "Tags"}) rec.addProperty(k, "");
        if (prepare) return o;
        if (ticket != null) ticket.addProperty("Status", 1);
        BigDecimal insurance = dec(param(p, "Insurance"));
        u.addProperty("SumBal", dec(str(u, "SumBal")).subtract(insurance));
        moneyChange(u, insurance.negate(), 31, 21, "通通保", nz(str(rec, "Game")) + " " + nz(str(rec, "Title")), "发布订单购买通通保", str(rec, "SerialNo"));   // 支付
        if (insurance.signum() > 0) {   // the policy bought with the order, as revision/LifeInsuranceAdd keeps one
            JsonObject ins = new JsonObject();
            ins.add("PolicySerialNo", newKey("LifeInsurance", "PolicySerialNo"));
            ins.add("SerialNo", rec.get("SerialNo"));
            ins.add("UserID", u.get("UserID"));
            ins.addProperty("Price", insurance);
            ins.addProperty("MaxPrice", dec(param(p, "MaxClaimAmount")));
            ins.addProperty("Days", policyDays(rec, insurance));
            ins.addProperty("CreateDate", now());
            store.table("LifeInsurance").add(ins);
            rec.add("PolicySerialNo", ins.get("PolicySerialNo"));
            rec.addProperty("PolicyStatus", "10");
        }
        freezeMoney(u, charge.subtract(insurance), 1, "代练预付款", nz(str(rec, "Game")) + " " + nz(str(rec, "Title")), "发布订单冻结代练费", str(rec, "SerialNo"));
        autoAccept(rec);
        return o;
    }

    /** LevelOrderModify: the publisher edits an order no one has taken (ODSerialNo; the caller's reads: Result 1, -2
     *  balance too low, -3 pay password wrong): an unpaid one (Status 19, the 修改订单 of 我发布的) keeps unpaid; on a
     *  waiting one (Status 11, 加价) the difference of Price and Insurance is paid from the spendable balance after the
     *  pay password, or paid back when lower, each written as a MoneyChange. The order keeps its kind (IsPub). */
    private JsonObject levelOrderModify(Fam f, Map<String, JsonElement> p) {
        JsonObject u = userById(nz(userParam(p)));
        if (u == null) return fail(f, -102, "请先登录");
        JsonObject rec = order(nz(param(p, "ODSerialNo")).trim());
        if (rec == null || !same(rec.get("CreateUserID"), str(u, "UserID"))) return fail(f, -1, "订单不存在");
        boolean unpaid = same(rec.get("Status"), "19");
        if (!unpaid && !same(rec.get("Status"), "11")) return fail(f, 0, "订单已被接手，不能修改");
        JsonObject refused = checkSecrets(f, "LevelOrderModify", p);
        if (refused != null) return refused;
        BigDecimal more = unpaid ? BigDecimal.ZERO : dec(param(p, "Price")).add(dec(param(p, "Insurance")))
                .subtract(dec(str(rec, "Price")).add(dec(str(rec, "Insurance"))));
        if (more.signum() > 0 && nz(param(p, "PayPass")).trim().isEmpty()) return fail(f, -3, "请输入支付密码");
        if (spendable(u).compareTo(more) < 0) return fail(f, -2, "余额不足");
        JsonElement kind = rec.get("IsPub");
        copyParams(f, p, rec, "SerialNo");
        fillOrder(rec, u);
        if (kind != null) rec.add("IsPub", kind);
        u.addProperty("SumBal", dec(str(u, "SumBal")).subtract(more));
        moneyChange(u, more.negate(), more.signum() > 0 ? 16 : 22, more.signum() > 0 ? 21 : 14, more.signum() > 0 ? "订单加价" : "订单减价",
                nz(str(rec, "Title")), more.signum() > 0 ? "修改订单支付差价" : "修改订单退还差价", str(rec, "SerialNo"));   // 支付 / 退款
        return base(f, 1, "");
    }

    /** revision/SpecialPriceTargetTier: SpecialPriceId, STier (the rank the user picked on the 限时特价 form, "黄金4 1星").
     *  The rank the offer takes it to (the Result text the form puts in the order's title): as many stars up the game's
     *  GameTierlist as the offer (SpecialPrice) spans from its StartTier to its EndTier. */
    private JsonObject specialPriceTargetTier(Fam f, Map<String, JsonElement> p) {
        JsonObject offer = null;
        for (JsonObject r : store.table("SpecialPrice")) if (same(r.get("Id"), nz(param(p, "SpecialPriceId")).trim())) offer = r;
        if (offer == null) return fail(f, -1, "特价已结束");
        List<String> stars = gameStars(str(offer, "GameId"));
        int from = stars.indexOf(nz(param(p, "STier")).trim()), span = stars.indexOf(nz(str(offer, "EndTier"))) - stars.indexOf(nz(str(offer, "StartTier")));
        if (from < 0 || span <= 0 || from + span >= stars.size()) return fail(f, -1, "该段位不在特价范围内");
        return ok(f, new JsonPrimitive(stars.get(from + span)));
    }

    /** A game's ranks, star by star from the lowest, as "TierName LevelName" along its GameTierlist. */
    private List<String> gameStars(String game) {
        List<String> stars = new ArrayList<>();
        for (JsonObject t : store.table("GameTierlist"))
            if (same(t.get("GameID"), game))
                for (JsonElement tier : t.getAsJsonArray("TierList"))
                    for (JsonElement level : tier.getAsJsonObject().getAsJsonArray("LevelList"))
                        stars.add(str(tier.getAsJsonObject(), "TierName") + " " + str(level.getAsJsonObject(), "LevelName"));
        return stars;
    }

    /** A rank's tier: "黄金4 1星" → "黄金", its number and stars dropped; a bare tier ("黄金") stays. */
    private static String tier(String star) {
        return star.replaceAll("[\\dⅠ-Ⅻ]*\\s.*$", "");
    }

    /** The game's tiers along its GameTierlist, each once. */
    private List<String> gameTiers(String game) {
        List<String> tiers = new ArrayList<>();
        for (String star : gameStars(game)) if (!tiers.contains(tier(star))) tiers.add(tier(star));
        return tiers;
    }

    /** The RankPrice record of the game's tier last written (what a star of it costs), or null. */
    private JsonObject rankPrice(String game, String tier) {
        JsonObject r = null;
        for (JsonObject x : store.table("RankPrice")) if (same(x.get("GameID"), game) && same(x.get("Tier"), tier)) r = x;
        return r;
    }

    /** The order task a title names when no order is given (获取报价's 标题识别, share/SelectRepeatCustomTitle): 10 (排位赛)
     *  when it climbs from one rank of the game's GameTierlist to a later one ("黄金4 1星-铂金4 1星 ..."), else 0 (not
     *  recognised). */
    private int recognisedLevelType(String game, String title) {
        List<String> stars = gameStars(nz(game).trim());
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("^(\\S+ \\S+)-(\\S+ \\S+)").matcher(nz(title).trim());
        return m.find() && stars.indexOf(m.group(1)) >= 0 && stars.indexOf(m.group(2)) > stars.indexOf(m.group(1)) ? 10 : 0;
    }

    /** share/ChoosePubTicket*: the coupons the user may use on the order being paid (CouponBean): the user's unused
     *  (Status 0), unexpired TicketOrDiscount records for publishing (IsPublish; IsPub 0 asks for the taker's), each with
     *  UnUseReason "" when the order's Price reaches its PubPrice, else why not (the form lists those apart). */
    private JsonObject pubTickets(Fam f, Map<String, JsonElement> p) {
        String uid = userParam(p);
        if (uid == null) return fail(f, -102, "请先登录");
        boolean pub = !nz(param(p, "IsPub")).trim().equals("0");
        BigDecimal price = dec(param(p, "Price"));
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
        JsonArray list = new JsonArray();
        for (JsonObject t : store.table("TicketOrDiscount")) {
            if (!same(t.get("UserID"), uid) || !same(t.get("Status"), "0") || nz(str(t, "ExpiredDate")).compareTo(today) < 0) continue;
            if (t.has("IsPublish") && t.get("IsPublish").getAsBoolean() != pub) continue;
            JsonObject c = visible(t);
            c.addProperty("UnUseReason", price.compareTo(dec(str(t, "PubPrice"))) >= 0 ? "" : "订单金额满" + nz(str(t, "PubPrice")) + "元可用");
            list.add(c);
        }
        return ok(f, list);
    }

    /** An order as the publish form sends it, with the fields the server fills for its readers: Actors (Base64 of
     *  "account|*|password|*|role|*|current info|*|requirement") as GameAcc, GamePass, Actor, CurrInfo, Require; the
     *  game, zone and server of ZoneServerID (GameZoneServerList); the deposits as numbers (none: 0) and their sum
     *  Ensure; public (IsPub 1) when Groups is PUBLIC; the publisher's name (Create). */
    private void fillOrder(JsonObject rec, JsonObject u) {
        if (str(rec, "Actors") != null) {
            String[] a = new String(java.util.Base64.getDecoder().decode(rec.remove("Actors").getAsString().trim()), StandardCharsets.UTF_8).split("\\|\\*\\|", -1);
            String[] names = {"GameAcc", "GamePass", "Actor", "CurrInfo", "Require"};
            for (int i = 0; i < names.length && i < a.length; i++) rec.addProperty(names[i], a[i]);
        }
        String code = nz(str(rec, "ZoneServerID")).trim();
        for (JsonObject g : store.table("GameZoneServerList"))
            for (JsonElement zone : g.getAsJsonArray("ZoneList"))
                for (JsonElement server : zone.getAsJsonObject().getAsJsonArray("ServerList"))
                    if (same(server.getAsJsonObject().get("Code"), code)) {
                        rec.addProperty("GameID", str(g, "GameID"));
                        rec.addProperty("Game", str(g, "GameName"));
                        rec.addProperty("Zone", str(zone.getAsJsonObject(), "ZoneName"));
                        rec.addProperty("Server", str(server.getAsJsonObject(), "ServerName"));
                    }
        BigDecimal e1 = dec(str(rec, "Ensure1")), e2 = dec(str(rec, "Ensure2"));
        rec.addProperty("Ensure1", e1.toPlainString());
        rec.addProperty("Ensure2", e2.toPlainString());
        rec.addProperty("Ensure", e1.add(e2).toPlainString());
        if (str(rec, "Groups") != null) rec.addProperty("IsPub", "PUBLIC".equalsIgnoreCase(str(rec, "Groups")) ? 1 : 0);
        rec.addProperty("Create", nz(str(u, "NickName")));
        rec.addProperty("SettleHour", autoSettleHour(str(rec, "GameID"), null));
        // a 限时订单's rank to reach: Label2, the second rank of its price's Task, which its pages read as EndTier
        if (nz(str(rec, "Title")).startsWith("限时订单")) rec.addProperty("EndTier", nz(str(rec, "Label2")));
    }

    /** The hours after a taker's 完单 when the system accepts the order (GetAutoSettleHour, answered as bare text, which
     *  OrderManagerActivity shows after publishing; an order's SettleHour): the game's AutoSettleHour record for the order
     *  type PType (a record without PType: any); "" when the game has none. */
    private String autoSettleHour(String game, String type) {
        for (JsonObject r : store.table("AutoSettleHour"))
            if (same(r.get("GameID"), nz(game).trim()) && (type == null || r.get("PType") == null || same(r.get("PType"), type.trim())))
                return nz(str(r, "Hours"));
        return "";
    }

    /** revision/LifeInsurancePricePub: the premiums offered for an order of Price (the order's price, as the publish form
     *  and 我发布的's 买保险 send it): the InsuranceQuote records whose order-price range (MinOrderPrice to MaxOrderPrice)
     *  holds it, for the order's game (GameID; a quote without one: every game), as InsPriceEntity reads them
     *  ({Price, Default}); Result1 the insurer (Company: 1 中国人民保险, 2 太平洋财险, else 中国人寿) of the first. */
    private JsonObject insuranceQuotes(Fam f, Map<String, JsonElement> p) {
        BigDecimal price = dec(param(p, "Price"));
        JsonArray list = new JsonArray();
        String company = "0";
        for (JsonObject q : store.table("InsuranceQuote")) {
            if (q.has("GameID") && !same(q.get("GameID"), nz(param(p, "GameID")).trim())) continue;
            if (price.compareTo(dec(str(q, "MinOrderPrice"))) < 0 || price.compareTo(dec(str(q, "MaxOrderPrice"))) > 0) continue;
            if (list.size() == 0) company = nz(str(q, "Company"), "0");
            JsonObject one = new JsonObject();
            one.add("Price", q.get("Price"));
            one.add("Default", q.get("Default"));
            list.add(one);
        }
        JsonObject o = ok(f, list);
        o.addProperty("Result1", company);
        return o;
    }

    /** revision/PubIndexSwitch: the publish page's activity buttons (PubIndexSwitch: Title "name hint", Button the kind,
     *  Link, ImgUrl), and in Result1 whether its list shows the 限时特价 offers (1 when some game has them,
     *  SpecialPriceGame) or the recommended takers (0). */
    private JsonObject pubIndexSwitch(Fam f, Map<String, JsonElement> p) {
        JsonArray list = new JsonArray();
        for (JsonObject r : store.table("PubIndexSwitch")) list.add(visible(r));
        JsonObject o = ok(f, list);
        o.addProperty("Result1", store.table("SpecialPriceGame").isEmpty() ? 0 : 1);
        return o;
    }

    /** share/SilkBagNew: an order's 锦囊 for its game (GameID) and the viewer's side (UserRole: 1 publisher, 0 taker):
     *  Result the bag's head {Title, Content, Count (its tips), BagID, TwoDimensionCode, WXCustomer} (no WeChat service
     *  here: no code), Result1 the tips (SilkBag) by Category {ID, Name, Children [{ID, Title}]}; SilkBagDetail reads a
     *  tip by its ID. */
    private JsonObject silkBag(Fam f, Map<String, JsonElement> p) {
        Map<String, JsonObject> cats = new java.util.LinkedHashMap<>();
        int count = 0;
        for (JsonObject r : store.table("SilkBag")) {
            if (!same(r.get("GameID"), nz(param(p, "GameID")).trim()) || !same(r.get("UserRole"), nz(param(p, "UserRole"), "0").trim())) continue;
            JsonObject cat = cats.get(nz(str(r, "CategoryID")));
            if (cat == null) {
                cat = new JsonObject();
                cat.add("ID", r.get("CategoryID"));
                cat.add("Name", r.get("Category"));
                cat.add("Children", new JsonArray());
                cats.put(nz(str(r, "CategoryID")), cat);
            }
            JsonObject tip = new JsonObject();
            tip.add("ID", r.get("ID"));
            tip.add("Title", r.get("Title"));
            cat.getAsJsonArray("Children").add(tip);
            count++;
        }
        JsonObject head = new JsonObject();
        head.addProperty("Title", "锦囊");
        head.addProperty("Content", "");
        head.addProperty("Count", count);
        head.addProperty("BagID", num(param(p, "GameID"), 0));
        head.addProperty("TwoDimensionCode", "");
        head.addProperty("WXCustomer", "");
        JsonArray heads = new JsonArray(), tips = new JsonArray();
        if (count > 0) heads.add(head);
        for (JsonObject c : cats.values()) tips.add(c);
        JsonObject o = ok(f, heads);
        o.add("Result1", tips);
        return o;
    }

    /** revision/MyGoodPublisher: a publisher's (UserID: the viewer on 优质发单人, the publisher on TA的订单 and a shared
     *  card) place on the game's (GameID) good-publisher board (GoodPublisher, ranked by px): their board entry with
     *  HasRank 1 and Rank; one not on it gets their name and icon, the orders they published in the game (PubCount),
     *  HasRank 2 and DiffScore, what their Score lacks of the last place's. */
    private JsonObject myGoodPublisher(Fam f, Map<String, JsonElement> p) {
        String uid = nz(param(p, "UserID")).trim(), game = nz(param(p, "GameID")).trim();
        JsonObject u = userById(uid);
        if (u == null) return ok(f, new JsonArray());
        List<JsonObject> board = new ArrayList<>();
        for (JsonObject r : store.table("GoodPublisher")) if (same(r.get("GameID"), game)) board.add(r);
        board.sort((a, b) -> Integer.compare(num(str(a, "px"), 0), num(str(b, "px"), 0)));
        JsonObject me = null;
        for (int i = 0; i < board.size() && me == null; i++)
            if (same(board.get(i).get("UserID"), uid)) {
                me = visible(board.get(i));
                me.addProperty("HasRank", 1);
                me.addProperty("Rank", i + 1);
            }
        if (me == null) {
            int pubs = 0;
            for (JsonObject o : store.table("LevelOrder")) if (same(o.get("CreateUserID"), uid) && same(o.get("GameID"), game)) pubs++;
            BigDecimal last = board.isEmpty() ? BigDecimal.ZERO : dec(str(board.get(board.size() - 1), "Score"));
            me = new JsonObject();
            me.addProperty("GameID", num(game, 0));
            for (String k : new String[]{"UserID", "UID", "NickName", "IconUrl"}) me.addProperty(k, nz(str(u, k)));
            me.addProperty("Score", dec(str(u, "Score")).toPlainString());
            me.addProperty("PubCount", String.valueOf(pubs));
            me.addProperty("HasRank", 2);
            me.addProperty("Rank", 0);
            me.addProperty("DiffScore", last.subtract(dec(str(u, "Score"))).max(BigDecimal.ZERO).toPlainString());
        }
        JsonArray list = new JsonArray();
        list.add(me);
        return ok(f, list);
    }

    /** share/SelectRepeatTitle: Title (or the title of the order SerialNo), GameId. The title's parts, as the publish form
     *  refills its rows from them (RepeatTitleEntity, a list whose first item it reads): for a rank order that climbs
     *  the game's GameTierlist ("黄金4 1星-铂金4 1星 铭文150级") StartName and EndName the two ranks, GradeName1 and
     *  GradeName2 their tiers, LevelTypeName 排位赛 (as 标题识别 names it), TypeName the climb; a 限时订单 ("限时订单 当前黄金4 1星
     *  12月16日 14:00终止  铭文150级") OrderTypeName 限时订单, LevelTypeName 排位赛, GradeName1 its current rank and GradeName2 the
     *  hero count of the order's CurrInfo (英雄数量60个); Memo1 the 铭文 level the title names; else the parts empty. */
    private JsonObject repeatTitle(Fam f, Map<String, JsonElement> p) {
        JsonObject o = order(nz(param(p, "SerialNo")).trim());
        String title = o != null ? nz(str(o, "Title")) : nz(param(p, "Title")).trim();
        List<String> stars = gameStars(nz(param(p, "GameId")).trim());
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("^((\\S+) \\S+)-((\\S+) \\S+)").matcher(title);
        boolean rank = m.find() && stars.indexOf(m.group(1)) >= 0 && stars.indexOf(m.group(3)) > stars.indexOf(m.group(1));
        java.util.regex.Matcher limited = java.util.regex.Pattern.compile("^限时订单 当前(\\S+ \\S+) ").matcher(title);
        boolean timed = limited.find() && stars.indexOf(limited.group(1)) >= 0;
        java.util.regex.Matcher heroes = java.util.regex.Pattern.compile("英雄数量(\\d+)个").matcher(o != null ? nz(str(o, "CurrInfo")) : "");
        java.util.regex.Matcher rune = java.util.regex.Pattern.compile("铭文(\\d+)级").matcher(title);
        JsonObject t = new JsonObject();
        t.addProperty("StartName", rank ? m.group(1) : "");
        t.addProperty("EndName", rank ? m.group(3) : "");
        t.addProperty("GradeName1", rank ? m.group(2) : timed ? limited.group(1) : "");
        t.addProperty("GradeName2", rank ? m.group(4) : timed && heroes.find() ? heroes.group(1) : "");
        t.addProperty("LevelTypeName", rank || timed ? "排位赛" : "");
        t.addProperty("OrderTypeName", timed ? "限时订单" : "");
        t.addProperty("TypeName", rank ? m.group(1) + "->" + m.group(3) : "");
        t.addProperty("Memo1", rune.find() ? rune.group(1) : "");
        for (String k : new String[]{"Memo2", "Memo3", "Memo4", "Memo5"}) t.addProperty(k, "");
        JsonArray list = new JsonArray();
        list.add(t);
        return ok(f, list);
    }

    // ---------------------------------------------------------------- share

    /** share/GetPantnerAd: ID names the place of the partner ads (46 the trusteeship order's QR code, which
     *  MyTrusteeshipaOrderDetails reads from the first; 48 the publish page's code ...): the PantnerAd records of that
     *  Position, as a list (InsAddEntity: ID, Type, Title, Value, ImgUrl, Position, UserType); none, an empty list. */
    private JsonObject pantnerAds(Fam f, Map<String, JsonElement> p) {
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject r : store.table("PantnerAd")) if (same(field(r, "Position"), nz(param(p, "ID")).trim())) hits.add(r);
        return many(f, "PantnerAd", hits, hits.size());
    }

    /** share/ShareOrderImg: SerialNo (the order shared), Z (its channel), IsSame 0. The order poster's header and foot
     *  pictures (Result [{Src, bottom}], "" for one the record lacks) and its status-bar colour (Message, "#RRGGBB"), as
     *  PhotoGenerateActivity reads them: from the first ShareOrderImg record for the order's channel (its IsPub; a
     *  record without one: any). */
    private JsonObject shareOrderImg(Fam f, Map<String, JsonElement> p) {
        JsonObject o = order(nz(param(p, "SerialNo")).trim());
        if (o == null) return fail(f, -1, "订单不存在");
        return posterPictures(f, nz(str(o, "IsPub")), "Src");
    }

    /** A poster's pictures for a channel: the first ShareOrderImg record for it (a record without IsPub: any), its Src
     *  under topKey, its bottom, and its Color as the Message. */
    private JsonObject posterPictures(Fam f, String isPub, String topKey) {
        for (JsonObject r : store.table("ShareOrderImg"))
            if (field(r, "IsPub") == null || same(field(r, "IsPub"), isPub)) {
                JsonObject img = new JsonObject();
                img.addProperty(topKey, nz(str(r, "Src")));
                img.addProperty("bottom", nz(str(r, "bottom")));
                JsonArray a = new JsonArray();
                a.add(img);
                JsonObject out = base(f, 1, nz(str(r, "Color")));
                out.add("Result", a);
                return out;
            }
        return ok(f, new JsonArray());
    }

    /** vendorBill/UserGameEnterSet: UserID, Str = the merchant's quick-release modes in order, "gameid,flag,levelType,
     *  isTrusteeship,trainingType" joined by "|" ("" none). They replace the user's UserGameEnterSet entries; the reply
     *  is [{Result:1}] as AllReleaseModeAc reads it (BasicsBean4). */
    private JsonObject gameEnterSet(Fam f, Map<String, JsonElement> p) {
        String uid = userParam(p);
        if (uid == null || userById(uid) == null) return fail(f, -102, "请先登录");
        List<JsonObject> modes = new ArrayList<>();
        for (String one : nz(param(p, "Str")).split("\\|")) {
            String[] v = one.split(",");
            if (v.length < 5) continue;
            JsonObject r = new JsonObject();
            r.addProperty("UserID", num(uid, 0));
            r.addProperty("Sort", modes.size() + 1);
            r.addProperty("GameID", num(v[0].trim(), 0));
            r.addProperty("LevelType", num(v[2].trim(), 0));
            r.addProperty("IsTrusteeship", num(v[3].trim(), 0));
            r.addProperty("TrainingType", num(v[4].trim(), 0));
            if (gameMode(r) == null) return fail(f, -1, "游戏模式不存在");
            modes.add(r);
        }
        store.table("UserGameEnterSet").removeIf(r -> same(field(r, "UserID"), uid));
        store.table("UserGameEnterSet").addAll(modes);
        JsonObject one = new JsonObject();
        one.addProperty("Result", 1);
        one.addProperty("Msg", OK);
        JsonArray a = new JsonArray();
        a.add(one);
        return ok(f, a);
    }

    /** The release mode (MerchantOrderGameTypeList entry of the game types vendorBill/GetMerchantOrderGameTypeList
     *  lists) a saved quick-release entry names by game, level type, trusteeship and training type; null when none. */
    private JsonObject gameMode(JsonObject saved) {
        for (JsonObject g : store.table("MerchantOrderGameType"))
            for (JsonElement group : g.has("TbGameGroupModelList") ? g.getAsJsonArray("TbGameGroupModelList") : new JsonArray())
                for (JsonElement m : group.getAsJsonObject().has("MerchantOrderGameTypeList")
                        ? group.getAsJsonObject().getAsJsonArray("MerchantOrderGameTypeList") : new JsonArray()) {
                    JsonObject mode = m.getAsJsonObject();
                    boolean hit = true;
                    for (String k : new String[]{"GameID", "LevelType", "IsTrusteeship", "TrainingType"})
                        hit &= same(field(mode, k), nz(str(saved, k)));
                    if (hit) return mode;
                }
        return null;
    }

    /** vendorBill/GetUserGameEnterSetList: the caller's quick-release modes in their order, as the merchant page's
     *  common games read them (UseGamesEntity: id, gameid, gametypeId, IsTrusteeship, TrainingType, gamename, gametype,
     *  icon), from the game types they name. */
    private JsonObject gameEnterSetList(Fam f, Map<String, JsonElement> p) {
        String uid = userParam(p);
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject r : store.table("UserGameEnterSet")) if (uid != null && same(field(r, "UserID"), uid)) mine.add(r);
        mine.sort((a, b) -> Integer.compare(num(str(a, "Sort"), 0), num(str(b, "Sort"), 0)));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : mine) {
            JsonObject mode = gameMode(r);
            if (mode == null) continue;
            JsonObject e = new JsonObject();
            e.addProperty("id", num(str(r, "Sort"), 0));
            e.addProperty("gameid", num(str(r, "GameID"), 0));
            e.addProperty("gametypeId", num(str(r, "LevelType"), 0));
            e.addProperty("IsTrusteeship", num(str(r, "IsTrusteeship"), 0));
            e.addProperty("TrainingType", num(str(r, "TrainingType"), 0));
            e.addProperty("gamename", nz(str(mode, "Game")));
            e.addProperty("gametype", nz(str(mode, "LevelTypes")));
            e.addProperty("icon", nz(str(mode, "Pic")));
            out.add(e);
        }
        return many(f, "UserGameEnterSet", out, out.size());
    }

    /** The caller's open issuance card (IssuanceCardUser: CardID, StartTime, EndTime, CompleteNum, CompletePrice), or null. */
    private JsonObject issuanceCard(String uid) {
        JsonObject c = null;
        for (JsonObject r : store.table("IssuanceCardUser")) if (uid != null && same(field(r, "UserID"), uid)) c = r;
        return c;
    }

    /** revision/IssuanceCardUserInfo: the merchant's issuance card as the card page and the opening dialog read it
     *  (IssuanceCardUserInfoModel): Result [the user's card, ExpireTime = seconds left until EndTime, CompleteNum and
     *  CompletePrice the count and sum of the user's published orders settled between StartTime and EndTime], or [{CardID 0}]
     *  while none is open; Result1 the card kinds (IssuanceCard; the user's own first); Result2 the reward tiers
     *  (IssuanceCardTask) with ReceiveStatus 2 claimed (IssuanceCardReceive), 1 reached (orders and settled sum at
     *  least the tier's), 0 not yet. */
    private JsonObject issuanceCardInfo(Fam f, Map<String, JsonElement> p) {
        String uid = userParam(p);
        if (uid == null || userById(uid) == null) return fail(f, -102, "请先登录");
        JsonObject card = issuanceCard(uid);
        JsonObject mine = new JsonObject();
        if (card == null) mine.addProperty("CardID", 0);
        else {
            mine = visible(card);
            long left = 0;
            try {
                left = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).parse(nz(str(card, "EndTime"))).getTime() - System.currentTimeMillis()) / 1000;
            } catch (java.text.ParseException e) {
                // no end date: nothing left
            }
            mine.addProperty("ExpireTime", Math.max(0, Math.min(Integer.MAX_VALUE, left)));
            int done = 0;   // the progress: the user's orders settled (已结算 17) while the card runs, and their sum
            BigDecimal sum = BigDecimal.ZERO;
            for (JsonObject o : store.table("LevelOrder"))
                if (same(field(o, "CreateUserID"), uid) && same(field(o, "Status"), "17") && nz(str(o, "EndDate")).compareTo(nz(str(card, "StartTime"))) >= 0
                        && nz(str(o, "EndDate")).compareTo(nz(str(card, "EndTime"))) <= 0) {
                    done++;
                    sum = sum.add(dec(str(o, "Price")));
                }
            mine.addProperty("CompleteNum", done);
            mine.addProperty("CompletePrice", sum);
            card = mine;
        }
        JsonArray kinds = new JsonArray(), tiers = new JsonArray(), result = new JsonArray();
        result.add(mine);
        for (JsonObject k : store.table("IssuanceCard"))
            if (card != null && same(field(k, "CardID"), nz(str(card, "CardID")))) kinds.add(visible(k));
        for (JsonObject k : store.table("IssuanceCard"))
            if (card == null || !same(field(k, "CardID"), nz(str(card, "CardID")))) kinds.add(visible(k));
        for (JsonObject t : store.table("IssuanceCardTask")) {
            JsonObject o = visible(t);
            boolean claimed = false;
            for (JsonObject r : store.table("IssuanceCardReceive"))
                claimed |= same(field(r, "UserID"), uid) && same(field(r, "CardID"), nz(str(t, "CardID"))) && same(field(r, "TaskType"), nz(str(t, "TaskType")));
            boolean reached = card != null && same(field(card, "CardID"), nz(str(t, "CardID")))
                    && num(str(card, "CompleteNum"), 0) >= num(str(t, "CompleteNum"), 0)
                    && dec(str(card, "CompletePrice")).compareTo(dec(str(t, "CompletePrice"))) >= 0;
            o.addProperty("ReceiveStatus", claimed ? 2 : reached ? 1 : 0);
            tiers.add(o);
        }
        JsonObject o = ok(f, result);
        o.add("Result1", kinds);
        o.add("Result2", tiers);
        return o;
    }

    /** revision/IssuanceCardOpenCard: UserID, CardID, PayPass. After the pay password the card kind's Price is paid from
     *  the spendable balance and the card opens for its EffectiveDays (IssuanceCardUser, its progress counted from then); one
     *  open card at a time. */
    private JsonObject issuanceCardOpen(Fam f, Map<String, JsonElement> p) {
        JsonObject u = userById(nz(userParam(p)));
        if (u == null) return fail(f, -102, "请先登录");
        if (!payPassMatches(u, param(p, "PayPass"))) return fail(f, -3, "支付密码不正确");
        JsonObject kind = null;
        for (JsonObject k : store.table("IssuanceCard")) if (same(field(k, "CardID"), nz(param(p, "CardID")).trim())) kind = k;
        if (kind == null) return fail(f, -1, "发单卡不存在");
        JsonObject open = issuanceCard(str(u, "UserID"));
        if (open != null && num(str(issuanceCardInfo(f, p).getAsJsonArray("Result").get(0).getAsJsonObject(), "ExpireTime"), 0) > 0)
            return fail(f, -1, "您已开通发单卡");
        BigDecimal price = dec(str(kind, "Price"));
        if (spendable(u).compareTo(price) < 0) return fail(f, -1, "可用资金不足，请先充值再开通");
        u.addProperty("SumBal", dec(str(u, "SumBal")).subtract(price));
        moneyChange(u, price.negate(), 28, 20, "开通发单卡", "开通发单卡", "", "");   // 购买
        store.table("IssuanceCardUser").removeIf(r -> same(field(r, "UserID"), str(u, "UserID")));
        store.table("IssuanceCardReceive").removeIf(r -> same(field(r, "UserID"), str(u, "UserID")));
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        long start = System.currentTimeMillis();
        JsonObject c = new JsonObject();
        c.add("UserID", u.get("UserID"));
        c.addProperty("RuleImageUrl", nz(str(kind, "RuleImageUrl")));
        c.addProperty("CardID", num(str(kind, "CardID"), 0));
        c.addProperty("StartTime", fmt.format(new Date(start)));
        c.addProperty("EndTime", fmt.format(new Date(start + num(str(kind, "EffectiveDays"), 0) * 86_400_000L)));
        store.table("IssuanceCardUser").add(c);
        return base(f, 1, "开通成功");
    }

    /** revision/IssuanceCardReceive: UserID, CardID, TaskType. The reward of a tier the user's open card has reached
     *  (ReceiveStatus 1 of IssuanceCardUserInfo) is paid into the balance, once (IssuanceCardReceive). */
    private JsonObject issuanceCardReceive(Fam f, Map<String, JsonElement> p) {
        JsonObject u = userById(nz(userParam(p)));
        if (u == null) return fail(f, -102, "请先登录");
        String card = nz(param(p, "CardID")).trim(), type = nz(param(p, "TaskType")).trim();
        JsonObject tier = null;
        for (JsonElement e : issuanceCardInfo(f, p).getAsJsonArray("Result2")) {
            JsonObject t = e.getAsJsonObject();
            if (same(field(t, "CardID"), card) && same(field(t, "TaskType"), type)) tier = t;
        }
        if (tier == null) return fail(f, -1, "任务不存在");
        if (num(str(tier, "ReceiveStatus"), 0) == 2) return fail(f, -1, "奖励已领取");
        if (num(str(tier, "ReceiveStatus"), 0) != 1) return fail(f, -1, "任务未达成");
        u.addProperty("SumBal", dec(str(u, "SumBal")).add(dec(str(tier, "RewardAmount"))));
        moneyChange(u, dec(str(tier, "RewardAmount")), 23, 12, "发单卡奖励", "发单卡任务奖励", "", "");   // 平台返利
        JsonObject r = new JsonObject();
        r.add("ID", newKey("IssuanceCardReceive", "ID"));
        r.add("UserID", u.get("UserID"));
        r.addProperty("CardID", num(card, 0));
        r.addProperty("TaskType", num(type, 0));
        r.add("RewardAmount", tier.get("RewardAmount"));
        r.addProperty("CreateDate", now());
        store.table("IssuanceCardReceive").add(r);
        return base(f, 1, "领取成功");
    }

    /** vendorBill/GetOrderIncomeStatisticsList: UserId, sDate, eDate (yyyy-MM-dd, both days included). The merchant's
     *  revenue report (营收报表, RevenueData: one entry) over the orders the caller published in that time: all of them
     *  (TotalOrderCount, TotalIssuanceAmount), the settled (Status 17: SettlementOrderCount, SettlementAmount, and
     *  AvgSettlementTime, hours from publishing to EndDate), the cancelled (18: CancelOrderCount, CancelPayAmount), those
     *  that went to arbitration (CancelStatus 14: ArbitrateOrderCount, ArbitratePayAmount), and AvgReceiveTime, hours
     *  from publishing to being taken (StartDate). */
    private JsonObject orderIncomeStatistics(Fam f, Map<String, JsonElement> p) {
        String uid = userParam(p);
        if (uid == null || userById(uid) == null) return fail(f, -102, "请先登录");
        String from = nz(param(p, "sDate")).trim(), to = nz(param(p, "eDate")).trim();
        int total = 0, settled = 0, cancelled = 0, arbitrated = 0, taken = 0;
        BigDecimal issued = BigDecimal.ZERO, settledSum = BigDecimal.ZERO, cancelledSum = BigDecimal.ZERO, arbitratedSum = BigDecimal.ZERO;
        double settleHours = 0, takeHours = 0;
        for (JsonObject o : store.table("LevelOrder")) {
            String day = nz(str(o, "CreateDate"));
            day = day.length() >= 10 ? day.substring(0, 10) : day;
            if (!same(field(o, "CreateUserID"), uid) || (!from.isEmpty() && day.compareTo(from) < 0) || (!to.isEmpty() && day.compareTo(to) > 0)) continue;
            BigDecimal price = dec(str(o, "Price"));
            total++;
            issued = issued.add(price);
            String status = nz(str(o, "Status")).trim();
            if (status.equals("17")) {
                settled++;
                settledSum = settledSum.add(price);
                settleHours += hoursBetween(str(o, "CreateDate"), str(o, "EndDate"));
            }
            if (status.equals("18")) {
                cancelled++;
                cancelledSum = cancelledSum.add(price);
            }
            if (nz(str(o, "CancelStatus")).trim().equals("14")) {
                arbitrated++;
                arbitratedSum = arbitratedSum.add(price);
            }
            if (!nz(str(o, "StartDate")).trim().isEmpty()) {
                taken++;
                takeHours += hoursBetween(str(o, "CreateDate"), str(o, "StartDate"));
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("TotalIssuanceAmount", issued.intValue());
        r.addProperty("TotalOrderCount", total);
        r.addProperty("SettlementAmount", settledSum);
        r.addProperty("SettlementOrderCount", settled);
        r.addProperty("CancelPayAmount", cancelledSum);
        r.addProperty("CancelOrderCount", cancelled);
        r.addProperty("ArbitratePayAmount", arbitratedSum);
        r.addProperty("ArbitrateOrderCount", arbitrated);
        r.addProperty("AvgSettlementTime", settled == 0 ? 0 : Math.round(settleHours / settled * 10) / 10.0);
        r.addProperty("AvgReceiveTime", taken == 0 ? 0 : Math.round(takeHours / taken * 10) / 10.0);
        JsonArray a = new JsonArray();
        a.add(r);
        return ok(f, a);
    }

    /** Hours from one "yyyy-MM-dd HH:mm:ss" time to another; 0 when either is missing. */
    private static double hoursBetween(String from, String to) {
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        try {
            return Math.max(0, fmt.parse(nz(to).trim()).getTime() - fmt.parse(nz(from).trim()).getTime()) / 3_600_000.0;
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    /** The merchant's trainer groups (FocusUserGroup: Id, UserID, Name, Sort, IsDefault), by Sort then Id; a default group
     *  (默认分组) is opened with the first look. */
    private List<JsonObject> focusGroups(String uid) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject g : store.table("FocusUserGroup")) if (same(field(g, "UserID"), uid)) mine.add(g);
        if (mine.stream().noneMatch(g -> num(str(g, "IsDefault"), 0) == 1)) {
            JsonObject g = new JsonObject();
            g.add("Id", newKey("FocusUserGroup", "Id"));
            g.addProperty("UserID", num(uid, 0));
            g.addProperty("Name", "默认分组");
            g.addProperty("Sort", 1);
            g.addProperty("IsDefault", 1);
            store.table("FocusUserGroup").add(g);
            mine.add(0, g);
        }
        mine.sort((a, b) -> num(str(a, "Sort"), 0) != num(str(b, "Sort"), 0) ? Integer.compare(num(str(a, "Sort"), 0), num(str(b, "Sort"), 0))
                : Integer.compare(num(str(a, "Id"), 0), num(str(b, "Id"), 0)));
        return mine;
    }

    /** vendorBill/GetTrainingManageList (SearchInfo), GetTrainingManageSearchList: the merchant's followed trainers (MyFocus)
     *  by group, as 代练管理 reads them (AgentData: the groups with Count and FocusUserList; a follow without a GroupId of an
     *  existing group is in the default group); the search answers the matching trainers as one flat list (AgentSearchData).
     *  A trainer: FocusId and FocusUserID the user followed, Nickname, uid, IconUrl, Level "part,game,tier", IsEachFocus,
     *  AcceptCount and AcceptCancelRate from the trainer's game profile, and the group's Id, Name, Sort, IsDefault. */
    private JsonObject trainingManage(Fam f, Map<String, JsonElement> p, boolean flat) {
        String uid = userParam(p);
        if (uid == null || userById(uid) == null) return fail(f, -102, "请先登录");
        String word = nz(param(p, "SearchInfo")).trim();
        List<JsonObject> groups = focusGroups(uid);
        JsonObject dflt = groups.stream().filter(g -> num(str(g, "IsDefault"), 0) == 1).findFirst().get();
        JsonArray out = new JsonArray();
        Map<String, JsonArray> members = new TreeMap<>();
        for (JsonObject g : groups) members.put(str(g, "Id"), new JsonArray());
        for (JsonObject m : store.table("MyFocus")) {
            if (!same(field(m, "UserID"), uid)) continue;
            String other = nz(str(m, "focususerid"));
            JsonObject info = null, who = userById(other);
            for (JsonObject i : store.table("UserInfo")) if (info == null && same(field(i, "UserID"), other)) info = i;
            String nick = nz(str(m, "nickname"), who == null ? "" : nz(str(who, "NickName")));
            if (!word.isEmpty() && !nick.contains(word) && !other.equals(word)) continue;
            String gid = members.containsKey(nz(str(m, "GroupId"))) ? str(m, "GroupId") : str(dflt, "Id");
            JsonObject g = null;
            for (JsonObject x : groups) if (same(field(x, "Id"), gid)) g = x;
            JsonObject o = new JsonObject();
            o.addProperty("FocusId", num(other, 0));
            o.addProperty("FocusUserID", num(other, 0));
            o.addProperty("Nickname", nick);
            o.addProperty("uid", info != null && str(info, "UID") != null ? str(info, "UID") : who != null ? nz(str(who, "UID")) : uidOf(other));
            o.addProperty("IconUrl", nz(str(m, "iconurl")));
            o.addProperty("Level", "0," + nz(str(m, "game"), "无") + "," + num(str(m, "powerlevel"), 1));
            o.addProperty("IsEachFocus", num(str(m, "iseachfocus"), 0));
            o.addProperty("AcceptCount", info == null ? 0 : num(str(info, "AcceptCount"), 0));
            o.addProperty("AcceptCancelRate", info == null ? 0 : dec(str(info, "AcceptCancelRate")).doubleValue());
            for (String k : new String[]{"Id", "Name", "Sort", "IsDefault"}) o.add(k, g.get(k).deepCopy());
            o.addProperty("RowNumber", out.size() + 1);
            if (flat) out.add(o);
            else members.get(gid).add(o);
        }
        if (!flat)
            for (JsonObject g : groups) {
                JsonObject o = visible(g);
                o.remove("UserID");
                o.add("FocusUserList", members.get(str(g, "Id")));
                o.addProperty("Count", members.get(str(g, "Id")).size());
                out.add(o);
            }
        JsonObject o = ok(f, out);
        o.addProperty("Message", String.valueOf(out.size()));
        return o;
    }

    /** vendorBill/FocusUserGroupEdit: Id (0 a new group), Name (up to 10 characters, unique among the merchant's groups),
     *  Sort (0 puts the group on top). */
    private JsonObject focusGroupEdit(Fam f, Map<String, JsonElement> p) {
        String uid = userParam(p);
        if (uid == null || userById(uid) == null) return fail(f, -102, "请先登录");
        String name = nz(param(p, "Name")).trim(), id = nz(param(p, "Id")).trim();
        if (name.isEmpty() || name.length() > 10) return fail(f, -1, "分组名称为1-10个字");
        List<JsonObject> groups = focusGroups(uid);
        JsonObject g = null;
        for (JsonObject x : groups) if (same(field(x, "Id"), id)) g = x;
        for (JsonObject x : groups) if (x != g && name.equals(str(x, "Name"))) return fail(f, -1, "分组名称已存在");
        int top = groups.stream().mapToInt(x -> num(str(x, "Sort"), 0)).min().orElse(1);
        int bottom = groups.stream().mapToInt(x -> num(str(x, "Sort"), 0)).max().orElse(0);
        if (g == null) {
            if (num(id, 0) > 0) return fail(f, -1, "分组不存在");
            g = new JsonObject();
            g.add("Id", newKey("FocusUserGroup", "Id"));
            g.addProperty("UserID", num(uid, 0));
            g.addProperty("IsDefault", 0);
            g.addProperty("Sort", bottom + 1);
            store.table("FocusUserGroup").add(g);
        } else if (num(param(p, "Sort"), -1) == 0 && groups.get(0) != g) g.addProperty("Sort", top - 1);
        g.addProperty("Name", name);
        return base(f, 1, OK);
    }

    /** A trainer group by its Id (the calls that move or delete name no user: the group's owner is the merchant), the
     *  session user's when the call has one; null when none. */
    private JsonObject focusGroup(String id, String uid) {
        for (JsonObject g : store.table("FocusUserGroup"))
            if (same(field(g, "Id"), id) && (uid == null || same(field(g, "UserID"), uid))) return g;
        return null;
    }

    /** vendorBill/FocusUserGroupDel: Id of one of the merchant's groups (not the default one); its trainers go back to the
     *  default group. */
    private JsonObject focusGroupDel(Fam f, Map<String, JsonElement> p) {
        String id = nz(param(p, "Id")).trim();
        JsonObject g = focusGroup(id, userParam(p));
        if (g == null) return fail(f, -1, "分组不存在");
        String uid = str(g, "UserID");
        if (num(str(g, "IsDefault"), 0) == 1) return fail(f, -1, "默认分组不能删除");
        store.table("FocusUserGroup").remove(g);
        for (JsonObject m : store.table("MyFocus")) if (same(field(m, "UserID"), uid) && same(field(m, "GroupId"), id)) m.remove("GroupId");
        return base(f, 1, "删除成功");
    }

    /** vendorBill/FocusUserGroupUpd: Id = the followed trainer (FocusId), GroupId = the merchant's group to move the
     *  trainer to (it names the merchant). */
    private JsonObject focusGroupMove(Fam f, Map<String, JsonElement> p) {
        String gid = nz(param(p, "GroupId")).trim();
        JsonObject g = focusGroup(gid, userParam(p));
        if (g == null) return fail(f, -1, "分组不存在");
        String uid = str(g, "UserID");
        for (JsonObject m : store.table("MyFocus"))
            if (same(field(m, "UserID"), uid) && same(field(m, "focususerid"), nz(param(p, "Id")).trim())) {
                m.addProperty("GroupId", num(gid, 0));
                return base(f, 1, "移动成功");
            }
        return fail(f, -1, "未关注该代练");
    }

    /** vendorBill/UpdUserReceivOrderSet: UserID, Id (0 a new row), GameID, Score, InterventionRate, OrderNum. The
     *  merchant's take-over setting for a game of the take-over games (ReceivOrderGame), one row a game, kept in
     *  ReceivOrderSet where 接单设置 (GetReceivOrderSetList) reads it. */
    private JsonObject receivOrderSetSave(Fam f, Map<String, JsonElement> p) {
        String uid = userParam(p);
        if (uid == null || userById(uid) == null) return fail(f, -102, "请先登录");
        String id = nz(param(p, "Id")).trim(), game = nz(param(p, "GameID")).trim();
        JsonObject g = null;
        for (JsonObject r : store.table("ReceivOrderGame")) if (same(field(r, "Id"), game)) g = r;
        if (g == null) return fail(f, -1, "请选择游戏");
        JsonObject row = null;
        for (JsonObject r : store.table("ReceivOrderSet")) {
            if (!same(field(r, "UserId"), uid)) continue;
            if (same(field(r, "Id"), id)) row = r;
            else if (same(field(r, "GameId"), game)) return fail(f, -1, "该游戏已设置接单范围");
        }
        if (row == null) {
            if (num(id, 0) > 0) return fail(f, -1, "记录不存在");
            row = new JsonObject();
            row.add("Id", newKey("ReceivOrderSet", "Id"));
            row.addProperty("IsDefault", 0);
            row.addProperty("UserId", num(uid, 0));
            row.addProperty("Sort", store.table("ReceivOrderSet").size() + 1);
            row.addProperty("CreateID", num(uid, 0));
            row.addProperty("CreateDate", now());
            store.table("ReceivOrderSet").add(row);
        }
        row.addProperty("GameId", num(game, 0));
        row.addProperty("Game", nz(str(g, "Game")));
        row.addProperty("Score", dec(param(p, "Score")));
        row.addProperty("InterventionRate", dec(param(p, "InterventionRate")));
        row.addProperty("OrderNum", num(param(p, "OrderNum"), 0));
        return base(f, 1, OK);
    }

    /** Days an invitation runs: an invitee who has not yet published an order within them no longer earns the inviter
     *  代练金 (已失效). */
    private static final int INVITE_DAYS = 7;

    /** activity/SelectTrainingGoldListNew: UserID, Type (0 进行中, 1 已完成, 2 已失效), PageIndex, PageSize. The users the
     *  caller invited (registered with the caller's UserID as AFFID, as the invite link's tg= names it), as 邀请好友 reads
     *  them (FissionData): Result the invitees of that Type (UserId, NickName, IconUrl, Status 2 registered / 4 first
     *  order published, IsCompleted, CreateDate = days the invitation has left); Result1 the caller's invite link and
     *  code ({url, KouLing}); Result2 the number of invitees of each Type ([{num, text, type}] in Type order). */
    private JsonObject inviteList(Fam f, Map<String, JsonElement> p) {
        String uid = userParam(p);
        JsonObject me = uid == null ? null : userById(uid);
        if (me == null) return fail(f, -102, "请先登录");
        int type = num(param(p, "Type"), 0);
        int[] counts = new int[3];
        List<JsonObject> hits = new ArrayList<>();
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        for (JsonObject u : store.table(USERS)) {
            String aff = nz(str(u, "AFFID")).trim();
            if (aff.isEmpty() || !(same(u.get("UserID"), uid) ? false : aff.equals(uid) || aff.equalsIgnoreCase(nz(str(me, "UID"))))) continue;
            boolean ordered = false;
            for (JsonObject o : store.table("LevelOrder")) ordered |= same(field(o, "CreateUserID"), str(u, "UserID"));
            long left = INVITE_DAYS;
            try {
                left = INVITE_DAYS - (System.currentTimeMillis() - fmt.parse(nz(str(u, "RegDateTime"))).getTime()) / 86_400_000L;
            } catch (java.text.ParseException e) {
                // no registration time: the invitation's days all left
            }
            int t = ordered ? 1 : left > 0 ? 0 : 2;
            counts[t]++;
            if (t != type) continue;
            JsonObject o = new JsonObject();
            o.add("UserId", u.get("UserID"));
            o.addProperty("NickName", nz(str(u, "NickName")));
            o.addProperty("IconUrl", nz(str(u, "IconUrl")));
            o.addProperty("Status", ordered ? 4 : 2);
            o.addProperty("IsCompleted", ordered ? 1 : 0);
            o.addProperty("CreateDate", (int) Math.max(0, left));
            hits.add(o);
        }
        JsonObject link = new JsonObject();
        link.addProperty("url", inviteLink(uid));
        link.addProperty("KouLing", "$*$" + nz(str(me, "UID")));   // "$*$": the code BaseActivity reads as an invitation (type 13)
        JsonArray sums = new JsonArray();
        String[] names = {"进行中", "已完成", "已失效"};
        for (int i = 0; i < 3; i++) {
            JsonObject s = new JsonObject();
            s.addProperty("num", counts[i]);
            s.addProperty("text", names[i]);
            s.addProperty("type", i);
            sums.add(s);
        }
        JsonObject o = many(f, "Invite", page(hits, param(p, "PageIndex"), param(p, "PageSize")), hits.size());
        o.add("Result1", link);
        o.add("Result2", sums);
        return o;
    }

    /** revision/UserInfo1: UserID (the user whose page is shown), LoginUserID (the viewer). The personal page's header
     *  (AcceptUserBean, a list of one): the user's game profile (UserInfo) where there is one, else the user's account
     *  with the game of the user's settings; the name, picture, UID, sex, signature and VIP from the account, and the
     *  trainer level in the profile's game (powerLevel, as 代练等级 shows it); BeFocusCount the user's fans (MyFocus),
     *  PubCount / AcceptCount the orders the user published / took (the profile's own counts when higher), IsFocus 1 when
     *  the viewer follows the user, IsBlack 1 when the viewer blocked the user. */
    private JsonObject personalPage(Fam f, Map<String, JsonElement> p) {
        String id = nz(param(p, "UserID")).trim(), viewer = nz(param(p, "LoginUserID")).trim();
        if (viewer.isEmpty() || ANY.contains(viewer)) viewer = nz(userParam(p));
        JsonObject u = userById(id), info = null;
        for (JsonObject r : store.table("UserInfo")) if (info == null && same(field(r, "UserID"), id)) info = r;
        if (id.isEmpty() || u == null && info == null) return fail(f, -1, "用户不存在");
        JsonObject o = info != null ? visible(info) : new JsonObject();
        if (info == null) {
            JsonObject set = null;
            for (JsonObject s : store.table("UserSet")) if (set == null && same(field(s, "UserID"), id)) set = s;
            o.addProperty("UserID", num(id, 0));
            o.addProperty("GameID", set == null ? 107 : num(str(set, "GameID"), 107));
            o.addProperty("Game", set == null ? "王者荣耀" : nz(str(set, "Game")));
            o.addProperty("Online", 1);
        }
        if (u != null) {
            o.addProperty("PowerLevel", powerLevel(u, nz(str(o, "GameID"))));   // the level 代练等级 shows for the profile's game
            for (String k : new String[]{"NickName", "IconUrl", "UID", "Sex", "QQ", "IsVip", "VipScore"})
                if (str(u, k) != null && !str(u, k).isEmpty()) o.add(k, u.get(k).deepCopy());
            if (!nz(str(u, "MySign")).isEmpty()) o.addProperty("Sign", str(u, "MySign"));
            o.addProperty("QQ", nz(str(u, "QQ")));
            try {   // 加入 ... 天: the days since the user registered
                o.addProperty("DiffDate", (System.currentTimeMillis() - new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT)
                        .parse(nz(str(u, "RegDateTime"))).getTime()) / 86_400_000L);
            } catch (java.text.ParseException e) {
                o.addProperty("DiffDate", 0);
            }
        }
        if (!o.has("UID")) o.addProperty("UID", uidOf(id));
        int fans = 0, pub = 0, taken = 0;
        boolean follows = false, blocked = false;
        for (JsonObject r : store.table("MyFocus")) {
            if (same(field(r, "FocusUserID"), id)) fans++;
            follows |= same(field(r, "FocusUserID"), id) && same(field(r, "UserID"), viewer);
        }
        for (JsonObject r : store.table("BlackUser")) blocked |= same(field(r, "FocusUserID"), id) && same(field(r, "UserID"), viewer);
        for (JsonObject r : store.table("LevelOrder")) {
            if (same(field(r, "CreateUserID"), id)) pub++;
            if (same(field(r, "AcceptUserID"), id)) taken++;
        }
        o.addProperty("BeFocusCount", Math.max(fans, num(str(o, "BeFocusCount"), 0)));
        o.addProperty("PubCount", Math.max(pub, num(str(o, "PubCount"), 0)));
        o.addProperty("AcceptCount", Math.max(taken, num(str(o, "AcceptCount"), 0)));
        o.addProperty("IsFocus", follows ? 1 : 0);
        o.addProperty("IsBlack", blocked ? 1 : 0);
        o.add("ShowGameID", field(o, "GameID"));   // the game the 代练等级 header opens (the profile's)
        o.add("ShowGame", field(o, "Game"));
        return many(f, "UserInfo", java.util.Collections.singletonList(o), 1);
    }

    /** share/NewUserLevelV2: UserID, GameID. The caller's trainer level in the game (NewUserLevel: PowerLevel, the
     *  period's orders ToalCount, SettleCount, SettleBal, the level rules MiddleNormal ...). A user the level has not been
     *  counted for yet opens at the level its orders reach (powerLevel) with the orders the user took in that game (taken, settled Status 17 and
     *  their sum), the days since registering, the rules of the other users' records and the Comment of one at that level. Result1: the user's 冲刺周期
     *  (levelSprint). */
    private JsonObject trainerLevel(Fam f, Map<String, JsonElement> p) {
        String uid = userParam(p), game = nz(param(p, "GameID")).trim();
        JsonObject u = uid == null ? null : userById(uid);
        if (u == null) return fail(f, -102, "请先登录");
        JsonObject row = levelRow(u, uid, game, p), o = many(f, "NewUserLevel", java.util.Collections.singletonList(row), 1);
        o.add("Result1", levelSprint(uid, game, row));
        return o;
    }

    /** The user's level row in the game (trainerLevel's). */
    private JsonObject levelRow(JsonObject u, String uid, String game, Map<String, JsonElement> p) {
        List<JsonObject> all = store.table("NewUserLevel");
        for (JsonObject r : all)
            if (same(field(r, "UserID"), uid) && (ANY.contains(game) || same(field(r, "GameID"), game))) return r;
        JsonObject o = all.isEmpty() ? new JsonObject() : opening(all.get(0), p);
        for (String k : new String[]{"MiddleNormal", "HighNormal", "MiddleSpecial", "HighSpecial"})
            if (!all.isEmpty() && all.get(0).has(k)) o.add(k, all.get(0).get(k).deepCopy());
        int level = powerLevel(u, game);
        o.addProperty("UserID", num(uid, 0));
        o.addProperty("GameID", ANY.contains(game) ? "107" : game);
        o.addProperty("PowerLevel", level);
        for (JsonObject r : all) if (num(str(r, "PowerLevel"), 0) == level && r.has("Comment")) { o.add("Comment", r.get("Comment").deepCopy()); break; }
        for (Map.Entry<String, JsonElement> e : takenFigures(uid, ANY.contains(game) ? null : game, null, null).entrySet())
            o.add(e.getKey(), e.getValue());
        o.addProperty("LabelTxt", new String[]{"初级代练", "中级代练", "高级代练"}[level - 1]);
        o.addProperty("RegDay", regDays(u));
        return o;
    }

    /** The user's 冲刺周期 in the game as 冲刺周期数据 reads it: SprintStatus 0 待开启 until 开启 keeps one
     *  (UserLevelSprint, sprintStart), 1 冲刺中 until its SprintEndDate, then 2 已完成 where the orders taken in the cycle
     *  reach the level above the row's (the top one: keep it) by the row's rules and RegDay (levelReached), else 3 冲刺失败;
     *  dtLevelSprint the level row with the cycle's orders (none before it starts) in place of its figures. */
    private JsonObject levelSprint(String uid, String game, JsonObject row) {
        JsonObject s = sprintOf(uid, game), r = visible(row), o = new JsonObject();
        String from = s == null ? "" : nz(str(s, "SprintStartDate")), to = s == null ? "" : nz(str(s, "SprintEndDate"));
        for (Map.Entry<String, JsonElement> e : takenFigures(uid, ANY.contains(game) ? null : game, from, to).entrySet()) r.add(e.getKey(), e.getValue());
        int level = num(str(row, "PowerLevel"), 1);
        o.addProperty("SprintStatus", s == null ? 0 : now().compareTo(to) < 0 ? 1
                : levelReached(row, num(str(row, "IsSpecial"), 0) == 1, num(str(row, "RegDay"), 0), r) >= Math.min(level + 1, 3) ? 2 : 3);
        o.addProperty("SprintStartDate", from);
        o.addProperty("SprintEndDate", to);
        JsonArray rows = new JsonArray();
        rows.add(r);
        o.add("dtLevelSprint", rows);
        return o;
    }

    /** The user's sprint record in the game (UserLevelSprint); null before 开启. */
    private JsonObject sprintOf(String uid, String game) {
        for (JsonObject s : store.table("UserLevelSprint")) if (same(field(s, "UserID"), uid) && same(field(s, "GameID"), game)) return s;
        return null;
    }

    /** share/InserUserLevelSprint: UserID, GameID. 开启 on 冲刺周期数据: the user's sprint in the game runs a week (the
     *  level's period) from now (UserLevelSprint); one a user and game, a second is refused. */
    private JsonObject sprintStart(Fam f, Map<String, JsonElement> p) {
        String uid = userParam(p), game = nz(param(p, "GameID")).trim();
        if (uid == null || userById(uid) == null) return fail(f, -102, "请先登录");
        if (sprintOf(uid, game) != null) return fail(f, -1, "冲刺周期已开启");
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        long t = System.currentTimeMillis();
        JsonObject s = new JsonObject();
        s.addProperty("UserID", num(uid, 0));
        s.addProperty("GameID", game);
        s.addProperty("SprintStartDate", fmt.format(new Date(t)));
        s.addProperty("SprintEndDate", fmt.format(new Date(t + 7 * 86_400_000L)));
        store.table("UserLevelSprint").add(s);
        return base(f, 1, "开启成功");
    }

    /** share/SelectUserIncomeRanking: UserID (the viewer), Type (1 收入榜, 2 全国榜). The board's entries
     *  (UserIncomeRanking of that Type) by place (Number), IncomeNumber their likes and IsShow 1 where the viewer liked
     *  (IncomeRankingLike); Result1 the viewer's own place ({Number, NumberDescribe, NumberTxt, RuleTxt}: 未上榜 when the
     *  viewer has no entry; RuleTxt the board's rules, IncomeRankingRule). */
    private JsonObject incomeRanking(Fam f, Map<String, JsonElement> p) {
        String uid = nz(userParam(p)), type = nz(param(p, "Type")).trim();
        List<JsonObject> board = new ArrayList<>();
        JsonObject mine = null;
        for (JsonObject r : store.table("UserIncomeRanking")) {
            if (!ANY.contains(type) && field(r, "Type") != null && !same(field(r, "Type"), type)) continue;
            JsonObject o = visible(r);
            boolean liked = false;
            for (JsonObject l : store.table("IncomeRankingLike"))
                liked |= same(field(l, "UserID"), uid) && same(field(l, "UseUserId"), nz(str(r, "UserId"))) && same(field(l, "Type"), nz(str(r, "Type")));
            o.addProperty("IsShow", liked ? 1 : 0);
            board.add(o);
            if (same(field(r, "UserId"), uid)) mine = o;
        }
        board.sort((a, b) -> Integer.compare(num(str(a, "Number"), 0), num(str(b, "Number"), 0)));
        JsonObject me = new JsonObject();
        me.addProperty("Number", mine == null ? 0 : num(str(mine, "Number"), 0));
        me.addProperty("NumberDescribe", mine == null ? "未上榜" : "第" + num(str(mine, "Number"), 0) + "名");
        me.addProperty("NumberTxt", mine == null ? "" : "收入" + dec(str(mine, "Income")).stripTrailingZeros().toPlainString() + "元");
        String rule = "";
        for (JsonObject r : store.table("IncomeRankingRule")) if (ANY.contains(type) || same(field(r, "Type"), type)) rule = nz(str(r, "RuleTxt"));
        me.addProperty("RuleTxt", rule);
        JsonObject o = many(f, "UserIncomeRanking", board, board.size());
        o.add("Result1", me);
        return o;
    }

    /** share/InserUserIncomeRanking: UserID (the viewer), UseUserId (the entry liked), Type. One like a viewer an entry:
     *  the entry's likes (IncomeNumber) grow and the like is kept (IncomeRankingLike). */
    private JsonObject incomeRankingLike(Fam f, Map<String, JsonElement> p) {
        String uid = userParam(p), other = nz(param(p, "UseUserId")).trim(), type = nz(param(p, "Type")).trim();
        if (uid == null || userById(uid) == null) return fail(f, -102, "请先登录");
        JsonObject entry = null;
        for (JsonObject r : store.table("UserIncomeRanking"))
            if (same(field(r, "UserId"), other) && (ANY.contains(type) || field(r, "Type") == null || same(field(r, "Type"), type))) entry = r;
        if (entry == null) return fail(f, -1, "该用户未上榜");
        for (JsonObject l : store.table("IncomeRankingLike"))
            if (same(field(l, "UserID"), uid) && same(field(l, "UseUserId"), other) && same(field(l, "Type"), nz(str(entry, "Type")))) return fail(f, -1, "已点赞");
        entry.addProperty("IncomeNumber", num(str(entry, "IncomeNumber"), 0) + 1);
        JsonObject l = new JsonObject();
        l.addProperty("UserID", num(uid, 0));
        l.addProperty("UseUserId", num(other, 0));
        l.addProperty("Type", num(nz(str(entry, "Type"), "1"), 1));
        l.addProperty("CreateDate", now());
        store.table("IncomeRankingLike").add(l);
        return base(f, 1, "点赞成功");
    }

    /** share/Withdraw: UserID, VerifyCode (the SMS code sent to the bound mobile). The promotion bonus the caller may
     *  withdraw (WithdrawCash of the caller's share/Index figures) goes into the balance, as a money change (MoneyChange,
     *  推广奖金提现); nothing left is refused. */
    private JsonObject shareWithdraw(Fam f, Map<String, JsonElement> p) {
        String uid = userParam(p);
        JsonObject u = uid == null ? null : userById(uid);
        if (u == null) return fail(f, -102, "请先登录");
        JsonObject refused = checkSecrets(f, "Withdraw", p);
        if (refused != null) return refused;
        if (nz(param(p, "VerifyCode")).trim().isEmpty()) return fail(f, -1, "请输入验证码");
        JsonObject index = null;
        for (JsonObject r : store.table("Index")) if (same(field(r, "UserID"), uid)) index = r;
        BigDecimal cash = index == null ? BigDecimal.ZERO : dec(str(index, "WithdrawCash"));
        if (cash.signum() <= 0) return fail(f, -1, "暂无可提现的推广奖金");
        BigDecimal bal = dec(str(u, "SumBal")).add(cash);
        u.addProperty("SumBal", bal);
        index.addProperty("WithdrawCash", "0.00");
        moneyChange(u, cash, 25, 17, "推广奖金", "推广奖金提现", "推广奖金提现到余额", "");   // 推广收益, cashed (变现)
        return base(f, 1, "提现成功");
    }

    /** The users registered with the invite of one of these users (AFFID = UserID): a promoter's next level. */
    private List<JsonObject> invitees(Set<String> inviters) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : store.table(USERS)) if (inviters.contains(nz(str(u, "AFFID")).trim())) out.add(u);
        return out;
    }

    /** share/BinefitReport: UserID, Type. The caller's promotion income report (BinefitReportBean, a list of one) over the
     *  bonus orders of that Type (ShareIncomeOrder, as the team income list reads them): the bonus (PreBal) and orders of
     *  the caller's own invitees (Level 1: OneFee, OneOrderCount) and of their invitees (Level 2: GroupFee,
     *  GroupOrderCount), TotalFee both; OneRegCount / GroupRegCount the users registered through them; the clicks on the
     *  caller's shares (ShareClick). */
    private JsonObject benefitReport(Fam f, Map<String, JsonElement> p) {
        String uid = userParam(p), type = nz(param(p, "Type")).trim();
        if (uid == null || userById(uid) == null) return fail(f, -102, "请先登录");
        BigDecimal one = BigDecimal.ZERO, group = BigDecimal.ZERO;
        int oneOrders = 0, groupOrders = 0, clicks = 0;
        for (JsonObject r : store.table("ShareIncomeOrder")) {
            if (!same(field(r, "UserID"), uid) || (!ANY.contains(type) && !same(field(r, "Type"), type))) continue;
            if (same(field(r, "Level"), "2")) {
                group = group.add(dec(str(r, "PreBal")));
                groupOrders++;
            } else {
                one = one.add(dec(str(r, "PreBal")));
                oneOrders++;
            }
        }
        for (JsonObject r : store.table("ShareClick")) if (same(field(r, "UserID"), uid)) clicks++;
        List<JsonObject> direct = invitees(new HashSet<>(java.util.Collections.singletonList(uid)));
        Set<String> directIds = new HashSet<>();
        for (JsonObject u : direct) directIds.add(str(u, "UserID"));
        JsonObject o = new JsonObject();
        java.util.function.Function<BigDecimal, String> money = d -> d.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
        o.addProperty("TotalFee", money.apply(one.add(group)));
        o.addProperty("OneFee", money.apply(one));
        o.addProperty("OneClickCount", String.valueOf(clicks));
        o.addProperty("OneRegCount", String.valueOf(direct.size()));
        o.addProperty("OneOrderCount", String.valueOf(oneOrders));
        o.addProperty("GroupClickCount", "0");
        o.addProperty("GroupRegCount", String.valueOf(invitees(directIds).size()));
        o.addProperty("GroupOrderCount", String.valueOf(groupOrders));
        o.addProperty("GroupFee", money.apply(group));
        JsonArray a = new JsonArray();
        a.add(o);
        return ok(f, a);
    }

    /** share/Rank: Type. The promoters' board (URankBean): each user with bonus orders of that Type (ShareIncomeOrder),
     *  by the bonus earned (PreBal) highest first, with the orders (AcceptCount) and the users invited (LevelUser). */
    private JsonObject shareRank(Fam f, Map<String, JsonElement> p) {
        String type = nz(param(p, "Type")).trim();
        Map<String, BigDecimal> earned = new TreeMap<>();
        Map<String, Integer> orders = new TreeMap<>();
        for (JsonObject r : store.table("ShareIncomeOrder")) {
            if (!ANY.contains(type) && !same(field(r, "Type"), type)) continue;
            String u = nz(str(r, "UserID"));
            earned.merge(u, dec(str(r, "PreBal")), BigDecimal::add);
            orders.merge(u, 1, Integer::sum);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, BigDecimal> e : earned.entrySet()) {
            JsonObject u = userById(e.getKey());
            JsonObject o = new JsonObject();
            o.addProperty("IconUrl", u == null ? "" : nz(str(u, "IconUrl")));
            o.addProperty("Nickname", u == null ? "" : nz(str(u, "NickName")));
            o.addProperty("AcceptCount", String.valueOf(orders.get(e.getKey())));
            o.addProperty("LevelUser", String.valueOf(invitees(new HashSet<>(java.util.Collections.singletonList(e.getKey()))).size()));
            o.addProperty("PreBal", e.getValue().setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
            rows.add(o);
        }
        rows.sort((a, b) -> dec(str(b, "PreBal")).compareTo(dec(str(a, "PreBal"))));
        return many(f, "Rank", rows, rows.size());
    }

    /** The caller's promotion link: the invite registration page with the caller as tg (as FissinActivity2 builds it). */
    private static String inviteLink(String uid) {
        return "https://m.invite-share.example/#/pages/reg/inviteReg?tg=" + uid;
    }

    /** share/CreateShare: UserID. The material of 生成分享: Result the promotion pictures (ShareImg: ImgUrl), Message the
     *  text of {Link: the caller's invite link, ShareCopy: the first promotion text (ShareCopy)}. */
    private JsonObject createShare(Fam f, Map<String, JsonElement> p) {
        String uid = userParam(p);
        if (uid == null || userById(uid) == null) return fail(f, -102, "请先登录");
        JsonArray imgs = new JsonArray();
        for (JsonObject r : store.table("ShareImg")) imgs.add(visible(r));
        List<JsonObject> copies = store.table("ShareCopy");
        JsonObject msg = new JsonObject();
        msg.addProperty("Link", inviteLink(uid));
        msg.addProperty("ShareCopy", copies.isEmpty() ? "" : nz(str(copies.get(0), "Copy")));
        JsonObject o = ok(f, imgs);
        o.addProperty("Message", msg.toString());
        return o;
    }

    /** share/SetShareCopy: UserID. 换一换: the next promotion text (ShareCopy, in turn for each user), as Result. */
    private JsonObject shareCopy(Fam f, Map<String, JsonElement> p) {
        String uid = userParam(p);
        if (uid == null || userById(uid) == null) return fail(f, -102, "请先登录");
        List<JsonObject> copies = store.table("ShareCopy");
        if (copies.isEmpty()) return fail(f, -1, "暂无推广文案");
        JsonObject turn = null;
        for (JsonObject r : store.table("ShareCopyTurn")) if (same(field(r, "UserID"), uid)) turn = r;
        if (turn == null) {
            turn = new JsonObject();
            turn.addProperty("UserID", num(uid, 0));
            turn.addProperty("Next", 1);
            store.table("ShareCopyTurn").add(turn);
        }
        int next = num(str(turn, "Next"), 0) % copies.size();
        turn.addProperty("Next", next + 1);
        return ok(f, new JsonPrimitive(nz(str(copies.get(next), "Copy"))));
    }

    /** revision/AddTrends: UserID, SerialNo. An order the caller published or took is shared to the caller's page as a
     *  trend (Trends: the order's game, area, title, price, time limit and deposits), once an order. */
    private JsonObject addTrends(Fam f, Map<String, JsonElement> p) {
        String uid = userParam(p);
        if (uid == null || userById(uid) == null) return fail(f, -102, "请先登录");
        JsonObject o = order(nz(param(p, "SerialNo")).trim());
        boolean pub = o != null && same(field(o, "CreateUserID"), uid);
        if (o == null || !pub && !same(field(o, "AcceptUserID"), uid)) return fail(f, -1, "订单不存在");
        for (JsonObject r : store.table("Trends"))
            if (same(field(r, "UserId"), uid) && same(field(r, "SerialNo"), str(o, "SerialNo"))) return fail(f, -1, "该订单已分享到动态");
        JsonObject r = new JsonObject();
        r.add("Id", newKey("Trends", "Id"));
        r.addProperty("UserId", num(uid, 0));
        r.addProperty("SerialNo", str(o, "SerialNo"));
        r.addProperty("IsPublish", pub ? 1 : 0);
        r.addProperty("TrendsTitle", pub ? "发布了一个订单" : "接手了一个订单");
        for (String k : new String[]{"Game", "Zone", "Server", "ZoneServerID", "Title"}) r.addProperty(k, nz(str(o, k)));
        r.addProperty("TimeLimit", num(str(o, "TimeLimit"), 0));
        r.addProperty("Price", dec(str(o, "Price")).intValue());
        r.addProperty("Ensure1", dec(str(o, "Ensure1")));
        r.addProperty("Ensure2", dec(str(o, "Ensure2")).intValue());
        r.addProperty("ICON", "");
        r.addProperty("OrderBy", 0);
        r.addProperty("RewardPrice", 0);
        r.addProperty("CreateDate", now());
        store.table("Trends").add(r);
        return base(f, 1, "已分享到动态");
    }

    /** A trend as its readers show it (NewDtListBean): with the likes (ZanCount, IsZan for the viewer), comments and the
     *  people who gave gifts on it (GiftPersonCount: the givers of GiveAwayGift with GiftSource 3, the trend's id as
     *  ChatRoomId) counted, and its user's UID, name and VIP. */
    private JsonObject trendRow(JsonObject r, String viewer) {
        JsonObject o = visible(r);
        int zan = 0, comments = 0;
        boolean mine = false;
        Set<String> givers = new HashSet<>();
        for (JsonObject g : store.table("GiveAwayGift"))
            if (same(field(g, "GiftSource"), "3") && same(field(g, "ChatRoomId"), nz(str(r, "Id")))) givers.add(nz(str(g, "GiveUserID")));
        o.addProperty("GiftPersonCount", givers.size());
        for (JsonObject z : store.table("TrendsZan"))
            if (same(field(z, "Id"), nz(str(r, "Id")))) {
                zan++;
                mine |= same(field(z, "UserID"), viewer);
            }
        for (JsonObject c : store.table("TrendsComment")) if (same(field(c, "TrendsId"), nz(str(r, "Id")))) comments++;
        o.addProperty("ZanCount", zan);
        o.addProperty("CommentCount", comments);
        o.addProperty("IsZan", mine ? 1 : 0);
        JsonObject u = userById(nz(str(r, "UserId")));
        o.addProperty("UID", u == null ? uidOf(str(r, "UserId")) : nz(str(u, "UID")));
        o.addProperty("NickName", u == null ? "" : nz(str(u, "NickName")));
        o.addProperty("IsVip", u == null ? 0 : num(str(u, "IsVip"), 0));
        o.addProperty("VipScore", u == null ? 0 : num(str(u, "VipScore"), 0));
        return o;
    }

    /** revision/TrendsList (UserID the page's user, LoginUserID the viewer, paged): the user's trends, those put on top
     *  first, then the newest; revision/TrendsDetail (ID): that trend, as a list of one. */
    private JsonObject trends(Fam f, Map<String, JsonElement> p, boolean one) {
        String viewer = nz(param(p, "LoginUserID")).trim();
        if (viewer.isEmpty() || ANY.contains(viewer)) viewer = nz(userParam(p));
        String owner = nz(param(p, "UserID")).trim(), id = nz(param(p, "ID")).trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : store.table("Trends"))
            if (one ? same(field(r, "Id"), id) : same(field(r, "UserId"), owner)) rows.add(r);
        if (one && rows.isEmpty()) return fail(f, -1, "动态不存在");
        rows.sort((a, b) -> num(str(a, "OrderBy"), 0) != num(str(b, "OrderBy"), 0) ? Integer.compare(num(str(b, "OrderBy"), 0), num(str(a, "OrderBy"), 0))
                : Integer.compare(num(str(b, "Id"), 0), num(str(a, "Id"), 0)));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : page(rows, param(p, "PageIndex"), param(p, "PageSize"))) {
            JsonObject o = trendRow(r, viewer);
            o.addProperty("px", out.size() + 1);
            out.add(o);
        }
        return many(f, "Trends", out, rows.size());
    }

    /** revision/ZanTrends, CancelZanTrends: ID, UserID. The caller likes a trend once, or takes the like back (TrendsZan). */
    private JsonObject trendsZan(Fam f, Map<String, JsonElement> p, boolean add) {
        String uid = userParam(p), id = nz(param(p, "ID")).trim();
        if (uid == null || userById(uid) == null) return fail(f, -102, "请先登录");
        if (store.table("Trends").stream().noneMatch(r -> same(field(r, "Id"), id))) return fail(f, -1, "动态不存在");
        boolean had = store.table("TrendsZan").removeIf(z -> same(field(z, "Id"), id) && same(field(z, "UserID"), uid));
        if (add) {
            JsonObject z = new JsonObject();
            z.addProperty("Id", num(id, 0));
            z.addProperty("UserID", num(uid, 0));
            z.addProperty("CreateDate", now());
            store.table("TrendsZan").add(z);
            return base(f, 1, had ? "已点赞" : "点赞成功");
        }
        return base(f, 1, "已取消点赞");
    }

    /** revision/TopTrends, CancelTopTrends, DelTrends: ID, UserID. The owner puts a trend on top of the page (OrderBy 1),
     *  takes it off, or deletes it with its likes and comments. */
    private JsonObject trendsOwn(Fam f, Map<String, JsonElement> p, String what) {
        String uid = userParam(p), id = nz(param(p, "ID")).trim();
        if (uid == null || userById(uid) == null) return fail(f, -102, "请先登录");
        JsonObject t = null;
        for (JsonObject r : store.table("Trends")) if (same(field(r, "Id"), id) && same(field(r, "UserId"), uid)) t = r;
        if (t == null) return fail(f, -1, "动态不存在");
        if (what.equals("delete")) {
            store.table("Trends").remove(t);
            store.table("TrendsZan").removeIf(z -> same(field(z, "Id"), id));
            store.table("TrendsComment").removeIf(c -> same(field(c, "TrendsId"), id));
            return base(f, 1, "删除成功");
        }
        t.addProperty("OrderBy", what.equals("top") ? 1 : 0);
        return base(f, 1, what.equals("top") ? "置顶成功" : "已取消置顶");
    }

    /** revision/AddTrendsComment (ID the trend, UserID, Content) and AddTrendsCommentChild (also CommentId, the comment
     *  answered, and ReplyUserId): the caller's comment, or reply, on a trend (TrendsComment under TrendsId, ParentId 0
     *  for a comment). */
    private JsonObject trendsComment(Fam f, Map<String, JsonElement> p) {
        String uid = userParam(p), id = nz(param(p, "ID")).trim(), content = nz(param(p, "Content")).trim();
        if (uid == null || userById(uid) == null) return fail(f, -102, "请先登录");
        if (store.table("Trends").stream().noneMatch(r -> same(field(r, "Id"), id))) return fail(f, -1, "动态不存在");
        if (content.isEmpty()) return fail(f, -1, "请输入评论内容");
        String parent = nz(param(p, "CommentId")).trim();
        if (!parent.isEmpty() && store.table("TrendsComment").stream().noneMatch(c -> same(field(c, "Id"), parent)))
            return fail(f, -1, "评论不存在");
        JsonObject c = new JsonObject();
        c.add("Id", newKey("TrendsComment", "Id"));
        c.addProperty("TrendsId", num(id, 0));
        c.addProperty("ParentId", num(parent, 0));
        c.addProperty("UserId", num(uid, 0));
        c.addProperty("ReplyUserId", num(param(p, "ReplyUserId"), 0));
        c.addProperty("Content", content);
        c.addProperty("CreateDate", now());
        store.table("TrendsComment").add(c);
        return base(f, 1, "评论成功");
    }

    /** A comment as the comment list reads it (PlAcceptanceModel): with its writer's name, picture and VIP, and for a
     *  reply the name of the user answered (ReplyNickName). */
    private JsonObject commentRow(JsonObject c) {
        JsonObject o = new JsonObject();
        JsonObject u = userById(nz(str(c, "UserId"))), to = userById(nz(str(c, "ReplyUserId")));
        o.addProperty("Id", nz(str(c, "Id")));
        o.add("UserId", c.get("UserId"));
        o.addProperty("Content", nz(str(c, "Content")));
        o.addProperty("CreateDate", nz(str(c, "CreateDate")));
        o.addProperty("ActiveDate", nz(str(c, "CreateDate")));
        o.addProperty("NickName", u == null ? "" : nz(str(u, "NickName")));
        o.addProperty("IconUrl", u == null ? "" : nz(str(u, "IconUrl")));
        o.addProperty("IsVip", u == null ? 0 : num(str(u, "IsVip"), 0));
        o.addProperty("VipScore", u == null ? 0 : num(str(u, "VipScore"), 0));
        o.addProperty("Describe", "");
        o.addProperty("Label", "");
        o.addProperty("MedalIconUrl", "");
        o.addProperty("MedalName", "");
        if (num(str(c, "ParentId"), 0) != 0) o.addProperty("ReplyNickName", to == null ? "" : nz(str(to, "NickName")));
        return o;
    }

    /** revision/TrendsCommentList (ID the trend, paged): its comments, newest first, each with its replies (Childs:
     *  RecordCount and List, oldest first); TrendsCommentChildList (CommentID, paged): the replies to one comment. */
    private JsonObject trendsComments(Fam f, Map<String, JsonElement> p, boolean replies) {
        String id = nz(param(p, replies ? "CommentID" : "ID")).trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : store.table("TrendsComment"))
            if (replies ? same(field(c, "ParentId"), id) : same(field(c, "TrendsId"), id) && num(str(c, "ParentId"), 0) == 0) rows.add(c);
        if (!replies) rows.sort((a, b) -> Integer.compare(num(str(b, "Id"), 0), num(str(a, "Id"), 0)));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : page(rows, param(p, "PageIndex"), param(p, "PageSize"))) {
            JsonObject o = commentRow(c);
            if (!replies) {
                JsonArray kids = new JsonArray();
                for (JsonObject k : store.table("TrendsComment")) if (same(field(k, "ParentId"), nz(str(c, "Id")))) kids.add(commentRow(k));
                JsonObject childs = new JsonObject();
                childs.addProperty("RecordCount", kids.size());
                childs.add("List", kids);
                o.add("Childs", childs);
            }
            out.add(o);
        }
        return many(f, "TrendsComment", out, rows.size());
    }

    /** revision/DelTrendsComment, DelTrendsCommentChild: ID (the trend), CommentID, UserID. The comment's writer, or the
     *  trend's owner, deletes it with its replies. */
    private JsonObject trendsCommentDel(Fam f, Map<String, JsonElement> p) {
        String uid = userParam(p), cid = nz(param(p, "CommentID")).trim();
        if (uid == null || userById(uid) == null) return fail(f, -102, "请先登录");
        JsonObject c = null;
        for (JsonObject r : store.table("TrendsComment")) if (same(field(r, "Id"), cid)) c = r;
        if (c == null) return fail(f, -1, "评论不存在");
        boolean owner = false;
        for (JsonObject r : store.table("Trends")) owner |= same(field(r, "Id"), nz(str(c, "TrendsId"))) && same(field(r, "UserId"), uid);
        if (!owner && !same(field(c, "UserId"), uid)) return fail(f, -1, "不能删除他人的评论");
        store.table("TrendsComment").removeIf(r -> same(field(r, "Id"), cid) || same(field(r, "ParentId"), cid));
        return base(f, 1, "删除成功");
    }

    /** How far a user has come towards a medal (AchieveMedal's Metric): orders published (Pub) or taken (Accept), fans
     *  (Fans), trends (Trends). */
    private int medalProgress(String uid, String metric) {
        int n = 0;
        switch (nz(metric)) {
            case "Pub": for (JsonObject r : store.table("LevelOrder")) if (same(field(r, "CreateUserID"), uid)) n++; break;
            case "Accept": for (JsonObject r : store.table("LevelOrder")) if (same(field(r, "AcceptUserID"), uid)) n++; break;
            case "Fans": for (JsonObject r : store.table("MyFocus")) if (same(field(r, "FocusUserID"), uid)) n++; break;
            case "Trends": for (JsonObject r : store.table("Trends")) if (same(field(r, "UserId"), uid)) n++; break;
            default: break;
        }
        return n;
    }

    /** The medals of a user as the medal wall and the personal page read them (UserAchieveMedalModel): every medal of
     *  the catalogue (AchieveMedal) with the user's progress (CurrentNum of ActiveNum), IsActive once reached, and
     *  whether the user wears it on the page (CenterShow) or as title (TitleShow, UserAchieveMedal). */
    private List<JsonObject> userMedals(String uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : store.table("AchieveMedal")) {
            JsonObject o = visible(m);
            o.remove("Metric");
            int cur = medalProgress(uid, str(m, "Metric"));
            JsonObject worn = null;
            for (JsonObject w : store.table("UserAchieveMedal")) if (same(field(w, "UserID"), uid) && same(field(w, "MedalID"), nz(str(m, "MedalID")))) worn = w;
            boolean active = cur >= num(str(m, "ActiveNum"), 1);
            o.addProperty("UserID", num(uid, 0));
            o.addProperty("CurrentNum", cur);
            o.addProperty("IsActive", active ? 1 : 0);
            o.addProperty("ActiveDate", worn == null ? "" : nz(str(worn, "ActiveDate")));
            o.addProperty("IsRecently", 0);
            o.addProperty("CenterShow", active && worn != null ? num(str(worn, "CenterShow"), 0) : 0);
            o.addProperty("TitleShow", active && worn != null ? num(str(worn, "TitleShow"), 0) : 0);
            out.add(o);
        }
        out.sort((a, b) -> Integer.compare(num(str(a, "Sort"), 0), num(str(b, "Sort"), 0)));
        return out;
    }

    /** share/GetUserAchieveMedalList: UserID (the user whose medals are shown). */
    private JsonObject medals(Fam f, Map<String, JsonElement> p) {
        String uid = nz(param(p, "UserID")).trim();
        if (uid.isEmpty() || ANY.contains(uid)) uid = nz(userParam(p));
        List<JsonObject> all = userMedals(uid);
        return many(f, "UserAchieveMedal", all, all.size());
    }

    /** share/SetUpUserAchieveMedal: UserID, Type (3: the medals worn on the page, CenterShow; 1: the title, TitleShow),
     *  MedalIDStr (ids joined by commas, at most Type of them, each one the user has reached). */
    private JsonObject medalsWear(Fam f, Map<String, JsonElement> p) {
        String uid = userParam(p);
        if (uid == null || userById(uid) == null) return fail(f, -102, "请先登录");
        int type = num(param(p, "Type"), 3);
        String field = type == 1 ? "TitleShow" : "CenterShow";
        List<String> ids = new ArrayList<>();
        for (String s : nz(param(p, "MedalIDStr")).split(",")) if (!s.trim().isEmpty()) ids.add(s.trim());
        if (ids.isEmpty() || ids.size() > Math.max(1, type)) return fail(f, -1, "最多佩戴" + Math.max(1, type) + "枚勋章");
        for (String id : ids)
            if (userMedals(uid).stream().noneMatch(m -> same(field(m, "MedalID"), id) && num(str(m, "IsActive"), 0) == 1)) return fail(f, -1, "勋章未获得");
        for (JsonObject w : store.table("UserAchieveMedal")) if (same(field(w, "UserID"), uid)) w.addProperty(field, 0);
        for (String id : ids) {
            JsonObject worn = null;
            for (JsonObject w : store.table("UserAchieveMedal")) if (same(field(w, "UserID"), uid) && same(field(w, "MedalID"), id)) worn = w;
            if (worn == null) {
                worn = new JsonObject();
                worn.addProperty("UserID", num(uid, 0));
                worn.addProperty("MedalID", num(id, 0));
                worn.addProperty("CenterShow", 0);
                worn.addProperty("TitleShow", 0);
                worn.addProperty("ActiveDate", now());
                store.table("UserAchieveMedal").add(worn);
            }
            worn.addProperty(field, 1);
        }
        return base(f, 1, "设置成功");
    }

    /** vendorBill/MerchantUserAdd: UserID. 立即开通 on the merchant page: the caller becomes a merchant, the vendor switch
     *  (VendorBillBtn, what GetVendorBillBtn1 reads) turns to 1 (the merchant workbench); a merchant already is refused. */
    private JsonObject merchantJoin(Fam f, Map<String, JsonElement> p) {
        String uid = userParam(p);
        if (uid == null || userById(uid) == null) return fail(f, -102, "请先登录");
        JsonObject sw = null;
        for (JsonObject r : store.table("VendorBillBtn")) if (same(field(r, "UserID"), uid)) sw = r;
        if (sw != null && num(str(sw, "Result"), 0) == 1) return fail(f, -1, "您已是商户");
        if (sw == null) {
            sw = new JsonObject();
            sw.addProperty("UserID", num(uid, 0));
            store.table("VendorBillBtn").add(sw);
        }
        sw.addProperty("Result", 1);
        return base(f, 1, "开通成功");
    }

    /** revision/BeFocusList: the caller's fans, the users whose follows (MyFocus) name the caller, newest first, as
     *  被关注 reads them (BeNoticeBean: UserID the fan, FocusUserID the caller, NickName, IconUrl, UID, Sign, Level
     *  "part,city,tier" (tier: the fan's trainer level in the profile's game, powerLevel), attention 1 when the caller
     *  follows the fan back, blacklist 1 when the caller blocked the fan). */
    private JsonObject beFocusList(Fam f, Map<String, JsonElement> p) {
        String uid = userParam(p);
        if (uid == null || userById(uid) == null) return fail(f, -102, "请先登录");
        List<JsonObject> fans = new ArrayList<>();
        for (JsonObject r : store.table("MyFocus")) {
            if (!same(field(r, "FocusUserID"), uid)) continue;
            String fan = nz(str(r, "UserID"));
            JsonObject u = userById(fan), info = null;
            for (JsonObject i : store.table("UserInfo")) if (info == null && same(field(i, "UserID"), fan)) info = i;
            JsonObject src = u != null ? u : info != null ? info : new JsonObject();
            boolean back = false, blocked = false;
            for (JsonObject m : store.table("MyFocus")) back |= same(field(m, "UserID"), uid) && same(field(m, "FocusUserID"), fan);
            for (JsonObject b : store.table("BlackUser")) blocked |= same(field(b, "UserID"), uid) && same(field(b, "FocusUserID"), fan);
            JsonObject o = new JsonObject();
            o.addProperty("ID", fans.size() + 1);
            o.addProperty("UserID", num(fan, 0));
            o.addProperty("FocusUserID", num(uid, 0));
            o.addProperty("NickName", nz(str(src, "NickName")));
            o.addProperty("IconUrl", nz(str(src, "IconUrl")));
            o.addProperty("UID", nz(str(src, "UID"), uidOf(fan)));
            o.addProperty("Sign", nz(str(src, "MySign"), nz(str(src, "Sign"))));
            o.addProperty("Level", "0," + nz(str(src, "City"), "无") + "," + (u != null ? String.valueOf(powerLevel(u, profileGame(fan))) : nz(str(src, "PowerLevel"), "1")));
            o.addProperty("IsCloseBtn", 0);
            o.addProperty("attention", back ? 1 : 0);
            o.addProperty("blacklist", blocked ? 1 : 0);
            fans.add(0, o);
        }
        return many(f, "BeFocus", page(fans, param(p, "PageIndex"), param(p, "PageSize")), fans.size());
    }

    /** share/HelpCenterSearch1: DisplayType, Title (the word searched): the help groups of HelpCenter (of that
     *  DisplayType) that hold questions whose Title has the word, each with just those questions (Childrens). */
    private JsonObject helpCenterSearch(Fam f, Map<String, JsonElement> p) {
        String word = nz(param(p, "Title")).trim(), type = nz(param(p, "DisplayType")).trim();
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject g : store.table("HelpCenter")) {
            if (!type.isEmpty() && field(g, "DisplayType") != null && !same(field(g, "DisplayType"), type)) continue;
            JsonArray found = new JsonArray();
            JsonElement kids = field(g, "Childrens");
            if (kids != null && kids.isJsonArray())
                for (JsonElement c : kids.getAsJsonArray())
                    if (c.isJsonObject() && nz(str(c.getAsJsonObject(), "Title")).contains(word)) found.add(c.deepCopy());
            if (found.size() == 0) continue;
            JsonObject one = g.deepCopy();
            one.add(fieldName(g, "Childrens"), found);
            hits.add(one);
        }
        return many(f, "HelpCenter", hits, hits.size());
    }

    /** WeChat/OrderAssistantUserInfo: UserCode (the user's id): the user's binding to the official account's order
     *  reminders (OrderAssistantUser: OpenID, UserID, UID, Nickname, IconUrl, PubType1-7, AcceptType1-7) as one object
     *  (WxpSHhtEntity); a user not bound reads UserID 0, which 微信公众号提醒 shows as 立即去绑定. */
    private JsonObject orderAssistantUser(Fam f, Map<String, JsonElement> p) {
        String uid = nz(param(p, "UserCode")).trim();
        for (JsonObject r : store.table("OrderAssistantUser"))
            if (!uid.isEmpty() && same(field(r, "UserID"), uid)) return ok(f, visible(r));
        JsonObject none = new JsonObject();
        none.addProperty("UserID", 0);
        return ok(f, none);
    }

    // ---------------------------------------------------------------- money

    /** share/SelectUserMoneyChange: the caller's money changes (MoneyChange), newest first, as 资金明细's filter names them
     *  in Type: -1 all, 0 全部支出 (ChangeBal below 0), 1 全部收入 (above 0), else the kind the change was filed under
     *  (TypeName: 10-17 income 充值 调整 返利 补偿 退款 获赠 结算 变现, 18-22 spending 提现 调整 购买 支付 赔偿, 23 代缴税额);
     *  the total in Result1. */
    private JsonObject moneyChanges(Fam f, Map<String, JsonElement> p) {
        String uid = userParam(p);
        if (uid == null || userById(uid) == null) return fail(f, -102, "请先登录");
        int type = num(param(p, "Type"), -1);
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject r : store.table("MoneyChange")) {
            int sign = dec(str(r, "ChangeBal")).signum();
            if (same(field(r, "UserID"), uid) && (type == 0 ? sign < 0 : type == 1 ? sign > 0
                    : type < 0 || same(field(r, "TypeName"), String.valueOf(type)))) hits.add(r);
        }
        hits.sort((a, b) -> nz(str(b, "ChangeDate")).compareTo(nz(str(a, "ChangeDate"))));
        JsonObject o = many(f, "MoneyChange", page(hits, param(p, "PageIndex"), param(p, "PageSize")), hits.size());
        o.addProperty("Result1", hits.size());
        return o;
    }

    /** share/SelectUserMoneyFreeze: the caller's frozen money (UserMoneyFreeze), newest first, by 冻结明细's filter:
     *  FreezeType 1 still frozen (Status 10), 2 thawed (Status 11), 0 both; Type the kind (1 预付款, 2 保证金, 3 补款,
     *  4 其他; 0 any); the total in Result1. */
    private JsonObject moneyFreezes(Fam f, Map<String, JsonElement> p) {
        String uid = userParam(p);
        if (uid == null || userById(uid) == null) return fail(f, -102, "请先登录");
        int type = num(param(p, "Type"), 0), freeze = num(param(p, "FreezeType"), 0);
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject r : store.table("UserMoneyFreeze"))
            if (same(field(r, "UserID"), uid) && (type <= 0 || same(field(r, "Type"), String.valueOf(type)))
                    && (freeze <= 0 || same(field(r, "Status"), freeze == 1 ? "10" : "11"))) hits.add(r);
        hits.sort((a, b) -> nz(str(b, "FreezeDate")).compareTo(nz(str(a, "FreezeDate"))));
        JsonObject o = many(f, "UserMoneyFreeze", page(hits, param(p, "PageIndex"), param(p, "PageSize")), hits.size());
        o.addProperty("Result1", hits.size());
        return o;
    }

    /** invoice/InvoiceList: the caller's invoiceable payments (Invoice) of one kind (InvoiceType: 1 会员购买, 2 订单服务费,
     *  3 托管发单, 4 充值提现, 5 其他), newest first: the 未开具 tab (Status 0) those not issued (Status -1 未开具, 0 审核中,
     *  2 开票失败), the 已开具 tab (Status 1) the issued ones. */
    private JsonObject invoiceList(Fam f, Map<String, JsonElement> p) {
        String uid = userParam(p);
        if (uid == null || userById(uid) == null) return fail(f, -102, "请先登录");
        String kind = nz(param(p, "InvoiceType")).trim();
        boolean issued = nz(param(p, "Status")).trim().equals("1");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject r : store.table("Invoice"))
            if (same(field(r, "UserID"), uid) && (ANY.contains(kind) || same(field(r, "InvoiceType"), kind))
                    && same(field(r, "Status"), "1") == issued) hits.add(r);
        hits.sort((a, b) -> nz(str(b, "ChangeDate")).compareTo(nz(str(a, "ChangeDate"))));
        return many(f, "Invoice", page(hits, param(p, "PageIndex"), param(p, "PageSize")), hits.size());
    }

    /** invoice/AddBatch: the caller applies for the invoice of payments (SerialNos, comma-separated, of the caller's Invoice
     *  records not issued and not under review) under a title (InvoiceTitle; TitleType 1 a company, with its tax number
     *  InvoiceTaxNo) to an e-mail: they turn 审核中 (Status 0) with the title, and the application is kept in InvoiceApply. */
    private JsonObject invoiceApply(Fam f, Map<String, JsonElement> p) {
        String uid = userParam(p);
        if (uid == null || userById(uid) == null) return fail(f, -102, "请先登录");
        String title = nz(param(p, "InvoiceTitle")).trim(), tax = nz(param(p, "InvoiceTaxNo")).trim();
        if (title.isEmpty()) return fail(f, -1, "请输入发票抬头");
        if (nz(param(p, "TitleType")).trim().equals("1") && tax.isEmpty()) return fail(f, -1, "请输入发票税号");
        List<JsonObject> picked = new ArrayList<>();
        for (String sn : nz(param(p, "SerialNos")).split(",")) {
            if (sn.trim().isEmpty()) continue;
            JsonObject hit = null;
            for (JsonObject r : store.table("Invoice")) if (same(field(r, "SerialNo"), sn.trim()) && same(field(r, "UserID"), uid)) hit = r;
            if (hit == null || same(field(hit, "Status"), "0") || same(field(hit, "Status"), "1")) return fail(f, -1, "所选记录不可开票");
            picked.add(hit);
        }
        if (picked.isEmpty()) return fail(f, -1, "请选择开票记录");
        BigDecimal sum = BigDecimal.ZERO;
        JsonObject apply = new JsonObject();
        apply.add("ID", newKey("InvoiceApply", "ID"));
        for (JsonObject r : picked) {
            r.addProperty("Status", 0);
            r.addProperty("InvoiceTitle", title);
            r.add("ApplyID", apply.get("ID"));
            sum = sum.add(dec(str(r, "ChangeBal")));
        }
        apply.addProperty("UserID", num(uid, 0));
        for (String k : new String[]{"SerialNos", "InvoiceType", "TitleType", "Email"}) apply.addProperty(k, nz(param(p, k)).trim());
        apply.addProperty("InvoiceTitle", title);
        apply.addProperty("InvoiceTaxNo", tax);
        apply.addProperty("Amount", sum);
        apply.addProperty("Status", 0);
        apply.addProperty("CreateDate", now());
        store.table("InvoiceApply").add(apply);
        JsonObject o = base(f, 1, "提交成功");
        o.add("Result", apply.get("ID"));
        return o;
    }

    /** invoice/AddTitle and EditTitle (the caller's invoice title, kept in Title as the generic write keeps it) and
     *  SetDefaultTitle (TitleID; 0 = the personal title): the user has one default at most, so a title saved or set as the
     *  default (IsDefault 1) clears the IsDefault of the user's other titles. */
    private JsonObject invoiceTitle(Fam f, Map<String, JsonElement> p, String verb) {
        String uid = userParam(p);
        if (uid == null || userById(uid) == null) return fail(f, -102, "请先登录");
        JsonObject o;
        String id;
        if (verb.equals("default")) {
            id = nz(param(p, "TitleID")).trim();
            boolean known = ANY.contains(id);
            for (JsonObject r : store.table("Title")) if (same(field(r, "UserID"), uid) && same(field(r, "ID"), id)) known = true;
            if (!known) return fail(f, -1, "发票抬头不存在");
            o = base(f, 1, OK);
        } else {
            o = verb.equals("add") ? create(f, "Title", "AddTitle", p) : update(f, "Title", "EditTitle", p);
            if (!same(o.get("ReturnCode"), "1") || !nz(param(p, "IsDefault")).trim().equals("1")) return o;
            id = o.get("Result").getAsString();
        }
        for (JsonObject r : store.table("Title")) if (same(field(r, "UserID"), uid)) r.addProperty("IsDefault", same(field(r, "ID"), id) ? 1 : 0);
        return o;
    }

    /** doubleRoomTwo/CharmChangeList: the caller's charm entries (CharmChange), newest first, by the charm page's filter
     *  (ChangeType): 0 all, 10 the gifts received (changetype 10 组排, 12 订单, 13 动态), 11 the withdrawals to the balance. */
    private JsonObject charmChanges(Fam f, Map<String, JsonElement> p) {
        String uid = userParam(p);
        if (uid == null || userById(uid) == null) return fail(f, -102, "请先登录");
        int type = num(param(p, "ChangeType"), 0);
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject r : store.table("CharmChange"))
            if (same(field(r, "UserID"), uid) && (type == 0 || same(field(r, "changetype"), "11") == (type == 11))) hits.add(r);
        hits.sort((a, b) -> nz(str(b, "changedate")).compareTo(nz(str(a, "changedate"))));
        return many(f, "CharmChange", page(hits, param(p, "PageIndex"), param(p, "PageSize")), hits.size());
    }

    /** applets/PayMarketingConsultV2: the Alipay marketing consultation before a pay of Price; the reply is one object
     *  (PayMarkEntity): a consult id the pay order later names (GetPayInfo's preConsultId, kept in PayConsult), and the
     *  offer of the seed document PayMarketing (OperationTip, payOperationInfo) when one is given, else none. */
    private JsonObject payConsult(Fam f, Map<String, JsonElement> p) {
        String uid = userParam(p);
        if (uid == null || userById(uid) == null) return fail(f, -102, "请先登录");
        JsonObject offer = store.doc("PayMarketing");
        JsonObject c = new JsonObject();
        c.addProperty("preConsultId", "PC" + newKey("PayConsult", "ID").getAsString());
        c.addProperty("payOperationInfo", offer == null ? "" : nz(str(offer, "payOperationInfo")));
        c.addProperty("OperationTip", offer == null ? "" : nz(str(offer, "OperationTip")));
        JsonObject kept = c.deepCopy();
        kept.add("ID", newKey("PayConsult", "ID"));
        kept.addProperty("UserID", num(uid, 0));
        kept.addProperty("Price", nz(param(p, "Price")));
        kept.addProperty("CreateDate", now());
        store.table("PayConsult").add(kept);
        return ok(f, c);
    }

    /** The Alipay order string PayTask.pay takes (app_id from the seed document PayConfig, else the placeholder), signed
     *  with the stand-in's digest: nothing pays it, the pay SDK stand-in answers unpaid. */
    private String alipayOrder(String tradeNo, BigDecimal amount, String subject, long ts) {
        JsonObject cfg = store.doc("PayConfig");
        JsonObject biz = new JsonObject();
        biz.addProperty("out_trade_no", tradeNo);
        biz.addProperty("total_amount", amount.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
        biz.addProperty("subject", subject);
        biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
        String content = "app_id=" + nz(cfg == null ? null : str(cfg, "AlipayAppId"), "ALIPAY_APP_ID")
                + "&biz_content=" + biz + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(ts * 1000)) + "&version=1.0";
        return content + "&sign=" + md5(content, StandardCharsets.UTF_8);
    }

    /** The freeze of a withdrawal applied for (UserWithdraw w): a 冻结明细 entry (UserMoneyFreeze, Type 4 其他, Status 10
     *  frozen) and the 提现冻结 count and sum on the user that the wallet shows. */
    private void withdrawFreeze(JsonObject u, JsonObject w) {
        JsonObject z = new JsonObject();
        z.add("SerialNo", newKey("UserMoneyFreeze", "SerialNo"));
        z.add("UserID", u.get("UserID"));
        z.addProperty("Type", 4);
        z.addProperty("Status", 10);
        z.addProperty("MoneyType", "提现");
        String bank = "";   // the account's kind by its name in the dictionary of kinds (DictList 1003)
        JsonObject dict = store.doc("DictList");
        JsonElement kinds = dict == null || !dict.has("KindList") ? null : dict.getAsJsonObject("KindList").get("1003");
        if (kinds != null && kinds.isJsonArray())
            for (JsonElement k : kinds.getAsJsonArray()) if (same(field(k.getAsJsonObject(), "Kind"), nz(str(w, "BankID")))) bank = nz(str(k.getAsJsonObject(), "Value"));
        z.addProperty("MoneyName", "提现到" + bank + " " + nz(str(w, "BankAcc")));
        z.addProperty("FreezeBal", dec(str(w, "Bal")).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
        z.add("FreezeDate", w.get("ApplyDate"));
        z.addProperty("UnFreezeDate", "");
        z.addProperty("Comment", "提现申请冻结");
        z.add("RelaSerialNo", w.get("SerialNo"));
        z.addProperty("OrderNo", "");
        store.table("UserMoneyFreeze").add(z);
        u.addProperty("FreezeBalWithdraw", dec(str(u, "FreezeBalWithdraw")).add(dec(str(w, "Bal"))));
        u.addProperty("FreezeBalWithdrawCount", num(str(u, "FreezeBalWithdrawCount"), 0) + 1);
    }

    /** Files a change of the user's balance (already applied to SumBal) as 资金明细 lists it: ChangeType in the app's own
     *  encoding of changes (FundDetailsAdapter's: code - 10 indexes its texts), TypeName the filter's kind, the balance after. */
    private void moneyChange(JsonObject u, BigDecimal amount, int changeType, int kind, String moneyType, String name, String memo, String rela) {
        if (amount.signum() == 0) return;
        JsonObject c = new JsonObject();
        c.add("SerialNo", newKey("MoneyChange", "SerialNo"));
        c.add("UserID", u.get("UserID"));
        c.addProperty("ChangeType", changeType);
        c.addProperty("TypeName", kind);
        c.addProperty("ChangeBal", amount.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
        c.addProperty("ChangeDate", now());
        c.addProperty("RelaSerialNo", rela);
        c.addProperty("MoneyName", name);
        c.addProperty("MoneyType", moneyType);
        c.addProperty("Memo", memo);
        c.addProperty("SumBal", dec(str(u, "SumBal")).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
        c.addProperty("ApplyDate", "");
        c.addProperty("ExSerialNo", "");
        c.addProperty("ExRelaSerialNo", "");
        c.addProperty("Comment", memo);   // what 资金明细's older list reads (仲裁 / 撤销)
        store.table("MoneyChange").add(c);
    }

    /** Freezes amount of the user's spendable balance (FreezeBal) for order (an order's SerialNo) and files it as 冻结明细
     *  lists it (UserMoneyFreeze, Status 10 frozen): Type 1 代练预付款 (a published order's price), 2 订单保证金 (a taker's
     *  deposit), 4 其他. */
    private void freezeMoney(JsonObject u, BigDecimal amount, int type, String moneyType, String name, String comment, String order) {
        if (amount.signum() <= 0) return;
        u.addProperty("FreezeBal", dec(str(u, "FreezeBal")).add(amount));
        JsonObject z = new JsonObject();
        z.add("SerialNo", newKey("UserMoneyFreeze", "SerialNo"));
        z.add("UserID", u.get("UserID"));
        z.addProperty("Type", type);
        z.addProperty("Status", 10);
        z.addProperty("MoneyType", moneyType);
        z.addProperty("MoneyName", name);
        z.addProperty("FreezeBal", amount.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
        z.addProperty("FreezeDate", now());
        z.addProperty("UnFreezeDate", "");
        z.addProperty("Comment", comment);
        z.addProperty("RelaSerialNo", order);
        z.addProperty("OrderNo", order);
        store.table("UserMoneyFreeze").add(z);
        freezeSums(u, type, amount, 1);
    }

    /** The wallet's 预付款冻结 (Type 1) and 保证金冻结 (Type 2) sum and count on the user, by amount and count n. */
    private void freezeSums(JsonObject u, int type, BigDecimal amount, int n) {
        String sum = type == 1 ? "FreezeBalPrepay" : type == 2 ? "FreezeBalEnsure" : null;
        if (sum == null) return;
        u.addProperty(sum, dec(str(u, sum)).add(amount).max(BigDecimal.ZERO));
        u.addProperty(sum + "Count", Math.max(0, num(str(u, sum + "Count"), 0) + n));
    }

    /** The user's 冻结明细 entries of order still frozen (Status 10) are released (Status 11) with why; what they held. */
    private BigDecimal unfreezeMoney(JsonObject u, String order, String why) {
        BigDecimal held = BigDecimal.ZERO;
        for (JsonObject z : store.table("UserMoneyFreeze"))
            if (same(field(z, "UserID"), str(u, "UserID")) && same(field(z, "RelaSerialNo"), order) && same(field(z, "Status"), "10")) {
                z.addProperty("Status", 11);
                z.addProperty("UnFreezeDate", now());
                z.addProperty("Comment", why);
                freezeSums(u, num(str(z, "Type"), 0), dec(str(z, "FreezeBal")).negate(), -1);
                held = held.add(dec(str(z, "FreezeBal")));
            }
        return held;
    }

    /** Releases amount of what the user's 冻结明细 entries of order and moneyType still hold frozen (Status 10), each
     *  entry keeping the rest (a price lowered, a bounty cut). */
    private void unfreezePart(JsonObject u, String order, String moneyType, BigDecimal amount) {
        for (JsonObject z : store.table("UserMoneyFreeze"))
            if (amount.signum() > 0 && same(field(z, "UserID"), str(u, "UserID")) && same(field(z, "RelaSerialNo"), order)
                    && same(field(z, "MoneyType"), moneyType) && same(field(z, "Status"), "10")) {
                BigDecimal back = dec(str(z, "FreezeBal")).min(amount);
                z.addProperty("FreezeBal", dec(str(z, "FreezeBal")).subtract(back).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
                u.addProperty("FreezeBal", dec(str(u, "FreezeBal")).subtract(back));
                freezeSums(u, num(str(z, "Type"), 0), back.negate(), 0);
                amount = amount.subtract(back);
            }
    }

    /** WeChat/OrderAssistantSetRemind: one reminder switch of the caller's official-account binding (OrderAssistantUser,
     *  what OrderAssistantUserInfo reads): UserType 1 发单提醒 (PubType1-7) or 2 接单提醒 (AcceptType1-7), RemindType the
     *  number, SetType 1 on, 0 off. A user not bound has no switches to set. */
    private JsonObject orderAssistantRemind(Fam f, Map<String, JsonElement> p) {
        String uid = userParam(p);
        if (uid == null || userById(uid) == null) return fail(f, -102, "请先登录");
        for (JsonObject r : store.table("OrderAssistantUser"))
            if (same(field(r, "UserID"), uid)) {
                r.addProperty((nz(param(p, "UserType")).trim().equals("2") ? "AcceptType" : "PubType") + nz(param(p, "RemindType")).trim(),
                        num(param(p, "SetType"), 0) == 1 ? 1 : 0);
                return base(f, 1, "设置成功");
            }
        return fail(f, -1, "请先绑定公众号");
    }

    /** share/ReceiveUserFlop: the caller claims a flop prize (UserFlop ID) still to claim (Status 1, 中奖明细's 领取): a prize
     *  sent by post (Type 3) keeps where it goes (Address, Name, Phone as ReceivingTxt, ReceivingName, ReceivingPhone); the
     *  老用户奖励 (Type 4) gives its Price in points (代币明细 翻牌奖励), with IsPublish (1 发放, 0 领取) kept. The prize then
     *  reads claimed (Status 2); one claimed already or not the caller's is refused. */
    private JsonObject flopClaim(Fam f, Map<String, JsonElement> p) {
        String uid = userParam(p);
        if (uid == null || userById(uid) == null) return fail(f, -102, "请先登录");
        JsonObject win = null;
        for (JsonObject r : store.table("UserFlop"))
            if (same(field(r, "Id"), nz(param(p, "ID")).trim()) && same(field(r, "UserID"), uid)) win = r;
        if (win == null) return fail(f, -1, "奖品不存在");
        if (num(str(win, "Status"), 0) != 1) return fail(f, -1, num(str(win, "Status"), 0) == 2 ? "奖品已领取" : "奖品已过期");
        int type = num(str(win, "Type"), 0);
        if (type == 3) {
            win.addProperty("ReceivingTxt", nz(param(p, "Address")).trim());
            win.addProperty("ReceivingName", nz(param(p, "Name")).trim());
            win.addProperty("ReceivingPhone", nz(param(p, "Phone")).trim());
        } else if (type == 4) {
            addPoints(uid, num(str(win, "Price"), 0), "翻牌奖励");
            win.addProperty("IsPublish", num(param(p, "IsPublish"), 0));
        }
        win.addProperty("Status", 2);
        return base(f, 1, "领取成功");
    }

    // ---------------------------------------------------------------- vip

    /** activity/LuckytaskSelectV2: the new takers' activity (LuckyTask, its first record) as the hall's NewUserFragment
     *  reads it: LinkUrl, the 新人专享 banner (IsBannerOpen, StartDate, EndDate), IsPopOpen, the 0元接单 window
     *  (ZeroAcceptStartDate, ZeroAcceptEndDate) and picture (ZeroAcceptImg), each window's ends given as times of today
     *  (StartTime, EndTime, ZeroAcceptStartTime, ZeroAcceptEndTime) or as full dates; IsZeroAccept 1 while the caller's
     *  0元接单 right holds (zeroAcceptHeld). */
    private JsonObject luckyTask(Fam f, Map<String, JsonElement> p) {
        List<JsonObject> acts = store.table("LuckyTask");
        if (acts.isEmpty()) return fail(f, 0, "暂无活动");
        JsonObject a = acts.get(0), o = new JsonObject();
        o.addProperty("LinkUrl", nz(str(a, "LinkUrl")));
        o.addProperty("IsBannerOpen", num(str(a, "IsBannerOpen"), 0));
        o.addProperty("StartDate", dayTime(str(a, "StartTime")));
        o.addProperty("EndDate", dayTime(str(a, "EndTime")));
        o.addProperty("IsPopOpen", num(str(a, "IsPopOpen"), 0));
        o.addProperty("ZeroAcceptStartDate", dayTime(str(a, "ZeroAcceptStartTime")));
        o.addProperty("ZeroAcceptEndDate", dayTime(str(a, "ZeroAcceptEndTime")));
        o.addProperty("IsZeroAccept", zeroAcceptHeld(a, userParam(p)) ? 1 : 0);
        o.addProperty("ZeroAcceptImg", nz(str(a, "ZeroAcceptImg")));
        return ok(f, o);
    }

    /** share/GetUserZeroAcceptRight(V2): the caller's 0元接单 right. While it holds, ReturnCode 1 with the window
     *  (Result: StartDate, EndDate, ReturnSettingID the activity's ID) and the entry's picture (Result1); else the
     *  reason in Message (the mail link's 0元接单 shows it). */
    private JsonObject zeroAcceptRight(Fam f, Map<String, JsonElement> p) {
        List<JsonObject> acts = store.table("LuckyTask");
        if (acts.isEmpty() || !zeroAcceptHeld(acts.get(0), userParam(p)))
            return fail(f, 0, acts.isEmpty() ? "0元接单活动已结束" : "您暂无0元接单资格或活动已结束");
        JsonObject a = acts.get(0), r = new JsonObject();
        r.addProperty("StartDate", dayTime(str(a, "ZeroAcceptStartTime")));
        r.addProperty("EndDate", dayTime(str(a, "ZeroAcceptEndTime")));
        r.addProperty("ReturnSettingID", num(str(a, "ID"), 0));
        JsonObject o = ok(f, r);
        o.addProperty("Result1", nz(str(a, "ZeroAcceptImg")));
        return o;
    }

    /** The user holds a 0元接单 right (a ZeroAcceptRight record) and the activity's 0元接单 window is open now. */
    private boolean zeroAcceptHeld(JsonObject act, String uid) {
        String now = now();
        if (uid == null || dayTime(str(act, "ZeroAcceptStartTime")).compareTo(now) > 0
                || dayTime(str(act, "ZeroAcceptEndTime")).compareTo(now) <= 0) return false;
        for (JsonObject r : store.table("ZeroAcceptRight")) if (same(field(r, "UserID"), uid)) return true;
        return false;
    }

    /** A window's end as a date: a time of day ("HH:mm:ss") on today's date, a full date as given, "" when none. */
    private static String dayTime(String t) {
        String s = nz(t).trim();
        return s.isEmpty() || s.length() > 8 ? s : new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date()) + " " + s;
    }

    /** The membership add-on packs (加量包, VipSetting Type 2, 4, 12) of the memberships (month 1, week 3, season 11). */
    private static final Map<String, String> VIP_PACKS = ci("2", "1", "4", "3", "12", "11");

    /** vip/InfoList: the user's running membership, none for a user who never was a member (the latest vip record of a membership type, TicketCount the unused
     *  red packets the user holds now, EndDate the user's VipEndDate), and in Result1 the add-on packs bought for it
     *  [{SettingId}] (VipActivity marks them bought). */
    private JsonObject vipInfo(Fam f, Map<String, JsonElement> p) {
        JsonObject u = userById(nz(userParam(p)));
        if (u == null) return fail(f, -102, "请先登录");
        JsonObject cur = null;
        JsonArray packs = new JsonArray();
        for (JsonObject r : store.table("vip")) {
            if (!same(field(r, "UserID"), str(u, "UserID"))) continue;
            if (VIP_PACKS.containsKey(nz(str(r, "VipType")))) {
                if (same(field(r, "EndDate"), nz(str(u, "VipEndDate")))) {
                    JsonObject one = new JsonObject();
                    one.add("SettingId", field(r, "SettingID"));
                    packs.add(one);
                }
            } else cur = r;
        }
        JsonArray list = new JsonArray();
        if (cur != null) {
            JsonObject info = visible(cur);
            info.addProperty("TicketCount", unusedTickets(str(u, "UserID")));
            info.addProperty("EndDate", nz(str(u, "VipEndDate")));
            list.add(info);
        }
        JsonObject o = ok(f, list);
        o.add("Result1", packs);
        return o;
    }

    /** How many unused, unexpired red packets of a membership (VipType above 0) the user holds (TicketOrDiscount). */
    private int unusedTickets(String uid) {
        int n = 0;
        for (JsonObject r : store.table("TicketOrDiscount"))
            if (same(field(r, "UserID"), uid) && num(str(r, "VipType"), 0) > 0 && !ticketDone(r)) n++;
        return n;
    }

    /** A coupon used (Status other than 0) or past its EndDate. */
    private static boolean ticketDone(JsonObject r) {
        String end = nz(str(r, "EndDate")).replace(' ', 'T');
        String today = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ROOT).format(new Date());
        return num(str(r, "Status"), 0) != 0 || (!end.isEmpty() && end.compareTo(today) < 0);
    }

    /** vip/BuyNew of an add-on pack (加量包): a member of the pack's membership buys it once a membership, paid from the
     *  spendable balance at the price VipActivity shows (DiscountPrice to a month member, else OriginalPrice); the pack's Num
     *  red packets of its Amount (VipType 5) go to the user's coupons, the purchase to vip (SettingID, EndDate of the
     *  membership) as vip/InfoList and HisBuyList read it. */
    private JsonObject buyVipPack(Fam f, JsonObject u, JsonObject set) {
        String type = nz(str(set, "Type"));
        if (num(str(u, "IsVip"), 0) != 1 || !same(field(u, "VipType"), VIP_PACKS.get(type))) return fail(f, -1, "请先开通对应的会员");
        for (JsonObject r : store.table("vip"))
            if (same(field(r, "UserID"), str(u, "UserID")) && same(field(r, "SettingID"), nz(str(set, "Id")))
                    && same(field(r, "EndDate"), nz(str(u, "VipEndDate")))) return fail(f, -1, "本期会员已购买该加量包");
        BigDecimal price = dec(str(set, num(str(u, "VipType"), 0) == 1 ? "DiscountPrice" : "OriginalPrice"));
        if (spendable(u).compareTo(price) < 0) return fail(f, -1, "账户余额不足");
        u.addProperty("SumBal", dec(str(u, "SumBal")).subtract(price));
        moneyChange(u, price.negate(), 28, 20, "会员加量包", "会员加量包", "", "");   // 购买
        for (int i = 0; i < num(str(set, "Num"), 0); i++)
            issueTicket(u, 5, num(str(set, "Amount"), 0), dec(str(set, set.has("TicketPubPrice") ? "TicketPubPrice" : "PubPrice")));
        JsonObject v = new JsonObject();
        v.add("ID", newKey("vip", "ID"));
        v.add("UserID", u.get("UserID"));
        v.addProperty("VipType", num(type, 0));
        v.add("SettingID", field(set, "Id"));
        v.addProperty("Price", price);
        v.addProperty("Num", num(str(set, "Num"), 0));
        v.addProperty("StartDate", now());
        v.addProperty("EndDate", nz(str(u, "VipEndDate")));
        v.addProperty("CreateDate", now());
        store.table("vip").add(v);
        return base(f, 1, "购买成功");
    }

    /** share/SelectUserFlopRefresh (洗牌): a new round of nine cards for the user, each a prize of the flop's prize list
     *  (FlopGift: Name, Type 1-4 a prize, other types none, Images, Price) dealt in a random order, kept in UserFlopLuckdraw
     *  under the round's SerialNo and FlopPosition 1-9. Result is the round's SerialNo ("" when there are no prizes). */
    private JsonObject flopShuffle(Fam f, Map<String, JsonElement> p) {
        String uid = userParam(p);
        if (uid == null || userById(uid) == null) return fail(f, -102, "请先登录");
        List<JsonObject> prizes = store.table("FlopGift");
        if (prizes.isEmpty()) return ok(f, new JsonPrimitive(""));
        List<JsonObject> deck = new ArrayList<>();
        for (int i = 0; i < 9; i++) deck.add(prizes.get(i % prizes.size()));
        java.util.Collections.shuffle(deck, RND);
        String serial = "FR" + newKey("UserFlopRefresh", "SerialNo").getAsString();
        JsonObject round = new JsonObject();
        round.addProperty("SerialNo", serial);
        round.addProperty("UserID", num(uid, 0));
        round.addProperty("CreateDate", now());
        store.table("UserFlopRefresh").add(round);
        for (int i = 0; i < 9; i++) {
            JsonObject card = new JsonObject();
            card.add("Id", newKey("UserFlopLuckdraw", "Id"));
            card.addProperty("SerialNo", serial);
            card.addProperty("UserID", num(uid, 0));
            card.addProperty("FlopPosition", i + 1);
            for (String k : new String[]{"Name", "Type", "Images", "Price", "PubPrice", "ValidityDay"}) if (deck.get(i).has(k)) card.add(k, deck.get(i).get(k));
            card.addProperty("Flopped", 0);
            store.table("UserFlopLuckdraw").add(card);
        }
        return ok(f, new JsonPrimitive(serial));
    }

    /** share/UserFlopLuckdraw: the user flips the card at FlopPosition of the round SerialNo. The n-th flip of a round
     *  costs the Number of points of the FlopNumber record n (the last one beyond), or one free flip the user holds
     *  (UserIntegral FlopNumber); too few points or a card already flipped is refused in Code -1 and Message. A prize
     *  (Type 1-4) is kept among the user's winnings (UserFlop, what 中奖明细 reads; Type 3 and 4 to claim, Status 1, by
     *  share/ReceiveUserFlop with the Id the result names, the others given, Status 2); a coupon (Type 2) also goes to the
     *  user's coupons (TicketOrDiscount) as the points exchange's does. Result [{Id, Name, Type, Images,
     *  Price, Code, Message}]. */
    private JsonObject flopDraw(Fam f, Map<String, JsonElement> p) {
        String uid = userParam(p);
        if (uid == null || userById(uid) == null) return fail(f, -102, "请先登录");
        JsonObject card = null;
        int flipped = 0;
        for (JsonObject r : store.table("UserFlopLuckdraw"))
            if (same(field(r, "SerialNo"), nz(param(p, "SerialNo"))) && (field(r, "UserID") == null || same(field(r, "UserID"), uid))) {
                if (num(str(r, "Flopped"), 0) == 1) flipped++;
                if (same(field(r, "FlopPosition"), nz(param(p, "FlopPosition")))) card = r;
            }
        JsonObject mine = null;
        for (JsonObject r : store.table("UserIntegral")) if (same(field(r, "UserID"), uid)) mine = r;
        int have = mine == null ? 0 : num(str(mine, "IntegralNumber"), 0), free = mine == null ? 0 : num(str(mine, "FlopNumber"), 0);
        int cost = 0;
        for (JsonObject r : store.table("FlopNumber")) if (num(str(r, "FlopNumber"), 0) <= flipped + 1) cost = num(str(r, "Number"), 0);
        String refused = card == null ? "请重新洗牌" : num(str(card, "Flopped"), 0) == 1 ? "请不要重复翻牌"
                : free <= 0 && have < cost ? "翻牌代币不足" : null;
        JsonObject one = new JsonObject();
        if (refused != null) {
            one.addProperty("Code", "-1");
            one.addProperty("Message", refused);
        } else {
            if (free > 0) mine.addProperty("FlopNumber", free - 1);
            else if (cost > 0) {
                mine.addProperty("IntegralNumber", have - cost);
                integralRecord(uid, -cost, "翻牌");
            }
            card.addProperty("Flopped", 1);
            for (String k : new String[]{"Id", "Name", "Type", "Images", "Price"}) if (card.has(k)) one.add(k, card.get(k));
            one.addProperty("Code", "");
            one.addProperty("Message", "");
            int type = num(str(card, "Type"), 0);
            if (type >= 1 && type <= 4) {
                JsonObject win = new JsonObject();
                win.add("Id", newKey("UserFlop", "Id"));
                win.addProperty("UserID", num(uid, 0));
                for (String k : new String[]{"Name", "Type", "Images", "Price"}) if (card.has(k)) win.add(k, card.get(k));
                win.addProperty("Status", type == 3 || type == 4 ? 1 : 2);   // 待领取 by post or 老用户奖励, else given
                one.add("Id", win.get("Id"));   // what the award dialog claims
                win.addProperty("ReceivingTxt", "");
                win.addProperty("ReceivingName", "");
                win.addProperty("ReceivingPhone", "");
                win.addProperty("CreateDate", now());
                store.table("UserFlop").add(win);
                if (type == 2) {   // a coupon goes to the user's coupons as a points exchange's does
                    JsonObject gift = card.deepCopy();
                    gift.add("GiftName", card.get("Name"));
                    giftCoupon(userById(uid), gift);
                }
            }
        }
        JsonArray a = new JsonArray();
        a.add(one);
        return ok(f, a);
    }

    /** mallTwo/GetCategoryName: Type 3 names a category of the mall (MallCategory id in Value): [{categoryid,
     *  categoryname, brandid 0, id 0}], what the product list (ProductListActivity) lists by. */
    private JsonObject mallCategoryName(Fam f, Map<String, JsonElement> p) {
        for (JsonObject r : store.table("MallCategory"))
            if (same(field(r, "id"), nz(param(p, "Value")).trim())) {
                JsonObject one = new JsonObject();
                one.add("categoryid", field(r, "id"));
                one.add("categoryname", field(r, "name"));
                one.addProperty("brandid", 0);
                one.addProperty("id", 0);
                JsonArray a = new JsonArray();
                a.add(one);
                return ok(f, a);
            }
        return fail(f, -1, "分类不存在");
    }

    /** vip/MyCardList: the user's cards in hand (MyCard of Status 0, not past their EndDate), the newest first. */
    private JsonObject myCards(Fam f, Map<String, JsonElement> p) {
        String uid = userParam(p);
        if (uid == null || userById(uid) == null) return fail(f, -102, "请先登录");
        String today = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ROOT).format(new Date());
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject r : store.table("MyCard"))
            if (same(field(r, "UserID"), uid) && num(str(r, "Status"), 0) == 0
                    && (nz(str(r, "EndDate")).isEmpty() || nz(str(r, "EndDate")).replace(' ', 'T').compareTo(today) >= 0)) hits.add(0, r);
        return many(f, "MyCard", hits, hits.size());
    }

    /** vip/RefundCard (CardID), RefundCard2 (ID): the user's bought card (Type 1) still in hand is refunded: the Price paid
     *  goes back to the balance and the card leaves the cards in hand (Status 2, State 已退款). */
    private JsonObject refundCard(Fam f, Map<String, JsonElement> p, String idParam) {
        JsonObject u = userById(nz(userParam(p)));
        if (u == null) return fail(f, -102, "请先登录");
        JsonObject card = null;
        for (JsonObject r : store.table("MyCard"))
            if (same(field(r, "ID"), nz(param(p, idParam)).trim()) && same(field(r, "UserID"), str(u, "UserID"))) card = r;
        if (card == null) return fail(f, -1, "卡券不存在");
        if (num(str(card, "Status"), 0) != 0 || num(str(card, "Type"), 0) != 1) return fail(f, -1, "该卡券不可退款");
        u.addProperty("SumBal", dec(str(u, "SumBal")).add(dec(str(card, "Price"))));
        moneyChange(u, dec(str(card, "Price")), 29, 14, "卡券退款", nz(str(card, "Title")), "", "");   // 退款
        card.addProperty("Status", 2);
        card.addProperty("State", "已退款");
        card.addProperty("UpdateDate", now());
        return base(f, 1, "退款成功");
    }

    /** The user's points (UserIntegral, made when the user has none yet) rise by points (IntegralNumber and SumIntegral),
     *  kept for 代币明细 with memo; the user's record is returned. */
    private JsonObject addPoints(String uid, int points, String memo) {
        JsonObject mine = null;
        for (JsonObject r : store.table("UserIntegral")) if (same(field(r, "UserID"), uid)) mine = r;
        if (mine == null) {
            mine = new JsonObject();
            mine.add("ID", newKey("UserIntegral", "ID"));
            mine.addProperty("UserID", num(uid, 0));
            store.table("UserIntegral").add(mine);
        }
        for (String k : new String[]{"IntegralNumber", "SumIntegral"}) mine.addProperty(k, num(str(mine, k), 0) + points);
        integralRecord(uid, points, memo);
        return mine;
    }

    /** A change of the user's points kept for 代币明细 (UserIntegralRecord): Number (above 0 earned, below 0 spent),
     *  Memo what for, Type 1 earned / 2 spent (the colour the list gives it). */
    private void integralRecord(String uid, int number, String memo) {
        JsonObject r = new JsonObject();
        r.add("ID", newKey("UserIntegralRecord", "ID"));
        r.addProperty("UserID", num(uid, 0));
        r.addProperty("Number", number);
        r.addProperty("Type", number >= 0 ? 1 : 2);
        r.addProperty("Memo", memo);
        r.addProperty("CreateDate", now());
        r.addProperty("ExpireTime", "");
        store.table("UserIntegralRecord").add(r);
    }

    /** share/SelectUserIntegralRecord: the user's points changes, the newest first; Status 1 the earned ones, 2 the spent
     *  ones, else all; a page of them with the total in Message. */
    private JsonObject integralRecords(Fam f, Map<String, JsonElement> p) {
        String uid = userParam(p);
        if (uid == null || userById(uid) == null) return fail(f, -102, "请先登录");
        int status = num(param(p, "Status"), 0);
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject r : store.table("UserIntegralRecord"))
            if (same(field(r, "UserID"), uid) && (status != 1 && status != 2 || num(str(r, "Type"), 0) == status)) hits.add(0, r);
        return many(f, "UserIntegralRecord", page(hits, param(p, "PageIndex"), param(p, "PageSize")), hits.size());
    }

    /** The publishing coupon a points exchange gives (a gift of Type 1): Title the gift's name, Amount its Price, PubPrice
     *  its PubPrice, valid ValidityDay days (7 when none), in the user's coupons (TicketOrDiscount). */
    private void giftCoupon(JsonObject u, JsonObject gift) {
        Date end = new Date(System.currentTimeMillis() + Math.max(1, num(str(gift, "ValidityDay"), 7)) * 86400000L);
        JsonObject t = new JsonObject();
        t.add("ID", newKey("TicketOrDiscount", "ID"));
        t.add("UserID", u.get("UserID"));
        t.addProperty("Title", nz(str(gift, "GiftName")));
        t.addProperty("Amount", num(str(gift, "Price"), 0));
        t.addProperty("PubPrice", num(str(gift, "PubPrice"), 0));
        t.addProperty("StartDate", new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date()));
        t.addProperty("EndDate", new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(end));
        t.addProperty("ExpiredDate", new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(end));
        t.addProperty("Status", 0);
        t.addProperty("Type", 1);
        t.addProperty("IsPublish", true);
        t.addProperty("IsTuoGuan", 0);
        t.addProperty("IsInGoodprice", false);
        t.addProperty("CreateDate", now());
        store.table("TicketOrDiscount").add(t);
    }

    /** mallTwo/GetOrderPageList: the user's mall orders (Order), the latest ordered first, those whose title holds the
     *  searched Title (the order list's 搜索; empty: all), a page of them with the total in Message. */
    private JsonObject mallOrders(Fam f, Map<String, JsonElement> p) {
        String uid = userParam(p);
        if (uid == null || userById(uid) == null) return fail(f, -102, "请先登录");
        String word = nz(param(p, "Title")).trim();
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject r : store.table("Order"))
            if (same(field(r, "userid"), uid) && nz(str(r, "title")).contains(word)) hits.add(r);
        hits.sort((a, b) -> nz(str(b, "orderdate")).compareTo(nz(str(a, "orderdate"))));
        return many(f, "Order", page(hits, param(p, "PageIndex"), param(p, "PageSize")), hits.size());
    }

    /** vip/BuyList (running) and HisBuyList (ended): the user's purchases of memberships and add-on packs (vip), the
     *  latest first, as the purchase records read them: Title, Type, Price, Num, SettingId, the dates in the form the page
     *  formats, ExpiredDate 生效中 or 已过期; a page of them with the total in Message. */
    private JsonObject vipBuys(Fam f, Map<String, JsonElement> p, boolean history) {
        String uid = userParam(p);
        if (uid == null || userById(uid) == null) return fail(f, -102, "请先登录");
        SimpleDateFormat plain = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT), iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ROOT);
        String now = now();
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject r : store.table("vip")) {
            if (!same(field(r, "UserID"), uid) || (nz(str(r, "EndDate")).compareTo(now) < 0) != history) continue;
            int type = num(str(r, "VipType"), 0);
            JsonObject row = new JsonObject();
            row.add("Id", field(r, "ID"));
            row.addProperty("UserId", num(uid, 0));
            row.addProperty("Type", type);
            row.addProperty("Title", VIP_PACKS.containsKey(String.valueOf(type)) ? "会员加量包" : type == 3 ? "会员周卡" : type == 1 ? "会员月卡" : "会员季卡");
            row.add("SettingId", field(r, "SettingID"));
            row.addProperty("Price", dec(str(r, "Price")));
            row.addProperty("Num", num(str(r, "Num"), 0));
            for (String k : new String[]{"StartDate", "EndDate", "CreateDate"})
                try {
                    row.addProperty(k, iso.format(plain.parse(nz(str(r, k)))));
                } catch (java.text.ParseException e) {
                    row.addProperty(k, nz(str(r, k)));
                }
            row.addProperty("ExpiredDate", history ? "已过期" : "生效中");
            row.addProperty("State", "");
            hits.add(0, row);
        }
        return many(f, "vip", page(hits, param(p, "PageIndex"), param(p, "PageSize")), hits.size());
    }

    /** vip/Refund (BuyID): the user's running membership purchase is refunded: its Price back to the balance, its days
     *  taken off the membership and its add-on packs (no days left: the membership has ended, IsVip 2), the purchase ended
     *  (已退款). */
    private JsonObject vipRefund(Fam f, Map<String, JsonElement> p) {
        JsonObject u = userById(nz(userParam(p)));
        if (u == null) return fail(f, -102, "请先登录");
        JsonObject buy = null;
        for (JsonObject r : store.table("vip"))
            if (same(field(r, "ID"), nz(param(p, "BuyID")).trim()) && same(field(r, "UserID"), str(u, "UserID"))) buy = r;
        if (buy == null) return fail(f, -1, "购买记录不存在");
        if (VIP_PACKS.containsKey(nz(str(buy, "VipType"))) || nz(str(buy, "EndDate")).compareTo(now()) <= 0) return fail(f, -1, "该记录不可退款");
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        long end;
        try {
            long days = fmt.parse(str(buy, "EndDate")).getTime() - fmt.parse(str(buy, "StartDate")).getTime();
            end = fmt.parse(nz(str(u, "VipEndDate"))).getTime() - days;
        } catch (java.text.ParseException e) {
            end = 0;
        }
        long nowMs = System.currentTimeMillis();
        u.addProperty("SumBal", dec(str(u, "SumBal")).add(dec(str(buy, "Price"))));
        moneyChange(u, dec(str(buy, "Price")), 29, 14, "会员退款", "会员退款", "", "");   // 退款
        String was = nz(str(u, "VipEndDate"));
        u.addProperty("VipEndDate", fmt.format(new Date(Math.max(end, nowMs - 1000))));
        for (JsonObject r : store.table("vip"))   // the add-on packs of the membership end with it
            if (same(field(r, "UserID"), str(u, "UserID")) && VIP_PACKS.containsKey(nz(str(r, "VipType"))) && same(field(r, "EndDate"), was))
                r.addProperty("EndDate", str(u, "VipEndDate"));
        if (end <= nowMs) u.addProperty("IsVip", 2);
        buy.addProperty("EndDate", fmt.format(new Date(nowMs - 1000)));
        buy.addProperty("State", "已退款");
        return base(f, 1, "退款成功");
    }

    /** share/SelectUserFlopFirst: the cards the user has flipped in the latest round (UserFlopLuckdraw), as the flop page
     *  shows them when it opens again (Id, Name, Images, Type, FlopPosition, SerialNo); Result1 0. */
    private JsonObject flopFirst(Fam f, Map<String, JsonElement> p) {
        String uid = userParam(p);
        if (uid == null || userById(uid) == null) return fail(f, -102, "请先登录");
        String serial = null;
        for (JsonObject r : store.table("UserFlopRefresh")) if (same(field(r, "UserID"), uid)) serial = str(r, "SerialNo");
        List<JsonObject> flipped = new ArrayList<>();
        for (JsonObject r : store.table("UserFlopLuckdraw"))
            if (serial != null && same(field(r, "SerialNo"), serial) && num(str(r, "Flopped"), 0) == 1) flipped.add(r);
        JsonObject o = many(f, "UserFlopLuckdraw", flipped, flipped.size());
        o.addProperty("Result1", 0);
        return o;
    }

    /** vip/TicketList (unused) and vip/HisTicketList (used or expired): the user's membership red packets, the coupons
     *  (TicketOrDiscount) of a VipType, newest first, a page of them with the total in Message. */
    private JsonObject vipTickets(Fam f, Map<String, JsonElement> p, boolean history) {
        String uid = userParam(p);
        if (uid == null || userById(uid) == null) return fail(f, -102, "请先登录");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject r : store.table("TicketOrDiscount"))
            if (same(field(r, "UserID"), uid) && num(str(r, "VipType"), 0) > 0 && ticketDone(r) == history) hits.add(0, r);
        return many(f, "TicketOrDiscount", page(hits, param(p, "PageIndex"), param(p, "PageSize")), hits.size());
    }

    /** share/UpdateUserReceiving (收货地址, EditAdsActivity): Type Insert files a new address of the user (UserReceiving, key
     *  ID), Update changes the user's address ReceivingId; each region id keeps its name (Region) as the address list,
     *  the editor and the prize dialog read them (ProvinceValue ... StreetValue); IsDefault 1 makes it the only default. */
    private JsonObject saveAddress(Fam f, Map<String, JsonElement> p) {
        String uid = userParam(p);
        if (uid == null || userById(uid) == null) return fail(f, -102, "请先登录");
        JsonObject a = null;
        if (nz(param(p, "Type")).trim().equalsIgnoreCase("Update")) {
            for (JsonObject r : store.table("UserReceiving"))
                if (same(r.get("ID"), nz(param(p, "ReceivingId")).trim()) && same(field(r, "UserId"), uid)) a = r;
            if (a == null) return fail(f, -1, "记录不存在");
        } else {
            a = new JsonObject();
            a.add("ID", newKey("UserReceiving", "ID"));
            a.addProperty("UserId", num(uid, 0));
            a.addProperty("CreateDate", now());
            store.table("UserReceiving").add(a);
        }
        for (String k : new String[]{"Name", "Phone", "Address"}) a.addProperty(k, nz(param(p, k)));
        for (String k : new String[]{"Province", "City", "Area", "Street"}) {
            String id = nz(param(p, k + "Id")).trim(), name = "";
            for (JsonObject r : store.table("Region")) if (same(r.get("ID"), id)) name = nz(str(r, "Name"));
            a.addProperty(k + "Id", num(id, 0));
            a.addProperty(k + "Value", name);
        }
        int isDefault = num(param(p, "IsDefault"), 0);
        if (isDefault == 1) for (JsonObject r : store.table("UserReceiving")) if (same(field(r, "UserId"), uid)) r.addProperty("IsDefault", 0);
        a.addProperty("IsDefault", isDefault);
        return base(f, 1, OK);
    }

    /** share/TicketOrDiscount (优惠券, the 我的 page's count, the taker's picker ChooseAcceptTicket) and share/HistoryTicket1
     *  (历史优惠券): the user's coupons (TicketOrDiscount) still usable, or used or past their EndDate, newest first, a page
     *  of them; a past one carries the State its row shows (已使用 for Status 1, else 已过期). */
    private JsonObject tickets(Fam f, Map<String, JsonElement> p, boolean history) {
        String uid = userParam(p);
        if (uid == null || userById(uid) == null) return fail(f, -102, "请先登录");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject r : store.table("TicketOrDiscount"))
            if (same(field(r, "UserID"), uid) && ticketDone(r) == history) {
                JsonObject t = r.deepCopy();
                if (history && !t.has("State")) t.addProperty("State", num(str(r, "Status"), 0) == 1 ? "已使用" : "已过期");
                hits.add(0, t);
            }
        return many(f, "TicketOrDiscount", page(hits, param(p, "PageIndex"), param(p, "PageSize")), hits.size());
    }

    /** One red packet of a membership or an add-on pack (VipType 5) in the user's coupons (TicketOrDiscount, what the
     *  coupon list, the publishing pickers and the red packet pages read): for publishing (IsPublish), Amount off an
     *  order of PubPrice, seven days from now. */
    private void issueTicket(JsonObject u, int vipType, int amount, BigDecimal pubPrice) {
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ROOT);
        Date end = new Date(System.currentTimeMillis() + 7 * 86400000L);
        JsonObject t = new JsonObject();
        t.add("ID", newKey("TicketOrDiscount", "ID"));
        t.add("UserID", u.get("UserID"));
        t.addProperty("Title", vipType == 5 ? "会员加量包" : "会员红包");
        t.addProperty("VipType", vipType);
        t.addProperty("Amount", amount);
        t.addProperty("PubPrice", pubPrice);
        t.addProperty("StartDate", iso.format(new Date()));
        t.addProperty("EndDate", iso.format(end));
        t.addProperty("ExpiredDate", new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(end));
        t.addProperty("Status", 0);
        t.addProperty("Type", 1);
        t.addProperty("IsPublish", true);
        t.addProperty("IsTuoGuan", 0);
        t.addProperty("IsInGoodprice", false);
        t.addProperty("CreateDate", now());
        store.table("TicketOrDiscount").add(t);
    }

    /** vip/HisCardList (历史卡券): the user's cards no longer in hand (MyCard used, refunded or past their EndDate), the
     *  newest first, as the page's rows read them: Id, UserId, Title, Type, Instructions, EndDate1 (有效期至) and State
     *  (已过期, 已退款 or 已使用); a page of them with the total in Message. */
    private JsonObject hisCards(Fam f, Map<String, JsonElement> p) {
        String uid = userParam(p);
        if (uid == null || userById(uid) == null) return fail(f, -102, "请先登录");
        String today = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ROOT).format(new Date());
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject r : store.table("MyCard")) {
            if (!same(field(r, "UserID"), uid)) continue;
            int status = num(str(r, "Status"), 0);
            boolean expired = !nz(str(r, "EndDate")).isEmpty() && nz(str(r, "EndDate")).replace(' ', 'T').compareTo(today) < 0;
            if (status == 0 && !expired) continue;
            JsonObject row = visible(r);
            row.add("Id", field(r, "ID"));
            row.add("UserId", field(r, "UserID"));
            row.addProperty("EndDate1", nz(str(r, "EndDate1")).isEmpty() ? nz(str(r, "EndDate")).replace('T', ' ').split(" ")[0] : str(r, "EndDate1"));
            row.addProperty("State", status == 2 ? "已退款" : status != 0 ? "已使用" : "已过期");
            hits.add(0, row);
        }
        return many(f, "MyCard", page(hits, param(p, "PageIndex"), param(p, "PageSize")), hits.size());
    }

    /** share/SelectFlopPrize: the flop page's winners carousel, the latest 20 prizes won by anybody (UserFlop), the newest
     *  first, as VerticalAdapter reads them: UID the winner's nickname, IconUrl the winner's picture, Memo the prize's name. */
    private JsonObject flopWinners(Fam f, Map<String, JsonElement> p) {
        JsonArray a = new JsonArray();
        List<JsonObject> wins = store.table("UserFlop");
        for (int i = wins.size() - 1; i >= 0 && a.size() < 20; i--) {
            JsonObject u = userById(nz(str(wins.get(i), "UserID")));
            if (u == null) continue;
            JsonObject one = new JsonObject();
            one.addProperty("UID", nz(str(u, "NickName")));
            one.addProperty("IconUrl", nz(str(u, "IconUrl")));
            one.addProperty("Memo", nz(str(wins.get(i), "Name")));
            a.add(one);
        }
        return ok(f, a);
    }

    /** share/UserSigninPrice: UserSigninDetailsId (the sign-in's SigninId that share/UserSignin answered, as SignInActivity
     *  passes it, or a day's SigninDetailsId). The reward for watching the video after signing in: the latest signed day
     *  (SingnDay 1) of it gives its Number of points once more, once a day (VideoReward 1); Result {Number} as
     *  SignInPriceEntity reads it. */
    private JsonObject signInVideoReward(Fam f, Map<String, JsonElement> p) {
        String uid = userParam(p), id = nz(param(p, "UserSigninDetailsId")).trim();
        if (uid == null || userById(uid) == null) return fail(f, -102, "请先登录");
        JsonObject day = null;
        for (JsonObject r : store.table("UserSignin"))
            if (same(field(r, "UserID"), uid) && (same(field(r, "SigninId"), id) || same(field(r, "SigninDetailsId"), id)) && num(str(r, "SingnDay"), 0) == 1
                    && (day == null || num(str(r, "SingninNumber"), 0) > num(str(day, "SingninNumber"), 0))) day = r;
        if (day == null) return fail(f, -1, "请先签到");
        if (num(str(day, "VideoReward"), 0) == 1) return fail(f, -1, "今日奖励已领取");
        int points = num(str(day, "Number"), 0);
        day.addProperty("VideoReward", 1);
        JsonObject mine = null;
        for (JsonObject r : store.table("UserIntegral")) if (same(field(r, "UserID"), uid)) mine = r;
        if (mine == null) return fail(f, -1, "请先签到");
        for (String k : new String[]{"IntegralNumber", "SumIntegral"}) mine.addProperty(k, num(str(mine, k), 0) + points);
        integralRecord(uid, points, "签到观看视频");
        JsonObject got = new JsonObject();
        got.addProperty("Number", points);
        return ok(f, got);
    }

    // ---------------------------------------------------------------- room

    /** doubleRoomTwo/GetRoomTeamInviteWhereList: the tiers a 组队 post names and the 组队 list's filter offers (SelectWZRoomPop,
     *  ScreenRoomPop): 不限, then the tiers of 王者荣耀 (GameTierlist of GameID 107, the game of the 组队 posts) without their
     *  grade numbers ("钻石5" ... "钻石1": 钻石), as [{DictList: [{Value}]}]. */
    private JsonObject teamInviteTiers(Fam f, Map<String, JsonElement> p) {
        Set<String> tiers = new java.util.LinkedHashSet<>(Arrays.asList("不限"));
        for (JsonObject g : store.table("GameTierlist"))
            if (same(field(g, "GameID"), "107") && g.get("TierList") != null && g.get("TierList").isJsonArray())
                for (JsonElement t : g.getAsJsonArray("TierList")) tiers.add(nz(str(t.getAsJsonObject(), "TierName")).replaceAll("\\d+$", ""));
        JsonArray dict = new JsonArray();
        for (String t : tiers) {
            JsonObject one = new JsonObject();
            one.addProperty("Value", t);
            dict.add(one);
        }
        JsonObject where = new JsonObject();
        where.add("DictList", dict);
        JsonArray a = new JsonArray();
        a.add(where);
        return ok(f, a);
    }

    /** When this stand-in started (the 组队 posts published since then close after 10 minutes). */
    private final long started = System.currentTimeMillis();

    /** The voice room (ChatRoom) of this id; null when none. */
    private JsonObject chatRoom(String id) {
        for (JsonObject r : store.table("ChatRoom")) if (same(r.get("id"), nz(id).trim())) return r;
        return null;
    }

    /** The voice room whose people (RoomMembers) hold the user, other than the room of id except; null when none. */
    private JsonObject chatRoomOf(String uid, String except) {
        for (JsonObject r : store.table("ChatRoom"))
            if (!same(r.get("id"), nz(except)) && r.has("RoomMembers") && r.get("RoomMembers").isJsonArray())
                for (JsonElement m : r.getAsJsonArray("RoomMembers"))
                    if (same(m.getAsJsonObject().get("UserID"), uid)) return r;
        return null;
    }

    /** Whether the voice room's people (RoomMembers of a user) already fill its team (rankcount; 0 = no limit). */
    private boolean chatRoomFull(JsonObject r) {
        int seated = 0;
        if (r.has("RoomMembers") && r.get("RoomMembers").isJsonArray())
            for (JsonElement m : r.getAsJsonArray("RoomMembers")) seated += num(str(m.getAsJsonObject(), "UserID"), 0) > 0 ? 1 : 0;
        return num(str(r, "rankcount"), 0) > 0 && seated >= num(str(r, "rankcount"), 0);
    }

    /** doubleRoomTwo/ChatRoomList, ChatRoomList1, ChatRoomList2: the voice rooms of the game the hall's filter names
     *  (ZoneServerId, RankCount, Sex ... as the generic read matches them; Mode the room's mode; RoomID, the search box's
     *  text, a room's number or a word of its title). A room's tiers,
     *  wanted positions and requirements (segments, positions, require) are lists ("6/7"): a filter's Segment, Positions
     *  or Require keeps the rooms whose list holds one of its values, or that ask for none (0, 不限). */
    private JsonElement chatRoomList(Fam f, Map<String, JsonElement> p) {
        Map<String, JsonElement> q = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        q.putAll(p);
        String[][] lists = {{"Segment", "segments"}, {"Positions", "positions"}, {"Require", "require"}, {"Mode", "roommode"}};
        for (String[] k : lists) q.remove(k[0]);
        q.remove("PageIndex");
        q.remove("PageSize");
        q.remove("RoomID");
        JsonElement all = read(f, "ChatRoom", "ChatRoomList", q);
        String room = nz(param(p, "RoomID")).trim();   // the search box: a room's number or a word of its name
        if (!all.isJsonObject() || !all.getAsJsonObject().has("Result") || !all.getAsJsonObject().get("Result").isJsonArray()) return all;
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : all.getAsJsonObject().getAsJsonArray("Result")) {
            JsonObject r = e.getAsJsonObject();
            boolean keep = ANY.contains(room.toLowerCase(Locale.ROOT)) || same(r.get("id"), room) || nz(str(r, "title")).contains(room);
            for (String[] k : lists) {
                String want = nz(param(p, k[0])).trim(), has = nz(str(r, k[1])).trim();
                if (ANY.contains(want.toLowerCase(Locale.ROOT)) || ANY.contains(has.toLowerCase(Locale.ROOT))) continue;
                Set<String> wanted = new HashSet<>(Arrays.asList(want.split("[/,]")));
                boolean any = false;
                for (String v : has.split("[/,]")) any |= wanted.contains(v.trim());
                keep &= any;
            }
            if (keep) hits.add(r);
        }
        return many(f, "ChatRoom", page(hits, param(p, "PageIndex"), param(p, "PageSize")), hits.size());
    }

    /** doubleRoomTwo/GetLeaderboardList: LeaderboardType (1 wealth, 2 charm), DateType (1 day, 2 week), UserId (the
     *  viewer). Result the board's entries (Leaderboard) by Ranking; Result1 the viewer's own place as 我的排名 reads it:
     *  the viewer's entry with Number the points short of the place above (0 for the first), or, off the board, UserId 0
     *  with the viewer's name and Number the points of the last place. */
    private JsonElement leaderboard(Fam f, Map<String, JsonElement> p) {
        List<JsonObject> board = new ArrayList<>();
        for (JsonObject r : store.table("Leaderboard"))
            if (same(field(r, "LeaderboardType"), nz(param(p, "LeaderboardType")).trim()) && same(field(r, "DateType"), nz(param(p, "DateType")).trim()))
                board.add(r);
        board.sort((a, b) -> Integer.compare(num(str(a, "Ranking"), 999), num(str(b, "Ranking"), 999)));
        String uid = userParam(p);
        JsonObject u = uid == null ? null : userById(uid), mine = null;
        for (int i = 0; i < board.size() && mine == null; i++)
            if (same(field(board.get(i), "UserId"), nz(uid))) {
                mine = board.get(i).deepCopy();
                mine.addProperty("Number", i == 0 ? 0 : num(str(board.get(i - 1), "Number"), 0) - num(str(mine, "Number"), 0));
            }
        if (mine == null && u != null) {
            mine = new JsonObject();
            mine.addProperty("UserId", 0);
            mine.addProperty("Ranking", "");
            mine.addProperty("Nickname", nz(str(u, "NickName")));
            mine.addProperty("IconUrl", nz(str(u, "IconUrl")));
            mine.addProperty("Number", board.isEmpty() ? 0 : num(str(board.get(board.size() - 1), "Number"), 0));
        }
        JsonObject o = many(f, "Leaderboard", board, board.size());
        if (mine != null) o.add("Result1", mine);
        return o;
    }

    /** doubleRoomTwo/ModifyRoomMaxValue: RoomID, Sort (the seat, from 1), Operate (1 lock, 0 open). The owner locks an
     *  empty seat (a RoomMembers entry of no user, IsLock 1, as the hall's seat icons read it; nobody is seated there) or
     *  opens it again; Result the room's new stamp. */
    private JsonObject chatRoomSeatLock(Fam f, Map<String, JsonElement> p) {
        JsonObject u = userById(nz(userParam(p)));
        if (u == null) return fail(f, -102, "请先登录");
        JsonObject room = chatRoom(param(p, "RoomID"));
        if (room == null) return fail(f, -1, "房间已解散");
        if (!same(room.get("userid"), str(u, "UserID"))) return fail(f, -1, "只有房主可以设置麦位");
        int sort = num(param(p, "Sort"), 0);
        if (sort <= 0) return fail(f, -1, "麦位不存在");
        if (!room.has("RoomMembers") || !room.get("RoomMembers").isJsonArray()) room.add("RoomMembers", new JsonArray());
        JsonObject there = null;
        for (JsonElement e : room.getAsJsonArray("RoomMembers")) if (num(str(e.getAsJsonObject(), "Sort"), -1) == sort) there = e.getAsJsonObject();
        if (there != null && num(str(there, "UserID"), 0) > 0) return fail(f, -1, "已有在此座位上");
        if (num(param(p, "Operate"), 0) == 1 && there == null) {
            there = new JsonObject();
            there.addProperty("UserID", 0);
            there.addProperty("IconUrl", "");
            there.addProperty("Sort", sort);
            room.getAsJsonArray("RoomMembers").add(there);
        }
        if (there != null) there.addProperty("IsLock", num(param(p, "Operate"), 0) == 1 ? 1 : 0);
        room.addProperty("stamp", System.currentTimeMillis() / 1000);
        JsonObject o = base(f, 1, OK);
        o.add("Result", room.get("stamp"));
        return o;
    }

    /** doubleRoomTwo/GoChatRoomQuickly1 (GameID, ZoneServerId, Segment, LevelLimit, Mode, RankCount, Positions, Require)
     *  and GoChatRoomQuickly2 (Sex): quick match finds the first open room the filter keeps (as the hall's list does) that
     *  is not locked, not the caller's own and has a free seat (fewer people than its rankcount); Result [{Result,
     *  Err, RoomID, WangYiRoomID, IsLock, Stamp}] as MatchDoubleRowActivity reads it (it then enters with GoChatRoom). */
    private JsonObject chatRoomQuickMatch(Fam f, Map<String, JsonElement> p) {
        JsonObject u = userById(nz(userParam(p)));
        if (u == null) return fail(f, -102, "请先登录");
        Map<String, JsonElement> q = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        q.putAll(p);
        q.remove("Type");
        JsonElement found = chatRoomList(f, q);
        if (found.isJsonObject() && found.getAsJsonObject().has("Result") && found.getAsJsonObject().get("Result").isJsonArray())
            for (JsonElement e : found.getAsJsonObject().getAsJsonArray("Result")) {
                JsonObject r = chatRoom(str(e.getAsJsonObject(), "id"));
                if (r == null || num(str(r, "islock"), 0) == 1 || same(r.get("userid"), str(u, "UserID")) || chatRoomFull(r)) continue;
                JsonObject one = new JsonObject();
                one.addProperty("Result", 1);
                one.addProperty("Err", "");
                one.add("RoomID", r.get("id"));
                one.add("WangYiRoomID", r.get("wangyiroomid"));
                one.addProperty("IsLock", num(str(r, "islock"), 0));
                one.add("Stamp", r.get("stamp"));
                JsonArray a = new JsonArray();
                a.add(one);
                JsonObject o = base(f, 1, "匹配成功");
                o.add("Result", a);
                return o;
            }
        return fail(f, -1, "暂无合适的房间");
    }

    /** doubleRoomTwo/CreateRoomTeamInvite: Id (0 a new post, else the caller's post published again), RoomNum, Title,
     *  ZoneServerName, Segment, LevelLimit, Require. The caller's team-up post (组队), kept in ChatRoomTeamInvite under the
     *  names the 组队 list (DoubleRowWzListModel's rows) reads, with the caller's name, icon and sex, dated now. */
    private JsonObject teamInviteSave(Fam f, Map<String, JsonElement> p) {
        JsonObject u = userById(nz(userParam(p)));
        if (u == null) return fail(f, -102, "请先登录");
        if (nz(param(p, "RoomNum")).trim().isEmpty()) return fail(f, -1, "请输入房间号");
        JsonObject r = null;
        for (JsonObject x : store.table("ChatRoomTeamInvite")) if (num(param(p, "Id"), 0) > 0 && same(x.get("id"), param(p, "Id").trim())) r = x;
        if (r != null && !same(r.get("userId"), str(u, "UserID"))) return fail(f, -1, "招募贴不存在");
        if (r == null) {
            r = new JsonObject();
            r.add("id", newKey("ChatRoomTeamInvite", "id"));
            store.table("ChatRoomTeamInvite").add(r);
        }
        r.addProperty("userId", str(u, "UserID"));
        r.addProperty("uid", nz(str(u, "UID")));
        r.addProperty("nickname", nz(str(u, "NickName")));
        r.addProperty("iconUrl", nz(str(u, "IconUrl")));
        r.addProperty("sex", num(str(u, "Sex"), 0));
        r.addProperty("roomNum", num(param(p, "RoomNum"), 0));
        r.addProperty("title", nz(param(p, "Title")));
        r.addProperty("zoneServerName", nz(param(p, "ZoneServerName")));
        r.addProperty("segments", nz(param(p, "Segment")));
        r.addProperty("levelLimit", num(param(p, "LevelLimit"), 0));
        r.addProperty("require", nz(param(p, "Require")));
        r.addProperty("Status", 0);
        r.addProperty("createdate", now());
        return base(f, 1, "发布成功");
    }

    /** doubleRoomTwo/GetChatRoomTeamInviteList: UserID (the reader), PageIndex, PageSize, Segment, ZoneServerName, Require
     *  (""= any; a post's Require may list several, "游走、中单"). The open team-up posts (Status 0; UpdChatRoomTeamInvite's
     *  Status 1 closes one), the reader's own first (sort 0: 我的组队, which the reader may end or publish again; the
     *  others' sort 1: 查看), then newest first, each with minutesDifference since it was published; Result {Table: the
     *  page, Table1: [{Total}]}. A post published or updated here is closed 10 minutes later, as the notice after 发布
     *  tells (the seed's posts, dated before the stand-in started, stay). */
    private JsonObject teamInviteList(Fam f, Map<String, JsonElement> p) {
        String reader = nz(userParam(p));
        List<JsonObject> hits = new ArrayList<>();
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        for (JsonObject r : store.table("ChatRoomTeamInvite")) {
            if (num(str(r, "Status"), 0) != 0) continue;
            boolean keep = true;
            for (String[] k : new String[][]{{"Segment", "segments"}, {"ZoneServerName", "zoneServerName"}, {"Require", "require"}}) {
                String want = nz(param(p, k[0])).trim();
                keep &= ANY.contains(want.toLowerCase(Locale.ROOT)) || Arrays.asList(nz(str(r, k[1])).trim().split("、")).contains(want);
            }
            if (!keep) continue;
            JsonObject o = visible(r);
            long minutes, at;
            try {
                at = fmt.parse(nz(str(r, "createdate"))).getTime();
            } catch (java.text.ParseException e) {
                at = System.currentTimeMillis();
            }
            minutes = Math.max(0, (System.currentTimeMillis() - at) / 60000);
            if (minutes >= 10 && at >= started / 1000 * 1000) {   // not closed nor updated within 10 minutes: the post is taken down
                r.addProperty("Status", 1);
                continue;
            }
            o.addProperty("minutesDifference", String.valueOf(minutes));
            o.addProperty("sort", same(r.get("userId"), reader) ? 0 : 1);
            hits.add(0, o);
        }
        hits.sort((a, b) -> Integer.compare(num(str(a, "sort"), 1), num(str(b, "sort"), 1)));
        JsonObject total = new JsonObject();
        total.addProperty("Total", hits.size());
        JsonArray t1 = new JsonArray();
        t1.add(total);
        JsonArray table = new JsonArray();
        for (JsonObject o : page(hits, param(p, "PageIndex"), param(p, "PageSize"))) table.add(o);
        JsonObject res = new JsonObject();
        res.add("Table", table);
        res.add("Table1", t1);
        return ok(f, res);
    }

    /** doubleRoomTwo/GetOrganizeLevelOrderList: the room's 推荐订单, the orders still waiting for a taker (LevelOrder of
     *  Status 11, as the hall lists them, filtered by GameID ...) in DoubleRecommendModel's shape, with RecordCount; an
     *  order's game account and password are not shown to the room. */
    private JsonElement roomRecommendOrders(Fam f, Map<String, JsonElement> p) {
        Map<String, JsonElement> q = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        q.putAll(p);
        q.put("Status", new JsonPrimitive("11"));
        JsonElement o = read(f, "LevelOrder", "GetOrganizeLevelOrderList", q);
        if (!o.isJsonObject() || !o.getAsJsonObject().has("Result") || !o.getAsJsonObject().get("Result").isJsonArray()) return o;
        for (JsonElement e : o.getAsJsonObject().getAsJsonArray("Result")) {
            e.getAsJsonObject().remove("GameAcc");
            e.getAsJsonObject().remove("GamePass");
            for (String k : new String[]{"LevelType2", "OrderType", "TimeLimit", "SettleHour", "IsPub"})   // numbers in the model
                if (e.getAsJsonObject().has(k) && nz(str(e.getAsJsonObject(), k)).trim().isEmpty()) e.getAsJsonObject().addProperty(k, 0);
        }
        o.getAsJsonObject().addProperty("RecordCount", num(o.getAsJsonObject().get("Message").getAsString(), 0));
        return o;
    }

    /** doubleRoomTwo/GetOrderActor: GameID. The roles the caller may settle in the room (结算): the caller's unfinished
     *  orders of the game (published or taken), [{SerialNo, NActor (the order's role), Zone, Server}]. */
    private JsonObject roomOrderActors(Fam f, Map<String, JsonElement> p) {
        String uid = userParam(p);
        if (uid == null || userById(uid) == null) return fail(f, -102, "请先登录");
        List<JsonObject> roles = new ArrayList<>();
        for (JsonObject r : store.table("LevelOrder")) {
            if (!same(field(r, "CreateUserID"), uid) && !same(field(r, "AcceptUserID"), uid)) continue;
            if (!same(field(r, "GameID"), nz(param(p, "GameID")).trim()) || FINISHED.contains(nz(str(r, "Status")).trim())) continue;
            JsonObject one = new JsonObject();
            one.addProperty("SerialNo", nz(str(r, "SerialNo")));
            one.addProperty("NActor", nz(str(r, "Actor")));
            one.addProperty("Zone", nz(str(r, "Zone")));
            one.addProperty("Server", nz(str(r, "Server")));
            roles.add(one);
        }
        return many(f, "LevelOrder", roles, roles.size());
    }

    /** doubleRoomTwo/CreateChatRoom1: GameID, Title, ZoneServerId, ZoneServerName, Segment, LevelLimit, Mode, RankCount,
     *  Positions, Segments, Require, Type. The caller's voice room, kept in ChatRoom under the names the hall's list
     *  (NewDobleRowListEntity) and ChatRoomDetail read, with a new IM room id (wangyiroomid), a stamp and the caller as
     *  owner at sort 0. Result the new room's id; a caller still in another room gets ReturnCode 0 and that room's id
     *  (the app leaves it and creates again); a title with a forbidden word (KeyWord) 7. */
    private JsonObject chatRoomCreate(Fam f, Map<String, JsonElement> p) {
        JsonObject u = userById(nz(userParam(p)));
        if (u == null) return fail(f, -102, "请先登录");
        String title = nz(param(p, "Title")).trim();
        if (title.isEmpty()) return fail(f, -1, "请输入房间名称");
        for (JsonObject k : store.table("KeyWord"))
            if (!nz(str(k, "Word")).isEmpty() && title.contains(str(k, "Word"))) return fail(f, 7, "房间名称含违规内容");
        JsonObject in = chatRoomOf(str(u, "UserID"), "");
        if (in != null) {
            JsonObject o = base(f, 0, "请先退出当前房间");
            o.add("Result", in.get("id"));
            return o;
        }
        JsonObject r = new JsonObject();
        r.add("id", newKey("ChatRoom", "id"));
        r.add("userid", u.get("UserID"));
        r.add("wangyiroomid", newKey("ChatRoom", "wangyiroomid"));
        r.addProperty("gameid", num(param(p, "GameID"), 0));
        r.addProperty("title", title);
        r.addProperty("zoneserverid", nz(param(p, "ZoneServerId"), "0"));
        r.addProperty("zoneservername", nz(param(p, "ZoneServerName")));
        r.addProperty("segment", num(param(p, "Segment"), 0));
        r.addProperty("segments", nz(param(p, "Segments")));
        r.addProperty("levellimit", num(param(p, "LevelLimit"), 0));
        r.addProperty("roommode", num(param(p, "Mode"), 0));
        r.addProperty("rankcount", nz(param(p, "RankCount"), "0"));
        r.addProperty("positions", nz(param(p, "Positions"), "0"));
        r.addProperty("require", nz(param(p, "Require"), "0"));
        r.addProperty("type", nz(param(p, "Type"), "0"));
        r.addProperty("theme", "");
        r.addProperty("nickname", nz(str(u, "NickName")));
        r.addProperty("iconurl", nz(str(u, "IconUrl")));
        r.addProperty("PowerLevel", nz(str(u, "PowerLevel"), "1"));
        r.addProperty("Sex", num(str(u, "Sex"), 0));
        r.addProperty("acceptcount", num(str(u, "AcceptCount"), 0));
        r.addProperty("islock", 0);
        r.addProperty("position", 0);
        r.addProperty("microphones", "");
        r.addProperty("hero", "");
        r.addProperty("SubjectImg", "");
        r.addProperty("stamp", System.currentTimeMillis() / 1000);
        r.addProperty("createdate", now());
        JsonArray people = new JsonArray();
        people.add(seat(u, 0));
        r.add("RoomMembers", people);
        store.table("ChatRoom").add(r);
        JsonObject o = base(f, 1, "创建房间成功");
        o.add("Result", r.get("id"));
        return o;
    }

    /** One of a voice room's people as RoomMembers keeps them (UserID, IsLock, IconUrl, Sort: the seat). */
    private static JsonObject seat(JsonObject u, int sort) {
        JsonObject m = new JsonObject();
        m.add("UserID", u.get("UserID"));
        m.addProperty("IsLock", 0);
        m.addProperty("IconUrl", nz(str(u, "IconUrl")));
        m.addProperty("Sort", sort);
        return m;
    }

    /** doubleRoomTwo/GoChatRoom: GameID, RoomID, Pwd, Stamp. The caller enters the voice room: a locked room (islock 1)
     *  asks its password (Pwd, as the app sends it, a number) of all but its owner; a caller still in another room
     *  gets ReturnCode 0 with that room's id (the app leaves it, then enters again); a newcomer to a full room (its team,
     *  rankcount, all seated) is refused (-1, 房间已满, the message the app shows). The caller takes the first free
     *  seat (sort 0 is the owner's) among the room's people; Result the room's IM room id (wangyiroomid). */
    private JsonObject chatRoomGo(Fam f, Map<String, JsonElement> p) {
        JsonObject u = userById(nz(userParam(p)));
        if (u == null) return fail(f, -102, "请先登录");
        JsonObject room = chatRoom(param(p, "RoomID"));
        if (room == null) return fail(f, -1, "房间已解散");
        String uid = str(u, "UserID");
        if (num(str(room, "islock"), 0) == 1 && !same(room.get("userid"), uid)
                && (num(param(p, "Pwd"), -1) <= 0 || num(param(p, "Pwd"), -1) != num(str(room, "password"), -2)))
            return fail(f, -1, "房间密码错误");
        JsonObject in = chatRoomOf(uid, str(room, "id"));
        if (in != null) {
            JsonObject o = base(f, 0, "请先退出当前房间");
            o.add("Result", in.get("id"));
            return o;
        }
        if (chatRoomOf(uid, "") == null) {
            if (chatRoomFull(room)) return fail(f, -1, "房间已满");
            if (!room.has("RoomMembers") || !room.get("RoomMembers").isJsonArray()) room.add("RoomMembers", new JsonArray());
            JsonArray people = room.getAsJsonArray("RoomMembers");
            int sort = same(room.get("userid"), uid) ? 0 : 1;
            for (boolean taken = true; taken; sort += taken ? 1 : 0) {
                taken = false;
                for (JsonElement e : people) taken |= num(str(e.getAsJsonObject(), "Sort"), -1) == sort;
            }
            people.add(seat(u, sort));
        }
        JsonObject o = base(f, 1, "进入房间成功");
        o.add("Result", room.get("wangyiroomid"));
        return o;
    }

    /** doubleRoomTwo/OutChatRoom: RoomID, GameID. The caller leaves the voice room's people; when its owner leaves, the
     *  room is closed (gone from the hall's list). */
    private JsonObject chatRoomOut(Fam f, Map<String, JsonElement> p) {
        JsonObject u = userById(nz(userParam(p)));
        if (u == null) return fail(f, -102, "请先登录");
        JsonObject room = chatRoom(param(p, "RoomID"));
        if (room == null) return fail(f, -1, "房间已解散");
        if (same(room.get("userid"), str(u, "UserID"))) store.table("ChatRoom").remove(room);
        else if (room.has("RoomMembers") && room.get("RoomMembers").isJsonArray())
            for (Iterator<JsonElement> it = room.getAsJsonArray("RoomMembers").iterator(); it.hasNext(); )
                if (same(it.next().getAsJsonObject().get("UserID"), str(u, "UserID"))) it.remove();
        return base(f, 1, "退出房间成功");
    }

    /** doubleRoomTwo/ModifyChatRoom1 (RoomID, Title, Password, ZoneServerId, Segment, LevelLimit, RankCount, Positions,
     *  Segments, Require, Mode) and ModifyChatRoomPwd (RoomID): the owner changes the room; a Password above 0 locks it
     *  with that password, ModifyChatRoomPwd unlocks it; -1, "" (and Password 0) leave a field as it was. A change
     *  gives the room a new stamp. */
    private JsonObject chatRoomModify(Fam f, Map<String, JsonElement> p) {
        JsonObject u = userById(nz(userParam(p)));
        if (u == null) return fail(f, -102, "请先登录");
        JsonObject room = chatRoom(param(p, "RoomID"));
        if (room == null) return fail(f, -1, "房间已解散");
        if (!same(room.get("userid"), str(u, "UserID"))) return fail(f, -1, "只有房主可以修改房间");
        if (param(p, "Password") == null) {
            room.addProperty("islock", 0);
            room.remove("password");
        } else {
            if (num(param(p, "Password"), 0) > 0) {
                room.addProperty("islock", 1);
                room.addProperty("password", num(param(p, "Password"), 0));
            }
            // the fields as the list reads them: "#" a number; the password path sends RankCount and Mode 0 (no change)
            String[][] fields = {{"Title", "title"}, {"ZoneServerId", "zoneserverid"}, {"Segment", "segment#"},
                    {"LevelLimit", "levellimit#"}, {"RankCount", "rankcount"}, {"Positions", "positions"},
                    {"Segments", "segments"}, {"Require", "require"}, {"Mode", "roommode#"}};
            for (String[] k : fields) {
                String v = nz(param(p, k[0])).trim();
                if (v.isEmpty() || v.equals("-1") || v.equals("0") && (k[0].equals("Mode") || k[0].equals("RankCount"))) continue;
                if (k[1].endsWith("#")) room.addProperty(k[1].substring(0, k[1].length() - 1), num(v, 0));
                else room.addProperty(k[1], v);
            }
        }
        room.addProperty("stamp", System.currentTimeMillis() / 1000);
        return base(f, 1, "修改成功");
    }

    /** The free gifts (RoomGift of GiftType 2) the user may still give today: each one's FreeTimes a day, less those the
     *  user gave today (GiveAwayGift). */
    private int freeGiftsLeftToday(String uid) {
        String today = now().substring(0, 10);
        int left = 0;
        for (JsonObject g : store.table("RoomGift")) if (same(field(g, "GiftType"), "2")) left += num(str(g, "FreeTimes"), 0);
        for (JsonObject r : store.table("GiveAwayGift"))
            if (same(field(r, "GiveUserID"), uid) && same(field(r, "GiftType"), "2") && nz(str(r, "CreateDate")).startsWith(today))
                left -= num(str(r, "Number"), 1);
        return Math.max(0, left);
    }

    /** doubleRoomTwo/CheckUserFreeGift: UserId: {GiveAwayCount}, the free gifts the user may still give today (0: the
     *  day's free gifts are used up). */
    private JsonObject freeGiftsLeft(Fam f, Map<String, JsonElement> p) {
        String uid = userParam(p);
        if (uid == null || userById(uid) == null) return fail(f, -102, "请先登录");
        JsonObject o = new JsonObject();
        o.addProperty("GiveAwayCount", freeGiftsLeftToday(uid));
        return ok(f, o);
    }

    /** doubleRoomTwo/GiveAwayGifts: the caller (Token) gives Number of the room gift GiftId (RoomGift) to each of
     *  AcceptUserID (ids joined by ","), in a room (GiftSource 1), an order's chat (2) or on a trend (3). The diamonds
     *  (DiamondsNumber x Number x recipients) come off the giver's UserDiamond (DiamondBal), filed in DiamondChange
     *  (ChangeType 2 代练通赠送礼物); refused when the giver holds fewer. A free gift (GiftType 2) costs one of the day's
     *  free gifts. Each recipient gets the gift's diamonds as charm (CharmChange, changetype 10 room, 12 order, 13 trend);
     *  the gift is kept in GiveAwayGift. */
    private JsonObject giveAwayGifts(Fam f, Map<String, JsonElement> p) {
        String uid = userParam(p);
        JsonObject u = uid == null ? null : userById(uid);
        if (u == null) return fail(f, -102, "请先登录");
        JsonObject gift = null;
        for (JsonObject g : store.table("RoomGift")) if (same(field(g, "Id"), nz(param(p, "GiftId")).trim())) gift = g;
        if (gift == null) return fail(f, -1, "礼物不存在");
        List<String> to = new ArrayList<>();
        for (String a : nz(param(p, "AcceptUserID")).split(",")) if (userById(a.trim()) != null) to.add(a.trim());
        if (to.isEmpty()) return fail(f, -1, "请选择赠送人");
        int number = Math.max(1, num(param(p, "Number"), 1));
        boolean free = same(field(gift, "GiftType"), "2");
        if (free && freeGiftsLeftToday(uid) < number * to.size()) return fail(f, -1, "今日免费次数已上限");
        long each = free ? 0 : dec(str(gift, "DiamondsNumber")).longValue() * number, cost = each * to.size();
        JsonObject mine = null;
        for (JsonObject r : store.table("UserDiamond")) if (same(field(r, "UserID"), uid)) mine = r;
        BigDecimal pre = mine == null ? BigDecimal.ZERO : dec(str(mine, fieldName(mine, "DiamondBal")));
        if (pre.compareTo(BigDecimal.valueOf(cost)) < 0) return fail(f, -1, "钻石余额不足，请先充值");
        String now = now(), name = nz(str(gift, "GiftName"));
        if (cost > 0) {
            mine.addProperty(fieldName(mine, "DiamondBal"), pre.subtract(BigDecimal.valueOf(cost)));
            JsonObject c = new JsonObject();
            c.add("Id", newKey("DiamondChange", "Id"));
            c.add("SerialNo", newKey("DiamondChange", "SerialNo"));
            c.addProperty("UserID", num(uid, 0));
            c.addProperty("ChangeType", 2);
            c.addProperty("ChangeTypeStr", "代练通赠送礼物");
            c.addProperty("ChangeBal", -cost);
            c.addProperty("PreBal", pre);
            c.addProperty("CurBal", pre.subtract(BigDecimal.valueOf(cost)));
            c.addProperty("Price", 0);
            c.addProperty("Comment", "赠送" + name + "x" + number);
            c.addProperty("RelaSerialNo", nz(param(p, "SerialNo")));
            c.addProperty("ChangeDate", now);
            store.table("DiamondChange").add(0, c);
        }
        int source = num(param(p, "GiftSource"), 1);
        for (String a : to) {
            JsonObject g = new JsonObject();
            g.add("Id", newKey("GiveAwayGift", "Id"));
            g.addProperty("ChatRoomId", nz(param(p, "ChatRoomId")));
            g.addProperty("SerialNo", nz(param(p, "SerialNo")));
            g.addProperty("GiveUserID", num(uid, 0));
            g.addProperty("AcceptUserID", num(a, 0));
            g.add("GiftId", field(gift, "Id"));
            g.addProperty("GiftName", name);
            g.add("GiftType", field(gift, "GiftType"));
            g.addProperty("Number", number);
            g.addProperty("Diamonds", each);
            g.addProperty("GiftSource", source);
            g.addProperty("CreateDate", now);
            store.table("GiveAwayGift").add(g);
            if (each <= 0) continue;
            JsonObject charm = new JsonObject();
            charm.add("ID", newKey("CharmChange", "ID"));
            charm.addProperty("UserID", num(a, 0));
            charm.addProperty("changebal", each);
            charm.addProperty("changetype", source == 2 ? 12 : source == 3 ? 13 : 10);
            charm.addProperty("comment", nz(str(u, "NickName")) + "送出" + name);
            charm.addProperty("changedate", now);
            charm.addProperty("month", now.substring(0, 7));
            store.table("CharmChange").add(charm);
        }
        return base(f, 1, "赠送成功");
    }

    // ---------------------------------------------------------------- acct

    /** revision/EnterPage: the start page's game and side, the side (isPublish) being the one the caller chose after
     *  registering where there is one (the last ServiceType record: "1" takes orders, 0; else publishes, 1), so that a
     *  taker starts on the taker's pages again at the next start. */
    private JsonObject enterPage(Fam f, Map<String, JsonElement> p) {
        JsonObject page = store.doc("EnterPage").deepCopy();
        String uid = userParam(p);
        for (JsonObject r : store.table("ServiceType"))
            if (uid != null && same(field(r, "UserID"), uid)) page.addProperty("isPublish", same(field(r, "ServiceType"), "1") ? 0 : 1);
        return document(f, page);
    }

    /** share/UserIdCardAdd (RealName, IDCard; the direct submission, SysParam 1136): the caller passes real-name
     *  authentication: an IdCard record of Status 11 with its SettleDate as AuthInfodetailActivity parses it (share/IdCardInfo1
     *  reads it back), and HaveRealName 1 and RealName on the user, where UserInfoList and the withdrawal read them; a number
     *  not in a resident ID's form is refused (the form shows the Message). */
    private JsonObject idCardAdd(Fam f, Map<String, JsonElement> p) {
        JsonObject u = userById(nz(userParam(p)));
        if (u == null) return fail(f, -102, "请先登录");
        String name = nz(param(p, "RealName")).trim(), number = nz(param(p, "IDCard")).trim();
        if (name.isEmpty() || number.isEmpty()) return fail(f, -1, "请填写真实姓名和身份证号");
        if (!number.matches("\\d{17}[\\dXx]")) return fail(f, -1, "身份证号格式不正确");   // a resident ID: 17 digits, then a digit or X
        int id = 0;
        for (JsonObject r : store.table("IdCard")) id = Math.max(id, num(str(r, "IdCardID"), 0));
        JsonObject card = new JsonObject();
        card.addProperty("IdCardID", id + 1);
        card.add("UserID", u.get("UserID"));
        card.addProperty("RealName", name);
        card.addProperty("IDCard", number);
        card.addProperty("ApplySource", nz(param(p, "ApplySource")));
        card.addProperty("SettleDate", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ROOT).format(new Date()));
        card.addProperty("Status", "11");
        store.table("IdCard").add(card);
        u.addProperty("HaveRealName", 1);
        u.addProperty("RealName", name);
        return base(f, 1, "认证成功");
    }

    /** revision/SelectUserNoticeMsgDetails (Id): the notice (UserNoticeMsg, what SelectUserNoticeMsg lists) as one
     *  object, whose Comment NoticeMesDetailsActivity shows. */
    private JsonObject noticeDetails(Fam f, Map<String, JsonElement> p) {
        for (JsonObject r : store.table("UserNoticeMsg")) if (same(field(r, "Id"), nz(param(p, "Id")).trim())) return ok(f, visible(r));
        return fail(f, -1, "公告不存在");
    }

    /** The kind of a mail (CreateUserID): 1 an order-state mail (订单状态), else a system message (系统消息, also a mail
     *  with no kind). */
    private static boolean orderStateMail(JsonObject r) {
        return same(field(r, "CreateUserID"), "1");
    }

    /** revision/MailList (CreateUserID: "1" the 订单状态 page, "0" the 系统消息 page): the caller's mails of that kind only,
     *  paged, the total in Message. */
    private JsonObject mailList(Fam f, Map<String, JsonElement> p) {
        String uid = userParam(p);
        if (uid == null || userById(uid) == null) return fail(f, -102, "请先登录");
        boolean orderState = nz(param(p, "CreateUserID")).trim().equals("1");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject r : store.table("Mail")) if (same(field(r, "UserID"), uid) && orderStateMail(r) == orderState) hits.add(r);
        return many(f, "Mail", page(hits, param(p, "PageIndex"), param(p, "PageSize")), hits.size());
    }

    /** UserBindMobile (BindType 0 first number, 4 after the old one was verified by UserVerifySpecial; VerifyStr = the
     *  code sent to BindMobile) and UserChangeBindMobile (SetBindPhActivity: first OldBindMobile with the security Answer
     *  and the pay password, BindMobile and VerifyStr empty; then the same with the new BindMobile and its code). The
     *  number is bound on the user (BindMobile, Mobile), where UserInfoList, sendsms and the login read it. */
    private JsonObject bindMobile(Fam f, Map<String, JsonElement> p) {
        JsonObject u = userById(nz(userParam(p)));
        if (u == null) return fail(f, -102, "请先登录");
        String mobile = nz(param(p, "BindMobile")).trim();
        if (param(p, "OldBindMobile") != null) {
            if (!nz(param(p, "OldBindMobile")).trim().equals(nz(str(u, "BindMobile")))) return fail(f, -1, "原手机号码不正确");
            if (!nz(str(u, "Answer")).isEmpty() && !nz(str(u, "Answer")).equals(nz(param(p, "Answer")).trim())) return fail(f, -1, "密保答案不正确");
            if (!payPassMatches(u, param(p, "PayPass"))) return fail(f, -3, "支付密码不正确");
            if (mobile.isEmpty()) return base(f, 1, "原手机验证成功");
            if (nz(param(p, "VerifyStr")).trim().isEmpty()) return fail(f, -1, "请输入验证码");
        }
        JsonObject refused = checkSecrets(f, "UserBindMobile", p);
        if (refused != null) return refused;
        if (!mobile.matches("1\\d{10}")) return fail(f, -1, "手机号码格式不正确");
        JsonObject other = userByLogin(mobile);
        if (other != null && other != u) return fail(f, -1, "该手机号已被其他账号绑定");
        u.addProperty("BindMobile", mobile);
        u.addProperty("Mobile", mobile);
        return base(f, 1, "绑定成功");
    }

    /** UserChangeSecQuestion (OldQuestion/OldAnswer: the question set, none asked while there is none; NewQuestion,
     *  NewAnswer) and share/ResetAnswer (VerifyCode = the code sent to the bound mobile; Question, Answer): the user's
     *  security question (Question, which UserInfoList shows, and its Answer, which UserVerifySpecial checks). */
    private JsonObject secQuestion(Fam f, Map<String, JsonElement> p) {
        JsonObject u = userById(nz(userParam(p)));
        if (u == null) return fail(f, -102, "请先登录");
        boolean reset = param(p, "VerifyCode") != null;
        if (reset) {
            JsonObject refused = checkSecrets(f, "ResetAnswer", p);
            if (refused != null) return refused;
        } else if (!nz(str(u, "Answer")).isEmpty() && !nz(str(u, "Answer")).equals(nz(param(p, "OldAnswer")).trim()))
            return fail(f, -1, "原密保答案不正确");
        String question = nz(param(p, reset ? "Question" : "NewQuestion")).trim(), answer = nz(param(p, reset ? "Answer" : "NewAnswer")).trim();
        if (question.isEmpty() || answer.isEmpty()) return fail(f, -1, "请填写密保问题和答案");
        u.addProperty("Question", question);
        u.addProperty("Answer", answer);
        return base(f, 1, "密保问题设置成功");
    }

    /** share/GetUserLogout, UserLogout, SetUserLogout: the user's account-cancellation request (UserLogout). UserLogout
     *  files it with the code share/UserLogoutSendSMS sent (status 0, applicationtime), SetUserLogout withdraws it,
     *  GetUserLogout answers it as AccountCancellationActivity reads it ([{status, applicationtime}], status -1: none). */
    private JsonObject logoutRequest(Fam f, Map<String, JsonElement> p, int kind) {
        String uid = userParam(p);
        if (uid == null || userById(uid) == null) return fail(f, -102, "请先登录");
        JsonObject mine = null;
        for (JsonObject r : store.table("UserLogout")) if (same(field(r, "UserID"), uid)) mine = r;
        if (kind == 1) {
            JsonObject refused = checkSecrets(f, "UserLogout", p);
            if (refused != null) return refused;
            if (mine != null) return fail(f, -1, "注销申请审核中，请勿重复提交");
            mine = new JsonObject();
            mine.addProperty("UserID", num(uid, 0));
            mine.addProperty("OtherReasons", nz(param(p, "OtherReasons")));
            mine.addProperty("LogoutReason", nz(param(p, "LogoutReason")));
            mine.addProperty("status", 0);
            mine.addProperty("applicationtime", now());
            store.table("UserLogout").add(mine);
            return base(f, 1, "注销申请已提交");
        }
        if (kind == 2) {
            if (mine == null) return fail(f, -1, "没有待审核的注销申请");
            store.table("UserLogout").remove(mine);
            return base(f, 1, "已撤销注销申请");
        }
        JsonObject shown = new JsonObject();
        shown.addProperty("status", mine == null ? -1 : num(str(mine, "status"), 0));
        shown.addProperty("applicationtime", mine == null ? "" : nz(str(mine, "applicationtime")));
        JsonArray a = new JsonArray();
        a.add(shown);
        return ok(f, a);
    }

    /** share/DelFeedBacks: IDStr (one ID, or several comma-separated) of the caller's feedback records (FeedBack, what
     *  FeedBackList reads) are deleted. */
    private JsonObject feedbackDelete(Fam f, Map<String, JsonElement> p) {
        String uid = userParam(p);
        if (uid == null || userById(uid) == null) return fail(f, -102, "请先登录");
        Set<String> ids = new HashSet<>();
        for (String id : nz(param(p, "IDStr")).split(",")) if (!id.trim().isEmpty()) ids.add(id.trim());
        int gone = 0;
        for (Iterator<JsonObject> it = store.table("FeedBack").iterator(); it.hasNext(); ) {
            JsonObject r = it.next();
            if ((same(field(r, "UserID"), uid) || same(field(r, "CreateUserID"), uid)) && ids.contains(nz(str(r, "ID")))) {
                it.remove();
                gone++;
            }
        }
        return gone == 0 ? fail(f, -1, "记录不存在") : base(f, 1, "删除成功");
    }

    /** mallTwo/QueryUserRename: the user's rename cards (MyCard of CardType 2, as vip/BuyCard3 and BuyAndRename issue
     *  them) as SetAttributeActivity reads them: Result [{UserId, RenameNumber (unused ones), MallId (the first unused)}],
     *  Result1 the card records [{Number (+1 bought, -1 used), Memo, CreateDate}]. mallTwo/SpecialMallUse (MallId) uses
     *  that card once the new nickname is saved. */
    private JsonObject renameCards(Fam f, Map<String, JsonElement> p, boolean use) {
        String uid = userParam(p);
        if (uid == null || userById(uid) == null) return fail(f, -102, "请先登录");
        List<JsonObject> unused = new ArrayList<>();
        JsonArray records = new JsonArray();
        for (JsonObject c : store.table("MyCard")) {
            if (!same(field(c, "UserID"), uid) || !same(field(c, "CardType"), "2")) continue;
            boolean used = !same(field(c, "Status"), "0");
            if (!used) unused.add(c);
            for (int i = 0; i < (used ? 2 : 1); i++) {
                JsonObject r = new JsonObject();
                r.addProperty("Number", i == 0 ? 1 : -1);
                r.addProperty("Memo", i == 0 ? "获得" + nz(str(c, "Title")) : "使用改名卡修改昵称");
                r.addProperty("CreateDate", nz(str(c, i == 0 ? "CreateDate" : "UseDate")));
                records.add(r);
            }
        }
        if (use) {
            JsonObject card = null;
            for (JsonObject c : unused) if (card == null && same(field(c, "ID"), nz(param(p, "MallId")))) card = c;
            if (card == null) return fail(f, -1, "没有可用的改名卡");
            card.addProperty("Status", 1);
            card.addProperty("UseDate", now());
            return base(f, 1, OK);
        }
        JsonObject sum = new JsonObject();
        sum.addProperty("UserId", num(uid, 0));
        sum.addProperty("RenameNumber", unused.size());
        sum.addProperty("MallId", unused.isEmpty() ? 0 : num(str(unused.get(0), "ID"), 0));
        JsonArray a = new JsonArray();
        a.add(sum);
        JsonObject o = ok(f, a);
        o.add("Result1", records);
        return o;
    }

    /** match/isRoomMember: UserID. The team-up room the caller is still one of the people of (RoomMember), its roomno as
     *  the Result text (MainActivity offers to go back in); "" when none. */
    private JsonObject isRoomMember(Fam f, Map<String, JsonElement> p) {
        String uid = userParam(p);
        String room = "";
        for (JsonObject m : store.table("RoomMember")) if (uid != null && same(field(m, "userid"), uid)) room = nz(str(m, "roomno"));
        return ok(f, new JsonPrimitive(room));
    }

    /** order/UserLockReqPrice: UserID, SerialNo (the order of the caller's lock), PayPass. The locked caller (UserLock
     *  IsLock 1, as order/SelectUserLock shows it) pays the compensation RepPrice to the order's publisher from the
     *  spendable balance after the pay password, each side's 资金明细 entry filed, and the lock is lifted (IsLock 0). */
    private JsonObject userLockPay(Fam f, Map<String, JsonElement> p) {
        JsonObject u = userById(nz(userParam(p)));
        if (u == null) return fail(f, -102, "请先登录");
        JsonObject lock = null;
        for (JsonObject r : store.table("UserLock"))
            if (same(field(r, "UserID"), str(u, "UserID")) && same(field(r, "IsLock"), "1") && same(field(r, "OrderSerialNo"), nz(param(p, "SerialNo")).trim())) lock = r;
        if (lock == null) return fail(f, -1, "账号未被封禁");
        JsonObject refused = checkSecrets(f, "UserLockReqPrice", p);
        if (refused != null) return refused;
        if (nz(param(p, "PayPass")).trim().isEmpty()) return fail(f, -3, "请输入支付密码");
        BigDecimal pay = dec(str(lock, "RepPrice"));
        if (spendable(u).compareTo(pay) < 0) return fail(f, -2, "余额不足");
        JsonObject o = order(nz(str(lock, "OrderSerialNo")));
        JsonObject pub = o == null ? null : userById(nz(str(o, "CreateUserID")));
        String name = o == null ? "订单" + nz(str(lock, "OrderSerialNo")) : (nz(str(o, "Game")) + " " + nz(str(o, "Title"))).trim();
        u.addProperty("SumBal", dec(str(u, "SumBal")).subtract(pay));
        moneyChange(u, pay.negate(), 18, 22, "赔偿发单者", name, "解封赔付", nz(str(lock, "OrderSerialNo")));   // 赔偿
        if (pub != null) {
            pub.addProperty("SumBal", dec(str(pub, "SumBal")).add(pay));
            moneyChange(pub, pay, 19, 13, "获得赔付", name, "接单者解封赔付", nz(str(lock, "OrderSerialNo")));   // 补偿
        }
        lock.addProperty("IsLock", 0);
        for (String k : new String[]{"LockComment", "OrderSerialNo", "RepPrice", "ButTxt"}) lock.addProperty(k, "");
        return base(f, 1, "赔付成功");
    }

    // ---- launch

    /** J/api.ashx (the share service): kouling, a share code or the whole copied text, Channel, UserID. An order's share
     *  code (ShareOrder's Code, the end of its Link) is answered {orderno, iswx, extendiserid (the sharer), ispublish (1
     *  when the caller published the order)}; an order link (LevelOrderUrl) whose Url ends the text's link is answered
     *  with its Url; anything else with an empty orderno (口令无效). */
    private JsonElement shareCode(Fam f, Map<String, JsonElement> p) {
        String code = nz(param(p, "kouling"));
        JsonObject out = new JsonObject();
        out.addProperty("orderno", "");
        out.addProperty("iswx", "0");
        out.addProperty("extendiserid", "");
        out.addProperty("ispublish", "0");
        for (JsonObject r : store.table("ShareOrder")) {
            if (nz(str(r, "Code")).isEmpty() || !code.contains(str(r, "Code"))) continue;
            JsonObject o = order(nz(str(r, "SerialNo")));
            out.addProperty("orderno", nz(str(r, "SerialNo")));
            out.addProperty("extendiserid", nz(str(r, "UserID")));
            out.addProperty("ispublish", o != null && same(field(o, "CreateUserID"), nz(userParam(p))) ? "1" : "0");
        }
        for (JsonObject r : store.table("LevelOrderUrl")) {
            String url = nz(str(r, "Url"));
            if (!url.isEmpty() && code.contains(url.substring(url.lastIndexOf('/') + 1))) return new JsonPrimitive(url);
        }
        return out;
    }

    /** revision/LevelOrderAdd: SerialNo (an order link, LevelOrderUrl), PayPass, GameAcc, GamePass, GameMobile, Actor.
     *  The caller publishes the link's order (its title, zone, price, time limit and deposits) with the game account
     *  given, paid as LevelOrderAdd pays an order; Result the order's SerialNo. */
    private JsonElement linkOrderAdd(Fam f, Map<String, JsonElement> p) {
        JsonObject link = null;
        for (JsonObject r : store.table("LevelOrderUrl")) if (same(r.get("SerialNo"), nz(param(p, "SerialNo")).trim())) link = r;
        if (link == null) return fail(f, -1, "链接不存在");
        Map<String, JsonElement> order = new java.util.LinkedHashMap<>(p);
        order.remove("SerialNo");
        order.remove("Stamp");
        for (Map.Entry<String, JsonElement> e : link.entrySet())
            if (!Arrays.asList("SerialNo", "UserID", "Url", "Stamp", "Status", "NickName", "UID").contains(e.getKey())) order.putIfAbsent(e.getKey(), e.getValue());
        JsonObject r = levelOrderAdd(Fam.DG, order);   // answered as the legacy call answers, told in this call's shape
        if (!same(r.get("Result"), "1")) return fail(f, num(str(r, "Result"), 0), nz(str(r, "Err")));
        JsonObject o = base(f, 1, OK);
        o.add("Result", r.get("SerialNo"));
        return o;
    }

    // ---------------------------------------------------------------- round five (a)

    /** revision/MyFocusList: the caller's follows (MyFocus) as the list read gives them, each with what its row reads of
     *  the user followed: isclosebtn the user's 找Ta代练 switch (UserSet IsCloseBtn, 1 hidden; 0 when the user has no
     *  settings), sign the user's signature, powerlevel the user's trainer level in the profile's game (powerLevel) and
     *  level "part,city,tier" as the blacklist keeps it. */
    private JsonElement myFocusList(Fam f, Map<String, JsonElement> p) {
        JsonElement r = read(f, "MyFocus", "MyFocusList", p);
        JsonElement rows = r.isJsonObject() ? r.getAsJsonObject().get("Result") : null;
        for (JsonElement e : rows != null && rows.isJsonArray() ? rows.getAsJsonArray() : new JsonArray()) {
            JsonObject row = e.getAsJsonObject(), set = null, who = userById(nz(str(row, "focususerid")));
            for (JsonObject x : store.table("UserSet")) if (set == null && same(field(x, "UserID"), nz(str(row, "focususerid")))) set = x;
            row.addProperty("isclosebtn", set == null ? 0 : num(str(set, "IsCloseBtn"), 0));
            row.addProperty("sign", who == null ? "" : nz(str(who, "MySign")));
            if (who != null) row.addProperty("powerlevel", powerLevel(who, profileGame(nz(str(row, "focususerid")))));   // the level the profile shows
            row.addProperty("level", "0," + nz(who == null ? null : str(who, "City"), "无") + "," + nz(str(row, "powerlevel"), "1"));
        }
        return r;
    }

    /** The game a user's personal page (revision/UserInfo1) shows and opens 代练等级 at: the user's game profile's
     *  (UserInfo), else the user's settings' (UserSet), else 王者荣耀 (107). */
    private String profileGame(String id) {
        for (JsonObject r : store.table("UserInfo")) if (same(field(r, "UserID"), id)) return nz(str(r, "GameID"), "107");
        for (JsonObject r : store.table("UserSet")) if (same(field(r, "UserID"), id)) return nz(str(r, "GameID"), "107");
        return "107";
    }

    /** The days an order's policy runs: those of the insurance quote bought (InsuranceQuote Days, of the premium, for
     *  the order's price); 0 when none says. */
    private int policyDays(JsonObject order, BigDecimal premium) {
        BigDecimal price = dec(str(order, "Price"));
        for (JsonObject q : store.table("InsuranceQuote"))
            if (dec(str(q, "Price")).compareTo(premium) == 0 && price.compareTo(dec(str(q, "MinOrderPrice"))) >= 0
                    && price.compareTo(dec(str(q, "MaxOrderPrice"))) <= 0) return num(str(q, "Days"), 0);
        return 0;
    }

    /** 保障时间 (LevelOrderDetail LeavePolicy): how long the order's policy (LifeInsurance of its PolicySerialNo) still
     *  runs, its Days from when it was bought, as "N天N小时"; "" when the order has no policy or its days are unknown. */
    private String leavePolicy(JsonObject order) {
        for (JsonObject i : store.table("LifeInsurance"))
            if (!nz(str(order, "PolicySerialNo")).isEmpty() && same(i.get("PolicySerialNo"), str(order, "PolicySerialNo")) && num(str(i, "Days"), 0) > 0)
                try {
                    long end = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).parse(nz(str(i, "CreateDate"))).getTime() + num(str(i, "Days"), 0) * 86_400_000L;
                    long hours = Math.max(0, end - System.currentTimeMillis()) / 3_600_000L;
                    return hours / 24 + "天" + hours % 24 + "小时";
                } catch (java.text.ParseException e) {
                    return "";
                }
        return "";
    }

    // ---------------------------------------------------------------- merchant price cards

    /** vendorBill/GetPubOrderPriceCopyWritingInfoV3: the price cards of a merchant's publish form (MerchantPriceList) from
     *  the game's MerchantPriceCard settings (GameID 0: every game's), the highest first: a card starts at its StartRate%
     *  of the recommended price (PreferredPrice, whole yuan up) and ends below the card above it (EndPrice -1: none), and
     *  offers its start within the order's TimeLimit; Type 1 the 优选区 card, 2 a 悬赏区 one. HowPrice, the place of the
     *  card the user priced (1 the first), answers that card alone. */
    private JsonObject merchantPriceCards(Fam f, Map<String, JsonElement> p) {
        String game = nz(param(p, "GameId")).trim();
        List<JsonObject> set = new ArrayList<>();
        for (JsonObject r : store.table("MerchantPriceCard")) if (same(r.get("GameID"), game)) set.add(r);
        if (set.isEmpty()) for (JsonObject r : store.table("MerchantPriceCard")) if (same(r.get("GameID"), "0")) set.add(r);
        set.sort((x, y) -> dec(str(y, "StartRate")).compareTo(dec(str(x, "StartRate"))));
        BigDecimal base = dec(param(p, "PreferredPrice"));
        JsonArray cards = new JsonArray();
        int end = -1;
        for (JsonObject r : set) {
            int start = base.multiply(dec(str(r, "StartRate"))).divide(BigDecimal.valueOf(100), 0, java.math.RoundingMode.UP).intValue();
            JsonObject c = new JsonObject();
            c.addProperty("Type", num(str(r, "Type"), 2));
            c.addProperty("Title", nz(str(r, "Title")));
            c.addProperty("Content", nz(str(r, "Content")));
            c.addProperty("Price", start);
            c.addProperty("TimeLimit", num(param(p, "TimeLimit"), 0));
            c.addProperty("StartPrice", start);
            c.addProperty("EndPrice", end);
            cards.add(c);
            end = start - 1;
        }
        int at = num(param(p, "HowPrice"), 0);
        if (at < 1 || at > cards.size()) return ok(f, cards);
        JsonArray one = new JsonArray();
        one.add(cards.get(at - 1));
        return ok(f, one);
    }

    // ---------------------------------------------------------------- round five (b)

    /** share/SameOrder: SearchTxt, GameID, Ispub (the similar orders' channel). The similar-orders poster's header and foot
     *  pictures (Result [{top, bottom}]) and its status-bar colour (Message), as PhotoGenerateActivity reads them: from the
     *  first ShareOrderImg record for the channel (a record without IsPub: any), as share/ShareOrderImg gives an order's. */
    private JsonObject sameOrder(Fam f, Map<String, JsonElement> p) {
        return posterPictures(f, nz(param(p, "Ispub")).trim(), "top");
    }

    /** An order as 短信代发's filter (MsgMyOrderListDialog) asks: of one of GameIDList's games, ended (EndDate) from sDate
     *  to eDate, and in one of FishStatusList's ends (1 已完成: settled 17; 2 已撤销: 18, or cancelled by agreement 16/12;
     *  4 已仲裁: 16/15, 16/16). A filter not sent (or "", "null"): any. */
    private static boolean endedAsAsked(JsonObject o, Map<String, JsonElement> p) {
        String games = nz(param(p, "GameIDList")).trim(), ends = nz(param(p, "FishStatusList")).trim();
        String status = nz(str(o, "Status")).trim(), cancel = nz(str(o, "CancelStatus")).trim();
        if (!ANY.contains(games.toLowerCase(Locale.ROOT)) && !Arrays.asList(games.split(",")).contains(nz(str(o, "GameID")).trim())) return false;
        if (!within(str(o, "EndDate"), param(p, "sDate"), param(p, "eDate"))) return false;
        String end = status.equals("17") ? "1" : status.equals("18") || status.equals("16") && cancel.equals("12") ? "2"
                : status.equals("16") && (cancel.equals("15") || cancel.equals("16")) ? "4" : "";
        return ANY.contains(ends.toLowerCase(Locale.ROOT)) || Arrays.asList(ends.split(",")).contains(end);
    }

    /** Whether a date ("yyyy-MM-dd HH:mm:ss") falls from `from` to `to`, each a day or a time (a day takes its whole
     *  day); a bound not sent (or "", "null"): none. A record without the date is outside any bound. */
    private static boolean within(String at, String from, String to) {
        String t = nz(at).replace('T', ' '), a = nz(from).trim(), b = nz(to).trim();
        if (!ANY.contains(a.toLowerCase(Locale.ROOT)) && (t.isEmpty() || t.compareTo(a) < 0)) return false;
        return ANY.contains(b.toLowerCase(Locale.ROOT)) || !t.isEmpty() && t.substring(0, Math.min(t.length(), b.length())).compareTo(b) <= 0;
    }

    /** UserWithdrawList: sDate, eDate, Status, RelaSerialNo, PageIndex, PageSize. The user's withdrawals (UserWithdraw) as
     *  the generic read filters them, applied for (ApplyDate) from sDate to eDate, newest first as kept, then the page. */
    private JsonElement withdrawList(Fam f, Map<String, JsonElement> p) {
        Map<String, JsonElement> all = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        all.putAll(p);
        all.remove("PageIndex");
        all.remove("PageSize");
        JsonElement r = read(f, "UserWithdraw", "UserWithdrawList", all);
        if (!r.isJsonObject() || !r.getAsJsonObject().has("UserWithdrawList")) return r;
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : r.getAsJsonObject().getAsJsonArray("UserWithdrawList"))
            if (within(str(e.getAsJsonObject(), "ApplyDate"), param(p, "sDate"), param(p, "eDate"))) hits.add(e.getAsJsonObject());
        JsonArray a = new JsonArray();
        for (JsonObject o : page(hits, param(p, "PageIndex"), param(p, "PageSize"))) a.add(o);
        r.getAsJsonObject().addProperty("RecordCount", hits.size());
        r.getAsJsonObject().add("UserWithdrawList", a);
        return r;
    }

    /** revision/OneScoreQueryEndTier: UserID, GameID, Stier, SelectType, ZoneServerID (一元发单's 订单任务). The game's
     *  (GameID, else the zone's) ranks along its GameTierlist as one group {StarList [{GroupByName the tier,
     *  GradeName "TierName LevelName", Stier, Etier}]}, the lowest first: SelectType 0, the ranks an order can start from
     *  (all but the top; the start picker spans the first to the last); else the ranks above Stier a climb can end at
     *  (not a tier's 0星 / 0钻, where a loss leaves one; the target picker offers the first: one star up). */
    private JsonObject oneScoreEndTiers(Fam f, Map<String, JsonElement> p) {
        String[] zone = zoneNames(param(p, "ZoneServerID"));
        String game = nz(param(p, "GameID")).trim().isEmpty() && zone != null ? zone[0] : nz(param(p, "GameID")).trim();
        List<String> stars = gameStars(game);
        boolean start = nz(param(p, "SelectType")).trim().equals("0");
        int from = start ? -1 : stars.indexOf(nz(param(p, "Stier")).trim());
        JsonArray list = new JsonArray();
        for (int i = start ? 0 : from + 1; (start || from >= 0) && i < stars.size() - (start ? 1 : 0); i++) {
            if (!start && stars.get(i).matches(".* 0\\D*")) continue;
            JsonObject one = new JsonObject();
            one.addProperty("GroupByName", stars.get(i).substring(0, stars.get(i).indexOf(' ')));
            one.addProperty("GradeName", stars.get(i));
            one.addProperty("Stier", start ? stars.get(i) : stars.get(from));
            one.addProperty("Etier", stars.get(i));
            list.add(one);
        }
        JsonArray groups = new JsonArray();
        if (list.size() > 0) {
            JsonObject g = new JsonObject();
            g.add("StarList", list);
            groups.add(g);
        }
        return ok(f, groups);
    }

    // ---------------------------------------------------------------- chosen takers

    /** LevelOrderRightInfo: ODSerialNo. Whom the caller's order was sent to (the order page's 编辑订单 and 我发布的's edit
     *  carry them to the form): the users of its Members (UserIDs), else of its Master (the chosen UIDs, all that
     *  杀手推荐's 指定下单 sends when the form's 指定 switch is off), each {RightType 1 (a user, not a member group),
     *  RelaID the UserID, Name}; an order sent to no one: a Result, which the callers read as none. */
    private JsonObject orderRightInfo(Fam f, Map<String, JsonElement> p) {
        JsonObject o = order(nz(param(p, "ODSerialNo")).trim());
        if (o == null || !same(o.get("CreateUserID"), nz(userParam(p)))) return fail(f, -1, "订单不存在");
        String by = nz(str(o, "Members")).trim().isEmpty() ? "Master" : "Members";
        JsonArray rights = new JsonArray();
        for (String one : nz(str(o, by)).split(","))
            for (JsonObject u : store.table(USERS))
                if (!one.trim().isEmpty() && same(u.get(by.equals("Members") ? "UserID" : "UID"), one)) {
                    JsonObject r = new JsonObject();
                    r.addProperty("RightType", 1);
                    r.addProperty("RelaID", str(u, "UserID"));
                    r.addProperty("Name", nz(str(u, "NickName")));
                    rights.add(r);
                }
        if (rights.size() == 0) return fail(f, 0, "订单未指定代练");
        JsonObject a = new JsonObject();
        a.add("LevelOrderRightInfo", rights);
        return a;
    }

    // ---------------------------------------------------------------- members

    /** AddMember (one UID, from an order's page), AddMemberBatch (杀手推荐's 指定下单: UIDs joined by commas): MemberUID.
     *  Each user named becomes one of the caller's members (MyMember), with what the pickers' rows read of that user:
     *  MemberUserID, UID, NickName, IconUrl, AcceptCount the orders the user took, AcceptSettleRate the % of those
     *  started in the last 15 days that settled (Status 17), AcceptCancelRate the % taken that went to arbitration. A
     *  user already a member is left as is (an AddMember of that one answers -2, which its callers read as 已存在). */
    private JsonObject addMembers(Fam f, Map<String, JsonElement> p) {
        String uid = userParam(p);
        if (uid == null || userById(uid) == null) return fail(f, -102, "请先登录");
        String[] uids = nz(param(p, "MemberUID")).split(",");
        int added = 0, had = 0;
        for (String one : uids) {
            JsonObject m = null;
            for (JsonObject u : store.table(USERS)) if (m == null && !one.trim().isEmpty() && same(u.get("UID"), one.trim())) m = u;
            if (m == null) continue;
            String mid = str(m, "UserID");
            boolean member = false;
            for (JsonObject r : store.table("MyMember")) member |= same(field(r, "UserID"), uid) && same(field(r, "MemberUserID"), mid);
            if (member) { had++; continue; }
            JsonObject all = takenFigures(mid, null, null, null), late = takenFigures(mid, null,
                    java.time.LocalDate.now().minusDays(15).toString(), java.time.LocalDate.now().plusDays(1).toString());
            int taken = all.get("ToalCount").getAsInt(), lateTaken = late.get("ToalCount").getAsInt(), argued = 0;
            for (JsonObject o : store.table("LevelOrder"))
                if (same(field(o, "AcceptUserID"), mid) && !nz(str(o, "ArbitrationUserID")).isEmpty()) argued++;
            JsonObject r = new JsonObject();
            r.add("MemberID", newKey("MyMember", "MemberID"));
            r.addProperty("UserID", num(uid, 0));
            r.addProperty("MemberUserID", num(mid, 0));
            r.addProperty("UID", nz(str(m, "UID")));
            r.addProperty("NickName", nz(str(m, "NickName")));
            r.addProperty("IconUrl", nz(str(m, "IconUrl")));
            r.addProperty("AcceptCount", taken);
            r.addProperty("AcceptSettleRate", lateTaken == 0 ? 0 : late.get("SettleCount").getAsInt() * 100 / lateTaken);
            r.addProperty("AcceptCancelRate", taken == 0 ? 0 : argued * 100 / taken);
            r.addProperty("IsMember", "1");
            r.addProperty("IsRecommendedPrice", 0);
            r.addProperty("GameID", profileGame(mid));
            r.addProperty("GroupID", 0);
            r.addProperty("Online", 0);
            store.table("MyMember").add(r);
            added++;
        }
        if (added == 0 && had > 0 && uids.length == 1) return fail(f, -2, "已存在");
        return base(f, 1, OK);
    }

    // ---------------------------------------------------------------- card settings

    /** vip/GetCardSetting: the cards on sale (CardSetting) as the list read gives them, each of ValidityDay days with the
     *  EndDate (yyyy-MM-dd) a card bought today runs to, as 仲裁卡's rows read it (有效期至). */
    private JsonElement cardSettings(Fam f, Map<String, JsonElement> p) {
        JsonElement r = read(f, "CardSetting", "GetCardSetting", p);
        JsonElement rows = r.isJsonObject() ? r.getAsJsonObject().get("Result") : null;
        for (JsonElement e : rows != null && rows.isJsonArray() ? rows.getAsJsonArray() : new JsonArray()) {
            long days = (long) num(str(e.getAsJsonObject(), "ValidityDay"), 0);
            if (days > 0) e.getAsJsonObject().addProperty("EndDate", cardEndDate(days));
        }
        return r;
    }

    /** The day (yyyy-MM-dd) a card of that many days, bought now, runs to. */
    private static String cardEndDate(long days) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(System.currentTimeMillis() + days * 86400000L));
    }

    // ---------------------------------------------------------------- 自动接单's price table

    /** revision/SelectUserAutomaticAcceptPriceList: UserId, GameID, StartName, EndName (the rule's ranks, or tiers),
     *  ZoneID (the platform, PGType), LevelType, Percentage (the user's 优选价格比 as the price dialog holds it; none: the
     *  MinPrice of the user's percentage rule of the game, PriceType 3). 价格参考表: Result1 the ratio; Result an entry a platform of
     *  the game's PGList {ServiceID, ServiceName, Isb 1 for ZoneID's}, each with AutomaticAcceptPrizeList a row a tier of
     *  the game's GameTierlist that has a RankPrice (what RecommendPrice prices a star of it at): Dan the tier, GoodPrice
     *  its Price, MinPrice that at the ratio, ChangePrice 0 (no change is kept), Isb 1 within StartName..EndName. */
    private JsonObject autoAcceptPriceList(Fam f, Map<String, JsonElement> p) {
        String uid = userParam(p), game = nz(param(p, "GameID")).trim();
        if (uid == null) return fail(f, -102, "请先登录");
        BigDecimal ratio = dec(param(p, "Percentage"));
        for (JsonObject r : store.table("AutomaticAccept"))
            if (ratio.signum() <= 0 && same(field(r, "UserId"), uid) && same(field(r, "GameId"), game) && same(field(r, "PriceType"), "3"))
                ratio = dec(str(r, "MinPrice"));
        List<String> tiers = gameTiers(game);
        int from = tiers.indexOf(tier(nz(param(p, "StartName")).trim())), to = tiers.indexOf(tier(nz(param(p, "EndName")).trim()));   // "黄金4 0星" or "黄金"
        JsonArray rows = new JsonArray();
        for (int i = 0; i < tiers.size(); i++) {
            JsonObject price = rankPrice(game, tiers.get(i));
            if (price == null) continue;
            JsonObject row = new JsonObject();
            row.addProperty("Dan", tiers.get(i));
            row.addProperty("GoodPrice", dec(str(price, "Price")).stripTrailingZeros().toPlainString());
            row.addProperty("MinPrice", dec(str(price, "Price")).multiply(ratio)
                    .divide(BigDecimal.valueOf(100), 2, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString());
            row.addProperty("ChangePrice", "0");
            row.addProperty("Isb", (from < 0 || i >= from) && (to < 0 || i <= to) ? 1 : 0);
            rows.add(row);
        }
        JsonArray services = new JsonArray();
        for (JsonObject g : store.table("GameZoneServerList"))
            if (same(g.get("GameID"), game) && g.has("PGList"))
                for (JsonElement e : g.getAsJsonArray("PGList")) {
                    JsonObject pg = e.getAsJsonObject(), s = new JsonObject();
                    s.add("ServiceID", pg.get("PGType"));
                    s.add("ServiceName", pg.get("PGTypeName"));
                    s.addProperty("Isb", same(pg.get("PGType"), nz(param(p, "ZoneID")).trim()) ? 1 : 0);
                    s.add("AutomaticAcceptPrizeList", rows.deepCopy());
                    services.add(s);
                }
        JsonObject o = ok(f, services);
        o.addProperty("Result1", ratio.stripTrailingZeros().toPlainString());
        return o;
    }

    // ---------------------------------------------------------------- 补款/补时

    /** LevelOrderModify_Special: ODSerialNo, Kind, Val, PayPass. The publisher adds to an order of theirs (the order page's
     *  补款/补时; the caller reads Result 1 with its toast in Err, -3 pay password wrong): Kind 0 adds Val to the order's Price
     *  and freezes it from the spendable balance (a 冻结明细 entry, 代练预付款), Kind 1 adds Val hours to its TimeLimit and
     *  to the time left (LeaveTime, "N小时"). */
    private JsonObject orderModifySpecial(Fam f, Map<String, JsonElement> p) {
        JsonObject u = userById(nz(userParam(p)));
        if (u == null) return fail(f, -102, "请先登录");
        JsonObject o = order(nz(param(p, "ODSerialNo")).trim());
        if (o == null || !same(o.get("CreateUserID"), str(u, "UserID"))) return fail(f, -1, "订单不存在");
        JsonObject refused = checkSecrets(f, "LevelOrderModify_Special", p);
        if (refused != null) return refused;
        if (nz(param(p, "Kind")).trim().equals("0")) {
            if (!addToPrice(u, o, dec(param(p, "Val")), "代练预付款")) return fail(f, -2, "余额不足");
        } else {
            int hours = num(param(p, "Val"), 0);
            o.addProperty("TimeLimit", num(str(o, "TimeLimit"), 0) + hours);
            String left = nz(str(o, "LeaveTime")).trim();
            if (left.matches("\\d+小时")) o.addProperty("LeaveTime", (num(left.replace("小时", ""), 0) + hours) + "小时");
        }
        return base(f, 1, OK);
    }

    // ---------------------------------------------------------------- 荣誉排行榜

    /** revision/SelectAutomaticAcceptScoreRankingV2: UserId (the viewer). Result the users of AutomaticAcceptScore by
     *  SumScore, highest first (Ranking their place), each with the 优价单 and 红人 badges (IsGoodPrice, IsPentagon) of
     *  their AutomaticAcceptScoreOpen record, as 自动接单's honor panel shows the user's own, a page as asked; Result1 the
     *  viewer's place {RankingNumber (0 off the board), NickName, IconUrl, SumScore}. */
    private JsonObject honorRanking(Fam f, Map<String, JsonElement> p) {
        String uid = nz(userParam(p));
        List<JsonObject> board = new ArrayList<>();
        for (JsonObject r : store.table("AutomaticAcceptScore")) board.add(visible(r));
        board.sort((a, b) -> Integer.compare(num(str(b, "SumScore"), 0), num(str(a, "SumScore"), 0)));
        JsonObject u = userById(uid), me = new JsonObject();
        me.addProperty("RankingNumber", 0);
        me.addProperty("NickName", u == null ? "" : nz(str(u, "NickName")));
        me.addProperty("IconUrl", u == null ? "" : nz(str(u, "IconUrl")));
        me.addProperty("SumScore", 0);
        for (int i = 0; i < board.size(); i++) {
            JsonObject r = board.get(i);
            r.addProperty("Ranking", i + 1);
            JsonObject open = null;
            for (JsonObject s : store.table("AutomaticAcceptScoreOpen"))
                if (same(field(s, "UserId"), nz(str(r, "UserId")))) open = s;
            for (String k : new String[]{"IsGoodPrice", "IsPentagon"}) r.addProperty(k, open == null ? 0 : num(str(open, k), 0));
            if (!same(field(r, "UserId"), uid)) continue;
            me.addProperty("RankingNumber", i + 1);
            for (String k : new String[]{"NickName", "IconUrl", "SumScore"}) if (r.has(k)) me.add(k, r.get(k));
        }
        JsonObject o = many(f, "AutomaticAcceptScore", page(board, param(p, "PageIndex"), param(p, "PageSize")), board.size());
        o.add("Result1", me);
        return o;
    }

    /** 补款: val is added to the order's Price (a trusteeship order's price) and frozen as moneyType from the publisher's
     *  spendable balance (冻结明细, 订单补款冻结); false, nothing done, when the balance is short of it. */
    private boolean addToPrice(JsonObject u, JsonObject o, BigDecimal val, String moneyType) {
        if (spendable(u).compareTo(val) < 0) return false;
        String price = nz(fieldName(o, "Price"), "Price");
        freezeMoney(u, val, 1, moneyType, (nz(str(o, nz(fieldName(o, "Game"), "Game"))) + " " + nz(str(o, nz(fieldName(o, "Title"), "Title")))).trim(),
                "订单补款冻结", str(o, nz(fieldName(o, "SerialNo"), "SerialNo")));
        o.addProperty(price, dec(str(o, price)).add(val).stripTrailingZeros().toPlainString());
        return true;
    }

    // ---------------------------------------------------------------- 删除 a published order

    /** LevelOrderDelSelf: ODSerialNo, Reason. The publisher deletes an order of theirs not taken (删除订单, offered at 11 and
     *  19): it leaves the orders, so their lists and the hall, and what was frozen for it is freed (冻结明细); the callers
     *  read Result 1, one with its toast in Err. */
    private JsonObject orderDelSelf(Fam f, Map<String, JsonElement> p) {
        JsonObject u = userById(nz(userParam(p)));
        if (u == null) return fail(f, -102, "请先登录");
        JsonObject o = order(nz(param(p, "ODSerialNo")).trim());
        if (o == null || !same(o.get("CreateUserID"), str(u, "UserID"))) return fail(f, -1, "订单不存在");
        if (!Arrays.asList(11, 19).contains(num(str(o, "Status"), 0))) return fail(f, -106, "订单状态已改变");
        u.addProperty("FreezeBal", dec(str(u, "FreezeBal")).subtract(unfreezeMoney(u, str(o, "SerialNo"), "删除订单，预付款解冻")).max(BigDecimal.ZERO));
        store.table("LevelOrder").remove(o);
        return base(f, 1, OK);
    }

    // ---------------------------------------------------------------- 托管's 补款/修改密码/催单

    /** escrowBilling/OrderOperating: SerialNo, Kind, Val, PayPass, on a trusteeship order of the caller's (the order page;
     *  a flat reply, -3 pay password wrong). Kind 0 补款, after the pay password: Val is added to its price and frozen;
     *  2 修改密码: its game account's password (gamepass) becomes Val; 3 催单: answered. The page sends a pay password
     *  only with 补款. */
    private JsonObject tgOrderOperating(Fam f, Map<String, JsonElement> p) {
        JsonObject u = userById(nz(userParam(p)));
        if (u == null) return fail(f, -102, "请先登录");
        JsonObject o = tgOrder(u, nz(param(p, "SerialNo")));
        if (o == null) return fail(f, 0, "订单不存在");
        String kind = nz(param(p, "Kind")).trim();
        if (kind.equals("0")) {
            JsonObject refused = checkSecrets(f, "OrderOperating", p);
            if (refused != null) return refused;
            if (!addToPrice(u, o, dec(param(p, "Val")), "托管订单")) return fail(f, -2, "可用余额不足");
        } else if (kind.equals("2")) o.addProperty(nz(fieldName(o, "gamepass"), "gamepass"), nz(param(p, "Val")));
        return base(f, 1, OK);
    }

    /** escrowBilling/GetTGOrderInfoNew: the trusteeship order as the generic read gives it, with AddPriceLimit its highest
     *  payout (maxclaimamount, the page's 最高赔付), up to which a 补款 asks nothing more. */
    private JsonElement tgOrderInfo(Fam f, Map<String, JsonElement> p) {
        JsonElement r = read(f, "TGOrder", "GetTGOrderInfo", p);
        JsonElement rows = r.isJsonObject() ? r.getAsJsonObject().get("Result") : null;
        for (JsonElement e : rows != null && rows.isJsonArray() ? rows.getAsJsonArray() : new JsonArray())
            e.getAsJsonObject().addProperty("AddPriceLimit", dec(str(e.getAsJsonObject(), nz(fieldName(e.getAsJsonObject(), "maxclaimamount"), "maxclaimamount"))).intValue());
        return r;
    }

    /** The caller's trusteeship order with this serialno; null when none. */
    private JsonObject tgOrder(JsonObject u, String serialNo) {
        JsonObject o = null;
        for (JsonObject r : store.table("TGOrder"))
            if (same(field(r, "serialno"), serialNo) && same(field(r, "userid"), str(u, "UserID"))) o = r;
        return o;
    }

    // ---------------------------------------------------------------- users and session

    /** A call that sends Token must send the token of its user; else the session-expired code. */
    private JsonObject checkSession(Fam fam, Map<String, JsonElement> p) {
        p.remove(SESSION);
        String token = param(p, "Token");
        if (token == null) return null;
        if (userParam(p) == null && ANY.contains(token.trim().toLowerCase(Locale.ROOT))) return null;
        for (JsonObject u : store.table(USERS))
            if (!token.trim().isEmpty() && token.trim().equals(str(u, "Token"))) {
                // the session's user is the token's, whatever user a UserID parameter names (a visitor's TrendsList
                // names the user visited)
                p.put(SESSION, new JsonPrimitive(str(u, "UserID")));
                return null;
            }
        return fail(fam, -103, "登录已过期，请重新登录");
    }

    /** The order with this SerialNo (the last written, when a serial stands twice); null when none. */
    private JsonObject order(String serialNo) {
        JsonObject o = null;
        for (JsonObject r : store.table("LevelOrder")) if (same(r.get("SerialNo"), serialNo)) o = r;
        return o;
    }

    private JsonObject userById(String id) {
        for (JsonObject u : store.table(USERS)) if (same(u.get("UserID"), id)) return u;
        return null;
    }

    private JsonObject userByLogin(String login) {
        if (login == null || login.trim().isEmpty()) return null;
        for (JsonObject u : store.table(USERS))
            for (String k : new String[]{"LoginID", "BindMobile", "Mobile"})
                if (login.trim().equalsIgnoreCase(nz(str(u, k)))) return u;
        return null;
    }

    private void ensureTokens(JsonObject u) {
        if (nz(str(u, "Token")).isEmpty()) u.addProperty("Token", random(32));
        if (nz(str(u, "WangYiAccId")).isEmpty()) u.addProperty("WangYiAccId", str(u, "UserID"));
        if (nz(str(u, "WangYiToken")).isEmpty()) u.addProperty("WangYiToken", random(32));
    }

    private boolean codeMatches(String mobile, String code) {
        for (JsonObject r : store.table(SMS))
            if (mobile.equals(str(r, "Mobile")) && code != null && code.trim().equals(str(r, "Code"))) return true;
        return false;
    }

    /** The app sends md5ISO(getMD5(secret) + salt); hex case of the inner hash is taken either way. */
    static boolean passMatches(String plain, String sent, String salt) {
        if (plain == null || sent == null) return false;
        String inner = md5(plain, StandardCharsets.UTF_8);
        return sent.equalsIgnoreCase(md5(inner + salt, StandardCharsets.ISO_8859_1))
                || sent.equalsIgnoreCase(md5(inner.toUpperCase(Locale.ROOT) + salt, StandardCharsets.ISO_8859_1));
    }

    static String md5(String s, Charset cs) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(cs))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- records

    private String keyField(String coll) {
        String k = KEYS.get(coll);
        if (k != null) return k;
        List<JsonObject> t = store.table(coll);
        // a record's owner (UserID first, as in a user's counters or switches) is no key of the record
        if (!t.isEmpty() && t.get(0).size() > 0 && !t.get(0).keySet().iterator().next().equalsIgnoreCase("UserID"))
            return t.get(0).keySet().iterator().next();
        return coll + "ID";
    }

    /** Next key: one above the highest number in use (at least 10001); "...No"/"...Code" keys get a date prefix. */
    private JsonPrimitive newKey(String coll, String key) {
        boolean dated = key.endsWith("No") || key.endsWith("Code");
        long max = 10000;
        for (JsonObject r : store.table(coll)) {
            String v = nz(str(r, key)).replaceAll("\\D", "");
            if (v.isEmpty() || v.length() > 18) continue;
            max = Math.max(max, dated ? Long.parseLong(v) % 1_000_000L : Long.parseLong(v));
        }
        long next = max + 1;
        if (dated)
            return new JsonPrimitive(new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date()) + String.format("%06d", next));
        return new JsonPrimitive(next);
    }

    /** The key a call names: the key field's name, with "OD" before it, or with the collection's name before it
     *  (SpecialPriceId for SpecialPrice's id); an "id" key also by the collection's last word + ID (RoomID for
     *  ChatRoom's id). */
    private static String keyParam(Map<String, JsonElement> p, String coll, String key) {
        for (Map.Entry<String, JsonElement> e : p.entrySet()) {
            String k = e.getKey();
            boolean lastWord = k.length() > 2 && k.toUpperCase(Locale.ROOT).endsWith("ID") && !k.equalsIgnoreCase("UserID")
                    && coll.toLowerCase(Locale.ROOT).endsWith(k.substring(0, k.length() - 2).toLowerCase(Locale.ROOT))
                    && key.equalsIgnoreCase("id");
            if ((k.equalsIgnoreCase(key) || k.equalsIgnoreCase("OD" + key) || lastWord || (!key.toLowerCase(Locale.ROOT).startsWith(coll.toLowerCase(Locale.ROOT))
                    && k.equalsIgnoreCase(coll + key))) && e.getValue().isJsonPrimitive()) {
                String v = e.getValue().getAsString().trim();
                if (!ANY.contains(v.toLowerCase(Locale.ROOT))) return v;
            }
        }
        return null;
    }

    /** Every parameter that names a field of the record (and is not a system one or "any") must equal it (a MemberUserID
     *  may give the member's UID instead, as 指定打手's search by USR... does; a NickName need only be part of the record's,
     *  as 指定代练's and 指定打手's search by nickname finds 内部代练乙 by 内部); OverDays below 0 keeps unfinished orders,
     *  above 0 finished ones (by Status). */
    private static boolean matches(Fam fam, JsonObject r, Map<String, JsonElement> p) {
        int over = num(param(p, "OverDays"), 0);
        if (over != 0 && field(r, "Status") != null && field(r, "Status").isJsonPrimitive()
                && finished(r) != over > 0) return false;
        for (Map.Entry<String, JsonElement> e : p.entrySet()) {
            String k = e.getKey().toLowerCase(Locale.ROOT);
            if (SYSTEM.contains(k) || (fam == Fam.DG && k.equals("userid")) || !e.getValue().isJsonPrimitive()) continue;
            String v = e.getValue().getAsString().trim();
            if (ANY.contains(v.toLowerCase(Locale.ROOT))) continue;
            if (SEARCH.contains(k) && fieldName(r, e.getKey()) == null) {
                if (!holdsText(r, v)) return false;
                continue;
            }
            String f = fieldName(r, e.getKey());
            if (f != null && !same(r.get(f), v) && !(k.equals("memberuserid") && same(field(r, "UID"), v))
                    && !(k.equals("nickname") && nz(str(r, f)).toLowerCase(Locale.ROOT).contains(v.toLowerCase(Locale.ROOT)))) return false;
        }
        return true;
    }

    /** Legacy "my ..." lists (LevelOrderMyList, MyMemberList, MyFocusUserList): only the calling user's records. */
    private static boolean ownList(String name) {
        return name.matches("(?:.*[a-z])?My[A-Z0-9].*");
    }

    /** A record of the calling user: for orders, Publish 1 = the user published it (CreateUserID), 0 = the user took it
     *  (AcceptUserID), else either, and with a FocusUserID (代练记录) the other side is that user; other records by their
     *  UserID/UserId. No user sent, or no owner field: kept. */
    private static boolean owned(JsonObject r, Map<String, JsonElement> p) {
        String uid = userParam(p);
        if (uid == null) return true;
        JsonElement creator = field(r, "CreateUserID"), taker = field(r, "AcceptUserID");
        if (creator != null || taker != null) {
            String pub = nz(param(p, "Publish")).trim(), focus = nz(param(p, "FocusUserID")).trim();
            boolean byCreator = creator != null && same(creator, uid), byTaker = taker != null && same(taker, uid);
            if (!focus.isEmpty()) {
                byCreator &= taker != null && same(taker, focus);
                byTaker &= creator != null && same(creator, focus);
            }
            return pub.equals("1") ? byCreator : pub.equals("0") ? byTaker : byCreator || byTaker;
        }
        JsonElement owner = field(r, "UserID");
        return owner == null || same(owner, uid);
    }

    /** A free-text search (words joined by spaces): some text field of the record holds each word (case-insensitive). */
    private static boolean holdsText(JsonObject r, String words) {
        for (String w : words.toLowerCase(Locale.ROOT).trim().split("\\s+")) {
            boolean held = false;
            for (Map.Entry<String, JsonElement> e : r.entrySet())
                held |= !SECRET.contains(e.getKey().toLowerCase(Locale.ROOT)) && e.getValue().isJsonPrimitive()
                        && e.getValue().getAsString().toLowerCase(Locale.ROOT).contains(w);
            if (!held) return false;
        }
        return true;
    }

    private static boolean namesAField(JsonObject r, Map<String, JsonElement> p) {
        for (String k : p.keySet()) if (!SYSTEM.contains(k.toLowerCase(Locale.ROOT)) && fieldName(r, k) != null) return true;
        return false;
    }

    private static String fieldName(JsonObject r, String param) {
        for (String f : r.keySet()) if (f.equalsIgnoreCase(param) || ("OD" + f).equalsIgnoreCase(param)) return f;
        return null;
    }

    private static JsonElement field(JsonObject r, String name) {
        String f = fieldName(r, name);
        return f == null ? null : r.get(f);
    }

    static boolean same(JsonElement e, String v) {
        if (e == null || e.isJsonNull()) return v.isEmpty();
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) if (same(x, v)) return true;
            return false;
        }
        if (!e.isJsonPrimitive()) return false;
        String s = e.getAsString().trim();
        if (s.equalsIgnoreCase(v.trim())) return true;
        try {
            return new BigDecimal(s).compareTo(new BigDecimal(v.trim())) == 0;
        } catch (NumberFormatException x) {
            return false;
        }
    }

    /** Copies the caller's parameters into a record (not system ones, not the key; DG's fixed UserID neither). */
    private static void copyParams(Fam fam, Map<String, JsonElement> p, JsonObject rec, String key) {
        for (Map.Entry<String, JsonElement> e : p.entrySet()) {
            String k = e.getKey();
            if (SYSTEM.contains(k.toLowerCase(Locale.ROOT)) || (key != null && keyParamName(k, key))) continue;
            if (fam == Fam.DG && k.equalsIgnoreCase("UserID")) continue;
            String f = fieldName(rec, k);
            rec.add(f != null ? f : k, e.getValue().deepCopy());
        }
    }

    /** Moves the fields a write named as its parameters to the names the collection's readers use (FIELD_NAMES). */
    private static void rename(String coll, JsonObject rec) {
        for (Map.Entry<String, String> a : FIELD_NAMES.entrySet()) {
            if (!a.getKey().regionMatches(true, 0, coll + ".", 0, coll.length() + 1)) continue;
            String from = fieldName(rec, a.getKey().substring(coll.length() + 1));
            if (from != null && !from.equals(a.getValue())) rec.add(a.getValue(), rec.remove(from));
        }
    }

    private static boolean keyParamName(String k, String key) {
        return k.equalsIgnoreCase(key) || k.equalsIgnoreCase("OD" + key);
    }

    // ---------------------------------------------------------------- envelopes

    private static JsonObject base(Fam f, int code, String msg) {
        JsonObject o = new JsonObject();
        switch (f) {
            case DG:
                o.addProperty("Result", code);
                o.addProperty("Err", msg);
                if (code == 1) o.addProperty("Msg", "");
                break;
            case API:
                o.addProperty("ReturnCode", code);
                o.addProperty("Message", msg);
                break;
            default:
                o.addProperty("Tag", code);
                o.addProperty("Message", msg);
        }
        return o;
    }

    static JsonObject fail(Fam f, int code, String msg) {
        JsonObject o = base(f, code, msg);
        // -102/-103/2 also go in Result, where the app's response filter looks for them.
        if (f == Fam.API) o.add("Result", code == -102 || code == -103 ? new JsonPrimitive(code) : JsonNull.INSTANCE);
        if (f == Fam.ROOM) o.add("Data", JsonNull.INSTANCE);
        return o;
    }

    private static JsonObject ok(Fam f, JsonElement data) {
        if (f == Fam.DG) return data.isJsonObject() ? data.getAsJsonObject().deepCopy() : base(f, 1, data.getAsString());
        JsonObject o = base(f, 1, "");
        o.add(f == Fam.API ? "Result" : "Data", data);
        return o;
    }

    private static JsonObject one(Fam f, JsonObject rec) {
        return ok(f, visible(rec));
    }

    private static JsonObject many(Fam f, String coll, List<JsonObject> recs, int total) {
        JsonArray a = new JsonArray();
        for (JsonObject r : recs) a.add(visible(r));
        JsonObject o = new JsonObject();
        if (f == Fam.DG) {
            o.addProperty("RecordCount", total);
            o.add(coll + "List", a);
        } else if (f == Fam.API) {
            o = base(f, 1, String.valueOf(total));
            o.add("Result", a);
        } else {
            o = base(f, 1, "");
            o.addProperty("Total", total);
            o.add("Data", a);
        }
        return o;
    }

    /** A seeded document: DG answers it flat; the others wrap it, unless it already holds envelope fields. */
    private static JsonObject document(Fam f, JsonObject d) {
        if (f == Fam.DG) return d.deepCopy();
        boolean enveloped = f == Fam.API ? d.has("ReturnCode") || d.has("Result") : d.has("Tag") || d.has("Data");
        if (!enveloped) return ok(f, d.deepCopy());
        JsonObject o = base(f, 1, "");
        merge(o, d);
        return o;
    }

    /** Success of a write: DG {Result:1,Err,Msg,key}, API Result = key value, ROOM Data = record. */
    private static JsonObject done(Fam f, String name, JsonObject rec, String key) {
        JsonElement kv = rec != null && key != null && rec.has(key) ? rec.get(key) : new JsonPrimitive("");
        JsonObject o = base(f, 1, OK);
        if (f == Fam.DG) {
            if (key != null && rec != null) o.add(key, kv);
            if (ERR_IS_KEY.contains(name.toLowerCase(Locale.ROOT))) {
                o.add("Err", kv);
                o.addProperty("BlackUser", "");
            }
        } else if (f == Fam.API) {
            o.add("Result", kv);
        } else {
            o.add("Data", rec == null ? JsonNull.INSTANCE : visible(rec));
        }
        return o;
    }

    private static JsonObject visible(JsonObject r) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : r.entrySet())
            if (!SECRET.contains(e.getKey().toLowerCase(Locale.ROOT))) o.add(e.getKey(), e.getValue().deepCopy());
        return o;
    }

    private static void merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) into.add(e.getKey(), e.getValue().deepCopy());
    }

    /** share/SetUserSmsPush: the user's marketing-SMS switch (OnOff) and template, kept in the user's settings record
     *  where share/GetUserSetting shows them as SmsPushOnOff / SmsPushTemplateId. */
    private JsonElement smsPush(Fam fam, Map<String, JsonElement> p) {
        String uid = userParam(p);
        if (uid == null) return fail(fam, -102, "请先登录");
        JsonObject rec = null;
        for (JsonObject r : store.table("UserSetting")) if (uid.equals(str(r, "UserID"))) rec = r;
        if (rec == null) {
            rec = new JsonObject();
            rec.addProperty("UserID", uid);
            store.table("UserSetting").add(rec);
        }
        rec.addProperty("SmsPushOnOff", nz(param(p, "OnOff")));
        rec.addProperty("SmsPushTemplateId", nz(param(p, "TemplateId")));
        return done(fam, "SetUserSmsPush", rec, null);
    }

    /** share/ShareGoodLevelOrder: GameID, PageIndex, PageSize. The hall's high-price orders of the game for the promotion
     *  page (HPriceOrderActivity): the orders still waiting for a taker (Status 11), dearest first, each with the
     *  publisher's name in PostNickName; the total in Message, as the page pages by it. */
    private JsonObject goodLevelOrders(Fam f, Map<String, JsonElement> p) {
        String game = nz(param(p, "GameID")).trim();
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject r : store.table("LevelOrder"))
            if (same(field(r, "Status"), "11") && (ANY.contains(game) || same(field(r, "GameID"), game))) {
                JsonObject o = visible(r);
                for (String k : ORDER_ACCOUNT) o.remove(k);   // not the game account of another user's order
                o.addProperty("PostNickName", nz(str(r, "CreateUserName"), nz(str(r, "Create"))));
                if (!o.has("InGoodPrice")) o.addProperty("InGoodPrice", "");
                hits.add(o);
            }
        hits.sort((a, b) -> dec(str(b, "Price")).compareTo(dec(str(a, "Price"))));
        return many(f, "LevelOrder", page(hits, param(p, "PageIndex"), param(p, "PageSize")), hits.size());
    }

    /** doubleRoomTwo/GetRoomMemberInfoByUserID: UserID (the person tapped in a voice room), GameID. The person's card as
     *  the room's user card reads it (UserData: [{ID, Sex, Nickname, UID, IconUrl, PowerLevel, SumFocusCount,
     *  AcceptCount, Heroes, LevelName}]): from the person's game profile (UserInfo, that game's first) and account;
     *  SumFocusCount counts the MyFocus entries of those who follow the person, plus the profile's BeFocusCount (followers
     *  the records do not hold), so a follow or unfollow from the card shows on its next opening. */
    private JsonObject roomMemberInfo(Fam f, Map<String, JsonElement> p) {
        String uid = nz(param(p, "UserID")).trim(), game = nz(param(p, "GameID")).trim();
        JsonObject info = null;
        for (JsonObject r : store.table("UserInfo"))
            if (same(field(r, "UserID"), uid) && (info == null || same(field(r, "GameID"), game) && !same(field(info, "GameID"), game))) info = r;
        JsonObject u = userById(uid);
        if (uid.isEmpty() || info == null && u == null) return fail(f, -1, "用户不存在");
        JsonObject src = info != null ? info : u;
        int fans = 0;
        for (JsonObject r : store.table("MyFocus")) if (same(field(r, "FocusUserID"), uid)) fans++;
        JsonObject o = new JsonObject();
        o.addProperty("ID", num(uid, 0));
        o.addProperty("Sex", nz(str(src, "Sex"), u == null ? "0" : nz(str(u, "Sex"), "0")));
        o.addProperty("Nickname", nz(str(src, "NickName"), u == null ? "" : nz(str(u, "NickName"))));
        o.addProperty("UID", nz(str(src, "UID"), u == null ? uidOf(uid) : nz(str(u, "UID"))));
        o.addProperty("IconUrl", nz(str(src, "IconUrl"), u == null ? "" : nz(str(u, "IconUrl"))));
        o.addProperty("PowerLevel", num(str(src, "PowerLevel"), 1));
        o.addProperty("SumFocusCount", fans + num(str(src, "BeFocusCount"), 0));
        o.addProperty("AcceptCount", num(str(src, "AcceptCount"), 0));
        o.addProperty("Heroes", nz(str(src, "Heroes")));
        if (str(src, "LevelName") != null) o.addProperty("LevelName", str(src, "LevelName"));
        JsonArray a = new JsonArray();
        a.add(o);
        return ok(f, a);
    }

    /** doubleRoomTwo/IsUserFocus: UserID (the caller), FocusUserID. Result true when the caller follows that user (a
     *  MyFocus entry of the caller's, as revision/Focus keeps it). */
    private JsonObject isUserFocus(Fam f, Map<String, JsonElement> p) {
        String uid = userParam(p), other = nz(param(p, "FocusUserID")).trim();
        boolean follows = false;
        for (JsonObject r : store.table("MyFocus"))
            if (uid != null && same(field(r, "UserID"), uid) && same(field(r, "FocusUserID"), other)) follows = true;
        return ok(f, new JsonPrimitive(follows));
    }

    /** share/Index: the caller's promotion figures (ShareBounsBean: today's and yesterday's income, the month's, what may
     *  be withdrawn, the invitees); a user who has promoted nobody yet reads them at zero (the first Index record's
     *  fields, as an account opens). */
    private JsonObject shareIndex(Fam f, Map<String, JsonElement> p) {
        String uid = userParam(p);
        if (uid == null || userById(uid) == null) return fail(f, -102, "请先登录");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject r : store.table("Index")) if (same(field(r, "UserID"), uid)) mine.add(r);
        List<JsonObject> all = store.table("Index");
        if (mine.isEmpty() && !all.isEmpty()) {
            JsonObject o = opening(all.get(0), p);
            for (String k : new String[]{"Date", "Rule", "Status"}) if (all.get(0).has(k)) o.add(k, all.get(0).get(k).deepCopy());
            for (Map.Entry<String, JsonElement> e : all.get(0).entrySet())   // amounts the page shows as money stay "0.00"
                if (e.getValue().isJsonPrimitive() && e.getValue().getAsString().matches("-?\\d+\\.\\d{2}")) o.addProperty(e.getKey(), "0.00");
                else if (e.getValue().isJsonPrimitive() && e.getValue().getAsJsonPrimitive().isString() && e.getValue().getAsString().matches("\\d+")) o.addProperty(e.getKey(), "0");
            mine.add(o);
        }
        return many(f, "Index", mine, mine.size());
    }

    // ---------------------------------------------------------------- small helpers

    /** A parameter by name, case-insensitive; null when absent; arrays/objects as JSON text. */
    static String param(Map<String, JsonElement> p, String name) {
        for (Map.Entry<String, JsonElement> e : p.entrySet())
            if (e.getKey().equalsIgnoreCase(name))
                return e.getValue().isJsonNull() ? "" : e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString();
        return null;
    }

    /** The calling user's id: the session's (from its Token), else UserID/UserId; null when not logged in. */
    static String userParam(Map<String, JsonElement> p) {
        String v = param(p, SESSION);
        if (v == null) v = param(p, "UserID");
        if (v == null) return null;
        v = v.trim();
        return ANY.contains(v.toLowerCase(Locale.ROOT)) ? null : v;
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    private static int num(String s, int dflt) {
        try {
            return s == null ? dflt : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    private static String random(int n) {
        String abc = "0123456789abcdef";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(abc.charAt(RND.nextInt(abc.length())));
        return sb.toString();
    }

    private static Set<String> ciSet(String... names) {
        Set<String> s = new java.util.TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        s.addAll(Arrays.asList(names));
        return s;
    }

    private static Map<String, String> ci(String... kv) {
        Map<String, String> m = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }
}
