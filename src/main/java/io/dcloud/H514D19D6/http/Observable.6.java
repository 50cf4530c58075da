package io.dcloud.H514D19D6.http;
import android.text.TextUtils;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.activity.user.shop.entity.GameListBean;
import io.dcloud.H514D19D6.activity.user.shop.entity.MaliAdBean;
import io.dcloud.H514D19D6.activity.user.shop.entity.MaliInfoBean;
import io.dcloud.H514D19D6.activity.user.shop.entity.MallProSpuBean;
import io.dcloud.H514D19D6.activity.user.shop.entity.MyShopDeatilsBean;
import io.dcloud.H514D19D6.activity.user.shop.entity.ShopAccount;
import io.dcloud.H514D19D6.activity.user.shop.entity.ShopBean;
import io.dcloud.H514D19D6.activity.user.shop.entity.ShopDetailBean;
import io.dcloud.H514D19D6.activity.user.shop.entity.ShopOrderListBean;
import io.dcloud.H514D19D6.activity.user.shop.entity.ShopRecommendBean;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import java.util.List;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;

// Wraps the shop and mall HTTP calls as reactive observables that emit parsed results or errors.
public class Observable {

    /**
     * Each method wraps one request in Observable.create, so nothing is sent until a subscriber
     * attaches, and each new subscription sends its own HTTP request. This one passes the raw
     * response string on unparsed, so the caller has to read any return code itself.
     */
    public io.reactivex.Observable LevelOrderCheck(String ODSerialNo, String Stamp) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                Http.LevelOrderCheck(ODSerialNo, Stamp, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // onNext and onComplete need no isDisposed guard, because the emitter
                        // itself ignores them once it is disposed.
                        e.onNext(result);
                        e.onComplete();
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // In RxJava 2, an onError on an emitter that is already disposed goes to
                        // the global error handler instead of being dropped. For that reason the
                        // error is only forwarded while the subscriber is still attached. The same
                        // guard appears in every callback below.
                        if (e != null && !e.isDisposed()) {
                            e.onError(ex);
                        }
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {
                        // A cancelled request is turned into an error so the subscriber still gets
                        // a terminal event. Without this, the stream would stay open after a
                        // cancel.
                        if (e != null && !e.isDisposed()) {
                            e.onError(cex);
                        }
                    }

                    // Left empty because every terminal event is already sent from onSuccess,
                    // onError or onCancelled.
                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }

    //获取钱包列表
    public io.reactivex.Observable GetMallInfo() {
        // Fetches mall info, caches the raw reply, and maps the return code to data, a login error
        // or a toast.
        return io.reactivex.Observable.create(new ObservableOnSubscribe<MaliInfoBean>() {
            @Override
            public void subscribe(ObservableEmitter<MaliInfoBean> e) throws Exception {
                Http.GetMallInfo( new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        LogUtil.w(result);
                        // The raw response body is stored under "Json_WalletImgUrl" before it is
                        // parsed. It is therefore saved whatever the return code is, including a
                        // login-out reply.
                        SPHelper.putFixedString(MyApplication.getContext(), "Json_WalletImgUrl", result);
                        MaliInfoBean data = GsonTools.changeGsonToBean(result, MaliInfoBean.class);
                        // The login-out code is tested before the success code 1. An expired
                        // session therefore ends the stream with a LoginException instead of
                        // reaching the toast branch. Of the calls in this class, only GetMallInfo
                        // makes this check.
                        if (data.getReturnCode() == CommonCode.LOGIN_OUT) {
                            e.onError(new LoginException(CommonCode.LOGIN_Be_verdue));
                        } else {
                            if (data.getReturnCode() == 1) {
                                e.onNext(data);
                                e.onComplete();
                            } else {
                                ToastUtils.showShort(data.getMessage());
                                e.onNext(null);
                                e.onComplete();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (e != null && !e.isDisposed()) {
                            e.onError(ex);
                        }
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {
                        if (e != null && !e.isDisposed()) {
                            e.onError(cex);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }

    //商城跳转
    public io.reactivex.Observable GoMall(int MallID) {
        // The raw response is passed on as it is, so the caller decides what the reply means.
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                Http.GoMall(MallID, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        LogUtil.w(result);
                        e.onNext(result);
                        e.onComplete();
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (e != null && !e.isDisposed()) {
                            e.onError(ex);
                        }
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {
                        if (e != null && !e.isDisposed()) {
                            e.onError(cex);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }

    //获取AD信息
    public io.reactivex.Observable GetMallAD(int AdvertisingSpace) {
        // Fetches the ad data for one advertising space. The result is parsed into MaliAdBean and
        // only accepted when the return code is 1.
        return io.reactivex.Observable.create(new ObservableOnSubscribe<MaliAdBean>() {
            @Override
            public void subscribe(ObservableEmitter<MaliAdBean> e) throws Exception {
                Http.GetMallAD(AdvertisingSpace, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        LogUtil.w(result);
                        MaliAdBean data = GsonTools.changeGsonToBean(result, MaliAdBean.class);
                        // Any return code other than 1 is treated as no data, and no toast is
                        // shown. The product, SPU and order list calls behave differently: they
                        // toast the server message first.
                        if (data.getReturnCode() == 1) {
                            e.onNext(data);
                        }else{
                            e.onNext(null);
                        }
                        // onComplete is sent on both branches, so a subscriber always sees the
                        // stream end after a single item.
                        e.onComplete();
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (e != null && !e.isDisposed()) {
                            e.onError(ex);
                        }
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {
                        if (e != null && !e.isDisposed()) {
                            e.onError(cex);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }

    //获取游戏
    public io.reactivex.Observable GetGameList(int MallID) {
        // Fetches the game list for one mall. It uses the same return-code rule as GetMallAD.
        return io.reactivex.Observable.create(new ObservableOnSubscribe<GameListBean>() {
            @Override
            public void subscribe(ObservableEmitter<GameListBean> e) throws Exception {
                Http.GetGameList(MallID, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        LogUtil.w(result);
                        GameListBean data = GsonTools.changeGsonToBean(result, GameListBean.class);
                        if (data.getReturnCode() == 1) {
                            e.onNext(data);
                        }else{
                            e.onNext(null);
                        }
                        e.onComplete();
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (e != null && !e.isDisposed()) {
                            e.onError(ex);
                        }
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {
                        if (e != null && !e.isDisposed()) {
                            e.onError(cex);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }

    //获取游戏或者商城产品列表
    public io.reactivex.Observable GetProductPageList(int pageIndex,
                                                             int pageSize,
                                                             int CategoryID,
                                                             String BrandID,
                                                             String ExternalSource,
                                                             String SpuID,
                                                             String SearchInfo,
                                                             String OrderType,
                                                             String IsCollection,
                                                             int UserID) {
        // The ten query values are forwarded to Http.GetProductPageList in the same order. Keep
        // both signatures aligned when adding a parameter, because several neighbouring parameters
        // share a type.
        return io.reactivex.Observable.create(new ObservableOnSubscribe<ShopBean>() {
            @Override
            public void subscribe(ObservableEmitter<ShopBean> e) throws Exception {
                Http.GetProductPageList(pageIndex,
                        pageSize,
                        CategoryID,
                        BrandID,
                        ExternalSource,
                        SpuID,
                        SearchInfo,
                        OrderType,
                        IsCollection,
                        UserID,
                        new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        LogUtil.w("onSuccess:" + result);
                        ShopBean data = GsonTools.changeGsonToBean(result, ShopBean.class);
                        // A return code other than 1 shows the server message as a toast before
                        // signalling no data. That toast is the only place the message reaches the
                        // user.
                        if (data.getReturnCode() == 1) {
                            e.onNext(data);
                        }else{
                            ToastUtils.showShort(data.getMessage());
                            e.onNext(null);
                        }
                        e.onComplete();
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (e != null && !e.isDisposed()) {
                            e.onError(ex);
                        }
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {
                        if (e != null && !e.isDisposed()) {
                            e.onError(cex);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }

    //获取商城Spu产品列表
    public io.reactivex.Observable GetMallProductSpu(int CategoryID,
                                                             String BrandID) {
        // Passes on the SPU result list itself rather than the wrapping bean.
        return io.reactivex.Observable.create(new ObservableOnSubscribe<List<MallProSpuBean.ResultBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<MallProSpuBean.ResultBean>> e) throws Exception {
                Http.GetMallProductSpu( CategoryID,BrandID,
                        new Callback.CommonCallback<String>() {
                            @Override
                            public void onSuccess(String result) {
                                LogUtil.w("onSuccess:" + result);
                                MallProSpuBean data = GsonTools.changeGsonToBean(result, MallProSpuBean.class);
                                if (data.getReturnCode() == 1) {
                                    // A success code with an absent or empty result list takes the
                                    // no-data path, but without the toast that a failure code
                                    // gets.
                                    if(data.getResult()!=null&&data.getResult().size()>0){
                                        e.onNext(data.getResult());
                                    }else{
                                        if(e==null)
                                            return;
                                        e.onNext(null);
                                    }
                                }else{
                                    ToastUtils.showShort(data.getMessage());
                                    e.onNext(null);
                                }
                                // Reached on every path except the early return, so the stream
                                // ends after a single item.
                                e.onComplete();
                            }

                            @Override
                            public void onError(Throwable ex, boolean isOnCallback) {
                                if (e != null && !e.isDisposed()) {
                                    e.onError(ex);
                                }
                            }

                            @Override
                            public void onCancelled(Callback.CancelledException cex) {
                                if (e != null && !e.isDisposed()) {
                                    e.onError(cex);
                                }
                            }

                            @Override
                            public void onFinished() {

                            }
                        });
            }
        });
    }



    //获取订单列表
    public io.reactivex.Observable GetOrderPageList(int pageIndex,
                                                             int pageSize,
                                                             String Title) {
        // Fetches one page of orders filtered by Title. Success is only return code 1.
        return io.reactivex.Observable.create(new ObservableOnSubscribe<ShopOrderListBean>() {
            @Override
            public void subscribe(ObservableEmitter<ShopOrderListBean> e) throws Exception {
                Http.GetOrderPageList(pageIndex,
                        pageSize,
                        Title,
                        new Callback.CommonCallback<String>() {
                            @Override
                            public void onSuccess(String result) {
                                LogUtil.w("onSuccess:" + result);
                                ShopOrderListBean data = GsonTools.changeGsonToBean(result, ShopOrderListBean.class);
                                if (data.getReturnCode() == 1) {
                                    e.onNext(data);
                                }else{
                                    ToastUtils.showShort(data.getMessage());
                                    e.onNext(null);
                                }
                                e.onComplete();
                            }

                            @Override
                            public void onError(Throwable ex, boolean isOnCallback) {
                                if (e != null && !e.isDisposed()) {
                                    e.onError(ex);
                                }
                            }

                            @Override
                            public void onCancelled(Callback.CancelledException cex) {
                                if (e != null && !e.isDisposed()) {
                                    e.onError(cex);
                                }
                            }

                            @Override
                            public void onFinished() {

                            }
                        });
            }
        });
    }


    //获取购买商品的详情
    public io.reactivex.Observable GetOrderCodeProductSkuInfo(int CategoryID,
                                                                int ProductSkuID) {
        // Passes on a single SKU detail entry rather than the whole bean.
        return io.reactivex.Observable.create(new ObservableOnSubscribe<ShopDetailBean.ResultBean>() {
            @Override
            public void subscribe(ObservableEmitter<ShopDetailBean.ResultBean> e) throws Exception {
                Http.GetOrderCodeProductSkuInfo(CategoryID,ProductSkuID,
                        new Callback.CommonCallback<String>() {
                            @Override
                            public void onSuccess(String result) {
                                LogUtil.w("onSuccess:" + result);
                                ShopDetailBean data = GsonTools.changeGsonToBean(result, ShopDetailBean.class);
                                if (data.getReturnCode() == 1) {
                                    if(data.getResult()!=null&&data.getResult().size()>0){
                                        // Only the first entry of the result list is passed on.
                                        // Any later entries are ignored.
                                        e.onNext(data.getResult().get(0));
                                    }else{
                                        e.onNext(null);
                                    }
                                }else{
                                    ToastUtils.showShort(data.getMessage());
                                    e.onNext(null);
                                }
                                // Completion follows on every branch, so each subscription yields
                                // at most one item.
                                e.onComplete();
                            }

                            @Override
                            public void onError(Throwable ex, boolean isOnCallback) {
                                if (e != null && !e.isDisposed()) {
                                    e.onError(ex);
                                }
                            }

                            @Override
                            public void onCancelled(Callback.CancelledException cex) {
                                if (e != null && !e.isDisposed()) {
                                    e.onError(cex);
                                }
                            }

                            @Override
                            public void onFinished() {

                            }
                        });
            }
        });
    }

    //产品分享记录
    public io.reactivex.Observable ProductShareRecord(int ProductSkuID,
                                                                   int CategoryID) {
        // The share record reply is passed on unparsed.
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // The argument order is ProductSkuID then CategoryID, the reverse of
                // GetOrderCodeProductSkuInfo and GenerateProductShareUrl. Both are int, so
                // swapping them still compiles.
                Http.ProductShareRecord(ProductSkuID,CategoryID,
                        new Callback.CommonCallback<String>() {
                            @Override
                            public void onSuccess(String result) {
                                LogUtil.w("onSuccess:" + result);
                                e.onNext(result);
                                e.onComplete();
                            }

                            @Override
                            public void onError(Throwable ex, boolean isOnCallback) {
                                if (e != null && !e.isDisposed()) {
                                    e.onError(ex);
                                }
                            }

                            @Override
                            public void onCancelled(Callback.CancelledException cex) {
                                if (e != null && !e.isDisposed()) {
                                    e.onError(cex);
                                }
                            }

                            @Override
                            public void onFinished() {

                            }
                        });
            }
        });
    }
    //生成产品分享链接
    public io.reactivex.Observable GenerateProductShareUrl(int CategoryID,
                                                                  int ProductSkuID,
                                                                  String Title,
                                                                  int ShareType) {
        // The generated share link reply is passed on unparsed, so the caller must extract the
        // link and check its return code.
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                Http.GenerateProductShareUrl(CategoryID,ProductSkuID,Title,ShareType,
                        new Callback.CommonCallback<String>() {
                            @Override
                            public void onSuccess(String result) {
                                LogUtil.w("onSuccess:" + result);
                                e.onNext(result);
                                e.onComplete();
                            }

                            @Override
                            public void onError(Throwable ex, boolean isOnCallback) {
                                if (e != null && !e.isDisposed()) {
                                    e.onError(ex);
                                }
                            }

                            @Override
                            public void onCancelled(Callback.CancelledException cex) {
                                if (e != null && !e.isDisposed()) {
                                    e.onError(cex);
                                }
                            }

                            @Override
                            public void onFinished() {

                            }
                        });
            }
        });
    }

    //获取订单详情
    public io.reactivex.Observable GetOrderInfo(String OrderCode) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<MyShopDeatilsBean.ResultBean>() {
            @Override
            public void subscribe(ObservableEmitter<MyShopDeatilsBean.ResultBean> e) throws Exception {
                Http.GetOrderInfo(OrderCode,
                        new Callback.CommonCallback<String>() {
                            @Override
                            public void onSuccess(String result) {
                                LogUtil.w("onSuccess:" + result);
                                // This call and the account and recommend calls test for an empty
                                // body before parsing and never look at the return code. Only a
                                // non-empty result list counts as data.
                                if(!TextUtils.isEmpty(result)) {
                                    MyShopDeatilsBean data = GsonTools.changeGsonToBean(result, MyShopDeatilsBean.class);
                                    if (data.getResult() != null && data.getResult().size() > 0) {
                                        // Only the first order entry is passed on. An empty list
                                        // is handled the same way as an empty body.
                                        e.onNext(data.getResult().get(0));
                                    } else {
                                        e.onNext(null);
                                    }
                                }else{
                                    e.onNext(null);
                                }
                                // Completion follows whether or not the body was empty.
                                e.onComplete();
                            }

                            @Override
                            public void onError(Throwable ex, boolean isOnCallback) {
                                if (e != null && !e.isDisposed()) {
                                    e.onError(ex);
                                }
                            }

                            @Override
                            public void onCancelled(Callback.CancelledException cex) {
                                if (e != null && !e.isDisposed()) {
                                    e.onError(cex);
                                }
                            }

                            @Override
                            public void onFinished() {

                            }
                        });
            }
        });
    }

    //获取订单详情中的销售账户方信息
    public io.reactivex.Observable GetOrderAccountInfo(String OrderCode) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<ShopAccount.ResultBean>() {
            @Override
            public void subscribe(ObservableEmitter<ShopAccount.ResultBean> e) throws Exception {
                Http.GetOrderAccountInfo(OrderCode,
                        new Callback.CommonCallback<String>() {
                            @Override
                            public void onSuccess(String result) {
                                LogUtil.w("onSuccess:" + result);
                                if(!TextUtils.isEmpty(result)) {
                                    ShopAccount data = GsonTools.changeGsonToBean(result, ShopAccount.class);
                                    if (data.getResult() != null && data.getResult().size() > 0) {
                                        // Only the first account entry is passed on, under the
                                        // same empty-body and empty-list rules as GetOrderInfo.
                                        e.onNext(data.getResult().get(0));
                                    } else {
                                        e.onNext(null);
                                    }
                                }else{
                                    e.onNext(null);
                                }
                                e.onComplete();
                            }

                            @Override
                            public void onError(Throwable ex, boolean isOnCallback) {
                                if (e != null && !e.isDisposed()) {
                                    e.onError(ex);
                                }
                            }

                            @Override
                            public void onCancelled(Callback.CancelledException cex) {
                                if (e != null && !e.isDisposed()) {
                                    e.onError(cex);
                                }
                            }

                            @Override
                            public void onFinished() {

                            }
                        });
            }
        });
    }
    //商城首页推荐产品
    public io.reactivex.Observable GetRecommendProduct(int CategoryID,int Type) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<List<ShopRecommendBean.ResultBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ShopRecommendBean.ResultBean>> e) throws Exception {
                Http.GetRecommendProduct(CategoryID,Type,
                        new Callback.CommonCallback<String>() {
                            @Override
                            public void onSuccess(String result) {
                                LogUtil.w("onSuccess:" + result);
                                if(!TextUtils.isEmpty(result)) {
                                    ShopRecommendBean data = GsonTools.changeGsonToBean(result, ShopRecommendBean.class);
                                    if (data.getResult() != null && data.getResult().size() > 0) {
                                        // Unlike the two order-info calls, the whole result list
                                        // is passed on, not just its first entry.
                                        e.onNext(data.getResult());
                                    } else {
                                        e.onNext(null);
                                    }
                                }else{
                                    e.onNext(null);
                                }
                                e.onComplete();
                            }

                            @Override
                            public void onError(Throwable ex, boolean isOnCallback) {
                                if (e != null && !e.isDisposed()) {
                                    e.onError(ex);
                                }
                            }

                            @Override
                            public void onCancelled(Callback.CancelledException cex) {
                                if (e != null && !e.isDisposed()) {
                                    e.onError(cex);
                                }
                            }

                            @Override
                            public void onFinished() {

                            }
                        });
            }
        });
    }


    //根据订单号删除订单信息
    public io.reactivex.Observable DelOrderByOrderCode(String OrderCode) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // The delete reply is passed on unparsed. Whether the order was actually removed
                // has to be read from the string by the caller.
                Http.DelOrderByOrderCode(OrderCode,
                        new Callback.CommonCallback<String>() {
                            @Override
                            public void onSuccess(String result) {
                                LogUtil.w("onSuccess:" + result);
                                e.onNext(result);
                                e.onComplete();
                            }

                            @Override
                            public void onError(Throwable ex, boolean isOnCallback) {
                                if (e != null && !e.isDisposed()) {
                                    e.onError(ex);
                                }
                            }

                            @Override
                            public void onCancelled(Callback.CancelledException cex) {
                                if (e != null && !e.isDisposed()) {
                                    e.onError(cex);
                                }
                            }

                            @Override
                            public void onFinished() {

                            }
                        });
            }
        });
    }

}
