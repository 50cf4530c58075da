/*
 * A full-width dialog that builds one hosting request for a single game by walking the user
 * through a stack of option rows. The rows sit in the inherited datalist at fixed positions: 0 is
 * the zone, 1 the game type, 2 the map or sub-type, and 3 and 4 the follow-up rows. crdltypeindex
 * decides which rows getDlmode, getDlmodeFollowData and addHunterTypeFollowData append. Adapter
 * taps go to itemClick, which opens number or grade pickers that write text back into a row, or to
 * itemChildeClick, which truncates and rebuilds the later rows. On confirm, getRequstMode checks
 * the rows and turns them into a description string that is handed to the ChooseClickListener.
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

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.trusteeship.dialog.TrurwNewOneEditDialog;
import io.dcloud.H514D19D6.activity.trusteeship.dialog.TrurwTwoEditDialog;
import io.dcloud.H514D19D6.entity.GameTierBean;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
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

@ContentView(R.layout.tru_delta_sleect_dialog)
public class TruLZWLDeltaSelectDialog extends BaseTrwDeltaSelctDialog implements View.OnClickListener {

    @ViewInject(R.id.title)
    TextView title;

    @ViewInject(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Root view produced by the xUtils injection and returned from onCreateView.
     */
    private View view;
    @ViewInject(R.id.tv_confirm)
    TextView tv_confirm;
    /**
     * Draws datalist; created in initview, and every change to a row must be followed by a notify
     * call on it or the list shows stale text.
     */
    private TruDeltaSelectAdapter adapter;

    /**
     * Selected game type, 0 to 5 in the order getDlType lists them; restored by initsavedata,
     * changed by a tap in row 1, and read by every row builder and by itemChildeClick.
     */
    private int crdltypeindex = 0;//以前保存的类型index
    private int crdlModeindex = 0;//模式类型index
    /**
     * Start and end grades from the two grade pickers; both are assigned together only when the
     * end picker succeeds, and MeetsTheScore_442 reads both.
     */
    MachGradeModel starModel = null;
    MachGradeModel endModel = null;
    /**
     * Cleared in onDestroy when it has been set; nothing in this class assigns it.
     */
    public CompositeDisposable compositeDisposable;
    /**
     * Tier list last loaded by getHunterMode; getHunterTypeMode searches it for the selected map,
     * so it must be reloaded before the level row is rebuilt for another type.
     */
    List<GameTierBean.TierListBean> tierListBeans = new ArrayList<>();


    public TruLZWLDeltaSelectDialog() {
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    /**
     * Must be called before the view is created, because getData builds no rows at all while the
     * zone list is null; returns this so it can be chained after create.
     */
    public TruLZWLDeltaSelectDialog setAreaScreenData(List<GameZoneServerListBean.ZoneListBean> items) {
        AreaZoneList = items;
        return this;
    }

    /**
     * The bundle key must match the one onCreateView reads; a null mode starts the dialog with
     * default choices instead of saved ones.
     */
    public static TruLZWLDeltaSelectDialog create(TruDeltaSelectRequstMode truRequstMode) {
        TruLZWLDeltaSelectDialog truCommonItemSelectDialog1 = new TruLZWLDeltaSelectDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("requstMode", truRequstMode);
        truCommonItemSelectDialog1.setArguments(bundle);
        return truCommonItemSelectDialog1;
    }


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        view = x.view().inject(this, layoutInflater, viewGroup);
        // Arguments are only set by create, so the dialog has to be built through it or this line
        // has no bundle to read.
        requstMode = (TruDeltaSelectRequstMode) getArguments().getSerializable("requstMode");
        // Fixed game id, copied into every request that getRequstMode builds.
        gameId = "442";
        initview();
        return view;
    }

    @Override
    public void onClick(View v) {
        // Dismisses the dialog for whatever view this listener has been attached to.
        dismiss();
    }

    private void initview() {
        title.setText("托管(逆战-未来)");
        adapter = new TruDeltaSelectAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        // Both tap kinds are forwarded so that all row logic stays in this class rather than in
        // the adapter.
        adapter.setmOnRvItemClickListener(new TruDeltaSelectAdapter.OnNewRvItemClickListener() {
            @Override
            public void onItemClick(int position, TruDeltaSelectMode data) {
                itemClick(position, data);
            }

            @Override
            public void onItemChildeClick(int position, int pos, TruDeltaSelectMode data, TruDeltaSelectChildeMode truDeltaSelectChildeMode) {
                itemChildeClick(position, pos, data, truDeltaSelectChildeMode);
            }
        });
        // Rows are built only after the adapter exists, because getData hands the finished list to
        // it.
        getData();
    }

    //点击包含：编辑框、单选框、选择器
    private void itemClick(int position, TruDeltaSelectMode data) {
        //编辑框
        if ("任务局数".equals(data.getTitle())) {
            // Dispatches a tap on an input row by its title; each branch opens a picker whose
            // result is written into data and refreshed at position. The round-count row opens the
            // single-number dialog with the tag "rwhs".
            showonedialog("rwhs", position, data);
        } else if ("等级任务".equals(data.getTitle())) {
            // The level task row exists only for type index 2, where row 2 holds the level kind;
            // the kind picks the tag and with it the allowed level range.
            if (Objects.equals(getListSelectitem(2), "通行证等级")) {
                showdjTwoEditDialog("txzdj", position, data);
            } else {
                showdjTwoEditDialog("sjdj", position, data);
            }
        } else if ("托管时长".equals(data.getTitle())) {
            // Under type index 3 row 2 holds the hosting kind; "mrrw" asks for days and "zt" for
            // weeks, both 1 to 99.
            if (Objects.equals(getListSelectitem(2), "每日任务")) {
                showonedialog("mrrw", position, data);
            } else {
                showonedialog("zt", position, data);
            }

        } else if ("插件数量".equals(data.getTitle())) {
            showonedialog("cjsum", position, data);
        } else if ("秘藏数量".equals(data.getTitle())) {
            showonedialog("mcsum", position, data);
        } else if ("段位任务".equals(data.getTitle())) {
            // Under type index 5 row 2 chooses which game id both grade pickers receive.
            if (Objects.equals(getListSelectitem(2), "猎场竞速")) {
                //弹出弹窗
                showDlDialog(position, data, 442);
            } else {
                showDlDialog(position, data, 4424);
            }
        } else if ("当前分数".equals(data.getTitle())) {
            // Row 3 holds the rank task text, filled only after both grade pickers succeed; until
            // then starModel and endModel may still be null and no score range can be computed.
            if (TextUtils.isEmpty(datalist.get(3).inputStr)) {
                ToastUtils.showShort("请先选择段位任务");
                return;
            }
            showonedialog("dqfs", position, data);
        }
    }

    private void showDlDialog(int position, TruDeltaSelectMode data, int game) {
        // Opens the start-grade picker with the previous start preselected; its success listener
        // chains straight into the end picker, passing the chosen start along.
        GradeIntentModel mUsualGradeIntentModel = new GradeIntentModel();
        mUsualGradeIntentModel.setGameId(game);
        mUsualGradeIntentModel.setGradeType(1);
        mUsualGradeIntentModel.setPageType(GradeCheckPresenters.GradeType.Type_PageStar);
        GradeCheckDialog.build().setGradeIntentModel(mUsualGradeIntentModel)
                .setMachGradeModel(starModel)
                .addSuccessListener((GradeCheckDialog.GradeCheckClickListener<MachGradeModel>) (model, payType) -> {
                    newEndShowDan(position, model, data, game);
                }).show(getChildFragmentManager(), "current");
    }

    //选择起始段位后，再弹出目标段位选择
    public void newEndShowDan(int position, MachGradeModel model, TruDeltaSelectMode data, int gameid) {
        // Builds the lower bound for the end picker from the chosen start. When the start's parent
        // tier equals the game's top title (forced to "战神" for these two ids) and a top score
        // exists, the bound is that tier plus its score; otherwise it is the parent plus the child
        // value.
        String title = Util.getInstance().getGameMaxGradeTitle(gameid); //获取极限当前等级
        if (model.getGradeCheckModel().getSecParentCheckValue().equals("战神")) {
            if (gameid == 442 || gameid == 4424) {//442 猎场竞速 4424 机甲排位
                title = "战神";
            }
        }
        int zonileve = Util.getInstance().getGameMaxFen(gameid, title); //获取极限当前等级下对应的分数
        String datatitle;
        // A result of -1 from getGameMaxFen means no top score, so the plain parent-and-child text
        // is used.
        if (zonileve != -1 && model.getGradeCheckModel().getSecParentCheckValue().equals(title)) {
            datatitle = model.getGradeCheckModel().getSecParentCheckValue() + " " + zonileve;
        } else {
            datatitle = model.getGradeCheckModel().getSecParentCheckValue() + " " + model.getGradeCheckModel().getSecChildCheckValue();
        }

        GradeIntentModel mUsualGradeIntentModel = new GradeIntentModel();
        mUsualGradeIntentModel.setGameId(gameid);
        mUsualGradeIntentModel.setGradeType(1);
        mUsualGradeIntentModel.setPageType(GradeCheckPresenters.GradeType.Type_PageEnd);
        // The start description is handed to the end picker as its range start value.
        mUsualGradeIntentModel.setLimitRangeStarValue(datatitle);
        GradeCheckDialog.build().setGradeIntentModel(mUsualGradeIntentModel)
                .addSuccessListener((GradeCheckDialog.GradeCheckClickListener<MachGradeModel>) (model2, payType) -> {
                    getListSelectitem(2);
                    // Start and end are stored only here, so cancelling the end picker keeps the
                    // earlier pair and the row text unchanged.
                    starModel = model;
                    endModel = model2;
                    String datastarname = starModel.getGradeCheckModel().getSecParentCheckValue() + starModel.getGradeCheckModel().getSecChildCheckValue();
                    String dataendname = endModel.getGradeCheckModel().getSecParentCheckValue() + endModel.getGradeCheckModel().getSecChildCheckValue();
                    // For the two top tiers the start is shown as the tier name alone, and the end
                    // keeps its score with a "分" suffix. For example, start "战神" and end "巅峰战神"
                    // with child "8500" give "战神-巅峰战神8500分".
                    if (Objects.equals(model.getGradeCheckModel().getSecParentCheckValue(), "巅峰战神") || Objects.equals(starModel.getGradeCheckModel().getSecParentCheckValue(), "战神")) {
                        datastarname = starModel.getGradeCheckModel().getSecParentCheckValue();
                    }
                    //战神段位带分显示
                    if (Objects.equals(endModel.getGradeCheckModel().getSecParentCheckValue(), "巅峰战神") || Objects.equals(endModel.getGradeCheckModel().getSecParentCheckValue(), "战神")) {
                        dataendname = dataendname + "分";
                    }
                    String datastr = datastarname + "-" + dataendname;
                    data.setInputStr(datastr);
                    adapter.notifyItemChanged(position);
                    // The score row that follows is cleared because its allowed range depends on
                    // the pair just chosen; under type index 5 that row always exists at position
                    // + 1.
                    datalist.get(position + 1).setInputStr("");
                    adapter.notifyItemChanged(position + 1);
                }).show(getChildFragmentManager(), "");
    }

    //段位满足的分数范围 [最小值, 最大值]
    public int[] MeetsTheScore_442() {
        // Returns the inclusive range the current score may take for the chosen start and end
        // grades; both models must already be set.
        int[] scorerange = new int[]{0, 0};
        // Top-tier starts take a fixed minimum and a maximum one below the end grade's score, so
        // an end of 8500 gives 8000 to 8499.
        if (Objects.equals(starModel.getGradeCheckModel().getSecParentCheckValue(), "巅峰战神")) {
            scorerange[0] = 8000;
            scorerange[1] = Integer.parseInt(endModel.getGradeCheckModel().getSecChildCheckValue()) - 1;
        } else if (Objects.equals(starModel.getGradeCheckModel().getSecParentCheckValue(), "战神")) {
            scorerange[0] = 7500;
            scorerange[1] = Integer.parseInt(endModel.getGradeCheckModel().getSecChildCheckValue()) - 1;
        } else {
            //各大段位的起始分数
            int[] params = new int[]{0, 500, 1000, 1750, 3000, 5000, 7500};
            //各大段位中每个小段位的分差
            int[] ranges = new int[]{100, 100, 150, 250, 400, 500, 100};
            // Index 6 is the last tier. Its minimum comes from the start's child position, and its
            // maximum is one below the end score, or 7999 when the end has no score.
            if (starModel.getGradeCheckModel().getSupCheckPos() == ranges.length - 1) {
                //最后一个大段位：最大值取目标段位的分数
                scorerange[0] = params[starModel.getGradeCheckModel().getSupCheckPos()] + starModel.getGradeCheckModel().getSecChildCheckPos() * ranges[starModel.getGradeCheckModel().getSupCheckPos()];
                scorerange[1] = endModel.getGradeCheckModel().getSecChildCheckValue().equals("") ? 7999
                        : Integer.parseInt(endModel.getGradeCheckModel().getSecChildCheckValue()) - 1;
            } else {
                // For other tiers the range covers one child step. For example, tier 3 with child
                // position 2 gives 1750 + 2 * 250 = 2250 up to 2250 + 250 - 1 = 2499.
                scorerange[0] = params[starModel.getGradeCheckModel().getSupCheckPos()] + starModel.getGradeCheckModel().getSecChildCheckPos() * ranges[starModel.getGradeCheckModel().getSupCheckPos()];
                scorerange[1] = (scorerange[0] + ranges[starModel.getGradeCheckModel().getSupCheckPos()]) - 1;
            }
        }
        return scorerange;
    }


    public void showonedialog(String isone, int position, TruDeltaSelectMode data) {
        // Defaults shared by the hosting-time tags: range 5 to 99 with at most 2 digits. Each
        // branch below overrides only what differs.
        String title = "托管时长";
        String datacp = "";
        String gettips = "请输入5-100";
        int InputMaxvalue = 99;
        int InputMinvalue = 5;

        int InputMaxhindmsg = 2;
        // Round count is 5 to 100, so the digit limit rises to 3.
        if (Objects.equals("rwhs", isone)) {
            title = "任务局数";
            InputMaxhindmsg = 3;
            InputMaxvalue = 100;
        } else if (Objects.equals("mrrw", isone)) {
            InputMinvalue = 1;
            gettips = "请输入1-99天";
        } else if (Objects.equals("zt", isone)) {
            InputMinvalue = 1;
            gettips = "请输入1-99周";
        } else if (Objects.equals("cjsum", isone)) {
            title = "插件数量";
            InputMaxvalue = 100;
            InputMaxhindmsg = 3;
        } else if (Objects.equals("mcsum", isone)) {
            title = "秘藏数量";
            InputMaxvalue = 100;
            InputMaxhindmsg = 3;
        } else if (Objects.equals("dqfs", isone)) {
            // The score range depends on the grade pair. Its digit limit is the length of the
            // maximum, so 2249 to 2499 allows 4 digits.
            int[] scorerange = MeetsTheScore_442();
            InputMinvalue = scorerange[0];//最小分数
            InputMaxvalue = scorerange[1];//最大分数
            InputMaxhindmsg = (InputMaxvalue + "").length();
            gettips = "请输入当前分数" + InputMinvalue + "-" + InputMaxvalue;
            title = "当前分数";
        } else {
            // An unrecognized tag gets an empty title and a 0 to 0 range.
            title = "";
            gettips = "";
            InputMaxvalue = 0;
            InputMaxhindmsg = 3;
            InputMinvalue = 0;
        }
        // The tag isone is used as the fragment tag and is also the tag the listener receives,
        // which is how the callback knows which row kind it is filling.
        TrurwNewOneEditDialog.create(title, 0, InputMaxhindmsg, isone, gettips)
                .setinputMinvalue(InputMinvalue)
                .setInputMaxvalue(InputMaxvalue)
                .setdatacp(datacp)
                .setinputMaxhindmsg(gettips)
                .setmChooseListener(new TrurwNewOneEditDialog.ChooseClickListener() {
                    @Override
                    public void click(DialogFragment dialog, int code, String str, String tag, String powe) {
                        // Every recognized tag stores the text, refreshes the row and closes the
                        // picker; an unmatched tag leaves the picker open.
                        if ("rwhs".equals(tag)) {
                            data.setInputStr(str);
                            adapter.notifyItemChanged(position);
                            dialog.dismiss();
                        } else if ("mrrw".equals(tag) || "zt".equals(tag)) {
                            data.setInputStr(str);
                            adapter.notifyItemChanged(position);
                            dialog.dismiss();
                        } else if ("cjsum".equals(tag) || "mcsum".equals(tag)) {
                            data.setInputStr(str);
                            adapter.notifyItemChanged(position);
                            dialog.dismiss();
                        } else if ("dqfs".equals(tag)) {
                            data.setInputStr(str);
                            adapter.notifyItemChanged(position);
                            dialog.dismiss();
                        }
                    }
                }).show(getChildFragmentManager(), isone);
    }

    //点击包含：编辑框、单选框、选择器
    private void itemChildeClick(int position, int pos, TruDeltaSelectMode data, TruDeltaSelectChildeMode truDeltaSelectChildeMode) {
        //游戏类型
        if (position == 1) {
            // A tap in row 1 changes the game type. Clearing requstMode stops saved choices from
            // preselecting the rebuilt rows. The old child is found through the stored index and
            // deselected before the index moves to pos, and then rows 2 onward are rebuilt.
            requstMode = null;
            datalist.get(position).getChildeList().get(crdltypeindex).isselect = false;
            truDeltaSelectChildeMode.setIsselect(true);
            crdltypeindex = pos;
            getFollowData();
            adapter.notifyDataSetChanged();
        } else if (position == 2) {
            // A tap in row 2 changes the map or sub-type, so rows 3 onward are rebuilt from the
            // new selection.
            requstMode = null;
            //游戏地图-
            getDlmodeFollowData();
            adapter.notifyDataSetChanged();
        }
        //任务类型
        else if (position == 3) {
            // Only the hunting and tower-defense types have rows that depend on row 3; for other
            // types a tap there does not rebuild anything.
            if (crdltypeindex == 0 || crdltypeindex == 1) {
                requstMode = null;
                addHunterTypeFollowData();//追加数据
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Makes the window full width and wrap-height, sets y to the screen height, and dims what lies
     * behind it to 0.6. The change is applied through onWindowAttributesChanged, and a touch
     * outside cancels the dialog.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        {
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            params.x = 0;//对话框显示的坐标位置
            params.y = getResources().getDisplayMetrics().heightPixels;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.dimAmount = 0.6f;//背景灰度，0为全透明
            params.flags = params.flags | WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            getDialog().onWindowAttributesChanged(params);
        }
        getDialog().setCanceledOnTouchOutside(true);
    }

    public void myshow(FragmentManager fm) {
        // Skips show while already visible, so repeated calls do not add a second "pics" fragment.
        if (!isVisible()) {
            show(fm, "pics");
        }
    }


    public void getData() {
        // The type index must be restored before any row is built, since getDlType and every
        // follow-up builder read it.
        initsavedata();
        if (AreaZoneList == null) {
            return;
        }


        // Row 0 is the zone row and row 1 the type row; getFollowData then appends row 2 and
        // whatever follows it.
        datalist.add(getZoneData());//大区
        datalist.add(getDlType());//类型
        getFollowData();
        adapter.setLists(datalist, null);
    }

    //根据已保存的请求恢复游戏类型
    private void initsavedata() {
        // With no saved request the index keeps its current value, 0 on first build; a saved name
        // outside the six known ones also falls back to 0.
        if (null != requstMode) {
            if (Objects.equals(requstMode.gameTypeName, "猎场模式")) {
                crdltypeindex = 0;
            } else if (Objects.equals(requstMode.gameTypeName, "塔防模式")) {
                crdltypeindex = 1;
            } else if (Objects.equals(requstMode.gameTypeName, "等级代练")) {
                crdltypeindex = 2;
            } else if (Objects.equals(requstMode.gameTypeName, "账号托管")) {
                crdltypeindex = 3;
            } else if (Objects.equals(requstMode.gameTypeName, "武器/插件/秘藏")) {
                crdltypeindex = 4;
            } else if (Objects.equals(requstMode.gameTypeName, "段位模式")) {
                crdltypeindex = 5;
            } else {
                crdltypeindex = 0;
            }
        }
    }

    private TruDeltaSelectMode getDlType() {
        // The child order fixes the meaning of crdltypeindex, so it has to match initsavedata and
        // every index check; the child at the current index is the one marked selected.
        TruDeltaSelectMode truDeltaSelectMode = new TruDeltaSelectMode(2, "游戏类型");
        List<TruDeltaSelectChildeMode> hqlist = new ArrayList<>();
        //1猎场模式，2塔防模式，3等级代练，4账号托管，5武器、插件、秘藏,6段位
        hqlist.add(new TruDeltaSelectChildeMode("猎场模式", crdltypeindex == 0 ? true : false, ""));
        hqlist.add(new TruDeltaSelectChildeMode("塔防模式", crdltypeindex == 1 ? true : false, ""));
        hqlist.add(new TruDeltaSelectChildeMode("等级代练", crdltypeindex == 2 ? true : false, ""));
        hqlist.add(new TruDeltaSelectChildeMode("账号托管", crdltypeindex == 3 ? true : false, ""));
        hqlist.add(new TruDeltaSelectChildeMode("武器/插件/秘藏", crdltypeindex == 4 ? true : false, ""));
        hqlist.add(new TruDeltaSelectChildeMode("段位模式", crdltypeindex == 5 ? true : false, ""));
        truDeltaSelectMode.setChildeList(hqlist);
        return truDeltaSelectMode;
    }

    private void getFollowData() {
        //跟随游戏类型
        crdlModeindex = 0;
        // The list is cut back to the zone and type rows before the new row 2 is added; clearing
        // the subList view removes those rows from datalist itself.
        if (datalist.size() > 2) {
            List<TruDeltaSelectMode> truDeltaSelectModes = datalist.subList(2, datalist.size());
            truDeltaSelectModes.clear();
        }
        datalist.add(getDlmode());
        getDlmodeFollowData();
    }

    private TruDeltaSelectMode getHunterMode(int gamekeyid) {
        TruDeltaSelectMode truDeltaSelectMode = new TruDeltaSelectMode(2, "游戏地图");
        List<TruDeltaSelectChildeMode> hqlist = new ArrayList<>();
        // getTypeTierList supplies the tiers for the given key; keeping them in tierListBeans lets
        // getHunterTypeMode find the selected map's levels later.
        tierListBeans = getTypeTierList(gamekeyid);
        boolean isselect = false;
        for (int i = 0; i < tierListBeans.size(); i++) {
            if (null != requstMode) {
                // A saved request preselects the first tier whose name appears anywhere in its
                // description text; later matches are added unselected, so at most one child is
                // selected.
                if (!isselect && requstMode.rightvalue.contains(tierListBeans.get(i).getTierName() + "")) {
                    isselect = true;
                    hqlist.add(new TruDeltaSelectChildeMode(tierListBeans.get(i).getTierName() + "", true, ""));
                } else {
                    hqlist.add(new TruDeltaSelectChildeMode(tierListBeans.get(i).getTierName() + "", false, ""));
                }
            } else {
                hqlist.add(new TruDeltaSelectChildeMode(tierListBeans.get(i).getTierName() + "", false, ""));
            }
        }
        // With no match the first child is selected, and an empty tier list yields a row with no
        // children.
        if (!isselect && hqlist.size() > 0) {
            hqlist.get(0).setIsselect(true);//默认第一个
        }
        truDeltaSelectMode.setChildeList(hqlist);
        return truDeltaSelectMode;
    }

    //当前选中地图下的等级列表
    private TruDeltaSelectMode getHunterTypeMode(String modetitle) {
        TruDeltaSelectMode truDeltaSelectMode = new TruDeltaSelectMode(2, modetitle);
        List<TruDeltaSelectChildeMode> hqlist = new ArrayList<>();
        // The map name is read from row 2, so row 2 must already hold the current map row.
        String maptypename = getListSelectitem(2);//当前选中的地图名称
        List<GameTierBean.TierListBean.LevelListBean> levelListBeans = new ArrayList<>();

        for (int i = 0; i < tierListBeans.size(); i++) {
            // If no tier has that name the level list stays empty and the row gets no children.
            if (Objects.equals(tierListBeans.get(i).getTierName(), maptypename)) {
                levelListBeans = tierListBeans.get(i).getLevelList();
                break;
            }
        }
        boolean isselect = false;
        for (int i = 0; i < levelListBeans.size(); i++) {
            if (null != requstMode) {
                if (!isselect && requstMode.rightvalue.contains(levelListBeans.get(i).getLevelName() + "")) {
                    isselect = true;
                    hqlist.add(new TruDeltaSelectChildeMode(levelListBeans.get(i).getLevelName() + "", true, ""));
                } else {
                    hqlist.add(new TruDeltaSelectChildeMode(levelListBeans.get(i).getLevelName() + "", false, ""));
                }
            } else {
                hqlist.add(new TruDeltaSelectChildeMode(levelListBeans.get(i).getLevelName() + "", false, ""));
            }
        }

        if (!isselect && hqlist.size() > 0) {
            hqlist.get(0).setIsselect(true);//默认第一个
        }
        truDeltaSelectMode.setChildeList(hqlist);
        return truDeltaSelectMode;
    }

    //追加->任务局数输入框或陷阱类型
    private void addHunterTypeFollowData() {
        // Rows from 4 onward are removed first, so repeated calls replace the extra row instead of
        // stacking it.
        if (datalist.size() > 4) {
            List<TruDeltaSelectMode> truDeltaSelectModes = datalist.subList(4, datalist.size());
            truDeltaSelectModes.clear();
        }
        //猎场
        if (crdltypeindex == 0) {
            //折磨模式追加 任务局数输入框
            String emodel = getListSelectitem(3);//第三个ID为模式选择
            // The extra round-count row is added only for the "折磨" mode read from row 3;
            // getRequstMode then reads that count from row 4.
            if (Objects.equals(emodel, "折磨")) {
                TruDeltaSelectMode truDeltaSelectMode2 = new TruDeltaSelectMode(1, "任务局数");
                truDeltaSelectMode2.setIsaddtopmargin(true);
                datalist.add(truDeltaSelectMode2);
            }
        }
        //塔防
        else if (crdltypeindex == 1) {
            //炼狱模式追加 任务局数输入框
            String emodel = getListSelectitem(3);//第3个ID为模式类型
            // Under tower defense "炼狱" adds a round-count row and "包出陷阱" adds the trap-type row at
            // index 4.
            if (Objects.equals(emodel, "炼狱")) {
                TruDeltaSelectMode truDeltaSelectMode2 = new TruDeltaSelectMode(1, "任务局数");
                truDeltaSelectMode2.setIsaddtopmargin(true);
                datalist.add(truDeltaSelectMode2);
            } else if (Objects.equals(emodel, "包出陷阱")) {
                //单选框
                TruDeltaSelectMode mode = getXJdata();
                datalist.add(mode);
            }
        }
    }

    //根据游戏类型追加后续选项
    private void getDlmodeFollowData() {
        // Rebuilds from row 3 onward. Types 0 and 1 add a level row and possibly row 4; types 2
        // and 3 add one input row; type 4 depends on row 2; type 5 adds the rank task and score
        // rows at 3 and 4, the positions getRequstMode and itemClick read.
        if (datalist.size() > 3) {
            List<TruDeltaSelectMode> truDeltaSelectModes1 = datalist.subList(3, datalist.size());
            truDeltaSelectModes1.clear();
        }
        if (crdltypeindex == 0) {
            datalist.add(getHunterTypeMode("任务类型"));
            //追加任务局数输入框
            addHunterTypeFollowData();
        } else if (crdltypeindex == 1) {
            datalist.add(getHunterTypeMode("任务类型"));
            //追加任务局数输入框
            addHunterTypeFollowData();
        } else if (crdltypeindex == 2) {
            TruDeltaSelectMode truDeltaSelectMode5 = new TruDeltaSelectMode(1, "等级任务");
            truDeltaSelectMode5.setIsaddtopmargin(true);
            datalist.add(truDeltaSelectMode5);
        } else if (crdltypeindex == 3) {
            TruDeltaSelectMode truDeltaSelectMode2 = new TruDeltaSelectMode(1, "托管时长");
            truDeltaSelectMode2.setIsaddtopmargin(true);
            datalist.add(truDeltaSelectMode2);
        } else if (crdltypeindex == 4) {
            // Gold plug-ins and the named stash take a count input, and any other task type lists
            // its levels through getHunterTypeMode.
            String emodel = getListSelectitem(2);//第2个ID为游戏地图
            if ("金色插件".equals(emodel)) {
                TruDeltaSelectMode truDeltaSelectMode2 = new TruDeltaSelectMode(1, "插件数量");
                truDeltaSelectMode2.setIsaddtopmargin(true);
                datalist.add(truDeltaSelectMode2);
            } else if ("钛金跃迁秘藏".equals(emodel)) {
                TruDeltaSelectMode truDeltaSelectMode2 = new TruDeltaSelectMode(1, "秘藏数量");
                truDeltaSelectMode2.setIsaddtopmargin(true);
                datalist.add(truDeltaSelectMode2);
            } else {
                datalist.add(getHunterTypeMode("武器类型"));
            }

        } else if (crdltypeindex == 5) {
            TruDeltaSelectMode truDeltaSelectMode2 = new TruDeltaSelectMode(1, "段位任务");
            truDeltaSelectMode2.setIsaddtopmargin(true);
            datalist.add(truDeltaSelectMode2);

            TruDeltaSelectMode truDeltaSelectMode4 = new TruDeltaSelectMode(1, "当前分数");
            datalist.add(truDeltaSelectMode4);
        }
    }

    TruDeltaSelectMode getXJdata() {
        // A single-choice row with five traps and the first one preselected; each child's third
        // value repeats its label.
        TruDeltaSelectMode truDeltaSelectMode2 = new TruDeltaSelectMode(4, "陷阱类型");
        List<TruDeltaSelectChildeMode> saltlist = new ArrayList<>();
        saltlist.add(new TruDeltaSelectChildeMode("破坏者", true, "破坏者"));
        saltlist.add(new TruDeltaSelectChildeMode("歼灭者", false, "歼灭者"));
        saltlist.add(new TruDeltaSelectChildeMode("站防炮", false, "站防炮"));
        saltlist.add(new TruDeltaSelectChildeMode("自修复磁暴塔", false, "自修复磁暴塔"));
        saltlist.add(new TruDeltaSelectChildeMode("任意一个未拥有陷阱", false, "任意一个未拥有陷阱"));
        truDeltaSelectMode2.setChildeList(saltlist);
        return truDeltaSelectMode2;
    }

    //根据游戏类型生成第二级选项
    private TruDeltaSelectMode getDlmode() {

        if (datalist.size() > 2) {
            List<TruDeltaSelectMode> truDeltaSelectModes = datalist.subList(2, datalist.size());
            truDeltaSelectModes.clear();
        }
        TruDeltaSelectMode truDeltaSelectMode = new TruDeltaSelectMode(2, "游戏地图");
        List<TruDeltaSelectChildeMode> hqlist = new ArrayList<>();
        // Types 0, 1 and 4 return a row built from tier data. Types 2, 3 and 5 get a fixed pair of
        // options, each preselected through getIsCheckDlmode.
        if (crdltypeindex == 0) {//猎场模式
            return getHunterMode(4423);

        } else if (crdltypeindex == 1) {//塔防模式
            return getHunterMode(4421);

        } else if (crdltypeindex == 2) {//等级代练
            truDeltaSelectMode.setTitle("等级类型");
            // The probe text ends with a space because saved descriptions put a space after the
            // kind name, as in "赛季等级 10-25级".
            hqlist.add(new TruDeltaSelectChildeMode("通行证等级", getIsCheckDlmode("通行证等级 ", 0), ""));
            hqlist.add(new TruDeltaSelectChildeMode("赛季等级", getIsCheckDlmode("赛季等级 ", 1), ""));

        } else if (crdltypeindex == 3) {//账号托管
            truDeltaSelectMode.setTitle("托管类型");
            hqlist.add(new TruDeltaSelectChildeMode("每日任务", getIsCheckDlmode("每日任务 ", 0), ""));
            hqlist.add(new TruDeltaSelectChildeMode("周托清所有任务", getIsCheckDlmode("周托清所有任务 ", 1), ""));

        } else if (crdltypeindex == 4) {
            //任务地图名称
            truDeltaSelectMode = getHunterMode(4422);
            truDeltaSelectMode.setTitle("任务类型");
            return truDeltaSelectMode;

        } else if (crdltypeindex == 5) {//段位模式
            truDeltaSelectMode.setTitle("段位类型");
            hqlist.add(new TruDeltaSelectChildeMode("猎场竞速", getIsCheckDlmode("猎场竞速 ", 0), ""));
            hqlist.add(new TruDeltaSelectChildeMode("机甲排位", getIsCheckDlmode("机甲排位 ", 1), ""));
        }
        truDeltaSelectMode.setChildeList(hqlist);
        return truDeltaSelectMode;
    }

    /**
     * With a saved request, an option is selected when its label is found in the saved text, so
     * none may be selected if neither matches. Without one, only index 0 is selected.
     */
    boolean getIsCheckDlmode(String old, int index) {
        if (null != requstMode) {
            return requstMode.rightvalue.contains(old);
        } else if (index == 0) {
            return true;
        }
        return false;
    }


    @Event({R.id.tv_confirm})
    private void myOnlick(View view) {
        int id = view.getId();
        if (id == R.id.tv_confirm) {
            if (null != mChooseListener) {
                TruDeltaSelectRequstMode truDeltaSelectRequstMode = getRequstMode();
                if (truDeltaSelectRequstMode != null) {
                    mChooseListener.click(0, truDeltaSelectRequstMode);
                    dismiss();
                }
            }
        }
    }

    /*
     *获取数据
     * */
    TruDeltaSelectRequstMode getRequstMode() {
        // Reads the rows by fixed index and joins them into rightvalue. A missing required input
        // shows a toast and returns null. Any exception is printed and the partly filled request
        // is still returned.
        TruDeltaSelectRequstMode truDeltaSelectRequstMode = new TruDeltaSelectRequstMode();
//        1猎场模式，2塔防模式，3等级代练，4账号托管,5武器、插件、秘藏
        try {
            truDeltaSelectRequstMode.areaEntity = getSelectZone();
            String valxn1 = getListSelectitem(1);//游戏类型
            truDeltaSelectRequstMode.gameName = "逆战-未来";
            truDeltaSelectRequstMode.gameId = gameId + "";
            truDeltaSelectRequstMode.gameTypeName = valxn1;
            //猎场
            if (Objects.equals(valxn1, "猎场模式")) {
                String value1 = getListSelectitem(2);//地图id
                String value2 = getListSelectitem(3);//模式
                String postinfo = "猎场" + " " + value1 + " " + value2;
                // For example, map "不限" with mode "折磨" and 10 rounds gives "任意地图 折磨10局", while a
                // named map X gives "猎场 X 折磨10局".
                if (Objects.equals(value1, "不限")) {//任意地图
                    postinfo = "任意地图" + " " + value2;
                }
                if (Objects.equals(value2, "折磨")) {
                    String checinpt = datalist.get(4).inputStr;
                    if (TextUtils.isEmpty(checinpt)) {
                        ToastUtils.showLong("请输入任务局数");
                        return null;
                    }
                    postinfo = postinfo + checinpt + "局";
                }
                truDeltaSelectRequstMode.rightvalue = postinfo;
            }
            //塔防
            else if (Objects.equals(valxn1, "塔防模式")) {
                String value1 = getListSelectitem(2);//地图id
                String value2 = getListSelectitem(3);//模式

                String postinfo = "塔防" + " " + value1;
                if (Objects.equals(value1, "不限")) {//任意地图
                    postinfo = "任意地图";
                }

                if (Objects.equals(value2, "炼狱")) {
                    String checinpt = datalist.get(4).inputStr;
                    if (TextUtils.isEmpty(checinpt)) {
                        ToastUtils.showLong("请输入任务局数");
                        return null;
                    }
                    // For example, map X in "炼狱" with 3 rounds gives "塔防 X 炼狱3局", and the trap
                    // branch gives "塔防 X 包出破坏者".
                    postinfo = postinfo + " " + value2 + checinpt + "局";
                } else if (Objects.equals(value2, "包出陷阱")) {
                    String chkval = getListSelectitem(4);//陷阱类型
                    postinfo = postinfo + " " + "包出" + chkval;
                } else {
                    postinfo = postinfo + " " + value2;
                }
                truDeltaSelectRequstMode.rightvalue = postinfo;

            }
            //等级代练
            else if (Objects.equals(valxn1, "等级代练")) {

                String value1 = getListSelectitem(2);//等级类型（通行证等级、赛季等级）
                String inputval = datalist.get(3).inputStr;
                if (TextUtils.isEmpty(inputval)) {
                    ToastUtils.showLong("请输入等级任务");
                    return null;
                } else {
                    // The level text from the two-field dialog is appended after the kind, giving
                    // for example "通行证等级 10-25级".
                    truDeltaSelectRequstMode.rightvalue = value1 + " " + inputval;
                }
            }
            //账号托管
            else if (Objects.equals(valxn1, "账号托管")) {
                String value1 = getListSelectitem(2);//托管类型
                String inputval = datalist.get(3).inputStr;//输入项目
                if (TextUtils.isEmpty(inputval)) {
                    ToastUtils.showLong("请输入托管时长");
                    return null;
                } else {
                    // Daily tasks count days and the weekly kind counts weeks, so 3 gives "每日任务
                    // 3天" or "周托清所有任务 3周".
                    truDeltaSelectRequstMode.rightvalue = Objects.equals(value1, "每日任务") ? value1 + " " + inputval + "天" : value1 + " " + inputval + "周";
                }
            }
            //武器 插件 秘藏
            else if (Objects.equals(valxn1, "武器/插件/秘藏")) {
                String value1 = getListSelectitem(2);//任务类型（金色插件、钛金跃迁秘藏）
                String value2 = "";
                if (Objects.equals(value1, "金色插件")) {
                    //获取插件数量
                    String inputval = datalist.get(3).inputStr;
                    if (TextUtils.isEmpty(inputval)) {
                        ToastUtils.showLong("请输入插件数量");
                        return null;
                    } else {
                        //插件描述：
                        truDeltaSelectRequstMode.rightvalue = value1 + inputval + "个";
                    }
                } else if (Objects.equals(value1, "钛金跃迁秘藏")) {
                    //获取秘藏数量
                    String inputval = datalist.get(3).inputStr;
                    if (TextUtils.isEmpty(inputval)) {
                        ToastUtils.showLong("请输入秘藏数量");
                        return null;
                    } else {
                        //秘藏描述：
                        truDeltaSelectRequstMode.rightvalue = value1 + " " + inputval + "个";
                    }
                } else {
                    value2 = getListSelectitem(3);//(地图id)任务
                    truDeltaSelectRequstMode.rightvalue = value1 + " " + value2;
                }
            }
            //段位模式
            else if (Objects.equals(valxn1, "段位模式")) {
                String value1 = getListSelectitem(2);//段位类型
                String inputval = datalist.get(3).inputStr;//段位任务
                //类型 段位任务 当前分数
                if (TextUtils.isEmpty(inputval)) {
                    ToastUtils.showLong("请选择段位任务");
                    return null;
                }
                String checinpt = datalist.get(4).inputStr;//当前分数
                if (TextUtils.isEmpty(checinpt)) {
                    ToastUtils.showLong("请输入当前分数");
                    return null;

                }
                // For example, kind K, task "战神-巅峰战神8500分" and score 7600 give "K
                // 战神-巅峰战神8500分(已有7600分)".
                truDeltaSelectRequstMode.rightvalue = value1 + " " + inputval + "(已有" + checinpt + "分)";
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return truDeltaSelectRequstMode;
    }


    //通行证等级 : value2=txzdj   赛季等级    :value2=sjdj
    private void showdjTwoEditDialog(String value2, int position, TruDeltaSelectMode data) {
        // Defaults for an unknown tag: empty hints and digit limits 5 and 4. Both known tags
        // override them.
        String tips1 = "";
        String tips2 = "";
        String tipstitle = "";
        String tipstitle2 = "";
        int tipslength1 = 5;
        int tipslength2 = 4;
        if (Objects.equals("txzdj", value2)) {//通行证等级
            tips1 = "限1-79级";
            tips2 = "限2-80级";
            tipstitle = "当前等级";
            tipstitle2 = "目标等级";
            // Pass levels 1 to 80 fit in 2 digits, and season levels 1 to 180 below need 3.
            tipslength1 = 2;
            tipslength2 = 2;
        } else if (Objects.equals("sjdj", value2)) {//赛季等级
            tips1 = "限1-179级";
            tips2 = "限2-180级";
            tipstitle = "当前等级";
            tipstitle2 = "目标等级";
            tipslength1 = 3;
            tipslength2 = 3;
        }
        TrurwTwoEditDialog trurwTwoEditDialog = TrurwTwoEditDialog.create(tips1, tips2, tipstitle, tipstitle2, value2, tipslength1, tipslength2)
                .setmChooseListener(new TrurwTwoEditDialog.ChooseClickListener() {
                    @Override
                    public void click(TrurwTwoEditDialog trurwNewEditDialog, int code, String str, String str2, String tag) {
                        if ("txzdj".equals(tag)) {
                            // Each failed check shows a toast and returns without dismissing, so
                            // the user can correct the numbers in place.
                            if (TextUtils.isEmpty(str)) {
                                ToastUtils.showLong("请输入当前等级,限1-79级");
                                return;
                            }
                            int start = Integer.parseInt(str);
                            if (start < 1 || start > 79) {
                                ToastUtils.showLong("请输入当前等级,限1-79级");
                                return;
                            }
                            if (TextUtils.isEmpty(str2)) {
                                ToastUtils.showLong("请输入目标等级,限2-80级");
                                return;
                            }
                            int end = Integer.parseInt(str2);
                            if (end < 2 || end > 80) {
                                ToastUtils.showLong("请输入目标等级,限2-80级");
                                return;
                            }
                            // The target must be strictly above the current level; "10" and "25"
                            // pass and become "10-25级".
                            if (start >= end) {
                                ToastUtils.showLong("目标等级必须大于当前等级");
                                return;
                            }
                            trurwNewEditDialog.dismiss();
                            //判断完成
                            data.setInputStr(str + "-" + str2 + "级");
                            adapter.notifyItemChanged(position);
                        } else if ("sjdj".equals(tag)) {
                            if (TextUtils.isEmpty(str)) {
                                ToastUtils.showLong("请输入当前等级,限1-179级");
                                return;
                            }
                            int start = Integer.parseInt(str);
                            if (start < 1 || start > 179) {
                                ToastUtils.showLong("请输入当前等级,限1-179级");
                                return;
                            }
                            if (TextUtils.isEmpty(str2)) {
                                ToastUtils.showLong("请输入目标等级,限2-180级");
                                return;
                            }
                            int end = Integer.parseInt(str2);
                            if (end < 2 || end > 180) {
                                ToastUtils.showLong("请输入目标等级,限2-180级");
                                return;
                            }
                            if (start >= end) {
                                ToastUtils.showLong("目标等级必须大于当前等级");
                                return;
                            }
                            trurwNewEditDialog.dismiss();
                            //判断完成
                            data.setInputStr(str + "-" + str2 + "级");
                            adapter.notifyItemChanged(position);
                        }
                    }
                });
        // Both level kinds are shown with the same fragment tag; the listener tells them apart
        // through the tag passed to create.
        trurwTwoEditDialog.show(getChildFragmentManager(), "wzry1");
    }

//    1猎场模式，2塔防模式，3等级代练，4账号托管,5武器、插件、秘藏,6段位

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears pending subscriptions only when a disposable was assigned and is not already
        // disposed.
        if (null != compositeDisposable) {
            if (!compositeDisposable.isDisposed()) {
                compositeDisposable.clear();
            }
        }
    }

    /**
     * Receives the finished request on confirm; when null, confirm does nothing.
     */
    private ChooseClickListener mChooseListener;

    public TruLZWLDeltaSelectDialog setmChooseListener(ChooseClickListener mChooseListener) {
        this.mChooseListener = mChooseListener;
        return this;
    }

    /**
     * Callback for the built request; this class always passes 0 as code.
     */
    public interface ChooseClickListener {
        void click(int code, TruDeltaSelectRequstMode data);
    }

}
