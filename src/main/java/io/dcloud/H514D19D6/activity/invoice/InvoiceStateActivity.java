/*
 * A fixed-title screen whose back button and add button both open InvoiceActivity with
 * FLAG_ACTIVITY_CLEAR_TOP.
 */
package io.dcloud.H514D19D6.activity.invoice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.NewBaseActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_invoice_state)
public class InvoiceStateActivity extends NewBaseActivity {
    @ViewInject(R.id.tv_title)
    TextView tv_title;

    @Override
    protected void oncreatview(Bundle savedInstanceState) {
        tv_title.setText("发票开具");

    }


    @Event(value = {R.id.ll_left,
            R.id.addtext})
    private void monclick(View view) {
        if (view.getId() == R.id.ll_left) {
            // With CLEAR_TOP, if InvoiceActivity is already in the task, everything above it,
            // including this screen, is finished. The user returns to it instead of stacking a new
            // copy.
            startActivity(new Intent(this,InvoiceActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        } else if (view.getId() == R.id.addtext) {
            startActivity(new Intent(this,InvoiceActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        }
    }
}
