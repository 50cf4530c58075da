/*
 * One month's header title and its invoices; the list fragment appends a later page's rows into
 * dataList, so the list is held by reference and must accept additions.
 */
package io.dcloud.H514D19D6.activity.invoice.model;

import java.util.List;

/**
 * 发票分组数据模型
 * 用于按年月分组显示发票列表
 */
public class InvoiceGroup {
    private String yearMonthTitle; // 年月标题，如 "2023年12月"
    private List<InvoiceData> dataList; // 该年月下的发票列表

    public InvoiceGroup(String yearMonthTitle, List<InvoiceData> dataList) {
        this.yearMonthTitle = yearMonthTitle;
        this.dataList = dataList;
    }

    public String getYearMonthTitle() {
        return yearMonthTitle;
    }

    public void setYearMonthTitle(String yearMonthTitle) {
        this.yearMonthTitle = yearMonthTitle;
    }

    public List<InvoiceData> getDataList() {
        return dataList;
    }

    public void setDataList(List<InvoiceData> dataList) {
        this.dataList = dataList;
    }

    /**
     * Calls size on dataList directly, so a group built with a null list throws here.
     */
    public int getItemCount() {
        return dataList.size();
    }
}
