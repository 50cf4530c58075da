package io.dcloud.H514D19D6.http;

import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.Util;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

// Builds and sends HTTP requests for mall, order, and room features. Each method
// assembles its parameters, signs them, and posts or gets the request.
public class Http {
    /**
     * Posts MallID, Version and TimeStamp to mallTwo/GoCategory. The int goes out as its decimal
     * string, e.g. 3 becomes "3".
     */
    public static void GetGameList(int mallid, final Callback.CommonCallback<String> callback) {

        RequestParams params = new RequestParams(Constants.HTTP_URLs + "mallTwo/GoCategory");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("MallID",mallid+"");
            jsonObject.put("Version","1.0");

            // The timestamp is taken at the moment each request is built and sent as a decimal
            // string.
            jsonObject.put("TimeStamp",TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
            // Sign is computed from the object as it stands at this point, so it must be the last
            // field put. Anything added after this line would still be sent but would not be seen
            // by getJsonSigns. The same order holds in every POST method below.
            jsonObject.put("Sign", getJsonSigns(jsonObject));
        } catch (JSONException e) {
            // The exception is only printed. The request below is still built and posted with
            // whatever fields were put before the failure, which may leave out Sign.
            e.printStackTrace();
        }
        // 10000 ms is a 10-second limit on connecting only; it does not cap how long the response
        // may take.
        params.setConnectTimeout(10000);
        // The body is the JSON text of the object, sent as JSON content rather than as form
        // fields.
        params.setAsJsonContent(true);
        params.setBodyContent(jsonObject.toString());
        x.http().post(params, callback);
    }

    /**
     * @param pagesize   有多少据
     */
    public static void GetProductPageList(int pageindex, int pagesize, int category, String isCurrency, String external,
                                          String spuid, String search, String order, String back, int usrid,
                                          final Callback.CommonCallback<String> callback) {

        RequestParams params = new RequestParams(Constants.HTTP_URLs + "mallTwo/GetProductPageList1");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("PageIndex",pageindex+"");
            jsonObject.put("PageSize",pagesize+"");
            jsonObject.put("CategoryID",category+"");
            // isCurrency is sent as BrandID. The +"" turns a null into the text "null" rather than
            // dropping the key.
            jsonObject.put("BrandID",isCurrency+"");
            // With org.json, put with a null value removes the key. A null external, spuid,
            // search, order or back is therefore left out of the body and out of the data the
            // signature is computed from.
            jsonObject.put("ExternalSource",external);
            jsonObject.put("SpuID",spuid);
            jsonObject.put("SearchInfo",search);
            jsonObject.put("OrderType",order);
            jsonObject.put("IsCollection",back);


            // UserID is put as a JSON number here, while most methods send Util.getUserId()+"" as
            // a string. For example 42 goes out as 42, not "42".
            jsonObject.put("UserID",usrid);
            jsonObject.put("Version","1.0");


            jsonObject.put("TimeStamp",TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
            jsonObject.put("Sign", getJsonSigns(jsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setConnectTimeout(10000);
        params.setAsJsonContent(true);
        params.setBodyContent(jsonObject.toString());
        x.http().post(params, callback);
    }

    public static void GetMallProductSpu(int categoryid, String external, final Callback.CommonCallback<String> callback) {

        RequestParams params = new RequestParams(Constants.HTTP_URLs + "mallTwo/GetMallProductSpu");
        JSONObject jsonObject = new JSONObject();
        try {
            // -1 means no category and is sent as an empty string, not "-1". Any other value goes
            // as its decimal string, e.g. 5 becomes "5".
            jsonObject.put("CategoryID",categoryid==-1?"":(categoryid+""));
            // A null external becomes the string "null" here because of the +"".
            jsonObject.put("BrandID",external+"");

            jsonObject.put("Version","1.0");


            jsonObject.put("TimeStamp",TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
            jsonObject.put("Sign", getJsonSigns(jsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setConnectTimeout(10000);
        params.setAsJsonContent(true);
        params.setBodyContent(jsonObject.toString());
        x.http().post(params, callback);
    }

    public static void GetOrderCodeProductSkuInfo(int skuid, int mallid, final Callback.CommonCallback<String> callback) {

        RequestParams params = new RequestParams(Constants.HTTP_URLs + "mallTwo/GetOrderCodeProductSkuInfo");
        JSONObject jsonObject = new JSONObject();
        try {
            // The argument named skuid is sent as CategoryID and mallid as ProductSkuID.
            jsonObject.put("CategoryID",skuid+"");
            jsonObject.put("ProductSkuID",mallid+"");

            jsonObject.put("UserID",Util.getUserId()+"");
            jsonObject.put("Version","1.0");
            jsonObject.put("TimeStamp",TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");

            jsonObject.put("Sign", getJsonSigns(jsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setConnectTimeout(10000);
        params.setAsJsonContent(true);
        params.setBodyContent(jsonObject.toString());
        x.http().post(params, callback);
    }

    public static void ProductShareRecord(int skuid, int mallid, final Callback.CommonCallback<String> callback) {

        RequestParams params = new RequestParams(Constants.HTTP_URLs + "mallTwo/ProductSkuShareRecord");
        JSONObject jsonObject = new JSONObject();
        try {
            // The arguments arrive as (skuid, mallid) but are put as mallid for CategoryID and
            // skuid for ProductSkuID.
            jsonObject.put("CategoryID",mallid+"");
            jsonObject.put("ProductSkuID",skuid+"");

            jsonObject.put("UserID",Util.getUserId()+"");
            jsonObject.put("Version","1.0");
            jsonObject.put("TimeStamp",TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");

            jsonObject.put("Sign", getJsonSigns(jsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setConnectTimeout(10000);
        params.setAsJsonContent(true);
        params.setBodyContent(jsonObject.toString());
        x.http().post(params, callback);
    }

    public static void GenerateProductShareUrl(int categoryid, int productskuid,String title, int sharetype,
                                          final Callback.CommonCallback<String> callback) {

        RequestParams params = new RequestParams(Constants.HTTP_URLs + "mallTwo/GenerateProductShareUrl");
        JSONObject jsonObject = new JSONObject();
        try {
            // Either ID equal to -1 is sent as an empty string. This body carries no UserID and no
            // Version.
            jsonObject.put("CategoryID",categoryid==-1?"":(categoryid+""));
            jsonObject.put("ProductSkuID",productskuid==-1?"":(productskuid+""));

            jsonObject.put("Title",title);
            jsonObject.put("ShareType",sharetype+"");
            jsonObject.put("TimeStamp",TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");

            jsonObject.put("Sign", getJsonSigns(jsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setConnectTimeout(10000);
        params.setAsJsonContent(true);
        params.setBodyContent(jsonObject.toString());
        x.http().post(params, callback);
    }

  //我的订单
    public static void GetOrderPageList(int pageindex, int pagesize,String type,
                                              final Callback.CommonCallback<String> callback) {

        RequestParams params = new RequestParams(Constants.HTTP_URLs + "mallTwo/GetOrderPageList");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("PageIndex",pageindex+"");
            jsonObject.put("PageSize",pagesize+"");
            jsonObject.put("UserID",Util.getUserId()+"");
            jsonObject.put("Title",type);
            // The Token comes from Util.getUserToken(). If it is null, org.json drops the key from
            // the body and from the signed data.
            jsonObject.put("Device","0");
            jsonObject.put("Token",Util.getUserToken());

            jsonObject.put("Version","1.0");
            jsonObject.put("TimeStamp",TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
            jsonObject.put("Sign", getJsonSigns(jsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setConnectTimeout(10000);
        params.setAsJsonContent(true);
        params.setBodyContent(jsonObject.toString());
        x.http().post(params, callback);
    }


    public static void GetOrderInfo(String ordercode,
                                    final Callback.CommonCallback<String> callback) {

        RequestParams params = new RequestParams(Constants.HTTP_URLs + "mallTwo/GetOrderInfo");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserID",Util.getUserId()+"");
            jsonObject.put("OrderCode",ordercode);
            jsonObject.put("Device","0");
            jsonObject.put("Token",Util.getUserToken());

            jsonObject.put("Version","1.0");
            jsonObject.put("TimeStamp",TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
            jsonObject.put("Sign", getJsonSigns(jsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setConnectTimeout(10000);
        params.setAsJsonContent(true);
        params.setBodyContent(jsonObject.toString());
        x.http().post(params, callback);
    }

    public static void GetOrderAccountInfo(String ordercode,
                                    final Callback.CommonCallback<String> callback) {

        // Unlike the other order calls, this one posts under the mall path, not mallTwo.
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "mall/GetOrderAccountInfo");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserID",Util.getUserId()+"");
            jsonObject.put("OrderCode",ordercode);
            jsonObject.put("Device","0");
            jsonObject.put("Token",Util.getUserToken());

            jsonObject.put("Version","1.0");
            jsonObject.put("TimeStamp",TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
            jsonObject.put("Sign", getJsonSigns(jsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setConnectTimeout(10000);
        params.setAsJsonContent(true);
        params.setBodyContent(jsonObject.toString());
        x.http().post(params, callback);
    }

    public static void GetRecommendProduct(int categoryid, int type,
                                           final Callback.CommonCallback<String> callback) {

        RequestParams params = new RequestParams(Constants.HTTP_URLs + "mallTwo/GetRecommendProduct");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CategoryID",categoryid+"");
            jsonObject.put("Type",type+"");
            jsonObject.put("UserID",Util.getUserId()+"");

            jsonObject.put("Device","0");
            jsonObject.put("Token",Util.getUserToken());

            jsonObject.put("Version","1.0");
            jsonObject.put("TimeStamp",TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
            jsonObject.put("Sign", getJsonSigns(jsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setConnectTimeout(10000);
        params.setAsJsonContent(true);
        params.setBodyContent(jsonObject.toString());
        x.http().post(params, callback);
    }

    /**
     * 删除订单
     */
    public static void DelOrderByOrderCode(String ordercode,
                                           final Callback.CommonCallback<String> callback) {

        RequestParams params = new RequestParams(Constants.HTTP_URLs + "mallTwo/DelOrderByOrderCode");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserID",Util.getUserId()+"");
            jsonObject.put("OrderCode",ordercode);

            jsonObject.put("Device","0");
            jsonObject.put("Token",Util.getUserToken());

            jsonObject.put("Version","1.0");
            jsonObject.put("TimeStamp",TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
            jsonObject.put("Sign", getJsonSigns(jsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setConnectTimeout(10000);
        params.setAsJsonContent(true);
        params.setBodyContent(jsonObject.toString());
        x.http().post(params, callback);
    }

    public static void OrderPay(int skuid,String sku,String paypwd, String callbackurl,String isback,
                                           final Callback.CommonCallback<String> callback) {

        RequestParams params = new RequestParams(Constants.HTTP_URLs + "mallTwo/OrderPay1");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserID",Util.getUserId()+"");
            jsonObject.put("ProductSkuID",skuid+"");
            jsonObject.put("ProductSkuSpec",sku+"");
            // A null paypwd makes trim() throw NullPointerException. The catch below only takes
            // JSONException, so the exception reaches the caller and nothing is posted.
            // Surrounding whitespace is stripped before encryptionPs runs with Util.getUid(), and
            // only its result goes into the body as PayPass.
            jsonObject.put("PayPass",encryptionPs(paypwd.trim(),Util.getUid()));

            jsonObject.put("Device","0");
            jsonObject.put("Token",Util.getUserToken());

            // callbackurl is sent under CollectUserID and isback under Version. In this overload
            // the Version value comes from the caller, not a fixed "1.0".
            jsonObject.put("CollectUserID", callbackurl);
            jsonObject.put("Version", isback);
            jsonObject.put("TimeStamp",TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
            jsonObject.put("Sign", getJsonSigns(jsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setConnectTimeout(10000);
        params.setAsJsonContent(true);
        params.setBodyContent(jsonObject.toString());
        x.http().post(params, callback);
    }

    /**
     * Posts to the same OrderPay1 path as the other overload, but always sends Version "2.0" where
     * the other sends the caller's isback. attr goes out as GOODS_ID and age as Roles.
     */
    public static void OrderPay(int skuid,String sku, String attr, String paypwd, String age,String serverarea, String serverlevel,
                                final Callback.CommonCallback<String> callback) {

        RequestParams params = new RequestParams(Constants.HTTP_URLs + "mallTwo/OrderPay1");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserID",Util.getUserId()+"");
            jsonObject.put("ProductSkuID",skuid+"");
            jsonObject.put("ProductSkuSpec",sku+"");
            jsonObject.put("GOODS_ID",attr);
            // As in the other overload, a null paypwd throws out of this method before any request
            // is made. Only the encryptionPs result is sent.
            jsonObject.put("PayPass",encryptionPs(paypwd.trim(),Util.getUid()));
            jsonObject.put("Roles",age);

            jsonObject.put("Device","0");
            jsonObject.put("Token",Util.getUserToken());

            jsonObject.put("Version", "2.0");
            jsonObject.put("TimeStamp",TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
            jsonObject.put("Sign", getJsonSigns(jsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setConnectTimeout(10000);
        params.setAsJsonContent(true);
        params.setBodyContent(jsonObject.toString());
        x.http().post(params, callback);
    }

    /**
     * Sends only ProductSkuID, Version and TimeStamp before the Sign, with no user fields.
     */
    public static void GetProductSkuSpec(int skuid,
                                final Callback.CommonCallback<String> callback) {

        RequestParams params = new RequestParams(Constants.HTTP_URLs + "mallTwo/GetProductSkuSpec");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ProductSkuID",skuid+"");

            jsonObject.put("Version", "1.0");
            jsonObject.put("TimeStamp",TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
            jsonObject.put("Sign", getJsonSigns(jsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setConnectTimeout(10000);
        params.setAsJsonContent(true);
        params.setBodyContent(jsonObject.toString());
        x.http().post(params, callback);
    }

    public static void GetProductSkuSpecValue(int skuid,
                                         final Callback.CommonCallback<String> callback) {

        RequestParams params = new RequestParams(Constants.HTTP_URLs + "mallTwo/GetProductSkuSpecValue");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ProductSkuID",skuid+"");

            jsonObject.put("Version", "1.0");
            jsonObject.put("TimeStamp",TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
            jsonObject.put("Sign", getJsonSigns(jsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setConnectTimeout(10000);
        params.setAsJsonContent(true);
        params.setBodyContent(jsonObject.toString());
        x.http().post(params, callback);
    }

    public static void SetUserStatus(int skuid,
                                              final Callback.CommonCallback<String> callback) {

        RequestParams params = new RequestParams(Constants.HTTP_URLs + "match/SetUserStatus");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserID",Util.getUserId()+"");
            // The argument named skuid is sent as Status.
            jsonObject.put("Status",skuid+"");

            jsonObject.put("Version", "1.0");
            jsonObject.put("TimeStamp",TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
            jsonObject.put("Sign", getJsonSigns(jsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setConnectTimeout(10000);
        params.setAsJsonContent(true);
        params.setBodyContent(jsonObject.toString());
        x.http().post(params, callback);
    }


      //幸运钱包申请广告视图
      public static void getWalletAdvertisement(  final Callback.CommonCallback<String> callback) {

          RequestParams params = new RequestParams(Constants.HTTP_URLs + "share/WalletAd ");
          JSONObject jsonObject = new JSONObject();
          try {
              // UserID goes as a JSON number, and this body has no Version field.
              jsonObject.put("UserID",Util.getUserId());
              jsonObject.put("TimeStamp",TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
              jsonObject.put("Sign", getJsonSigns(jsonObject));
          } catch (JSONException e) {
              e.printStackTrace();
          }
          params.setConnectTimeout(10000);
          params.setAsJsonContent(true);
          params.setBodyContent(jsonObject.toString());
          x.http().post(params, callback);
      }

    public static void getRenameNum(final Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "mallTwo/QueryUserRename");
        JSONObject jsonObject = new JSONObject();
        try {
            // UserID is put without +"", so it is sent as a JSON number.
            jsonObject.put("UserID", Util.getUserId());
            jsonObject.put("Version", "1.0");
            jsonObject.put("TimeStamp", TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
            jsonObject.put("Sign", getJsonSigns(jsonObject));
        } catch (Exception e) {
            e.printStackTrace();
        }

        params.setConnectTimeout(10000);
        params.setAsJsonContent(true);
        params.setBodyContent(jsonObject.toString());
        x.http().post(params, callback);
    }

    public static void specialMallUse(final int mallId, final Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "mallTwo/SpecialMallUse");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserID", Util.getUserId());
            // Both UserID and MallId are JSON numbers here. Note the key spelling MallId, unlike
            // MallID in GetGameList.
            jsonObject.put("MallId", mallId);
            jsonObject.put("Version", "1.0");
            jsonObject.put("TimeStamp", TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
            jsonObject.put("Sign", getJsonSigns(jsonObject));
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.setConnectTimeout(10000);
        params.setAsJsonContent(true);
        params.setBodyContent(jsonObject.toString());
        x.http().post(params, callback);
    }

    /**
     * 检查版本
     */
    public static void GetSysVersionInfo(final Callback.CommonCallback<String> callback) {
        // Sent as a GET with query parameters. The signature covers the query parameters added
        // before it, not a JSON body.
        RequestParams params = new RequestParams(Constants.HTTP_URLs
                + "revision/GetSysVersionInfo");
        //系统类型
        params.addQueryStringParameter("SystemType", "2");
        // The TimeStamp must be added before Sign so that getSigns sees it among the query
        // parameters. Sign is added last for the same reason in every GET method below.
        params.addQueryStringParameter("TimeStamp", TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        params.addQueryStringParameter("Sign", getSigns(params));
        // No connect timeout is set, so the library's default applies.
        x.http().get(params, callback);
    }

    /**
     * 双排房间详情
     */
    public static void GetRoomInfo2(String rid, String ms,final Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "doubleRoomTwo/GetRoomInfo");
        params.addQueryStringParameter("RoomID", rid);
        params.addQueryStringParameter("TimeStamp", TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        params.addQueryStringParameter("Sign", getSigns(params));
        // Among the GET methods, only this one and CloseAbnormalRoom set a 10-second connect
        // timeout. The others rely on the default.
        params.setConnectTimeout(10000);
        x.http().get(params, callback);
    }

    /**
     * 移除双排房间
     */
    public static void CloseAbnormalRoom(String rid, final Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "doubleRoomTwo/CloseAbnormalRoom");
        params.addQueryStringParameter("RoomID", rid);
        params.addQueryStringParameter("TimeStamp", TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        params.addQueryStringParameter("Sign", getSigns(params));
        params.setConnectTimeout(10000);
        x.http().get(params, callback);
    }

    /**
     * 双排房间的布局
     */
    public static void GetMemberList2(String rid, final Callback.CommonCallback<String> callback) {
        // Query carries RoomID and TimeStamp, then Sign. No connect timeout is set.
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "doubleRoomTwo/GetMemberList");
        params.addQueryStringParameter("RoomID", rid);
        params.addQueryStringParameter("TimeStamp", TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        params.addQueryStringParameter("Sign", getSigns(params));
        x.http().get(params, callback);
    }

    /**
     * 修改最大房间人数
     */
    public static void ModifyRoomPeoples(String rid, String ms, final Callback.CommonCallback<String>
            callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "doubleRoomTwo/UpdateRoomMaxValue");
        params.addQueryStringParameter("RoomID", rid);
        // ms is sent as OperationType.
        params.addQueryStringParameter("OperationType", ms);
        params.addQueryStringParameter("TimeStamp", TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        params.addQueryStringParameter("Sign", getSigns(params));
        x.http().get(params, callback);
    }

    /**
     * 退出双排房间
     */
    public static void outRoom2(String rid, String ms, String chan, final Callback.CommonCallback<String>
            callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "doubleRoomTwo/OutRoom");
        params.addQueryStringParameter("RoomID", rid);
        // ms is sent as UserID and chan as Position.
        params.addQueryStringParameter("UserID", ms);
        params.addQueryStringParameter("Position", chan);
        params.addQueryStringParameter("TimeStamp", TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        params.addQueryStringParameter("Sign", getSigns(params));
        x.http().get(params, callback);
    }

    public static void uptRoom2(String rid ,String rt, String ms,String ag, String ac , final Callback
            .CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "doubleRoomTwo/UptRoom");
        params.addQueryStringParameter("RoomID", rid);
        params.addQueryStringParameter("Title", rt);
        // The short argument names map by position: rt to Title, ms to UserID, ag to Segment, ac
        // to LevelLimit.
        params.addQueryStringParameter("UserID", ms);
        params.addQueryStringParameter("Segment", ag);
        params.addQueryStringParameter("LevelLimit", ac);
        params.addQueryStringParameter("TimeStamp", TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        params.addQueryStringParameter("Sign", getSigns(params));
        x.http().get(params, callback);
    }

    /**
     * 快速加入双排房间
     */
    public static void QuicklyJoin2(String ro, String ms,String sn, String ag,String isd,String iset,final
                                 Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "doubleRoomTwo/QuicklyJoin");
        // ro is sent as UserID and ms as SerialNo. The remaining arguments map by position: sn to
        // GameID, ag to GoodAtPosition, isd to HomeSegment, iset to Segment.
        params.addQueryStringParameter("UserID", ro);
        params.addQueryStringParameter("SerialNo", ms);
        params.addQueryStringParameter("GameID", sn);
        params.addQueryStringParameter("GoodAtPosition", ag);
        params.addQueryStringParameter("HomeSegment", isd);
        params.addQueryStringParameter("Segment", iset);
        params.addQueryStringParameter("TimeStamp", TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        params.addQueryStringParameter("Sign", getSigns(params));
        x.http().get(params, callback);
    }

    /**
     * 锁定／解锁 双排房间
     */
    public static void ToggleCloseStat(String ro, String ms, final Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "doubleRoomTwo/ToggleCloseStat");
        // ro is sent as RoomID and ms as UserID.
        params.addQueryStringParameter("RoomID", ro);
        params.addQueryStringParameter("UserID", ms);
        params.addQueryStringParameter("TimeStamp", TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        params.addQueryStringParameter("Sign", getSigns(params));
        x.http().get(params, callback);
    }

}
