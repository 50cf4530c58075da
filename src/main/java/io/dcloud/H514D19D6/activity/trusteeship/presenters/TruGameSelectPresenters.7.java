package io.dcloud.H514D19D6.activity.trusteeship.presenters;

import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.AreaEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.ReleaseScreenPopup;
import io.dcloud.H514D19D6.activity.trusteeship.dialog.TrurwEditDialog;
import io.dcloud.H514D19D6.activity.trusteeship.dialog.TrurwOneEditDialog;
import io.dcloud.H514D19D6.activity.trusteeship.entity.GameTypeMessageModel;
import io.dcloud.H514D19D6.activity.trusteeship.fragments.TruGameSelectFragment;
import io.dcloud.H514D19D6.entity.GameTierBean;
import io.dcloud.H514D19D6.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives the tier and level pickers of the game-select fragment. It keeps the last chosen popup
 * positions so that reopening the popup can start from them.
 */
public class TruGameSelectPresenters {
    private List<GameTierBean.TierListBean> TargetDuanTierList;

    private AreaEntity startareaEntity;
    private AreaEntity endareaEntity;
    public String jccgameType = "";
    public String inscriptionNum = "";

    private int selectCurrentDuanLeftPos = 0;
    /**
     * The item positions start at -1 while the page positions start at 0. The target ones change
     * only when the popup reports a click.
     */
    private int selectCurrentDuanRihtItemPos = -1;
    private int selectTargetDuanLeftPos = 0;
    private int selectTargetDuanRihtPos = 0;
    private int selectTargetDuanRihtItemPos = -1;

    private ArrayList<String> list;
    private TruGameSelectFragment view;


    /**
     * @param gameID 游戏Id
     * @param type   用于区分不同游戏
     */
    private void nexduanCurrentReleaseScreenPopup(List<GameTierBean.TierListBean> currentDuanTierList, String gameID, String jccgameID, String type) {
        // A null list returns before the analytics event, so no click is counted.
        if (currentDuanTierList == null) {
            return;
        }
        ReleaseScreenPopup instance = ReleaseScreenPopup.creat();
        //友盟统计
        MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_61");

        List<GameTierBean.TierListBean> TierList;
        // Games 133 and 156 show the target tier list field instead of the passed list.
        if (gameID.equals("133") || gameID.equals("156")) {
            TierList = TargetDuanTierList;
        } else {
            TierList = currentDuanTierList;
        }
        TierList = wzlist(TierList, type);

        int duanGZMD = 0;
        // Only "lolsy_x" passes 1 as the last popup argument. All other types pass 0.
        if (type.equals("lolsy_x")) {
            duanGZMD = 1;
        }
        instance.setDuanPopData(4, gameID, TierList, selectTargetDuanLeftPos, selectTargetDuanRihtPos, selectTargetDuanRihtItemPos, "", selectCurrentDuanLeftPos, selectCurrentDuanRihtItemPos, duanGZMD);
        instance.setAreaOnClick(new ReleaseScreenPopup.MyAreaClickListener<AreaEntity>() {
            @Override
            public void onClick(final AreaEntity areaEntity, String text, int page, int page2, int pos) {
                // The popup text must hold at least one "/": "X/12" gives server name "X" and
                // value "12". Anything after a second "/" is dropped. Without a "/", the click is
                // rejected before any state changes.
                String[] option = text.split("/");

                if (option.length <= 1) {
                    ToastUtils.showLong("数据异常请重试");
                    return;
                }
                areaEntity.setValue(option[1]);
                areaEntity.setServerName(option[0]);
                // The popup positions and endareaEntity are stored before compareDuan runs, so
                // they are kept even when compareDuan returns false and nothing further happens.
                selectTargetDuanLeftPos = page;
                selectTargetDuanRihtPos = page2;
                selectTargetDuanRihtItemPos = pos;
                endareaEntity = areaEntity;
                //友盟统计
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_77");
                if (!compareDuan("", "", 1, gameID)) {
                    return;
                }
                // Every branch below reads startareaEntity, so a current tier must already have
                // been chosen before a target is picked here.
                if ("loljcc_p".equals(type)) {
                    // The value is parsed only when the current tier starts with "大师". A
                    // non-numeric value then throws NumberFormatException.
                    if (startareaEntity.getServerName().startsWith("大师") && Integer.parseInt(endareaEntity.getValue()) < 40) {
                        ToastUtils.showLong("当前段位与目标段位差距不能低于40胜点");
                        return;
                    }
                    GameTypeMessageModel gameTypeMessageModel = GameTypeMessageModel.checkGameMessage(239, startareaEntity.getServerName(), endareaEntity.getValue(), selectCurrentDuanLeftPos, selectCurrentDuanRihtItemPos);
                    // A max value of -1 skips the input dialog. The current side is fixed at
                    // "大师0胜点", and the target becomes server name plus value, e.g. "X" and "50"
                    // give "X50胜点".
                    if (gameTypeMessageModel.getMaxvalue() == -1) {
                        inscriptionNum = "0";
                        String targetserver = "大师" + inscriptionNum + "胜点";
                        String targetserver2 = endareaEntity.getServerName() + endareaEntity.getValue();
                        view.selectzl(jccgameType + " " + targetserver, targetserver2 + "胜点", type, "");
                    } else {
                        // This instance is the input dialog. It shadows the popup of the enclosing
                        // method. Only this branch caps the input with setInputMaxvalue.
                        TrurwOneEditDialog instance = TrurwOneEditDialog.create("当前胜点", 0, gameTypeMessageModel.getMaxleng(), "loljcc_p", gameTypeMessageModel.getMessage());
                        instance.setInputMaxvalue(gameTypeMessageModel.getMaxvalue());
                        instance.setmChooseListener(oneInputclick);
                        instance.show(view.getChildFragmentManager(), "loljcc_p");
                    }
                } else if ("lol1".equals(type)) {

                    GameTypeMessageModel gameTypeMessageModel = GameTypeMessageModel.checkGameMessage(100, startareaEntity.getServerName(), endareaEntity.getValue(), selectCurrentDuanLeftPos, selectCurrentDuanRihtItemPos);

                    TrurwOneEditDialog instance = TrurwOneEditDialog.create("当前胜点", 0, gameTypeMessageModel.getMaxleng(), "lol1", gameTypeMessageModel.getMessage());
                    instance.setmChooseListener(oneInputclick);
                    instance.show(view.getChildFragmentManager(), "lol1");

                } else if ("lolsy_p".equals(type)) {
                    String targetserver = startareaEntity.getServerName();
                    String targetserver2 = endareaEntity.getServerName();
                    // 判断大师段位目标值要大于当前值
                    if (startareaEntity.getServerName().equals("大师") && endareaEntity.getServerName().equals("大师")) {
                        String shengdianA = startareaEntity.getValue();
                        String shenA = getNum(shengdianA);
                        String shengdianB = endareaEntity.getValue();
                        String shenB = getNum(shengdianB);
                        if (Integer.parseInt(shenA) >= Integer.parseInt(shenB)) {
                            ToastUtils.showShort("目标段位必须大于当前段位");
                            return;
                        }
                    }
                    view.selectzl(targetserver + " " + startareaEntity.getValue(), targetserver2 + " " + endareaEntity.getValue(), type, "");
                } else if ("hpjy".equals(type)) {
                    GameTypeMessageModel gameTypeMessageModel = GameTypeMessageModel.checkGameMessage(124, startareaEntity.getServerName(), endareaEntity.getValue(), selectCurrentDuanLeftPos, selectCurrentDuanRihtItemPos);

                    TrurwOneEditDialog instance = TrurwOneEditDialog.create("当前分数", 0, gameTypeMessageModel.getMaxleng(), "hpjy", gameTypeMessageModel.getMessage());
                    instance.setmChooseListener(oneInputclick);
                    instance.show(view.getChildFragmentManager(), "hpjy");
                } else if ("ydzy".equals(type)) {
                    GameTypeMessageModel gameTypeMessageModel = GameTypeMessageModel.checkGameMessage(138, startareaEntity.getServerName(), endareaEntity.getValue(), selectCurrentDuanLeftPos, selectCurrentDuanRihtItemPos);

                    TrurwOneEditDialog instance = TrurwOneEditDialog.create("当前胜点", 0, gameTypeMessageModel.getMaxleng(), "ydzy", gameTypeMessageModel.getMessage());
                    instance.setmChooseListener(oneInputclick);
                    instance.show(view.getChildFragmentManager(), "ydzy");
                } else if ("cfhx".equals(type)) {

                    GameTypeMessageModel gameTypeMessageModel = GameTypeMessageModel.checkGameMessage(133, startareaEntity.getServerName(), endareaEntity.getValue(), selectCurrentDuanLeftPos, selectCurrentDuanRihtItemPos);
                    TrurwOneEditDialog instance = TrurwOneEditDialog.create("当前分数", 0, gameTypeMessageModel.getMaxleng(), "cfhx", gameTypeMessageModel.getMessage());
                    instance.setmChooseListener(oneInputclick);
                    instance.show(view.getChildFragmentManager(), "cfhx");

                } else if ("mshjf".equals(type)) {
                    view.selectzl(startareaEntity.getValue(), endareaEntity.getValue(), type, "");
                } else if ("wzry1".equals(type)) {
                    view.selectzl(startareaEntity.getServerName() + " " + startareaEntity.getValue(), endareaEntity.getServerName() + " " + endareaEntity.getValue(), type, "");
                } else if ("wzry1_v10".equals(type)) {
                    // Fixed input of at most 2 digits, matching the 0-99 hint.
                    TrurwOneEditDialog instance = TrurwOneEditDialog.create("当前分数", 0, 2, "wzry1_v10", "请输入当前分数0-99");
                    instance.setmChooseListener(oneInputclick);
                    instance.show(view.getChildFragmentManager(), "wzry1_v10");
                } else if ("qqfcsy".equals(type)) {
                    // A current tier containing "车神" asks for a score and returns. Otherwise a
                    // target containing "车神" gets "分" appended, e.g. "车神" and "1200" give
                    // "车神1200分".
                    if (startareaEntity.getServerName().contains("车神")) {

                        GameTypeMessageModel gameTypeMessageModel = GameTypeMessageModel.checkGameMessage(121, startareaEntity.getServerName(), endareaEntity.getValue(), selectCurrentDuanLeftPos, selectCurrentDuanRihtItemPos);

                        TrurwOneEditDialog instance = TrurwOneEditDialog.create("当前分数", 0, gameTypeMessageModel.getMaxleng(), "qqfcsy", gameTypeMessageModel.getMessage());
                        instance.setmChooseListener(oneInputclick);
                        instance.show(view.getChildFragmentManager(), "qqfcsy");
                        return;
                    }
                    String end = endareaEntity.getServerName() + endareaEntity.getValue();
                    if (end.contains("车神")) {
                        end += "分";
                    }
                    view.selectzl(startareaEntity.getServerName() + startareaEntity.getValue(), end, type, "");
                } else if ("hyrz".equals(type)) {
                    GameTypeMessageModel gameTypeMessageModel = GameTypeMessageModel.checkGameMessage(110, startareaEntity.getServerName(), endareaEntity.getValue(), selectCurrentDuanLeftPos, selectCurrentDuanRihtItemPos);
                    TrurwOneEditDialog instance = TrurwOneEditDialog.create("当前分数", 0, gameTypeMessageModel.getMaxleng(), "hyrz", gameTypeMessageModel.getMessage());
                    instance.setmChooseListener(oneInputclick);
                    instance.show(view.getChildFragmentManager(), "hyrz");

                } else if ("yuansheng_1".equals(type)) {
                    view.selectzl(startareaEntity.getServerName() + startareaEntity.getValue(), endareaEntity.getServerName() + endareaEntity.getValue(), type, "");
                } else if ("wwqy".equals(type)) {
                    // Game 314 uses code 314. Every other game id in this branch uses 430.
                    GameTypeMessageModel gameTypeMessageModel = GameTypeMessageModel.checkGameMessage(gameID.equals("314") ? 314 : 430, startareaEntity.getServerName(), endareaEntity.getValue(), selectCurrentDuanLeftPos, selectCurrentDuanRihtItemPos);
                    TrurwOneEditDialog instance = TrurwOneEditDialog.create("当前分数", 0, gameTypeMessageModel.getMaxleng(), "wwqy", gameTypeMessageModel.getMessage());
                    instance.setmChooseListener(oneInputclick);
                    instance.show(view.getChildFragmentManager(), "wwqy");
                } else if ("cod_1".equals(type)) {
                    // Fixed input length of 5.
                    TrurwOneEditDialog instance = TrurwOneEditDialog.create("当前分数", 0, 5, "cod_1", "请输入当前分数");
                    instance.setmChooseListener(oneInputclick);
                    instance.show(view.getChildFragmentManager(), "cod_1");
                } else {
                    // Server name and value are joined without a separator here, unlike the space
                    // used for wzry1.
                    view.selectzl(startareaEntity.getServerName() + startareaEntity.getValue(), endareaEntity.getServerName() + endareaEntity.getValue(), type, "");
                }


            }
        });
        instance.show(view.getChildFragmentManager(), "");
    }

    /**
     * Asks for current and target level, each from 1 to 150 inclusive. The target is not required
     * to exceed the current level.
     */
    public void initTrurwEditDialog(String type) {
        TrurwEditDialog instance = TrurwEditDialog.create("请输入当前等级", "请输入目标等级", "当前等级", "目标等级", type);
        instance.setmChooseListener(((dialog, result, text, text1, type1) -> {
            // Empty or non-numeric input throws NumberFormatException. A rejected value leaves the
            // dialog open, because dismiss runs only after both checks pass.
            int dan1 = Integer.parseInt(text);
            if (!(dan1 >= 1 && dan1 <= 150)) {
                ToastUtils.showLong("当前等级必须在1-150之间");
                return;
            }
            int dan2 = Integer.parseInt(text1);
            if (!(dan2 >= 1 && dan2 <= 150)) {
                ToastUtils.showLong("目标等级必须在1-150之间");
                return;
            }
            dialog.dismiss();
            // "10" and "50" give the title "宝典 10级-50级".
            String server = text + "级-" + text1 + "级";
            String title = "宝典 ";
            title = title + server;
            // The type comes from the dialog callback, not from the method argument.
            view.selectGrade(title, type1);
        }));
        instance.show(view.getChildFragmentManager(), type);
    }

    public void initd5rgEditDialog() {
        TrurwEditDialog instance = TrurwEditDialog.create("请输入当前认知分", "请输入目标认知分", "当前认知分", "目标认知分", "");
        instance.setmChooseListener(((dialog, result, text, text1, type) -> {
            // Both values are parsed before either range check, so non-numeric target text throws
            // even when the current value is out of range.
            int dan1 = Integer.parseInt(text);
            int dan2 = Integer.parseInt(text1);
            if (!(dan1 >= 1 && dan1 <= 30000)) {
                ToastUtils.showLong("当前认知分必须在1-30000之间");
                return;
            }
            if (!(dan2 >= 1 && dan2 <= 30000)) {
                ToastUtils.showLong("目标认知分必须在1-30000之间");
                return;
            }
            // The gap must be at least 20: current 100 accepts target 120 and rejects 119.
            if ((dan2 - dan1) < 20) {
                ToastUtils.showLong("目标认知分必须大于当前认知分20");
                return;
            }
            dialog.dismiss();
            view.selectzl("认知分" + text, "认知分" + text1, "", "");
        }));
        instance.show(view.getChildFragmentManager(), "");
    }


}
