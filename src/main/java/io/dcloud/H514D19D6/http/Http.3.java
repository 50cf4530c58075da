package io.dcloud.H514D19D6.http;

import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.Util;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Static helpers that each build one signed GET request and hand it to xUtils. Each method returns
 * as soon as the request is queued, and the result arrives later through the callback. Nothing
 * here parses the response.
 */
public class Http {

    /**
     * This is a connect timeout in milliseconds. Only StartSwitch, ServiceType, SharePerson and
     * getIndex apply it, so changing it affects just those four. Every other request keeps the
     * library default.
     */
    private static int OutTime = 3000;

    /**
     * 订单列表
     *
     * @param pageIndex
     * @param pageSize
     * @param isPub
     * @param callback
     */

    public static void GetLevelOrderMyList(String pageIndex, String pageSize, String isPub, String status, String cs,
                                           String gameid, String typeName, String searchTxt, Callback.CommonCallback<String> callback) {
        // Requests to HTTP_URL pick the endpoint with an Action parameter and always pair
        // addFixedParams with getSign. Requests to HTTP_URLs pick it by path and pair
        // addFixedParam with getSigns. No method in this class mixes the two pairs.
        RequestParams entity = new RequestParams(Constants.HTTP_URL);
        entity.addQueryStringParameter("Action", Constants.Action_LevelOrderMyList);
        entity.addQueryStringParameter("Publish", isPub);
        entity.addQueryStringParameter("Status", status);
        entity.addQueryStringParameter("CancelStatus", cs);
        entity.addQueryStringParameter("GameID", gameid);
        // The typeName argument is what fills OverDays. The same holds in the second overload.
        entity.addQueryStringParameter("OverDays", typeName);
        entity.addQueryStringParameter("SearchStr", searchTxt);
        entity.addQueryStringParameter("PageIndex", pageIndex);
        entity.addQueryStringParameter("PageSize", pageSize);
        // GameMobile is always sent with an empty value, so the key is present in every request of
        // this overload.
        entity.addQueryStringParameter("GameMobile", "");
        addFixedParams(entity);
        // Sign is added last, after addFixedParams, so getSign receives the entity with every
        // other parameter already in place. A parameter added after this line is not in the entity
        // that getSign was given. The same order is kept in every method of this class.
        entity.addQueryStringParameter("Sign", getSign(entity));
        x.http().get(entity, callback);
    }

    /**
     * @param pageIndex
     * @param pageSize
     * @param isPub
     * @param status
     * @param cs
     * @param gameid       游戏id
     * @param typeName     筛选
     * @param searchTxt
     * @param sDate
     * @param eDate        结束时间
     * @param fishStatus
     * @param gameIDList
     * @param callback
     */
    public static void GetLevelOrderMyList(String pageIndex, String pageSize, String isPub, String status, String cs,
                                           String gameid, String typeName, String searchTxt, String sDate, String eDate,
                                           String fishStatus, String gameIDList, Callback.CommonCallback<String> callback) {
        // This overload sends the same parameters as the one above, in the same order, and then
        // adds sDate, eDate, FishStatusList and GameIDList.
        RequestParams entity = new RequestParams(Constants.HTTP_URL);
        entity.addQueryStringParameter("Action", Constants.Action_LevelOrderMyList);
        entity.addQueryStringParameter("Publish", isPub);
        entity.addQueryStringParameter("Status", status);
        entity.addQueryStringParameter("CancelStatus", cs);
        entity.addQueryStringParameter("GameID", gameid);
        entity.addQueryStringParameter("OverDays", typeName);
        entity.addQueryStringParameter("SearchStr", searchTxt);
        entity.addQueryStringParameter("PageIndex", pageIndex);
        entity.addQueryStringParameter("PageSize", pageSize);
        entity.addQueryStringParameter("GameMobile", "");
        // The "" + prefix turns a null argument into the four-character text "null" instead of
        // passing null on. For example, a null sDate is sent as sDate=null. Only these four
        // parameters get this treatment. The first overload passes every argument unchanged.
        entity.addQueryStringParameter("sDate", "" + sDate);
        entity.addQueryStringParameter("eDate", "" + eDate);
        entity.addQueryStringParameter("FishStatusList", "" + fishStatus);
        entity.addQueryStringParameter("GameIDList", "" + gameIDList);
        addFixedParams(entity);
        entity.addQueryStringParameter("Sign", getSign(entity));
        x.http().get(entity, callback);
    }

    /**
     * 好评分享
     */
    public static void getGoodLevelOrder(String id, String pageIndex, String pageSize, Callback.CommonCallback<String> callback) {
        // The endpoint is built by plain string concatenation, with no separator inserted.
        // HTTP_URLs must already end where the path begins, and this holds for every HTTP_URLs
        // call.
        RequestParams entity = new RequestParams(Constants.HTTP_URLs+ Constants.ShareGoodLevelOrder);
        entity.addQueryStringParameter("GameID", id);
        entity.addQueryStringParameter("PageIndex", pageIndex);
        entity.addQueryStringParameter("PageSize", pageSize);
        addFixedParam(entity);
        entity.addQueryStringParameter("Sign", getSigns(entity));
        x.http().get(entity, callback);
    }

    public static void getShareAD1(Callback.CommonCallback<String> callback) {
        RequestParams entity = new RequestParams(Constants.HTTP_URLs + Constants.ShareAD1);
        addFixedParam(entity);
        entity.addQueryStringParameter("Sign", getSigns(entity));
        x.http().get(entity, callback);
    }

    public static void getShareAD2(Callback.CommonCallback<String> callback) {
        RequestParams entity = new RequestParams(Constants.HTTP_URLs +  Constants.ShareAD2);
        addFixedParam(entity);
        entity.addQueryStringParameter("Sign", getSigns(entity));
        x.http().get(entity, callback);
    }

    public static void ShareMD5EnStr(String searchTxt, String gameId, String isPub, String orderNo, Callback.CommonCallback<String> callback) {

        RequestParams mapParams = new RequestParams(Constants.HTTP_URLs + Constants.MD5EnStr);
        mapParams.addQueryStringParameter("SearchTxt", searchTxt);
        mapParams.addQueryStringParameter("GameID", gameId);
        mapParams.addQueryStringParameter("IsPub", isPub);
        // Str is sent with the same fixed text on every call, whatever the other arguments are.
        mapParams.addQueryStringParameter("Str", "$*$");
        mapParams.addQueryStringParameter("SourceOrder", orderNo);
        addFixedParam(mapParams);
        mapParams.addQueryStringParameter("Sign", getSigns(mapParams));
        x.http().get(mapParams, callback);
    }


    public static void StartPage(Callback.CommonCallback<String> callback) {

        RequestParams mapParams = new RequestParams(Constants.HTTP_URLs + Constants.StartPage);
        // The user ID is read from Util at call time rather than passed in. StartSwitch and
        // ServiceType are the exceptions: they send the userid their caller supplies.
        mapParams.addQueryStringParameter("UserID", "" + Util.getUserId());
        addFixedParam(mapParams);
        mapParams.addQueryStringParameter("Sign", getSigns(mapParams));
        // This connect timeout is 100 ms, far shorter than the 3000 ms OutTime used by other
        // calls. If the connection is not set up in time, the request ends through the callback's
        // error path.
        mapParams.setConnectTimeout(100);
        x.http().get(mapParams, callback);
    }

    public static void ShareOrderImg(String type, String orderId, int status,
                                     Callback.CommonCallback<String> callback) {

        RequestParams mapParams = new RequestParams(Constants.HTTP_URLs + Constants.ShareOrderImg);
        mapParams.addQueryStringParameter("IsSame", type);
        mapParams.addQueryStringParameter("UserID", "" + Util.getUserId());
        mapParams.addQueryStringParameter("SerialNo", orderId);
        // The int status is sent as its decimal text under the name Z. For example, 3 becomes Z=3.
        mapParams.addQueryStringParameter("Z", "" + status);
        addFixedParam(mapParams);
        mapParams.addQueryStringParameter("Sign", getSigns(mapParams));
        x.http().get(mapParams, callback);
    }

    public static void SameOrder(String searchTxt, String gameId, int isPub, Callback.CommonCallback<String> callback) {

        RequestParams mapParams = new RequestParams(Constants.HTTP_URLs + Constants.SameOrder);
        mapParams.addQueryStringParameter("SearchTxt", searchTxt);
        mapParams.addQueryStringParameter("GameID", gameId);
        // Parameter names are sent exactly as written, and their casing differs between endpoints.
        // This call uses Ispub, while ShareMD5EnStr and LevelOrderCountGame use IsPub. Keep each
        // spelling as it is.
        mapParams.addQueryStringParameter("Ispub", "" + isPub);
        addFixedParam(mapParams);
        mapParams.addQueryStringParameter("Sign", getSigns(mapParams));
        x.http().get(mapParams, callback);
    }

    public static void StartSwitch(String userid, Callback.CommonCallback<String> callback) {

        RequestParams mapParams = new RequestParams(Constants.HTTP_URLs + Constants.StartSwitch);
        mapParams.addQueryStringParameter("UserID", userid);
        addFixedParam(mapParams);
        mapParams.addQueryStringParameter("Sign", getSigns(mapParams));
        mapParams.setConnectTimeout(OutTime);
        x.http().get(mapParams, callback);
    }

    // 消息
    public static void MailMarkRead(String ids, Callback.CommonCallback<String> callback) {

        RequestParams mapParams = new RequestParams(Constants.HTTP_URLs + Constants.MailMarkRead);
        mapParams.addQueryStringParameter("UserID", "" + Util.getUserId());
        mapParams.addQueryStringParameter("MailIDs", ids);
        addFixedParam(mapParams);
        mapParams.addQueryStringParameter("Sign", getSigns(mapParams));
        x.http().get(mapParams, callback);
    }

    public static void AllMailMarkRead(Callback.CommonCallback<String> callback) {

        RequestParams mapParams = new RequestParams(Constants.HTTP_URLs + Constants.AllMailMarkRead);
        mapParams.addQueryStringParameter("UserID", "" + Util.getUserId());
        addFixedParam(mapParams);
        mapParams.addQueryStringParameter("Sign", getSigns(mapParams));
        x.http().get(mapParams, callback);
    }

    public static void MailMarkDelete(String ids, Callback.CommonCallback<String> callback) {

        RequestParams mapParams = new RequestParams(Constants.HTTP_URLs + Constants.MailMarkDelete);
        mapParams.addQueryStringParameter("UserID", "" + Util.getUserId());
        mapParams.addQueryStringParameter("MailIDs", ids);
        addFixedParam(mapParams);
        mapParams.addQueryStringParameter("Sign", getSigns(mapParams));
        x.http().get(mapParams, callback);
    }

    /**
     * 上传用户选择状态
     *
     * @param type
     * @param callback
     */
    public static void StatisticsBtn(String type, Callback.CommonCallback<String> callback) {

        RequestParams mapParams = new RequestParams(Constants.HTTP_URLs + Constants.StatisticsBtn);

        mapParams.addQueryStringParameter("UserID", "" + Util.getUserId());
        mapParams.addQueryStringParameter("Type", type);
        addFixedParam(mapParams);
        mapParams.addQueryStringParameter("Sign", getSigns(mapParams));
        x.http().get(mapParams, callback);
    }

    /**
     * @param type
     * @param callback
     */
    public static void HelpCenter(String type, Callback.CommonCallback<String> callback) {
        RequestParams mapParams = new RequestParams(Constants.HTTP_URLs + Constants.HelpCenter);

        mapParams.addQueryStringParameter("DisplayType", type);
        addFixedParam(mapParams);
        mapParams.addQueryStringParameter("Sign", getSigns(mapParams));
        x.http().get(mapParams, callback);
    }

    public static void HelpCenterClick(String did, Callback.CommonCallback<String> callback) {
        RequestParams mapParams = new RequestParams(Constants.HTTP_URLs + Constants.HelpCenterClick);
        mapParams.addQueryStringParameter("UserID", "" + Util.getUserId());
        mapParams.addQueryStringParameter("ID", did);
        addFixedParam(mapParams);
        mapParams.addQueryStringParameter("Sign", getSigns(mapParams));
        x.http().get(mapParams, callback);
    }

    public static void LifeHelpCenterClick(String did, Callback.CommonCallback<String> callback) {
        RequestParams mapParams = new RequestParams(Constants.HTTP_URLs + Constants.LifeHelpCenterClick);
        mapParams.addQueryStringParameter("UserID", "" + Util.getUserId());
        mapParams.addQueryStringParameter("ID", did);
        addFixedParam(mapParams);
        mapParams.addQueryStringParameter("Sign", getSigns(mapParams));
        x.http().get(mapParams, callback);
    }

    public static void HelpCenterSearch(String type, String key, Callback.CommonCallback<String> callback) {

        RequestParams mapParams = new RequestParams(Constants.HTTP_URLs + Constants.HelpCenterSearch);
        mapParams.addQueryStringParameter("DisplayType", type);
        mapParams.addQueryStringParameter("Title", key);
        addFixedParam(mapParams);
        mapParams.addQueryStringParameter("Sign", getSigns(mapParams));
        x.http().get(mapParams, callback);
    }

    public static void HelpCenterSearch1(String type, String key, Callback.CommonCallback<String> callback) {

        RequestParams mapParams = new RequestParams(Constants.HTTP_URLs + Constants.HelpCenterSearch1);
        mapParams.addQueryStringParameter("DisplayType", type);
        mapParams.addQueryStringParameter("Title", key);
        addFixedParam(mapParams);
        mapParams.addQueryStringParameter("Sign", getSigns(mapParams));
        x.http().get(mapParams, callback);
    }

    public static void LifeHelpCenterSearch(String key, Callback.CommonCallback<String> callback) {

        RequestParams mapParams = new RequestParams(Constants.HTTP_URLs + Constants.LifeHelpCenterSearch);
        mapParams.addQueryStringParameter("Title", key);
        addFixedParam(mapParams);
        mapParams.addQueryStringParameter("Sign", getSigns(mapParams));
        x.http().get(mapParams, callback);
    }

    public static void ServiceType(String userid, String type, Callback.CommonCallback<String> callback) {
        RequestParams mapParams = new RequestParams(Constants.HTTP_URLs + Constants.ServiceType);

        mapParams.addQueryStringParameter("UserID", userid);
        mapParams.addQueryStringParameter("ServiceType", type);
        addFixedParam(mapParams);
        mapParams.addQueryStringParameter("Sign", getSigns(mapParams));
        mapParams.setConnectTimeout(OutTime);
        x.http().get(mapParams, callback);
    }

    public static void LevelOrderCountGame(String pub, Callback.CommonCallback<String> callback) {

        RequestParams entity = new RequestParams(Constants.HTTP_URL);
        entity.addQueryStringParameter("Action", Constants.Action_LevelOrderCountGame);
        entity.addQueryStringParameter("IsPub", pub);
        addFixedParams(entity);
        entity.addQueryStringParameter("Sign", getSign(entity));
        x.http().get(entity, callback);
    }

    public static void LevelOrderCheck(String serialno, String stamp, Callback.CommonCallback<String> callback) {
        RequestParams entity = new RequestParams(Constants.HTTP_URL);
        entity.addQueryStringParameter("Action", Constants.Action_LevelOrderCheck);
        entity.addQueryStringParameter("ODSerialNo", serialno);
        entity.addQueryStringParameter("Stamp", stamp);
        addFixedParams(entity);
        entity.addQueryStringParameter("Sign", getSign(entity));
        x.http().get(entity, callback);
    }

    public static void LevelOrderCount(String game, Callback.CommonCallback<String> callback) {
        RequestParams entity = new RequestParams(Constants.HTTP_URL);
        entity.addQueryStringParameter("Action", Constants.Action_LevelOrderCount);
        entity.addQueryStringParameter("GameID", game);
        addFixedParams(entity);
        entity.addQueryStringParameter("Sign", getSign(entity));
        x.http().get(entity, callback);
    }

    public static void LevelOrderMessageList(String serialno, int max, int sid, Callback.CommonCallback<String> callback) {
        RequestParams entity = new RequestParams(Constants.HTTP_URL);
        entity.addQueryStringParameter("Action", Constants.Action_LevelOrderMessageList);
        entity.addQueryStringParameter("ODSerialNo", serialno);
        // Both ints are sent as decimal text. For example, max 20 and sid 0 become Max=20 and
        // SID=0.
        entity.addQueryStringParameter("Max", "" + max);
        entity.addQueryStringParameter("SID", "" + sid);
        addFixedParams(entity);
        entity.addQueryStringParameter("Sign", getSign(entity));
        x.http().get(entity, callback);
    }

    public static void SharePerson(Callback.CommonCallback<String> callback) {

        RequestParams mapParams = new RequestParams(Constants.HTTP_URLs + "share/SharePerson");
        mapParams.addQueryStringParameter("UserID", "" + Util.getUserId());
        addFixedParam(mapParams);
        mapParams.addQueryStringParameter("Sign", getSigns(mapParams));
        mapParams.setConnectTimeout(OutTime);
        x.http().get(mapParams, callback);
    }

    public static void getIndex(Callback.CommonCallback<String> callback) {

        RequestParams mapParams = new RequestParams(Constants.HTTP_URLs + "share/Index");
        mapParams.addQueryStringParameter("UserID", "" + Util.getUserId());
        addFixedParam(mapParams);
        mapParams.addQueryStringParameter("Sign", getSigns(mapParams));
        mapParams.setConnectTimeout(OutTime);
        x.http().get(mapParams, callback);
    }

    public static void getCreateShare(Callback.CommonCallback<String> callback) {

        RequestParams mapParams = new RequestParams(Constants.HTTP_URLs + "share/CreateShare");
        mapParams.addQueryStringParameter("UserID", "" + Util.getUserId());
        addFixedParam(mapParams);
        mapParams.addQueryStringParameter("Sign", getSigns(mapParams));
        x.http().get(mapParams, callback);
    }

    /**
     * 推广连接复制
     *
     * @param callback
     */
    public static void SetShareCopy(Callback.CommonCallback<String> callback) {
        RequestParams mapParams = new RequestParams(Constants.HTTP_URLs + "share/SetShareCopy");
        mapParams.addQueryStringParameter("UserID", "" + Util.getUserId());
        addFixedParam(mapParams);
        mapParams.addQueryStringParameter("Sign", getSigns(mapParams));

        x.http().get(mapParams, callback);
    }

    public static void ShareClick(Callback.CommonCallback<String> callback) {
        RequestParams mapParams = new RequestParams(Constants.HTTP_URLs + "share/ShareClick");
        mapParams.addQueryStringParameter("UserID", "" + Util.getUserId());
        addFixedParam(mapParams);
        mapParams.addQueryStringParameter("Sign", getSigns(mapParams));

        x.http().get(mapParams, callback);
    }

    /**
     * 获取实名认证信息
     *
     * @param callback
     */
    public static void IdCardInfo(Callback.CommonCallback<String> callback) {
        RequestParams mapParams = new RequestParams(Constants.HTTP_URLs + "share/IdCardInfo");
        mapParams.addQueryStringParameter("UserID", "" + Util.getUserId());
        addFixedParam(mapParams);
        mapParams.addQueryStringParameter("Sign", getSigns(mapParams));

        x.http().get(mapParams, callback);
    }

    public static void IdCardInfo1(Callback.CommonCallback<String> callback) {
        RequestParams mapParams = new RequestParams(Constants.HTTP_URLs + "share/IdCardInfo1");
        mapParams.addQueryStringParameter("UserID", "" + Util.getUserId());
        addFixedParam(mapParams);
        mapParams.addQueryStringParameter("Sign", getSigns(mapParams));

        x.http().get(mapParams, callback);
    }

    /**
     * @param name     真实名字
     * @param id       身份证号
     * @param callback
     */
    public static void Certification(String name, String id, Callback.CommonCallback<String> callback) {
        RequestParams mapParams = new RequestParams(Constants.HTTP_URLs + "share/Certification");
        mapParams.addQueryStringParameter("UserID", "" + Util.getUserId());
        // trim() is called on name and id without a null check. A null argument throws
        // NullPointerException on the caller's thread, and nothing is sent. Leading and trailing
        // blanks are removed before the values are signed.
        mapParams.addQueryStringParameter("RealName", name.trim());
        mapParams.addQueryStringParameter("IDCard", id.trim());
        addFixedParam(mapParams);
        mapParams.addQueryStringParameter("Sign", getSigns(mapParams));

        x.http().get(mapParams, callback);
    }

    /**
     * @param name         真实名字
     * @param id           身份证号
     * @param url1         正面链接
     * @param url2         未使用
     * @param callback
     */
    public static void Validate(String name, String id, String url1, String url2,
                                Callback.CommonCallback<String> callback) {
        RequestParams mapParams = new RequestParams(Constants.HTTP_URLs + "share/Validate1");
        mapParams.addQueryStringParameter("UserID", "" + Util.getUserId());
        // Same as Certification: a null name, id or url1 throws before the request is built. Only
        // url1 is sent, as Positive. The endpoint path is share/Validate1.
        mapParams.addQueryStringParameter("RealName", name.trim());
        mapParams.addQueryStringParameter("IDCard", id.trim());
        mapParams.addQueryStringParameter("Positive", url1.trim());
        addFixedParam(mapParams);
        mapParams.addQueryStringParameter("Sign", getSigns(mapParams));

        x.http().get(mapParams, callback);
    }

    public static void AuthIDCard(String name, String id, String url1, int type, String gameid,
                                  Callback.CommonCallback<String> callback) {
        RequestParams mapParams = new RequestParams(Constants.HTTP_URL);
        // The action name is written as a literal here, not taken from Constants as in the other
        // HTTP_URL calls.
        mapParams.addQueryStringParameter("Action", "AuthIDCard");
        // A null name, id or url1 throws NullPointerException here. The int type is sent as its
        // decimal text, so 2 becomes ApplySource=2.
        mapParams.addQueryStringParameter("RealName", name.trim());
        mapParams.addQueryStringParameter("IDCard", id.trim());
        mapParams.addQueryStringParameter("Positive", url1.trim());
        mapParams.addQueryStringParameter("ApplySource", "" + type);
        mapParams.addQueryStringParameter("GameID", gameid);
        addFixedParams(mapParams);
        mapParams.addQueryStringParameter("Sign", getSign(mapParams));

        x.http().get(mapParams, callback);
    }

    public static void Withdraw(String code, Callback.CommonCallback<String> callback) {
        RequestParams mapParams = new RequestParams(Constants.HTTP_URLs + "share/Withdraw");
        mapParams.addQueryStringParameter("UserID", "" + Util.getUserId());
        // A null code throws NullPointerException before any request is made. Surrounding blanks
        // are trimmed off before signing.
        mapParams.addQueryStringParameter("VerifyCode", code.trim());
        addFixedParam(mapParams);
        mapParams.addQueryStringParameter("Sign", getSigns(mapParams));

        x.http().get(mapParams, callback);
    }

    public static void getBinefitReport(int type, Callback.CommonCallback<String> callback) {
        RequestParams mapParams = new RequestParams(Constants.HTTP_URLs + "share/BinefitReport");
        mapParams.addQueryStringParameter("UserID", "" + Util.getUserId());
        // The int type is sent unchecked as its decimal text.
        mapParams.addQueryStringParameter("Type", "" + type);
        addFixedParam(mapParams);
        mapParams.addQueryStringParameter("Sign", getSigns(mapParams));
        x.http().get(mapParams, callback);
    }

    /**
     * @param index
     * @param size
     * @param level
     * @param type
     * @param callback
     */
    public static void getOrderList(int index, int size, int level, int type, Callback.CommonCallback<String> callback) {
        RequestParams mapParams = new RequestParams(Constants.HTTP_URLs + "share/OrderList");
        // Page values are sent as decimal text. For example, index 1 and size 10 become
        // PageIndex=1 and PageSize=10. No range check is made here, so zero or negative values are
        // sent as they are.
        mapParams.addQueryStringParameter("PageIndex", "" + index);
        mapParams.addQueryStringParameter("PageSize", "" + size);
        mapParams.addQueryStringParameter("UserID", "" + Util.getUserId());
        mapParams.addQueryStringParameter("Level", "" + level);
        mapParams.addQueryStringParameter("Type", "" + type);
        addFixedParam(mapParams);
        mapParams.addQueryStringParameter("Sign", getSigns(mapParams));
        x.http().get(mapParams, callback);
    }

    public static void getRankList(int type, Callback.CommonCallback<String> callback) {
        RequestParams mapParams = new RequestParams(Constants.HTTP_URLs + "share/Rank");
        mapParams.addQueryStringParameter("Type", "" + type);
        addFixedParam(mapParams);
        mapParams.addQueryStringParameter("Sign", getSigns(mapParams));
        x.http().get(mapParams, callback);
    }

    public static void LevelOrderModifySpecial(String serialno, String pubType, String isagree,
                                               String password, Callback.CommonCallback<String> callback) {
        RequestParams entity = new RequestParams(Constants.HTTP_URL);
        entity.addQueryStringParameter("Action", Constants.Action_LevelOrderModify_Special);
        entity.addQueryStringParameter("ODSerialNo", serialno);
        entity.addQueryStringParameter("Kind", pubType);
        entity.addQueryStringParameter("Val", isagree);
        // The password is not sent as given. It first goes through encryptionPs together with
        // Util.getUid(), and only that result is placed in PayPass.
        entity.addQueryStringParameter("PayPass", encryptionPs(password, Util.getUid()));
        addFixedParams(entity);
        entity.addQueryStringParameter("Sign", getSign(entity));
        x.http().get(entity, callback);
    }


    public static void LevelOrderMessageAdd(String serialno, String msg, Callback.CommonCallback<String> callback) {
        RequestParams entity = new RequestParams(Constants.HTTP_URL);
        entity.addQueryStringParameter("Action", Constants.Action_LevelOrderMessageAdd);
        entity.addQueryStringParameter("ODSerialNo", serialno);
        // A null msg throws NullPointerException. The trimmed text is what gets signed and sent.
        entity.addQueryStringParameter("Msg", msg.trim());
        // Math.random() yields a fresh value in [0, 1) on each call. Two identical messages
        // therefore never produce the same query string. It is added before Sign, so it is part of
        // what getSign receives.
        entity.addQueryStringParameter("t", "" + Math.random());
        addFixedParams(entity);
        entity.addQueryStringParameter("Sign", getSign(entity));
        x.http().get(entity, callback);
    }


    public static void LevelOrderProgressList(String serialno, Callback.CommonCallback<String> callback) {
        RequestParams entity = new RequestParams(Constants.HTTP_URL);
        entity.addQueryStringParameter("Action", Constants.Action_LevelOrderProgressList);
        entity.addQueryStringParameter("ODSerialNo", serialno);
        addFixedParams(entity);
        entity.addQueryStringParameter("Sign", getSign(entity));
        x.http().get(entity, callback);
    }


    public static void imageDel(String serialno, Callback.CommonCallback<String> callback) {
        RequestParams entity = new RequestParams(Constants.HTTP_URL);
        entity.addQueryStringParameter("Action", Constants.Action_LevelOrderProgressDel);
        entity.addQueryStringParameter("ID", serialno);
        addFixedParams(entity);
        entity.addQueryStringParameter("Sign", getSign(entity));
        x.http().get(entity, callback);
    }

    public static void LevelOrderProgressAdd(String serialno, String desc, String url, Callback.CommonCallback<String> callback) {
        // desc and url are passed without trimming or null checks. What a null value becomes in
        // the query is left to RequestParams.
        RequestParams entity = new RequestParams(Constants.HTTP_URL);
        entity.addQueryStringParameter("Action", Constants.Action_LevelOrderProgressAdd);
        entity.addQueryStringParameter("ODSerialNo", serialno);
        entity.addQueryStringParameter("Msg", desc);
        entity.addQueryStringParameter("Img", url);
        addFixedParams(entity);
        entity.addQueryStringParameter("Sign", getSign(entity));
        x.http().get(entity, callback);
    }


    public static void UserInfoUpdate(String NickName, String Email, String QQ, String Mobile, String LoginMode,
                                      String IconIndex, String MySign, String MySet, String IconUrl,
                                      Callback.CommonCallback<String> callback) {
        // All nine profile fields are sent on every call, each under its own name and without
        // trimming.
        RequestParams entity = new RequestParams(Constants.HTTP_URL);
        entity.addQueryStringParameter("Action", Constants.Action_UserInfoUpdate);
        entity.addQueryStringParameter("NickName", NickName);
        entity.addQueryStringParameter("Email", Email);
        entity.addQueryStringParameter("QQ", QQ);
        entity.addQueryStringParameter("Mobile", Mobile);
        entity.addQueryStringParameter("LoginMode", LoginMode);
        entity.addQueryStringParameter("IconIndex", IconIndex);
        entity.addQueryStringParameter("MySign", MySign);
        entity.addQueryStringParameter("MySet", MySet);
        entity.addQueryStringParameter("IconUrl", IconUrl);
        addFixedParams(entity);
        entity.addQueryStringParameter("Sign", getSign(entity));
        x.http().get(entity, callback);
    }


}
