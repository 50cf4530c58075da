/*
 * Shows a full-screen dialog with one text field for typing a custom grade, using the system
 * keyboard. onCreateView injects the layout, puts the value from setEtValue into the field, raises
 * the keyboard, and then reports each edit to the listener set with setKeyboardOnClick. A
 * global-layout listener pads the content bottom by the space the keyboard covers, so the field
 * stays visible. The confirm view only dismisses; the close listener runs from onDestroy. The
 * setters must therefore be called before the dialog's view is created.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail.dialog;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.BaseDialogFragment;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(value = R.layout.dialog_custom_grade)
public class InputCustomGradePop extends BaseDialogFragment {
    @ViewInject(R.id.ex_grade_pro)
    EditText ex_grade_pro;
    /**
     * Starts empty so setText gets an empty string when setEtValue was never called.
     */
    private String value= "";
    private MyKeyboardClickListener mKeyboardOnClick;
    private MyKeyboardClickListener mCloseListener;
    public InputCustomGradePop() {
        super();
        // The style is set in the constructor because it has to be in place before the dialog is
        // built.
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);
    }
    public InputCustomGradePop setEtValue(String value){
        this.value = value;
        return this;
    }
    public InputCustomGradePop setKeyboardOnClick(MyKeyboardClickListener mKeyboardOnClickListener) {
        this.mKeyboardOnClick = mKeyboardOnClickListener;
        return this;
    }
    public InputCustomGradePop addCloseListener(MyKeyboardClickListener myKeyboardClickListener) {
        mCloseListener = myKeyboardClickListener;
        return this;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = x.view().inject(this, inflater, container);
        // The text is filled before the watcher is attached, so the initial value does not reach
        // the keyboard listener.
        ex_grade_pro.setText(value);
        //弹出
        Util.getInstance().showKeyBoard(getActivity(),ex_grade_pro);
        ex_grade_pro.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(null != mKeyboardOnClick)
                    mKeyboardOnClick.onClick(editable.toString());
            }
        });
        // getDialog() already returns the dialog here, because DialogFragment builds the dialog
        // before inflating the view.
        View decorView = getDialog().getWindow().getDecorView();
        View contentView = decorView.findViewById(android.R.id.content);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(
                () -> {
                    Rect r = new Rect(); //view 的可视范围
                    //获取contentView的可视区域
                    contentView.getWindowVisibleDisplayFrame(r);

                    // Any part of the root view below the visible frame counts as keyboard. For
                    // example, a root height of 2000 with r.bottom 1200 gives 800 px of padding.
                    // With the keyboard hidden, r.bottom reaches the root height and the padding
                    // returns to 0.
                    int heightDiff = contentView.getRootView().getHeight() - r.bottom; //当前键盘高度

                    if (heightDiff > 0) {
                        //根据键盘高度处理自己的布局，比如，将某个控件的撞到键盘的上面
                        contentView.setPadding(0, 0, 0, heightDiff);
                    } else {
                        //将高度设置回原来
                        contentView.setPadding(0, 0, 0, 0);
                    }
                }
        );
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs however the dialog ends (confirm, back or an outside tap), and always passes true.
        if(null != mCloseListener)
            mCloseListener.onClick(true);
    }


    @Event(value = {R.id.tv_confirm})
    private void MyOnclick(View view) {
        switch (view.getId()) {
                case R.id.tv_confirm:
                    // The state-loss variant avoids an IllegalStateException if the host's state
                    // is already saved.
                    dismissAllowingStateLoss();
                     break;
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        WindowManager.LayoutParams p = getDialog().getWindow().getAttributes();  //获取对话框当前的参数值
        // 如效果不理想，自行设置高度
        p.x = 0;  // 新位置X坐标
        p.y = getResources().getDisplayMetrics().heightPixels;  // 新位置Y坐标
        p.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        p.height = WindowManager.LayoutParams.MATCH_PARENT; // 高度
        p.dimAmount = 0.6f; // 设置Dialog 透明度
        p.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(p); // 设置生效
        // An outside tap also destroys the dialog, so it still ends in the close callback.
        getDialog().setCanceledOnTouchOutside(true); // 点击外部区域关闭
    }

    /**
     * Used raw: the text watcher passes a String and onDestroy passes a Boolean.
     */
    public interface MyKeyboardClickListener<T> {
        void onClick(T entity);
    }

}
