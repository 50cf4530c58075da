/*
 * Shows a read-only breakdown of the invoices passed in, as a list plus a count and a summed
 * amount. The intent must carry a serialized List<InvoiceData> under "list". It may also carry
 * InvoiceType (default 1), which reaches the adapter wrapped in a State. Everything is computed
 * once in oncreatview; nothing is fetched from the network.
 */
package io.dcloud.H514D19D6.activity.invoice;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.NewBaseActivity;
import io.dcloud.H514D19D6.activity.invoice.adapter.InvoiceDetailsAdapter;
import io.dcloud.H514D19D6.activity.invoice.model.InvoiceData;
import io.dcloud.H514D19D6.entity.State;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.ac_invoice_details)
public class InvoiceDetailsActivity extends NewBaseActivity {
    @ViewInject(R.id.tv_title)
    TextView tv_title;
    @Event(value = {R.id.ll_left})
    private void monclck(View view) {
        onBackPressed();
    }
    @ViewInject(R.id.recycleView)
    RecyclerView recyclerView;

    InvoiceDetailsAdapter adapter;
    private List<InvoiceData> checkList;
    private  int  InvoiceType=1;
    @Override
    protected void oncreatview(Bundle savedInstanceState) {
        // Unchecked cast of the "list" extra. The code below calls size() and iterates it with no
        // null check, so the extra must be present.
        checkList= (List<InvoiceData>) getIntent().getSerializableExtra("list");
        InvoiceType=getIntent().getIntExtra("InvoiceType", 1);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new InvoiceDetailsAdapter();
        recyclerView.setAdapter(adapter);

        // The adapter receives the invoice type through State so it can render rows per type.
        adapter.setLists(checkList, new State<>().setType(InvoiceType));
        txt_count.setText(String.format("发票张数:共%d张", checkList.size()));
        tv_title.setText("发票详情");
        // Sums ChangeBal over all items and formats to two decimals; for example 12.5 and 7.25
        // show "¥ 19.75", and an empty list shows "¥ 0.00".
        double d=0;
        for (InvoiceData invoiceData : checkList) {
            d=d+invoiceData.getChangeBal();
        }
        txt_price_count.setText(String.format("¥ %.2f",d));
    }
    @ViewInject(R.id.txt_count)
    TextView txt_count;
    @ViewInject(R.id.txt_price_count)
    TextView txt_price_count;
}
