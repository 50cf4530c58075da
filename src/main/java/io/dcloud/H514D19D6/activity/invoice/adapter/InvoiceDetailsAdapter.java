/*
 * Binds an invoice detail row. The type label is chosen from the bound State's type rather than
 * from the invoice. The row also shows the change date formatted by TimeUtil, the amount with a
 * yuan sign, and, for types 2 to 4 only, the related serial number row.
 */
package io.dcloud.H514D19D6.activity.invoice.adapter;

import android.view.View;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.invoice.model.InvoiceData;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.utils.TimeUtil;

/**
 * <pre>
 *     des    : 发票详情适配器
 * </pre>
 */
public class InvoiceDetailsAdapter extends MySimpleStateRvAdapter<InvoiceData>{
    @Override
    public int layoutId(int position) {
        return R.layout.item_invoice_details;
    }
    @Override
    public void handleData(MyRvViewHolder holder, int position, InvoiceData data,State state) {
        // Types 1 to 4 map to their own labels; any other value, including 0 or negatives, falls
        // to the default label.
        int type = state.getType();
        String typeName;
        // Set the type of invoice
        switch (type) {
            case 1:
                typeName = "会员购买发票";
                break;
            case 2:
                typeName = "订单服务费发票";
                break;
            case 3:
                typeName = "托管发单发票";
                break;
            case 4:
                typeName = "充值提现发票";
                break;
            default:
                typeName = "其它类型发票";
                break;
        }
        holder.setText(R.id.txt_end1, typeName);
        // Set the invoice time
        String invoiceTime = TimeUtil.cmTimeFormatsss(data.getChangeDate());
        holder.setText(R.id.txt_end2, invoiceTime);
        // Set the invoice amount
        double amount = data.getChangeBal();
        // Rounded to two decimals, e.g. 12.5 becomes "¥ 12.50".
        holder.setText(R.id.txt_end3, String.format("¥ %.2f", amount));
        // Set the order number for specific types of invoices
        if (type == 2 || type == 3 || type == 4) {
            holder.getView(R.id.rl_sn).setVisibility(View.VISIBLE);
            holder.setText(R.id.txt_end4, data.getRelaSerialNo());
        } else {
            // Hidden explicitly so a reused view does not keep a previous row's serial number.
            holder.getView(R.id.rl_sn).setVisibility(View.GONE);
        }
    }

}
