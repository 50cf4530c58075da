/*
 * A bottom-anchored dialog takes one price through an in-dialog number keypad and a two-way choice
 * tracked by isselec. The first option is selecimg1 or selec_text1, and the second is selecimg2 or
 * selec_text2. setParams supplies the minimum price and a label text, and the keypad edits input1,
 * which is copied into et_price. The done key runs comit. If the first option is chosen, comit
 * first opens a payment password dialog and reports the price, the choice and the password only
 * once that dialog returns with from equal to 1. If the second option is chosen, it reports at
 * once with an empty password.
 */
package io.dcloud.H514D19D6.view.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.xnumberkeyboard.android.OnNumberKeyboardListener;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.BaseDialogFragment;
import io.dcloud.H514D19D6.view.MyNumberKeyboardView;
import io.dcloud.H514D19D6.view.newdialog.entity.PayDgResultEntity;
import io.dcloud.H514D19D6.view.newdialog.presenters.PayDialogManage;

import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.dialog_edit_one_opinion)
public class OpinionOnewEditPop extends BaseDialogFragment implements OnNumberKeyboardListener {

    @ViewInject(R.id.view_keyboard)
    MyNumberKeyboardView keyboardView;
    @ViewInject(R.id.et_price)
    EditText et_price;
    @ViewInject(R.id.txt_curt_price)
    TextView txt_curt_price;
    @ViewInject(R.id.mias_text)
    TextView mias_text;
    @ViewInject(R.id.selecimg1)
    ImageView selecimg1;
    @ViewInject(R.id.selecimg2)
    ImageView selecimg2;


    /**
     * comit calls this without a null check, so setKeyboardOnClick must be set before the done key
     * is pressed.
     */
    private MyKeyboardClickListener mKeyboardOnClick;

    private int curtPrice = 0;
    private String instr = "";

    /**
     * This starts false, but swtichisselec is not called on creation, so the two images keep their
     * layout state until the first tap.
     */
    boolean isselec = false;
    private String input1 = "";


    public OpinionOnewEditPop() {
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    public static OpinionOnewEditPop build() {
        return new OpinionOnewEditPop();
    }

    public OpinionOnewEditPop setParams(int curtPrice, String instr) {
        this.curtPrice = curtPrice;
        this.instr = instr;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = x.view().inject(this, inflater, container);
        keyboardView.setOnNumberKeyboardListener(this);
        txt_curt_price.setText(curtPrice + "元");
        // Concatenating with "" turns a null instr into the text "null" rather than throwing.
        mias_text.setText("" + instr);
        Util.hideSystemSofeKeyboard(getContext(), et_price);
        return view;
    }

    /**
     * Only the backdrop closes the dialog here, and it does so without calling the listener; the
     * four option views only change the choice.
     */
    @Event({R.id.rl_pop, R.id.selecimg1, R.id.selecimg2, R.id.selec_text1, R.id.selec_text2})
    private void MyOnclick(View v) {
        switch (v.getId()) {
            case R.id.rl_pop://背景关闭
                dismissAllowingStateLoss();
                break;
            case R.id.selecimg1:
            case R.id.selec_text1:
                isselec = true;
                swtichisselec();
                break;
            case R.id.selecimg2:
            case R.id.selec_text2:
                isselec = false;
                swtichisselec();
                break;
        }
    }

    /**
     * This marks exactly one of the two images as selected, following isselec.
     */
    void swtichisselec() {
        if (isselec) {
            selecimg1.setImageResource(R.mipmap.lc_new_select_1);
            selecimg2.setImageResource(R.mipmap.lc_new_select_0);
        } else {
            selecimg2.setImageResource(R.mipmap.lc_new_select_1);
            selecimg1.setImageResource(R.mipmap.lc_new_select_0);
        }
    }


    private void comit() {
        // This is the same minimum-price rule as the two-field dialog; an empty price skips the
        // check and is passed on as "".
        if (!TextUtils.isEmpty(et_price.getText().toString()) && Integer.parseInt(et_price.getText().toString()) < curtPrice) {
            ToastUtils.showShort("不能低于当前价格或时间");
            return;
        }
        if (isselec) {
            // The password dialog is shown through the child fragment manager, with an empty list
            // and an empty string. isselec and the price text are read when the callback fires,
            // not when the dialog opens.
            new PayDialogManage().showDefaultPayDialog(getChildFragmentManager(), "请输入支付密码", new ArrayList<>(), "", new PayDialogManage.IPayFor() {
                @Override
                public void PayForSuccess(PayDgResultEntity result, int from) {
                    String payPassword = result.getResult();
                    // Only a from value of 1 commits and closes; any other value leaves this
                    // dialog open with its input intact.
                    if (from == 1) {
                        mKeyboardOnClick.onClick(et_price.getText().toString(), isselec, payPassword);
                        dismissAllowingStateLoss();
                    }
                }
            });
        } else {
            // The second option skips the password step and reports an empty password.
            mKeyboardOnClick.onClick(et_price.getText().toString(), isselec, "");
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onNumberKey(int position, String value) {
        // Any code other than -12, -100, -101 and -102 appends its value; -101 and -102 both
        // append "0".
        if (position == -12) {//删除
            NumberKeyDelNum();
        } else if (position == -100) {//完成
            comit();
        } else if (position != -102 && position != -101) {
            NumberKeyAddNum(value);
        } else {
            NumberKeyAddNum("0");
        }
    }

    /**
     * The buffer is capped at 8 digits, keeping parseInt within int range. A lone "0" is replaced
     * by the next digit, and a repeated "0" is ignored, so "0", "0", "7" gives "7".
     */
    private void NumberKeyAddNum(String value) {
        if ((input1.equals("0") && value.equals("0")) || input1.length() == 8)
            return;
        if (input1.equals("0"))
            input1 = "";
        input1 = input1 + value;
        et_price.setText(input1);
        et_price.requestFocus();
        et_price.setSelection(input1.length());
    }

    /**
     * This drops the last digit; when the buffer is already empty, the field is only rewritten as
     * empty.
     */
    private void NumberKeyDelNum() {
        if (!TextUtils.isEmpty(input1))
            input1 = input1.substring(0, input1.length() - 1);
        if (TextUtils.isEmpty(input1))
            input1 = "";
        et_price.setText(input1);
        et_price.requestFocus();
        et_price.setSelection(TextUtils.isEmpty(input1) ? 0 : input1.length());
    }


    public OpinionOnewEditPop setKeyboardOnClick(MyKeyboardClickListener mKeyboardOnClick) {
        this.mKeyboardOnClick = mKeyboardOnClick;
        return this;
    }

    /**
     * This sets the dialog to full width at the bottom with wrapped height, a transparent
     * background and half dimming behind it, and lets an outside touch close it.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window win = getDialog().getWindow();
        if (win != null) {
            win.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams params = win.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.x = 0;
            params.y = 0;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.dimAmount = 0.5f;
            params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            win.setAttributes(params);
            getDialog().setCanceledOnTouchOutside(true);
        }
    }

    /**
     * The listener receives the price text (possibly empty), the chosen option, and either the
     * entered password or "".
     */
    public interface MyKeyboardClickListener {
        void onClick(String price, boolean isselec, String paypassword);
    }
}
