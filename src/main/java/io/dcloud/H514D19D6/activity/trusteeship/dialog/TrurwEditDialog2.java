/*
 * Shows a bottom-anchored dialog for one or two numeric values typed on a custom number keyboard,
 * with a per-field length limit and, optionally, a decimal point. create stores hints, titles, the
 * inpt mode, the two length limits and the showPoint flag as fragment arguments. onCreateView
 * restores them before initview applies length filters and wires the keyboard and focus listeners.
 * etCheckType is shared between the focus listeners, the key handler, comit and calcMoney: it
 * picks the field that keys edit and whether OK advances or submits. comit parses the values as
 * doubles and rejects a lone ".". In "wzrygb" mode only the first field is shown and checked.
 */
package io.dcloud.H514D19D6.activity.trusteeship.dialog;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.xnumberkeyboard.android.OnNumberKeyboardListener;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.view.MyNumberKeyboardView;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.tru_gamerw_edit_dialog)
public class TrurwEditDialog2 extends DialogFragment implements View.OnClickListener {
    @ViewInject(R.id.view_keyboard)
    MyNumberKeyboardView keyboardView;
    @ViewInject(R.id.title_text)
    TextView title_text;
    @ViewInject(R.id.title_text2)
    TextView title_text2;
    @ViewInject(R.id.item)
    RelativeLayout item;
    @ViewInject(R.id.edit1_1)
    EditText edit1_1;
    @ViewInject(R.id.edit1_2)
    EditText edit1_2;
    private View view;
    private String hin1 = "";
    String hin2 = "";
    private String title1 = "";
    private String title2 = "";
    private String inpt = "";
    private ChooseClickListener mChooseListener;
    /**
     * 0 means keys go to edit1_1, 1 means edit1_2. It is updated only when a field gains focus.
     */
    private int etCheckType = 0;
    /**
     * Maximum character counts for the two fields, enforced through InputFilter.LengthFilter.
     */
    private int maxl1 = 0;
    private int maxl2 = 0;
    /**
     * Whether the keyboard offers a decimal point. When it is on, each field accepts at most one
     * point.
     */
    private boolean showPoint = false;

    /**
     * Fragments are rebuilt through this constructor, which is why all inputs travel in the
     * arguments Bundle rather than as constructor parameters.
     */
    public TrurwEditDialog2() {
        this.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    /**
     * This form does not store showPoint, so onCreateView falls back to false and the field is
     * integer-only.
     */
    public static TrurwEditDialog2 create(String hin1, String hin2, String title1, String title2, String inpt, int maxl1, int maxl2) {
        TrurwEditDialog2 dialog = new TrurwEditDialog2();
        Bundle b = new Bundle();
        b.putString("hin1", hin1);
        b.putString("hin2", hin2);
        b.putString("title1", title1);
        b.putString("title2", title2);
        b.putString("inpt", inpt);
        b.putInt("maxl1", maxl1);
        b.putInt("maxl2", maxl2);
        dialog.setArguments(b);
        return dialog;
    }

    /**
     * Same as the form above, but it also stores showPoint to enable decimal input.
     */
    public static TrurwEditDialog2 create(String hin1, String hin2, String title1, String title2, String inpt, int maxl1, int maxl2, boolean showPoint) {
        TrurwEditDialog2 dialog = new TrurwEditDialog2();
        Bundle b = new Bundle();
        b.putString("hin1", hin1);
        b.putString("hin2", hin2);
        b.putString("title1", title1);
        b.putString("title2", title2);
        b.putString("inpt", inpt);
        b.putInt("maxl1", maxl1);
        b.putInt("maxl2", maxl2);
        b.putBoolean("showPoint", showPoint);
        dialog.setArguments(b);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        hin1 = getArguments().getString("hin1");
        hin2 = getArguments().getString("hin2");
        title1 = getArguments().getString("title1");
        title2 = getArguments().getString("title2");
        inpt = getArguments().getString("inpt");
        // getInt yields 0 for a missing key. A limit of 0 makes the LengthFilter reject every
        // character in that field.
        maxl1 = getArguments().getInt("maxl1");
        maxl2 = getArguments().getInt("maxl2");
        showPoint = getArguments().getBoolean("showPoint", false);
        // Injection has to happen before initview, because initview uses the injected views.
        view = x.view().inject(this, inflater, container);
        initview();
        return view;
    }


    private void initview() {
        item.setOnClickListener(this);

        edit1_1 = (EditText) view.findViewById(R.id.edit1_1);
        edit1_2 = (EditText) view.findViewById(R.id.edit1_2);

        // Filters also apply to setText, so once a field reaches its limit, further digits
        // appended by calcMoney are dropped.
        edit1_1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxl1)});
        edit1_2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxl2)});
        // In "wzrygb" mode the second field and its title are hidden, so only one value is
        // entered.
        if (inpt.equals("wzrygb")) {
            edit1_2.setVisibility(View.GONE);
            title_text2.setVisibility(View.GONE);
        }
        edit1_1.setHint(hin1);
        edit1_2.setHint(hin2);
        title_text.setText(title1);
        title_text2.setText(title2);
        // The point key visibility comes from the argument. The OK key starts as 下一步 (next)
        // because the first field is active.
        keyboardView.setShowPoint(showPoint);
        keyboardView.setIsshowAS(false);
        keyboardView.setOkStr("下一步");
        keyboardView.setOnNumberKeyboardListener(new OnNumberKeyboardListener() {
            @Override
            public void onNumberKey(int code, String value) {
                // Delete removes the last character of the active field and moves the cursor to
                // its end. An empty field is left unchanged.
                if (code == -12) {//删除键
                    if (etCheckType == 0) {
                        String inputStr = edit1_1.getText().toString();
                        if (inputStr.length() > 0) {
                            edit1_1.setText(inputStr.substring(0, inputStr.length() - 1));
                            edit1_1.setSelection(edit1_1.getText().toString().length());

                        }

                    } else {

                        String inputStr2 = edit1_2.getText().toString();

                        if (inputStr2.length() > 0) {
                            edit1_2.setText(inputStr2.substring(0, inputStr2.length() - 1));
                            edit1_2.setSelection(edit1_2.getText().toString().length());
                        }

                    }
                } else if (code == -100) {//确定键
                    comit();

                } else {
                    // A point is ignored when the active field already has one, so "12.5" cannot
                    // become "12.5.". A leading point is still accepted, which is why comit
                    // rejects a bare ".".
                    if (showPoint && value.equals(".")) {
                        String inputStr2 = edit1_2.getText().toString();
                        if ((etCheckType == 0 ? edit1_1.getText().toString() : inputStr2).contains("."))
                            return;
                    }
                    calcMoney(value);
                }

            }
        });
        // The first field's focus routes keys to it and labels OK as next. The second field labels
        // OK 确定 (confirm), so its press submits.
        edit1_1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus == true) {
                    etCheckType = 0;
                    keyboardView.setOkStr("下一步");
                }
            }
        });
        edit1_2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus == true) {
                    etCheckType = 1;
                    keyboardView.setOkStr("确定");
                }
            }
        });
        // Neither field opens the system soft keyboard on focus, so only the custom keyboard is
        // used.
        disableShowInput(edit1_1);
        disableShowInput(edit1_2);


    }

    /**
     * Invokes EditText.setShowSoftInputOnFocus(false) through reflection. Any exception from the
     * lookup or the call is swallowed, leaving the field's default behaviour.
     */
    public void disableShowInput(EditText editText) {
        Class<EditText> cls = EditText.class;

        java.lang.reflect.Method setShowSoftInputOnFocus;
        try {
            setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
            setShowSoftInputOnFocus.setAccessible(true);
            setShowSoftInputOnFocus.invoke(editText, false);
        } catch (Exception e) {
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        //设置dialog显示位置
        params.x = 0;
        params.y = getResources().getDisplayMetrics().heightPixels;
        //设置dialog显示的宽高
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Dims what is behind the dialog to 60%, and a touch outside cancels it.
        params.dimAmount = 0.6f;
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(params);
        getDialog().setCanceledOnTouchOutside(true);

    }

    /**
     * Calls show with tag "s" only if the dialog is not already visible.
     */
    public void myshow(FragmentManager activity) {
        if (!isVisible()) {
            show(activity, "s");
        }

    }

    /**
     * OK in the first field (two-field mode) just moves focus on. After that, comit stops with a
     * toast on an empty first value, or a bare "." in the first field. In two-field mode it then
     * stops on the same two checks for the second field, and on a second value not greater than
     * the first. Under the title 当前战力 it also stops on a gap below 100. For example, 10.5 then
     * 10.25 fails as not greater, and 1000 then 1099.5 fails the gap of 99.5.
     */
    private void comit() {
        if (etCheckType == 0 && !"wzrygb".equals(inpt)) {
            edit1_2.requestFocus();
            return;
        } else if (edit1_1.getText().toString().trim().length() == 0) {
            ToastUtils.showLong(title_text.getText() + "不能为空");
            return;
        } else if (edit1_1.getText().toString().trim().equals(".")) {
            ToastUtils.showLong("输入错误，请重新输入");
            return;
        } else if ("wzrygb".equals(inpt)) {

        } else if (edit1_2.getText().toString().trim().length() == 0) {
            ToastUtils.showLong(title_text2.getText() + "不能为空");
            return;
        } else if (edit1_2.getText().toString().trim().equals(".")) {
            ToastUtils.showLong("输入错误，请重新输入");
            return;
        } else if (Double.parseDouble(edit1_2.getText().toString()) <= Double.parseDouble(edit1_1.getText().toString())) {
            ToastUtils.showLong(title_text2.getText() + "必须大于" + title_text.getText());
            return;
        } else {
            if (title_text.getText().toString().equals("当前战力"))
                if ((Double.parseDouble(edit1_2.getText().toString()) - Double.parseDouble(edit1_1.getText().toString())) < 100) {
                    ToastUtils.showShort("荣耀战力发布分数差最少100分");
                    return;
                }
        }
        // Index is always 0, and the texts are passed untrimmed. setmChooseListener must have been
        // called before OK is pressed.
        mChooseListener.click(this, 0, edit1_1.getText().toString(), edit1_2.getText().toString(), inpt);


    }


    /**
     * Appends the key to the field chosen by etCheckType and places the cursor at its end.
     * LengthFilter may drop the result.
     */
    private void calcMoney(String value) {
        if (etCheckType == 0) {
            edit1_1.setText(edit1_1.getText().toString() + value);
            edit1_1.setSelection(edit1_1.getText().toString().length());
        } else {
            edit1_2.setText(edit1_2.getText().toString() + value);
            edit1_2.setSelection(edit1_2.getText().toString().length());
        }
    }


    /**
     * Only the item view registers this listener, so tapping it dismisses the dialog.
     */
    @Override
    public void onClick(View v) {
        dismiss();
    }

    /**
     * Returns this so it can be chained after create.
     */
    public TrurwEditDialog2 setmChooseListener(ChooseClickListener mChooseListener) {
        this.mChooseListener = mChooseListener;
        return this;
    }

    /**
     * The last parameter, named title1, receives the inpt mode string, not a title.
     */
    public interface ChooseClickListener {
        void click(TrurwEditDialog2 dialog, int index, String edu1, String edu2, String title1);
    }


}
