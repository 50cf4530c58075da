/*
 * Shows a bottom-sheet form for an escort order in one game and turns the rows the user picks into
 * a TruDeltaSelectRequstMode passed to a caller's listener. The rows live in datalist and are
 * shown by TruDeltaSelectAdapter. Picks on a row rebuild every row below it through getFollowData,
 * getDlmodeFollowData and getHHMODEFollowData, each of which first trims the list to its own
 * depth. Some rows are cached in fields, so their choices and typed values survive those rebuilds.
 * The zone list must be set before the view is created, because getData reads it during
 * onCreateView. On confirm, getRequstMode reads the rows by position and either returns a filled
 * request or shows a toast and returns null.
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
import io.dcloud.H514D19D6.view.newdialog.presenters.PayForPresenters;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Dialog fragment whose layout and click bindings are injected by xUtils; the confirm button hands
 * the built request to mChooseListener and closes.
 */
@ContentView(R.layout.tru_delta_sleect_dialog)
public class TruSJZEscortDeltaSelectDialog extends BaseDialogFragment implements View.OnClickListener {

    @ViewInject(R.id.recyclerView)
    RecyclerView recyclerView;

    @ViewInject(R.id.tv_confirm)
    TextView tv_confirm;
    /**
     * Receives the finished request on confirm; when it is unset, confirm does nothing and the
     * dialog stays open.
     */
    private ChooseClickListener mChooseListener;

    /**
     * Cleared in onDestroy when present and not yet disposed; nothing in this class adds to it.
     */
    public CompositeDisposable compositeDisposable;

    private View view;
    @ViewInject(R.id.title)
    TextView title;
    private TruDeltaSelectAdapter adapter;

    private List<String> AreaLeftList;

    /**
     * Zone entries in display order; getData may replace the PC entry with per-server entries. Row
     * 0's child positions match this list's indexes, which getRequstMode relies on.
     */
    private List<GameZoneServerListBean.ZoneListBean> AreaZoneList;// 区服数据
    /**
     * Must be called before the view is created; if the list is still null then, getData returns
     * early and the adapter gets no rows.
     */
    public TruSJZEscortDeltaSelectDialog setAreaScreenData(List<GameZoneServerListBean.ZoneListBean> areaScreenData) {
        this.AreaZoneList = areaScreenData;
        return this;
    }

    /**
     * Rows in fixed positions: 0 zone, 1 order mode, 2 escort mode (or fun-order spec in 趣味单
     * mode), then an optional map row, the headcount row, and the quantity or duration row.
     */
    List<TruDeltaSelectMode> datalist = new ArrayList<>();


    public TruSJZEscortDeltaSelectDialog() {
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme); //设置主题
    }

    /**
     * Index of the chosen child of row 1: 0 物资, 1 时长, 2 趣味单, as built by getDlmode.
     */
    private int crdlModeindex = 0;
    /**
     * Comma-separated escort modes from the arguments; each entry becomes a child after 不限 in row
     * 2.
     */
    private String sjzGameHHMode = "";
    /**
     * Index of the chosen child in row 2; getRequstMode reads row 2's title at this index.
     */
    private int crdlHHModeindex = 0; // 默认不限

    /**
     * Stores both values in the arguments bundle so onCreateView can read them back, including
     * after the fragment is recreated.
     */
    public static TruSJZEscortDeltaSelectDialog create(String sjzGameHHMode,TruDeltaSelectRequstMode truDeltaSelectRequstMode) {
        TruSJZEscortDeltaSelectDialog dialog = new TruSJZEscortDeltaSelectDialog();
        Bundle args = new Bundle();
        args.putString("sjzGameHHMode",sjzGameHHMode);
        args.putSerializable("requstMode",truDeltaSelectRequstMode);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle bundle) {
        view = x.view().inject(this, inflater, container);
        // getArguments() is dereferenced directly, so the dialog should be made through create; a
        // missing mode string falls back to "".
        sjzGameHHMode = getArguments().getString("sjzGameHHMode","");
        requstMode = (TruDeltaSelectRequstMode) getArguments().getSerializable("requstMode");
        initview();
        return view;
    }

    /**
     * Any view this listener is set on simply closes the dialog.
     */
    @Override
    public void onClick(final View v) {
        dismiss();
    }


    /**
     * The adapter forwards row taps and child taps to itemClick and itemChildeClick; getData then
     * fills the rows.
     */
    private void initview() {
        title.setText("托管(三角洲行动)");
        adapter = new TruDeltaSelectAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        adapter.setmOnRvItemClickListener(new TruDeltaSelectAdapter.OnNewRvItemClickListener() {
            @Override
            public void onItemClick(int index, TruDeltaSelectMode mode) {
                itemClick(index,mode);
            }

            @Override
            public void onItemChildeClick(int index, int childeindex, TruDeltaSelectMode mode, TruDeltaSelectChildeMode itemmode) {
                itemChildeClick(index,childeindex,mode,itemmode);
            }
        });

        getData();
    }

    /**
     * Only the 保底数量 input row opens an editor, using the hd_hh settings (50 to 3000, in W).
     */
    private void itemClick(int index, TruDeltaSelectMode mode) {
        if("保底数量".equals(mode.getTitle())){
            showonedialog("hd_hh",index,mode);
        }
    }

    /**
     * Cached quantity row, created once, so a typed quantity stays when rows below row 2 are
     * rebuilt.
     */
    TruDeltaSelectMode hfbNUMMode;

    /**
     * Last confirmed start and end grades; starModel is passed back in as the preset when the
     * start picker opens again.
     */
    MachGradeModel starModel = null;
    MachGradeModel endModel = null;
    /**
     * Opens the grade picker on its start page; once a start grade is chosen it chains to
     * newEndShowDan for the end grade.
     */
    private void showDlDialog(final int index, final TruDeltaSelectMode mode){
// 创建数据对象
        GradeIntentModel gradeIntentModel = new GradeIntentModel();
        int gameId = 3940;
        // Mode index 1 gives game id 3940; every other mode gives 3941. The initial value is
        // always overwritten.
        if (crdlModeindex == 1){
            gameId = 3940;
        }else {
            gameId = 3941;
        }
        gradeIntentModel.setGameId(gameId);
        gradeIntentModel.setGradeType(1);
        gradeIntentModel.setPageType(GradeCheckPresenters.GradeType.Type_PageStar);
        GradeCheckDialog.build()
                .setGradeIntentModel(gradeIntentModel)
                .setMachGradeModel(starModel)
                .addSuccessListener(new GradeCheckDialog.GradeCheckClickListener<MachGradeModel>() {
                    @Override
                    public void onClick(MachGradeModel machGradeModel, PayForPresenters.ClosePageType gradeType) {
                                newEndShowDan(index,machGradeModel,mode);
                    }
                }).show(getChildFragmentManager(),"current");
    }

    /**
     * Opens the end-grade picker, limited to start at the chosen start grade, then writes
     * "start-end" into the row and clears the row below it.
     */
    public void newEndShowDan(final int index, MachGradeModel gradeModel, final TruDeltaSelectMode mode) {
        GradeIntentModel gradeIntentModel = new GradeIntentModel();
        int gameId = 3940;
        if (crdlModeindex == 1){
            gameId = 3940;
        }else {
            gameId = 3941;//物资
        }
        gradeIntentModel.setGameId(gameId);
        gradeIntentModel.setGradeType(1);
        gradeIntentModel.setPageType(GradeCheckPresenters.GradeType.Type_PageEnd);
        // The range start is the start grade's parent and child values joined by a space.
        gradeIntentModel.setLimitRangeStarValue(gradeModel.getGradeCheckModel().getSecParentCheckValue()+" "+gradeModel.getGradeCheckModel().getSecChildCheckValue());
        GradeCheckDialog.build()
                .setGradeIntentModel(gradeIntentModel)
                .addSuccessListener(new GradeCheckDialog.GradeCheckClickListener<MachGradeModel>() {
                    @Override
                    public void onClick(MachGradeModel machGradeModels, PayForPresenters.ClosePageType gradeType) {
                        // The pair is stored only once an end grade is chosen, so cancelling the
                        // end page keeps the earlier pair.
                        starModel = gradeModel;
                        endModel = machGradeModels;
                        String startString = "";
                        // For 统帅 or 三角洲巅峰 the start text is only the parent value; otherwise the
                        // child value is appended, e.g. parent "A" with child "3" gives "A3". The
                        // end text always has both parts.
                        if (Objects.equals(gradeModel.getGradeCheckModel().getSecParentCheckValue(),"统帅") ||
                                Objects.equals(starModel.getGradeCheckModel().getSecParentCheckValue(),"三角洲巅峰")){
                            startString = starModel.getGradeCheckModel().getSecParentCheckValue();
                        }else {
                            startString = starModel.getGradeCheckModel().getSecParentCheckValue() +starModel.getGradeCheckModel().getSecChildCheckValue();
                        }
                        String endString = endModel.getGradeCheckModel().getSecParentCheckValue()+endModel.getGradeCheckModel().getSecChildCheckValue();

                        String stringBuilder = startString +
                                "-" + endString;
                        mode.setInputStr(stringBuilder);
                        adapter.notifyItemChanged(index);
                        // Resets the next row's typed value, which is stale once the range
                        // changes; index + 1 must be a valid row.
                        datalist.get(index+1).setInputStr("");
                        adapter.notifyItemChanged(index+1);

                    }
                }).show(getChildFragmentManager(),"");
    }

    /**
     * Sets up a one-field input dialog by key: hint, caption, input type, unit and, for the two
     * coin or supply keys, quick-pick amounts of 500 to 2000. Unknown keys keep the defaults
     * below.
     */
    public void showonedialog(final String inputkey, final int index, final TruDeltaSelectMode mode){
        String msg = "";
        String cunt = "";
        ArrayList<Integer> addarr = null;
        // Input type 3 with empty texts and no quick picks is what an unmatched key gets.
        int inputType = 3;
        String unit = "";
        if (Objects.equals("3x3_sc",inputkey)){
            msg = "请输入任务数量,限3-77个";
            cunt = "剩余任务数量";
            inputType = 2;
        }else if (Objects.equals("sjz_hfb",inputkey)) {
            addarr = new ArrayList<>();
            addarr.add(500);
            addarr.add(1000);
            addarr.add(1500);
            addarr.add(2000);
            msg = "请输入哈夫币数量50-20000";
            cunt = "目标数量";
            inputType = 5;
            unit = "W";
        }else if (Objects.equals("hd_hh",inputkey)) {
            addarr = new ArrayList<>();
            addarr.add(500);
            addarr.add(1000);
            addarr.add(1500);
            addarr.add(2000);
            msg = "请输入物资数量50-3000";
            cunt = "目标数量";
            inputType = 5;
            unit = "W";
        }else if (Objects.equals("qt_dg",inputkey)){
            msg = "请输入物品数量1-600个";
            cunt = "物品数量";
            inputType = 5;
        }else if (Objects.equals("qt_fzzx",inputkey)){
            msg = "请输入哈夫币数量1000-10000";
            cunt = "目标数量";
            inputType = 5;
            unit = "W";
        }
        // Title, hint, unit and quick picks go to TrurwOneEditDialog; the input key returns in the
        // callback and is also the fragment tag.
        TrurwOneEditDialog
                .create(cunt, 0, inputType,inputkey,msg,unit,addarr)
                .setmChooseListener(new TrurwOneEditDialog.ChooseClickListener() {
                    @Override
                    public void click(final DialogFragment dialog, final int type, final String value, final String inputkey) {
                        // Each branch parses the text as an int, checks its range, writes a
                        // formatted value into the row, refreshes it and closes the editor. Out of
                        // range shows a toast and leaves the editor open for another try.
                        if ("3x3_sc".equals(inputkey)) {
                            // The text must be a whole number; Integer.parseInt throws on anything
                            // else.
                            int value2 = Integer.parseInt(value);
                            if (value2 <3 || value2 >77){
                                ToastUtils.showLong("剩余任务数量必须是3-77个");
                                return;
                            }
                            String string = "剩余" + value2 + "个任务";
                            mode.setInputStr(string);
                            adapter.notifyItemChanged(index);
                            dialog.dismiss();
                        }else if ("sjz_hfb".equals(inputkey)) {
                            int value2 = Integer.parseInt(value);
                            if (value2 <50 || value2 >20000){
                                ToastUtils.showLong("哈夫币数量必须是（50-20000）万");
                                return;
                            }
                            String string = "" + value2 + "W";
                            mode.setInputStr(string);
                            adapter.notifyItemChanged(index);
                            dialog.dismiss();
                        }else if ("hd_hh".equals(inputkey)) {
                            // Example: 30 is below 50 and shows the toast; 800 passes and the row
                            // shows "800W".
                            int value2 = Integer.parseInt(value);
                            if (value2 <50 || value2 >3000){
                                ToastUtils.showLong("物资数量必须50-3000万");
                                return;
                            }
                            String string = "" + value2 + "W";
                            mode.setInputStr(string);
                            adapter.notifyItemChanged(index);
                            dialog.dismiss();
                        }else if ("qt_dg".equals(inputkey)) {
                            int value2 = Integer.parseInt(value);
                            if (value2 <1 || value2 >600){
                                ToastUtils.showLong("物品数量必须1-600个");
                                return;
                            }
                            String string = "" + value2 + "个";
                            mode.setInputStr(string);
                            adapter.notifyItemChanged(index);
                            dialog.dismiss();
                        }else if ("qt_fzzx".equals(inputkey)) {
                            int value2 = Integer.parseInt(value);
                            // Unlike the other branches, the valid range is tested first and the
                            // toast is in the else branch; 1000 to 10000 both count as valid.
                            if (value2 >=1000 && value2 <=10000){
                                String string = "" + value2 + "W";
                                mode.setInputStr(string);
                                adapter.notifyItemChanged(index);
                                dialog.dismiss();
                            }else {
                                ToastUtils.showLong("请输入哈夫币数量1000-10000");
                            }

                        }
                    }
                }).show(getChildFragmentManager(), inputkey);
    }

    /**
     * A pick in row 1 changes the order mode and rebuilds rows 2 and below. A pick in row 2
     * rebuilds rows 3 and below. Picks in other rows change no structure here.
     */
    private void itemChildeClick(int index, int childeindex, TruDeltaSelectMode mode, TruDeltaSelectChildeMode itemmode) {
        if (index == 1){
            // 委托模式
            crdlModeindex = childeindex;
            getDlmodeFollowData();
            adapter.notifyDataSetChanged();
        }else if (index == 2){
            // In 趣味单 mode row 2 holds the fun-order specs, which have no rows below them, so there
            // is nothing to rebuild.
            if (crdlModeindex == 2){
                return;
            }
            crdlHHModeindex = childeindex;
            getHHMODEFollowData();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Pins the dialog to the bottom of the screen at full width and content height, dimming
        // the screen behind it at 0.6; a tap outside closes it.
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.x = 0;
        // A y offset equal to the screen height pushes the window as far down as it can go.
        layoutParams.y = getResources().getDisplayMetrics().heightPixels; //设置y坐标
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.dimAmount = 0.6f;
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(layoutParams);
        getDialog().setCanceledOnTouchOutside(true);
    }

    public void myshow(final FragmentManager manager) {
        // Guards against adding the same fragment twice on repeated taps: showNow adds it at once,
        // so a second tap already finds it added.
        if (!isAdded()) {
            showNow(manager, "pics");
        }
    }

    /**
     * Rewrites the zone list when it contains a PC entry, then builds row 0 and the rows that
     * follow, and gives them to the adapter.
     */
    public void getData() {
        initsavedata();
        if (AreaZoneList == null){
            return;
        }
        LogUtil.d(""+ AreaZoneList);
        int delid = -1;
        // No break, so if several zones are named PC only the last one is split.
        for (int i = 0; i < AreaZoneList.size(); i++) {
            GameZoneServerListBean.ZoneListBean zoneListBean = AreaZoneList.get(i);
            if (Objects.equals("PC",zoneListBean.getZoneName())){
                delid = i;
            }
        }
        // 将PC区拆分为按服务器划分的区
        if (delid != -1){
            // The PC entry is removed and each of its servers except 默认服 is appended as its own
            // zone. That zone is named after the server, keeps PC's zone id and holds only that
            // server. Example: PC with servers 默认服, A, B becomes new zones A and B at the end.
            GameZoneServerListBean.ZoneListBean zoneListBean2 = AreaZoneList.remove(delid);
            for (int i = 0; i < zoneListBean2.getServerList().size(); i++) {
                GameZoneServerListBean.ZoneListBean.ServerListBean serverListBean = zoneListBean2.getServerList().get(i);
                if (!"默认服".equals(serverListBean.getServerName())){
                    GameZoneServerListBean.ZoneListBean zoneListBean = new GameZoneServerListBean.ZoneListBean();
                    zoneListBean.setZoneName(serverListBean.getServerName() + "");
                    zoneListBean.setZoneID(zoneListBean2.getZoneID());
                    ArrayList<GameZoneServerListBean.ZoneListBean.ServerListBean> serverListBeans = new ArrayList<>();
                    serverListBeans.add(serverListBean);
                    zoneListBean.setServerList(serverListBeans);
                    AreaZoneList.add(zoneListBean);
                }
            }
        }
        // The zone row is built after the split, so its children match the final list order.
        TruDeltaSelectMode qdmode = getZoneData();
        datalist.add(qdmode);
        getFollowData();
        adapter.setLists(datalist,null);
    }

    /**
     * Sets the order mode back to 物资, keeps only row 0, adds a new mode row, then builds what
     * follows it.
     */
    private void getFollowData() {
        crdlModeindex = 0;
        if (datalist.size() > 1){
            datalist.subList(1,datalist.size()).clear();
        }
        TruDeltaSelectMode mode = getDlmode();
        datalist.add(mode);
        getDlmodeFollowData();
    }

    /**
     * Keeps rows 0 and 1 and adds the rows for the current mode. Both 物资 and 时长 get a new
     * escort-mode row plus its followers; 趣味单 gets only the fun-order spec row.
     */
    private void getDlmodeFollowData() {
        if (datalist.size() > 2){
            datalist.subList(2,datalist.size()).clear();
        }
        if (crdlModeindex == 0){
            // 底物资
            TruDeltaSelectMode hhmode = getHHMODEdata();
            datalist.add(hhmode);
            getHHMODEFollowData();
        }else if (crdlModeindex == 1){
            // 时长
            TruDeltaSelectMode hhmode = getHHMODEdata();
            datalist.add(hhmode);
            getHHMODEFollowData();
        }else {
            if (crdlModeindex == 2){
                datalist.add(getqwdType());
            }
        }
    }





    /**
     * Keeps rows 0 to 2 and adds the map row when row 2's selected title is 绝密. Then it adds the
     * cached headcount row, followed by the quantity row for 物资 or the cached duration row
     * otherwise.
     */
    private void getHHMODEFollowData() {
        if (datalist.size() > 3){
            datalist.subList(3,datalist.size()).clear();
        }
        // Reads the isselect flags of row 2, not crdlHHModeindex; if no child is flagged the
        // result is "" and no map row is added.
        String zone = getselectitem(datalist.get(2).getChildeList());
        if (Objects.equals(zone,"绝密")){
            datalist.add(gethhditType());
        }

        datalist.add(getHHNUMdata());
        if (crdlModeindex == 0){
            // The quantity row is made only once, so a value typed earlier is shown again after a
            // rebuild.
            if (hfbNUMMode == null){
                hfbNUMMode = new TruDeltaSelectMode(1,"保底数量");
            }
            datalist.add(hfbNUMMode);
        }else {
            datalist.add(getHHTIMEdata());
        }
    }



    /**
     * Set from the arguments; its areaEntity picks which zone row 0 selects at first.
     */
    TruDeltaSelectRequstMode requstMode;
    TruDeltaSelectMode truHHTIMEdataMode;

    /**
     * Created once with 1小时 selected, so the chosen duration survives rebuilds.
     */
    TruDeltaSelectMode getHHTIMEdata() {
        if (truHHTIMEdataMode == null){
            truHHTIMEdataMode = new TruDeltaSelectMode(2,"时长");
            List<TruDeltaSelectChildeMode> childeModes = new ArrayList<>();
            childeModes.add(new TruDeltaSelectChildeMode("1小时",true,""));
            childeModes.add(new TruDeltaSelectChildeMode("2小时",false,""));
            childeModes.add(new TruDeltaSelectChildeMode("3小时",false,""));
            truHHTIMEdataMode.setChildeList(childeModes);
        }
        return truHHTIMEdataMode;
    }


    TruDeltaSelectMode truHHNUMdataMode ;

    /**
     * Created once with 单护 selected, so the chosen headcount survives rebuilds.
     */
    TruDeltaSelectMode getHHNUMdata() {
        if (truHHNUMdataMode == null) {
            truHHNUMdataMode = new TruDeltaSelectMode(2,"护航人数");
            List<TruDeltaSelectChildeMode> childeModes = new ArrayList<>();
            childeModes.add(new TruDeltaSelectChildeMode("单护",true,""));
            childeModes.add(new TruDeltaSelectChildeMode("双护",false,""));
            childeModes.add(new TruDeltaSelectChildeMode("一拖二",false,""));
            truHHNUMdataMode.setChildeList(childeModes);
        }
        return truHHNUMdataMode;

    }





    /**
     * Always builds a new escort-mode row with 不限 first, followed by one child per comma-separated
     * entry of sjzGameHHMode.
     */
    private TruDeltaSelectMode getHHMODEdata() {
        // Resetting the index to 0 means the new row starts with only 不限 selected, matching the
        // index getRequstMode reads.
        crdlHHModeindex = 0;
        TruDeltaSelectMode truDeltaSelectMode = new TruDeltaSelectMode(2, "护航模式");
        List<TruDeltaSelectChildeMode>list3 = new ArrayList<>();
        TruDeltaSelectChildeMode mode31 = new TruDeltaSelectChildeMode("不限",crdlHHModeindex == 0 ? true:false,"");
        list3.add(mode31);
        // Example: "a,b" gives children 不限, a, b; an empty or null string gives only 不限.
        if (!TextUtils.isEmpty(sjzGameHHMode)){
            String[] split = sjzGameHHMode.split(",");
            for (int i = 0; i < split.length; i++) {
                String s = split[i];
                TruDeltaSelectChildeMode mode3 = new TruDeltaSelectChildeMode(""+s,(i+1) == crdlHHModeindex ? true:false,"");
                list3.add(mode3);
            }
        }

        truDeltaSelectMode.setChildeList(list3);
        return truDeltaSelectMode;
    }


    /**
     * Builds the order-mode row with the three modes, selecting the one at crdlModeindex.
     */
    private TruDeltaSelectMode getDlmode() {
        TruDeltaSelectMode truDeltaSelectMode = new TruDeltaSelectMode(2, "护航模式");
        List<TruDeltaSelectChildeMode>list2 = new ArrayList<>();

        TruDeltaSelectChildeMode mode20 = new TruDeltaSelectChildeMode("物资",crdlModeindex == 0 ? true:false,"");
        list2.add(mode20);

        TruDeltaSelectChildeMode mode21 = new TruDeltaSelectChildeMode("时长",crdlModeindex == 1 ? true:false,"");
        list2.add(mode21);

        TruDeltaSelectChildeMode mode22 = new TruDeltaSelectChildeMode("趣味单",crdlModeindex == 2 ? true:false,"");
        list2.add(mode22);

        truDeltaSelectMode.setChildeList(list2);
        return truDeltaSelectMode;
    }

    /**
     * Builds one child per zone, carrying its name and zone id. It selects the zone whose name
     * equals the request's zone-server name, or index 0 when there is no match or no request.
     */
    private TruDeltaSelectMode getZoneData() {
        TruDeltaSelectMode truDeltaSelectMode = new TruDeltaSelectMode(2, "游戏区服");
        List<TruDeltaSelectChildeMode>list = new ArrayList<>();
        int zoneIndex = 0;
        //加入默认选中的数据
        if (requstMode != null && requstMode.areaEntity != null) {
            for (int i = 0; i < AreaZoneList.size(); i++){
                GameZoneServerListBean.ZoneListBean zoneAndServerListEntity = AreaZoneList.get(i);
                if (Objects.equals(requstMode.areaEntity.getZoneServerName(), zoneAndServerListEntity.getZoneName())) {
                    zoneIndex = i;
                    break;
                }
            }
        }


        // Names and ids are joined with "" so a null value becomes the text "null" and not a null
        // title.
        for (int i = 0; i < AreaZoneList.size(); i++) {
            GameZoneServerListBean.ZoneListBean zoneAndServerListEntity = AreaZoneList.get(i);
            TruDeltaSelectChildeMode mode = new TruDeltaSelectChildeMode(""+zoneAndServerListEntity.getZoneName(), zoneIndex == i,""+zoneAndServerListEntity.getZoneID());
            list.add(mode);
        }
        truDeltaSelectMode.setChildeList(list);

        return truDeltaSelectMode;
    }

    TruDeltaSelectMode hhditTypeMode = null;

    /**
     * Built once from the 绝密 tier's levels in the stored tier data, with 不限 first and selected;
     * later calls return the same row with its choice kept.
     */
    private TruDeltaSelectMode gethhditType() {
        if (hhditTypeMode == null){
            hhditTypeMode = new TruDeltaSelectMode(2, "护航地图");
            List<TruDeltaSelectChildeMode>list = new ArrayList<>();
            List<GameTierBean.TierListBean.LevelListBean> listBeans = gettypeList("绝密");
            TruDeltaSelectChildeMode mode = new TruDeltaSelectChildeMode("不限", true,"");
            list.add(mode);
            for (int i = 0; i < listBeans.size(); i++) {
                GameTierBean.TierListBean.LevelListBean levelListBean = listBeans.get(i);
                TruDeltaSelectChildeMode tierListzone = new TruDeltaSelectChildeMode(""+levelListBean.getLevelName(), false,"");
                list.add(tierListzone);
            }
            hhditTypeMode.setChildeList(list);
        }

        return hhditTypeMode;
    }


    /**
     * Only tv_confirm is handled. A null request means a toast has explained what is missing, so
     * the dialog stays open.
     */
    @Event(value = {R.id.tv_confirm,})
    private void myOnlick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                if (mChooseListener == null) {
                    return;
                }
                TruDeltaSelectRequstMode requestModle = getRequstMode();
                if (requestModle == null){
                    return;
                }
                mChooseListener.click(0,requestModle);
                dismiss();
                break;
        }
    }

    /**
     * Reads the rows by their positions into a request. It returns null only after a validation
     * toast. An exception is logged, and the partly filled request is returned as it stands.
     */
    TruDeltaSelectRequstMode getRequstMode(){
        TruDeltaSelectRequstMode mode = new TruDeltaSelectRequstMode();
        try {
            for (int i = 0; i < datalist.get(0).getChildeList().size(); i++) {
                TruDeltaSelectChildeMode childeMode = datalist.get(0).getChildeList().get(i);
                if (childeMode.isselect){
                    // Row 0's selected position indexes AreaZoneList directly. The entity gets the
                    // zone name plus the code and name of the zone's first server.
                    String zoneID = AreaZoneList.get(i).getZoneName();//获取区服哪个
                    String ServerID = "" + AreaZoneList.get(i).getServerList().get(0).getCode();//获取游戏区
                    String ServerName = AreaZoneList.get(i).getServerList().get(0).getServerName();//设置游戏区
                    AreaEntity areaEntity = new AreaEntity(zoneID, ServerID, ServerName);
                    // A zone made by splitting PC has the same name as its only server, so it is
                    // reported with server name PC; other zones report their own zone name.
                    if (Objects.equals(AreaZoneList.get(i).getZoneName(),ServerName)){
                        areaEntity.setServerName("PC");
                    }else {
                        areaEntity.setServerName(""+ AreaZoneList.get(i).getZoneName());
                    }

                    areaEntity.setValue(ServerName + "");
                    mode.areaEntity = areaEntity;
                    break;
                }
            }
            mode.gameName = "三角洲行动";
            mode.gameId = "394";
            mode.gameTypeName = "护航(陪)";

            // The order-mode title is taken by crdlModeindex, not by the isselect flags.
            TruDeltaSelectChildeMode truDeltaSelectChildeMode = datalist.get(1).getChildeList().get(crdlModeindex);
            String leftvalue = truDeltaSelectChildeMode.getTitle();

            // 趣味单 needs a spec chosen in row 2; the second value becomes "双护 打手选图 " followed by
            // that spec.
            if (Objects.equals(leftvalue,"趣味单")) {
                String title = truDeltaSelectChildeMode.getTitle();
                mode.leftvalue = title;
                String itemzone = getselectitem(datalist.get(2).getChildeList());
                if (TextUtils.isEmpty(itemzone)){
                    ToastUtils.showLong("请选择趣味规格");
                    return null;
                }
                mode.leftvalue2 = "双护"+" "+"打手选图"+" "+itemzone;
            }else {
                mode.leftvalue = leftvalue;
                // With 绝密 the map row sits at 3, so headcount is row 4 and quantity or duration is
                // row 5. Without it they move up to rows 3 and 4.
                String itemzone = datalist.get(2).getChildeList().get(crdlHHModeindex).getTitle();
                String itemzone2 = "";
                String itemhfb = "";
                // A chosen map adds " 指定" plus the map name; 不限 adds nothing.
                if (Objects.equals(itemzone,"绝密")) {
                    String zone2 = getselectitem(datalist.get(3).getChildeList());
                    if (Objects.equals("不限",zone2)){
                        itemzone2 = "";
                    }else {
                        itemzone2 = " " + "指定" + zone2;
                    }
                    if (Objects.equals(leftvalue,"物资")){
                        // In 物资 mode the typed quantity is required and gets 物资 appended, e.g.
                        // "500W" becomes "500W物资"; in 时长 mode the selected duration title is used.
                        itemhfb = datalist.get(5).inputStr;
                        if (TextUtils.isEmpty(itemhfb)){
                            ToastUtils.showLong("请输入保底物资数量");
                            return null;
                        }
                        itemhfb =itemhfb+"物资";
                    }else {
                        itemhfb = getselectitem(datalist.get(5).getChildeList());
                    }
                    mode.rightvalue = getselectitem(datalist.get(4).getChildeList());
                }else{
                    if (Objects.equals(leftvalue,"物资")){
                        itemhfb = datalist.get(4).inputStr;
                        if (TextUtils.isEmpty(itemhfb)){
                            ToastUtils.showLong("请输入保底物资数量");
                            return null;
                        }
                        itemhfb =itemhfb+"物资";
                    }else {
                        itemhfb = getselectitem(datalist.get(4).getChildeList());
                    }
                    mode.rightvalue = getselectitem(datalist.get(3).getChildeList());
                }

                    // 不限 is dropped from the front. Example: 绝密, map 不限, quantity "500W" gives
                    // "绝密500W物资"; 不限 with "500W" gives "500W物资".
                    mode.leftvalue2 = (Objects.equals("不限",itemzone) ? "" : itemzone) + itemhfb + itemzone2 ;

            }

        } catch (Exception e) {
            // Index or null errors while reading rows end up here and are only printed; the caller
            // still receives a non-null request.
            e.printStackTrace();
        }
        return mode;
    }

    /**
     * Returns the title of the first selected child, or "" when none is selected or the list is
     * empty.
     */
    private String getselectitem(List<TruDeltaSelectChildeMode> childeModes) {
        String type = "";
        for (int i = 0; i < childeModes.size(); i++) {
            if (childeModes.get(i).isselect){
                type = childeModes.get(i).getTitle();
                break;
            }
        }
        return type;
    }

    /**
     * Returns this so it can be chained after create.
     */
    public TruSJZEscortDeltaSelectDialog setmChooseListener(final ChooseClickListener mChooseListener) {
        this.mChooseListener = mChooseListener;
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
    }


    /**
     * Callback for a confirmed request; this class always passes type 0.
     */
    public interface ChooseClickListener {

        void click(int type, TruDeltaSelectRequstMode mode);

    }

    private void initsavedata() {

    }


    /**
     * Builds a new fun-order spec row from the 护航趣味单 tier's levels with nothing selected, so
     * confirm asks for a spec until one is picked.
     */
    private TruDeltaSelectMode getqwdType() {
        TruDeltaSelectMode truDeltaSelectMode = new TruDeltaSelectMode(4, "趣味规格");
        List<TruDeltaSelectChildeMode>list2 = new ArrayList<>();

        List<GameTierBean.TierListBean.LevelListBean> listBeans = gettypeList("护航趣味单");
        for (int i = 0; i < listBeans.size(); i++) {
            GameTierBean.TierListBean.LevelListBean levelListBean = listBeans.get(i);
            TruDeltaSelectChildeMode mode22 = new TruDeltaSelectChildeMode(""+levelListBean.getLevelName(), false,"");
            list2.add(mode22);
        }

        truDeltaSelectMode.setChildeList(list2);
        return truDeltaSelectMode;
    }


    /**
     * Parses the tier JSON saved in preferences and returns the level list of the tier named str
     * for game 394. It falls back to an empty list when that game or tier is absent or parsing
     * fails.
     */
    private List<GameTierBean.TierListBean.LevelListBean> gettypeList(String str) {
        String gameTierlist = SPHelper.getFixedString(MyApplication.getInstance(), CommonCode.T_GameTierlist, "");
        List<GameTierBean.TierListBean.LevelListBean> listBeans = new ArrayList<>();
        try {
            List<GameTierBean> gameTierBeans = GsonTools.fromJsonArray(gameTierlist, GameTierBean.class);
            List<GameTierBean.TierListBean> tierListBeans = new ArrayList<>();
            for (int i = 0; i < gameTierBeans.size(); i++) {
                GameTierBean gameTierBean = gameTierBeans.get(i);
                // Only the first entry with game id 394 is used; without one, the tier loop below
                // runs over an empty list.
                if(gameTierBean.getGameID() == 394){
                    tierListBeans = gameTierBean.getTierList();
                    break;
                }
            }

            for (int i = 0; i < tierListBeans.size(); i++) {
                if (Objects.equals(tierListBeans.get(i).getTierName(),str)){
                    // Returns the bean's own list, not a copy.
                    return tierListBeans.get(i).getLevelList();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return listBeans;
    }

}
