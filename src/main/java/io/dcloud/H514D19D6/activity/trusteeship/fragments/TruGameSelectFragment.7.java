package io.dcloud.H514D19D6.activity.trusteeship.fragments;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.trusteeship.presenters.TruGameSelectPresenters;
import io.dcloud.H514D19D6.activity.user.LoginActivity;
import io.dcloud.H514D19D6.fragment.BaseFragment;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import java.util.Objects;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * Lets the user pick a game task. filterRqust validates the selection and builds the order strings
 * before submission.
 */
@ContentView(R.layout.fragment_tru_game)
public class TruGameSelectFragment extends BaseFragment {
    @ViewInject(R.id.tv_d5rg2)
    TextView tv_d5rg2;

    /*------代练游戏id------------*/
    private String gameId = "";
    private String gameTypeName = "";
    /*------排位类型------------*/
    private String rankingType = "";
    /*------代练的主要项目名称------------*/
    private String fixedTitle = "";
    /*------代练的辅助项目名称（如角色部分 铭文阶级）------------*/
    private String editTitle = "";
    /**
     * cpmess and zlData are never assigned in filterRqust. It only reads them into titles for ids
     * 100, 107, 133 and 138.
     */
    private String cpmess = "";
    private String zlData = "";

    /**
     * Supplies orderType, the inscription level, peak-score text and the selection mode read by
     * filterRqust, so it must be set before that method runs.
     */
    private TruGameSelectPresenters acNewPresenters;

    @ViewInject(R.id.game_title)
    TextView game_title;
    @ViewInject(R.id.js_text_cm)
    TextView js_text_cm;
    @ViewInject(R.id.rw_text_cm)
    TextView rw_text_cm;
    @ViewInject(R.id.two_type_name)
    TextView two_type_name;

    /*-----------赛区任务、活动任务  任务选择详情------------*/
    private String ysHdMsg;
    /**
     * Built next to fixedTitle by filterRqust. For most types it is the task text, sometimes with
     * a prefix or the inscription level added.
     */
    String requstMoney = "";

    private boolean checkTask1 = false;
    private boolean checkTask2 = false;
    /**
     * -1 means no task of this kind is chosen.
     */
    private int checkTask = -1;
    private boolean checkActivity1 = false;
    private boolean checkActivity2 = false;
    /**
     * -1 means no 推理积分 option is chosen. filterRqust rejects 126 推理积分 orders while it stays -1.
     */
    int d5rg_selectype = -1;

    /*-----------最终点击提交时判断用户输入有效性------------*/
    private boolean filterRqust() {
        // Login is checked first. With no user it opens LoginActivity and rejects before any field
        // is looked at.
        if (Util.getUserId() == 0) {
            startActivity(new Intent(getActivity(), LoginActivity.class)
                    .putExtra(CommonCode.LOGIN_FLAG, CommonCode.LOGIN_Nodeal));
            return false;
        }
        // The checks for 156 and 239 are separate ifs rather than part of the else-if chain below.
        // Both ids then fall through the chain without matching and reach the final return true.
        if ("156".equals(gameId)) {
            if ("".equals(rw_text_cm.getText().toString().trim())) {
                ToastUtils.showLong("请选择订单任务");
                return false;
            }
            LogUtil.e("gameTypeName:" + gameTypeName);
            // Only 峡谷之巅 is prefixed, followed by one space, for example "峡谷之巅 <task>". Other types
            // use the task text alone.
            fixedTitle = (gameTypeName.equals("峡谷之巅") ? gameTypeName + " " : "") + rw_text_cm.getText().toString().trim();
            requstMoney = (gameTypeName.equals("峡谷之巅") ? gameTypeName + " " : "") + rw_text_cm.getText().toString().trim();
        }

        if (Objects.equals(gameId, "239")) {
            if ("".equals(rw_text_cm.getText().toString().trim())) {
                ToastUtils.showLong("请选择订单任务");
                return false;
            }
            if("宝典".equals(gameTypeName)){
                if ("".equals(js_text_cm.getText().toString().trim())) {
                    ToastUtils.showLong("请选择角色信息");
                    return false;
                }
            }else {
                if ("".equals(two_type_name.getText().toString().trim())) {
                    ToastUtils.showLong("请选择英雄名称");
                    return false;
                }
            }

            String s1 = js_text_cm.getText().toString().trim();
            // s1 is appended only when it is not empty, which keeps a trailing space out of the
            // title.
            fixedTitle = two_type_name.getText().toString().trim() + " " + gameTypeName + " " +rw_text_cm.getText().toString().trim() + ("".equals(s1) ? "" : " " + s1);
            requstMoney = fixedTitle;

        }

        if ("110".equals(gameId)) {
            if("排位赛".equals(gameTypeName) ){
                if ("".equals(js_text_cm.getText().toString().trim())) {
                    ToastUtils.showLong("请选择角色信息");
                    return false;
                }
                if ("".equals(rw_text_cm.getText().toString().trim())) {
                    ToastUtils.showLong("请选择任务订单");
                    return false;
                }
                fixedTitle = rw_text_cm.getText().toString().trim()+" " + acNewPresenters.getHyrz();
                requstMoney =rw_text_cm.getText().toString().trim();
            }else {
                // This branch needs at least one of the five selections. requstMoney is built from
                // the fixedTitle already held, because this branch does not assign fixedTitle
                // itself.
                if (checkTask1 == false && checkTask2 == false && checkTask == -1 && checkActivity1 == false && checkActivity2 == false) {
                    ToastUtils.showLong("至少需要选择一项");
                    return false;
                } else {
                    requstMoney ="火影忍者" +fixedTitle;
                }
            }
        } else if ("107".equals(gameId)) {
            // orderType 2 and 3 use the task text alone, with no inscription level in either
            // string.
            if (acNewPresenters.orderType == 2 || acNewPresenters.orderType == 3) {
                if ("".equals(rw_text_cm.getText().toString().trim())) {
                    ToastUtils.showLong("请选择订单任务");
                    return false;
                }
                fixedTitle = rw_text_cm.getText().toString().trim();
                requstMoney = rw_text_cm.getText().toString().trim();
            } else {
                // editTitle is assigned before any validation, so a rejected submission still
                // leaves it holding the inscription text.
                editTitle = "铭文" + acNewPresenters.getInscriptionNum() + "级";
                // 魔方 orders may have no role selected. Every other type in this branch needs one.
                if ("".equals(js_text_cm.getText().toString().trim()) && acNewPresenters.orderType != 2 && !"魔方".equals(gameTypeName)) {
                    ToastUtils.showLong("请选择角色信息");
                    return false;
                }
                if ("排位赛".equals(gameTypeName) || "5V5排位赛".equals(gameTypeName) || "10V10排位赛".equals(gameTypeName)) {
                    if ("".equals(rw_text_cm.getText().toString().trim())) {
                        ToastUtils.showLong("请选择订单任务");
                        return false;
                    }
                    // requstMoney carries the inscription level but fixedTitle does not, so the
                    // two strings differ for ranked types.
                    requstMoney = rw_text_cm.getText().toString().trim() + " 铭文" + acNewPresenters.getInscriptionNum() + "级";
                    fixedTitle = rw_text_cm.getText().toString().trim();
                } else if ("巅峰赛".equals(gameTypeName)) {
                    if ("".equals(rw_text_cm.getText().toString().trim())) {
                        ToastUtils.showLong("请选择订单任务");
                        return false;
                    }
                    requstMoney = gameTypeName + " " + rw_text_cm.getText().toString().trim() + " 铭文" + acNewPresenters.getInscriptionNum() + "级";
                    fixedTitle = gameTypeName + " " + rw_text_cm.getText().toString().trim();
                } else if ("魔方".equals(gameTypeName)) {
                    if ("".equals(rw_text_cm.getText().toString().trim())) {
                        ToastUtils.showLong("请选择订单任务");
                        return false;
                    }
                    editTitle = "";
                    fixedTitle = "赛季小魔方 " + rw_text_cm.getText().toString().trim();
                    requstMoney = fixedTitle;
                } else if ("荣耀战力".equals(gameTypeName)) {
                    if ("".equals(rw_text_cm.getText().toString().trim())) {
                        ToastUtils.showLong("请选择订单任务");
                        return false;
                    }
                    if ("".equals(two_type_name.getText().toString().trim())) {
                        ToastUtils.showLong("请选择英雄名称");
                        return false;
                    }

                    // An empty zldfsfens drops the peak-score part completely, leaving no stray
                    // space.
                    String s1 = TextUtils.isEmpty(acNewPresenters.zldfsfens) ? "" : " 巅峰赛" + acNewPresenters.zldfsfens + "分";
                    String s2 = rw_text_cm.getText().toString().trim();
                    String s3 = "";
                    // s3 is filled only when both brackets are present, so "X(Y)" becomes "X Y".
                    // Without them s3 stays empty and the titles carry "战力" with no power value.
                    if(s2.contains("(") && s2.contains(")")){
                        s3 = s2.replace("(", " ").replace(")","");
                    }
                    requstMoney = "战力" + s3 + s1 + " 铭文" + acNewPresenters.getInscriptionNum() + "级";
                    fixedTitle = two_type_name.getText().toString().trim() + "战力"+s3+ s1 ;

                }  else if ("大国标".equals(gameTypeName) || "小国标".equals(gameTypeName) ||
                        "省标".equals(gameTypeName) || "市标".equals(gameTypeName) ||  "万战订单".equals(gameTypeName) ) {
                    if ("".equals(rw_text_cm.getText().toString().trim())) {
                        ToastUtils.showLong("请选择订单任务");
                        return false;
                    }
                    if ("".equals(two_type_name.getText().toString().trim())) {
                        ToastUtils.showLong("请选择英雄名称");
                        return false;
                    }
                    editTitle = "";
                    // The title comes from the presenter's selection mode. A missing mode or an
                    // empty title rejects the order instead of building one from the views.
                    if(acNewPresenters.truDeltaSelectRequstMode != null && !TextUtils.isEmpty(acNewPresenters.truDeltaSelectRequstMode.title)){
                        fixedTitle = acNewPresenters.truDeltaSelectRequstMode.title;
                        requstMoney = fixedTitle;
                    }else {
                        ToastUtils.showLong("数据错误,请重新选择");
                        return false;
                    }

                }else {
                    if ("".equals(rw_text_cm.getText().toString().trim())) {
                        ToastUtils.showLong("请选择订单任务");
                        return false;
                    }
                    if ("".equals(two_type_name.getText().toString().trim())) {
                        ToastUtils.showLong("请选择英雄名称");
                        return false;
                    }

                    String s1 = TextUtils.isEmpty(acNewPresenters.zldfsfens) ? "" : " 巅峰赛" + acNewPresenters.zldfsfens + "分";

                    requstMoney = "战力" + zlData+ " "+cpmess+ s1 + " 铭文" + acNewPresenters.getInscriptionNum() + "级";
                    fixedTitle = two_type_name.getText()+"战力"+zlData + " "+cpmess + s1 ;
                }
            }
        }else if ("100".equals(gameId)) {
            // 代币 and 宝典 return at once and skip the ranking-type checks below. Here js_text_cm is
            // used untrimmed.
            if("代币".equals(gameTypeName) || "宝典".equals(gameTypeName)){
                if ("".equals(rw_text_cm.getText().toString().trim())) {
                    ToastUtils.showLong("请选择订单任务");
                    return false;
                }
                if ("".equals(js_text_cm.getText().toString().trim())) {
                    ToastUtils.showLong("请选择角色信息");
                    return false;
                }
                requstMoney = fixedTitle = gameTypeName+acNewPresenters.xmfyaoq + " " +js_text_cm.getText().toString() + " "+acNewPresenters.cugameType;

                return true;
            }
            // orderType 3 needs no ranking type, so two_type_name may be empty for it and
            // rankingType may end up empty.
            if (acNewPresenters.orderType != 3 && "".equals(two_type_name.getText().toString().trim())) {
                ToastUtils.showLong("请选择排位类型");
                return false;
            }
            if ("".equals(rw_text_cm.getText().toString().trim())) {
                ToastUtils.showLong("请选择订单任务");
                return false;
            }

            rankingType = two_type_name.getText().toString();
            requstMoney = rw_text_cm.getText().toString().trim();
            if("排位赛".equals(gameTypeName)){
                // An inscription level of "0" clears editTitle. Any other level wraps cpmess in
                // parentheses, for example "(x)".
                if("0".equals(acNewPresenters.getInscriptionNum())){
                    editTitle = "";
                }else {
                    editTitle = "("+cpmess+")";
                }
                fixedTitle =zlData;
            }else if("巅峰赛".equals(gameTypeName)){
                fixedTitle =rw_text_cm.getText().toString().trim();
            }else {
                fixedTitle =rw_text_cm.getText().toString().trim();
            }
        } else if (Objects.equals(gameId, "124")) {
            if ("排位赛".equals(gameTypeName)) {
                if ("".equals(rw_text_cm.getText().toString().trim())) {
                    ToastUtils.showLong("请选择订单任务");
                    return false;
                }
                rankingType = "";
                fixedTitle = rw_text_cm.getText().toString().trim();
                requstMoney = rw_text_cm.getText().toString().trim();
            } else if ("地铁币".equals(gameTypeName)) {
                if ("".equals(rw_text_cm.getText().toString().trim())) {
                    ToastUtils.showLong("请选择订单任务");
                    return false;
                }
                if ("".equals(two_type_name.getText().toString().trim())) {
                    ToastUtils.showLong("请选择加密箱容量");
                    return false;
                }
                fixedTitle = "地铁模式 " + rw_text_cm.getText().toString().trim() + " " + two_type_name.getText().toString().trim() + "加密箱";
                requstMoney = "地铁模式 " + rw_text_cm.getText().toString().trim() + " " + two_type_name.getText().toString().trim() + "加密箱";
            }else if("护航".equals(gameTypeName)){
                if("".equals(rw_text_cm.getText().toString().trim())){
                    ToastUtils.showLong("请选择护航人数");
                    return false;
                }
                if("".equals(two_type_name.getText().toString().trim())){
                    ToastUtils.showLong("请选择代练模式");
                    return false;
                }
                if ("".equals(js_text_cm.getText().toString().trim())) {
                    ToastUtils.showLong("请选择订单任务");
                    return false;
                }
                String s1 = js_text_cm.getText().toString().trim();
                String prefix = "";
                // Splits the chosen task on single spaces. With two or more tokens, the first
                // becomes a prefix and the second replaces s1, and any later tokens are dropped:
                // "A B C" gives prefix "A " and s1 "B". The task text is then joined straight to
                // s1 with no space between them.
                String[] strings = s1.split(" ");

                if (strings.length > 1) {
                    prefix = strings[0] + " ";
                    s1 = strings[1];
                }

                requstMoney = fixedTitle = "地铁模式 护航 " + prefix + rw_text_cm.getText().toString().trim() + s1 ;

            }
        } else if ("121".equals(gameId)) {
            if ("".equals(rw_text_cm.getText().toString().trim())) {
                ToastUtils.showLong("请选择订单任务");
                return false;
            }
            fixedTitle = rw_text_cm.getText().toString().trim();
            requstMoney = rw_text_cm.getText().toString().trim();
        } else if ("138".equals(gameId)) {
            if("宝典".equals(gameTypeName)){
                if ("".equals(rw_text_cm.getText().toString().trim())) {
                    ToastUtils.showLong("请选择订单任务");
                    return false;
                }
                if ("".equals(js_text_cm.getText().toString().trim())) {
                    ToastUtils.showLong("请选择角色信息");
                    return false;
                }
                requstMoney  = fixedTitle = gameTypeName+acNewPresenters.xmfyaoq + " " + js_text_cm.getText().toString() + " " + acNewPresenters.cugameType;

                return true;
            }

            if ("".equals(rw_text_cm.getText().toString().trim())) {
                ToastUtils.showLong("请选择订单任务");
                return false;
            }

            rankingType = two_type_name.getText().toString();
            requstMoney = rw_text_cm.getText().toString().trim();
            if("排位赛".equals(gameTypeName)){
                fixedTitle =requstMoney;
            }else{
                editTitle = cpmess;
                fixedTitle =zlData;
            }
        } else if ("136".equals(gameId)) {
            if ("".equals(rw_text_cm.getText().toString().trim())) {
                ToastUtils.showLong("请选择订单任务");
                return false;
            }
            fixedTitle = rw_text_cm.getText().toString().trim();
            requstMoney = rw_text_cm.getText().toString().trim();
        } else if ("133".equals(gameId)) {
            if ("".equals(two_type_name.getText().toString().trim())) {
                ToastUtils.showLong("请选择排位类型");
                return false;
            }
            if ("".equals(rw_text_cm.getText().toString().trim())) {
                ToastUtils.showLong("请选择订单任务");
                return false;
            }
            editTitle = "("+cpmess+")";
            fixedTitle =zlData;
            rankingType = two_type_name.getText().toString();
            requstMoney = rw_text_cm.getText().toString().trim();
        } else if ("101".equals(gameId)) {
            if ("".equals(rw_text_cm.getText().toString().trim())) {
                ToastUtils.showLong("请选择订单任务");
                return false;
            }
            fixedTitle = rw_text_cm.getText().toString();
            requstMoney = rw_text_cm.getText().toString().trim();
        } else if ("190".equals(gameId)) {
            if ("".equals(rw_text_cm.getText().toString().trim())) {
                ToastUtils.showLong("请选择订单任务");
                return false;
            }
            // 任务/活动 takes its title from ysHdMsg instead of the task view.
            if(!gameTypeName.equals("任务/活动")){
                fixedTitle = rw_text_cm.getText().toString();
            }else{
                fixedTitle = ysHdMsg;
            }
            requstMoney = rw_text_cm.getText().toString().trim();
        } else if ("194".equals(gameId)|| Objects.equals("430", gameId)) {
            if ("".equals(rw_text_cm.getText().toString().trim())) {
                ToastUtils.showLong("请选择订单任务");
                return false;
            }
            fixedTitle = rw_text_cm.getText().toString().trim();
            requstMoney = rw_text_cm.getText().toString().trim();
        } else if (Objects.equals("314", gameId)) {
            if ("".equals(rw_text_cm.getText().toString().trim())) {
                ToastUtils.showLong("请选择订单任务");
                return false;
            }
            fixedTitle = rw_text_cm.getText().toString().trim();
            // orderType 2 prefixes "陪练 ", and requstMoney below copies that prefix.
            if (acNewPresenters.orderType == 2) {
                fixedTitle = "陪练 " + rw_text_cm.getText().toString().trim();
            }
            requstMoney = fixedTitle;
        }else if (Objects.equals(gameId, "274")) {
            if ("柯恩币".equals(gameTypeName)) {
                if ("".equals(two_type_name.getText().toString().trim())) {
                    ToastUtils.showLong("请选择保险格数");
                    return false;
                }
                if ("".equals(rw_text_cm.getText().toString().trim())) {
                    ToastUtils.showLong("请选择订单任务");
                    return false;
                }
                fixedTitle = rw_text_cm.getText().toString().trim() + " " + two_type_name.getText().toString().trim();
                requstMoney = rw_text_cm.getText().toString().trim();
            } else if ("段位".equals(gameTypeName)) {
                if ("".equals(rw_text_cm.getText().toString().trim())) {
                    ToastUtils.showLong("请选择订单任务");
                    return false;
                }
                fixedTitle = rw_text_cm.getText().toString().trim();
                // ishuhangda appends " 打手包损耗". It is checked only when the selection mode is
                // present.
                if (acNewPresenters.truDeltaSelectRequstMode != null && acNewPresenters.truDeltaSelectRequstMode.ishuhangda) {
                    fixedTitle = fixedTitle + " 打手包损耗";
                }

                requstMoney = fixedTitle;
            } else if ("护航".equals(gameTypeName)) {
                if ("".equals(rw_text_cm.getText().toString().trim())) {
                    ToastUtils.showLong("请选择护航人数");
                    return false;
                }
                if ("".equals(two_type_name.getText().toString().trim())) {
                    ToastUtils.showLong("请选择代练模式");
                    return false;
                }
                if ("".equals(js_text_cm.getText().toString().trim())) {
                    ToastUtils.showLong("请选择订单任务");
                    return false;
                }
                String s1;
                String s3 = rw_text_cm.getText().toString().trim();

                // "不限" is left out of the title, giving "护航 <mode>" instead of "护航 不限 <mode>".
                if (!Objects.equals(s3,"不限")) {
                    s1 = " " + s3;
                } else {
                    s1 = "";
                }
                requstMoney = fixedTitle = gameTypeName + s1 + " " + js_text_cm.getText().toString().trim();
            } else if ("等级".equals(gameTypeName) || "赛季手册".equals(gameTypeName)) {
                if ("".equals(rw_text_cm.getText().toString().trim())) {
                    ToastUtils.showLong("请选择订单任务");
                    return false;
                }
                fixedTitle = rw_text_cm.getText().toString().trim();
                requstMoney = fixedTitle;

            } else if ("大金".equals(gameTypeName)) {
                if ("".equals(rw_text_cm.getText().toString().trim())) {
                    ToastUtils.showLong("请选择订单任务");
                    return false;
                }
                // The 护航 or 代肝 prefix is chosen from the text shown in game_title, not from
                // gameTypeName.
                if (game_title.getText().toString().contains("(护航)")) {
                    fixedTitle = "护航" + rw_text_cm.getText().toString().trim();
                } else {

                    fixedTitle = "代肝" + rw_text_cm.getText().toString().trim();
                }
                requstMoney = fixedTitle;
            }
        }else if (Objects.equals(gameId, "394")) {
            // This shared task check runs before any 394 type branch and is skipped when the mode
            // is "趣味单". Only the toast wording depends on whether the type is 护航.
            if ("".equals(rw_text_cm.getText().toString().trim()) && !Objects.equals(two_type_name.getText().toString().trim(), "趣味单")) {
                if ("护航".equals(gameTypeName)) {
                    ToastUtils.showLong("请选择护航人数");
                }else{
                    ToastUtils.showLong("请选择订单任务");
                }
                return false;
            }
            if ("哈夫币".equals(gameTypeName)) {
                if ("".equals(two_type_name.getText().toString().trim())) {
                    ToastUtils.showLong("请选择保险格数");
                    return false;
                }

                // "无保险" adds nothing to the title. Any other insurance choice is appended after a
                // space.
                String s1 = two_type_name.getText().toString().equals("无保险") ? "" : " " +two_type_name.getText().toString();
                String tv1 = "";
                // Both title checks run. If game_title contains both words, "直播猛攻" wins because it
                // is assigned last.
                if (game_title.getText().toString().contains("撞车")) {
                    tv1 = "撞车 ";
                }
                if (game_title.getText().toString().contains("直播猛攻")) {
                    tv1 = "直播猛攻 ";
                }
                fixedTitle = tv1 + rw_text_cm.getText().toString().trim() + s1;
                requstMoney = fixedTitle;
            } else if ("撞车哈夫币".equals(gameTypeName)) {
                if ("".equals(two_type_name.getText().toString().trim())) {
                    ToastUtils.showLong("请选择保险格数");
                    return false;
                }
                fixedTitle = "撞车 " + rw_text_cm.getText().toString().trim()+" " +two_type_name.getText().toString().trim();
                requstMoney = fixedTitle;
            }else if ("赛季3X3".equals(gameTypeName)) {
                if ("".equals(two_type_name.getText().toString().trim())) {
                    ToastUtils.showLong("请选择代练模式");
                    return false;
                }
                String s1 ="";
                // When truDeltaSelectRequstMode is null, this branch and the other task-list
                // branches below leave fixedTitle and requstMoney unchanged and still return true.
                if(acNewPresenters.truDeltaSelectRequstMode != null){
                    if(acNewPresenters.truDeltaSelectRequstMode.ishuhangda){
                        s1 = " 打手包损耗";
                    }
                    if(two_type_name.getText().toString().trim().equals("任务单做")){
                        fixedTitle = "赛季任务:"+getStrtaskList(acNewPresenters.truDeltaSelectRequstMode.taskList)+s1;
                    }else{
                        fixedTitle =gameTypeName+"保险箱 "+ getStrtaskList(acNewPresenters.truDeltaSelectRequstMode.taskList)+s1;
                    }
                    requstMoney = fixedTitle;
                }

            }else if ("部门任务".equals(gameTypeName)) {
                String s1 = "";
                if(acNewPresenters.truDeltaSelectRequstMode != null){
                    if(acNewPresenters.truDeltaSelectRequstMode.ishuhangda){
                        s1 = " 打手包损耗";
                    }
                    fixedTitle = getStrtaskList(acNewPresenters.truDeltaSelectRequstMode.taskList)+s1;
                    requstMoney = fixedTitle;
                }

            }else if ("护航".equals(gameTypeName)) {
                if ("".equals(two_type_name.getText().toString().trim())) {
                    ToastUtils.showLong("请选择代练模式");
                    return false;
                }
                if ("".equals(js_text_cm.getText().toString().trim())) {
                    ToastUtils.showLong("请选择订单任务");
                    return false;
                }
                if(Objects.equals(two_type_name.getText().toString().trim(), "趣味单")){
                    fixedTitle =js_text_cm.getText().toString().trim();
                }else {
                    fixedTitle =gameTypeName+" " +rw_text_cm.getText().toString().trim() + " " + js_text_cm.getText().toString().trim();
                }
                requstMoney = fixedTitle;
            } else if ("代肝/撞车".equals(gameTypeName)) {
                if(acNewPresenters.truDeltaSelectRequstMode != null){
                    fixedTitle = gameTypeName + " " +getStrtaskList(acNewPresenters.truDeltaSelectRequstMode.taskList);
                    requstMoney = fixedTitle;
                }
            } else if ("撞车道具".equals(gameTypeName)) {
                if(acNewPresenters.truDeltaSelectRequstMode != null){
                    fixedTitle = "撞车 " + getStrtaskList(acNewPresenters.truDeltaSelectRequstMode.taskList);
                    requstMoney = fixedTitle;
                }
            } else if ("活动道具".equals(gameTypeName)) {
                if(acNewPresenters.truDeltaSelectRequstMode != null){
                    fixedTitle = gameTypeName + " " + getStrtaskList(acNewPresenters.truDeltaSelectRequstMode.taskList);
                    requstMoney = fixedTitle;
                }
            } else if ("非洲之心".equals(gameTypeName) || "海洋之泪".equals(gameTypeName)) {
                fixedTitle = "代肝" + rw_text_cm.getText().toString().trim() ;
                requstMoney = fixedTitle;
            } else if ("烽火/战场".equals(gameTypeName)) {
                if ("".equals(two_type_name.getText().toString().trim())) {
                    ToastUtils.showLong("请选择代练模式");
                    return false;
                }
                // For 烽火等级 and 战场等级 the title is the task text alone. Other modes put the mode
                // name in front.
                if("烽火等级".equals(two_type_name.getText().toString().trim()) || "战场等级".equals(two_type_name.getText().toString().trim())){
                    fixedTitle =rw_text_cm.getText().toString().trim();
                }else{
                    fixedTitle =two_type_name.getText().toString().trim() +" "+ rw_text_cm.getText().toString().trim();
                }
                requstMoney = fixedTitle;
            }else {
                fixedTitle = rw_text_cm.getText().toString().trim();
                requstMoney = rw_text_cm.getText().toString().trim();
            }
        } else if (Objects.equals(gameId, "470")) {
            if ("等级".equals(gameTypeName) || "精灵球".equals(gameTypeName) || "材料".equals(gameTypeName) || "日常".equals(gameTypeName) ) {
                if ("".equals(rw_text_cm.getText().toString().trim())) {
                    ToastUtils.showLong("请选择订单任务");
                    return false;
                }
                // truDeltaSelectRequstMode is read here without a null test, so it has to be set
                // before this branch runs.
                fixedTitle = getStrtaskList(acNewPresenters.truDeltaSelectRequstMode.taskList);
                requstMoney = fixedTitle;
            } else if ("宠物".equals(gameTypeName)) {
                if ("".equals(rw_text_cm.getText().toString().trim())) {
                    ToastUtils.showLong("请选择订单任务");
                    return false;
                }

                if(rw_text_cm.getText().toString().trim().contains("热门宠物")){
                    String s1 = "";
                    if(acNewPresenters.truDeltaSelectRequstMode.ishuhangda){
                        s1 = " 打手包损耗";
                    }
                    fixedTitle = getStrtaskList(acNewPresenters.truDeltaSelectRequstMode.taskList)+s1;
                }else{
                    fixedTitle = rw_text_cm.getText().toString().trim();
                }
                requstMoney = fixedTitle;
            }
        } else if (Objects.equals(gameId, "442")) {
           // gameTypeName values not listed here pass without changing fixedTitle or requstMoney.
           if("猎场模式".equals(gameTypeName) || "塔防模式".equals(gameTypeName) || "等级代练".equals(gameTypeName) || "账号托管".equals(gameTypeName) || "武器/插件/秘藏".equals(gameTypeName) || "段位模式".equals(gameTypeName)){
               if ("".equals(rw_text_cm.getText().toString().trim())) {
                   ToastUtils.showLong("请选择订单任务");
                   return false;
               }
               fixedTitle = rw_text_cm.getText().toString();
               requstMoney = rw_text_cm.getText().toString().trim();
           }
        } else if (Objects.equals(gameId, "126")) {
            if ("排位赛".equals(gameTypeName)) {
                if ("".equals(rw_text_cm.getText().toString().trim())) {
                    ToastUtils.showLong("请选择订单任务");
                    return false;
                }
                fixedTitle = rw_text_cm.getText().toString();
                requstMoney = rw_text_cm.getText().toString().trim();
            } else if ("推理积分".equals(gameTypeName)) {
                // -1 means nothing is chosen. 1 uses the bare weekly-cap title, and any other
                // value appends the tv_d5rg2 text.
                if (d5rg_selectype == -1) {
                    ToastUtils.showLong("请选择订单任务");
                    return false;
                } else if (d5rg_selectype == 1) {
                    fixedTitle = "推理积分周上限";
                } else {
                    fixedTitle = "推理积分周上限 " + tv_d5rg2.getText().toString();
                }
                requstMoney = fixedTitle;
            } else if ("认知分".equals(gameTypeName)) {
                if ("".equals(two_type_name.getText().toString().trim())) {
                    ToastUtils.showLong("请选择英雄名称");
                    return false;
                }
                if ("".equals(rw_text_cm.getText().toString().trim())) {
                    ToastUtils.showLong("请选择订单任务");
                    return false;
                }
                if ("".equals(js_text_cm.getText().toString().trim())) {
                    ToastUtils.showLong("请选择段位信息");
                    return false;
                }

                String msgSign = rw_text_cm.getText().toString().trim();
                String msgLeft = "";
                String msgRight = "";
                try {
                    // Takes text shaped like "abc10--xyz20", splits it on "--" and drops the first
                    // three characters of each half, giving "10" and "20" and a title part
                    // "认知分10-20". If there is no "--" or a half is shorter than three characters,
                    // the exception is swallowed and the halves that were not reached stay empty,
                    // so the title is still built around a bare "-".
                    String[] parts = msgSign.split("--");
                    msgLeft = parts[0].substring(3, parts[0].length());
                    msgRight = parts[1].substring(3, parts[1].length());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                requstMoney = fixedTitle = two_type_name.getText().toString().trim() + "认知分" + msgLeft + "-" + msgRight+" " + js_text_cm.getText().toString().trim();
            }
        } else if (Objects.equals(gameId, "424")) {
            if ("".equals(rw_text_cm.getText().toString().trim())) {
                ToastUtils.showLong("请选择订单任务");
                return false;
            }
            // "其他信息" is the unchosen placeholder text, so it is rejected like an empty field.
            if ("其他信息".equals(js_text_cm.getText().toString().trim())) {
                ToastUtils.showLong("请选择其他信息");
                return false;
            }
            if ("日常委托".equals(gameTypeName)) {
                requstMoney = fixedTitle = getStrtaskList(acNewPresenters.truDeltaSelectRequstMode.taskList) + " " + js_text_cm.getText().toString().trim();
            } else if ("元流等级".equals(gameTypeName)) {
                requstMoney = fixedTitle = "元流等级" + rw_text_cm.getText().toString().trim() + " " + js_text_cm.getText().toString().trim();
            } else if ("稷下探索".equals(gameTypeName)) {
                // "无" means no extra information, so only the task list goes into the title.
                if ("无".equals(js_text_cm.getText().toString().trim())) {
                    fixedTitle = getStrtaskList(acNewPresenters.truDeltaSelectRequstMode.taskList);
                } else {
                    fixedTitle = getStrtaskList(acNewPresenters.truDeltaSelectRequstMode.taskList) + " " + js_text_cm.getText().toString().trim();
                }
                requstMoney = fixedTitle;
            }
        }

        // An id that matches no branch passes with fixedTitle and requstMoney left as they were.
        return true;
    }
}
