package io.dcloud.H514D19D6.http;

import io.dcloud.client.App.MyApplication;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.Md5EncryptionHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.Util;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class Http {
	private static int OutTime = 3000;

    public static void ImgBase64Uploads(String imgbase64, Callback.CommonCallback<String> cb) {
        RequestParams p = new RequestParams(Constants.HTTP_URLs + "share/ImgBase64Upload");
        JSONObject s = new JSONObject();
        try {
            JSONArray array =new JSONArray();

            JSONObject o = new JSONObject();
				o.put("value",imgbase64.replace("\n", ""));
				array.put(o);
				s.put("file",array);


            String TimeStamp = "" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond());
            s.put("TimeStamp", TimeStamp);
            s.put("Sign", Md5EncryptionHelper.getMD5(TimeStamp + Constants.SignKey));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        p.setConnectTimeout(10000);
        p.setAsJsonContent(true);
        p.setBodyContent(s.toString().replace("\\/", "/"));
        x.http().post(p, cb);
    }

    public static void GeetestSubmitToken(ArrayList<Integer> anss, String serialNo, String UserId, String id, Callback.CommonCallback<String> cb) {
        RequestParams p = new RequestParams(Constants.HTTP_URLs + "share/GeetestSubmitToken2");
        JSONObject s = new JSONObject();
        try {
            JSONArray array =new JSONArray();
            for (int i = 0; i < 9; i++) {
                JSONObject o = new JSONObject();
				if (anss.contains(i)) {
						o.put("Answer",("1"));
						array.put(o);
				} else {
						o.put("Answer","0");
						array.put(o);
				}
             }
				s.put("file",array);

            String TimeStamp = "" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond());
            s.put("SerialNo", serialNo);
            s.put("UserID", UserId);
            s.put("ID", id);
            s.put("TimeStamp", TimeStamp);
            s.put("Sign", Md5EncryptionHelper.getMD5(TimeStamp + Constants.SignKey));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        p.setConnectTimeout(10000);
        p.setAsJsonContent(true);
        p.setBodyContent(s.toString());
        x.http().post(p, cb);
    }

    public static void GeetestSubmit(ArrayList<Integer> anss, String UserId, String id, Callback.CommonCallback<String> cb) {
        RequestParams p = new RequestParams(Constants.HTTP_URLs + "share/GeetestSubmit");
        JSONObject s = new JSONObject();
        try {
            JSONArray array =new JSONArray();
            for (int i = 0; i < 9; i++) {
                JSONObject o = new JSONObject();
				if (anss.contains(i)) {
						o.put("Answer","1");
						array.put(o);
				} else {
						o.put("Answer","0");
						array.put(o);
				}
             }

            String TimeStamp = "" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond());

            s.put("UserID", UserId);
            s.put("ID", id);
            s.put("file", array);
            s.put("TimeStamp", TimeStamp);
            s.put("Sign", Md5EncryptionHelper.getMD5(TimeStamp + Constants.SignKey));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        p.setConnectTimeout(10000);
        p.setAsJsonContent(true);
        p.setBodyContent(s.toString());
        x.http().post(p, cb);
    }

    public static void SwitchApp(String s, Callback.CommonCallback<String> cb) {
        RequestParams p = new RequestParams("https://orders.example/api/activity/switchApp1");
        p.addQueryStringParameter("code", s);
        p.setConnectTimeout(OutTime);
        x.http().post(p, cb);
    }

    public static void ZhimaCustomerCertificationInitialize(String name, String IDCard, Callback.CommonCallback<String> cb) {
        RequestParams p = new RequestParams(Constants.HTTP_URLs + "share/ZhimaCustomerCertificationInitialize");
        JSONObject s = new JSONObject();
        try {
            s.put("Name", name);
            s.put("IDCard", IDCard);
            s.put("UserId", "" + Util.getUserId());
            s.put("Version", Constants.ZMRZ_VERSION);
            s.put("TimeStamp", "" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
            s.put("Sign", getJsonSigns(s));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        p.setConnectTimeout(10000);
        p.setAsJsonContent(true);
        p.setBodyContent(s.toString());
        x.http().post(p, cb);
    }

    public static void ZhimaCustomerCertificationCertify(String No, String SerialNo, String route, Callback.CommonCallback<String> cb) {
        RequestParams p = new RequestParams(Constants.HTTP_URLs + "share/ZhimaCustomerCertificationCertify");
        JSONObject s = new JSONObject();
        try {
            s.put("No", No);
            s.put("Type", "0");
            s.put("SerialNo", SerialNo);
            s.put("route", route);
            s.put("IsPublish", "2");
            s.put("Version", Constants.ZMRZ_VERSION);
            s.put("TimeStamp", "" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
            s.put("Sign", getJsonSigns(s));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        p.setConnectTimeout(10000);
        p.setAsJsonContent(true);
        p.setBodyContent(s.toString());
        x.http().post(p, cb);
    }

    public static void GetIDCardStatus(String IDCard, Callback.CommonCallback<String> cb) {
        RequestParams p = new RequestParams(Constants.HTTP_URLs + "share/GetIDCardStatus");
        JSONObject s = new JSONObject();
        try {
            s.put("UserId", "" + Util.getUserId());
            s.put("SerialNo", IDCard);
            s.put("Version", Util.getVersionName(MyApplication.getContext()));
            s.put("Channel", Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"));
            s.put("TimeStamp", "" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
            s.put("Sign", getJsonSigns(s));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        p.setConnectTimeout(10000);
        p.setAsJsonContent(true);
        p.setBodyContent(s.toString());
        x.http().post(p, cb);
    }

    public static void GetIDCardStatus1(Callback.CommonCallback<String> cb) {
        RequestParams p = new RequestParams(Constants.HTTP_URLs + "share/GetIDCardStatus1");
        JSONObject s = new JSONObject();
        try {
            s.put("UserId", "" + Util.getUserId());
            s.put("Version", Util.getVersionName(MyApplication.getContext()));
            s.put("OS", Constants.OS);
            s.put("Channel", Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"));
            s.put("TimeStamp", "" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
            s.put("Sign", getJsonSigns(s));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        p.setConnectTimeout(10000);
        p.setAsJsonContent(true);
        p.setBodyContent(s.toString());
        x.http().post(p, cb);
    }

    public static void CertificationQuery(Callback.CommonCallback<String> cb) {
        RequestParams p = new RequestParams(Constants.HTTP_URLs + "share/CertificationQuery");
        JSONObject s = new JSONObject();
        try {
            s.put("UserID", "" + Util.getUserId());
            s.put("Version", Constants.ZMRZ_VERSION);
            s.put("TimeStamp", "" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
            s.put("Sign", getJsonSigns(s));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        p.setConnectTimeout(10000);
        p.setAsJsonContent(true);
        p.setBodyContent(s.toString());
        x.http().post(p, cb);
    }

    public static void EstimatedTime(Callback.CommonCallback<String> cb) {
        RequestParams p = new RequestParams(Constants.HTTP_URLs + "share/EstimatedTime");
        addFixedParam(p);
        p.addQueryStringParameter("Sign", getSigns(p));
        p.setConnectTimeout(10000);
        x.http().post(p, cb);
    }

    public static void Invitation(String IsPublish, Callback.CommonCallback<String> cb) {
        RequestParams p = new RequestParams(Constants.HTTP_URLs + "share/Invitation");
        p.addQueryStringParameter("UserID", "" + Util.getUserId());
        p.addQueryStringParameter("IsPublish", IsPublish);
        addFixedParam(p);
        p.addQueryStringParameter("Sign", getSigns(p));
        p.setConnectTimeout(10000);
        x.http().post(p, cb);
    }

    public static void InsertInvite(String GroupSN, Callback.CommonCallback<String> cb) {
        RequestParams p = new RequestParams(Constants.HTTP_URLs + "share/InsertInvite");
        p.addQueryStringParameter("UserID", "" + Util.getUserId());
        p.addQueryStringParameter("IsPublish", GroupSN);
        addFixedParam(p);
        p.addQueryStringParameter("Sign", getSigns(p));
        p.setConnectTimeout(10000);
        x.http().post(p, cb);
    }

    public static void GetListKeywordStatus(Callback.CommonCallback<String> cb) {
        RequestParams p = new RequestParams(Constants.HTTP_URLs + "share/GetListKeywordStatus");
        p.setConnectTimeout(OutTime);
        x.http().post(p, cb);
    }

    public static void ChoosePubTicketNew(String pType, String GameID, String IsInGoodprice, String Price, String TicketID, String IsPub, String IsTuoGuan, String shopId, String SetPrice, Callback.CommonCallback<String> cb) {
        RequestParams p = new RequestParams(Constants.HTTP_URLs + "share/ChoosePubTicketNew4");
        p.addQueryStringParameter("UserID", "" + Util.getUserId());
        p.addQueryStringParameter("IsInGoodprice", IsInGoodprice);
        p.addQueryStringParameter("Price", Price);
        p.addQueryStringParameter("TicketID", TicketID);
        p.addQueryStringParameter("IsPub", IsPub);
        p.addQueryStringParameter("GameID", GameID);
        p.addQueryStringParameter("IsTuoGuan", IsTuoGuan);
        p.addQueryStringParameter("ShopID", shopId);
        p.addQueryStringParameter("OrderType", pType);
        p.addQueryStringParameter("Goodprice", SetPrice);
        addFixedParam(p);
        p.addQueryStringParameter("Sign", getSigns(p));
        p.setConnectTimeout(10000);
        x.http().post(p, cb);
    }

    public static void ChoosePubTicketNew5(String pType, String GameID, String IsInGoodprice, String Price, String TicketID, String IsPub, String IsTuoGuan, String shopId, String SetPrice, Callback.CommonCallback<String> cb) {
        RequestParams p = new RequestParams(Constants.HTTP_URLs + "share/ChoosePubTicketNew5");
        p.addQueryStringParameter("UserID", "" + Util.getUserId());
        p.addQueryStringParameter("IsInGoodprice", IsInGoodprice);
        p.addQueryStringParameter("Price", Price);
        p.addQueryStringParameter("TicketID", TicketID);
        p.addQueryStringParameter("IsPub", IsPub);
        p.addQueryStringParameter("GameID", GameID);
        p.addQueryStringParameter("IsTuoGuan", IsTuoGuan);
        p.addQueryStringParameter("ShopID", shopId);
        p.addQueryStringParameter("OrderType", pType);
        p.addQueryStringParameter("Goodprice", SetPrice);
        p.addQueryStringParameter("AppVer", Util.getVersionName(MyApplication.getContext()));
        addFixedParam(p);
        p.addQueryStringParameter("Sign", getSigns(p));
        p.setConnectTimeout(10000);
        x.http().post(p, cb);
    }

    public static void ChoosePubTicketChat(String GameID, String IsInGoodprice, String Price, String TicketID, String IsPub, String IsTuoGuan, String shopId, String Tier, Callback.CommonCallback<String> cb) {
        RequestParams p = new RequestParams(Constants.HTTP_URLs + "share/ChoosePubTicketChat");
        p.addQueryStringParameter("UserID", "" + Util.getUserId());
        p.addQueryStringParameter("IsInGoodprice", IsInGoodprice);
        p.addQueryStringParameter("Price", Price);
        p.addQueryStringParameter("TicketID", TicketID);
        p.addQueryStringParameter("IsPub", IsPub);
        p.addQueryStringParameter("GameID", GameID);
        p.addQueryStringParameter("IsTuoGuan", IsTuoGuan);
        p.addQueryStringParameter("ShopID", shopId);
        p.addQueryStringParameter("Tier", Tier);
        addFixedParam(p);
        p.addQueryStringParameter("Sign", getSigns(p));
        p.setConnectTimeout(10000);
        x.http().post(p, cb);
    }

    public static void Ticket(Callback.CommonCallback<String> cb) {
        RequestParams p = new RequestParams(Constants.HTTP_URLs + "share/TicketOrDiscount");
        p.addQueryStringParameter("UserID", "" + Util.getUserId());
        addFixedParam(p);
        p.addQueryStringParameter("Sign", getSigns(p));
        p.setConnectTimeout(OutTime);
        x.http().post(p, cb);
    }

    public static void HistoryTicket(int pageIndex, int pageSize, Callback.CommonCallback<String> cb) {
        RequestParams p = new RequestParams(Constants.HTTP_URLs + "share/HistoryTicket1");
        p.addQueryStringParameter("UserID", "" + Util.getUserId());
        p.addQueryStringParameter("pageSize", "" + pageSize);
        p.addQueryStringParameter("pageIndex", "" + pageIndex);
        addFixedParam(p);
        p.addQueryStringParameter("Sign", getSigns(p));
        p.setConnectTimeout(10000);
        x.http().post(p, cb);
    }

    public static void ChooseAcceptTicket(String Name, Callback.CommonCallback<String> cb) {
        RequestParams p = new RequestParams(Constants.HTTP_URLs + "share/ChooseAcceptTicket");
        p.addQueryStringParameter("UserID", "" + Util.getUserId());
        p.addQueryStringParameter("SerialNo", Name);
        addFixedParam(p);
        p.addQueryStringParameter("Sign", getSigns(p));
        p.setConnectTimeout(10000);
        x.http().post(p, cb);
    }

    public static void ChoosePubTicket(String GameID, String IsInGoodprice, String Price, String TicketID, String IsPub, Callback.CommonCallback<String> cb) {
        RequestParams p = new RequestParams(Constants.HTTP_URLs + "share/ChoosePubTicket3");
        p.addQueryStringParameter("UserID", "" + Util.getUserId());
        p.addQueryStringParameter("IsInGoodprice", IsInGoodprice);
        p.addQueryStringParameter("Price", Price);
        p.addQueryStringParameter("TicketID", TicketID);
        p.addQueryStringParameter("IsPub", IsPub);
        p.addQueryStringParameter("GameID", GameID);
        addFixedParam(p);
        p.addQueryStringParameter("Sign", getSigns(p));
        p.setConnectTimeout(10000);
        x.http().post(p, cb);
    }

    public static void EnterPage(Callback.CommonCallback<String> cb) {
        RequestParams p = new RequestParams(Constants.HTTP_URLs + "revision/EnterPage");
        p.addQueryStringParameter("UserID", "" + Util.getUserId());
        addFixedParam(p);
        p.addQueryStringParameter("Sign", getSigns(p));
        p.setConnectTimeout(OutTime);
        x.http().post(p, cb);
    }

    public static void InvoiceImg(Callback.CommonCallback<String> cb) {
        RequestParams p = new RequestParams(Constants.HTTP_URLs + "revision/InvoiceImg");
        addFixedParam(p);
        p.addQueryStringParameter("Sign", getSigns(p));
        p.setConnectTimeout(OutTime);
        x.http().post(p, cb);
    }

    public static void Sider(Callback.CommonCallback<String> cb) {
        RequestParams p = new RequestParams(Constants.HTTP_URLs + "revision/Slider1");
        addFixedParam(p);
        p.addQueryStringParameter("Sign", getSigns(p));
        p.setConnectTimeout(OutTime);
        x.http().post(p, cb);
    }

    public static void Sider1(Callback.CommonCallback<String> cb) {
        RequestParams p = new RequestParams(Constants.HTTP_URLs + "revision/GetReleaseOrder");
        addFixedParam(p);
        p.addQueryStringParameter("Sign", getSigns(p));
        p.setConnectTimeout(OutTime);
        x.http().post(p, cb);
    }

    public static void MailList(String CreateUserID, int pageSize, int pageIndex, Callback.CommonCallback<String> cb) {
        RequestParams p = new RequestParams(Constants.HTTP_URLs + "revision/" + Constants.Action_MailList);
        p.addQueryStringParameter("UserID", "" + Util.getUserId());
        p.addQueryStringParameter("CreateUserID", CreateUserID);
        p.addQueryStringParameter("pageSize", "" + pageSize);
        p.addQueryStringParameter("pageIndex", "" + pageIndex);
        p.addQueryStringParameter("SheBei", "0");
        p.addQueryStringParameter("Token", Util.getUserToken());
        addFixedParam(p);
        p.addQueryStringParameter("Sign", getSigns(p));
        x.http().get(p, cb);
    }

    public static void UnReadCount(Callback.CommonCallback<String> cb) {
        RequestParams p = new RequestParams(Constants.HTTP_URLs + "revision/UnReadCount1");
        p.addQueryStringParameter("UserID", "" + Util.getUserId());
        addFixedParam(p);
        p.addQueryStringParameter("Sign", getSigns(p));
        p.setConnectTimeout(OutTime);
        x.http().get(p, cb);
    }

    public static void ClearUnReadCount(Callback.CommonCallback<String> cb) {
        RequestParams p = new RequestParams(Constants.HTTP_URLs + "revision/ClearUnReadCount");
        p.addQueryStringParameter("UserID", "" + Util.getUserId());
        addFixedParam(p);
        p.addQueryStringParameter("Sign", getSigns(p));
        x.http().get(p, cb);
    }

    public static void ClearUnReadCountSN(String SerialNo, Callback.CommonCallback<String> cb) {
        RequestParams p = new RequestParams(Constants.HTTP_URLs + "revision/ClearUnReadCount");
        p.addQueryStringParameter("SerialNo", SerialNo);
        p.addQueryStringParameter("UserID", "" + Util.getUserId());
        addFixedParam(p);
        p.addQueryStringParameter("Sign", getSigns(p));
        x.http().get(p, cb);
    }

    public static void OrderMsgList(Callback.CommonCallback<String> cb) {
        RequestParams p = new RequestParams(Constants.HTTP_URLs + "revision/OrderMsgList");
        p.addQueryStringParameter("UserID", "" + Util.getUserId());
        p.addQueryStringParameter("SheBei", "0");
        p.addQueryStringParameter("Token", Util.getUserToken());
        addFixedParam(p);
        p.addQueryStringParameter("Sign", getSigns(p));
        p.setConnectTimeout(OutTime);
        x.http().get(p, cb);
    }

    public static void PushMsg(String title, String content, String userStr, Callback.CommonCallback<String> cb) {
        RequestParams p = new RequestParams(Constants.HTTP_URLs + "revision/PushMsg");
        p.addQueryStringParameter("UserID", "" + Util.getUserId());
        p.addQueryStringParameter("Title", title);
        p.addQueryStringParameter("Content", content);
        p.addQueryStringParameter("Para", userStr);
        addFixedParam(p);
        p.addQueryStringParameter("Sign", getSigns(p));
        x.http().get(p, cb);
    }

//====获取自动结算时间===
	public static void GetAutoSettleHour(String GameID, String PType, Callback.CommonCallback<String> cb) {
		RequestParams p = new RequestParams(Constants.HTTP_URL);
		p.addQueryStringParameter("Action", Constants.GetAutoSettleHour);
		p.addQueryStringParameter("GameID", GameID);
		p.addQueryStringParameter("PType", PType);
		addFixedParams(p);
		p.addQueryStringParameter("Sign", getSign(p));
		x.http().get(p, cb);
	}

    //======获取商城入口=====
    public static void GetMallInfo(Callback.CommonCallback<String> cb) {
        RequestParams p = new RequestParams(Constants.HTTP_URLs + "mallTwo/GetMallCategory");
        JSONObject s = new JSONObject();
        try {
            s.put("Version", "1.0");
            s.put("TimeStamp", "" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
            s.put("Sign", getJsonSigns(s));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        p.setConnectTimeout(10000);
        p.setAsJsonContent(true);
        p.setBodyContent(s.toString());
        x.http().post(p, cb);
    }

    public static void GoMall(int categoryID, Callback.CommonCallback<String> cb) {
        RequestParams p = new RequestParams(Constants.HTTP_URLs + "mallTwo/GoCategory");
        JSONObject s = new JSONObject();
        try {
            s.put("CategoryID", "" + categoryID);
            s.put("UserID", "" + Util.getUserId());
            s.put("Version", "1.0");
            s.put("TimeStamp", "" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
            s.put("Sign", getJsonSigns(s));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        p.setConnectTimeout(10000);
        p.setAsJsonContent(true);
        p.setBodyContent(s.toString());
        x.http().post(p, cb);
    }

    public static void GetMallAD(int categoryID, Callback.CommonCallback<String> cb) {
        RequestParams p = new RequestParams(Constants.HTTP_URLs + "mallTwo/GetMallAD");
        JSONObject s = new JSONObject();
        try {
            s.put("CategoryID", "" + categoryID);
            s.put("UserID", "" + Util.getUserId());
            s.put("Version", "1.0");
            s.put("TimeStamp", "" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
            s.put("Sign", getJsonSigns(s));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        p.setConnectTimeout(10000);
        p.setAsJsonContent(true);
        p.setBodyContent(s.toString());
        x.http().post(p, cb);
    }


}
