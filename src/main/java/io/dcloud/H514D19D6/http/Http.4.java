package io.dcloud.H514D19D6.http;
import android.text.TextUtils;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.Md5EncryptionHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.Util;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 网络访问类
 */
public class Http {

    protected static String vivokey = "YOUR_VIVO_SIGN_KEY";

    protected static String otherkey = "YOUR_SIGN_KEY";
    public static void addPhoto(String ODSerialNo, String Msg, File Img, MultipartDataRequestTask.MultipartRequestCallBack<String> callBack) {

        Map<String, Object> addParams = new HashMap<>();
        addParams.put("Action", Constants.Action_LevelOrderProgressAdd);
        addParams.put("ODSerialNo", ODSerialNo);
        addParams.put("Msg", Msg);
        addParams.put("Img", Img);
        addParams.put("UserID", Util.getUserId() + "");
        addParams.put("TimeStamp", "" + TimeUtil.getSecondsFromDate());
        addParams.put("Ver", "1.0");
        addParams.put("AppOS", Constants.OS);
        addParams.put("AppID", Constants.AppID);
        String sign = Constants.Action_LevelOrderProgressAdd.trim() + ODSerialNo.trim() + Msg.trim() + Img + Util.getUserId() + TimeUtil.getSecondsFromDate() + Util.getVersionName(MyApplication.getContext()) + Constants.OS + Constants.AppID;
        String key = Constants.SignKey + sign + Util.getUserToken();
        String iSign = Md5EncryptionHelper.getMD5(key);
        addParams.put("Sign" ,iSign);
        Thread mThread = new Thread(new MultipartDataRequestTask(Constants.HTTP_URL, null,addParams, callBack));
        mThread.start();
    }
    public static void GetSTS(CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URL);

        params.addQueryStringParameter("Action", Constants.Action_GetSTS);
        params.addQueryStringParameter("Region", "cn-hangzhou");
        addFixedParams(params);
        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }
    public static void GetSTS(String region,CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URL);

        params.addQueryStringParameter("Action", Constants.Action_GetSTS);
        params.addQueryStringParameter("Region", region);
        addFixedParams(params);
        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }

    public static void LevelOrderDetail(String ODSerialNo, int IsPublish, final CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URL);

        params.addQueryStringParameter("Action", Constants.Action_LevelOrderDetail);
        params.addQueryStringParameter("ODSerialNo", ODSerialNo);
        params.addQueryStringParameter("IsPublish", "" + IsPublish);
        addFixedParams(params);

        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }

    public static void LevelOrderAccept(String ODSerialNo, String stamp, String payPass, String ticketID, String VisitType,
                                        String Insurance, String MaxClaimAmount, String NonceStr, String
                                                NoEnsure, int isWXPay, int WxPayPriceType, String sourceType, final CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URL);

        params.addQueryStringParameter("Action", Constants.Action_LevelOrderAccept);
        params.addQueryStringParameter("NonceStr", NonceStr);
        params.addQueryStringParameter("ODSerialNo", ODSerialNo);
        params.addQueryStringParameter("VisitType", VisitType);
        params.addQueryStringParameter("Stamp", stamp);
        if (payPass.equals("")) {
            params.addQueryStringParameter("PayPass", "");
        } else {
            params.addQueryStringParameter("PayPass", encryptionPs(payPass, Util.getUid()));
        }
        if (!TextUtils.isEmpty(ticketID)) {
            params.addQueryStringParameter("TicketID", ticketID);
        }
        params.addQueryStringParameter("Insurance", Insurance);
        params.addQueryStringParameter("MaxClaimAmount", MaxClaimAmount);
        params.addQueryStringParameter("NoEnsure",NoEnsure);

        params.addQueryStringParameter("IsWx", "" + WxPayPriceType);


        if (TextUtils.isEmpty(sourceType)) {
            params.addQueryStringParameter("SourceType", "0");
        } else {
            params.addQueryStringParameter("SourceType", sourceType);
        }


        addFixedParams(params);
        if (isWXPay == 1) {
            // 渠道不同，签名所用的Key不同
            if(Util.getAppMetaData(MyApplication.getContext(),"UMENG_CHANNEL").equals("vivo")){
                params.addQueryStringParameter("Sign", getSignss(params, vivokey));

            }else{
                params.addQueryStringParameter("Sign", getSignss(params, otherkey));
            }
        } else {
            params.addQueryStringParameter("Sign", getSign(params));
        }

        x.http().get(params, callback);
    }

    /**
     * 定单取消
     */
    public static void LevelOrderCancel(String ODSerialNo, String Flag, String PayLevelBal, String
            RepEnsureBal, String Comment, String payPass, final CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URL);

        params.addQueryStringParameter("Action", Constants.Action_LevelOrderCancel);
        params.addQueryStringParameter("ODSerialNo", ODSerialNo);
        params.addQueryStringParameter("Flag", Flag);
        params.addQueryStringParameter("PayLevelBal", PayLevelBal);
        params.addQueryStringParameter("RepEnsureBal", RepEnsureBal);
        params.addQueryStringParameter("Comment", Comment);
        params.addQueryStringParameter("PayPass", encryptionPs(payPass, Util.getUid()));
        addFixedParams(params);
        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }

    /**
     * 结单
     */
    public static void LevelOrderOver(String ODSerialNo, String Flag, String ODPayPass, final CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URL);

        params.addQueryStringParameter("Action", Constants.Action_LevelOrderOver);
        params.addQueryStringParameter("ODSerialNo", ODSerialNo);
        params.addQueryStringParameter("Flag", Flag);
        params.addQueryStringParameter("PayPass", encryptionPs(ODPayPass, Util.getUid()));
        addFixedParams(params);
        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }

    /**
     * 申请仲裁
     */
    public static void LevelOrderRequestArbitration(String ODSerialNo, final CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URL);

        params.addQueryStringParameter("Action", Constants.Action_LevelOrderRequestArbitration);
        params.addQueryStringParameter("ODSerialNo", ODSerialNo);
        addFixedParams(params);
        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }

    /**
     * 定单锁定与解锁定
     */
    public static void LevelOrderLock(String ODSerialNo, String Reason, String Locked, final CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URL);

        params.addQueryStringParameter("Action", Constants.Action_LevelOrderLock);
        params.addQueryStringParameter("ODSerialNo", ODSerialNo);
        params.addQueryStringParameter("Reason", Reason);
        params.addQueryStringParameter("Locked", Locked);
        addFixedParams(params);
        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }

    /**
     * 定单异常
     */
    public static void LevelOrderAbnormal(String ODSerialNo, String Reason, String flag, final CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URL);

        params.addQueryStringParameter("Action", Constants.Action_LevelOrderAbnormal);
        params.addQueryStringParameter("ODSerialNo", ODSerialNo);
        params.addQueryStringParameter("Reason", Reason);
        params.addQueryStringParameter("Flag", flag);
        addFixedParams(params);
        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }

    /**
     * 删除定单
     */
    public static void LevelOrderDelSelf(String ODSerialNo, String Reason, final CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URL);

        params.addQueryStringParameter("Action", Constants.Action_LevelOrderDelSelf);
        params.addQueryStringParameter("ODSerialNo", ODSerialNo);
        params.addQueryStringParameter("Reason", Reason);
        addFixedParams(params);
        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }


    /**
     * 客服微信
     */
    public static void Wxcustomer(CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URL);

        params.addQueryStringParameter("Action", Constants.Action_WXCustomer);

        addFixedParams(params);
        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }
    /**
     * 在线人数
     *
     */
    public static void UserOnline(CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URL);

        params.addQueryStringParameter("Action", Constants.Action_UserOnline);

        addFixedParams(params);
        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }
    /**
     * 伙伴数量
     *
     */
    public static void PartnerCount(CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URL);

        params.addQueryStringParameter("Action", Constants.Action_PartnerCount);

        addFixedParams(params);
        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }
    /**
     * 获取未读消息的数量
     *
     */
    public static void MailUnRead(CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URL);

        params.addQueryStringParameter("Action", Constants.Action_MailUnRead);

        addFixedParams(params);
        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }
    /**
     * 获取未读活动
     *
     */
    public static void ActivityUnRead(CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URL);

        params.addQueryStringParameter("Action", Constants.Action_ActivityUnRead);

        addFixedParams(params);
        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }

    /**
     * 账户明细
     * 获取用户个人账户资金变动记录
     *
     * @param sDate         开始日
     */
    public static void MoneyChangeList(String sDate, String eDate, int ChangeType, String RelaSerialNo, int
            PageIndex, int PageSize, final CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URL);

        params.addQueryStringParameter("Action", Constants.Action_MoneyChangeList);
        params.addQueryStringParameter("sDate", sDate);
        params.addQueryStringParameter("eDate", eDate);
        params.addQueryStringParameter("ChangeType", "" + ChangeType);
        params.addQueryStringParameter("RelaSerialNo", RelaSerialNo);
        params.addQueryStringParameter("PageIndex", "" + PageIndex);
        params.addQueryStringParameter("PageSize", "" + PageSize);

        addFixedParams(params);
        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }

    /**
     * 提现记录
     */
    public static void UserWithdrawList(String sDate, String eDate, int status, String RelaSerialNo, int
            PageIndex, int PageSize, final CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URL);

        params.addQueryStringParameter("Action", Constants.Action_UserWithdrawList);
        params.addQueryStringParameter("UserID", Util.getUserId() + "");
        params.addQueryStringParameter("sDate", sDate);
        params.addQueryStringParameter("eDate", eDate);
        params.addQueryStringParameter("Status", "" + status);
        params.addQueryStringParameter("RelaSerialNo", RelaSerialNo);
        params.addQueryStringParameter("PageIndex", "" + PageIndex);
        params.addQueryStringParameter("PageSize", "" + PageSize);
        params.addQueryStringParameter("TimeStamp", "" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        params.addQueryStringParameter("Ver", "1.0");
        params.addQueryStringParameter("AppOS", Constants.OS);
        params.addQueryStringParameter("AppID", Constants.AppID);

        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }

    /**
     * 冻结资金明细
     */


    public static void UserMoneyFreezeList(String sDate, String eDate, int status, String ODSerialNo, int
            FreezeType, int PageIndex, int PageSize, final CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URL);

        params.addQueryStringParameter("Action", Constants.Action_UserMoneyFreezeList);
        params.addQueryStringParameter("UserID", Util.getUserId() + "");
        params.addQueryStringParameter("sDate", sDate);
        params.addQueryStringParameter("eDate", eDate);
        params.addQueryStringParameter("Status", "" + status);
        params.addQueryStringParameter("FreezeType", "" + FreezeType);
        params.addQueryStringParameter("RelaSerialNo", ODSerialNo);
        params.addQueryStringParameter("PageIndex", "" + PageIndex);
        params.addQueryStringParameter("PageSize", "" + PageSize);


        params.addQueryStringParameter("TimeStamp", "" + TimeUtil.getSecondsFromDate());
        params.addQueryStringParameter("Ver", "1.0");
        params.addQueryStringParameter("AppOS", Constants.OS);
        params.addQueryStringParameter("AppID", Constants.AppID);
        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }

    /**
     * 获取站内信
     */
    public static void MailList(int PageIndex, int PageSize, String Sort, final CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URL);

        params.addQueryStringParameter("Action", Constants.Action_MailList);
        params.addQueryStringParameter("PageIndex", "" + PageIndex);
        params.addQueryStringParameter("PageSize", "" + PageSize);
        params.addQueryStringParameter("Sort", Sort);
        addFixedParams(params);
        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }

    /**
     * 修改站内信为已读
     */
    public static void MailHaveRead(String ReadMailID, final CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URL);

        params.addQueryStringParameter("Action", Constants.Action_MailHaveRead);
        params.addQueryStringParameter("ReadMailID", ReadMailID);

        addFixedParams(params);
        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }

    public static void Copywriting(final CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URL + "vip/Copywriting");

        Map<String, Object> addParams = new HashMap<>();
        addParams.put("UserID", Util.getUserId() + "");
        addParams.put("AppID", Constants.AppID);
        addParams.put("Version", Util.getVersionName(MyApplication.getContext()));
        addParams.put("Channel", Util.getAppMetaData(MyApplication.getContext(),"UMENG_CHANNEL"));
        addParams.put("Token", Util.getUserToken());
        addParams.put("TimeStamp", "" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        addParams.put("Sign", getSign(params));
        x.http().post(params, callback);
    }
    /**
     * 提现接口
     */
    public static void UserWithdrawApply(String bal, String password, final CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URL);

        params.addQueryStringParameter("Action", Constants.Action_UserWithdrawApply);
        params.addQueryStringParameter("Bal", bal.trim());
            params.addQueryStringParameter("PayPass", encryptionPs(password, Util.getUid()));
        addFixedParams(params);
        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }
    /**
     * 微信提现接口
     */
    public static void WX_UserWithdrawApply(String bal, String password, final CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URL);

        params.addQueryStringParameter("Action", "WX_UserWithdrawApply");
        params.addQueryStringParameter("Bal", bal.trim());
        params.addQueryStringParameter("PayPass", encryptionPs(password, Util.getUid()));
        addFixedParams(params);
        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }

    /**
     * 修改登录密码
     *
     * @param ChangeType   验证方式:0原密码
     * @param VerifyStr    当选择0时是原密码
     * @param NewPassword  新密码
     * @param Token        加密原密码和新密码所用的Key
     * @param VPasswordKey 生成VPassword所用的Key
     */
    public static void UserChangePassword(String ChangeType, String VerifyStr, String NewPassword, String
            UserID2, String Token, String VPasswordKey, final CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URL);

        params.addQueryStringParameter("Action", Constants.Action_UserChangePassword);
        params.addQueryStringParameter("UserID2", UserID2);
        params.addQueryStringParameter("ChangeType", ChangeType);
        params.addQueryStringParameter("VerifyStr", ChangeType.equals("0") ? encryptionPs(VerifyStr, Token) : VerifyStr);
        params.addQueryStringParameter("NewPassword", encryptionPs(NewPassword, Token));
        params.addQueryStringParameter("VPassword", encryptionPs(NewPassword, VPasswordKey));
        addFixedParams(params);
        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }

    /**
     * 修改支付密码
     *
     * @param ChangeType  验证方式:0原密码
     * @param VerifyStr   当选择0时是原密码
     * @param NewPassword 新密码
     */
    public static void UserChangePayPassword(String ChangeType, String VerifyStr, String NewPassword,
            final CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URL);

        params.addQueryStringParameter("Action", Constants.Action_UserChangePayPassword);
        params.addQueryStringParameter("ChangeType", ChangeType);
        params.addQueryStringParameter("VerifyStr", ChangeType.equals("0") ? encryptionPs(VerifyStr.trim(), Util.getUid()) : VerifyStr.trim());
        params.addQueryStringParameter("NewPayPassword", encryptionPs(NewPassword, Util.getUid()));
        params.addQueryStringParameter("VPassword", encryptionPs(NewPassword, Util.getLoginID()));
        addFixedParams(params);
        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }

    /**
     * 修改安全问题
     *
     * @param OldQuestion 原安全问题
     * @param OldAnswer   原安全问题答案
     * @param NewQuestion 新安全问题
     * @param NewAnswer   新安全问题答案
     */
    public static void UserChangeSecQuestion(String OldQuestion, String OldAnswer, String NewQuestion, String
            NewAnswer, final CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URL);

        params.addQueryStringParameter("Action", Constants.Action_UserChangeSecQuestion);
        params.addQueryStringParameter("OldQuestion", OldQuestion);
        params.addQueryStringParameter("OldAnswer", OldAnswer);
        params.addQueryStringParameter("NewQuestion", NewQuestion);
        params.addQueryStringParameter("NewAnswer", NewAnswer);
        addFixedParams(params);
        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }

    /**
     * 修改绑定手机
     *
     * @param OldBindMobile 原手机号码
     * @param BindMobile    绑定的新手机
     * @param Answer        安全问题答案
     * @param VerifyStr     新手机验证码
     * @param RechargeNo    动态密码
     * @param PayPass       支付密码
     */
    public static void userChangeBindMobile(String OldBindMobile, String BindMobile, String Answer, String
            RechargeNo, String PayPass, String VerifyStr, final CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URL);

        params.addQueryStringParameter("Action", Constants.Action_UserChangeBindMobile);
        params.addQueryStringParameter("OldBindMobile", OldBindMobile);
        params.addQueryStringParameter("BindMobile", BindMobile);
        params.addQueryStringParameter("Answer", Answer);
        params.addQueryStringParameter("RechargeNo", RechargeNo);
        params.addQueryStringParameter("PayPass", encryptionPs(PayPass.trim(), Util.getUid()));
        params.addQueryStringParameter("VerifyStr", VerifyStr);
        addFixedParams(params);
        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }

    /**
     * 账户安全中心的验证
     */
    public static void UserVerifySpecial(String VerifyType, String VerifyStr, final CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URL);

        params.addQueryStringParameter("Action", Constants.Action_UserVerifySpecial);
        params.addQueryStringParameter("VerifyType", VerifyType);
        params.addQueryStringParameter("VerifyStr", VerifyStr);
        addFixedParams(params);
        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }

    public static void UserTipForChangePass(String LoginID, final CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URL);

        params.addQueryStringParameter("Action", Constants.Action_UserTipForChangePass);
        params.addQueryStringParameter("LoginID", LoginID);
        addFixedParams(params);
        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }

    /**
     * 手机绑定
     */

    public static void UserBindMobile(String BindType, String BindMobile, String VerifyStr, final CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URL);

        params.addQueryStringParameter("Action", Constants.Action_UserBindMobile);
        params.addQueryStringParameter("BindType", BindType);
        params.addQueryStringParameter("BindMobile", BindMobile);
        params.addQueryStringParameter("VerifyStr", VerifyStr);
        addFixedParams(params);
        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }

    /**
     * 意见反馈
     */
    public static void FeedBackAdd(String text, String contact, final CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URL);

        Map<String, String> addParams = new LinkedHashMap<>();
        addParams.put("Action", Constants.Action_FeedBackAdd);
        addParams.put("Source", Constants.OS);
        addParams.put("Feedback", text.trim());
        addParams.put("UserID", Util.getUserId() + "");
        addParams.put("TimeStamp", "" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        addParams.put("Ver", "1.0");
        addParams.put("AppOS", Constants.OS);
        addParams.put("AppID", Constants.AppID);
        String iSign = getMapSign((LinkedHashMap<String, String>) addParams);
        addParams.put("Sign", iSign);
        try {
            params.setRequestBody(new UrlEncodedParamsBody(addParams, "utf-8"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        params.setConnectTimeout(10 * 1000);
        x.http().post(params, callback);
    }
    /**
     * 意见反馈
     */
    public static void FeedBackAdds(String text, String typeID,String ODSerialNo,String problemType, final CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URL);

        Map<String, String> addParams = new LinkedHashMap<>();
        addParams.put("Action", Constants.Action_FeedBackAdd);
        addParams.put("typeID", typeID);
        addParams.put("ODSerialNo", ODSerialNo);
        addParams.put("Source", Constants.OS);
        addParams.put("Feedback", text.trim());
        addParams.put("ProblemType",problemType.trim());
        addParams.put("UserID", Util.getUserId() + "");
        addParams.put("TimeStamp", "" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        addParams.put("Ver", "1.0");
        addParams.put("AppOS", Constants.OS);
        addParams.put("AppID", Constants.AppID);
        addParams.put("AppVer",Util.getVersionName(MyApplication.getContext()));
        String iSign = getMapSign((LinkedHashMap<String, String>) addParams);
        addParams.put("Sign", iSign);
        try {
            params.setRequestBody(new UrlEncodedParamsBody(addParams, "utf-8"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        params.setConnectTimeout(10 * 1000);
        x.http().post(params, callback);
    }

}
