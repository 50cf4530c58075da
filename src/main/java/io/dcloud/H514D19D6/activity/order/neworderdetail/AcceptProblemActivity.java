/*
 * Shows the accept-order problem list for one game as a single vertical list. initView reads the
 * Intent extras, sets up the list and calls AcceptOrderProblem, which posts to
 * "revision/AcceptOrderProblem" with the same seven paired parameters as the skill screen. On a
 * ReturnCode of 1 the returned entries are parsed into autoList, and the first entry's child items
 * fill the list. The request is bound to the activity's DESTROY event, runs on an IO thread and
 * delivers results on the main thread.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.order.entity.AcOrdersSkillModel;
import io.dcloud.H514D19D6.activity.order.neworderdetail.adapter.AcceptOrderProblemAdapter;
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

import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.ac_accept_problem)
public class AcceptProblemActivity extends BaseActivity {

    @ViewInject(R.id.iv_back)
    ImageView iv_back;
    private AcceptOrderProblemAdapter acceptOrderSkillAdapter;
    @ViewInject(R.id.recyclerView)
    RecyclerView recyclerView;

    private List<AcOrdersSkillModel> autoList;
    private State askill;
    private int cruindex=0;

    private  String status;
    private String CancelStatus;

    private int gameid=0;

    @Override
    protected void initView(Bundle savedInstanceState) {
        status=getIntent().getStringExtra("status");
        // The game id defaults to 0 when the Intent has no "gameid" extra, and it is sent as the
        // GameID parameter.
        gameid=getIntent().getIntExtra("gameid",0);
        CancelStatus=getIntent().getStringExtra("CancelStatus");
        iv_back.setOnClickListener(v -> onBackPressed());
        askill = new State();
        askill.setPos(0);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        acceptOrderSkillAdapter = new AcceptOrderProblemAdapter(this);
        recyclerView.setAdapter(acceptOrderSkillAdapter);
        AcceptOrderProblem();
    }
    public void AcceptOrderProblem() {
        // Values are matched to keys by position, so the order of the adds below must follow this
        // array.
        String[] paramsKeys = {"UserID", "GameID", "APPID","Version","Channel","Token", "TimeStamp"};
        List<String> paramsValues = new ArrayList<>();

        paramsValues.add("" + Util.getUserId());
        paramsValues.add(""+gameid);
        paramsValues.add(Constants.APPID);
        paramsValues.add(Util.getVersionName(MyApplication.getContext()));
        paramsValues.add(Util.getAppMetaData(MyApplication.getInstance(), "UMENG_CHANNEL"));
        paramsValues.add("" + Util.getUserToken());
        paramsValues.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        Observable.getInstance().PostJsonHttp("revision/AcceptOrderProblem", paramsKeys, paramsValues)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(String s) {
                        // The loading indicator is closed before the body is checked, so it closes
                        // even when the response is empty.
                        Util.dismissLoading();
                        if (s != null && !TextUtils.isEmpty(s)) {
                            try {
                                JSONObject jsonLogin = new JSONObject(s);
                                // A missing ReturnCode, or a Result that is not a JSON array,
                                // throws and is logged by the catch, leaving the list unchanged.
                                int ReturnCode = jsonLogin.getInt("ReturnCode");
                                if (ReturnCode == 1) {
                                    autoList=    GsonTools.fromJsonArray(jsonLogin.getString("Result"), AcOrdersSkillModel.class);
                                    // Only the first entry's child items are displayed, and any
                                    // later entries in Result are not shown.
                                    acceptOrderSkillAdapter.setLists(autoList.get(0).getChildItem(),null);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Network errors only close the loading indicator and log the exception.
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
