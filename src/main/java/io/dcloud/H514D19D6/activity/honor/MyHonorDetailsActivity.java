/*
 * Shows the user's honor score, its change against the previous day and the five sub-scores behind
 * it. On creation the two panels get gradient backgrounds and the score text views get gradient
 * shaders, then one request goes out tagged with the score endpoint path. The callback complete
 * matches that tag, parses the JSON, takes the first result entry and passes it to setPageValue.
 * setPageValue fills every text view, then ColoringTxtview picks the text color and arrow from the
 * sign of the change.
 */
package io.dcloud.H514D19D6.activity.honor;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.NewBaseActivity;
import io.dcloud.H514D19D6.activity.honor.entity.AcceptScoreEntity;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.http.HttpMapUtils;
import io.dcloud.H514D19D6.http.NewObservable;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.utils.GsonTools;

import java.util.Map;

import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 我的荣誉详情
 */
@ContentView(R.layout.activity_myhonor_details)
public class MyHonorDetailsActivity extends NewBaseActivity implements NewResultListener<ObsResultBean> {
    /**
     * Endpoint path sent with the request and also set as its action tag; complete compares the
     * returned action with it to know which reply arrived.
     */
    private final String SelectAutomaticAcceptScore="revision/SelectAutomaticAcceptScoreV2";//前一天荣誉分数详情
    @ViewInject(R.id.txt_honor_grade)
    TextView txt_honor_grade;//荣誉积分
    @ViewInject(R.id.txt_today_grade)
    TextView txt_today_grade;
    @ViewInject(R.id.txt_today_fen)
    TextView txt_today_fen;//今日积分
    @ViewInject(R.id.txt_yesterday_grade)
    TextView txt_yesterday_grade;
    @ViewInject(R.id.txt_yesterday_fen)
    TextView txt_yesterday_fen;//昨日积分
    @ViewInject(R.id.bg_grade_view1)
    View bg_grade_view1;
    @ViewInject(R.id.bg_grade_view2)
    View bg_grade_view2;
    @ViewInject(R.id.txt_comparison_results)
    TextView txt_comparison_results;//比较结果
    @ViewInject(R.id.img_arrow)
    ImageView img_arrow;//比较图标
    @ViewInject(R.id.txt_grade_1)
    TextView txt_grade_1;//复购率分
    @ViewInject(R.id.txt_grade_2)
    TextView txt_grade_2;//响应分
    @ViewInject(R.id.txt_grade_3)
    TextView txt_grade_3;//执行力分
    @ViewInject(R.id.txt_grade_4)
    TextView txt_grade_4;//服务态度分
    @ViewInject(R.id.txt_grade_5)
    TextView txt_grade_5;//接单分

    @Override
    protected void oncreatview(Bundle savedInstanceState) {
        // Runs before the request so the shaders are already on the text paints when setPageValue
        // writes the numbers; the shader stays on each view's Paint, so later setText calls are
        // drawn with it.
        ColoringViewBg();//给今日昨日，视图背景上色
        SelectAutomaticAcceptScore();//获取前一天的荣誉详情
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset and applied again on every resume, so the dark status bar font is restored
        // whenever this screen comes back to the foreground.
        ImmersionBar.with(this)
                .reset()
                .statusBarDarkFont(true)//状态栏字体是深色，不写默认为亮色
                .init();
    }
    private void setPageValue( AcceptScoreEntity.ResultDTO  entity){
        //昨日积分分析
        int  yesterday =entity.getYesteryScore();//较昨日的分数变化
        int today =entity.getSumScore();//荣誉分
        int u=Math.abs(yesterday);
        if(yesterday<0){//昨日下滑
            today=today+u;
        }else if (yesterday>0){//昨日上涨
            today=today-u;
        }

        txt_yesterday_grade.setText(""+today);//昨日积分
        // A positive change reads 上涨N分 and zero reads 今日分数无变化; a negative change uses the absolute
        // value u, so -4 reads 下滑4分 without a minus sign.
        txt_comparison_results.setText((yesterday > 0 ? "上涨" + yesterday+ "分" : yesterday >= 0 ? "今日分数无变化" : "下滑" + u + "分")); //昨日对比
        txt_today_grade.setText(""+entity.getSumScore());//今日积分
        txt_honor_grade.setText(""+entity.getSumScore());//荣誉分

        txt_grade_1.setText(""+entity.getRepurchaseScore());//复购率分
        txt_grade_2.setText(""+entity.getTimeScore());//响应分
        txt_grade_3.setText(""+entity.getBalanceScore());//执行力分
        txt_grade_4.setText(""+entity.getServiceAttitudeScore());//服务态度分
        txt_grade_5.setText(""+entity.getAcceptScore());//接单分

        ColoringTxtview(yesterday);//设置升降文字背景和图标
    }
    /**
     * 设置文字上涨和下滑的颜色
     * @param item
     */
    private void ColoringTxtview(int item){
        // Three-way split on the sign of the change, so the color and icon always agree with the
        // comparison text chosen in setPageValue.
        if(item>0){//上涨的颜色和图标
            txt_comparison_results.setTextColor(Color.parseColor("#FFDB3300"));
            img_arrow.setImageResource(R.mipmap.icon_honor_up_big);
        }else if(item<0){//下滑的颜色和图标
            txt_comparison_results.setTextColor(Color.parseColor("#FF007357"));
            img_arrow.setImageResource(R.mipmap.icon_honor_down_big);
        }else{//无变化
            txt_comparison_results.setTextColor(Color.parseColor("#FF072566"));
            img_arrow.setImageResource(R.mipmap.icon_honor_invariant);
        }
    }
    /**
     * 设置渐变色文字的颜色
     */
    private void applyGradientToTextView(TextView textView, int[] colors) {//控件，渐变的颜色
        Paint paint = textView.getPaint();
        String text = textView.getText().toString();
        float textWidth = paint.measureText(text);
        float textHeight = textView.getTextSize();
        // The gradient runs vertically from y 0 to the text size in pixels; with CLAMP anything
        // drawn below that keeps the last color, and the null positions array spreads the colors
        // evenly.
        LinearGradient linearGradient = new LinearGradient(
                0, 0, 0, textHeight,
                colors, null, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        textView.invalidate(); // 强制重绘以应用新的渐变色
    }
    /**
     * 给今日和昨日视图的背景上色
     */
    private void ColoringViewBg(){
        //昨日
        int[] gradientColors = {0xA6F1F7FF, 0x00F1F7FF};
        // Both panel backgrounds fade from a tinted color at the top to fully transparent (alpha
        // 00) at the bottom.
        GradientDrawable gradientDrawableYester = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors);
        //今日
        int[] gradientColors1 = {0xFFE7F8FF, 0x00F1FCFF};
        GradientDrawable gradientDrawableTody = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors1);
        bg_grade_view1.setBackground(gradientDrawableYester);
        bg_grade_view2.setBackground(gradientDrawableTody);
        //昨日积分渐变色
        int[] gradientColorsString = {0xB22B5AC1, 0xB2102758};
        applyGradientToTextView(txt_yesterday_grade, gradientColorsString);
        applyGradientToTextView(txt_yesterday_fen, gradientColorsString);
        //今日积分渐变色
        int[] gradientColorsString2 = {0xFF2B5AC1, 0xFF102758};
        applyGradientToTextView(txt_today_grade, gradientColorsString2);
        applyGradientToTextView(txt_today_fen, gradientColorsString2);
    }
    /**
     * 获取前一天的荣誉详情
     */
    private void SelectAutomaticAcceptScore() {
        Map<String, String> mpamars = HttpMapUtils.getInstance().currencyUserIDMaps("UserId");
        // The activity itself is the listener and the base class's compositeDisposable holds the
        // subscription; the reply comes back through complete or error.
        NewObservable.getInstance().GetHttp_Other(this, compositeDisposable, mpamars, ObsResultBean.build().setAction(SelectAutomaticAcceptScore));
    }
    @Override
    public void complete(ObsResultBean result) {
        try {
            // Any exception from parsing or from filling the views is caught and only logged, so
            // the page keeps what it showed before.
            if (result.getAction().equals(SelectAutomaticAcceptScore)){//获取用户的荣誉积分
                AcceptScoreEntity entity =GsonTools.changeGsonToBean(result.getResult(),AcceptScoreEntity.class);
                // A null or empty result list updates nothing; when there are several entries only
                // the first is shown.
                if(entity.getResult()!=null&&entity.getResult().size()>0){
                    AcceptScoreEntity.ResultDTO  entityResult=entity.getResult().get(0);
                    setPageValue(entityResult);//设置页面值
                }
            }
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }
    }

    @Override
    public void error(ObsResultBean result) {

    }
    @Event(value = {R.id.ll_left})
    private void mOnlick(View v) {
        switch (v.getId()) {
            case R.id.ll_left://返回
                onBackPressed();
                break;
        }
    }
}
