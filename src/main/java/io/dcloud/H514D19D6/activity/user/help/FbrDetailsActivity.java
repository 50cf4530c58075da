/*
 * Shows one feedback record and, when it has been answered, the replies under it. initView reads
 * the record from the "bean" extra, fills the text views and binds an empty replies list to the
 * adapter. processLogic then asks for the replies only if HaveReply is 1. The response replaces
 * the replies list in place and the adapter redraws. Without a bean the views are left as they are
 * and no request is sent.
 */
package io.dcloud.H514D19D6.activity.user.help;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.user.help.adapter.FbrDeatilsAdapter;
import io.dcloud.H514D19D6.activity.user.help.entity.FbRecordBean;
import io.dcloud.H514D19D6.activity.user.help.entity.FeedbackBean;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.URLImageParser;
import io.dcloud.H514D19D6.utils.Util;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 反馈详情: the feedback record passed as "bean" (FeedBackRecordAc) and, when it has a reply, the
 * replies (body, send time, pictures) listed with FbrDeatilsAdapter.
 */
@ContentView(R.layout.ac_fbr_details)
public class FbrDetailsActivity extends BaseActivity {
    /**
     * Path of the GET request that returns the replies.
     */
    private static final String Action_FeedBackReply = "share/GetFeedBackReply";

    @ViewInject(R.id.tv_title)
    TextView title;
    @ViewInject(R.id.tv_feedback)
    TextView tv_feedback;
    @ViewInject(R.id.tv_create_date)
    TextView tv_create_date;
    @ViewInject(R.id.tv_reply_state)
    TextView tv_reply_state;
    @ViewInject(R.id.recycleview)
    RecyclerView recycleview;

    private FbRecordBean bean;
    private FbrDeatilsAdapter adapter;
    /**
     * Shared with the adapter and filled in place by FeedBackReply.
     */
    private final List<FeedbackBean.ResultBean> replies = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("反馈详情");
        bean = (FbRecordBean) getIntent().getSerializableExtra("bean");
        adapter = new FbrDeatilsAdapter(this);
        recycleview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycleview.setNestedScrollingEnabled(false);
        recycleview.setAdapter(adapter);
        // Bound before the bean check, so the adapter has a list even when no record was passed.
        adapter.setLists(replies, null);
        // No record: the text views are left untouched and processLogic sends nothing.
        if (bean == null) return;
        // A null feedback becomes empty text. Everything from the first # to the last # is then
        // cut out: "ab#x#cd" gives "abcd", and a lone # as in "ab#cd" removes only that character.
        String fb = bean.getFeedback() == null ? "" : bean.getFeedback();
        // as the record list shows it (FbRecordListAdapter): the #来自…# mark dropped, the HTML as words and pictures
        if (fb.contains("#")) fb = fb.substring(0, fb.indexOf("#")) + fb.substring(fb.lastIndexOf("#") + 1);
        // Read as HTML, with pictures resolved by URLImageParser on tv_feedback.
        tv_feedback.setText(Html.fromHtml(fb, new URLImageParser(tv_feedback, 50), null));
        tv_create_date.setText("反馈时间：" + (bean.getCreateDate() == null ? "" : bean.getCreateDate()));
        // HaveReply 1 is the only value that counts as answered; any other value shows the waiting
        // text.
        tv_reply_state.setText(bean.getHaveReply() == 1 ? "客服已回复" : "暂无回复，请耐心等待");
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Requests replies only for answered records, since there is nothing to list otherwise.
        if (bean != null && bean.getHaveReply() == 1) FeedBackReply(bean.getID());
    }

    @Event({R.id.ll_left})
    private void myOnclick(View view) {
        onBackPressed();
    }

    private void FeedBackReply(String id) {
        // Keys and values pair by position: user id, record id, then the current time in seconds.
        String[] keys = new String[]{"UserID", "ID", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(Util.getUserId() + "");
        values.add(id);
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        // Bound to DESTROY so a late response is dropped once the screen is destroyed; the answer
        // is handled on the main thread.
        Observable.getInstance().GetHttp(Action_FeedBackReply, keys, values)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object json) {
                        // Anything other than a non-empty string is ignored.
                        if (!(json instanceof String) || TextUtils.isEmpty((String) json)) return;
                        try {
                            JSONObject object = new JSONObject((String) json);
                            // ReturnCode 1 with a Result array replaces the replies; any other
                            // answer leaves the list as it was.
                            if (object.optInt("ReturnCode") == 1 && object.optJSONArray("Result") != null) {
                                replies.clear();
                                replies.addAll(GsonTools.fromJsonArray(object.getJSONArray("Result").toString(), FeedbackBean.ResultBean.class));
                                adapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            // A body that fails to parse is only logged.
                            e.printStackTrace();
                        }
                    }

                    // Network errors are ignored, and the replies list stays as it was.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
