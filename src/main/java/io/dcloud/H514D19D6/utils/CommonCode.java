/*
 * Central holder of shared constants: string keys that tag event-bus messages, intent extras and
 * stored settings, integer request, result and status codes, and app ids for outside SDKs. No
 * logic runs here. A sender and a receiver agree only by using the same constant, so changing a
 * value breaks any pair that matches on the old one, including values already stored under a key.
 * Many members are final, but others are plain public statics that any code can reassign at run
 * time.
 */
package io.dcloud.H514D19D6.utils;

/**
 * 项目中通用的常量,参数类
 */
public class CommonCode {
    //window权限请求code
    public static final int MY_PERMISSIONS_REQUEST_CODE = 10001;
    //数据权限请求回调
    public static final String EVENTBUS_TAG_DLT = "permission_result_tag_dlt";
    //闪图认证回调
    public static final String ALIAUTH_RESULT_TAG = "ali_auth_result_tag";
    //多图更新进度回调
    public static final String TASK_MULTI_RESULT_TAG = "task_multi_result_tag";
    //微信接单标识
    public static final String WX_ACCEPT_ORDER = "wx_accept_order_sn";
    //商家认证-我的认证-选择内容结果
    public static final String MERCHANT_CHOOSEINT_RESULT = "merchant_chooseint_result";
    //爱心筹跳转商家认证-我的认证选择内容
    public static final String CHOOSEINTERNALLIST = "chooseinternallist";
    //爱心筹跳转商家认证-我的认证选择内容结果取消
    public static final String CHOOSE_RESULT_CANCELED = "choose_result_canceled";
    /**
     * Request code used when starting a screen for a result; keep it distinct from the other
     * request codes here (0, 17, 19, 1001, 1007, 1008, 10001) if they meet in the same
     * onActivityResult handler.
     */
    public static final int CHOOSEINTERNALLIST_REQUSECODE = 18;
    //商家认证-选择内容码
    public static final String CHOOSEINT_RESULT = "chooseint_result";

    //刷新需要刷新的页面
    public static final String ACTION_REFRESH = "action_refresh"; // 刷新动作
    public static final String ACTION_LOGIN_OUT = "action_login_out";
    public static final String REFRESH_PAGE = "refresh_page";
    /**
     * Consecutive page identifiers 100 to 103; any code that matches on one of them depends on the
     * four values staying distinct.
     */
    public static final int PAGE_ORIGINAL = 100;
    public static final int PAGE_MERCHANT_TRUSTEESHIP = 101;
    public static final int PAGE_MERCHANT_HIGH = 102;
    public static final int PAGE_MERCHANT_CUSTOM = 103;
    //收货地址页面调用游戏大区筛选页面
    public static final String DOUBLEROWAREA = "DOUBLEROWAREA";
    //收货地址返回游戏大区数据使用数据
    public static final String DOUBLEROWBEAN = "DOUBLEROWBEAN";
    //收货地址选择游戏大区返回数据处理
    public static final String DOUBLEROWTYPE = "DOUBLEROWTYPE";
    //收货地址选择游戏大区返回当前Item位置
    public static final String DOUBLEROWPOS = "DOUBLEROWPOS";
    //收货地址列表标题
    public static final String DOUBLEROWTITLE = "DOUBLEROWTITLE";
    //收货地址跳转显示双列表
    public static final int DOUBLEROWFILTER = 1007;
    //收货地址,游戏大区选择界面返回结果码
    public static final int DOUBLEROWSETTING = 1008;
    //游戏大区+游戏区服+游戏等级+潜力职业 （跳转选择页面使用实体类）
    public static final String SEARCHBEAN = "SEARCHBEAN";
    //游戏大区+游戏区服+游戏等级+潜力职业 （跳转选择页面使用实体类【全部全部】）
    public static final String SEARCHZEROBEAN = "SEARCHZEROBEAN";
    //切换shopid
    public static final String ChangeShopStr = "ChangeShopStr";
    //删除店铺
    public static final String DeletOrderShop = "DeletOrderShop";
    public static final String ChangeOrderTab = "ChangeOrderTab";
    /**
     * Kept as a string rather than a number: the 18-digit value fits a long but not an int, and as
     * text it is passed and compared without numeric conversion.
     */
    public static final String ShopID = "228547114051833856";// 用户id
    public static String Shop_Search_KeyWord = "Search_KeyWord";

    /**
     * Static final String constants like this are inlined into the code that uses them, so
     * changing the value means rebuilding every class that reads it.
     */
    public final static String Ali_APP_ID = "YOUR_ALIPAY_APP_ID"; // 正式环境APP_ID
    public static final String FBACK_CACHE = "fback_cache";
    //个推页面更新消息列表使用
    public static final String NOTICE_MUS = "notice_mus";
    //Activity拍摄Camera对应码
    public static final int REQUEST_CODE = 0;
    public static final int REQUEST_IMAGE = 1001;
    // 状态栏接收动作
    public final static String RECEIVER_ACTION = "com.android.broadcast.RECEIVER_ACTION";
    /**
     * Several keys from here on are not final; reassigning one changes the key for every later
     * reader and writer, so values saved under the old key are no longer found.
     */
    public static String MapTimeInput = "MapTimeInput";
    public static String MxNumInput_470 = "MxNumInput_470";
    public static String SHOW_TIPS = "SHOW_TIPS";
    public static String NSPL_SWITCH = "nspl_switch"; // 高级匿名开关，高级匿名发单是挂管在图片里
    /**
     * Two ids for the same SDK sit side by side, one labelled debug; code that picks between them
     * must pass the matching one.
     */
    public final static String testTopFlowSDK_APPID = "DEBUG";// testTopFlowSDK
    public final static String TopFlowSDK_APPID = "YOUR_TOPFLOW_APP_ID";// TopFlowSDK，客服使用
    public static String Ten_SWITCH = "ten_Switch";
    public static String QS_SWITCH = "qs_switch"; // 买七天限免

    public static String IsOpenWz = "IsOpenWz"; // 外站
    public static String IsOpenZzgz = "IsOpenZzgz";
    public final static String wx_official_appid = "YOUR_WX_OFFICIAL_APP_ID"; // 微信实名小程序公众号appid
    public static String IsOpenMF = "IsOpenMF";
    public static String IsOpenProvince = "IsOpenProvince"; // 游戏大区提示信息
    public static String IsOpenCity = "IsOpenCity"; // 游戏区服提示信息
    public static String IsOpenBig = "IsOpenBig"; // 专注提示信息
    public static String IsOpenSmall = "IsOpenSmall"; // 小程序提示信息
    public static String LOGIN_TYPE = "login_type";
    // 需要登录的code
    public static String LOGIN_FLAG = "login_flag";
    public static String LOGIN_PAGE_POS = "login_page_pos";
    // 个人中心需要传递userinfo信息，如果为null代表没有登录需要重新登录
    public static String LOGIN_USERINFO = "userinfo";
    // 判断是否登录超时，典型的就是启动页面的自动登录
    public static String LOGIN_OUTLOGIN = "outlogin";
    // 判断Activity隐藏原活动界面
    public static String LOGIN_ActionAc = "actionac";
    public static String LOGIN_MAINAC = "mainac"; // MainActivity
    public static String LOGIN_HOMEFR = "homefr"; // 主页fragment
    public static String LOGIN_ORDERDEAILSAC = "orderdeailsac"; // 订单详情
    public static String LOGIN_Nodeal = "login_nodeal"; // 未处理登录 (未跳转页面)
    //游戏存储角色
    public static String T_GameZoneServerList = "gamezoneserverlist";
    //服务区
    public static String T_Service_Area = "ServiceArea";
    //json
    public static String T_JSON= "json";
    /**
     * Numeric group and staff ids are held as long and are not final, so code may replace them
     * after startup.
     */
    public static long GroupId = 918367; //客服id
    public static long QYGroupId2 = 916337; //定制客服id
    public static long QYGroupId3 = 398034454; //定制客服id
    public static long faqGroupId = 1203034; //faq定制客服id
    public static long faqGroupId1 = 2864514; //faq定制客服id
    public static long faqGroupId2 = 2888528; //faq定制客服id
    public static long staffId = 236498;
    public static String T_GameTierlist = "gametierlis";//等级
    public static String T_GameZoneServerLists = "gamezoneserverlists";//潜力职业
    public static String UNICORN_KEY = "YOUR_UNICORN_APP_KEY"; // 客服key
    public static String IMAGE_PATH = "image_path";
    public static String UMENG_CHANNEL = "umeng_channel";// 友盟渠道
    /**
     * Login outcome codes: 2 marks failure, the others are negative (-101, -102, -103, -108);
     * unlike the SOS codes below, these are mutable ints.
     */
    public static int LOGIN_BE_ERROR = 2; // 登陆失败
    public static int LOGIN_OUT = -102;
    public static final int FOR_LOADINGAC = 19;
    public static int LOGIN_Be_verdue = -103;
    public static int LOGIN_DATA_Fail = -101;
    public static int LOGIN_DATA_Fails = -108;
    // Urgent-order (SOS) outcome codes of the new API, each distinct from the login codes above.
    public static final int NO_SOS_ERROR = -104;
    public static final int SOS_MAX_ERROR = -105;
    public static final int SOS_MAX_ERROR_IS_SURE = -106;
    public static final int UN_SOS_ERROR = -107;
    /**
     * Small codes 17, 18 and 19 sit close together; keep them distinct if they are checked in the
     * same result handler.
     */
    public static final int CLOSE_HEEL_AC = 17;
    public static String wx_tdd_appid = "YOUR_WX_MINI_APP_ID";
    public static String wx_tdd_org_appid = "YOUR_WX_MINI_ORIGINAL_ID";
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    // 微信公众号
    public static final String official_id = "YOUR_WX_OFFICIAL_ORIGINAL_ID";

    /**
     * Shared timeout value; its unit is whatever the API receiving it expects.
     */
    public static final int ConnectTimeout = 10000;

    /**
     * Scheme prefix for a package Uri string, built as PACKAGE_URL_SCHEME + packageName.
     */
    public static final String PACKAGE_URL_SCHEME = "package:";
    public static final String STYLE_SWITCH = "styleSwitch";
    public static final String SWITCH_KF = "switch_kf";
}
