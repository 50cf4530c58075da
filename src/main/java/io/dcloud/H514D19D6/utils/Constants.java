/*
 * Holds the fixed strings and numbers that other code joins into request addresses, request
 * parameters and preference lookups. The address fields are built once, when the class is first
 * initialized, by appending a path to BACKEND. Later changes to the system property therefore have
 * no effect. Action names come in two forms: legacy names are sent as an Action value to HTTP_URL,
 * and new-API names are paths appended to HTTP_URLs.
 */
package io.dcloud.H514D19D6.utils;

/**
 * App-wide constants: server base URLs, action names, request keys and preference keys.
 * Every backend address derives from one setting, the system property "app.backend".
 */
public class Constants {
    /** Base address of the backend; every URL below derives from it. */
    private static final String BACKEND = System.getProperty("app.backend", "https://api.app.example/");

    // ---- base URLs ----
    public static final String HTTP_URLs = BACKEND + "api/";       // new API: HTTP_URLs + "controller/Action"
    public static final String HTTP_URL = BACKEND + "dg/";         // legacy API: HTTP_URL?Action=Name
    /**
     * HTTP_URLs1 and HTTP_URLs2 are separate paths under the same BACKEND; changing one leaves the
     * other unchanged.
     */
    public static final String HTTP_URLs1 = BACKEND + "room/";      // room/IM backend
    public static final String HTTP_URLs2 = BACKEND + "im/";       // room/IM backend (face check, chat rooms)
    public static final String HTTP_usdt = BACKEND + "usdt/";      // ad statistics
    public static final String GetH5Pay_URL = BACKEND + "h5pay/";  // H5 pay parameters (legacy form)
    public static final String GeeTestHttp = BACKEND + "geetest/";
    /**
     * Zone has no trailing slash, unlike most base URLs here, so it is a complete address rather
     * than a prefix.
     */
    public static final String Zone = BACKEND + "zone";            // game/zone/device list JSON
    /**
     * OSS_ENDPOINT also has no trailing slash; anything appended to it must start with its own
     * "/".
     */
    public static final String OSS_ENDPOINT = BACKEND + "oss";     // Aliyun OSS uploads (STS from Action=GetSTS)
    /**
     * Each CDN prefix is joined with an object key to form the public picture address, for example
     * OSS_CDN + key.
     */
    public static final String OSS_CDN = BACKEND + "appfile01/";   // uploaded pictures as the bucket's CDN serves them back
    public static final String OSS_DLT_CDN = BACKEND + "dltfile01/";          // the same for bucket dltfile01 (progress, report, tax pictures)
    public static final String OSS_EXAMPLE_CDN = BACKEND + "example-bucket/"; // the same for the abnormal-order bucket
    /**
     * This is read from its own system property, separate from BACKEND, with its own default
     * bucket name.
     */
    public static final String OSS_FEEDBACK_BUCKET = System.getProperty("app.oss.feedback", "feedback-bucket"); // the feedback pictures' bucket
    /**
     * Depends on two properties: changing either the backend or the feedback bucket setting
     * changes this prefix.
     */
    public static final String OSS_FEEDBACK_CDN = BACKEND + OSS_FEEDBACK_BUCKET + "/"; // the same for the feedback bucket
    /**
     * HERO_SITE equals BACKEND exactly, so pages under it resolve against the same host and path
     * as the API.
     */
    public static final String HERO_SITE = BACKEND;                 // the hero site (HerosActivity reads its "/hero/" page)
    public static final String Privacy = BACKEND + "page/privacy";
    public static final String DKTPrivacy = BACKEND + "page/dktprivacy";

    // ---- request keys and fixed values ----
    public static final String SignKey = "YOUR_SIGN_KEY";
    /**
     * APPID and AppID hold the same value under two names; editing one does not update the other,
     * so callers using different names would diverge.
     */
    public static final String APPID = "21";
    public static final String AppID = "21";
    public static final String OS = "Android";
    /**
     * HTTP_URL_VERSION, ZMRZ_VERSION and GAMETIER_VERSION are separate fields that currently share
     * one value, so each can change on its own.
     */
    public static final String HTTP_URL_VERSION = "1.0";
    public static final String ZMRZ_VERSION = "1.0";
    public static final String GAMETIER_VERSION = "1.0";
    /**
     * These take their values from CommonCode, so a change there flows through to this field.
     */
    public static final String UMENG_CHANNEL = CommonCode.UMENG_CHANNEL;
    public static final long faqGroupId = CommonCode.faqGroupId;
    /**
     * This is computed during class initialization. Fields such as HTTP_URL are not compile-time
     * constants, so the first read of any of them runs this storage lookup as well.
     */
    public static final String SD_PathName = android.os.Environment.getExternalStorageDirectory().getPath() + "/dlt/";

    // ---- login codes and flags ----
    public static final int LOGIN_OUT = -102;
    /**
     * The three login codes are distinct negative ints in one small range (-101 to -103); callers
     * compare them by value, so they must stay distinct.
     */
    public static final int LOGIN_Be_verdue = -103;
    public static final int LOGIN_DATA_Fail = -101;
    /**
     * The login flags are copied from CommonCode and are not defined here.
     */
    public static final String LOGIN_FLAG = CommonCode.LOGIN_FLAG;
    public static final String LOGIN_ActionAc = CommonCode.LOGIN_ActionAc;
    public static final String LOGIN_ORDERDEAILSAC = CommonCode.LOGIN_ORDERDEAILSAC;
    public static final String LOGIN_Nodeal = CommonCode.LOGIN_Nodeal;

    // ---- preference keys ----
    public static final String AutoAppoint = "AutoAppoint";
    /**
     * The preference keys are literal strings; renaming one makes values already stored under the
     * old key unreachable.
     */
    public static final String BangWX = "BangWX";
    /**
     * The game tier and zone keys reuse CommonCode's values, so stored data keeps its key as long
     * as CommonCode's values stay the same.
     */
    public static final String T_GameTierlist = CommonCode.T_GameTierlist;
    public static final String T_GameZoneServerList = CommonCode.T_GameZoneServerList;
    public static final String T_GameZoneServerLists = CommonCode.T_GameZoneServerLists;

    // ---- legacy (HTTP_URL) action names ----
    public static final String Action_ActivityUnRead = "ActivityUnRead";
    /**
     * Legacy action values must match the server's action names exactly, including case.
     */
    public static final String Action_AppUpdate = "AppUpdate";
    public static final String Action_ClientIdUpdate = "ClientIdUpdate";
    public static final String Action_DataValid = "DataValid";
    public static final String Action_DictList = "DictList";
    public static final String Action_FeedBackAdd = "FeedBackAdd";
    public static final String Action_FeedBackList = "FeedBackList";
    public static final String Action_GameTierlist = "GameTierlist";
    public static final String Action_GameZoneServerList = "GameZoneServerList";
    /**
     * Literal String constants like this are inlined into calling classes at compile time, so
     * changing a value needs those callers recompiled too.
     */
    public static final String Action_GetLoginID = "GetLoginID";
    public static final String Action_GetPayInfo = "GetPayInfo";
    /**
     * The GetSTS action supplies the credentials that the uploads to OSS_ENDPOINT use.
     */
    public static final String Action_GetSTS = "GetSTS";
    public static final String Action_GetShowOrderGame = "GetShowOrderGame";
    public static final String Action_LevelOrderAbnormal = "LevelOrderAbnormal";
    public static final String Action_LevelOrderAccept = "LevelOrderAccept";
    public static final String Action_LevelOrderAdd = "LevelOrderAdd";
    public static final String Action_LevelOrderCancel = "LevelOrderCancel";
    public static final String Action_LevelOrderCheck = "LevelOrderCheck";
    public static final String Action_LevelOrderCount = "LevelOrderCount";
    public static final String Action_LevelOrderCountGame = "LevelOrderCountGame";
    public static final String Action_LevelOrderDelSelf = "LevelOrderDelSelf";
    public static final String Action_LevelOrderDetail = "LevelOrderDetail";
    public static final String Action_LevelOrderList = "LevelOrderList";
    public static final String Action_LevelOrderLock = "LevelOrderLock";
    public static final String Action_LevelOrderMessageAdd = "LevelOrderMessageAdd";
    public static final String Action_LevelOrderMessageList = "LevelOrderMessageList";
    public static final String Action_LevelOrderModify = "LevelOrderModify";
    /**
     * The underscore in this value is part of the action name the server expects, not a separator
     * added by this class.
     */
    public static final String Action_LevelOrderModify_Special = "LevelOrderModify_Special";
    public static final String Action_LevelOrderMyList = "LevelOrderMyList";
    public static final String Action_LevelOrderMyListCmt = "LevelOrderMyListCmt";
    public static final String Action_LevelOrderOver = "LevelOrderOver";
    public static final String Action_LevelOrderProgressAdd = "LevelOrderProgressAdd";
    public static final String Action_LevelOrderProgressDel = "LevelOrderProgressDel";
    public static final String Action_LevelOrderProgressList = "LevelOrderProgressList";
    public static final String Action_LevelOrderRequestArbitration = "LevelOrderRequestArbitration";
    public static final String Action_MailHaveRead = "MailHaveRead";
    public static final String Action_MailList = "MailList";
    public static final String Action_MailUnRead = "MailUnRead";
    public static final String Action_MoneyChangeList = "MoneyChangeList";
    public static final String Action_PartnerApply = "PartnerApply";
    public static final String Action_PartnerApplyQuit = "PartnerApplyQuit";
    public static final String Action_PartnerCount = "PartnerCount";
    public static final String Action_PartnerStandard = "PartnerStandard";
    /**
     * The list is kept roughly alphabetical for lookup only; the order has no effect at runtime.
     */
    public static final String Action_RecommendPrice = "RecommendPrice";
    public static final String Action_UserAcceptLevel = "UserAcceptLevel";
    public static final String Action_UserBankAdd = "UserBankAdd";
    public static final String Action_UserBankUpdate = "UserBankUpdate";
    public static final String Action_UserBindMobile = "UserBindMobile";
    public static final String Action_UserChangeBindMobile = "UserChangeBindMobile";
    public static final String Action_UserChangePassword = "UserChangePassword";
    public static final String Action_UserChangePayPassword = "UserChangePayPassword";
    public static final String Action_UserChangeSecQuestion = "UserChangeSecQuestion";
    public static final String Action_UserInfoList = "UserInfoList";
    public static final String Action_UserInfoUpdate = "UserInfoUpdate";
    public static final String Action_UserLogin = "UserLogin";
    public static final String Action_UserMoneyFreezeList = "UserMoneyFreezeList";
    public static final String Action_UserOnline = "UserOnline";
    public static final String Action_UserRegister = "UserRegister";
    public static final String Action_UserTipForChangePass = "UserTipForChangePass";
    public static final String Action_UserVerifySpecial = "UserVerifySpecial";
    public static final String Action_UserWithdrawApply = "UserWithdrawApply";
    public static final String Action_UserWithdrawList = "UserWithdrawList";
    public static final String Action_VerifyPayPass = "VerifyPayPass";
    public static final String Action_WXCustomer = "WXCustomer";
    public static final String Action_sendsms = "sendsms";
    /**
     * These legacy names have no Action_ prefix on the field but are used the same way, as Action
     * values.
     */
    public static final String AddMember = "AddMember";
    public static final String GetAutoSettleHour = "GetAutoSettleHour";
    public static final String GetSysParam = "GetSysParam";
    public static final String LevelOrderList_Similar = "LevelOrderList_Similar";
    public static final String LevelOrderModify_With_ZoneServer = "LevelOrderModify_With_ZoneServer";
    public static final String LevelOrderRightInfo = "LevelOrderRightInfo";
    public static final String MyMemberList = "MyMemberList";
    /**
     * This value is spelled exactly as shown; the server matches the literal string, so correcting
     * the spelling would break the request.
     */
    public static final String RecnetPracticeList = "RecnetPracticeList";

    // ---- new API (HTTP_URLs) actions ----
    public static final String AllMailMarkRead = "revision/AllMailMarkRead";
    /**
     * New-API paths are appended directly to HTTP_URLs, so this one becomes BACKEND +
     * "api/revision/MailMarkRead".
     */
    public static final String MailMarkRead = "revision/MailMarkRead";
    public static final String MailMarkDelete = "revision/MailMarkDelete";
    public static final String HelpCenter = "share/HelpCenter";
    public static final String HelpCenterClick = "share/HelpCenterClick";
    public static final String HelpCenterSearch = "share/HelpCenterSearch";
    public static final String HelpCenterSearch1 = "share/HelpCenterSearch1";
    public static final String LifeHelpCenter = "share/LifeHelpCenter";
    public static final String LifeHelpCenterClick = "share/LifeHelpCenterClick";
    public static final String LifeHelpCenterSearch = "share/LifeHelpCenterSearch";
    public static final String InvoiceList = "invoice/InvoiceList";
    /**
     * MD5DeStr and MD5EnStr are server endpoints; no hashing is done in this class.
     */
    public static final String MD5DeStr = "revision/MD5DeStr";
    public static final String MD5EnStr = "revision/MD5EnStr";
    public static final String SameOrder = "share/SameOrder";
    public static final String ServiceType = "revision/ServiceType";
    public static final String ShareAD1 = "share/ShareAD1";
    public static final String ShareAD2 = "share/ShareAD2";
    public static final String ShareGoodLevelOrder = "share/ShareGoodLevelOrder";
    public static final String ShareOrder = "share/ShareOrder";
    public static final String ShareOrderClick = "share/ShareOrderClick";
    /**
     * The field name and its value differ, and the request uses the value
     * "share/ShareOrderClickEnter".
     */
    public static final String ShareOrderClick1 = "share/ShareOrderClickEnter";
    public static final String ShareOrderImg = "share/ShareOrderImg";
    public static final String ShareOrderV2 = "share/ShareOrderV2";
    public static final String StartPage = "share/StartPage";
    public static final String StartSwitch = "share/StartSwitch";
    /**
     * The statistics controller is a separate path prefix under the same HTTP_URLs base.
     */
    public static final String StatisticsBtn = "statistics/StatisticsBtn";
}
