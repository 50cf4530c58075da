/*
 * Runs a batch SMS send: the user picks games, then orders filtered by those games or typed phone
 * numbers, chooses an SMS template, and confirms a paid send. initView loads the template list
 * over HTTP. Responses come back through complete, which routes them by action string. The game
 * dialog fills userCheckModels and isCheckAll and clears any earlier order choice. The screen
 * dialog then opens the order picker, which fills orderbean, and the phone entry screen returns
 * numbers into ph. initbutt enables submit from the field texts, and requst checks templates,
 * balance and pay password before building the send request.
 */
package io.dcloud.H514D19D6.activity.user.sendmsg;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.drawable.DrawableCreator;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.ItemEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.GameCheckDialog;
import io.dcloud.H514D19D6.activity.user.help.entity.SearchOrderEntity;
import io.dcloud.H514D19D6.activity.user.security.SetPayPsActivity;
import io.dcloud.H514D19D6.activity.user.sendmsg.adapter.SmsPushMsgAdapter;
import io.dcloud.H514D19D6.activity.user.sendmsg.entity.UserPushSetEntity;
import io.dcloud.H514D19D6.activity.user.sendmsg.entity.UserSmsGameSetEntity;
import io.dcloud.H514D19D6.activity.user.sendmsg.pup.MsgMyOrderListDialog;
import io.dcloud.H514D19D6.activity.user.sendmsg.pup.MsgPushScreenDialog;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.bean.SmsContentBean;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.http.HttpMapUtils;
import io.dcloud.H514D19D6.http.NewObservable;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * Implements NewResultListener so that PostHttp_Other hands each response to complete or error,
 * tagged with the action string set on its ObsResultBean.
 */
@ContentView(R.layout.activity_sms_push_batch)
public class MsgSmsPushbatchSetAcitivity extends BaseActivity implements NewResultListener<ObsResultBean> {
    @ViewInject(R.id.ll_left)
    LinearLayout ll_left;
    @ViewInject(R.id.tv_title)
    TextView textView;
    @ViewInject(R.id.recyclerView)
    RecyclerView recyclerView;
    @ViewInject(R.id.et1)
    EditText et1;
    @ViewInject(R.id.et2)
    EditText et2;
    @ViewInject(R.id.et3)
    EditText et3;
    @ViewInject(R.id.commit1)
    TextView commit1;

    @ViewInject(R.id.iv_switch)
    ImageView iv_switch;


    SmsPushMsgAdapter adapter;
    int end;
    /**
     * Holds the selected template position as a string. initdata resets it to "0", which
     * preselects the first template, and requst parses it back into an index into datalist.
     */
    State state;
    boolean refresh = false;
    UserPushSetEntity.ResultBean resultBean;
    /**
     * Templates from the server. This stays null until a response with ReturnCode 1 arrives, and
     * requst refuses to send while it is null or empty.
     */
    List<SmsContentBean.Result> datalist;


    /**
     * Orders chosen in MsgMyOrderListDialog. It is replaced by an empty list whenever the game
     * selection changes.
     */
    List<SearchOrderEntity.LevelOrderListBean> orderbean;
    ActivityResultLauncher<Intent> intentActivityResultLauncher;
    String clickHint;
    int headSwitch;


    /**
     * complete switches on these strings, so each request must carry the matching action or its
     * response is ignored.
     */
    private final String Action_shareSmsTemplate1 = "share/SmsTemplate1";//短信模板设置
    private final String Action_SetUserSmsPush = "share/SetUserSmsPush";//用户短信通知设置
    private final String Action_BatchSendSms = "share/BatchSendSms";

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        adapter = new SmsPushMsgAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        textView.setText("批量群发");
        ll_left.setOnClickListener(v -> onBackPressed());
        // Submit starts disabled with a pale background, since no field is filled yet. initbutt
        // enables it and darkens it once the required fields are filled, and greys it again when
        // they are not.
        initbutt();
        http_shareSmsTemplate1();
        // registerForActivityResult must be called before the activity is started, which is why it
        // runs in initView and not in a click handler. Result code 2 means the phone entry screen
        // returned numbers: they go into ph, and et3 gets placeholder text so that initbutt counts
        // the phone field as filled.
        intentActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == 2) {
                    Intent data = result.getData();
                    ph = data.getStringExtra("data");
                    et3.setText("已输入");
                    initbutt();
                }
            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (refresh) {
            //需要通知用户模块刷新
            EventBus.getDefault().post("", "GetUserSetting");
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Games picked in GameCheckDialog. They are passed back to the dialog to preselect it, and
     * their IDs filter the order query unless isCheckAll is set.
     */
    List<UserSmsGameSetEntity.ResultBean> userCheckModels = new ArrayList<>();
    /**
     * True when the game dialog reports tag 0. In that case showselctgame sends an empty game ID
     * string.
     */
    boolean isCheckAll = false;


    //短信模板设置
    private void http_shareSmsTemplate1() {
        // The template list arrives asynchronously through complete with Action_shareSmsTemplate1.
        NewObservable.getInstance().PostHttp_Other(this, compositeDisposable,
                HttpMapUtils.getInstance().GetshareSmsTemplate1Setting("2"), ObsResultBean.build().setAction(Action_shareSmsTemplate1));
    }


    //群发短信
    private void setBatchSendSms(String orderSerialNo, String userPhone, String templateId, String msgContent) {
        // The loading dialog shown here is dismissed either in handlehttp_BatchSendSms or in
        // error.
        Util.showDialog(this.getSupportFragmentManager());
        NewObservable.getInstance().PostHttp_Other(this, compositeDisposable, HttpMapUtils.getInstance().GetBatchSendSmsSetting(orderSerialNo, userPhone, templateId, msgContent),
                ObsResultBean.build().setAction(Action_BatchSendSms));
    }


    @Override
    public void complete(ObsResultBean obsResultBean) {
        // JSON and parsing exceptions are printed and swallowed, so a malformed response leaves
        // the screen as it was. For the batch send, loading is dismissed before parsing starts.
        try {
            switch (obsResultBean.getAction()) {
                case Action_shareSmsTemplate1:
                    handlehttp_shareSmsTemplate1(obsResultBean);
                    break;
                case Action_BatchSendSms:
                    handlehttp_BatchSendSms(obsResultBean);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handlehttp_BatchSendSms(ObsResultBean obsResultBean) throws JSONException {
        Util.dismissLoading();
        JSONObject jsonObject = new JSONObject(obsResultBean.getResult());
        // If ReturnCode is absent or null, nothing is shown. A value of 1 toasts success and
        // closes the screen, and any other value shows the server's Message.
        if (!jsonObject.isNull("ReturnCode")) {
            if (jsonObject.getInt("ReturnCode") == 1) {
                ToastUtils.showLong("发送成功");
                finish();
            } else {
                ToastUtils.showShort(jsonObject.getString("Message") + "");
            }
        }
    }

    private void handlehttp_shareSmsTemplate1(ObsResultBean obsResultBean) {
        SmsContentBean smsContentBean = GsonTools.changeGsonToBean(obsResultBean.getResult(), SmsContentBean.class);
        // Only ReturnCode 1 replaces datalist; any other code keeps the earlier list and
        // selection.
        if (smsContentBean.getReturnCode() == 1) {
            datalist = smsContentBean.getResult();
            initdata();
        }
    }


    private void initdata() {
        // A new State is made even when datalist is null, so the selection always falls back to
        // position 0.
        state = new State("0");
        if (datalist == null) {
            return;
        }
        adapter.setLists(datalist, state);
        adapter.setmOnRvItemClickListener(new MySimpleStateRvAdapter.OnRvItemClickListener<SmsContentBean.Result>() {
            @Override
            public void onItemClick(int position, SmsContentBean.Result item) {
                // Positions are compared as strings. Tapping the row that is already selected does
                // nothing. Otherwise the whole list is redrawn so the old highlight clears.
                if (!Objects.equals(state.getPostion(), position + "")) {
                    state.setPostion(position + "");
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * xUtils binds clicks on these IDs. Each row container and its EditText open the same picker,
     * because the EditTexts only display a summary of the choice.
     */
    @Event({R.id.ll_layout1, R.id.et1, R.id.ll_layout2, R.id.et2, R.id.ll_layout3, R.id.et3, R.id.commit1, R.id.ll_layout4})
    private void msgclick(View v) {
        if (v.getId() == R.id.ll_layout1 || v.getId() == R.id.et1) {
            showGame();
        } else if (v.getId() == R.id.ll_layout2 || v.getId() == R.id.et2) {
            showselecscreen();
        } else if (v.getId() == R.id.ll_layout3 || v.getId() == R.id.et3) {
            showseph();
        } else if (v.getId() == R.id.commit1) {
            requst();//提交
        } else if (v.getId() == R.id.ll_layout4) {
            shiwtview();
        }
    }

    /**
     * The template list starts visible. ll_layout4 toggles both the list and the arrow icon
     * together.
     */
    private boolean isshow = true;

    private void shiwtview() {
        isshow = !isshow;
        if (isshow) {
            iv_switch.setImageResource(R.mipmap.trusteeshipa_ac_x1);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            iv_switch.setImageResource(R.mipmap.trusteeshipa_ac_x0);
            recyclerView.setVisibility(View.GONE);
        }
    }


    /**
     * Needs a game plus either orders or phones. The button is enabled with the dark background
     * when they are filled, and disabled with the pale one otherwise.
     */
    void initbutt() {
        // Example: et1 "已选择2个游戏", et2 empty and et3 "已输入" gives ready = true. An empty et1 gives
        // false whatever the other two fields hold.
        boolean ready = !TextUtils.isEmpty(et1.getText().toString())
                && !(TextUtils.isEmpty(et2.getText().toString()) && TextUtils.isEmpty(et3.getText().toString()));
        commit1.setEnabled(ready);
        Drawable drawable = new DrawableCreator.Builder().setCornersRadius(Util.floatDip2px(this, 6))
                .setSolidColor(Color.parseColor(ready ? "#5190FF" : "#97BCFF")).build();
        commit1.setBackground(drawable);
    }


    /**
     * Phone numbers returned by MsgSmsInputPhActitvity, passed through untouched as userPhone. The
     * value is "" until that screen returns.
     */
    String ph = "";

    private void requst() {
        // Checks run in this order: templates loaded, available balance, pay password set, and
        // only then the paid confirmation dialog.
        if (datalist == null) {
            ToastUtils.showLong("请选择短信模板");
            return;
        }
        if (datalist.size() <= 0) {
            ToastUtils.showLong("请选择短信模板");
            return;
        }
        // Available funds are the total balance minus the frozen balance. For example, 10 - 10 = 0
        // blocks the send.
        if (Util.getUserInfoList().getSumBal()-Util.getUserInfoList().getFreezeBal() <= 0) {
            ToastUtils.showShort("可用资金不足，请先充值再开启短信提醒");
            return;
        }
        // "0" means no pay password exists. The user is offered SetPayPsActivity and the send
        // stops here.
        if (Util.getHavePayPass().equals("0")) {
            new MyDialogHint<>().create(1, 1018, "您还没有设置支付密码，请先设置支付密码后再进行操作!", "取消",
                    "去设置").setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                @Override
                public void dialogconfirm(int type, Object object) {
                    startActivity(new Intent(MsgSmsPushbatchSetAcitivity.this, SetPayPsActivity.class));
                }

                @Override
                public void dialogCancel(int type, Object object) {

                }
            }).show(getSupportFragmentManager(), MyDialogHint.class.getName());
            return;
        }
        // The per-message price inside the text is highlighted in red through setKeys. The string
        // the dialog passes to dialogconfirm is sent as the message content.
        new MyDialogHint<String>().create(2, "批量群发功能，为按条计费业务（0.1元/条） 确认群发短信吗?", true).setContentColor("#E65050")
                .setKeys(Arrays.asList("0.1元/条")).setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener<String>() {
            @Override
            public void dialogconfirm(int type, String object) {
                // Serial numbers are joined with "、" and the trailing separator is cut off.
                // Example: A and B give "A、B、", which becomes "A、B".
                String orderSerialNo = "";
                for (int i = 0; i < orderbean.size(); i++) {
                    orderSerialNo += orderbean.get(i).getSerialNo() + "、";
                }
                if (!orderSerialNo.isEmpty()) {
                    orderSerialNo = orderSerialNo.substring(0, orderSerialNo.length() - 1);
                }
                String templateId = "";
                // If the stored position cannot be parsed or is out of range, templateId stays ""
                // and the request is still sent.
                try {
                    templateId = datalist.get(Integer.parseInt(state.getPostion())).getTemplateId();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Orders and phones are sent together, and either one may be empty.
                setBatchSendSms(orderSerialNo, ph, templateId, object);
            }

            @Override
            public void dialogCancel(int type, String object) {

            }
        }).show(getSupportFragmentManager(), "");
    }

    private void showseph() {
        Intent intent = new Intent(this, MsgSmsInputPhActitvity.class);
        intentActivityResultLauncher.launch(intent);
    }

    private void showselecscreen() {
        // The order picker filters by the chosen games, so a game must be chosen first.
        if (TextUtils.isEmpty(et1.getText().toString())) {
            ToastUtils.showLong("请先选择游戏");
            return;
        }
        MsgPushScreenDialog.create().setClickListener(new MsgPushScreenDialog.mClickListener() {
            @Override
            public void click(String orderstats, String serialno, String directionid, List<String> finishlist) {
                // Forwards the chosen status, serial number and finish list to the order picker
                // with type 1.
                showselctgame(1, orderstats, serialno, finishlist);
            }
        }).show(getSupportFragmentManager(), "");
    }


    private void showselctgame(int type, String processState2, String directionId, List<String> finishList) {
        String gameIds = "";
        // Example: games 3 and 7 give "3,7". When all games are chosen, the string stays empty.
        if (!isCheckAll) {
            for (int i = 0; i < userCheckModels.size(); i++) {
                gameIds = gameIds + userCheckModels.get(i).getGameID() + ",";
            }
            if (!gameIds.isEmpty()) {
                gameIds = gameIds.substring(0, gameIds.length() - 1);
            }
        }
        // The finish states are joined with commas in the same way, and an empty list gives "".
        String finishstr = "";
        for (int i = 0; i < finishList.size(); i++) {
            finishstr = finishstr + finishList.get(i) + ",";
        }
        if (!finishstr.isEmpty()) {
            finishstr = finishstr.substring(0, finishstr.length() - 1);
        }
        String finalGameIds = gameIds;
        MsgMyOrderListDialog.create(this, type, processState2, directionId, finishstr, finalGameIds).setItemClick(new MyClickListener<List<SearchOrderEntity.LevelOrderListBean>>() {
            @Override
            public void onClick(List<SearchOrderEntity.LevelOrderListBean> o, int tag) {
                // Replaces the earlier choice. The count shown in et2 is what lets initbutt treat
                // the orders as filled.
                orderbean = o;
                et2.setText("已选择" + orderbean.size() + "个订单");
                initbutt();
            }
        }).show(getSupportFragmentManager(), "");
    }

    private void showGame() {
        GameCheckDialog dialog = new GameCheckDialog();
        dialog.build(userCheckModels);
        dialog.setGameOnClick(new MyClickListener<List<ItemEntity>>() {
            @Override
            public void onClick(List<ItemEntity> itemEntityList, int tag) {
                // Cleared before rebuilding so choices from earlier dialogs do not pile up. Tag 0
                // means all games.
                userCheckModels.clear();
                try {
                    isCheckAll = tag == 0;
                    if (isCheckAll) {
                        et1.setText("已选择全部游戏");
                    } else {
                        // When the list is null or empty and not all games are chosen,
                        // userCheckModels stays empty and et1 keeps its previous text.
                        if (itemEntityList != null && !itemEntityList.isEmpty()) {
                            for (ItemEntity itemEntity : itemEntityList) {
                                // Each game ID is parsed to an int. A non-numeric ID throws, which
                                // is caught below, and that skips the order reset.
                                userCheckModels.add(new UserSmsGameSetEntity.ResultBean(Integer.parseInt(itemEntity.getmGameID()), itemEntity.getmGameName()));
                            }
                            et1.setText("已选择" + userCheckModels.size() + "个游戏");
                        }
                    }
                    // Orders chosen for the previous games are discarded, so the user has to pick
                    // them again for the new selection.
                    orderbean = new ArrayList<>();
                    et2.setText("");
                    initbutt();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        dialog.show(getAppFragmentManager(), GameCheckDialog.class.getSimpleName());
    }

    /**
     * Only dismisses loading, with no message to the user. Template load failures leave datalist
     * null.
     */
    @Override
    public void error(ObsResultBean obsResultBean) {
        Util.dismissLoading();
    }
}
