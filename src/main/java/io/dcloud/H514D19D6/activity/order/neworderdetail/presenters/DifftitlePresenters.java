/*
 * Turns an order's title text into the settings for a progress-input dialog: the dialog type, the
 * lower and upper input limits, the hint and head texts, the start and end grade and the unit
 * keys. The constructor reads the game ID, title, level type and publish flag from the order bean
 * once. diffGameTitle resets the shared fields, branches on game ID and level type, often calls
 * getOrderGrade to cut the start and end grades out of the title, and packs the result into a new
 * InputEntity. Once a grade has been picked, showNextDialog runs one of the LimitJustGrade methods
 * to recompute the limits for that grade and copies them into the existing entity. All methods
 * read and write the same instance fields, so diffGameTitle must run before showNextDialog or
 * setMaxGrade.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail.presenters;

import android.app.Activity;
import android.text.TextUtils;

import io.dcloud.H514D19D6.activity.order.neworderdetail.entity.InputEntity;
import io.dcloud.H514D19D6.activity.release.presenters.RlsHintPresenters;
import io.dcloud.H514D19D6.entity.GameTierBean;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xutils.common.util.LogUtil;

/**
 * Holds one order's parsed values in mutable fields. Every public call reads or overwrites them,
 * so the results depend on the order of calls on one instance.
 */
public class DifftitlePresenters {
    private Activity activity;
    /**
     * Used only by setCfHint, which asks it for a "max&min" score string built from startGrade and
     * endGrade.
     */
    private RlsHintPresenters rlsHintPresenters;
    /**
     * Read only once, in initdatas; the constructor dereferences it, so it must not be null.
     */
    private OrderDeatilsBean bean;

    /**
     * GameID picks the switch branch in most methods. IsPub is only turned into isPei: true for
     * the values 3 and 4.
     */
    private int GameID, IsPub;
    /**
     * title is the text every parser cuts up. levetype holds the bean's second level type and is
     * compared as string codes such as "10", "11" or "106".
     */
    private String title, levetype;
    private boolean isPei;

    //输入对话框的类型，-1：自定义进度输入
    private int dialogType = 1;

    /**
     * Prompt texts for the left and right input fields of the dialog.
     */
    private String hint1 = "", hint2 = "";

    /**
     * Lower input bound. The value -1 means no bound has been parsed yet; showNextDialog swaps -1
     * for 1 in case 107 and for 0 in case 121.
     */
    private int mixInput = -1, mixInput2 = -1;

    /**
     * maxInput1 caps the first field. maxInput2 caps the second field, or holds already-earned
     * points in the grade parsers. maxInputCount is the total allowed across both fields.
     */
    private int maxInput1 = 0, maxInput2 = 0, maxInputCount=0;

    //左右两部分显示的字串
    private String head1 = "", head2 = "";

    /**
     * Grade texts cut from the title by getOrderGrade. The LimitJustGrade methods compare a chosen
     * grade name with startGrade using equals to tell whether the user picked the order's starting
     * grade.
     */
    private String startGrade = "", endGrade = "";

    /**
     * Unit suffixes shown after the left and right inputs, such as "分" or "胜点".
     */
    private String endKey1 = "", endKey2 = "";

    /**
     * Set on each diffGameTitle call. Branches treat 1 and 3 differently: with 1 the range usually
     * runs from the start value up to the target, while with 3 the start value becomes the upper
     * bound and the lower bound falls back to a floor. Other values leave many limits untouched.
     */
    int proType = -1;

    /**
     * Supplies currentDuanTierList to getCutIndex. It is only set by setRevokePresenters, which
     * must run before showNextDialog reaches case 124 or 133, because both of those paths call
     * getCutIndex.
     */
    private RevokePresenters revokePresenters;

    /**
     * Parses the bean right away, so the title and level type must already be filled in; the
     * parsers call methods on both without null checks.
     */
    public DifftitlePresenters(Activity activity, OrderDeatilsBean bean) {
        this.activity = activity;
        this.bean = bean;
        rlsHintPresenters = new RlsHintPresenters();
        initdatas();
    }

    /**
     * Returns this so the setter can be chained onto the constructor.
     */
    public DifftitlePresenters setRevokePresenters(RevokePresenters revokePresenters) {
        this.revokePresenters = revokePresenters;
        return this;
    }


    private void initdatas() {
        GameID = bean.getGameID();
        title = bean.getTitle();
        levetype = bean.getLevelType2();
        IsPub = bean.getIsPub();
        isPei = (IsPub == 3 || IsPub == 4);
    }

    /**
     * Clears the per-dialog fields so that limits and texts from an earlier diffGameTitle call
     * cannot leak into the next one; dialogType goes back to its default of 1.
     */
    private void initValue() {
        dialogType = 1;
        hint1 = "";
        hint2 = "";

        mixInput = -1;

        head1 = "";
        head2 = "";

        startGrade = "";

        endGrade = "";
        endKey1 = "";
        endKey2 = "";

        maxInput1 = 0;
        maxInput2 = 0;
        maxInputCount=0;

    }


    /**
     * Records proType, resets the fields, then picks a layout by game ID and, inside that, by the
     * pay-with-play flag or the level type. Any exception, such as a parse or index error, is only
     * logged, and the entity is built from whatever fields were set before the throw. An unhandled
     * game ID returns the reset defaults: dialog type 1, mixInput -1, zero maxima and empty texts.
     */
    public InputEntity diffGameTitle(int proType) {
        this.proType = proType;
        initValue();
        try {
            switch (GameID) {
                case 100:
                    if (isPei) {
                        // Match count is the text after "定位赛" with "场" and spaces removed; for
                        // example "定位赛 5场" gives "5", so both fields and their total are capped at
                        // 5.
                        if (title.contains("定位赛")) {
                            setEndKey("胜场+SVP", "负");
                            dialogType = 2;
                            String mvp = title.substring(this.title.indexOf("定位赛") + 3)
                                    .replace("场", "").replace(" ", "");
                            int ans = Integer.parseInt(mvp);
                            maxInput1 = maxInput2 = maxInputCount = ans;
                            setHint("请填写胜场加败方MVP，最多" + mvp + "场",
                                    "请填写除败方MVP场次，最多" + mvp + "场",
                                    "胜场+SVP", "负场");
                        } else if (title.contains("场")) {
                            dialogType = 2;
                            setEndKey("胜场+SVP", "负");
                            // Count is read from just after the two-character "陪练" up to the first
                            // "场"; for example "陪练5场" gives 5. If "场" comes before "陪练", substring
                            // throws and the catch below takes over.
                            String mvp = title.substring(this.title.indexOf("陪练") + 2, title.indexOf("场"));
                            int ans = Integer.parseInt(mvp);
                            maxInput1 = maxInput2 = maxInputCount = ans;
                            setHint("请填写胜场加败方MVP，最多" + mvp + "场",
                                    "请填写除败方MVP场次，最多" + mvp + "场",
                                    "胜场+SVP", "负场");
                        } else {
                            // Titles with neither marker get a win-point dialog (type 4), and
                            // getOrderGrade supplies the grades and limits.
                            dialogType = 4;
                            setEndKey("胜点", "");
                            setHint("请输入账号目前胜点", "",
                                    "账号目前胜点", "");
                            getOrderGrade();
                        }

                    } else if (levetype.equals("10")) {
                        dialogType = 4;
                        setEndKey("胜点", "");
                        setHint("请输入账号目前胜点", "",
                                "账号目前胜点", "");
                        getOrderGrade();
                    } else if (levetype.equals("11")) {
                        // Reads the current series record after "晋级赛已": "1胜1负" becomes "1 1" once
                        // "胜" is turned into a space and "负" is dropped, so win is 1 and lost is
                        // 1. With proType 1 the caps are 3-1=2 wins and 2-1=1 loss, total 3. With
                        // proType 3 they are 2-1=1 and 3-1=2. Any other proType leaves all three
                        // caps at 0.
                        dialogType = 2;
                        setEndKey("胜", "负");
                        String num = title.substring(title.indexOf("晋级赛已") + 4)
                                .replace("胜", " ").replace("负", "");
                        String[] arr = num.split(" ");

                        int win = Integer.parseInt(arr[0]);
                        int lost = Integer.parseInt(arr[1]);
                        if (this.proType == 1) {
                            maxInput1 = 3 - win;
                            maxInput2 = 2 - lost;
                            maxInputCount=maxInput1+maxInput2;
                        } else if (this.proType == 3) {
                            maxInput1 = 2 - win;
                            maxInput2 = 3 - lost;
                            maxInputCount=maxInput1+maxInput2;
                        }

                        setHint("请填写场次，最多" + maxInput1 + "场",
                                "请填写场次，最多" + maxInput2 + "场",
                                "胜场", "负场");
                    } else if (levetype.equals("12")) {
                        setEndKey("胜", "负");
                        dialogType = 2;
                        String mvp = title.substring(this.title.indexOf("定位赛") + 3)
                                .replace("场", "").replace(" ", "");
                        int ans = Integer.parseInt(mvp);
                        maxInput1 = maxInput2 = maxInputCount = ans;
                        setHint("请填写场次，最多" + mvp + "场",
                                "请填写场次，最多" + mvp + "场",
                                "胜场", "负场");
                    } else if (levetype.equals("16")) {
                        // For "代币100个-300个", the lower value is the text between "代币" and the
                        // first "个" (100), and the upper value runs from the first "-" to the last
                        // "个" (300). proType 1 allows 100 to 300; any other proType allows 0 to
                        // 100.
                        dialogType = 1;
                        setEndKey("个", "");
                        String mixstr = title.substring(title.indexOf("代币") + 2, title.indexOf("个"));
                        String maxstr = title.substring(title.indexOf("-") + 1, title.lastIndexOf("个"));
                        if (this.proType == 1) {
                            maxInput1 = maxInputCount= Integer.parseInt(maxstr);
                            mixInput = Integer.parseInt(mixstr);
                        } else {
                            maxInput1 = maxInputCount= Integer.parseInt(mixstr);
                            mixInput = 0;
                        }

                        setHint("请输入账号目前代币数量", "",
                                "账号目前代币数量", "");
                    } else if (levetype.equals("17")) {
                        dialogType = 1;
                        setEndKey("级", "");
                        // Same parsing as the "代币" branch, with "宝典" and "级" as the markers:
                        // "宝典10级-30级" gives 10 to 30 for proType 1, and 0 to 10 otherwise.
                        String mixstr = title.substring(title.indexOf("宝典") + 2, title.indexOf("级"));
                        String maxstr = title.substring(title.indexOf("-") + 1, title.lastIndexOf("级"));
                        if (this.proType == 1) {
                            maxInput1 = maxInputCount= Integer.parseInt(maxstr);
                            mixInput = Integer.parseInt(mixstr);
                        } else {
                            maxInput1 = maxInputCount= Integer.parseInt(mixstr);
                            mixInput = 0;
                        }

                        setHint("请输入当前等级", "",
                                "账号目前等级", "");
                    }
                    break;
                case 101:
                    // Grade picker (type 3) only when level type is "10" and the title holds
                    // exactly four "级"; every other title falls back to free progress input.
                    // isCustomInput applies the same test.
                    if (levetype.equals("10")) {
                        if (numberOfOccurrences(title, "级") == 4) {
                            dialogType = 3;
                            setEndKey("级", "");
                            getOrderGrade();
                        } else {
                            setCustomInput();
                        }
                    } else {
                        setCustomInput();
                    }
                    break;
                case 107:
                    if (isPei) {
                        if (title.contains("场")) {
                            dialogType = 2;
                            setEndKey("胜场+SVP", "负");
                            String mvp = title.substring(this.title.indexOf("陪练") + 2, title.indexOf("场"));
                            int ans = Integer.parseInt(mvp);
                            maxInput1 = maxInput2 = maxInputCount = ans;
                            setHint("请填写胜场加败方MVP，最多" + mvp + "场",
                                    "请填写除败方MVP场次，最多" + mvp + "场",
                                    "胜场+SVP", "负场");
                        } else {
                            dialogType = 3;
                            getOrderGrade();
                        }

                    } else if (levetype.equals("10")||levetype.equals("106")) {

                        // Titles containing "战力" get a numeric score dialog whose range
                        // getOrderGrade parses; other titles get the grade picker.
                        if(title.contains("战力")){
                            dialogType = 1;
                            setEndKey("分", "");
                            setHint("请输入账号目前分数", "",
                                    "账号目前战力分数", "");
                            getOrderGrade();
                        }else {
                            dialogType = 3;
                            getOrderGrade();
                        }

                    }else if(levetype.equals("13")){
                        // Level types 13, 15, 21, 19 and 20 all use a single score field; only the
                        // head text differs, naming "巅峰赛" for 13 and 21.
                        dialogType = 1;
                        setEndKey("分", "");
                        setHint("请输入账号目前分数", "",
                                "账号目前巅峰赛分数", "");
                        getOrderGrade();
                    }else if(levetype.equals("15")){
                        dialogType = 1;
                        setEndKey("分", "");
                        setHint("请输入账号目前分数", "",
                                "账号目前战力分数", "");
                        getOrderGrade();
                    }else if(levetype.equals("21")){
                            dialogType = 1;
                            setEndKey("分", "");
                            setHint("请输入账号目前分数", "",
                                    "账号目前巅峰赛分数", "");
                            getOrderGrade();
                    }else if(levetype.equals("20")||levetype.equals("19")){
                            dialogType = 1;
                            setEndKey("分", "");
                            setHint("请输入账号目前分数", "",
                                    "账号目前战力分数", "");
                            getOrderGrade();
                    }
                    break;
                case 110:
                    // Grade picker when the title names "超影" or holds exactly two "阶";
                    // getOrderGrade may switch it to a score dialog when the start grade is "超影".
                    if (title.contains("超影") || numberOfOccurrences(title, "阶") == 2) {
                        dialogType = 3;
                        getOrderGrade();
                    } else {
                        setCustomInput();
                    }

                    break;
                case 121:
                    // getOrderGrade switches this to score dialog 4 when the start grade contains
                    // "车神".
                    dialogType = 3;
                    getOrderGrade();
                    break;
                case 124:
                    dialogType = 4;
                    setEndKey("分", "");
                    setHint("请输入账号目前分数", "",
                            "账号目前分数", "");
                    getOrderGrade();
                    break;

                case 133:
                case 136:
                    // Case 133's getOrderGrade branch then sets dialog type 4 and the score range
                    // without any condition, while case 136 stays on the grade picker.
                    dialogType = 3;
                    getOrderGrade();
                    break;
                case 138:
                case 239:
                    if (levetype.equals("10") || levetype.equals("107")) {
                        dialogType = 4;
                        setEndKey("胜点", "");
                        setHint("请输入账号目前胜点", "",
                                "账号目前胜点", "");
                        getOrderGrade();
                    } else if (levetype.equals("12")) {
                        dialogType = 2;
                        setEndKey("胜", "负");
                        // The "场" is kept in mvp here, so the hint reads like "最多5场" without an
                        // extra suffix; it is removed only for parsing.
                        String mvp = title.substring(this.title.indexOf("定位赛") + 3)
                                .replace(" ", "");
                        int ans = Integer.parseInt(mvp.replace("场", ""));
                        maxInput1 = maxInput2 = maxInputCount = ans;
                        setHint("请填写场次，最多" + mvp,
                                "请填写场次，最多" + mvp,
                                "胜场", "负场");
                    } else if (levetype.equals("17")) {
                        dialogType = 1;
                        setEndKey("级", "");
                        // Takes the text between "宝典" and the last "已有" and removes spaces.
                        // "10级-20级" splits at "-" into 10 and 20 once "级" is dropped. Without a
                        // "-", mixInput stays -1 and maxInput1 stays 0 from the reset.
                        String mixstr = title.substring(title.indexOf("宝典") + 2, title.lastIndexOf("已有"));
                        if (mixstr.contains(" ")) {
                            mixstr = mixstr.replace(" ", "");
                        }

                        if (mixstr.contains("-") && mixstr.contains("级")) {
                            String[] small = mixstr.split("-");
                            mixInput = Integer.parseInt(small[0].replace("级", ""));
                            maxInput1 = maxInputCount=Integer.parseInt(small[1].replace("级", ""));
                        } else if (mixstr.contains("-")) {
                            String[] small = mixstr.split("-");
                            mixInput = Integer.parseInt(small[0]);
                            maxInput1 = maxInputCount=Integer.parseInt(small[1]);
                        }
                        setHint("请输入当前等级", "",
                                "账号目前等级", "");
                        setEndKey("级", "");
                    }
                    break;
                case 156:
                    // Same pay-with-play handling as case 107: a match count from the title when
                    // it contains "场", otherwise the grade picker.
                    if (isPei) {
                        if (title.contains("场")) {
                            dialogType = 2;
                            setEndKey("胜场+SVP", "负");
                            String mvp = title.substring(this.title.indexOf("陪练") + 2, title.indexOf("场"));
                            int ans = Integer.parseInt(mvp);
                            maxInput1 = maxInput2 = maxInputCount = ans;
                            setHint("请填写胜场加败方MVP，最多" + mvp + "场",
                                    "请填写除败方MVP场次，最多" + mvp + "场",
                                    "胜场+SVP", "负场");
                        } else {
                            dialogType = 3;
                            getOrderGrade();
                        }

                    } else if (levetype.equals("10")) {
                        // Dialog type is not set here; getOrderGrade's case 156 sets it to 3 on
                        // both of its paths unless parsing throws first.
                        getOrderGrade();
                    } else if (levetype.equals("12")) {
                        setEndKey("胜", "负");
                        dialogType = 2;
                        String mvp = title.substring(this.title.indexOf("定位赛") + 3)
                                .replace(" ", "").replace("场", "");
                        int ans = Integer.parseInt(mvp);
                        maxInput1 = maxInput2 = maxInputCount = ans;
                        setHint("请填写场次，最多" + mvp + "场",
                                "请填写场次，最多" + mvp + "场",
                                "胜场", "负场");
                    } else if (levetype.equals("18")) {
                        dialogType = 3;
                        getOrderGrade();
                    }
                    break;
            }
        } catch (Exception e) {
            // Fields set before the failure survive. For example, a bad number after setEndKey
            // keeps the end keys, but the maxima stay 0.
            LogUtil.e("diffGameTitle:" + e.toString());
        }
        // Always builds a new entity; showNextDialog, by contrast, updates an existing one.
        return new InputEntity(dialogType, maxInputCount, maxInput1, maxInput2, mixInput, mixInput2,
                head1, head2, hint1, hint2, startGrade, endGrade, endKey1,
                endKey2);
    }

    /**
     * Recomputes the limits once a grade name (gamename) has been chosen, and writes them into the
     * given entity through resetInputEntity, which forces dialog type 4. It switches on the GameID
     * argument, while the level-type test in case 100 uses the field. Games or titles with no
     * matching branch return the entity unchanged, except that case 121 marks non-"车神" grades as
     * type 3. A throw before resetInputEntity leaves the entity untouched, although the shared
     * fields may already have changed.
     */
    public InputEntity showNextDialog(int GameID, InputEntity entity, String gamename, String gametitle, int TierType) {
        try {
            switch (GameID) {
                case 100:
                    if (levetype.equals("10")) {
                        lolLimitJustGrade(gamename);

                        setEndKey("胜点", "");

                        setHint("请输入账号目前胜点" + mixInput + "-" + maxInput1 + "胜点", "", "账号目前胜点", "");
                        return resetInputEntity(entity);
                    }
                    break;
                case 101:
                    break;
                case 107:
                    if (gametitle.contains("10V10排位赛")) {
                        int mixGrade = this.mixInput;
                        // A lower bound still unset from parsing (-1) becomes 1 for this mode.
                        mixInput = mixGrade == -1 ? 1 : mixGrade;
                        //截取的分数，可能没有
                        String Temp = gametitle.substring(gametitle.lastIndexOf("已有"), gametitle.lastIndexOf("分"))
                                .replace(" ", "")
                                .replace("已有", "");

                        // Only TierType 3 takes the parsed points as the cap; every other tier is
                        // capped at 99.
                        if (TierType == 3) {
                            maxInput1 = Integer.parseInt(Temp);
                        } else {
                            maxInput1 = 99;
                        }

                        // Stored so that later equals checks against startGrade match the grade
                        // that was chosen.
                        this.startGrade = gamename;
                        setEndKey("分", "");

                        setHint("请输入账号目前分数" + mixInput + "-" + maxInput1 + "分",
                                "", "账号目前分数", "");

                        LogUtil.e("mixInput=" + mixInput + "\tmaxInput1=" + maxInput1 + "\tstartGrade=" + startGrade);
                        return resetInputEntity(entity);
                    }
                    break;
                case 110:
                    // hyLimitJustGrade sets the range from the tier name and digit; a start-grade
                    // match also reads the title.
                    hyLimitJustGrade(gamename);
                    setEndKey("分", "");

                    setHint("请输入账号目前分数" + mixInput + "-" + maxInput1 + "分", "", "账号目前分数", "");
                    return resetInputEntity(entity);
                case 121:
                    // The "车神" tier reuses the end value getOrderGrade stored, with the tier text
                    // removed, as the cap. startGrade is set to the same fixed string that
                    // getOrderGrade uses.
                    if (gamename.contains("车神")) {
                        mixInput = mixInput == -1 ? 0 : mixInput;
                        maxInput1 = Integer.parseInt(endGrade.replace("车神", ""));
                        this.startGrade = "车神车神";
                        setEndKey("分", "");
                        setHint("请输入账号目前分数" + mixInput + "-" + maxInput1 + "分", "", "账号目前分数", "");
                        return resetInputEntity(entity);
                    } else {
                        // Other grades keep the grade-picker dialog and fall through to the
                        // unchanged return.
                        entity.setDialogType(3);
                    }

                    break;
                case 124:
                    // This path and case 133 call getCutIndex, which reads revokePresenters, so
                    // setRevokePresenters must have been called.
                    hpjyLimitJustGrade(gamename);
                    setEndKey("分", "");

                    setHint("请输入账号目前分数" + mixInput + "-" + maxInput1 + "分", "", "账号目前分数", "");
                    return resetInputEntity(entity);
                case 133:
                    cfLimitJustGrade(gamename);
                    setEndKey("分", "");

                    setHint("请输入账号目前分数" + mixInput + "-" + maxInput1 + "分", "", "账号目前分数", "");
                    return resetInputEntity(entity);
                case 138:
                    // Cases 138 and 239 share the points flow; their helpers differ from the case
                    // 100 one only in the cap for a non-starting "大师".
                    ydzyLimitJustGrade(gamename);
                    setEndKey("胜点", "");
                    setHint("请输入账号目前胜点" + mixInput + "-" + maxInput1 + "胜点", "", "账号目前胜点", "");
                    return resetInputEntity(entity);
                case 239:
                    jcczzLimitJustGrade(gamename);
                    setEndKey("胜点", "");
                    setHint("请输入账号目前胜点" + mixInput + "-" + maxInput1 + "胜点", "", "账号目前胜点", "");
                    return resetInputEntity(entity);
                case 156:
                    if (gametitle.contains("峡谷之巅")) {
                        // Only titles containing "峡谷之巅" get a score range; other case 156 titles
                        // return the entity unchanged.
                        lolsyLimitJustGrade(gamename);

                        setEndKey("分", "");

                        setHint("请输入账号目前分数" + mixInput + "-" + maxInput1 + "分", "", "账号目前分数", "");
                        return resetInputEntity(entity);
                    }
                    break;
                case 314:
                    // diffGameTitle has no case 314, so startGrade keeps its reset value unless
                    // another call has set it.
                    wwqyLimitJustGrade(gamename);

                    setEndKey("分", "");
                    setHint("请输入账号目前分数" + mixInput + "-" + maxInput1 + "分", "", "账号目前分数", "");
                    return resetInputEntity(entity);
            }
        } catch (Exception e) {
            //解析失败时返回原对象
        }
        return entity;
    }

    /**
     * Type -1 is the free-text progress dialog, with a single field and no limits.
     */
    private void setCustomInput() {
        dialogType = -1;
        setHint("请输入账户目前进度", "", "账户目前进度", "");
    }

    /**
     * Counts matches that do not overlap, because the search resumes after each whole match: "aaa"
     * holds "aa" once. toCount must not be empty, or index would never advance.
     */
    public int numberOfOccurrences(String src, String toCount) {
        int count = 0;
        int index = 0;

        while ((index = src.indexOf(toCount, index)) != -1) {
            count++;
            index += toCount.length();
        }

        return count;
    }

    /**
     * Returns true only for game 101 without the level-type-"10" and four-"级" pattern, and for
     * game 110 without "超影" or exactly two "阶". These are the same tests diffGameTitle uses before
     * choosing setCustomInput. Every other ID returns false.
     */
    public boolean isCustomInput(int GameID) {
        boolean require = false;
        switch (GameID) {
            case 100:
                break;
            case 101:
                if (levetype.equals("10")&& numberOfOccurrences(title, "级") == 4) {
                    require = false;
                }else {
                    require=true;
                }
                break;
            case 107:
                break;
            case 110:
                if (title.contains("超影") || numberOfOccurrences(title, "阶") == 2) {
                    require = false;
                }else {
                    require = true;
                }
                break;
            case 121:
                require = false;
                break;
            case 124:
                require = false;
                break;

            case 133:
            case 136:
                require = false;
                break;
            case 138:
            case 239:
                require = false;
                break;
            case 156:
                break;
            case 314:
                break;
        }
        return require;
    }


    /**
     * Copies the texts, mixInput, maxInput1 and startGrade into the caller's entity and forces
     * dialog type 4. maxInput2, maxInputCount and endGrade on the entity keep their earlier
     * values.
     */
    private InputEntity resetInputEntity(InputEntity entity) {

        entity.setEndKey1(endKey1);
        entity.setEndKey2(endKey2);
        entity.setHint1(hint1);
        entity.setHint2(hint2);
        entity.setHead1(head1);
        entity.setHead2(head2);
        entity.setMixInput(mixInput);
        entity.setMaxInput1(maxInput1);
        entity.setDialogType(4);
        entity.setStartGrade(startGrade);
        LogUtil.e("startGrade:" + startGrade + "\tendGrade:" + endGrade);
        LogUtil.e("maxInput1:" + maxInput1 + "\tmixInput:" + mixInput);
        return entity;
    }

    /**
     * Cuts startGrade and endGrade out of a working copy of the title, according to the game.
     * Several branches also set the limits, dialog type and texts. Some branches re-read the full
     * title field instead of the trimmed copy. A failure shows the exception text in a long toast,
     * whereas diffGameTitle only logs its errors.
     */
    public void getOrderGrade() {

        try {
            String curTitle = title;
            switch (GameID) {
                case 100:
                    // "陪练 " is three characters including the space, hence the offset of 3.
                    if (isPei && curTitle.contains("陪练 ")) {
                        curTitle = curTitle.substring(curTitle.indexOf("陪练 ") + 3);
                    }

                    // Drops everything up to and including the first space, which leaves the
                    // "start-end" part.
                    if (curTitle.contains(" ")) {
                        curTitle = curTitle.substring(curTitle.indexOf(" ") + 1);
                    }

                    // Only the first two parts after splitting on "-" are used.
                    if (curTitle.contains("-")) {
                        String[] split_1 = curTitle.split("-");
                        startGrade = split_1[0];
                        endGrade = split_1[1];
                    }

                    // Parses the full title the same way as the level-type-16 branch of
                    // diffGameTitle, so the result matches whichever path reached it.
                    if (curTitle.contains("代币")) {
                        dialogType = 1;
                        setEndKey("个", "");
                        String mixstr = title.substring(title.indexOf("代币") + 2, title.indexOf("个"));
                        String maxstr = title.substring(title.indexOf("-") + 1, title.lastIndexOf("个"));
                        if (proType == 1) {
                            maxInput1 = maxInputCount=Integer.parseInt(maxstr);
                            mixInput = Integer.parseInt(mixstr);
                        } else {
                            maxInput1 = maxInputCount= Integer.parseInt(mixstr);
                            mixInput = 0;
                        }

                        setHint("请输入账号目前代币数量", "",
                                "账号目前代币数量", "");
                    } else if (curTitle.contains("宝典")) {
                        dialogType = 1;
                        setEndKey("级", "");
                        String mixstr = title.substring(title.indexOf("宝典") + 2, title.indexOf("级"));
                        String maxstr = title.substring(title.indexOf("-") + 1, title.lastIndexOf("级"));
                        if (proType == 1) {
                            maxInput1 = maxInputCount=Integer.parseInt(maxstr);
                            mixInput = Integer.parseInt(mixstr);
                        } else {
                            maxInput1 = maxInputCount= Integer.parseInt(mixstr);
                            mixInput = 0;
                        }

                        setHint("请输入当前等级", "",
                                "账号目前等级", "");
                    } else if (startGrade.contains("大师")) {
                        startGrade = startGrade.replace("胜点", "");
                        endGrade = endGrade.replace("胜点", "");
                        setLolMaxgrade(startGrade, endGrade,"");
                    } else if (endGrade.contains("已有") && endGrade.contains("胜点")) {
                        String maxgrade = endGrade.substring(endGrade.indexOf("已有") + 2, endGrade.indexOf("胜点"));
                        endGrade = endGrade.substring(0, endGrade.indexOf("("));
                        if (endGrade.contains("大师")) {
                            maxgrade=endGrade.replace("大师", "").replace("胜点","");
                        }
                        setLolMaxgrade(startGrade, endGrade, maxgrade);

                    } else {
                        // With no points in the title, already-earned points are passed as "0", so
                        // maxInput2 becomes 0.
                        setLolMaxgrade(startGrade, endGrade,"0");
                    }
                    break;
                case 101:
                    // Drops the trailing part from "装备" so that the "-" split sees only the
                    // grades.
                    if (curTitle.contains("装备")) {
                        curTitle = curTitle.substring(0, curTitle.indexOf("装备"));
                    }
                    if (curTitle.contains("-")) {
                        String[] split_1 = curTitle.split("-");
                        startGrade = split_1[0];
                        endGrade = split_1[1];
                    }

                    break;
                case 107:
                    if (isPei) {
                        curTitle = curTitle.replace("陪练 ", "");
                    }
                    // For "战力1000分-3000分", the text after "战力" splits into a start of 1000 and an
                    // end of 3000. With "国标", the start is read up to the first space and the end
                    // is fixed at 30000. proType 1 allows start to end; otherwise 200 up to the
                    // start.
                    if (curTitle.contains("战力")) {
                        String contains = curTitle.substring(curTitle.indexOf("战力") + 2);

                        if (curTitle.contains("国标")) {
                            startGrade = contains.substring(0, contains.indexOf(" ")).replace("分", "");
                            endGrade = "30000";
                        } else {
                            String[] split_1 = contains.split("-");
                            startGrade = split_1[0].replace("分", "");
                            endGrade = split_1[1].substring(0, split_1[1].indexOf("分"));
                        }
                        if (proType == 1) {
                            mixInput = Integer.parseInt(startGrade);
                            maxInput1 = Integer.parseInt(endGrade);
                        } else {
                            mixInput = 200;
                            maxInput1 = Integer.parseInt(startGrade);
                        }

                    } else if (curTitle.contains("巅峰赛 ")) {
                        String contains = curTitle.substring(curTitle.indexOf("巅峰赛 ") + 4, curTitle.lastIndexOf("分"));
                        String[] split_1 = contains.split("-");
                        startGrade = split_1[0].replace("分", "");
                        startGrade=isNumeric(startGrade);
                        endGrade = split_1[1].replace("分", "");
                        endGrade=isNumeric(endGrade);

                        if (proType == 1) {
                            mixInput = Integer.parseInt(startGrade);
                            maxInput1 = Integer.parseInt(endGrade);
                        } else {
                            mixInput = 0;
                            maxInput1 = Integer.parseInt(startGrade);
                        }

                    } else if (curTitle.contains("巅峰赛") && !curTitle.contains("巅峰赛 ")) {
                        String contains = curTitle.substring(curTitle.indexOf("巅峰赛") + 3, curTitle.lastIndexOf("分"));
                        contains=isNumeric(contains);
                        startGrade = contains;
                        endGrade = "3000";
                        if (proType == 1) {
                            mixInput = Integer.parseInt(contains);
                            maxInput1 = Integer.parseInt(endGrade);
                        } else {
                            mixInput = 100;
                            maxInput1 = Integer.parseInt(contains);
                        }

                    } else if (curTitle.contains("-")) {
                        String[] split_1 = curTitle.split("-");
                        startGrade = split_1[0].replace("10V10排位赛 ", "");
                        endGrade = split_1[1].substring(0, split_1[1].lastIndexOf("星") + 1);
                        LogUtil.e(split_1.toString() + "\tstartGrade=" + startGrade + "\tendGrade=" + endGrade);
                    }

                    break;
                case 110:

                    // Cuts at the first "(" before splitting so the bracketed part does not end up
                    // in endGrade.
                    if (curTitle.contains("(")) {
                        curTitle = curTitle.substring(0, curTitle.indexOf("("));
                    }

                    if (curTitle.contains("-")) {
                        String[] split_1 = curTitle.split("-");
                        startGrade = split_1[0];
                        endGrade = split_1[1];
                    }

                    // A "超影" start switches to a score dialog with a floor of 2400; the cap is the
                    // end text without "超影" and spaces, so "超影2800" gives 2800.
                    if (startGrade.contains("超影")) {
                        dialogType = 4;
                        setEndKey("分", "");
                        setHint("请输入账号目前分数", "",
                                "账号目前分数", "");
                        mixInput = 2400;
                        String maxstr = endGrade.replace("超影", "");
                        if (maxstr.contains(" ")) {
                            maxInput1 = Integer.parseInt(maxstr.replace(" ", ""));
                        } else {
                            maxInput1 = Integer.parseInt(maxstr);
                        }
                    } else {
                        dialogType = 3;
                    }
                    break;
                case 121:
                    // Strips "分" from both grades so that the "车神" numbers can be parsed below.
                    if (curTitle.contains("-")) {
                        String[] split_1 = curTitle.split("-");
                        startGrade = split_1[0];
                        endGrade = split_1[1];
                        if (startGrade.contains("分")) {
                            startGrade = startGrade.replace("分", "");
                        }
                        if (endGrade.contains("分")) {
                            endGrade = endGrade.replace("分", "");
                        }
                    }
                    if (startGrade.contains("车神")) {
                        dialogType = 4;
                        setEndKey("分", "");
                        setHint("请输入账号目前分数", "",
                                "账号目前分数", "");
                        // "车神1000-车神1500" gives a range of 1000 to 1500; startGrade is then
                        // replaced by a fixed string that showNextDialog also uses.
                        mixInput = Integer.parseInt(startGrade.replace("车神", ""));
                        maxInput1 = Integer.parseInt(endGrade.replace("车神", ""));
                        this.startGrade = "车神车神";
                    } else {
                        dialogType = 3;
                    }

                    break;
                case 124:
                    // Keeps what follows the last "排 ", then what follows the last "排".
                    if (curTitle.contains("排 ")) {
                        curTitle = curTitle.substring(curTitle.lastIndexOf("排 ") + 2);
                    }
                    if (curTitle.contains("排")) {
                        curTitle = curTitle.substring(curTitle.lastIndexOf("排") + 1);
                    }
                    String temp = "";
                    // Points are read before the cuts below, which drop everything from the first
                    // "(". If the title lacks "已有" or "分", temp stays empty and parseInt throws
                    // into the catch.
                    if (curTitle.contains("已有") && curTitle.contains("分")) {
                        temp = curTitle.substring(curTitle.indexOf("已有") + 2, curTitle.indexOf("分"));
                    }
                    if (curTitle.contains(" (")) {
                        curTitle = curTitle.substring(0, curTitle.indexOf(" ("));
                    }
                    if (curTitle.contains("(")) {
                        curTitle = curTitle.substring(0, curTitle.indexOf("("));
                    }

                    if (curTitle.contains("-")) {
                        String[] split = curTitle.split("-");
                        startGrade = split[0];
                        endGrade = split[1];
                        mixInput = Integer.parseInt(temp);

                        LogUtil.e("startGrade=" + startGrade + "\tendGrade=" + endGrade);
                    }

                    LogUtil.e("mixInput=" + mixInput);
                    break;
                case 133:
                    // Keeps the text after the first "位" and cuts it at any "(" before the grades
                    // are split.
                    if (curTitle.contains("位")) {
                        curTitle = curTitle.substring(curTitle.indexOf("位") + 1);
                    }
                    if (curTitle.contains(" (")) {
                        curTitle = curTitle.substring(0, curTitle.indexOf(" ("));
                    }
                    if (curTitle.contains("(")) {
                        curTitle = curTitle.substring(0, curTitle.indexOf("("));
                    }
                    if (curTitle.contains("-")) {
                        String[] split_1 = curTitle.split("-");
                        startGrade = split_1[0];
                        endGrade = split_1[1];
                        if (startGrade.contains(" ")) {
                            startGrade = startGrade.replace(" ", "");
                        }
                    }
                    // Case 133 always ends on a score dialog, whether or not a "-" was found.
                    dialogType = 4;
                    setEndKey("分", "");

                    setHint("请输入账号目前分数", "",
                            "账号目前分数", "");

                    setCfHint();

                    break;
                case 136:
                    // The end grade is cut at its first space to drop any trailing text.
                    if (curTitle.contains("-")) {
                        String[] split_1 = curTitle.split("-");
                        startGrade = split_1[0];
                        endGrade = split_1[1];
                        if (endGrade.contains(" ")) {
                            endGrade = endGrade.substring(0, endGrade.indexOf(" "));
                        }
                    }
                    break;
                case 138:
                case 239:
                    // With two "大师" grades, each grade runs from its "大师" through "胜点":
                    // "大师10胜点-大师300胜点" gives a range of 10 to 300.
                    if (numberOfOccurrences(curTitle, "大师") > 1) {
                        startGrade = curTitle.substring(curTitle.indexOf("大师"), curTitle.indexOf("胜点") + 2);
                        endGrade = curTitle.substring(curTitle.lastIndexOf("大师"), curTitle.lastIndexOf("胜点") + 2);
                        mixInput = Integer.parseInt(startGrade.replace("大师", "")
                                .replace("胜点", ""));
                        maxInput1 = Integer.parseInt(endGrade.replace("大师", "")
                                .replace("胜点", ""));
                    } else {
                        if (curTitle.contains(" ")) {
                            curTitle = curTitle.substring(curTitle.indexOf(" ") + 1);
                        }
                        mixInput = 0;
                        // maxInput2 takes the earned points between the last "已有" and the last
                        // "胜点". With "大师", the total cap maxInputCount is the number in the
                        // "大师…胜点" text; every path caps the first field at 99.
                        if (curTitle.contains("已有") && curTitle.contains("胜点")) {
                            startGrade = curTitle.substring(0, curTitle.indexOf("-"));
                            maxInput2 = Integer.parseInt(curTitle.substring(curTitle.lastIndexOf("已有") + 2
                                    , curTitle.lastIndexOf("胜点")));
                            if (curTitle.contains("大师")) {
                                endGrade = curTitle.substring(curTitle.indexOf("大师"), curTitle.indexOf("胜点") + 2);
                                maxInput1 = 99;
                                maxInputCount=Integer.parseInt(endGrade.replace("大师", "")
                                        .replace("胜点", ""));
                            } else {
                                endGrade = curTitle.substring(curTitle.indexOf("-") + 1, curTitle.indexOf("("));
                                maxInput1 = 99;
                            }
                        } else {
                            startGrade = curTitle.substring(0, curTitle.indexOf("-"));
                            endGrade = curTitle.substring(curTitle.indexOf("-") + 1);
                            maxInput1 = 99;
                        }
                    }
                    break;
                case 156:
                    if (isPei && curTitle.contains("陪练 ")) {
                        curTitle = curTitle.substring(curTitle.indexOf("陪练 ") + 3);
                    }
                    if (curTitle.contains("峡谷之巅")) {
                        // Start is the text between "峡谷之巅" and the last "-"; data holds the earned
                        // points after the last "已有" up to the last "分"; end lies between the last
                        // "-" and the last "已有", with the dash, brackets and spaces removed.
                        String data = curTitle.substring(curTitle.indexOf("峡谷之巅"), curTitle.lastIndexOf("-"));
                        startGrade = data.replace(" ", "").replace("峡谷之巅", "");
                        data = curTitle.substring(curTitle.lastIndexOf("已有"), curTitle.lastIndexOf("分"));
                        data = data.replace(" ", "").replace("已有", "");
                        endGrade = curTitle.substring(curTitle.lastIndexOf("-"), curTitle.lastIndexOf("已有"));
                        endGrade = endGrade.replace(" ", "").replace("-", "")
                                .replace("(", "").replace("（", "");
                        // For "挑战者III", setLolSyGamenHint returns "1199&1000": part [0] is the
                        // maximum and part [1] the minimum. A start with no known tier word makes
                        // it throw, and the toast shows the error.
                        String mixmax = setLolSyGamenHint(startGrade);
                        int mmr = 0;
                        // The number between the last "传说" and the first "已有" overrides the tier
                        // maximum when proType is not 3.
                        if (curTitle.contains("传说") && curTitle.contains("传说")) {
                            String mmrstr = curTitle.substring(curTitle.lastIndexOf("传说"), curTitle.indexOf("已有"))
                                    .replace("传说", "").replace("(", "")
                                    .replace("（", "").replace(" ", "");
                            mmr = Integer.parseInt(mmrstr);
                        }

                        if (mixmax.contains("&")) {
                            String[] arr = mixmax.split("&");
                            if (proType == 3) {
                                maxInput1 = Integer.parseInt(data);
                            } else {
                                maxInput1 = mmr == 0 ? Integer.parseInt(arr[0]) : mmr;
                            }
                            mixInput = Integer.parseInt(arr[1]);
                        }
                        endKey1 = "分";
                        dialogType = 3;

                    } else {
                        // Branch for case 156 titles without "峡谷之巅": plain "start-end" titles,
                        // with any bracket suffix on the end and the marker and spaces on the
                        // start removed.
                        if (curTitle.contains("已有") && curTitle.contains("胜点")) {
                            String data = curTitle.substring(curTitle.indexOf("已有") + 2, curTitle.lastIndexOf("胜点"));
                        }
                        if (curTitle.contains("-")) {
                            String[] split_1 = curTitle.split("-");
                            startGrade = split_1[0];
                            this.endGrade = split_1[1];
                            if (endGrade.contains(" (")) {
                                endGrade = endGrade.substring(0, endGrade.indexOf(" ("));
                            }
                            if (endGrade.contains("(")) {
                                endGrade = endGrade.substring(0, endGrade.indexOf("("));
                            }
                            if (startGrade.contains("峡谷之巅")) {
                                startGrade = startGrade.replace("峡谷之巅", "");
                            }
                            if (startGrade.contains(" ")) {
                                startGrade = startGrade.replace(" ", "");
                            }
                        }
                        dialogType = 3;
                    }
                    break;
                default:
                    break;
            }
            LogUtil.e("startGrade:" + startGrade + "\tendGrade:" + endGrade);
            LogUtil.e("maxInput1:" + maxInput1 + "\tmixInput:" + mixInput);
        } catch (Exception e) {
            // Shows the error to the user; fields set before the throw are kept.
            ToastUtils.showLong(e.toString() + "");
        }
    }

    /**
     * Keeps only the single characters that isInteger accepts, which are digits and a lone "+" or
     * "-"; "1200分" gives "1200". null and empty input come back as they were.
     */
    public String isNumeric(String str) {
        if (str == null || TextUtils.isEmpty(str)) {
            return str;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            // 循环字符串中的每个字符，判断是否为数字
            // str.subSequence(i, i + 1)：每次截取字符串中的一个字符。
            CharSequence temp = str.subSequence(i, i + 1);
            if (isInteger(temp)) {
                LogUtil.e(temp + "");
                sb.append(temp);
            }
        }
        str = sb.toString();
        LogUtil.e(str);
        return str;
    }

    /**
     * 判断该字符是否为数字。
     */
    private boolean isInteger(CharSequence temp) {
        // 正则表达式
        String reg = "^[-\\+]?[\\d]*$";
        // 创建 Pattern 对象
        Pattern pattern = Pattern.compile(reg);
        // 创建 matcher 对象
        Matcher matcher = pattern.matcher(temp);
        // 正则表达式判断字符是否为数字
        return matcher.matches();
    }


    /**
     * Sets both unit suffixes together; an empty key2 leaves the right field without a unit.
     */
    private void setEndKey(String key1, String key2) {
        endKey1 = key1;
        endKey2 = key2;
    }

    /**
     * @param GameID        游戏ID
     * @param entity        要传递的对象的引用，需要更改最小与最大分数
     * @param TierList      所有段位的list
     * @param CurLevelList  用于匹配目标段位的段位list
     * @param TierPos       当前的段位游标
     * @param LevelPos      当前的等级游标
     */
    public void setMaxGrade(int GameID, InputEntity entity, List<GameTierBean.TierListBean> TierList
            , List<GameTierBean.TierListBean> CurLevelList, int TierPos, int LevelPos) {
        // Only game 124 adjusts the limits from the tier lists; every other listed ID does
        // nothing.
        switch (GameID) {

            case 100:
                break;
            case 101:
                break;
            case 107:
                break;
            case 110:
                break;
            case 121:
                break;
            case 124:
                setCJGamenHint(entity, TierList, CurLevelList, TierPos, LevelPos);
                break;

            case 133:
                break;
            case 138:
            case 239:
                break;
            case 156:
                break;
            case 314:
                break;
        }
    }

    /**
     * 根据起止段位设置最小值、最大值与已有胜点
     *
     */
    private void setLolMaxgrade(String startGrade, String endGrade,String maxgrade) {
        LogUtil.e("startGrade=" + startGrade+"endGrade="+endGrade+"point="+maxgrade);
        // A "大师" start parses both numbers. Then the min value is removed from the startGrade
        // field, so "大师50" becomes "大师". Other starts get a range of 0 to 99. A non-empty maxgrade
        // sets maxInput2; non-numeric text throws to the caller.
        if (startGrade.contains("大师")) {

            maxInput1 = Integer.parseInt(endGrade.replace("大师", ""));
            mixInput = Integer.parseInt(startGrade.replace("大师", ""));
            this.startGrade = this.startGrade.replace(mixInput + "", "");
        } else {
            mixInput = 0;
            maxInput1 = 99;
        }
        if(!TextUtils.isEmpty(maxgrade)){
            maxInput2 = Integer.parseInt(maxgrade);
        }
        
    }

    /**
     * 设置穿越火线的最小值最大值
     */
    private void setCfHint(){

        // The helper's result must have the form "max&min"; part [0] becomes the cap and part [1]
        // the floor.
        String cf = rlsHintPresenters.setCFGamenHint(startGrade, endGrade);
        String[] split = cf.split("&");
        mixInput = Integer.parseInt(split[1]);
        maxInput1 = Integer.parseInt(split[0]);

        LogUtil.e("穿越火线:"+ mixInput + "\t" + maxInput1);
    }

    /**
     * 设置最小分数，再计算最大分数
     *
     * @param entity        要传递的对象的引用，需要更改最小与最大分数
     * @param TierList      所有段位的list
     * @param CurLevelList  用于匹配目标段位的段位list
     * @param TierPos       当前的段位游标
     * @param LevelPos      当前的等级游标
     */
    private void setCJGamenHint(InputEntity entity, List<GameTierBean.TierListBean> TierList
            , List<GameTierBean.TierListBean> CurLevelList, int TierPos, int LevelPos) {
        // checkvalue is the tier name at TierPos and lowerValue the level name at LevelPos.
        // proType 1 keeps the floor parsed earlier; otherwise the floor comes from getChijiGrade.
        String checkvalue = TierList.get(TierPos).getTierName();

        String lowerValue = TierList.get(TierPos).getLevelList().get(LevelPos).getLevelName();
        int lowergrade = -1;
        if (proType == 1) {
            entity.setMixInput(mixInput);
        } else {
            lowergrade = getChijiGrade(checkvalue, lowerValue, LevelPos);
            entity.setMixInput(lowergrade);
        }

        LogUtil.e("最小分数:" + entity.getMixInput() + "\tmixInput=" + mixInput + "\tContrastGrade=" + lowergrade);

        setCJGameMaxGrade(entity, CurLevelList, checkvalue, lowerValue, LevelPos);
    }

    /**
     * 通过传递的游标，计算当前段位等级的最大值
     */
    private void setCJGameMaxGrade(InputEntity entity, List<GameTierBean.TierListBean> CurLevelList,
            String checkvalue, String lowerValue, int LevelPos) {
        // With proType 1, the first tier in CurLevelList whose name occurs in endGrade sets the
        // cap. For "王牌" it is the number left after removing the tier name; otherwise it is the
        // next level's base. If nothing matches, the entity's cap is unchanged. Otherwise, a start
        // within the chosen tier caps at mixInput, and any other start takes the next level's
        // base.
        int maxgrade = -1;
        if (proType == 1) {
            for (GameTierBean.TierListBean list : CurLevelList) {
                if (endGrade.contains(list.getTierName())) {
                    if (endGrade.contains("王牌")) {
                        maxgrade = Integer.parseInt(endGrade.replace(list.getTierName(), ""));
                    } else {
                        maxgrade = getChijiGrade(checkvalue, lowerValue, LevelPos + 1);
                    }
                    entity.setMaxInput1(maxgrade);
                    break;
                }
            }
        } else if (startGrade.contains(checkvalue)) {
            entity.setMaxInput1(mixInput);
        } else {
            maxgrade = getChijiGrade(checkvalue, lowerValue, LevelPos + 1);
            entity.setMaxInput1(maxgrade);
        }

        LogUtil.e("最大分数:" + entity.getMaxInput1() + "\tmixInput=" + mixInput + "\tContrastGrade=" + maxgrade
                + "\tstartGrade=" + startGrade + "\tcheckvalue=" + checkvalue);

    }

    /**
     * Tier base plus 100 per level index: "黄金" at LevelPos 2 gives 2200+200 = 2400. For "王牌" or
     * "战神" the level name itself is parsed as the score. Unknown tiers return -1.
     */
    private int getChijiGrade(String checkvalue, String lowerValue, int LevelPos) {
        int ContrastGrade = -1;
        if (checkvalue.contains("青铜")) {
            ContrastGrade = 1200 + LevelPos * 100;
        } else if (checkvalue.contains("白银")) {
            ContrastGrade = 1700 + LevelPos * 100;
        } else if (checkvalue.contains("黄金")) {
            ContrastGrade = 2200 + LevelPos * 100;
        } else if (checkvalue.contains("白金") || checkvalue.contains("铂金")) {
            ContrastGrade = 2700 + LevelPos * 100;
        } else if (checkvalue.contains("星钻")) {
            ContrastGrade = 3200 + LevelPos * 100;
        } else if (checkvalue.contains("皇冠")) {
            ContrastGrade = 3700 + LevelPos * 100;
        } else if (checkvalue.contains("王牌") || checkvalue.contains("战神")) {
            ContrastGrade = Integer.parseInt(lowerValue);
        }
        return ContrastGrade;
    }


    /**
     * Checks "IV" before "I", and "III" before "II" and "I", because a shorter numeral is
     * contained in the longer ones. Each numeral covers a 200-point band: Mixgrade 800 with "II"
     * gives 1200 to 1399. No numeral gives 0 to 0.
     */
    private List<Integer> setLolSyGrade(String wantgrade, int Mixgrade) {
        int min = 0, max = 0;
        if (wantgrade.contains("IV")) {
            min = Mixgrade;
            max = min + 199;
        } else if (wantgrade.contains("III")) {
            min = Mixgrade + 200;
            max = min + 199;
        } else if (wantgrade.contains("II")) {
            min = Mixgrade + 400;
            max = min + 199;
        } else if (wantgrade.contains("I")) {
            min = Mixgrade + 600;
            max = min + 199;
        }
        return Arrays.asList(min, max);
    }

    /**
     * 根据需要查询的等级，返回"最大分数&最小分数"
     *
     * @param gamename
     */
    public String setLolSyGamenHint(String gamename) {
        // Returns "max&min" with the maximum first. "传说" gives "9999&4000". A name with no known
        // tier leaves the list empty, and get(0) throws IndexOutOfBoundsException to the caller.
        List<Integer> mixmax = new ArrayList<>();
        if (gamename.contains("开拓者")) {
            mixmax = setLolSyGrade(gamename, 0);
        } else if (gamename.contains("挑战者")) {
            mixmax = setLolSyGrade(gamename, 800);
        } else if (gamename.contains("超越者")) {
            mixmax = setLolSyGrade(gamename, 1600);
        } else if (gamename.contains("征服者")) {
            mixmax = setLolSyGrade(gamename, 2400);
        } else if (gamename.contains("不灭者")) {
            mixmax = setLolSyGrade(gamename, 3200);
        } else if (gamename.contains("传说")) {
            mixmax.add(4000);
            mixmax.add(9999);
        }
        int mix = mixmax.get(0);
        int max = mixmax.get(1);
        return max + "&" + mix;
    }


    private void setHint(String hint1, String hint2, String head1, String head2) {
        this.hint1 = hint1;
        this.hint2 = hint2;
        this.head1 = head1;
        this.head2 = head2;
    }


    /**
     * 按胜点查询分数范围
     */
    public void lolLimitJustGrade(String gamename) {

        // When the chosen grade is the order's start: for "大师", the numbers after the first and
        // last "大师" (before each "胜点") give min and max with proType 1, or 0 to min with proType
        // 3. For other grades, the points after "已有" give points to 99 or 0 to points. A later
        // grade gets 0 to 9999 for "大师", otherwise 0 to 99.
        if (gamename.equals(startGrade)) {
            if (gamename.equals("大师")) {
                String minstr = this.title.substring(this.title.indexOf("大师") + 2, this.title.indexOf("胜点"));
                String maxstr = this.title.substring(this.title.lastIndexOf("大师") + 2, this.title.lastIndexOf("胜点"));
                if (proType == 1) {
                    maxInput1 = Integer.parseInt(maxstr);
                    mixInput = Integer.parseInt(minstr);
                } else if (proType == 3) {
                    maxInput1 = Integer.parseInt(minstr);
                    mixInput = 0;
                }



            } else {
                String temp = this.title.substring(this.title.indexOf("已有") + 2, this.title.lastIndexOf("胜点"));
                if (proType == 1) {
                    maxInput1 = 99;
                    mixInput = Integer.parseInt(temp);
                } else if (proType == 3) {
                    maxInput1 = Integer.parseInt(temp);
                    mixInput = 0;
                }

            }
        } else {
            if (gamename.equals("大师")) {
                mixInput = 0;
                maxInput1 = 9999;
            }else {
                mixInput = 0;
                maxInput1 = 99;
            }
        }

    }
    /**
     * 按胜点查询分数范围
     */
    public void ydzyLimitJustGrade(String gamename) {

        // Same flow as lolLimitJustGrade; only a non-starting "大师" differs, with a cap of 1999.
        if (gamename.equals(startGrade)) {
            if (gamename.equals("大师")) {
                String minstr = this.title.substring(this.title.indexOf("大师") + 2, this.title.indexOf("胜点"));
                String maxstr = this.title.substring(this.title.lastIndexOf("大师") + 2, this.title.lastIndexOf("胜点"));
                if (proType == 1) {
                    maxInput1 = Integer.parseInt(maxstr);
                    mixInput = Integer.parseInt(minstr);
                } else if (proType == 3) {
                    maxInput1 = Integer.parseInt(minstr);
                    mixInput = 0;
                }



            } else {
                String temp = this.title.substring(this.title.indexOf("已有") + 2, this.title.lastIndexOf("胜点"));
                if (proType == 1) {
                    maxInput1 = 99;
                    mixInput = Integer.parseInt(temp);
                } else if (proType == 3) {
                    maxInput1 = Integer.parseInt(temp);
                    mixInput = 0;
                }

            }
        } else {
            if (gamename.equals("大师")) {
                mixInput = 0;
                maxInput1 = 1999;
            }else {
                mixInput = 0;
                maxInput1 = 99;
            }
        }

    }
    /**
     * 按胜点查询分数范围
     */
    public void jcczzLimitJustGrade(String gamename) {

        // Same rules as ydzyLimitJustGrade, including the cap of 1999 for a non-starting "大师".
        if (gamename.equals(startGrade)) {
            if (gamename.equals("大师")) {
                String minstr = this.title.substring(this.title.indexOf("大师") + 2, this.title.indexOf("胜点"));
                String maxstr = this.title.substring(this.title.lastIndexOf("大师") + 2, this.title.lastIndexOf("胜点"));
                if (proType == 1) {
                    maxInput1 = Integer.parseInt(maxstr);
                    mixInput = Integer.parseInt(minstr);
                } else if (proType == 3) {
                    maxInput1 = Integer.parseInt(minstr);
                    mixInput = 0;
                }



            } else {
                String temp = this.title.substring(this.title.indexOf("已有") + 2, this.title.lastIndexOf("胜点"));
                if (proType == 1) {
                    maxInput1 = 99;
                    mixInput = Integer.parseInt(temp);
                } else if (proType == 3) {
                    maxInput1 = Integer.parseInt(temp);
                    mixInput = 0;
                }

            }
        } else {
            if (gamename.equals("大师")) {
                mixInput = 0;
                maxInput1 = 1999;
            }else {
                mixInput = 0;
                maxInput1 = 99;
            }
        }

    }

    /**
     * 按分数查询分数范围
     *
     * @param gamename
     */
    public void wwqyLimitJustGrade(String gamename) {


        //根据订单的信息，设置最大值与最小值
        if (gamename.equals(startGrade)) {
            // "无畏战魂" is four characters, hence the offset of 4; the numbers end at "分" rather than
            // "胜点".
            if (gamename.equals("无畏战魂")) {
                String minstr = this.title.substring(this.title.indexOf("无畏战魂") + 4, this.title.indexOf("分"));
                String maxstr = this.title.substring(this.title.lastIndexOf("无畏战魂") + 4, this.title.lastIndexOf("分"));
                if (proType == 1) {
                    maxInput1 = Integer.parseInt(maxstr);
                    mixInput = Integer.parseInt(minstr);
                } else if (proType == 3) {
                    maxInput1 = Integer.parseInt(minstr);
                    mixInput = 0;
                }



            } else {
                String temp = this.title.substring(this.title.indexOf("已有") + 2, this.title.lastIndexOf("分"));
                if (proType == 1) {
                    maxInput1 = 99;
                    mixInput = Integer.parseInt(temp);
                } else if (proType == 3) {
                    maxInput1 = Integer.parseInt(temp);
                    mixInput = 0;
                }

            }
        } else {
            // A later grade gets 0 to 999 for "无畏战魂" and 0 to 99 for any other grade.
            if (gamename.equals("无畏战魂")) {
                mixInput = 0;
                maxInput1 = 999;
            }else {
                mixInput = 0;
                maxInput1 = 99;
            }
        }

    }

    /**
     * 查询具体到某个段位的分数
     *
     * @param gamename
     */
    public void lolsyLimitJustGrade(String gamename) {

        int max = 0, min = 0;
        int index;

        // The digit in the name sets the band index: 4→0, 3→1, 2→2, anything else→3. So "挑战者2"
        // gives 800+400 = 1200 up to 1399. A name with no tier word keeps 0 to 0.
        if (gamename.contains("4")) {
            index = 0;
        } else if (gamename.contains("3")) {
            index = 1;
        } else if (gamename.contains("2")) {
            index = 2;
        } else {
            index = 3;
        }

        if (gamename.contains("开拓者")) {
            min = 200 * index;
            max = min + 199;
        } else if (gamename.contains("挑战者")) {
            min = 800 + 200 * index;
            max = min + 199;
        } else if (gamename.contains("超越者")) {
            min = 1600 + 200 * index;
            max = min + 199;
        } else if (gamename.contains("征服者")) {
            min = 2400 + 200 * index;
            max = min + 199;
        } else if (gamename.contains("不灭者")) {
            min = 3200 + 200 * index;
            max = min + 199;
        }

        // For the start grade, the points after "已有" up to the last "分" replace one end of the
        // band: proType 1 allows points to band max, proType 3 allows band min to points. "传说"
        // uses 9999 and 4000 instead of the band.
        if (gamename.equals(startGrade)) {
            String temp = this.title.substring(this.title.indexOf("已有") + 2, this.title.lastIndexOf("分"));

            if (gamename.equals("传说")) {
                if (proType == 1) {
                    maxInput1 = 9999;
                    mixInput = Integer.parseInt(temp);

                } else if (proType == 3) {
                    maxInput1 = Integer.parseInt(temp);
                    mixInput = 4000;
                }

            } else {
                if (proType == 1) {
                    mixInput = Integer.parseInt(temp);
                    maxInput1 = max;
                } else if (proType == 3) {
                    maxInput1 = Integer.parseInt(temp);
                    mixInput = min;
                }
            }
        } else {
            if (gamename.equals("传说")) {
                mixInput = 4000;
                maxInput1 = 9999;
            } else {
                mixInput = min;
                maxInput1 = max;
            }
        }


    }


    public void hyLimitJustGrade(String gamename) {

        int max;
        int index;
        // The first digit found wins: "1"→0, "2"→1, else 2. The tier's cap is then 100×(index+1)
        // plus the tier offset, so "下忍2" gives 200+899 = 1099.
        if (gamename.contains("1")) {
            index = 0;
        } else if (gamename.contains("2")) {
            index = 1;
        } else {
            index = 2;
        }

        if (gamename.contains("见习")) {
            max = 100 * (index+1) + 599;
        } else if (gamename.contains("下忍")) {
            max = 100*(index+1) + 899;
        } else if (gamename.contains("中忍")) {
            max = 100*(index+1) + 1199;
        } else if (gamename.contains("上忍")) {
            max =100*(index+1) + 1499;
        } else if (gamename.contains("暗部")) {
            max = 100*(index+1) + 1799;
        } else {
            max=100*(index+1) + 2099;
        }

        //根据订单的信息，设置最大值与最小值
        if (gamename.equals(startGrade)) {
            // A "超影" start reads the points after "已有": proType 1 allows points to 2999, proType 3
            // allows 2400 to points.
            if (gamename.equals("超影")) {
                String temp = this.title.substring(this.title.indexOf("已有") + 2, this.title.lastIndexOf("分"));
                if (proType == 1) {
                    maxInput1 = 2999;
                    mixInput = Integer.parseInt(temp);
                } else if (proType == 3) {
                    maxInput1 = Integer.parseInt(temp);
                    mixInput = 2400;
                }


            } else {

                // For other start grades only the cap changes, 101 lower with proType 3. mixInput
                // keeps whatever value it had before.
                if (proType == 1) {
                    maxInput1 = max;
                } else if (proType == 3) {
                    maxInput1 = max-101;
                }
            }
        } else {
            if (gamename.equals("超影")) {
                mixInput = 2400;
                maxInput1 = 2999;
            } else {
                // A later grade covers its last 102 values: "下忍2" gives 998 to 1099.
                mixInput = max-101;
                maxInput1 = max;
            }
        }
    }

    /**
     * 按段位设置分数上下限
     */
    private void hpjyLimitJustGrade(String gamename) {
        // Records the grade's positions in the revoke presenter's tier list before the range is
        // set; "王牌" is the assumed tier when the name has no space.
        getCutIndex(gamename, "王牌");
        int base;
        if (gamename.contains("白银")) {
            base = 1700;
        } else if (gamename.contains("黄金")) {
            base = 2200;
        } else if (gamename.contains("白金") || gamename.contains("铂金")) {
            base = 2700;
        } else if (gamename.contains("星钻")) {
            base = 3200;
        } else if (gamename.contains("皇冠")) {
            base = 3700;
        } else {
            // Every name not matched above, including "青铜", uses the 1200 base.
            base = 1200;
        }

        //根据订单的信息，设置最大值与最小值
        if (gamename.equals(startGrade)) {
            if (gamename.equals("王牌")) {
                if (proType == 1) {
                    maxInput1 = 9999;
                } else if (proType == 3) {
                    maxInput1 = 4200;
                }
            } else {
                // For the start grade only the cap changes: base+100 with proType 1, or base-1
                // with proType 3. mixInput keeps its parsed value.
                if (proType == 1) {
                    maxInput1 = 100 + base;
                } else if (proType == 3) {
                    maxInput1 = 100 + base - 101;
                }
            }
        } else {
            if (gamename.equals("王牌")) {
                mixInput = 4200;
                maxInput1 = 9999;
            } else {
                // A later grade gets base-1 to base+100: "黄金" gives 2199 to 2300.
                maxInput1 = 100 + base;
                mixInput = maxInput1 - 101;
            }
        }
    }


    /**
     * Indexes of the matched tier and level in currentDuanTierList; -1 for the level means no
     * match has been found yet. They are not reset between calls, so a later miss keeps the
     * previous index.
     */
    private int cduanPos1 = 0,cduanPos3 = -1;
    /**
     * The tier part and the level part of the last name passed to getCutIndex.
     */
    private String curLeftValue="",curRightValue="";
    /**
     * "A B" splits at the space into tier A and level B. Without a space, def_left is the tier and
     * the rest of the name is the level: "王牌3500" with "王牌" gives "王牌" and "3500". Only the first
     * matching tier is searched for a level.
     */
    private void getCutIndex(String gamename ,String def_left) {
        if(gamename.contains(" ")){
            String[] splits_data = gamename.split(" ");
            curLeftValue=splits_data[0];
            curRightValue=splits_data[1];
        }else {
            curLeftValue=def_left;
            curRightValue=gamename.replace(def_left,"");
        }

        for(int i=0;i<revokePresenters.currentDuanTierList.size();i++){
            GameTierBean.TierListBean data=revokePresenters.currentDuanTierList.get(i);
            if(data.getTierName().equals(curLeftValue)){
                cduanPos1=i;
                for(int k=0;k<data.getLevelList().size();k++){
                    if(data.getLevelList().get(k).getLevelName().equals(curRightValue)){
                        cduanPos3=k;
                        break;
                    }
                }

                break;
            }
        }

    }


    /**
     * 穿越火线的设置分数
     */
    public void cfLimitJustGrade(String gamename) {

        getCutIndex(gamename ,"传奇");
        int max = 0, min = 0;
        // Each name maps to a fixed score band by exact match; most bands are 100 wide, "新锐" spans
        // 1000 to 1299 and "枪神" 3400 to 3599. Names not listed, including "传奇", keep 0 and 0.
        if (gamename.equals("新锐")) {
            max = 1299;
            min = 1000;
        } else if (gamename.equals("精英")) {
            max = 1499;
            min = 1300;
        } else if (gamename.equals("专家")) {
            max = 1699;
            min = 1500;
        } else if (gamename.equals("专家S")) {
            max = 1899;
            min = 1700;
        } else if (gamename.equals("大师")) {
            max = 1999;
            min = 1900;
        } else if (gamename.equals("大师S")) {
            max = 2099;
            min = 2000;
        }else if (gamename.equals("大师SS")) {
            max = 2199;
            min = 2100;
        } else if (gamename.equals("枪王")) {
            max = 2299;
            min = 2200;
        }else if (gamename.equals("枪王S")) {
            max = 2399;
            min = 2300;
        } else if (gamename.equals("枪王SS")) {
            max = 2499;
            min = 2400;
        } else if (gamename.equals("枪王SSS")) {
            max = 2599;
            min = 2500;
        } else if (gamename.equals("枪皇")) {
            max = 2699;
            min = 2600;
        }else if (gamename.equals("枪皇S")) {
            max = 2799;
            min = 2700;
        } else if (gamename.equals("枪皇SS")) {
            max = 2899;
            min = 2800;
        } else if (gamename.equals("枪皇SSS")) {
            max = 2999;
            min = 2900;
        } else if (gamename.equals("枪圣")) {
            max = 3099;
            min = 3000;
        } else if (gamename.equals("枪圣S")) {
            max = 3199;
            min = 3100;
        } else if (gamename.equals("枪圣SS")) {
            max = 3299;
            min = 3200;
        } else if (gamename.equals("枪圣SSS")) {
            max = 3399;
            min = 3300;
        } else if (gamename.equals("枪神")) {
            max = 3599;
            min = 3400;
        }


        //根据订单的信息，设置最大值与最小值
        if (gamename.equals(startGrade)) {

            // For the start grade only the cap changes: "传奇" caps at 5500 with proType 1 or 3600
            // with proType 3, and other grades cap at the band max or band min. mixInput keeps the
            // floor from setCfHint.
            if (gamename.equals("传奇")) {
                if (proType == 1) {
                    maxInput1 = 5500;
                } else if (proType == 3) {
                    maxInput1 = 3600;
                }

            } else {
                if (proType == 1) {
                    maxInput1 = max;
                } else if (proType == 3) {
                    maxInput1 = min;
                }
            }
        } else {
            // A later grade takes its whole band: "枪王S" gives 2300 to 2399, and "传奇" gives 3600 to
            // 5500.
            if (gamename.equals("传奇")) {
                mixInput = 3600;
                maxInput1 = 5500;
            } else {
                maxInput1 = max;
                mixInput = min;
            }
        }

    }




}
