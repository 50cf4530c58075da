/*
 * Shows a two-board leaderboard screen with a podium for the top three, a scrolling list below it,
 * the user's own standing and a countdown to the end of the current period. A tap on a board tab
 * or a day/week tab restarts the matching countdown and requests the list for the chosen board and
 * period. Only one of the two CountDownTimer fields runs at a time, because each starter stops the
 * other. Each response first clears the podium and the list, then fills them by entry count.
 */
package io.dcloud.H514D19D6.activity.doublerow;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.app.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.doublerow.adapter.RankAdapter;
import io.dcloud.H514D19D6.activity.doublerow.entity.RankData;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.wight.CircleImageView;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.ac_doublerow_rank)
public class DoubleRowRankActivity extends BaseActivity {

    @ViewInject(R.id.tv_rich)
    private TextView tv_rich;
    @ViewInject(R.id.tv_charm)
    private TextView tv_charm;
    @ViewInject(R.id.view1)
    private View view1;
    @ViewInject(R.id.view2)
    private View view2;
    @ViewInject(R.id.recycleView)
    private RecyclerView recycleView;
    @ViewInject(R.id.tv_mine_fen)
    private TextView tv_mine_fen;
    @ViewInject(R.id.tv_mine_name)
    private TextView tv_mine_name;
    @ViewInject(R.id.tv_mine)
    private TextView tv_mine;
    @ViewInject(R.id.tv_mine1)
    private TextView tv_mine1;
    @ViewInject(R.id.two_pic)
    private CircleImageView two_pic;
    @ViewInject(R.id.one_pic)
    private CircleImageView one_pic;
    @ViewInject(R.id.three_pic)
    private CircleImageView three_pic;
    @ViewInject(R.id.iv_mine_pic)
    private CircleImageView iv_mine_pic;
    @ViewInject(R.id.tv_one_name)
    private TextView tv_one_name;
    @ViewInject(R.id.tv_two_name)
    private TextView tv_two_name;
    @ViewInject(R.id.tv_three_name)
    private TextView tv_three_name;
    @ViewInject(R.id.tv_week_blue)
    private TextView tv_week_blue;
    @ViewInject(R.id.tv_day_blue)
    private TextView tv_day_blue;
    @ViewInject(R.id.tv_one_fen)
    private TextView tv_one_fen;
    @ViewInject(R.id.tv_two_fen)
    private TextView tv_two_fen;
    @ViewInject(R.id.tv_three_fen)
    private TextView tv_three_fen;
    @ViewInject(R.id.tv_day_white)
    private TextView tv_day_white;
    @ViewInject(R.id.tv_week_white)
    private TextView tv_week_white;
    @ViewInject(R.id.rl_mine)
    private RelativeLayout rl_mine;
    @ViewInject(R.id.tv_time)
    private TextView tv_time;
    /**
     * A new adapter is built on each response that has more than three entries or none.
     */
    private RankAdapter adapter;
    /**
     * Board type of the current request, 1 for the rich board and 2 for the charm board; the day
     * and week tabs reuse it so that only the period changes.
     */
    private int flag;

    /**
     * The first screen is the rich board's daily list, matching the day tab shown as selected,
     * with the daily countdown started.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .removeSupportAllView()
                .init();
        getLeaderboardList(1, 1);
        // flag is set after the request is sent, but the callback does not read it, so this order
        // has no effect on the result.
        flag = 1;

        getDayTime();


    }

    //距离本周结束的倒计时
    private void getWeekTime() {
        // Counts down to the next Monday midnight; it replaces the daily timer and clears its text
        // first.
        Calendar currentDate = Calendar.getInstance();
        long timeDifference = getNextSunday().getTimeInMillis() - currentDate.getTimeInMillis();
        if (countDownTimer2 != null) {
            countDownTimer2.cancel();
            // cancel() alone does not call onFinish, so it is called here to blank tv_time before
            // the new timer's first tick.
            countDownTimer2.onFinish();
            countDownTimer2 = null;
        }

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Ticks once a second; the first tick comes straight after start(), so the text shows
        // without a one-second gap.
        countDownTimer = new CountDownTimer(timeDifference, 1000) {
            public void onTick(long millisUntilFinished) {
                // Splits the remainder unit by unit, e.g. 200,000,000 ms gives 2 days
                // (172,800,000), then 7 hours of the remaining 27,200,000, then 33 minutes of
                // 2,000,000, then 20 seconds.
                long days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished);
                long remainingMillis = millisUntilFinished - TimeUnit.DAYS.toMillis(days);
                long hours = TimeUnit.MILLISECONDS.toHours(remainingMillis);
                remainingMillis -= TimeUnit.HOURS.toMillis(hours);
                long minutes = TimeUnit.MILLISECONDS.toMinutes(remainingMillis);
                remainingMillis -= TimeUnit.MINUTES.toMillis(minutes);
                long seconds = TimeUnit.MILLISECONDS.toSeconds(remainingMillis);

                String countdownText = "倒计时: " + days + "天 " + hours + "小时 " + minutes + "分钟 " + seconds + "秒";
                tv_time.setText(countdownText);
            }

            public void onFinish() {
                // 倒计时结束时执行的逻辑
                tv_time.setText("");
            }
        }.start();
    }

    //距离明天的倒计时
    private void getDayTime() {
        // Counts down to the start of tomorrow; it is the mirror of getWeekTime and stops the
        // weekly timer in the same way.
        Calendar currentDate = Calendar.getInstance();
        long timeDifference = getTodayMidnight().getTimeInMillis() - currentDate.getTimeInMillis();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.onFinish();
            countDownTimer = null;
        }

        if (countDownTimer2 != null) {
            countDownTimer2.cancel();
        }
        countDownTimer2 = new CountDownTimer(timeDifference, 1000) {
            public void onTick(long millisUntilFinished) {
                // No day field here, since the gap to the next midnight is normally under 24
                // hours.
                long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                long remainingMillis = millisUntilFinished - TimeUnit.HOURS.toMillis(hours);
                long minutes = TimeUnit.MILLISECONDS.toMinutes(remainingMillis);
                remainingMillis -= TimeUnit.MINUTES.toMillis(minutes);
                long seconds = TimeUnit.MILLISECONDS.toSeconds(remainingMillis);

                String countdownText = "倒计时: " + hours + "小时 " + minutes + "分钟 " + seconds + "秒";
                tv_time.setText(countdownText);
            }

            public void onFinish() {
                // 倒计时结束时执行的逻辑
                tv_time.setText("");
            }
        }.start();
    }

    // 下周一0点，即本周日结束的时刻
    private Calendar getNextSunday() {
        // Returns the coming Monday at 00:00 local time, which is the end of Sunday.
        Calendar nextSunday = Calendar.getInstance();
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7 and MONDAY is 2, so Sunday gives +1,
        // Tuesday gives -1 and becomes 6, and Monday gives 0 and becomes 7, a full week ahead.
        int daysUntilMonday = Calendar.MONDAY - nextSunday.get(Calendar.DAY_OF_WEEK);
        if (daysUntilMonday <= 0) {
            daysUntilMonday += 7; // 当天为周一至周六时，需要加上7天
        }
        // add() rolls over month and year ends, e.g. adding 2 days to 30 April gives 2 May.
        nextSunday.add(Calendar.DAY_OF_MONTH, daysUntilMonday);

        // 设置时间为0点
        nextSunday.set(Calendar.HOUR_OF_DAY, 0);
        nextSunday.set(Calendar.MINUTE, 0);
        nextSunday.set(Calendar.SECOND, 0);
        nextSunday.set(Calendar.MILLISECOND, 0);

        return nextSunday;
    }

    /**
     * Despite the name, this returns tomorrow at 00:00, the instant the daily board ends.
     */
    private Calendar getTodayMidnight() {
        Calendar startOfDay = Calendar.getInstance();
        startOfDay.add(Calendar.DAY_OF_MONTH, 1);
        startOfDay.set(Calendar.HOUR_OF_DAY, 0);
        startOfDay.set(Calendar.MINUTE, 0);
        startOfDay.set(Calendar.SECOND, 0);
        startOfDay.set(Calendar.MILLISECOND, 0);
        return startOfDay;
    }

    /**
     * Builds a one-button rules dialog from a shared layout by hiding its cancel button and
     * setting the title, button label and rule text.
     */
    private void showRuleDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_base_zp, null);
        //设置message文案
        TextView tv_content = dialogView.findViewById(R.id.tv_content);
        //设置点击确定按钮
        TextView tv_sure = dialogView.findViewById(R.id.tv_ok);
        //设置标题
        TextView tv_title = dialogView.findViewById(R.id.tv_title);
        //隐藏取消按钮
        TextView tv_cancel = dialogView.findViewById(R.id.tv_cancel);

        tv_cancel.setVisibility(View.GONE);
        tv_title.setText("排名规则");
        tv_sure.setText("我知道了");

        // The rule text comes from a string resource, not from the server.
        tv_content.setText(getResources().getString(R.string.rank_txt));
        AlertDialog showDialog = new AlertDialog.Builder(this).create();

        showDialog.setCancelable(true);
        showDialog.setView(dialogView);
        /*设置透明背景*/
        showDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);

        // The width is changed only after show(), once the dialog has a window to resize.
        showDialog.show();
// 获取屏幕的宽度和高度
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // The width is 80% of the screen and truncated to an int, e.g. 1080 px gives 864 px.
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;

// 获取对话框的布局参数
        WindowManager.LayoutParams params = showDialog.getWindow().getAttributes();

// 设置对话框的宽度为屏幕的 80%
        params.width = (int) (width * 0.8);

// 应用新的布局参数到对话框
        showDialog.getWindow().setAttributes(params);
        // The only close paths are this button and, since the dialog is cancelable, back or a tap
        // outside.
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog.dismiss();
            }
        });
    }


    /**
     * xUtils binds one click listener to all listed view ids and sends each click here.
     */
    @Event(value = {R.id.iv_back, R.id.ll_rich, R.id.ll_charm, R.id.ll_award, R.id.tv_day_white, R.id.tv_week_white, R.id.tv_day_blue, R.id.tv_week_blue, R.id.tv_rule
    }, type = View.OnClickListener.class)
    private void monclick(View view) {
        switch (view.getId()) {
            // The period tabs keep the current board (flag) and change only the period: 1 is day
            // and 2 is week.
            case R.id.tv_day_white:
                tv_day_blue.setVisibility(View.VISIBLE);
                tv_week_blue.setVisibility(View.GONE);
                getDayTime();
                getLeaderboardList(flag, 1);
                break;
            // The week tab starts the weekly timer, which stops the daily one.
            case R.id.tv_week_white:
                tv_day_blue.setVisibility(View.GONE);
                tv_week_blue.setVisibility(View.VISIBLE);
                getWeekTime();
                getLeaderboardList(flag, 2);
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            // The selected board tab gets white text at size 36 with its underline view, and the
            // other tab gets size 32 with its underline hidden.
            case R.id.ll_rich:
                tv_rich.setTextColor(getResources().getColor(R.color.white));
                tv_rich.setTextSize(TypedValue.COMPLEX_UNIT_MM, 36);
                view1.setVisibility(View.VISIBLE);

                tv_charm.setTextColor(getResources().getColor(R.color.C3D7FA));
                tv_charm.setTextSize(TypedValue.COMPLEX_UNIT_MM, 32);
                view2.setVisibility(View.GONE);
                tv_day_blue.setVisibility(View.VISIBLE);
                tv_week_blue.setVisibility(View.GONE);
                // Switching the board always returns to the daily period. The day tab is shown as
                // selected, and the daily countdown is restarted.
                getDayTime();
                getLeaderboardList(1, 1);
                flag = 1;


                break;
            // Mirror of the rich case for the charm board, type 2, also reset to the daily period.
            case R.id.ll_charm:
                tv_charm.setTextColor(getResources().getColor(R.color.white));
                tv_charm.setTextSize(TypedValue.COMPLEX_UNIT_MM, 36);
                view2.setVisibility(View.VISIBLE);

                tv_rich.setTextColor(getResources().getColor(R.color.C3D7FA));
                tv_rich.setTextSize(TypedValue.COMPLEX_UNIT_MM, 32);
                view1.setVisibility(View.GONE);
                tv_day_blue.setVisibility(View.VISIBLE);
                tv_week_blue.setVisibility(View.GONE);
                getDayTime();
                getLeaderboardList(2, 1);
                flag = 2;
                break;
            // The award screen is opened without extras.
            case R.id.ll_award:
                startActivity(new Intent(this, DoubleRankAwardActivity.class));
                break;
            case R.id.tv_rule:
                showRuleDialog();
                break;
        }
    }

    /**
     * Weekly countdown; it is non-null only while the week tab's timer is live.
     */
    private CountDownTimer countDownTimer;
    /**
     * Daily countdown; getWeekTime and getDayTime stop each other's timer, so only one writes
     * tv_time.
     */
    private CountDownTimer countDownTimer2;

    /**
     * The status bar is reset to dark text each time the screen returns to the front, not only on
     * first creation.
     */
    @Override
    public void onResume() {
        super.onResume();
        ImmersionBar.with(this)
                .reset()
                .statusBarDarkFont(true) // 设置状态栏字体为深色
                .init();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    /**
     * Releases the ImmersionBar state and stops both timers so that no tick touches the views
     * after destroy.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this);
        ImmersionBar.destroy(this, null);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.onFinish();
            countDownTimer = null;
        }
        if (countDownTimer2 != null) {
            countDownTimer2.cancel();
            countDownTimer2.onFinish();
            countDownTimer2 = null;
        }
    }

    /**
     * Fills the three podium slots from indexes 0 to 2, so the list must hold at least three
     * entries; it is called only for sizes of three or more.
     */
    private void showRanking(List<RankData.Result1> list) {
        // An empty icon URL shows the bundled default avatar instead of loading through Glide.
        if (list.get(0).getIconUrl().equals("")) {
            one_pic.setImageResource(R.mipmap.bg_dlt_default);
        } else {
            Glide.with(this).load(list.get(0).getIconUrl()).into(one_pic);
        }

        if (list.get(1).getIconUrl().equals("")) {
            two_pic.setImageResource(R.mipmap.bg_dlt_default);
        } else {
            Glide.with(this).load(list.get(1).getIconUrl()).into(two_pic);
        }
        if (list.get(2).getIconUrl().equals("")) {
            three_pic.setImageResource(R.mipmap.bg_dlt_default);
        } else {
            Glide.with(this).load(list.get(2).getIconUrl()).into(three_pic);
        }
        tv_one_name.setText(list.get(0).getNickname());
        tv_two_name.setText(list.get(1).getNickname());
        tv_three_name.setText(list.get(2).getNickname());
        // Scores are shown as the raw number followed by the points label, e.g. 150 shows as
        // "150积分".
        tv_one_fen.setText(list.get(0).getNumber() + "积分");
        tv_two_fen.setText(list.get(1).getNumber() + "积分");
        tv_three_fen.setText(list.get(2).getNumber() + "积分");
    }

    /**
     * Latest ranking from the server; when it has more than three entries it is replaced by the
     * part below the podium.
     */
    private List<RankData.Result1> list;

    /**
     * 排行榜列表
     *
     * @param type       排行榜分类（1-富豪榜2-魅力榜)
     * @param cyceType   周期类型（1-日榜2-周榜）
     */
    private void getLeaderboardList(int type, int cyceType) {
        // Sends an async request for one board and period, and in the callback fills the user's
        // own row, the podium and the list.
        Http.getLeaderboardList(type, cyceType, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("排行榜:" + result);
                // Only a non-empty body is parsed, and only a return code of 1 is treated as
                // success; any other case leaves the screen as it was.
                if (!TextUtils.isEmpty(result)) {
                    RankData logInVerifyData = GsonTools.changeGsonToBean(result, RankData.class);
                    if (logInVerifyData.getReturnCode() == 1) {
                        //获取自己的排名信息
                        if (logInVerifyData.getResult1() != null && logInVerifyData.getResult1().getIconUrl() != null) {
                            // The own-rank row is shown only when the own entry and its icon URL
                            // are both non-null; otherwise it is hidden further down.
                            rl_mine.setVisibility(View.VISIBLE);
                            tv_mine_fen.setText(logInVerifyData.getResult1().getNumber() + "");
                            // An empty or missing nickname falls back to the locally stored
                            // nickname, and an empty icon falls back to the stored avatar URL.
                            if (logInVerifyData.getResult1().getNickname() != null && !logInVerifyData.getResult1().getNickname().equals("")) {
                                tv_mine_name.setText(logInVerifyData.getResult1().getNickname());
                            } else {
                                tv_mine_name.setText(Util.getNickName());
                            }

                            if (logInVerifyData.getResult1().getIconUrl() != null && !logInVerifyData.getResult1().getIconUrl().equals("")) {
                                Glide.with(DoubleRowRankActivity.this).load(logInVerifyData.getResult1().getIconUrl()).into(iv_mine_pic);
                            } else {
                                String userIconUrl = Util.getUserIconUrl();
                                Glide.with(DoubleRowRankActivity.this).load(userIconUrl).into(iv_mine_pic);
                            }

                            //判断是否上榜
                            if (logInVerifyData.getResult1().getUserId() > 0) {
                                tv_mine.setText(logInVerifyData.getResult1().getRanking() + "");
                                tv_mine.setTextSize(TypedValue.COMPLEX_UNIT_MM, 30);
                                tv_mine1.setText("距离上一名差");
                            } else {
                                tv_mine.setTextSize(TypedValue.COMPLEX_UNIT_MM, 20);
                                tv_mine.setText("未上榜");
                                tv_mine1.setText("距离上榜差");
                            }

                        } else {
                            // With no usable own entry the row is hidden, not cleared.
                            rl_mine.setVisibility(View.GONE);
                        }

                        // Before the size branches, every podium slot and the list adapter are
                        // blanked, so a shorter new list cannot leave names or rows from the
                        // previous board.
                        list = logInVerifyData.getResult();

                        // Each size branch fills as many podium slots as there are entries: index
                        // 0 is first place, 1 second and 2 third. Exactly three entries fill the
                        // podium only, and the list below the podium stays empty.
                        one_pic.setImageResource(0);
                        two_pic.setImageResource(0);
                        three_pic.setImageResource(0);
                        tv_one_name.setText("");
                        tv_two_name.setText("");
                        tv_three_name.setText("");
                        tv_one_fen.setText("");
                        tv_two_fen.setText("");
                        tv_three_fen.setText("");
                        recycleView.setAdapter(null);
                        // Exactly three entries fill the podium only; the adapter stays null from
                        // the reset above.
                        if (list.size() == 3) {
                            showRanking(list);
                        } else if (list.size() == 2) {
                            if (list.get(0).getIconUrl().equals("")) {
                                one_pic.setImageResource(R.mipmap.bg_dlt_default);
                            } else {
                                Glide.with(DoubleRowRankActivity.this).load(list.get(0).getIconUrl()).into(one_pic);
                            }

                            if (list.get(1).getIconUrl().equals("")) {
                                two_pic.setImageResource(R.mipmap.bg_dlt_default);
                            } else {
                                Glide.with(DoubleRowRankActivity.this).load(list.get(1).getIconUrl()).into(two_pic);
                            }

                            tv_one_name.setText(list.get(0).getNickname());
                            tv_two_name.setText(list.get(1).getNickname());
                            tv_one_fen.setText(list.get(0).getNumber() + "积分");
                            tv_two_fen.setText(list.get(1).getNumber() + "积分");
                        } else if (list.size() == 1) {
                            if (list.get(0).getIconUrl().equals("")) {
                                one_pic.setImageResource(R.mipmap.bg_dlt_default);
                            } else {
                                Glide.with(DoubleRowRankActivity.this).load(list.get(0).getIconUrl()).into(one_pic);
                            }

                            tv_one_name.setText(list.get(0).getNickname());
                            tv_one_fen.setText(list.get(0).getNumber() + "积分");
                        } else if (list.size() > 3) {
                            showRanking(list);
                            // subList is a view over the parsed list, and that view is stored back
                            // into the field.
                            list = list.subList(3, list.size());
                            adapter = new RankAdapter(DoubleRowRankActivity.this);
                            recycleView.setLayoutManager(new LinearLayoutManager(DoubleRowRankActivity.this, LinearLayoutManager.VERTICAL, false));
                            recycleView.setAdapter(adapter);
                            adapter.setLists(list, null);
                        } else {
                            adapter = new RankAdapter(DoubleRowRankActivity.this);
                            recycleView.setLayoutManager(new LinearLayoutManager(DoubleRowRankActivity.this, LinearLayoutManager.VERTICAL, false));
                            recycleView.setAdapter(adapter);
                            adapter.setLists(list, null);
                        }

                    }

                }
            }

            // A failed request does nothing, so the previous board stays on screen.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {


            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            // No loading state is used, so there is nothing to undo when the request ends.
            @Override
            public void onFinished() {

            }
        });
    }
}
