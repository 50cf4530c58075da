/*
 * Search screen whose behaviour depends on the "searchType" intent extra, which also serves as the
 * preferences key and the event tag. The three detail types show a three-column grid of fixed
 * filter words, and picking one posts it and closes the screen. Every other type shows chips built
 * from saved history, stored as one string joined by "&dlt&" and shown newest first. The keyboard
 * search action, the right-hand button and the chips then save the text where required and route
 * it by type: a help list, an insurance list, the main search screen, or an event back to the
 * caller.
 */
package io.dcloud.H514D19D6.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.help.HcListActivity;
import io.dcloud.H514D19D6.activity.user.help.InsuranceListActivity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.SearchBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.EventBusNoticeUtil;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.wight.LineWrapLayout;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_search)
public class SearchActivity extends BaseActivity implements TextWatcher {
    @ViewInject(R.id.et_search)
    EditText et_search;
    @ViewInject(R.id.tv_right)
    TextView tv_right;
    @ViewInject(R.id.ll_delete)
    LinearLayout ll_delete;
    @ViewInject(R.id.linewraplayout)
    LineWrapLayout linewraplayout;
    @ViewInject(R.id.rl_histroy)
    RelativeLayout rl_histroy;
    @ViewInject(R.id.recycleview)
    RecyclerView recycleview;
    /**
     * The caller must send "searchType": initView overwrites this default with the extra and then
     * calls equals on it.
     */
    private String searchType = "Home_SearchHistory";//搜索类型 --首页
    private String DisplayType = "";//查询类型
    private SearchBean searchBean;
    /**
     * True only for history types; it lets the right-hand button store the query. The keyboard
     * action stores it whatever this holds.
     */
    private boolean addFix = false;
    SearchAdapter adapter;
    /**
     * Filter words from the string array, filled only by setDetailsScreent.
     */
    List<String> screenList = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        searchType = getIntent().getStringExtra("searchType");
        if (searchType.equals("MYCUS_SearchHistory")) {
            DisplayType = getIntent().getStringExtra("DisplayType");
        }
        if (searchType.equals("Wirhdrawals_SearchHistory")) {
            setDetailsScreent(getResources().getStringArray(R.array.withdrawals_details_screen));
        } else if (searchType.equals("Frozen_SearchHistory")) {
            setDetailsScreent(getResources().getStringArray(R.array.froze_details_screen));
        } else if (searchType.equals("Fund_SearchHistory")) {
            setDetailsScreent(getResources().getStringArray(R.array.funddetails_screen));
        } else {
            if (getIntent() != null) {
                searchBean = (SearchBean) getIntent().getSerializableExtra("SEARCHBEAN");
            }
            addFix = true;
            rl_histroy.setVisibility(View.VISIBLE);
            linewraplayout.setVisibility(View.VISIBLE);
            recycleview.setVisibility(View.GONE);
            // History is appended at its end, so reversing the split gives newest first. For
            // example "&dlt&a&dlt&b" splits to ["", "a", "b"], reverses to ["b", "a", ""], and the
            // empty entry is skipped, leaving chips b then a.
            String history = SPHelper.getFixedString(SearchActivity.this, searchType, "");
            if (!TextUtils.isEmpty(history)) {
                String[] strings = history.split("&dlt&");
                testReverseSelf(strings);
                for (String content : strings) {
                    if (!TextUtils.isEmpty(content)) {
                        addSearchHistory(content);
                    }
                }
            }
        }
        //立刻显示键盘
        Util.getInstance().showKeyBoard(SearchActivity.this, et_search);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the home type stays open after launching a search, so its chips are rebuilt when
        // the user comes back; removeAllViews first keeps chips from doubling on top of those
        // initView added.
        if (searchType.equals("Home_SearchHistory") && linewraplayout != null) {
            linewraplayout.removeAllViews();
            String history = SPHelper.getFixedString(SearchActivity.this, searchType, "");
            if (!TextUtils.isEmpty(history)) {
                String[] strings = history.split("&dlt&");
                testReverseSelf(strings);
                for (String content : strings) {
                    if (!TextUtils.isEmpty(content)) {
                        addSearchHistory(content);
                    }
                }
            }
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
        et_search.addTextChangedListener(this);
        et_search.setOnEditorActionListener(mEditorActionListener);
    }

    /**
     * Switches to grid mode. The item click and the text click both post the chosen word and go
     * back, since either can receive the touch.
     */
    private void setDetailsScreent(String[] str) {
        rl_histroy.setVisibility(View.GONE);
        linewraplayout.setVisibility(View.GONE);
        recycleview.setVisibility(View.VISIBLE);
        addFix = false;
        recycleview.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new SearchAdapter(this);
        recycleview.setAdapter(adapter);
        for (String s : str) {
            screenList.add(s);
        }
        adapter.setLists(screenList, null);
        adapter.setmOnRvItemClickListener(new MySimpleStateRvAdapter.OnRvItemClickListener<String>() {
            @Override
            public void onItemClick(int position, String content) {
                sendEventBusNotice(content);
                onBackPressed();
            }
        });
        adapter.setPayClick(new MyClickListener<String>() {
            @Override
            public void onClick(String content, int position) {
                sendEventBusNotice(content);
                onBackPressed();
            }
        });
    }

    class SearchAdapter extends MySimpleStateRvAdapter<String> {

        private Context mContext;

        public SearchAdapter(Context mContext) {
            this.mContext = mContext;
        }

        @Override
        public int layoutId(int position) {
            return R.layout.item_search_grid;
        }

        @Override
        public void handleData(MyRvViewHolder helper, final int position, final String data, State state) {
            DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
            TextView tv_content = (TextView) helper.getView(R.id.tv_content);
            tv_content.setText(data);
            // Fits three cells across: screen width less 15dp, split three ways, less 15dp per
            // cell. With a 1080 px screen and 15dp equal to 45 px, (1080 - 45) / 3 - 45 = 300 px.
            int wide = (displayMetrics.widthPixels - Util.dip2px(mContext, 15)) / 3 - Util.dip2px(mContext, 15);
            ViewGroup.LayoutParams params = tv_content.getLayoutParams();
            params.width = wide;
            tv_content.setLayoutParams(params);
            tv_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPayClick != null) {
                        mPayClick.onClick(data, position);
                    }
                }
            });

        }

        private MyClickListener<String> mPayClick;

        public void setPayClick(MyClickListener<String> payClick) {
            mPayClick = payClick;
        }
    }


    private TextView.OnEditorActionListener mEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Runs for any editor action. A query that matches an existing entry is not stored
            // again. An empty query is never stored, because splitting the history always yields a
            // leading "" (from an empty history, or from the separator written in front of the
            // first entry), and that "" matches.
            String search = et_search.getText().toString().trim();
            StringBuilder buildHistory = new StringBuilder();
            String history = SPHelper.getFixedString(SearchActivity.this, searchType, "");
            if (!histroyRepeat(history.split("&dlt&"), search)) {
                // Saving as history + "&dlt&" + query is why stored strings begin with the
                // separator and why initView reverses them.
                SPHelper.putFixedString(SearchActivity.this, searchType, buildHistory.append(history).append("&dlt&").append(search).toString());
            }
            if (searchType.equals("MYCUS_SearchHistory")) {
                startActivity(new Intent(SearchActivity.this, HcListActivity.class)
                        .putExtra("title", search)
                        .putExtra("DisplayType", DisplayType));
                finish();
            } else if (searchType.equals("Insurance_SearchHistory")) {
                startActivity(new Intent(SearchActivity.this, InsuranceListActivity.class)
                        .putExtra("title", search));
                finish();
            } else if (searchType.equals("Home_SearchHistory")) {
                if (searchBean != null) {
                    searchBean.SearchStr = search;
                    startActivity(new Intent(SearchActivity.this, MainSearchActivity.class)
                            .putExtra("SEARCHBEAN", searchBean));
                }
            } else {
                sendEventBusNotice(search);
                onBackPressed();
            }
            // Returning true consumes the action for every search type.
            return true;
        }
    };

    @Event({R.id.ll_left, R.id.ll_delete, R.id.tv_right, R.id.ll_search_clear})
    private void SearchOnlick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                onBackPressed();
                break;
            case R.id.ll_delete:
                // Clearing the text fires afterTextChanged, which hides this button and sets the
                // right label back to "取消".
                et_search.setText("");
                break;
            case R.id.tv_right:
                String tvRight = tv_right.getText().toString();
                String search = et_search.getText().toString().trim();
                // The label afterTextChanged set decides the action: "搜索" means there is text to
                // search, anything else just closes the screen.
                if (tvRight.equals("搜索")) {
                    if (addFix) {
                        StringBuilder buildHistory = new StringBuilder();
                        String history = SPHelper.getFixedString(SearchActivity.this, searchType, "");
                        if (!histroyRepeat(history.split("&dlt&"), search)) {
                            SPHelper.putFixedString(SearchActivity.this, searchType, buildHistory.append(history).append("&dlt&").append(search).toString());
                        }
                    }
                    if (searchType.equals("Home_SearchHistory")) {
                        if (searchBean != null) {
                            searchBean.SearchStr = search;
                            startActivity(new Intent(SearchActivity.this, MainSearchActivity.class)
                                    .putExtra("SEARCHBEAN", searchBean));
                        }
                        // Returning here skips onBackPressed below, so the home search stays open.
                        return;
                    } else if (searchType.equals("MYCUS_SearchHistory")) {
                        startActivity(new Intent(SearchActivity.this, HcListActivity.class).putExtra("title", search)
                                .putExtra("DisplayType", DisplayType));
                        finish();
                        return;
                    } else {
                        // Types other than home and help list, insurance included, post the text
                        // to the caller and then go back through the shared onBackPressed.
                        sendEventBusNotice(search);
                    }
                }
                onBackPressed();
                break;
            case R.id.ll_search_clear:
                // Removes the whole stored string for this type and the chips on screen; the grid
                // types never show this history.
                SPHelper.getFixedSP(SearchActivity.this).edit().remove(searchType).apply();
                linewraplayout.removeAllViews();
                break;
        }
    }


    private void sendEventBusNotice(String param) {
        // The home type sends through EventBusNoticeUtil with the sender name and the
        // "evenbus_notice_home" code. Every other type posts the raw text with searchType as the
        // tag, so a listener must subscribe on that tag.
        if (searchType.equals("Home_SearchHistory")) {
            EventBusNoticeUtil.getInstance().setParamStr(param).currencyNotice(SearchActivity.class.getSimpleName(), searchType,
                    "evenbus_notice_home");
        } else {
            EventBus.getDefault().post(param, searchType);
        }
    }

    /**
     * 反转数组
     */
    public void testReverseSelf(String[] arr) {
        // Swaps from both ends toward the middle in place, so ["a", "b", "c"] becomes ["c", "b",
        // "a"]; arrays of length 0 or 1 stay as they are.
        int start = 0;
        int end = arr.length - 1;
        while (start < end) {
            String temp = arr[end];
            arr[end] = arr[start];
            arr[start] = temp;
            start++;
            end--;
        }
    }

    /**
     * 是否存在搜索历史
     */
    public static boolean histroyRepeat(String[] searchHistroy, String newSearch) {
        // Exact, case-sensitive matching: "Abc" and "abc" count as different entries.
        for (String history : searchHistroy) {
            if (history.equals(newSearch)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each chip reruns its stored query. Help-list chips open HcListActivity and finish, home
     * chips open MainSearchActivity, and every other type, insurance included, posts the text and
     * goes back.
     */
    private void addSearchHistory(final String search) {
        TextView item_search = (TextView) View.inflate(SearchActivity.this, R.layout.item_search, null);
        item_search.setText(search);
        item_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (searchType.equals("MYCUS_SearchHistory")) {
                    startActivity(new Intent(SearchActivity.this, HcListActivity.class)
                            .putExtra("title", search)
                            .putExtra("DisplayType", DisplayType));
                    finish();
                } else {
                    if (searchType.equals("Home_SearchHistory")) {
                        if (searchBean != null) {
                            searchBean.SearchStr = search;
                            startActivity(new Intent(SearchActivity.this, MainSearchActivity.class)
                                    .putExtra("SEARCHBEAN", searchBean));
                        }
                    } else {
                        sendEventBusNotice(search);
                        onBackPressed();
                    }
                }
            }
        });
        linewraplayout.addView(item_search);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimming means whitespace alone counts as empty: the delete button is hidden and the
        // right button reads "取消", so a click there only closes the screen.
        String search = et_search.getText().toString().trim();
        int number = search.length();
        ll_delete.setVisibility(number > 0 ? View.VISIBLE : View.GONE);
        tv_right.setText(number > 0 ? "搜索" : "取消");
    }
}
