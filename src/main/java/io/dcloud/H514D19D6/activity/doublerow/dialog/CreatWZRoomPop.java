/*
 * Collects a room number, a publish content chosen in SelectWZRoomPop and one of three level
 * options, then posts them to doubleRoomTwo/CreateRoomTeamInvite. The id argument tells a new room
 * ("0") apart from publishing an existing one again; in that second case the saved content and
 * level are shown when the dialog opens. Taps reach popOnlick through xUtils @Event. Publish
 * checks the two inputs, shows a loading dialog and sends the request. Only a ReturnCode of 1
 * calls ChooseClickListener with 1 and closes the dialog.
 */
package io.dcloud.H514D19D6.activity.doublerow.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.trello.rxlifecycle2.android.FragmentEvent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.BaseRxDialogFragment;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 创建王者房间
 */

@ContentView(R.layout.dialog_create_wz_room)
public class CreatWZRoomPop extends BaseRxDialogFragment {

    @ViewInject(R.id.et3)
    EditText et3;
    @ViewInject(R.id.slect_text1)
    TextView slect_text1;
    @ViewInject(R.id.slect_text2)
    TextView slect_text2;
    @ViewInject(R.id.slect_text3)
    TextView slect_text3;
    @ViewInject(R.id.slect_ctent)
    TextView slect_ctent;


    /**
     * Index of the highlighted level option, 0 to 2. It is mapped to LevelLimit when posting.
     */
    private int selectevel = 0;
    /**
     * These three are filled from the arguments or from the SelectWZRoomPop callback. Together
     * they form the content text and separate request fields.
     */
    private String ZoneServerName = "";//游戏大区：QQ  微信
    private String Segment = "";//服务器
    private String Require = "";
    /**
     * "0" means a new room; any other value is sent back as Id to publish again.
     */
    private String id = "0";
    private String roomnum = "";

    private ChooseClickListener mChooseListener;

    public CreatWZRoomPop() {
        // Required empty public constructor
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    public static CreatWZRoomPop build() {
        return new CreatWZRoomPop();
    }


    /**
     * Stores every value in the arguments so onCreateView can restore them after re-creation.
     */
    public static CreatWZRoomPop create(String roomnum, int selectevel, String ZoneServerName, String Segment, String Require, String id) {
        CreatWZRoomPop f = new CreatWZRoomPop();
        Bundle b = new Bundle();
        b.putInt("selectevel", selectevel);
        b.putString("ZoneServerName", ZoneServerName);
        b.putString("Segment", Segment);
        b.putString("Require", Require);
        b.putString("roomnum", roomnum);
        b.putString("id", id);
        f.setArguments(b);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = x.view().inject(this, inflater, container);
        selectevel = getArguments().getInt("selectevel", 0);
        roomnum = getArguments().getString("roomnum", "");
        ZoneServerName = getArguments().getString("ZoneServerName", "");
        Segment = getArguments().getString("Segment", "");
        Require = getArguments().getString("Require", "");
        id = getArguments().getString("id", "");
        initview();
        return view;
    }

    private void initview() {
        // The room number is filled in for both new and repeat publishing. The return below skips
        // restoring the content text and level only when id is "0".
        et3.setText("" + roomnum);
        if ("0".equals(id)) return;
        // Uses the same format as the selection callback, zone name, then segment, then the fixed
        // joiner, then the requirement, so a restored title matches a freshly chosen one.
        slect_ctent.setText("" + ZoneServerName + Segment + "以下来个" + Require);
        switchSelect(selectevel);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //调整布局属性
        WindowManager.LayoutParams params = this.getDialog().getWindow().getAttributes();
        // Bottom placement and 0.6 dim as in the other dialogs: y is set to the display height in
        // pixels, and the window fills the width.
        params.x = 0;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.heightPixels;
        params.y = screenWidth;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.dimAmount = 0.6f;//背景灰化
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        this.getDialog().onWindowAttributesChanged(params);
        this.getDialog().setCanceledOnTouchOutside(true);

    }

    /**
     * xUtils binds every listed id to this method, and the switch dispatches on the clicked view's
     * id.
     */
    @Event(value = {R.id.ll_close,
            R.id.linealayout3,
            R.id.tv_reset,
            R.id.slect_text1, R.id.slect_text2, R.id.slect_text3})
    private void popOnlick(View view) {
        switch (view.getId()) {
            case R.id.tv_reset://发布
                // Publishing needs a non-blank room number and content text that differs from the
                // placeholder string compared below.
                if (TextUtils.isEmpty(et3.getText().toString().trim())) {
                    ToastUtils.showLong("请输入房间号");
                    return;
                }
                if (Objects.equals(slect_ctent.getText().toString(), "请选择发布内容")) {
                    ToastUtils.showLong("请选择发布内容");
                    return;
                }

                CreateRoomTeamInvite();
                break;
            case R.id.ll_close://关闭
                // dismissAllowingStateLoss closes the dialog even if the activity state is already
                // saved.
                dismissAllowingStateLoss();
                break;
            case R.id.linealayout3://选择地区
                // Opens the area picker as a child dialog with the current values. Its callback
                // ignores the first argument, overwrites the three fields and rebuilds the content
                // text.
                SelectWZRoomPop.create("" + Segment, "" + ZoneServerName, "" + Require)
                        .setmChooseListener((ChooseClickListener, SelectArea, serverArea1, lek) -> {
                            Segment = SelectArea;
                            ZoneServerName = serverArea1;
                            Require = lek;
                            slect_ctent.setText("" + serverArea1 + SelectArea + "以下来个" + lek);
                        }).show(getChildFragmentManager(), "");
                break;
            case R.id.slect_text1:
                switchSelect(0);
                break;
            case R.id.slect_text2:
                switchSelect(1);
                break;
            case R.id.slect_text3:
                switchSelect(2);
                break;
        }
    }

    /**
     * Records the index, then highlights the chosen option with blue text and the select1
     * background while resetting the other two. An index outside 0 to 2 is stored but changes no
     * view.
     */
    void switchSelect(int sex) {
        selectevel = sex;
        if (sex == 0) {
            slect_text1.setTextColor(getResources().getColor(R.color.color_new_blue));
            slect_text2.setTextColor(getResources().getColor(R.color.color_333));
            slect_text3.setTextColor(getResources().getColor(R.color.color_333));

            slect_text1.setBackgroundResource(R.drawable.bg_is_price_select1);
            slect_text2.setBackgroundResource(R.drawable.bg_is_price_select0);
            slect_text3.setBackgroundResource(R.drawable.bg_is_price_select0);
        } else if (sex == 1) {
            slect_text1.setTextColor(getResources().getColor(R.color.color_333));
            slect_text2.setTextColor(getResources().getColor(R.color.color_new_blue));
            slect_text3.setTextColor(getResources().getColor(R.color.color_333));

            slect_text1.setBackgroundResource(R.drawable.bg_is_price_select0);
            slect_text2.setBackgroundResource(R.drawable.bg_is_price_select1);
            slect_text3.setBackgroundResource(R.drawable.bg_is_price_select0);
        } else if (sex == 2) {
            slect_text1.setTextColor(getResources().getColor(R.color.color_333));
            slect_text2.setTextColor(getResources().getColor(R.color.color_333));
            slect_text3.setTextColor(getResources().getColor(R.color.color_new_blue));

            slect_text1.setBackgroundResource(R.drawable.bg_is_price_select0);
            slect_text2.setBackgroundResource(R.drawable.bg_is_price_select0);
            slect_text3.setBackgroundResource(R.drawable.bg_is_price_select1);
        }
    }

    /**
     * 自动创建房间并邀请其他用户
     */
    public void CreateRoomTeamInvite() {
        // The loading dialog shown here is closed in onNext or onError.
        Util.showDialog(getChildFragmentManager());
        // Names and values pair by position, so each paramvalue.add below must keep this order.
        String[] param = new String[]{"Id", "UserID", "RoomNum", "GameID", "Title", "ZoneServerId", "ZoneServerName", "Segment", "LevelLimit", "Require", "APPID", "Version", "Channel", "Token", "OS", "TimeStamp"};
        List<String> paramvalue = new ArrayList<>();
        //Id：创建时传0  再次发布时 传Id
        if (!"0".equals(id)) {
            paramvalue.add("" + id);
        } else {
            paramvalue.add("0");
        }

        paramvalue.add("" + Util.getUserId());//UserID
        paramvalue.add("" + et3.getText().toString().trim());//RoomNum
        // GameID is fixed for this dialog.
        paramvalue.add("107");//GameID
        // The title is the visible content text, exactly as built by initview or the picker
        // callback.
        paramvalue.add("" + slect_ctent.getText().toString());//Title
        // Example: a zone name containing "QQ" sends 0, and any other name sends 1.
        if (ZoneServerName.contains("QQ")) {//ZoneServerId  QQ 传 0，其余传 1
            paramvalue.add("0");
        } else {
            paramvalue.add("1");
        }
        paramvalue.add("" + ZoneServerName);//ZoneServerName
        paramvalue.add("" + Segment);//Segment

        // Option order maps to LevelLimit codes: index 0 sends "0", 1 sends "3", and 2 sends "2".
        if (selectevel == 0) {//LevelLimit
            paramvalue.add("0");
        } else if (selectevel == 1) {
            paramvalue.add("3");
        } else if (selectevel == 2) {
            paramvalue.add("2");
        }
        paramvalue.add("" + Require);//Require

        // The remaining values are common request fields: app id, version name, the UMENG_CHANNEL
        // manifest metadata, the user token, OS and a seconds timestamp from TimeUtil.
        paramvalue.add(Constants.APPID);//APPID
        paramvalue.add(Util.getVersionName(MyApplication.getContext()));//Version
        paramvalue.add(Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"));//Channel
        paramvalue.add(Util.getUserToken());//Token
        paramvalue.add(Constants.OS);//OS
        paramvalue.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));//TimeStamp
        // bindUntilEvent(DESTROY) disposes the subscription when the fragment is destroyed. The
        // request runs on the io scheduler, and results arrive on the main thread for toasts and
        // dismiss.
        Observable.getInstance().PostJsonHttp("doubleRoomTwo/CreateRoomTeamInvite", param, paramvalue)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        Util.dismissLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // getInt throws if ReturnCode is missing or not a number. That falls
                            // into the catch, which shows the failure toast.
                            int returnCode = jsonObject.getInt("ReturnCode");
                            // Only 1 counts as success; other codes show the server's Message and
                            // keep the dialog open for another try.
                            if (returnCode == 1) {
                                ToastUtils.showLong("提交成功");
                                mChooseListener.click(1);
                                CreatWZRoomPop.this.dismissAllowingStateLoss();
                            } else {
                                ToastUtils.showShort(jsonObject.getString("Message"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showLong("提交失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or stream errors close the loading dialog and leave this dialog
                        // open.
                        Util.dismissLoading();
                        ToastUtils.showLong("提交失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Receives 1 after a successful publish.
     */
    public interface ChooseClickListener {
        void click(int i);
    }

    public CreatWZRoomPop setmChooseListener(ChooseClickListener mChooseListener) {
        this.mChooseListener = mChooseListener;
        return this;
    }
}
