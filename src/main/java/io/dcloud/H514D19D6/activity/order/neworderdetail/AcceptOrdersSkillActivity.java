/*
 * Shows accept-order tips grouped by order status: a horizontal tab list of statuses and a
 * vertical list with the child items of the selected tab. initView reads status, gameid and
 * CancelStatus from the Intent, wires both lists and the tab-click handler, and then calls
 * AcceptSkill. AcceptSkill posts to "revision/AcceptSkill", stores the returned entries in
 * autoList, and picks the first tab whose status matches the order. The selected index is kept
 * both in cruindex and in the askill State shared with the tab adapter. A separate icon opens
 * OfficialGroupActivity for the same game.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.officialgroup.OfficialGroupActivity;
import io.dcloud.H514D19D6.activity.order.entity.AcOrdersSkillModel;
import io.dcloud.H514D19D6.activity.order.neworderdetail.adapter.AcceptOrderSkillAdapter;
import io.dcloud.H514D19D6.activity.order.neworderdetail.adapter.AcceptOrderSkillStateAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.Constants;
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

import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.ac_accept_order_skill)
public class AcceptOrdersSkillActivity extends BaseActivity {

    @ViewInject(R.id.iv_back)
    ImageView iv_back;


    private AcceptOrderSkillAdapter acceptOrderSkillAdapter;
    private AcceptOrderSkillStateAdapter acceptOrderSkillStateAdapter;
    @ViewInject(R.id.recyclerView)
    RecyclerView recyclerView;
    @ViewInject(R.id.recyclerView_order_game)
    RecyclerView recyclerView_order_game;

    private List<AcOrdersSkillModel> autoList;
    private State askill;
    /**
     * Index into autoList of the selected tab; it stays 0 until a match or a tap changes it.
     */
    private int cruindex=0;

    private  String status;
    private String CancelStatus;
    @ViewInject(R.id.jd_jq_ic2)
    ImageView jd_jq_ic2;
    private int gameid=0;

    @Override
    protected void initView(Bundle savedInstanceState) {
        status=getIntent().getStringExtra("status");
        gameid=getIntent().getIntExtra("gameid",0);
        CancelStatus=getIntent().getStringExtra("CancelStatus");
        iv_back.setOnClickListener(v -> onBackPressed());
        recyclerView_order_game.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        acceptOrderSkillStateAdapter = new AcceptOrderSkillStateAdapter(this);
        recyclerView_order_game.setAdapter(acceptOrderSkillStateAdapter);
        recyclerView_order_game.setHasFixedSize(true);
        askill = new State();
        askill.setPos(0);
        // A tab tap moves the shared highlight and swaps the lower list to that entry's child
        // items, using the autoList stored by the last successful response.
        acceptOrderSkillStateAdapter.setImageClickClick((datas, pos) -> {
            cruindex=pos;
            askill.setPos(pos);
            acceptOrderSkillStateAdapter.notifyDataSetChanged();
            acceptOrderSkillAdapter.setLists(autoList.get(cruindex).getChildItem(),null);

        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        acceptOrderSkillAdapter = new AcceptOrderSkillAdapter(this);
        recyclerView.setAdapter(acceptOrderSkillAdapter);
        AcceptSkill();

        // The game id from the Intent is forwarded so the group screen opens on the same game.
        jd_jq_ic2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AcceptOrdersSkillActivity.this, OfficialGroupActivity.class).putExtra("checkGameID", gameid));
            }
        });

    }


    public void AcceptSkill() {
        // Seven keys paired by index with the seven values added below, so the adds must keep this
        // order.
        String[] paramsKeys = {"UserID", "GameID", "APPID","Version","Channel","Token", "TimeStamp"};
        List<String> paramsValues = new ArrayList<>();

        paramsValues.add("" + Util.getUserId());
        paramsValues.add(""+gameid);
        paramsValues.add(Constants.APPID);
        paramsValues.add(Util.getVersionName(MyApplication.getContext()));
        paramsValues.add(Util.getAppMetaData(MyApplication.getInstance(), "UMENG_CHANNEL"));
        paramsValues.add("" + Util.getUserToken());
        paramsValues.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        Observable.getInstance().PostJsonHttp("revision/AcceptSkill", paramsKeys, paramsValues)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(String s) {
                        // The loading indicator is closed first, so it closes for every delivered
                        // response, including empty or unparsable ones.
                        Util.dismissLoading();
                        if (s != null && !TextUtils.isEmpty(s)) {
                            try {
                                JSONObject jsonLogin = new JSONObject(s);
                                // A missing ReturnCode throws JSONException, which the catch below
                                // logs, leaving both lists unchanged.
                                int ReturnCode = jsonLogin.getInt("ReturnCode");
                                if (ReturnCode == 1) {
                                    autoList=    GsonTools.fromJsonArray(jsonLogin.getString("Result"), AcOrdersSkillModel.class);
                                }
                                // Status "16" only matches an entry that also lists the cancel status
                                for (int i = 0; i <autoList.size() ; i++) {
                                    // The int MultiStatus is turned into a string so it can be
                                    // compared with the string status from the Intent. For
                                    // example, status "3" selects the first entry with MultiStatus
                                    // 3, and status "16" with CancelStatus "2" selects the first
                                    // MultiStatus 16 entry whose getMultiCancelStatus() contains
                                    // "2". With no match, cruindex keeps its current value.
                                    if (Objects.equals(status,""+autoList.get(i).getMultiStatus())){
                                        if (Objects.equals("16",status)){
                                            if (autoList.get(i).getMultiCancelStatus().contains(CancelStatus)){
                                                cruindex=i;
                                                break;
                                            }
                                        }else {
                                            cruindex=i;
                                            break;

                                        }
                                    }
                                }
                                // The position is set before setLists so the tab adapter draws the
                                // matched tab as selected on its first bind.
                                askill.setPos(cruindex);
                                acceptOrderSkillStateAdapter.setLists(autoList,askill);
                                // The lower list starts with the child items of the matched tab.
                                acceptOrderSkillAdapter.setLists(autoList.get(cruindex).getChildItem(),null);

                            } catch (Exception e) {
                                // Any parse or lookup exception is only logged, so the screen
                                // keeps whatever it showed before.
                                e.printStackTrace();
                            }
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // A failed request closes the loading indicator and only logs the error.
                        Util.dismissLoading();
                        e.printStackTrace();
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }
    @Override
    protected void setListener() {
    }
}
