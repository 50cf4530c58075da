/*
 * Shows a full-screen dialog whose panel depends on a type code: copied order text with a share or
 * paste action (types 1–5), or a code or answer entry panel (types 6–8). A caller configures it
 * through one of the build overloads, which only store fields and return this. It must do so
 * before the dialog is shown, because onCreateView reads those fields to pick and fill the panel.
 * In the entry panel, the get-code and voice buttons call sendsms, and a successful reply starts a
 * 60-second countdown on the matching button via timer. Countdowns are cancelled in onDestroy and
 * pending requests are cleared on dismiss, while confirm taps hand the typed text or the copied
 * details to the registered OnclickListener.
 */
package io.dcloud.H514D19D6.view;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;

import org.simple.eventbus.EventBus;
import org.xutils.ex.HttpException;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.dialog_order_detail)
public class OrderDetailDialog extends DialogFragment implements DialogInterface.OnDismissListener {

    @ViewInject(R.id.tv_title)
    TextView tv_title;
    @ViewInject(R.id.rl1)
    RelativeLayout rl1;
    @ViewInject(R.id.rl2)
    RelativeLayout rl2;
    @ViewInject(R.id.rl3)
    RelativeLayout rl3;
    @ViewInject(R.id.rl_cancel)
    RelativeLayout rl_cancel;
    @ViewInject(R.id.tv_content)
    TextView tv_content;
    @ViewInject(R.id.tv_content1)
    TextView tv_content1;
    @ViewInject(R.id.tv_content3)
    TextView tv_content3;
    @ViewInject(R.id.tv_title3)
    TextView tv_title3;
    @ViewInject(R.id.tv_get_ems)
    TextView tv_get_ems;
    @ViewInject(R.id.tv_voice_ems)
    TextView tv_voice_ems;
    @ViewInject(R.id.et_ems)
    EditText et_ems;

    @ViewInject(R.id.tv_paste)
    TextView tv_paste;

    @ViewInject(R.id.tv_content4)
    TextView tv_content4;

    private String mDetails;
    private int mType;
    private String mTitle;//标题
    /**
     * Sent as the last argument of SendEms; it keeps its default unless the five- or six-argument
     * build sets it.
     */
    private String userId2 = "0";
    /**
     * Number passed to SendEms; empty unless the six-argument build supplies it.
     */
    private String phone = "";
    public interface OnclickListener {
        void Onclick(String content);
    }

    public OnclickListener listener;
    /**
     * When false, onCreateView for types 6–8 starts the SMS countdown at once, locking the
     * get-code button for 60 seconds.
     */
    private boolean mSendSuccess;
    private CountDownTimer countDownTimer;
    private CountDownTimer voiceCountDownTimer;
    private int SmsStyle = 10;  //默认发送短信 10短信 11语音电话
    /**
     * Request type sent to SendEms, set only in onCreateView: 10 for type 6, 12 for types 7 and 8.
     */
    private int UserType;

    public OrderDetailDialog() {
        // The constructor takes no arguments so the framework can recreate the fragment;
        // configuration goes through build instead.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DiaScaleAnimationTheme);
    }

    /**
     * @param details 要复制的订单内容
     * @param type    1->订单信息 2->去微信分享 3->去QQ分享 4->去QQ粘贴 5->去微信粘贴 6、7->验证码 8->输入答案
     */
    public OrderDetailDialog build(String details, int type) {
        return create("", details, type, false);
    }

    /**
     * @param details 要复制的订单内容
     * @param type    1->订单信息 2->去微信分享 3->去QQ分享 4->去QQ粘贴 5->去微信粘贴 6、7->验证码 8->输入答案
     */
    public OrderDetailDialog build(String details, int type, boolean send) {
        return create("", details, type, send);
    }

    /**
     * @param details 要复制的订单内容
     * @param type    1->订单信息 2->去微信分享 3->去QQ分享 4->去QQ粘贴 5->去微信粘贴 6、7->验证码 8->输入答案
     */
    public OrderDetailDialog build(String title, String details, int type, boolean send, String roobId) {
        this.userId2 = roobId;
        return create(title, details, type, send);
    }

    /**
     * @param details 要复制的订单内容
     * @param type    1->订单信息 2->去微信分享 3->去QQ分享 4->去QQ粘贴 5->去微信粘贴 6、7->验证码 8->输入答案
     */
    public OrderDetailDialog build(String title, String details, int type, boolean send, String roobId, String phone) {
        this.userId2 = roobId;
        this.phone = phone;
        return create(title, details, type, send);
    }

    /**
     * Stores the arguments and returns this so build(...).setOnclickListener(...) can chain; no
     * view is touched here because none exist yet.
     */
    private OrderDetailDialog create(String title, String details, int type, boolean send) {
        this.mDetails = details;
        this.mType = type;
        this.mSendSuccess = send;
        this.mTitle = title;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the @ContentView layout and fills every @ViewInject field, which the branches
        // below depend on.
        View v = x.view().inject(this, inflater, container);

        if (mType == 1) {
            tv_content1.setText(mDetails);
            rl1.setVisibility(View.VISIBLE);
            rl2.setVisibility(View.GONE);
            rl3.setVisibility(View.GONE);
            tv_title.setText("订单信息复制成功");
        } else if (mType == 2 || mType == 3) {
            // Types 2 and 3 share the second panel, and the action label picks the chat app by
            // type.
            rl1.setVisibility(View.GONE);
            rl2.setVisibility(View.VISIBLE);
            rl3.setVisibility(View.GONE);
            tv_content.setText(mDetails);
            tv_paste.setText(mType == 2 ? "去微信分享" : "去QQ分享");
            tv_title.setText("订单信息复制成功");
        } else if (mType == 4 || mType == 5) {
            rl1.setVisibility(View.GONE);
            rl2.setVisibility(View.VISIBLE);
            tv_content.setText(mDetails);
            // Here type 5 gets the WeChat label and 4 the QQ one, the reverse of how 2 and 3 map.
            tv_paste.setText(mType == 5 ? "去微信粘贴" : "去QQ粘贴");
            tv_title.setText("分享文案复制成功");
        } else if (mType == 6 || mType == 7 || mType == 8) {
            // Types 6–8 show the entry panel; type 6 hides the cancel row, and type 8 turns it
            // into an answer prompt by hiding both code buttons.
            rl1.setVisibility(View.GONE);
            rl2.setVisibility(View.GONE);
            rl3.setVisibility(View.VISIBLE);
            tv_content3.setText(mDetails);
            if (mType == 6) {
                UserType = 10;
            } else {
                UserType = 12;
                if (mType != 6)
                    tv_title3.setText(mTitle);
            }
            rl_cancel.setVisibility(mType == 6 ? View.GONE : View.VISIBLE);
            // Colors the voice-call phrase blue inside tv_voice_ems.
            Util.setTextColor(tv_voice_ems, "语音接听验证码", ContextCompat.getColor(getActivity(), R.color.text_color_blue));
            if(!mSendSuccess){
                timer(60, tv_get_ems,SmsStyle);
            }
            if(mType==8){
                tv_voice_ems.setVisibility(View.GONE);
                tv_get_ems.setVisibility(View.GONE);
                et_ems.setHint("请输入您的答案");
            }
            // Opens the soft keyboard on the entry field.
            new Util().showKeyBoard(getActivity(),et_ems);
        }
        return v;
    }


    /**
     * 验证码倒计时
     */
    public void timer(int time, final TextView view,int SmsStyle) {
        // Locks the button for the countdown; SMS style swaps the background, while voice style
        // dims the text color instead.
        view.setEnabled(false);
        if(SmsStyle==10) view.setBackgroundResource(R.drawable.btn_cricle_gray);
        else view.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_color_content));
        // Ticks every second for time seconds; the anonymous class reads the SmsStyle parameter,
        // which shadows the field, so a later change to the field does not alter a running
        // countdown.
        CountDownTimer newTimer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long l) {
                // Whole seconds by truncation: a tick at 59,400 ms left shows 59.
                long a = l / 1000;
                view.setText(SmsStyle==10?("重新获取(" + a + "s)"):("长时间收不到验证码，可尝试语音接听验证码" + a + "s"));
            }

            @Override
            public void onFinish() {
                view.setText(SmsStyle==10?"重新获取":"长时间收不到验证码，可尝试语音接听验证码");
                view.setEnabled(true);
                if(SmsStyle==10) view.setBackgroundResource(R.drawable.btn_cricle_blue);
                else Util.setTextColor(view, "语音接听验证码", ContextCompat.getColor(getActivity(), R.color.text_color_blue));
            }
        }.start();
        // Kept by style so onDestroy can cancel whichever countdowns exist.
        if(SmsStyle==10) countDownTimer = newTimer;
        else voiceCountDownTimer = newTimer;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // An empty ColorDrawable makes the window background transparent; the window then fills
        // its parent with a light 0.1 dim behind it.
        Window window = this.getDialog().getWindow();
        ColorDrawable colorDrawable = new ColorDrawable();
        window.setBackgroundDrawable(colorDrawable);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.dimAmount = 0.1f;
        layoutParams.flags = layoutParams.flags | WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        this.getDialog().onWindowAttributesChanged(layoutParams);
        DisplayMetrics metric = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
        // Forces the width to the screen's pixel width while keeping the height set above.
        this.getDialog().getWindow().setLayout(metric.widthPixels, this.getDialog().getWindow().getAttributes().height);
        this.getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consumes Back so the dialog closes only through its own controls; other keys
                // pass through.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    @Event({R.id.tv_cancel, R.id.tv_paste, R.id.tv_cancel1, R.id.tv_paste1, R.id.tv_paste3, R.id.item, R.id.tv_get_ems, R.id.tv_voice_ems})
    private void mOnlick(View view) {
        if (view.getId() == R.id.tv_paste || view.getId() == R.id.tv_paste1 || view.getId() == R.id.tv_paste3) {
            // The entry panel's confirm refuses empty input with a toast that asks for an answer
            // on type 8 and a code otherwise.
            if(view.getId()==R.id.tv_paste3&&TextUtils.isEmpty(et_ems.getText())){
                ToastUtils.showShort(mType==8?"请输入您的答案":"请输入验证码");
                return;
            }
            // Types 6–8 hand back the typed text and the others the copied details; the dialog
            // stays open, so the listener decides whether to dismiss.
            if (null != listener)
                listener.Onclick(mType==6||mType==7||mType==8?et_ems.getText().toString():mDetails);
        } else if (view.getId() == R.id.tv_get_ems) {
            // Sets the field before sendsms so the request and its callbacks use SMS style 10; the
            // voice branch below uses 11.
            SmsStyle=10;
            sendsms(phone);
        }else if (view.getId() == R.id.tv_voice_ems) {
            SmsStyle=11;
            sendsms(phone);
        } else if (view.getId() == R.id.item) {
            // Tapping the item area closes the dialog and, except for type 6, posts the tagged
            // shareDialogDismiss event to subscribers.
            if(mType!=6)
                EventBus.getDefault().post("", "shareDialogDismiss");
            dismissAllowingStateLoss();
        }  else {
            if(mType==6&&(view.getId()!=R.id.tv_cancel&&view.getId()!=R.id.tv_cancel1))return;
            // Only tv_cancel in the share types 2 and 3 posts the dismiss event; tv_cancel1 just
            // closes.
            if (view.getId() == R.id.tv_cancel && (mType == 2 || mType == 3))
                EventBus.getDefault().post("", "shareDialogDismiss");
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdowns so they no longer write to this dialog's views.
        if(null!=countDownTimer)countDownTimer.cancel();
        if(null!=voiceCountDownTimer)voiceCountDownTimer.cancel();
    }

    /**
     * Returns this for chaining after build; with no listener set, confirm taps do nothing beyond
     * the input check.
     */
    public OrderDetailDialog setOnclickListener(OnclickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Holds each SendEms subscription so onDismiss can drop responses still pending.
     */
    CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // clear disposes current subscriptions but leaves the container usable for later sends,
        // unlike dispose.
        if(null!=compositeDisposable)
            if (!compositeDisposable.isDisposed()) compositeDisposable.clear();
    }

    private void sendsms(String phone) {
        // Runs the request on the io scheduler and delivers results on the main thread, where the
        // toast and timer touch views.
        Observable.getInstance().SendEms(null, false, phone, UserType, SmsStyle, userId2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(String s) {
                        ToastUtils.showShort(SmsStyle==10?"验证码发送成功":"语音验证码发送成功\n请注意接听电话");
                        // Starts the 60-second lock on the button that matches the SmsStyle field
                        // as it reads when the reply arrives.
                        timer(60, SmsStyle==10?tv_get_ems:tv_voice_ems,SmsStyle);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only HTTP and socket-timeout errors show a toast; any other failure ends
                        // silently and leaves the buttons as they were.
                        if (e instanceof HttpException)
                            ToastUtils.showShort("网络异常，请检查后重试");
                        else if (e instanceof SocketTimeoutException)
                            ToastUtils.showShort("网络请求超时，请检查后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
