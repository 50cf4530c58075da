/*
 * Flattens a list of invoice groups into one RecyclerView sequence. Each group contributes a
 * header row with its year-month title, followed by one row per invoice. getItemCount,
 * getItemViewType and onBindViewHolder each walk the groups from the start with the same running
 * position, so they agree on which position is a header and which invoice a row shows. Item rows
 * show amounts, optional serial number and times, and a check mark drawn from a shared list of
 * selected keys. They also show at most one status button, and taps go to the two registered
 * listeners.
 */
package io.dcloud.H514D19D6.activity.invoice.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.invoice.model.InvoiceData;
import io.dcloud.H514D19D6.activity.invoice.model.InvoiceGroup;
import io.dcloud.H514D19D6.utils.TimeUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 发票 分组列表适配器
 */
public class InvoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Never null after construction: a null argument is replaced by an empty list, which yields
     * zero rows.
     */
    private List<InvoiceGroup> groupList;
    private OnItemClickListener itemClickListener;
    private OnIssueClickListener issueClickListener;
    /**
     * Gives at least one integer digit and exactly two decimals, e.g. 5 becomes "5.00" and 0.5
     * becomes "0.50".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("#0.00");

    // 视图类型常量
    public static final int TYPE_HEADER = 0;  // 年月标题类型
    public static final int TYPE_ITEM = 1;    // 数据项类型
    /**
     * When true, every item row shows its check box and hides all status buttons.
     */
    private boolean showCheck = false;
    /**
     * Holds the string form of each selected invoice's px value; a row is drawn checked when this
     * list contains it.
     */
    private List<String> checkList = new ArrayList<>();
    /**
     * Zero hides the issue-time row on every item; any other value shows it when the create date
     * is not empty.
     */
    private int pageStatus = 0;
    /**
     * Types 2, 3 and 4 show the serial number row when the invoice has one.
     */
    private int InvoiceType=0;

    /**
     * 构造函数
     *
     * @param groupList 分组数据列表
     */
    public InvoiceAdapter(List<InvoiceGroup> groupList, int pageStatus, int invoiceType) {
        this.groupList = groupList != null ? groupList : new ArrayList<>();
        this.pageStatus = pageStatus;
        this.InvoiceType=invoiceType;
    }
    public List<InvoiceGroup> getGroupList() {
        return groupList;
    }

    /**
     * Replaces both the check mode and the selected list, then rebinds every row. The list is
     * stored, not copied, and must not be null once rows are bound, since onBindViewHolder calls
     * contains on it.
     */
    public void ShowCheck(boolean isCheck, List<String> list) {
        showCheck = isCheck;
        checkList = list;
        notifyDataSetChanged();
    }

    /**
     * Swaps only the selected list, leaving check mode as it is, and rebinds all rows so check
     * marks refresh.
     */
    public void RefrshCheck(List<String> list) {
        checkList = list;
        notifyDataSetChanged();
    }


    /**
     * 获取指定位置项目的视图类型
     *
     * @param position 索引位置
     * @return 视图类型：TYPE_HEADER 或 TYPE_ITEM
     */
    @Override
    public int getItemViewType(int position) {
        // Example with groups of 2 and 3 invoices: positions 0 and 3 are headers, 1–2 and 4–6 are
        // items. For position 4, the first group ends with currentPos 3 and the second header
        // check fails. currentPos then becomes 4, and 4 < 4 + 3 returns TYPE_ITEM.
        int currentPos = 0;

        for (InvoiceGroup group : groupList) {
            // 年月标题占一个位置
            if (currentPos == position) {
                return TYPE_HEADER;
            }
            currentPos++;

            // 数据项
            if (position < currentPos + group.getItemCount()) {
                return TYPE_ITEM;
            }
            currentPos += group.getItemCount();
        }

        // Reached only for positions at or past the total count.
        return TYPE_ITEM; // 默认返回数据项类型
    }

    /**
     * 创建视图持有者
     *
     * @param parent   父视图组
     * @param viewType 视图类型
     * @return 视图持有者实例
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (viewType == TYPE_HEADER) {
            // 创建年月标题视图
            View headerView = inflater.inflate(R.layout.item_invoice_header, parent, false);
            return new HeaderViewHolder(headerView);
        } else {
            // 创建数据项视图
            View itemView = inflater.inflate(R.layout.item_invoice_data, parent, false);
            return new ItemViewHolder(itemView);
        }
    }

    /**
     * 绑定视图持有者数据
     *
     * @param holder   视图持有者
     * @param position 数据位置
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Repeats the getItemViewType walk. The header check runs before the item range check, so
        // a group's first position binds its title and the cast matches the holder type created
        // for it.
        int currentPos = 0;

        for (int groupIndex = 0; groupIndex < groupList.size(); groupIndex++) {
            InvoiceGroup group = groupList.get(groupIndex);

            // 检查是否是年月标题
            if (currentPos == position) {
                HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
                headerHolder.tvHeader.setText(group.getYearMonthTitle());
                return;
            }
            currentPos++;

            // 检查是否是数据项
            int itemPosition = position - currentPos;
            // itemPosition is the offset inside the current group. With groups of 2 and 3,
            // position 5 gives 4 in the first group (out of range, skipped) and 1 in the second,
            // so element 1 of the second group's data list is shown. This relies on getItemCount
            // matching the data list size.
            if (itemPosition >= 0 && itemPosition < group.getItemCount()) {
                ItemViewHolder itemHolder = (ItemViewHolder) holder;
                InvoiceData data = group.getDataList().get(itemPosition);


                // Both amount fields show the same changeBal value through the shared formatter.
                itemHolder.tvBillingAmount.setText(decimalFormat.format(data.getChangeBal()));
                itemHolder.tvConsumptionAmount.setText(decimalFormat.format(data.getChangeBal()));
                // getRelaSerialNo must not be null. The GONE branch matters because holders are
                // reused and could still show a previous row's serial number.
                if (!data.getRelaSerialNo().isEmpty() && (InvoiceType == 2 || InvoiceType == 3 || InvoiceType == 4)) {
                    itemHolder.ll_sn.setVisibility(View.VISIBLE);
                    itemHolder.tv_sn.setText(data.getRelaSerialNo());
                } else {
                    itemHolder.ll_sn.setVisibility(View.GONE);
                }

                // The issue-time row needs both a non-empty create date and a nonzero pageStatus.
                if (!data.getCreateDate().isEmpty() && pageStatus != 0) {
                    itemHolder.ll_kj_time.setVisibility(View.VISIBLE);
                    itemHolder.tv_kaiju_time.setText(TimeUtil.cmTimeFormatsss(data.getCreateDate()));
                } else {
                    itemHolder.ll_kj_time.setVisibility(View.GONE);
                }

                if (data.getChangeDate().isEmpty()) {
                    itemHolder.ll_xf_time.setVisibility(View.GONE);
                } else {
                    itemHolder.ll_xf_time.setVisibility(View.VISIBLE);
                    itemHolder.tvConsumptionTime.setText(TimeUtil.cmTimeFormatsss(data.getChangeDate()));

                }


                // 根据状态更新按钮可见性
                if (showCheck) itemHolder.llCheck.setVisibility(View.VISIBLE);
                else itemHolder.llCheck.setVisibility(View.GONE);

                // Selection is matched on the px value turned into a string, e.g. px 12 matches
                // the entry "12".
                if (checkList.contains("" + data.getPx())) {
                    itemHolder.imgCheck.setImageResource(R.mipmap.icon_check_img);
                } else {
                    itemHolder.imgCheck.setImageResource(R.mipmap.uncheck_cir_gray);
                }

                // In check mode all three buttons hide whatever the status. Otherwise -1 and 2
                // show the issue button, 0 shows the reviewing button and 1 shows none.
                int status = data.getStatus();
                if (showCheck) {
                    itemHolder.btnIssue.setVisibility(View.GONE);
                    itemHolder.btnReviewing.setVisibility(View.GONE);
                    itemHolder.btn_see.setVisibility(View.GONE);
                } else if (status == -1 || status == 2) {
                    itemHolder.btnIssue.setVisibility(View.VISIBLE);
                    itemHolder.btnReviewing.setVisibility(View.GONE);
                    itemHolder.btn_see.setVisibility(View.GONE);
                } else if (status == 0) {
                    itemHolder.btnIssue.setVisibility(View.GONE);
                    itemHolder.btnReviewing.setVisibility(View.VISIBLE);
                    itemHolder.btn_see.setVisibility(View.GONE);
                } else if (status == 1) {
                    itemHolder.btnIssue.setVisibility(View.GONE);
                    itemHolder.btnReviewing.setVisibility(View.GONE);
                    itemHolder.btn_see.setVisibility(View.GONE);
                }
                // Captures the data and position of this bind and reads the listener at tap time,
                // so a listener set after binding still receives clicks.
                itemHolder.itemView.setOnClickListener(v -> {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(data, position);
                    }
                });
                itemHolder.ll_right_btn.setOnClickListener(v -> {
                    if (issueClickListener != null) {
                        issueClickListener.onIssueClick(data, position);
                    }
                });

                return;
            }

            currentPos += group.getItemCount();
        }
    }

    /**
     * 获取列表总项目数
     *
     * @return 总项目数
     */
    @Override
    public int getItemCount() {
        // One row per group header plus each group's invoices; groups of 2 and 3 give 7.
        int count = 0;
        for (InvoiceGroup group : groupList) {
            count++; // 年月标题
            count += group.getItemCount(); // 数据项
        }
        return count;
    }

    /**
     * 设置项目点击事件监听器
     *
     * @param listener 点击事件监听器
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * 设置开票操作按钮点击事件监听器
     *
     * @param listener 开票操作监听器
     */
    public void setOnIssueClickListener(OnIssueClickListener listener) {
        this.issueClickListener = listener;
    }

    /**
     * 数据项视图持有者类
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvBillingAmount;
        TextView tvConsumptionAmount;
        TextView tv_sn;

        TextView tvConsumptionTime;
        LinearLayout ll_xf_time;
        LinearLayout ll_kj_time;
        LinearLayout ll_sn;
        TextView tv_kaiju_time;
        LinearLayout ll_right_btn;
        TextView btn_see;
        TextView btnIssue;
        TextView btnReviewing;
        LinearLayout llCheck;
        ImageView imgCheck;

        ItemViewHolder(@NonNull View itemView) {
            super(itemView);

            tvBillingAmount = itemView.findViewById(R.id.tv_billing_amount);
            tvConsumptionAmount = itemView.findViewById(R.id.tv_consumption_amount);
            tvConsumptionTime = itemView.findViewById(R.id.tv_consumption_time);
            ll_xf_time = itemView.findViewById(R.id.ll_xf_time);
            ll_kj_time = itemView.findViewById(R.id.ll_kj_time);
            tv_kaiju_time = itemView.findViewById(R.id.tv_kaiju_time);
            tv_sn = itemView.findViewById(R.id.tv_sn);
            ll_right_btn = itemView.findViewById(R.id.ll_right_btn);
            ll_sn = itemView.findViewById(R.id.ll_sn);
            btn_see = itemView.findViewById(R.id.btn_see);

            btnIssue = itemView.findViewById(R.id.btn_issue);
            btnReviewing = itemView.findViewById(R.id.btn_reviewing);
            llCheck = itemView.findViewById(R.id.ll_check);
            imgCheck = itemView.findViewById(R.id.img_check);
        }
    }

    /**
     * 年月标题视图持有者类
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView tvHeader;

        HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            tvHeader = itemView.findViewById(R.id.tv_header);
        }
    }

    /**
     * 项目点击事件监听器接口
     */
    public interface OnItemClickListener {
        void onItemClick(InvoiceData data, int position);
    }

    /**
     * 开票操作监听器接口
     */
    public interface OnIssueClickListener {
        void onIssueClick(InvoiceData data, int position);
    }

    public interface OnIsSeeClickListener {
        void onIsSeeClick(InvoiceData data, int position);
    }
}
