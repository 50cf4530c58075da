/*
 * Bottom sheet dialog that lists score records from "share/GetScoreTermList", requested once in
 * onCreateView as a single page of up to 1000 records. showPop stores a game id, user id and game
 * name in static fields, and the rules button reads them to build a web page address.
 * onActivityCreated sets the window to full width with a dimmed background. Tapping the delete
 * control or the item layout dismisses the dialog.
 */
package io.dcloud.H514D19D6.activity.share.acceptance_code;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.share.acceptance_code.adapter.ScoreRecordAdapter;
import io.dcloud.H514D19D6.activity.share.acceptance_code.entity.ScoreRecordBean;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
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

/**
 * 游戏评分弹框
 */
@ContentView(R.layout.pop_score_record)
public class ScoreRecordPopup extends BaseDialogFragment implements View.OnClickListener {
    @ViewInject(R.id.recyclerview)
    RecyclerView recyclerView;
    /**
     * PageIndex never changes, so the one request returns at most 1000 records.
     */
    private int PageIndex = 1, PageSize = 1000;
    private List<ScoreRecordBean.ResultBean> list;
    private ScoreRecordAdapter adapter;
    @ViewInject(R.id.item)
    RelativeLayout item;
    /**
     * Static fields are shared by every instance and written only by showPop.
     */
    private static String gameId1, userId1, game1;

    public ScoreRecordPopup() {
        // The style is set in the constructor so it applies before the dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);// 无标题
    }

    /**
     * Unlike showPop, creat leaves the static values from any earlier showPop call as they were.
     */
    public static ScoreRecordPopup creat() {
        return new ScoreRecordPopup();
    }

    public static ScoreRecordPopup showPop(String gameId, String userId, String game) {
        gameId1 = gameId;
        userId1 = userId;
        game1 = game;
        return new ScoreRecordPopup();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // xUtils inflates the @ContentView layout and fills the @ViewInject fields, so item and
        // recyclerView may only be used after this line.
        View view = x.view().inject(this, inflater, container);
        list = new ArrayList<>();
        item.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new ScoreRecordAdapter(getContext());
        // The header is added before the adapter is attached, so it stays above the record rows.
        View headView = getLayoutInflater().inflate(R.layout.pop_score_head, null, false);
        adapter.addHeader(headView);
        recyclerView.setAdapter(adapter);
        // A request is sent each time the view is created; nothing is loaded again after that.
        GetScoreTermList();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * ll_delete uses dismissAllowingStateLoss, which also works after the activity state has been
     * saved.
     */
    @Event({R.id.ll_delete, R.id.txt_right, 2131362906})
    private void popOnlick(View view) {
        switch (view.getId()) {
            case R.id.ll_delete:
                dismissAllowingStateLoss();
                break;
            case R.id.txt_right://网页拼接地址
                // Opens the scoring-rules web page titled "评分规则", appending the static game and
                // user ids to its query and passing the game name as extra "game".
                startActivity(new Intent(getActivity(), BaseWebActivity.class).putExtra("bean", new WebBean("评分规则", "https://m.app.example/page/scoringRules.html?AppID=android&GameID=" + gameId1 + "&UserID=" + userId1)).putExtra("game", game1));
                break;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // wl.y is set to the display height in pixels and wl.width to full width, while the height
        // wraps its content; FLAG_DIM_BEHIND with dimAmount 0.6 darkens the screen behind.
        WindowManager.LayoutParams wl = getDialog().getWindow().getAttributes();
        wl.x = 0;
        wl.y = getResources().getDisplayMetrics().heightPixels;  // 新位置Y坐标
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;     // 宽度
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;   // 高度
        wl.dimAmount = 0.6f;// 背景的变暗程度
        wl.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // Applies the edited attributes to the dialog window.
        getDialog().onWindowAttributesChanged(wl);
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    private void GetScoreTermList() {
        // Keys are paired with values by index; this GET request sends no token.
        String[] key = {"PageIndex", "PageSize", "UserID", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(PageIndex + "");
        values.add(PageSize + "");
        values.add(Util.getUserId() + "");
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp("share/GetScoreTermList", key, values);
    }

    /**
     * 请求网络
     */
    public void GetHttp(String url, String[] key, List<String> values) {
        // The subscription is not bound to the fragment lifecycle, so callbacks can run after the
        // dialog closes; onError checks getContext for that reason.
        Observable.getInstance().GetHttp(url, key, values).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String result) {
                        if (result != null && !TextUtils.isEmpty(result)) {
                            ScoreRecordBean bean = GsonTools.changeGsonToBean(result, ScoreRecordBean.class);
                            // The list is replaced only on success with at least one record;
                            // otherwise the header-only list stays.
                            if (bean.getReturnCode() == 1 && bean.getResult() != null && bean.getResult().size() > 0) {
                                list = bean.getResult();
                                adapter.setLists(list, null);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The toast is shown only while the fragment still has a context.
                        if (getContext() != null) {
                            ToastUtils.showShort("加载失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
