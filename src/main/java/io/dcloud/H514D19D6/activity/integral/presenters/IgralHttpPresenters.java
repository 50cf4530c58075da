/*
 * Loads the sign-in screen's points, sign-in record and task list as soon as it is built, and
 * hands the parsed results to SignInActivity setters. Each request sends UserID and TimeStamp
 * through the shared Observable on an IO thread and is handled on the main thread. Its Disposable
 * is added to the caller's CompositeDisposable. dispRuslt parses each reply twice, first as
 * BasicsBean for ReturnCode, then as the entity that matches the url. Only SelectUserIntegral
 * opens the loading dialog, but every request hides it when it completes or fails.
 */
package io.dcloud.H514D19D6.activity.integral.presenters;

import android.text.TextUtils;

import io.dcloud.H514D19D6.activity.integral.SignInActivity;
import io.dcloud.H514D19D6.activity.integral.entity.UserIntegralEt;
import io.dcloud.H514D19D6.activity.integral.entity.UserSigninEt;
import io.dcloud.H514D19D6.activity.integral.entity.UserTaskEt;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.LogUtil;

public class IgralHttpPresenters {

    SignInActivity activity;
    CompositeDisposable compositeDisposable;

    /**
     * Requests start inside the constructor, so the activity must be able to show a dialog and
     * accept results by then. The three requests run at once, and their replies may arrive in any
     * order.
     */
    public IgralHttpPresenters(SignInActivity activity, CompositeDisposable compositeDisposable) {
        this.compositeDisposable = compositeDisposable;
        this.activity = activity;
        SelectUserIntegral();//积分信息
        SelectUserSignin();//用户签到信息
        SelectUserTask();//任务列表
    }

    /**
     * 获取用户积分
     */
    public void SelectUserIntegral() {
        // The dialog is shown once, here. Whichever of the three requests finishes or fails first
        // dismisses it, which may happen before the points reply arrives.
        Util.showDialog(activity.getSupportFragmentManager());
        String url = "share/" + "SelectUserIntegral";
        // keys[i] is sent with value.get(i), so the two lists must stay in the same order.
        String[] keys = {"UserID", "TimeStamp"};
        List<String> value = new ArrayList<>();
        value.add(Util.getUserId() + "");
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp(url, keys, value);
    }

    /**
     * 获取用户任务列表
     */
    public void SelectUserTask() {
        String url = "share/" + "SelectUserTask";
        String[] keys = {"UserID", "TimeStamp"};
        List<String> value = new ArrayList<>();
        value.add(Util.getUserId() + "");
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp(url, keys, value);
    }

    /**
     * 获取用户签到信息
     */
    public void SelectUserSignin() {
        String url = "share/" + "SelectUserSignin";
        String[] keys = {"UserID", "TimeStamp"};
        List<String> value = new ArrayList<>();
        value.add(Util.getUserId() + "");
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp(url, keys, value);
    }


    /**
     * 处理接口返回数据
     */
    private void dispRuslt(String url, String result) {
        try {
            // This first parse reads only the ReturnCode and message that every reply shares.
            BasicsBean resultBean = GsonTools.changeGsonToBean(result, BasicsBean.class);
            if (resultBean.getReturnCode() == 1) {
                // The url decides which entity to parse, and none of the three names contains
                // another.
                if (url.contains("SelectUserIntegral")) { //用户积分
                    UserIntegralEt userIntegralEt = GsonTools.changeGsonToBean(result,
                            UserIntegralEt.class);
                    // A null or empty result list returns without calling the activity, so the
                    // screen keeps its earlier values.
                    if (userIntegralEt.getResult() == null || userIntegralEt.getResult().size() <= 0) {
                        return;
                    }
                    // Only the first points record is passed on, while the task and sign-in
                    // branches pass the whole entity.
                    activity.setUserIntegral(userIntegralEt.getResult().get(0));
                } else if (url.contains("SelectUserTask")) {//任务列表
                    UserTaskEt userTaskEt = GsonTools.changeGsonToBean(result,
                            UserTaskEt.class);
                    if (userTaskEt.getResult() == null || userTaskEt.getResult().size() <= 0) {
                        return;
                    }
                    activity.setUserTaskList(userTaskEt);
                } else if (url.contains("SelectUserSignin")) {//签到列表
                    UserSigninEt userSigninEt = GsonTools.changeGsonToBean(result,
                            UserSigninEt.class);
                    if (userSigninEt.getResult() == null || userSigninEt.getResult().size() <= 0) {
                        return;
                    }
                    activity.setUserSignin(userSigninEt);
                }

            } else {
                // A failed ReturnCode shows the server's message as a toast.
                ToastUtils.showShort(resultBean.getMessage());
            }
        } catch (Exception e) {
            // Parse or handling errors are caught and logged here rather than passed on.
            LogUtil.e("接口错误：" + e.getMessage());
        }

    }

    private void GetHttp(String url, String[] keys, List<String> values) {
        io.reactivex.Observable<String> observable = Observable.getInstance()
                .GetHttp(url, keys, values);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(String result) {
                        // An empty body is dropped, so the activity setters are not called.
                        if (!TextUtils.isEmpty(result))
                            dispRuslt(url, result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Hiding the dialog here too keeps a failed request from leaving the
                        // loading dialog on screen.
                        Util.dismissLoading();
                        LogUtil.e("接口错误：" + e.getMessage());
                        ToastUtils.showShort("网络请求失败，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Util.dismissLoading();
                    }
                });
    }

}
