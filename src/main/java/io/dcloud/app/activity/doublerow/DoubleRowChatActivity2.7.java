package io.dcloud.app.activity.doublerow;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.doublerow.entity.DoubleData;
import io.dcloud.H514D19D6.activity.doublerow.entity.SmallTalkData;
import io.dcloud.H514D19D6.activity.doublerow.entity.ZoneData2;
import io.dcloud.H514D19D6.bean.GameDeviceData;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.view.ScrollingTextView;
import io.dcloud.charroom.view.InputTextMsgDialog;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * Room screen whose layout and views xUtils injects from the annotations. It builds the option
 * lists for the room settings popup and, when a room is modified, checks the options that were
 * saved before.
 */
@ContentView(R.layout.activity_double_row_chat2)
public class DoubleRowChatActivity2 extends BaseActivity implements InputTextMsgDialog.OnTextSendListener, ResultListener {

    private VoiceRoomPresenter2 presenter;

    @ViewInject(R.id.tv_scrollView)
    ScrollingTextView tv_scrollView;

    @ViewInject(R.id.rl_zm)
    RelativeLayout rlZm;


    private List<SmallTalkData.Result> list;


    private List<String> segmentList1;
    /**
     * The segment, position and requirement values are zero-based list indexes, with several
     * joined by "/", e.g. "1/3". modifyZoneserverid holds a server id, where "0" is the 不限 entry.
     */
    private String modifySegments, modifyPositions, modifuRequire, modifyZoneserverid;
    private String type = "";
    private String gameId = "";
    private String serverName = "";
    private String marsegment = "";
    private String marZone = "";
    private String marMode = "";
    private String marWay = "";
    private String marPeople = "", marAsk = "";
    private String marquee = "";


    /**
     * modifyMode is one-based: 1 selects modeDataList index 0. modifyRank is the team size (2 to
     * 5), matched against the people labels.
     */
    private int modifyMode, modifyRank;

    private List<String> segmentList, modeList, wayList, peopleList, askList;
    private List<ZoneData2> serverList;
    private List<DoubleData> wayDataList, peopleDataList, segmentDataList, modeDataList, askDataList;

    /**
     * Turns each string list into DoubleData items with only the first one checked. It appends, so
     * the target lists must be fresh; initCreatData recreates them first. segmentList and
     * peopleList are read without a null check, so they must be set before this runs.
     */
    private void common3(int type) {
        if (type == 1) {
            if (gameId.equals("156")) {
                // For game 156, mode 1 (index 0, 排位赛) uses segmentList and any other mode uses
                // segmentList1.
                if (modifyMode - 1 == 0) {
                    for (int i = 0; i < segmentList.size(); i++) {
                        DoubleData doubleData = new DoubleData();
                        if (i == 0) {
                            doubleData.setName(segmentList.get(i));
                            doubleData.setCheck(true);
                        } else {
                            doubleData.setName(segmentList.get(i));
                            doubleData.setCheck(false);
                        }
                        segmentDataList.add(doubleData);
                    }
                } else {
                    for (int i = 0; i < segmentList1.size(); i++) {
                        DoubleData doubleData = new DoubleData();
                        if (i == 0) {
                            doubleData.setName(segmentList1.get(i));
                            doubleData.setCheck(true);
                        } else {
                            doubleData.setName(segmentList1.get(i));
                            doubleData.setCheck(false);
                        }
                        segmentDataList.add(doubleData);
                    }
                }
            } else {
                for (int i = 0; i < segmentList.size(); i++) {
                    DoubleData doubleData = new DoubleData();
                    if (i == 0) {
                        doubleData.setName(segmentList.get(i));
                        doubleData.setCheck(true);
                    } else {
                        doubleData.setName(segmentList.get(i));
                        doubleData.setCheck(false);
                    }
                    segmentDataList.add(doubleData);
                }
            }

        } else {
            for (int i = 0; i < segmentList.size(); i++) {
                DoubleData doubleData = new DoubleData();
                if (i == 0) {
                    doubleData.setName(segmentList.get(i));
                    doubleData.setCheck(true);
                } else {
                    doubleData.setName(segmentList.get(i));
                    doubleData.setCheck(false);
                }
                segmentDataList.add(doubleData);
            }
        }

        // modeList, wayList and askList are skipped when null or empty, so games without modes or
        // positions get empty lists.
        if (modeList != null && modeList.size() > 0) {
            for (int i = 0; i < modeList.size(); i++) {
                DoubleData doubleData = new DoubleData();
                if (i == 0) {
                    doubleData.setName(modeList.get(i));
                    doubleData.setCheck(true);
                } else {
                    doubleData.setName(modeList.get(i));
                    doubleData.setCheck(false);
                }
                modeDataList.add(doubleData);
            }

        }


        for (int i = 0; i < peopleList.size(); i++) {
            DoubleData doubleData = new DoubleData();
            if (i == 0) {
                doubleData.setName(peopleList.get(i));
                doubleData.setCheck(true);
            } else {
                doubleData.setName(peopleList.get(i));
                doubleData.setCheck(false);
            }
            peopleDataList.add(doubleData);
        }

        if (wayList != null && wayList.size() > 0) {
            for (int i = 0; i < wayList.size(); i++) {
                DoubleData doubleData = new DoubleData();
                if (i == 0) {
                    doubleData.setName(wayList.get(i));
                    doubleData.setCheck(true);
                } else {
                    doubleData.setName(wayList.get(i));
                    doubleData.setCheck(false);
                }
                wayDataList.add(doubleData);
            }
        }

        if (askList != null && askList.size() > 0) {
            for (int i = 0; i < askList.size(); i++) {
                DoubleData doubleData = new DoubleData();
                if (i == 0) {
                    doubleData.setName(askList.get(i));
                    doubleData.setCheck(true);
                } else {
                    doubleData.setName(askList.get(i));
                    doubleData.setCheck(false);
                }
                askDataList.add(doubleData);
            }
        }

    }
    /**
     * Builds all option lists for the settings popup. type 0 starts from defaults; any other type
     * then restores the saved modify* selection.
     */
    private void initCreatData(int type) {


        // Recreated on every call because common3 and getZone2 only ever add items.
        serverList = new ArrayList<>();

        wayDataList = new ArrayList<>();
        peopleDataList = new ArrayList<>();
        segmentDataList = new ArrayList<>();

        modeDataList = new ArrayList<>();
        askDataList = new ArrayList<>();

        if (type == 0) {
            if (!"100".equals(gameId)) {
                common();
            }
        } else {
            if (!"100".equals(gameId)) {
                common();
                common2();
            }
        }

        // A gameId without a case leaves every list holding whatever it held before.
        switch (gameId) {
            case "107":
                segmentList = Arrays.asList("不限", "青铜", "白银", "黄金", "铂金", "钻石", "星耀", "最强王者", "无双王者", "荣耀王者", "传奇王者");

                peopleList = Arrays.asList("双排", "三排", "五排");
                wayList = Arrays.asList("不限", "发育路", "对抗路", "中路", "打野", "游走");
                askList = Arrays.asList("不限", "社恐不开麦", "中高级代练来", "高级代练来", "带你飞", "求带飞", "养猪-速推流", "心态稳素质局", "历史国服来");


                break;
            case "100":
                segmentList = Arrays.asList("不限", "黑铁", "青铜", "白银", "黄金", "铂金", "翡翠", "钻石", "超凡大师", "傲视宗师", "最强王者");
                modeList = Arrays.asList("单双排", "灵活组排");
                peopleList = Arrays.asList("双排", "三排", "五排");
                wayList = Arrays.asList("不限", "射手", "上单", "中单", "打野", "辅助");
                askList = Arrays.asList("不限", "社恐不开麦", "中高级代练来", "高级代练来", "带你飞", "求带飞", "心态稳素质局");

                break;
            case "124":
                segmentList = Arrays.asList("不限", "青铜", "白银", "黄金", "铂金", "星钻", "皇冠", "王牌", "战神");

                peopleList = Arrays.asList("双排", "四排");
                askList = Arrays.asList("不限", "社恐不开麦", "中高级代练来", "高级代练来", "带你飞", "求带飞", "心态稳素质局");


                break;
            case "156":
                segmentList = Arrays.asList("不限", "黑铁", "青铜", "白银", "黄金", "铂金", "翡翠", "钻石","大师");

                segmentList1 = Arrays.asList("不限","开拓者","挑战者","超越者","征服者","不灭者","传说");

                modeList = Arrays.asList("排位赛", "峡谷之巅");
                peopleList = Arrays.asList("双排", "三排", "五排");
                wayList = Arrays.asList("不限", "射手", "上单", "中单", "打野", "辅助");
                askList = Arrays.asList("不限", "社恐不开麦", "中高级代练来", "高级代练来", "带你飞", "求带飞", "心态稳素质局");

                break;
            default:

                break;
        }
        // common3 must run after the switch so that it reads this game's lists.
        if (type == 0) {
            common3(0);

        } else {
            common3(1);
            // restore the previously chosen options; multiple indexes are joined with "/"
            if (modifySegments.contains("/")) {
                String[] c = modifySegments.split("/");
                for (int i = 0; i < segmentDataList.size(); i++) {
                    for (int y = 0; y < c.length; y++) {
                        // The inner loop stops at the first matching index. An item ends up
                        // checked only if its index appears anywhere in the "/" list; "1/3" checks
                        // items 1 and 3.
                        if ((i + "").equals(c[y])) {
                            segmentDataList.get(i).setCheck(true);
                            break;
                        } else {
                            segmentDataList.get(i).setCheck(false);
                        }

                    }


                }
            } else {
                for (int i = 0; i < segmentDataList.size(); i++) {
                    // This is parsed once per item, so it is never reached on an empty list. A
                    // non-numeric value throws NumberFormatException, and an index past the end
                    // checks nothing.
                    if (i == Integer.parseInt(modifySegments)) {
                        segmentDataList.get(i).setCheck(true);
                    } else {
                        segmentDataList.get(i).setCheck(false);
                    }
                }
            }

            if (modeDataList != null && modeDataList.size() > 0) {
                for (int i = 0; i < modeDataList.size(); i++) {
                    if (i == modifyMode - 1) {
                        modeDataList.get(i).setCheck(true);
                    } else {
                        modeDataList.get(i).setCheck(false);
                    }
                }
            }

            for (int i = 0; i < peopleDataList.size(); i++) {
                // The rank is matched by the character in the label, e.g. 3 matches 三排. Any other
                // rank leaves common3's default, the first item checked.
                if (modifyRank == 2) {
                    if (peopleDataList.get(i).getName().contains("双")) {
                        peopleDataList.get(i).setCheck(true);
                    } else {
                        peopleDataList.get(i).setCheck(false);
                    }
                } else if (modifyRank == 3) {
                    if (peopleDataList.get(i).getName().contains("三")) {
                        peopleDataList.get(i).setCheck(true);
                    } else {
                        peopleDataList.get(i).setCheck(false);
                    }
                } else if (modifyRank == 4) {
                    if (peopleDataList.get(i).getName().contains("四")) {
                        peopleDataList.get(i).setCheck(true);
                    } else {
                        peopleDataList.get(i).setCheck(false);
                    }
                } else if (modifyRank == 5) {
                    if (peopleDataList.get(i).getName().contains("五")) {
                        peopleDataList.get(i).setCheck(true);
                    } else {
                        peopleDataList.get(i).setCheck(false);
                    }
                }

            }


            if (wayDataList != null && wayDataList.size() > 0) {
                if (modifyPositions.contains("/")) {
                    String[] b = modifyPositions.split("/");
                    for (int m = 0; m < wayDataList.size(); m++) {
                        for (int n = 0; n < b.length; n++) {
                            if ((m + "").equals(b[n])) {
                                wayDataList.get(m).setCheck(true);

                                break;
                            } else {
                                wayDataList.get(m).setCheck(false);

                            }
                        }
                    }
                } else {
                    for (int m = 0; m < wayDataList.size(); m++) {
                        if (m == Integer.parseInt(modifyPositions)) {
                            wayDataList.get(m).setCheck(true);
                        } else {
                            wayDataList.get(m).setCheck(false);

                        }

                    }
                }
            }

            if (modifuRequire.contains("/")) {
                String[] c = modifuRequire.split("/");
                for (int i = 0; i < askDataList.size(); i++) {
                    for (int y = 0; y < c.length; y++) {
                        if ((i + "").equals(c[y])) {
                            askDataList.get(i).setCheck(true);
                            break;
                        } else {

                            askDataList.get(i).setCheck(false);
                        }
                    }
                }
            } else {
                for (int i = 0; i < askDataList.size(); i++) {
                    if (i == Integer.parseInt(modifuRequire)) {
                        askDataList.get(i).setCheck(true);
                    } else {
                        askDataList.get(i).setCheck(false);
                    }

                }
            }


        }

        // Game 100 needs its server list before the popup can open. getZone2 opens the popup once
        // the zones arrive (type2 == 2).
        if (gameId.equals("100")) {
            getZone2(100, type, 2);
        } else {
            showSettingPopWindow2(type);
        }


    }

    /**
     * Loads the zone/server list and fills serverList with a leading 不限 entry. type 2 rebuilds the
     * marquee text from the saved zone. type 1 calls common2. Any other type keeps only the first
     * entry checked.
     */
    private void getZone2(int gameID, int type, int type2) {
        Http.GetHttpDL3(new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                // Returning false means the cached response is not accepted, so only the network
                // result reaches onSuccess.
                return false;
            }

            @Override
            public void onSuccess(String s) {
                if (!s.equals("")) {
                    List<GameDeviceData> list = null;
                    try {
                        list = GsonTools.fromJsonArray(s, GameDeviceData.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // When parsing fails, list stays null and nothing is added, so the popup does
                    // not open.
                    if (list != null) {
                        if (list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                // Only the first entry with this game id is used; the break below
                                // ends the search.
                                if (list.get(i).getGameID() == gameID) {
                                    if (list.get(i).getZoneList() != null) {
                                        List<GameDeviceData.ZoneListBean2> zoneListBeans = list.get(i).getZoneList();
                                        if (zoneListBeans.size() > 0) {
                                            ZoneData2 f = new ZoneData2();
                                            // Id "0" stands for no zone restriction. It is always
                                            // first and starts checked.
                                            f.setZoneServerId("0");
                                            f.setZoneServerName("不限");
                                            f.setCheck(true);
                                            serverList.add(f);
                                            for (int m = 0; m < zoneListBeans.size(); m++) {
                                                // The first zone named 其它 ends the loop, so it and
                                                // every zone after it are left out.
                                                if (zoneListBeans.get(m).getZoneName().equals("其它")) {

                                                    break;
                                                } else {
                                                    for (int n = 0; n < zoneListBeans.get(m).getServerList().size(); n++) {
                                                        ZoneData2 data = new ZoneData2();
                                                        String name = zoneListBeans.get(m).getServerList().get(n).getServerName();

                                                        data.setZoneServerId(zoneListBeans.get(m).getServerList().get(n).getServerID() + "");
                                                        data.setZoneServerName(name);
                                                        serverList.add(data);
                                                    }
                                                }

                                            }

                                            if (type == 2) {

                                                // A saved id of "0" clears marZone and returns
                                                // early. The marquee is not rebuilt and the popup is
                                                // not shown.
                                                if (modifyZoneserverid.equals("0")) {

                                                    marZone = "";
                                                    return;
                                                } else {
                                                    // No break here, so if several servers share the id,
                                                    // the last match's name wins.
                                                    for (int j = 0; j < serverList.size(); j++) {
                                                        if (modifyZoneserverid.equals(serverList.get(j).getZoneServerId())) {
                                                            marZone = serverList.get(j).getZoneServerName();

                                                        }

                                                    }
                                                    // Every part but marWay is followed by "、". For
                                                    // example, zone "A" and people "双排" give "A、双排、".
                                                    StringBuilder stringBuilder = new StringBuilder();
                                                    if (!TextUtils.isEmpty(marZone))
                                                        stringBuilder.append(marZone + "、");
                                                    if (!TextUtils.isEmpty(marMode)) {
                                                        stringBuilder.append(marMode + "、");
                                                    }
                                                    if (!TextUtils.isEmpty(marPeople)) {
                                                        stringBuilder.append(marPeople + "、");
                                                    }
                                                    if (!TextUtils.isEmpty(marsegment)) {
                                                        stringBuilder.append(marsegment + "、");
                                                    }
                                                    if (!TextUtils.isEmpty(marAsk)) {
                                                        stringBuilder.append(marAsk + "、");
                                                    }
                                                    if (!TextUtils.isEmpty(marWay)) {
                                                        stringBuilder.append(marWay);
                                                    }
                                                    String sb = stringBuilder.toString();
                                                    // split drops trailing empty strings, so "A、" splits
                                                    // to ["A"] and the single part is used as is.
                                                    String[] split = sb.split("、");
                                                    if (split.length == 1) {
                                                        marquee = split[0].replace("、", "");
                                                    } else if (split.length == 0) {
                                                        marquee = sb;
                                                    } else {
                                                        // Removes the trailing separator: "A、双排、" becomes
                                                        // "A、双排". Any space inside a part also turns into
                                                        // "、".
                                                        marquee = sb.replace("、", " ").trim().replace(" ", "、");
                                                    }
                                                    // The activity's own type field, not the type
                                                    // parameter, picks the marquee form. "1" shows the
                                                    // text alone; otherwise it is prefixed with 房主想找.
                                                    if (DoubleRowChatActivity2.this.type.equals("1")) {
                                                        rlZm.setVisibility(View.VISIBLE);
                                                        tv_scrollView.setText(marquee);
                                                    } else {
                                                        rlZm.setVisibility(View.VISIBLE);
                                                        tv_scrollView.setText("房主想找 : " + marquee);
                                                    }


                                                    // Only when the field type is "1" is the text also
                                                    // sent to the room, and only once the presenter
                                                    // exists.
                                                    if (DoubleRowChatActivity2.this.type.equals("1") && presenter != null)
                                                        presenter.sendRoomTextMsg(marquee, 2);
                                                    return;
                                                }

                                            } else if (type == 1) {
                                                common2();
                                            } else {
                                                // Resets the checks so that only 不限 is selected.
                                                for (int j = 0; j < serverList.size(); j++) {
                                                    if (j == 0) {
                                                        serverList.get(j).setCheck(true);
                                                    } else {
                                                        serverList.get(j).setCheck(false);
                                                    }
                                                }

                                            }
                                            // This runs only after serverList is filled, so the
                                            // popup sees the zones. The type 2 branch returns
                                            // before reaching it.
                                            if (type2 == 2)
                                                showSettingPopWindow2(type);

                                        }

                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
            }

            // A failed request is ignored, so for game 100 the settings popup never opens.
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


}
