package io.dcloud.H514D19D6.http;
import android.text.TextUtils;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.SysUtil;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.Util;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

// Builds and sends the app's HTTP requests (user, share, order and partner calls)
// and adds the shared parameters and signatures to them.
public class Http {
	


	private static int OutTime= 3000;
    /**
     * 带时间戳
     */
    public static RequestParams addFixedParam(RequestParams mParams) {
        
		mParams.addQueryStringParameter("TimeStamp", ""+TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
		mParams.setConnectTimeout(10*1000);
		mParams.setMaxRetryCount(3);
		mParams.setCacheMaxAge(0);
		return mParams;
    }


    /**
     * 词典列表
     */
    public static void DictList(Callback.CommonCallback<String> callback) {
        RequestParams params=new RequestParams(Constants.HTTP_URL);
        params.addQueryStringParameter("Action",Constants.Action_DictList);
        addFixedParams(params);
        x.http().get(params, callback);
    }
    
    
    /**
     * 通过验证用户收货等级
     */
    public static void UserAcceptLevel(Callback.CommonCallback<String> callback) {
        RequestParams params=new RequestParams(Constants.HTTP_URL);
        params.addQueryStringParameter("Action",Constants.Action_UserAcceptLevel);
        addFixedParams(params);
        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }
    
    
    /*
     * 生成短连接
     */
    public static void getShareUrl(String lurl,Callback.CommonCallback<String> callback) {
    	 RequestParams params=new RequestParams("http://share-service.example/J/api.ashx");
    	 params.addQueryStringParameter("url",lurl);
    	 x.http().get(params, callback);
    }
    
    /**
     * 生成二维码及长链接，分享绑定emif
     * @param serialNo
     * @param z
     * @param callback
     */
    public static void getShareOrder(String serialNo,int z,Callback.CommonCallback<String> callback) {
    	RequestParams params=new RequestParams(Constants.HTTP_URLs+Constants.ShareOrder);
    	params.addQueryStringParameter("UserID",""+Util.getUserId());
        params.addQueryStringParameter("SerialNo",serialNo);
        params.addQueryStringParameter("Z",""+z);
        addFixedParam(params);
        params.addQueryStringParameter("Sign", getSigns(params));
        x.http().get(params, callback);
    	
    }
    
    /**
     * 生成二维码及长链接分享
     * @param serialNo
     * @param sharType
     * @param callback
     */
    public static void getShareOrderV2(String serialNo,int sharType,Callback.CommonCallback<String> callback) {
    	RequestParams params=new RequestParams(Constants.HTTP_URLs+Constants.ShareOrderV2);
    	params.addQueryStringParameter("UserID",""+Util.getUserId());
        params.addQueryStringParameter("SerialNo",serialNo);
        params.addQueryStringParameter("ShareType",""+sharType);
        addFixedParam(params);
        params.addQueryStringParameter("Sign", getSigns(params));
        x.http().get(params, callback);
    }
    
    
    /**
     * 分享推广链接点击人次
     * @param callback
     */
    public static void ShareOrderClick(Callback.CommonCallback<String> callback) {
    	RequestParams params=new RequestParams(Constants.HTTP_URLs+Constants.ShareOrderClick);
    	params.addQueryStringParameter("UserID",""+Util.getUserId());
        addFixedParam(params);
        params.addQueryStringParameter("Sign", getSigns(params));
        x.http().get(params, callback);
    }
    
    //收益排行榜
    public static void SelectUserIncomeRanking(int type,Callback.CommonCallback<String> callback) {
    	RequestParams params=new RequestParams(Constants.HTTP_URLs+"share/SelectUserIncomeRanking");
    	params.addQueryStringParameter("UserID",""+Util.getUserId());
        params.addQueryStringParameter("Type",""+ type);
        addFixedParam(params);
        params.addQueryStringParameter("Sign", getSigns(params));
        x.http().get(params, callback);
    	 
    }
    
    //收益榜单规则
    public static void IncomeRankingParam(Callback.CommonCallback<String> callback){
    	RequestParams params=new RequestParams(Constants.HTTP_URLs+"share/IncomeRankingParam");
    	params.addQueryStringParameter("UserID",""+Util.getUserId());
        addFixedParam(params);
        params.addQueryStringParameter("Sign", getSigns(params));
        x.http().get(params, callback);
    }
    
    
    //清除代练服务帮助提示
    public static void OrderDeleteServiceHelp(String serialNO,Callback.CommonCallback<String> callback){
    	RequestParams params=new RequestParams(Constants.HTTP_URLs+"order/OrderDeleteServiceHelp");
    	params.addQueryStringParameter("UserId",""+Util.getUserId());
    	params.addQueryStringParameter("SerialNo", serialNO);
    	addFixedParam(params);
    	params.addQueryStringParameter("Sign",getSigns(params));
    	 x.http().get(params, callback);
    	 
    }
    
    //记录用户点击榜单
    public static void InserUserIncomeRanking(int ranking,int type,Callback.CommonCallback<String> callback){
    	
    	RequestParams params=new RequestParams(Constants.HTTP_URLs+"share/InserUserIncomeRanking");
    	params.addQueryStringParameter("UserID",""+Util.getUserId());
        params.addQueryStringParameter("UseUserId",""+ranking);
        params.addQueryStringParameter("Type",""+ type);
        addFixedParam(params);
        params.addQueryStringParameter("Sign", getSigns(params));
        x.http().get(params, callback);
    }
    
   /**
    * 点击分享页(v2版本接口)
    * @param ShareType
    * @param ShareRoadType
    * @param callback
    */
    public static void ShareOrderLinkClickV2(int ShareType,int ShareRoadType,Callback.CommonCallback<String> callback){
    	 RequestParams params=new RequestParams(Constants.HTTP_URLs+"share/ShareOrderLinkClickV2");
         params.addQueryStringParameter("UserID",""+Util.getUserId());
         params.addQueryStringParameter("ShareType", ""+ShareType);
         params.addQueryStringParameter("ShareRoadType", ""+ShareRoadType);
         addFixedParam(params);
         params.addQueryStringParameter("Sign", getSigns(params));
         x.http().get(params, callback);    
    }
    
    
    /**
     * 通过分享码成功分享记录(v2版本接口)
     * @param SignKey
     * @param channel
     * @param callback
     */
    public static void ShareOrderClickV2(String SignKey,int channel,Callback.CommonCallback<String> callback){
    	 RequestParams params=new RequestParams(Constants.HTTP_URLs+"share/ShareOrderClickV2");
         params.addQueryStringParameter("UserID",""+Util.getUserId());
         params.addQueryStringParameter("Channel", ""+channel);
         params.addQueryStringParameter("OS",Constants.OS);
         params.addQueryStringParameter("SignKey",SignKey);
         addFixedParam(params);
         params.addQueryStringParameter("Sign", getSigns(params));
         x.http().get(params, callback); 
    }
    
    /**
     * 	通过分享码连接成功分享记录(v1版本接口)
     * @param SignKey
     * @param channel
     * @param callback
     */
    public static void ShareOrderClick1(String SignKey,int channel,Callback.CommonCallback<String> callback){
    	RequestParams params=new RequestParams(Constants.HTTP_URLs+Constants.ShareOrderClick1);
    	params.addQueryStringParameter("Channel", ""+channel);
    	params.addQueryStringParameter("OS",Constants.OS);
        params.addQueryStringParameter("SignKey",SignKey);
        addFixedParam(params);
        params.addQueryStringParameter("Sign", getSigns(params));
        x.http().get(params, callback);
    }
    
    /**
     * 用户抽红包券及优惠券
     * @param callback
     */
    public static void SelectUserlevelShare(Callback.CommonCallback<String> callback){
    	
    	
    	RequestParams params=new RequestParams(Constants.HTTP_URLs+"share/SelectUserlevelShare");
    	params.addQueryStringParameter("UserID",""+Util.getUserId());
    	addFixedParam(params);
    	params.addQueryStringParameter("Sign", getSigns(params));
        x.http().get(params, callback);
    	
    }
    
    /**
     * 通过口令成功分享记录(v1版本接口)
     * @param kouling
     * @param channel
     * @param callback
     */
    public static void vFactionInstructions(String kouling,int channel,Callback.CommonCallback<String> callback){
    	RequestParams params=new RequestParams("https://share-service.example/J/api.ashx");
    	params.addQueryStringParameter("UserID",""+Util.getUserId());
    	params.addQueryStringParameter("Channel", ""+channel);
    	params.addQueryStringParameter("kouling", kouling);

        x.http().get(params, callback);
    }
    
    
    /**
     * app版本更新
     */
    public static void AppUpdate(String comChannels, String type, Callback.CommonCallback<String> callback) {
        RequestParams params=new RequestParams(Constants.HTTP_URL);
        params.addQueryStringParameter("Action",Constants.Action_AppUpdate);
        params.addQueryStringParameter("version",""+Util.getVersionName(MyApplication.getContext()));
        params.addQueryStringParameter("Channels",comChannels);
        params.addQueryStringParameter("type",type);
        params.addQueryStringParameter("UserID",""+Util.getUserId());
        x.http().get(params, callback);
    }


    /**
     * 推送ID更新
     * @param ClientId 推送ID
     * @param ClientToken 推送Token
     * @param callback
     */
    public static void ClientIdUpdate(String ClientId,String ClientToken,Callback.CommonCallback<String> callback)
    {
    	String odm2=getOdm();
        RequestParams params=new RequestParams(Constants.HTTP_URL);
        params.addQueryStringParameter("Action",Constants.Action_ClientIdUpdate);
        params.addQueryStringParameter("ClientId", ClientId);
        params.addQueryStringParameter("ClientToken", ClientToken);
        params.addQueryStringParameter("ODM2", odm2);
        addFixedParams(params);
        params.addQueryStringParameter("Sign", getSign(params));
        params.setConnectTimeout(OutTime);
        x.http().get(params, callback);
    }
    //系统名称对应的厂商：小米 华为 魅族 OPPO VIVO
    public static String getOdm(){
    	String name=SysUtil.getName();
    	 if(name.equals("MIUI"))
         {
             return "xiaomi";
         }
         else if(name.equals("EMUI"))
         {
             return "Huawei";
         }
         else if(name.equals("FLYME"))
         {
             return "meizu";
         }
         else if(name.equals("OPPO"))
         {
             return "oppo";
         }
         else if(name.equals("VIVO"))
         {
             return "Vivo";
         }else
         {
        	 return name;
         }

    }

    /**
     * 登录
     */
    public static void UserLogin(String loginID, String  pass, String verifyStr,Callback.CommonCallback<String> callback) {
        RequestParams params=new RequestParams(Constants.HTTP_URL);
        params.addQueryStringParameter("Action",Constants.Action_UserLogin);
        params.addQueryStringParameter("LoginID",loginID);
        pass=encryptionPs(pass, loginID);
        params.addQueryStringParameter("Pass",pass);
        params.addQueryStringParameter("OS",Constants.OS+"("+Util.getSystemVersion()+")");
        params.addQueryStringParameter("verifystr",verifyStr==null?"":verifyStr);
        params.addQueryStringParameter("HD", Util.getUniqueID());
        params.addQueryStringParameter("PhoneType",Util.getSystemModel());
        addFixedParams(params);
        params.addQueryStringParameter("Sign", getSign(params));
        params.setConnectTimeout(10*1000);
        x.http().get(params, callback);
    }
    
    /**
     * 注册
     */
    public static void UserRegister(String mobile,String pass,String ImageCode,String PayPassword,String Question,String Answer,String QQ,String sellerAffid, int IsReCode, Callback.CommonCallback<String> callback) {
        RequestParams params=new RequestParams(Constants.HTTP_URL);
        params.addQueryStringParameter("Action",Constants.Action_UserRegister);
        params.addQueryStringParameter("Mobile",mobile.trim());
        params.addQueryStringParameter("Pass",pass.trim());
        params.addQueryStringParameter("ImageCode","1234");
        params.addQueryStringParameter("OS",Constants.OS);
        params.addQueryStringParameter("Rand","");
        params.addQueryStringParameter("VerifyStr",ImageCode.trim());
        params.addQueryStringParameter("PayPassword", PayPassword);
        params.addQueryStringParameter("Question", Question);
        params.addQueryStringParameter("Answer", Answer);
        params.addQueryStringParameter("QQ", QQ);
        if(!TextUtils.isEmpty(sellerAffid)){
            params.addQueryStringParameter("AFFID", sellerAffid);
        }
        params.addQueryStringParameter("Channels", Util.getAppMetaData(MyApplication.getInstance(), "UMENG_CHANNEL"));
        params.addQueryStringParameter("IsReCode", ""+IsReCode);
        addFixedParams(params);

        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }
    
    
    /**
     * 判断手机号是否已绑定
     */
    public static void DataValid(String mobile, Callback.CommonCallback<String> callback) {
        RequestParams params=new RequestParams(Constants.HTTP_URL);
        params.addQueryStringParameter("Action",Constants.Action_DataValid);
        params.addQueryStringParameter("CheckType","BindMobile");//检查类型 BindMobile 手机绑定 BindMail 邮箱绑定
        params.addQueryStringParameter("DataValue",mobile);//检查数值
        addFixedParams(params);

        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }
    
    /**
     * 验证用户支付密码
     * 接口名称：VerifyPayPass  
     * @param payPassword
     * @param callback
     */
    public static void VerifyPayPass(String payPassword, Callback.CommonCallback<String> callback) {
        RequestParams params=new RequestParams(Constants.HTTP_URL);
        params.addQueryStringParameter("Action",Constants.Action_VerifyPayPass);
        params.addQueryStringParameter("PayPass",encryptionPs(payPassword,Util.getUid()));
        addFixedParams(params);
        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }

    
    /**
     * 	发送短信验证码
     * 接口名称: sendsms     
     * @param ReceiveUserID
     * @param UseType
     * @param UserID2
     * @param password
     * @param callback
     */
    public static void sendsms(String ReceiveUserID, int UseType,int UserID2, String password, Callback.CommonCallback<String> callback) {
        RequestParams params=new RequestParams(Constants.HTTP_URL);
        params.addQueryStringParameter("Action",Constants.Action_sendsms);
        params.addQueryStringParameter("ImageCode","IMAGE_CODE_PLACEHOLDER");
        if(UseType!=17){
    		params.addQueryStringParameter("CodeLength","4");
    	}
        params.addQueryStringParameter("Mobile",ReceiveUserID);
        params.addQueryStringParameter("SmsStyle",""+UserID2);
        params.addQueryStringParameter("Rand",""+Math.random());
        params.addQueryStringParameter("UseType",""+UseType);
        params.addQueryStringParameter("UserID2", password);
        addFixedParams(params);
        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }
    
    /**
     * 申请成为陪练详细标准
     * @param callback
     */
    public static void PartnerStandard(Callback.CommonCallback<String> callback) {
        RequestParams params=new RequestParams(Constants.HTTP_URL);
        params.addQueryStringParameter("Action",Constants.Action_PartnerStandard);
        addFixedParams(params);

        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }
    /**
     * 申请陪练
     * @param GameId
     * @param callback
     */
    public static void PartnerApply(int GameId,Callback.CommonCallback<String> callback) {
        RequestParams params=new RequestParams(Constants.HTTP_URL);
        params.addQueryStringParameter("Action",Constants.Action_PartnerApply);
        params.addQueryStringParameter("UserID",""+Util.getUserId());
        params.addQueryStringParameter("GameID",String.valueOf(GameId));
        params.addQueryStringParameter("TimeStamp",""+TimeUtil.getSecondsFromDate());
        params.addQueryStringParameter("Ver","1.0");
        params.addQueryStringParameter("AppOS",Constants.OS);
        params.addQueryStringParameter("AppID",Constants.AppID);
        params.setConnectTimeout(10*1000);
        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }
    
    /**
     * 退出陪练
     * @param callback
     */
    public static void PartnerApplyQuit(Callback.CommonCallback<String> callback) {
        RequestParams params=new RequestParams(Constants.HTTP_URL);
        params.addQueryStringParameter("Action",Constants.Action_PartnerApplyQuit);
        addFixedParams(params);
        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }
    
    
    /**
     * 修改提现卡
     * @param UserBankID 提现卡ID
     * @param BankID 银行ID
     * @param BankUser 开户人姓名
     * @param BankAcc 银行账号
     * @param VerifyStr 验证码
     * @param callback
     */
    public static void UserBankUpdate(String UserBankID,String BankID, String BankUser, String BankAcc, String VerifyStr,Callback.CommonCallback<String> callback) {
        RequestParams params=new RequestParams(Constants.HTTP_URL);
        params.addQueryStringParameter("Action",Constants.Action_UserBankUpdate);
        params.addQueryStringParameter("UserBankID",UserBankID);
        params.addQueryStringParameter("BankID",BankID);
        params.addQueryStringParameter("BankUser",BankUser);
        params.addQueryStringParameter("BankAcc",BankAcc);
        params.addQueryStringParameter("VerifyStr",VerifyStr);
        addFixedParams(params);
        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }
    
    /**
     * 添加提现卡
     * @param BankID
     * @param BankUser
     * @param BankAcc
     * @param VerifyStr
     * @param callback
     */
    public static void UserBankAdd(String BankID,String BankUser, String BankAcc,String VerifyStr, Callback.CommonCallback<String> callback) {
        RequestParams params=new RequestParams(Constants.HTTP_URL);
        params.addQueryStringParameter("Action",Constants.Action_UserBankAdd);
        params.addQueryStringParameter("BankID",BankID);
        params.addQueryStringParameter("BankUser",BankUser);
        params.addQueryStringParameter("BankAcc",BankAcc);
        params.addQueryStringParameter("VerifyStr",VerifyStr);
        addFixedParams(params);
        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);

    }
    /**
     * 获取交易密码是修改交易密码的地址
     */
    public static void GetLoginID(String UserID,Callback.CommonCallback<String> callback) {
        RequestParams params=new RequestParams(Constants.HTTP_URL);
        params.addQueryStringParameter("Action",Constants.Action_GetLoginID);
        params.addQueryStringParameter("LoginID",UserID);
        addFixedParams(params);
        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }

    
    /**
     *
     *获取游戏列表
     */
    public static void GetUserInfoList(Callback.CommonCallback<String> callback) {
        RequestParams params=new RequestParams(Constants.HTTP_URL);
        params.addQueryStringParameter("Action",Constants.Action_UserInfoList);
        addFixedParams(params);
        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }
    

    /**
     * 苹果版游戏代练的游戏ID
     */
    public static void GetShowOrderGame(Callback.CommonCallback<String> callback) {
        RequestParams params=new RequestParams(Constants.HTTP_URL);
        params.addQueryStringParameter("Action",Constants.Action_GetShowOrderGame);
        addFixedParams(params);
        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }
    
    
    /**
     * 等级代练订单列表
     * @param IsPub 1-可承接订单列表 0-我发布的订单列表 2-我的代练列表  3-充值等级订单列表  4、等级组队订单列表
     * @param GameID 游戏ID
     * @param ZoneID 游戏大区
     * @param ServerID 游戏区服
     * @param SearchStr 搜索关键字（车牌号或下单人号码）
     * @param Sort_Str 排序(Price)，价格排序(Publish)，发布时间倒序(PublishA)，发布时间正序
     * @param PageIndex 页码
     * @param PageSize 每页展示的条数
     * @param Price_Str 价格范围，例如(1-1000)
     * @param PubCancel 0-不显示已作废订单，1-显示已作废订单
     * @param SettleHour 搜索结算时间的总小时数 结算时间（订单用户选择的时间节点）
     * @param FilterType 0-不过滤，1-过滤路人订单，2-过滤伙伴的订单
     * @param PGType 订单类型 0-坦克订单，1-成就订单
     * @param Focused 0 都有 1.机动组
     * @param AcceptLevel 1，大于自己等级的订单, 0所有订单
     * @param Score1 低分
     * @param Score2 高分
     * @param LevelType2 1：轻车订单 2：重车订单 3：火炮订单 4：稀有订单
     * @param callback
     */
    
    public static void LevelOrderList(String PageIndex,String PageSize, String IsPub,  String GameID,  String ZoneID,String ServerID, String SearchStr, String Sort_Str,  String Price_Str, String PubCancel, String SettleHour,int FilterType,int PGType,String Focused,String STier,String ETier,String LevelType2,String Score1,String Score2,String AcceptLevel,String OrderType,String PubRecommend,String ShowNoEnsure,Callback.CommonCallback<String> callback)
    {
    	
        RequestParams params=new RequestParams(Constants.HTTP_URL);
        params.addQueryStringParameter("Action",Constants.Action_LevelOrderList);
        params.addQueryStringParameter("IsPub",IsPub);
        params.addQueryStringParameter("GameID",GameID);
        params.addQueryStringParameter("ZoneID",ZoneID);
        params.addQueryStringParameter("ServerID",ServerID);
        params.addQueryStringParameter("SearchStr",SearchStr);
        params.addQueryStringParameter("Sort_Str",Sort_Str);
        params.addQueryStringParameter("PageIndex",PageIndex);
        params.addQueryStringParameter("PageSize",PageSize);
        params.addQueryStringParameter("Price_Str",Price_Str);
        params.addQueryStringParameter("PubCancel", PubCancel);
        params.addQueryStringParameter("SettleHour", SettleHour);
        params.addQueryStringParameter("FilterType", ""+FilterType);
        params.addQueryStringParameter("PGType", ""+PGType);
        params.addQueryStringParameter("Focused", Focused);
        params.addQueryStringParameter("STier", STier);
        params.addQueryStringParameter("ETier", ETier);
		if(FilterType==1){
			params.addQueryStringParameter("AcceptLevel",AcceptLevel);
		}
        params.addQueryStringParameter("Score1",TextUtils.isEmpty(Score1)?"0":Score1);
        params.addQueryStringParameter("Score2",TextUtils.isEmpty(Score2)?"0":Score2);
        if(!TextUtils.isEmpty(LevelType2))
        {
        	params.addQueryStringParameter("LevelType2",LevelType2);
        }
        params.addQueryStringParameter("OrderType", OrderType);
        params.addQueryStringParameter("PubRecommend", PubRecommend);
        params.addQueryStringParameter("ShowNoEnsure", ShowNoEnsure);//显示垫款
        
        addFixedParams(params);
        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }
   
    
    /**
     * 等级代练订单列表
     * @param IsPub 1-可承接订单列表 0-我发布的订单列表 2-我的代练列表  3-充值等级订单列表  4、等级组队订单列表
     * @param GameID 游戏ID
     * @param ZoneID 游戏大区
     * @param ServerID 游戏区服
     * @param SearchStr 搜索关键字（车牌号或下单人号码）
     * @param Sort_Str 排序(Price)，价格排序(Publish)，发布时间倒序(PublishA)，发布时间正序
     * @param PageIndex 页码
     * @param PageSize 每页展示的条数
     * @param Price_Str 价格范围，例如(1-1000)
     * @param PubCancel 0-不显示已作废订单，1-显示已作废订单
     * @param SettleHour 搜索结算时间的总小时数 结算时间（订单用户选择的时间节点）
     * @param FilterType 0-不过滤，1-过滤路人订单，2-过滤伙伴的订单
     * @param PGType 订单类型 0-坦克订单，1-成就订单
     * @param callback
     */
    public static void LevelOrderList(String PageIndex,String PageSize,
				 				      String IsPub,
				 				      String GameID,
				 				      String ZoneID,
				 				      String ServerID,
				 				      String SearchStr,
				 				      String Sort_Str,
				 				      String Price_Str,
				 				      String PubCancel,
				 				      String SettleHour,
				 				      int FilterType,
				 				      int PGType,
				 				      Callback.CommonCallback<String> callback) {
        RequestParams params=new RequestParams(Constants.HTTP_URL);
        params.addQueryStringParameter("Action",Constants.Action_LevelOrderList);
        params.addQueryStringParameter("IsPub",IsPub);
        params.addQueryStringParameter("GameID",GameID);
        params.addQueryStringParameter("ZoneID",ZoneID);
        params.addQueryStringParameter("ServerID",ServerID);
        params.addQueryStringParameter("SearchStr",SearchStr);
        params.addQueryStringParameter("Sort_Str",Sort_Str);
        params.addQueryStringParameter("PageIndex",PageIndex);
        params.addQueryStringParameter("PageSize",PageSize);
        params.addQueryStringParameter("Price_Str",Price_Str);
        params.addQueryStringParameter("PubCancel", PubCancel);
        params.addQueryStringParameter("SettleHour", SettleHour);
        params.addQueryStringParameter("FilterType", ""+FilterType);
        params.addQueryStringParameter("PGType", ""+PGType);
        params.addQueryStringParameter("Focuse", "-1");

        addFixedParams(params);
        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }
    
    
    /**
     * 等级代练订单列表
     * @param IsPub 1-可承接订单列表 0-我发布的订单列表 2-我的代练列表  3-充值等级订单列表  4、等级组队订单列表
     * @param GameID 游戏ID
     * @param ZoneID 游戏大区
     * @param ServerID 游戏区服
     * @param SearchStr 搜索关键字（车牌号或下单人号码）
     * @param Sort_Str 排序(Price)，价格排序(Publish)，发布时间倒序(PublishA)，发布时间正序
     * @param PageIndex 页码
     * @param PageSize 每页展示的条数
     * @param Price_Str 价格范围，例如(1-1000)
     * @param PubCancel 0-不显示已作废订单，1-显示已作废订单
     * @param SettleHour 搜索结算时间的总小时数 结算时间（订单用户选择的时间节点）
     * @param FilterType 0-不过滤，1-过滤路人订单，2-过滤伙伴的订单
     * @param PGType 订单类型 0-坦克订单，1-成就订单
     * @param LevelType 为空时不传
     * @param callback
     */
    public static void LevelOrderList(String PageIndex,String PageSize,
                                      String IsPub,
                                      String GameID,
                                      String ZoneID,
                                      String ServerID,
                                      String SearchStr,
                                      String Sort_Str,
                                      String Price_Str,
                                      String PubCancel,
                                      String SettleHour,
                                      int FilterType,
                                      int PGType,
                                      String LevelType,
                                      Callback.CommonCallback<String> callback) {
        RequestParams params=new RequestParams(Constants.HTTP_URL);
        params.addQueryStringParameter("Action",Constants.Action_LevelOrderList);
        params.addQueryStringParameter("IsPub",IsPub);
        params.addQueryStringParameter("GameID",GameID);
        params.addQueryStringParameter("ZoneID",ZoneID);
        params.addQueryStringParameter("ServerID",ServerID);
        params.addQueryStringParameter("SearchStr",SearchStr);
        params.addQueryStringParameter("Sort_Str",Sort_Str);
        params.addQueryStringParameter("PageIndex",PageIndex);
        params.addQueryStringParameter("PageSize",PageSize);
        params.addQueryStringParameter("Price_Str",Price_Str);
        params.addQueryStringParameter("PubCancel", PubCancel);
        params.addQueryStringParameter("SettleHour", SettleHour);
        params.addQueryStringParameter("FilterType", ""+FilterType);
        params.addQueryStringParameter("PGType", ""+PGType);
        params.addQueryStringParameter("Focuse", "-1");
        if(!TextUtils.isEmpty(LevelType))
        {
        	params.addQueryStringParameter("LevelType",LevelType);
        }
        addFixedParams(params);
        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }
    
    // 相似订单列表，游戏ID为394时带上标题
    public static void LevelOrderList_Similar(String SerialNo,String Title, String IsPub,  String GameID,String STier,String ETier,String LevelType,  Callback.CommonCallback<String> callback) {
        RequestParams params=new RequestParams(Constants.HTTP_URL);
        params.addQueryStringParameter("Action",Constants.LevelOrderList_Similar);
        params.addQueryStringParameter("IsPub",IsPub);
        params.addQueryStringParameter("GameID",GameID);
        params.addQueryStringParameter("STier", STier);
        params.addQueryStringParameter("ETier", ETier);
        if(!TextUtils.isEmpty(LevelType))
        {
        	params.addQueryStringParameter("LevelType",LevelType);
        }
        if(GameID.equals("394")){
        	 params.addQueryStringParameter("Title",Title);
        }
        params.addQueryStringParameter("SerialNo",SerialNo);
        addFixedParams(params);
        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }
    

}
