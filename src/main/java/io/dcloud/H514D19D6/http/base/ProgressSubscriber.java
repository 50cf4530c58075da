/*
 * Wraps an RxJava Observer so a cancelable loading dialog is shown and hidden around one request,
 * and passes results to whichever listener type the constructor received. onSubscribe stores the
 * Disposable and, unless isHideDialog is set, shows the dialog; onError and onComplete dismiss it
 * again. onNext forwards to every non-null listener, but onError reaches only the next-and-error
 * and all-event listeners. onComplete and onCancelProgress both dispose the stored Disposable, so
 * onSubscribe must run before either.
 */
package io.dcloud.H514D19D6.http.base;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.dcloud.H514D19D6.utils.Util;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.xutils.common.util.LogUtil;

/**
 * 功能: 处理 progressdialog和各种回调等
 */
public class ProgressSubscriber<T> implements ProgressCancelListener, Observer<T> {

    private SubscriberOnNextListener mSubscriberOnNextListener;
    private SubscriberOnAllLister subscriberOnAllLister;
    private SubscriberOnNextAndErrorListener subscriberOnNextAndErrorListener;
    /**
     * Only the activity drives the dialog, through its support FragmentManager.
     */
    private RxAppCompatActivity activity;
    private RxFragment fragment;
    /**
     * Only the three-argument constructor sets this; every other constructor leaves it false, so
     * the dialog is shown.
     */
    private boolean isHideDialog;//是否隐藏dialog
    /**
     * Assigned in onSubscribe and disposed later by onComplete or onCancelProgress.
     */
    private Disposable mDisposable;

    public ProgressSubscriber(SubscriberOnNextListener mSubscriberOnNextListener, RxAppCompatActivity activity) {
        this.mSubscriberOnNextListener = mSubscriberOnNextListener;
        this.activity = activity;
    }
    /**
     * No activity is stored here, so this subscriber never shows or dismisses the dialog.
     */
    public ProgressSubscriber(SubscriberOnNextListener mSubscriberOnNextListener, RxFragment fragment) {
        this.mSubscriberOnNextListener = mSubscriberOnNextListener;
        this.fragment = fragment;
    }
    public ProgressSubscriber(SubscriberOnNextListener mSubscriberOnNextListener, RxAppCompatActivity activity, boolean isHideDialog) {
        this.mSubscriberOnNextListener = mSubscriberOnNextListener;
        this.activity = activity;
        this.isHideDialog=isHideDialog;
    }

    public ProgressSubscriber(SubscriberOnAllLister subscriberOnAllLister, RxAppCompatActivity activity) {
        this.subscriberOnAllLister = subscriberOnAllLister;
        this.activity = activity;
    }
    public ProgressSubscriber(SubscriberOnNextAndErrorListener subscriberOnNextAndErrorListener, RxAppCompatActivity activity) {
        this.subscriberOnNextAndErrorListener = subscriberOnNextAndErrorListener;
        this.activity = activity;
    }


    private void showProgressDialog() {
        if(activity!=null&&activity instanceof RxAppCompatActivity) {
            Util.showCancleDialog(activity.getSupportFragmentManager(),true);
        }
    }

    /**
     * Dismissal is skipped once the activity is finishing.
     */
    private void dismissProgressDialog() {
        if(activity!=null&&activity instanceof RxAppCompatActivity) {
            if(!activity.isFinishing()) {
                Util.dismissCancleLoading();
            }
        }
    }

    /**
     * The dialog is dismissed before any listener runs; a SubscriberOnNextListener gets no error
     * callback.
     */
    @Override
    public void onError(Throwable e) {
        if(!isHideDialog) {
            dismissProgressDialog();
        }
        if(subscriberOnNextAndErrorListener!=null) {
            subscriberOnNextAndErrorListener.onError(e);
        }
        if(subscriberOnAllLister!=null) {
            subscriberOnAllLister.onError(e);
        }
    }

    /**
     * The all-event listener is told first, then the stored Disposable is disposed if it is still
     * active.
     */
    @Override
    public void onComplete() {
        if(!isHideDialog) {
            dismissProgressDialog();
        }
        if(subscriberOnAllLister!=null) {
            subscriberOnAllLister.onComplete();
        }
        if(!mDisposable.isDisposed()) {
            //取消订阅
            LogUtil.d("取消订阅者");
            mDisposable.dispose();
        }
    }

    /**
     * The first callback, so mDisposable is set before completion or cancellation can use it.
     */
    @Override
    public void onSubscribe(Disposable d) {
        mDisposable = d;
        if(!isHideDialog) {
            if (!d.isDisposed()) {//未取消订阅时显示进度对话框
                showProgressDialog();
            }
        }
    }

    @Override
    public void onNext(T t) {
        if(mSubscriberOnNextListener!=null) {
            mSubscriberOnNextListener.onNext(t);
        }

        if(subscriberOnNextAndErrorListener!=null) {
            subscriberOnNextAndErrorListener.onNext(t);
        }
        if(subscriberOnAllLister!=null){
            subscriberOnAllLister.onNext(t);
        }
    }

    /**
     * Only disposes the subscription; this method does not dismiss the dialog.
     */
    @Override
    public void onCancelProgress() {
        if(!mDisposable.isDisposed()) {
            //取消订阅
            LogUtil.d("取消订阅者");
            mDisposable.dispose();
        }
    }
}
