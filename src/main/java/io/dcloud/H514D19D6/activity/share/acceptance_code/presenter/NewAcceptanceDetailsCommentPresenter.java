/*
 * Posts, replies to, deletes and reports comments on one post whose id is fixed at construction,
 * reporting results through the nested view interface. A caller sets the mode and reply target
 * with setdata; requstinp then shows the loading dialog and picks the root-comment or reply
 * request from that mode. Each request posts keys with matching values through the shared http
 * Observable on an io thread, delivers on the main thread and is bound to the activity's DESTROY
 * event. ReturnCode 1 brings a success toast and callback, and for new comments also system
 * messages to the other users involved. Other codes toast the server Message.
 */
package io.dcloud.H514D19D6.activity.share.acceptance_code.presenter;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.jalrifen.jcroom.presenters.IBasePresenter;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.Constants;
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

public class NewAcceptanceDetailsCommentPresenter implements IBasePresenter {
    /**
     * Cleared by onDestroy. Response handlers check it for null, and requstinp returns early if it
     * is already null.
     */
    private INewAcceptanceDetailsCommentView iNewAcceptanceView;
    /**
     * Post id sent as ID by the add and delete requests; TrendsFeedback takes its own id parameter
     * instead.
     */
    private String id = "";
    /**
     * Mode read by requstinp: 0 for a root comment and 1 for a reply. Any other value makes
     * requstinp do nothing.
     */
    private int tye = 0;
    /**
     * Target comment and user for a reply. They are set through setdata and sent only by
     * AddTrendsCommentChild.
     */
    private String CommentId = "";
    private String ReplyUserId = "";

    /**
     * onaddok reports a successful post with 0 for root or 1 for reply. onsancu reports a deletion
     * with the same 0/1 kind plus the two indexes given to DelTrendsComment. onCommentfei reports
     * any failure.
     */
    public interface INewAcceptanceDetailsCommentView {

        void onaddok(int tye);

        void onsancu(int tye, int index1, int index2);

        void onCommentfei();

        BaseActivity getBaseActivity();
    }

    public NewAcceptanceDetailsCommentPresenter(INewAcceptanceDetailsCommentView iNewAcceptanceView, String id) {
        this.iNewAcceptanceView = iNewAcceptanceView;
        this.id = id;
    }

    /**
     * Must be called before requstinp when posting a reply. The values persist until the next
     * call, so going back to a root comment needs setdata with tye 0.
     */
    public void setdata(int tye, String CommentId, String ReplyUserId) {
        this.tye = tye;
        this.CommentId = CommentId;
        this.ReplyUserId = ReplyUserId;

    }

    /**
     * zjgz is a user id that the chosen request notifies on success, unless it equals the current
     * user.
     */
    public void requstinp(String st, int zjgz) {
        if (iNewAcceptanceView == null) {
            return;
        }
        // The dialog is shown only when a request is actually sent, so an unknown tye leaves no
        // dialog open.
        if (tye == 0) {
            //根评论
            Util.showDialog(iNewAcceptanceView.getBaseActivity().getAppFragmentManager());
            addTrendsComment(st, zjgz);
        } else if (tye == 1) {
            //评论回复
            Util.showDialog(iNewAcceptanceView.getBaseActivity().getAppFragmentManager());
            AddTrendsCommentChild(st, zjgz);
        }
    }

    /**
     * 发布评论
     */
    public void addTrendsComment(String content, final int zjgz) {
        // Root comment: the post id field comes first, then the user and the comment text, with
        // values added in key order.
        String[] keys = new String[]{"ID", "UserID", "Content", "APPID", "Version",
                "Channel", "Token", "TimeStamp"};
        List<String> list = new ArrayList<>();
        list.add("" + id);
        list.add("" + Util.getUserId());
        list.add("" + content);
        list.add(Constants.APPID);
        list.add(Util.getVersionName(MyApplication.getContext()));
        list.add(Util.getAppMetaData(MyApplication.getInstance(), "UMENG_CHANNEL"));
        list.add("" + Util.getUserToken());
        list.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        Observable.getInstance()
                .PostJsonHttp("revision/AddTrendsComment", keys, list)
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
                            JSONObject jsonObject = new JSONObject(value);
                            int state = jsonObject.getInt("ReturnCode");
                            if (state == 1) {
                                if (iNewAcceptanceView != null) {
                                    ToastUtils.showLong("发布成功");
                                    iNewAcceptanceView.onaddok(0);

                                    // For example, with current user 5 and zjgz 7 a message goes
                                    // to 7; with zjgz 5 none is sent.
                                    if (!Objects.equals(Util.getUserId() + "", zjgz + "")) {
                                        SendMessageUtil.sendAcceptanceSysMessage(zjgz + "");
                                    }

                                }
                            } else {
                                ToastUtils.showLong("" + jsonObject.getString("Message"));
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


    /**
     * 发布（回复）评论
     */
    public void AddTrendsCommentChild(String content, final int zjgz) {
        // Reply request: CommentId and ReplyUserId from setdata sit between the common fields, in
        // the same order as the keys.
        String[] keys = new String[]{"ID", "CommentId", "UserID", "ReplyUserId", "Content", "APPID", "Version",
                "Channel", "Token", "TimeStamp"};
        List<String> list = new ArrayList<>();
        list.add("" + id);
        list.add("" + CommentId);
        list.add("" + Util.getUserId());
        list.add("" + ReplyUserId);
        list.add("" + content);
        list.add(Constants.APPID);
        list.add(Util.getVersionName(MyApplication.getContext()));
        list.add(Util.getAppMetaData(MyApplication.getInstance(), "UMENG_CHANNEL"));
        list.add("" + Util.getUserToken());
        list.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        Observable.getInstance()
                .PostJsonHttp("revision/AddTrendsCommentChild", keys, list)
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
                            JSONObject jsonObject = new JSONObject(value);
                            int state = jsonObject.getInt("ReturnCode");
                            if (state == 1) {
                                if (iNewAcceptanceView != null) {
                                    ToastUtils.showLong("发布成功");
                                    iNewAcceptanceView.onaddok(1);
                                    // Up to two messages go out. If zjgz and ReplyUserId are the
                                    // same other user, that user gets one.
                                    if (!Objects.equals(Util.getUserId() + "", zjgz + "")) {
                                        SendMessageUtil.sendAcceptanceSysMessage(zjgz + "");
                                    }
                                    // For current user 5, zjgz 7 and ReplyUserId "9", messages go
                                    // to 7 and then to 9. With ReplyUserId "5", only 7 is
                                    // notified.
                                    if (!Objects.equals(Util.getUserId() + "", ReplyUserId)
                                            && !Objects.equals(zjgz + "", ReplyUserId)) {
                                        SendMessageUtil.sendAcceptanceSysMessage(ReplyUserId + "");
                                    }
                                }
                            } else {
                                ToastUtils.showLong("" + jsonObject.getString("Message"));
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


    /**
     * 删除（回复）评论
     */
    public void DelTrendsComment(String commentId, final String type, int index1, int index2) {
        // type "2" selects the child-reply delete. Any other value, null included, deletes a root
        // comment, because equals is called on the literal.
        String url = "";
        if ("2".equals(type)) {
            url = "revision/DelTrendsCommentChild";

        } else {
            url = "revision/DelTrendsComment";
        }
        // Both endpoints use the same keys; CommentID is filled from the commentId parameter, not
        // from the CommentId field set by setdata.
        String[] keys = new String[]{"ID", "CommentID", "UserID", "APPID", "Version",
                "Channel", "Token", "TimeStamp"};
        List<String> list = new ArrayList<>();
        list.add("" + id);
        list.add("" + commentId);
        list.add("" + Util.getUserId());
        list.add(Constants.APPID);
        list.add(Util.getVersionName(MyApplication.getContext()));
        list.add(Util.getAppMetaData(MyApplication.getInstance(), "UMENG_CHANNEL"));
        list.add("" + Util.getUserToken());
        list.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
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
                        Util.dismissLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(value);
                            int state = jsonObject.getInt("ReturnCode");
                            if (state == 1) {
                                if (iNewAcceptanceView != null) {
                                    ToastUtils.showLong("刪除成功");
                                    // Maps the string type back to the 0/1 kind used by onaddok
                                    // and passes the indexes through unchanged. For example, type
                                    // "2" with indexes 3 and 1 gives onsancu(1, 3, 1).
                                    iNewAcceptanceView.onsancu(("2".equals(type) ? 1 : 0), index1, index2);
                                }
                            } else {
                                ToastUtils.showLong("" + jsonObject.getString("Message"));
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


    /**
     * 悬赏举报
     */
    public void TrendsFeedback(String id, String Type, String content) {
        // Report request that gives no view callback on any outcome, only toasts, yet still needs
        // the view to bind the request lifecycle.
        String url = "revision/TrendsFeedback";
        String[] keys = new String[]{"ID", "UserID", "Type", "Content", "APPID", "Version",
                "Channel", "Token", "TimeStamp"};
        List<String> list = new ArrayList<>();
        // The id parameter shadows the field, so the id sent is whatever the caller passes.
        list.add("" + id);
        list.add("" + Util.getUserId());
        list.add("" + Type);
        list.add("" + content);
        list.add(Constants.APPID);
        list.add(Util.getVersionName(MyApplication.getContext()));
        list.add(Util.getAppMetaData(MyApplication.getInstance(), "UMENG_CHANNEL"));
        list.add("" + Util.getUserToken());
        list.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));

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
                        Util.dismissLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(value);
                            int state = jsonObject.getInt("ReturnCode");
                            if (state == 1) {
                                ToastUtils.showLong("举报成功");
                            } else {
                                ToastUtils.showLong("" + jsonObject.getString("Message"));
                            }

                        } catch (Exception e) {

                            // Parse failures and network errors show the same failure toast.
                            ToastUtils.showLong("举报失败");

                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                        ToastUtils.showLong("举报失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    @Override
    public void onDestroy() {
        // After this, handlers skip view callbacks. requstinp returns early, but the other request
        // methods dereference the view and must not be called.
        this.iNewAcceptanceView = null;
    }


}
