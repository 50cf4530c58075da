/*
 * Shows a bottom dialog where the user toggles five position labels and confirms at least one. The
 * selection lives only in appointHeros, a comma-separated string read from the arguments; isadd
 * flips one label in that string and restyles its view. isall keeps the tv_title1 select-all/clear
 * label in step with the string. addall selects or clears every label in one step, and confirm
 * passes the string to mClickListener with status 1.
 */
package io.dcloud.H514D19D6.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.utils.ToastUtils;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 功    能：英雄位置
 */
@ContentView(R.layout.pop_auto_position)
public class AutoOrderPositionDialog extends BaseRxDialogFragment {

    @ViewInject(R.id.tv_grad)
    TextView tvGrad;
    @ViewInject(R.id.tv_grad1)
    TextView tvGrad1;
    @ViewInject(R.id.tv_grad2)
    TextView tvGrad2;
    @ViewInject(R.id.tv_grad3)
    TextView tvGrad3;
    @ViewInject(R.id.tv_grad4)
    TextView tvGrad4;
    @ViewInject(R.id.tv_title1)
    TextView tv_title1;
    private mClickListener mChooseListener;
    /**
     * Comma-separated labels with no spaces, e.g. "边路,打野"; it is never null after onCreateView.
     */
    private String  appointHeros;

    @Event({R.id.iv_close, R.id.tv_confrim, R.id.tv_grad, R.id.tv_grad1,R.id.tv_grad2,R.id.tv_grad3,R.id.tv_grad4,R.id.tv_title1})
    private void myOnlick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            // An empty selection shows a toast and keeps the dialog open; otherwise the listener,
            // if set, gets status 1 and the string.
            case R.id.tv_confrim:
                if(TextUtils.isEmpty(appointHeros)){
                    ToastUtils.showLong("请选择号主位置");
                    return;
                }

                if (null != mChooseListener)
                    mChooseListener.click(1,appointHeros);
                dismiss();
                break;
            // Each position tap toggles that one label, then isall refreshes the select-all/clear
            // text.
            case R.id.tv_grad:
                isadd("边路",tvGrad);
                isall();
                break;
            case R.id.tv_grad1:
                isadd("中路",tvGrad1);
                isall();
                break;
            case R.id.tv_grad2:
                isadd("打野",tvGrad2);
                isall();
                break;
            case R.id.tv_grad3:
                isadd("射手",tvGrad3);
                isall();
                break;
            case R.id.tv_grad4:
                isadd("辅助",tvGrad4);
                isall();
                break;
            case R.id.tv_title1:  //全选
                addall();
                break;
        }
    }
    /**
     * Decides by the title's current text: "清空" means everything is selected, so each present
     * label is removed; otherwise each absent label is added. The contains guards stop isadd from
     * toggling a label in the wrong direction, and the title is set directly rather than through
     * isall.
     */
    private void addall(){
        if("清空".equals(tv_title1.getText().toString())){  //全部移除
            tv_title1.setText("全选");
            if(appointHeros.contains("边路")){
                isadd("边路",tvGrad);
            }
            if(appointHeros.contains("中路")){
                isadd("中路",tvGrad1);
            }
            if(appointHeros.contains("打野")){
                isadd("打野",tvGrad2);
            }
            if(appointHeros.contains("射手")){
                isadd("射手",tvGrad3);
            }
            if(appointHeros.contains("辅助")){
                isadd("辅助",tvGrad4);
            }

        }else{
            tv_title1.setText("清空");
            if(!appointHeros.contains("边路")){
                isadd("边路",tvGrad);
            }
            if(!appointHeros.contains("中路")){
                isadd("中路",tvGrad1);
            }
            if(!appointHeros.contains("打野")){
                isadd("打野",tvGrad2);
            }
            if(!appointHeros.contains("射手")){
                isadd("射手",tvGrad3);
            }
            if(!appointHeros.contains("辅助")){
                isadd("辅助",tvGrad4);
            }

        }
    }

    /**
     * Repaints all five views from the string, so the initial selection shows on open; it ends
     * with isall so the title matches.
     */
    private void scopViewChange() {
        if (appointHeros.contains("边路")) {
            tvGrad.setBackground(getResources().getDrawable(R.drawable.bg_auto_item_blue));
            tvGrad.setTextColor(getResources().getColor(R.color.color_5190FF));
        } else {
            tvGrad.setTextColor(getActivity().getResources().getColor(R.color.color_333));
            tvGrad.setBackgroundResource(R.drawable.bg_is_price_select0);
        }
        if (appointHeros.contains("中路")) {
            tvGrad1.setBackground(getResources().getDrawable(R.drawable.bg_auto_item_blue));
            tvGrad1.setTextColor(getResources().getColor(R.color.color_5190FF));
        } else {
            tvGrad1.setTextColor(getActivity().getResources().getColor(R.color.color_333));
            tvGrad1.setBackgroundResource(R.drawable.bg_is_price_select0);
        }
        if (appointHeros.contains("打野")) {
            tvGrad2.setBackground(getResources().getDrawable(R.drawable.bg_auto_item_blue));
            tvGrad2.setTextColor(getResources().getColor(R.color.color_5190FF));
        } else {
            tvGrad2.setTextColor(getActivity().getResources().getColor(R.color.color_333));
            tvGrad2.setBackgroundResource(R.drawable.bg_is_price_select0);
        }
        if (appointHeros.contains("射手")) {
            tvGrad3.setBackground(getResources().getDrawable(R.drawable.bg_auto_item_blue));
            tvGrad3.setTextColor(getResources().getColor(R.color.color_5190FF));
        } else {
            tvGrad3.setTextColor(getActivity().getResources().getColor(R.color.color_333));
            tvGrad3.setBackgroundResource(R.drawable.bg_is_price_select0);
        }
        if (appointHeros.contains("辅助")) {
            tvGrad4.setBackground(getResources().getDrawable(R.drawable.bg_auto_item_blue));
            tvGrad4.setTextColor(getResources().getColor(R.color.color_5190FF));
        } else {
            tvGrad4.setTextColor(getActivity().getResources().getColor(R.color.color_333));
            tvGrad4.setBackgroundResource(R.drawable.bg_is_price_select0);
        }
        isall();
    }
    /**
     * Shows "清空" only when all five labels appear as substrings, and "全选" otherwise.
     */
    public void isall(){
        if (appointHeros.contains("边路")&&appointHeros.contains("中路")&&appointHeros.contains("打野") &&appointHeros.contains("射手") &&appointHeros.contains("辅助")) {
              tv_title1.setText("清空");
        }else{
            tv_title1.setText("全选");
        }
    }

    private void initview() {
        scopViewChange();
    }

    /**
     * The string is stored under "appointHeros", the key that onCreateView reads.
     */
    public static AutoOrderPositionDialog create(String appointHeros) {
        AutoOrderPositionDialog dialog = new AutoOrderPositionDialog();
        Bundle bundle = new Bundle();
        bundle.putString("appointHeros", appointHeros);
        dialog.setArguments(bundle);
        return dialog;
    }

    public AutoOrderPositionDialog() {
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme2);
    }

    public AutoOrderPositionDialog setClickListener(mClickListener mChooseListener) {
        this.mChooseListener = mChooseListener;
        return this;
    }
    /**
     * If the label is present, it removes "str," first, then ",str" for a last item, then the bare
     * label for a lone item. For example, removing 中路 from "边路,中路" finds no "中路,", strips ",中路"
     * and leaves "边路". If the label is absent, it becomes the whole string when the string is
     * empty, and is otherwise appended after a comma.
     */
    public void isadd(String str,TextView textView){
        if(appointHeros.contains(str)){
            if(appointHeros.contains(str+",")){
                appointHeros=appointHeros.replace(str+",","");
            }else if(appointHeros.contains(","+str)){
                appointHeros=appointHeros.replace(","+str,"");
            }else{
                appointHeros=appointHeros.replace(str,"");
            }
            textView.setTextColor(getActivity().getResources().getColor(R.color.color_333));
            textView.setBackgroundResource(R.drawable.bg_is_price_select0);
        }else{
            textView.setBackground(getResources().getDrawable(R.drawable.bg_auto_item_blue));
            textView.setTextColor(getResources().getColor(R.color.color_5190FF));
            if(TextUtils.isEmpty(appointHeros)){
                appointHeros=str;
            }else{
                appointHeros=appointHeros+","+str;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = x.view().inject(this, inflater, container);
        // The "" default also applies when a null value is stored, so later contains calls have a
        // string to work on; views are injected before initview paints them.
        appointHeros = getArguments().getString("appointHeros", "");
        initview();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Full width, wrapped height, y offset by the screen height and 10% dim behind, the same
        // as the price dialog.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.x = 0;
        int heightPixels = getResources().getDisplayMetrics().heightPixels;
        params.y = heightPixels;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.dimAmount = 0.10f;
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(params);
        getDialog().setCanceledOnTouchOutside(true); // Allow cancelling by touching outside
        getDialog().setCancelable(true);
    }

    public interface mClickListener {
        /**
         * status is always 1 from this dialog; s is the comma-separated selection.
         */
        void click(int status, String s);
    }
}
