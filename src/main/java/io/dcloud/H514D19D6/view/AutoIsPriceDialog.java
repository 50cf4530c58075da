/*
 * Shows a dialog where a reduction percentage is typed on a custom number keyboard, previews the
 * resulting value, and returns the accepted entry to a listener. create packs type, gameId, bil
 * and privalue into arguments; onCreateView injects the views, and initview reads those arguments,
 * fills the field and wires up the keyboard. Every text change recomputes the preview through
 * setTextlength. Confirming accepts only 10 to 100, then calls mChooseListener and dismisses, so
 * setmChooseListener must have been called before a confirm because the listener is used without a
 * null check.
 */
package io.dcloud.H514D19D6.view;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.xnumberkeyboard.android.OnNumberKeyboardListener;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.utils.ToastUtils;

import java.lang.reflect.Method;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.auto_isprice_dialog)
public class AutoIsPriceDialog extends DialogFragment implements View.OnClickListener{

    /**
     * Root view from the xUtils injection, kept for findViewById in initview.
     */
    private View view;
    @ViewInject(R.id.item)
    RelativeLayout item;
    @ViewInject(R.id.edit1_1)
    EditText edit1_1;
    @ViewInject(R.id.tv1)
    TextView tv1;
    @ViewInject(R.id.view_keyboard)
    MyNumberKeyboardView keyboardView;
    @ViewInject(R.id.tv2)
    TextView tv2;
    private int type = 0;//0 表示自定义降价比例，1表示优选价格百分比
    /**
     * Base value that the percentage is applied to in setTextlength.
     */
    private int bil = 0;
    /**
     * Starting percentage; 0 leaves the field empty.
     */
    private int privalue = 0;


    public AutoIsPriceDialog() {
        // The style is set in the constructor so it is in place before the dialog is created.
        super();
        //设置样式
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    /**
     * The only call in this class passes 0 for ischeck and the raw field text for str.
     */
    public interface ChooseClickListener {
        void click(AutoIsPriceDialog dialog, int ischeck, String str);
    }

    int gameId;

    /**
     * Arguments go in a Bundle so they are restored when the fragment is recreated; initview reads
     * them back with the same keys.
     */
    public static AutoIsPriceDialog create(int type, int gameId, int bil, int privalue) {
        AutoIsPriceDialog fragment = new AutoIsPriceDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("gameId", gameId);
        bundle.putInt("bil", bil);
        bundle.putInt("privalue", privalue);
        fragment.setArguments(bundle);
        return fragment;

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //绑定布局
        view = x.view().inject(this, inflater, container);
        initview();
        return view;
    }

    private void initview() {

        bil = getArguments().getInt("bil", 0);
        type = getArguments().getInt("type", 0);
        privalue = getArguments().getInt("privalue", 0);
        // 107 is only the fallback when the key is absent; create always supplies it.
        gameId = getArguments().getInt("gameId", 107);
        edit1_1 = view.findViewById(R.id.edit1_1);
        tv1.setVisibility(View.GONE);

        // The field is filled before the watcher is added, so setTextlength is called here
        // explicitly to show the first preview.
        if (privalue != 0)
            edit1_1.setText(privalue + "");
        setTextlength(privalue);


        edit1_1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }


            @Override
            public void afterTextChanged(Editable s) {
                // An emptied field previews 0%, so the full bil is shown.
                if (edit1_1.getText().toString().isEmpty()) {
                    setTextlength(0);
                } else {
                    int per = Integer.parseInt(edit1_1.getText().toString().trim());
                    setTextlength(per);
                }
            }
        });
        item.setOnClickListener(this);
        keyboardView.setIsshowAS(false);
        keyboardView.setOkStr("确定");
        keyboardView.setOnNumberKeyboardListener(new OnNumberKeyboardListener() {
            @Override
            public void onNumberKey(int keyCode, String number) {
                // -12 deletes the last character, -100 confirms, and any other key appends its
                // number text; setSelection keeps the cursor at the end after each rewrite.
                if (keyCode == -12) {
                    String num = edit1_1.getText().toString();
                    if (num.length() > 0) {
                        edit1_1.setText(num.substring(0, num.length() - 1));
                        edit1_1.setSelection(edit1_1.getText().toString().length());
                    }
                } else if (keyCode == -100) {
                    if (edit1_1.getText().toString().trim().length() == 0) {
                        ToastUtils.showLong("降价比例不能为空");
                        return;
                    }
                    int per = Integer.parseInt(edit1_1.getText().toString().trim());

                    // Bounds are inclusive: 10 and 100 pass, while 9 or 101 only show a toast and
                    // leave the dialog open.
                    if (per > 100) {
                        ToastUtils.showLong("降价比例不能大于100");
                    } else if (per < 10) {
                        ToastUtils.showLong("降价比例不能小于10");
                    } else {
                        // Passes the field text rather than the parsed value, so an entry such as
                        // "010" reaches the listener unchanged.
                        mChooseListener.click(AutoIsPriceDialog.this, 0, edit1_1.getText().toString());
                        dismiss();
                    }
                } else {
                    String num = edit1_1.getText().toString();
                    edit1_1.setText(num + number);
                    edit1_1.setSelection(edit1_1.getText().toString().length());
                }
            }
        });

        // Suppresses the system keyboard so that the custom keyboard is the only input.
        disableShowInput(edit1_1);

    }


    public void setTextlength(int per) {
        try {

            // The cut is rounded up, so the shown remainder rounds down. Example: bil 99 at 15%
            // gives ceil(14.85) = 15 and value 84; bil 200 at 15% gives 30 and value 170.
            int totalprice = (int) Math.ceil(per / 100.0 * bil);
            String value = "" + (bil - totalprice);
            tv1.setVisibility(View.VISIBLE);
            if (gameId == 394) {
                String text = "提示：降价后场均价格为" + value + "元/1000w";
                SpannableString spanStr = new SpannableString(text);
                // Index 11 is the length of the fixed prefix, so the span covers exactly the value
                // digits.
                spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#E65050")), 11, 11+value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv1.setText(spanStr);
                if (per > 50) {
                    tv2.setVisibility(View.VISIBLE);
                    tv2.setText("您的当前降价比例过高，可能会接到价格较低的订单");
                } else
                    tv2.setVisibility(View.GONE);
            } else if (type == 0) {
                String text = "提示：降价后场均价格为" + value + "元";
                SpannableString spanStr = new SpannableString(text);
                // The span runs from the value's first digit to the end, covering the value and
                // its one-character unit.
                spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#E65050")), text.length() - value.length() - 1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv1.setText(spanStr);
                if (per > 50) {
                    tv2.setVisibility(View.VISIBLE);
                    tv2.setText("您的当前降价比例过高，可能会接到价格较低的订单");
                } else
                    tv2.setVisibility(View.GONE);
            } else {

                String text = "提示：降价后优选价格比为" + value + "%";
                SpannableString spanStr = new SpannableString(text);
                spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#E65050")), text.length() - value.length() - 1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv1.setText(spanStr);

                // Here the warning depends on the remaining value rather than on the cut; for
                // example bil 15 at 50% leaves 15 - 8 = 7, which warns.
                if (bil - totalprice < 10) {
                    tv2.setVisibility(View.VISIBLE);
                    tv2.setText("您的当前降价比例过高，可能会接到价格较低的订单");
                } else
                    tv2.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Failures are only printed, so the preview may keep its earlier text.
            e.printStackTrace();
        }

    }


    @Override
    public void onClick(View view) {
        // Tapping the item root closes the dialog without calling the listener.
        AutoIsPriceDialog.this.dismiss();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        // Runs after the dialog exists, so its window can be set to full width, offset downward by
        // the screen height and dimmed behind at 0.6.
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.x = 0;
        layoutParams.y = getResources().getDisplayMetrics().heightPixels;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.dimAmount = 0.6f;
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(layoutParams);
        getDialog().setCanceledOnTouchOutside(true);
    }

    public void disableShowInput(EditText editText) {
        try {
            Class<EditText> cls = EditText.class;
            // Looked up by reflection; any failure is swallowed, which leaves the default
            // soft-keyboard behaviour in place.
            Method setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
            setShowSoftInputOnFocus.setAccessible(true);
            setShowSoftInputOnFocus.invoke(editText, false);
        } catch (Exception e) {
        }
    }

    private AutoIsPriceDialog.ChooseClickListener mChooseListener;

    /**
     * Returns this so the call can be chained after create.
     */
    public AutoIsPriceDialog setmChooseListener(AutoIsPriceDialog.ChooseClickListener mChooseListener) {
        this.mChooseListener = mChooseListener;
        return this;
    }
}
