/*
 * Drives a post detail screen through the "revision/..." trend endpoints: it loads the post, pages
 * of its comments and child comments, and deletes, pins or unpins the post, reporting each result
 * through the INewAcceptanceView callbacks. Every request pairs an array of parameter names with a
 * list of values in the same order. It sends them through the shared Observable client, ties the
 * stream to the view's activity so it ends at DESTROY, works on the io scheduler and delivers on
 * the main thread. getUserInfo(String, int) checks the user's grade, VIP and trainer flags, then
 * either shows a level dialog or calls TopTrends/CancelTopTrends. onDestroy clears the view, so
 * the callbacks null-check it, and the isjzg flag allows only one child-list request at a time.
 */
package io.dcloud.H514D19D6.activity.share.acceptance_code.presenter;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.jalrifen.jcroom.presenters.IBasePresenter;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.medal.dialog.MedalSingleShowDialog;
import io.dcloud.H514D19D6.activity.medal.entity.UserAchieveMedalModel;
import io.dcloud.H514D19D6.activity.share.acceptance_code.entity.AcceptUserBean;
import io.dcloud.H514D19D6.activity.share.acceptance_code.entity.NewDtListBean;
import io.dcloud.H514D19D6.activity.share.acceptance_code.entity.PlAcceptanceModel;
import io.dcloud.H514D19D6.activity.share.acceptance_code.pop.AcceptancesLeveDialog;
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

import org.json.JSONObject;

public class NewAcceptanceDetailsPresenter implements IBasePresenter {
    /**
     * Set to null by onDestroy. Response handlers check it, but each request method calls
     * getBaseActivity() on it while building the stream, so those methods must be called before
     * onDestroy.
     */
    private INewAcceptanceView iNewAcceptanceView;
    private int IsCloseBtn = 0;
    /**
     * True while a child-comment request is in flight. getTrendsCommentChildList returns at once
     * while it is set, and its onNext and onError clear it.
     */
    private boolean isjzg = false;

    public NewAcceptanceDetailsPresenter(INewAcceptanceView iNewAcceptanceView) {
        this.iNewAcceptanceView = iNewAcceptanceView;
    }

    /**
     * Callbacks used by the presenter: onData, onDataPlist and ondataChildList receive parsed
     * results, onDelTrends and topTrends confirm actions, onfei reports a failed load, and
     * getBaseActivity supplies the lifecycle and fragment manager.
     */
    public interface INewAcceptanceView {
        void onData(NewDtListBean.ResultDTO bean);

        void ondataChildList(int type,List<PlAcceptanceModel.ResultDTO.ChildsDTO.ListDTO> list);

        void onDataPlist(List<PlAcceptanceModel.ResultDTO> list,String total);

        void onDelTrends();

        void topTrends(int type);

        void onfei();

        BaseActivity getBaseActivity();
    }

    /**
     * 获取动态详情
     */
    public void getdata(String ID) {
        // Names in ss and values in list match by position, so the list.add calls below must
        // follow this exact order: ID first, TimeStamp last.
        String[] ss = {"ID", "UserID", "APPID", "Version", "Channel", "Token", "TimeStamp"};
        List<String> list = new ArrayList<>();
        list.add("" + ID);
        list.add("" + Util.getUserId());
        list.add(Constants.APPID);
        list.add(Util.getVersionName(MyApplication.getContext()));
        list.add(Util.getAppMetaData(MyApplication.getInstance(), "UMENG_CHANNEL"));
        list.add("" + Util.getUserToken());
        // TimeStamp is the current date string turned into seconds and sent as text.
        list.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        // bindUntilEvent(DESTROY) ends the stream when the activity is destroyed, so no handler
        // below runs against a destroyed screen.
        Observable.getInstance().PostJsonHttp("revision/TrendsDetail", ss, list)
                .compose(iNewAcceptanceView.getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String data) {
                        try {
                            JSONObject returnCode = new JSONObject(data);
                            // ReturnCode 1 means success, and Result is a JSON array string. Only
                            // its first element goes to onData. An empty array, any other code, a
                            // parse exception or a transport error each end in onfei.
                            if (returnCode.getInt("ReturnCode") == 1) {
                                List<NewDtListBean.ResultDTO> list = GsonTools.fromJsonArray(returnCode.getString("Result"), NewDtListBean.ResultDTO.class);
                                if (iNewAcceptanceView != null && list.size() > 0) {
                                    iNewAcceptanceView.onData(list.get(0));
                                }else {
                                    if (iNewAcceptanceView != null) {
                                        iNewAcceptanceView.onfei();
                                    }
                                }
                            }else {
                                if (iNewAcceptanceView != null) {
                                    iNewAcceptanceView.onfei();
                                }
                            }

                        } catch (Exception e) {
                            if (iNewAcceptanceView != null) {
                                iNewAcceptanceView.onfei();
                            }
                            e.printStackTrace();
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
     * 获取 评论
     */
    public void getPLdatalist(String ID, String pageIndex, String pageSize) {
        // Same parameters as getdata, with PageIndex and PageSize inserted between UserID and
        // APPID. Both are passed as the caller gave them.
        String[] ss = {"ID", "UserID", "PageIndex", "PageSize", "APPID", "Version", "Channel", "Token", "TimeStamp"};
        List<String> list = new ArrayList<>();
        list.add("" + ID);
        list.add("" + Util.getUserId());
        list.add(pageIndex);
        list.add(pageSize);
        list.add(Constants.APPID);
        list.add(Util.getVersionName(MyApplication.getContext()));
        list.add(Util.getAppMetaData(MyApplication.getInstance(), "UMENG_CHANNEL"));
        list.add("" + Util.getUserToken());
        list.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        Observable.getInstance().PostJsonHttp("revision/TrendsCommentList", ss, list)
                .compose(iNewAcceptanceView.getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String data) {
                        // Unlike getdata, the whole response is parsed into PlAcceptanceModel. On
                        // ReturnCode 1 the result list and the Message field go to onDataPlist,
                        // with Message as its total argument. Any other code gives no callback at
                        // all, and only transport errors reach onfei.
                        PlAcceptanceModel modelMessage = GsonTools.changeGsonToBean(data, PlAcceptanceModel.class);
                        if (modelMessage.getReturnCode() == 1) {
                            if (iNewAcceptanceView != null) {
                                iNewAcceptanceView.onDataPlist(modelMessage.getResult(),modelMessage.getMessage());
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
     * @param type 回传给 ondataChildList 的位置
     * @param ID     评论ID
     */
    public void getTrendsCommentChildList(int type,String ID, String pageIndex, String pageSize) {
        // A second call made while one is pending is dropped, not queued, so its type and page are
        // lost.
        if (isjzg) {
            return;
        }
        isjzg = true;

        // The first key is CommentID, not ID, even though the value is still the method's ID
        // argument.
        String[] ss = {"CommentID", "UserID", "PageIndex", "PageSize","APPID", "Version", "Channel", "Token", "TimeStamp"};
        List<String> list = new ArrayList<>();
        list.add("" + ID);
        list.add("" + Util.getUserId());
        list.add(pageIndex);
        list.add(pageSize);
        list.add(Constants.APPID);
        list.add(Util.getVersionName(MyApplication.getContext()));
        list.add(Util.getAppMetaData(MyApplication.getInstance(), "UMENG_CHANNEL"));
        list.add("" + Util.getUserToken());
        list.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        Observable.getInstance().PostJsonHttp("revision/TrendsCommentChildList", ss, list)
                .compose(iNewAcceptanceView.getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String data) {
                        // The flag is cleared and loading dismissed before parsing, so a parse
                        // failure below still lets the next child-list request through.
                        isjzg = false;Util.dismissLoading();
                        try {
                            JSONObject returnCode = new JSONObject(data);
                            if (returnCode.getInt("ReturnCode") == 1) {
                                List<PlAcceptanceModel.ResultDTO.ChildsDTO.ListDTO> list = GsonTools.fromJsonArray(returnCode.getString("Result"), PlAcceptanceModel.ResultDTO.ChildsDTO.ListDTO.class);
                                // type is handed back unchanged, so the view can tell which
                                // comment the child list belongs to.
                                iNewAcceptanceView.ondataChildList(type,list);
                            }else {
                                if (iNewAcceptanceView != null) {
                                    iNewAcceptanceView.onfei();
                                }
                            }
                        } catch (Exception e) {
                            if (iNewAcceptanceView != null) {
                                iNewAcceptanceView.onfei();
                            }
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {Util.dismissLoading();
                        // Clearing the flag here as well means a network error does not block
                        // later child-list requests.
                        isjzg = false;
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
     * 删除动态
     */
    public void DelTrends(String ID) {
        // Same parameter set and order as getdata; only the endpoint differs.
        String[] ss = {"ID", "UserID", "APPID", "Version", "Channel", "Token", "TimeStamp"};
        List<String> list = new ArrayList<>();
        list.add("" + ID);
        list.add("" + Util.getUserId());
        list.add(Constants.APPID);
        list.add(Util.getVersionName(MyApplication.getContext()));
        list.add(Util.getAppMetaData(MyApplication.getInstance(), "UMENG_CHANNEL"));
        list.add("" + Util.getUserToken());
        list.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        Observable.getInstance().PostJsonHttp("revision/DelTrends", ss, list)
                .compose(iNewAcceptanceView.getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String data) {
                        // Loading is dismissed on every outcome, success or error, before the
                        // response is inspected.
                        Util.dismissLoading();
                        try {
                            JSONObject returnCode = new JSONObject(data);
                            if (returnCode.getInt("ReturnCode") == 1) {
                                if (iNewAcceptanceView != null) {
                                    iNewAcceptanceView.onDelTrends();
                                }
                            } else {
                                // On a non-1 code the server's Message is shown as a toast and the
                                // view gets no callback.
                                ToastUtils.showLong(returnCode.getString("Message"));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            // A parse failure shows the same fixed failure toast as onError.
                            ToastUtils.showLong("\u522a除失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {Util.dismissLoading();
                        ToastUtils.showLong("\u522a除失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 置顶
     */
    public void TopTrends(String ID) {
        String[] ss = {"ID", "UserID", "APPID", "Version", "Channel", "Token", "TimeStamp"};
        List<String> list = new ArrayList<>();
        list.add("" + ID);
        list.add("" + Util.getUserId());
        list.add(Constants.APPID);
        list.add(Util.getVersionName(MyApplication.getContext()));
        list.add(Util.getAppMetaData(MyApplication.getInstance(), "UMENG_CHANNEL"));
        list.add("" + Util.getUserToken());
        list.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        Observable.getInstance().PostJsonHttp("revision/TopTrends", ss, list)
                .compose(iNewAcceptanceView.getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String data) {
                        Util.dismissLoading();
                        try {
                            JSONObject returnCode = new JSONObject(data);
                            // On success a toast is shown and topTrends(1) reports the pinned
                            // state. CancelTopTrends reports 0 the same way.
                            if (returnCode.getInt("ReturnCode") == 1) {
                                ToastUtils.showLong("动态置顶成功");
                                if (iNewAcceptanceView != null) {
                                    iNewAcceptanceView.topTrends(1);
                                }
                            } else {
                                // The server's Message is shown and the view's pin state is left
                                // unchanged.
                                ToastUtils.showLong(returnCode.getString("Message"));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showLong("动态置顶失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {Util.dismissLoading();
                        ToastUtils.showLong("动态置顶失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 取消置顶
     */
    public void CancelTopTrends(String ID) {
        String[] ss = {"ID", "UserID", "APPID", "Version", "Channel", "Token", "TimeStamp"};
        List<String> list = new ArrayList<>();
        list.add("" + ID);
        list.add("" + Util.getUserId());
        list.add(Constants.APPID);
        list.add(Util.getVersionName(MyApplication.getContext()));
        list.add(Util.getAppMetaData(MyApplication.getInstance(), "UMENG_CHANNEL"));
        list.add("" + Util.getUserToken());
        list.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        Observable.getInstance().PostJsonHttp("revision/CancelTopTrends", ss, list)
                .compose(iNewAcceptanceView.getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String data) {
                        Util.dismissLoading();
                        try {
                            JSONObject returnCode = new JSONObject(data);
                            // On success a toast is shown and topTrends(0) tells the view the post
                            // is no longer pinned.
                            if (returnCode.getInt("ReturnCode") == 1) {
                                ToastUtils.showLong("取消置顶成功");
                                if (iNewAcceptanceView != null) {
                                    iNewAcceptanceView.topTrends(0);
                                }
                            } else {
                                ToastUtils.showLong(returnCode.getString("Message"));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showLong("取消置顶失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {Util.dismissLoading();
                        ToastUtils.showLong("取消置顶失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Fetches the current user's info with a GET in which UserID and LoginUserID are both the
     * current user's ID. It then shows MedalSingleShowDialog with the first result entry and the
     * medal passed in.
     */
    public void getUserInfo(UserAchieveMedalModel.ResultDTO medalEntity) {
        String[] ss = {"UserID", "LoginUserID", "TimeStamp"};
        List<String> list = new ArrayList<>();
        list.add(Util.getUserId() + "");
        list.add(Util.getUserId() + "");
        list.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        Observable.getInstance().GetHttp("revision/UserInfo1", ss, list)
                .compose(iNewAcceptanceView.getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String data) {
                        Util.dismissLoading();
                        AcceptUserBean bean = GsonTools.changeGsonToBean(data, AcceptUserBean.class);
                        if (bean.getReturnCode() == 1) {
                            // Needs a non-null, non-empty result and a live view. Otherwise, like
                            // a non-1 code or a transport error, it only shows an error toast.
                            if (bean.getResult() != null && bean.getResult().size() > 0 && iNewAcceptanceView != null) {
                                AcceptUserBean.ResultBean resultBean = bean.getResult().get(0);
                                MedalSingleShowDialog.build().setAcceptUserBean(resultBean).setMedalEntity(medalEntity)
                                        .show(iNewAcceptanceView.getBaseActivity().getSupportFragmentManager(), "");
                            }else {
                                ToastUtils.showLong("请求错误");
                            }
                        }else {
                            ToastUtils.showLong("请求错误");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {Util.dismissLoading();
                        ToastUtils.showLong("请求错误");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same UserInfo1 request as the medal overload. Here the result decides whether the user may
     * pin, and ID and type are passed on to the chosen call.
     */
    public void getUserInfo(String ID, int type) {
        String[] ss = {"UserID", "LoginUserID", "TimeStamp"};
        List<String> list = new ArrayList<>();
        list.add(Util.getUserId() + "");
        list.add(Util.getUserId() + "");
        list.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        Observable.getInstance().GetHttp("revision/UserInfo1", ss, list)
                .compose(iNewAcceptanceView.getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String data) {
                        Util.dismissLoading();
                        AcceptUserBean bean = GsonTools.changeGsonToBean(data, AcceptUserBean.class);
                        if (bean.getReturnCode() == 1) {
                            if (bean.getResult() != null && bean.getResult().size() > 0 && iNewAcceptanceView != null) {
                                AcceptUserBean.ResultBean resultBean = bean.getResult().get(0);
                                // The level dialog appears only when all three hold: grade below
                                // 2, IsVip not 1 and GameTrainer not 1. Example: grade 1, IsVip 0,
                                // GameTrainer 0 shows the dialog, while grade 2 with the same
                                // flags proceeds. type 1 pins, and any other value unpins.
                                if (resultBean.getCurGrade() < 2 && resultBean.getIsVip() != 1 && resultBean.getGameTrainer() != 1){
                                    AcceptancesLeveDialog.create().show(iNewAcceptanceView.getBaseActivity().getSupportFragmentManager(), "");
                                }else {
                                    if (type==1){
                                        TopTrends(ID);
                                    }else {
                                        CancelTopTrends(ID);
                                    }
                                }
                            }else {
                                ToastUtils.showLong("请求错误");
                            }
                        }else {
                            ToastUtils.showLong("请求错误");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {Util.dismissLoading();
                        ToastUtils.showLong("请求错误");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    public void onDestroy() {
        // After this the response handlers skip view callbacks. Toasts and dialogs still run if a
        // response arrives before the lifecycle binding disposes the stream.
        iNewAcceptanceView = null;
    }
}
