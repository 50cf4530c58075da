/*
 * Searches the current user's follow list by keyword and keeps the search terms in shared
 * preferences as one string joined by "&dlt&". It shows those terms newest-first as tappable chips
 * in linewraplayout. A search from the right-hand button, the keyboard action or a chip posts to
 * revision/MyFocusList. A single match opens AcceptanceCodeListAc for that user at once; several
 * matches replace the history panel with the results list. Row callbacks from NewFollowAdapter
 * store the tapped row in followClickBean, which the confirm dialog, the more-options popup and
 * the follow/unfollow response all read, so the response can flip that row's takeOff flag in place
 * and refresh only its position.
 */
package io.dcloud.H514D19D6.activity.user.follow;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.share.acceptance_code.AcceptanceCodeListAc;
import io.dcloud.H514D19D6.activity.user.follow.adapter.NewFollowAdapter;
import io.dcloud.H514D19D6.activity.user.follow.entity.MyFocusListEntity;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.H514D19D6.wight.LineWrapLayout;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_search)
public class FollowSearchActivity extends BaseActivity implements TextWatcher {
    @ViewInject(R.id.tv_right)
    TextView tv_right;
    @ViewInject(R.id.ll_delete)
    LinearLayout ll_delete;
    @ViewInject(R.id.et_search)
    EditText et_search;
    @ViewInject(R.id.linewraplayout)
    LineWrapLayout linewraplayout;
    @ViewInject(R.id.rl_histroy)
    RelativeLayout rl_histroy;
    @ViewInject(R.id.recycleview)
    RecyclerView recycleview;
    private NewFollowAdapter adapter;
    /**
     * Set on every adapter click before any dialog or request starts. The later dialog and network
     * callbacks read it, so it must still point at the tapped row when the response arrives.
     */
    private MyFocusListEntity.ResultDTO followClickBean;
    /**
     * Neither value changes anywhere in this class, so each search asks for page 1 with up to 100
     * entries.
     */
    private int PageIndex = 1, PageSize = 100;
    /**
     * Preference key that holds the joined history string; the clear button removes this same key.
     */
    private String searchType = "FollowSearch";

    /**
     * Starts empty so the adapter has a list before the first search, and is replaced by the
     * server's result list after a multi-match search.
     */
    private List<MyFocusListEntity.ResultDTO> list =new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        rl_histroy.setVisibility(View.VISIBLE);
        linewraplayout.setVisibility(View.VISIBLE);
        setLinewraplayoutDatas();
        Util.getInstance().showKeyBoard(this, et_search);
        recycleview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new NewFollowAdapter(this);
        recycleview.setAdapter(adapter);
        adapter.setOnclick(new MyClickListener<MyFocusListEntity.ResultDTO>() {
            @Override
            public void onClick(MyFocusListEntity.ResultDTO bean, int type) {
                followClickBean = bean;
                // For type 111, a row whose isTakeOff() is true needs a confirmation and then
                // unfollows (operation 3), while any other row follows at once (operation 2). Type
                // 222 opens the options popup, and every other type opens that user's
                // acceptance-code list.
                if (type == 111) {
                    if (bean.isTakeOff()) {
                        showCancelDialog();
                    } else {
                        UserOperation(2, followClickBean.getFocususerid());
                    }
                } else if (type == 222) {
                    //跟多按钮
                    showMoreDialog();
                } else {
                    startActivity(new Intent(FollowSearchActivity.this, AcceptanceCodeListAc.class).putExtra("type", 1).putExtra("userid", bean.getFocususerid()));
                }
            }
        });
        adapter.setLists(list, null);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
        et_search.addTextChangedListener(this);
        et_search.setOnEditorActionListener(mEditorActionListener);
    }

    private void setLinewraplayoutDatas() {
        String histroy = SPHelper.getDefaultString(this, searchType, "");
        if (!TextUtils.isEmpty(histroy)) {
            // Each save appends "&dlt&" before the term, so the stored string starts with the
            // delimiter. For example, "&dlt&a&dlt&b" splits to ["", "a", "b"], and the empty check
            // below drops the leading piece.
            String[] strs = histroy.split("&dlt&");
            // Reversing in place puts the latest term first: ["", "a", "b"] becomes ["b", "a",
            // ""], so the chips read b, a.
            testReverseSelf(strs);
            for (String str : strs) {
                if (!TextUtils.isEmpty(str)) {
                    addSearchHistory(str);
                }
            }
        }
    }


    /**
     * 二次取消关注弹出框
     */
    private void showCancelDialog() {
        new MyDialogHint().create(1, 2020, "请确定是否取消关注该用户", "取消", "确定")
                .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                    @Override
                    public void dialogconfirm(int type, Object bean) {
                        // Reads followClickBean when the user confirms, not when the dialog opens.
                        UserOperation(3, followClickBean.getFocususerid());
                    }

                    @Override
                    public void dialogCancel(int type, Object bean) {

                    }
                }).show(getAppFragmentManager(), MyDialogHint.class.getSimpleName());

    }

    /**
     * 底部弹出框
     */
    private void showMoreDialog() {
        // The popup gets one option, at position 0, along with the row for its state.
        MoreClickPop popup = new MoreClickPop().bulid(followClickBean, Arrays.asList("找Ta代练"));
        popup.setPopClickListener(new MyClickListener() {
            @Override
            public void onClick(Object bean, int potion) {
                // Only a non-zero position shows the toast, so with the single option passed
                // above, tapping it produces no action in this listener.
                if (potion!=0){
                    ToastUtils.showShort("加入组排");
                }
            }
        });
        popup.show(getAppFragmentManager(), "mordeclick");
    }

    @Event(value = {R.id.ll_delete, R.id.ll_search_clear, R.id.ll_left, R.id.tv_right}, type = View.OnClickListener.class)
    private void SearchOnlick(View view) {
        switch (view.getId()) {
            case R.id.ll_delete:
                // Setting empty text also fires afterTextChanged, which hides ll_delete again.
                et_search.setText("");
                recycleview.setVisibility(View.GONE);
                rl_histroy.setVisibility(View.VISIBLE);
                linewraplayout.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_left:
                onBackPressed();
                break;
            case R.id.ll_search_clear:
                // Removes both the stored history and the chips; the results list, if one is
                // showing, stays as it is.
                SPHelper.getDefaultSP(this).edit().remove(searchType).apply();
                linewraplayout.removeAllViews();
                break;
            case R.id.tv_right:
                String click = tv_right.getText().toString();
                String num = et_search.getText().toString().trim();
                // The button acts only while its label reads "搜索".
                if (click.equals("搜索")) {
                    StringBuilder builder = new StringBuilder();
                    String histroy = SPHelper.getDefaultString(this, searchType, "");
                    // The match must be exact. An empty term is never saved: an empty history
                    // splits to [""], and a non-empty one starts with "", so "" is always counted
                    // as a repeat.
                    if (!histroyRepeat(histroy.split("&dlt&"), num)) {
                        SPHelper.putDefaultString(this, searchType, builder.append(histroy).append("&dlt&").append(num).toString());
                        // The chips are rebuilt from storage so the new term appears first.
                        linewraplayout.removeAllViews();
                        setLinewraplayoutDatas();
                    }
                    // The search runs even when the term is already in history.
                    FocusSearchList(num);
                }
                break;
        }
    }

    public void testReverseSelf(String[] arr) {
        // Swaps from both ends toward the middle. An odd-length array keeps its middle element in
        // place, and lengths 0 or 1 do no swaps.
        for (int start = 0, end = arr.length - 1; start < end; start++, end--) {
            String temp = arr[end];
            arr[end] = arr[start];
            arr[start] = temp;
        }
    }

    /**
     * Linear scan that returns true at the first equal element, or false for an empty array.
     */
    public static boolean histroyRepeat(String[] strs, String search) {
        boolean isRepeat = false;
        for (int i = 0; i < strs.length; i++) {
            if (strs[i].equals(search)) {
                isRepeat = true;
                break;
            }
        }
        return isRepeat;
    }

    private void addSearchHistory(String str) {
        // The item_search layout's root must be a TextView for this cast to succeed.
        TextView tv_title = (TextView) View.inflate(this, R.layout.item_search, null);
        tv_title.setText(str);
        tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a chip searches its text without touching the stored history.
                FocusSearchList(str);
            }
        });
        linewraplayout.addView(tv_title);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String num = et_search.getText().toString().trim();
        // Trims before measuring, so whitespace-only input keeps the delete button hidden.
        ll_delete.setVisibility(num.length() > 0 ? View.VISIBLE : View.GONE);
    }

    private TextView.OnEditorActionListener  mEditorActionListener =  new TextView.OnEditorActionListener(){
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Runs for any editor action id. It saves the term the same way the search button does
            // but does not rebuild the chips. It returns true to consume the action.
            String num = et_search.getText().toString().trim();
            StringBuilder builder = new StringBuilder();
            String histroy = SPHelper.getDefaultString(FollowSearchActivity.this, searchType, "");
            if (!histroyRepeat(histroy.split("&dlt&"), num)) {
                SPHelper.putDefaultString(FollowSearchActivity.this, searchType, builder.append(histroy).append("&dlt&").append(num).toString());
            }
            FocusSearchList(num);
            return true;
        }
    };


    /**
     * 搜索我的关注
     *
     * @param str
     */
    private void FocusSearchList(String str) {
        // The loading dialog is dismissed in PostHttps' onNext or onError.
        Util.showDialog(getSupportFragmentManager());
        // Keys and values are paired by position, so the adds below must follow this key order
        // exactly.
        String[] parameterKey = {"UserID", "PageIndex", "PageSize", "SearchInfo", "APPID", "Version", "Channel", "Token", "TimeStamp"};
        List<String> parameterValue = new ArrayList<>();
        parameterValue.add(Util.getUserId() + "");
        parameterValue.add(PageIndex + "");
        parameterValue.add(PageSize + "");
        parameterValue.add(str);
        parameterValue.add(Constants.APPID);
        parameterValue.add(Util.getVersionName(MyApplication.getContext()));
        parameterValue.add(Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"));
        parameterValue.add(Util.getUserToken());
        // The timestamp is sent as seconds, worked out from the current date string.
        parameterValue.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        PostHttps("revision/MyFocusList", parameterKey, parameterValue);
    }

    /**
     * 关注 取消关注
     *
     * @param type
     */
    private void UserOperation(int type, int userloginid) {
        Util.showDialog(getAppFragmentManager());
        // Maps the operation type to an endpoint: 2 is Focus, 3 is CancelFocus, 4 is BlackMember,
        // and any other value is CancelBlackMember. This class only passes 2 and 3.
        String URL = "revision/" + (type == 2 ? "Focus" : type == 3 ? "CancelFocus" : type == 4 ? "BlackMember" : "CancelBlackMember");
        String[] key = new String[]{"UserID", "FocusUserID", "TimeStamp"};
        List<String> value = new ArrayList<>();
        value.add(Util.getUserId() + "");
        value.add(userloginid + "");
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        GetHttp(type, URL, key, value);
    }

    public void PostHttps(String method, String[] parameterKey, List<String> parameterValue) {

        // The request runs on the io scheduler and results arrive on the main thread. The
        // subscription is added to compositeDisposable.
        Observable.getInstance().PostJsonHttp(method, parameterKey, parameterValue)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(String o) {
                        Util.dismissLoading();
                        // A null or empty response only dismisses the loading dialog and shows
                        // nothing.
                        if (o!=null && !TextUtils.isEmpty(o)){
                            try {
                                MyFocusListEntity baseBean = GsonTools.changeGsonToBean(o, MyFocusListEntity.class);
                                // Needs returnCode 1 and a non-empty result; anything else shows
                                // the no-results toast.
                                if (baseBean.getReturnCode() == 1&&baseBean.getResult() != null && baseBean.getResult().size()>0) {
                                    // One match skips the list and opens that user's page
                                    // directly, leaving the history panel as it was.
                                    if (baseBean.getResult().size()==1) {
                                        startActivity(new Intent(FollowSearchActivity.this, AcceptanceCodeListAc.class)
                                                .putExtra("type", 1).putExtra("userid", baseBean.getResult().get(0).getFocususerid()));
                                    }else {
                                        rl_histroy.setVisibility(View.GONE);
                                        linewraplayout.setVisibility(View.GONE);
                                        recycleview.setVisibility(View.VISIBLE);
                                        // Replacing the field means later row clicks refer to
                                        // these server objects.
                                        list = baseBean.getResult();
                                        adapter.setLists(list,null);
                                    }

                                } else {
                                    ToastUtils.showShort("无搜索结果");
                                }
                            }catch (Exception e){
                                ToastUtils.showShort("无搜索结果");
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


    public void GetHttp(int type, String method, String[] parameterKey, List<String> parameterValue) {

        // Bound to the DESTROY event, so no callback runs after the activity is destroyed.
        Observable.getInstance().GetHttp(method, parameterKey, parameterValue).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String o) {
                        // Here the loading dialog is dismissed only for a non-empty response, or
                        // in onError.
                        if(o!=null && !TextUtils.isEmpty(o))
                        {
                            Util.dismissLoading();
                            BasicsBean baseBean = GsonTools.changeGsonToBean(o, BasicsBean.class);
                            if (baseBean.getReturnCode() == 1) {
                                if (type == 3 || type == 2) {
                                    // The position is looked up by indexOf on the adapter's list
                                    // before the flag changes, so the same row can be refreshed
                                    // afterwards.
                                    int position = adapter.getLists().indexOf(followClickBean);
                                    // Flipping the flag instead of setting a fixed value lets one
                                    // branch serve both follow and unfollow.
                                    followClickBean.setTakeOff(!followClickBean.isTakeOff());
                                    adapter.notifyItemChanged(position);
                                }
                            }
                            // The server message is shown whatever the return code.
                            ToastUtils.showShort(baseBean.getMessage());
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
}
