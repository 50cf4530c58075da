/*
 * Builds a refresh header in code for a refresh layout library: a sync icon beside a title and an
 * optional second line. The layout calls onStateChanged, which sets the title and starts the spin
 * once refreshing begins, and onFinish, which stops the spin and shows the result.
 * setSecendLineTxt shows or hides the second line. After destroyGifDrawable, later refreshes show
 * text only, because the spin starts only while an image is set.
 */
package io.dcloud.H514D19D6.view;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * Refresh header of the order lists: a spinning mark with the state line ("下拉刷新",
 * "释放立即刷新", "正在刷新...") and a second line the screen fills (e.g. how many are online).
 * destroyGifDrawable stops and drops the spinning image when the screen goes away.
 */
public class MyRefreshHeader extends SimpleComponent implements RefreshHeader {

    private final ImageView mImage;
    private final TextView mTitle;
    private final TextView mSecondLine;
    private final RotateAnimation mSpin;

    public MyRefreshHeader(Activity context) {
        super(context, null, 0);
        // In Translate style the header slides down with the pull instead of staying fixed behind
        // the content.
        mSpinnerStyle = SpinnerStyle.Translate;
        // Sizes written in dp are multiplied by the screen density; for example, 24 dp at density
        // 3 is 72 px.
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.HORIZONTAL);
        box.setGravity(Gravity.CENTER);
        int pad = (int) (12 * density);
        box.setPadding(0, pad, 0, pad);
        mImage = new ImageView(context);
        mImage.setImageResource(android.R.drawable.ic_popup_sync);
        box.addView(mImage, new LinearLayout.LayoutParams((int) (24 * density), (int) (24 * density)));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setGravity(Gravity.CENTER_HORIZONTAL);
        texts.setPadding((int) (10 * density), 0, 0, 0);
        mTitle = new TextView(context);
        mTitle.setTextColor(Color.parseColor("#666666"));
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mTitle.setText("下拉刷新");
        mSecondLine = new TextView(context);
        mSecondLine.setTextColor(Color.parseColor("#999999"));
        mSecondLine.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        mSecondLine.setVisibility(View.GONE);
        texts.addView(mTitle);
        texts.addView(mSecondLine);
        box.addView(texts);
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // One full turn about the image centre every 800 ms, repeated at an even speed until
        // cleared.
        mSpin = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mSpin.setDuration(800);
        mSpin.setRepeatCount(Animation.INFINITE);
        mSpin.setInterpolator(new LinearInterpolator());
    }

    public void setSecendLineTxt(String text) {
        mSecondLine.setText(text);
        // Null or empty text hides the line completely (GONE), so the title stands alone.
        mSecondLine.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public void destroyGifDrawable() {
        // The animation is cleared before the drawable is dropped. With no drawable,
        // onStateChanged no longer starts the spin.
        mImage.clearAnimation();
        mImage.setImageDrawable(null);
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            case PullDownToRefresh:
                mTitle.setText("下拉刷新");
                break;
            case ReleaseToRefresh:
                mTitle.setText("释放立即刷新");
                break;
            case Refreshing:
            case RefreshReleased:
                mTitle.setText("正在刷新...");
                // Refreshing and RefreshReleased both start the spin; with no image set, the
                // header shows text only.
                if (mImage.getDrawable() != null) mImage.startAnimation(mSpin);
                break;
            // Other states leave the title as it was.
            default:
                break;
        }
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        mImage.clearAnimation();
        mTitle.setText(success ? "刷新完成" : "刷新失败");
        // The layout keeps the result text on screen for this many milliseconds before folding the
        // header away.
        return 300;
    }
}
