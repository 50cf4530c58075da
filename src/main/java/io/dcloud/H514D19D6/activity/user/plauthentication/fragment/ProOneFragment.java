/*
 * Shows a 17-page text course in a RecyclerView, and each page starts a countdown when it is first
 * built, which must end before the next-page button works. getPLRZList builds a page's lines, sets
 * its seconds and calls setCountDown; the timer's onFinish adds the page to is_shows, which
 * MyOnlick checks before moving forward. Each page is timed at most once, tracked in isReade, so
 * going back and then forward again reuses the earlier unlock. Past page 17 the fragment posts to
 * EventBus instead of advancing.
 */
package io.dcloud.H514D19D6.activity.user.plauthentication.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.plauthentication.adapter.PlrzContentAdapter;
import io.dcloud.H514D19D6.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fr_pro_one)
public class ProOneFragment extends BaseFragment {

    @ViewInject(R.id.txt_pre_page)
    TextView txt_pre_page;
    @ViewInject(R.id.txt_next_page)
    TextView txt_next_page;
    //倒计时已结束、可以翻到下一页的页码
    List<Integer> is_shows = new ArrayList<>();
    //已开始过倒计时的页码
    List<Integer> isReade = new ArrayList<>();
    /**
     * Whole seconds left on the latest timer, from millisUntilFinished / 1000; onFinish sets it
     * back to 0.
     */
    long CountDown;
    @ViewInject(R.id.recyclerview)
    RecyclerView recyclerView;
    PlrzContentAdapter adapter;
    private int POS = 1;
    /**
     * Page whose timer was started last; ticks update the label only while it equals POS.
     */
    private int countPOS = 1;
    private CountDownTimer countDownTimer;
    /**
     * Seconds for the page being built: getPLRZList writes it just before setCountDown reads it.
     */
    private int countDownTime = 0;

    @Override
    protected void processLogic(Bundle savedInstanceState) {


    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initRecy();
    }

    /**
     * Loads page 1 as soon as the adapter is set, which also starts page 1's timer.
     */
    private void initRecy() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new PlrzContentAdapter(getContext());
        recyclerView.setAdapter(adapter);
        adapter.setLists(getPLRZList(POS), null);
    }

    private void setCountDown(int time, int pos) {
        // A page that has already been timed is never timed again, so returning to it keeps its
        // unlock and starts nothing.
        if (isReade.contains(pos)) {
            return;
        }
        countPOS = pos;
        isReade.add(pos);
        // Example: page 1 sets 5, giving a 5000 ms timer that ticks each second; a tick at 3998 ms
        // left shows 3, since the division truncates.
        countDownTimer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                CountDown = millisUntilFinished / 1000;
                // After going back to an earlier page the timer keeps ticking, but the label is
                // left alone while that page is on screen.
                if (POS == countPOS)
                    txt_next_page.setText("下一页（" + CountDown + "）");
            }

            @Override
            public void onFinish() {
                countDownTime = 0;
                countDownTimer.cancel();
                // Uses this timer's own pos, so the page it was started for is the one unlocked.
                is_shows.add(pos);
                CountDown = 0;
                txt_next_page.setText("下一页");
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    private List<String> getPLRZList(int index) {
        List<String> lists = new ArrayList<>();
        // The previous-page button is hidden only on page 1.
        txt_pre_page.setVisibility(index == 1 ? View.GONE : View.VISIBLE);
        // An index outside 1 to 17 yields an empty list and leaves countDownTime at its last
        // value.
        switch (index) {
            case 1:
                lists.add("本培训分为三大模块");
                lists.add("1、游戏开始前如何做好服务");
                lists.add("2、游戏中如何跟客户沟通");
                lists.add("3、游戏结束后如何维系客户");
                countDownTime = 5;
                break;
            case 2:
                lists.add("游戏开始前如何做好服务");
                lists.add("1、自身的游戏实力");
                lists.add("2、游戏开始前的沟通技巧");
                lists.add("3、游戏开始前的服务技巧");
                countDownTime = 5;
                break;
            case 3:
                lists.add("自身的游戏实力");
                lists.add("优秀的游戏实力\n是陪玩的基本要求之一\n是能保证客户游戏过程愉悦\n最简单的方式");
                countDownTime = 5;
                break;
            case 4:
                lists.add("游戏前的沟通技巧");
                lists.add("保证在30秒之内回复客户消息\n也要主动向客户问好\n多用一些礼貌词汇\n例如您好、很高兴为您服务等等");
                countDownTime = 5;
                break;
            case 5:
                lists.add("游戏前的服务技巧");
                lists.add("1、准备多个区服、段位的账号（同条件的代练订单也许适合你）");
                lists.add("2、主动向客户沟通订单属性之外的要求例如位置、英雄等");
                countDownTime = 5;
                break;
            case 6:
                lists.add("游戏中如何跟客户沟通");
                lists.add("1、保证游戏语音使用正常");
                lists.add("2、主动多与客户互动");
                countDownTime = 3;
                break;
            case 7:
                lists.add("如何主动多与客户互动");
                lists.add("以放松、自如为主\n不要问“太泛”或“太深”的问题\n例如“最近新出的英雄你觉得他的技能怎么样？”\n“最近新出的英雄你喜不喜欢？”\n以“问--答--问”的方式进行");
                countDownTime = 8;
                break;
            case 8:
                lists.add("游戏结束后如何维系客户");
                lists.add("客户会在意什么？");
                lists.add("1、代练目的是否达到");
                lists.add("2、时长是否足够");
                lists.add("3、有没有礼貌的告别");
                lists.add("4、要不要续单");
                lists.add("5、订单结束了，客户还需要做什么吗？");
                countDownTime = 8;
                break;
            case 9:
                lists.add("代练目的是否达到？");
                lists.add("以段位为目标的订单\n如果目标没达到，不要特意“甩锅”\n应及时帮客户补回\n实在无法补回的，主动跟客户沟通原因");
                countDownTime = 5;
                break;
            case 10:
                lists.add("时间已经到或快到了");
                lists.add("（记得合理计算时间哦）\n委婉提醒客户\n应及时帮客户补回\n服务时间已到是否续单\n（客户可指定打手再下一单）");
                countDownTime = 5;
                break;
            case 11:
                lists.add("如何礼貌告别？");
                lists.add("夸赞客户的精彩操作\n客户预约感得到延续\n提升续单的可能");
                countDownTime = 5;
                break;
            case 12:
                lists.add("客户表示订单结束了");
                lists.add("礼貌告别\n表达跟客户一起玩的很开心");
                countDownTime = 3;
                break;
            case 13:
                lists.add("和客户成为朋友");
                lists.add("约客户下次一起玩\n增加复购的可能性");
                countDownTime = 3;
                break;
            case 14:
                lists.add("这些就可以了吗？");
                lists.add("好的服务是会延续的\n客户再次下单，如何做好服务？\n怎么给客户新的惊喜呢？");
                countDownTime = 4;
                break;
            case 15:
                lists.add("两个小技巧");
                lists.add("1、创造熟悉感");
                lists.add("2、满足不同客户的心理预期，熟悉客户会在意的点");
                countDownTime = 3;
                break;
            case 16:
                lists.add("熟悉以上服务技巧");
                lists.add("你就是下一个优质的、口碑爆棚\n陪练专家");
                countDownTime = 3;
                break;
            case 17:
                lists.add("感谢收看！");
                countDownTime = 3;
                break;
        }
        // Runs for every page that is built, forward or back; setCountDown itself skips pages
        // already timed.
        setCountDown(countDownTime, index);
        return lists;
    }

    @Event({R.id.txt_next_page, R.id.txt_pre_page})
    private void MyOnlick(View view) {
        switch (view.getId()) {
            case R.id.txt_next_page:
                // Forward moves are ignored until the current page's timer has finished; is_shows
                // only grows, so an unlocked page stays unlocked.
                if (is_shows.contains(POS)) {
                    // Below page 17 the next page is built and timed; on page 17 the value 2 is
                    // posted with the tag nextpro to the simple EventBus instead.
                    if (POS < 17) {
                        adapter.setLists(getPLRZList(++POS), null);
                        // The seconds appear only when the new page is the one being timed and
                        // CountDown is not 0; right after a new timer starts, CountDown may still
                        // be 0 from the finished page, and later ticks add the count.
                        txt_next_page.setText("下一页" + (CountDown == 0 || countPOS != POS ? "" : "(" + CountDown + ")"));
                    } else {
                        //跳固定位置
                        EventBus.getDefault().post(2, "nextpro");
                    }
                }
                break;
            case R.id.txt_pre_page:
                // Going back has no timer gate and stops at page 1.
                if (POS > 1) {
                    adapter.setLists(getPLRZList(--POS), null);
                    // The earlier page had to be unlocked before it could be left going forward,
                    // so the label needs no count.
                    txt_next_page.setText("下一页");
                }
                break;
        }
    }
}
