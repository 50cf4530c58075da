// Stand-in for BGARefreshLayout (cn.bingoogolapple.refreshlayout, the app's modified copy), not served by any
// registry here: the plain text style. The header holds an optional top line (setRefreshTopTex), a state line
// (pull / release / refreshing text, shown when setPullDownRefreshTextVis(true)) and a spinner while refreshing;
// the footer shows the loading-more text with a spinner.
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Builds its header and footer in code from plain text lines and a ProgressBar, with no arrow
 * image, unlike the library's normal style, whose header also shows an arrow that flips between
 * the pull and release states.
 */
public class BGANormalRefreshViewHolder extends BGARefreshViewHolder {
    private String mPullDownRefreshText = "下拉刷新";
    private String mReleaseRefreshText = "释放更新";
    private String mRefreshingText = "加载中...";
    private String mLoadingMoreText = "加载中...";
    private String mRefreshTopText;
    private boolean mPullDownRefreshTextVis;

    private LinearLayout mHeader;
    private TextView mTopTv;
    private TextView mStateTv;
    private ProgressBar mHeaderProgress;
    private LinearLayout mFooter;

    public BGANormalRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        super(context, isLoadingMoreEnabled);
    }

    public void setPullDownRefreshText(String text) {
        mPullDownRefreshText = text;
    }

    public void setReleaseRefreshText(String text) {
        mReleaseRefreshText = text;
    }

    public void setRefreshingText(String text) {
        mRefreshingText = text;
    }

    /** a line shown at the top of the header (e.g. a slogan) */
    public void setRefreshTopTex(String text) {
        mRefreshTopText = text;
        if (mTopTv != null) {
            mTopTv.setText(text);
            mTopTv.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        }
    }

    /** shows or hides the pull / release / refreshing state line */
    public void setPullDownRefreshTextVis(boolean visible) {
        mPullDownRefreshTextVis = visible;
        if (mStateTv != null) mStateTv.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, mContext.getResources().getDisplayMetrics());
    }

    private TextView text(String s) {
        TextView tv = new TextView(mContext);
        tv.setText(s);
        tv.setTextColor(Color.GRAY);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    @Override
    public View getRefreshHeaderView() {
        if (mHeader == null) {
            mHeader = new LinearLayout(mContext);
            mHeader.setOrientation(LinearLayout.VERTICAL);
            mHeader.setGravity(Gravity.CENTER);
            mHeader.setMinimumHeight(dp(60));
            mHeader.setPadding(0, dp(8), 0, dp(8));
            mTopTv = text(mRefreshTopText);
            mHeader.addView(mTopTv);
            mStateTv = text(mPullDownRefreshText);
            mHeader.addView(mStateTv);
            mHeaderProgress = new ProgressBar(mContext);
            mHeader.addView(mHeaderProgress, new LinearLayout.LayoutParams(dp(20), dp(20)));
            setRefreshTopTex(mRefreshTopText);
            setPullDownRefreshTextVis(mPullDownRefreshTextVis);
            changeToIdle();
        }
        return mHeader;
    }

    @Override
    public View getLoadMoreFooterView() {
        if (!isLoadingMoreEnabled()) return null;
        if (mFooter == null) {
            mFooter = new LinearLayout(mContext);
            mFooter.setOrientation(LinearLayout.HORIZONTAL);
            mFooter.setGravity(Gravity.CENTER);
            mFooter.setMinimumHeight(dp(44));
            mFooter.setBackgroundColor(Color.WHITE);
            mFooter.addView(new ProgressBar(mContext), new LinearLayout.LayoutParams(dp(20), dp(20)));
            mFooter.addView(text(mLoadingMoreText));
        }
        return mFooter;
    }

    private void state(String text, boolean spinning) {
        getRefreshHeaderView();
        mStateTv.setText(text);
        mHeaderProgress.setVisibility(spinning ? View.VISIBLE : View.GONE);
    }

    @Override
    public void changeToPullDown() {
        state(mPullDownRefreshText, false);
    }

    @Override
    public void changeToReleaseRefresh() {
        state(mReleaseRefreshText, false);
    }

    @Override
    public void changeToRefreshing() {
        state(mRefreshingText, true);
    }

    @Override
    public void changeToIdle() {
        state(mPullDownRefreshText, false);
    }

    @Override
    public void changeToLoadingMore() {
        View f = getLoadMoreFooterView();
        if (f != null) f.setVisibility(View.VISIBLE);
    }

    @Override
    public void onEndLoadingMore() {
        if (mFooter != null) mFooter.setVisibility(View.GONE);
    }
}
