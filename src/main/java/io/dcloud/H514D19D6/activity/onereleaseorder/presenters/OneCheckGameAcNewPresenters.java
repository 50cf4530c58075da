/*
 * Serves the customer-service button of the game selection screen. On construction it requests
 * shop info for a fixed shop id. When the reply has ReturnCode 1, it stores the first result's Qq
 * string in Kefu, and TOKF later turns that string into a contact action through Util. The request
 * is bound to the activity's DESTROY event, and destroy drops the view reference.
 */
package io.dcloud.H514D19D6.activity.onereleaseorder.presenters;

import android.text.TextUtils;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.activity.onereleaseorder.OneMoneyAc;
import io.dcloud.H514D19D6.activity.trusteeship.entity.KeFuBean;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.Util;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class OneCheckGameAcNewPresenters {

    private OneMoneyAc view;
    private String Kefu = "";

    public OneCheckGameAcNewPresenters(OneMoneyAc view) {
        this.view = view;
        // init runs from the constructor, so the request starts as soon as the activity creates
        // the presenter.
        init();
    }

    public void init() {
        getKeFuValue();
    }

    /*
     * 获取客服QQ
     *
     * */
    public void getKeFuValue() {
        String UrlPath = "escrowBilling/" + "GetShopInfo";
        // Names and values are matched by index: ShopID takes the first value, and TimeStamp takes
        // the second, the current time in seconds.
        String[] strings = new String[]{"ShopID", "TimeStamp"};
        List<String> strings1 = new ArrayList();
        strings1.add("228547114051833856");
        strings1.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        GetHttp(2, UrlPath, strings, strings1);
    }


    public void GetHttp(final int flag, String UrlPath, String[] strings, List<String> strings1) {

        // The request runs on the io scheduler and results arrive on the main thread.
        // bindUntilEvent ends the subscription when the activity is destroyed, so no callback runs
        // after that.
        Observable.getInstance().GetHttp(UrlPath, strings, strings1)
                .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Observer<String>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(String s) {
                                Util.dismissLoading();
                                // Kefu is replaced only when the body is non-empty, ReturnCode is
                                // 1 and Result has at least one entry. Otherwise it keeps its
                                // previous value, which starts empty.
                                if (!s.isEmpty()) {
                                    KeFuBean keFuBean = GsonTools.changeGsonToBean(s, KeFuBean.class);
                                    if (keFuBean.getReturnCode() == 1) {
                                        if (keFuBean.getResult() != null) {
                                            if (keFuBean.getResult().size() > 0) {
                                                Kefu = keFuBean.getResult().get(0).getQq();
                                            }
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                Util.dismissLoading();
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
    }


    /*
     * 跳转客服
     *
     * */
    public void TOKF() {
        String kefuqq = Kefu;
        // An empty Kefu, for example after a tap made before the reply arrived, sends a fixed
        // number to Util.toQQ.
        if (TextUtils.isEmpty(kefuqq)) {
            Util.toQQ(view, "1234567890");
        } else {
            if (kefuqq.indexOf("|") != -1) {
                // The limit of -1 keeps trailing empty fields, so each field stays at its
                // position. Example: "|12|34|1|5" has an empty first field, so qq 12, key 34,
                // isleixing true and yue 5 are passed to Util.toKeFu.
                String[] parts = kefuqq.split("\\|", -1);
                if (!TextUtils.isEmpty(parts[0])) {
                    Util.toQQ(view, parts[0]);
                } else {
                    int qq = -1;
                    int key = -1;
                    boolean isleixing;
                    int yue = -1;
                    if (!TextUtils.isEmpty(parts[1])) {
                        qq = Integer.parseInt(parts[1]);
                    }
                    if (!TextUtils.isEmpty(parts[2])) {
                        key = Integer.parseInt(parts[2]);
                    }
                    // Any value other than "0" in the fourth field sets isleixing to true.
                    isleixing = parts[3].equals("0") ? false : true;

                    if (!TextUtils.isEmpty(parts[4])) {
                        yue = Integer.parseInt(parts[4]);
                    }
                    String data = "当前版本：" + Util.getVersionName(view) + "安卓原生代练通 来源页：托管发单首页";
                    Util.toKeFu(view, data, qq, key, yue, isleixing);
                }
            } else {
                // A value with no '|' is passed whole to Util.toQQ.
                Util.toQQ(view, kefuqq);
            }
        }

    }


    public void destroy() {
        view = null;
    }

}
