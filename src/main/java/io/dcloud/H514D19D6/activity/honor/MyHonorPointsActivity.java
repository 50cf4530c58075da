/*
 * Builds the honor points page: the user's shortened nickname, a styled explanation text, a
 * pentagram chart of five sub-scores and a list of conditions for an ordering privilege.
 * oncreatview sets up the static parts and the list adapter first, then sends one request tagged
 * with the score endpoint path. complete parses the reply once and fills three independent parts
 * from it. The first entry of the result list drives the chart and the bubble text, result2
 * controls the message card, and result1 feeds the task list and its hint. Clicks open the rank
 * list, the privilege dialog or the detailed score page.
 */
package io.dcloud.H514D19D6.activity.honor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gcssloop.widget.RCRelativeLayout;
import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.NewBaseActivity;
import io.dcloud.H514D19D6.activity.honor.adapter.HonorTaskStatusAdapter;
import io.dcloud.H514D19D6.activity.honor.entity.AcceptScoreEntity;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.http.HttpMapUtils;
import io.dcloud.H514D19D6.http.NewObservable;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.Util;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 我的荣誉积分
 */
@ContentView(R.layout.activity_honor_points)
public class MyHonorPointsActivity extends NewBaseActivity implements NewResultListener<ObsResultBean> {
    /**
     * Created in initRcyCompletedStatus before the request is sent, so it already exists when
     * complete hands it the task list.
     */
    private HonorTaskStatusAdapter adapter;
    /**
     * Same path as the detail page uses; it is both the request endpoint and the action tag
     * checked in complete.
     */
    private final String SelectAutomaticAcceptScore="revision/SelectAutomaticAcceptScoreV2";//荣誉详情
    @ViewInject(R.id.bg_yx_view1)
    View bg_yx_view1;
    @ViewInject(R.id.bg_yx_view2)
    View bg_yx_view2;
    @ViewInject(R.id.bg_ry_view1)
    View bg_ry_view1;
    @ViewInject(R.id.bg_ry_view2)
    View bg_ry_view2;
    @ViewInject(R.id.txt_name)
    TextView txt_name;//用户名字
    @ViewInject(R.id.rc_weight)
    RCRelativeLayout rc_weight;
    @ViewInject(R.id.txt_bubble_hint)
    TextView txt_bubble_hint;//气泡提示信息
    @ViewInject(R.id.rc_message)
    RCRelativeLayout rc_message;
    @ViewInject(R.id.t1_message)
    TextView t1_message;
    @ViewInject(R.id.t1_message2)
    TextView t1_message2;
    @ViewInject(R.id.recy_task_status)
    RecyclerView recyTaskStatus;//任务列表
    @ViewInject(R.id.recy_task_lengt)
    TextView recy_task_lengt;//提示文字
    @ViewInject(R.id.t_32)
    TextView txt_what_honor;

    @ViewInject(R.id.pentagram_view)
    PentagramView pentagram_view;
    @Override
    protected void oncreatview(Bundle savedInstanceState) {
        setTxtValue();
        ColoringViewBg();//设置视图背景
        initRcyCompletedStatus();//初始化完成任务的状态
        SelectAutomaticAcceptScore();//获取前一天的荣誉详情
    }

    @Override
    public void onResume() {
        super.onResume();
        ImmersionBar.with(this)
                .reset()
                .statusBarDarkFont(true)//状态栏字体是深色，不写默认为亮色
                .init();
    }
    private void setTxtValue() {
        String nikename=Util.getInstance().shortenTextIfNeeded(Util.getUserInfoList().getNickName(),8);
        txt_name.setText(nikename);//显示用户名字
        // Each phrase must appear verbatim in the layout text of txt_what_honor, and only its
        // first occurrence gets the dark color and bold style. If a phrase is missing, indexOf
        // returns -1 and setSpan rejects that negative start with an IndexOutOfBoundsException.
        List<String> names = Arrays.asList("分数越高则代表实力越高。", "更容易接手优选订单，更可额外享受订单通知免费等权益。");
        String content = txt_what_honor.getText().toString();
        SpannableStringBuilder style = new SpannableStringBuilder(content);
        for (String name : names) {
            int start = content.indexOf(name);
            int end = start + name.length();

            // 设置文本颜色
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF333333"));
            // EXCLUSIVE_EXCLUSIVE keeps each span from growing over text inserted at either of its
            // edges.
            style.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // 设置文本加粗
            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            style.setSpan(boldSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        txt_what_honor.setText(style);
    }
    /**
     * 刷新五角星参数
     * @param values 5个积分值，数组中依次是：复购分，响应分，执行力，服务态度分，接单分
     * @param sumScore 中间的大字体值
     * @param yesterday 较昨日的分数变化，决定图标、比较文字和气泡提示
     */
    private  void refrshPentagramValue(int[] values,int sumScore,int yesterday){
        // 0 is not a resource id and marks the no-change case; a rise or a fall picks the up or
        // down arrow.
        int icon =0;
        if (yesterday==0){//不变化
            icon=0;//无需显示图标
        }else if(yesterday>0){//上涨
            icon=R.mipmap.icon_honor_up;
        }else{//下滑
            icon=R.mipmap.icon_honor_down;
        }
        // Example: yesterday -5 gives the down arrow, 较昨日下滑5分 as the small text and the bubble
        // message for a falling score; Math.abs keeps the minus sign out of the number.
        String smalltext=(yesterday ==0 ? "较昨日无变化" : (yesterday > 0 ? "较昨日上涨" + yesterday+ "分" : "较昨日下滑" + Math.abs(yesterday) + "分")); //昨日对比
        //显示气泡文字
        String yestermessge=(yesterday ==0?"今日分数无变化，请继续努力哦 *^_^*":(yesterday > 0 ? "今日分数又涨了，我可真棒 *^_^*":"今日分数下滑了，还需继续努力 *^_^*"));
        txt_bubble_hint.setText(yestermessge);
        // The decoded arrow is passed to refrshValue along with the five values, the total as text
        // and the comparison line.
        Bitmap  bitIcon = BitmapFactory.decodeResource(getResources(), icon);
        pentagram_view.refrshValue(values,bitIcon,""+sumScore,smalltext);
    }
    /**
     * 给今日和昨日视图的背景上色
     */
    private void ColoringViewBg(){
        //意向
        int[] gradientColors = {0xA6F1F7FF, 0x00F1F7FF};
        GradientDrawable gradientDrawableYester = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors);
        int[] gradientColors2 = {0x29E7F8FF, 0x00F1FCFF};//较低的渐变色
        GradientDrawable gradientDrawableYesterLow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,gradientColors2);

        //系统评分
        int[] gradientColors3 = {0xFFF1FBFF, 0x00F1FCFF};//较低的渐变色
        GradientDrawable gradientDrawableTodyLow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors3);



        //完成任务状态背景色
        int[] gradientColors4 = {0xCFFFFFFF, 0xFFFFFFFF};
        // White fading from partly transparent (alpha CF) at the top to opaque at the bottom,
        // placed behind the task status block.
        GradientDrawable gradientWtatus = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors4);
        rc_weight.setBackground(gradientWtatus);
        //较昨日文字背景看色
        bg_yx_view1.setBackground(gradientDrawableYester);
        bg_yx_view2.setBackground(gradientDrawableYesterLow);
        //较昨日文字背景看色
        bg_ry_view1.setBackground(gradientDrawableYester);
        bg_ry_view2.setBackground(gradientDrawableTodyLow);
    }

    /**
     * 初始化完成任务的状态
     */
    private void initRcyCompletedStatus() {
        // Vertical list in normal order; the adapter gets its data only later, from complete.
        recyTaskStatus.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new HonorTaskStatusAdapter(this);
        recyTaskStatus.setAdapter(adapter);
    }

    /**
     * 获取前一天的荣誉详情
     */
    private void SelectAutomaticAcceptScore() {
        // The request carries the user id under the key UserId; its reply arrives in complete or
        // error on this activity.
        Map<String, String> mpamars = HttpMapUtils.getInstance().currencyUserIDMaps("UserId");
        NewObservable.getInstance().GetHttp_Other(this, compositeDisposable, mpamars, ObsResultBean.build().setAction(SelectAutomaticAcceptScore));
    }

    @Event(value = {R.id.ll_left, R.id.txt_click_ranklist, R.id.txt_click_dialog,R.id.ll_click_seedetails})
    private void mOnlick(View v) {
        switch (v.getId()) {
            case R.id.ll_left://返回
                onBackPressed();
                break;
            case R.id.txt_click_ranklist:
                startActivity(new Intent(this, HonorRankListActivity.class));//荣誉排行榜，
                break;
            case R.id.txt_click_dialog://特权弹窗
                // A new dialog fragment is created and shown on each click, under the tag
                // honorspecialdialog.
                HonorSpecialDialog dialog = new HonorSpecialDialog();
                dialog.show(getSupportFragmentManager(), "honorspecialdialog");
                break;
            case R.id.ll_click_seedetails://查看荣誉积分详情
                startActivity(new Intent(this, MyHonorDetailsActivity.class));//我的荣誉详情
                break;
        }
    }

    @Override
    public void complete(ObsResultBean result) {
        try {
            // Replies with other action tags are ignored. Any exception is caught and logged, so
            // parts updated before the failure stay and the rest keep their earlier state.
            if (result.getAction().equals(SelectAutomaticAcceptScore)){//获取用户的荣誉积分
                AcceptScoreEntity entity =GsonTools.changeGsonToBean(result.getResult(),AcceptScoreEntity.class);
                if(entity.getResult()!=null&&entity.getResult().size()>0){
                    AcceptScoreEntity.ResultDTO entityResult=entity.getResult().get(0);
                    // The array order must match the order documented on refrshPentagramValue, or
                    // each score would be shown under the wrong label.
                    int[] values = {entityResult.getRepurchaseScore(), entityResult.getTimeScore(), entityResult.getBalanceScore(),
                            entityResult.getServiceAttitudeScore(), entityResult.getAcceptScore()};
                    refrshPentagramValue(values,entityResult.getSumScore(),entityResult.getYesteryScore());//刷新五角星的值

                }
                // The card shows only when result2 exists with a non-empty comment; otherwise GONE
                // hides it so it takes no layout space.
                if (entity.getResult2()!=null&&!TextUtils.isEmpty(entity.getResult2().getComment())){
                    rc_message.setVisibility(View.VISIBLE);
                    t1_message.setText(""+entity.getResult2().getTitle());
                    t1_message2.setText(""+entity.getResult2().getComment());
                }else{
                    rc_message.setVisibility(View.GONE);
                }
                if (entity.getResult1()!=null&&entity.getResult1().size()>0){
                    // The hint counts the conditions in result1, so three entries give 完成以上3个条件….
                    // With a null or empty result1, both the hint and the list keep their previous
                    // content.
                    recy_task_lengt.setText("注：完成以上"+entity.getResult1().size()+"个条件即可解锁平台优先抢特权，优选订单快人一步！昨日排行榜可点击右上角进行查看");
                    adapter.setLists(entity.getResult1(), null);
                }

            }
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }
    }

    @Override
    public void error(ObsResultBean result) {

    }
}
