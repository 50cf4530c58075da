/*
 * Lists help-center articles in one of two modes chosen by the intent. With a "title" extra it
 * searches: HelpCenterSearch queries the server, keeps the returned groups in parentList and shows
 * every child whose title contains the query. Without it, it shows the children of the group
 * passed as "bean". Each tap is first reported through util.HelpCenterClick, then opens the chat
 * room, the feedback screen or HcDetailActivity. A footer holds a prompt that opens customer
 * service, and chat-room login goes through ImLoginPresenter, whose callbacks return here.
 */
package io.dcloud.H514D19D6.activity.user.help;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.MainActivity;
import io.dcloud.H514D19D6.activity.user.help.adapter.HcListAdapter;
import io.dcloud.H514D19D6.activity.user.help.entity.HelpCenterBean;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.charroom.interfaces.IimLoginView;
import io.dcloud.charroom.presenter.ImLoginPresenter;
import io.dcloud.charroom.utils.ImRoomUtils;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 帮助中心二级列表
 */
@ContentView(R.layout.activity_hclist)
public class HcListActivity extends BaseActivity implements IimLoginView {
    @ViewInject(R.id.tv_title)
    TextView tv_title;
    @ViewInject(R.id.recycleview)
    RecyclerView recycleview;
    private HcListAdapter adapter;
    private HelpCenterBean bean;
    /**
     * Rows shown in search mode; HelpCenterSearch refills it and hands it to the adapter.
     */
    private List<HelpCenterBean.Children> list = new ArrayList<>();
    private TextView tv_empty;
    private int emptyPdpx = 0;
    private int padingTop = 0;
    private Util util;
    /**
     * Groups from the latest non-empty search, read by getParentByChild and getChildIndex.
     */
    List<HelpCenterBean> parentList = new ArrayList<>();
    private boolean isSearch = false;
    /**
     * Stays -1 when the "ispublish" extra is absent; any other value changes what the back button
     * does.
     */
    private int ispublish = -1;
    private ImLoginPresenter imLoginPresenter;
    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        adapter = new HcListAdapter(this);
        util = Util.getInstance();
        recycleview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycleview.setAdapter(adapter);
        list = new ArrayList<>();
        adapter.setLists(list, null);
        ispublish = getIntent().getIntExtra("ispublish", -1);
        findViewById(R.id.ll_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With ispublish set, back returns to a cleared-top MainActivity and posts to the
                // "replaceFr" tag: 1 when ispublish is 0, otherwise 0.
                if (ispublish != -1) {
                    startActivity(new Intent(HcListActivity.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    EventBus.getDefault().post(ispublish == 0 ? 1 : 0, "replaceFr");
                    finish();
                } else
                    onBackPressed();
            }
        });
        adapter.setItemClick(listener);

        // A non-null "title" extra selects search mode and is also the query. Otherwise the "bean"
        // extra must hold the group to list.
        if (getIntent().getStringExtra("title") != null) {
            isSearch = true;
            String key = getIntent().getStringExtra("title");
            tv_title.setText(key);
            LogUtil.e("DisplayType:" + getIntent().getStringExtra("DisplayType"));
            HelpCenterSearch(getIntent().getStringExtra("DisplayType"), key);
        } else {
            isSearch = false;
            bean = (HelpCenterBean) getIntent().getSerializableExtra("bean");
            tv_title.setText(bean.getTitle());
            // Browse mode shows the group's own children list, so a row position is also the child
            // index that HcDetailActivity reads back.
            adapter.setLists(this.bean.getChildrens(), null);
        }
        emptyPdpx = Util.dip2px(MyApplication.getInstance(), 15);
        // The empty prompt is padded 15dp on three sides and a quarter of the screen height on
        // top, e.g. 480px on a 1920px-high screen.
        padingTop = getResources().getDisplayMetrics().heightPixels / 4;
        View inflate = View.inflate(this, R.layout.layout_foot, null);
        tv_empty = inflate.findViewById(R.id.tv_empty);
        tv_empty.setText("没有搜索结果，请简化搜索，如：保证金\n如有疑问请咨询在线客服");
        // The label is four characters long, so index to index + 4 colours exactly that label.
        int index = tv_empty.getText().toString().indexOf("在线客服");
        Util.setTextColor(tv_empty, index, index + 4, "#" + "72A5FF");
        tv_empty.setPadding(emptyPdpx, padingTop, emptyPdpx, emptyPdpx);
        inflate.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        adapter.addfooter(inflate);
        tv_empty.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Util.toKeFu(HcListActivity.this, "当前版本：" + Util.getVersionName(HcListActivity.this) + "安卓原生代练通 来源页：我的客服", -1, -1, CommonCode.faqGroupId, true);
            }
        });
        imLoginPresenter = new ImLoginPresenter(this);
    }

    /**
     * Handles row taps. IsChatroom "1" enters the chat room after a login check, "2" opens
     * feedback, and anything else opens the article.
     */
    private MyClickListener<HelpCenterBean.Children> listener = new MyClickListener<HelpCenterBean.Children>() {
        @Override
        public void onClick(HelpCenterBean.Children model, int position) {
            util.HelpCenterClick(model.getID());
            if ("1".equals(model.getIsChatroom())) {
                // A user id of 0 ends the tap here with a toast.
                if(Util.getUserId()==0){
                    ToastUtils.showLong("未登录无法进入,语聊客服厅");
                    return;
                }
                //语聊客服厅
                if (imLoginPresenter.login("10002"))
                ImRoomUtils.openRoomActivity(HcListActivity.this,"10002",4);
                else
                    Util.showDialog(getSupportFragmentManager());
                return;
            }
            if ("2".equals(model.getIsChatroom())) {
                startActivity(new Intent(HcListActivity.this, FeedBackActivity.class));
                return;
            }
            // Search mode never assigns bean. The extra is then the child that getParentByChild
            // finds by ID, which HcDetailActivity shows directly without reading selectposition.
            if (isSearch) {
                startActivity(new Intent(HcListActivity.this, HcDetailActivity.class).
                        putExtra("bean", (bean == null ? (Serializable) getParentByChild(model) : (Serializable) bean))
                        .putExtra("selectposition", getChildIndex(model)));
            } else {
                // Passes the whole group with the row position; HcDetailActivity picks the child
                // at that index.
                startActivity(new Intent(HcListActivity.this, HcDetailActivity.class).
                        putExtra("bean", bean).putExtra("selectposition", position));
            }
        }
    };

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // num moves from 0 to 1 on the first gain of focus and stays there.
        if (num == 0 && hasFocus) {
            num += 1;
        }
    }

    int num = 0;

    /**
     * Shows the loading dialog, then GETs the search endpoint with keys and values paired by
     * order. DisplayType "8" uses Constants.LifeHelpCenterSearch and sends no DisplayType
     * parameter. Any other value is sent as the first parameter.
     */
    public void HelpCenterSearch(String DisplayType, String title) {
        Util.showDialog(getSupportFragmentManager());
        String Url = "";
        List<String> list = new ArrayList<>();
        String[] keys;
        if (DisplayType.equals("8")) {
            Url = Constants.LifeHelpCenterSearch;
            keys = new String[]{"Title", "TimeStamp"};
        } else {
            Url = Constants.HelpCenterSearch1;
            keys = new String[]{"DisplayType", "Title", "TimeStamp"};
            list.add(DisplayType);
        }
        list.add(title);
        // The current time in seconds goes last to match the "TimeStamp" key.
        list.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        Observable.getInstance().GetHttp(Constants.HTTP_URLs,
                Url, keys, list).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull String s) {
                try {
                    Util.dismissLoading();
                    JSONObject jb = new JSONObject(s);
                    // Only a ReturnCode of 1 is handled; any other code just leaves the loading
                    // dialog closed.
                    if (jb.getInt("ReturnCode") == 1) {
                        String Result = jb.getString("Result");
                        JSONArray jsonArray = new JSONArray(Result);
                        if (jsonArray.length() > 0) {
                            if (parentList != null) {
                                parentList.clear();
                            }
                            parentList = GsonTools.fromJsonArray(jsonArray.toString(), HelpCenterBean.class);
                            // The shown rows are cleared before being refilled from every returned
                            // group.
                            HcListActivity.this.list.clear();
                            adapter.notifyDataSetChanged();
                            for (int i = 0; i < parentList.size(); i++) {
                                HelpCenterBean bean = parentList.get(i);
                                if (!bean.getChildrens().isEmpty()) {
                                    for (HelpCenterBean.Children children : bean.getChildrens()) {
                                        if (TextUtils.isEmpty(children.getTitle()))
                                            continue;

                                        // Keeps a child when its title contains the query. An
                                        // empty query keeps every child, and children without a
                                        // title were already skipped.
                                        if (children.getTitle().contains(TextUtils.isEmpty(title) ? "" : title)) {
                                            HcListActivity.this.list.add(children);
                                        }
                                    }
                                }
                            }
                            adapter.setLists(HcListActivity.this.list, null);
                        } else {
                            // An empty result array shows the empty prompt and leaves the current
                            // rows as they are.
                            tv_empty.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Failures only close the loading dialog; no message is shown.
            @Override
            public void onError(@NonNull Throwable e) {
                Util.dismissLoading();
            }

            @Override
            public void onComplete() {
                Util.dismissLoading();
            }


        });
    }

    /**
     * Returns the first child across parentList whose ID matches, not its group, or null when
     * nothing matches.
     */
    private HelpCenterBean.Children getParentByChild(HelpCenterBean.Children child) {
        if (child == null || parentList == null) {
            return null;
        }
        for (HelpCenterBean bean : parentList) {
            if (bean.getChildrens() != null) {
                for (int i = 0; i <= bean.getChildrens().size() - 1; i++) {
                    if (bean.getChildrens().get(i).getID() == child.getID()) {
                        return bean.getChildrens().get(i);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Gives the child's index inside its own group, found with equals, e.g. 2 for the third child
     * of any group; -1 when it is not found.
     */
    private int getChildIndex(HelpCenterBean.Children child) {
        if (child == null || parentList == null) {
            return -1;
        }
        for (HelpCenterBean bean : parentList) {
            if (bean.getChildrens() != null) {
                for (int i = 0; i <= bean.getChildrens().size() - 1; i++) {
                    if (bean.getChildrens().get(i).equals(child)) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (imLoginPresenter != null)
            imLoginPresenter.onDestroy();
    }

    @Override
    public void error(String error, int type) {
        Util.dismissLoading();
        ToastUtils.showLong(error);
    }

    /**
     * Opens the room with the group id that the login returned.
     */
    @Override
    public void success(String im_group_id, int type) {
        Util.dismissLoading();
        ImRoomUtils.openRoomActivity(HcListActivity.this, im_group_id, 4);
    }

    @Override
    public ObservableTransformer getObservableTransformer() {
        return bindUntilEvent(ActivityEvent.DESTROY);
    }
}
