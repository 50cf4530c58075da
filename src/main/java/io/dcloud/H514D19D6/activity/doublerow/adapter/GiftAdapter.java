/*
 * Binds a gift grid. Paid gifts show their name and diamond count. Free gifts, where getGiftType
 * is 2, hide the count and show a label chosen by the adapter-wide giftType from the constructor:
 * 0 shows the daily-limit text, 1 shows the free-send text, and any other value runs a countdown.
 * The countdown measures five minutes from the constructor's time. One CountDownTimer is shared by
 * the whole adapter, and it writes a "giftSend" flag through SPHelper on each tick and on finish.
 * stopCountdownTimer and cancelCountdownTimer let the owner end it.
 */
package io.dcloud.H514D19D6.activity.doublerow.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.doublerow.entity.FreeGift;
import io.dcloud.H514D19D6.activity.doublerow.entity.GiftData;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;

import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;

public class GiftAdapter extends MySimpleStateRvAdapter<GiftData.Result> {

    /**
     * Used for Glide loads, for resource colours and drawables, and for SPHelper writes.
     */
    private Context context;
    /**
     * The window is 300,000 ms, and the remaining countdown is this window minus the time elapsed
     * since time.
     */
    long countdownTimeMillis = 5 * 60 * 1000; // 5分钟倒计时
    /**
     * A start timestamp on the System.currentTimeMillis scale. For example, if it is 120,000 ms in
     * the past, the countdown starts at 180,000 ms and first shows about 3:00.
     */
    private long time;
    /**
     * Applies to every free-gift row at once, not per item, so all free rows share one label mode.
     */
    private int giftType;
    private boolean click;

    public GiftAdapter(Context context, long time, int giftType) {
        this.context = context;
        this.time = time;
        this.giftType = giftType;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, GiftData.Result data, State state) {
        LinearLayout ll_item = holder.getView(R.id.ll_item);
        LinearLayout numLayout = holder.getView(R.id.ll_zs_num);
        ImageView iv_gift = holder.getView(R.id.iv_gift);
        TextView tv_gift_name = holder.getView(R.id.tv_gift_name);
        TextView tv_zs_num = holder.getView(R.id.tv_zs_num);
        TextView tv_free = holder.getView(R.id.tv_free);
        TextView tv_free_name = holder.getView(R.id.tv_free_name);

        // The image is loaded on every bind, paid or free, so a recycled row swaps to the new
        // item's picture.
        Glide.with(context).load(data.getImgUrl()).into(iv_gift);
        tv_zs_num.setText(data.getDiamondsNumber() + "");
        // Free-gift rows clear the name and hide the diamond count. The visible label then comes
        // from the giftType branch below.
        if (data.getGiftType() == 2) {//免费礼物
            tv_gift_name.setText("");
            tv_free_name.setVisibility(View.VISIBLE);
            tv_free.setVisibility(View.VISIBLE);
            numLayout.setVisibility(View.GONE);
            // Mode 0 shows the daily-limit text at 12sp, and mode 1 shows the free-send text at
            // 10sp. Both use white text.
            if (giftType == 0) {//无次数
                tv_free_name.setTextColor(context.getResources().getColor(R.color.white));
                tv_free_name.setText("今日免费次数已上限");
                tv_free_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            } else if (giftType == 1) {//免费赠送
                tv_free_name.setTextColor(context.getResources().getColor(R.color.white));
                tv_free_name.setText("免费赠送");
                tv_free_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            } else { // 有次数
                // If more than five minutes have passed, the remaining time is zero or negative.
                // CountDownTimer then calls onFinish at once. For example, with 7 minutes elapsed
                // the remaining time is -120,000 ms, so the row shows the free-send text straight
                // away and giftSend becomes 2.
                long currentTimeMillis = getCurrentTimeInMillis();
                long timeDiff = currentTimeMillis - time;
                long remainingTimeMillis = countdownTimeMillis - timeDiff;
                // Each bind of such a row cancels the timer kept in countDownTimer and starts a
                // new one in its place.
                time(remainingTimeMillis, tv_free_name);
            }
        } else {
            // Paid gifts show their name and diamond count and hide both free-gift labels, which
            // undoes any free-row setup on a recycled view.
            tv_free_name.setVisibility(View.GONE);
            tv_gift_name.setText(data.getGiftName());
            tv_free.setVisibility(View.GONE);
            numLayout.setVisibility(View.VISIBLE);
        }
        // A null background clears the highlight left by a previously bound, checked item.
        if (data.isCheck()) {
            ll_item.setBackground(context.getResources().getDrawable(R.drawable.bg_gift5));
        } else {
            ll_item.setBackground(null);
        }
    }

    private long getCurrentTimeInMillis() {
        return System.currentTimeMillis();
    }


    /**
     * Holds at most one timer for the whole adapter. Only the TextView passed to its latest start
     * receives ticks.
     */
    private CountDownTimer countDownTimer;

    /**
     * The parameter time shadows the field: here it is the remaining milliseconds, not the start
     * timestamp. Ticks fire every 1000 ms, and any running timer is cancelled before the new one
     * starts.
     */
    private void time(long time, TextView tvTime) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // 初始化倒计时器
        countDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // giftSend is 1 while counting, 2 after onFinish, and 0 when checkUserFreeGift
                // finds no free sends left.
                SPHelper.putFixedInt(context, "giftSend", 1);
                // 将毫秒转换为分钟和秒钟，然后更新UI
                long minutes = millisUntilFinished / 1000 / 60;
                long seconds = (millisUntilFinished / 1000) % 60;

                // 显示倒计时
                String timeLeftFormatted = String.format("%d:%02d", minutes, seconds);
                tvTime.setText(timeLeftFormatted);
                tvTime.setTextColor(context.getResources().getColor(R.color.FF733F));
                tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            }

            @Override
            public void onFinish() {
                SPHelper.putFixedInt(context, "giftSend", 2);
                // 倒计时结束，更新UI
                tvTime.setText("免费赠送");
                tvTime.setTextColor(context.getResources().getColor(R.color.white));
                tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            }
        };

        // 开始倒计时
        countDownTimer.start();
    }

    /**
     * Asks the server through Http.CheckUserFreeGift and updates the given label only when the
     * reply is non-empty and its return code is 1. A giveaway count of 0 shows the limit text.
     * Otherwise, the label shows free-send if the window has passed, or runs the shared countdown
     * if it has not. Errors, cancellations and other return codes leave the label as it was.
     */
    private void checkUserFreeGift(TextView tv_gift_name) {
        Http.CheckUserFreeGift(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                LogUtil.e("免费礼物:" + s);
                if (!TextUtils.isEmpty(s)) {
                    FreeGift freeGift = GsonTools.changeGsonToBean(s, FreeGift.class);
                    if (freeGift.getReturnCode() == 1) {
                        int i = freeGift.getResult().getGiveAwayCount();
                        long currentTimeMillis = getCurrentTimeInMillis();
                        if (i == 0) {
                            SPHelper.putFixedInt(context, "giftSend", 0);
                            tv_gift_name.setTextColor(context.getResources().getColor(R.color.white));
                            tv_gift_name.setText("今日免费次数已上限");
                            tv_gift_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                        } else {
                            // The test is strict. At exactly 300,000 ms elapsed, the else branch
                            // runs with a remaining time of 0, and the timer finishes at once with
                            // the same free-send result.
                            if (currentTimeMillis - time > countdownTimeMillis) {
                                tv_gift_name.setTextColor(context.getResources().getColor(R.color.white));
                                tv_gift_name.setText("免费赠送");
                                SPHelper.putFixedInt(context, "giftSend", 2);
                                tv_gift_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                            } else {
                                // 计算倒计时剩余时间
                                long timeDiff = currentTimeMillis - time;
                                long remainingTimeMillis = countdownTimeMillis - timeDiff;

                                time(remainingTimeMillis, tv_gift_name);
                            }
                        }
                    }
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    // 停止计时器
    public void stopCountdownTimer() {
        // Cancels the timer but keeps its reference. The next countdown start cancels it again and
        // then replaces it.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public void cancelCountdownTimer() {
        // Cancels the timer and drops the reference, so a later stop or cancel finds nothing to
        // act on until a new countdown starts.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null; // 清理计时器
        }
    }

    public void setType(boolean click) {
        this.click = click;

    }


    @Override
    public int layoutId(int viewType) {
        return R.layout.item_gift2;
    }
}
