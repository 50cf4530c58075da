/*
 * Screen that lists every game mode under A–Z section headers, with a letter side bar, plus a
 * strip of frequently used modes that can expand into a draggable four-column grid. oncreatview
 * takes the frequent list from the intent, builds the presenters and requests the full mode list.
 * complete(String, String) parses that reply and hands it to merchantPresenters.convertGameModes
 * together with modes and Letters, and complete(List, int) then builds the A–Z adapter and side
 * bar. The one modes list is shared by the small strip, the drag grid and the order submission.
 * Edit and finish toggle the delete state, and finishing uploads the list only if the reverse flag
 * shows its order changed.
 */
package io.dcloud.H514D19D6.activity.merchant;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.NewBaseActivity;
import io.dcloud.H514D19D6.activity.merchant.adapter.AzChildGameModeAdapter;
import io.dcloud.H514D19D6.activity.merchant.adapter.AzGameModeAdapter;
import io.dcloud.H514D19D6.activity.merchant.adapter.DragRecyclerViewAdapter;
import io.dcloud.H514D19D6.activity.merchant.adapter.UseGameModesSmallAdapter;
import io.dcloud.H514D19D6.activity.merchant.entity.AzItemEntity;
import io.dcloud.H514D19D6.activity.merchant.entity.ComposeGameModes;
import io.dcloud.H514D19D6.activity.merchant.entity.ServerGameMode;
import io.dcloud.H514D19D6.activity.merchant.entity.UseGamesEntity;
import io.dcloud.H514D19D6.activity.merchant.wight.SimpleItemTouchHelperCallback;
import io.dcloud.H514D19D6.activity.order.neworderdetail.presenters.ReleaseHttpPresenters;
import io.dcloud.H514D19D6.activity.release.releasepopup.azlist.AZTitleDecoration;
import io.dcloud.H514D19D6.activity.release.releasepopup.azlist.AZWaveSideBarView;
import io.dcloud.H514D19D6.entity.BasicsBean4;
import io.dcloud.H514D19D6.entity.EventBusTransfer;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.AnimationUtil;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.wight.DropAnim;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.simple.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 上分全部模式列表
 */
@ContentView(R.layout.ac_all_release_mode)
public class AllReleaseModeAc extends NewBaseActivity implements ResultListener, MerchantPresenters.ConvertListener<AzItemEntity> {

    @ViewInject(R.id.recyclerview_game_list) RecyclerView recyclerview_game_list;
    @ViewInject(R.id.recyclerview_game_drag) RecyclerView recyclerview_game_drag;
    @ViewInject(R.id.txt_addhint) TextView txt_addhint;
    @ViewInject(R.id.img_arrow) ImageView img_arrow;
    @ViewInject(R.id.recyclerview_game_small) RecyclerView recyclerview_game_small;
    @ViewInject(R.id.bar_list) AZWaveSideBarView mSideBarView;
    @ViewInject(R.id.txt_page_title) TextView txt_page_title;
    @ViewInject(R.id.txt_edit) TextView txt_edit;
    @ViewInject(R.id.txt_drag_hint) TextView txt_drag_hint;
    @ViewInject(R.id.txt_success) TextView txt_success;

    private MerchantPresenters merchantPresenters;
    private ReleaseHttpPresenters httpPresenters;

    private List<String> Letters;
    public UseGameModesSmallAdapter smallAdapter;
    public List<UseGamesEntity> modes = new ArrayList<>();
    public DragRecyclerViewAdapter dragRecyAdapter;
    /**
     * Width of the small strip, measured once before its first draw. It stays 0 until then, so
     * collapsing before that measurement would animate the strip to zero width.
     */
    private float samllRcyWith = 0;
    /**
     * Open height of the drag grid, set in getRcyWith as 190 mm converted to pixels.
     */
    private float dragRcyHeight = 0;
    /**
     * Tracks whether the drag grid is open; ExpandFastGameModeView flips it on every call.
     */
    private boolean isExpand = false;
    /**
     * Flipped by both editGameMode and successGameMode. The edit and finish buttons hide each
     * other, so the calls alternate and the flag is true only while in edit mode.
     */
    private boolean isEdit = false;
    public AzGameModeAdapter azGameModeAdapter;
    public boolean reverse = false; //用来表示排序是否改变过
    private final int ITEM_TYPE_ORDINARY = 1; //主列表添加状态
    private final int ITEM_TYPE_TRUSTEESHIP = 2; //主列表托管状态
    private final int ITEM_TYPE_SPARRING = 3; //主列表陪练状态

    private final int OPERATE_TYPE_DELETE = 1; //主列表标志操作删除
    private final int OPERATE_TYPE_ADD = 2; //主列表标志操作添加
    private final int OPERATE_TYPE_JUMP = 3; //主列表跳到操作界面

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume so the status bar text is light again after returning from
        // another screen.
        ImmersionBar.with(this)
                .reset()
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    protected void oncreatview(Bundle savedInstanceState) {
        Log.d(TAG, "onCreate called");
        // Any exception during setup is only logged, so the screen can stay partly initialised
        // without notice.
        try {
            // Replaces the default empty list with the intent's list. If the extra is absent,
            // modes becomes null.
            modes = (List<UseGamesEntity>) getIntent().getSerializableExtra("list");
            // The trailing entry is removed before either adapter is built, so neither the strip
            // nor the grid shows it.
            if (modes != null && !modes.isEmpty())
                modes.remove(modes.size() - 1);
            httpPresenters = new ReleaseHttpPresenters(this, compositeDisposable);
            merchantPresenters = new MerchantPresenters(compositeDisposable)
                    .setReleaseHttpPresenters(httpPresenters).setContext(this);

            // The reply comes back asynchronously through complete(String, String); the list views
            // are set up on the following lines.
            httpPresenters.GetMerchantOrderGameTypeList();

            initGameModeRcy();
            initFastGameModes();
        } catch (Exception e) {
            Log.e(TAG, "An error occurred", e);
        }

    }
    /**
     * 初始化常用游戏模式
     */
    private void initFastGameModes() {
        // 初始化小列表
        recyclerview_game_small.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        smallAdapter = new UseGameModesSmallAdapter(this);
        recyclerview_game_small.setAdapter(smallAdapter);
        // 初始化拖拽列表
        recyclerview_game_drag.setLayoutManager(new GridLayoutManager(this, 4));
        // The strip and the drag grid get the same modes object, so a reorder in the grid shows in
        // the strip after notifyDataSetChanged.
        smallAdapter.setLists(modes, null);
        // Tapping any entry in the strip toggles the expanded grid; the position and entity are
        // ignored.
        smallAdapter.setmOnRvItemClickListener((position, entity) -> ExpandFastGameModeView());
        initDragRecy();
        getRcyWith();
    }

    private void initDragRecy() {
        dragRecyAdapter = new DragRecyclerViewAdapter( this, modes);
        recyclerview_game_drag.setAdapter(dragRecyAdapter);
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(dragRecyAdapter);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(recyclerview_game_drag);
        // For type ITEM_TYPE_ORDINARY the change goes to merchantPresenters.refreshGameModes. Any
        // other type marks the order as changed, so successGameMode will upload modes, and redraws
        // the strip.
        dragRecyAdapter.addDragChangeListenr(new DragRecyclerViewAdapter.DragChangeListener() {
            @Override
            public void onChange(UseGamesEntity entity,int type) {
                if (type == ITEM_TYPE_ORDINARY) {//添加任务
                    merchantPresenters.refreshGameModes(AllReleaseModeAc.this, entity, type);
                } else{
                    reverse = true;
                    smallAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    private void initGameModeRcy() {
        //初始化字母栏
        Letters = new ArrayList<>();

        recyclerview_game_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Section headers are bold dark text on a light grey band, with a 32 mm text size.
        AZTitleDecoration decoration = new AZTitleDecoration(new AZTitleDecoration.TitleAttributes(this)
                .setTextTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                .setBackgroundColor(Color.parseColor("#FFF5F5F5"))
                .setTextColor(Color.parseColor("#FF424242"))
                .setTextPadding(5)
                .setTextMMSize(32));
        recyclerview_game_list.addItemDecoration(decoration);
        mSideBarView.setOnLetterChangeListener(letterChangeListener);
    }



    /*
     * 获取常用游戏模式宽高
     * */
    private void getRcyWith() {
        dragRcyHeight = AutoSizeUtils.mm2px(this, 190);
        //获取常用游戏模式宽度
        recyclerview_game_small.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                recyclerview_game_small.getViewTreeObserver().removeOnPreDrawListener(this);
                samllRcyWith = recyclerview_game_small.getWidth();
                return true;
            }
        });
    }

    /**
     * Opening rotates the arrow from 0 to -180, shrinks the strip from its current width to 0 and
     * grows the grid from 0 to dragRcyHeight. Closing runs the reverse, restoring the strip to the
     * width measured in getRcyWith.
     */
    private void ExpandFastGameModeView() {
        isExpand = !isExpand;
        if (isExpand) {
            img_arrow.startAnimation(AnimationUtil.RotateAnimationSet(0, -180));
            DropAnim.getInstance().animateWith(recyclerview_game_small, recyclerview_game_small.getWidth(), 0, false);
            DropAnim.getInstance().animateHeight(recyclerview_game_drag, 0, (int) dragRcyHeight, true);
        } else {
            img_arrow.startAnimation(AnimationUtil.RotateAnimationSet(-180, 0));
            DropAnim.getInstance().animateWith(recyclerview_game_small, 0, (int) samllRcyWith, true);
            DropAnim.getInstance().animateHeight(recyclerview_game_drag, (int) dragRcyHeight, 0, false);
        }
        showAddHint();
    }

    private void showDragHint(boolean show) {
        if(show){
            DropAnim.getInstance().animateHeight(txt_drag_hint, 0, AutoSizeUtils.mm2px(this,50), true);
        }else{
            DropAnim.getInstance().animateHeight(txt_drag_hint, AutoSizeUtils.mm2px(this,50), 0, false);
        }
    }

    /**
     * The hint shows only when the grid is open and modes is empty; a null modes list hides it.
     */
    public void showAddHint() {
        if (modes != null && (modes.size() == 0) && isExpand)
            txt_addhint.setVisibility(View.VISIBLE);
        else txt_addhint.setVisibility(View.GONE);
    }

    /**
     * If the grid is not on screen, it is opened first so the delete controls can be seen. Delete
     * mode is switched on in both the grid and, once built, the A–Z list.
     */
    private void editGameMode() {
        isEdit = !isEdit;
        if(!recyclerview_game_drag.isShown()){
            ExpandFastGameModeView();
        }
        txt_page_title.setText("管理应用");
        txt_edit.setVisibility(View.GONE);
        dragRecyAdapter.showDelete(isEdit);
        if (azGameModeAdapter != null)
            azGameModeAdapter.editGameMode(isEdit);
        txt_success.setVisibility(View.VISIBLE);
        showDragHint(true);
    }

    /**
     * The order is uploaded only when the reverse flag was set by a drag. The flag is then
     * cleared, so a second finish with no new drag sends nothing.
     */
    private void successGameMode() {
        isEdit = !isEdit;
        txt_page_title.setText("全部模式");
        dragRecyAdapter.showDelete(isEdit);
        if (azGameModeAdapter != null)
            azGameModeAdapter.editGameMode(isEdit);
        txt_success.setVisibility(View.GONE);
        txt_edit.setVisibility(View.VISIBLE);
        if (reverse){
            httpPresenters.subGameModeList(modes);
            reverse = false;
        }
        showAddHint();
        showDragHint(false);
    }


    /**
     * Sparring entries open the release page for the clicked entry. All other states go through
     * refreshGameModes, and the child adapter is redrawn to show the new add or remove state.
     */
    private void itemClickProcess(ComposeGameModes composeGameMode, UseGamesEntity clickTag, AzChildGameModeAdapter azChildGameModeAdapter, final int addState, int position) {
        if (addState == ITEM_TYPE_SPARRING){
            merchantPresenters.startReleasePage(this, clickTag, position);
        }
        else {
            merchantPresenters.refreshGameModes(this, clickTag, addState);
            azChildGameModeAdapter.notifyDataSetChanged();
        }
    }




    @Event(value = {R.id.rl_left, R.id.rl_click_expand, R.id.txt_edit, R.id.txt_success})
    private void mclick(View v) {
        switch (v.getId()) {
            case R.id.rl_left:
                onBackPressed();
                break;
            case R.id.rl_click_expand:
                ExpandFastGameModeView();
                break;
            case R.id.txt_edit:
                editGameMode();
                break;
            case R.id.txt_success:
                successGameMode();
                break;
        }
    }

    @Override
    public void complete(String action, String result) {
        // Parse errors, including an empty result list at get(0), are logged and shown as a toast.
        // error() covers only failed requests.
        try {
            // Actions are matched by substring. For example, a reply with ReturnCode 1 and three
            // modes is converted, while ReturnCode 0 or an empty result is ignored with no
            // message.
            if (action.contains("GetMerchantOrderGameTypeList")) { //简化游戏模式数据
               ServerGameMode serverGameMode = GsonTools.changeGsonToBean(result, ServerGameMode.class);
                if (serverGameMode.getReturnCode() == 1 &&
                        serverGameMode.getResult() != null &&
                        serverGameMode.getResult().size() > 0)
                    merchantPresenters.convertGameModes(this, serverGameMode.getResult(), modes, Letters);
            }else if (action.contains("UserGameEnterSet")) {
                BasicsBean4 b = GsonTools.changeGsonToBean(result, BasicsBean4.class);
                // Success needs ReturnCode 1 and a first result entry whose own Result is 1. It
                // then posts an event tagged with this class's simple name on
                // "evenbus_transfer_list".
                if (b.getReturnCode() == 1 && b.getResult() != null && b.getResult().get(0).getResult() == 1){
                    EventBus.getDefault().post(new EventBusTransfer().setTAG(AllReleaseModeAc.class.getSimpleName()), "evenbus_transfer_list");
                }
            }
        }catch (Exception e){
            Log.e(TAG, "An error occurred", e);
            ToastUtils.showShort("数据转换问题，可以联系客服");
        }


    }

    @Override
    public void error(String action) {
        ToastUtils.showShort("数据转换问题，可以联系客服");
    }

    @Override
    public void complete(List<AzItemEntity> cityList, int index) {
        azGameModeAdapter = new AzGameModeAdapter(cityList, this);
        mSideBarView.setLetters(Letters);
        mSideBarView.invalidate();
        recyclerview_game_list.setAdapter(azGameModeAdapter);
        azGameModeAdapter.setClickListener((composeGameMode, clickTag, azChildGameModeAdapter, addState, position) ->
                itemClickProcess(composeGameMode, clickTag, azChildGameModeAdapter, addState, position));
    }
AZWaveSideBarView.OnLetterChangeListener letterChangeListener = new AZWaveSideBarView.OnLetterChangeListener() {
    @Override
    public void onLetterChange(String letter) {
        if (null != azGameModeAdapter) {
            // The adapter returns -1 when no entry is sorted under that letter, and the list then
            // stays where it is.
            int position = azGameModeAdapter.getSortLettersFirstPosition(letter);
            if (position != -1) {
                // An offset of 0 places the section's first entry at the top of the list. Other
                // layout managers only scroll that entry into view.
                if (recyclerview_game_list.getLayoutManager() instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) recyclerview_game_list.getLayoutManager())
                            .scrollToPositionWithOffset(position, 0);
                } else {
                    recyclerview_game_list.getLayoutManager().scrollToPosition(position);
                }
            }
        }
    }
};
}
