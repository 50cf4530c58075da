/*
 * Shows an input dialog driven by a custom number keyboard and returns the entered text through
 * ChooseClickListener. create stores the title, length limit, type and hint in the arguments
 * Bundle, and its longer form also stores a text shown beside the title and a list of quick-select
 * amounts. onCreateView injects the views and reads those arguments. initview then sets up the
 * optional title text and quick-select row and wires the keyboard, whose keys edit the buffer tes
 * that is mirrored into edit1_2. A quick-select tap writes its number straight into the field, and
 * the confirm key runs comit, which checks the text against an optional maximum before calling the
 * listener.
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
import android.widget.LinearLayout;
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
import java.util.ArrayList;

import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * xUtils inflates the layout named in ContentView during x.view().inject in onCreateView.
 */
@ContentView(R.layout.tru_gamerw_onewedit_dialog)
public class TrurwOneEditDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Each ViewInject field is filled only by the inject call, so these views are null before
     * onCreateView runs.
     */
    @ViewInject(R.id.item)
    RelativeLayout item;
    @ViewInject(R.id.select_tv1)
    TextView select_tv1;
    @ViewInject(R.id.select_tv2)
    TextView select_tv2;
    @ViewInject(R.id.select_tv3)
    TextView select_tv3;
    @ViewInject(R.id.select_tv4)
    TextView select_tv4;
    @ViewInject(R.id.title_text2)
    TextView title_text2;
    @ViewInject(R.id.title_text3)
    TextView title_text3;
    @ViewInject(R.id.edit1_2)
    EditText edit1_2;
    @ViewInject(R.id.view_keyboard)
    MyNumberKeyboardView keyboardView;
    @ViewInject(R.id.select_ll)
    LinearLayout select_ll;

    private View view;


    private int inputType = 0;//托管国标
    private int inputMaxlenght = 0;//输入字数限制
    private int inputMaxvalue = 0;//输入最大值，0表示不校验
    private String title = "";//输入标题
    private String intype;//输入类型
    private String hid= "";//提示
    private String dw_text= "";//标题旁的附加文字，为空则隐藏
    /**
     * When non-empty, initview uses its first four entries, one for each select_tv label and click
     * handler.
     */
    private ArrayList<Integer> isshow;//快捷选项，点击后数值直接填入编辑框

    /**
     * The keyboard rebuilds the field from this buffer on every key press, but the quick-select
     * options change only the field and leave tes as it is.
     */
    private String tes = "";//输入的内容
    private ChooseClickListener mChooseListener;

    /**
     * The no-argument constructor applies the theme, so instances the framework recreates get the
     * same style; all other inputs come from the arguments Bundle.
     */
    public TrurwOneEditDialog() {
        super();
        //设置Dialog的样式
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    /**
     * The short form leaves dw_text and isshow out of the Bundle, so both read back as null and
     * initview hides the title suffix and the quick-select row.
     */
    public static TrurwOneEditDialog create(String title,int inputType,int inputMaxlenght,String intype,String hid) {

        TrurwOneEditDialog fragment = new TrurwOneEditDialog();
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

    /**
     * The long form adds the title suffix and the quick-select list; the list is stored as a
     * Serializable ArrayList and cast back in onCreateView.
     */
    public static TrurwOneEditDialog create(String title,int inputType,int inputMaxlenght,String intype,String hid,String dw_text,ArrayList<Integer> isshow) {

        TrurwOneEditDialog fragment = new TrurwOneEditDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("intype", intype);
        bundle.putInt("inputType", inputType);
        bundle.putInt("inputMaxlenght", inputMaxlenght);
        bundle.putString("hid", hid);
        bundle.putString("dw_text", dw_text);
        bundle.putSerializable("isshow",isshow);
        LogUtil.e("托管国标:"+inputType+","+intype+","+hid);
        fragment.setArguments(bundle);
        return fragment;
    }



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = x.view().inject(this, inflater, container);

        inputType = getArguments().getInt("inputType", 0);
        // The fallback of 5 applies only when the key is missing; both create forms store
        // inputMaxlenght, and a stored 0 makes calcMoney ignore every key.
        inputMaxlenght = getArguments().getInt("inputMaxlenght", 5);
        title = getArguments().getString("title");
        intype = getArguments().getString("intype");
        hid = getArguments().getString("hid");
        dw_text = getArguments().getString("dw_text");
          isshow = (ArrayList<Integer>) getArguments().getSerializable("isshow");
        initview();
        return view;
    }

    private void initview() {

        // Each label is the number followed by W. For example, an entry 10 shows as "10W", while
        // tapping it puts plain "10" into the field.
        if(isshow!=null&&isshow.size()>0){
            select_ll.setVisibility(View.VISIBLE);
            select_tv1.setText(String.valueOf(isshow.get(0))+"W");
            select_tv2.setText(String.valueOf(isshow.get(1))+"W");
            select_tv3.setText(String.valueOf(isshow.get(2))+"W");
            select_tv4.setText(String.valueOf(isshow.get(3))+"W");
        }else{
            select_ll.setVisibility(View.GONE);
        }

        // A null or empty dw_text hides title_text3.
        if(TextUtils.isEmpty(dw_text)){
            title_text3.setVisibility(View.GONE);
        }else{
            title_text3.setVisibility(View.VISIBLE);
            title_text3.setText(""+dw_text);
        }


        item.setOnClickListener(this);
        title_text2.setText("" + title);
        // For one fixed preset hint the field is prefilled with 150 and the hint is set as well,
        // so the hint shows once the field is cleared. tes stays empty, so the first key press
        // replaces the 150.
        if (hid.equals("请输入铭文等级1-150")) {
            edit1_2.setText("150");
            edit1_2.setHint(hid);
        } else {
            edit1_2.setHint(hid);
        }
        // The number keyboard is the only typing path, so the system soft keyboard is kept from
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
                    // With a non-empty buffer, delete drops its last character and redisplays tes,
                    // which also replaces any quick-select value shown in the field.
                    if (tes.length() > 0) {
                        tes = tes.substring(0, tes.length() - 1);
                        edit1_2.setText(tes);
                        edit1_2.setSelection(tes.length());
                    } else if (tes.length() == 0) {
                        if (edit1_2.getText().length() != 0) {
                            edit1_2.getText().clear();
                            tes = "";
                            edit1_2.setText(tes);
                            edit1_2.setSelection(tes.length());
                        }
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

        // Quick-select taps set the field to the entry's number but leave tes unchanged. A later
        // key press therefore starts again from tes and overwrites the chosen value: with tes
        // empty, key "3" shows "3".
        select_tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit1_2.setText(""+isshow.get(0));
            }
        });
        select_tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit1_2.setText(""+isshow.get(1));
            }
        });
        select_tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit1_2.setText(""+isshow.get(2));
            }
        });
        select_tv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit1_2.setText(""+isshow.get(3));
            }
        });
    }


    /**
     * Stored in a plain field that only comit reads; 0 turns the upper-bound check off.
     */
    public TrurwOneEditDialog setInputMaxvalue(int inputMaxvalue){
            this.inputMaxvalue=inputMaxvalue;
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
     * and moves the cursor to the end. With a limit of 3 and tes "12", key "3" gives "123"; a
     * further "4" would reach length 4 and is ignored.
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
        // Emptiness is judged on the trimmed text, so a field of spaces counts as empty, and the
        // toast is prefixed with the current title.
        if (edit1_2.getText().toString().trim().length() == 0) {
            ToastUtils.showLong(title_text2.getText()+ "不能为空");
            return;
        }
        // Only an upper bound is enforced here, with one fixed toast. With max 100, "150" is
        // rejected and "100" passes; there is no minimum or custom message in this dialog.
        if(inputMaxvalue>0){
            //判断输入框输入的值在不在最大数值提示限制内
            if(inputMaxvalue<Integer.parseInt(edit1_2.getText().toString().trim())){
                ToastUtils.showLong("当前段位与目标段位差距不能低于40胜点");
                return;
            }
        }


        // The listener is called without a null check, so setmChooseListener must be used before
        // confirm. The which argument is always 0, and the value is the untrimmed field text.
        mChooseListener.click(this, 0, edit1_2.getText().toString(), intype);
    }


    public TrurwOneEditDialog setmChooseListener(ChooseClickListener mChooseListener) {
        this.mChooseListener = mChooseListener;
        return this;
    }


    /**
     * Four-argument callback without datacp, separate from the one in TrurwNewOneEditDialog, so
     * callers of the two dialogs implement different interfaces. comit never dismisses the dialog,
     * so the caller decides whether to close it.
     */
    public interface ChooseClickListener {
        void click(DialogFragment dialog, int which, String value, String select);

    }
}
