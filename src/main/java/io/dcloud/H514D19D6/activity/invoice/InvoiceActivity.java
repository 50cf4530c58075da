/*
 * Invoice home screen that routes each tap to the title list, the email settings screen, or the
 * invoice list for one of five invoice types. The screen keeps no state: every choice starts a new
 * activity and passes at most an InvoiceType extra.
 */
package io.dcloud.H514D19D6.activity.invoice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.NewBaseActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_invoice)
public class InvoiceActivity extends NewBaseActivity {

    @ViewInject(R.id.tv_title)
    TextView tv_title;


    @Override
    protected void oncreatview(Bundle savedInstanceState) {
        tv_title.setText("我的发票");
    }

    /**
     * xUtils binds one handler to the back button, the two setting rows and the five type rows.
     */
    @Event(value = {R.id.ll_left,R.id.invoice_title_layout,R.id.ll1,R.id.ll2,R.id.ll3,R.id.ll4,R.id.ll5,R.id.invoice_title_layout1})
    private void monclick(View view) {
        if (view.getId()==R.id.ll_left){
            this.finish();
        }else if (view.getId()==R.id.invoice_title_layout){
            startActivity(new Intent(this, InvoiceTitleActivity.class));
        }else if (view.getId()==R.id.ll1
                ||view.getId()==R.id.ll2
                ||view.getId()==R.id.ll3
                ||view.getId()==R.id.ll4
                ||view.getId()==R.id.ll5
               ){
            // Maps rows ll1 to ll5 to InvoiceType 1 to 5; for example ll3 passes 3. The outer
            // condition limits the ids to these five, so the final fallback of 5 is reached only
            // by ll5.
            startActivity(new Intent(this, InvoiceListActivity.class).putExtra("InvoiceType", view.getId() == R.id.ll1 ? 1 : view.getId() == R.id.ll2 ? 2 : view.getId() == R.id.ll3 ? 3 : view.getId() == R.id.ll4 ? 4 : 5));
        }else if (view.getId()==R.id.invoice_title_layout1){
            startActivity(new Intent(this, SetInvoiceEmailActivity.class));
        }
    }
    @ViewInject(R.id.invoice_title_layout)
   LinearLayout invoice_title_layout;
}
