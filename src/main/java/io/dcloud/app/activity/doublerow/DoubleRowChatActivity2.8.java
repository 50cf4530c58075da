package io.dcloud.app.activity.doublerow;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.doublerow.dialog.ChartShowSettingNewPop;
import io.dcloud.H514D19D6.activity.doublerow.dialog.GiftDialog;
import io.dcloud.H514D19D6.activity.doublerow.entity.GiftData;
import io.dcloud.H514D19D6.activity.doublerow.entity.RoomDetail;
import io.dcloud.H514D19D6.activity.doublerow.entity.RoomName;
import io.dcloud.H514D19D6.activity.doublerow.entity.SmallTalkData;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.view.ScrollingTextView;
import io.dcloud.charroom.view.InputTextMsgDialog;
import java.util.Arrays;
import java.util.List;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_double_row_chat2)
public class DoubleRowChatActivity2 extends BaseActivity implements InputTextMsgDialog.OnTextSendListener, ResultListener {
    /**
     * Selection codes are list indexes written as decimal strings, with several joined by "/"
     * (e.g. "1/3"). Every part must parse as an int or Integer.parseInt throws, and that includes
     * the empty part left by "1//3".
     */
    private String modifyZoneserverid;
    private int modifyMode;
    private int modifyRank;
    private String modifySegments;
    private String modifyPositions;
    private String modifuRequire;
    @ViewInject(R.id.tv_scrollView)
    ScrollingTextView tv_scrollView;
    @ViewInject(R.id.rl_zm)
    RelativeLayout rlZm;
    private VoiceRoomPresenter2 presenter;
    private String token;
    private List<SmallTalkData.Result> list;
    private RoomDetail.Result1 result1;
    private List<GiftData.Result> giftList;
    private GiftDialog giftDialog;
    private long giftTime;
    private ChartShowSettingNewPop chartShowSettingNewPop;
    private String roomId = "";
    private String channel;
    private String type = "";
    private String gameId="";

    /**
     * These labels are never cleared on entry. getMarqueeData overwrites one only on a matching
     * index or an explicit "0", so a code with no match keeps the label from the previous call.
     */
    private String marsegment = "";
    private String marZone = "";
    private String marMode = "";
    private String marWay = "";
    private String marPeople = "";
    private String marAsk = "";
    private String marquee = "";
    private List<String> segmentList2;
    private List<String> segmentList3;
    private List<String> zoneList2;
    private List<String> modeList2;
    private List<String> peopleList2;
    private List<String> wayList2;
    private List<String> askList2;

    // Builds the marquee text from the selected zone, mode, rank, segments, requirements and positions
    private void getMarqueeData(int gameId) {
        switch (this.gameId) {
            case "156":
                zoneList2 = Arrays.asList("不限", "QQ区", "微信区");
                segmentList2 = Arrays.asList("不限", "黑铁", "青铜", "白银", "黄金", "铂金", "翡翠", "钻石", "大师");
                segmentList3 = Arrays.asList("不限", "开拓者", "挑战者", "超越者", "征服者", "不灭者", "传说");
                modeList2 = Arrays.asList("排位赛", "峡谷之巅");
                peopleList2 = Arrays.asList("双排", "三排", "五排");
                wayList2 = Arrays.asList("不限", "射手", "上单", "中单", "打野", "辅助");
                askList2 = Arrays.asList("不限", "社恐不开麦", "中高级代练来", "高级代练来", "带你飞", "求带飞", "心态稳素质局");
                break;
            case "107":
                zoneList2 = Arrays.asList("不限", "QQ区", "微信区");
                segmentList2 = Arrays.asList("不限", "青铜", "白银", "黄金", "铂金", "钻石", "星耀", "最强王者","无双王者","荣耀王者","传奇王者");
                peopleList2 = Arrays.asList("双排", "三排", "五排");
                wayList2 = Arrays.asList("不限", "发育路", "对抗路", "中路", "打野", "游走");
                askList2 = Arrays.asList("不限", "社恐不开麦", "中高级代练来", "高级代练来", "带你飞", "求带飞","养猪-速推流","心态稳素质局","历史国服来");
                break;
            case "124":
                zoneList2 = Arrays.asList("不限", "QQ区", "微信区");
                segmentList2 = Arrays.asList("不限", "青铜", "白银", "黄金", "铂金", "星钻", "皇冠", "王牌", "战神");
                peopleList2 = Arrays.asList("双排", "四排");
                askList2 = Arrays.asList("不限", "社恐不开麦", "中高级代练来", "高级代练来", "带你飞", "求带飞", "心态稳素质局");
                break;
            case "100":
                segmentList2 = Arrays.asList("不限", "黑铁", "青铜", "白银", "黄金", "铂金", "翡翠", "钻石","超凡大师", "傲视宗师", "最强王者");
                modeList2 = Arrays.asList("单双排", "灵活组排");
                peopleList2 = Arrays.asList("双排", "三排", "五排");
                wayList2 = Arrays.asList("不限", "射手", "上单", "中单", "打野", "辅助");
                askList2 = Arrays.asList("不限", "社恐不开麦", "中高级代练来", "高级代练来", "带你飞", "求带飞", "心态稳素质局");
                break;
        }
        // Game 100 has no zone list, so its zone stays empty here. For the other games the zone
        // code must be a non-null integer string.
        if (!this.gameId.equals("100")) {
            if (modifyZoneserverid.equals("0")) {
                marZone = "";
            } else {
                for (int i = 0; i < zoneList2.size(); i++) {
                    if (Integer.parseInt(modifyZoneserverid) == i) {
                        marZone = zoneList2.get(i);
                    }
                }
            }
        }

        // An empty segment code returns here, before mode, positions, people count and
        // requirements are resolved, so nothing is shown or sent in that case.
        if (TextUtils.isEmpty(modifySegments)) {
            return;
        } else {
            if (this.gameId.equals("156")) {
                // For game 156 the segment names depend on the mode: mode 1 reads segmentList2,
                // and any other mode reads segmentList3.
                if (modifyMode==1) {
                    if (modifySegments.contains("/")) {
                        // Labels come out in list order, not in the order of the codes, and codes
                        // outside the list are dropped. For game 156 with mode 1, "3/1" gives
                        // "黑铁/白银". The space separator is swapped for "/" after trim, which works
                        // because no label contains a space.
                        StringBuilder builder = new StringBuilder();
                        String[] str2 = modifySegments.split("/");
                        for (int i = 0; i < segmentList2.size(); i++) {
                            for (int j = 0; j < str2.length; j++) {
                                if (i == Integer.parseInt(str2[j])) {
                                    builder.append(segmentList2.get(i) + " ");
                                }
                            }
                        }
                        marsegment = builder.toString().trim().replace(" ", "/");
                    } else {
                        if (modifySegments.equals("0")) {
                            marsegment = "";
                        } else {
                            for (int i = 0; i < segmentList2.size(); i++) {
                                if (i == Integer.parseInt(modifySegments)) {
                                    marsegment = segmentList2.get(i);
                                }
                            }
                        }
                    }
                }else {
                    if (modifySegments.contains("/")) {
                        StringBuilder builder = new StringBuilder();
                        String[] str2 = modifySegments.split("/");
                        for (int i = 0; i < segmentList3.size(); i++) {
                            for (int j = 0; j < str2.length; j++) {
                                if (i == Integer.parseInt(str2[j])) {
                                    builder.append(segmentList3.get(i) + " ");
                                }
                            }
                        }
                        marsegment = builder.toString().trim().replace(" ", "/");
                    } else {
                        if (modifySegments.equals("0")) {
                            marsegment = "";
                        } else {
                            for (int i = 0; i < segmentList3.size(); i++) {
                                if (i == Integer.parseInt(modifySegments)) {
                                    marsegment = segmentList3.get(i);
                                }
                            }
                        }
                    }
                }
            } else {
                if (!TextUtils.isEmpty(modifySegments)) {
                    if (modifySegments.contains("/")) {
                        StringBuilder builder = new StringBuilder();
                        String[] str2 = modifySegments.split("/");
                        for (int i = 0; i < segmentList2.size(); i++) {
                            for (int j = 0; j < str2.length; j++) {
                                if (i == Integer.parseInt(str2[j])) {
                                    builder.append(segmentList2.get(i) + " ");
                                }
                            }
                        }
                        marsegment = builder.toString().trim().replace(" ", "/");
                    } else {
                        if (modifySegments.equals("0")) {
                            marsegment = "";
                        } else {
                            for (int i = 0; i < segmentList2.size(); i++) {
                                if (i == Integer.parseInt(modifySegments)) {
                                    marsegment = segmentList2.get(i);
                                }
                            }
                        }
                    }

                }
            }

        }
        if (this.gameId.equals("100")||this.gameId.equals("156")) {
            for (int i = 0; i < modeList2.size(); i++) {
                // The mode code is offset by one against the list: modifyMode 0 selects index 1.
                // With the two-entry lists, a modifyMode of 1 or more matches nothing and leaves
                // marMode as it was.
                if (modifyMode + 1 == i) {
                    marMode = modeList2.get(i);
                }
            }
        }
        // Game 124 has no position list, so positions are skipped for it.
        if(!this.gameId.equals("124")) {
            if (!TextUtils.isEmpty(modifyPositions)) {
                if (modifyPositions.contains("/")) {
                    StringBuilder builder = new StringBuilder();
                    String str = modifyPositions;
                    String[] str2 = str.split("/");
                    for (int i = 0; i < wayList2.size(); i++) {
                        for (int j = 0; j < str2.length; j++) {
                            if (i == Integer.parseInt(str2[j])) {
                                builder.append(wayList2.get(i) + " ");
                            }
                        }
                    }
                    marWay = builder.toString().trim().replace(" ", "/");
                } else {
                    if (modifyPositions.equals("0")) {
                        marWay = "";
                    } else {
                        for (int i = 0; i < wayList2.size(); i++) {
                            if (i == Integer.parseInt(modifyPositions)) {
                                marWay = wayList2.get(i);
                            }
                        }
                    }
                }

            }
        }

        // The people label is taken from the rank number itself, not from peopleList2. Ranks other
        // than 2 to 5 leave marPeople unchanged.
        if (modifyRank == 2) {
            marPeople = "双排";
        } else if (modifyRank == 3) {
            marPeople = "三排";
        }else if (modifyRank == 4) {
            marPeople = "四排";
        } else if (modifyRank == 5) {
            marPeople = "五排";
        }

        // modifuRequire must be non-null here, and a single "0" yields no requirement.
        if (modifuRequire.contains("/")) {
            if (this.gameId.equals("107")) {
                StringBuilder builder = new StringBuilder();
                String str = modifuRequire;
                String[] str2 = str.split("/");

                for (int i = 0; i < askList2.size(); i++) {
                    for (int j = 0; j < str2.length; j++) {
                        if (i == Integer.parseInt(str2[j])) {
                            builder.append(askList2.get(i) + " ");
                        }
                    }
                }
                marAsk = builder.toString().trim().replace(" ", "/");
            } else {
                StringBuilder builder = new StringBuilder();
                String str = modifuRequire;
                String[] str2 = str.split("/");

                for (int i = 0; i < askList2.size(); i++) {
                    for (int j = 0; j < str2.length; j++) {
                        // Outside game 107 the code 7 maps to "心态稳素质局". That label sits at index 7
                        // only in the 107 list, while the other lists have seven entries, ending
                        // at index 6.
                        if (Integer.parseInt(str2[j])==7) {
                            builder.append("心态稳素质局 ");
                        } else {
                            if (i == Integer.parseInt(str2[j])) {
                                builder.append(askList2.get(i) + " ");
                            }
                        }
                    }
                }
                marAsk = builder.toString().trim().replace(" ", "/");
            }

        } else {
            if (this.gameId.equals("107")) {
                if (modifuRequire.equals("0")) {
                    marAsk = "";
                } else {
                    for (int i = 0; i < askList2.size(); i++) {
                        if (i == Integer.parseInt(modifuRequire)) {
                            marAsk = askList2.get(i);
                        }
                    }
                }
            } else {
                if (modifuRequire.equals("0")) {
                    marAsk = "";
                } else {
                    for (int i = 0; i < askList2.size(); i++) {
                        // Same code-7 mapping as above, for a single requirement code.
                        if (Integer.parseInt(modifuRequire)==7) {
                            marAsk = "心态稳素质局";
                        }else {
                            if (i == Integer.parseInt(modifuRequire)) {
                                marAsk = askList2.get(i);
                            }
                        }

                    }
                }
            }
        }

        // Game 100 builds no marquee text here and hands off to getZone2 instead.
        if (this.gameId.equals("100")) {
            getZone2(100, 2, 1);
        }else {
            StringBuilder builder = new StringBuilder();
            if (!TextUtils.isEmpty(marZone)) {
                builder.append(marZone + "、");
            }
            if (!TextUtils.isEmpty(marMode)) {
                builder.append(marMode + "、");
            }
            if (!TextUtils.isEmpty(marPeople)) {
                builder.append(marPeople + "、");
            }
            if (!TextUtils.isEmpty(marsegment)) {
                builder.append(marsegment + "、");
            }
            if (!TextUtils.isEmpty(marAsk)) {
                builder.append(marAsk + "、");
            }
            if (!TextUtils.isEmpty(marWay)) {
                builder.append(marWay);
            }
            // Every part except the positions is followed by "、" and empty parts are left out, so
            // the text may end with a trailing separator.
            String strmarquee = builder.toString();
            String[] split = strmarquee.split("、");
            // split drops trailing empty strings, so a single part comes back alone. An empty
            // builder gives [""], so the marquee becomes empty.
            if (split.length == 1) {
                marquee = split[0].replace("、", "");
            } else if (split.length == 0) {
                marquee = strmarquee;
            } else {
                // This strips the trailing separator: "QQ区、双排、" becomes "QQ区 双排 ", is trimmed, and
                // the spaces turn back into "、" to give "QQ区、双排". A label containing a space would
                // be split the same way.
                String replace = strmarquee.replace("、", " ");
                marquee = replace.trim().replace(" ", "、");
            }

            // Type "1" shows the bare text and also sends it to the room through the presenter
            // with argument 2. Other types show it prefixed with "房主想找 : " and send nothing.
            if (type.equals("1")) {
                rlZm.setVisibility(View.VISIBLE);
                tv_scrollView.setText(marquee);
            } else {
                rlZm.setVisibility(View.VISIBLE);
                tv_scrollView.setText("房主想找 : " + marquee);
            }
            if (type.equals("1")) {
                if (presenter != null) {
                    presenter.sendRoomTextMsg(marquee, 2);

                }
            }
        }
    }

    /**
     * Displays text resolved elsewhere with the same type-dependent prefix as getMarqueeData, so
     * keep the two in step.
     */
    public void marqee2(String str) {
        if (type.equals("1")) {
            rlZm.setVisibility(View.VISIBLE);
            tv_scrollView.setText(str);
        } else {
            rlZm.setVisibility(View.VISIBLE);
            tv_scrollView.setText("房主想找 : " + str);
        }
    }

    /**
     * chartShowSettingNewPop must be assigned before this is called.
     */
    private void showRoomName(List<RoomName.Result> result) {
        chartShowSettingNewPop.showRoomName(result);
    }

    public void getMemberList(int i) {
        Http.ChatRoomDetail(roomId, channel, token, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                RoomDetail roomDetail = GsonTools.changeGsonToBean(result, RoomDetail.class);
                // Only return code 1 is handled; other codes and network errors are dropped
                // without feedback.
                if (roomDetail.getReturnCode() == 1) {
                    List<RoomDetail.Result1> list = roomDetail.getResult1();
                    // Argument 0 fetches gifts and opens a new gift dialog with the member list.
                    // Any other value only refreshes the people in the existing dialog.
                    if (i == 0) {
                        getGiftList(list);
                    } else {
                        setPeopleData(list);
                    }
                }
            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {

            }

            @Override
            public void onCancelled(CancelledException arg0) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    /**
     * 获得当前毫秒值
     */
    private long getCurrentTimeInMillis() {
        return System.currentTimeMillis();
    }

    private void getGiftList(List<RoomDetail.Result1> list) {
        Http.getGiftList(1, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("组排礼物:"+result);
                // An empty response shows no dialog.
                if (!TextUtils.isEmpty(result)) {
                    GiftData giftData = GsonTools.changeGsonToBean(result, GiftData.class);
                    giftList = giftData.getResult();
                    // Each successful fetch builds and shows a new dialog, passing giftTime as
                    // currently stored.
                    giftDialog = new GiftDialog();
                    giftDialog.create(0, list, giftList, giftTime, DoubleRowChatActivity2.this)
                            .show(getAppFragmentManager(), "");
                }
            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {

            }

            @Override
            public void onCancelled(CancelledException arg0) {

            }

            @Override
            public void onFinished() {

            }
        });

    }


    /**
     * giftDialog exists only after a successful gift-list fetch, so this must not run before one.
     */
    public void setPeopleData(List<RoomDetail.Result1> result) {
        giftDialog.refreshPeople(result);
    }


}
