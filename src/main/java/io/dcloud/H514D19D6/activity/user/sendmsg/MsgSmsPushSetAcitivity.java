/*
 * Screen for the marketing SMS sending setting. It first loads the user's saved setting and shows
 * the on/off switch, then fetches the template list and marks the template whose id matches the
 * saved one as selected. Tapping the switch or a different template posts a SetUserSmsPush
 * request, and a success reloads the setting, which rebuilds the list. The steps are chained: the
 * template request only runs once the setting has loaded, and changes are only sent when both the
 * setting and the template list are present.
 */
package io.dcloud.H514D19D6.activity.user.sendmsg;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.user.sendmsg.adapter.SmsPushMsgAdapter;
import io.dcloud.H514D19D6.activity.user.sendmsg.entity.MulityEntity;
import io.dcloud.H514D19D6.activity.user.sendmsg.entity.UserPushSetEntity;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.bean.SmsContentBean;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.http.HttpMapUtils;
import io.dcloud.H514D19D6.http.NewObservable;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 短信推送设置--营销短信代发
 */
@ContentView(R.layout.activity_sms_push_set)
public class MsgSmsPushSetAcitivity extends BaseActivity implements NewResultListener<ObsResultBean> {

    @ViewInject(R.id.txt_hint)
    TextView txt_hint;
    @ViewInject(R.id.recyclerView)
    RecyclerView recyclerView;

    @ViewInject(R.id.ll_left)
    LinearLayout ll_left;
    @ViewInject(R.id.tv_title)
    TextView textView;
    String clickHint;
    /**
     * Set after a successful change, so onDestroy then posts an empty event tagged GetUserSetting.
     */
    boolean refresh = false;


    @ViewInject(R.id.iv_switch)
    ImageView iv_switch;

    /**
     * complete() routes each POST result by these action strings, so the two values must stay
     * distinct.
     */
    private final String Action_shareSmsTemplate1 = "share/SmsTemplate1";
    private final String Action_SetUserSmsPush = "share/SetUserSmsPush";
    List<MulityEntity> list;
    SmsPushMsgAdapter adapter;
    int headSwitch;
    int end;
    /**
     * First entry of the user setting response, null until the first load with a non-empty result;
     * initdata and requstset return early while it is null.
     */
    UserPushSetEntity.ResultBean resultBean;
    /**
     * Selected template row index kept as a string, rebuilt on every initdata call.
     */
    State state;


    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, which keeps the subscription tied to the
        // activity's lifetime.
        EventBus.getDefault().register(this);
        adapter = new SmsPushMsgAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        textView.setText("营销短信代发");
        Util.setTextColor(txt_hint, "验证手机号", "#E86161");
        ll_left.setOnClickListener(v -> onBackPressed());

        // Starts the load chain: user setting, then the template list.
        GetUserSetting();

    }

    public void GetUserSetting() {
        Util.showDialog(getSupportFragmentManager());
        // Names and values are matched by position, so the order of the value entries must follow
        // this array.
        String[] name = new String[]{"UserID", "Version", "OS", "TimeStamp"};
        List value = new ArrayList();
        value.add("" + Util.getUserId());
        value.add(Util.getVersionName(this));
        value.add("Android");
        // Current time converted to seconds and sent as a string.
        value.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        Observable.getInstance().GetHttp("share/GetUserSetting", name, value)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY)).subscribeOn(Schedulers.io()) //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onError(Throwable e) {
                Util.dismissLoading();
            }

            @Override
            public void onNext(String json) {
                Util.dismissLoading();
                LogUtil.e("短信开关:" + json);

                UserPushSetEntity entity = GsonTools.changeGsonToBean(json, UserPushSetEntity.class);
                // A null or empty result leaves the previous state and skips the template request,
                // so the list stays unfilled on the first load.
                if (entity.getResult() != null && entity.getResult().size() > 0) {
                    resultBean = entity.getResult().get(0);
                    // Updates the switch icon before the template request, because initdata needs
                    // resultBean to find the selected template.
                    iniintentdata();
                    //初始化数据

                    http_shareSmsTemplate1();
                }


            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onComplete() {
                // The loading dialog is dismissed on every path (error, next and complete), so it
                // closes however the request ends.
                Util.dismissLoading();
            }
        });
    }

    private void iniintentdata() {

        if (resultBean == null) {
            return;
        }
        if (resultBean.getSmsPushOnOff() == 1) {
            iv_switch.setImageResource(R.mipmap.icon_switch_open);
        } else {
            iv_switch.setImageResource(R.mipmap.icon_switch_close);
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (refresh) {
            EventBus.getDefault().post("", "GetUserSetting");
        }
        EventBus.getDefault().unregister(this);
    }

    private void http_shareSmsTemplate1() {
        // The result comes back through complete or error, tagged with Action_shareSmsTemplate1.
        LinkedHashMap<String, String> template1Setting = HttpMapUtils.getInstance().GetshareSmsTemplate1Setting("1");
        NewObservable.getInstance().PostHttp_Other(this, compositeDisposable, template1Setting, ObsResultBean.build()
                .setAction(Action_shareSmsTemplate1));
    }


    private void setSetUserSmsPush(String switchs,String templateId) {
        Util.showDialog(getSupportFragmentManager());
        LinkedHashMap<String, String> setSetUserSmsPushSetting = HttpMapUtils.getInstance().GetsetSetUserSmsPushSetting(switchs,templateId);
        NewObservable.getInstance().PostHttp_Other(this, compositeDisposable, setSetUserSmsPushSetting, ObsResultBean.build()
                .setAction(Action_SetUserSmsPush));
    }


    @Override
    public void complete(ObsResultBean obj) {
        try {
            // Actions other than the two known ones are ignored, and parse errors from either
            // handler are caught and only printed.
            switch (obj.getAction()) {
                case Action_shareSmsTemplate1:
                    handlehttp_shareSmsTemplate1(obj);
                    break;
                case Action_SetUserSmsPush:
                    handlehttp_SetUserSmsPush(obj);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handlehttp_SetUserSmsPush(ObsResultBean obj) throws JSONException {

        Util.dismissLoading();
        JSONObject jsonObject = new JSONObject(obj.getResult());
        // A response without ReturnCode does nothing beyond closing the dialog; any code other
        // than 1 shows the server Message.
        if (!jsonObject.isNull("ReturnCode")) {
            int resultcode = jsonObject.getInt("ReturnCode");
            if (resultcode == 1) {
                ToastUtils.showLong("设置成功");
                // After success the setting is fetched again, which refreshes the switch icon and
                // repeats the template request so the new selection is shown.
                refresh = true;
                //操作成功
                GetUserSetting();
            } else {
                ToastUtils.showShort("" + jsonObject.getString("Message"));
            }
        }

    }

    List<SmsContentBean.Result> datalist;

    private void handlehttp_shareSmsTemplate1(ObsResultBean obj) {

        SmsContentBean smsContentBean = GsonTools.changeGsonToBean(obj.getResult(), SmsContentBean.class);
        // Only ReturnCode 1 replaces datalist; any other code keeps the previous list.
        if (smsContentBean.getReturnCode() == 1) {
            datalist = smsContentBean.getResult();
            initdata();
        }
    }

    private void initdata() {
        // The default position is "0", so if no template id matches the saved one, the first row
        // counts as selected.
        state = new State<>("0");
        if (resultBean == null || datalist == null) {
            return;
        }
        for (int i = 0; i < datalist.size(); i++) {
            // The ids are compared as strings, so a saved id of 12 matches a template id of "12";
            // if several match, the last one wins.
            if (Objects.equals(datalist.get(i).getTemplateId(), "" + resultBean.getSmsPushTemplateId())) {
                state.setPostion("" + i);
            }
        }
        adapter.setLists(datalist, state);
        adapter.setmOnRvItemClickListener(new MySimpleStateRvAdapter.OnRvItemClickListener<SmsContentBean.Result>() {
            @Override
            public void onItemClick(int position, SmsContentBean.Result item) {
                // Tapping the row that is already selected sends nothing; any other row sends the
                // current switch value with that row's template id.
                if (!Objects.equals(state.getPostion(), "" + position)) {
                    requstset(0, "" + item.getTemplateId());
                }
            }
        });

    }



    @Event(value = {R.id.iv_switch, R.id.rl_layout2})
    private void msgclick(View view) {

        if (view.getId() == R.id.iv_switch) {
            // An empty template id is passed because requstset takes the selected template from
            // state when toggling.
            requstset(1,"");

        } else if (view.getId() == R.id.rl_layout2) {
            startActivity(new Intent(this, MsgSmsPushbatchSetAcitivity.class));
        }
    }

    /**
     * With isSwitch 1 the switch is flipped (an OnOff of 1 sends "0", any other value sends "1")
     * and the selected template is kept. For example, with OnOff 0 and state "2" it sends "1" and
     * datalist[2]'s id. Otherwise the current switch value is sent with the given template id. An
     * exception, such as an index out of range, is printed and no request is made.
     */
    void requstset(int isSwitch, String templateId) {
        if (resultBean == null || datalist == null) {
            return;
        }
        try {
            if (isSwitch == 1) {

                //开关
                setSetUserSmsPush(("1".equals("" + resultBean.getSmsPushOnOff()) ? "0" : "1"), datalist.get(Integer.parseInt(state.getPostion())).getTemplateId());
            } else {
                setSetUserSmsPush("" + resultBean.getSmsPushOnOff(), templateId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void error(ObsResultBean obj) {
        // A failed request only closes the loading dialog; no message is shown and the state is
        // unchanged.
        Util.dismissLoading();
    }

    @Subscriber(tag = "refreshList")
    private void refreshList(UserPushSetEntity.ResultBean obj) {
    }
}
