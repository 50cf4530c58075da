/*
 * Bottom dialog that lists a user's score records for one game, with a header of scoring rules
 * taken from a good-publisher threshold record. showPop stores the game ID, user ID, game name and
 * threshold record in static fields and returns a new instance. onCreateView builds the list and
 * its header from those fields and fires one request, whose results fill the adapter. Because the
 * fields are static, each showPop call overwrites them for every instance, and no arguments bundle
 * restores them.
 */
package io.dcloud.H514D19D6.activity.recommend;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.recommend.adapter.ScoreAdapter;
import io.dcloud.H514D19D6.activity.recommend.entity.GoodPublisherEntity;
import io.dcloud.H514D19D6.activity.recommend.entity.ScoreBean;
import io.dcloud.H514D19D6.activity.share.acceptance_code.adapter.ScoreRecordItemAdapter;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.BaseDialogFragment;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.pop_score_record)
public class ScorePopup extends BaseDialogFragment implements View.OnClickListener {
    @ViewInject(R.id.item)
    RelativeLayout item;
    /**
     * Requested as page 1 of up to 1000 rows; only this single request is made, with no further
     * paging.
     */
    private int PageIndex = 1;
    private int PageSize = 1000;
    @ViewInject(R.id.recyclerview)
    RecyclerView recyclerView;
    private ScoreAdapter adapter;
    /**
     * Set by showPop before creat and shared by all instances.
     */
    private static String gameId1;
    private static String userId1;
    private static String game1;
    private static GoodPublisherEntity.ResultBean entity;
    public ScorePopup() {
        // The style is set in the constructor so that it is in place before the dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    public static ScorePopup creat() {
        return new ScorePopup();
    }

    public static ScorePopup showPop(String gameid,String userid,String game,GoodPublisherEntity.ResultBean entity) {
        gameId1=gameid;
        userId1=userid;
        game1=game;
        ScorePopup.entity=entity;
        return creat();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = x.view().inject(this, inflater, container);
        // Starts empty so that list is non-null before the reply arrives.
        list = new ArrayList<>();
        item.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        adapter = new ScoreAdapter(getContext());
        // The header is attached before the adapter is set on the list, and its rules are filled
        // at once from entity.
        addHeadView();
        recyclerView.setAdapter(adapter);
        // Uses the static game ID from the last showPop call.
        GetScoreTermList(gameId1);
        return view;
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
    private RecyclerView headRcyView;
    private void addHeadView() {
        View headView = getLayoutInflater().inflate(R.layout.pop_score_head2, null, false);
        headRcyView = headView.findViewById(R.id.recyclerView);
        setHeadRcyDatas();
        adapter.addHeader(headView);
    }

    private void setHeadRcyDatas(){
        // A null entity, or a remark with no comma, skips this setup and leaves headRcyView as the
        // layout defines it.
        if(entity != null && !TextUtils.isEmpty(entity.getRemark()) && entity.getRemark().contains(",")) {
            String[] remarks=entity.getRemark().split(",");
            List<String>  ruleList=new ArrayList<>();
            for(int i=0;i<remarks.length;i++){
                // Keeps only entries shaped like a|b whose second part is not 0.00; e.g. the
                // remark "a|1.00,b|0.00,c" keeps only "a|1.00".
                if(!TextUtils.isEmpty(remarks[i])&&remarks[i].split("\\|").length>1&&!remarks[i].split("\\|")[1].equals("0.00"))
                ruleList.add(remarks[i]);
            }
            headRcyView.setVisibility(View.VISIBLE);
            headRcyView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            ScoreRecordItemAdapter itemAdapter = new ScoreRecordItemAdapter(getContext());
            headRcyView.setAdapter(itemAdapter);
            itemAdapter.setLists(ruleList,null);
        }
    }

    @Override
    public void onClick(View v) {
        // A tap on the root item closes the dialog.
        dismiss();
    }

    @Event({R.id.ll_delete, R.id.v_hite, R.id.txt_right})
    private void popOnlick(View view) {
        switch (view.getId()) {
            case R.id.txt_right:
                // Opens the scoring rules page in BaseWebActivity, with the game and user IDs as
                // query parameters and the game name as an extra.
                startActivity(new Intent(getActivity(), BaseWebActivity.class)
                        .putExtra("bean",new WebBean("评分规则","https://m.scoreapp.example/page/scoringRules.html?AppID=android"+"&GameID="+gameId1+"&UserID="+userId1)).putExtra("game",game1));
                break;
            case R.id.ll_delete:
                // dismissAllowingStateLoss avoids the exception dismiss would throw after the
                // state has been saved.
                dismissAllowingStateLoss();
                break;
        }
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Window attributes are set here, once the dialog exists, to show it full width at the
        // bottom over a dimmed background.
        Window win = getDialog().getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        params.x = 0;////小于0 居左，大于0 居右
        // The offset is the screen height in pixels, so the dialog sits as low as the window
        // allows.
        params.y = getResources().getDisplayMetrics().heightPixels;//小于0 居上，大于0 居下
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.dimAmount = 0.6F;//模态 背景暗度
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // Applying the changed params makes the position, width and dim take effect.
        getDialog().onWindowAttributesChanged(params);
        // Touches outside the dialog close it.
        getDialog().setCanceledOnTouchOutside(true);
    }

    private List<ScoreBean.ResultBean> list;
    /**
     *优秀订单发布商评分详细情况
     */
    private void GetScoreTermList(String GameId){
        // Values are paired with names by position.
        String[] vars = {"UserID", "GameID", "PageIndex", "PageSize", "TimeStamp"};
        List<String> values=new ArrayList<>();
        values.add(Util.getUserId()+"");
        values.add(GameId);
        values.add(PageIndex + "");
        values.add(PageSize + "");
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) +"");
       GetHttp("revision/GoodPublisherDetailList",vars,values);
    }
    public void GetHttp(String url, String[] params, List<String> values){
        // Unlike the activity's request, this one is not bound to a lifecycle and shows no loading
        // dialog.
        Observable.getInstance().GetHttp(url,params,values).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String value) {
                // A null or empty reply leaves the list showing only the header.
                if(value==null||TextUtils.isEmpty(value)){
                    return;
                }
                ScoreBean scoreBean = GsonTools.changeGsonToBean(value, ScoreBean.class);

                // Rows are replaced only on return code 1 with a non-empty result; otherwise the
                // empty list stays.
                if (scoreBean.getReturnCode() == 1) {
                    if(scoreBean.getResult()!=null&&scoreBean.getResult().size()>0){
                        list=scoreBean.getResult();
                        adapter.setLists(list,null);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
