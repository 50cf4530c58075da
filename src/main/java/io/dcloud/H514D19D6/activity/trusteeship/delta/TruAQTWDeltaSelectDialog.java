/*
 * Lets the user fill in a hosted order for one game as a list of rows, then hands a built
 * TruDeltaSelectRequstMode to a listener. The rows live in datalist and are drawn by
 * TruDeltaSelectAdapter. Row 0 picks the zone and row 1 picks the order type. Every row after that
 * is rebuilt by getFollowData and its helpers whenever a choice changes which rows should follow.
 * Row taps open small input dialogs whose callbacks write text into that row; choice taps update
 * crdltypeindex and crdlModeindex, then cut and re-append the tail of the list. On confirm,
 * getRequstMode reads the rows back by fixed index, so each branch that builds rows must keep the
 * same layout as the branch that reads them.
 */
package io.dcloud.H514D19D6.activity.trusteeship.delta;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.AreaEntity;
import io.dcloud.H514D19D6.activity.trusteeship.dialog.TrurwOneEditDialog;
import io.dcloud.H514D19D6.activity.trusteeship.dialog.TrurwTwoEditDialog;
import io.dcloud.H514D19D6.entity.GameTierBean;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.view.newdialog.GradeCheckDialog;
import io.dcloud.H514D19D6.view.newdialog.entity.GradeIntentModel;
import io.dcloud.H514D19D6.view.newdialog.entity.MachGradeModel;
import io.dcloud.H514D19D6.view.newdialog.presenters.GradeCheckPresenters;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * xUtils injects the layout and the annotated views in onCreateView, so those view fields stay
 * null until then.
 */
@ContentView(R.layout.tru_delta_sleect_dialog)
public class TruAQTWDeltaSelectDialog extends BaseTrwDeltaSelctDialog implements View.OnClickListener {
    @ViewInject(R.id.recyclerView)
    RecyclerView recyclerView;
    @ViewInject(R.id.title)
    TextView title;
    private TruDeltaSelectAdapter adapter;
    private ChooseClickListener mChooseListener;
    @ViewInject(R.id.tv_confirm)
    TextView tv_confirm;
    private View view;
    /**
     * Rows shown by the adapter, in order: index 0 is the zone, index 1 the order type, and from
     * index 2 a tail that depends on the type. getRequstMode reads rows by these positions.
     */
    List<TruDeltaSelectMode> datalist = new ArrayList<>();
    /**
     * Index of the selected child in row 1: 0 柯恩币, 1 护航(陪), 2 段位, 3 等级, 4 大金, 5 赛季手册. This is the
     * same order getDlType builds and initsavedata maps to, and every layout branch keys on it.
     */
    private int crdltypeindex = 0;//大体类型
    /**
     * Index of the selected child in the mode row at index 2. getFollowData resets it to 0 on
     * every type change, so it matches the fresh mode row, which also starts at 0.
     */
    private int crdlModeindex = 0;//跟随类型
    /**
     * Cached duration row. getHHTIMEdata builds it once and appends the same instance after each
     * rebuild, so the chosen hours survive a change of map or mode.
     */
    TruDeltaSelectMode truHHTIMEdataMode;//护航时间 全局变量
    public CompositeDisposable compositeDisposable;
    /**
     * Start and end grades from the two grade dialogs. starModel is also passed back to prefill
     * the start dialog, and endModel supplies the upper bound for the score dialog.
     */
    MachGradeModel starModel = null;
    MachGradeModel endModel = null;

    /**
     * Applies the no-title custom theme before the dialog is created.
     */
    public TruAQTWDeltaSelectDialog() {
        super();
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    /**
     * Call this before the view is created. If AreaZoneList is still null, getData adds no rows,
     * and getRequstMode maps the selected zone row back into this list by index.
     */
    public TruAQTWDeltaSelectDialog setAreaScreenData(List<GameZoneServerListBean.ZoneListBean> zoneList) {
        this.AreaZoneList = zoneList;
        return TruAQTWDeltaSelectDialog.this;
    }

    /**
     * Stores the earlier request in the arguments bundle. onCreateView reads it back into
     * requstMode so that initsavedata can preselect the order type.
     */
    public static TruAQTWDeltaSelectDialog create(TruDeltaSelectRequstMode modeReq) {
        TruAQTWDeltaSelectDialog fragment = new TruAQTWDeltaSelectDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("requstMode", modeReq);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection must run first, because initview uses the injected recyclerView and title.
        view = x.view().inject(this, inflater, container);
        // Reads the request stored by create, so the dialog is expected to be built through create
        // and not through the bare constructor.
        requstMode = (TruDeltaSelectRequstMode) getArguments().getSerializable("requstMode");
        initview();
        return view;
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    /**
     * Sets up the list and its tap routing, then builds the rows.
     */
    private void initview() {
        title.setText("托管(暗区突围)");
        adapter = new TruDeltaSelectAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        // Tap on a row goes to itemClick; tap on a choice inside a row goes to itemChildeClick.
        adapter.setmOnRvItemClickListener(new TruDeltaSelectAdapter.OnNewRvItemClickListener() {
            @Override
            public void onItemClick(int postion, TruDeltaSelectMode datatitle) {
                itemClick(postion, datatitle);
            }

            @Override
            public void onItemChildeClick(int postion, int CHIlDclick, TruDeltaSelectMode datatitle, TruDeltaSelectChildeMode childeMode) {
                itemChildeClick(postion, CHIlDclick, datatitle, childeMode);
            }
        });

        // Rows are built only after the adapter is attached, because getData hands the list to it.
        getData();
    }

    /**
     * Dispatches a row tap by the row's title rather than its position, since the same input row
     * sits at different indices for different types. A title that matches no branch does nothing.
     * The first argument of showonedialog selects the ranges and presets used there.
     */
    private void itemClick(int postion, TruDeltaSelectMode datatitle) {
        if ("柯恩币数量".equals(datatitle.getTitle())) {
            showonedialog("keb", postion,datatitle);
        } else if ("保底物资".equals(datatitle.getTitle())) {
            showonedialog("hd_wz", postion,datatitle);
        } else if ("代练任务".equals(datatitle.getTitle())) {
            showDlDialog(postion,datatitle);
        } else if ("已有分数".equals(datatitle.getTitle())) {
            // Re-opens the score dialog. It only shows once an end grade has been picked.
            showonedialogDw();
        } else if ("等级任务".equals(datatitle.getTitle())) {
            showTwoEditDialog( postion,datatitle);
        }else if ("赛季手册".equals(datatitle.getTitle())) {
            showscDialog( postion,datatitle);
        }else if ("纯柯恩币数量".equals(datatitle.getTitle())) {
            showonedialog("ckeb", postion,datatitle);
        }else if ("仓库价值".equals(datatitle.getTitle())) {
            showonedialog("ckub", postion,datatitle);
        }
    }
    /**
     * First step of the two-step grade pick. Opens the start page prefilled with the last start
     * choice, and on success chains into the end page through newEndShowDan with the same row.
     */
    private void showDlDialog(int postion, TruDeltaSelectMode data) {
        GradeIntentModel mgin = new GradeIntentModel();
        mgin.setGameId(2740);
        mgin.setGradeType(1);
        mgin.setPageType(GradeCheckPresenters.GradeType.Type_PageStar);
        GradeCheckDialog
                .build()
                .setGradeIntentModel(mgin)
                .setMachGradeModel(starModel)
                .addSuccessListener((GradeCheckDialog.GradeCheckClickListener<MachGradeModel>) (data1, tag) -> {
                    newEndShowDan(postion,data1,data);
                })
                .show(getChildFragmentManager(),"current");

    }

    /**
     * Second step: the end page, limited by the chosen start. On success it writes the range text
     * into the task row, then either asks for the current score or removes the score row.
     */
    public void newEndShowDan(int postion, MachGradeModel data,TruDeltaSelectMode truDeltaSelectModel) {
        GradeIntentModel modp = new GradeIntentModel();
        modp.setGameId(2740);
        modp.setGradeType(1);
        modp.setPageType(GradeCheckPresenters.GradeType.Type_PageEnd);
        // The start choice is passed as the limit in the form "parent child", joined by one space.
        String anquyinmou = data.getGradeCheckModel().getSecParentCheckValue() + " " + data.getGradeCheckModel().getSecChildCheckValue();
        modp.setLimitRangeStarValue(anquyinmou);
        GradeCheckDialog
                .build()
                .setGradeIntentModel(modp)
                .addSuccessListener((GradeCheckDialog.GradeCheckClickListener<MachGradeModel>) (model1, tag) -> {
                    // Both models are stored only when the end page succeeds, so cancelling the
                    // second step keeps the earlier pair for prefill and for the score cap.
                    starModel=data;
                    endModel=model1;
                    // A start whose parent value is one of the two 50星 values needs a score. The
                    // row shows start, a dash, the end parent and child run together, then 分. The
                    // score dialog then opens, and it inserts or updates the 已有分数 row at index 3.
                    if (Objects.equals(data.getGradeCheckModel().getSecParentCheckValue(), "传说50星") || Objects.equals(starModel.getGradeCheckModel().getSecParentCheckValue(), "暗区传说50星")) {
                        String starStr=starModel.getGradeCheckModel().getSecParentCheckValue();
                        String endtar = endModel.getGradeCheckModel().getSecParentCheckValue() + endModel.getGradeCheckModel().getSecChildCheckValue();
                        truDeltaSelectModel.setInputStr(starStr+"-"+endtar+"分");
                        adapter.notifyItemChanged(postion);
                        showonedialogDw();
                    } else {
                        // Any other start needs no score, so a score row from an earlier pick is
                        // removed first, which moves the 打手包损耗 toggle back to index 3.
                        addrenw(true, "");
                        String info = starModel.getGradeCheckModel().getSecParentCheckValue() + " " + starModel.getGradeCheckModel().getSecChildCheckValue();
                        String endtar;
                        // An end at 暗区传说50星 is shown as parent and child run together plus 分.
                        // Other ends are shown as "parent child".
                        if (Objects.equals(endModel.getGradeCheckModel().getSecParentCheckValue(), "暗区传说50星")) {
                            endtar=endModel.getGradeCheckModel().getSecParentCheckValue()+endModel.getGradeCheckModel().getSecChildCheckValue();
                            endtar = endtar + "分";
                        } else {
                            endtar = endModel.getGradeCheckModel().getSecParentCheckValue() + " " + endModel.getGradeCheckModel().getSecChildCheckValue();
                        }

                        truDeltaSelectModel.setInputStr(info+"-"+endtar);
                        adapter.notifyItemChanged(postion);
                    }
                })
                .show(getChildFragmentManager(),"");
    }
    /**
     * Keeps index 3 of the 段位 layout in step with the grade choice. With yichu true it removes the
     * score row if present. Otherwise it updates the existing score row, or inserts one at 3,
     * which pushes the toggle to 4. getRequstMode reads these two indices the same way.
     */
    void addrenw(boolean yichu, String score) {//有分数任务填充与删除
        if (yichu) {
            // The row at 3 is identified by its title, because it is either the score row or the
            // toggle.
            if ("已有分数".equals(datalist.get(3).getTitle())) {//默认父类下标
                datalist.remove(3);
                adapter.notifyDataSetChanged();
            }
        } else {
            if ("已有分数".equals(datalist.get(3).getTitle())) {
                datalist.get(3).setInputStr("" + score);
                adapter.notifyItemChanged(3);
            } else {
                TruDeltaSelectMode mode = new TruDeltaSelectMode(1, "已有分数", "请输入");
                mode.setInputStr("" + score);
                datalist.add(3, mode);
                adapter.notifyDataSetChanged();
            }
        }
    }
    /**
     * 获取分数
     */
    public void showonedialogDw() {
        // Nothing happens until an end grade exists, because the upper bound comes from it.
        if(endModel==null){
            return;
        }
        // The end grade's child value is parsed as the score cap and one is subtracted. For
        // example "2000" gives a cap of 1999 and a hint ending in 0-1999.
        int maxint=  Integer.parseInt(endModel.getGradeCheckModel().getSecChildCheckValue())-1;
        String hinds="请输入当前分数0-"+maxint;
        // Five-character input with no preset values and no unit; the tag is empty.
        TrurwOneEditDialog.create("当前分数", 0, 5, "",hinds, "", null).setmChooseListener(
                new TrurwOneEditDialog.ChooseClickListener() {
                    @Override
                    public void click(DialogFragment dialog, int postion, String inputstr, String title) {
                        // Input outside the accepted range shows the hint as a toast and leaves
                        // the dialog open. An accepted value such as 1500 becomes "1500分" in the
                        // score row through addrenw.
                        int pls=  Integer.parseInt(inputstr);
                        if(pls<10||pls>maxint){
                            ToastUtils.showLong(""+hinds);
                            return;
                        }else{
                            inputstr=pls+"分";
                            addrenw(false,inputstr);
                            dialog.dismiss();
                        }
                    }
                }
        ).show(getChildFragmentManager(), "");
    }

    /**
     * 点击输入 只需要大于 当前的所有分数
     */
    public void showonedialog(String typestr, int postion, TruDeltaSelectMode data) {
        // Local list of quick-pick preset values for the input dialog. It shadows the datalist
        // field, so no rows are touched here.
        ArrayList<Integer> datalist = new ArrayList<>();
        String hind = "";
        String title = "";
        String Unit = "";
        // Defaults used when typestr matches no branch: empty texts, no presets and
        // three-character input.
        int maxInputLen = 3;
        int indexactive = 0;//输入框默认选中索引
        // 柯恩币 amount: presets 100, 200, 500 and 1000, unit W, up to four characters. The other
        // branches differ only in presets, texts and ranges.
        if (Objects.equals("keb", typestr)) {
            datalist.add(100);
            datalist.add(200);
            datalist.add(500);
            datalist.add(1000);
            hind = "请输入柯恩币数量50-3000";
            title = "目标数量";
            Unit = "W";
            maxInputLen = 4;
        }  else if (Objects.equals("hd_wz", typestr)) {
            datalist.add(50);
            datalist.add(100);
            datalist.add(200);
            datalist.add(500);
            hind = "请输入保底物资数量20-3000";
            title = "目标数量";
            Unit = "W";

            maxInputLen = 4;
        }else if (Objects.equals("ckeb", typestr)) {
            hind = "请输入保底物资数量100-3000";
            title = "保底数量";
            Unit = "W";
            maxInputLen = 4;
        }else if (Objects.equals("ckub", typestr)) {
            hind = "请输入保底仓库价值100-3000";
            title = "保底数量";
            Unit = "W";
            maxInputLen = 4;
        }

        // typestr is passed into create and used as the show tag. The callback branches on its
        // title argument with the same four tags.
        TrurwOneEditDialog.create(title, indexactive, maxInputLen, typestr, hind, Unit, datalist).setmChooseListener(
                new TrurwOneEditDialog.ChooseClickListener() {
                    @Override
                    public void click(DialogFragment dialog, int postion1, String inputstr, String title) {
                        // Each branch parses the input and checks the range for its type. On
                        // success it writes, for example, "150W" into the tapped row, refreshes
                        // that row and closes the dialog. Otherwise a toast repeats the range and
                        // the dialog stays open.
                        if("keb".equals(title)){//柯恩币
                            int kebmun=Integer.parseInt(inputstr);
                            if (kebmun  >= 50 && kebmun <= 3000) {
                                inputstr=kebmun+"W";
                                data.setInputStr("" + inputstr);
                                // postion is the outer row index captured from itemClick, which is
                                // the row being edited.
                                adapter.notifyItemChanged(postion);
                                dialog.dismiss();
                            } else {
                                ToastUtils.showLong("请输入柯恩币数量50-3000");
                                return;
                            }
                        }else if("hd_wz".equals(title)){//物资
                            int kebmun=Integer.parseInt(inputstr);
                            if (kebmun >= 20 && kebmun <= 3000) {
                                inputstr=kebmun+"W";
                                data.setInputStr("" + inputstr);
                                adapter.notifyItemChanged(postion);
                                dialog.dismiss();
                            } else {
                                ToastUtils.showLong("请输入保底物资数量20-3000");
                                return;
                            }
                        }else if("ckeb".equals(title)){//保底柯恩币
                            int kebmun=Integer.parseInt(inputstr);
                            if (kebmun >= 100 && kebmun <= 3000) {
                                inputstr=kebmun+"W";
                                data.setInputStr("" + inputstr);
                                adapter.notifyItemChanged(postion);
                                dialog.dismiss();
                            } else {
                                ToastUtils.showLong("请输入保底物资数量100-3000");
                                return;
                            }
                        }else if("ckub".equals(title)){//保底仓库
                            int kebmun=Integer.parseInt(inputstr);
                            if (kebmun >= 100 && kebmun <= 3000) {
                                inputstr=kebmun+"W";
                                data.setInputStr("" + inputstr);
                                adapter.notifyItemChanged(postion);
                                dialog.dismiss();
                            } else {
                                ToastUtils.showLong("请输入保底仓库价值100-3000");
                                return;
                            }
                        }

                    }
                }
        ).show(getChildFragmentManager(), typestr);
    }

    /**
     * Handles a tap on a choice inside row postion. clickindex is the tapped child's index and
     * truDeltaSelectChildeMode is that child.
     */
    private void itemChildeClick(int postion, int clickindex, TruDeltaSelectMode truDeltaSelectMode, TruDeltaSelectChildeMode truDeltaSelectChildeMode) {
        if (postion == 1) {//托管类型
            // Clears the old type choice by its stored index and marks the new one, so exactly one
            // type stays selected. getFollowData then rebuilds every row from index 2, which is
            // why the whole list is refreshed.
            datalist.get(postion).getChildeList().get(crdltypeindex).isselect = false;
            truDeltaSelectChildeMode.setIsselect(true);
            crdltypeindex = clickindex;
            getFollowData();
            adapter.notifyDataSetChanged();
        } else if (postion == 2) {//代练跟随类型
            if (crdltypeindex == 1) {//护航代练
                crdlModeindex = clickindex;
                getlastMode();
                // notifyItemChanged on the last index is enough, because getlastMode drops one
                // final row and appends one, so the row count stays the same.
                adapter.notifyItemChanged(datalist.size() - 1);
            }
        } else if (postion == 3) {
            // For escort, row 3 is the map row. Choosing 强化封锁区 adds or removes the 指定地图 row, which
            // changes the count, so the whole list is refreshed.
            if (crdltypeindex == 1) {//护航
                switchditu();
                adapter.notifyDataSetChanged();
            }
        } else if ("特殊需求".equals(truDeltaSelectMode.getTitle())) {
            gettsfa();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Sizes the dialog window once the dialog exists. It sets full width, height to content, y
     * moved to the screen height, a 0.6 dim behind, and cancel on an outside touch.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window win = getDialog().getWindow();
        final WindowManager.LayoutParams params = win.getAttributes();
        params.x = 0;
        params.y = getResources().getDisplayMetrics().heightPixels;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.dimAmount = 0.6f;
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(params);
        getDialog().setCanceledOnTouchOutside(true);
    }


    /**
     * 对话框显示
     */
    public void myshow(FragmentManager manager) {
        // Prevents a second show while the dialog is already visible.
        if (!isVisible()) {
            this.show(manager, "pics");
        }
    }


    /**
     * Sets the type from the stored request, then builds the zone row, the type row and that
     * type's tail. With no zone list, nothing is added and the adapter never receives the list.
     */
    public void getData() {
        initsavedata();
        if (AreaZoneList == null) return;
        datalist.add(getZoneData());
        datalist.add(getDlType());
        getFollowData();
        adapter.setLists(datalist, null);
    }

    /**
     * Maps the stored type title back to its index in getDlType. An unknown title falls back to 0,
     * and with no stored request the index keeps its default of 0.
     */
    private void initsavedata() {
        if (requstMode != null) {
            if (Objects.equals(requstMode.gameTypeName, "柯恩币")) {
                crdltypeindex = 0;
            }else if (Objects.equals(requstMode.gameTypeName, "护航(陪)")) {
                crdltypeindex = 1;
            } else if (Objects.equals(requstMode.gameTypeName, "段位")) {
                crdltypeindex = 2;
            }else if (Objects.equals(requstMode.gameTypeName, "等级")) {
                crdltypeindex = 3;
            } else if (Objects.equals(requstMode.gameTypeName, "大金")) {
                crdltypeindex = 4;
            }else if (Objects.equals(requstMode.gameTypeName, "赛季手册")) {
                crdltypeindex = 5;
            } else {
                crdltypeindex = 0;
            }
        }
    }

    /**
     * Builds the type choices in the index order that crdltypeindex uses everywhere, with the
     * matching child preselected.
     */
    private TruDeltaSelectMode getDlType() {
        TruDeltaSelectMode mode = new TruDeltaSelectMode(2, "代练类型");
        List<TruDeltaSelectChildeMode> childelist = new ArrayList<>();
        childelist.add(new TruDeltaSelectChildeMode("柯恩币", crdltypeindex == 0, ""));
        childelist.add(new TruDeltaSelectChildeMode("护航(陪)", crdltypeindex == 1, ""));
        childelist.add(new TruDeltaSelectChildeMode("段位", crdltypeindex == 2, ""));
        childelist.add(new TruDeltaSelectChildeMode("等级", crdltypeindex == 3, ""));
        childelist.add(new TruDeltaSelectChildeMode("大金", crdltypeindex == 4, ""));
        childelist.add(new TruDeltaSelectChildeMode("赛季手册", crdltypeindex == 5, ""));
        mode.setChildeList(childelist);
        return mode;
    }

    /**
     * Rebuilds the tail for the current type. It resets the mode to 0 and cuts the list back to
     * rows 0 and 1 first, so repeated calls do not stack rows. Resulting tails: 柯恩币 has insurance,
     * amount and toggle at 2-4; 段位 has task and toggle at 2-3; 等级 and 赛季手册 have one input at 2; 大金
     * has mode, insurance, count and special request at 2-5, plus an optional input at 6.
     */
    private void getFollowData() {
        crdlModeindex = 0;
        if (datalist.size() > 2) {
            datalist.subList(2, datalist.size()).clear();
        }
        if (crdltypeindex == 0) {//柯恩币
            datalist.add(getBGdata());
            TruDeltaSelectMode mode = new TruDeltaSelectMode(1, "柯恩币数量", "请输入柯恩币数量");
            mode.setIsaddtopmargin(true);
            datalist.add(mode);
            mode = new TruDeltaSelectMode(0, "纯柯恩币，不包含仓库价值");
            // The toggle starts selected, and getRequstMode reads row 4's flag to choose the
            // result suffix.
            mode.setIsselect(true);
            datalist.add(mode);

        } else if (crdltypeindex == 1) {//护航(陪)
            // The escort mode row is built while crdlModeindex is 0, so 物资 starts selected; the
            // helper then builds rows from index 3.
            datalist.add(getDlmode());
            getHHMODEFollowData();
        } else if (crdltypeindex == 2) {//段位
            TruDeltaSelectMode mode = new TruDeltaSelectMode(1, "代练任务", "请选择");
            mode.setIsaddtopmargin(true);
            datalist.add(mode);
            mode = new TruDeltaSelectMode(0, "打手包损耗");
            mode.setIsselect(true);
            datalist.add(mode);
        } else if (crdltypeindex == 3) {//等级
            TruDeltaSelectMode mode = new TruDeltaSelectMode(1, "等级任务", "请选择");
            mode.setIsaddtopmargin(true);
            datalist.add(mode);
        } else if (crdltypeindex == 4) {//大金
            datalist.add(getDlmode());
            datalist.add(getBGdata());
            datalist.add(getdlrwdata());
            datalist.add(gettsyqdata());
            // Runs after the 特殊需求 row is at index 5. With its default choice selected, nothing is
            // appended.
            gettsfa();
        }else if (crdltypeindex == 5) {//赛季手册
            TruDeltaSelectMode mode = new TruDeltaSelectMode(1, "赛季手册", "请输入");
            mode.setIsaddtopmargin(true);
            datalist.add(mode);
        }
    }
    /**
     * Asks for current and target level. Current must be 1-29 and target 2-30, and target must be
     * greater than current. For example 5 and 12 write "5-12级" into the tapped row. Each failed
     * check shows a toast and leaves the dialog open.
     */
    private void showTwoEditDialog(int postion, TruDeltaSelectMode data) {
        TrurwTwoEditDialog.create("请输入当前等级，限1-29级", "请输入目标等级，限2-30级", "当前等级", "目标等级", "wzry1", 2, 2)
                .setmChooseListener(new TrurwTwoEditDialog.ChooseClickListener() {
                    @Override
                    public void click(TrurwTwoEditDialog dialog, int position, String inputstr, String inputstr2, String title) {
                        if ("wzry1".equals(title)) {
                            if (TextUtils.isEmpty(inputstr)) {
                                ToastUtils.showLong("请输入当前等级，限1-29级");
                                return;
                            }
                            int curr = Integer.parseInt(inputstr);
                            if (curr < 1 || curr > 29) {
                                ToastUtils.showLong("请输入当前等级，限1-29级");
                                return;
                            }
                            if (TextUtils.isEmpty(inputstr2)) {
                                ToastUtils.showLong("请输入目标等级，限2-30级");
                                return;
                            }

                            int target = Integer.parseInt(inputstr2);
                            if (target < 2 || target > 30) {
                                ToastUtils.showLong("请输入目标等级，限2-30级");
                                return;
                            }
                            if (target <= curr) {
                                ToastUtils.showLong("目标等级必须大于当前等级");
                                return;
                            }
                            dialog.dismiss();
                            inputstr2=curr+"-"+target+"级";
                            data.setInputStr(inputstr2);
                            adapter.notifyItemChanged(postion);

                        }
                    }
                })
                .show(getChildFragmentManager(), "wzry1");
    }
    /**
     * Same flow as showTwoEditDialog with wider limits, current 1-79 and target 2-80. For example
     * 20 and 60 write "20-60级" into the tapped row.
     */
    private void showscDialog(int postion, TruDeltaSelectMode data) {
        TrurwTwoEditDialog.create("请输入当前等级，限1-79级", "请输入目标等级，限2-80级", "当前等级", "目标等级", "wzry1", 2, 2)
                .setmChooseListener(new TrurwTwoEditDialog.ChooseClickListener() {
                    @Override
                    public void click(TrurwTwoEditDialog dialog, int position, String inputstr, String inputstr2, String title) {
                        if ("wzry1".equals(title)) {
                            if (TextUtils.isEmpty(inputstr)) {
                                ToastUtils.showLong("请输入当前等级，限1-79级");
                                return;
                            }
                            int curr = Integer.parseInt(inputstr);

                            if (curr < 1 || curr > 79) {
                                ToastUtils.showLong("请输入当前等级，限1-79级");
                                return;
                            }
                            if (TextUtils.isEmpty(inputstr2)) {
                                ToastUtils.showLong("请输入目标等级，限2-80级");
                                return;
                            }

                            int target = Integer.parseInt(inputstr2);
                            if (target < 2 || target > 80) {
                                ToastUtils.showLong("请输入目标等级，限2-80级");
                                return;
                            }
                            if (target <= curr) {
                                ToastUtils.showLong("目标等级必须大于当前等级");
                                return;
                            }
                            dialog.dismiss();
                            inputstr2=curr+"-"+target+"级";
                            data.setInputStr(inputstr2);
                            adapter.notifyItemChanged(postion);
                        }
                    }
                })
                .show(getChildFragmentManager(), "wzry1");
    }
    /**
     * Builds the escort tail after the mode row. It cuts the list to three rows, appends the map
     * row with 不限 preselected, and lets switchditu build the rest.
     */
    private void getHHMODEFollowData() {
        if (datalist.size() > 3) {
            datalist.subList(3, datalist.size()).clear();
        }
        datalist.add(getHHDITUEdata());
        switchditu();
    }

    /**
     * Rebuilds everything after the map row at index 3. When 强化封锁区 is chosen, the 指定地图 row goes in
     * at 4, which pushes 护航人数 from 4 to 5.
     */
    private void switchditu() {
        //加上 指定地图
        if (datalist.size() > 4) {
            datalist.subList(4, datalist.size()).clear();
        }
        String ditustr = getselectitem(datalist.get(3).getChildeList());//拿到护航地图类型
        if (Objects.equals(ditustr, "强化封锁区")) {//增加指定地图处理
            datalist.add(gethhditType());
        }
        // The count row is new on each call, so a map change resets the count to 不限.
        datalist.add(getHHNUMdata());
        getlastMode();
    }

    /**
     * Replaces the final escort row. Its index is 5, or 6 when the 指定地图 row exists; with 封锁区 the
     * rows are map 3, count 4 and final 5. Mode 0 appends the 保底物资 input, and any other mode
     * appends the cached duration row.
     */
    private void getlastMode() {
        int index = 5;
        String ditustr = getselectitem(datalist.get(3).getChildeList());//拿到护航地图类型
        if (Objects.equals(ditustr, "强化封锁区")) {//增加指定地图处理
            index = 6;
        }
        if (datalist.size() > index) {
            datalist.subList(index, datalist.size()).clear();
        }
        if (crdlModeindex == 0) {
            TruDeltaSelectMode mode = new TruDeltaSelectMode(1, "保底物资", "请输入保底物资");
            datalist.add(mode);
        } else {
            datalist.add(getHHTIMEdata());
        }

    }

    /**
     * Designated-map choices, shown only after 强化封锁区, with 不限 preselected.
     */
    private TruDeltaSelectMode gethhditType() {
        TruDeltaSelectMode mode = new TruDeltaSelectMode(2, "指定地图");
        List<TruDeltaSelectChildeMode> childelist = new ArrayList<>();
        childelist.add(new TruDeltaSelectChildeMode("不限", true, ""));
        childelist.add(new TruDeltaSelectChildeMode("农场", false, ""));
        childelist.add(new TruDeltaSelectChildeMode("山谷", false, ""));
        childelist.add(new TruDeltaSelectChildeMode("前线要塞", false, ""));
        childelist.add(new TruDeltaSelectChildeMode("电视台", false, ""));
        childelist.add(new TruDeltaSelectChildeMode("北部山区", false, ""));
        mode.setChildeList(childelist);
        return mode;
    }

    /**
     * Because the instance is built only on the first call, its selected hours persist across
     * every later rebuild of the escort tail.
     */
    TruDeltaSelectMode getHHTIMEdata() {//在变化中要逐次添加才能处理好数据，不然会多次增加数据，
        if (truHHTIMEdataMode == null) {
            truHHTIMEdataMode = new TruDeltaSelectMode(2, "时长");
            List<TruDeltaSelectChildeMode> childelist = new ArrayList<>();
            childelist.add(new TruDeltaSelectChildeMode("1小时", true, ""));
            childelist.add(new TruDeltaSelectChildeMode("2小时", false, ""));
            childelist.add(new TruDeltaSelectChildeMode("3小时", false, ""));
            truHHTIMEdataMode.setChildeList(childelist);
        }
        return truHHTIMEdataMode;
    }

    /**
     * Escort count choices, new on each call, with 不限 preselected.
     */
    TruDeltaSelectMode getHHNUMdata() {
        TruDeltaSelectMode mode = new TruDeltaSelectMode(2, "护航人数");
        List<TruDeltaSelectChildeMode> childelist = new ArrayList<>();
        childelist.add(new TruDeltaSelectChildeMode("不限", true, ""));
        childelist.add(new TruDeltaSelectChildeMode("单护", false, ""));
        childelist.add(new TruDeltaSelectChildeMode("双护", false, ""));
        childelist.add(new TruDeltaSelectChildeMode("三护", false, ""));
        mode.setChildeList(childelist);
        return mode;
    }

    /**
     * Map choices, with 不限 preselected. getRequstMode and switchditu compare against the 强化封锁区
     * title.
     */
    private TruDeltaSelectMode getHHDITUEdata() {
        TruDeltaSelectMode mode = new TruDeltaSelectMode(2, "护航地图");
        List<TruDeltaSelectChildeMode> childelist = new ArrayList<>();
        childelist.add(new TruDeltaSelectChildeMode("不限", true, ""));
        childelist.add(new TruDeltaSelectChildeMode("封锁区", false, ""));
        childelist.add(new TruDeltaSelectChildeMode("强化封锁区", false, ""));
        mode.setChildeList(childelist);
        return mode;
    }

    /**
     * Insurance choices, new on each call, so a rebuild resets the choice to 2格. The selected
     * title is joined with 保险 in the result.
     */
    TruDeltaSelectMode getBGdata() {
        TruDeltaSelectMode mode = new TruDeltaSelectMode(2, "保险格数");
        List<TruDeltaSelectChildeMode> childelist = new ArrayList<>();
        childelist.add(new TruDeltaSelectChildeMode("2格", true, "2格保险"));
        childelist.add(new TruDeltaSelectChildeMode("4格", false, "4格保险"));
        childelist.add(new TruDeltaSelectChildeMode("6格", false, "6格保险"));
        mode.setChildeList(childelist);
        return mode;
    }

    /**
     * Count choices for 大金, with 1个 preselected. The selected title goes straight into the summary
     * text.
     */
    TruDeltaSelectMode getdlrwdata() {
        TruDeltaSelectMode mode = new TruDeltaSelectMode(2, "大金数量");
        List<TruDeltaSelectChildeMode> childelist = new ArrayList<>();
        childelist.add(new TruDeltaSelectChildeMode("1个", true, "1个"));
        childelist.add(new TruDeltaSelectChildeMode("2个", false, "2个"));
        childelist.add(new TruDeltaSelectChildeMode("3个", false, "3个"));
        childelist.add(new TruDeltaSelectChildeMode("4个", false, "4个"));
        childelist.add(new TruDeltaSelectChildeMode("5个", false, "5个"));
        mode.setChildeList(childelist);
        return mode;
    }

    /**
     * Fallback choices for 大金. The selected title decides whether gettsfa appends an amount input.
     */
    TruDeltaSelectMode gettsyqdata() {
        TruDeltaSelectMode mode = new TruDeltaSelectMode(4, "特殊需求");
        List<TruDeltaSelectChildeMode> childelist = new ArrayList<>();
        childelist.add(new TruDeltaSelectChildeMode("未出0结算", true, "未出0结算"));
        childelist.add(new TruDeltaSelectChildeMode("未出则保底纯柯恩币", false, "未出则保底纯柯恩币"));
        childelist.add(new TruDeltaSelectChildeMode("未出则保底仓库价值", false, "未出则保底仓库价值"));
        mode.setChildeList(childelist);
        return mode;
    }

    /**
     * Keeps only rows 0-5 of the 大金 layout, then appends an amount input for the two fallback
     * choices; 未出0结算 needs none. The input row is new on each call, so switching the fallback
     * clears any earlier text.
     */
    void gettsfa() {
        if (datalist.size() > 5) {
            datalist.subList(6, datalist.size()).clear();
        }
        String titlestr = getselectitem(datalist.get(5).getChildeList());
        if ("未出则保底纯柯恩币".equals(titlestr)) {
            TruDeltaSelectMode mode = new TruDeltaSelectMode(1, "纯柯恩币数量", "请输入");
            datalist.add(mode);
        } else if ("未出则保底仓库价值".equals(titlestr)) {
            TruDeltaSelectMode mode = new TruDeltaSelectMode(1, "仓库价值", "请输入");
            datalist.add(mode);
        }
    }

    /**
     * The title and choices depend on the type: escort gets 护航模式 with 物资 and 时长, and 大金 keeps 代练模式
     * with 代练 and 护航(陪). The selection follows crdlModeindex, which getFollowData has just reset
     * to 0.
     */
    private TruDeltaSelectMode getDlmode() {
        TruDeltaSelectMode mode = new TruDeltaSelectMode(2, "代练模式");
        if (crdltypeindex == 1) {
            mode.setTitle("护航模式");
        }
        List<TruDeltaSelectChildeMode> childelist = new ArrayList<>();
        if (crdltypeindex == 1) {
            childelist.add(new TruDeltaSelectChildeMode("物资", crdlModeindex == 0, ""));
            childelist.add(new TruDeltaSelectChildeMode("时长", crdlModeindex == 1, ""));
        } else if (crdltypeindex == 4) {
            childelist.add(new TruDeltaSelectChildeMode("代练", crdlModeindex == 0, ""));
            childelist.add(new TruDeltaSelectChildeMode("护航(陪)", crdlModeindex == 1, ""));
        }
        mode.setChildeList(childelist);
        return mode;
    }

    private TruDeltaSelectMode getDldxType() {
        TruDeltaSelectMode mode = new TruDeltaSelectMode(3, "任务类型");
        List<TruDeltaSelectChildeMode> childelist = new ArrayList<>();
        List<GameTierBean.TierListBean.LevelListBean> dxlist = gettypeList("赛季3X3");
        for (int i = 0; i < dxlist.size(); i++) {
            childelist.add(new TruDeltaSelectChildeMode("" + dxlist.get(i).getLevelName(), false, ""));
        }
        mode.setChildeList(childelist);
        return mode;
    }

    private TruDeltaSelectMode getDGZCType() {
        TruDeltaSelectMode mode = new TruDeltaSelectMode(4, "物品类型");
        List<TruDeltaSelectChildeMode> childelist = new ArrayList<>();
        List<GameTierBean.TierListBean.LevelListBean> dxlist = gettypeList("代肝撞车");
        for (int i = 0; i < dxlist.size(); i++) {
            childelist.add(new TruDeltaSelectChildeMode("" + dxlist.get(i).getLevelName(), false, ""));
        }
        mode.setChildeList(childelist);
        return mode;
    }

    /**
     * xUtils binds this to tv_confirm. Without a listener the tap does nothing, and a null request
     * keeps the dialog open so the missing input can be filled.
     */
    @Event(R.id.tv_confirm)
    private void myOnlick(View view) {
        if (view.getId() == R.id.tv_confirm) {
            if (mChooseListener != null) {
                TruDeltaSelectRequstMode sm = getRequstMode();
                if (sm == null) {
                    return;
                }
                // The listener gets position 0 and the built request; the dialog closes only after
                // that.
                mChooseListener.click(0, sm);
                dismiss();
            }
        }
    }

    /**
     * Builds the request from the rows. When a required input is empty it shows a toast and
     * returns null, which keeps the dialog open. Any exception is logged and null is returned,
     * which also keeps the dialog open.
     */
    TruDeltaSelectRequstMode getRequstMode() {
        TruDeltaSelectRequstMode sm = new TruDeltaSelectRequstMode();
        try {
            // Finds the selected child in the zone row and uses the same index into AreaZoneList,
            // taking that zone's first server for the code and the name.
            for (int j = 0; j < datalist.get(0).getChildeList().size(); j++) {
                if (datalist.get(0).getChildeList().get(j).isselect) {
                    String zoneName = AreaZoneList.get(j).getZoneName();
                    String zoneCode = "" + AreaZoneList.get(j).getServerList().get(0).getCode();
                    String ServerName = AreaZoneList.get(j).getServerList().get(0).getServerName();
                    AreaEntity areaEntity = new AreaEntity(zoneName, zoneCode, ServerName);
                    // The entity's server name is then replaced by the zone name, and its value by
                    // the server name.
                    areaEntity.setServerName("" + AreaZoneList.get(j).getZoneName());
                    areaEntity.setValue("" + ServerName);
                    sm.areaEntity = areaEntity;
                    break;
                }
            }
            // The type title comes from row 1 at crdltypeindex; for example index 1 gives "护航(陪)".
            String dl_lx = datalist.get(1).getChildeList().get(crdltypeindex).getTitle();//代练类型
            sm.gameName = "暗区突围";
            sm.gameId = "274";
            sm.gameTypeName = dl_lx;
            // Each branch reads the rows at the indices that getFollowData and its helpers built
            // for that type. For example 4格, input "500W" and the toggle on give leftvalue "4格保险"
            // and rightvalue "500W纯柯恩币".
            if (crdltypeindex == 0) {//柯恩币
                String leftValueStr = getselectitem(datalist.get(2).getChildeList());//保险格数
                String dl_rightstr = datalist.get(3).getInputStr();//柯恩币
                if (TextUtils.isEmpty(dl_rightstr)) {
                    ToastUtils.showLong("" + datalist.get(3).getHindStr());
                    return null;
                }
                if (datalist.get(4).isselect) {
                    sm.rightvalue = dl_rightstr + "纯柯恩币";
                } else {
                    sm.rightvalue = dl_rightstr + "仓库价值";
                }

                sm.leftvalue = leftValueStr + "保险";
            } else if (crdltypeindex == 1) {//护航
                // The mode title is read by crdlModeindex rather than by a selected flag, so that
                // index must track the mode row.
                String modelType = datalist.get(2).getChildeList().get(crdlModeindex).getTitle();//模式 物资 时长
                sm.leftvalue = modelType;
                String ishhdt = getselectitem(datalist.get(3).getChildeList());//护航地图
                String ishhnum;//护航人数
                String baoxianwz;
                // With 强化封锁区, every row after the map shifts by one: designated map at 4, count at
                // 5 and final row at 6. For example mode 时长, 2小时 and 农场 give leftvalue2 "2小时
                // 指定强封农场".
                if (Objects.equals(ishhdt, "强化封锁区")) {
                    ishhnum = getselectitem(datalist.get(5).getChildeList());
                    String targethaofan;
                    if (Objects.equals(modelType, "物资")) {
                        String inputwz = datalist.get(6).inputStr;
                        if (TextUtils.isEmpty(inputwz)) {
                            ToastUtils.showLong("请输入保底物资数量");
                            return null;
                        }
                        targethaofan = "保底" + inputwz;
                    } else {
                        targethaofan = getselectitem(datalist.get(6).getChildeList());//时长
                    }
                    String zdhhdt = getselectitem(datalist.get(4).getChildeList());//指定地图
                    if (Objects.equals("不限", zdhhdt)) {
                        baoxianwz = targethaofan + " 指定强化封锁区地图";
                    } else {
                        baoxianwz = targethaofan + " 指定强封" + zdhhdt;
                    }
                } else {
                    // Without the extra row, count is at 4 and the final row at 5. For example
                    // mode 物资, input "100W" and map 封锁区 give "保底100W 指定封锁区地图"; a map of 不限 adds
                    // nothing.
                    ishhnum = getselectitem(datalist.get(4).getChildeList());
                    if (Objects.equals(modelType, "物资")) {
                        String inputwz = datalist.get(5).inputStr;
                        if (TextUtils.isEmpty(inputwz)) {
                            ToastUtils.showLong("请输入保底物资数量");
                            return null;
                        }
                        baoxianwz = "保底" + inputwz;
                    } else {
                        baoxianwz = getselectitem(datalist.get(5).getChildeList());//时长
                    }
                    if (!Objects.equals("不限", ishhdt)) {
                        baoxianwz = baoxianwz + " 指定" + ishhdt + "地图";
                    }
                }
                sm.leftvalue2 = baoxianwz;
                sm.rightvalue = ishhnum;
            } else if (crdltypeindex == 2) {//段位
                String dl_zsrw = datalist.get(2).getInputStr();//任务
                if (TextUtils.isEmpty(dl_zsrw)) {
                    ToastUtils.showLong("请选择代练任务");
                    return null;
                }
                boolean dl_dsb=false;
                // A non-empty task means both grade steps finished, so starModel is set here.
                // After a 50星 start the score row sits at 3 and the toggle at 4, and the score is
                // added in brackets, as in "(已有1500分)". Otherwise the toggle is at 3.
                if(Objects.equals(starModel.getGradeCheckModel().getSecParentCheckValue(), "传说50星") || Objects.equals(starModel.getGradeCheckModel().getSecParentCheckValue(), "暗区传说50星")){
                    dl_zsrw=dl_zsrw+"(已有"+datalist.get(3).getInputStr()+")";
                    dl_dsb=datalist.get(4).isIsselect();
                }else{
                    dl_dsb=datalist.get(3).isIsselect();
                }
                sm.rightvalue=dl_zsrw;
                sm.ishuhangda=dl_dsb;
            } else if (crdltypeindex == 3) {//等级
                String dl_zsrw = datalist.get(2).getInputStr();//任务
                if (TextUtils.isEmpty(dl_zsrw)) {
                    ToastUtils.showLong("请选择等级任务");
                    return null;
                }
                // For example "5-12级" becomes "游戏等级 5-12级".
                sm.rightvalue = "游戏等级 "+dl_zsrw;

            } else if (crdltypeindex == 4) {//大金
                // Mode 护航(陪) is sent as 护航, and any other mode is sent as its own title.
                String dl_me = getselectitem(datalist.get(2).getChildeList());//代练属性 代练 或 护航
                if("护航(陪)".equals(dl_me)){
                    sm.orderTypeName="护航";
                }else{
                    sm.orderTypeName=dl_me;
                }
                String dl_fs = getselectitem(datalist.get(3).getChildeList());//保险格数
                String zjdl_rw = getselectitem(datalist.get(4).getChildeList());//代练任务
                String dl_tsyq = getselectitem(datalist.get(5).getChildeList());//特殊要求
                // The summary is built from count, fallback and insurance. For example 2个, 未出0结算
                // and 4格 give "大金2个 未出0结算 4格保险". The two fallback choices require the input at row
                // 6 and put its text before the unit name.
                if ("未出则保底纯柯恩币".equals(dl_tsyq)) {
                    String ctmp = datalist.get(6).getInputStr();
                    if (TextUtils.isEmpty(ctmp)) {
                        ToastUtils.showLong("请输入纯柯恩币");
                        return null;
                    }
                    sm.rightvalue = "大金" + zjdl_rw + " 未出则保底" + ctmp + "纯柯恩币" + " " + dl_fs + "保险";
                } else if ("未出则保底仓库价值".equals(dl_tsyq)) {
                    String ckjz = datalist.get(6).getInputStr();
                    if (TextUtils.isEmpty(ckjz)) {
                        ToastUtils.showLong("请输入仓库价值");
                        return null;
                    }
                    sm.rightvalue = "大金" + zjdl_rw + " 未出则保底" + ckjz + "仓库价值" + " " + dl_fs + "保险";
                } else {
                    sm.rightvalue = "大金" + zjdl_rw + " 未出0结算" + " " + dl_fs + "保险";
                }

            }else if (crdltypeindex == 5) {//赛季手册
                String dl_zsrw = datalist.get(2).getInputStr();//任务
                if (TextUtils.isEmpty(dl_zsrw)) {
                    ToastUtils.showLong("请输入手册等级");
                    return null;
                }
                sm.rightvalue = "赛季手册 "+dl_zsrw;

            }
            return sm;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }



    private boolean montageDataDG(TruDeltaSelectRequstMode mode) {//根据左侧child 来决定填充的 child 数据
        if (crdlModeindex == 0) {//物资 从4开始
            String dl_wz = getselectitem(datalist.get(3).getChildeList());
            if (TextUtils.isEmpty(dl_wz)) {
                ToastUtils.showLong("请选择物品类型");
                return false;
            }
            int indexwz = 4;
            String dlwz_num = datalist.get(indexwz).inputStr.trim();
            if (TextUtils.isEmpty(dlwz_num)) {
                ToastUtils.showLong("请输入物品数量");
                return false;
            }
            mode.leftvalue = dl_wz + " " + dlwz_num;
            return true;
        } else if (crdlModeindex == 1) {//时长
            String dl_wz = datalist.get(3).inputStr.trim();
            if (TextUtils.isEmpty(dl_wz)) {
                ToastUtils.showLong("请输入哈夫币数量");
                return false;
            }
            mode.leftvalue = "非洲之心1个 未出则保底" + dl_wz + "纯哈夫币";
            return true;
        } else if (crdlModeindex == 2) {//天才少年称号
            mode.leftvalue = "天才少年称号 " + (datalist.get(3).isselect ? "未出不结算" : "");
            return true;
        }
        return false;
    }

    /**
     * 获取列表中选中对象的标题
     */
    private String getselectitem(List<TruDeltaSelectChildeMode> dlrwlist) {
        // Returns the first selected child's title, or an empty string when nothing is selected.
        // Callers compare the result against fixed titles.
        for (int j = 0; j < dlrwlist.size(); j++) {
            if (dlrwlist.get(j).isselect) {
                return dlrwlist.get(j).getTitle();
            }
        }
        return "";
    }

    private List<GameTierBean.TierListBean.LevelListBean> gettypeList(String name) {
        String mydata = SPHelper.getFixedString(MyApplication.getInstance(), CommonCode.T_GameTierlist, "");
        List<GameTierBean.TierListBean.LevelListBean> hostList = new ArrayList<>();
        try {
            List<GameTierBean> templist = GsonTools.fromJsonArray(mydata, GameTierBean.class);
            List<GameTierBean.TierListBean> lollist = new ArrayList<>();
            for (GameTierBean b : templist) {
                if (b.getGameID() == 394) {
                    lollist = b.getTierList();
                    break;
                }
            }
            for (int i2 = 0; i2 < lollist.size(); i2++) {
                if (Objects.equals(lollist.get(i2).getTierName(), name)) {
                    return lollist.get(i2).getLevelList();
                }
            }
            return hostList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hostList;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears any subscriptions held in compositeDisposable when one has been set and is not
        // yet disposed.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
    }

    /**
     * Receives the built request after a confirm that passed every check.
     */
    public interface ChooseClickListener {
        void click(int Position, TruDeltaSelectRequstMode requstMode);
    }

    /**
     * Fluent setter. Without a listener the confirm button does nothing.
     */
    public TruAQTWDeltaSelectDialog setmChooseListener(ChooseClickListener mChooseListener) {
        this.mChooseListener = mChooseListener;
        return TruAQTWDeltaSelectDialog.this;
    }
}
