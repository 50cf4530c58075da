/*
 * Drives a multi-step order setup screen: it keeps the user's picks for game, order type, rank
 * range and account details as presenter state, and reports formatted summaries back to the owning
 * ZeroGameSelectFragment. A selection usually starts in setleftview, showordertype, showduancang
 * or setjsInfo. It then goes through initOptionPicker into a bottom popup list built by
 * showPopDialog, and through the current and target tier popups, whose picks land in
 * startareaEntity and endareaEntity and are ordered by compareDuan. Numbers are then typed into
 * single- or two-field dialogs whose callbacks, oneInputclick and mychooseclick, check them
 * against those entities before calling view.selectzl, selectGrade or setCliclroleInfo. Every step
 * is dispatched on a type or tag string, so the string handed to one step decides which branch the
 * next callback takes; the constructor loads fixed lists and the cached zone list, initCache
 * restores a saved selection and destroy writes it back.
 */
package io.dcloud.H514D19D6.activity.presenters;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.github.promeg.pinyinhelper.Pinyin;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.killer_recom.entity.AllHeroEntity;
import io.dcloud.H514D19D6.activity.release.killer_recom.entity.HeroEntity;
import io.dcloud.H514D19D6.activity.release.killer_recom.entity.ItemHeroEntity;
import io.dcloud.H514D19D6.activity.release.presenters.RlsHintPresenters;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.AreaEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.ReleaseScreenPopup;
import io.dcloud.H514D19D6.activity.trusteeship.dialog.TrurwEditDialog;
import io.dcloud.H514D19D6.activity.trusteeship.dialog.TrurwOneEditDialog;
import io.dcloud.H514D19D6.activity.trusteeship.dialog.TrusteeshipScreenPopup;
import io.dcloud.H514D19D6.activity.trusteeship.entity.SelectCacheModel2;
import io.dcloud.H514D19D6.adapter.TgAdapter;
import io.dcloud.H514D19D6.bean.TgBean;
import io.dcloud.H514D19D6.entity.GameTierBean;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.fragment.ZeroGameSelectFragment;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.xutils.common.util.LogUtil;

public class ZeroGameSelectPresenters {
    /**
     * Fixed option lists built once in init(); they come from Arrays.asList, so they cannot grow
     * or shrink, and the popups copy them into a new ArrayList before showing them.
     */
    private List<String> gameModeDatas;
    private List<String> gameModeDatas2;
    private List<String> gameModejccDatas;
    /**
     * Two last-season tier name lists; lastjccWheeldatas feeds the loljcc_d step, and
     * lastlolsyWheeldatas differs from it only by also holding 翡翠.
     */
    private List<String> lastlolsyWheeldatas,lastjccWheeldatas;
    /**
     * Alphabet headers for the hero popup; replaced on the IO thread inside getNewHeroList and
     * read on the main thread when the hero list is delivered.
     */
    private List<HeroEntity> letters;
    /**
     * Hero names from the last successful hero request; getNewHeroList does nothing while this is
     * null or empty.
     */
    private List<String> heroList;
    /**
     * Match-count choices: the ten-entry list feeds the lol, lolsy and needcang chains, the
     * five-entry list the loljcc and ydzy2 chains; a picked index maps straight to the entry text,
     * so index 0 means "1场".
     */
    private List<String> needsWheeldatas;
    private List<String> needsWheeldatas2;
    /**
     * lastSeasonWheeldatas is what GetLastSeasonTierList expands into tier beans; tongxlistdata
     * holds the two choices offered as 通行证 for games 100, 138 and 239.
     */
    private List<String> lastSeasonWheeldatas,tongxlistdata;
    /**
     * Win and loss counts for the promotion-series chain; only screenings2 ("0场", "1场") is offered
     * there, so the picked index equals the count.
     */
    private List<String> screenings1,screenings2;

    /**
     * Supplies the range string that setCFHint parses in the cfhx branch.
     */
    private RlsHintPresenters presenters;


    /**
     * Committed and pending peak-score values: wzry3_2 fills the _c copy, which becomes zldfsfens
     * only when the level typed in the following wzry3_1 dialog passes its 1-150 check; setjsInfo
     * clears the pending copy each time it runs.
     */
    public String zldfsfens="";
    public String zldfsfens_c="";

    /**
     * 1 or 2, taken from the order-type pick (index 0 gives 1, any other index 2); together with
     * duancang it decides whether a current-tier pick leads to the needcang match-count list
     * instead of a target tier.
     */
    public int orderType = 1;
    /**
     * Index picked in the duan/cang popup; a value of 1 combined with orderType 2 sends the
     * current-tier callback to needcang.
     */
    public int duancang = 0;
    /**
     * Game-mode label with the same pending/committed split: the lol4 and lol5 pickers set
     * cugameType_c, and the two-field dialog copies it into cugameType only after its numbers
     * pass.
     */
    public String cugameType="";
    public String cugameType_c="";
    /**
     * Mode picked from gameModejccDatas; it is put in front of every loljcc summary sent to the
     * view.
     */
    public String jccgameType="";
    /**
     * Range text built by the two-field dialogs, e.g. inputs 3 and 10 in lol5 give "3级-10级".
     */
    public String xmfyaoq="";
    /**
     * Tier chosen in an earlier step of a placement-match chain, kept until the match-count step
     * joins it with the picked count.
     */
    private String olddw="";

    /**
     * Account details typed into dialogs; destroy copies these into the cache model, initcacheDate
     * reads them back, and reInitDate clears them.
     */
    private String hyrz = "";
    private String inscriptionNum = "";
    private String inscriptionNum_c ="";
    private String inscriptionHeroes = "";
    /**
     * Win count chosen in the lol2 step, read again when the lol2_1 loss count completes the
     * summary.
     */
    private String winnerNum = "";
    /**
     * Game IDs from Util; initGameName keeps only zones whose game is in this list and orders them
     * the same way.
     */
    private List<String> gameIdList;
    private RecyclerView recyclerView;
    /**
     * Rows of the most recent popup: the first-level rows, and for two-level popups the
     * second-level rows.
     */
    private List<TgBean> tgBeanList,tgBeanList2;
    /**
     * Only the latest popup is kept; a row click dismisses it through this field before any
     * follow-up popup replaces it.
     */
    private PopupWindow window;
    /**
     * Tier picked on the first level of a two-level popup (lol3, ydzy2); the second-level click
     * reads its level list, so the struct 1 click must have set it first.
     */
    private GameTierBean.TierListBean tierListBean2;
    /**
     * Current tier pick; the popup's "tier/level" string is split so that serverName holds the
     * tier and value the level or score part.
     */
    private AreaEntity startareaEntity;

    /**
     * Positions of the current-tier pick (tier column, level column, item); compareDuan checks the
     * target positions against these, and -1 means no item was picked.
     */
    private int selectCurrentDuanLeftPos = 0;
    private int selectCurrentDuanRihtPos = 0;
    private int selectCurrentDuanRihtItemPos = -1;

    /**
     * Target-tier positions; reset to 0, 0, -1 each time the current-tier popup opens, and passed
     * into the target popup so it reopens at the previous target.
     */
    private int selectTargetDuanLeftPos = 0;
    private int selectTargetDuanRihtPos = 0;
    private int selectTargetDuanRihtItemPos = -1;
    /**
     * Default last-season tiers from GetLastSeasonTierList, plus the separate target list that
     * setTargetDuanTierList loads from cached tier data and that the target popup uses for games
     * 133 and 156.
     */
    private List<GameTierBean.TierListBean> newlastSeasonDatas,TargetDuanTierList;
    private AreaEntity endareaEntity;
    /**
     * Game IDs as strings, compared with equals against the IDs the fragment passes in; several
     * methods also compare against the same bare literals such as "100", "107" and "110".
     */
    public static final String  GAME_ID_100="100";
    public static final String  GAME_ID_133="133";
    public static final String  GAME_ID_124="124";
    public static final String  GAME_ID_107="107";
    public static final String  GAME_ID_101="101";
    public static final String  GAME_ID_121="121";

    public static final String  GAME_ID_136="136";
    public static final String  GAME_ID_239="239";
    public static final String  GAME_ID_110="110";
    public static final String  GAME_ID_138="138";

    public static final String  GAME_ID_156="156";

    /**
     * Callback for single-field dialogs, dispatched on the tag given at create time. A failed
     * check shows a toast and returns; whether the dialog stays open depends on whether dismiss
     * ran before the check, which differs between branches. Integer.parseInt throws
     * NumberFormatException on empty or non-numeric text, and that exception propagates out of
     * click.
     */
    TrurwOneEditDialog.ChooseClickListener oneInputclick=new TrurwOneEditDialog.ChooseClickListener() {
        @Override
        public void click(DialogFragment dialogFragment, int xingdou, String s1, String tag) {
            // hyrz: setHyGamenHint returns "" when the score fits the tier's range, otherwise the
            // message shown as a toast with the dialog left open. When the start tier is 超影 the
            // range comes from endareaEntity's value instead of the start's.
            if ("hyrz".equals(tag)) {
                inscriptionNum = s1;
                LogUtil.e("inscriptionNum\n" + inscriptionNum + "startareaEntity=" + startareaEntity.toString() + "\nendareaEntity=" + endareaEntity.toString());
                String hint = setHyGamenHint(Integer.parseInt(inscriptionNum), startareaEntity.getServerName(), (startareaEntity.getServerName().equals("超影") ? endareaEntity : startareaEntity).getValue());
                if (!TextUtils.isEmpty(hint)) {
                    ToastUtils.showShort(hint);
                } else {
                    dialogFragment.dismiss();
                    // For a 超影 start the summary uses only the tier name as the start text, while
                    // the target keeps its name and value.
                    if (startareaEntity.getServerName().equals("超影")) {
                        view.selectzl("超影", endareaEntity.getServerName()+endareaEntity.getValue(), tag, "已有" + inscriptionNum + "分");
                    } else {
                        view.selectzl(startareaEntity.getServerName() + startareaEntity.getValue(), endareaEntity.getServerName() + endareaEntity.getValue(), tag, "已有" + inscriptionNum + "分");
                    }
                }
            }else if ("loljcc_p".equals(tag)){
                dialogFragment.dismiss();
                inscriptionNum = s1;
                String star="";
                String target="";
                star=startareaEntity.getServerName() + startareaEntity.getValue();
                target=endareaEntity.getServerName() + endareaEntity.getValue();
                // The target text gains a 胜点 suffix when it names 大师 and does not already have
                // one.
                if (target.contains("大师")&&!target.contains("胜点")){
                    target=target+"胜点";
                }
                // For a 大师 start the entered points must be below the target's points by at least
                // 40, e.g. with target 200: 200 or more is rejected, 170 is rejected (gap 30), 150
                // passes. The check is skipped when either value is empty.
                if (star.contains("大师")){
                    if (!"".equals(endareaEntity.getValue())&& !"".equals(s1)){
                        int start = Integer.parseInt(endareaEntity.getValue());
                        int end =Integer.parseInt(s1);
                        if (end>=start) {
                            ToastUtils.showShort("当前胜点要求低于目标段位胜点");
                            return;
                        }else if (Math.abs(Integer.parseInt(endareaEntity.getValue())-Integer.parseInt(s1))<40) {
                            ToastUtils.showShort("当前段位与目标段位差距不能低于40胜点");
                            return;
                        }
                    }
                    // For 大师 the start text is rebuilt from the entered points and the extra note
                    // stays empty; other tiers keep their level and get the 已有…胜点 note.
                    star="大师"+ inscriptionNum +"胜点";
                    view.selectzl(jccgameType+" "+star,target,tag,"");
                }else {
                    view.selectzl(jccgameType+" "+star,target,tag,"已有"+inscriptionNum+"胜点");
                }
            }else if ("lolsy_p".equals(tag)){
                int need = Integer.parseInt(s1);
                String star="",target="";
                if (startareaEntity.getServerName().equals("大师")){
                    int start = Integer.parseInt(endareaEntity.getValue());
                    if (need>=start){
                        ToastUtils.showShort("当前胜点要求低于目标段位胜点");
                        return;
                    }
                }
                dialogFragment.dismiss();
                inscriptionNum =s1;
                star=startareaEntity.getServerName();
                target=endareaEntity.getServerName();
                // Format depends on both tiers: 钻石 to 钻石 appends the target level directly with a
                // trailing space, a 钻石 start to another tier spaces the value and adds 胜点, a 大师
                // start shows the entered points, and any target containing 大师 gets 胜点.
                if (star.equals("钻石")){
                    if (target.equals("钻石")){
                        view.selectzl(star + startareaEntity.getValue(), target+endareaEntity.getValue()+" ", tag, "已有" + inscriptionNum + "胜点");
                    }else {
                        view.selectzl(star + startareaEntity.getValue(), target+" "+endareaEntity.getValue()+"胜点 ", tag, "已有" + inscriptionNum + "胜点");
                    }
                }else if (star.equals("大师"))
                {view.selectzl(star + " "+inscriptionNum+"胜点", target+" "+endareaEntity.getValue()+"胜点", tag, "");}
                else {
                    if (target.contains("大师")){
                        view.selectzl(star+ startareaEntity.getValue(), target+" "+endareaEntity.getValue()+"胜点", tag, "");
                    }else {
                        view.selectzl(star+ startareaEntity.getValue(), target+ endareaEntity.getValue(), tag, "");
                    }
                }
            }else if ("lolsy_x".equals(tag)){
                // lolsy_x: for a 传说 start the input must be below the target value, e.g. target
                // 800 rejects 800 and accepts 799; every other start accepts at most 200.
                int need = Integer.parseInt(s1);
                if (startareaEntity.getServerName().contains("传说")){
                    int end  = Integer.parseInt(endareaEntity.getValue());
                    if (need>=end){
                        ToastUtils.showShort("当前分数不能超过目标"+end+"分");
                        return;
                    }
                }else {
                    if (need>200){
                        ToastUtils.showShort("当前分数不能高于200分");
                        return;
                    }
                }
                dialogFragment.dismiss();
                inscriptionNum = s1;
                String star=startareaEntity.getServerName();
                String target=endareaEntity.getServerName();
                // An input of "0" drops both the trailing space and the 已有…分 note.
                String space = "0".equals(s1) ? "" : " ";
                String result = "0".equals(s1) ? "" : "已有" + inscriptionNum + "分";
                // For a 传说 start only the tier name is used, without its value part.
                if (startareaEntity.getServerName().contains("传说")){
                    view.selectzl(star, target+endareaEntity.getValue()+space, tag, result);
                }else {
                    view.selectzl(star+startareaEntity.getValue(), target+endareaEntity.getValue()+space, tag, result);
                }
            } else if ("syrzsm".equals(tag)) {
                dialogFragment.dismiss();
                // Stored as typed with no numeric parse, since this dialog's hint asks for mixed
                // text such as 3s3a.
                hyrz = s1;
                view.setCliclroleInfo("忍者数目"+s1, tag);
            } else if ("wzry1".equals(tag)) {
                // wzry1 is the first of two chained dialogs: a level of 1-150 is held in
                // inscriptionNum_c and the hero-count dialog (wzry2) opens with this same
                // listener; inscriptionNum changes only when wzry2 completes.
                int wz = Integer.parseInt(s1);
                if (wz < 1 || wz > 150) {
                    ToastUtils.showLong("请输入铭文等级1-150");
                } else {
                    dialogFragment.dismiss();
                    inscriptionNum_c = s1;
                    TrurwOneEditDialog.create("英雄数量", 0, 4, "wzry2", "英雄数量")
                            .setmChooseListener(oneInputclick)
                            .show(view.getChildFragmentManager(), "wzry2");
                }
            } else if ("wzry2".equals(tag)) {
                dialogFragment.dismiss();
                // Both values commit together here, so abandoning the second dialog leaves the
                // previous inscriptionNum in place.
                inscriptionNum = inscriptionNum_c;
                inscriptionHeroes = s1;
                view.setCliclroleInfo("铭文" + inscriptionNum + "级  英雄" + inscriptionHeroes + "个", tag);
            } else if ("wzry3".equals(tag)) {
                dialogFragment.dismiss();
                // wzry3 forwards the raw text to the view without any check.
                view.setleftviewData(s1);
            } else if ("wzry3_1".equals(tag)) {
                // Second step of the peak-score chain: the pending score from wzry3_2 is committed
                // only if this level passes, e.g. pending 1500 and level 120 report "巅峰赛1500分
                // 铭文120级"; an empty pending score drops the prefix.
                int wz = Integer.parseInt(s1);
                if (wz < 1 || wz > 150) {
                    ToastUtils.showLong("请输入铭文等级1-150");
                } else {
                    dialogFragment.dismiss();
                    inscriptionNum = s1;
                    zldfsfens= zldfsfens_c;
                    String sp = "";
                    if (!TextUtils.isEmpty(zldfsfens)) {
                        sp = "巅峰赛" + zldfsfens + "分 ";
                    }
                    view.setCliclroleInfo(sp + "铭文" + inscriptionNum + "级", tag);
                }
            } else if ("wzry3_2".equals(tag)) {
                dialogFragment.dismiss();
                // The peak score stays pending, not committed, until wzry3_1 accepts the level.
                zldfsfens_c = s1;
                TrurwOneEditDialog.create("铭文等级", 0, 3, "wzry3_1", "请输入铭文等级1-150")
                        .setmChooseListener(oneInputclick)
                        .show(view.getChildFragmentManager(), "wzry3_1");
            } else if ("lol1".equals(tag)) {
                // lol1: the target value is parsed before branching, so a non-numeric target
                // throws even for non-大师 starts. For 大师 the input must be below a non-negative
                // target and inscriptionNum is recorded as "0"; otherwise 0-99 is required and
                // stored as typed.
                int need = Integer.parseInt(s1);
                int end  = Integer.parseInt(endareaEntity.getValue());
                if (startareaEntity.getServerName().contains("大师")){
                    if (end>=0 && need<end)
                    inscriptionNum = "0";
                    else {
                        ToastUtils.showLong("当前胜点必须小于目标胜点");
                        return;
                    }
                }else {
                    if (need<0||need>99){
                        ToastUtils.showLong("当前胜点必须是0-99");
                        return;
                    }
                    inscriptionNum = s1;
                }
                dialogFragment.dismiss();
                String star="";
                String target="";
                String stat_end=startareaEntity.getServerName();
                // The 已有…胜点 note is dropped for 大师, where the points go into the start text
                // instead.
                String space="已有"+s1+"胜点";
                if (!stat_end.contains("大师")){
                    star=startareaEntity.getServerName() + startareaEntity.getValue();
                }else {
                    star=startareaEntity.getServerName()+s1+"胜点";
                    space="";
                }
                target=endareaEntity.getServerName() + endareaEntity.getValue();
                if (target.contains("大师")){
                    target=target+"胜点";
                }
                view.selectzl(star, target, tag, space);
            }else if ("hpjy".equals(tag)){
                // hpjy: setCJGamenHint writes its message into the shared hint field, which is
                // shown here on failure with the dialog still open.
                if (!setCJGamenHint(s1,startareaEntity.getServerName()+startareaEntity.getValue(),endareaEntity.getServerName()+endareaEntity.getValue())){
                    ToastUtils.showLong(hint);
                    return;
                }
                dialogFragment.dismiss();
                String star="";
                String target="";
                star=startareaEntity.getServerName();
                // For 王牌 the entered score takes the place of the level in the start text, and the
                // note is left out.
                if (star.contains("王牌")){
                    star = star + s1;
                }else {
                    star=startareaEntity.getServerName()+startareaEntity.getValue();
                }
                target=endareaEntity.getServerName()+endareaEntity.getValue();
                inscriptionNum = s1;
                if (star.contains("王牌")){
                    view.selectzl(star, target, tag ,"");
                }else
                    view.selectzl(star, target, tag ,"已有"+inscriptionNum+"分");
            }else if ("ydzy".equals(tag)){
                // ydzy: checked before dismissing; for 大师 the input must be below a non-negative
                // target by at least 40, e.g. target 300 accepts 250 and rejects 270, while other
                // tiers need 0-99.
                int need =Integer.parseInt(s1);
                int end = Integer.parseInt(endareaEntity.getValue());
                if (startareaEntity.getServerName().contains("大师")){
                    if (end<0||need>=end){
                        ToastUtils.showLong("当前胜点必须小于目标胜点");
                        return;
                    }else if (Math.abs(end-need)<40) {
                        ToastUtils.showLong("当前段位与目标段位差距不能低于40胜点");
                        return;
                    }
                }else {
                    if (need<0||need>99){
                        ToastUtils.showLong("当前胜点必须是0-99");
                        return;
                    }
                }
                dialogFragment.dismiss();
                inscriptionNum = s1;
                String star="";
                String target="";
                star=startareaEntity.getServerName();
                String space="已有"+s1+"胜点";
                if (!star.contains("大师")){
                    star=startareaEntity.getServerName() + startareaEntity.getValue();
                }else {
                    star="大师"+ inscriptionNum +"胜点";
                    space="";
                }
                target=endareaEntity.getServerName() + endareaEntity.getValue();
                if (target.contains("大师")){
                    target=target+"胜点";
                }
                view.selectzl(star,target,tag,space);
            }else if ("qqfcsy".equals(tag)){
                // qqfcsy: the input may equal the target but not exceed it, e.g. target 5000
                // accepts 5000 and rejects 5001.
                int need = Integer.parseInt(s1);
                int end = Integer.parseInt(endareaEntity.getValue());
                if (need>end) {
                    ToastUtils.showLong("当前分数不能大于目标分数");
                    return;
                }
                dialogFragment.dismiss();
                String star="";
                String target="";
                star=startareaEntity.getServerName();
                // A 车神 start is shown as the entered score rather than a level, and a 车神 target
                // gets a 分 suffix.
                if (startareaEntity.getServerName().contains("车神")){
                    star = "车神"+need+"分";
                }
                target=endareaEntity.getServerName()+endareaEntity.getValue();
                if (target.contains("车神")){
                    target = target+"分";
                }
                view.selectzl(star,target,tag,"");
            }else if ("cfhx".equals(tag)){
                // cfhx: the range string comes from RlsHintPresenters, with the target value minus
                // one as third argument for a 传奇 target (e.g. "3" passes 2) and -1 otherwise. A
                // false from setCFHint has already shown its toast, so the branch only returns.
                if (endareaEntity.getServerName().contains("传奇")){
                    String proportion = endareaEntity.getValue();
                    if (!setCFHint(startareaEntity.getServerName(),presenters.setCFGamenHint(s1,startareaEntity.getValue(),Integer.parseInt(proportion)-1))){
                        return;
                    }
                }else {
                    if (!setCFHint(startareaEntity.getServerName(),presenters.setCFGamenHint(s1,startareaEntity.getValue(),-1))){
                        return;
                    }
                }
                dialogFragment.dismiss();
                inscriptionNum = s1;
                String star="";
                String target="";
                // 传奇 tiers are shown by name (the target also with its value); other tiers show
                // only their value part.
                star=startareaEntity.getServerName().contains("传奇")?startareaEntity.getServerName():startareaEntity.getValue();
                target=endareaEntity.getServerName().contains("传奇")?endareaEntity.getServerName()+endareaEntity.getValue():endareaEntity.getValue();
                view.selectzl(star,target,tag,"已有"+s1+"分");
            }
        }
    };

    /**
     * Callback for two-field dialogs; n1 is the current value and n2 the target, dispatched on
     * tag. Each branch checks before dismissing, so a rejected entry keeps the dialog open.
     */
    public TrurwEditDialog.ChooseClickListener mychooseclick=new TrurwEditDialog.ChooseClickListener() {
        @Override

        public void click(TrurwEditDialog dialog, int sou, String n1, String n2, String tag) {

            // wzry2 checks only the current score (1000-3000); the target text is reported as
            // typed.
            if ("wzry2".equals(tag)) {
                int n = Integer.parseInt(n1);
                if (n < 1000 || n > 3000) {
                    ToastUtils.showLong("当前分数必须在1000-3000之间");
                } else {
                    dialog.dismiss();
                    view.selectzl(n1 + "分", n2 + "分", tag, "");
                }
            } else if ("wzry3".equals(tag)) {
                // wzry3 accepts 1-20000 and adds the current tier picked just before the dialog as
                // the fourth argument.
                int n = Integer.parseInt(n1);
                if (n < 1 || n > 20000) {
                    ToastUtils.showLong("当前战力必须在1-20000之间");
                } else {
                    dialog.dismiss();

                    view.selectzl(n1 + "分", n2 + "分", tag, startareaEntity.getServerName() + " "+startareaEntity.getValue());
                }
            } else if ("lol4".equals(tag)) {
                // only checks that the input is a number
                Integer.parseInt(n1);
                // cugameType takes the pending mode from the lol4 picker only after the input
                // parses, e.g. 5 and 20 give "代币5个-20个 " followed by the mode.
                dialog.dismiss();
                xmfyaoq = n1+"个-"+n2+"个";
                cugameType = cugameType_c;
                view.selectzl("代币" + xmfyaoq+" "+cugameType, tag);
            } else if ("lol5".equals(tag)) {
                // Both levels must be within 1-150; n2 is parsed only after n1 passes, so a bad n1
                // never reaches n2's parse.
                int a = Integer.parseInt(n1);
                if (a<1||a>150){
                    ToastUtils.showLong("当前等级必须在1-150之间");
                    return;
                }
                int b = Integer.parseInt(n2);
                if (b<1||b>150) {
                    ToastUtils.showLong("目标等级必须在1-150之间");
                    return;
                }
                dialog.dismiss();
                xmfyaoq = n1+"级-"+n2+"级";
                cugameType = cugameType_c;
                view.selectzl( xmfyaoq + "  " +cugameType, tag);
            } else if ("loljcc_grade".equals(tag)){
                int a = Integer.parseInt(n1);
                if (a<1||a>150){
                    ToastUtils.showLong("当前等级必须在1-150之间");
                    return;
                }
                int b = Integer.parseInt(n2);
                if (b<1||b>150) {
                    ToastUtils.showLong("目标等级必须在1-150之间");
                    return;
                }
                dialog.dismiss();
                xmfyaoq = n1+"级-"+n2+"级";
                cugameType = cugameType_c;
                view.selectGrade("" + jccgameType +" "+ xmfyaoq + " " , tag);
            }
        }
    };


    /**
     * Reads the tag of the cached area entity, so initCache must have loaded a model that has an
     * area entity; otherwise this throws NullPointerException.
     */
    public int getTruTag(){
        return cacheModel.getAreaEntity().getTag();
    }

    /**
     * Clears the text values that destroy saves, plus olddw; tier entities, picker positions,
     * orderType, duancang and the pending _c values keep their state.
     */
    public void reInitDate() {
        this.cugameType = "";
        this.xmfyaoq = "";
        this.zldfsfens="";
        this.cugameType = "";
        this.xmfyaoq = "";
        this.hyrz = "";
        this.inscriptionNum = "";
        this.inscriptionHeroes = "";
        this.olddw = "";
    }

    /**
     * 初始化获取数据缓存
     */
    private String cache = "";

    /**
     * Parsed form of the cached JSON; stays null while nothing is cached, and getTruTag reads it.
     */
    private SelectCacheModel2 cacheModel;

    /**
     * The cache is read on the calling thread; an empty string leaves cacheModel unchanged (null
     * on first use) and initcacheDate then returns at once.
     */
    public void initCache() {
        cache =  SPHelper.getFixedString(MyApplication.getInstance(), SelectCacheModel2.CACHNAME, "");
        if(!TextUtils.isEmpty(cache)){
            cacheModel=GsonTools.changeGsonToBean(cache,SelectCacheModel2.class);
        }
        initcacheDate();
    }

    /**
     * Restores a saved selection only when its game text is set and is not the placeholder prompt,
     * and only while a view exists.
     */
    private void initcacheDate() {
        LogUtil.e("托管缓存:"+ GsonTools.createGsonString(cacheModel));
        if(cacheModel==null){
            return;
        }
        if(!TextUtils.isEmpty(cacheModel.getGamestr()) && !"请选择游戏/区服/代练类型".equals(cacheModel.getGamestr())){
            if(view==null){
                return;
            }
            this.orderType=cacheModel.getOrderType();
            this.duancang = cacheModel.getDuancang();
            view.setgamename(cacheModel.getGameId(),cacheModel.getGameName(),cacheModel.getGameTypeName(),cacheModel.getGamestr(),cacheModel.getAreaEntity(),cacheModel.getOrderTypeName());
            // For game 110 outside 排位赛 the whole model goes to view.chechTask and the presenter
            // fields below are not restored.
            if("110".equals(cacheModel.getGameId())){
                if(!"排位赛".equals(cacheModel.getGameTypeName())){
                    view.chechTask(cacheModel);
                    return;
                }
            }
            if(!TextUtils.isEmpty(cacheModel.getPwtypestr())){
                view.settwotypename(cacheModel.getPwtypestr());
            }
            if(!TextUtils.isEmpty(cacheModel.getRwstr())){
                view.setjsText(cacheModel.getRwstr());
            }
            if(!TextUtils.isEmpty(cacheModel.getJsstr())){
                view.setjstextcm(cacheModel.getJsstr());
            }
            view.setCache(cacheModel);
            // The view receives the cache before these presenter fields are overwritten from it.
            this.hyrz = cacheModel.getHyrz();
            this.inscriptionNum = cacheModel.getInscriptionNum();
            this.inscriptionHeroes = cacheModel.getInscriptionHeroes();
            this.zldfsfens = cacheModel.getZldfsfens();
            this.cugameType = cacheModel.getCugameType();
            this.xmfyaoq = cacheModel.getXmfyaoq();
        }

    }

    private ZeroGameSelectFragment view;

    /**
     * The view must be stored before init runs, because init's zone-list load binds to the view's
     * lifecycle and delivers its result to it.
     */
    public ZeroGameSelectPresenters(ZeroGameSelectFragment view) {
        this.view = view;
        init();
    }

    /**
     * Builds every fixed option list, then the derived tier list, the game filter, the hint helper
     * and the asynchronous zone load.
     */
    public void init() {



        String[] lisst = new String[] { "新号", "黑铁", "青铜", "白银", "黄金", "铂金", "翡翠", "钻石", "大师" };
        lastlolsyWheeldatas = Arrays.asList(lisst);

        String[] jccliss = new String[] { "新号", "黑铁", "青铜", "白银", "黄金", "铂金", "钻石", "大师" };
        lastjccWheeldatas = Arrays.asList(jccliss);

        String[] list = new String[] { "新号", "黑铁", "青铜", "白银", "黄金", "铂金", "钻石", "大师","宗师","王者" };
        lastSeasonWheeldatas = Arrays.asList(list);

        String[] needslist = new String[] { "1场",  "2场", "3场", "4场", "5场", "6场", "7场", "8场", "9场", "10场"  };
        needsWheeldatas=Arrays.asList(needslist);

        String[] needslist2 = new String[] { "1场",  "2场", "3场", "4场", "5场"  };
        needsWheeldatas2=Arrays.asList(needslist2);

        String[] screenings = new String[] { "0场", "1场", "2场" };
        screenings1 = Arrays.asList(screenings);

        String[] screenings3 = new String[] { "0场", "1场"};
        screenings2 = Arrays.asList(screenings3);


        String[] game = new String[] { "不限模式", "禁止排位", "仅限匹配", "仅限云顶" };
        gameModeDatas = Arrays.asList(game);

        String[] game2 = new String[] { "不限模式", "仅限匹配" };
        gameModeDatas2 = Arrays.asList(game2);

        String[] gameccc = new String[] { "时空裂隙", "符文之地" };
        gameModejccDatas = Arrays.asList(gameccc);

        String[] tongx = new String[] { "已有通行证", "已有点券" };
        tongxlistdata = Arrays.asList(tongx);
        // 获取上赛季段位列表
        newlastSeasonDatas = GetLastSeasonTierList();
        //获取游戏列表 用来 过滤 符合 游戏筛选
        gameIdList = Util.getInstance().GetYxGameList();
        // GetLastSeasonTierList above reads lastSeasonWheeldatas, so that list has to be built
        // first; the zone load starts last because its filter reads gameIdList.
        presenters = new RlsHintPresenters();
        getGameZoneServerList();
    }

    public List<String> getGameModeDatas() {
        return gameModeDatas;
    }

    public String getHyrz() {
        return hyrz;
    }

    public List<GameTierBean.TierListBean> getNewlastSeasonDatas() {
        return newlastSeasonDatas;
    }

    public AreaEntity getStartareaEntity() {
        return startareaEntity;
    }

    public AreaEntity getEndareaEntity() {
        return endareaEntity;
    }

    public List<String> getGameModeDatas2() {
        return gameModeDatas2;
    }

    public List<String> getGameModejccDatas() {
        return gameModejccDatas;
    }

    public List<String> getLastlolsyWheeldatas() {
        return lastlolsyWheeldatas;
    }

    public List<String> getLastjccWheeldatas() {
        return lastjccWheeldatas;
    }

    public void setNewlastSeasonDatas(List<GameTierBean.TierListBean> newlastSeasonDatas) {
        this.newlastSeasonDatas = newlastSeasonDatas;
    }

    public String getInscriptionNum() {
        return inscriptionNum;
    }

    public String getInscriptionHeroes() {
        return inscriptionHeroes;
    }

    /**
     * 按游戏列表的顺序过滤区服数据
     */
    private List<GameZoneServerListBean> initGameName(List<GameZoneServerListBean> list) {
        // The result follows gameIdList's order, not the input's; zones of games absent from
        // gameIdList are dropped and a game listed twice appears twice. E.g. gameIdList [107, 100]
        // and input [100, 107, 999] give [107, 100]. Null or empty input returns an empty list.
        List<GameZoneServerListBean> tem = new ArrayList<>();
        if (list == null || list.size() <= 0){
            return tem;
        }
        for (String string : gameIdList) {
            for (GameZoneServerListBean gameZoneServerListBean : list) {
                if (string.equals(gameZoneServerListBean.getGameID() + "")) {
                    tem.add(gameZoneServerListBean);
                }
            }
        }

        return tem;
    }

    /**
     * 获取所有游戏
     */
    private void getGameZoneServerList() {
        // Reads the cached zone JSON on an IO thread, filters it through initGameName and hands it
        // to view.initComplete on the main thread; the chain is tied to the fragment's DESTROY
        // event, so no result arrives after that.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
        public void subscribe(ObservableEmitter<String> emitter) throws Exception {
            emitter.onNext(SPHelper.getFixedString(MyApplication.getInstance(), CommonCode.T_GameZoneServerList, ""));
        }
        }).map(new Function<String, List<GameZoneServerListBean>>() {
        @Override
        public List<GameZoneServerListBean> apply(String s) throws Exception {
            return initGameName(GsonTools.fromJsonArray(s, GameZoneServerListBean.class));
        }
        }).compose(view.bindUntilEvent(FragmentEvent.DESTROY)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<List<GameZoneServerListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<GameZoneServerListBean> list) {
                        // Exceptions thrown while the fragment applies the list are printed and
                        // swallowed, and stream errors are ignored, so a failed load shows
                        // nothing.
                        try {
                            view.initComplete(list);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /*
    按游戏返回可选的代练类型
     */
    public List<String> getLlwraplayout(String gameid) {
        // Unknown game IDs yield an empty ArrayList; known IDs yield fixed-size lists.
        List<String> wraplayoutList = new ArrayList<>();
        if (gameid.equals(GAME_ID_156)) {
            wraplayoutList = Arrays.asList(new String[]{"排位赛", "峡谷之巅"});
        }else if(gameid.equals(GAME_ID_239)){
            String [] trurwtype =new String[] { "排位赛", "定位赛" };
            wraplayoutList = Arrays.asList(trurwtype);
        }else if(gameid.equals(GAME_ID_107)){
            String [] trurwtype =new String[] { "排位赛", "巅峰赛","荣耀战力" };
            wraplayoutList = Arrays.asList(trurwtype);
        } else if(gameid.equals(GAME_ID_101)){
            String[] sy = new String[]{"等级"};
            wraplayoutList = Arrays.asList(sy);
        } else if(gameid.equals(GAME_ID_110)){
            String[] sy = new String[]{"排位赛", "任务/日常"};
            wraplayoutList = Arrays.asList(sy);
        } else if(gameid.equals(GAME_ID_121)){
            String[] sy = new String[]{"排位赛"};
            wraplayoutList = Arrays.asList(sy);
        } else if(gameid.equals(GAME_ID_124)){
            String[] sy = new String[]{"排位赛"};
            wraplayoutList = Arrays.asList(sy);
        } else if(gameid.equals(GAME_ID_133)){
            String[] sy = new String[]{"排位赛"};
            wraplayoutList = Arrays.asList(sy);
        } else if(gameid.equals(GAME_ID_136)){
            String[] sy = new String[]{"排位赛"};
            wraplayoutList = Arrays.asList(sy);
        }else if(gameid.equals(GAME_ID_138)){
            String [] trurwtype =new String[] { "排位赛", "定位赛" };
            wraplayoutList = Arrays.asList(trurwtype);
        }

        return wraplayoutList;
    }


    /**
     * Builds option rows for a popup. When options1Items is null and type is not loljcc, rows come
     * from TierList, or else serverList, with one level list per tier or zone; otherwise the given
     * items are copied as a single level. The row count then decides whether showPopDialog runs
     * flat or two-level.
     */
    public void initOptionPicker(final OptionsPickerView pvOptions, final List<String> options1Items,
                                 List<GameTierBean.TierListBean> TierList, List<GameZoneServerListBean.ZoneListBean> serverList,
                                 int options1, int options2, final String type, String string, String gameid) {
        LogUtil.e("~~~1");
        final ArrayList<String> mOptions1Items = new ArrayList<>();
        final ArrayList<ArrayList<String>> mOptions2Items = new ArrayList<>();
        if (options1Items == null && !"loljcc".equals(type)) {
            if (TierList != null) {
                for (GameTierBean.TierListBean tierListBean : TierList) {
                    mOptions1Items.add(tierListBean.getTierName());
                    ArrayList<String> options2Items_01 = new ArrayList<>();
                    // For the CurrentDuan type these tiers get a single empty level instead of
                    // their real ones: 大师 and 王者 (except for game 136), plus 宗师, 王牌, 战神 and 车神.
                    if (type.equals("CurrentDuan") && ((!gameid.equals(GAME_ID_136)&&tierListBean.getTierName().contains("大师"))||tierListBean.getTierName().equals("宗师")
                            ||(!gameid.equals(GAME_ID_136)&&tierListBean.getTierName().equals("王者"))||tierListBean.getTierName().equals("王牌")||tierListBean.getTierName().equals("战神")||tierListBean.getTierName().equals("车神"))){
                        options2Items_01.add("");
                    }else {
                        for (GameTierBean.TierListBean.LevelListBean levelListBean : tierListBean.getLevelList()) {
                            options2Items_01.add(levelListBean.getLevelName());
                        }
                    }

                    mOptions2Items.add(options2Items_01);
                }
            } else if (serverList != null) {
                for (GameZoneServerListBean.ZoneListBean serverListBean : serverList) {
                    mOptions1Items.add(serverListBean.getZoneName());
                    ArrayList<String> options2Items_01 = new ArrayList<>();
                    for (GameZoneServerListBean.ZoneListBean.ServerListBean statisticsListBean : serverListBean.getServerList()) {
                        options2Items_01.add(statisticsListBean.getServerName());
                    }
                    mOptions2Items.add(options2Items_01);
                }
            }
        } else {
            mOptions1Items.addAll(options1Items);
        }

        if (pvOptions == null) {
            new OptionsPickerBuilder(view.getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options111, int options211, int option3, View v) {
                    LogUtil.e("托管样式:"+options111+","+options211+","+option3+","+type);
                    if ("duan/cang".equals(type)) {
                        duancang = options111;
                        view.setOptionsValues(options111,options211, type);
                    }else if ("ordertype".equals(type)) {
                        orderType = options111 == 0 ? 1 : 2;
                        view.showareaRelease();
                    } else if ("lol".equals(type) || "hpjy".equals(type) || "cfhx".equals(type)) {
                        view.setleftviewData(options1Items.get(options111));
                    } else if (type.contains("loljcc")) {
                        if ("loljcc_p".equals(type)){
                            jccgameType = gameModejccDatas.get(options111);
                            initduanCurrentReleaseScreenPopup(TierList, gameid, "当前段位", type);
                        }else if ("loljcc_d".equals(type)){
                            LogUtil.e("托管样式loljcc_d");
                            jccgameType = gameModejccDatas.get(options111);
                            initOptionPicker(null, lastjccWheeldatas, null, null, 0, -1, type + "_next", "上赛季段位", gameid);
                        }else if ("loljcc_d_next".equals(type)){
                            LogUtil.e("托管样式loljcc_d_next");
                            olddw = options1Items.get(options111);
                            initOptionPicker(null,needsWheeldatas2,null,null,0,-1,"loljcc_cc","需要打的场次",gameid);
                        }else if ("loljcc_cc".equals(type)){
                            String dw =jccgameType+" "+olddw+" 定位赛 "+options1Items.get(options111);
                            view.selectzl(dw, type);
                        }
                    }else if ("jcc_tx".equals(type)) {
                        view.setCliclroleInfo(tongxlistdata.get(options111)+"", "jcc_tx");
                    } else if ("lol2".equals(type)) {
                        LogUtil.e("托管样式lol2");
                        winnerNum = options111+"";
                        MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_65");
                        initOptionPicker(null, screenings2, null, null, 0, -1, "lol2_1", "当前负场", gameid);
                    } else if ("lol2_1".equals(type)) {
                        String star = startareaEntity.getServerName() + startareaEntity.getValue();
                        String target =  endareaEntity.getServerName() + endareaEntity.getValue()+"晋级赛已"+winnerNum+"胜"+options111 +"负";
                        view.selectzl(star, target, type,"");
                    }else if ("lolsy_d".equals(type)) {
                        olddw = options1Items.get(options111);
                        LogUtil.e("托管样式lolsy_d");
                        initOptionPicker(null, needsWheeldatas, null, null, 0, -1, "lolsy_d_c", "需要打的场次", gameid);
                    }else if ("lol_d".equals(type)) {
                        olddw = options1Items.get(options111);
                        LogUtil.e("托管样式lol_d");
                        initOptionPicker(null, needsWheeldatas, null, null, 0, -1, "lol_d_c", "需要打的场次", gameid);
                    }else if ("lol3".equals(type)) {
                        GameTierBean.TierListBean tierListBean = TierList.get(options111);

                        String sssss=tierListBean.getLevelList() != null && tierListBean.getLevelList().size() > 0
                                ? tierListBean.getLevelList().get(options211).getLevelName() : "";
                        LogUtil.e("托管样式lol3");
                        olddw = tierListBean.getTierName()+ sssss;
                        initOptionPicker(null, needsWheeldatas, null, null, 0, -1, "lol3_1", "需要打的场次", gameid);
                    }else if ("lolsy_d_c".equals(type)) {
                        view.selectzl(olddw + " 定位赛 "+options1Items.get(options111), type);
                    }else if ("lol_d_c".equals(type)) {
                        view.selectzl(olddw + " 定位赛 "+options1Items.get(options111), type);
                    } else if ("needcang".equals(type)) {
                        String sp = " ";
                        if (gameid.equals(GAME_ID_100)) {
                            sp = "";
                        }
                        if (startareaEntity.getValue().equals("大师（包含大师")) {
                            view.selectCang("大师 陪练"+needsWheeldatas.get(options111));
                        } else
                            view.selectCang(startareaEntity.getServerName() + sp + startareaEntity.getValue() + " 陪练" +
                            needsWheeldatas.get(options111));
                    } else if ("lol3_1".equals(type)) {
                        view.selectzl(olddw + " 定位赛" + options1Items.get(options111), type);
                    } else if ("lol4".equals(type)) {
                        cugameType_c=gameModeDatas.get(options111);
                        TrurwEditDialog.create("请输入当前代币数量","请输入目标代币数量", "当前代币","目标代币", "lol4")
                                .setmChooseListener(mychooseclick)
                                .show(view.getChildFragmentManager(), "lol4");
                    } else if ("lol5".equals(type)) {
                        cugameType_c=gameModeDatas2.get(options111);
                        TrurwEditDialog.create("请输入当前等级","请输入目标等级", "当前等级","目标等级", "lol5")
                                .setmChooseListener(mychooseclick)
                                .show(view.getChildFragmentManager(), "lol5");
                    }else if ("lol_tx".equals(type)) {
                        view.setCliclroleInfo(tongxlistdata.get(options111)+"", "lol_tx");
                    }else if ("ydzy2".equals(type)) {
                        LogUtil.e("托管样式ydzy2");
                        GameTierBean.TierListBean tierListBean = TierList.get(options111);
                        String sssss=tierListBean.getLevelList() != null && tierListBean.getLevelList().size() > 0
                                ? tierListBean.getLevelList().get(options211).getLevelName() : "";
                        olddw = tierListBean.getTierName()+ sssss;
                        initOptionPicker(null,needsWheeldatas2,null,null,0,-1,"ydzy2_1","需要打的场次",gameid);
                    }else if ("ydzy2_1".equals(type)) {
                        view.selectzl(olddw + " 定位赛" + options1Items.get(options111), type);
                    }else {view.setOptionsValues(options111,options211, type);}
                }
            }).setContentTextSize(15).setTitleSize(16)
                    .setSubCalSize(14)
                    .setDividerColor(0xffffffff)
                    .setSelectOptions(options1, options2)
                    .setBgColor(0xffffffff)
                    .setTitleBgColor(0xffffffff)
                    .setTitleColor(Color.parseColor("#444444"))
                    .setCancelColor(Color.parseColor("#666666"))
                    .setSubmitColor(Color.parseColor("#666666"))
                    .setTextColorCenter(Color.parseColor("#444444"))
                    .setTextColorOut(Color.parseColor("#999999"))
                    .isCenterLabel(false)
                    .setTitleText(string)
                    .build();

        }

        // No second level means a flat popup (struct -1); otherwise a two-level popup starts at
        // struct 1, showing the first level.
        if (mOptions2Items.size()==0) {
            showPopDialog(mOptions1Items,string,type,gameid,TierList,mOptions2Items,false,-1);

            LogUtil.e("托管样式11:"+type+","+ GsonTools.createGsonString(mOptions1Items));
        } else {
            LogUtil.e("托管样式22:"+type+","+ GsonTools.createGsonString(mOptions1Items)+"~~~~"+GsonTools.createGsonString(mOptions2Items));
            showPopDialog(mOptions1Items,string,type,gameid,TierList,mOptions2Items,true,1);
        }
    }

    /**
     * Message from the last setCJGamenHint or setCjHint call; reset to "" on success and shown by
     * the hpjy branch on failure.
     */
    String hint="";


    /**
     * Shows a bottom popup list and handles its row click by type. b says the options have a
     * second level, and struct picks which level is shown: 1 the first, 2 the second. Many
     * branches end by calling this method again with a new type, forming chains such as lol_d →
     * lol_d_c, lol2 → lol2_1, loljcc_d → loljcc_d_next → loljcc_cc, and lol3 or ydzy2 going from
     * struct 1 to struct 2 to their match-count step.
     */
    private void showPopDialog(ArrayList<String>  mOptions1Items, String string, String type, String gameid, List<GameTierBean.TierListBean> tierList, ArrayList<ArrayList<String>> mOptions2Items, boolean b,int struct) {
        View contactView = ((LayoutInflater) view.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_tg, null);
        window = new PopupWindow(contactView);
        //设置宽度
        window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        view.getActivity().getWindowManager().getDefaultDisplay().getHeight();
        //设置高度
        window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setFocusable(true);
        //设置动画
        window.setAnimationStyle(R.style.tgPopWinDow);
        // The activity window is dimmed to 0.6 while the popup shows; both the row click and the
        // dismiss listener set it back to 1.
        window.showAtLocation(contactView, Gravity.BOTTOM, 0, 0);
        //设置背景
        backgroundAlpha(0.6f);
        recyclerView= contactView.findViewById(R.id.recyclerView_tg);
        TextView tv_title=contactView.findViewById(R.id.tv_title);
        tv_title.setText(string);

        if (b) {
            tgBeanList=new ArrayList<>();
            for (String string2 : mOptions1Items) {
                TgBean bean=new TgBean();
                bean.setData(string2);
                tgBeanList.add(bean);
            }
            // Second-level rows are taken from the first non-empty level list only; the loop stops
            // after it.
            if (mOptions2Items!=null&&mOptions2Items.size()>0){

                tgBeanList2=new ArrayList<>();
                for (int i = 0; i < mOptions2Items.size(); i++) {
                    if (mOptions2Items.get(i).size()>0){
                        for (String string2 : mOptions2Items.get(i)) {
                            TgBean bean=new TgBean();
                            bean.setData(string2);
                            tgBeanList2.add(bean);
                        }
                        break;
                    }
                }
            }
        } else {
            tgBeanList=new ArrayList<>();
            for (String string2 : mOptions1Items) {
                TgBean bean=new TgBean();
                bean.setData(string2);
                tgBeanList.add(bean);
            }
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getActivity(),LinearLayoutManager.VERTICAL,false));

        TgAdapter adapter=new TgAdapter();
        recyclerView.setAdapter(adapter);
        LogUtil.e("托管样式:"+GsonTools.createGsonString(tgBeanList));
        // struct 2 shows the second-level rows; any other value shows the first level.
        if (struct==2){
            adapter.setLists(tgBeanList2,null);
        }else {
            adapter.setLists(tgBeanList,null);
        }
        adapter.setPayClick(new MyClickListener<TgBean>() {
            @Override
            public void onClick(TgBean pay, int options111) {
                LogUtil.e("托管样式:"+pay.getData());
                // Dismissing first lets a follow-up popup opened below take over window without
                // leaving the old one on screen.
                window.dismiss();
                backgroundAlpha(1f);
                // Index 0 maps to order type 1 and every other index to 2.
                if ("ordertype".equals(type)) {
                    orderType = options111 == 0 ? 1 : 2;
                    view.showareaRelease();
                } else if ("duan/cang".equals(type)) {
                    duancang = options111;
                    view.setOptionsValues(options111,0, type);
                } else if ("lol".equals(type) || "hpjy".equals(type) || "cfhx".equals(type)) {
                    // These three types send a plain pick straight back to the view's left-side
                    // field.
                    view.setleftviewData(pay.getData());
                } else if ("lol_d".equals(type)) {
                    olddw = pay.getData();
                    ArrayList<String>list=new ArrayList<>();
                    list.addAll(needsWheeldatas);
                    showPopDialog(list,"需要打的场次","lol_d_c",gameid,tierList,mOptions2Items,false,-1);
                }else if ("lol_d_c".equals(type)) {
                    view.selectzl(olddw + " 定位赛 "+pay.getData(), type);
                } else if ("needcang".equals(type)) {
                    String sp = " ";
                    if (gameid.equals(GAME_ID_100)) {
                        sp = "";
                    }
                    // Only this exact start value collapses to "大师 陪练" plus the count; for game
                    // 100 the tier and value are otherwise joined without a space.
                    if (startareaEntity.getValue().equals("大师（包含大师")) {
                        view.selectCang("大师 陪练"+needsWheeldatas.get(options111));
                    } else
                        view.selectCang(startareaEntity.getServerName() + sp + startareaEntity.getValue() + " 陪练" + needsWheeldatas.get(options111));
                }else if ("lol2".equals(type)) {
                    // The row index serves as the count, which holds because screenings2 lists
                    // "0场" then "1场".
                    winnerNum = options111+"";
                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_65");
                    ArrayList<String>list=new ArrayList<>();
                    list.addAll(screenings2);
                    showPopDialog(list,"当前负场","lol2_1",gameid,tierList,mOptions2Items,false,-1);
                } else if ("lol2_1".equals(type)) {
                    // endareaEntity here is the next tier set up in the current-tier callback,
                    // e.g. next tier X with value "4" and picks 1 then 0 give the target
                    // "X4晋级赛已1胜0负".
                    String star = startareaEntity.getServerName() + startareaEntity.getValue();
                    String target =  endareaEntity.getServerName() + endareaEntity.getValue()+"晋级赛已"+winnerNum+"胜"+options111 +"负";
                    view.selectzl(star, target, type,"");
                } else if ("lol3".equals(type)) {

                    // A struct 1 click stores the chosen tier and reopens the same popup at struct
                    // 2; a struct 2 click looks up the level by index in that stored tier, using
                    // an empty level name when it has none, and opens the match-count step.
                    if (b&&struct==1) {//二级属性
                        tierListBean2 = tierList.get(options111);
                        showPopDialog(mOptions1Items,"上赛季段位","lol3",gameid,tierList,mOptions2Items,true,2);

                    }else {
                        LogUtil.e("托管样式55:~~"+options111+"~~"+GsonTools.createGsonString(tierList));
                        String sssss=tierListBean2.getLevelList() != null && tierListBean2.getLevelList().size() > 0
                                ? tierListBean2.getLevelList().get(options111).getLevelName() : "";
                        olddw = tierListBean2.getTierName()+ sssss;
                        ArrayList<String>list=new ArrayList<>();
                        list.addAll(needsWheeldatas);
                        showPopDialog(list,"需要打的场次","lol3_1",gameid,tierList,mOptions2Items,false,-1);

                    }
                } else if ("lol3_1".equals(type)) {
                    LogUtil.e("托管样式66:"+options111+","+olddw);
                    // mOptions1Items here is the needsWheeldatas copy passed in by the previous
                    // step.
                    view.selectzl(olddw + " 定位赛" + mOptions1Items.get(options111), type);
                } else if (type.contains("loljcc")) {

                    if ("loljcc_p".equals(type)){
                        // The chosen mode is kept for the final summary, and the current-tier
                        // popup opens next with the same type.
                        jccgameType = gameModejccDatas.get(options111);
                        initduanCurrentReleaseScreenPopup(tierList, gameid, "当前段位", type);
                    }else if ("loljcc_d".equals(type)){
                        LogUtil.e("托管样式loljcc_d");
                        jccgameType = gameModejccDatas.get(options111);

                        ArrayList<String>list=new ArrayList<>();
                        list.addAll(lastjccWheeldatas);
                        // Appending _next chains the last-season step onto this popup.
                        showPopDialog(list,"上赛季段位",type + "_next", gameid,tierList,mOptions2Items,false,-1);
                    }else if ("loljcc_d_next".equals(type)){
                        olddw = mOptions1Items.get(options111);
                        LogUtil.e("托管样式loljcc_d_next");

                        ArrayList<String>list=new ArrayList<>();
                        list.addAll(needsWheeldatas2);
                        showPopDialog(list,"需要打的场次","loljcc_cc",gameid,tierList,mOptions2Items,false,-1);
                    }else if ("loljcc_cc".equals(type)){
                        // Final loljcc summary: mode, last-season tier, then match count, e.g.
                        // mode M, tier 黄金 and 3场 give "M 黄金 定位赛 3场".
                        String dw =jccgameType+" "+olddw+" 定位赛 "+mOptions1Items.get(options111);
                        view.selectzl(dw, type);
                    }
                }else if ("ydzy2".equals(type)) {
                    LogUtil.e("托管样式ydzy2");
                    // Same two-level flow as lol3, but the last step offers the five-entry match
                    // list.
                    if (b&&struct==1) {//二级属性
                        tierListBean2 = tierList.get(options111);
                        showPopDialog(mOptions1Items,"上赛季段位","ydzy2",gameid,tierList,mOptions2Items,true,2);

                    }else {
                        String sssss=tierListBean2.getLevelList() != null && tierListBean2.getLevelList().size() > 0
                                ? tierListBean2.getLevelList().get(options111).getLevelName() : "";
                        olddw = tierListBean2.getTierName()+ sssss;
                        ArrayList<String>list=new ArrayList<>();
                        list.addAll(needsWheeldatas2);
                        showPopDialog(list,"需要打的场次","ydzy2_1",gameid,tierList,mOptions2Items,false,-1);

                    }
                }else if ("ydzy2_1".equals(type)) {
                    view.selectzl(olddw + " 定位赛" + mOptions1Items.get(options111), type);
                }
                else {
                    // Any type without a branch here reports the picked index to the view with a
                    // level of 0.
                    LogUtil.e("托管样式66");
                    view.setOptionsValues(options111,0, type);
                }
            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });


    }
    /**
     * Changes the alpha of the whole activity window, not the popup's, and sets FLAG_DIM_BEHIND on
     * it.
     */
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = view.getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        view.getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        view.getActivity().getWindow().setAttributes(lp);
    }

    /**
     * 当前段位选择
     */
    public void initduanCurrentReleaseScreenPopup(List<GameTierBean.TierListBean> currentDuanTierList, String gameID, String s1, final String type) {
        // Opens the current-tier popup. Target positions are reset first so compareDuan and the
        // next target popup do not start from an earlier target; a null tier list opens nothing.
        if (currentDuanTierList == null)
            return;
        selectTargetDuanLeftPos = 0;
        selectTargetDuanRihtPos = 0;
        selectTargetDuanRihtItemPos = -1;
        ReleaseScreenPopup.MyAreaClickListener areaClick=new ReleaseScreenPopup.MyAreaClickListener<AreaEntity>() {
            @Override
            public void onClick(AreaEntity areaEntity2, String serverName,  final int arr1, final int arr2, final int arr3) {

                // The popup reports "tier/level", e.g. "钻石/3" sets serverName 钻石 and value 3. A
                // string without a slash shows a toast and keeps the previous start entity.
                String[] temp=serverName.split("/");
                if(temp.length<=1){
                    ToastUtils.showLong("数据异常请重试");
                    return;
                }
                areaEntity2.setValue(temp[1]);
                areaEntity2.setServerName(temp[0]);
                LogUtil.e("托管英雄联盟:"+areaEntity2.toString());
                startareaEntity = areaEntity2;
                // These positions are what compareDuan later checks the target pick against.
                selectCurrentDuanLeftPos = arr1;
                selectCurrentDuanRihtPos = arr2;
                selectCurrentDuanRihtItemPos = arr3;
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_76");


                // Routing after the current pick: wzry3 asks for scores, lol2 derives the target
                // itself, a title ending in 等级 or any remaining type opens the target popup, and
                // an order of type 2 with duancang 1 (or type lol_p_d) asks for a match count
                // instead.
                if ("wzry3".equals(type)) {
                    TrurwEditDialog.create("请输入当前战力,限1-20000", "请输入目标战力","当前战力","目标战力", "wzry3").setmChooseListener(mychooseclick)
                            .show(view.getChildFragmentManager(), "wzry3");
                    return;
                } else if ("lol2".equals(type)) {
                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_64");
                    // The last tier in the list has no next tier, so no promotion series can be
                    // built from it.
                    if (currentDuanTierList.size() == (arr1 + 1)) {
                        ToastUtils.showLong("当前段位没有晋级赛！");
                        return;
                    }
                    // The target is the next tier in the list; its value is "4", except for 大师,
                    // whose value stays empty.
                    endareaEntity = new AreaEntity("", startareaEntity.getZoneServerID(), currentDuanTierList.get(arr1 + 1).getTierName(), "", 0,0,0);
                    if ("大师".equals(endareaEntity.getServerName())) {
                        endareaEntity.setValue("");
                    } else {
                        endareaEntity.setValue("4");
                    }
                    // The win count is asked next with type lol2, so showPopDialog's lol2 branch
                    // continues the chain.
                    initOptionPicker(null, screenings2, null, null, 0, -1, type, "当前胜场", gameID);
                    return;
                } else if (s1.endsWith("等级")) {
                    nexduanCurrentReleaseScreenPopup(currentDuanTierList, gameID, "目标等级", type);

                } else if (orderType == 2 && (duancang == 1 || type.equals("lol_p_d"))) {
                    initOptionPicker(null, needsWheeldatas, null, null, 0, -1, "needcang", "需要打的场次", gameID);
                } else {
                    nexduanCurrentReleaseScreenPopup(currentDuanTierList, gameID, "目标段位", type);
                }
            }
        };

            ReleaseScreenPopup releaseScreenPopup = ReleaseScreenPopup.creat();
            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_60");
            LogUtil.e("view.getId():"+ view.getId());
            // The popup starts at positions 0, 0, -1 rather than at the previous current pick; the
            // last argument is 1 only for lolsy_x. modifyCutlist may rewrite the list in place
            // before it is shown.
            releaseScreenPopup.setDuanPopData(3, gameID, modifyCutlist(currentDuanTierList,type), 0, 0, -1, "",0,0,type.equals("lolsy_x")?1:0);

            releaseScreenPopup.setAreaOnClick(areaClick);
            releaseScreenPopup.show(view.getChildFragmentManager(), "");
    }
    
    /**
     * 给传说/传奇段位补上一个同名等级
     */
   public List<GameTierBean.TierListBean> modifyCutlist(List<GameTierBean.TierListBean> currentDuanTierList, String type) {
    	// For types containing lolsy_p or lolsy_x, or equal to loljcc or cfhx, each tier named 传说
    	// (lolsy_x) or 传奇 (the rest) has its level list replaced by one level of the same name.
    	// The passed list is changed in place and returned; other types get it back untouched. It
    	// also loads TargetDuanTierList, which later target popups read.
    	if(type.contains("lolsy_p")||type.contains("lolsy_x")||type.equals("loljcc")||type.equals("cfhx")){
    		// An empty list returns early, before the target list is loaded.
    		if (currentDuanTierList.size() == 0)
       	         return currentDuanTierList;
       		else
       		    setTargetDuanTierList(currentDuanTierList,type);
	       	for (GameTierBean.TierListBean arearank : currentDuanTierList) {
	       		String arn="";
	       		if(type.equals("lolsy_x")){
	       			arn="传说";
	       		}else{
	       			arn="传奇";
	       		}
	            if (arearank.getTierName().equals(arn)) {
	            	List<GameTierBean.TierListBean.LevelListBean> subDatas = new ArrayList<>();
	                GameTierBean.TierListBean.LevelListBean arearankDetails=new GameTierBean.TierListBean.LevelListBean();
	                arearankDetails.setLevelName(arn);
	                subDatas.add(arearankDetails);
	                arearank.setLevelList(subDatas);
	            }
	       	}
    	}
       		
       	return currentDuanTierList;
    }

    /**
     * Reads the cached tier JSON and keeps the first entry whose game ID matches the type (1560
     * for lolsy_p, 1561 for lolsy_x, 133 for cfhx); other types or no match leave
     * TargetDuanTierList as it was, and a parse failure is printed and ignored.
     */
    private void setTargetDuanTierList(List<GameTierBean.TierListBean> currentDuanTierList, String type) {
    	String str = SPHelper.getFixedString(MyApplication.getInstance(), CommonCode.T_GameTierlist, "");
        try {
            for (GameTierBean bean : GsonTools.fromJsonArray(str, GameTierBean.class)) {
                if (type.equals("lolsy_p")) {
                    if (1560 == bean.getGameID()) {
                        TargetDuanTierList = bean.getTierList();
                        return;
                    }
                } else if (type.equals("lolsy_x")) {
                    if (1561 == bean.getGameID()) {
                        TargetDuanTierList = bean.getTierList();
                        return;
                    }
                } else if (type.equals("cfhx")) {
                    if (133 == bean.getGameID()) {
                        TargetDuanTierList = bean.getTierList();
                        return;
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    	
	}

/**
 * 过滤掉 0星、0钻 等级
 */
   public List<GameTierBean.TierListBean> wzlist(List<GameTierBean.TierListBean> list,String modefi) {
	   // For the listed types returns new tier objects holding only the tier name and the levels
	   // not named 0星 or 0钻, e.g. [0星, 1星, 2星] becomes [1星, 2星]; the level objects themselves are
	   // shared with the input. Other types get the input list back.
	   if ("wzry3".equals(modefi)||"wzry1".equals(modefi)||"lolsy_p".equals(modefi)||"lolsy_x".equals(modefi)||"cfhx".equals(modefi)) {
		   List<GameTierBean.TierListBean> parent=new ArrayList<>();
		   if (list.size()==0) {
			   return parent;
		}else{
			for (int i = 0; i < list.size(); i++) {
				GameTierBean.TierListBean bean=list.get(i);
				GameTierBean.TierListBean myitem=new GameTierBean.TierListBean();
				myitem.setTierName(bean.getTierName());
				List<GameTierBean.TierListBean.LevelListBean> mchild=bean.getLevelList();
				List<GameTierBean.TierListBean.LevelListBean> myjsonArray=new ArrayList<>();
				for (int j = 0; j < mchild.size(); j++) {
					GameTierBean.TierListBean.LevelListBean myson=mchild.get(j);
					if (!myson.getLevelName().equals("0星")&&!myson.getLevelName().equals("0钻")) {
						myjsonArray.add(myson);
					}
				}
				myitem.setLevelList(myjsonArray);
				parent.add(myitem);
			}
			return parent;
		}
		
	}
   return list;	
	}



    /**
     * Opens the target-tier popup. Games 133 and 156 use TargetDuanTierList, loaded earlier by
     * modifyCutlist, instead of the passed list, and the popup is given the previous target
     * positions plus the current tier and item positions.
     */
    private void nexduanCurrentReleaseScreenPopup(List<GameTierBean.TierListBean> currentDuanTierList, String gameID, String s1, final String type) {
        if (currentDuanTierList == null)
            return;
        ReleaseScreenPopup releaseScreenPopup = ReleaseScreenPopup.creat();
        MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_61");
       boolean hasdata=gameID.equals(GAME_ID_133)||gameID.equals(GAME_ID_156);
        List<GameTierBean.TierListBean>dsds=hasdata ?TargetDuanTierList:currentDuanTierList;
        releaseScreenPopup.setDuanPopData(4, gameID,wzlist(dsds,type),
                selectTargetDuanLeftPos, selectTargetDuanRihtPos,
                selectTargetDuanRihtItemPos, "", selectCurrentDuanLeftPos, selectCurrentDuanRihtItemPos,type.equals("lolsy_x")?1:0
                );
        releaseScreenPopup.setAreaOnClick(new ReleaseScreenPopup.MyAreaClickListener<AreaEntity>() {
            @Override
            public void onClick(AreaEntity areaEntity2, String serverName,  final int arr1, final int arr2, final int arr3) {
                // Same "tier/level" split as the current popup; the target positions and entity
                // are stored before compareDuan runs, so a rejected target still replaces them.
                String[] temp=serverName.split("/");
                if(temp.length<=1){
                    ToastUtils.showLong("数据异常请重试");
                    return;
                }
                areaEntity2.setValue(temp[1]);
                areaEntity2.setServerName(temp[0]);
                selectTargetDuanLeftPos = arr1;
                selectTargetDuanRihtPos = arr2;
                selectTargetDuanRihtItemPos = arr3;
                endareaEntity = areaEntity2;
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_77");
                // A target below the current pick shows a toast and stops here; the next dialog
                // opens only for an accepted range.
                if (!compareDuan("", "", 1, gameID)) {
                    return;
                }
                if ("loljcc_p".equals(type)){
                    // Only when both tiers are 大师 does the target's points change the dialog's
                    // third argument: above 100 up to 1000 gives 3, above 1000 gives 4, anything
                    // else (including an empty value) gives 2.
                    int xingdou = 2;
                    if (endareaEntity.getServerName().equals("大师")&&startareaEntity.getServerName().equals("大师")) {
                    if ("".equals(endareaEntity.getValue()))
                        xingdou = 2;
                    else {
                        int need = Integer.parseInt(endareaEntity.getValue());
                        if (need>100&&need<=1000){
                            xingdou = 3;
                        }else if (need>1000){
                            xingdou = 4;
                        }else
                            xingdou = 2;
                    }
                }
                    TrurwOneEditDialog.create("当前胜点", 0, xingdou, "loljcc_p", "请输入当前胜点")
                            .setmChooseListener(oneInputclick)
                            .show(view.getChildFragmentManager(), "loljcc_p");
                } else
                if ("lol1".equals(type)) {
                    // A 大师 start opens the dialog with a different third argument and hint than
                    // the 0-99 case.
                    int something = 2;
                    if (!startareaEntity.getServerName().contains("大师")) {
                        something = 2;
                        TrurwOneEditDialog.create("当前胜点", 0, something, "lol1", "请输入0-99")
                                .setmChooseListener(oneInputclick)
                                .show(view.getChildFragmentManager(), "lol1");
                    } else {
                        something = 3;
                        TrurwOneEditDialog.create("当前胜点", 0, something, "lol1", "请输入当前胜点")
                                .setmChooseListener(oneInputclick)
                                .show(view.getChildFragmentManager(), "lol1");
                    }
                }  else if ("lolsy_p".equals(type)) {
                    // lolsy_p reports the range directly, with spaces between tier and value,
                    // without asking for points here.
                    String star="";
                    String target="";
                    star=startareaEntity.getServerName();
                    target=endareaEntity.getServerName();
                    view.selectzl(star+" "+startareaEntity.getValue(), target+" "+endareaEntity.getValue(), type, "");
                }  else if ("lolsy_x".equals(type)) {
                    TrurwOneEditDialog.create("当前分数", 0, 4, "lolsy_x", "请输入当前分数")
                            .setmChooseListener(oneInputclick)
                            .show(view.getChildFragmentManager(), "lolsy_x");
                }else if ("hpjy".equals(type)){
                    TrurwOneEditDialog.create("当前分数", 0, 4, "hpjy", "请输入当前分数")
                            .setmChooseListener(oneInputclick)
                            .show(view.getChildFragmentManager(), "hpjy");
                }else if ("ydzy".equals(type)){
                    int xingdou = 2;
                    String inputHint = "请输入0-99";
                    if (startareaEntity.getServerName().contains("大师")) {
                            xingdou = 4;
                            inputHint = "请输入当前胜点";
                    }else {
                        xingdou = 2;
                    }
                    TrurwOneEditDialog.create("当前胜点", 0, xingdou, "ydzy", inputHint)
                            .setmChooseListener(oneInputclick)
                            .show(view.getChildFragmentManager(), "ydzy");
                }
                else if ("cfhx".equals(type)){
                    TrurwOneEditDialog.create("当前分数", 0, 4, "cfhx", "请输入当前分数")
                            .setmChooseListener(oneInputclick)
                            .show(view.getChildFragmentManager(), "cfhx");
                }
                else if ("mshjf".equals(type)){
                    // mshjf uses only the value parts of both picks.
                    view.selectzl(startareaEntity.getValue(), endareaEntity.getValue(), type, "");
                } else if ("wzry1".equals(type)) {
                    view.selectzl(startareaEntity.getServerName()+" "+startareaEntity.getValue(), endareaEntity.getServerName()+" "+endareaEntity.getValue(), type, "");
                } else
                    if ("qqfcsy".equals(type)) {
                        // A 车神 start needs a score typed in and stops here; other starts report at
                        // once, adding 分 to a 车神 target.
                        String star=startareaEntity.getServerName();
                        if (startareaEntity.getServerName().contains("车神")){
                            TrurwOneEditDialog.create("当前分数", 0, 4, "qqfcsy", "请输入当前分数")
                                    .setmChooseListener(oneInputclick)
                                    .show(view.getChildFragmentManager(), "qqfcsy");
                            return;
                        }
                        String target=endareaEntity.getServerName()+endareaEntity.getValue();
                        if (target.contains("车神")){
                            target=target+"分";
                        }

                        view.selectzl(star+startareaEntity.getValue(), target, type, "");
                    }else if ("hyrz".equals(type)){
                    TrurwOneEditDialog.create("当前分数", 0, 4, "hyrz", "请输入当前分数")
                            .setmChooseListener(oneInputclick)
                            .show(view.getChildFragmentManager(), "hyrz");


                } else {

                    // Default: tier and value joined without a space on each side.
                    view.selectzl(startareaEntity.getServerName()+startareaEntity.getValue(), endareaEntity.getServerName()+endareaEntity.getValue(), type,"");
                }
            }
        });
        releaseScreenPopup.show(view.getChildFragmentManager(), "");
        
    }

/**
 * Standalone two-field level dialog: both levels must be 1-150 and the result is reported as "宝典
 * n1级-n2级", e.g. 10 and 30 give "宝典 10级-30级". The dialog tag is also the tag reported to the view.
 */
public void initTrurwEditDialog(String type) {
    TrurwEditDialog.create("请输入当前等级","请输入目标等级", "当前等级","目标等级", type).setmChooseListener((dialog, sou, n1, n2, tag) -> {
            if (Integer.parseInt(n1)<1||Integer.parseInt(n1)>150){
                ToastUtils.showLong("当前等级必须在1-150之间");
                return;
            }
            if (Integer.parseInt(n2)<1||Integer.parseInt(n2)>150) {
                ToastUtils.showLong("目标等级必须在1-150之间");
                return;
            }
            dialog.dismiss();
            String mode = "宝典 ";
            String grade = n1+"级-"+n2+"级";
            view.selectGrade(mode+grade, tag);
}).show(view.getChildFragmentManager(), type);
}

    /**
     * Orders picks by tier column, then level column, then item, and returns false with a toast
     * when the target comes before the current pick. An equal item is accepted for games 107 and
     * 156 but rejected for others, e.g. current (2,1,3) and target (2,1,3) pass for 107 and fail
     * for 100; target (1,0,0) fails for all. Only pos 1 runs the check.
     */
    private boolean compareDuan(String type, String str, int pos, String gameID) {
        String promp="";
        if (gameID.equals(GAME_ID_101)) {
            promp="目标等级不能低于当前等级";
        }else {
            promp="目标段位不能低于当前段位";
        }
        if (pos == 1) {
            if (selectCurrentDuanLeftPos > selectTargetDuanLeftPos) {
                ToastUtils.showShort(promp);
                return false;
            } else if (selectCurrentDuanLeftPos == selectTargetDuanLeftPos) {
                if (selectCurrentDuanRihtPos > selectTargetDuanRihtPos) {
                    ToastUtils.showShort(promp);
                    return false;
                } else if ((selectCurrentDuanRihtPos == selectTargetDuanRihtPos)
                        && (gameID.equals(GAME_ID_107)||gameID.equals(GAME_ID_156)?selectCurrentDuanRihtItemPos > selectTargetDuanRihtItemPos:selectCurrentDuanRihtItemPos >= selectTargetDuanRihtItemPos)) {
                    ToastUtils.showShort(promp);
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 按游戏弹出角色信息的输入或选择
     */
    public void setjsInfo(String gameid, String jsstr,String rwstr) {
    	// Clears the pending peak score so a value from an abandoned wzry3_2 dialog cannot be
    	// committed later.
    	zldfsfens_c = "";
        // Game 110 ranked asks for a free-text count, game 107 asks for levels, games 100, 138 and
        // 239 pick a pass option, and other IDs do nothing.
        if ("110".equals(gameid)) {
            if ("排位赛".equals(jsstr)) {
                TrurwOneEditDialog.create("忍者数量", 1, 14, "syrzsm", "请输入忍者数量，例：3s3a")
                        .setmChooseListener(oneInputclick)
                        .show(view.getChildFragmentManager(), "rzsum");
            }
        } else if ("107".equals(gameid)) {
            if ("排位赛".equals(jsstr)) {
                //铭文
                TrurwOneEditDialog.create("铭文等级", 0, 3, "wzry1", "请输入铭文等级1-150")
                        .setmChooseListener(oneInputclick)
                        .show(view.getChildFragmentManager(), "wzry1");
            } else if ("巅峰赛".equals(jsstr)) {
                TrurwOneEditDialog.create("铭文等级", 0, 3, "wzry1", "请输入铭文等级1-150")
                .setmChooseListener(oneInputclick)
                .show(view.getChildFragmentManager(), "wzry1");
            } else {
                // For game 107 outside 排位赛 and 巅峰赛 a task text is needed first; a 王者 task asks for
                // a peak score before the level (wzry3_2 then wzry3_1), others ask only for the
                // level.
                if("".equals(rwstr)){
                    ToastUtils.showLong("请先选择订单任务!");
                    return;
                }
                if (rwstr.contains("王者")) {
                    TrurwOneEditDialog.create("巅峰赛分数", 0, 5, "wzry3_2", "请输入巅峰赛分数")
                            .setmChooseListener(oneInputclick)
                            .show(view.getChildFragmentManager(), "wzry3_2");
                } else
                    TrurwOneEditDialog.create("铭文等级", 0, 3, "wzry3_1", "请输入铭文等级1-150")
                            .setmChooseListener(oneInputclick)
                            .show(view.getChildFragmentManager(), "wzry3_1");
            }
        } else if ("100".equals(gameid)) {
                initOptionPicker(null,tongxlistdata, null, null,0,-1,"lol_tx", "通行证", gameid);
        }else if ("138".equals(gameid)) {
            initOptionPicker(null,tongxlistdata, null, null,0,-1,"lol_tx", "通行证", gameid);
        }else if ("239".equals(gameid)) {
            initOptionPicker(null,tongxlistdata, null, null,0,-1,"jcc_tx", "通行证", gameid);
        }
    }

	/**
	 * 按游戏选择英雄或排位类型
	 */
    public void setleftview(String gameID) {
        // Game 107 loads heroes over the network; 100, 124 and 133 pick a ranked type from a local
        // list; other IDs do nothing.
        if (gameID.equals(GAME_ID_107)) {
            GetHeroDatas(gameID);
        }else if (gameID.equals(GAME_ID_100)) {
            showpwType(gameID,"lol");
        }else if (gameID.equals(GAME_ID_124)) {
            showpwType(gameID,"hpjy");
        }else if (gameID.equals(GAME_ID_133)) {
            showpwType(gameID,"cfhx");
        }
    }

    private void showpwType(String gameID,String spe_minde) {
        // The type string doubles as the popup type, so the pick comes back to the view through
        // the lol/hpjy/cfhx branch of showPopDialog.
        List<String> typelist=null;
        if (gameID.equals(GAME_ID_100)) {
            typelist = Arrays.asList(new String[]{"单双排", "灵活组排"});
        }else if (gameID.equals(GAME_ID_124)) {
            typelist = Arrays.asList(new String[]{"第一人称单排", "第一人称双排", "第一人称四排",
                    "第三人称单排","第三人称双排","第三人称四排"
            });
        }else if (gameID.equals(GAME_ID_133)) {
            typelist = Arrays.asList(new String[]{"自由排位", "职业排位"});
        }
        MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_66");
        initOptionPicker(null, typelist, null, null, 0, -1, spe_minde, "选择排位类型", gameID);
    }

    /*
    判断选择订单类型 代练 陪练
     */
    public void showordertype(String gameID, String type) {
        // orderType is reset before the choice, so games without the choice always proceed as type
        // 1.
        orderType = 1;
        if (gameID.equals(GAME_ID_100) || gameID.equals(GAME_ID_107)) {
            List<String> typelist = Arrays.asList(new String[]{"代练","陪练"});
            initOptionPicker(null, typelist, null, null, 0, -1, type, "选择订单类型", gameID);
        } else {
                view.showareaRelease();
        }
    }

    /**
     * 陪练类型
     */
    public void showduancang(String gameID, String type) {
        // Game 100 offers 场次/定位赛, every other game 段位/场次; the popup's type string decides which
        // showPopDialog branch stores the pick.
        List<String> typelist;
        if (gameID.equals(GAME_ID_100)) {
            typelist = Arrays.asList(new String[]{"场次", "定位赛"});
        }else {
            typelist = Arrays.asList(new String[]{"段位", "场次"});
        }

            initOptionPicker(null, typelist, null, null, 0, -1, type, "选择陪练类型", gameID);
    }

    /**
     * 此算法验证 当前分数区间
     */
    private String setHyGamenHint(int inscriptionNum, String star, String proportion) {
        // Builds an upper bound of step × 100 plus a tier base, where step is the number in
        // proportion with 阶 removed, and lets setHuoyingHint accept the 100 scores ending at it.
        // E.g. 中忍 with "2阶" gives 2 × 100 + 1199 = 1399, accepting 1300-1399. For 超影 the
        // proportion itself is the upper bound and 2400 the lower.
        int grdate = 0;
        int oprtion;
        // A literal 超影 step counts as -1, lowering the bound by 100.
        if (proportion.equals("超影")) {
            oprtion = -1;
        } else {
            oprtion = Integer.parseInt(proportion.replace("阶", ""));
        }

        if (star.contains("见习")) {
            grdate = oprtion * 100 + 599;
        } else if (star.contains("下忍")) {
            grdate = oprtion * 100 + 899;
        } else if (star.contains("中忍")) {
            grdate = oprtion * 100 + 1199;
        } else if (star.contains("上忍")) {
            grdate = oprtion * 100 + 1499;
        } else if (star.contains("暗部")) {
            grdate = oprtion * 100 + 1799;
        } else if (star.contains("影级")) {
            grdate = oprtion * 100 + 2099;
        } else if (star.contains("超影")) {//超影
            int CurValue = Integer.parseInt(proportion);
            if (inscriptionNum <= CurValue && inscriptionNum >= 2400) {
                return "";
            }
            return "您填写的分数与段位不符，" + star + proportion + "分数区间在" + 2400 + "-" + CurValue + "分，请正确填写";
        } else {
            // Unknown tier names leave the bound at 0, so only -99 to 0 would pass.
            grdate = 0;
        }
        LogUtil.e("ContrastGrade=" + grdate);
        return setHuoyingHint(star + proportion, inscriptionNum, grdate);
    }

    /**
     * 根据区间位置提示 单位分
     *
     * @param vessel 段位名称, stardust 输入分数, regulation 区间上限
     */
    private String setHuoyingHint(String vessel, int stardust, int regulation) {
        // Accepts stardust from regulation - 99 to regulation inclusive and returns ""; outside
        // that range it returns the message the caller shows.
        int last = regulation - 99;
        String Value = "";
        if (stardust > regulation || stardust < (last)) {
            Value = last + "-" + regulation;
            String hint = "您填写的分数与段位不符，" + vessel + "分数区间在" + Value + "分，请正确填写";
            LogUtil.e("hint = " + hint);
            return hint;
        }
        return "";
    }

    /**
     * Only type2 wzry2 opens a dialog; the first argument is not read.
     */
    public void inputbranch(String type, String type2) {
        if ("wzry2".equals(type2)) {
            TrurwEditDialog.create("请输入当前分数,限1000-3000", "请输入目标分数", "当前分数", "目标分数", "wzry2").setmChooseListener(mychooseclick)
                    .show(view.getChildFragmentManager(), "wzry2");

        } 
    }

    /**
     * 获取默认上赛季段位列表
     */
    private List<GameTierBean.TierListBean> GetLastSeasonTierList() {
        // Expands each name in lastSeasonWheeldatas into a tier; 新号, 大师, 宗师 and 王者 get an empty
        // level list, the others get levels "4" down to "1" in that order, so level index 0 is
        // "4".
        List<GameTierBean.TierListBean> datas = new ArrayList<>();
        for (String string : lastSeasonWheeldatas) {
            GameTierBean.TierListBean list = new GameTierBean.TierListBean();
            List<GameTierBean.TierListBean.LevelListBean> listData = new ArrayList<>();
            list.setTierName(string);
            if (!string.equals("新号") && !string.equals("大师") && !string.equals("宗师")
                    && !string.equals("王者")) {
                for (int i1 = 4; i1 > 0; i1--) {
                    GameTierBean.TierListBean.LevelListBean lis = new GameTierBean.TierListBean.LevelListBean();
                    lis.setLevelName(i1 + "");
                    listData.add(lis);
                }
            }
            list.setLevelList(listData);
            datas.add(list);
        }
        return datas;
    }

    /**
     * Checks a string shaped first&second&third: the first number must lie between the third and
     * the second inclusive, e.g. "1500&1999&1000" passes and "2100&1999&1000" shows a toast naming
     * 1000-1999. A string without & is accepted.
     */
    private boolean setCFHint(String proportion, String s1) {
        if (s1.contains("&")) {
            String[] v = s1.split("&");
            int s = Integer.parseInt(v[0]);
            int end = Integer.parseInt(v[1]);
            int code = Integer.parseInt(v[2]);

            String Value = "";
            Value = code + "-" + end;
            if (s > end || s < code) {

                ToastUtils.showShort("您填写的分数与段位不符，" + proportion + "分数区间在" + Value + "分，请正确填写");
                return false;
            }
        }
        return true;
    }

    private boolean setCJGamenHint(String typeN, String star, String proportion) {
        // code is the number after the first two characters of a 王牌 or 战神 target, e.g. "王牌5000"
        // gives 5000.
        int code = 0;
        if (proportion.contains("王牌") || proportion.contains("战神")) {
            code = Integer.parseInt(proportion.substring(2, proportion.length()));
        }

        // An empty input skips every check and passes. Lower tiers call setCjHint with an upper
        // bound of (current item position + 1) × 100 plus a tier base, so the result depends on
        // selectCurrentDuanRihtItemPos; e.g. 白银 at item 2 gives 3 × 100 + 1700 = 2000, accepting
        // 1900-2000.
        if (!TextUtils.isEmpty(typeN)) {
            int n = Integer.parseInt(typeN);
            if (star.contains("青铜")) {
                if (!setCjHint(n, (selectCurrentDuanRihtItemPos + 1) * 100 + 1200, star)) {
                    return false;
                }
            } else if (star.contains("白银")) {
                if (!setCjHint(n, (selectCurrentDuanRihtItemPos + 1) * 100 + 1700, star)) {
                    return false;
                }
            } else if (star.contains("黄金")) {
                if (!setCjHint(n, (selectCurrentDuanRihtItemPos + 1) * 100 + 2200, star)) {
                    return false;
                }
            } else if (star.contains("白金") || star.contains("铂金")) {
                if (!setCjHint(n, (selectCurrentDuanRihtItemPos + 1) * 100 + 2700, star)) {
                    return false;
                }
            } else if (star.contains("星钻")) {
                int XzH = (selectCurrentDuanRihtItemPos + 1) * 100 + 3200;
                if (n > XzH || n < (XzH - 100)) {

                    hint = "您填写的分数与段位不符，" + star + "分数区间在" + (XzH - 100) + "-" + XzH + "分，请正确填写";
                    return false;
                }
            } else if (star.contains("皇冠")) {

                int HgH = (selectCurrentDuanRihtItemPos + 1) * 100 + 3700;
                if (n > HgH || n < (HgH - 100)) {
                    hint = "您填写的分数与段位不符，" + star + "分数区间在" + (HgH - 100) + "-" + HgH + "分，请正确填写";
                    return false;
                }
            } else if (star.contains("王牌") || star.contains("战神")) {

                // A 王牌 or 战神 start must be at least 4200 and below the target's number; an equal
                // value gets its own message.
                if (n == code) {
                    hint = "您填写的分数与目标段位相同，请正确填写";
                    return false;
                } else if (n >= code || n < 4200) {
                    hint = "您填写的分数与段位不符，" + star + "分数区间在4200-" + code + "分，请正确填写";
                    return false;
                }
            }
        }

        hint = "";
        return true;
    }

    /**
     * 校验分数是否在 (s - 100) 到 s 之间
     *
     * @param n 输入分数, s 区间上限
     */
    private boolean setCjHint(int n, int s, String star) {
        // Inclusive range: n from s - 100 to s passes and clears hint; anything else stores the
        // message in hint for the caller to show.
        if (n > s || n < (s - 100)) {
            hint = "您填写的分数与段位不符，" + star + "分数区间在" + (s - 100) + "-" + s + "分，请正确填写";
            return false;
        }
        hint = "";
        return true;
    }
	/**
	 * 英雄数据
	 */
	public void GetHeroDatas(String gameid) {
		// Shows a loading dialog, then requests revision/GameHeroes with the game ID and the
		// current time in seconds; GetHttp's callbacks close the loading.
		Util.showDialog(view.getChildFragmentManager());
		String str = "GameHeroes";
		str = "revision/" + str;
		String[] keys = new String[]{"GameID", "TimeStamp"};
		List<String> values = new ArrayList<>();
		values.add(gameid);
		values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
		GetHttp(str, keys, values);
	}

	private void GetHttp(String str, String[] key, List<String> value) {
		// The request is bound to the fragment's DESTROY event. Only return code 1 with a
		// non-empty result updates heroList and opens the hero popup; other responses end silently
		// once the loading closes.
		io.dcloud.H514D19D6.http.Observable.getInstance().GetHttp(str, key, value)
				.compose(view.bindUntilEvent(FragmentEvent.DESTROY))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<String>() {
					@Override
					public void onSubscribe(Disposable d) {
					}

					@Override
					public void onNext(String stringResponseInfo) {
						if (!TextUtils.isEmpty(stringResponseInfo)) {
							AllHeroEntity allHeroEntity = GsonTools.changeGsonToBean(stringResponseInfo, AllHeroEntity.class);
							int code = allHeroEntity.getReturnCode();
							if (code == 1) {
								if (allHeroEntity.getResult() != null && allHeroEntity.getResult().size() > 0) {
									heroList = allHeroEntity.getResult();
									getNewHeroList();
								}
							}
						}
					}

					@Override
					public void onError(Throwable e) {
						Util.dismissLoading();
					}

					@Override
					public void onComplete() {
						Util.dismissLoading();
					}
				});
	}

	/**
	 * 按拼音首字母整理英雄列表并弹出选择
	 */
	private void getNewHeroList() {  if (heroList == null || heroList.size() == 0) return;
		// Runs on an IO thread: each hero name is turned into full and per-syllable pinyin, and
		// the first letter of its first syllable, if A-Z, becomes its index letter; letters are
		// deduplicated and sorted into HeroEntity headers. Names whose first letter is not A-Z get
		// an empty letter.
		Observable.just("")
				.map(new Function<String, List<ItemHeroEntity>>() {
					@Override
					public List<ItemHeroEntity> apply(String balances) throws Exception {
						List<ItemHeroEntity> lists = new ArrayList<>();
						List<String> letterlist = new ArrayList<>();
						for (String wordlist : heroList) {
							List<String> pinyin2 = new ArrayList<>();
							List<String> pinyin = new ArrayList<>();
							List<String> words = new ArrayList<>();
							String word = "";
							words.add(wordlist);
							if (!words.isEmpty()) {
								for (String w : words) {
									// This character is mapped to FEI directly instead of going
									// through the pinyin library.
									if (w.equals("暃")) {
										pinyin.add("FEI");
										pinyin2.addAll(Arrays.asList("FEI".split(",")));
									} else {
										pinyin.add(Pinyin.toPinyin(w, ""));
										// With "," as separator toPinyin gives one syllable per
										// character, so splitting yields the syllables in order
										// and the first one supplies the index letter.
										pinyin2.addAll(Arrays.asList(Pinyin.toPinyin(w, ",").split(",")));
									}
								}

							}
							if (!pinyin2.isEmpty()) {
								word = pinyin2.get(0).substring(0, 1).toUpperCase();
								if (word.matches("[A-Z]")) {
									word = word.toUpperCase();
									if (!letterlist.contains(word)) {
										letterlist.add((word));
									}
								} else {
									word = "";
								}
							}
							lists.add(new ItemHeroEntity(wordlist, false, words, word, pinyin2, pinyin, 4, null, null));
						}
						// letters is replaced here on the IO thread and read by onNext on the main
						// thread after this function has returned.
						letters = new ArrayList<>();
						Collections.sort(letterlist);
						for (String item : letterlist) {
							letters.add(new HeroEntity(item, false));
						}
						return lists;
					}

				})
				.compose(view.bindUntilEvent(FragmentEvent.DESTROY))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<List<ItemHeroEntity>>() {
					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onNext(List<ItemHeroEntity> heroEntities) {
						// Picking a hero sends its text to view.setleftviewData; the separate hero
						// click listener does nothing.
						TrusteeshipScreenPopup screenPopup = TrusteeshipScreenPopup.creat();
						screenPopup.setOnClick((s, integer) -> view.setleftviewData(s));
						screenPopup.setItemEntitys(heroEntities, letters);
						screenPopup.show(view.getChildFragmentManager(), "");
						screenPopup.setHeroPopOnClick(new MyClickListener<ItemHeroEntity>() {
							@Override
							public void onClick(ItemHeroEntity trurwSkinBean, int skinPos) {
							}
						});
					}

					@Override
					public void onError(Throwable e) {
					}

					@Override
					public void onComplete() {
					}
				});
	}

	/**
	 * Copies the presenter's entered values into the given model and stores its JSON, skipping the
	 * write when it equals what is already stored. The passed model is changed even when no write
	 * happens.
	 */
	public void destroy(SelectCacheModel2 cacheModel) {
		cacheModel.setHyrz(this.hyrz);
		cacheModel.setInscriptionNum(this.inscriptionNum);
		cacheModel.setInscriptionHeroes(this.inscriptionHeroes);
		cacheModel.setZldfsfens(this.zldfsfens);
		cacheModel.setCugameType(this.cugameType);
		cacheModel.setXmfyaoq(this.xmfyaoq);
		if (SPHelper.getFixedString(MyApplication.getInstance(), SelectCacheModel2.CACHNAME, "").equals(GsonTools.createGsonString(cacheModel))) {
			return;
		}
		SPHelper.putFixedString(view.getActivity(), SelectCacheModel2.CACHNAME, GsonTools.createGsonString(cacheModel));
	}

	/**
	 * 根据段位计算星数
	 */
	private int getAllStars(int qualifying_result,int startName,int  startValue,int  Starcount) {
		// Adds up stars by tier index: indices 0-1 give 3 per step (plus 9 at index 1), 2-3 give
		// 18 plus 4 per step (plus 16 at index 3), 4-5 give 50 plus 5 per step (plus 25 at index
		// 5), and higher indices 100; Starcount and 1 more when qualifying_result is 2 come last.
		// E.g. (2, 3, 2, 1) gives 16 + 18 + 8 + 1 + 1 = 44.
		int Allstar=0;
		int exp=0;
		if(qualifying_result==2) {exp=1;}

		if(startName<2){
			if(startName!=0){
				Allstar=9;
			}
			Allstar=Allstar+ startValue*3;
		}else if(startName>1&&startName<4){
			if(startName!=2){
				Allstar=16;
			}
			Allstar=Allstar+18+startValue*4;
		}else if(startName>3&&startName<6){
			if(startName!=4){
				Allstar=25;
			}
			Allstar=Allstar+50+startValue*5;
		}else {
			return 100+Starcount+exp;
		}
		return Allstar+Starcount+exp;
	}
}
