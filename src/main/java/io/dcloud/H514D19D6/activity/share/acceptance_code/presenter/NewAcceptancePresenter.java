/*
 * Fetches a profile, a trend list and follow/unfollow results from the server for one user, and
 * reports each outcome to the INewAcceptanceView screen. getdtlist is the gate for the trend list:
 * it goes straight to getdtlist2 for the logged-in user or a cached open setting. Otherwise it
 * first asks the Setting endpoint whether that user's trends may be shown. Every request is bound
 * to the activity's DESTROY event and delivers results on the main thread. The view reference is
 * shared by all callbacks and is cleared in onDestroy.
 */
package io.dcloud.H514D19D6.activity.share.acceptance_code.presenter;

import android.text.TextUtils;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.jalrifen.jcroom.presenters.IBasePresenter;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.share.acceptance_code.entity.AcceptUserBean;
import io.dcloud.H514D19D6.activity.share.acceptance_code.entity.NewDtListBean;
import io.dcloud.H514D19D6.activity.share.acceptance_code.entity.UserSetBean;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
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

public class NewAcceptancePresenter implements IBasePresenter {
    /**
     * Set to null by onDestroy, and each response handler checks it before use. Request building
     * calls getBaseActivity() on it without a check, so no request method may be called after
     * onDestroy.
     */
    private INewAcceptanceView iNewAcceptanceView;

    public NewAcceptancePresenter(INewAcceptanceView iNewAcceptanceView) {
        this.iNewAcceptanceView = iNewAcceptanceView;
    }

    /**
     * 获取用户信息
     *
     * @param status 原样回传给 setUserParams
     */
    public void getUserInfo(int status, String LoginUserId) {
        // Keys and values are matched by position, so values must be added in key order: the
        // LoginUserId argument fills UserID and the id from Util.getUserId() fills LoginUserID.
        String[] keys = {"UserID", "LoginUserID", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(LoginUserId);
        values.add(Util.getUserId() + "");
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed; the
        // request runs on the io scheduler and its result is observed on the main thread.
        Observable.getInstance().GetHttp("revision/UserInfo1", keys, values)
                .compose(iNewAcceptanceView.getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        AcceptUserBean basicsBean = GsonTools.changeGsonToBean(s, AcceptUserBean.class);
                        // Only a ReturnCode of 1 with a non-empty result list reaches the view,
                        // and only the list's first element; other responses and errors are
                        // dropped without any view callback.
                        if (basicsBean.getReturnCode() == 1) {
                            if (basicsBean.getResult() != null && basicsBean.getResult().size() > 0) {
                                if (iNewAcceptanceView != null) {
                                    iNewAcceptanceView.setUserParams(basicsBean.getResult().get(0), status);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    public void getdtlist2(String UserID, int PageIndex, int PageSize) {
        // Nine keys filled in this order: target user, logged-in user, paging, app id, version
        // name, the UMENG_CHANNEL meta-data value, token and timestamp.
        String[] keys = {"UserID", "LoginUserID", "PageIndex", "PageSize", "APPID", "Version", "Channel", "Token", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(UserID);
        values.add(Util.getUserId() + "");
        values.add(PageIndex + "");
        values.add(PageSize + "");
        values.add(Constants.APPID);
        values.add(Util.getVersionName(MyApplication.getContext()));
        values.add(Util.getAppMetaData(MyApplication.getInstance(), "UMENG_CHANNEL"));
        values.add(Util.getUserToken() + "");
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        Observable.getInstance().PostJsonHttp("revision/TrendsList", keys, values)
                .compose(iNewAcceptanceView.getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        NewDtListBean bean = GsonTools.changeGsonToBean(s, NewDtListBean.class);
                        // ReturnCode 1 passes the result list and the server message to
                        // onDatalist; any other code, like a request error below, ends in onfei.
                        if (bean.getReturnCode() == 1) {
                            if (iNewAcceptanceView != null) {
                                iNewAcceptanceView.onDatalist(bean.getResult(), bean.getMessage());
                            }
                        } else {
                            if (iNewAcceptanceView != null) {
                                iNewAcceptanceView.onfei();

                            }

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (iNewAcceptanceView != null) {
                            iNewAcceptanceView.onfei();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads the trend list for UserID, first checking, when needed, whether that user's trends may
     * be shown.
     */
    public void getdtlist(final String UserID, final int PageIndex, final int PageSize) {
        // Viewing one's own list skips the settings check; Objects.equals tolerates a null UserID,
        // which simply fails the match.
        if (Objects.equals(UserID, Util.getUserId() + "")) { //判断是否是自身
            getdtlist2(UserID, PageIndex, PageSize);
            return;
        }
        // A cached row with TrendsOnOff 1 skips the settings request; a null cache or any other
        // value falls through and fetches the settings again.
        if (resultBean != null) {
            if (resultBean.getTrendsOnOff() == 1) {
                getdtlist2(UserID, PageIndex, PageSize);
                return;
            }
        }


        String[] keys = {"UserID", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(UserID + "");
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        Observable.getInstance().GetHttp("revision/Setting", keys, values)
                .compose(iNewAcceptanceView.getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        // An empty response body calls neither getdtlist2 nor onfei, so the view
                        // gets no callback for it.
                        if (!TextUtils.isEmpty(s)) {
                            UserSetBean userSetBean = GsonTools.changeGsonToBean(s, UserSetBean.class);
                            if (userSetBean.getReturnCode() == 1) {
                                if (userSetBean.getResult() != null && userSetBean.getResult().size() > 0) {
                                    UserSetBean.ResultBean bean = userSetBean.getResult().get(0);
                                    // Cached before the null check, so a null first row clears the
                                    // cache and the next call fetches the settings again.
                                    resultBean = bean;
                                    if (bean != null) {
                                        // TrendsOnOff 1 chains into the list request with the same
                                        // arguments; any other value, a null row, an empty result
                                        // list or a ReturnCode other than 1 ends in onfei.
                                        if (bean.getTrendsOnOff() == 1) {
                                            getdtlist2(UserID, PageIndex, PageSize);
                                        } else {
                                            if (iNewAcceptanceView != null) {
                                                iNewAcceptanceView.onfei();//虽然返回成功了
                                            }
                                        }
                                    } else {
                                        if (iNewAcceptanceView != null) {
                                            iNewAcceptanceView.onfei();
                                        }
                                    }
                                } else {
                                    if (iNewAcceptanceView != null) {
                                        iNewAcceptanceView.onfei();
                                    }
                                }
                            } else {
                                if (iNewAcceptanceView != null) {
                                    iNewAcceptanceView.onfei();
                                }

                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (iNewAcceptanceView != null) {
                            iNewAcceptanceView.onfei();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * focus = FocusNew 时添加关注，其他值取消关注
     */
    public void Focus(String focus, String FocusUserID) {
        // The view supplies the dialog's fragment manager and the lifecycle binding, so nothing is
        // sent once onDestroy has cleared it.
        if (iNewAcceptanceView == null) {
            return;
        }
        Util.showDialog(iNewAcceptanceView.getBaseActivity().getSupportFragmentManager());
        // The action name becomes the endpoint path, e.g. focus "FocusNew" gives
        // "revision/FocusNew".
        String url = "revision/" + focus;
        String[] requestKey;

        // FocusNew adds Channel and SerialNo. Their values "2" and "0" go between FocusUserID and
        // TimeStamp so each value stays aligned with its key. FocusNew gives five values [userId,
        // FocusUserID, "2", "0", timestamp]; any other action gives three.
        if (focus.equals("FocusNew")) {
            requestKey = new String[]{"UserID", "FocusUserID", "Channel", "SerialNo", "TimeStamp"};
        } else {
            requestKey = new String[]{"UserID", "FocusUserID", "TimeStamp"};
        }

        List<String> params = new ArrayList<>();

        params.add(Util.getUserId() + "");
        params.add(FocusUserID);

        if (focus.equals("FocusNew")) {
            params.add("2");
            params.add("0");
        }

        params.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        Observable
                .getInstance()
                .GetHttp(url, requestKey, params)
                .compose(iNewAcceptanceView.getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        // The dialog shown before the request is dismissed first, here and in
                        // onError, so it closes even for an empty body.
                        Util.dismissLoading();
                        if (TextUtils.isEmpty(s)) {
                            return;
                        }
                        BasicsBean basicsBean = GsonTools.changeGsonToBean(s, BasicsBean.class);
                        if (basicsBean.getReturnCode() == 1) {
                            if (iNewAcceptanceView != null) {
                                // The button state follows the action that was sent, not a
                                // response field: a successful FocusNew marks followed, any other
                                // successful action marks unfollowed.
                                if (focus.equals("FocusNew")) {
                                    iNewAcceptanceView.setFollowBtn(true);//已关注
                                } else {
                                    iNewAcceptanceView.setFollowBtn(false);//取消关注
                                }
                            }
                        }
                        // The server message is toasted whatever the ReturnCode, so a refused
                        // request is reported only through this toast.
                        ToastUtils.showShort(basicsBean.getMessage());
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

    private void getUserSet1() {
        String[] key = {"UserID", "TimeStamp"};
        List<String> value = new ArrayList<>();
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        Observable
                .getInstance()
                .GetHttp("revision/Setting", key, value)
                .compose(iNewAcceptanceView.getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        if (TextUtils.isEmpty(s)) {
                            return;
                        }
                        UserSetBean userSetBean = GsonTools.changeGsonToBean(s, UserSetBean.class);
                        if (userSetBean.getReturnCode() == 1) {
                            if (userSetBean.getResult() != null && userSetBean.getResult().size() > 0) {
                                UserSetBean.ResultBean bean = userSetBean.getResult().get(0);
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * First settings row from getdtlist's latest Setting response, read on later getdtlist calls;
     * starts null.
     */
    private UserSetBean.ResultBean resultBean;
    private int IsCloseBtn = 0;

    @Override
    public void onDestroy() {
        // With the reference gone, pending callbacks see null and skip their view updates.
        iNewAcceptanceView = null;
    }

    /**
     * Implemented by the screen; callbacks arrive on the main thread because every request
     * observes on AndroidSchedulers.mainThread().
     */
    public interface INewAcceptanceView {
        /**
         * 刷新控件
         *
         * @param status getUserInfo 传入的状态
         */
        void setUserParams(AcceptUserBean.ResultBean resultBean, int status);


        void tvBottom(int type);


        void onDatalist(List<NewDtListBean.ResultDTO> resultBeans, String text);

        /**
         * Called when the trend list cannot be shown: a refused or failed list request, trends
         * switched off, an empty or refused settings response, or a settings error.
         */
        void onfei();

        void setFollowBtn(boolean isFollow);

        /**
         * Supplies the activity for the lifecycle binding and the dialog's fragment manager, so it
         * must return a live activity whenever a request is issued.
         */
        BaseActivity getBaseActivity();

    }
}
