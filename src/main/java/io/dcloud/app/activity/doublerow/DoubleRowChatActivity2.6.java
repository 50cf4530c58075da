package io.dcloud.app.activity.doublerow;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.doublerow.adapter.SegmentAdapter;
import io.dcloud.H514D19D6.activity.doublerow.dialog.ChartShowSettingNewPop;
import io.dcloud.H514D19D6.activity.doublerow.entity.DoubleData;
import io.dcloud.H514D19D6.activity.doublerow.entity.RoomName;
import io.dcloud.H514D19D6.activity.doublerow.entity.SmallTalkData;
import io.dcloud.H514D19D6.activity.doublerow.entity.ZoneData2;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.charroom.view.InputTextMsgDialog;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 组排房间页面
 */
@ContentView(R.layout.activity_double_row_chat2)
public class DoubleRowChatActivity2 extends BaseActivity implements InputTextMsgDialog.OnTextSendListener, ResultListener {

    private String share,cordeUrl;//分享渠道和分享地址
    private ChartShowSettingNewPop chartShowSettingNewPop;
    private String pass;
    private String modifyZoneserverid;
    private boolean isPopBack;
    private SegmentAdapter segmentAdapter;
    private long stamp;
    private String channel;
    @ViewInject(R.id.tv_title)
    TextView tvTitle;
    private String token;
    private List<SmallTalkData.Result> list;
    private String roomId="";                           //房间号ID
    private String gameId="";                           //游戏类型
    private String Segment = "";                         //段位
    /**
     * Defaults to the id of the unlimited zone added by common().
     */
    private String zoneServerId = "0";                  //大区ID
    private String zoneName = "";                       //大区名字
    private String roomName = "";
    private String roomeName2 = "";
    private  List<ZoneData2> serverList;
    private List<String> segmentList;
    private List<String> segmentList1;
    private List<DoubleData> wayDataList;
    private List<DoubleData> modeDataList;
    private List<DoubleData> peopleDataList;
    private List<DoubleData> segmentDataList;
    private List<DoubleData> askDataList;
    private int rankCount = 0;
    private String positions = "";
    private String require = "";
    private String segment2 = "";
    /**
     * "0" means no level limit. getChooseData() sets "2" or "3" from the requirement selection.
     */
    private String LevelLimit = "0";
    private String TeamMode = "";

    /**
     * 双排分享
     */
    private void showSharePop(){
        View view = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_share_double_row, null);
        PopupWindow petFeedPop = new PopupWindow(view);
        petFeedPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        petFeedPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        petFeedPop.setFocusable(true);
        petFeedPop.setAnimationStyle(R.style.doubleRowPopWinDow);
        petFeedPop.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        petFeedPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        petFeedPop.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        ImageView iv_share = view.findViewById(R.id.iv_share);
        // share must be non-null. Values other than "wx" and "qq" keep the layout's default image,
        // and tapping it does nothing.
        if (share.equals("wx")){
            iv_share.setImageResource(R.mipmap.bt_double_wx);
        }else if (share.equals("qq")){
            iv_share.setImageResource(R.mipmap.bt_double_qq);
        }
        view.findViewById(R.id.iv_close).setOnClickListener(view1 -> {
            petFeedPop.dismiss();
        });
        TextView tv_kl = view.findViewById(R.id.tv_kl);
        // cordeUrl must contain "J/", or indexing [1] throws. The code is the text between the
        // first and second "J/", e.g. "aJ/bcJ/d" gives "bc". The full message is copied to the
        // clipboard as soon as the popup opens, before any tap.
        String data1 = "邀请你加入代练通一起组排\t\n"+cordeUrl+"\t\n复制这条信息\t\n￥❀!❀"+cordeUrl.split("J/")[1]+"￥\t\n打开代练通即可查看";
        tv_kl.setText(data1);
        Util.setClipboard(DoubleRowChatActivity2.this,data1);
        Util util = Util.getInstance();
        view.findViewById(R.id.iv_share).setOnClickListener(view1 -> {
            if (share.equals("wx")){
                // The "wx" channel opens the app's launcher screen only if it is installed.
                // Otherwise it shows a toast.
                if (Util.isWeixinAvilible(DoubleRowChatActivity2.this)){
                    Util.openExternalApp(DoubleRowChatActivity2.this, "com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                }else {
                    ToastUtils.showShort("请安装微信客户端");
                }
            }else if (share.equals("qq")){
                Util.startQQ("com.tencent.mobileqq",DoubleRowChatActivity2.this);
            }
        });
    }

    /**
     * 输入私密房间密码
     */
    private void showPassWordPop(){
        View view = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_dowble_pass, null);
        PopupWindow petFeedPop = new PopupWindow(view);
        petFeedPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        petFeedPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        petFeedPop.setFocusable(true);
        petFeedPop.setAnimationStyle(R.style.doubleRowPopWinDow);
        petFeedPop.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        petFeedPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        petFeedPop.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        EditText et1 = view.findViewById(R.id.et1);
        EditText et2 = view.findViewById(R.id.et2);
        EditText et3 = view.findViewById(R.id.et3);
        EditText et4 = view.findViewById(R.id.et4);
        view.findViewById(R.id.iv_back).setOnClickListener(view1 -> {
            petFeedPop.dismiss();
        });
        Button btOk = view.findViewById(R.id.bt_ok);
        et1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Focus moves on only when a box holds exactly one character. et4 has no watcher,
                // so the user must press OK after the last digit.
                if (s.toString().length()==1){
                    et2.requestFocus();
                }
            }
        });
        et2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length()==1){
                    et3.requestFocus();
                }
            }
        });
        et3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length()==1){
                    et4.requestFocus();
                }
            }
        });
        btOk.setOnClickListener(view1 -> {
            String data1 = et1.getText().toString().trim();
            String data2 = et2.getText().toString().trim();
            String data3 = et3.getText().toString().trim();
            String data4 = et4.getText().toString().trim();
            // All four boxes must be non-empty after trimming. Otherwise no request is sent and
            // the popup stays open.
            if (!TextUtils.isEmpty(data1)&&!TextUtils.isEmpty(data2)&&!TextUtils.isEmpty(data3)&&!TextUtils.isEmpty(data4)){
                pass = data1+data2+data3+data4;
                // The four boxes are concatenated and parsed as one int, so roomId and every box
                // must hold digits. Leading zeros are lost: "0123" is sent as 123.
                ModifyChatRoom(0,Integer.parseInt(roomId),tvTitle.getText().toString(),Integer.parseInt(pass), "",
                        -1, "", stamp, -1, channel, token,0,"","", "",0,0);
                petFeedPop.dismiss();
            }else {
                ToastUtils.showShort("请输入四位数密码");
            }
        });
    }


    /**
     * q区微信区的数据初始化
     */
    private void common(){
        // The order here is relied on by common2(): each entry's position equals its id. The
        // unlimited entry starts checked, matching the default zoneServerId "0". serverList must
        // already exist, because entries are appended.
        ZoneData2 zoneData = new ZoneData2();
        ZoneData2 zoneData1 = new ZoneData2();
        ZoneData2 zoneData2 = new ZoneData2();
        zoneData.setZoneServerId("0");
        zoneData.setZoneServerName("不限");
        zoneData.setCheck(true);
        zoneData1.setZoneServerId("1");
        zoneData1.setZoneServerName("QQ区");
        zoneData2.setZoneServerId("2");
        zoneData2.setZoneServerName("微信区");
        serverList.add(zoneData);
        serverList.add(zoneData1);
        serverList.add(zoneData2);
    }

    /**
     * 数据转换
     */
    private void common2(){
        for (int i = 0; i < serverList.size(); i++) {
            int index = Integer.parseInt(modifyZoneserverid);
            // Game "100" matches a zone by its id string. Every other game matches by index.
            if (gameId.equals("100")){
                if (serverList.get(i).getZoneServerId().equals(modifyZoneserverid)){
                    serverList.get(i).setCheck(true);
                }else {
                    serverList.get(i).setCheck(false);
                }
            }else {
                // Games other than "100" match by list position, not by id, so modifyZoneserverid
                // must be a numeric string. This relies on common() adding zones in id order
                // 0,1,2. For example, "2" checks the third entry.
                if (i==index){
                    serverList.get(i).setCheck(true);
                }else {
                    serverList.get(i).setCheck(false);
                }
            }
        }
    }

    /**
     * 获取房间名称
     */
    private void getRoomName(){
        Http.ChatRoomSetting(Integer.parseInt(gameId), channel, token, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)){
                    try {
                        JSONObject object = new JSONObject(result);
                        roomeName2 = object.getString("Result1");
                        // Game "0" only stores the room name and skips creation data. If "Result1"
                        // is missing, the JSONException is caught and roomeName2 keeps its old
                        // value.
                        if (!gameId.equals("0")){
                            initCreatData(0);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 获取组排数据
     */
    private void chatRoomSettingMore(){
        Http.ChatRoomSettingMore(Integer.parseInt(gameId), channel, token, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)){
                    RoomName roomName = GsonTools.changeGsonToBean(result, RoomName.class);
                    // Only ReturnCode 1 shows the names. Any other code is logged and otherwise
                    // ignored.
                    if (roomName.getReturnCode()==1){
                        List<RoomName.Result> list = roomName.getResult();
                        showRoomName(list);
                    }
                    LogUtil.e("组排房间名称list:"+result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void getChooseData(){
        // If several zones are checked, the last checked one wins.
        for (int i = 0; i < serverList.size(); i++) {
            if (serverList.get(i).isCheck()){
                zoneServerId = serverList.get(i).getZoneServerId();
                zoneName = serverList.get(i).getZoneServerName();
            }
        }
        if (modeDataList!=null&&modeDataList.size()>0){
            for (int i = 0; i < modeDataList.size(); i++) {
                if (modeDataList.get(i).isCheck()){
                    // TeamMode is the 1-based position of the last checked mode, e.g. the second
                    // item gives "2".
                    TeamMode = (i+1)+"";
                }
            }
        }
        for (int i = 0; i < peopleDataList.size(); i++) {
            if (peopleDataList.get(i).isCheck()){
                String name = peopleDataList.get(i).getName();
                // Names outside these four leave rankCount unchanged.
                switch (name) {
                    case "三排":
                        rankCount = 3;
                        break;
                    case "双排":
                        rankCount = 2;
                        break;
                    case "四排":
                        rankCount = 4;
                        break;
                    case "五排":
                        rankCount = 5;
                        break;
                }
            }
        }
        List<String> segmentList = new ArrayList<>();
        for (int i = 0; i <segmentDataList.size() ; i++) {
            // Index 0 is the unlimited option and sets both fields to "0". Other checked indices
            // are joined with "/", and they replace that "0" when present. For example, checked
            // 2,4,5 gives Segment "2/4/5" and segment2 "5". If nothing is checked, the previous
            // values stay.
            if (segmentDataList.get(i).isCheck()&&i==0){
                segment2 = "0";
                Segment = "0";
            }else if (segmentDataList.get(i).isCheck()){
                segmentList.add(i+"");
            }
        }
        if (segmentList.size()>0){
            StringBuilder sb = new StringBuilder();
            if (segmentList.size()==1){
                segment2 = segmentList.get(0);
                Segment = segmentList.get(0);
            }else {
                for (int i = 0; i < segmentList.size(); i++) {
                    if (i==0){
                        sb.append(segmentList.get(i));
                    }else {
                        sb.append("/");
                        sb.append(segmentList.get(i));
                    }
                }
                segment2 = segmentList.get(segmentList.size()-1);
                Segment = sb.toString();
            }
        }
        List<String> wayList = new ArrayList<>();
        if (wayDataList!=null&&wayDataList.size()>0){
            for (int i = 0; i < wayDataList.size(); i++) {
                if (wayDataList.get(i).isCheck()&&i==0){
                    // Positions follow the same rule as segments: index 0 gives "0", and other
                    // checked indices are joined with "/". A single pick such as 3 gives "3".
                    positions = "0";
                }else if (wayDataList.get(i).isCheck()){
                    wayList.add(i+"");
                }
            }
        }
        if (wayList.size()>0){
            StringBuilder sb = new StringBuilder();
            if (wayList.size()==1){
                positions = wayList.get(0);
            }
            for (int i = 0; i < wayList.size(); i++) {
                if (i==0){
                    sb.append(wayList.get(i));
                }else {
                    sb.append("/");
                    sb.append(wayList.get(i));
                }
            }
            positions = sb.toString();
        }
        List<String> requestList = new ArrayList<>();
        for (int i = 0; i < askDataList.size(); i++) {
            if (askDataList.get(i).isCheck()&&i==0){
                require ="0";
            }else if (askDataList.get(i).isCheck()){
                requestList.add(i+"");
            }
        }
        if ("107".equals(gameId)){
            if (requestList.size()>0){
                StringBuilder sb = new StringBuilder();
                if (requestList.size()==1){
                    require = requestList.get(0);
                }
                for (int i = 0; i < requestList.size(); i++) {
                    if (i==0){
                        sb.append(requestList.get(i));
                    }else{
                        sb.append("/");
                        sb.append(requestList.get(i));
                    }
                }
                require = sb.toString();
            }
        }else {
            if (requestList.size()>0){
                StringBuilder sb = new StringBuilder();
                if (requestList.size()==1){
                    require = requestList.get(0);
                }
                for (int i = 0; i < requestList.size(); i++) {
                    if (i==0){
                        sb.append(requestList.get(i));
                    }else if (i==6){
                        sb.append("/");
                        sb.append(7);
                    }else {
                        sb.append("/");
                        sb.append(requestList.get(i));
                    }
                }
                require = sb.toString();
            }
        }
        // When both 2 and 3 are selected, 2 wins. If no requirement beyond index 0 is selected,
        // LevelLimit keeps its previous value instead of being reset.
        if (requestList.size()>0){
            if (requestList.contains("2")&&requestList.contains("3")){
                LevelLimit  = "2";
            }else if (requestList.contains("2")){
                LevelLimit  = "2";
            }else if (requestList.contains("3")){
                LevelLimit  = "3";
            }else {
                LevelLimit  = "0";
            }
        }
        LogUtil.e("组排筛选:"+require);
    }
    private void showSettingPopWindow2(int type) {
        // Opening with type 0 hides the page content and clears isPopBack. Only a later callback
        // sets it back to true.
        if (type==0) {
            hideView();
            isPopBack = false;
        }
        chartShowSettingNewPop = ChartShowSettingNewPop.create(roomeName2, type, gameId).setServerList(serverList)
                .setWayDataList(wayDataList).setPeopleDataList(peopleDataList)
                .setSegmentList(segmentList).setSegmentList1(segmentList).setSegmentDataList(segmentDataList)
                .setModeDataList(modeDataList)
                .setAskDataList(askDataList)
                .setmChooseListener((name, index, data1,data2,type1) -> {
                    // Callback code 0 leaves the room page only when the popup was opened with
                    // type 0. It posts the game id under the "refrshDbrowAbout" tag, using 107
                    // when gameId is empty, then opens NewDoubleRowActivity.
                    if (type1==0){
                        isPopBack = true;
                        if (type==0){
                            EventBus.getDefault().post(TextUtils.isEmpty(gameId) ?107:Integer.parseInt(gameId),"refrshDbrowAbout");
                            startActivity(new Intent(DoubleRowChatActivity2.this, NewDoubleRowActivity.class).putExtra("gameId",gameId).putExtra("tag",11));
                            // Closes this page after starting the next one, so back does not
                            // return here.
                            onBackPressed();

                    }
                    }
                    if (type1==1){
                        chatRoomSettingMore();
                    }else if (type1==3){
                        // Code 3 creates with mode 0 when the popup was opened with type 0, and
                        // with mode 1 otherwise. Code 11 always uses mode 0.
                        roomName = name;
                        if (type == 0) {
                            isPopBack = true;
                            creatRoomData(0);
                        } else {
                            creatRoomData(1);
                        }
                    }else if (type1==11){
                        roomName = name;
                        creatRoomData(0);
                    }else if (type1==4){
                        serverList = data1;
                    }else if (type1==5){
                        modeDataList = data2;
                    }else if (type1==7){
                        peopleDataList = data2;
                    }else if (type1==8){
                        segmentDataList = data2;
                    }else if (type1==9){
                        wayDataList = data2;
                    }else if (type1==10){
                        askDataList = data2;
                    }else if (type1==6){
                        segmentDataList = data2;
                    }
                });
        chartShowSettingNewPop.show(getSupportFragmentManager(), "");
    }

    /**
     * 按模式填充段位数据，第一项默认选中
     * @param type 0 使用 segmentList，其他使用 segmentList1
     */
    private void changeMode(int type){
        // Entries are appended to whatever segmentDataList already holds, and only the first new
        // entry is checked. An empty source list adds nothing, but the adapter is still notified.
        if (type==0){
            for (int i = 0; i <segmentList.size() ; i++) {
                DoubleData doubleData = new DoubleData();
                if (i==0){
                    doubleData.setName(segmentList.get(i));
                    doubleData.setCheck(true);
                }else {
                    doubleData.setName(segmentList.get(i));
                    doubleData.setCheck(false);
                }
                segmentDataList.add(doubleData);
            }
        }else {
            for (int i = 0; i <segmentList1.size() ; i++) {
                DoubleData doubleData = new DoubleData();
                if (i==0){
                    doubleData.setName(segmentList1.get(i));
                    doubleData.setCheck(true);
                }else {
                    doubleData.setName(segmentList1.get(i));
                    doubleData.setCheck(false);
                }
                segmentDataList.add(doubleData);
            }
        }
        segmentAdapter.notifyDataSetChanged();
    }

}
