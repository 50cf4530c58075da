/*
 * Shows a full-screen publish chooser. Two option rows each open SugPriceActivity with type 1 or
 * 2, and a close row leaves without opening anything. On opening, the close icon rotates to -45
 * degrees and the option panel appears, while a network call fills the top banner with a count.
 * Every exit goes through close, which plays the reverse rotation and, only when it ends, sends an
 * empty message to the Handler given to create and then dismisses. The Handler is a static field,
 * so create must run before any close, and the last Handler passed to create is the one every
 * instance sends to.
 */
package io.dcloud.H514D19D6.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.SugPriceActivity;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.utils.AnimationUtil;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.BaseDialogFragment;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class PublishSelectionDiaLog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Static, so it is shared by every instance and replaced on each create call; it receives the
     * close code, 1005 or 1002.
     */
    private static Handler mHandler;
    private Context mContext;
    private RotateAnimation mUpAnim;
    private RotateAnimation mDownAnim;
    ImageView iv_close;
    TextView top;
    LinearLayout ll_check;
    private LinearLayout ll_close;
    View statusbar;
    private CountDownTimer countDownTimer;

    private boolean mCancle = false;

    public PublishSelectionDiaLog() {

        setStyle(STYLE_NO_TITLE, R.style.PublishAnimationTheme);
    }

    public static PublishSelectionDiaLog create(Handler handler) {
        mHandler = handler;

        PublishSelectionDiaLog dialog = new PublishSelectionDiaLog();

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without a parent and caches the views that close and onActivityCreated use
        // later; initAnimation must run before iv_close starts mUpAnim, and UserOnline fires the
        // request that later rewrites top.
        View view = View.inflate(getActivity(), R.layout.dialog_publish_selection, null);
        top = (TextView) view.findViewById(R.id.tv_top);
        ll_check = view.findViewById(R.id.ll_check);
        ll_close = view.findViewById(R.id.ll_close);
        iv_close = view.findViewById(R.id.iv_close);
        statusbar = view.findViewById(R.id.statusbar);
        view.findViewById(R.id.ll_leveling).setOnClickListener(this);
        view.findViewById(R.id.ll_sparring).setOnClickListener(this);
        ll_close.setOnClickListener(this);
        initAnimation();
        ll_check.setAnimation(AnimationUtil.appearAnimationSet());
        ll_check.setVisibility(View.VISIBLE);
        iv_close.startAnimation(mUpAnim);
        UserOnline();
        ImmersionBar.setStatusBarView(getActivity(),statusbar);
        return view;
    }



    private void initAnimation() {
        // Rotates -45 degrees about the icon's center over 500 ms; fillAfter keeps the icon at the
        // end angle, and mDownAnim plays the exact reverse, so close returns it to 0.
        mUpAnim = new RotateAnimation(0, -45, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mUpAnim.setDuration(500);
        mUpAnim.setFillAfter(true);
        mUpAnim.setInterpolator(new AccelerateDecelerateInterpolator());

        mDownAnim = new RotateAnimation(-45, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mDownAnim.setFillAfter(true);
        mDownAnim.setDuration(500);
        mDownAnim.setInterpolator(new AccelerateDecelerateInterpolator());
    }
    /**
     * Colors characters from startIndex inclusive to endIndex exclusive; indices outside the text
     * make setSpan throw, which the caller in UserOnline catches.
     */
    private void setTextColor(TextView textView, int startIndex, int endIndex, String colorId) {
        Spannable spannable = new SpannableString(textView.getText());
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor(colorId)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
    }
    @Override
    public void onClick(View view) {

        // Both option rows open SugPriceActivity with startActivity, not for a result, then close
        // with code 1005, the same code as the close row.
        switch (view.getId()) {

            case R.id.ll_leveling:

                startActivity(new Intent(getActivity(), SugPriceActivity.class).putExtra("type", 1));

                close(1005);
                break;
            case R.id.ll_sparring:

                startActivity(new Intent(getActivity(), SugPriceActivity.class).putExtra("type", 2));

                close(1005);
                break;
            case R.id.ll_close:
                close(1005);
                break;
        }
    }

    /**
     * The Handler message and the dismissal both wait for mDownAnim to end, so the receiver sees
     * the code only after the icon has rotated back.
     */
    private void close(final int type) {

        ll_check.setAnimation(AnimationUtil.disappearAnimationSet());
        ll_check.setVisibility(View.GONE);
        iv_close.startAnimation(mDownAnim);
        mDownAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mHandler.sendEmptyMessage(type);
                dismissAllowingStateLoss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result reports 1002 rather than the 1005 that the click paths send.
        if (resultCode == Activity.RESULT_OK) {
            close(1002);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears every pending message and callback on the shared Handler, including any that
        // other code posted to it.
        if (mHandler != null) mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);



        // Window setup runs here, after the dialog exists; width and height are requested as full
        // screen, with a light dim behind.
        Window window = this.getDialog().getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.dimAmount = 0.1f;
        lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;


        DisplayMetrics dm = new DisplayMetrics();
        //获取屏幕 长宽
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width becomes the display's pixel width, and height keeps the MATCH_PARENT value just
        // set.
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
        // Pushes top below the system status bar by that bar's resource height; if the resource is
        // missing, the id is 0 and the layout stays as inflated.
        int statusBarHeightId = getResources().getIdentifier("status_bar_height", "dimen", "android");

        if (statusBarHeightId > 0) {
            int height = getResources().getDimensionPixelSize(statusBarHeightId);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, height, 0, 0);
            top.setLayoutParams(layoutParams);
        }
        // Pads the close row at the bottom by the height Util reports; zero or less leaves the
        // padding untouched.
        int height = Util.getBottomKeyboardHeight(getActivity());
        if (height > 0) {
            ll_close.setPadding(0, 0, 0, height);
        }

        // Every key event, not only back, closes with 1002 and is consumed, so a key down and its
        // key up each call close.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                close(1002);
                return true;
            }
        });
    }

    private void UserOnline() {
        // onSuccess only stores the response; parsing waits for onFinished, which runs after
        // success or error, and it is skipped when onError fired or no body arrived.
        Http.UserOnline(new org.xutils.common.Callback.CommonCallback<String>() {
            public String result;
            public boolean hasError = false;

            @Override
            public void onSuccess(String res) {
                if (res != null) result = res;
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                if (hasError || result == null) {
                } else {
                    JSONObject object = null;
                    try {
                        object = new JSONObject(result);
                        // Worked example: YesterDayAcceptCount 10 gives (int)(10 * 1.8) = 18; the
                        // fixed prefix is 5 characters and the suffix 7, so the span from 5 to
                        // length-7 covers exactly the digits "18". A missing key throws
                        // JSONException, and the layout's text stays in place.
                        int online = object.getInt("YesterDayAcceptCount");
                        top.setText("昨日累计为" + (int)(online *1.8) + "人提供优质服务");
                        setTextColor(top,5,top.getText().toString().length()-7,"#72A5FF");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Writes nothing and skips super, so the fragment stores no state in outState.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }
}
