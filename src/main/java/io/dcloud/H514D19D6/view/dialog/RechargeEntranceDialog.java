/*
 * Shows a recharge amount, a caption and a list of recharge methods in a full-width dialog, and
 * reports the chosen method to the caller as a number. create packs the price, caption and list
 * into the arguments, and onCreateView reads them back. One State object starts at position 0 and
 * is handed to the list adapter. The confirm handler later reads its position to pick the entry
 * whose title prefix decides the number 0 to 3 sent through ChooseClickListener. Tapping a list
 * entry only changes the fee hint, and every handled click dismisses the dialog. Build it with
 * create, then attach a listener with setmChooseListener.
 */
package io.dcloud.H514D19D6.view.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.entity.RechareTypeModel;
import io.dcloud.H514D19D6.adapter.RechargeMoneyAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.view.BaseDialogFragment;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * 充值方式选择
 */
public class RechargeEntranceDialog extends BaseDialogFragment implements View.OnClickListener {
    private TextView mone_num_text, text_ok;
    /**
     * Amount shown at the top. It is read from the "mPrice" argument, or 0.00 when that key is
     * absent.
     */
    private double mPrice = 0;
    private ChooseClickListener mChooseListener;
    private RelativeLayout item;
    private RecyclerView recyclerView;

    private RechargeMoneyAdapter rechargeMoneyAdapter;
    private ArrayList<RechareTypeModel> datalist;
    private TextView monesx_title;
    /**
     * Selection state shared with the adapter. onClick reads its position as the index of the
     * chosen entry in datalist.
     */
    private State optState;

    /**
     * Stores the price, the caption text (passed as timer) and the method list under the keys that
     * onCreateView reads. Because they live in the arguments, a dialog the system rebuilds gets
     * them back.
     */
    public static RechargeEntranceDialog create(Double price, ArrayList<RechareTypeModel> lis, String timer) {
        RechargeEntranceDialog f = new RechargeEntranceDialog();
        Bundle args = new Bundle();
        args.putDouble("mPrice", price);
        args.putString("hint", timer);
        args.putSerializable("datalist", lis);
        f.setArguments(args);
        return f;
    }


    public RechargeEntranceDialog() {
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    /**
     * Returns this so it can be chained after create. The listener lives only in this field and
     * not in the arguments, so a rebuilt dialog has none and confirm reports nothing.
     */
    public RechargeEntranceDialog setmChooseListener(ChooseClickListener listener) {
        this.mChooseListener = listener;
        return this;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.recharge_entrance_dialog, container, false);
        // Starting at position 0 matches the hint set below from the first entry, so the first
        // method counts as selected before any tap.
        optState = new State();
        optState.setPos(0);
        // getArguments() is null unless the dialog was built through create, so these reads depend
        // on that factory.
        mPrice = getArguments().getDouble("mPrice", 0.00);
        datalist = (ArrayList<RechareTypeModel>) getArguments().getSerializable("datalist");
        mone_num_text = v.findViewById(R.id.mone_num_text);

        text_ok = v.findViewById(R.id.text_ok);
        monesx_title = v.findViewById(R.id.monesx_title);
        item = (RelativeLayout) v.findViewById(R.id.item);
        item.setOnClickListener(this);
        v.findViewById(R.id.ll_close).setOnClickListener(this);
        text_ok.setOnClickListener(this);

        recyclerView = (RecyclerView) v.findViewById(R.id.recyclerView);
        rechargeMoneyAdapter = new RechargeMoneyAdapter(getContext());
        rechargeMoneyAdapter.setLists(datalist, optState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(rechargeMoneyAdapter);
        TextView tvhint = (TextView) v.findViewById(R.id.tv_hint);
        // A tapped entry only rewrites the fee hint here. The position used on confirm comes from
        // optState, not from this callback.
        rechargeMoneyAdapter.setItemClick(new MyClickListener<RechareTypeModel>() {
            @Override
            public void onClick(RechareTypeModel dataes, int position) {
                tvhint.setText(getHintts(dataes));
            }
        });


        double Mone = mPrice;
        // getDoubleString drops the decimals of whole amounts. For example, 50.0 is shown as "￥50"
        // and 50.5 as "￥50.50".
        mone_num_text.setText("￥" + getDoubleString(Mone));
        monesx_title.setText(getArguments().getString("hint"));
        // The hint is filled only when the list has entries. Otherwise tv_hint keeps its layout
        // text.
        if (datalist != null && datalist.size() > 0) {
            tvhint.setText(getHintts(datalist.get(0)));
        }

        return v;

    }

    /**
     * Builds the fee note and names as the collector the title minus its last two characters. A
     * five-character title keeps its first three. A null entry, an empty title or a title of two
     * characters or fewer gets the generic note instead.
     */
    public String getHintts(RechareTypeModel rr) {
        if (rr == null) {
            return "收取1%服务费，最低1元，该费用由充值平台收取";
        }
        String titles = rr.getTitle();
        if (TextUtils.isEmpty(titles)) {
            return "收取1%服务费，最低1元，该费用由充值平台收取";
        }
        if (titles.length() <= 2) {
            return "收取1%服务费，最低1元，该费用由充值平台收取";
        }
        return "收取1%服务费，最低1元，该费用由" + titles.substring(0, titles.length() - 2) + "收取";

    }

    /**
     * Compares the value times 1000, truncated, with the truncated value times 1000. They are
     * equal when the first three decimals are zero. For 3.0, both sides are 3000 and the result is
     * "3". For 3.5 it is 3500 against 3000, so the result is "3.50". 3.0004 gives 3000 on both
     * sides and becomes "3". The DecimalFormat pattern always prints two decimals and at least one
     * integer digit.
     */
    public static String getDoubleString(double num) {
        if ((int) (num * 1000) == (int) num * 1000) {
            return String.valueOf((int) num);
        } else {
            DecimalFormat sf = new DecimalFormat("######0.00");
            return sf.format(num);
        }
    }

    /**
     * The optional sign is followed by zero or more digits. So "", "+" and "-" match, while "1.5"
     * and " 1" do not.
     */
    public static boolean isInteger(String str) {
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");
        return pattern.matcher(str).matches();
    }

    /**
     * 判断是不是一个数字
     */
    public final static boolean isNumeric(String str) {
        // Null or whitespace-only input is rejected first. The regex then admits only ASCII
        // digits, so "-1", "1.5" and " 12" (untrimmed) give false.
        if (str == null || "".equals(str.trim())) {
            return false;
        }
        return str.matches("^[0-9]*$");
    }

    /**
     * Multiplies through the decimal string forms so binary rounding does not leak in. For
     * example, 0.1 × 3 gives 0.3 here, where plain double multiplication gives
     * 0.30000000000000004. The product is then rounded to 2 places.
     */
    public static double mul(double d1, double d2) {
        BigDecimal bd1 = new BigDecimal(Double.toString(d1));
        BigDecimal bd2 = new BigDecimal(Double.toString(d2));
        return double6Point(bd1.multiply(bd2).doubleValue(), 2);
    }

    /**
     * Rounds d to k decimal places, with halves going up, through its String.valueOf form. For
     * example, 2.345 with k = 2 becomes 2.35.
     */
    public static double double6Point(double d, int k) {
        BigDecimal bg = new BigDecimal(String.valueOf(d));
        return bg.setScale(k, RoundingMode.HALF_UP).doubleValue();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // set gravity parameters
        WindowManager.LayoutParams p = getDialog().getWindow().getAttributes();
        p.x = 0;
        // The dialog spans the full width and wraps its content height. Its vertical offset is the
        // whole display height in pixels.
        p.y = getResources().getDisplayMetrics().heightPixels;
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // set transparent parameters
        p.dimAmount = 0.6f;
        // FLAG_DIM_BEHIND is needed for dimAmount to darken the screen behind the dialog.
        p.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // Passes the edited attribute object to the dialog so the window picks up the new size,
        // offset and dim. This runs after onCreateView, when getDialog() already exists.
        getDialog().onWindowAttributesChanged(p);
        getDialog().setCanceledOnTouchOutside(true);
    }

    /**
     * Only text_ok reports a choice. The title prefix picks 0, 1, 2 or 3, and any other prefix
     * shows a toast and reports nothing. Taps on item and ll_close fall through the switch, and
     * every path ends in dismiss.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_ok:
                if (datalist != null && datalist.size() > 0) {
                    // optState.getPos() must be a valid index into datalist.
                    RechareTypeModel rr = datalist.get(optState.getPos());
                    if (rr.getTitle().startsWith("微信")) {
                        which(0);
                    } else if (rr.getTitle().startsWith("支付宝")) {
                        which(1);
                    } else if (rr.getTitle().startsWith("银行卡")) {
                        which(2);
                    } else if (rr.getTitle().startsWith("其它")) {
                        which(3);
                    } else {
                        //异常
                        ToastUtils.showLong("充值异常!");
                    }
                } else {
                    //异常
                    ToastUtils.showLong("数据异常无法充值!");
                }

                break;
        }
        dismiss();
    }

    /**
     * Sends the number only when a listener was attached, so a missing listener just means the
     * dialog closes.
     */
    private void which(int whiches) {
        if (mChooseListener != null) {
            mChooseListener.click(whiches);
        }
    }

    /**
     * Receives the method number chosen in onClick, from 0 to 3 by title prefix.
     */
    public interface ChooseClickListener {
        void click(int id);
    }

}
