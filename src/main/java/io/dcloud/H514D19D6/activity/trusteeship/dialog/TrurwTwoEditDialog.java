/*
 * Shows a bottom-anchored dialog with two text fields that are filled by a custom on-screen number
 * keyboard rather than the system input method. create() packs the hints, titles, per-field length
 * limits, an inpt string and the decimal-point switch into the fragment arguments. onCreateView
 * reads them back, and initview wires the views and the keyboard. etCheckType records which field
 * last took focus, and every keyboard press edits that field. The confirm key calls comit, which
 * hands both texts and inpt to the listener from setmChooseListener, so that listener must be set
 * before confirm is pressed.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.ObjectUtils;
import com.xnumberkeyboard.android.OnNumberKeyboardListener;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.view.MyNumberKeyboardView;

import java.lang.reflect.Method;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.tru_two_edit_dialog)
public class TrurwTwoEditDialog extends DialogFragment implements View.OnClickListener {
    private View view;

    @ViewInject(R.id.title_text)
    TextView title_text;

    @ViewInject(R.id.title_text2)
    TextView title_text2;

    @ViewInject(R.id.edit1_1)
    EditText edit1_1;

    @ViewInject(R.id.edit1_2)
    EditText edit1_2;

    @ViewInject(R.id.item)
    RelativeLayout item;

    private String hin1 = "";

    String hin2 = "";

    @ViewInject(R.id.view_keyboard)
    MyNumberKeyboardView keyboardView;

    private String title1 = "";

    private String title2 = "";

    private String inpt = "";

    /**
     * Starts at 0, so keyboard presses go to the first field until the second one takes focus.
     */
    private int etCheckType = 0; //选择的输入框（0-第1个，1-第2个）

    /**
     * Character limits applied through LengthFilter in initview; a value of 0 lets the field hold
     * nothing.
     */
    private int maxl1 = 0;

    private int maxl2 = 0;

    private boolean showPoint = false;

    /**
     * Fragments need a public no-argument constructor for recreation, so configuration travels in
     * the arguments Bundle rather than through constructor parameters.
     */
    public TrurwTwoEditDialog() {
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    /**
     * Leaves showPoint out of the Bundle, so onCreateView falls back to false and the
     * decimal-point key stays hidden.
     */
    public static TrurwTwoEditDialog create(String hin1, String hin2,String title1, String title2,String inpt,int maxl1,int maxl2) {
        TrurwTwoEditDialog fragment = new TrurwTwoEditDialog();
        Bundle args = new Bundle();
        args.putString("hin1", hin1);
        args.putString("hin2", hin2);
        args.putString("title1", title1);
        args.putString("title2", title2);
        args.putString("inpt", inpt);
        args.putInt("maxl1", maxl1);
        args.putInt("maxl2", maxl2);
        fragment.setArguments(args);
        return fragment;
    }

    public static TrurwTwoEditDialog create(String hin1, String hin2,String title1, String title2,String inpt,int maxl1,int maxl2,boolean showPoint) {
        TrurwTwoEditDialog fragment = new TrurwTwoEditDialog();
        Bundle args = new Bundle();
        args.putString("hin1", hin1);
        args.putString("hin2", hin2);
        args.putString("title1", title1);
        args.putString("title2", title2);
        args.putString("inpt", inpt);
        args.putInt("maxl1", maxl1);
        args.putInt("maxl2", maxl2);
        args.putBoolean("showPoint", showPoint);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The arguments are only set by create(); an instance built with the bare constructor has
        // none to read here.
        hin1 = getArguments().getString("hin1");
        hin2 = getArguments().getString("hin2");
        title1 = getArguments().getString("title1");
        title2 = getArguments().getString("title2");
        inpt = getArguments().getString("inpt");
        maxl1 = getArguments().getInt("maxl1");
        maxl2 = getArguments().getInt("maxl2");
        showPoint = getArguments().getBoolean("showPoint",false);
        // xUtils inflates the @ContentView layout and fills the @ViewInject fields, which initview
        // needs before it touches any view.
        view = x.view().inject(this, inflater, container);
        initview();
        return view;
    }

    private void initview(){
        item.setOnClickListener(this);
        edit1_1 = view.findViewById(R.id.edit1_1);
        edit1_2 = view.findViewById(R.id.edit1_2);
        // Android applies these filters to setText as well, so text appended by the keyboard is
        // cut at the limit; with maxl1 = 3, "150" plus "7" stays "150".
        edit1_1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxl1)});
        edit1_2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxl2)});
        edit1_1.setHint(hin1);
        edit1_2.setHint(hin2);
        title_text.setText(title1);
        title_text2.setText(title2);
        keyboardView.setShowPoint(showPoint);
        keyboardView.setOkStr("确定");
        keyboardView.setIsshowAS(false);
        keyboardView.setOnNumberKeyboardListener(new OnNumberKeyboardListener() {
            @Override
            public void onNumberKey(int key, String keyStr) {
                // tes1 holds the text the keyboard last wrote into the first field. If the field
                // differs from it, as after the prefill at the end of initview where tes1 is still
                // "", backspace wipes the whole field rather than one character: "150" becomes "".
                if (key == -12) { //按下了退格键
                    if (etCheckType == 0) {
                        if (!ObjectUtils.equals(tes1,edit1_1.getText().toString())) {
                            edit1_1.getText().clear();
                            tes1 = "";
                            edit1_1.setText(tes1);
                            edit1_1.setSelection(tes1.length());
                        } else {
                            //退格键
                            String curText = edit1_1.getText().toString();
                            // An empty field ignores backspace.
                            if (curText.length() > 0) {
                                edit1_1.setText(curText.substring(0, curText.length() - 1));
                                edit1_1.setSelection(edit1_1.getText().toString().length());
                                // Resyncing tes1 lets the next backspace remove a single character
                                // instead of clearing the field.
                                tes1 = edit1_1.getText().toString();
                            }
                        }
                    } else {
                        //退格键
                        String curText = edit1_2.getText().toString();
                        if (curText.length() > 0) {
                            edit1_2.setText(curText.substring(0, curText.length() - 1));
                            edit1_2.setSelection(edit1_2.getText().toString().length());
                        }
                    }
                } else if (key == -100) { //确定键
                    comit();
                } else { //按下了数字键

                    // Allows one decimal point per field, checked against whichever field is
                    // selected; with "12.5" there, a second "." is dropped.
                    if (showPoint && keyStr.equals(".")) { //判断是否已经输入过小数点，如果是，则不允许输入
                        String tu = edit1_2.getText().toString();
                        String tdu = etCheckType == 0 ? edit1_1.getText().toString() : tu;
                        if (tdu.contains(".")) {
                            return;
                        }
                    }
                    calcMoney(keyStr);
                }
            }
        });
        edit1_1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    etCheckType = 0;
                }
            }
        });

        edit1_2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    etCheckType = 1;
                }
            }
        });
        // Keeps the system input method from opening, so the custom keyboard is the only way to
        // enter text.
        disableShowInput(edit1_1);
        disableShowInput(edit1_2);
        // With exactly this first-field hint, the field starts at "150". tes1 stays empty, so the
        // first digit typed replaces the value rather than extending it.
        if (hin1.equals("请输入铭文等级(1-150)")) {
            edit1_1.setText("150");
        }
    }

    /**
     * Calls setShowSoftInputOnFocus(false) through reflection. Any exception is swallowed, which
     * leaves the default input-method behaviour in place.
     */
    public void disableShowInput(EditText editText) {
        //避免点击出现输入法
        try {
            Method method = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
            method.setAccessible(true);
            method.invoke(editText, false);
        } catch (Exception e) {
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //设置Dialog对齐屏幕底部
        Window window = getDialog().getWindow();
        // A y offset equal to the screen height, with WRAP_CONTENT height, pushes the window to
        // the bottom edge. Full width and a 0.6 dim are applied to the backdrop.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = getResources().getDisplayMetrics().heightPixels;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        //设置Dialog背景透明度
        lp.dimAmount = 0.6f;
        lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(lp);
        //设置Dialog点击外部区域关闭
        getDialog().setCanceledOnTouchOutside(true);
    }

    /**
     * The isVisible check stops a second show() while the dialog is already on screen.
     */
    public void myshow(FragmentManager fragmentManager) {
        //调用show()方法显示dialog，其中一个参数是任意字符串
        if (!isVisible()) {
            show(fragmentManager, "s");
        }
    }

    /**
     * Always reports position 0, passes inpt back unchanged, and does not dismiss; closing is left
     * to the listener.
     */
    private void comit() {
        mChooseListener.click(this,0, edit1_1.getText().toString(), edit1_2.getText().toString(),inpt);
    }

    private String tes1 = "";

    private String tes2 = "";

    /**
     * Appends the key text to the selected field and moves the cursor to the end. For the first
     * field, text that differs from tes1 is cleared first, so a prefilled "150" followed by 7
     * gives "7", not "1507".
     */
    private void calcMoney(String num) {
        if (etCheckType == 0) {
            if (!ObjectUtils.equals(tes1,edit1_1.getText().toString())) {
                edit1_1.getText().clear();
            }
            edit1_1.setText(edit1_1.getText().toString() + num);
            tes1 = edit1_1.getText().toString();
            edit1_1.setSelection(edit1_1.getText().toString().length());
        } else {
            edit1_2.setText(edit1_2.getText().toString() + num);
            tes2 = edit1_1.getText().toString();
            edit1_2.setSelection(edit1_2.getText().toString().length());
        }
    }

    /**
     * Only the item view is registered with this listener, so a tap on it closes the dialog.
     */
    @Override
    public void onClick(View view) {
        dismiss();
    }

    /**
     * Receives the dialog itself, so the callback can dismiss it once the two values are accepted.
     */
    public interface ChooseClickListener {
        void click(TrurwTwoEditDialog priceDialog,int pos, String s1, String s2,String inpt);
    }

    private ChooseClickListener mChooseListener;

    public TrurwTwoEditDialog setmChooseListener(ChooseClickListener mChooseListener) {
        this.mChooseListener = mChooseListener;
        return this;
    }
}
