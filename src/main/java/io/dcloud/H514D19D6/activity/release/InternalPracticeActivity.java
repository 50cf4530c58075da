/*
 * Lets the user pick up to five internal practice members from a paged list and sends the choice
 * back over EventBus. For each page, getObservable zips two requests, and assembleData turns them
 * into header and member rows. The refresh and load-more callbacks replace or extend mySection,
 * then pre-check the user IDs passed in the intent. Every list change goes through notifyList,
 * showOrHideBottom and getChoosedList, which trims selections to the limit and rebuilds
 * userPriceSets; isCheckOpt later reads that set. Members can also be appended locally after a
 * server add call or an "addmember" event.
 */
package io.dcloud.H514D19D6.activity.release;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BasePageListActivity;
import io.dcloud.H514D19D6.activity.release.adapter.SectionAdapter;
import io.dcloud.H514D19D6.activity.release.entity.InternalPracticeBean;
import io.dcloud.H514D19D6.activity.release.entity.MySection;
import io.dcloud.H514D19D6.activity.release.entity.RefreshInternalBean;
import io.dcloud.H514D19D6.activity.release.entity.UserPriceSet;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.PracticeResultEt;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_internal_practice)
public class InternalPracticeActivity extends BasePageListActivity<MySection> {

    @ViewInject(R.id.bgarefreshlayout)
    BGARefreshLayout mRefreshLayout;
    @ViewInject(R.id.recycleview)
    RecyclerView recycleview;
    @ViewInject(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @ViewInject(R.id.tv_title)
    TextView title;
    @ViewInject(R.id.btn_left)
    ImageView btn_left;
    @ViewInject(R.id.tv_left)
    TextView tv_left;
    @ViewInject(R.id.tv_right)
    TextView tv_right;
    @ViewInject(R.id.tv_choose_all)
    TextView tv_choose_all;
    @ViewInject(R.id.tv_choosed)
    TextView tv_choosed;
    /**
     * Backing list shared with the adapter, so mutating it and then notifying the adapter is how
     * the screen updates.
     */
    List<MySection> mySection = new ArrayList<>();
    SectionAdapter mQuickAdapter;
    private TextView tv_empty;
    /**
     * Member user IDs pre-selected by the caller, re-applied after every page load.
     */
    private List<String> originalUIDList = new ArrayList<>();
    private boolean faultSugPrice;
    /**
     * Rebuilt from scratch on every getChoosedList call; holds only checked members whose
     * recommended-price flag is 1.
     */
    private List<UserPriceSet> userPriceSets;
    private String GameID = "";
    /**
     * Comma-joined nicknames filled by isCheckOpt for the confirm dialog text.
     */
    private String names = "";
    private int limit = 5;//个数限制

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in processLogic so this activity stops receiving tagged
        // events once destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Registered first so the "addmember" subscriber is active before the list is built.
        EventBus.getDefault().register(this);
        // Fills originalUIDList and the price and game fields that setChooseDataChecked and
        // isCheckOpt read later.
        getIntentData();
        initTitle();
        initRecyclerView();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            ArrayList<String> chooseinternallist = intent.getStringArrayListExtra("chooseinternallist");
            // A missing or empty extra leaves the previous pre-selection untouched instead of
            // clearing it.
            if (chooseinternallist != null && chooseinternallist.size() > 0) {
                originalUIDList.clear();
                originalUIDList.addAll(chooseinternallist);
            }
            faultSugPrice = intent.getBooleanExtra("faultSugPrice", false);
            GameID = intent.getStringExtra("gameid");
        }
    }


    private void initTitle() {
        title.setText("内部代练");
        btn_left.setVisibility(View.GONE);
        tv_left.setVisibility(View.VISIBLE);
        tv_right.setVisibility(View.VISIBLE);

        tv_left.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getContext().getResources().getDimension(R.dimen.sp_14));
        tv_right.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_14));
        tv_left.setTextColor(MyApplication.getContext().getResources().getColor(R.color.text_color_dark_gray));
        tv_left.setText("取消");
        tv_right.setTextColor(MyApplication.getContext().getResources().getColor(R.color.text_color_dark_gray));
        tv_right.setText("确认");
        tv_choose_all.setText(R.string.chooseall);
    }


    private void initRecyclerView() {
        // The adapter shares the mySection instance, so every later add, clear or check change is
        // visible to it after a notify.
        mQuickAdapter = new SectionAdapter(R.layout.item_section_content, R.layout.item_section_head, mySection, false, this);
        recycleview.setLayoutManager(new LinearLayoutManager(InternalPracticeActivity.this, LinearLayoutManager.VERTICAL, false));
        recycleview.setAdapter(mQuickAdapter);
        setOpenRefresh(true);
        //添加footview
        View foot = View.inflate(this, R.layout.layout_foot, null);
        mQuickAdapter.addFooterView(foot);

        tv_empty = (TextView) foot.findViewById(R.id.tv_empty);
        tv_empty.setText("没有更多内部代练了");
        tv_empty.setVisibility(View.GONE);
        mQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Header rows carry no member bean, so they are ignored for checking.
                if (!mySection.get(position).isHeader) {
                    setChecked(mySection.get(position));
                }
            }
        });
        mQuickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                switch (id) {
                    case R.id.add:
                        // Only the row's bean is sent; the header or section it belongs to is not
                        // involved.
                        addMember(mySection.get(position).t);
                        break;
                    case R.id.checkBox:
                        setChecked(mySection.get(position));
                        break;
                    case R.id.headMore:
                        startActivity(new Intent(InternalPracticeActivity.this, RecentPractiveActivity.class));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    //添加成员——————————————————————————————————————————————————————————————————————————————————————————————
    private void addMember(InternalPracticeBean internalPracticeBean) {
        // The subscription is bound to DESTROY, so a late response after the screen closes is
        // dropped.
        Observable.getInstance().AddMember(internalPracticeBean.getUID()).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable Disposable) {
            }

            @Override
            public void onNext(String s) {
                // An empty response shows no toast and changes nothing.
                if (!TextUtils.isEmpty(s)){
                    try {
                        int Result = new JSONObject(s).getInt("Result");
                        // Result -2 means a duplicate and 1 means success; any other value or
                        // unparsable JSON is reported as a failure.
                        if (Result == -2) {
                            ToastUtils.showShort("重复添加成员");
                        } else if (Result == 1) {
                            ToastUtils.showShort("添加成功");
                            // Marks the bean as a member before it is inserted locally, so the new
                            // row reflects the added state.
                            internalPracticeBean.setIsMember("1");
                            addLocalMember(internalPracticeBean);
                        } else {
                            ToastUtils.showShort("添加失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtils.showShort("添加失败");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showShort("添加失败");
                // The loading indicator is dismissed on both the error and the completion paths.
                Util.dismissCancleLoading();
            }

            @Override
            public void onComplete() {
                Util.dismissCancleLoading();
            }
        });
    }


    /**
     * Handles beans added on another screen, which post them under the "addmember" tag, using the
     * same local insertion as a successful server add.
     */
    @Subscriber(tag = "addmember")
    private void addMember(RefreshInternalBean refreshInternalBean) {
        addLocalMember(refreshInternalBean.getInternalPracticeBean());
    }


    private void addLocalMember(InternalPracticeBean internalPracticeBean) {
        // Nothing is inserted into an empty list, so no header or row is created before the first
        // page arrives.
        if (mySection.size() > 0 && internalPracticeBean != null) {
            boolean hasInner = false;
            // When there is no inner member row yet, an inner header is appended at the end and
            // !hasInner is passed to the new row's constructor.
            hasInner = hsaInner();
            if (!hasInner) {
                mySection.add(new MySection(true, "我的内部代练", false, false));
            }
            // The new row inherits the checked state of any existing row for the same member, so a
            // member who is already selected stays selected in both places.
            boolean checked = isChecked(internalPracticeBean);
            MySection mySection1 = new MySection(internalPracticeBean, false, !hasInner, checked);
            // The new member lands at the top of the inner section: before the first inner row,
            // or after the inner header when there is no inner row yet.
            int index = mySection.size();
            for (int i = 0; i < mySection.size(); i++) {
                if (!mySection.get(i).isHeader && !mySection.get(i).isRecnet()) {
                    index = i;
                    break;
                }
            }
            mySection.add(index, mySection1);
            notifyList();
        }
    }

    /**
     * 列表中是否已有同一用户被勾选
     */
    private boolean isChecked(InternalPracticeBean internalPracticeBean) {
        // The loop variable below shadows the field, and the comparison is case-insensitive on
        // member user ID. A header row is never matched.
        if (mySection == null || mySection.size() == 0) {
            return false;
        } else {
            for (MySection mySection : mySection) {
                if (!mySection.isHeader && internalPracticeBean.getMemberUserID().equalsIgnoreCase(mySection.t.getMemberUserID())) {
                    if (mySection.getChecked()) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * True when any non-header row has isRecnet() false, meaning the inner section already
     * contains at least one member.
     */
    private boolean hsaInner() {
        for (MySection mySection1 : mySection) {
            if (!mySection1.isHeader && !mySection1.isRecnet()) {
                return true;
            }
        }

        return false;
    }

    private void notifyList() {
        // Going through notifyList also re-runs the bottom bar and selection trimming, not just
        // the adapter refresh.
        if (mQuickAdapter != null)
            mQuickAdapter.notifyDataSetChanged();
        showOrHideBottom();
    }

    @Override
    public io.reactivex.Observable getObservable() {
        // Both requests use the same page index, and zip waits for both responses before emitting
        // one combined page of rows.
        return io.reactivex.Observable.zip(Observable.getInstance().GetRecnetPracticeList(getCurrPageIndex()),
                Observable.getInstance().GetMyMemberListList(getCurrPageIndex(), "0"),
                new BiFunction<List<InternalPracticeBean>, List<InternalPracticeBean>, List<MySection>>() {
                    @Override
                    public List<MySection> apply(List<InternalPracticeBean> list, List<InternalPracticeBean> internalPracticeBeanList) {
                        return assembleData(list, internalPracticeBeanList);
                    }
                });
    }

    @Override
    public TextView getEmtyView() {
        return tv_empty;
    }

    @Override
    public BGARefreshLayout getBGARefreshLayout() {
        return mRefreshLayout;
    }

    @Override
    public void onRefreshComplete(List<MySection> data) {
        // A refresh replaces everything, so checks made earlier survive only if their IDs are in
        // originalUIDList.
        mySection.clear();
        mySection.addAll(data);
        setChooseDataChecked();
    }

    @Override
    public void onLoadMoreComplete(List<MySection> data) {
        // Load-more appends and then re-applies the initial selection to the whole list, not just
        // to the new rows.
        mySection.addAll(data);
        setChooseDataChecked();
    }

    /**
     * On page 1 with data, the result is: a recent header, only the first recent bean, an inner
     * header, then every "my" bean. With 3 recent and 2 mine, that gives header, recent[0],
     * header, my[0], my[1], five rows. On later pages, recent data is ignored and only "my" beans
     * are returned, with no header.
     */
    private List<MySection> assembleData(List<InternalPracticeBean> recnet, List<InternalPracticeBean> my) {
        List<MySection> mySection = new ArrayList<>();
        if (recnet != null && recnet.size() > 0&&getCurrPageIndex()==1) {
            mySection.add(new MySection(true, "最近接单代练", true, true));
            mySection.add(new MySection(recnet.get(0), true, true));
        }
        if (my != null && my.size() > 0) {
            if(getCurrPageIndex()==1)
            mySection.add(new MySection(true, "我的内部代练", false, false));
            for (int i = 0; i < my.size(); i++) {
                // The last bean of each page gets true as its third constructor argument, and
                // every other bean gets false.
                if (i == my.size() - 1)
                    //最后一个元素
                    mySection.add(new MySection(my.get(i), false, true));
                else
                    mySection.add(new MySection(my.get(i), false, false));

            }
        }
        return mySection;
    }

    private void showOrHideBottom() {
        // The bar hides only when the list is empty; either way getChoosedList runs, which
        // refreshes the "已选" count label.
        if (mySection == null || mySection.size() == 0) {
            rl_bottom.setVisibility(View.GONE);
        } else {
            rl_bottom.setVisibility(View.VISIBLE);
        }
        getChoosedList(false);
    }


    //点击事件——————————————————————————————————————————————————————————————————————————————————————————————
    @Event({R.id.tv_left, R.id.tv_right, R.id.tv_choose_all})
    private void clickEvent(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.tv_left:
                // The cancel event is posted only when nothing is selected; with a selection the
                // screen simply closes.
                if (getChoosedList(false).size() == 0) {
                    EventBus.getDefault().post("", "choose_result_canceled");
                }
                onBackPressed();
                break;
            case R.id.tv_right:
                // Each getChoosedList call also normalises the check states and rebuilds
                // userPriceSets, so these repeated calls keep the state consistent before
                // isCheckOpt reads it.
                if (getChoosedList(false).size() == 0) {
                    ToastUtils.showShort("请至少选择一个");
                    return;
                }
                if (getChoosedList(false).size() > 5) {
                    ToastUtils.showShort("内部代练最多指定" + limit + "人");
                    return;
                }
                Intent intent = new Intent();

                ArrayList<InternalPracticeBean> list = getChoosedList(false);
                // names must be reset before isCheckOpt runs. isCheckOpt fills names before the
                // dialog string is concatenated, because the if condition is evaluated first.
                names = "";
                if (isCheckOpt()) {//指定代练结果里面有优选代练
                    String str = names + "已开启高级代练特权，您需修改价格至优选价才能指定给TA哦";
                    new MyDialogHint<>().create(1, 1232, str, "取消", "修改价格至优选")
                            .setmGravity(Gravity.CENTER)
                            .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                        @Override
                        public void dialogconfirm(int type, Object object) {
                            // Confirming forwards the same list with flag true, meaning the caller
                            // should raise the price to the recommended one.
                            trans(list, true);
                        }

                        @Override
                        public void dialogCancel(int type, Object object) {
                            //如果勾选的有优选代练 点击取消 则 取消勾选优选代练
                            for (MySection mySection1 : mySection) {
                                // Cancelling unchecks only the selected members whose
                                // recommended-price flag is 1, and keeps the rest of the
                                // selection.
                                if (list.contains(mySection1.t) && mySection1.t.getIsRecommendedPrice() == 1) {
                                    mySection1.setChecked(false);
                                }
                            }
                            mQuickAdapter.notifyDataSetChanged();
                        }
                    }).show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
                } else
                    trans(list, false);

                break;
            case R.id.tv_choose_all:
                chooseAllorNothing();
                break;
            default:
                break;

        }
    }

    /**
     * @param list
     * @param flag 用户是否选择了修改价格至优选价
     */
    private void trans(ArrayList<InternalPracticeBean> list, boolean flag) {
        // The result goes out under the "chooseint_result" tag, and the activity closes
        // immediately after posting.
        PracticeResultEt franchisorResultEt = new PracticeResultEt(list, flag);
        EventBus.getDefault().post(franchisorResultEt, "chooseint_result");
        onBackPressed();
    }

    private void setChecked(MySection mySection) {
        // The parameter shadows the field, so this.mySection refers to the list.
        if (mySection == null || this.mySection == null || this.mySection.size() == 0)
            return;
        //最多选择limit个
        if (getChoosedList(false).size() == limit && !mySection.isHeader && !mySection.getChecked()) {
            //如果点击的当前是被选择的 则不提示
            ToastUtils.showShort("最多选择" + limit + "个内部代练哦！");
            return;
        }
        // Every row for the same member user ID is toggled together, so a member listed both as
        // recent and as inner stays in sync. This match is case-sensitive.
        for (MySection mySection1 : this.mySection) {
            if (!mySection1.isHeader && mySection1.t.getMemberUserID().equals(mySection.t.getMemberUserID())) {
                mySection1.setChecked(!mySection1.getChecked());
            }
        }
        notifyList();
    }

    /**
     * 初始默认选择指定的代练
     */
    private void setChooseDataChecked() {
        // Only sets checks and never clears them. Matching is case-insensitive on member user ID.
        if (originalUIDList != null && originalUIDList.size() > 0 && mySection != null && mySection.size() > 0) {
            for (String uid : originalUIDList) {
                for (MySection mySection1 : mySection) {
                    if (!mySection1.isHeader && uid.equalsIgnoreCase(mySection1.t.getMemberUserID())) {
                        mySection1.setChecked(true);
                    }
                }
            }
        }

        // Runs even when there is nothing to pre-select, so the bottom bar and counter are always
        // refreshed after a load.
        notifyList();
    }

    private boolean isCheckOpt() {
        names = "";
        boolean flag = false;
        // userPriceSets must have just been rebuilt by getChoosedList. For two matching entries
        // with names A and B, names becomes "A,B".
        if (userPriceSets != null && userPriceSets.size() > 0) {
            for (UserPriceSet userPriceSet : userPriceSets) {
                // A match needs all three conditions: the same game as the intent's gameid, the
                // faultSugPrice extra set, and a recommended-price flag of 1.
                if (GameID.equals(userPriceSet.getGameID()) && faultSugPrice && userPriceSet.getIsRecommendedPrice() == 1) {
                    if (names.equals("")) {
                        names = userPriceSet.getName();
                    } else {
                        names = names + "," + userPriceSet.getName();
                    }
                    flag = true;

                }
            }
        }
        return flag;
    }

    /**
     * 此处顺便 将优先代练存入
     *
     * @param fromallornothing 从全选和取消全选调用时为true，此时超出上限不提示
     */
    private ArrayList<InternalPracticeBean> getChoosedList(boolean fromallornothing) {
        // Walks the rows in display order and keeps the first checked row for each member user ID
        // until limit is reached. The first row past the limit ends the walk, with a single toast
        // unless fromallornothing is set. For example, with seven distinct members checked and
        // limit 5, the first five are kept and the last two are unchecked by the second loop.
        ArrayList<InternalPracticeBean> list = new ArrayList<>();
        ArrayList<String> humanlist = new ArrayList<>();
        // Replaced on every call, so it always describes only the current selection.
        userPriceSets = new ArrayList<>();
        if (mySection != null && mySection.size() != 0) {
            //获取最终指定列表
            for (MySection mySection1 : mySection) {
                // A row is skipped when its member user ID was already taken, or when its bean is
                // already in the list by equals.
                if (!mySection1.isHeader && mySection1.getChecked() && !humanlist.contains(mySection1.t.getMemberUserID())&&!list.contains(mySection1.t)) {
                    if (list.size() < limit) {
                        if (mySection1.t.getIsRecommendedPrice() == 1)
                            userPriceSets.add(new UserPriceSet(mySection1.t.getNickName(), mySection1.t.getGameID(), mySection1.t.getIsRecommendedPrice()));
                        humanlist.add(mySection1.t.getMemberUserID());
                        list.add(mySection1.t);
                    }else {
                        if (!fromallornothing)
                            ToastUtils.showShort("最多选择" + limit + "个内部代练哦！");
                        break;
                    }
                }
            }
            //不在最终列表中的项取消勾选
            for (MySection mySection1 : mySection) {
                // Every non-header row whose bean is not in the final list is unchecked, which
                // trims overflow and removes duplicates.
                if(!mySection1.isHeader && !list.contains(mySection1.t)){
                    mySection1.setChecked(false);
                }
            }
            if (mQuickAdapter != null)
                mQuickAdapter.notifyDataSetChanged();

            // The counter always reflects the trimmed list, not the raw number of checked rows.
            tv_choosed.setText("已选" + list.size() + "人");
            return list;
        } else
            return list;
    }


    private void chooseAllorNothing() {
        if (mySection == null || mySection.size() == 0)
            return;
        String chooseallstr = MyApplication.getContext().getResources().getString(R.string.chooseall);//全选
        // The direction is decided by the button's current label: if it reads "select all",
        // everything is checked and the label flips.
        if (chooseallstr.equals(tv_choose_all.getText())) {
            tv_choose_all.setText(R.string.canclechooseall);
            for (MySection mySection1 : mySection) {
                // Header rows are checked too; getChoosedList ignores headers, so this does not
                // affect the result.
                mySection1.setChecked(true);
            }
        } else {
            tv_choose_all.setText(R.string.chooseall);
            for (MySection mySection1 : mySection) {
                mySection1.setChecked(false);
            }
        }

        // Passing true trims the selection to limit silently, so selecting all with eight members
        // keeps the first five in display order.
        getChoosedList(true);
        mQuickAdapter.notifyDataSetChanged();

    }

    //点击事件——————————————————————————————————————————————————————————————————————————————————————————————

}
