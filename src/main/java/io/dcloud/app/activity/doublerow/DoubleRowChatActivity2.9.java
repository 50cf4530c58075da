package io.dcloud.app.activity.doublerow;

import android.os.Bundle;
import android.view.View;
import com.netease.yunxin.nertc.nertcvoiceroom.model.custom.DltGiveGiftMsg;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.doublerow.entity.GiftSendData;
import io.dcloud.H514D19D6.activity.doublerow.entity.MessageData;
import io.dcloud.H514D19D6.activity.integral.entity.UserTaskEt;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.charroom.view.InputTextMsgDialog;
import io.dcloud.charroom.view.SvgaPlayer;
import java.util.List;
import org.simple.eventbus.Subscriber;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_double_row_chat2)
public class DoubleRowChatActivity2 extends BaseActivity implements InputTextMsgDialog.OnTextSendListener,ResultListener{
    //礼物svga动画容器
    @ViewInject(R.id.rl_svga)
    View rl_svga;
    private SvgaPlayer svgaDialog;//svga播放器
    private VoiceRoomPresenter2 presenter;

    private long giftTime;

    private String cordeUrl;//分享链接
    private String signTime;
    private String siganPeopleNum;//签到需要的人数
    private boolean showSignTime=false;//是否显示签到
    private String gameId="";

    @Subscriber(tag = "sendGift")
    private void sendGift(GiftSendData giftSendData) {
        // An exception partway through is only printed, so steps already done stay done: the
        // animation may be queued with no chat line added.
        try {
            // Created on first use and shared with showGift, bound to the rl_svga container.
            if (svgaDialog == null) {
                svgaDialog = SvgaPlayer.create(this,rl_svga);
            }
            int giftId = giftSendData.getGiftId();
            String giftSvg = giftSendData.getGiftSvg();
            String acceptName = giftSendData.getAcceptName();//多个接收者以逗号分隔
            int giftNum = giftSendData.getGiftNum();
            String nickName = giftSendData.getSendUserName();
            String giftName = giftSendData.getGiftName();
            // Only type-2 gifts record their send time.
            if (giftSendData.getGiftType()==2){
                giftTime=getCurrentTimeInMillis();
            }
            svgaDialog.put(giftId+"",giftSvg);
            // Spaces are stripped so the comma split below gives bare names, e.g. "A, B" becomes
            // "A,B" and then ["A","B"]. The outgoing message carries the stripped names too.
            acceptName=acceptName.replaceAll(" ","");
            nickName = nickName.replaceAll(" ","");
            DltGiveGiftMsg sendGiftMsg = new DltGiveGiftMsg();
            sendGiftMsg.setAcceptName(acceptName);
            sendGiftMsg.setGiftName(giftName);
            sendGiftMsg.setGiftNum(giftNum);
            sendGiftMsg.setSendName(nickName);
            sendGiftMsg.setSvgData(giftSvg);
            sendGiftMsg.setSvgId(giftId+"");
            presenter.senGiftMsg(sendGiftMsg);
            // One chat line is added per receiver. With a single name the whole string is used,
            // which gives the same text as the loop would.
            String[] nickNames = acceptName.split(",");
            if (nickNames.length==1){
                MessageData messageData = new MessageData();
                messageData.setFz(false);
                messageData.setType(5);
                messageData.setNickName("");
                // The count suffix appears only for more than one gift, e.g. "A 赠送 B 玫瑰x3".
                if (giftNum==1) {
                    messageData.setContent(nickName + " 赠送 " + acceptName + " " + giftName);
                } else {
                    messageData.setContent(nickName + " 赠送 " + acceptName + " " + giftName + "x" + giftNum);
                }
                setMessageData(messageData);
            }else {
                for (String nickn:nickNames) {
                    MessageData messageData = new MessageData();
                    messageData.setFz(false);
                    messageData.setType(5);
                    messageData.setNickName("");
                    if (giftNum==1) {
                        messageData.setContent(nickName + " 赠送 " + nickn + " " + giftName);
                    } else {
                        messageData.setContent(nickName + " 赠送 " + nickn + " " + giftName + "x" + giftNum);
                    }
                    setMessageData(messageData);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void showGift(String giftId, String giftSvg){
        if (svgaDialog == null) {
            svgaDialog = SvgaPlayer.create(this,rl_svga);
        }
        svgaDialog.put(giftId+"",giftSvg);
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void complete(String tag, String result) {
        // Matched by substring, so any tag containing this text takes this branch.
        if (tag.contains("MD5EnStr2")) {//获取分享链接成功
            BasicsBean resultBeans = GsonTools.changeGsonToBean(result, BasicsBean.class);
            if (resultBeans.getReturnCode()==1) {
                cordeUrl =  resultBeans.getMessage();
                showSharePop();
            }
        } else if (tag.equals("SelectUserTask")) {//签到任务
            // Reset first so a failed or non-matching response leaves sign-in hidden.
            showSignTime=false;
            UserTaskEt userTaskEt = GsonTools.changeGsonToBean(result,UserTaskEt.class);
            if (userTaskEt.getReturnCode()==1){
                List<UserTaskEt.ResultDTO> results = userTaskEt.getResult();
                // A later matching task overwrites signTime and siganPeopleNum, but once
                // showSignTime is true nothing in the loop resets it.
                for (int i = 0; i < results.size(); i++) {
                    if (results.get(i).getUrlType()==12){
                        if (results.get(i).getActionType()==25){
                            if (results.get(i).getStatus()==0){
                                // Parame4 is read as "time|people|id,id,...". For example,
                                // "20:00|5|12,34" sets signTime "20:00" and siganPeopleNum "5",
                                // and shows sign-in when gameId is 12 or 34.
                                String[] split = results.get(i).getParame4().split("\\|");
                                signTime=split[0];
                                siganPeopleNum=split[1];
                                String[] split1 = split[2].split(",");
                                for (String str:split1) {
                                    if (gameId.equals(str)){
                                        showSignTime=true;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void error(String result) {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    public void VoiceAnimation(int num) {//说话动效展示
    }

    public void setRoomNo(String roomNo) {

    }

    public void reduceNum() {
    }

    public void reqmaiic() {

    }

    public void FzVoice(int num) {}

    public DoubleRowChatActivity2 getView() {
        return this;
    }

}
