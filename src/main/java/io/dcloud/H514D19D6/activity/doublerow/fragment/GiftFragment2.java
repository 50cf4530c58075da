/*
 * Shows a four-column grid of gifts that the user can pick from, using two JSON gift lists and a
 * timestamp passed in the arguments. initView parses the lists and starts a server query about
 * free-gift usage. The reply chooses one of three states from the give-away count and the time
 * elapsed since the timestamp, and the adapter is built with that state. Item clicks go to the
 * listener set through setMyClick. cleanCheck and onVisibleToUser keep the check flags of the
 * instance list and the static list2 in step, and list2 is shared by every instance of this class.
 */
package io.dcloud.H514D19D6.activity.doublerow.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.doublerow.adapter.GiftAdapter;
import io.dcloud.H514D19D6.activity.doublerow.entity.FreeGift;
import io.dcloud.H514D19D6.activity.doublerow.entity.GiftData;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.fragment.BaseFragment;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 描述: 送礼
 */
@ContentView(R.layout.fragment_gift)
public class GiftFragment2 extends BaseFragment {

    /**
     * Filled by xUtils view injection from fragment_gift; it gets its layout manager and adapter
     * only after the free-gift query succeeds.
     */
    @ViewInject(R.id.recycleview_gift)
    private RecyclerView recyclerView;

    /**
     * Created only in the success callback with return code 1, so it stays null until then; every
     * method that uses it checks for null first.
     */
    private GiftAdapter giftAdapter;

    /**
     * Millisecond timestamp from the "time" argument, used for the five-minute window and handed
     * to the adapter.
     */
    private long time;
    private MyClickListener<String> mClick;

    private List<GiftData.Result> list;
    /**
     * 0 means no gift given yet, 1 means given more than five minutes after time, and 2 means
     * still within those five minutes.
     */
    private int giftType2;
    /**
     * Static, so it keeps the last parsed "data2" list across instances and after this fragment is
     * gone.
     */
    public static List<GiftData.Result> list2;

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this);

        String data = getArguments().getString("data");
        String data2 = getArguments().getString("data2");
        time = getArguments().getLong("time");
        // If parsing throws, both fields keep whatever they held before.
        try {
            list = GsonTools.fromJsonArray(data, GiftData.Result.class);
            list2 = GsonTools.fromJsonArray(data2, GiftData.Result.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The request is asynchronous, so the grid stays empty until the reply arrives.
        checkUserFreeGift();
    }

    private long getCurrentTimeInMillis() {
        return System.currentTimeMillis();
    }

    /**
     * 查询免费礼物赠送情况并初始化礼物列表
     */
    private void checkUserFreeGift() {
        Http.CheckUserFreeGift(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("免费礼物:" + result);
                // Skips the reply when the fragment is no longer attached to an activity.
                if (!TextUtils.isEmpty(result) && getActivity() != null) {
                    FreeGift freeGift = GsonTools.changeGsonToBean(result, FreeGift.class);
                    if (freeGift.getReturnCode() == 1) {
                        int giveAwayCount = freeGift.getResult().getGiveAwayCount();
                        long currentTime = getCurrentTimeInMillis();
                        //没有赠送过礼物
                        if (giveAwayCount == 0) {
                            giftType2 = 0;
                            // The "giftSend" preference is written as 0 here and as 2 in the next
                            // branch; state 2 leaves it unchanged.
                            SPHelper.putFixedInt(getActivity(), "giftSend", 0);
                        }
                        //赠送过礼物且距离time已超过5分钟
                        else if (currentTime - time >= 5 * 60 * 1000) {
                            giftType2 = 1;
                            SPHelper.putFixedInt(getActivity(), "giftSend", 2);
                        }
                        //5分钟以内
                        else {
                            giftType2 = 2;
                        }

                        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
                        giftAdapter = new GiftAdapter(getActivity(), time, giftType2);
                        recyclerView.setAdapter(giftAdapter);
                        giftAdapter.setLists(list, null);
                        giftAdapter.setmOnRvItemClickListener(new MySimpleStateRvAdapter.OnRvItemClickListener<GiftData.Result>() {
                            @Override
                            public void onItemClick(int position, GiftData.Result item) {
                                // Passes the gift name and type to the listener from setMyClick,
                                // so that listener must be set before an item is clicked.
                                mClick.onClick(item.getGiftName(), item.getGiftType());
                            }
                        });
                    }
                }
            }

            // Failures are ignored, so the grid keeps no adapter.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.e("fragment销毁");
        // Stops the adapter's countdown timer whenever the fragment pauses; onDestroy does the
        // same.
        if(giftAdapter != null){
            giftAdapter.cancelCountdownTimer();
        }
    }

    public void cleanCheck(String guy) {
        LogUtil.e("组排可见:" + getUserVisibleHint());
        if (giftAdapter == null) {
            return;
        }
        // When hidden, all flags in list are cleared; when visible, only the gift named guy is
        // checked in list, and then in list2.
        if (!getUserVisibleHint()) {
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setCheck(false);
                }
            }
            giftAdapter.notifyDataSetChanged();
        } else {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getGiftName().equals(guy)) {
                    // Returns early when the gift is already checked, so list2 and the adapter are
                    // left untouched.
                    if (list.get(i).isCheck()) {
                        return;
                    } else {
                        list.get(i).setCheck(true);
                    }
                } else {
                    list.get(i).setCheck(false);
                }
            }

            for (int i = 0; i < list2.size(); i++) {
                if (list2.get(i).getGiftName().equals(guy)) {
                    list2.get(i).setCheck(true);
                } else {
                    list2.get(i).setCheck(false);
                }
            }
            giftAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onVisibleToUser() {
        super.onVisibleToUser();
        // Each checked entry in list2 selects the matching name in list and clears all others, so
        // if several are checked the last one wins.
        for (int i = 0; i < list2.size(); i++) {
            if (list2.get(i).isCheck()) {
                for (int j = 0; j < list.size(); j++) {
                    if (list.get(j).getGiftName().equals(list2.get(i).getGiftName())) {
                        list.get(j).setCheck(true);
                    } else {
                        list.get(j).setCheck(false);
                    }
                }
            }
        }
        // The flags are updated even before the adapter exists; the adapter then sees them once
        // setLists receives list.
        if(giftAdapter == null){
            return;
        }
        giftAdapter.notifyDataSetChanged();
    }

    //获取list2
    public List<GiftData.Result> getGiftList(){
        return list2;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        LogUtil.e("fragment销毁");
        if(giftAdapter != null){
            giftAdapter.cancelCountdownTimer();
        }
    }

    /**
     * Takes a raw MyClickListener and stores it as MyClickListener<String>.
     */
    public void setMyClick(MyClickListener mClick) {
        this.mClick = mClick;
    }
}
