/*
 * Shows a full-screen selection dialog with two publish entries, which open
 * ReleaseEvaluationActivity with type 1 or 2, plus a close control. On creation it animates the
 * option block in, turns the close icon to -45 degrees, and asks the server through
 * Http.UserOnline for yesterday's count to fill the top banner. Its exits go through close, which
 * plays the reverse animations and, once the icon rotation ends, sends a message code to the
 * Handler given to create before dismissing. The Handler sits in a static field, so the last
 * create call decides where every instance reports.
 */
package io.dcloud.H514D19D6.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.Nullable;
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

import com.gyf.barlibrary.ImmersionBar;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.ReleaseEvaluationActivity;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.utils.AnimationUtil;
import io.dcloud.H514D19D6.utils.Util;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.ex.HttpException;

public class PublishSelectionDiaLog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Static, so it is shared by every instance and outlives the dialog; create must run before
     * close can send to it.
     */
    private static Handler mHandler;

    TextView top;
    LinearLayout ll_check;
    private LinearLayout ll_close;
    ImageView iv_close;
    View statusbar;

    private CountDownTimer countDownTimer;

    public PublishSelectionDiaLog() {
        setStyle(BaseDialogFragment.STYLE_NO_TITLE, R.style.PublishAnimationTheme);
    }

    /**
     * Records the caller's Handler; the instance itself carries no arguments.
     */
    public static PublishSelectionDiaLog create(Handler handler) {
        mHandler = handler;
        return new PublishSelectionDiaLog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private RotateAnimation mUpAnim, mDownAnim;

    private boolean mCancle = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without a parent and wires clicks by hand; top, ll_check, ll_close and iv_close
        // must be set here because close, UserOnline and onActivityCreated use them.
        View v = View.inflate(getActivity(), R.layout.dialog_publish_selection, null);
        top = (TextView) v.findViewById(R.id.tv_top);
        ll_check = (LinearLayout) v.findViewById(R.id.ll_check);
        ll_close = (LinearLayout) v.findViewById(R.id.ll_close);
        iv_close = (ImageView) v.findViewById(R.id.iv_close);
        statusbar = v.findViewById(R.id.statusbar);
        v.findViewById(R.id.ll_leveling).setOnClickListener(this);
        v.findViewById(R.id.ll_sparring).setOnClickListener(this);
        ll_close.setOnClickListener(this);
        initAnimation();

        // Plays the appear set on the option block and starts the rotation to -45 degrees, the
        // angle mDownAnim later starts from.
        ll_check.setAnimation(AnimationUtil.appearAnimationSet());
        ll_check.setVisibility(View.VISIBLE);
        iv_close.startAnimation(mUpAnim);

        // Fires the request now; the banner is filled later in the callback's onFinished.
        UserOnline();
        ImmersionBar.setStatusBarView(getActivity(), statusbar);
        return v;
    }

    /**
     * 查询昨日接单数并显示在顶部
     */
    private void UserOnline() {
        // onSuccess only stores the body; the view is updated in onFinished, which xUtils calls
        // after success or error, so the flag and stored result decide whether to parse.
        Http.UserOnline(new Callback.CommonCallback<String>() {

            private String result;
            private boolean hasError = false;

            @Override
            public void onSuccess(String result) {
                if (null != result)
                    this.result = result;
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                if (ex instanceof HttpException) { // 网络错误
                    HttpException httpEx = (HttpException) ex;
                    int responseCode = httpEx.getCode();
                    String responseMsg = httpEx.getMessage();
                    String errorResult = httpEx.getResult();
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Skips parsing after any error or a null body, leaving the banner as laid out.
                if (hasError || null == result) return;
                try {
                    JSONObject object = new JSONObject(result);
                    // Scales the count by 1.8 and truncates: a count of 100 gives 180, and 7 gives
                    // 12.
                    int int_ = object.getInt("YesterDayAcceptCount");
                    top.setText("昨日累计为" + (int) (int_ * 1.8) + "人提供优质服务");
                    // Colors just the number: the fixed prefix is 5 characters and the fixed
                    // suffix 7, so for 180 the 15-character text gets the span 5 to 8.
                    setTextColor(top, 5, top.getText().toString().length() - 7, "#38A3EB");
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initAnimation() {
        // Both rotations pivot on the icon's center, last 500 ms and keep their end angle, so the
        // icon stays at -45 degrees after opening and returns to 0 after closing.
        mUpAnim = new RotateAnimation(0.0f, -45.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);        //逆时针旋转
        mUpAnim.setDuration(500);
        mUpAnim.setFillAfter(true);
        mUpAnim.setInterpolator(new AccelerateDecelerateInterpolator());

        mDownAnim = new RotateAnimation(-45.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);         //顺时针旋转
        mDownAnim.setFillAfter(true);
        mDownAnim.setDuration(500);
        mDownAnim.setInterpolator(new AccelerateDecelerateInterpolator());
    }

    /**
     * 字体变换颜色
     */
    private void setTextColor(TextView textview_level_count, int start, int end, String coloStr) {
        // The span runs from start inclusive to end exclusive over the current text; both must
        // fall within its length or setSpan throws.
        SpannableString spannableString = new SpannableString(textview_level_count.getText());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor(coloStr));
        spannableString.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textview_level_count.setText(spannableString);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.ll_leveling:       //发布等级评测
                intent = new Intent(getActivity(), ReleaseEvaluationActivity.class).putExtra("type", 1);
                startActivity(intent);
                // The activity is started first and the dialog then animates out; the Handler
                // receives 1005.
                close(1005);
                break;
            case R.id.ll_sparring:      //发布陪练服务
                intent = new Intent(getActivity(), ReleaseEvaluationActivity.class).putExtra("type", 2);
                startActivity(intent);
                close(1005);
                break;
            case R.id.ll_close:
                close(1005);
                break;
        }
    }

    /**
     * Hides the options with the disappear set and rotates the icon back; dismissal and the
     * Handler message wait for mDownAnim to end and carry close_previewing as the message code.
     */
    private void close(final int close_previewing) {
        ll_check.setAnimation(AnimationUtil.disappearAnimationSet());
        ll_check.setVisibility(View.GONE);
        iv_close.startAnimation(mDownAnim);
        mDownAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // sendEmptyMessage puts the code in Message.what; a null handler here would throw,
                // so create must have run.
                mHandler.sendEmptyMessage(close_previewing);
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
        // A successful result from an activity this fragment started for result closes with code
        // 1002; the plain startActivity calls above do not report here.
        if (resultCode == Activity.RESULT_OK) {
            close(1002);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // 不保存状态
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = this.getDialog().getWindow();
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.dimAmount = 0.1f;
        layoutParams.flags = layoutParams.flags | WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        DisplayMetrics metric = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
        this.getDialog().getWindow().setLayout(metric.widthPixels, this.getDialog().getWindow().getAttributes().height);

        // Pushes the banner below the status bar by using the platform status_bar_height dimension
        // as its top margin; skipped when the resource id is not found and comes back as 0.
        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (identifier > 0) {
            int dimensionPixelSize = getResources().getDimensionPixelSize(identifier);
            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams1.setMargins(0, dimensionPixelSize, 0, 0);
            top.setLayoutParams(layoutParams1);
        }
        // Pads the close row's bottom by the height Util reports, only when it is positive.
        int bottomKeyboardHeight = Util.getBottomKeyboardHeight(getActivity());
        if (bottomKeyboardHeight > 0) ll_close.setPadding(0, 0, 0, bottomKeyboardHeight);

        // Consumes every key, Back included, and starts close(1002) instead of letting the dialog
        // close directly.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                close(1002);
                return true;
            }
        });

    }
}
