/*
 * Shows a full-screen dialog whose visible section is chosen by mType: either copied order or
 * share text with a button that passes the text on, or a code-entry section that can request an
 * SMS or voice code and run a countdown on the button that asked. A caller sets it up through one
 * of the build overloads and may attach an OnclickListener that receives the typed code or
 * mDetails when a confirm button is pressed. Those overloads only store values, and onCreateView
 * reads them once the view is injected. Code requests go through sendsms, whose subscriptions live
 * in compositeDisposable and are cleared on dismiss. Countdown timers are cancelled in onDestroy.
 * The back key is swallowed, so the dialog closes only through its own buttons or the outer item.
 */
package io.dcloud.H514D19D6.view.dialog;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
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

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.simple.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

/**
 * The layout comes from this annotation: onCreateView gets its view from the xUtils injector
 * rather than inflating a layout id itself.
 */
@ContentView(R.layout.dialog_order_detail)
public class OrderDetailDialog extends DialogFragment implements DialogInterface.OnDismissListener {
    /**
     * Text shown in the section's content view and, for types other than 6, 7, 8 and 10, the value
     * handed to the listener on confirm.
     */
    private String mDetails;
    /**
     * Selects the section: 1; 2 or 3; 4 or 5; 15 or 16; 6, 7 or 8; 10. Any other value leaves
     * every section at its layout default.
     */
    private int mType;
    /**
     * When false, the code button is locked by a 60-second countdown as soon as the view is built.
     * It also decides whether later taps on that button ask for SMS (10) or voice (11).
     */
    private boolean mSendSuccess; //是否验证码发送成功
    /**
     * Shown only for types 7, 8 and 10. The two short build overloads pass an empty title.
     */
    private String mTitle;

    /**
     * Public and also set through setOnclickListener. When it is null, the confirm buttons only
     * dismiss.
     */
    public OnclickListener listener;
    @ViewInject(R.id.tv_content)
    TextView tv_content;
    @ViewInject(R.id.tv_content1)
    TextView tv_content1;
    @ViewInject(R.id.tv_content3)
    TextView tv_content3;
    @ViewInject(R.id.tv_content4)
    TextView tv_content4;
    @ViewInject(R.id.tv_title)
    TextView tv_title;

    @ViewInject(R.id.tv_title3)
    TextView tv_title3;

    @ViewInject(R.id.et_ems)
    EditText et_ems;

    @ViewInject(R.id.rl1)
    RelativeLayout rl1;

    @ViewInject(R.id.rl2)
    RelativeLayout rl2;

    @ViewInject(R.id.rl3)
    RelativeLayout rl3;

    @ViewInject(R.id.rl_cancel)
    RelativeLayout rl_cancel;

    @ViewInject(R.id.tv_paste)
    TextView tv_paste;

    @ViewInject(R.id.tv_get_ems)
    TextView tv_get_ems; //获取验证码

    @ViewInject(R.id.tv_voice_ems)
    TextView tv_voice_ems; //语音接听验证码


    /**
     * Sent with every code request. It stays "0" unless one of the two longer build overloads sets
     * it.
     */
    private String userId2 = "0";
    /**
     * Number passed to sendsms. It is empty unless the six-argument build is used.
     */
    private String phone = "";

    /**
     * setStyle has to run before the dialog is created, so the title-less style and scale
     * animation theme are fixed in the constructor.
     */
    public OrderDetailDialog() {
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DiaScaleAnimationTheme);
    }

    /**
     * No title and mSendSuccess false, so types 6 to 8 start the countdown on the code button as
     * soon as the view is built.
     */
    public OrderDetailDialog build(String details, int type) {
        return create("", details, type, false);
    }

    public OrderDetailDialog build(String details, int type, boolean sendSuccess) {
        return create("", details, type, sendSuccess);
    }

    /**
     * Also sets userId2. phone keeps whatever it already held, which is empty on a new instance.
     */
    public OrderDetailDialog build(String title, String details, int type, boolean sendSuccess, String userid2) {
        this.userId2 = userid2;
        return create(title, details, type, sendSuccess);
    }

    public OrderDetailDialog build(String title, String details, int type, boolean sendSuccess, String userid2, String phone) {
        this.userId2 = userid2;
        this.phone = phone;
        return create(title, details, type, sendSuccess);
    }


    /**
     * Every build overload ends here. It returns this so calls can be chained, and nothing touches
     * views until onCreateView.
     */
    private OrderDetailDialog create(String title, String details, int type, boolean sendsuccess) {
        this.mDetails = details;
        this.mType = type;
        this.mSendSuccess = sendsuccess;
        this.mTitle = title;
        return this;
    }

    private final List<CountDownTimer> countDownTimers = new ArrayList<>();
    /**
     * Holds subscriptions from sendsms. onDismiss calls clear, which disposes any request still
     * running but leaves the container usable for later adds.
     */
    CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Request kind sent with each code request: 10 for types 6 and 10, 12 for types 7 and 8, and 0
     * for every other type.
     */
    private int UserType;
    /**
     * Reassigned before each request and read again in the response handler, which uses it to pick
     * the toast text and the button that counts down.
     */
    private int SmsStyle = 10; //验证码 语音验证码

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fills the annotated layout and every @ViewInject field. All the view accesses below
        // depend on this running first.
        View contentView = x.view().inject(this, inflater, container);

        if (mType == 1) {
            tv_content1.setText(mDetails);
            rl1.setVisibility(View.VISIBLE);
            rl2.setVisibility(View.GONE);
            rl3.setVisibility(View.GONE);
            tv_title.setText("订单信息复制成功");
        } else if (mType == 2 || mType == 3) {
            rl1.setVisibility(View.GONE);
            rl2.setVisibility(View.VISIBLE);
            rl3.setVisibility(View.GONE);
            tv_content.setText(mDetails);
            // Type 2 gets the first label and type 3 the second. Below, types 5 and 15 get the
            // first label.
            tv_paste.setText(mType == 2 ? "去微信分享" : "去QQ分享");
            tv_title.setText("订单信息复制成功");
        } else if (mType == 4 || mType == 5) {
            rl1.setVisibility(View.GONE);
            rl2.setVisibility(View.VISIBLE);
            tv_content.setText(mDetails);
            tv_paste.setText(mType == 5 ? "去微信粘贴" : "去QQ粘贴");
            tv_title.setText("分享文案复制成功");
        } else if (mType == 15 || mType == 16) {
            rl1.setVisibility(View.GONE);
            rl2.setVisibility(View.VISIBLE);
            tv_content.setText(mDetails);
            tv_paste.setText(mType == 15 ? "去微信粘贴" : "去QQ粘贴");
            tv_title.setText("链接信息复制成功");
        } else if (mType == 6 || mType == 7 || mType == 8) {
            // 提示验证码
            rl1.setVisibility(View.GONE);
            rl2.setVisibility(View.GONE);
            rl3.setVisibility(View.VISIBLE);
            tv_content3.setText(mDetails);

            // Example: type 6 sends requests with UserType 10, and types 7 and 8 send them with
            // 12.
            UserType = mType == 6 ? 10 : 12;
            if (mType != 6) {
                tv_title3.setText(mTitle);
            }
            // Type 6 hides the cancel row. Because back is blocked, it closes only by confirming a
            // code or tapping the outer item.
            rl_cancel.setVisibility(mType == 6 ? View.GONE : View.VISIBLE);
            Util.setTextColor(tv_voice_ems, "语音接听验证码", ContextCompat.getColor(getActivity(), R.color.text_color_blue));
            // A countdown started here always uses the SMS style on tv_get_ems, whatever SmsStyle
            // later becomes.
            if (!mSendSuccess) {
                timer(60, tv_get_ems, SmsStyle);
            }
            // Type 8 turns the section into a question prompt: both request buttons are hidden and
            // the input takes an answer instead of a code.
            if (mType == 8) {
                tv_voice_ems.setVisibility(View.GONE);
                tv_get_ems.setVisibility(View.GONE);
                et_ems.setHint("请输入您的答案");
            }
            Util.getInstance().showKeyBoard(getActivity(), et_ems);
        } else if (mType == 10) {
            // 提示验证码
            rl1.setVisibility(View.GONE);
            // Type 10 uses the same request kind as type 6, but it always shows the title and
            // cancel row and never starts a countdown on open.
            rl2.setVisibility(View.GONE);
            rl3.setVisibility(View.VISIBLE);
            tv_content3.setText(mDetails);
            UserType = 10;
            tv_title3.setText(mTitle);
            rl_cancel.setVisibility(View.VISIBLE);
            Util.setTextColor(tv_voice_ems, "语音接听验证码", ContextCompat.getColor(getActivity(), R.color.text_color_blue));
            Util.getInstance().showKeyBoard(getActivity(), et_ems);
        }
        return contentView;
    }


    /**
     * 定时
     */
    public void timer(int second, final TextView view, final int SmsStyle) {
        // The button stays disabled for the whole countdown, and only onFinish re-enables it, so
        // it cannot send a second request until then.
        view.setEnabled(false);
        // The SMS style swaps the background drawable while the voice style only recolours the
        // text. onFinish reverses whichever one was changed.
        if (SmsStyle == 10) {
            view.setBackgroundResource(R.drawable.btn_cricle_gray);
        } else {
            view.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_color_content));
        }
        // A timer of 60 runs 60000 ms with a tick every 1000 ms. cd is whole seconds rounded down,
        // so the first tick usually shows 59. Every started timer is kept here, and onDestroy
        // cancels them all.
        countDownTimers.add(new CountDownTimer(second * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long cd = millisUntilFinished / 1000;
                // Example: a 60-second SMS timer with 42500 ms left shows the retry label with
                // 42s.
                view.setText(SmsStyle == 10 ? "重新获取(" + cd + "s)" : "长时间收不到验证码，可尝试语音接听验证码" + cd + "s");
            }

            @Override
            public void onFinish() {
                view.setText(SmsStyle == 10 ? "重新获取" : "长时间收不到验证码，可尝试语音接听验证码");
                view.setEnabled(true);
                if (SmsStyle == 10) {
                    view.setBackgroundResource(R.drawable.btn_cricle_blue);
                } else {
                    // Colours only the phrase inside the voice label blue again, matching the
                    // styling done when the view was built.
                    Util.setTextColor(view, "语音接听验证码", ContextCompat.getColor(getActivity(), R.color.text_color_blue));
                }
            }
        }.start());
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the dialog exists, so getDialog() is non-null here. The window is made full
        // size with a transparent background and a light 0.1 dim.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable());
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.dimAmount = 0.1f;
        lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(lp);
        // The width is then set to the display's pixel width, while the height keeps the
        // MATCH_PARENT value set just above.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consuming back keeps the back key from closing the dialog. Other keys return
                // false and are handled as usual.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * The xUtils injection in onCreateView routes every listed id to this method.
     */
    @Event({R.id.tv_cancel, R.id.tv_paste, R.id.tv_paste1, R.id.tv_cancel1, R.id.tv_paste3, R.id.tv_get_ems, R.id.tv_voice_ems, R.id.item})
    private void mOnlick(View view) {
        // For any of the three confirm buttons, tv_paste3 first needs non-empty input. The
        // listener then gets the typed text for types 6, 7, 8 and 10, or mDetails for the rest.
        // The dialog closes whether or not a listener is set.
        if (view.getId() == R.id.tv_paste || view.getId() == R.id.tv_paste1 || view.getId() == R.id.tv_paste3) {
            if (view.getId() == R.id.tv_paste3 && TextUtils.isEmpty(et_ems.getText())) {
                ToastUtils.showShort(mType == 8 ? "请输入您的答案" : "请输入验证码");
                return;
            }
            if (listener != null) {
                listener.Onclick(mType == 6 || mType == 7 ||
                        mType == 8 || mType == 10 ? et_ems.getText().toString() : mDetails);
            }
            // Allowing state loss lets the dismiss go through even after the host has saved its
            // state.
            dismissAllowingStateLoss();
        } else if (view.getId() == R.id.tv_get_ems) {
            // The code button asks for SMS again only if the caller's first send failed. After a
            // successful first send, the same button asks for voice (11).
            SmsStyle = mSendSuccess ? 11 : 10;
            sendsms(phone);
        } else if (view.getId() == R.id.tv_voice_ems) {
            SmsStyle = 11;
            sendsms(phone);
        } else if (view.getId() == R.id.item) {
            // Tapping the outer item posts the shareDialogDismiss event for every type except 6
            // before closing.
            if (mType != 6) {
                EventBus.getDefault().post("", "shareDialogDismiss");
            }
            dismissAllowingStateLoss();
        } else {
            if (mType == 6 && (view.getId() != R.id.tv_cancel && view.getId() != R.id.tv_cancel1)) {
                return;
            }
            // Only tv_cancel on share types 2 and 3 posts the event; tv_cancel1 just closes.
            if (view.getId() == R.id.tv_cancel && (mType == 2 || mType == 3)) {
                EventBus.getDefault().post("", "shareDialogDismiss");
            }
            dismissAllowingStateLoss();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so no callback touches the views after the fragment is destroyed.
        for (CountDownTimer timer : countDownTimers) {
            timer.cancel();
        }
        countDownTimers.clear();
    }

    /**
     * Returns this so the listener can be chained onto a build call.
     */
    public OrderDetailDialog setOnclickListener(OnclickListener onclickListener) {
        this.listener = onclickListener;
        return this;
    }

    public interface OnclickListener {
        void Onclick(String value);
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Tying request cleanup to dismiss means a response arriving afterwards no longer reaches
        // onNext.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
    }


    /**
     * 发送验证码
     */
    private void sendsms(String phone) {
        // Runs on the io scheduler and delivers on the main thread, because onNext touches views.
        Observable.getInstance().SendEms(null,
                false, phone, UserType, SmsStyle, userId2).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(String data) {
                        // A result of "-1" counts as a failed send, with no toast and no
                        // countdown. Any other string gives a toast and a 60-second countdown on
                        // the button that matches SmsStyle; style 11, for example, locks
                        // tv_voice_ems.
                        if (!data.equals("-1")) {
                            ToastUtils.showShort(SmsStyle == 10 ? "验证码发送成功" : "语音验证码发送成功\n请注意接听电话");
                            timer(60, SmsStyle == 10 ? tv_get_ems : tv_voice_ems, SmsStyle);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a toast: the buttons stay enabled, so the user can ask again
                        // straight away.
                        ToastUtils.showShort("验证码发送失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
