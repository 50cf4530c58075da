/*
 * Drives a step-by-step order form for TruGameSelectFragment. The user picks an order type, a
 * current rank and a target rank, then types a score or level, and each step opens the next popup
 * or edit dialog keyed by a string type tag. Each finished choice goes back to the fragment as a
 * label, through calls such as selectzl, setleftviewData or setCliclroleInfo. The steps share
 * mutable fields: startareaEntity and endareaEntity, the six rank-position indices, and staged
 * values such as inscriptionNum and zldfsfens. The current-rank popup has to run before the target
 * popup, and the target popup before the score dialog whose listener reads both entities. The
 * constructor builds fixed option lists and loads the game list from SharedPreferences on a
 * background thread; initCache restores a saved selection, and destroy writes it back.
 */
package io.dcloud.H514D19D6.activity.trusteeship.presenters;

import io.dcloud.H514D19D6.activity.release.killer_recom.entity.HeroEntity;
import io.dcloud.H514D19D6.activity.release.presenters.RlsHintPresenters;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.AreaEntity;
import io.dcloud.H514D19D6.activity.trusteeship.delta.TruDeltaSelectRequstMode;
import io.dcloud.H514D19D6.activity.trusteeship.entity.SelectCacheModel;
import io.dcloud.H514D19D6.bean.TgBean;
import io.dcloud.H514D19D6.entity.GameTierBean;
import io.dcloud.H514D19D6.view.newdialog.entity.MachGradeModel;

import java.util.ArrayList;
import java.util.List;
import android.text.TextUtils;
import androidx.fragment.app.DialogFragment;
import io.dcloud.H514D19D6.activity.trusteeship.dialog.TrurwOneEditDialog;
import io.dcloud.H514D19D6.activity.trusteeship.fragments.TruGameSelectFragment;
import io.dcloud.H514D19D6.utils.ToastUtils;
import java.util.HashMap;
import java.util.Map;
import org.xutils.common.util.LogUtil;
import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.activity.trusteeship.dialog.TrurwEditDialog;
import io.dcloud.H514D19D6.activity.trusteeship.dialog.TrurwNewOneEditDialog;
import io.dcloud.H514D19D6.activity.trusteeship.dialog.TrurwTwoEditDialog;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import java.util.Objects;
import com.trello.rxlifecycle2.android.FragmentEvent;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.Util;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import java.util.Arrays;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.umeng.analytics.MobclickAgent;
import io.dcloud.H514D19D6.activity.trusteeship.dialog.TuoGuanOrdinaryPop;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.activity.release.releasepopup.ReleaseScreenPopup;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import io.dcloud.H514D19D6.activity.trusteeship.entity.GameTypeMessageModel;
import io.dcloud.H514D19D6.activity.trusteeship.delta.TruAQTWDeltaSelectDialog;
import io.dcloud.H514D19D6.activity.trusteeship.delta.TruDeltaSelectDialog;
import io.dcloud.H514D19D6.activity.trusteeship.delta.TruHPJYDeltaSelectDialog;
import io.dcloud.H514D19D6.activity.trusteeship.delta.TruLKWGDeltaSelectDialog;
import io.dcloud.H514D19D6.activity.trusteeship.delta.TruLZWLDeltaSelectDialog;
import io.dcloud.H514D19D6.activity.trusteeship.delta.TruSJZEscortDeltaSelectDialog;
import io.dcloud.H514D19D6.activity.trusteeship.delta.TruWZDeltaSelectDialog;
import io.dcloud.H514D19D6.activity.trusteeship.delta.TruWZSJDeltaSelectDialog;
import org.json.JSONException;
import org.json.JSONObject;
import com.github.promeg.pinyinhelper.Pinyin;
import io.dcloud.H514D19D6.activity.release.killer_recom.entity.AllHeroEntity;
import io.dcloud.H514D19D6.activity.release.killer_recom.entity.ItemHeroEntity;
import io.dcloud.H514D19D6.activity.trusteeship.dialog.TrusteeshipScreenPopup;
import io.dcloud.H514D19D6.utils.TimeUtil;
import java.util.Collections;
import io.dcloud.H514D19D6.activity.trusteeship.dialog.TGSelectListPop;
import io.dcloud.H514D19D6.activity.trusteeship.dialog.TruGridSelectDialog;
import io.dcloud.H514D19D6.activity.user.entity.DictListBean;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.view.newdialog.GradeCheckDialog;
import io.dcloud.H514D19D6.view.newdialog.entity.GradeIntentModel;
import io.dcloud.H514D19D6.view.newdialog.presenters.GradeCheckPresenters;

/**
 * One instance per TruGameSelectFragment. Every dialog is shown through the fragment's child or
 * app fragment manager, and every Rx chain is bound to the fragment's DESTROY event. None of the
 * fields is synchronized: all listener callbacks and onNext handlers run on the main thread, so
 * they can read and write the same fields in turn.
 */
public class TruGameSelectPresenters {
    /**
     * Hour options from "2小时" to "10小时", filled in init. The needtime popup indexes this list with
     * the tapped position and appends the text to the current rank label, e.g. pos 1 gives "3小时".
     */
    private ArrayList<String> list;
    /**
     * Helper created in init. The cfhx branch of oneInputclick asks it for a score-range string,
     * and setCFHint parses that string as "value&max&min".
     */
    private RlsHintPresenters presenters;
    //当前段位
    private String olddw="";//原始段
    /**
     * Parsed in initCache from the JSON stored under SelectCacheModel.CACHNAME. It stays null when
     * nothing is stored, and getTruTag dereferences it with no check, so getTruTag needs a cache
     * to have been loaded.
     */
    private SelectCacheModel cacheModel;

    /**
     * Platform and region choice made in the Delta select dialogs. Each dialog receives the
     * current value as its starting state, and its listener replaces this field. initcacheDate
     * restores it and destroy saves it.
     */
    public TruDeltaSelectRequstMode truDeltaSelectRequstMode;
    /**
     * Most branches dereference both entities, so they must be set before any dialog reports back.
     */
     //开始区服
    private AreaEntity startareaEntity,endareaEntity;
    /**
     * Set by the GradeCheckDialog success listeners. newEndShowDan reads starModel's check
     * positions, so newShowDan or newcrtShowDan must set starModel first. The loljcc_p score
     * branch reads both models.
     */
    public   MachGradeModel starModel, endModel;//本段模型 目标段模型

    /**
     * Hero names from the GameHeroes response. getNewHeroList turns them into pinyin-indexed
     * entries for the hero popup.
     */
    private List<String> heroList;
    /**
     * Distinct initial letters A to Z of the hero names, sorted. Rebuilt inside getNewHeroList and
     * handed to the popup with the hero list.
     */
    private List<HeroEntity> letters;
    private List<String> gameIdList;
    //-----------------------------------ListSelectPopDialog--------------------------------
    private List<TgBean> tgBeanList,tgBeanList2;
    private List<String> gameModeDatas;//游戏类型集合
    private List<String> gameModeDatas2;//游戏类型集合


    /**
     * Pass options for the lol_tx and jcc_tx pickers opened by setjsInfo.
     */
    private List<String> tongxlistdata ; //需匹配成就
    /**
     * Both are built in init by GetLastSeasonTierList and GetLastSeasonTierList2 from the two
     * last-season name lists. Because of that, init must assign those name lists first.
     */
    private  List<GameTierBean.TierListBean> newlastSeasonDatas,newlastSeasonDatas2;//段对比
    /**
     * Label picked in the wwqy_1 step. The wwqy_2 step sends it to selectzl together with the
     * chosen game count.
     */
    private String wwqyDw;//无畏契约需载荷段位
    private List<String> lastwwqyDatas, lastlolsyWheeldatas ;//上赛季无畏契约 lol手游 数据
    private List<String> lastjccWheeldatas;//上赛季技巧对决数据
    /**
     * Source tier names for GetLastSeasonTierList (first list) and GetLastSeasonTierList2 (second
     * list).
     */
    private List<String> lastSeasonWheeldatas,lastSeasonWheeldatas2;//上赛季
    //需要打的场次数据集合
    private List<String> needsWheeldatas;//需要匹配
    /**
     * Shorter game counts from 1 to 5. The lol_d and lol3 steps use it instead of needsWheeldatas
     * when styleSwitch is "1", and the ydzy2 step uses it in every case.
     */
    public List<String> needsWheeldatas2;//需要匹配 语音修改时使用
    //游戏模式数据集合
    private List<String> gameModejccDatas;//技巧对决new
    /**
     * Public field the fragment may read or write. No code in this class touches it.
     */
    public String inscriptPeakedness="";//铭文巅峰模式
    /*下一个段位*/
    private List<GameTierBean.TierListBean> TargetDuanTierList;
    /**
     * Tier object at the tapped position in the lol3 or ydzy2 step. Its name is copied into olddw.
     */
    private GameTierBean.TierListBean tierListBean2;

    /**
     * Raw text typed in the syrzsm dialog (not parsed as a number). It is restored from and saved
     * to the cache.
     */
    private String hyrz = "";
    //当前铭文等级
    public String inscriptionNum = ""; //铭文的值
    /**
     * Staged value from the wzry1 single-input branch, kept while the follow-up dialog is open.
     */
    private String inscriptionNum_c = "";
    //当前英雄
    public String inscriptionHeroes = "";

    // 当前段位 / 目标段位 选择位置
    private int selectCurrentDuanLeftPos = 0;
    private int selectCurrentDuanRihtPos = 0;
    private int selectCurrentDuanRihtItemPos = -1;
    /**
     * initduanCurrentReleaseScreenPopup resets the target indices each time it opens, and the
     * target popup fills them. They are also passed back into the target popup so it reopens on
     * the last target.
     */
    private int selectTargetDuanLeftPos = 0; //选中左边的第几个
    private int selectTargetDuanRihtPos = 0; //调率右边的第几个
    private int selectTargetDuanRihtItemPos = -1; //调率右边每个段到第几的第几级,-1表示没选中

    /**
     * Win count picked in the lol2 step, stored as text. The lol2_1 step puts it into the
     * "晋级赛已X胜Y负" label.
     */
    private String winnerNum = "";
    /**
     * zldfsfens_c holds the typed peak score until the following level dialog (wzry3_1 or wzry3_4)
     * accepts a level; only then is it copied into zldfsfens. setjsInfo clears the staged value at
     * the start of each flow.
     */
    public String zldfsfens = "";
    public String zldfsfens_c = "";
    /**
     * 1, 2 or 3, from position 0, 1 or any other position in the ordertype popup. showordertype
     * resets it to 1. compareDuan skips its check for game 107 with value 2, and
     * initduanCurrentReleaseScreenPopup sends 2 and 3 to the game-count and duration pickers.
     */
    public int orderType = 1;
    /**
     * Position picked in the duan/cang popup. Together with orderType 2, the value 1 sends the
     * current-rank popup on to the needcang step.
     */
    public int duancang = 0;
    /**
     * cugameType_c is copied into cugameType when the lol4, lol5 or loljcc_grade input is
     * accepted. cugameType is persisted.
     */
    public String cugameType = "";
    public String cugameType_c = "";
    /**
     * Mode label picked in the loljcc_p or d5rg_pw step. Result labels such as "mode 大师0胜点" start
     * with it.
     */
    public String jccgameType = ""; //记录的游戏类型
    /**
     * Range text built by the lol4, lol5 and loljcc_grade inputs. For example, inputs 10 and 30 in
     * lol5 give "10级-30级".
     */
    public String xmfyaoq = "";
    //托管版本
    private String styleSwitch = "";
    /**
     * 10, 11 or 12 for "大国标", "小国标" or "魔方", otherwise 0. It is passed to setOptionsValues so the
     * view can tell these tabs apart.
     */
    private int showTag = 0;
    /**
     * The last two values given to mychooseclick, stored before any validation. The wzrygb branch
     * of the current-rank popup uses them to rebuild the score labels.
     */
    private String start2 = "";
    private String enstr2 = "";
    /**
     * Raw gameMode string of the entry whose GameID is 394, captured by getGameZoneServerList and
     * handed to the Delta select dialogs.
     */
    private String sjzGameHHMode = "";
    /**
     * Position picked in the "sjz" order-type popup. The value 1 opens the escort variant of the
     * Delta dialog.
     */
    int sjzOrderType = 0;





    public static final String GAME_ID_239="239";
    public static final String GAME_ID_121="121";
    public static final String GAME_ID_136="136";
    public static final String GAME_ID_110="110";
    public static final String GAME_ID_133="133";
    public static final String GAME_ID_124="124";
    public static final String GAME_ID_190="190";
    public static final String GAME_ID_107="107";
    public static final String GAME_ID_194="194";
    public static final String GAME_ID_156="156";
    public static final String GAME_ID_138="138";
    public static final String GAME_ID_100="100";
    public static final String GAME_ID_101="101";

    /**
     * Shared by every TrurwOneEditDialog in this class. typename is the tag the dialog was created
     * with. On invalid input a branch shows a toast and returns with the dialog still open;
     * otherwise it dismisses the dialog and reports labels. Most branches parse data with
     * Integer.parseInt, so text that is not a number throws.
     */
    TrurwOneEditDialog.ChooseClickListener oneInputclick = new TrurwOneEditDialog.ChooseClickListener() {
        @Override
        public void click(DialogFragment dialog, int type, String data, String typename) {
            if ("hyrz".equals(typename)) {//火影忍者
                inscriptionNum = data;
                LogUtil.e("inscriptionNum\n" + inscriptionNum + "startareaEntity="+startareaEntity.toString()+"\nendareaEntity="+endareaEntity.toString());
                int data_i =  Integer.parseInt(inscriptionNum);
                // setHyGamenHint returns an empty string when the score fits the tier. When the
                // start tier is "超影", the target Value is passed as the cap instead of the start
                // Value. Example: tier "下忍" with Value "3阶" gives 899+300=1199, so scores from
                // 1100 to 1199 pass.
                String hint = setHyGamenHint(data_i,startareaEntity.getServerName(), startareaEntity.getServerName().equals("超影")?endareaEntity.getValue():startareaEntity.getValue());
                if (!TextUtils.isEmpty(hint)){
                    ToastUtils.showShort(hint);
                }else{
                    dialog.dismiss();
                    // With a "超影" start, the left label is just "超影" and the right label carries
                    // the target tier and value.
                    if (startareaEntity.getServerName().equals("超影")){
                        view.selectzl("超影", endareaEntity.getServerName() + endareaEntity.getValue(), typename, "已有"+inscriptionNum+"分");
                    }else{
                        view.selectzl(startareaEntity.getServerName() +  startareaEntity.getValue(), endareaEntity.getServerName() + endareaEntity.getValue(), typename, "已有"+inscriptionNum+"分");
                    }
                }
            } else if ("wwqy".equals(typename)) {
                inscriptionNum = data;
                int data_i =  Integer.parseInt(inscriptionNum);
                // The cap depends on the start tier: up to 1000 when it is "无畏战魂", otherwise 0 to
                // 99. In the first case only the upper bound is checked.
                if (startareaEntity.getServerName().equals("无畏战魂")){
                    if (data_i > 1000) {
                        ToastUtils.showShort("请输入0-1000以内的分数");
                        return;
                    }
                }else{
                    if (data_i > 99  || data_i<0) {
                        ToastUtils.showShort("请输入0-99以内的分数");
                        return;
                    }
                }
                // This test reads the server name, as above. When it matches, the
                // score must not exceed the target value and the label drops the 已有 prefix.
                if (startareaEntity.getServerName().equals("无畏战魂")) {
                    if (Integer.parseInt(inscriptionNum) > Integer.parseInt(endareaEntity.getValue())) {
                        ToastUtils.showShort("您填写的分数与段位不符，" + startareaEntity.getServerName() + startareaEntity.getValue() + "分数区间在0-" + endareaEntity.getValue() + "分，请正确填写");
                        return;
                    } else {
                        view.selectzl(startareaEntity.getServerName() + startareaEntity.getValue(), endareaEntity.getServerName() + endareaEntity.getValue(), typename, inscriptionNum+ "分");
                    }
                } else {
                    view.selectzl(startareaEntity.getServerName() + startareaEntity.getValue(), endareaEntity.getServerName() + endareaEntity.getValue(), typename, "已有" + inscriptionNum + "分");
                }
                dialog.dismiss();
            } else if ("cod_1".equals(typename)) {//使命召唤手游   阵营排位
                inscriptionNum = data;
                int data_i =  Integer.parseInt(inscriptionNum);

                LogUtil.e("使命召唤:"+startareaEntity.getServerName());
                if (!"大师".equals(startareaEntity.getServerName()) && !"战神".equals(startareaEntity.getServerName()) && (data_i > 199  || data_i<=0)) {
                    ToastUtils.showShort( "请输入1-199以内的分数");
                    return;
                }
                if (startareaEntity.getServerName().equals("大师") && endareaEntity.getServerName().equals("大师")) {
                    if (Integer.parseInt(inscriptionNum) > Integer.parseInt(endareaEntity.getValue())) {
                        ToastUtils.showShort( "您填写的分数与段位不符，" + startareaEntity.getServerName() + startareaEntity.getValue() + "分数区间在6001-" + endareaEntity.getValue() + "分，请正确填写");
                        return;
                    } else if (Integer.parseInt(inscriptionNum) < 6001 || Integer.parseInt(inscriptionNum) > 8000) {
                        ToastUtils.showShort( "您填写的分数与段位不符，" + startareaEntity.getServerName() + startareaEntity.getValue() + "分数区间在6001-8000分，请正确填写");
                        return;
                    }
                } else if (startareaEntity.getServerName().equals("战神") && endareaEntity.getServerName().equals("战神")) {
                    if (Integer.parseInt(inscriptionNum) > Integer.parseInt(endareaEntity.getValue())) {
                        ToastUtils.showShort( "您填写的分数与段位不符，" + startareaEntity.getServerName() + startareaEntity.getValue() + "分数区间在8001-" + endareaEntity.getValue() + "分，请正确填写");
                        return;
                    } else if (Integer.parseInt(inscriptionNum) < 8001 || Integer.parseInt(inscriptionNum) > 20000) {
                        ToastUtils.showShort( "您填写的分数与段位不符，" + startareaEntity.getServerName() + startareaEntity.getValue() + "分数区间在8001-20000分，请正确填写");
                        return;
                    }
                }
                if (startareaEntity.getServerName().equals("大师") && !endareaEntity.getServerName().equals("大师")) {
                    if (Integer.parseInt(inscriptionNum) < 6001 || Integer.parseInt(inscriptionNum) > 8000) {
                        ToastUtils.showShort( "您填写的分数与段位不符，" + startareaEntity.getServerName() + startareaEntity.getValue() + "分数区间在6001-8000分，请正确填写");
                        return;
                    }
                }
                //判断大师 战神
                if (startareaEntity.getValue().equals("大师") || startareaEntity.getValue().equals("战神")) {
                    view.selectzl(startareaEntity.getServerName() + startareaEntity.getValue(), endareaEntity.getServerName() + endareaEntity.getValue(), typename, inscriptionNum + "分");
                } else {
                    view.selectzl(startareaEntity.getServerName() + startareaEntity.getValue(), endareaEntity.getServerName() + endareaEntity.getValue(), typename, "已有" + inscriptionNum + "分");
                }
                dialog.dismiss();
            } else if ("lol1".equals(typename)) {
                int data_i =  Integer.parseInt(data);
                int value = Integer.parseInt(endareaEntity.getValue());
                if (startareaEntity.getServerName().contains("大师")) {
                    if (value<0||data_i >= value ) {
                        ToastUtils.showLong("当前胜点必须小于目标胜点");
                        return;
                    }
                    inscriptionNum = "0";
                }else{
                    if (data_i<0||data_i>99) {
                        ToastUtils.showLong("当前胜点必须是0-99");
                        return;
                    }
                    inscriptionNum = data;
                }
                dialog.dismiss();
                String str1 = startareaEntity.getServerName(); //当前胜点
                String str2 = "已有" +data+ "胜点"; //声明
                //判断是不是大师
                if (!startareaEntity.getServerName().contains("大师")){
                    str1 = startareaEntity.getServerName() + startareaEntity.getValue();
                }else{
                    str1 = startareaEntity.getServerName()+data+"胜点";
                    str2 ="";
                }
                String str3 =   endareaEntity.getServerName() + endareaEntity.getValue();
                // Any target containing "大师" gets "胜点" appended, so the number reads as points
                // rather than a level.
                if (str3.contains("大师")){
                    str3 = str3 +"胜点";
                }
                view.selectzl(str1, str3, typename, str2);
            }else if ("loljcc_p".equals(typename)) {
                // No range check here: the limit was set on the dialog with setInputMaxvalue where
                // it was created. The labels come from starModel and endModel, so both must be set
                // by the GradeCheckDialog steps.
                dialog.dismiss();
                inscriptionNum = data;
                String str1 = starModel.getGradeCheckModel().getSecParentCheckValue()+starModel.getGradeCheckModel().getSecChildCheckValue(); //当前胜点
                String str3 =   endModel.getGradeCheckModel().getSecParentCheckValue()+endModel.getGradeCheckModel().getSecChildCheckValue(); ; //目标胜点
                if (str3.contains("大师")&&!str3.contains("胜点")){
                    str3+="胜点";
                }
                if (str1.contains("大师")){
                    str1 = "大师"+inscriptionNum+"胜点";
                    view.selectzl(str1, str3, typename,"");
                }else{
                    view.selectzl(str1, str3, typename, "已有" + inscriptionNum + "胜点");
                }
            }else if ("lolsy_p".equals(typename)) {
                // When both ends are "大师", the typed points must be lower than the target Value.
                // Labels then depend on the start tier: a "钻石" start keeps its level and gives the
                // points as an extra label, a "大师" start shows the points in the left label, and
                // any other start shows only tier and level.
                int data_i =  Integer.parseInt(data);
                if (startareaEntity.getServerName().equals("大师") ) {
                    if (data_i>=Integer.parseInt(endareaEntity.getValue())) {
                        ToastUtils.showShort("当前胜点要求低于目标段位胜点");
                        return;
                    }
                }
                dialog.dismiss();
                inscriptionNum = data;
                String str1 = startareaEntity.getServerName(); //当前胜点
                String str2 = startareaEntity.getServerName(); //科普声明
                String str3 =   endareaEntity.getServerName() ; //目标胜点
                if (str1.equals("钻石")){
                    if (str3.equals("钻石")){
                        str1+=startareaEntity.getValue();
                        str2= "已有" + inscriptionNum + "胜点";
                        str3+=endareaEntity.getValue()+" ";
                        view.selectzl(str1, str3, typename,str2);
                    }else{
                        str1+=startareaEntity.getValue();
                        str2= "已有" + inscriptionNum + "胜点";
                        str3+=" "+endareaEntity.getValue()+"胜点 ";
                        view.selectzl(str1, str3, typename,str2);
                    }

                }else if(str1.equals("大师")){
                    str1+=" "+inscriptionNum+"胜点";
                    str3+=" "+endareaEntity.getValue()+"胜点";
                    view.selectzl(str1, str3, typename,"");
                }else{
                    str1+=startareaEntity.getValue();
                    if (str3.contains("大师")){
                        str3+=" "+endareaEntity.getValue()+"胜点";
                        view.selectzl(str1, str3, typename,"");
                    }else{
                        str3+=endareaEntity.getValue();
                        view.selectzl(str1, str3, typename,"");
                    }
                }
            } else if ("syrzsm".equals(typename)) {
                // The text is stored as typed, for example "3s3a", so it is not parsed as a
                // number.
                dialog.dismiss();
                hyrz = data;
                view.setCliclroleInfo("忍者数目" + data, typename);
            } else if ("wzry1".equals(typename)) { //王者荣耀 英雄数量
                // Accepts 1 to 150, stages the value in inscriptionNum_c, then opens a second
                // single-input dialog tagged "wzry2".
                int num_1 =  Integer.parseInt(data);
                if (num_1>=1&&num_1<=150) {
                    dialog.dismiss();
                    inscriptionNum_c = data;
                    TrurwOneEditDialog
                            .create("英雄数量", 0, 4, "wzry2", "英雄数量")
                            .setmChooseListener(oneInputclick).show(view.getChildFragmentManager(), "wzry2");
                }else{
                    ToastUtils.showLong("请输入铭文等级1-150");
                }
            }else if ("wzry1_v10".equals(typename)) {
                // Accepts 0 to 99. The typed score only goes into the extra label; inscriptionNum
                // is left unchanged.
                int num_1 =  Integer.parseInt(data);
                if (num_1>=0&&num_1<100) {
                    dialog.dismiss();
                    view.selectzl(startareaEntity.getServerName() + " " + startareaEntity.getValue(), endareaEntity.getServerName() + " " + endareaEntity.getValue(), typename, "已有" + num_1 + "分");                    }else{
                    ToastUtils.showLong("请输入当前分数0-99");
                }
            } else if ("wzry3".equals(typename)) {//王者荣耀
                dialog.dismiss();
                view.setleftviewData(data);
            } else if ("wzry3_1".equals(typename)) {
                // Completes the chain that starts at wzry3_2: the staged peak score is committed
                // only here, with the level. Example: peak 1500 and level 120 give "巅峰赛1500分
                // 铭文120级".
                int num_1 =  Integer.parseInt(data);
                if (num_1>=1&&num_1<=150) {
                    dialog.dismiss();
                    inscriptionNum = data;
                    zldfsfens = zldfsfens_c;
                    String tournamentScoreText = "";
                    if (!TextUtils.isEmpty(zldfsfens)) {
                        tournamentScoreText = "巅峰赛" + zldfsfens + "分 ";
                    }
                    view.setCliclroleInfo(tournamentScoreText + "铭文" + inscriptionNum + "级", "wzry3_1");
                }else{
                    ToastUtils.showLong("请输入铭文等级1-150");
                }
            } else if ("wzry3_3".equals(typename)) {
                // First half of the wzry3_3 to wzry3_4 chain. It stages the peak score and asks
                // for the inscription level next.
                dialog.dismiss();
                zldfsfens_c = data;
                TrurwOneEditDialog
                        .create("铭文等级", 0, 3, "wzry3_4", "请输入铭文等级1-150")
                        .setmChooseListener(oneInputclick).show(view.getChildFragmentManager(), "wzry3_4");
            }  else if ("wzry3_2".equals(typename)) {
                LogUtil.e("托管国标1");
                dialog.dismiss();
                zldfsfens_c = data;
                TrurwOneEditDialog
                        .create("铭文等级", 0, 3, "wzry3_1", "请输入铭文等级1-150")
                        .setmChooseListener(oneInputclick).show(view.getChildFragmentManager(), "wzry3_1");
            }   else if ("wzry3_4".equals(typename)) {
                // Same commit as wzry3_1, but the label puts the level first, e.g. "铭文120级
                // 巅峰赛1500分". It reports under its own tag.
                LogUtil.e("托管国标2");
                int num_1 =  Integer.parseInt(data);
                if (num_1>=1&&num_1<=150) {
                    dialog.dismiss();
                    inscriptionNum = data;
                    zldfsfens = zldfsfens_c;
                    String tournamentScoreText = "";
                    if (!TextUtils.isEmpty(zldfsfens)) {
                        tournamentScoreText = "巅峰赛" + zldfsfens + "分";
                    }
                    view.setCliclroleInfo("铭文" + inscriptionNum + "级 " + tournamentScoreText, "wzry3_4");
                }else{
                    ToastUtils.showLong("请输入铭文等级1-150");
                }
            } else if ("hpjy".equals(typename)) {
                // on failure setCJGamenHint leaves the message in the hint field
                if (setCJGamenHint(data, startareaEntity.getServerName() + startareaEntity.getValue(), endareaEntity.getServerName() + endareaEntity.getValue())) {
                    dialog.dismiss();
                    // When the start tier contains "王牌", the left label is the tier alone, because
                    // the typed score stands in for the level.
                    String startaname = startareaEntity.getServerName();
                    String endname = endareaEntity.getServerName() + endareaEntity.getValue();
                    if (!startaname.contains("王牌")) {
                        startaname = startareaEntity.getServerName() + startareaEntity.getValue();
                    }
                    inscriptionNum = data;
                    view.selectzl(startaname, endname, typename, "已有" + inscriptionNum + "分");
                } else {
                    ToastUtils.showLong(hint);
                }
            } else if ("ydzy".equals(typename)) {//云顶之弈
                // In a "大师" tier the points must be below the target Value, and the target must be
                // at least 40 above them. Example: target 200, typed 170 is rejected (gap 30);
                // typed 150 passes. Other tiers take 0 to 99.
                int _data = Integer.parseInt(data);
                int value = Integer.parseInt(endareaEntity.getValue());
                if (startareaEntity.getServerName().contains("大师")) {
                    if (value<0||_data >= value ) {
                        ToastUtils.showLong("当前胜点必须小于目标胜点");
                        return;
                    }
                    if (Math.abs(value-_data)<40){
                        ToastUtils.showLong("当前段位与目标段位差距不能低于40胜点");
                        return;
                    }

                }else{
                    if (_data<0||_data>99) {
                        ToastUtils.showLong("当前胜点必须是0-99");
                        return;
                    }
                }
                dialog.dismiss();
                inscriptionNum = data;
                String startaname = startareaEntity.getServerName();
                String _startname = "已有"+data+"胜点";
                if (!startareaEntity.getServerName().contains("大师")){
                    startaname = startareaEntity.getServerName() + startareaEntity.getValue();
                }else{
                    _startname = "";
                    startaname = "大师"+inscriptionNum+"胜点";
                }
                String endname = endareaEntity.getServerName() + endareaEntity.getValue();
                if (endname.contains("大师")){
                    endname+="胜点";
                }
                view.selectzl(startaname, endname, "ydzy", _startname);
            }else if ("qqfcsy".equals(typename)) {//qq飞车手游
                // The typed score only has to be at most the target Value; no lower bound is
                // checked. A "车神" start shows the score in the left label.
                int _data = Integer.parseInt(data);
                int value = Integer.parseInt(endareaEntity.getValue());
                if (_data>value){
                    ToastUtils.showLong("当前分数不能大于目标分数");
                    return;
                }
                dialog.dismiss();
                String startaname = startareaEntity.getServerName();
                if (startareaEntity.getServerName().contains("车神")){
                    startaname = "车神"+_data+"分";
                }
                String endname = endareaEntity.getServerName() + endareaEntity.getValue();
                if (endname.contains("车神")){
                    endname+="分";
                }
                view.selectzl(startaname, endname, typename,"");
            }else if ("cfhx".equals(typename)) {//穿越火线
                // When the target tier contains "传奇", the upper bound given to setCFGamenHint is
                // the target Value minus one; otherwise -1 is passed. setCFHint shows its own
                // toast and returns false when the score is out of range.
                String starname =startareaEntity.getServerName();
                  if (endareaEntity.getServerName().contains("传奇")){
                      int value = Integer.parseInt(endareaEntity.getValue());
                      if (!setCFHint(startareaEntity.getServerName(),presenters.setCFGamenHint(data, startareaEntity.getValue(),value-1))){
                          return;
                      }
                }else{
                      if (!setCFHint(startareaEntity.getServerName(),presenters.setCFGamenHint(data, startareaEntity.getValue(),-1))){
                          return;
                      }
                  }
                  dialog.dismiss();
                  inscriptionNum = data;
                // Outside "传奇" the left and right labels are just the level Values, with no tier
                // name.
                if (!starname.contains("传奇")){
                    starname =startareaEntity.getValue();
                }
                String endname = endareaEntity.getValue();
                if (endareaEntity.getServerName().contains("传奇")){
                    endname = endareaEntity.getServerName()+endareaEntity.getValue();
                }
                view.selectzl(starname, endname, typename, "已有" + inscriptionNum + "分");
            }else if ("sjz_hfb".equals(typename)) {
                // The amount is in units of 10,000 and must be 100 to 20000. The "万"-suffixed text
                // then travels in the map to the insurance-slot list, whose sjz_hfb branch builds
                // the final label.
                int _data = Integer.parseInt(data);
                if (_data<100||_data>20000) {
                    ToastUtils.showLong("哈夫币数量必须是（100-20000）万");
                }else{
                    Map<String, Object> map  =new HashMap<>();
                    map.put("data",_data+"万");
                    showBgselect("sjz_hfb", map);
                    dialog.dismiss();
                }
            }  else if ("3x3_sc" .equals(typename)) { //3x3
                // Accepts 1 to 77 and reports the single-label form of selectzl.
                int _data = Integer.parseInt(data);
                if (_data<1||_data>77) {
                    ToastUtils.showLong("剩余任务数量必须是1-77个");
                    return;
                }
                dialog.dismiss();
                String _leftName= "剩余任务"+_data+"个";
                view.selectzl(_leftName, typename);
            }
        }
    };

    /**
     * Fragment that shows every dialog and receives every result. Lifecycle binding of the Rx
     * chains also goes through it, so it must be set before init runs in the constructor.
     */
    private TruGameSelectFragment view; //视图层

    /**
     * Message slot written by setCJGamenHint and setCjHint, and shown by the hpjy branch when
     * validation fails.
     */
    String hint="";

    /**
     * Lane picked in the wzryfl popup. It is put before the current score in the wzry2 label, and
     * inputbranch clears it.
     */
    private String wz_df_str = "";

    /**
     * 王者荣耀 铭文等级和英雄数量
     */
    public TrurwTwoEditDialog.ChooseClickListener  myTrurwEditDialog2click=new TrurwTwoEditDialog.ChooseClickListener(){
        @Override
        public void click(TrurwTwoEditDialog dialog, int position, String frist, String two, String showText) {
            if("wzry1".equals(showText)){
                if(TextUtils.isEmpty(frist)){
                    ToastUtils.showLong("请输入铭文等级(1-150)");
                    return;
                }
                int fristNum=Integer.parseInt(frist);
                if(fristNum<1||fristNum>150){
                    ToastUtils.showLong("请输入铭文等级(1-150)");
                    return;
                }
                int  enNum=0;
                if(!TextUtils.isEmpty(two)){
                    enNum=Integer.parseInt(two);
                    if(enNum<1||enNum>200){
                        ToastUtils.showLong("请输入英雄数量(1-200)");
                        return;
                    }
                    inscriptionHeroes=enNum+"";
                }else{
                    inscriptionHeroes="";
                }


                inscriptionNum=fristNum+"";
                dialog.dismiss();
                if(enNum==0) {
                    // The result is reported under the tag "wzry2", not "wzry1", in both forms.
                    view.setCliclroleInfo("铭文" + inscriptionNum + "级", "wzry2");
                }else {
                    view.setCliclroleInfo("铭文" + inscriptionNum + "级  英雄" + inscriptionHeroes + "个", "wzry2");
                }

            }else  if("lolsy_x".equals(showText)){
                if(TextUtils.isEmpty(frist)){
                    ToastUtils.showLong("请输入当前分数,限1-10000");
                    return;
                }
                if(TextUtils.isEmpty(two)){
                    ToastUtils.showLong("请输入目标分数");
                    return;
                }
                int fristNum=Integer.parseInt(frist);
                int  enNum= Integer.parseInt(two);
                if(enNum -fristNum<30){
                    ToastUtils.showLong("目标分数必须大于当前分数30分");
                    return;
                }


                if(enNum<1||enNum>10000){
                    ToastUtils.showLong("请输入目标分数,限1-10000");
                    return;
                }
                dialog.dismiss();
                view.selectzl(frist+"分",two+"分",showText,"");
            }
        }


    };

    /**
     * 王者荣耀  单排 双排  王者段位   巅峰赛
     */
    public TrurwEditDialog.ChooseClickListener mychooseclick =new TrurwEditDialog.ChooseClickListener(){
        @Override
        public void click(TrurwEditDialog dialog, int position, String frist, String two, String showText) {
             //当前分数 和目标分数
            start2=frist;
            enstr2=two;

            if("wzry2".equals(showText)){
                //王者荣耀单排
                int  fristNum= Integer.parseInt(frist);
                // Only the current score is range-checked (1000 to 3000). The target is reported
                // as typed, after any lane stored in wz_df_str.
                if(!(fristNum>=1000&&fristNum<=3000)){
                    ToastUtils.showLong("当前分数必须在1000-3000之间");
                    return;
                }
                dialog.dismiss();
                view.selectzl(wz_df_str+frist+"分",two+"分",showText,"");
            }else if("wzry3".equals(showText)){
                //经典模式
                int  fristNum= Integer.parseInt(frist);
                // The extra label is the current rank from startareaEntity, so this branch needs
                // the current-rank popup to have run.
                if(!(fristNum>=1&&fristNum<=20000)){
                    ToastUtils.showLong("当前战力必须在1-20000之间");
                    return;
                }
                dialog.dismiss();
                view.selectzl(frist+"分",two+"分",showText,startareaEntity.getServerName()+" "+startareaEntity.getValue());
            }else if("lol4".equals(showText)){
                 //英雄联盟  无限火厄尔菲
                int  num= Integer.parseInt(frist);
                dialog.dismiss();
                xmfyaoq=frist+"个"+"-"+two+"个";
                cugameType=cugameType_c;
               view.selectzl("代币"+xmfyaoq+" "+cugameType,showText);
            }else if("lol5".equals(showText)){
                //英雄联盟  无限火厄尔菲
                int  num= Integer.parseInt(frist);
                if(!(num>=1&&num<=150)){
                    ToastUtils.showLong("当前等级必须在1-150之间");
                    return;
                }
                int  num1= Integer.parseInt(two);
                if(!(num1>=1&&num1<=150)){
                    ToastUtils.showLong("目标等级必须在1-150之间");
                    return;
                }
                dialog.dismiss();
                xmfyaoq=frist+"级"+"-"+two+"级";
                cugameType=cugameType_c;
                view.selectzl(xmfyaoq+"  "+cugameType,showText);
            }else if("loljcc_grade".equals(showText)){
                //英雄联盟  云顶等级
                int  num= Integer.parseInt(frist);
                if(!(num>=1&&num<=150)){
                    ToastUtils.showLong("当前等级必须在1-150之间");
                    return;
                }
                int  num1= Integer.parseInt(two);
                if(!(num1>=1&&num1<=150)){
                    ToastUtils.showLong("目标等级必须在1-150之间");
                    return;
                }
                dialog.dismiss();
                xmfyaoq=frist+"级"+"-"+two+"级";
                cugameType=cugameType_c;
                view.selectGrade(jccgameType + " " + xmfyaoq + " ", showText);

            }else if("wzrygb".equals(showText)){
                //战力
                int  startnum= Integer.parseInt(frist);
                if(!(startnum>=1&&startnum<=20000)){
                    ToastUtils.showLong("当前战力必须在1-20000之间");
                    return;
                }
                dialog.dismiss();
                view.selectzl2(frist+"分",two+"分",showText);
                view.taskLayoutClick();
            }else if("yqtw_dj".equals(showText)){
                //春秋 等级

                int  startnum= Integer.parseInt(frist);
                if(!(startnum>=1&&startnum<=30)){
                    ToastUtils.showLong("当前等级必须在1-30之间");
                    return;
                }

                int  startnum2= Integer.parseInt(two);
                if(!(startnum2>=1&&startnum2<=30)){
                    ToastUtils.showLong("目标等级必须在1-30之间");
                    return;
                }
                if(startnum>=startnum2){
                    ToastUtils.showLong("目标等级必须大于当前等级");
                    return;
                }
                dialog.dismiss();

                String xm=frist+"-"+two+"级";
                view.selectzl("等级  "+xm,showText);

            }else if("yqtw_sc".equals(showText)) {
                //春秋 手册
                int  startnum= Integer.parseInt(frist);
                if(!(startnum>=1&&startnum<=80)){
                    ToastUtils.showLong("当前手册等级必须在1-80之间");
                    return;
                }

                int  startnum2= Integer.parseInt(two);
                if(!(startnum2>=1&&startnum2<=80)){
                    ToastUtils.showLong("目标目标手册等级必须在1-80之间");
                    return;
                }
                if(startnum>=startnum2){
                    ToastUtils.showLong("目标手册等级必须大于当前手册等级");
                    return;
                }
                dialog.dismiss();

                String xm=frist+"-"+two+"级";
                view.selectzl("赛季手册  "+xm,showText);

            }else if("sjz_dj".equals(showText)){
                //三角洲 轩辕等级

                int  startnum= Integer.parseInt(frist);
                if(!(startnum>=1&&startnum<=40)){
                    ToastUtils.showLong("当前等级必须在1-40之间");
                    return;
                }

                int  startnum2= Integer.parseInt(two);
                if(!(startnum2>=1&&startnum2<=40)){
                    ToastUtils.showLong("目标等级必须在1-40之间");
                    return;
                }
                if(startnum>=startnum2){
                    ToastUtils.showLong("目标等级必须大于当前等级");
                    return;
                }
                dialog.dismiss();

                String xm=frist+"-"+two+"级";
                view.selectzl("游戏等级 "+xm,showText);
            }else if("sjz_fhdj".equals(showText)){
                // 三角洲  烽火技能等级  最高59级
                int  startnum= Integer.parseInt(frist);
                if(!(startnum>=1&&startnum<=59)){
                    ToastUtils.showLong("当前等级必须在1-59之间");
                    return;
                }

                int  startnum2=  Integer.parseInt(two);
                 if(startnum2<2||startnum2>60){
                     ToastUtils.showLong("目标等级必须在2-60之间");
                     return;
                 }
                if(startnum>=startnum2){
                    ToastUtils.showLong("目标等级必须大于当前等级");
                    return;
                }
                dialog.dismiss();
                String xm=frist+"-"+two+"级";
                view.selectzl("烽火等级 "+xm,showText);
            }
        }
    };

    /**
     * 无畏契约  安全堵塞   保底   疲劳
     */

    TrurwNewOneEditDialog.ChooseClickListener mnewChooseListener=new TrurwNewOneEditDialog.ChooseClickListener(){
        @Override
        public void click(DialogFragment dialog, int position, String frist, String two, String showText) {

            if(Objects.equals("aqtw_hh",two)){
                //无畏契约  安全堵塞
                 String hint="";

                if(!Objects.equals("0", frist))
                    hint="保险:"+frist+"格";

                view.selectzl("护航 保底"+showText+" "+hint,two);
                dialog.dismiss();

            }else if(Objects.equals("aqtw_keb",two)){
                //无畏契约    科恩币
                String hint="";

                if(!Objects.equals("0", frist))
                   hint="保险:"+frist+"格";

                view.selectzl(showText+"柯恩币 "+hint,two);
                dialog.dismiss();
            }else if(Objects.equals("aqtw_dj",two)){
                //无畏契约   疲劳
                String hint="";

                if(!Objects.equals("0", frist))
                    hint="保险:"+frist+"格";

                view.selectzl(showText+" "+hint,two);
                dialog.dismiss();
            }
        }
    };

    /**
     * The constructor calls init, which starts the background game-list load bound to the
     * fragment's lifecycle, so the fragment must already be attached to its lifecycle when the
     * presenter is built.
     */
    public TruGameSelectPresenters(TruGameSelectFragment view) {
        this.view = view;
        this.init();
    }

    /**
     * Reads the style switch, then restores a cached selection if one exists, and applies it
     * through initcacheDate.
     */
    public void initCache() {
        styleSwitch = SPHelper.getFixedString(MyApplication.getInstance(), "styleSwitch", "");
        LogUtil.e("托管版本:" + styleSwitch);

        //缓存下单
        String  models = SPHelper.getFixedString(MyApplication.getInstance(), SelectCacheModel.CACHNAME,"");
        if(!TextUtils.isEmpty(models)) {
            cacheModel = GsonTools.changeGsonToBean(models, SelectCacheModel.class);
        }
        initcacheDate();
    }

    /**
     * Throws when no cache was loaded, because cacheModel is only set when stored JSON exists.
     */
    public int getTruTag() {
        return cacheModel.getAreaEntity().getTag();
    }

    /**
     * Clears only the typed and staged inputs. orderType, both rank entities and the position
     * indices keep their values.
     */
    public void reInitDate() {
        cugameType = "";
        xmfyaoq = "";
        zldfsfens = "";
        cugameType="";
        xmfyaoq="";
        hyrz="";
        inscriptionNum="";
        inscriptionHeroes="";
        olddw="";
    }

    /**
     * screenings2 ("0场", "1场") supplies both the win and the loss counts in the lol2 chain.
     * screenings1 is built but not read here.
     */
    private List<String> screenings1,screenings2; /*框数据*/

    /**
     * Restores nothing when there is no model or when the game text is empty or the placeholder
     * prompt. For the Delta-dialog games, a cache with no Delta mode stops here before any other
     * field is restored. Game 110 outside "排位赛" is handed to chechTask and skips the field
     * restore.
     */
    private void initcacheDate() {
        LogUtil.e("托管缓存:" + GsonTools.createGsonString(cacheModel));
        if(cacheModel==null){
            return;
        }
        if(TextUtils.isEmpty(cacheModel.getGamestr())|| "请选择游戏/区服/代练类型".equals(cacheModel.getGamestr())){


        }else{
            if(view==null){
                return;
            }
            if(Objects.equals(cacheModel.getGameId(), "394")||Objects.equals(cacheModel.getGameId(), "274")
            ||Objects.equals(cacheModel.getGameId(), "107")||Objects.equals(cacheModel.getGameId(), "124")
            ||Objects.equals(cacheModel.getGameId(), "442")||Objects.equals(cacheModel.getGameId(), "470")
            ||Objects.equals(cacheModel.getGameId(), "424")){
                    if(cacheModel.getTruDeltaSelectRequstMode()==null){
                        return;
                    }
                    truDeltaSelectRequstMode =cacheModel.getTruDeltaSelectRequstMode();
             }
            orderType=(cacheModel.getOrderType());
            duancang=(cacheModel.getDuancang());

            view.setgamename(cacheModel.getGameId(),cacheModel.getGameName(),cacheModel.getGameTypeName(),cacheModel.getGamestr(),cacheModel.getAreaEntity(),cacheModel.getOrderTypeName());
            if("110".equals(cacheModel.getGameId())&&!"排位赛".equals(cacheModel.getGameTypeName())){
                view.chechTask(cacheModel);
                return;
            }

            if(!TextUtils.isEmpty(cacheModel.getPwtypestr())){
                view.settwotypename(cacheModel.getPwtypestr());
            }
            if(!TextUtils.isEmpty(cacheModel.getRwstr())){
                view.setjsText(cacheModel.getRwstr());
            }
            if(!TextUtils.isEmpty(cacheModel.getJsstr())){

            }
            view.setjstextcm(cacheModel.getJsstr());
            view.setCache(cacheModel);
            hyrz = cacheModel.getHyrz();
            inscriptionNum = cacheModel.getInscriptionNum();
            inscriptionHeroes = cacheModel.getInscriptionHeroes();
            zldfsfens = cacheModel.getZldfsfens();
            cugameType = cacheModel.getCugameType();
            xmfyaoq = cacheModel.getXmfyaoq();
        }
    }

    /**
     * Order matters here: the last-season name lists must exist before GetLastSeasonTierList and
     * GetLastSeasonTierList2 read them. getGameZoneServerList runs last, and only asynchronously
     * fills gameModejccDatas and sjzGameHHMode.
     */
    public void init(){
        lastSeasonWheeldatas = Arrays.asList("新号", "黑铁", "青铜", "白银", "黄金", "铂金", "钻石","大师","宗师","王者");
        lastSeasonWheeldatas2 = Arrays.asList("新号", "黑铁", "青铜", "白银", "黄金", "铂金", "翡翠","钻石","大师");
        lastwwqyDatas = Arrays.asList("新号", "黑铁", "青铜", "白银", "黄金", "铂金", "钻石","超凡","神话","无畏战魂");
        needsWheeldatas = Arrays.asList("1场", "2场", "3场", "4场", "5场", "6场", "7场", "8场", "9场", "10场");
        list = new ArrayList<>();
        List<String> list1 = Arrays.asList("2小时","3小时", "4小时", "5小时","6小时","7小时", "8小时", "9小时", "10小时");
        list.addAll(list1);

        needsWheeldatas2 = Arrays.asList("1场", "2场", "3场", "4场", "5场");
        screenings1 = Arrays.asList("0场", "1场", "2场");
        screenings2 = Arrays.asList("0场", "1场");
        gameModeDatas = Arrays.asList("不限模式", "禁止排位", "仅限匹配","仅限云顶");
        gameModeDatas2 = Arrays.asList("不限模式", "仅限匹配");
        gameModejccDatas =new ArrayList<>();
        tongxlistdata = Arrays.asList("已有通行证","已有点券");
        lastlolsyWheeldatas = Arrays.asList("新号", "黑铁", "青铜", "白银", "黄金", "铂金", "翡翠","钻石","大师");
        lastjccWheeldatas = Arrays.asList("新号", "黑铁", "青铜", "白银", "黄金", "铂金", "钻石","大师");
        newlastSeasonDatas=GetLastSeasonTierList();
        newlastSeasonDatas2=GetLastSeasonTierList2();
        gameIdList=Util.getInstance().GetTGameList();
        presenters=new RlsHintPresenters();
        getGameZoneServerList();
    }

    public List<String> getGameModeDatas() {
        return gameModeDatas;
    }

    public String getHyrz(){
        return  hyrz;
    }

    public List<GameTierBean.TierListBean> getNewlastSeasonDatas() {
        return newlastSeasonDatas;
    }

    public List<GameTierBean.TierListBean> getNewlastSeasonDatas2() {
        return newlastSeasonDatas2;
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

    public List<String> getLastwwqyWheeldatas() {
        return lastwwqyDatas;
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

    private List<GameZoneServerListBean> initGameName(List<GameZoneServerListBean> gameZoneServerListBeanList) {//keeps only the games whose isTG flag is 1
        List<GameZoneServerListBean> newgamelist = new ArrayList<>();
        // Null or empty input gives an empty list rather than null, so the onNext loop can run
        // without a check.
        if(gameZoneServerListBeanList==null||gameZoneServerListBeanList.size()<=0){
            return newgamelist;
        }
        for (int i = 0; i < gameZoneServerListBeanList.size(); i++) {
            if(gameZoneServerListBeanList.get(i).getIsTG()==1){
                newgamelist.add(gameZoneServerListBeanList.get(i));
            }

        }

        return newgamelist;

    }

    /**
     * Reads the cached game list on the io scheduler, parses and filters it, then on the main
     * thread collects the modes of games 239 and 394 and calls initComplete. gameModejccDatas is
     * appended to, not cleared, so calling this again adds a second copy of the modes.
     */
    private void getGameZoneServerList() {
        Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                        String json = SPHelper.getFixedString(MyApplication.getInstance(), CommonCode.T_GameZoneServerList, "");
                        emitter.onNext(json);
                    }
                })
                .map(new Function<String, List<GameZoneServerListBean>>() {
                    @Override
                    public List<GameZoneServerListBean> apply(String s) throws Exception {
                        List<GameZoneServerListBean> gameZoneServerListBeanList = GsonTools.fromJsonArray(s, GameZoneServerListBean.class);

                        return initGameName(gameZoneServerListBeanList);
                    }
                })
                .compose(view.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<GameZoneServerListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<GameZoneServerListBean> gameZoneServerListBeans) {
                        try {

                            for (int i = 0; i < gameZoneServerListBeans.size(); i++) {

                                if (gameZoneServerListBeans.get(i).getGameID() == 239) {
                                    // Example: a gameMode of "a,b" adds two entries, in that
                                    // order, which the loljcc_p step later indexes by position.
                                    String[] gameModes = gameZoneServerListBeans.get(i).getGameMode().split(",");
                                    if (gameModes.length > 0) {
                                        for (int j = 0; j < gameModes.length; j++) {
                                            gameModejccDatas.add(gameModes[j]);
                                        }
                                    }
                                }
                                else if (gameZoneServerListBeans.get(i).getGameID() == 394) {
                                    sjzGameHHMode = gameZoneServerListBeans.get(i).getGameMode();
                                }
                            }


                            view.initComplete(gameZoneServerListBeans);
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

    /**
     * gameName carries a game id. Most branches return a fixed-size Arrays.asList; game 107 builds
     * a growable list. Example for 107 with is10 and hasDsg true: 5V5排位赛, 10V10排位赛, 巅峰赛, 荣耀战力,
     * 大国标. An unknown id returns an empty list.
     */
    public List<String> getLlwraplayout(String gameName, boolean hasDsg, boolean hasXsg, boolean hasMf,boolean is10) {
        List<String> llWrapData = new ArrayList<>();
        if (gameName.equals("156")) {
            llWrapData = Arrays.asList("排位赛", "峡谷之巅");
        } else if (gameName.equals("239")) {
            llWrapData = Arrays.asList("标准排位", "双人排位", "定位赛");
        } else if (gameName.equals("100")) {
            if (styleSwitch.equals("1")) {
                llWrapData = Arrays.asList("排位赛", "定位赛");
            } else {
                llWrapData = Arrays.asList("排位赛", "晋级赛", "定位赛");
            }
        } else if (gameName.equals("107")) {
            llWrapData.add("5V5排位赛");
            if (is10) {
                llWrapData.add("10V10排位赛");
            }
            llWrapData.add("巅峰赛");
            llWrapData.add("荣耀战力");
            if (hasDsg) {
                llWrapData.add("大国标");
            }
            if (hasXsg) {
                llWrapData.add("小国标");
            }
            if (hasMf) {
                llWrapData.add("魔方");
            }
        } else if (gameName.equals("101")) {
            llWrapData = Arrays.asList("等级");
        } else if (gameName.equals("110")) {
            llWrapData = Arrays.asList("排位赛", "任务/日常");
        } else if (gameName.equals("121")) {
            llWrapData = Arrays.asList("排位赛");
        } else if (gameName.equals("124")) {
            llWrapData = Arrays.asList("排位赛");
        } else if (gameName.equals("133")) {
            llWrapData = Arrays.asList("排位赛");
        } else if (gameName.equals("136")) {
            llWrapData = Arrays.asList("排位赛");
        } else if (gameName.equals("138")) {
            llWrapData = Arrays.asList("排位赛", "定位赛");
        } else if (gameName.equals("190")) {
            llWrapData = Arrays.asList( "魔神任务","任务/活动");
        } else if (gameName.equals("314")||gameName.equals("430")) {
            llWrapData = Arrays.asList("排位赛", "定位赛");
        } else if (gameName.equals("194")) {
            llWrapData = Arrays.asList( "排位赛");
        } else if (gameName.equals("274")) {
            llWrapData = Arrays.asList("护航", "大金", "柯恩币", "等级","赛季手册");
        }else if (gameName.equals("126")) {
            llWrapData = Arrays.asList( "排位赛","推理积分","认知分");
         }else if (gameName.equals("394")) {
            llWrapData = Arrays.asList("护航","非洲之心","哈夫币","游戏等级","烽火等级","部门等级","赛季3X3保险箱","称号");
        }
        return llWrapData;
    }

    /**
     * Builds first-level labels from options1Items, from the tier list, or from the zone list, in
     * that order of preference, with matching second-level lists for tiers and zones. With no
     * second level it opens a single-level popup (twoOr3 -1); otherwise twoOrthree is true with
     * twoOr3 1, which still shows the first-level labels.
     */
    public void initOptionPicker(OptionsPickerView pvOptions, List<String> options1Items, List<GameTierBean.TierListBean> tierListTemp, List<GameZoneServerListBean.ZoneListBean> zoneListTemp, int defoptions1, int defoptions2, String type, String title, String gameId) {

        ArrayList<String> options1Items2 = new ArrayList<String>();
        ArrayList<ArrayList<String>> options2Items2 = new ArrayList<>();

        if (options1Items == null && !"loljcc".equals(type)) {

            if (tierListTemp != null) {
                for (GameTierBean.TierListBean tierListBean : tierListTemp) {
                    options1Items2.add(tierListBean.getTierName());
                    ArrayList<String> options2Items2_temp = new ArrayList<>();
                    if (type.equals("CurrentDuan")) {

                        // For the CurrentDuan picker, top tiers get one empty level so no level
                        // needs picking. Example: "宗师" gets [""] for every game, while "大师" and
                        // "王者" keep their levels only for game 136.
                        if ((!gameId.equals("136") && tierListBean.getTierName().contains("大师")) || tierListBean.getTierName().equals("宗师") ||
                                (!gameId.equals("136") && tierListBean.getTierName().equals("王者")) || tierListBean.getTierName().equals("王牌") || tierListBean.getTierName().equals("战神") || tierListBean.getTierName().equals("车神")) {
                            options2Items2_temp.add("");
                        }
                        else {
                            for (GameTierBean.TierListBean.LevelListBean levelListBean : tierListBean.getLevelList()) {
                                options2Items2_temp.add(levelListBean.getLevelName());
                            }
                        }

                    }else {
                        for (GameTierBean.TierListBean.LevelListBean levelListBean : tierListBean.getLevelList()) {
                            options2Items2_temp.add(levelListBean.getLevelName());
                        }
                    }
                    options2Items2.add(options2Items2_temp);
                }
            }else if(zoneListTemp !=null){

                for (GameZoneServerListBean.ZoneListBean zoneListBean : zoneListTemp) {
                    options1Items2.add(zoneListBean.getZoneName());
                    ArrayList<String> options2Items2_temp = new ArrayList<>();
                    for (GameZoneServerListBean.ZoneListBean.ServerListBean serverListBean : zoneListBean.getServerList()) {
                        options2Items2_temp.add(serverListBean.getServerName());
                    }
                    options2Items2.add(options2Items2_temp);
                }
            }

        } else {
            options1Items2.addAll(options1Items);
        }

        if (options2Items2.size() == 0) {
                showPopDialog(options1Items2,title,type,gameId,tierListTemp,options2Items2,false,-1);

            LogUtil.e("托管样式11:"+type+","+ GsonTools.createGsonString(options1Items2));

        } else {

            LogUtil.e("托管样式22:"+type+","+ GsonTools.createGsonString(options1Items2)+"~~~~"
                    + ""+ GsonTools.createGsonString(options2Items2));


            showPopDialog(options1Items2,title,type,gameId,tierListTemp,options2Items2,true,1);
        }
    }

    /**
     * Central dispatcher for the list popups. The tapped item and position are routed by type, and
     * many branches open the next popup by calling this method again with a new tag. Branches that
     * index tierListBeans, options1 or a fixed list by pos rely on the popup having shown that
     * same list.
     */
    public void showPopDialog(ArrayList<String> options1, String title, String type, String gameId, List<GameTierBean.TierListBean> tierListBeans, ArrayList<ArrayList<String>> options2Items,  boolean twoOrthree,int twoOr3 ) {

        if(twoOrthree){
            tgBeanList = new ArrayList<>();
            for(String temp:options1){
                TgBean serverBean = new TgBean();
                serverBean.setData(temp);
                tgBeanList.add(serverBean);
            }

            //只取第一个非空的二级列表
            if(options2Items!=null&& options2Items.size()>0){
                tgBeanList2 = new ArrayList<>();
                for(int x=0;x<options2Items.size();x++){
                    if(options2Items.get(x).size()>0){
                        for(String temp:options2Items.get(x)){
                            TgBean serverBean = new TgBean();
                            serverBean.setData(temp);
                            tgBeanList2.add(serverBean);

                        }
                        break;
                    }
                }
            }
        }
        else {
            tgBeanList = new ArrayList<>();
            for(String temp:options1){
                TgBean serverBean = new TgBean();
                serverBean.setData(temp);
                tgBeanList.add(serverBean);
            }
        }

        TuoGuanOrdinaryPop.bulid().addParams(title,twoOr3==2?tgBeanList2:tgBeanList).setPopClickListener(new MyClickListener<TgBean>() {

            @Override
            public void onClick(TgBean data, int pos) {
                LogUtil.e("托管样式3:"+data.getData()+","+type);
                if ("ordertype".equals(type)) {

                    // Position 0 means orderType 1. For game 107 it opens the platform and region
                    // dialog instead of the area picker; the other positions go straight to the
                    // area picker.
                    if (pos == 0) {
                        orderType = 1;
                        if (Objects.equals(gameId, "107")) {
                            showTruWZDeltaSelectDialog();
                        } else {
                            view.showareaRelease();
                        }


                    } else if (pos == 1) {
                        orderType = 2;
                        view.showareaRelease();
                    } else {
                        orderType = 3;
                        view.showareaRelease();
                    }
                }
                else if ("sjz".equals(type)) {
                    // The position becomes sjzOrderType, which decides in showTruDeltaSelectDialog
                    // between the escort and the plain dialog.
                    sjzOrderType = pos;
                    showTruDeltaSelectDialog();
                }

                else if ("duan/cang".equals(type)) {
                    duancang = pos;
                    view.setOptionsValues(pos, 0, type);
                }

                else  if (type.equals("lol") || type.equals("hpjy") ||type.equals("cfhx") ) {

                    view.setleftviewData(data.getData());
                }

                else if (type.equals("lol_d")) {
                    // First step of the lol_d chain: keep the tier name, then ask for the game
                    // count. The lol_d_c step builds "tier 定位赛 count".
                    olddw = data.getData();
                    ArrayList<String> options1Items3 = new ArrayList<String>();


                    if(styleSwitch.equals("1")){
                        options1Items3.addAll(needsWheeldatas2);

                    }else {
                        options1Items3.addAll(needsWheeldatas);
                    }




                    showPopDialog(options1Items3,"需要打的场次","lol_d_c",gameId,tierListBeans,options2Items,false,-1);

                } else if (type.equals("lol_d_c")) {
                    view.selectzl(olddw + " 定位赛 " + data.getData(), type);
                } else if (type.equals("needcang")) {

                    // Game 100 drops the space between tier and level. The value "大师（包含大师"
                    // collapses to just "大师".
                    String  cpcz= startareaEntity.getServerName()+" "+ startareaEntity.getValue() ;
                    if(gameId.equals("100")){
                        cpcz= startareaEntity.getServerName()+ startareaEntity.getValue() ;
                    }
                    if (startareaEntity.getValue().equals("大师（包含大师")) {
                        view.selectCang("大师 陪练"+needsWheeldatas.get(pos));
                    } else {
                        view.selectCang(cpcz+" 陪练"+needsWheeldatas.get(pos));
                    }

                }


                else if (type.equals("lol2")) {
                    // The win count is kept as text, then the loss popup opens with the same 0/1
                    // options under the tag lol2_1.
                    winnerNum = "" + pos;//当前胜负

                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_65");
                    ArrayList<String> options1Items3 = new ArrayList<String>();
                    options1Items3.addAll(screenings2);
                    showPopDialog(options1Items3,"当前负场","lol2_1",gameId,tierListBeans,options2Items,false,-1);

                } else if (type.equals("lol2_1")) {
                    view.selectzl(startareaEntity.getServerName() + startareaEntity.getValue(),
                                    endareaEntity.getServerName() + endareaEntity.getValue() + "晋级赛已" + winnerNum + "胜" + pos + "负"
                            , type,"");
                } else if (type.equals("lol3")) {
                    // tierListBeans must be the tier list the popup was built from, since the
                    // tapped position indexes it directly.
                    tierListBean2 = tierListBeans.get(pos);
                    olddw = tierListBean2.getTierName();
                    ArrayList<String> options1Items3 = new ArrayList<String>();

                    if(styleSwitch.equals("1")){
                        options1Items3.addAll(needsWheeldatas2);

                    }else {
                        options1Items3.addAll(needsWheeldatas);
                    }
                    showPopDialog(options1Items3,"需要打的场次","lol3_1",gameId,tierListBeans,options2Items,false,-1);

                } else if (type.equals("lol3_1")) {
                    LogUtil.e("托管样式66:"+pos+","+olddw);
                    view.selectzl(olddw + " 定位赛" + options1.get(pos), type);
                }
                else if(type.contains("d5rg_pw")){
                    jccgameType = data.getData();
                    newShowDan(126);

                }

                else if(type.contains("loljcc")){
                    if ("loljcc_p".equals(type)) {
                        jccgameType = gameModejccDatas.get(pos);
                        view.setleftviewData(jccgameType);
                    } else if ("loljcc_cc".equals(type)) {
                        view.selectzl(" 定位赛 " + options1.get(pos), type);
                    }
                }

                else if (type.equals("ydzy2")) {
                    LogUtil.e("托管样式ydzy2:"+twoOrthree+","+twoOr3+","+pos);

                    tierListBean2 = tierListBeans.get(pos);
                    olddw = tierListBean2.getTierName();
                    ArrayList<String> options1Items3 = new ArrayList<String>();
                    options1Items3.addAll(needsWheeldatas2);

                    showPopDialog(options1Items3,"需要打的场次","ydzy2_1",gameId,tierListBeans,options2Items,false,-1);
                } else if (type.equals("ydzy2_1")) {
                    view.selectzl(olddw + " 定位赛" + options1.get(pos), type);
                }

                else if (type.equals("needtime")) {
                    String  cpcz= startareaEntity.getServerName()+" "+ startareaEntity.getValue() ;
                    if(gameId.equals("100")){
                        cpcz= startareaEntity.getServerName()+ startareaEntity.getValue() ;
                    }
                    if (startareaEntity.getValue().equals("大师（包含大师")) {
                        view.selectTime("大师 女神陪练" + list.get(pos));
                    } else {
                        view.selectTime(cpcz + " 女神陪练" + list.get(pos));
                    }
                }else if (type.equals("time")) {
                    // Stores the chosen time in the view, then asks for current and target power
                    // under the wzrygb tag.
                    String  curTime=data.getData();
                    view.setTime(curTime);

                    TrurwEditDialog.create("请输入当前战力,限1-20000","请输入目标战力","当前战力","目标战力","wzrygb").setmChooseListener(mychooseclick).
                            show(view.getChildFragmentManager(),"wzrygb");
                }

                else if (type.equals("wzryfl")) {
                    String  curTime=data.getData();
                   // Keeps the chosen lane so the wzry2 score dialog puts it before the current
                   // score.
                   wz_df_str=    curTime;
                    TrurwEditDialog.create("请输入当前分数,限1000-3000","请输入目标分数","当前分数","目标分数","wzry2").setmChooseListener(mychooseclick).
                            show(view.getChildFragmentManager(),"wzry2");
                }

                else {

                    LogUtil.e("托管样式66");

                    // Fallback for every other tag. The tab labels 大国标, 小国标 and 魔方 get their
                    // showTag, the two 190 task labels map to yuansheng tags, games 314 and 430
                    // run the wwqy chain, game 194 maps to cod, and aqtw_dj asks for insurance
                    // slots.
                    if (data.getData().equals("大国标") || data.getData().equals("小国标") || data.getData().equals("魔方")) {

                        if (data.getData().equals("大国标")) {
                            showTag = 10;
                        } else if (data.getData().equals("小国标")) {
                            showTag = 11;
                        } else {
                            showTag = 12;
                        }

                        view.setOptionsValues(pos, showTag, type);
                    } else if (data.getData().equals("魔神任务") || data.getData().equals("任务/活动") ) {

                        if (data.getData().equals("魔神任务") ) {
                            view.setOptionsValues(pos, 1, "yuansheng_1");
                        } else {
                            view.setOptionsValues(pos, 1,"yuansheng_2");
                        }

                    }

                    else if (gameId.equals("314")||gameId.equals("430")) {


                        if (type.equals("wwqy_1")) {
                            wwqyDw = data.getData();
                            List<String> data2 = Arrays.asList("1场", "2场", "3场", "4场", "5场");

                            // Game 430 offers at most three games instead of five.
                            if (gameId.equals("430")) {
                                data2 = Arrays.asList("1场", "2场", "3场");
                            }

                            initOptionPicker(null, data2, null, null, 0, -1,"wwqy_2","需要打的场次",gameId);
                        } else if (type.equals("wwqy_2")) {
                            view.selectzl(wwqyDw, data.getData(), type, "wwqy");
                        } else {
                            view.setOptionsValues(pos, 1, "wwqy");
                        }

                    } else if (gameId.equals("194")) {
                        view.setOptionsValues(pos, 1, "cod");
                    } else if ("aqtw_dj".equals(type)) {
                        // The chosen item travels to mnewChooseListener through setdatacp, which
                        // puts it into the final label with the insurance count.
                        TrurwNewOneEditDialog.create("保险格数",0,1,type,"请输入1-9保险格数,无保险填0").setInputMaxvalue(9).setdatacp(data.getData()).setinputMaxhindmsg("请输入1-9保险格数,无保险填0").setmChooseListener(mnewChooseListener).show(view.getChildFragmentManager(),type);
                    } else {

                        showTag=0;

                        view.setOptionsValues(pos, 0, type);
                    }
                }
            }
        }).show(view.getAppFragmentManager(),"");
    }

    /**
     * Opens the current-rank popup. The target position indices are reset here so that the later
     * target comparison starts from an unselected target. A tap is split as "tier/level" into
     * startareaEntity, its indices are stored, and the tap is routed by type to a target popup, a
     * game-count or duration picker, or a score dialog.
     */
    public void initduanCurrentReleaseScreenPopup(List<GameTierBean.TierListBean> currentDuanTierList, String gameID, String currentHint, String type) {

        if (currentDuanTierList == null) return;

        /*目前选中*/
        selectTargetDuanLeftPos = 0;
        selectTargetDuanRihtPos = 0;
        selectTargetDuanRihtItemPos = -1;

        ReleaseScreenPopup popup = ReleaseScreenPopup.creat();
        MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_60");
        LogUtil.e("view.getId():" + view.getId());
        // The last argument switches on the alternate layout only for lolsy_x, matching the
        // duanGZMD flag used in the target popup.
        popup.setDuanPopData(3, gameID, modifyCutlist(currentDuanTierList, type), 0, 0, -1, "", 0, 0, type.equals("lolsy_x") ? 1 : 0);
        popup.setAreaOnClick(new ReleaseScreenPopup.MyAreaClickListener<AreaEntity>() {
            @Override
            public void onClick(AreaEntity Entity, String item, int zldexpos, int ldexpos, int ditempos1) {
                String[] split = item.split("/");
                // A label without a "/" has no level part; the tap is refused and startareaEntity
                // keeps its previous value.
                if (split.length <= 1) {
                    ToastUtils.showLong("数据异常请重试");
                    return;
                }
                Entity.setValue(split[1]);
                Entity.setServerName(split[0]);
                LogUtil.e("托管英雄联盟:" + Entity.toString());
                startareaEntity = Entity;
                /*选中左边的*/
                selectCurrentDuanLeftPos = zldexpos;
                /*选中右边的*/
                selectCurrentDuanRihtPos = ldexpos;
                /*选中右边item*/
                selectCurrentDuanRihtItemPos = ditempos1;
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_76");
                /*判断类型*/
                if ("yuansheng_1".equals(type) || "cod_1".equals(type))
                    if ("cod_1".equals(type)) {
                        nexduanCurrentReleaseScreenPopup(getWheelDatas2(), gameID, "目标段位", type);
                    } else
                        nexduanCurrentReleaseScreenPopup(currentDuanTierList, gameID, "目标段位", type);
                else if ("wzrygb".equals(type)) {
                    // A current tier containing "王者" additionally asks for the peak score
                    // (wzry3_3), which then chains to the inscription level.
                    if (startareaEntity.getServerName().contains("王者")){
                        view.selectzl(start2 + "分", enstr2 + "分", "wzrygb_df", startareaEntity.getServerName() + " " + startareaEntity.getValue());
                        TrurwOneEditDialog.create("当前巅峰赛分数", 0, 5, "wzry3_3", "请输入巅峰赛分数")
                                .setmChooseListener(oneInputclick)
                                .show(view.getChildFragmentManager(), "wzry3_3");
                    }else {
                        view.selectzl(start2 + "分", enstr2 + "分", type, startareaEntity.getServerName() + " " + startareaEntity.getValue());
                    }
                } else if ("wzry3".equals(type)) {
                    TrurwEditDialog.create("请输入当前战力,限1-20000", "请输入目标战力", "当前战力", "目标战力", "wzry3")
                            .setmChooseListener(mychooseclick)
                            .show(view.getChildFragmentManager(), "wzry3");
                } else if ("lol2".equals(type)) {
                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_64");
                    // The tier after the current one becomes the target. Its Value is "4" unless
                    // that tier is "大师", where it is empty. The last tier in the list has no next
                    // tier, so the flow stops with a toast.
                    if (currentDuanTierList.size() != zldexpos + 1) {
                        endareaEntity = new AreaEntity("", startareaEntity.getZoneServerID(), currentDuanTierList.get(zldexpos + 1).getTierName(), "", 0, 0, 0);
                        if ("大师".equals(endareaEntity.getServerName()))
                            endareaEntity.setValue("");
                        else
                            endareaEntity.setValue("4");
                    } else {
                        ToastUtils.showLong("当前段位没有晋级赛！");
                        return;
                    }
                    initOptionPicker(null, screenings2, null, null, 0, -1, type, "当前胜场", gameID);
                } else if (currentHint.endsWith("等级")) {
                    nexduanCurrentReleaseScreenPopup(currentDuanTierList, gameID, "目标等级", type);
                } else if (orderType == 2 && (duancang == 1||type.equals("lol_p_d"))) {
                    initOptionPicker(null, needsWheeldatas, null, null, 0, -1, "needcang", "需要打的场次", gameID);
                } else if (orderType == 3) {
                    showPopDialog(list, "请选择需要打的时长", "needtime", gameID, null, null, false, 1);
                } else if (type.equals("wwqy")) {
                    nexduanCurrentReleaseScreenPopup(getWheelDatas(gameID), gameID, "目标段位", type);
                } else
                    nexduanCurrentReleaseScreenPopup(currentDuanTierList, gameID, "目标段位", type);

            }
        });
        popup.show(view.getChildFragmentManager(), "");

    }

    /*特定类型下，传说/传奇段位只保留一个同名级别*/
    public List<GameTierBean.TierListBean> modifyCutlist(List<GameTierBean.TierListBean> cutlist, String Type) {
        if (!(Type.contains("lolsy_p") || Type.contains("lolsy_x")||Type.equals("loljcc")||Type.equals("cfhx"))) return cutlist;
        if(cutlist.size()!=0){
            setTargetDuanTierList(cutlist, Type);

            for (GameTierBean.TierListBean b : cutlist) {
                String str=Type.equals("lolsy_x")?"传说":"传奇";
                if (b.getTierName().equals(str)) {
                    List<GameTierBean.TierListBean.LevelListBean> levelList = new ArrayList<>();
                    GameTierBean.TierListBean.LevelListBean bean = new GameTierBean.TierListBean.LevelListBean();
                    bean.setLevelName(str);
                    levelList.add(bean);
                    b.setLevelList(levelList);
                }
            }
        }
        return cutlist;
    }

    /**
     * wwqy 专用接口
     */
    private List<GameTierBean.TierListBean> getWheelDatas(String id) {
        String gameTier = SPHelper.getFixedString(MyApplication.getInstance(), CommonCode.T_GameTierlist, "");
        try {
            List<GameTierBean> list = GsonTools.fromJsonArray(gameTier, GameTierBean.class);
            if (list.size()>0){
                for (GameTierBean b : list) {
                    if (id.equals(String.valueOf(b.getGameID()))) {
                        return b.getTierList();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * cod_1 专用接口
     */
    private List<GameTierBean.TierListBean> getWheelDatas2() {
        String gameTier = SPHelper.getFixedString(MyApplication.getInstance(), CommonCode.T_GameTierlist, "");
        try {
            List<GameTierBean> list = GsonTools.fromJsonArray(gameTier, GameTierBean.class);
            if (list.size()>0){
                for (GameTierBean b : list) {
                    if ("194".equals(String.valueOf(b.getGameID()))) {
                        return b.getTierList();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 按类型从缓存中取下一个段位列表并赋值
     *
     * @param TargetDuanTierList
     */
    private void setTargetDuanTierList(List<GameTierBean.TierListBean> TargetDuanTierList, String type) {


        String gameTier = SPHelper.getFixedString(MyApplication.getInstance(), CommonCode.T_GameTierlist, "");
        try {
            List<GameTierBean> list = GsonTools.fromJsonArray(gameTier, GameTierBean.class);
            for (GameTierBean b : list) {
                if (type.equals("lolsy_p")) {
                    if (1560 == b.getGameID()) {
                        this.TargetDuanTierList = b.getTierList();
                        break;
                    }
                } else if (type.equals("lolsy_x")) {
                    if (1561 == b.getGameID()) {
                        this.TargetDuanTierList = b.getTierList();
                        break;
                    }
                } else {
                    if (type.equals("cfhx") && 133 == b.getGameID()) {
                        this.TargetDuanTierList = b.getTierList();
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //部分类型的段位去掉0星和0钻
    public List<GameTierBean.TierListBean> wzlist(List<GameTierBean.TierListBean> cutlist,String type) {
        if (!("wzry3".equals(type) || "wzry1".equals(type) || "lolsy_p".equals(type) || "lolsy_x".equals(type) || "cfhx".equals(type))) return cutlist;
        List<GameTierBean.TierListBean> list = new ArrayList<>();
        if(cutlist.size()!=0){
            for(int i=0;i<cutlist.size();i++){
                GameTierBean.TierListBean bean = cutlist.get(i);
                GameTierBean.TierListBean b1 = new GameTierBean.TierListBean();
                b1.setTierName(bean.getTierName());
                List<GameTierBean.TierListBean.LevelListBean> levelList = bean.getLevelList();

                List<GameTierBean.TierListBean.LevelListBean> b2 = new ArrayList<>();
                for(int i1=0;i1<levelList.size();i1++){
                    GameTierBean.TierListBean.LevelListBean c = levelList.get(i1);
                    if(!(c.getLevelName().equals("0星") || c.getLevelName().equals("0钻"))){
                        b2.add(c);
                    }
                }
                b1.setLevelList(b2);
                list.add(b1);
            }
        }
        return list;
    }

    /**
     * Returns the first run of digits that directly precedes "钻", or "" when there is none.
     * Example: "大师 50钻" gives "50".
     */
    private String getNum(String value) {
        String regEx = "(\\d+)(?=钻)";
        Pattern p = Pattern.compile(regEx);
        Matcher mat = p.matcher(value);
        while (mat.find()) {
            return mat.group(1);
        }
        return "";
    }

    /**
     * @param gameID 游戏Id
     * @param type   用于区分不同游戏
     */
    private void nexduanCurrentReleaseScreenPopup(List<GameTierBean.TierListBean> currentDuanTierList, String gameID, String jccgameID, String type) {
        if (currentDuanTierList == null) {
            return;
        }
        ReleaseScreenPopup instance = ReleaseScreenPopup.creat();
        //友盟统计
        MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_61");

        List<GameTierBean.TierListBean> TierList;
        if (gameID.equals("133") || gameID.equals("156")) {
            TierList = TargetDuanTierList;
        } else {
            TierList = currentDuanTierList;
        }
        TierList = wzlist(TierList, type);

        int duanGZMD = 0;
        if (type.equals("lolsy_x")) {
            duanGZMD = 1;
        }
        // duanGZMD is 1 only for lolsy_x, the same flag the current-rank popup uses.
        instance.setDuanPopData(4, gameID, TierList, selectTargetDuanLeftPos, selectTargetDuanRihtPos, selectTargetDuanRihtItemPos, "", selectCurrentDuanLeftPos, selectCurrentDuanRihtItemPos, duanGZMD);
        instance.setAreaOnClick(new ReleaseScreenPopup.MyAreaClickListener<AreaEntity>() {
            @Override
            public void onClick(final AreaEntity areaEntity, String text, int page, int page2, int pos) {
                String[] option = text.split("/");

                if (option.length <= 1) {
                    ToastUtils.showLong("数据异常请重试");
                    return;
                }
                areaEntity.setValue(option[1]);
                areaEntity.setServerName(option[0]);
                selectTargetDuanLeftPos = page;
                selectTargetDuanRihtPos = page2;
                selectTargetDuanRihtItemPos = pos;
                endareaEntity = areaEntity;
                //友盟统计
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_77");
                // The check runs before any branch, so every later branch can assume the target is
                // not below the current rank.
                if (!compareDuan("", "", 1, gameID)) {
                    return;
                }
                if ("loljcc_p".equals(type)) {
                    // A "大师" start needs a target of at least 40 points. A max value of -1 from
                    // checkGameMessage means no points need to be entered, so the result is
                    // reported at once with 0 points.
                    if (startareaEntity.getServerName().startsWith("大师") && Integer.parseInt(endareaEntity.getValue()) < 40) {
                        ToastUtils.showLong("当前段位与目标段位差距不能低于40胜点");
                        return;
                    }
                    GameTypeMessageModel gameTypeMessageModel = GameTypeMessageModel.checkGameMessage(239, startareaEntity.getServerName(), endareaEntity.getValue(), selectCurrentDuanLeftPos, selectCurrentDuanRihtItemPos);
                    if (gameTypeMessageModel.getMaxvalue() == -1) {
                        inscriptionNum = "0";
                        String targetserver = "大师" + inscriptionNum + "胜点";
                        String targetserver2 = endareaEntity.getServerName() + endareaEntity.getValue();
                        view.selectzl(jccgameType + " " + targetserver, targetserver2 + "胜点", type, "");
                    } else {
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
                        // Both ends in "大师": getNum pulls the numbers before "钻" and requires the
                        // target to be strictly larger, e.g. 30 to 30 is rejected.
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
                    TrurwOneEditDialog instance = TrurwOneEditDialog.create("当前分数", 0, 2, "wzry1_v10", "请输入当前分数0-99");
                    instance.setmChooseListener(oneInputclick);
                    instance.show(view.getChildFragmentManager(), "wzry1_v10");
                } else if ("qqfcsy".equals(type)) {
                    // Only a "车神" start asks for a score; the other starts report the ranks at
                    // once.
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
                    // 314 keeps its own limits and every other id is checked as 430.
                    GameTypeMessageModel gameTypeMessageModel = GameTypeMessageModel.checkGameMessage(gameID.equals("314") ? 314 : 430, startareaEntity.getServerName(), endareaEntity.getValue(), selectCurrentDuanLeftPos, selectCurrentDuanRihtItemPos);
                    TrurwOneEditDialog instance = TrurwOneEditDialog.create("当前分数", 0, gameTypeMessageModel.getMaxleng(), "wwqy", gameTypeMessageModel.getMessage());
                    instance.setmChooseListener(oneInputclick);
                    instance.show(view.getChildFragmentManager(), "wwqy");
                } else if ("cod_1".equals(type)) {
                    TrurwOneEditDialog instance = TrurwOneEditDialog.create("当前分数", 0, 5, "cod_1", "请输入当前分数");
                    instance.setmChooseListener(oneInputclick);
                    instance.show(view.getChildFragmentManager(), "cod_1");
                } else {
                    view.selectzl(startareaEntity.getServerName() + startareaEntity.getValue(), endareaEntity.getServerName() + endareaEntity.getValue(), type, "");
                }


            }
        });
        instance.show(view.getChildFragmentManager(), "");
    }

    /**
     * Both levels must be 1 to 150; their order is not compared. Example: 20 and 60 report "宝典
     * 20级-60级" with the type the dialog returns.
     */
    public void initTrurwEditDialog(String type) {
        TrurwEditDialog instance = TrurwEditDialog.create("请输入当前等级", "请输入目标等级", "当前等级", "目标等级", type);
        instance.setmChooseListener(((dialog, result, text, text1, type1) -> {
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
            String server = text + "级-" + text1 + "级";
            String title = "宝典 ";
            title = title + server;
            view.selectGrade(title, type1);
        }));
        instance.show(view.getChildFragmentManager(), type);
    }

    /**
     * Both scores must be 1 to 30000 and the target at least 20 higher. Example: 1000 to 1019 is
     * rejected, 1000 to 1020 passes.
     */
    public void initd5rgEditDialog() {
        TrurwEditDialog instance = TrurwEditDialog.create("请输入当前认知分", "请输入目标认知分", "当前认知分", "目标认知分", "");
        instance.setmChooseListener(((dialog, result, text, text1, type) -> {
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
            if ((dan2 - dan1) < 20) {
                ToastUtils.showLong("目标认知分必须大于当前认知分20");
                return;
            }
            dialog.dismiss();
            view.selectzl("认知分" + text, "认知分" + text1, "", "");
        }));
        instance.show(view.getChildFragmentManager(), "");
    }

    /**
     * Opens the extra-information input for the chosen game and tab. For game 107, "魔方" needs no
     * input, an empty rank template asks the user to pick a task first, a template containing "王者"
     * asks for the peak score, and any other template with level other than 1 asks for the
     * inscription level.
     */
    public void setjsInfo(String gameId, String type, String danTmpmc, int level) {
        zldfsfens_c = "";
        if ("110".equals(gameId)) {
            if ("排位赛".equals(type)) {
                TrurwOneEditDialog.create("忍者数量",1,14,"syrzsm","请输入忍者数量，例：3s3a").setmChooseListener(oneInputclick).show(view.getChildFragmentManager(),"rzsum");
            }
        } else if ("107".equals(gameId)) {
            if ("排位赛".equals(type) || "5V5排位赛".equals(type)|| "10V10排位赛".equals(type)) {
                TrurwTwoEditDialog.create("请输入铭文等级(1-150)", "请输入英雄数量(1-200)",
                        "铭文等级", "英雄数量(选填)", "wzry1", 3, 3)
                        .setmChooseListener(myTrurwEditDialog2click).show(view.getChildFragmentManager(), "wzry1");
            } else if ("巅峰赛".equals(type)) {//巅峰赛
                TrurwTwoEditDialog.create("请输入铭文等级(1-150)", "请输入英雄数量(1-200)",
                        "铭文等级", "英雄数量(选填)", "wzry1", 3, 3)
                        .setmChooseListener(myTrurwEditDialog2click).show(view.getChildFragmentManager(), "wzry1");
            } else if ("魔方".equals(type)) {//魔方：无需输入
            } else if ("".equals(danTmpmc)) {//段位模板名称
                ToastUtils.showLong("请先选择订单任务!");
                return;
            } else if (danTmpmc.contains("王者")) {//王者
                TrurwOneEditDialog.create("巅峰赛分数", 0, 5, "wzry3_2",
                        "请输入巅峰赛分数").setmChooseListener(oneInputclick).show(view.getChildFragmentManager(), "wzry3_2");
            } else if (level != 1) {//其它段位
                TrurwOneEditDialog.create("铭文等级",0,3,"wzry3_1","请输入铭文等级1-150")
                        .setmChooseListener(oneInputclick).show(view.getChildFragmentManager(),"wzry3_1");
            }
        } else if ("100".equals(gameId)) {
            initOptionPicker(null, tongxlistdata, null, null, 0, -1, "lol_tx", "通行证", gameId);
        } else if ("138".equals(gameId)) {
            initOptionPicker(null, tongxlistdata, null, null, 0, -1, "lol_tx", "通行证", gameId);
        } else if ("239".equals(gameId)) {
            initOptionPicker(null, tongxlistdata, null, null, 0, -1, "jcc_tx", "通行证", gameId);
        }else if (Objects.equals("126", gameId)) {
            newcrtShowDan(Integer.parseInt(gameId));
        }
    }

    /**
     * Games with a Delta dialog are checked first. Game 107 gets the Delta dialog with orderType 1
     * and the hero list otherwise; 100 and 133 get the ranked-type picker; 126 gets heroes; 239
     * gets the mode picker built from gameModejccDatas.
     */
    public void setleftview( String gid ) {
        if (Objects.equals(gid, "394")) {
            showTruDeltaSelectDialog();
        } else if (Objects.equals(gid, "107") && orderType == 1) {
            showTruWZDeltaSelectDialog();
        } else if (Objects.equals(gid, "274")) {
            showTruAQTWDeltaSelectDialog();
        } else if (Objects.equals(gid, "124")) {
            showTruHPJYDeltaSelectDialog();
        }else if (Objects.equals(gid, "442")) {
            showTruLZWLDeltaSelectDialog();
        }else if (Objects.equals(gid, "470")) {
            showTruLKWGDeltaSelectDialog();
        }else if (Objects.equals(gid, "424")) {
            showTruWZSJDeltaSelectDialog();
        } else if (("107").equals(gid)) {
            GetHeroDatas (gid);
        } else if (("100").equals(gid)) {
            showpwType(gid, "lol");
        } else if (("124").equals(gid)) {
            showpwType(gid, "hpjy");
        } else if (("133").equals(gid)) {
            showpwType(gid, "cfhx");
        } else if (Objects.equals("126", gid)) {
            GetHeroDatas (gid);
        } else if (Objects.equals("239", gid)) {
            initOptionPicker(null, getGameModejccDatas(), null, null, 0, -1, "loljcc_p", "游戏模式", gid);
        }
    }

    /**
     * The tag jczh is passed on as the popup type, so for lol, hpjy and cfhx the chosen label goes
     * to setleftviewData.
     */
    private void showpwType(String gid, String jczh) {
        List<String> titleDatas = null;
        if (gid.equals("100")) {
            titleDatas = Arrays.asList("单双排", "灵活组排");
        } else if (gid.equals("124")) {
            titleDatas = Arrays.asList("第一人称单排", "第一人称双排", "第一人称四排",
                    "第三人称单排", "第三人称双排", "第三人称四排");
        } else if (gid.equals("133")) {
            titleDatas = Arrays.asList("自由排位", "职业排位");
        }
        MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_66");
        //显示排位类型选择
        initOptionPicker(null, titleDatas, null, null, 0, -1, jczh,
                "选择排位类型", gid);
    }

    /**
     * orderType is reset to 1 before anything opens. Games 100 and 107 first ask the server
     * whether a third order type is offered, the Delta-dialog games open their dialogs, and the
     * rest go straight to the area picker.
     */
    public void showordertype(String gid, String jsbh) { //单子类型
        //重置为默认订单类型
        orderType = 1;
        if (gid.equals("394")) {
            initOptionPicker(null, Arrays.asList("代练", "陪练"), null, null, 0, -1, "sjz", "选择订单类型", "394");
        } else if(gid.equals("274")){
            showTruAQTWDeltaSelectDialog();
        }  else if(gid.equals("124")){
            showTruHPJYDeltaSelectDialog();
        }else if(gid.equals("442")){
            showTruLZWLDeltaSelectDialog();
        }else if(gid.equals("470")){
            showTruLKWGDeltaSelectDialog();
        }else if(gid.equals("424")){
            showTruWZSJDeltaSelectDialog();
        }
        else if (gid.equals("314")) {
            initOptionPicker(null, Arrays.asList("代练", "陪练"), null, null, 0, -1, jsbh, "选择订单类型", "314");
        } else {
            if (gid.equals("100") || gid.equals("107") ) {
                GetSysParam(gid, jsbh);
            } else {
                view.showareaRelease();
            }
        }
    }

    /**
     * 显示设置平台及大区弹窗
     */
    public void showTruDeltaSelectDialog() {
        if (sjzOrderType==1){  //使用的是护航
            TruSJZEscortDeltaSelectDialog.create(sjzGameHHMode,truDeltaSelectRequstMode)
                    .setAreaScreenData(view.getcAreaZoneList())
                    .setmChooseListener(new TruSJZEscortDeltaSelectDialog.ChooseClickListener() {
                        @Override
                        public void click(int position, TruDeltaSelectRequstMode truDeltaSelectRequs) {
                            truDeltaSelectRequstMode = truDeltaSelectRequs;
                            view.setTruDeltaSelectRequstMode(truDeltaSelectRequstMode);
                        }
                    })
                    .show(view.getChildFragmentManager(), "TruDeltaSelectDialog");
        }else {
            TruDeltaSelectDialog.create(sjzGameHHMode,truDeltaSelectRequstMode)
                    .setAreaScreenData(view.getcAreaZoneList())
                    .setmChooseListener(new TruDeltaSelectDialog.ChooseClickListener() {
                        @Override
                        public void click(int position, TruDeltaSelectRequstMode truDeltaSelectRequs) {
                            truDeltaSelectRequstMode = truDeltaSelectRequs;
                            view.setTruDeltaSelectRequstMode(truDeltaSelectRequstMode);

                        }
                    })
                    .show(view.getChildFragmentManager(), "TruDeltaSelectDialog");
        }
    }

    /**
     * 显示设置平台及大区弹窗
     */
    public void showTruWZDeltaSelectDialog() {
        // Starts from the current selection. The listener replaces it and forwards it to the view,
        // which is how a previous choice reappears next time.
        TruWZDeltaSelectDialog.create(truDeltaSelectRequstMode)
                .setAreaScreenData(view.getcAreaZoneList())
                        .setmChooseListener(new TruWZDeltaSelectDialog.ChooseClickListener() {
                        @Override
                        public void click(int position,TruDeltaSelectRequstMode truDeltaSelectRequs) {
                            truDeltaSelectRequstMode = truDeltaSelectRequs;
                            view.setTruDeltaSelectRequstMode(truDeltaSelectRequstMode);
                            }
                        })
                        .show(view.getChildFragmentManager(), "TruDeltaSelectDialog");
    }

    /**
     * 显示设置平台及大区弹窗
     */
    public void showTruLKWGDeltaSelectDialog() {
        // Same pattern as the other Delta dialogs: current selection in, replaced selection out to
        // the view.
        TruLKWGDeltaSelectDialog.create(truDeltaSelectRequstMode)
                .setAreaScreenData(view.getcAreaZoneList())
                        .setmChooseListener(new TruLKWGDeltaSelectDialog.ChooseClickListener() {
                        @Override
                        public void click(int position,TruDeltaSelectRequstMode truDeltaSelectRequs) {
                            truDeltaSelectRequstMode = truDeltaSelectRequs;
                            view.setTruDeltaSelectRequstMode(truDeltaSelectRequstMode);
                            }
                        })
                        .show(view.getChildFragmentManager(), "TruDeltaSelectDialog");
    }

    /**
     * 显示设置平台及大区弹窗
     */
    public void showTruWZSJDeltaSelectDialog() {
        // Same pattern: the dialog's result replaces truDeltaSelectRequstMode and is forwarded to
        // the view.
        TruWZSJDeltaSelectDialog.create(truDeltaSelectRequstMode)
                .setAreaScreenData(view.getcAreaZoneList())
                        .setmChooseListener(new TruWZSJDeltaSelectDialog.ChooseClickListener() {
                        @Override
                        public void click(int position,TruDeltaSelectRequstMode truDeltaSelectRequs) {
                            truDeltaSelectRequstMode = truDeltaSelectRequs;
                            view.setTruDeltaSelectRequstMode(truDeltaSelectRequstMode);
                            }
                        })
                        .show(view.getChildFragmentManager(), "TruDeltaSelectDialog");
    }

    /**
     * 显示设置平台及大区弹窗
     */
    public void showTruAQTWDeltaSelectDialog() {
        // Opened directly as the order-type step for game 274. Its result replaces the stored
        // selection.
        TruAQTWDeltaSelectDialog.create(truDeltaSelectRequstMode)
                .setAreaScreenData(view.getcAreaZoneList())
                .setmChooseListener(new TruAQTWDeltaSelectDialog.ChooseClickListener() {
                    @Override
                    public void click(int position,TruDeltaSelectRequstMode truDeltaSelectRequs) {
                        truDeltaSelectRequstMode = truDeltaSelectRequs;
                        view.setTruDeltaSelectRequstMode(truDeltaSelectRequstMode);
                    }
                })
                .show(view.getChildFragmentManager(), "TruAQTWDeltaSelectDialog");
    }

    /**
     * 显示设置平台及大区弹窗
     */
    public void showTruHPJYDeltaSelectDialog() {
        // Opened for game 124 both from showordertype and from setleftview. Its result replaces
        // the stored selection.
        TruHPJYDeltaSelectDialog.create(truDeltaSelectRequstMode)
                .setAreaScreenData(view.getcAreaZoneList())
                .setmChooseListener(new TruHPJYDeltaSelectDialog.ChooseClickListener() {
                    @Override
                    public void click(int position,TruDeltaSelectRequstMode truDeltaSelectRequs) {
                        truDeltaSelectRequstMode = truDeltaSelectRequs;
                        view.setTruDeltaSelectRequstMode(truDeltaSelectRequstMode);
                    }
                })
                .show(view.getChildFragmentManager(), "TruHPJYDeltaSelectDialog");
    }

    /**
     * 显示设置平台及大区弹窗
     */
    public void showTruLZWLDeltaSelectDialog() {
        // Same pattern for game 442, with the dialog result forwarded to the view.
        TruLZWLDeltaSelectDialog.create(truDeltaSelectRequstMode)
                .setAreaScreenData(view.getcAreaZoneList())
                .setmChooseListener(new TruLZWLDeltaSelectDialog.ChooseClickListener() {
                    @Override
                    public void click(int position,TruDeltaSelectRequstMode truDeltaSelectRequs) {
                        truDeltaSelectRequstMode = truDeltaSelectRequs;
                        view.setTruDeltaSelectRequstMode(truDeltaSelectRequstMode);
                    }
                })
                .show(view.getChildFragmentManager(), "TruHPJYDeltaSelectDialog");
    }

    /**
     * Compares the current and target indices in order: tier, then level page, then item. Games
     * 107 and 156 accept an equal item and the others need a strictly higher one. Example: current
     * (2,1,0) and target (2,1,0) passes for 107 but shows the hint for 100. Any level other than 1
     * passes.
     */
    private boolean compareDuan(String oneserver, String twoserver, int level, String gameId) {
        /**
         * 游戏 107 且订单类型为 2 时不校验段位
         */
        if (gameId.equals("107") && orderType == 2) return true;
        String texthint;
        if (gameId.equals("101")) {
            texthint = "目标等级不能低于当前等级";
        } else {
            texthint = "目标段位不能低于当前段位";
        }
        if (level == 1) {
            if (selectCurrentDuanLeftPos > selectTargetDuanLeftPos) {
                ToastUtils.showShort(texthint);
                return false;
            } else if (selectCurrentDuanLeftPos == selectTargetDuanLeftPos &&
                    selectCurrentDuanRihtPos > selectTargetDuanRihtPos) {
                ToastUtils.showShort(texthint);
                return false;
            } else if (selectCurrentDuanLeftPos == selectTargetDuanLeftPos &&
                    selectCurrentDuanRihtPos == selectTargetDuanRihtPos) {

                if (gameId.equals("107") || gameId.equals("156")) {
                    if (selectCurrentDuanRihtItemPos > selectTargetDuanRihtItemPos) {
                        ToastUtils.showShort(texthint);
                        return false;
                    }
                } else if (selectCurrentDuanRihtItemPos >= selectTargetDuanRihtItemPos) {
                    ToastUtils.showShort(texthint);
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 获取订单类型列表（按系统参数决定是否包含女神陪练）
     *
     * @param gid
     */
    private void GetSysParam(String gid, String startType) {
        // Asks the server for system parameter "1141". A Value of "1" adds "女神陪练" as a third order
        // type. An empty response opens nothing, and a JSON error is only printed.
        io.dcloud.H514D19D6.http.Observable.getInstance().GetSysParam("1141")
                .compose(view.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn( Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) { }
                    @Override
                    public void onNext(String response) {
                        if (!TextUtils.isEmpty(response)) {
                            LogUtil.e("托管女神:" + response);
                            try {
                                JSONObject logObject = new JSONObject(response);
                                List<String> modes = null;
                                if ((!logObject.isNull("Value"))) {
                                    // 服务器返回 1 显示女神陪练，其它值隐藏
                                    String value = logObject.getString("Value");
                                    if ("1".equals(value)) {
                                        modes = Arrays.asList("代练", "陪练", "女神陪练");
                                    } else {
                                        modes = Arrays.asList("代练", "陪练");
                                    }
                                }

                                initOptionPicker(null, modes, null, null, 0, -1, startType, "选择订单类型", gid);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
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

    /**
     * Game 100 offers "场次" and "定位赛", the others "段位" and "场次". When name is "duan/cang", the
     * tapped position becomes duancang.
     */
    public  void showduancang(String id,String name ){

        initOptionPicker(null, id.equals("100") ? Arrays.asList("场次", "定位赛" ) :Arrays.asList( "段位", "场次" ), null, null, 0, -1, name, "选择陪练类型", id);
    }

    /**
     * gameName is a level like "3阶" (or, for "超影", the numeric cap). Each tier has a base of 599,
     * 899, 1199, 1499, 1799 or 2099, plus level*100, and the valid range is the 100 values ending
     * there. A "超影" tier instead accepts 2400 up to the cap. An empty result means valid.
     */
    private String setHyGamenHint(int position, String grade, String gameName) {
        String hint="";
        int ContrastGrade=0;
        int level;

        if (gameName.equals("超影")) {
            level = -1;

        } else {
            level = Integer.parseInt(gameName.replace("阶", ""));

        }
if (grade.contains("见习")){
ContrastGrade=599+ (level * 100);
}

  else  if (grade.contains("下忍")){
    ContrastGrade=899+ (level * 100);
    } else  if (grade.contains("中忍")){
    ContrastGrade=1199+ (level * 100);
    } else  if (grade.contains("上忍")){
    ContrastGrade=1499+ (level * 100);
    } else  if (grade.contains("暗部")){
    ContrastGrade=1799+ (level * 100);

    } else  if (grade.contains("影级")){
    ContrastGrade=2099+ (level * 100);

    } else  if (grade.contains("超影")){
        ContrastGrade=Integer.parseInt(gameName);
        if (position > ContrastGrade || position < 2400) {
            hint = "您填写的分数与段位不符，" + grade + gameName + "分数区间在" + 2400 + "-"+ContrastGrade+ "分，请正确填写";
            return hint;
        }else
            return "";

    }
    LogUtil.e("ContrastGrade="+ContrastGrade);

    return setHuoyingHint(grade + gameName, position,ContrastGrade);
    }

    /**
     * 火影比较
     */
    private String setHuoyingHint(String gradename, int position,int ContrastGrade) {
        String hint = "";
        if (position > ContrastGrade || position < ContrastGrade-99) {
            hint = "您填写的分数与段位不符，" + gradename + "分数区间在" + (ContrastGrade - 99) + "-"+ContrastGrade+ "分，请正确填写";
            LogUtil.e("hint = " + hint);
        }
        return hint;
    }

    /**
     * Acts only for the wzry2 tag. It clears the previous lane, then opens the lane list, whose
     * choice leads to the score dialog.
     */
    public void inputbranch(String id, String gameId) {
        if ("wzry2".equals(gameId)) {


            wz_df_str = "";
            List<String> branch = Arrays.asList("对抗路", "游走", "中路", "发育路", "打野");
            showPopDialog(new ArrayList<>(branch), "请选择巅峰分路", "wzryfl", id, null, null,false, -1);

        }
    }

    /**
     * 得到上赛季数据
     */
    private List<GameTierBean.TierListBean> GetLastSeasonTierList() {
        List<GameTierBean.TierListBean> datas = new ArrayList<>();


        for (String list:lastSeasonWheeldatas) {

            GameTierBean.TierListBean tierListBean = new GameTierBean.TierListBean();
            ArrayList<GameTierBean.TierListBean.LevelListBean> levelListBeans = new ArrayList<>();
            tierListBean.setTierName(list);

            if (!list.equals("新号") && !list.equals("大师") && !list.equals("宗师") && !list.equals("王者")) {
                for (int i = 4; i > 0; i--) {
                    GameTierBean.TierListBean.LevelListBean levelListBean = new GameTierBean.TierListBean.LevelListBean();

                    levelListBean.setLevelName(i + "");
                    levelListBeans.add(levelListBean);
                }
            }

            tierListBean.setLevelList(levelListBeans);
            datas.add(tierListBean);

        }


        return datas;
    }

    /**
     * 得到上赛季数据
     */
    private List<GameTierBean.TierListBean> GetLastSeasonTierList2() {
        List<GameTierBean.TierListBean> datas = new ArrayList<>();


        for (String list:lastSeasonWheeldatas2) {

            GameTierBean.TierListBean tierListBean = new GameTierBean.TierListBean();
            ArrayList<GameTierBean.TierListBean.LevelListBean> levelListBeans = new ArrayList<>();
            tierListBean.setTierName(list);

            if (!list.equals("新号") && !list.equals("大师") && !list.equals("宗师") && !list.equals("王者")) {
                for (int i = 4; i > 0; i--) {
                    GameTierBean.TierListBean.LevelListBean levelListBean = new GameTierBean.TierListBean.LevelListBean();

                    levelListBean.setLevelName(i + "");
                    levelListBeans.add(levelListBean);
                }
            }

            tierListBean.setLevelList(levelListBeans);
            datas.add(tierListBean);

        }


        return datas;
    }

    /**
     * 分数区间比较
     * position：段位名称，用于提示文案
     * grade：字符串为： 分数 & 最大值 & 最小值
     */
    private boolean setCFHint(String position, String grade) {

        String[] splits;
        if (grade.contains("&")) {
            splits = grade.split("&");
            int value = Integer.parseInt(splits[0]);
            int maxScore = Integer.parseInt(splits[1]);
            int minScore = Integer.parseInt(splits[2]);

            String range = minScore + "-" + maxScore;
            if (value > maxScore || value < minScore) {
                ToastUtils.showShort("您填写的分数与段位不符，" + position + "分数区间在" + range + "分，请正确填写");
                return false;
            } else {
                return true;
            }

        } else {
            return true;
        }


    }

    /**
     * 校验填写的分数是否落在所选段位的分数区间内，不符时写入 hint
     */
    private boolean setCJGamenHint(String position, String grade, String newtiername) {
        int ContrastGrade=0,xingCount;
        if (newtiername.contains("王牌") || newtiername.contains("战神")) {
            xingCount = Integer.parseInt(newtiername.substring(2, newtiername.length()));
        } else
            xingCount = 0;

        if (grade.contains("星钻") || grade.contains("皇冠") || grade.contains("王牌"))
        {}
         if (grade.contains("战神"))
         {}
        if (!TextUtils.isEmpty(position)) {
            int value = Integer.parseInt(position);
            if (grade.contains("青铜")) {
                ContrastGrade = 1200+ ((selectCurrentDuanRihtItemPos + 1) * 100);
if (!setCjHint(value,ContrastGrade,grade)){
    return false;
}
            } else if (grade.contains("白银")) {
                ContrastGrade = 1700+ ((selectCurrentDuanRihtItemPos + 1) * 100);
                if (!setCjHint(value,ContrastGrade,grade)){
                    return false;
                }
            } else if (grade.contains("黄金")) {
                ContrastGrade = 2200+ ((selectCurrentDuanRihtItemPos + 1) * 100);
                if (!setCjHint(value,ContrastGrade,grade)){
                    return false;
                }
            } else if (grade.contains("白金") || grade.contains("铂金")) {
                ContrastGrade = 2700+ ((selectCurrentDuanRihtItemPos + 1) * 100);
                if (!setCjHint(value,ContrastGrade,grade)){
                    return false;
                }
            } else if (grade.contains("星钻")) {
                ContrastGrade = 3200+ ((selectCurrentDuanRihtItemPos + 1) * 100);
                if (value > ContrastGrade || value < ContrastGrade-100) {
                    hint = "您填写的分数与段位不符，" + grade + "分数区间在" + (ContrastGrade - 100) + "-"+ContrastGrade+ "分，请正确填写";
                    return false;
                }
            } else if (grade.contains("皇冠")) {
                ContrastGrade = 3700+ ((selectCurrentDuanRihtItemPos + 1) * 100);
                if (value > ContrastGrade || value < ContrastGrade-100) {
                    hint = "您填写的分数与段位不符，" + grade + "分数区间在" + (ContrastGrade - 100) + "-"+ContrastGrade+ "分，请正确填写";
                    return false;
                }
            } else if (grade.contains("王牌") || grade.contains("战神")) {
                if (value == xingCount) {
                    hint = "您填写的分数与目标段位相同，请正确填写";
                    return false;

                } else if (value >= xingCount || value < 4200) {
                    hint = "您填写的分数与段位不符，" + grade + "分数区间在" + 4200 + "-"+xingCount+ "分，请正确填写";
                    return false;
                }
            }


        }


        hint = "";
        return true;
    }

    /**
     * Writes the message into the hint field on failure and clears it on success; the return value
     * tells the caller whether the score fits.
     */
    private boolean setCjHint(int value, int ContrastGrade, String grade) {
        String hint = "";
        if (value > ContrastGrade || value < ContrastGrade - 100) {
            hint = "您填写的分数与段位不符，" + grade + "分数区间在" + (ContrastGrade - 100) + "-"+ContrastGrade+ "分，请正确填写";
            this.hint=hint ;
            return false;
        }
this.hint="";
        return true;
    }

    /**
     * Shows the loading dialog, then requests the hero names for the game id with the current time
     * in seconds. The response handler hides the loading dialog again.
     */
    public void GetHeroDatas(String id) {
        Util.showDialog(view.getChildFragmentManager());
        String url = "revision/" + "GameHeroes";
        String[] Key = new String[]{"GameID", "TimeStamp"};

        List<String> Vlue = new ArrayList<>();
        Vlue.add(id);
        Vlue.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp(url, Key, Vlue);
    }

    /**
     * Only a response with ReturnCode 1 and a non-empty result replaces heroList and builds the
     * popup. The loading dialog is hidden on completion or error, whatever the result.
     */
    private void GetHttp(String url, String[] keys, List<String> values) {
        io.dcloud.H514D19D6.http.Observable.getInstance().GetHttp(url, keys, values)
                .compose(view.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String result) {
                if (!TextUtils.isEmpty(result)) {
                    AllHeroEntity gsonToBean = GsonTools.changeGsonToBean(result, AllHeroEntity.class);
                    if (gsonToBean.getReturnCode() == 1) {
                        if (gsonToBean.getResult() != null && gsonToBean.getResult().size() > 0) {

                            heroList = gsonToBean.getResult();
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
     * Off the main thread, each name gets its full pinyin and its syllables. "暃" is mapped to
     * "FEI" by hand. The first letter, when it is A to Z, goes into the letter index and otherwise
     * stays empty. The letters field is replaced and sorted before the heroes reach the popup on
     * the main thread.
     */
    private void getNewHeroList() {
        if (null == heroList || heroList.size() == 0)
            return;
        Observable.just("").map(row -> {
            List<ItemHeroEntity> heros = new ArrayList<>();
            List<String> letterList = new ArrayList<>();
            for (String name : this.heroList) {
                List<String> prarystr = new ArrayList<>();
                List<String> heroPinYin = new ArrayList<>();
                List<String> nsmeList = new ArrayList<>();

                nsmeList.add(name);
                if (!nsmeList.isEmpty()) {
                    for (String str : nsmeList) {
                        if (str.equals("暃")) {
                            str = "FEI";
                            prarystr.add(str);
                            heroPinYin.addAll(Arrays.asList(str));
                        } else {
                            prarystr.add(Pinyin.toPinyin(str, ""));
                            heroPinYin.addAll(Arrays.asList(Pinyin.toPinyin(str, ",").split(",")));
                        }

                    }
                }
                String letter = "";
                if (!heroPinYin.isEmpty()) {
                    letter = heroPinYin.get(0).substring(0, 1).toUpperCase();
                    if (letter.matches("[A-Z]")) {
                        letter = letter.toUpperCase();
                        if (!letterList.contains(letter))
                            letterList.add(letter);
                    } else {
                        letter = "";
                    }
                }
                ItemHeroEntity heroEntity = new ItemHeroEntity(name, false, nsmeList, letter, heroPinYin, prarystr, 4, null, null);
                heros.add(heroEntity);
            }
            letters = new ArrayList<>();
            Collections.sort(letterList);
            for (String x : letterList) {
                HeroEntity letter = new HeroEntity(x, false);
                letters.add(letter);
            }

            return heros;
        }).compose(view.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ItemHeroEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<ItemHeroEntity> heros) {

                                    // A tapped hero name becomes the left-side value in the view.
                                    TrusteeshipScreenPopup mPopup = TrusteeshipScreenPopup.creat();
                mPopup.setOnClick(( str, pos)
                        -> view.setleftviewData(str)
                        );

                mPopup.setItemEntitys(heros, letters);
                mPopup.show(view.getChildFragmentManager(), "");
                mPopup.setHeroPopOnClick((HeroEntity, position) -> {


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
 * Copies the current inputs and Delta selection into the given model. The stored JSON is rewritten
 * only when it differs, which avoids an extra preference write.
 */
public void destroy(SelectCacheModel truAllServiceModel){
    truAllServiceModel.setHyrz(hyrz);
    truAllServiceModel.setInscriptionNum(inscriptionNum);
    truAllServiceModel.setInscriptionHeroes(inscriptionHeroes);
    truAllServiceModel.setZldfsfens(zldfsfens);
    truAllServiceModel.setCugameType(cugameType);
    truAllServiceModel.setXmfyaoq(xmfyaoq);
    truAllServiceModel.setTruDeltaSelectRequstMode(truDeltaSelectRequstMode);
    LogUtil.e("托管缓存1:"+GsonTools.createGsonString(truAllServiceModel));
    String Datas = SPHelper.getFixedString(MyApplication.getInstance(), SelectCacheModel.CACHNAME, "");
    if (!Datas.equals(GsonTools.createGsonString(truAllServiceModel))) {
        SPHelper.putFixedString(view.getActivity(), SelectCacheModel.CACHNAME, GsonTools.createGsonString(truAllServiceModel));
    }

}

    /**
     * Only lolsy_x gets prompts and titles; any other id opens the dialog with empty labels.
     * Results go to myTrurwEditDialog2click under the same tag.
     */
    public void showNewtwodialog(String service_id){
        String laef,right,leaf_str,right_str;
        if (Objects.equals("lolsy_x",service_id)){
            leaf_str="当前分数";
            right_str="目标分数";
            laef="请输入当前分数";
            right="请输入目标分数";
        }else{
            leaf_str="";
            right_str="";
            laef="";
            right="";
        }

TrurwTwoEditDialog.create(laef,right,leaf_str,right_str,service_id,5,5)
        .setmChooseListener(myTrurwEditDialog2click)
        .show(view.getChildFragmentManager(),service_id);

    }

    /**
     * The prompts and titles depend on the type, and validation happens in mychooseclick under the
     * same tag. An unlisted type opens the dialog with empty text.
     */
    public void showtwodialog(String type){
        String cms="";
        String mb="";
        String tittlecm="";
        String tittlemb="";
        if(Objects.equals("yqtw_dj",type)){
            cms="请输入当前等级,限1-30";
            mb="请输入目标等级,限1-30";
            tittlecm="当前等级";
            tittlemb="目标等级";
        }else if(Objects.equals("yqtw_sc",type)){
            cms="请输入当前手册等级,限1-80";
            mb="请输入目标手册等级,限1-80";
            tittlecm="当前手册等级";
            tittlemb="目标手册等级";
        }else if(Objects.equals("sjz_dj",type)){
            cms="请输入当前等级,限1-39";
            mb="请输入目标等级,限2-40";
            tittlecm="当前等级";
            tittlemb="目标等级";
        }else if(Objects.equals("sjz_fhdj",type)){
            cms="请输入当前等级,限1-59";
            mb="请输入目标等级,限2-60";
            tittlecm="当前等级";
            tittlemb="目标等级";
        }

        TrurwEditDialog.create(cms,mb,tittlecm,tittlemb,type)
                .setmChooseListener(mychooseclick)
                .show(view.getChildFragmentManager(),type);
    }

    //单个输入框
    public void showonedialog(String type) {
        String title="";
        String hind="";
        int inputype=3;
        if(Objects.equals("3x3_sc",type)){
            title="剩余任务数量";
            hind="请输入任务数量,限1-100个";
            inputype=2;
        }else if(Objects.equals("sjz_hfb",type)){
            title="目标数量";
            hind="请输入哈夫币数量(100-20000)万";
            inputype=5;
        }
        TrurwOneEditDialog.create(title,0,inputype,type,hind)
                .setmChooseListener(oneInputclick)
                .show(view.getChildFragmentManager(),type);
    }

    //网格选择,字典数据优先读取缓存
    public void showgridselect(String type){
        String mString= SPHelper.getFixedString(view.getContext(),"DictList","");
        if (TextUtils.isEmpty(mString)){
            GetDictList(type);
        }else {
            analysisGson(mString,type);
        }
    }

    //网络请求保底物资和柯恩币数量
    private void GetDictList(String typetr) {
        GetHttp(1, Constants.Action_DictList, null, null, typetr);
    }

    /**
     * Only type 1 parses the response as a dictionary for the grid. A null or empty response
     * leaves the loading dialog shown.
     */
    public void GetHttp(int type, String Action, String[] str, List<String> value, String typetr) {
        io.dcloud.H514D19D6.http.Observable.getInstance().GetHttpDG(Action, str, value)
                .compose(view.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(String s) {
                        if (s != null && !TextUtils.isEmpty(s)) {
                            Util.dismissLoading();
                            if (type == 1) {
                                analysisGson(s, typetr);
                            }
                        }
                    }
                    @Override
                    public void onError(Throwable e) {

                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void analysisGson(String data, String typetr) {
        ArrayList<String> list=new ArrayList<>();
        String tittle="";
        if(Objects.equals("aqtw_hh",typetr)){
            tittle="请选择保底物资数量";
        }else if(Objects.equals("aqtw_keb",typetr)){
            tittle="请选择柯恩币数量";
        }
        DictListBean dictListBean = GsonTools.changeGsonToBean(data, DictListBean.class);
        // Only entries under getKind1029 are read. For a type other than aqtw_hh or aqtw_keb, or
        // when nothing matches, the grid still opens with an empty list and an empty title.
        if(dictListBean.getKindList()!=null && dictListBean.getKindList().getKind1029()!=null && dictListBean.getKindList().getKind1029().size()>0){
            // Kind "24" feeds aqtw_hh and kind "26" feeds aqtw_keb. Option values are added in the
            // order the response gives them.
            for (DictListBean.KindListBean.ValueBean valueBean : dictListBean.getKindList().getKind1029()) {
                //保底物资
                if (Objects.equals("aqtw_hh",typetr) && Objects.equals(valueBean.getKind(),"24")){
                    for (DictListBean.KindListBean.OptionValue optionValue : valueBean.getOptionValue()) {
                        list.add(optionValue.getOptionValue());
                    }
                }else if (Objects.equals("aqtw_keb",typetr) && Objects.equals(valueBean.getKind(),"26")) {
                    for (DictListBean.KindListBean.OptionValue optionValue : valueBean.getOptionValue()) {
                        list.add(optionValue.getOptionValue());
                    }
                }
            }
        }
        showgridselect(list,tittle,typetr);
    }

    //根据类型展示网格选择框
    public void showgridselect(ArrayList<String> list, String tittle, String type) {
        TruGridSelectDialog.create(list, tittle).setmChooseListener(new TruGridSelectDialog.ChooseClickListener() {
            @Override
            public void click(int checkindex, String data) {
                if(Objects.equals("sjz_hh",type)){
                    Map<String,Object> mpa=new HashMap<>();
                    mpa.put("data",data);
                    showBgselect("sjz_hh",mpa);
                }else{
                    TrurwNewOneEditDialog.create("保险格数",0,1,type,"请输入1-9保险格数,无保险填0")
                            .setInputMaxvalue(9)
                            .setdatacp(data)
                            .setinputMaxhindmsg("请输入1-9保险格数,无保险填0")
                            .setmChooseListener(TruGameSelectPresenters.this.mnewChooseListener)
                            .show(TruGameSelectPresenters.this.view.getChildFragmentManager(),type);

                }
            }
        }).show(view.getChildFragmentManager(),"");

    }

    /**
     * Uses the level names of the tier "护航" as the grid items, but only for sjz_hh. Otherwise the
     * grid opens empty with no title.
     */
    public void sjzshowgridselect(List<GameTierBean.TierListBean> tierListBeanList, String type) {
        ArrayList<String> mlist=new ArrayList<>();
        String title="";
        for (GameTierBean.TierListBean tierListBean : tierListBeanList) {
            if ("护航".equals(tierListBean.getTierName()) && Objects.equals(type,"sjz_hh")) {
                for (int i = 0; i < tierListBean.getLevelList().size(); i++) {
                    mlist.add(tierListBean.getLevelList().get(i).getLevelName());
                }
                title="请选择保底物资数量";

            }
        }
        showgridselect(mlist,title,type);
    }

    //打开当前段位选择弹框,选择后弹出目标段位弹框
    public void newShowDan(int id) {
        GradeIntentModel model=new GradeIntentModel();
        model.setGameId(id);
        model.setGradeType(1);
        model.setPageType(GradeCheckPresenters.GradeType.Type_PageStar);

        GradeCheckDialog.build()
                .setGradeIntentModel(model)
                .addSuccessListener((GradeCheckDialog.GradeCheckClickListener<MachGradeModel>) (machGradeModel, id1) -> {
                    starModel = machGradeModel;


                    newEndShowDan(id);
                })
                .show(view.getChildFragmentManager(), ""); //showpop
    }

    //重新选择当前段位
    public void newcrtShowDan(int id) {
        GradeIntentModel model=new GradeIntentModel();
        model.setGameId(id);
        model.setGradeType(1);
        model.setPageType(GradeCheckPresenters.GradeType.Type_PageStar);

        GradeCheckDialog.build()
                .setGradeIntentModel(model)
                .setMachGradeModel(starModel)
                .addSuccessListener((GradeCheckDialog.GradeCheckClickListener<MachGradeModel>) (machGradeModel, id12) -> {
                    starModel = machGradeModel;
                    StringBuilder mbuilder=new StringBuilder();

                    if(id==126){
                        String cm = starModel.getGradeCheckModel().getSecParentCheckValue() + " " + starModel.getGradeCheckModel().getSecChildCheckValue();
                        mbuilder.append(""+cm);
                        view.setjstextcm(mbuilder.toString());


                    }



                })
                .show(view.getChildFragmentManager(), "");

    }

    //段位选择弹框目标
    public void newEndShowDan(int id) {
        GradeIntentModel model=new GradeIntentModel();
        model.setGameId(id);
        model.setGradeType(1);
        model.setPageType(GradeCheckPresenters.GradeType.Type_PageEnd);
        model.setCheckSupPos(starModel.getGradeCheckModel().getSupCheckPos());
        model.setCheckSupSecPos(starModel.getGradeCheckModel().getSecParentCheckPos());
        model.setCheckSupThirPos(starModel.getGradeCheckModel().getSecChildCheckPos());
        model.setLimitRangeStarValue(starModel.getGradeCheckModel().getSecParentCheckValue() + " " + starModel.getGradeCheckModel().getSecChildCheckValue());
        if (id==107){//限制目标段位不能小等当前段位
            model.setLimitRangStarCutEnabled(true);
        }
        GradeCheckDialog.build()

                .setGradeIntentModel(model)
                .addSuccessListener((GradeCheckDialog.GradeCheckClickListener<MachGradeModel>) (machGradeModel, id13) -> {

                    endModel = machGradeModel;

                    if(id==239){
                        // Game 239: a max value of -1 means no points are entered, so 0 points are
                        // reported at once. Otherwise the points dialog is capped by
                        // setInputMaxvalue.
                        GameTypeMessageModel continuemessage=   GameTypeMessageModel.checkGameMessage(239,starModel.getGradeCheckModel().getSecParentCheckValue(),endModel.getGradeCheckModel().getSecChildCheckValue(),0,0);
                        if(continuemessage.getMaxvalue()==-1){
                            //无需输入胜点,直接设置结果
                            inscriptionNum="0";
                            String cmnum="大师"+inscriptionNum+"胜点";
                            String mbnum=endModel.getGradeCheckModel().getSecParentCheckValue() + " " + endModel.getGradeCheckModel().getSecChildCheckValue();
                            view.selectzl(jccgameType+" "+cmnum,mbnum+"胜点","loljcc_p","");
                        }else{
                            //输入当前胜点
                            TrurwOneEditDialog.create("当前胜点",0,continuemessage.getMaxleng(),"loljcc_p",continuemessage.getMessage())
                                    .setInputMaxvalue(continuemessage.getMaxvalue())
                                    .setmChooseListener(oneInputclick)
                                    .show(view.getChildFragmentManager(),"loljcc_p");
                        }
                    }else if(id==126){
                        String cm = starModel.getGradeCheckModel().getSecParentCheckValue() + " " + starModel.getGradeCheckModel().getSecChildCheckValue();
                        String mb = endModel.getGradeCheckModel().getSecParentCheckValue() + " " + endModel.getGradeCheckModel().getSecChildCheckValue();
                        view.selectzl(jccgameType+" "+cm,mb,"d5rg_pw","");
                    }else if(id==107){
                        String cm = starModel.getGradeCheckModel().getSecParentCheckValue() + " " + starModel.getGradeCheckModel().getSecChildCheckValue();
                        String mb = endModel.getGradeCheckModel().getSecParentCheckValue() + " " + endModel.getGradeCheckModel().getSecChildCheckValue();
                        view.selectzl(cm,mb,"wzry1","");
                    }

                })
                .show(view.getChildFragmentManager(), "");

    }

    /**
     * The map carries the value chosen in the previous step under "data", and the final label
     * combines it with the tapped item. sjz_fzzx leads to a second list tagged sjz_fzzx2. "无"
     * drops the insurance text.
     */
    public void showListSelectPopDialog(ArrayList<String> mliarray, String tittle,String selectType,Map<String,Object> sourseMap) {

        tgBeanList=new ArrayList<>();
        for (String str:
             mliarray) {
            TgBean tgBean=new TgBean();
            tgBean.setData(str);
            tgBeanList.add(tgBean);
        }

        TGSelectListPop.bulid()
                .addParams(tittle,tgBeanList,sourseMap)
                .setPopClickListener(new TGSelectListPop.TGSelectListPopListener<TgBean>() {
                    @Override
                    public void onClick(TgBean lastValues, Map<String,Object> params, int mClickIndex) {
                        if(Objects.equals("sjz_hh",selectType)){
                            String bx="";
                            if(!Objects.equals("无",lastValues.getData())){
                                bx="保险:"+lastValues.getData();
                            }
                            String blw= (String) params.get("data");
                            view.selectzl("护航"+" "+"保底"+blw+" "+bx,selectType);
                        }else if (Objects.equals("sjz_fzzx",selectType)){
                            Map<String,Object> mpa=new HashMap<>();
                            mpa.put("data",lastValues.getData());
                            showBgselect("sjz_fzzx2",mpa);
                        }else if (Objects.equals("sjz_fzzx2",selectType)){
                            String bgsl="";
                            if(!Objects.equals("无",lastValues.getData())){
                                bgsl="保险:"+lastValues.getData();
                            }
                            String gswl= (String) params.get("data");
                            view.selectzl(gswl+" "+bgsl,selectType);
                        }else if(Objects.equals("sjz_hfb",selectType)){
                           String bgsl="";
                            if(!Objects.equals("无",lastValues.getData())){
                                bgsl="保险:"+lastValues.getData();
                            }
                            String gswl= (String) params.get("data");
                            view.selectzl(gswl+"哈夫币"+" "+bgsl,selectType);
                        }else if(Objects.equals("sjz_ch",selectType)){
                            view.selectzl("称号 "+lastValues.getData(),selectType);
                        }




                    }
                })
                .show(view.getAppFragmentManager(), ""); //showpop
    }

    /**
     * Fixed insurance-slot options 2, 4, 6 and 9 slots or "无". The map from the caller is passed
     * through so the last step can build the label.
     */
    public void showBgselect(String type,Map<String,Object> map) {
        ArrayList<String> mliarray=new ArrayList<>();
        mliarray.add("2格");
        mliarray.add("4格");
        mliarray.add("6格");
        mliarray.add("9格");
        mliarray.add("无");
        showListSelectPopDialog(mliarray,"请选择保险格数",type,map);

    }

    //最终星数
    private int getAllStars(int typeer, int typchals,int constreaswin, int constreasloser) {
        int win;
        int allxingshu;
        int constmaxstar;
        int blangshu=0;
        if(typeer==2){
            blangshu=1;
        }
        if(typchals<2){
            if(typchals==0){
                constmaxstar=0;
            }else{
                constmaxstar=9;
            }
            win=3*constreaswin;
            allxingshu=constmaxstar+(win+constreasloser+blangshu);

        }else if(typchals>1 && typchals<4){

            if(typchals==2){
                constmaxstar=18;
            }else{
                constmaxstar=18+16;
            }
            win=4*constreaswin;
            allxingshu=constmaxstar+(win+constreasloser+blangshu);
        }else if(typchals>3 && typchals<6){
            if(typchals==4){
                constmaxstar=50;
            }else{
                constmaxstar=50+25;
            }
            win=5*constreaswin;
            allxingshu=constmaxstar+(win+constreasloser+blangshu);
        }else{
            win=100;
            allxingshu=win+constreasloser+blangshu;
        }
        return allxingshu;
    }
}
