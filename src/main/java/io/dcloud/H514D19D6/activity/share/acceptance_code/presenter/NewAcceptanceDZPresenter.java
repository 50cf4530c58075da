/*
 * Sends like and unlike requests for a post and fetches a reward breakdown, reporting results back
 * through the nested view interface. Each request fills a key array and a value list in the same
 * order and posts them through the shared http Observable. The call runs on an io thread, delivers
 * on the main thread and is bound to the activity's DESTROY event. A ReturnCode of 1 leads to a
 * view callback, any other code shows the server Message as a toast, and parse or network errors
 * go to onCommentfei.
 */
package io.dcloud.H514D19D6.activity.share.acceptance_code.presenter;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.jalrifen.jcroom.presenters.IBasePresenter;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.bean.BountyDetail2;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SendMessageUtil;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public class NewAcceptanceDZPresenter implements IBasePresenter {
    /**
     * Set in the constructor and cleared by onDestroy; every response handler checks it for null
     * before calling the view.
     */
    private INewAcceptanceDZView iNewAcceptanceView;

    /**
     * Callbacks the host implements: onresultList receives the joined reward text, onzdok a
     * successful like toggle with its row index, onCommentfei any failure, and getBaseActivity
     * supplies the lifecycle each request is bound to.
     */
    public interface INewAcceptanceDZView {

        void onresultList(String value);

        void onzdok(boolean isdz, int index);

        void onCommentfei();

        BaseActivity getBaseActivity();
    }

    /**
     * Set true after the first like notification is sent and never reset, so each presenter sends
     * at most one such message however many likes succeed.
     */
    private boolean isshowdz = false;
    /**
     * Row index echoed back in onzdok. Only the four-argument ZanTrends overload updates it, so
     * the three-argument form reports whatever index was stored last, which is 0 initially.
     */
    private int indexcp = 0;
    public NewAcceptanceDZPresenter(INewAcceptanceDZView iNewAcceptanceView) {
        this.iNewAcceptanceView = iNewAcceptanceView;
    }

    /**
     * Stores the row index and then delegates. The index is read later in the response handler, so
     * a second call made before the first response arrives overwrites it.
     */
    public void ZanTrends(String id, boolean isdz, int indexcp, String azid) {
        this.indexcp = indexcp;
        ZanTrends(id, isdz, azid);
    }

    /**
     * 认领点赞
     */
    public void ZanTrends(String id, final boolean isdz, final String azid) {
        // isdz is the liked state before the request: true posts the cancel endpoint and false
        // posts the like endpoint. For example, isdz=false posts revision/ZanTrends, and on
        // success the view gets onzdok(false, indexcp).
        String url = "";
        if (isdz) {
            url = "revision/CancelZanTrends";
        } else {
            url = "revision/ZanTrends";
        }
        String[] keys = new String[]{"ID", "UserID", "APPID", "Version",
                "Channel", "Token", "TimeStamp"};
        // Values are added in the same order as keys, one per key, so adding, removing or
        // reordering a key needs the matching change here.
        List<String> list = new ArrayList<>();
        list.add("" + id);
        list.add("" + Util.getUserId());
        list.add(Constants.APPID);
        list.add(Util.getVersionName(MyApplication.getContext()));
        list.add(Util.getAppMetaData(MyApplication.getInstance(), "UMENG_CHANNEL"));
        list.add("" + Util.getUserToken());
        // Timestamp in seconds, derived from the current date string.
        list.add("" +  TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        // Must not be called after onDestroy, because the view field is dereferenced here without
        // a null check.
        Observable.getInstance()
                .PostJsonHttp(url, keys, list)
                .compose(this.iNewAcceptanceView.getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String value) {
                        // Dismisses the loading dialog before parsing, so it closes on every
                        // outcome: success, error code or parse failure.
                        Util.dismissLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(value);
                            int state = jsonObject.getInt("ReturnCode");
                            if (state == 1) {
                                if (iNewAcceptanceView != null) {
                                    if (isdz) {
                                        ToastUtils.showLong("取消点赞成功");
                                    } else {

                                        // The notification goes to azid only on this presenter's
                                        // first successful like, and only when azid differs from
                                        // the current user's id as a string. Liking one's own post
                                        // therefore sends nothing.
                                        if (!isshowdz) {
                                            if (!Objects.equals(Util.getUserId() + "", azid)) {
                                                isshowdz = true;
                                                SendMessageUtil.sendAcceptanceSysMessage(azid);
                                            }
                                        }

                                        ToastUtils.showLong("点赞成功");
                                    }
                                    // Passes the state as it was before the request, not the new
                                    // one, for both like and unlike.
                                    iNewAcceptanceView.onzdok(isdz, indexcp);
                                }
                            } else {
                                // Any code other than 1 only shows the server Message; no view
                                // callback is made.
                                ToastUtils.showLong("" + jsonObject.getString("Message"));
                            }

                        } catch (Exception e) {
                            // A malformed body, or a ReturnCode key that is absent or not a
                            // number, makes org.json throw and lands here.
                            if (iNewAcceptanceView != null) {
                                iNewAcceptanceView.onCommentfei();
                            }
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and stream errors also dismiss the dialog and use the same
                        // failure callback as parse errors.
                        Util.dismissLoading();
                        if (iNewAcceptanceView != null) {
                            iNewAcceptanceView.onCommentfei();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 获取赏金明细
     */
    public void rewardDetail(String serialNo) {
        // Posts order/RewardDetail for one serial number and hands the view a single
        // newline-joined string of the matching entries.
        String[] keys = new String[]{"UserID", "SerialNo", "APPID", "Version",
                "Channel", "Token", "TimeStamp"};
        List<String> list = new ArrayList<>();
        list.add("" + Util.getUserId());
        list.add(serialNo);
        list.add(Constants.APPID);
        list.add(Util.getVersionName(MyApplication.getContext()));
        list.add(Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"));
        list.add(Util.getUserToken());
        list.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        Observable.getInstance()
                .PostJsonHttp("order/RewardDetail", keys, list)
                .compose(this.iNewAcceptanceView.getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String value) {
                        Util.dismissLoading();
                        try {
                            // Gson maps the body to BountyDetail2. A malformed body or a null
                            // Result list throws inside the try and is reported through
                            // onCommentfei.
                            BountyDetail2 orderEntity = GsonTools.changeGsonToBean(value,
                                    BountyDetail2.class);
                            int state = orderEntity.getReturnCode();
                            if (state == 1) {
                                if (iNewAcceptanceView != null) {
                                    String strings = "";

                                    List<BountyDetail2.Result> result = orderEntity.getResult();
                                    for (int i = 0; i < result.size(); i++) {
                                        // Only order types 12 and 16 are collected, one line each.
                                        // For example, two matching values A and B give
                                        // "完成A\n完成B". If nothing matches, the view gets an empty
                                        // string.
                                        if (result.get(i).getOrderType() == 12 || result.get(i).getOrderType() ==
                                                16) {
                                            strings += "完成" + result.get(i).getValue() + "\n";
                                        }
                                    }
                                    // Drops the trailing newline left by the loop; the length
                                    // guard keeps substring from running on an empty string.
                                    if (strings.length() > 0) {
                                        strings = strings.substring(0, strings.length() - 1);
                                    }

                                    iNewAcceptanceView.onresultList(strings);
                                }
                            } else {
                                // Concatenating with an empty string turns a null message into the
                                // text "null" rather than passing null on.
                                String msg = "" + orderEntity.getMessage();
                                ToastUtils.showLong("" + msg);
                            }
                        } catch (Exception e) {
                            if (iNewAcceptanceView != null) {
                                iNewAcceptanceView.onCommentfei();
                            }
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                        if (iNewAcceptanceView != null) {
                            iNewAcceptanceView.onCommentfei();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    @Override
    public void onDestroy() {
        // After this, pending handlers skip the view, and no new request may be started because
        // each one dereferences the view.
        this.iNewAcceptanceView = null;
    }


}
