/*
 * Builds a bottom dialog for picking a trusteeship order for game id 470: a region, a game type,
 * and task rows that depend on the type, all shown by one adapter over the inherited datalist. The
 * rows are rebuilt in layers. getData adds the zone and type rows, getFollowData replaces
 * everything after index 1 for the chosen type, and getDlmodeFollowData replaces everything after
 * index 2 for the pet mode. A request passed to create restores earlier choices while rows are
 * built, and any type or mode change nulls it so rebuilt rows start empty. Confirm reads the rows
 * by fixed indexes, checks them, packs them into a new request and hands it to the listener.
 */
package io.dcloud.H514D19D6.activity.trusteeship.delta;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.trello.rxlifecycle2.android.FragmentEvent;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.SjzTaskEntity;
import io.dcloud.H514D19D6.activity.trusteeship.dialog.TrurwNewOneEditDialog;
import io.dcloud.H514D19D6.activity.trusteeship.dialog.TrurwTwoEditDialog;
import io.dcloud.H514D19D6.entity.GameTierBean;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.StringUtils;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Layout is bound through the xUtils ContentView annotation, and the annotated fields below are
 * filled by x.view().inject in onCreateView, so they are null before the view is created.
 */
@ContentView(R.layout.tru_delta_sleect_dialog)
public class TruLKWGDeltaSelectDialog extends BaseTrwDeltaSelctDialog implements View.OnClickListener {

    /**
     * Root view returned by the xUtils injection; it is kept so onCreateView can return it.
     */
    private View view;

    @ViewInject(R.id.title)
    TextView title;

    @ViewInject(R.id.recyclerView)
    RecyclerView recyclerView;

    @ViewInject(R.id.tv_confirm)
    TextView tv_confirm;
    /**
     * Built in initview with this dialog passed in; getData gives it the datalist rows, and row
     * edits are shown by notifying it.
     */
    private TruDeltaSelectAdapter adapter;

    /**
     * Receives the finished request on confirm; if it is never set, the confirm button does
     * nothing and the dialog stays open.
     */
    private ChooseClickListener mChooseListener;

    /**
     * Index of the selected game type in the list built by getDlType: 0 等级, 1 宠物, 2 精灵球, 3 日常, 4
     * 材料. itemChildeClick uses it to clear the old selection before marking the new one.
     */
    private int crdltypeindex = 0;//当前游戏类型index
    public CompositeDisposable compositeDisposable;//观察者管理

    /**
     * Callback for the confirmed result; this class always passes btntype 0 together with a
     * non-null request.
     */
    public interface ChooseClickListener {
        void click(int btntype, TruDeltaSelectRequstMode data);
    }

    public TruLKWGDeltaSelectDialog() {
        // No title bar, plus the custom theme, for the dialog window.
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);//设置背景透明
    }

    /***
     * 显示地区数据
     * @param areaZoneList
     * @return
     */
    public TruLKWGDeltaSelectDialog setAreaScreenData(List<GameZoneServerListBean.ZoneListBean> areaZoneList) {
        // Must be called before the view is created, because getData returns without building any
        // rows when this list is null. Returns this so it can be chained after create.
        AreaZoneList = areaZoneList;
        return this;
    }

    /***
     * 创建，参数通过Bundle传入
     * @param data
     * @return
     */
    public static TruLKWGDeltaSelectDialog create(TruDeltaSelectRequstMode data) {
        // The request goes into the arguments rather than a field, and onCreateView reads it back
        // under the same "requstMode" key. A null request is allowed and means nothing is
        // preselected.
        TruLKWGDeltaSelectDialog fragment = new TruLKWGDeltaSelectDialog();

        Bundle args = new Bundle();
        args.putSerializable("requstMode", data);
        fragment.setArguments(args);

        return fragment;
    }


    @Override
    public void onClick(View view) {
        // Any view that uses this listener closes the dialog without calling the choose listener.
        dismiss();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection must run first, because initview uses the injected title and recyclerView.
        view = x.view().inject(this, inflater, container);
        // This id matches the 470 that the row builders pass to getTypeLevelList.
        gameId = "470";
        // getArguments is only set by create, so building the dialog with the bare constructor and
        // showing it would fail here.
        requstMode = (TruDeltaSelectRequstMode) getArguments().getSerializable("requstMode");
        initview();
        return view;
    }


    private void initview() {
        title.setText("托管(洛克王国：世界)");
        // The adapter is attached before getData runs, so the rows built there have a target for
        // setLists.
        adapter = new TruDeltaSelectAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        // Both item callbacks are forwarded to methods of this dialog, which edit datalist and
        // then refresh the adapter.
        adapter.setmOnRvItemClickListener(new TruDeltaSelectAdapter.OnNewRvItemClickListener() {
            @Override
            public void onItemClick(int position, TruDeltaSelectMode data) {
                itemClick(position, data);
            }

            @Override
            public void onItemChildeClick(int mainposi, int childposi, TruDeltaSelectMode maindata, TruDeltaSelectChildeMode childedata) {
                itemChildeClick(mainposi, childposi, maindata, childedata);
            }
        });
        getData();
    }


    /**
     * Only rows titled "代练任务" open an input dialog. Under "等级" it is the level range dialog. Under
     * "宠物" the mode row at index 2 decides: "图鉴" first fetches a server bound, while "特定宠物" and
     * "特定异色" open a single count dialog. The 精灵球 and 日常 task rows share this title but match no
     * branch, so tapping them does nothing here.
     */
    private void itemClick(int position, TruDeltaSelectMode data) {
        if ("代练任务".equals(data.getTitle())) {
            String selectitem = getListSelectitem(1);
            if ("等级".equals(selectitem)) {
                showdjTwoEditDialog("dj", position, data);
            } else if ("宠物".equals(selectitem)) {
                selectitem = super.getListSelectitem(2);
                if ("图鉴".equals(selectitem)) {
                    getSysParamRule(position, data);
                } else if ("特定宠物".equals(selectitem)) {
                    showonedialog("tdcw", position, data);
                } else if ("特定异色".equals(selectitem)) {
                    showonedialog("tdys", position, data);
                }
            }
        }
    }

    /***
     * 内个cb的item点击事件
     * @param mainposi
     * @param childposi
     * @param maindata
     * @param childedata
     */
    private void itemChildeClick(int mainposi, int childposi, TruDeltaSelectMode maindata, TruDeltaSelectChildeMode childedata) {
        // Row 1 is the game type. requstMode is nulled so getFollowData and the builders it calls
        // do not restore selections from the old request. The previous choice is cleared through
        // crdltypeindex before the index moves to the new child.
        if (mainposi == 1) {
            requstMode = null;
            datalist.get(mainposi).getChildeList().get(crdltypeindex).isselect = false;
            childedata.setIsselect(true);
            crdltypeindex = childposi;//游戏类型index,0:等级 1:宠物 2:精灵球 3:日常 4:材料
            getFollowData();
            adapter.notifyDataSetChanged();
        } else if (mainposi == 2 && Objects.equals(getListSelectitem(1), "宠物")) {
            requstMode = null;
            for (TruDeltaSelectChildeMode child : datalist.get(mainposi).getChildeList()) {
                child.isselect = false;
            }
            childedata.setIsselect(true);
            getDlmodeFollowData();
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Full-width, wrap-height window with a 60% dim behind it; y is set to the screen height,
        // and touching outside cancels the dialog.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.x = 0;//这里设置x轴位置
        params.y = getResources().getDisplayMetrics().heightPixels;//这里设置y轴位置
        params.width = WindowManager.LayoutParams.MATCH_PARENT;//设置宽度
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;//设置高度
        params.dimAmount = 0.6f;
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(params);
        getDialog().setCanceledOnTouchOutside(true);
    }

    public void myshow(FragmentManager fragmentManager) {
        // The isVisible check keeps a second show with the "pics" tag from being made while the
        // dialog is already on screen.
        if (!isVisible())
            show(fragmentManager, "pics");
    }


    public void getData() {
        // The type index is restored first, because getDlType reads crdltypeindex to mark the
        // selected type.
        initsavedata();
        if (AreaZoneList == null)
            return;
        // Order matters: the zone must be index 0 and the type index 1, since
        // getListSelectitem(1), getFollowData and getRequstMode all rely on those positions.
        datalist.add(getZoneData());//地区数据
        datalist.add(getDlType());//大类型
        getFollowData();//内容数据
        adapter.setLists(datalist, null);
    }

    /**
     * The names must follow the same order as getDlType. An unknown or null type name falls back
     * to 0 ("等级"), and a null request leaves the current index unchanged.
     */
    private void initsavedata() {
        if (requstMode != null) {
            if (Objects.equals(requstMode.gameTypeName, "等级")) {
                crdltypeindex = 0;
            } else if (Objects.equals(requstMode.gameTypeName, "宠物")) {
                crdltypeindex = 1;
            } else if (Objects.equals(requstMode.gameTypeName, "精灵球")) {
                crdltypeindex = 2;
            } else if (Objects.equals(requstMode.gameTypeName, "日常")) {
                crdltypeindex = 3;
            } else if (Objects.equals(requstMode.gameTypeName, "材料")) {
                crdltypeindex = 4;
            } else {
                crdltypeindex = 0;
            }
        }
    }

    /***
     * 参数的游戏类型数据
     * @return
     */
    private TruDeltaSelectMode getDlType() {
        // Each child is selected only when its position equals crdltypeindex, so exactly one type
        // starts selected.
        TruDeltaSelectMode mode = new TruDeltaSelectMode(2, "游戏类型");
        List<TruDeltaSelectChildeMode> list = new ArrayList<>();
        list.add(new TruDeltaSelectChildeMode("等级", crdltypeindex == 0, ""));
        list.add(new TruDeltaSelectChildeMode("宠物", crdltypeindex == 1, ""));
        list.add(new TruDeltaSelectChildeMode("精灵球", crdltypeindex == 2, ""));
        list.add(new TruDeltaSelectChildeMode("日常", crdltypeindex == 3, ""));
        list.add(new TruDeltaSelectChildeMode("材料", crdltypeindex == 4, ""));
        mode.setChildeList(list);
        return mode;
    }

    /***
     * 游戏类型下额外的数据
     */
    private void getFollowData() {
        // Keeps only the zone and type rows. For example, switching from "宠物" (zone, type, mode,
        // task input, loss = 5 rows) to "材料" removes rows 2 to 4 and then adds one row, leaving 3.
        if (datalist.size() > 2) {
            datalist.subList(2, datalist.size()).clear();//移除游戏类型之后的数据
        }

        String crdmx = getListSelectitem(1);
        if (Objects.equals(crdmx, "等级")) {
            // Under "等级", row 2 is a free-text task input prefilled from the saved request, and
            // row 3 is the task list. getRequstMode reads these two rows as indexes 2 and 3.
            TruDeltaSelectMode mode = new TruDeltaSelectMode(1, "代练任务", "请输入");
            mode.setIsaddtopmargin(true);
            mode.setInputStr(getrwvalue());
            datalist.add(mode);
            datalist.add(getdj());
        } else if (Objects.equals(crdmx, "精灵球")) {
            datalist.add(getjlq());
        } else if (Objects.equals(crdmx, "日常")) {
            datalist.add(getRC());
        } else if (Objects.equals(crdmx, "材料")) {
            datalist.add(getCl());
        } else if (Objects.equals(crdmx, "宠物")) {
            // The mode row must be added before getDlmodeFollowData, which keeps the first three
            // rows and reads the selected mode from index 2.
            datalist.add(getdlmodel());
            getDlmodeFollowData();
        }
    }

    /***
     * 代练模式，宠物下的
     * @return
     */
    private TruDeltaSelectMode getdlmodel() {
        TruDeltaSelectMode mode = new TruDeltaSelectMode(2, "代练模式");
        List<TruDeltaSelectChildeMode> list = new ArrayList<>();
        list.add(new TruDeltaSelectChildeMode("图鉴", false, ""));
        list.add(new TruDeltaSelectChildeMode("特定宠物", false, ""));
        list.add(new TruDeltaSelectChildeMode("特定异色", false, ""));
        list.add(new TruDeltaSelectChildeMode("热门宠物", false, ""));
        //设置选中的
        boolean isfind = false;
        // A mode is restored when the saved rightvalue contains its title. getRequstMode builds
        // that text with "世界图鉴 …", a leading "特定宠物"/"特定异色", or "热门宠物N种". The first match wins
        // because of the break.
        if (requstMode != null) {
            String str1 = "";
            for (int i = 0; i < list.size(); i++) {
                str1 = "" + list.get(i).getTitle();
                if (requstMode.rightvalue.contains(str1)) {
                    list.get(i).setIsselect(true);
                    isfind = true;
                    break;
                }
            }
        }
        // With no saved request or no match, the first mode "图鉴" is selected, so the mode row
        // always has one selection.
        if (isfind == false) {
            list.get(0).setIsselect(true);
        }


        mode.setChildeList(list);
        return mode;
    }

    /****
     * 获取任务的值
     * @return
     */
    String getrwvalue() {
        // For the "等级" type, getRequstMode stores the typed task text at position 0 of taskList,
        // so the first entry is the value restored into the input row. An empty or missing list
        // gives "".
        String value = "";
        if (requstMode != null) {
            List<String> tasklist = requstMode.taskList;
            if (tasklist != null && tasklist.size() > 0) {
                value = tasklist.get(0);
            }
        }
        return value;
    }

    /***
     * 等级下任务的等级
     * @return
     */
    TruDeltaSelectMode getdj() {
        TruDeltaSelectMode mode = new TruDeltaSelectMode(3, "任务类型");
        List<TruDeltaSelectChildeMode> list = new ArrayList<>();
        // A task is preselected only when the saved taskList holds its exact name. Position 0 of
        // that list is the typed range text, which is not expected to equal a level name.
        List<GameTierBean.TierListBean.LevelListBean> mDlTask = getTypeLevelList(470, "等级任务");

        //遍历等级任务
        for (int i = 0; i < mDlTask.size(); i++) {
            if (requstMode != null && requstMode.taskList != null && requstMode.taskList.contains("" + mDlTask.get(i).getLevelName())) {
                list.add(new TruDeltaSelectChildeMode("" + mDlTask.get(i).getLevelName(), true, ""));
            } else {
                list.add(new TruDeltaSelectChildeMode("" + mDlTask.get(i).getLevelName(), false, ""));
            }
        }

        mode.setChildeList(list);
        return mode;
    }

    /**
     * 精灵球数据
     *
     * @return
     */
    private TruDeltaSelectMode getjlq() {
        // Type 6 row whose entries carry count inputs instead of plain child selections;
        // getRequstMode reads them back from datalist index 2.
        TruDeltaSelectMode mode = new TruDeltaSelectMode(6, "代练任务");

        List<SjzTaskEntity> sjzTaskEntityList = new ArrayList<>();


        List<GameTierBean.TierListBean.LevelListBean> mDlTask = getTypeLevelList(470, "精灵");
        Map<String, String> selectMap = new HashMap<>();
        if (requstMode != null && requstMode.taskList != null) {
            for (int i = 0; i < requstMode.taskList.size(); i++) {
                // Saved entries have the form written by getselectitemJLQTask_num, name, a space,
                // then the count with "个". For example "X 500个" maps X to "500个", and entries
                // without a space are skipped.
                String[] arr = requstMode.taskList.get(i).split(" ");
                if (arr.length > 1) {
                    selectMap.put("" + arr[0], "" + arr[1]);
                }
            }
        }

        //遍历精灵任务

        String item1Value;
        for (int i = 0; i < mDlTask.size(); i++) {
            if (selectMap.containsKey("" + mDlTask.get(i).getLevelName())) {
                item1Value = selectMap.get("" + mDlTask.get(i).getLevelName());
                // The suffix is stripped so the input shows only the number, for example "500";
                // the suffix is added again on confirm.
                item1Value = item1Value.replace("个", "");
                // A saved task is rebuilt checked with its old count; the allowed range is 100 to
                // 10000 with the "个" suffix.
                sjzTaskEntityList.add(
                        SjzTaskEntity.build().setType(4)
                                .setHeadTitle("" + mDlTask.get(i).getLevelName())
                                .setType(4)
                                .setInputHead1(mDlTask.get(i).getLevelName() + "数量")
                                .setInputHint1("请输入100-10000")
                                .setIntputValue1(item1Value)
                                .setCheck(true)
                                .setInputMax(10000)
                                .setInputMix(100)
                                .setSuffix("个"));
            } else {
                // Tasks that were not saved get the same range and suffix but are left unchecked
                // and empty.
                sjzTaskEntityList.add(
                        SjzTaskEntity.build().setType(4)
                                .setHeadTitle("" + mDlTask.get(i).getLevelName())
                                .setType(4)
                                .setInputHead1(mDlTask.get(i).getLevelName() + "数量")
                                .setInputHint1("请输入100-10000")
                                .setInputMax(10000)
                                .setInputMix(100).setSuffix("个"));
            }

        }
        mode.setSjzTaskEntities(sjzTaskEntityList);

        return mode;
    }

    /**
     * 日常数据
     *
     * @return
     */
    private TruDeltaSelectMode getRC() {
        // Type 7 row: plain daily tasks are check-only entries, and "日常委托" entries also take a day
        // count; getRequstMode reads it back from datalist index 2.
        TruDeltaSelectMode mode = new TruDeltaSelectMode(7, "代练任务");

        List<SjzTaskEntity> sjzTaskEntityList = new ArrayList<>();


        List<GameTierBean.TierListBean.LevelListBean> mDlTask = getTypeLevelList(470, "日常");
        Map<String, String> selectMap = new HashMap<>();
        if (requstMode != null && requstMode.taskList != null) {
            for (int i = 0; i < requstMode.taskList.size(); i++) {
                // Mirrors getselectitemRCTask_num. Entries containing "日常委托" were saved as "name
                // N天" and are split at the space, while other entries were saved as a bare name
                // and are stored with an empty value just to mark them checked.
                if (requstMode.taskList.get(i).contains("日常委托")) {
                    String[] arr = requstMode.taskList.get(i).split(" ");
                    if (arr.length > 1) {
                        selectMap.put("" + arr[0], "" + arr[1]);
                    }
                } else {
                    //不含
                    selectMap.put("" + requstMode.taskList.get(i), "");
                }
            }
        }

        for (int i = 0; i < mDlTask.size(); i++) {
            // Plain daily tasks are type 2; only their checked state comes from the saved map.
            if (!mDlTask.get(i).getLevelName().contains("日常委托")) {
                sjzTaskEntityList.add(
                        SjzTaskEntity.build()
                                .setHeadTitle("" + mDlTask.get(i).getLevelName())
                                .setType(2)
                                .setSuffix("")
                                .setIntputValue1((mDlTask.get(i).getLevelName()) + "'")
                                .setCheck(selectMap.containsKey("" + mDlTask.get(i).getLevelName())).setInputMax(4).setInputMix(1));
            } else {
                // A saved commission entry keeps its day count with "天" removed, for example "7天"
                // becomes "7", and stays checked. The allowed range is 1 to 99 days.
                if (selectMap.containsKey("" + mDlTask.get(i).getLevelName())) {
                    String item1Value = selectMap.get("" + mDlTask.get(i).getLevelName());
                    item1Value = item1Value.replace("天", "");
                    sjzTaskEntityList.add(
                            SjzTaskEntity.build()
                                    .setHeadTitle(mDlTask.get(i).getLevelName())
                                    .setType(1)
                                    .setInputHint1("请输入").setSuffix("天")
                                    .setIntputShowLine(1)
                                    .setIntputValue1(item1Value)
                                    .setInputHead1("委托天数")
                                    .setCheck(true).setInputMax(99).setInputMix(1));
                } else {
                    sjzTaskEntityList.add(
                            SjzTaskEntity.build()
                                    .setHeadTitle(mDlTask.get(i).getLevelName())
                                    .setType(1)
                                    .setInputHint1("请输入1-99").setSuffix("天")
                                    .setIntputShowLine(1)
                                    .setIntputValue1("")
                                    .setInputHead1("委托天数")
                                    .setCheck(false).setInputMax(99).setInputMix(1));
                }

            }
        }
        mode.setSjzTaskEntities(sjzTaskEntityList);

        return mode;
    }

    /***
     * 材料下任务
     * @return
     */
    private TruDeltaSelectMode getCl() {
        // Same construction as getdj but from the "材料" list, with exact-name matching against the
        // saved taskList; getRequstMode reads it as index 2 through getSelectitemList(2).
        TruDeltaSelectMode mode = new TruDeltaSelectMode(3, "代练任务");
        List<TruDeltaSelectChildeMode> list = new ArrayList<>();
        List<GameTierBean.TierListBean.LevelListBean> mDlTask = getTypeLevelList(470, "材料");
        //遍历材料任务
        for (int i = 0; i < mDlTask.size(); i++) {
            if (requstMode != null && requstMode.taskList != null && requstMode.taskList.contains("" + mDlTask.get(i).getLevelName())) {
                list.add(new TruDeltaSelectChildeMode("" + mDlTask.get(i).getLevelName(), true, ""));
            } else {
                list.add(new TruDeltaSelectChildeMode("" + mDlTask.get(i).getLevelName(), false, ""));
            }
        }

        mode.setChildeList(list);
        return mode;
    }

    /***
     * 代练模式下额外的数据
     */
    private void getDlmodeFollowData() {
        // Keeps the zone, type and mode rows. Every mode then adds two rows, so index 3 is the
        // task row and index 4 is the loss row; getRequstMode reads datalist.get(4) on that basis.
        if (datalist.size() > 3) {
            datalist.subList(3, datalist.size()).clear();//移除代练模式之后的数据
        }

        String dlmodel = getListSelectitem(2);
        if (Objects.equals(dlmodel, "图鉴") || Objects.equals(dlmodel, "特定宠物") || Objects.equals(dlmodel, "特定异色")) {
            // For "图鉴" and the two specific modes, row 3 is a text row filled by the dialogs from
            // itemClick, and it always starts empty.
            TruDeltaSelectMode mode = new TruDeltaSelectMode(1, "代练任务", "请输入");
            mode.setIsaddtopmargin(true);
            datalist.add(mode);

            // The loss row starts selected each time the mode rows are rebuilt.
            mode = new TruDeltaSelectMode(0, "打手包损耗");
            mode.setIsselect(true);
            datalist.add(mode);
        } else if (Objects.equals(dlmodel, "热门宠物")) {
            datalist.add(getrmcw());

            //打手包损耗
            TruDeltaSelectMode mode = new TruDeltaSelectMode(0, "打手包损耗");
            mode.setIsselect(true);
            datalist.add(mode);
        }
    }

    /***
     * 宠物下的热门宠物数据
     * @return
     */
    TruDeltaSelectMode getrmcw() {
        TruDeltaSelectMode mode = new TruDeltaSelectMode(3, "宠物名称");
        List<TruDeltaSelectChildeMode> list = new ArrayList<>();
        boolean isfind;
        List<GameTierBean.TierListBean.LevelListBean> mhotdltask = getTypeLevelList(470, "热门宠物");//热门宠物
        //遍历数据
        for (int i = 0; i < mhotdltask.size(); i++) {
            isfind = false;
            // Matches by substring, not equality, so a saved entry that has extra text around the
            // pet name still marks that pet as selected.
            if (requstMode != null && requstMode.taskList != null) {
                for (int j = 0; j < requstMode.taskList.size(); j++) {
                    if (requstMode.taskList.get(j).contains("" + mhotdltask.get(i).getLevelName())) {
                        isfind = true;
                        break;
                    }
                }
            }
            list.add(new TruDeltaSelectChildeMode("" + mhotdltask.get(i).getLevelName(), isfind, ""));
        }
        mode.setChildeList(list);
        return mode;
    }


    @Event(value = R.id.tv_confirm)
    private void myOnlick(View v) {
        // Bound to tv_confirm through the xUtils Event annotation. The dialog closes only when a
        // listener is set and getRequstMode returns non-null; on a failed check a toast has
        // already been shown and the dialog stays open.
        switch (v.getId()) {
            case R.id.tv_confirm:
                if (mChooseListener != null) {
                    TruDeltaSelectRequstMode data = getRequstMode();
                    if (data != null) {
                        mChooseListener.click(0, data);
                        dismiss();
                    }
                }
                break;
        }
    }


    TruDeltaSelectRequstMode getRequstMode() {
        Log.e("warit", "time:" + System.currentTimeMillis());
        // Any exception while reading the rows is caught and printed, and the partly filled
        // request is still returned. A null result means a check failed and a toast was shown.
        TruDeltaSelectRequstMode data = new TruDeltaSelectRequstMode();
        try {
            data.areaEntity = getSelectZone();
            String crdmx = getListSelectitem(1);//大类型
            data.gameName = "王者荣耀";
            data.gameId = gameId;
            data.gameTypeName = crdmx;
            List<String> selectList;
            //大类型是等级
            if (Objects.equals(crdmx, "等级")) {
                String taskname = getListSelectitem(2);//任务名称
                if (StringUtils.isEmpty(taskname)) {
                    ToastUtils.showLong("请输入代练任务");
                    return null;
                }
                // The typed text is put first, so the count includes it. For example "12-30级" plus
                // two picked tasks A and B gives ["12-30级", "A", "B"] and "已选择3个任务".
                selectList = getSelectitemList(3);
                selectList.add(0, taskname);
                data.taskList = selectList;
                data.rightvalue = "已选择" + selectList.size() + "个任务";
            } else if (Objects.equals(crdmx, "精灵球")) {
                // Row 2 is the getjlq row here; each checked entry becomes "name count个".
                ArrayList<String> listNew = getselectitemJLQTask_num(datalist.get(2).getSjzTaskEntities());
                if (listNew.size() > 0) {
                } else {
                    ToastUtils.showLong("至少要选择一个代练任务");
                    return null;
                }
                data.taskList = listNew;
                data.rightvalue = "已选择" + listNew.size() + "个任务";
            } else if (Objects.equals(crdmx, "日常")) {
                // Row 2 is the getRC row; checked commission entries carry "N天", other checked
                // tasks are bare names.
                ArrayList<String> listNew = getselectitemRCTask_num(datalist.get(2).getSjzTaskEntities());
                if (listNew.size() > 0) {
                } else {
                    ToastUtils.showLong("至少要选择一个代练任务");
                    return null;
                }
                data.taskList = listNew;
                data.rightvalue = "已选择" + listNew.size() + "个任务";
            } else if (Objects.equals(crdmx, "材料")) {
                selectList = getSelectitemList(2);
                if (selectList.size() > 0) {
                } else {
                    ToastUtils.showLong("至少要选择一个代练任务");
                    return null;
                }
                data.taskList = selectList;
                data.rightvalue = "已选择" + selectList.size() + "个任务";
            } else if (Objects.equals(crdmx, "宠物")) {//宠物
                // The mode decides the output. For "图鉴" and the two specific modes, the input and
                // the loss choice go into rightvalue, while "热门宠物" fills taskList and ishuhangda.
                String dlmode = getListSelectitem(2);//代练模式
                String jsqt = "";//接单后沟通
                String dslhm = "";//打手包损耗
                if ("图鉴".equals(dlmode)) {
                    String item3 = getListSelectitem(3);
                    if (StringUtils.isEmpty(item3)) {
                        ToastUtils.showLong("请输入代练任务");
                        return null;
                    }

                    // Index 4 is the loss row added by getDlmodeFollowData. For example input
                    // "20-350" with the loss row selected gives "世界图鉴 20-350 打手包损耗".
                    if (datalist.get(4).isselect) {
                        dslhm = " 打手包损耗";
                    }
                    data.rightvalue = "世界图鉴 " + item3 + dslhm;
                } else if ("特定宠物".equals(dlmode) || "特定异色".equals(dlmode)) {
                    String item3 = getListSelectitem(3);
                    if (StringUtils.isEmpty(item3)) {
                        ToastUtils.showLong("请输入代练任务");
                        return null;
                    }

                    if (datalist.get(4).isselect) {
                        dslhm = " 打手包损耗";
                    }
                    jsqt = " 接单后沟通";
                    // For example "特定宠物" with "3只" and the loss row selected gives "特定宠物3只 打手包损耗
                    // 接单后沟通". getdlmodel later finds the mode again by this leading title.
                    data.rightvalue = dlmode + item3 + dslhm + jsqt;

                } else if ("热门宠物".equals(dlmode)) {
                    selectList = getSelectitemList(3, "1只");
                    if (selectList.size() <= 0) {
                        ToastUtils.showLong("至少要选择一个宠物名称");
                        return null;
                    }

                    data.taskList = selectList;
                    // For example two selected pets give "热门宠物2种", the text that getdlmodel later
                    // matches to restore "热门宠物".
                    data.rightvalue = "热门宠物" + selectList.size() + "种";
                    data.ishuhangda = datalist.get(4).isselect;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return data;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared only when a CompositeDisposable has been set and is not yet disposed.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
    }

    /***
     * 弹出二个输入对话框
     */
    private void showdjTwoEditDialog(String tdbs, int position, TruDeltaSelectMode data) {
        String msg1, msg2, hind1, hind2;
        int inputmax = 0;//最大输入长度
        int inputmin = 0;
        // Only "dj" is passed by itemClick. Any other tag gets blank labels and the 5 and 4 values
        // passed on to create.
        if (Objects.equals("dj", tdbs)) {
            msg1 = "当前等级";
            msg2 = "目标等级";
            hind1 = "请输入当前等级，限1-59级";
            hind2 = "请输入目标等级，限2-60级";
            inputmax = 2;
            inputmin = 2;
        } else {
            msg1 = "";
            msg2 = "";
            hind1 = "";
            hind2 = "";
            inputmax = 5;
            inputmin = 4;
        }
        TrurwTwoEditDialog twoEditDialog = TrurwTwoEditDialog.create(hind1, hind2, msg1, msg2, tdbs, inputmax, inputmin);
        twoEditDialog.setmChooseListener(new TrurwTwoEditDialog.ChooseClickListener() {
            @Override
            public void click(TrurwTwoEditDialog dialog, int btntype, String msg1, String msg2, String typestr) {
                int value1 = 0, value2;
                // The callback checks the tag it receives. For "dj" it requires a current level of
                // 1 to 59, a target of 2 to 60, and a target above the current level. For example
                // "12" and "30" store "12-30级" and refresh only that row. While a check fails, the
                // input dialog stays open.
                if ("dj".equals(typestr)) {
                    if (TextUtils.isEmpty(msg1)) {
                        ToastUtils.showLong("请输入当前等级，限1-59级");
                        return;
                    }
                    value1 = Integer.parseInt(msg1);
                    if (value1 < 1 || value1 > 59) {
                        ToastUtils.showLong("请输入当前等级，限1-59级");
                        return;
                    }

                    if (TextUtils.isEmpty(msg2)) {
                        ToastUtils.showLong("请输入目标等级，限2-60级");
                        return;
                    }
                    value2 = Integer.parseInt(msg2);
                    if (value2 < 2 || value2 > 60) {
                        ToastUtils.showLong("请输入目标等级，限2-60级");
                        return;
                    }

                    if (value1 >= value2) {
                        ToastUtils.showLong("目标等级必须大于当前等级");
                        return;
                    }

                    dialog.dismiss();
                    data.setInputStr(msg1 + "-" + msg2 + "级");
                    adapter.notifyItemChanged(position);
                } else if ("tj".equals(typestr)) {
                    if (TextUtils.isEmpty(msg1)) {
                        ToastUtils.showLong("请输入当前数量，限0-999");
                        return;
                    }
                    value1 = Integer.parseInt(msg1);
                    if (value1 < 0 || value1 > 999) {
                        ToastUtils.showLong("请输入当前数量，限0-999");
                        return;
                    }

                    if (TextUtils.isEmpty(msg2)) {
                        ToastUtils.showLong("请输入目标数量，限2-1000");
                        return;
                    }
                    value2 = Integer.parseInt(msg2);
                    if (value2 < 2 || value2 > 1000) {
                        ToastUtils.showLong("请输入目标数量，限2-1000");
                        return;
                    }

                    if (value1 >= value2) {
                        ToastUtils.showLong("目标数量必须大于当前数量");
                        return;
                    }

                    dialog.dismiss();
                    data.setInputStr(msg1 + "-" + msg2);
                    adapter.notifyItemChanged(position);
                }
            }
        });
        twoEditDialog.show(getChildFragmentManager(), "wzry1");
    }


    /***
     * 显示一个输入数量的dialog
     */
    public void showonedialog(String typestr, int position, TruDeltaSelectMode data) {
        int inputmaxvalue, inputminvalue, typebs;
        String inputmaxhintmsg, titlemsg;

        // "tdcw" and "tdys" differ only in the title and share a 1 to 10 limit. Any other tag gets
        // type 3 and zero limits, and its result is ignored by the callback.
        if (Objects.equals("tdcw", typestr)) {
            titlemsg = "宠物数量";
            typebs = 2;
            inputmaxvalue = 10;
            inputminvalue = 1;
            inputmaxhintmsg = "请输入1-10";
        } else if (Objects.equals("tdys", typestr)) {
            titlemsg = "异色数量";
            typebs = 2;
            inputmaxvalue = 10;
            inputminvalue = 1;
            inputmaxhintmsg = "请输入1-10";
        } else {
            titlemsg = "";
            typebs = 3;
            inputmaxvalue = 0;
            inputminvalue = 0;
            inputmaxhintmsg = "";
        }
        TrurwNewOneEditDialog editDialog = TrurwNewOneEditDialog.create(titlemsg, 0, typebs, typestr, inputmaxhintmsg)
                .setinputMinvalue(inputminvalue)
                .setInputMaxvalue(inputmaxvalue)
                .setdatacp("")
                .setinputMaxhindmsg(inputmaxhintmsg)
                .setmChooseListener(new TrurwNewOneEditDialog.ChooseClickListener() {
                    @Override
                    public void click(DialogFragment dialog, int btntype, String data1, String data2, String typestr) {
                        // The count is stored with "只", for example "3" becomes "3只", which
                        // getRequstMode then puts into rightvalue.
                        if ("tdcw".equals(typestr) || "tdys".equals(typestr)) {
                            data.setInputStr(data1 + "只");
                            adapter.notifyItemChanged(position);
                            dialog.dismiss();
                        }
                    }
                });
        editDialog.show(getChildFragmentManager(), typestr);
    }

    /***
     * 获取系统参数1241，作为图鉴目标数量的上限
     * @param position
     * @param data
     */
    private void getSysParamRule(int position, TruDeltaSelectMode data) {
        // A loading indicator is shown before the request and dismissed on both result and error.
        // The subscription is bound to the fragment DESTROY event, so no result arrives after the
        // dialog is destroyed.
        Util.showDialog(getChildFragmentManager());
        Observable.getInstance().GetSysParam("1241")
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String result) {
                        Util.dismissLoading();
                        // An empty result only removes the loading indicator and no dialog opens.
                        // The "Value" field becomes the upper bound for the range dialog, and a
                        // JSON error is printed and likewise opens nothing.
                        if (!TextUtils.isEmpty(result)) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                String Value = jsonObject.getString("Value");
                                showDFTwoEditDialog(position, data, Integer.parseInt(Value));
                            } catch (JSONException e) {
                                e.printStackTrace();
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


    /***
     * 弹出图鉴二个输入对话框
     */
    private void showDFTwoEditDialog(int position, TruDeltaSelectMode data, int worlds) {
        String msg1, msg2, hind1, hind2;
        msg1 = "当前数量";
        msg2 = "目标数量";
        // worlds is the fetched upper bound. For example with 350 the current count may be 0 to
        // 349 and the target 1 to 350, and both inputs get a length of 3, the digit count of 350.
        hind1 = "请输入当前数量,限0-" + (worlds - 1);
        hind2 = "请输入目标数量，限1-" + worlds;

        TrurwTwoEditDialog twoEditDialog = TrurwTwoEditDialog.create(hind1, hind2, msg1, msg2, "wzry1", ("" + worlds).length(), ("" + worlds).length());
        twoEditDialog.setmChooseListener(new TrurwTwoEditDialog.ChooseClickListener() {
            @Override
            public void click(TrurwTwoEditDialog dialog, int btntype, String msg1, String msg2, String typestr) {
                int value1 = 0, value2 = 0;

                // Each failed check shows a toast and keeps the dialog open. For example "20" and
                // "350" pass and store "20-350" in the row.
                if (TextUtils.isEmpty(msg1)) {
                    ToastUtils.showLong("请输入当前数量,限0-" + (worlds - 1));
                    return;
                }
                value1 = Integer.parseInt(msg1);
                if (value1 < 0 || value1 > (worlds - 1)) {
                    ToastUtils.showLong("请输入当前数量,限0-" + (worlds - 1));
                    return;
                }

                if (TextUtils.isEmpty(msg2)) {
                    ToastUtils.showLong("请输入目标数量，限1-" + worlds);
                    return;
                }
                value2 = Integer.parseInt(msg2);
                if (value2 < 1 || value2 > worlds) {
                    ToastUtils.showLong("请输入目标数量，限1-" + worlds);
                    return;
                }

                if (value1 >= value2) {
                    ToastUtils.showLong("目标数量必须大于当前数量");
                    return;
                }

                dialog.dismiss();
                data.setInputStr(msg1 + "-" + msg2);
                adapter.notifyItemChanged(position);
            }
        });
        twoEditDialog.show(getChildFragmentManager(), "wzry1");
    }


    /**
     * The parameter shadows the datalist field, so only the given entities are walked. Each
     * checked entry becomes title, a space, value and suffix, for example "X 500个", which is the
     * form getjlq splits to restore the counts.
     */
    private ArrayList<String> getselectitemJLQTask_num(List<SjzTaskEntity> datalist) {
        SjzTaskEntity item;
        ArrayList<String> listNew = new ArrayList<>();
        for (int i = 0; i < datalist.size(); i++) {
            item = datalist.get(i);
            if (datalist.get(i).isCheck()) {
                listNew.add(item.getHeadTitle() + " " + item.getIntputValue1() + item.getSuffix());
            }
        }
        return listNew;
    }

    /**
     * Checked "日常委托" entries become "name N天", and other checked tasks become the bare title.
     * getRC relies on this difference when it splits the saved entries.
     */
    private ArrayList<String> getselectitemRCTask_num(List<SjzTaskEntity> datalist) {
        SjzTaskEntity item;
        ArrayList<String> listNew = new ArrayList<>();
        for (int i = 0; i < datalist.size(); i++) {
            item = datalist.get(i);
            if (datalist.get(i).isCheck()) {
                String item1Name = item.getHeadTitle();
                if (item1Name.contains("日常委托")) {
                    listNew.add(item1Name + " " + item.getIntputValue1() + item.getSuffix());
                } else
                    listNew.add(item1Name);
            }
        }
        return listNew;
    }


    /**
     * Returns this so it can be chained after create and setAreaScreenData; it must be set before
     * confirm, or confirm does nothing.
     */
    public TruLKWGDeltaSelectDialog setmChooseListener(ChooseClickListener mListener) {
        mChooseListener = mListener;
        return this;
    }
}
