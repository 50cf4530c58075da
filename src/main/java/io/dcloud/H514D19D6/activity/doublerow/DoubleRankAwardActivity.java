/*
 * Shows a page describing the rewards for two ranking lists, with two tabs that swap the
 * highlighted tab, the indicator views, the award images and the four reward texts. xUtils
 * inflates the layout, injects the views and routes taps to the click handler. ImmersionBar sets
 * up the status bar when the view is built, resets it with dark font on each resume and releases
 * it on destroy.
 */
package io.dcloud.H514D19D6.activity.doublerow;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.ac_rank_award)
public class DoubleRankAwardActivity extends BaseActivity{
    @ViewInject(R.id.view1)
    private View view1;
    @ViewInject(R.id.view2)
    private View view2;
    @ViewInject(R.id.tv_charm)
    private TextView tv_charm;
    @ViewInject(R.id.tv_rich)
    private TextView tv_rich;
    @ViewInject(R.id.iv1)
    private ImageView iv1;
    @ViewInject(R.id.iv2)
    private ImageView iv2;
    @ViewInject(R.id.tv1)
    private TextView tv1;
    @ViewInject(R.id.tv2)
    private TextView tv2;
    @ViewInject(R.id.tv3)
    private TextView tv3;
    @ViewInject(R.id.tv4)
    private TextView tv4;
    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .removeSupportAllView()
                .init();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Resetting first clears any style left over from elsewhere, so each return to this screen
        // gets dark status-bar text.
        ImmersionBar.with(this)
                .reset()
                .statusBarDarkFont(true)
                .init();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this);
        ImmersionBar.destroy(this, null);
    }
    /**
     * Empty, so until a tab is tapped the views show whatever the layout declares.
     */
    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override protected void setListener() {

    }


    /**
     * Bound by xUtils from the annotation's ids rather than setListener, which is left empty.
     */
    @Event(value = {R.id.ll_charm, R.id.ll_rich, R.id.iv_back})
    private void monclick(View view) {
        switch (view.getId()) {
            // The selected tab is white at 36 mm, the other C3D7FA at 32 mm. Here view2 is shown
            // and view1 hidden; the rich branch does the reverse.
            case R.id.ll_charm:
                tv_charm.setTextColor(getResources().getColor(R.color.white));
                tv_charm.setTextSize(TypedValue.COMPLEX_UNIT_MM, 36);
                view2.setVisibility(View.VISIBLE);
                tv_rich.setTextColor(getResources().getColor(R.color.C3D7FA));
                tv_rich.setTextSize(TypedValue.COMPLEX_UNIT_MM, 32);
                view1.setVisibility(View.GONE);
                // Both award images get the same icon for this tab.
                iv1.setImageResource(R.mipmap.icon_award1);
                iv2.setImageResource(R.mipmap.icon_award1);
                tv1.setText("每周第一名，可获得麦位框“十周年纪念”15天使用权\n第二名和第三名，可获得麦位框“十周年纪念”7天使用权");
                tv2.setText("十周年纪念");
                tv3.setText("每周第一名，可获得麦位框“十周年纪念”15天使用权\n第二名和第三名，可获得麦位框“十周年纪念”7天使用权");
                tv4.setText("十周年纪念");
                break;
            case R.id.ll_rich:
                tv_rich.setTextColor(getResources().getColor(R.color.white));
                tv_rich.setTextSize(TypedValue.COMPLEX_UNIT_MM, 36);
                view1.setVisibility(View.VISIBLE);
                tv_charm.setTextColor(getResources().getColor(R.color.C3D7FA));
                tv_charm.setTextSize(TypedValue.COMPLEX_UNIT_MM, 32);
                view2.setVisibility(View.GONE);
                // Both award images get the same icon for this tab.
                iv1.setImageResource(R.mipmap.icon_award5);
                iv2.setImageResource(R.mipmap.icon_award5);
                tv1.setText("土豪榜每日第一名，可获得麦位框“坚守初心”7天使用权");
                tv2.setText("坚守初心");
                tv3.setText("魅力榜每日第一名，奖励麦位框“坚守初心”7天使用权");
                tv4.setText("坚守初心");
                break;
            case R.id.iv_back:
                // Closes the page the same way the system back key does.
                onBackPressed();
                break;
            default:
                break;
        }
    }

}
