package io.dcloud.H514D19D6.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.barlibrary.ImmersionBar;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.UnreadCountChangeListener;
import com.qiyukf.unicorn.api.msg.UnicornMessage;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.OrderMessageActivity;
import io.dcloud.H514D19D6.activity.user.activity_center.AcCenter;
import io.dcloud.H514D19D6.activity.user.message.SytemsMesActivity;
import io.dcloud.H514D19D6.adapter.MyMessageTopAdapter;
import io.dcloud.H514D19D6.entity.UserItemBean;
import io.dcloud.H514D19D6.fragment.adapter.OrderMsgListAdapter;
import io.dcloud.H514D19D6.fragment.entity.DefaultResult;
import io.dcloud.H514D19D6.fragment.entity.MsgResultBean;
import io.dcloud.H514D19D6.fragment.entity.OrderMsgBean;
import io.dcloud.H514D19D6.fragment.entity.UnReadCount;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.DBUtils;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 消息
 * A simple {@link Fragment} subclass.
 */
@ContentView(R.layout.fragment_mymessage)
public class MyMessageFragment extends BaseFragment {


    @ViewInject(R.id.tv_title)
    TextView tv_title;
    @ViewInject(R.id.ll_right)
    LinearLayout ll_right;
    @ViewInject(R.id.subtitle_recyclerview)
    RecyclerView recycleview;
    @ViewInject(R.id.order_msg_recyclerview)
    SwipeMenuRecyclerView order_msg_recyclerview;
    @ViewInject(R.id.rl_no_order_msg)
    RelativeLayout rl_no_order_msg;
    @ViewInject(R.id.rl_switch_push)
    RelativeLayout rl_switch_push;
    private MyMessageTopAdapter adapter;
    private OrderMsgListAdapter orderMsgAdapter;
    private int[] imgs = new int[]{R.mipmap.icon_ms_order_state,R.mipmap.icon_ms_center,R.mipmap.icon_ms_activity};
    private String[] titleList =  new String[]{"订单状态","系统消息","活动中心"};
    private ArrayList<UserItemBean> list=new ArrayList<>();
    private List<MsgResultBean> msgList = new ArrayList<>();
    private int userId =0;
    private boolean showUser = true;
    @Override
    public void onResume() {
        super.onResume();
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();
        checkPushSwitch();
        UnReadCount();
        if(Util.getUserId()!=0){
            OrderMsgList();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();
            showUser = true;
            checkPushSwitch();
            UnReadCount();
            if(Util.getUserId()!=0){
                OrderMsgList();
            }
        }else {
           showUser = false;
        }
    }

    public MyMessageFragment() {
        // Required empty public constructor
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        tv_title.setText("消息");
        initRecycleview();
        setTopAdapter();
    }

    private void initRecycleview() {
        recycleview.setLayoutManager(new GridLayoutManager(getActivity(),3));
        order_msg_recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new MyMessageTopAdapter(getActivity());
        orderMsgAdapter = new OrderMsgListAdapter(getActivity());
        recycleview.setAdapter(adapter);
        order_msg_recyclerview.setAdapter(orderMsgAdapter);
        order_msg_recyclerview.setItemAnimator(null);
        adapter.setItemClick(itemOnlick);
        orderMsgAdapter.setItemClick(msgItemOnlick);
    }

    private void setTopAdapter() {
        checkPushSwitch();
        for (int i = 0; i < titleList.length; i++) {
            list.add(new UserItemBean(imgs[i], titleList[i], false,0));
        }

        adapter.setLists(list,null);
    }

    private MyClickListener<UserItemBean>itemOnlick =new MyClickListener<UserItemBean>() {
        @Override
        public void onClick(UserItemBean data, int pos) {
            switch (pos) {
                case 0:
                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_28");
                    startActivity(new Intent(getActivity(), SytemsMesActivity.class).putExtra("type","1"));
                    break;
                case 1:
                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_29");
                    startActivity(new Intent(getActivity(), SytemsMesActivity.class).putExtra("type","0"));
                    break;
                case 2:
                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_30");
                    startActivity(new Intent(getActivity(), AcCenter.class));
                    break;
                default:
                    break;
            }
        }
    };

    private MsgResultBean setKefuBean(){
        MsgResultBean MessageBean = new MsgResultBean();
        String kefuMsg = "";
        String time ="";
        String KefuMessage = SPHelper.getDefaultString(MyApplication.getContext(), "KefuMsg", "");
        if(!TextUtils.isEmpty(KefuMessage)&&KefuMessage.indexOf("#/#")!=-1){
            String[] varry = KefuMessage.split("#/#");
            kefuMsg = varry[0];
            time = varry[1];
        }

        MessageBean.setMsg(kefuMsg);
        MessageBean.setTitle("代练通客服");
        MessageBean.setCreateDate(time);
        return MessageBean;
    }
    private MyClickListener<MsgResultBean>msgItemOnlick =new MyClickListener<MsgResultBean>() {
        @Override
        public void onClick(MsgResultBean data, int pos) {
            if(data.getTitle().equals("代练通客服")){
                MobclickAgent.onEvent(MyApplication.getInstance(),"dlt_click_31");//客服咨询入口统计
                Util.toKeFu(getActivity(),"当前版本："+ Util.getVersionName(getActivity())+"安卓原生代练通 来源页：消息-客服消息列表",-1,-1,Constants.faqGroupId,true);
            }else{
                MobclickAgent.onEvent(MyApplication.getInstance(),"dlt_click_32");//代练消息入口统计
                startActivity(new Intent(getActivity(), OrderMessageActivity.class).putExtra("OrderTitle",data.getTitle()).putExtra("SerialNo",data.getSerialNo()).putExtra("type",1).putExtra("IsPub",data.getIsPub()+""));
            }

        }
    };
    private void checkPushSwitch() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            if(!NotificationManagerCompat.from(getActivity()).areNotificationsEnabled()){
                rl_switch_push.setVisibility(View.VISIBLE);
            }
        }
    }
    @Override
    protected void onLazyLoadOnce() {
        super.onLazyLoadOnce();
        Unicorn.addUnreadCountChangeListener(listener, true);//代练通客服
    }
    private UnreadCountChangeListener listener =new UnreadCountChangeListener() {
        @Override
        public void onUnreadCountChange(int i) {
            if(i>0){
                SPHelper.putDefaultBoolean(MyApplication.getContext(),"ShowKefuMsg", true);
                //保存客服消息内容、时间
                UnicornMessage lastMessage =Unicorn.queryLastMessage();
                if(lastMessage!=null&&lastMessage.getContent()!=null){
                    SPHelper.putDefaultString(MyApplication.getContext(), "KefuMsg", lastMessage.getContent()+"#/#"+TimeUtil.ConMillisecond(lastMessage.getTime()));
                }

                if(msgList!=null&&msgList.size()>0){
                    String title = msgList.get(0).getTitle();
                    MsgResultBean MessageBean =setKefuBean();
                    if(title.equals("代练通客服")){
                        MsgResultBean resultBean = msgList.get(0);
                        resultBean.setCreateDate(MessageBean.getCreateDate());
                        resultBean.setMsg(MessageBean.getMsg());
                    }else{
                        msgList.add(0,MessageBean);
                    }

                    setMsgList();

                }

            }

        }
    };




    private void setAllMsgList() {
        //设置消息
        List<MsgResultBean> LocalMsgList = DBUtils.getAllMsgResultBean(Util.getUserId());
        if(SPHelper.getDefaultBoolean(MyApplication.getContext(), "ShowKefuMsg", false)){
            MsgResultBean MessageBean =setKefuBean();
            if(msgList!=null&&msgList.size()>0){
                msgList.add(0,MessageBean);
            }else{
                msgList.add(MessageBean);
            }


        }
        if(LocalMsgList.size()>0){
            Collections.reverse(LocalMsgList);//把list集合里面的内容反转了
            if(msgList!=null&&msgList.size()>0){
                for (MsgResultBean MsgResultBean :LocalMsgList) {
                    String serialNo = MsgResultBean.getSerialNo();
                    boolean enter = true;//需要添加进去
                    for (MsgResultBean msgResultBean:msgList) {
                        String serialNo1 = msgResultBean.getSerialNo();
                        if(msgResultBean.getTitle().equals("代练通客服")){//客服消息不参与比较
                            continue;
                        }else{
                            if(serialNo.equals(serialNo1)){
                                enter = false;//不用再执行添加操作
                                break;
                            }

                        }
                    }
                    if(enter){
                        MsgResultBean.setUnRead(0);
                        MsgResultBean.setDB(true);
                        msgList.add(MsgResultBean);
                    }
                }
            }else{
                msgList.addAll(LocalMsgList);
            }
        }

        setMsgList();
    }

    private void setMsgList() {
        orderMsgAdapter.setLists(msgList,null);
        if(msgList.size() == 0){
            rl_no_order_msg.setVisibility(View.VISIBLE);
            if(UnreadNum == 0){
                ll_right.setVisibility(View.GONE);
            }
        }else{
            rl_no_order_msg.setVisibility(View.GONE);
        }
    }

    @Event(value = {R.id.ll_right, R.id.tv_switch})
    private void myMessageOnlick(View view){
        switch (view.getId()){
            case R.id.ll_right:
                MyDialogHint<Object> hint = new MyDialogHint<>();
                hint.create(1,-1,2000,"是否清空所有消息","取消","确定").setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                    @Override
                    public void dialogconfirm(int pos, Object o) {
                        ClearUnReadCount();//清除未读
                        MobclickAgent.onEvent(MyApplication.getInstance(),"dlt_click_26");
                    }

                    @Override
                    public void dialogCancel(int pos, Object o) {
                    }

                }).show(getFragmentManager(), MyDialogHint.class.getSimpleName());
                break;
            case R.id.tv_switch:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
                    if(!NotificationManagerCompat.from(getActivity()).areNotificationsEnabled()){
                        Intent intent = new Intent(Settings.ACTION_SETTINGS);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getActivity().getPackageName());
                        }
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                            intent.putExtra("app_package", getActivity().getPackageName());
                            intent.putExtra("app_uid", getActivity().getApplicationInfo().uid);
                        }
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                        }
                        MobclickAgent.onEvent(MyApplication.getInstance(),"dlt_click_27");
                        startActivity(intent);
                    }
                }
                break;
        }
    }

    @Subscriber(tag = "SwitchPush")
    public void SwitchPush(String status) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            if(!NotificationManagerCompat.from(getActivity()).areNotificationsEnabled()){
                if(!rl_switch_push.isShown()){
                    rl_switch_push.setVisibility(View.VISIBLE);
                }
            }else{
                if(rl_switch_push.isShown()){
                    rl_switch_push.setVisibility(View.GONE);
                }
            }
        }
    }

    @Subscriber(tag = "ShowKefuMsg")
    public void SwitchPush(boolean message) {
        setAllMsgList();

    }
    /**
     * [刷新消息]
     *
     */
    private int UnreadNum = 0;
    private void refreshMsg(UnReadCount msg) {
        if (msg == null) {
            list.get(0).setNums(0);
            list.get(1).setNums(0);
            list.get(2).setNums(0);
            UnreadNum = 0;
        } else if (msg.getResult() != null && msg.getResult().size() != 0) {
            int unReadSysMsg = msg.getResult().get(0).getUnReadMail();
            int unReadSysNotice =msg.getResult().get(0).getUnReadMsg();
            int unReadAc = msg.getResult().get(0).getUnReadActivity();
            int unRedOrderMsg = msg.getResult().get(0).getOrderMsg();
            int unReadMsg =unReadSysMsg + unReadSysNotice + unReadAc + unRedOrderMsg;
            list.get(0).setNums(unReadSysMsg);
            list.get(1).setNums(unReadSysNotice);
            list.get(2).setNums(unReadAc);
            UnreadNum = unReadMsg;
            ll_right.setVisibility(orMsg(unReadMsg,msgList.size())?View.GONE:View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    private boolean orMsg(int unReadMsg,int msgSize){
        if(unReadMsg>0||msgSize>0){
            return false;
        }else {
            return true;
        }
    }

    @Subscriber(tag = "ShowMsgRedHot")
    private void ShowMsgRedHot(int type) {
        if(list!=null&&list.size()>type){
            list.get(type).setNums(1);
            ll_right.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        }


    }

    @Subscriber(tag = "MailUnReadMsgFr")
    private void RefreshMsg(UnReadCount indentDetailsBean) {
        refreshMsg(indentDetailsBean);
    }

    @Subscriber(tag = "RefreshOrderMsg")
    private void RefreshMsg(String type) {//订单信息改变，实时刷新列表        刷新消息
        setAllMsgList();
    }

    @Subscriber(tag = "RefreshSingleMsg")
    private void RefreshSingleMsg(MsgResultBean MsgBean) {//页面可见时重新拉取订单消息
        if(showUser){
            OrderMsgList();
        }
    }

    private void OrderMsgList() {
        String[] paramNames = new String[]{"UserID", "SheBei", "Token","TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(Util.getUserId() + "");
        values.add(0 + "");
        values.add(Util.getUserToken());
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp(1, "revision/OrderMsgList", paramNames, values);
    }

    private void UnReadCount() {
        String[] paramNames = new String[]{"UserID","TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(Util.getUserId() + "");
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp(2,"revision/UnReadCount1", paramNames, values);
    }

    public void GetHttp(final int type, String url, String[] paramNames, List<String> values) {
        Observable.getInstance().GetHttp(url, paramNames, values).compose(this.<String>bindUntilEvent(FragmentEvent.DESTROY)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String json) {
                if (!json.isEmpty()) {
                    if(type == 1){//获取订单消息
                        OrderMsgBean result = GsonTools.changeGsonToBean(json, OrderMsgBean.class);
                        if(result.getReturnCode()==1&&(result.getResult()!=null&&result.getResult().size()>0)){
                            msgList =result.getResult();
                            for (MsgResultBean MsgResultBean :msgList) {
                                DBUtils.addMsgResultBean(MsgResultBean);
                            }
                        }else{
                            msgList.clear();
                        }
                        setAllMsgList();
                    }else if(type == 2){//获取未读消息数
                        final UnReadCount ResultBean = GsonTools.changeGsonToBean(json, UnReadCount.class);
                        if(ResultBean.getReturnCode()==1){
                            refreshMsg(ResultBean);
                            EventBus.getDefault().post(ResultBean, "MailUnRead");//更改未读 消息个数
                        }
                    }
                }
            }
        });
    }

    public void ClearUnReadCount() {
        Observable.getInstance().ClearUnReadCount().compose(this.<String>bindUntilEvent(FragmentEvent.DESTROY)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String json) {
                try {
                    DefaultResult ResultBean = GsonTools.changeGsonToBean(json, DefaultResult.class);
                    if (ResultBean.getReturnCode() == 1) {
                        //清空成功
                        ToastUtils.showShort("清空未读消息成功！");
                        ClearKefuMsg();
                        if(DBUtils.deleteAllMsgResultBean(Util.getUserId())>0){//删除所有消息
                            msgList.clear();
                            setMsgList();
                        }
                        ll_right.setVisibility(View.GONE);
                        refreshMsg(null);
                        EventBus.getDefault().post(0,"ClearMailUnRead");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void  ClearKefuMsg(){
        SPHelper.putDefaultBoolean(MyApplication.getContext(),"ShowKefuMsg", false);
        SPHelper.putDefaultString(MyApplication.getContext(), "KefuMsg", "");
    }
    private void setData() {

        checkPushSwitch();
        for (int i = 0; i < titleList.length; i++) {
            list.add(new UserItemBean(imgs[i], titleList[i], false,0));
        }

        userId = Util.getUserId();
        List<MsgResultBean> LocalMsgList = DBUtils.getAllMsgResultBean(userId);
        String KefuMessage = SPHelper.getDefaultString(MyApplication.getContext(), "KefuMsg", "");
        if (LocalMsgList!= null && LocalMsgList.size() != 0) {
            msgList = LocalMsgList;
            rl_no_order_msg.setVisibility(View.GONE);
        }else if(TextUtils.isEmpty(KefuMessage)){
            rl_no_order_msg.setVisibility(View.VISIBLE);
        }
        orderMsgAdapter.setLists(msgList,null);
        adapter.setLists(list, null);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
