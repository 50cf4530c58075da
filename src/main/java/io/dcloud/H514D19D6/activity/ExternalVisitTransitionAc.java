/*
 * Turns an incoming link Uri into a navigation request for MainActivity. It reads the Uri from the
 * "uri" extra, copies its query parameters into fields and an ExternalUriBean, then tries the
 * cases in a fixed order: the type parameter, oTitle, route, url, and finally an order serial with
 * oIsPub. Most cases hand the bean to toNext straight away; the route and serial cases first fetch
 * order details through LevelOrderDetail and attach them to the bean. Each branch ends with this
 * activity finishing, either directly or once the order request delivers a result or an error.
 */
package io.dcloud.H514D19D6.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.entity.ExternalUriBean;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

public class ExternalVisitTransitionAc extends BaseActivity {

    private         Uri    uri;
    private         String oTitle                = "";
    private         String oGameID               = "";
    private         String oIsPub                = "";
    private         String oUserid               = "";
    private         String oSerialNo             = "";
    private         String oSearchTxt            = "";
    private         String SerialNo              = "";
    private         String route                 = "";
    private         String url                   = "";
    /**
     * Value of the "type" query parameter; stays "" when absent so the equals checks in initView
     * fall through.
     */
    private         String type                  = "";//外部链接类型

    /**
     * Values passed to setExternalType to tell MainActivity which case applied; 1 is set by
     * LevelOrderDetail for the serial-number lookup.
     */
    private final int    EXTERNAL_TYPE_1 = 1;
    private final int    EXTERNAL_TYPE_2 = 2;
    private final int    EXTERNAL_TYPE_3 = 3;
    private final int    EXTERNAL_TYPE_4 = 4;
    private final int    EXTERNAL_TYPE_5 = 5;
    private final int    EXTERNAL_TYPE_6 = 6;
    private final int    EXTERNAL_TYPE_7 = 7;//跳转H5活动
    private final int    EXTERNAL_TYPE_8 = 8;
    private final int    EXTERNAL_TYPE_9 = 9;
    private final int   EXTERNAL_TYPE_10 = 10;

    private ExternalUriBean       externalUriBean;

    @Override
    protected void initView(Bundle savedInstanceState) {
        addSideslipClose = false;
        // Any exception while reading the Uri is swallowed, leaving the fields with whatever was
        // assigned before it.
        try {
            uri = getIntent().getParcelableExtra("uri");
            oTitle = uri.getQueryParameter("oTitle");
            oGameID = uri.getQueryParameter("oGameID");
            oIsPub = uri.getQueryParameter("oIsPub");
            oUserid = uri.getQueryParameter("oUserid");
            oSerialNo = uri.getQueryParameter("oSerialNo");
            oSearchTxt = uri.getQueryParameter("oSearchTxt");
            url = uri.getQueryParameter("url");
            route = uri.getQueryParameter("r");
            SerialNo = uri.getQueryParameter("s");
            // The bean starts with the raw o* parameters; each branch below only adds its type,
            // route, serial number or web URL.
            externalUriBean = new ExternalUriBean(oTitle, oGameID, oIsPub, oUserid, oSerialNo, oSearchTxt, null);
            if (uri.getQueryParameter("type")!=null){
                type = uri.getQueryParameter("type");
            }
            LogUtil.e("uri:"+uri.toString());
        } catch (Exception e) { }
        // type values 1 to 4 map to external types 7 to 10 and take precedence over every other
        // parameter.
        if (type.equals("1")){
            externalUriBean.setExternalType(EXTERNAL_TYPE_7);
            LogUtil.e("url:"+url);
            externalUriBean.setWebUrl(url);
            // The "title" parameter names the H5 activity page; without it the title defaults to
            // "活动".
            if (uri.getQueryParameter("title") != null){
                externalUriBean.setoTitle(uri.getQueryParameter("title"));
            }else {
                externalUriBean.setoTitle("活动");
            }
            toNext(externalUriBean);
            return;
        }
        if (type.equals("2")){
            externalUriBean.setExternalType(EXTERNAL_TYPE_8);
            toNext(externalUriBean);
            return;
        }
        if (type.equals("3")){
            externalUriBean.setExternalType(EXTERNAL_TYPE_9);
            toNext(externalUriBean);
            return;
        }
        if (type.equals("4")){
            externalUriBean.setExternalType(EXTERNAL_TYPE_10);
            toNext(externalUriBean);
            return;
        }
        // A non-empty oTitle is checked before route, url and serial number, so it wins when
        // several are present.
        if (oTitle != null && !TextUtils.isEmpty(oTitle)) {
            externalUriBean.setExternalType(EXTERNAL_TYPE_2);
            toNext(externalUriBean);
            return;
        }
        if (route != null && !TextUtils.isEmpty(route)) {
            //route=dltjf&单号  或  route=dltauthentication
            if (route.contains("dltjf")) {
                // e.g. route "dltjf&A1" splits into "dltjf" as the route and "A1" as oSerialNo;
                // with no "&" only the route is set.
                String[] tjf = route.split("&");
                externalUriBean.setExternalType(EXTERNAL_TYPE_5);
                if (tjf.length > 1) {
                    externalUriBean.setoSerialNo(tjf[1]);
                }
                externalUriBean.setRoute(tjf[0]);
                toNext(externalUriBean);
                return;
            }
            if (route.contains("dltauthentication")) {
                externalUriBean.setExternalType(EXTERNAL_TYPE_6);
                externalUriBean.setRoute(route);
                toNext(externalUriBean);
                return;
            }
            // Any other route is an order link: "dltandroid" becomes type 4 and anything else type
            // 3, and the order named by the "s" parameter is fetched with isPub 2 and mode 1 so
            // this preset type survives.
            externalUriBean.setExternalType(route.equals("dltandroid") ? EXTERNAL_TYPE_4 : EXTERNAL_TYPE_3);
            externalUriBean.setoSerialNo(SerialNo);
            externalUriBean.setRoute(route);
            LevelOrderDetail(SerialNo, 2, 1);
            return;
        }
        // A bare url opens the web activity directly instead of going through MainActivity.
        if (url != null && !TextUtils.isEmpty(url)) {
            startActivity(new Intent(ExternalVisitTransitionAc.this, BaseWebActivity.class)
                    .putExtra("bean", new WebBean("活动中心", url))
                    .putExtra("type", "loading"));
            setResult(RESULT_OK);
            finish();
            return;
        }
        // oIsPub must be a non-empty integer string here because it is parsed and passed as the
        // isPub flag.
        if (oSerialNo != null && !TextUtils.isEmpty(oSerialNo) && !TextUtils.isEmpty(oIsPub)) {
            // Stores the record flag and oUserid as the instructions value in fixed preferences
            // before the lookup starts.
            SPHelper.putFixedInt(MyApplication.getInstance(), "IsRecode", 1);
            SPHelper.putFixedString(MyApplication.getInstance(), "Instructions", oUserid);
            LevelOrderDetail(oSerialNo, Integer.parseInt(oIsPub), 2);
            return;
        }
        toNext(null);
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    /**
     * Starts MainActivity, adding the bean as an extra only when one is given, then reports
     * RESULT_OK and closes this activity.
     */
    private void toNext(ExternalUriBean externalUriBean) {
        Intent intent = new Intent(ExternalVisitTransitionAc.this, MainActivity.class);
        if (externalUriBean != null) {
            LogUtil.e("bean"+externalUriBean.toString());
            intent.putExtra("externalUriBean", externalUriBean);
        }
        startActivity(intent);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 获取订单详情
     */
    private void LevelOrderDetail(String serialNo, int isPub, int type) {
        // Binding to DESTROY drops the subscription when the activity is destroyed, so no callback
        // reaches a finished screen.
        Observable.getInstance().LevelOrderDetail(serialNo, isPub)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) { }

                    @Override
                    public void onNext(String string) {
                        try {
                            JSONObject jsonObject = new JSONObject(string);
                            // A Result field equal to CommonCode.LOGIN_OUT or LOGIN_Be_verdue
                            // sends the user to MainActivity without the bean.
                            if (!jsonObject.isNull("Result") &&
                                    (jsonObject.getInt("Result") == CommonCode.LOGIN_OUT || jsonObject.getInt("Result") == CommonCode.LOGIN_Be_verdue)) {
                                toNext(null);
                            } else {
                                OrderDeatilsBean oderDetailsBean = GsonTools.changeGsonToBean(string, OrderDeatilsBean.class);
                                externalUriBean.setBean(oderDetailsBean);
                                // Mode 1 keeps the type chosen from the route (3 or 4); mode 2,
                                // used for the serial link, replaces it with 1.
                                externalUriBean.setExternalType(type == 1 ? externalUriBean.getExternalType() : 1);
                                toNext(externalUriBean);
                            }
                        } catch (JSONException e) {
                            // JSON parse failures, other exceptions and request errors all fall
                            // back to opening MainActivity with no bean.
                            e.printStackTrace();
                            toNext(null);
                        } catch (Exception r) {
                            r.printStackTrace();
                            toNext(null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        toNext(null);
                    }

                    @Override
                    public void onComplete() { }
                });
    }

}
