/*
 * Bottom-sheet style dialog that lists orders the current card can be applied to, lets the user
 * filter them by game, search text and released/taken tab, and then spends the card on a chosen
 * order. The card must be supplied through create() before the view is built, since list setup and
 * every refresh read its type. Requests go through HTTPPresenters, which reports back to the two
 * complete() overloads and error(). complete() dispatches on the action name, so a successful card
 * use chains into an order-detail request, whose reply opens the detail screen, closes the dialog
 * and notifies the success listener.
 */
package io.dcloud.H514D19D6.activity.vip.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.entity.LevelOrderList;
import io.dcloud.H514D19D6.activity.order.neworderdetail.MyOrderDetailAc;
import io.dcloud.H514D19D6.activity.presenters.HTTPPresenters;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.ItemEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.ReleaseScreenPopup;
import io.dcloud.H514D19D6.activity.vip.adapter.ArbitateOrderAdapter;
import io.dcloud.H514D19D6.activity.vip.entity.MyCardListEntity;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.ResulListListener;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.BaseDialogFragment;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.H514D19D6.view.newdialog.ConfirmationDialog;
import io.dcloud.H514D19D6.view.newdialog.entity.DialogResultEntity;
import io.reactivex.disposables.CompositeDisposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fr_arbitate_order)
public class ArbitateOrderDialog extends BaseDialogFragment implements ResultListener, ResulListListener<GameZoneServerListBean> {

    /**
     * Created in onCreateView with this dialog as both the single-result and the list-result
     * listener, so every reply lands in one of the complete() methods or in error().
     */
    private HTTPPresenters httpPresenters;

    /**
     * Orders currently shown; each list reply replaces it as a whole rather than appending to it.
     */
    private List<LevelOrderList.LevelOrderListBean> list;
    @ViewInject(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @ViewInject(R.id.recyclerView)
    RecyclerView recyclerView;
    @ViewInject(R.id.ll_take)
    LinearLayout ll_take;
    @ViewInject(R.id.ll_release)
    LinearLayout ll_release;
    @ViewInject(R.id.txt_my_release)
    TextView txt_my_release;
    @ViewInject(R.id.txt_my_take)
    TextView txt_my_take;
    @ViewInject(R.id.take_line)
    View take_line;
    @ViewInject(R.id.relase_line)
    View relase_line;
    /**
     * Not injected: it is looked up from the footer view inflated in inintRcy.
     */
    TextView tv_empty;
    private ArbitateOrderAdapter adapter;
    /**
     * Card being applied; set by create() and dereferenced without null checks in refrsh, inintRcy
     * and showUseCardDialog, so it must be set before the dialog is shown.
     */
    private MyCardListEntity.ResultDTO cardEntity;
    /**
     * Tab value sent with list and detail requests: 1 for the released tab, 0 for the taken tab.
     * Card types 4 and 5 force it to 0 on every refresh.
     */
    private int Publish = 1;
    @ViewInject(R.id.txt_game_click)
    TextView txt_game_click;
    @ViewInject(R.id.et_search)
    EditText et_search;
    /**
     * Game filter; "0" pairs with the all-games label and is replaced by the id picked in the game
     * popup.
     */
    private String GamelD = "0";
    private String GameName = "全部游戏";
    /**
     * Search text, sent only by the LevelOrderCSList branch of refrsh; read from the input on
     * search and cleared whenever a game is picked.
     */
    private String SearchStr = "";
    private ReleaseScreenPopup gameReleaseScreenPopup;
    /**
     * Filled by the getGameList reply and null until then; the popup gets whatever value it holds
     * when it is opened.
     */
    private List<GameZoneServerListBean> gameZoneServerList;
    /**
     * Order last tapped in the list, kept so the UseCard reply can request that order's detail.
     */
    private LevelOrderList.LevelOrderListBean clickOrderBean;
    private SuccListener succListener;
    // 游戏弹框点击
    private MyClickListener<ItemEntity> gamePopClick = (entity, i) -> {
        // Picking a game resets the search, so the new list is filtered by game only.
        getGame(entity, i);
        SearchStr = "";
        et_search.setText("");
        refrsh();
    };

    /**
     * Holds the presenter's request subscriptions; disposed in onDestroyView.
     */
    private CompositeDisposable compositeDisposable;

    public ArbitateOrderDialog() {
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection must run first: every @ViewInject field used below is null until it returns.
        View view = x.view().inject(this, inflater, container);
        compositeDisposable = new CompositeDisposable();
        httpPresenters = new HTTPPresenters(compositeDisposable, this, this);
        // The game list request runs alongside the first order refresh; its reply only stores data
        // for the popup.
        httpPresenters.getGameList();
        list = new ArrayList<>();
        inintRcy();
        // For card types 4 and 5, inintRcy has already refreshed through checkTabTitle(0), so this
        // sends a second list request for those cards.
        refrsh();
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; other actions return false so the
                // EditText keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    SearchStr = et_search.getText().toString();
                    refrsh();
                    return true;
                }
                return false;
            }
        });
        return view;
    }

    /**
     * Fluent setter returning this dialog; it must run before the view is created.
     */
    public ArbitateOrderDialog create(MyCardListEntity.ResultDTO cardEntity) {
        this.cardEntity = cardEntity;
        return this;
    }

    public void setSuccListener(SuccListener succListener) {
        this.succListener = succListener;
    }

    /**
     * Chooses the endpoint from the card type. Types 4 and 5 set Publish to 0 and call
     * GetLevelOrderMyList with fixed arguments, "77" for type 4 or "88" for type 5, and the game
     * filter; the search text is not sent. Every other type calls LevelOrderCSList with the
     * current tab, game and search text. The reply arrives in complete().
     */
    private void refrsh() {
        int type = cardEntity.getCardType();
        if (type == 4 || type == 5) {
            Publish = 0;
            httpPresenters.GetLevelOrderMyList("1", "100", Publish + "", type == 4 ? "77" : "88", "0",
                    GamelD, "-99", "");
        } else {
            httpPresenters.LevelOrderCSList(Publish, GamelD, SearchStr);
        }
    }

    /**
     * One handler for every clickable view bound by xUtils; mask and the cancel row both close the
     * dialog without a refresh.
     */
    @Event({R.id.mask, R.id.ll_release, R.id.ll_take, R.id.txt_game_click, R.id.ll_search, R.id.ll_click_cancle})
    private void mclick(View view) {
        switch (view.getId()) {
            case R.id.mask:
            case R.id.ll_click_cancle:  //关闭窗口
                dismissAllowingStateLoss();
                break;
            case R.id.ll_release:  //发布的
                checkTabTitle(1);
                break;
            case R.id.ll_take:  //接取的
                checkTabTitle(0);
                break;
            case R.id.txt_game_click:  //选择游戏
                showGamePop();
                break;
            case R.id.ll_search:  //搜索
                // Reads the text at tap time, the same as the keyboard search action.
                SearchStr = et_search.getText().toString();
                refrsh();
                // 隐藏键盘
                Util.closeKeyBoard(MyApplication.getContext(), et_search);
                break;
        }
    }

    private void showGamePop() {
        // The popup is created once and reused; its game data and click listener are set again on
        // every open.
        if (null == gameReleaseScreenPopup) {
            gameReleaseScreenPopup = io.dcloud.H514D19D6.activity.release.releasepopup.ReleaseScreenPopup.creat();
        }
        gameReleaseScreenPopup.setGameScreenData(gameZoneServerList);
        gameReleaseScreenPopup.show(getChildFragmentManager().beginTransaction(), "game");
        gameReleaseScreenPopup.setGameOnClick(gamePopClick);
    }

    /**
     * type 1 highlights the released tab and 0 the taken tab: larger bold dark text and a visible
     * underline on the selected one, smaller normal grey text on the other. Publish is stored
     * before the refresh so the request uses the new tab.
     */
    private void checkTabTitle(int type) {
        // Sizes are in millimetres: 32 for the selected tab, 28 for the other.
        txt_my_release.setTextSize(TypedValue.COMPLEX_UNIT_MM, type == 1 ? 32f : 28f);
        txt_my_take.setTextSize(TypedValue.COMPLEX_UNIT_MM, type == 0 ? 32f : 28f);
        txt_my_release.setTypeface(type == 1 ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
        txt_my_take.setTypeface(type == 0 ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
        txt_my_release.setTextColor(type == 1 ? Color.parseColor("#222222") : Color.parseColor("#666666"));
        txt_my_take.setTextColor(type == 0 ? Color.parseColor("#222222") : Color.parseColor("#666666"));
        relase_line.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        take_line.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        Publish = type;
        refrsh();
    }


    private void inintRcy() {
        recyclerView.setLayoutManager(new LinearLayoutManager(MyApplication.getContext(), RecyclerView.VERTICAL, false));
        // The adapter is built with the card type, which is another reason cardEntity must be set
        // before onCreateView.
        adapter = new ArbitateOrderAdapter(cardEntity.getCardType());
        recyclerView.setAdapter(adapter);
        // These are static fields, so the texts apply to every ClassicsHeader created afterwards
        // in the process, not only this one.
        ClassicsHeader.REFRESH_HEADER_RELEASE = "找代练,做代练,就上星途";
        ClassicsHeader.REFRESH_HEADER_REFRESHING = "找代练,做代练,就上星途";
        ClassicsHeader mClassicsHeader = new ClassicsHeader(MyApplication.getContext());
        mClassicsHeader.setEnableLastTime(false);
        mClassicsHeader.setTextSizeTitle(12f);
        mClassicsHeader.setArrowDrawable(null);
        smartRefreshLayout.setRefreshHeader(mClassicsHeader);
        ClassicsFooter classicsFooter = new ClassicsFooter(MyApplication.getContext());
        classicsFooter.setTextSizeTitle(12);
        smartRefreshLayout.setRefreshFooter(classicsFooter);
        smartRefreshLayout.setEnableRefresh(true);//启用下拉刷新
        // Only pull-to-refresh is used, since every list reply replaces the whole list.
        smartRefreshLayout.setEnableLoadMore(false);//禁用上拉加载
        // Permanent footer row telling the user there are no more orders.
        View inflate = View.inflate(MyApplication.getContext(), R.layout.layout_foot, null);
        tv_empty = inflate.findViewById(R.id.tv_empty);
        tv_empty.setText("没有更多订单了");
        tv_empty.setVisibility(View.VISIBLE);
        inflate.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        adapter.addfooter(inflate);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            refrsh();
        });
        // Adapter type 1 opens the order's detail directly; any other type means using the card on
        // the order. Orders with sysOrderType 3 first show a warning that puts the card type into
        // its text, and the confirm dialog follows only if the user chooses to continue.
        adapter.setAdapterListener((clickOrderBean, type) -> {
            ArbitateOrderDialog.this.clickOrderBean = clickOrderBean;
            if (type == 1) {
                GameName = clickOrderBean.getGame();
                httpPresenters.LevelOrderDetail(clickOrderBean.getSerialNo(), Publish);
            } else if (clickOrderBean.getSysOrderType() == 3) {
                MyDialogHint.create().setTitle("提示").setCancel("取消").setConfirm("继续使用").setContent("此订单仲裁难度较高，需要更多证据，请耐心等待仲裁处理，请选择是否继续使用" + cardEntity.getCardType() + "小时加速仲裁卡？")
                        .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                            @Override
                            public void dialogconfirm(int type, Object obj) {
                                showUseCardDialog(clickOrderBean);
                            }

                            @Override
                            public void dialogCancel(int type, Object obj) {
                            }
                        }).show(getChildFragmentManager(), "");
            } else {
                showUseCardDialog(clickOrderBean);

            }
        });

        recyclerView.setAdapter(adapter);
        // For card types 4 and 5 the taken tab is selected and the released tab hidden;
        // checkTabTitle also issues a refresh.
        if (cardEntity != null && (cardEntity.getCardType() == 4 || cardEntity.getCardType() == 5)) {
            checkTabTitle(0);
            ll_release.setVisibility(View.GONE);
        }
    }

    /**
     * @description 使用仲裁卡
     */
    private void showUseCardDialog(LevelOrderList.LevelOrderListBean clickOrderBean) {
        // Confirming sends UseCard with this card id and the order's serial number; the reply is
        // handled in complete().
        String cardId = cardEntity.getId() + "";
        String msg = "请确定是否对此订单使用加速仲裁卡（" + cardEntity.getCardType() + "小时）";
        // Types 4 and 5 name the card by its title instead of the type-based text.
        if (cardEntity.getCardType() == 4 || cardEntity.getCardType() == 5) {
            msg = "请确定是否对此订单使用" + cardEntity.getTitle();
        }
        ConfirmationDialog.build()
                .setContent(msg)
                .addConfirmClick(new MyClickListener<DialogResultEntity>() {
                    @Override
                    public void onClick(DialogResultEntity dialogResultEntity, int position) {
                        httpPresenters.UseCard(cardId, clickOrderBean.getSerialNo());
                    }
                })
                .show(getChildFragmentManager(), MyDialogHint.class.getSimpleName());
    }

    /**
     * Item type 1 reads the history list and type 2 the popular list at index i; any other type
     * carries the game on the item itself. The local GameName shadows the field, so only the label
     * and GamelD change here; the field passed to the detail screen is set from the tapped order
     * instead.
     */
    public void getGame(ItemEntity item, int i) {
        String GameName = "";
        String GameID = "";
        if (item.getmItemType() == 1) {
            GameName = item.getmHisList().get(i).getName();
            GameID = item.getmHisList().get(i).getGameID();

        } else if (item.getmItemType() == 2) { //热门游戏
            GameName = item.getmPopularList().get(i).getName();
            GameID = item.getmPopularList().get(i).getGameID();
        } else { //全部游戏
            GameName = item.getValue();
            GameID = item.getmGameID();
        }
        GamelD = GameID;
        txt_game_click.setText(GameName);
    }

    @Override
    public void complete(String action, String result) {
        // Replies are matched by substring on the action name, except order detail, which needs an
        // exact match; any exception while handling a reply is caught and dropped.
        try {
            if (action.contains("LevelOrderCSList")) {
                // The spinner is stopped before parsing, so it ends even if the reply cannot be
                // parsed.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                LevelOrderList orderList = GsonTools.changeGsonToBean(result, LevelOrderList.class);
                // Empties and redraws the old rows before the new list is set.
                list.clear();
                adapter.notifyDataSetChanged();
                // A reply without orders (a failure) leaves an empty list, so the next reply can clear it.
                this.list = orderList.getLevelOrderList() != null ? orderList.getLevelOrderList() : new ArrayList<>();
                adapter.setLists(list, null);
            }
            // 我的订单
            else if (action.contains("LevelOrderMyList")) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                LevelOrderList orderList = GsonTools.changeGsonToBean(result, LevelOrderList.class);
                list.clear();
                adapter.notifyDataSetChanged();
                // Same handling as the LevelOrderCSList reply above.
                this.list = orderList.getLevelOrderList() != null ? orderList.getLevelOrderList() : new ArrayList<>();
                adapter.setLists(list, null);
            }
            //使用仲裁卡
            else if (action.contains("UseCard")) {
                BasicsBean bean = GsonTools.changeGsonToBean(result, BasicsBean.class);
                // The server message is shown whether or not the card was used.
                ToastUtils.showShort(bean.getMessage());
                // On success the tapped order's detail is requested; the dialog closes only when
                // that reply arrives.
                if (bean.getReturnCode() == 1) { // 使用成功 跳转
                    GameName = clickOrderBean.getGame();
                    httpPresenters.LevelOrderDetail(clickOrderBean.getSerialNo(), Publish);
                }
            }
            //订单详情
            else if (action.equals(Constants.Action_LevelOrderDetail)) {
                JSONObject object = new JSONObject(result);
                // A missing Result key skips the login check and goes straight to parsing; a
                // logged-out or expired Result sends the user to login and stops here.
                if (!object.isNull("Result")) {
                    Util.dismissLoading();
                    if (object.getInt("Result") == CommonCode.LOGIN_OUT || object.getInt("Result") == CommonCode.LOGIN_Be_verdue) {
                        Util.ToLogin(getActivity(), object.getInt("Result"));
                        return;
                    }
                }
                OrderDeatilsBean sonbean = GsonTools.changeGsonToBean(result, OrderDeatilsBean.class);
                Intent intent = new Intent();
                intent.setClass(getActivity(), MyOrderDetailAc.class);
                // Passes the parsed detail, the tapped order's game name and the current tab value
                // to MyOrderDetailAc.
                intent.putExtra("bean", (Serializable) sonbean);
                intent.putExtra("game", GameName);
                intent.putExtra("type", "jie");
                intent.putExtra("IsPublish", Publish);
                intent.putExtra("path", 2);
                startActivityForResult(intent, 1);
                // Broadcasts the detail under the "refrshTopVipState" tag, then closes the dialog
                // and reports success with 1 to the listener, which setSuccListener must have set.
                EventBus.getDefault().post(sonbean, "refrshTopVipState");
                dismissAllowingStateLoss();
                succListener.succe(1);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void complete(String action, List<GameZoneServerListBean> list) {
        // Stored for showGamePop; no view is updated here.
        gameZoneServerList = list;
    }

    @Override
    public void error(String msg) {
        // Stops the refresh spinner so a failed request does not leave it spinning.
        smartRefreshLayout.finishRefresh();
        ToastUtils.showShort("网络异常");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog exists by now, so its window can be set: full width, content height, offset
        // vertically by the screen height, background dimmed to 60%, and closed by an outside
        // touch.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.x = 0;
        layoutParams.y = getResources().getDisplayMetrics().heightPixels;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.dimAmount = 0.6f;
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(layoutParams);
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public void onDestroyView() {
        // Disposes the request subscriptions before the views go away.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        super.onDestroyView();
    }

    /**
     * Callback for a completed card use; this dialog calls it with the Integer 1 after opening the
     * order detail.
     */
    public interface SuccListener<T> {
        void succe(T t);
    }
}
