/*
 * Shows one paged list of users, either the users the current user follows or the users on the
 * blacklist, chosen by the "type" argument, and lets the user act on each row. Pull-to-refresh and
 * load-more both call GetList, and GetHttp hands its response to disposeDatas, which fills the
 * shared list and RecordCount before setEmpty decides whether the footer text shows. Swipe menus
 * and row buttons call UserOperation, and a successful operation reloads from page 1. On a
 * followed user, the row button fetches that user's settings and opens a release screen, going
 * through the cached game zone list for most games. The int flag passed to GetHttp picks which
 * branch handles the response.
 */
package io.dcloud.H514D19D6.activity.user.follow;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.trello.rxlifecycle2.android.FragmentEvent;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.ReleaseEvaluationActivity;
import io.dcloud.H514D19D6.activity.release.ReleaseOthersActiviy;
import io.dcloud.H514D19D6.activity.share.acceptance_code.AcceptanceCodeListAc;
import io.dcloud.H514D19D6.activity.share.acceptance_code.entity.UserSetBean;
import io.dcloud.H514D19D6.activity.user.follow.adapter.FollowAdapter;
import io.dcloud.H514D19D6.activity.user.follow.entity.FollowBean;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.fragment.BaseFragment;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.H514D19D6.wight.SpaceItemDecoration;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fr_follow)
public class CoverFollowFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Pull-to-refresh container; this fragment is its delegate, so a pull calls
     * onBGARefreshLayoutBeginRefreshing and a load-more gesture calls
     * onBGARefreshLayoutBeginLoadingMore.
     */
    @ViewInject(R.id.bgarefreshlayout)
    BGARefreshLayout mRefreshLayout;

    /**
     * Recycler that also hosts the swipe menu and the footer added by initFootView.
     */
    @ViewInject(R.id.recycleview)
    SwipeMenuRecyclerView recyclerView;

    /**
     * Built in initView with EnterType, so the same adapter type draws either the follow list or
     * the blacklist.
     */
    private FollowAdapter adapter;

    private BGANormalRefreshViewHolder refreshViewHolder;
    /**
     * Text inside the footer view, shown or hidden by setEmpty after each list response.
     */
    private TextView tv_empty;

    /**
     * Page requested next, starting at 1; a refresh and every successful user operation reset it
     * to 1, and load-more increments it before calling GetList.
     */
    private int PageIndex = 1;
    private int PageSize = 20;
    /**
     * Total number of records reported by the server, parsed from the message field in
     * disposeDatas; zero whenever a call fails or returns no rows.
     */
    private int RecordCount = 0;
    /**
     * Read once in initView; it picks the list endpoint, the empty text, the user ID field used
     * for a row, and what the row button does.
     */
    private int EnterType = 0;//0-关注，1-黑名单

    /**
     * Rows shown by the adapter; page 1 replaces this reference with the parsed result, later
     * pages append to it, and the swipe handler indexes it by adapter position.
     */
    private List<FollowBean.ResultBean> list = new ArrayList<>();
    /**
     * Row whose button was tapped last, kept so that ReleasePeopel can read its user ID and nick
     * name when the settings response for flag 6 arrives.
     */
    private FollowBean.ResultBean clickBean;

    /**
     * Row button handler; on the follow list it saves the row and fetches that user's settings,
     * and on the blacklist it removes the user from the blacklist at once, with no confirmation
     * dialog.
     */
    private MyClickListener<FollowBean.ResultBean> adaoterListener = new MyClickListener<FollowBean.ResultBean>() {
        @Override
        public void onClick(FollowBean.ResultBean value, int position) {
            if (EnterType == 0) {
                clickBean = value;
                GetUserSet(value.getFocusUserID());
            } else {
                UserOperation(5, value.getMemberUserID());
            }
        }
    };

    /**
     * Row click handler; the adapter passes position -2 for the record button, and any other
     * position opens the user's code list with the ID field that matches the current list type.
     */
    private MyClickListener<FollowBean.ResultBean> adapterItemclick = new MyClickListener<FollowBean.ResultBean>() {
        @Override
        public void onClick(FollowBean.ResultBean value, int position) {
            if (position == -2) {//查看战绩
                startActivity(new Intent(getActivity(), TrainingRecordActivity.class).putExtra("bean", value));
            } else {
                int UserID = 0;
                if (EnterType == 0) {
                    UserID = value.getFocusUserID();
                } else {
                    UserID = value.getMemberUserID();
                }
                startActivity(new Intent(getActivity(), AcceptanceCodeListAc.class).putExtra("type", 1).putExtra("userid", UserID));
            }
        }
    };


    /**
     * Wires the recycler, swipe menu, refresh layout and adapter listeners; it runs before
     * processLogic, which loads the first page.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // A missing "type" argument defaults to 0, the follow list.
        EnterType = getArguments().getInt("type", 0);

        adapter = new FollowAdapter(getActivity(), EnterType);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        recyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);

        refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        mRefreshLayout.setDelegate(this);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setRefreshTopTex("找代练,就上代练通‘");
        // The library's own load-more view is hidden, and the loading dialog shown in
        // onBGARefreshLayoutBeginLoadingMore is used instead.
        mRefreshLayout.setIsShowLoadingMoreView(false);

        recyclerView.addItemDecoration(new SpaceItemDecoration(Util.dip2px(getActivity(), 8)));
        recyclerView.setAdapter(adapter);
        adapter.setOnclick(adaoterListener);
        adapter.setItemOnclick(adapterItemclick);

        initFootView();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The first page loads with PageIndex still at its initial value of 1.
        GetList();
    }

    /**
     * Inflates the footer and gives it a 48dp bottom margin; only tv_empty from it is kept, for
     * setEmpty to toggle.
     */
    private void initFootView() {
        View inflate = View.inflate(getActivity(), R.layout.layout_foot, null);
        tv_empty = (TextView) inflate.findViewById(R.id.tv_empty);
        LinearLayout.LayoutParams rl = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        rl.setMargins(0, 0, 0, Util.dip2px(getActivity(), 48));
        inflate.setLayoutParams(rl);
        recyclerView.addFooterView(inflate);
    }

    /**
     * 如果返回页为空，则给出提示
     */
    private void setEmpty() {
        // The last page has been reached when PageIndex * PageSize is at least RecordCount. With
        // PageSize 20 and RecordCount 45, pages 1 and 2 give 20 and 40 and keep the footer text
        // hidden, while page 3 gives 60 and shows it. The row list is cleared only when there are
        // no records at all. This method always ends the refresh animation, so a pull-to-refresh
        // stops once its response is handled.
        if (RecordCount == 0 || PageIndex * PageSize >= RecordCount) {
            if (RecordCount == 0) {
                list.clear();
                adapter.notifyDataSetChanged();
            }
            tv_empty.setVisibility(View.VISIBLE);
            tv_empty.setText(EnterType == 1 ? "没有拉黑任何人哦" : "没有关注任何人哦");
        } else {
            tv_empty.setVisibility(View.GONE);
        }
        mRefreshLayout.endRefreshing();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A refresh always restarts from page 1, so disposeDatas replaces the list instead of
        // appending.
        PageIndex = 1;
        GetList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(final BGARefreshLayout refreshLayout) {
        // Uses the same last-page test as setEmpty; returning false tells the layout that there is
        // nothing more to load.
        if (RecordCount == 0 || PageIndex * PageSize >= RecordCount) {
            refreshLayout.endLoadingMore();
            return false;
        } else {
            Util.showDialog(getFragmentManager());
            // After a 200 ms delay the page index is advanced and the next page is requested. A
            // second timer dismisses the loading dialog and ends load-more 1000 ms later, whether
            // or not the response has arrived by then.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    PageIndex++;
                    GetList();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Util.dismissLoading();
                            refreshLayout.endLoadingMore();
                        }
                    }, 1000);
                }
            }, 200);

            return true;
        }
    }

    private void GetList() {
        // EnterType selects the endpoint and is also passed to GetHttp as the flag. Because it is
        // below 2, onNext routes the response to disposeDatas.
        String url = EnterType == 0 ? "revision/FocusList" : "revision/BlackUserList";
        String[] HttpKey = {"UserID", "PageIndex", "PageSize", "TimeStamp"};

        List<String> HttpValue = new ArrayList<>();
        HttpValue.add(Util.getUserId() + "");
        HttpValue.add(PageIndex + "");
        HttpValue.add(PageSize + "");
        // The timestamp is the current time in seconds, formatted to a string and parsed back by
        // TimeUtil.
        HttpValue.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");

        GetHttp(EnterType, url, HttpKey, HttpValue);
    }

    /**
     * 用户操作（关注/取消关注，拉黑/取消拉黑）
     *
     * @param flag       2-关注，3-取消关注，4-拉黑，5-取消拉黑
     * @param TargetUser 要操作的用户
     */
    private void UserOperation(int flag, int TargetUser) {
        // The loading dialog shown here is dismissed in GetHttp's onNext or onError. Flags 2, 3
        // and 4 pick their own endpoints, and any other flag falls through to the blacklist
        // removal endpoint. Every operation sends the target ID under the key "FocusUserID", and
        // the flag reaches GetHttp so that the reply takes the toast-and-reload branch.
        Util.showDialog(getFragmentManager());

        String url = "revision/";
        if (flag == 2) {
            url += "Focus";
        } else if (flag == 3) {
            url += "CancelFocus";
        } else if (flag == 4) {
            url += "BlackMember";
        } else {
            url += "CancelBlackMember";
        }
        String[] HttpKey = {"UserID", "FocusUserID", "TimeStamp"};

        List<String> HttpValue = new ArrayList<>();
        HttpValue.add(Util.getUserId() + "");
        HttpValue.add(TargetUser + "");
        HttpValue.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");

        GetHttp(flag, url, HttpKey, HttpValue);
    }


    /**
     * Runs only for list responses (flag 0 or 1). A successful reply with no rows also sets
     * RecordCount to 0, so setEmpty then clears the list and shows the empty text.
     */
    private void disposeDatas(String result) {
        FollowBean changeGsonToBean = GsonTools.changeGsonToBean(result, FollowBean.class);
        // The message field carries the total record count. It is parsed once the return code is
        // 1, so a failed call may carry error text there.
        if (changeGsonToBean.getReturnCode() == 1) {
            RecordCount = Integer.parseInt(changeGsonToBean.getMessage());
            if (changeGsonToBean.getResult() != null && changeGsonToBean.getResult().size() > 0) {
                // Page 1 hands the parsed list itself to the adapter and keeps it as the field, so
                // later pages appended with addAll appear through notifyDataSetChanged.
                if (PageIndex == 1) {
                    list = changeGsonToBean.getResult();
                    adapter.setLists(list, null);
                } else {
                    list.addAll(changeGsonToBean.getResult());
                    adapter.notifyDataSetChanged();
                }
            } else {
                RecordCount = 0;
            }
        } else {
            RecordCount = 0;
        }
        setEmpty();
    }

    /**
     * Every request in this fragment goes through here. The call runs on the io scheduler, its
     * result is handled on the main thread, and bindUntilEvent disposes it when the fragment is
     * destroyed, so no handler runs after that. flag selects the branch in onNext: below 2 is a
     * list page, 6 is the settings lookup, and the other values, 2 to 5, are user operations.
     */
    public void GetHttp(final int flag, String httpurl, String[] HttpKey, List<String> HttpValue) {
        Observable.getInstance().GetHttp(httpurl, HttpKey, HttpValue)
                .compose(this.<String>bindUntilEvent(FragmentEvent.DESTROY))//生命周期管理
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String result) {
                        // The loading dialog is dismissed first, so an empty response that is
                        // ignored does not leave a dialog shown by UserOperation on screen.
                        Util.dismissLoading();
                        if (result == null || TextUtils.isEmpty(result)) {
                            return;
                        }
                        // For operations 2 to 5, a return code of 1 reloads the list from page 1,
                        // and the server message is shown as a toast whatever the outcome.
                        if (flag < 2) {
                            disposeDatas(result);
                        } else {
                            BasicsBean changeGsonToBean = GsonTools.changeGsonToBean(result, BasicsBean.class);
                            if (flag == 6) {
                                ReleasePeopel(changeGsonToBean, result);
                            } else {
                                if (changeGsonToBean.getReturnCode() == 1) {
                                    PageIndex = 1;
                                    GetList();
                                }
                                ToastUtils.showShort(changeGsonToBean.getMessage());
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request also stops the refresh animation, since setEmpty, which
                        // normally ends it, is not reached.
                        Util.dismissLoading();
                        mRefreshLayout.endRefreshing();
                        ToastUtils.showShort("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //右侧滑动菜单
    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        // Adds a single right-side item of 80dp width to every row, whatever its view type.
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            int width = getResources().getDimensionPixelSize(R.dimen.dp_80);
            SwipeMenuItem locationItem = new SwipeMenuItem(getActivity())
                    .setBackground(R.color.cancel_color)
                    .setText("关注")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(locationItem);
        }
    };

    /**
     * 菜单点击监听。
     */
    SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        // In follow mode, menu position 0 maps to flag 4 and any other position to flag 3; in
        // blacklist mode every item maps to flag 5. The row is read from the shared list by
        // adapter position, so the list must still match what the adapter shows. Flags 3 and 5 run
        // the operation from dialogconfirm. For flag 4, the button labels are passed in the
        // opposite order and the operation runs from dialogCancel.
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            int position = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。

            int flag = 0;
            if (EnterType == 0) {
                /**
                 *    第一个菜单：移至黑名单  4  需要提示框
                 *    其它菜单：  取消关注    3  需要提示框
                 */
                flag = position == 0 ? 4 : 3;
            } else {
                flag = 5;
            }

            final FollowBean.ResultBean resultBean = list.get(adapterPosition);
            if (flag == 3) {
                final int type = flag;
                MyDialogHint<Object> dialog = new MyDialogHint<Object>();
                dialog.create(1, 2020, "请确定是否取消关注该用户", "取消", "确定")
                        .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener<Object>() {
                            @Override
                            public void dialogconfirm(int code, Object obj) {
                                int targetuser = EnterType == 1 ? resultBean.getMemberUserID() : resultBean.getFocusUserID();
                                UserOperation(type, targetuser);
                            }

                            @Override
                            public void dialogCancel(int code, Object obj) {
                            }
                        }).show(getFragmentManager(), MyDialogHint.class.getSimpleName());
            } else if (flag == 4) {
                final int type = flag;
                MyDialogHint<Object> dialog = new MyDialogHint<Object>();
                dialog.create(1, 2020, "您不能看到黑名单用户发布的订单，黑名单用户也不能接手您发布的订单，请确定是否将"+resultBean.getNickName()+"加入黑名单", "确定", "取消")
                        .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener<Object>() {
                            @Override
                            public void dialogconfirm(int code, Object obj) {
                            }

                            @Override
                            public void dialogCancel(int code, Object obj) {
                                int targetuser = EnterType == 1 ? resultBean.getMemberUserID() : resultBean.getFocusUserID();
                                UserOperation(type, targetuser);
                            }
                        }).show(getFragmentManager(), MyDialogHint.class.getSimpleName());
            } else if (flag == 5) {
                final int type = flag;
                MyDialogHint<Object> dialog = new MyDialogHint<Object>();
                dialog.create(1, 2020, "请确定是否将该用户从黑名单删除", "取消", "确定")
                        .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener<Object>() {
                            @Override
                            public void dialogconfirm(int code, Object obj) {
                                int targetuser = EnterType == 1 ? resultBean.getMemberUserID() : resultBean.getFocusUserID();
                                UserOperation(type, targetuser);
                            }

                            @Override
                            public void dialogCancel(int code, Object obj) {
                            }
                        }).show(getFragmentManager(), MyDialogHint.class.getSimpleName());
            } else {
                int targetuser = EnterType == 1 ? resultBean.getMemberUserID() : resultBean.getFocusUserID();
                UserOperation(flag, targetuser);
            }

        }
    };

    /**
     * 发布派单，需要先查询某用户的个人派单设置
     *
     * @param userid 用户
     */
    private void GetUserSet(int userid) {
        // Sends the tapped user's ID as the "UserID" key, and flag 6 makes GetHttp pass the reply
        // to ReleasePeopel.
        String[] HttpKey = {"UserID", "TimeStamp"};

        List<String> HttpValue = new ArrayList<>();
        HttpValue.add(userid + "");
        HttpValue.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp(6, "revision/" + "Setting", HttpKey, HttpValue);
    }
    /**拼接数据*/
    private void ReleasePeopel(BasicsBean changeGsonToBean, String result) {
        // Joins the followed user's ID, nick name, the game ID from the settings and the
        // recommended-price flag with "|-|", so user 12, nick "abc", game 5 and true give
        // "12|-|abc|-|5|-|true". Only the first settings entry is used. The game IDs listed below
        // open ReleaseEvaluationActivity directly, and any other ID first looks up the game's zone
        // list. Nothing happens when the return code is not 1 or the result is empty.
        if (changeGsonToBean.getReturnCode() == 1) {
            UserSetBean changeGsonToBean1 = GsonTools.changeGsonToBean(result, UserSetBean.class);
            if (changeGsonToBean1.getResult() != null && changeGsonToBean1.getResult().size() > 0) {
                UserSetBean.ResultBean resultBean = changeGsonToBean1.getResult().get(0);
                String recode = clickBean.getFocusUserID() + "|-|" + clickBean.getNickName() + "|-|" + resultBean.getGameID()+"|-|"+resultBean.isIsRecommendedPrice();
                int gameId=resultBean.getGameID();
                if (gameId == 100 || gameId == 107 || gameId == 121 || gameId == 124 || gameId == 136 || gameId== 138 || gameId== 101||gameId==133) {
                    startActivity(new Intent(getActivity(), ReleaseEvaluationActivity.class)
                            .putExtra("zhiding", clickBean.getFocusUserID())
                            .putExtra("type", 5)
                            .putExtra("bean",resultBean)
                            .putExtra("Recode", recode));
                } else {
                    getGameZoneServerList(resultBean.getGameID(), recode);
                }
            }
        }
    }

    /**
     * Reads the cached game zone and server JSON, stored under Constants.T_GameZoneServerList with
     * "" as its default, and parses it on the io thread. An error in that chain reaches the empty
     * onError, so no screen opens.
     */
    private void getGameZoneServerList(final int GameID, final String Recode) {
        io.reactivex.Observable.just(SPHelper.getFixedString(MyApplication.getInstance(), Constants.T_GameZoneServerList, ""))
                .map(new Function<String, List<GameZoneServerListBean>>() {
                    @Override
                    public List<GameZoneServerListBean> apply(String s) throws Exception {
                        return GsonTools.fromJsonArray(s, GameZoneServerListBean.class);
                    }
                })
                .compose(this.<List<GameZoneServerListBean>>bindUntilEvent(FragmentEvent.DESTROY))//生命周期管理
                .subscribeOn(Schedulers.io())//在线程中执行
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<GameZoneServerListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<GameZoneServerListBean> serverLists) {
                        String GameName = "";
                        // If no cached game matches GameID, the release screen still opens, with
                        // an empty title and an empty zone list.
                        List<GameZoneServerListBean.ZoneListBean> list = new ArrayList<>();
                        for (GameZoneServerListBean bean : serverLists) {
                            if (GameID == bean.getGameID()) {
                                GameName = bean.getGameName();
                                list = bean.getZoneList();
                                for (GameZoneServerListBean.ZoneListBean bea : list) {
                                    for (int i = 0; i < bea.getServerList().size(); i++) {
                                        GameZoneServerListBean.ZoneListBean.ServerListBean bean2 = bea.getServerList().get(i);
                                        // Moves a server named "默认服" to the front of its zone's
                                        // list. The list keeps its size, so the loop index stays
                                        // valid. For [A, B, 默认服, C], i = 2 turns it into [默认服, A,
                                        // B, C], and i = 3 then checks C.
                                        if (bean2.getServerName().equals("默认服")) {
                                            bea.getServerList().add(0, bea.getServerList().remove(i));
                                        }
                                    }
                                }
                                break;
                            }
                        }
                        toReleaseOthers(GameName, list, GameID,Recode);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //其它
    private void toReleaseOthers(String GameName, List<GameZoneServerListBean.ZoneListBean> list, int gameID,String Recode) {
        // Opens the general release screen with request code 1, passing the game name, its zone
        // list, the game ID, enterType 1 and the joined record string from ReleasePeopel.
        Intent intent = new Intent();
        intent.setClass(getActivity(), ReleaseOthersActiviy.class);
        intent.putExtra("title", GameName).putExtra("list", (Serializable) list).putExtra("GameID", gameID).putExtra("enterType", 1);
        intent.putExtra("Recode",Recode);
        startActivityForResult(intent, 1);
    }

}
