/*
 * A dialog lets the user toggle four options labelled "2格", "4格", "6格" and "9格", and returns the
 * chosen set as one comma-joined string. The gamestr argument sets the starting selection: each
 * label found inside it is pre-selected. Each tap flips one slot of issele and repaints the
 * matching TextView through switchbg. Confirm rebuilds the string in fixed label order, passes it
 * to the listener set with setClickListener and then dismisses the dialog.
 */
package io.dcloud.H514D19D6.view.auto;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.view.BaseRxDialogFragment;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 自动派单选项
 */
@ContentView(R.layout.pop_auto_sjz_bg)
public class AutoOrderBGDialog extends BaseRxDialogFragment {

    @ViewInject(R.id.tv_normal_order1)
    TextView tv_normal_order1;
    @ViewInject(R.id.tv_normal_order2)
    TextView tv_normal_order2;
    @ViewInject(R.id.tv_normal_order3)
    TextView tv_normal_order3;
    @ViewInject(R.id.tv_normal_order4)
    TextView tv_normal_order4;

    private mClickListener mChooseListener;
    private int gameId = 394;
    /**
     * Index 0 to 3 maps to tv_normal_order1 to 4 and to the labels 2格, 4格, 6格, 9格, and initview,
     * myOnlick and confrim all rely on this order.
     */
    boolean[] issele = {false,false,false,false};
    /**
     * Replaced in onCreateView from the arguments, and initview calls contains on it, so create
     * must be given a non-null string.
     */
    String gamestr = "";


    public AutoOrderBGDialog() {
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme2);
    }


    /**
     * Values go into the argument Bundle rather than fields, so the fragment framework can restore
     * them when it recreates the dialog; onCreateView reads them back.
     */
    public static AutoOrderBGDialog create(int gameId,String gamestr) {
        AutoOrderBGDialog dialog = new AutoOrderBGDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("gameId", gameId);
        bundle.putString("gamestr", gamestr);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // xUtils inflates the @ContentView layout and fills the @ViewInject fields here, so the
        // TextViews exist before initview touches them.
        View view = x.view().inject(this, inflater, container);
        gameId = getArguments().getInt("gameId", 394);
        gamestr = getArguments().getString("gamestr");
        initview();
        return view;
    }

    private void initview() {
        // Matching is by substring, so the label order in the input does not matter: "9格,4格"
        // pre-selects slots 3 and 1.
        if (gamestr.contains("2格")){
            issele[0] = true;
            switchbg(tv_normal_order1,true);
        }
        if (gamestr.contains("4格")){
            issele[1] = true;
            switchbg(tv_normal_order2,true);
        }
        if (gamestr.contains("6格")){
            issele[2] = true;
            switchbg(tv_normal_order3,true);
        }
        if (gamestr.contains("9格")){
            issele[3] = true;
            switchbg(tv_normal_order4,true);
        }
    }

    /**
     * Applies the blue background and text colour when select is true, and the gray background
     * with the normal text colour otherwise.
     */
    void switchbg(TextView textView,boolean select){
        if (select){
            textView.setBackgroundResource(R.drawable.bg_auto_item_blue);
            textView.setTextColor(getResources().getColor(R.color.color_5190FF));
        }else {
            textView.setBackgroundResource(R.drawable.bg_auto_item_gray);
            textView.setTextColor(getResources().getColor(R.color.text_color_lord));
        }
    }

    /**
     * Example: slots 0 and 2 selected build "2格,6格,", which becomes "2格,6格". With nothing selected
     * the string stays empty, a toast asks for at least one option and the dialog stays open.
     */
    private void confrim() {
        String format = "";
        if (issele[0]){
            format += "2格,";
        }
        if (issele[1]){
            format += "4格,";
        }
        if (issele[2]){
            format += "6格,";
        }
        if (issele[3]){
            format += "9格,";
        }
        if (TextUtils.isEmpty(format)) {
            ToastUtils.showLong("请至少选择一个保险格式");
        } else {
            // Cuts the trailing comma, which every appended label leaves; format is non-empty in
            // this branch, so the index is at least zero.
            String s = format.substring(0, format.length() - 1);
            if (null != mChooseListener) {
                mChooseListener.click(s);
            }
            dismiss();
        }
    }


    @Event({R.id.iv_close, R.id.tv_confrim,
            R.id.tv_normal_order1,
            R.id.tv_normal_order2,
            R.id.tv_normal_order3,
            R.id.tv_normal_order4
    })
    private void myOnlick(View view) {
        // Tapping an option twice returns it to its previous state, because each tap flips its
        // flag and repaints from the new value.
        switch (view.getId()) {
            case R.id.tv_normal_order1:
                issele[0] = !issele[0];
                switchbg(tv_normal_order1,issele[0]);
                break;
            case R.id.tv_normal_order2:
                issele[1] = !issele[1];
                switchbg(tv_normal_order2,issele[1]);
                break;
            case R.id.tv_normal_order3:
                issele[2] = !issele[2];
                switchbg(tv_normal_order3,issele[2]);
                break;
            case R.id.tv_normal_order4:
                issele[3] = !issele[3];
                switchbg(tv_normal_order4,issele[3]);
                break;
            case R.id.tv_confrim:
                confrim();
                break;
            case R.id.iv_close:
                this.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The window is offset by the full screen height, spans the screen width, wraps its
        // content height and dims the content behind it lightly at 0.1.
        params.x = 0;
        params.y = getResources().getDisplayMetrics().heightPixels;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height= WindowManager.LayoutParams.WRAP_CONTENT;
        params.dimAmount = 0.1f;
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // Hands the modified attributes back so the window applies them.
        getDialog().onWindowAttributesChanged(params);
        // 设置可以触摸外面消失
        getDialog().setCanceledOnTouchOutside(true);
        // 设置 可以取消
        getDialog().setCancelable(true);
    }


    /**
     * Receives the comma-joined labels built by confrim, such as "2格,6格".
     */
    public interface mClickListener {
        void click(String gamestr);
    }

    /**
     * Returns this so the call can be chained after create and before show.
     */
    public AutoOrderBGDialog setClickListener(AutoOrderBGDialog.mClickListener mClickListener) {
        this.mChooseListener = mClickListener;
        return this;
    }

    private void sessionCache() {
    }
}
