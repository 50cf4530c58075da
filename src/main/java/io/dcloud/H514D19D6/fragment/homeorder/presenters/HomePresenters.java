/*
 * Runs the order-hall screen of the home fragment. It turns server responses, either JSON strings
 * or ObsResultBean wrappers, into updates of the shared HomeParams state and the fragment's views
 * and adapter. Requests go out through NetworkTools, and several handlers start the next request
 * themselves. The user-info handler asks for the online count, the online handler asks for the
 * order list, and the not-taken order list is followed by the taken list, whose rows are appended
 * and tracked by position. changeGame is the central reset: it clears the list, rebuilds tabs and
 * entry buttons, and fires one batch of requests. The class also opens the screens reachable from
 * the hall, runs countdown timers and reacts to EventBus notices sent by other screens.
 */
package io.dcloud.H514D19D6.fragment.homeorder.presenters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.AutoOrderActivity;
import io.dcloud.H514D19D6.activity.AutoOrderEffectActivity;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.StartAutoOrderActivity;
import io.dcloud.H514D19D6.activity.doublerow.NewDoubleRowActivity;
import io.dcloud.H514D19D6.activity.history.FootMarkActivity;
import io.dcloud.H514D19D6.activity.history.HomeSearchActivity;
import io.dcloud.H514D19D6.activity.integral.SignInActivity;
import io.dcloud.H514D19D6.activity.officialgroup.OfficialGroupActivity;
import io.dcloud.H514D19D6.activity.order.OrderDetails;
import io.dcloud.H514D19D6.activity.release.killer_recom.entity.AllHeroEntity;
import io.dcloud.H514D19D6.activity.share.acceptance_code.entity.AcceptUserBean;
import io.dcloud.H514D19D6.activity.user.LoginActivity;
import io.dcloud.H514D19D6.activity.user.account.bean.ShopAdBean;
import io.dcloud.H514D19D6.activity.user.dllevle.ActingTrainingLevelAc;
import io.dcloud.H514D19D6.activity.user.recharge.RechargeActivity;
import io.dcloud.H514D19D6.activity.user.red_envelopes.RedEnvelDialog;
import io.dcloud.H514D19D6.activity.user.red_envelopes.entity.TicketTipsBean;
import io.dcloud.H514D19D6.activity.zero.ZeroOrdListActivity;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.entity.BasicsBean1;
import io.dcloud.H514D19D6.entity.EventBusTransfer;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.entity.GetUserZeroAcceptRightBean;
import io.dcloud.H514D19D6.entity.LevelOrderCountGameBean;
import io.dcloud.H514D19D6.entity.Notice;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.entity.OrderListBean;
import io.dcloud.H514D19D6.entity.ScreenResultEntity;
import io.dcloud.H514D19D6.entity.SearchBean;
import io.dcloud.H514D19D6.entity.TagsBean;
import io.dcloud.H514D19D6.entity.UserAcceptLevelBean;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.fragment.dialog.HomeShareDialog;
import io.dcloud.H514D19D6.fragment.entity.AutoBean;
import io.dcloud.H514D19D6.fragment.entity.FilterBarTriggerEntity;
import io.dcloud.H514D19D6.fragment.entity.HomeAdvHintEntity;
import io.dcloud.H514D19D6.fragment.entity.IsHangSignUserModel;
import io.dcloud.H514D19D6.fragment.entity.SelectUserNoticeModel;
import io.dcloud.H514D19D6.fragment.entity.TabEntity;
import io.dcloud.H514D19D6.fragment.homeorder.HomeFragment;
import io.dcloud.H514D19D6.fragment.homeorder.entity.BannerEntranceModel;
import io.dcloud.H514D19D6.fragment.homeorder.entity.EtrBannerModel;
import io.dcloud.H514D19D6.fragment.homeorder.entity.HmEntrBtListEntity;
import io.dcloud.H514D19D6.fragment.homeorder.entity.OrderRuleModel;
import io.dcloud.H514D19D6.fragment.homeorder.screen.Entity.ScreenTransferEntity;
import io.dcloud.H514D19D6.fragment.homeorder.screen.NewHomeScreenAc;
import io.dcloud.H514D19D6.http.base.BaseObserverHelper;
import io.dcloud.H514D19D6.http.base.ProgressSubscriber;
import io.dcloud.H514D19D6.http.base.SubscriberOnNextListener;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.LoadLocalImageUtil;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.UAParms;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.LoadingDiaLog;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

/**
 * 首页订单列表的处理逻辑
 */
public class HomePresenters {
    /**
     * Source-retained annotation whose two string constants label an order as not yet taken or
     * already taken.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface OrderTag {
        String Order_NoRobbed = "未被抢";
        String Order_Robbed = "已被抢";
    }
    /**
     * Timer for the browse-to-earn task countdown started by setIntegralView; it is cancelled
     * before each replacement so only one runs at a time.
     */
    public CountDownTimer countDownTimer;
    /**
     * Timer for the zero-order countdown started by timer(); it is cancelled on replacement and
     * when the zero-right response fails or lacks dates.
     */
    public CountDownTimer countDownTimer1;
    /**
     * The presenter shares these with the fragment. It only passes compositeDisposable on to
     * HomeShareDialog, and it reads and writes all list, filter and paging state through
     * homeParams.
     */
    CompositeDisposable compositeDisposable;
    NetworkTools networkTools;
    FragmentManager manager;
    Activity activity;
    HomeParams homeParams;
    HomeFragment fragment;
    /**
     * Only stores references and issues no request, so callers must start loading (for example
     * through changeGame) after construction.
     */
    public HomePresenters(HomeFragment fragment,HomeParams homeParams, NetworkTools networkTools, Activity activity,
                          FragmentManager manager, CompositeDisposable compositeDisposable){
        this.activity=activity;
        this.homeParams=homeParams;
        this.manager=manager;
        this.fragment=fragment;
        this.networkTools = networkTools;
        this.compositeDisposable=compositeDisposable;
    }

    /**
     * Merges one page of not-taken orders into homeParams.list. Page 1 replaces the list object
     * and hands it to the adapter again; later pages append in place and only notify. Any
     * exception, for example a null order list, is swallowed here, so the list and adapter keep
     * their previous content.
     */
    public void setHomeAdapterList(OrderListBean bean) {
        try {
            if (!bean.getLevelOrderList().isEmpty()) {
                // Replacing the list drops the previous banner placeholder, so addBannerListBean
                // must run again before the adapter sees the new list.
                if (homeParams.PageIndex == 1) {
                    fragment.smartRefreshLayout.finishRefresh();
                    homeParams.list = bean.getLevelOrderList();
                    addBannerListBean();
                    fragment.adapter.setLists(homeParams.list, homeParams.state);

                } else {
                    fragment.smartRefreshLayout.finishLoadMore();
                    // The keyword marker is appended before the new page's orders, so it sits at
                    // the end of the previous page's rows.
                    addKeyWordList();
                    homeParams.list.addAll(bean.getLevelOrderList());
                    // addBannerListBean inserts only when index 2 is not already a banner item, so
                    // calling it again after every appended page adds no duplicates.
                    addBannerListBean();
                    fragment.adapter.notifyDataSetChanged();
                }
                // Both the inline filter bar and its mask copy show the same BFRecordCount, which
                // handleOrderNoRobbedResult keeps from the last response that carried it.
                fragment.filterBarView.setGradeOrderNums(homeParams.BFRecordCount);
                fragment.filterBarViewMask.setGradeOrderNums(homeParams.BFRecordCount);

            } else if (bean.getLevelOrderList().isEmpty()) {
                LogUtil.e("获取已抢列表3");
                // An empty page while more pages still exist jumps straight to loading taken
                // orders.
                if (hasMorePages()) networkTools.AlreadyOrderList();
            }
            // Runs on both the filled and the empty path, so the adapter's mode always matches the
            // current tab and filters after a response.
            setXsdStauts();
            fragment.adapter.notifyDataSetChanged();
        }catch (Exception e){

        }
    }

    private void setXsdStauts() {
        // The first match wins: StandardOrder 1 gives 5, then OrderType 3 gives 3, then IsPub 7 or
        // 13 pass through, and anything else gives 0. Example: StandardOrder 0, OrderType 3 and
        // IsPub 7 give 3, because OrderType is checked before IsPub.
        fragment.adapter.setXsdStauts( homeParams.StandardOrder == 1?5: homeParams.OrderType == 3?3: homeParams.IsPub == 7?7: homeParams.IsPub ==13?13:0);
    }

    /**
     * 移除列表中的banner Item
     */
    private void removeBannerListBean() {
        // The item is removed only when index 2 exists and holds item type 3, so a list shorter
        // than three rows, or one whose third row is an order, is left untouched.
        if (homeParams.list!=null&&!homeParams.list.isEmpty()&&homeParams.list.size()>=3&&homeParams.list.get(2).getItemType()==3) {
            homeParams.list.remove(2);
            fragment.adapter.notifyDataSetChanged();
        }
    }
    /**
     * 在列表第3位添加banner Item
     */
    private void addBannerListBean() {
        // Inserts only when the list has at least two rows and either has exactly two or has no
        // banner at index 2. Example: size 1 gives no banner; size 2 appends the banner as the
        // third row; size 5 with an order at index 2 pushes that order down to index 3.
        boolean needBanner=homeParams.list.size()>=2&&(homeParams.list.size()<=2||homeParams.list.get(2).getItemType()!=3);
        if (needBanner) {
            OrderListBean.LevelOrderListBean bean=new OrderListBean.LevelOrderListBean();
            bean.setItemType(3);
            homeParams.list.add(2,bean);
        }
    }

    /**
     * Appends one page of already-taken orders after the not-taken ones and records every appended
     * position in BeoverdueS. toOrderDeatilsAc later uses those positions to mark a row as already
     * taken.
     */
    public void setAlreadyAdapterList(OrderListBean bean) {
        if (!bean.getLevelOrderList().isEmpty()) {
            // offSet is the list size before appending, so only the new rows are marked. Example:
            // 10 rows plus 5 taken orders mark positions 10 to 14.
            int offSet = 0;
            if (homeParams.list != null) {
                if (homeParams.list.size() > 0) offSet = homeParams.list.size();
            }

            // The taken-list page counter advances only when a non-empty page arrives.
            homeParams.AlreadyPagIndex++;

            // When the list was empty, the taken page becomes the list and every position from 0
            // is marked, including the banner slot if two or more orders made addBannerListBean
            // insert one.
            if (homeParams.list.isEmpty()) {
                homeParams.list = bean.getLevelOrderList();
                addBannerListBean();
                addBeoverdues(0, homeParams.list);
                // Hands the marked positions to the state object the adapter receives, so the
                // adapter can see which rows came from the taken list.
                homeParams.state.setBeoverdueS(homeParams.BeoverdueS);
                fragment.adapter.setLists(homeParams.list, homeParams.state);
            } else {
                homeParams.list.addAll(bean.getLevelOrderList());
                addBeoverdues(offSet, homeParams.list);
                fragment.adapter.notifyDataSetChanged();
            }
            setXsdStauts();
            fragment.smartRefreshLayout.finishLoadMore();
        } else {
            // RecordCount here is the not-taken total. When it is zero the full empty view is
            // shown; otherwise the list simply ends with the no-more-orders footer.
            if (homeParams.RecordCount == 0) {
                setTv_empty();
            } else {
                setTxtEmpty("没有更多订单", "");
            }
        }

    }

    /**
     * The location substring, when given, is recoloured inside the message, for example the
     * public-channel phrase in setTv_empty.
     */
    public void setTxtEmpty(String txt, String location) {
        fragment.tv_empty.setText(txt);
        if (!TextUtils.isEmpty(location))
            Util.setTextColor(fragment.tv_empty, location, "#72A5FF");

        // The no-more-orders footer gets equal padding on all sides; every other message uses
        // padingTop above it.
        if (txt.equals("没有更多订单")) fragment.tv_empty.setPadding(homeParams.emptyPdpx, homeParams.emptyPdpx, homeParams.emptyPdpx, homeParams.emptyPdpx);
        else fragment.tv_empty.setPadding(homeParams.emptyPdpx, homeParams.padingTop, homeParams.emptyPdpx, homeParams.emptyPdpx);
    }

    /**
     * More pages exist when the total is non-zero, the pages already requested do not yet cover
     * it, and the list is not empty. Example: PageIndex 2 and PageSize 20 against RecordCount 55
     * gives 40 < 55, so true; at PageIndex 3, 60 is not below 55, so false.
     */
    private boolean hasMorePages() {
        return homeParams.RecordCount != 0 && homeParams.PageIndex * homeParams.PageSize < homeParams.RecordCount && homeParams.list.size() != 0;
    }

    /**
     * Runs after every not-taken response and decides between keeping the list, showing an empty
     * hint, and moving on to the taken list.
     */
    public void setEmpty() {
        fragment.smartRefreshLayout.finishRefresh();
        if (hasMorePages()) {
            // More pages exist but nothing is listed yet. The designated tab (IsPub 2) and the
            // follow filter show the empty hint; every other tab loads taken orders.
            if (homeParams.list != null && homeParams.list.size() == 0) {
                if((homeParams.IsPub == 2 || homeParams.Follow.equals("1")))setTv_empty();
                else networkTools.AlreadyOrderList();
            } else {
                fragment.tv_empty.setVisibility(View.GONE);
                showEmptyImg(false);
            }
        } else {
            //判断当前要不要展示 “已抢列表”
            if (homeParams.IsPub == 2 || homeParams.Follow.equals("1")) {
                //初始化用界面提示
                if (homeParams.RecordCount == 0) setTv_empty();
                else setTxtEmpty("没有更多订单", "");
            }
            // This call sits outside the preceding if, so once the not-taken pages run out the
            // taken list is always requested, including on the designated and follow views.
            networkTools.AlreadyOrderList();
        }

        fragment.adapter.notifyDataSetChanged();
    }

    /**
     * Picks the empty message by tab. IsPub 3 or 4 uses one message for game 100 and another for
     * other games, both highlighting the public-channel phrase. Any combination not listed keeps
     * the text already in tv_empty.
     */
    public void setTv_empty() {
        fragment.tv_empty.setVisibility(View.VISIBLE);
        if (homeParams.IsPub == 1 || homeParams.OrderType==1) {
            setTxtEmpty("没有更多订单","");
        } else if (homeParams.IsPub == 3 || homeParams.IsPub == 4 ) {
            setTxtEmpty(homeParams.GameID.equals("100")?homeParams.GameName + "优选订单已经被抢光啦\n更多订单请进入公共频道":homeParams.GameName + "暂未开放优选频道\n更多订单请进入公共频道" ,"公共频道");
        } else if (homeParams.IsPub == 2 && homeParams.RecordCount == 0) {
            setTxtEmpty("没有指定接手的订单\n邀请老板下单","邀请老板下单");
        }
        // showEmptyImg may overwrite the text just set, for the designated or follow views with an
        // empty list.
        showEmptyImg(true);
    }

    /**
     * Appends a keyword-suggestion marker only for game 107 with the keyword feature on, no
     * level-type filter, and a page index that is a multiple of KwPage. Example: KwPage 3 adds it
     * on pages 3, 6 and 9. A KwPage of 0 makes the modulo throw ArithmeticException, which
     * setHomeAdapterList's catch absorbs.
     */
    public void addKeyWordList() {
        if (homeParams.KeywordStatus
                && homeParams.GameID.equals("107")
                && "".equals(homeParams.levelType)
                && homeParams.PageIndex % homeParams.KwPage == 0) {
            OrderListBean.LevelOrderListBean bean = new OrderListBean.LevelOrderListBean();
            bean.setShowKeyWord(true);
            homeParams.list.add(bean);
        }
    }

    /**
     * Adds every index from offSet up to the last row of Alist; an offSet at or past the end adds
     * nothing.
     */
    public void addBeoverdues(int offSet, List<OrderListBean.LevelOrderListBean> Alist) {
        for (int i = offSet; i < Alist.size(); i++) {
            homeParams.BeoverdueS.add(i);
        }

    }

    /**
     * Rebuilds the top entry-banner list from scratch on each call, so entries from an earlier
     * game never remain. Only the first result element is read. Each of its three image slots is
     * added only when its URL is non-empty, so slot order is kept but gaps close up.
     */
    public void handelEtrBannerResult(ObsResultBean bean){
        homeParams.etrBannerList=new ArrayList<>();
        try {
            BannerEntranceModel etrBannerResult = GsonTools.changeGsonToBean(bean.getResult(), BannerEntranceModel.class);
            if(etrBannerResult.getReturnCode()==1&&!etrBannerResult.getResult().isEmpty()){
                BannerEntranceModel.ResultBean etrDataBean = etrBannerResult.getResult().get(0);

                if(!TextUtils.isEmpty(etrDataBean.getImageUrl1()))
                    homeParams.etrBannerList.add(new EtrBannerModel(etrDataBean.getRedirectType1(), etrDataBean.getImageUrl1()));
                if(!TextUtils.isEmpty(etrDataBean.getImageUrl2()))
                    homeParams.etrBannerList.add(new EtrBannerModel(etrDataBean.getRedirectType2(), etrDataBean.getImageUrl2()));
                if(!TextUtils.isEmpty(etrDataBean.getImageUrl3()))
                    homeParams.etrBannerList.add(new EtrBannerModel(etrDataBean.getRedirectType3(), etrDataBean.getImageUrl3()));

                // The fragment receives the list on success, on a non-1 code or an empty result,
                // and on any parse exception, so the entry area always reflects the latest
                // response.
                fragment.initTopEntBtnList(homeParams.etrBannerList);
            }else{
                fragment.initTopEntBtnList(homeParams.etrBannerList);
            }
        }catch (Exception e){
            fragment.initTopEntBtnList(homeParams.etrBannerList);
        }
    }

    /**
     * Builds at most one row of entry buttons for a game. Each button's int is the entrance code
     * that entranceEnter dispatches on: 1 auto-accept, 2 team, 3 group chat, 5 level page. The
     * row's item type 11, 22 or 33 matches its button count of 1, 2 or 3.
     */
    public List<HmEntrBtListEntity> getEtrBtList(String GameID){
        List<HmEntrBtListEntity> entrBtListS=new ArrayList<>();
        HmEntrBtListEntity hmEntrBtListEntity=new HmEntrBtListEntity();
        List<HmEntrBtListEntity.HmEntBtEntity> list=new ArrayList<>();
        // Games in the group list always get the group-chat button. The team-list checks below
        // read homeParams.GameID, not the GameID argument.
        if(Util.getInstance().GetcontainsGroupGameList().contains(GameID)){
            if(GameID.equals("107")){
                // The auto-accept image switches to its opened variant when autoJump is 3, which
                // handleAutomaticAccept sets when Isb is non-zero.
                list.add(new HmEntrBtListEntity.HmEntBtEntity(homeParams.autoJump==3?R.mipmap.bg_open_auto_order_3:R.mipmap.bg_auto_order_3,1));
                list.add(new HmEntrBtListEntity.HmEntBtEntity(R.mipmap.bg_org_team_3,2));
                list.add(new HmEntrBtListEntity.HmEntBtEntity(R.mipmap.bg_take_order_group_3,3));
                hmEntrBtListEntity.setItemType(33);
            }else if(Util.getInstance().GetTeamGameList().contains(homeParams.GameID)){
                list.add(new HmEntrBtListEntity.HmEntBtEntity(R.mipmap.bg_org_team_2,2));
                list.add(new HmEntrBtListEntity.HmEntBtEntity(R.mipmap.bg_take_order_group_2,3));
                hmEntrBtListEntity.setItemType(22);
            } else{
                list.add(new HmEntrBtListEntity.HmEntBtEntity(R.mipmap.bg_take_order_group_1,3));
                hmEntrBtListEntity.setItemType(11);
            }
        } else{
            if(Objects.equals(GameID, "394")) {
                list.add(new HmEntrBtListEntity.HmEntBtEntity(homeParams.autoJump!=3?R.mipmap.bg_auto_order_3:R.mipmap.bg_open_auto_order_3, 1));
                list.add(new HmEntrBtListEntity.HmEntBtEntity(R.mipmap.sj_home_ic2_2, 5));
                list.add(new HmEntrBtListEntity.HmEntBtEntity(R.mipmap.bg_take_order_group_3,3));
                hmEntrBtListEntity.setItemType(33);
            }else {
                // Game 156 gets auto-accept and team. Any other game outside the group list gets a
                // team button only if it is a team game, and otherwise no row.
                if(Objects.equals(GameID, "156")) {
                    list.add(new HmEntrBtListEntity.HmEntBtEntity(homeParams.autoJump==3?R.mipmap.bg_open_auto_order_2:R.mipmap.bg_auto_order_2,1));
                    list.add(new HmEntrBtListEntity.HmEntBtEntity(R.mipmap.bg_org_team_2,2));
                    hmEntrBtListEntity.setItemType(22);
                }else if(Util.getInstance().GetTeamGameList().contains(homeParams.GameID)){
                    list.add(new HmEntrBtListEntity.HmEntBtEntity(R.mipmap.bg_org_team_1,2));
                    hmEntrBtListEntity.setItemType(11);
                }
            }
        }

        // With no buttons the returned list is empty rather than holding a row with an empty
        // button list.
        if(!list.isEmpty()) {
            hmEntrBtListEntity.setList(list);
            entrBtListS.add(hmEntrBtListEntity);
        }
        return entrBtListS;
    }

    /**
     * 1.自动接单
     * 2.组队
     * 3.官方群聊
     * 4、5.代练等级
     */
    public void entranceEnter(int entrance) {
        // Entrance 5 has no statements and falls through to 4, so both open the level page with
        // the same analytics action.
        switch (entrance) {
            case 5:

            case 4:
                fragment.UserAction(UAParms.Menu_Take_Order, UAParms.Action_Take_Order_9);
                Intent intent=new Intent(activity, ActingTrainingLevelAc.class);
                intent.putExtra("GameID", homeParams.GameID);
                intent.putExtra("GameName", homeParams.GameName);
                activity.startActivity(intent);
                break;
            case 3:
                //进入群聊中心
                toOfficialGroupAc();
                break;
            case 2:
                fragment.UserAction(UAParms.Menu_Take_Order, UAParms.Action_Team1);
                //进入组队
                toDoubleRowListAc();
                break;
            case 1:
                //进入自动接单
                autoOrderIntent();
                break;
        }
    }

    /**
     * Switches the channel tab. Picking the tab that is already current and checked returns early,
     * so no filters reset and no request is sent. Otherwise the screen tab, the label selection
     * and OrderType are reset before the title text is requested again.
     */
    public void checkTabMenu(TabEntity checkTabEntity) {
        if(homeParams.IsPub==checkTabEntity.getIsPub()&&checkTabEntity.isCheck()) return;
        fragment.filterBarView.screenTabClick("", -1);
        homeParams.checkTabEntity=checkTabEntity;
        homeParams.IsPub = homeParams.checkTabEntity.getIsPub();
        homeParams.tabRecyState.setPos(homeParams.IsPub);
        fragment.tabMenuAdapter.notifyDataSetChanged();
        homeParams.lableState.setPos(-1);
        fragment.filterBarView.lableScreenItemAdapter1.notifyDataSetChanged();
        homeParams.OrderType = 0;
        // The Sjz grade filter is hidden only on the 护航 tab.
        homeParams.showSjzGrade=!checkTabEntity.getContent().equals("护航");

        fragment.filterBarView.setMorenArea();
        fragment.filterBarViewMask.hideMarquee();

        // 陪练 and 护航 share one analytics action, 代练 has its own, and every other tab falls to a
        // third.
        String tabUa = checkTabEntity.getContent().equals("陪练") || checkTabEntity.getContent().equals("护航")?UAParms.Action_Take_Order5:
                checkTabEntity.getContent().equals("代练")? UAParms.Action_Take_Order4:
                        UAParms.Action_Take_Order9;

        fragment.UserAction(UAParms.Menu_Take_Order,tabUa);
        // The title request sends "1" only for IsPub 1 and "0" for every other tab.
        networkTools.SetOrderListText(homeParams.GameID,(homeParams.IsPub==1?1:0)+"");
    }

    //切换是否是陪练指定
    private void setTabRcyDatas(String gameId, int tagId) {
        // Builds the channel tabs for a game. Pei games get a leading 陪练 tab (护航 for games 394 and
        // 274) of type 6. The 代练 tab of type 1 appears only when showDailian is set. Example:
        // showDailian true, a pei game and tagId 1 give tabs 陪练(6), 代练(1), 指定(2) with 代练 checked.
        ArrayList<TabEntity> tabEntities =new ArrayList<>();
        List<String> tabStrS;
        List<Integer> tabTypes;
        boolean isPeiGame=Util.getInstance().isPeiGame(gameId);
        String acTagName=gameId.equals("394")|| gameId.equals("274")?"护航":"陪练";
        if(this.homeParams.showDailian){
            tabStrS = isPeiGame?Arrays.asList(acTagName,"代练","指定"):Arrays.asList("代练","指定");
            tabTypes = isPeiGame?Arrays.asList(6,1,2):Arrays.asList(1,2);
        }else{
            tabStrS = isPeiGame?Arrays.asList(acTagName,"指定"):Arrays.asList("指定");
            tabTypes = isPeiGame?Arrays.asList(6,2):Arrays.asList(2);
            // Without the 代练 tab the selection and IsPub are forced to the first available tab, 6
            // or 2. In the showDailian branch IsPub is left unchanged.
            tagId=isPeiGame?6:2;
            this.homeParams.IsPub = isPeiGame?6:2;
        }
        // An unknown tagId falls back to 1. If 1 is not a tab type either, no entity matches in
        // the loop below and checkTabEntity keeps its previous value.
        if(!tabTypes.contains(tagId)){
            tagId=1;
        }
        for(int i=0;i<tabTypes.size();i++){
            TabEntity tabEntity=new TabEntity(tabStrS.get(i),tabTypes.get(i));
            tabEntities.add(tabEntity);
            if(tagId==tabTypes.get(i))
                this.homeParams.checkTabEntity=tabEntity;
        }
        homeParams.tabRecyState.setPos(tagId);
        // Server and zone reset with each rebuild. PGType becomes 1 (Android) for mobile games
        // unless the tab is 6, and 0 otherwise, so this method yields only the 全部区服 and 安卓 area
        // labels.
        this.homeParams.ServerID=0;
        this.homeParams.ZoneID=0;
        this.homeParams.PGType=this.homeParams.IsPub!=6&&this.homeParams.isMoblieGame?1:0;
        this.homeParams.Area=this.homeParams.PGType==0?"全部区服":(this.homeParams.PGType==1?"安卓":"苹果");

        //获取游戏顶部导航标题  展示是否接手文字显示-公共频道-指定-代练-陪练
        networkTools.SetOrderListText(this.homeParams.GameID,""+this.homeParams.IsPub);
        fragment.filterBarView.setTabText(2);
        // Pei games use adapter item type 1 and the others type 2, matching the three-tab and
        // two-tab layouts.
        fragment.tabMenuAdapter.setItemType(isPeiGame?1:2);
        fragment.tabMenuAdapter.setLists(tabEntities,homeParams.tabRecyState);
    }


    public void refreshEntrBtList() {
        // Requests the hall banner configuration for the current game; nothing is sent while
        // networkTools is null.
        if(networkTools != null) networkTools.GetOrderHallBannerConfig(homeParams.GameID);
    }




    /**
     * Switches the hall to a game and reloads everything that depends on it. The choice is saved
     * first. An empty GameID is saved as 107 with the name 王者荣耀, while a non-numeric one makes
     * parseInt throw NumberFormatException before any state changes.
     */
    public void changeGame(String GameName, String GameID) {
        SPHelper.saveGame(TextUtils.isEmpty(GameID)?107:Integer.parseInt(GameID), TextUtils.isEmpty(GameID)?"王者荣耀":GameName,1);
        homeParams.GameName=GameName;
        homeParams.changeGame(GameID);


        if(Objects.equals("394", GameID))
            fragment.UserAction(UAParms.Menu_Take_Order, UAParms.Action_Take_Order_1);
        // The header shows at most five characters of the name plus an ellipsis; see
        // getLimitedText.
        fragment.txt_game.setText(getLimitedText(GameName,5));
        fragment.filterBarView.showRecommendView(false);
        fragment.filterBarView.RestTabText();

        fragment.filterBarView.InitiList(homeParams.gameZoneServerList);
        fragment.filterBarViewMask.InitiList(homeParams.gameZoneServerList);

        // Both filter bars show or hide the premium-quality label from homeParams.HIGHQUALITY,
        // which is read after homeParams.changeGame runs.
        fragment.filterBarView.lableScreenItemAdapter1.showYouZhi(homeParams.HIGHQUALITY);
        fragment.filterBarViewMask.lableScreenItemAdapter1.showYouZhi(homeParams.HIGHQUALITY);

        if (homeParams.GameID.equals("107")) {
            fragment.filterBarView.setWzMorenArea();
            fragment.filterBarViewMask.setWzMorenArea();
        }
        // The old game's rows are cleared and the adapter notified before RefreshList, so they
        // never show under the new game.
        homeParams.list.clear();
        fragment.adapter.notifyDataSetChanged();

        fragment.RefreshList();
        networkTools.ChatRoomSetting(homeParams.GameID);
        networkTools.GetAdvertising(homeParams.GameID, 2);

        //按自动接单状态刷新入口按钮
        if(homeParams.GameID.equals("100")||homeParams.GameID.equals("107")){
            //网络请求，获取是否开启自动接单配置
            networkTools.selectIsAutomaticAccept();
        }else{
            refreshEntrBtList();
        }
        // Tabs are rebuilt with 代练 (type 1) requested as the selection; setTabRcyDatas picks
        // another tab when 1 is not available.
        setTabRcyDatas(homeParams.GameID,1);
        switch (homeParams.GameID) {
            case "107":
                fragment.UserAction(UAParms.Menu_Take_Order, UAParms.Action_Take_Order1);
                break;
            case "100":
                fragment.UserAction(UAParms.Menu_Take_Order, UAParms.Action_Take_Order2);
                break;
            default:
                fragment.UserAction(UAParms.Menu_Take_Order, UAParms.Action_Take_Order3);
                break;
        }
        // Order rules and sign status are requested last; their results go to setRules on the
        // adapter and to setShowUserSignStatus.
        networkTools.SelectOrderRule(homeParams.GameID);
        networkTools.SelectIsHangSignUser(homeParams.GameID);

    }


    public void changeFilterBarBgColor( float fract){
        // Alpha is the interpolated scroll fraction scaled to 0..255 over a fixed light grey.
        // Example: an interpolated value of 0.5 gives (int)127.5 = 127, half opacity.
        int bg=Color.argb((int) (fragment.interpolator.getInterpolation(fract)*255),248,249,250);
        fragment.filterBarView.rl_label.setBackgroundColor(bg);
    }
    /**
     * Cuts text to i UTF-16 characters and adds "...". Example: "ABCDEFG" with i = 5 gives
     * "ABCDE..."; null gives "" and text of length i or less comes back unchanged.
     */
    public String getLimitedText(String text, int i) {
        if (text != null) {
            if (text.length() > i) {
                return text.substring(0, i) + "...";

            } else {
                return text;
            }
        }else{
            return "";
        }
    }


    /**
     * The large empty panel shows only when asked, on the designated tab or the follow filter, and
     * with an empty list. It then overwrites tv_empty's text and padding with the go-to-hall hint;
     * every other case hides it.
     */
    public void showEmptyImg(boolean isShow) {
        if (isShow) {
            if ((homeParams.IsPub == 2 || homeParams.Follow.equals("1")) && homeParams.list.isEmpty()) {
                fragment.empty_bold.setText(homeParams.IsPub == 2 ? "当前暂时没有指定接手的订单" : "当前暂时没有关注用户发布的订单 ");
                fragment.tv_empty.setPadding(0, AutoSizeUtils.mm2px(fragment.getContext(), 10), 0, 0);
                fragment.tv_empty.setText("接单大厅还有超多优质订单供你选择");
                fragment.rl_empty.setVisibility(View.VISIBLE);
            } else {
                fragment.rl_empty.setVisibility(View.GONE);
            }
        } else {
            fragment.rl_empty.setVisibility(View.GONE);
        }
    }



    /**
     * Returns the user's cached accept level for a game. When several cached entries match, the
     * last one wins. An empty per-game value falls back to the default, and a missing or empty
     * cache returns "".
     */
    public String getAcceptLevel(String GameID) {
        String AcceptLevel = "";
        UserAcceptLevelBean userAcceptLevelBean = SPHelper.getUserAcceptLevel(activity);
        if (userAcceptLevelBean != null && userAcceptLevelBean.getAcceptLevelList() != null && !userAcceptLevelBean.getAcceptLevelList().isEmpty()) {
            String gameAcceptLevel = "";
            for (UserAcceptLevelBean.AcceptLevelListBean levelBean : userAcceptLevelBean.getAcceptLevelList()) {
                if (GameID.equals("" + levelBean.getGameID())) gameAcceptLevel = levelBean.getAcceptLevel();
            }
            AcceptLevel = TextUtils.isEmpty(gameAcceptLevel) ? userAcceptLevelBean.getDefaltAcceptLevel() : gameAcceptLevel;
        }
        return AcceptLevel;
    }
    //定时器更新时间

    public void updateCountDownView(TextView tv_time, long haomiao) {
        // 秒数
        long second = haomiao / 1000;

        // Splits milliseconds into zero-padded hours, minutes and seconds. Example: 3,725,000 ms
        // is 3725 s, which gives 1 h, 2 min and 5 s, shown as "01:02:05 后失效". Hours are not capped
        // at 24, so 100 hours prints "100".
        long hour = second / 3600;
        long minute = second % 3600 / 60;
        int seconds = (int) (second % 60);
        String hours = hour>=10?
                hour+"":
                "0"+hour;
       String minutes = minute>=10?
               minute+"":"0"+minute;
       String secondss = seconds>=10?
               seconds+"":
               "0"+seconds;
        String timeText = hours+
                ":"+minutes+
                ":" +
                secondss +" 后失效";
        tv_time.setText(timeText);

    }

    /**
     * Uses the same split as the single-view overload but writes hours, minutes and seconds into
     * three views, each padded to two digits.
     */
    public void updateCountDownView(TextView tv_hor,TextView tv_min,TextView tv_sec, long haomiao) {
        // 秒数
        long second = haomiao / 1000;

        long hour = second / 3600;
        long minute = second % 3600 / 60;
        int seconds = (int) (second % 60);
        String hours = hour>=10?
                hour+"":
                "0"+hour;
        String minutes = minute>=10?
                minute+"":"0"+minute;
        String secondss = seconds>=10?
                seconds+"":
                "0"+seconds;

        tv_hor.setText(hours);
        tv_min.setText(minutes);
        tv_sec.setText(secondss);
    }


    /**
     * Cancels any running zero-order countdown and starts a new TYPE_1 one. expires_in is in
     * seconds, so 90 becomes 90,000 ms.
     */
    public void timer(long expires_in, TextView timeId) {
        if (countDownTimer1 != null) {
            countDownTimer1.cancel();
        }
        countDownTimer1 = createCountDownTimer(expires_in *1000L, CountdownType.TYPE_1,timeId);
    }

    /**
     * Picks how createCountDownTimer renders ticks. TYPE_2 fills three views, TYPE_3 and TYPE_4
     * behave identically, and only TYPE_1 does anything on finish.
     */
    enum CountdownType {
        TYPE_1,TYPE_2,TYPE_3,TYPE_4
    }




    /**
     * Returns a timer that is already started and ticks every 1000 ms. TYPE_2 reads timeView[0..2]
     * and throws ArrayIndexOutOfBoundsException if fewer than three views are passed; the other
     * types use only timeView[0].
     */
    public CountDownTimer createCountDownTimer(long long_millis, CountdownType type, TextView... timeView) {
        return new CountDownTimer(long_millis,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                switch (type) {
                    case TYPE_1:
                        timeView[0].setText(TimeUtil.generateTime(millisUntilFinished));
                        break;
                    case TYPE_2:
                        updateCountDownView(timeView[0],timeView[1],timeView[2], millisUntilFinished);
                        break;
                    case TYPE_3:
                    case TYPE_4:
                        updateCountDownView(timeView[0], millisUntilFinished);
                        break;
            }
            }
            @Override
            public void onFinish() {
                switch (type) {
                    case TYPE_1:
                        // When the zero-order countdown ends, its entry is hidden.
                        fragment.rl_zero.setVisibility(View.GONE);
                        break;
                    case TYPE_2:
                        break;
                    case TYPE_3:
                    case TYPE_4:
                        break;
            }
            }

        }.start();
    }

    /**
     * Shows the low-balance warning before auto-accept. The app-wide flag is set before the dialog
     * appears, and autoOrderIntent skips the warning while that flag stays true. The dialog is
     * cancelable and 80% of the screen wide.
     */
    public void showDialog(int jump) {
        MyApplication.getInstance().setOpenShowJD(true);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View Promptview = fragment.getLayoutInflater().inflate(R.layout.dialog_agent_delete, null);
        TextView tv_content = Promptview.findViewById(R.id.tv_content);
        TextView tv_cancel = Promptview.findViewById(R.id.tv_cancel);
        TextView tv_ok = Promptview.findViewById(R.id.tv_ok);
        tv_ok.setText("继续");
        tv_cancel.setText("去充值");
        tv_ok.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.text_color_new_gay));
        tv_cancel.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.blue9));
        tv_content.setText("您当前的可用资金低于50元，可能会错过一些高价订单。请确认是否继续接单。");
        builder.setView(Promptview);
        final AlertDialog dialog = builder.create();
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = (int) (fragment.getResources().getDisplayMetrics().widthPixels * 0.8);
        dialog.getWindow().setAttributes(params);

        // Continues to auto-accept: jump 1 opens the rules setup page and any other value opens
        // the auto-accept page with the slide animation, matching the branch in autoOrderIntent.
        Promptview.findViewById(R.id.rl_cancel).setOnClickListener(v -> {
            Intent intent = new Intent(activity, jump == 1 ? AutoOrderEffectActivity.class : AutoOrderActivity.class);
            intent.putExtra("gameId", homeParams.GameID);
            activity.startActivity(intent);
            if (jump != 1) activity.overridePendingTransition(R.anim.enter_anim, R.anim.exit_anim);
            dialog.dismiss();
        });
        Promptview.findViewById(R.id.rl_delete).setOnClickListener(v -> {
            activity.startActivity(new Intent(activity, RechargeActivity.class));
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Starts the browse-to-earn countdown. A time of zero or less returns before the task banner
     * is shown. The timer runs time + 1 seconds and truncates the remaining milliseconds to whole
     * seconds, so 10,995 ms left displays "倒计时10s".
     */
    public void setIntegralView(TextView tv_task_hint, int time, RelativeLayout rl_task) {
        if (time <= 0) return;
        else rl_task.setVisibility(View.VISIBLE);
        tv_task_hint.setText("滑动浏览得代币");
        // Records the task's start as epoch seconds in string form.
        homeParams.startDate = "" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond());
        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = new CountDownTimer((time + 1) * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int sec = (int) (millisUntilFinished / 1000);
                tv_task_hint.setText("倒计时" + sec + "s");
            }

            @Override
            public void onFinish() {
                tv_task_hint.setText("任务完成");
            }
        }.start();
    }

    /**
     * Cancels the given timer and then runs its onFinish by hand, so finish effects such as hiding
     * the zero entry or showing the completed text happen at once. The parameter shadows the field
     * of the same name.
     */
    public void cancelCountDownTimer(CountDownTimer countDownTimer) {
        if (countDownTimer!= null) {
            countDownTimer.cancel();
            countDownTimer.onFinish();
        }
    }

    /**
     * Dismisses a visible loading dialog before creating the new one, so at most one from this
     * method is showing under the tag "dialog".
     */
    public void showDialog(FragmentManager manager) {
        if (fragment.diaLog != null && fragment.diaLog.isVisible()) {
            fragment.diaLog.dismiss();
        }
        fragment.diaLog = LoadingDiaLog.create("");
        fragment.diaLog.show(manager, "dialog");
    }

    public void dismissLoading() {
        // Allows state loss, so dismissing after onSaveInstanceState does not throw.
        if (fragment.diaLog != null) fragment.diaLog.dismissAllowingStateLoss();
    }

    //获取游戏分区（全部）
    public void getGameZoneServerList() {
        // Parses the cached zone list only while homeParams holds none; afterwards the in-memory
        // list is reused.
        if(homeParams.gameZoneServerList == null){
            analysisZoneServerLists();
        }
    }

    public void analysisZoneServerLists() {
        // Reads the cached zone JSON from preferences when the observable is subscribed, parses it
        // into beans, and hands them to fragment.returndata through a ProgressSubscriber bound to
        // the fragment.
        BaseObserverHelper.getInstance().toSubscribe(Observable.create(new ObservableOnSubscribe<List<GameZoneServerListBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<GameZoneServerListBean>> emitter) throws Exception {
                String jsonString =SPHelper.getFixedString(MyApplication.getInstance(), CommonCode.T_GameZoneServerLists, "");
                List<GameZoneServerListBean> gameZoneServerListBeanList = GsonTools.fromJsonArray(jsonString, GameZoneServerListBean.class);
                emitter.onNext(gameZoneServerListBeanList);
                emitter.onComplete();
            }
        }), new ProgressSubscriber(new SubscriberOnNextListener<List<GameZoneServerListBean>>() {
            @Override
            public void onNext(List<GameZoneServerListBean> gameZoneServerListBeanList) {
                fragment.returndata(gameZoneServerListBeanList);
            }
        }, fragment), fragment);
    }

    /**
     * Returns false after clearing the list and showing the senior-only hint when the premium
     * channel (IsPub 7) is set to show only takeable orders and the user is not a senior player.
     * It returns true in every other case.
     */
    public boolean setElseEmptyTxt() {
        //优选频道筛选“仅看可接手的”，非高级代练时提示
        if(!Util.getInstance().judgeSeniorLevel(homeParams.GameID)&&homeParams.FilterType==1&&homeParams.IsPub== 7){
            // BeoverdueS is cleared along with the list so no stale taken-order positions remain.
            homeParams.list.clear();
            homeParams.BeoverdueS.clear();
            fragment.adapter.notifyDataSetChanged();
            fragment.tv_empty.setText("您设置了“仅看可接手的”，您还不是高级代练不能接手优选订单哦！");
            fragment.tv_empty.setPadding(homeParams.emptyPdpx, homeParams.padingTop, homeParams.emptyPdpx, homeParams.emptyPdpx);
            fragment.tv_empty.setVisibility(View.VISIBLE);
            showEmptyImg(true);
            fragment.smartRefreshLayout.finishRefresh();
            return false;
        }
        return true;
    }



    //处理已抢列表的请求数据
    public void handleOrderRobbedResult(String result){
        // A non-null Result marks an error response; the logout code also clears stored
        // preferences, and any Result stops processing.
        try{
            JSONObject json = new JSONObject(result);
            if (!json.isNull("Result")) {
                if (json.getString("Result").equals("" + CommonCode.LOGIN_OUT))
                    SPHelper.clearSp(MyApplication.getInstance());
                return;
            }

            // A zero taken total, or the designated tab, appends nothing. The empty view is set up
            // only if it is not already on screen, so an existing message is kept.
            homeParams.AlreadyRecordCount = json.getInt("RecordCount");
            if (homeParams.AlreadyRecordCount ==0||homeParams.IsPub == 2) {
                    //初始化用界面提示
                    if( !fragment.tv_empty.isShown())setTv_empty();
                    fragment.adapter.notifyDataSetChanged();
                    return;
                } else {
                    OrderListBean requestResult = GsonTools.changeGsonToBean(result, OrderListBean.class);
                    setAlreadyAdapterList(requestResult);
                }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Handles a not-taken order page. Logout clears preferences, resets every filter and reloads.
     * Otherwise RecordCount is stored, BFRecordCount is updated only when present, and the HasNew
     * flag toggles the tab badge. Only JSONException is caught here; other exceptions reach the
     * caller.
     */
    public void handleOrderNoRobbedResult(String result){
        try {
            // 将JSON字符串解析为JSONObject
            JSONObject json = new JSONObject(result);
            // 检查是否包含 "Result" 字段
            if (json.has("Result")) {
                // 将 "Result" 与 CommonCode.LOGIN_OUT 比较
                if (json.getString("Result").equals(String.valueOf(CommonCode.LOGIN_OUT))) {
                    // 清空本地凭证
                    SPHelper.clearSp(MyApplication.getInstance());
                    // 当前筛选条件
                    homeParams.ResetAllParam();
                    fragment.RefreshList();
                    return;
                }
            }
            // 获取 "RecordCount" 的值
            homeParams.RecordCount = json.optLong("RecordCount");
            if (json.has("BFRecordCount"))
                homeParams.BFRecordCount = json.optInt("BFRecordCount");

            int HasNew=json.optInt("HasNew",0);
            fragment.tabMenuAdapter.setTag(HasNew==1);
            // A zero total empties the list. setEmpty then runs in every non-logout case, so the
            // taken list can still be requested.
            if(homeParams.RecordCount==0){
                homeParams.list.clear();
                fragment.adapter.notifyDataSetChanged();
            }else{
                // 解析JSON字符串为OrderListBean对象
                OrderListBean requestResult = GsonTools.changeGsonToBean(result, OrderListBean.class);
                setHomeAdapterList(requestResult);
            }
            setEmpty();
        } catch (JSONException e) {
            // 处理JSON解析异常
            LogUtil.e("Error occurred while parsing JSON: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 处理操作回调
     */
    public void handleFilterBarClick(FilterBarTriggerEntity result){
        // Dispatches a filter-bar callback by method name; an unknown name does nothing, and an
        // exception is logged rather than thrown.
        try {
            switch (result.getMethodName()){
                case "RefreshList":
                    fragment.RefreshList();
                    return;
                case "RefreshListNoChange":
                    fragment.RefreshListNoChange();
                    return;
                case "GetHeroDatas":
                    networkTools.GetHeroDatas(result.getParma1(), 1);
                    return;
                case "AlreadyOrderList":
                    networkTools.AlreadyOrderList();
                    return;
                case "UserAction":
                    fragment.UserAction( result.getParma1(),result.getParma2());
                    return;
                default:
                    return;
            }
        } catch (Exception e) {
            // 异常处理逻辑
            LogUtil.e("Error occurred while processing result: " + e.getMessage());
            e.printStackTrace();
        }
    }


    /**
     * 处理游戏分区要处理的事件
     */
    public void handleGameZoneServerListResult(String result) throws Exception {
        // 更新本地cache 的分区
        SPHelper.putFixedString(MyApplication.getInstance(), CommonCode.T_GameZoneServerLists, result);
        // 解析为 gameZoneServerList
        this.homeParams.gameZoneServerList = GsonTools.fromJsonArray(result, GameZoneServerListBean.class);
        // 更新筛选框
        this.fragment.filterBarView.InitiList(this.homeParams.gameZoneServerList);
        // Both filter bars get the fresh zone list at once; changeGame below initialises them
        // again from the same homeParams list.
        this.fragment.filterBarViewMask.InitiList(this.homeParams.gameZoneServerList);
        // Per-game order counts are requested, and then changeGame reloads the hall with the
        // current game so it uses the new zones.
        networkTools.LevelOrderCountGame();
        //更改游戏。
        changeGame(this.homeParams.GameName, this.homeParams.GameID);

    }


    /**
     * 处理英雄列表结果
     */
    public void handleGameHeroesResult(ObsResultBean result){
        // Only a code-1 response with a result opens the screen page. Both heroList and the list
        // sent on are new ArrayList copies, so changing one list does not touch the other.
        AllHeroEntity bean = GsonTools.changeGsonToBean(result.getResult(), AllHeroEntity.class);
        if (bean.getReturnCode()==1&&bean.getResult()!=null){
            homeParams.heroList = new ArrayList<>(bean.getResult());
            toNewScreenAc(new ArrayList<>(homeParams.heroList));
        }
    }

    /**
     * 处理在线人数要展示的事件
     */
    public void handleUserOnlineResult(String str) throws JSONException {
        // A logout Result clears preferences and reloads without touching the count. Otherwise the
        // displayed count is OnlineCount times OnlineRate, truncated: 200 at a rate of 1.5 shows
        // "在线 300人".
        JSONObject json = new JSONObject(str);
        if (!json.isNull("Result") && json.getString("Result").equals("" + CommonCode.LOGIN_OUT)) {
            SPHelper.clearSp(MyApplication.getInstance());
            fragment.RefreshList();
            return;
        }
        homeParams.OnlineCount = json.getInt("OnlineCount");
        fragment.refreshHeader.setSecendLineTxt("在线 " + ((int) (homeParams.OnlineCount * homeParams.OnlineRate)) + "人");
        // Requests the order list, which makes this handler a link in the user-info, online-count,
        // order-list chain.
        networkTools.LevelOrderList();
    }

    /**
     * 处理要展示的订单详情Result
     */
    public void handleLevelOrderDetailResult(ObsResultBean result) throws JSONException {
        // A present Result is an error: the two login codes open login, the two state codes and
        // -106 toast that the order changed, the deletion code toasts that it was deleted, and
        // otherwise Err is shown if present. Only a response without Result opens details, and the
        // wrapper's type becomes the list position.
        JSONObject jsonObject=new JSONObject(result.getResult());
        if (!jsonObject.isNull("Result")) {
            if (jsonObject.getInt("Result") == CommonCode.LOGIN_OUT || jsonObject.getInt("Result") == CommonCode.LOGIN_Be_verdue) {
                // ToLogin
                Util.ToLogin(activity, jsonObject.getInt("Result"));

            }
            else if (jsonObject.getInt("Result") == CommonCode.LOGIN_DATA_Fail|| jsonObject.getInt("Result") == -106) {
                ToastUtils.showShort("订单状态已改变！");
            }else if (jsonObject.getInt("Result") == CommonCode.LOGIN_DATA_Fails) {
                ToastUtils.showShort("订单已删除！");
            }else if (!jsonObject.isNull("Err")) {
                ToastUtils.showShort(jsonObject.getString("Err"));
            }
            return;
        } else {
            // 跳转详情界面
            toOrderDeatilsAc(result.getResult(),result.getType());
        }
    }

    /**
     * 处理各游戏订单数量结果
     */
    public void handleOrderCountResult(String result) throws Exception {
            // A logout Result clears preferences, and any other Result leaves the counts as they
            // were. Otherwise the LevelOrderCountGame array replaces the counts; a missing array
            // throws JSONException to the caller.
            JSONObject jsonObject = new JSONObject(result);
            // 检查是否包含 "Result" 字段
            if (!jsonObject.isNull("Result")) {
                // 将 "Result" 与 CommonCode.LOGIN_OUT 比较,注销
                if (jsonObject.getString("Result").equals("" + CommonCode.LOGIN_OUT)) {
                    // 清空本地凭证
                    SPHelper.clearSp(MyApplication.getInstance());
                }
            } else {
                homeParams.OrderCountGame = GsonTools.fromJsonArray(jsonObject.getJSONArray("LevelOrderCountGame").toString(), LevelOrderCountGameBean.class);
            }
    }

    /**
     * 查询关键字的是否开启
     */
    public void handleKeywordStatusResult(String result) throws JSONException {
        // Only switches the keyword feature on; this method never sets it back to false. A missing
        // ReturnCode or Result throws JSONException.
        JSONObject json=new JSONObject(result);
        if (json.getString("ReturnCode").equals("1")&&json.getString("Result").equals("1"))
            homeParams.KeywordStatus = true;
    }

    /**
     * 处理要显示的红包弹窗结果
     */
    public void handleTicketTipResult(String result) {
        // ReturnCode 2 returns before the stored switch is touched. Any other code first stores
        // the red-envelope switch as false, and the dialog opens only for code 1 with a result.
        BasicsBean model = GsonTools.changeGsonToBean(result, BasicsBean.class);
        if (model.getReturnCode()==2) return;
        SPHelper.putFixedBoolean(activity,"RedEenveSwith",false);
        TicketTipsBean bean = GsonTools.changeGsonToBean(result, TicketTipsBean.class);
        if (bean.getReturnCode() == 1&&bean.getResult()!=null)
            RedEnvelDialog.create(activity,bean.getResult(),bean.getMessage()).show(fragment.getAppFragmentManager(), "redenvel");
    }

    /**
     * 处理订单规则结果
     */
    public void handleSelectOrderRuleResult(ObsResultBean result) {
        // A non-1 code or an empty result sets an empty rule list, so rules from the previous game
        // are cleared; a null result list throws.
        OrderRuleModel resultModel = GsonTools.changeGsonToBean(result.getResult(), OrderRuleModel.class);
        if (resultModel.getReturnCode()==1&&!resultModel.getResult().isEmpty()) {
            fragment.adapter.setRules(fragment,resultModel.getResult());
        }else{
            fragment.adapter.setRules(fragment,new ArrayList<>());
        }
    }

    /**
     * 处理结果
     */
    public void handleSelectIsHangSignUserResult(ObsResultBean result) {
        // Only a code-1 response replaces the sign model and refreshes the sign status; otherwise
        // the previous model stays.
        IsHangSignUserModel resultModel = GsonTools.changeGsonToBean(result.getResult(), IsHangSignUserModel.class);
        if (resultModel.getReturnCode()==1) {
            homeParams.signUserModel=resultModel.getResult();
            fragment.setShowUserSignStatus();
        }
    }
    /**
     * A failed response or one with no entries clears the banner lists of both the adapter and the
     * mask, and removes the banner placeholder row from the list.
     */
    public void handleAdvertisingResult(String result) {
        ShopAdBean shopAdBean = GsonTools.changeGsonToBean(result, ShopAdBean.class);
        if (shopAdBean == null||shopAdBean.getReturnCode() != 1 ){
            fragment.adapter.setBannerList(fragment,new ArrayList<>());
            fragment.setMaskBannerList(new ArrayList<>());
            removeBannerListBean();
            return;
        }
        List<ShopAdBean.ResultBean> resultBeans = shopAdBean.getResult();
        if (resultBeans == null||resultBeans.isEmpty())  {
            fragment.adapter.setBannerList(fragment,new ArrayList<>());
            fragment.setMaskBannerList(new ArrayList<>());
            removeBannerListBean();
            return;
        }
        // The entries are stored even when the adapter is null, in which case nothing is shown.
        this.homeParams.BannerList=resultBeans;
        if(this.fragment.adapter!=null){
            List<Notice> imgs = new ArrayList<>();
            for (ShopAdBean.ResultBean resultBean : this.homeParams.BannerList) {
                if (!TextUtils.isEmpty(resultBean.getImgurl1())) {
                    Notice notice = new Notice();
                    notice.setImageUrl(resultBean.getImgurl1());
                    imgs.add(notice);
                    // Overwritten for each entry that has an image, so the last such entry decides
                    // whether the mark banner shows.
                    homeParams.showMarkBanner=resultBean.getIsappointuser()==1;
                }
            }
            if(!imgs.isEmpty()){
                this.fragment.adapter.setBannerList(fragment, imgs);
                fragment.setMaskBannerList(imgs);
            }else{
                // If no entry has an image, only the placeholder row is removed; the banner lists
                // set earlier are left as they were.
                removeBannerListBean();
            }

        }
    }

    public void handleUserInfo1(String result) {
        AcceptUserBean acceptUserBean = GsonTools.changeGsonToBean(result, AcceptUserBean.class);
        // Only the first returned user fills the share dialog, and nothing opens on a non-1 code
        // or an empty result.
        if (acceptUserBean.getReturnCode() == 1&&acceptUserBean.getResult()!=null&&!acceptUserBean.getResult().isEmpty()) {
            HomeShareDialog
                    .getInstance()
                    .TransferParamens(acceptUserBean.getResult().get(0))
                    .TransferPresenters(fragment.getAppFragmentManager(), activity, networkTools,compositeDisposable)
                    .show(fragment.getAppFragmentManager(), "");
        }
    }

    /**
     * Maps the auto-accept setting to autoJump. When it is open, Isb 0 gives 1 for UrlType 1
     * (rules still to be set) and 2 otherwise, and a non-zero Isb gives 3. Example: IsOpen "1",
     * Isb 0 and UrlType 1 give autoJump 1. A closed or failed setting leaves autoJump unchanged,
     * but the entry buttons are always refreshed.
     */
    public void handleAutomaticAccept(String result) {
        AutoBean autoBean = GsonTools.changeGsonToBean(result, AutoBean.class);
        if (autoBean.getReturnCode() == 1) {
            //是否开启自动接单
            String isOpen = autoBean.getResult().getIsOpen();
            homeParams.isOpen = isOpen.equals("1");
            if (isOpen.equals("1")) {
                if(autoBean.getResult().getIsb()==0){
                    homeParams.urlType=autoBean.getResult().getUrlType();
                    if (homeParams.urlType==1){
                        homeParams.autoJump=1;
                    }else{
                        homeParams.autoJump=2;
                    }

                }else{
                    homeParams.autoJump = 3;
                }
            }
        }
        refreshEntrBtList();//在这里做入口按钮状态刷新
    }

    public void handleDongUserInfoListResult(ObsResultBean result) throws JSONException {
        // Label buttons in both bars are reset before the response is read, whatever its outcome.
        fragment.filterBarView.initLabeScreentBtn();
        fragment.filterBarViewMask.initLabeScreentBtn();
            JSONObject jsonObject=new JSONObject(result.getResult());
            // No Result means valid user info, which is cached and hides the new-user prompt.
            // Otherwise the prompt shows and preferences and tags are cleared.
            if (jsonObject.isNull("Result")) {
                SPHelper.saveUserInfoList(MyApplication.getInstance(), result.getResult());//缓存用户信息
                fragment.rlNewUser.setVisibility(View.GONE);
            } else {
                fragment.rlNewUser.setVisibility(View.VISIBLE);
                SPHelper.clearSp(activity);
                fragment.clearAllTag();
            }
            // The online count is requested in every case; handleUserOnlineResult then requests
            // the order list.
            networkTools.UserOnline();//在线用户
    }

    //从服务器加载标题
    public void handleSetOrderListTextResult(String result) {
        // Keeps only the first hint entry, or null when the response fails or is empty. The hint
        // view and the mask banner margin both follow whether an entry exists.
        HomeAdvHintEntity homeAdvHintEntity = GsonTools.changeGsonToBean(result, HomeAdvHintEntity.class);
        homeParams.advHintBean=homeAdvHintEntity.getReturnCode()==1&&homeAdvHintEntity.getResult()!=null&&!homeAdvHintEntity.getResult().isEmpty()?
                homeAdvHintEntity.getResult().get(0):null;
        fragment.filterBarView.showAdvHintView(homeParams.advHintBean!=null);
        fragment.setMaskBannerMargin(homeParams.advHintBean!=null);
    }

    public void handleMD5EnStrResult(String result) throws JSONException {
        JSONObject json=new JSONObject(result);
        // A code-1 response with a non-empty result is copied to the clipboard. Any other response
        // toasts Message, and a missing Message throws JSONException.
        if (json.getInt("ReturnCode") == 1&&(!TextUtils.isEmpty(json.getString("Result")))) {
            Util.setClipboard(activity, json.getString("Result"));
            ToastUtils.showShort("复制链接成功");
        }else{
            ToastUtils.showShort(json.getString("Message"));
        }
    }

    public void handleChatRoomSettingResult(String result) {
        BasicsBean1 basicsBean1 = GsonTools.changeGsonToBean(result, BasicsBean1.class);
        // Result "1" enables the double-row tab in both filter bars, labelled with the response
        // message; a null Result throws.
        fragment.filterBarView.setDobleRowTab(basicsBean1.getResult().equals("1"), basicsBean1.getMessage());
        fragment.filterBarViewMask.setDobleRowTab(basicsBean1.getResult().equals("1"), basicsBean1.getMessage());
    }

    public void handleUserZeroAcceptRightResult(String result){
        GetUserZeroAcceptRightBean getUserZeroAcceptRightBean = GsonTools.changeGsonToBean(result, GetUserZeroAcceptRightBean.class);
        // ReturnCode is compared as the string "1". Any other value hides the zero entry and stops
        // its countdown.
        if (getUserZeroAcceptRightBean.getReturnCode().equals("1")){
            handleZeroAcceptRightContent(getUserZeroAcceptRightBean);
        }else{
            fragment.rl_zero.setVisibility(View.GONE);
            if (countDownTimer1 != null) countDownTimer1.cancel();

        }
    }

    public void handleZeroAcceptRightVisibility(GetUserZeroAcceptRightBean getUserZeroAcceptRightBean) {
        // The zero entry is visible only when Result1, the image URL, is non-empty.
        fragment.rl_zero.setVisibility(getUserZeroAcceptRightBean.getResult1() == null||TextUtils.isEmpty(getUserZeroAcceptRightBean.getResult1())? View.GONE:View.VISIBLE);
    }

    public void  handleZeroAcceptRightContent( GetUserZeroAcceptRightBean getUserZeroAcceptRightBean){
        // An empty image URL leaves the entry's visibility and countdown as they were.
        if (!TextUtils.isEmpty(getUserZeroAcceptRightBean.getResult1())) {
            String httpsImgUrl = getUserZeroAcceptRightBean.getResult1();
            if (httpsImgUrl.startsWith("http://"))
                httpsImgUrl = httpsImgUrl.replace("http://", "https://");
            LoadLocalImageUtil.setUrlImg_Fragment(fragment, fragment.gif_zero, httpsImgUrl);
            handleZeroAcceptRightTimes(getUserZeroAcceptRightBean);
        }
    }

    public void handleZeroAcceptRightTimes(GetUserZeroAcceptRightBean getUserZeroAcceptRightBean) {
        // A missing start or end date stops the zero countdown without changing visibility.
        if (TextUtils.isEmpty(getUserZeroAcceptRightBean.getResult().getEndDate()) || TextUtils.isEmpty(getUserZeroAcceptRightBean.getResult().getStartDate())){
            if (countDownTimer1 != null) countDownTimer1.cancel();
        }else{
            handleZeroAcceptRightVisibility(getUserZeroAcceptRightBean);
            TimeUtil.getSecondsFromDate(getUserZeroAcceptRightBean.getResult().getEndDate());
            TimeUtil.getSecondsFromDate(getUserZeroAcceptRightBean.getResult().getStartDate());
        }
    }

    /**
     * Routes notices by sender tag and then by notice tag. Combinations not listed are ignored,
     * and several refresh notices reload everything through changeGame with the current game.
     */
    public void handleEventBusNotice(EventBusTransfer entity ) {
        String typeTag = entity.getTAG();
        String noticeTag = entity.getEntity().getNoticeTag();
        LogUtil.e("handleEventBusNotice:"+typeTag+"\t"+noticeTag);
        switch (typeTag){
            case "ChatInitPresenter":
            case "SecurityActivity":
            case "UserSettingActivity":
                if (noticeTag.equals("refreshTakeOrderFr"))
                    changeGame(homeParams.GameName, homeParams.GameID);

                break;
            case "MainActivity":
                if (noticeTag.equals("integralsucce")) {
                    // The integer parameter is the countdown length in seconds passed to
                    // setIntegralView.
                    setIntegralView(fragment.tv_task_hint,entity.getEntity().getParamInterger(),fragment.rl_task);
                    break;
                }else if(noticeTag.equals("refrshZero")){
                } else if (noticeTag.equals("LoginSucceed")) {
                    // After login the new-user prompt hides before the full reload.
                    fragment.rlNewUser.setVisibility(View.GONE);
                    changeGame(homeParams.GameName, homeParams.GameID);
                }

                break;
            case "LoginActivity":
                if(noticeTag.equals("refreshTakeOrderFr")){
                    changeGame(homeParams.GameName, homeParams.GameID);
                }
                break;
            case "DoubleRowChatActivity2":
                if(noticeTag.equals("doubleGameId")) {
                    // The chat screen passes a game id string, which switches the hall to that
                    // game.
                    handleGameSelection(entity.getEntity().getParamStr());
                }
                break;

            case "BaseActivity":
                if (noticeTag.equals("refrshIntegral")) {
                    fragment.rl_task.setVisibility(View.GONE);
                    // Hides the task banner and opens sign-in.
                    activity.startActivity(new Intent(activity, SignInActivity.class));
                }
                break;
            case "SearchActivity":
                if (noticeTag.equals("Home_SearchHistory")) {
                    // An empty search string is ignored. A non-empty one clears both tier filters,
                    // resets the screen label to 筛选 and reloads.
                    if(!TextUtils.isEmpty(entity.getEntity().getParamStr())){
                        homeParams.SearchStr=entity.getEntity().getParamStr();
                        homeParams.ETier = "";
                        homeParams.STier = "";
                        homeParams.Screen = "筛选";
                        fragment.filterBarView.setTabText(4);
                        fragment.RefreshList();
                    }
                }
                break;

            case "NewHomeScreenAc":
                if(noticeTag.equals("screenComplete")){
                    ScreenTransferEntity transferEntity = entity.getEntity().getTransferEntity();
                    // Copies the filter screen's choices back into homeParams, the reverse of
                    // toNewScreenAc. PubCancel and SettleHour arrive as strings, so a non-numeric
                    // value throws NumberFormatException here.
                    homeParams.FilterType  = transferEntity.getFilterType();

                    homeParams.checkHeros = new ArrayList<>();
                    homeParams.checkHeros.addAll(transferEntity.getCheckHeroValues());
                    homeParams.STier = transferEntity.getSTier();
                    homeParams.ETier = transferEntity.getETier();
                    homeParams.PubCancel = Integer.parseInt(transferEntity.getPubCancel());
                    homeParams.SettleHour = Integer.parseInt(transferEntity.getSettleHour());
                    homeParams.Price_Str = transferEntity.getPrice_Str();
                    //保存筛选记录
                    fragment.filterBarView.setLableState();
                    homeParams.Screen = "已筛选";
                    // A level type of 0 means no level filter and is stored as "", which
                    // addKeyWordList treats as no filter.
                    homeParams.levelType = transferEntity.getLevelType2()==0?"":transferEntity.getLevelType2()+"";
                    homeParams.levelTypeValue=transferEntity.getLevelTypeValue();
                    homeParams.score1= transferEntity.getScore1();
                    homeParams.score2= transferEntity.getScore2();
                    fragment.filterBarView.setTabText(4);
                    // The log prints SearchStr before the next line replaces it with the selected
                    // heroes.
                    LogUtil.e("筛选=已选英雄："+homeParams.SearchStr+"\n"+homeParams.checkHeros.toString());
                    homeParams.SearchStr = transferEntity.getCheckHeroValueStr();
                    fragment.RefreshList();
                }
                break;
            case "OrderDetails":
                if(noticeTag.equals("refreshHome")){
                    // The boolean parameter picks FilterType 1 or 0, and paging restarts at page
                    // 1.
                    int filter = entity.getEntity().isParamBoolean()? 1 :0;
                    homeParams.FilterType = filter;
                    homeParams.PageIndex=1;
                    fragment.RefreshList();
                } else if (noticeTag.equals("refresh_connected_order")) {
                    // A connected-order refresh always turns FilterType 1 on.
                    homeParams.FilterType = 1;
                    homeParams.PageIndex=1;
                    fragment.RefreshList();
                }
                break;
            case "SignWebActivity":
                LogUtil.e("" + entity.getEntity().isParamBoolean());
                // Returning from the sign page re-queries the sign status for the current game.
                networkTools.SelectIsHangSignUser(homeParams.GameID);
                break;
        }
    }



    /**
     * Maps four known ids to display names. For any other id GameID changes but GameName keeps the
     * previous game's name before changeGame runs.
     */
    private void handleGameSelection(String GameID) {
        homeParams.GameID=GameID;
        switch (GameID) {
            case "100":
                homeParams.GameName="英雄联盟";
                break;
            case "107":
                homeParams.GameName ="王者荣耀";
                break;
            case"124":
                homeParams.GameName="和平精英";
                break;
            case"156":
                homeParams.GameName="英雄联盟手游";
                break;

        }
        changeGame(homeParams.GameName, homeParams.GameID);
    }

    /**
     * Converts a filter result into tier, hero, level and score filters. Example: "钻石-王者" gives
     * STier 钻石 and ETier 王者, "星耀 王者" splits on the space the same way, and a single tier "钻石"
     * leaves ETier "". Any tier containing 王者 collapses to exactly 王者.
     */
    private void handleData(ScreenResultEntity entity) {
        this.homeParams.Price_Str = entity.getPrice_Str();
        if (!TextUtils.isEmpty(entity.getSearchStr())) {
            String searchStr = entity.getSearchStr();
            if (searchStr.contains("-")) {
                String[] tiers = searchStr.split("-");
                this.homeParams.STier = tiers[0].contains("王者") ? "王者" : tiers[0];
                // When the string has a hyphen, spaces are stripped only from the end tier.
                this.homeParams.ETier = tiers.length > 1 ? (tiers[1].contains("王者") ? "王者" : tiers[1].replaceAll(" ", "")) : "";
            } else {
                String[] tiers = searchStr.split(" ");
                this.homeParams.STier = tiers[0].contains("王者") ? "王者" : tiers[0];
                this.homeParams.ETier = tiers.length > 1 ? (tiers[1].contains("王者") ? "王者" : tiers[1].replaceAll(" ", "")) : "";
                // In the space-split branch any hyphens left in either tier are removed.
                this.homeParams.ETier = this.homeParams.ETier.replace("-", "");
                this.homeParams.STier = this.homeParams.STier.replace("-", "");
            }
        } else {
            this.homeParams.ETier = "";
            this.homeParams.STier = "";
        }
        // Level type "12" drops the start tier and keeps only the end tier.
        if ("12".equals(entity.getLevelType())) {
            this.homeParams.STier = "";
        }
        this.homeParams.heros2 = entity.getHreos();
        // The hero string replaces SearchStr only when it is non-empty, otherwise the previous
        // search stays.
        if (!TextUtils.isEmpty(this.homeParams.heros2)) {
            this.homeParams.SearchStr = this.homeParams.heros2;
        }
        this.homeParams.PubCancel = entity.getPubCancel();
        this.homeParams.SettleHour = entity.getSettleHour();
        fragment.filterBarView.setLableState();
        this.homeParams.screen = entity.getScreen();
        this.homeParams.Screen = "已筛选";
        // "-1" is the no-value marker for level type and both scores and is stored as "".
        this.homeParams.levelType = "-1".equals(entity.getLevelType()) ? "" : entity.getLevelType();
        this.homeParams.score1 = "-1".equals(entity.getScore1()) ? "" : entity.getScore1();
        this.homeParams.score2 = "-1".equals(entity.getScore2()) ? "" : entity.getScore2();
    }

    private void handleNoData() {
        // Resets the filters, stores CloseSwith as 1 only on the premium channel (IsPub 7), and
        // reloads without changing tabs.
        homeParams.nodata();
        fragment.filterBarView.setLableState();
        SPHelper.putFixedInt(activity, "CloseSwith", homeParams.IsPub == 7 ? 1 : 0);
        fragment.RefreshListNoChange();
    }

    public SearchBean assembleSearchBean() {
        // Copies the four search-related fields from homeParams into a new bean.
        SearchBean bean = new SearchBean();
        bean.SearchStr = this.homeParams.SearchStr;
        bean.GameID = this.homeParams.GameID;
        bean.FilterType = this.homeParams.FilterType;
        bean.Ispub = this.homeParams.IsPub;
        return bean;
    }
    public boolean isLogin(){
        // A user id of 0 counts as logged out: the login page opens and false is returned so the
        // caller stops.
        if (Util.getUserId() == 0) {
            activity.startActivity( new Intent(activity, LoginActivity.class).putExtra(CommonCode.LOGIN_FLAG, CommonCode.LOGIN_Nodeal));
            return false;
        } else {
            return true;
        }

    }

    /**
     * 跳转足迹
     */
    public void toFootMark(){
        // The analytics event fires only when the footprint page actually opens.
        if (isLogin()){
            activity.startActivity(new Intent(activity, FootMarkActivity.class));
            MobclickAgent.onEvent(MyApplication.getInstance(),"Home_FootMark");
        }
    }

    /**
     * 跳转搜索
     * @param searchKey
     * @param count
     */
    public void toHomeSearch(String searchKey,int count){
        // The event name joins game and count. Example: game 107 with count 3 gives
        // "Search_107_3".
        MobclickAgent.onEvent(MyApplication.getInstance(), "Search_" + this.homeParams.GameID+"_"+count);
        // SearchStr is set only while the bean is built and is restored afterwards, so the list
        // filter is not changed.
        String previousSearchStr = this.homeParams.SearchStr;
        this.homeParams.SearchStr=searchKey;
        SearchBean searchBean = assembleSearchBean();
        searchBean.searchType = "Home_SearchHistory";
        activity.startActivity(new Intent(activity, HomeSearchActivity.class).putExtra("SEARCHBEAN",searchBean));
        homeParams.SearchStr = previousSearchStr;
    }
    //进入官方群聊
    public void toOfficialGroupAc() {
        // An empty game id opens the group page for 107; a non-numeric one throws
        // NumberFormatException.
        activity.startActivity(new Intent(activity, OfficialGroupActivity.class).putExtra("checkGameID", TextUtils.isEmpty(this.homeParams.GameID) ? 107 : Integer.parseInt(this.homeParams.GameID)));
    }

    //进入组队
    public void toDoubleRowListAc() {
        // Logged-out users go to login. Games other than 100, 107, 124 and 156 open team lists for
        // 107.
        if (Util.getUserId() == 0) {
            activity.startActivity(new Intent(activity, LoginActivity.class).putExtra(CommonCode.LOGIN_FLAG, CommonCode.LOGIN_Nodeal));
        } else {
            int gameid = Arrays.asList("100", "107", "124", "156").contains(this.homeParams.GameID)?Integer.parseInt(this.homeParams.GameID): 107;
            activity.startActivity(new Intent(activity, NewDoubleRowActivity.class).putExtra("gameid", gameid));
        }
    }


    /**
     * Opens the auto-accept flow that matches autoJump: 1 opens the rules setup, 2 the auto-accept
     * page, and any other value, including an unset one, the start page.
     */
    public void autoOrderIntent() {
        if(!isLogin()) return;
        if (homeParams.autoJump == 1) {//首次需要设置规则
            // Available funds are total minus frozen balance. Example: 80 total with 40 frozen
            // leaves 40, which is below 50, so the warning shows unless it has already been shown.
            if (Util.getUserInfoList().getSumBal() - Util.getUserInfoList().getFreezeBal() < 50 && !MyApplication.getInstance().isOpenShowJD()) {
                showDialog(1);
                return;
            }
            Intent intent = new Intent(activity, AutoOrderEffectActivity.class);
            intent.putExtra("gameId", homeParams.GameID);
            activity.startActivity(intent);
        } else if (homeParams.autoJump == 2) {//不需要设置规则了
            if (Util.getUserInfoList().getSumBal() - Util.getUserInfoList().getFreezeBal() < 50 && !MyApplication.getInstance().isOpenShowJD()) {
                showDialog(2);
                return;
            }
            Intent intent = new Intent(activity, AutoOrderActivity.class);
            intent.putExtra("gameId", homeParams.GameID);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.enter_anim, R.anim.exit_anim);
        } else {//还未开启过
            activity.startActivity(new Intent(activity, StartAutoOrderActivity.class));
        }

    }

    public void toZeroList() {
        if(!isLogin()) return;
        // The entry statistic is recorded before the zero-order list opens, and only for logged-in
        // users.
        networkTools.InsertZeroUserStatistics();
        activity.startActivity(new Intent(activity, ZeroOrdListActivity.class).putExtra("GameID", this.homeParams.GameID).putExtra("GameName", this.homeParams.GameName));
    }


    public void actagIntent(TagsBean.ResultBean tagBean,int position) {
        MobclickAgent.onEvent(MyApplication.getInstance(),"dlt_click_5");
        // position indexes homeParams.list, which includes banner and keyword placeholder rows. It
        // must therefore be a position in that same list, or the serial number comes from the
        // wrong row.
        activity.startActivity(new Intent(activity, BaseWebActivity.class).putExtra("bean", new WebBean(tagBean.getContent(), tagBean.getLinkUrl())).putExtra("type", "tag").putExtra("SerialNo",this.homeParams.list.get(position).getSerialNo()));
    }

    public void toHomeSearchAc() {
        SearchBean searchBean = assembleSearchBean();
        // Marks the search as coming from the filter notice instead of the search history that
        // toHomeSearch uses.
        searchBean.searchType = "HomeScreenNotice";
        searchBean.FilterType = this.homeParams.FilterType;
        searchBean.GameID=this.homeParams.GameID;
        Intent intent=new Intent(activity, HomeSearchActivity.class).putExtra("SEARCHBEAN",searchBean);
        activity.startActivity(intent);
    }
    public void toLoginAc() {
        Intent login=new Intent(activity, LoginActivity.class).putExtra(CommonCode.LOGIN_FLAG, CommonCode.LOGIN_Nodeal);
        activity.startActivity(login);
    }

    /**
     * 进入订单详情界面
     * @param str
     */
    public void toOrderDeatilsAc( String str,int position) {
        // The Already extra is added only when the tapped position was recorded by addBeoverdues,
        // meaning the row came from the taken list. youxuan is true only on the premium channel
        // (IsPub 7).
        OrderDeatilsBean deatilBean = GsonTools.changeGsonToBean(str, OrderDeatilsBean.class);
        Intent intent=new Intent(activity, OrderDetails.class);
        intent.putExtra("bean", deatilBean);
        intent.putExtra("type", "dai");
        intent.putExtra("Entrance", 2);
        intent.putExtra("Sort_Str", homeParams.Sort_Str);
        intent.putExtra("youxuan", homeParams.IsPub == 7 );
        if(homeParams.state.getBeoverdueS().contains(position))
            intent.putExtra("Already",true);
        activity.startActivity(intent);
    }

    public void toNewScreenAc(ArrayList<String> heroList) {
        // Packs the current filters for the filter screen, using 0 for an empty level type and 107
        // for an empty game id. handleEventBusNotice copies the same fields back when
        // NewHomeScreenAc sends screenComplete.
        ScreenTransferEntity transferEntity=new ScreenTransferEntity.Builder()
                .setCheckHeroValues(this.homeParams.checkHeros==null||this.homeParams.checkHeros.isEmpty()?
                        new ArrayList<>():this.homeParams.checkHeros)
                .setHeroList(heroList)
                .setLevelType2(TextUtils.isEmpty(this.homeParams.levelType)?0:Integer.parseInt(this.homeParams.levelType))
                .setLevelTypeValue(this.homeParams.levelTypeValue)
                .setGameID(TextUtils.isEmpty(this.homeParams.GameID)?107:Integer.parseInt(this.homeParams.GameID))
                .setPubCancel("" + this.homeParams.PubCancel)
                .setSettleHour(""+this.homeParams.SettleHour)
                .setPrice_Str(this.homeParams.Price_Str)
                .setSTier(this.homeParams.STier)
                .setETier(this.homeParams.ETier)
                .setScore1(this.homeParams.score1)
                .setScore2(this.homeParams.score2)
                .setIsPub(this.homeParams.IsPub)
                .setFilterType(this.homeParams.FilterType)
                .setPageNotice("evenbus_notice_"+"home")
        .build();
        LogUtil.e("筛选="+transferEntity.toString());
        Intent intent=new Intent(activity, NewHomeScreenAc.class);
        intent.putExtra("screenTransferEntity",transferEntity);
        activity.startActivity(intent);
    }


    public void SelectUserNoticeMsg( String result,boolean isLogin) {

        // Only the first notice of a code-1, non-empty result is shown; a null result list throws.
        SelectUserNoticeModel entity = GsonTools.changeGsonToBean(result, SelectUserNoticeModel.class);
        if(entity.getReturnCode() == 1 && !entity.getResult().isEmpty()){
                fragment.initSelectUserNoticeMsg(entity.getResult().get(0));
        }
    }
    
    public void getGameActivity(String gameID, boolean isTask) {
    }
}
