package io.dcloud.H514D19D6.http;
import io.dcloud.H514D19D6.activity.user.account.bean.CouponBean;
import io.dcloud.H514D19D6.activity.user.account.bean.HisCouponBean;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import java.util.List;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;

/**
 * Adapts the callback-based Http requests to RxJava. Every method returns an untyped Observable
 * built with create(), so each subscription sends a new request. No scheduler is applied here, so
 * values arrive on whichever thread runs the callback. Unless a method says otherwise, the raw
 * response body is emitted once and the stream then completes. Such a body is passed on even when
 * the server reports a failure inside it, so the subscriber must check it.
 */
public class Observable {
    //预计完成时间
    public io.reactivex.Observable EstimatedTime() {
        // Emits the estimated-time response unparsed; reading it is left to the subscriber.
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                Http.EstimatedTime(new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // The single value must come before onComplete. Once the stream has
                        // completed, a later onNext is dropped.
                        e.onNext(result);
                        e.onComplete();
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // After the subscriber disposes, RxJava 2 passes onError from a create()
                        // emitter to RxJavaPlugins.onError, which by default rethrows it as an
                        // undeliverable exception. This guard stops a late network failure from
                        // doing that. onNext and onComplete after disposal are simply dropped, so
                        // onSuccess needs no guard.
                        if (e != null && !e.isDisposed()) {
                            e.onError(ex);
                        }
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        if (e != null && !e.isDisposed()) {
                            // Cancellation is reported as an error, not as completion, so
                            // subscribers receive the CancelledException in onError.
                            e.onError(cex);
                        }
                    }

                    // Left empty because every outcome already ends the stream in onSuccess,
                    // onError or onCancelled.
                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }


    //首页最近搜索
    public io.reactivex.Observable GetListKeywordStatus() {
        // Emits the body unparsed, like EstimatedTime.
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter1) throws Exception {
                Http.GetListKeywordStatus(new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        emitter1.onNext(result);
                        emitter1.onComplete();
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (emitter1 != null && !emitter1.isDisposed()) {
                            emitter1.onError(ex);
                        }
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        if (emitter1 != null && !emitter1.isDisposed()) {
                            emitter1.onError(cex);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }

    public io.reactivex.Observable Invitation(String IsPublish) {
            return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> emitter1) throws Exception {
                    // IsPublish is forwarded as the string it was given; this wrapper does not
                    // check it.
                    Http.Invitation(IsPublish,new Callback.CommonCallback<String>() {
                        @Override
                        public void onSuccess(String result) {
                            emitter1.onNext(result);
                            emitter1.onComplete();
                        }

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {
                            if (emitter1 != null && !emitter1.isDisposed()) {
                                emitter1.onError(ex);
                            }
                        }

                        @Override
                        public void onCancelled(CancelledException cex) {
                            if (emitter1 != null && !emitter1.isDisposed()) {
                                emitter1.onError(cex);
                            }
                        }

                        @Override
                        public void onFinished() {

                        }
                    });
                }
            });
    }

    public io.reactivex.Observable InsertInvite(String IsPublish) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter1) throws Exception {
                // Same wrapping as Invitation. Both take IsPublish but call different Http
                // endpoints, so the two are not interchangeable.
                Http.InsertInvite(IsPublish,new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        emitter1.onNext(result);
                        emitter1.onComplete();
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (emitter1 != null && !emitter1.isDisposed()) {
                            emitter1.onError(ex);
                        }
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        if (emitter1 != null && !emitter1.isDisposed()) {
                            emitter1.onError(cex);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }



    //新增工单
    public io.reactivex.Observable ChoosePubTicketNew(String GroomAge, String Weight, String StartCityStr, String EndCityStr, String ServiceDateTime, String UseCategory, String FeederInfo, String Remark, String IsQuick) {
        return io.reactivex.Observable.create(emitter -> {
            Http.ChoosePubTicketNew(GroomAge, Weight, StartCityStr, EndCityStr, ServiceDateTime, UseCategory, FeederInfo, Remark, IsQuick, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    // The body is accepted in two shapes. If it is a JSON object whose "success"
                    // key is present and true, the whole body is emitted with every double quote
                    // removed. For example {"success":true,"no":"T01"} becomes
                    // {success:true,no:T01}, which is no longer valid JSON. The key is checked
                    // first so a body without "success" never reaches getBoolean.
                    if (GsonTools.toJsonObject(result).containsKey("success") && GsonTools.toJsonObject(result).getBoolean("success")){
                        emitter.onNext(result.replace("\"",""));
                        emitter.onComplete();
                        // Returning here stops the same body from also being parsed as a
                        // NormalResultBean after the stream has already completed.
                        return;
                    }
                    // A body whose "success" is false or missing is not treated as a failure by
                    // that alone. It is parsed again here and judged by its returnCode.
                    NormalResultBean bean = GsonTools.changeGsonToBean(result,NormalResultBean.class);
                    if(bean ==null){
                        return;
                    }
                    // A returnCode of 1 is the only success in this shape. Any other code ends the
                    // stream with an error and emits no value.
                    if (bean.getReturnCode() != 1 ) {
                        // The error type matters to subscribers. LOGIN_BE_ERROR,
                        // SOS_MAX_ERROR_IS_SURE and UN_SOS_ERROR arrive as a LoginException
                        // carrying the code. NO_SOS_ERROR and SOS_MAX_ERROR arrive as a plain
                        // Exception whose message is the code in decimal text. Every other code
                        // carries the server's message. So a subscriber tests the exception type
                        // for the first group and compares the message string for the second.
                        if (bean.getReturnCode() == CommonCode.LOGIN_BE_ERROR){
                            emitter.onError(new LoginException(bean.getReturnCode()));
                        }else if (bean.getReturnCode() == CommonCode.NO_SOS_ERROR){
                            emitter.onError(new Exception(String.valueOf(bean.getReturnCode())));
                        }else if (bean.getReturnCode() == CommonCode.SOS_MAX_ERROR){
                            emitter.onError(new Exception(String.valueOf(bean.getReturnCode())));
                        }else if (bean.getReturnCode() == CommonCode.SOS_MAX_ERROR_IS_SURE){
                            emitter.onError(new LoginException(CommonCode.SOS_MAX_ERROR_IS_SURE));
                        }else if (bean.getReturnCode() == CommonCode.UN_SOS_ERROR){
                            emitter.onError(new LoginException(CommonCode.UN_SOS_ERROR));
                        }else
                        {
                            emitter.onError(new Exception(bean.getMessage()));
                        }
                        return;
                    }
                    // Reached only with returnCode 1. The value emitted is the bean's result, not
                    // the raw body as in the first branch.
                    emitter.onNext(bean.getResult());
                    emitter.onComplete();
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    if (emitter != null && !emitter.isDisposed()) {
                        emitter.onError(ex);
                    }
                }

                @Override
                public void onCancelled(CancelledException cex) {
                    if (emitter != null && !emitter.isDisposed()) {
                        emitter.onError(cex);
                    }
                }

                @Override
                public void onFinished() {
                }
            });
        });
    }

    //新增工单
    public io.reactivex.Observable ChoosePubTicketNew5(String GroomAge, String Weight, String StartCityStr, String EndCityStr, String ServiceDateTime, String UseCategory, String FeederInfo, String Remark, String IsQuick) {
        // Same response handling and code mapping as ChoosePubTicketNew; only the Http call
        // differs. A change to the mapping has to be made in all three ticket-publishing methods
        // alike, or subscribers will see different errors for the same code.
        return io.reactivex.Observable.create(emitter -> {
            Http.ChoosePubTicketNew5(GroomAge, Weight, StartCityStr, EndCityStr, ServiceDateTime, UseCategory, FeederInfo, Remark, IsQuick, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    if (GsonTools.toJsonObject(result).containsKey("success") && GsonTools.toJsonObject(result).getBoolean("success")){
                        emitter.onNext(result.replace("\"",""));
                        emitter.onComplete();
                        return;
                    }
                    NormalResultBean bean = GsonTools.changeGsonToBean(result,NormalResultBean.class);
                    if(bean ==null){
                        return;
                    }
                    if (bean.getReturnCode() != 1 ) {
                        if (bean.getReturnCode() == CommonCode.LOGIN_BE_ERROR){
                            emitter.onError(new LoginException(bean.getReturnCode()));
                        }else if (bean.getReturnCode() == CommonCode.NO_SOS_ERROR){
                            emitter.onError(new Exception(String.valueOf(bean.getReturnCode())));
                        }else if (bean.getReturnCode() == CommonCode.SOS_MAX_ERROR){
                            emitter.onError(new Exception(String.valueOf(bean.getReturnCode())));
                        }else if (bean.getReturnCode() == CommonCode.SOS_MAX_ERROR_IS_SURE){
                            emitter.onError(new LoginException(CommonCode.SOS_MAX_ERROR_IS_SURE));
                        }else if (bean.getReturnCode() == CommonCode.UN_SOS_ERROR){
                            emitter.onError(new LoginException(CommonCode.UN_SOS_ERROR));
                        }else
                        {
                            emitter.onError(new Exception(bean.getMessage()));
                        }
                        return;
                    }
                    emitter.onNext(bean.getResult());
                    emitter.onComplete();
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    if (emitter != null && !emitter.isDisposed()) {
                        emitter.onError(ex);
                    }
                }

                @Override
                public void onCancelled(CancelledException cex) {
                    if (emitter != null && !emitter.isDisposed()) {
                        emitter.onError(cex);
                    }
                }

                @Override
                public void onFinished() {
                }
            });
        });
    }
    //聊天入住
    public io.reactivex.Observable ChoosePubTicketChat(String GroomAge, String GroomCount, String StartCityStr, String EndCityStr, String ServiceDateTime, String UseCategory, String FeederInfo, String Remark) {
        // Same handling as ChoosePubTicketNew. The arguments differ: GroomCount takes the place of
        // Weight, and there is no IsQuick.
        return io.reactivex.Observable.create(emitter -> {
            Http.ChoosePubTicketChat(GroomAge, GroomCount, StartCityStr, EndCityStr, ServiceDateTime, UseCategory, FeederInfo, Remark, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    if (GsonTools.toJsonObject(result).containsKey("success") && GsonTools.toJsonObject(result).getBoolean("success")){
                        emitter.onNext(result.replace("\"",""));
                        emitter.onComplete();
                        return;
                    }
                    NormalResultBean bean = GsonTools.changeGsonToBean(result,NormalResultBean.class);
                    if(bean ==null){
                        return;
                    }
                    if (bean.getReturnCode() != 1 ) {
                        if (bean.getReturnCode() == CommonCode.LOGIN_BE_ERROR){
                            emitter.onError(new LoginException(bean.getReturnCode()));
                        }else if (bean.getReturnCode() == CommonCode.NO_SOS_ERROR){
                            emitter.onError(new Exception(String.valueOf(bean.getReturnCode())));
                        }else if (bean.getReturnCode() == CommonCode.SOS_MAX_ERROR){
                            emitter.onError(new Exception(String.valueOf(bean.getReturnCode())));
                        }else if (bean.getReturnCode() == CommonCode.SOS_MAX_ERROR_IS_SURE){
                            emitter.onError(new LoginException(CommonCode.SOS_MAX_ERROR_IS_SURE));
                        }else if (bean.getReturnCode() == CommonCode.UN_SOS_ERROR){
                            emitter.onError(new LoginException(CommonCode.UN_SOS_ERROR));
                        }else
                        {
                            emitter.onError(new Exception(bean.getMessage()));
                        }
                        return;
                    }
                    emitter.onNext(bean.getResult());
                    emitter.onComplete();
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    if (emitter != null && !emitter.isDisposed()) {
                        emitter.onError(ex);
                    }
                }

                @Override
                public void onCancelled(CancelledException cex) {
                    if (emitter != null && !emitter.isDisposed()) {
                        emitter.onError(cex);
                    }
                }

                @Override
                public void onFinished() {
                }
            });
        });
    }


    //可选热毛
    public io.reactivex.Observable Ticket() {

        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                Http.Ticket(new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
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
                    public void onCancelled(CancelledException cex) {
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

    //分页获取历史热毛
    public io.reactivex.Observable HistoryTicket(int pageIndex, int pageSize) {
        // Unlike the other methods, this one parses the body and emits the List<CouponBean> from
        // the result field, not the raw string.
        return io.reactivex.Observable.create(new ObservableOnSubscribe<List<CouponBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<CouponBean>> emitter) throws Exception {
                // The order here is pageIndex then pageSize, the reverse of MailList. Both are
                // forwarded to Http in the order received.
                Http.HistoryTicket(pageIndex, pageSize, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        HisCouponBean bean = GsonTools.changeGsonToBean(result, HisCouponBean.class);
                        // With returnCode 1 the list is emitted. LOGIN_BE_ERROR becomes a
                        // LoginException with that code. Any other code, or a body that does not
                        // parse, becomes an Exception carrying the server message, or an empty
                        // message when there is no bean.
                        if (bean != null && bean.getReturnCode() == 1) {
                            emitter.onNext(bean.getResult());
                            emitter.onComplete();
                        }else if(bean != null && bean.getReturnCode() == CommonCode.LOGIN_BE_ERROR){
                            if (emitter != null){
                                emitter.onError(new LoginException(CommonCode.LOGIN_BE_ERROR));
                            }
                        }else {
                            if (emitter != null){
                                emitter.onError(new Exception(bean == null ? "" : bean.getMessage()));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(ex);
                        }
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        emitter.onError(cex);
                    }

                    @Override
                    public void onFinished() {
                    }
                });
            }
        });
    }


    //正在抢的热毛
    public io.reactivex.Observable ChooseAcceptTicket(String SerialNo) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // SerialNo is forwarded unchanged and the reply is emitted raw.
                Http.ChooseAcceptTicket(SerialNo, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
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
                    public void onCancelled(CancelledException cex) {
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

    //发票信息
    public io.reactivex.Observable InvoiceImg() {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // Emits the raw body. Any image reference in it is left for the subscriber to
                // read.
                Http.InvoiceImg(new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        emitter.onNext(result);
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(ex);
                        }
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(cex);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }


    //广告
    public io.reactivex.Observable Sider() {

        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                Http.Sider(new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // The full body is logged at warn level before it is emitted. Sider1 and
                        // EnterPage do the same, so large replies also end up in the log.
                        LogUtil.w("result;"+result);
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
                    public void onCancelled(CancelledException cex) {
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

    //新广告
    public io.reactivex.Observable Sider1() {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // Same wrapping as Sider but calls a different Http endpoint. Subscribers of the
                // two must each parse their own reply.
                Http.Sider1(new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        LogUtil.w("result;" + result);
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
                    public void onCancelled(CancelledException cex) {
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

    /**
     * Emits the raw reply and logs it at warn level. Choosing a page from it is left to the
     * subscriber.
     */
    public io.reactivex.Observable EnterPage() {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                Http.EnterPage(new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        LogUtil.w("判断用户类型 选择进入页面:"+result);
                        emitter.onNext(result);
                        emitter.onComplete();
                    }


                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(ex);
                        }
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(cex);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }

    public io.reactivex.Observable StartPage() {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // Emits the raw reply with no logging or parsing.
                Http.StartPage(new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        emitter.onNext(result);
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(ex);
                        }
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(cex);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }

    public io.reactivex.Observable UserOnline()   {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // No arguments are sent from here. Each subscription sends one request and emits
                // its reply.
                Http.UserOnline(new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        emitter.onNext(result);
                        emitter.onComplete();
                    }


                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(ex);
                        }
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(cex);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }



    /**
     * The order is pageSize then pageIndex, the reverse of HistoryTicket. Both are plain ints, so
     * a swapped call still compiles and requests the wrong page.
     */
    public io.reactivex.Observable MailList(String CreateUserID, final int pageSize, final int pageIndex) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                Http.MailList(CreateUserID, pageSize, pageIndex, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        e.onNext(result);
                        e.onComplete();
                    }


                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (e != null && !e.isDisposed()){
                            e.onError(ex);
                        }
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        if (e != null && !e.isDisposed()){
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

    public io.reactivex.Observable UnReadCount() {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // Emits the count reply as a raw string. Any numeric parsing is up to the
                // subscriber.
                Http.UnReadCount(new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        e.onNext(result);
                        e.onComplete();
                    }
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (e != null && !e.isDisposed()){
                            e.onError(ex);
                        }
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        if (e != null && !e.isDisposed()){
                            e.onError(cex);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });}

    public io.reactivex.Observable ClearUnReadCount() {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // The reply is emitted raw, so a subscriber that needs the new count must read it
                // from the body or request it again.
                Http.ClearUnReadCount(new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        e.onNext(result);
                        e.onComplete();
                    }


                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (e != null && !e.isDisposed()){
                            e.onError(ex);
                        }
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        if (e != null && !e.isDisposed()){
                            e.onError(cex);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });}

    public io.reactivex.Observable ClearUnReadCountSN(String SN) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // Takes an SN and is otherwise wrapped the same way as ClearUnReadCount.
                Http.ClearUnReadCountSN(SN, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        e.onNext(result);
                        e.onComplete();
                    }


                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (e != null && !e.isDisposed()){
                            e.onError(ex);
                        }
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        if (e != null && !e.isDisposed()){
                            e.onError(cex);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });}

    public io.reactivex.Observable OrderMsgList() {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // Emits the raw list reply. Paging is not supported by this call.
                Http.OrderMsgList(new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        e.onNext(result);
                        e.onComplete();
                    }



                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (e != null && !e.isDisposed()){
                            e.onError(ex);
                        }
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        if (e != null && !e.isDisposed()){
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


    //手动推送
    public io.reactivex.Observable PushMsg(String Title, String Content, String Para) {

        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // Title, Content and Para are forwarded as given. The reply is not checked here,
                // so a push the server rejects still arrives through onNext.
                Http.PushMsg(Title, Content, Para, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        e.onNext(result);
                        e.onComplete();
                    }



                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (e != null && !e.isDisposed()){
                            e.onError(ex);
                        }
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        if (e != null && !e.isDisposed()){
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

    //获取自动结算时间
    public io.reactivex.Observable GetAutoSettleHour(String GameID, String PType) {

        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // GameID and PType are forwarded unchanged. The reply is emitted raw, so the
                // subscriber extracts the hour value itself.
                Http.GetAutoSettleHour(GameID, PType, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        e.onNext(result);
                        e.onComplete();
                    }


                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (e != null && !e.isDisposed()){
                            e.onError(ex);
                        }
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        if (e != null && !e.isDisposed()){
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
