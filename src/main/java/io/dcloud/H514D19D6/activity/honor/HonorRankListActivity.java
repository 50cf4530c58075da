/*
 * Shows the auto-accept honor ranking: a gradient header with yesterday's date, the ranked list,
 * and a card for the current user's own rank. oncreatview styles the views, builds the list, then
 * sends one request tagged with SelectAutomaticAcceptScoreRanking. The activity is its own
 * listener, so the reply lands in complete. complete fills the adapter, shows or hides the
 * dj_constraintlayout hint based on a stored flag, and fills the user card. Scrolling down or
 * tapping later rows hides the hint, and scrolling also stores the flag that keeps it hidden next
 * time.
 */
package io.dcloud.H514D19D6.activity.honor;

import android.content.Intent;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gcssloop.widget.RCRelativeLayout;
import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.NewBaseActivity;
import io.dcloud.H514D19D6.activity.honor.adapter.HonorRankListAdapter;
import io.dcloud.H514D19D6.activity.honor.dialog.HonorVsDialog;
import io.dcloud.H514D19D6.activity.honor.entity.AcceptScoreRankListEntity;
import io.dcloud.H514D19D6.activity.share.acceptance_code.AcceptanceCodeListAc;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.http.HttpMapUtils;
import io.dcloud.H514D19D6.http.NewObservable;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.LoadLocalImageUtil;
import io.dcloud.H514D19D6.utils.SPHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_honor_ranklist)
public class HonorRankListActivity extends NewBaseActivity implements NewResultListener<ObsResultBean> {

    @ViewInject(R.id.recyclerview)
    RecyclerView recyclerview;
    private HonorRankListAdapter adapter;


    @ViewInject(R.id.txt_month_day)
    TextView txt_month_day;
    @ViewInject(R.id.txt_year)
    TextView txt_year;

    @ViewInject(R.id.rc_user_details)
    RCRelativeLayout rc_user_details;

    @ViewInject(R.id.ll_not_num)
    LinearLayout llNotNum;
    @ViewInject(R.id.img_user)
    ImageView imgUser;
    @ViewInject(R.id.txt_user_name)
    TextView txtUserName;
    @ViewInject(R.id.txt_user_honor_grade)
    TextView txtUserHonorGrade;
    @ViewInject(R.id.txt_user_reason)
    TextView txtUserReason;

    @ViewInject(R.id.rl_top_num)
    RelativeLayout rlTopNum;
    @ViewInject(R.id.img_medal)
    ImageView imgMedal;
    @ViewInject(R.id.txt_num)
    TextView txtNum;

    @ViewInject(R.id.dj_constraintlayout)
    ConstraintLayout dj_constraintlayout;




    //排名列表
    private final String SelectAutomaticAcceptScoreRanking = "revision/SelectAutomaticAcceptScoreRankingV2";



    @Override
    protected void oncreatview(Bundle savedInstanceState) {
        // The adapter must exist before the request is sent, since complete writes the reply into
        // it.
        initTxt();
        initRecyView();
        ColoringViewBg();
        SelectAutomaticAcceptScore();
    }

    private void initRecyView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new HonorRankListAdapter(this);
        recyclerview.setAdapter(adapter);
        adapter.setItemClick(new MyClickListener<AcceptScoreRankListEntity.ResultDTO>() {
            @Override
            public void onClick(AcceptScoreRankListEntity.ResultDTO answer, int position) {
                // The first row opens that user's acceptance code list. Every other row stores a
                // click flag, hides the hint, and opens the comparison dialog for that user.
                if (position == 0) {//跳转受码列表
                    startActivity(new Intent(HonorRankListActivity.this, AcceptanceCodeListAc.class).putExtra("userid", answer.getUserId()));
                } else {//跳转荣誉对比界面
                    // This is stored under a different key from the one complete reads, so the tap
                    // hides the hint only on the current screen.
                    SPHelper.putFixedString(MyApplication.getInstance(), "HonorRankListActivityclick", "1");
                    dj_constraintlayout.setVisibility(View.GONE);
                    HonorVsDialog.create( answer.getUserId()).show(getSupportFragmentManager(), "");
                }
            }
        });
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls count, and the stored flag keeps the hint hidden on later
                // visits.
                if(dy>0){
                    SPHelper.putFixedString(MyApplication.getInstance(), "HonorRankclick", "1");
                    dj_constraintlayout.setVisibility(View.GONE);
                }

            }
        });


    }

    //设置view背景渐变
    private void ColoringViewBg() {

        //计算背景渐变
        GradientDrawable g1 = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0xffdfeefc,0xfff0f8ff});
        // Vertical gradient from a light blue at the top to a lighter one at the bottom.
        rc_user_details.setBackground(g1);
    }


    private void initTxt() {
        // Gradients are applied before the text is set. The shader height depends only on text
        // size, so the text set later still gets it.
        applyGradientToTextView(txt_year, new int[]{0xff2095fc, 0xff1050ac});
        applyGradientToTextView(txt_month_day, new int[]{0xff0c73ce, 0xff093e8a});
        // 格式化成 MM/dd 形式
        Calendar calendar = Calendar.getInstance();
        // 减一天
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        // Month and day are each two digits with leading zeros.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd", Locale.getDefault());
        String formattedDate = sdf.format(calendar.getTime());
        // 获取年份
        int year = calendar.get(Calendar.YEAR);

        txt_year.setText(year + "");
        txt_month_day.setText(formattedDate);


    }

    /**
     * Paints text with a top-to-bottom gradient whose height equals one text size. Colors are
     * spread evenly, and CLAMP repeats the end colors beyond that band. The shader is set on the
     * view's own paint, so it stays until replaced.
     */
    private void applyGradientToTextView(TextView textView, @ColorInt int[] colors) {
        // 获取TextView的paint对象
        TextPaint paint = textView.getPaint();

        // 测量文字的宽度
        paint.measureText(textView.getText().toString());

        // 获取文字的高度
        float height = textView.getTextSize();

        // 创建LinearGradient对象
        LinearGradient shader = new LinearGradient(0, 0, 0, height, colors, null, Shader.TileMode.CLAMP);

        // 应用LinearGradient到paint上
        paint.setShader(shader);

        // 重绘TextView
        textView.invalidate();

    }

    /**
     * Fills the user card. A ranking of 0 means unranked and shows the not-ranked block with its
     * reason. Ranks 1 to 3 show medal images one, two and three. Higher ranks show the number,
     * capped so 1500 reads "1000+" while 57 reads "57".
     */
    private void setUserDetails(AcceptScoreRankListEntity.Result1DTO result1DTO) {
        int RankingNumber = result1DTO.getRankingNumber();

        LoadLocalImageUtil.setUrlImg_CircleCrop_Activity(this, imgUser, result1DTO.getIconUrl());
        txtUserName.setText(result1DTO.getNickName());
        txtUserHonorGrade.setText(result1DTO.getSumScore() + "分");
        if (RankingNumber == 0) {
            llNotNum.setVisibility(View.VISIBLE);
            txtUserReason.setVisibility(View.VISIBLE);
        } else {
            rlTopNum.setVisibility(View.VISIBLE);
            // Medal and number views are filled separately, and the number text is left untouched
            // for ranks 1 to 3.
            if (RankingNumber <= 3) {//显示奖牌
                imgMedal.setImageResource(RankingNumber == 1 ? R.mipmap.icon_honor_medal_one : RankingNumber == 2 ? R.mipmap.icon_honor_medal_two : R.mipmap.icon_honor_medal_three);
            } else {//排名显示: 大于1000显示 1000+
                txtNum.setText(RankingNumber > 1000 ? "1000+" : RankingNumber + "");
            }
        }

    }

    //数据
    private void SelectAutomaticAcceptScore() {
        // Passing this as the listener routes the reply to complete or error. The user id is sent
        // under the key UserId.
        NewObservable.getInstance().GetHttp_Other(this, compositeDisposable, HttpMapUtils.getInstance().currencyUserIDMaps("UserId"), ObsResultBean.build().setAction(SelectAutomaticAcceptScoreRanking));
    }


    /**
     * xUtils binds this method to the ll_left click, which acts as the back button.
     */
    @Event(R.id.ll_left)
    private void mOnlick(View view) {
        if (view.getId() == R.id.ll_left) {
            onBackPressed();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Resets the immersion bar on every resume with dark status bar text, so returning from
        // another screen restores this style.
        ImmersionBar.with(this).reset().statusBarDarkFont(true).init();
    }

    @Override
    public void complete(ObsResultBean obsResultBean) {
        try {
            // Replies for any other action are ignored.
            if (obsResultBean.getAction().equals(SelectAutomaticAcceptScoreRanking)) {
                //排名列表
                AcceptScoreRankListEntity entity = GsonTools.changeGsonToBean(obsResultBean.getResult(), AcceptScoreRankListEntity.class);
                // The list and the hint change only on success with at least one row, so an empty
                // list leaves the adapter as it was.
                if (entity.getReturnCode() == 1 && entity.getResult() != null && entity.getResult().size() > 0) {
                    adapter.setLists(entity.getResult(), null);
                    //根据onscorll是否弹出
                    String anObject = SPHelper.getFixedString(MyApplication.getInstance(), "HonorRankclick", "");
                    if("1".equals(anObject)){
                        dj_constraintlayout.setVisibility(View.GONE);
                    }else{
                        dj_constraintlayout.setVisibility(View.VISIBLE);
                    }
                }

                // The user card is filled on any success, even when the list is empty. A missing
                // Result1 throws here and is caught below.
                if (entity.getReturnCode() == 1) {
                    //获取用户排名数据
                    setUserDetails(entity.getResult1());
                }

            }
        } catch (Exception e) {
            // Any failure while parsing or binding is only logged, and steps already applied stay
            // on screen.
            LogUtil.e(e.getMessage());
        }
    }

    /**
     * Failed requests change nothing, and the screen keeps whatever it showed.
     */
    @Override
    public void error(ObsResultBean obsResultBean) {
    }
}
