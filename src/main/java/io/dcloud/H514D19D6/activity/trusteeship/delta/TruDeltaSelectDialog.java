/*
 * Collects the settings for a trusteeship order for one game (zone, order type, mode and
 * type-specific details) in a full-width dimmed dialog and hands them back as a
 * TruDeltaSelectRequstMode. All state lives in datalist, an ordered list of row models drawn by
 * TruDeltaSelectAdapter. Row positions are fixed by convention: 0 is the zone, 1 the order type, 2
 * the mode (absent for type index 6), then the detail rows. Each rebuild method cuts the list at
 * its own level and re-appends from there. Taps come back through itemClick and itemChildeClick,
 * which either open small input dialogs that write a row's inputStr or trigger a rebuild. On
 * confirm, getRequstMode reads the rows back by the same positions, validates them with toasts,
 * and passes the result to the ChooseClickListener.
 */
package io.dcloud.H514D19D6.activity.trusteeship.delta;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.AreaEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.SjzTaskEntity;
import io.dcloud.H514D19D6.activity.trusteeship.dialog.TrurwEditDialog;
import io.dcloud.H514D19D6.activity.trusteeship.dialog.TrurwNewOneEditDialog;
import io.dcloud.H514D19D6.activity.trusteeship.dialog.TrurwOneEditDialog;
import io.dcloud.H514D19D6.entity.GameTierBean;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.view.BaseDialogFragment;
import io.dcloud.H514D19D6.view.newdialog.GradeCheckDialog;
import io.dcloud.H514D19D6.view.newdialog.entity.GradeIntentModel;
import io.dcloud.H514D19D6.view.newdialog.entity.MachGradeModel;
import io.dcloud.H514D19D6.view.newdialog.presenters.GradeCheckPresenters;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.tru_delta_sleect_dialog)
public class TruDeltaSelectDialog extends BaseDialogFragment implements View.OnClickListener {

    @ViewInject(R.id.title)
    TextView title;
    @ViewInject(R.id.recyclerView)
    RecyclerView recyclerView;
    @ViewInject(R.id.tv_confirm)
    TextView tv_confirm;

    /**
     * Root view returned by the xUtils injection in onCreateView.
     */
    private View view;
    private TruDeltaSelectAdapter adapter;
    /**
     * Rows shown by the adapter, where position carries meaning: 0 zone, 1 order type, 2 mode
     * (absent when crdltypeindex is 6), and later positions depending on type and mode. itemClick,
     * newEndShowDan and getRequstMode read rows by these positions. Adding or reordering a row in
     * a builder therefore needs matching changes in those readers.
     */
    List<TruDeltaSelectMode> datalist = new ArrayList<>();

    /**
     * Zones passed in through setAreaScreenData. getData replaces the PC entry with one zone per
     * server. getZoneData and getRequstMode then index this list in the same order as the zone
     * row's children.
     */
    private List<GameZoneServerListBean.ZoneListBean> AreaZoneList;
    private List<String> AreaLeftList;

    /**
     * Index into the type row's children. getDlType, initsavedata and itemChildeClick all assume
     * the same seven-entry order.
     */
    private int crdltypeindex = 0;//代练类型 0哈夫币 1赛季3X3 2撞车 3护航(陪) 4道具/称号 5烽火/战场 6部门任务

    /**
     * Index of the selected mode child. getFollowData resets it to 0 on every type change. The
     * builders, the score-range calculation and the choice of game id for the rank pickers all
     * read it.
     */
    private int crdlModeindex = 0;//代练模式
    /**
     * Comma-separated extra escort modes taken from the create arguments. An empty value leaves
     * the escort-mode row with only its first, unrestricted option.
     */
    private String sjzGameHHMode = "";

    /**
     * Index of the selected escort-mode child. getHHMODEdata resets it to 0, and getRequstMode
     * uses it to read the chosen title from row 3.
     */
    private int crdlHHModeindex = 0;//护航模式
    /**
     * Earlier selection passed in through create. It is used only to preselect the type
     * (initsavedata) and the zone (getZoneData), and may be null for a fresh order.
     */
    TruDeltaSelectRequstMode requstMode;
    /**
     * Cleared in onDestroy when non-null and not yet disposed.
     */
    public CompositeDisposable compositeDisposable;
    /**
     * Receives the built request on confirm; while it is null the confirm button does nothing.
     */
    private ChooseClickListener mChooseListener;

    /**
     * These three rows are built once and kept in fields. When getHHMODEFollowData clears and
     * re-appends the escort rows, an amount already typed or a count or duration already picked
     * survives the rebuild.
     */
    TruDeltaSelectMode hfbNUMMode;//保底数量
    private TruDeltaSelectMode truHHNUMdataMode;//护航人数
    TruDeltaSelectMode truHHTIMEdataMode;//护航时长
    /**
     * Start and end rank chosen through the two GradeCheckDialog steps. newEndShowDan sets both
     * together, and MeetsTheScore_394 derives the allowed score range from them.
     */
    MachGradeModel starModel = null;
    MachGradeModel endModel = null;
    /**
     * Cached map row, added only for the escort mode titled 绝密, so its selection survives
     * rebuilds.
     */
    TruDeltaSelectMode hhditTypeMode = null;

    /**
     * Must be called before the view is created, because getData reads this list once during
     * onCreateView. Without it no rows are built at all. getData removes and appends entries on
     * this same list object.
     */
    public TruDeltaSelectDialog setAreaScreenData(List<GameZoneServerListBean.ZoneListBean> AreaZoneList) {
        this.AreaZoneList = AreaZoneList;
        return this;
    }

    /**
     * setStyle only has an effect before the fragment's dialog is created, so the no-title style
     * and custom theme are applied here.
     */
    public TruDeltaSelectDialog() {
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);
    }


    /**
     * Stores both values in the fragment arguments for onCreateView to read; requstMode is stored
     * as a Serializable and may be null. A dialog built with the plain constructor has null
     * arguments, and onCreateView would then throw a NullPointerException on getArguments().
     */
    public static TruDeltaSelectDialog create(String sjzGameHHMode, TruDeltaSelectRequstMode requstMode) {
        TruDeltaSelectDialog mScreenPupDailog = new TruDeltaSelectDialog();
        Bundle bundle = new Bundle();
        bundle.putString("sjzGameHHMode", sjzGameHHMode);
        bundle.putSerializable("requstMode", requstMode);
        mScreenPupDailog.setArguments(bundle);
        return mScreenPupDailog;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The injection inflates the layout and fills the @ViewInject fields, so it must run
        // before initview touches title and recyclerView.
        view = x.view().inject(this, inflater, container);
        // A missing key falls back to an empty string, which gives the escort-mode row only its
        // unrestricted option.
        sjzGameHHMode = getArguments().getString("sjzGameHHMode", "");
        requstMode = (TruDeltaSelectRequstMode) getArguments().getSerializable("requstMode");
        initview();
        return view;
    }

    /**
     * Any view that registers this dialog as its click listener just closes it. Confirm is handled
     * separately by myOnlick.
     */
    @Override
    public void onClick(View v) {
        dismiss();
    }

    /**
     * Sets the fixed title, attaches a vertical list with the adapter, and routes row and child
     * taps to itemClick and itemChildeClick. It then builds the initial rows with getData.
     */
    private void initview() {
        title.setText("托管(三角洲行动)");
        adapter = new TruDeltaSelectAdapter(TruDeltaSelectDialog.this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        // Whole-row taps and taps on an option inside a row are reported separately. The child
        // callback also passes the row's position, which itemChildeClick uses to tell the rows
        // apart.
        adapter.setmOnRvItemClickListener(new TruDeltaSelectAdapter.OnNewRvItemClickListener() {
            @Override
            public void onItemClick(int position, TruDeltaSelectMode troTemAppEntity) {
                itemClick(position, troTemAppEntity);
            }

            @Override
            public void onItemChildeClick(int fatherindex, int index, TruDeltaSelectMode father, TruDeltaSelectChildeMode chide) {
                itemChildeClick(fatherindex, index, father, chide);
            }
        });

        getData();

    }

    /**
     * Dispatches a tap on an input row by its title. Each branch opens an input dialog with a key
     * that comes back to the listener, which validates the value and writes the text into the row.
     * The level-task title is shared by two modes, so crdlModeindex chooses the key: mode 0 gets
     * sjz_fhdj and mode 2 gets sjz_dj, each with its own limits.
     */
    private void itemClick(int index, TruDeltaSelectMode item) {
        if (("哈夫币数量").equals(item.getTitle())) {
            showonedialog("sjz_hfb", index, item);
        } else if (("等级任务").equals(item.getTitle()) && crdlModeindex == 0) {//烽火等级
            showtwodialog("sjz_fhdj", index, item);
        } else if (("等级任务").equals(item.getTitle()) && crdlModeindex == 2) {//战场等级
            showtwodialog("sjz_dj", index, item);
        } else if (("保底数量").equals(item.getTitle())) {
            showonedialog("hd_hh", index, item);
        } else if (("物品数量").equals(item.getTitle())) {
            showonedialog("qt_dg", index, item);
        } else if (("未出保底纯哈夫币").equals(item.getTitle())) {
            showonedialog("qt_fzzx", index, item);
        } else if (("段位任务").equals(item.getTitle())) {
            showDlDialog(index, item);
        } else if (("当前分数").equals(item.getTitle())) {
            // The score row is always built directly after the rank row, so index - 1 is the rank
            // row. The score range is derived from the chosen ranks, so ranks must be picked
            // first.
            String date = datalist.get(index - 1).getInputStr();
            if (TextUtils.isEmpty(date)) {
                ToastUtils.showLong("请先选择段位任务！");
                return;
            }
            shownewOnewDialog("dqfs", index, item);
        }
    }


    /**
     * First of two rank pickers: opens the start step, preselecting the previous start if one
     * exists. The game id passed depends on whether crdlModeindex is 1. Choosing a start opens
     * newEndShowDan, and nothing is stored until an end rank is also chosen.
     */
    private void showDlDialog(int index, TruDeltaSelectMode item) {
        GradeIntentModel gradeIntentModel = new GradeIntentModel();
        gradeIntentModel.setGameId(crdlModeindex == 1 ? 3940 : 3941);
        gradeIntentModel.setGradeType(1);
        gradeIntentModel.setPageType(GradeCheckPresenters.GradeType.Type_PageStar);
        GradeCheckDialog.build().setGradeIntentModel(gradeIntentModel)
                .setMachGradeModel(starModel)
                .addSuccessListener((GradeCheckDialog.GradeCheckClickListener<MachGradeModel>) (checkModel, payForType) ->
                        newEndShowDan(index, checkModel, item)).show(getChildFragmentManager(), "current");
    }

    /**
     * Second rank picker. It passes the chosen start as "parent child" text so the end step is
     * limited from that rank on. On success it stores both models and writes a "start-end" label
     * into the rank row. It then blanks the score row below, whose allowed range depends on the
     * start rank.
     */
    public void newEndShowDan(int index, MachGradeModel checkModel, TruDeltaSelectMode item) {
        GradeIntentModel gradeIntentModel = new GradeIntentModel();
        gradeIntentModel.setGameId(crdlModeindex == 1 ? 3940 : 3941);
        gradeIntentModel.setGradeType(1);
        gradeIntentModel.setPageType(GradeCheckPresenters.GradeType.Type_PageEnd);
        gradeIntentModel.setLimitRangeStarValue(checkModel.getGradeCheckModel().getSecParentCheckValue() + " " + checkModel.getGradeCheckModel().getSecChildCheckValue());
        GradeCheckDialog.build().setGradeIntentModel(gradeIntentModel)
                .addSuccessListener((GradeCheckDialog.GradeCheckClickListener<MachGradeModel>) (checkModel2, payForType) -> {

                    starModel = checkModel;
                    endModel = checkModel2;
                    String s;
                    // A start whose parent value is one of these two titles is shown without its
                    // child value. The end always shows parent plus child.
                    if (Objects.equals(checkModel.getGradeCheckModel().getSecParentCheckValue(), "统帅") || Objects.equals(starModel.getGradeCheckModel().getSecParentCheckValue(), "三角洲巅峰")) {
                        s = starModel.getGradeCheckModel().getSecParentCheckValue();
                    } else {
                        s = starModel.getGradeCheckModel().getSecParentCheckValue() + starModel.getGradeCheckModel().getSecChildCheckValue();
                    }
                    String e = endModel.getGradeCheckModel().getSecParentCheckValue() + endModel.getGradeCheckModel().getSecChildCheckValue();
                    item.setInputStr(s + "-" + e);
                    adapter.notifyItemChanged(index);
                    // Relies on the score row sitting at index + 1, as getDlmodeFollowData builds
                    // it.
                    datalist.get(index + 1).setInputStr("");
                    adapter.notifyItemChanged(index + 1);

                }).show(getChildFragmentManager(), "");
    }

    /**
     * 一个数据的输入弹窗
     */
    public void shownewOnewDialog(String type_Title, int indexss, TruDeltaSelectMode datass) {
        // Single-value dialog for the current score. The bounds come from MeetsTheScore_394, and
        // the maximum length is the digit count of the upper bound. Example: a range of 2100-2299
        // gives the hint with that range and a length of 4. itemClick only opens this after a rank
        // is chosen, so the [0, 0] result for no start rank is not reached from there.
        String inputHint = "";
        int inputMax = 3;
        int minvalue = 0;
        int matvalue = 0;
        String type = "";
        if (Objects.equals("dqfs", type_Title)) {
            int[] score = MeetsTheScore_394();
            inputMax = String.valueOf(score[1]).length();
            inputHint = "请输入当前分数" + score[0] + "-" + score[1];
            type = "当前分数";
            minvalue = score[0];
            matvalue = score[1];
        }
        // The bounds are handed to the dialog. This listener does no range check of its own: it
        // parses the text and stores it with the score suffix.
        TrurwNewOneEditDialog.create(type, 0, inputMax, type_Title, inputHint)
                .setinputMinvalue(minvalue).setInputMaxvalue(matvalue).setdatacp("")
                .setinputMaxhindmsg(inputHint)
                .setmChooseListener(new TrurwNewOneEditDialog.ChooseClickListener() {
                    @Override
                    public void click(DialogFragment dialog, int type, String pricevalue, String type_Title, String Str) {
                        if ("dqfs".equals(type_Title)) {
                            int fl = Integer.parseInt(pricevalue);
                            String defaultStr = fl + "分";
                            datass.setInputStr(defaultStr);
                            adapter.notifyItemChanged(indexss);
                            dialog.dismiss();
                        }
                    }
                }).show(getChildFragmentManager(), type_Title);
    }

    /**
     * Single-value dialog keyed by type_Title. The first block sets hint, maximum length, label,
     * unit and optional quick-pick values for each key. The listener parses the number and checks
     * it against the same range for that key. Out-of-range values show a toast and leave the
     * dialog open; otherwise the formatted text is stored in the row, the row is refreshed and the
     * dialog closes.
     */
    public void showonedialog(String type_Title, int indexss, TruDeltaSelectMode datass) {
        String inputHint = "";
        int inputMax = 3;
        String type = "";
        String unitStr = "";
        ArrayList<Integer> tipsDate = null;

        /**赛季3X3*/
        if (Objects.equals("3x3_sc", type_Title)) {
            inputHint = "请输入任务数量,限3-77个";
            inputMax = 2;
            type = "剩余任务数量";
            /**哈夫币数量*/
        } else if (Objects.equals("sjz_hfb", type_Title)) {
            inputHint = "请输入哈夫币数量50-20000";
            inputMax = 5;
            type = "目标数量";
            unitStr = "W";
            // Quick-pick values offered by the dialog for the coin amount. Each lies inside the
            // 50-20000 range the listener checks.
            tipsDate = new ArrayList<>();
            tipsDate.add(500);
            tipsDate.add(1000);
            tipsDate.add(1500);
            tipsDate.add(2000);
            /**保底物资数量*/
        } else if (Objects.equals("hd_hh", type_Title)) {
            inputHint = "请输入物资数量50-3000";
            inputMax = 5;
            type = "目标数量";
            unitStr = "W";
            // Same quick-pick values as the coin amount. All four lie inside this key's 50-3000
            // bound.
            tipsDate = new ArrayList<>();
            tipsDate.add(500);
            tipsDate.add(1000);
            tipsDate.add(1500);
            tipsDate.add(2000);

        } else if (Objects.equals("qt_dg", type_Title)) {
            inputHint = "请输入物品数量1-600个";
            inputMax = 5;
            type = "物品数量";

        } else if (Objects.equals("qt_fzzx", type_Title)) {
            inputHint = "请输入哈夫币数量1000-10000";
            inputMax = 5;
            type = "目标数量";
            unitStr = "W";
        }
        TrurwOneEditDialog.create(type, 0, inputMax, type_Title, inputHint, unitStr, tipsDate)
                .setmChooseListener(new TrurwOneEditDialog.ChooseClickListener() {
                    @Override
                    public void click(DialogFragment dialog, int type, String Str, String type_Title) {
                        if ("3x3_sc".equals(type_Title)) {
                            int fl = Integer.parseInt(Str);
                            if (!(fl >= 3 && fl <= 77)) {
                                ToastUtils.showLong("剩余任务数量必须是3-77个");
                                return;
                            }
                            String defaultStr = "剩余" + fl + "个任务";
                            datass.setInputStr(defaultStr);
                            adapter.notifyItemChanged(indexss);
                            dialog.dismiss();
                        } else if ("sjz_hfb".equals(type_Title)) {
                            int fl = Integer.parseInt(Str);
                            // Example: 300 passes and is stored as "300W"; 30 shows the toast and
                            // keeps the dialog open.
                            if (!(fl >= 50 && fl <= 20000)) {
                                ToastUtils.showLong("哈夫币数量必须是（50-20000）万");
                                return;
                            }
                            String defaultStr = fl + "W";
                            datass.setInputStr(defaultStr);
                            adapter.notifyItemChanged(indexss);
                            dialog.dismiss();

                        } else if ("hd_hh".equals(type_Title)) {
                            int fl = Integer.parseInt(Str);
                            if (!(fl >= 50 && fl <= 3000)) {
                                ToastUtils.showLong("物资数量必须50-3000万");
                                return;
                            }
                            String defaultStr = fl + "W";
                            datass.setInputStr(defaultStr);
                            adapter.notifyItemChanged(indexss);
                            dialog.dismiss();

                        } else if ("qt_dg".equals(type_Title)) {
                            int fl = Integer.parseInt(Str);
                            if (!(fl >= 1 && fl <= 600)) {
                                ToastUtils.showLong("物品数量必须1-600个");
                                return;
                            }
                            String defaultStr = fl + "个";
                            datass.setInputStr(defaultStr);
                            adapter.notifyItemChanged(indexss);
                            dialog.dismiss();
                        } else if ("qt_fzzx".equals(type_Title)) {
                            int fl = Integer.parseInt(Str);
                            // Example: 1000 is stored as "1000W", while 999 or 10001 are rejected
                            // with the toast.
                            if (!(fl >= 1000 && fl <= 10000)) {
                                ToastUtils.showLong("请输入哈夫币数量1000-10000");
                                return;
                            }
                            String defaultStr = fl + "W";
                            datass.setInputStr(defaultStr);
                            adapter.notifyItemChanged(indexss);
                            dialog.dismiss();
                        }
                    }
                }).show(getChildFragmentManager(), type_Title);
    }


    /**
     * 二个数据的输入弹窗
     */
    public void showtwodialog(String titlestr, int indexss, TruDeltaSelectMode datass) {
        // Two-value dialog for a current and a target level. The listener parses both values and
        // checks each against its key's bounds, then requires current to be below target. Example:
        // 10 and 25 under sjz_fhdj become "10-25级". Any failed check shows a toast and keeps the
        // dialog open.
        String inputHint1 = "";

        String inputHint = "";
        String type1 = "";
        String type = "";

        if (Objects.equals("sjz_dj", titlestr)) {
            inputHint1 = "请输入当前等级,限1-39";
            inputHint = "请输入目标等级,限2-40";

            type1 = "当前等级";
            type = "目标等级";
        } else if (Objects.equals("sjz_fhdj", titlestr)) {
            inputHint1 = "请输入当前等级,限1-59";
            inputHint = "请输入目标等级,限2-60";
            type1 = "当前等级";
            type = "目标等级";
        }
        TrurwEditDialog.create(inputHint1, inputHint, type1, type, titlestr)
                .setmChooseListener(new TrurwEditDialog.ChooseClickListener() {
                    @Override
                    public void click(TrurwEditDialog dialog, int type, String pricevalue, String checkMsg,
                                      String type_title) {
                        if ("sjz_fhdj".equals(type_title)) {

                            int ldjShopfl = Integer.parseInt(pricevalue);
                            if (!(ldjShopfl >= 1 && ldjShopfl <= 59)) {
                                ToastUtils.showLong("当前等级必须在1-59之间");
                                return;
                            }

                            int tarfl = Integer.parseInt(checkMsg);
                            if (!(tarfl >= 2 && tarfl <= 60)) {
                                ToastUtils.showLong("目标等级必须在2-60之间");
                                return;
                            }

                            if (!(ldjShopfl < tarfl)) {
                                ToastUtils.showLong("目标等级必须大于当前等级");
                                return;
                            }
                            String defaultStr = ldjShopfl + "-" + tarfl + "级";
                            dialog.dismiss();
                            datass.setInputStr(defaultStr);
                            adapter.notifyItemChanged(indexss);
                        } else if ("sjz_dj".equals(type_title)) {

                            // Both values are checked against 1-40 here. Because current must also
                            // be below target, 40 can never be accepted as a current level.
                            int ldjShopfl = Integer.parseInt(pricevalue);
                            if (!(ldjShopfl >= 1 && ldjShopfl <= 40)) {
                                ToastUtils.showLong("当前等级必须在1-40之间");
                                return;
                            }

                            int tarfl = Integer.parseInt(checkMsg);
                            if (!(tarfl >= 1 && tarfl <= 40)) {
                                ToastUtils.showLong("目标等级必须在1-40之间");
                                return;
                            }

                            if (!(ldjShopfl < tarfl)) {
                                ToastUtils.showLong("目标等级必须大于当前等级");
                                return;
                            }
                            String defaultStr = ldjShopfl + "-" + tarfl + "级";
                            dialog.dismiss();
                            datass.setInputStr(defaultStr);
                            adapter.notifyItemChanged(indexss);
                        }
                    }
                }).show(getChildFragmentManager(), titlestr);
    }

    /**
     * Handles a tap on an option inside a selection row, chosen by the row's position. Row 1
     * (type) moves the selection itself, records the index and rebuilds from row 2. Row 2 (mode)
     * records the index and rebuilds from row 3, except for type 0, whose rows are the same for
     * both modes. Row 3 matters only as the escort-mode row (type 3, mode other than 2) and
     * rebuilds from row 4.
     */
    private void itemChildeClick(int indexFather, int indexChilde, TruDeltaSelectMode type, TruDeltaSelectChildeMode item) {
        if (indexFather == 1) {
            // Clears the previously chosen type before marking the new one, so the old and new
            // choices don't both stay selected.
            datalist.get(indexFather).getChildeList().get(crdltypeindex).setIsselect(false);
            item.setIsselect(true);
            crdltypeindex = indexChilde;
            getFollowData();
            adapter.notifyDataSetChanged();
        } else if (indexFather == 2) {
            crdlModeindex = indexChilde;
            if (crdltypeindex != 0) {
                getDlmodeFollowData();
                adapter.notifyDataSetChanged();
            }
        } else if (indexFather == 3 && (crdltypeindex == 3 && crdlModeindex != 2)) {//护航模式选择
            crdlHHModeindex = indexChilde;
            getHHMODEFollowData();
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * getDialog() only returns the dialog once it has been created, which is why the window is
     * adjusted here rather than earlier. Touching outside the dialog cancels it.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.x = 0;//设置x坐标
        params.y = getResources().getDisplayMetrics().heightPixels;//设置y坐标

        params.width = ViewGroup.LayoutParams.MATCH_PARENT;//设置dialog宽度
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;//设置dialog高度
        params.dimAmount = 0.6f;//黑暗度

        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;

        getDialog().onWindowAttributesChanged(params);
        getDialog().setCanceledOnTouchOutside(true);

    }

    /**
     * Skips showing while the dialog is already visible, and always uses the tag "pics".
     */
    public void myshow(FragmentManager manager) {
        if (!isVisible())
            show(manager, "pics");
    }

    /**
     * Builds the initial rows. The saved type is restored first so getDlType can mark it. Without
     * a zone list it returns before adding any row, leaving the list empty. Otherwise the PC zone
     * is split: it is removed, and each of its servers except the one named 默认服 is appended as its
     * own zone with the PC zone id and a one-server list. Example: PC with servers [默认服, A, B]
     * becomes two new zones A and B at the end.
     */
    public void getData() {
        initsavedata();
        if (AreaZoneList == null)
            return;

        LogUtil.d("" + AreaZoneList);
        int PCindexSj = -1;
        // The loop has no break, so if several zones are named PC only the last one is split.
        for (int i = 0; i < AreaZoneList.size(); i++) {

            if (Objects.equals("PC", AreaZoneList.get(i).getZoneName())) {
                PCindexSj = i;
            }
        }

        //PC区拆成每个服务器一个区
        if (PCindexSj != -1) {
            // The split zones are appended after removal, so they follow the other zones in the
            // zone row.
            GameZoneServerListBean.ZoneListBean PCData = AreaZoneList.remove(PCindexSj);

            for (int i = 0; i < PCData.getServerList().size(); i++) {

                GameZoneServerListBean.ZoneListBean.ServerListBean tdata = PCData.getServerList().get(i);

                if (!"默认服".equals(tdata.getServerName())) {
                    GameZoneServerListBean.ZoneListBean zoneBean = new GameZoneServerListBean.ZoneListBean();
                    zoneBean.setZoneName(tdata.getServerName() + "");
                    zoneBean.setZoneID(PCData.getZoneID());
                    List<GameZoneServerListBean.ZoneListBean.ServerListBean> tdataxx = new ArrayList<>();
                    tdataxx.add(tdata);
                    zoneBean.setServerList(tdataxx);
                    AreaZoneList.add(zoneBean);
                }
            }
        }


        // The zone row must be at 0 and the type row at 1 before getFollowData cuts at 2 and
        // appends the mode and detail rows.
        datalist.add(getZoneData());
        datalist.add(getDlType());
        getFollowData();
        adapter.setLists(datalist, null);
    }

    /**
     * 编辑状态初始值
     */
    private void initsavedata() {
        // Maps the saved type title back to its index in the getDlType order. An unknown title
        // falls back to 0; a null requstMode leaves the index at its current value.
        if (requstMode != null) {
            if (Objects.equals(requstMode.gameTypeName, "哈夫币")) {
                crdltypeindex = 0;
            } else if (Objects.equals(requstMode.gameTypeName, "赛季3X3")) {
                crdltypeindex = 1;
            } else if (Objects.equals(requstMode.gameTypeName, "撞车")) {
                crdltypeindex = 2;
            } else if (Objects.equals(requstMode.gameTypeName, "护航(陪)")) {
                crdltypeindex = 3;
            } else if (Objects.equals(requstMode.gameTypeName, "道具/称号")) {
                crdltypeindex = 4;
            } else if (Objects.equals(requstMode.gameTypeName, "烽火/战场")) {
                crdltypeindex = 5;
            } else if (Objects.equals(requstMode.gameTypeName, "部门任务")) {
                crdltypeindex = 6;
            } else {
                crdltypeindex = 0;
            }
        }
    }

    /**
     * Builds the type row with seven fixed options and marks the one at crdltypeindex.
     * getRequstMode reads the selected title by that index and compares it against these same
     * strings, so titles and order must stay in step.
     */
    private TruDeltaSelectMode getDlType() {
        TruDeltaSelectMode bgnum = new TruDeltaSelectMode(2, "代练类型");
        List<TruDeltaSelectChildeMode> data = new ArrayList<>();
        data.add(new TruDeltaSelectChildeMode("哈夫币", crdltypeindex == 0, ""));
        data.add(new TruDeltaSelectChildeMode("赛季3X3", crdltypeindex == 1, ""));
        data.add(new TruDeltaSelectChildeMode("撞车", crdltypeindex == 2, ""));
        data.add(new TruDeltaSelectChildeMode("护航(陪)", crdltypeindex == 3, ""));
        data.add(new TruDeltaSelectChildeMode("道具/称号", crdltypeindex == 4, ""));
        data.add(new TruDeltaSelectChildeMode("烽火/战场", crdltypeindex == 5, ""));
        data.add(new TruDeltaSelectChildeMode("部门任务", crdltypeindex == 6, ""));
        bgnum.setChildeList(data);
        return bgnum;
    }

    /**
     * Rebuilds everything after the type row. It resets the mode to 0, drops rows from position 2,
     * adds the mode row unless the type is 6, then adds the mode-specific rows. With type 6 the
     * detail rows therefore begin at position 2.
     */
    private void getFollowData() {//代练类型中的内容更换
        crdlModeindex = 0;
        if (datalist.size() > 2)
            datalist.subList(2, datalist.size()).clear();
        if(crdltypeindex !=6)
        datalist.add(getDlmode());
        getDlmodeFollowData();
    }

    /**
     * Rebuilds the rows from position 3 for the current type and mode. For type 6 the list holds
     * only two rows at this point, so nothing is cut: the department row lands at 2 and the loss
     * toggle at 3, where getRequstMode reads them. Rows built here are new on each call, so
     * earlier inputs are lost; only the cached escort rows keep theirs.
     */
    private void getDlmodeFollowData() {//代练模式的内容更换
        if (datalist.size() > 3)
            datalist.subList(3, datalist.size()).clear();

        if (crdltypeindex == 0) {
            datalist.add(getBGdata());
            TruDeltaSelectMode tdataxx = new TruDeltaSelectMode(1, "哈夫币数量");
            tdataxx.setIsaddtopmargin(true);
            datalist.add(tdataxx);
        } else if (crdltypeindex == 1) {
            // Mode 0 puts the package list at 3 and the loss toggle at 4. The other mode has the
            // toggle at 3 and the task list at 4, which is the layout getRequstMode expects.
            if (crdlModeindex == 0) {
                datalist.add(get3x3Tast());
                TruDeltaSelectMode tdataxx = new TruDeltaSelectMode(0, "打手包损耗");
                tdataxx.setIsselect(true);
                datalist.add(tdataxx);
            } else {
                TruDeltaSelectMode tdataxx = new TruDeltaSelectMode(0, "打手包损耗");
                tdataxx.setIsaddtopmargin(true);
                tdataxx.setIsselect(true);
                datalist.add(tdataxx);
                datalist.add(getDldxType());
            }
        } else if (crdltypeindex == 2) {
            // Mode 0 adds insurance at 3 and the coin amount at 4; mode 1 adds only the item list
            // at 3.
            if (crdlModeindex == 0) {
                datalist.add(getBGdata());
                datalist.add(getZCSLType());
            } else if (crdlModeindex == 1) {
                datalist.add(getDGZCType());
            }
        } else if (crdltypeindex == 3) {//护航
            // Mode 2 shows just the fun-spec row at 3. The other modes add the escort-mode row at
            // 3 and then its follow rows from 4.
            if (crdlModeindex == 2) {
                datalist.add(getqwdType());
            } else {
                datalist.add(getHHMODEdata());
                getHHMODEFollowData();
            }
        } else if (crdltypeindex == 4) {
            // Modes 0 and 1 both use a coin-amount input row, mode 2 a preselected toggle, and
            // mode 3 the activity item list. Each sits at position 3, where montageDataDG reads
            // it.
            if (crdlModeindex == 0) {
                TruDeltaSelectMode tdataxx = new TruDeltaSelectMode(1, "未出保底纯哈夫币");
                tdataxx.setIsaddtopmargin(true);
                datalist.add(tdataxx);
            } else if (crdlModeindex == 1) {
                TruDeltaSelectMode tdataxx = new TruDeltaSelectMode(1, "未出保底纯哈夫币");
                tdataxx.setIsaddtopmargin(true);
                datalist.add(tdataxx);
            } else if (crdlModeindex == 2) {
                TruDeltaSelectMode tdataxx = new TruDeltaSelectMode(0, "未出不结算");
                tdataxx.setIsselect(true);
                tdataxx.setIsaddtopmargin(true);
                datalist.add(tdataxx);
            } else if (crdlModeindex == 3) {
                datalist.add(getutileType());
            }
        } else if (crdltypeindex == 5) {
            // Modes 0 and 2 are level modes with one two-value row. Modes 1 and 3 are rank modes:
            // the rank row at 3 must be followed directly by the score row at 4, because itemClick
            // and newEndShowDan step one position between them.
            if (crdlModeindex == 0 || crdlModeindex == 2) {
                TruDeltaSelectMode tdataxx = new TruDeltaSelectMode(1, "等级任务");
                tdataxx.setIsaddtopmargin(true);
                datalist.add(tdataxx);
            } else {
                TruDeltaSelectMode sjzetitleData = new TruDeltaSelectMode(1, "段位任务");
                sjzetitleData.setIsaddtopmargin(true);
                datalist.add(sjzetitleData);
                TruDeltaSelectMode startSjzetitleData = new TruDeltaSelectMode(1, "当前分数");
                datalist.add(startSjzetitleData);
            }
        } else if (crdltypeindex == 6) {
            TruDeltaSelectMode tdata = new TruDeltaSelectMode(5, "部门类型");
            tdata.setSjzTaskEntities(getYsPopList());
            datalist.add(tdata);

            TruDeltaSelectMode tdataxx = new TruDeltaSelectMode(0, "打手包损耗");
            tdataxx.setIsaddtopmargin(true);
            tdataxx.setIsselect(true);
            datalist.add(tdataxx);
        }
    }

    /**
     * Rebuilds the escort rows from position 4, based on the title selected in row 3. Only the
     * title 绝密 adds the map row, which shifts count and amount/duration to positions 5 and 6
     * instead of 4 and 5; getRequstMode checks the same title to choose positions. Mode 0 then
     * appends the cached amount input, and other modes the cached duration row.
     */
    private void getHHMODEFollowData() {

        if (datalist.size() > 4)
            datalist.subList(4, datalist.size()).clear();

        String titleStatus = getselectitem(datalist.get(3).getChildeList());
        if (Objects.equals(titleStatus, "绝密")) {
            datalist.add(gethhditType());
        }

        datalist.add(getHHNUMdata());
        if (crdlModeindex == 0) {
            if (hfbNUMMode == null) {
                hfbNUMMode = new TruDeltaSelectMode(1, "保底数量");
            }
            datalist.add(hfbNUMMode);
        } else {
            datalist.add(getHHTIMEdata());
        }
    }

    /**
     * Built once with the first of three durations preselected, then reused so the pick survives
     * rebuilds.
     */
    TruDeltaSelectMode getHHTIMEdata() {
        if (truHHTIMEdataMode == null) {
            truHHTIMEdataMode = new TruDeltaSelectMode(2, "时长");
            List<TruDeltaSelectChildeMode> data = new ArrayList<>();
            data.add(new TruDeltaSelectChildeMode("1小时", true, ""));
            data.add(new TruDeltaSelectChildeMode("2小时", false, ""));
            data.add(new TruDeltaSelectChildeMode("3小时", false, ""));
            truHHTIMEdataMode.setChildeList(data);
        }
        return truHHTIMEdataMode;
    }

    /**
     * Built once with the first of three counts preselected, then reused so the pick survives
     * rebuilds.
     */
    TruDeltaSelectMode getHHNUMdata() {
        if (truHHNUMdataMode == null) {
            truHHNUMdataMode = new TruDeltaSelectMode(2, "护航人数");
            List<TruDeltaSelectChildeMode> data = new ArrayList<>();
            data.add(new TruDeltaSelectChildeMode("单护", true, ""));
            data.add(new TruDeltaSelectChildeMode("双护", false, ""));
            data.add(new TruDeltaSelectChildeMode("一拖二", false, ""));
            truHHNUMdataMode.setChildeList(data);
        }
        return truHHNUMdataMode;
    }

    /**
     * Resets the escort mode to 0 and builds the row: an unrestricted first option, then one
     * option per comma-separated entry of sjzGameHHMode. Since the index was just set to 0, only
     * the first option starts selected. Example: "A,B" gives three options with the first
     * selected.
     */
    private TruDeltaSelectMode getHHMODEdata() {
        crdlHHModeindex = 0;
        TruDeltaSelectMode bgnum = new TruDeltaSelectMode(2, "护航模式");
        List<TruDeltaSelectChildeMode> data = new ArrayList<>();
        data.add(new TruDeltaSelectChildeMode("不限", crdlHHModeindex == 0, ""));
        if (!TextUtils.isEmpty(sjzGameHHMode)) {
            String[] split = sjzGameHHMode.split(",");
            for (int i = 0; i < split.length; i++) {
                data.add(new TruDeltaSelectChildeMode(split[i] + "", i + 1 == crdlHHModeindex, ""));
            }
        }
        bgnum.setChildeList(data);
        return bgnum;
    }

    /**
     * Four insurance choices with the 2-slot one preselected. getRequstMode reads the selected
     * child's getTitle() and appends its own suffix.
     */
    TruDeltaSelectMode getBGdata() {//保险格数据
        TruDeltaSelectMode bgnum = new TruDeltaSelectMode(2, "保险格数");
        List<TruDeltaSelectChildeMode> data = new ArrayList<>();
        data.add(new TruDeltaSelectChildeMode("2格", true, "2格保险"));
        data.add(new TruDeltaSelectChildeMode("4格", false, "4格保险"));
        data.add(new TruDeltaSelectChildeMode("6格", false, "6格保险"));
        data.add(new TruDeltaSelectChildeMode("9格", false, "9格保险"));
        bgnum.setChildeList(data);
        return bgnum;
    }

    /**
     * Mode row for the current type; the selected child follows crdlModeindex, and type 5 relabels
     * the row. getRequstMode copies the selected title into the request and compares some titles
     * (趣味单, 物资 and the level and rank titles) to choose branches, so renaming them changes
     * behaviour.
     */
    private TruDeltaSelectMode getDlmode() {//代练模式数据
        TruDeltaSelectMode bgnum = new TruDeltaSelectMode(2, "代练模式");
        if (crdltypeindex == 5)
            bgnum.setTitle("任务类型");
        List<TruDeltaSelectChildeMode> data = new ArrayList<>();

        if (crdltypeindex == 0) { //哈夫币
            data.add(new TruDeltaSelectChildeMode("跑刀", crdlModeindex == 0, ""));
            data.add(new TruDeltaSelectChildeMode("直播猛攻", crdlModeindex == 1, ""));
        } else if (crdltypeindex == 1) {//赛季3X3
            data.add(new TruDeltaSelectChildeMode("任务打包", crdlModeindex == 0, ""));
            data.add(new TruDeltaSelectChildeMode("任务单做", crdlModeindex == 1, ""));
        } else if (crdltypeindex == 2) {//撞车
            data.add(new TruDeltaSelectChildeMode("哈夫币", crdlModeindex == 0, ""));
            data.add(new TruDeltaSelectChildeMode("道具", crdlModeindex == 1, ""));
        } else if (crdltypeindex == 3) {//护航(陪)
            data.add(new TruDeltaSelectChildeMode("物资", crdlModeindex == 0, ""));
            data.add(new TruDeltaSelectChildeMode("时长", crdlModeindex == 1, ""));
            data.add(new TruDeltaSelectChildeMode("趣味单", crdlModeindex == 2, ""));
        } else if (crdltypeindex == 4) {//道具/称号
            data.add(new TruDeltaSelectChildeMode("海洋之泪", crdlModeindex == 0, ""));
            data.add(new TruDeltaSelectChildeMode("非洲之心", crdlModeindex == 1, ""));
            data.add(new TruDeltaSelectChildeMode("天才少年", crdlModeindex == 2, ""));
            data.add(new TruDeltaSelectChildeMode("活动道具", crdlModeindex == 3, ""));
        } else if (crdltypeindex == 5) {//烽火/战场
            data.add(new TruDeltaSelectChildeMode("烽火等级", crdlModeindex == 0, ""));
            data.add(new TruDeltaSelectChildeMode("烽火段位", crdlModeindex == 1, ""));
            data.add(new TruDeltaSelectChildeMode("战场等级", crdlModeindex == 2, ""));
            data.add(new TruDeltaSelectChildeMode("战场段位", crdlModeindex == 3, ""));
        }
        bgnum.setChildeList(data);
        return bgnum;
    }

    /**
     * Zone row. It preselects the zone whose name equals the saved zone/server name, otherwise the
     * first zone. Each child carries the zone id as its third value. Child order equals
     * AreaZoneList order, which getRequstMode relies on to map the selected child back to a zone.
     */
    private TruDeltaSelectMode getZoneData() {
        TruDeltaSelectMode bgnum = new TruDeltaSelectMode(2, "游戏区服");
        List<TruDeltaSelectChildeMode> data = new ArrayList<>();
        int selmodeindex = 0;
        if (requstMode!=null && requstMode.areaEntity != null) {
            // Reached only after getData has confirmed that AreaZoneList is not null.
            for (int i = 0; i < AreaZoneList.size(); i++) {
                String txtname = AreaZoneList.get(i).getZoneName();
                String servername = requstMode.areaEntity.getZoneServerName();
                if (Objects.equals(servername, txtname)) {
                    selmodeindex = i;
                    break;
                }
            }
        }
        for (int i = 0; i < AreaZoneList.size(); i++) {
            GameZoneServerListBean.ZoneListBean item = AreaZoneList.get(i);
            data.add(new TruDeltaSelectChildeMode(item.getZoneName() + "", selmodeindex == i, item.getZoneID() + ""));
        }
        bgnum.setChildeList(data);
        return bgnum;
    }


    /**
     * Task options for the 3X3 single mode, taken from the cached 赛季3X3 tier. None are
     * preselected, so confirm fails until at least one is picked.
     */
    private TruDeltaSelectMode getDldxType() {
        TruDeltaSelectMode bgnum = new TruDeltaSelectMode(3, "任务类型");
        List<TruDeltaSelectChildeMode> data = new ArrayList<>();
        List<GameTierBean.TierListBean.LevelListBean> gettypexxList = gettypeList("赛季3X3");

        for (int i = 0; i < gettypexxList.size(); i++) {
            GameTierBean.TierListBean.LevelListBean itemxx = gettypexxList.get(i);
            data.add(new TruDeltaSelectChildeMode(itemxx.getLevelName() + "", false, ""));
        }
        bgnum.setChildeList(data);
        return bgnum;
    }

    /**
     * Item list for the crash item mode, built from the 代肝撞车 tier: one entry per level, each
     * asking for a quantity of 1-600 with the suffix 个, which getselectitembm_wp appends.
     */
    private TruDeltaSelectMode getDGZCType() {
        TruDeltaSelectMode tdata = new TruDeltaSelectMode(6, "物品类型");
        List<GameTierBean.TierListBean.LevelListBean> gettypexxList = gettypeList("代肝撞车");
        // Local list that shadows the field of the same name; it only collects the entries for
        // this row.
        List<SjzTaskEntity> datalist = new ArrayList<>();
        for (int i = 0; i < gettypexxList.size(); i++) {
            GameTierBean.TierListBean.LevelListBean itemxx = gettypexxList.get(i);
            datalist.add(SjzTaskEntity.build().setType(4).setHeadTitle(itemxx.getLevelName() + "")
                    .setType(4).setInputHead1("物品数量")
                    .setInputHint1("请输入物品数量，限制1-600")
                    .setInputMax(600)
                    .setInputMix(1).setSuffix("个")
            );
        }
        tdata.setSjzTaskEntities(datalist);
        return tdata;
    }

    /**
     * Coin-amount choices for crash mode 0, taken from the 撞车哈夫币 tier with the first preselected.
     * An empty tier gives a row with no options, and getRequstMode then sends an empty amount.
     */
    private TruDeltaSelectMode getZCSLType() {
        TruDeltaSelectMode bgnum = new TruDeltaSelectMode(2, "纯哈夫币数量");
        List<TruDeltaSelectChildeMode> data = new ArrayList<>();
        List<GameTierBean.TierListBean.LevelListBean> gettypexxList = gettypeList("撞车哈夫币");
        for (int i = 0; i < gettypexxList.size(); i++) {
            GameTierBean.TierListBean.LevelListBean itemxx = gettypexxList.get(i);
            data.add(new TruDeltaSelectChildeMode(itemxx.getLevelName() + "", i == 0, itemxx.getLevelName() + ""));
        }
        bgnum.setChildeList(data);
        return bgnum;
    }


    /**
     * Activity items for type 4 mode 3, taken from the 活动道具 tier. They use the same 1-600 quantity
     * limits as the crash items but have an empty suffix.
     */
    private TruDeltaSelectMode getutileType() {

        TruDeltaSelectMode tdata = new TruDeltaSelectMode(6, "道具");
        List<GameTierBean.TierListBean.LevelListBean> gettypexxList = gettypeList("活动道具");
        List<SjzTaskEntity> datalist = new ArrayList<>();
        for (int i = 0; i < gettypexxList.size(); i++) {
            GameTierBean.TierListBean.LevelListBean itemxx = gettypexxList.get(i);
            datalist.add(SjzTaskEntity.build().setType(4).setHeadTitle(itemxx.getLevelName() + "")
                    .setType(4).setInputHead1("物品数量")
                    .setInputHint1("请输入物品数量，限制1-600")
                    .setInputMax(600)
                    .setInputMix(1).setSuffix("")
            );
        }

        tdata.setSjzTaskEntities(datalist);
        return tdata;
    }

    /**
     * Three fixed package entries for 3X3 mode 0, with quantity limits 3-100 for the first and 1-2
     * for the other two. getselectitem3X3Task_num formats the checked ones.
     */
    private TruDeltaSelectMode get3x3Tast() {

        TruDeltaSelectMode tdata = new TruDeltaSelectMode(6, "打包类型");
        List<SjzTaskEntity> datalist = new ArrayList<>();
        datalist.add(SjzTaskEntity.build().setType(4).setHeadTitle("行动计划")
                .setType(4).setInputHead1("可选数量")
                .setInputHint1("请输入可选数量,限3-100个")
                .setInputMax(100)
                .setInputMix(3).setSuffix("")
        );

        datalist.add(SjzTaskEntity.build().setType(4).setHeadTitle("收集者")
                .setType(4).setInputHead1("剩余任务数量")
                .setInputHint1("请输入任务数量,限1-2个")
                .setInputMax(2)
                .setInputMix(1).setSuffix("")
        );

        datalist.add(SjzTaskEntity.build().setType(4).setHeadTitle("命运契约")
                .setType(4).setInputHead1("剩余任务数量")
                .setInputHint1("请输入任务数量,限1-2个")
                .setInputMax(2)
                .setInputMix(1).setSuffix("")
        );
        tdata.setSjzTaskEntities(datalist);
        return tdata;
    }


    /**
     * Map row, built once: an unrestricted option preselected, followed by the levels of the 绝密
     * tier.
     */
    private TruDeltaSelectMode gethhditType() {
        if (hhditTypeMode == null) {
            hhditTypeMode = new TruDeltaSelectMode(2, "护航地图");
            List<TruDeltaSelectChildeMode> data = new ArrayList<>();
            List<GameTierBean.TierListBean.LevelListBean> gettypexxList = gettypeList("绝密");
            data.add(new TruDeltaSelectChildeMode("不限", true, ""));
            for (int i = 0; i < gettypexxList.size(); i++) {
                GameTierBean.TierListBean.LevelListBean itemxx = gettypexxList.get(i);
                data.add(new TruDeltaSelectChildeMode(itemxx.getLevelName() + "", false, ""));
            }
            hhditTypeMode.setChildeList(data);
        }
        return hhditTypeMode;

    }


    @Event(value = {R.id.tv_confirm})
    private void myOnlick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            if (mChooseListener != null) {
                TruDeltaSelectRequstMode mode = getRequstMode();
                if (mode == null) return;
                mChooseListener.click(0, mode);
                dismiss();
            }
        }
    }


    /**
     * Reads the rows back into a request. The zone comes from the selected child of row 0, looked
     * up by the same index in AreaZoneList, and uses that zone's first server. The type title
     * comes from row 1 and the mode title from row 2 (none for type 6). Each type branch reads its
     * detail rows at the positions the builders used and returns null after a toast when a
     * required value is missing. Any exception is printed, and the fields set so far are returned.
     */
    TruDeltaSelectRequstMode getRequstMode() {
        TruDeltaSelectRequstMode mode = new TruDeltaSelectRequstMode();
        try {
            for (int i = 0; i < datalist.get(0).getChildeList().size(); i++) {
                TruDeltaSelectChildeMode itembbb = datalist.get(0).getChildeList().get(i);
                if (itembbb.isselect) {
                    String parentName = AreaZoneList.get(i).getZoneName();
                    String sonId = AreaZoneList.get(i).getServerList().get(0).getCode() + "";
                    String sonName = AreaZoneList.get(i).getServerList().get(0).getServerName();
                    AreaEntity entity = new AreaEntity(parentName, sonId, sonName);
                    // Zones made by the PC split share their name with their single server, and
                    // that equality marks them: their server name is reported as PC, while other
                    // zones report their own name.
                    if (Objects.equals(AreaZoneList.get(i).getZoneName(), sonName)) {
                        entity.setServerName("PC");
                    } else {
                        entity.setServerName(AreaZoneList.get(i).getZoneName() + "");
                    }
                    entity.setValue(sonName + "");
                    mode.areaEntity = entity;
                    break;
                }
            }

            // gameTypeName starts as the type title; the crash branch replaces it with a more
            // specific name.
            String titlecrta = datalist.get(1).getChildeList().get(crdltypeindex).getTitle();
            mode.gameName = "三角洲行动";
            mode.gameId = "394";
            mode.gameTypeName = titlecrta;

            String model = "";
            if (crdltypeindex != 6) {
                model = datalist.get(2).getChildeList().get(crdlModeindex).getTitle();
            }

            // Example: 4 slots selected and "500W" entered give leftvalue "4格保险" and rightvalue
            // "500W纯哈夫币".
            if (Objects.equals(titlecrta, "哈夫币")) {//哈夫币

                String type = getselectitem(datalist.get(3).getChildeList());
                String num = datalist.get(4).inputStr;
                if (TextUtils.isEmpty(num)) {
                    ToastUtils.showLong("请输入哈夫币数量");
                    return null;
                }

                mode.orderTypeName = model;
                if (type.equals("0格")) {
                    mode.leftvalue = "无保险";
                } else {
                    mode.leftvalue = type + "保险";
                }
                mode.rightvalue = num + "纯哈夫币";
                return mode;
            } else if (Objects.equals(titlecrta, "赛季3X3")) {
                mode.leftvalue = model;
                // Example: two checked packages give rightvalue "已选择2个类型", and their formatted
                // strings go into taskList.
                if (crdlModeindex == 0) {//任务打包
                    mode.ishuhangda = datalist.get(4).isselect;
                    ArrayList<String> tasks = getselectitem3X3Task_num(datalist.get(3).getSjzTaskEntities());
                    if (tasks.size() <= 0) {
                        ToastUtils.showLong("至少要选择一个打包类型");
                        return null;
                    }
                    String fristStr = "已选择" + tasks.size() + "个类型";
                    mode.taskList = tasks;
                    mode.rightvalue = fristStr + "";
                    return mode;
                } else {//任务单做
                    mode.ishuhangda = datalist.get(3).isselect;
                    ArrayList<String> tasks = getselectitem_s(datalist.get(4).getChildeList());
                    if (tasks.size() <= 0) {
                        ToastUtils.showLong("至少要选择一个任务");
                        return null;
                    }
                    mode.rightvalue = "已选择" + tasks.size() + "个任务";
                    mode.taskList = tasks;
                    return mode;
                }

            } else if (Objects.equals(titlecrta, "撞车")) {//撞车
                if (crdlModeindex == 0) {
                    String dg = getselectitem(datalist.get(3).getChildeList());

                    String fristStr = getselectitem(datalist.get(4).getChildeList());

                    mode.leftvalue = dg + "保险";
                    mode.rightvalue = fristStr + "纯哈夫币";
                    mode.gameTypeName = "撞车哈夫币";

                    return mode;
                } else {
                    ArrayList<String> tasks = getselectitembm_wp(datalist.get(3).getSjzTaskEntities());
                    if (tasks.size() <= 0) {
                        ToastUtils.showLong("至少要选择一个物品");
                        return null;
                    }
                    mode.leftvalue = "已选择" + tasks.size() + "个物品";
                    mode.taskList = tasks;
                    mode.gameTypeName = "撞车道具";
                    return mode;
                }
            } else if (Objects.equals(titlecrta, "护航(陪)")) {//护航

                // A fun order needs only the fun spec. This branch does not return, so the request
                // comes from the final return.
                if (Objects.equals(model, "趣味单")) {//趣味单
                    mode.leftvalue = model;
                    String titledata = getselectitem(datalist.get(3).getChildeList());
                    if (TextUtils.isEmpty(titledata)) {
                        ToastUtils.showLong("请选择趣味规格");
                        return null;
                    }
                    mode.leftvalue2 = "双护 打手选图 " + titledata;
                } else {
                    mode.leftvalue = model;
                    // Reads the title at crdlHHModeindex, which itemChildeClick updates on each
                    // escort-mode tap.
                    String titledata = datalist.get(3).getChildeList().get(crdlHHModeindex).getTitle();
                    String data = "";
                    // With the map row present, count and amount/duration sit at 5 and 6. Example:
                    // mode 物资 with "800W" entered and map 不限 gives leftvalue2 "绝密800W物资"; choosing
                    // map M appends " 指定M".
                    if (Objects.equals(titledata, "绝密")) {
                        String titledataxx = getselectitem(datalist.get(4).getChildeList());
                        if (Objects.equals("不限", titledataxx)) {
                            titledataxx = "";
                        } else {
                            titledataxx = " 指定" + titledataxx;
                        }

                        if (Objects.equals(model, "物资")) {
                            String num = datalist.get(6).inputStr;
                            if (TextUtils.isEmpty(num)) {
                                ToastUtils.showLong("请输入保底物资数量");
                                return null;
                            }
                            data = num + "物资";

                        } else {
                            data = getselectitem(datalist.get(6).getChildeList());
                        }

                        mode.rightvalue = getselectitem(datalist.get(5).getChildeList());
                        // The unrestricted escort option adds no prefix.
                        data = ("不限".equals(titledata) ? "" : titledata) + data + titledataxx;
                    } else {
                        if (Objects.equals(model, "物资")) {
                            String num = datalist.get(5).inputStr;
                            if (TextUtils.isEmpty(num)) {
                                ToastUtils.showLong("请输入保底物资数量");
                                return null;
                            }
                            data = num + "物资";

                        } else {
                            data = getselectitem(datalist.get(5).getChildeList());
                        }
                        mode.rightvalue = getselectitem(datalist.get(4).getChildeList());
                        data = ("不限".equals(titledata) ? "" : titledata) + data;
                    }
                    mode.leftvalue2 = data;
                    return mode;
                }
            } else if (Objects.equals(titlecrta, "道具/称号")) {
                // montageDataDG fills leftvalue and reports whether the required value was
                // present.
                if (!montageDataDG(mode)) return null;

                mode.orderTypeName = model;
                return mode;
            } else if (Objects.equals(titlecrta, "烽火/战场")) {
                // Level and rank modes both read row 3: the level text such as "10-25级", or the
                // rank range. Rank modes also need the score at row 4. Example: ranks "R1-R2" and
                // "2100分" give rightvalue "R1-R2(已有2100分)".
                mode.leftvalue = model + "";
                mode.orderTypeName = model + "";
                if (Objects.equals(model, "烽火等级") || Objects.equals(model, "战场等级")) {
                    String data = datalist.get(3).inputStr.trim();
                    if (TextUtils.isEmpty(data)) {
                        ToastUtils.showLong("请输入等级任务");
                        return null;
                    }

                    mode.rightvalue = model + " " + data;
                } else if (Objects.equals(model, "烽火段位") || Objects.equals(model, "战场段位")) {
                    String sjzetitle = datalist.get(3).inputStr.trim();
                    if (TextUtils.isEmpty(sjzetitle)) {
                        ToastUtils.showLong("请选择段位任务");
                        return null;
                    }
                    String sjzePoint = datalist.get(4).inputStr.trim();
                    if (TextUtils.isEmpty(sjzePoint)) {
                        ToastUtils.showLong("请输入当前分数");
                        return null;
                    }
                    mode.rightvalue = sjzetitle + "(已有" + sjzePoint + ")";
                }
            } else if (Objects.equals(titlecrta, "部门任务")) {
                // Type 6 has no mode row, so the department list is at 2 and the loss toggle at 3.
                ArrayList<String> tasks = getselectitembm_s(datalist.get(2).getSjzTaskEntities());
                if (tasks.size() <= 0) {
                    ToastUtils.showLong("至少要选择一个部门任务");
                    return null;
                }
                mode.leftvalue = "已选择" + tasks.size() + "个部门任务";
                mode.taskList = tasks;
                mode.ishuhangda = datalist.get(3).isselect;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mode;
    }

    /**
     * Fills leftvalue for type 4 from row 3, by mode. Modes 0 and 1 need the coin amount, mode 2
     * uses the toggle state, and mode 3 needs at least one checked activity item. Returns false
     * after a toast when input is missing, and also for any other mode index.
     */
    private boolean montageDataDG(TruDeltaSelectRequstMode mode) {

        if (crdlModeindex == 0) {//海洋之泪
            String fristStr = datalist.get(3).inputStr.trim();
            if (TextUtils.isEmpty(fristStr)) {
                ToastUtils.showLong("请输入哈夫币数量");
                return false;
            }
            mode.leftvalue = "海洋之泪1个 未出则保底" + fristStr + "纯哈夫币";
            return true;
        } else if (crdlModeindex == 1) {//非洲之心
            String fristStr = datalist.get(3).inputStr.trim();
            if (TextUtils.isEmpty(fristStr)) {
                ToastUtils.showLong("请输入哈夫币数量");
                return false;
            }
            mode.leftvalue = "非洲之心1个 未出则保底" + fristStr + "纯哈夫币";
            return true;
        } else if (crdlModeindex == 2) {//称号

            String title = datalist.get(3).isselect ? "未出不结算" : "";
            mode.leftvalue = "天才少年称号 " + title;
            return true;
        } else if (crdlModeindex == 3) {//活动道具
            ArrayList<String> tasks = getselectitembmActivity_num(datalist.get(3).getSjzTaskEntities());
            if (tasks.size() <= 0) {
                ToastUtils.showLong("至少要选择一个道具");
                return false;
            }
            mode.leftvalue = "已选择" + tasks.size() + "个物品";
            mode.taskList = tasks;
            return true;
        }

        return false;
    }


    /**
     * Title of the first selected child, or an empty string when none is selected.
     */
    private String getselectitem(List<TruDeltaSelectChildeMode> listdata) {
        for (int i = 0; i < listdata.size(); i++) {
            if (listdata.get(i).isselect) {
                return listdata.get(i).getTitle();
            }
        }
        return "";
    }

    /**
     * All selected titles in list order; the list is empty when none is selected.
     */
    private ArrayList<String> getselectitem_s(List<TruDeltaSelectChildeMode> listdata) {
        ArrayList<String> datalist = new ArrayList<>();
        for (int i = 0; i < listdata.size(); i++) {
            if (listdata.get(i).isselect) {
                datalist.add(listdata.get(i).getTitle());
            }
        }
        return datalist;
    }


    /**
     * Turns each checked department into its name without the 部门 part, followed by the two entered
     * levels. Example: 战斗部门 with 1 and 3 gives "战斗1-3级".
     */
    private ArrayList<String> getselectitembm_s(List<SjzTaskEntity> listdata) {
        ArrayList<String> datalist = new ArrayList<>();
        for (int i = 0; i < listdata.size(); i++) {
            SjzTaskEntity item = listdata.get(i);
            if (listdata.get(i).isCheck()) {
                String data = item.getHeadTitle().replace("部门", "") + item.getIntputValue1() + "-" + item.getIntputValue2() + "级";
                datalist.add(data);
            }
        }
        return datalist;
    }

    /**
     * Turns each checked item into title, quantity and suffix, for example "X5个" for a crash item.
     */
    private ArrayList<String> getselectitembm_wp(List<SjzTaskEntity> listdata) {
        ArrayList<String> datalist = new ArrayList<>();
        for (int i = 0; i < listdata.size(); i++) {
            SjzTaskEntity item = listdata.get(i);
            if (listdata.get(i).isCheck()) {
                String data = item.getHeadTitle() + item.getIntputValue1() + item.getSuffix();
                datalist.add(data);
            }
        }
        return datalist;
    }

    /**
     * Turns each checked activity item into title, " 数量", quantity and suffix.
     */
    private ArrayList<String> getselectitembmActivity_num(List<SjzTaskEntity> listdata) {
        ArrayList<String> datalist = new ArrayList<>();
        for (int i = 0; i < listdata.size(); i++) {
            SjzTaskEntity item = listdata.get(i);
            if (listdata.get(i).isCheck()) {
                String data = item.getHeadTitle() + " 数量" + item.getIntputValue1() + item.getSuffix();
                datalist.add(data);
            }
        }
        return datalist;
    }

    /**
     * The 行动计划 entry is written with a fixed stage 4 and the entered number in parentheses. The
     * others are written as title, label, number and suffix; example: 收集者 with 2 gives "收集者任务数量2".
     */
    private ArrayList<String> getselectitem3X3Task_num(List<SjzTaskEntity> listdata) {
        ArrayList<String> datalist = new ArrayList<>();
        for (int i = 0; i < listdata.size(); i++) {
            SjzTaskEntity item = listdata.get(i);
            if (listdata.get(i).isCheck()) {
                String taskname = item.getHeadTitle();
                String data = "";
                if ("行动计划".equals(taskname)) {
                    data = "行动计划打完阶段" + 4 + "(" + item.getIntputValue1() + ")";
                } else {
                    data = taskname + "任务数量" + item.getIntputValue1() + item.getSuffix();
                }

                datalist.add(data);
            }
        }
        return datalist;
    }


    /**
     * Looks up one named tier's level list in the tier JSON cached by SPHelper. It takes the first
     * entry with game id 394 (the same id getRequstMode writes into the request), then the tier
     * whose name matches. No match, an empty cache and a parse exception all give an empty list,
     * so callers build rows with no options instead of failing.
     */
    private List<GameTierBean.TierListBean.LevelListBean> gettypeList(String gamename) {
        String dataFirstdata = SPHelper.getFixedString(MyApplication.getInstance(), CommonCode.T_GameTierlist, "");
        List<GameTierBean.TierListBean.LevelListBean> levelList = new ArrayList<>();
        try {
            List<GameTierBean> jsonDatalist = GsonTools.fromJsonArray(dataFirstdata, GameTierBean.class);
            List<GameTierBean.TierListBean> tierList = new ArrayList<>();
            for (int i = 0; i < jsonDatalist.size(); i++) {
                int gameid = jsonDatalist.get(i).getGameID();
                if (gameid == 394) {
                    tierList = jsonDatalist.get(i).getTierList();
                    break;
                }
            }
            for (int i = 0; i < tierList.size(); i++) {
                GameTierBean.TierListBean tierListBean = tierList.get(i);
                String tierName = tierListBean.getTierName();
                if (Objects.equals(tierName, gamename)) {
                    return tierListBean.getLevelList();
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            return levelList;
        }
        return levelList;
    }


    /**
     * Clears any subscriptions held in compositeDisposable when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (compositeDisposable != null && !compositeDisposable.isDisposed())
            compositeDisposable.clear();
    }


    /**
     * Fun-spec row from the 护航趣味单 tier, with nothing preselected, so getRequstMode rejects a fun
     * order until one is picked.
     */
    private TruDeltaSelectMode getqwdType() {
        TruDeltaSelectMode bgnum = new TruDeltaSelectMode(4, "趣味规格");
        List<TruDeltaSelectChildeMode> data = new ArrayList<>();
        List<GameTierBean.TierListBean.LevelListBean> gettypexxList = gettypeList("护航趣味单");
        for (int i = 0; i < gettypexxList.size(); i++) {
            GameTierBean.TierListBean.LevelListBean itemxx = gettypexxList.get(i);
            data.add(new TruDeltaSelectChildeMode(itemxx.getLevelName() + "", false, ""));
        }
        bgnum.setChildeList(data);
        return bgnum;
    }

    /**
     * Five fixed department entries for type 6, each with input bounds of 1-4. getselectitembm_s
     * turns the checked ones into level ranges.
     */
    public List<SjzTaskEntity> getYsPopList() {
        List<SjzTaskEntity> data = new ArrayList<>();
        data.add(SjzTaskEntity.build().setType(1).setHeadTitle("战斗部门").setInputMax(4).setInputMix(1));
        data.add(SjzTaskEntity.build().setType(1).setHeadTitle("医疗部门").setInputMax(4).setInputMix(1));
        data.add(SjzTaskEntity.build().setType(1).setHeadTitle("战术部门").setInputMax(4).setInputMix(1));
        data.add(SjzTaskEntity.build().setType(1).setHeadTitle("后勤部门").setInputMax(4).setInputMix(1));
        data.add(SjzTaskEntity.build().setType(1).setHeadTitle("研发部门").setInputMax(4).setInputMix(1));
        return data;
    }


    /**
     * Callback for the confirm result; myOnlick always passes 0 as type.
     */
    public interface ChooseClickListener {
        void click(int type, TruDeltaSelectRequstMode resultMode);
    }

    /**
     * Returns this so it can be chained after create and setAreaScreenData.
     */
    public TruDeltaSelectDialog setmChooseListener(ChooseClickListener mChooseListener) {
        this.mChooseListener = mChooseListener;
        return this;
    }

    /**
     * 获取三角洲用户填写数据时对应显示的判断分数段的值
     */
    public int[] MeetsTheScore_394() {
        // Returns [min, max] for the current score, or [0, 0] when no start rank exists. For the
        // two top titles the minimum is fixed and the maximum is the end rank's child value minus
        // one, parsed as a number. Otherwise the start's band index and its position within that
        // band pick a slice: min = base + position × span and max = min + span − 1. Example: band
        // 2, position 1 in mode 1 gives 1900 + 200 = 2100 up to 2299.
        int[] MeetsTheScore = new int[2];
        if (starModel == null) {//从未选择过分数
            return MeetsTheScore;
        }
        int uinPricepice;

        int starX = starModel.getGradeCheckModel().getSupCheckPos();//第几个区间
        int starY = starModel.getGradeCheckModel().getSecParentCheckPos();
        int starZ = starModel.getGradeCheckModel().getSecChildCheckPos();//区间内的位置


        if (starModel.getGradeCheckModel().getSecParentCheckValue().contains("三角洲巅峰")) {
            MeetsTheScore[0] = 6000;
            // Example: an end child value of 6800 gives the range 6000-6799.
            MeetsTheScore[1] = Integer.parseInt(endModel.getGradeCheckModel().getSecChildCheckValue()) - 1;
            return MeetsTheScore;
        } else if (starModel.getGradeCheckModel().getSecParentCheckValue().contains("统帅")) {
            MeetsTheScore[0] = 5000;
            MeetsTheScore[1] = Integer.parseInt(endModel.getGradeCheckModel().getSecChildCheckValue()) - 1;
            return MeetsTheScore;
        }

        // Both rank modes use the same spans, but every base in mode 1 is 1000 higher. Example:
        // band 2, position 1 gives 2100-2299 in mode 1 and 1100-1299 in the other mode.
        if (crdlModeindex == 1) {
            int[] supfjuin = new int[]{150, 150, 200, 200, 250, 250};//每个区间的分数跨度

            int[] bases = {1000, 1450, 1900, 2700, 3500, 4750};
            uinPricepice = bases[starX] + starZ * supfjuin[starX];
            int minPrice = uinPricepice;//当前区间所需下限
            starX = supfjuin[starX] + uinPricepice - 1;//当前区间所需上限
            MeetsTheScore[0] = minPrice;
            MeetsTheScore[1] = starX;
        } else {

            int[] supfjuin = new int[]{150, 150, 200, 200, 250, 250};//每个区间的分数跨度

            int[] bases = {0, 450, 900, 1700, 2500, 3750};
            uinPricepice = bases[starX] + starZ * supfjuin[starX];
            int minPrice = uinPricepice;//当前区间所需下限
            starX = supfjuin[starX] + uinPricepice - 1;//当前区间所需上限
            MeetsTheScore[0] = minPrice;
            MeetsTheScore[1] = starX;
        }

        return MeetsTheScore;
    }

}
