/*
 * Shows one of two paged user lists, picked by the "type" argument. Type 0 is the followed-user
 * list, posted to revision/MyFocusList and shown in NewFollowAdapter; any other value is the
 * blacklist from revision/BlackUserList, shown in FollowAdapter with a swipe delete menu.
 * PageIndex, PageSize and RecordCount are shared by the fetch, load-more and footer logic. After a
 * successful blacklist add or removal, page 1 is fetched again, while follow and unfollow flip the
 * tapped row in place. Responses arrive on the main thread and are routed by an integer type code
 * in GetHttp or by method name in GetDGHttp.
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
import io.dcloud.H514D19D6.activity.release.SugPriceActivity;
import io.dcloud.H514D19D6.activity.share.acceptance_code.AcceptanceCodeListAc;
import io.dcloud.H514D19D6.activity.share.acceptance_code.entity.UserSetBean;
import io.dcloud.H514D19D6.activity.user.follow.adapter.FollowAdapter;
import io.dcloud.H514D19D6.activity.user.follow.adapter.NewFollowAdapter;
import io.dcloud.H514D19D6.activity.user.follow.entity.FollowBean;
import io.dcloud.H514D19D6.activity.user.follow.entity.MyFocusListEntity;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.fragment.BaseFragment;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.UAParms;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.H514D19D6.wight.SpaceItemDecoration;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fr_follow)
public class FollowFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * PageIndex is 1-based; page 1 replaces the shown list and higher pages append to it.
     * RecordCount holds the server's total row count, parsed from the response Message field.
     */
    public int PageIndex = 1;
    public int PageSize = 20;
    public int RecordCount = 0;
    @ViewInject(R.id.bgarefreshlayout)
    BGARefreshLayout mRefreshLayout;
    @ViewInject(R.id.recycleview)
    SwipeMenuRecyclerView recyclerView;
    @ViewInject(R.id.tv_hint)
    TextView tv_hint;
    private BGANormalRefreshViewHolder refreshViewHolder;
    private FollowAdapter adapter;
    /**
     * Set once in initView before any request; it picks the adapter, the endpoint and how list
     * responses are parsed.
     */
    private int EnterType = 0;//0 关注 1 黑名单
    /**
     * Backs FollowAdapter in blacklist mode. The response list replaces it on page 1 and is
     * appended to it on later pages; swipe actions index into it by adapter position.
     */
    private List<FollowBean.ResultBean> list = new ArrayList<>();
    /**
     * Backs NewFollowAdapter in follow mode and is managed the same way as list, but by PostHttps.
     */
    private List<MyFocusListEntity.ResultDTO> newList = new ArrayList<>();
    /**
     * Lives inside the footer view added in initFootView; setEmpty toggles it and sets its text.
     */
    private TextView tv_empty;
    /**
     * Attached only to FollowAdapter. In follow mode it stores the tapped bean and fetches that
     * user's settings, asking for confirmation first when getOnline() is 1. In any other mode it
     * removes the member through RemoveMember without a dialog.
     */
    private MyClickListener<FollowBean.ResultBean> adaoterListener = new MyClickListener<FollowBean.ResultBean>() {

        @Override
        public void onClick(FollowBean.ResultBean data, int position) {
            if (EnterType == 0) {
                if (data.getOnline() == 1) {
                    new MyDialogHint<>().create(1, 1, "对方有正在代练订单，可能无法在第一时间开始代练，请确定是否继续指定对方发单", "取消", "继续发布").setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener<Object>() {
                        @Override
                        public void dialogCancel(int type, Object object) {

                        }

                        @Override
                        public void dialogconfirm(int type, Object object) {
                            // clickBean must be set before the request, because ReleasePeopel
                            // reads it when the type 6 response comes back.
                            clickBean = data;
                            GetUserSet(data.getFocusUserID());
                        }

                    }).show(getFragmentManager(), MyDialogHint.class.getSimpleName());
                } else {
                    clickBean = data;
                    GetUserSet(data.getFocusUserID());
                }
                // Logged right after the dialog is shown or the request is sent, so it is recorded
                // even if the user then cancels.
                UserAction(UAParms.Menu_Order_Enter, UAParms.Action_Order_Enter9);
            } else{
                RemoveMember(data.getMemberUserID());
            }
        }

    };
    private NewFollowAdapter newFollowAdapter;
    /**
     * Read by ReleasePeopel to build the Recode extra for the price screen.
     */
    private FollowBean.ResultBean clickBean;
    /**
     * The position argument carries an action code rather than a row index: 111 toggles follow,
     * 222 opens the more popup, 444 opens AcceptanceCodeListAc for that user.
     */
    private MyClickListener<MyFocusListEntity.ResultDTO> newAdapterclicl = new MyClickListener<MyFocusListEntity.ResultDTO>() {
        @Override
        public void onClick(MyFocusListEntity.ResultDTO data, int position) {
            // Stored first because the dialogs and GetHttp's type 2/3 branch read followClickBean
            // later, after this callback has returned.
            followClickBean = data;
            if (position == 111) {
                // A row not yet taken off asks for confirmation before unfollowing (type 3). A row
                // already taken off is followed again (type 2) at once.
                if (!data.isTakeOff()) {
                    showCancelDialog();
                } else {
                    UserOperation(2, followClickBean.getFocususerid());
                }
            } else if (position == 222) {
                //more
                showMoreDialog();
            } else if (position == 444) {
                int userid = followClickBean.getFocususerid();
                startActivity(new Intent(getActivity(), AcceptanceCodeListAc.class).putExtra("type", 1).putExtra("userid", userid));
            }
        }
    };
    /**
     * A position of -2 opens the training record screen. Any other value opens
     * AcceptanceCodeListAc with the focus user id in follow mode, or the member user id otherwise.
     */
    private MyClickListener<FollowBean.ResultBean> adapterItemclick = new MyClickListener<FollowBean.ResultBean>() {
        @Override
        public void onClick(FollowBean.ResultBean data, int position) {
            if (position == -2) {
                startActivity(new Intent(getActivity(), TrainingRecordActivity.class).putExtra("FocusUserID", data.getFocusUserID()));

            } else {
                int userid = EnterType == 0 ? data.getFocusUserID() : data.getMemberUserID();
                startActivity(new Intent(getActivity(), AcceptanceCodeListAc.class).putExtra("type", 1).putExtra("userid", userid));
            }
        }
    };
    /**
     * GetHttp locates this bean's row with indexOf, so it must be the same object the adapter
     * holds, not a copy.
     */
    MyFocusListEntity.ResultDTO followClickBean;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so refrshList stops receiving events once the
        // fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registering lets the refrshDbrowAbout tag reach refrshList.
        EventBus.getDefault().register(this);
        // getArguments() must not be null here. A missing "type" key falls back to follow mode.
        EnterType = getArguments().getInt("type", 0);
        tv_hint.setVisibility(EnterType == 0 ? View.VISIBLE : View.GONE);
        initFollowRcy();
        initFootView();
        // The adapters and tv_empty are built before the first fetch because the response handlers
        // call into them.
        GetList();
    }

    private void initFollowRcy() {
        // The pull-down header shows the fixed top text; loading more is not shown, but
        // onBGARefreshLayoutBeginLoadingMore still guards paging.
        refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        mRefreshLayout.setDelegate(this);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setRefreshTopTex("找代练,就上代练通");
        mRefreshLayout.setIsShowLoadingMoreView(false);//不加载
        // Follow mode uses a plain vertical list with no swipe menu and no item spacing.
        if (EnterType == 0) {
            LinearLayoutManager manager_detail = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(manager_detail);
            newFollowAdapter = new NewFollowAdapter(getActivity());
            recyclerView.setAdapter(newFollowAdapter);
            newFollowAdapter.setOnclick(newAdapterclicl);
        } else {
            // Blacklist mode adds the swipe menu creator and its click listener, and spaces items
            // 8dp apart.
            adapter = new FollowAdapter(getActivity(), EnterType);
            LinearLayoutManager manager_detail = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(manager_detail);
            recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
            recyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
            recyclerView.addItemDecoration(new SpaceItemDecoration(Util.dip2px(getActivity(), 8)));
            recyclerView.setAdapter(adapter);
            adapter.setOnclick(adaoterListener);
            adapter.setItemOnclick(adapterItemclick);
        }
    }

    private void initFootView() {
        // The footer stays attached for the fragment's lifetime; only tv_empty inside it is shown
        // or hidden, and its 48dp bottom margin keeps it clear of the screen edge.
        View nonMemberView = View.inflate(getActivity(), R.layout.layout_foot, null);
        tv_empty = nonMemberView.findViewById(R.id.tv_empty);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, Util.dip2px(getActivity(), 48));
        nonMemberView.setLayoutParams(layoutParams);
        recyclerView.addFooterView(nonMemberView);
    }

    private void setEmpty() {
        // The end of the data is reached when nothing exists or the pages loaded so far cover the
        // total. For example, PageIndex 2, PageSize 20 and RecordCount 35 give 40 >= 35, so the
        // footer shows with blank text.
        if (RecordCount == 0 || PageIndex * PageSize >= RecordCount) {
            if (RecordCount == 0) {
                if (EnterType == 0) {
                    newList.clear();
                    newFollowAdapter.notifyDataSetChanged();
                } else {
                    list.clear();
                    adapter.notifyDataSetChanged();
                }
            }
            tv_empty.setVisibility(View.VISIBLE);
            // The text is non-empty only when RecordCount is 0. The blacklist wording is used only
            // for EnterType 1; every other value gets the follow wording.
            tv_empty.setText(EnterType == 1 ? RecordCount == 0 ? "没有拉黑任何人哦" : "" : RecordCount == 0 ? "没有关注任何人哦" : "");
        } else {
            tv_empty.setVisibility(View.GONE);
        }
        // Ends the pull-down animation whichever branch ran.
        mRefreshLayout.endRefreshing();
    }

    private void showMoreDialog() {
        // Builds a popup with two options for followClickBean: option 0 opens AcceptanceCodeListAc
        // and option 1 calls AddBlack.
        MoreClickPop morePop = new MoreClickPop().bulid(followClickBean, Arrays.asList("找Ta代练", "加入黑名单"));
        morePop.setPopClickListener(new MyClickListener() {
            @Override
            public void onClick(Object data, int position) {
                if (position == 0) {
                    //ta代练
                    startActivity(new Intent(getActivity(), AcceptanceCodeListAc.class).putExtra("type", 1).putExtra("userid", followClickBean.getFocususerid()));
                } else if (position == 1) {
                    //加入黑名单
                    AddBlack(followClickBean.getFocususerid());
                }
            }
        });
        // Shown through getAppFragmentManager, while the confirmation dialogs use
        // getFragmentManager.
        morePop.show(getAppFragmentManager(), "mordeclick");
    }

    private void showCancelDialog() {
        // Only the confirm button sends the unfollow (type 3); cancel does nothing.
        new MyDialogHint<>().create(1, 2020, "请确定是否取消关注该用户", "取消", "确定").setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener<Object>() {
            @Override
            public void dialogconfirm(int type, Object data) {
                UserOperation(3, followClickBean.getFocususerid());
            }

            @Override
            public void dialogCancel(int type, Object data) {
            }
        }).show(getFragmentManager(), MyDialogHint.class.getSimpleName());
    }

    @Override
    protected void setListener() {


    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resetting to page 1 makes the response replace the list instead of appending to it.
        PageIndex = 1;
        GetList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Uses the same end-of-data test as setEmpty. Returning false tells the layout there is
        // nothing more to load.
        if (RecordCount == 0 || PageIndex * PageSize >= RecordCount) {
            refreshLayout.endLoadingMore();   //禁止加载
            return false;
        } else {
            Util.showDialog(getFragmentManager());
            // After 200ms it moves to the next page and fetches it. For example, RecordCount 45
            // with PageIndex 2 gives 40 < 45, so page 3 is requested. The loading dialog and
            // footer spinner close 1000ms later, whether or not the response has arrived.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    PageIndex += 1;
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

    /**
     * Builds parallel name and value lists whose orders must match one to one, then sends them to
     * the endpoint for the current mode.
     */
    public void GetList() {
        if (EnterType == 0) {
            // Nine names and nine values; SearchInfo is sent empty, and TimeStamp is the current
            // time in seconds.
            String[] mParameter = {"UserID", "PageIndex", "PageSize", "SearchInfo", "APPID", "Version", "Channel", "Token", "TimeStamp"};
            List<String> list = new ArrayList<>();
            list.add(Util.getUserId() + "");
            list.add(PageIndex + "");
            list.add(PageSize + "");
            list.add("");
            list.add(Constants.APPID);
            list.add(Util.getVersionName(MyApplication.getContext()));
            list.add(Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"));
            list.add(Util.getUserToken());
            list.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
            // Sent as a JSON POST; PostHttps parses the reply into MyFocusListEntity.
            PostHttps("revision/MyFocusList", mParameter, list);

        } else {
            String[] mParameter = {"UserID", "PageIndex", "PageSize", "TimeStamp"};
            List<String> list = new ArrayList<>();
            list.add(Util.getUserId() + "");
            list.add(PageIndex + "");
            list.add(PageSize + "");
            list.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
            // EnterType is passed as the type code, so GetHttp's type < 2 branch hands the reply
            // to disposeDatas.
            GetHttp(EnterType, "revision/BlackUserList", mParameter, list);
        }

    }

    /**
     * Adapter position of the last swiped row, set in mMenuItemClickListener.
     */
    private int operationPos = -1;
    /**
     * 菜单创建器，在Item要创建菜单的时候调用。
     */
    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // Each row gets one right-side "删除" item, sized from the mm_80 dimension and filling
            // the row height.
            int width = getResources().getDimensionPixelSize(R.dimen.mm_80);

            SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity())
                    .setBackground(R.color.delelt_color)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            swipeRightMenu.addMenuItem(deleteItem);
        }
    };

    /**
     * RecyclerView的Item的Menu点击监听。
     */
    SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {

        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            menuBridge.closeMenu();
            // The menu is closed before any dialog opens. The direction is read but not used.
            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            operationPos = menuBridge.getAdapterPosition();// RecyclerView的Item的position。
            int menuPosition = menuBridge.getPosition();// 菜单在RecyclerView的Item中的Position。
            int op;
            // The swipe listener is attached only outside follow mode, so in this fragment this
            // choice yields op 5.
            if (EnterType == 0) {
                if (menuPosition == 0) {
                    op = 4;//拉黑
                } else {
                    op = 3;//取消关注
                }
            } else {
                op = 5;//移除
            }
            // The adapter position is used directly as an index into list; the footer comes after
            // the rows, so row positions line up with list indexes.
            FollowBean.ResultBean data = list.get(operationPos);//该Item内容
            if (op == 3) {
                new MyDialogHint<>().create(1, 2020, "请确定是否取消关注该用户", "取消", "确定").setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener<Object>() {
                    @Override
                    public void dialogconfirm(int type, Object object) {
                        UserOperation(op, EnterType == 1 ? data.getMemberUserID() : data.getFocusUserID());
                    }

                    @Override
                    public void dialogCancel(int type, Object object) {
                    }
                }).show(getFragmentManager(), MyDialogHint.class.getSimpleName());
            } else {
                if (op == 4) {
                    // Unlike the other dialogs, the confirm wording is passed as the first button
                    // label, and AddBlack is triggered from dialogCancel.
                    new MyDialogHint<>().create(1, 2020, "您不能看到黑名单用户发布的订单，黑名单用户也不能接手您发布的订单，请确定是否将" + data.getNickName() + "加入黑名单", "确定", "取消").setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener<Object>() {
                        @Override
                        public void dialogconfirm(int type, Object object) {

                        }

                        @Override
                        public void dialogCancel(int type, Object object) {

                            AddBlack(EnterType == 1 ? data.getMemberUserID() : data.getFocusUserID());
                        }
                    }).show(getFragmentManager(), MyDialogHint.class.getSimpleName());
                } else if (op == 5) {
                    // Removal runs only after confirmation and goes through RemoveMember and the
                    // DG endpoint, not through UserOperation.
                    new MyDialogHint<>().create(1, 2020, "请确定是否将该用户从黑名单删除",  "取消", "确定").setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener<Object>() {
                        @Override
                        public void dialogconfirm(int type, Object object) {
                            RemoveMember(EnterType == 1 ? data.getMemberUserID() : data.getFocusUserID());
                        }

                        @Override
                        public void dialogCancel(int type, Object object) {
                        }
                    }).show(getFragmentManager(), MyDialogHint.class.getSimpleName());
                } else {
                    UserOperation(op, EnterType == 1 ? data.getMemberUserID() : data.getFocusUserID());
                }
            }
        }
    };

    /**
     * type 2关注  3取消关注  4拉黑  5 取消拉黑    6发布委托前拉取用户价格表
     *
     * @param type
     * @param FocusUserID
     */
    private void UserOperation(int type, int FocusUserID) {
        // Shows the loading dialog; GetHttp dismisses it in onNext or onError.
        Util.showDialog(getFragmentManager());
        // Maps type 2 to Focus, 3 to CancelFocus and 4 to BlackMember, and any other value to
        // CancelBlackMember; for example, type 5 builds "revision/CancelBlackMember".
        String method = "revision/" + (type == 2 ? "Focus" : type == 3 ? "CancelFocus" : type == 4 ? "BlackMember" : "CancelBlackMember");
        String[] mMothodInfo = {"UserID", "FocusUserID", "TimeStamp"};
        List<String> infoList = new ArrayList<>();
        infoList.add(Util.getUserId() + "");
        infoList.add(FocusUserID + "");
        infoList.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        // The type is forwarded so GetHttp can route the reply: 2 and 3 flip the row, other values
        // refetch page 1.
        GetHttp(type, method, mMothodInfo, infoList);
    }

    /**
     * Sends only MemberUserID, with no loading dialog; dispReuslt handles the reply under the
     * method name "AddBlack".
     */
    private void AddBlack(int MemberUserID) {
        String[] mMothodInfo = {"MemberUserID"};
        List<String> infoList = new ArrayList<>();
        infoList.add(MemberUserID + "");
        GetDGHttp("AddBlack", mMothodInfo, infoList);
    }

    private void RemoveMember(int MemberUserID) {
        String[] mMothodInfo = {"MemberUserID"};
        List<String> infoList = new ArrayList<>();
        infoList.add(MemberUserID + "");
        GetDGHttp("RemoveMember", mMothodInfo, infoList);
    }

    /**
     * Acts only when ReturnCode is 1, returns silently on a null or empty Result, and uses the
     * first entry. Recode joins the fields with "|-|"; for example, focus id 12, nickname "abc",
     * game 7 and recommended price true give "12|-|abc|-|7|-|true".
     */
    private void ReleasePeopel(BasicsBean basicsBean, String Data) {
        if (basicsBean.getReturnCode() == 1) {
            UserSetBean bean = GsonTools.changeGsonToBean(Data, UserSetBean.class);
            if (bean.getResult() == null || bean.getResult().isEmpty())
                return;
            UserSetBean.ResultBean resultBean = bean.getResult().get(0);
            String Recode = clickBean.getFocusUserID() + "|-|" + clickBean.getNickName() + "|-|" + resultBean.getGameID() + "|-|" + resultBean.isIsRecommendedPrice();
            int gameid = resultBean.getGameID();
            startActivity(new Intent(getActivity(), SugPriceActivity.class).putExtra("GameID", gameid).putExtra("type", 5).putExtra("bean", resultBean).putExtra("Recode", Recode));
        }

    }

    private void GetUserSet(int UserID) {
        // Uses the child fragment manager for the loading dialog, unlike the other requests.
        Util.showDialog(getChildFragmentManager());
        String[] mMothodInfo = {"UserID", "TimeStamp"};
        List<String> infoList = new ArrayList<>();
        infoList.add(UserID + "");
        infoList.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        // Type 6 sends the reply to ReleasePeopel.
        GetHttp(6, "revision/Setting", mMothodInfo, infoList);
    }

    private void disposeDatas(String mData) {
        // Parses one blacklist page and then updates the footer through setEmpty.
        FollowBean bean = GsonTools.changeGsonToBean(mData, FollowBean.class);
        // RecordCount is read from the Message field once ReturnCode is 1. A failed or empty
        // result forces it to 0, so setEmpty shows the empty text.
        if (bean.getReturnCode() == 1) {
            // Message must be a number here; a non-numeric value throws NumberFormatException from
            // parseInt.
            RecordCount = Integer.parseInt(bean.getMessage());
            if (bean.getResult() != null && bean.getResult().size() > 0) {
                // Page 1 replaces list and gives it to the adapter; later pages append and redraw.
                if (PageIndex == 1) {
                    list = bean.getResult();
                    adapter.setLists(list, null);
                } else {
                    list.addAll(bean.getResult());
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
     * 拉黑加入拉黑 移除黑名单
     */
    private void dispReuslt(String method, int ReturnCode, String message, JSONObject obj, String mData) {
        try {
            // The two login codes send the user to the login screen. Any other code shows the
            // server message, and a code of 1 also reloads page 1.
            if (ReturnCode != CommonCode.LOGIN_OUT && ReturnCode != CommonCode.LOGIN_Be_verdue) {
                if (method.equals("AddBlack")) {
                    if (ReturnCode == 1) {
                        PageIndex = 1;
                        GetList();
                        ToastUtils.showShort(message);
                    } else {
                        ToastUtils.showShort(message);
                    }
                } else if (method.equals("RemoveMember")) {
                    if (ReturnCode == 1) {
                        PageIndex = 1;
                        GetList();
                        ToastUtils.showShort(message);
                    } else {
                        ToastUtils.showShort(message);
                    }
                }
            } else {
                // Closes any loading dialog before leaving for login.
                Util.dismissLoading();
                Util.ToLogin(getActivity(), ReturnCode);
            }
        } catch (Exception e) {

        }
    }

    public void GetHttp(final int type, String Method, String[] mMothodInfo, List<String> infoList) {
        // The request runs on an io thread and its callbacks on the main thread; the subscription
        // ends when the fragment is destroyed.
        Observable.getInstance().GetHttp(Method, mMothodInfo, infoList).compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onError(Throwable e) {
                Util.dismissLoading();
                // On failure the loading dialog and the pull-down spinner both stop, so the screen
                // is not left waiting.
                mRefreshLayout.endRefreshing();
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String str) {
                Util.dismissLoading();
                // A null or empty reply returns after closing the dialog but leaves the pull-down
                // spinner running.
                if (str == null || TextUtils.isEmpty(str))
                    return;
                // Codes 0 and 1 are list fetches; 2 and up are user actions that reply with a
                // BasicsBean.
                if (type < 2) {
                    disposeDatas(str);
                } else {
                    BasicsBean basicsBean = GsonTools.changeGsonToBean(str, BasicsBean.class);
                    if (type == 6) {
                        ReleasePeopel(basicsBean, str);
                    } else {
                        if (basicsBean.getReturnCode() == 1) {
                            if (type == 3 || type == 2) {
                                // Finds the row by object identity, flips its taken-off flag and
                                // redraws only that row. For example, after an unfollow succeeds
                                // the flag turns true, so the next 111 tap sends a follow (type
                                // 2).
                                int position = newFollowAdapter.getLists().indexOf(followClickBean);
                                followClickBean.setTakeOff(!followClickBean.isTakeOff());
                                newFollowAdapter.notifyItemChanged(position);
                            } else {
                                // Blacklist changes reload page 1 because rows may appear or
                                // disappear.
                                PageIndex = 1;
                                GetList();
                            }
                        }
                        // The server message is shown whether the action succeeded or failed.
                        ToastUtils.showShort(basicsBean.getMessage());
                    }
                }

            }

            @Override
            public void onComplete() {

            }


        });

    }

    public void GetDGHttp(final String method, String[] mMothodInfo, List<String> infoList) {
        // Replies are routed by method name to dispReuslt. The success path does not close a
        // loading dialog, as AddBlack and RemoveMember never open one.
        Observable.getInstance().GetHttpDG(method, mMothodInfo, infoList).compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onError(Throwable e) {
                Util.dismissLoading();
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String str) {
                if (str == null || TextUtils.isEmpty(str))
                    return;
                try {
                    JSONObject obj = new JSONObject(str);
                    int ReturnCode = 1;
                    String message = "";
                    // A missing or null Result leaves ReturnCode at 1 and the message empty. When
                    // Result is present, Err must be present too, or the JSONException is caught
                    // and only printed. For example, {"Result":"0","Err":"x"} gives code 0 and
                    // shows "x".
                    if (!obj.isNull("Result")) {
                        String Result = obj.getString("Result");
                        ReturnCode = !TextUtils.isEmpty(Result) ? Integer.parseInt(Result) : 1;
                        message = obj.getString("Err");
                    }
                    dispReuslt(method, ReturnCode, message, obj, str);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onComplete() {

            }


        });

    }

    public void PostHttps(String methods, String[] mMothodInfo, List<String> infoList) {
        // Not bound to the fragment lifecycle; the disposable is added to compositeDisposable in
        // onSubscribe instead.
        Observable.getInstance().PostJsonHttp(methods, mMothodInfo, infoList).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(String str) {
                if (str == null || TextUtils.isEmpty(str))
                    return;
                try {
                    MyFocusListEntity resultBean = GsonTools.changeGsonToBean(str, MyFocusListEntity.class);
                    // The spinner stops before the code is checked, so a ReturnCode other than 1
                    // leaves the list and footer unchanged.
                    mRefreshLayout.endRefreshing();
                    if (resultBean.getReturnCode() == 1) {
                        // An empty Message counts as zero records; a non-numeric one throws, and
                        // the empty catch below drops the whole reply.
                        RecordCount = TextUtils.isEmpty(resultBean.getMessage()) ? 0 : Integer.parseInt(resultBean.getMessage());
                        if (resultBean.getResult()!=null){
                            if (PageIndex == 1) {
                                newList = resultBean.getResult();
                                newFollowAdapter.setLists(newList, null);
                            } else {
                                newList.addAll(resultBean.getResult());
                                newFollowAdapter.notifyDataSetChanged();
                            }

                        }else {
                            RecordCount = 0;
                        }
                        setEmpty();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(Throwable e) {
                // Same cleanup as GetHttp's error path.
                Util.dismissLoading();
                mRefreshLayout.endRefreshing();
            }

        });
    }

    /**
     * Any EventBus post with this tag and an int payload reloads page 1 for the current mode; the
     * int is only logged.
     */
    @Subscriber(tag = "refrshDbrowAbout")
    private void refrshList(int type){
        LogUtil.e("refrshDbrowAbout:"+type);
        PageIndex = 1;
        GetList();
    }
}
