/*
 * Shows three caller-supplied strings in a full-screen dialog and offers actions on them. The phbd
 * view dials content3; tv_cancel copies content2 and tv_confirm copies content1 to the clipboard,
 * each with a toast; mdImage closes the dialog. create() passes the strings in the arguments
 * bundle, and onCreateView reads them back into fields shared by the labels and the click handler.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.BaseRxDialogFragment;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.dialog_order_show_ph)
public class OrderShowPhPop extends BaseRxDialogFragment {
    private ChooseClickListener mChooseListener;
    /**
     * Null until onCreateView copies them from the arguments.
     */
    private String content1;
    private String content2;
    private String content3;

    @ViewInject(R.id.coent_1)
    TextView coent_1;

    @ViewInject(R.id.coent_2)
    TextView coent_2;

    @ViewInject(R.id.coent_3)
    TextView coent_3;

    public OrderShowPhPop() {
        // Required empty public constructor
        setStyle(STYLE_NO_TITLE, R.style.DiaScaleAnimationTheme);
    }

    /**
     * The strings go through the arguments bundle so they survive the fragment being recreated.
     */
    public static OrderShowPhPop create(String content1,String content2,String content3) {
        OrderShowPhPop addYhkDialog = new OrderShowPhPop();
        Bundle bundle = new Bundle();
        bundle.putString("content1", content1);
        bundle.putString("content2", content2);
        bundle.putString("content3", content3);

        addYhkDialog.setArguments(bundle);
        return addYhkDialog;
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = x.view().inject(this, inflater, container);
        content1 = getArguments().getString("content1");
        content2 = getArguments().getString("content2");
        content3 = getArguments().getString("content3");


        initRcyView();

        return view;
    }

    private void initRcyView(){
        // The "" prefix turns a null argument into the text "null" instead of passing null to
        // setText; the click handler uses the same prefix.
        coent_1.setText(""+content1);
        coent_2.setText(""+content2);
        coent_3.setText(""+content3);
    }

    /**
     * One handler serves four views. Closing uses dismissAllowingStateLoss, so it still works
     * after the host has saved its state.
     */
    @Event(value= {R.id.mdImage,R.id.phbd,R.id.tv_cancel,R.id.tv_confirm})
    private void myOnlick(View v){
        if(v.getId() == R.id.mdImage) {
            dismissAllowingStateLoss();
        }else if(v.getId() == R.id.phbd) {
            // Dials content3 through Util. The two copy buttons, whatever their ids suggest, copy
            // content2 and content1 respectively.
            Util.getInstance().CallPhone(getActivity(),""+content3);
        }else if(v.getId() == R.id.tv_cancel) {
            Util.setClipboard(getContext(),""+content2);
            ToastUtils.showShort("复制到粘贴板成功");
        }else if(v.getId() == R.id.tv_confirm) {
            Util.setClipboard(getContext(),""+content1);
            ToastUtils.showShort("复制到粘贴板成功");
        }
    }

    @Override
    public  void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        // Same window setup as OrderGuidePop: full screen, 0.8 dim, and cancellable by touching
        // outside.
        params.y = getResources().getDisplayMetrics().heightPixels;
        params.width = WindowManager.LayoutParams.MATCH_PARENT; //宽度铺满屏幕
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.dimAmount = 0.8f;//周围阴影的透明度
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(params);
        getDialog().setCanceledOnTouchOutside(true);

    }




    public interface ChooseClickListener {
        void click(int flag);
    }



    public OrderShowPhPop setmChooseListener(ChooseClickListener chooseListener) {
        mChooseListener = chooseListener;
        return this;
    }

}
