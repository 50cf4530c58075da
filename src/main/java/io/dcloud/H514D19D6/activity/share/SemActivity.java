/*
 * Shows the promotion landing page. initTitle reads the bonus data from the launching intent, and
 * the "my promotion" action forwards that data to ShareBonusActivity. Tapping the rule text opens
 * a popup, and the close button or mask hides it. On API 23 and above, scrolling the page feeds
 * scrollY through translucentListener into setViewDisplaysHidden. That method fades the toolbar
 * background and title in from transparent.
 */
package io.dcloud.H514D19D6.activity.share;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.share.entity.ShareBounsBean;
import io.dcloud.H514D19D6.listener.TranslucentListener;
import io.dcloud.H514D19D6.utils.AnimationUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.UAParms;
import io.dcloud.H514D19D6.utils.Util;

import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 推广关注
 */

@ContentView(R.layout.activity_share_sem)
public class SemActivity extends BaseActivity {
    @ViewInject(R.id.tv_right)
    TextView tv_right;
    @ViewInject(R.id.txt_title)
    TextView tv_title;
    @ViewInject(R.id.scrollView)
    ScrollView scrollView;
    @ViewInject(R.id.ll_delete)
    LinearLayout ll_delete;
    @ViewInject(R.id.rl_pop)
    RelativeLayout rl_pop;
    @ViewInject(R.id.mask)
    View mask;
    @ViewInject(R.id.bg_xjq)
    ImageView bg_xjq;
    @ViewInject(R.id.toolbar)
    RelativeLayout toolbar;
    /**
     * Read from the intent's "bounsBean" extra in initTitle. It stays null when no extra was sent,
     * and then the tv_right tap does nothing.
     */
    private ShareBounsBean.ResultBean bounsBean;
    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitle();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

    }

    @Override
    public void onResume(){
        super.onResume();
        // Resetting ImmersionBar on every resume reapplies the dark status-bar icons each time the
        // screen comes back, not only when it is created.
        ImmersionBar.with(this).reset().statusBarDarkFont(true).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this);
        ImmersionBar.destroy(this, null);
    }


    private void initTitle() {
        tv_right.setText("我的推广");
        tv_right.setVisibility(View.VISIBLE);
        UserAction(UAParms.Menu_friend,UAParms.Action_friend1);
        if (getIntent() != null){
            bounsBean = (ShareBounsBean.ResultBean) getIntent().getSerializableExtra("bounsBean");
        }
    }


    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Event({
            R.id.ll_back,
            R.id.tv_right,
            R.id.tv_2,
            R.id.ll_delete,
            R.id.mask,
            R.id.tv_rule,
            R.id.iv_share
    })
    private void ShareBonusOnlick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                onBackPressed();
                break;
            case R.id.tv_right:
                // Without data from the intent there is nothing to forward, so the tap is ignored
                // rather than opening an empty page.
                if (bounsBean!=null){
                    startActivity(new Intent(this, ShareBonusActivity.class).putExtra("bounsBean",bounsBean));
                }
                break;
            case R.id.tv_rule:
                showPop(true);
                break;
            case R.id.iv_share:
                ToastUtils.showShort("非常抱歉，本次活动已结束。");
                break;
            case R.id.ll_delete:
            // Both the close button and the dimmed mask behind the popup dismiss it.
            case R.id.mask:
                showPop(false);
                break;
            case R.id.tv_2:
                MobclickAgent.onEvent(MyApplication.getInstance(), "share_ranklist");
                Intent intent = new Intent(this, RankingListActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * A true argument shows all four popup views, grows bg_xjq to 273 dp converted to pixels, and
     * fades in the mask and close button. A false argument hides the same views immediately, with
     * no animation.
     */
    private void showPop(boolean bol){
        if (bol){
            rl_pop.setVisibility(View.VISIBLE);
            mask.setVisibility(View.VISIBLE);
            bg_xjq.setVisibility(View.VISIBLE);
            ll_delete.setVisibility(View.VISIBLE);
            AnimationUtil.expand(bg_xjq,Util.dip2px(this,273));
            mask.startAnimation(AnimationUtil.appearAniation());
            ll_delete.startAnimation(AnimationUtil.appearAniation());
        }else {
            rl_pop.setVisibility(View.GONE);
            mask.setVisibility(View.GONE);
            bg_xjq.setVisibility(View.GONE);
            ll_delete.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setListener() {
        // OnScrollChangeListener on a View exists only from API 23, so on older devices the
        // toolbar keeps its initial look while scrolling.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if(translucentListener!=null){
                        translucentListener.onTranslucent(scrollY);
                    }
                }
            });
        }
    }
    /**
     * 处理滑动监听
     */
    private TranslucentListener translucentListener=new TranslucentListener() {
        @Override
        public void onTranslucent(int totaldy) {
            setViewDisplaysHidden(totaldy);
        }
    };

    private void setViewDisplaysHidden(int totaldy){
        // The division is integer division before the float conversion, so scrollY 300 and 301
        // both give 100. The value is then clamped to 0..255, so full opacity is reached at
        // scrollY 765 (765/3 = 255) and stays there beyond. The toolbar goes to opaque white and
        // the title to grey 51,51,51.
        float z=totaldy/3;
        LogUtil.e("totaldy:"+totaldy+"\talpha:"+z);
        float alpha=(z>255)?255:((z<0)?0:z);
        toolbar.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
        tv_title.setTextColor(Color.argb((int) alpha,51,51,51));

    }

}
