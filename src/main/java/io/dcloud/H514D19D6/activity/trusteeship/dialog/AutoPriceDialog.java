/*
 * Shows a dialog with one text field that takes input only from a custom number keyboard, and
 * passes the typed text to a caller-supplied listener when the keyboard's confirm key is pressed.
 * Callers build it with create() and setmChooseListener(), which returns the dialog for chaining.
 * The listener is called directly, so it has to be set before confirm is pressed. Tapping the
 * outer item view dismisses the dialog.
 */
package io.dcloud.H514D19D6.activity.trusteeship.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;

import com.xnumberkeyboard.android.OnNumberKeyboardListener;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.view.MyNumberKeyboardView;

import java.lang.reflect.Method;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.auto_price_dialog)
public class AutoPriceDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Receives the dialog, a position argument that is always 0 here, and the field text on
     * confirm.
     */
    private ChooseClickListener mChooseListener;
    private View view;
    @ViewInject(R.id.edit1_1)
    EditText edit1_1;
    @ViewInject(R.id.item)
    RelativeLayout item;
    @ViewInject(R.id.view_keyboard)
    MyNumberKeyboardView keyboardView;

    public static AutoPriceDialog create() {
        return new AutoPriceDialog();
    }

    public AutoPriceDialog() {
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // xUtils inflates the layout named in @ContentView and fills the @ViewInject fields, so
        // initview must run after this call.
        view = x.view().inject(this, inflater, container);
        initview();
        return view;
    }

    private void initview() {
        edit1_1 = (EditText) view.findViewById(R.id.edit1_1);
        item.setOnClickListener(this);

        keyboardView.setIsshowAS(false);
        keyboardView.setOkStr("确定");
        keyboardView.setOnNumberKeyboardListener(new OnNumberKeyboardListener() {
            @Override
            public void onNumberKey(int keyCode, String output) {
                // Key code -12 drops the last character, and an empty field is left unchanged;
                // after each edit the caret is moved back to the end.
                if (keyCode == -12) {
                    String test = edit1_1.getText().toString();
                    int len = test.length();
                    if (len > 0) {
                        edit1_1.setText(test.substring(0, len - 1));
                        edit1_1.setSelection(edit1_1.getText().toString().length());
                    }
                } else if (keyCode == -100) {
                    // Blank or whitespace-only text shows a toast and stops there, so the listener
                    // never receives it; any other text is passed untrimmed.
                    if (edit1_1.getText().toString().trim().length() == 0) {
           ToastUtils.showLong("最低百分比不能为空");
                        return;
                    }
                    mChooseListener.click(AutoPriceDialog.this, 0, edit1_1.getText().toString());
                } else {
                    // Any other key appends its output string, so the field holds exactly what was
                    // keyed, with no length or format limit applied here.
                    edit1_1.setText(edit1_1.getText().toString() + output);
                    edit1_1.setSelection(edit1_1.getText().toString().length());
                }
            }
        });
        disableShowInput(edit1_1);
    }

    @Override
    public void onClick(View view) {
        dismiss();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets full width, content height, a 0.6 dim behind the dialog and a y offset equal to the
        // display height; this needs getDialog(), which exists by this point.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.x = 0;
        params.y = getResources().getDisplayMetrics().heightPixels;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.dimAmount = 0.6f;   // (0.0-1.0)
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(params);
        getDialog().setCanceledOnTouchOutside(true);
    }

    public interface ChooseClickListener {
        void click(AutoPriceDialog dialog, int where, String edit);
    }

    /**
     * Turns off the system soft keyboard for the field by calling setShowSoftInputOnFocus through
     * reflection; any exception is swallowed, and the field then keeps its default behaviour.
     */
    public void disableShowInput(EditText editText) {
        Class<EditText> cls = EditText.class;
        Method method;
        try {
            method = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
            method.setAccessible(true);
            method.invoke(editText, false);
        } catch (Exception e) {

        }

    }

    public AutoPriceDialog setmChooseListener(ChooseClickListener mChooseListener) {
        this.mChooseListener = mChooseListener;
        return this;
    }
}
