/*
 * A fragment that shows one page-by-page list of invoices for the status and invoice type given in
 * its arguments. http_InvoiceList posts a request for the current PageIndex, and complete parses
 * the reply and groups its rows by month through filterDataByTab. The first page replaces the
 * adapter through setAdapter, while later pages merge into the shared groups list. Pull-to-refresh
 * sets the page back to 1, load-more raises it, and error lowers it again. In selection mode, set
 * by showListCheck, up to five tapped invoices are collected in two matching lists, and txt_next
 * sends them to InvoiceIssueActivity.
 */
package io.dcloud.H514D19D6.activity.invoice.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.invoice.InvoiceIssueActivity;
import io.dcloud.H514D19D6.activity.invoice.InvoiceListActivity;
import io.dcloud.H514D19D6.activity.invoice.adapter.InvoiceAdapter;
import io.dcloud.H514D19D6.activity.invoice.adapter.StickyHeaderItemDecoration;
import io.dcloud.H514D19D6.activity.invoice.model.InvoiceData;
import io.dcloud.H514D19D6.activity.invoice.model.InvoiceGroup;
import io.dcloud.H514D19D6.activity.invoice.model.InvoiceListResult;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.fragment.NewBaseFragment;
import io.dcloud.H514D19D6.http.HttpMapUtils;
import io.dcloud.H514D19D6.http.NewObservable;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fr_invoice)
public class InvoiceListFr extends NewBaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, NewResultListener<ObsResultBean> {


    /**
     * Filled by the xUtils view injection from layout fr_invoice, so these views are null until
     * that injection has run.
     */
    @ViewInject(R.id.bgarefreshlayout)
    BGARefreshLayout mRefreshLayout;
    @ViewInject(R.id.recycleview)
    SwipeMenuRecyclerView recyclerView;
    @ViewInject(R.id.ll_bottom)
    LinearLayout ll_bottom;
    private BGANormalRefreshViewHolder refreshViewHolder; // 可以自定义刷新控件
    private InvoiceAdapter adapter; // 发票列表适配器
    private TextView tv_empty; // 无数据提示

    /**
     * Read from the arguments, sent with every list request and handed to every adapter that is
     * built.
     */
    private int Status = 0;// 发票状态
    /**
     * One-based page index: refresh sets it to 1, load-more raises it and error lowers it; the
     * request always uses its current value.
     */
    public int PageIndex = 1; // 发票列表页码
    public int PageSize = 20; // 每页条数
    public int RecordCount = 0; // 总订单数
    /**
     * Set to false when a reply has a return code other than 1 or an empty page; only a refresh
     * sets it back to true.
     */
    public boolean isMore = true; // 是否还有更多数据，默认是
    public boolean showCheck = false; // 是否显示复选框
    public int InvoiceType = 1;//发票类型
    /**
     * The month groups on screen: a first page replaces this list, and later pages are merged into
     * it before the adapter is notified.
     */
    List<InvoiceGroup> groups = new ArrayList<>();
    /**
     * The px values of selected invoices as strings, kept index-aligned with checkDatas so that
     * one index removes the same invoice from both.
     */
    List<String> checkList = new ArrayList<>();
    List<InvoiceData> checkDatas = new ArrayList<>();

    @Override
    protected void oncreadview(Bundle instance) {
        Bundle bundle = getArguments();
        Status = bundle.getInt("Status", 0);
        // When the argument is missing this becomes 0, not the field's initial 1.
        InvoiceType = bundle.getInt("InvoiceType", 0);
        setupRecyclerView();
        // Loads page 1 at once, because PageIndex starts at 1.
        http_InvoiceList();
    }

    private void setupRecyclerView() {
        refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), true); // 新建刷新默认样式
        mRefreshLayout.setDelegate(this); // 开始监听刷新
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setRefreshTopTex("找代练,就上代练通");
        // The layout's own load-more view is hidden; the footer added by initFootView shows the
        // end-of-list text instead.
        mRefreshLayout.setIsShowLoadingMoreView(false);
        // Starts with no groups; complete swaps in a filled adapter through setAdapter.
        adapter = new InvoiceAdapter(new ArrayList<>(), Status, InvoiceType);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        initFootView();
        // setAdapter removes decoration index 0 and adds a new one, so this must stay the only
        // decoration on the list.
        recyclerView.addItemDecoration(new StickyHeaderItemDecoration(adapter));
    }

    /**
     * Builds the end-of-list footer, whose text view tv_empty complete shows when a page comes
     * back empty and hides when rows arrive.
     */
    private void initFootView() {
        @SuppressLint("InflateParams")
        View emptyView = View.inflate(getActivity(), R.layout.layout_foot, null);
        tv_empty = emptyView.findViewById(R.id.tv_empty);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int padding = Util.dip2px(getActivity(), 48.0F);
        params.setMargins(0, 0, 0, padding);
        emptyView.setLayoutParams(params);
        recyclerView.addFooterView(emptyView);
        tv_empty.setText("没有更多了");
    }

    /**
     * 根据Tab筛选数据，并按年月分组
     *
     * @param data InvoiceData数组
     * @return 按年月分组后的InvoiceGroup列表
     */
    private List<InvoiceGroup> filterDataByTab(List<InvoiceData> data) {
        List<InvoiceGroup> groups = new ArrayList<>();
        if (data == null || data.isEmpty()) {
            return groups;
        }

        // 用于存储按年月分组的数据
        Map<String, List<InvoiceData>> monthYearMap = new HashMap<>();

        // 遍历数据，按年月分组
        for (InvoiceData item : data) {
            // 获取年月（格式：YYYY-MM）
            String dateStr = TimeUtil.cmTimeFormatsss(item.getChangeDate());
            // An item whose ChangeDate gives no formatted date is left out of every group.
            if (dateStr == null || dateStr.isEmpty()) {
                continue;
            }
            // Key and title both come from the first seven characters, so every item in a group
            // shares one title.
            String yearMonth = extractYearMonthKey(dateStr); // 用于分组的key，格式：YYYY-MM
            String yearMonthTitle = extractYearMonthTitle(dateStr); // 用于显示的title，格式：YYYY年M月

            if (yearMonth == null || yearMonthTitle == null) {
                continue;
            }

            // 添加到对应年月的列表中
            List<InvoiceData> itemList = monthYearMap.get(yearMonth);
            if (itemList == null) {
                itemList = new ArrayList<>();
                monthYearMap.put(yearMonth, itemList);
            }
            itemList.add(item);
        }

        // 对每个月份内的数据按ChangeDate降序排序（最新的在前）
        for (List<InvoiceData> itemList : monthYearMap.values()) {
            Collections.sort(itemList, (o1, o2) -> {
                String date1 = TimeUtil.cmTimeFormatsss(o1.getChangeDate());
                String date2 = TimeUtil.cmTimeFormatsss(o2.getChangeDate());
                if (date1 == null || date2 == null) {
                    return 0;
                }
                return date2.compareTo(date1); // 降序排序
            });
        }

        // 将分组后的数据转换为InvoiceGroup列表
        for (Map.Entry<String, List<InvoiceData>> entry : monthYearMap.entrySet()) {
            String yearMonthKey = entry.getKey(); // YYYY-MM 格式，用于排序
            List<InvoiceData> groupDataList = entry.getValue();

            // 获取用于显示的title（从第一条数据的ChangeDate中提取）
            String sampleDate = TimeUtil.cmTimeFormatsss(groupDataList.get(0).getChangeDate());
            String yearMonthTitle = extractYearMonthTitle(sampleDate);

            // The groups come out in HashMap order, which is unspecified, so the sort below sets
            // the order shown.
            InvoiceGroup group = new InvoiceGroup(yearMonthTitle, groupDataList);
            groups.add(group);
        }

        // 按照组的年月降序排序（最新的在前）
        // 从 InvoiceGroup 的 title 中提取年月进行排序
        Collections.sort(groups, (o1, o2) -> {
            // Titles drop the month's leading zero, so comparing them as text would put month 9
            // after month 10, because '9' is greater than '1'; padding the month back to two
            // digits makes text order follow time order.
            String key1 = extractYearMonthKeyFromTitle(o1.getYearMonthTitle());
            String key2 = extractYearMonthKeyFromTitle(o2.getYearMonthTitle());
            
            if (key1 == null || key2 == null) {
                return 0;
            }
            return key2.compareTo(key1); // 降序排序，最新的在前
        });
        return groups;
    }

    /**
     * 从格式为 YYYY-MM-DD 或 YYYY-MM 的日期字符串中提取年月key
     *
     * @param dateStr 日期字符串，格式为 YYYY-MM-DD 或 YYYY-MM
     * @return 格式为 YYYY-MM 的年月字符串，用于分组和排序，失败返回null
     */
    private String extractYearMonthKey(String dateStr) {
        // A string shorter than seven characters yields null, and the caller then skips the item;
        // the seven characters are taken without checking where the dash is.
        if (dateStr == null || dateStr.length() < 7) {
            return null;
        }
        // 直接截取前7个字符（如果是 YYYY-MM-DD 格式，前7个字符是 YYYY-MM）
        return dateStr.substring(0, 7); // 返回格式：YYYY-MM
    }

    /**
     * 从格式为 YYYY-MM-DD 或 YYYY-MM 的日期字符串中提取用于显示的年月title
     *
     * @param dateStr 日期字符串，格式为 YYYY-MM-DD 或 YYYY-MM
     * @return 格式为 YYYY年M月 的年月字符串，用于显示，失败返回null
     */
    private String extractYearMonthTitle(String dateStr) {
        String yearMonthKey = extractYearMonthKey(dateStr);
        if (yearMonthKey == null) {
            return null;
        }

        try {
            // The key must split into exactly two parts; otherwise, or when a part is not a
            // number, the result is null, and a month part of "07" becomes "7月".
            String[] parts = yearMonthKey.split("-");
            if (parts.length == 2) {
                int month = Integer.parseInt(parts[1]);
                return Integer.parseInt(parts[0]) + "年" + month + "月";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 从格式为 YYYY年M月 的title中提取年月key（用于排序）
     *
     * @param title 格式为 YYYY年M月 的字符串
     * @return 格式为 YYYY-MM 的年月字符串，用于排序，失败返回null
     */
    private String extractYearMonthKeyFromTitle(String title) {
        if (title == null || !title.contains("年") || !title.contains("月")) {
            return null;
        }

        try {
            int yearEndIdx = title.indexOf("年");
            int monthEndIdx = title.indexOf("月");

            // Needs at least one character before 年 and 月 after 年; other shapes give null, which
            // the group comparator treats as equal.
            if (yearEndIdx > 0 && monthEndIdx > yearEndIdx) {
                int year = Integer.parseInt(title.substring(0, yearEndIdx));
                int month = Integer.parseInt(title.substring(yearEndIdx + 1, monthEndIdx));
                return String.format("%d-%02d", year, month); // 格式：YYYY-MM，月份补零
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds a fresh adapter over the given groups, carries the current selection into it, swaps
     * the sticky-header decoration and rewires both click listeners; it runs only for page 1,
     * loaded or empty.
     */
    private void setAdapter(List<InvoiceGroup> data) {
        adapter = new InvoiceAdapter(data, Status, InvoiceType);
        // Passes the same checkList object that the click handler below changes, so the checkboxes
        // follow each tap.
        adapter.ShowCheck(showCheck, checkList);
        recyclerView.setAdapter(adapter);
        // The old decoration still points at the replaced adapter.
        recyclerView.removeItemDecorationAt(0); // 移除旧的装饰器
        recyclerView.addItemDecoration(new StickyHeaderItemDecoration(adapter)); // 添加新的悬浮头部

        // 设置Item点击事件
        adapter.setOnItemClickListener((data1, position) -> {
            // Outside selection mode a tap on an item does nothing.
            if (showCheck) {
                // A selected item tapped again is deselected: it leaves both lists, which hold it at one place.
                int checked = checkList.indexOf(data1.getPx() + "");
                if (checked >= 0) {
                    checkList.remove(checked);
                    checkDatas.remove(checked);
                    adapter.RefrshCheck(checkList);
                    return;
                }
                // With five already selected, a further new item is refused with a toast and both
                // lists stay unchanged.
                if (checkList.size() >= 5) {
                    ToastUtils.showShort("最多只能选5张哦~");
                    return;
                }
                checkList.add(data1.getPx() + "");
                checkDatas.add(data1);
                adapter.RefrshCheck(checkList);
            }
        });

        // 设置开具发票点击事件
        adapter.setOnIssueClickListener((data12, position) -> {
            // Status 1 returns; -1 and 2 open the issue screen with a one-item list; 0 and any
            // other value do nothing.
            int status = data12.getStatus();
            // 只有"未开具"或"开票失败"状态才允许开票
            if (status == InvoiceData.STATUS_ISSUED) {
                // 已开具，不允许开票
                return;
            }
            if (status == InvoiceData.STATUS_UNISSUED || status == InvoiceData.STATUS_REVIEWING) {
                // 未开具或开票失败，允许开票
                Intent intent = new Intent(getActivity(), InvoiceIssueActivity.class);
                // Arrays.asList returns a serializable list, which the cast lets putExtra accept.
                intent.putExtra("list", (Serializable) Arrays.asList(data12)).putExtra("InvoiceType", InvoiceType);
                startActivity(intent);
            }
        });
    }

    /**
     * Bound by xUtils to the two buttons of the bottom bar that selection mode shows.
     */
    @Event({R.id.txt_back, R.id.txt_next})
    private void monclick(View v) {
        if (v.getId() == R.id.txt_back) {
            // Leaves selection mode, which empties both selection lists and hides the bar, then
            // shows the host activity's right button again; the cast expects the host to be
            // InvoiceListActivity.
            showListCheck(false);
            InvoiceListActivity activity = (InvoiceListActivity) getActivity();
            if (activity != null) {
                activity.txt_right.setVisibility(View.VISIBLE);
            }
        } else if (v.getId() == R.id.txt_next) {
            Intent intent = new Intent(getActivity(), InvoiceIssueActivity.class);
            // Sends the selected invoices in the order they were tapped; with nothing selected the
            // list is empty.
            intent.putExtra("list", (Serializable) checkDatas).putExtra("InvoiceType", InvoiceType);
            startActivity(intent);
        }
    }

    /**
     * Replaces both lists with new ones instead of clearing them; the click handler reads the
     * fields on each tap, so it and the adapter then share the new checkList.
     */
    public void showListCheck(boolean showRight) {
        this.showCheck = showRight;
        checkList = new ArrayList<>();
        checkDatas = new ArrayList<>();
        ll_bottom.setVisibility(showRight ? View.VISIBLE : View.GONE);
        adapter.ShowCheck(showCheck, checkList);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A refresh always starts again from page 1, so complete rebuilds the adapter rather than
        // merging into it.
        PageIndex = 1;
        isMore = true;
        http_InvoiceList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the refresh layout that no load was started.
        if (isMore) {
            PageIndex++;
            http_InvoiceList();  // 加载下一页
            return true;
        }
        return false;
    }

    // 获取发票列表
    public void http_InvoiceList() {
        // The reply comes back to complete or error on this fragment, tagged with
        // Constants.InvoiceList so that complete can pick it out.
        Map<String, String> pack_id = HttpMapUtils.getInstance().InvoiceList(PageIndex, PageSize, InvoiceType, Status);
        NewObservable.getInstance().PostHttp_Other(this, compositeDisposable, pack_id,
                ObsResultBean.build().setAction(Constants.InvoiceList));
    }

    @Override
    public void complete(ObsResultBean data) {
        try {
            // Replies with any other action are ignored, and the loading state is not ended for
            // them.
            if (data.getAction().equals(Constants.InvoiceList)) {
                InvoiceListResult res = GsonTools.changeGsonToBean(data.getResult(), InvoiceListResult.class);
                if (res.getReturnCode() == 1 && !res.getResult().isEmpty()) {
                    //分组数据
                    if(PageIndex == 1){
                        // A later page is grouped on its own and its groups are appended after the
                        // existing ones. Its first month joins the last group shown when it is the
                        // same month, so a month split across pages keeps one header.
                        groups = filterDataByTab(res.getResult());
                        setAdapter(groups);
                    }else {
                        // For example, if the last group shown and the new page's first group have
                        // the same month title, the first group's rows go into the shown group and
                        // only the rest are added as new groups.
                        List<InvoiceGroup> more = filterDataByTab(res.getResult());
                        if (!groups.isEmpty() && !more.isEmpty() && groups.get(groups.size() - 1).getYearMonthTitle().equals(more.get(0).getYearMonthTitle())) {
                            groups.get(groups.size() - 1).getDataList().addAll(more.remove(0).getDataList());
                        }
                        groups.addAll(more);
                        // The shown adapter holds groups, so the list keeps its scroll place.
                        adapter.notifyDataSetChanged();
                    }
                    tv_empty.setVisibility(View.GONE);
                } else {
                    // Load-more stays off until a refresh; a later empty page leaves PageIndex on
                    // that page, and a failed first page keeps the list already shown.
                    isMore = false;
                    if (PageIndex == 1 && res.getReturnCode() == 1) {
                        // An empty first page leaves no invoices to show.
                        groups = new ArrayList<>();
                        setAdapter(groups);
                    }
                    tv_empty.setVisibility(View.VISIBLE);
                }
                // 结束加载状态
                mRefreshLayout.endRefreshing();
                // Both end calls run whichever branch ran, so a refresh or a load-more that is in
                // progress stops either way.
                mRefreshLayout.endLoadingMore();
            }
        } catch (Exception e) {
            // Parsing errors and null values end up here and are only logged, and the end calls
            // above are skipped.
            LogUtil.e(e.getMessage());
        }
    }

    @Override
    public void error(ObsResultBean data) {
        // A failed page is not loaded: the page index goes back and the loading state ends.
        if (PageIndex > 1) {
            // Page 1 is never lowered; isMore is left as it was, so after a failed page 3 the
            // index goes back to 2 and the next load-more asks for page 3 again.
            PageIndex--;
        }
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }
}
