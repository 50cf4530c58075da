/*
 * Collects the settings of a task order as a vertical list of rows (ItemTypeEntity) and, once
 * every required row is filled, asks TaskHintPs to show a suggested price. TaskInfoManager
 * (taskInfo) holds all shared selection state, including clickBean, the row being edited, and
 * builds the row list that the adapter shows. A tap goes through etClickListener to childRvClick
 * for inline option lists or itemClick for pickers and dialogs. A result is written back through
 * upCurrentItem or a game-specific branch, then nextClick hands off to processNextItem, whose
 * retrievalAllRv scan finds the first incomplete row and reopens its chooser, which gives a guided
 * fill-in chain. The screen also switches between two order tabs (typeOrder 1 and 2) and keeps a
 * horizontal strip of hot games whose selected index lives in hotGameState.
 */
package io.dcloud.H514D19D6.activity.release;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.release.adapter.SelectinfomationAdapter;
import io.dcloud.H514D19D6.activity.release.entity.ItemTypeEntity;
import io.dcloud.H514D19D6.activity.release.presenters.RelsDBUtils;
import io.dcloud.H514D19D6.activity.release.presenters.TaskHintPs;
import io.dcloud.H514D19D6.activity.release.presenters.TaskInfoManager;
import io.dcloud.H514D19D6.activity.release.releasepopup.AreaPopup;
import io.dcloud.H514D19D6.activity.release.releasepopup.ComGameScreenDialog;
import io.dcloud.H514D19D6.activity.release.releasepopup.ComTaskPop;
import io.dcloud.H514D19D6.activity.release.releasepopup.EditValuePop;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.AreaEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.ItemEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.SjzTaskEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.YsTaskEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.NewYsChildTaskPop;
import io.dcloud.H514D19D6.activity.release.releasepopup.SjzEditValuePop;
import io.dcloud.H514D19D6.activity.release.releasepopup.YsTaskPop;
import io.dcloud.H514D19D6.activity.release.releasepopup.adapter.HotGameListAdapter;
import io.dcloud.H514D19D6.activity.trusteeship.dialog.TrurwOneEditDialog;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.GameTierBean;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.DebounceUtils;
import io.dcloud.H514D19D6.utils.Fastclick;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.UAParms;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.newdialog.ConfirmationDialog;
import io.dcloud.H514D19D6.view.newdialog.CutProCheckDialog;
import io.dcloud.H514D19D6.view.newdialog.GradeCheckDialog;
import io.dcloud.H514D19D6.view.newdialog.ImgHintDialog;
import io.dcloud.H514D19D6.view.newdialog.entity.CutProModel;
import io.dcloud.H514D19D6.view.newdialog.entity.GradeIntentModel;
import io.dcloud.H514D19D6.view.newdialog.entity.MachGradeModel;
import io.dcloud.H514D19D6.view.newdialog.presenters.GradeCheckPresenters;
import io.dcloud.H514D19D6.view.newdialog.presenters.PayForPresenters;
import io.dcloud.H514D19D6.wight.CenterLayoutManager;
import io.dcloud.H514D19D6.wight.ColorFontTextView;
import io.dcloud.H514D19D6.wight.HorizontalScrollBarDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * @describe：建议价
 */
@ContentView(R.layout.ac_sug_price)
public class SugPriceActivity extends BaseActivity {
    /**
     * Index from the adapter for the most recent row tap, recorded by etClickListener; stays -1
     * until the first tap.
     */
    private int clickPos = -1;
    /**
     * Screen width in pixels, measured once on the first window focus; until then it is 0, so the
     * tab indicator in changeTabForView slides by only 25 pixels.
     */
    private int displayW = 0;
    /**
     * Holds every selection made on this screen plus clickBean; built in initView with this
     * activity, and read and written by nearly every method below.
     */
    public TaskInfoManager taskInfo;
    /**
     * Row that was tapped last in the "行动计划" branch of the two task listeners; showCutProDialog
     * and handlerStarGradeCheck write their results into it.
     */
    public ItemTypeEntity itemTypeEntity;
    /**
     * Task entry paired with itemTypeEntity and click394_pos, so a later dialog callback can
     * update the exact entry that opened it.
     */
    public SjzTaskEntity sjzTaskEntity;
    /**
     * Rows the adapter displays. refreshData, the showEditPop callback and handlerStarGradeCheck
     * replace it, so indexes taken before a replacement must not be reused afterwards.
     */
    public List<ItemTypeEntity> list;
    @ViewInject(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Row adapter; initView creates it, so initView must run before setListener registers
     * listeners on it.
     */
    public SelectinfomationAdapter adapter;
    /**
     * Kept so the start-grade dialog instance stays reachable after showCutGradeDialog returns.
     */
    private GradeCheckDialog starGradeDialog;
    private GradeCheckDialog endGradeDialog;
    private HotGameListAdapter hotGameListAdapter;
    /**
     * Current single-column picker; its own click callback checks it to dismiss it before the
     * choice is applied.
     */
    private ComTaskPop comTaskPop;
    private AreaPopup areaPopup;
    private CutProCheckDialog cutProCheckDialog;
    @ViewInject(R.id.ll_time)
    public RelativeLayout ll_time;
    @ViewInject(R.id.ll_price)
    public LinearLayout ll_price;
    @ViewInject(R.id.proposal_price)
    public TextView proposal_price;
    @ViewInject(R.id.estimate_time)
    public TextView estimate_time;
    @ViewInject(R.id.recy_game)
    public RecyclerView recy_game;
    @ViewInject(R.id.img_tab)
    public ImageView img_tab;
    @ViewInject(R.id.tv_hint)
    public TextView tv_hint;
    @ViewInject(R.id.tv_confirm)
    public TextView tv_confirm;
    @ViewInject(R.id.item)
    RelativeLayout item;
    /**
     * Shows or hides the suggested price. setRecommendPrice(null,-1) is called throughout to blank
     * the price whenever a required row is found empty.
     */
    public TaskHintPs sugHintPrs;
    @ViewInject(R.id.txt_tab_dai)
    TextView txt_tab_dai;
    @ViewInject(R.id.txt_tab_pei)
    TextView txt_tab_pei;

    @ViewInject(R.id.iv_task_bgtop)
    ImageView iv_task_bgtop;
    @ViewInject(R.id.rl_top)
    RelativeLayout rl_top;
    @ViewInject(R.id.rl_more_game)
    public RelativeLayout rl_more_game;
    @ViewInject(R.id.iv_change_tab)
    ImageView iv_change_tab;
    @ViewInject(R.id.rl_tab)
    public RelativeLayout rl_tab;
    @ViewInject(R.id.top_rounded)
    public View top_rounded;
    @ViewInject(R.id.red_txt_hint)
    public ColorFontTextView red_txt_hint;
    @ViewInject(R.id.tv_price_hint)
    public TextView tv_price_hint;
    @ViewInject(R.id.tv_alone_hint)
    public TextView tv_alone_hint;
    @ViewInject(R.id.rl_txt_hint)
    public RelativeLayout rl_txt_hint;
    @ViewInject(R.id.line)
    public View line;
    /**
     * Passed to smoothScrollToPosition when a hot game is tapped; created in initHotGameList.
     */
    public RecyclerView.State recyState;
    /**
     * Hot game strip contents. Positions in it must match hotGameState and the adapter given in
     * initHotGameList, because setFristHotGame edits it in place and only notifies the adapter.
     */
    public List<GameZoneServerListBean> hotGameList;
    /**
     * Horizontal layout manager of the hot game strip; initHotGameList and setFristHotGame use it
     * to scroll to the selected index.
     */
    public CenterLayoutManager centerLayoutManager;
    @ViewInject(R.id.ll_line_merchant_dai)
    public LinearLayout ll_line_merchant_dai;
    @ViewInject(R.id.ll_line_merchant_pei)
    public LinearLayout ll_line_merchant_pei;
    /**
     * Last task selection returned by YsTaskPop, replaced as a whole on each confirm.
     */
    public List<YsTaskEntity> yslist = new ArrayList<>();
    /**
     * Callback for the single-input dialog from showTrurwOneEditDialog: it writes the typed value
     * into the current row and continues the fill-in chain. The dialog is dismissed only when the
     * returned outId equals "syrzsm", the id given to that dialog.
     */
    TrurwOneEditDialog.ChooseClickListener oneInputclick = new TrurwOneEditDialog.ChooseClickListener() {
        @Override
        public void click(DialogFragment dialog, int status, String value, String outId) {
            upCurrentItem(value);
            nextClick(taskInfo.clickBean);
            if (outId.equals("syrzsm")) {
                dialog.dismiss();
            }
        }
    };

    /**
     * Rebuilds the rows for the current game and tab while keeping taskInfo.rpTitleEntity. It
     * deletes the cached special data for this game, tab and saveType, empties and redraws the old
     * list, swaps in taskInfo.getDatas(), hides the hint, then scans with retrievalAllRv. The
     * scan's index is ignored, so no chooser opens automatically here.
     */
    public void repeatTitleRefreshData() {
        RelsDBUtils.getInstance().deleteSpecialTreatmentData(taskInfo.GameID, taskInfo.typeOrder, taskInfo.resetdataspts.saveType);
        list.clear();
        adapter.notifyDataSetChanged();
        list = taskInfo.getDatas();
        adapter.setLists(list, null);
        adapter.notifyDataSetChanged();
        sugHintPrs.hideView();
        retrievalAllRv();
    }

    /**
     * Same rebuild as repeatTitleRefreshData, but it also clears taskInfo.rpTitleEntity before
     * taskInfo.getDatas() runs, so the new rows are built without it. Many selection branches call
     * this when their choice changes which rows exist.
     */
    public void refreshData() {
        RelsDBUtils.getInstance().deleteSpecialTreatmentData(taskInfo.GameID, taskInfo.typeOrder, taskInfo.resetdataspts.saveType);
        taskInfo.rpTitleEntity = null;
        list.clear();
        adapter.notifyDataSetChanged();
        list = taskInfo.getDatas();
        adapter.setLists(list, null);
        adapter.notifyDataSetChanged();
        sugHintPrs.hideView();
        retrievalAllRv();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Needed for the "finish_SugPriceActivity" subscriber; onDestroy removes this
        // registration.
        EventBus.getDefault().register(this);
        ImmersionBar.with(this).removeSupportAllView().init();
        list = new ArrayList<>();
        taskInfo = new TaskInfoManager(this);
        sugHintPrs = new TaskHintPs(this);
        adapter = new SelectinfomationAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        UserAction(UAParms.Menu_Order_Process, UAParms.Action_Order_Process1);
    }

    @Override
    protected void setListener() {
        tv_confirm.setOnClickListener(onMultiClickListener);
        adapter.addItemClickListener(etClickListener);
        adapter.setSjzItemClickListener(sjzItemClickListener);
        adapter.setSjzEditNumsClickListener(sjzEditListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the dark status bar font is set again after returning from
        // another screen.
        ImmersionBar.with(this).reset().statusBarDarkFont(true).init();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Loading starts here; taskInfo decides which page variant to build and then fills this
        // activity through its public methods.
        taskInfo.distinguishPage();
    }

    @Event(value = {R.id.ll_left, R.id.txt_tab_dai, R.id.txt_tab_pei, R.id.rl_more_game})
    private void mOnlick(View view) {
        if (view.getId() == R.id.ll_left) {
            onBackPressed();
        } else if (view.getId() == R.id.txt_tab_dai) {
            changeTabForDatas(1);
        } else if (view.getId() == R.id.txt_tab_pei) {
            changeTabForDatas(2);
        } else if (view.getId() == R.id.rl_more_game) {
            if (Fastclick.isFastClick()) {
                showGamePop();
            }
        }
    }

    /**
     * Switches the order tab: i is saved as typeOrder and under "task_chek_order_type". The game
     * id is then read from a separate preference per tab, default 107. For example, i = 2 with
     * nothing saved reads "task_chek_gameid_for_pei" and gets 107. The area and parameters are
     * reset, refrshHot is raised, and the zone and server list is reloaded so the page rebuilds
     * for that game.
     */
    public void changeTabForDatas(int i) {
        taskInfo.typeOrder = i;
        SPHelper.putDefaultInt(MyApplication.getContext(), "task_chek_order_type", i);
        taskInfo.GameID = SPHelper.getDefaultInt(this, taskInfo.typeOrder == 1 ? "task_chek_gameid" : "task_chek_gameid_for_pei", 107);
        taskInfo.clearArea();
        taskInfo.resetParms();
        taskInfo.refrshHot = true;
        taskInfo.GetZoneSerlist(2);

    }

    /**
     * 设置顶部背景图
     */
    public void setBgTop(int id) {
        // Sets the image shown behind the top area; changeTabForView picks the resource.
        iv_task_bgtop.setImageResource(id);

    }

    /**
     * 标签背景设置
     */
    public void setBgTab(Drawable drawable) {
        // Sets the background of the tab indicator image.
        img_tab.setBackground(drawable);
    }

    /**
     * 顶部背景控件设置高度
     */
    public void setBgTopHight(int hight) {
        // hight is given in the AutoSize mm unit and converted to pixels; the top area is made
        // full width.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, AutoSizeUtils.mm2px(this, hight));
        rl_top.setLayoutParams(layoutParams);
    }

    /**
     * Selected tab, 1 or 2, starting at 1. Because the indicator moves with a relative
     * translationXBy, changeTabForView must skip a call for the tab that is already selected, or
     * the indicator would drift.
     */
    public int tabCheckPos = 1;

    public void changeTabForView(int pos) {
        // Returns when pos is already selected, so every animation alternates direction and the
        // indicator ends where it started after two switches.
        if (tabCheckPos == pos) return;
        tabCheckPos = pos;
        // The selected tab's text is 34 in the mm unit and the other tab's text is 32.
        int scaleDai = tabCheckPos == 1 ? 34 : 32;
        int scalePei = tabCheckPos == 1 ? 32 : 34;
        int bgRes = pos == 1 ? R.mipmap.bg_task_top_dai : R.mipmap.bg_task_top_pei;

        // PAGE_VERSION 101, 102 and 103 replace the per-tab background with a fixed one.
        if (this.taskInfo.PAGE_VERSION == 101) bgRes = R.mipmap.bg_merchant_2;
        else if (this.taskInfo.PAGE_VERSION == 102 || this.taskInfo.PAGE_VERSION == 103)
            bgRes = R.mipmap.bg_release_merchant_high;
        // Slide distance. Integer half of the width plus 25, made negative; with displayW 1080 it
        // is -(540 + 25) = -565, so selecting tab 1 moves the indicator 565 pixels left and
        // selecting tab 2 moves it 565 pixels right.
        float textWidth = -(displayW / 2 + 25);
        int checkcolor = Color.parseColor("#222222");
        int uncheckcolor = Color.parseColor("#44484B");

        setBgTop(bgRes);
        if (pos == 1) {
            txt_tab_dai.setTextSize(TypedValue.COMPLEX_UNIT_MM, scaleDai);
            txt_tab_pei.setTextSize(TypedValue.COMPLEX_UNIT_MM, scalePei);

            txt_tab_dai.setTextColor(checkcolor);
            txt_tab_pei.setTextColor(uncheckcolor);

            rl_more_game.setVisibility(View.VISIBLE);
            iv_change_tab.animate()
                    .setInterpolator(new DecelerateInterpolator())
                    .setDuration(500)
                    .translationXBy(textWidth)
                    .start();
        } else {
            txt_tab_pei.setTextColor(checkcolor);
            txt_tab_dai.setTextColor(uncheckcolor);

            txt_tab_pei.setTextSize(TypedValue.COMPLEX_UNIT_MM, scalePei);
            txt_tab_dai.setTextSize(TypedValue.COMPLEX_UNIT_MM, scaleDai);
            // On tab 2 the "more games" entry is hidden only for PAGE_VERSION 101.
            rl_more_game.setVisibility(this.taskInfo.PAGE_VERSION == 101 ? View.GONE : View.VISIBLE);

            iv_change_tab.animate()
                    .setInterpolator(new DecelerateInterpolator())
                    .setDuration(500)
                    .translationXBy(-textWidth)
                    .start();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK, whatever the requestCode, closes this screen as well.
        if (resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    @Subscriber(tag = "finish_SugPriceActivity")
    private void close(boolean info) {
        setResult(17);
        finish();
    }


    /**
     * 获取订单类型
     */
    private ItemTypeEntity getOrderTypeItem() {
        if (list == null || list.isEmpty()) return null;
        for (ItemTypeEntity itemTypeEntity : list) {
            if (itemTypeEntity.getItemType() == 3) {
                return itemTypeEntity;
            }
        }
        return null;
    }


    /**
     * The confirm button hands the whole collected state to taskInfo.toReleaseAc;
     * OnMultiClickListener filters repeated taps.
     */
    private final OnMultiClickListener onMultiClickListener = new OnMultiClickListener() {
        @Override
        public void onMultiClick(View view) {
            taskInfo.toReleaseAc();
        }
    };

    /**
     * RecycleView 1项的子项点击
     *
     * @param item     1项内容
     * @param position 子项角标
     */
    private void childRvClick(ItemTypeEntity item, int position) {
        taskInfo.clickBean = item;
        if (item.isMultipleChoice()) { //多选
            List<String> listcheck = item.getListValue();
            String value = item.getContentList().get(position);
            // Toggle on tap: with ["A"] selected, tapping "A" gives [] and tapping "B" gives ["A",
            // "B"].
            if (listcheck.contains(value)) {
                listcheck.remove(value);
            } else {
                listcheck.add(value);
            }
            if (item.getItemType() == 56) {
                if (taskInfo.GameID == 394) {
                    // For game 394 the tap is also mirrored into sjzTaskCheckValues. The identity
                    // check skips the mirror when the row's list is that same object, because a
                    // second toggle on it would undo the tap.
                    if (listcheck != taskInfo.sjzTaskCheckValues) {
                        if (!taskInfo.sjzTaskCheckValues.contains(value))
                            taskInfo.sjzTaskCheckValues.add(value);
                        else taskInfo.sjzTaskCheckValues.remove(value);
                    }
                } else if (taskInfo.GameID == 424) {
                    // Games 424 and 470 keep a separate mirror list per top title; titles not
                    // listed here are kept only in the row.
                    if (item.getTopTitle().equals("代练任务")) {
                        if (!taskInfo.rcTasks_424.contains(value)) taskInfo.rcTasks_424.add(value);
                        else taskInfo.rcTasks_424.remove(value);
                    }
                } else if (taskInfo.GameID == 470) {
                    if (item.getTopTitle().equals("宠物名称")) {
                        if (!taskInfo.cwNames_470.contains(value)) taskInfo.cwNames_470.add(value);
                        else taskInfo.cwNames_470.remove(value);
                    } else if (item.getTopTitle().equals("代练任务")) {
                        if (!taskInfo.clTasks_470.contains(value)) taskInfo.clTasks_470.add(value);
                        else taskInfo.clTasks_470.remove(value);
                    } else if (item.getTopTitle().equals("附加任务")) {
                        if (!taskInfo.fjTasks_470.contains(value)) taskInfo.fjTasks_470.add(value);
                        else taskInfo.fjTasks_470.remove(value);
                    }
                }
            }
            // Stores the toggled list on the row. upCurrentItem then redraws it and, for type 56
            // rows titled "任务类型", replaces the list with sjzTaskCheckValues.
            taskInfo.clickBean.setListValue(listcheck);
            upCurrentItem(taskInfo.clickBean.getValue());
            nextClick(taskInfo.clickBean);
            // "附加任务" rows are skipped by the scan, and nextClick does not scan when a multi-choice
            // list becomes empty. The extra scan makes the price state recalculate even after the
            // last option is removed.
            if (item.getTopTitle().equals("附加任务")) {
                retrievalAllRv();
            }
            return;
        }

        // Cancellable single choice: tapping the current value clears it to "". This branch has no
        // return, so the shared tail at the end saves and continues.
        if (item.isCancellable()) { //单选可取消
            String value = item.getContentList().get(position);
            if (item.getValue().equals(value)) {
                taskInfo.clickBean.setValue("");
            } else {
                taskInfo.clickBean.setValue(value);
            }
        } else {  //单选不可取消
            // Type 555 ignores the tapped position and reapplies the row's stored value and zone
            // server id, copying both into taskInfo before continuing.
            if (item.getItemType() == 555) {  //区服特殊处理
                taskInfo.areaValue = item.getValue();
                taskInfo.zoneServerID = item.getZoneServerID();
                taskInfo.clickBean.setValue(item.getValue());
                taskInfo.clickBean.setZoneServerID(item.getZoneServerID());
                upCurrentItem(item.getValue());
                nextClick(taskInfo.clickBean);
                return;
            }

            // Type 3838 opens the number input; the value comes back through the showEditPop
            // callback, which continues the chain.
            if (item.getItemType() == 3838) { //输入段位数量
                showEditPop();
                return;
            }

            // Type 54 toggles the row's checkEnd flag. The flag is mirrored into a per-game
            // taskInfo field chosen by game id and current mode, and the list is rescanned without
            // calling nextClick. 54 is in optionalType, so an empty value never blocks.
            if (item.getItemType() == 54) {
                boolean check = !item.isCheckEnd();
                taskInfo.clickBean.setCheckEnd(check);
                if (taskInfo.GameID == 274) {
                    if (taskInfo.dailianValue.equals("段位"))
                        taskInfo.checkDb = check;
                    else taskInfo.ckCheck_274 = check;
                } else if (taskInfo.GameID == 394) {
                    if (taskInfo.taskValue_394.equals("天才少年"))
                        taskInfo.tcsnCheck_394 = check;
                    else taskInfo.ckCheck_394 = check;
                } else if (taskInfo.GameID == 124) {
                    taskInfo.ckCheck_124 = check;
                }

                upCurrentItem(item.getValue());
                retrievalAllRv();
                return;
            }

            // From here on, the tapped option is the row's value before the type-specific dispatch
            // below runs.
            String value = item.getContentList().get(position);
            taskInfo.clickBean.setValue(value);

            // Type 3 is the mode chooser. "自定义发布" opens the confirmation with mode 2, which leads
            // to toReleaseOthers. Any other value records the mode and its index, clears the
            // mode-dependent model, order type and start grade, blanks the price, and rebuilds
            // rows only for games that Util lists as refresh games.
            if (item.getItemType() == 3) {//代练模式

                if (value.equals("自定义发布")) { //自定义发布
                    showCustomDialog(value, 2);
                } else {
                    taskInfo.handChange = true;
                    // First index of the value, which equals position unless the content list
                    // repeats an entry.
                    taskInfo.typeDailian = item.getContentList().indexOf(value);
                    taskInfo.dailianValue = value;
                    taskInfo.modelValue_394 = "";
                    taskInfo.orderType = "";
                    taskInfo.starModel = null;
                    upCurrentItem(item.getValue());
                    this.sugHintPrs.setRecommendPrice(null,-1);
                    if (Util.getInstance().isRefrshGame(taskInfo.GameID)) {
                        refreshData();
                    }
                }
                return;
            } else if (item.getItemType() == 5) {//区
                for (GameZoneServerListBean.ZoneListBean zoneListBean : taskInfo.areaZoneList) {
                    if ((value.equals("Wegame") || value.equals("Steam")) && taskInfo.GameID == 394) {
                        List<GameZoneServerListBean.ZoneListBean.ServerListBean> serverList = zoneListBean.getServerList();
                        for (int i = 0; i < serverList.size(); i++) {
                            if (serverList.get(i).getServerName().equals(value)) {
                                taskInfo.zoneServerID = serverList.get(i).getCode();
                                taskInfo.areaValue = value;
                                taskInfo.clickBean.setZoneServerID(taskInfo.zoneServerID);
                                upCurrentItem(value);
                                nextClick(taskInfo.clickBean);
                                return;
                            }
                        }
                    } else {
                        if (zoneListBean.getZoneName().equals(value)) {
                            taskInfo.zoneServerID = zoneListBean.getServerList().get(0).getCode();
                            taskInfo.areaValue = value;
                            taskInfo.clickBean.setZoneServerID(taskInfo.zoneServerID);
                            upCurrentItem(value);
                            nextClick(taskInfo.clickBean);
                            return;
                        }
                    }
                }
            } else if (item.getItemType() == 4) {//订单
                taskInfo.orderType = value;
                refreshData();
                return;
            } else if (item.getItemType() == 666) {
                String topTitle = item.getTopTitle();
                if (taskInfo.GameID == 424) {
                    if (topTitle.equals("可购买体力次数")) {
                        if (taskInfo.dailianValue.equals("日常委托")) {
                            taskInfo.taskNum2_424 = value;
                        } else if (taskInfo.dailianValue.equals("元流等级")) {
                            taskInfo.taskNum_424 = value;
                        }
                    }
                } else if (taskInfo.GameID == 124) {
                    if (topTitle.equals("护航类型")) {
                        taskInfo.hhType_124 = value;
                        refreshData();
                        nextClick(taskInfo.clickBean);
                        return;
                    } else if (topTitle.equals("护航模式")) {
                        taskInfo.hhMode_124 = value;
                    } else if (topTitle.equals("护航人数")) {
                        taskInfo.peopelValue_124 = value;
                    } else if (topTitle.equals("时长")) {
                        taskInfo.timeValue_124 = value;
                    } else if (topTitle.equals("加密箱容量")) {
                        taskInfo.jmxrl_124 = value;
                    }
                } else if (taskInfo.GameID == 274) {
                    if (topTitle.equals("保险格数")) {
                        taskInfo.boxNum_274 = item.getValue();
                    } else if (topTitle.equals("护航模式")) {
                        taskInfo.hhmodelValue_274 = item.getValue();
                        refreshData();
                        nextClick(taskInfo.clickBean);
                        return;
                    } else if (topTitle.equals("护航地图")) {
                        taskInfo.hhMapValue_274 = item.getValue();
                        refreshData();
                        nextClick(taskInfo.clickBean);
                        return;
                    } else if (topTitle.equals("指定地图")) {
                        taskInfo.zdMapValue_274 = item.getValue();
                    } else if (topTitle.equals("护航人数")) {
                        taskInfo.peopelValue_274 = item.getValue();
                    } else if (topTitle.equals("时长")) {
                        taskInfo.timeValue_274 = item.getValue();
                    } else if (topTitle.equals("代练模式")) {
                        taskInfo.modelValue_274 = item.getValue();
                    } else if (topTitle.equals("代练任务")) {
                        taskInfo.dlTaskNum_274 = item.getValue();
                    } else if (topTitle.equals("特殊需求")) {
                        taskInfo.speacilNum_274 = item.getValue();
                        refreshData();
                        nextClick(taskInfo.clickBean);
                        return;
                    }
                } else if (taskInfo.GameID == 442) {
                    if (item.getTopTitle().equals("游戏地图")) {
                        taskInfo.mapValue_442 = item.getValue();
                        refreshData();
                        nextClick(taskInfo.clickBean);
                        return;
                    } else if (item.getTopTitle().equals("任务类型")) {
                        taskInfo.taskValue_442 = item.getValue();
                        refreshData();
                        nextClick(taskInfo.clickBean);
                        return;
                    } else if (item.getTopTitle().equals("武器类型")) {
                        taskInfo.wqValue_442 = item.getValue();
                    } else if (item.getTopTitle().equals("等级类型")) {
                        taskInfo.gradeType_442 = item.getValue();
                        refreshData();
                        nextClick(taskInfo.clickBean);
                        return;
                    } else if (item.getTopTitle().equals("托管类型")) {
                        taskInfo.tuoguanType_442 = item.getValue();
                        refreshData();
                        nextClick(taskInfo.clickBean);
                        return;
                    } else if (item.getTopTitle().equals("段位类型")) {
                        taskInfo.gradeTypeValue_442 = item.getValue();
                        refreshData();
                        nextClick(taskInfo.clickBean);
                        return;
                    } else if (item.getTopTitle().equals("陷阱类型")) {
                        taskInfo.taskXianJin_442 = item.getValue();
                        refreshData();
                        nextClick(taskInfo.clickBean);
                        return;
                    }
                } else if (taskInfo.GameID == 394) {
                    if (item.getTopTitle().equals("纯哈夫币数量")) {
                        taskInfo.zchfbValue_394 = item.getValue();
                    } else if (item.getTopTitle().equals("保险格数")) {
                        taskInfo.boxNum_394 = item.getValue();
                    } else if (item.getTopTitle().equals("趣味规格")) {
                        taskInfo.qwValue_394 = value;
                        // Stores the 1-based index of the chosen level. With levels [X, Y, Z],
                        // choosing "Y" gives 2; with no matching name the previous index stays.
                        if (!taskInfo.taskTypeQwdMode.getLevelList().isEmpty())
                            for (GameTierBean.TierListBean.LevelListBean bean : taskInfo.taskTypeQwdMode.getLevelList()) {
                                if (bean.getLevelName().equals(value)) {
                                    taskInfo.qwValuePos_394 = taskInfo.taskTypeQwdMode.getLevelList().indexOf(bean) + 1;
                                }
                            }
                    }
                }

            } else if (item.getItemType() == 57) {
                taskInfo.peopelValue_394 = value;
                upCurrentItem(value);
                nextClick(taskInfo.clickBean);
                return;
            } else if (item.getItemType() == 58) {
                taskInfo.timeValue_394 = value;
                upCurrentItem(value);
                nextClick(taskInfo.clickBean);
                return;
            } else if (item.getItemType() == 55) {
                String topTitle = item.getTopTitle();

                if (topTitle.equals("代练模式")) {

                    if (taskInfo.GameID == 394) {
                        taskInfo.modelValue_394 = value;
                        taskInfo.starModel = null;
                        if (!taskInfo.dailianValue.equals("哈夫币")) {
                            refreshData();
                            nextClick(taskInfo.clickBean);
                            return;
                        }
                    } else if (taskInfo.GameID == 470) {
                        taskInfo.modelValue_470 = value;
                        refreshData();
                        nextClick(taskInfo.clickBean);
                        return;
                    }

                } else if (topTitle.equals("护航模式")) {
                    // On tab 2, "护航模式" behaves like a mode chooser: "自定义发布" asks for confirmation,
                    // and any other value is stored in the tab-2 field and rebuilds the rows.
                    if (taskInfo.typeOrder == 2) {
                        if (value.equals("自定义发布")) { //自定义发布
                            showCustomDialog(value, 2);
                        } else {
                            taskInfo.hhmodelValue_394_Pei = value;
                            refreshData();
                            nextClick(taskInfo.clickBean);
                        }
                        return;
                    }
                    taskInfo.modelValue_394 = value;
                    taskInfo.starModel = null;
                    if (!taskInfo.dailianValue.equals("哈夫币")) {
                        refreshData();
                        nextClick(taskInfo.clickBean);
                        return;
                    }
                } else if (topTitle.equals("地图难度")) {
                    // "地图难度" changes the row set only in "护航(陪)" mode or on tab 2; otherwise only
                    // this row is updated.
                    taskInfo.hhmodelValue_394 = value;
                    if (taskInfo.dailianValue.equals("护航(陪)") || taskInfo.typeOrder == 2) {
                        refreshData();
                        nextClick(taskInfo.clickBean);
                        return;
                    }
                    upCurrentItem(value);
                    nextClick(taskInfo.clickBean);
                    return;
                } else if (topTitle.equals("护航地图")) {
                    taskInfo.hhMapValue_394 = value;
                    upCurrentItem(value);
                    nextClick(taskInfo.clickBean);
                    return;
                } else if (topTitle.equals("任务类型")) {
                    taskInfo.taskValue_394 = value;
                    taskInfo.starModel = null;
                    refreshData();
                    nextClick(taskInfo.clickBean);
                    return;
                }

            }

            // Type 51 stores the box count for game 394 and then uses the shared tail.
            if (item.getItemType() == 51) {
                if (taskInfo.GameID == 394) {
                    taskInfo.boxNum_394 = value;
                }
            }

        }

        // Shared tail for branches that did not return: save the row's current value, redraw it
        // and continue the fill-in chain from this row.
        upCurrentItem(taskInfo.clickBean.getValue());
        nextClick(item);
    }


    /**
     * Asks the user to confirm a custom release. The message for the second tab is used when
     * taskInfo.isNeedPeiCusGame() holds or game 394 is on tab 2; && binds tighter than ||. On
     * confirm, mode 1, used by pickerClick, resets all parameters, makes "自定义发布" the mode, deletes
     * the cached special data with saveType 3 and reloads the zones. Any other mode releases
     * directly through toReleaseOthers. Cancelling does nothing.
     */
    private void showCustomDialog(String value, int i) {
        ConfirmationDialog dialog = ConfirmationDialog.build()
                .setContent(
                        taskInfo.isNeedPeiCusGame() || taskInfo.GameID == 394 && taskInfo.typeOrder == 2 ?
                                "发布自定义陪练订单，不能使用现金券也不能进入优选哦"
                                : "发布非建议价流程订单，不能使用现金券也不能进入优选哦")
                .setConfirm("继续发布")
                .addConfirmClick((status, outId) -> {
                    if (i == 1) {
                        taskInfo.resetParms();
                        taskInfo.handChange = true;
                        taskInfo.rpTitleEntity = null;
                        taskInfo.dailianValue = value;
                        upCurrentItem(value);
                        RelsDBUtils.getInstance().deleteSpecialTreatmentData(taskInfo.GameID, taskInfo.typeOrder, 3);
                        taskInfo.GetZoneSerlist(2);
                    } else {
                        taskInfo.toReleaseOthers();
                    }
                });

        dialog.show(getAppFragmentManager(), "");
    }

    /**
     * Applies the option at index options1 from the single-column picker to clickBean. "自定义发布"
     * goes to confirmation mode 1. Otherwise the row is updated, and row types in saveType also
     * update the mode or order fields and may rebuild the rows. Any exception thrown on the way is
     * caught, and the chain still advances through nextClick.
     */
    private void pickerClick(int options1) {
        try {
            String value = taskInfo.clickBean.getContentList().get(options1);
            if (value.equals("自定义发布")) { //自定义发布
                showCustomDialog(value, 1);
                return;
            }

            if (taskInfo.clickBean.getItemType() == 37) {
                // takeTimes is indexed by the same options1 as the content list, so the two lists
                // must stay aligned; the chosen time is also copied into the row's otherValue.
                taskInfo.checkTime = this.taskInfo.takeTimes.get(options1);
                int inx = this.taskInfo.activity.list.indexOf(taskInfo.clickBean);
                if (inx != -1)
                    this.taskInfo.activity.list.get(inx).setOtherValue(taskInfo.checkTime);
            }

            int GameID = taskInfo.GameID;
            int itemType = taskInfo.clickBean.getItemType();
            // saveType lists the item types whose change may alter the row set; only they update
            // the mode or order fields and can trigger refreshData.
            if (taskInfo.resetdataspts.saveType.contains(itemType)) {
                upCurrentItem(value);
                if (itemType == 3) {
                    taskInfo.handChange = true;
                    taskInfo.typeDailian = options1;
                    taskInfo.dailianValue = value;
                }
                if (itemType == 35) taskInfo.dailianValue = value;
                if (itemType == 4) taskInfo.orderType = value;

                if (Util.getInstance().isRefrshGame(GameID)) {
                    refreshData();
                }
            } else {
                if (taskInfo.clickBean.getItemType() == 63)
                    taskInfo.branchOff = value;
                upCurrentItem(value);
            }

            nextClick(taskInfo.clickBean);
        } catch (Exception e) {
            nextClick(taskInfo.clickBean);
        }
    }


    /**
     * Applies a hero name chosen for the current row. For game 107, switching to or from "随机英雄"
     * rebuilds the rows. The check reads clickHeroValue before it is overwritten, so the order of
     * these lines matters. Otherwise the row is updated in place and the chain continues.
     */
    public void heroClick(String hname) {
        boolean needFresh = false;
        if (hname.equals("随机英雄") || taskInfo.clickHeroValue.equals("随机英雄")) needFresh = true;
        taskInfo.clickHeroValue = hname;
        if (taskInfo.GameID == 107 && needFresh) {
            refreshData();
        } else {
            taskInfo.clickBean.setValue(hname);
            taskInfo.cacheCurrentItem(taskInfo.clickBean);
            // clickBean must still be an element of list; its index finds the row to redraw.
            int startView = list.indexOf(taskInfo.clickBean);
            list.get(startView).setValue(hname);
            adapter.notifyItemChanged(startView);
            nextClick(taskInfo.clickBean);
        }
    }

    /**
     * Applies a city name to the current row, caches it, redraws only that row and continues the
     * chain.
     */
    public void cityClick(String hname) {
        taskInfo.clickBean.setValue(hname);
        taskInfo.cacheCurrentItem(taskInfo.clickBean);
        int startView = list.indexOf(taskInfo.clickBean);
        list.get(startView).setValue(hname);
        adapter.notifyItemChanged(startView);
        nextClick(taskInfo.clickBean);
    }

    private void showTrurwOneEditDialog() {
        // The dialog gets the id "syrzsm", which oneInputclick checks to decide whether to dismiss
        // it.
        TrurwOneEditDialog trurwOneEditDialog = TrurwOneEditDialog.create("忍者数量", 1, 14, "syrzsm", "请输入忍者数量，例：3s3a");
        trurwOneEditDialog.setmChooseListener(oneInputclick)
                .show(getSupportFragmentManager(), "rzsum");
    }

    /**
     * Kept across showings, so the progress dialog reopens with the last confirmed choices; it is
     * replaced only on a successful close.
     */
    CutProModel cutProModel = new CutProModel();

    /**
     * On a successful close the choice becomes a summary label. "当前" + sup value + " " + main
     * value, with "+支线" + branch appended when both parts exist, or just "支线" + branch when the
     * main part is empty. For example, sup "S", main "M" and branch "B" give "当前S M+支线B", while an
     * empty main gives "当前S 支线B". The label is written into the task entry saved by the listeners
     * at click394_pos.
     */
    private void showCutProDialog() {
        cutProCheckDialog = CutProCheckDialog.build()
                .setCutProModel(cutProModel)
                .addSuccessListener(new CutProCheckDialog.GradeCheckClickListener<CutProModel>() {
                    @Override
                    public void onClick(CutProModel entity, PayForPresenters.ClosePageType type) {
                        if (type == PayForPresenters.ClosePageType.Close_Sus) {
                            cutProModel = entity;
                            String zProValue = !entity.getCheckMainProValue().isEmpty() ? entity.getCheckMainProValue() : "";
                            String bProValue = !entity.getCheckBranchProValue().isEmpty() ? "支线" + entity.getCheckBranchProValue() : "";
                            String txt = "当前" + entity.getCheckSupValue() + " " + zProValue
                                    + (!zProValue.isEmpty() && !bProValue.isEmpty() ? "+" + bProValue : bProValue);
                            taskInfo.setSjcMultipleContentList(adapter, sjzTaskEntity, itemTypeEntity, txt, click394_pos, true);

                        }
                    }

                });
        cutProCheckDialog.show(getAppFragmentManager(), "cutpro");
    }

    /**
     * Opens the start-grade chooser. The grade table id comes from the game and mode, with the
     * first matching rule winning; for example, mode "段位" on game 274 uses 2740. Grade type 2 is
     * used only for game 156 in "峡谷之巅", and the title becomes "当前进度" for game 394's "任务打包". The
     * dialog is preloaded with the previous start choice, and on success the choice is stored and
     * handed to handlerStarGradeCheck.
     */
    private void showCutGradeDialog() {
        GradeIntentModel gradeIntentModel = new GradeIntentModel();

        int gameId = taskInfo.GameID;
        if (taskInfo.dailianValue.equals("烽火/战场") && taskInfo.modelValue_394.equals("烽火段位")) {
            gameId = 3940;
        } else if (taskInfo.dailianValue.equals("烽火/战场") && taskInfo.modelValue_394.equals("战场段位")) {
            gameId = 3941;
        } else if (taskInfo.dailianValue.equals("段位") && taskInfo.GameID == 274) {
            gameId = 2740;
        } else if (taskInfo.GameID == 394 && taskInfo.modelValue_394.equals("任务打包")) {
            gameId = 3942;
        } else if (taskInfo.GameID == 442 && taskInfo.dailianValue.equals("段位模式") && taskInfo.gradeTypeValue_442.equals("猎场竞速")) {
            gameId = 442;
        } else if (taskInfo.GameID == 442 && taskInfo.dailianValue.equals("段位模式") && taskInfo.gradeTypeValue_442.equals("机甲排位")) {
            gameId = 4424;
        }

        gradeIntentModel.setGameId(gameId);
        gradeIntentModel.setGradeType(taskInfo.GameID == 156 && taskInfo.dailianValue.equals("峡谷之巅") ? 2 : 1);
        gradeIntentModel.setPageType(GradeCheckPresenters.GradeType.Type_PageStar);
        gradeIntentModel.setPageTitle(taskInfo.GameID == 394 && taskInfo.modelValue_394.equals("任务打包") ? "当前进度" : "当前段位");
        // A default tier of "王者" is given only when no grade is chosen yet and the mode is "标类"
        // with order type "万战订单".
        if (gradeIntentModel.getCheckGradeValue().equals(""))
            if (taskInfo.dailianValue.equals("标类") && taskInfo.orderType.equals("万战订单"))
                gradeIntentModel.setSupDefaultCheck("王者");
        starGradeDialog = GradeCheckDialog.build()
                .setGradeIntentModel(gradeIntentModel)
                .setMachGradeModel(taskInfo.starModel)
                .addSuccessListener((GradeCheckDialog.GradeCheckClickListener<MachGradeModel>) (entity, type) -> {
                    taskInfo.starModel = entity;
                    LogUtil.e("等级选择-内容"
                            + taskInfo.starModel.getGradeCheckModel().getSupCheckValue() + "\t"
                            + taskInfo.starModel.getGradeCheckModel().getSecParentCheckValue() + "\t"
                            + taskInfo.starModel.getGradeCheckModel().getSecChildCheckValue());
                    LogUtil.e("等级选择-索引" + taskInfo.starModel.getGradeCheckModel().getSupCheckPos() + "\t"
                            + taskInfo.starModel.getGradeCheckModel().getSecParentCheckPos() + "\t"
                            + taskInfo.starModel.getGradeCheckModel().getSecChildCheckPos());
                    handlerStarGradeCheck(entity);
                });
        starGradeDialog.show(getAppFragmentManager(), "current");
    }

    /**
     * Opens the target-grade chooser with the same table mapping as the start chooser except the
     * "任务打包" rule. It reads taskInfo.starModel without a null check, so a start grade must exist
     * first. The start positions make the dialog limit targets relative to the chosen start.
     */
    private void showEndGradeDialog() {
        //段位选择
        GradeIntentModel gradeIntentModel = new GradeIntentModel();
        int gameId = taskInfo.GameID;
        if (taskInfo.dailianValue.equals("烽火/战场") && taskInfo.modelValue_394.equals("烽火段位")) {
            gameId = 3940;
        } else if (taskInfo.dailianValue.equals("烽火/战场") && taskInfo.modelValue_394.equals("战场段位")) {
            gameId = 3941;
        } else if (taskInfo.dailianValue.equals("段位") && taskInfo.GameID == 274) {
            gameId = 2740;
        } else if (taskInfo.GameID == 442 && taskInfo.dailianValue.equals("段位模式") && taskInfo.gradeTypeValue_442.equals("猎场竞速")) {
            gameId = 442;
        } else if (taskInfo.GameID == 442 && taskInfo.dailianValue.equals("段位模式") && taskInfo.gradeTypeValue_442.equals("机甲排位")) {
            gameId = 4424;
        }

        gradeIntentModel.setGameId(gameId);
        gradeIntentModel.setGradeType(taskInfo.GameID == 156 && taskInfo.dailianValue.equals("峡谷之巅") ? 2 : 1);
        gradeIntentModel.setPageType(GradeCheckPresenters.GradeType.Type_PageEnd);
        gradeIntentModel.setCheckSupPos(taskInfo.starModel.getGradeCheckModel().getSupCheckPos());
        gradeIntentModel.setCheckSupSecPos(taskInfo.starModel.getGradeCheckModel().getSecParentCheckPos());
        gradeIntentModel.setCheckSupThirPos(taskInfo.starModel.getGradeCheckModel().getSecChildCheckPos());
        String grandMainTitle = Util.getInstance().getGameMaxGradeTitle(gameId);
        // For table ids 442 and 4424, a start tier of "战神" is treated as the top tier.
        if (taskInfo.starModel.getGradeCheckModel().getSecParentCheckValue().equals("战神") && (gameId == 442 || gameId == 4424))
            grandMainTitle = "战神";

        // When the game has a maximum score for its top tier (fen is not -1) and the start is in
        // that tier, the lower limit is shown as tier plus score; otherwise it is shown as tier
        // plus sub-level.
        int fen = Util.getInstance().getGameMaxFen(gameId, grandMainTitle);
        if (fen != -1 && taskInfo.starModel.getGradeCheckModel().getSecParentCheckValue().equals(grandMainTitle))
            gradeIntentModel.setLimitRangeStarValue(taskInfo.starModel.getGradeCheckModel().getSecParentCheckValue() + " " + fen + "");
        else
            gradeIntentModel.setLimitRangeStarValue(taskInfo.starModel.getGradeCheckModel().getSecParentCheckValue() + " " + taskInfo.starModel.getGradeCheckModel().getSecChildCheckValue());
        // Game 107 enables range cutting on both tabs; on tab 2 it also sets the end-back and
        // start-end limits.
        if (taskInfo.typeOrder == 2 && taskInfo.GameID == 107) {
            gradeIntentModel.setLimitRangEndBack(true);
            gradeIntentModel.setLimitRangStarEnd(true);
        }

        if (taskInfo.GameID == 107)
            gradeIntentModel.setLimitRangStarCutEnabled(true);

        endGradeDialog = GradeCheckDialog.build()
                .setGradeIntentModel(gradeIntentModel)
                .setMachGradeModel(taskInfo.endModel)
                .addSuccessListener((GradeCheckDialog.GradeCheckClickListener<MachGradeModel>) (entity, type) -> {
                    taskInfo.endModel = entity;
                    handlerEndGradeCheck(entity);
                });
        endGradeDialog.show(getAppFragmentManager(), "target");
    }

    private void showAreaDialog(ItemTypeEntity item) {
        // The chooser gets the game id as text, the zone list and the row's current value to
        // preselect; the result arrives in areaPopClick.
        areaPopup = AreaPopup.creat()
                .setAreaScreenData(taskInfo.GameID + "", taskInfo.areaZoneList, item.getValue())
                .setAreaOnClick(areaPopClick);
        areaPopup.show(getAppFragmentManager(), "area");
    }

    private void showScreenPopup(ItemTypeEntity item, int itemType) {
        // Ignores a call that comes within 500 ms of the previous one, so one tap cannot open two
        // choosers. Type 5 opens the area chooser, types 6 and 44 open the start grade and type 7
        // opens the target grade.
        if (DebounceUtils.isFastClick(500)) return;
        if (itemType == 5) { //区服
            showAreaDialog(item);
        } else if (itemType == 6 || itemType == 44) {
            showCutGradeDialog();
        } else if (itemType == 7) {
            showEndGradeDialog();
        }
    }

    private void showGamePop() {
        // Tab 2 offers only games that Util reports as second-tab games. Tab 1 with PAGE_VERSION
        // 101 offers only games with isTG 1. In every other case the full list object is passed as
        // it is.
        List<GameZoneServerListBean> gameList = new ArrayList<>();
        if (taskInfo.typeOrder == 2) {
            for (GameZoneServerListBean bean : taskInfo.gameZoneServerList) {
                if (Util.getInstance().isPeiGame(bean.getGameID() + "")) {
                    gameList.add(bean);
                }
            }
        } else {
            if (taskInfo.PAGE_VERSION == 101) {
                for (GameZoneServerListBean bean : taskInfo.gameZoneServerList) {
                    if (bean.getIsTG() == 1) {
                        gameList.add(bean);
                    }
                }
            } else {
                gameList = taskInfo.gameZoneServerList;
            }
        }
        ComGameScreenDialog.bulid()
                .setGameList(gameList)
                .setGameOnClick(gamePopClick)
                .show(getAppFragmentManager(), "");
    }


    /**
     * taskInfo.getGame decides whether the picked game is applied. Only then is it shown in the
     * hot strip and the area, parameters and zone list reset and reloaded.
     */
    private final MyClickListener<ItemEntity> gamePopClick = new MyClickListener<ItemEntity>() {
        @Override
        public void onClick(ItemEntity entity, int pos) {
            boolean game = taskInfo.getGame(entity, pos);
            if (game) {
                setFristHotGame(taskInfo.GameID);
                taskInfo.clearArea();
                taskInfo.resetParms();
                taskInfo.GetZoneSerlist(2);
            }
        }
    };

    /**
     * Marks the chosen game in the hot strip. With PAGE_VERSION 101 it only selects and scrolls to
     * the game's existing entry. Otherwise a hot game, or a game already in the strip on tab 2, is
     * selected where it stands. A non-hot game is placed at slot 0: it is inserted when slot 0
     * holds a real hot game and replaces slot 0 when it does not. For example, [A, B] with both
     * hot and C not hot gives [C, A, B], and picking the non-hot D next gives [D, A, B].
     */
    private void setFristHotGame(int gameId) {
        boolean isHot = false;
        if (taskInfo.PAGE_VERSION == 101) isHot = true;
        boolean isChildHot = false;
        if (isHot) {
            if (hotGameList.contains(gameId)) isChildHot = true;
        } else {
            if (hotGameList.get(0).getIsHot() == 1) isChildHot = true;
        }
        GameZoneServerListBean gameZoneServerListBean = null;
        for (GameZoneServerListBean bean : taskInfo.gameZoneServerList) {
            if (bean.getGameID() == gameId) {
                gameZoneServerListBean = bean;
                break;
            }
        }
        if (isHot) {
            for (GameZoneServerListBean bean : hotGameList) {
                if (bean.getGameID() == gameZoneServerListBean.getGameID()) {
                    int pos = hotGameList.indexOf(bean);
                    hotGameState.setPos(pos);
                    centerLayoutManager.scrollToPosition(pos);
                    hotGameListAdapter.notifyDataSetChanged();
                    break;
                }
            }
        } else {
            if (gameZoneServerListBean.getIsHot() == 1
                    || (taskInfo.typeOrder == 2 && hotGameList.contains(gameZoneServerListBean))) {
                for (GameZoneServerListBean bean : hotGameList) {
                    if (bean.getGameID() == gameZoneServerListBean.getGameID()) {
                        int pos = hotGameList.indexOf(bean);
                        hotGameState.setPos(pos);
                        centerLayoutManager.scrollToPosition(pos);
                        hotGameListAdapter.notifyDataSetChanged();
                        break;
                    }
                }
                return;
            }
            hotGameState.setPos(0);
            if (!isChildHot) hotGameList.set(0, gameZoneServerListBean);
            else hotGameList.add(0, gameZoneServerListBean);

            centerLayoutManager.scrollToPosition(0);
            hotGameListAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Central write-back for clickBean: it stores the value (or, for type 56 rows titled "任务类型",
     * the shared sjzTaskCheckValues list), records dlModel for type 52, caches the row through
     * taskInfo and redraws only that row. clickBean must be an element of the current list.
     */
    private void upCurrentItem(String value) {
        if (taskInfo.clickBean.getItemType() == 56 && taskInfo.clickBean.getTopTitle().equals("任务类型"))
            taskInfo.clickBean.setListValue(taskInfo.sjzTaskCheckValues);
        else taskInfo.clickBean.setValue(value);
        if (taskInfo.clickBean.getItemType() == 52)
            taskInfo.dlModel = value;

        taskInfo.cacheCurrentItem(taskInfo.clickBean);
        int startView = list.indexOf(taskInfo.clickBean);
        list.get(startView).setValue(taskInfo.clickBean.getValue());
        adapter.notifyItemChanged(startView);
    }

    /**
     * Taps on a task entry inside a row, chosen by the current mode and sometimes the game or
     * model. Mostly, tapping a checked entry unchecks it with value "0", and tapping an unchecked
     * one opens an input dialog whose result checks it. For game 470 in "日常", entries other than
     * "日常委托" are checked directly. "稷下探索" opens the content chooser. "行动计划" under "赛季3X3" with
     * "任务打包" saves the entry, row and position for the progress dialog.
     */
    private final SelectinfomationAdapter.SjzMyClickListener sjzItemClickListener = new SelectinfomationAdapter.SjzMyClickListener() {
        @Override
        public void onClick(SjzTaskEntity entity, ItemTypeEntity itemTypeEntity, int pos) {
            if (taskInfo.dailianValue.equals("部门任务")) {
                if (entity.isCheck()) {
                    // "部门任务" entries carry two numbers, so they use setNewSjcContentList with two
                    // "0" values; other modes pass one value.
                    taskInfo.setNewSjcContentList(adapter, entity, itemTypeEntity, "0", "0", pos, false);
                } else {
                    showSjzEditDialog(entity, itemTypeEntity, pos);
                }
            } else if (taskInfo.dailianValue.equals("道具/称号")) {
                if (entity.isCheck()) {
                    taskInfo.setSjcMultipleContentList(adapter, entity, itemTypeEntity, "0", pos, false);
                } else {
                    showTaskEditDialog(entity, itemTypeEntity, pos);
                }
            } else if (taskInfo.dailianValue.equals("日常") && taskInfo.GameID == 470) {
                if (entity.isCheck()) {
                    taskInfo.setSjcMultipleContentList(adapter, entity, itemTypeEntity, "0", pos, false);
                } else {
                    if (entity.getHeadTitle().equals("日常委托")) {
                        showTaskEditDialog(entity, itemTypeEntity, pos);
                    } else {
                        taskInfo.setSjcMultipleContentList(adapter, entity, itemTypeEntity, "0", pos, true);
                    }
                }
            } else if (taskInfo.dailianValue.equals("精灵球") && taskInfo.GameID == 470) {
                if (entity.isCheck()) {
                    taskInfo.setSjcMultipleContentList(adapter, entity, itemTypeEntity, "0", pos, false);
                } else {
                    showTaskEditDialog(entity, itemTypeEntity, pos);
                }
            } else if (taskInfo.dailianValue.equals("稷下探索")) {
                if (entity.isCheck()) {
                    taskInfo.setSjcMultipleContentList(adapter, entity, itemTypeEntity, "0", pos, false);
                } else {
                    showTaskContentsDialog(entity, itemTypeEntity, pos);
                }
            } else if (taskInfo.dailianValue.equals("撞车")) {
                if (taskInfo.modelValue_394.equals("道具")){
                    if (entity.isCheck()) {
                        taskInfo.setSjcMultipleContentList(adapter, entity, itemTypeEntity, "0", pos, false);
                    } else {
                        showTaskEditDialog(entity, itemTypeEntity, pos);
                    }
                }

            } else if (taskInfo.dailianValue.equals("赛季3X3") && taskInfo.modelValue_394.equals("任务打包")) {
                if (entity.isCheck()) {
                    taskInfo.setSjcMultipleContentList(adapter, entity, itemTypeEntity, "0", pos, false);
                } else {
                    if (entity.getHeadTitle().equals("行动计划")) {
                        sjzTaskEntity = entity;
                        SugPriceActivity.this.itemTypeEntity = itemTypeEntity;
                        click394_pos = pos;
                        showCutProDialog();
                    } else {
                        showTaskEditDialog(entity, itemTypeEntity, pos);
                    }
                }

            }
        }

    };


    /**
     * Taps on an entry's edit control. Unlike the plain tap, it opens the input dialog whatever
     * the checked state. The one exception is game 470's "日常" entries other than "日常委托", which
     * flip their checked state.
     */
    private final SelectinfomationAdapter.SjzMyClickListener sjzEditListener = new SelectinfomationAdapter.SjzMyClickListener() {
        @Override
        public void onClick(SjzTaskEntity entity, ItemTypeEntity itemTypeEntity, int pos) {

            if (taskInfo.dailianValue.equals("部门任务")) {
                showSjzEditDialog(entity, itemTypeEntity, pos);
            } else if (taskInfo.dailianValue.equals("道具/称号")) {
                showTaskEditDialog(entity, itemTypeEntity, pos);
            } else if (taskInfo.dailianValue.equals("撞车")) {
                if (taskInfo.modelValue_394.equals("道具")) {
                    showTaskEditDialog(entity, itemTypeEntity, pos);
                }
            } else if (taskInfo.dailianValue.equals("赛季3X3") && taskInfo.modelValue_394.equals("任务打包")) {
                if (entity.getHeadTitle().equals("行动计划")) {
                    sjzTaskEntity = entity;
                    SugPriceActivity.this.itemTypeEntity = itemTypeEntity;
                    click394_pos = pos;
                    showCutProDialog();
                } else {
                    showTaskEditDialog(entity, itemTypeEntity, pos);
                }
            } else if (taskInfo.dailianValue.equals("日常") && taskInfo.GameID == 470) {
                if (entity.getHeadTitle().equals("日常委托")) {
                    showTaskEditDialog(entity, itemTypeEntity, pos);
                } else {
                    taskInfo.setSjcMultipleContentList(adapter, entity, itemTypeEntity, "0", pos, !entity.isCheck());
                }

            } else if (taskInfo.dailianValue.equals("精灵球") && taskInfo.GameID == 470) {
                showTaskEditDialog(entity, itemTypeEntity, pos);

            } else if (taskInfo.dailianValue.equals("稷下探索")) {
                showTaskContentsDialog(entity, itemTypeEntity, pos);
            }

        }
    };

    /**
     * position -1 is a tap on the hint image: the order type chooses its page, with "大国标" 1, "小国标"
     * 2, "省标" 3 and anything else 4. Other taps are routed by centerType: inline list rows (2) go
     * to childRvClick, where position indexes the row's options, and the rest go to itemClick.
     */
    private final MySimpleStateRvAdapter.OnRvItemClickListener<ItemTypeEntity> etClickListener = (position, item) -> {
        if (position == -1) {
            int pageType = 2;
            if (taskInfo.orderType.equals("大国标")) pageType = 1;
            else if (taskInfo.orderType.equals("小国标")) pageType = 2;
            else if (taskInfo.orderType.equals("省标")) pageType = 3;
            else pageType = 4;

            ImgHintDialog.build().setPageType(pageType).show(getAppFragmentManager(), "");
            return;
        }

        clickPos = position; //标记当前点击的位置

        if (item.getCenterType() == 2) {  //子RecycleView
            childRvClick(item, position);
        } else {
            itemClick(item, position);
        }

    };

    /**
     * Applies the area chooser's result the same way as the inline type 555 branch: it stores the
     * zone server id and area text, updates the row and continues the chain.
     */
    private AreaPopup.MyAreaClickListener<AreaEntity> areaPopClick = new AreaPopup.MyAreaClickListener<AreaEntity>() {
        @Override
        public void onClick(AreaEntity entity, String value, int pos1, int pos2, int pos3) {
            taskInfo.zoneServerID = entity.getZoneServerID();
            taskInfo.areaValue = value;
            taskInfo.clickBean.setZoneServerID(entity.getZoneServerID());
            upCurrentItem(value);
            nextClick(taskInfo.clickBean);
        }
    };

    /**
     * 选择器控件集
     */
    private void itemClick(ItemTypeEntity item, int position) {
        taskInfo.clickBean = item;
        int itemType = item.getItemType();
        int inputType = item.getInputType();
        String value = "";
        if (inputType == -1) { //通过对话框选择框方式
            if (itemType == 5 || itemType == 6 || itemType == 7 || itemType == 44) {
                showScreenPopup(taskInfo.clickBean, itemType);
                return;
            } else if (itemType == 16) {
                if (taskInfo.leveTypes.get(taskInfo.dailianValue) != null) {
                    // Adds the level type stored for the current mode, when there is one, to the
                    // request for hero data.
                    value = value + String.valueOf(taskInfo.leveTypes.get(taskInfo.dailianValue));
                }
                taskInfo.taskHttpManager.GetHeroDatas(taskInfo.GameID, value);
            } else if (itemType == 65) {
                taskInfo.showCityDialog(itemType);
            } else if (itemType == 66) {
                taskInfo.showCityDialog(itemType);
            } else if (itemType == 37) {
                if (taskInfo.dailianValue.equals("推理积分")) {
                    // "推理积分" sends the fixed code "44". Otherwise the level type for the current
                    // order type is used if one is stored, or an empty string.
                    value = "44";
                } else if (taskInfo.leveTypes.get(taskInfo.orderType) != null) {
                    value = value + String.valueOf(taskInfo.leveTypes.get(taskInfo.orderType));
                }
                taskInfo.taskHttpManager.SelectOrderDate(taskInfo.GameID, value);

            } else if (itemType == 31) {
                showTrurwOneEditDialog();
            } else if (itemType == 41) {
                showYsTaskPop();
            } else if (itemType == 4503) {

            } else if (itemType == 42 || itemType == 43) {
                showLimitedTimePicker(itemType);
            } else { //选择器
                showPicker();
            }
        } else { //手动输入
            boolean isOptionText = false;
            // For "全胜订单" with no mode chosen yet, typed input is replaced by the type 3 mode row,
            // opened through a recursive call with position -1.
            if (taskInfo.orderType.equals("全胜订单") && "".equals(taskInfo.dailianValue)) {
                isOptionText = true;
            }
            if (isOptionText) {
                ItemTypeEntity clickEntity = getOrderTypeItem();
                itemClick(clickEntity, -1);
            } else {
                // Game 107's "巅峰赛" row (type 39) first shows an option list, and showPicker then
                // opens the number input.
                if (isWzDianFenTaskItem()) {
                    showPicker();
                } else {
                    showEditPop();
                }
            }
        }
    }


    /**
     * True only for a type 39 row of game 107 in "巅峰赛" mode; showPicker and itemClick use it to
     * run the two-step pick-then-type flow.
     */
    private boolean isWzDianFenTaskItem() {
        return (taskInfo.clickBean.getItemType() == 39
                && taskInfo.GameID == 107
                && taskInfo.dailianValue.equals("巅峰赛"));
    }

    /**
     * Opens the number input for clickBean. On confirm the pop returns data, a second value fen
     * and a row list that replaces this.list. For type 77 and 45 rows the input is stored in a
     * field chosen by game and header; amounts are suffixed with "W" and ranges joined as
     * data-fen, so "3" for "保底物资" becomes "3W" and "5" with fen "10" becomes "5-10". The row is
     * then cached and the chain continues.
     */
    private void showEditPop() {
        EditValuePop editValuePop = new EditValuePop().create(taskInfo);
        editValuePop.setKeyboardOnClick((EditValuePop.MyKeyboardClickListener<String>) (data, fen, list1) -> {
            list = list1;
            adapter.notifyDataSetChanged();
            if (taskInfo.clickBean.getItemType() == 77) {
                if (taskInfo.GameID == 424) {
                    if (taskInfo.dailianValue.equals("日常委托")) {
                        taskInfo.taskInput2_424 = data;
                    } else if (taskInfo.dailianValue.equals("元流等级")) {
                        taskInfo.taskInput1_424 = data + "-" + fen;
                    }
                } else if (taskInfo.GameID == 470) {
                    if (taskInfo.dailianValue.equals("宠物")) {
                        if (taskInfo.modelValue_470.equals("特定宠物"))
                            taskInfo.taskInput1_470 = data;
                        else if (taskInfo.modelValue_470.equals("特定异色"))
                            taskInfo.taskInput2_470 = data;
                        else if (taskInfo.modelValue_470.equals("图鉴"))
                            taskInfo.taskInput3_470 = data + "-" + fen;
                    } else if (taskInfo.dailianValue.equals("等级")){
                        taskInfo.taskInput4_470 = data + "-" + fen;
                    }

                } else if (taskInfo.GameID == 394) {
                    if (taskInfo.clickBean.getHeadStr().equals("哈夫币数量")) {
                        taskInfo.hfbValue_394 = data;
                    } else if (taskInfo.clickBean.getHeadStr().equals("保底物资")) {
                        taskInfo.wzValue_394 = data + "W";
                    } else if (taskInfo.clickBean.getHeadStr().equals("未出保底纯哈夫币")) {
                        if (taskInfo.taskValue_394.equals("非洲之心"))
                            taskInfo.hfbNum_394 = data + "W";
                        else if (taskInfo.taskValue_394.equals("海洋之泪"))
                            taskInfo.hyzlNum_394 = data + "W";
                    }

                } else if (taskInfo.GameID == 274) {
                    if (taskInfo.clickBean.getHeadStr().equals("哈夫币数量")) {
                        taskInfo.hfbNum = data + "W";
                    } else if (taskInfo.clickBean.getHeadStr().equals("保底物资")) {
                        taskInfo.bdwz_274 = data + "W";
                    } else if (taskInfo.clickBean.getHeadStr().equals("纯科恩币数量")) {
                        taskInfo.keb_bdwz_274 = data + "W";
                    } else if (taskInfo.clickBean.getHeadStr().equals("仓库价值")) {
                        taskInfo.keb_ckjz_274 = data + "W";
                    }
                } else if (taskInfo.GameID == 124) {
                    if (taskInfo.clickBean.getHeadStr().equals("地铁币数量")) {
                        taskInfo.dtbValue_124 = data + "W";
                    } else if (taskInfo.clickBean.getHeadStr().equals("保底物资")) {
                        taskInfo.wzValue_124 = data + "W";
                    }
                } else if (taskInfo.GameID == 442) {
                    if (taskInfo.clickBean.getHeadStr().equals("任务局数")) {
                        taskInfo.taskNum_442 = data;
                    } else if (taskInfo.clickBean.getHeadStr().equals("托管时长")) {
                        if (taskInfo.tuoguanType_442.equals("每日任务")) {
                            taskInfo.tuoguanInput_442 = data;
                        } else taskInfo.tuoguanZtInput_442 = data;
                    } else if (taskInfo.clickBean.getHeadStr().equals("插件数量")) {
                        taskInfo.chaJianNum_442 = data;
                    } else if (taskInfo.clickBean.getHeadStr().equals("秘藏数量")) {
                        taskInfo.miZangNum_442 = data;
                    } else if (taskInfo.clickBean.getHeadStr().equals("当前分数")) {
                        if (taskInfo.gradeTypeValue_442.equals("猎场竞速"))
                            taskInfo.taskGradeFen_442 = data;
                        else if (taskInfo.gradeTypeValue_442.equals("机甲排位"))
                            taskInfo.taskGradeJjFen_442 = data;
                    }

                } else if (taskInfo.GameID == 107) {
                    if (taskInfo.clickBean.getHeadStr().equals("上榜战力")) {

                    }
                }
            } else if (taskInfo.clickBean.getItemType() == 45) {
                if (taskInfo.GameID == 442 && taskInfo.dailianValue.equals("等级代练")) {
                    if (taskInfo.gradeType_442.equals("通行证等级"))
                        taskInfo.gradeInputValue_442 = data + "-" + fen;
                    else if (taskInfo.gradeType_442.equals("赛季等级"))
                        taskInfo.gradeInputSjValue_442 = data + "-" + fen;

                }
            }
            taskInfo.cacheCurrentItem(taskInfo.clickBean);
            nextClick(taskInfo.clickBean);
        });
        editValuePop.show(getAppFragmentManager(), "showEditpop");
    }

    public void showLimitedTimePicker(int itemType) {
        // The delete time (type 43) requires an end day first; without one, a toast is shown and
        // no picker opens.
        if (itemType == 43 && TextUtils.isEmpty(taskInfo.endDay)) {
            ToastUtils.showShort("请先选择终止时间");
            return;
        }
        new CustomTimePickerDialog().build()
                .setType(itemType)
                .setTaskInfoManager(taskInfo)
                .setTimeClickOnClick((CustomTimePickerDialog.MyTimeClickListener<String>) (day, time) -> {
                    // Choosing a new end time (type 42) discards any existing delete time and
                    // blanks its row, so a delete time must then be picked again. Both times are
                    // shown on the row as "day time".
                    if (taskInfo.clickBean.getItemType() == 42) {
                        taskInfo.endDay = day;
                        taskInfo.endTime = time;
                        if (!TextUtils.isEmpty(taskInfo.deleteDay)) {
                            taskInfo.deleteDay = "";
                            taskInfo.deleteTime = "";
                            clearDelteDay();
                        }
                    } else {
                        taskInfo.deleteDay = day;
                        taskInfo.deleteTime = time;
                    }
                    upCurrentItem(day + " " + time);
                    nextClick(taskInfo.clickBean);
                })
                .show(getAppFragmentManager(), "");
    }

    /**
     * Blanks the first type 43 row and redraws it. When no such row exists, index 0 is redrawn
     * instead.
     */
    private void clearDelteDay() {
        int view = 0;
        for (ItemTypeEntity entity : list) {
            if (entity.getItemType() == 43) {
                entity.setValue("");
                view = list.indexOf(entity);
                break;
            }
        }
        adapter.notifyItemChanged(view);
    }

    public void showPicker() {
        // Options are copied from the row. The preselected index is that of the current value
        // (value0 for the "巅峰赛" row); it stays 0 when there is none and becomes -1 when the value
        // is not among the options.
        ArrayList<String> options1Items = new ArrayList<>(taskInfo.clickBean.getContentList());
        int pos = 0;
        if (isWzDianFenTaskItem()) {
            if (!TextUtils.isEmpty(taskInfo.clickBean.getValue0()))
                pos = taskInfo.clickBean.getContentList().indexOf(taskInfo.clickBean.getValue0());
        } else {
            if (!TextUtils.isEmpty(taskInfo.clickBean.getValue()))
                pos = taskInfo.clickBean.getContentList().indexOf(taskInfo.clickBean.getValue());
        }

        comTaskPop = new ComTaskPop().bulid(taskInfo.clickBean.getHeadStr(), options1Items, pos);
        comTaskPop.setPopClickListener(new MyClickListener<String>() {
                    @Override
                    public void onClick(String value, int position) {
                        // The picker is dismissed before the choice is applied, because
                        // pickerClick may open another dialog.
                        if (comTaskPop.isVisible()) {
                            comTaskPop.dismissAllowingStateLoss();
                        }
                        // For "巅峰赛" the option is stored as value0 and the number input opens
                        // next; the row is completed by that input.
                        if (isWzDianFenTaskItem()) {  //巅峰赛
                            taskInfo.clickBean.setValue0(value);
                            showEditPop();
                        } else {
                            pickerClick(position);
                        }
                    }
                });
        comTaskPop.show(getAppFragmentManager(), "");

    }

    /**
     * Opens the task list chooser with taskInfo.ysAcList. On confirm the selection is saved, the
     * row is stored, and all rows are redrawn. With num tasks chosen the row reads "已经选择" + num +
     * "个任务", so 3 gives "已经选择3个任务", and the chain continues. With none, the row is blanked, the
     * price is cleared and the saved task data is deleted.
     */
    public void showYsTaskPop() {
        YsTaskPop.creat()
                .setYsAcList(taskInfo.ysAcList)
                .setPopClickListener(new MyClickListener<List<YsTaskEntity>>() {
                    @Override
                    public void onClick(List<YsTaskEntity> entity, int num) {
                        yslist = entity;
                        if (num > 0) {
                            taskInfo.clickBean.setValue("已经选择" + num + "个任务");
                            taskInfo.clickBean.setLimitNum(num);
                        } else {
                            taskInfo.clickBean.setLimitNum(0);
                            taskInfo.clickBean.setValue("");
                        }
                        //保存
                        RelsDBUtils.getInstance().saveAllDatasForYsTask(entity);
                        RelsDBUtils.getInstance().upTaskItem(taskInfo.clickBean);
                        adapter.notifyDataSetChanged();
                        if (num != 0) {
                            nextClick(taskInfo.clickBean);
                        } else {
                            sugHintPrs.setRecommendPrice(null,-1);
                            RelsDBUtils.getInstance().deleteAllYsDatas();
                        }
                    }
                })
                .show(getAppFragmentManager(), "");
    }

    /**
     * 上行item已完成 检测下项item是否完成
     */
    public void nextClick(ItemTypeEntity item) {
        // centerType 2 is an inline option list and 3 a two-value range; anything else holds a
        // single value.
        int centerType = item.getCenterType();
        switch (centerType) {
            case 2:
                handleListType(item);
                break;
            case 3:
                handleMultiDataType(item);
                break;
            default:
                handleDefaultType(item);
                break;
        }
    }

    /**
     * An empty single-value row continues only when its type is in optionalType; otherwise the
     * price is blanked and the same row's chooser opens again.
     */
    private void handleDefaultType(ItemTypeEntity item) {
        if ("".equals(item.getValue())) {
            if (optionalType.contains(item.getItemType())) {
                processNextItem();
            } else {
                sugHintPrs.setRecommendPrice(null,-1);
                int startView = list.indexOf(item);
                itemClick(item, startView);
            }
        } else {
            processNextItem();
        }
    }

    /**
     * A multi-choice row with nothing selected blanks the price and stops. A cancellable single
     * choice may be empty and still continues. Type 3838 continues whatever its value; other
     * single-choice rows must not be empty.
     */
    private void handleListType(ItemTypeEntity item) {
        if (item.isMultipleChoice() || item.isCancellable()) {
            if (item.isMultipleChoice() && item.getListValue().isEmpty()) {
                sugHintPrs.setRecommendPrice(null,-1);
            } else {
                processNextItem();
            }
        } else {
            if (item.getItemType() == 3838) {
                processNextItem();
            } else {
                if ("".equals(item.getValue())) {
                    sugHintPrs.setRecommendPrice(null,-1);
                } else {
                    processNextItem();
                }
            }
        }
    }

    /**
     * Both ends of a range must be set; otherwise the price is blanked and the row's chooser
     * reopens.
     */
    private void handleMultiDataType(ItemTypeEntity item) {
        if (!TextUtils.isEmpty(item.getValue1()) && !TextUtils.isEmpty(item.getValue2())) {
            processNextItem();
        } else {
            sugHintPrs.setRecommendPrice(null,-1);
            int startView = list.indexOf(item);
            itemClick(item, startView);
        }
    }

    public void processNextItem() {
        // The scan returns the first incomplete row or -1. Calling nextClick on that row opens its
        // chooser when it is a single-value or range row, which drives the guided fill-in. On -1
        // the scan has already requested the price.
        int start = retrievalAllRv();
        if (start != -1) {
            nextClick(list.get(start));
        }
    }


    /**
     * Item types that may stay empty without blocking the price. The scan, handleDefaultType and
     * the inline-list branch all consult it.
     */
    private List<Integer> optionalType = Arrays.asList(3838, 3939, 4040, 54);

    /**
     * 遍历查找item
     */
    public int retrievalAllRv() {
        for (int i = 0; i < list.size(); i++) {
            ItemTypeEntity items = list.get(i);
            LogUtil.w("retrievalAllRv:" + items.getItemType() + "\t" +
                    ((TextUtils.isEmpty(items.getHeadStr()) ? items.getTopTitle() : items.getHeadStr()) + ":") +
                    (!items.getListValue().isEmpty() ? items.getListValue() : items.getValue()));
            int centerType = items.getCenterType();
            if (centerType == 1) { //非两个及多数据类型
                if ("".equals(items.getValue())) {
                    if (optionalType.contains(items.getItemType())) {
                        continue;
                    } else {
                        sugHintPrs.setRecommendPrice(null,-1);
                        return i;
                    }
                }
            } else if (items.getCenterType() == 3) { //多数据
                if ("".equals(items.getValue1()) || "".equals(items.getValue2())) {
                    sugHintPrs.setRecommendPrice(null,-1);
                    return i;
                }
            } else {  //多选或者单选 取消 子项 RecyclerView 的item
                if (items.isMultipleChoice() || items.isCancellable()) {
                    // "附加任务" rows never block the price.
                    if (items.getTopTitle().equals("附加任务"))
                        continue;
                    // A multi-choice row that cannot be cancelled needs at least one selection.
                    // This return leaves the price as it is.
                    if (items.getListValue().isEmpty() && !items.isCancellable())
                        return i;

                    // A cancellable multi-choice row with nothing selected also blocks, except for
                    // types 666, 6666 and 62, which are checked below.
                    if (items.getListValue().isEmpty() && items.isCancellable() && items.isMultipleChoice()
                            && items.getItemType() != 666 && items.getItemType() != 6666
                            && items.isMultipleChoice() && items.getItemType() != 62)
                        return i;
                    // For these types a row counts as filled only when one of its content strings
                    // contains the substring "true".
                    if (items.getItemType() == 62
                            || items.getItemType() == 666
                            || items.getItemType() == 6666) {
                        LogUtil.w("多选：" + items.getContentList().toString());
                        boolean isFind = false;
                        for (String st : items.getContentList()) {
                            if (st.contains("true")) {
                                isFind = true;
                                break;
                            }
                        }
                        LogUtil.w("多选：" + isFind);
                        if (!isFind) return i;
                    }
                } else {
                    // A single-choice inline row passes when its type is optional or it has a
                    // value. As a side effect, a row with orderType 2 on a game that Util lists as
                    // a custom game switches the mode to "自定义发布", which makes the final check skip
                    // the suggested price.
                    if (optionalType.contains(items.getItemType()) || !"".equals(items.getValue())) {
                        if (items.getOrderType() == 2 && Util.getInstance().isCustomPeiGame(this.taskInfo.GameID + "")) {
                            taskInfo.dailianValue = "自定义发布";
                        }
                    } else {
                        sugHintPrs.setRecommendPrice(null,-1);
                        return i;
                    }
                }
            }
        }
        // 判断是否显示建议价
        if (Util.getInstance().isOptGame(this.taskInfo.GameID + "") && !taskInfo.dailianValue.equals("自定义发布")) {
            if (sugHintPrs.showTips()) taskInfo.getRpriceParamens();
        } else sugHintPrs.setElseGame();
        return -1;
    }

    /**
     * Builds the hot game strip for tab type (1 or 2). Tab 1 takes games marked hot, and also
     * requires isTG for PAGE_VERSION 101, in data order. Tab 2 takes games from a fixed id list in
     * that list's order. The saved game for the tab (default 107) is prepended when it is missing,
     * then the strip is sorted by sortHot. The selection becomes the index of taskInfo.GameID, the
     * last match if it appears twice. A tap on a strip entry selects and saves that game and
     * reloads the page.
     */
    public void initHotGameList(List<GameZoneServerListBean> data, int type) {
        hotGameList = new ArrayList<>();
        List<Integer> hotGames = new ArrayList<>();
        if (taskInfo.PAGE_VERSION == 101)
            hotGames = Arrays.asList(107, 100);
        else
            hotGames = Arrays.asList(107, 100, 156, 124, 117, 262, 133, 239, 394);

        List<Integer> hotGameIds = new ArrayList<>();
        int GameId = type == 1 ?
                SPHelper.getDefaultInt(MyApplication.getContext(), "task_chek_gameid", 107)
                : SPHelper.getDefaultInt(MyApplication.getContext(), "task_chek_gameid_for_pei", 107);
        if (type != 1) { //陪练
            // On tab 2 with PAGE_VERSION 101, a saved game outside the fixed id list falls back to
            // 107.
            if (taskInfo.PAGE_VERSION == 101 && !hotGames.contains(GameId)) {
                GameId = 107;
            }
        }

        centerLayoutManager = new CenterLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recy_game.setLayoutManager(centerLayoutManager);

        hotGameListAdapter = new HotGameListAdapter(this, type, taskInfo.PAGE_VERSION);
        hotGameState = new State<>();
        GameZoneServerListBean gameZoneServerListBean = null;

        if (type == 1) {
            for (GameZoneServerListBean bean : data) {
                if (GameId == bean.getGameID()) { //保存游戏信息
                    gameZoneServerListBean = bean;
                }
                if (taskInfo.PAGE_VERSION == 101) {
                    if (bean.getIsTG() == 1 && bean.getIsHot() == 1) {
                        hotGameList.add(bean);
                        hotGameIds.add(bean.getGameID());
                    }
                } else {
                    if (bean.getIsHot() == 1) {
                        hotGameList.add(bean);
                        hotGameIds.add(bean.getGameID());
                    }
                }
            }
        } else {
            for (int id : hotGames) {
                for (GameZoneServerListBean bean : data) {
                    if (GameId == bean.getGameID()) { //保存游戏信息
                        gameZoneServerListBean = bean;
                    }
                    if (id == bean.getGameID()) {
                        hotGameList.add(bean);
                        hotGameIds.add(bean.getGameID());
                    }
                }
            }
        }

        // Prepending happens before sorting, so the prepended game can move; the position set here
        // is overwritten below whenever taskInfo.GameID is in the strip.
        if (gameZoneServerListBean != null && !hotGameIds.contains(GameId)) {
            hotGameList.add(0, gameZoneServerListBean);
            hotGameState.setPos(0);
        }
        hotGameList = sortHotGame(hotGameList);
        if (!hotGameList.isEmpty()) {
            for (GameZoneServerListBean bean : hotGameList) {
                if (taskInfo.GameID == bean.getGameID()) {
                    hotGameState.setPos(hotGameList.indexOf(bean));
                }
            }
        }

        recy_game.addItemDecoration(new HorizontalScrollBarDecoration());
        hotGameListAdapter.setLists(hotGameList, hotGameState);
        recy_game.setAdapter(hotGameListAdapter);
        recyState = new RecyclerView.State();
        centerLayoutManager.scrollToPosition(hotGameState.getPos());
        // Selecting from the strip changes GameID and GameName, saves them, clears the area and
        // parameters and reloads the zone list, which rebuilds the rows.
        hotGameListAdapter.setItemClick((entity, pos) -> {
            hotGameState.setPos(pos);
            centerLayoutManager.smoothScrollToPosition(recy_game, recyState, pos);
            hotGameListAdapter.notifyDataSetChanged();
            taskInfo.GameID = entity.getGameID();
            taskInfo.GameName = entity.getGameName();
            taskInfo.saveCurtGame(entity.getGameID(), entity.getGameName());
            taskInfo.clearArea();
            taskInfo.resetParms();
            taskInfo.GetZoneSerlist(2);
        });

    }

    /**
     * Returns a sorted copy and leaves the argument unchanged: ascending by sortHot, with equal
     * values keeping their order because Collections.sort is stable. Comparator.comparingInt is
     * only available from API level 24, so older devices use the equivalent lambda.
     */
    public List<GameZoneServerListBean> sortHotGame(List<GameZoneServerListBean> list) {
        List<GameZoneServerListBean> data = new ArrayList<>(list);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Collections.sort(data, Comparator.comparingInt(GameZoneServerListBean::getSortHot));
        } else {
            Collections.sort(data, (o1, o2) -> Integer.compare(o1.getSortHot(), o2.getSortHot()));
        }
        return data;
    }

    /**
     * Selected index of the hot strip, shared with HotGameListAdapter through setLists; selection
     * code changes it and then notifies the adapter.
     */
    private State hotGameState;

    /**
     * Input dialog for "部门任务" entries; both returned values are written into the entry and the
     * entry is checked.
     */
    private void showSjzEditDialog(SjzTaskEntity entity, ItemTypeEntity itemTypeEntity, int pos) {
        SjzEditValuePop.create().setYsTaskEntity(entity)
                .setKeyboardOnClick((SjzEditValuePop.MyKeyboardClickListener<String>) (data, fen, list) -> {
                    taskInfo.setNewSjcContentList(adapter, entity, itemTypeEntity, data, fen, pos, true);

                }).show(getAppFragmentManager(), "");
    }

    /**
     * Input dialog for the other task modes; only the first returned value is stored, and the
     * entry is checked.
     */
    private void showTaskEditDialog(SjzTaskEntity entity, ItemTypeEntity itemTypeEntity, int pos) {
        SjzEditValuePop.create().setYsTaskEntity(entity)
                .setKeyboardOnClick((SjzEditValuePop.MyKeyboardClickListener<String>) (data, fen, list) -> {
                    taskInfo.setSjcMultipleContentList(adapter, entity, itemTypeEntity, data, pos, true);

                }).show(getAppFragmentManager(), "");
    }

    /**
     * Builds the options from the tier whose name equals the entry's head title, joining its level
     * names with "、", so levels X and Y give "X、Y". The stored choice is preselected unless it is
     * "0". On confirm the entry is checked only when the choice is neither empty nor "0".
     */
    private void showTaskContentsDialog(SjzTaskEntity entity, ItemTypeEntity itemTypeEntity, int pos) {
        if (!taskInfo.taskModes_jxts_424.isEmpty() && taskInfo.taskModes_jxts_424.size() > 0) {
            for (GameTierBean.TierListBean bean : taskInfo.taskModes_jxts_424) {
                if (bean.getTierName().equals(entity.getHeadTitle())) {
                    List<String> childs = new ArrayList<>();
                    if (!bean.getLevelList().isEmpty() && bean.getLevelList().size() > 0) {
                        for (GameTierBean.TierListBean.LevelListBean levelListBean : bean.getLevelList()) {
                            childs.add(levelListBean.getLevelName());
                        }
                    }
                    if (childs.size() > 0) entity.setChildPopList(String.join("、", childs));
                    break;
                }
            }
        }
        entity.setcheckChildPopList(entity.getIntputValue1().equals("0") ? "" : entity.getIntputValue1());
        NewYsChildTaskPop.creat().setYsTaskEntity(entity)
                .setPopClickListener(new MyClickListener<SjzTaskEntity>() {
                    @Override
                    public void onClick(SjzTaskEntity entity1, int type) {
                        taskInfo.setSjcMultipleContentList(adapter, entity, itemTypeEntity,
                                entity1.getCheckChildPopList(), pos,
                                entity1.getCheckChildPopList().equals("") || entity1.getCheckChildPopList().equals("0") ? false : true);
                    }
                })
                .show(getAppFragmentManager(), "");
    }

    /**
     * Applies a chosen start grade, given as tier + " " + sub-level. If taskInfo.setDuanValue
     * rejects it, nothing changes. A new start discards the previous target, and the positions are
     * copied to taskInfo, clickBean and the row. For a range row (type 44) the text goes to
     * value1, the displayed value is blanked and the target chooser opens next. Otherwise the row
     * is saved and the chain continues. For game 394's "任务打包", the text goes into the saved task
     * entry instead of the row.
     */
    private void handlerStarGradeCheck(MachGradeModel entity) {
        String text = entity.getGradeCheckModel().getSecParentCheckValue() + " "
                + entity.getGradeCheckModel().getSecChildCheckValue();

        if (!taskInfo.setDuanValue(1, text, entity)) {
            return;
        }

        // A target chosen against the old start could fall outside the new limits, so it is
        // dropped.
        if (taskInfo.endModel != null) {
            taskInfo.endModel = null;
        }

        taskInfo.cduanPos1 = entity.getGradeCheckModel().getSupCheckPos();
        taskInfo.cduanPos2 = entity.getGradeCheckModel().getSecParentCheckPos();
        taskInfo.cduanPos3 = entity.getGradeCheckModel().getSecChildCheckPos();
        LogUtil.e("段位选择-当前段位：" + text);
        boolean isRange = taskInfo.clickBean.getItemType() == 44;
        taskInfo.clickBean.setCpos1(taskInfo.cduanPos1);
        taskInfo.clickBean.setCpos2(taskInfo.cduanPos2);
        taskInfo.clickBean.setCpos3(taskInfo.cduanPos3);

        int start = list.indexOf(taskInfo.clickBean);
        // In "任务打包" mode the row's positions are left unchanged, because the grade is written into
        // a task entry instead.
        if (!taskInfo.modelValue_394.equals("任务打包")) {
            list.get(start).setCpos1(taskInfo.cduanPos1);
            list.get(start).setCpos2(taskInfo.cduanPos2);
            list.get(start).setCpos3(taskInfo.cduanPos3);
        }

        if (isRange) {
            list.get(start).setValue1(taskInfo.clickBean.getValue());
            list.get(start).setSugtitle1(taskInfo.clickBean.getSugtitle());
            list.get(start).setValue("");
            sugHintPrs.setRecommendPrice(null,-1);
        } else {
            if (taskInfo.modelValue_394.equals("任务打包"))
                taskInfo.setSjcMultipleContentList(adapter, sjzTaskEntity, itemTypeEntity, text, click394_pos, true);
            else {
                if (taskInfo.GameID == 107) {
                    taskInfo.dailianValue.equals("标类");
                }
                list.get(start).setValue(taskInfo.clickBean.getValue());
                list.get(start).setSugtitle(taskInfo.clickBean.getSugtitle());
                taskInfo.cacheCurrentItem(list.get(start));
            }

        }
        adapter.notifyItemChanged(start);

        // For games 107, 121, 124 and 274, reaching certain tiers adds or removes extra rows. For
        // example, on game 107 a start containing "王者" sets showdfs. The rows are rebuilt through
        // insertItem only when one of the four flags actually changes.
        if (taskInfo.GameID == 107
                || taskInfo.GameID == 121
                || taskInfo.GameID == 124
                || taskInfo.GameID == 274) {
            boolean showdfs_hero = text.contains("王者") && taskInfo.GameID == 107 ? true : false;
            boolean showdfs_cjfs = text.contains("王牌") && taskInfo.GameID == 124 ? true : false;
            boolean showdfs_qcfs = text.contains("车神") && taskInfo.GameID == 121 ? true : false;
            boolean showdfs_fs = text.contains("暗区传说50星") && taskInfo.GameID == 274 ? true : false;
            if (showdfs_hero != taskInfo.showdfs
                    || showdfs_qcfs != taskInfo.showQcFen
                    || showdfs_cjfs != taskInfo.showdCJfs
                    || showdfs_fs != taskInfo.showFen274) {
                taskInfo.showdfs = showdfs_hero;
                taskInfo.showQcFen = showdfs_qcfs;
                taskInfo.showdCJfs = showdfs_cjfs;
                taskInfo.showFen274 = showdfs_fs;
                list = taskInfo.resetdataspts.insertItem(taskInfo.GameID, list);
                adapter.setLists(list, null);
                adapter.notifyDataSetChanged();
            }
        }

        // For game 133 a new start grade blanks the first type 12 row, so it has to be chosen
        // again.
        if (taskInfo.GameID == 133) {
            for (ItemTypeEntity item : list) {
                if (item.getItemType() == 12) {
                    item.setValue("");
                    break;
                }
            }
            adapter.notifyDataSetChanged();
        }


        if (isRange) {
            showScreenPopup(taskInfo.clickBean, 7);
        } else {
            nextClick(taskInfo.clickBean);
        }


    }

    /**
     * Applies a chosen target grade: positions go to taskInfo, clickBean and the row. For a range
     * row, value2 takes the target and the shown value becomes value1 + "-" + value2, so "A 1" and
     * "B 2" give "A 1-B 2"; for other rows the plain value is shown. The row is then cached and
     * redrawn, and the chain continues.
     */
    private void handlerEndGradeCheck(MachGradeModel entity) {
        String text = entity.getGradeCheckModel().getSecParentCheckValue() + " "
                + entity.getGradeCheckModel().getSecChildCheckValue();

        boolean isRange = taskInfo.clickBean.getItemType() == 44;
        taskInfo.tduanPos1 = entity.getGradeCheckModel().getSupCheckPos();
        taskInfo.tduanPos2 = entity.getGradeCheckModel().getSecParentCheckPos();
        taskInfo.tduanPos3 = entity.getGradeCheckModel().getSecChildCheckPos();
        taskInfo.setDuanValue(2, text, entity);
        if (isRange) {
            taskInfo.clickBean.setValue2(taskInfo.clickBean.getValue());
            taskInfo.clickBean.setValue(taskInfo.clickBean.getValue1() + "-" + taskInfo.clickBean.getValue2());
            taskInfo.clickBean.setSugtitle2(taskInfo.clickBean.getSugtitle());
            taskInfo.clickBean.setSugtitle("");
        }

        taskInfo.clickBean.setTpos1(taskInfo.tduanPos1);
        taskInfo.clickBean.setTpos2(taskInfo.tduanPos2);
        taskInfo.clickBean.setTpos3(taskInfo.tduanPos3);
        int start = list.indexOf(taskInfo.clickBean);
        list.get(start).setTpos1(taskInfo.tduanPos1);
        list.get(start).setTpos2(taskInfo.tduanPos2);
        list.get(start).setTpos3(taskInfo.tduanPos3);
        if (isRange) {  //目标选择
            list.get(start).setValue2(taskInfo.clickBean.getValue2());
            list.get(start).setValue(taskInfo.clickBean.getValue1() + "-" + taskInfo.clickBean.getValue2());
            list.get(start).setSugtitle2(taskInfo.clickBean.getSugtitle2());
        } else { //段位选择
            list.get(start).setValue(taskInfo.clickBean.getValue());
            list.get(start).setSugtitle(taskInfo.clickBean.getSugtitle());
        }
        taskInfo.cacheCurrentItem(list.get(start));
        adapter.notifyItemChanged(start);

        // For game 442, the score entered for the current grade type no longer fits the new
        // target, so the field and the last row are blanked.
        if (taskInfo.GameID == 442 || taskInfo.GameID == 4424) {  //机甲排位 猎场竞速
            if (taskInfo.gradeTypeValue_442.equals("猎场竞速"))
                taskInfo.taskGradeFen_442 = "";
            else taskInfo.taskGradeJjFen_442 = "";
            list.get(list.size() - 1).setValue("");
            adapter.notifyItemChanged(list.size() - 1);

        }
        nextClick(taskInfo.clickBean);
    }

    /**
     * Index inside a row of the task entry the progress and start-grade dialogs should update; set
     * by the two task listeners before they open the progress dialog.
     */
    public int click394_pos = 1;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Width is only known once the window is laid out, so it is read on the first focus gain
        // and kept afterwards.
        if (hasFocus && displayW == 0) {
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            displayW = dm.widthPixels;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration from initView, so posts no longer reach a destroyed activity.
        EventBus.getDefault().unregister(this);
        // Clears taskInfo's pending subscriptions so their results do not arrive after the screen
        // is gone.
        if (taskInfo.compositeDisposable != null && !taskInfo.compositeDisposable.isDisposed()) {
            taskInfo.compositeDisposable.clear();
        }
    }

    private void checkRefrshList() {}
}
