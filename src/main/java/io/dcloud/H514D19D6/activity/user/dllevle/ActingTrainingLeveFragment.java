/*
 * Shows one game's privilege entries in a five-column grid, split into a tier-2 list and a tier-3
 * list by each entry's belonging level. initView (or setGameid later) derives the shown tier
 * powerLevelcp from the requested powerLevel, fills the header through requstDataview and calls
 * GetList. The JSON reply reaches initdataview on the main thread, which splits the entries, trims
 * long lists to five and hands them to the adapter. A tap on swich_ll flips between the two tiers,
 * and a tap on tablattext toggles between five entries and the full list, both redrawing the
 * header through sethead. initdataview, the tier switch and switchim all use the adapter built in
 * setListener, so they rely on it having run first.
 */
package io.dcloud.H514D19D6.activity.user.dllevle;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.trello.rxlifecycle2.android.FragmentEvent;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.dllevle.adapter.ActingTrainingLeveFragmentAdapter;
import io.dcloud.H514D19D6.activity.user.dllevle.dialog.ActingLeveDialog;
import io.dcloud.H514D19D6.activity.user.dllevle.entity.ActingLeveModel;
import io.dcloud.H514D19D6.fragment.BaseFragment;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.Util;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.simple.eventbus.EventBus;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * @Description: 代练特权各级别界面
 */

@ContentView(R.layout.fr_acting_training_leve)
public class ActingTrainingLeveFragment extends BaseFragment {
    @ViewInject(R.id.recycle)
    RecyclerView recycle;
    @ViewInject(R.id.iv_direction)
    ImageView iv_direction;
    @ViewInject(R.id.tablattext)
    LinearLayout tablattext;

    private ActingTrainingLeveFragmentAdapter actingTrainingLeveFragmentAdapter;

    @ViewInject(R.id.title_ac)
    TextView title_ac;
    @ViewInject(R.id.rell)
    RelativeLayout rell;
    @ViewInject(R.id.swich_ll)
    LinearLayout swich_ll;
    @ViewInject(R.id.tv_normal_refresh_footer_status)
    TextView tv_normal_refresh_footer_status;
    @ViewInject(R.id.swich_ll_tv)
    TextView swich_ll_tv;
    /**
     * Game id sent with the request and compared with three fixed ids in requstDataview to choose
     * the title.
     */
    private String gameid = "";
    //代练等级
    private String powerLevel = "1";
    /**
     * Tier currently shown. It starts as "2" when powerLevel is "1" and as "3" otherwise, and the
     * switch tap flips it. "2" selects result (belonging level 2), and any other value selects
     * result1.
     */
    private String powerLevelcp = "1";
    //全部数据，用于判断能否切换高级中级
    private List<ActingLeveModel.ResultDTO> resultcp;
    //当前展示的数据
    List<ActingLeveModel.ResultDTO> resultshow;
    //用于展示高级
    List<ActingLeveModel.ResultDTO> result1;
    //用于展示中级
    List<ActingLeveModel.ResultDTO> result;
    //为1展示所有
    private int showtype = 0;

    /**
     * Re-targets the fragment at runtime: it recomputes the shown tier as initView does, refreshes
     * the title and requests the list again. The new reply replaces all three lists.
     */
    public void setGameid(String powerLevel, String ga) {
        this.powerLevel = powerLevel;
        if ("1".equals(powerLevel)) {
            powerLevelcp = "2";
        } else {
            powerLevelcp = "3";
        }
        this.gameid = ga;
        requstDataview();
        GetList();

    }

    /**
     * Puts gameid and powerLevel into the arguments, which initView reads back.
     */
    public static ActingTrainingLeveFragment create(String gameid, String powerLevel) {
        ActingTrainingLeveFragment actingTrainingLeveFragment = new ActingTrainingLeveFragment();
        Bundle bundle = new Bundle();
        bundle.putString("gameid", gameid);
        bundle.putString("powerLevel", powerLevel);
        actingTrainingLeveFragment.setArguments(bundle);
        return actingTrainingLeveFragment;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        gameid = getArguments().getString("gameid");
        powerLevel = getArguments().getString("powerLevel");
        if ("1".equals(powerLevel)) {
            powerLevelcp = "2";
        } else {
            powerLevelcp = "3";
        }
        //点击切换高级中级
        swich_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //未获取到数据不做任何响应
                if (resultcp == null || resultcp.size() == 0) {
                    return;
                }
                // Flips between the tier-2 and tier-3 lists, then repeats initdataview's trimming
                // for the newly selected list. The view therefore reopens collapsed whenever that
                // tier has more than five entries.
                if ("2".equals(powerLevelcp)) {
                    powerLevelcp = "3";
                } else {
                    powerLevelcp = "2";
                }
                resultshow = new ArrayList<>();
                if ("2".equals(powerLevelcp)) {
                    if (result.size() > 5) {
                        showtype = 0;
                        resultshow = result.subList(0, 5);
                        tv_normal_refresh_footer_status.setText("全部权益");
                        tablattext.setVisibility(View.VISIBLE);
                        iv_direction.setImageResource(R.mipmap.icon_auto_down);
                    } else {
                        showtype = 1;
                        resultshow = result;
                        tablattext.setVisibility(View.GONE);
                    }
                } else {
                    if (result1.size() > 5) {
                        showtype = 0;
                        resultshow = result1.subList(0, 5);
                        tv_normal_refresh_footer_status.setText("全部权益");
                        tablattext.setVisibility(View.VISIBLE);
                        iv_direction.setImageResource(R.mipmap.icon_auto_down);
                    } else {
                        showtype = 1;
                        resultshow = result1;
                        tablattext.setVisibility(View.GONE);
                    }
                }
                // At this point resultshow never holds more than five entries, so sethead always
                // picks the short 296 mm header.
                sethead();
                requstDataview();
                actingTrainingLeveFragmentAdapter.setLists(resultshow, null);
            }
        });
        tablattext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bar is made visible only when the current tier has more than five entries,
                // so this toggle runs only for such lists.
                switchim();
            }
        });
        requstDataview();
        GetList();

    }

    /**
     * Sets the header title from the game id and the shown tier, using background bg1 for tier 2
     * and bg2 otherwise. It labels the switch with the other tier: while tier 2 is shown, the
     * label names the higher tier.
     */
    public void requstDataview() {
        LogUtil.w("当前游戏：" + gameid + "\t代练等级：" + powerLevelcp);
        // Three fixed ids each get their own pair of titles; every other id falls through to the
        // last branch.
        if ("100".equals(gameid)) {
            if ("2".equals(powerLevelcp)) {
                title_ac.setText("英雄联盟中级代练特权");
                rell.setBackgroundResource(R.mipmap.acting_training_leve_bg1);
            } else {
                title_ac.setText("英雄联盟高级代练特权");
                rell.setBackgroundResource(R.mipmap.acting_training_leve_bg2);
            }
        } else if ("107".equals(gameid)) {
            if ("2".equals(powerLevelcp)) {
                title_ac.setText("王者荣耀中级代练特权");
                rell.setBackgroundResource(R.mipmap.acting_training_leve_bg1);
            } else {
                title_ac.setText("王者荣耀高级代练特权");
                rell.setBackgroundResource(R.mipmap.acting_training_leve_bg2);
            }
        } else if (Objects.equals(gameid, "394")) {
            if ("2".equals(powerLevelcp)) {
                title_ac.setText("三角洲行动中级代练特权");
                rell.setBackgroundResource(R.mipmap.acting_training_leve_bg1);
            } else {
                title_ac.setText("三角洲行动高级代练特权");
                rell.setBackgroundResource(R.mipmap.acting_training_leve_bg2);
            }
        } else {
            if ("2".equals(powerLevelcp)) {
                title_ac.setText("小游戏中级代练特权");
                rell.setBackgroundResource(R.mipmap.acting_training_leve_bg1);
            } else {
                title_ac.setText("小游戏高级代练特权");
                rell.setBackgroundResource(R.mipmap.acting_training_leve_bg2);
            }
        }
        if ("2".equals(powerLevelcp)) {
            swich_ll_tv.setText("高级");
        } else {
            swich_ll_tv.setText("中级");

        }
    }

    //设置头部高度
    private void sethead() {
        //条数大于5时
        if (resultshow != null && resultshow.size() > 5) {
            // More than five visible entries need a taller header: 450 mm instead of 296 mm,
            // converted to pixels by AutoSizeUtils, with the matching _2 background. This happens
            // only when a list of more than five is expanded.
            ViewGroup.LayoutParams linearParams = rell.getLayoutParams();
            linearParams.height = AutoSizeUtils.mm2px(getContext(), 450);
            rell.setLayoutParams(linearParams);

            if ("2".equals(powerLevelcp)) {

                rell.setBackgroundResource(R.mipmap.acting_training_leve_bg1_2);
            } else {
                rell.setBackgroundResource(R.mipmap.acting_training_leve_bg2_2);
            }
        } else {
            ViewGroup.LayoutParams linearParams = rell.getLayoutParams();
            linearParams.height = AutoSizeUtils.mm2px(getContext(), 296);
            rell.setLayoutParams(linearParams);
            if ("2".equals(powerLevelcp)) {
                rell.setBackgroundResource(R.mipmap.acting_training_leve_bg1);
            } else {
                rell.setBackgroundResource(R.mipmap.acting_training_leve_bg2);
            }
        }


    }

    @Override
    protected void setListener() {
        // Five columns match the five entries shown when collapsed, so a collapsed grid fills
        // exactly one row.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 5);
        recycle.setLayoutManager(mLayoutManager);
        actingTrainingLeveFragmentAdapter = new ActingTrainingLeveFragmentAdapter(this);
        recycle.setAdapter(actingTrainingLeveFragmentAdapter);
        actingTrainingLeveFragmentAdapter.setOnclick(new MyClickListener<ActingLeveModel.ResultDTO>() {
            @Override
            public void onClick(ActingLeveModel.ResultDTO lists, int tag) {
                // Opens a detail dialog with the tapped entry's content, image and belonging
                // level, each turned into a string; a null field becomes "null".
                ActingLeveDialog.create(lists.getContent() + "", lists.getImg() + "", lists.getBelongingLevel() + "").show(getChildFragmentManager(), "");
            }
        });
    }

    /**
     * Sends the user id, the game id, the requested powerLevel (not the shown tier powerLevelcp)
     * and a seconds timestamp. The four keys and the four values are listed in the same order.
     */
    public void GetList() {
        String[] KEY = {"UserID", "GameID", "PowerLevel", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(Util.getUserId() + "");
        values.add(gameid + "");
        values.add(powerLevel + "");
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp(1, "user/GetRightsDisplayList", KEY, values);
    }

    public void GetHttp(int type, String function, String[] str, List<String> list) {
        //参数0 请求模式  参数1 方法名 参数2.参数键名数组 参数3.参数值数组
        Observable.getInstance().PostJsonHttp(function, str, list)
                .compose(this.<String>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())//请求数据在子线程进行
                .observeOn(AndroidSchedulers.mainThread())//返回数据在主线程进行
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String baseModel) {
                        // An empty reply returns before dismissLoading, so the loading indicator
                        // is closed only for a non-empty body or on error.
                        if (baseModel == null || TextUtils.isEmpty(baseModel)) {
                            return;
                        }
                        Util.dismissLoading();
                        ActingLeveModel userByInfoModel = GsonTools.changeGsonToBean(baseModel, ActingLeveModel.class);
                        // A body that fails to parse, or that has no result, leaves the current
                        // lists and grid unchanged.
                        if (userByInfoModel == null || userByInfoModel.getResult() == null) {
                            return;
                        }
                        initdataview(userByInfoModel.getResult());


                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                    }

                });


    }

    //加载数据
    private void initdataview(List<ActingLeveModel.ResultDTO> lists) {
        // Entries with belonging level 2 go to result and every other level goes to result1. For
        // example, levels [2, 3, 2, 1] give result two entries and result1 two.
        resultcp = lists;
        result = new ArrayList<>();
        result1 = new ArrayList<>();
        for (int i = 0; i < resultcp.size(); i++) {
            //按所属等级拆分
            if (resultcp.get(i).getBelongingLevel() == 2) {
                result.add(resultcp.get(i));
            } else {
                result1.add(resultcp.get(i));
            }
        }
        // A list longer than five shows its first five through subList, which is a view backed by
        // result or result1, and reveals the expand bar. For example, 7 entries show 5 with the
        // bar, while 4 entries show all 4 and hide it.
        resultshow = new ArrayList<>();
        //中级大于5个
        if ("2".equals(powerLevelcp)) {
            if (result.size() > 5) {
                showtype = 0;
                resultshow = result.subList(0, 5);
                tv_normal_refresh_footer_status.setText("全部权益");
                tablattext.setVisibility(View.VISIBLE);
                iv_direction.setImageResource(R.mipmap.icon_auto_down);
            } else {
                showtype = 1;
                resultshow = result;
                tablattext.setVisibility(View.GONE);
            }
        } else {
            if (result1.size() > 5) {
                showtype = 0;
                resultshow = result1.subList(0, 5);
                tv_normal_refresh_footer_status.setText("全部权益");
                tablattext.setVisibility(View.VISIBLE);
                iv_direction.setImageResource(R.mipmap.icon_auto_down);
            } else {
                showtype = 1;
                resultshow = result1;
                tablattext.setVisibility(View.GONE);
            }
        }
        sethead();
        actingTrainingLeveFragmentAdapter.setLists(resultshow, null);
    }

    //切换展开收起
    private void switchim() {
        // Toggles showtype together with its arrow and label, then picks the full list or its
        // first five for the current tier. Note the tier-2 and tier-3 branches test showtype in
        // opposite order but select the same way.
        if (showtype == 1) {
            iv_direction.setImageResource(R.mipmap.icon_auto_down);
            tv_normal_refresh_footer_status.setText("全部权益");
            showtype = 0;
        } else {
            iv_direction.setImageResource(R.mipmap.icon_auto_up);
            tv_normal_refresh_footer_status.setText("收起");
            showtype = 1;
        }
        if ("2".equals(powerLevelcp)) {
            if (showtype == 0) {
                resultshow = result.subList(0, 5);
            } else {
                resultshow = result;
            }
        } else {
            if (showtype == 1) {
                resultshow = result1;
            } else {
                resultshow = result1.subList(0, 5);
            }
        }
        // Expanding a list of more than five switches sethead to the tall header; collapsing
        // returns it to the short one.
        sethead();
        actingTrainingLeveFragmentAdapter.setLists(resultshow, null);
    }


}
