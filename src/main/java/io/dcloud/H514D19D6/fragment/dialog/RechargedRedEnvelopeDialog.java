/*
 * Shows a red-envelope dialog with a multiplier, two bill amounts and a comment, all passed in
 * through addDialogParameter before the view is created. onCreateView injects the views, then
 * disposeOfDatas formats the numbers and drops a trailing .0 from the double values. The bill
 * button logs an event and opens SugPriceActivity, and the close button logs a different event.
 * Both then dismiss.
 */
package io.dcloud.H514D19D6.fragment.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.SugPriceActivity;
import io.dcloud.H514D19D6.view.BaseDialogFragment;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.dialog_new_user4)
public class RechargedRedEnvelopeDialog extends BaseDialogFragment {

    @ViewInject(R.id.tv_money)
    TextView tv_money_bill;
    @ViewInject(R.id.tv_money_bill_1)
    TextView tv_money_bill1;
    @ViewInject(R.id.tv_money_bill2)
    TextView tv_money_bill2;
    @ViewInject(R.id.tv_bill)
    TextView tv_bill;
    @ViewInject(R.id.tv_money_bill3)
    TextView tv_money_bill3;
    @ViewInject(R.id.bt_bill_double)
    TextView bt_bill_double;


    public RechargedRedEnvelopeDialog() {
        setStyle(1, R.style.DiaScaleAnimationTheme);
    }

    public static RechargedRedEnvelopeDialog build() {
        return new RechargedRedEnvelopeDialog();
    }

    double bei;
    int Amount, PubPrice;
    double Amount1, PubPrice1;
    String Comment;

    /**
     * Only stores the values. They become text in onCreateView, so this call must come before the
     * dialog is shown.
     */
    public RechargedRedEnvelopeDialog addDialogParameter(double bei, int Amount, int PubPrice, double Amount1, double PubPrice1, String Comment) {
        this.bei = bei;
        this.Amount = Amount;
        this.PubPrice = PubPrice;
        this.Amount1 = Amount1;
        this.PubPrice1 = PubPrice1;
        this.Comment = Comment;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = x.view().inject(this, inflater, container);
        disposeOfDatas();
        return view;
    }

    // 整数值不显示小数部分
    private void disposeOfDatas() {

        // Double's string form keeps at least one digit after the dot. So 2.0 becomes "2.0",
        // splits into ["2","0"] and shows as "2倍", while 1.5 keeps its fraction and shows "1.5倍".
        String s1 = bei + "";
        final String[] split = s1.split("\\.");
        if (split.length > 0) {
            if (split[1].equals("0")) {
                int i = (int) bei;
                bt_bill_double.setText(i + "倍");
            } else {
                bt_bill_double.setText(bei + "倍");
            }
        } else {
            bt_bill_double.setText(bei + "倍");
        }

        // Amount and PubPrice are ints, so they print without any fraction.
        tv_money_bill.setText(Amount + "");

        tv_money_bill1.setText("满" + PubPrice + "可用");
        // Same trimming as for bei: an Amount1 of 10.0 shows "10", and 9.9 shows "9.9".
        String s = Amount1 + "";
        final String[] split1 = s.split("\\.");
        if (split1.length > 0) {
            if (split1[1].equals("0")) {
                // The cast loses nothing here because the fractional part was just checked to be
                // zero.
                int i = (int) Amount1;
                tv_money_bill2.setText(i + "");
            } else {
                tv_money_bill2.setText(s + "");
            }
        } else {
            tv_money_bill2.setText(s + "");
        }
        // PubPrice1 follows the same rule, so 100.0 shows "100".
        String s2 = PubPrice1 + "";
        final String[] split2 = s2.split("\\.");
        if (split2.length > 0) {
            if (split2[1].equals("0")) {
                int i = (int) PubPrice1;
                tv_money_bill3.setText(i + "");
            } else {
                tv_money_bill3.setText(s2 + "");
            }
        } else {
            tv_money_bill3.setText(s2 + "");
        }
        tv_bill.setText(Comment);
    }

    /**
     * xUtils binds this method as the click handler for both ids, and the view id picks the
     * branch.
     */
    @Event({R.id.bt_bill, R.id.iv_close})
    private void mclick(View view) {
        switch (view.getId()) {
            case R.id.bt_bill:
                MobclickAgent.onEvent(MyApplication.getInstance(), "New_User_CLICK_9");
                // Opens SugPriceActivity from the hosting activity before the dialog dismisses
                // itself.
                startActivity(new Intent(getActivity(), SugPriceActivity.class));
                dismissAllowingStateLoss();
                break;
            case R.id.iv_close:
                MobclickAgent.onEvent(MyApplication.getInstance(), "New_User_CLICK_10");
                dismissAllowingStateLoss();
                break;
        }
    }
}
