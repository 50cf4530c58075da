/*
 * Shows an input dialog driven by a custom number keyboard instead of the system soft keyboard,
 * and returns the entered text through ChooseClickListener. Callers build it with create, which
 * packs the title, length limit, type and hint into the arguments Bundle. They can then chain the
 * range, message, datacp and listener setters before calling myshow. onCreateView injects the
 * views and reads the arguments, and initview wires the keyboard, whose keys edit the buffer tes
 * that is mirrored into edit1_2. The confirm key runs comit, which validates the text and hands it
 * to the listener.
 */
package io.dcloud.H514D19D6.activity.trusteeship.dialog;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.xnumberkeyboard.android.OnNumberKeyboardListener;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.view.MyNumberKeyboardView;

import java.lang.reflect.Method;

import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * xUtils inflates the layout named in ContentView during x.view().inject in onCreateView.
 */
@ContentView(R.layout.tru_gamerw_onewedit_dialog)
public class TrurwNewOneEditDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Each ViewInject field is filled only by the inject call, so these views are null before
     * onCreateView runs.
     */
    @ViewInject(R.id.item)
    RelativeLayout item;
    @ViewInject(R.id.title_text2)
    TextView title_text2;
    @ViewInject(R.id.edit1_2)
    EditText edit1_2;
    @ViewInject(R.id.view_keyboard)
    MyNumberKeyboardView keyboardView;

    private View view;


    private int inputType = 0;//托管国标
    private int inputMaxlenght = 0;//输入字数限制
    private int inputMaxvalue = 0;//输入最大值，0表示不校验
    private int inputMinvalue = 0;//输入最小值
    private String inputMaxhindmsg = "";//数值超出范围时的提示消息（设置了最大值才有效）
    private String title = "";//输入标题
    private String intype;//输入类型
    private String hid= "";//提示
    /**
     * Set only through setdatacp and passed back unchanged as the last listener argument; it stays
     * null if never set.
     */
    private String datacp;//确认时回传的数据

    /**
     * Every key press edits this buffer first, then rewrites edit1_2 from it, so calcMoney
     * length-checks tes rather than the field.
     */
    private String tes = "";//输入的内容
    private ChooseClickListener mChooseListener;

    /**
     * The no-argument constructor applies the theme, so instances the framework recreates get the
     * same style; all other inputs come from the arguments Bundle.
     */
    public TrurwNewOneEditDialog() {
        super();
        //设置Dialog的样式
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    /**
     * Only fills the arguments Bundle, which onCreateView reads back; unlike the chained setters,
     * these values are kept in the arguments.
     */
    public static TrurwNewOneEditDialog create(String title,int inputType,int inputMaxlenght,String intype,String hid) {

        TrurwNewOneEditDialog fragment = new TrurwNewOneEditDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("intype", intype);
        bundle.putInt("inputType", inputType);
        bundle.putInt("inputMaxlenght", inputMaxlenght);
        bundle.putString("hid", hid);
        LogUtil.e("托管国标:"+inputType+","+intype+","+hid);
        fragment.setArguments(bundle);
        return fragment;
    }



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection must come before initview, which uses the injected views.
        view = x.view().inject(this, inflater, container);

        inputType = getArguments().getInt("inputType", 0);
        // The fallback of 5 applies only when the key is missing; create always stores
        // inputMaxlenght, and a stored 0 makes calcMoney ignore every key.
        inputMaxlenght = getArguments().getInt("inputMaxlenght", 5);
        title = getArguments().getString("title");
        intype = getArguments().getString("intype");
        hid = getArguments().getString("hid");

        initview();
        return view;
    }

    private void initview() {
        item.setOnClickListener(this);
        title_text2.setText("" + title);
        // For one fixed preset hint the field starts with 150 and no hint is set; tes stays empty,
        // so the first key press replaces the 150 instead of appending to it.
        if (hid.equals("请输入铭文等级1-150")) {
            edit1_2.setText("150");
        } else {
            edit1_2.setHint(hid);
        }



        // The number keyboard is the only input path, so the system soft keyboard is kept from
        // opening on focus.
        disableShowInput(edit1_2);

        //syrzsm 类型显示 A、S 键
        if ("syrzsm".equals(intype)) {
            keyboardView.setIsshowAS(true);
        }

        keyboardView.setOnNumberKeyboardListener(new OnNumberKeyboardListener() {
            @Override
            public void onNumberKey(int keyCode, String text) {
                // -12删除，-100确认，-101输入a，-102输入s，其余输入对应字符
                if (keyCode == -12) {
                    // With an empty buffer, delete does nothing, even while the field still shows
                    // the prefilled 150.
                    if (tes.length() > 0) {
                        tes = tes.substring(0, tes.length() - 1);
                        edit1_2.setText(tes);
                        edit1_2.setSelection(tes.length());
                    }
                } else if (keyCode == -100) {
                    comit();
                } else if (keyCode == -101) {
                    calcMoney("a");
                } else if (keyCode == -102) {
                    calcMoney("s");
                } else {
                    calcMoney(text);
                }

            }
        });

    }

    /**
     * The range, message and datacp setters store values in plain fields that only comit reads; a
     * maximum of 0 turns the range check off.
     */
    public TrurwNewOneEditDialog setInputMaxvalue(int inputMaxvalue) {
        this.inputMaxvalue = inputMaxvalue;
        return this;
    }

    public TrurwNewOneEditDialog setinputMinvalue(int inputMinvalue) {
        this.inputMinvalue = inputMinvalue;
        return this;
    }

    public TrurwNewOneEditDialog setdatacp(String datacp) {
        this.datacp = datacp;
        return this;
    }

    public TrurwNewOneEditDialog setinputMaxhindmsg(String inputMaxhindmsg) {
        this.inputMaxhindmsg = inputMaxhindmsg;
        return this;
    }

    /**
     * Makes the field focusable again and asks the input method service to show the soft keyboard
     * for it; getContext requires the fragment to be attached.
     */
    public void showKeyboard(EditText mEditText) {
        if (mEditText != null) {
            //设置可获得焦点
            mEditText.setFocusable(true);
            mEditText.setFocusableInTouchMode(true);
            //请求获得焦点
            mEditText.requestFocus();
            //调用系统输入法
            InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(mEditText, 0);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //设置弹出框参数
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.x = 0;
        params.y = getResources().getDisplayMetrics().heightPixels;//y大于0向下偏移
        params.width = WindowManager.LayoutParams.MATCH_PARENT;//宽
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;//高
        params.dimAmount = 0.8f;//背景暗度
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;//使背景暗度生效
        getDialog().onWindowAttributesChanged(params);
        getDialog().setCanceledOnTouchOutside(true);
    }

    public void myshow(FragmentManager manager) {
        // A second call while the dialog is on screen does nothing, so it is not shown again under
        // tag s.
        if (!isVisible()) {

            show(manager, "s");
        }
    }

    /**
     * Only item registers this listener, so tapping it closes the dialog without calling
     * ChooseClickListener.
     */
    @Override
    public void onClick(View v) {
        dismiss();
    }

    /**
     * API 21 and later call the method directly. Older versions look it up by reflection and
     * ignore any failure, which leaves the default soft-keyboard behaviour.
     */
    public void disableShowInput(EditText editText) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            editText.setShowSoftInputOnFocus(false);
        } else {
            try {
                Method setShowSoftInputOnFocus = EditText.class.getMethod(
                        "setShowSoftInputOnFocus", boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(editText, false);
            } catch (Exception e) {
            }
        }
    }


    /**
     * Appends key to tes unless the result would exceed inputMaxlenght, then rewrites the field
     * and moves the cursor to the end. With a limit of 5 and tes "1234", key "5" gives "12345"; a
     * further "6" would reach length 6 and is ignored.
     */
    private void calcMoney(String key) {

        if ((tes + key).length() > inputMaxlenght) {
            return;
        }

        if (edit1_2.length() > 0) {
            edit1_2.getText().clear();
        }

        tes = tes + key;
        edit1_2.setText(tes);
        edit1_2.setSelection(tes.length());
    }




    private void comit() {
        // Emptiness is judged on the trimmed text, and the toast is prefixed with the current
        // title.
        if (edit1_2.getText().toString().trim().length() == 0) {
            ToastUtils.showLong(title_text2.getText()+ "不能为空");
            return;
        }
        // The range is checked only when a maximum was set. With max 100 and min 10, "5" and "150"
        // are rejected and "50" passes. The custom message is shown when set, otherwise a fixed
        // text.
        if(inputMaxvalue>0){
            //判断输入框输入的值在不在最大最小数值范围内
            if(inputMaxvalue<Integer.parseInt(edit1_2.getText().toString().trim())||Integer.parseInt(edit1_2.getText().toString().trim())<inputMinvalue){
                if(!TextUtils.isEmpty(inputMaxhindmsg)){
                    ToastUtils.showLong(""+inputMaxhindmsg);
                }else{
                    ToastUtils.showLong("当前段位与目标段位差距不能低于40胜点");
                }
                return;
            }
        }


        // The listener is called without a null check, so setmChooseListener must be used before
        // confirm. The which argument is always 0, and the value is the untrimmed field text.
        mChooseListener.click(this, 0, edit1_2.getText().toString(), intype,datacp);
    }


    public TrurwNewOneEditDialog setmChooseListener(ChooseClickListener mChooseListener) {
        this.mChooseListener = mChooseListener;
        return this;
    }


    /**
     * Receives the dialog itself, so the caller decides whether to close it; comit never dismisses
     * it.
     */
    public interface ChooseClickListener {
        void click(DialogFragment dialog, int which, String value, String select,String datacp);

    }
}
